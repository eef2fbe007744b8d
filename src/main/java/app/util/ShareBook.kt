package app.util

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/** Shares a saved book's file ([url]: its href, under the app's files) through the app's FileProvider (<package>.provider). */
fun shareBook(context: Context, title: String, url: String) {
    val file = File(context.filesDir, url)
    if (!file.exists()) return Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show()
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    val shareIntent = Intent(Intent.ACTION_SEND).setType("application/epub+zip")
        .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_SUBJECT, title)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(shareIntent, title))
}
