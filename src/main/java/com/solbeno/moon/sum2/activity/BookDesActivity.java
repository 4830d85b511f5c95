/*
 * Reads a book one chapter at a time. Each load sends a GET request with the current nextId and
 * the bookid, parses the reply into a BookDesBean, and appends the first chapter's title and HTML
 * content to the scrolling layout as two new TextViews. The first load comes from initData and
 * later loads come from the scroll view's bottom callback. nextId and tempId together let only one
 * request run at a time, and the last chapter id in each reply becomes the chapterId of the next
 * request.
 */
package com.solbeno.moon.sum2.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.solbeno.moon.sum2.R;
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
     * Chapter id sent with the next request; the first request sends "0".
     */
    private String nextId = "0";
    /**
     * Starts equal to nextId, so the first call from initData passes the check in getNewData.
     */
    private String tempId = "0";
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
            public void onScrolledToTop() {

            }

            // Every arrival at the bottom calls getNewData, whose guard ignores calls made while a
            // load is still running.
            @Override
            public void onScrolledToBottom() {
                //加载新一轮的数据
                getNewData();
            }
        });
    }

    @Override
    protected void initData() {
        getNewData();
    }

    private void getNewData() {

        //tempId与nextId相同时才请求,请求中tempId被置为"1"以防重复加载
        if (TextUtils.equals(tempId, nextId)) {
            tempId = "1";
            baseShowWaiting("正在加载新章节....");
            OkHttpUtils.get().url("https://cx.ikanshu.cn/cx/itf/chapterRead?chapterId=" + nextId + "&bookId=" + bookid + "&full=0")
                    .addHeader("cnid", "36393").addHeader("version", "4.2.1").addHeader("uid", "YOUR_UID")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    baseDismissWaiting();
                    // Setting tempId back to the unchanged nextId reopens the guard, so the next
                    // scroll to the bottom requests the same chapter again.
                    tempId = nextId;
                }

                @Override
                public void onResponse(String response, int id) {
                    baseDismissWaiting();
                    BookDesBean bookDesBean = LocalJsonResolutionUtils.JsonToObject(response, BookDesBean.class);
                    List<BookDesBean.ChapterListBean> chapterList = bookDesBean.getChapterList();
                    // Only the first chapter's name and content are shown, while the last entry's
                    // id decides the next load.
                    String title = chapterList.get(0).getName();
                    String des = chapterList.get(0).getContent();

                    //准备下一章
                    nextId = chapterList.get(chapterList.size() - 1).getId();
                    // Making tempId equal to the new nextId lets the next bottom scroll load
                    // again; for example, a reply whose last chapter id is 42 makes the next
                    // request send chapterId=42.
                    tempId = nextId;
                    //添加进入数据
                    TextView tvTitle = new TextView(BookDesActivity.this);
                    tvTitle.setText(title);
                    tvTitle.setTextSize(30);
                    tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // setPadding takes pixels, so this spacing changes in size with screen
                    // density.
                    tvTitle.setPadding(40, 40, 40, 40);
                    llMain.addView(tvTitle);

                    //添加内容
                    TextView tvDes = new TextView(BookDesActivity.this);
                    // Html.fromHtml renders the chapter markup as styled text instead of showing
                    // the raw tags.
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
