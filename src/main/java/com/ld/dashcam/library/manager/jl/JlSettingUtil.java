/*
 * Turns one settings-menu change into a device command. setDashCamCmd stores the client, context
 * and checked state, registers a notify listener, and then DashCamCmd chooses the command by menu
 * key. Most keys send a generic PUT with one parameter through tryToSetDeviceInterface, while a
 * few use dedicated client methods. Each device reply code of 1 becomes onResponseSuccess(1), and
 * any other code becomes onResponseError(-1). The notify listener handles "VIDEO_ACC" pushes using
 * the last checked state, and unregisterNotifyListener removes the listener again.
 */
package com.ld.dashcam.library.manager.jl;

import android.content.Context;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.jieli.lib.dv.control.DeviceClient;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.SettingCmd;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.ld.dashcam.library.bean.jl.JlSettingListBean;
import com.ld.dashcam.library.interf.NetCallBack;
import com.ld.dashcam.library.utils.AppUtils;

import java.util.List;

public class JlSettingUtil {
    /**
     * Scratch "1"/"0" value for toggle keys. The notify listener also overwrites it when a
     * VIDEO_ACC push arrives.
     */
    private String index;
    /**
     * The checked state from the latest setDashCamCmd call. The notify listener reads it later, so
     * an ACC push acts on whichever toggle was set most recently.
     */
    private boolean isChecked;
    /**
     * Only tryToSetDeviceInterface uses this field. The dedicated-method branches and
     * unregisterNotifyListener call ClientManager.getClient(context) instead.
     */
    private DeviceClient client;
    private Context context;

    public void setDashCamCmd(Context context, List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> optionsList, String key, int posion, String command, boolean isChecked, DeviceClient client, NetCallBack netCallBack) {
        this.context = context;
        this.client = client;
        this.isChecked = isChecked;
        // The listener is registered on every call, before the command is sent.
        // unregisterNotifyListener is the counterpart that removes it.
        client.registerNotifyListener(onNotifyResponse);
        DashCamCmd(optionsList, key, posion, command, isChecked, netCallBack);

    }

    /**
     * A key that matches no case sends nothing and never calls netCallBack. For option keys,
     * posion indexes optionsList, and an out-of-range value throws IndexOutOfBoundsException
     * before anything is sent.
     */
    private void DashCamCmd(List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> optionsList, String key, int posion, String command, boolean isChecked, NetCallBack netCallBack) {
        switch (key) {
            // Option keys send the chosen option's index string under a short parameter name. For
            // example, LIGHT_FRE with position 2 sends topic LIGHT_FRE with params {fre:
            // optionsList.get(2).getIndex()}.
            case "LIGHT_FRE":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "fre", optionsList.get(posion).getIndex());
                break;

            case "MONITOR_MODE":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "pgm", optionsList.get(posion).getIndex());
                break;

            case "MONITOR_TIME":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "pgt", optionsList.get(posion).getIndex());
                break;

            case "PHOTO_RESO":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "res", optionsList.get(posion).getIndex());
                break;

            case "VIDEO_EDOG":
                // Toggle keys encode the checked state as "1" or "0" in the shared index field
                // before the command is built.
                if (isChecked) {
                    index = "1";
                } else {
                    index = "0";
                }
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "edog", index);
                break;

            case "VIDEO_REAR_MIRROR":
                // A command is sent only when the device reports a rear view. Otherwise the
                // inverted checked state is stored locally and success is reported without
                // contacting the device.
                if (DeviceSettingSingleton.getDeviceSettingInfo().isExistRearView()) {
                    if (isChecked) {
                        index = "1";
                    } else {
                        index = "0";
                    }
                    tryToSetDeviceInterface(new SendResponse() {
                        @Override
                        public void onResponse(Integer code) {
                            if (code != 1) {
                                netCallBack.onResponseError(-1);
                            } else {
                                netCallBack.onResponseSuccess(1);
                            }
                        }
                    }, key, "rear", index);

                } else {
                    DeviceSettingSingleton.getDeviceSettingInfo().setRear(!isChecked);
                    netCallBack.onResponseSuccess(1);
                }
                break;

            case "VIDEO_PARAM":
                int[] res = AppUtils.getRtsResolution(posion);
                // The front format and rate are taken from the stored settings so they stay
                // unchanged. Only the selected option's W and H strings, parsed as integers,
                // change, and non-numeric values throw NumberFormatException.
                int frontFormat = DeviceSettingSingleton.getDeviceSettingInfo().getFrontFormat();
                int frontRate = DeviceSettingSingleton.getDeviceSettingInfo().getFrontRate();
                Log.d("ltnq", "分辨率" + res[0] + " ; " + res[1] + " ; " + frontFormat + " ; " + frontRate);
                ClientManager.getClient(context).tryToSetFrontVideoParams(Integer.parseInt(optionsList.get(posion).getW()), Integer.parseInt(optionsList.get(posion).getH()), frontFormat, frontRate, code -> {
                    if (code != 1) {
                        netCallBack.onResponseError(-1);
                    } else {
                        netCallBack.onResponseSuccess(1);
                    }
                });
                break;

            case "VIDEO_TIMEZONE":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "timezone", optionsList.get(posion).getIndex());
                break;

            case "SPEAKER_VOLUME":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "vol", optionsList.get(posion).getIndex());
                break;

            case "VIDEO_LOOP":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "cyc", optionsList.get(posion).getIndex());
                break;


            case "LANGUAGE":
                // Language and gravity sensor use dedicated client calls that take the option's
                // index parsed as an int instead of a string parameter.
                ClientManager.getClient(context).tryToSetLanguage(Integer.parseInt(optionsList.get(posion).getIndex()), new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                });
                break;

            case "GRA_SEN":
                ClientManager.getClient(context).tryToSetGravitySenor(Integer.parseInt(optionsList.get(posion).getIndex()), new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                });
                break;

            case "VIDEO_DATE":
                // Date watermark (and VIDEO_MIC below) pass the boolean directly instead of a
                // "1"/"0" string.
                ClientManager.getClient(context).tryToSetTimeWatermark(isChecked, new SendResponse() {
                    @Override
                    public void onResponse(Integer code2) {
                        if (code2 != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                });
                break;

            case "VIDEO_EXP":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "exp", optionsList.get(posion).getIndex());
                break;
            case "BOARD_VOICE":
                if (isChecked) {
                    index = "1";
                } else {
                    index = "0";
                }

                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "bvo", index);

                break;
            case "KEY_VOICE":
                if (isChecked) {
                    index = "1";
                } else {
                    index = "0";
                }
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "kvo", index);
                break;
            case "VIDEO_SYNC":
                if (isChecked) {
                    index = "1";
                } else {
                    index = "0";
                }
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "statesync", index);
                break;

            case "VIDEO_PAR_CAR":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "par", optionsList.get(posion).getIndex());
                break;

            case "VIDEO_MIC":
                ClientManager.getClient(context).tryToSetVideoMic(isChecked, code -> {
                    if (code != 1) {
                        netCallBack.onResponseError(-1);
                    } else {
                        netCallBack.onResponseSuccess(1);
                    }
                });
                break;

            case "VIDEO_RDER":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "rder", optionsList.get(posion).getIndex());
                break;


            case "SCREEN_PRO":
                tryToSetDeviceInterface(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            netCallBack.onResponseError(-1);
                        } else {
                            netCallBack.onResponseSuccess(1);
                        }
                    }
                }, key, "pro", optionsList.get(posion).getIndex());
                break;


        }
    }


    /**
     * Device pushes with a non-zero error type are ignored. LIGHT_FRE is accepted with no action,
     * and other topics are not handled.
     */
    private OnNotifyListener onNotifyResponse = new OnNotifyListener() {
        @Override
        public void onNotify(NotifyInfo info) {
            String tag = info.getTopic();
            //错误判断
            if (info.getErrorType() != 0) {
                return;
            }
            switch (tag) {
                case "LIGHT_FRE":
                    break;
                case "VIDEO_ACC":
                    // index here comes from the last setDashCamCmd toggle, not from the
                    // notification. For example, after a toggle with isChecked true and a push
                    // with acc "1", tryToSetVideoParkCar(1) is sent. A push with acc "0" instead
                    // stores false as the parking flag.
                    if (isChecked) {
                        index = "1";
                    } else {
                        index = "0";
                    }
                    // ACC off: only store the parking state; otherwise push it to the device
                    if ("0".equals(info.getParams().get("acc"))) {
                        DeviceSettingSingleton.getDeviceSettingInfo().setVideoParCar(!isChecked);
                    } else {
                        // The reply is only logged because the push is not tied to a caller's
                        // request, so there is no NetCallBack to report to.
                        ClientManager.getClient(context).tryToSetVideoParkCar(Integer.parseInt(index), new SendResponse() {
                            @Override
                            public void onResponse(Integer code) {
                                if (code != 1) {
                                    Log.d("VIDEO_ACC", "SEND_FAILED");
                                } else {
                                    Log.d("VIDEO_ACC", "SEND_SUCCESS");
                                }
                            }
                        });
                    }
                    break;
            }
        }
    };


    /**
     * Builds a PUT SettingCmd with a single key/value parameter. For example, ("VIDEO_LOOP",
     * "cyc", "3") gives topic VIDEO_LOOP and params {cyc: "3"}. It sends through the stored client
     * field, so setDashCamCmd must have run first.
     */
    public void tryToSetDeviceInterface(SendResponse response, String tag, String operation, String value) {
        SettingCmd cmd = new SettingCmd();
        cmd.setTopic(tag);
        cmd.setOperation("PUT");
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put(operation, value);
        cmd.setParams(params);
        client.tryToPut(cmd, response);
    }


    /***
     * 解绑监听
     */
    public void unregisterNotifyListener() {
        // Uses the shared client and the context stored by setDashCamCmd, so it requires that call
        // to have run first. It removes the same listener instance that setDashCamCmd registered.
        ClientManager.getClient(context).unregisterNotifyListener(onNotifyResponse);
    }


}
