// Obfuscated name of androidx.room.util.TableInfo, whose static read(db, table) was renamed a.
package C3

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

typealias e_2 = TableInfo

fun TableInfo.Companion.a(db: SupportSQLiteDatabase, tableName: String) = TableInfo.read(db, tableName)
