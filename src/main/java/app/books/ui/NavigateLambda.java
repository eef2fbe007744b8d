/*
 * Zero-argument callback that drives a NavHostController: it either goes back up or opens a named
 * route, chosen by an int variant fixed at construction, and returns Kotlin's Unit.
 */
package app.books.ui;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NavigateLambda implements Function0<Object> {
    /**
     * Fixed per instance, so one instance always performs the same navigation.
     */
    public final int variant;
    public final NavHostController navigator;

    /**
     * Takes the navigator first and the variant second, the reverse of field order.
     */
    public NavigateLambda(NavHostController navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 3 all just navigate up. Variant 4 opens "osl_screen", and
        // any other value opens "about_screen".
        switch (this.variant) {
            case 0:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 1:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 2:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 3:
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            case 4:
                // Navigates by route string with null options and null extras.
                this.navigator.navigate("osl_screen", null, null);
                return Unit.INSTANCE;
            default:
                this.navigator.navigate("about_screen", null, null);
                return Unit.INSTANCE;
        }
    }
}
