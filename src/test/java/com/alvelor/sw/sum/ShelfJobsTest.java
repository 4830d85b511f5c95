/*
 * Runs BookActivity and the ShuJiaFragment shelf in all four variants, using a book from the
 * bundled 首页.json asset and counting saved rows through LitePal's DataSupport. The first test
 * shelves the book twice and expects one row, the duplicate toast and the saved label on a freshly
 * opened page. The second test takes HomeActivity through a return cycle after a save and again
 * after the rows are deleted directly from the database, and checks the shelf each time.
 */
package com.alvelor.sw.sum;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alvelor.sw.sum.bean.HomeBean;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The book page and the shelf, in every variant. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ShelfJobsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> variants() {
        return JobSupport.packages(JobSupport.SW, JobSupport.MOON, JobSupport.TXT, JobSupport.SS);
    }

    private final String pkg;

    public ShelfJobsTest(String pkg) {
        this.pkg = pkg;
    }

    /**
     * The third group's first book in the asset.
     */
    private HomeBean.DataBean.ListBean book() {
        return LocalJsonResolutionUtils.JsonToObject(LocalJsonResolutionUtils.getJson(
                RuntimeEnvironment.getApplication(), "首页.json"), HomeBean.class).getData().get(2).getList().get(0);
    }

    private Activity openBook(HomeBean.DataBean.ListBean book) throws Exception {
        Class<? extends Activity> type = JobSupport.activity(pkg, "BookActivity");
        // Passed as the serializable "BookDes" extra, the key the list screens also use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("BookDes", book);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private int saved(String bookid) throws Exception {
        // Loads the variant's own StarBean class and counts its rows for that bookid.
        return DataSupport.where("bookid = ?", bookid).find(Class.forName(pkg + ".bean.StarBean")).size();
    }

    @Test
    public void bookPageShowsTheBookAndShelvesItOnce() throws Exception {
        HomeBean.DataBean.ListBean book = book();
        Activity page = openBook(book);
        View root = page.getWindow().getDecorView();
        assertEquals(book.getNewBookName(), JobSupport.text(root, R.id.tv_name));
        assertEquals(book.getAuthorName(), JobSupport.text(root, R.id.tv_cate));
        assertEquals(book.getWordCount(), JobSupport.text(root, R.id.tv_tag));
        assertEquals(book.getIntro(), JobSupport.text(root, R.id.tv_des));
        Button star = page.findViewById(R.id.bt_star);
        assertEquals("加入书架", star.getText().toString());

        JobSupport.click(star);
        // The first click stores exactly one row and relabels the button.
        assertEquals(1, saved(book.getBookid()));
        assertEquals("已收藏", star.getText().toString());
        JobSupport.click(star);
        // A second click only warns; the count stays at one.
        assertEquals("已经加入书架啦,请不要重复加入!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved(book.getBookid()));
        // A new page for the same book reads the saved state from the database.
        assertEquals("已收藏", ((Button) openBook(book).findViewById(R.id.bt_star)).getText().toString());

        JobSupport.click(page.findViewById(R.id.bt_read));
        Intent read = JobSupport.nextStarted(page);
        // Reading opens BookDesActivity with the book id as the "Bookid" extra.
        assertEquals(JobSupport.activity(pkg, "BookDesActivity").getName(), read.getComponent().getClassName());
        assertEquals(book.getBookid(), read.getStringExtra("Bookid"));
    }

    @Test
    public void shelfShowsSavedBooksOnReturnAndOpensTheReader() throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                JobSupport.activity(pkg, "HomeActivity")).setup();
        Activity home = controller.get();
        // rb_1 shows the shelf page.
        home.findViewById(R.id.rb_1).performClick();
        View shelf = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("ShuJiaFragment")) {
                shelf = f.getView();
            }
        }
        // Before any save only the empty view shows.
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.fl_empty).getVisibility());

        HomeBean.DataBean.ListBean book = book();
        // Saved from a separate BookActivity, so the shelf learns of it only by reloading.
        JobSupport.click(openBook(book).findViewById(R.id.bt_star));
        // Mimics returning to HomeActivity; the shelf is expected to reload during this cycle.
        controller.pause().stop().restart().start().resume();

        assertEquals(View.GONE, shelf.findViewById(R.id.fl_empty).getVisibility());
        RecyclerView list = shelf.findViewById(R.id.rv_list);
        // The shelf is a three-column grid.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = JobSupport.row(list, 0);
        assertEquals(book.getNewBookName(), JobSupport.text(row, R.id.tv_title));
        row.performClick();
        Intent read = JobSupport.nextStarted(home);
        // sum3 and sum9 show the com.alvelor.sw.sum shelf, which opens that package's reader.
        String shelfPkg = pkg.equals(JobSupport.MOON) ? pkg : JobSupport.SW;
        assertEquals(JobSupport.activity(shelfPkg, "BookDesActivity").getName(), read.getComponent().getClassName());
        assertEquals(book.getBookid(), read.getStringExtra("Bookid"));

        // Books removed elsewhere: no stale rows stay on the shelf.
        LitePal.getDatabase().delete("starbean", null, null);
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.fl_empty).getVisibility());
        // Both no adapter and an empty adapter count as no rows.
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }
}
