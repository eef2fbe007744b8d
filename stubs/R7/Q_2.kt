// kotlinx.serialization's internal helpers (the serialization plugin's generated code calls them): d = createAnnotatedEnumSerializer.
package R7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

object Q_2 {
    fun <T : Enum<T>> d(serialName: String, values: Array<T>, names: Array<String?>, entryAnnotations: Array<Array<Annotation>?>): KSerializer<T> =
        createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null)
}
