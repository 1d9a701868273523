package com.jieli.stream.dv.running2.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.zaltabex.adlys.R;

/**
 * The camera's file screen opened on its photo page.
 */
public class JieliPhotoFileActivity extends JieliVideoFileActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ViewPager) findViewById(R.id.viewpager)).setCurrentItem(2);
    }
}
