/*
 * Holds the views of an external news screen and a view model reference for binding classes that
 * extend it. The constructor only stores the views it is given, already cast. It passes 4 to
 * ViewDataBinding as the number of observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.features.all.news.external.ExternalNewsViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ExternalNewsBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final TextView titleView;
    public final TextView authorView;
    public final TextView sourceView;
    public final ProgressBar progressBar;
    public final RecyclerView newsList;
    public final TextView emptyView;
    public final TextView errorView;
    public final TextView footerView;
    public final Toolbar toolbar;
    public final View divider;

    /**
     * Public, and neither set nor read by this class.
     */
    public ExternalNewsViewModel viewModel;

    public ExternalNewsBinding(Object o, View view, AppBarLayout appBarLayout, TextView titleTextView, TextView authorTextView, TextView sourceTextView,
                               ProgressBar progressBar, RecyclerView recyclerView, TextView emptyTextView, TextView errorTextView, TextView footerTextView,
                               Toolbar toolbar, View divider) {

        // Reserves four observed local-field slots for updateRegistration calls in subclasses.
        super(o, view, 4);

        this.appBar = appBarLayout;
        this.titleView = titleTextView;
        this.authorView = authorTextView;
        this.sourceView = sourceTextView;
        this.progressBar = progressBar;
        this.newsList = recyclerView;
        this.emptyView = emptyTextView;
        this.errorView = errorTextView;
        this.footerView = footerTextView;
        this.toolbar = toolbar;
        this.divider = divider;
    }
}
