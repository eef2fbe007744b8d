package org.soldenex.wsreader

import org.junit.Assert.assertEquals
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
        assertTrue(Screen.labels(activity).containsAll(listOf("Home", "Categories", "Library", "Settings")))
        // Only the current tab shows its label as text.
        assertEquals(listOf("Home"), Screen.texts(activity))

        Screen.click(activity, "Library")
        assertEquals(listOf("Library"), Screen.texts(activity))
    }
}
