/*
 * Abstract data-binding base for a news web page screen with a toolbar, a WebView and a
 * ComposeView. It also holds a view model variable that this class only stores, and it tracks no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.news.NewsWebViewViewModel;

public abstract class NewsWebViewBinding extends ViewDataBinding {
  public NewsWebViewViewModel viewModel;

  public final ComposeView composeView;

  public final Toolbar toolbar;

  public final WebView webView;

  public NewsWebViewBinding(Object _bindingComponent, View _root,
      ComposeView composeView, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
