// Stand-in for Minecraft 1.20.1, not its code: tags are saved with Java serialization.
package net.minecraft.nbt

import java.io.Serializable

interface Tag : Serializable

class CompoundTag : HashMap<String, Any>(), Tag {
    fun m_128405_(key: String, value: Int) = put(key, value)

    fun m_128451_(key: String) = get(key) as? Int ?: 0

    fun m_128365_(key: String, tag: Tag) = put(key, tag)

    /**
     * The type is ignored in this stub. Minecraft gives an empty list when the stored elements are
     * of another type.
     */
    fun m_128437_(key: String, type: Int) = get(key) as? ListTag ?: ListTag()
}

class ListTag : ArrayList<Tag>(), Tag {
    fun m_128728_(i: Int) = get(i) as? CompoundTag ?: CompoundTag()
}
