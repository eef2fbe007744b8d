package settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment

/**
 * A settings row's value: a menu of [values] showing the one in effect, each written by [format]
 * (the first constructor); or a stepper, the value between a step down and a step up (the second).
 */
class ItemValueContent private constructor(
    private val format: (Any?) -> Any?,
    private val value: Any?,
    private val values: List<*>?,
    private val onSelect: ((Any?) -> Any?)?,
    private val increment: (() -> Unit)?,
    private val decrement: (() -> Unit)?,
) : (Composer, Int) -> Unit {
    constructor(format: (Any?) -> Any?, value: Any?, values: List<*>, onSelect: (Any?) -> Any?) :
        this(format, value, values, onSelect, null, null)

    constructor(increment: () -> Unit, format: (Any?) -> Any?, value: Comparable<*>?, decrement: () -> Unit) :
        this(format, value, null, null, increment, decrement)

    private val content: @Composable () -> Unit = {
        if (values != null) {
            var expanded by remember { mutableStateOf(false) }
            Box {
                TextButton(onClick = { expanded = true }) { Text(format(value).toString()) }
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    for (item in values) {
                        DropdownMenuItem(text = { Text(format(item).toString()) }, onClick = { expanded = false; onSelect!!(item) })
                    }
                }
            }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = decrement!!) { Text("-") }
                Text(format(value).toString())
                TextButton(onClick = increment!!) { Text("+") }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
