// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.effect

import java.util.UUID
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier

enum class MobEffectCategory { HARMFUL }

open class MobEffect(category: MobEffectCategory, color: Int) {
    val modifiers = mutableMapOf<Attribute, AttributeModifier>()

    fun m_19472_(attribute: Attribute, uuid: String, amount: Double, operation: AttributeModifier.Operation): MobEffect {
        modifiers[attribute] = AttributeModifier(UUID.fromString(uuid), amount, operation)
        return this
    }

    open fun m_6742_(entity: LivingEntity, amplifier: Int) {
    }

    open fun m_6584_(duration: Int, amplifier: Int) = false
}

class MobEffectInstance(
    val effect: MobEffect,
    private var duration: Int,
    private val amplifier: Int,
    ambient: Boolean,
    visible: Boolean,
    showIcon: Boolean,
) {
    fun m_19557_() = duration

    // Applies the effect when it asks to, then counts down; false once it has ended
    fun tick(entity: LivingEntity): Boolean {
        if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier)
        // A duration of -1 ends after one tick here, whereas Minecraft treats -1 as infinite.
        return --duration > 0
    }
}
