package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.LanguageCard
import org.soldenex.wsreader.R
import org.soldenex.wsreader.helpers.book.BookSortOption

/** Shown while the first page of books loads. */
@Composable
fun Placeholder() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
private fun MessageWithAction(message: Int, action: Int, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(message), Modifier.padding(bottom = 12.dp))
        Button(onClick = onClick) { Text(stringResource(action)) }
    }
}

/** Shown when books could not be loaded. */
@Composable
fun BooksErrorView(onRetry: () -> Unit) = MessageWithAction(R.string.books_error, R.string.retry, onRetry)

/** Shown when the catalogue has no books for the choices made. */
@Composable
fun NoBooksView(onRefresh: () -> Unit) = MessageWithAction(R.string.no_books, R.string.refresh, onRefresh)

/** A book's card in the grid: cover, title, author and languages. */
@Composable
fun ItemContent(title: String, author: String, languages: String, url: String?, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(150.dp),
        content = LanguageCard(false, url, title, author, languages),
    )
}

/** A sort option's row in the sort sheet. */
@Composable
fun LabeledField(option: BookSortOption, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(stringResource(option.name))
    }
}

/** Shown while a book's details load. */
@Composable
fun LoadingIndicator() = CircularProgressIndicator()

/** Shown when a book's details could not be loaded: a retry. */
@Composable
fun BookErrorView(onRetry: () -> Unit) = MessageWithAction(R.string.book_error, R.string.retry, onRetry)
