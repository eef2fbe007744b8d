/*
 * Gathers extension helpers for the text reader that hold no state: JSON and CSS conversions,
 * array and integer utilities, a permission check that also consults app ops, and a builder that
 * maps reader settings onto a render configuration. buildRenderSettings relies on
 * collectFontDependencies to expand the chosen font family, and the other helpers stand alone.
 */
package reader.text

import app.reader.settings.TextAlignment
import app.reader.settings2.X_2
import w9.A_2
import w9.B_2
import sa.D
import sa.E_2
import org.json.JSONObject
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.RectF
import android.os.Binder
import android.os.Build
import android.os.Process
import java.util.Objects
import org.readium.r2.shared.util.Url

object ReaderUtils {
    @JvmStatic
    fun Url.isHiddenFile(): Boolean =
        a()?.let {
            // A name from a() that starts with a dot or equals Thumbs.db counts as hidden, and a
            // null name counts as not hidden.
            it.startsWith(".") || it == "Thumbs.db"
        } ?: false

    @JvmStatic
    fun JSONObject.parseRect(): android.graphics.RectF? {
        // Returns null when there is no "rect" object, and a missing coordinate comes back from
        // optDouble as NaN rather than failing.
        val rectJson = optJSONObject("rect")
        return rectJson?.let {
            RectF(
                it.optDouble("left").toFloat(),
                it.optDouble("top").toFloat(),
                it.optDouble("right").toFloat(),
                it.optDouble("bottom").toFloat(),
            )
        }
    }

    @JvmStatic
    fun w9.t_2.buildInlineStyle(): String {
        // Entries with a null value are dropped, and an empty string results when none remain; for
        // example, color=red and margin=null give "color: red !important;" and a newline.
        val declarations = h().mapNotNull { (key, value) -> value?.let { key to value } }
        if (declarations.isEmpty()) return ""
        return buildString {
            declarations.joinTo(this, "\n") { (key, value) -> "$key: $value !important;" }
            append('\n')
        }
    }

    // Turns an element into a map of its child elements' values and the keyed values of its
    // other children, with its own value under "@value"; without children only its value is returned.
    @JvmStatic
    fun E_2.toValueTree(): Any? {
        if (c.isEmpty()) return e
        val childValues = c.filterIsInstance<E_2>().associate { it.d to it.toValueTree() }
        val keyedValues = c.filterIsInstance<D>().flatMap { node -> node.e.map { it to J9.o_2.a(node.d) } }
        // On a clashing key the later map wins, so a keyed value replaces a child element of the
        // same name and "@value" replaces any such child; among children sharing a name, associate
        // keeps the last.
        return childValues + keyedValues.toMap() + ("@value" to e)
    }

    @JvmStatic
    fun Array<Any?>.insertPair(index: Int, first: Any?, second: Any?): Array<Any?> {
        val result = Array<Any?>(size + 2) { null }
        // index must lie in 0..size or copyInto throws; for example, [a, b, c] with index 1 and x,
        // y puts a in slot 0 and b, c in slots 3 and 4, giving [a, x, y, b, c].
        copyInto(result, endIndex = index)
        copyInto(result, destinationOffset = index + 2, startIndex = index)
        result[index] = first
        result[index + 1] = second
        return result
    }

    @JvmStatic
    fun Int.checkedAdd(other: Int): Int {
        val result = toLong() + other
        // The sum is taken in Long so it cannot wrap, and it is out of Int range exactly when
        // truncating changes it: Int.MAX_VALUE + 1 is 2147483648, which truncates to -2147483648
        // and throws.
        if (result != result.toInt().toLong()) {
            throw ArithmeticException("overflow: checkedAdd($this, $other)")
        }
        return result.toInt()
    }

    @JvmStatic
    fun Int.extractBits(shift: Int): Int = (this shr shift) and 0x1F

    @JvmStatic
    fun String.hasLetters(): Boolean = any { it.code >= 128 || it.isLetter() }

    @JvmStatic
    fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
        // Reverses insertPair by dropping slots index and index + 1, so [a, x, y, b, c] at index 1
        // becomes [a, b, c]; an array shorter than two throws.
        val result = Array<Any?>(array.size - 2) { null }
        array.copyInto(result, endIndex = index)
        array.copyInto(result, destinationOffset = index, startIndex = index + 2)
        return result
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op denies it.
    @JvmStatic
    fun android.content.Context.checkAppOpPermission(permission: String): Int {
        val pid = Process.myPid()
        val uid = Process.myUid()
        var packageName: String? = this.packageName
        val permissionCheck = checkPermission(permission, pid, uid)
        if (permissionCheck == PackageManager.PERMISSION_DENIED) return PackageManager.PERMISSION_DENIED
        // A permission with no app op is granted on the runtime check alone.
        val op = AppOpsManager.permissionToOp(permission) ?: return PackageManager.PERMISSION_GRANTED
        // Without its own package name, the context uses the first package for its uid, and it
        // denies when the uid has none.
        if (packageName == null) {
            val packages = packageManager.getPackagesForUid(uid)
            if (packages == null || packages.size <= 0) return PackageManager.PERMISSION_DENIED
            packageName = packages[0]
        }
        // uid is this process's uid, so the direct check runs only when the package name was not
        // replaced above; in the other case, and below API 29, noteProxyOpNoThrow notes the op.
        // Any mode other than MODE_ALLOWED maps to -2.
        val mode =
            if (Process.myUid() == uid && Objects.equals(this.packageName, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOps = getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    // The op is checked first for the Binder calling uid and, only if that is
                    // allowed, again for this uid; a missing AppOpsManager counts as MODE_IGNORED.
                    var perm = appOps?.checkOpNoThrow(op, callingUid, packageName) ?: AppOpsManager.MODE_IGNORED
                    if (perm == AppOpsManager.MODE_ALLOWED) {
                        perm = appOps?.checkOpNoThrow(op, uid, x1.e_2.a(this)) ?: AppOpsManager.MODE_IGNORED
                    }
                    perm
                } else {
                    getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                }
            } else {
                getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
            }
        return if (mode != AppOpsManager.MODE_ALLOWED) -2 else PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun w9.w_2.buildRenderSettings(
        settings: X_2,
        includeFontSize: Boolean,
    ): w9.w_2 {
        val direction = settings.p
        val verticalContent = settings.x
        val language = settings.h
        // Vertical content is tested first, then the language, then right-to-left direction, so
        // vertical RTL text still gets CjkVertical.
        val layout =
            when {
                verticalContent -> w9.l.CjkVertical
                language != null && n2.m.m(language) -> w9.l.CjkHorizontal
                direction == app.reader.settings.TextDirection.RTL -> w9.l.Rtl
                else -> w9.l.Default
            }
        val layoutSettings = w9.m(language, layout, direction)
        val scrolled = settings.q
        val pagination =
            when (scrolled) {
                false -> B_2.PAGED
                true -> B_2.SCROLL
            }
        val columns =
            when (settings.b.ordinal) {
                1 -> w9.b_2.ONE
                2 -> w9.b_2.TWO
                else -> w9.b_2.AUTO
            }
        val pageMargins = settings.l_2
        // Ordinal 0 means no theme, and ordinals past 2 throw instead of falling back to a
        // default.
        val theme =
            when (settings.v.ordinal) {
                0 -> null
                1 -> w9.a_2.NIGHT
                2 -> w9.a_2.SEPIA
                else -> throw B7.y_2(0)
            }
        val darken = settings.g == app.reader.settings.ImageFilter.DARKEN
        val invert = settings.g == app.reader.settings.ImageFilter.INVERT
        val textColor = settings.t?.let { w9.c_2(it.a) }
        val bgColor = settings.a?.let { w9.c_2(it.a) }
        val textNormalization = settings.u
        val fontFamily = settings.c
        // A font family counts as set when text normalization is on, even when no family is
        // chosen.
        val hasFontFamily = fontFamily != null || textNormalization
        val fontFamilyDeps = fontFamily?.let { collectFontDependencies(it) }
        val fontSize = if (includeFontSize) w9.n_2(settings.d) else null
        val advancedSettings = !settings.o
        val textAlign =
            when (settings.s as TextAlignment?) {
                null -> null
                TextAlignment.JUSTIFY -> w9.z_2.JUSTIFY
                TextAlignment.LEFT -> w9.z_2.LEFT
                TextAlignment.RIGHT -> w9.z_2.RIGHT
                else -> w9.z_2.START
            }
        val lineHeight: S9.g_2? =
            settings.k?.let {
                val value = it.toDouble()
                if ((value as Any) is w9.p_2) S9.e_2(value) else S9.f_2(value)
            }
        val paragraphSpacing = settings.n?.let { w9.o_2(it.toDouble()) }
        val paragraphIndent = settings.m?.let { w9.o_2(it.toDouble()) }
        val wordSpacing = settings.y?.let { w9.o_2(it.toDouble()) }
        // Letter spacing is halved before conversion, so 0.5 becomes 0.25.
        val letterSpacing = settings.i?.let { w9.o_2(it.toDouble() / 2) }
        val hyphens = settings.f?.let { if (it) w9.j_2.AUTO else w9.j_2.NONE }
        val ligatures = settings.j?.let { if (it) w9.q_2.COMMON else w9.q_2.NONE }
        // The weight factor is scaled by 400 and clamped to 1..1000, so 1.5 gives "600" and 3.0
        // gives "1000"; with no factor the entry is an empty string.
        val fontWeight = settings.e?.let { "${(it * 400).toInt().coerceIn(1, 1000)}" } ?: ""
        val userProperties =
            A_2(
                pagination,
                columns,
                pageMargins,
                theme,
                darken,
                invert,
                textColor,
                bgColor,
                hasFontFamily,
                fontFamilyDeps,
                fontSize,
                advancedSettings,
                settings.w,
                textAlign,
                lineHeight,
                paragraphSpacing,
                paragraphIndent,
                wordSpacing,
                letterSpacing,
                hyphens,
                ligatures,
                textNormalization,
                mapOf("font-weight" to fontWeight),
            )
        // b, d, e and f are carried over from the receiver unchanged; only the layout settings and
        // user properties come from settings.
        return w9.w_2(layoutSettings, this.b, userProperties, this.d, this.e, this.f)
    }

    // The font family followed by all its alternates, resolved recursively.
    @JvmStatic
    fun w9.w_2.collectFontDependencies(fontFamily: String): List<String> {
        return buildList {
            add(fontFamily)
            addAll(
                d.firstOrNull {
                    it.a == fontFamily
                }?.b.orEmpty().flatMap { collectFontDependencies(it) },
            )
        }
    }
}
