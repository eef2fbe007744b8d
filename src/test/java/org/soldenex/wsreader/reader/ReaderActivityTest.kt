/*
 * Tests the reader screen end to end under Robolectric. Most tests write an EPUB of three chapters
 * (optionally with a file left out or cut short) into the app's ebooks folder, insert its row
 * through Room, open it on the repository queue and start ReaderActivity from the intent that the
 * launching screen fires. Assertions read shown TextViews, RecyclerView rows, toasts, spans on the
 * chapter text and the database row, and helpers tap views by their labels. Room and the queue
 * work off the main thread, so most checks poll with until, which idles the main looper between
 * short sleeps.
 */
package org.soldenex.wsreader.reader

import android.app.Activity
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.WindowManagerGlobal
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.room.CoroutinesRoom
import app.book.Book
import app.bookdetail.ErrorState
import app.bookdetail.OpenReaderEvent
import app.cache.dao.InsertRowCallable
import app.reader2.BookArguments
import app.reader2.BookHandle
import app.reader2.EditorFragment
import app.reader.settings.ReaderTheme
import org.soldenex.wsreader.Screen
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import org.soldenex.wsreader.R
import app.ui.home.openPublication
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.util.Try
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.soldenex.wsreader.WikisourceReader

@RunWith(RobolectricTestRunner::class)
class ReaderActivityTest {
    /**
     * The test application, cast to reach readerRepository, whose dao, queue and sessions the
     * tests use directly.
     */
    private val app = RuntimeEnvironment.getApplication() as WikisourceReader
    private val repository = app.readerRepository

    // A book row whose file, under the app's files, holds the given bytes.
    private fun saveBook(name: String, bytes: ByteArray): Long {
        // mkdirs returns false without failing when the folder already exists, so every call to
        // saveBook can make it.
        File(app.filesDir, "ebooks").mkdirs()
        File(app.filesDir, "ebooks/$name").writeBytes(bytes)
        // The path is relative to filesDir. Every row carries the title Three Chapters whatever
        // its bytes are, even the file that is not a zip.
        val book = Book(null, null, "ebooks/$name", "Three Chapters", null, name, null, "application/epub+zip", "", null)
        // Inserted in a Room transaction, and the result, cast to Long, is the new row's id.
        return runBlocking { CoroutinesRoom.execute(repository.dao.database, true, InsertRowCallable(repository.dao, book, 0)) } as Long
    }

    // An EPUB 3 of three chapters, the OPF and chapters in OEBPS/ (less the file leftOut; the file
    // broken cut short).
    private fun epub(leftOut: String? = null, broken: String? = null): ByteArray {
        // Each chapter's only paragraph, "Text of chapter n.", is 18 characters long, which is why
        // the getSpans calls below use the range 0 to 18.
        val chapter = { n: Int -> "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>C$n</title></head><body><p>Text of chapter $n.</p></body></html>" }
        // The nav document titles the chapters "Chapter n", and these are the labels that the
        // bookmark rows show.
        val files = mapOf(
            "mimetype" to "application/epub+zip",
            "META-INF/container.xml" to "<container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\" version=\"1.0\"><rootfiles>" +
                "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>",
            "OEBPS/content.opf" to "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">" +
                "<dc:identifier>three</dc:identifier><dc:title>Three Chapters</dc:title><dc:language>en</dc:language></metadata><manifest>" +
                "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" +
                (1..3).joinToString("") { "<item id=\"c$it\" href=\"c$it.xhtml\" media-type=\"application/xhtml+xml\"/>" } +
                "</manifest><spine>" + (1..3).joinToString("") { "<itemref idref=\"c$it\"/>" } + "</spine></package>",
            "OEBPS/nav.xhtml" to "<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\"><body><nav epub:type=\"toc\"><ol>" +
                (1..3).joinToString("") { "<li><a href=\"c$it.xhtml\">Chapter $it</a></li>" } + "</ol></nav></body></html>",
        ) + (1..3).associate { "OEBPS/c$it.xhtml" to chapter(it) }
        val out = java.io.ByteArrayOutputStream()
        // leftOut drops one entry, so its manifest item points at nothing. broken keeps only the
        // first 20 characters, which cuts a chapter inside its opening html tag so it cannot
        // parse.
        ZipOutputStream(out).use { zip -> files.filterKeys { it != leftOut }.forEach { (path, text) -> zip.putNextEntry(ZipEntry(path)); zip.write((if (path == broken) text.take(20) else text).toByteArray()) } }
        return out.toByteArray()
    }

    // Opens the book as the book screen does (through the repository's queue), then starts the
    // reader from the event it sends.
    private fun read(bookId: Long): ActivityController<ReaderActivity>? {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The Try from openBook chooses the event. Success sends the reader event; failure sends
        // an ErrorState, which ends in a toast and no started activity, as
        // aBrokenFileGivesTheMessage checks.
        when (val result = runBlocking { repository.queue.execute { repository.openBook(bookId) } }) {
            is Try.Success -> openPublication(OpenReaderEvent(BookArguments(bookId)), screen)
            is Try.Failure -> openPublication(ErrorState(result.value), screen)
        }
        // Null means that no activity was started, and callers use !! where the book must open.
        val intent = shadowOf(screen).nextStartedActivity ?: return null
        return Robolectric.buildActivity(ReaderActivity::class.java, intent).setup()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Only shown plain TextViews are kept (Buttons and the search EditText are left out), in tree
     * order, so an open chapter reads as its single paragraph.
     */
    private fun texts(reader: ActivityController<ReaderActivity>) =
        views(reader.get().window.decorView).filterIsInstance<TextView>().filter { it !is Button && it !is EditText && it.isShown }.map { it.text.toString() }

    /**
     * Reads the progression column with a raw query on the IO dispatcher. The string contains the
     * current chapter's file name, as the test below checks for c2.xhtml.
     */
    private fun progression(bookId: Long): String? =
        runBlocking(Dispatchers.IO) { repository.dao.database.query("SELECT progression FROM books WHERE id = ?", arrayOf(bookId)).use { it.moveToFirst(); it.getString(0) } }

    @Test
    fun opensASavedBookAtItsFirstChapter() {
        val reader = read(saveBook("first.epub", epub()))!!
        assertEquals(listOf("Text of chapter 1."), texts(reader))
    }

    @Test
    fun comesBackToTheChapterItWasClosedAt() {
        val bookId = saveBook("next.epub", epub())
        val reader = read(bookId)!!
        // Next moves to chapter 2.
        views(reader.get().window.decorView).filterIsInstance<Button>().first { it.text == "Next" }.performClick()
        assertEquals(listOf("Text of chapter 2."), texts(reader))
        // The progression is written off the main thread.
        var tries = 0
        // Polls up to 100 times, 20 ms apart, so that the reopen below starts from a saved chapter
        // 2.
        while (progression(bookId)?.contains("c2.xhtml") != true && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Takes the handle's preferences on the queue before closing, so they can still be checked
        // after the session is removed.
        val preferences = runBlocking { repository.queue.execute { (repository.sessions[bookId] as BookHandle).preferences } }
        reader.pause().stop().destroy()
        // After destroy the sessions map is empty, so closing the reader removed the book's
        // handle.
        assertEquals(emptyMap<Long, Any>(), runBlocking { repository.queue.execute { repository.sessions.toMap() } })
        // Closing the book ends the sharing of its preferences.
        assertFalse(preferences.coroutineScope.isActive)

        // A new reader for the same id opens at chapter 2 from the saved progression.
        assertEquals(listOf("Text of chapter 2."), texts(read(bookId)!!))
    }

    @Test
    fun aBrokenFileGivesTheMessage() {
        // Bytes that are not a zip make openBook fail, so no reader starts and only the toast
        // remains.
        val bookId = saveBook("broken.epub", "not a zip".toByteArray())
        assertNull(read(bookId))
        assertEquals("Could not open publication", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChapterThatFailsToLoadShowsTheMessage() {
        // Chapter 1 loads normally. The absent c2.xhtml fails only when Next asks for it, and its
        // message then shows among the texts.
        val reader = read(saveBook("missing.epub", epub(leftOut = "OEBPS/c2.xhtml")))!!
        tap(reader, "Next")
        until { "The resource was not found." in texts(reader) }
    }

    @Test
    fun aChapterThatDoesNotParseShowsTheMessageAndCopiesItsTrace() {
        // The truncated chapter 2 fails to parse. Copy puts a trace on the clipboard that starts
        // with the error type and message and names the parser exception.
        val reader = read(saveBook("cut.epub", epub(broken = "OEBPS/c2.xhtml")))!!
        tap(reader, "Next")
        until { "The resource could not be decoded." in texts(reader) }
        views(reader.get().window.decorView).filterIsInstance<Button>().first { it.text.toString() == "Copy" }.performClick()
        val clip = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip.startsWith("UserError: The resource could not be decoded.\n") && "SAXParseException" in clip)
    }

    @Test
    fun settingsReachTheTextAreKeptAndReset() {
        val bookId = saveBook("settings.epub", epub())
        var reader = read(bookId)!!
        tap(reader, "Settings")
        // The settings sheet fills asynchronously, so the test waits for its DARK option.
        until { "DARK" in Screen.texts(reader.get()) }
        Screen.click(reader.get(), "DARK")
        Screen.click(reader.get(), "+")
        // The 1.05 threshold tells the default scale of 1 apart from the raised 1.1. With a base
        // size of 16 the shown text becomes 17.6.
        until { editor(reader).navigator.settings.let { it.theme == ReaderTheme.DARK && it.fontSize > 1.05 } }
        assertEquals(ReaderTheme.DARK.foregroundColor, shownText(reader).currentTextColor)
        assertEquals(16f * 1.1f, shownText(reader).textSize, 0.01f)
        // The language row offers the device's languages; the one picked is the text's. (While the
        // menu's popup is open, which asks for a frame each frame, frames wait for the clock; the
        // frame due when they stop waiting is let through.)
        ShadowChoreographer.setPaused(true)
        Screen.click(reader.get(), "Unknown")
        Screen.click(reader.get(), "French")
        ShadowChoreographer.setPaused(false)
        Screen.settle()
        // The locale reaches the shown text after the pick is stored, so it is polled for.
        until { shownText(reader).textLocale.language == "fr" }
        reader.pause().stop().destroy()

        // Kept for the next session.
        reader = read(bookId)!!
        // The settings are restored for the new session. The theme is polled for, and then size
        // and language must already match.
        until { editor(reader).navigator.settings.theme == ReaderTheme.DARK }
        assertEquals(16f * 1.1f, shownText(reader).textSize, 0.01f)
        assertEquals("fr", shownText(reader).textLocale.language)

        // A row's Clear returns that setting alone to its default (the theme's row comes first).
        tap(reader, "Settings")
        until { "Reset" in Screen.texts(reader.get()) }
        // Only the theme returns to LIGHT, and the 17.6 size is left as it was.
        Screen.click(reader.get(), "Clear")
        until { editor(reader).navigator.settings.theme == ReaderTheme.LIGHT }
        assertEquals(16f * 1.1f, shownText(reader).textSize, 0.01f)
        // Reset also returns the font scale, so the text goes back to 16.
        Screen.click(reader.get(), "Reset")
        until { editor(reader).navigator.settings.fontSize < 1.05 }
        assertEquals(16f, shownText(reader).textSize, 0.01f)
    }

    // Runs the main looper until the condition holds (Room works on its own threads).
    private fun until(condition: () -> Boolean) {
        // Up to 2000 rounds of idle plus a 10 ms sleep, about 20 s at most, before the final
        // assert reports failure.
        var tries = 0
        while (!condition() && tries++ < 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun tap(reader: ActivityController<ReaderActivity>, label: String) =
        views(reader.get().window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == label }.performClick()

    private fun editor(reader: ActivityController<ReaderActivity>) =
        reader.get().supportFragmentManager.findFragmentByTag(ReaderActivity.READER_FRAGMENT_TAG) as EditorFragment

    private fun shownText(reader: ActivityController<ReaderActivity>) =
        views(editor(reader).navigator.requireView()).filterIsInstance<TextView>().first { it !is Button }

    // The rows of the list on screen, each as its texts.
    private fun rows(reader: ActivityController<ReaderActivity>): List<List<String>>? =
        views(reader.get().window.decorView).filterIsInstance<RecyclerView>().singleOrNull { it.isShown }?.let { list ->
            (0 until list.childCount).map { views(list.getChildAt(it)).filterIsInstance<TextView>().map { view -> view.text.toString() } }
        }

    // Picks an item of the row menu (an AppCompat popup in its own window).
    private fun pickInMenu(label: String) {
        // The popup has its own window, so every root view is read by reflection from
        // WindowManagerGlobal's mViews, and the last ListView found is taken as the open menu.
        val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        val list = windows.flatMap(::views).filterIsInstance<ListView>().last()
        // Finds the item by its toString and clicks it with the adapter's view, position and id,
        // as a tap would.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    }

    @Test
    fun bookmarksAreAddedListedOpenedAndDeleted() {
        val reader = read(saveBook("bookmarks.epub", epub()))!!
        tap(reader, "Next")
        tap(reader, "Add bookmark")
        until { ShadowToast.getTextOfLatestToast() == "Bookmark added" }
        // A second add at the same place is refused with its own toast.
        tap(reader, "Add bookmark")
        until { ShadowToast.getTextOfLatestToast() == "Bookmark already exists" }
        tap(reader, "Previous")
        tap(reader, "Add bookmark")
        until { ShadowToast.getTextOfLatestToast() == "Bookmark added" }
        // Listed in the book's order, not in the order they were added.
        tap(reader, "Bookmarks")
        // Each row shows the chapter title from the nav and its progress, which is 0% at the start
        // of a chapter.
        until { rows(reader) == listOf(listOf("Chapter 1", "0%"), listOf("Chapter 2", "0%")) }

        // The second row, Chapter 2, opens that chapter.
        views(reader.get().window.decorView).filterIsInstance<RecyclerView>().single { it.isShown }.getChildAt(1).performClick()
        until { texts(reader) == listOf("Text of chapter 2.") }

        tap(reader, "Bookmarks")
        until { rows(reader)?.size == 2 }
        // The first shown menu button belongs to the Chapter 1 row, so Delete leaves only Chapter
        // 2.
        views(reader.get().window.decorView).filterIsInstance<ImageView>().first { it.isShown && it.id == R.id.menu_button }.performClick()
        pickInMenu("Delete")
        until { rows(reader) == listOf(listOf("Chapter 2", "0%")) }
    }

    @Test
    fun aHighlightIsMadeNotedListedAndDeleted() {
        val reader = read(saveBook("highlights.epub", epub()))!!
        val editor = editor(reader)
        // Characters 8 to 15 of "Text of chapter 1." are the word "chapter". The highlight action
        // is then sent as the action mode would send it.
        Selection.setSelection(shownText(reader).text as Spannable, 8, 15)
        editor.selectionActionModeCallback.onActionItemClicked(null, RoboMenuItem(R.id.highlight))
        // The colour buttons get listeners only once the popup is set up, so the test waits for
        // both.
        until { editor.popupWindow?.isShowing == true && editor.popupWindow!!.contentView.findViewById<View>(R.id.green).hasOnClickListeners() }
        // A selection has no highlight to delete yet.
        assertTrue(!editor.popupWindow!!.contentView.findViewById<View>(R.id.delete_highlight).isShown)
        editor.popupWindow!!.contentView.findViewById<View>(R.id.green).performClick()
        // Green stores the highlight, and it is drawn as a background span over exactly the
        // selected range.
        until { editor.popupWindow?.isShowing == false && (shownText(reader).text as Spanned).getSpans(0, 18, BackgroundColorSpan::class.java).isNotEmpty() }
        val span = (shownText(reader).text as Spanned).getSpans(0, 18, BackgroundColorSpan::class.java).single()
        assertEquals(8 to 15, (shownText(reader).text as Spanned).let { it.getSpanStart(span) to it.getSpanEnd(span) })

        // A tap on the highlight opens its popup; its note is written in the note dialog.
        (shownText(reader).text as Spanned).getSpans(0, 18, ClickableSpan::class.java).single().onClick(shownText(reader))
        // The popup's actions are set once the highlight is read.
        until { editor.popupWindow?.isShowing == true && editor.popupWindow!!.contentView.findViewById<View>(R.id.annotation).hasOnClickListeners() }
        editor.popupWindow!!.contentView.findViewById<View>(R.id.annotation).performClick()
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog shows the highlighted word above the note field.
        assertEquals("chapter", dialog.findViewById<TextView>(R.id.select_text).text.toString())
        dialog.findViewById<EditText>(R.id.note).setText("A note")
        dialog.findViewById<View>(R.id.positive).performClick()
        // Positive closes the dialog at once. The note's arrival in the list is polled for below.
        assertTrue(!dialog.isShowing)

        tap(reader, "Highlights")
        until { rows(reader) == listOf(listOf("chapter", "A note")) }
        // Back leaves the list so the highlight in the text can be tapped again.
        reader.get().onBackPressedDispatcher.onBackPressed()

        (shownText(reader).text as Spanned).getSpans(0, 18, ClickableSpan::class.java).single().onClick(shownText(reader))
        // The popup is now for a saved highlight, so its delete button is wired and shown.
        until { editor.popupWindow?.isShowing == true && editor.popupWindow!!.contentView.findViewById<View>(R.id.delete_highlight).hasOnClickListeners() }
        assertTrue(editor.popupWindow!!.contentView.findViewById<View>(R.id.delete_highlight).isShown)
        editor.popupWindow!!.contentView.findViewById<View>(R.id.delete_highlight).performClick()
        until { (shownText(reader).text as Spanned).getSpans(0, 18, BackgroundColorSpan::class.java).isEmpty() }
        // Once the highlight is deleted, the view model has no highlight selected.
        assertNull(editor.viewModel.selectedHighlight.value)
    }

    @Test
    fun searchFindsTheWordInEachChapterAndGoesToAHit() {
        val reader = read(saveBook("search.epub", epub()))!!
        // The query in capitals still finds the lowercase word, one hit per chapter.
        views(reader.get().window.decorView).filterIsInstance<EditText>().single().setText("CHAPTER")
        tap(reader, "Search")
        until { rows(reader)?.map { it.single() } == listOf("Text of chapter 1.", "Text of chapter 2.", "Text of chapter 3.") }

        // The third hit opens chapter 3 and underlines the match.
        views(reader.get().window.decorView).filterIsInstance<RecyclerView>().single { it.isShown }.getChildAt(2).performClick()
        until { texts(reader) == listOf("Text of chapter 3.") }
        until { (shownText(reader).text as Spanned).getSpans(0, 18, UnderlineSpan::class.java).isNotEmpty() }

        // Cancelling removes the underline and empties the view model's results.
        tap(reader, "Cancel search")
        until { (shownText(reader).text as Spanned).getSpans(0, 18, UnderlineSpan::class.java).isEmpty() }
        assertEquals(emptyList<Any>(), editor(reader).viewModel.items.value)
    }
}
