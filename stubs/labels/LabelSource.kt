// kotlin.Enum: a setting's value read for its name.
package labels

typealias LabelSource = Enum<*>
