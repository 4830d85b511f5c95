/*
 * Reads a book chapter by chapter from a remote endpoint and appends each chapter to llMain as a
 * title TextView and a body TextView. initData fetches the first chapter, and the ScrollViewExt
 * listener fetches another each time the scroll view reaches its bottom. nextId and tempId
 * together keep at most one request in flight and carry the id to request next.
 */
package com.alvelor.txt.sum3.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.alvelor.txt.sum3.R;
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
    private String bookid;
    /**
     * Chapter id sent with the next request, starting at "0"; tempId equals it while no request is
     * running.
     */
    private String nextId="0";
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

    /**
     * 动态添加数据
     */
    private void getNewData() {
       // tempId 与 nextId 不同时表示已有请求在进行中
       if(TextUtils.equals(tempId, nextId)){
           // Trace: when idle with both at "0", the guard passes and tempId becomes "1". A bottom
           // scroll before the reply then compares "1" with "0" and does nothing. The reply or an
           // error sets tempId back to nextId, which opens the guard again.
           tempId="1";
           baseShowWaiting("正在加载新章节....");
           String url = "https://cx.ikanshu.cn/cx/itf/chapterRead?chapterId=" + nextId + "&bookId=" + bookid + "&full=0";
           OkHttpUtils.get().url(url)
                   .addHeader("cnid", "YOUR_CNID")
                   .addHeader("version", "4.2.1")
                   .addHeader("uid", "YOUR_UID")
                   .build().execute(new StringCallback() {

               @Override
               public void onError(Call call, Exception e, int id) {
                   baseDismissWaiting();
                   // nextId is left as it was, so the next bottom scroll retries the same chapter.
                   tempId=nextId;
               }


               @Override
               public void onResponse(String response, int id) {
                   baseDismissWaiting();
                   BookDesBean bookDesBean = LocalJsonResolutionUtils.JsonToObject(response, BookDesBean.class);
                   // Only the first entry's name and content are shown, while the next id comes
                   // from the last entry. An empty list makes get(0) throw
                   // IndexOutOfBoundsException.
                   List<BookDesBean.ChapterListBean> chapterList = bookDesBean.getChapterList();
                   String title = chapterList.get(0).getName();
                   String des = chapterList.get(0).getContent();
                   nextId=chapterList.get(chapterList.size()-1).getId();
                   tempId=nextId;
                   TextView tvTitle = new TextView(BookDesActivity.this);
                   tvTitle.setText(title);
                   tvTitle.setTextSize(30);
                   tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                   tvTitle.setPadding(40, 40, 40, 40);
                   llMain.addView(tvTitle);
                   TextView tvDes = new TextView(BookDesActivity.this);
                   // Html.fromHtml renders the markup in the chapter content as styled text.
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
