// Obfuscated name of AppCompatActivity; q is ComponentActivity.addOnContextAvailableListener.
package k

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener

typealias i_2 = androidx.appcompat.app.AppCompatActivity

fun ComponentActivity.q(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)
