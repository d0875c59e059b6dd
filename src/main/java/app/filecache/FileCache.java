/*
 * Saves text to a file only when the existing copy is older than a given age, and reads a file
 * back as a typed list through JsonUtils. Both print I/O errors and carry on: a failed write
 * leaves the caller uninformed, and a failed read returns null, the same as a missing file.
 */
package app.filecache;

import app.util2.JsonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Lists kept as JSON text in files, shown before (or instead of) the server's answer.
 */
public class FileCache {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Writes data to dir + name unless the file there was written less than maxAgeSeconds ago.
     */
    public static void writeIfStale(String dir, String name, String data, int maxAgeSeconds) {
        File file = new File(dir, name);
        // The long multiplier keeps large ages from overflowing int. For example, maxAgeSeconds
        // 600 and a file written 300 s ago gives 300000 < 600000, so nothing is written. An age of
        // 0 or less always rewrites.
        if (file.exists() && System.currentTimeMillis() - file.lastModified() < maxAgeSeconds * 1000L) {
            return;
        }
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data.getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * The list stored at path, or null when there is none.
     */
    public static <T> List<T> readList(String path, Class<T> clz) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sized from the file's length when opened; the loop below fills it because one read
            // may return fewer bytes, and it stops early if the file ends sooner.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Decodes only the bytes actually read.
            return JsonUtils.fromJsonList(clz, new String(bytes, 0, read, UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
