/*
 * Splits a string into lines at \n, \r or \r\n and returns each line without its break. hasNext
 * scans ahead once and caches the line end and break length in state, so repeated calls do not
 * rescan; next returns that line and moves pos past the break.
 */
package reader.text

import java.util.NoSuchElementException

class LineIterator(private val string: String) : Iterator<String> {
    // 0: not looked ahead yet, 1: a line is ready, 2: no lines left
    private var state = 0
    private var pos = 0
    private var lineEnd = 0

    // Length of the line break after the current line, -1 after the last line
    private var delimiterLength = 0

    override fun hasNext(): Boolean {
        if (state != 0) return state == 1
        if (delimiterLength < 0) {
            state = 2
            return false
        }

        var i = pos
        while (i < string.length) {
            val char = string[i]
            if (char == '\n' || char == '\r') {
                lineEnd = i
                delimiterLength = if (char == '\r' && i + 1 < string.length && string[i + 1] == '\n') {
                    2
                } else {
                    1
                }
                state = 1
                return true
            }
            i++
        }

        lineEnd = i
        delimiterLength = -1
        state = 1
        return true
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        val result = string.substring(pos, lineEnd)
        // After the last line delimiterLength is -1, so hasNext stops next time; text ending in a
        // break, like "a\n", or an empty string ends with an empty line.
        pos = delimiterLength + lineEnd
        return result
    }
}
