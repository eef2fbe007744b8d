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

// The reader settings' rows (moved out of the merged TypefaceCompatImpl.kt; callers name them
// TypefaceCompatImpl.X): a choice among buttons or in a menu, a stepper, a switch and a colour, each
// on a PreferenceRow with its reset.

fun ListPreferenceItem(
    name: String,
    preference: ChoiceSetting,
    syncValue: () -> Unit,
    onMissingPreference: (Any?) -> Any?,
    currentComposer: Composer,
    changed: Int,
) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(604414565)
    // Each parameter owns a 3-bit slot of changed, starting at bit 1: name is in 0xe,
    // preference in 0x70, and so on. A slot whose two low bits are both zero is undecided,
    // so composer is asked. The first slot records 4 when f or h returns true and 2 when
    // it returns false; later slots record 32/16, 256/128 and 2048/1024.
    var builder = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) builder = builder or (if (composer.changedInstance(preference)) 32 else 16)
    if ((changed and 0x180) == 0) builder = builder or (if (composer.changedInstance(syncValue)) 256 else 128)
    if ((changed and 0xc00) == 0) builder = builder or (if (composer.changedInstance(onMissingPreference)) 2048 else 1024)
    // The mask 0x493 selects bit 0 plus the low bit of each of the four slots. It equals
    // 1170 (0x492) only when every slot carries its low bit and bit 0 is clear. Only then,
    // and only if composer.skipping is true, is the body skipped through composer.skipToGroupEnd().
    if ((builder and 0x493) != 1170 || !composer.skipping) {
        val availableEntries = preference.choices
        val availableValues = preference.isEffective
        val entryResolver = preference.effectiveValue
        val currentValue = preference.getValue()

        composer.startReplaceGroup(640021394)
        // 0x380 is the syncValue slot. A reading of 256 means the check above returned
        // true for syncValue, so the remembered action is rebuilt just as it is for a
        // preference change.
        val commitChanged = builder and 0x380
        val onChangeBooleanSetting = composer.changedInstance(preference) or (commitChanged == 256)
        var remembered = composer.rememberedValue()
        if (onChangeBooleanSetting || remembered === Composer.Empty) {
            remembered = ClearAction(preference, syncValue, 1)
            composer.updateRememberedValue(remembered)
        }
        val nextPageAction = remembered as () -> Unit
        composer.endReplaceGroup()
        // The reset action is passed only while a value is stored; with nothing stored the
        // row gets null.
        val syncValue1: (() -> Unit)? = if (preference.getValue() != null) nextPageAction else null
        composer.startReplaceGroup(640026270)
        val onChangeListSetting = (commitChanged == 256) or composer.changedInstance(preference)
        var remembered2 = composer.rememberedValue()
        if (onChangeListSetting || remembered2 === Composer.Empty) {
            remembered2 = SelectAction(preference, syncValue, 0)
            composer.updateRememberedValue(remembered2)
        }
        val nextPageAction2 = remembered2 as (Any?) -> Any?
        composer.endReplaceGroup()

        SelectionPreference(
            availableEntries = Unit.let { availableEntries },
            title = name,
            choiceValues = availableValues,
            syncValueNode = entryResolver,
            switchNodeStaticValue = currentValue,
            switchNodeStaticValueInCaseOfMissingPreference = onMissingPreference,
            singleTestAction = syncValue1,
            storeAction = nextPageAction2,
            currentComposer = composer,
            changed = (builder and 0xe) or ((builder shl 6) and 0x70000),
        )
    } else composer.skipToGroupEnd()
    // When composer.endRestartGroup() returns null, nothing is registered. Otherwise the restart object
    // receives the caller's changed value, not the computed flags.
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(EnumItemRestart(name, preference, syncValue, onMissingPreference, changed, 0))
}

fun SelectionPreference(
    title: String,
    availableEntries: List<*>,
    choiceValues: Boolean,
    syncValueNode: Any?,
    switchNodeStaticValue: Any?,
    switchNodeStaticValueInCaseOfMissingPreference: (Any?) -> Any?,
    singleTestAction: (() -> Unit)?,
    storeAction: (Any?) -> Any?,
    currentComposer: Composer,
    changed: Int,
) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(1086628906)
    var b1 = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) b1 = b1 or (if (composer.changedInstance(availableEntries)) 32 else 16)
    if ((changed and 0x180) == 0) b1 = b1 or (if (composer.changed(choiceValues)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        // Bit 0x1000 of changed chooses h over f for this Any? argument. Bit 0x8000 does
        // the same for switchNodeStaticValue below.
        b1 = b1 or (if (if ((changed and 0x1000) == 0) composer.changed(syncValueNode) else composer.changedInstance(syncValueNode)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        b1 = b1 or (if (if ((changed and 0x8000) == 0) composer.changed(switchNodeStaticValue) else composer.changedInstance(switchNodeStaticValue)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) b1 = b1 or (if (composer.changedInstance(switchNodeStaticValueInCaseOfMissingPreference)) 131072 else 65536)
    if ((changed and 0x180000) == 0) b1 = b1 or (if (composer.changedInstance(singleTestAction)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) b1 = b1 or (if (composer.changedInstance(storeAction)) 8388608 else 4194304)

    // There are eight slots here. The mask covers bit 0 plus each slot's low bit, and
    // 4793490 is 0x492492: all low bits set and bit 0 clear.
    if ((b1 and 0x492493) != 4793490 || !composer.skipping) {
        // Title stays in slot 0. Shifting right by 3 moves choiceValues from slot 2 into
        // slot 1, and shifting right by 9 moves singleTestAction from slot 6 into slot 3.
        // 0x6000 fills both low bits of slot 4, so PreferenceRow never checks the content
        // lambda. defaults 4 marks the third parameter as not supplied.
        PreferenceRow(
            title,
            choiceValues,
            null,
            singleTestAction,
            composableLambda(composer, 1477445126, true, ButtonGroupContent(
                    availableEntries,
                    syncValueNode,
                    switchNodeStaticValue,
                    storeAction,
                    b1,
                    switchNodeStaticValueInCaseOfMissingPreference,
                )),
            composer,
            (b1 and 0xe) or 0x6000 or ((b1 shr 3) and 0x70) or ((b1 shr 9) and 0x1c00),
            4,
        )
    } else composer.skipToGroupEnd()
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(ButtonGroupItemRestart(
        title, availableEntries, choiceValues, syncValueNode, switchNodeStaticValue,
        switchNodeStaticValueInCaseOfMissingPreference, singleTestAction, storeAction, changed,
    ) as (Composer, Int) -> Unit)
}

fun NumberPreferenceItem(
    name: String,
    preference: app.reader.settings.MutableState,
    syncValue: () -> Unit,
    currentComposer: Composer,
    changed: Int,
) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(1456047453)
    var b1 = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) b1 = b1 or (if (composer.changedInstance(preference)) 32 else 16)
    if ((changed and 0x180) == 0) b1 = b1 or (if (composer.changedInstance(syncValue)) 256 else 128)

    if ((b1 and 0x93) != 146 || !composer.skipping) {
        val title = preference.isEffective
        // When nothing is stored, the value comes from preference.effectiveValue, which must then
        // be a Color2 or the cast throws. valueUnknown records that case for the row.
        val value = preference.getValue() as Color2?
        val value1 = if (value != null) value.value else (preference.effectiveValue as Color2).value
        val valueUnknown = preference.getValue() == null

        composer.startReplaceGroup(-482064824)
        val commitChanged = b1 and 0x380
        val onChangeNumberSetting = composer.changedInstance(preference) or (commitChanged == 256)
        var remembered = composer.rememberedValue()
        if (onChangeNumberSetting || remembered === Composer.Empty) {
            remembered = ValueChangeAction(preference, syncValue, 0)
            composer.updateRememberedValue(remembered)
        }
        val valueChangeAction = remembered as (Any?) -> Any?
        composer.endReplaceGroup()

        composer.startReplaceGroup(-482062168)
        val onChangeNumberSetting2 = composer.changedInstance(preference) or (commitChanged == 256)
        var remembered2 = composer.rememberedValue()
        if (onChangeNumberSetting2 || remembered2 === Composer.Empty) {
            remembered2 = PreferenceAction(preference, syncValue, 0)
            composer.updateRememberedValue(remembered2)
        }
        val finishedChangeAction = remembered2 as () -> Unit
        composer.endReplaceGroup()

        // The skip action is offered only while a value is stored.
        SliderPreferenceItem(
            name = name,
            title = title,
            value = value1,
            valueUnknown = valueUnknown,
            finishedChangeAction = valueChangeAction,
            skipAction = if (preference.getValue() != null) finishedChangeAction else null,
            currentComposer = composer,
            changed = b1 and 0xe
        )
    } else composer.skipToGroupEnd()
    val endRestartGroup = composer.endRestartGroup() ?: return

    endRestartGroup.updateScope(PreferenceItemRestart(name, preference, syncValue, changed, 0) as (Composer, Int) -> Unit)
}

fun SliderPreferenceItem(
    name: String,
    title: Boolean,
    value: Int,
    valueUnknown: Boolean,
    finishedChangeAction: (Any?) -> Any?,
    skipAction: (() -> Unit)?,
    currentComposer: Composer,
    changed: Int,
) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(-259853562)
    var b1 = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) b1 = b1 or (if (composer.changed(title)) 32 else 16)
    if ((changed and 0x180) == 0) b1 = b1 or (if (composer.changed(value)) 256 else 128)
    if ((changed and 0xc00) == 0) b1 = b1 or (if (composer.changed(valueUnknown)) 2048 else 1024)
    if ((changed and 0x6000) == 0) b1 = b1 or (if (composer.changedInstance(finishedChangeAction)) 16384 else 8192)
    if ((changed and 0x30000) == 0) b1 = b1 or (if (composer.changedInstance(skipAction)) 131072 else 65536)

    if ((b1 and 0x12493) != 74898 || !composer.skipping) {
        composer.startReplaceGroup(-482050165)
        var onDismissRequest = composer.rememberedValue()
        // The state starts at false and is created only once. The action wrapping it below
        // is also built only once, because neither block checks any input.
        if (onDismissRequest === Composer.Empty) {
            onDismissRequest = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(onDismissRequest)
        }
        val previousInstanceValue = onDismissRequest as MutableState<Any?>

        var value1 = A.w_2.g(composer, false, -482046467)
        if (value1 === Composer.Empty) {
            value1 = OpenStateAction(previousInstanceValue, 0)
            composer.updateRememberedValue(value1)
        }
        val valueCopy = value1 as () -> Unit
        composer.endReplaceGroup()

        // 0x180 marks slot 2 (the remembered valueCopy) as settled. Shifting right by 6
        // moves skipAction from slot 5 to slot 3. defaults 0 keeps the click action.
        PreferenceRow(
            name,
            title,
            valueCopy,
            skipAction,
            composableLambda(composer, -1358814550, true, ColorItemContent(value, previousInstanceValue, valueUnknown, finishedChangeAction)),
            composer,
            (b1 and 0xe) or 0x6180 or (b1 and 0x70) or ((b1 shr 6) and 0x1c00),
            0,
        )
    } else composer.skipToGroupEnd()
    val endRestartGroup = composer.endRestartGroup() ?: return

    endRestartGroup.updateScope(ColorItemRestart(name, title, value, valueUnknown, finishedChangeAction, skipAction, changed) as (Composer, Int) -> Unit)
}

fun PreferenceRow(
    header: String,
    enabled: Boolean,
    checked: (() -> Unit)?,
    onCheckedChange: (() -> Unit)?,
    modifier: ComposableLambda?,
    currentComposer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(1642443764)
    var b1 = if ((changed and 6) == 0) (if (composer.changed(header)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) b1 = b1 or (if (composer.changed(enabled)) 32 else 16)
    // Bit 4 of defaults means checked was not supplied. Its slot is filled with 0x180
    // without a check, and the body then replaces the click action with null.
    val clickDefault = defaults and 4
    var onClickAction = checked
    if (clickDefault != 0) {
        b1 = b1 or 0x180
    } else if ((changed and 0x180) == 0) {
        b1 = b1 or (if (composer.changedInstance(checked)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) b1 = b1 or (if (composer.changedInstance(onCheckedChange)) 2048 else 1024)
    val skipFlags = if ((changed and 0x6000) == 0) b1 or (if (composer.changedInstance(modifier)) 16384 else 8192) else b1

    // This covers five slots plus bit 0; 9362 is 0x2492.
    if ((skipFlags and 0x2493) != 9362 || !composer.skipping) {
        if (clickDefault != 0) {
            onClickAction = null
        }
        val modifier2 = Modifier
        // The row becomes clickable only when a click action survives; otherwise the plain
        // modifier is used as is.
        val actionButton: Modifier =
            if (onClickAction != null)
                androidx.compose.foundation.a_2.e(modifier2, false, null, onClickAction, 7)
            else modifier2
        X.q0_2.a(
            composableLambda(composer, -354483370, true, ItemSlotContent(0, header, enabled)),
            actionButton,
            null,
            null,
            null,
            composableLambda(composer, 491235505, true, ItemTrailingContent(1, modifier, onCheckedChange)),
            null,
            0.0f,
            0.0f,
            composer,
            196614,
        )
    } else composer.skipToGroupEnd()
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(
        ItemRestart(header, enabled, onClickAction, onCheckedChange, modifier, changed, defaults) as (Composer, Int) -> Unit)
}

fun PreferenceItem(
    name: String,
    preference: ChoiceSetting,
    syncValue: () -> Unit,
    onMissingPreference: (Any?) -> Any?,
    currentComposer: Composer,
    changed: Int,
) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(531367575)
    var blockBuilderInsertPinnedItem = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changedInstance(preference)) 32 else 16)
    if ((changed and 0x180) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changedInstance(syncValue)) 256 else 128)
    if ((changed and 0xc00) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changedInstance(onMissingPreference)) 2048 else 1024)
    if ((blockBuilderInsertPinnedItem and 0x493) != 1170 || !composer.skipping) {
        val value = preference.getValue()

        // Some preferences may not store the value *yet*.
        val resolvedPreference = if (value == null) preference.effectiveValue else value

        val entries = preference.choices
        val entryValues = preference.isEffective

        composer.startReplaceGroup(1463965886)
        val commitChanged = blockBuilderInsertPinnedItem and 0x380
        val onChangeBooleanSetting = composer.changedInstance(preference) or (commitChanged == 256)
        var remembered = composer.rememberedValue()
        if (onChangeBooleanSetting || remembered === Composer.Empty) {
            remembered = ClearAction(preference, syncValue, 0)
            composer.updateRememberedValue(remembered)
        }
        var result: (() -> Unit)? = remembered as () -> Unit
        composer.endReplaceGroup()

        // As above, the reset action exists only while a value is stored.
        if (preference.getValue() == null)
            result = null

        composer.startReplaceGroup(1463970346)
        val onChangeEntityListSetting = (commitChanged == 256) or composer.changedInstance(preference)
        var remembered2 = composer.rememberedValue()
        if (onChangeEntityListSetting || remembered2 === Composer.Empty) {
            remembered2 = SelectAction(preference, syncValue, 1)
            composer.updateRememberedValue(remembered2)
        }
        val nextPageAction = remembered2 as (Any?) -> Any?
        composer.endReplaceGroup()

        // Shifting left by 3 moves onMissingPreference from slot 3 to slot 4, where
        // OptionPreference keeps modifier.
        OptionPreference(
            header = name,
            enabled = resolvedPreference,
            checked = entries,
            onCheckedChange = entryValues,
            modifier = onMissingPreference,
            actionButton = nextPageAction,
            onClickAction = result,
            currentComposer = composer,
            changed = (blockBuilderInsertPinnedItem and 0xe) or ((blockBuilderInsertPinnedItem shl 3) and 0xe000),
        )
    } else composer.skipToGroupEnd()

    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(EnumItemRestart(name, preference, syncValue, onMissingPreference, changed, 1))
}

fun OptionPreference(
    header: String,
    enabled: Any?,
    checked: List<*>,
    onCheckedChange: Boolean,
    modifier: (Any?) -> Any?,
    actionButton: (Any?) -> Any?,
    onClickAction: (() -> Unit)?,
    currentComposer: Composer,
    changed: Int,
) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(-944822572)
    var b1 = if ((changed and 6) == 0) (if (composer.changed(header)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // Bit 0x40 of changed chooses h over f for this Any? value.
        b1 = b1 or (if (if ((changed and 0x40) == 0) composer.changed(enabled) else composer.changedInstance(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) b1 = b1 or (if (composer.changedInstance(checked)) 256 else 128)
    if ((changed and 0xc00) == 0) b1 = b1 or (if (composer.changed(onCheckedChange)) 2048 else 1024)
    if ((changed and 0x6000) == 0) b1 = b1 or (if (composer.changedInstance(modifier)) 16384 else 8192)
    if ((changed and 0x30000) == 0) b1 = b1 or (if (composer.changedInstance(actionButton)) 131072 else 65536)
    if ((changed and 0x180000) == 0) b1 = b1 or (if (composer.changedInstance(onClickAction)) 1048576 else 524288)

    if ((b1 and 0x92493) != 599186 || !composer.skipping) {
        // Shifting right by 6 moves onCheckedChange from slot 3 to slot 1. Shifting right
        // by 9 moves onClickAction from slot 6 to slot 3. 0x6000 settles the content slot.
        PreferenceRow(
            header,
            onCheckedChange,
            null,
            onClickAction,
            composableLambda(composer, -484377224, true, ItemValueContent(modifier, enabled, checked, actionButton)),
            composer,
            ((b1 shr 9) and 0x1c00) or ((b1 and 0xe) or 0x6000 or ((b1 shr 6) and 0x70)),
            4,
        )
    } else composer.skipToGroupEnd()

    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(ValueItemRestart(header, enabled, checked, onCheckedChange, modifier, actionButton, onClickAction, changed) as (Composer, Int) -> Unit)
}

fun RangePreference(name: String, range: SettingState, syncValue: () -> Unit, currentComposer: Composer, changed: Int) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(-2055707548)
    var blockBuilderInsertPinnedItem = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changedInstance(range)) 32 else 16)
    if ((changed and 0x180) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changedInstance(syncValue)) 256 else 128)

    if ((blockBuilderInsertPinnedItem and 0x93) != 146 || !composer.skipping) {
        val rangePreference = range as MutableStateBase
        val title = rangePreference.isEffective
        // The current value wins. r() is consulted only when it is null, and the result
        // can still be null when both are.
        val valueProvider = rangePreference.primary as () -> Any?
        val currentValue = valueProvider.invoke() as Comparable<*>?
        val min = currentValue ?: ((rangePreference.fallback as () -> Any?).invoke() as Comparable<*>?)

        composer.startReplaceGroup(-1606414770)
        val onChangeNumberSetting = composer.changedInstance(range)
        var toString = composer.rememberedValue()
        // The formatValue reference is rebuilt only when range checks true; syncValue does
        // not affect it.
        if (onChangeNumberSetting || toString === Composer.Empty) {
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
            toString = reference
        }
        val formatReference = toString as FunctionReference
        composer.endReplaceGroup()
        val onChangeNumberSetting2 = formatReference as (Any?) -> Any?

        composer.startReplaceGroup(-1606413222)
        val rangeChanged = composer.changedInstance(range)
        val commitChanged = blockBuilderInsertPinnedItem and 0x380
        var remembered = composer.rememberedValue()
        // All three RangeAction variants (0, 1, 2) are rebuilt when either range or
        // syncValue checks true.
        if ((rangeChanged or (commitChanged == 256)) || remembered === Composer.Empty) {
            remembered = RangeAction(range, syncValue, 0)
            composer.updateRememberedValue(remembered)
        }
        val valueChangeAction = remembered as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1606410310)
        var remembered2 = composer.rememberedValue()
        if ((composer.changedInstance(range) or (commitChanged == 256)) || remembered2 === Composer.Empty) {
            remembered2 = RangeAction(range, syncValue, 1)
            composer.updateRememberedValue(remembered2)
        }
        val valueSubtractAction = remembered2 as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1606407530)
        var remembered3 = composer.rememberedValue()
        if ((composer.changedInstance(range) or (commitChanged == 256)) || remembered3 === Composer.Empty) {
            remembered3 = RangeAction(range, syncValue, 2)
            composer.updateRememberedValue(remembered3)
        }
        val clearAction = remembered3 as () -> Unit
        composer.endReplaceGroup()

        // valueProvider is invoked again here, so the skip action reflects whether a value
        // is stored at this moment.
        ComparablePreferenceItem(
            name = name,
            title = title,
            value = min,
            valueToString = onChangeNumberSetting2,
            valueChangeAction = valueChangeAction,
            valueSubtractAction = valueSubtractAction,
            skipAction = if (valueProvider.invoke() != null) clearAction else null,
            currentComposer = composer,
            changed = blockBuilderInsertPinnedItem and 0xe,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(StepperItemRestart(changed, 0, name, range, syncValue))
}

fun ComparablePreferenceItem(
    name: String,
    title: Boolean,
    value: Comparable<*>?,
    valueToString: (Any?) -> Any?,
    valueChangeAction: () -> Unit,
    valueSubtractAction: () -> Unit,
    skipAction: (() -> Unit)?,
    currentComposer: Composer,
    changed: Int,
) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(-1099473593)
    var b1 = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) b1 = b1 or (if (composer.changed(title)) 32 else 16)
    if ((changed and 0x180) == 0) {
        b1 = b1 or (if (if ((changed and 0x200) == 0) composer.changed(value) else composer.changedInstance(value)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) b1 = b1 or (if (composer.changedInstance(valueToString)) 2048 else 1024)
    if ((changed and 0x6000) == 0) b1 = b1 or (if (composer.changedInstance(valueChangeAction)) 16384 else 8192)
    if ((changed and 0x30000) == 0) b1 = b1 or (if (composer.changedInstance(valueSubtractAction)) 131072 else 65536)
    if ((changed and 0x180000) == 0) b1 = b1 or (if (composer.changedInstance(skipAction)) 1048576 else 524288)

    if ((b1 and 0x92493) != 599186 || !composer.skipping) {
        // Shifting right by 9 moves skipAction from slot 6 to slot 3. Title already sits
        // in slot 1.
        PreferenceRow(
            name,
            title,
            null,
            skipAction,
            composableLambda(composer, 160059371, true, ItemValueContent(valueChangeAction, valueToString, value, valueSubtractAction)),
            composer,
            ((b1 shr 9) and 0x1c00) or ((b1 and 0xe) or 0x6000 or (b1 and 0x70)),
            4,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(ValueItemRestart(name, title, value, valueToString, valueChangeAction, valueSubtractAction, skipAction, changed) as (Composer, Int) -> Unit)
}

fun BooleanPreference(name: String, navBackStackEntry: app.reader.settings.MutableState, persist: () -> Unit, currentComposer: Composer, changed: Int) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(-551026416)
    var blockBuilderInsertPinnedItem = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changedInstance(navBackStackEntry)) 32 else 16)
    if ((changed and 0x180) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changedInstance(persist)) 256 else 128)
    if ((blockBuilderInsertPinnedItem and 0x93) != 146 || !composer.skipping) {
        // If nothing is stored, a() must return a non-null Boolean or the cast throws.
        val storedValue = navBackStackEntry.getValue() as Boolean?
        val value = storedValue ?: (navBackStackEntry.effectiveValue as Boolean)
        val title = navBackStackEntry.isEffective

        composer.startReplaceGroup(-1196970925)
        val commitChanged = blockBuilderInsertPinnedItem and 0x380
        val onChangeAccountListSetting = composer.changedInstance(navBackStackEntry) or (commitChanged == 256)
        var remembered = composer.rememberedValue()
        if (onChangeAccountListSetting || remembered === Composer.Empty) {
            remembered = ValueChangeAction(navBackStackEntry, persist, 1)
            composer.updateRememberedValue(remembered)
        }
        val result = remembered as (Any?) -> Any?
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1196968236)
        var remembered2 = composer.rememberedValue()
        if ((composer.changedInstance(navBackStackEntry) or (commitChanged == 256)) || remembered2 === Composer.Empty) {
            remembered2 = PreferenceAction(navBackStackEntry, persist, 1)
            composer.updateRememberedValue(remembered2)
        }
        val result2 = remembered2 as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1196965549)
        var remembered3 = composer.rememberedValue()
        if ((composer.changedInstance(navBackStackEntry) or (commitChanged == 256)) || remembered3 === Composer.Empty) {
            remembered3 = PreferenceAction(navBackStackEntry, persist, 2)
            composer.updateRememberedValue(remembered3)
        }
        val result3 = remembered3 as () -> Unit
        composer.endReplaceGroup()

        CheckboxPreferenceItem(
            name,
            value,
            title,
            result,
            result2,
            if (navBackStackEntry.getValue() != null) result3 else null,
            composer,
            blockBuilderInsertPinnedItem and 0xe
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(PreferenceItemRestart(name, navBackStackEntry, persist, changed, 1) as (Composer, Int) -> Unit)
}

fun CheckboxPreferenceItem(
    name: String,
    value: Boolean,
    title: Boolean,
    navBackStackEntry: (Any?) -> Any?,
    onClick: () -> Unit,
    switchNodeStaticValueInCaseOfMissingPreference: (() -> Unit)?,
    currentComposer: Composer,
    changed: Int,
) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(-1182291042)
    var blockBuilderInsertPinnedItem = if ((changed and 6) == 0) (if (composer.changed(name)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changed(value)) 32 else 16)
    if ((changed and 0x180) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changed(title)) 256 else 128)
    if ((changed and 0xc00) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changedInstance(navBackStackEntry)) 2048 else 1024)
    if ((changed and 0x6000) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changedInstance(onClick)) 16384 else 8192)
    if ((changed and 0x30000) == 0) blockBuilderInsertPinnedItem = blockBuilderInsertPinnedItem or (if (composer.changedInstance(switchNodeStaticValueInCaseOfMissingPreference)) 131072 else 65536)

    if ((blockBuilderInsertPinnedItem and 0x12493) != 74898 || !composer.skipping) {

        val str = composableLambda(composer, 2114495098, true, ItemSlotContent(1, navBackStackEntry, value))

        val i3 = blockBuilderInsertPinnedItem shr 6

        // i3 shifts right by 6, moving onClick from slot 4 to slot 2 and the last lambda
        // from slot 5 to slot 3. Shifting right by 3 moves title from slot 2 to slot 1.
        // value is not forwarded; it only feeds the trailing content.
        PreferenceRow(
            name,
            title,
            onClick,
            switchNodeStaticValueInCaseOfMissingPreference,
            str,
            composer,
            (blockBuilderInsertPinnedItem and 0xe) or 0x6000 or ((blockBuilderInsertPinnedItem shr 3) and 0x70) or (i3 and 0x380) or (i3 and 0x1c00),
            0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()

    endRestartGroup?.updateScope(SwitchItemRestart(name, value, title, navBackStackEntry, onClick, switchNodeStaticValueInCaseOfMissingPreference, changed) as (Composer, Int) -> Unit)
}

fun ChipButton(
    modifier: () -> Unit,
    exit: Boolean,
    enter: Boolean,
    isForeground: Boolean,
    content: ComposableLambda,
    currentComposer: Composer,
    changed: Int,
) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(-1080127941)
    var b1 = if ((changed and 6) == 0) (if (composer.changedInstance(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) b1 = b1 or (if (composer.changed(exit)) 32 else 16)
    if ((changed and 0x180) == 0) b1 = b1 or (if (composer.changed(enter)) 256 else 128)
    if ((changed and 0xc00) == 0) b1 = b1 or (if (composer.changed(isForeground)) 2048 else 1024)
    if ((changed and 0x6000) == 0) b1 = b1 or (if (composer.changedInstance(content)) 16384 else 8192)
    if ((b1 and 0x2493) != 9362 || !composer.skipping) {
        val a2 = LocalColorScheme
        val value = (composer.consume(a2) as X.K_2).o

        val p2: Long
        // isForeground takes precedence over enter. The two differ only in the factor
        // passed (0.15 versus 0.05); a chip with neither flag uses p unchanged.
        if (isForeground) {
            composer.startReplaceGroup(-1381182738)
            p2 = u0.L_2.m(u0.u_2.b(0.15f, (composer.consume(a2) as X.K_2).o), (composer.consume(a2) as X.K_2).n)
            composer.endReplaceGroup()
        } else if (enter) {
            composer.startReplaceGroup(-1381176114)
            p2 = u0.L_2.m(u0.u_2.b(0.05f, (composer.consume(a2) as X.K_2).o), (composer.consume(a2) as X.K_2).n)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1381172894)
            p2 = (composer.consume(a2) as X.K_2).p
            composer.endReplaceGroup()
        }

        val x = u0.u_2.h
        val color = X.u_2.e(composer.consume(a2) as X.K_2).a(p2, value, x, x)

        composer.startReplaceGroup(-1381170822)
        // Only foreground chips get a border; the others pass null.
        val borderTest: ButtonElevation? = if (isForeground) X.u_2.b(30f, 2) else null
        composer.endReplaceGroup()

        // Shifting left by 3 moves exit from slot 1 to slot 2, and shifting left by 15
        // moves content from slot 4 to slot 9, matching their positions in the E0_2.j
        // call.
        X.E0_2.j(
            modifier, null, exit, null, color, borderTest, null, null, null, content, composer,
            (b1 and 0xe) or ((b1 shl 3) and 0x380) or ((b1 shl 15) and 0x70000000),
            458
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    endRestartGroup?.updateScope(ChipButtonRestart(modifier, exit, enter, isForeground, content, changed))
}

fun SingleChoiceGroup(
    selectedTabAction: List<*>,
    option: Any?,
    persistenceChangeActionProvider: Any?,
    onClickAction: (Any?) -> Any?,
    isOptionEnabled: ((Any?) -> Any?)?,
    modifier: ComposableLambda,
    currentComposer: Composer,
    changed: Int,
) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(1810354189)
    var b1 = if ((changed and 6) == 0) (if (composer.changedInstance(selectedTabAction)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        b1 = b1 or (if (if ((changed and 0x40) == 0) composer.changed(option) else composer.changedInstance(option)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        b1 = b1 or (if (if ((changed and 0x200) == 0) composer.changed(persistenceChangeActionProvider) else composer.changedInstance(persistenceChangeActionProvider)) 256 else 128)
    }
    b1 = (if ((changed and 0xc00) == 0) b1 or (if (composer.changedInstance(onClickAction)) 2048 else 1024) else b1) or 0x6000
    if ((changed and 0x30000) == 0) b1 = b1 or (if (composer.changedInstance(modifier)) 131072 else 65536)

    val enabled: ((Any?) -> Any?)?
    if ((b1 and 0x12493) != 74898 || !composer.skipping) {
        composer.startReplaceGroup(-1099426036)
        var result = composer.rememberedValue()
        if (result === Composer.Empty) {
            result = EnabledPredicate(12)
            composer.updateRememberedValue(result)
        }
        val isEnabled = result as (Any?) -> Any?
        enabled = isEnabled
        composer.endReplaceGroup()

        val n_3 = Modifier

        val l0_ = F.j0.b(Arrangement.Start, Alignment.Top, composer, 0)

        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(n_3)
        val constructor = ComposeUiNode.Constructor

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        a0.d_2.U(ComposeUiNode.SetMeasurePolicy, composer, l0_)
        a0.d_2.U(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)

        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            r2.g_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }

        a0.d_2.U(ComposeUiNode.SetModifier, composer, materialized)

        composer.startReplaceGroup(1951612451)

        // One chip is emitted per item, in list order. Each flag compares the item with ==
        // against option and, separately, against persistenceChangeActionProvider, so one
        // chip can match both.
        for (tabs in selectedTabAction) {
            val tabEnabled = isEnabled.invoke(tabs) as Boolean
            val notifyDataset = option == tabs
            val z33 = persistenceChangeActionProvider == tabs

            composer.startReplaceGroup(1951619293)
            // A reading of 2048 in slot 3 means onClickAction checked true. The per-item
            // action is rebuilt in that case or when the item itself checks true.
            val notifyItemRangeChanged = ((b1 and 0x1c00) == 2048) or composer.changedInstance(tabs)
            var notifyItemMoved = composer.rememberedValue()
            if (notifyItemRangeChanged || notifyItemMoved === Composer.Empty) {
                notifyItemMoved = SelectOptionAction(13, onClickAction, tabs)
                composer.updateRememberedValue(notifyItemMoved)
            }
            val selectAction = notifyItemMoved as () -> Unit
            composer.endReplaceGroup()

            ChipButton(
                selectAction,
                tabEnabled,
                notifyDataset,
                z33,
                composableLambda(composer, 174437746, true, ChipContent(modifier, tabs, b1)),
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
        endRestartGroup.updateScope(ChoiceGroupRestart(selectedTabAction, option, persistenceChangeActionProvider, onClickAction, enabled, modifier, changed, 3))
    }
}


fun LanguagePreference(navBackStackEntry: app.reader.settings.MutableState, commit: () -> Unit, currentComposer: Composer, changed: Int) {
    val composer = currentComposer as Composer
    composer.startRestartGroup(2143735273)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navBackStackEntry)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(commit)) 32 else 16)
    if ((dirty and 0x13) != 18 || !composer.skipping) {
        composer.startReplaceGroup(238208358)
        var availableLanguages = composer.rememberedValue()
        // The language list is computed once per slot with no input check: mapped,
        // deduplicated and sorted a single time.
        if (availableLanguages === Composer.Empty) {
            availableLanguages = Locale.getAvailableLocales()
                .map { Language(it).removeRegion() }
                .distinct()
                .sortedWith(LanguageComparator())
            composer.updateRememberedValue(availableLanguages)
        }
        val languages = availableLanguages as List<*>
        composer.endReplaceGroup()

        // null is appended as one extra choice after the sorted languages.
        val accessibilitySupport = languages + null
        val name = ChoiceSettingAdapter(navBackStackEntry, accessibilitySupport)
        composer.startReplaceGroup(238218176)
        var onCheckedChange = composer.rememberedValue()
        if (onCheckedChange === Composer.Empty) {
            onCheckedChange = ValueMapper(0)
            composer.updateRememberedValue(onCheckedChange)
        }
        val actionButton = onCheckedChange as (Any?) -> Any?
        composer.endReplaceGroup()

        // Shifting left by 3 moves commit from slot 1 to PreferenceItem's slot 2. 0xc06
        // fills both low bits of slots 0 and 3, so PreferenceItem skips its own checks for
        // the literal title and for the remembered mapper.
        PreferenceItem(
            "Language",
            name,
            commit,
            actionButton,
            composer,
            ((dirty shl 3) and 0x380) or 0xc06
        )
    } else composer.skipToGroupEnd()

    val endRestartGroup = composer.endRestartGroup() ?: return
    endRestartGroup.updateScope(LanguageItemRestart(navBackStackEntry, commit, changed, 0))
}
