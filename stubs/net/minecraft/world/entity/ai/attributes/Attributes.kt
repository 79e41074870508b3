// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.entity.ai.attributes

import java.util.UUID

class Attribute(val id: String)

object Attributes {
    val f_22279_ = Attribute("generic.movement_speed")
}

class AttributeModifier(val id: UUID, val amount: Double, val operation: Operation) {
    /**
     * Only MULTIPLY_TOTAL exists here; Minecraft also has ADDITION and MULTIPLY_BASE.
     */
    enum class Operation { MULTIPLY_TOTAL }
}
