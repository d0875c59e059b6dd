/*
 * Exposes the single WebView of a web page layout for direct use in code. There are no bindable
 * variables.
 */
package app.databinding4;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view comes from the subclass's binding array.
    this.webView = webView;
  }
}
