/*
 * Defines an item that, when used on the server, audits every flag position recorded by
 * BlockTracker and reports the results as server messages. The use handler gathers positions
 * through getPositions and runs checkAround on each. Only a flag passing that crowding test goes
 * on to checkForSky, which flood-fills neighbouring air with the expand helper. Both checks read
 * block states from the level the item was used in and share the MAX_AROUND and MIN_AIR_BLOCKS
 * limits. Nothing in the world is changed, and the handler returns a fresh stack of this item.
 */
package net.renlatra.ctf.item

import net.renlatra.ctf.block.BlockTracker
import net.renlatra.ctf.block.WarpedBlock
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Rarity
import net.minecraft.world.level.Level

class CheckWandItem : Item(Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)) {
    override fun m_7203_(pLevel: Level, pPlayer: Player, pUsedHand: InteractionHand): InteractionResultHolder<ItemStack> {
        // The checks run only when the player's level has f_46443_ unset; otherwise the handler
        // goes straight to the return.
        if (!pPlayer.m_9236_().f_46443_) {
            val server = pLevel.m_7654_()!!
            val positions = getPositions(server)
            for (pos in positions) {
                // A flag failing the crowding test gets only its #1 message; the air search and
                // the #2 message are skipped.
                if (checkAround(pos, pLevel, server)) {
                    checkForSky(pos, pLevel, server)
                }
            }
        }
        return InteractionResultHolder.m_19090_(ItemStack(this))
    }

    // Counts non-air blocks in the 5x5x5 cube around the flag; starts at -1 so the flag itself is not counted
    private fun checkAround(pos: BlockPos, level: Level, server: MinecraftServer): Boolean {
        var blocksAround = -1

        // Each range covers -2 to 2, so the loops visit 125 cells including the flag. Example:
        // with the flag solid and 52 other solid cells, blocksAround ends at 52, equal to
        // MAX_AROUND, so the flag is Valid; 53 makes it Invalid.
        for (dx in -2 ..< 3) {
            for (dy in -2 ..< 3) {
                for (dz in -2 ..< 3) {
                    val newPos = pos.m_7918_(dx, dy, dz)

                    if (!level.m_8055_(newPos).m_60795_()) {
                        blocksAround++
                    }
                }
            }
        }

        // The flag is labelled Warped only when its block is a WarpedBlock; any other block is
        // labelled Crimson.
        server.m_6846_().m_240416_(Component.m_237113_("#1 Check ${if(level.m_8055_(pos).m_60734_() is WarpedBlock) "Warped" else "Crimson"} Flag @${pos.m_123341_()} ${pos.m_123342_()} ${pos.m_123343_()} ${if (blocksAround <= MAX_AROUND) "Valid" else "Invalid"} : ${blocksAround}"), false)

        return blocksAround <= MAX_AROUND
    }

    // Randomly floods the connected air around the flag until enough air blocks are found or nothing is left to check
    private fun checkForSky(pos: BlockPos, level: Level, server: MinecraftServer) {
        var count = 0
        var toCheck = mutableSetOf<BlockPos>()
        // The flag is seeded as already checked, so the flood never counts it or expands from it.
        val checkedList = mutableSetOf(pos)

        toCheck.expand(pos)

        // Only air cells add neighbours, so the search stays inside the air connected to the flag,
        // and count ends at the smaller of that region's size and 512. The random pick changes
        // which cells are visited, not the verdict. Example: a sealed pocket of 100 air cells
        // empties toCheck at count 100, giving Invalid.
        while (toCheck.isNotEmpty() && count < MIN_AIR_BLOCKS) {
            val posCheck = toCheck.random()
            if (level.m_8055_(posCheck).m_60795_()) {
                count++
                toCheck.expand(posCheck)
            }
            checkedList.add(posCheck)
            // Dropping every checked cell stops expand from re-queuing visited positions, which is
            // what lets an enclosed region run out and end the loop.
            toCheck = (toCheck - checkedList) as MutableSet<BlockPos>
        }

        server.m_6846_().m_240416_(Component.m_237113_("#2 Check ${if(level.m_8055_(pos).m_60734_() is WarpedBlock) "Warped" else "Crimson"} Flag @${pos.m_123341_()} ${pos.m_123342_()} ${pos.m_123343_()} ${if (count == MIN_AIR_BLOCKS) "Valid" else "Invalid"}"), false)
    }

    // Adds the six direct neighbours of the given position
    private fun MutableSet<BlockPos>.expand(pos: BlockPos) {
        val east = pos.m_7918_(1, 0, 0)
        add(east)
        val west = pos.m_7918_(-1, 0, 0)
        add(west)
        val up = pos.m_7918_(0, 1, 0)
        add(up)
        val down = pos.m_7918_(0, -1, 0)
        add(down)
        val south = pos.m_7918_(0, 0, 1)
        add(south)
        val north = pos.m_7918_(0, 0, -1)
        add(north)
    }

    private fun getPositions(server: MinecraftServer): Set<BlockPos> {
        val set = mutableSetOf<BlockPos>()
        val data = BlockTracker.getData(server)

        // The result is a set, so adding the same tracked positions once per element of
        // m_129785_() leaves one copy of each; with no elements the set is empty.
        server.m_129785_().forEach { _ ->
            data.positions.forEach {
                set.add(it)
            }
        }

        return set
    }

    companion object {
        /**
         * Upper limit on solid cells in checkAround: 52 of the 124 cells around the flag.
         */
        private const val MAX_AROUND = 26 * 2
        private const val MIN_AIR_BLOCKS = 512
    }
}
