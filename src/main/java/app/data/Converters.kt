package app.data

import app.book.EntryItem
import org.json.JSONObject
import org.readium.r2.shared.publication.Locator

/**
 * Converts the highlights' STYLE and TEXT columns: a style by its value, a locator text as JSON.
 */
class Converters {
    fun textToString(text: Locator.Text): String = text.toJSON().toString()

    companion object {
        @JvmStatic
        fun styleFromString(value: String): EntryItem = EntryItem.entries.first { it.value == value }

        @JvmStatic
        fun textFromString(value: String): Locator.Text = Locator.Text.fromJSON(JSONObject(value))
    }
}
