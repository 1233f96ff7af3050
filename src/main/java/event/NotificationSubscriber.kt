package event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * One subscription of the app's EventBus: the listener gets the messages posted under name while
 * lifecycleOwner is not destroyed; owner is the key unregister removes it by.
 */
class NotificationSubscriber(
    val owner: Any,
    val lifecycleOwner: LifecycleOwner,
    val name: String,
    val listener: Listener,
) {
    fun interface Listener {
        fun onNotify(message: String?)
    }

    fun isDestroyed(): Boolean = lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED
}
