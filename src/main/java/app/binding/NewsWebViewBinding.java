package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.w_2;

import com.tormetor.android.stocks.features.all.news.NewsWebViewViewModel;

/**
 * Base for the news layout. Toolbar, web view and compose view are final, while viewModel can be
 * reassigned and starts null.
 */
public abstract class NewsWebViewBinding extends w_2 {
  public NewsWebViewViewModel viewModel;

  public final ComposeView composeView;

  public final Toolbar toolbar;

  public final WebView webView;

  public NewsWebViewBinding(Object _bindingComponent, View _root,
      ComposeView composeView, Toolbar toolbar, WebView webView) {
    super(0, _root, _bindingComponent);
    this.composeView = composeView;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
