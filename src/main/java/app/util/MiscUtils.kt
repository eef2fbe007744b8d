/*
 * Groups stateless helpers: string building for log lines and labels, hash steps of the form (hash
 * + seed) * multi, names and a nesting check for numbered parser tokens, a linear rescale, a
 * Compose slot write and a checked Bundle lookup.
 */
package app.util

import androidx.compose.runtime.Composer

import android.os.Bundle

import app.state.Log2

import kotlin.jvm.internal.l

import M0.h_2

object MiscUtils {

    fun logWithValue(value: Int, prefix: String) {
        Log2.log(StringBuilder(prefix).append(value).toString())
    }

    fun concatStrings(a: String, b: String?): String {
        val builder = StringBuilder(a)
        builder.append(b)
        return builder.toString()
    }

    /**
     * Products wrap silently on Int overflow, as Kotlin Int arithmetic does.
     */
    fun combineFloatHash(seed: Int, value: Float, multi: Int): Int {
        return (value.hashCode() + seed) * multi
    }

    fun combineLongHash(value: Long, seed: Int, multi: Int): Int {
        return (value.hashCode() + seed) * multi
    }

    /**
     * For example, seed 1, flag true (hash 1231) and multi 31 give (1231 + 1) * 31 = 38192.
     */
    fun combineBooleanHash(seed: Int, flag: Boolean, multi: Int): Int {
        return (flag.hashCode() + seed) * multi
    }

    /**
     * Tokens 3 and 4 are the object tokens named by tokenName and 1 and 2 the array ones; every
     * other value, including 5 to 10, throws NullPointerException.
     */
    fun isNestingToken(token: Int): Boolean {
        return when (token) {
            1, 2 -> false
            3, 4 -> true
            else -> throw NullPointerException()
        }
    }

    /**
     * Shifts value so that minVal maps to offset, then scales: value 5, minVal 2, scale 3 and
     * offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    fun scaleOffset(value: Float, minVal: Float, scale: Float, offset: Float): Float {
        return (value - minVal) * scale + offset
    }

    /**
     * A token outside 1 to 10 yields the literal text "null", not a null reference.
     */
    fun tokenName(token: Int): String {
        return when (token) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }

    /**
     * The !! makes a null next element throw NullPointerException; otherwise a new
     * ClassCastException is returned, not thrown.
     */
    fun unexpectedElement(iterator: Iterator<*>): ClassCastException {
        iterator.next()!!::class.java
        return ClassCastException()
    }

    fun writeEntry(tag: Int, composer: Composer, slot: Int, value: h_2) {
        composer.updateRememberedValue(tag)
        composer.b(slot, value)
    }

    fun getBundleValue(
        bundle: Bundle?,
        bundleName: String?,
        key: String?,
        keyName: String?,
        defaultKey: String?
    ): Any? {
        // Null checks of the caller's parameters, reported under the given names
        l.f(bundle, bundleName)
        l.f(key, keyName)
        return bundle!!.get(defaultKey)
    }

    /**
     * Yields base, then type's digits, then defaultSuffix, so ("w", "px", 3) gives "w3px"; a null
     * suffix appends the text "null".
     */
    fun newStringBuilder(base: String, defaultSuffix: String?, type: Int): StringBuilder {
        val sb = StringBuilder(base)
        sb.append(type)
        sb.append(defaultSuffix)
        return sb
    }

    /**
     * Mutates the caller's builder, so repeated calls on one builder keep adding text.
     */
    fun appendFloat(builder: StringBuilder, value: Float, defaultSuffix: Char): String {
        builder.append(value)
        builder.append(defaultSuffix)
        return builder.toString()
    }

    fun appendBoolean(builder: StringBuilder, flag: Boolean, defaultSuffix: Char): String {
        builder.append(flag)
        builder.append(defaultSuffix)
        return builder.toString()
    }
}
