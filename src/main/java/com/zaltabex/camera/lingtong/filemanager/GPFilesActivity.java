package com.zaltabex.camera.lingtong.filemanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;
import com.garsavex.libcommon.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import camerasdk.GpCamCallbacks;

/**
 * The files of the GP camera as the GP SDK keeps them: those in its download path (where the SDK saves what it
 * fetches from the camera), with their sizes. The parameter file Menu.xml is the settings', not listed here.
 */
public class GPFilesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gp_list);
        initView();
        setTitle(R.string.video);
        List<Map<String, String>> rows = new ArrayList<>();
        File[] files = new File(GpCamCallbacks.DOWNLOAD_PATH).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.getName().equals("Menu.xml")) {
                    Map<String, String> row = new HashMap<>();
                    row.put("name", file.getName());
                    row.put("size", FileUtils.formatFileSize(file.length()));
                    rows.add(row);
                }
            }
        }
        ListView list = findViewById(R.id.lv_list);
        list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "size"}, new int[]{android.R.id.text1, android.R.id.text2}));
        TextView empty = findViewById(R.id.tv_empty);
        empty.setText(R.string.no_file);
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
