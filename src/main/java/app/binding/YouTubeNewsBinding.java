/*
 * Abstract data binding for a news item that holds a YouTube player view inside a linear layout.
 * It has a NewsYoutubeVideoItem variable and an EditorialsHolder variable and observes no fields.
 * Only the news item setter is declared for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.editorials.EditorialsHolder;

import com.tormetor.android.stocks.features.all.news.NewsYoutubeVideoItem;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class YouTubeNewsBinding extends ViewDataBinding {
    public static final int YOUTUBE_FLAG = 0;
    public final LinearLayout container;
    public NewsYoutubeVideoItem newsItem;
    public EditorialsHolder newsViewModel;
    public final YouTubePlayerView player;

    public YouTubeNewsBinding(Object _bindingComponent, View _root, LinearLayout container2, YouTubePlayerView player2) {
        super(_bindingComponent, _root, 0);
        this.container = container2;
        this.player = player2;
    }

    public abstract void setNewsItem(NewsYoutubeVideoItem newsYoutubeVideoItem);
}
