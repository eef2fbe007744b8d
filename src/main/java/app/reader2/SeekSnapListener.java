/*
 * Handles the seek bar in two steps for a pages controller. While the user drags,
 * onProgressChanged pulls the thumb to the nearest value in snapPoints. When the drag ends,
 * onStopTrackingTouch finds the locator in positions whose progression times 100 is closest to the
 * final progress, and navigates there. Both searches scan the list once in order and keep the
 * first of any equally close candidates.
 */
package app.reader2;

import android.widget.SeekBar;

import java.util.Iterator;

public final class SeekSnapListener implements SeekBar.OnSeekBarChangeListener {
    public final PagesController host;

    public SeekSnapListener(PagesController pagesController) {
        this.host = pagesController;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Integer nearestPoint;
        // Only user changes snap. The setProgress call below re-enters this method with fromUser
        // false, so snapping does not loop.
        if (fromUser && seekBar != null) {
            PagesController pagesController = this.host;
            if (!pagesController.snapPoints.isEmpty()) {
                // Snap to the closest allowed position
                Iterator it = pagesController.snapPoints.iterator();
                if (!it.hasNext()) {
                    nearestPoint = null;
                } else {
                    Object next = it.next();
                    if (it.hasNext()) {
                        int distance = Math.abs(((Number) next).intValue() - progress);
                        do {
                            Object candidate = it.next();
                            int candidateDistance = Math.abs(((Number) candidate).intValue() - progress);
                            // The strict comparison keeps the earlier point on ties: with points
                            // 40 and 60 and progress 50, both are 10 away and 40 wins.
                            if (distance > candidateDistance) {
                                next = candidate;
                                distance = candidateDistance;
                            }
                        } while (it.hasNext());
                    }
                    nearestPoint = (Integer) next;
                }
                int snapped = nearestPoint != null ? nearestPoint.intValue() : progress;
                // If progress already sits on a snap point, setProgress is skipped and no extra
                // change callback fires.
                if (progress != snapped) {
                    seekBar.setProgress(snapped);
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        org.readium.r2.shared.publication.Locator nearest;
        if (seekBar != null) {
            int progress = seekBar.getProgress();
            PagesController pagesController = this.host;
            Iterator it = pagesController.positions.iterator();
            if (!it.hasNext()) {
                nearest = null;
            } else {
                Object next = it.next();
                if (it.hasNext()) {
                    Double progression = ((org.readium.r2.shared.publication.Locator) next).s.s;
                    // A progression of 0.537 becomes 53 after the int cast truncates, and a
                    // missing progression counts as 0. The result is compared with progress as a
                    // value from 0 to 100.
                    int scaled = (int) ((progression != null ? progression.doubleValue() : 0.0d) * 100);
                    int distance = Math.abs(scaled - progress);
                    do {
                        Object candidate = it.next();
                        Double candidateProgression = ((org.readium.r2.shared.publication.Locator) candidate).s.s;
                        int candidateDistance = Math.abs(((int) ((candidateProgression != null ? candidateProgression.doubleValue() : 0.0d) * 100)) - progress);
                        if (distance > candidateDistance) {
                            next = candidate;
                            distance = candidateDistance;
                        }
                    } while (it.hasNext());
                }
                nearest = (org.readium.r2.shared.publication.Locator) next;
            }
            // nearest is null only when positions is empty, and then no navigation happens.
            if (nearest != null) {
                pagesController.viewModel().goTo(nearest, false);
            }
        }
    }
}
