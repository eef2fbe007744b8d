// Stand-in for Readium's Locator (a place in a publication: href, media type, title, locations, text; parcelled as its JSON), written from its callers.
package org.readium.r2.shared.publication

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType

data class Locator(
    val href: Url,
    val mediaType: MediaType,
    val title: String?,
    val locations: Locations,
    val text: Text,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toJSON().toString())
    }

    fun toJSON(): JSONObject =
        JSONObject()
            .put("href", href.toString())
            .put("type", mediaType.toString())
            .put("title", title)
            .put("locations", locations.toJSON())
            .put("text", text.toJSON())

    /**
     * Where in the resource: its fragments, progression in the resource, position and progression
     * in the publication; as JSON under those names.
     */
    data class Locations(
        val fragments: List<String>,
        val progression: Double?,
        val position: Int?,
        val totalProgression: Double?,
    ) {
        fun toJSON(): JSONObject =
            JSONObject()
                .put("fragments", JSONArray(fragments))
                .put("progression", progression)
                .put("position", position)
                .put("totalProgression", totalProgression)

        companion object {
            @JvmStatic
            fun fromJSON(json: JSONObject?): Locations {
                val fragments = json?.optJSONArray("fragments")
                return Locations(
                    List(fragments?.length() ?: 0) { fragments!!.getString(it) },
                    (json?.opt("progression") as? Number)?.toDouble(),
                    (json?.opt("position") as? Number)?.toInt(),
                    (json?.opt("totalProgression") as? Number)?.toDouble(),
                )
            }
        }
    }

    /**
     * The text at the place: [highlight], with what comes [before] and [after] it.
     */
    data class Text(val before: String?, val highlight: String?, val after: String?) {
        fun toJSON(): JSONObject = JSONObject().put("before", before).put("highlight", highlight).put("after", after)

        companion object {
            @JvmStatic
            fun fromJSON(json: JSONObject?): Text =
                Text(json?.opt("before") as? String, json?.opt("highlight") as? String, json?.opt("after") as? String)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Locator> {
            override fun createFromParcel(source: Parcel): Locator = fromJSON(JSONObject(source.readString()!!))!!

            override fun newArray(size: Int): Array<Locator?> = arrayOfNulls(size)
        }

        /**
         * The locator in [json], or null without a valid href and media type.
         */
        fun fromJSON(json: JSONObject?): Locator? {
            val href = (json?.opt("href") as? String)?.let { Url(it) } ?: return null
            val mediaType = (json.opt("type") as? String)?.let { MediaType(it) } ?: return null
            return Locator(
                href,
                mediaType,
                json.opt("title") as? String,
                Locations.fromJSON(json.optJSONObject("locations")),
                Text.fromJSON(json.optJSONObject("text")),
            )
        }
    }
}
