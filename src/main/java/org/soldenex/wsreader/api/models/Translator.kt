package org.soldenex.wsreader.api.models

/** A book's translator; pwikidataqid is its Wikidata item. */
class Translator(val name: String, val pwikidataqid: String?)
