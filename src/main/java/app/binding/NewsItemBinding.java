/*
 * Holds typed references to a news item's container and image with no observable slots, and
 * exposes presenter and viewModel fields that stay null until set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.news.NewsArticleItem;
import app.editorials.EditorialsHolder;

public abstract class NewsItemBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block and not changed anywhere in this class.
     */
    public static final int defaultId;
    public final LinearLayout container;
    public final ImageView imageView;
    public EditorialsHolder presenter;
    public NewsArticleItem viewModel;

    public abstract void setNews(NewsArticleItem newsArticleItem);

    public NewsItemBinding(Object bindingComponent, View view, LinearLayout linearLayout, ImageView imageView) {
        super(bindingComponent, view, 0);
        this.container = linearLayout;
        this.imageView = imageView;
    }

    static {
        defaultId = 0;
    }
}
