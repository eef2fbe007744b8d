/*
 * Each branch turns the captured changed bits into new flags the same way, so only the target
 * composable differs between variants; the first argument must be a Composer and is passed
 * straight to that composable.
 */
package app.books.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.reader.ui2.ReaderScreensKt;

import app.ui.compose.ComposeHelpers;

import app.ui.util.BundleUtils;

import app.ui.util.NavigationScreens;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

/* Restart lambda that re-runs one of several screen composables, chosen by variant. */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Picks the composable: 1 BottomBar, 2 NavigationHost, 5 AboutSection, anything else
     * SettingsScreen.
     */
    public final int variant;
    public final NavHostController navigator;
    /**
     * Changed bits saved when the lambda was built and reused on every invoke.
     */
    public final int changed;

    /**
     * Arguments come as navigator, changed, variant, which differs from field order.
     */
    public ScreenContentLambda(NavHostController navigator, int changed, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 1: {
                // changed | 1 forces bit 0 on before updateChangedFlags: changed 0 becomes 1 and
                // changed 6 becomes 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ReaderScreensKt.BottomBar(navigator, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NavigationScreens.NavigationHost(navigator, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ComposeHelpers.AboutSection(navigator, composer, flags);
                return Unit.INSTANCE;
            }
            // Any variant other than 1, 2 or 5 reaches here, including 0, 3 and 4.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BundleUtils.SettingsScreen(navigator, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
