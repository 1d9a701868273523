/*
 * Hosts one of two child pages in R.id.container: a device info page when a camera SSID is saved
 * in shared preferences, otherwise a WiFi connection page. Both children are built anew in each
 * onCreateView. showConnectedFragment later swaps the container to the device info page with its
 * adding-device flag set.
 */
package com.zaltabex.dlys.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.utils.ThreadUtils;

/**
 * 设备容器 页面
 */
public class DvrContainerFragment extends BaseDvrFragment {

    /**
     * Both fields stay null until onCreateView runs, so showConnectedFragment must not be called
     * before the view exists.
     */
    private WifiFragment unconnectedFragment;
    private DvrInfoFragment connectedFragment;

    public static DvrContainerFragment newInstance() {
        return new DvrContainerFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        unconnectedFragment = new WifiFragment();
        connectedFragment = new DvrInfoFragment();

        // 已保存设备 SSID 时显示设备信息页，否则显示 WiFi 连接页
        String ssid = SharedPrefsUtils.getString(ThreadUtils.getContext(), "camera_ssid", "");
        if (!TextUtils.isEmpty(ssid)) {
            // commitAllowingStateLoss lets the swap go ahead even after state has been saved, at
            // the cost of losing it if that state is later restored.
            getChildFragmentManager().beginTransaction().replace(R.id.container, connectedFragment).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().replace(R.id.container, unconnectedFragment).commitAllowingStateLoss();
        }

        // commit schedules the transaction rather than running it at once, so the inflated
        // container exists by the time the child is placed.
        return layoutInflater.inflate(R.layout.fragment_dvr_container, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // switch to the connected device page
    public void showConnectedFragment() {
        // The flag is set before the replace is committed, so the page already holds it when it is
        // attached again.
        connectedFragment.setAddingDevice(true);
        getChildFragmentManager().beginTransaction().replace(R.id.container, connectedFragment).commitAllowingStateLoss();
    }
}
