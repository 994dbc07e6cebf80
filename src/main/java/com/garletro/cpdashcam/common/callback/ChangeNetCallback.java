/*
 * Callback for network changes: implementers must supply success, while lost and error fall back
 * to defaults that only log.
 */
package com.garletro.cpdashcam.common.callback;

import android.net.Network;

import com.blankj.utilcode.util.LogUtils;

/**
 * @类 描述 网络切换监听器
 */

public interface ChangeNetCallback {

    void success(Network network);

    default void lost(Network network) {
        LogUtils.d("Network Change Lost");
    }

    default void error(String showText) {
        LogUtils.e("Network Change error");
    }
}
