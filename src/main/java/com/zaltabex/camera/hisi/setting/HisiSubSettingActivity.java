/*
 * Shows one camera setting as a single-choice list and writes the tapped value back. start packs
 * type, title, mode and key into the Intent; onCreate builds the list, picks a presenter by
 * CameraFactory.cameraType, then asks it to load that setting, and the presenter answers through
 * showOptions and selectOption. The list shows translated names, while options keeps the raw
 * camera values in the same order, so a tapped position maps back to the raw value the presenter
 * saves.
 */
package com.zaltabex.camera.hisi.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.data.CameraDataUtil;
import com.zaltabex.dlys.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One setting of the HiSilicon camera: its values as the camera lists them, the current one checked; a tap sets it.
 * type, mode and key say which setting (ValueSettingContract.ValueSettingPresenter.loadSetting).
 */
public class HisiSubSettingActivity extends BaseActivity implements ValueSettingContract.ValueSettingView {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_KEY = "key";

    private ListView listView;
    /**
     * Raw values parallel to the shown names: row i of the list stands for options.get(i).
     */
    private final List<String> options = new ArrayList<>();
    private ValueSettingContract.ValueSettingPresenter presenter;

    public static void start(Context context, int type, String title, String mode, String key) {
        Intent intent = new Intent(context, HisiSubSettingActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_KEY, key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hisi_sub_setting);
        // initView must come first so listView exists when the presenter calls showOptions, and
        // init must attach the presenter before loadSetting uses it.
        initView();
        init();
        Intent intent = getIntent();
        // A missing type gives 0; mode and key are null when the Intent lacks them.
        presenter.loadSetting(intent.getIntExtra(EXTRA_TYPE, 0), intent.getStringExtra(EXTRA_MODE),
                intent.getStringExtra(EXTRA_KEY));
    }

    @Override
    protected void init() {
        super.init();
        // Types 8 and 11 have their own presenters; every other type gets ModeSettingPresenter.
        if (CameraFactory.cameraType == 8) {
            presenter = new VariantSettingPresenter();
        } else if (CameraFactory.cameraType == 11) {
            presenter = new RecordSettingPresenter();
        } else {
            presenter = new ModeSettingPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        listView = findViewById(R.id.listView);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw camera value is saved, not the translated text shown in the row.
                presenter.saveValue(options.get(position));
            }
        });
    }

    @Override
    public void showOptions(List<String> values) {
        // Clearing first makes a reload replace the values instead of appending, keeping options
        // and the new adapter the same length.
        options.clear();
        options.addAll(values);
        List<String> names = new ArrayList<>();
        for (String value : values) {
            names.add(CameraDataUtil.translateGlobal(value));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
    }

    @Override
    public void selectOption(int position) {
        // A negative position leaves no row checked.
        if (position >= 0) {
            listView.setItemChecked(position, true);
        }
    }

    @Override
    public void showLoading() {
        showpDialog();
    }

    @Override
    public void showLoading(String msg) {
        showpDialog(msg);
    }

    @Override
    public void showLoading(int resId) {
        showpDialog(resId);
    }

    @Override
    public void hideLoading() {
        hidepDialog();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showToast(int resId) {
        super.showToast(resId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the pairing made by attachView in init.
        presenter.detachView();
    }
}
