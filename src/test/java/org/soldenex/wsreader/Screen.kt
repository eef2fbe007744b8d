package org.soldenex.wsreader

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Reads and taps what an activity shows: Compose through its semantics tree, and the shown TextViews. */
object Screen {
    fun settle() = idle(3000)

    /** Runs the main looper for [millis] of its clock. */
    fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Whether a spinner (a progress indicator of no set amount) shows. */
    fun spinning(activity: Activity) = nodes(activity).any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate }

    /** Runs the main looper until [done] holds (the stand-ins and downloads answer on other threads). */
    fun waitFor(done: () -> Boolean) {
        repeat(300) {
            idle(100)
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /** The windows above the activity's (a bottom sheet's, a dialog's), top-most first, then the activity's window. */
    fun windows(activity: Activity): List<View> {
        val windows = WindowManagerGlobal.getInstance().let { global -> global.viewRootNames.map { global.getRootView(it) } }
        return windows.reversed() - activity.window.decorView + activity.window.decorView
    }

    /** The semantics nodes of the activity's window and the windows above it. */
    fun nodes(activity: Activity): List<SemanticsNode> =
        windows(activity).mapNotNull(::composeRoot).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /** The shown views of a screen made of views, in layout order. */
    fun views(activity: Activity): List<View> {
        fun collect(view: View): List<View> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
            else -> listOf(view)
        }
        return windows(activity).flatMap(::collect)
    }

    // A view's text, else its content description (a plain view such as a colour's).
    private fun labelOf(view: View) = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: view.contentDescription?.toString().orEmpty()

    private fun nodes(view: View): List<SemanticsNode> =
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    /** The texts on screen, in layout order. */
    fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The texts in [view]'s window (a dialog's, say), in layout order. */
    fun texts(view: View): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The texts and the content descriptions on screen. */
    fun labels(activity: Activity): List<String> =
        nodes(activity).flatMap(::labelsOf) + views(activity).map(::labelOf).filter { it.isNotBlank() }

    /** Taps the nearest clickable node that holds [label], else the first one after it (a switch beside its title). */
    fun click(activity: Activity, label: String) {
        waitFor { label in labels(activity) }
        var node: SemanticsNode? = nodes(activity).firstOrNull { label in labelsOf(it) }
        if (node == null) {
            views(activity).first { labelOf(it) == label }.performClick()
            settle()
            return
        }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        if (node == null) return clickAfter(activity, label)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Taps the first clickable node after the one that holds [label] (the switch beside a title, say). */
    fun clickAfter(activity: Activity, label: String) {
        val all = nodes(activity)
        val node = all.drop(all.indexOfFirst { label in labelsOf(it) }).first { SemanticsActions.OnClick in it.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun labelsOf(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}
