/*
 * Runs each book-API screen test once per variant package against a local BookApiServer, whose
 * client OkHttpUtils is given before every test. Expected data is fetched from the same server
 * with get(), so each test compares a screen with the server's own answer rather than with fixed
 * values. Failure tests install an OkHttpClient whose interceptor throws IOException, then check
 * that the progress dialog closes, the no-network toast shows and earlier content stays. Helpers
 * start activities by simple name inside the variant package, find HomeActivity pages by fragment
 * simple name, and turn RecyclerView rows into joined strings so that list contents compare as
 * plain lists.
 */
package com.alvelor.sw.sum;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvelor.sw.sum.bean.BookDesBean.ChapterListBean;
import com.alvelor.sw.sum.bean.BookDesBean;
import com.alvelor.sw.sum.bean.HomeBean;
import com.alvelor.sw.sum.bean.HomeBean.DataBean.ListBean;
import com.alvelor.sw.sum.bean.PaiHangBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import bookapi.BookApiServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import q.rorbin.verticaltablayout.widget.TabView;

import static com.alvelor.sw.sum.JobSupport.activity;
import static com.alvelor.sw.sum.JobSupport.idleUntil;
import static com.alvelor.sw.sum.JobSupport.row;
import static com.alvelor.sw.sum.JobSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that load from the book API (FenLei, 书库, 排行, chapter reader). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class NetworkJobsTest {

    /**
     * Base of the expected-data requests; get() sends them through server.client(), the same
     * client object OkHttpUtils is given, so the test and the screen reach the same server.
     */
    private static final String API = "https://cx.ikanshu.cn/cx/";
    private static final Gson GSON = new Gson();

    /**
     * "{0}" names each run after its package string.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> variants() {
        return JobSupport.packages(JobSupport.SW, JobSupport.MOON, JobSupport.TXT, JobSupport.SS);
    }

    private final String pkg;
    /**
     * A fresh server for each test, started in startServer and stopped in stopServer.
     */
    private BookApiServer server;

    public NetworkJobsTest(String pkg) {
        this.pkg = pkg;
    }

    @Before
    public void startServer() throws IOException {
        server = BookApiServer.start();
        // Routes the app's OkHttpUtils calls through the test server's client; failure tests later
        // replace this client for the rest of that test.
        OkHttpUtils.initClient(server.client());
    }

    @After
    public void stopServer() {
        // The app's client is replaced first and the server stopped second, so the next test's
        // startServer installs its own server's client.
        OkHttpUtils.initClient(null);
        server.stop();
    }

    @Test
    public void fenLeiListsBooksOfItsTypeAndOpensTheTappedOne() throws Exception {
        // Expected FenLei data: the type=1 answer, whose groups are flattened in order because the
        // screen shows every group's books in a single list.
        HomeBean home = GSON.fromJson(get(API + "new/indexys?type=1"), HomeBean.class);
        List<ListBean> books = new ArrayList<>();
        for (HomeBean.DataBean group : home.getData()) books.addAll(group.getList());

        // Extras go in as key/value pairs; "type" "1" matches the type=1 request above.
        Activity a = start("FenLeiActivity", "type", "1", "titleName", "男频");
        RecyclerView list = a.findViewById(R.id.rv_list);
        awaitRows(list, books);
        // The title view shows the first group's name, while the action bar shows the titleName
        // extra.
        assertEquals(home.getData().get(0).getName(), text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("男频", ((AppCompatActivity) a).getSupportActionBar().getTitle().toString());

        ListBean last = books.get(books.size() - 1); // from the second group
        // Clicking the last row checks that positions past the first group still map to the right
        // book.
        row(list, books.size() - 1).performClick();
        // Category is compared here because bookFields leaves it out.
        assertEquals(last.getCategoryName(), assertOpensBook(a, pkg, last).getCategoryName());
    }

    @Test
    public void fenLeiFailureClosesTheDialogAndSaysNoNetwork() throws Exception {
        // Installed before the activity starts, so its very first load fails.
        OkHttpUtils.initClient(failingClient());
        Activity a = start("FenLeiActivity", "type", "1", "titleName", "男频");
        assertFailureShown(a);
        // A failed first load leaves the list with no adapter.
        assertNull(((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter());
    }

    @Test
    public void shuKuTabsFromAssetEachListItsBooks() throws Exception {
        // Each asset item gives one tab's name and the URL of the books it lists.
        List<PaiHangBean.ItemBean> items = asset("书库.json");
        Fragment f = page(R.id.rb_3, "ShuKuFragment");
        TabLayout tabs = f.getView().findViewById(R.id.tab);
        RecyclerView list = f.getView().findViewById(R.id.rv_list);
        assertEquals(items.size(), tabs.getTabCount());
        for (int i = 0; i < items.size(); i++) {
            assertEquals(items.get(i).getName(), tabs.getTabAt(i).getText().toString());
        }
        // The first tab loads on its own; its books sit at the top-level "dataList" key.
        awaitRows(list, books(items.get(0).getActionUrl(), "dataList"));

        List<ListBean> books = books(items.get(items.size() - 1).getActionUrl(), "dataList");
        // Selecting the last tab must replace the rows with that tab's books.
        tabs.getTabAt(items.size() - 1).select();
        awaitRows(list, books);
        row(list, 1).performClick();
        // sum3 and sum9 use sw.sum's ShuKuFragment, which opens sw.sum's BookActivity
        String own = f.getClass().getPackage().getName().replaceAll("\\.fragment$", "");
        assertOpensBook(f.getActivity(), own, books.get(1));
    }

    @Test
    public void paiHangTabsFromAssetEachLoadTheirList() throws Exception {
        List<PaiHangBean.ItemBean> items = asset("排行.json");
        Fragment f = page(R.id.rb_4, "PaiHangFragment");
        // The vertical tab layout keeps its TabViews in its first child, so the strip has one
        // child per asset item.
        ViewGroup strip = verticalTabs(f.getView());
        RecyclerView list = f.getView().findViewById(R.id.rv_list);
        assertEquals(items.size(), strip.getChildCount());
        for (int i = 0; i < items.size(); i++) {
            assertEquals(items.get(i).getName(), ((TabView) strip.getChildAt(i)).getTitle().getContent());
        }
        // PaiHang answers nest their books one level deeper, at data.dataList.
        awaitRows(list, books(items.get(0).getActionUrl(), "data.dataList"));

        List<ListBean> books = books(items.get(items.size() - 1).getActionUrl(), "data.dataList");
        strip.getChildAt(items.size() - 1).performClick();
        awaitRows(list, books);
        row(list, 2).performClick();
        // Unlike ShuKu, PaiHang is expected to open the BookActivity of the variant under test,
        // hence pkg.
        assertOpensBook(f.getActivity(), pkg, books.get(2));
    }

    @Test
    public void shuKuFailedTabKeepsTheListAndSaysNoNetwork() throws Exception {
        // The lambda selects the second tab only after the first tab's rows have loaded and the
        // failing client is in place.
        assertFailedTabKeepsList(R.id.rb_3, "ShuKuFragment", "书库.json", "dataList",
                v -> ((TabLayout) v.findViewById(R.id.tab)).getTabAt(1).select());
    }

    @Test
    public void paiHangFailedTabKeepsTheListAndSaysNoNetwork() throws Exception {
        assertFailedTabKeepsList(R.id.rb_4, "PaiHangFragment", "排行.json", "data.dataList",
                v -> verticalTabs(v).getChildAt(1).performClick());
    }

    @Test
    public void failureAfterLeavingHomeIsDropped() throws Exception {
        // left is a gate: the interceptor holds every call until the activity is destroyed, and
        // the two counters tell when each held call has failed.
        CompletableFuture<Void> left = new CompletableFuture<>();
        AtomicInteger started = new AtomicInteger();
        AtomicInteger failed = new AtomicInteger();
        // Blocks each call, then throws, so the failure reaches the app only after HomeActivity is
        // gone.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            started.incrementAndGet();
            left.join();
            failed.incrementAndGet();
            throw new IOException("offline");
        }).build());
        ActivityController<? extends Activity> home = Robolectric.buildActivity(activity(pkg, "HomeActivity")).setup();
        ((RadioButton) home.get().findViewById(R.id.rb_4)).performClick(); // 书库 and 排行 start loading
        // Lets posted work run so the page's loads actually start.
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is destroyed before the gate opens; releasing it earlier would deliver the
        // failures to a live screen.
        home.pause().stop().destroy();
        left.complete(null);
        // started > 0 makes sure at least one load was held; equality means every held call has
        // thrown.
        idleUntil(() -> started.get() > 0 && failed.get() == started.get());
        // Extra rounds let the failure callbacks posted to the main thread run; any exception they
        // throw fails the test, which has no assertion after this.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void readerAppendsFirstChapterThenOneNextChapterPerBottomScroll() throws Exception {
        // The answer for chapterId "0" lists the first chapter, and its second entry's id names
        // the chapter the reader is expected to load next.
        List<ChapterListBean> first = chapter("0");
        ChapterListBean second = chapter(first.get(1).getId()).get(0);
        // Taken after the test's own chapter() requests, so only the reader's requests are
        // counted.
        int before = server.requestCount("/cx/itf/chapterRead");

        Activity a = start("BookDesActivity", "Bookid", "10001");
        LinearLayout main = a.findViewById(R.id.ll_main);
        // Two children are one chapter: a title view and a body view.
        idleUntil(() -> main.getChildCount() == 2);
        assertChapter(main, 0, first.get(0));

        ScrollView sv = a.findViewById(R.id.sv);
        scrollToBottom(sv);
        scrollToBottom(sv); // while the load runs: no second request
        // Waits for at least four so that a stray third chapter would also arrive, and the settle
        // loop lets it land before the exact count below.
        idleUntil(() -> main.getChildCount() >= 4);
        for (int i = 0; i < 8; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, main.getChildCount());
        assertChapter(main, 2, second);
        // One request for the first chapter and one for the first bottom scroll; the second scroll
        // during the load adds none.
        assertEquals(before + 2, server.requestCount("/cx/itf/chapterRead"));
    }

    @Test
    public void readerRetriesTheSameChapterAfterAFailedLoad() throws Exception {
        ChapterListBean second = chapter(chapter("0").get(1).getId()).get(0);
        Activity a = start("BookDesActivity", "Bookid", "10001");
        LinearLayout main = a.findViewById(R.id.ll_main);
        idleUntil(() -> main.getChildCount() == 2);
        ScrollView sv = a.findViewById(R.id.sv);

        OkHttpUtils.initClient(failingClient());
        scrollToBottom(sv);
        // The dialog shown for the failing load; its closing marks the end of that load.
        Dialog waiting = ShadowDialog.getLatestDialog();
        idleUntil(() -> !waiting.isShowing());
        // A failed load appends nothing.
        assertEquals(2, main.getChildCount());

        // With the working client back, the next bottom scroll must load the chapter that failed,
        // not skip past it.
        OkHttpUtils.initClient(server.client());
        scrollToBottom(sv);
        idleUntil(() -> main.getChildCount() == 4);
        assertChapter(main, 2, second);
    }

    private void assertFailedTabKeepsList(int radio, String fragment, String asset, String path,
                                          Consumer<View> selectSecondTab) throws Exception {
        Fragment f = page(radio, fragment);
        RecyclerView list = f.getView().findViewById(R.id.rv_list);
        // Computed before the failing client is installed; get() uses server.client() in any case.
        List<ListBean> first = books(asset(asset).get(0).getActionUrl(), path);
        awaitRows(list, first);

        OkHttpUtils.initClient(failingClient());
        selectSecondTab.accept(f.getView());
        assertFailureShown(f.getActivity());
        // The rows still equal the first tab's books after the failed switch.
        assertEquals(shown(first), shownRows(list));
    }

    private Activity start(String name, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity(pkg, name));
        // Extras alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the missing value.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(activity(pkg, name), intent).setup().get();
    }

    /** HomeActivity with the page of that radio button shown; the fragment of that simple name. */
    private Fragment page(int radio, String simpleName) throws Exception {
        // Builds a fresh HomeActivity for each call.
        AppCompatActivity a = (AppCompatActivity) Robolectric.buildActivity(activity(pkg, "HomeActivity")).setup().get();
        ((RadioButton) a.findViewById(radio)).performClick();
        // Lets the page switch run before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Matches on simple name, so a fragment class from another package, such as sw.sum's
            // in sum3 and sum9, is still found.
            if (f.getClass().getSimpleName().equals(simpleName)) return f;
        }
        throw new AssertionError("no " + simpleName);
    }

    private static ViewGroup verticalTabs(View page) {
        return (ViewGroup) ((ViewGroup) page.findViewById(R.id.tablayout)).getChildAt(0);
    }

    private static ListBean assertOpensBook(Activity from, String bookPkg, ListBean want) throws Exception {
        // Reads and removes the next intent Robolectric recorded for that activity.
        Intent intent = JobSupport.nextStarted(from);
        assertEquals(activity(bookPkg, "BookActivity").getName(), intent.getComponent().getClassName());
        ListBean got = (ListBean) intent.getSerializableExtra("BookDes");
        assertEquals(bookFields(want), bookFields(got));
        return got;
    }

    /**
     * The fields a book keeps when it is handed to BookActivity; category is checked separately in
     * the FenLei test.
     */
    private static List<String> bookFields(ListBean b) {
        return Arrays.asList(b.getBookid(), b.getNewBookName(), b.getAuthorName(), b.getCover(), b.getIntro(),
                b.getWordCount());
    }

    private static void assertFailureShown(Activity a) throws Exception {
        Dialog waiting = ShadowDialog.getLatestDialog();
        // The latest dialog must be the loading ProgressDialog; waiting on it shows that the
        // failure closed it.
        assertTrue(waiting instanceof ProgressDialog);
        idleUntil(() -> !waiting.isShowing());
        // The toast text must equal the app's no-network string resource.
        assertEquals(a.getString(R.string.xloading_no_network_text), ShadowToast.getTextOfLatestToast());
    }

    private static void awaitRows(RecyclerView list, List<ListBean> books) throws Exception {
        List<String> want = shown(books);
        try {
            // On timeout the catch compares the lists once more so the report shows a diff; if
            // they match by then, the original timeout is thrown.
            idleUntil(() -> want.equals(shownRows(list)));
        } catch (AssertionError e) {
            assertEquals(want, shownRows(list));
            throw e;
        }
    }

    private static List<String> shown(List<ListBean> books) {
        List<String> out = new ArrayList<>();
        for (ListBean b : books) {
            // Field order matches shownRows: author goes to tv_tag and intro to tv_title.
            out.add(b.getNewBookName() + "|" + b.getAuthorName() + "|" + b.getWordCount() + "|"
                    + b.getCategoryName() + "|" + b.getIntro());
        }
        return out;
    }

    private static List<String> shownRows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // No adapter counts as no rows, so failure screens compare as an empty list.
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            // row() lays out the list each time so the view holder at i exists.
            View r = row(list, i);
            out.add(text(r, R.id.tv_name) + "|" + text(r, R.id.tv_tag) + "|" + text(r, R.id.tv_word) + "|"
                    + text(r, R.id.tv_cate) + "|" + text(r, R.id.tv_title));
        }
        return out;
    }

    /** A chapter is a title TextView followed by a body TextView. */
    private static void assertChapter(LinearLayout main, int at, ChapterListBean want) {
        assertEquals(want.getName(), ((TextView) main.getChildAt(at)).getText().toString());
        // The body is expected as the HTML content rendered to plain text.
        assertEquals(Html.fromHtml(want.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(),
                ((TextView) main.getChildAt(at + 1)).getText().toString());
    }

    /** Via the top, so each call is a scroll change even when the bottom has not moved. */
    private static void scrollToBottom(ScrollView sv) {
        // A 100-pixel-high viewport; ScrollView.scrollTo clamps to the scroll range, so the second
        // scroll lands at the bottom.
        sv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        sv.layout(0, 0, 480, 100);
        sv.scrollTo(0, 0);
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
    }

    private List<ChapterListBean> chapter(String id) throws IOException {
        // bookId=10001 matches the Bookid extra the reader tests pass.
        String json = get(API + "itf/chapterRead?chapterId=" + id + "&bookId=10001&full=0");
        return GSON.fromJson(json, BookDesBean.class).getChapterList();
    }

    /** The books of an API answer, at a dotted path. */
    private List<ListBean> books(String url, String path) throws IOException {
        JsonElement e = JsonParser.parseString(get(url));
        // Walks one object key per dotted part; "data.dataList" reads answer["data"]["dataList"].
        for (String key : path.split("\\.")) e = e.getAsJsonObject().get(key);
        return Arrays.asList(GSON.fromJson(e, ListBean[].class));
    }

    private static List<PaiHangBean.ItemBean> asset(String name) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open(name), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, PaiHangBean.class).getItem();
        }
    }

    private String get(String url) throws IOException {
        // Synchronous call on server.client(), not on OkHttpUtils' client, so expectations load
        // even while a failing client is installed.
        try (Response r = server.client().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    private static OkHttpClient failingClient() {
        // Every call fails in the interceptor before any request is sent.
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build();
    }
}
