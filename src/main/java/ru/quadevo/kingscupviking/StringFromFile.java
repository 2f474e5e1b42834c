/*
 * Copies the asset's bytes in 4096-byte chunks into memory and decodes them only once the stream
 * ends, so a multi-byte UTF-8 character split across two chunks still decodes correctly.
 */
package ru.quadevo.kingscupviking;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StringFromFile {
    /**
     * Reads the asset file name as UTF-8 text; null when it cannot be read.
     */
    public static String loadStringFromFile(Context context, String name) {
        try (InputStream input = context.getAssets().open(name)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1)
                output.write(buffer, 0, read);
            return output.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            // Callers must check for null; the stream is closed either way.
            return null;
        }
    }
}
