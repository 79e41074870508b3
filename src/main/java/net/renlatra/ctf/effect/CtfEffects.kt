/*
 * Creates the warped and crimson effects under the ctf namespace through one deferred register.
 * register must receive an event bus for these entries to be created.
 */
package net.renlatra.ctf.effect

import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectCategory
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object CtfEffects {
    private val EFFECTS: DeferredRegister<MobEffect> = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "ctf")
    val WARPED: RegistryObject<WarpedEffect> = EFFECTS.register("warped") {
        // Both effects are built as HARMFUL with colour 0xFFFFFF, each inside a supplier the
        // register runs.
        WarpedEffect(MobEffectCategory.HARMFUL, 0xFFFFFF)
    }
    val CRIMSON: RegistryObject<CrimsonEffect> = EFFECTS.register("crimson") {
        CrimsonEffect(MobEffectCategory.HARMFUL, 0xFFFFFF)
    }
    fun register(eventBus: IEventBus) {
        EFFECTS.register(eventBus)
    }
}
