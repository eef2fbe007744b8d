/*
 * Maps one argument to a value chosen by kind. Kind 0 gives a LanguageOption's locale display
 * name, and kind 1 calls H.i_2.n for its effect and returns Unit. Kinds 2 to 4 return numbers, and
 * the rest return a b_2 result, some chosen by comparing the route string read through the scope.
 * Any kind below 0 or above 28 falls to the else branch.
 */
package app.reader.ui

import android.support.v4.media.session.b_2
import app.tts.LanguageOption
import app.ui.grid.GridComposables

class NavigationLambda(
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        when (kind) {
            0 -> {
                // A null option yields "Unknown".
                return (any as LanguageOption?)?.let { it.locale.displayName } ?: "Unknown"
            }
            1 -> {
                H.i_2.n(any as H.i_2, 16, GridComposables.itemContent)
                return Unit
            }
            // Integer division truncates toward zero: 7 gives 3 and -7 gives -3. A non-Int
            // argument fails the cast.
            2 -> return (any as Int) / 2
            3 -> return -360
            4 -> return 360
            5 -> return b_2.T()
            6 -> return b_2.U()
            7 -> return b_2.T()
            8 -> return b_2.l()
            9 -> {
                val scope = any as y.i_2
                // The route is compared with the literal pattern, placeholders included, so it
                // matches only that exact pattern string. Kinds 9 and 10 use the same test and
                // differ only in which b_2 results they return.
                return if ((scope.a() as v3.k_2).q.v != "book_detail_screen/{bookId}"
                    && (scope.a() as v3.k_2).q.v != "reader_detail_screen/{libraryItemId}"
                ) b_2.m() else b_2.w()
            }
            10 -> {
                val scope = any as y.i_2
                return if ((scope.a() as v3.k_2).q.v != "book_detail_screen/{bookId}"
                    && (scope.a() as v3.k_2).q.v != "reader_detail_screen/{libraryItemId}"
                ) b_2.n() else b_2.T()
            }
            11 -> return b_2.o()
            12 -> return b_2.l()
            13 -> {
                val scope = any as y.i_2
                // Kinds 13 and 14 run the same two-route test against the osl and about route
                // strings.
                return if ((scope.a() as v3.k_2).q.v != "osl_screen"
                    && (scope.a() as v3.k_2).q.v != "about_screen"
                ) b_2.m() else b_2.w()
            }
            14 -> {
                val scope = any as y.i_2
                return if ((scope.a() as v3.k_2).q.v != "osl_screen"
                    && (scope.a() as v3.k_2).q.v != "about_screen"
                ) b_2.n() else b_2.T()
            }
            15 -> return b_2.o()
            16 -> return b_2.u()
            17 -> return b_2.U()
            18 -> return b_2.l()
            19 -> return b_2.u()
            20 -> return b_2.U()
            21 -> {
                val scope = any as y.i_2
                // Here a match on the book detail pattern picks the first result, the reverse of
                // how kinds 9 and 10 order their results.
                return if ((scope.a() as v3.k_2).q.v == "book_detail_screen/{bookId}") b_2.w() else b_2.m()
            }
            22 -> {
                val scope = any as y.i_2
                return if ((scope.a() as v3.k_2).q.v == "book_detail_screen/{bookId}") b_2.T() else b_2.n()
            }
            23 -> return b_2.o()
            24 -> return b_2.u()
            25 -> return b_2.w()
            26 -> return b_2.w()
            27 -> return b_2.T()
            28 -> return b_2.U()
            else -> return b_2.l()
        }
    }
}
