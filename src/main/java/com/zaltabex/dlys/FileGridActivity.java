/*
 * Shows a grid of files inside a FileGridFragment. launch packs the column count, type and path
 * into intent extras, and onCreate reads them back to build the fragment.
 */
package com.zaltabex.dlys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.novatek.filemanager.FileGridFragment;

public class FileGridActivity extends BaseActivity {

    public static void launch(Context context, int spanCount, int type, String path) {
        Intent intent = new Intent(context, FileGridActivity.class);
        intent.putExtra("columnCount", spanCount);
        intent.putExtra("type", type);
        intent.putExtra("filePath", path);
        context.startActivity(intent);
    }

    private FileGridFragment fragment;

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.photo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_grid);
        initView();

        Intent intent = getIntent();
        String path = intent.getStringExtra("filePath");
        // If the extra is missing, type falls back to 2 and the column count falls back to 3.
        int type = intent.getIntExtra("type", 2);
        fragment = FileGridFragment.newInstance(intent.getIntExtra("columnCount", 3), type,path);
        // Every call to onCreate builds a new fragment and replaces whatever already sits in
        // R.id.content.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
