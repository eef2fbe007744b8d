package app.reader2;

import android.widget.PopupWindow;

/**
 * Popup dismiss listener.
 *
 * @param reader Reader instance.
 *
 * @property reader Reader instance.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
	/** Reader instance. */
	public final EditorFragment reader;

	/**
	 * Create popup dismiss listener.
	 *
	 * @param reader Reader instance.
	 */
	public PopupDismissListener(EditorFragment reader) {
		this.reader = reader;
	}

	/** Clear the selected highlight. */
	@Override
	public final void onDismiss() {
		// Every dismissal, by touch or by code, clears the selection, so no highlight stays
		// selected after the popup closes.
		this.reader.getViewModel().selectedHighlight.setValue(null);
	}
}
