/*
 * Stores three untyped arguments and a variant number, and when Compose invokes it with a Composer
 * and an Integer, casts the arguments to the types one of eight composables expects and calls it.
 * Variants 0 to 6 each pick one composable, and every other number, including the 7 set by one
 * constructor, reaches PreferencesDialog. Every branch derives its flags the same way, from
 * $$changed with bit 0 set, and returns Unit. The three convenience constructors fix the variant
 * and decide which slot each argument lands in, so the slot order must match the cast order in
 * invoke.
 */
package app.reader.ui;

import Y5.Function0;
import Y5.Function1;
import Y5.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.availability.Availability;
import app.reader.settings.PreferencesStore;
import app.reader.settings.SettingState;
import app.reader.ui2.ReaderScreens;
import app.ui.compose.ComposeHelpers;
import app.ui.util.BundleUtils;
import app.ui.util.TypefaceCompatImpl;
import android.content.Intent;
import settingsui.SettingsComposables;
import settingsmodel.SettingsItem;
import booklist.BookListComposables;
import dialogs.DialogComposables;
import appstate.AppState;
import L5.Unit;
import org.soldenex.wsreader.helpers.book.BookLanguage;
import org.soldenex.wsreader.helpers.book.BookSortOption;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableDispatcher implements Function2 {
    public final int variant;
    /**
     * Slot roles depend on variant; a value of the wrong type surfaces as a ClassCastException in
     * invoke, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int $$changed;

    /**
     * Caller supplies variant and slots directly and must place each value where its branch casts
     * it.
     */
    public ComposableDispatcher(int changed, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        $$changed = changed;
    }

    /**
     * Variant 7 falls to the default branch, which calls PreferencesDialog(preferencesStore,
     * restart, title), so title sits in first even though it is the last argument there.
     */
    public ComposableDispatcher(PreferencesStore preferencesStore, Function0 restart, String title, int changed) {
        variant = 7;
        second = preferencesStore;
        third = restart;
        first = title;
        $$changed = changed;
    }

    public ComposableDispatcher(Intent intent, String str, Availability availability, int changed) {
        variant = 5;
        second = intent;
        first = str;
        third = availability;
        $$changed = changed;
    }

    /**
     * block1 goes to third and block12 to second; case 6 passes third before second, so
     * ClickablePreferenceItem receives block1 first and block12 second.
     */
    public ComposableDispatcher(String str, Function0 block1, Function0 block12, int changed) {
        variant = 6;
        first = str;
        third = block1;
        second = block12;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int variant = this.variant;
        Composer composer = (Composer) arg0;
        Integer num = (Integer) arg1;
        switch (variant) {
            case 0:
                {
                    num.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    TypefaceCompatImpl.RangePreference((String) first, (SettingState) second, (Function0) third, composer, i);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    num.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    BookListComposables.BookLanguageSelector((MutableState) first, (BookLanguage) second, (Function1) third, composer, i);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    num.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    android.support.v4.media.session.b_2.a((MutableState) first, (BookSortOption) second, (Function1) third, composer, i);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Case 3 checks the Integer with getClass rather than intValue; both throw on
                    // a null Integer and the value is otherwise unused.
                    num.getClass();
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    ComposeHelpers.BookDetailRoute((String) first, (AppState) second, (androidx.lifecycle.z_2) third, composer, i);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    num.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    SettingsComposables.SettingsItemPreference((String) first, (SettingsItem) second, (Function0) third, composer, i);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    num.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    ReaderScreens.AppRoot((Intent) second, (String) first, (Availability) third, composer, i);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    num.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    BundleUtils.ClickablePreferenceItem((String) first, (Function0) third, (Function0) second, composer, i);
                    return Unit.INSTANCE;
                }
            // Handles variant 7 and also any number below 0 or above 7.
            default:
                {
                    num.intValue();
                    int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    DialogComposables.PreferencesDialog((PreferencesStore) second, (Function0) third, (String) first, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
