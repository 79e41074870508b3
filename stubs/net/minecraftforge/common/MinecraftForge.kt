// Stand-in for Forge, not its code.
package net.minecraftforge.common

import net.minecraftforge.eventbus.api.IEventBus

object MinecraftForge {
    // The game's bus
    val EVENT_BUS = IEventBus()
}
