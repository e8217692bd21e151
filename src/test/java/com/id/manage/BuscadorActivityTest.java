/*
 * Checks that the web screen, reached through the home screen's versionweb handler, loads its
 * fixed start page. Its WebViewClient must keep links on that host inside the view and hand any
 * other link to an ACTION_VIEW intent. Once activity checks are on, a link no app resolves is
 * still claimed by the client but starts nothing.
 */
package com.id.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuscadorActivityTest {

    @Test
    public void webVersionKeepsItsOwnHostAndHandsOnOtherLinks() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Null is passed for the view argument; only the intent the handler starts matters, and it
        // is replayed to build the web screen.
        home.versionweb(null);
        BuscadorActivity web = Robolectric.buildActivity(BuscadorActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.webView);
        assertEquals("https://www.webapp.example/", shadowOf(view).getLastLoadedUrl());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // A false return lets the WebView load the page itself, so no intent may be started.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://www.webapp.example/peliculas"));
        assertNull(shadowOf(web).getNextStartedActivity());
        for (String url : new String[] {"https://example.org/", "mailto:help@webapp.example"}) {
            assertTrue(client.shouldOverrideUrlLoading(view, url));
            Intent intent = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }
        // From here a started intent that no activity resolves throws, so the client returning
        // true with nothing recorded shows it absorbs that failure.
        shadowOf(web.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "unknownapp://open"));
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
