// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world

enum class InteractionHand { MAIN_HAND }

class InteractionResultHolder<T>(val result: T) {
    companion object {
        fun <T> m_19090_(result: T) = InteractionResultHolder(result)
    }
}
