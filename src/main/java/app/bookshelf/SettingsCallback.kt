package app.bookshelf

import X.j2_2
import a0.Y_2
import android.content.Context
import android.os.Build
import androidx.lifecycle.a0_2
import androidx.lifecycle.f0_2
import app.callbacks.OpenGrant
import app.messages.SnackbarTask
import app.settings.SettingsViewModel
import app.shelf.AddFoldersTask
import app.shelf.ShelfViewModel

class SettingsCallback : (Any?) -> Any? {
    val kind: Int
    val viewModel: f0_2
    val state: Y_2<Boolean>
    val scope: B7.d_2
    val snackbar: j2_2
    val context: Context

    /**
     * Kind 1 toggles the material_you setting, so viewModel must be a SettingsViewModel.
     */
    constructor(viewModel: SettingsViewModel, state: Y_2<Boolean>, scope: B7.d_2, snackbar: j2_2, context: Context) {
        kind = 1
        this.viewModel = viewModel
        this.state = state
        this.scope = scope
        this.snackbar = snackbar
        this.context = context
    }

    /**
     * Kind 0 adds picked folders, so viewModel must be a ShelfViewModel.
     */
    constructor(state: Y_2<Boolean>, viewModel: ShelfViewModel, context: Context, scope: B7.d_2, snackbar: j2_2) {
        kind = 0
        this.state = state
        this.viewModel = viewModel
        this.context = context
        this.scope = scope
        this.snackbar = snackbar
    }

    override fun invoke(arg: Any?): Any? {
        val viewModel = this.viewModel
        // Any kind other than 0 is handled as the settings toggle.
        when (kind) {
            0 -> {
                val uris = arg as List<*>
                // An empty list does nothing and leaves state untouched.
                if (uris.isNotEmpty()) {
                    // state turns true before AddFoldersTask is launched in the scope from
                    // a0_2.j(shelfViewModel).
                    state.value = true
                    val openGrant = OpenGrant(state, scope, snackbar, context, 1)
                    val addPathEntry = OpenGrant(state, scope, snackbar, context, 2)
                    val shelfViewModel = viewModel as ShelfViewModel
                    w7.A_2.y(
                        a0_2.j(shelfViewModel),
                        D7.d_2.r,
                        null,
                        AddFoldersTask(uris, shelfViewModel, openGrant, addPathEntry, null),
                        2
                    )
                }
                return Unit
            }
            else -> {
                val enabled = arg as Boolean
                val settings = viewModel as SettingsViewModel
                // Dynamic colors need Android 12 (API 31)
                if (Build.VERSION.SDK_INT >= 31) {
                    settings.materialYou.value = enabled
                    // The stored preference always matches the value written to state.
                    settings.prefs.putBoolean("material_you", enabled)
                    state.value = enabled
                } else {
                    // Below API 31 any request is forced to false, stored as false, and
                    // SnackbarTask is launched.
                    settings.materialYou.value = false
                    settings.prefs.putBoolean("material_you", false)
                    state.value = false
                    w7.A_2.y(scope, null, null, SnackbarTask(snackbar, context, null), 3)
                }
                return Unit
            }
        }
    }
}
