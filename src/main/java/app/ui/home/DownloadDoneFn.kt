package app.ui.home

import androidx.compose.runtime.MutableFloatState

/** A download's progress listener: keeps the fraction in [progress] and hands the status on. */
class DownloadDoneFn(
    private val onDownloadStatus: (Int?) -> Unit,
    private val progress: MutableFloatState,
) : (Float, Int) -> Unit {
    override fun invoke(fraction: Float, status: Int) {
        progress.floatValue = fraction
        onDownloadStatus(status)
    }
}
