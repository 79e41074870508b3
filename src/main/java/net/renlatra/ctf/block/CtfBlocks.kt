/*
 * Registers the crimson and warped flag blocks, each paired with a block item of the same name in
 * CtfItems.ITEMS, through a deferred register that fills only after register hands it the mod bus
 * and the registry events fire.
 */
package net.renlatra.ctf.block

import java.util.function.Supplier

import net.renlatra.ctf.item.CtfItems
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object CtfBlocks {
    private val BLOCKS: DeferredRegister<Block> = DeferredRegister.create(ForgeRegistries.BLOCKS, "ctf")
    val CRIMSON_BLOCK: RegistryObject<CrimsonBlock> = registerBlock("crimson_block") {
        CrimsonBlock(BlockBehaviour.Properties.m_284310_())
    }
    val WARPED_BLOCK: RegistryObject<WarpedBlock> = registerBlock("warped_block") {
        WarpedBlock(BlockBehaviour.Properties.m_284310_())
    }

    // Registers the block with a block item of the same name, so the tab and the players can take the flag
    private fun <T : Block> registerBlock(name: String, block: Supplier<T>): RegistryObject<T> {
        val registered = BLOCKS.register(name, block)
        // The item supplier runs later, when items are registered, and reads the block then;
        // blocks are registered before items, so get finds it.
        CtfItems.ITEMS.register(name) { BlockItem(registered.get(), Item.Properties()) }
        return registered
    }

    fun register(eventBus: IEventBus) {
        BLOCKS.register(eventBus)
    }
}
