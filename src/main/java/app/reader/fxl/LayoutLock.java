/*
 * beginUpdate and beginLayout both raise the single shared depth, and each end call lowers it, so
 * depth counts open passes of either kind together.
 */
package app.reader.fxl;

import org.readium.r2.navigator.epub.fxl.R2FXLLayout;

// Nesting counter for update and layout passes
public final class LayoutLock {

    public final R2FXLLayout layout;
    public int depth;

    public LayoutLock(R2FXLLayout layout) {
        this.layout = layout;
    }

    public void beginUpdate() {
        depth++;
    }

    public void endUpdate() {
        depth--;
    }

    public void beginLayout() {
        depth++;
    }

    public void endLayout() {
        depth--;
    }

}
