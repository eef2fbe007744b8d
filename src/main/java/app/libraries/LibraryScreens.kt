/*
 * Declares Jetpack Compose functions that draw a list of library entries, a selection dialog
 * around that list, a single entry, and a dismissable dialog, plus unrelated static helpers for
 * ASCII case handling, Parcelable copying, decoration script building and a descriptor check.
 * renderLibraryDialog keeps a remembered MutableState, calls renderLibraries with a wrapped
 * long-click callback that can write to it, and calls renderDismissableDialog while that state
 * holds a value. Each composable opens a restart group, builds dirty flags from its changed words,
 * skips when no argument changed, and registers a restart lambda built from the same arguments.
 * The helpers keep no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.libraries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import A.J0
import A.p_2
import B.t_2
import C.j_2
import F.e0_2
import F.j0
import F.l0_2
import F.u_2
import F.w_2
import G.A_2
import K0.X_2
import M5.r_2
import N0.g0_2
import N0.q0_2
import R.M_2
import R.N_2
import V0.I_2
import X9.s
import Y5.k_2
import Y5.o_2
import androidx.compose.runtime.MutableState
import a0.i0_2
import androidx.compose.runtime.ScopeUpdateScope
import a0.y0_2
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import app.feedback.ErrorSnackbar
import Modifier
import app.libraries.d_2
import app.libraries.g_2
import app.libraries.h_2
import org.json.JSONObject
import sa.P_2
import androidx.compose.ui.graphics.RectangleShape
import u0.Q_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

abstract class LibraryScreens {

    abstract fun areContentsTheSame(oldItem: h_2, oldItemPosition: d_2?, newItemPosition: d_2?): Boolean

    abstract fun areItemsTheSame(oldItem: h_2, oldItemPosition: Any?, newItemPosition: Any?): Boolean

    abstract fun arePayloadsTheSame(oldItem: h_2, oldItemPosition: g_2?, newItemPosition: g_2?): Boolean

    abstract fun bindToThread(thread: g_2, action: Thread?)

    abstract fun moveItem(fromPosition: g_2, toPosition: g_2?)

    companion object {

        // Builds a content lambda from most arguments and hands it to q8.k_2.e together with
        // action, shape, tint and tonalElevation. Arguments use 3-bit slots: changed holds ten,
        // from libraries through shadowElevation, starting at bit 1, and changed1 holds
        // tonalElevation, onClickAccess and onLongClick. Bit 0 of changed is a separate flag.
        @JvmStatic
        fun renderLibraries(
            libraries: r7.b_2,
            action: q_2,
            shape: A_2,
            tint: e0_2,
            onClickSupported: Boolean,
            onLongClickSupported: Boolean,
            isClientSupported: Boolean,
            colorScheme: z5.e_2,
            padding: v1.h_2,
            shadowElevation: e0_2,
            tonalElevation: Float,
            onClickAccess: k_2,
            onLongClick: k_2,
            parentComposer: m,
            changed: Int,
            changed1: Int
        ) {
            val composer = parentComposer as Composer
            composer.startRestartGroup(623113070)
            // A slot is compared only when the caller left it at 0; a changed value sets code 2 (4
            // shifted into the slot), an unchanged one code 1 (2 shifted). For example, padding is
            // slot 8, bits 25 to 27, so a change ORs in 67108864 and no change ORs in 33554432.
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(libraries)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(action)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(tint)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(onClickSupported)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changed(onLongClickSupported)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.changed(isClientSupported)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.changed(colorScheme)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composer.changed(padding)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composer.changed(shadowElevation)) 536870912 else 268435456)
            }
            // The three slots in changed1 start again at bit 1. The two callbacks are compared
            // with changedInstance rather than changed.
            var dirty1 = changed1
            if ((changed1 and 0xe) == 0) {
                dirty1 = changed1 or (if (composer.c(tonalElevation)) 4 else 2)
            }
            if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onClickAccess)) 32 else 16)
            }
            if ((changed1 and 0x380) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onLongClick)) 256 else 128)
            }
            // Nothing changed: skip the whole group.
            if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x2db) == 146 && composer.skipping) {
                // Taken only when every slot in both words holds code 1 or 3, bit 0 is clear, and
                // composer.skipping is true. The mask 0x5b6db6db keeps bit 0 plus the lowest and
                // highest bit of each of the ten slots. The value 306783378 is 0x12492492, which
                // has only the lowest bit of each slot set. A slot at code 2 has that bit clear
                // and so forces a full pass.
                composer.skipToGroupEnd()
            } else {
                composer.N()
                // When bit 0 of changed is set and composer.w() returns false, the group is
                // skipped to its end, but the call to q8.k_2.e below still runs.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.skipToGroupEnd()
                }
                composer.q()
                // Read from the current composition and captured in the content lambda, so the
                // lambda does not consume it again.
                val handler = composer.consume(q0_2.p) as g0_2
                // (dirty shr 3) and 0x3fe moves bits 4 to 12, the slots of action, shape and tint,
                // down to bits 1 to 9. These become the first three slots of the flags passed on.
                // Bit 0 and the libraries slot are dropped.
                q8.k_2.e(
                    action,
                    shape,
                    tint,
                    false,
                    F.i_2(tonalElevation),
                    null,
                    null,
                    false,
                    z5.h_2(
                        onClickAccess,
                        libraries,
                        onClickSupported,
                        onLongClickSupported,
                        isClientSupported,
                        colorScheme,
                        padding,
                        shadowElevation,
                        onLongClick,
                        handler
                    ),
                    composer,
                    (dirty shr 3) and 0x3fe,
                    232
                )
            }
            // z5.b_2 receives the original changed and changed1, not dirty and dirty1, so every
            // comparison above is redone on that path. When endRestartGroup() returns null nothing is stored.
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(z5.b_2(
                    libraries,
                    action,
                    shape,
                    tint,
                    onClickSupported,
                    onLongClickSupported,
                    isClientSupported,
                    colorScheme,
                    padding,
                    shadowElevation,
                    tonalElevation,
                    onClickAccess,
                    onLongClick,
                    changed,
                    changed1
                ))
            }
        }

        // Shows the library list and, once its remembered state holds a y5.i_2 and
        // isPositiveTrigger is non-null, a dialog for that entry. It uses the same slot scheme as
        // renderLibraries, with changed1 extended by slot 3 for isPositiveTrigger and slot 4 for
        // initialSelectedIndex.
        @JvmStatic
        fun renderLibraryDialog(
            libraries: x5.c_2?,
            action: q_2,
            shape: A_2,
            tint: e0_2,
            onClickSupported: Boolean,
            onLongClickSupported: Boolean,
            isClientSupported: Boolean,
            colorScheme: z5.e_2,
            padding: v1.h_2,
            shadowElevation: e0_2,
            tonalElevation: Float,
            onClickAccess: k_2,
            onLongClick: k_2,
            isPositiveTrigger: o_2?,
            initialSelectedIndex: String,
            parentComposer: m,
            changed: Int,
            changed1: Int
        ) {
            val composer = parentComposer as Composer
            composer.startRestartGroup(1078471887)
            // The first thirteen comparisons repeat those of renderLibraries one for one, so slot
            // positions match between the two functions.
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(libraries)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(action)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(tint)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changed(onClickSupported)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changed(onLongClickSupported)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.changed(isClientSupported)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.changed(colorScheme)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composer.changed(padding)) 67108864 else 33554432)
            }
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composer.changed(shadowElevation)) 536870912 else 268435456)
            }
            var dirty1 = changed1
            if ((changed1 and 0xe) == 0) {
                dirty1 = (if (composer.c(tonalElevation)) 4 else 2) or changed1
            }
            if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onClickAccess)) 32 else 16)
            }
            if ((changed1 and 0x380) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onLongClick)) 256 else 128)
            }
            // 0x6000 sets bits 13 and 14, which is code 3 in slot 4. initialSelectedIndex
            // therefore never blocks skipping and is never compared.
            dirty1 = (if ((changed1 and 0x1c00) == 0) {
                dirty1 or (if (composer.changedInstance(isPositiveTrigger)) 2048 else 1024)
            } else {
                dirty1
            }) or 0x6000
            val label: String
            // The mask 0xb6db covers bit 0 and the five slots of dirty1. 9362 is 0x2492, which
            // requires code 1 or 3 in each slot. Combined with the ten-slot test on dirty, all
            // fifteen arguments must read as unchanged.
            if ((0x5b6db6db and dirty) == 306783378 && (0xb6db and dirty1) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                label = initialSelectedIndex
            } else {
                composer.N()
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.skipToGroupEnd()
                    label = initialSelectedIndex
                } else {
                    // On a full pass label is "OK". It takes initialSelectedIndex only on the two
                    // skip paths, and label is what reaches both the dialog and the restart
                    // lambda.
                    label = "OK"
                }
                composer.q()
                val handler = composer.consume(q0_2.p) as g0_2
                // Falls back to s7.g_2.q when libraries is null or its a field is null. This keeps
                // renderLibraries from receiving null.
                val libraryList: r7.b_2 = libraries?.a ?: s7.g_2.q

                // Remembered state holding the library whose dialog is open.
                composer.S(-869461458)
                var stored = composer.rememberedValue()
                val empty: S = Composer.Empty
                // The state is built only when rememberedValue() returns the Composer.Empty marker, then written back
                // with b0. Later passes get the same object, so the selection outlives each pass.
                // The test is by identity, not equality.
                if (stored === empty) {
                    stored = mutableStateOf(null, S.u)
                    composer.updateRememberedValue(stored)
                }
                val value3 = stored as MutableState
                composer.endReplaceGroup()

                // dirty and 0x7ffffff0 clears bit 0 and the libraries slot, because libraryList
                // can differ from libraries; this makes the callee compare it. dirty1 and 0x7e
                // keeps the tonalElevation and onClickAccess slots but drops onLongClick's,
                // because a new j_2 wrapper around onLongClick, the state and the handler is built
                // on each pass.
                renderLibraries(
                    libraryList,
                    action,
                    shape,
                    tint,
                    onClickSupported,
                    onLongClickSupported,
                    isClientSupported,
                    colorScheme,
                    padding,
                    shadowElevation,
                    tonalElevation,
                    onClickAccess,
                    j_2(onLongClick, value3, handler, 22),
                    composer,
                    dirty and 0x7ffffff0,
                    dirty1 and 0x7e
                )

                // The dialog is composed only while both are non-null. Clearing the state removes
                // it on the next pass.
                val value4 = value3.value as y5.i_2?
                if (value4 != null && isPositiveTrigger != null) {
                    composer.S(-869460165)
                    var dismiss = composer.rememberedValue()
                    if (dismiss === empty) {
                        // Built once with no key and reused afterwards. This works because value3
                        // is itself the same remembered object on every pass.
                        dismiss = G.j_2(value3, 6)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Y5.a_2
                    composer.endReplaceGroup()
                    // Flags are remapped to the dialog's slots. dirty bits 22 to 24 (colorScheme)
                    // shift by 18 to bits 4 to 6. dirty1 bits 13 to 15 (the label's slot) shift by
                    // 6 to bits 7 to 9. dirty1 bits 10 to 12 (isPositiveTrigger) stay in place for
                    // onPositive. 0x6000 marks onDismiss as code 3, and item's slot stays 0 so the
                    // callee compares it.
                    renderDismissableDialog(
                        value4,
                        colorScheme,
                        label,
                        isPositiveTrigger,
                        onDismiss,
                        composer,
                        ((dirty shr 18) and 0x70) or 0x6000 or ((dirty1 shr 6) and 0x380) or (dirty1 and 0x1c00)
                    )
                }
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // label is passed in the initialSelectedIndex position. After a full pass, a
                // restart therefore receives "OK" there.
                scope.updateScope(z5.i_2(
                    libraries,
                    action,
                    shape,
                    tint,
                    onClickSupported,
                    onLongClickSupported,
                    isClientSupported,
                    colorScheme,
                    padding,
                    shadowElevation,
                    tonalElevation,
                    onClickAccess,
                    onLongClick,
                    isPositiveTrigger,
                    label,
                    changed,
                    changed1
                ))
            }
        }

        // Draws one entry as a column: a title row with library.c and an optional version, an
        // optional text line, and an optional row of badges. The whole column is clickable through
        // a remembered lambda around onClick. Nine 3-bit slots in changed cover the arguments in
        // order, from library (slot 0) to onClick (slot 8).
        @JvmStatic
        fun renderLibraryItem(
            library: y5.i_2,
            onLongClickSupported: Boolean,
            isClientSupported: Boolean,
            showHyperlintItems: Boolean,
            colorFocus: z5.e_2,
            padding: v1.h_2,
            tonalElevation: e0_2,
            shape: M_2,
            onClick: p_2,
            parentComposer: m,
            changed: Int
        ) {
            val composer = parentComposer as Composer
            composer.startRestartGroup(-1334206615)
            // Slots 0 to 6 are compared with changed and slot 8 with changedInstance. shape in
            // slot 7 gets no comparison, as the existing note below explains.
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(library)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(onLongClickSupported)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(isClientSupported)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(showHyperlintItems)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colorFocus)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(padding)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(tonalElevation)) 1048576 else 524288)
            }
            // shape's slot 7 is set to 0x400000, code 1, without a comparison. checkedDirty later
            // clears it with 0xfe3fffff. When defaults are recomputed, styles comes from
            // composer.consume(N_2.b) instead of shape.
            if ((0x1c00000 and changed) == 0) {
                dirty = dirty or 0x400000
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 67108864 else 33554432)
            }
            val styles: M_2
            // The mask 0xb6db6db covers bit 0 and nine slots. 38347922 is 0x2492492, so every slot
            // must hold code 1 or 3. shape's forced code 1 never blocks this test.
            if ((0xb6db6db and dirty) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
                styles = shape
            } else {
                composer.N()
                val checkedDirty: Int
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.skipToGroupEnd()
                    // 0xfe3fffff clears bits 22 to 24, which is shape's slot. The slots of the
                    // other eight arguments are unaffected.
                    checkedDirty = dirty and 0xfe3fffff.toInt()
                    styles = shape
                } else {
                    // The text styles default to the current composition value.
                    styles = composer.consume(N_2.b) as M_2
                    checkedDirty = dirty and 0xfe3fffff.toInt()
                }
                composer.q()
                // Modifier is the empty companion modifier. It is the starting point for the title
                // row, the name and version texts, and each badge.
                val baseModifier = Modifier
                val re: q_2 = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.a,
                    colorFocus.a,
                    RectangleShape
                )

                composer.S(-1053969252)
                // 67108864 is 4 << 24, code 2 in onClick's slot 8. The click lambda is rebuilt
                // only then, or when the slot still holds Composer.Empty.
                val onClickChanged = (checkedDirty and 0xe000000) == 67108864
                var stored = composer.rememberedValue()
                if (onClickChanged || stored === Composer.Empty) {
                    stored = z5.j_2(0, onClick)
                    composer.updateRememberedValue(stored)
                }
                val clickAction = stored as Y5.a_2
                composer.endReplaceGroup()

                val r3: q_2 = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.a_2.e(re, false, null, clickAction, 7),
                    tonalElevation
                )

                // Column holding the title row, the author line and the badges.
                composer.S(-483455358)
                // The column measure policy comes from u_2.a with F.l.c and n0.b_2.B. It is
                // applied to the node through ComposeUiNode.SetMeasurePolicy together with the
                // current composition locals.
                val columnPolicy: w_2 = u_2.a(F.l.c, n0.b_2.B, composer, 0)
                composer.S(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals: i0_2 = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val columnContent = X_2.i(r3)
                // When the composer is inserting, a new layout node is created from
                // ComposeUiNode.Constructor; otherwise the existing node at this position is
                // reused. Each startReusableNode is closed by the matching endNode further down.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                a0.d_2.U(setMeasurePolicy, composer, columnPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                a0.d_2.U(setLocals, composer, columnLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash setter runs when a node is first inserted or when the remembered
                // value differs from compoundKeyHash. Otherwise the call is skipped.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    r2.g_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                columnContent.invoke(y0_2(composer), composer, 0)
                composer.S(2058660585)

                // Title row: name on the left, version on the right.
                val centerVertically = Alignment.CenterVertically
                val spaceBetween = F.l.e
                composer.S(693286680)
                // The title row uses F.l.e with Alignment.CenterVertically. The name text is given
                // weight 1.0f, so the version text to its right keeps only the width it needs.
                val rowPolicy: l0_2 = j0.b(spaceBetween, centerVertically, composer, 54)
                composer.S(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals: i0_2 = composer.currentCompositionLocalMap
                val rowContent = X_2.i(baseModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                a0.d_2.U(setMeasurePolicy, composer, rowPolicy)
                a0.d_2.U(setLocals, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    r2.g_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                rowContent.invoke(y0_2(composer), composer, 0)
                composer.S(2058660585)
                val nameModifier: q_2 = RowScope.a(
                    androidx.compose.foundation.layout.a_2.f(baseModifier, padding.q as e0_2),
                    1.0f
                )
                val nameStyle: I_2 = styles.f
                R.L_2.b(
                    library.c, nameModifier, colorFocus.b, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, nameStyle, composer, 0, 3120, 55288
                )
                composer.S(-1845576530)
                // The version text appears only when library.b is non-null and isClientSupported
                // is true. It is styled with styles.j and centred with TextAlign.Center.
                val str = library.b
                if (str != null && isClientSupported) {
                    val versionModifier: q_2 = androidx.compose.foundation.layout.a_2.f(baseModifier, padding.r as e0_2)
                    val textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    val versionStyle: I_2 = styles.j
                    R.L_2.b(
                        str, versionModifier, colorFocus.b, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false,
                        0, 0, null, versionStyle, composer, 0, 0, 65016
                    )
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
                composer.endReplaceGroup()

                // An empty library.f is turned into null here, so the elvis branch below handles
                // the empty case in the same way as a missing value.
                val listSkill = library.f.takeIf { !it.isEmpty() }

                // Uses the a field of every y5.c_2 in library.f, with ", " as separator. When
                // library.f is empty it uses library.g?.a instead, and the empty string when that
                // is null too. For instance, with an empty library.f and a null library.g the
                // result is "".
                val finalTextForSkill = if (listSkill != null) {
                    val list = ArrayList<Any?>(r_2.n0(listSkill, 10))
                    for (item in listSkill) {
                        list.add((item as y5.c_2).a)
                    }
                    M5.p_2.N0(list, ", ", null, null, null, 62)
                } else {
                    library.g?.a
                } ?: ""

                composer.S(-1845576138)
                // The line is drawn only when onLongClickSupported is true and o7.p_2.Q returns
                // false for the text.
                if (onLongClickSupported && !o7.p_2.Q(finalTextForSkill)) {
                    val authorStyle: I_2 = styles.j
                    R.L_2.b(
                        finalTextForSkill, null, colorFocus.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, authorStyle, composer, 0, 0, 65530
                    )
                }
                composer.endReplaceGroup()

                // One badge per entry of library.i.
                composer.S(-1053968027)
                // The badge row is composed only when showHyperlintItems is true and library.i is
                // not empty. An empty list adds no row node at all.
                if (showHyperlintItems) {
                    val listHyperlink = library.i
                    if (!listHyperlink.isEmpty()) {
                        composer.S(693286680)
                        val badgeRowPolicy: l0_2 = j0.b(Arrangement.Start, Alignment.Top, composer, 0)
                        composer.S(-1323940314)
                        val badgeRowKeyHash = composer.compoundKeyHash
                        val badgeRowLocals: i0_2 = composer.currentCompositionLocalMap
                        val badgeNodeFactory = ComposeUiNode.Constructor
                        val badgeRowContent = X_2.i(baseModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(badgeNodeFactory)
                        } else {
                            composer.useNode()
                        }
                        a0.d_2.U(ComposeUiNode.SetMeasurePolicy, composer, badgeRowPolicy)
                        a0.d_2.U(ComposeUiNode.SetResolvedCompositionLocals, composer, badgeRowLocals)
                        val badgeSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != badgeRowKeyHash) {
                            r2.g_2.l(badgeRowKeyHash, composer, badgeRowKeyHash, badgeSetKeyHash)
                        }
                        badgeRowContent.invoke(y0_2(composer), composer, 0)
                        composer.S(2058660585)
                        composer.S(-1845575821)
                        // Each entry of library.i gets its own padded modifier built from
                        // padding.p. Its content lambda is created from padding and the entry, and
                        // it is drawn with colorFocus.c and colorFocus.d.
                        for (extension in listHyperlink as Iterable<y5.l>) {
                            var sub: q_2 = androidx.compose.foundation.layout.a_2.f(baseModifier, padding.p as e0_2)
                            val badgeContent = i0.b_2.b(composer, 1228866604, A.g0_2(7, padding, extension))
                            R.c_2.a(sub, colorFocus.c, colorFocus.d, badgeContent, composer, 3072)
                        }
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        composer.endNode()
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                }
                // These close, in reverse order, the groups and the column node opened above.
                // Changing the order or count here would leave the composer's group stack out of
                // balance.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // styles is passed where shape was. On a restart after a full pass, shape
                // therefore holds the style read from the composition.
                scope.updateScope(z5.k_2(
                    library,
                    onLongClickSupported,
                    isClientSupported,
                    showHyperlintItems,
                    colorFocus,
                    padding,
                    tonalElevation,
                    styles,
                    onClick,
                    changed
                ))
            }
        }

        // Shows a dialog for item through f9.b_2.g. The content lambda captures colorScheme, a
        // value from ca.a_2.E, onPositive, item, onDismiss and positiveLabel, and onDismiss is
        // passed as the first argument. Five 3-bit slots in changed cover the arguments in order.
        @JvmStatic
        fun renderDismissableDialog(
            item: y5.i_2,
            colorScheme: z5.e_2,
            positiveLabel: String,
            onPositive: o_2,
            onDismiss: Y5.a_2,
            parentComposer: m,
            changed: Int
        ) {
            val composer = parentComposer as Composer
            composer.startRestartGroup(1837735681)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(item)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(colorScheme)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(positiveLabel)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPositive)) 2048 else 1024)
            }
            // onDismiss in slot 4 is compared only when the caller left that slot at 0.
            // renderLibraryDialog always passes code 3 there, so no comparison is made.
            val checkedDirty = if ((0xe000 and changed) == 0) {
                dirty or (if (composer.changedInstance(onDismiss)) 16384 else 8192)
            } else {
                dirty
            }
            // 0xb6db with 9362 (0x2492) requires code 1 or 3 in all five slots and a clear bit 0
            // before the body is skipped.
            if ((0xb6db and checkedDirty) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.N()
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.skipToGroupEnd()
                }
                composer.q()
                val accountsAccess: J0 = ca.a_2.E(composer)
                // (checkedDirty shr 12) and 0xe moves onDismiss's slot, bits 13 to 15, down to
                // bits 1 to 3. 0x1b0 sets code 3 in the next two slots, so the m1.p_2 value and
                // the content lambda are never compared.
                f9.b_2.g(
                    onDismiss,
                    m1.p_2(1, true, true, true),
                    i0.b_2.b(
                        composer,
                        -1125403190,
                        z5.l(colorScheme, accountsAccess, onPositive, item, onDismiss, positiveLabel)
                    ),
                    composer,
                    ((checkedDirty shr 12) and 0xe) or 0x1b0,
                    0
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(t_2(item, colorScheme, positiveLabel, onPositive, onDismiss, changed))
            }
        }

        // Returns the list stored under key, or a new empty list when the key is absent or maps to
        // null. The map is never changed.
        @JvmStatic
        fun getListOrEmpty(key: String, map: Map<String, out List<Any?>>): List<Any?> {
            return (map[key] ?: emptyList<Any>()) as List<Any?>
        }

        // Passes modifier, four 0.0f values, shape, true and 124927 to
        // androidx.compose.ui.graphics.a_2.b, and returns the resulting modifier.
        @JvmStatic
        fun applyShadow(modifier: q_2, shape: Q_2): q_2 {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
        }

        // Makes the same call as applyShadow, except that it passes null instead of a shape and
        // 126975 as the last argument.
        @JvmStatic
        fun applyDefaultShadow(modifier: q_2): q_2 {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
        }

        // Copies source by writing it into a pooled Parcel, rewinding it, and reading it back with
        // parcelableCreator. Both the input and the result pass through fixLegacyParcelable. A
        // null source returns null before any Parcel is obtained.
        @JvmStatic
        fun copyParcelable(source: Parcelable?, parcelableCreator: Parcelable.Creator<*>): Parcelable? {
            if (source == null) {
                return null
            }
            val fixedSource = fixLegacyParcelable(source) as Parcelable
            val parcel = Parcel.obtain()
            try {
                fixedSource.writeToParcel(parcel, 0)
                // Writing leaves the position at the end of the data, so it is reset to 0 before
                // reading; otherwise the creator would read nothing.
                parcel.setDataPosition(0)
                return fixLegacyParcelable(parcelableCreator.createFromParcel(parcel) as Parcelable) as Parcelable
            } finally {
                // The Parcel goes back to the pool even when writeToParcel or createFromParcel
                // throws.
                parcel.recycle()
            }
        }

        // Compares two strings and allows only ASCII letters to differ in case; all other
        // characters must match exactly. Same-instance strings return true at once, and strings of
        // different lengths return false without scanning.
        @JvmStatic
        fun equalsIgnoreCaseAscii(str1: String, str2: String): Boolean {
            val length = str1.length
            if (str1 === str2) {
                return true
            }
            if (length != str2.length) {
                return false
            }
            for (i in 0 until length) {
                val c = str1.get(i)
                val c2 = str2.get(i)
                if (c == c2) continue
                // Characters may only differ as the two cases of the same ASCII letter.
                val letterIndex = ((c.code or 0x20) - 97).toChar()
                if (letterIndex >= '\u001a' || letterIndex != ((c2.code or 0x20) - 97).toChar()) {
                    return false
                }
            }
            return true
        }

        // Returns false unless the descriptor's name is in w6.f_2.d. It returns true when
        // M5.p_2.z0 accepts S6.e_2.c of the descriptor and Y1() is empty. Otherwise it requires
        // k6.i_2.A to hold and then checks the descriptors from A() recursively.
        @JvmStatic
        fun isBuiltinOverride(callableMemberDescriptor: n6.c_2): Boolean {
            if (!w6.f_2.d.contains(callableMemberDescriptor.name)) {
                return false
            }
            if (!M5.p_2.z0(w6.f_2.c, S6.e_2.c(callableMemberDescriptor)) ||
                !callableMemberDescriptor.Y1().isEmpty()
            ) {
                if (!k6.i_2.A(callableMemberDescriptor)) {
                    return false
                }
                val overridden: Collection<n6.c_2> = callableMemberDescriptor.A()
                // any returns false for an empty collection, so a descriptor with nothing in A()
                // ends the recursion with false.
                return overridden.any { isBuiltinOverride(it) }
            }
            return true
        }

        // Looks up a template by the runtime class of decoration.r. When one is found, it stores
        // the template's output for decoration under "element" in the object from decoration.a().
        // JSONObject.put replaces any "element" value already present.
        @JvmStatic
        fun buildElementJson(templates: A9.e_2, decoration: org.readium.r2.navigator.Decoration): JSONObject? {
            val template = templates.p[decoration.r::class] as A9.d_2?
            if (template == null) {
                // No template is registered for this decoration style.
                decoration.r::class.toString()
                P_2.j(arrayOf<Any?>())
                return null
            }
            val jsONObject = decoration.a()
            jsONObject.put("element", template.r.invoke(decoration))
            return jsONObject
        }

        // Turns a list of t9.m actions into one JavaScript snippet that runs inside
        // requestAnimationFrame on the group named group. Only an empty list returns null; a
        // non-empty list whose actions all produce no line still returns the wrapper with an empty
        // body.
        @JvmStatic
        fun List<t9.m>.buildDecorationScript(group: String, templates: A9.e_2): String? {
            if (isEmpty()) {
                return null
            }
            val builder = StringBuilder("\n        // Using requestAnimationFrame helps to make sure the page is fully laid out before adding the\n        // decorations.\n        requestAnimationFrame(function () {\n            let group = readium.getDecorations('")
                .append(group)
                .append("');\n            ")
            val len = ArrayList<String>()
            for (action in this) {
                // t9.i_2 becomes group.add and t9.l becomes group.update, each with the JSON from
                // buildElementJson, and both are dropped when that JSON is null. t9.k_2 becomes
                // group.remove with its a value, and t9.j_2 adds nothing. For example, a t9.k_2
                // whose a is x1 yields group.remove('x1');.
                val line: String? = when (action) {
                    is t9.i_2 -> {
                        val jsBuildElementJson = buildElementJson(templates, action.a)
                        jsBuildElementJson?.let { "group.add($jsBuildElementJson);" }
                    }
                    is t9.j_2 -> null
                    is t9.k_2 -> "group.remove('${action.a}');"
                    is t9.l -> {
                        val jsBuildElementJson = buildElementJson(templates, action.a)
                        jsBuildElementJson?.let { "group.update($jsBuildElementJson);" }
                    }
                }
                if (line != null) {
                    len.add(line)
                }
            }

            return builder
                .append(M5.p_2.N0(len, "\n", null, null, null, 62))
                .append("\n        });\n        ")
                .toString()
        }

        // Only when q2.y_2.a is 21 or 22 does it return a new MediaItem or MediaDescriptionCompat,
        // built from the same eight description fields p to w, and for a MediaItem also from
        // parcelable.p. Any other input, or any other value of q2.y_2.a, returns the argument
        // itself.
        @JvmStatic
        fun fixLegacyParcelable(parcelable: Parcelable): Any {
            val sdkInt = q2.y_2.a
            // On API 21 and 22 media items and descriptions are rebuilt field by field.
            if (sdkInt >= 21 && sdkInt < 23) {
                if (parcelable is MediaItem) {
                    val description = parcelable.q
                    val compat = MediaDescriptionCompat(
                        description.p,
                        description.q,
                        description.r,
                        description.s,
                        description.t,
                        description.u,
                        description.v,
                        description.w
                    )
                    return MediaItem(compat, parcelable.p)
                }
                if (parcelable is MediaDescriptionCompat) {
                    return MediaDescriptionCompat(
                        parcelable.p,
                        parcelable.q,
                        parcelable.r,
                        parcelable.s,
                        parcelable.t,
                        parcelable.u,
                        parcelable.v,
                        parcelable.w
                    )
                }
            }
            return parcelable
        }

        // Scans for the first character from A to Z. If there is none, str itself is returned with
        // no copy made. Otherwise it converts that character and every later A to Z in a copied
        // array by setting bit 5; for example "abC1" becomes "abc1". Characters outside ASCII are
        // left as they are.
        @JvmStatic
        fun toLowerCaseAscii(str: String): String {
            val length = str.length
            for (i in 0 until length) {
                if (str[i] in 'A'..'Z') {
                    val charArray = str.toCharArray()
                    for (i2 in i until length) {
                        val c = charArray[i2]
                        if (c <= 'Z' && c >= 'A') {
                            charArray[i2] = (c.code or 32).toChar()
                        }
                    }
                    return String(charArray)
                }
            }
            return str
        }

        // Mirrors toLowerCaseAscii. AND with -33 clears bit 5, so 'a' (97) becomes 'A' (65), and a
        // string without a to z is returned unchanged as the same instance.
        @JvmStatic
        fun toUpperCaseAscii(str: String): String {
            val length = str.length
            for (i in 0 until length) {
                if (str[i] in 'a'..'z') {
                    val charArray = str.toCharArray()
                    for (i2 in i until length) {
                        val c = charArray[i2]
                        if (c <= 'z' && c >= 'a') {
                            charArray[i2] = (c.code and -33).toChar()
                        }
                    }
                    return String(charArray)
                }
            }
            return str
        }
    }
}
