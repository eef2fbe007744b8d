package app.books.ui;

public abstract class ToolbarLambdaHolder {
    /**
     * One shared wrapper around ErrorIconComposable, built once when the class loads.
     */
    public static final i0.a_2 TOOLBAR_LAMBDA = new i0.a_2(-1797687768, ErrorIconComposable.INSTANCE, false);
}
