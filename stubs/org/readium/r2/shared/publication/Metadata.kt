// Stand-in for Readium's Metadata: the publication's identifier, title and languages.
package org.readium.r2.shared.publication

class Metadata(
    val identifier: String?,
    val title: String?,
    val languages: List<String> = emptyList(),
) {
    /**
     * The form compiled callers use: the identifier, the other properties (null, taken from
     * their defaults as [defaults] says).
     */
    constructor(identifier: String?, type: String?, conformsTo: Set<String>?, title: String?, subtitle: String?, defaults: Int) :
        this(identifier, title)
}
