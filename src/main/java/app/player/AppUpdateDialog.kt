/*
 * Shows the update offer as a full-screen dialog: a dimmed backdrop centers a fixed-width card
 * with title, message, version, notes and buttons. The caller owns all state and passes in the
 * install flag and the update and later callbacks. Texts and buttons here depend only on
 * forceUpdate and isInstalling. Focus moves to the update button when the dialog opens, so a
 * remote can press it at once.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.chophim.tv.data.TvAppUpdateResponse
import theme.AppColors

/**
 * The update offered at start: title, message, version, up to four notes, "Cập nhật" and, unless
 * the update is forced or downloading, "Để sau". Back closes it only when it is not forced.
 */
@Composable
fun AppUpdateDialog(
    update: TvAppUpdateResponse,
    isInstalling: Boolean,
    onUpdate: () -> Unit,
    onLater: () -> Unit,
) {
    // Remembered outside the Dialog so the same requester lasts across recompositions and is the
    // one attached to the update button.
    val focusRequester = remember { FocusRequester() }
    // Dismissal goes through OptionalUpdateAction with onLater. The platform width limit is off so
    // the Box below can cover the whole screen.
    Dialog(
        onDismissRequest = OptionalUpdateAction(update, onLater, 0),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Inside the dialog, so that the request comes once its window holds the button.
        LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
        // A 72% black scrim over the screen, with padding that keeps the card off the edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.72f))
                .padding(horizontal = 56.dp, vertical = 42.dp),
            contentAlignment = Alignment.Center,
        ) {
            val shape = RoundedCornerShape(12.dp)
            // Clip comes before background so the fill gets the rounded corners, and the border
            // uses the same shape; the card is fixed at 650dp wide.
            Column(
                modifier = Modifier
                    .width(650.dp)
                    .clip(shape)
                    .background(AppColors.DIALOG_BACKGROUND)
                    .border(1.dp, AppColors.DIALOG_BORDER, shape)
                    .padding(34.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Forced updates get their own title, kept to one line with an ellipsis.
                Text(
                    if (update.forceUpdate) "Cần cập nhật ứng dụng" else "Có bản cập nhật mới",
                    color = AppColors.TEXT_PRIMARY,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // A null or blank message falls back to the built-in text.
                Text(
                    update.message?.ifBlank { null } ?: "Cập nhật Example Cinema để nhận tính năng mới và các bản sửa lỗi.",
                    color = AppColors.TEXT_SECONDARY,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                )
                // latestVersionName is used when latestVersion is blank.
                VersionLabel(update.latestVersion.ifBlank { update.latestVersionName })
                if (update.releaseNotes.isNotEmpty()) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // At most four notes show: with six notes, only the first four appear.
                        update.releaseNotes.take(4).forEach { ReleaseNote(it) }
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // While installing, the label changes and the button is disabled, so presses
                    // during a download do not call onUpdate again; this button takes the initial
                    // focus.
                    ActionButton(
                        if (isInstalling) "Đang tải..." else "Cập nhật",
                        Icons.Outlined.SystemUpdate,
                        onUpdate,
                        modifier = Modifier.focusRequester(focusRequester),
                        enabled = !isInstalling,
                    )
                    // Also hidden during an install, so at that point only the disabled update
                    // button is left.
                    if (!update.forceUpdate && !isInstalling) {
                        ActionButton("Để sau", Icons.Outlined.Schedule, onLater)
                    }
                }
            }
        }
    }
}

@Composable
private fun VersionLabel(version: String) {
    Text("Phiên bản $version", color = AppColors.accent, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
}

@Composable
private fun ReleaseNote(note: String) {
    // Each note gets a dash prefix and slightly dimmed text, and is cut to two lines.
    Text(
        "- $note",
        color = AppColors.textPrimary.copy(alpha = 0.88f),
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}
