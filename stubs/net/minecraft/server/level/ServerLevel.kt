// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.server.level

import net.minecraft.server.MinecraftServer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.storage.DimensionDataStorage

class ServerLevel(private val server: MinecraftServer, private val dataStorage: DimensionDataStorage) : Level(false) {
    fun m_8895_() = dataStorage

    override fun m_7654_() = server
}

/**
 * Built from a level and a name; Minecraft's takes the server, the level and a game profile.
 */
class ServerPlayer(level: ServerLevel, name: String) : Player(level, name)
