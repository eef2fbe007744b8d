// Stand-in for Hilt's SavedStateHandleHolder (its constructor and fields are package-private in
// hilt-android): holds the activity's creation extras in q.
package A0

import androidx.lifecycle.viewmodel.CreationExtras

class D(@JvmField var q: CreationExtras?)
