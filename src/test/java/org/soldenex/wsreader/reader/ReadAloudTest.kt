/*
 * Tests the reader's read-aloud feature end to end under Robolectric. Each test writes a
 * two-chapter EPUB, saves and opens it through the app's reader repository, and starts
 * ReaderActivity from the intent that the launching screen fires; buttons are then tapped by their
 * labels. Speech goes to Robolectric's shadow TextToSpeech, so tests check what was spoken,
 * stopped or shut down on the shadow. Work also runs on the repository's queue and on Room's
 * threads, so tests poll with until instead of idling once. Each test ends by destroying the
 * activity and waiting for the repository's state store to return to null.
 */
package org.soldenex.wsreader.reader

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.room.CoroutinesRoom
import app.book.Book
import app.bookdetail.OpenReaderEvent
import app.cache.dao.InsertRowCallable
import app.reader2.BookArguments
import app.reader2.EditorFragment
import app.ui.home.openPublication
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import org.soldenex.wsreader.WikisourceReader

@RunWith(RobolectricTestRunner::class)
class ReadAloudTest {
    /**
     * The running test application, cast to the app's class to reach readerRepository, whose state
     * store the tests poll to see the session open and close.
     */
    private val app = RuntimeEnvironment.getApplication() as WikisourceReader
    private val repository = app.readerRepository

    // A saved EPUB of two chapters of two sentences each, open in the reader, with the media
    // service the reader binds to.
    private fun read(): ActivityController<ReaderActivity> {
        // Each chapter is one paragraph of two sentences. The first utterance is therefore "First
        // of chapter n.", and a skip forward lands on "Second of chapter n.".
        val chapter = { n: Int -> "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><p>First of chapter $n. Second of chapter $n.</p></body></html>" }
        // The OPF lists both chapters in manifest and spine order, and the dc:title and dc:creator
        // here are the texts the media notification is checked for.
        val files = mapOf(
            "META-INF/container.xml" to "<container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\" version=\"1.0\"><rootfiles>" +
                "<rootfile full-path=\"content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>",
            "content.opf" to "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">" +
                "<dc:identifier>two</dc:identifier><dc:title>Two Chapters</dc:title><dc:language>en</dc:language><dc:creator>A. Writer</dc:creator></metadata><manifest>" +
                (1..2).joinToString("") { "<item id=\"c$it\" href=\"c$it.xhtml\" media-type=\"application/xhtml+xml\"/>" } +
                "</manifest><spine>" + (1..2).joinToString("") { "<itemref idref=\"c$it\"/>" } + "</spine></package>",
        ) + (1..2).associate { "c$it.xhtml" to chapter(it) }
        // Written as a zip directly under filesDir, and the book row below refers to it by the
        // relative name two.epub.
        File(app.filesDir, "two.epub").outputStream().use { out ->
            ZipOutputStream(out).use { zip -> files.forEach { (path, text) -> zip.putNextEntry(ZipEntry(path)); zip.write(text.toByteArray()) } }
        }
        val book = Book(null, null, "two.epub", "Two Chapters", null, "two.epub", null, "application/epub+zip", "", null)
        // Inserts the row through Room's coroutine helper inside a transaction (the true
        // argument), and the result, cast to Long, is the new book id.
        val bookId = runBlocking { CoroutinesRoom.execute(repository.dao.database, true, InsertRowCallable(repository.dao, book, 0)) } as Long
        // The book must be open in the repository before openPublication sends the reader event,
        // and runBlocking waits until the queued open has finished.
        runBlocking { repository.queue.execute { repository.openBook(bookId) } }
        // A plain activity acts as the launching screen: openPublication starts the reader from
        // it, and the started intent is read back from its shadow.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        openPublication(OpenReaderEvent(BookArguments(bookId)), screen)
        // Robolectric makes no real binding, so the created MediaService's binder is registered
        // for its component name, and the reader's bindService connects to this instance.
        val service = Robolectric.setupService(MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaService::class.java), service.onBind(Intent()))
        // Builds ReaderActivity from the intent that openPublication started and takes it through
        // setup, from create to visible.
        return Robolectric.buildActivity(ReaderActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
    }

    /**
     * Flattens a view tree depth first, parent before its children, so that lookups by label reach
     * views inside nested groups.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Clicks the first Button whose text equals the label exactly, and throws
     * NoSuchElementException when there is none.
     */
    private fun tap(view: View, label: String) = views(view).filterIsInstance<Button>().first { it.text == label }.performClick()

    // Runs the main thread's tasks one at a time until [done], while the queues work off it.
    private fun until(done: () -> Boolean) {
        // Allows up to 500 rounds, so about 5 s of 10 ms sleeps at worst before the final assert
        // fails.
        var tries = 0
        val looper = shadowOf(Looper.getMainLooper())
        // An idle looper means background threads still have to post work, so the loop sleeps.
        // Otherwise it runs a single task, so the condition is checked between tasks.
        while (!done() && tries++ < 500) if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        assertTrue(done())
    }

    /**
     * Shadow of the last TextToSpeech created. It fails if none exists yet, so it is called only
     * once the reader has made its engine.
     */
    private fun engine() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    @Test
    fun readsAloudFromTheCurrentPlacePausesAndSkips() {
        val reader = read()
        val window = reader.get().window.decorView
        tap(window, "Read aloud")
        // Checks that an engine exists before asking the shadow for its spoken list, so engine()
        // is never called too early.
        until { ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { engine().spokenTextList.isNotEmpty() } == true }
        // Only the first sentence has been spoken, which shows that reading begins at the current
        // place and speaks one sentence per utterance.
        assertEquals(listOf("First of chapter 1."), engine().spokenTextList)

        tap(window, "Pause")
        // Idling lets the pause reach the engine. The engine stops, and nothing new is added to
        // the spoken list.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(engine().isStopped)
        assertEquals(listOf("First of chapter 1."), engine().spokenTextList)

        tap(window, "Skip forward")
        // The reader's place follows the voice.
        val reading = (reader.get().supportFragmentManager.findFragmentByTag(ReaderActivity.READER_FRAGMENT_TAG) as EditorFragment).navigator
        shadowOf(Looper.getMainLooper()).idle()
        // While paused, the skip moved the navigator's highlighted locator text to the next
        // sentence, and Play then speaks from there.
        assertEquals("Second of chapter 1.", reading.currentLocator.value.text.highlight)
        tap(window, "Play")
        assertEquals("Second of chapter 1.", engine().lastSpokenText)

        // Closing the book closes its media session, and its player stops listening for the volume.
        val volumeReceivers = { shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction("android.media.VOLUME_CHANGED_ACTION") } }
        // Exactly one receiver for the volume broadcast is registered while the session's player
        // is alive.
        assertEquals(1, volumeReceivers())
        // Closing happens off the main thread, so the test waits for the state store to clear
        // before checking that the engine is shut down and the receiver is gone.
        reader.pause().stop().destroy()
        until { repository.stateStore.flow.value == null }
        assertTrue(engine().isShutdown)
        assertEquals(0, volumeReceivers())
    }

    @Test
    fun showsTheBookInTheMediaSessionAndPausesWhenTheHeadphonesArePulledOut() {
        val reader = read()
        tap(reader.get().window.decorView, "Read aloud")
        // The safe-call chain yields false while the state, navigator or playback is still null,
        // so only a started player ends the wait.
        until { repository.stateStore.flow.value?.navigator?.playback?.value?.playWhenReady == true }
        // The media notification shows the book.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is posted asynchronously, so it is polled for. Its title and text come
        // from the EPUB's dc:title and dc:creator.
        until { notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "Two Chapters" && it.extras.getCharSequence(Notification.EXTRA_TEXT) == "A. Writer" } }
        // The broadcast that the system sends when audio output is about to become noisy, as when
        // headphones are pulled out. The player must drop playWhenReady and stop the engine.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        until { repository.stateStore.flow.value?.navigator?.playback?.value?.playWhenReady == false }
        assertTrue(engine().isStopped)
        reader.pause().stop().destroy()
        until { repository.stateStore.flow.value == null }
    }

    @Test
    fun holdsTheAudioFocusWhilePlayingAndPausesWhenItIsLost() {
        val reader = read()
        tap(reader.get().window.decorView, "Read aloud")
        until { repository.stateStore.flow.value?.navigator?.playback?.value?.playWhenReady == true }
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        val focus = audio.lastAudioFocusRequest
        // The request made on play asks for full focus, AUDIOFOCUS_GAIN.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, focus.audioFocusRequest.focusGain)
        // Calls the app's own listener directly, as the system would on a lasting loss. Playback
        // pauses, and the same request is then abandoned.
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        until { repository.stateStore.flow.value?.navigator?.playback?.value?.playWhenReady == false }
        assertTrue(engine().isStopped)
        assertEquals(focus.audioFocusRequest, audio.lastAbandonedAudioFocusRequest)
        reader.pause().stop().destroy()
        until { repository.stateStore.flow.value == null }
    }

    @Test
    fun aSpeedChangeReachesTheEngine() {
        val reader = read()
        val window = reader.get().window.decorView
        tap(window, "Read aloud")
        // Waits only for the session to exist, so Voice is tapped without waiting for speech.
        until { repository.stateStore.flow.value != null }
        tap(window, "Voice")
        val fragment = reader.get().supportFragmentManager.findFragmentByTag(ReaderActivity.READER_FRAGMENT_TAG) as EditorFragment
        shadowOf(Looper.getMainLooper()).idle()
        // The voice settings are a sheet in the reader fragment's child fragment manager under the
        // tag TtsSettings.
        val sheet = fragment.childFragmentManager.findFragmentByTag("TtsSettings")!!.requireView()
        // One press of Faster moves the speed from 1x to 1.25x, and the label reads "Speed 1.25x".
        tap(sheet, "Faster")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(views(sheet).filterIsInstance<TextView>().any { it.text == "Speed 1.25x" })
        // The rate is read by reflection from the engine's mParams bundle, where 1.25x appears as
        // 125, the speed times 100.
        val params = ReflectionHelpers.getField<Bundle>(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams")
        assertEquals(125, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE))
        // The media session's player tells the new speed.
        assertEquals(1.25f, repository.stateStore.flow.value!!.handle.player.playbackParameters.speed)
        reader.pause().stop().destroy()
        until { repository.stateStore.flow.value == null }
    }
}
