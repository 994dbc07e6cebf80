// Stand-in for tortenia.com.GPCamLib.CamWrapper, the X21 camera's native SDK (GPCamLib), which no
// registry serves. It acts as a small in-process camera: it keeps the camera's state (Wi-Fi name and
// password, mode, recording and mic state, SD card capacity, a file list, playback position, menu settings, firmware version) and
// answers each call with the JSON its callers parse ({"status":..., "message":...}), computed from
// that state and the call's arguments. Commands run in order on one worker thread, which also
// calls the callbacks. Its card starts with what the camera recorded earlier today (loop clips,
// events, parking and time-lapse clips, photos), each with a small thumbnail image file; the files
// hold no video data: a download writes an empty file.
package tortenia.com.GPCamLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class CamWrapper {
    /** The camera's address; the app may point it elsewhere. */
    public static String COMMAND_URL = "192.168.25.1";

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_DISCONNECTED = 3;

    public static final int MODE_RECORD = 0;
    public static final int MODE_PLAYBACK = 2;

    private static final int OK = 200;
    private static final int BAD_REQUEST = 400;
    private static final int NOT_FOUND = 404;
    private static final int UNAVAILABLE = 503;
    /** SD card size in MB. */
    private static final int SD_CAPACITY_MB = 30528;
    /** Bytes a second of recorded video, and bytes of one photo. */
    private static final int VIDEO_BYTES_PER_SEC = 1_250_000;
    private static final int PHOTO_BYTES = 400_000;
    /** Clip types as the camera names them; photos are "Pic". */
    private static final String[] CLIP_TYPES = {"Normal", "Event", "ParkModel", "Lapse"};
    /** Menu settings: category name, then its value names; the current choice is settings[id]. */
    private static final String[][] MENU = {
            {"Loop recording", "1 min", "3 min", "5 min"},
            {"G-sensor", "Off", "Low", "Medium", "High"},
            {"Parking monitor", "Off", "6 Hours", "12 Hours", "24 Hours"},
            {"Volume", "Off", "Low", "Medium", "High"},
            {"Frequency", "50Hz", "60Hz"},
            {"Date stamp", "Off", "On"},
            {"GPS", "Off", "On"},
            {"Record audio", "Off", "On"}};

    /** Result of one call. */
    public interface CallBack<T> {
        void onResult(T result);
    }

    private static volatile CamWrapper INSTANCE = new CamWrapper();

    public static CamWrapper getInstance() {
        return INSTANCE;
    }

    /** A camera as it comes to a new run (the runs of one JVM share this class); the old one still answers what it was sent. */
    public static void reset() {
        INSTANCE = new CamWrapper();
    }

    private final ThreadPoolExecutor queue = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());
    private final List<JSONObject> files = new ArrayList<>();

    private volatile int status = STATUS_IDLE;
    private int mode = MODE_RECORD;
    private String wifiName = "X21_DASHCAM";
    private String wifiPassword = "12345678";
    private boolean recording;
    private long recordStartMillis;
    private boolean mic = true;
    private boolean sdCardPresent = true;
    private String downloadPath;
    private volatile boolean downloadCancelled;
    private volatile JSONObject playing;
    private long playbackStartMillis;
    private int playbackBaseSec;
    private boolean paused;
    private int fileIndex;
    private final int[] settings = {1, 2, 0, 2, 0, 1, 1, 1};
    private String firmwareVersion = "X21_V1.0.0";
    private File thumbnailDir;

    private CamWrapper() {
        queue.allowCoreThreadTimeOut(true); // no worker left idle by a camera gone with its run
        try {
            recordEarlierToday();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills the card with an hour of earlier driving (not before midnight): three loop clips of each
     * clip type, one after the other, and a photo taken during each third of them.
     */
    private void recordEarlierToday() throws JSONException {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long time = Math.max(midnight.getTimeInMillis(), System.currentTimeMillis() - 3_600_000L);
        int loopSec = Integer.parseInt(MENU[0][settings[0] + 1].split(" ")[0]) * 60;
        for (String type : CLIP_TYPES) {
            for (int i = 0; i < 3; i++) {
                addFile(type, new Date(time), loopSec);
                if (i == 1) {
                    addFile("Pic", new Date(time + loopSec * 500L), 0);
                }
                time += loopSec * 1000L;
            }
        }
    }

    // ---- connection ----

    /** 0 when the session is up, -1 for no address. */
    public int SMCamConnectToDevice(String ip, int port) {
        if (ip == null || ip.isEmpty() || port <= 0) {
            return -1;
        }
        status = STATUS_CONNECTED;
        return 0;
    }

    public int SMCamGetStatus() {
        return status;
    }

    public void SMCamDisconnect() {
        queue.getQueue().clear();
        status = STATUS_DISCONNECTED;
    }

    public void SMCamClearCommandQueue() {
        queue.getQueue().clear();
    }

    private void run(Runnable command) {
        queue.execute(command);
    }

    private static String reply(int code, Object message) {
        try {
            return new JSONObject().put("status", code).put("message", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> void answer(CallBack<T> callBack, T value) {
        if (callBack != null) {
            callBack.onResult(value);
        }
    }

    /** Runs a command that needs the session; without one it answers 503. */
    private void command(CallBack<String> callBack, Command command) {
        run(() -> {
            if (status != STATUS_CONNECTED) {
                answer(callBack, reply(UNAVAILABLE, "Device not connected"));
                return;
            }
            try {
                answer(callBack, command.run());
            } catch (JSONException e) {
                answer(callBack, reply(BAD_REQUEST, e.getMessage()));
            }
        });
    }

    private interface Command {
        String run() throws JSONException;
    }

    // ---- state, recording, settings ----

    private int recordTimeSec() {
        return recording ? (int) ((System.currentTimeMillis() - recordStartMillis) / 1000) : 0;
    }

    private JSONObject camStatus() throws JSONException {
        return new JSONObject()
                .put("acc", 1)
                .put("lockStatus", false)
                .put("macAddress", "02:00:00:00:00:21")
                .put("micStatus", mic)
                .put("recordStatus", recording)
                .put("recordTimeSec", recordTimeSec())
                .put("sdCardCapacity", sdCardPresent ? SD_CAPACITY_MB : 0)
                .put("sdCardRemainingCapacity", sdCardPresent ? SD_CAPACITY_MB - usedMb() : 0)
                .put("sdCardStatus", sdCardPresent ? "Available" : "No SD card");
    }

    /**
     * Tells the listener the state now, once: the app calls this again whenever it wants the state
     * (heartbeat, before a snapshot), so a listener is not kept for later changes.
     */
    public void SMSetCamStatusListener(CallBack<String> listener) {
        run(() -> {
            try {
                answer(listener, status == STATUS_CONNECTED ? reply(OK, camStatus())
                        : reply(UNAVAILABLE, "Device not connected"));
            } catch (JSONException e) {
                answer(listener, reply(BAD_REQUEST, e.getMessage()));
            }
        });
    }

    /** 0 live/record, 2 playback; recording stops while in playback. */
    public void SMCamSendSetMode(int newMode, CallBack<String> callBack) {
        command(callBack, () -> {
            if (newMode != MODE_RECORD && newMode != MODE_PLAYBACK) {
                return reply(BAD_REQUEST, "Unknown mode " + newMode);
            }
            if (newMode == MODE_PLAYBACK && recording) {
                stopRecording();
            }
            mode = newMode;
            return reply(OK, "Successful");
        });
    }

    public void SMCamSendRecordCmd(CallBack<String> callBack) {
        command(callBack, () -> {
            if (mode != MODE_RECORD) {
                return reply(BAD_REQUEST, "Not in record mode");
            }
            if (!sdCardPresent) {
                return reply(BAD_REQUEST, "No SD card");
            }
            if (!recording) {
                recording = true;
                recordStartMillis = System.currentTimeMillis();
            }
            return reply(OK, "Successful");
        });
    }

    public void SMCamStopRecord(CallBack<String> callBack) {
        command(callBack, () -> {
            if (recording) {
                stopRecording();
            }
            return reply(OK, "Successful");
        });
    }

    /** The recording so far becomes a Normal file. */
    private void stopRecording() throws JSONException {
        int duration = recordTimeSec();
        addFile("Normal", new Date(recordStartMillis), duration);
        recording = false;
    }

    public void SMCamSendSynTime(CallBack<String> callBack) {
        command(callBack, () -> reply(OK, "Successful"));
    }

    public void SMCamSendAudioOnOff(boolean on, CallBack<String> callBack) {
        command(callBack, () -> {
            mic = on;
            return reply(OK, "Successful");
        });
    }

    public void SMCamSendCapturePicture(CallBack<String> callBack) {
        command(callBack, () -> {
            if (!sdCardPresent) {
                return reply(BAD_REQUEST, "No SD card");
            }
            return reply(OK, addFile("Pic", new Date(), 0).getString("name"));
        });
    }

    public void SMFormatSDCard(CallBack<String> callBack) {
        command(callBack, () -> {
            files.clear();
            playing = null;
            return reply(OK, "Successful");
        });
    }

    public void SMModifyWiFiName(String name, CallBack<String> callBack) {
        command(callBack, () -> {
            if (name == null || name.isEmpty() || name.length() > 32) {
                return reply(BAD_REQUEST, "Wi-Fi name must have 1 to 32 characters");
            }
            wifiName = name;
            return reply(OK, "Successful");
        });
    }

    public void SMModifyWiFiPwd(String password, CallBack<String> callBack) {
        command(callBack, () -> {
            if (password == null || password.length() < 8 || password.length() > 63) {
                return reply(BAD_REQUEST, "Wi-Fi password must have 8 to 63 characters");
            }
            wifiPassword = password;
            return reply(OK, "Successful");
        });
    }

    // ---- files ----

    /** MB taken by the files on the card, rounded up. */
    private int usedMb() {
        long bytes = 0;
        for (JSONObject file : files) {
            bytes += file.optInt("fileSize");
        }
        return (int) ((bytes + (1 << 20) - 1) >> 20);
    }

    private JSONObject addFile(String type, Date start, int durationSec) throws JSONException {
        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(start);
        boolean photo = "Pic".equals(type);
        String name = stamp + "_" + (++fileIndex) + (photo ? ".JPG" : ".MP4");
        JSONObject file = new JSONObject()
                .put("name", name)
                .put("type", type)
                .put("thumbnail", thumbnail(name, fileIndex))
                .put("date", new SimpleDateFormat("yyyy-M-d", Locale.US).format(start))
                .put("startTime", stamp)
                .put("fileDownloadUrl", "http://" + COMMAND_URL + "/" + name)
                .put("fileIndex", fileIndex)
                .put("duration", durationSec)
                .put("fileSize", photo ? PHOTO_BYTES : durationSec * VIDEO_BYTES_PER_SEC)
                .put("realIndex", files.size());
        files.add(file);
        return file;
    }

    /** Writes a small grey PNG for the file into this camera's thumbnail folder; its path, or "" if it can't. */
    private String thumbnail(String name, int shade) {
        try {
            if (thumbnailDir == null) {
                thumbnailDir = Files.createTempDirectory("x21-thumbnails").toFile();
                thumbnailDir.deleteOnExit();
            }
            int width = 16;
            int height = 9;
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream rows = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    rows.write(0); // no filter
                    for (int x = 0; x < width; x++) {
                        rows.write(64 + (shade * 37 + x * 8) % 128);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(width);
            ihdr.writeInt(height);
            ihdr.write(new byte[]{8, 0, 0, 0, 0}); // 8-bit grey, deflate, no filter, no interlace
            File target = new File(thumbnailDir, name.replaceFirst("\\.[^.]*$", ".png"));
            try (DataOutputStream png = new DataOutputStream(new FileOutputStream(target))) {
                png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
                pngChunk(png, "IHDR", header.toByteArray());
                pngChunk(png, "IDAT", pixels.toByteArray());
                pngChunk(png, "IEND", new byte[0]);
            }
            target.deleteOnExit();
            return target.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    private static void pngChunk(DataOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.writeInt(data.length);
        png.write(typeBytes);
        png.write(data);
        png.writeInt((int) crc.getValue());
    }

    private JSONObject file(String name) throws JSONException {
        for (JSONObject file : files) {
            if (file.getString("name").equals(name)) {
                return file;
            }
        }
        return null;
    }

    /**
     * Files that started between start and end (yyyyMMddHHmm, either may be empty), of the given
     * type (empty: any).
     */
    public void SMFileList(String start, String end, String type, CallBack<String> callBack) {
        command(callBack, () -> {
            JSONArray list = new JSONArray();
            for (JSONObject file : files) {
                String minute = file.getString("startTime").replace("-", "").substring(0, 12);
                boolean inRange = (start == null || start.isEmpty() || minute.compareTo(start) >= 0)
                        && (end == null || end.isEmpty() || minute.compareTo(end) <= 0);
                boolean ofType = type == null || type.isEmpty() || type.equals(file.getString("type"));
                if (inRange && ofType) {
                    list.put(file);
                }
            }
            return reply(OK, list);
        });
    }

    /** Event files, newest first. */
    public void SMLatelyEventFileList(CallBack<String> callBack) {
        command(callBack, () -> {
            JSONArray list = new JSONArray();
            for (int i = files.size() - 1; i >= 0; i--) {
                if ("Event".equals(files.get(i).getString("type"))) {
                    list.put(files.get(i));
                }
            }
            return reply(OK, list);
        });
    }

    public void SetGPCamSetDownloadPath(String path) {
        downloadPath = path;
    }

    /** Writes the file into the download folder; progress is in percent. */
    public void SMDownloadFile(String name, CallBack<String> callBack, CallBack<Float> progress) {
        downloadCancelled = false;
        command(callBack, () -> {
            JSONObject file = file(name);
            if (file == null) {
                return reply(NOT_FOUND, "No file " + name);
            }
            if (downloadPath == null) {
                return reply(BAD_REQUEST, "No download path");
            }
            if (downloadCancelled) {
                return reply(BAD_REQUEST, "Download cancelled");
            }
            File target = new File(downloadPath, name);
            try {
                File dir = target.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    return reply(BAD_REQUEST, "Can't create " + dir);
                }
                if (!target.exists() && !target.createNewFile()) {
                    return reply(BAD_REQUEST, "Can't write " + target);
                }
            } catch (IOException e) {
                return reply(BAD_REQUEST, e.getMessage());
            }
            answer(progress, 100f);
            return reply(OK, target.getAbsolutePath());
        });
    }

    public void SMCancelDownload() {
        downloadCancelled = true;
    }

    /** No thumbnails are being made by this camera; nothing to stop. */
    public void SMStopThumbnail() {
    }

    /** Track of the file: this camera records no GPS, so 404. */
    public void SMCamGetGpsData(String name, CallBack<String> callBack) {
        command(callBack, () -> file(name) == null
                ? reply(NOT_FOUND, "No file " + name)
                : reply(NOT_FOUND, "No GPS data in " + name));
    }

    // ---- playback ----

    private int position() throws JSONException {
        if (playing == null) {
            return 0;
        }
        int position = playbackBaseSec;
        if (!paused) {
            position += (int) ((System.currentTimeMillis() - playbackStartMillis) / 1000);
        }
        return Math.min(position, playing.getInt("duration"));
    }

    /** A clip of type recorded at start put on the card, named name (null: as the camera names it); its name. */
    public String recordClip(String name, String type, Date start, int durationSec) throws Exception {
        return queue.submit(() -> {
            JSONObject file = addFile(type, start, durationSec);
            if (name != null) {
                file.put("name", name).put("fileDownloadUrl", "http://" + COMMAND_URL + "/" + name);
            }
            return file.getString("name");
        }).get();
    }

    /** The file the camera plays back now, or null: what its own screen would show. */
    public String playbackFileName() {
        JSONObject file = playing;
        return file == null ? null : file.optString("name");
    }

    public void SMCamSendStartPlayback(String name, CallBack<String> callBack) {
        command(callBack, () -> {
            if (mode != MODE_PLAYBACK) {
                return reply(BAD_REQUEST, "Not in playback mode");
            }
            JSONObject file = file(name);
            if (file == null) {
                return reply(NOT_FOUND, "No file " + name);
            }
            playing = file;
            playbackBaseSec = 0;
            playbackStartMillis = System.currentTimeMillis();
            paused = false;
            return reply(OK, "Successful");
        });
    }

    public void SMCamSendPausePlayback(CallBack<String> callBack) {
        command(callBack, () -> {
            if (playing == null) {
                return reply(BAD_REQUEST, "Nothing playing");
            }
            if (paused) {
                playbackStartMillis = System.currentTimeMillis();
            } else {
                playbackBaseSec = position();
            }
            paused = !paused;
            return reply(OK, "Successful");
        });
    }

    public void SMPlaySeek(int positionSec, CallBack<String> callBack) {
        command(callBack, () -> {
            if (playing == null) {
                return reply(BAD_REQUEST, "Nothing playing");
            }
            playbackBaseSec = Math.max(0, Math.min(positionSec, playing.getInt("duration")));
            playbackStartMillis = System.currentTimeMillis();
            return reply(OK, "Successful");
        });
    }

    /** {"playing": 0|1, "position": seconds}. */
    public void SMCamBrowseCurrTime(CallBack<String> callBack) {
        command(callBack, () -> reply(OK, new JSONObject()
                .put("playing", playing != null && !paused ? 1 : 0)
                .put("position", position())));
    }

    /** Stops playback; answers the HTTP-style status as a number. */
    public void SMCamSendStopPlayback(CallBack<Integer> callBack) {
        run(() -> {
            playing = null;
            answer(callBack, status == STATUS_CONNECTED ? OK : UNAVAILABLE);
        });
    }

    /** Restarts the live stream; answers the HTTP-style status as a number. */
    public void SMCamSendRestartStreaming(CallBack<Integer> callBack) {
        run(() -> answer(callBack, status == STATUS_CONNECTED && mode == MODE_RECORD ? OK : UNAVAILABLE));
    }

    // ---- menu settings, device info, firmware ----

    /** [{"ID":category,"Name":...,"Default":current value id,"Values":[{"ID":...,"Name":...}]}]. */
    public void SMCamGetSettings(CallBack<String> callBack) {
        command(callBack, () -> {
            JSONArray items = new JSONArray();
            for (int id = 0; id < MENU.length; id++) {
                JSONArray values = new JSONArray();
                for (int v = 1; v < MENU[id].length; v++) {
                    values.put(new JSONObject().put("ID", v - 1).put("Name", MENU[id][v]));
                }
                items.put(new JSONObject().put("ID", id).put("Name", MENU[id][0])
                        .put("Default", settings[id]).put("Values", values));
            }
            return reply(OK, items);
        });
    }

    public void SMCamSetSetting(int categoryId, int valueId, CallBack<String> callBack) {
        command(callBack, () -> {
            if (categoryId < 0 || categoryId >= MENU.length || valueId < 0 || valueId >= MENU[categoryId].length - 1) {
                return reply(BAD_REQUEST, "Unknown setting " + categoryId + "/" + valueId);
            }
            settings[categoryId] = valueId;
            return reply(OK, "Successful");
        });
    }

    /** {"deviceID":..., "fwVersion":..., "vendorModel":...}. */
    public void SMCamGetDeviceInfo(CallBack<String> callBack) {
        command(callBack, () -> reply(OK, new JSONObject().put("deviceID", "X21-0001")
                .put("fwVersion", firmwareVersion).put("vendorModel", "X21")));
    }

    /** Takes the firmware file; the new version is the file's name. Answers the status as a number. */
    public void SMCamUpgradeFirmware(String path, CallBack<Integer> callBack) {
        run(() -> {
            File file = path == null ? null : new File(path);
            if (status != STATUS_CONNECTED) {
                answer(callBack, UNAVAILABLE);
            } else if (file == null || !file.isFile() || file.length() == 0) {
                answer(callBack, BAD_REQUEST);
            } else {
                firmwareVersion = file.getName().replaceFirst("\\.[^.]*$", "");
                answer(callBack, OK);
            }
        });
    }
}
