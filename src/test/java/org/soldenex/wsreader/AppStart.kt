package org.soldenex.wsreader

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import catalogue.CatalogueServer
import wikidata.WikidataServer
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.soldenex.wsreader.reader.MediaService

/**
 * The app's start under Robolectric (not one of the tests): starts the stand-in servers (the
 * catalogue API), launches MainActivity, taps the labels given in -Dtaps (comma-separated) one after
 * another (following into an activity that a tap starts, such as the reader), prints the texts on screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val catalogue = CatalogueServer().start()
        System.setProperty("catalogue.url", catalogue.url)
        val wikidata = WikidataServer().start()
        System.setProperty("wikidata.url", wikidata.url)
        // The media service that the reader binds to read aloud runs as the system would run it.
        val media = Robolectric.setupService(MediaService::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(ComponentName(media, MediaService::class.java), media.onBind(Intent()))
        // Frames wait for the clock, which each tap runs on: a menu's popup asks for a frame each frame.
        ShadowChoreographer.setPaused(true)
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity: Activity = controller.get()
        Screen.settle()
        System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
            Screen.click(activity, it.trim())
            // The stand-ins answer on other threads, in real time.
            Thread.sleep(300)
            // A download that the tap started ends, as the system would end it.
            DownloadSystem.run()
            Thread.sleep(300)
            Screen.settle()
            // A tap that starts another of the app's activities (the reader) goes on there.
            val started = shadowOf(activity).nextStartedActivity
            if (started?.component?.packageName == activity.packageName) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(started.component!!.className) as Class<Activity>
                // The screen left behind goes, so that only the new one is printed.
                controller.pause().stop().destroy()
                controller = Robolectric.buildActivity(type, started).setup()
                activity = controller.get()
                Screen.settle()
            }
        }
        println("Screen:")
        Screen.labels(activity).forEach { println("  $it") }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
        catalogue.stop()
        wikidata.stop()
    }
}
