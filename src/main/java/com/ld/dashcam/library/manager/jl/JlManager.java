/*
 * Drives a dash camera over the phone's Wi-Fi and reports each result to a TimeoutNetCallBack.
 * Most public operations first check the authentication flag from DashCamManagerUtil. They then
 * either send a command through the shared ClientManager client and turn its integer reply into a
 * success or an error, or fetch JSON over HTTP through Repository. Some replies arrive later as an
 * EventBus MessageEvent: the AP account, topic queries and sets, and media file filtering. For
 * those, the method registers this object on the bus and parks the caller's callback in a field,
 * and onMessageEvent delivers the result and unregisters. Settings, Wi-Fi and storage data are
 * cached in DeviceSettingSingleton, so getJlSettingBeanList needs getJLSettingData to have run
 * first. startJLServices starts CommunicationService and hooks the connect-state listener that
 * sends the access request.
 */
package com.ld.dashcam.library.manager.jl;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.collection.ArrayMap;

import cn.com.privemex.gps.LDGPSInvoke;

import com.google.gson.Gson;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.RequestCmd;
import com.jieli.lib.dv.control.json.bean.SettingCmd;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Constants;
import com.ld.dashcam.library.base.BaseManager;
import com.ld.dashcam.library.bean.FileInfo;
import com.ld.dashcam.library.bean.jl.JSonManager;
import com.ld.dashcam.library.bean.jl.JlCameraDevice;
import com.ld.dashcam.library.bean.jl.JlFilterFileBean;
import com.ld.dashcam.library.bean.jl.JlSettingBean;
import com.ld.dashcam.library.bean.jl.JlSettingListBean;
import com.ld.dashcam.library.bean.jl.MessageEvent;
import com.ld.dashcam.library.bean.jl.OtaVersionResponse;
import com.ld.dashcam.library.constant.Constant;
import com.ld.dashcam.library.interf.NetCallBack;
import com.ld.dashcam.library.interf.TimeoutNetCallBack;
import com.ld.dashcam.library.manager.DashCamManagerUtil;
import com.ld.dashcam.library.manager.HttpUtil;
import com.ld.dashcam.library.network.BaseCallBack;
import com.ld.dashcam.library.network.Repository;
import com.ld.dashcam.library.network.helper.RxHelper;
import com.ld.dashcam.library.service.CommunicationService;
import com.ld.dashcam.library.utils.AppUtils;
import com.ld.dashcam.library.utils.EventBusUtils;
import com.ld.dashcam.library.utils.FTPClientUtil;
import com.ld.dashcam.library.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Per-instance state is the pending callbacks, the context, the Repository and the front/rear
 * filter flag; device settings live in DeviceSettingSingleton instead.
 */
public class JlManager extends BaseManager {

    /**
     * These are the slots for replies that come through onMessageEvent. Each is filled inside the
     * immediate send reply of its command, so it holds only the latest caller. When two requests
     * of the same kind overlap, the later callback is the one the event reaches.
     */
    private TimeoutNetCallBack ssidCallBack, pwdCallBack, topicCallBack, filterCallBack;
    private Repository repository;
    /**
     * Replaced by startJLServices. It is read by deviceConnectStateListener to look up this app's
     * package and version code.
     */
    private Context context;

    /**
     * Chooses which cached file-list path onMessageEvent downloads after a filter event: true uses
     * getPath1, false uses getPath2. Only the six-argument fileFilter changes it through
     * setFilterFront.
     */
    private boolean isFilterFront = true;

    /**
     * This context serves deviceConnectStateListener until startJLServices swaps in a newer one.
     * Each manager gets its own Repository for the HTTP calls.
     */
    public JlManager(Context context) {
        this.context = context;
        repository = new Repository();
    }

    public void setFilterFront(boolean filterFront) {
        isFilterFront = filterFront;
    }

    public boolean isFilterFront() {
        return isFilterFront;
    }


    /**
     * When this returns false, the guarded methods log and return without ever calling their
     * callback, so a caller waiting for a reply gets nothing. fileFilter, getOTASoftwareVersion
     * and isServiceRunning do not check it.
     */
    private boolean isAuth() {
        return DashCamManagerUtil.getInstance().isAuthentication();
    }

    /**
     * Unregister for device callback
     *
     * @param onNotifyListener
     */
    public void unregisterNotify(Context context, OnNotifyListener onNotifyListener) {
        // Removing a listener is gated by the same authentication check as adding one. Without
        // authentication the listener stays registered on the client.
        if (isAuth()) {
            ClientManager.getClient(context).unregisterNotifyListener(onNotifyListener);
        } else {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
        }
    }

    /**
     * Register for device callback
     *
     * @param onNotifyListener
     */
    public void registerNotify(Context context, OnNotifyListener onNotifyListener) {
        if (isAuth()) {
            ClientManager.getClient(context).registerNotifyListener(onNotifyListener);
        } else {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
        }
    }


    public boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running-service list for a matching class name. On newer Android versions this
        // call returns only the caller's own services, which is enough here because the service
        // checked is started by this app.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Comparing fully qualified names keeps a same-named class in another package from
            // matching.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * start jl service class
     */
    public void startJLServices(Context context) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        //Check whether the service is running or not. If it is running, it will not be opened again.
        if (isServiceRunning(context, CommunicationService.class)) {
            LogUtils.e(JlManager.class.getSimpleName(), "Service already running");
            return;
        }

        // The latest context is kept so the connect-state listener reads the package info through
        // it.
        this.context = context;
        // getIpAddress gives the phone's IPv4 address as an int, and formatIpAddress turns it into
        // dotted text. When Wi-Fi has no address, the result is all zeros.
        int ipAddr = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
        String mClientIP = Formatter.formatIpAddress(ipAddr);
        // The device address is derived by keeping the first three octets of the phone's address
        // and setting the last to 1; for example a.b.c.d becomes a.b.c.1. The result always ends
        // in ".1", so the empty check below never skips the extra.
        String ip = mClientIP.substring(0, mClientIP.lastIndexOf('.')) + ".1";
        // Both addresses are stored in static fields of Constant, shared by the whole process,
        // before the service starts.
        Constant.ip = ip;
        Constant.clientIP = mClientIP;
        Intent intent = new Intent(context, CommunicationService.class);
        // The service receives its command and target address as intent extras; the command value
        // 1 is passed unchanged.
        intent.putExtra("service_command", 1);
        if (!TextUtils.isEmpty(ip)) {
            intent.putExtra("connect_ip", ip);
        }
        context.startService(intent);
        // The listener is registered after the start request. Every later connect-state change
        // then triggers an access request to the device.
        ClientManager.getClient(context).registerConnectStateListener(deviceConnectStateListener);
    }


    /**
     * stop jl service class
     */
    public void stopJLServices(Context context) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // The service is stopped and then the shared client is disconnected. The connect-state
        // listener added in startJLServices is not removed here.
        context.stopService(new Intent(context, CommunicationService.class));
        ClientManager.getClient(context).disconnect();
    }


    /**
     * record video
     *
     * @param record
     * @param netCallBack
     */
    public void startRecord(Context context, boolean record, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // A reply of exactly 1 counts as success. For success the callback gets JSON of the
        // requested state, so record=true yields {"status":"1"} and false yields {"status":"0"}.
        // Any other reply gives the text "System error".
        ClientManager.getClient(context).tryToRecordVideo(record, integer -> {
            if (integer != 1) {
                //error
                if (netCallBack != null) {
                    netCallBack.onResponseError("System error");
                }
            } else {
                //success
                if (netCallBack != null) {
                    Map<String, String> map = new ArrayMap<>();
                    if (record) {
                        map.put("status", "1");
                    } else {
                        map.put("status", "0");
                    }
                    netCallBack.onResponseSuccess(new Gson().toJson(map));
                }
            }
        });
    }


    /**
     * get rtsp address
     *
     * @param front       true front ,false rear
     * @param netCallBack
     */
    public void getRtspAddress(Boolean front, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // No device call is made: a fixed stream URL is returned, the main one for front and the
        // rear one otherwise. front is a boxed Boolean, so passing null throws on unboxing.
        if (netCallBack != null) {
            if (front) {
                netCallBack.onResponseSuccess("rtsp://192.168.1.1:554/264_rt/XXX.sd");
            } else {
                netCallBack.onResponseSuccess("rtsp://192.168.1.1:554/264_rt/rear.sd");
            }
        }
    }

    /**
     * get setting data
     *
     * @param context
     * @param netCallBack
     */
    public void getJLSettingData(Context context, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // The URL is built from the client's currently connected address, port 8080 and the
        // device's description-file path.
        String ip = ClientManager.getClient(context).getConnectedIP();
        int port = 8080;
        String path = "mnt/spiflash/res/dev_desc.txt";
        String url = AppUtils.formatUrl(ip, port, path);
        repository.getJlListData(url, new BaseCallBack<JlSettingListBean>() {
            @Override
            protected void onNextResponse(JlSettingListBean JlSettingListBean) {
                // A null bean and a bean with a null menu list both report "system error". Only a
                // non-null menu list is passed on and cached.
                if (JlSettingListBean != null) {
                    if (JlSettingListBean.getMenu_list() != null) {
                        if (netCallBack != null) {
                            netCallBack.onResponseSuccess(JlSettingListBean);
                            //sava data
                        }
                        // The menu list is cached even when no callback was given;
                        // getJlSettingBeanList reads this cache.
                        DeviceSettingSingleton.setmJLSettingList(JlSettingListBean.getMenu_list());
                    } else {
                        if (netCallBack != null) {
                            netCallBack.onResponseError("system error");
                        }
                    }
                } else {
                    if (netCallBack != null) {
                        netCallBack.onResponseError("system error");
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {

                    // The throwable's message may be null and is passed on as is.
                    String message = throwable.getMessage();
                    netCallBack.onResponseError(message);
                }
            }
        });
    }

    /**
     * request media files
     *
     * @param context
     * @param type
     */
    public void requestMediaFiles(Context context, int type, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // type goes straight to the device. The callback receives the integers 1 or -1 rather than
        // JSON.
        ClientManager.getClient(context).tryToRequestMediaFiles(type, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                if (integer != 1) {
                    //error
                    if (netCallBack != null) {
                        netCallBack.onResponseError(-1);
                    }
                } else {
                    //success
                    if (netCallBack != null) {
                        netCallBack.onResponseSuccess(1);
                    }
                }
            }
        });
    }


    /**
     * set FrontVideoParams
     *
     * @param context
     * @param param1
     * @param param2
     * @param param3
     * @param param4
     * @param netCallBack
     */
    public void setFrontVideoParams(Context context, int param1, int param2, int param3, int param4, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // The four parameters are forwarded to the client unchanged and in order. The reply maps
        // to 1 or -1 as in the other command methods.
        ClientManager.getClient(context).tryToSetFrontVideoParams(param1, param2, param3, param4, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                if (integer != 1) {
                    //error
                    if (netCallBack != null) {
                        netCallBack.onResponseError(-1);
                    }
                } else {
                    //success
                    if (netCallBack != null) {
                        netCallBack.onResponseSuccess(1);
                    }
                }
            }
        });
    }


    /**
     * take photo
     *
     * @param context
     * @param netCallBack
     */
    public void takePhoto(Context context, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // netCallBack is used without a null check here, so it must not be null. The reply integer
        // is wrapped as {"status":"<reply>"}; for example, reply 1 gives {"status":"1"}.
        ClientManager.getClient(context).tryToTakePhoto(integer -> {
            Map<String, String> map = new ArrayMap<>();
            map.put("status", "" + String.valueOf(integer));
            netCallBack.onResponseSuccess(new Gson().toJson(map));
            netCallBack.onResponseError(new Gson().toJson(map));
        });
    }


    /**
     * set video mic
     *
     * @param context
     * @param b
     * @param netCallBack
     */
    public void setVideoMic(Context context, boolean b, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // On reply 1 the JSON echoes the requested state as {"mic":"1"} or {"mic":"0"}. Any other
        // reply gives "error:-1". netCallBack must not be null.
        ClientManager.getClient(context).tryToSetVideoMic(b, integer -> {
            Map<String, String> map = new ArrayMap<>();
            if (integer == 1) {
                //success
                if (b) {
                    map.put("mic", "1");
                } else {
                    map.put("mic", "0");
                }
                netCallBack.onResponseSuccess(new Gson().toJson(map));
            } else {
                netCallBack.onResponseError("error:-1");
            }
        });
    }


    /**
     * get playback list
     *
     * @param front       true front ,false rear
     * @param netCallBack
     */
    public void getPlayBackList(boolean front, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // The front and rear branches differ only in the path taken from Constant.Url. Both pass a
        // non-empty body to dealWithDashcamData and turn an empty body into "system error".
        if (front) {
            String url = "http://192.168.1.1:8080/" + Constant.Url.urlPath;
            repository.getJLPlayBackData(url, new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        dealWithDashcamData(s, netCallBack);
                    } else {
                        if (netCallBack != null) {
                            netCallBack.onResponseError("system error");
                        }
                    }
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    if (netCallBack != null) {
                        netCallBack.onResponseError(throwable.getMessage());
                    }
                }
            });
        } else {
            String url = "http://192.168.1.1:8080/" + Constant.Url.rearPath;
            repository.getJLPlayBackData(url, new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        dealWithDashcamData(s, netCallBack);
                    } else {
                        if (netCallBack != null) {
                            netCallBack.onResponseError("system error");
                        }
                    }
                }

                @Override
                protected void onErrorResponse(Throwable throwable) {
                    if (netCallBack != null) {
                        netCallBack.onResponseError(throwable.getMessage());
                    }
                }
            });
        }

    }

    /**
     * get playback filter file list
     *
     * @param path        fileList
     * @param netCallBack
     */
    public void getPlayBackFilterList(String path, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // path is relative and is appended to the device's fixed HTTP base. It is the kind of path
        // the device reports through getPath1 and getPath2.
        String url = "http://192.168.1.1:8080/" + path;
        repository.getJLPlayBackData(url, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // netCallBack is used without null checks in this method. A body that Gson
                    // cannot map to JlFilterFileBean is caught and reported as "system error".
                    try {
                        Gson gson = new Gson();
                        JlFilterFileBean JLReportListBean = gson.fromJson(s, JlFilterFileBean.class);
                        netCallBack.onResponseSuccess(JLReportListBean);
                    } catch (Exception e) {
                        netCallBack.onResponseError("system error");
                    }
                } else {
                    netCallBack.onResponseError("system error");
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                netCallBack.onResponseError(throwable.getMessage());
            }
        });
    }


    /**
     * Handling camera data
     *
     * @param data
     * @param netCallBack
     */
    private void dealWithDashcamData(String data, TimeoutNetCallBack netCallBack) {
        // The parser fills the JSonManager singleton, and its list is read back inside this
        // callback. release runs after the result or error is delivered, and only when a callback
        // was given.
        JSonManager.getInstance().parseJSonData(data, result -> {
            if (result) {
                //parse success
                List<FileInfo> fileInfoList = JSonManager.getInstance().getInfoList();
                List<JlCameraDevice> deviceList = new ArrayList<>();
                for (FileInfo fileInfo : fileInfoList) {
                    JlCameraDevice cameraDevice = new JlCameraDevice();
                    // The display name joins the creation time and the file name with an
                    // underscore. The URL joins the device's fixed HTTP base with the file's
                    // relative path.
                    cameraDevice.setStrFileName(fileInfo.getCreateTime() + "_" + fileInfo.getName());
                    cameraDevice.setStrUrlPath("http://192.168.1.1:8080/" + fileInfo.getPath());
                    cameraDevice.setStrPath(fileInfo.getPath());
                    cameraDevice.setStrCreateTime(fileInfo.getCreateTime());
                    cameraDevice.setStrType(fileInfo.getType());
                    // Only type 0 gets no thumbnail name. Other types get the file name with
                    // ".MOV" replaced by ".jpg"; a name without ".MOV" is kept unchanged.
                    if (fileInfo.getType() != 0) {
                        //filter video
                        cameraDevice.setStrUrlImg(fileInfo.getName().replace(".MOV", ".jpg"));
                    }

                    // createTime must have at least 12 characters, or substring or insert throws
                    // inside the parse callback. For example, "abcdefghijklmn" yields "abcd-ef-gh"
                    // here and "ij:kl:mn" below. The second dash goes at 7, not 6, because the
                    // first insert shifted later characters by one.
                    StringBuilder stringBuilder = new StringBuilder(fileInfo.getCreateTime().substring(0, 8));
                    stringBuilder.insert(4, "-");
                    stringBuilder.insert(7, "-");
                    cameraDevice.setStrNameTime(stringBuilder.toString());
                    String strFileTime = fileInfo.getCreateTime().substring(8);

                    StringBuilder stringBuilder3 = new StringBuilder(strFileTime);
                    // The same one-position shift applies here: the colon after minutes is
                    // inserted at 5 once the first colon exists.
                    stringBuilder3.insert(2, ":");
                    stringBuilder3.insert(5, ":");
                    strFileTime = stringBuilder3.toString();
                    cameraDevice.setStrFileTime(strFileTime);
                    deviceList.add(cameraDevice);
                }
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(deviceList);
                    JSonManager.getInstance().release();
                }

            } else {
                if (netCallBack != null) {
                    netCallBack.onResponseError("system error");
                    JSonManager.getInstance().release();
                }
            }
        });
    }


    /**
     * delete file
     *
     * @param context
     * @param deletePath path of the file on the device
     */
    public void deleteDashCamPalyBackData(Context context, String deletePath, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // The client's delete call takes a list, so the single path is wrapped in one.
        List<String> list = new ArrayList<>();
        list.add(deletePath);
        ClientManager.getClient(context).tryToDeleteFile(list, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                if (integer == 1) {
                    //success
                    if (netCallBack != null) {
                        netCallBack.onResponseSuccess(1);
                    }
                } else {
                    if (netCallBack != null) {
                        netCallBack.onResponseError(-1);
                    }
                }
            }
        });
    }

    /**
     * get setting list data
     */
    public void getJlSettingBeanList(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // The cached menus are flattened into one list: a header bean with the menu title, then
        // one bean per item carrying its menu index i and item index j. For example, menus with 2
        // and 3 items yield 7 beans. Each menu's item list must not be null.
        List<JlSettingListBean.MenuListBean> list = DeviceSettingSingleton.getJLSettingList();
        if (list != null && !list.isEmpty()) {
            List<JlSettingBean> jlSettingBeanList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                jlSettingBeanList.add(new JlSettingBean(list.get(i).getTitle()));
                List<JlSettingListBean.MenuListBean.ItemBean> item = list.get(i).getItem();
                for (int j = 0; j < item.size(); j++) {
                    jlSettingBeanList.add(new JlSettingBean(i, j, item.get(j).getTopic(),
                            item.get(j).getTopic(), item.get(j).getSwitch(),
                            item.get(j).getOptions_list(), item.get(j).getDescription(), item.get(j).getParam()));
                }
            }
            if (netCallBack != null) {
                netCallBack.onResponseSuccess(jlSettingBeanList);
            }
        } else {
            if (netCallBack != null) {
                netCallBack.onResponseError("DeviceSettingSingleton getJLSettingList is null,please request getJLSettingData first");
            }
        }
    }

    /**
     * The work is delegated to a new JlSettingUtil using the shared client. Its notify listener is
     * removed 3000 ms later through a Handler bound to the calling thread's Looper, so this must
     * be called on a thread that has a Looper, such as the main thread.
     */
    public void setSettingConfig(Context context, List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> optionsList, String title, int sectionPos, String currentStatus, boolean mIsCheck, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        JlSettingUtil jlSettingUtil = new JlSettingUtil();
        jlSettingUtil.setDashCamCmd(context, optionsList, title, sectionPos, currentStatus, mIsCheck, ClientManager.getClient(context), netCallBack);
        //Create 3-second delay tasks manually
        new Handler().postDelayed(jlSettingUtil::unregisterNotifyListener, 3000);
    }


    /**
     * set AP name
     *
     * @param context
     * @param name
     * @param netCallBack
     */
    public void setApAccount(Context context, String name, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // This overload reuses the cached Wi-Fi password. When that password is empty, it logs and
        // returns without calling the callback and without registering on the bus.
        String wifiPwd = DeviceSettingSingleton.getDeviceSettingInfo().getWifiPwd();
        if (TextUtils.isEmpty(wifiPwd)) {
            LogUtils.e(JlManager.class.getSimpleName(), "The device WiFi password is empty");
            return;
        }
        // Registering before sending means the reply event cannot slip past unobserved. A negative
        // send reply unregisters and errors. Otherwise the result comes through onMessageEvent,
        // which hands the event's json map to ssidCallBack.
        EventBusUtils.register(this);
        ClientManager.getClient(context).tryToSetApAccount(name, wifiPwd, true, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                ssidCallBack = netCallBack;
                if (integer < 0) {
                    EventBusUtils.unregister(JlManager.this);
                    ssidCallBack.onResponseError("error:-1");
                }
            }
        });
    }


    /**
     * set AP name
     *
     * @param context
     * @param name
     * @param wifiPwd
     * @param netCallBack
     */
    public void setApAccount(Context context, String name, String wifiPwd, TimeoutNetCallBack netCallBack) {
        // This overload matches the one above, except that the caller supplies the password
        // instead of it being read from the cache.
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        EventBusUtils.register(this);
        ClientManager.getClient(context).tryToSetApAccount(name, wifiPwd, true, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                ssidCallBack = netCallBack;
                if (integer < 0) {
                    EventBusUtils.unregister(JlManager.this);
                    ssidCallBack.onResponseError("error:-1");
                }
            }
        });
    }

    /**
     * set AP pwd
     *
     * @param context
     * @param pwd
     * @param netCallBack
     */
    public void setApPassword(Context context, String pwd, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        EventBusUtils.register(this);
        // The password is changed by resending the cached SSID with the new password. The result
        // arrives through pwdCallBack in onMessageEvent.
        ClientManager.getClient(context).tryToSetApAccount(DeviceSettingSingleton.getDeviceSettingInfo().getWifiName(), pwd, true, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                pwdCallBack = netCallBack;
                if (integer < 0) {
                    EventBusUtils.unregister(JlManager.this);
                    pwdCallBack.onResponseError("error:-1");
                }
            }
        });
    }

    /**
     * get device ssid and password
     *
     * @param netCallBack
     */
    public void getDeviceWifiAndPwd(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // Both values come from the cache without asking the device. They succeed only when both
        // are non-empty, as a map with keys "ssid" and "pwd". netCallBack must not be null.
        if (!TextUtils.isEmpty(DeviceSettingSingleton.getDeviceSettingInfo().getWifiName()) && !TextUtils.isEmpty(DeviceSettingSingleton.getDeviceSettingInfo().getWifiPwd())) {
            Map<String, String> map = new HashMap<>();
            map.put("ssid", DeviceSettingSingleton.getDeviceSettingInfo().getWifiName());
            map.put("pwd", DeviceSettingSingleton.getDeviceSettingInfo().getWifiPwd());
            netCallBack.onResponseSuccess(map);
        } else {
            netCallBack.onResponseError("Error -1 ssid or pwd empty");
        }
    }


    /**
     * reset jl dashcam
     *
     * @param context
     * @param netCallBack
     */
    public void resetDashCam(Context context, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // The factory reset reply maps to 1 on success and -1 otherwise, like the other command
        // methods.
        ClientManager.getClient(context).tryToFactoryReset(new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                if (integer != 1) {
                    //error
                    if (netCallBack != null) {
                        netCallBack.onResponseError(-1);
                    }
                } else {
                    //success
                    if (netCallBack != null) {
                        netCallBack.onResponseSuccess(1);
                    }
                }
            }
        });
    }

    /**
     * format sd card
     *
     * @param context
     * @param netCallBack
     */
    public void formatSDcard(Context context, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // Formatting the card reports 1 on a reply of 1 and -1 for any other reply.
        ClientManager.getClient(context).tryToFormatTFCard(new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                if (integer != 1) {
                    //error
                    if (netCallBack != null) {
                        netCallBack.onResponseError(-1);
                    }
                } else {
                    //success
                    if (netCallBack != null) {
                        netCallBack.onResponseSuccess(1);
                    }
                }
            }
        });
    }


    /**
     * get device current settings
     *
     * @param netCallBack
     */
    public void getCurrentSetting(TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // A cached total storage of 0 reports -1. Any other value hands back the cached settings
        // object returned by DeviceSettingSingleton.
        if (DeviceSettingSingleton.getDeviceSettingInfo().getTotalStorage() == 0) {
            if (netCallBack != null) {
                netCallBack.onResponseError(-1);
            }
        } else {
            if (netCallBack != null) {
                netCallBack.onResponseSuccess(DeviceSettingSingleton.getDeviceSettingInfo());
            }
        }
    }


    /**
     * upload device firmware
     *
     * @param context
     * @param file
     * @param callBack
     */
    public void pushJlFirmware(Context context, File file, NetCallBack callBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // The upload runs on a new thread, so callBack is invoked off the main thread and UI work
        // must be posted back. The callback gets true when uploadFile reports success and false
        // otherwise; file must not be null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (FTPClientUtil.getInstance().uploadFile(context, file.getName(), file.getPath())) {
                    callBack.onResponseSuccess(true);
                } else {
                    callBack.onResponseError(false);
                }
            }
        }).start();
    }


    /**
     * reset device
     *
     * @param context
     * @param netCallBack
     */
    public void resetDev(Context context, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // The device reset reply maps to 1 or -1, the same way as resetDashCam.
        ClientManager.getClient(context).tryToResetDev(new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                if (integer != 1) {
                    //error
                    if (netCallBack != null) {
                        netCallBack.onResponseError(-1);
                    }
                } else {
                    //success
                    if (netCallBack != null) {
                        netCallBack.onResponseSuccess(1);
                    }
                }
            }
        });
    }


    /**
     * get gps list
     *
     * @param videoPath
     * @param netCallBack
     */
    public void analysisGpsTrajectory(String videoPath, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        List<double[]> list = new ArrayList<>();
        // interval emits 0, 1, 2, … once per millisecond. take caps the count at the number
        // videoInfo returns for the video, so each tick index asks for one GPS entry.
        Observable<Long> longObservable = Observable.interval(1L, TimeUnit.MILLISECONDS);

        longObservable = longObservable.take(LDGPSInvoke.getInstance().videoInfo(videoPath));
        // Threading comes from RxHelper's scheduler transformer, so onComplete runs on whatever
        // scheduler that helper sets.
        longObservable = longObservable.compose(RxHelper.rxSchedulerHelper());
        longObservable.subscribe(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {

                // The tick index is turned into an int entry index for GpsInfoinvoke. Each usable
                // entry is stored as [longitude, latitude], longitude first.
                LDGPSInvoke.getInstance().GpsInfoinvoke(Integer.parseInt(String.valueOf(aLong)), info -> {

                    // A latitude or longitude of exactly 0.0 ends the scan. Later entries are not
                    // read even if the take limit has not been reached.
                    if (info.getLatitude() != 0.0 && info.getLongitude() != 0.0) {
                        double[] points = new double[]{info.getLongitude(), info.getLatitude()};
                        list.add(points);
                    } else {
                        // dispose stops further ticks and suppresses the stream's own completion,
                        // so onComplete is called by hand to deliver the points gathered so far.
                        dispose();
                        onComplete();
                    }

                });
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // A list with at least one point succeeds. An empty one errors with "GPS
                // Trajectory error or empty".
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


    /**
     * tryToGetDeviceInterface
     *
     * @param context
     * @param topic
     * @param netCallBack
     */
    public void getDeviceTopicInfo(Context context, String topic, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // A cached MAC address is answered at once without contacting the device or registering on
        // the bus. Otherwise the device is queried and onMessageEvent formats the reply.
        if (topic.equals("MAC_ADDRESS")) {
            String macAddress = DeviceSettingSingleton.getDeviceSettingInfo().getDeviceMacAddress();
            if (TextUtils.isEmpty(macAddress)) {
                //Not cached yet, query the device and wait for the event callback
                EventBusUtils.register(this);
                tryToGetDeviceInterface(context, new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        topicCallBack = netCallBack;
                        if (integer < 0) {
                            EventBusUtils.unregister(JlManager.this);
                            topicCallBack.onResponseError("error:-1");
                        }
                    }
                }, topic);
            } else {
                netCallBack.onResponseSuccess(macAddress);
            }
        } else {
            //Other inquiry types
            EventBusUtils.register(this);
            // For other topics the send reply only reports failure. A successful result reaches
            // topicCallBack as the event's json converted to a string.
            tryToGetDeviceInterface(context, new SendResponse() {
                @Override
                public void onResponse(Integer integer) {
                    topicCallBack = netCallBack;
                    if (integer < 0) {
                        EventBusUtils.unregister(JlManager.this);
                        topicCallBack.onResponseError("error:-1");
                    }
                }
            }, topic);
        }
    }


    /**
     * Sends a GET for the topic and parks the callback in topicCallBack without registering on the
     * event bus. Negative send replies go straight to the callback as "error:-1".
     */
    public void getDeviceTopic(Context context, String topic, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        tryToGetDeviceInterface(context, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                topicCallBack = netCallBack;
                if (integer < 0) {
                    topicCallBack.onResponseError("error:-1");
                }
            }
        }, topic);
    }

    /**
     * Whether ACC video recording is supported
     *
     * @param context
     * @param topic
     * @param netCallBack
     */
    public void getVideoAccStatus(Context context, String topic, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // A non-negative send reply is answered right away from the cached isVideoParCar flag as
        // it stands at that moment, with true or false.
        tryToGetDeviceInterface(context, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                topicCallBack = netCallBack;
                if (integer < 0) {

                    topicCallBack.onResponseError("error:-1");
                } else {
                    if (DeviceSettingSingleton.getDeviceSettingInfo().isVideoParCar()) {
                        netCallBack.onResponseSuccess(true);
                    } else {
                        netCallBack.onResponseSuccess(false);
                    }
                }
            }
        }, topic);
    }


    /**
     * tryToSetDeviceInterface
     *
     * @param context
     * @param topic
     * @param key
     * @param value
     * @param netCallBack
     */
    public void setDeviceTopicInfo(Context context, String topic, String key, String value, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        // The key/value pair is sent as a PUT, and the outcome arrives through onMessageEvent as a
        // string. This is the path switchParking and syncDeviceTime go through.
        EventBusUtils.register(this);
        tryToSetDeviceInterface(context, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                topicCallBack = netCallBack;
                if (integer < 0) {
                    EventBusUtils.unregister(JlManager.this);
                    topicCallBack.onResponseError("error:-1");
                }
            }
        }, topic, key, value);
    }

    /**
     * tryToSetDeviceInterface
     *
     * @param context
     * @param topic
     * @param map
     * @param netCallBack
     */
    public void setDeviceTopicInfo(Context context, String topic, ArrayMap<String, String> map, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        EventBusUtils.register(this);
        // This overload sends the caller's whole map as the PUT parameters; replies are handled as
        // in the key/value version.
        tryToSetDeviceInterface(context, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                topicCallBack = netCallBack;
                if (integer < 0) {
                    EventBusUtils.unregister(JlManager.this);
                    topicCallBack.onResponseError("error:-1");
                }
            }
        }, topic, map);

    }


    /**
     * Sends a command with a caller-chosen operation and no bus registration. The raw send-reply
     * integer is passed to onResponseSuccess whatever its value, failures included.
     */
    public void getDeviceTopicInfo(Context context, String topic, String operation, TimeoutNetCallBack netCallBack) {
        if (!isAuth()) {
            LogUtils.e(JlManager.class.getSimpleName(), "no permission to use");
            return;
        }
        tryToGetDeviceInterface(context, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(integer);
                }
            }
        }, topic, operation);
    }


    /**
     * send get command
     *
     * @param onResponse
     * @param topic
     */
    private void tryToGetDeviceInterface(Context context, SendResponse onResponse, String topic) {
        // Builds a GET request for the topic and sends it through the shared client; onResponse
        // receives only the send reply.
        RequestCmd cmd = new RequestCmd();
        cmd.setTopic(topic);
        cmd.setOperation("GET");
        ClientManager.getClient(context).tryToGet(cmd, onResponse);
    }

    /**
     * send put command
     *
     * @param onResponse
     * @param topic
     * @param key
     * @param value
     */
    private void tryToSetDeviceInterface(Context context, SendResponse onResponse, String topic, String key, String value) {
        SettingCmd cmd = new SettingCmd();
        cmd.setTopic(topic);
        cmd.setOperation("PUT");
        // A single-entry map holds the one key/value pair as the command's parameters.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put(key, value);
        cmd.setParams(params);
        ClientManager.getClient(context).tryToPut(cmd, onResponse);
    }

    /**
     * send put command
     *
     * @param onResponse
     * @param topic
     * @param map
     */
    private void tryToSetDeviceInterface(Context context, SendResponse onResponse, String topic, ArrayMap<String, String> map) {
        SettingCmd cmd = new SettingCmd();
        cmd.setTopic(topic);
        cmd.setOperation("PUT");
        // The caller's map is used as the parameters as is, so changing it before the send happens
        // would change what is sent.
        cmd.setParams(map);
        ClientManager.getClient(context).tryToPut(cmd, onResponse);
    }

    /**
     * tryToGetDeviceInterface
     *
     * @param onResponse
     * @param topic
     * @param operation
     */
    private void tryToGetDeviceInterface(Context context, SendResponse onResponse, String topic, String operation) {
        RequestCmd cmd = new RequestCmd();
        cmd.setTopic(topic);
        cmd.setOperation(operation);
        ClientManager.getClient(context).tryToGet(cmd, onResponse);
    }


    /**
     * OTA check version
     *
     * @param productId
     * @param version
     * @param channel
     * @param model
     * @param appKey
     * @param netCallBack
     */
    public void getOTASoftwareVersion(String productId, String version, String channel,
                                      String model, String appKey, TimeoutNetCallBack netCallBack) {
        // No authentication check is made. The Repository call's result object, or the error's
        // message, is forwarded to the callback.
        repository.getOTAFirmwareInfo(productId, version, channel, model, appKey, new BaseCallBack<OtaVersionResponse>() {
            @Override
            protected void onNextResponse(OtaVersionResponse otaVersionResponse) {

                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(otaVersionResponse);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * On every connect-state change this logs the state and sends an access request carrying this
     * app's versionCode as text. A missing own package is rethrown as RuntimeException.
     */
    private final OnConnectStateListener deviceConnectStateListener = integer -> {
        LogUtils.d("OnConnectStateListener", "" + Constants.getConnectDescription(integer));
        PackageManager packageManager = context.getPackageManager();
        int version = 0;
        try {
            version = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        ClientManager.getClient(context).tryToAccessDevice(String.valueOf(version), integer1 -> {
            // Only a reply of 1 counts as a successful access request; both outcomes are just
            // logged.
            if (integer1 != 1) {
                LogUtils.d("OnConnectStateListener", "ltnq Send failed!!!");
            } else {
                LogUtils.d("OnConnectStateListener", "ltnq 成功");
            }
        });
    };


    /**
     * Runs on the main thread. Each event is offered to every pending slot in turn, so one event
     * can answer the topic, SSID and password callbacks together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {//dispatches device replies to the pending callbacks
        if (topicCallBack != null) {
            if (messageEvent.message.equals("MAC_ADDRESS")) {
                String macStr = messageEvent.json.get("mac");
                if (!TextUtils.isEmpty(macStr)) {
                    if (!macStr.contains(":")) {
                        // The regex inserts a colon after every pair of characters except the last
                        // pair, so "a1b2c3d4e5f6" becomes "a1:b2:c3:d4:e5:f6".
                        String s = macStr.replaceAll("(.{2})(?!$)", "$1:");
                        macStr = s;
                    }
                    // Strings of one or two characters gain no colon and fall back to the cached
                    // MAC. An empty "mac" value sends no reply, but the object is still
                    // unregistered below.
                    if (!macStr.contains(":")) {
                        topicCallBack.onResponseSuccess(DeviceSettingSingleton.getDeviceSettingInfo().getDeviceMacAddress());
                    } else {
                        topicCallBack.onResponseSuccess(macStr);
                    }

                }
            } else {
                LogUtils.e("topicCallBack:" + messageEvent.json);
                topicCallBack.onResponseSuccess("" + messageEvent.json);
            }
            // Unregistering after the topic reply means later events are not seen until a new
            // request registers again.
            EventBusUtils.unregister(this);

        }
        // The SSID and password callbacks get the event's raw json map rather than a string.
        if (ssidCallBack != null) {
            ssidCallBack.onResponseSuccess(messageEvent.json);
            EventBusUtils.unregister(this);
        }
        if (pwdCallBack != null) {
            pwdCallBack.onResponseSuccess(messageEvent.json);
            EventBusUtils.unregister(this);

        }
        if (!TextUtils.isEmpty(messageEvent.topic)) {
            if (messageEvent.topic.equals("MEDIA_FILES_LIST_FILTER")) {
                try {
                    // Waits 500 ms on the main thread before the cached file-list path is read.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                if (isFilterFront()) {
                    // A cached path of "0" reports "device data is empty" without any HTTP call.
                    // filterCallBack and the cached path are used without null checks.
                    if (DeviceSettingSingleton.getDeviceSettingInfo().getPath1().equals("0")) {
                        filterCallBack.onResponseError("device data is empty");
                        EventBusUtils.unregister(this);
                        return;
                    }
                    // The filtered list is downloaded from the device's fixed HTTP base plus the
                    // cached path. The body is passed on as a string and the bus registration is
                    // dropped whether the call succeeds or fails.
                    HttpUtil.requestGet("http://192.168.1.1:8080/" + DeviceSettingSingleton.getDeviceSettingInfo().getPath1(), new NetCallBack() {
                        @Override
                        public void onResponseSuccess(Object o) {
                            LogUtils.e("http_get_log", o.toString());
                            filterCallBack.onResponseSuccess(o.toString());
                            EventBusUtils.unregister(JlManager.this);

                        }

                        @Override
                        public void onResponseError(Object o) {
                            LogUtils.e("http_get_log", o.toString());
                            filterCallBack.onResponseError("Device data is empty");
                            EventBusUtils.unregister(JlManager.this);
                        }
                    });
                } else {
                    if (DeviceSettingSingleton.getDeviceSettingInfo().getPath2().equals("0")) {
                        filterCallBack.onResponseError("device data is empty");
                        EventBusUtils.unregister(this);
                        return;
                    }
                    // The rear branch mirrors the front one but reads getPath2.
                    HttpUtil.requestGet("http://192.168.1.1:8080/" + DeviceSettingSingleton.getDeviceSettingInfo().getPath2(), new NetCallBack() {
                        @Override
                        public void onResponseSuccess(Object o) {
                            LogUtils.e("http_get_log", o.toString());
                            filterCallBack.onResponseSuccess(o.toString());
                            EventBusUtils.unregister(JlManager.this);
                        }

                        @Override
                        public void onResponseError(Object o) {
                            LogUtils.e("http_get_log", o.toString());
                            filterCallBack.onResponseError("device data is empty");
                            EventBusUtils.unregister(JlManager.this);
                        }
                    });
                }
            }
        }
    }

    /**
     * Parking monitoring switch
     *
     * @param context
     * @param topic
     * @param key
     * @param value
     * @param netCallBack
     */
    public void switchParking(Context context, String topic, String key, String value, TimeoutNetCallBack netCallBack) {
        // Parking is switched by sending the topic with the key/value pair through
        // setDeviceTopicInfo, which performs the authentication check.
        setDeviceTopicInfo(context, topic, key, value, netCallBack);
    }

    /**
     * Get the file list
     *
     * @param context
     * @param callBack
     */
    public void getAllFileList(Context context, int type, TimeoutNetCallBack callBack) {
        // Runs the filter with "0" for both start and end. The caller's callback is wrapped in a
        // new TimeoutNetCallBack that only forwards results, and the front/rear flag is left as it
        // was.
        fileFilter(context, type,
                "0",
                "0", new TimeoutNetCallBack(new NetCallBack() {
                    @Override
                    public void onResponseSuccess(Object o) {
                        callBack.onResponseSuccess(o);
                    }

                    @Override
                    public void onResponseError(Object o) {
                        callBack.onResponseError(o);
                    }
                }));
    }


    /**
     * fileFilter
     *
     * @param type
     * @param start
     * @param end
     * @param netCallBack
     */
    public void fileFilter(Context context, int type, String start, String end, TimeoutNetCallBack netCallBack) {
        // Sends a PUT to MEDIA_FILES_LIST_FILTER with type as a decimal string plus start and end.
        // The list itself arrives when onMessageEvent sees the filter topic and downloads the
        // cached path.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("type", "" + type);
        map.put("start", start);
        map.put("end", end);
        // Registering happens before the send so the filter event is received. A negative send
        // reply unregisters and reports that the device may be disconnected.
        EventBusUtils.register(this);
        tryToSetDeviceInterface(context, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                filterCallBack = netCallBack;
                if (integer < 0) {
                    EventBusUtils.unregister(JlManager.this);
                    filterCallBack.onResponseError("error:-1 Please check the device is connected");
                }
            }
        }, "MEDIA_FILES_LIST_FILTER", map);
    }

    /**
     * fileFilter
     *
     * @param type
     * @param start
     * @param end
     * @param isFrontned  front=true  rear=false
     * @param netCallBack
     */
    public void fileFilter(Context context, int type, String start, String end, boolean isFrontned, TimeoutNetCallBack netCallBack) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("type", "" + type);
        map.put("start", start);
        map.put("end", end);
        EventBusUtils.register(this);
        tryToSetDeviceInterface(context, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                filterCallBack = netCallBack;
                // The front/rear choice is written only when the send reply arrives. This shared
                // field is what onMessageEvent reads to pick getPath1 or getPath2.
                setFilterFront(isFrontned);
                if (integer < 0) {
                    EventBusUtils.unregister(JlManager.this);
                    filterCallBack.onResponseError("error:-1 Please check the device is connected");
                }
            }
        }, "MEDIA_FILES_LIST_FILTER", map);
    }


    public void syncDeviceTime(Context context, TimeoutNetCallBack netCallBack) {
        // The phone's current time is formatted as yyyyMMddHHmmss in the default time zone and
        // sent under the "date" key of DATE_TIME. The caller's callback is wrapped in a forwarding
        // TimeoutNetCallBack.
        setDeviceTopicInfo(context, "DATE_TIME", "date",
                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())), new TimeoutNetCallBack(new NetCallBack() {
                    @Override
                    public void onResponseSuccess(Object o) {
                        netCallBack.onResponseSuccess(o);
                    }

                    @Override
                    public void onResponseError(Object o) {
                        netCallBack.onResponseError(o);
                    }
                }));
    }


    /**
     * Returns a fixed string without querying the device or the client.
     */
    public String getSdkVersion() {
        return "jl version 1.1.0801";
    }

}
