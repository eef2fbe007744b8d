/*
 * Hosts the app's navigation graph and then hands the launching intent to the shortcut handler.
 * The handler runs from an effect that enters composition only after a first effect has set a
 * remembered flag, so the graph has been composed at least once beforehand.
 */
package app.books.ui

import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavController
import app.availability.Availability
import app.navigation.NavigationGraph
import app.reader.ui2.handleShortcutIntent

class MainContent(
    private val startDestination: String,
    private val navController: NavController,
    private val availability: Availability,
    private val intent: Intent,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        NavigationGraph(startDestination, navController, availability)
        var isIntentReady by remember { mutableStateOf(false) }
        // The intent is handled only after the first composition has completed
        LaunchedEffect(true) {
            isIntentReady = true
        }
        // Setting the flag triggers a recomposition, and that recomposition is when this branch
        // first runs.
        if (isIntentReady) {
            // Handled once for each intent, not again on each recomposition.
            LaunchedEffect(intent) { handleShortcutIntent(intent, navController) }
        }
    }
}
