/*
 * Checks downloading, library folders, and opening, sharing, deleting and refreshing saved books
 * through MainActivity, with local catalogue and Wikidata servers started per test. DownloadSystem
 * moves the requests recorded by Robolectric's DownloadManager shadow to running and then to
 * successful, fetching each file from its URL. Every activity comes from start(), which records
 * its controller so stopServers can pause, stop and destroy it before the servers go down. rows()
 * and notifications() read back the database and the posted notifications for the assertions.
 */
package org.soldenex.wsreader

import android.app.NotificationManager
import android.content.Context
import catalogue.CatalogueServer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wikidata.WikidataServer

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val catalogue = CatalogueServer().start()
    private val wikidata = WikidataServer().start()
    private val application = RuntimeEnvironment.getApplication() as WikisourceReader
    /**
     * Where the downloaded Pride and Prejudice is expected to land; several tests check that it
     * exists or that it was removed.
     */
    private val file = File(application.filesDir, "ebooks/Pride+and+Prejudice.epub")

    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /**
     * Every activity built here is torn down in stopServers.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    @After
    fun stopServers() {
        // Activities go first, then a settle, so their remaining main-looper work runs while the
        // servers still answer.
        started.forEach { it.pause().stop().destroy() }
        Screen.settle()
        catalogue.stop()
        wikidata.stop()
        System.clearProperty("catalogue.url")
        System.clearProperty("wikidata.url")
    }

    /**
     * first() takes the current list from the books Flow, blocking until it arrives.
     */
    private fun rows() = runBlocking { application.database.bookSource().getAllBooks().first() }

    private fun notifications() =
        shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Shared path to a started download: sets both server URLs, opens Categories, then Novels,
     * then the book, and taps Download; the caller goes on from the download in progress.
     */
    private fun detail(): MainActivity {
        System.setProperty("catalogue.url", catalogue.url)
        System.setProperty("wikidata.url", wikidata.url)
        val activity = start()
        Screen.settle()
        Screen.click(activity, "Categories")
        Screen.click(activity, "Novels")
        Screen.waitFor { "Pride and Prejudice" in Screen.texts(activity) }
        Screen.click(activity, "Pride and Prejudice")
        Screen.waitFor { "Download" in Screen.texts(activity) }
        Screen.click(activity, "Download")
        return activity
    }

    // One MainActivity a sandbox (see BookDetailTest): the cancel, then the download again.
    @Test
    fun aCancelLeavesNeitherFileNorRowAndADownloadSavesBothAndNotifies() {
        val activity = detail()
        // Marks the queued request running, after which the test waits for Cancel to show.
        DownloadSystem.start()
        Screen.waitFor { "Cancel" in Screen.texts(activity) }
        Screen.click(activity, "Cancel")
        Screen.waitFor { "Download" in Screen.texts(activity) }
        // Runs any request still recorded as unfinished, so a cancelled download that was left
        // queued would complete here and show up in the checks below.
        DownloadSystem.run()
        // Real time for work off the main thread to finish before the absence checks.
        Thread.sleep(600)
        assertEquals(emptyList<Any>(), rows())
        assertTrue(!file.exists())
        assertEquals(emptyList<Any>(), notifications())

        Screen.click(activity, "Download")
        // The new request is fetched at once; waitFor then polls until both the row and Read
        // appear.
        DownloadSystem.run()
        Screen.waitFor { rows().isNotEmpty() && "Read" in Screen.texts(activity) }
        val row = rows().single()
        assertEquals("1", row.identifier)
        assertEquals("ebooks/Pride+and+Prejudice.epub", row.href)
        assertTrue(file.length() > 0)
        // Found by its android.title extra, the key Notification.EXTRA_TITLE names.
        val notification = notifications().first { it.extras.getString("android.title") == "Pride and Prejudice" }
        assertEquals("wikisourcereader_lc_shortcut://library", shadowOf(notification.contentIntent).savedIntent.dataString)
    }

    @Test
    fun aPickedFolderIsKeptAndItsEpubJoinsTheLibraryAndAFolderWithNoBookShowsAsARow() {
        val folder = File(application.cacheDir, "picked").apply { mkdirs() }
        // An EPUB from the catalogue server is copied into the folder so the scan has a book to
        // find.
        java.net.URL("${catalogue.url}epub/1.epub").openStream().use { input -> File(folder, "Emma.epub").outputStream().use { input.copyTo(it) } }
        val activity = start()
        Screen.settle()
        Screen.click(activity, "Library")
        Screen.click(activity, "Add folder")
        // The folder picker never runs; the test answers its request with RESULT_OK and a file URI
        // of the folder.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(folder)))
        Screen.waitFor { "Emma" in Screen.texts(activity) }
        assertEquals("ebooks/Emma.epub", rows().single().href)
        assertTrue(File(application.filesDir, "ebooks/Emma.epub").exists())
        // library_folders holds one URI per line; with one folder picked, the list has exactly one
        // entry.
        assertEquals(listOf(android.net.Uri.fromFile(folder).toString()), application.preferenceUtil.getString("library_folders", "").lines())
        // A folder shows as a row of its own only while no listed book comes from it.
        assertTrue("picked" !in Screen.texts(activity))
        val empty = File(application.cacheDir, "empty").apply { mkdirs() }
        Screen.click(activity, "Add folder")
        // A second folder with no EPUB in it is expected to show as a row of its own, named after
        // the folder.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(empty)))
        Screen.waitFor { "empty" in Screen.texts(activity) }
    }

    @Test
    fun theLibraryListsASavedBookOpensAndSharesItAndDeletesItsRowAndFileOnceConfirmed() {
        file.parentFile!!.mkdirs()
        // The file and its row are put in place directly, with no download, so the library starts
        // with one saved book.
        java.net.URL("${catalogue.url}epub/1.epub").openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        runBlocking {
            application.database.bookSource().insertBook(
                app.book.Book(null, 1L, "ebooks/Pride+and+Prejudice.epub", "Pride and Prejudice", "Jane Austen", "1", null, "application/epub+zip", "", null),
            )
        }
        val activity = start()
        Screen.settle()
        Screen.click(activity, "Library")
        Screen.waitFor { Screen.texts(activity).containsAll(listOf("Pride and Prejudice", "Jane Austen", "Read")) }
        Screen.click(activity, "Read")
        Screen.waitFor { shadowOf(application).peekNextStartedActivity() != null }
        // The reader is started with the row's id; the default of -1 makes a missing extra fail
        // the check.
        assertEquals(rows().single().id, shadowOf(application).nextStartedActivity.getLongExtra("bookId", -1))
        // With the external reader chosen in the settings, Read hands the file to another app.
        application.preferenceUtil.putBoolean("internal_reader", false)
        Screen.click(activity, "Read")
        Screen.waitFor { shadowOf(application).peekNextStartedActivity() != null }
        val external = shadowOf(application).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, external.action)
        // The file is offered through a content URI, with the plus signs in its name encoded as
        // %2B.
        assertEquals("content://org.soldenex.wsreader.provider/ebooks/Pride%2Band%2BPrejudice.epub", external.data.toString())
        Screen.click(activity, "Share")
        // Share starts a chooser; the shared intent sits in its EXTRA_INTENT and carries the same
        // content URI as EXTRA_STREAM.
        val shared = shadowOf(application).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("content://org.soldenex.wsreader.provider/ebooks/Pride%2Band%2BPrejudice.epub", shared.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM).toString())
        // The first Delete opens the confirmation; the second, in the dialog, carries it out.
        Screen.click(activity, "Delete")
        assertTrue("Delete this book and its file?" in Screen.texts(activity))
        Screen.click(activity, "Delete")
        Screen.waitFor { rows().isEmpty() && "Pride and Prejudice" !in Screen.texts(activity) }
        assertTrue(!file.exists())
    }

    @Test
    fun refreshDownloadsALibraryBookAgainInPlaceOfItsRowAndFile() {
        System.setProperty("catalogue.url", catalogue.url)
        file.parentFile!!.mkdirs()
        // A file of known short length, so a longer file later shows that the download replaced
        // it.
        file.writeText("an older copy")
        runBlocking {
            application.database.bookSource().insertBook(
                app.book.Book(null, 1L, "ebooks/Pride+and+Prejudice.epub", "Pride and Prejudice", "Jane Austen", "1", null, "application/epub+zip", "", null),
            )
        }
        val activity = start()
        Screen.settle()
        Screen.click(activity, "Library")
        Screen.waitFor { "Pride and Prejudice" in Screen.texts(activity) }
        Screen.click(activity, "Refresh")
        // DownloadSystem.run is called on each poll, because the refresh's request may be recorded
        // only after some looper time; the wait ends once one row with another creation date
        // exists and the file has grown.
        Screen.waitFor {
            DownloadSystem.run()
            // The old row (saved at time 1) gives way to the new download's.
            rows().singleOrNull()?.creationDate.let { it != null && it != 1L } && file.length() > "an older copy".length
        }
        // The identifier is unchanged: the new row stands for the same catalogue book.
        assertEquals("1", rows().single().identifier)
    }
}
