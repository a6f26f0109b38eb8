/*
 * Robolectric tests of the More apps and About tabs and of the toolbar's like and gift buttons.
 * serveStubs runs a local HTTP server on port 8089 that serves files from stubs/server, which the
 * More apps tab loads its list from; the tests wait for the loading dialog to close before
 * checking the rows or the toast. Link clicks are checked through the activity Intents that the
 * shadows record.
 */
package com.fenteno.surahkahf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.fenteno.surahkahf.core.ISLDialog;
import com.fenteno.surahkahf.ui.activity.DashActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

public class MoreAppsAboutTest extends AppTest {

    /**
     * Set only by tests that call serveStubs; stopServer releases the port after each test, so the
     * next test can bind it again.
     */
    private HttpServer server;

    /**
     * Serves stubs/server on the port that R.string.url_more_apps names.
     */
    private void serveStubs() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/server, so a request for a missing file
            // gets a 404.
            File file = new File("stubs/server", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A length of -1 tells HttpServer to send no body, which happens for a 404 and for an
            // empty file.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static DashActivity openTab(int tab) {
        DashActivity dash = startDash();
        dash.findViewById(tab).performClick();
        settle();
        return dash;
    }

    /**
     * Done once the first ISLDialog among the shown dialogs is no longer showing; while none has
     * been shown yet it keeps waiting.
     */
    private static void waitForLoadingDialogToClose() throws Exception {
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ISLDialog) {
                    return !dialog.isShowing();
                }
            }
            return false;
        });
    }

    @Test
    public void moreAppsListsTheServersAppsAndInstallOpensTheirLinks() throws Exception {
        serveStubs();
        final List<String> logged = new ArrayList<>();
        // Collects every Timber message, so the test can check the event line logged for each
        // install tap.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        });
        DashActivity dash = openTab(R.id.action_more_app);
        final RecyclerView list = dash.findViewById(R.id.rcv);
        waitFor(() -> list.getChildCount() == 3);
        waitForLoadingDialogToClose();
        assertEquals("Islamic Dua", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Prayer times for your city", ((TextView) list.getChildAt(2).findViewById(R.id.tv_info)).getText().toString());

        // Each entry holds a row index, the expected logged event text and the link it opens: row
        // 0 opens a store page for Android and row 2 a web link for iOS.
        String[][] installs = {{"0", "Islamic Dua, Install, Android", "http://play.google.com/store/apps/details?id=com.example.islamicdua"},
                {"2", "Prayer Times, Install, iOS", "https://apps.apple.example/app/prayer-times"}};
        for (String[] install : installs) {
            list.getChildAt(Integer.parseInt(install[0])).findViewById(R.id.btn_download).performClick();
            settle();
            assertTrue(logged.contains("Event: " + install[1]));
            Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(install[2], link.getDataString());
        }
    }

    @Test
    public void moreAppsOfflineSaysSoAndWithTheServerDownJustClosesTheDialog() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the tab report "No internet access." instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openTab(R.id.action_more_app);
        waitForLoadingDialogToClose();
        assertEquals("No internet access.", ShadowToast.getTextOfLatestToast());

        // The network is back but this test starts no server, so the request fails and the dialog
        // closes without a toast.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        ShadowDialog.reset();
        ShadowToast.reset();
        openTab(R.id.action_more_app);
        waitForLoadingDialogToClose();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aboutLinksAndSocialButtons() {
        DashActivity dash = openTab(R.id.action_help);
        TextView web = dash.findViewById(R.id.textViewWebLink);
        URLSpan[] links = ((Spanned) web.getText()).getSpans(0, web.length(), URLSpan.class);
        assertEquals("http://www.app-maker.example", links[0].getURL());
        // LinkMovementMethod is what makes the span clickable inside the TextView.
        assertTrue(web.getMovementMethod() instanceof LinkMovementMethod);

        int[] buttons = {R.id.imgInsta, R.id.imgFb, R.id.imgGooglePlus};
        String[] pages = {"https://twitter.example/app_maker", "https://facebook.example/app_maker", "https://plus.example/app_maker"};
        for (int i = 0; i < buttons.length; i++) {
            dash.findViewById(buttons[i]).performClick();
            settle();
            assertEquals(pages[i], shadowOf(dash).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void likeButtonOpensTheStorePageOrSaysNoAppCanOpenItAndGiftShares() throws Exception {
        serveStubs();
        for (int tab : new int[]{R.id.action_help, R.id.action_more_app, R.id.action_settings, R.id.action_home}) {
            // Through the Home tab, whose list the next tab takes the place of.
            DashActivity dash = openTab(R.id.action_home);
            dash.findViewById(tab).performClick();
            settle();
            // With activity checks off, startActivity succeeds even though nothing resolves the
            // Intent, so the store Intent is recorded.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
            dash.findViewById(R.id.app_tool_bar_img_like).performClick();
            assertEquals("http://play.google.com/store/apps/details?id=com.fenteno.surahkahf",
                    shadowOf(dash).getNextStartedActivity().getDataString());
            dash.findViewById(R.id.app_tool_bar_img_gift).performClick();
            Intent share = shadowOf(dash).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            // The chooser wraps the real share Intent, whose text ends with the store link.
            assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                    .endsWith("Link: http://play.google.com/store/apps/details?id=com.fenteno.surahkahf"));

            // With checks on, the store Intent fails to resolve and the like button shows a toast
            // instead.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            ShadowToast.reset();
            dash.findViewById(R.id.app_tool_bar_img_like).performClick();
            assertEquals("You don't have any app that can open this link", ShadowToast.getTextOfLatestToast());
        }
    }
}
