/*
 * Entry activity that wires Hilt injection into view model creation, then shows the Compose screen
 * behind a splash screen. onCreate first runs setupViewModels, which calls super.onCreate and,
 * when the application generates a component, takes a holder from a retained view model. onCreate
 * then builds a ReaderHelper, gets SettingsViewModel and MainViewModel through the Hilt-backed
 * factory, installs the splash screen and sets the content. componentManager is created lazily
 * under a lock and shared by the retained lookup and generatedComponent(). onDestroy clears the
 * extras that setupViewModels put on the holder.
 */
package org.soldenex.wsreader

import A0.D
import G5.c_2
import O.t_2
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import di.ViewModelComponentBuilder
import java.util.Objects
import k.h_2
import app.drag.ReaderHelper
import app.ui.compose.composable
import reader.ActivityComponent
import reader.MainContent
import reader.MainViewModel
import app.settings.SettingsViewModel
import splash.KeepSplashCondition
import androidx.compose.runtime.internal.composableLambdaInstance

class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any?> {
  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * uses a safe call.
   */
  private var savedStateHandleHolder: D? = null

  init {
    // The listener is built from this activity and runs once the activity's context becomes
    // available.
    addOnContextAvailableListener(
      h_2(this, 1)
    )
  }

  // Gives the retained holder this activity's creation extras when it has none yet.
  fun setupViewModels(savedInstanceState: Bundle?) {
    // super.onCreate runs here, so onCreate must call this method before it touches any view model
    // store or content.
    super.onCreate(savedInstanceState)
    if (application is GeneratedComponentManager<*>) {
      val retainedComponentManager = getComponentManager().s as H5.b_2
      val owner = retainedComponentManager.r
      val context = retainedComponentManager.s as ComponentActivity
      // Uses the store and creation extras of the owner held by the component manager, not those
      // of this activity.
      val vmProvider =
        ViewModelProvider(
          owner.viewModelStore, c_2(1, context), owner.defaultViewModelCreationExtras,
        )
      val viewModelClass = H5.d_2::class
      // qualifiedName is null for local and anonymous classes, which cannot serve as view model
      // keys.
      val viewModelName = viewModelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      savedStateHandleHolder =
        (
          vmProvider
            .get(
              ("androidx.lifecycle.ViewModelProvider.DefaultKey:" +
                viewModelName),
              viewModelClass.java,
            )
        )
          .c
      // onDestroy resets q to null, so each new activity instance supplies its own creation extras
      // here.
      if (savedStateHandleHolder!!.q == null) {
        savedStateHandleHolder!!.q = defaultViewModelCreationExtras
      }
    }
  }

  lateinit var networkMonitor: ReaderHelper
  private lateinit var settingsViewModel: SettingsViewModel
  lateinit var mainViewModel: MainViewModel
  @Volatile
  private var componentManager: H5.b_2? = null
  /**
   * Guards the one-time creation of componentManager in getComponentManager.
   */
  private val lock = Object()
  private var injected: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    setupViewModels(savedInstanceState)
    val monitor = ReaderHelper()
    // The application context is used for the system service, so the manager does not depend on
    // this activity instance.
    monitor.connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    networkMonitor = monitor
    val settingsClass = SettingsViewModel::class
    val settingsName = settingsClass.qualifiedName
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // defaultViewModelProviderFactory is the override below, so both view models are created
    // through HiltViewModelFactory.
    settingsViewModel = (
      ViewModelProvider(
          viewModelStore,
          defaultViewModelProviderFactory,
          defaultViewModelCreationExtras,
        )
        .get(
          "androidx.lifecycle.ViewModelProvider.DefaultKey:"+
settingsName, settingsClass.java
        )
    )
    val mainClass = MainViewModel::class
    val mainName = mainClass.qualifiedName
      ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    mainViewModel = (
      ViewModelProvider(
          viewModelStore,
          defaultViewModelProviderFactory,
          defaultViewModelCreationExtras,
        )
        .get(
          "androidx.lifecycle.ViewModelProvider.DefaultKey:"+
mainName, mainClass.java
        )
    )

    // Which object is built depends on whether the device runs API level S (31) or later.
    val splashScreen: t_2 = if (
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    ) {
      G1.d_2(this)
    } else {
      t_2(this)
    }
    splashScreen.apply {
      // install runs before setContent, and the keep condition then decides how long the splash
      // stays on screen.
      install()
      setKeepOnScreenCondition(KeepSplashCondition(12, this@MainActivity))
    }

    enableEdgeToEdge()
    setContent(
      content = composableLambdaInstance(
        -1521259536,
        true,
        MainContent(this, 2)).composable(),
    )
  }

  override fun onDestroy() {
    super.onDestroy()

    // Drops the extras from the destroyed instance, so setupViewModels sets fresh ones on
    // recreation.
    savedStateHandleHolder?.q = null
  }

  override fun generatedComponent(): Any? = getComponentManager().generatedComponent()

  // Lazily creates the component manager with double-checked locking.
  fun getComponentManager(): H5.b_2 {
    // Double-checked: the @Volatile field lets most calls skip the lock, and the second check
    // stops two threads from each creating a manager.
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
    // The plain factory serves as the fallback for view models whose keys are not in
    // viewModelKeys.
    val factory = super.defaultViewModelProviderFactory
    val entryPoint =
      EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint::class.java) as ActivityComponent
    // Keys of the view models that Hilt can build for this activity.
    val viewModelKeys = entryPoint.viewModelKeys()
    val componentBuilder =
      ViewModelComponentBuilder(entryPoint.singletonComponent, entryPoint.retainedComponent)
    return HiltViewModelFactory(
      viewModelKeys,
      Objects.requireNonNull(factory),
      componentBuilder,
    )
  }

}
