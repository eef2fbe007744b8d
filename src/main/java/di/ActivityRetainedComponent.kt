package di

import dagger.hilt.internal.GeneratedComponent
import org.soldenex.wsreader.WikisourceReader

/** Hilt's activity-retained component: lives as long as the activity's view model store. */
class ActivityRetainedComponent(val singletonComponent: WikisourceReader) :
    dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent
