package app.player

import androidx.compose.runtime.MutableState

fun MutableState<Boolean>.setFlag(flag: Boolean) {
    value = flag
}
