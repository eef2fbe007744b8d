package org.soldenex.wsreader

import A0.D
import A4.H
import A4.d_2
import G5.c_2
import G5.f_2
import J5.b_2
import O.t_2
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import d.m
import di.ViewModelComponentBuilder
import e.e_2
import java.util.Objects
import k.h_2
import k.i_2
import k.q
import o2.t
import app.drag.ReaderHelper
import reader.ActivityComponent
import reader.MainContent
import reader.MainViewModel
import app.settings.SettingsViewModel
import splash.KeepSplashCondition

class MainActivity : i_2(), b_2 {
  private var viewModelStoreHolder: D? = null

  init {
    q(
      h_2(this, 1)
    )
  }

  // Gives the retained holder this activity's creation extras when it has none yet.
  fun setupViewModels(savedInstanceState: Bundle?) {
    // super.onCreate runs here, so onCreate must call this method first and must not call super
    // itself.
    super.onCreate(savedInstanceState)
    if (application is b_2) {
      val retainedComponentManager = getComponentManager().s as H5.b_2
      val owner = retainedComponentManager.r
      val activityComponentBuilder = retainedComponentManager.s as d.k_2
      val vmProvider =
        d_2(
          owner.viewModelStore, c_2(1, activityComponentBuilder), owner.defaultViewModelCreationExtras,
        )
      val viewModelClass = o2.c_2.M(H5.d_2::class.java)
      val viewModelName = viewModelClass.t()
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      viewModelStoreHolder =
        (
          vmProvider
            .H(
              viewModelClass,
              ("androidx.lifecycle.ViewModelProvider.DefaultKey:" +
                viewModelName),
            )
            as H5.d_2
        )
          .c
      // The extras are set only when empty, so an existing value is kept; onDestroy clears them.
      if (viewModelStoreHolder!!.q == null) {
        viewModelStoreHolder!!.q = defaultViewModelCreationExtras as j2.c_2
      }
    }
  }

  lateinit var networkMonitor: ReaderHelper
  private lateinit var settingsViewModel: SettingsViewModel
  lateinit var mainViewModel: MainViewModel
  @Volatile
  private var componentManager: H5.b_2? = null
  private val lock = Object()
  private var injected: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    setupViewModels(savedInstanceState)
    val context: Context = applicationContext
    val monitor = ReaderHelper()
    // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
    monitor.connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
    networkMonitor = monitor
    val settingsClass = o2.c_2.M(SettingsViewModel::class.java)
    val settingsName = settingsClass.t()
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    settingsViewModel = (
      d_2(
          viewModelStore,
          defaultViewModelProviderFactory,
          defaultViewModelCreationExtras,
        )
        .H(
          settingsClass,"androidx.lifecycle.ViewModelProvider.DefaultKey:"+
settingsName
        ) as SettingsViewModel
    )
    val mainClass = o2.c_2.M(MainViewModel::class.java)
    val mainName = mainClass.t()
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    mainViewModel = (
      d_2(
          viewModelStore,
          defaultViewModelProviderFactory,
          defaultViewModelCreationExtras,
        )
        .H(
          mainClass,"androidx.lifecycle.ViewModelProvider.DefaultKey:"+
mainName
        ) as MainViewModel
    )

    val splashScreen: t_2 = if (
      Build.VERSION.SDK_INT >= 31
    ) {
      G1.d_2(this)
    } else {
      t_2(this)
    }
    splashScreen.apply {
      v()
      G(KeepSplashCondition(12, this@MainActivity))
    }

    m.b(this, null, 3)
    e_2.a(
      this,
      i0.a_2(
        -1521259536,
        MainContent(this, 2),
        true),
    )
  }

  override fun onDestroy() {
    super.onDestroy()

    // Clearing the extras keeps the retained holder from holding this activity's extras after it
    // is destroyed.
    viewModelStoreHolder?.q = null
  }

  override fun c(): Object? = getComponentManager().c()

  // Lazily creates the component manager with double-checked locking.
  fun getComponentManager(): H5.b_2 {
    // The unlocked check skips the lock once the manager exists; the @Volatile field makes the new
    // value visible to other threads.
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = H5.b_2(this)
        }
      }
    }
    return componentManager!!
  }

  fun getSettingsViewModel() = settingsViewModel

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
    val factory = super.defaultViewModelProviderFactory
    val entryPoint =
      f9.b_2.y(this, G5.a_2::class.java) as ActivityComponent
    val injectedParams = entryPoint.viewModelKeys()
    val componentBuilder =
      ViewModelComponentBuilder(entryPoint.singletonComponent, entryPoint.retainedComponent)
    // The default factory is wrapped so the injected view model keys go through the component
    // builder; requireNonNull fails fast if super returns null.
    return f_2(
      injectedParams,
      Objects.requireNonNull(factory),
      componentBuilder,
    )
  }

}
