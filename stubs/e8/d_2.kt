// Obfuscated static holder: M(json) is Readium's Locator.Locations.fromJSON.
package e8

import org.json.JSONObject
import org.readium.r2.shared.publication.Locator

object d_2 {
    fun M(json: JSONObject?): Locator.Locations = Locator.Locations.fromJSON(json)
}
