package app.reader.ui

import android.content.Context
import app.books.ui.NavigateUpAction
import app.ui.actions.CapturedAction
import app.ui.buttons.ButtonComposables
import app.ui.common.CommonComposables
import app.ui.handler.ActionHandler
import app.ui.scaffold.ScaffoldComposables
import app.ui.screen.ScreenViewModel

/**
 * One class serves five screens, chosen by kind. Each field's type depends on kind, and every
 * branch casts it before use.
 */
class AppScreenContent private constructor(
    private val kind: Int,
    private val onChange: Any?,
    private val label: Any?,
    private val state: Any?,
    private val options: Any?
) : (a0.m, Int) -> Unit {

    /**
     * Kind 1. Note that label comes first here, unlike the field order.
     */
    constructor(label: () -> Any?, onChange: (Any?) -> Any?, state: Comparable<*>, options: () -> Any?) :
        this(1, onChange, label, state, options)

    /**
     * Kind 0. options must be the item list, and label must be a one-argument function.
     */
    constructor(onChange: (Any?) -> Any?, state: Any?, options: List<*>, label: (Any?) -> Any?) :
        this(0, onChange, label, state, options)

    /**
     * Kind is passed explicitly. onChange is a String and options is an a0.Y_2 holder.
     */
    constructor(onChange: String, label: Any?, state: Any?, options: a0.Y_2, kind: Int) :
        this(kind, onChange, label, state, options)

    override fun invoke(composer_raw: a0.m, _void: Int) {
        when (kind) {
            0 -> {
                // The body runs unless the low two bits equal exactly 0x2 and x() is true. For
                // example, 0x3 or 0x0 always runs it.
                if ((_void and 0x3) != 0x2 || !(composer_raw as a0.q_2).x()) {
                    val onChangeFn = onChange as (Any?) -> Any?
                    CommonComposables.DropdownMenuButton(
                        i0.b_2.c(-467354865, DropdownMenuLabel(onChangeFn, state, 0), composer_raw),
                        i0.b_2.c(-1059142602, DropdownMenuContent(options as List<*>, label as (Any?) -> Any?, onChangeFn, 0), composer_raw),
                        composer_raw, 54)
                } else {
                    (composer_raw as a0.q_2).L()
                }
            }
            1 -> {
                if ((_void and 0x3) != 0x2 || !(composer_raw as a0.q_2).x()) {
                    // Row: icon button, value text, icon button
                    val verticalAlignment = n0.b_2.z
                    // Children are placed 16f apart and aligned by z.
                    val horizontalArrangement = F.i_2(16f)
                    val modifier = n0.n_2.a
                    val measurePolicy = F.j0.b(horizontalArrangement, verticalAlignment, composer_raw, 54)
                    val composer = composer_raw as a0.q_2
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = n0.a_2.d(composer_raw, modifier)
                    val nodeFactory = M0.j_2.b
                    // The node setup below must stay between V() and the closing p(true). The
                    // three children are emitted between them.
                    composer.V()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.e0()
                    }
                    a0.d_2.U(M0.j_2.f, composer_raw, measurePolicy)
                    a0.d_2.U(M0.j_2.e, composer_raw, localMap)
                    val setCompositeKeyHash = M0.j_2.g
                    // The key hash is written only on first insertion or when the stored value
                    // differs.
                    if (composer.O || composer.G() != compositeKeyHash) {
                        r2.g_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    a0.d_2.U(M0.j_2.d, composer_raw, materialized)
                    X.E0_2.h(label as () -> Any?, null, false, null, null, ReaderUiComposables.leadingIconContent, composer_raw, 196608, 30)
                    // onChange must return a String for state, or the cast throws. The text has a
                    // 30f size constraint from m.
                    X.D2_2.b((onChange as (Any?) -> Any?).invoke(state as Comparable<*>) as String,
                        androidx.compose.foundation.layout.c_2.m(modifier, 30f, 0.0f, 2), 0L, 0L, null, null, null, 0L,
                        null, g1.i_2(3), 0L, 0, false, 0, 0, null, null, composer_raw, 48, 0, 130556)
                    X.E0_2.h(options as () -> Any?, null, false, null, null, ReaderUiComposables.trailingIconContent, composer_raw, 196608, 30)
                    // Closes the row. It pairs with V() above.
                    composer.p(true)
                } else {
                    (composer_raw as a0.q_2).L()
                }
            }
            2 -> {
                if ((_void and 0x3) != 0x2 || !(composer_raw as a0.q_2).x()) {
                    // Genre strings must match exactly, case included. Any other string falls back
                    // to the default title.
                    val titleRes = when (onChange as String) {
                        "encyclopedia" -> 2131951699
                        "play" -> 2131951703
                        "poem" -> 2131951704
                        "essay" -> 2131951700
                        "novel" -> 2131951702
                        "dictionary" -> 2131951698
                        "narration" -> 2131951701
                        "short story" -> 2131951705
                        else -> 2131951697
                    }
                    val title = t3.f_2.a0(composer_raw, titleRes)
                    val navigationIcon = a.a_2.D()
                    val actionIcon = E0.c_2.B()
                    run { val composer = composer_raw as a0.q_2; val key = 2005521229; composer.R(key) }
                    val c2 = (label as v3.C_2)
                    val invArgs = (composer_raw as a0.q_2).h(c2)
                    var rememberedValue = (composer_raw as a0.q_2).G()
                    // The back action is rebuilt only when h(c2) reports a change to the
                    // navigation controller.
                    if (invArgs || rememberedValue === a0.l.a) {
                        run {
                            rememberedValue = NavigateUpAction(c2, 0)
                            (composer_raw as a0.q_2).b0(rememberedValue)
                        }
                    }
                    val onBack = rememberedValue as (() -> Any?)
                    // This action and the next have no change keys. They are built once and keep
                    // the holders passed on that first run.
                    var firstRemembered = A.w_2.g(composer_raw as a0.q_2, false, 2005523377)
                    if (firstRemembered === a0.l.a) {
                        firstRemembered = StateUpdateAction(state as a0.Y_2, 3)
                        (composer_raw as a0.q_2).b0(firstRemembered)
                    }
                    val onFirstAction = firstRemembered as (() -> Any?)
                    var secondRemembered = A.w_2.g(composer_raw as a0.q_2, false, 2005525645)
                    if (secondRemembered === a0.l.a) {
                        secondRemembered = StateUpdateAction(options as a0.Y_2, 4)
                        (composer_raw as a0.q_2).b0(secondRemembered)
                    }
                    val onSecondAction = secondRemembered as (() -> Any?)
                    (composer_raw as a0.q_2).p(false)
                    ScaffoldComposables.DetailTopBar(title, navigationIcon, actionIcon, onBack, onFirstAction, onSecondAction, composer_raw as a0.q_2, 221184)
                } else {
                    (composer_raw as a0.q_2).L()
                }
            }
            3 -> {
                if ((_void and 0x3) != 0x2 || !(composer_raw as a0.q_2).x()) {
                    run { val composer = composer_raw as a0.q_2; val key = -655414411; composer.R(key) }
                    val text = onChange as String
                    val context = label as Context
                    val handler = state as ActionHandler
                    // text, context and handler are the keys. options is captured only when one of
                    // them changes or nothing is stored.
                    val invArgs = (composer_raw as a0.q_2).f(text) or (composer_raw as a0.q_2).h(context) or (composer_raw as a0.q_2).h(handler)
                    var rememberedValue = (composer_raw as a0.q_2).G()
                    if (invArgs || rememberedValue === a0.l.a) {
                        run {
                            rememberedValue = CapturedAction(options as a0.Y_2, text, context, handler, 2)
                            (composer_raw as a0.q_2).b0(rememberedValue)
                        }
                    }
                    val onClick = rememberedValue as (() -> Any?)
                    (composer_raw as a0.q_2).p(false)
                    // The button colors are fields a and b of the value read from this local.
                    val colorSchemeLocal = X.M_2.a
                    X.E0_2.f(onClick, null, false, null,
                        X.u_2.c(((composer_raw as a0.q_2).k(colorSchemeLocal) as X.K_2).a, ((composer_raw as a0.q_2).k(colorSchemeLocal) as X.K_2).b, composer_raw as a0.q_2),
                        null, null, null, null, ButtonComposables.buttonContent, composer_raw as a0.q_2, 805306368)
                } else {
                    (composer_raw as a0.q_2).L()
                }
            }
            else -> {
                if ((_void and 0x3) != 0x2 || !(composer_raw as a0.q_2).x()) {
                    // The click action has no keys and is built once, capturing options.
                    run { val composer = composer_raw as a0.q_2; val key = 810268869; composer.R(key) }
                    var rememberedValue = (composer_raw as a0.q_2).G()
                    if (rememberedValue === a0.l.a) {
                        run {
                            rememberedValue = StateUpdateAction(options as a0.Y_2, 18)
                            (composer_raw as a0.q_2).b0(rememberedValue)
                        }
                    }
                    val onClick = rememberedValue as (() -> Any?)
                    (composer_raw as a0.q_2).p(false)
                    run { val composer = composer_raw as a0.q_2; val key = 810273009; composer.R(key) }
                    val viewModel = label as ScreenViewModel
                    val navController = state as v3.C_2
                    val invArgs = (composer_raw as a0.q_2).h(viewModel) or (composer_raw as a0.q_2).h(navController)
                    var longClickRemembered = (composer_raw as a0.q_2).G()
                    // The long-click action is rebuilt when the view model or the navigation
                    // controller changes.
                    if (invArgs || longClickRemembered === a0.l.a) {
                        run {
                            longClickRemembered = PairAction(9, viewModel, navController)
                            (composer_raw as a0.q_2).b0(longClickRemembered)
                        }
                    }
                    val onLongClick = longClickRemembered as (() -> Any?)
                    (composer_raw as a0.q_2).p(false)
                    CommonComposables.ActionRow(onChange as String, onClick, onLongClick, composer_raw as a0.q_2, 48)
                } else {
                    (composer_raw as a0.q_2).L()
                }
            }
        }
    }
}
