/*
 * Checks MainActivity's bottom navigation and the library onboarding, reading the screen through
 * Screen's semantics helpers. The onboarding test builds a second activity to show that the
 * dismissal outlives the first activity's ShelfViewModel.
 */
package org.soldenex.wsreader

import androidx.lifecycle.ViewModelProvider
import app.shelf.ShelfViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnTheFirstTabAndATapChangesTheRoute() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        // labels also reads content descriptions, so tabs whose label isn't shown as text still
        // match.
        assertTrue(Screen.labels(activity).containsAll(listOf("Home", "Categories", "Library", "Settings")))
        // Only the current tab shows its label as text, under the first tab's top bar.
        assertEquals(listOf("Books", "Home"), Screen.texts(activity))

        Screen.click(activity, "Library")
        assertEquals(listOf("Add folder", "Library"), Screen.texts(activity))
    }

    @Test
    fun theLibrarysOnboardingOnceDismissedStaysDismissed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        Screen.click(activity, "Library")
        // It slides in 2.5 s (real time: its effect's delay) after the tab opens.
        Thread.sleep(2600)
        Screen.settle()
        assertTrue("Got it" in Screen.texts(activity))
        Screen.click(activity, "Got it")
        assertEquals(listOf("Add folder", "Library"), Screen.texts(activity))

        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A new activity gets its own ShelfViewModel, so false here comes from what was saved, not
        // from the first activity's state.
        assertFalse(ViewModelProvider(next)[ShelfViewModel::class.java].showOnboarding.value)
    }
}
