/*
 * Declares the views of a news list item: three text views and a ComposeView. It also holds view
 * model and item fields, and leaves setItem to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.tormetor.android.stocks.features.all.news.ExternalArticleItem;

import app.news.NewsListViewModel;

public abstract class NewsItemBinding2 extends androidx.databinding.ViewDataBinding {
    public final TextView titleView;
    public final ComposeView composeView;
    public final TextView dateView;
    public final TextView sourceView;

    public NewsListViewModel viewModel;
    public ExternalArticleItem item;

    /**
     * Passed where ViewDataBinding takes its count of observed local fields, so this base reserves
     * none.
     */
    public static final int DEFAULT_INDEX = 0;

    public NewsItemBinding2(Object component, View view, TextView titleView, ComposeView composeView, TextView dateView, TextView sourceView) {
        super(component, view, DEFAULT_INDEX);
        this.titleView = titleView;
        this.composeView = composeView;
        this.dateView = dateView;
        this.sourceView = sourceView;
    }

    public abstract void setItem(ExternalArticleItem item);
}
