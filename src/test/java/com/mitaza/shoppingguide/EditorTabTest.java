/*
 * Checks the editor tab's web view through Robolectric's shadow, calling its WebViewClient and
 * WebChromeClient by hand to play page events. It covers loading the server's editor page, the
 * progress bar, refresh by pull, and a failed main-frame load that shows the error layout, whose
 * button loads the page again.
 */
package com.mitaza.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

public class EditorTabTest extends AppTestCase {
    private View root;
    private WebView web;
    private ShadowWebView shadow;

    @Before
    public void setUp() {
        root = TestSupport.showTab(TestSupport.launch(), IndexActivity.TAB_EDITOR);
        web = root.findViewById(R.id.y4);
        shadow = shadowOf(web);
    }

    @Test
    public void loadsTheServersEditorPageAndShowsItsProgress() {
        // The page URL is the server base plus editor, so the page comes from the stub server.
        assertEquals(server.baseUrl() + "editor", shadow.getLastLoadedUrl());
        ProgressBar progress = root.findViewById(R.id.ul);
        // A progress of 40 must show the bar at 40, and onPageFinished must hide it.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadow.getWebViewClient().onPageFinished(web, server.baseUrl() + "editor");
        assertEquals(View.GONE, progress.getVisibility());
        // Returning false lets the web view load a server goods link itself.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "goods?id=101"));
    }

    @Test
    public void refreshLoadsAgainAndStopsRefreshing() {
        SwipeToLoadLayout swipe = root.findViewById(R.id.y1);
        // The count is compared against its value before the drag, so earlier reloads don't
        // matter.
        int reloads = shadow.getReloadInvocations();
        TestSupport.drag(web, 0, 100);
        assertEquals(reloads + 1, shadow.getReloadInvocations());
        // The refresh indicator is already off right after the reload call.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutWhoseButtonReloads() {
        View error = root.findViewById(R.id.n2);
        // An error on a main-frame request, followed by the finish callback, is what makes n2
        // show.
        shadow.getWebViewClient().onReceivedError(web, mainFrameRequest(), null);
        shadow.getWebViewClient().onPageFinished(web, server.baseUrl() + "editor");
        assertEquals(View.VISIBLE, error.getVisibility());
        // Loading a different URL first means the last-loaded URL can afterwards be editor only if
        // aj's click loaded it again.
        web.loadUrl("about:blank");
        root.findViewById(R.id.aj).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(server.baseUrl() + "editor", shadow.getLastLoadedUrl());
    }

    /**
     * A minimal request whose isForMainFrame returns true, so the reported error counts as a
     * failure of the page itself.
     */
    private static WebResourceRequest mainFrameRequest() {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse("editor");
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
