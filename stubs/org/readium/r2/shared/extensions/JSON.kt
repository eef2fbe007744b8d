// Stand-in for Readium's JSON extensions (not served here), as the bookmarks read a locator's text.
package org.readium.r2.shared.extensions

import org.json.JSONObject

/** The string under [name], or null where there is none. */
fun JSONObject.optNullableString(name: String): String? = opt(name) as? String
