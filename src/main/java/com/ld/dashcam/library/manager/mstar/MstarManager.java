/*
 * Wraps requests to a dashcam device in one method per feature. Each method starts one
 * asynchronous request through the shared Repository field and hands the result to the caller's
 * NetCallBack, skipping that step when the callback is null. Most methods pass the reply string or
 * bean through unchanged. A few interpret it first, turning the reply into a boolean, a list of
 * resolution ids or an index. Two results need a second request: the rear-camera query follows up
 * with a camera switch, and the current-resolution query reads the camera menu before reading the
 * current menu values. In both cases the second request is only sent after the first one succeeds.
 */
package com.ld.dashcam.library.manager.mstar;

import com.ld.dashcam.library.base.BaseManager;
import com.ld.dashcam.library.bean.mstar.MStarCamBean;
import com.ld.dashcam.library.bean.mstar.MstarCamMenu;
import com.ld.dashcam.library.bean.mstar.MstarMenu;
import com.ld.dashcam.library.bean.mstar.MstarMenu2;
import com.ld.dashcam.library.bean.mstar.MstarMenuItem;
import com.ld.dashcam.library.interf.NetCallBack;
import com.ld.dashcam.library.network.BaseCallBack;
import com.ld.dashcam.library.network.Repository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MstarManager extends BaseManager {

    /**
     * One Repository is created with the manager and reused by every request, including the nested
     * requests started from inside callbacks.
     */
    private Repository repository = new Repository();

    /**
     * 查询mStar智能车机摄像头id
     */
    public void queryMstarCameraId(String name, final NetCallBack netCallBack) {
        // The first argument selects the action. "get" reads the property given by name, and the
        // reply string is passed on untouched.
        repository.getProperty("get", name, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                // The null check lets a caller fire the request without listening for the result;
                // the reply is then simply dropped.
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 切换摄像头
     */
    public void switchMstarCamera(String name, String value, final NetCallBack netCallBack) {
        // Uses the "setcamid" action rather than "set". camFrontOrRear uses the same action to
        // change the preview camera.
        repository.getProperty("setcamid", name, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 查询录制状态
     */
    public void queryMstarRecordState(String name, final NetCallBack netCallBack) {
        // Same "get" request as queryMstarCameraId, getMstarCurrentValue and getMstarCameraId;
        // only the caller-supplied property name differs.
        repository.getProperty("get", name, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 设置录制
     */
    public void setMstarRecord(String name, String value, final NetCallBack netCallBack) {
        // The record, capture, resolution, format, WiFi name, WiFi password, reset and mic methods
        // all send this same "set" request with the caller's name and value, so which device
        // setting changes depends only on those two strings.
        repository.getProperty("set", name, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 设置拍照
     */
    public void captureInMsatar(String name, String value, final NetCallBack netCallBack) {
        // Capturing a photo is sent as an ordinary "set"; the reply string is returned as-is and
        // not checked for success here.
        repository.getProperty("set", name, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 切换分辨率
     */
    public void setMstarResolution(String name, String value, final NetCallBack netCallBack) {
        // The value must be one of the item ids the device lists under its resolution menu, as
        // returned by getMstarResolutionList.
        repository.getProperty("set", name, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 格式化SD内存卡
     */
    public void setMstarFormatSDCard(String name, String value, final NetCallBack netCallBack) {
        // Formatting is sent like any other set. This method asks for no confirmation and makes no
        // SD card check, so callers that want either must do it before calling.
        repository.getProperty("set", name, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 设置MStar车机摄像头的WiFi名称
     */
    public void setMstarWiFiName(String name, String value, final NetCallBack netCallBack) {
        // The new name goes to the device exactly as given; any length or character rules are left
        // to the caller and the device.
        repository.getProperty("set", name, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 设置mstar摄像头wifi密码
     */
    public void setMstarWiFiPassWord(String name, String value, final NetCallBack netCallBack) {
        // The password is forwarded unchanged, and the raw reply decides whether the caller treats
        // the change as accepted.
        repository.getProperty("set", name, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 恢复出厂设置
     */
    public void resetMstarDevice(String name, String value, final NetCallBack netCallBack) {
        // Reset uses the same set path as the other settings, so its success is only what the
        // device reports in the returned string.
        repository.getProperty("set", name, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 设置mStar车机摄像头开启/关闭麦克风
     */
    public void setMstarMic(String name, String value, final NetCallBack netCallBack) {
        // The state written here is what getMstarMicState later reads back from the addMIC line of
        // the Camera.Menu listing.
        repository.getProperty("set", name, value, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * A variant of the set request carrying a command, a name and two values, all forwarded in
     * order to the longer getProperty overload; the reply string is returned raw.
     */
    public void reMstarNew(String command, String name, String value0, String value1, final NetCallBack netCallBack) {
        repository.getProperty("set", command, name, value0, value1, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 获取mStar车机摄像头rtsp
     */
    public void getMstarRtspAddress(final NetCallBack netCallBack) {
        // The reply is handed over as the MstarMenu2 bean; getting any stream address out of it is
        // left to the callback.
        repository.getPropertyMenu2(new BaseCallBack<MstarMenu2>() {
            @Override
            protected void onNextResponse(MstarMenu2 menu) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(menu);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 查询设置项
     */
    public void queryMstarMenuList(final NetCallBack netCallBack) {
        // Returns the whole camera menu bean. getMstarResolutionList and getMstarCurrentResolution
        // send the same request but reduce the menu themselves.
        repository.mstarGetCamMenu(new BaseCallBack<MstarCamMenu>() {
            @Override
            protected void onNextResponse(MstarCamMenu mstarCamMenu) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(mstarCamMenu);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 查询设置当前值
     */
    public void getMstarCurrentValue(String name, final NetCallBack netCallBack) {
        repository.getProperty("get", name, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 查询是否有SD卡
     */
    public void queryMstarSdStatus(final NetCallBack netCallBack) {
        // Whether a card is present is judged from a set request that exits playback. A reply
        // containing "OK" gives true and any other reply gives false. Only a failed request
        // reaches onResponseError.
        repository.getProperty("set", "Playback", "exit", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                // s is read without a null check, so this relies on the repository delivering a
                // non-null string.
                if (s.contains("OK")) {
                    if (netCallBack != null) {
                        netCallBack.onResponseSuccess(true);
                    }
                } else {
                    if (netCallBack != null) {
                        netCallBack.onResponseSuccess(false);
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 获取车机摄像头id
     */
    public void getMstarCameraId(String name, final NetCallBack netCallBack) {
        repository.getProperty("get", name, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(s);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 查询mstar摄像头音频开关状态
     */
    public void getMstarMicState(final NetCallBack netCallBack) {
        // Requests every Camera.Menu entry at once and then picks out the addMIC line locally.
        repository.getProperty("get", "Camera.Menu.*", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                // The reply is treated as one key=value pair per line. If no addMIC line appears,
                // the result stays false; if several appear, the last one wins. Example:
                // "Camera.Menu.addMIC=ON" becomes "ON" once the prefix is removed and gives true,
                // while "OFF" gives false.
                String[] split = s.split("\\n");
                boolean isOpen = false;
                for (String s1 : split) {
                    if (s1.contains("Camera.Menu.addMIC=")) {
                        s1 = s1.replace("Camera.Menu.addMIC=", "");
                        isOpen = s1.contains("ON");
                    }
                }
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(isOpen);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 查询当前摄像头是否有后盖
     */
    public void getMstarIsExistsRearCam(final NetCallBack netCallBack) {
        // Reads the current camera of preview source 1 and then switches it to the other camera.
        // The caller receives camFrontOrRear's boolean rather than the source value that was read.
        repository.getProperty("get", "Camera.Preview.Source.1.Camid", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                // Front is tested before rear, so a reply containing both words counts as front. A
                // reply without "OK", or with neither word, is passed to onResponseError as the
                // raw string, and no switch is attempted.
                if (s.contains("OK") && s.contains("front")) {
                    // 当前是前摄，切换到后摄
                    camFrontOrRear("rear", netCallBack);
                } else if (s.contains("OK") && s.contains("rear")) {
                    // 当前是后摄，切换到前摄
                    camFrontOrRear("front", netCallBack);
                } else {
                    if (netCallBack != null) {
                        netCallBack.onResponseError(s);
                    }
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 切换MStar车机摄像头前后盖并查询
     */
    private void camFrontOrRear(String type, final NetCallBack netCallBack) {
        // Sets preview source 1 to the given camera name using the setcamid action.
        repository.getProperty("setcamid", "Camera.Preview.Source.1.Camid", type, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                // The callback gets true when the reply contains "OK" and false otherwise, so a
                // rejected switch still arrives through onResponseSuccess.
                boolean isError = s.contains("OK");
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(isError);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 获取MStar车机摄像头分辨率列表
     */
    public void getMstarResolutionList(final NetCallBack netCallBack) {
        repository.mstarGetCamMenu(new BaseCallBack<MstarCamMenu>() {
            @Override
            protected void onNextResponse(MstarCamMenu mstarCamMenu) {
                // Collects the item ids of any menu whose id is "Videores" or "VideoRes", keeping
                // the device's order, because both spellings are accepted. If no such menu exists,
                // the list is empty. If both spellings appear, the items of both are appended.
                List<String> menuItemlist = new ArrayList<>();

                // getMenuList and getItemList are used without null checks, so a menu reply
                // lacking these lists ends the callback with an exception instead of a result.
                List<MstarMenu> menuList = mstarCamMenu.getMenuList();
                for (int i = 0; i < menuList.size(); i++) {
                    String menuName = menuList.get(i).getId();
                    if ("Videores".equals(menuName) || "VideoRes".equals(menuName)) {
                        List<MstarMenuItem> itemList = menuList.get(i).getItemList();
                        for (int j = 0; j < itemList.size(); j++) {
                            menuItemlist.add(itemList.get(j).getId());
                        }
                    }
                }

                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(menuItemlist);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 查询MStar车机摄像头当前分辨率
     */
    public void getMstarCurrentResolution(final NetCallBack netCallBack) {
        repository.mstarGetCamMenu(new BaseCallBack<MstarCamMenu>() {
            @Override
            protected void onNextResponse(MstarCamMenu mstarCamMenu) {
                // Builds the same resolution id list as getMstarResolutionList, in the same order,
                // so the index reported below lines up with that list.
                List<String> menuItemlist = new ArrayList<>();

                List<MstarMenu> menuList = mstarCamMenu.getMenuList();
                for (int i = 0; i < menuList.size(); i++) {
                    String menuName = menuList.get(i).getId();
                    if ("Videores".equals(menuName) || "VideoRes".equals(menuName)) {
                        List<MstarMenuItem> itemList = menuList.get(i).getItemList();
                        for (int j = 0; j < itemList.size(); j++) {
                            menuItemlist.add(itemList.get(j).getId());
                        }
                    }
                }

                // The array keeps the list's order, so an index into items is also a position in
                // the list getMstarResolutionList returns for the same menu.
                String[] items = new String[menuItemlist.size()];
                for (int j = 0; j < menuItemlist.size(); j++) {
                    items[j] = menuItemlist.get(j);
                }

                // This second request only starts after the menu request has succeeded. A menu
                // failure means it is never sent, and a failure of either request reaches
                // onResponseError.
                repository.getProperty("get", "Camera.Menu.*", new BaseCallBack<String>() {
                    @Override
                    protected void onNextResponse(String s) {
                        // Stays 0 when no VideoRes line is found or its value matches no item, so
                        // the first resolution is reported in those cases too. Example: items
                        // ["1080P","720P"] and the line "Camera.Menu.VideoRes=720P" give index 1.
                        int selectedIndex = 0;
                        String[] captureResolution = s.split("\\n");
                        for (String s1 : captureResolution) {
                            // 形如 Camera.Menu.VideoRes=xxx 的数据表示当前录像分辨率
                            if (s1.contains("Camera.Menu.VideoRes=")) {
                                s1 = s1.replace("Camera.Menu.VideoRes=", "");
                                for (int j = 0; j < items.length; j++) {
                                    // The match is exact and case-sensitive after the prefix is
                                    // removed, so any leftover characters on the line prevent a
                                    // match and leave the index unchanged.
                                    if (items[j].equals(s1)) {
                                        selectedIndex = j;
                                        break;
                                    }
                                }
                            }
                        }
                        if (netCallBack != null) {
                            netCallBack.onResponseSuccess(selectedIndex);
                        }
                    }

                    @Override
                    protected void onErrorResponse(Throwable throwable) {
                        if (netCallBack != null) {
                            netCallBack.onResponseError(throwable);
                        }
                    }
                });
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 前摄
     */
    public void getMstarFrontPlayBackFileList(String getHttp, String property, String type, int start, int offset, int count, final NetCallBack netCallBack) {
        // Forwards the caller's action, property, type and the three paging integers unchanged,
        // and delivers the parsed MStarCamBean.
        repository.getProperty(getHttp, property, type, start, offset, count, new BaseCallBack<MStarCamBean>() {
            @Override
            protected void onNextResponse(MStarCamBean camListBean) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(camListBean);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 删除
     */
    public void delMstarPlayBackFile(String getHttp, String fileName, final NetCallBack netCallBack) {
        // Deletion reuses the two-argument getProperty overload with the caller's action string
        // and the file name. The raw reply is returned without being checked for success.
        repository.getProperty(getHttp, fileName, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String data) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(data);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }

    /**
     * 同步时间
     */
    public void syncMstarTime(final NetCallBack netCallBack) {
        // The clock is read once, when the method is called; any delay before the device applies
        // the value is not made up for.
        long millSec = System.currentTimeMillis();
        // Produces a four-digit year followed by two-digit month, day, hour, minute and second,
        // each separated by $. It uses the phone's default time zone because no zone is set on the
        // formatter.
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss", Locale.getDefault());
        String time = sFormat.format(millSec);
        // TimeSettings is written through the same set action as the other settings, and the
        // device's reply string is returned unchanged.
        repository.getProperty("set", "TimeSettings", time, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String data) {
                if (netCallBack != null) {
                    netCallBack.onResponseSuccess(data);
                }
            }

            @Override
            protected void onErrorResponse(Throwable throwable) {
                if (netCallBack != null) {
                    netCallBack.onResponseError(throwable);
                }
            }
        });
    }
}
