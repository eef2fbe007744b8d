// Obfuscated name of kotlin.jvm.internal.Reflection: M is getOrCreateKotlinClass; t is a class
// reference's qualifiedName.
package o2

import kotlin.reflect.KClass

object c_2 {
    @JvmStatic
    fun M(javaClass: Class<*>): KClass<*> = javaClass.kotlin
}

fun KClass<*>.t(): String? = qualifiedName
