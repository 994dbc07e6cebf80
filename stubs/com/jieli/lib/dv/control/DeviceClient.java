// Stand-in for the JieLi DV control SDK (com.jieli.lib.dv.control), which no registry serves.
// Its own wire form, not JieLi's: one JSON object per line over TCP, commands out as
// {"topic","operation","params"}, notices in as {"topic","errorType","params"}.
package com.jieli.lib.dv.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.RequestCmd;
import com.jieli.lib.dv.control.json.bean.SettingCmd;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The command session with a JieLi camera. Listeners and responses are called on the main thread. */
public class DeviceClient {
    private static final String TAG = "DeviceClient";
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final List<OnConnectStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<OnNotifyListener> notifyListeners = new CopyOnWriteArrayList<>();
    private volatile Socket socket;
    private volatile String connectedIP;

    public DeviceClient(Context context) {
    }

    public void registerConnectStateListener(OnConnectStateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void unregisterConnectStateListener(OnConnectStateListener listener) {
        stateListeners.remove(listener);
    }

    public void registerNotifyListener(OnNotifyListener listener) {
        if (listener != null && !notifyListeners.contains(listener)) {
            notifyListeners.add(listener);
        }
    }

    public void unregisterNotifyListener(OnNotifyListener listener) {
        notifyListeners.remove(listener);
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public String getConnectedIP() {
        return connectedIP;
    }

    public void connect(final String ip, final int port) {
        new Thread(() -> {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
            } catch (IOException | IllegalArgumentException e) {
                Log.e(TAG, "connect " + ip + ":" + port + " failed: " + e.getMessage());
                closeQuietly(s);
                state(Constants.CONNECT_FAILED);
                return;
            }
            socket = s;
            connectedIP = ip;
            state(Constants.CONNECTED);
            read(s);
        }, "DeviceClient-connect").start();
    }

    private void read(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                NotifyInfo info = parse(line);
                if (info != null) {
                    main.post(() -> {
                        for (OnNotifyListener l : notifyListeners) {
                            l.onNotify(info);
                        }
                    });
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "session read ended: " + e.getMessage());
        }
        if (socket == s) {
            socket = null;
            connectedIP = null;
            state(Constants.CONNECTION_LOST);
        }
    }

    private static NotifyInfo parse(String line) {
        try {
            JSONObject json = new JSONObject(line);
            ArrayMap<String, String> params = new ArrayMap<>();
            JSONObject p = json.optJSONObject("params");
            if (p != null) {
                for (Iterator<String> keys = p.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, p.optString(key));
                }
            }
            return new NotifyInfo(json.optString("topic"), json.optInt("errorType"), params);
        } catch (JSONException e) {
            Log.e(TAG, "not a notice: " + line);
            return null;
        }
    }

    private void state(int code) {
        main.post(() -> {
            for (OnConnectStateListener l : stateListeners) {
                l.onStateChanged(code);
            }
        });
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    public void disconnect() {
        Socket s = socket;
        socket = null;
        connectedIP = null;
        if (s != null) {
            closeQuietly(s);
            state(Constants.DISCONNECTED);
        }
    }

    public void release() {
        disconnect();
        stateListeners.clear();
        notifyListeners.clear();
        io.shutdown();
    }

    private void send(String topic, String operation, ArrayMap<String, String> params, SendResponse response) {
        io.execute(() -> {
            int code = -1;
            Socket s = socket;
            if (s != null) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("topic", topic);
                    json.put("operation", operation);
                    json.put("params", new JSONObject(params == null ? new ArrayMap<String, String>() : params));
                    OutputStream out = s.getOutputStream();
                    out.write((json + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    code = 1;
                } catch (IOException | JSONException e) {
                    Log.e(TAG, topic + " not sent: " + e.getMessage());
                }
            }
            if (response != null) {
                int result = code;
                main.post(() -> response.onResponse(result));
            }
        });
    }

    private void put(String topic, SendResponse response, String... keyValues) {
        ArrayMap<String, String> params = new ArrayMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        send(topic, "PUT", params, response);
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    public void tryToGet(RequestCmd cmd, SendResponse response) {
        send(cmd.getTopic(), cmd.getOperation(), cmd.getParams(), response);
    }

    public void tryToPut(SettingCmd cmd, SendResponse response) {
        send(cmd.getTopic(), cmd.getOperation(), cmd.getParams(), response);
    }

    public void tryToAccessDevice(String appVersion, SendResponse response) {
        put("APP_ACCESS", response, "type", "1", "ver", appVersion);
    }

    public void tryToRecordVideo(boolean record, SendResponse response) {
        put("VIDEO_CTRL", response, "status", flag(record));
    }

    /** type 1 front camera's file list, 2 rear one's. */
    public void tryToRequestMediaFiles(int type, SendResponse response) {
        send(type == 2 ? "BEHIND_MEDIA_FILES_LIST" : "FORWARD_MEDIA_FILES_LIST", "GET", null, response);
    }

    public void tryToTakePhoto(SendResponse response) {
        put("PHOTO_CTRL", response);
    }

    public void tryToSetVideoMic(boolean on, SendResponse response) {
        put("VIDEO_MIC", response, "mic", flag(on));
    }

    public void tryToSetFrontVideoParams(int width, int height, int format, int frameRate, SendResponse response) {
        put("VIDEO_PARAM", response, "w", String.valueOf(width), "h", String.valueOf(height),
                "format", String.valueOf(format), "fps", String.valueOf(frameRate));
    }

    public void tryToDeleteFile(List<String> paths, SendResponse response) {
        ArrayMap<String, String> params = new ArrayMap<>();
        for (int i = 0; i < paths.size(); i++) {
            params.put("path_" + i, paths.get(i));
        }
        send("FILES_DELETE", "PUT", params, response);
    }

    public void tryToSetApAccount(String ssid, String password, boolean save, SendResponse response) {
        put("AP_SSID_INFO", response, "ssid", ssid, "pwd", password, "status", flag(save));
    }

    public void tryToFactoryReset(SendResponse response) {
        put("SYSTEM_DEFAULT", response);
    }

    public void tryToFormatTFCard(SendResponse response) {
        put("FORMAT", response);
    }

    public void tryToResetDev(SendResponse response) {
        put("DEV_RESET", response);
    }

    public void tryToSetLanguage(int index, SendResponse response) {
        put("LANGUAGE", response, "lag", String.valueOf(index));
    }

    public void tryToSetGravitySenor(int level, SendResponse response) {
        put("GRA_SEN", response, "gra", String.valueOf(level));
    }

    public void tryToSetTimeWatermark(boolean on, SendResponse response) {
        put("VIDEO_DATE", response, "dat", flag(on));
    }

    public void tryToSetVideoParkCar(int index, SendResponse response) {
        put("VIDEO_PAR_CAR", response, "par", String.valueOf(index));
    }

    public void tryToCollisionVideo(SendResponse response) {
        put("VIDEO_BUMPING", response);
    }

    public void tryToSyncDevDate(String date, SendResponse response) {
        put("DATE_TIME", response, "date", date);
    }

    public void tryToScreenShotTask(boolean open, int width, int height, int frameRate, SendResponse response) {
        put("APP_SET_PROJECTION", response, "status", flag(open), "w", String.valueOf(width),
                "h", String.valueOf(height), "fps", String.valueOf(frameRate));
    }
}
