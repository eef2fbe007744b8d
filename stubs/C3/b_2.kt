// Obfuscated name of androidx.room.util.TableInfo.ForeignKey.
package C3

import androidx.room.util.TableInfo

typealias b_2 = TableInfo.ForeignKey
