/*
 * Shows a book's cover, name, author, word count and intro, taken from the serialized ListBean
 * passed as the "BookDes" extra, and offers a read button and a bookshelf button. initView fills
 * the views. initData queries the local LitePal table for a StarBean with the same bookid to set
 * the shelf state. A click then either opens BookDesActivity with that bookid or saves a new
 * StarBean. The isStar flag is shared between initData and the click handler, and it stops a
 * second save while this screen stays open.
 */
package com.solbeno.moon.sum2.activity;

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
import com.solbeno.moon.sum2.R;
import com.alvelor.sw.sum.bean.HomeBean;
import com.solbeno.moon.sum2.bean.StarBean;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 *  这个类是展示文章的介绍，还有阅读入口
 */
public class BookActivity extends BaseActivity {


    @BindView(R.id.bt_read)
    Button btRead;
    @BindView(R.id.bt_star)
    Button btStar;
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
    private HomeBean.DataBean.ListBean bookDes;//传递过来的数据
    /**
     * True once a StarBean for this bookid is known to exist, either found by initData or saved by
     * a click; it decides whether the shelf button saves or only warns.
     */
    private boolean isStar = false;


    @Override
    protected int setLayout() {
        return R.layout.activity_book;
    }

    @Override
    public void initView() {
        // Every other method reads bookDes, so all of them depend on this assignment having
        // already run.
        bookDes = (HomeBean.DataBean.ListBean) getIntent().getSerializableExtra("BookDes");
        //赋值操作
        tvName.setText(bookDes.getNewBookName());
        tvCate.setText(bookDes.getAuthorName());
        // tvTag shows the word count rather than a tag.
        tvTag.setText(bookDes.getWordCount());
        tvDes.setText(bookDes.getIntro());
        Glide.with(this).load(bookDes.getCover()).into(ivPic);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        //这里需要动态判断这篇小说是否加入过书架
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
        switch (view.getId()) {
            // BookDesActivity gets only the bookid, under the "Bookid" key, and loads the chapters
            // itself.
            case R.id.bt_read: //打开阅读页面,通过bookid进行访问
                Intent intent = new Intent(BookActivity.this, BookDesActivity.class);
                intent.putExtra("Bookid", bookDes.getBookid());
                startActivity(intent);
                break;
            case R.id.bt_star:
                if (isStar) {
                    //已将加入书架
                    XToast.info("已经加入书架啦,请不要重复加入!");
                } else {
                    //保存到数据库
                    StarBean starBean = new StarBean();
                    starBean.setBookid(bookDes.getBookid());
                    starBean.setAuthorName(bookDes.getAuthorName());
                    starBean.setCover(bookDes.getCover());
                    starBean.setNewBookName(bookDes.getNewBookName());
                    // save() returns false when LitePal cannot store the row; the flag and label
                    // change only on success, so after a failed save a later tap tries again.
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
