package com.app.itssky.mylibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Image getter for Html.fromHtml: hands back an empty placeholder at once, loads the image with
 * Glide, then puts the bitmap into the placeholder and redraws the TextView.
 */
public class MImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable placeholder = new LevelListDrawable();
        placeholder.setBounds(0, 0, 0, 0);
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                int width = resource.getWidth();
                int height = resource.getHeight();
                // An image wider than the text area is scaled down to its width, keeping the ratio.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                placeholder.addLevel(1, 1, drawable);
                placeholder.setBounds(0, 0, width, height);
                placeholder.setLevel(1);
                // Setting the same text again makes the TextView lay out the new image size.
                textView.setText(textView.getText());
            }
        });
        return placeholder;
    }
}
