package com.ld.dashcam.library.utils;

import com.ld.dashcam.library.DashcamApplication;

import java.io.File;

/** Where the SDK keeps the thumbnails of camera files: the app's GARLETRO folder, thumbnail/. */
public class ToolUtil {
    public static String local_thumbnail_path = thumbnailPath();

    private static String thumbnailPath() {
        DashcamApplication app = DashcamApplication.getInstance();
        File base = app == null ? null : app.getExternalFilesDir("GARLETRO");
        return base == null ? null : base.getAbsolutePath() + "/thumbnail";
    }
}
