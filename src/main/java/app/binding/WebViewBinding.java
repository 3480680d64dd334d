package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.w_2;

import com.tormetor.android.stocks.features.all.webview.WebViewViewModel;

/**
 * Base for a web view screen. It passes 1 to the superclass constructor, unlike most bases here,
 * and webViewModel starts null.
 */
public abstract class WebViewBinding extends w_2 {
  public WebViewViewModel webViewModel;

  public final Toolbar toolbar;

  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root,
      Toolbar toolbar, WebView webView) {
    super(1, _root, _bindingComponent);
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
