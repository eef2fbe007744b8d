package app.reader2;

import org.soldenex.wsreader.reader.tts.TtsPreferencesBottomSheetDialogFragment;

/**
 * Lazy values and actions of the reader fragment, selected by kind.
 *
 * @property kind Selected value or action.
 * @property reader Reader instance.
 */
public final class ReaderSettingsLambda implements kotlin.jvm.functions.Function0<Object> {
	/** Selected value or action. */
	public final int kind;

	/** Reader instance. */
	public final EditorFragment reader;

	/**
	 * Create lazy value or action.
	 *
	 * @param reader Reader instance.
	 * @param kind Selected value or action.
	 */
	public ReaderSettingsLambda(EditorFragment reader, int kind) {
		this.kind = kind;
		this.reader = reader;
	}

	/**
	 * Create the selected value or run the selected action.
	 *
	 * @return Created value, or unit for the action.
	 */
	@Override
	public final Object invoke() {
		EditorFragment reader = this.reader;
		// Kind 0 builds a ReaderHolder and kind 1 a ReaderListener; every other kind, negatives
		// included, opens the settings sheet.
		switch (this.kind) {
			case 0:
				return new ReaderHolder(reader);
			case 1:
				return new ReaderListener(reader);
			default:
				// Open the read-aloud settings sheet.
				new TtsPreferencesBottomSheetDialogFragment().show(reader.getChildFragmentManager(), "TtsSettings");
				// Only the sheet action returns this shared value; the other kinds return a new
				// object on each call.
				return kotlin.Unit.INSTANCE;
		}
	}
}
