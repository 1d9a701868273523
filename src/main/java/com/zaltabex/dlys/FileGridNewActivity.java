/*
 * Builds the album grid for one of three sources, chosen by the "fileType" extra. The recorder
 * source hides the grid and hands the screen area to FileGridFragment. The phone source gathers
 * every image and video path from the media store. Any other value lists the files of the
 * "filePath" folder that end in jpg, png, mov or mp4. The gathered files go through groupByDay
 * into day headers and one-file rows, which MediaGridAdapter shows in a three-column grid.
 */
package com.zaltabex.dlys;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.novatek.adapter.MediaGridAdapter;
import com.zaltabex.camera.novatek.filemanager.FileGridFragment;
import com.zaltabex.dlys.fragment.square.LocalAlbumFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.DownloadGroup;
import model.MediaFile;

/**
 * The album grid a row of the album opens (extras "title", "fileType", "filePath"): the recorder's files
 * (the camera's card, by day), or the phone's files of a folder or of its media store, under a header a day.
 */
public class FileGridNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class binds no layout here, since getLayoutId stays 0, so the content is set by
        // hand and initView is called to wire the back button. This must come before setTitle,
        // which writes into the head_title view of this layout.
        setContentView(R.layout.activity_file_grid_new);
        initView();
        setTitle(getIntent().getStringExtra("title"));
        int fileType = getIntent().getIntExtra("fileType", LocalAlbumFragment.TYPE_LOCAL);
        RecyclerView list = findViewById(R.id.file_grid);
        if (fileType == LocalAlbumFragment.TYPE_RECORDER) {
            // The recorder's files are shown by the fragment placed in R.id.content, so the grid
            // is hidden and the method returns before gathering any files.
            list.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, FileGridFragment.newInstance(3, 32, null)).commit();
            return;
        }
        List<File> files = new ArrayList<>();
        if (fileType == LocalAlbumFragment.TYPE_PHONE) {
            addMediaStoreFiles(files, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            addMediaStoreFiles(files, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        } else {
            // listFiles gives null when the path is not a folder or cannot be read, which leaves
            // the list empty. The ending is checked on the lower-cased name, so "CLIP.MP4" passes.
            File[] folder = new File(getIntent().getStringExtra("filePath")).listFiles();
            if (folder != null) {
                for (File file : folder) {
                    String name = file.getName().toLowerCase();
                    if (name.endsWith("jpg") || name.endsWith("png") || name.endsWith("mov") || name.endsWith("mp4")) {
                        files.add(file);
                    }
                }
            }
        }
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new MediaGridAdapter(this, list, groupByDay(files), 2));
    }

    private void addMediaStoreFiles(List<File> files, android.net.Uri uri) {
        // Only the DATA column, the file path, is queried. The try block closes the cursor, and a
        // null cursor simply adds nothing.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                files.add(new File(cursor.getString(0)));
            }
        }
    }

    /** The files newest first, a header row before the files of each day. */
    private static ArrayList<DownloadGroup> groupByDay(List<File> files) {
        // Sorting newest first puts all files of a day next to each other, so a single pass can
        // insert a header at each change of day.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // Locale.US keeps the digits ASCII, so the first ten characters are the yyyy-MM-dd day in
        // the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        ArrayList<DownloadGroup> groups = new ArrayList<>();
        String day = null;
        for (File file : files) {
            MediaFile mediaFile = new MediaFile();
            mediaFile.setName(file.getName());
            mediaFile.setPath(file.getAbsolutePath());
            mediaFile.filePath = file.getAbsolutePath();
            mediaFile.setSize(file.length());
            mediaFile.dateTime = format.format(file.lastModified());
            String name = file.getName().toLowerCase();
            mediaFile.isPicture = name.endsWith("jpg") || name.endsWith("png");
            // day starts as null, so the first file always opens a group. For example, three
            // files, two from one day and one from the day before, give header, row, row, header,
            // row.
            if (!mediaFile.dateTime.substring(0, 10).equals(day)) {
                day = mediaFile.dateTime.substring(0, 10);
                DownloadGroup title = new DownloadGroup();
                title.isTitle = true;
                title.date = day;
                groups.add(title);
            }
            DownloadGroup row = new DownloadGroup();
            row.files.add(mediaFile);
            groups.add(row);
        }
        return groups;
    }
}
