// Stand-in for Forge, not its code.
package net.minecraftforge.event.level

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.eventbus.api.Event

open class BlockEvent(val level: Level, val pos: BlockPos) : Event() {
    class EntityPlaceEvent(level: Level, pos: BlockPos, val placedBlock: BlockState) : BlockEvent(level, pos)

    /**
     * No player and no cancel, unlike Forge's BreakEvent.
     */
    class BreakEvent(level: Level, pos: BlockPos, val state: BlockState) : BlockEvent(level, pos)
}
