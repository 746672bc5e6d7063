package com.rensavex.excel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * File helpers for downloaded templates: size, readable size, share and delete.
 */
public class FileUtils {

    /** Length in bytes; 0 when the file does not exist. */
    public static long getFileSize(File file) {
        return file.length();
    }

    /** 512 -> "512B", 12595 -> "12.3KB", 1258291 -> "1.2MB". */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", size / (1024f * 1024f));
    }

    /** Offers the file to other apps (ACTION_SEND) through the app's FileProvider. */
    public static void shareFile(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, "com.rensavex.excel.fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
