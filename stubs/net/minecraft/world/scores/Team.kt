// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.scores

class Team(private val name: String) {
    fun m_5758_() = name
}
