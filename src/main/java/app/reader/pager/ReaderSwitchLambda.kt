/*
 * Wraps a set of small actions behind one no-argument function type so that an integer id and one
 * captured value decide which action runs. invoke casts the captured value to the type its branch
 * expects, then returns that branch's result: a fragment or view object, a serializer descriptor,
 * an iterator, a locale check, a parsed error body or a media binder.
 * ResourceReaderFragment.onCreate uses id 0 to supply page fragments to its child fragment
 * factory.
 */
package app.reader.pager

import app.books.BooksViewModel
import app.reader2.ActiveSession
import app.reader2.MediaBinder
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min
import kotlinx.coroutines.runBlocking
import org.soldenex.wsreader.reader.MediaService
import org.soldenex.wsreader.reader.tts.TtsPreferencesBottomSheetDialogFragment
import org.json.JSONObject
import org.readium.r2.shared.extensions.optNullableString
import org.readium.r2.shared.util.Language

/**
 * Lambdas picked by [id], each working on the single value it [captured].
 */
class ReaderSwitchLambda(private val id: Int, private val captured: Any?) : () -> Any? {
    /**
     * The id picks the branch and fixes the type that captured is cast to; a mismatched value
     * throws ClassCastException, and any id above 24 is read as a MediaBinder.
     */
    override fun invoke(): Any? {
        return when (this.id) {
            0 -> {
                val fragment = captured as ResourceReaderFragment
                // Passes the fragment's publication p and a wrapper of the fragment itself to
                // D9.g_2.
                D9.g_2(fragment.p, A7.G_2(1, fragment))
            }
            1 -> {
                val owner = captured as D3.g_2
                owner.lifecycle.a(D3.b_2(0, owner))
                // Returns Unit explicitly, so this branch yields Unit whatever lifecycle.a
                // returns.
                Unit
            }
            // Fragment.requireParentFragment throws IllegalStateException when the fragment has no
            // parent fragment.
            2 -> (captured as D9.C_2).requireParentFragment()
            // The locator is built on the href "#", and checkNotNull throws if Url returns null
            // for it.
            3 -> E9.k_2(
                t9.n_2.a,
                org.readium.r2.shared.publication.Locator(checkNotNull(org.readium.r2.shared.util.Url("#")), org.readium.r2.shared.util.mediatype.MediaType.b0),
                n9.g_2(),
                null,
                captured as c0.a_2,
            )
            4 -> {
                (captured as BooksViewModel).refresh()
                Unit
            }
            5 -> ((captured as a0.R0_2<*>).value as Number).toFloat()
            // A null lookup result stays null; any other string is wrapped in a Language.
            6 -> (M5.p_2.I0((captured as org.readium.r2.shared.publication.Metadata).y) as String?)?.let { Language(it) }
            7 -> "Unexpected end of input: yet to parse " + (captured as L7.j_2).b()
            8 -> "Unexpected end of input: yet to parse '" + (captured as L7.s).a + '\''
            10 -> (captured as Array<*>).iterator()
            11 -> (captured as List<*>).iterator()
            12 -> {
                val serializer = captured as N7.c_2
                val descriptor = e8.d_2.r(
                    "kotlinx.serialization.Polymorphic",
                    P7.c_2.d,
                    arrayOf<P7.g_2>(),
                    E9.e_2(5, serializer),
                )
                P7.b_2(descriptor, serializer.a)
            }
            13 -> {
                val descriptor = captured as P7.h_2
                R7.Q_2.e(descriptor, descriptor.k)
            }
            14 -> e8.d_2.r("kotlin.Unit", P7.k_2.g, arrayOf<P7.g_2>(), E9.e_2(10, captured as R7.P_2))
            15 -> Locale.forLanguageTag(captured as String)
            // True only when the language tag carries a region, so "en-US" gives true and "en"
            // gives false.
            16 -> (captured as Language).locale.country.isNotEmpty()
            17 -> {
                // Parameter names of a templated href, e.g. "{?page,size}".
                val names = Regex("\\{\\??([^}]+)\\}").findAll((captured as S9.B_2).a)
                    .toList()
                    .flatMap { it.groupValues[1].split(",") }
                M5.p_2.B0(names)
            }
            18 -> {
                val resource = captured as X9.C_2
                // Blocks the calling thread until the coroutine finishes, then reads the result as
                // a Long length.
                val length = (resource.c(runBlocking(EmptyCoroutineContext, X9.z_2(resource, null)) as S9.z_2) as Number).toLong()
                val range = resource.q
                // Caps the length at the range end plus one. With a length of 1000 and range.q of
                // 99 the result is 100, and with no range it stays 1000.
                if (range != null) min(length, range.q + 1L) else length
            }
            19 -> {
                val response = captured as aa.j_2
                var problem: aa.G_2? = null
                val body = response.e
                if (body != null) {
                    val mediaType = response.d
                    // The body is parsed only when the response declares a media type that matches
                    // MediaType.J. Otherwise the result is null.
                    if (mediaType != null && mediaType.c(org.readium.r2.shared.util.mediatype.MediaType.J)) {
                        try {
                            val json = JSONObject(String(body, Charsets.UTF_8))
                            val title = json.optNullableString("title")
                            // A JSON body without a "title" produces no problem object, so the
                            // branch returns null.
                            if (title != null) {
                                problem = aa.G_2(
                                    title,
                                    json.optNullableString("type"),
                                    e6.J_2.k0(json, "status", false),
                                    json.optNullableString("detail"),
                                    json.optNullableString("instance"),
                                )
                            }
                        } catch (e: Exception) {
                            // Any parse failure is absorbed here after calling sa.P_2.i(), and
                            // problem stays null.
                            sa.P_2.i()
                        }
                    }
                }
                problem
            }
            20 -> androidx.lifecycle.a0_2.i(captured as androidx.lifecycle.n0_2)
            // Returns the captured value unchanged.
            21 -> captured
            22 -> TtsPreferencesBottomSheetDialogFragment.preferencesOf(captured as TtsPreferencesBottomSheetDialogFragment)
            23 -> M5.E_2.V(v9.v_2.E((captured as org.readium.r2.shared.publication.Publication).p.u))
            // No branch exists for id 9, so id 9 also falls to the else branch and is cast to
            // MediaBinder.
            24 -> MediaBinder(captured as MediaService)
            else -> checkNotNull(((captured as MediaBinder).state.value as ActiveSession).handle)
        }
    }
}
