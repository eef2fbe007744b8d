// Obfuscated static holder of Readium's JSONObject helpers: m0(json, name) is optNullableString.
package e6

import org.json.JSONObject

object J_2 {
    fun m0(json: JSONObject, name: String): String? = json.opt(name) as? String
}
