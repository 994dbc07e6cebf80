/*
 * Process-wide entry point that gates the SDK behind a token check and then probes for a dashcam
 * by trying two device families at once. authoritySDK decrypts the token using the app package
 * name, checks the embedded package and a start/end time window, and records the result.
 * startConnectDevice refuses to run until that check has passed. It then sends an RTSP request for
 * one family and, for the other, starts the communication service and registers a connect-state
 * listener, while a countdown timer reports "time out" unless a probe cancels it first by
 * reporting its type tag. createManager builds the manager that matches the reported tag.
 */
package com.ld.dashcam.library.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.ld.dashcam.library.base.BaseManager;
import com.ld.dashcam.library.bean.nova.CamRtspBean;
import com.ld.dashcam.library.constant.Constant;
import com.ld.dashcam.library.interf.CallBack;
import com.ld.dashcam.library.interf.ConnectDeviceCallBack;
import com.ld.dashcam.library.manager.jl.ClientManager;
import com.ld.dashcam.library.manager.jl.JlManager;
import com.ld.dashcam.library.manager.nova.NovaManager;
import com.ld.dashcam.library.network.BaseCallBack;
import com.ld.dashcam.library.network.Repository;
import com.ld.dashcam.library.service.CommunicationService;
import com.ld.dashcam.library.utils.AESUtil;
import com.ld.dashcam.library.utils.CountdownTimerUtil;
import com.ld.dashcam.library.utils.LogUtils;

public class DashCamManagerUtil {
    /**
     * Set only by authoritySDK, and true only after a token passes every check.
     */
    private boolean isAuthentication = false;
    /**
     * Stored by authoritySDK. getJlClient dereferences it, so it must be set before connecting;
     * the isAuthentication check in startConnectDevice enforces this.
     */
    private Context context;

    private final Repository repository = new Repository();

    /**
     * Created lazily on the first connect and reused afterwards. Its onFinish reports to whatever
     * callback is stored in mConnectDeviceCallBack when the timer ends.
     */
    private CountdownTimerUtil mCountdownTimerUtil;

    private ConnectDeviceCallBack mConnectDeviceCallBack;

    /**
     * Kept so the listener is registered with the shared client only once, however many times a
     * connect is started.
     */
    private OnConnectStateListener mConnectStateListener;


    private DashCamManagerUtil() {
    }

    /**
     * The JVM initialises this holder class once, on the first getInstance call, which creates the
     * single instance.
     */
    private static class SingletonHolder {
        private static DashCamManagerUtil instance = new DashCamManagerUtil();
    }


    public static DashCamManagerUtil getInstance() {
        return SingletonHolder.instance;
    }

    public boolean isAuthentication() {
        return isAuthentication;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 必须先鉴权
     */
    public void authoritySDK(Context context, String token, CallBack callBack) {
        this.context = context;
        if (TextUtils.isEmpty(token)) {
            isAuthentication = false;
            callBack.onError(false);
            return;
        }
        String packageName = context.getPackageName();
        // The package name is passed as both of decrypt's last two arguments. An empty result
        // means the token did not decrypt for this app, and authentication fails.
        String decryString = AESUtil.decrypt(token, packageName, packageName);
        if (TextUtils.isEmpty(decryString)) {
            isAuthentication = false;
            callBack.onError(false);
            return;
        }

        // The decrypted text is split on '#'. Field 0 is ignored, field 1 must equal the package
        // name, and fields 2 and 3 are start and end times in milliseconds. For example,
        // "x#com.app#1000#2000" gives pkg "com.app", sToken "1000" and eToken "2000". Fields after
        // index 3 are ignored, and missing fields stay empty and fail the checks below.
        String[] split = decryString.split("#");
        String pkg = "";
        String sToken = "";
        String eToken = "";
        for (int i = 0; i < split.length; i++) {
            if (i == 1) {
                pkg = split[i];
            }
            if (i == 2) {
                sToken = split[i];
            }
            if (i == 3) {
                eToken = split[i];
            }
        }

        if (!TextUtils.isEmpty(pkg)) {
            //校验包名
            if (TextUtils.equals(packageName, pkg)) {

                if (TextUtils.isEmpty(sToken) || TextUtils.isEmpty(eToken)) {
                    //鉴权失败

                    isAuthentication = false;
                    callBack.onError(false);
                    Log.e("DashCamManagerUtil", "permission error:time null");
                    return;
                }

                // Non-numeric time fields throw NumberFormatException here, before any callback is
                // called.
                long sTime = Long.parseLong(sToken);
                long eTime = Long.parseLong(eToken);
                long nowTime = System.currentTimeMillis();
                // Both bounds are exclusive. With sTime 1000 and eTime 2000, only a current time
                // from 1001 to 1999 passes.
                if (sTime < nowTime && nowTime < eTime) {
                    isAuthentication = true;
                    callBack.onSuccess(true);
                    Log.d("DashCamManagerUtil", "permission success");
                } else {
                    isAuthentication = false;
                    callBack.onError(false);
                    Log.e("DashCamManagerUtil", "permission error:time illegal");
                }
            } else {

                isAuthentication = false;
                callBack.onError(false);
                Log.e("DashCamManagerUtil", "permission error:equal!");
            }
        } else {
            isAuthentication = false;
            callBack.onError(false);
            Log.e("DashCamManagerUtil", "permission error:null");
        }
    }


    /**
     * The tags are the same strings the probes pass to onConnectSuccess. Any other tag returns
     * null.
     */
    public BaseManager createManager(String TAG) {
        switch (TAG) {
            case "dashcam_type_jl":
                return new JlManager(context);
            case "dashcam_type_nova":
                return new NovaManager();
            default:
                return null;
        }
    }

    public void startConnectDevice(ConnectDeviceCallBack connectDeviceCallBack) {
        // Without a prior successful authoritySDK call this only logs and returns, so the callback
        // never receives onConnectStart.
        if (!isAuthentication) {
            Log.e("DashCamManagerUtil", "no permission to ask");
            return;
        }
        LogUtils.e("startConnectDevice");
        // Stored in a field because the shared timer and the jl listener outlive this call. Both
        // report to the most recent caller.
        mConnectDeviceCallBack = connectDeviceCallBack;
        if (mCountdownTimerUtil == null) {
            mCountdownTimerUtil = new CountdownTimerUtil(new CountdownTimerUtil.TimerCallback() {
                @Override
                public void onTick(long milliUtilFinish) {
                    LogUtils.e("onTick:" + milliUtilFinish);
                }

                @Override
                public void onFinish() {
                    if (mConnectDeviceCallBack != null) {
                        mConnectDeviceCallBack.onConnectError("time out");
                    }
                }
            });
        }
        // Both probes run concurrently. A successful probe cancels the countdown before reporting
        // its type tag.
        connectDeviceCallBack.onConnectStart();
        getNovaClient(connectDeviceCallBack);
        getJlClient(connectDeviceCallBack);
        mCountdownTimerUtil.start();
    }

    private void getNovaClient(ConnectDeviceCallBack connectDeviceCallBack) {
        // Any parsed response counts as a successful nova connection. Errors are ignored, which
        // leaves the countdown to report the failure.
        repository.getRtsp(1, 2019, new BaseCallBack<CamRtspBean>() {
            @Override
            protected void onNextResponse(CamRtspBean camRtspBean) {
                if (connectDeviceCallBack != null) {
                    mCountdownTimerUtil.cancel();
                    connectDeviceCallBack.onConnectSuccess("dashcam_type_nova");
                }
            }

            @Override
            protected void onErrorResponse(Throwable t) {

            }
        });
    }

    private void getJlClient(ConnectDeviceCallBack connectDeviceCallBack) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ipHex = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        Constant.ip = ipHex.substring(0, ipHex.lastIndexOf('.')) + ".1";
        Constant.clientIP = ipHex;
        Intent intent = new Intent(context, CommunicationService.class);
        intent.putExtra("service_command", 1);
        if (!TextUtils.isEmpty(Constant.ip)) {
            intent.putExtra("connect_ip", Constant.ip);
        }
        context.startService(intent);
        //jl start
        //注册jl连接设备成功监听
        if (mConnectStateListener == null) {
        mConnectStateListener = new OnConnectStateListener() {
            @Override
            public void onStateChanged(Integer code) {
                PackageManager pageManager = null;
                try {
                    pageManager = context.getPackageManager();
                    PackageInfo pkgInfo = pageManager.getPackageInfo(context.getPackageName(), 0);
                    int version = pkgInfo.versionCode;
                    Log.e("jl appVersion:", "" + version);
                    // On each state change the app's versionCode is sent to access the device. If
                    // that returns code 1, media files are requested with argument 2 and then 1,
                    // with their results ignored, followed by tryToRecordVideo(false). Only a code
                    // 1 from that last step counts as a jl connection.
                    ClientManager.getClient(context).tryToAccessDevice(String.valueOf(version), code1 -> {
                        if (code1 == 1) {
                            ClientManager.getClient(context).tryToRequestMediaFiles(2, code2 -> {

                                ClientManager.getClient(context).tryToRequestMediaFiles(1, code3 -> {
                                    ClientManager.getClient(context).tryToRecordVideo(false, code4 -> {
                                        if (code4 == 1) {
                                            if (mConnectDeviceCallBack != null) {
                                                mCountdownTimerUtil.cancel();
                                                mConnectDeviceCallBack.onConnectSuccess("dashcam_type_jl");
                                            }
                                        }
                                    });
                                });
                            });
                        }
                    });
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package lookup fails, the access chain is skipped and only the
                    // countdown can end the attempt.
                    Log.e("jl appVersion:", e.getMessage());
                }
            }
        };
        ClientManager.getClient(context).registerConnectStateListener(mConnectStateListener);
        }


        //jl end


    }

    /**
     * Does nothing if authoritySDK never stored a context. Otherwise it stops the communication
     * service and disconnects the shared client.
     */
    public void destroy() {
        if (context != null) {
            context.stopService(new Intent(context, CommunicationService.class));
            ClientManager.getClient(context).disconnect();
        }
    }

}
