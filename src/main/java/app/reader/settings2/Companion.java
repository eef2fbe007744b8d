package app.reader.settings2;

import kotlinx.serialization.KSerializer;

public final class Companion {
    /** Return the [KSerializer] for this type. */
    public final KSerializer serializer() {
        // Every call returns the same shared ModelSerializer instance.
        return ModelSerializer.INSTANCE;
    }
}
