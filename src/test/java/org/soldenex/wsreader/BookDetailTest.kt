/*
 * Checks the book detail screen from start to finish against local catalogue and Wikidata servers,
 * and checks how BookViewModel recovers from a failed load. Each test instance starts both servers
 * in its fields. The first test points the two system properties at them before it builds
 * MainActivity, and stopServers stops the servers and clears those properties.
 */
package org.soldenex.wsreader

import api.BooksApi
import app.availability.PreferenceUtil
import app.bookdetail.BookViewModel
import app.download.DownloadController
import catalogue.CatalogueServer
import java.io.File
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import wikidata.WikidataServer

// A MainActivity after another one in the same Robolectric sandbox recomposes nothing here: this class
// runs in its own (native graphics, as AppStart).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class BookDetailTest {
    /**
     * A var so the second test can put a new server on the same port in its place; stopServers
     * then stops whichever one is current.
     */
    private var catalogue = CatalogueServer().start()
    private val wikidata = WikidataServer().start()

    @After
    fun stopServers() {
        catalogue.stop()
        wikidata.stop()
        // Cleared after each test, since system properties are JVM-wide and outlive the test
        // instance.
        System.clearProperty("catalogue.url")
        System.clearProperty("wikidata.url")
    }

    @Test
    fun theBookShowsItsDetailWithNamesFromWikidata() {
        // Set before the activity is built, so the URLs are in place from its first load.
        System.setProperty("catalogue.url", catalogue.url)
        System.setProperty("wikidata.url", wikidata.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        Screen.click(activity, "Categories")
        Screen.click(activity, "Novels")
        // Screen.waitFor runs the main looper in 100 ms steps, up to 300 times, until the list
        // shows the book, else it fails with "timed out".
        Screen.waitFor { "Les Misérables" in Screen.texts(activity) }
        Screen.click(activity, "Les Misérables")
        // The catalogue names one place "Bruxelles" and the other only by its Wikidata item.
        Screen.waitFor { Screen.texts(activity).containsAll(listOf("Brussels, Paris", "novel by Victor Hugo", "Download")) }
    }

    @Test
    fun aFailedLoadIsTheErrorStateAndItsRetryClearsIt() {
        val application = RuntimeEnvironment.getApplication() as WikisourceReader
        val viewModel = BookViewModel(application, BooksApi(catalogue.url), DownloadController(application), PreferenceUtil(application))
        // Kept so the restarted server answers at the same URL the view model was built with.
        val port = URI(catalogue.url).port
        catalogue.stop()
        // With the server stopped the load fails; the test expects an error in the UI state rather
        // than an exception out of runBlocking.
        runBlocking { viewModel.loadBookSet("4") }
        assertNotNull(viewModel.getUiState().error)

        // The new server reads its books from this file; the same view model's retry must then
        // clear the error.
        catalogue = CatalogueServer(File("stubs/catalogue/books.json"), port).start()
        runBlocking { viewModel.loadBookSet("4") }
        assertNull(viewModel.getUiState().error)
        // single() also fails the test if the set holds no book or more than one.
        assertEquals("Les Miserables", viewModel.getUiState().bookSet.books.single().title)
    }

}
