// Stand-in for Forge, not its code.
package net.minecraftforge.event.entity.living

import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.eventbus.api.Event

class LivingDeathEvent(val entity: LivingEntity) : Event()
