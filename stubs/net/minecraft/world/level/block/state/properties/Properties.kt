// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.level.block.state.properties

class BooleanProperty(val name: String)

object BlockStateProperties {
    val f_61448_ = BooleanProperty("powered")
}
