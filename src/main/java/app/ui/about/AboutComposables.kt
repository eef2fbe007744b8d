/*
 * Supplies the about screen's building blocks as composable lambda values rather than functions,
 * so callers pass them directly as content slots: card bodies that run in a ColumnScope, a
 * licences list that takes the scaffold's PaddingValues, and button labels that run in a RowScope.
 * Every block takes its colours from MaterialTheme.colorScheme and most of its text from string
 * resources. The version text is written as a literal in two places, the header and
 * versionButtonLabel, so both change together by hand. cardActions also nests versionButtonLabel
 * as its Button content.
 */
package app.ui.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.BackgroundImage
import app.ui.theme.AppFontFamily
import com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer
import com.mikepenz.aboutlibraries.ui.compose.m3.libraryColors
import org.soldenex.wsreader.R

// Header card: faded backdrop, app logo, name, version and short description.
val cardHeader: @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().height(245.dp)) {
        // Drawn first because a Box stacks its children in declaration order, so the gradient and
        // the text column that follow are painted over the backdrop.
        BackgroundImage(R.drawable.about_backdrop, Modifier.fillMaxSize(), 0.35f)
        // Fades the backdrop into the background colour at top and bottom
        Box(
            modifier = Modifier.fillMaxSize().background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colorScheme.background,
                        Color.Transparent,
                        MaterialTheme.colorScheme.background
                    )
                )
            )
        )
        // Arrangement.Bottom packs the logo and texts against the bottom of the 245dp box, so they
        // sit over the lower band of the gradient rather than the middle of the backdrop.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The clip is applied before the background, so the surface colour fills only a circle
            // behind the logo. The logo image has a null contentDescription, so accessibility
            // services treat it as decorative.
            Box(modifier = Modifier.clip(CircleShape).background(MaterialTheme.colorScheme.surface)) {
                Image(
                    painter = painterResource(R.drawable.about_logo),
                    contentDescription = null,
                    modifier = Modifier.size(120.dp)
                )
            }
            Text(
                text = stringResource(R.string.about_app_name),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(4.dp))
            // This literal is not a string resource, so it is not localised and must be kept in
            // step with the literal in versionButtonLabel.
            Text(
                text = "Version 1.4.5",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The 22dp horizontal padding keeps the centred description from running to the card
            // edges when it wraps onto several lines.
            Text(
                text = stringResource(R.string.about_description),
                modifier = Modifier.padding(horizontal = 22.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Lays out the author's photo on the left and the author name and role stacked on the right, all
 * vertically centred in the space the card gives it.
 */
val cardIconRow: @Composable ColumnScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
        // Modifier order matters here: padding comes before size, so the 12dp gap sits outside the
        // 85dp image. The clip comes after size, so the cropped square is cut to a circle.
        Image(
            painter = painterResource(R.drawable.about_author),
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp).size(85.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        // fillMaxWidth takes only the width left after the image, and the 14dp start padding
        // separates the text from the photo.
        Column(modifier = Modifier.fillMaxWidth().padding(start = 14.dp)) {
            Text(
                text = stringResource(R.string.about_author_name),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.about_author_role),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily
            )
        }
    }
}

// Open source licences list shown inside the scaffold.
val scaffoldContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier.fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(paddingValues)
    ) {
        // The Column paints the background before applying paddingValues, so the background colour
        // also fills the area under the scaffold's bars while the list itself stays inset. The
        // list's colours are mapped onto the theme so that its rows and licence badges match the
        // rest of the screen.
        LibrariesContainer(
            modifier = Modifier.fillMaxSize(),
            showAuthor = true,
            showVersion = true,
            showLicenseBadges = true,
            colors = LibraryDefaults.libraryColors(
                backgroundColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onBackground,
                badgeBackgroundColor = MaterialTheme.colorScheme.primary,
                badgeContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )
    }
}

/**
 * Button label for the version button in cardActions; onPrimary is used so the text contrasts with
 * the primary container colour that button is given.
 */
val versionButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "version-1.4.5",
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamily
    )
}

/**
 * Places the app name, description and version button in a column on the left, next to a circular
 * logo on the right, with the pair centred horizontally inside 20dp of padding.
 */
val cardActions: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(20.dp).fillMaxSize(),
        horizontalArrangement = Arrangement.Center
    ) {
        Column(modifier = Modifier) {
            Text(
                text = stringResource(R.string.about_app_name),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )
            Text(
                text = stringResource(R.string.about_description),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily
            )
            // disabledContainerColor is set to the same primary colour, so a disabled button would
            // keep its look. remember keeps one onClick instance across recompositions. Vertical
            // content padding is zero, so the button's height comes from its minimum size and the
            // 12sp label.
            Button(
                onClick = remember { {} },
                modifier = Modifier.padding(top = 10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = MaterialTheme.colorScheme.primary
                ),
                contentPadding = PaddingValues(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 0.dp),
                content = versionButtonLabel
            )
        }
        // The circle clip on this fixed 90dp box crops whatever the logo draws outside the disc.
        Box(
            modifier = Modifier.height(90.dp).width(90.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surface),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.about_logo),
                contentDescription = null,
                modifier = Modifier.size(110.dp)
            )
        }
    }
}

/**
 * No colour or font is set here, so the text takes the content colour and text style that Button
 * provides.
 */
val filledButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.about_filled_button))
}

val textButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.about_text_button))
}
