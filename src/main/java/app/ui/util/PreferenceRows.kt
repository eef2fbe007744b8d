/*
 * Builds the reader's setting rows through the Compose Composer in three layers. Adapters read a
 * preference object (stored value, effective value, choices, isEffective) and remember action
 * lambdas keyed on it and its sync callback. Middle functions turn those plain values into a
 * content lambda, and PreferenceRow lays out header, optional click action, content and optional
 * reset. On each call the dirty word of 3-bit parameter slots is repacked with shifts into the
 * callee's layout, so slots already settled are not checked again. A chip group emits its own
 * layout node with one chip per option.
 */
@file:JvmName("TypefaceCompatImpl")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "UNUSED_VARIABLE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.util

import androidx.compose.runtime.Composer
import X.a
import X.n
import X.o
import X.p
import app.reader.ui.ColorComposable as ItemRestart
import app.reader.ui.ConfirmComposable as ValueItemRestart
import app.reader.ui.CountComposable as ColorItemRestart
import app.reader.ui.DeferredResolveAction as RangeAction
import app.reader.ui.ListComposable as ButtonGroupItemRestart
import app.reader.ui.NameComposable as PreferenceItemRestart
import app.reader.ui.SelectionComposable as ButtonGroupContent
import app.reader.ui.StateSetterAction as SelectAction
import app.reader.ui.StateSetterAction2 as ValueChangeAction
import app.reader.ui.ToggleAction as PreferenceAction
import app.reader.ui.ToggleComposable as SwitchItemRestart
import app.reader.ui.BooleanSetterAction as OpenStateAction
import app.state.MutableStateBase
import chips.ChipButtonRestart
import chips.ChipContent
import common.EnabledPredicate
import references.MemberReference
import screens.ChoiceGroupRestart
import settings.ClearAction
import settings.ColorItemContent
import settings.EnumItemRestart
import settings.ItemSlotContent
import settings.ItemTrailingContent
import settings.ItemValueContent
import settings.LanguageComparator
import settings.LanguageItemRestart
import settings.SelectOptionAction
import settings.StepperItemRestart
import settings.ValueMapper
import java.util.Locale
import org.readium.r2.shared.util.Language
import androidx.compose.material3.ButtonElevation
import kotlin.jvm.internal.FunctionReference
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.material3.LocalColorScheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.ComposableLambda
import app.reader.settings.ChoiceSetting
import app.reader.settings.ChoiceSettingAdapter
import app.reader.settings.Color2
import app.reader.settings.SettingState

// The reader settings' rows (callers name them TypefaceCompatImpl.X, the file's JVM name): a choice
// among buttons or in a menu, a stepper, a switch and a colour, each on a PreferenceRow with its
// reset.

fun ListPreferenceItem(
    name: String,
    preference: ChoiceSetting,
    syncValue: () -> Unit,
    label: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    // Feeds SelectionPreference from a choice preference. It reads the preference's choices,
    // isEffective, effectiveValue and stored value on every run, and remembers a ClearAction and a
    // SelectAction built over preference and syncValue.
    composer.startRestartGroup(604414565)
    // Each parameter owns a 3-bit slot of changed, starting at bit 1: name is in 0xe,
    // preference in 0x70, and so on. A slot whose two low bits are both zero is undecided,
    // so composer is asked. The first slot records 4 when changed or changedInstance returns
    // true and 2 when it returns false; later slots record 32/16, 256/128 and 2048/1024.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(preference)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(syncValue)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changedInstance(label)) 2048 else 1024)
    // The mask 0x493 selects bit 0 plus the low bit of each of the four slots. It equals
    // 1170 (0x492) only when every slot carries its low bit and bit 0 is clear. Only then,
    // and only if composer.skipping is true, is the body skipped through composer.skipToGroupEnd().
    if ((dirty and 0x493) != 1170 || !composer.skipping) {
        val availableEntries = preference.choices
        val enabled = preference.isEffective
        val effectiveValue = preference.effectiveValue
        val currentValue = preference.getValue()

        composer.startReplaceGroup(640021394)
        // Masking slot 2 gives 256 only when composer saw a new syncValue instance. An unchanged
        // 128, or a caller that filled the slot with 0x180 (384), gives another value and does not
        // force the actions to be rebuilt.
        val commitChanged = dirty and 0x380
        // Kotlin's or on Boolean evaluates both sides, unlike ||, so changedInstance(preference)
        // runs on every pass and this group uses the same slots each time.
        val clearKeysChanged = composer.changedInstance(preference) or (commitChanged == 256)
        var remembered = composer.rememberedValue()
        if (clearKeysChanged || remembered === Composer.Empty) {
            remembered = ClearAction(preference, syncValue, 1)
            composer.updateRememberedValue(remembered)
        }
        val clearAction = remembered as () -> Unit
        composer.endReplaceGroup()
        // A second getValue call decides the reset. With nothing stored, the row gets onClear
        // null, while the remembered ClearAction keeps its slot for later passes.
        val onClear: (() -> Unit)? = if (preference.getValue() != null) clearAction else null
        composer.startReplaceGroup(640026270)
        val selectKeysChanged = (commitChanged == 256) or composer.changedInstance(preference)
        var remembered2 = composer.rememberedValue()
        if (selectKeysChanged || remembered2 === Composer.Empty) {
            // This adapter builds SelectAction with tag 0 and ClearAction with tag 1;
            // PreferenceItem builds the same classes over the same arguments with the tags
            // swapped.
            remembered2 = SelectAction(preference, syncValue, 0)
            composer.updateRememberedValue(remembered2)
        }
        val selectAction = remembered2 as (Any?) -> Any?
        composer.endReplaceGroup()

        // changed keeps slot 0 (name, passed as title) and shifts slot 3 left by 6 into slot 5,
        // where SelectionPreference keeps label; an unchanged label reading 1024 arrives as 65536.
        // All other slots arrive as zero, so SelectionPreference asks composer about them itself.
        SelectionPreference(
            availableEntries = availableEntries,
            title = name,
            enabled = enabled,
            effectiveValue = effectiveValue,
            value = currentValue,
            label = label,
            onClear = onClear,
            onSelect = selectAction,
            composer = composer,
            changed = (dirty and 0xe) or ((dirty shl 6) and 0x70000),
        )
    } else composer.skipToGroupEnd()
    // When composer.endRestartGroup() returns null, nothing is registered. Otherwise the restart object
    // receives the caller's changed value, not the computed flags.
    val endRestartGroup = composer.endRestartGroup() ?: return
    // EnumItemRestart tag 0 replays this function; PreferenceItem uses tag 1.
    endRestartGroup.updateScope(EnumItemRestart(name, preference, syncValue, label, changed, 0))
}

/**
 * Wraps the entries, the effective and stored values, onSelect, label and the whole dirty word
 * into a ButtonGroupContent lambda. That lambda is placed in a PreferenceRow that gets the title,
 * enabled and onClear but no click action.
 */
fun SelectionPreference(
    title: String,
    availableEntries: List<*>,
    enabled: Boolean,
    effectiveValue: Any?,
    value: Any?,
    label: (Any?) -> Any?,
    onClear: (() -> Unit)?,
    onSelect: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1086628906)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(availableEntries)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        // Bit 0x1000 of changed chooses h over f for this Any? argument. Bit 0x8000 does
        // the same for value below.
        dirty = dirty or (if (if ((changed and 0x1000) == 0) composer.changed(effectiveValue) else composer.changedInstance(effectiveValue)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (if ((changed and 0x8000) == 0) composer.changed(value) else composer.changedInstance(value)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changedInstance(label)) 131072 else 65536)
    // changedInstance compares by reference, so switching onClear between null and an action, or
    // between two action instances, counts as a change and can force the body.
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changedInstance(onClear)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.changedInstance(onSelect)) 8388608 else 4194304)

    // 0x492493 tests bit 0 and the low bit of all eight slots; 4793490 (0x492492) means every slot
    // reads unchanged.
    if ((dirty and 0x492493) != 4793490 || !composer.skipping) {
        // Title stays in slot 0. Shifting right by 3 moves enabled from slot 2 into
        // slot 1, and shifting right by 9 moves onClear from slot 6 into slot 3.
        // 0x6000 fills both low bits of slot 4, so PreferenceRow never checks the content
        // lambda. defaults 4 marks the third parameter as not supplied.
        PreferenceRow(
            title,
            enabled,
            null,
            onClear,
            composableLambda(composer, 1477445126, true, ButtonGroupContent(
                    availableEntries,
                    effectiveValue,
                    value,
                    onSelect,
                    dirty,
                    label,
                )),
            composer,
            (dirty and 0xe) or 0x6000 or ((dirty shr 3) and 0x70) or ((dirty shr 9) and 0x1c00),
            4,
        )
    } else composer.skipToGroupEnd()
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(ButtonGroupItemRestart(
        title, availableEntries, enabled, effectiveValue, value,
        label, onClear, onSelect, changed,
    ) as (Composer, Int) -> Unit)
}

/**
 * Adapts a preference holding Color2 values for ColorPreferenceItem. Edits run ValueChangeAction
 * tag 0 and the reset runs PreferenceAction tag 0, both capturing preference and syncValue. Only
 * name's slot is forwarded, so ColorPreferenceItem compares enabled, value and valueUnknown itself
 * with equals, and the two lambdas by reference.
 */
fun ColorPreference(
    name: String,
    preference: app.reader.settings.MutableState,
    syncValue: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1456047453)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(preference)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(syncValue)) 256 else 128)

    // 0x93 selects bit 0 and slots 0 to 2; 146 is name 2 plus preference 16 plus syncValue 128,
    // all unchanged.
    if ((dirty and 0x93) != 146 || !composer.skipping) {
        val enabled = preference.isEffective
        // When nothing is stored, the value comes from preference.effectiveValue, which must then
        // be a Color2 or the cast throws. valueUnknown records that case for the row.
        val stored = preference.getValue() as Color2?
        val color = if (stored != null) stored.value else (preference.effectiveValue as Color2).value
        val valueUnknown = preference.getValue() == null

        composer.startReplaceGroup(-482064824)
        val commitChanged = dirty and 0x380
        // Keyed as in ListPreferenceItem: a new preference instance, or slot 2 reading 256 for a
        // new syncValue, replaces the remembered lambda. The reset group below uses the same keys.
        val setKeysChanged = composer.changedInstance(preference) or (commitChanged == 256)
        var remembered = composer.rememberedValue()
        if (setKeysChanged || remembered === Composer.Empty) {
            remembered = ValueChangeAction(preference, syncValue, 0)
            composer.updateRememberedValue(remembered)
        }
        val valueChangeAction = remembered as (Any?) -> Any?
        composer.endReplaceGroup()

        composer.startReplaceGroup(-482062168)
        val clearKeysChanged = composer.changedInstance(preference) or (commitChanged == 256)
        var remembered2 = composer.rememberedValue()
        if (clearKeysChanged || remembered2 === Composer.Empty) {
            remembered2 = PreferenceAction(preference, syncValue, 0)
            composer.updateRememberedValue(remembered2)
        }
        val clearAction = remembered2 as () -> Unit
        composer.endReplaceGroup()

        // The clear action is offered only while a value is stored.
        ColorPreferenceItem(
            name = name,
            enabled = enabled,
            value = color,
            valueUnknown = valueUnknown,
            onChange = valueChangeAction,
            onClear = if (preference.getValue() != null) clearAction else null,
            composer = composer,
            changed = dirty and 0xe
        )
    } else composer.skipToGroupEnd()
    val endRestartGroup = composer.endRestartGroup() ?: return

    // PreferenceItemRestart tag 0 replays ColorPreference; BooleanPreference uses tag 1.
    endRestartGroup.updateScope(PreferenceItemRestart(name, preference, syncValue, changed, 0) as (Composer, Int) -> Unit)
}

/**
 * Keeps a remembered dialog flag that starts false. The row's click action is an OpenStateAction
 * over that flag, and the ColorItemContent lambda receives the same flag with value, valueUnknown
 * and onChange, so both work on one MutableState.
 */
fun ColorPreferenceItem(
    name: String,
    enabled: Boolean,
    value: Int,
    valueUnknown: Boolean,
    onChange: (Any?) -> Any?,
    onClear: (() -> Unit)?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-259853562)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(enabled)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(value)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(valueUnknown)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(onChange)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changedInstance(onClear)) 131072 else 65536)

    // 0x12493 tests bit 0 and six slots; 74898 (0x12492) means all six read unchanged.
    if ((dirty and 0x12493) != 74898 || !composer.skipping) {
        composer.startReplaceGroup(-482050165)
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(remembered)
        }
        val dialog = remembered as MutableState<Any?>

        // OpenStateAction is created and stored only when A.w_2.g returns Composer.Empty; any
        // other result is cast and used as the click action.
        var remembered2 = A.w_2.g(composer, false, -482046467)
        if (remembered2 === Composer.Empty) {
            remembered2 = OpenStateAction(dialog, 0)
            composer.updateRememberedValue(remembered2)
        }
        val openDialog = remembered2 as () -> Unit
        composer.endReplaceGroup()

        // 0x180 marks slot 2 (the remembered openDialog) as settled. Shifting right by 6
        // moves onClear from slot 5 to slot 3. defaults 0 keeps the click action.
        PreferenceRow(
            name,
            enabled,
            openDialog,
            onClear,
            composableLambda(composer, -1358814550, true, ColorItemContent(value, dialog, valueUnknown, onChange)),
            composer,
            (dirty and 0xe) or 0x6180 or (dirty and 0x70) or ((dirty shr 6) and 0x1c00),
            0,
        )
    } else composer.skipToGroupEnd()
    val endRestartGroup = composer.endRestartGroup() ?: return

    endRestartGroup.updateScope(ColorItemRestart(name, enabled, value, valueUnknown, onChange, onClear, changed) as (Composer, Int) -> Unit)
}

/**
 * The shared row. header and enabled go into an ItemSlotContent lambda with tag 0, content and
 * onClear into an ItemTrailingContent lambda, and both go to X.q0_2.a with the row modifier. Of
 * defaults, only bit 4 is read.
 */
fun PreferenceRow(
    header: String,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    onClear: (() -> Unit)?,
    content: ComposableLambda?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(1642443764)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(header)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(enabled)) 32 else 16)
    // Bit 4 of defaults means onClick was not supplied. Its slot is filled with 0x180
    // without a check, and the body then replaces the click action with null.
    val clickDefault = defaults and 4
    var onClickAction = onClick
    if (clickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changedInstance(onClear)) 2048 else 1024)
    // content's slot is merged last, into skipFlags, and 0x2493 then tests bit 0 and slots 0 to 4;
    // 9362 (0x2492) means all five unchanged. Every call in this file sets both bits of 0x6000, so
    // content is never compared here.
    val skipFlags = if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(content)) 16384 else 8192) else dirty

    if ((skipFlags and 0x2493) != 9362 || !composer.skipping) {
        if (clickDefault != 0) {
            onClickAction = null
        }
        val modifier = Modifier
        val rowModifier: Modifier =
            if (onClickAction != null)
                // Only a non-null action goes through a_2.e; otherwise the bare Modifier is passed
                // on.
                androidx.compose.foundation.a_2.e(modifier, false, null, onClickAction, 7)
            else modifier
        X.q0_2.a(
            composableLambda(composer, -354483370, true, ItemSlotContent(0, header, enabled)),
            rowModifier,
            null,
            null,
            null,
            composableLambda(composer, 491235505, true, ItemTrailingContent(1, content, onClear)),
            null,
            0.0f,
            0.0f,
            composer,
            196614,
        )
    } else composer.skipToGroupEnd()
    val endRestartGroup = composer.endRestartGroup() ?: return
    // The restart stores onClickAction, already null when bit 4 of defaults is set, together with
    // defaults, so a replay drops it again.
    endRestartGroup.updateScope(
        ItemRestart(header, enabled, onClickAction, onClear, content, changed, defaults) as (Composer, Int) -> Unit)
}

/**
 * Takes the same inputs as ListPreferenceItem and keys its actions the same way. It resolves a
 * single value, the stored one or else the effective one, and renders through OptionPreference.
 */
fun PreferenceItem(
    name: String,
    preference: ChoiceSetting,
    syncValue: () -> Unit,
    label: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(531367575)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(preference)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(syncValue)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changedInstance(label)) 2048 else 1024)
    if ((dirty and 0x493) != 1170 || !composer.skipping) {
        val value = preference.getValue()

        // Some preferences may not store the value *yet*.
        val resolvedValue = if (value == null) preference.effectiveValue else value

        val entries = preference.choices
        val enabled = preference.isEffective

        composer.startReplaceGroup(1463965886)
        val commitChanged = dirty and 0x380
        val clearKeysChanged = composer.changedInstance(preference) or (commitChanged == 256)
        var remembered = composer.rememberedValue()
        if (clearKeysChanged || remembered === Composer.Empty) {
            remembered = ClearAction(preference, syncValue, 0)
            composer.updateRememberedValue(remembered)
        }
        var onClear: (() -> Unit)? = remembered as () -> Unit
        composer.endReplaceGroup()

        // onClear is nulled only after the remember group closes, so the group fills its slot on
        // every pass whether or not a value is stored.
        if (preference.getValue() == null)
            onClear = null

        composer.startReplaceGroup(1463970346)
        val selectKeysChanged = (commitChanged == 256) or composer.changedInstance(preference)
        var remembered2 = composer.rememberedValue()
        if (selectKeysChanged || remembered2 === Composer.Empty) {
            remembered2 = SelectAction(preference, syncValue, 1)
            composer.updateRememberedValue(remembered2)
        }
        val selectAction = remembered2 as (Any?) -> Any?
        composer.endReplaceGroup()

        // Shifting left by 3 moves label from slot 3 to slot 4, where OptionPreference
        // keeps label.
        OptionPreference(
            header = name,
            value = resolvedValue,
            choices = entries,
            enabled = enabled,
            label = label,
            onSelect = selectAction,
            onClear = onClear,
            composer = composer,
            changed = (dirty and 0xe) or ((dirty shl 3) and 0xe000),
        )
    } else composer.skipToGroupEnd()

    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(EnumItemRestart(name, preference, syncValue, label, changed, 1))
}

/**
 * Puts label, value, choices and onSelect into an ItemValueContent lambda inside a PreferenceRow
 * with no click action; enabled and onClear go to the row.
 */
fun OptionPreference(
    header: String,
    value: Any?,
    choices: List<*>,
    enabled: Boolean,
    label: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    onClear: (() -> Unit)?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-944822572)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(header)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // With bit 0x40 clear, value is compared with equals through composer.changed; with it
        // set, changedInstance compares by reference.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(value) else composer.changedInstance(value)) 32 else 16)
    }
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(choices)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(enabled)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(label)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changedInstance(onSelect)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changedInstance(onClear)) 1048576 else 524288)

    // 0x92493 tests bit 0 and seven slots; 599186 (0x92492) means all seven unchanged.
    if ((dirty and 0x92493) != 599186 || !composer.skipping) {
        // Shifting right by 6 moves enabled from slot 3 to slot 1. Shifting right
        // by 9 moves onClear from slot 6 to slot 3. 0x6000 settles the content slot.
        PreferenceRow(
            header,
            enabled,
            null,
            onClear,
            composableLambda(composer, -484377224, true, ItemValueContent(label, value, choices, onSelect)),
            composer,
            ((dirty shr 9) and 0x1c00) or ((dirty and 0xe) or 0x6000 or ((dirty shr 6) and 0x70)),
            4,
        )
    } else composer.skipToGroupEnd()

    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(ValueItemRestart(header, value, choices, enabled, label, onSelect, onClear, changed) as (Composer, Int) -> Unit)
}

/**
 * Stepper adapter. range must also be a MutableStateBase, or the cast below throws, and
 * isEffective, primary and fallback come from that view. The text comes from a reference to
 * range's formatValue, and three RangeAction lambdas with tags 0, 1 and 2 serve as increment,
 * decrement and reset. Only name's slot is forwarded, so ComparablePreferenceItem checks the rest
 * itself.
 */
fun RangePreference(name: String, range: SettingState, syncValue: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-2055707548)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(range)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(syncValue)) 256 else 128)

    if ((dirty and 0x93) != 146 || !composer.skipping) {
        val rangePreference = range as MutableStateBase
        val enabled = rangePreference.isEffective
        // The current value wins. fallback is consulted only when it is null, and the result
        // can still be null when both are.
        val valueProvider = rangePreference.primary
        val currentValue = valueProvider.invoke() as Comparable<*>?
        val value = currentValue ?: (rangePreference.fallback.invoke() as Comparable<*>?)

        composer.startReplaceGroup(-1606414770)
        val formatKeysChanged = composer.changedInstance(range)
        var rememberedFormat = composer.rememberedValue()
        if (formatKeysChanged || rememberedFormat === Composer.Empty) {
            // The reference names formatValue by its JVM signature, from Comparable to String, and
            // holds range. It is remade only when range is a new instance.
            val reference = MemberReference(
                1,
                range,
                SettingState::class.java,
                "formatValue",
                "formatValue(Ljava/lang/Comparable;)Ljava/lang/String;",
                0,
                2,
            )
            composer.updateRememberedValue(reference)
            rememberedFormat = reference
        }
        val formatReference = rememberedFormat as FunctionReference
        composer.endReplaceGroup()
        val format = formatReference as (Any?) -> Any?

        composer.startReplaceGroup(-1606413222)
        val rangeChanged = composer.changedInstance(range)
        val commitChanged = dirty and 0x380
        var remembered = composer.rememberedValue()
        // All three actions use the same keys: range's instance, and slot 2 reading 256 for a new
        // syncValue. Each sits in its own group, so they are remade together.
        if ((rangeChanged or (commitChanged == 256)) || remembered === Composer.Empty) {
            remembered = RangeAction(range, syncValue, 0)
            composer.updateRememberedValue(remembered)
        }
        val incrementAction = remembered as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1606410310)
        var remembered2 = composer.rememberedValue()
        if ((composer.changedInstance(range) or (commitChanged == 256)) || remembered2 === Composer.Empty) {
            remembered2 = RangeAction(range, syncValue, 1)
            composer.updateRememberedValue(remembered2)
        }
        val decrementAction = remembered2 as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1606407530)
        var remembered3 = composer.rememberedValue()
        if ((composer.changedInstance(range) or (commitChanged == 256)) || remembered3 === Composer.Empty) {
            remembered3 = RangeAction(range, syncValue, 2)
            composer.updateRememberedValue(remembered3)
        }
        val clearAction = remembered3 as () -> Unit
        composer.endReplaceGroup()

        // valueProvider is invoked again here, so the clear action reflects whether a value
        // is stored at this moment.
        ComparablePreferenceItem(
            name = name,
            enabled = enabled,
            value = value,
            valueToString = format,
            increment = incrementAction,
            decrement = decrementAction,
            onClear = if (valueProvider.invoke() != null) clearAction else null,
            composer = composer,
            changed = dirty and 0xe,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(StepperItemRestart(changed, 0, name, range, syncValue))
}

/**
 * Passes increment, valueToString, value and decrement to an ItemValueContent lambda inside a
 * PreferenceRow with no click action; enabled and onClear go to the row.
 */
fun ComparablePreferenceItem(
    name: String,
    enabled: Boolean,
    value: Comparable<*>?,
    valueToString: (Any?) -> Any?,
    increment: () -> Unit,
    decrement: () -> Unit,
    onClear: (() -> Unit)?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1099473593)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(enabled)) 32 else 16)
    if ((changed and 0x180) == 0) {
        // Bit 0x200 asks for a reference comparison of value, as bit 0x40 does in
        // OptionPreference. Otherwise a Comparable is compared with equals, so an equal new value
        // counts as unchanged.
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(value) else composer.changedInstance(value)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changedInstance(valueToString)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(increment)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changedInstance(decrement)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changedInstance(onClear)) 1048576 else 524288)

    // Uses the same seven-slot test as OptionPreference. When the body runs, slots are repacked
    // for the row: an unchanged onClear reading 524288 shifts right by 9 to 1024, slot 3 of
    // PreferenceRow.
    if ((dirty and 0x92493) != 599186 || !composer.skipping) {
        // Shifting right by 9 moves onClear from slot 6 to slot 3. enabled already sits
        // in slot 1.
        PreferenceRow(
            name,
            enabled,
            null,
            onClear,
            composableLambda(composer, 160059371, true, ItemValueContent(increment, valueToString, value, decrement)),
            composer,
            ((dirty shr 9) and 0x1c00) or ((dirty and 0xe) or 0x6000 or (dirty and 0x70)),
            4,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(ValueItemRestart(name, enabled, value, valueToString, increment, decrement, onClear, changed) as (Composer, Int) -> Unit)
}

/**
 * Switch adapter. The shown value is the stored Boolean or, with nothing stored, the effective
 * one. Three remembered lambdas capture preference and persist: ValueChangeAction tag 1 for
 * onCheckedChange, PreferenceAction tag 1 as the row's click action, and tag 2 as the reset,
 * offered only while a value is stored. ColorPreference uses tag 0 of the same two classes.
 */
fun BooleanPreference(name: String, preference: app.reader.settings.MutableState, persist: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-551026416)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(preference)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(persist)) 256 else 128)
    if ((dirty and 0x93) != 146 || !composer.skipping) {
        // If nothing is stored, effectiveValue must be a non-null Boolean or the cast throws.
        val storedValue = preference.getValue() as Boolean?
        val value = storedValue ?: (preference.effectiveValue as Boolean)
        val enabled = preference.isEffective

        composer.startReplaceGroup(-1196970925)
        val commitChanged = dirty and 0x380
        // A new preference instance, or slot 2 reading 256 for a new persist, rebuilds all three
        // actions, each in its own group.
        val setKeysChanged = composer.changedInstance(preference) or (commitChanged == 256)
        var remembered = composer.rememberedValue()
        if (setKeysChanged || remembered === Composer.Empty) {
            remembered = ValueChangeAction(preference, persist, 1)
            composer.updateRememberedValue(remembered)
        }
        val onCheckedChange = remembered as (Any?) -> Any?
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1196968236)
        var remembered2 = composer.rememberedValue()
        if ((composer.changedInstance(preference) or (commitChanged == 256)) || remembered2 === Composer.Empty) {
            remembered2 = PreferenceAction(preference, persist, 1)
            composer.updateRememberedValue(remembered2)
        }
        val toggle = remembered2 as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1196965549)
        var remembered3 = composer.rememberedValue()
        if ((composer.changedInstance(preference) or (commitChanged == 256)) || remembered3 === Composer.Empty) {
            remembered3 = PreferenceAction(preference, persist, 2)
            composer.updateRememberedValue(remembered3)
        }
        val clearAction = remembered3 as () -> Unit
        composer.endReplaceGroup()

        // Only name's slot is forwarded, so CheckboxPreferenceItem compares checked and enabled
        // with equals and the three lambdas by reference.
        CheckboxPreferenceItem(
            name,
            value,
            enabled,
            onCheckedChange,
            toggle,
            if (preference.getValue() != null) clearAction else null,
            composer,
            dirty and 0xe
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(PreferenceItemRestart(name, preference, persist, changed, 1) as (Composer, Int) -> Unit)
}

/**
 * Puts an ItemSlotContent lambda with tag 1, over onCheckedChange and checked, in the row's
 * content; PreferenceRow uses the same class with tag 0 over header and enabled. onClick becomes
 * the row's click action and is kept, because defaults is 0.
 */
fun CheckboxPreferenceItem(
    name: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Any?) -> Any?,
    onClick: () -> Unit,
    onClear: (() -> Unit)?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1182291042)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(checked)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changedInstance(onCheckedChange)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changedInstance(onClear)) 131072 else 65536)

    // The same six-slot test as ColorPreferenceItem: 0x12493 against 74898.
    if ((dirty and 0x12493) != 74898 || !composer.skipping) {

        val switchContent = composableLambda(composer, 2114495098, true, ItemSlotContent(1, onCheckedChange, checked))

        val i3 = dirty shr 6

        // i3 shifts right by 6, moving onClick from slot 4 to slot 2 and the last lambda
        // from slot 5 to slot 3. Shifting right by 3 moves enabled from slot 2 to slot 1.
        // checked is not forwarded; it only feeds the trailing content.
        PreferenceRow(
            name,
            enabled,
            onClick,
            onClear,
            switchContent,
            composer,
            (dirty and 0xe) or 0x6000 or ((dirty shr 3) and 0x70) or (i3 and 0x380) or (i3 and 0x1c00),
            0
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The restart is registered with ?. rather than an early return; a null group registers
    // nothing either way.
    val endRestartGroup = composer.endRestartGroup()

    endRestartGroup?.updateScope(SwitchItemRestart(name, checked, enabled, onCheckedChange, onClick, onClear, changed) as (Composer, Int) -> Unit)
}

/**
 * Picks p2 from the colour scheme by the active and selected flags, and builds a colour object
 * from p2 and the scheme's o. onClick, enabled, that object, an optional ButtonElevation and
 * content then go to X.E0_2.j; selected affects only p2.
 */
fun ChipButton(
    onClick: () -> Unit,
    enabled: Boolean,
    selected: Boolean,
    active: Boolean,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1080127941)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(enabled)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(selected)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(active)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
    // 0x2493 tests bit 0 and five slots; 9362 means all unchanged. The call below repacks content
    // by shl 15: an unchanged 8192 becomes 0x10000000, the low bit of slot 9.
    if ((dirty and 0x2493) != 9362 || !composer.skipping) {
        val localColorScheme = LocalColorScheme
        val value = (composer.consume(localColorScheme) as X.K_2).o

        val p2: Long
        // active takes precedence over selected. The two differ only in the factor
        // passed (0.15 versus 0.05); a chip with neither flag uses p unchanged.
        if (active) {
            composer.startReplaceGroup(-1381182738)
            p2 = u0.L_2.m(u0.u_2.b(0.15f, (composer.consume(localColorScheme) as X.K_2).o), (composer.consume(localColorScheme) as X.K_2).n)
            composer.endReplaceGroup()
        } else if (selected) {
            composer.startReplaceGroup(-1381176114)
            p2 = u0.L_2.m(u0.u_2.b(0.05f, (composer.consume(localColorScheme) as X.K_2).o), (composer.consume(localColorScheme) as X.K_2).n)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1381172894)
            p2 = (composer.consume(localColorScheme) as X.K_2).p
            composer.endReplaceGroup()
        }

        // x fills the last two arguments of the .a call, after p2 and the scheme's o.
        val x = u0.u_2.h
        val color = X.u_2.e(composer.consume(localColorScheme) as X.K_2).a(p2, value, x, x)

        composer.startReplaceGroup(-1381170822)
        // Only an active chip gets a non-null ButtonElevation, from X.u_2.b(30f, 2).
        val borderTest: ButtonElevation? = if (active) X.u_2.b(30f, 2) else null
        composer.endReplaceGroup()

        // Shifting left by 3 moves enabled from slot 1 to slot 2, and shifting left by 15
        // moves content from slot 4 to slot 9, matching their positions in the E0_2.j
        // call.
        X.E0_2.j(
            onClick, null, enabled, null, color, borderTest, null, null, null, content, composer,
            (dirty and 0xe) or ((dirty shl 3) and 0x380) or ((dirty shl 15) and 0x70000000),
            458
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    endRestartGroup?.updateScope(ChipButtonRestart(onClick, enabled, selected, active, content, changed))
}

/**
 * Emits one layout node, measured by the policy F.j0.b returns for Arrangement.Start and
 * Alignment.Top, holding one ChipButton per option. Each chip's onClick is a SelectOptionAction
 * over onSelect and its item, and its content lambda gets content, the item and the full dirty
 * word.
 */
fun SingleChoiceGroup(
    options: List<*>,
    selected: Any?,
    active: Any?,
    onSelect: (Any?) -> Any?,
    isOptionEnabled: ((Any?) -> Any?)?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1810354189)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(options)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(selected) else composer.changedInstance(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(active) else composer.changedInstance(active)) 256 else 128)
    }
    // isOptionEnabled's slot, slot 4, is never asked; or 0x6000 marks it settled on every call.
    // Only bit 0 and the other five slots then decide the test of 0x12493 against 74898.
    dirty = (if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onSelect)) 2048 else 1024) else dirty) or 0x6000
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)

    val enabled: ((Any?) -> Any?)?
    if ((dirty and 0x12493) != 74898 || !composer.skipping) {
        // The per-item test is a remembered EnabledPredicate(12), created once on the first pass.
        composer.startReplaceGroup(-1099426036)
        var result = composer.rememberedValue()
        if (result === Composer.Empty) {
            result = EnabledPredicate(12)
            composer.updateRememberedValue(result)
        }
        val isEnabled = result as (Any?) -> Any?
        enabled = isEnabled
        composer.endReplaceGroup()

        val modifier = Modifier

        val measurePolicy = F.j0.b(Arrangement.Start, Alignment.Top, composer, 0)

        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor

        // The node is emitted by hand. startReusableNode comes first, then createNode when
        // inserting or useNode to reuse the current one. a0.d_2.U then receives the
        // measure-policy, locals and modifier setters with their values, around the key-hash step,
        // and endNode closes the node after the chips.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        a0.d_2.U(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
        a0.d_2.U(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)

        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied only when inserting or when the remembered value differs from
        // the current one.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            r2.g_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }

        a0.d_2.U(ComposeUiNode.SetModifier, composer, materialized)

        composer.startReplaceGroup(1951612451)

        // One chip is emitted per item, in list order. Each flag compares the item with ==
        // against selected and, separately, against active, so one
        // chip can match both.
        for (item in options) {
            // The predicate's result is cast to Boolean, so it must return a non-null Boolean for
            // each item or the cast throws.
            val itemEnabled = isEnabled.invoke(item) as Boolean
            val isSelected = selected == item
            val isActive = active == item

            composer.startReplaceGroup(1951619293)
            // A reading of 2048 in slot 3 means onSelect checked true. The per-item
            // action is rebuilt in that case or when the item itself checks true.
            val selectKeysChanged = ((dirty and 0x1c00) == 2048) or composer.changedInstance(item)
            var rememberedSelect = composer.rememberedValue()
            if (selectKeysChanged || rememberedSelect === Composer.Empty) {
                rememberedSelect = SelectOptionAction(13, onSelect, item)
                composer.updateRememberedValue(rememberedSelect)
            }
            val selectAction = rememberedSelect as () -> Unit
            composer.endReplaceGroup()

            // 24576 is 0x6000, which fills both bits of ChipButton's content slot, so the fresh
            // content lambda is never compared. The other four slots are zero, and ChipButton
            // checks them.
            ChipButton(
                selectAction,
                itemEnabled,
                isSelected,
                isActive,
                composableLambda(composer, 174437746, true, ChipContent(content, item, dirty)),
                composer,
                24576
            )
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        enabled = isOptionEnabled
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(ChoiceGroupRestart(options, selected, active, onSelect, enabled, content, changed, 3))
    }
}


/**
 * Offers every language from the JVM's available locales, plus null, through a
 * ChoiceSettingAdapter over the preference. This goes into a PreferenceItem named Language, with a
 * ValueMapper(0) label and commit as its sync callback.
 */
fun LanguagePreference(preference: app.reader.settings.MutableState, commit: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(2143735273)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(preference)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(commit)) 32 else 16)
    if ((dirty and 0x13) != 18 || !composer.skipping) {
        composer.startReplaceGroup(238208358)
        var availableLanguages = composer.rememberedValue()
        if (availableLanguages === Composer.Empty) {
            // Computed once and remembered without keys: each Locale becomes a Language with its
            // region removed, distinct drops duplicates by equals, and LanguageComparator sorts
            // the rest.
            availableLanguages = Locale.getAvailableLocales()
                .map { Language(it).removeRegion() }
                .distinct()
                .sortedWith(LanguageComparator())
            composer.updateRememberedValue(availableLanguages)
        }
        val languages = availableLanguages as List<*>
        composer.endReplaceGroup()

        // null goes after the sorted languages as the final choice. The list and the adapter are
        // new objects on every run.
        val choices = languages + null
        val languageChoice = ChoiceSettingAdapter(preference, choices)
        composer.startReplaceGroup(238218176)
        var rememberedLabel = composer.rememberedValue()
        if (rememberedLabel === Composer.Empty) {
            rememberedLabel = ValueMapper(0)
            composer.updateRememberedValue(rememberedLabel)
        }
        val label = rememberedLabel as (Any?) -> Any?
        composer.endReplaceGroup()

        // 0x6 settles slot 0 for the constant name and 0xc00 settles slot 3 for the remembered
        // label. commit's slot 1 shifts left by 3 into syncValue's slot 2, so an unchanged 16
        // arrives as 128. Slot 1 stays zero, so PreferenceItem compares the new adapter itself.
        PreferenceItem(
            "Language",
            languageChoice,
            commit,
            label,
            composer,
            ((dirty shl 3) and 0x380) or 0xc06
        )
    } else composer.skipToGroupEnd()

    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(LanguageItemRestart(preference, commit, changed, 0))
}
