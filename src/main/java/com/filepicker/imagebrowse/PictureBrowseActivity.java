/*
 * Shows a single picture chosen from a list passed in the intent, loaded with a placeholder into
 * the screen's image view.
 */
package com.filepicker.imagebrowse;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garsavex.libcommon.utils.imageloader.ImageLoader;
import com.zaltabex.adlys.R;

import java.util.ArrayList;

/**
 * Shows one picture of a list: extras "total_list" (paths or URLs) and "key_postion" (the one shown).
 */
public class PictureBrowseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_browse);
        ArrayList<String> pictures = getIntent().getStringArrayListExtra("total_list");
        int position = getIntent().getIntExtra("key_postion", 0);
        // A missing list or an index outside 0..size-1 leaves the image view empty instead of
        // throwing; for example, position 3 with 3 pictures loads nothing.
        if (pictures != null && position >= 0 && position < pictures.size()) {
            ImageLoader.getInstance().loadWithPlaceholder(this, pictures.get(position), R.drawable.default_image_holder,
                    (ImageView) findViewById(R.id.iv_picture));
        }
    }
}
