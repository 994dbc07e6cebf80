package com.ld.dashcam.library.bean.jl;

import java.util.List;

/**
 * A JieLi file list (JSON files on the camera's port 8080, e.g. forward_filter_list.txt):
 * {@code {"file_list":[{"f":path,"t":"yyyyMMddHHmmss","d":seconds,"fType":kind}, ...]}}.
 */
public class JlFilterFileBean {
    private List<FileListBean> file_list;

    public List<FileListBean> getFile_list() {
        return file_list;
    }

    public static class FileListBean {
        /** Path of the file on the camera. */
        private String f;
        /** Creation time, yyyyMMddHHmmss. */
        private String t;
        /** Duration in seconds. */
        private String d;
        /** Kind: 1 normal, 2 event, 4 parking, 5 time lapse. */
        private int fType;

        public String getF() {
            return f;
        }

        public String getT() {
            return t;
        }

        public String getD() {
            return d;
        }

        public int getFType() {
            return fType;
        }
    }
}
