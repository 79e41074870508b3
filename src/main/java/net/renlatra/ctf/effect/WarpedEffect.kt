package net.renlatra.ctf.effect

import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectCategory
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.phys.Vec3

class WarpedEffect(pCategory: MobEffectCategory, pColor: Int) : MobEffect(pCategory, pColor) {
    init {
        // The -0.4 under MULTIPLY_TOTAL leaves 0.6 of the total, so 5 becomes 3.
        m_19472_(
            Attributes.f_22279_,
            "648D7064-6A60-4F59-8ABE-21373A6DD7A9",
            -0.4,
            AttributeModifier.Operation.MULTIPLY_TOTAL
        )
    }

    override fun m_6742_(pLivingEntity: LivingEntity, pAmplifier: Int) {
        // Passes true only while the WARPED instance's m_19557_ exceeds 2.
        pLivingEntity.m_21124_(CtfEffects.WARPED.get())?.let { effect ->
            pLivingEntity.m_146915_(effect.m_19557_() > 2)
        }
        val initialVec = pLivingEntity.m_20184_()
        var initY = initialVec.f_82480_
        if (initY < 0.2) {
            // Upward speeds below 0.2 shrink, so 0.15 becomes 0.0525. Falling speed is halved, so
            // -1.0 becomes -0.5.
            initY *= 0.5 - maxOf(initY, 0.0)
        }
        pLivingEntity.m_20256_(Vec3(initialVec.f_82479_, initY, initialVec.f_82481_))
    }

    override fun m_6584_(pDuration: Int, pAmplifier: Int): Boolean {
        // Returns true whatever duration or amplifier is passed.
        return true
    }
}
