/*
 * Moves data between files and Base64 strings using android.util.Base64 with DEFAULT flags. The
 * two file methods are inverses: one writes decoded bytes to a path, the other reads a file back
 * as Base64.
 */
package com.mg.base;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/****************************************************
 * 文件工具类
 ****************************************************/
public class FileUtils {


    public static boolean writeBase64ToFile(String base64, String path) {
        // Decoding happens before the file is opened, so malformed input throws
        // IllegalArgumentException and no file is created.
        byte[] imageAsBytes = Base64.decode(base64, Base64.DEFAULT);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            out.write(imageAsBytes);
            out.close();
            // True only when write and close both succeed. An IOException is printed and gives
            // false, and the finally block closes the stream again.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static String readFileToBase64(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        FileInputStream in = null;
        String base64String = null;
        try {
            in = new FileInputStream(filePath);
            // The buffer is sized by available() and filled with a single read; a null or empty
            // path, or any IOException, returns null.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            base64String = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return base64String;
    }


    public static String encodeToBase64(byte[] value) {
        return Base64.encodeToString(value, Base64.DEFAULT);
    }

}
