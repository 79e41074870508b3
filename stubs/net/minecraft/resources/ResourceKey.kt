// Stand-in for Minecraft 1.20.1, not its code.
package net.minecraft.resources

data class ResourceKey<T>(val location: String)
