/*
 * Runs a fling one animation frame at a time. Each run advances the OverScroller stored as the
 * MotionSpec delegate and passes the movement since the previous frame to the layout's e method.
 * It then reposts itself until the scroller stops, and at that point calls endUpdate on layout.O
 * once.
 */
package app.reader.fxl;

import android.content.Context;
import android.widget.OverScroller;

import org.readium.r2.navigator.epub.fxl.R2FXLLayout;

public final class FlingRunnable implements Runnable {

    public final R2FXLLayout layout;
    public final MotionSpec scroller;
    public boolean settled;
    public int lastX;
    public int lastY;

    public FlingRunnable(R2FXLLayout layout, Context context) {
        this.layout = layout;

        this.scroller = new MotionSpec(0);
        this.scroller.delegate = new OverScroller(context);
    }

    @Override
    public final void run() {
        if (((OverScroller) scroller.delegate).isFinished() || !((OverScroller) scroller.delegate).computeScrollOffset()) {
            if (!settled) {
                layout.O.endUpdate();
            }
            settled = true;
            return;
        }
        int currX = ((OverScroller) scroller.delegate).getCurrX();
        int currY = ((OverScroller) scroller.delegate).getCurrY();
        // The delta is previous minus current, so going from lastX 100 to currX 140 sends -40 to
        // the layout.
        float diffX = lastX - currX;
        float diffY = lastY - currY;
        layout.e(diffX, diffY, true);
        lastX = currX;
        lastY = currY;

        layout.postOnAnimation(this);
    }
}
