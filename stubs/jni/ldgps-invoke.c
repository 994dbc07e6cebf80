/*
 * Stand-in for the native library "ldgps-invoke" behind cn.com.privemex.gps.LDGPSInvoke (the
 * privemex GPS-track reader), which no registry serves. A plain engine: it reads no maker's video
 * format, so every probe finds 0 GPS points and a point query hands back the GPSInfo it was given.
 * Build it with the Android NDK into libldgps-invoke.so (no build here compiles it).
 */
#include <jni.h>

#define PROBE(maker)                                                                         \
    JNIEXPORT jint JNICALL Java_cn_com_privemex_gps_LDGPSInvoke_##maker##GPSInitialize(       \
        JNIEnv *env, jobject self, jstring path) { return 0; }                               \
    JNIEXPORT jobject JNICALL Java_cn_com_privemex_gps_LDGPSInvoke_##maker##GPSInfoJNI(      \
        JNIEnv *env, jobject self, jobject gpsInfo, jint index) { return gpsInfo; }

PROBE(Hi)
PROBE(Mstar)
PROBE(Nova)
PROBE(Jl)
PROBE(LianTe)
PROBE(LeLian)

JNIEXPORT void JNICALL Java_cn_com_privemex_gps_LDGPSInvoke_LeLianSetNeedCompatible(
    JNIEnv *env, jobject self, jint need) {}

JNIEXPORT void JNICALL Java_cn_com_privemex_gps_LDGPSInvoke_setDebug(
    JNIEnv *env, jobject self, jboolean debug) {}
