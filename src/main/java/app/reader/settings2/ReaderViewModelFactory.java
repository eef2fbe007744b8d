/*
 * Lets a ViewModelProvider build a ReaderViewModel that needs constructor arguments. The
 * constructor captures everything the view model needs. Each create call passes those values to a
 * new ReaderViewModel along with a fresh ResourceProvider built from the same application,
 * publication and configuration.
 */
package app.reader.settings2;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.reader.ui.ReaderComposeLambda;
import layout.LayoutMode;
import org.readium.r2.navigator.epub.EpubDefaults;
import org.readium.r2.navigator.epub.EpubNavigatorFragment;
import org.readium.r2.navigator.epub.EpubNavigatorFragment.Listener;
import org.readium.r2.shared.publication.Publication;

public final class ReaderViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final Publication publication;
    public final EpubNavigatorFragment.Configuration configuration;
    public final ReaderPreferences preferences;
    public final LayoutMode layoutMode;
    public final Listener listener;
    public final EpubDefaults defaults;

    public ReaderViewModelFactory(
        final Application application,
        final Publication publication,
        final EpubNavigatorFragment.Configuration configuration,
        final ReaderPreferences preferences,
        final LayoutMode layoutMode,
        final Listener listener,
        final EpubDefaults defaults
    ) {
        this.application = application;
        this.publication = publication;
        this.configuration = configuration;
        this.preferences = preferences;
        this.layoutMode = layoutMode;
        this.listener = listener;
        this.defaults = defaults;
    }

    @Override
    public final ViewModel create(final Class modelClass) {
        try {
            // isAssignableFrom accepts ReaderViewModel itself or any supertype of it, such as
            // ViewModel, and rejects an unrelated class.
            if (!modelClass.isAssignableFrom(ReaderViewModel.class)) {
                // This is a checked exception. It is caught below and rethrown unchanged through
                // sneakyThrow, so create does not have to declare it.
                throw new IllegalAccessException("Unknown ViewModel class");
            }
            // Each call builds a new ResourceProvider from the configuration's served assets and
            // its flag for disabling selection on protected content, with the listener passed
            // through a ReaderComposeLambda.
            return new ReaderViewModel(
                application,
                publication,
                configuration,
                preferences,
                layoutMode,
                listener,
                defaults,
                new ResourceProvider(application, publication, configuration.getServedAssets(), configuration.getDisableSelectionWhenProtected(), new ReaderComposeLambda(2, listener))
            );
        } catch (Throwable thrown) {
            // Every throwable, including failures inside the constructors, reaches the caller
            // unchanged. The throw keyword is only there because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, whether
        // it is checked or not.
        throw (T) thrown;
    }
}
