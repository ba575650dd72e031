/*
 * One function object whose mode picks its job. Mode 0 binds the player to an existing PlayerView.
 * Mode 1 returns a dispose handle that releases the player. Any other mode inflates a new view
 * from the given Context.
 */
package app.player

import android.content.Context
import android.view.LayoutInflater
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class PlayerViewFactory(
    private val player: ExoPlayer,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val view = input as PlayerView
                view.setPlayer(player)
                return Unit
            }
            1 -> {
                // Disposing this result releases the player, so a released player must not be
                // bound again afterwards.
                return object : androidx.compose.runtime.DisposableEffectResult { override fun dispose() = player.release() }
            }
            else -> {
                val context = input as Context
                // Inflated without a parent view, so the caller must attach the returned view
                // itself.
                val playerView = LayoutInflater.from(context).inflate(com.chophim.tv.R.layout.player_view, null) as PlayerView
                playerView.setPlayer(player)
                playerView.setUseController(false)
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                // Content is cleared on a player reset, and the shutter behind it is black.
                playerView.setKeepContentOnPlayerReset(false)
                playerView.setShutterBackgroundColor(android.graphics.Color.BLACK)
                playerView.setDefaultArtwork(null)
                return playerView
            }
        }
    }
}
