/*
 * Builds the mod's creative tab through a deferred register under ctf. The check wand serves as
 * the icon, the title comes from the key tab.ctf, and the tab lists the wand and both flag blocks.
 */
package net.renlatra.ctf.item

import java.util.function.Supplier

import net.renlatra.ctf.block.CtfBlocks
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.RegistryObject

object CtfTab {
    private val TABS = DeferredRegister.create(Registries.f_279569_, "ctf")
    val CTF_TAB: RegistryObject<CreativeModeTab> = TABS.register("ctf_tab") {
        CreativeModeTab.builder()
            .m_257737_(Supplier<ItemStack> { ItemStack(CtfItems.CHECK_WAND.get()) })
            .m_257941_(Component.m_237115_("tab.ctf"))
            .m_257501_ { _, output ->
                output.m_246326_(CtfItems.CHECK_WAND.get())
                // These get() calls run only when the lambda is invoked, so the CtfBlocks entries
                // must already be registered by then.
                output.m_246326_(CtfBlocks.WARPED_BLOCK.get())
                output.m_246326_(CtfBlocks.CRIMSON_BLOCK.get())
            }
            .m_257652_()
    }

    fun register(eventBus: IEventBus) {
        TABS.register(eventBus)
    }
}
