// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.level.block

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition

open class Block(properties: BlockBehaviour.Properties) : BlockBehaviour(), ItemLike {
    val f_49792_: StateDefinition<Block, BlockState>
    var defaultState: BlockState
        private set

    // Set by the block item of this block
    var item: Item? = null

    init {
        val builder = StateDefinition.Builder<Block, BlockState>()
        m_7926_(builder)
        f_49792_ = StateDefinition(BlockState(this, builder.properties.associateWith { false }))
        defaultState = f_49792_.m_61090_()
    }

    protected fun m_49959_(state: BlockState) {
        defaultState = state
    }

    protected open fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
    }

    // A left-click
    open fun m_6256_(state: BlockState, level: Level, pos: BlockPos, player: Player) {
    }

    /**
     * Throws for a block with no block item, such as air, where Minecraft's asItem gives the air
     * item.
     */
    override fun m_5456_() = item!!
}

object Blocks {
    val AIR = Block(BlockBehaviour.Properties.m_284310_())
    val STONE = Block(BlockBehaviour.Properties.m_284310_())
}
