/*
 * Carries a code, topic, message, string map and data string as public mutable fields with no
 * accessors.
 */
package com.ld.dashcam.library.bean.jl;

import androidx.collection.ArrayMap;

public class MessageEvent {
    public int code;
    public String topic;
    public String message;
    public ArrayMap<String, String> json;
    public String data;
}
