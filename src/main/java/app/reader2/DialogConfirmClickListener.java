/*
 * Click listener that passes its dialog, reader fragment, activity and text field to
 * EditDialogJob.Companion.hideKeyboardAndDismiss; unlike NoteSaveClickListener, it reads nothing
 * from the field.
 */
package app.reader2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public final class DialogConfirmClickListener implements View.OnClickListener {
	public final EditorFragment reader;
	public final AlertDialog dialog;
	public final androidx.fragment.app.FragmentActivity activity;
	public final EditText input;

	public DialogConfirmClickListener(AlertDialog alertDialog, EditorFragment readerFragment, androidx.fragment.app.FragmentActivity activity, EditText editText) {
		this.dialog = alertDialog;
		this.reader = readerFragment;
		this.activity = activity;
		this.input = editText;
	}

	@Override
	public final void onClick(View view) {
		// The clicked view is ignored; all four values come from the constructor.
		EditDialogJob.Companion.hideKeyboardAndDismiss(dialog, reader, activity, input);
	}
}
