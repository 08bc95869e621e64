package top.sydedor.dms.util.common;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes of downloaded files and folders.
 */
public class FileUtils {

    /**
     * Bytes of the file, or of every file under the folder; 0 when the path is empty or missing.
     */
    public static long getAutoFileOrFilesSize(String path) {
        if (path == null || path.isEmpty()) {
            return 0;
        }
        return sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.exists() ? file.length() : 0;
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * 1024-based with two decimals and the largest unit that is at least 1: 1536 gives "1.50K",
     * 500 gives "500B".
     */
    public static String getSize(long size) {
        final long GB = 1024 * 1024 * 1024;
        final long MB = 1024 * 1024;
        final long KB = 1024;
        DecimalFormat df = new DecimalFormat("0.00");
        if (size >= GB) {
            return df.format(size / (float) GB) + "G";
        } else if (size >= MB) {
            return df.format(size / (float) MB) + "M";
        } else if (size >= KB) {
            return df.format(size / (float) KB) + "K";
        }
        return size + "B";
    }
}
