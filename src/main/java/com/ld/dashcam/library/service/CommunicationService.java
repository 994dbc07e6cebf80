/*
 * Keeps a control connection to a dash camera and turns each notification the camera sends into
 * shared app state. Start intents queue a delayed connect or an immediate disconnect, and those
 * requests go through MyHandler. The notify listener gets a topic plus a parameter map. On error
 * it only handles a few topics. Otherwise it first posts a MessageEvent, then updates
 * DeviceSettingSingleton, static flags, broadcasts, the heartbeat task or the SDP server for that
 * topic. The connection-state listener opens a UDP client when connected and drops the heartbeat
 * on failure states, and release() undoes everything onCreate and the notifications set up.
 */
package com.ld.dashcam.library.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.udp.UdpClient;
import com.ld.dashcam.library.bean.FileInfo;
import com.ld.dashcam.library.bean.jl.JSonManager;
import com.ld.dashcam.library.bean.jl.JieLiInfo;
import com.ld.dashcam.library.bean.jl.MessageEvent;
import com.ld.dashcam.library.constant.Constant;
import com.ld.dashcam.library.manager.jl.ClientManager;
import com.ld.dashcam.library.manager.jl.DeviceSettingSingleton;
import com.ld.dashcam.library.manager.jl.TimeFormate;
import com.ld.dashcam.library.utils.AppUtils;
import com.ld.dashcam.library.utils.ClearThumbTask;
import com.ld.dashcam.library.utils.EventBusUtils;
import com.ld.dashcam.library.utils.HeartbeatTask;
import com.ld.dashcam.library.utils.IActions;
import com.ld.dashcam.library.utils.IConstant;
import com.ld.dashcam.library.utils.LogUtils;
import com.ld.dashcam.library.utils.PreferencesHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CommunicationService extends Service implements IConstant, IActions {
    /**
     * Written by AP_SSID_INFO notifications and copied into the device settings. Being public
     * static, the last reported name and password can be read without a service reference; a
     * missing key in the notification overwrites them with null.
     */
    public static String JL_WiFi_Name;
    public static String JL_WiFi_Pwd = "";
    private static final String tag = "CommunicationService";
    /**
     * The three message codes are the only ones MyHandler acts on: MSG_CONNECT_CTP opens the
     * connection, and both the disconnect code and the public heartbeat timeout code close it.
     */
    private static final int MSG_CONNECT_CTP = 0x11;
    private static final int MSG_DISCONNECT_CTP = 0x12;
    public static final int MSG_HEARTBEAT_CONNECTION_TIMEOUT = 0x10;
    /**
     * Android constructs a service on the main thread, so this no-argument Handler is bound to the
     * main looper and every delayed connect and disconnect runs there.
     */
    private final Handler mHandler = new MyHandler();
    /**
     * Only released and interrupted in release(); its run() just logs a URL.
     */
    private LoadDeviceDesTxt loadDeviceDesTxt;
    /**
     * At most one thumbnail clearing task exists at a time: APP_ACCESS creates it only when the
     * field is null, and its onFinish callback nulls the field so a later access can start
     * another.
     */
    private ClearThumbTask clearThumbTask;
    /**
     * Created lazily by the first KEEP_ALIVE_INTERVAL notification, reset by CTP_KEEP_ALIVE, and
     * set back to null on a failing connection state or in release(), so the next interval
     * notification builds a fresh task.
     */
    private HeartbeatTask mHeartbeatTask = null;
    /**
     * Built once by initSdpServer and stopped only in release(); while it exists, new stream
     * parameters do not reach it.
     */
    private SDPServer mServer;
    /**
     * Front frame rate from the last VIDEO_PARAM with a numeric fps. PULL_VIDEO_PARAM also passes
     * this value, not its own rear fps, when it triggers server creation.
     */
    private int mFrameRate = 30; // 30 fps
    /**
     * Shared by front and rear: whichever of VIDEO_PARAM or PULL_VIDEO_PARAM last carried a
     * numeric rate decides the value the server is started with.
     */
    private int mSampleRate = 8000;

    /**
     * Holds the device UUID from the UUID topic and whether an SD card is present from SD_STATUS;
     * this class only writes it.
     */
    private JieLiInfo jieLiInfo = new JieLiInfo();
    /**
     * Single entry point for every notification from the camera connection. The error check comes
     * first, then an optional event post, then a switch on the topic string; topics with no case
     * only produce the log line and event.
     */
    private final OnNotifyListener onNotifyResponse = notifyInfo -> {
        // A null notification or an empty topic is dropped before anything is logged, posted or
        // stored.
        if (null == notifyInfo) return;
        String topic = notifyInfo.getTopic();
        if (TextUtils.isEmpty(topic)) return;
        // Any non-zero error type ends processing here. Only access, projection and
        // rear-stream-close topics react; an error on any other topic is silently ignored and no
        // setting changes.
        if (notifyInfo.getErrorType() != 0) {
            if ("APP_ACCESS".equals(topic)) {
                // Tells listeners the device refused app access, the counterpart of the true
                // broadcast sent from the successful APP_ACCESS case.
                Intent intent = new Intent("com.jieli.dv.running2_dev_access");
                intent.putExtra("allow_access", false);
                sendBroadcast(intent);
            } else if ("APP_SET_PROJECTION".equals(topic) || ("DEV_REQ_PROJECTION").equals(notifyInfo.getTopic())) {
                // A failed projection request or set clears the stored projection flag and
                // broadcasts false, so the UI does not keep showing projection as active.
                DeviceSettingSingleton.getDeviceSettingInfo().setOpenProjection(false);
                Intent intent = new Intent("com.jieli.dv.running2_projection_status");
                intent.putExtra("projection_status", false);
                sendBroadcast(intent);
            } else if ("CLOSE_PULL_RT_STREAM".equals(topic)) {//back_camera
                // A failed rear stream close marks the rear view as absent; error type 15 also
                // puts the camera type back to 1, the same value OPEN_RT_STREAM sets.
                DeviceSettingSingleton.getDeviceSettingInfo().setExistRearView(false);
                if (15 == notifyInfo.getErrorType()) {//没有后视
                    DeviceSettingSingleton.getDeviceSettingInfo().setCameraType(1);
                }
            }
            return;
        }
        LogUtils.e(tag, "topic:" + notifyInfo.getTopic());
        // The event is built only when some EventBus subscriber exists for MessageEvent, and it is
        // posted before the switch, so subscribers see every successful topic, including ones the
        // switch ignores, with the raw JSON, topic and params.
        if (EventBus.getDefault().hasSubscriberForEvent(MessageEvent.class)) {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.data = new Gson().toJson(notifyInfo);
            messageEvent.message = notifyInfo.getTopic();
            messageEvent.json = notifyInfo.getParams();
            EventBusUtils.post(messageEvent);
        }

        // Most cases read one string parameter. Numeric ones are checked with isEmpty and
        // isDigitsOnly before Integer.valueOf, so a missing, empty or signed value such as "-1"
        // leaves the stored setting unchanged instead of throwing.
        switch (topic) {
            case "GRA_SEN": {
                Map<String, Object> maps = notifyInfo.getParams();
                // Example: gra "2" stores 2; gra "" or "-1" fails the digit check and the previous
                // gravity setting stays.
                String gra = (String) maps.get("gra");
                if (!TextUtils.isEmpty(gra) && TextUtils.isDigitsOnly(gra)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setGravitySensor(Integer.valueOf(gra));
                }
                break;
            }
            case "BURST_SHOT":
                // Boolean settings compare with "1".equals, so a missing key or any value other
                // than "1", including "true", stores false.
                DeviceSettingSingleton.getDeviceSettingInfo().setBurstShot("1".equals(notifyInfo.getParams().get("cyt")));
                break;
            case "SCREEN_PRO": {
                Map<String, Object> maps = notifyInfo.getParams();
                String pro = (String) maps.get("pro");
                if (!TextUtils.isEmpty(pro) && TextUtils.isDigitsOnly(pro)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setScreenOn(Integer.valueOf(pro));
                }
                break;
            }
            case "BOARD_VOICE":
                DeviceSettingSingleton.getDeviceSettingInfo().setOpenBootSound("1".equals(notifyInfo.getParams().get("bvo")));
                break;
            case "AUTO_SHUTDOWN": {
                Map<String, Object> maps = notifyInfo.getParams();
                String aff = (String) maps.get("aff");
                if (!TextUtils.isEmpty(aff) && TextUtils.isDigitsOnly(aff)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setAutoShutdown(Integer.valueOf(aff));
                }
                break;
            }
            case "KEY_VOICE":
                DeviceSettingSingleton.getDeviceSettingInfo().setKeyVoice("1".equals(notifyInfo.getParams().get("kvo")));
                break;
            case "MOVE_CHECK":
                DeviceSettingSingleton.getDeviceSettingInfo().setMoveCheck("1".equals(notifyInfo.getParams().get("mot")));
                break;
            case "GEN_CHK":
                // Only status "1" triggers a collision recording request; the response is ignored,
                // and this case changes no stored setting.
                if (null != notifyInfo.getParams() && "1".equals(notifyInfo.getParams().get("status"))) {
                    //主动碰撞录像
                    ClientManager.getClient(CommunicationService.this).tryToCollisionVideo(new SendResponse() {
                        @Override
                        public void onResponse(Integer integer) {

                        }
                    });
                }
                break;
            case "VIDEO_BUMPING":
                //碰撞文件通知&&进入通知事件
                if (null != notifyInfo.getParams()) {
                    // Values are read only to log them: nothing is stored, and a non-numeric field
                    // is caught by the try below and only printed.
                    String w = (String) notifyInfo.getParams().get("w");
                    String h = (String) notifyInfo.getParams().get("h");
                    String fps = (String) notifyInfo.getParams().get("fps");
                    String t = (String) notifyInfo.getParams().get("t");
                    if (!TextUtils.isEmpty(w) &&
                            !TextUtils.isEmpty(h) &&
                            !TextUtils.isEmpty(fps) &&
                            !TextUtils.isEmpty(t)) {
                        try {
                            int width = Integer.valueOf(w);
                            int height = Integer.valueOf(h);
                            int frameRate = Integer.valueOf(fps);
                            int duration = Integer.valueOf(t);
                            // Logs only when all four values are positive; for example w "1920", h
                            // "1080", fps "30", t "0" is parsed but not logged.
                            if (width > 0 && height > 0 && frameRate > 0 && duration > 0) {
                                LogUtils.e(tag, "-detection video- width : " + width + ", height = " + height + ", fps : " + frameRate + ", duration : " + duration);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case "VIDEO_REAR_MIRROR":
                DeviceSettingSingleton.getDeviceSettingInfo().setRear("1".equals(notifyInfo.getParams().get("rear")));

                break;

            case "VIDEO_TIMEZONE":
                Map<String, Object> map = notifyInfo.getParams();
                String tiemZone = (String) map.get("timezone");
                // The timezone is kept as the raw string with no format check; only an empty or
                // missing value is skipped.
                if (!TextUtils.isEmpty(tiemZone)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setTimezone(tiemZone);
                }
                break;
            case "VIDEO_DATE":
                DeviceSettingSingleton.getDeviceSettingInfo().setVideoDate("1".equals(notifyInfo.getParams().get("dat")));
                break;
            case "VIDEO_EDOG":
                DeviceSettingSingleton.getDeviceSettingInfo().setEdog("1".equals(notifyInfo.getParams().get("edog")));
                break;
            case "VIDEO_MIC":
                DeviceSettingSingleton.getDeviceSettingInfo().setVideoMic("1".equals(notifyInfo.getParams().get("mic")));
                break;
            case "VIDEO_WDR":
                DeviceSettingSingleton.getDeviceSettingInfo().setVideoWdr("1".equals(notifyInfo.getParams().get("wdr")));
                break;
            case "VIDEO_EXP": {
                Map<String, Object> maps = notifyInfo.getParams();
                String exp = (String) maps.get("exp");
                // Unlike the other numeric cases, only emptiness is checked here before parsing.
                if (!TextUtils.isEmpty(exp)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setVideoExp(Integer.valueOf(exp));
                }
                break;
            }
            case "VIDEO_RDER": {
                Map<String, Object> maps = notifyInfo.getParams();
                String rder = (String) maps.get("rder");
                // Stored as the raw string; an empty or missing value keeps the previous one.
                if (!TextUtils.isEmpty(rder)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setRder(rder);
                }

                break;
            }
            case "SELF_TIMER": {
                Map<String, Object> maps = notifyInfo.getParams();
                String phm = (String) maps.get("phm");
                if (!TextUtils.isEmpty(phm) && TextUtils.isDigitsOnly(phm)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setSelfTime(Integer.valueOf(phm));
                }
                break;
            }
            case "PHOTO_QUALITY": {
                Map<String, Object> maps = notifyInfo.getParams();
                String qua = (String) maps.get("qua");
                if (!TextUtils.isEmpty(qua) && TextUtils.isDigitsOnly(qua)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setPhotoQualityIndex(Integer.valueOf(qua));
                }
                break;
            }
            case "PHOTO_DATE":
                DeviceSettingSingleton.getDeviceSettingInfo().setPhotoDate("1".equals(notifyInfo.getParams().get("dat")));
                break;
            case "VIDEO_SYNC":
                DeviceSettingSingleton.getDeviceSettingInfo().setStatesync("1".equals(notifyInfo.getParams().get("statesync")));
                break;

            case "PHOTO_RESO": {
                Map<String, Object> maps = notifyInfo.getParams();
                String res = (String) maps.get("res");
                if (!TextUtils.isEmpty(res) && TextUtils.isDigitsOnly(res)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setPhotoReso(Integer.valueOf(res));
                }
                break;

            }
            case "PHOTO_EXP": {
                Map<String, Object> maps = notifyInfo.getParams();
                String exp = (String) maps.get("exp");
                if (!TextUtils.isEmpty(exp) && TextUtils.isDigitsOnly(exp)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setPhotoExp(Integer.valueOf(exp));
                }
                break;

            }
            case "PHOTO_ISO": {
                Map<String, Object> maps = notifyInfo.getParams();
                String iso = (String) maps.get("iso");
                if (!TextUtils.isEmpty(iso) && TextUtils.isDigitsOnly(iso)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setPhotoIso(Integer.valueOf(iso));

                }
                break;

            }

            case "PHOTO_SHARPNESS": {
                Map<String, Object> maps = notifyInfo.getParams();
                String acu = (String) maps.get("acu");
                if (!TextUtils.isEmpty(acu) && TextUtils.isDigitsOnly(acu)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setPhotoSharpness(Integer.valueOf(acu));

                }
                break;

            }
            case "VIDEO_LOOP": {
                Map<String, Object> maps = notifyInfo.getParams();
                String cyc = (String) maps.get("cyc");
                if (!TextUtils.isEmpty(cyc) && TextUtils.isDigitsOnly(cyc)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setVideoLoop(Integer.valueOf(cyc));

                }
                break;

            }
            case "VIDEO_INV": {
                Map<String, Object> maps = notifyInfo.getParams();
                String gap = (String) maps.get("gap");
                if (!TextUtils.isEmpty(gap) && TextUtils.isDigitsOnly(gap)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setVideoInv(Integer.valueOf(gap));

                }
                break;

            }
            case "SPEAKER_VOLUME": {
                Map<String, Object> maps = notifyInfo.getParams();
                String vol = (String) maps.get("vol");
                // The volume is stored as the raw string, not parsed, so any non-empty value is
                // accepted.
                if (!TextUtils.isEmpty(vol)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setVolume(vol);
                }
                break;
            }
            case "UUID": {
                Map<String, Object> maps = notifyInfo.getParams();
                String uuid = (String) maps.get("uuid");
                // The UUID goes into jieLiInfo rather than DeviceSettingSingleton, and an empty
                // value is ignored.
                if (!TextUtils.isEmpty(uuid)) {
                    LogUtils.e(tag, "device uuid :" + uuid);
                    jieLiInfo.setUUID(uuid);
                }
                break;
            }
            case "FW_VERSION": {
                Map<String, Object> maps = notifyInfo.getParams();
                String version = (String) maps.get("ver");
                if (!TextUtils.isEmpty(version)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setFwVersion(version);
                }
                break;
            }
            case "LANGUAGE": {
                Map<String, Object> maps = notifyInfo.getParams();
                final String index = (String) maps.get("lag");
                // Only a numeric index is stored. A broadcast and a preference write follow only
                // when it differs from the last saved index, so repeated reports of the same
                // language do not broadcast again.
                if (!TextUtils.isEmpty(index) && TextUtils.isDigitsOnly(index)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setLanIndex(index);

                    // The default "-1" can never equal a value that passed isDigitsOnly, so the
                    // first numeric index ever reported always triggers the language-change
                    // broadcast and is saved.
                    String preIndex = PreferencesHelper.getSharedPreferences(getApplicationContext()).getString("language_code", "-1");
                    if (!index.equals(preIndex)) {
                        sendBroadcast(new Intent("com.jieli.dv.running2_language_change"));
                        PreferencesHelper.putStringValue(getApplicationContext(), "language_code", index);
                    } else {
                        LogUtils.e(tag, "lan=" + index + ", preIndex=" + preIndex);
                    }


                } else {
                    LogUtils.e(tag, "lan=" + index);
                }
                break;
            }

            case "ANTI_TREMOR": {
                Map<String, Object> maps = notifyInfo.getParams();
                DeviceSettingSingleton.getDeviceSettingInfo().setAntiTremor("1".equals(maps.get("sok")));
                break;
            }
            case "MAC_ADDRESS": {
                Map<String, Object> maps = notifyInfo.getParams();
                String mac = (String) maps.get("mac");
                if (!TextUtils.isEmpty(mac)) {
                    // A value with no colon gets one after every two characters except the last
                    // pair: "0a1b2c" becomes "0a:1b:2c". A value that already contains a colon is
                    // kept unchanged.
                    if (!mac.contains(":")) {
                        mac = mac.replaceAll("(.{2})(?!$)", "$1:");
                    }
                    LogUtils.e("MacAddress:", mac);
                    DeviceSettingSingleton.getDeviceSettingInfo().setDeviceMacAddress(mac);
                }
                break;
            }
            case "VIDEO_ACC":
                // Matches on the map's text form rather than a key lookup. With a standard map,
                // {acc=1} sets true, while a missing key or any other value sets false.
                if (notifyInfo.getParams().toString().contains("acc=1")) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setVideoParCar(true);
                } else {
                    DeviceSettingSingleton.getDeviceSettingInfo().setVideoParCar(false);
                }
                break;
            case "VIDEO_PAR_CAR": {
                Map<String, Object> maps = notifyInfo.getParams();
                String par = (String) maps.get("par");
                // The value is passed on as it comes, without the empty or digit checks other
                // cases use.
                DeviceSettingSingleton.getDeviceSettingInfo().setVideoParCarIndex(par);
                break;
            }
            case "LIGHT_FRE": {
                Map<String, Object> maps = notifyInfo.getParams();
                String fre = (String) maps.get("fre");
                if (!TextUtils.isEmpty(fre) && TextUtils.isDigitsOnly(fre)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setLightFrequece(Integer.valueOf(fre));
                }
                break;
            }
            case "RT_TALK_CTL": {
                if (null != notifyInfo.getParams()) {
                    // Status "1" means talking; any other value, or a missing one, stores false. A
                    // null parameter map skips the case.
                    boolean isTalking = "1".equals(notifyInfo.getParams().get("status"));
                    LogUtils.e(tag, String.valueOf(isTalking));

                    DeviceSettingSingleton.getDeviceSettingInfo().setRTVoice(isTalking);
                }
                break;
            }

            case "TV_MODE": {
                Map<String, Object> maps = notifyInfo.getParams();
                String tvm = (String) maps.get("tvm");
                if (!TextUtils.isEmpty(tvm) && TextUtils.isDigitsOnly(tvm)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setTvMode(Integer.valueOf(tvm));
                }

                break;
            }
            case "MONITOR_TIME": {
                Map<String, Object> maps = notifyInfo.getParams();
                String pgt = (String) maps.get("pgt");
                if (!TextUtils.isEmpty(pgt)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setPgt(pgt);
                }
                break;
            }
            case "MONITOR_MODE": {
                Map<String, Object> maps = notifyInfo.getParams();
                String pgm = (String) maps.get("pgm");
                if (!TextUtils.isEmpty(pgm)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setPgm(pgm);
                }
                break;
            }
            case "BAT_STATUS": {
                Map<String, Object> maps = notifyInfo.getParams();
                String level = (String) maps.get("level");
                // A numeric level such as "80" is stored as 80; a missing or non-numeric level
                // leaves the battery status unchanged.
                if (!TextUtils.isEmpty(level) && TextUtils.isDigitsOnly(level)) {
                    DeviceSettingSingleton.getDeviceSettingInfo().setBatStatus(Integer.valueOf(level));
                }
                break;
            }
            case "DOUBLE_VIDEO": {
                DeviceSettingSingleton.getDeviceSettingInfo().setDoubleVideo("1".equals(notifyInfo.getParams().get("two")));
                break;
            }

            case "PULL_VIDEO_STATUS": {
                if (null != notifyInfo.getParams()) {
                    LogUtils.e(tag, " >>>> data : " + notifyInfo.getTopic());
                    // Status "1" marks a rear camera as present and goes on to parse its size,
                    // format and fps. Any other status stores false and touches none of the rear
                    // parameters.
                    boolean isExistRearCamera = "1".equals(notifyInfo.getParams().get("status"));
                    LogUtils.e(tag, "isExistRearCamera : " + isExistRearCamera);
                    DeviceSettingSingleton.getDeviceSettingInfo().setExistRearView(isExistRearCamera);
                    if (isExistRearCamera) {
                        String w = (String) notifyInfo.getParams().get("w");
                        String h = (String) notifyInfo.getParams().get("h");
                        String format = (String) notifyInfo.getParams().get("format");
                        String fps = (String) notifyInfo.getParams().get("fps");
                        if (!TextUtils.isEmpty(w) && TextUtils.isDigitsOnly(w) &&
                                !TextUtils.isEmpty(h) && TextUtils.isDigitsOnly(h)) {
                            // Resolution is derived only when both width and height are numeric.
                            // If either fails the check, the rear level keeps its previous value.
                            int resolution = AppUtils.adjustRtsResolution(Integer.valueOf(w), Integer.valueOf(h));
                            DeviceSettingSingleton.getDeviceSettingInfo().setRearLevel(resolution);
                        }

                        if (!TextUtils.isEmpty(format) && TextUtils.isDigitsOnly(format)) {
                            // Format is folded to two values: "0" stores 0 and any other numeric
                            // value, for example "2", stores 1.
                            if (Integer.valueOf(format) == 0) {
                                DeviceSettingSingleton.getDeviceSettingInfo().setRearFormat(0);
                            } else {
                                DeviceSettingSingleton.getDeviceSettingInfo().setRearFormat(1);
                            }
                        }

                        if (!TextUtils.isEmpty(fps) && TextUtils.isDigitsOnly(fps)) {
                            DeviceSettingSingleton.getDeviceSettingInfo().setRearRate(Integer.valueOf(fps));
                        }
                    }
                }
                break;

            }
            case "VIDEO_CTRL": {
                Map<String, Object> maps = notifyInfo.getParams();
                // Status "1" sets record state 1. Any other non-empty status sets 2, and an empty
                // or missing status leaves the state unchanged.
                String res = (String) maps.get("status");
                if (!TextUtils.isEmpty(res)) {
                    if ("1".equals((res))) {
                        DeviceSettingSingleton.getDeviceSettingInfo().setRecordState(1);
                    } else {
                        DeviceSettingSingleton.getDeviceSettingInfo().setRecordState(2);
                    }
                }
                break;
            }
            case "VIDEO_PARAM": {
                // Front stream parameters. The same derived resolution is stored both as record
                // level and as live level, and the raw height is kept separately. After parsing,
                // the SDP server is created with the current frame and sample rates if it does not
                // exist yet.
                if (null != notifyInfo.getParams()) {
                    LogUtils.e(tag, "data : " + notifyInfo);
                    String w = (String) notifyInfo.getParams().get("w");
                    String h = (String) notifyInfo.getParams().get("h");
                    String format = (String) notifyInfo.getParams().get("format");
                    String fps = (String) notifyInfo.getParams().get("fps");
                    String sampleRate = (String) notifyInfo.getParams().get("rate");
                    if (!TextUtils.isEmpty(w) && TextUtils.isDigitsOnly(w) &&
                            !TextUtils.isEmpty(h) && TextUtils.isDigitsOnly(h)) {
                        int width = Integer.valueOf(w);
                        int height = Integer.valueOf(h);
                        int resolution = AppUtils.adjustRtsResolution(width, height);

                        DeviceSettingSingleton.getDeviceSettingInfo().setFrontRecordLevel(resolution);
                        DeviceSettingSingleton.getDeviceSettingInfo().setFrontLevel(resolution);
                        DeviceSettingSingleton.getDeviceSettingInfo().setCurrentH(height);
                    }

                    if (!TextUtils.isEmpty(format) && TextUtils.isDigitsOnly(format)) {
                        if (Integer.valueOf(format) == 0) {
                            DeviceSettingSingleton.getDeviceSettingInfo().setFrontFormat(0);
                        } else {
                            DeviceSettingSingleton.getDeviceSettingInfo().setFrontFormat(1);
                        }
                    }
                    if (!TextUtils.isEmpty(fps) && TextUtils.isDigitsOnly(fps)) {
                        // The frame rate field is updated together with the setting, so the value
                        // later passed to initSdpServer is this fps or, if none was ever numeric,
                        // the default 30.
                        mFrameRate = Integer.valueOf(fps);
                        DeviceSettingSingleton.getDeviceSettingInfo().setFrontRate(mFrameRate);
                    }
                    if (!TextUtils.isEmpty(sampleRate) && TextUtils.isDigitsOnly(sampleRate)) {
                        mSampleRate = Integer.valueOf(sampleRate);
                        DeviceSettingSingleton.getDeviceSettingInfo().setFrontSampleRate(mSampleRate);
                    }
                    //主动推送的流
                    initSdpServer(mFrameRate, mSampleRate);
                }
                break;
            }
            case "PULL_VIDEO_PARAM": {
                // Rear counterpart of VIDEO_PARAM. Resolution goes to the rear record and live
                // levels, and a numeric rate overwrites the shared sample rate. Server creation
                // uses mFrameRate, so the rear fps parsed here only reaches the rear rate setting.
                if (null != notifyInfo.getParams()) {
                    String w = (String) notifyInfo.getParams().get("w");
                    String h = (String) notifyInfo.getParams().get("h");
                    String format = (String) notifyInfo.getParams().get("format");
                    String fps = (String) notifyInfo.getParams().get("fps");
                    String sampleRate = (String) notifyInfo.getParams().get("rate");
                    if (!TextUtils.isEmpty(w) && TextUtils.isDigitsOnly(w) &&
                            !TextUtils.isEmpty(h) && TextUtils.isDigitsOnly(h)) {
                        int resolution = AppUtils.adjustRtsResolution(Integer.valueOf(w), Integer.valueOf(h));
                        DeviceSettingSingleton.getDeviceSettingInfo().setRearRecordLevel(resolution);
                        DeviceSettingSingleton.getDeviceSettingInfo().setRearLevel(resolution);
                    }
                    if (!TextUtils.isEmpty(format) && TextUtils.isDigitsOnly(format)) {
                        if (Integer.valueOf(format) == 0) {
                            DeviceSettingSingleton.getDeviceSettingInfo().setRearFormat(0);
                        } else {
                            DeviceSettingSingleton.getDeviceSettingInfo().setRearFormat(1);
                        }
                    }
                    if (!TextUtils.isEmpty(fps) && TextUtils.isDigitsOnly(fps)) {
                        DeviceSettingSingleton.getDeviceSettingInfo().setRearRate(Integer.valueOf(fps));
                    }
                    if (!TextUtils.isEmpty(sampleRate) && TextUtils.isDigitsOnly(sampleRate)) {
                        mSampleRate = Integer.valueOf(sampleRate);
                        DeviceSettingSingleton.getDeviceSettingInfo().setRearSampleRate(mSampleRate);
                    }
                    //主动推送的流
                    initSdpServer(mFrameRate, mSampleRate);
                }
                break;
            }
            case "OPEN_PULL_RT_STREAM": {
                // Camera type 2 is set when the pulled rear stream opens and 1 when the main
                // stream opens. VIDEO_FINISH uses these values to choose which list to append to
                // and which files to request.
                DeviceSettingSingleton.getDeviceSettingInfo().setCameraType(2);
                break;
            }
            case "OPEN_RT_STREAM": {
                DeviceSettingSingleton.getDeviceSettingInfo().setCameraType(1);
                break;
            }
            case "VIDEO_FINISH": {
                Map<String, Object> maps = notifyInfo.getParams();
                // Record state follows the same rule as VIDEO_CTRL before the finished file's
                // description is processed.
                String res = (String) maps.get("status");
                if (!TextUtils.isEmpty(res)) {
                    if ("1".equals((res))) {
                        DeviceSettingSingleton.getDeviceSettingInfo().setRecordState(1);
                    } else {
                        DeviceSettingSingleton.getDeviceSettingInfo().setRecordState(2);
                    }
                }
                //录像结束
                String desc = (String) maps.get("desc");
                if (!TextUtils.isEmpty(desc)) {
                    // The regex removes every backslash, so an escaped description like
                    // {\"name\":\"a\"} becomes plain JSON before parsing.
                    desc = desc.replaceAll("\\\\", "");
                    LogUtils.e(tag, "-VIDEO_FINISH- desc = " + desc);
                    FileInfo info = JSonManager.parseFileInfo(desc);
                    if (null != info) {
                        // A null cached list is replaced by a new one so the finished file can
                        // still be appended and converted.
                        List<FileInfo> list = JSonManager.getInstance().getInfoList();
                        if (null == list) {
                            list = new ArrayList<>();
                        }
                        //前视1， 后视2
                        int type = ("1".equals(info.getCameraType())) ? 2 : 1;
                        // A file's camera type "1" maps to 2 and anything else to 1. The file is
                        // appended only when that matches the current camera type; for example, a
                        // rear file arriving while type is 1 is dropped.
                        if (type == DeviceSettingSingleton.getDeviceSettingInfo().getCameraType()) {
                            list.add(info);
                            JSonManager.convertJson(list);
                        }
                    }
                    int tempType = DeviceSettingSingleton.getDeviceSettingInfo().getCameraType();
                    LogUtils.e(tag, "requestFileMsgText********************************mCameraType="+tempType);

                    // The media file list for the current camera type is requested whenever a
                    // description was present, even if parsing failed or the file was not
                    // appended; a result other than 1 is only logged.
                    ClientManager.getClient(CommunicationService.this).tryToRequestMediaFiles(tempType, integer -> {
                        if (integer != 1) {
                            LogUtils.e(tag, "Send failed");
                        }
                    });
                } else {
                    LogUtils.e(tag, "CMD:VIDEO_FINISH:desc is null");
                }
                break;
            }
            case "TF_CAP": {
                if (null != notifyInfo.getParams()) {
                    String left = (String) notifyInfo.getParams().get("left");
                    String total = (String) notifyInfo.getParams().get("total");
                    // Both counts start at 0 and the parse shares one try block: if left is "100"
                    // and total is missing, left keeps 100 and total stays 0. Both values are
                    // stored even when parsing failed.
                    int iLeft = 0;
                    int iTotal = 0;
                    try {
                        iLeft = Integer.valueOf(left);
                        iTotal = Integer.valueOf(total);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    DeviceSettingSingleton.getDeviceSettingInfo().setLeftStorage(iLeft);
                    DeviceSettingSingleton.getDeviceSettingInfo().setTotalStorage(iTotal);
                }
                break;
            }
            case "APP_ACCESS": {
                // The device clock is set from the phone's current time, formatted by TimeFormate,
                // before access is broadcast as allowed.
                Date date = Calendar.getInstance().getTime();
                String dateFormat = TimeFormate.formatYMD_HMS(date);
                LogUtils.e(tag, dateFormat);
                ClientManager.getClient(CommunicationService.this).tryToSyncDevDate(dateFormat, new SendResponse() {
                    @Override
                    public void onResponse(Integer integer) {
                        if (integer != 1) {
                            LogUtils.e(tag, "Send failed");
                        }
                    }
                });

                Intent intent = new Intent("com.jieli.dv.running2_dev_access");
                intent.putExtra("allow_access", true);
                sendBroadcast(intent);
                // Starting a cleaner only when none is running keeps repeated access notifications
                // from running parallel tasks; onFinish nulls the field so the next access can
                // start a new one.
                if (null == clearThumbTask) {
                    clearThumbTask = new ClearThumbTask();
                    clearThumbTask.setOnClearThumbTaskListener(new ClearThumbTask.OnClearThumbTaskListener() {
                        @Override
                        public void onFinish() {
                            clearThumbTask = null;
                        }
                    });
                    clearThumbTask.start();
                }

                break;
            }
            case "FORMAT":
                // Only broadcasts; no stored SD state changes here, SD_STATUS handles that.
                sendBroadcast(new Intent("com.jieli.dv.running2_format_sdcard"));
                break;

            case "KEEP_ALIVE_INTERVAL": //心跳包
                String timeoutStr = (String) notifyInfo.getParams().get("timeout");
                // The timeout parameter is required: Objects.requireNonNull and parseInt run
                // before the task exists. A later interval notification reuses the running task
                // and only changes its timing.
                int timeoutInterval = Integer.parseInt(Objects.requireNonNull(timeoutStr));
                if (null == mHeartbeatTask) {
                    // The task gets mHandler, and MyHandler disconnects when it receives the
                    // public MSG_HEARTBEAT_CONNECTION_TIMEOUT code.
                    mHeartbeatTask = new HeartbeatTask(mHandler, CommunicationService.this);
                    mHeartbeatTask.start();
                }
                LogUtils.e(tag, "Timeout interval:" + timeoutInterval);
                // Integer division: a timeout of 30 gives a period of 5, and 31 also gives 5.
                mHeartbeatTask.setPeriodAndTimeout(timeoutInterval / 6, 6);// heartbeat every timeout/6, device counts as gone after 6 unanswered
                break;

            case "CTP_KEEP_ALIVE": //心跳包回传
                // A keep-alive reply from the device clears the missed count. If none arrives
                // before the task exists, the reply is ignored.
                if (null != mHeartbeatTask) {
                    mHeartbeatTask.resetTimeoutCount();
                }
                break;

            case "SD_STATUS": {
                LogUtils.e(tag, "TF Card state:" + notifyInfo.getParams().get("online"));
                String online = (String) notifyInfo.getParams().get("online");
                // "1" means card present and no error; "2" means card present with error. Any
                // other value marks the card absent and leaves the error flag as it was.
                switch (online) {
                    case "1":
                        Constant.DashCam_JL.isJLDashCamSD = true;
                        Constant.DashCam_JL.isJLSD_ERROR = false;
                        break;
                    case "2":
                        Constant.DashCam_JL.isJLSD_ERROR = true;
                        Constant.DashCam_JL.isJLDashCamSD = true;
                        break;
                    default:
                        Constant.DashCam_JL.isJLDashCamSD = false;
                        break;
                }
                Intent intent = new Intent("com.jieli.dv.running2_sdcard_state");
                // Only "1" broadcasts true and marks the card present in jieLiInfo, so status "2"
                // broadcasts false even though the static flag says a card is present.
                if ("1".equals(notifyInfo.getParams().get("online"))) {
                    //sdcard is on.
                    jieLiInfo.setSdcardExist(true);
                    intent.putExtra("TF_state", true);
                } else {
                    jieLiInfo.setSdcardExist(false);
                    intent.putExtra("TF_state", false);
                }
                sendBroadcast(intent);

                break;
            }
            case "BEHIND_MEDIA_FILES_LIST": {
                // The rear and front list paths are written to static fields in Constant.Url, so
                // readers elsewhere see the latest path without a service reference; the value is
                // stored unchecked.
                String path = (String) notifyInfo.getParams().get("path");
                Constant.Url.rearPath = path;
                break;
            }
            case "FORWARD_MEDIA_FILES_LIST": {
                String path = (String) notifyInfo.getParams().get("path");
                Constant.Url.urlPath = path;
                break;
            }
            case "MEDIA_FILES_LIST_FILTER":
                try {
                    String params = notifyInfo.getParams().toString();
                    // Parses the map's text form: a standard map prints {path1=a, path2=b}, braces
                    // are cut and pairs split on ", " then "=". Keys other than path1 and path2
                    // are ignored, and any parse exception skips the event below.
                    String subMsg = params.substring(1, params.length() - 1);
                    String[] msgs = subMsg.split(", ");
                    for (String m : msgs) {
                        String[] keyValues = m.split("=");
                        String key = keyValues[0].trim();
                        String value = keyValues[1].trim();
                        switch (key) {
                            case "path1":
                                DeviceSettingSingleton.getDeviceSettingInfo().setPath1(value);
                                break;
                            case "path2":
                                DeviceSettingSingleton.getDeviceSettingInfo().setPath2(value);
                                break;
                        }
                    }
                    LogUtils.e("http_get_path1:", DeviceSettingSingleton.getDeviceSettingInfo().getPath1() + "");
                    LogUtils.e("http_get_path2:", DeviceSettingSingleton.getDeviceSettingInfo().getPath2() + "");

                    // The event carries only the topic, posted after both paths are stored so
                    // subscribers read them from the settings.
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.topic = "MEDIA_FILES_LIST_FILTER";
                    EventBusUtils.post(messageEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "DEV_REQ_PROJECTION": {
                if (null != notifyInfo.getParams()) {
                    // Only status "1" sends the screen task request with the fixed arguments
                    // shown. The flag and the broadcast are updated for both values, so status "0"
                    // closes projection without a device call.
                    boolean openProjection = "1".equals(notifyInfo.getParams().get("status"));
                    if (openProjection) {
                        ClientManager.getClient(CommunicationService.this).tryToScreenShotTask(true, 640, 480,
                                30, new SendResponse() {
                                    @Override
                                    public void onResponse(Integer integer) {

                                    }
                                });
                    }
                    DeviceSettingSingleton.getDeviceSettingInfo().setOpenProjection(openProjection);
                    Intent intent = new Intent("com.jieli.dv.running2_projection_status");
                    intent.putExtra("projection_status", openProjection);
                    sendBroadcast(intent);
                }
                break;
            }
            case "APP_SET_PROJECTION": {
                // Same flag and broadcast as DEV_REQ_PROJECTION but with no screen task request,
                // since this topic confirms a setting the app made.
                if (null != notifyInfo.getParams()) {
                    boolean openProjection = "1".equals(notifyInfo.getParams().get("status"));
                    DeviceSettingSingleton.getDeviceSettingInfo().setOpenProjection(openProjection);
                    Intent intent = new Intent("com.jieli.dv.running2_projection_status");
                    intent.putExtra("projection_status", openProjection);
                    sendBroadcast(intent);
                }
                break;
            }
            case "AP_SSID_INFO": {
                // Both values are kept static and copied into the device settings, so a missing
                // key stores null in both places.
                JL_WiFi_Name = (String) notifyInfo.getParams().get("ssid");
                JL_WiFi_Pwd = (String) notifyInfo.getParams().get("pwd");
                DeviceSettingSingleton.getDeviceSettingInfo().setWifiName(JL_WiFi_Name);
                DeviceSettingSingleton.getDeviceSettingInfo().setWifiPwd(JL_WiFi_Pwd);
                break;

            }

        }
    };

    /**
     * State 0 opens a UDP client to the connected address on a fixed port. States -1, 1, 3 and 4
     * stop the heartbeat; any other state does nothing.
     */
    private OnConnectStateListener connectStateListener = integer -> {
        switch (integer) {
            case 0:
                UdpClient.getInstance().createClient(ClientManager.getClient(CommunicationService.this).getConnectedIP(), 2228);
                break;
            case -1:
            case 1:
            case 3:
            case 4://连接不上 停止心跳任务
                LogUtils.e(tag, "stop mHeartbeatTask");
                // The task is nulled even if it already stopped, so a later KEEP_ALIVE_INTERVAL
                // creates a new one instead of reusing a dead one.
                if (null != mHeartbeatTask) {
                    if (mHeartbeatTask.isHeartbeatTaskRunning()) {
                        mHeartbeatTask.stopRunning();
                    }
                    mHeartbeatTask = null;
                }
                break;
        }
    };

    /**
     * Listeners are registered once per service instance; release() unregisters the same two
     * instances, which is why they are fields and not fresh lambdas.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ClientManager.getClient(this).registerNotifyListener(onNotifyResponse);
        ClientManager.getClient(this).registerConnectStateListener(connectStateListener);
    }

    /**
     * Start commands come only through the service_command extra: 1 connects to connect_ip, 2
     * disconnects, and a missing or other value does nothing. START_STICKY is returned on every
     * path.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent; the service stays alive but starts no
        // connection.
        if (null == intent) {
            return START_STICKY;
        }
        int cmd = intent.getIntExtra("service_command", -1);
        LogUtils.e(tag, "onStartCommand==========cmd=" + cmd);
        switch (cmd) {
            case 1:
                String ip = intent.getStringExtra("connect_ip");
                // Removing the pending connect first means several start commands within 300 ms
                // turn into a single connect, using the last IP given.
                mHandler.removeMessages(MSG_CONNECT_CTP);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_CONNECT_CTP, ip), 300);
                break;

            case 2:
                // Disconnect runs at once, not through the handler, so a connect still pending in
                // the queue can run after it.
                ClientManager.getClient(this).disconnect();
                break;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    /**
     * Returns null, so the service cannot be bound; it is controlled only through start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Swiping the app away releases everything and stops the service, so the sticky flag does not
     * keep the connection running.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        release();
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Shared teardown for onDestroy and onTaskRemoved. Each field is stopped and nulled, so a
     * second call finds nothing left to stop.
     */
    private void release() {
        LogUtils.e(tag, "======= (( release )) =====");

        ClientManager.getClient(this).unregisterNotifyListener(onNotifyResponse);
        ClientManager.getClient(this).unregisterConnectStateListener(connectStateListener);

        // Clearing all messages drops a pending delayed connect, so a connect request cannot run
        // after teardown.
        mHandler.removeCallbacksAndMessages(null);
        if (null != clearThumbTask) {
            clearThumbTask.stopClear();
            clearThumbTask = null;
        }
        if (null != loadDeviceDesTxt) {
            loadDeviceDesTxt.interrupt();
            loadDeviceDesTxt = null;
        }
        if (null != mHeartbeatTask) {
            mHeartbeatTask.stopRunning();
            mHeartbeatTask = null;
        }
        if (mServer != null) {
            mServer.stopRunning();
            mServer = null;
        }
    }

    /**
     * run() only builds and logs a download URL from the connected IP, port 8080 and a device
     * path; an empty IP logs nothing.
     */
    private class LoadDeviceDesTxt extends Thread {
        private WeakReference<CommunicationService> mServiceRef;

        LoadDeviceDesTxt(CommunicationService service) {
            mServiceRef = new WeakReference<>(service);
        }

        @Override
        public void run() {
            super.run();
            String ip = ClientManager.getClient(CommunicationService.this).getConnectedIP();
            if (!TextUtils.isEmpty(ip)) {
                String filePath = "mnt/spiflash/res/dev_desc.txt";
                LogUtils.e(tag, "download url = " + AppUtils.formatUrl(ip, 8080, filePath));
            }
        }
    }

    /**
     * Runs on the main looper. Connect requests are skipped when already connected, and both the
     * heartbeat timeout and the disconnect code close the connection.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.e(tag, "-handleMessage- what : " + msg.what);
            switch (msg.what) {
                case MSG_CONNECT_CTP:
                    String ip = (String) msg.obj;
                    // An empty or missing IP from the start intent falls back to a fixed default
                    // address.
                    if (TextUtils.isEmpty(ip)) {
                        ip = "192.168.1.1";
                    }
                    // Checking isConnected prevents a second connect on top of a live connection
                    // when several requests arrive.
                    if (!(ClientManager.getClient(CommunicationService.this).isConnected())) {
                        ClientManager.getClient(CommunicationService.this).connect(ip, 3333);
                    }
                    break;

                case MSG_HEARTBEAT_CONNECTION_TIMEOUT:
                case MSG_DISCONNECT_CTP:
                    ClientManager.getClient(CommunicationService.this).disconnect();
                    break;
            }
        }
    }

    /**
     * The server is built and started only on the first call, using the frame and sample rates of
     * that moment, a fixed listening port and fixed RTP video and audio ports. Later calls with
     * new rates do nothing until release() nulls mServer.
     */
    private void initSdpServer(int frameRate, int sampleRate) {
        if (mServer == null) {
            mServer = new SDPServer(6789, getRtsFormat());
            mServer.setFrameRate(frameRate);
            mServer.setSampleRate(sampleRate);
            mServer.setRtpVideoPort(6666);
            mServer.setRtpAudioPort(1234);
            mServer.start();
        }
    }

    /**
     * Always returns 1, so every server is created with the same stream format.
     */
    private int getRtsFormat() {
        return 1;
    }
}
