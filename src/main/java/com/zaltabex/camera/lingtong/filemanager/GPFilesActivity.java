/*
 * Lists the camera card's files and downloads a tapped one through the GP SDK. A pool thread asks
 * for the file count, then each file's name and size, and passes the finished rows through
 * executeTask to showFiles, which fills the adapter's backing list. A tap sends that row's index
 * to the SDK's raw-data fetch in the background and ends with a toast. The row list is shared: the
 * adapter draws it, and download reads a file's name from it by the same position.
 */
package com.zaltabex.camera.lingtong.filemanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.garsavex.libcommon.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import generalplus.com.GPCamLib.CamWrapper;

/**
 * The files of the GP camera's card as the GP SDK lists them (its file list, then each file's name and size); a
 * picked file is fetched by the SDK into its download path (set by GpCamConnector).
 */
public class GPFilesActivity extends BaseActivity {
    /**
     * Backing list of the adapter; only showFiles adds to it, so a row's position is the SDK file
     * index used by download.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gp_list);
        initView();
        setTitle(R.string.video);
        ListView list = findViewById(R.id.lv_list);
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "size"}, new int[]{android.R.id.text1, android.R.id.text2});
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> download(position));
        showpDialog();
        ThreadPoolHelper.getInstance().execute(() -> {
            CamWrapper camera = CamWrapper.getComWrapperInstance();
            List<Map<String, String>> files = new ArrayList<>();
            // The count is read once in the loop header; a count of zero or less skips the loop
            // and leads to the empty label.
            for (int i = 0, count = camera.GPCamSendGetFullFileList(); i < count; i++) {
                Map<String, String> row = new HashMap<>();
                row.put("name", camera.GPCamGetFileName(i));
                row.put("size", FileUtils.formatFileSize(camera.GPCamGetFileSize(i)));
                files.add(row);
            }
            // The rows are built off the view thread and only added to the adapter's list inside
            // showFiles.
            ThreadPoolHelper.getInstance().executeTask(() -> showFiles(files));
        });
    }

    private void showFiles(List<Map<String, String>> files) {
        hidepDialog();
        rows.addAll(files);
        adapter.notifyDataSetChanged();
        TextView empty = findViewById(R.id.tv_empty);
        empty.setText(R.string.no_file);
        // The "no file" label is shown only when no row was added, otherwise hidden.
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The SDK fetches the file at position into its download path. */
    private void download(int position) {
        showpDialog(R.string.downloading);
        ThreadPoolHelper.getInstance().execute(() -> {
            // The SDK's answer is success only when it is exactly 0; any other value shows the
            // error toast.
            boolean done = CamWrapper.getComWrapperInstance().GPCamSendGetFileRawdata(position) == 0;
            ThreadPoolHelper.getInstance().executeTask(() -> {
                hidepDialog();
                // The toast names the file by the same position that was sent to the SDK.
                showToast(done ? rows.get(position).get("name") + getString(R.string.download_cuccess) : getString(R.string.download_error));
            });
        });
    }
}
