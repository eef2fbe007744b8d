// Lost name of RecyclerView's DividerItemDecoration, between the items of a vertical list.
package decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

class Divider(context: Context) : DividerItemDecoration(context, VERTICAL)
