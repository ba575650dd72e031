package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.chophim.tv.data.MovieDto

/** The URL to load for an image, or null when it is blank. Width and quality are not applied: the URL is kept. */
fun resizedImageUrl(url: String?, width: Int?, quality: Int): String? = url?.takeIf { it.isNotBlank() }

/** A remote image through Coil: tries the non-blank URLs in order, moving on when one fails. */
@Composable
fun RemoteImage(
    urls: List<String?>,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    requestWidth: Int? = null,
    requestHeight: Int? = null,
) {
    val candidates = remember(urls, requestWidth) { urls.mapNotNull { resizedImageUrl(it, requestWidth, 85) }.distinct() }
    var index by remember(candidates) { mutableIntStateOf(0) }
    val url = candidates.getOrNull(index)
    val context = LocalContext.current
    val request = remember(context, url, requestWidth, requestHeight) {
        url?.let {
            ImageRequest.Builder(context).data(it).apply {
                if (requestWidth != null && requestHeight != null) size(requestWidth, requestHeight)
            }.build()
        }
    }
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        onError = { if (index < candidates.lastIndex) index++ },
    )
}

/** A movie's artwork: the wide thumb first when landscape, the poster first otherwise. */
@Composable
fun MoviePoster(movie: MovieDto, modifier: Modifier = Modifier, landscape: Boolean = false, contentDescription: String? = null) {
    RemoteImage(
        urls = if (landscape) listOf(movie.thumbUrl, movie.posterUrl) else listOf(movie.posterUrl, movie.thumbUrl),
        contentDescription = contentDescription,
        modifier = modifier,
    )
}
