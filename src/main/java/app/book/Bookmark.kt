package app.book

import J9.u_2
import J9.v_2

import android.os.Parcelable

import da.v

import e6.J_2

import org.json.JSONObject

import sa.L_2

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
     * Throws when L_2.d returns null for resourceHref, or when location or locatorText is not
     * valid JSON.
     */
    fun toLocator(): v_2 {
        val href = L_2.d(resourceHref)!!

        val creator: Parcelable.Creator<da.a_2> = da.a_2.CREATOR

        // Falls back to da.a_2.v when resourceType gives no result.
        val type = M3.a_2.y(resourceType) ?: da.a_2.v
        val locations = e8.d_2.M(JSONObject(location))
        val json = JSONObject(locatorText)

        return v_2(
            href,
            type,
            resourceTitle,
            locations,
            u_2(
                J_2.m0(json, "before"),
                J_2.m0(json, "highlight"),
                J_2.m0(json, "after"),
            )
        )
    }
}
