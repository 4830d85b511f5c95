/*
 * Shows one book's details and lets the user either open the chapter reader or save the book to a
 * local shelf table. initView reads the book passed in the intent and fills the views. initData
 * then queries the database by that book's id, so it depends on bookDes already being set. The
 * click handler reuses the isStar flag set by initData to refuse a second save, and flips it only
 * after an insert succeeds.
 */
package com.alvelor.sw.sum.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.XToast;
import com.bumptech.glide.Glide;
import com.alvelor.sw.sum.R;
import com.alvelor.sw.sum.bean.HomeBean;
import com.alvelor.sw.sum.bean.StarBean;

import java.util.List;

import org.litepal.crud.DataSupport;

public class BookActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.bt_read)
    Button btRead;
    @BindView(R.id.bt_star)
    Button btStar;
    /**
     * Assigned only in initView; if the "BookDes" extra is missing this is null and the first
     * getter call there throws.
     */
    private HomeBean.DataBean.ListBean bookDes;
    /**
     * Tracks whether a StarBean row with this book id exists; set by initData and again after a
     * successful save.
     */
    private boolean isStar = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_book;
    }

    @Override
    public void initView() {
        // The caller must put a HomeBean.DataBean.ListBean under the key "BookDes", as
        // FenLeiActivity does.
        bookDes = (HomeBean.DataBean.ListBean) getIntent().getSerializableExtra("BookDes");
        tvName.setText(bookDes.getNewBookName());
        tvCate.setText(bookDes.getAuthorName());
        // tvTag shows the word count and tvCate shows the author name.
        tvTag.setText(bookDes.getWordCount());
        tvDes.setText(bookDes.getIntro());
        Glide.with(this).load(bookDes.getCover()).into(ivPic);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Any matching row marks the book as shelved, so two rows with the same book id still
        // count as one saved book.
        List<StarBean> starBeans = DataSupport.where("bookid = ?", bookDes.getBookid()).find(StarBean.class);
        if (starBeans.size() > 0) {
            isStar = true;
            btStar.setText("已收藏");
        } else {
            isStar = false;
            btStar.setText("加入书架");
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("作品详情");
    }

    @OnClick({R.id.bt_read, R.id.bt_star})
    public void onViewClicked(View view) {

        switch (view.getId()){
            case R.id.bt_read:
                Intent intent = new Intent(BookActivity.this, BookDesActivity.class);
                // BookDesActivity reads this under the same key, "Bookid"; the key is
                // case-sensitive.
                intent.putExtra("Bookid", bookDes.getBookid());
                startActivity(intent);
                break;
            case R.id.bt_star:
                if (isStar) {
                    XToast.info("已经加入书架啦,请不要重复加入!");
                } else {
                    StarBean starBean = new StarBean();
                    starBean.setBookid(bookDes.getBookid());
                    starBean.setAuthorName(bookDes.getAuthorName());
                    starBean.setCover(bookDes.getCover());
                    starBean.setNewBookName(bookDes.getNewBookName());
                    // The state changes only when save returns true, so after a failed save the
                    // button still offers another attempt.
                    if (starBean.save()) {
                        XToast.success("加入成功!");
                        btStar.setText("已收藏");
                        isStar = true;
                    } else {
                        XToast.error("加入失败!");
                    }
                }
                break;

        }

    }

}
