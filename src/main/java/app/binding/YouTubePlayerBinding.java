/*
 * Abstract data-binding base for a layout with an image view and a video player view, both
 * supplied by the subclass. It declares no variables and tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class YouTubePlayerBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final YouTubePlayerView playerView;

  public YouTubePlayerBinding(Object _bindingComponent, View _root,
      ImageView imageView, YouTubePlayerView playerView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.playerView = playerView;
  }
}
