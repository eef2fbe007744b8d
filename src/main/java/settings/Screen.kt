/*
 * Subclasses supply the model. onCreateView hosts the whole sheet in a ComposeView. Each
 * recomposition reads the model's editor state and gives PreferencesDialog a callback that
 * launches PreferencesLoader in the model's viewModelScope.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogs.DialogComposables
import kotlinx.coroutines.launch

/**
 * A sheet of reader settings titled [name]: the rows of its preferences model's editor; each change
 * is stored at once.
 */
abstract class Screen(private val name: String) : BottomSheetDialogFragment() {
    abstract fun getPreferencesModel(): PreferencesModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val model = getPreferencesModel()
                val editor by model.state.collectAsState()
                // Each call of the callback starts a new PreferencesLoader run in the model's
                // scope, and the callback returns without waiting for it.
                DialogComposables.PreferencesDialog(editor, { model.viewModelScope.launch { PreferencesLoader(model)(this) } }, name)
            }
        }
}
