// Stand-in for Readium's MediaType: a "type/subtype" string, parsed from a media type (parameters dropped, lower case).
package org.readium.r2.shared.util.mediatype

import android.os.Parcel
import android.os.Parcelable

/**
 * Lacks Readium's equals, so two equal types compare unequal.
 */
class MediaType private constructor(private val string: String) : Parcelable {
    override fun toString(): String = string

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(string)

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MediaType> {
                override fun createFromParcel(source: Parcel) = MediaType(source.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<MediaType>(size)
            }

        val BINARY = MediaType("application/octet-stream")

        operator fun invoke(string: String): MediaType? {
            // Parameters are dropped here, while Readium's MediaType keeps them.
            val parts = string.substringBefore(';').trim().lowercase().split('/')
            return if (parts.size == 2 && parts.none { it.isBlank() }) MediaType(parts.joinToString("/")) else null
        }
    }
}
