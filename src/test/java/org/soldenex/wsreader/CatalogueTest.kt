/*
 * Checks the catalogue listing: paging within a genre, the first tab paging across genres, the
 * kept language choice, a failing next page being requested only once, every genre surviving an
 * odd class-load order, and the error state with the server down. Each test gets its own
 * CatalogueServer from the field. UI tests set catalogue.url before building MainActivity, and
 * stopServer clears it. The view-model tests drive BooksViewModel directly and poll its state with
 * Screen.waitFor, which runs the main looper between checks.
 */
package org.soldenex.wsreader

import androidx.compose.ui.semantics.SemanticsActions
import api.BooksApi
import app.availability.PreferenceUtil
import app.books.BooksViewModel
import catalogue.CatalogueServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLClassLoader
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.soldenex.wsreader.helpers.book.BookLanguage

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val server = CatalogueServer().start()

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("catalogue.url")
    }

    /**
     * Builds a fresh BooksViewModel against url; the language test uses a second one to read back
     * what the preferences kept.
     */
    private fun viewModel(url: String) = BooksViewModel(BooksApi(url), PreferenceUtil(RuntimeEnvironment.getApplication()))


    @Test
    fun aGenreLoadsItsFirstPageThenTheNext() {
        val viewModel = viewModel(server.url)
        viewModel.loadBooks("novel")
        // Waits for items and for isLoading to be false, so the assertion does not run while the
        // load is still marked in progress.
        Screen.waitFor { viewModel.getBooksState().items.isNotEmpty() && !viewModel.getBooksState().isLoading }
        // Most popular first, four a page.
        assertEquals(listOf("Pride and Prejudice", "Les Miserables", "Frankenstein", "Don Quixote"), viewModel.getBooksState().items.map { it.title })

        viewModel.loadNextPage()
        // More than 4 items means the second page arrived; its 3 books are fewer than a page of 4,
        // and the test expects endReached to be set after them.
        Screen.waitFor { viewModel.getBooksState().items.size > 4 && !viewModel.getBooksState().isLoading }
        assertEquals(listOf("Moby-Dick", "The Trial", "The Betrothed"), viewModel.getBooksState().items.drop(4).map { it.title })
        assertTrue(viewModel.getBooksState().endReached)
    }

    @Test
    fun theFirstTabListsTheFirstPageAcrossGenresThenTheNextAtTheEnd() {
        System.setProperty("catalogue.url", server.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.waitFor { "Hamlet" in Screen.texts(activity) }
        // Most popular first, every genre: a novel and a play.
        assertTrue(Screen.texts(activity).containsAll(listOf("Books", "Pride and Prejudice", "Hamlet")))

        // The grid shows its end, the first page's last book, which asks for the next page; then the grid goes on to it.
        val grid = Screen.nodes(activity).first { SemanticsActions.ScrollToIndex in it.config }
        // The grid's scroll-to-index action; index 3 is the fourth and last book of a four-book
        // first page.
        val scrollTo = grid.config[SemanticsActions.ScrollToIndex].action!!
        scrollTo(3)
        // Index 4 exists only once the next page has been appended, so the call is retried until
        // it no longer fails.
        Screen.waitFor { runCatching { scrollTo(4) }.isSuccess }
        Screen.settle()
        assertTrue("Don Quijote de la Mancha" in Screen.texts(activity))
    }

    @Test
    fun theChosenLanguageIsKeptAndUsedForTheNextLoad() {
        System.setProperty("catalogue.url", server.url)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        Screen.click(activity, "Categories")
        Screen.click(activity, "Novels")
        Screen.waitFor { "Pride and Prejudice" in Screen.texts(activity) }

        Screen.click(activity, "Language")
        Screen.click(activity, "French")
        Screen.waitFor { "Les Misérables" in Screen.texts(activity) && "Pride and Prejudice" !in Screen.texts(activity) }
        // A new screen starts from the kept choice.
        assertEquals(BookLanguage.French, viewModel(server.url).selectedLanguage.value)
    }

    @Test
    fun aNextPageThatFailsIsAskedForOnceNotOnEachFrameOfTheGrid() {
        // In front of the catalogue, a server that fails the novels' pages after the first, counting them.
        val failed = AtomicInteger()
        // Port 0 lets the system pick a free loopback port; the test reads it back from
        // front.address.
        val front = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        front.createContext("/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split('&')
            // Only novel pages other than page=1 fail, so the first page still loads and the
            // next-page request is the one that errors.
            val fails = "category=novel" in query && "page=1" !in query
            if (fails) failed.incrementAndGet()
            // Every other request is forwarded, path and query unchanged, to the catalogue server
            // and its bytes returned.
            val body = if (fails) ByteArray(0) else URL(server.url + exchange.requestURI.toString().removePrefix("/")).readBytes()
            // A length of -1 sends the 500 with no body; a 200 carries the forwarded bytes' exact
            // length.
            exchange.sendResponseHeaders(if (fails) 500 else 200, if (fails) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        front.start()
        System.setProperty("catalogue.url", "http://127.0.0.1:${front.address.port}/")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        Screen.click(activity, "Categories")
        Screen.click(activity, "Novels")
        Screen.waitFor { "Pride and Prejudice" in Screen.texts(activity) }
        // The grid shows its end, the first page's last book, which asks for the next page.
        Screen.nodes(activity).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(3)
        // At least one failed next-page request must arrive before the frames are counted.
        Screen.waitFor { failed.get() > 0 }
        // Ten rounds of 500 ms looper time with short real sleeps give the grid many frames in
        // which it could ask again; the count must still be 1.
        repeat(10) { Screen.idle(500); Thread.sleep(50) }
        front.stop(0)
        assertEquals(1, failed.get())
    }

    @Test
    fun everyGenreIsListedWhicheverGenreLoadsFirst() {
        // A class loader of its own, where a genre's class loads before ContentType.
        val loader = URLClassLoader(arrayOf(File("target/classes").toURI().toURL()), null)
        // Reading PlayType.PLAY initialises that genre class before ContentType.
        loader.loadClass("app.books.ui.PlayType").getField("PLAY").get(null)
        val genres = loader.loadClass("app.books.ui.ContentType").getMethod("values").invoke(null) as Array<*>
        // filterNotNull counts only the entries that are set, so an entry left null by that order
        // lowers the count below 8.
        assertEquals(8, genres.filterNotNull().size)
    }

    @Test
    fun aServerThatIsDownGivesTheErrorState() {
        // Stopped before the view model exists, so even its first load fails.
        server.stop()
        val viewModel = viewModel(server.url)
        viewModel.loadBooks("novel")
        Screen.waitFor { viewModel.getBooksState().error != null }
        assertTrue(viewModel.getBooksState().items.isEmpty())
        assertTrue(!viewModel.getBooksState().isLoading)
    }
}
