package org.soldenex.wsreader.api.models

/** What Wikidata adds to a book: its item's description. */
class ExtraInfo(val description: String? = null)
