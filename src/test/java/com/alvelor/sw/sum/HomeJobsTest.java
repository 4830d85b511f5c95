/*
 * Robolectric tests that run once for each package variant. Each activity is looked up by simple
 * name under the variant's package and built through the full lifecycle. The tests check five
 * things against the bundled home asset: the screens start, the radio buttons switch pages, the
 * featured lists are filled, the category tiles open their category with the right extras, and
 * pressing back twice exits.
 */
package com.alvelor.sw.sum;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.alvelor.sw.sum.bean.HomeBean;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home screen's jobs, in every variant: start, pages, featured lists, category tiles, exit. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Each run is named by its package, so a failure shows which variant broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> variants() {
        // The runs cover the four variants SW, MOON, TXT and SS.
        return JobSupport.packages(JobSupport.SW, JobSupport.MOON, JobSupport.TXT, JobSupport.SS);
    }

    private final String pkg;

    public HomeJobsTest(String pkg) {
        this.pkg = pkg;
    }

    /**
     * setup() drives the activity through create, start and resume, so the views and pages exist
     * when the test reads them.
     */
    private Activity start(String name) throws Exception {
        return Robolectric.buildActivity(JobSupport.activity(pkg, name)).setup().get();
    }

    /**
     * Fragments are matched by simple class name because each variant has its own fragment classes
     * in its own package.
     */
    private static View page(Activity activity, String fragment) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(fragment)) {
                return f.getView();
            }
        }
        // A missing page fails the test here rather than with a null view later.
        throw new AssertionError("no " + fragment);
    }

    @Test
    public void homeAndFirstActivitiesStart() throws Exception {
        assertFalse(start("HomeActivity").isFinishing());
        assertFalse(start("FirstActivity").isFinishing());
    }

    @Test
    public void radioButtonsSwitchTheFourPages() throws Exception {
        Activity home = start("HomeActivity");
        ViewPager pager = home.findViewById(R.id.vp);
        // The home screen opens on page 1, the second page, with rb_2 checked.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_2)).isChecked());
        int[] buttons = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4};
        String[] pages = {"ShuJiaFragment", "JinPinFragment", "ShuKuFragment", "PaiHangFragment"};
        // Clicks rb_4 down to rb_1. After each click the test checks the pager index and the class
        // of the adapter's fragment at that index.
        for (int i = buttons.length - 1; i >= 0; i--) {
            ((RadioButton) home.findViewById(buttons[i])).performClick();
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(pages[i], shown.getClass().getSimpleName());
        }
    }

    @Test
    public void featuredListsComeFromTheHomeAssetAndOpenTheBook() throws Exception {
        Activity home = start("HomeActivity");
        View page = page(home, "JinPinFragment");
        List<HomeBean.DataBean> sections = LocalJsonResolutionUtils.JsonToObject(
                LocalJsonResolutionUtils.getJson(home, "首页.json"), HomeBean.class).getData();
        // The list order follows the asset's section order, with rv_list9 placed before rv_list8,
        // so section 6 fills rv_list9 and section 7 fills rv_list8.
        int[] lists = {R.id.rv_list2, R.id.rv_list3, R.id.rv_list4, R.id.rv_list5, R.id.rv_list6, R.id.rv_list7,
                R.id.rv_list9, R.id.rv_list8, R.id.rv_list10, R.id.rv_list11, R.id.rv_list12, R.id.rv_list13,
                R.id.rv_list14, R.id.rv_list15, R.id.rv_list16, R.id.rv_list17};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView list = page.findViewById(lists[i]);
            HomeBean.DataBean.ListBean first = sections.get(i).getList().get(0);
            // Every list shows all of its section's books, and its first row's tv_title holds that
            // book's intro.
            assertEquals(sections.get(i).getList().size(), list.getAdapter().getItemCount());
            assertEquals(first.getIntro(), JobSupport.text(JobSupport.row(list, 0), R.id.tv_title));
        }
        // Section 7 is shown in the vertical rv_list8 with the book's name, word count and category.
        HomeBean.DataBean.ListBean book = sections.get(7).getList().get(1);
        View row = JobSupport.row((RecyclerView) page.findViewById(R.id.rv_list8), 1);
        assertEquals(book.getNewBookName(), JobSupport.text(row, R.id.tv_name));
        assertEquals(book.getWordCount(), JobSupport.text(row, R.id.tv_word));
        // Tapping the row must open BookActivity and carry the tapped book itself in the BookDes
        // extra, which the test matches by bookid.
        row.performClick();
        Intent opened = JobSupport.nextStarted(home);
        assertEquals(JobSupport.activity(pkg, "BookActivity").getName(), opened.getComponent().getClassName());
        assertEquals(book.getBookid(), ((HomeBean.DataBean.ListBean) opened.getSerializableExtra("BookDes")).getBookid());
    }

    @Test
    public void categoryTilesOpenTheirCategory() throws Exception {
        Activity home = start("HomeActivity");
        View page = page(home, "JinPinFragment");
        // Tile i opens FenLeiActivity with type i+1 and its own title; ll_wan, at index 4, gives
        // type "5" and the title 完结.
        int[] tiles = {R.id.ll_nan, R.id.ll_nv, R.id.ll_chu, R.id.ll_xin, R.id.ll_wan};
        String[] titles = {"男频", "女频", "出版", "新书", "完结"};
        for (int i = 0; i < tiles.length; i++) {
            JobSupport.click(page.findViewById(tiles[i]));
            Intent opened = JobSupport.nextStarted(home);
            assertEquals(JobSupport.activity(pkg, "FenLeiActivity").getName(), opened.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), opened.getStringExtra("type"));
            assertEquals(titles[i], opened.getStringExtra("titleName"));
        }
        // Starts FenLeiActivity directly with the last tile's extras to check that the titleName
        // extra ends up as the action bar title.
        Intent last = new Intent(RuntimeEnvironment.getApplication(), JobSupport.activity(pkg, "FenLeiActivity"))
                .putExtra("type", "5").putExtra("titleName", "完结");
        AppCompatActivity category = (AppCompatActivity) Robolectric.buildActivity(
                JobSupport.activity(pkg, "FenLeiActivity"), last).setup().get();
        assertEquals("完结", category.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        for (String name : new String[]{"HomeActivity", "FirstActivity"}) {
            Activity activity = start(name);
            // The first back press only shows the exit toast and leaves the activity open.
            pressBack(activity);
            assertFalse(activity.isFinishing());
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // A second press right after the first finishes the activity.
            pressBack(activity);
            assertTrue(activity.isFinishing());
        }
    }

    private static void pressBack(Activity activity) {
        // A down event followed by an up event makes one full key press, as on a device.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
