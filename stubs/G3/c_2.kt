// Obfuscated name of androidx.sqlite.db.SupportSQLiteDatabase, whose execSQL(sql) was renamed f.
package G3

import androidx.sqlite.db.SupportSQLiteDatabase

typealias c_2 = SupportSQLiteDatabase

fun SupportSQLiteDatabase.f(sql: String) = execSQL(sql)
