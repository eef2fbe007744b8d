package app.feedback

import X9.c
import X9.s
import aa.c

fun s.toErrorMessage(): ErrorSnackbar {
    // Each error maps to a snackbar message resource. The wrapped error c is passed as the
    // cause, except in the final fallback, which passes this. No branch has an else over
    // the sealed types, so a new subtype needs its own branch here.
    return when (this) {
        is X9.o_2 -> {
            when (val c = this.c) {
                is aa.q_2 -> {
                    when (c) {
                        is aa.j_2 -> when (c.c) {
                            403 -> ErrorSnackbar(2131952114, arrayOf(), c)
                            404 -> ErrorSnackbar(2131952115, arrayOf(), c)
                            else -> ErrorSnackbar(2131952118, arrayOf(), c)
                        }
                        is aa.k_2 -> ErrorSnackbar(2131952118, arrayOf(), c)
                        is aa.l -> ErrorSnackbar(2131952118, arrayOf(), c)
                        is aa.m -> ErrorSnackbar(2131952118, arrayOf(), c)
                        is aa.n_2 -> ErrorSnackbar(2131952116, arrayOf(), c)
                        is aa.o_2 -> ErrorSnackbar(2131952117, arrayOf(), c)
                        is aa.p_2 -> ErrorSnackbar(2131952119, arrayOf(), c)
                    }
                }
                is Y9.k_2 -> {
                    when (c) {
                        is Y9.h_2 -> ErrorSnackbar(2131952110, arrayOf(), c)
                        is Y9.i_2 -> ErrorSnackbar(2131952108, arrayOf(), c)
                        is Y9.j_2 -> ErrorSnackbar(2131952111, arrayOf(), c)
                    }
                }
                is W9.e_2 -> {
                    when (c) {
                        is W9.a_2 -> ErrorSnackbar(2131952110, arrayOf(), c)
                        is W9.b_2 -> ErrorSnackbar(2131952108, arrayOf(), c)
                        is W9.c_2 -> ErrorSnackbar(2131952111, arrayOf(), c)
                        is W9.d_2 -> ErrorSnackbar(2131951788, arrayOf(), c)
                    }
                }
                else -> ErrorSnackbar(2131951788, arrayOf(), this)
            }
        }
        is X9.p_2 -> ErrorSnackbar(2131952113, arrayOf(), this)
        is X9.q_2 -> ErrorSnackbar(2131952120, arrayOf(), this)
        is X9.r_2 -> ErrorSnackbar(2131952122, arrayOf(), this)
    }
}
