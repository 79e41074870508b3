/*
 * Acts as the warped team's flag and mirrors CrimsonBlock with the teams swapped; its POWERED
 * state starts true. A crimson-team player without the WARPED effect who triggers m_6256_ gets
 * that effect, and the block goes unpowered. A warped-team player carrying CRIMSON from
 * CrimsonBlock wins on a powered warped block.
 */
package net.renlatra.ctf.block

import net.renlatra.ctf.effect.CtfEffects
import net.renlatra.ctf.effect.PlayerDeathHandler
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.block.state.properties.BooleanProperty

class WarpedBlock(pProperties: BlockBehaviour.Properties) : Block(pProperties) {
    init {
        m_49959_(
            f_49792_.m_61090_().m_61124_(
                POWERED,
                true
            )
        )
    }

    /**
     * The init block and m_6256_ both set or read POWERED, so it must be declared here.
     */
    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        builder.m_61104_(POWERED)
    }

    @Deprecated("Deprecated in Java")
    override fun m_6256_(
        pState: BlockState,
        pLevel: Level,
        pPos: BlockPos,
        pPlayer: Player,
    ) {
        // Returns at once when the player's level reports f_46443_.
        if (pPlayer.m_9236_().f_46443_) return
        if (pState.m_61143_(POWERED)) {
            val team = pPlayer.m_5647_()
            if (team != null) {
                val name = team.m_5758_()
                // Example: a warped player who stole the crimson flag triggers this powered block.
                // The server broadcasts the win and passes the server, the player cast to
                // ServerPlayer and true to powerAllFlagBlocks. It then calls m_21219_ and
                // m_146915_(false) on the player.
                if (name == "warped" && hasCrimsonEffect(pPlayer)) {
                    val message = Component.m_237113_("Team Warped Has Won!")
                    pPlayer.m_20194_()!!.m_6846_().m_240416_(message, false)
                    PlayerDeathHandler.powerAllFlagBlocks(pPlayer.m_20194_()!!, pPlayer as ServerPlayer, true)
                    pPlayer.m_21219_()
                    pPlayer.m_146915_(false)
                    return
                } else if (name == "crimson" && !hasWarpedEffect(pPlayer)) {
                    // Apply warped effect to the player
                    pPlayer.m_7292_(
                        MobEffectInstance(
                            CtfEffects.WARPED.get(),
                            Integer.MAX_VALUE,
                            0,
                            true,
                            true,
                            false
                        )
                    )
                    val nick = pPlayer.m_7755_().string // Get nickname of the picker
                    val message: Component = Component.m_237113_("Warped Flag Stolen By $nick") // Create the message
                    pPlayer.m_20194_()!!.m_6846_().m_240416_(message, false)
                    // Writing the unpowered state makes the POWERED check above reject every later
                    // trigger until the block is powered again.
                    pLevel.m_7731_(
                        pPos,
                        pState.m_61124_(POWERED, false),
                        3
                    )
                }
            }
        }
    }

    private fun hasWarpedEffect(pPlayer: Player): Boolean {
        return pPlayer.m_21023_(CtfEffects.WARPED.get())
    }

    private fun hasCrimsonEffect(pPlayer: Player): Boolean {
        return pPlayer.m_21023_(CtfEffects.CRIMSON.get())
    }

    companion object {
        val POWERED: BooleanProperty = BlockStateProperties.f_61448_
    }
}
