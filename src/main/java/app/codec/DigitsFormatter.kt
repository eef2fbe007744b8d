/*
 * Describes a number field of at most four digits, for both formatting and parsing. The padding
 * mode sets the minimum digit count and whether output is space padded. getFormatter and
 * buildPattern both read the same limits min, spaceWidth and max, which are computed once from
 * padding when the object is constructed. Equality and hashing depend only on padding, because
 * signed is always false.
 */
package app.codec

import app.fields.FieldDirective
import app.fields.NumberField
import app.formatter.NumberFormatter
import app.formatter.SpacePaddedFormatter
import app.formatter.UnsignedNumberFormatter
import app.parser.DigitsConsumer
import app.parser.NumberSpanOperation
import app.parser.ParserStructure
import app.parser.PlainTextOperation
import app.parsing.NumberParsing

/**
 * Directive for a number field of up to four digits, padded according to [padding].
 */
internal class DigitsFormatter(val padding: PadMode) :
    FieldDirective<DigitsIntermediate> {
    override val digitField: NumberField = FeedViewModel.defaultField

    /**
     * The formatter is bounded by min and max: 4 to 4 in zero mode, and 1 to 4 in space mode or
     * any other mode.
     */
    override fun getFormatter(): NumberFormatter<DigitsIntermediate> {
        val formatter =
            UnsignedNumberFormatter(
                digitField.converter::getterNotNull,
                min,
                max,
            )
        // Only space mode sets spaceWidth, so only that mode wraps the formatter in a
        // SpacePaddedFormatter of width 4. Every other mode returns the bare
        // UnsignedNumberFormatter.
        return spaceWidth?.let { SpacePaddedFormatter(formatter, it) } ?: formatter
    }

    override fun buildPattern(): ParserStructure<DigitsIntermediate> {
        // The first structure reads at least min digits with no upper limit and passes true as the
        // last flag. The structures added next pass false.
        val operations = mutableListOf(
            NumberParsing.paddedNumber(
                min,
                null,
                spaceWidth,
                digitField.converter,
                digitField.name,
                true,
            ),
        )
        if (max == null) {
            operations.add(
                NumberParsing.paddedNumber(
                    min,
                    null,
                    spaceWidth,
                    digitField.converter,
                    digitField.name,
                    false,
                ),
            )
        } else {
            // This bounded structure accepts from min up to max digits, which is 4 to 4 in zero
            // mode and 1 to 4 otherwise.
            operations.add(
                NumberParsing.paddedNumber(
                    min,
                    max,
                    spaceWidth,
                    digitField.converter,
                    digitField.name,
                    false,
                ),
            )
            // A "+" followed by more digits than the maximum width
            val plusOperations = listOf(
                PlainTextOperation("+"),
                NumberSpanOperation(
                    listOf(
                        DigitsConsumer(
                            max + 1,
                            null,
                            digitField.converter,
                            digitField.name,
                            false,
                        ),
                    ),
                ),
            )
            // With max at 4, the DigitsConsumer after "+" needs at least 5 digits and has no upper
            // bound.
            operations.add(ParserStructure(plusOperations, emptyList()))
        }

        // The collected structures go in as the second argument of a ParserStructure that has no
        // operations of its own.
        return ParserStructure(emptyList(), operations)
    }

    /** Minimum digit count: four when zero-padded, otherwise one. */
    private val min: Int = if (padding == PadMode.ZERO) { 4 } else 1

    /**
     * spaceWidth is 4, equal to max, only in space mode; it is null in every other mode.
     */
    private val spaceWidth: Int? = if (padding == PadMode.SPACE) {
        4
    } else {
        null
    }

    private val max: Int? = 4

    /**
     * This check runs after min, spaceWidth and max are set, because Kotlin runs initializers and
     * init blocks in declaration order. signed is initialized after it.
     */
    init {
        require(min >= 0) {
            "The minimum number of digits ($min) is negative"
        }
    }

    private val signed: Boolean = false
    override fun equals(other: Any?): Boolean = other is DigitsFormatter &&
        padding == other.padding &&
        signed == other.signed

    /**
     * The hash mixes the same two fields that equals compares, so equal instances always hash
     * alike.
     */
    override fun hashCode(): Int = 31 * padding.hashCode() + signed.hashCode()
}
