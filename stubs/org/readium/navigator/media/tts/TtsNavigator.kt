// Stand-in for Readium's TTS navigator: reads a publication's reading order aloud through Android's TextToSpeech, one sentence of a chapter at a time; its place is the sentence being read. Its media3 player is app.audio.Player.
package org.readium.navigator.media.tts

import android.content.Context
import app.audio.Player
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.io.StringReader
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * Built here straight from a context and an optional starting locator, whereas Readium's TTS
 * navigator is obtained from its TtsNavigatorFactory rather than constructed directly.
 */
class TtsNavigator(context: Context, val publication: Publication, initialLocator: Locator?) {
    private val context = context.applicationContext
    private val players = mutableListOf<Player>()
    sealed interface State {
        object Ready : State
        object Buffering : State
        object Ended : State
        object Failure : State
    }

    data class Playback(val state: State, val playWhenReady: Boolean)

    /**
     * The voice's settings; null leaves the engine's default.
     */
    data class Preferences(val speed: Double? = null, val pitch: Double? = null, val language: Locale? = null)

    private val readingOrder = publication.readingOrder
    private var resourceIndex = readingOrder.indexOfFirst { it.href == initialLocator?.href.toString() }.coerceAtLeast(0)
    private var sentences = sentencesOf(resourceIndex)
    private var sentenceIndex = 0
    private val mutablePlayback = MutableStateFlow(Playback(State.Ready, false))
    private val mutableSettings = MutableStateFlow(Preferences())
    private val locator = MutableStateFlow(locatorAt(resourceIndex, sentenceIndex))
    private val engine = TextToSpeech(this.context) {}.apply {
        setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {}
            override fun onError(utteranceId: String) {}
            override fun onDone(utteranceId: String) {
                mainHandler.post { if (utteranceId == currentUtterance) next() }
            }
        })
    }
    private val mainHandler = android.os.Handler(Looper.getMainLooper())
    private var currentUtterance: String? = null
    private var utterances = 0

    val playback: StateFlow<Playback> get() = mutablePlayback

    /**
     * The sentence being read, as [Locator.Text.highlight].
     */
    val currentLocator: StateFlow<Locator> get() = locator

    /**
     * The voice's settings last submitted.
     */
    val settings: StateFlow<Preferences> get() = mutableSettings

    fun play() {
        if (mutablePlayback.value.state == State.Ended) return
        mutablePlayback.value = Playback(State.Ready, true)
        speak()
    }

    fun pause() {
        mutablePlayback.value = mutablePlayback.value.copy(playWhenReady = false)
        currentUtterance = null
        engine.stop()
    }

    /**
     * Goes to the start of the chapter of [locator]; false when it is not in the reading order.
     */
    fun go(locator: Locator, animated: Boolean): Boolean {
        // The locator's place within the chapter is discarded and reading restarts at the first
        // sentence, while Readium's navigator starts from the locator's own position.
        val index = readingOrder.indexOfFirst { it.href == locator.href.toString() }.takeIf { it >= 0 } ?: return false
        moveTo(index, 0)
        return true
    }

    /**
     * Goes to the chapter at [index] of the reading order, from its start ([position], in milliseconds, is not used
     * by a voice).
     */
    fun seekTo(position: Long, index: Int) {
        moveTo(index, 0)
    }

    fun skipToNextUtterance() {
        next()
    }

    fun skipToPreviousUtterance() {
        when {
            sentenceIndex > 0 -> moveTo(resourceIndex, sentenceIndex - 1)
            resourceIndex > 0 -> moveTo(resourceIndex - 1, sentencesOf(resourceIndex - 1).lastIndex.coerceAtLeast(0))
            else -> moveTo(0, 0)
        }
    }

    fun submitPreferences(preferences: Preferences) {
        preferences.speed?.let { engine.setSpeechRate(it.toFloat()) }
        preferences.pitch?.let { engine.setPitch(it.toFloat()) }
        preferences.language?.let { engine.language = it }
        mutableSettings.value = preferences
    }

    /**
     * This navigator as a media3 player, for a media session.
     */
    fun asMedia3Player(): Player = Player(context, this).also { players += it }

    fun close() {
        players.forEach { it.release() }
        currentUtterance = null
        engine.shutdown()
    }

    private fun next() {
        var resource = resourceIndex
        var sentence = sentenceIndex + 1
        while (sentence >= sentencesOf(resource).size) {
            if (++resource >= readingOrder.size) {
                currentUtterance = null
                mutablePlayback.value = Playback(State.Ended, mutablePlayback.value.playWhenReady)
                return
            }
            sentence = 0
        }
        moveTo(resource, sentence)
    }

    private fun moveTo(resource: Int, sentence: Int) {
        if (resource != resourceIndex) sentences = sentencesOf(resource)
        resourceIndex = resource
        sentenceIndex = sentence
        locator.value = locatorAt(resource, sentence)
        if (mutablePlayback.value.state == State.Ended) mutablePlayback.value = mutablePlayback.value.copy(state = State.Ready)
        if (mutablePlayback.value.playWhenReady) speak()
    }

    private fun speak() {
        val text = sentences.getOrNull(sentenceIndex) ?: return next()
        val id = "utterance-${utterances++}"
        currentUtterance = id
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, id)
    }

    private fun locatorAt(resource: Int, sentence: Int): Locator {
        val link = readingOrder[resource]
        val texts = if (resource == resourceIndex) sentences else sentencesOf(resource)
        return Locator(
            Url(link.href)!!,
            link.mediaType ?: MediaType.BINARY,
            link.title,
            Locator.Locations(emptyList(), if (texts.isEmpty()) 0.0 else sentence.toDouble() / texts.size, resource + 1, resource.toDouble() / readingOrder.size),
            Locator.Text(texts.getOrNull(sentence - 1), texts.getOrNull(sentence), texts.getOrNull(sentence + 1)),
        )
    }

    // The sentences of the body of the XHTML chapter at [resource]; none once the publication is
    // closed.
    private fun sentencesOf(resource: Int): List<String> {
        val xhtml = readingOrder.getOrNull(resource)?.let { runCatching { publication.read(it) }.getOrNull() } ?: return emptyList()
        val builder = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
        builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
        val body = builder.parse(xhtml.inputStream()).getElementsByTagNameNS("*", "body").item(0) as Element? ?: return emptyList()
        return body.textContent.split(Regex("(?<=[.!?])\\s+|\\n")).map { it.trim() }.filter { it.isNotEmpty() }
    }
}
