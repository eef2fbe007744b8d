// The name under which the code calls material3's ColorScheme; n background, o onBackground, p surface (as packed colours).
package X

import androidx.compose.material3.ColorScheme

typealias K_2 = ColorScheme

val ColorScheme.n: Long get() = background.value.toLong()
val ColorScheme.o: Long get() = onBackground.value.toLong()
val ColorScheme.p: Long get() = surface.value.toLong()
