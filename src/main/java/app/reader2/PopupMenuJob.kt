/*
 * Shows a single floating action popup near a text selection or an existing highlight, placed
 * relative to the anchor rectangle. run() returns early while the owner's popup is still showing,
 * records entryId as the selected highlight, picks one of two layouts by the anchor's top edge,
 * then stores the new PopupWindow on the owner and shows it. Five colour views get
 * app.bookmarks.BookmarkClickListener, and the annotation and delete views get the aliased
 * app.reader2 listener. The delete view is visible only when entryId resolves to a stored entry,
 * which the suspending lookup decides after the window is on screen.
 */
package app.reader2

import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.book.EntryItem
import app.bookmarks.BookmarkClickListener
import app.reader2.BookmarkClickListener as PopupActionClickListener
import org.soldenex.wsreader.R

class PopupMenuJob(
    private val owner: EditorFragment, 
    private val entryId: Long?,
    private val anchor: RectF, 
    private val style: EntryItem
) {

    /**
     *  Popup menu on selection
     * - Positions popup on mid-top or mid-bottom
     * - If for existing highlight or note, reveals these actions
     */
    suspend fun run() {
        // Only show one popup menu at a time
        val popupWindow = owner.popupWindow
        // When this early return fires, selectedHighlight is left unchanged.
        if (popupWindow != null && popupWindow.isShowing) {
            return
        }

        // A null entryId clears the selection state for a new selection.
        owner.viewModel.selectedHighlight.value = entryId

        // Worked example: a top of 100 picks the reverse layout drawn at y 100. A top of 40 with a
        // bottom of 70 picks the normal layout at y 70 + 30 = 100.
        val isSelectionAtScreenMidpointOrTopHalf = anchor.top > 60f

        // Inflater for popup layout depending on position of text selection
        val layoutId = when (isSelectionAtScreenMidpointOrTopHalf) {
            true -> R.layout.view_action_mode_reverse
            else -> R.layout.view_action_mode
        }
        // The popup is inflated without a parent because the PopupWindow hosts it.
        val popupView = owner.layoutInflater.inflate(layoutId, null, false)

        // Get width and height
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )

        // Popup size
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
    
        // Popup menu
        owner.popupWindow = PopupWindow(popupView, width, height).apply {
            // A focusable PopupWindow takes input focus and closes on an outside touch or back
            // press, which then runs the dismiss listener.
            isFocusable = true
            setOnDismissListener(
                PopupDismissListener(
                    owner
                )
            )
        }

        // Show window
        val x = anchor.left
        // For a low anchor, y is the bottom plus the anchor's height, leaving one selection height
        // of space below the text.
        val y = when (isSelectionAtScreenMidpointOrTopHalf) {
            true -> anchor.top
            else -> anchor.bottom + anchor.height()
        }

        // With NO_GRAVITY, x and y are offsets from the top-left of the window. The float
        // coordinates are truncated toward zero.
        owner.popupWindow?.showAtLocation(popupView, Gravity.NO_GRAVITY, x.toInt(), y.toInt())
        
        // Database entry
        val savedEntry = entryId?.let { owner.viewModel.findById(it) }

        // Popup menu clip
        val notch =
            popupView
                .findViewById<View>(R.id.notch)
        // The notch is placed at twice the anchor's left edge; for example, a left of 150 puts it
        // at x 300.
        notch
            .x = (anchor.left * 2)

        // All five colour views receive identically built listeners with the same arguments.
        popupView
            .findViewById<View>(R.id.red).setOnClickListener(
                BookmarkClickListener(owner, entryId, style, 2)
            )

        popupView
            .findViewById<View>(R.id.green).setOnClickListener(
                BookmarkClickListener(owner, entryId, style, 2)
            )
        popupView
            .findViewById<View>(R.id.blue).setOnClickListener(
                BookmarkClickListener(owner, entryId, style, 2)
            )
        popupView
            .findViewById<View>(R.id.yellow).setOnClickListener(
                BookmarkClickListener(owner, entryId, style, 2)
            )
        popupView
            .findViewById<View>(R.id.purple).setOnClickListener(
                BookmarkClickListener(owner, entryId, style, 2)
            )
        // The annotation and delete actions use the local listener imported under the
        // PopupActionClickListener alias, with its parameters given in opposite orders.
        popupView
            .findViewById<View>(R.id.annotation).setOnClickListener(
                PopupActionClickListener(owner, entryId)
            )
        popupView
            .findViewById<View>(R.id.delete_highlight).apply {
                // A null entryId, or one with no stored entry, hides the delete action. The
                // listener is still attached either way.
                visibility = when (savedEntry) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }
                setOnClickListener(
                    PopupActionClickListener(entryId, owner)
                )
            }
    }
}
