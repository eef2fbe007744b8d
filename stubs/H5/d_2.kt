// Stand-in for Hilt's ActivityRetainedComponentViewModel (package-private in hilt-android): keeps
// the retained component and the saved-state holder c across configuration changes.
package H5

import androidx.lifecycle.ViewModel

class d_2(@JvmField val component: Any, @JvmField val c: A0.D) : ViewModel()
