// Obfuscated name of Hilt's GeneratedComponentManager, whose generatedComponent() was renamed c().
package J5

import dagger.hilt.internal.GeneratedComponentManager

interface b_2 : GeneratedComponentManager<Any?> {
    fun c(): Object?

    override fun generatedComponent(): Any? = c()
}
