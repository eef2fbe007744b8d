package app.shelf

import androidx.lifecycle.ViewModel

/** The library shelf's state; its members come with the library's folders, not built yet. */
class ShelfViewModel : ViewModel()
