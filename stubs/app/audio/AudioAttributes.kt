// media3's AudioAttributes as app/audio's copies read it, through the player's audio focus helper
// (under no name of its own there): a is contentType, c usage, b() getAudioAttributesV21, whose a
// is the platform's attributes.
package app.audio

import androidx.media3.common.AudioAttributes

val AudioAttributes.a: Int get() = contentType

val AudioAttributes.c: Int get() = usage

fun AudioAttributes.b(): AudioAttributes.AudioAttributesV21 = audioAttributesV21

val AudioAttributes.AudioAttributesV21.a: android.media.AudioAttributes get() = audioAttributes
