// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.level.block.state

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.properties.BooleanProperty

abstract class BlockBehaviour {
    class Properties {
        companion object {
            fun m_284310_() = Properties()
        }
    }
}

class BlockState(private val block: Block, private val values: Map<BooleanProperty, Boolean>) {
    fun m_60734_() = block

    fun m_60795_() = block === Blocks.AIR

    fun m_61143_(property: BooleanProperty) = values.getValue(property)

    // A new state
    fun m_61124_(property: BooleanProperty, value: Boolean) = BlockState(block, values + (property to value))

    fun m_61138_(property: BooleanProperty) = property in values
}

class StateDefinition<O, S>(private val any: S) {
    fun m_61090_() = any

    class Builder<O, S> {
        val properties = mutableListOf<BooleanProperty>()

        fun m_61104_(vararg added: BooleanProperty): Builder<O, S> {
            properties += added
            return this
        }
    }
}
