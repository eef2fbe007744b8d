/*
 * Serves as the builder lambda for a sealed-class serializer's descriptor. Mode 0 lays out the
 * outer structure: a "type" string and a contextual "value" descriptor. A nested mode-1 builder,
 * sharing the same owner, then fills that "value" descriptor with the subclass elements.
 */
package app.serialization

import app.serialization.descriptors.ClassSerialDescriptorBuilder
import app.serialization.descriptors.SerialKind
import app.serialization.descriptors.buildSerialDescriptor
import app.serialization.internal.StringSerializer

/**
 * Fills the descriptor of a [SealedClassSerializer]: mode 0 adds the "type" and "value" elements,
 * any other mode adds one element per registered subclass serializer.
 */
public class PolymorphicDescriptorBuilder(
    private val owner: SealedClassSerializer<*>,
    private val mode: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (mode) {
            0 -> {
                builder.element("type", StringSerializer.descriptor, emptyList(), false)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<${owner.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL,
                    ) {
                        // The nested pass adds one element per registered subclass, named by its
                        // serial name.
                        PolymorphicDescriptorBuilder(owner, 1).invoke(this)
                    },
                    emptyList(),
                    false,
                )
                // The outer descriptor carries no annotations.
                builder.annotations = emptyList()
            }
            else -> {
                // The map's iteration order sets the element order.
                for ((name, serializer) in owner.serialName2Serializer) {
                    builder.element(name, serializer.descriptor, emptyList(), false)
                }
            }
        }
    }
}
