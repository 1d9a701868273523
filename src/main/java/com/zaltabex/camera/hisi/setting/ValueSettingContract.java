/*
 * Declares a single-choice value screen: the presenter loads one setting's options by type and
 * keys and saves the chosen string, and the view lists the options and marks one.
 */
package com.zaltabex.camera.hisi.setting;

import mvp.BaseView;
import com.presenter.BasePresenter;

import java.util.List;

/**
 * 设置值的契约
 */

public interface ValueSettingContract {
    interface ValueSettingView extends BaseView {
        void showOptions(List<String> options);

        /**
         * The presenters in this package pass -1 here when the current value is not among the
         * options.
         */
        void selectOption(int position);

        void showLoading();
    }

    abstract class ValueSettingPresenter extends BasePresenter<ValueSettingView> {
        public abstract void loadSetting(int settingType, String modeKey, String itemKey);

        public abstract void saveValue(String value);
    }
}
