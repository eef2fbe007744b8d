/*
 * Turns parsed offset fields into a UtcOffset. The sign is applied first, then the case is chosen
 * by which field is present, and a DateTimeException is converted to an IllegalArgumentException.
 */
package app.codec

import app.fields.FormatHolderToken
import app.parser.ParseContext
import app.time.UtcOffset
import java.time.DateTimeException
import java.time.ZoneOffset

/** Format for UTC offsets; turns the parsed offset fields into a [UtcOffset]. */
internal class UtcOffsetSerializer(
    override val descriptor: FormatHolderToken,
) : DescribedSerializer<UtcOffset?, OffsetIntermediate>() {

    override fun deserialize(intermediate: OffsetIntermediate): UtcOffset? {
        return intermediate.run {
            // The sign applies to every component, and a null isNegative counts as positive. For
            // example, negative hours 5 and minutes 30 give -5 and -30, which is the offset
            // -05:30.
            val sign = if (isNegative == true) -1 else 1
            val hours = hours?.times(sign)
            val minutes = minutes?.times(sign)
            val seconds = seconds?.times(sign)
            try {
                when {
                    hours != null ->
                        UtcOffset(ZoneOffset.ofHoursMinutesSeconds(hours, minutes ?: 0, seconds ?: 0))

                    // With minutes only, 90 splits into 1 hour and 30 minutes, and -90 splits into
                    // -1 and -30. Kotlin's / and rem both truncate toward zero, so the two parts
                    // keep the same sign.
                    minutes != null ->
                        UtcOffset(
                            ZoneOffset.ofHoursMinutesSeconds(
                                minutes / 60,
                                minutes.rem(60),
                                seconds ?: 0,
                            ),
                        )

                    else ->
                        UtcOffset(ZoneOffset.ofTotalSeconds(seconds ?: 0))
                }
            } catch (e: DateTimeException) {
                // Out-of-range or mixed-sign values, such as hours 19, end up here with the
                // original exception as the cause.
                throw IllegalArgumentException(e)
            }
        }
    }

    override val intermediateDescriptor: ParseContext
        get() = FormatHolder.emptyIntermediate
}
