// Stand-in for Readium's Metadata: the publication's identifier, title, languages and authors.
package org.readium.r2.shared.publication

class Metadata(
    val identifier: String?,
    val title: String?,
    val languages: List<String> = emptyList(),
    val authors: List<Contributor> = emptyList(),
) {
    val localizedTitle: LocalizedString? get() = title?.let(::LocalizedString)

    /**
     * The form compiled callers use: the identifier, the other properties (null, taken from
     * their defaults as [defaults] says).
     */
    constructor(identifier: String?, type: String?, conformsTo: Set<String>?, title: String?, subtitle: String?, defaults: Int) :
        this(identifier, title)
}
