package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.w_2;

import com.tormetor.android.stocks.features.all.news.NewsArticleItem;
import app.editorials.EditorialsHolder;

public abstract class NewsItemBinding extends w_2 {
    public static final int defaultId;
    public final LinearLayout container;
    public final ImageView imageView;
    public EditorialsHolder presenter;
    public NewsArticleItem viewModel;

    /**
     * Subclasses decide how a new article item is applied. The constructor leaves presenter and
     * viewModel null.
     */
    public abstract void setNews(NewsArticleItem newsArticleItem);

    public NewsItemBinding(Object bindingComponent, View view, LinearLayout linearLayout, ImageView imageView) {
        super(0, view, bindingComponent);
        this.container = linearLayout;
        this.imageView = imageView;
    }

    static {
        // Constant 0, set once at class initialisation.
        defaultId = 0;
    }
}
