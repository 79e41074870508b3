// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.server.players

import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerPlayer

class PlayerList {
    val players = mutableListOf<ServerPlayer>()

    // Each broadcast, in order
    val messages = mutableListOf<String>()

    /**
     * The overlay flag is ignored here. Minecraft shows such messages above the hotbar instead of
     * in chat.
     */
    fun m_240416_(message: Component, overlay: Boolean) {
        println(message.string)
        messages += message.string
    }

    fun m_11314_(): List<ServerPlayer> = players
}
