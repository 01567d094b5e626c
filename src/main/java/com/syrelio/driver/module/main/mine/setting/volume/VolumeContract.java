/*
 * Pairs the volume screen's view, which displays a percentage, with the presenter that reads and
 * stores that percentage.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * 音量设置
 */
public interface VolumeContract {

    /**
     * The fragment implements this and receives the stored value through showVolume.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * @param percent 音量百分比 0~100
         */
        void showVolume(int percent);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 读取保存的音量
         */
        void reqVolume();

        /**
         * 保存音量
         *
         * @param percent 音量百分比 0~100
         */
        void saveVolume(int percent);
    }
}
