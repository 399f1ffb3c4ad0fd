package com.sylatix.parana;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric shadow that gives WebView.restoreState a device's behaviour: a bundle that holds no
 * saved WebView state (null on the first creation) changes nothing and gives null.
 */
@Implements(WebView.class)
public class DeviceWebViewShadow extends ShadowWebView {

    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        if (inState == null || !inState.containsKey("ShadowWebView.History")) {
            return null;
        }
        return super.restoreState(inState);
    }
}
