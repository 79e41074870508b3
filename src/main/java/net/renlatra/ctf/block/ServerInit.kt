/*
 * Fetches or creates the "ctf_positions" data through BlockTracker.getData once the server has
 * started, discarding the returned object.
 */
package net.renlatra.ctf.block

import net.minecraftforge.event.server.ServerStartedEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod

@Mod.EventBusSubscriber(modid = "ctf")
object ServerInit {
    @SubscribeEvent
    fun onServerStarted(event: ServerStartedEvent) {
        val server = event.server
        BlockTracker.getData(server)
    }
}
