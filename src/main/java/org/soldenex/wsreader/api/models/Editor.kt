package org.soldenex.wsreader.api.models

/** A book's editor; pwikidataqid is its Wikidata item. */
class Editor(val name: String, val pwikidataqid: String?)
