/*
 * Keeps the saved position set in step with flag blocks. Placing a CrimsonBlock or WarpedBlock
 * adds its position, and breaking one removes it. Both go through the data object that getData
 * fetches from the overworld's storage under "ctf_positions".
 */
package net.renlatra.ctf.block

import net.minecraft.server.MinecraftServer
import net.minecraftforge.event.level.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod

@Mod.EventBusSubscriber
object BlockTracker {
    fun getData(server: MinecraftServer): BlockPositionData {
        val overworld = server.m_129783_() ?: throw IllegalStateException("Overworld not loaded")
        // Passes load as the reader for an existing saved tag, and an empty BlockPositionData as
        // the fallback when none exists.
        return overworld.m_8895_().m_164861_(
            { nbt -> BlockPositionData.load(nbt) },
            { BlockPositionData() },
            "ctf_positions"
        )
    }

    @SubscribeEvent
    fun onBlockPlaced(event: BlockEvent.EntityPlaceEvent) {
        val server = event.level.m_7654_() ?: return
        if (event.placedBlock.m_60734_() is CrimsonBlock || event.placedBlock.m_60734_() is WarpedBlock) {
            val data = getData(server)
            data.add(event.pos)
        }
    }

    @SubscribeEvent
    fun onBlockBroken(event: BlockEvent.BreakEvent) {
        val server = event.level.m_7654_() ?: return
        if (event.state.m_60734_() is CrimsonBlock || event.state.m_60734_() is WarpedBlock) {
            val data = getData(server)
            data.remove(event.pos)
        }
    }
}
