/*
 * Registers the mod's items under the ctf namespace, here only check_wand backed by CheckWandItem;
 * register must be handed an event bus so the deferred entries are created.
 */
package net.renlatra.ctf.item

import net.minecraft.world.item.Item
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object CtfItems {
    val ITEMS: DeferredRegister<Item> = DeferredRegister.create(ForgeRegistries.ITEMS, "ctf")
    val CHECK_WAND: RegistryObject<CheckWandItem> = ITEMS.register("check_wand") { CheckWandItem() }

    @JvmStatic
    fun register(eventBus: IEventBus?) {
        ITEMS.register(eventBus)
    }
}
