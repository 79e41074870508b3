// Stand-in for Forge's event bus, not its code.
package net.minecraftforge.eventbus.api

import java.util.function.Consumer
import net.jodah.typetools.TypeResolver

open class Event

annotation class SubscribeEvent

// An interface in Forge; here the one plain bus
class IEventBus {
    private val listeners = mutableListOf<Pair<Class<*>, (Event) -> Unit>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Event> addListener(consumer: Consumer<T>) {
        val type = TypeResolver.resolveRawArgument(Consumer::class.java, consumer.javaClass)
        listeners += type to { event -> consumer.accept(event as T) }
    }

    // Listens with each one-parameter @SubscribeEvent method of the object
    fun register(target: Any) {
        for (method in target.javaClass.methods) {
            if (method.isAnnotationPresent(SubscribeEvent::class.java) && method.parameterCount == 1) {
                listeners += method.parameterTypes[0] to { event -> method.invoke(target, event) }
            }
        }
    }

    fun post(event: Event) {
        for ((type, listener) in listeners.toList()) {
            if (type.isInstance(event)) listener(event)
        }
    }
}
