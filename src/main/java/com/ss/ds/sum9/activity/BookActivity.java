package com.ss.ds.sum9.activity;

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
import com.ss.ds.sum9.R;
import com.alvelor.sw.sum.bean.HomeBean;
import com.ss.ds.sum9.bean.StarBean;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Displays one book's details from the ListBean in the "BookDes" extra. From here the user can
 * open the reader or save the book to a local LitePal table of StarBean rows. initView reads the
 * extra into bookDes, which initData and the click handler both depend on. initData checks for an
 * existing StarBean with the same bookid and sets isStar and the button label; a star click saves
 * a new row only when isStar is false.
 */
public class BookActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.bt_read)
    Button btRead;
    @BindView(R.id.bt_star)
    Button btStar;
    private HomeBean.DataBean.ListBean bookDes;
    /**
     * Tracks whether a StarBean row for this bookid exists, and blocks saving a second row for the
     * same book.
     */
    private boolean isStar=false;

    @Override
    protected int setLayout() {
        return R.layout.activity_book;
    }

    @Override
    public void initView() {
        // If the extra is absent, the cast yields null and the first getter throws, so callers
        // must supply BookDes.
        bookDes = (HomeBean.DataBean.ListBean) getIntent().getSerializableExtra("BookDes");
        tvName.setText(bookDes.getNewBookName());
        tvCate.setText(bookDes.getAuthorName());
        tvTag.setText(bookDes.getWordCount());
        tvDes.setText(bookDes.getIntro());
        Glide.with(this).load(bookDes.getCover()).into(ivPic);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Any count of matching rows above zero counts as already saved.
        List<StarBean>starBeans=DataSupport.where("bookid = ?",bookDes.getBookid()).find(StarBean.class);
        if (starBeans.size()>0) {
            isStar=true;
            btStar.setText("已收藏");
        }else{
            isStar=false;
            btStar.setText("加入书架");
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("作品详情");
    }

    @OnClick({R.id.bt_read, R.id.bt_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_read:
                // Only the book id is passed on; the reader fetches its chapters itself.
                Intent intent = new Intent(this, BookDesActivity.class);
                intent.putExtra("Bookid", bookDes.getBookid());
                startActivity(intent);
                break;
            case R.id.bt_star:
                if(isStar){
                    XToast.info("已经加入书架啦,请不要重复加入!");
                }else{
                    StarBean starBean = new StarBean();
                    starBean.setBookid(bookDes.getBookid());
                    starBean.setAuthorName(bookDes.getAuthorName());
                    starBean.setCover(bookDes.getCover());
                    starBean.setNewBookName(bookDes.getNewBookName());
                    // save returns false on failure. isStar flips only on success, so a failed
                    // save can be retried with another tap.
                    if (starBean.save()) {
                        XToast.success("加入成功!");
                        btStar.setText("已收藏");
                        isStar=true;
                    } else {
                        XToast.error("加入失败!");
                    }
                }
                break;
        }
    }
}
