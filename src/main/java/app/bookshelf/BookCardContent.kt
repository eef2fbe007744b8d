/*
 * Draws one bookshelf card as a row, with a fixed-size cover on the left and the title, author and
 * a row of actions beside it. The cover is loaded through Coil when a URL is given; otherwise a
 * bundled drawable is shown. Read, delete and refresh clicks go straight back to the caller's
 * lambdas. Share is handled here by calling shareBook with the current context, shareTitle and
 * shareUrl.
 */
package app.bookshelf

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.bookdetail.BookActionButton
import app.bookdetail.BookStatusIndicator
import app.compose.appFontFamily
import app.util.shareBook
import org.soldenex.wsreader.R

/**
 * The ColumnScope receiver means this can only be called from inside a Column, and progress is
 * passed unchanged to BookStatusIndicator.
 */
@Composable
fun ColumnScope.BookCardContent(
    coverUrl: String?, title: String, author: String,
    onOpenClick: () -> Unit, onDeleteClick: () -> Unit,
    shareTitle: String, shareUrl: String,
    progress: Int, onRefreshClick: () -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier
        .padding(start = 12.dp, end = 12.dp)) {

        // Cover image, or the placeholder drawable when there is no cover URL
        Box(
            modifier = Modifier
                .height(120.dp)
                .width(90.dp)
                .padding(10.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(MaterialTheme.colorScheme.primary)
        ) {
            // In the box above, padding comes before clip and background, so only the inner 70 by
            // 100 dp of the 90 by 120 dp box is rounded and tinted. A null URL and an empty URL
            // both take this branch.
            if(coverUrl == null || coverUrl.isEmpty())
            {
                // Crop scales the drawable to fill the whole area, which can trim its edges.
                Image(
                    painter = painterResource(R.drawable.round_add_photo_alternate_24),
                    contentDescription = stringResource(R.string.book_cover),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop)
            } else{
                // The request uses the composition's context, and crossfade fades the loaded image
                // in over the placeholder instead of swapping it at once.
                val imageRequest = ImageRequest.Builder(LocalContext.current)
                    .data(coverUrl)
                    .crossfade(true)
                    .build()
                // The same drawable shows while loading. No contentScale is given, so Coil's
                // default Fit applies to the loaded cover, unlike the Crop used in the branch
                // above.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = stringResource(R.string.book_cover),
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.round_add_photo_alternate_24))
            }
        }
        Column(
            verticalArrangement = Arrangement.Top, modifier = Modifier
                .padding(8.dp)
        ) {

            // A long title is cut to one line with an ellipsis, so it cannot push the author and
            // actions down.
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontStyle = MaterialTheme.typography.headlineMedium.fontStyle,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The -8 dp offset only moves the drawn author text up toward the title. Offset does
            // not change the measured layout, so the column still reserves the space below it.
            Text(
                text = author,
                modifier = Modifier
                    .offset(y = (-8).dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f),
                fontSize = 16.sp,
                fontStyle = MaterialTheme.typography.bodySmall.fontStyle,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Action row: open, delete, share, status and refresh
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                .offset(y = (-4).dp)) {
                // This is read during composition because LocalContext.current cannot be read
                // inside the clickable lambda that share uses.
                val context = LocalContext.current
                // This is the read button with its label and eye icon, and its lambda only
                // forwards to onOpenClick.
                BookActionButton(
                    stringResource(R.string.read),
                    ImageVector.vectorResource(R.drawable.round_remove_red_eye_24),
                    { onOpenClick() })
                Spacer(modifier = Modifier.width(10.dp))
                // The delete, share and refresh icons are 20 dp and are made tappable with
                // clickable instead of being wrapped in buttons.
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = "Delete",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { onDeleteClick() })
                Spacer(modifier = Modifier.width(10.dp))
                Icon(
                    imageVector = Icons.Outlined.Share,
                    contentDescription = "Share",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { shareBook(context, shareTitle, shareUrl) })
                Spacer(modifier = Modifier.width(10.dp))
                BookStatusIndicator(progress)
                // The weighted spacer takes all the width left in the row, which pushes the
                // refresh icon to the far end after the status indicator.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = Icons.Outlined.Refresh,
                    contentDescription = "Refresh",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { onRefreshClick() })
            }
            Spacer(modifier = Modifier
                .height(2.dp))
        }
    }

}
