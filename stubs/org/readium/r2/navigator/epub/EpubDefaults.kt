// Stand-in for Readium's EPUB navigator defaults: what a book's presentation falls back to where neither the reader nor the book asks anything; the stand-in keeps none of its own.
package org.readium.r2.navigator.epub

class EpubDefaults
