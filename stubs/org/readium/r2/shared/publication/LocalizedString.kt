// Stand-in for Readium's LocalizedString: a text of the publication's metadata (here in one language).
package org.readium.r2.shared.publication

class LocalizedString(val string: String)
