package eventbus

import event.NotificationSubscriber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's named-message bus: notifyEvent hands the message to every subscriber of that name.
 * Subscribers are removed by their owner (unregister) or once their lifecycle is destroyed.
 */
class EventBus private constructor() {
    val subscribers = CopyOnWriteArrayList<NotificationSubscriber>()

    fun notifyEvent(name: String, message: String?) {
        subscribers.removeAll { it.isDestroyed() }
        subscribers.filter { it.name == name }.forEach { it.listener.onNotify(message) }
    }

    fun unregister(owner: Any) {
        subscribers.removeAll { it.owner === owner }
    }

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
