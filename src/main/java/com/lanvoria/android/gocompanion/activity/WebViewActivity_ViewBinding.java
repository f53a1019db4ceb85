/*
 * Binds the web view from the layout to the activity and clears it again on unbind.
 */
package com.lanvoria.android.gocompanion.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call throws because target is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.webView = null;
    this.target = null;
  }
}
