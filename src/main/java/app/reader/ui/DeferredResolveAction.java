package app.reader.ui;

import kotlin.jvm.functions.Function0;
import app.reader.settings.SettingState;
import app.reader.settings.SortableHolder;
import app.settings.SettingUtils;
import kotlin.Unit;

/**
 * Runs one of three actions chosen by variant, then always invokes callback. 0 stores the
 * adjuster's increment, 1 stores its decrement, and any other value goes through
 * SettingUtils.reset.
 */
public final class DeferredResolveAction implements Function0 {
    public final int variant;
    public final SettingState $setting;
    public final Function0 callback;

    public DeferredResolveAction(SettingState holder, Function0 callback, int variant) {
        this.variant = variant;
        $setting = holder;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Variants 0 and 1 require the holder to be a SortableHolder, or this cast
                    // throws ClassCastException.
                    SortableHolder holder = (SortableHolder) $setting;
                    // Use the current value, or the fallback when there is none
                    Comparable value = (Comparable) holder.primary.invoke();
                    // fallback runs only when primary returned null. Its result is not
                    // checked and may itself be null.
                    Comparable resolved = value == null ? (Comparable) holder.fallback.invoke() : value;
                    holder.set(holder.adjuster.increment(resolved));
                    // Runs after set, so the callback sees the new value.
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SortableHolder holder = (SortableHolder) $setting;
                    Comparable value = (Comparable) holder.primary.invoke();
                    Comparable resolved = value == null ? (Comparable) holder.fallback.invoke() : value;
                    holder.set(holder.adjuster.decrement(resolved));
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    SettingUtils.reset($setting);
                    callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
