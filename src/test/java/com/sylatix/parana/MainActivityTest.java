/*
 * A smoke test checks that a launched MainActivity shows the results WebView at its start address
 * and an options menu holding action_settings.
 */
package com.sylatix.parana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void abreNosResultadosComOMenu() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs pending main-thread work so the first page's fragment and WebView exist before
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();

        WebView wv = activity.findViewById(R.id.webviewId);
        assertEquals("https://www.resultadobr.com/lot-parana/", shadowOf(wv).getLastLoadedUrl());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_settings));
    }
}
