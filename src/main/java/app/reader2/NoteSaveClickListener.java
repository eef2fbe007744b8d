/*
 * Click listener that saves a highlight with a note. It reads the selection's locator and the text
 * field's current text, then adds an annotation of kind EntryItem.HIGHLIGHT with the stored tint
 * through the fragment's view model. Finally it closes the dialog through the same helper that
 * DialogConfirmClickListener uses.
 */
package app.reader2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.book.EntryItem;

public final class NoteSaveClickListener implements View.OnClickListener {
	public final org.readium.r2.navigator.Selection selection;
	public final EditorFragment reader;
	public final int tint;
	public final EditText input;
	public final AlertDialog dialog;
	public final androidx.fragment.app.FragmentActivity activity;

	public NoteSaveClickListener(EditorFragment readerFragment, org.readium.r2.navigator.Selection selection, int tint, EditText editText, AlertDialog alertDialog, androidx.fragment.app.FragmentActivity activity) {
		this.reader = readerFragment;
		this.selection = selection;
		this.tint = tint;
		this.input = editText;
		this.dialog = alertDialog;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		EditorFragment fragment = this.reader;

		EntryRepository viewModel = fragment.getViewModel();
		org.readium.r2.shared.publication.Locator target = this.selection.getLocator();
		EditText input = this.input;
		// The text is read at click time, so edits made after construction are included; an empty
		// field gives an empty note.
		String note = input.getText().toString();
		viewModel.addAnnotation(target, EntryItem.HIGHLIGHT, this.tint, note);
		EditDialogJob.Companion.hideKeyboardAndDismiss(dialog, fragment, activity, input);
	}
}
