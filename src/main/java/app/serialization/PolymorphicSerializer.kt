/*
 * Serializer for an open polymorphic base class. Its descriptor is a contextual
 * "kotlinx.serialization.Polymorphic" with one "type" string element and the constructor's
 * annotations.
 */
package app.serialization

import app.serialization.descriptors.SerialDescriptor
import app.serialization.descriptors.SerialKind
import app.serialization.descriptors.buildSerialDescriptor
import app.serialization.internal.AbstractPolymorphicSerializer
import app.serialization.internal.StringSerializer
import kotlin.reflect.KClass

public class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>,
    annotations: Array<Annotation>,
) : AbstractPolymorphicSerializer<T>() {

    private var classAnnotations: List<Annotation> = emptyList()

    /**
     * Lazy, so the annotations are read on first access, after init has assigned them. PUBLICATION
     * lets racing first reads each compute, with one result kept.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", SerialKind.CONTEXTUAL) {
            element("type", StringSerializer.descriptor, emptyList(), false)
            annotations = classAnnotations
        }
    }

    init {
        classAnnotations = annotations.asList()
    }

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
