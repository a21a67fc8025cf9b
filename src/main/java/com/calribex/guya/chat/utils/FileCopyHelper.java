/*
 * Copies a bundled asset into app storage once and works out where it goes. copyAssetsFile2Phone
 * opens the asset and takes its destination from getFilePath. It writes the file only when the
 * target is missing or empty. getFilePath uses the internal files dir when external storage is
 * both unmounted and removable, and the external app files dir otherwise.
 */
package com.calribex.guya.chat.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileCopyHelper {

    public static void copyAssetsFile2Phone(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            File file = new File(getFilePath(context, fileName));
            // An existing non-empty file is left alone, so repeat calls skip the copy; a
            // zero-length file is overwritten.
            if (!file.exists() || file.length() == 0) {
                FileOutputStream fos = new FileOutputStream(file);
                int len = -1;

                byte[] buffer = new byte[1024];

                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }

                fos.flush();

                inputStream.close();
                fos.close();
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset or a write error, is only printed; the caller
            // gets no signal.
            e.printStackTrace();
        }
    }


    public static String getFilePath(Context context, String fileName) {
        String downPath;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()) {
            downPath = context.getFilesDir().getPath() + File.separator + fileName;
        } else {
             downPath = context.getExternalFilesDir(null) + File.separator + fileName;
        }

        return downPath;
    }

}
