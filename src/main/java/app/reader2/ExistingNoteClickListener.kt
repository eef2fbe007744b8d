/*
 * Click handler that saves the edited note of a stored highlight, found by its id, and then closes
 * the editing dialog.
 */
package app.reader2

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.book.Highlight

/**
 * Saves the note of a highlight already stored, then closes the dialog.
 */
class ExistingNoteClickListener(
    private val etAnnotation: EditText,
    private val owner: EditorFragment,
    private val highlight: Highlight,
    private val editDialog: AlertDialog,
    private val activity: FragmentActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view model launches this update in its own scope, so the dialog closes without
        // waiting for the write.
        owner.viewModel.updateHighlightAnnotation(highlight.id, etAnnotation.text.toString())
        EditDialogJob.hideKeyboardAndDismiss(editDialog, owner, activity, etAnnotation)
    }
}
