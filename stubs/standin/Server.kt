// Stand-in for Forge's loader and a dedicated server, not their code: loads the mod as Forge does,
// starts a server with an overworld and takes typed commands for the players.
package standin

import java.io.File
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceKey
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.Vec3
import net.minecraft.world.scores.Team
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent
import net.minecraftforge.event.TickEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.level.BlockEvent
import net.minecraftforge.event.server.ServerStartedEvent
import net.minecraftforge.event.server.ServerStartingEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegisterEvent
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

const val USAGE = "usage: join PLAYER TEAM | place PLAYER X Y Z BLOCK | break PLAYER X Y Z | attack PLAYER X Y Z" +
    " | use PLAYER ITEM | tp PLAYER X Y Z | kill PLAYER | tick N | tab TAB | stop"

// The mods' bus; the mods are loaded once a run, as Forge does
val modBus: IEventBus by lazy { loadMods() }

private fun loadMods(): IEventBus {
    val bus = IEventBus()
    val loader = Thread.currentThread().contextClassLoader
    for (url in loader.getResources("META-INF/mods.toml")) {
        val modId = Regex("modId\\s*=\\s*\"(.+?)\"").find(url.readText())!!.groupValues[1]
        val root = File(url.toURI()).parentFile.parentFile
        val classes = root.walk().filter { it.extension == "class" }.map {
            Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.'), false, loader)
        }.toList()
        KotlinModLoadingContext.current = KotlinModLoadingContext(bus)
        classes.first { it.getAnnotation(Mod::class.java)?.value == modId }.getField("INSTANCE").get(null)
        for (type in classes) {
            val subscriber = type.getAnnotation(Mod.EventBusSubscriber::class.java) ?: continue
            if (Dist.DEDICATED_SERVER in subscriber.value) {
                val target = if (subscriber.bus == Mod.EventBusSubscriber.Bus.MOD) bus else MinecraftForge.EVENT_BUS
                target.register(type.getField("INSTANCE").get(null))
            }
        }
    }
    // Fires only the registry events and then common setup; Forge's loading fires further events,
    // such as dedicated server setup, that nothing here receives.
    ForgeRegistries.ALL.forEach { bus.post(RegisterEvent(it)) }
    bus.post(FMLCommonSetupEvent())
    return bus
}

fun start(world: File): MinecraftServer {
    modBus
    val server = MinecraftServer(world)
    MinecraftForge.EVENT_BUS.post(ServerStartingEvent(server))
    MinecraftForge.EVENT_BUS.post(ServerStartedEvent(server))
    return server
}

// Runs one command line; returns what it prints, if anything
fun MinecraftServer.command(line: String): String? {
    val words = line.trim().split(Regex("\\s+"))
    val level = m_129783_()
    fun player() = m_6846_().players.find { it.name == words[1] }
        ?: ServerPlayer(level, words[1]).also { m_6846_().players += it }
    fun pos() = BlockPos(words[2].toInt(), words[3].toInt(), words[4].toInt())
    try {
        when (words[0]) {
            "join" -> player().team = Team(words[2])
            "place" -> {
                val state = ForgeRegistries.BLOCKS.getValue(words[5]).defaultState
                level.m_7731_(pos(), state, 3)
                // The block is set before the place event is posted and stays whatever listeners
                // do, unlike Forge, where canceling the event undoes the placement.
                MinecraftForge.EVENT_BUS.post(BlockEvent.EntityPlaceEvent(level, pos(), state))
            }
            "break" -> {
                MinecraftForge.EVENT_BUS.post(BlockEvent.BreakEvent(level, pos(), level.m_8055_(pos())))
                level.m_7731_(pos(), Blocks.AIR.defaultState, 3)
            }
            "attack" -> level.m_8055_(pos()).let { it.m_60734_().m_6256_(it, level, pos(), player()) }
            "use" -> ForgeRegistries.ITEMS.getValue(words[2]).m_7203_(level, player(), InteractionHand.MAIN_HAND)
            "tp" -> player().position = Vec3(words[2].toDouble(), words[3].toDouble(), words[4].toDouble())
            "kill" -> {
                // The same player object lives on after death, unlike Minecraft, whose respawn
                // creates a new player entity.
                MinecraftForge.EVENT_BUS.post(LivingDeathEvent(player()))
                // Respawns without effects
                player().m_21219_()
                player().m_146915_(false)
            }
            "tick" -> repeat(words[1].toInt()) {
                MinecraftForge.EVENT_BUS.post(TickEvent.ServerTickEvent(TickEvent.Phase.START, this))
                // Only player effects tick between the two phases; nothing applies gravity or
                // movement to motion, unlike a real server tick.
                m_6846_().players.forEach { it.tickEffects() }
                MinecraftForge.EVENT_BUS.post(TickEvent.ServerTickEvent(TickEvent.Phase.END, this))
            }
            "tab" -> {
                val output = CreativeModeTab.Output()
                ForgeRegistries.CREATIVE_MODE_TABS.getValue(words[1]).displayItems(null, output)
                modBus.post(BuildCreativeModeTabContentsEvent(ResourceKey(words[1])))
                return output.items.joinToString("\n") { item -> ForgeRegistries.ITEMS.entries.first { it.value === item }.key }
            }
            "stop" -> level.m_8895_().save()
            else -> return USAGE
        }
    } catch (e: RuntimeException) {
        if (e is IndexOutOfBoundsException || e is IllegalArgumentException || e is NoSuchElementException) return USAGE
        throw e
    }
    return null
}

// World folder world/, or the first argument; one command a line until stop or the end of the input
fun main(args: Array<String>) {
    val server = start(File(args.firstOrNull() ?: "world"))
    for (line in generateSequence(::readlnOrNull)) {
        server.command(line)?.let(::println)
        if (line.trim() == "stop") return
    }
    server.command("stop")
}
