// Stand-in for the JieLi DV control SDK (com.jieli.lib.dv.control), which no registry serves.
package com.jieli.lib.dv.control.json.bean;

import androidx.collection.ArrayMap;

/** One notice of the camera: its topic, an error type (0 = none) and its parameters. */
public class NotifyInfo {
    private final String topic;
    private final int errorType;
    private final ArrayMap<String, String> params;

    public NotifyInfo(String topic, int errorType, ArrayMap<String, String> params) {
        this.topic = topic;
        this.errorType = errorType;
        this.params = params;
    }

    public String getTopic() {
        return topic;
    }

    public int getErrorType() {
        return errorType;
    }

    /** Raw map: callers read it both as Map<String, String> and Map<String, Object>. */
    @SuppressWarnings("rawtypes")
    public ArrayMap getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "NotifyInfo{topic='" + topic + "', errorType=" + errorType + ", params=" + params + '}';
    }
}
