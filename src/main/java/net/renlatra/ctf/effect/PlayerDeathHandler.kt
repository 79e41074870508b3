/*
 * On a server player's death, visits every tracked position in every level. Crimson or warped
 * blocks there are set to a state with POWERED true, but only for the effect the dying player
 * carries. include=true powers both kinds regardless of effects.
 */
package net.renlatra.ctf.effect

import net.renlatra.ctf.block.BlockTracker
import net.renlatra.ctf.block.CrimsonBlock
import net.renlatra.ctf.block.WarpedBlock
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod

@Mod.EventBusSubscriber
object PlayerDeathHandler {
    @SubscribeEvent
    fun onPlayerDeath(event: LivingDeathEvent) {
        val entity = event.entity
        // Returns when the level is not a ServerLevel, so only server-side deaths go further.
        val level = entity.m_20193_() as? ServerLevel ?: return
        val server = level.m_7654_() ?: return
        // Non-player deaths are ignored.
        if (entity is ServerPlayer) {
            powerAllFlagBlocks(server, entity)
        }
    }

    /**
     * The death path leaves include false, so only the dying player's effects decide which blocks
     * change.
     */
    fun powerAllFlagBlocks(server: MinecraftServer, player: ServerPlayer, include: Boolean = false) {
        val data = BlockTracker.getData(server)
        // The same position list is read in each level, so one stored position is checked in every
        // dimension.
        server.m_129785_().forEach { level ->
            data.positions.forEach { pos ->
                val state = level.m_8055_(pos)
                val block = state.m_60734_()
                // The block must be CrimsonBlock and m_61138_ must report POWERED before its state
                // is rewritten.
                if (block is CrimsonBlock && state.m_61138_(CrimsonBlock.POWERED)) {
                    if (player.m_21023_(CtfEffects.CRIMSON.get()) || include) {
                        level.m_7731_(pos, state.m_61124_(CrimsonBlock.POWERED, true), 3)
                    }
                }
                if (block is WarpedBlock && state.m_61138_(WarpedBlock.POWERED)) {
                    if (player.m_21023_(CtfEffects.WARPED.get()) || include) {
                        level.m_7731_(pos, state.m_61124_(WarpedBlock.POWERED, true), 3)
                    }
                }
            }
        }
    }
}
