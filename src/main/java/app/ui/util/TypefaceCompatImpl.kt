package app.ui.util

import androidx.compose.runtime.Composer
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsets
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import chips.ChipButtonRestart
import chips.ChipContent
import common.EnabledPredicate
import navbar.TopBarContent
import navigation.NavHostRestart
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import references.MemberReference
import screens.ChoiceGroupRestart
import screens.ComposableRestart
import screens.HeaderRestart
import screens.RevealEffect
import screens.ScreenContent
import settings.ButtonGroupContent
import settings.ButtonGroupItemRestart
import settings.ClearAction
import settings.ColorItemContent
import settings.ColorItemRestart
import settings.EnumItemRestart
import settings.ItemRestart
import settings.ItemSlotContent
import settings.ItemTrailingContent
import settings.ItemValueContent
import settings.LanguageComparator
import settings.LanguageItemRestart
import settings.OpenStateAction
import settings.PreferenceAction
import settings.PreferenceItemRestart
import settings.RangeAction
import settings.SelectAction
import settings.SelectOptionAction
import settings.StepperItemRestart
import settings.SwitchItemRestart
import settings.ValueChangeAction
import settings.ValueItemRestart
import settings.ValueMapper
import singletons.ComposableSingletons
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

abstract class TypefaceCompatImpl(@JvmField val variant: Int) {

    init {
        when (variant) {
            12 -> {}
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    companion object {
        @JvmField
        var thread: Thread? = null

        @JvmField
        var cachedInstance: A0.f_2? = null

        @JvmStatic
        fun validateZoomLevels(minZoom: Float, mediumZoom: Float, maxZoom: Float) {
            // The ordering is strict, so equal neighbours are rejected too. Each failure is an
            // IllegalArgumentException.
            require(minZoom < mediumZoom) {
                "Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value"
            }
            require(mediumZoom < maxZoom) {
                "Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value"
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseJsonMap(json: JSONObject, logger: sa.e_2?): LinkedHashMap<String, MutableList<Any>> =
            LinkedHashMap<String, MutableList<Any>>().apply {
                // Keys are sorted before insertion, so the LinkedHashMap iterates alphabetically
                // whatever the JSON order.
                json.keys().asSequence().toMutableList().sorted()
                    .forEach { key ->
                        val value = json.get(key)
                        // An array is first tried as one collection whose links are the array
                        // itself. Only when that gives no collection is it read as a list of
                        // collections, dropping elements that don't parse. If no element parses,
                        // the key still stays with an empty list.
                        val collection = parseCollection(value, logger)
                        if (collection != null) {
                            getOrPut(key) { mutableListOf() }.add(collection)
                        } else if (value is JSONArray) {
                            getOrPut(key) { mutableListOf() }.addAll(
                                (0 until value.length())
                                    .mapNotNull { parseCollection(value.get(it), logger) }
                            )
                        }
                    }
            }

        @JvmStatic
        fun findEmojiFontProvider(context: Context): Z1.s? {
            val config: sa.P_2 = if (Build.VERSION.SDK_INT >= 28) Z1.c_2(5) else sa.P_2(5)

            val pm: PackageManager = context.packageManager
            t3.f_2.l(pm, "Package manager required to locate emoji font provider")

            val fontProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var providerInfo: ProviderInfo? = null

            // Only providers from system apps count, and the first one in the order returned by
            // queryIntentContentProviders wins.
            for (r in pm.queryIntentContentProviders(fontProviderIntent, 0)) {
                val info = r.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    providerInfo = info
                    break
                }
            }

            if (providerInfo != null) {
                val signatureRequest = try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val certs = config.n(pm, packageName)

                    // All certificates go into one list, which is passed as the single entry of
                    // the outer list.
                    val signature = ArrayList<ByteArray>()
                    for (cert in certs) {
                        signature.add(cert.toByteArray())
                    }
                    F1.d_2(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        listOf(signature),
                    )
                } catch (t: PackageManager.NameNotFoundException) {
                    // A NameNotFoundException from the certificate lookup is logged, and the
                    // method then returns null.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", t)
                    null
                }
                if (signatureRequest != null) {
                    return Z1.s(Z1.r_2(context, signatureRequest))
                }
            }
            return null
        }

        @JvmStatic
        fun createFunctionClassDescriptor(functionClass: l6.c_2, isSuspend: Boolean): l6.f_2 {
            val funInterface = l6.f_2(functionClass, null, 1, isSuspend)
            val receiver = functionClass.p2()
            val valueParameters = emptyList<Any>()
            val declaredTypeParameters: List<*> = functionClass.z
            // Only the leading run of IN_VARIANCE parameters becomes value parameters. The first
            // other parameter ends the run, and indexes count from 0 within it.
            val typeParameters =
                declaredTypeParameters
                    .takeWhile { (it as n6.T).c1() == c7.Z_2.IN_VARIANCE }
                    .withIndex()
                    .map { (index, typeParameter) ->
                        typeParameter as n6.T
                        val typeName = typeParameter.getName().b()
                        // T and E get fixed names. Any other name is lowercased with Locale.ROOT,
                        // so the result does not depend on the device locale (for example, the
                        // Turkish dotless i).
                        val parameterName = when (typeName) {
                            "T" -> "instance"
                            "E" -> "receiver"
                            else -> typeName.lowercase(Locale.ROOT)
                        }
                        q6.Q_2(
                            funInterface,
                            null,
                            index,
                            o6.g_2.a,
                            L6.e_2.e(parameterName),
                            typeParameter.o(),
                            false,
                            false,
                            false,
                            null,
                            n6.O_2.k,
                        )
                    }
            // The last declared type parameter supplies the return type; last() throws
            // NoSuchElementException on an empty list.
            val returnType =
                (declaredTypeParameters.last() as n6.T).o()
            return funInterface.apply {
                S2(null, receiver, valueParameters, valueParameters, typeParameters, returnType, n6.y_2.ABSTRACT, n6.p_2.e)
                M = true
            }
        }

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // From API 28 the handler comes from B1.a_2.a. Earlier levels reach Handler's
            // non-public (Looper, Callback, boolean) constructor through reflection, passing true.
            return if (Build.VERSION.SDK_INT >= 28) {
                B1.a_2.a(looper)
            } else try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                ).newInstance(looper, null, true)
            } catch (_: IllegalAccessException) {
                // If the constructor can't be found or called, a plain Handler(looper) is
                // returned, so the true argument is lost on this path.
                Handler(looper)
            } catch (_: InstantiationException) {
                Handler(looper)
            } catch (_: NoSuchMethodException) {
                Handler(looper)
            } catch (ie: InvocationTargetException) {
                // An exception thrown inside the constructor is unwrapped. RuntimeExceptions and
                // Errors are rethrown as they are; anything else is wrapped in a RuntimeException.
                val cause = ie.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        @JvmStatic
        fun createHiltViewModelFactory(viewModelStoreOwner: androidx.lifecycle.n0_2, composer: Composer): dagger.hilt.android.internal.lifecycle.HiltViewModelFactory? {
            composer.S(1770922558)
            val hiltViewModelFactory =
                if (viewModelStoreOwner is androidx.lifecycle.m) {
                    var context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val delegateFactory: androidx.lifecycle.i0_2 = viewModelStoreOwner.defaultViewModelProviderFactory
                    var factory: dagger.hilt.android.internal.lifecycle.HiltViewModelFactory? = null
                    // This walks the baseContext chain until it finds a androidx.activity.ComponentActivity. Reaching a Context
                    // that isn't a ContextWrapper throws IllegalStateException with the message
                    // below. Owners that aren't androidx.lifecycle.m get null without the context
                    // being examined.
                    while (true) {
                        check(context is ContextWrapper) {
                            "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
                        }
                        if (context is androidx.activity.ComponentActivity) {
                            factory = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.d(context, delegateFactory)
                            break
                        }
                        context = context.baseContext
                    }
                    factory
                } else null

            composer.endReplaceGroup()
            return hiltViewModelFactory
        }

        // Returns the first index in [startIndex, limit) holding a date token character
        // (digit, letter, ':' or a non-printable one), or the first delimiter when [allowProperty] is true.
        @JvmStatic
        fun findDelimiter(startIndex: Int, limit: Int, t: String, allowProperty: Boolean): Int {
            var index = startIndex
            while (index < limit) {
                val ch = t[index]
                // The condition asks "is this a token character". Comparing it with !allowProperty
                // lets one loop find either the first token character (false) or the first
                // delimiter (true). Tab is the only control character treated as a delimiter. On
                // "Wed, 09", a call from 0 with false returns 0, and a call from 1 with true
                // returns 3, the comma.
                if ((ch.code < 0x20 && ch != '\t' ||
                            ch.code >= 0x7f ||
                            ch in '0'..'9' ||
                            ch in 'a'..'z' ||
                            ch in 'A'..'Z' ||
                            ch == ':') ==
                    !allowProperty
                ) {
                    return index
                }
                index++
            }
            // If nothing matches in the range, limit is returned, which callers treat as the end
            // of the text.
            return limit
        }

        // Parses core collection links and metadata; returns null if not valid.
        @JvmStatic
        @Throws(JSONException::class)
        fun parseCollection(value: Any?, logger: sa.e_2?): J9.G_2? {
            if (value == null) {
                return null
            }
            val links: List<*>
            val metadata: Map<*, *>?
            val subcollections: Map<*, *>?
            if (value is JSONObject) {
                // remove() takes links and metadata out of the caller's JSONObject, so the
                // argument is changed by this call. Every key left over is parsed as a named
                // subcollection.
                val linksJson = value.remove("links") as? JSONArray
                links = sa.e_2.i(linksJson, logger)
                val metadataJson = value.remove("metadata") as? JSONObject
                metadata = metadataJson?.let { e6.J_2.G0(it) }
                subcollections = parseJsonMap(value, logger)
            } else if (value is JSONArray) {
                links = sa.e_2.i(value, logger)
                metadata = null
                subcollections = null
            } else {
                if (logger != null) {
                    e6.J_2.g0(logger, J9.G_2::class.java, "core collection not valid", 12)
                }
                return null
            }
            // A collection without links is rejected even when it has metadata or subcollections.
            if (links.isEmpty()) {
                if (logger != null) {
                    e6.J_2.g0(logger, J9.G_2::class.java, "core collection's [links] must not be empty", 12)
                }
                return null
            }
            // Absent metadata or subcollections become empty maps, so the result never holds null
            // for them.
            return J9.G_2(
                metadata ?: emptyMap<Any, Any>(),
                links,
                subcollections ?: emptyMap<Any, Any>(),
            )
        }

        // Looks up the element's language, walking up to its ancestors when unset.
        @JvmStatic
        fun findLanguage(element: h9.q_2): String? =
            element.c("xml:lang")!!.takeUnless { it.isBlank() }
                ?: element.c("lang")!!.takeUnless { it.isBlank() }
                ?: element.w()?.let { findLanguage(it) }

        @JvmStatic
        fun getLabel(entry: J9.p_2): String {
            // r wins; p.p's string is used only when r is null.
            val label = entry.r
            return label ?: entry.p.p.toString()
        }

        @JvmStatic
        fun parsePresentation(metadata: org.readium.r2.shared.publication.Metadata): M9.m {
            // A presentation entry that isn't a Map is treated as missing.
            val json = (metadata.T.get("presentation") as? Map<*, *>)?.let { JSONObject(it) }
            if (json == null) {
                return M9.m(null, null, null, null, null, 127)
            } else {
                return M9.m(
                    e6.J_2.i0(json, "clipped"),
                    e6.J_2.i0(json, "continuous"),
                    M9.c_2.Companion.s2(json.optString("fit")) as M9.c_2?,
                    M9.f_2.Companion.s2(json.optString("orientation")) as M9.f_2?,
                    M9.i_2.Companion.s2(json.optString("overflow")) as M9.i_2?,
                    M9.l.Companion.s2(json.optString("spread")) as M9.l?,
                    L9.c_2.q.s2(json.optString("layout")) as L9.c_2?,
                )
            }
        }

        @JvmStatic
        fun isFeatureEnabled(name: String): Boolean {
            val matchingFeatures = HashSet<T3.f_2>()
            // Several features may share one name, and all of them are collected.
            for (feature in Collections.unmodifiableSet(T3.c_2.c) as Collection<*>) {
                feature as T3.f_2
                if ((feature as T3.c_2).a == name) {
                    matchingFeatures.add(feature)
                }
            }

            // An unknown name throws instead of returning false.
            if (matchingFeatures.isEmpty()) {
                throw RuntimeException("Unknown feature $name")
            }

            for (feature in matchingFeatures) {
                val compatFeature = feature as T3.c_2
                // Returns true as soon as any matching feature reports a() or b(), and false only
                // when none does.
                if (compatFeature.a() || compatFeature.b()) return true
            }
            return false
        }

        @JvmStatic
        fun isMappedCompanionObject(descriptor: n6.e_2): Boolean {
            if (O6.d_2.l(descriptor)) {
                val classId = S6.e_2.f(descriptor)
                if (k6.d_2.a.contains(classId?.e())) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun rememberSavedState(
            navBackStackEntry: androidx.lifecycle.H_2,
            savedStateLatestPrintReal: Serializable?,
            composer: Composer,
        ): MutableState {
            var initialValue: Any? = savedStateLatestPrintReal
            val savedStateRegistry = composer.consume(h2.a_2.a) as androidx.lifecycle.z_2
            var holder = composer.rememberedValue()
            if (holder === Composer.Empty) {
                val notSet = androidx.lifecycle.H_2.k
                // The entry's e seeds the holder only when it isn't the H_2.k marker; otherwise
                // the passed value is used. The holder is created once per slot.
                if (navBackStackEntry.e !== notSet) {
                    initialValue = navBackStackEntry.e
                    if (initialValue === notSet) {
                        initialValue = null
                    }
                }
                holder = mutableStateOf(initialValue, structuralEqualityPolicy())
                composer.updateRememberedValue(holder)
            }
            val savedStateHandleHolder = holder as MutableState

            val shouldClearBackStackEntry = composer.changedInstance(navBackStackEntry) or composer.changedInstance(savedStateRegistry)
            var observer = composer.rememberedValue()
            // The observer is rebuilt when either navBackStackEntry or the registry checks true,
            // while the holder is kept.
            if (shouldClearBackStackEntry || observer === Composer.Empty) {
                observer = C.j_2(navBackStackEntry, savedStateRegistry, savedStateHandleHolder, 12)
                composer.updateRememberedValue(observer)
            }
            a0.d_2.d(navBackStackEntry, savedStateRegistry, observer as (Any?) -> Any?, composer)
            return savedStateHandleHolder
        }

        @JvmStatic
        fun applyInsetsPadding(view: View, insets: WindowInsets, host: androidx.appcompat.app.AppCompatActivity) {
            val bars = J1.D0_2.h(view, insets)
                .a
                .g(519)
            // The setPadding order is left, top, right, bottom. The top adds the height read from
            // host.x(), so a 24 px inset plus a height of 56 gives 80. x() must not return null
            // here.
            view.setPadding(
                bars.a,
                host.x()!!.j_3.height + bars.b,
                bars.c,
                bars.d
            )
        }

        @JvmStatic
        fun parseDateToMillis(length: Int, text: String): Long {
            // year, hour, day of month, month, minute, second
            val valueList = arrayOf(-1, -1, -1, -1, -1, -1)
            var offset = findDelimiter(0, length, text, false)
            val matcher = V7.p_2.m.matcher(text)
            while (offset < length) {
                // offset already points at a token character, so the delimiter search starts one
                // past it.
                val nextDelimiter = findDelimiter(offset + 1, length, text, true)
                // The region limits matches() to the single token between offset and the next
                // delimiter, so a pattern has to cover the whole token, not just a part of it.
                matcher.region(offset, nextDelimiter)
                // Each field is filled by the first token that matches its pattern and is never
                // overwritten. Patterns are tried in the order time, day, month, year, so a token
                // that fits an earlier unfilled pattern is never offered to the later ones.
                if (valueList[1] == -1 && matcher.usePattern(V7.p_2.m).matches()) {
                    valueList[1] = matcher.group(1)!!.toInt()
                    valueList[4] = matcher.group(2)!!.toInt()
                    valueList[5] = matcher.group(3)!!.toInt()
                } else if (valueList[2] == -1 && matcher.usePattern(V7.p_2.l_2).matches()) {
                    valueList[2] = matcher.group(1)!!.toInt()
                } else if (valueList[3] == -1 && matcher.usePattern(V7.p_2.k).matches()) {
                    // The month number is the matched name's character offset inside the source
                    // text of pattern k, divided by 4. That text must therefore place each name at
                    // a multiple of 4. An offset of 4 yields 1, which becomes Calendar month 0
                    // further down.
                    valueList[3] = V7.p_2.k.pattern().indexOf(matcher.group(1)!!.lowercase(Locale.US)) / 4
                } else if (valueList[0] == -1 && matcher.usePattern(V7.p_2.j).matches()) {
                    valueList[0] = matcher.group(1)!!.toInt()
                }
                // This skips the run of delimiters to the start of the next token. When no token
                // remains it returns length, which ends the loop.
                offset = findDelimiter(nextDelimiter + 1, length, text, false)
            }

            // Two-digit years pivot at 70: 94 becomes 1994 and 37 becomes 2037. The 70..99 check
            // runs first, and its result is at least 1970, so the second check cannot fire on it.
            if (valueList[0] in 70..99) valueList[0] += 1900
            if (valueList[0] in 0..69) valueList[0] += 2000

            // Any field still at -1 fails one of these checks, and so does a year before 1601.
            // Each failure throws IllegalArgumentException.
            require(valueList[0] >= 1601)
            require(valueList[3] != -1)
            require(valueList[2] in 1..31)
            require(valueList[1] in 0..23)
            require(valueList[4] in 0..59)
            require(valueList[5] in 0..59)

            val utc: Calendar = GregorianCalendar(W7.b_2.e)
            // The calendar is non-lenient, so day 31 in a 30-day month throws when timeInMillis is
            // read instead of rolling into the next month.
            utc.isLenient = false
            utc.set(Calendar.YEAR, valueList[0])
            // Calendar months are 0-based, while the parsed month is 1-based.
            utc.set(Calendar.MONTH, valueList[3] - 1)
            utc.set(Calendar.DATE, valueList[2])
            utc.set(Calendar.HOUR_OF_DAY, valueList[1])
            utc.set(Calendar.MINUTE, valueList[4])
            utc.set(Calendar.SECOND, valueList[5])
            // The calendar starts at the current time, so milliseconds must be cleared here;
            // otherwise the result would carry the current sub-second part.
            utc.set(Calendar.MILLISECOND, 0)
            return utc.timeInMillis
        }

        /**
         * The comparison is case-sensitive: only the exact strings "GET" and "HEAD" return false,
         * so "get" counts as having a body.
         */
        @JvmStatic
        fun hasRequestBody(method: String) = !(method == "GET" || method == "HEAD")

        @JvmStatic
        fun performSuspendAction(node: M0.m, bounds: t0.d_2, continuation: Continuation<Any?>): Any {
            var result: Any = Unit
            if ((node as n0.p_2).p_3.B) {
                val delegatedNode = M0.f_2.u(node)
                val activeModifierNode: J.a_2? =
                    if (!node.p_3.B) {
                        null
                    } else {
                        (M0.f_2.j(node, J.i_2.E) as J.a_2?) ?: J.j_2(node)
                    }
                if (activeModifierNode != null) {
                    val outcome = activeModifierNode.C(delegatedNode, A.V(3, bounds, delegatedNode), continuation)
                    // Only COROUTINE_SUSPENDED is passed through; any other outcome is replaced by
                    // Unit.
                    if (outcome === COROUTINE_SUSPENDED) {
                        result = outcome
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun b0.D.pushIntArg(index: Int, value: Int) {
            // One bit per index. The index must stay within 0..31, because shl uses only the low 5
            // bits and 32 would alias index 0.
            val bit = 1 shl index
            val pushed = x
            if ((pushed and bit) != 0) {
                a0.d_2.X("Already pushed argument ${m0().b(index)}")
                // A second push of the same index is reported through X and then ends in a
                // NullPointerException.
                throw NullPointerException()
            }
            x = bit or pushed
            // The slot is u − m0().a + index; with u 10, a 3 and index 1, the value goes to t[8].
            t[u - m0().a + index] = value
        }

        @JvmStatic
        fun b0.D.pushObjectArg(index: Int, value: Any?) {
            val bit = 1 shl index
            // Object arguments use their own bitmask y, so the same index may be pushed once as an
            // Int and once as an object.
            val pushed = y
            if ((pushed and bit) != 0) {
                a0.d_2.X("Already pushed argument ${m0().c(index)}")
                throw NullPointerException()
            }
            y = bit or pushed
            v[w - m0().b + index] = value
        }

        @JvmStatic
        fun androidx.fragment.app.N_2.hideSystemUi() {
            // These layout flags let content extend under the status and navigation bars; none of
            // them hides a bar.
            @Suppress("DEPRECATION")
            this.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        }

        @JvmStatic
        fun createTopLevelClassId(shortName: L6.e_2): L6.c_2 {
            val fqName = L6.d_2(shortName.b(), L6.c_2.c.a, shortName)
            return L6.c_2(fqName)
        }

        @JvmStatic
        fun MutableState.setBooleanState(value: Boolean) {
            this.setValue(value)
        }

        @JvmStatic
        fun Density(): i1.c_2 = i1.c_2(1.0f, 1.0f)

        @JvmStatic
        }
        }

        /**
         * Resolves the element's `src` attribute against [base]; null when the attribute is blank or not a valid URL.
         */
        @JvmStatic
        fun resolveImageSource(element: h9.q_2, base: org.readium.r2.shared.util.Url): org.readium.r2.shared.util.Url? =
            element.c("src")!!.takeUnless { it.isBlank() }?.let { org.readium.r2.shared.util.Url(it) }?.let { base.j(it) }

        @JvmStatic
        fun String.trimWithAffixes(prefix: String?): org.readium.r2.shared.publication.Locator.Text {
            val leadingWhitespace = this.takeWhile { it.isWhitespace() }
            val trailingWhitespace = this.takeLastWhile { it.isWhitespace() }

            // A null prefix counts as empty. The combined prefix becomes null when it is blank,
            // for example with no prefix and no leading whitespace.
            val fullPrefix = (prefix ?: "") + leadingWhitespace
            return org.readium.r2.shared.publication.Locator.Text(
                if (fullPrefix.isBlank()) null else fullPrefix,
                this.substring(leadingWhitespace.length, this.length - trailingWhitespace.length),
                trailingWhitespace.takeUnless { it.isBlank() },
            )
        }

        @JvmStatic
        fun d.y_2.addBackHandler(
            lifecycleRegistry: d.l,
            onCancelShare: (Any?) -> Any?,
        ) {
            a(lifecycleRegistry, d.z_2(onCancelShare, true))
        }

        /**
         * Ensures that `index` specifies a valid *element* in an array, list or string of size
         * `size`, i.e. it is non-negative and *less than* `size`.
         *
         * @param index the checked index.
         * @param size the size of the array, list or string which index is checked against.
         *
         * @throws IndexOutOfBoundsException if the `index` is out of bounds of the specified range.
         */
        @JvmStatic
        fun checkElementIndex(
            index: Int,
            size: Int,
        ) {
            // With size 0, every index fails.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Ensures that `index` specifies a valid *position* in an array, list or string of size
         * `size`. A position index may range from zero to `size`, inclusive.
         *
         * @param index the checked index.
         * @param size the size of the array, list or string which index is checked against.
         *
         * @throws IndexOutOfBoundsException if the `index` is out of bounds of the specified range.
         */
        @JvmStatic
        fun checkPositionIndex(
            index: Int,
            size: Int,
        ) {
            // index equal to size is accepted, so size 0 accepts only 0.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Ensures that `fromIndex` and `toIndex` specify a valid *range* in an array, list or
         * string of size `size`.
         *
         * A range specified by `fromIndex` and `toIndex` is valid if
         *
         * - `fromIndex` is non-negative and `toIndex` is at most `size`
         * - `fromIndex` is less than or equal to `toIndex`.
         *
         * @throws IndexOutOfBoundsException if the range is out of bounds of the specified size.
         * @throws IllegalArgumentException if the range is reversed (`fromIndex` is greater than `toIndex`).
         */
        @JvmStatic
        fun checkRangeIndices(
            fromIndex: Int,
            toIndex: Int,
            size: Int,
        ) {
            when {
                // Bounds are checked first. (-1, -2, 3) throws IndexOutOfBoundsException even
                // though it is also reversed, while (2, 1, 3) passes the bounds and throws
                // IllegalArgumentException.
                fromIndex < 0 || toIndex > size ->
                    throw IndexOutOfBoundsException(
                        "fromIndex: $fromIndex, toIndex: $toIndex, size: $size",
                    )

                fromIndex > toIndex ->
                    throw IllegalArgumentException(
                        "fromIndex: $fromIndex > toIndex: $toIndex",
                    )
            }
        }
    }

    abstract fun createFromFontFamilyResource(context: Context, family: z1.e_2, resources: Resources, value: Int): Typeface?
    abstract fun createFromFontInfo(context: Context, fonts: Array<F1.i_2>, style: Int): Typeface?
    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
        // The base version always throws, so callers must reach an override.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromFileFallback(context: Context, resources: Resources, id: Int, path: String, style: Int): Typeface? {
        // A null temp file returns before the try, so there is nothing to delete.
        val tmpFile = f9.b_2.D(context) ?: return null
        try {
            if (!f9.b_2.u(tmpFile, resources, id)) {
                return null
            }
            return Typeface.createFromFile(tmpFile.getPath())
        } catch (e: RuntimeException) {
            return null
        } finally {
            // The temp file is deleted on every path, including after a typeface has been created
            // from it.
            tmpFile.delete()
        }
    }

    open fun findBestMatch(fonts: Array<F1.i_2>, style: Int): F1.i_2? {
        // Bit 0x01 of style selects 700 over 400, and bit 0x02 asks for italic.
        val targetWeight = if ((style and 0x01) == 0) 400 else 700
        val targetItalic = (style and 0x02) != 0

        var bestFont: F1.i_2? = null
        var bestScore = Int.MAX_VALUE

        for (font in fonts) {
            // The distance between c and the target weight counts double, while a mismatch of d
            // against the italic flag adds only 1, so any weight difference outranks italic. For
            // style 3 (700, italic), a 700 upright font scores 1 and a 400 italic font scores 600.
            var score = Math.abs(font.c - targetWeight) * 2
            score += if (font.d == targetItalic) 0 else 1

            // Only a strictly lower score replaces the current best, so on a tie the earlier font
            // is kept. An empty array gives null.
            if (bestFont == null || bestScore > score) {
                bestFont = font
                bestScore = score
            }
        }

        return bestFont
    }

    override fun hashCode(): Int = when (variant) {
        // With variant 12 the hash comes from the class's simple name, so all such instances of
        // one class hash alike.
        12 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (variant) {
        // simpleName is null for anonymous classes, where !! throws, so variant 12 needs a named
        // subclass.
        12 -> this::class.simpleName!!
        else -> super.toString()
    }
}
