// Obfuscated name of androidx.room.util.TableInfo.Index.
package C3

import androidx.room.util.TableInfo

typealias d_2 = TableInfo.Index
