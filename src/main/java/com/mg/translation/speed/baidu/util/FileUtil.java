/*
 * Reads a whole file into a byte array and writes a list of boxed bytes out as a file. The two
 * static methods share no state and can be called in any order.
 */
package com.mg.translation.speed.baidu.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * file related information
 *
 */
public class FileUtil {

    public static byte[] readFromByteFile(String path) throws IOException {
        File file = new File(path);
        BufferedInputStream bin = new BufferedInputStream(new FileInputStream(file));
        int b = 0;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
        byte[] byteCaches = new byte[1024];
        // read returns how many bytes it filled, so only that many are copied; for example a
        // 2500-byte file gives reads of 1024, 1024 and 452, then -1 ends the loop.
        while ((b = bin.read(byteCaches)) != -1) {
            byteArrayOutputStream.write(byteCaches, 0, b);
        }
        bin.close();

        return byteArrayOutputStream.toByteArray();
    }

    /**
     * save the tts audio received during synthesis
     */
    public static void saveTtsAudio(List<Byte> audioList, String ttsAudioPath) {
        int size = audioList.size();
        // An empty list returns before any path is touched, so no file is created or truncated.
        if (size <= 0) {
            return;
        }
        try {
            java.nio.file.Path path = Paths.get(ttsAudioPath);

            byte[] bytes = new byte[audioList.size()];
            for (int i = 0; i < audioList.size(); i++) {
                bytes[i] = audioList.get(i);
            }
            // With no open options, Files.write creates the file or truncates an existing one
            // before writing.
            Files.write(path, bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
