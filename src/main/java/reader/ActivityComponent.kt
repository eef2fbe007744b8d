package reader

import android.app.Activity
import app.bookdetail.BookViewModel
import app.books.BooksViewModel
import app.settings.SettingsViewModel
import app.shelf.ShelfViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import di.ActivityRetainedComponent
import di.ViewModelComponentBuilder
import org.soldenex.wsreader.WikisourceReader

/** Hilt's activity component: the entry point that gives the activity its view model factory. */
class ActivityComponent(
    @JvmField val singletonComponent: WikisourceReader,
    @JvmField val retainedComponent: ActivityRetainedComponent,
    @JvmField val activity: Activity,
) : dagger.hilt.android.components.ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltViewModelFactory_ActivityCreatorEntryPoint {

    /** The view models that Hilt creates, each marked false: none is assisted. */
    fun viewModelKeys(): Map<Class<*>, Boolean> =
        mapOf(MainViewModel::class.java to false, SettingsViewModel::class.java to false, BooksViewModel::class.java to false, BookViewModel::class.java to false, ShelfViewModel::class.java to false)

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModelKeys(), ViewModelComponentBuilder(singletonComponent, retainedComponent),
        )

    /** What hiltViewModel() asks for: the same keys and component builder. */
    override fun getViewModelKeys() = viewModelKeys()

    override fun getViewModelComponentBuilder() = ViewModelComponentBuilder(singletonComponent, retainedComponent)
}
