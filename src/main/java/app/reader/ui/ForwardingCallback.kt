/*
 * Passes its argument on to callback. Any kind other than 0 first casts it to String, so a
 * non-String argument fails the cast.
 */
package app.reader.ui

class ForwardingCallback(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        if (kind == 0) {
            callback(text)
        } else {
            callback(text as String)
        }
    }
}
