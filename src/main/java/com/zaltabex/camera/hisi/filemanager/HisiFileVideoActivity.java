/*
 * Shows the camera's files on three pager pages: videos, emergency videos and photos. onCreate
 * lays out the pages, then init creates the presenter and attaches this activity as its view, and
 * only then asks it for the files with initFile(120). The list comes back through respGetFileList,
 * which sorts each file onto one page. The "select" text switches edit mode on the page in view
 * and reads "cancel" while that page is editing. onDestroy detaches the presenter.
 */
package com.zaltabex.camera.hisi.filemanager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraStateListener;
import com.zaltabex.dlys.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import model.MediaFile;

/**
 * The HiSilicon camera's files (from the preview's file button): three pages, the videos, the emergency videos
 * (the camera's *_emr folders) and the photos; "select" puts the page in edit mode for download and delete.
 */
public class HisiFileVideoActivity extends BaseActivity implements FileListContract.FileListContractView, CameraStateListener {
    private ViewPager viewPager;
    private TextView selectText;
    /**
     * These fresh pages are replaced in initView by any the fragment manager restored, so that the
     * lists set later reach the fragments actually on screen.
     */
    private final FileManagerFragment[] pages = {
            FileManagerFragment.newInstance(2, 8),
            FileManagerFragment.newInstance(2, 16),
            FileManagerFragment.newInstance(3, 32)};
    private FileListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hisi_file_video);
        VLCApplication.getInstance().setBrowsingFiles(true);
        initView();
        init();
        // This runs after init because init is what creates the presenter.
        presenter.initFile(120);
    }

    @Override
    protected void init() {
        super.init();
        presenter = new FileListPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.video);
        final int[] tabs = {R.id.tv_tab_video, R.id.tv_tab_urgent, R.id.tv_tab_photo};
        for (int i = 0; i < pages.length; i++) {
            // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>".
            // After the activity is re-created, the manager already holds those fragments and does
            // not call getItem again, so the restored instance takes the new one's place in the
            // array.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
            if (restored instanceof FileManagerFragment) {
                pages[i] = (FileManagerFragment) restored;
            }
            // Each page reports its edit-mode changes back to this activity through onModeChange.
            pages[i].setModeListener(this);
        }
        viewPager = findViewById(R.id.viewpager);
        // With three pages, a limit of 2 keeps every page alive once the pager has created them,
        // so a page that is not in view still holds its list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
        }
        selectText = findViewById(R.id.right_text);
        selectText.setText(R.string.select);
        selectText.setVisibility(View.VISIBLE);
        selectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the page in view toggles; the other pages keep their own mode.
                FileManagerFragment page = pages[viewPager.getCurrentItem()];
                page.setEditMode(!page.isEditMode());
                // The label follows the page's new state: "cancel" while editing, "select"
                // otherwise.
                onModeChange(page.isEditMode());
            }
        });
    }

    @Override
    public void respGetFileList(List<MediaFile> files) {
        ArrayList<MediaFile> videos = new ArrayList<>();
        ArrayList<MediaFile> urgent = new ArrayList<>();
        ArrayList<MediaFile> photos = new ArrayList<>();
        for (MediaFile file : files) {
            // The photo test comes first, so a photo inside an _emr folder still goes to the photo
            // page. A non-photo whose path contains "NORM_emr/a.MP4" matches "_emr/" and goes to
            // the emergency page.
            if (file.isPhoto) {
                photos.add(file);
            } else if (file.path.contains("_emr/")) {
                urgent.add(file);
            } else {
                videos.add(file);
            }
        }
        // The lists are in the same order as pages, so lists[i] feeds pages[i].
        ArrayList<?>[] lists = {videos, urgent, photos};
        for (int i = 0; i < pages.length; i++) {
            // An empty group calls empty() on its page instead of setData, so a page keeps no old
            // list when nothing of its kind is found.
            if (lists[i].isEmpty()) {
                pages[i].empty();
            } else {
                pages[i].setData((ArrayList<MediaFile>) lists[i]);
            }
        }
    }

    @Override
    public void onModeChange(boolean isEdit) {
        selectText.setText(isEdit ? R.string.cancel : R.string.select);
    }

    @Override
    public void onAllSelect(boolean isSelected) {
    }

    @Override
    public void deleteResult(boolean isSuccess) {
    }

    @Override
    public Activity getAttachedActivity() {
        return this;
    }

    @Override
    public Context getAttachedContext() {
        return this;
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
        presenter.detachView();
    }
}
