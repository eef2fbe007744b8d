/*
 * Acts on a single argument in one of two ways, fixed by which constructor built the object. Kind
 * 0 takes a list of folder URIs, sets state and starts AddFoldersTask on the IO dispatcher. Kind 1
 * takes the requested material_you flag and writes it to the view model, its prefs and state. On
 * older Android versions kind 1 forces the flag off and launches SnackbarTask instead.
 */
package app.bookshelf

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.callbacks.OpenGrant
import app.messages.SnackbarTask
import app.settings.SettingsViewModel
import app.shelf.AddFoldersTask
import app.shelf.ShelfViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsCallback : (Any?) -> Any? {
    val kind: Int
    val viewModel: ViewModel
    val state: MutableState<Boolean>
    val scope: CoroutineScope
    val snackbar: SnackbarHostState
    val context: Context

    /**
     * Kind 1 toggles the material_you setting, so viewModel must be a SettingsViewModel.
     */
    constructor(viewModel: SettingsViewModel, state: MutableState<Boolean>, scope: CoroutineScope, snackbar: SnackbarHostState, context: Context) {
        kind = 1
        this.viewModel = viewModel
        this.state = state
        this.scope = scope
        this.snackbar = snackbar
        this.context = context
    }

    /**
     * Kind 0: invoke() must then receive a List, and viewModel is later cast to ShelfViewModel.
     */
    constructor(state: MutableState<Boolean>, viewModel: ShelfViewModel, context: Context, scope: CoroutineScope, snackbar: SnackbarHostState) {
        kind = 0
        this.state = state
        this.viewModel = viewModel
        this.context = context
        this.scope = scope
        this.snackbar = snackbar
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val uris = arg as List<*>
                // An empty list does nothing: state keeps its value and no task starts.
                if (uris.isNotEmpty()) {
                    // state turns true before AddFoldersTask is launched in shelfViewModel's
                    // viewModelScope.
                    state.value = true
                    // The two OpenGrant callbacks share state, scope, snackbar and context and
                    // differ only in their last argument; both go to AddFoldersTask.
                    val onGranted = OpenGrant(state, scope, snackbar, context, 1)
                    val onAdded = OpenGrant(state, scope, snackbar, context, 2)
                    val shelfViewModel = viewModel as ShelfViewModel
                    // Launched in the view model's own scope, not in scope, so the work follows
                    // the view model's lifetime.
                    shelfViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = AddFoldersTask(uris, shelfViewModel, onGranted, onAdded, null),
                    )
                }
                return Unit
            }
            else -> {
                val enabled = arg as Boolean
                val settings = viewModel as SettingsViewModel
                // Dynamic colors need Android 12 (API 31)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    settings.materialYou.value = enabled
                    // The flag is kept both in memory and under the "material_you" preference key.
                    settings.prefs.putBoolean("material_you", enabled)
                    state.value = enabled
                } else {
                    // Below API 31 the requested value is ignored: memory, prefs and state are all
                    // set to false.
                    settings.materialYou.value = false
                    settings.prefs.putBoolean("material_you", false)
                    state.value = false
                    scope.launch(block = SnackbarTask(snackbar, context, null))
                }
                return Unit
            }
        }
    }
}
