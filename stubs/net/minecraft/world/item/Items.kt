// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.item

import java.util.function.Supplier
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceKey
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

open class Item(properties: Properties) : ItemLike {
    override fun m_5456_() = this

    // A right-click
    open fun m_7203_(level: Level, player: Player, hand: InteractionHand) =
        InteractionResultHolder.m_19090_(ItemStack(this))

    // Nothing here reads the stack size or the rarity
    class Properties {
        fun m_41487_(size: Int) = this

        fun m_41497_(rarity: Rarity) = this
    }
}

class BlockItem(val block: Block, properties: Properties) : Item(properties) {
    init {
        block.item = this
    }
}

class ItemStack(item: ItemLike) {
    val item = item.m_5456_()
}

enum class Rarity { EPIC }

object CreativeModeTabs {
    val f_256791_ = ResourceKey<CreativeModeTab>("minecraft:functional_blocks")
}

class CreativeModeTab(val icon: Supplier<ItemStack>, val title: Component, val displayItems: (Any?, Output) -> Unit) {
    class Builder {
        private lateinit var icon: Supplier<ItemStack>
        private lateinit var title: Component
        private var displayItems: (Any?, Output) -> Unit = { _, _ -> }

        fun m_257737_(icon: Supplier<ItemStack>): Builder {
            this.icon = icon
            return this
        }

        fun m_257941_(title: Component): Builder {
            this.title = title
            return this
        }

        // The generator is given the display parameters, none here, and the output
        fun m_257501_(displayItems: (Any?, Output) -> Unit): Builder {
            this.displayItems = displayItems
            return this
        }

        /**
         * Throws if no title or icon was set, where Minecraft falls back to an empty title and an
         * empty stack.
         */
        fun m_257652_() = CreativeModeTab(icon, title, displayItems)
    }

    class Output {
        val items = mutableListOf<Item>()

        fun m_246326_(item: ItemLike) {
            items += item.m_5456_()
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
