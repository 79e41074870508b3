// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.entity

import net.minecraft.network.chat.Component
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.minecraft.world.scores.Team

abstract class Entity(private val level: Level, val name: String) {
    var team: Team? = null
    var position = Vec3(0.0, 0.0, 0.0)
    private var motion = Vec3(0.0, 0.0, 0.0)
    var glowing = false
        private set

    fun m_9236_() = level

    fun m_20193_() = level

    fun m_20194_() = level.m_7654_()

    fun m_5647_() = team

    fun m_7755_() = Component.m_237113_(name)

    fun m_146915_(glowing: Boolean) {
        this.glowing = glowing
    }

    fun m_20184_() = motion

    fun m_20256_(motion: Vec3) {
        this.motion = motion
    }

    fun m_20182_() = position
}

abstract class LivingEntity(level: Level, name: String) : Entity(level, name) {
    private val effects = linkedMapOf<MobEffect, MobEffectInstance>()

    fun m_7292_(effect: MobEffectInstance) {
        // Replaces any instance of the same effect outright; Minecraft instead updates the
        // existing instance.
        effects[effect.effect] = effect
    }

    fun m_21023_(effect: MobEffect) = effect in effects

    fun m_21124_(effect: MobEffect) = effects[effect]

    fun m_21219_() {
        effects.clear()
    }

    // One tick of each effect; it ends when its duration runs out
    fun tickEffects() {
        for (instance in effects.values.toList()) {
            if (!instance.tick(this)) effects.remove(instance.effect)
        }
    }
}
