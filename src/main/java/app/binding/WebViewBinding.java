/*
 * Abstract data-binding base for a web page screen with a toolbar, a WebView and a web view model
 * variable. It reserves one observable field slot for the subclass.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.webview.WebViewViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
  public WebViewViewModel webViewModel;

  public final Toolbar toolbar;

  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root,
      Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, 1);
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
