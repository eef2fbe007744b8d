/*
 * A screen whose preferences model comes from a view model shared with its host activity.
 */
package settings

import androidx.lifecycle.ViewModelLazy
import app.reader2.EntryRepository

class UserSettingsScreen : Screen(
    name = "User Settings"
) {

    /**
     * Deferred until the model is first requested.
     */
    private val preferences by lazy {
        viewModel.settings
    }

    /**
     * The store, extras and factory all come from the activity, so the view model is scoped to it.
     */
    private val viewModel by ViewModelLazy(
        viewModelClass = EntryRepository::class,
        storeProducer = ActivityStoreProvider(
            fragment = this,
            kind = 0),
        extrasProducer = ActivityStoreProvider(
            fragment = this,
            kind = 1),
        factoryProducer = ActivityStoreProvider(
            fragment = this,
            kind = 2)
    )
    override fun getPreferencesModel(): PreferencesModel = preferences
}
