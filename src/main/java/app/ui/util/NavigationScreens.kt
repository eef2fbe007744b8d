/*
 * Draws parts of the app shell by driving the Compose runtime's Composer by hand. A host turns a
 * navigation controller and the Android Context into two composable lambdas, two fixed blocks are
 * built on shared singleton content, and a wrapper hands its content, with a remembered visibility
 * flag and effect, to a call from androidx.compose.animation. Every function opens a restart group
 * and builds a dirty word from its changed argument. It runs its body unless the checked slots
 * read unchanged while composer.skipping is true, then registers a restart lambda that replays it
 * with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.util

import androidx.compose.runtime.Composer
import X.n
import android.content.Context
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.LocalContext
import app.books.ui.ScreenContentLambda
import app.compose.ActionLambda
import app.compose.ToggleLambda
import navbar.TopBarContent
import screens.RevealEffect
import screens.ScreenContent
import settings.ValueMapper
import singletons.ComposableSingletons
import y.a
import androidx.navigation.NavHostController
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.composableLambda

/** The shell's screens and cards. */
object NavigationScreens {
    /**
     * Reads LocalContext and the colour scheme only when the body runs. It hands X.R1_2.a a
     * modifier built from c_2.c, the scheme's n colour and RectangleShape, a TopBarContent lambda
     * holding navController and a ScreenContent lambda holding the context.
     */
    @JvmStatic
    fun NavigationHost(navController: NavHostController, composer: Composer, changed: Int) {
        // The skip path calls skipToGroupEnd rather than returning early, so endRestartGroup below
        // still closes the group on both paths.
        composer.startRestartGroup(-727436123)
        // There is one parameter, so slot 0 decides. The body is skipped only when dirty's low
        // two bits read 2 and composer.skipping is true.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changedInstance(navController)) 4 else 2) or changed
        } else changed
        if ((dirty and 3) != 2 || !composer.skipping) {
            val context = composer.consume(LocalContext) as Context
            // Both lambdas get fixed keys through composableLambda, so the runtime can track them
            // across passes; context and colour are read afresh on each run, so a change to either
            // reaches these arguments the next time the body runs.
            X.R1_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c,
                    (composer.consume(LocalColorScheme) as X.K_2).n,
                    RectangleShape
                ),
                composableLambda(composer, 771264873, true, TopBarContent(navController, 1)),
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                composableLambda(composer, 1844995636, true, ScreenContent(5, context)),
                composer,
                805306416,
                508
            )
        } else composer.skipToGroupEnd()
        val endRestartGroup = composer.endRestartGroup() ?: return
        endRestartGroup.updateScope(ScreenContentLambda(navController, changed, 2) as (Composer, Int) -> Unit)
    }

    /**
     * Has no parameters of its own. It hands X.E0_2.d a modifier from c_2.a with 14f in the first
     * and third value positions, the result of X.E0_2.n on surfaceColorAtElevation at 4.dp, and
     * ComposableSingletons.headerContent, which is the same object on every pass.
     */
    @JvmStatic
    fun AppCard(composer: Composer, changed: Int) {
        composer.startRestartGroup(1852114490)
        // With no parameter slots, any nonzero changed forces the body; only changed 0 with a
        // skipping composer skips it.
        if (changed != 0 || !composer.skipping) {
            val fill = androidx.compose.foundation.layout.c_2.a
            val horizontalPadding = 14f
            X.E0_2.d(
                androidx.compose.foundation.layout.a_2.k(
                    fill,
                    horizontalPadding,
                    0.0f,
                    horizontalPadding,
                    0.0f,
                    10,
                ),
                null,
                X.E0_2.n(
                    (composer.consume(LocalColorScheme) as X.K_2).surfaceColorAtElevation(4.dp),
                    composer
                ),
                null,
                null,
                ComposableSingletons.headerContent,
                composer,
                196614,
                26
            )
        } else composer.skipToGroupEnd()
        val endRestartGroup = composer.endRestartGroup() ?: return
        endRestartGroup.updateScope(ToggleLambda(changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * Built like AppCard, but with a different modifier chain, elevation 2.dp and sectionContent.
     * context is never read by the body; it only travels to the restart lambda, so a replay
     * receives the same value.
     */
    @JvmStatic
    fun SectionHeader(context: Context, composer: Composer, changed: Int) {
        composer.startRestartGroup(-71282922)
        // Only bit 0 of changed is tested and context has no slot. changed 2 skips when the
        // composer is skipping, while changed 1 always runs the body.
        if ((changed and 1) != 0 || !composer.skipping) {
            X.E0_2.d(
                androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.c(Modifier, 135f)
                        .then(androidx.compose.foundation.layout.c_2.a),
                    14f,
                    0.0f,
                    2,
                ),
                null,
                X.E0_2.n(
                    (composer.consume(LocalColorScheme) as X.K_2).surfaceColorAtElevation(2.dp),
                    composer,
                ),
                null,
                null,
                ComposableSingletons.sectionContent,
                composer,
                196614,
                26,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup() ?: return
        endRestartGroup.updateScope(ActionLambda(changed, 2, context) as (Composer, Int) -> Unit)
    }


    /**
     * Shows [content] with an enter animation once the launched effect turns the visibility state on.
     */
    @JvmStatic
    fun DelayedAppearance(content: ComposableLambda, composer: Composer, changed: Int) {
        composer.startRestartGroup(-200353231)
        // composer.changed(2500L) stores the literal in a slot. Because it never varies, only the
        // pass that first stores it sees a change and records 4; every later pass records 2.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(2500L)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)

        // 0x13 keeps bit 0 and the low bits of both slots. With the literal unchanged (2) and the
        // same content (16), dirty reads 18 and the body may skip.
        if ((dirty and 0x13) != 18 || !composer.skipping) {
            composer.startReplaceGroup(-567580849)
            var remembered = composer.rememberedValue()

            // The flag starts false and is remembered without keys, so one MutableState is reused
            // on every later pass and keeps whatever was written to it.
            if (remembered === Composer.Empty) {
                remembered = mutableStateOf(false, structuralEqualityPolicy())
                composer.updateRememberedValue(remembered)
            }
            val visibleState = remembered as MutableState<Any?>
            composer.endReplaceGroup()

            composer.startReplaceGroup(-567578671)
            // Slot 0 here holds the constant 2500L, not content. The reveal effect is
            // rebuilt only when that slot reads 4.
            val delayChanged = (dirty and 0xe) == 4
            var remembered2 = composer.rememberedValue()
            if (delayChanged || remembered2 === Composer.Empty) {
                remembered2 = RevealEffect(visibleState, null)
                composer.updateRememberedValue(remembered2)
            }
            val revealEffect = remembered2 as (Any?, Any?) -> Any?
            composer.endReplaceGroup()

            a0.d_2.e(revealEffect, composer, true)

            // Reading visibleState.value during composition subscribes this group to the state, so
            // a later write to it recomposes the group with the new value.
            val visible = visibleState.value as Boolean

            composer.startReplaceGroup(-567573449)
            var remembered3 = composer.rememberedValue()
            if (remembered3 === Composer.Empty) {
                remembered3 = ValueMapper(2)
                composer.updateRememberedValue(remembered3)
            }
            val slideInOffset = remembered3 as (Any?) -> Any?
            composer.endReplaceGroup()

            // visible, false until the flag is written, is the first argument. content is not
            // passed directly but wrapped in a ScreenContent lambda with tag 0, the class
            // NavigationHost uses with tag 5.
            androidx.compose.animation.a_2.c(
                visible,
                null,
                y.A_2.g(slideInOffset)
                    .a(y.A_2.b(Alignment.Top, 13))
                    .a(y.A_2.c(null, 0.3f, 1)),
                y.A_2.h(3, null)
                    .a(y.A_2.f())
                    .a(y.A_2.d(null, 3)),
                null,
                composableLambda(composer, 314860121, true, ScreenContent(0, content)),
                composer,
                200064,
                18,
            )
        } else {
            composer.skipToGroupEnd()
        }

        val endRestartGroup = composer.endRestartGroup() ?: return
        // ActionLambda tag 1 replays DelayedAppearance with content; SectionHeader uses tag 2 with
        // context.
        endRestartGroup.updateScope(ActionLambda(changed, 1, content) as (Composer, Int) -> Unit)
    }
}
