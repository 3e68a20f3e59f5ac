package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of WebviewActivity's layout. The page scrolls inside the layout's ScrollView, whose
 * scroll changes WebviewActivity watches to show the accept and decline buttons at the end of a
 * consent page.
 */
public class CustomScrollDetectingWebView extends WebView {

    public CustomScrollDetectingWebView(Context context) {
        super(context);
    }

    public CustomScrollDetectingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollDetectingWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
