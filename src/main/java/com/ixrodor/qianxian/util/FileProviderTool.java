package com.ixrodor.qianxian.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * content:// uris for files shared with other apps (API 24+ forbids file:// uris).
 */
public class FileProviderTool {

    /**
     * The authority of the FileProvider declared in the manifest; its paths are in
     * res/xml/file_paths.xml.
     */
    public static final String AUTHORITY = "com.ixrodor.qianxian.fileprovider";

    public static Uri getFileUri(Context context, File file) {
        // Throws IllegalArgumentException when the file lies outside the paths configured for this
        // authority.
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }
}
