/*
 * Wraps one ExoPlayer attached to a PlayerView to play raw-resource videos in a loop. The player
 * is built and bound to the view at construction. showVideoV loads a clip, and pause and play flip
 * playWhenReady. After releasePlayer the player is null, so every other method does nothing.
 * isPlaying and playingResId together let showVideoV skip reloading the clip that is already
 * shown.
 */
package taltelin.kegel.exercises.classes.adding

import android.app.Activity
import androidx.annotation.RawRes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player.REPEAT_MODE_ONE
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import taltelin.kegel.exercises.R

class VideoPlayer(val view: PlayerView, val activity: Activity) {
    private var player: ExoPlayer?
    private var isPlaying = false
    /**
     * -1 means no clip is loaded; releasePlayer resets it so the next showVideoV always reloads.
     */
    private var playingResId = -1

    init {
        player = ExoPlayer.Builder(activity).build()
        view.player = player
    }

    fun pause(){
        player?.let {
            it.playWhenReady = false
            it.playbackState
        }
    }
    fun play(){
        player?.let {

            // Resumes only after showVideoV has loaded a clip; before that, or after release, play
            // does nothing.
            if (isPlaying) {
                it.playWhenReady = true
                it.playbackState
            }
        }
    }

    fun playStartVideo(){
        showVideoV(R.raw.vstart)
    }

    fun releasePlayer() {
        // Returns early once released, so repeated calls change nothing.
        player?:return
        isPlaying = false
        playingResId = -1
        player?.stop()
        player?.release()
        player = null
        view.player = null
    }

    /**
     * Reloads only when nothing was loaded or a different id is asked for; pause leaves isPlaying
     * true, so repeating the current id keeps the position and the paused state.
     */
    fun showVideoV(@RawRes resourceID: Int) {
        if (!isPlaying || playingResId != resourceID){
            player?.let {
                val mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(resourceID))
                it.setMediaItem(mediaItem)
                it.prepare()
                // REPEAT_MODE_ONE loops the single item without end.
                it.repeatMode = REPEAT_MODE_ONE
                it.playWhenReady = true
                isPlaying = true
                playingResId = resourceID
            }
        }
    }
}
