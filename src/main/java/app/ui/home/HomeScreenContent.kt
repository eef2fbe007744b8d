/*
 * Supplies six composable bodies through one three-argument function object. invoke casts its
 * arguments to a receiver scope, a Composer and an Int of change flags, then runs the body chosen
 * by caseIndex. Each body reads its inputs from primary, secondary and captured, and the types it
 * expects for them differ from case to case. Layout nodes are emitted directly on the composer,
 * always in the same steps: start a reusable node, create or reuse it, set its measure policy,
 * locals, key hash and modifier, emit its children, then end it, so every start and end must stay
 * paired. Click and dismiss actions are kept in replace groups, case 3 fills a static icon cache
 * on first use, and several bodies hand off to ContentScreen, Sections and NavigationItems.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.home

import androidx.compose.runtime.Composer
import A0.J_2
import A0.v_2
import F.e0_2
import F.j0
import androidx.compose.foundation.layout.RowScope
import F.t0_2
import F.u_2
import F.v0_2
import androidx.compose.foundation.layout.ColumnScope
import X.D2_2
import X.E0_2
import X.K_2
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import a1.z_2
import app.data.ScreenData
import app.navigation.NavigationDestination
import app.ui.common.BoundAction
import app.ui.common.MenuContent
import app.ui.common.StateAction
import app.ui.content.ContentScreen
import app.ui.model.ScreenModel
import app.ui.navigation.NavigationItems
import app.ui.sections.Sections
import app.ui.theme.AppFonts
import app.viewmodel.SectionsModel
import androidx.compose.ui.graphics.RectangleShape
import u0.T
import androidx.navigation.NavHostController
import v3.w_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Composable lambda bodies shared by several screens; [caseIndex] selects which body runs.
 */
class HomeScreenContent(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Fixes caseIndex at 3, and the argument order differs from the primary constructor. The first
     * argument becomes captured, which case 3 draws as its leading icon, while primary and
     * secondary become its two text strings.
     */
    constructor(captured: A0.f_2, primary: String, secondary: String) : this(primary, secondary, captured, 3)

    /**
     * Only method. The when below dispatches on caseIndex, and the casts of arguments and fields
     * are unchecked. A field whose value doesn't match what its case expects fails with
     * ClassCastException at the cast, not at construction. Every case returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerParam: Any?, changedParam: Any?): Any? {
        // Sentinel returned by the composer for slots that hold no remembered value yet
        val empty = Composer.Empty
        // Hoisted once per call and read by cases 2, 3 and 4, as the background shape and as the
        // start of their Modifier chains.
        val rectangleShape = RectangleShape
        val emptyModifier = Modifier
        // caseIndex 0 to 4 selects a case by number. Any other value, negative ones included,
        // reaches the else branch.
        when (caseIndex) {
            // Case 0: one row holding three equal cells with a divider call between each pair.
            // Each cell is a box containing an inner row of icon then text. primary, secondary and
            // captured must all be Strings and are shown in that order.
            0 -> {
                receiver as ColumnScope
                val composer = composerParam as Composer
                val changed = (changedParam as Number).toInt()
                // The early return needs bit 0 clear and bit 4 set. For changed = 16, 16 and 0x11
                // = 16, so it passes; for changed = 17 the result is 17, so the body always runs
                // when bit 0 is set. Even on a match it returns only if x() is true, after calling
                // L().
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as Composer
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                val modifier = Modifier
                // Applied to the outer row node below, whose children are the three cells.
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val outerAlignment = Alignment.CenterVertically
                val startArrangement = Arrangement.Start
                // Computed before the node starts, because it is written onto the node right after
                // createNode or useNode.
                val rowPolicy = j0.b(startArrangement, outerAlignment, composer, 48)
                val composerImpl = composer as Composer
                // The hash and locals are read before startReusableNode, so they belong to the
                // position where the new node goes.
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = composer.materialize(fillMaxSize)
                val constructor = ComposeUiNode.Constructor
                // Opens the outer row node. It stays open until the last endNode of this case,
                // which closes it after all three cells.
                composerImpl.startReusableNode()
                // On first composition inserting is true and a node is built with the constructor.
                // On recomposition the existing node at this slot is reused, and the setters below
                // update it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // a0.d_2.U is handed each setter with its value, so policy, locals and modifier
                // are written in the same order for every node in this file.
                a0.d_2.U(setMeasurePolicy, composer, rowPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                a0.d_2.U(setLocals, composer, rowLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash goes through r2.g_2.l only when inserting, or when the stored value
                // differs from rowHash. A reused node whose hash is unchanged skips this write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    r2.g_2.l(rowHash, composerImpl, rowHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                a0.d_2.U(setModifier, composer, rowModifier)
                // The three cells are built from identical modifier calls with the same 1.0f
                // values. Changing one without the others makes them unequal.
                val firstCellModifier = RowScope.a(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 1.0f)
                val boxAlignment = n0.b_2.t
                val firstBoxPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val firstBoxHash = composerImpl.compoundKeyHash
                val firstBoxLocals = composerImpl.currentCompositionLocalMap
                val firstBoxModifier = composer.materialize(firstCellModifier)
                // Opens the first cell's box. It is closed by the second of the two endNode calls
                // that follow its text.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                a0.d_2.U(setMeasurePolicy, composer, firstBoxPolicy)
                a0.d_2.U(setLocals, composer, firstBoxLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != firstBoxHash) {
                    r2.g_2.l(firstBoxHash, composerImpl, firstBoxHash, setHash)
                }
                a0.d_2.U(setModifier, composer, firstBoxModifier)
                // Shared by all three inner rows, unlike the outer row's CenterVertically.
                val innerAlignment = Alignment.Top
                val firstInnerRowPolicy = j0.b(startArrangement, innerAlignment, composer, 0)
                val firstInnerRowHash = composerImpl.compoundKeyHash
                val firstInnerRowLocals = composerImpl.currentCompositionLocalMap
                val firstInnerRowModifier = composer.materialize(modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                a0.d_2.U(setMeasurePolicy, composer, firstInnerRowPolicy)
                a0.d_2.U(setLocals, composer, firstInnerRowLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != firstInnerRowHash) {
                    r2.g_2.l(firstInnerRowHash, composerImpl, firstInnerRowHash, setHash)
                }
                a0.d_2.U(setModifier, composer, firstInnerRowModifier)
                // The three cells differ only in the icon resource id, the icon padding values and
                // which field supplies the text.
                val firstIcon = E0.c_2.c0(2131230961, composer, 6)
                val localColorScheme = LocalColorScheme
                val themeComposer = composer as Composer
                // Icon tint and text color are both field o of the K_2 value returned for
                // LocalColorScheme. Each cell reads it again instead of reusing this one.
                val firstIconTint = (themeComposer.k(localColorScheme) as K_2).o
                // verticalPadding and gap are reused by all three text modifiers and by the first
                // icon. gap sits in the icon's third position and the text's first, between the
                // two.
                val verticalPadding = 14f
                val gap = 4f
                X.i0_2.a(firstIcon, null, androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, verticalPadding, gap, verticalPadding, 1), firstIconTint, composer, 48, 0)
                val firstTextModifier = androidx.compose.foundation.layout.a_2.k(modifier, gap, verticalPadding, 0.0f, verticalPadding, 4)
                val firstTextSize = t3.f_2.O(16)
                val fontFamily = AppFonts.fontFamily
                val textWeight = z_2.y
                val firstTextColor = (themeComposer.k(localColorScheme) as K_2).o
                // primary is cast to String here, and a non-String value throws at this point. The
                // flags 1772544, 0 and 130960 are the same for all three texts.
                D2_2.b(primary as String, firstTextModifier, firstTextColor, firstTextSize, null, textWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1772544, 0, 130960)
                // Closes the first inner row, then the first box. Both must end before the divider
                // so that it becomes a child of the outer row.
                composerImpl.endNode()
                composerImpl.endNode()
                // Divider between cells one and two, built from 0.6f and dividerThickness 2f. The
                // same pair is used again before cell three.
                val firstDividerModifier = androidx.compose.foundation.layout.c_2.b(modifier, 0.6f)
                val dividerThickness = 2f
                E0_2.m(androidx.compose.foundation.layout.c_2.l(firstDividerModifier, dividerThickness), 0.0f, 0L, composer, 6)
                val secondCellModifier = RowScope.a(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 1.0f)
                val secondBoxPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val secondBoxHash = composerImpl.compoundKeyHash
                val secondBoxLocals = composerImpl.currentCompositionLocalMap
                val secondBoxModifier = composer.materialize(secondCellModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                a0.d_2.U(setMeasurePolicy, composer, secondBoxPolicy)
                a0.d_2.U(setLocals, composer, secondBoxLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != secondBoxHash) {
                    r2.g_2.l(secondBoxHash, composerImpl, secondBoxHash, setHash)
                }
                a0.d_2.U(setModifier, composer, secondBoxModifier)
                val secondInnerRowPolicy = j0.b(startArrangement, innerAlignment, composer, 0)
                val secondInnerRowHash = composerImpl.compoundKeyHash
                val secondInnerRowLocals = composerImpl.currentCompositionLocalMap
                val secondInnerRowModifier = composer.materialize(modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                a0.d_2.U(setMeasurePolicy, composer, secondInnerRowPolicy)
                a0.d_2.U(setLocals, composer, secondInnerRowLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != secondInnerRowHash) {
                    r2.g_2.l(secondInnerRowHash, composerImpl, secondInnerRowHash, setHash)
                }
                a0.d_2.U(setModifier, composer, secondInnerRowModifier)
                val secondIcon = E0.c_2.c0(2131230998, composer, 6)
                val secondIconTint = (themeComposer.k(localColorScheme) as K_2).o
                // The second icon uses 13 and 15 where the first uses 14 twice, and the third icon
                // swaps them to 15 and 13.
                val shortPadding = 13f
                val longPadding = 15f
                X.i0_2.a(secondIcon, null, androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, shortPadding, gap, longPadding, 1), secondIconTint, composer, 48,
                        0)
                val secondTextModifier = androidx.compose.foundation.layout.a_2.k(modifier, gap, verticalPadding, 0.0f, verticalPadding, 4)
                val secondTextSize = t3.f_2.O(16)
                val secondTextColor = (themeComposer.k(localColorScheme) as K_2).o
                D2_2.b(secondary as String, secondTextModifier, secondTextColor, secondTextSize, null, textWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1772544, 0, 130960)
                composerImpl.endNode()
                composerImpl.endNode()
                E0_2.m(androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.c_2.b(modifier, 0.6f),
                        dividerThickness), 0.0f, 0L, composer, 6)
                val thirdCellModifier = RowScope.a(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 1.0f)
                val thirdBoxPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val thirdBoxHash = composerImpl.compoundKeyHash
                val thirdBoxLocals = composerImpl.currentCompositionLocalMap
                val thirdBoxModifier = composer.materialize(thirdCellModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                a0.d_2.U(setMeasurePolicy, composer, thirdBoxPolicy)
                a0.d_2.U(setLocals, composer, thirdBoxLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != thirdBoxHash) {
                    r2.g_2.l(thirdBoxHash, composerImpl, thirdBoxHash, setHash)
                }
                a0.d_2.U(setModifier, composer, thirdBoxModifier)
                val thirdInnerRowPolicy = j0.b(startArrangement, innerAlignment, composer, 0)
                val thirdInnerRowHash = composerImpl.compoundKeyHash
                val thirdInnerRowLocals = composerImpl.currentCompositionLocalMap
                val thirdInnerRowModifier = composer.materialize(modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                a0.d_2.U(setMeasurePolicy, composer, thirdInnerRowPolicy)
                a0.d_2.U(setLocals, composer, thirdInnerRowLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != thirdInnerRowHash) {
                    r2.g_2.l(thirdInnerRowHash, composerImpl, thirdInnerRowHash, setHash)
                }
                a0.d_2.U(setModifier, composer, thirdInnerRowModifier)
                val thirdIcon = E0.c_2.c0(2131230963, composer, 6)
                val thirdIconTint = (themeComposer.k(localColorScheme) as K_2).o
                X.i0_2.a(thirdIcon, null, androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, longPadding, gap, shortPadding, 1), thirdIconTint, composer, 48,
                        0)
                val thirdTextModifier = androidx.compose.foundation.layout.a_2.k(modifier, gap, verticalPadding, 0.0f, verticalPadding, 4)
                val thirdTextSize = t3.f_2.O(16)
                val thirdTextColor = (themeComposer.k(localColorScheme) as K_2).o
                // captured is shown as text here, so in case 0 it must be a String.
                D2_2.b(captured as String, thirdTextModifier, thirdTextColor, thirdTextSize, null, textWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1772544, 0, 130960)
                composerImpl.endNode()
                composerImpl.endNode()
                // The third endNode closes the outer row, keeping ends balanced with starts: two
                // per cell times three, plus one.
                composerImpl.endNode()
                return Unit
            }
            // Case 1 forwards to ContentScreen.Content, with primary as ScreenModel, secondary as
            // ScreenData and captured as NavHostController. The receiver is passed through as the
            // fourth argument.
            1 -> {
                val paddingValues = receiver as e0_2
                val composer = composerParam as Composer
                var changed = (changedParam as Number).toInt()
                // When bits 1-2 are empty, they are filled from changed(paddingValues): 4 if true, 2 if
                // false. Example: changed = 16 with f false becomes 18, which then passes the next
                // check.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).f(paddingValues)) 4 else 2)
                }
                // With bits 1 and 2 filled, the early return needs the value masked by 0x13 to
                // equal 18. For changed 18 it does; a value filled with 4, such as 20, gives 16
                // and always runs the body.
                if ((changed and 0x13) == 18) {
                    val skipComposer = composer as Composer
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Moves bits 1 to 3 of changed up nine places into bits 10 to 12, the slot of the
                // fourth argument under three bits per argument, and drops all other bits. For 18,
                // 18 shl 9 = 9216, and 9216 and 0x1c00 = 1024; for 20 the result is 2048.
                val contentChanged = (changed shl 9) and 0x1c00
                val screenData = secondary as ScreenData
                val navController = captured as NavHostController
                ContentScreen.Content(primary as ScreenModel, screenData, navController, paddingValues, composer, contentChanged)
                return Unit
            }
            // Case 2: a bar row with one NavigationItem for each destination in primary. secondary
            // may be null, and captured must be a NavHostController. This case has no early-return
            // check, so the row and its items are emitted on every call.
            2 -> {
                receiver as y.p_2
                val composer = composerParam as Composer
                (changedParam as Number).toInt()
                val localColorScheme = LocalColorScheme
                val composerImpl = composer as Composer
                // The background color comes from surfaceColorAtElevation(3.dp) on the consumed
                // scheme, drawn with the rectangle shape. It is applied first, and the other
                // modifier calls are chained after it.
                val barModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(emptyModifier,
                        (composerImpl.consume(localColorScheme) as K_2).surfaceColorAtElevation(3.dp), rectangleShape), 12f).g(androidx.compose.foundation.layout.c_2.a)
                val windowInsets = t0_2.v
                // The row's node gets barModifier combined through v0_2.a with a value from
                // F.d_2.e(composer), and it is this combined modifier that is materialized.
                val insetModifier = v0_2.a(barModifier, F.d_2.e(composer).e)
                val rowPolicy = j0.b(F.l.f, Alignment.CenterVertically, composer, 54)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = composer.materialize(insetModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                a0.d_2.U(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
                a0.d_2.U(ComposeUiNode.SetResolvedCompositionLocals, composer, rowLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    r2.g_2.l(rowHash, composerImpl, rowHash, setHash)
                }
                a0.d_2.U(ComposeUiNode.SetModifier, composer, rowModifier)
                // Groups the loop's slots under one key. It is closed by the endReplaceGroup after
                // the loop and before endNode.
                composerImpl.startReplaceGroup(-237697960)
                // primary is cast to List<NavigationDestination> without an element check, so an
                // element of another type fails when the loop reads it. An empty list leaves the
                // row with no children.
                for (item in primary as List<NavigationDestination>) {
                    val route = item.route
                    // When secondary is null the route is compared with null, so an item is
                    // selected only if its own route is null. Otherwise the comparison uses equals
                    // on v, so several items are selected if their routes repeat.
                    val currentDestination = secondary as w_2?
                    val selected = route == (currentDestination?.v)
                    // Matched by the endReplaceGroup() inside the loop, once per item, before
                    // NavigationItem runs. The group around the loop is matched by the endReplaceGroup()
                    // after it.
                    composerImpl.startReplaceGroup(-1882326069)
                    val navController = captured as NavHostController
                    // The click action is rebuilt when changedInstance(navController) or changed(item) reports true,
                    // or when the slot is still empty. Otherwise the lambda stored from the last
                    // pass is reused.
                    val invalid = composerImpl.changedInstance(navController) or composerImpl.changed(item)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === empty) {
                        // BoundAction gets the tag 8 with the controller and this item, so each
                        // destination holds its own action.
                        onClick = BoundAction(8, navController, item)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    // NavigationItem runs after its replace group has ended, so its own slots are
                    // outside the group that holds the action.
                    NavigationItems.NavigationItem(item, selected, onClickAction, composer, 0)
                }
                composerImpl.endReplaceGroup()
                // Closes the bar row opened above.
                composerImpl.endNode()
                return Unit
            }
            // Case 3, the one the secondary constructor builds: a padded row with a leading icon
            // box, a two-line text column and a trailing arrow icon. captured must be an A0.f_2,
            // and primary and secondary must be Strings.
            3 -> {
                receiver as ColumnScope
                val composer = composerParam as Composer
                val changed = (changedParam as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as Composer
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // 14f is used twice: as the card's first padding value and as the spacer after the
                // icon box.
                val horizontalPadding = 14f
                val cardModifier = androidx.compose.foundation.layout.a_2.h(emptyModifier, horizontalPadding, 10f)
                        .g(androidx.compose.foundation.layout.c_2.c)
                val rowAlignment = Alignment.CenterVertically
                val rowPolicy = j0.b(F.l.e, rowAlignment, composer, 54)
                val composerImpl = composer as Composer
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = composer.materialize(cardModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                a0.d_2.U(setMeasurePolicy, composer, rowPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                a0.d_2.U(setLocals, composer, rowLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    r2.g_2.l(rowHash, composerImpl, rowHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                a0.d_2.U(setModifier, composer, rowModifier)
                // This inner row groups the icon box and the text column, so the trailing arrow
                // stays a separate child of the outer row.
                val innerRowPolicy = j0.b(Arrangement.Start, rowAlignment, composer, 48)
                val innerRowHash = composerImpl.compoundKeyHash
                val innerRowLocals = composerImpl.currentCompositionLocalMap
                val innerRowModifier = composer.materialize(emptyModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                a0.d_2.U(setMeasurePolicy, composer, innerRowPolicy)
                a0.d_2.U(setLocals, composer, innerRowLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerRowHash) {
                    r2.g_2.l(innerRowHash, composerImpl, innerRowHash, setHash)
                }
                a0.d_2.U(setModifier, composer, innerRowModifier)
                // The box's modifier starts from 40f and L.e_2.a, then gets a background of scheme
                // color p. The icon inside it is tinted with q.
                val clippedModifier = n1.a_2.i(androidx.compose.foundation.layout.c_2.h(emptyModifier, 40f), L.e_2.a)
                val localColorScheme = LocalColorScheme
                val themeComposer = composer as Composer
                val iconBackgroundModifier = androidx.compose.foundation.a_2.b(clippedModifier, (themeComposer.k(localColorScheme) as K_2).p, rectangleShape)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxModifier = composer.materialize(iconBackgroundModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                a0.d_2.U(setMeasurePolicy, composer, boxPolicy)
                a0.d_2.U(setLocals, composer, boxLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                    r2.g_2.l(boxHash, composerImpl, boxHash, setHash)
                }
                a0.d_2.U(setModifier, composer, boxModifier)
                val iconTint = (themeComposer.k(localColorScheme) as K_2).q
                val iconModifier = androidx.compose.foundation.layout.a_2.g(emptyModifier, 8f)
                // captured is drawn here, so in this case it must be an A0.f_2 rather than a
                // String as in case 0.
                X.i0_2.a(captured as A0.f_2, null, iconModifier, iconTint, composer, 432, 0)
                // Closes the icon box, so the spacer and text column below are its siblings inside
                // the inner row.
                composerImpl.endNode()
                F.e_2.a(composer, androidx.compose.foundation.layout.c_2.l(emptyModifier, horizontalPadding))
                val columnSpacing = 2f
                val columnModifier = androidx.compose.foundation.layout.a_2.e(emptyModifier, columnSpacing)
                // Column node that holds the title, a spacer sized from columnSpacing, and the
                // subtitle.
                val columnPolicy = u_2.a(F.l.c, n0.b_2.B, composer, 0)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnNodeModifier = composer.materialize(columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                a0.d_2.U(setMeasurePolicy, composer, columnPolicy)
                a0.d_2.U(setLocals, composer, columnLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    r2.g_2.l(columnHash, composerImpl, columnHash, setHash)
                }
                a0.d_2.U(setModifier, composer, columnNodeModifier)
                val fontFamily = AppFonts.fontFamily
                val titleColor = (themeComposer.k(localColorScheme) as K_2).q
                val titleSize = t3.f_2.O(14)
                val titleWeight = z_2.y
                // This is the only text call here with null as the second argument, and its last
                // flag is 130962 rather than 130960.
                D2_2.b(primary as String, null, titleColor, titleSize, null, titleWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1772544, 0, 130962)
                F.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(emptyModifier, columnSpacing))
                // The subtitle color is read from u0.u_2.c rather than from the color scheme.
                val subtitleColor = u0.u_2.c
                val subtitleSize = t3.f_2.O(13)
                val subtitleWeight = z_2.x
                val subtitleModifier = androidx.compose.foundation.layout.a_2.e(emptyModifier, -4f)
                D2_2.b(secondary as String, subtitleModifier, subtitleColor, subtitleSize, null, subtitleWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1772976, 0, 130960)
                // Closes the column, then the inner row, so the arrow that follows is the outer
                // row's last child.
                composerImpl.endNode()
                composerImpl.endNode()
                // The arrow icon is built once and cached in a static field
                var arrowIcon = ca.a_2.a
                // The cached value is null only until the first case-3 call builds it. Later
                // calls, from any instance, reuse the same object for the life of the process.
                if (arrowIcon == null) {
                    // The builder receives the name string, 24.0f for each of the four size values
                    // and the flags shown. The path list is added to it afterwards with a fill of
                    // T(u0.u_2.b).
                    val builder = A0.e_2("AutoMirrored.Filled.ArrowForwardIos", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            true, 96)
                    val fillType = J_2.a
                    val fill = T(u0.u_2.b)
                    // Seven path nodes are added in this order: a start point, five two-value
                    // nodes and the closing node A0.k_2.c.
                    val pathNodes = ArrayList<Any>(32)
                    pathNodes.add(A0.o_2(6.23f, 20.23f))
                    pathNodes.add(v_2(1.77f, 1.77f))
                    pathNodes.add(v_2(10.0f, -10.0f))
                    pathNodes.add(v_2(-10.0f, -10.0f))
                    pathNodes.add(v_2(-1.77f, 1.77f))
                    pathNodes.add(v_2(8.23f, 8.23f))
                    pathNodes.add(A0.k_2.c)
                    A0.e_2.a(builder, pathNodes, fill)
                    // builder.b() gives the object that is stored in the static field and then
                    // drawn.
                    arrowIcon = builder.b()
                    ca.a_2.a = arrowIcon
                }
                // Drawn with an empty description string, a size from 15f and the scheme's q
                // color, the same tint as the title and the leading icon.
                X.i0_2.a(arrowIcon, "", androidx.compose.foundation.layout.c_2.h(emptyModifier, 15f), (themeComposer.k(localColorScheme) as K_2).q, composer, 432, 0)
                // Closes the outer row opened at the start of case 3.
                composerImpl.endNode()
                return Unit
            }
            // Case 4: a full-size column colored and padded from the receiver, containing an inner
            // column with four sections in a fixed order. It expects a SectionsModel, a
            // SnackbarHostState and a NavHostController in primary, secondary and captured.
            4 -> {
                val paddingValues = receiver as e0_2
                val composer = composerParam as Composer
                val changed = (changedParam as Number).toInt()
                // Same fill-in and mask as case 1, done inline. The filled value is used only for
                // this test and changed itself is not updated. For example, changed = 16 with f
                // false tests 18, so it may return early.
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).f(paddingValues)) 4 else 2) else changed) and 0x13) == 18) {
                    val skipComposer = composer as Composer
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val localColorScheme = LocalColorScheme
                val composerImpl = composer as Composer
                // The outer modifier uses scheme color n over fillMaxSize, and paddingValues is
                // passed in after the background.
                val screenModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.b(fillMaxSize,
                        (composerImpl.consume(localColorScheme) as K_2).n, rectangleShape), paddingValues)
                val topArrangement = F.l.c
                val startAlignment = n0.b_2.B
                val columnPolicy = u_2.a(topArrangement, startAlignment, composer, 0)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = composer.materialize(screenModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                a0.d_2.U(setMeasurePolicy, composer, columnPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                a0.d_2.U(setLocals, composer, columnLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    r2.g_2.l(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                a0.d_2.U(setModifier, composer, columnModifier)
                // ca.a_2.E is called with the composer on each pass, inside this composition,
                // before the inner column's node starts.
                val scrollModifier = ca.a_2.J(emptyModifier, ca.a_2.E(composer))
                val innerColumnPolicy = u_2.a(topArrangement, startAlignment, composer, 0)
                val innerColumnHash = composerImpl.compoundKeyHash
                val innerColumnLocals = composerImpl.currentCompositionLocalMap
                val innerColumnModifier = composer.materialize(scrollModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                a0.d_2.U(setMeasurePolicy, composer, innerColumnPolicy)
                a0.d_2.U(setLocals, composer, innerColumnLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerColumnHash) {
                    r2.g_2.l(innerColumnHash, composerImpl, innerColumnHash, setHash)
                }
                a0.d_2.U(setModifier, composer, innerColumnModifier)
                // The sections run in this order as children of the inner column. FirstSection and
                // SecondSection share the same model and host state and get flags 56, while the
                // other two get 0.
                Sections.TopSection(composer, 0)
                val sectionsModel = primary as SectionsModel
                val hostState = secondary as SnackbarHostState
                Sections.FirstSection(sectionsModel, hostState, composer, 56)
                Sections.SecondSection(sectionsModel, hostState, composer, 56)
                Sections.NavigationSection(captured as NavHostController, composer, 0)
                // Closes the inner column, then the outer one.
                composerImpl.endNode()
                composerImpl.endNode()
                return Unit
            }
            else -> {
                // Remaining case: a row-scoped body that first runs the content lambda in primary,
                // then a menu driven by the MutableState in secondary, with the items taken from
                // the lambda in captured.
                val buttonScope = receiver as RowScope
                val composer = composerParam as Composer
                var changed = (changedParam as Number).toInt()
                // As in case 1, bits 1 and 2 are filled with 4 or 2, depending on f(buttonScope).
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).f(buttonScope)) 4 else 2)
                }
                if ((changed and 0x13) == 18) {
                    val skipComposer = composer as Composer
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return Unit
                    }
                }
                // Keeps only bits 1 to 3, the receiver's slot, because buttonScope is passed on as
                // the lambda's first argument. For example, changed = 20 gives 4 and 18 gives 2.
                val contentChanged: Int = changed and 0xe
                (primary as ComposableLambda).invoke(buttonScope, composer, contentChanged)
                val expandedState = secondary as MutableState
                // Read during composition, so writes to this state make the body run again with
                // the new value. A non-Boolean value fails the cast.
                val expanded = expandedState.value as Boolean
                val composerImpl = composer as Composer
                // Replace group holding one slot, for the dismiss action.
                composerImpl.startReplaceGroup(220692652)
                var dismiss = composerImpl.rememberedValue()
                // Unlike case 2, no change check is made. The action built on the first pass stays
                // in the slot, tied to the expandedState it was created with, even if secondary
                // later holds another state.
                if (dismiss === empty) {
                    // StateAction gets the state and the tag 20.
                    dismiss = StateAction(expandedState, 20)
                    composerImpl.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                composerImpl.endReplaceGroup()
                // X.p_2.a receives expanded, onDismiss and, as its last content argument, a
                // composableLambda with key 599792815 and tracking on. That lambda wraps
                // MenuContent with captured, the state and tag 1, and the flags 48 and 48 go last.
                X.p_2.a(expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                        composableLambda(composerImpl, 599792815, true, MenuContent(captured as ComposableLambda, expandedState, 1)), composerImpl, 48, 48)
                return Unit
            }
        }
    }
}
