package org.soldenex.wsreader.reader

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.room.CoroutinesRoom
import app.book.Book
import app.bookdetail.ErrorState
import app.bookdetail.OpenReaderEvent
import app.cache.dao.InsertRowCallable
import app.reader2.BookArguments
import app.ui.home.openPublication
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
    private val app = RuntimeEnvironment.getApplication() as WikisourceReader
    private val repository = app.readerRepository

    // A book row whose file, under the app's files, holds the given bytes.
    private fun saveBook(name: String, bytes: ByteArray): Long {
        File(app.filesDir, "ebooks").mkdirs()
        File(app.filesDir, "ebooks/$name").writeBytes(bytes)
        val book = Book(null, null, "ebooks/$name", "Three Chapters", null, name, null, "application/epub+zip", "", null)
        return runBlocking { CoroutinesRoom.execute(repository.dao.database, true, InsertRowCallable(repository.dao, book, 0)) } as Long
    }

    // An EPUB 3 of three chapters, the OPF and chapters in OEBPS/.
    private fun epub(): ByteArray {
        val chapter = { n: Int -> "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>C$n</title></head><body><p>Text of chapter $n.</p></body></html>" }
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
        ZipOutputStream(out).use { zip -> files.forEach { (path, text) -> zip.putNextEntry(ZipEntry(path)); zip.write(text.toByteArray()) } }
        return out.toByteArray()
    }

    // Opens the book as the book screen does (through the repository's queue), then starts the
    // reader from the event it sends.
    private fun read(bookId: Long): ActivityController<ReaderActivity>? {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        when (val result = runBlocking { repository.queue.execute { repository.openBook(bookId) } }) {
            is Try.Success -> openPublication(OpenReaderEvent(BookArguments(bookId)), screen)
            is Try.Failure -> openPublication(ErrorState(result.value), screen)
        }
        val intent = shadowOf(screen).nextStartedActivity ?: return null
        return Robolectric.buildActivity(ReaderActivity::class.java, intent).setup()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(reader: ActivityController<ReaderActivity>) =
        views(reader.get().window.decorView).filterIsInstance<TextView>().filter { it !is Button }.map { it.text.toString() }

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
        views(reader.get().window.decorView).filterIsInstance<Button>().first { it.text == "Next" }.performClick()
        assertEquals(listOf("Text of chapter 2."), texts(reader))
        // The progression is written off the main thread.
        var tries = 0
        while (progression(bookId)?.contains("c2.xhtml") != true && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        reader.pause().stop().destroy()
        assertEquals(emptyMap<Long, Any>(), runBlocking { repository.queue.execute { repository.sessions.toMap() } })

        assertEquals(listOf("Text of chapter 2."), texts(read(bookId)!!))
    }

    @Test
    fun aBrokenFileGivesTheMessage() {
        val bookId = saveBook("broken.epub", "not a zip".toByteArray())
        assertNull(read(bookId))
        assertEquals("Could not open publication", ShadowToast.getTextOfLatestToast())
    }
}
