package app.reader2

import app.feedback.MiscUtilsSource

/**
 * The read-aloud media session of the books being read; commands to it go through [queue].
 */
class ReaderStateStore {
    @JvmField
    val queue = MiscUtilsSource()
}
