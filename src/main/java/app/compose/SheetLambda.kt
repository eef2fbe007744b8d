/*
 * Renders one of four bodies, picked by the kind number fixed at construction, from seven untyped
 * slots whose meaning changes per kind. Each branch of invoke casts the slots to the types it
 * needs, so callers must fill them in the order that branch reads them; the secondary constructor
 * does this for the settings card. Both sheet branches close their sheet the way
 * HideAfterDelaySelect does: hide, wait 300 ms, clear the visibility flag, then report the choice.
 * Only the book-detail branch reads the argument passed to invoke.
 */
package app.compose

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.soldenex.wsreader.R
import org.soldenex.wsreader.helpers.book.BookLanguage
import org.soldenex.wsreader.helpers.book.BookSortOption
import app.bookdetail.BookDetailScreenState
import app.bookdetail.BookViewModel
import app.settings.SettingsViewModel
import app.theme.bodyFontFamily
import app.theme.headingFontFamily
import app.ui.compose.BookDetailScreen
import app.ui.compose.BookErrorView
import app.ui.compose.LabeledField
import app.ui.compose.LoadingIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController

/**
 * Shared composable content chosen by [kind]: the language sheet (0), the sort option sheet (1),
 * the book detail loader (2) and a settings card with a switch (3).
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetLambda(
    private val selection: Any?,
    private val view: Any?,
    private val input: Any?,
    private val source: Any?,
    private val state: Any?,
    private val onAction: Any?,
    private val kind: Int
) {

    /** Settings card with an icon, a title, a description and a switch bound to [checked]. */
    constructor(
        checked: MutableState<Boolean>,
        view: View,
        onCheckedChange: (Boolean) -> Unit,
        icon: ImageVector,
        title: String,
        description: String
    ) : this(icon, view, title, description, checked, onCheckedChange, 3)

        /**
         * Draws the content for kind. Target matters only for kind 2, where it must be a Boolean.
         * The generic MutableState and function-type casts can't be checked at runtime, so a wrong
         * slot type surfaces only when the value is read or the lambda is called.
         */
        @Suppress("UNCHECKED_CAST")
        @Composable
        operator fun invoke(target: Any?) {
            // Kinds 0, 1 and 2 have their own branches; any other value, including the 3 set by
            // the secondary constructor, falls through to the settings card.
            when (kind) {
                0 -> {
                    // The language list is fetched on every composition of this branch, and the
                    // grid gets one cell per entry.
                    val languages = BookLanguage.getAllLanguages()
                    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
                        Text(
                            text = stringResource(R.string.select_language),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = headingFontFamily,
                            textAlign = TextAlign.Center
                        )
                        // Kind 0 slot order is selection as the current language, view as the host
                        // View, input as the scope, source as the sheet state, state as the
                        // visibility flag and onAction as the callback. A slot of another concrete
                        // type throws ClassCastException here, during composition.
                        val selectedLanguage = selection as BookLanguage
                        val hostView = view as View
                        val coroutineScope = input as CoroutineScope
                        val sheetState = source as SheetState
                        val showSheet = state as MutableState<Boolean>
                        val onLanguageSelected = onAction as (BookLanguage) -> Unit
                        // Adaptive fits as many columns as allow at least 168dp each. For example,
                        // a 360dp width minus 24dp of horizontal padding leaves 336dp, which gives
                        // two columns of 168dp.
                        LazyVerticalGrid(
                            columns = GridCells.Adaptive(168.dp),
                            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 8.dp, end = 12.dp)
                        ) {
                            items(languages) { language ->
                                LanguageItem(language, language == selectedLanguage) {
                                    // Feedback fires synchronously in the click handler, before
                                    // any of the suspended closing steps start.
                                    hostView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                    // The closing steps run in the caller's scope because hide()
                                    // suspends and cannot run inside the plain click callback.
                                    coroutineScope.launch {
                                        // hide() returns once the sheet's hide animation ends, and
                                        // a further 300 ms pass before the flag is cleared. The
                                        // callback runs last, after the sheet is already marked
                                        // not shown.
                                        sheetState.hide()
                                        delay(300L)
                                        showSheet.value = false
                                        onLanguageSelected(language)
                                    }
                                }
                            }
                        }
                    }
                }
                // Kind 1 uses the same slot order as kind 0, but with a BookSortOption selection
                // and callback. The casts sit inside the loop and click handler, so they are
                // evaluated per option and per tap.
                1 -> {
                    val sortOptions = BookSortOption.getAllSortOptions()
                    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
                        Text(
                            text = stringResource(R.string.sort_by),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = headingFontFamily,
                            textAlign = TextAlign.Center
                        )
                        // Padding is given as start, top, end, bottom, so the options are inset
                        // 16dp at the sides and bottom and 8dp at the top.
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp, 16.dp, 16.dp)) {
                            for ((index, option) in sortOptions.withIndex()) {
                                LabeledField(option, option == selection as BookSortOption) {
                                    (view as View).performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                    (input as CoroutineScope).launch {
                                        // Hands the hide, wait, clear and report sequence to
                                        // HideAfterDelaySelect, along with the option captured by
                                        // this loop iteration.
                                        HideAfterDelaySelect(
                                            source as SheetState,
                                            state as MutableState<Boolean>,
                                            onAction as (BookSortOption) -> Unit,
                                            option
                                        ).run()
                                    }
                                }
                                // Spacing between options, none after the last one.
                                if (index < sortOptions.size - 1) Spacer(modifier = Modifier.height(4.dp))
                            }
                        }
                    }
                }
                // Kind 2 slots are view as BookViewModel, selection as the screen state, input as
                // the book id, source as SettingsViewModel, state as NavHostController and
                // onAction as SnackbarHostState.
                2 -> {
                    val show = target as Boolean
                    // The loading check runs first, so an error held in the state is not shown
                    // while target is true.
                    if (show) {
                        // The 65dp bottom padding shrinks the centred box, which lifts the
                        // indicator 32.5dp above the screen's centre.
                        Box(
                            modifier = Modifier.fillMaxSize().padding(bottom = 65.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingIndicator()
                        }
                    } else {
                        val viewModel = view as BookViewModel
                        val error = (selection as BookDetailScreenState).error
                        if (error != null) {
                            val bookId = input as String
                            // The retry runs in the view model's own scope, so the reload
                            // continues even if this content leaves composition.
                            BookErrorView { viewModel.viewModelScope.launch { viewModel.loadBookSet(bookId) } }
                        } else {
                            // Reached only when not loading and the state carries no error.
                            BookDetailScreen(viewModel, source as SettingsViewModel, state as NavHostController, onAction as SnackbarHostState)
                        }
                    }
                }
                else -> {
                    // Kind 3 slots, as the secondary constructor fills them, are selection as the
                    // icon, input as the title, source as the description, state as the checked
                    // flag and onAction as the change callback.
                    val checked = state as MutableState<Boolean>
                    val hostView = view as View
                    val onCheckedChange = onAction as (Boolean) -> Unit
                    Row(
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp).fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The inner row groups the icon with the texts. The outer row centres that
                        // group together with the switch.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A 40dp circle with 8dp of icon padding leaves 24dp for the glyph.
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(CircleShape)
                                    .background(MaterialTheme.colorScheme.surface)
                            ) {
                                Icon(
                                    imageVector = selection as ImageVector,
                                    contentDescription = "",
                                    modifier = Modifier.padding(8.dp),
                                    tint = MaterialTheme.colorScheme.onSurface
                                )
                            }
                            Spacer(modifier = Modifier.width(14.dp))
                            // Offsets move drawing only, not layout, so the whole text column is
                            // drawn 2dp lower than its measured slot.
                            Column(modifier = Modifier.offset(y = 2.dp)) {
                                Text(
                                    text = input as String,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = bodyFontFamily
                                )
                                Spacer(modifier = Modifier.height(2.dp))
                                // Laid out 2dp below the title by the spacer, then drawn 4dp up,
                                // so this text ends up 2dp above the bottom edge of the title's
                                // box.
                                Text(
                                    text = source as String,
                                    modifier = Modifier.offset(y = (-4).dp),
                                    color = Color.Gray,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = bodyFontFamily
                                )
                            }
                        }
                        // The switch never writes checked itself. It shows the new position only
                        // if onCheckedChange updates that same flag.
                        Switch(
                            checked = checked.value,
                            onCheckedChange = {
                                hostView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                onCheckedChange(it)
                            },
                            thumbContent = if (checked.value) {
                                {
                                    // Thumb content exists only while checked; when unchecked the
                                    // thumb is plain.
                                    Icon(
                                        imageVector = Icons.Filled.Check,
                                        contentDescription = null,
                                        modifier = Modifier.size(SwitchDefaults.IconSize)
                                    )
                                }
                            } else null
                        )
                    }
                }
            }
        }
    }
