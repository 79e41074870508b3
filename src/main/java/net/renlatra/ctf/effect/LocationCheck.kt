/*
 * Announces where each flag effect's holder stands. onServerTick calls check once every 20
 * end-phase ticks. check keeps one running count per effect, shared by all players and raised once
 * per holder on each check. At 30 it sends that holder's block coordinates as a message to the
 * player list and restarts the count. A check with no holder clears it.
 */
package net.renlatra.ctf.effect

import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.world.phys.Vec3
import net.minecraftforge.event.TickEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod

@Mod.EventBusSubscriber
object LocationCheck {

    private var tickCounter = 0

    private var warpedCounter = 0

    private var crimsonCounter = 0

    private const val SECOND = 20

    @SubscribeEvent
    fun onServerTick(event: TickEvent.ServerTickEvent) {
        // Counting only END phases means each server tick adds one.
        if (event.phase == TickEvent.Phase.END) {
            tickCounter++
            if (tickCounter >= SECOND) {
                tickCounter -= SECOND
                check(event.server)
            }
        }
    }

    private fun check(server: MinecraftServer) {
        var warped = false
        var crimson = false
        server.m_6846_().m_11314_().forEach { player ->
            if (player.m_21023_(CtfEffects.WARPED.get())) {
                warped = true
                warpedCounter++
                if (warpedCounter >= SECOND * 1.5) {
                    val vec = player.m_20182_()
                    val message = Component.m_237113_("Warped Flag At ${format(vec)}")
                    server.m_6846_().m_240416_(message, false)
                    warpedCounter = 0
                }
            }
            if (player.m_21023_(CtfEffects.CRIMSON.get())) {
                crimson = true
                crimsonCounter++
                if (crimsonCounter >= SECOND * 1.5) {
                    val vec = player.m_20182_()
                    val message = Component.m_237113_("Crimson Flag At ${format(vec)}")
                    server.m_6846_().m_240416_(message, false)
                    crimsonCounter = 0
                }
            }
        }
        // Any check without a holder breaks the streak, so the count restarts from zero.
        if (!warped) {
            warpedCounter = 0
        }
        if (!crimson) {
            crimsonCounter = 0
        }
    }

    private fun format(vec: Vec3): String {
        // toInt truncates toward zero, so -3.7 prints as -3.
        return "${vec.f_82479_.toInt()} ${vec.f_82480_.toInt()} ${vec.f_82481_.toInt()}"
    }
}
