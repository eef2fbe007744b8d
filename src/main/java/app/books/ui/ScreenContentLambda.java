package app.books.ui;

import L5.A_2;

import app.detail.DetailScreen;

import app.reader.ui2.ReaderScreens;

import app.ui.compose.ComposeHelpers;

import app.ui.util.BundleUtils;

import app.ui.util.NavigationScreens;

import v3.C_2;

/* Restart lambda that re-runs one of several screen composables, chosen by variant. */
public final class ScreenContentLambda implements Y5.n_2 {
    /**
     * Picks the composable: 0 DetailRoute, 1 AppNavHost, 2 NavigationHost, 3 DetailContent, 4
     * MainScaffold, 5 AboutSection, anything else SettingsScreen.
     */
    public final int variant;
    public final C_2 navigator;
    public final int changed;

    public ScreenContentLambda(C_2 navigator, int changed, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        a0.m composer = (a0.m) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // Every case re-runs with the saved changed flags and bit 0 forced on, so all
                // cases must keep this call.
                int flags = a0.d_2.Y(changed | 1);
                DetailScreen.DetailRoute(navigator, composer, flags);
                return A_2.a;
            }
            case 1: {
                int flags = a0.d_2.Y(changed | 1);
                ReaderScreens.AppNavHost(navigator, composer, flags);
                return A_2.a;
            }
            case 2: {
                int flags = a0.d_2.Y(changed | 1);
                NavigationScreens.NavigationHost(navigator, composer, flags);
                return A_2.a;
            }
            case 3: {
                int flags = a0.d_2.Y(changed | 1);
                DetailScreen.DetailContent(navigator, composer, flags);
                return A_2.a;
            }
            case 4: {
                int flags = a0.d_2.Y(changed | 1);
                ComposeHelpers.MainScaffold(navigator, composer, flags);
                return A_2.a;
            }
            case 5: {
                int flags = a0.d_2.Y(changed | 1);
                ComposeHelpers.AboutSection(navigator, composer, flags);
                return A_2.a;
            }
            // An unknown variant never fails here; it quietly shows SettingsScreen.
            default: {
                int flags = a0.d_2.Y(changed | 1);
                BundleUtils.SettingsScreen(navigator, composer, flags);
                return A_2.a;
            }
        }
    }
}
