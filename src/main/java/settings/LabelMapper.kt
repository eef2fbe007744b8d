/*
 * Turns a preference value into a display label, from an enum name or a font family name.
 */
package settings

import app.reader.settings.FontFamily

class LabelMapper(
    private val kind: Int
) : (Any?) -> String {
    override fun invoke(preference: Any?): String = when (kind) {
        // A null value gives "Default".
        0 -> (preference as Enum<*>?)?.name ?: "Default"
        else -> {
            val name = (preference as FontFamily?)?.name
            if (name == null) "Original"
            else if (name == "sans-serif") "Sans Serif"
            else name
        }
    }

    /**
     * Shared instances, so callers need not build a mapper for each kind.
     */
    companion object {
        val DEFAULT_MAPPER = LabelMapper(0)
        val FONT_MAPPER = LabelMapper(1)
    }

}
