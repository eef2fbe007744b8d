/*
 * Shows a dialog for writing or editing an annotation, using the popup_note layout. It is filled
 * either from a stored entry that entryId resolves to through owner.viewModel.findById, or from
 * the navigator's current text selection with a random tint. run() sets the side mark colour, the
 * quoted text and the annotation field. It then wires the positive button to
 * ExistingNoteClickListener or NoteSaveClickListener, and the negative button to
 * DialogConfirmClickListener, all sharing the same dialog, EditText and activity. run() suspends
 * on the lookup, so it must be called from a coroutine.
 */
package app.reader2

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.readium.r2.navigator.SelectableNavigator
import org.soldenex.wsreader.R

class EditDialogJob(
    private val owner: EditorFragment, 
    private val entryId: Long?
) {

    /**
     * Creates the highlights or notes dialog
     */
    suspend fun run() {
        // If the fragment is not attached to an activity, nothing is built or shown.
        val activity = owner.activity ?: return

        // The parent is null and attachToRoot is false because the AlertDialog supplies the
        // container through setView.
        val layoutEditDialog = owner.layoutInflater.inflate(R.layout.popup_note, null, false)

        val etAnnotation = layoutEditDialog.findViewById<EditText>(R.id.note)

        // create() builds the dialog without showing it, so the listeners below can hold a
        // reference to it before show() runs at the end.
        val editDialog = AlertDialog.Builder(activity)
            .setView(layoutEditDialog)
            .create()


        // Database entry
        val savedEntry = if (entryId == null) {
            null
        } else {
            // A non-null id that matches nothing also yields null, which falls through to the
            // new-note branch, and that branch then needs a live selection.
            owner.viewModel.findById(entryId)
        }

        if (savedEntry != null) { // old highlight or note
            // For an existing entry, its annotation, stored tint and highlighted text from its
            // locator are shown.
            etAnnotation.setText(savedEntry.annotation)
            layoutEditDialog.findViewById<View>(R.id.sidemark)
                .setBackgroundColor(savedEntry.tint)
            layoutEditDialog.findViewById<TextView>(R.id.select_text).text =
                savedEntry.toLocator().text.highlight

            layoutEditDialog.findViewById<TextView>(R.id.positive)
                .setOnClickListener(
                    ExistingNoteClickListener(
                        etAnnotation = etAnnotation, owner = owner, highlight = savedEntry,
                        editDialog = editDialog, activity = activity
                    )
                )
        } else { // new highlight or note
            // random() throws on an empty tints map.
            val randomTint = owner.tints.values.random()
            layoutEditDialog.findViewById<View>(R.id.sidemark).setBackgroundColor(randomTint)
            // If there is no SelectableNavigator or no current selection, the method returns and the built
            // dialog is never shown.
            val navigator = owner.navigator as? SelectableNavigator ?: return
            val savedSelection = navigator.currentSelection() ?: return
            // The selection was captured above before it is cleared, so the save listener still
            // gets its locator and text after the on-screen selection is removed.
            navigator.clearSelection()
            layoutEditDialog.findViewById<TextView>(R.id.select_text).text =
                savedSelection.locator.text.highlight

            layoutEditDialog.findViewById<TextView>(R.id.positive)
                .setOnClickListener(
                    NoteSaveClickListener(
                        owner, savedSelection, randomTint,
                        etAnnotation,
                        editDialog, activity
                    )
                )
        }

        // Both branches share the same negative-button handling.
        layoutEditDialog.findViewById<TextView>(R.id.negative)
            .setOnClickListener(
                DialogConfirmClickListener(
                    editDialog,
                    owner,
                    activity,
                    etAnnotation
                )
            )

        // This is reached only when none of the early returns fired.
        editDialog.show()
    }

    companion object {
        /**
         * Takes the activity to look up the input method service and the EditText for its window
         * token.
         */
        fun hideKeyboardAndDismiss(
            editDialog: AlertDialog,
            owner: EditorFragment, 
            activity: FragmentActivity,
            etAnnotation: EditText
        ) {
            // The keyboard is hidden first, using the EditText's application window token, which
            // is gone once the dialog is dismissed.
            // Hide Keyboard on input field dialog clicked
            val imm = activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly requested it.
            imm.hideSoftInputFromWindow(etAnnotation.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)

            editDialog.dismiss()
        }
    }
}
