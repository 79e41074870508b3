/*
 * Persists a set of block positions in world saved data. add and remove change the in-memory set
 * and then call m_77762_. m_7176_ writes each position as an x/y/z compound into a "positions"
 * list, and load rebuilds the set from that same list.
 */
package net.renlatra.ctf.block

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.level.saveddata.SavedData

class BlockPositionData : SavedData() {
    /**
     * As a set, adding the same position twice keeps one entry, and removing an absent position
     * changes nothing yet still calls m_77762_.
     */
    val positions = mutableSetOf<BlockPos>()

    fun add(pos: BlockPos) {
        positions.add(pos.m_7949_())
        m_77762_()
    }

    fun remove(pos: BlockPos) {
        positions.remove(pos)
        m_77762_()
    }

    override fun m_7176_(tag: CompoundTag): CompoundTag {
        val list = ListTag()
        for (pos in positions) {
            val posTag = CompoundTag()
            posTag.m_128405_("x", pos.m_123341_())
            posTag.m_128405_("y", pos.m_123342_())
            posTag.m_128405_("z", pos.m_123343_())
            list.add(posTag)
        }
        // load reads the list back from this same key, so the two names must stay in step.
        tag.m_128365_("positions", list)
        return tag
    }

    companion object {
        fun load(tag: CompoundTag): BlockPositionData {
            val data = BlockPositionData()
            // 10 is the NBT type id of compound tags
            val list = tag.m_128437_("positions", 10)
            for (i in 0 until list.size) {
                val posTag = list.m_128728_(i)
                data.positions.add(BlockPos(
                    posTag.m_128451_("x"),
                    posTag.m_128451_("y"),
                    posTag.m_128451_("z")
                ))
            }
            return data
        }
    }
}
