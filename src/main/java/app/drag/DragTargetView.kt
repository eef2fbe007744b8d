package app.drag

import M0.m
import M0.u0_2
import M0.z
import android.view.DragEvent
import n0.p_2
import reader.text.c
import o9.b

/**
 * Drag-and-drop node that forwards drag events to the descendant node
 * currently under the pointer, kept in [activeTarget].
 */
class DragTargetView : p_2(), u0_2, m {

  private var activeTarget: DragTargetView? = null

  override fun r(): Any = EmptyResult
  override fun z0() { activeTarget = null }

  fun onDragStarted(helper: ReaderHelper): Boolean =
    activeTarget?.onDragStarted(helper) ?: false

  fun onDragEntered(helper: ReaderHelper) {
    activeTarget?.onDragEntered(helper)
  }

  fun onDragExited(helper: ReaderHelper) {
    activeTarget?.onDragExited(helper)
    // Cleared so that later drops and updates have no target until one is found again.
    activeTarget = null
  }

  fun onDragUpdated(helper: ReaderHelper) {
    val oldTarget = activeTarget

    // Check if current target still covers the point.
    var newTarget: DragTargetView? = null
    if (oldTarget != null) {
      val de = helper.delegate as DragEvent
      // A target that still covers the point is kept, which skips the descendant walk.
      if (c(oldTarget, b(de.x, de.y))) {
        newTarget = oldTarget
      }
    }

    // Only search descendants if the current target doesn't cover the point and the node is attached.
    if (newTarget == null && p_3.B) {
      var result: u0_2? = null
      z(this) { view ->
        if (view is DragTargetView) {
          val de = helper.delegate as DragEvent
          if (c(view, b(de.x, de.y))) {
            // Each match overwrites result, so the last covering node in traversal order wins.
            result = view
          }
        }
      }
      newTarget = result as DragTargetView?
    }

    // Notify transitions.
    when {
      // Same target — update position.
      newTarget == oldTarget -> {
        newTarget?.onDragUpdated(helper)
      }
      // New target appeared (no previous target).
      newTarget != null && oldTarget == null -> {
        newTarget.onDragEntered(helper)
        newTarget.onDragUpdated(helper)
      }
      // Target disappeared.
      newTarget == null && oldTarget != null -> {
        oldTarget.onDragExited(helper)
      }
      // Target changed to a different node.
      newTarget != oldTarget -> {
        // The new target is entered before the old one is exited.
        newTarget?.apply {
          onDragEntered(helper)
          onDragUpdated(helper)
        }
        oldTarget?.onDragExited(helper)
      }
    }

    // Null when nothing covers the point, so a later drop is not forwarded.
    activeTarget = newTarget
  }

  fun onDragDropped(helper: ReaderHelper) {
    activeTarget?.onDragDropped(helper)
  }
}
