package app.books.ui;

public abstract class SettingsLambdaHolder {
    /**
     * One shared wrapper around EmptyPlaceholder, built once when the class loads.
     */
    public static final i0.a_2 SETTINGS_LAMBDA = new i0.a_2(-156067484, EmptyPlaceholder.INSTANCE, false);
}
