// Stand-in for Forge, not its code.
package net.minecraftforge.event

import net.minecraft.resources.ResourceKey
import net.minecraft.server.MinecraftServer
import net.minecraft.world.item.CreativeModeTab
import net.minecraftforge.eventbus.api.Event

/**
 * Only the tab key; Forge's event also accepts entries.
 */
class BuildCreativeModeTabContentsEvent(val tabKey: ResourceKey<CreativeModeTab>) : Event()

open class TickEvent(val phase: Phase) : Event() {
    enum class Phase { START, END }

    class ServerTickEvent(phase: Phase, val server: MinecraftServer) : TickEvent(phase)
}
