/*
 * Listens for global layout passes and compares the layout's four edges with those from the
 * previous pass. When any edge has moved, it calls g on the layout and then passes the point
 * returned by R2FXLLayout.a to d.
 */
package app.reader.fxl;

import android.graphics.PointF;
import android.view.ViewTreeObserver;

import org.readium.r2.navigator.epub.fxl.R2FXLLayout;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final R2FXLLayout layout;
    public int lastLeft;
    public int lastTop;
    public int lastRight;
    public int lastBottom;

    public LayoutChangeListener(R2FXLLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {

        // The old bounds are copied out before the new ones are stored. All four start at 0, so
        // the first pass with non-zero bounds counts as a change.
        int ol = lastLeft;
        int ot = lastTop;
        int or = lastRight;
        int ob = lastBottom;

        lastLeft = layout.getLeft();
        lastTop = layout.getTop();
        lastRight = layout.getRight();
        lastBottom = layout.getBottom();

        if (ol != lastLeft ||
            ot != lastTop ||
            or != lastRight ||
            ob != lastBottom) {
            layout.g();
            PointF c = R2FXLLayout.a(layout);
            layout.d(c.x, c.y);
        }
    }

}
