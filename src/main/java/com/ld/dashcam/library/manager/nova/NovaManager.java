/*
 * Client for a Wi-Fi dashcam. It turns numbered device commands into asynchronous callback
 * methods. Most public methods first check authentication, then send one request through a shared
 * Repository. The result or error goes to a TimeoutNetCallBack or NetCallBack. Several operations
 * chain requests in a fixed order: changing resolution (read record state, close stream, set,
 * reopen), finding the camera id (menu, then current values), syncing date then time, and pushing
 * firmware then its size. Current settings come from command 3014 as parallel cmd/status lists
 * that callers scan for one command. The class also converts GPS samples from a video file and RMC
 * strings into coordinates, and encodes and decodes the ADAS bitmask for command 6816.
 */
package com.ld.dashcam.library.manager.nova;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.com.privemex.gps.LDGPSInvoke;

import com.google.gson.Gson;
import com.ld.dashcam.library.api.Api;
import com.ld.dashcam.library.base.BaseManager;
import com.ld.dashcam.library.bean.CamDongleDataBean;
import com.ld.dashcam.library.bean.DongleDataBean;
import com.ld.dashcam.library.bean.jl.OtaVersionResponse;
import com.ld.dashcam.library.bean.nova.CamCmdBean;
import com.ld.dashcam.library.bean.nova.CamFileBean;
import com.ld.dashcam.library.bean.nova.CamListCmdBean;
import com.ld.dashcam.library.bean.nova.CamResolutionBean;
import com.ld.dashcam.library.bean.nova.CamRtspBean;
import com.ld.dashcam.library.bean.nova.CamVersion58Bean;
import com.ld.dashcam.library.bean.nova.CamVersionBean;
import com.ld.dashcam.library.bean.nova.CamWiFiCmdBean;
import com.ld.dashcam.library.bean.nova.DashCamResolutionListBean;
import com.ld.dashcam.library.bean.nova.NovaCamBean;
import com.ld.dashcam.library.bean.nova.NovaCamGetBean;
import com.ld.dashcam.library.bean.nova.NovaCamPhotoBean;
import com.ld.dashcam.library.bean.nova.NovaCamSDBean;
import com.ld.dashcam.library.bean.nova.NovaCamSettingBean;
import com.ld.dashcam.library.bean.nova.NovaCamSettingItemBean;
import com.ld.dashcam.library.bean.nova.NovaCamSettingListBean;
import com.ld.dashcam.library.bean.nova.OnlineGpsInfo;
import com.ld.dashcam.library.constant.Constant;
import com.ld.dashcam.library.interf.NetCallBack;
import com.ld.dashcam.library.interf.TimeoutNetCallBack;
import com.ld.dashcam.library.manager.DashCamManagerUtil;
import com.ld.dashcam.library.network.BaseCallBack;
import com.ld.dashcam.library.network.FileManagerUtils;
import com.ld.dashcam.library.network.Repository;
import com.ld.dashcam.library.network.helper.RetrofitCreateHelper;
import com.ld.dashcam.library.network.helper.RxHelper;
import com.ld.dashcam.library.service.NovaMessageService;
import com.ld.dashcam.library.utils.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds one Repository for device requests and one pipMap that getNovaCameraId fills and reads
 * within its own request chain. No other state is kept between calls.
 */
public class NovaManager extends BaseManager {
    private static final String TAG = "NovaManager";
    /**
     * Created once in the constructor and shared by nearly every request method. getDongleVersion,
     * getEdogVersion and updateDongleIntoDashCam bypass it and build a Retrofit client for each
     * call instead.
     */
    private Repository repository;
    private static final int TIME_OUT = 100000000;
    private static final String CHARSET = "utf-8";
    /**
     * Maps option index to option id for command 3028, built from the full menu. Its contents are
     * replaced each time getNovaCameraId receives a menu response, so it reflects only the last
     * successful fetch.
     */
    private Map<Integer, String> pipMap;


    /**
     * Both fields are initialised here, so every method can use them without null checks.
     */
    public NovaManager() {
        repository = new Repository();
        pipMap = new HashMap<>();
    }


    /**
     * Delegates to the DashCamManagerUtil singleton. Gated methods that see false only log and
     * return, so neither success nor error reaches the caller's callback; a caller waiting for an
     * answer gets nothing from this class.
     */
    private boolean isAuth() {
        return DashCamManagerUtil.getInstance().isAuthentication();
    }


    /**
     * 获取设备菜单列表
     *
     * @param netCallBack
     */
    public void getNovaAllMenu(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Requests the setting menu for cmd with the "all" argument and passes the NovaCamBean
        // through unchanged. On error only the Throwable's message string is forwarded.
        // getPlateNumber and getNovaCameraId make the same request with cmd 3031.
        repository.getSetting(1, cmd, "all", new BaseCallBack<NovaCamBean>() {
            @Override
            protected void onNextResponse(NovaCamBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }


    /**
     * 获取摄像头支持的分辨率列表
     *
     * @param cmd
     * @param netCallBack
     */
    public void getNovaResolutionList(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Returns the CamResolutionBean as received. getCurrentResolution and
        // getNovaCurrentResolution call this request with 3030 and match its item indexes against
        // the current value of command 2002.
        repository.getResolution(1, cmd, new BaseCallBack<CamResolutionBean>() {
            @Override
            protected void onNextResponse(CamResolutionBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }

    /**
     * 获取摄像头的当前设置的值
     *
     * @param cmd
     * @param netCallBack
     */
    public void getNovaCurrentValue(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // The two-argument getSetting returns a NovaCamGetBean whose cmd and status lists are
        // parallel: status.get(i) is the current value of cmd.get(i). The callers in this class
        // pass 3014 and scan for one command.
        repository.getSetting(1, cmd, new BaseCallBack<NovaCamGetBean>() {
            @Override
            protected void onNextResponse(NovaCamGetBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }

    /**
     * 进行拍照,录音,开始关闭sd卡录像
     *
     * @param cmd
     */
    public void switchNovaCamera(int cmd, int value, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Sends cmd with an explicit value through getWIFI. openStream, closeStream, startRecord,
        // stopRecord, setNovaFormatSDCard and resetNovaDevice send the same request shape with a
        // value fixed at 1 or 0. setNovaResolution and setDashCamSetting pass the caller's value.
        repository.getWIFI(1, cmd, value, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }

            }
        });
    }

    /**
     * 打开视频流
     *
     * @param cmd
     */
    public void openStream(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Fixed value 1. closeStream sends the same cmd with 0, and setResolution uses both with
        // 2015 around a resolution change.
        repository.getWIFI(1, cmd, 1, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }

            }
        });
    }

    /**
     * Unlike the getter methods above, this one forwards the Throwable object itself to
     * onResponseError rather than its message. So listeners of this and the recording, capture and
     * format methods must accept either type.
     */
    public void closeStream(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        repository.getWIFI(1, cmd, 0, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }

            }
        });
    }


    /**
     * 录像
     *
     * @param cmd
     */

    public void startRecord(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Value 1 for the given cmd. stopRecord sends the same cmd shape with 0, and both forward
        // the raw Throwable on error.
        repository.getWIFI(1, cmd, 1, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }
            }
        });
    }

    /**
     * 停止录像
     *
     * @param cmd
     * @param netCallBack
     */
    public void stopRecord(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        repository.getWIFI(1, cmd, 0, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }
            }
        });
    }


    /**
     * 在非录制状态下拍照
     *
     * @param cmd
     * @param netCallBack
     */
    public void captureInNoRecord(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Uses getCapture, whose success type is NovaCamPhotoBean. captureInRecording uses
        // getIMAGE instead and yields a CamListCmdBean, so the two capture paths deliver different
        // result types.
        repository.getCapture(1, cmd, new BaseCallBack<NovaCamPhotoBean>() {
            @Override
            protected void onNextResponse(NovaCamPhotoBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }
            }
        });
    }

    /**
     * 在录制状态下进行拍照
     *
     * @param cmd
     * @param netCallBack
     */
    public void captureInRecording(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // getIMAGE carries only a cmd, with no value. resetNovaWiFi (3011) and updateNovatekPush
        // (3013) use the same request.
        repository.getIMAGE(1, cmd, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }

            }
        });
    }

    /**
     * 直接通过命令设置摄像头的分辨率
     *
     * @param cmd
     * @param netCallBack
     */
    public void setNovaResolution(int cmd, int value, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Sends the value as given, with no record-state check or stream handling. setResolution
        // wraps this call with those steps, using cmd 2002 and the selected index.
        repository.getWIFI(1, cmd, value, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }

            }
        });
    }


    /**
     * 设置摄像头的分辨率
     *
     * @param selectIndex
     * @param callBack
     */
    public void setResolution(int selectIndex, TimeoutNetCallBack callBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Runs four dependent requests strictly nested: read record state, close stream 2015, set
        // 2002 to selectIndex, reopen stream 2015. Each step starts only after the previous one
        // succeeded. If the state response has no 2001 entry, getNovaRecordState never calls back
        // and the chain stops without notifying callBack. callBack is used without a null check.
        getNovaRecordState(new TimeoutNetCallBack(new NetCallBack() {
            @Override
            public void onResponseSuccess(Object result) {
                // getNovaRecordState delivers a Boolean, so this unboxing cast is valid only on
                // that success path.
                boolean isRecording = (boolean) result;
                if (isRecording) {
                    // A resolution change is refused while recording, before any command is sent
                    // to the device.
                    callBack.onResponseError("Please pause the recording ");
                } else {

                    closeStream(2015, new TimeoutNetCallBack(new NetCallBack() {
                        @Override
                        public void onResponseSuccess(Object result) {
                            setNovaResolution(2002, selectIndex, new TimeoutNetCallBack(new NetCallBack() {
                                @Override
                                public void onResponseSuccess(Object result) {
                                    openStream(2015, new TimeoutNetCallBack(new NetCallBack() {
                                        @Override
                                        public void onResponseSuccess(Object result) {
                                            callBack.onResponseSuccess("Set Device Resolution Success");
                                        }

                                        @Override
                                        public void onResponseError(Object result) {
                                            // The numeric suffix marks the failing step: 1 reading
                                            // state, 2 closing the stream, 3 setting the
                                            // resolution, 4 reopening. At step 4 the new
                                            // resolution has already been applied, but the stream
                                            // did not reopen.
                                            callBack.onResponseError("Set Device Resolution Failed4");
                                        }
                                    }));
                                }

                                @Override
                                public void onResponseError(Object result) {
                                    callBack.onResponseError("Set Device Resolution Failed3");
                                }
                            }));
                        }

                        @Override
                        public void onResponseError(Object result) {
                            callBack.onResponseError("Set Device Resolution Failed2");
                        }
                    }));


                }
            }

            @Override
            public void onResponseError(Object result) {
                callBack.onResponseError("Set Device Resolution Failed1");
            }
        }));

    }

    /**
     * 获取摄像头当前的默认分辨率
     *
     * @param netCallBack
     */
    public void getCurrentResolution(TimeoutNetCallBack netCallBack) {
        // Has no own auth check; both nested calls do it, and when unauthenticated they return
        // without calling back. The list (3030) is fetched first so that camResolutionBean is
        // available when the current values (3014) arrive.
        getNovaResolutionList(3030, new TimeoutNetCallBack(new NetCallBack() {
            @Override
            public void onResponseSuccess(Object result) {
                CamResolutionBean camResolutionBean = (CamResolutionBean) result;
                getNovaCurrentValue(3014, new TimeoutNetCallBack(new NetCallBack() {
                    @Override
                    public void onResponseSuccess(Object result) {
                        NovaCamGetBean novaCamGetBean = (NovaCamGetBean) result;
                        for (int i = 0; i < novaCamGetBean.getCmd().size(); i++) {
                            // The 2002 status is compared as a string with each item's index. For
                            // example, status "2" matches the item whose getIndex() is "2". There
                            // is no return, so every matching item triggers onResponseSuccess; if
                            // nothing matches, no callback fires at all.
                            if (novaCamGetBean.getCmd().get(i) == 2002) {
                                String status = novaCamGetBean.getStatus().get(i);
                                for (int j = 0; j < camResolutionBean.getItem().size(); j++) {
                                    if (camResolutionBean.getItem().get(j).getIndex().equals(status)) {
                                        netCallBack.onResponseSuccess(camResolutionBean.getItem().get(j));
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onResponseError(Object result) {
                        // Both failure paths replace the underlying message with the same "Error
                        // -1" text, so the caller cannot tell which request failed.
                        netCallBack.onResponseError("Error -1");
                    }
                }));

            }

            @Override
            public void onResponseError(Object result) {
                netCallBack.onResponseError("Error -1");

            }
        }));

    }


    /**
     * 格式化sd卡
     *
     * @param cmd
     * @param netCallBack
     */
    public void setNovaFormatSDCard(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Sends the given cmd with value 1 and no further confirmation step. The device command
        // decides what is erased.
        repository.getWIFI(1, cmd, 1, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }
            }
        });
    }


    /**
     * 设置摄像头wiFi的名称
     *
     * @param cmd
     * @param name
     * @param netCallBack
     */
    public void setNovaWiFiName(int cmd, String name, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // getDel is the string-valued request: it sends cmd with a text argument. setNovaValue,
        // setNovaWiFiPassWord, delNovaPlayBackFile, syncNovaTime and pushNovatekFirmwareSize all
        // use it. Here the text is the new name, forwarded as given.
        repository.getDel(1, cmd, name, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }
            }
        });
    }


    /**
     * 设置摄像头某个字段的值
     *
     * @param cmd         ,name
     * @param netCallBack
     */
    public void setNovaValue(int cmd, String name, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // General string setter. setPlateNumber calls it with 6810, and the raw Throwable is
        // forwarded on error.
        repository.getDel(1, cmd, name, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }
            }
        });
    }


    /**
     * 设置摄像头车牌号
     */
    public void setPlateNumber(String name, TimeoutNetCallBack back) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // 6810 is the same command getPlateNumber looks for in the 3031 menu, so a value written
        // here is read back from there.
        int plateNumberCMD = 6810;
        setNovaValue(plateNumberCMD, name, back);
    }

    public void getPlateNumber(TimeoutNetCallBack netCallBack) {
        // Has no auth check, unlike setPlateNumber. It reads the full 3031 menu and searches its
        // items for command 6810.
        repository.getSetting(1, 3031, "all", new BaseCallBack<NovaCamBean>() {
            @Override
            protected void onNextResponse(NovaCamBean novaCamBeans) {
                try {
                    for (NovaCamSettingBean novaCamSettingBean : novaCamBeans.getItem()) {
                        if (novaCamSettingBean.getCmd() == 6810) {
                            // Takes the id of the first option of the first menu entry. Empty
                            // lists or null members throw, and the catch reports the exception
                            // message as an error. If no item has cmd 6810, no callback fires. If
                            // several do, each one calls onResponseSuccess.
                            NovaCamSettingListBean novaCamSettingListBean = novaCamSettingBean.getMenu().get(0);
                            String id = novaCamSettingListBean.getOption().get(0).getId();
                            if (netCallBack != null) {
                                netCallBack.onResponseSuccess(id);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (netCallBack != null) {
                        netCallBack.onResponseError(e.getMessage());
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }


    /**
     * 设置摄像头WiFi密码
     *
     * @param cmd
     * @param name
     * @param netCallBack
     */
    public void setNovaWiFiPassWord(int cmd, String name, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        repository.getDel(1, cmd, name, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                // resetDevice is started before the caller is told of success, and its outcome is
                // neither awaited nor reported. The password request's own success is all the
                // caller sees.
                resetDevice();
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }
            }
        });
    }

    /**
     * 恢复摄像头出厂设置
     *
     * @param netCallBack
     */
    public void resetNovaWiFi(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Sends command 3011 without a value. On success, resetDevice runs only when netCallBack
        // is non-null, because the call sits inside that check.
        repository.getIMAGE(1, 3011, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    resetDevice();
                    netCallBack.onResponseSuccess(response);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }

            }
        });
    }


    /**
     * @param cmd
     * @param netCallBack
     */
    public void resetNovaDevice(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Value fixed at 1 for the caller's cmd. Unlike resetNovaWiFi, it does not follow up with
        // resetDevice.
        repository.getWIFI(1, cmd, 1, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }

            }
        });
    }


    /**
     * 调节 麦克风 开或关
     *
     * @param cmd
     * @param value
     * @param netCallBack
     */
    public void setNovaMic(int cmd, int value, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Uses repository.getWiFi, a different Repository method from the getWIFI used by the
        // recording commands. getNovaMicState later reads command 2007, where "1" means on.
        repository.getWiFi(1, cmd, value, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }

            }
        });
    }

    /**
     * 获取RTSP地址
     *
     * @param cmd
     * @param netCallBack
     */
    public void getNovaRtspAddress(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Passes the CamRtspBean through unchanged; the raw Throwable is forwarded on error.
        repository.getRtsp(1, cmd, new BaseCallBack<CamRtspBean>() {
            @Override
            protected void onNextResponse(CamRtspBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }

            }
        });
    }

    /**
     * 获取录像的当前时间
     *
     * @param cmd
     * @param netCallBack
     */
    public void getNovaRecordTime(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Uses getSD, the same request the capacity queries use with fixed commands 6825 and 3017,
        // so the result type is always NovaCamSDBean.
        repository.getSD(1, cmd, new BaseCallBack<NovaCamSDBean>() {
            @Override
            protected void onNextResponse(NovaCamSDBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error);
                }

            }
        });
    }


    /**
     * 获取sdCard 的状态
     *
     * @param cmd
     * @param netCallBack
     */
    public void getNovaSdStatus(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Uses getSdStatus, which returns a CamCmdBean. Errors are reduced to their message.
        repository.getSdStatus(1, cmd, new BaseCallBack<CamCmdBean>() {
            @Override
            protected void onNextResponse(CamCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });

    }


    /**
     * 获取摄像头Id ,以及获取摄像头有几个摄像头
     *
     * @param netCallBack
     */
    public void getNovaCameraId(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // First fetches the full 3031 menu to learn the option index to id mapping for command
        // 3028, then fetches current values (3014) to find which index is selected. The answer is
        // that option's id, or "1T1F" when 3028 is absent from the current values.
        repository.getSetting(1, 3031, "all", new BaseCallBack<NovaCamBean>() {
            @Override
            protected void onNextResponse(NovaCamBean response) {
                // pipMap is instance state, so it is emptied before rebuilding. Otherwise ids from
                // a previous menu could remain.
                pipMap.clear();
                for (NovaCamSettingBean novaCamSettingBean : response.getItem()) {
                    if (novaCamSettingBean.getCmd() == 3028) {
                        for (NovaCamSettingListBean novaCamSettingListBean : novaCamSettingBean.getMenu()) {
                            for (NovaCamSettingItemBean novaCamSettingItemBean : novaCamSettingListBean.getOption()) {
                                // Keyed by option index. A later option with the same index
                                // overwrites the earlier id.
                                pipMap.put(novaCamSettingItemBean.getIndex(), novaCamSettingItemBean.getId());
                            }
                        }
                    }
                }
                // Nested inside the menu callback, so pipMap is fully built before the selected
                // index is looked up.
                repository.getSetting(1, 3014, new BaseCallBack<NovaCamGetBean>() {
                    @Override
                    protected void onNextResponse(NovaCamGetBean response) {
                        List<Integer> cmd = response.getCmd();
                        List<String> status = response.getStatus();
                        // A response without command 3028 yields the literal "1T1F" instead of a
                        // pipMap lookup. getNovaIsExistsRearCam treats the same absence as having
                        // no rear camera.
                        if (!cmd.contains(3028)) { //1T1F
                            if (netCallBack != null) {
                                netCallBack.onResponseSuccess("1T1F");
                            }
                            return;
                        }
                        for (int i = 0; i < cmd.size(); i++) {
                            if (cmd.get(i) == 3028) {
                                // The status is parsed as an int, and a non-numeric value throws
                                // NumberFormatException. For example, status "1" with pipMap
                                // {0:"A", 1:"B"} yields "B". An index missing from the menu yields
                                // null, which is still passed to onResponseSuccess.
                                String s = pipMap.get(Integer.parseInt(status.get(i)));
                                if (netCallBack != null) {
                                    netCallBack.onResponseSuccess(s);
                                }
                                return;
                            }
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable error) {
                        if (netCallBack != null) {
                            netCallBack.onResponseError(error.getMessage());
                        }
                    }
                });


            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }

            }
        });
    }

    /**
     * 获取录制状态
     *
     * @param netCallBack
     */
    public void getNovaRecordState(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Scans the parallel lists for 2001 and reports true only when its status is exactly "1";
        // any other value gives false. If 2001 is missing, no callback fires.
        repository.getSetting(1, 3014, new BaseCallBack<NovaCamGetBean>() {
            @Override
            protected void onNextResponse(NovaCamGetBean response) {
                List<Integer> cmd = response.getCmd();
                List<String> status = response.getStatus();
                for (int i = 0; i < cmd.size(); i++) {
                    if (cmd.get(i) == 2001) {
                        boolean isRecording = status.get(i).equals("1");
                        if (netCallBack != null) {
                            netCallBack.onResponseSuccess(isRecording);
                        }
                        return;
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }


    /**
     * 获取摄像头当前的分辨率
     *
     * @param netCallBack
     */
    public void getNovaCurrentResolution(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        //获取分辨率
        repository.getResolution(1, 3030, new BaseCallBack<CamResolutionBean>() {
            @Override
            protected void onNextResponse(CamResolutionBean response) {
                NovaCamSettingBean novaCamSettingBean = new NovaCamSettingBean();
                novaCamSettingBean.setName("MOVIE_SIZE");
                novaCamSettingBean.setCmd(2002);
                NovaCamSettingListBean novaCamSettingListBean = new NovaCamSettingListBean();
                List<NovaCamSettingItemBean> novaCamSettingItemBeans = new ArrayList<>();
                List<DashCamResolutionListBean> dashCamResolutionListBeans = response.getItem();
                String[] s = new String[dashCamResolutionListBeans.size()];
                int k;
                for (int i = 0; i < dashCamResolutionListBeans.size(); i++) {
                    DashCamResolutionListBean novaCamResolutionBean = dashCamResolutionListBeans.get(i);
                    if (!"-1".equals(novaCamResolutionBean.getFrameRate())) {
                        s[i] = String.format("%s %sP", novaCamResolutionBean.getSize(), novaCamResolutionBean.getFrameRate());
                    } else {
                        s[i] = String.format("%s %s", novaCamResolutionBean.getSize(), novaCamResolutionBean.getFrameRate().replace("-1", ""));
                    }
                    s[i] = s[i].replace("*", "x");

                    NovaCamSettingItemBean novaCamSettingItemBean = new NovaCamSettingItemBean();
                    novaCamSettingItemBean.setId(novaCamResolutionBean.getSize() + " " + novaCamResolutionBean.getFrameRate());
                    k = Integer.parseInt(TextUtils.isEmpty(novaCamResolutionBean.getIndex()) ? "-99" : novaCamResolutionBean.getIndex());
                    novaCamSettingItemBean.setIndex(k);
                    novaCamSettingItemBeans.add(novaCamSettingItemBean);
                }

                novaCamSettingListBean.setOption(novaCamSettingItemBeans);
                // Started only after the list has arrived, so dashCamResolutionListBeans is always
                // populated when the 2002 status is matched.
                repository.getSetting(1, 3014, new BaseCallBack<NovaCamGetBean>() {
                    @Override
                    protected void onNextResponse(NovaCamGetBean response) {
                        List<Integer> cmd = response.getCmd();
                        List<String> status = response.getStatus();
                        for (int i = 0; i < cmd.size(); i++) {
                            if (cmd.get(i) == 2002) {
                                // The current 2002 value is parsed as an int. For example, status
                                // "3" matches the list entry whose index string is "3".
                                int i1 = Integer.parseInt(status.get(i));
                                for (int j = 0; j < dashCamResolutionListBeans.size(); j++) {
                                    // Entries with an empty index are given -99, so they can only
                                    // match a status of -99 and never break Integer.parseInt.
                                    int index = Integer.parseInt(TextUtils.isEmpty(dashCamResolutionListBeans.get(j).getIndex()) ? "-99" : dashCamResolutionListBeans.get(j).getIndex());
                                    // The first matching entry is delivered and the loop stops.
                                    // With no match, or with a null netCallBack, nothing is
                                    // reported.
                                    if (index == i1 && netCallBack != null) {
                                        netCallBack.onResponseSuccess(dashCamResolutionListBeans.get(j));
                                        return;
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable error) {
                        if (netCallBack != null) {
                            netCallBack.onResponseError(error.getMessage());
                        }
                    }
                });
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });

    }

    /**
     * 获取当前设备的麦克风是开启还是关闭状态
     *
     * @param netCallBack
     */
    public void getNovaMicState(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        repository.getSetting(1, 3014, new BaseCallBack<NovaCamGetBean>() {
            @Override
            protected void onNextResponse(NovaCamGetBean response) {
                List<Integer> cmd = response.getCmd();
                List<String> status = response.getStatus();
                // Defaults to false when command 2007 is absent. If 2007 appears more than once,
                // the last entry decides.
                boolean isOpen = false;
                for (int i = 0; i < cmd.size(); i++) {
                    if (cmd.get(i) == 2007) {
                        isOpen = status.get(i).equals("1");
                    }
                }
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(isOpen);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });

    }


    /**
     * 获取摄像头是否存在后视摄像头
     *
     * @param netCallBack
     */
    public void getNovaIsExistsRearCam(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        repository.getSetting(1, 3014, new BaseCallBack<NovaCamGetBean>() {
            @Override
            protected void onNextResponse(NovaCamGetBean response) {
                List<Integer> cmd = response.getCmd();
                List<String> status = response.getStatus();
                // Only the presence of command 3028 among current values counts; its status value
                // is ignored.
                boolean isPip = false;
                for (int i = 0; i < cmd.size(); i++) {
                    if (cmd.get(i) == 3028) {
                        isPip = true;
                    }
                }
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(isPip);
                }

            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }


    /**
     * 设置摄像头的模式
     *
     * @param netCallBack
     */
    public void setNovaMode(int cmd, int mode, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Same getWiFi request as setNovaMic: cmd plus an integer mode. Errors are reduced to
        // their message.
        repository.getWiFi(1, cmd, mode, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }

    /**
     * 获取媒体的文件列表
     *
     * @param cmd
     * @param netCallBack
     */
    public void getNovaPlayBackFileList(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // getNFile returns a CamFileBean for the given cmd. fileFilter returns the same type
        // through a filtered request.
        repository.getNFile(1, cmd, new BaseCallBack<CamFileBean>() {
            @Override
            protected void onNextResponse(CamFileBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }

    /**
     * 删除媒体的文件列表
     *
     * @param cmd
     * @param fileName    delete String
     * @param netCallBack
     */
    public void delNovaPlayBackFile(int cmd, String fileName, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // The file name goes to the device as the text argument of getDel, exactly as received.
        repository.getDel(1, cmd, fileName, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }


    /**
     * 同步设置摄像头时间
     * 3005
     * 3006
     *
     * @param netCallBack
     */
    public void syncNovaTime(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Sets the date (3005) first and the time (3006) only after the date succeeds.
        // TimeUtil.settingtime() is read when the first response arrives, not when the method is
        // called. netCallBack is used without a null check.
        repository.getDel(1, 3005, TimeUtil.settingdate(), new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                repository.getDel(1, 3006, TimeUtil.settingtime(), new BaseCallBack<CamListCmdBean>() {
                    @Override
                    protected void onNextResponse(CamListCmdBean response) {
                        netCallBack.onResponseSuccess("success ");
                    }

                    @Override
                    protected void onErrorResponse(Throwable error) {
                        // Failures of either step are reported through onResponseSuccess with the
                        // text "error". Callers must inspect the string, because onResponseError
                        // is never called here.
                        netCallBack.onResponseSuccess("error");
                    }
                });
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                netCallBack.onResponseSuccess("error");
            }
        });
    }

    /**
     * 获取SD卡的总容量
     *
     * @param netCallBack
     */
    public void getSdCardTotalCapacity(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Fixed command 6825 for total capacity. getSdCardRemainingAvailable uses 3017 through the
        // same getSD request.
        repository.getSD(1, 6825, new BaseCallBack<NovaCamSDBean>() {
            @Override
            protected void onNextResponse(NovaCamSDBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }

    /**
     * 获取SD卡的可用剩余容量
     *
     * @param netCallBack
     */
    public void getSdCardRemainingAvailable(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        repository.getSD(1, 3017, new BaseCallBack<NovaCamSDBean>() {
            @Override
            protected void onNextResponse(NovaCamSDBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }

    /**
     * 获取摄像头版本信息
     *
     * @param netCallBack
     */
    public void getCamVersion(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Tries the CamVersionBean format first. On any error, getCamVersion58 retries the same
        // command 3012 with a second response format. So success delivers either type and callers
        // must check which one arrived. Only the second attempt's error reaches the caller.
        repository.getCamVersion(1, 3012, new BaseCallBack<CamVersionBean>() {
            @Override
            protected void onNextResponse(CamVersionBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                // Fall back to the alternative version response format
                repository.getCamVersion58(1, 3012, new BaseCallBack<CamVersion58Bean>() {
                    @Override
                    protected void onNextResponse(CamVersion58Bean response) {
                        if (netCallBack != null) {
                            netCallBack.onResponseSuccess(response);
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable error) {
                        if (netCallBack != null) {
                            netCallBack.onResponseError(error.getMessage());
                        }
                    }
                });
            }
        });
    }


    /**
     * 获取当前 WIFI 设备信息
     *
     * @param netCallBack
     */
    public void getWifiInfo(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Uses the two-argument getWiFi with command 3029 and returns a CamWiFiCmdBean.
        // resetDevice sends 3018 through the same request.
        repository.getWiFi(1, 3029, new BaseCallBack<CamWiFiCmdBean>() {
            @Override
            protected void onNextResponse(CamWiFiCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }


    /**
     * 刷新WiFi
     */
    public void resetDevice() {
        // Has no auth check and ignores both outcomes. setNovaWiFiPassWord and resetNovaWiFi call
        // it after their own request succeeds.
        repository.getWiFi(1, 3018, new BaseCallBack<CamWiFiCmdBean>() {
            @Override
            protected void onNextResponse(CamWiFiCmdBean response) {
            }

            @Override
            protected void onErrorResponse(Throwable error) {
            }
        });
    }


    /**
     * 主动获取设备列表
     */
    public void getDongleDataList(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // getMetadata takes no command number, only the leading 1 that every repository call here
        // passes. The DongleDataBean is forwarded as is.
        repository.getMetadata(1, new BaseCallBack<DongleDataBean>() {
            @Override
            protected void onNextResponse(DongleDataBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });


    }

    /**
     * 主动获取固件版本
     */
    public void getDongleVersion(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Builds a JSON Retrofit client for the device's CGI path on each call instead of using
        // the repository. It requests the "EDOG_VERSION_INFO" setting on the schedulers from
        // RxHelper. getEdogVersion sends the identical request and returns the same
        // CamDongleDataBean.
        RetrofitCreateHelper.createByJson("http://192.168.1.254/cgi-bin/hisnet/", Api.class)
                .getDongSetting("EDOG_VERSION_INFO")
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseCallBack<CamDongleDataBean>() {
                    @Override
                    protected void onErrorResponse(Throwable e) {
                        if (netCallBack != null) {
                            netCallBack.onResponseError(e.getMessage());
                        }
                    }

                    @Override
                    protected void onNextResponse(CamDongleDataBean bean) {
                        if (netCallBack != null) {
                            netCallBack.onResponseSuccess(bean);
                        }
                    }

                });
    }


    /**
     * 获取通道的版本
     */
    public void getEdogVersion(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Same request and same result handling as getDongleVersion.
        RetrofitCreateHelper.createByJson("http://192.168.1.254/cgi-bin/hisnet/", Api.class)
                .getDongSetting("EDOG_VERSION_INFO")
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseCallBack<CamDongleDataBean>() {
                    @Override
                    protected void onErrorResponse(Throwable e) {
                        if (netCallBack != null) {
                            netCallBack.onResponseError(e.getMessage());
                        }
                    }

                    @Override
                    protected void onNextResponse(CamDongleDataBean bean) {
                        if (netCallBack != null) {
                            netCallBack.onResponseSuccess(bean);
                        }
                    }

                });
    }

    /**
     * 向DashCam 更新Dongle
     *
     * @param file
     * @param netCallBack
     */
    public void updateDongleIntoDashCam(File file, NetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // The whole file becomes a single multipart part in form field "attach_file", named with
        // the file's own name. Because createByHiStringUpdate is used, the device's reply arrives
        // as a plain String.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("attach_file", file.getName(), requestBody);
        RetrofitCreateHelper.createByHiStringUpdate("http://192.168.1.254/cgi-bin/hisnet/", Api.class)
                .uploadFile(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String bean) {
                        if (netCallBack != null) {
                            netCallBack.onResponseSuccess(bean);
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable e) {
                        if (netCallBack != null) {
                            netCallBack.onResponseError(e.getMessage());
                        }
                    }
                });


    }

    /**
     * 启动服务
     *
     * @param context
     */
    public void startNovaServices(Context context) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Starts NovaMessageService with an explicit intent. stopNovaServices stops it with an
        // intent for the same class and is gated by the same auth check.
        Intent service = new Intent(context, NovaMessageService.class);
        service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(service);

    }

    /**
     * 关闭服务
     *
     * @param context
     */
    public void stopNovaServices(Context context) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        Intent service = new Intent(context, NovaMessageService.class);
        context.stopService(service);

    }

    public void setDashCamSetting(int cmd, int index, TimeoutNetCallBack timeoutNetCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Generic integer setter through getWIFI. setAdas calls it with 6816 and the combined flag
        // value.
        repository.getWIFI(1, cmd, index, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (timeoutNetCallBack != null) {
                    timeoutNetCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (timeoutNetCallBack != null) {
                    timeoutNetCallBack.onResponseError(error.getMessage());
                }
            }
        });

    }


    public void pushNovatekFirmware(String url, File file, NetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Two steps: upload the file to url, and on success send its size with command 6822. The
        // caller hears "success" only when both succeed. Every failure is collapsed to "onFailed".
        // netCallBack is used without a null check.
        FileManagerUtils.uploadFile(url, file, new FileManagerUtils.UploadCallback() {
            @Override
            public void onSuccess() {
                // file.length() is boxed to Long. It is 0 when the file does not exist, and that 0
                // would then be sent as the size.
                pushNovatekFirmwareSize(file.length(), new NetCallBack() {
                    @Override
                    public void onResponseSuccess(Object result) {
                        netCallBack.onResponseSuccess("success");
                    }

                    @Override
                    public void onResponseError(Object result) {
                        netCallBack.onResponseError("onFailed");
                    }
                });
            }

            @Override
            public void onFailed() {
                netCallBack.onResponseError("onFailed");
            }
        });


    }

    public void pushNovatekFirmwareSize(Long size, NetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // The size is sent as its decimal text, for example 1048576 becomes "1048576".
        repository.getDel(1, 6822, String.valueOf(size), new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }


    public void updateNovatekPush(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Sends command 3013 through getIMAGE with no value. Its result is independent of the
        // firmware upload methods above, so callers must order them themselves.
        repository.getIMAGE(1, 3013, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }


    public void analysisGpsTrajectory(String downloadPath, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        List<double[]> list = new ArrayList<>();
        // Emits 0, 1, 2, … one per millisecond. Combined with take(len) below, exactly the indices
        // 0 to len-1 reach onNext; len 3 gives 0, 1, 2.
        Observable<Long> ldList = Observable.interval(1, TimeUnit.MILLISECONDS);
        // The count from videoInfo bounds how many sample indices are requested. It must be known
        // before take() is applied. A count of 0 completes at once and is reported as an error.
        int len = LDGPSInvoke.getInstance().videoInfo(downloadPath);
        ldList = ldList.take(len);
        ldList = ldList.compose(RxHelper.rxSchedulerHelper());


        ldList.subscribe(new DisposableObserver<Long>() {

            @Override
            public void onNext(Long number) {
                // The Long tick is narrowed to int through its decimal text, for example 5L
                // becomes 5. The index is then passed with a listener that receives that sample.
                LDGPSInvoke.getInstance().GpsInfoinvoke(Integer.parseInt(String.valueOf(number)), ldgpsInfo -> {
                    // A sample with a latitude or longitude of zero is not stored. Instead it ends
                    // the stream and triggers the completion report with the points gathered so far.
                    if (ldgpsInfo.getLatitude() != 0 && ldgpsInfo.getLongitude() != 0) {
                        // Points are stored longitude first, then latitude, so each array is [lon,
                        // lat].
                        list.add(new double[]{ldgpsInfo.getLongitude(), ldgpsInfo.getLatitude()});
                    } else {
                        this.dispose();
                        this.onComplete();
                    }

                });

            }

            // Stream errors are ignored here, so netCallBack gets no message on that path.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // An empty list reports an error. This covers a zero count and the case where the
                // very first sample already has a zero coordinate.
                if (!list.isEmpty()) {
                    if (netCallBack != null) {
                        netCallBack.onResponseSuccess(list);
                    }
                } else {
                    if (netCallBack != null) {
                        netCallBack.onResponseError("GPS Trajectory error or empty");
                    }
                }
            }
        });

    }


    public void getOTASoftwareVersion(String hardwareVendor, String productModel, String thirdPartyPlatform, String customerId, String softwareVersion, TimeoutNetCallBack netCallBack) {
        // Has no auth check. The five identifying strings go to the repository exactly as given,
        // and the OtaVersionResponse is forwarded unchanged.
        repository.getOTAFirmwareInfo(hardwareVendor, productModel, thirdPartyPlatform, customerId, softwareVersion, new BaseCallBack<OtaVersionResponse>() {
            @Override
            protected void onNextResponse(OtaVersionResponse response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }

            }
        });
    }

    public void getDashCamInfo(int cmd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        repository.getDeviceInfo(1, cmd, new BaseCallBack<CamCmdBean>() {
            @Override
            protected void onNextResponse(CamCmdBean response) {
                if (netCallBack != null) {
                    // Only command 6857 has its string rewritten; every other cmd's CamCmdBean is
                    // passed through untouched.
                    if (cmd == 6857) {
                        String mac = response.getString();
                        // Insert ':' between byte pairs when the MAC has no separators
                        if (!mac.contains(":")) {
                            // The lookahead skips the final pair, so "A1B2C3D4E5F6" becomes
                            // "A1:B2:C3:D4:E5:F6". An odd-length string leaves a single trailing
                            // character, for example "ABCDE" becomes "AB:CD:E".
                            mac = mac.replaceAll("(.{2})(?!$)", "$1:");
                        }

                        response.setString(mac);
                        netCallBack.onResponseSuccess(response);
                    } else {
                        netCallBack.onResponseSuccess(response);
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });
    }


    public void switchParking(int index, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Fixed command 6802 with the caller's index through getWiFi. netCallBack is used without
        // a null check.
        repository.getWiFi(1, 6802, index, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                netCallBack.onResponseSuccess(response);
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                netCallBack.onResponseError(error.getMessage());
            }
        });

    }


    public void getAllFileList(Constant.FileType type, TimeoutNetCallBack netCallBack) {
        // "0" for both start and end is passed to the device filter. Any failure is replaced by
        // the fixed text "device data is empty".
        fileFilter(type, "0", "0", new TimeoutNetCallBack(new NetCallBack() {
            @Override
            public void onResponseSuccess(Object result) {
                netCallBack.onResponseSuccess(result);
            }

            @Override
            public void onResponseError(Object result) {
                netCallBack.onResponseError("device data is empty");

            }
        }));

    }

    public void fileFilter(Constant.FileType type, String startTime, String endTime, TimeoutNetCallBack netCallBack) {
        // Builds the filter text from the enum's toString. For example, start "0", end "0" and
        // type T give "St:0;Et:0;Ft:T;".
        String data = "St:" + startTime + ";Et:" + endTime + ";Ft:" + type + ";";
        // Has no auth check and uses command 6859. Every error, whatever its cause, becomes
        // "device data is empty", and netCallBack is used without a null check.
        repository.filterFile(1, 6859, data, new BaseCallBack<CamFileBean>() {
            @Override
            protected void onNextResponse(CamFileBean response) {
                netCallBack.onResponseSuccess(response);
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                netCallBack.onResponseError("device data is empty");
            }
        });

    }


    public void getOnLineVideoGpsInfo(String fileName, TimeoutNetCallBack netCallBack) {
        // Asks command 9945 for the GPS records of fileName, then converts each RMC string with
        // convertGPSData.
        repository.getVideoGps(1, 9945, fileName, new BaseCallBack<OnlineGpsInfo>() {
            @Override
            protected void onNextResponse(OnlineGpsInfo response) {
                try {
                    List list = new ArrayList();
                    for (int i = 0; i < response.getRMCInfo().size(); i++) {
                        // One malformed string throws, and the catch fails the whole result with
                        // "error:-1," plus the message; no partial list is delivered.
                        list.add(convertGPSData(response.getRMCInfo().get(i)));
                    }
                    // Gson writes each GPSInfo by its field names. One point becomes
                    // {"latitude":22.505,"longitude":113.902,"altitude":123,"speed":45}, and
                    // success delivers the whole array as a JSON string.
                    netCallBack.onResponseSuccess(new Gson().toJson(list));
                } catch (Exception e) {
                    e.printStackTrace();
                    netCallBack.onResponseError("error:-1," + e.getMessage());
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                netCallBack.onResponseError("error:-1");
            }
        });

    }


    /**
     * 切换循环录像
     *
     * @param netCallBack
     */
    public void switchLoopRecord(int value, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            Log.e(TAG, "no permission to use");
            return;
        }
        // Fixed command 2003 with the caller's value. Errors are reduced to their message.
        repository.getWIFI(1, 2003, value, new BaseCallBack<CamListCmdBean>() {
            @Override
            protected void onNextResponse(CamListCmdBean response) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(response);
                }
            }

            @Override
            protected void onErrorResponse(Throwable error) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(error.getMessage());
                }
            }
        });


    }


    /**
     * One converted point. Latitude and longitude are signed decimal degrees; altitude and speed
     * are the integers read straight from their fixed-width fields.
     */
    static class GPSInfo {
        double latitude;
        double longitude;
        int altitude;
        int speed;

        public GPSInfo(double latitude, double longitude, int altitude, int speed) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.altitude = altitude;
            this.speed = speed;
        }
    }

    /**
     * Expects exactly 27 characters. Index 0 is the latitude hemisphere, 1–8 the latitude, 9 the
     * longitude hemisphere, 10–18 the longitude, 19–23 the altitude and 24–26 the speed. For
     * example, "N22303000E11354120000123045" gives 22.505, 113.902, altitude 123 and speed 45.
     */
    public static GPSInfo convertGPSData(String data) {
        if (data.length() != 27) {
            throw new IllegalArgumentException("Invalid GPS data length");
        }

        char latitudeDirection = data.charAt(0);
        char longitudeDirection = data.charAt(9);

        String latPart = data.substring(1, 9);
        String lonPart = data.substring(10, 19);
        String altPart = data.substring(19, 24);
        String speedPart = data.substring(24, 27);
        System.out.println("latPart:" + latPart);
        System.out.println("lonPart:" + lonPart);
        System.out.println("altitudePart:" + altPart);
        System.out.println("speedPart:" + speedPart);

        double latitude = convertLatitude(latPart);
        double longitude = convertLongitude(lonPart);
        int altitude = Integer.parseInt(altPart);
        int speed = Integer.parseInt(speedPart);

        // Only 'S' and 'W' negate; any other hemisphere character leaves the value positive.
        if (latitudeDirection == 'S') {
            latitude = -latitude;
        }
        if (longitudeDirection == 'W') {
            longitude = -longitude;
        }

        return new GPSInfo(latitude, longitude, altitude, speed);
    }

    /**
     * Two digits of degrees, then six digits of minutes scaled by 10000. "22303000" gives 22 +
     * 30.3/60 = 22.505.
     */
    private static double convertLatitude(String lat) {
        if (lat.length() != 8) {
            throw new IllegalArgumentException("Invalid latitude length");
        }

        double degrees = Double.parseDouble(lat.substring(0, 2));
        // "303000" / 10000 = 30.3 minutes. Dividing by 60 below turns that into a fraction of a
        // degree.
        double minutes = Double.parseDouble(lat.substring(2)) / 10000.0;
        System.out.println("degrees:" + degrees);
        System.out.println("minutes:" + minutes);
        return degrees + minutes / 60.0;
    }

    /**
     * Three digits of degrees, then six digits of minutes. "113541200" gives 113 + 54.12/60 =
     * 113.902.
     */
    private static double convertLongitude(String lon) {
        if (lon.length() != 9) {
            throw new IllegalArgumentException("Invalid longitude length");
        }

        double degrees = Double.parseDouble(lon.substring(0, 3));
        double minutes = Double.parseDouble(lon.substring(3)) / 10000.0;
        System.out.println("degrees:" + degrees);
        System.out.println("minutes:" + minutes);
        return degrees + minutes / 60.0;
    }

    /**
     * 1、 UFCW:          4
     * 2、 LDW_S:      8
     * 3、 LDW_R:    16
     * 4、 FCW:            64
     * 5、 PCW:           128
     * @param settings
     * @param netCallBack
     */
    public void setAdas(int[] settings, NetCallBack netCallBack) {
        // Values are added, not OR-ed, so {4, 16, 64} gives 84. A repeated flag is added again:
        // {4, 4} gives 8, which is the same sum as the single value 8.
        int settingsSum = 0;
        for (int setting : settings) {
            settingsSum += setting;
        }
        // The total goes to command 6816 through setDashCamSetting. The result or error object is
        // handed on unchanged.
        setDashCamSetting(6816, settingsSum, new TimeoutNetCallBack(new NetCallBack() {
            @Override
            public void onResponseSuccess(Object result) {
                netCallBack.onResponseSuccess(result);
            }

            @Override
            public void onResponseError(Object result) {
                netCallBack.onResponseError(result);
            }
        }));
    }


    /**
     * For callers that already hold the combined value. It is sent to 6816 exactly as given.
     */
    public void setAdas(int settingsSum, NetCallBack netCallBack) {
        setDashCamSetting(6816, settingsSum, new TimeoutNetCallBack(new NetCallBack() {
            @Override
            public void onResponseSuccess(Object result) {
                netCallBack.onResponseSuccess(result);
            }

            @Override
            public void onResponseError(Object result) {
                netCallBack.onResponseError(result);
            }
        }));
    }


    /**
     * Has no own auth check; getNovaCurrentValue performs it. Reads current values (3014) and
     * decodes the 6816 status into flags. If 6816 is absent, no callback fires; if it appears
     * several times, each entry calls back.
     */
    public void getAdas(NetCallBack netCallBack) {
        getNovaCurrentValue(3014, new TimeoutNetCallBack(new NetCallBack() {
            @Override
            public void onResponseSuccess(Object result) {
                NovaCamGetBean response = (NovaCamGetBean) result;
                for (int i = 0; i < response.getCmd().size(); i++) {
                    if (response.getCmd().get(i) == 6816) {
                        String status = response.getStatus().get(i);
                        netCallBack.onResponseSuccess(getFlagsFromStatus(status));
                    }
                }
            }

            @Override
            public void onResponseError(Object result) {
                netCallBack.onResponseError(result);

            }
        }));

    }


    /**
     * Parses the decimal status and keeps the listed bits that are set. "84" gives [4, 16, 64].
     * Other bits, such as 1, 2 or 32, are dropped, and a non-numeric status throws
     * NumberFormatException.
     */
    static List<Integer> getFlagsFromStatus(String status) {
        int statusValue = Integer.parseInt(status);
        List<Integer> flags = new ArrayList<>();

        // Define the bit positions for each flag
        int[] flagValues = {
                1 << 2, // FLG.UFCW
                1 << 3, // FLG.LDW_S
                1 << 4, // FLG.LDW_R
                1 << 6, // FLG.FCW
                1 << 7  // FLG.PCW
        };

        // Check each flag and add to the list if it is set
        for (int flagValue : flagValues) {
            // A non-zero AND means this single bit is set. The list therefore follows flagValues
            // order, lowest bit first.
            if ((statusValue & flagValue) != 0) {
                flags.add(flagValue);
            }
        }

        return flags;
    }


    /**
     * Returns a fixed string held in this class; nothing is asked of the device.
     */
    public String getSdkVersion() {
        return "Nova version 1.1.0801";
    }


}
