// Obfuscated name of androidx.room.RoomOpenHelper.ValidationResult; its constructor takes (message, isValid).
package A6

import androidx.room.RoomOpenHelper

typealias F_2 = RoomOpenHelper.ValidationResult

fun F_2(expectedFoundMsg: String?, isValid: Boolean) = RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)
