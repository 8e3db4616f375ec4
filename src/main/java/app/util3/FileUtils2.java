/*
 * Static helpers for local file I/O: they read a file into a string, parse it as a JSON array,
 * overwrite a file with a string, copy bytes between paths and take the last path segment.
 * readJsonArray builds on readFile. Each I/O method catches its own exceptions, prints the stack
 * trace and then returns an empty string, null or false instead of throwing.
 */
package app.util3;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 文件工具
 */
public abstract class FileUtils2 {

    /**
     * Accepts both '/' and '\' as separators and returns what follows the later one. For example,
     * " a/b\c.txt " is trimmed and yields "c.txt". A null or empty path, or one ending in a
     * separator such as "dir/", yields an empty string.
     */
    public static String getFileName(String path) {
        if (!TextUtils.isEmpty(path)) {
            path = path.trim();
            int ws = path.lastIndexOf('\\');
            int us = path.lastIndexOf('/');
            if (ws == -1 && us == -1){
                return path;
            } else {
                int index = Math.max(ws, us);
                // The pre-increment steps past the separator. When the separator is the last
                // character, the index equals the length and the method falls through to the empty
                // result.
                if (++index < path.length()) {
                    return path.substring(index);
                }
            }
        }
        return "";
    }

    /**
     * Returns null when the file is missing, reads as empty, or is not valid JSON array text.
     */
    public static JSONArray readJsonArray(File file) {
        if (file.exists()) {
            String content = readFile(file);
            if (!TextUtils.isEmpty(content)) {
                try {
                    return new JSONArray(content);
                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 读取文件
     * @param file 文件
     * @return 文件内容
     */
    public static String readFile(File file) {
        return readFile(file, true);
    }

    /**
     * 读取文件
     * @param file 文件
     * @param useLine 是否在每行后追加换行符
     * @return 文件内容
     */
    public static String readFile(File file, boolean useLine) {
        // Text read before an I/O error is kept, so a failure partway through yields a partial
        // string; a missing file yields an empty string.
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                // readLine strips the line terminator, so with useLine every line, including the
                // last, ends with a single \n. Without it, lines are joined directly.
                if (useLine) {
                    sb.append("\n");
                }
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * 写文件
     * @param val 内容
     * @param path 路径
     */
    public static void writeFile(String val, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent directories are created first so FileWriter can open the target. An
        // existing file is truncated because append is false.
        if(parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(path, false));
            bw.write(val);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(bw!=null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 拷贝文件
     * @param sourcePath 源文件路径
     * @param targetPath 复制文件路径
     */
    public static boolean copyFile(String sourcePath, String targetPath) {
        boolean success = false;
        InputStream fis = null;
        FileOutputStream fos = null;
        try {
            // When the source is missing, returns false without touching the target. Otherwise the
            // target is overwritten, and its parent directory must already exist.
            if (new File(sourcePath).exists()) {
                fis = new FileInputStream(sourcePath);
                fos = new FileOutputStream(targetPath);
                final byte[] buffer = new byte[10 * 1024];
                int count;
                while ((count = fis.read(buffer)) != -1)
                {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                // Set only after every chunk is written and flushed, so any exception leaves the
                // result false.
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }
}
