/*
 * Runs the mod end to end: each test starts a server on a fresh world folder, drives players with
 * typed commands and checks broadcasts, flag block states, player effects and saved tracker data.
 * A player of the other team takes a powered flag by attacking it and carries it until reaching
 * their own flag or dying.
 */
package net.renlatra.ctf

import java.io.File

import net.renlatra.ctf.block.BlockTracker
import net.renlatra.ctf.block.CrimsonBlock
import net.renlatra.ctf.block.CtfBlocks
import net.renlatra.ctf.effect.CtfEffects
import net.renlatra.ctf.item.CtfItems
import net.renlatra.ctf.item.CtfTab
import net.minecraft.core.BlockPos
import net.minecraft.server.MinecraftServer
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.BlockItem
import net.minecraft.world.phys.Vec3
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import standin.command
import standin.start

// Each test starts the stand-in server on the mod and plays through its console commands
class CtfTest {
    /**
     * A new folder per test keeps saved tracker data apart; the registries, filled once a run, are
     * shared.
     */
    @TempDir
    lateinit var world: File

    /**
     * A malformed line returns the usage text instead of throwing, and that return is dropped, so
     * only the assertions catch a mistyped step.
     */
    private fun play(vararg lines: String): MinecraftServer {
        val server = start(world)
        lines.forEach { server.command(it) }
        return server
    }

    // bob of team warped has stolen the crimson flag at 0 64 0; the warped flag stands at 10 64 0
    private fun stolen(vararg lines: String) = play(
        "join alice crimson", "join bob warped",
        "place alice 0 64 0 ctf:crimson_block", "place bob 10 64 0 ctf:warped_block", "attack bob 0 64 0", *lines
    )

    private val MinecraftServer.messages get() = m_6846_().messages

    /**
     * Players appear on their first command; an unknown name throws NoSuchElementException.
     */
    private fun MinecraftServer.player(name: String) = m_6846_().players.first { it.name == name }

    /**
     * Only for flag positions: the state must carry the powered property, or reading it throws.
     */
    private fun MinecraftServer.powered(x: Int) = m_129783_().m_8055_(BlockPos(x, 64, 0)).m_61143_(CrimsonBlock.POWERED)

    @Test
    fun `loading registers the items, blocks, effects and tab`() {
        start(world)
        // Registry order, blocks, items, effects, tabs, then registration order within each; the
        // flag names appear once as blocks, once as items.
        assertEquals(
            listOf("ctf:crimson_block", "ctf:warped_block", "ctf:check_wand", "ctf:crimson_block", "ctf:warped_block",
                "ctf:warped", "ctf:crimson", "ctf:ctf_tab"),
            ForgeRegistries.ALL.flatMap { it.keys }.filter { it.startsWith("ctf:") }
        )
        assertSame(CtfBlocks.CRIMSON_BLOCK.get(), (ForgeRegistries.ITEMS.getValue("ctf:crimson_block") as BlockItem).block)
    }

    @Test
    fun `the creative tab shows the wand and both flags`() {
        assertEquals("ctf:check_wand\nctf:warped_block\nctf:crimson_block", start(world).command("tab ctf:ctf_tab"))
        assertEquals("tab.ctf", CtfTab.CTF_TAB.get().title.string)
        assertSame(CtfItems.CHECK_WAND.get(), CtfTab.CTF_TAB.get().icon.get().item)
    }

    @Test
    fun `placed flags are tracked, broken ones forgotten, and kept over a restart`() {
        val server = play(
            "place alice 0 64 0 ctf:crimson_block", "place alice 10 64 0 ctf:warped_block",
            "place alice 5 64 0 minecraft:stone", "place alice 20 64 0 ctf:warped_block", "break alice 20 64 0", "stop"
        )
        val flags = setOf(BlockPos(0, 64, 0), BlockPos(10, 64, 0))
        // Stone at x 5 is never tracked and the flag at x 20 is dropped when broken; the second
        // start on the same folder still finds both positions.
        assertEquals(flags, BlockTracker.getData(server).positions)
        assertEquals(flags, BlockTracker.getData(start(world)).positions)
    }

    @Test
    fun `a player of the other team steals a powered flag`() {
        val server = stolen("attack alice 10 64 0")
        assertEquals(listOf("Crimson Flag Stolen By bob", "Warped Flag Stolen By alice"), server.messages)
        assertTrue(server.player("bob").m_21023_(CtfEffects.CRIMSON.get()))
        assertTrue(server.player("alice").m_21023_(CtfEffects.WARPED.get()))
        assertFalse(server.powered(0))
        assertFalse(server.powered(10))
    }

    @Test
    fun `the flag's own team, no team and an unpowered flag steal nothing`() {
        // carol never joins a team; dave, on bob's team, attacks only after bob has unpowered the
        // flag.
        val server = play(
            "join alice crimson", "join bob warped", "join dave warped", "place alice 0 64 0 ctf:crimson_block",
            "attack alice 0 64 0", "attack carol 0 64 0", "attack bob 0 64 0", "attack dave 0 64 0"
        )
        assertEquals(listOf("Crimson Flag Stolen By bob"), server.messages)
        for (name in listOf("alice", "carol", "dave")) assertFalse(server.player(name).m_21023_(CtfEffects.CRIMSON.get()))
    }

    @Test
    fun `a carrier who reaches its own flag wins`() {
        // Carrying the crimson flag to his own at x 10 wins, repowers the crimson flag and strips
        // bob's effect and glow.
        val server = stolen("tick 1", "attack bob 10 64 0")
        assertEquals("Team Warped Has Won!", server.messages.last())
        assertTrue(server.powered(0))
        assertFalse(server.player("bob").m_21023_(CtfEffects.CRIMSON.get()))
        assertFalse(server.player("bob").glowing)
        listOf("attack alice 10 64 0", "attack alice 0 64 0").forEach { server.command(it) }
        assertEquals("Team Crimson Has Won!", server.messages.last())
        assertTrue(server.powered(10))
    }

    @Test
    fun `the carrier glows, is slowed and jumps low`() {
        val server = stolen()
        val bob = server.player("bob")
        bob.m_20256_(Vec3(0.0, 0.1, 0.0))
        server.command("tick 1")
        assertTrue(bob.glowing)
        // One tick cuts an upward speed of 0.1 to 0.04 but leaves 0.3 alone.
        assertEquals(0.04, bob.m_20184_().f_82480_, 1e-9)
        bob.m_20256_(Vec3(0.0, 0.3, 0.0))
        server.command("tick 1")
        assertEquals(0.3, bob.m_20184_().f_82480_)
        server.command("attack alice 10 64 0")
        for (carrier in listOf(bob, server.player("alice"))) {
            carrier.m_20256_(Vec3(0.0, -1.0, 0.0))
            server.command("tick 2")
            assertEquals(-0.25, carrier.m_20184_().f_82480_)
        }
        // MULTIPLY_TOTAL scales by one plus the amount, so -0.4 leaves 0.6 of the speed; the
        // modifier is read as registered, not from a player.
        val modifier = CtfEffects.CRIMSON.get().modifiers.getValue(Attributes.f_22279_)
        assertEquals(-0.4, modifier.amount)
        assertEquals(AttributeModifier.Operation.MULTIPLY_TOTAL, modifier.operation)
    }

    @Test
    fun `the carrier's position is called every 30 seconds`() {
        // 600 ticks are 30 seconds at 20 ticks a second.
        assertTrue("Crimson Flag At 5 64 3" in stolen("tp bob 5 64 3", "tick 600").messages)
    }

    @Test
    fun `the carrier's death powers its flag again`() {
        // alice carries nothing, so her death leaves the stolen flag unpowered.
        val server = stolen("kill alice")
        assertFalse(server.powered(0))
        server.command("kill bob")
        assertTrue(server.powered(0))
    }

    @Test
    fun `the check wand passes a flag in the open`() {
        val server = play("place alice 0 64 0 ctf:crimson_block", "use alice ctf:check_wand")
        assertEquals(listOf("#1 Check Crimson Flag @0 64 0 Valid : 0", "#2 Check Crimson Flag @0 64 0 Valid"), server.messages)
    }

    @Test
    fun `the check wand fails a walled-in flag and a flag in a small closed room`() {
        val server = play("place alice 0 64 0 ctf:warped_block", "place alice 100 64 0 ctf:crimson_block")
        // Five-by-five stone layers at y 62, 63 and 65 put 75 blocks around the first flag; its
        // failed check reports 75.
        for (x in -2..2) for (z in -2..2) for (y in listOf(62, 63, 65)) server.command("place alice $x $y $z minecraft:stone")
        // The walls of a 7x7x7 room around the second flag
        for (a in -3..3) for (b in -3..3) for (s in listOf(-4, 4)) {
            // Walls span only -3..3 on their other axes, leaving out edges and corners, yet every
            // face of the inner 7x7x7 touches stone.
            for (pos in listOf("${100 + s} ${64 + a} $b", "${100 + a} ${64 + s} $b", "${100 + a} ${64 + b} $s")) {
                server.command("place alice $pos minecraft:stone")
            }
        }
        server.command("use alice ctf:check_wand")
        // The walled-in flag fails check #1 and gets no #2; the room flag passes #1, fails #2.
        assertEquals(
            listOf("#1 Check Warped Flag @0 64 0 Invalid : 75", "#1 Check Crimson Flag @100 64 0 Valid : 0",
                "#2 Check Crimson Flag @100 64 0 Invalid"),
            server.messages
        )
    }
}
