// Obfuscated name of Readium's Publication (stand-in in org/readium/r2/shared/publication): p is
// its manifest, x is coverFitting.
package J9

import android.graphics.Bitmap
import android.util.Size
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Publication

typealias F_2 = Publication

val Publication.p: Manifest get() = manifest

fun Publication.x(maxSize: Size): Bitmap? = coverFitting(maxSize)
