// Stand-in for Forge, not its code.
package net.minecraftforge.event.server

import net.minecraft.server.MinecraftServer
import net.minecraftforge.eventbus.api.Event

class ServerStartingEvent(val server: MinecraftServer) : Event()

class ServerStartedEvent(val server: MinecraftServer) : Event()
