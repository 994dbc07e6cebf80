/*
 * Lists the files in a directory whose names end with one of a set of suffixes, comparing
 * case-insensitively, and creates the directory first if it does not exist. getImageList fixes the
 * suffixes to .png, .jpg and .jpeg. getFileListWithSuffix applies FileSuffixFilter through
 * File.listFiles and copies the resulting array into a mutable list.
 */
package com.garletro.cpdashcam.data.local_file;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FileUtils {
    public static final String TYPE_VIDEO = "video/*";

    public static List<File> getImageList(final File path) {
        return getFileListWithSuffix(path, new String[]{".png", ".jpg", ".jpeg"});
    }

    /**
     * A null path gives an empty immutable list. Otherwise the result is a new ArrayList the
     * caller may modify, in whatever order listFiles returns, which the platform does not specify.
     */
    public static List<File> getFileListWithSuffix(final File path,
                                                   final String[] suffixList) {

        if (path == null) {
            return Collections.emptyList();
        }
        if (!path.exists()) {
            // The boolean from mkdirs is ignored. If creation fails, listFiles below yields null
            // and the empty-list branch covers it.
            path.mkdirs();
        }
        final File[] files = path.listFiles(new FileSuffixFilter(suffixList
        ));
        // listFiles returns null when the path is not a directory or an I/O error occurs.
        if (files == null) {
            return Collections.emptyList();
        }
        final List<File> list = new ArrayList<>(files.length);
        Collections.addAll(list, files);
        System.out.println("Image file list-->" + list.size());
        return list;
    }

    static class FileSuffixFilter implements FilenameFilter {
        private final String[] suffixList;

        public FileSuffixFilter(String[] suffixList) {
            this.suffixList = suffixList;
        }

        @Override
        public boolean accept(File dir, String name) {
            // A null or empty suffix array accepts every name, so the whole directory is listed.
            if (suffixList == null || suffixList.length == 0) {
                return true;
            }
            // Have incoming file name suffix check
            for (String suffix : suffixList) {
                // Both sides are lowered with Locale.ROOT, so "PHOTO.JPG" matches ".jpg" whatever
                // the device locale is. Null entries in the array are skipped.
                if (suffix != null && name.toLowerCase(Locale.ROOT).endsWith(suffix.toLowerCase(Locale.ROOT))) {
                    return true;
                }
            }
            return false;
        }
    }
}
