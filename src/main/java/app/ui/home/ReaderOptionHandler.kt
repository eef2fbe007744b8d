/*
 * One invokable class serves as either callback. The public constructor chosen fixes kind and the
 * runtime type of target, and invoke casts both arg and target to match that kind. Each path
 * updates isLoading before it writes to its target.
 */
package app.ui.home

import android.app.DownloadManager
import android.content.Context
import androidx.compose.runtime.MutableState
import app.settings.SettingsStore
import org.soldenex.wsreader.R

/**
 * Two callbacks in one class. Kind 0 turns a download status into the action button
 * label. Kind 1 stores the reader picked in the reader option dialog under "internal_reader".
 */
class ReaderOptionHandler private constructor(
    val kind: Int, val isLoading: MutableState<Boolean>, val context: Context, val target: Any
) : (Any?) -> Unit {
    // kind 0: download status -> action button label
    constructor(context: Context, isLoading: MutableState<Boolean>, actionButtonText: MutableState<String>) :
        this(0, isLoading, context, actionButtonText)
    // kind 1: selected reader option -> preference
    constructor(isLoading: MutableState<Boolean>, context: Context, store: SettingsStore) :
        this(1, isLoading, context, store)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The nullable cast accepts null, which falls to the else branch; an argument of
                // any other type throws ClassCastException.
                val status = arg as Int?
                val text: String
                // For example, STATUS_RUNNING yields Cancel with isLoading true. Null, pending,
                // paused or failed statuses all yield Download with isLoading false.
                when (status) {
                    DownloadManager.STATUS_RUNNING -> { isLoading.value = true; text = context.getString(R.string.cancel) }
                    DownloadManager.STATUS_SUCCESSFUL -> { isLoading.value = false; text = context.getString(R.string.read) }
                    else -> { isLoading.value = false; text = context.getString(R.string.download) }
                }
                (target as MutableState<String>).value = text
            }
            else -> {
                // On this path, arg must be a non-null String; null or any other type throws
                // ClassCastException.
                val selectedOption = arg as String
                isLoading.value = false
                // An option matching neither string leaves the stored preference untouched,
                // although isLoading has already been cleared.
                val isInternal = selectedOption == context.getString(R.string.read_internal)
                val preferenceUtil = (target as SettingsStore).preferenceUtil
                if (isInternal) {
                    preferenceUtil.putBoolean("internal_reader", true)
                } else if (selectedOption == context.getString(R.string.read_external)) {
                    preferenceUtil.putBoolean("internal_reader", false)
                }
            }
        }
    }
}
