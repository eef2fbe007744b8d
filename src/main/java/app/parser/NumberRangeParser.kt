/*
 * Parses the characters between from and to as a decimal Int after checking the span length
 * against min and max, then applies the sign and hands the value to converter.
 */
package app.parser

class NumberRangeParser<out T : Any>(
    val min: Int?,
    val max: Int?,
    val converter: ValueConverter<Int, T>,
    description: String,
    val negative: Boolean
) : BaseParser(
    if (min == max) min else null,
    description
) {
    init {
        // A fixed length is only set when min and max agree
        val length = if (min == max) min else null
        // Nine digits stay below Int.MAX_VALUE, so a fixed-length field cannot overflow.
        require(length == null || length in 1..9) {
            "Invalid length for field $description: $length"
        }
    }

    override fun parse(context: ParseContext, input: String, from: Int, to: Int): ParseResult? {
        // Length checks come first: with min 2 and max 4, "12345" gives ParseError(4, 1) and "7"
        // gives ParseError(2, 0).
        if (max != null && to - from > max) return ParseError(max, 1)
        if (min != null && to - from < min) return ParseError(min, 0)
        var number = 0
        for (i in from until to) {
            number = number * 10 + (input[i] - '0')
            // Overflow
            if (number < 0) return ParseFailure.Unmatched
        }
        // A null from converter makes the whole result null rather than a ParseSuccess.
        return converter(context, number * if (negative) -1 else 1)?.let(::ParseSuccess)
    }
}
