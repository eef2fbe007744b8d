package org.soldenex.wsreader

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.view.ActionMode
import android.widget.EditText
import android.widget.TextView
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
 * catalogue API), launches MainActivity, plays the given -Dtaps (comma-separated) one after another
 * (following into an activity that a tap starts, such as the reader), and once the screen has
 * settled prints the texts on screen and writes target/screenshot.png. A tap is a label to tap,
 * `HINT=TEXT` (types TEXT into the text field with that hint), `select:WORD` (selects WORD
 * in the shown text, as a long press would) or `notification:TITLE` (opens that posted
 * notification); -Dfolder=DIR answers the system's folder picker with DIR.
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
        settle(activity)
        System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }.map { it.trim() }.forEach { tap ->
            when {
                tap.startsWith("select:") -> select(activity, tap.removePrefix("select:"))
                tap.startsWith("notification:") -> notification(tap.removePrefix("notification:")).contentIntent.send()
                '=' in tap -> type(activity, tap.substringBefore('='), tap.substringAfter('='))
                else -> Screen.click(activity, tap)
            }
            // The system's folder picker answers with -Dfolder.
            val picker = shadowOf(activity).nextStartedActivityForResult
            if (picker?.intent?.action == Intent.ACTION_OPEN_DOCUMENT_TREE && System.getProperty("folder") != null) {
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(System.getProperty("folder")).absoluteFile)))
            }
            settle(activity)
            // A tap that starts another of the app's activities (the reader) goes on there.
            val started = shadowOf(activity).nextStartedActivity
            if (started?.component?.packageName == activity.packageName) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(started.component!!.className) as Class<Activity>
                // The screen left behind goes, so that only the new one is printed.
                controller.pause().stop().destroy()
                controller = Robolectric.buildActivity(type, started).setup()
                activity = controller.get()
                settle(activity)
            }
        }
        // On a line of its own: paging's log, printed before it, ends without a line break.
        println("\nScreen:")
        Screen.labels(activity).forEach { println("  $it") }
        // The activity's window, then each window above it (a sheet's, a dialog's, a popup's) where it stands.
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        Screen.windows(activity).reversed().forEach { window ->
            val at = IntArray(2).also(window::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
        catalogue.stop()
        wikidata.stop()
    }

    // Runs the clock, the download system and real time (the stand-ins answer on other threads)
    // until the screen has shown the same labels, and no spinner, for a second.
    private fun settle(activity: Activity) {
        var last: List<String>? = null
        var same = 0
        val end = System.currentTimeMillis() + 30_000
        while (same < 10 && System.currentTimeMillis() < end) {
            Screen.idle(100)
            // A download that a tap started ends, as the system would end it.
            DownloadSystem.run()
            Thread.sleep(100)
            val labels = Screen.labels(activity)
            same = if (labels == last && !Screen.spinning(activity)) same + 1 else 0
            last = labels
        }
    }

    // Types into the shown text field whose hint is [hint].
    private fun type(activity: Activity, hint: String, text: String) {
        Screen.views(activity).filterIsInstance<EditText>().first { it.hint?.toString() == hint }.setText(text)
    }

    // Selects [word] in the shown text and starts the text's action mode over it, as a long press does.
    private fun select(activity: Activity, word: String) {
        val view = Screen.views(activity).filterIsInstance<TextView>().first { it.isTextSelectable && word in it.text }
        val start = view.text.indexOf(word)
        Selection.setSelection(view.text as Spannable, start, start + word.length)
        view.startActionMode(view.customSelectionActionModeCallback, ActionMode.TYPE_FLOATING)
    }

    private fun notification(title: String) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.last { it.extras.getCharSequence("android.title")?.toString() == title }
}
