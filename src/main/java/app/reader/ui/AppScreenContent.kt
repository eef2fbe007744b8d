/*
 * Builds one of three composable bodies from a single invoke, chosen by kind. Kind 2 passes a
 * title, the values from a.a_2.D and E0.c_2.B, and three remembered handlers to
 * ScaffoldComposables.DetailTopBar. Kind 3 passes a remembered CapturedAction to X.E0_2.f, and any
 * other kind passes the onChange string and two remembered handlers to
 * CommonComposables.ActionRow. Each branch first tests the changed flags against
 * composer.skipping. It then either skips to the group end or runs its body, where every
 * startReplaceGroup is closed before the final call. The four untyped fields are cast per branch,
 * so a kind whose casts do not match the stored values throws during composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.reader.ui

import androidx.compose.runtime.Composer
import android.content.Context
import app.books.ui.NavigateUpAction
import app.ui.actions.CapturedAction
import app.ui.buttons.ButtonComposables
import app.ui.common.CommonComposables
import app.ui.handler.ActionHandler
import app.ui.scaffold.ScaffoldComposables
import app.ui.screen.ScreenViewModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import androidx.compose.material3.LocalColorScheme

/**
 * One class serves three screens, chosen by kind. Each field's type depends on kind, and every
 * branch casts it before use.
 */
class AppScreenContent private constructor(
    private val kind: Int,
    private val onChange: Any?,
    private val label: Any?,
    private val state: Any?,
    private val options: Any?
) : (Composer, Int) -> Unit {

    /**
     * Kind is passed explicitly. onChange is a String and options is an MutableState holder.
     */
    constructor(onChange: String, label: Any?, state: Any?, options: MutableState, kind: Int) :
        this(kind, onChange, label, state, options)

    /**
     * The kind switch decides each field's cast. onChange is a String in every branch. label is a
     * NavHostController for kind 2, a Context for kind 3 and a ScreenViewModel otherwise. state is
     * a MutableState, an ActionHandler or a NavHostController in the same order.
     */
    override fun invoke(composer_raw: Composer, _void: Int) {
        when (kind) {
            2 -> {
                // The body runs unless the low two bits of _void read exactly 0x2 and the composer
                // reports skipping. For example, _void 0x3 always runs, and 0x2 runs whenever
                // skipping is false.
                if ((_void and 0x3) != 0x2 || !composer_raw.skipping) {
                    // Only these exact lowercase strings are matched. Any other string, including
                    // one that differs only in case, falls to the else value.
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
                    // The chosen integer goes with the composer to t3.f_2.a0, and its result is
                    // passed on as the title.
                    val title = t3.f_2.a0(composer_raw, titleRes)
                    val navigationIcon = a.a_2.D()
                    val actionIcon = E0.c_2.B()
                    // Opens a replace group that is closed at the endReplaceGroup below. The three
                    // handler slots read in between all live inside this one keyed group.
                    run { val composer = composer_raw as Composer; val key = 2005521229; composer.startReplaceGroup(key) }
                    val c2 = (label as NavHostController)
                    // changedInstance compares by identity, so a new controller object forces a
                    // new NavigateUpAction even if it is equal to the old one.
                    val invArgs = composer_raw.changedInstance(c2)
                    var rememberedValue = composer_raw.rememberedValue()
                    // The back action is rebuilt only when changedInstance(c2) reports a change to the
                    // navigation controller.
                    if (invArgs || rememberedValue === Composer.Empty) {
                        run {
                            rememberedValue = NavigateUpAction(c2, 0)
                            composer_raw.updateRememberedValue(rememberedValue)
                        }
                    }
                    val onBack = rememberedValue as (() -> Any?)
                    // A.w_2.g supplies the slot value checked here. Only Composer.Empty leads to a
                    // new StateUpdateAction over state, which is then stored, so later
                    // compositions reuse the first one built.
                    var firstRemembered = A.w_2.g(composer_raw as Composer, false, 2005523377)
                    if (firstRemembered === Composer.Empty) {
                        firstRemembered = StateUpdateAction(state as MutableState, 3)
                        composer_raw.updateRememberedValue(firstRemembered)
                    }
                    val onFirstAction = firstRemembered as (() -> Any?)
                    // Same pattern as the slot above, built over options with the integer 4.
                    var secondRemembered = A.w_2.g(composer_raw as Composer, false, 2005525645)
                    if (secondRemembered === Composer.Empty) {
                        secondRemembered = StateUpdateAction(options as MutableState, 4)
                        composer_raw.updateRememberedValue(secondRemembered)
                    }
                    val onSecondAction = secondRemembered as (() -> Any?)
                    composer_raw.endReplaceGroup()
                    ScaffoldComposables.DetailTopBar(title, navigationIcon, actionIcon, onBack, onFirstAction, onSecondAction, composer_raw as Composer, 221184)
                } else {
                    // Skipping reuses this group's previous composition, so no handler is created
                    // or read.
                    composer_raw.skipToGroupEnd()
                }
            }
            3 -> {
                if ((_void and 0x3) != 0x2 || !composer_raw.skipping) {
                    // This group closes before the colour lookup, so only the remembered click
                    // handler sits inside it.
                    run { val composer = composer_raw as Composer; val key = -655414411; composer.startReplaceGroup(key) }
                    val text = onChange as String
                    val context = label as Context
                    val handler = state as ActionHandler
                    // Any one of three inputs rebuilds the handler: text compared by equality, or
                    // context or handler compared by identity.
                    val invArgs = composer_raw.changed(text) or composer_raw.changedInstance(context) or composer_raw.changedInstance(handler)
                    var rememberedValue = composer_raw.rememberedValue()
                    if (invArgs || rememberedValue === Composer.Empty) {
                        run {
                            rememberedValue = CapturedAction(options as MutableState, text, context, handler, 2)
                            composer_raw.updateRememberedValue(rememberedValue)
                        }
                    }
                    val onClick = rememberedValue as (() -> Any?)
                    composer_raw.endReplaceGroup()
                    val colorSchemeLocal = LocalColorScheme
                    // LocalColorScheme is consumed twice to read the a and b fields of the X.K_2
                    // value. X.u_2.c combines them into the fifth argument of X.E0_2.f, beside the
                    // remembered click and ButtonComposables.buttonContent.
                    X.E0_2.f(onClick, null, false, null,
                        X.u_2.c((composer_raw.consume(colorSchemeLocal) as X.K_2).a, (composer_raw.consume(colorSchemeLocal) as X.K_2).b, composer_raw as Composer),
                        null, null, null, null, ButtonComposables.buttonContent, composer_raw as Composer, 805306368)
                } else {
                    composer_raw.skipToGroupEnd()
                }
            }
            else -> {
                if ((_void and 0x3) != 0x2 || !composer_raw.skipping) {
                    run { val composer = composer_raw as Composer; val key = 810268869; composer.startReplaceGroup(key) }
                    var rememberedValue = composer_raw.rememberedValue()
                    // This slot is tested only for Composer.Empty, so the StateUpdateAction over
                    // options is built once and kept for every later composition.
                    if (rememberedValue === Composer.Empty) {
                        run {
                            rememberedValue = StateUpdateAction(options as MutableState, 18)
                            composer_raw.updateRememberedValue(rememberedValue)
                        }
                    }
                    val onClick = rememberedValue as (() -> Any?)
                    composer_raw.endReplaceGroup()
                    // A second replace group holds the long-click slot. It is rebuilt when the
                    // view model or navigation controller instance changes.
                    run { val composer = composer_raw as Composer; val key = 810273009; composer.startReplaceGroup(key) }
                    val viewModel = label as ScreenViewModel
                    val navController = state as NavHostController
                    val invArgs = composer_raw.changedInstance(viewModel) or composer_raw.changedInstance(navController)
                    var longClickRemembered = composer_raw.rememberedValue()
                    if (invArgs || longClickRemembered === Composer.Empty) {
                        run {
                            longClickRemembered = PairAction(9, viewModel, navController)
                            composer_raw.updateRememberedValue(longClickRemembered)
                        }
                    }
                    val onLongClick = longClickRemembered as (() -> Any?)
                    composer_raw.endReplaceGroup()
                    // onChange supplies the row's string, passed together with both remembered
                    // handlers.
                    CommonComposables.ActionRow(onChange as String, onClick, onLongClick, composer_raw as Composer, 48)
                } else {
                    composer_raw.skipToGroupEnd()
                }
            }
        }
    }
}
