package app.state

import F7.a
import F7.d_2
import android.content.Context
import app.drag.ReaderHelper
import dispatch.DispatchTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import setup.SetupTask
import w7.d0_2
import x3.h1_2

/**
 * Either guards a single running job by priority under a mutex,
 * or tracks a version and notifies registered listeners when it changes.
 */
class ChangeNotifier {
  /**
   * With a Context, this is an Executor and listeners is a listener list. Otherwise it is a
   * ReaderHelper, listeners is a d_2 and lock holds the current job. Each method works with only
   * one of these layouts.
   */
  private val executor: Any
  private val listeners: Any
  private var lock: Any? = null
  private var version: Int = 0
  private var ready = false

  constructor(singleRunner: ReaderHelper, ready: Boolean) {
    executor = singleRunner
    this.ready = ready
    listeners = a()
  }

  constructor(context: Context) {
    executor = BackgroundExecutor.get()
    listeners = CopyOnWriteArrayList<ListenerEntry>()
    lock = Any()
    version = 0
    (executor as Executor).execute(SetupTask(12, this, context))
  }

  companion object {
    private var instance: ChangeNotifier? = null

    @Synchronized
    fun getInstance(context: Context): ChangeNotifier {
      if (instance == null) {
        instance = ChangeNotifier(context)
      }
      return instance!!
    }
  }

  fun getVersion(): Int = synchronized(lock!!) {
    version
  }

  /** Clears the current job if it is [secondarySemaphore]. */
  suspend fun runSingle(secondarySemaphore: d0_2) {
    val mutex = listeners as d_2
    mutex.c(null)
    try {
      // Identity check, so a job installed after secondarySemaphore stays in place.
      if (secondarySemaphore === lock as d0_2?) {
        lock = null
      }
    } finally {
      mutex.e(null)
    }
  }

  /**
   * Makes [secondarySemaphore] the current job unless an active one has a higher priority,
   * or the same one without [ready]; a replaced job is cancelled and joined first.
   */
  suspend fun updateVersion(toVersion: Int, secondarySemaphore: d0_2): Boolean {
    val mutex = listeners as d_2
    mutex.c(null)
    try {
      val current = lock as d0_2?
      if (current != null && current.a() && (version >= toVersion && (version != toVersion || !ready))) {
        return false
      }
      // The old job is cancelled and joined under the mutex before the new one is recorded.
      current?.c(h1_2(executor as ReaderHelper))
      current?.E()
      lock = secondarySemaphore
      version = toVersion
      return true
    } finally {
      mutex.e(null)
    }
  }

  fun notifyListeners(toVersion: Int) {
    val entries = listeners as CopyOnWriteArrayList<ListenerEntry>
    // Drop entries whose listener has been collected.
    for (listener in entries) {
      val ref = listener.listenerRef.get()
      if (null == ref) entries.remove(listener)
    }

    val iterator = synchronized(lock!!) {
      // A repeated version notifies only once.
      if (ready && version == toVersion) return
      ready = true
      version = toVersion
      entries.iterator()
    }

    // Dispatch runs outside the lock, on each listener's own executor.
    while (iterator.hasNext()) {
      val listener = iterator.next()
      listener.executor.execute(DispatchTask(20, listener))
    }
  }
}
