package app.player

import androidx.compose.runtime.MutableState

fun MutableState<Boolean>.setFlag(v: Boolean) {
    value = v
}
