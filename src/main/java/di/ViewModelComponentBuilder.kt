/*
 * HiltViewModelFactory configures this builder and then calls build. The built component answers
 * with a map from each view model class to a provider. Each provider constructs its view model
 * from objects held by the application. The saved state handle and the lifecycle given to the
 * builder reach none of these constructors.
 */
package di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.bookdetail.BookViewModel
import app.books.BooksViewModel
import app.settings.SettingsViewModel
import app.shelf.ShelfViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import org.soldenex.wsreader.WikisourceReader
import reader.MainViewModel

/** Builds the view model component that HiltViewModelFactory asks for each Hilt view model. */
class ViewModelComponentBuilder(
    private val singletonComponent: WikisourceReader,
    private val retainedComponent: ActivityRetainedComponent,
) : dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    /**
     * Returns the builder itself, so that the factory can chain its calls.
     */
    override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this

    /**
     * Each call gives a fresh component that holds only the application's singleton component.
     */
    override fun build(): ViewModelComponent = Component(singletonComponent)

    private class Component(private val singletonComponent: WikisourceReader) :
        ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        // The map is rebuilt on every call, and each provider runs its constructor on every get.
        // Two requests for one class therefore give separate view models, which share only the
        // application-held objects.
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
            MainViewModel::class.java to Provider { MainViewModel() },
            SettingsViewModel::class.java to Provider { SettingsViewModel(singletonComponent.preferenceUtil) },
            BooksViewModel::class.java to Provider { BooksViewModel(singletonComponent.booksApi, singletonComponent.preferenceUtil) },
            ShelfViewModel::class.java to Provider { ShelfViewModel(singletonComponent, singletonComponent.database.bookSource(), singletonComponent.preferenceUtil) },
            BookViewModel::class.java to Provider {
                // The application itself is the first argument, along with its catalogue API,
                // download controller and preferences.
                BookViewModel(singletonComponent, singletonComponent.booksApi, singletonComponent.downloadController, singletonComponent.preferenceUtil)
            },
        )

        // Empty, so the factory finds no assisted entry for any class.
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
