// Stand-in for Readium's Manifest: a publication's metadata, reading order, table of contents and other resources (the cover).
package org.readium.r2.shared.publication

class Manifest(
    val metadata: Metadata,
    val readingOrder: List<Link> = emptyList(),
    val tableOfContents: List<Link> = emptyList(),
    val resources: List<Link> = emptyList(),
) {
    /**
     * The form compiled callers use: the metadata, then the other properties (null, taken from
     * their defaults as [defaults] says).
     */
    constructor(
        metadata: Metadata,
        links: List<Link>?,
        readingOrder: List<Link>?,
        resources: List<Link>?,
        tableOfContents: List<Link>?,
        subcollections: Map<String, Any>?,
        defaults: Int,
    ) : this(metadata, readingOrder ?: emptyList(), tableOfContents ?: emptyList(), resources ?: emptyList())
}
