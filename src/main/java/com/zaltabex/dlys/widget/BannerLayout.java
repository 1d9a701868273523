/*
 * Fills itself with a ViewPager built in code. setViewRes copies the given drawable ids and
 * installs a fresh adapter that makes one cropped ImageView per page and removes it when the pager
 * lets that page go.
 */
package com.zaltabex.dlys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner of the device page: its pictures side by side, one shown at a time, swiped through.
 */
public class BannerLayout extends FrameLayout {
    private final ViewPager pager;
    private final List<Integer> images = new ArrayList<>();

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewRes(List<Integer> res) {
        images.clear();
        // Copying the ids means later changes to the caller's list do not alter the count the
        // adapter reports.
        images.addAll(res);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page's key, so identity
                // matches a page to its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(images.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes the addView of instantiateItem, so pages the pager drops do not pile up
                // in the container.
                container.removeView((View) object);
            }
        });
    }
}
