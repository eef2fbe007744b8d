/*
 * Implements a mutable property reference for timeZoneId on a TimeZoneHolder. get and set cast the
 * receiver, and set also casts the value, so other types throw. One shared instance lives in the
 * companion.
 */
package app.codec

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Property reference for [TimeZoneHolder.timeZoneId]. */
internal class TimeZoneIdProperty(c: Class<*>, s: String, s1: String, i: Int) :
    MutablePropertyReference1Impl(c, s, s1, i) {
    /**
     * The value may be null because the cast is to String?.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TimeZoneHolder).timeZoneId = value as String?
    }

    override fun get(receiver: Any?): Any? = (receiver as TimeZoneHolder).timeZoneId

    companion object {

        /** Shared reference to the timeZoneId property. */
        val timeZoneIdRef =
            TimeZoneIdProperty(
                TimeZoneHolder::class.java,
                "timeZoneId",
                "getTimeZoneId()Ljava/lang/String;",
                0,
            )
    }
}
