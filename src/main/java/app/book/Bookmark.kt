package app.book

import org.json.JSONObject
import org.readium.r2.shared.extensions.optNullableString
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType

data class Bookmark(
    @JvmField val id: Long?,
    @JvmField val creationDate: Long?,
    @JvmField val bookId: Long,
    @JvmField val resourceIndex: Long,
    @JvmField val resourceHref: String,
    @JvmField val resourceType: String,
    @JvmField val resourceTitle: String,
    @JvmField val location: String,
    @JvmField val locatorText: String,
) {
    /**
     * Throws when Url returns null for resourceHref, or when location or locatorText is not
     * valid JSON.
     */
    fun toLocator(): Locator {
        val href = Url(resourceHref)!!

        // Falls back to MediaType.BINARY when resourceType gives no result.
        val type = MediaType(resourceType) ?: MediaType.BINARY
        val locations = Locator.Locations.fromJSON(JSONObject(location))
        val json = JSONObject(locatorText)

        return Locator(
            href,
            type,
            resourceTitle,
            locations,
            Locator.Text(
                json.optNullableString("before"),
                json.optNullableString("highlight"),
                json.optNullableString("after"),
            )
        )
    }
}
