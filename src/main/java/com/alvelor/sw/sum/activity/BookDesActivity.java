/*
 * Loads a book's chapters one request at a time from a remote endpoint and appends each chapter's
 * title and HTML body as new TextViews, so the reading page grows downward. initData fires the
 * first load. After that, each scroll to the bottom of sv asks for the next chapter. nextId is the
 * chapter id to request, and tempId is compared against it so that bottom events during a running
 * request are dropped. Both callbacks set tempId back equal to nextId to reopen the gate.
 */
package com.alvelor.sw.sum.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.alvelor.sw.sum.R;
import com.alvelor.sw.sum.bean.BookDesBean;
import com.alvelor.sw.sum.utils.ScrollViewExt;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class BookDesActivity extends BaseActivity {


    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.sv)
    ScrollViewExt sv;
    /**
     * The first request sends "0"; after each response this becomes the id of the last chapter in
     * the returned list.
     */
    private String nextId = "0";
    /**
     * Starts equal to nextId, so the first getNewData call passes the gate.
     */
    private String tempId = "0";

    /**
     * Read from the "Bookid" extra that BookActivity puts.
     */
    private String bookid;

    @Override
    protected int setLayout() {
        return R.layout.activity_book_des;
    }

    @Override
    public void initView() {
        bookid = getIntent().getStringExtra("Bookid");
    }

    @Override
    protected void initListener() {
        sv.setScrollViewListener(new ScrollViewExt.IScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // Repeated bottom callbacks are harmless while a request is running, because
                // getNewData ignores them until tempId matches nextId again.
                getNewData();
            }

            @Override
            public void onScrolledToTop() {

            }
        });
    }

    @Override
    protected void initData() {
        getNewData();
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    private void getNewData() {
        // tempId differs from nextId while a request is running, so only one load happens at a time
        if (TextUtils.equals(tempId, nextId)) {
            tempId = "1";
            baseShowWaiting("正在加载新章节....");
            String url = "https://cx.ikanshu.cn/cx/itf/chapterRead?chapterId=" + nextId + "&bookId=" + bookid + "&full=0";
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("cnid", "YOUR_CNID")
                    .addHeader("version", "4.2.1")
                    .addHeader("uid", "YOUR_UID")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            baseDismissWaiting();
                            // Restoring tempId without changing nextId means the next scroll to
                            // the bottom retries the same chapter id.
                            tempId = nextId;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            baseDismissWaiting();
                            BookDesBean bookDesBean = LocalJsonResolutionUtils.JsonToObject(response, BookDesBean.class);
                            // Only the first chapter is displayed, but nextId comes from the last;
                            // for example, a list [A, B] shows A and the next request asks for B's
                            // id. An empty list throws at get(0) before tempId is reset.
                            List<BookDesBean.ChapterListBean> chapterList = bookDesBean.getChapterList();
                            String title = chapterList.get(0).getName();
                            String des = chapterList.get(0).getContent();
                            nextId = chapterList.get(chapterList.size() - 1).getId();
                            // Matching tempId to the new nextId reopens the gate for the next
                            // bottom event.
                            tempId = nextId;
                            TextView tvTitle = new TextView(BookDesActivity.this);
                            tvTitle.setText(title);
                            tvTitle.setTextSize(30);
                            tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                            tvTitle.setPadding(40,40,40,40);
                            // Views are only ever added to llMain, so it holds every chapter
                            // loaded in this activity.
                            llMain.addView(tvTitle);
                            TextView tvDes = new TextView(BookDesActivity.this);
                            // Chapter content is HTML markup, so it is rendered through
                            // Html.fromHtml rather than set as raw text.
                            tvDes.setText(Html.fromHtml(des));
                            tvDes.setTextSize(18);
                            tvDes.setTextColor(getResources().getColor(R.color.black));
                            tvDes.setPadding(40,60,40,40);
                            llMain.addView(tvDes);
                        }
                    });
        }

    }

}
