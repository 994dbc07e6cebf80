// Stand-in for the JieLi DV control SDK (com.jieli.lib.dv.control), which no registry serves.
package com.jieli.lib.dv.control.json.bean;

import androidx.collection.ArrayMap;

/** A GET command: the topic asked for. */
public class RequestCmd {
    private String topic;
    private String operation;
    private ArrayMap<String, String> params;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public ArrayMap<String, String> getParams() {
        return params;
    }

    public void setParams(ArrayMap<String, String> params) {
        this.params = params;
    }
}
