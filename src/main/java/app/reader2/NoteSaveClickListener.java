package app.reader2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.book.EntryItem;

/**
 * Saves the typed note as a highlight annotation at the chosen position, then closes the dialog.
 */
public final class NoteSaveClickListener implements View.OnClickListener {
	public final org.readium.r2.navigator.Selection locator;
	public final EditorFragment reader;
	public final int colorId;
	public final EditText input;
	public final AlertDialog dialog;
	public final androidx.fragment.app.FragmentActivity fragmentManager;

	public NoteSaveClickListener(EditorFragment readerFragment, org.readium.r2.navigator.Selection colorChoice, int color, EditText editText, AlertDialog alertDialog, androidx.fragment.app.FragmentActivity fragmentManager) {
		this.reader = readerFragment;
		this.locator = colorChoice;
		this.colorId = color;
		this.input = editText;
		this.dialog = alertDialog;
		this.fragmentManager = fragmentManager;
	}

	@Override
	public final void onClick(View view) {
		EditorFragment fragment = this.reader;

		EntryRepository viewModel = fragment.getViewModel();
		org.readium.r2.shared.publication.Locator target = this.locator.getLocator();
		EntryItem kind = EntryItem.HIGHLIGHT;
		EditText input = this.input;
		// An empty field saves an empty note; the text is not trimmed.
		String note = input.getText().toString();
		viewModel.addAnnotation(target, kind, this.colorId, note);
		// Runs after the annotation is requested, so the dialog stays open if adding it throws.
		EditDialogJob.Companion.hideKeyboardAndDismiss(dialog, fragment, fragmentManager, input);
	}
}
