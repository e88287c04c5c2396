/*
 * Shows a web page in a fragment: the view inflates a layout holding a WebView, and once the view
 * exists that WebView loads the URL passed as the string argument "FROM".
 */
package com.solvetix.bingwalls.ui.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.solvetix.bingwalls.R;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragment extends Fragment {
    /**
     * Assigned in onViewCreated from the R.id.webView view of the inflated layout, so it is null
     * before the view has been created.
     */
    public WebView webView;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final View viewById = view.findViewById(R.id.webView);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.webView)");
        this.webView = (WebView)viewById;
        final BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            String url;
            // A missing "FROM" string returns early and leaves the WebView with no page loaded,
            // and missing arguments skip loading the same way.
            if ((url = arguments.getString("FROM")) == null) {
                return;
            }
            final WebView webView = this.webView;
            if (webView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            webView.loadUrl(url);
        }
    }
}
