package com.zaltabex.dlys;

import android.os.Bundle;
import android.widget.VideoView;

import com.zaltabex.adlys.R;

import java.util.ArrayList;

import model.MediaFile;

/**
 * Plays one video of a list: extras "KEY_FILES" (the files), "KEY_POSTION" (the one played) and "KEY_TYPE"
 * (0: on the camera, played from its URL; 1: on the phone, from its path).
 */
public class VideoPreviewActivity extends BaseActivity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        ArrayList<MediaFile> files = (ArrayList<MediaFile>) getIntent().getSerializableExtra("KEY_FILES");
        int position = getIntent().getIntExtra("KEY_POSTION", 0);
        if (files != null && position >= 0 && position < files.size()) {
            MediaFile file = files.get(position);
            VideoView videoView = findViewById(R.id.video_view);
            videoView.setVideoPath(getIntent().getIntExtra("KEY_TYPE", 0) == 0 ? file.getUrl() : file.getPath());
            videoView.start();
        }
    }
}
