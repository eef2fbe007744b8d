// Stand-in for Readium's Selection: the text selected in a navigator, as a locator, and where it is on screen.
package org.readium.r2.navigator

import android.graphics.RectF
import org.readium.r2.shared.publication.Locator

data class Selection(val locator: Locator, val rect: RectF?)
