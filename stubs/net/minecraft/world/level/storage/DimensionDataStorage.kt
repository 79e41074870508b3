// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.level.storage

import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.saveddata.SavedData

// Keeps each SavedData by name, in <name>.dat files of the folder
class DimensionDataStorage(private val folder: File) {
    private val cache = mutableMapOf<String, SavedData>()

    @Suppress("UNCHECKED_CAST")
    fun <T : SavedData> m_164861_(load: (CompoundTag) -> T, create: () -> T, name: String): T =
        cache.getOrPut(name) {
            val file = File(folder, "$name.dat")
            if (file.exists()) load(ObjectInputStream(file.inputStream()).use { it.readObject() as CompoundTag }) else create()
        } as T

    fun save() {
        folder.mkdirs()
        for ((name, data) in cache) {
            if (data.dirty) {
                // The tag is written bare, where Minecraft nests it under a data key beside a data
                // version.
                ObjectOutputStream(File(folder, "$name.dat").outputStream()).use { it.writeObject(data.m_7176_(CompoundTag())) }
                data.dirty = false
            }
        }
    }
}
