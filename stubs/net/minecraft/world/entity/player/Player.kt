// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.world.entity.player

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

abstract class Player(level: Level, name: String) : LivingEntity(level, name)
