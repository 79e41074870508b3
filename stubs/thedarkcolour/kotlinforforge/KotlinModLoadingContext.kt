// Stand-in for Kotlin for Forge, not its code.
package thedarkcolour.kotlinforforge

import net.minecraftforge.eventbus.api.IEventBus

class KotlinModLoadingContext(val kEventBus: IEventBus) {
    companion object {
        // The context of the mod being built, set by the loader
        lateinit var current: KotlinModLoadingContext

        fun get() = current
    }
}
