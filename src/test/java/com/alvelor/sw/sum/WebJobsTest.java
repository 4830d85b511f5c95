/*
 * Drives the variant's MainActivity, whose ViewPager holds three web pages switched by radio
 * buttons, in sw.sum and moon.sum2. Tests reach pages through tab(), which builds the activity on
 * first use and keeps it in a field, so every page visited in one test shares that host. The tests
 * call the WebView's installed WebViewClient, DownloadListener and key listener directly to stand
 * for link taps, downloads and Back, then read the intents Robolectric recorded and the
 * ShadowWebView's load history. Page-finished scripts are observed by swapping in a recording
 * client after the page's own client has been fetched.
 */
package com.alvelor.sw.sum;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;

import com.alvelor.sw.sum.activity.HomeWebActivity;
import com.app.itssky.mylibrary.views.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web-tabs host, its three pages and HomeWebActivity, in sw.sum and moon.sum2. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebJobsTest {

    /**
     * The asset page Web1 loads.
     */
    private static final String INDEX = "file:///android_asset/index.html";
    /**
     * A non-http link, used for handing links to the system.
     */
    private static final String WEIXIN = "weixin://dl/chat";
    /**
     * Radio buttons of the two pages that load remote sites.
     */
    private static final int[] REMOTE_TABS = {R.id.rb_2, R.id.rb_3};

    private final String pkg;
    /**
     * Built lazily by tab() and reused for the rest of the test.
     */
    private FragmentActivity activity;

    public WebJobsTest(String pkg) {
        this.pkg = pkg;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> variants() {
        // Only these two variants have this host.
        return JobSupport.packages(JobSupport.SW, JobSupport.MOON);
    }

    // Starts on Web1; rb_2 and rb_3 show Web2 and Web3.
    @Test
    public void hostStartsOnWeb1AndRadioButtonsSwitchPages() throws Exception {
        // 0 clicks nothing, so this is the page shown at start.
        View page = tab(0);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_1)).isChecked());
        assertEquals(pkg + ".fragment.Web1Fragment", shown().getClass().getName());
        TitleBar bar = page.findViewById(R.id.titlebar);
        // Web1's title bar shows the app name and no back button.
        assertEquals(activity.getString(R.string.app_name), bar.titleTV.getText().toString());
        assertEquals(View.GONE, bar.leftIBN.getVisibility());
        assertEquals(INDEX, shadow(page).getLastLoadedUrl());

        String[][] expected = {
                {"Web2Fragment", "开奖", "http://m.aicai.com/kjgg/index.do?agentId=1&vt=5"},
                {"Web3Fragment", "资讯", "http://m.aicai.com/newInfo/index.do?agentId=1&vt=5"}};
        for (int i = 0; i < 2; i++) {
            page = tab(REMOTE_TABS[i]);
            // Item index i + 1: rb_2 shows item 1 and rb_3 item 2.
            assertEquals(i + 1, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
            assertEquals(pkg + ".fragment." + expected[i][0], shown().getClass().getName());
            bar = page.findViewById(R.id.titlebar);
            assertEquals(expected[i][1], bar.titleTV.getText().toString());
            assertEquals(View.GONE, bar.leftIBN.getVisibility());
            assertEquals(expected[i][2], shadow(page).getLastLoadedUrl());
        }
    }

    // Web1 links open HomeWebActivity, downloads go to ACTION_VIEW, Back steps through history.
    @Test
    public void web1LinkOpensHomeWebActivityAndStaysOnIndex() throws Exception {
        View page = tab(0);
        String link = "http://example.com/a.html";
        // true means the WebView does not load the link itself; it goes to HomeWebActivity in the
        // "url" extra instead.
        assertTrue(shadow(page).getWebViewClient().shouldOverrideUrlLoading(web(page), link));
        Intent started = JobSupport.nextStarted(activity);
        // Both variants are expected to start sw.sum's HomeWebActivity, the class imported here.
        assertEquals(HomeWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("url"));
        assertEquals(INDEX, shadow(page).getLastLoadedUrl());
    }

    @Test
    public void web1DownloadGoesToActionView() throws Exception {
        View page = tab(0);
        String file = "http://example.com/app.apk";
        // Arguments are URL, user agent, content disposition, MIME type and content length.
        shadow(page).getDownloadListener().onDownloadStart(file, "ua", "", "application/vnd.android.package-archive", 10);
        Intent started = JobSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(file), started.getData());
    }

    @Test
    public void web1BackWithHistoryGoesBackOnePage() throws Exception {
        View page = tab(0);
        // Gives the listener history to go back through.
        shadow(page).setCanGoBack(true);
        // Down and up of one press are both consumed; only one step back.
        assertTrue(back(page, KeyEvent.ACTION_DOWN));
        assertTrue(back(page, KeyEvent.ACTION_UP));
        shadowOf(Looper.getMainLooper()).idle();
        // Down and up together cause exactly one goBack.
        assertEquals(1, shadow(page).getGoBackInvocations());
    }

    @Test
    public void web1BackWithoutHistoryIsNotConsumed() throws Exception {
        View page = tab(0);
        // Without history the key is left to the activity.
        assertFalse(back(page, KeyEvent.ACTION_DOWN));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadow(page).getGoBackInvocations());
    }

    // Web2/Web3 hand non-http links to the system and load http(s) in place.
    @Test
    public void remotePagesHandNonHttpLinksToSystem() throws Exception {
        for (int tab : REMOTE_TABS) {
            View page = tab(tab);
            WebViewClient client = shadow(page).getWebViewClient();
            // The weixin link is consumed and sent out as ACTION_VIEW.
            assertTrue(client.shouldOverrideUrlLoading(web(page), WEIXIN));
            Intent started = JobSupport.nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(WEIXIN), started.getData());
            // http and https links return false, so the WebView loads them itself.
            assertFalse(client.shouldOverrideUrlLoading(web(page), "http://m.aicai.com/a.html"));
            assertFalse(client.shouldOverrideUrlLoading(web(page), "https://m.aicai.com/b.html"));
            // The weixin intent was already taken above, so null means the http links started
            // nothing.
            assertNull(JobSupport.nextStarted(activity));
        }
    }

    @Test
    public void remotePagesSurviveLinkWithNoApp() throws Exception {
        // With this, Robolectric's startActivity throws ActivityNotFoundException when no activity
        // resolves the intent; the test passes only if the page still returns true without
        // throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int tab : REMOTE_TABS) {
            View page = tab(tab);
            assertTrue(shadow(page).getWebViewClient().shouldOverrideUrlLoading(web(page), WEIXIN));
        }
    }

    @Test
    public void downloadWithNoAppLeavesThePageOpen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // 0 gives Web1 here only because it comes first, before any radio click.
        for (int tab : new int[]{0, R.id.rb_2, R.id.rb_3}) {
            shadow(tab(tab)).getDownloadListener().onDownloadStart("http://example.com/app.apk", "ua", "",
                    "application/vnd.android.package-archive", 10);
        }
        // No page may close the host when no app takes the download.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void remotePagesRunHideScriptAfterEachPage() throws Exception {
        for (int tab : REMOTE_TABS) {
            View page = tab(tab);
            WebViewClient client = shadow(page).getWebViewClient();
            // Must run after the page's client is fetched, since it replaces that client on the
            // WebView.
            List<String> loaded = recordLoads(page);
            // Runs the page's own handler, whose loadUrl calls now reach the recording client.
            client.onPageFinished(web(page), "http://m.aicai.com/a.html");
            shadowOf(Looper.getMainLooper()).idle();
            // Two loads: one defining hideOther, then one calling it.
            assertEquals(2, loaded.size());
            assertTrue(loaded.get(0), loaded.get(0).startsWith("javascript:function hideOther() {"));
            assertEquals("javascript:hideOther();", loaded.get(1));
            assertEquals("javascript:hideOther();", shadow(page).getLastLoadedUrl());
        }
    }

    // HomeWebActivity, reached through Web1's link, shows that url with JavaScript on.
    @Test
    public void homeWebActivityShowsTheLinkedUrl() throws Exception {
        View page = tab(0);
        String link = "https://example.com/b.html";
        shadow(page).getWebViewClient().shouldOverrideUrlLoading(web(page), link);
        // Built from the intent Web1 recorded, extras included.
        Activity home = Robolectric.buildActivity(HomeWebActivity.class, JobSupport.nextStarted(activity)).setup().get();
        WebView web = home.findViewById(R.id.web);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Further links stay inside this WebView.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link + "?next"));
    }

    /** Starts the variant's MainActivity once; checks the radio button (unless 0) and returns the shown page's view. */
    private View tab(int radioId) throws Exception {
        // Only the first call builds the activity; later calls in the same test reuse it.
        if (activity == null) {
            activity = (FragmentActivity) Robolectric.buildActivity(JobSupport.activity(pkg, "MainActivity")).setup().get();
        }
        if (radioId != 0) {
            ((RadioButton) activity.findViewById(radioId)).performClick();
            // Lets the page switch run before the shown page is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown().getView();
    }

    private Fragment shown() {
        ViewPager vp = activity.findViewById(R.id.vp);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
    }

    private static WebView web(View page) {
        return page.findViewById(R.id.web);
    }

    private static ShadowWebView shadow(View page) {
        return shadowOf(web(page));
    }

    /**
     * Hands a Back key to the WebView's OnKeyListener, as View.dispatchKeyEvent does; Robolectric's
     * WebView.dispatchKeyEvent goes to a provider stub that never calls the listener.
     */
    private static boolean back(View page, int action) {
        // Reads the View's hidden listener holder and its key listener by reflection, the field
        // View.dispatchKeyEvent consults.
        Object info = ReflectionHelpers.callInstanceMethod(web(page), "getListenerInfo");
        View.OnKeyListener listener = ReflectionHelpers.getField(info, "mOnKeyListener");
        // A Back event with the given action, passed straight to the page's listener.
        return listener.onKey(web(page), KeyEvent.KEYCODE_BACK, new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }

    /** Swaps in a client that records each later loadUrl (the shadow replays it as onPageStarted). */
    private static List<String> recordLoads(View page) {
        final List<String> loaded = new ArrayList<>();
        // Makes each later loadUrl replay as client callbacks, which the recording client turns
        // into entries.
        shadow(page).performSuccessfulPageLoadClientCallbacks();
        // The page's original client stays in the caller's hands, so calling its onPageFinished
        // still runs the page's code.
        web(page).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                loaded.add(url);
            }
        });
        return loaded;
    }
}
