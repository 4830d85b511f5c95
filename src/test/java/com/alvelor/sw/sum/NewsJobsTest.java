/*
 * Checks FirstActivity's news list and NewsActivity in all four variants, with expected articles
 * read from bundled JSON assets named after each tab. The list test checks the default tab's rows
 * and view types, switches to the other two tabs by clicking, then opens an article and reads the
 * title and HTML from the started intent. The article test builds NewsActivity directly from those
 * same extras and checks the rendered body.
 */
package com.alvelor.sw.sum;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvelor.sw.sum.bean.NewsBean;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The news face, in every variant: FirstActivity's tabs and lists, and one article. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class NewsJobsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> variants() {
        return JobSupport.packages(JobSupport.SW, JobSupport.MOON, JobSupport.TXT, JobSupport.SS);
    }

    private final String pkg;

    public NewsJobsTest(String pkg) {
        this.pkg = pkg;
    }

    /**
     * Reads the asset named after the tab, for example "攻略" gives "攻略.json".
     */
    private static List<NewsBean.DataBean> articles(String tab) {
        return LocalJsonResolutionUtils.JsonToObject(LocalJsonResolutionUtils.getJson(
                RuntimeEnvironment.getApplication(), tab + ".json"), NewsBean.class).getData();
    }

    @Test
    public void tabsListTheirArticlesAndOpenOne() throws Exception {
        Activity first = Robolectric.buildActivity(JobSupport.activity(pkg, "FirstActivity")).setup().get();
        RecyclerView list = first.findViewById(R.id.rv_list);
        List<NewsBean.DataBean> news = articles("资讯");
        assertEquals(news.size(), list.getAdapter().getItemCount());
        // Position 0, even and odd positions each have their own item layout.
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(2));
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertNotEquals(adapter.getItemViewType(1), adapter.getItemViewType(2));
        // Positions 1 and 3 share a type, so odd rows use one layout.
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(3));
        // Row 0 shows a title; rows 1 and 2 show time and tag.
        assertEquals(news.get(0).getTitle(), JobSupport.text(JobSupport.row(list, 0), R.id.tv_title));
        for (int i = 1; i <= 2; i++) {
            // Only the part before the first "T" of the publish date is shown, the date of an
            // ISO-style timestamp.
            assertEquals(news.get(i).getPublishDateStr().split("T")[0],
                    JobSupport.text(JobSupport.row(list, i), R.id.tv_time));
            assertEquals(news.get(i).getPosterScreenName(), JobSupport.text(JobSupport.row(list, i), R.id.tv_tag));
        }

        // The tab views are the children of the tab layout's first child.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) first.findViewById(R.id.tablayout)).getChildAt(0);
        // The default tab plus the two named below.
        assertEquals(3, tabs.getChildCount());
        String[] names = {"技巧", "攻略"};
        for (int t = 0; t < names.length; t++) {
            // t + 1 because child 0 is the default tab.
            tabs.getChildAt(t + 1).performClick();
            List<NewsBean.DataBean> tab = articles(names[t]);
            // Uses the adapter captured before the clicks, so this holds only if switching tabs
            // refills that same adapter.
            assertEquals(tab.size(), adapter.getItemCount());
            assertEquals(tab.get(1).getTitle(), JobSupport.text(JobSupport.row(list, 1), R.id.tv_title));
        }

        // After the loop the last tab, "攻略", is shown, so row 1 is its second article.
        NewsBean.DataBean article = articles("攻略").get(1);
        JobSupport.row(list, 1).performClick();
        Intent opened = JobSupport.nextStarted(first);
        assertEquals(JobSupport.activity(pkg, "NewsActivity").getName(), opened.getComponent().getClassName());
        assertEquals(article.getHtml(), opened.getStringExtra("key"));
        assertEquals(article.getTitle(), opened.getStringExtra("title"));
    }

    @Test
    public void articleShowsItsTitleAndHtmlBody() throws Exception {
        NewsBean.DataBean article = null;
        for (NewsBean.DataBean a : articles("资讯")) {
            // No break: the last article containing an image tag is the one used.
            if (a.getHtml().contains("<img")) {
                article = a;
            }
        }
        Class<? extends Activity> type = JobSupport.activity(pkg, "NewsActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("key", article.getHtml()).putExtra("title", article.getTitle());
        Activity page = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals(article.getTitle(), JobSupport.text(page.getWindow().getDecorView(), R.id.tv_title));
        String body = JobSupport.text(page.getWindow().getDecorView(), R.id.tv_des);
        // (?s) lets "." span newlines; the lazy groups take the content of the first p element.
        String firstParagraph = article.getHtml().replaceAll("(?s)^.*?<p>(.*?)</p>.*$", "$1");
        assertTrue(body, body.contains(firstParagraph));
        // Tags must be rendered, not shown as raw markup.
        assertTrue(body, !body.contains("<p>"));
    }
}
