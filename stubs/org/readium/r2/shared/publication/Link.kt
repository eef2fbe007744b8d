// Stand-in for Readium's Link: a resource of a publication (href in its container, media type, title), with its children in a table of contents and its relations ("cover").
package org.readium.r2.shared.publication

import org.readium.r2.shared.util.mediatype.MediaType

data class Link(
    val href: String,
    val mediaType: MediaType? = null,
    val title: String? = null,
    val children: List<Link> = emptyList(),
    val rels: Set<String> = emptySet(),
)
