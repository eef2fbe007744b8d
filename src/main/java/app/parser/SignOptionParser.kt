/*
 * Reads an optional sign: '-' calls action with true and '+' with false, each consuming one
 * character, while end of input consumes nothing and calls no action.
 */
package app.parser

class SignOptionParser(
    val action: (ParseContext, Boolean) -> Unit,
    val whatThisExpects: String
) : Parser {

    override fun parse(context: ParseContext, input: String, index: Int): Any {
        if (index >= input.length) {
            return index
        } else {
            val char = input[index]
            return when (char) {
                '-' -> {
                    action(context, true)
                    index + 1
                }
                '+' -> {
                    action(context, false)
                    index + 1
                }
                else -> ParseMismatch(index, SignOptionFallback(this, char))
            }
        }
    }

    override fun toString(): String = whatThisExpects
}
