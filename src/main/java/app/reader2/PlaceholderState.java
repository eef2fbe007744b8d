package app.reader2;

/**
 * Hands back the same fixed placeholder publication on every call.
 */
public final class PlaceholderState extends OpenedBookHandle {
    public final J9.F_2 placeholder = new J9.F_2(new J9.y_2(
            new J9.z_2("dummy", null, null, null, null, 2147483646), null, null, null, null, null, 125));

    @Override
    public final J9.F_2 openPublication() {
        return placeholder;
    }
}
