/*
 * Builds display strings for a book's authors, editors, translators, places and publishers by
 * looking up each contributor's Wikidata label in the requested language, falling back to a name
 * on the model or a caller-supplied default. Each suspend method starts one async lookup per item
 * inside coroutineScope, so lookups run concurrently while awaitAll keeps the input order. Every
 * chosen string passes through formatNameList. formatAuthorsCached writes its joined result to the
 * shared map that formatAuthors reads under the same key.
 */
package app.download

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.soldenex.wsreader.api.models.Editor
import org.soldenex.wsreader.api.models.PlacesOfPublication
import org.soldenex.wsreader.api.models.Publisher
import org.soldenex.wsreader.api.models.Translator

object ContributorNameFormatter {
    /**
     * Keyed as "authors-", then the names joined by "|", then "-" and the language. Only
     * formatAuthorsCached writes entries, and nothing removes them.
     */
    private val cache = mutableMapOf<String, String>()

    /** Asks Wikidata (at the system property wikidata.url when set, as the tests and the start set it) for an item's label. */
    suspend fun fetchLabel(wikidataId: String?, language: String): String? {
        // A null or empty id skips the request and yields null, so callers drop to their fallback
        // name.
        return if (!wikidataId.isNullOrEmpty()) {
            val endpoint = "${System.getProperty("wikidata.url", "https://www.wikidata.org/")}w/api.php?action=wbgetentities&props=labels&ids=$wikidataId&languages=$language&format=json"
            // The fetch runs on the IO dispatcher, keeping blocking network work off the caller's
            // thread.
            withContext(Dispatchers.IO) {
                WikidataLabelFetcher(endpoint, wikidataId, language).fetch()
            }
        } else {
            null
        }
    }

    // Turns "Last, First" into "First Last"
    fun formatNameList(input: String): String {
        // Splits on every comma and reverses the parts, so "Doe, jane" becomes "Jane Doe". A name
        // with no comma keeps its order and only has its first letter raised.
        return input.split(",").reversed().joinToString(" ") { name ->
            name.trim().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            }
        }
    }

    fun formatAuthors(language: String, authors: List<String>): String {
        if (authors.isEmpty()) return "Unknown Author"

        val cacheKey = "authors-${authors.joinToString("|")}-$language"
        // A hit returns the labels stored by formatAuthorsCached for the same list and language. A
        // miss formats the raw strings instead.
        cache[cacheKey]?.let { return it }

        return authors.joinToString(", ") { formatNameList(it) }
    }

    suspend fun formatAuthorsCached(authorKeys: List<String>, language: String, fallbackEntityName: String): String {
        val cacheKey = "authors-${authorKeys.joinToString("|")}-$language"
        if (authorKeys.isEmpty()) {
            // The fallback is cached under the key for an empty list: "authors--" plus the
            // language.
            cache[cacheKey] = fallbackEntityName
            return fallbackEntityName
        }
        val authorNames = coroutineScope {
            authorKeys.map { authorKey ->
                async {
                    val label = fetchLabel(authorKey, language)
                    // When no label comes back, the key itself is formatted and shown.
                    formatNameList(label ?: authorKey)
                }
            }.awaitAll()
        }.joinToString(", ")
        cache[cacheKey] = authorNames
        return authorNames
    }

    suspend fun fetchEditorNames(editors: List<Editor>, language: String): List<String> {
        if (editors.isEmpty()) return emptyList()
        // Blank results are dropped after all lookups finish, so the list can be shorter than
        // editors.
        return coroutineScope {
            editors.map { editor ->
                async {
                    val label = fetchLabel(editor.pwikidataqid, language)
                    formatNameList(label ?: editor.name)
                }
            }.awaitAll()
        }.filter { it.isNotBlank() }
    }

    fun formatLanguages(languages: List<String>): String {
        return languages.joinToString(", ") { lang ->
            // Capitalize the first letter of each language name
            lang.replaceFirstChar {
                // Unlike formatNameList, this uses the default locale, so the raised letter can
                // differ with the device's locale.
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
    }

    suspend fun fetchPlaceNames(publications: List<PlacesOfPublication>, language: String, fallbackName: String): String {
        if (publications.isEmpty()) return fallbackName
        return coroutineScope {
            publications.map { publication ->
                async {
                    // Preference goes label, then the place's own name, then fallbackName. The
                    // choice still goes through formatNameList, so "Paris, France" becomes "France
                    // Paris".
                    val name = fetchLabel(publication.pwikidataqid, language) ?: publication.name ?: fallbackName
                    formatNameList(name)
                }
            }.awaitAll()
        }.joinToString(", ")
    }

    suspend fun fetchPublisherNames(publishers: List<Publisher>, language: String, fallbackName: String): String {
        if (publishers.isEmpty()) return fallbackName
        return coroutineScope {
            publishers.map { publisher ->
                async {
                    // Uses the same label, name, then fallbackName order as for places.
                    val name = fetchLabel(publisher.pwikidataqid, language) ?: publisher.name ?: fallbackName
                    formatNameList(name)
                }
            }.awaitAll()
        }.joinToString(", ")
    }

    suspend fun fetchTranslatorNames(translators: List<Translator>, language: String): List<String> {
        if (translators.isEmpty()) return emptyList()
        // Translators whose label or name formats to a blank string are left out of the result.
        return coroutineScope {
            translators.map { translator ->
                async {
                    val label = fetchLabel(translator.pwikidataqid, language)
                    formatNameList(label ?: translator.name)
                }
            }.awaitAll()
        }.filter { it.isNotBlank() }
    }
}
