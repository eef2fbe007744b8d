package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.books.ui.NavigateLambda
import app.ui.about.ShowSnackbarJob
import app.ui.about.cardHeader
import app.ui.about.filledButtonLabel
import app.ui.util.NavigationScreens
import app.ui.about.textButtonLabel
import kotlinx.coroutines.launch
import org.soldenex.wsreader.R

object ComposeHelpers {
    /** The about screen: the app's header, its author and its card, and its links. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun AboutSection(navController: NavHostController) {
        val context = LocalContext.current
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        val back = remember(navController) { NavigateLambda(navController, 0) }
        val toLicences = remember(navController) { NavigateLambda(navController, 4) }
        Scaffold(
            topBar = { BackTopBar(stringResource(R.string.about)) { back() } },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
                cardHeader()
                NavigationScreens.SectionHeader(context, currentComposer, 0)
                Spacer(Modifier.height(12.dp))
                NavigationScreens.AppCard(currentComposer, 0)
                Row(
                    Modifier.fillMaxWidth().padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    FilledTonalButton(onClick = { toLicences() }, content = filledButtonLabel)
                    TextButton(
                        onClick = { scope.launch { ShowSnackbarJob(snackbarHostState, context)() } },
                        content = textButtonLabel,
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun BackTopBar(title: String, onBack: () -> Unit) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                }
            },
        )
    }
}

/**
 * A ComposableLambda as the composable function type [T] of more than two parameters: a checked
 * cast would take it for a Function2, the first of the arities it implements.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.composable(): T = this as T
