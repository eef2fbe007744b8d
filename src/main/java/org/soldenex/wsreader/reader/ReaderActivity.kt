package org.soldenex.wsreader.reader

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.reader2.BookHandle
import app.reader2.EditorFragment
import app.reader2.EntryRepository
import app.reader2.ErrorEvent
import org.soldenex.wsreader.R
import org.soldenex.wsreader.WikisourceReader

/**
 * Reads the book whose id is the extra "bookId", once the application's reader repository has
 * opened it; closing the reader closes the book. It shows the errors its view model tells of.
 */
class ReaderActivity : AppCompatActivity() {
    private val model: EntryRepository by lazy { ViewModelProvider(this)[EntryRepository::class.java] }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory { initializer { EntryRepository(application as WikisourceReader, intent.getLongExtra("bookId", -1)) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A book that is not open (its placeholder) has nothing to read.
        if (model.handle !is BookHandle) {
            finish()
            return
        }
        setContentView(FragmentContainerView(this).apply { id = R.id.activity_container })
        if (supportFragmentManager.findFragmentByTag(READER_FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_container, EditorFragment(), READER_FRAGMENT_TAG)
                .commitNow()
        }
        model.events.observe(this) { event ->
            if (event is ErrorEvent) event.snackbar.show(this)
        }
    }

    companion object {
        const val READER_FRAGMENT_TAG = "reader"
    }
}
