// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.level.saveddata

import net.minecraft.nbt.CompoundTag

abstract class SavedData {
    var dirty = false

    abstract fun m_7176_(tag: CompoundTag): CompoundTag

    fun m_77762_() {
        dirty = true
    }
}
