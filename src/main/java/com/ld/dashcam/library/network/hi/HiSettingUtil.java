/*
 * Turns a numeric setting code from the app into one write to the dashcam through Repository. Each
 * code picks a setting key, sometimes under a section such as NORM_REC, and a value that is either
 * the caller's string passed through or a fixed string chosen by the boolean flag. Every write is
 * fire-and-forget: responses are only checked for the text Success, errors are ignored, and
 * nothing is returned to the caller. Codes that are not listed fall to the default branch and send
 * nothing.
 */
package com.ld.dashcam.library.network.hi;

import com.ld.dashcam.library.constant.Constant;
import com.ld.dashcam.library.network.BaseCallBack;
import com.ld.dashcam.library.network.Repository;

public class HiSettingUtil {

    /**
     * One Repository per instance, created in the constructor and shared by every write below.
     */
    private Repository repository;

    public HiSettingUtil() {
        repository = new Repository();
    }

    /**
     * Which of param or paramB is read depends on cmdType and the other is ignored, e.g. 1004
     * reads only paramB while 1018 reads only param.
     */
    public void setDashCamCmd(int cmdType, int cmdId, String param, boolean paramB) {
        DashCamCmd(cmdType, cmdId, param, paramB);
    }

    private void DashCamCmd(int cmdType, int cmdId, String param, boolean paramB) {
        switch (cmdType) {
            // Recording mode goes through setWorkMode instead of setSetting; it is the only code
            // here not sent as a key/value setting.
            case 1001: //录制模式
                setWork(param);
                break;
            case 1002:
                settingDashCam("NORM_REC", "MEDIAMODE", param);
                break;
            case 1003: // H264 H265
                settingDashCam("NORM_REC", "ENC_PAYLOAD_TYPE", param);
                break;
            // LDC and WDR send ON or OFF, whereas the other boolean codes send 1 or 0, so the
            // value form is fixed per key.
            case 1004: // LDC
                if (paramB) {
                    sendWifi("NORM_REC", "LDC", "ON");
                } else {
                    sendWifi("NORM_REC", "LDC", "OFF");
                }
                break;
            case 1005: // WDR
                if (paramB) {
                    sendWifi("NORM_REC", "WDR", "ON");
                } else {
                    sendWifi("NORM_REC", "WDR", "OFF");
                }
                break;
            case 1006: // OSD
                if (paramB) {
                    sendWifi("NORM_REC", "OSD", "1");
                } else {
                    sendWifi("NORM_REC", "OSD", "0");
                }
                break;
            case 1007: // 抗闪烁
                settingDashCam("ANTI_FLICKER", param);
                break;
            case 1008:
                if (paramB) {
                    sendWifi("PreviewPIP", "1");
                } else {
                    sendWifi("PreviewPIP", "0");
                }
                break;
            case 1009: // 录音
                if (paramB) {
                    sendWifi("AUDIO", "1");
                } else {
                    sendWifi("AUDIO", "0");
                }
                break;
            case 1010: // 音量调节
                settingDashCam("VOLUME", param);
                break;
            case 1011: // 提示音
                if (paramB) {
                    sendWifi("KEYTONE", "1");
                } else {
                    sendWifi("KEYTONE", "0");
                }
                break;
            case 1012: // 开机音乐
                if (paramB) {
                    sendWifi("BOOTSOUND", "1");
                } else {
                    sendWifi("BOOTSOUND", "0");
                }
                break;
            case 1013: // 灵敏度
                settingDashCam("GSR_SENSITIVITY", param);
                break;
            case 1014: // 停车感应
                // For the models matched here (two substring tests and one prefix test on
                // DASHCAM_HI_NET) parking sensing is a 1/0 switch taken from paramB; every other
                // model sends param unchanged, so callers must fill whichever argument the
                // connected model uses.
                if (Constant.DASHCAM_HI_NET.contains("HIS83-ZX") || Constant.DASHCAM_HI_NET.contains("Z320-Y100") ||
                        Constant.DASHCAM_HI_NET.startsWith("LS01-BN03")) {
                    if (paramB) {
                        sendWifi("GSR_PARKING", "1");
                    } else {
                        sendWifi("GSR_PARKING", "0");
                    }
                } else {
                    settingDashCam("GSR_PARKING", param);
                }
                break;
            case 1015: // 灵敏度
                settingDashCam("NORM_REC", "MD_SENSITIVITY", param);
                break;
            case 1016:
                settingDashCam("REC_TYPE", param);
                break;
            case 1017:
                settingDashCam("LAPSE_INTERVAL", param);
                break;
            case 1018: // 视频分割时长
                settingDashCam("REC_SPLIT_TIME", param);
                break;
            case 1019: //U 盘模式
                settingDashCam("USB_MODE", param);
                break;
            case 1020: // 速度单位
                settingDashCam("SPEED_UNITS", param);
                break;
            case 1021:
                settingDashCam("SCREEN_DORMANT", param);
                break;
            case 1022:
                settingDashCam("SYS_DORMANT", param);
                break;
            case 1024: // 时区
                settingDashCam("TIME_ZONE", param);
                break;
            case 1025: // 语言
                settingDashCam("LANGUAGE", param);
                break;
            // Each OSD element under NORM_REC is a separate key with its own 1/0 value,
            // independent of the OSD switch of code 1006.
            case 1034:
                if (paramB) {
                    sendWifi("NORM_REC", "TimeOSD", "1");
                } else {
                    sendWifi("NORM_REC", "TimeOSD", "0");
                }
                break;
            case 1035:
                if (paramB) {
                    sendWifi("NORM_REC", "BitmapOSD", "1");
                } else {
                    sendWifi("NORM_REC", "BitmapOSD", "0");
                }
                break;
            case 1036:
                if (paramB) {
                    sendWifi("NORM_REC", "StringOSD", "1");
                } else {
                    sendWifi("NORM_REC", "StringOSD", "0");
                }
                break;
            // BACK_REC and SpeedOSD go through the three-argument settingDashCam rather than
            // sendWifi; both issue the same setSetting call with the same response check, so the
            // choice changes nothing sent.
            case 1037: // 倒车录像
                if (paramB) {
                    settingDashCam("NORM_REC", "BACK_REC", "1");
                } else {
                    settingDashCam("NORM_REC", "BACK_REC", "0");
                }
                break;
            case 1038: // 显示速度
                if (paramB) {
                    settingDashCam("NORM_REC", "SpeedOSD", "1");
                } else {
                    settingDashCam("NORM_REC", "SpeedOSD", "0");
                }
                break;
            case 1039:
                if (paramB) {
                    sendWifi("EDGSOUND", "1");
                } else {
                    sendWifi("EDGSOUND", "0");
                }
                break;
            case 1042: // 单独显示经纬度开关
                if (paramB) {
                    sendWifi("GPSOSD", "1");
                } else {
                    sendWifi("GPSOSD", "0");
                }
                break;
            case 1043: //单独显示车牌号
                if (paramB) {
                    sendWifi("CARNUMOSD", "1");
                } else {
                    sendWifi("CARNUMOSD", "0");
                }
                break;
            case 1046: // 停车监控时间：
                settingDashCam("PARKING_TIME", param);
                break;
            case 1056: // 镜像
                if (paramB) {
                    sendWifi("MIRROR", "1");
                } else {
                    sendWifi("MIRROR", "0");
                }
                break;
            case 1072: // 停车监控
                settingDashCam("PARKING_MODE", param);
                break;
            case 1073: // WiFi自动开关
                if (paramB) {
                    sendWifi("WIFI_AUTO_OPEN", "1");
                } else {
                    sendWifi("WIFI_AUTO_OPEN", "0");
                }
                break;
            case 1075: // GPS实时车速
                if (paramB) {
                    sendWifi("LIVE_SPEED", "1");
                } else {
                    sendWifi("LIVE_SPEED", "0");
                }
                break;
            case 1076: // 日期格式
                settingDashCam("DATE_FORMAT", param);
                break;
            case 1077: // 时间格式
                settingDashCam("TIME_FORMAT", param);
                break;
            case 1078: // 延时关机的时间
                settingDashCam("DELAYED_SHUTDOWN", param);
                break;
            case 1079: // 屏幕保护
                settingDashCam("SCREEN_SAVER", param);
                break;
            case 1080:
                settingDashCam("OVERLAY_ICONS", param);
                break;
            case 1081:
                if (paramB) {
                    sendWifi("WAIT_CHARGING", "1");
                } else {
                    sendWifi("WAIT_CHARGING", "0");
                }
                break;
            case 1083: // 180度旋转
                if (paramB) {
                    sendWifi("FLIP", "1");
                } else {
                    sendWifi("FLIP", "0");
                }
                break;
            // Unlisted codes, including gaps such as 1023 and 1026 to 1033, are ignored without
            // any error.
            default:
                break;
        }
    }

    /**
     * Passes the mode string as received; like the setting writers, nothing is reported back to
     * the caller.
     */
    private void setWork(String workMode) {
        repository.setWorkMode(workMode, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("Success")) {
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

            }
        });
    }

    /**
     * value is final because the anonymous callback reads it. Since && binds tighter than ||, the
     * model test applies only to BEEP: with Success in the response, VOICE or OFF match on any
     * model, while BEEP matches only when DASHCAM_HI_NET contains the tested model string.
     */
    private void settingDashCam(String key, final String value) {
        repository.setSetting(key, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("Success") && (Constant.DASHCAM_HI_NET.contains("LS01-TRCH7") && value.equals("BEEP")
                        || value.equals("VOICE") || value.equals("OFF"))) {
                    if (value.equals("OFF")) {
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
            }
        });
    }

    /**
     * Sends a setting under a named section, e.g. NORM_REC with MEDIAMODE for code 1002; building
     * the request is left to Repository's four-argument setSetting.
     */
    private void settingDashCam(String section, String key, String value) {
        repository.setSetting(section, key, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("Success")) {
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
            }
        });
    }

    /**
     * Same call and response check as the three-argument settingDashCam; every caller here passes
     * a fixed ON/OFF or 1/0 value.
     */
    private void sendWifi(String section, String key, String value) {
        repository.setSetting(section, key, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("Success")) {
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

            }
        });
    }

    /**
     * Section-less counterpart used for switches such as AUDIO and KEYTONE, always with 1 or 0;
     * unlike the two-argument settingDashCam it tests only the response text, never the value
     * sent.
     */
    private void sendWifi(String key, String value) {
        repository.setSetting(key, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("Success")) {
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {

            }
        });
    }

}
