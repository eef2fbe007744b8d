package app.serialization

import kotlin.collections.List

/**
 * An exception that indicates the absence of a serial field that is required to construct an instance of type [serialName].
 */
public class MissingFieldException(
    public val missingFields: List<String>,
    message: String,
    cause: MissingFieldException?,
) : SerializationException(message, cause) {
    /**
     * Wraps the single field in a one-element list and sets no cause.
     */
    public constructor(missingField: String, serialName: String) : this(
        missingFields = listOf(missingField),
        message = "Field '$missingField' is required for type with serial name '$serialName', but it was missing",
        cause = null,
    )
}
