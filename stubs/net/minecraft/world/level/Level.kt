// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.level

import net.minecraft.core.BlockPos
import net.minecraft.server.MinecraftServer
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState

// Keeps the blocks set in it; air elsewhere
abstract class Level(val f_46443_: Boolean) {
    private val blocks = mutableMapOf<BlockPos, BlockState>()

    fun m_8055_(pos: BlockPos) = blocks[pos] ?: Blocks.AIR.defaultState

    /**
     * The flags are ignored here. Minecraft uses them for neighbour updates and client sync.
     */
    fun m_7731_(pos: BlockPos, state: BlockState, flags: Int) {
        blocks[pos] = state
    }

    abstract fun m_7654_(): MinecraftServer?
}

interface ItemLike {
    fun m_5456_(): Item
}
