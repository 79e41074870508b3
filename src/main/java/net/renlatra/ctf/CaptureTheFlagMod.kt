/*
 * Sets up the mod when its single object is created. The init block takes the Kotlin for Forge mod
 * event bus and hands it in turn to the item, block, effect and tab registries, then wires the
 * lifecycle listeners. Mod-bus events for common setup and creative tab contents reach the private
 * methods through lambdas. The object itself is registered on the Forge event bus so that its
 * annotated server-starting handler runs.
 */
package net.renlatra.ctf

import com.mojang.logging.LogUtils
import net.renlatra.ctf.block.CtfBlocks
import net.renlatra.ctf.effect.CtfEffects
import net.renlatra.ctf.item.CtfItems
import net.renlatra.ctf.item.CtfTab
import net.minecraft.world.item.CreativeModeTabs
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent
import net.minecraftforge.event.server.ServerStartingEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import org.slf4j.Logger
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

@Mod(CaptureTheFlagMod.MOD_ID)
object CaptureTheFlagMod {
    const val MOD_ID = "ctf"

    // Directly reference a slf4j logger
    val LOGGER: Logger = LogUtils.getLogger()

    init {
        // The same bus instance is shared by every registry call and by both listeners below.
        val modEventBus = KotlinModLoadingContext.get().kEventBus

        CtfItems.register(modEventBus)

        CtfBlocks.register(modEventBus)

        CtfEffects.register(modEventBus)

        CtfTab.register(modEventBus)

        modEventBus.addListener { event: FMLCommonSetupEvent ->
            this.commonSetup(event)
        }

        // Registering the object instance, not a class, is what lets the non-static
        // onServerStarting method receive ServerStartingEvent.
        MinecraftForge.EVENT_BUS.register(this)

        modEventBus.addListener { event: BuildCreativeModeTabContentsEvent ->
            this.addCreative(event)
        }
    }

    private fun commonSetup(event: FMLCommonSetupEvent) {

    }

    private fun addCreative(event: BuildCreativeModeTabContentsEvent) {
        if (event.tabKey == CreativeModeTabs.f_256791_) {

        }
    }

    @SubscribeEvent
    fun onServerStarting(event: ServerStartingEvent?) {
    }

    /**
     * Forge subscribes this automatically on the mod bus, and only on the client distribution, so
     * dedicated servers skip it.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = [Dist.CLIENT])
    object ClientModEvents {
        @SubscribeEvent
        fun onClientSetup(event: FMLClientSetupEvent?) {

        }
    }
}
