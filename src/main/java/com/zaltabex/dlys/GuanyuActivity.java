package com.zaltabex.dlys;

import android.os.Bundle;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.fragment.AboutFragment;

/**
 * The about screen opened from the Wi-Fi page: the About tab's page under a title bar.
 */
public class GuanyuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanyu);
        initView();
        setTitle(R.string.about);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, AboutFragment.newInstance()).commit();
    }
}
