/*
 * Runs action on the context and returns index unchanged, so it consumes no input and never fails.
 */
package app.parser

class ActionParser(
    val action: ParseContext.() -> Unit
) : Parser {
    override fun parse(context: ParseContext, input: String, index: Int): Any {
        action(context)
        return index
    }
}
