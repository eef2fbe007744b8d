package dagger.hilt.android.internal.lifecycle;

/** Hilt's generated public face of the package-private entry point that hiltViewModel() reads from the activity component. */
public interface HiltViewModelFactory_ActivityCreatorEntryPoint extends HiltViewModelFactory.ActivityCreatorEntryPoint {
}
