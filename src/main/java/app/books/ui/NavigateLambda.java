package app.books.ui;

import L5.A_2;

import v3.C_2;

public final class NavigateLambda implements Y5.a_2 {
    public final int variant;
    public final C_2 navigator;

    public NavigateLambda(C_2 navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 3 all just call n() on the navigator. Variant 4 opens "osl_screen", and
        // any other value opens "about_screen".
        switch (this.variant) {
            case 0:
                this.navigator.n();
                return A_2.a;
            case 1:
                this.navigator.n();
                return A_2.a;
            case 2:
                this.navigator.n();
                return A_2.a;
            case 3:
                this.navigator.n();
                return A_2.a;
            case 4:
                C_2.m(this.navigator, "osl_screen", null, 6);
                return A_2.a;
            default:
                C_2.m(this.navigator, "about_screen", null, 6);
                return A_2.a;
        }
    }
}
