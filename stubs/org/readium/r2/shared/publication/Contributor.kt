// Stand-in for Readium's Contributor: a person who made the publication (an author), by name.
package org.readium.r2.shared.publication

class Contributor(val localizedName: LocalizedString) {
    val name: String get() = localizedName.string
}
