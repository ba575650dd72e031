/*
 * Draws the library as one vertical lazy list: a header, then either the signed-in rows or a guest
 * prompt. The signed-in rows are watch history, favorites and one row per user list, all built
 * from the passed-in summary. WatchHistoryRow converts history entries into cards with progress
 * tags and hands them to TitledMovieRow. TitledMovieRow draws a title and either an empty message
 * or a horizontal row of MovieListItem cards. Clicks pass the movie slug up through the callbacks;
 * navigation itself happens in the caller.
 */
package library

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Login
import androidx.compose.material.icons.outlined.Logout
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.ActionButton
import app.player.MovieListItem
import app.player.ScreenHeader
import app.player.formatProgress
import com.chophim.tv.data.LibrarySummaryDto
import com.chophim.tv.data.MovieDto
import com.chophim.tv.data.WatchHistoryItemDto
import com.chophim.tv.data.toMovieDto
import theme.AppColors

/**
 * The user's library: the header (with "Đăng xuất" when signed in), then the watch history,
 * the favorites and each list. A guest sees a way to log in instead. Movies open by slug.
 */
@Composable
fun LibraryScreen(
    isLoggedIn: Boolean,
    summary: LibrarySummaryDto,
    onBack: () -> Unit,
    onOpenMovie: (String) -> Unit,
    onOpenHistory: (String) -> Unit,
    onLogin: () -> Unit,
    onLogout: () -> Unit,
) {
    // The outer padding and the 28 dp spacing separate the header and each row.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(AppColors.background),
        contentPadding = PaddingValues(horizontal = 56.dp, vertical = 42.dp),
        verticalArrangement = Arrangement.spacedBy(28.dp),
    ) {
        // The header is always the first item, for guests and signed-in users alike.
        item {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                ScreenHeader(
                    "Thư viện",
                    if (isLoggedIn) "Xem tiếp, yêu thích và danh sách của bạn" else "Đang dùng chế độ khách",
                    onBack,
                )
                if (isLoggedIn) {
                    // The non-mirrored Logout icon is deprecated in the icons library; the
                    // annotation silences that warning for this call only.
                    @Suppress("DEPRECATION")
                    ActionButton("Đăng xuất", Icons.Outlined.Logout, onLogout, compact = true)
                }
            }
        }
        if (isLoggedIn) {
            // History cards use onOpenHistory rather than onOpenMovie, so the caller can treat a
            // resume differently from opening a movie.
            item { WatchHistoryRow(summary.watchHistory, onOpenHistory) }
            item { TitledMovieRow("Yêu thích", summary.favorites, "Chưa có phim yêu thích.", onOpenMovie) }
            // Adds one lazy item per user list, indexed into summary.lists. An empty lists
            // collection adds no rows.
            items(summary.lists.size) { index ->
                val list = summary.lists[index]
                // The count in the title comes from itemCount, not from items.size, so it shows
                // the server's figure even if items holds fewer movies.
                TitledMovieRow("${list.name} (${list.itemCount})", list.items, "Danh sách này chưa có phim.", onOpenMovie)
            }
        } else {
            // Guests get only the prompt and the login button; the summary is not read here.
            item {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(
                        "Đăng nhập để xem lịch sử, phim yêu thích và danh sách.",
                        color = AppColors.textSecondary,
                        fontSize = 16.sp,
                    )
                    ActionButton("Đăng nhập", Icons.AutoMirrored.Outlined.Login, onLogin)
                }
            }
        }
    }
}

/** A titled row of movie cards, or [emptyText] when there are none. */
@Composable
fun TitledMovieRow(
    title: String,
    movies: List<MovieDto>,
    emptyText: String,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    tags: Map<String, String> = emptyMap(),
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(title, color = AppColors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        // An empty list shows emptyText in place of the LazyRow, so the title stays visible.
        if (movies.isEmpty()) {
            Text(emptyText, color = AppColors.textSecondary, fontSize = 16.sp)
        } else {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                // Every card shares one content type so the row can reuse card layouts. A slug
                // missing from tags gives a null tag.
                items(movies, contentType = { "library-movie-card" }) { movie ->
                    MovieListItem(movie, onClick, tag = tags[movie.slug])
                }
            }
        }
    }
}

/** The watch history as cards, each tagged with its progress ("01:01 / 1:00:00"). */
@Composable
fun WatchHistoryRow(history: List<WatchHistoryItemDto>, onItemClick: (String) -> Unit) {
    // The conversion is redone only when the history list changes (compared by equality), not on
    // every recomposition.
    val movies = remember(history) { history.map { it.toMovieDto() } }
    // associate keeps the last value for a repeated key, so if two entries share a slug, both
    // cards show the later entry's progress.
    val progress = remember(history) { history.associate { it.movieSlug to formatProgress(it) } }
    TitledMovieRow("Xem tiếp", movies, "Chưa có lịch sử xem.", onItemClick, tags = progress)
}
