package app.ui.util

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
        fun createHiltViewModelFactory(viewModelStoreOwner: androidx.lifecycle.n0_2, currentComposer: a0.m): G5.f_2? {
            val composer = currentComposer as a0.q_2
            composer.S(1770922558)
            val hiltViewModelFactory =
                if (viewModelStoreOwner is androidx.lifecycle.m) {
                    var context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                    val delegateFactory: androidx.lifecycle.i0_2 = viewModelStoreOwner.defaultViewModelProviderFactory
                    var factory: G5.f_2? = null
                    // This walks the baseContext chain until it finds a d.k_2. Reaching a Context
                    // that isn't a ContextWrapper throws IllegalStateException with the message
                    // below. Owners that aren't androidx.lifecycle.m get null without the context
                    // being examined.
                    while (true) {
                        check(context is ContextWrapper) {
                            "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
                        }
                        if (context is d.k_2) {
                            factory = G5.f_2.d(context, delegateFactory)
                            break
                        }
                        context = context.baseContext
                    }
                    factory
                } else null

            composer.p(false)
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
        fun parsePresentation(metadata: J9.z_2): M9.m {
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
            currentComposer: a0.m,
        ): a0.Y_2 {
            var initialValue: Any? = savedStateLatestPrintReal
            val composer = currentComposer as a0.q_2
            val savedStateRegistry = composer.k(h2.a_2.a) as androidx.lifecycle.z_2
            var holder = composer.G()
            if (holder === a0.l.a) {
                val notSet = androidx.lifecycle.H_2.k
                // The entry's e seeds the holder only when it isn't the H_2.k marker; otherwise
                // the passed value is used. The holder is created once per slot.
                if (navBackStackEntry.e !== notSet) {
                    initialValue = navBackStackEntry.e
                    if (initialValue === notSet) {
                        initialValue = null
                    }
                }
                holder = a0.d_2.M(initialValue, a0.S.u)
                composer.b0(holder)
            }
            val savedStateHandleHolder = holder as a0.Y_2

            val shouldClearBackStackEntry = composer.h(navBackStackEntry) or composer.h(savedStateRegistry)
            var observer = composer.G()
            // The observer is rebuilt when either navBackStackEntry or the registry checks true,
            // while the holder is kept.
            if (shouldClearBackStackEntry || observer === a0.l.a) {
                observer = C.j_2(navBackStackEntry, savedStateRegistry, savedStateHandleHolder, 12)
                composer.b0(observer)
            }
            a0.d_2.d(navBackStackEntry, savedStateRegistry, observer as (Any?) -> Any?, composer)
            return savedStateHandleHolder
        }

        @JvmStatic
        fun applyInsetsPadding(view: View, insets: WindowInsets, host: k.i_2) {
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
        fun ListPreferenceItem(
            name: String,
            preference: F9.l,
            syncValue: () -> Unit,
            onMissingPreference: (Any?) -> Any?,
            currentComposer: a0.m,
            changed: Int,
        ) {
            val composer = currentComposer as a0.q_2
            composer.T(604414565)
            // Each parameter owns a 3-bit slot of changed, starting at bit 1: name is in 0xe,
            // preference in 0x70, and so on. A slot whose two low bits are both zero is undecided,
            // so composer is asked. The first slot records 4 when f or h returns true and 2 when
            // it returns false; later slots record 32/16, 256/128 and 2048/1024.
            var builder = if ((changed and 6) == 0) (if (composer.f(name)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) builder = builder or (if (composer.h(preference)) 32 else 16)
            if ((changed and 0x180) == 0) builder = builder or (if (composer.h(syncValue)) 256 else 128)
            if ((changed and 0xc00) == 0) builder = builder or (if (composer.h(onMissingPreference)) 2048 else 1024)
            // The mask 0x493 selects bit 0 plus the low bit of each of the four slots. It equals
            // 1170 (0x492) only when every slot carries its low bit and bit 0 is clear. Only then,
            // and only if composer.x() is true, is the body skipped through composer.L().
            if ((builder and 0x493) != 1170 || !composer.x()) {
                val availableEntries = preference.e()
                val availableValues = preference.c()
                val entryResolver = preference.a()
                val currentValue = preference.getValue()

                composer.R(640021394)
                // 0x380 is the syncValue slot. A reading of 256 means the check above returned
                // true for syncValue, so the remembered action is rebuilt just as it is for a
                // preference change.
                val commitChanged = builder and 0x380
                val onChangeBooleanSetting = composer.h(preference) or (commitChanged == 256)
                var remembered = composer.G()
                if (onChangeBooleanSetting || remembered === a0.l.a) {
                    remembered = ClearAction(preference, syncValue, 1)
                    composer.b0(remembered)
                }
                val nextPageAction = remembered as () -> Unit
                composer.p(false)
                // The reset action is passed only while a value is stored; with nothing stored the
                // row gets null.
                val syncValue1: (() -> Unit)? = if (preference.getValue() != null) nextPageAction else null
                composer.R(640026270)
                val onChangeListSetting = (commitChanged == 256) or composer.h(preference)
                var remembered2 = composer.G()
                if (onChangeListSetting || remembered2 === a0.l.a) {
                    remembered2 = SelectAction(preference, syncValue, 0)
                    composer.b0(remembered2)
                }
                val nextPageAction2 = remembered2 as (Any?) -> Any?
                composer.p(false)

                SelectionPreference(
                    availableEntries = Unit.let { availableEntries },
                    title = name,
                    choiceValues = availableValues,
                    syncValueNode = entryResolver,
                    switchNodeStaticValue = currentValue,
                    switchNodeStaticValueInCaseOfMissingPreference = onMissingPreference,
                    singleTestAction = syncValue1,
                    storeAction = nextPageAction2,
                    currentComposer = composer,
                    changed = (builder and 0xe) or ((builder shl 6) and 0x70000),
                )
            } else composer.L()
            // When composer.r() returns null, nothing is registered. Otherwise the restart object
            // receives the caller's changed value, not the computed flags.
            val endRestartGroup = composer.r() ?: return
            endRestartGroup.d = EnumItemRestart(name, preference, syncValue, onMissingPreference, changed, 0)
        }

        @JvmStatic
        fun SelectionPreference(
            title: String,
            availableEntries: List<*>,
            choiceValues: Boolean,
            syncValueNode: Any?,
            switchNodeStaticValue: Any?,
            switchNodeStaticValueInCaseOfMissingPreference: (Any?) -> Any?,
            singleTestAction: (() -> Unit)?,
            storeAction: (Any?) -> Any?,
            currentComposer: a0.m,
            changed: Int,
        ) {
            val composer = currentComposer as a0.q_2
            composer.T(1086628906)
            var b1 = if ((changed and 6) == 0) (if (composer.f(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) b1 = b1 or (if (composer.h(availableEntries)) 32 else 16)
            if ((changed and 0x180) == 0) b1 = b1 or (if (composer.g(choiceValues)) 256 else 128)
            if ((changed and 0xc00) == 0) {
                // Bit 0x1000 of changed chooses h over f for this Any? argument. Bit 0x8000 does
                // the same for switchNodeStaticValue below.
                b1 = b1 or (if (if ((changed and 0x1000) == 0) composer.f(syncValueNode) else composer.h(syncValueNode)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                b1 = b1 or (if (if ((changed and 0x8000) == 0) composer.f(switchNodeStaticValue) else composer.h(switchNodeStaticValue)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) b1 = b1 or (if (composer.h(switchNodeStaticValueInCaseOfMissingPreference)) 131072 else 65536)
            if ((changed and 0x180000) == 0) b1 = b1 or (if (composer.h(singleTestAction)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) b1 = b1 or (if (composer.h(storeAction)) 8388608 else 4194304)

            // There are eight slots here. The mask covers bit 0 plus each slot's low bit, and
            // 4793490 is 0x492492: all low bits set and bit 0 clear.
            if ((b1 and 0x492493) != 4793490 || !composer.x()) {
                // Title stays in slot 0. Shifting right by 3 moves choiceValues from slot 2 into
                // slot 1, and shifting right by 9 moves singleTestAction from slot 6 into slot 3.
                // 0x6000 fills both low bits of slot 4, so PreferenceRow never checks the content
                // lambda. defaults 4 marks the third parameter as not supplied.
                PreferenceRow(
                    title,
                    choiceValues,
                    null,
                    singleTestAction,
                    i0.b_2.c(
                        1477445126,
                        ButtonGroupContent(
                            availableEntries,
                            syncValueNode,
                            switchNodeStaticValue,
                            storeAction,
                            b1,
                            switchNodeStaticValueInCaseOfMissingPreference,
                        ),
                        composer
                    ),
                    composer,
                    (b1 and 0xe) or 0x6000 or ((b1 shr 3) and 0x70) or ((b1 shr 9) and 0x1c00),
                    4,
                )
            } else composer.L()
            val endRestartGroup = composer.r() ?: return
            endRestartGroup.d = ButtonGroupItemRestart(
                title, availableEntries, choiceValues, syncValueNode, switchNodeStaticValue,
                switchNodeStaticValueInCaseOfMissingPreference, singleTestAction, storeAction, changed,
            )
        }

        @JvmStatic
        fun NumberPreferenceItem(
            name: String,
            preference: F9.u_2,
            syncValue: () -> Unit,
            currentComposer: a0.m,
            changed: Int,
        ) {
            val composer = currentComposer as a0.q_2
            composer.T(1456047453)
            var b1 = if ((changed and 6) == 0) (if (composer.f(name)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) b1 = b1 or (if (composer.h(preference)) 32 else 16)
            if ((changed and 0x180) == 0) b1 = b1 or (if (composer.h(syncValue)) 256 else 128)

            if ((b1 and 0x93) != 146 || !composer.x()) {
                val title = preference.c()
                // When nothing is stored, the value comes from preference.a(), which must then be
                // an F9.e_2 or the cast throws. valueUnknown records that case for the row.
                val value = preference.getValue() as F9.e_2?
                val value1 = if (value != null) value.a else (preference.a() as F9.e_2).a
                val valueUnknown = preference.getValue() == null

                composer.R(-482064824)
                val commitChanged = b1 and 0x380
                val onChangeNumberSetting = composer.h(preference) or (commitChanged == 256)
                var remembered = composer.G()
                if (onChangeNumberSetting || remembered === a0.l.a) {
                    remembered = ValueChangeAction(preference, syncValue, 0)
                    composer.b0(remembered)
                }
                val valueChangeAction = remembered as (Any?) -> Any?
                composer.p(false)

                composer.R(-482062168)
                val onChangeNumberSetting2 = composer.h(preference) or (commitChanged == 256)
                var remembered2 = composer.G()
                if (onChangeNumberSetting2 || remembered2 === a0.l.a) {
                    remembered2 = PreferenceAction(preference, syncValue, 0)
                    composer.b0(remembered2)
                }
                val finishedChangeAction = remembered2 as () -> Unit
                composer.p(false)

                // The skip action is offered only while a value is stored.
                SliderPreferenceItem(
                    name = name,
                    title = title,
                    value = value1,
                    valueUnknown = valueUnknown,
                    finishedChangeAction = valueChangeAction,
                    skipAction = if (preference.getValue() != null) finishedChangeAction else null,
                    currentComposer = composer,
                    changed = b1 and 0xe
                )
            } else composer.L()
            val endRestartGroup = composer.r() ?: return

            endRestartGroup.d = PreferenceItemRestart(name, preference, syncValue, changed, 0)
        }

        @JvmStatic
        fun SliderPreferenceItem(
            name: String,
            title: Boolean,
            value: Int,
            valueUnknown: Boolean,
            finishedChangeAction: (Any?) -> Any?,
            skipAction: (() -> Unit)?,
            currentComposer: a0.m,
            changed: Int,
        ) {
            val composer = currentComposer as a0.q_2
            composer.T(-259853562)
            var b1 = if ((changed and 6) == 0) (if (composer.f(name)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) b1 = b1 or (if (composer.g(title)) 32 else 16)
            if ((changed and 0x180) == 0) b1 = b1 or (if (composer.d(value)) 256 else 128)
            if ((changed and 0xc00) == 0) b1 = b1 or (if (composer.g(valueUnknown)) 2048 else 1024)
            if ((changed and 0x6000) == 0) b1 = b1 or (if (composer.h(finishedChangeAction)) 16384 else 8192)
            if ((changed and 0x30000) == 0) b1 = b1 or (if (composer.h(skipAction)) 131072 else 65536)

            if ((b1 and 0x12493) != 74898 || !composer.x()) {
                composer.R(-482050165)
                var onDismissRequest = composer.G()
                // The state starts at false and is created only once. The action wrapping it below
                // is also built only once, because neither block checks any input.
                if (onDismissRequest === a0.l.a) {
                    onDismissRequest = a0.d_2.M(false, a0.S.u)
                    composer.b0(onDismissRequest)
                }
                val previousInstanceValue = onDismissRequest as a0.Y_2

                var value1 = A.w_2.g(composer, false, -482046467)
                if (value1 === a0.l.a) {
                    value1 = OpenStateAction(previousInstanceValue, 0)
                    composer.b0(value1)
                }
                val valueCopy = value1 as () -> Unit
                composer.p(false)

                // 0x180 marks slot 2 (the remembered valueCopy) as settled. Shifting right by 6
                // moves skipAction from slot 5 to slot 3. defaults 0 keeps the click action.
                PreferenceRow(
                    name,
                    title,
                    valueCopy,
                    skipAction,
                    i0.b_2.c(
                        -1358814550,
                        ColorItemContent(value, previousInstanceValue, valueUnknown, finishedChangeAction),
                        composer
                    ),
                    composer,
                    (b1 and 0xe) or 0x6180 or (b1 and 0x70) or ((b1 shr 6) and 0x1c00),
                    0,
                )
            } else composer.L()
            val endRestartGroup = composer.r() ?: return

            endRestartGroup.d = ColorItemRestart(name, title, value, valueUnknown, finishedChangeAction, skipAction, changed)
        }

        @JvmStatic
        fun a0.Y_2.setBooleanState(value: Boolean) {
            this.setValue(value)
        }

        @JvmStatic
        fun Density(): i1.c_2 = i1.c_2(1.0f, 1.0f)

        @JvmStatic
        fun PreferenceRow(
            header: String,
            enabled: Boolean,
            checked: (() -> Unit)?,
            onCheckedChange: (() -> Unit)?,
            modifier: i0.a_2?,
            currentComposer: a0.m,
            changed: Int,
            defaults: Int,
        ) {
            val composer = currentComposer as a0.q_2
            composer.T(1642443764)
            var b1 = if ((changed and 6) == 0) (if (composer.f(header)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) b1 = b1 or (if (composer.g(enabled)) 32 else 16)
            // Bit 4 of defaults means checked was not supplied. Its slot is filled with 0x180
            // without a check, and the body then replaces the click action with null.
            val clickDefault = defaults and 4
            var onClickAction = checked
            if (clickDefault != 0) {
                b1 = b1 or 0x180
            } else if ((changed and 0x180) == 0) {
                b1 = b1 or (if (composer.h(checked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) b1 = b1 or (if (composer.h(onCheckedChange)) 2048 else 1024)
            val skipFlags = if ((changed and 0x6000) == 0) b1 or (if (composer.h(modifier)) 16384 else 8192) else b1

            // This covers five slots plus bit 0; 9362 is 0x2492.
            if ((skipFlags and 0x2493) != 9362 || !composer.x()) {
                if (clickDefault != 0) {
                    onClickAction = null
                }
                val modifier2 = n0.n_2.a
                // The row becomes clickable only when a click action survives; otherwise the plain
                // modifier is used as is.
                val actionButton: n0.q_2 =
                    if (onClickAction != null)
                        androidx.compose.foundation.a_2.e(modifier2, false, null, onClickAction, 7)
                    else modifier2
                X.q0_2.a(
                    i0.b_2.c(-354483370, ItemSlotContent(0, header, enabled), composer),
                    actionButton,
                    null,
                    null,
                    null,
                    i0.b_2.c(491235505, ItemTrailingContent(1, modifier, onCheckedChange), composer),
                    null,
                    0.0f,
                    0.0f,
                    composer,
                    196614,
                )
            } else composer.L()
            val endRestartGroup = composer.r() ?: return
            endRestartGroup.d =
                ItemRestart(header, enabled, onClickAction, onCheckedChange, modifier, changed, defaults)
        }

        @JvmStatic
        fun LanguagePreference(navBackStackEntry: F9.u_2, commit: () -> Unit, currentComposer: a0.m, changed: Int) {
            val composer = currentComposer as a0.q_2
            composer.T(2143735273)
            var dirty = if ((changed and 6) == 0) (if (composer.h(navBackStackEntry)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.h(commit)) 32 else 16)
            if ((dirty and 0x13) != 18 || !composer.x()) {
                composer.R(238208358)
                var availableLanguages = composer.G()
                // The language list is computed once per slot with no input check: mapped,
                // deduplicated and sorted a single time.
                if (availableLanguages === a0.l.a) {
                    availableLanguages = Locale.getAvailableLocales()
                        .map { S9.p_2(it).b() }
                        .distinct()
                        .sortedWith(LanguageComparator())
                    composer.b0(availableLanguages)
                }
                val languages = availableLanguages as List<*>
                composer.p(false)

                // null is appended as one extra choice after the sorted languages.
                val accessibilitySupport = languages + null
                val name = F9.v_2(navBackStackEntry, accessibilitySupport)
                composer.R(238218176)
                var onCheckedChange = composer.G()
                if (onCheckedChange === a0.l.a) {
                    onCheckedChange = ValueMapper(0)
                    composer.b0(onCheckedChange)
                }
                val actionButton = onCheckedChange as (Any?) -> Any?
                composer.p(false)

                // Shifting left by 3 moves commit from slot 1 to PreferenceItem's slot 2. 0xc06
                // fills both low bits of slots 0 and 3, so PreferenceItem skips its own checks for
                // the literal title and for the remembered mapper.
                PreferenceItem(
                    "Language",
                    name,
                    commit,
                    actionButton,
                    composer,
                    ((dirty shl 3) and 0x380) or 0xc06
                )
            } else composer.L()

            val endRestartGroup = composer.r() ?: return
            endRestartGroup.d = LanguageItemRestart(navBackStackEntry, commit, changed, 0)
        }

        @JvmStatic
        fun PreferenceItem(
            name: String,
            preference: F9.l,
            syncValue: () -> Unit,
            onMissingPreference: (Any?) -> Any?,
            currentComposer: a0.m,
            changed: Int,
        ) {
            val composer = currentComposer as a0.q_2
            composer.T(531367575)
            var blockBuilderInsertPinnedItem = if ((changed and 6) == 0) (if (composer.f(name)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.h(preference)) 32 else 16)
            if ((changed and 0x180) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.h(syncValue)) 256 else 128)
            if ((changed and 0xc00) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.h(onMissingPreference)) 2048 else 1024)
            if ((blockBuilderInsertPinnedItem and 0x493) != 1170 || !composer.x()) {
                val value = preference.getValue()

                // Some preferences may not store the value *yet*.
                val resolvedPreference = if (value == null) preference.a() else value

                val entries = preference.e()
                val entryValues = preference.c()

                composer.R(1463965886)
                val commitChanged = blockBuilderInsertPinnedItem and 0x380
                val onChangeBooleanSetting = composer.h(preference) or (commitChanged == 256)
                var remembered = composer.G()
                if (onChangeBooleanSetting || remembered === a0.l.a) {
                    remembered = ClearAction(preference, syncValue, 0)
                    composer.b0(remembered)
                }
                var result: (() -> Unit)? = remembered as () -> Unit
                composer.p(false)

                // As above, the reset action exists only while a value is stored.
                if (preference.getValue() == null)
                    result = null

                composer.R(1463970346)
                val onChangeEntityListSetting = (commitChanged == 256) or composer.h(preference)
                var remembered2 = composer.G()
                if (onChangeEntityListSetting || remembered2 === a0.l.a) {
                    remembered2 = SelectAction(preference, syncValue, 1)
                    composer.b0(remembered2)
                }
                val nextPageAction = remembered2 as (Any?) -> Any?
                composer.p(false)

                // Shifting left by 3 moves onMissingPreference from slot 3 to slot 4, where
                // OptionPreference keeps modifier.
                OptionPreference(
                    header = name,
                    enabled = resolvedPreference,
                    checked = entries,
                    onCheckedChange = entryValues,
                    modifier = onMissingPreference,
                    actionButton = nextPageAction,
                    onClickAction = result,
                    currentComposer = composer,
                    changed = (blockBuilderInsertPinnedItem and 0xe) or ((blockBuilderInsertPinnedItem shl 3) and 0xe000),
                )
            } else composer.L()

            val endRestartGroup = composer.r() ?: return
            endRestartGroup.d = EnumItemRestart(name, preference, syncValue, onMissingPreference, changed, 1)
        }

        @JvmStatic
        fun OptionPreference(
            header: String,
            enabled: Any?,
            checked: List<*>,
            onCheckedChange: Boolean,
            modifier: (Any?) -> Any?,
            actionButton: (Any?) -> Any?,
            onClickAction: (() -> Unit)?,
            currentComposer: a0.m,
            changed: Int,
        ) {
            val composer = currentComposer as a0.q_2
            composer.T(-944822572)
            var b1 = if ((changed and 6) == 0) (if (composer.f(header)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // Bit 0x40 of changed chooses h over f for this Any? value.
                b1 = b1 or (if (if ((changed and 0x40) == 0) composer.f(enabled) else composer.h(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) b1 = b1 or (if (composer.h(checked)) 256 else 128)
            if ((changed and 0xc00) == 0) b1 = b1 or (if (composer.g(onCheckedChange)) 2048 else 1024)
            if ((changed and 0x6000) == 0) b1 = b1 or (if (composer.h(modifier)) 16384 else 8192)
            if ((changed and 0x30000) == 0) b1 = b1 or (if (composer.h(actionButton)) 131072 else 65536)
            if ((changed and 0x180000) == 0) b1 = b1 or (if (composer.h(onClickAction)) 1048576 else 524288)

            if ((b1 and 0x92493) != 599186 || !composer.x()) {
                // Shifting right by 6 moves onCheckedChange from slot 3 to slot 1. Shifting right
                // by 9 moves onClickAction from slot 6 to slot 3. 0x6000 settles the content slot.
                PreferenceRow(
                    header,
                    onCheckedChange,
                    null,
                    onClickAction,
                    i0.b_2.c(-484377224, ItemValueContent(modifier, enabled, checked, actionButton), composer),
                    composer,
                    ((b1 shr 9) and 0x1c00) or ((b1 and 0xe) or 0x6000 or ((b1 shr 6) and 0x70)),
                    4,
                )
            } else composer.L()

            val endRestartGroup = composer.r() ?: return
            endRestartGroup.d = ValueItemRestart(header, enabled, checked, onCheckedChange, modifier, actionButton, onClickAction, changed)
        }
        @JvmStatic
        fun RangePreference(name: String, range: F9.A_2, syncValue: () -> Unit, currentComposer: a0.m, changed: Int) {
            val composer = currentComposer as a0.q_2
            composer.T(-2055707548)
            var blockBuilderInsertPinnedItem = if ((changed and 6) == 0) (if (composer.f(name)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.h(range)) 32 else 16)
            if ((changed and 0x180) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.h(syncValue)) 256 else 128)

            if ((blockBuilderInsertPinnedItem and 0x93) != 146 || !composer.x()) {
                val rangePreference = range as A4.d_2
                val title = rangePreference.c()
                // The current value wins. r() is consulted only when it is null, and the result
                // can still be null when both are.
                val valueProvider = rangePreference.q as () -> Any?
                val currentValue = valueProvider.invoke() as Comparable<*>?
                val min = currentValue ?: ((rangePreference.r as () -> Any?).invoke() as Comparable<*>?)

                composer.R(-1606414770)
                val onChangeNumberSetting = composer.h(range)
                var toString = composer.G()
                // The formatValue reference is rebuilt only when range checks true; syncValue does
                // not affect it.
                if (onChangeNumberSetting || toString === a0.l.a) {
                    val reference = MemberReference(
                        1,
                        range,
                        F9.A_2::class.java,
                        "formatValue",
                        "formatValue(Ljava/lang/Comparable;)Ljava/lang/String;",
                        0,
                        2,
                    )
                    composer.b0(reference)
                    toString = reference
                }
                val formatReference = toString as e6.g_2
                composer.p(false)
                val onChangeNumberSetting2 = formatReference as (Any?) -> Any?

                composer.R(-1606413222)
                val rangeChanged = composer.h(range)
                val commitChanged = blockBuilderInsertPinnedItem and 0x380
                var remembered = composer.G()
                // All three RangeAction variants (0, 1, 2) are rebuilt when either range or
                // syncValue checks true.
                if ((rangeChanged or (commitChanged == 256)) || remembered === a0.l.a) {
                    remembered = RangeAction(range, syncValue, 0)
                    composer.b0(remembered)
                }
                val valueChangeAction = remembered as () -> Unit
                composer.p(false)

                composer.R(-1606410310)
                var remembered2 = composer.G()
                if ((composer.h(range) or (commitChanged == 256)) || remembered2 === a0.l.a) {
                    remembered2 = RangeAction(range, syncValue, 1)
                    composer.b0(remembered2)
                }
                val valueSubtractAction = remembered2 as () -> Unit
                composer.p(false)

                composer.R(-1606407530)
                var remembered3 = composer.G()
                if ((composer.h(range) or (commitChanged == 256)) || remembered3 === a0.l.a) {
                    remembered3 = RangeAction(range, syncValue, 2)
                    composer.b0(remembered3)
                }
                val clearAction = remembered3 as () -> Unit
                composer.p(false)

                // valueProvider is invoked again here, so the skip action reflects whether a value
                // is stored at this moment.
                ComparablePreferenceItem(
                    name = name,
                    title = title,
                    value = min,
                    valueToString = onChangeNumberSetting2,
                    valueChangeAction = valueChangeAction,
                    valueSubtractAction = valueSubtractAction,
                    skipAction = if (valueProvider.invoke() != null) clearAction else null,
                    currentComposer = composer,
                    changed = blockBuilderInsertPinnedItem and 0xe,
                )
            } else {
                composer.L()
            }
            val endRestartGroup = composer.r() ?: return
            endRestartGroup.d = StepperItemRestart(changed, 0, name, range, syncValue)
        }

        @JvmStatic
        fun ComparablePreferenceItem(
            name: String,
            title: Boolean,
            value: Comparable<*>?,
            valueToString: (Any?) -> Any?,
            valueChangeAction: () -> Unit,
            valueSubtractAction: () -> Unit,
            skipAction: (() -> Unit)?,
            currentComposer: a0.m,
            changed: Int,
        ) {
            val composer = currentComposer as a0.q_2
            composer.T(-1099473593)
            var b1 = if ((changed and 6) == 0) (if (composer.f(name)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) b1 = b1 or (if (composer.g(title)) 32 else 16)
            if ((changed and 0x180) == 0) {
                b1 = b1 or (if (if ((changed and 0x200) == 0) composer.f(value) else composer.h(value)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) b1 = b1 or (if (composer.h(valueToString)) 2048 else 1024)
            if ((changed and 0x6000) == 0) b1 = b1 or (if (composer.h(valueChangeAction)) 16384 else 8192)
            if ((changed and 0x30000) == 0) b1 = b1 or (if (composer.h(valueSubtractAction)) 131072 else 65536)
            if ((changed and 0x180000) == 0) b1 = b1 or (if (composer.h(skipAction)) 1048576 else 524288)

            if ((b1 and 0x92493) != 599186 || !composer.x()) {
                // Shifting right by 9 moves skipAction from slot 6 to slot 3. Title already sits
                // in slot 1.
                PreferenceRow(
                    name,
                    title,
                    null,
                    skipAction,
                    i0.b_2.c(
                        160059371,
                        ItemValueContent(valueChangeAction, valueToString, value, valueSubtractAction),
                        composer
                    ),
                    composer,
                    ((b1 shr 9) and 0x1c00) or ((b1 and 0xe) or 0x6000 or (b1 and 0x70)),
                    4,
                )
            } else {
                composer.L()
            }
            val endRestartGroup = composer.r() ?: return
            endRestartGroup.d = ValueItemRestart(name, title, value, valueToString, valueChangeAction, valueSubtractAction, skipAction, changed)
        }

        @JvmStatic
        fun BooleanPreference(name: String, navBackStackEntry: F9.u_2, persist: () -> Unit, currentComposer: a0.m, changed: Int) {
            val composer = currentComposer as a0.q_2
            composer.T(-551026416)
            var blockBuilderInsertPinnedItem = if ((changed and 6) == 0) (if (composer.f(name)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.h(navBackStackEntry)) 32 else 16)
            if ((changed and 0x180) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.h(persist)) 256 else 128)
            if ((blockBuilderInsertPinnedItem and 0x93) != 146 || !composer.x()) {
                // If nothing is stored, a() must return a non-null Boolean or the cast throws.
                val storedValue = navBackStackEntry.getValue() as Boolean?
                val value = storedValue ?: (navBackStackEntry.a() as Boolean)
                val title = navBackStackEntry.c()

                composer.R(-1196970925)
                val commitChanged = blockBuilderInsertPinnedItem and 0x380
                val onChangeAccountListSetting = composer.h(navBackStackEntry) or (commitChanged == 256)
                var remembered = composer.G()
                if (onChangeAccountListSetting || remembered === a0.l.a) {
                    remembered = ValueChangeAction(navBackStackEntry, persist, 1)
                    composer.b0(remembered)
                }
                val result = remembered as (Any?) -> Any?
                composer.p(false)

                composer.R(-1196968236)
                var remembered2 = composer.G()
                if ((composer.h(navBackStackEntry) or (commitChanged == 256)) || remembered2 === a0.l.a) {
                    remembered2 = PreferenceAction(navBackStackEntry, persist, 1)
                    composer.b0(remembered2)
                }
                val result2 = remembered2 as () -> Unit
                composer.p(false)

                composer.R(-1196965549)
                var remembered3 = composer.G()
                if ((composer.h(navBackStackEntry) or (commitChanged == 256)) || remembered3 === a0.l.a) {
                    remembered3 = PreferenceAction(navBackStackEntry, persist, 2)
                    composer.b0(remembered3)
                }
                val result3 = remembered3 as () -> Unit
                composer.p(false)

                CheckboxPreferenceItem(
                    name,
                    value,
                    title,
                    result,
                    result2,
                    if (navBackStackEntry.getValue() != null) result3 else null,
                    composer,
                    blockBuilderInsertPinnedItem and 0xe
                )
            } else {
                composer.L()
            }
            val endRestartGroup = composer.r() ?: return
            endRestartGroup.d = PreferenceItemRestart(name, navBackStackEntry, persist, changed, 1)
        }

        @JvmStatic
        fun CheckboxPreferenceItem(
            name: String,
            value: Boolean,
            title: Boolean,
            navBackStackEntry: (Any?) -> Any?,
            onClick: () -> Unit,
            switchNodeStaticValueInCaseOfMissingPreference: (() -> Unit)?,
            currentComposer: a0.m,
            changed: Int,
        ) {
            val composer = currentComposer as a0.q_2
            composer.T(-1182291042)
            var blockBuilderInsertPinnedItem = if ((changed and 6) == 0) (if (composer.f(name)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.g(value)) 32 else 16)
            if ((changed and 0x180) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.g(title)) 256 else 128)
            if ((changed and 0xc00) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.h(navBackStackEntry)) 2048 else 1024)
            if ((changed and 0x6000) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.h(onClick)) 16384 else 8192)
            if ((changed and 0x30000) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.h(switchNodeStaticValueInCaseOfMissingPreference)) 131072 else 65536)

            if ((blockBuilderInsertPinnedItem and 0x12493) != 74898 || !composer.x()) {

                val str = i0.b_2.c(2114495098, ItemSlotContent(1, navBackStackEntry, value), composer)

                val i3 = blockBuilderInsertPinnedItem shr 6

                // i3 shifts right by 6, moving onClick from slot 4 to slot 2 and the last lambda
                // from slot 5 to slot 3. Shifting right by 3 moves title from slot 2 to slot 1.
                // value is not forwarded; it only feeds the trailing content.
                PreferenceRow(
                    name,
                    title,
                    onClick,
                    switchNodeStaticValueInCaseOfMissingPreference,
                    str,
                    composer,
                    (blockBuilderInsertPinnedItem and 0xe) or 0x6000 or ((blockBuilderInsertPinnedItem shr 3) and 0x70) or (i3 and 0x380) or (i3 and 0x1c00),
                    0
                )
            } else {
                composer.L()
            }
            val endRestartGroup = composer.r()

            endRestartGroup?.d = SwitchItemRestart(name, value, title, navBackStackEntry, onClick, switchNodeStaticValueInCaseOfMissingPreference, changed)
        }

        @JvmStatic
        fun ChipButton(
            modifier: () -> Unit,
            exit: Boolean,
            enter: Boolean,
            isForeground: Boolean,
            content: i0.a_2,
            currentComposer: a0.m,
            changed: Int,
        ) {
            val composer = currentComposer as a0.q_2
            composer.T(-1080127941)
            var b1 = if ((changed and 6) == 0) (if (composer.h(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) b1 = b1 or (if (composer.g(exit)) 32 else 16)
            if ((changed and 0x180) == 0) b1 = b1 or (if (composer.g(enter)) 256 else 128)
            if ((changed and 0xc00) == 0) b1 = b1 or (if (composer.g(isForeground)) 2048 else 1024)
            if ((changed and 0x6000) == 0) b1 = b1 or (if (composer.h(content)) 16384 else 8192)
            if ((b1 and 0x2493) != 9362 || !composer.x()) {
                val a2 = X.M_2.a
                val value = (composer.k(a2) as X.K_2).o

                val p2: Long
                // isForeground takes precedence over enter. The two differ only in the factor
                // passed (0.15 versus 0.05); a chip with neither flag uses p unchanged.
                if (isForeground) {
                    composer.R(-1381182738)
                    p2 = u0.L_2.m(u0.u_2.b(0.15f, (composer.k(a2) as X.K_2).o), (composer.k(a2) as X.K_2).n)
                    composer.p(false)
                } else if (enter) {
                    composer.R(-1381176114)
                    p2 = u0.L_2.m(u0.u_2.b(0.05f, (composer.k(a2) as X.K_2).o), (composer.k(a2) as X.K_2).n)
                    composer.p(false)
                } else {
                    composer.R(-1381172894)
                    p2 = (composer.k(a2) as X.K_2).p
                    composer.p(false)
                }

                val x = u0.u_2.h
                val color = X.u_2.e(composer.k(a2) as X.K_2).a(p2, value, x, x)

                composer.R(-1381170822)
                // Only foreground chips get a border; the others pass null.
                val borderTest: X.x_2? = if (isForeground) X.u_2.b(30f, 2) else null
                composer.p(false)

                // Shifting left by 3 moves exit from slot 1 to slot 2, and shifting left by 15
                // moves content from slot 4 to slot 9, matching their positions in the E0_2.j
                // call.
                X.E0_2.j(
                    modifier, null, exit, null, color, borderTest, null, null, null, content, composer,
                    (b1 and 0xe) or ((b1 shl 3) and 0x380) or ((b1 shl 15) and 0x70000000),
                    458
                )
            } else {
                composer.L()
            }
            val endRestartGroup = composer.r()
            endRestartGroup?.d = ChipButtonRestart(modifier, exit, enter, isForeground, content, changed)
        }

        @JvmStatic
        fun SingleChoiceGroup(
            selectedTabAction: List<*>,
            option: Any?,
            persistenceChangeActionProvider: Any?,
            onClickAction: (Any?) -> Any?,
            isOptionEnabled: ((Any?) -> Any?)?,
            modifier: i0.a_2,
            currentComposer: a0.m,
            changed: Int,
        ) {
            val composer = currentComposer as a0.q_2
            composer.T(1810354189)
            var b1 = if ((changed and 6) == 0) (if (composer.h(selectedTabAction)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                b1 = b1 or (if (if ((changed and 0x40) == 0) composer.f(option) else composer.h(option)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                b1 = b1 or (if (if ((changed and 0x200) == 0) composer.f(persistenceChangeActionProvider) else composer.h(persistenceChangeActionProvider)) 256 else 128)
            }
            b1 = (if ((changed and 0xc00) == 0) b1 or (if (composer.h(onClickAction)) 2048 else 1024) else b1) or 0x6000
            if ((changed and 0x30000) == 0) b1 = b1 or (if (composer.h(modifier)) 131072 else 65536)

            val enabled: ((Any?) -> Any?)?
            if ((b1 and 0x12493) != 74898 || !composer.x()) {
                composer.R(-1099426036)
                var result = composer.G()
                if (result === a0.l.a) {
                    result = EnabledPredicate(12)
                    composer.b0(result)
                }
                val isEnabled = result as (Any?) -> Any?
                enabled = isEnabled
                composer.p(false)

                val n_3 = n0.n_2.a

                val l0_ = F.j0.b(F.l.a, n0.b_2.y, composer, 0)

                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = n0.a_2.d(composer, n_3)
                val constructor = M0.j_2.b

                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                a0.d_2.U(M0.j_2.f, composer, l0_)
                a0.d_2.U(M0.j_2.e, composer, localMap)

                val setCompositeKeyHash = M0.j_2.g
                if (composer.O || composer.G() != compositeKeyHash) {
                    r2.g_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }

                a0.d_2.U(M0.j_2.d, composer, materialized)

                composer.R(1951612451)

                // One chip is emitted per item, in list order. Each flag compares the item with ==
                // against option and, separately, against persistenceChangeActionProvider, so one
                // chip can match both.
                for (tabs in selectedTabAction) {
                    val tabEnabled = isEnabled.invoke(tabs) as Boolean
                    val notifyDataset = option == tabs
                    val z33 = persistenceChangeActionProvider == tabs

                    composer.R(1951619293)
                    // A reading of 2048 in slot 3 means onClickAction checked true. The per-item
                    // action is rebuilt in that case or when the item itself checks true.
                    val notifyItemRangeChanged = ((b1 and 0x1c00) == 2048) or composer.h(tabs)
                    var notifyItemMoved = composer.G()
                    if (notifyItemRangeChanged || notifyItemMoved === a0.l.a) {
                        notifyItemMoved = SelectOptionAction(13, onClickAction, tabs)
                        composer.b0(notifyItemMoved)
                    }
                    val selectAction = notifyItemMoved as () -> Unit
                    composer.p(false)

                    ChipButton(
                        selectAction,
                        tabEnabled,
                        notifyDataset,
                        z33,
                        i0.b_2.c(174437746, ChipContent(modifier, tabs, b1), composer),
                        composer,
                        24576
                    )
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.L()
                enabled = isOptionEnabled
            }
            val endRestartGroup = composer.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = ChoiceGroupRestart(selectedTabAction, option, persistenceChangeActionProvider, onClickAction, enabled, modifier, changed, 3)
            }
        }

        /**
         * Resolves the element's `src` attribute against [base]; null when the attribute is blank or not a valid URL.
         */
        @JvmStatic
        fun resolveImageSource(element: h9.q_2, base: S9.C_2): S9.C_2? =
            element.c("src")!!.takeUnless { it.isBlank() }?.let { sa.L_2.d(it) }?.let { base.j(it) }

        @JvmStatic
        fun String.trimWithAffixes(prefix: String?): J9.u_2 {
            val leadingWhitespace = this.takeWhile { it.isWhitespace() }
            val trailingWhitespace = this.takeLastWhile { it.isWhitespace() }

            // A null prefix counts as empty. The combined prefix becomes null when it is blank,
            // for example with no prefix and no leading whitespace.
            val fullPrefix = (prefix ?: "") + leadingWhitespace
            return J9.u_2(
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
