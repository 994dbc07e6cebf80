// Stand-in for com.tortenia.ffmpegLib.ffmpegWrapper, the X21's native RTSP player and GL renderer,
// which no registry serves. A plain player: it decodes nothing and draws a black frame, but keeps
// the player state its callers wait for (playing, paused, stopped, position) and tells the view
// handler of each change (message what = the state's ordinal).
package com.tortenia.ffmpegLib;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ffmpegWrapper implements GLSurfaceView.Renderer {

    public enum ePlayerStatus {
        E_PlayerStatus_Playing, E_PlayerStatus_Stopped, E_PlayerStatus_Paused, E_PlayerStatus_Error,
        E_PlayerStatus_Buffering
    }

    private static final ffmpegWrapper INSTANCE = new ffmpegWrapper();
    private static ePlayerStatus status = ePlayerStatus.E_PlayerStatus_Stopped;
    private static long playStartedAt;
    private static long positionMicros;
    private static boolean streaming;
    private static long bufferingTime;
    private static boolean debug;
    private Handler viewHandler;

    public static ffmpegWrapper getInstance() {
        return INSTANCE;
    }

    public void SetViewHandler(Handler handler) {
        viewHandler = handler;
    }

    /** 1 while playing, else 0. */
    public int IsPlaying() {
        return status == ePlayerStatus.E_PlayerStatus_Playing ? 1 : 0;
    }

    private static synchronized void setStatus(ePlayerStatus newStatus) {
        if (status == ePlayerStatus.E_PlayerStatus_Playing) {
            positionMicros += (SystemClock.elapsedRealtime() - playStartedAt) * 1000;
        }
        status = newStatus;
        playStartedAt = SystemClock.elapsedRealtime();
        Handler handler = INSTANCE.viewHandler;
        if (handler != null) {
            handler.sendEmptyMessage(newStatus.ordinal());
        }
    }

    /** Starts playing url; 0 when started, -1 for no url. */
    public static int naInitAndPlay(String url, String options) {
        if (url == null || url.isEmpty()) {
            setStatus(ePlayerStatus.E_PlayerStatus_Error);
            return -1;
        }
        synchronized (ffmpegWrapper.class) {
            positionMicros = 0;
        }
        setStatus(ePlayerStatus.E_PlayerStatus_Playing);
        return 0;
    }

    public static void naStop() {
        setStatus(ePlayerStatus.E_PlayerStatus_Stopped);
    }

    public static void naPause() {
        if (status == ePlayerStatus.E_PlayerStatus_Playing) {
            setStatus(ePlayerStatus.E_PlayerStatus_Paused);
        }
    }

    public static void naResume() {
        if (status == ePlayerStatus.E_PlayerStatus_Paused) {
            setStatus(ePlayerStatus.E_PlayerStatus_Playing);
        }
    }

    public static void naSetStreaming(boolean on) {
        streaming = on;
    }

    public static void naSetBufferingTime(long time) {
        bufferingTime = time;
    }

    public static void naSetDebugMessage(boolean on) {
        debug = on;
    }

    /** Play position in microseconds. */
    public static synchronized long naGetPosition() {
        long position = positionMicros;
        if (status == ePlayerStatus.E_PlayerStatus_Playing) {
            position += (SystemClock.elapsedRealtime() - playStartedAt) * 1000;
        }
        return position;
    }

    /** Ordinal of the player's {@link ePlayerStatus}. */
    public static int naStatus() {
        return status.ordinal();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
