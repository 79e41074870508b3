// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.core.registries

import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.CreativeModeTab
import net.minecraftforge.registries.IForgeRegistry

object Registries {
    /**
     * Typed as a key of a Forge registry here, whereas Minecraft's registry keys name a vanilla
     * Registry.
     */
    val f_279569_ = ResourceKey<IForgeRegistry<CreativeModeTab>>("minecraft:creative_mode_tab")
}
