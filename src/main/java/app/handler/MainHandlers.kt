/*
 * Builds asynchronous Handlers, whose messages are not held back by sync barriers, and wraps one
 * for the main looper as a coroutine dispatcher. On Android P and later it calls
 * Handler.createAsync by reflection. On earlier versions it uses the three-argument constructor
 * with async set to true, and falls back to a plain Handler if that constructor is missing.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    /**
     * Dispatcher for the main looper, or null if it could not be created.
     */
    private val main = runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }
        .getOrNull()

    /**
     * The choreographer.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates an asynchronous handler using the specified looper.
     */
    fun createHandler(looper: Looper): Handler =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            else -> {
                // Only NoSuchMethodException leads to the fallback. Other reflection errors
                // propagate, and for main they are turned into null by runCatching.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                        .newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }

    const val DEFAULT_VALUE = 0
}
