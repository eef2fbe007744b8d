// Stand-in for Readium's DecorableNavigator: a navigator that shows groups of decorations and tells when one is tapped.
package org.readium.r2.navigator

import android.graphics.RectF

interface DecorableNavigator {
    suspend fun applyDecorations(decorations: List<Decoration>, group: String)

    fun addDecorationListener(group: String, listener: Listener)

    interface Listener {
        fun onDecorationActivated(event: OnActivatedEvent): Boolean
    }

    data class OnActivatedEvent(val decoration: Decoration, val group: String, val rect: RectF?)
}
