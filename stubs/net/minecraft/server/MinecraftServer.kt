// Stand-in for Minecraft 1.20.1, not its code: a server with an overworld and its world folder.
package net.minecraft.server

import java.io.File
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.players.PlayerList
import net.minecraft.world.level.storage.DimensionDataStorage

class MinecraftServer(world: File) {
    private val overworld = ServerLevel(this, DimensionDataStorage(File(world, "data")))
    private val playerList = PlayerList()

    fun m_129783_() = overworld

    fun m_129785_(): Iterable<ServerLevel> = listOf(overworld)

    fun m_6846_() = playerList
}
