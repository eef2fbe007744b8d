package app.book

import J9.t_2
import J9.u_2
import J9.v_2

import android.os.Parcelable

import da.v

import sa.L_2

data class Highlight(
    val id: Long,
    val creation: Long?,
    val bookId: Long,
    val style: EntryItem,
    val tint: Int,
    val href: String,
    val type: String,
    val title: String?,
    val totalProgression: Double,
    val locations: t_2,
    val text: u_2,
    val annotation: String,
) {
    /**
     * Throws when L_2.d returns null for href; type falls back to da.a_2.v, and locations and text
     * pass through unparsed.
     */
    fun toLocator(): v_2 {
        val parsedHref = L_2.d(href)!!
        val creator: Parcelable.Creator<da.a_2> = da.a_2.CREATOR
        return v_2(
          parsedHref,
          M3.a_2.y(type) ?: da.a_2.v,
          title,
          locations,
          text,
        )
    }
}
