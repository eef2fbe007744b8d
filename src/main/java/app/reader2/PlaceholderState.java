/*
 * Opened-book handle that builds one fixed Publication when the instance is created, from a
 * minimal manifest whose metadata begins with the string dummy. openPublication returns that same
 * object on every call.
 */
package app.reader2;

public final class PlaceholderState extends OpenedBookHandle {
    public final org.readium.r2.shared.publication.Publication placeholder = new org.readium.r2.shared.publication.Publication(new org.readium.r2.shared.publication.Manifest(
            new org.readium.r2.shared.publication.Metadata("dummy", null, null, null, null, 2147483646), null, null, null, null, null, 125));

    @Override
    public final org.readium.r2.shared.publication.Publication openPublication() {
        return placeholder;
    }
}
