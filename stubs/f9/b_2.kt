// R8-merged static helpers: y is Hilt's EntryPoints.get.
package f9

import dagger.hilt.EntryPoints

object b_2 {
    @JvmStatic
    fun <T> y(component: Any, entryPoint: Class<T>): T = EntryPoints.get(component, entryPoint)
}
