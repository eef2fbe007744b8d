package org.soldenex.wsreader

import android.os.Build
import app.settings.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun settingsTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        Screen.click(activity, "Settings")
        return activity
    }

    // Waits for what the screen loads off the main thread, so that no work is left for the next test.
    private fun waitFor(activity: MainActivity, text: String) {
        for (i in 1..50) {
            if (text in Screen.texts(activity)) return
            Thread.sleep(100)
            Screen.settle()
        }
    }

    private val preferences get() = (RuntimeEnvironment.getApplication() as SettingsStore).preferenceUtil

    @Test
    fun dynamicColoursAreSavedAndReadBackByTheNextStart() {
        val activity = settingsTab()
        Screen.click(activity, "Dynamic colours")
        assertTrue(activity.getSettingsViewModel().materialYou.value)
        // The theme's recomposition keeps the screen where it was.
        assertTrue("Reader" in Screen.texts(activity))

        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(next.getSettingsViewModel().materialYou.value)
    }

    @Test
    fun belowAndroid12DynamicColoursStayOffAndASnackbarSaysWhy() {
        val activity = settingsTab()
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        try {
            Screen.click(activity, "Dynamic colours")
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        assertFalse(activity.getSettingsViewModel().materialYou.value)
        assertFalse(preferences.getBoolean("material_you", true))
        assertTrue("Dynamic colours need Android 12 or later" in Screen.texts(activity))
        Screen.settle() // until the snackbar has gone
    }

    // Nothing reads internal_reader yet but this screen: Read's path to the reader is not built.
    @Test
    fun theReaderChoiceIsSavedAndShownAgain() {
        val activity = settingsTab()
        Screen.click(activity, "External reader")
        assertFalse(preferences.getBoolean("internal_reader", true))
        Screen.click(activity, "Internal reader")
        assertTrue(preferences.getBoolean("internal_reader", false))
    }

    @Test
    fun theLicencesListTheDataFilesLibrariesAndShowALicence() {
        val activity = settingsTab()
        Screen.click(activity, "Open-source licences")
        // The library reads the data file off the main thread.
        waitFor(activity, "aboutlibraries-core-android")
        assertTrue(Screen.texts(activity).containsAll(listOf("aboutlibraries-core-android", "12.2.4", "Mike Penz", "Apache License 2.0")))

        Screen.click(activity, "aboutlibraries-core-android")
        val dialog = Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.any { it.startsWith("Licensed under the Apache License, Version 2.0") })
    }

    @Test
    fun aboutShowsItsCardsAndItsLinks() {
        val activity = settingsTab()
        Screen.click(activity, "About")
        assertTrue(Screen.texts(activity).containsAll(listOf("WS Reader", "The WS Reader developers", "version-1.4.5")))
        Screen.click(activity, "Thanks")
        assertTrue("Thank you for reading!" in Screen.texts(activity))
        Screen.settle() // until the snackbar has gone
        Screen.click(activity, "Licences")
        waitFor(activity, "aboutlibraries-core-android")
        assertEquals("Open-source licences", Screen.texts(activity).last())
    }
}
