package com.ss.ds.sum9.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.ss.ds.sum9.R;
import com.alvelor.sw.sum.bean.BookDesBean;
import com.alvelor.sw.sum.utils.ScrollViewExt;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Reads a book chapter by chapter. Each request fetches chapter data for bookid from nextId and
 * appends a title TextView and an HTML-rendered body TextView to llMain. Scrolling the
 * ScrollViewExt to the bottom requests the next batch. initData makes the first request, so
 * initView must already have set bookid from the "Bookid" extra. nextId and tempId together track
 * which chapter to ask for and whether a request is running.
 */
public class BookDesActivity extends BaseActivity {
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.sv)
    ScrollViewExt sv;
    private String bookid;
    /**
     * The chapter id sent with the next request. It is "0" for the first request, then the id of
     * the last chapter in the latest response.
     */
    private String nextId="0";
    /**
     * Equals nextId when no request is running, and is set to "1" while one is.
     */
    private String tempId="0";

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

    private void getNewData() {
        // tempId 与 nextId 不同时表示正在加载，避免重复请求
        if(TextUtils.equals(tempId,nextId)) {
            tempId="1";
            baseShowWaiting("正在加载新章节....");
            OkHttpUtils.get().url("https://cx.ikanshu.cn/cx/itf/chapterRead?chapterId=" + nextId + "&bookId=" + bookid + "&full=0")
                    .addHeader("cnid", "YOUR_CNID")
                    .addHeader("version", "4.2.1")
                    .addHeader("uid", "YOUR_UID")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    baseDismissWaiting();
                    // nextId stays unchanged on error, so the next bottom scroll requests the same
                    // chapter again.
                    tempId=nextId;
                }

                @Override
                public void onResponse(String response, int id) {
                    baseDismissWaiting();
                    BookDesBean bookDesBean = LocalJsonResolutionUtils.JsonToObject(response, BookDesBean.class);
                    List<BookDesBean.ChapterListBean> chapterList = bookDesBean.getChapterList();
                    // Only the first chapter's name and content are shown, while nextId comes from
                    // the last entry. The list must hold at least one chapter, since get(0) throws
                    // on an empty list.
                    String title = chapterList.get(0).getName();
                    String des = chapterList.get(0).getContent();

                    nextId = chapterList.get(chapterList.size() - 1).getId();
                    tempId=nextId;

                    TextView tvTitle = new TextView(BookDesActivity.this);
                    tvTitle.setText(title);
                    tvTitle.setTextSize(30);
                    tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvTitle.setPadding(40, 40, 40, 40);
                    llMain.addView(tvTitle);

                    TextView tvDes = new TextView(BookDesActivity.this);
                    // Html.fromHtml turns the chapter's markup into styled text.
                    tvDes.setText(Html.fromHtml(des));
                    tvDes.setTextSize(18);
                    tvDes.setTextColor(getResources().getColor(R.color.black));
                    tvDes.setPadding(40, 60, 40, 40);
                    llMain.addView(tvDes);

                }
            });
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }
}
