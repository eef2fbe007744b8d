// Obfuscated name of androidx.activity's ComponentActivity.
package d

typealias k_2 = androidx.activity.ComponentActivity
