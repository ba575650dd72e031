/*
 * Draws the player's settings panel for remote navigation: SpeedAndQualityPanel lays out a row of
 * SettingsOption chips for speed and, when needed, a row for quality, binds the first chip of each
 * row to a FocusRequester and routes Up and Down between the rows and back to upFocus. Each chip
 * keeps its own focus flag, which only affects its colours. A pick just calls onSpeed or
 * onQuality, so the chosen values stay with the caller and come back as speed and selectedQuality.
 */
@file:Suppress("UNCHECKED_CAST")
@file:JvmName("PlayerSettingsKt")

package app.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TvColors

/** One choice of the speed/quality panel: a small chip, white when focused, gold when selected. */
@Composable
fun SettingsOption(
    label: String,
    selected: Boolean,
    testTag: String,
    onFocus: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Remembered per chip and read by the background, border and text colour choices below, so a
    // focused chip shows white even when it is also the selected one.
    val focused = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    // clip and background come before padding, so the coloured pill includes the 14 by 8 dp
    // padding. onFocusChanged is placed before clickable, whose focus target it then observes.
    // This function never writes focused.value itself; it hands that state, the tag and onFocus to
    // the focus handler.
    Text(
        label,
        modifier = modifier
            .testTag(testTag)
            .clip(shape)
            .background(if (focused.value) Color.White else if (selected) TvColors.Accent.copy(alpha = 0.18f) else Color.White.copy(alpha = 0.08f))
            .border(if (selected || focused.value) 2.dp else 1.dp, if (focused.value) Color.White else if (selected) TvColors.Accent else Color.White.copy(alpha = 0.16f), shape)
            .onFocusChanged(StateSyncCallback(onFocus, testTag, focused, 0) as (FocusState) -> Unit)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        color = if (focused.value) TvColors.OnLight else if (selected) TvColors.Accent else Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * The speed row ("Tốc độ phát") and, with more than one quality, the quality row ("Chất lượng").
 * The first speed takes speedFocus and the first quality qualityFocus. Up from the speed row goes
 * to upFocus (the panel button); Up from the quality row goes back to the first speed.
 */
@Composable
fun AnimatedVisibilityScope.SpeedAndQualityPanel(
    qualityOptions: List<VideoQualityOption>,
    speed: Float,
    onFocus: (String, Boolean) -> Unit,
    speedFocus: FocusRequester,
    upFocus: FocusRequester,
    qualityFocus: FocusRequester,
    onSpeed: (Float) -> Unit,
    selectedQuality: String,
    onQuality: (VideoQualityOption) -> Unit,
) {
    // One shape serves clip and border, so the outline follows the rounded corners; the background
    // can use RectangleShape because the clip already rounds it.
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = Modifier
            .clip(shape)
            .background(Color.Black.copy(alpha = 0.74f), RectangleShape)
            .border(1.dp, Color.White.copy(alpha = 0.16f), shape)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Tốc độ phát", color = TvColors.TextSecondary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Tags follow SPEED_OPTIONS order as speed-0, speed-1 and so on, and only speed-0 can
            // be reached through speedFocus.
            SPEED_OPTIONS.forEachIndexed { index, value ->
                val label = when (value) {
                    // Exact float matches get fixed labels; any other value uses the template, so
                    // 3f would read "3.0x" from Kotlin's Float printing.
                    0.75f -> "0.75x"
                    1f -> "1x"
                    1.25f -> "1.25x"
                    1.5f -> "1.5x"
                    2f -> "2x"
                    else -> "${value}x"
                }
                // Only the first chip carries speedFocus, so a request on speedFocus from either
                // upFocus's side or the quality row lands on the leftmost speed.
                val itemModifier = if (index == 0) Modifier.focusRequester(speedFocus) else Modifier
                SettingsOption(
                    label,
                    value == speed,
                    "speed-$index",
                    onFocus,
                    itemModifier
                        .focusProperties {
                            // The key handler below also moves Up and returns true, consuming the
                            // press; runCatching keeps a requester that is not attached from
                            // throwing out of the key event.
                            up = upFocus
                            // Down is redirected only when the quality row exists, that is with
                            // two or more qualities.
                            if (qualityOptions.size > 1) down = qualityFocus
                        }
                        .onKeyEvent { if (it.isDpadUpPress()) { runCatching { upFocus.requestFocus() }; true } else false },
                ) { onSpeed(value) }
            }
        }
        // One option leaves nothing to choose, so a single quality hides the row just as an empty
        // list does.
        if (qualityOptions.size > 1) {
            Text(
                "Chất lượng",
                modifier = Modifier.padding(top = 2.dp),
                color = TvColors.TextSecondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Selection compares labels, so two options sharing a label would both show as
                // selected.
                qualityOptions.forEachIndexed { index, option ->
                    val itemModifier = if (index == 0) Modifier.focusRequester(qualityFocus) else Modifier
                    SettingsOption(
                        option.label,
                        option.label == selectedQuality,
                        "quality-$index",
                        onFocus,
                        itemModifier
                            .focusProperties { up = speedFocus }
                            .onKeyEvent { if (it.isDpadUpPress()) { runCatching { speedFocus.requestFocus() }; true } else false },
                    ) { onQuality(option) }
                }
            }
        }
    }
}
