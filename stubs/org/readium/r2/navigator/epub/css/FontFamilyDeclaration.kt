// Stand-in for Readium's font-family declaration builders: the faces of a font family that the reader's CSS declares (their source files, style and weights).
package org.readium.r2.navigator.epub.css

class MutableFontFamilyDeclaration(val fontFamily: String) {
    val fontFaces = mutableListOf<MutableFontFaceDeclaration>()

    fun addFontFace(builderAction: MutableFontFaceDeclaration.() -> Unit) {
        fontFaces += MutableFontFaceDeclaration().apply(builderAction)
    }
}

class MutableFontFaceDeclaration {
    val sources = mutableListOf<String>()
    var fontStyle: FontStyle? = null
    var fontWeight: IntRange? = null
        private set

    /**
     * Adds the font file at [path] (in the app's assets) to the face's sources.
     */
    fun addSource(path: String) {
        sources += path
    }

    fun setFontWeight(range: IntRange) {
        fontWeight = range
    }
}

enum class FontStyle {
    NORMAL,
    ITALIC,
}
