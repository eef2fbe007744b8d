package app.visibility

import N5.e_2

import n6.b0_2
import n6.c0_2
import n6.d0_2
import n6.g0_2

class PackageVisibility(name: String, isPublicApi: Boolean) : n.a_2(name, isPublicApi) {

    override fun k(): n.a_2 {
        return d0_2.s
    }

    override fun a(visibility: n.a_2): Int? {
        if (this === visibility) {
            return 0
        }

        val holder: e_2 = g0_2.a

        // Identity checks decide the result, so only those exact instances give 1.
        return if (visibility === b0_2.s || visibility === c0_2.s) 1 else -1
    }

    override fun d(): String {
        return "public/*package*/"
    }

    companion object {
        val PACKAGE: PackageVisibility = PackageVisibility("package", false)
    }
}
