// Obfuscated name of Kotlin's FunctionReference (a callable reference to a member).
package e6

typealias g_2 = kotlin.jvm.internal.FunctionReference
