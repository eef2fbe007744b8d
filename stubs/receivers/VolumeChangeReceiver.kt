// Readium's copy of media3's stream volume change receiver (kind 3): on
// VOLUME_CHANGED_ACTION, app.audio.StreamVolumeManager reads the volume and mute state again.
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.audio.StreamVolumeManager

class VolumeChangeReceiver(kind: Int, private val manager: StreamVolumeManager) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = manager.refreshVolumeState()
}
