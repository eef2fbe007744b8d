// Obfuscated name of androidx.room.util.TableInfo.Column; its constructor takes (primary-key position, created-from, name, type, default value, not-null).
package C3

import androidx.room.util.TableInfo

typealias a_2 = TableInfo.Column

fun a_2(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean) =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
