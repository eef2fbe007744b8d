package flow

import kotlinx.coroutines.flow.SharingStarted

object SettingsComposables {
    /**
     * Shared states start at once and stay while their scope lives.
     */
    val defaultSharing = SharingStarted.Eagerly
}
