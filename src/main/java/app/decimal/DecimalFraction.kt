package app.decimal

import kotlin.math.abs

class DecimalFraction(
    val unscaled: Int,
    val digits: Int
) : Comparable<DecimalFraction> {

    init {
        require(digits >= 0) { "Digits must be non-negative, but was $digits" }
    }

    /**
     * Scaling down truncates toward zero: 1234 at 3 digits gives 12 at 1 digit; scaling up
     * multiplies, 12 becomes 1200.
     */
    fun rescale(digits: Int): Int =
        if (digits == this.digits) {
            unscaled
        } else if (digits > this.digits) {
            unscaled * POWERS_OF_TEN[digits - this.digits]
        } else {
            unscaled / POWERS_OF_TEN[this.digits - digits]
        }

    override fun compareTo(other: DecimalFraction): Int {
        // Compared at the larger scale so no digits are dropped: 15 at 1 digit equals 150 at 2.
        val max = maxOf(digits, other.digits)
        return rescale(max).compareTo(other.rescale(max))
    }

    override fun equals(other: Any?): Boolean {
        if (other is DecimalFraction) {
            val max = maxOf(digits, other.digits)
            if (rescale(max).compareTo(other.rescale(max)) == 0) {
                return true
            }
        }
        return false
    }

    /**
     * Equal values can differ in unscaled and digits, so no hash consistent with equals is given.
     */
    override fun hashCode(): Int = throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")

    override fun toString(): String = (0..0).map {
        val pow = POWERS_OF_TEN[digits]
        // The digits are those of the absolute value, behind one sign: -1005 at 3 digits is "-1.005".
        val integerPart = abs(unscaled) / pow
        // Adding pow keeps leading zeros: 1005 at 3 digits gives 1005, printed as "1.005".
        val fractionalPart = abs(unscaled) % pow + pow

        "${if (unscaled < 0) "-" else ""}$integerPart.${fractionalPart.toString().removePrefix("1")}"
    }.single()
}
