/*
 * Pairs matched text with the index range it covers in the input.
 */
package reader.text

data class MatchGroup(val value: String, val range: IntRange)
