package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.material3.SnackbarHostState
import device.DeviceProperties
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locale.LocaleFallbackTask

/** The app language row: the system's per-app language screen, else the in-app fallback in [scope]. */
fun openAppLanguage(context: Context, scope: CoroutineScope, hostState: SnackbarHostState) {
    // Below API 33 the system per-app language screen is not opened, and control falls
    // through to the fallback task.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // MIUI builds without a HyperOS version use the in-app fallback instead
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        val isMiuiWithoutHyperOs = setOf("xiaomi", "redmi", "poco").contains(brand) && run {
            val miuiVersion = DeviceProperties.get("ro.miui.ui.version.name")
            val miuiMissing = miuiVersion == null || miuiVersion.isBlank()
            val hyperOsVersion = DeviceProperties.get("ro.mi.os.version.name")
            val hyperOsMissing = hyperOsVersion == null || hyperOsVersion.isBlank()
            // This is true only for a listed brand that has a MIUI version set and no
            // HyperOS version. A blank property counts as missing.
            !miuiMissing && hyperOsMissing
        }
        if (!isMiuiWithoutHyperOs) {
            val localeIntent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS)
            localeIntent.setData(Uri.parse("package:" + context.packageName))
            context.startActivity(localeIntent)
            return
        }
    }
    val fallback = LocaleFallbackTask(hostState, context, null)
    scope.launch(block = fallback)
}
