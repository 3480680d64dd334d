package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.w_2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Base holding an image view and a YouTube player view, both fixed at construction.
 */
public abstract class YouTubePlayerBinding extends w_2 {
  public final ImageView imageView;

  public final YouTubePlayerView playerView;

  public YouTubePlayerBinding(Object _bindingComponent, View _root,
      ImageView imageView, YouTubePlayerView playerView) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
    this.playerView = playerView;
  }
}
