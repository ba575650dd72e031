/*
 * Shows the update screen: a tile each for the installed version, the latest version and the
 * status, an update card with up to four release notes, and buttons to go back, re-check and open
 * the download. Three remembered states (the response, a loading flag and a message) are handed to
 * the check action, which runs once when the screen enters composition and again from the refresh
 * button. Every label and enabled flag below is worked out from those three states on each
 * recomposition. Focus starts on the back button, and system back also calls onBack.
 */
package app.player

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.chophim.tv.data.MovieRepository
import com.chophim.tv.data.TvAppUpdateResponse
import theme.AppColors

/**
 * Settings screen: the installed version, the latest version from the server and the update
 * status, with back, check and open-download buttons. The check runs once on entry.
 */
@Composable
fun AppUpdateScreen(
    onBack: () -> Unit,
    onOpenUpdate: (TvAppUpdateResponse) -> Unit,
    repository: MovieRepository,
) {
    // Coroutines launched in this scope are cancelled when the screen leaves composition; the
    // scope is handed to the check action.
    val scope = rememberCoroutineScope()
    // Attached to the back button below, so the first focus request lands there.
    val focusRequester = remember { FocusRequester() }
    // Stays null until a check has produced a response; null selects the "not checked yet" texts
    // in the tiles.
    val update = remember { mutableStateOf<TvAppUpdateResponse?>(null) }
    val loading = remember { mutableStateOf(false) }
    // When non-null, replaces the status tile's computed description.
    val message = remember { mutableStateOf<String?>(null) }
    BackHandler(onBack = onBack)
    // Keyed on scope and repository, so the same action instance survives recompositions and
    // serves as the refresh button's click handler; a new repository builds a new action.
    val check = remember(scope, repository) { LoadMoviesAction(scope, loading, message, repository, update) }
    // The Unit key makes this run once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        // requestFocus throws if the requester is not yet attached; runCatching lets the check
        // below run even then.
        runCatching { focusRequester.requestFocus() }
        check()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(0f to Color(0xFF151824), 1f to AppColors.background))
            .padding(horizontal = 56.dp, vertical = 42.dp),
    ) {
        // Scrolls, so that focus reaches the update card's buttons below the screen's edge.
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(24.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                ActionButton(
                    "Quay lai",
                    Icons.AutoMirrored.Outlined.ArrowBack,
                    onBack,
                    modifier = Modifier.focusRequester(focusRequester),
                    compact = true,
                )
                // Disabled while loading, so this button cannot start a second check before the
                // first one has finished.
                ActionButton(
                    if (loading.value) "Dang kiem tra" else "Kiem tra cap nhat",
                    Icons.Outlined.Refresh,
                    check,
                    compact = true,
                    enabled = !loading.value,
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Cai dat", color = AppColors.textPrimary, fontSize = 36.sp, fontWeight = FontWeight.Bold)
                Text(
                    "Quan ly version ung dung Movix Box tren thiet bi nay.",
                    color = AppColors.textSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // Read once per recomposition; every tile and the card below use this same response.
            val info = update.value
            // False both for no response yet and for a response whose updateAvailable is false or
            // null.
            val highlighted = info?.updateAvailable == true
            Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                // The installed version is a literal here, not a value from the response.
                InfoRow("Version dang cai", "1.0.4", "Version app hien tai")
                // latestVersion is used unless blank, then latestVersionName unless blank, else
                // "-". For example "" and "2.1" give "2.1", and a null latestVersion gives "-" at
                // once, since the safe calls skip both fallbacks.
                val latest = info?.latestVersion?.ifBlank { info.latestVersionName }?.ifBlank { null } ?: "-"
                InfoRow(
                    "Version moi nhat",
                    latest,
                    if (loading.value) "Dang tai tu may chu" else "Du lieu tu server",
                    highlighted,
                )
                // The first matching case wins, so a re-check that is still running shows
                // "checking" even over an earlier result that had an update.
                val status = when {
                    loading.value -> "Dang kiem tra"
                    highlighted -> "Co ban cap nhat"
                    info != null -> "Da moi nhat"
                    else -> "Chua kiem tra"
                }
                // A message, when set, overrides every case; forceUpdate is tested before
                // updateAvailable, so a forced response shows the mandatory text whatever
                // updateAvailable holds.
                val description = message.value ?: when {
                    info?.forceUpdate == true -> "Ban nay yeu cau cap nhat bat buoc"
                    highlighted -> "Co the tai APK moi tu may chu"
                    info != null -> "Khong can cap nhat"
                    else -> "Nhan kiem tra cap nhat"
                }
                InfoRow("Trang thai", status, description, highlighted)
            }
            val cardShape = RoundedCornerShape(12.dp)
            Column(
                modifier = Modifier
                    .width(760.dp)
                    .clip(cardShape)
                    .background(AppColors.card)
                    .border(1.dp, AppColors.border, cardShape)
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text("Cap nhat ung dung", color = AppColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                // The server's message is shown unless it is null or blank.
                Text(
                    info?.message?.ifBlank { null } ?: "Kiem tra version moi nhat tu may chu Movix.",
                    color = AppColors.textSecondary,
                    fontSize = 15.sp,
                    lineHeight = 22.sp,
                )
                val notes = info?.releaseNotes
                // A null or empty list hides the whole block; otherwise only the first four notes
                // appear, each clipped to two lines.
                if (!notes.isNullOrEmpty()) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        notes.take(4).forEach { note ->
                            Text(
                                "- $note",
                                color = AppColors.textPrimary.copy(alpha = 0.88f),
                                fontSize = 14.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                    // Either enabling condition needs a non-null response, so whenever the button
                    // is enabled the click finds update.value set and passes it to onOpenUpdate.
                    ActionButton(
                        "Mo trang tai APK",
                        Icons.Outlined.SystemUpdate,
                        { update.value?.let(onOpenUpdate) },
                        enabled = highlighted || !info?.updateUrl.isNullOrBlank(),
                    )
                    // Always disabled, with an empty action; it only shows as a fixed label beside
                    // the download button.
                    ActionButton("Da moi nhat", Icons.Outlined.CheckCircle, {}, enabled = false)
                }
            }
        }
    }
}

/** A 260-wide tile: title, bold value, description; highlighted tints it with the accent. */
@Composable
private fun InfoRow(title: String, value: String, description: String, highlighted: Boolean = false) {
    // One shape shared by clip, background and border, so the tint and the outline follow the same
    // rounded corners.
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = Modifier
            .width(260.dp)
            .clip(shape)
            .background(if (highlighted) AppColors.accent.copy(alpha = 0.12f) else AppColors.card)
            .border(1.dp, if (highlighted) AppColors.accent.copy(alpha = 0.42f) else AppColors.border, shape)
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, color = AppColors.textSecondary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        // One line, ellipsized, so a long version string cannot make the tile taller than its
        // neighbours.
        Text(
            value,
            color = if (highlighted) AppColors.accent else AppColors.textPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            description,
            color = AppColors.textSecondary,
            fontSize = 13.sp,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
