/*
 * Routes a single-argument call to one of many bodies picked by kind, and each body casts the
 * bound receiver and the argument to the types it needs. The kinds cover name lookups in scopes,
 * field formatting and predicates, hardware key input for a text field, focus moves between a host
 * view and its hosted views, speech error mapping, player state updates, and building reader,
 * navigation and locator records. The receiver and argument must match the kind, or a cast throws
 * ClassCastException. The adapter keeps no state of its own; every change lands on the receiver or
 * on objects reached through it.
 */
package app.input.focus

import android.graphics.Rect
import android.support.v4.media.session.b_2
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import content.ResourceRepository
import app.decimal.DecimalFraction
import descriptors.Reference
import editing.TextCommitCommand
import errors.ErrorReporter
import fieldformat.FieldAccessor
import fieldformat.FieldPredicate
import fieldformat.NamedFieldFormatter
import fieldformat.TruePredicate
import focus.FocusDirection
import focus.FocusDirections
import focus.FocusResult
import graphics.RectConverter
import guided.GuidedBuilder
import hostview.HostView
import interop.FocusGroupNode
import interop.FocusInterop
import keyboard.KeyEventDispatch
import keys.KeyEventWrapper
import keys.KeyEvents
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref
import labels.FunctionLabeler
import labels.Labeler
import links.ResourceLink
import locators.LocatorEntry
import locators.LocatorRecord
import locators.LocatorSettings
import lookup.NameParser
import names.Identifier
import navigation.NavConfig
import navigation.NavEntry
import navigation.NavGroup
import nodes.NodeOwners
import playback.PlaybackUpdate
import player.PlayerState
import player.ViewModelHolder
import positions.PositionSource
import ranges.TextRanges
import app.reader.settings2.ChannelSubscriber
import reading.ReaderFactory
import reading.ReadingSource
import resolution.Declaration
import resolution.Resolver
import scopes.LazyScope
import scopes.ScopeEntry
import selection.PreparedSelection
import speech.ConnectionError
import speech.GenericError
import speech.HttpStatusError
import speech.InvalidRequestError
import speech.LanguageError
import speech.OutputError
import speech.ServiceError
import speech.SpeechEngine
import speech.SpeechError
import speech.SynthesisError
import speech.TimeoutError
import textinput.KeyInputHandler
import tts.TtsException

// A bound function reference whose body is chosen by kind.
class FunctionReferenceAdapter(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val kind: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
    when (kind) {
      0 ->
        (receiver as MemberScopeIndex).functionsByName(p1 as Identifier)
      1 ->
        (receiver as MemberScopeIndex).propertiesByName(p1 as Identifier)
      2 ->
        ((receiver as Labeler) as FunctionLabeler).format.invoke(p1 as Comparable<*>) as String
      3 ->
        (receiver as FieldAccessor).getValue(p1) as DecimalFraction?
      4 -> {
        val formatter = receiver as NamedFieldFormatter
        val field = formatter.field
        val intValue = (field.accessor.getValue(p1) as Number).toInt()
        // The field value is shifted by the field's minimum to index the string list, so with
        // minValue 1 and value 3 the entry at index 2 is used. An index outside the list, or a
        // null entry, returns an explanatory message instead.
        formatter.values.getOrNull(intValue - field.minValue) as String?
          ?: "The value $intValue of ${field.name} does not have a corresponding string representation"
      }
      5 ->
        (receiver as FieldAccessor).property.get(p1)
      6 ->
        (receiver as FieldPredicate).test(p1)
      7 -> {
        // Only the receiver type is checked, and the predicate always holds.
        receiver as TruePredicate
        true
      }
      8 ->
        (receiver as FieldAccessor).getValue(p1) as Int?
      9 ->
        (receiver as FieldAccessor).getValue(p1) as Int?
      10 -> {
        val keyEvent = (p1 as KeyEventWrapper).nativeKeyEvent
        val handler = receiver as KeyInputHandler
        // A text command is built only for a key-down event whose Unicode character is not a
        // control character. Every other event goes to the key-mapping path below.
        val command: TextCommitCommand? =
          if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
            val deadKeyState = handler.deadKeyState
            val unicodeChar = keyEvent.unicodeChar
            val codePoint: Int?
            if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
              // A dead key: remember the accent and wait for the next character.
              deadKeyState.pendingAccent = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
              codePoint = null
            } else {
              // A pending accent from an earlier dead key is used up here and combined with this
              // character. When getDeadChar returns 0, meaning no combined form, the plain
              // character is typed and the accent is dropped.
              val accent = deadKeyState.pendingAccent
              if (accent != null) {
                deadKeyState.pendingAccent = null
                val deadChar = KeyCharacterMap.getDeadChar(accent, unicodeChar)
                codePoint = if (deadChar == 0) unicodeChar else deadChar
              } else {
                codePoint = unicodeChar
              }
            }
            if (codePoint != null) {
              // appendCodePoint writes a surrogate pair for supplementary code points, so the
              // committed string may hold two chars.
              TextCommitCommand(1, StringBuilder().appendCodePoint(codePoint).toString())
            } else {
              null
            }
          } else {
            null
          }
        val selectionState = handler.selectionState
        val editable = handler.editable
        var consumed = false
        if (command != null) {
          // Typed text changes the value, and counts as consumed, only when the field is editable.
          // The cached x is cleared after each commit.
          if (editable) {
            handler.applyCommands(b_2.P(command))
            selectionState.cachedX = null
          }
          consumed = editable
        } else if (b_2.v(KeyEvents.type(keyEvent), 2)) {
          // The mapping turns the event into a command number. Zero means no command, and the
          // event then stays unconsumed.
          val keyCommand = handler.keyMapping.commandFor(keyEvent)
          if (keyCommand != 0) {
            // Commands that change the text only run when the field is editable.
            val editsText = when (keyCommand) {
              in 1..17, in 26..43 -> false
              in 18..25, in 44..48 -> true
              else -> throw NullPointerException()
            }
            if (!editsText || editable) {
              // This flag is passed to the dispatch, which may change it, and its final value
              // becomes the result. It starts as true, so a command counts as handled unless the
              // dispatch says otherwise.
              val handled = Ref.BooleanRef()
              handled.element = true
              val dispatch = KeyEventDispatch(keyCommand, handler, handled)
              val inputNode = handler.textState.inputNode()
              val value = handler.value
              val offsetMapping = handler.offsetMapping
              // The dispatch edits through this prepared selection, which is then compared with
              // the current value.
              val prepared = PreparedSelection(value, offsetMapping, inputNode, selectionState)
              dispatch.invoke(prepared)
              // onValueChange fires only when the text or the selection range differs. A
              // cursor-only move therefore still reports a new value, while a command that changes
              // nothing reports none.
              if (!TextRanges.isSame(prepared.selection, value.selection) || prepared.text != value.text) {
                val newSelection = prepared.selection
                val newValue = value.copy(prepared.text, newSelection)
                handler.onValueChange.invoke(newValue)
              }
              val session = handler.imeSession
              if (session != null) {
                // An open IME session gets its next snapshot forced after every dispatched
                // command, whether or not the value changed.
                session.forceNextSnapshot = true
              }
              consumed = handled.element
            }
          }
        }
        consumed
      }
      11 -> {
        val block = p1 as Function0<*>
        val callbacks = (receiver as HostView).pendingCallbacks
        // A block already in the list is not added again, so the list holds each block once.
        if (!callbacks.contains(block)) {
          callbacks.add(block)
        }
        Unit
      }
      12 -> {
        val direction = (p1 as FocusDirection).value
        val hostView = receiver as HostView
        var moved = false
        // Directions 7 and 8 skip the search and return false.
        if (!FocusDirection.isSame(direction, 7) && !FocusDirection.isSame(direction, 8)) {
          // Any other direction that has no Android equivalent throws.
          val androidDirection = FocusDirections.toAndroidDirection(direction)
            ?: throw IllegalStateException("Invalid focus direction")
          val intValue = androidDirection.toInt()
          val focusRect = hostView.focusRect()
          val rect: Rect? = if (focusRect != null) RectConverter.toAndroidRect(focusRect) else null
          val finder = FocusFinder.getInstance()
          // With a known focus rect the search starts from that rect; otherwise it starts from the
          // view that currently holds focus inside the host.
          val next: View? = if (rect == null) {
            finder.findNextFocus(hostView, hostView.findFocus(), intValue)
          } else {
            finder.findNextFocusFromRect(hostView, rect, intValue)
          }
          if (next != null) {
            // The result is true only when the found view accepts focus.
            moved = FocusDirections.requestFocus(next, intValue, rect)
          }
        }
        moved
      }
      13 -> {
        receiver as NameParser
        // The receiver is only type-checked; parsing goes through the static parse.
        NameParser.parse(p1 as String)
      }
      14 ->
        (receiver as LazyScope).resolve(p1 as Identifier)
      15 ->
        ScopeEntry(receiver as LazyScope, p1 as Declaration)
      16 ->
        (receiver as Resolver).resolve(p1 as Reference)
      17 -> {
        val direction = (p1 as FocusDirection).value
        val node = receiver as FocusGroupNode
        val view = FocusInterop.hostedView(node)
        // If the hosted view or one of its descendants already has focus, nothing moves. Otherwise
        // the view is asked to take focus from the focused bounds, and a refusal cancels the move.
        if (!view.isFocused && !view.hasFocus()) {
          val focusOwner = (NodeOwners.requireOwner(node) as HostView).focusOwner
          val hostView = NodeOwners.requireOwner(node) as View
          if (FocusDirections.requestFocus(
              view,
              FocusDirections.toAndroidDirection(direction),
              FocusInterop.focusedBounds(focusOwner, hostView, view)
            )
          ) FocusResult.Default else FocusResult.Cancel
        } else {
          FocusResult.Default
        }
      }
      18 -> {
        val direction = (p1 as FocusDirection).value
        val node = receiver as FocusGroupNode
        val view = FocusInterop.hostedView(node)
        // When the hosted view holds no focus there is nothing to move out of.
        if (!view.hasFocus()) {
          FocusResult.Default
        } else {
          val focusOwner = (NodeOwners.requireOwner(node) as HostView).focusOwner
          val hostView = NodeOwners.requireOwner(node) as View
          // A plain view has no child to pass focus to, so focus goes straight back to the host.
          // The host must accept it, or IllegalStateException is thrown.
          if (view !is ViewGroup) {
            if (!hostView.requestFocus()) throw IllegalStateException("host view did not take focus")
            FocusResult.Default
          } else {
            val rect = FocusInterop.focusedBounds(focusOwner, hostView, view)
            // Directions with no Android equivalent fall back to FOCUS_DOWN.
            val androidDirection = FocusDirections.toAndroidDirection(direction) ?: View.FOCUS_DOWN
            val finder = FocusFinder.getInstance()
            val focusedChild = node.focusedChild
            val next: View? = if (focusedChild != null) {
              finder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
            } else {
              finder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
            }
            // A next candidate inside the hosted view takes focus and the outer move is cancelled.
            // When there is no candidate, or it lies outside, focus returns to the host.
            if (next != null && FocusInterop.containsView(view, next)) {
              next.requestFocus(androidDirection, rect)
              FocusResult.Cancel
            } else {
              if (!hostView.requestFocus()) throw IllegalStateException("host view did not take focus")
              FocusResult.Default
            }
          }
        }
      }
      19 -> {
        val error = p1 as SpeechError
        receiver as SpeechEngine
        // GenericError, and the synthesis, service, output, language and invalid-request errors,
        // all give 1000. HTTP status gives 2004, connection gives 2001 and timeout gives 2002; any
        // unlisted error throws.
        val code = when {
          error == GenericError -> 1000
          error == HttpStatusError -> 2004
          error == ConnectionError -> 2001
          error == TimeoutError -> 2002
          error == SynthesisError || error == ServiceError || error == OutputError ||
            error is LanguageError || error == InvalidRequestError -> 1000
          else -> throw NoWhenBranchMatchedException()
        }
        // The message carries the error's simple class name, and no cause is attached.
        TtsException("Android TTS engine error: " + error.javaClass.simpleName, null, code)
      }
      20 -> {
        val update = p1 as PlaybackUpdate
        val state = (receiver as ViewModelHolder).state
        // The new state is the current value with the update applied, written back through
        // updateState.
        state.updateState(null, PlayerState.withUpdate(state.value as PlayerState, update))
        Unit
      }
      21 -> {
        (receiver as ErrorReporter).report(p1 as Throwable)
        Unit
      }
      22 ->
        (receiver as ResourceRepository).resources.get(p1 as ResourceLink)
      23 ->
        (receiver as ResourceRepository).resources.get(p1 as ResourceLink)
      24 -> {
        val source = p1 as ReadingSource
        val factory = receiver as ReaderFactory
        val details = factory.book.manifest.details
        val settings = factory.preferences.settings
        val service = factory.service
        // The subscriber pairs the source with the book's manifest details, the factory's service
        // and the preference settings.
        ChannelSubscriber(source, details, service, settings)
      }
      25 -> {
        val group = p1 as NavGroup
        val builder = receiver as GuidedBuilder
        val config = builder.config
        val book = builder.book
        val details = book.manifest.details
        // The config value must be a NavConfig, or the cast throws.
        val navConfig = config.value as NavConfig
        NavEntry(group, details, navConfig)
      }
      else -> {
        // Every kind not matched above, including negative kinds and any above 25, builds a
        // locator record here.
        val entry = p1 as LocatorEntry
        val source = receiver as PositionSource
        val config = source.config
        val details = source.book.manifest.details
        // Settings must be LocatorSettings, or the cast throws.
        val settings = config.settings as LocatorSettings
        LocatorRecord(entry, details, settings)
      }
    }
}
