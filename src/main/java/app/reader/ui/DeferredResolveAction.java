package app.reader.ui;

import kotlin.jvm.functions.Function0;
import app.reader.settings.SettingState;
import app.reader.settings.SortableHolder;
import app.settings.SettingUtils;
import kotlin.Unit;

/**
 * Runs one of three actions chosen by variant, then always invokes callback. 0 stores the sorter's
 * keyOf, 1 stores its alternateKeyOf, and any other value goes through
 * ComposeHelpers.updateSetting.
 */
public final class DeferredResolveAction implements Function0 {
    public final int variant;
    public final SettingState $this_setResolved;
    public final Function0 callback;

    public DeferredResolveAction(SettingState holder, Function0 block1, int variant) {
        this.variant = variant;
        $this_setResolved = holder;
        callback = block1;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Variants 0 and 1 require the holder to be a SortableHolder, or this cast
                    // throws ClassCastException.
                    SortableHolder holder = (SortableHolder) $this_setResolved;
                    // Use the current value, or the fallback when there is none
                    Comparable value = (Comparable) ((Function0) holder.primary).invoke();
                    // fallbackSource runs only when valueSource returned null. Its result is not
                    // checked and may itself be null.
                    Comparable resolved = value == null ? (Comparable) ((Function0) holder.fallback).invoke() : value;
                    holder.set((Comparable) holder.sorter.increment(resolved));
                    // Runs after setSortValue, so the callback sees the new sort value.
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SortableHolder holder = (SortableHolder) $this_setResolved;
                    Comparable value = (Comparable) ((Function0) holder.primary).invoke();
                    Comparable resolved = value == null ? (Comparable) ((Function0) holder.fallback).invoke() : value;
                    holder.set((Comparable) holder.sorter.decrement(resolved));
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    SettingUtils.reset($this_setResolved);
                    callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
