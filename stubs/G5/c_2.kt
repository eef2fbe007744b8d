// Stand-in for the anonymous ViewModelProvider.Factory of Hilt's ActivityRetainedComponentManager
// (kind 1): creates the view model that keeps the activity's retained component.
package G5

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.soldenex.wsreader.WikisourceReader

class c_2(private val kind: Int, private val context: Any) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val application = (context as Context).applicationContext as WikisourceReader
        return H5.d_2(di.ActivityRetainedComponent(application), A0.D(extras)) as T
    }
}
