// Stand-in for Minecraft 1.20.1, not its code: a translatable text reads as its key.
package net.minecraft.network.chat

class Component private constructor(val string: String) {
    companion object {
        fun m_237113_(text: String) = Component(text)

        fun m_237115_(key: String) = Component(key)
    }
}
