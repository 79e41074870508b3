// Stand-in for Forge's registries, not its code.
package net.minecraftforge.registries

import java.util.function.Supplier
import net.minecraft.resources.ResourceKey
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.IEventBus

// Entries by "modid:name"; an interface in Forge
class IForgeRegistry<T>(val name: String) : LinkedHashMap<String, T>()

object ForgeRegistries {
    val BLOCKS = IForgeRegistry<Block>("minecraft:block").apply {
        put("minecraft:air", Blocks.AIR)
        put("minecraft:stone", Blocks.STONE)
    }
    val ITEMS = IForgeRegistry<Item>("minecraft:item")
    val MOB_EFFECTS = IForgeRegistry<MobEffect>("minecraft:mob_effect")
    val CREATIVE_MODE_TABS = IForgeRegistry<CreativeModeTab>("minecraft:creative_mode_tab")

    // In the order Forge fills them
    val ALL = listOf(BLOCKS, ITEMS, MOB_EFFECTS, CREATIVE_MODE_TABS)
}

// Posted on the mod bus for each registry in turn
class RegisterEvent(val registry: IForgeRegistry<*>) : Event()

class RegistryObject<T>(val id: String) {
    internal var value: T? = null

    fun get() = value!!
}

class DeferredRegister<T> private constructor(private val registry: IForgeRegistry<T>, private val modid: String) {
    private val entries = mutableListOf<Pair<RegistryObject<T>, Supplier<out T>>>()

    @Suppress("UNCHECKED_CAST")
    fun <I : T> register(name: String, supplier: Supplier<out I>): RegistryObject<I> {
        // Duplicate names and entries added after the registry event are accepted, though the
        // latter are never filled; Forge throws for both.
        val entry = RegistryObject<I>("$modid:$name")
        entries += (entry as RegistryObject<T>) to supplier
        return entry
    }

    fun register(bus: IEventBus?) {
        bus!!.addListener { event: RegisterEvent ->
            if (event.registry === registry) {
                for ((entry, supplier) in entries) {
                    entry.value = supplier.get()
                    registry[entry.id] = entry.get()
                }
            }
        }
    }

    companion object {
        fun <T> create(registry: IForgeRegistry<T>, modid: String) = DeferredRegister(registry, modid)

        @Suppress("UNCHECKED_CAST")
        fun <T> create(key: ResourceKey<IForgeRegistry<T>>, modid: String) =
            DeferredRegister(ForgeRegistries.ALL.first { it.name == key.location } as IForgeRegistry<T>, modid)
    }
}
