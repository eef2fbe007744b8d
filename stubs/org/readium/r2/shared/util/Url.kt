// Stand-in for Readium's Url: a URL string, made only from a string that java.net.URI accepts.
package org.readium.r2.shared.util

import java.net.URI

class Url private constructor(private val value: String) {
    override fun toString(): String = value

    companion object {
        operator fun invoke(value: String): Url? = runCatching { URI(value) }.getOrNull()?.let { Url(value) }
    }
}
