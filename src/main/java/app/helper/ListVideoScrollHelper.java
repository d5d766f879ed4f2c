/*
 * A RecyclerView scroll listener attached to one list at a time; scroll state changes drive the
 * VideoPlayerView pause and start calls. To find a player, the code walks each row's view tree.
 */
package app.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.widget.player.VideoPlayerView;

/**
 * Plays the videos of a game list as it scrolls: a drag pauses the playing video, and when the
 * list comes to rest the first video wholly on screen starts, if the video setting allows it
 * (VideoHelper.canPlayVideo).
 */
public class ListVideoScrollHelper extends RecyclerView.OnScrollListener {

    public RecyclerView recyclerView;

    /**
     * The previous list is detached first, so one helper never listens to two lists; passing null
     * only detaches.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(this);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(this);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only the start of a drag and the return to rest matter; a fling does nothing until the
        // list becomes idle.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            VideoPlayerView.pauseCurrent();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playVisibleVideo();
        }
    }

    /**
     * Starts the first video wholly on screen; true when one was started.
     */
    public boolean playVisibleVideo() {
        if (recyclerView == null || !VideoHelper.canPlayVideo()) {
            return false;
        }
        Rect rect = new Rect();
        // Rows are checked in child order, so the first fully visible player in the list wins.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            VideoPlayerView player = findPlayer(recyclerView.getChildAt(i));
            // getGlobalVisibleRect gives the visible part, whose height equals getHeight only when
            // nothing is clipped; a 200px player showing 150px is passed over.
            if (player != null && player.isShown() && player.getGlobalVisibleRect(rect)
                    && rect.height() >= player.getHeight()) {
                player.startPlay();
                // The search stops at the first fully visible player; the result is whether
                // playback began, not merely whether a player was found.
                return player.isPlaying();
            }
        }
        return false;
    }

    /**
     * Depth-first search returning the first VideoPlayerView in the subtree, or null when the row
     * holds none.
     */
    public static VideoPlayerView findPlayer(View view) {
        if (view instanceof VideoPlayerView) {
            return (VideoPlayerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                VideoPlayerView player = findPlayer(group.getChildAt(i));
                if (player != null) {
                    return player;
                }
            }
        }
        return null;
    }
}
