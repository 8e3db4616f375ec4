/*
 * Static helpers for files on device storage: zipping a file or directory tree, copying from app
 * assets or between paths, writing a string to a file, creating and deleting files and directory
 * trees, finding a volmodel config file under the survey root path, building storage paths and
 * collecting files recursively. Zip hands each top-level item to the recursive zipFiles, which
 * walks subdirectories and writes every entry into one shared ZipOutputStream. Most methods catch
 * their own exceptions, print a stack trace and report failure through a false return or by doing
 * nothing.
 */
package com.dradavo.mzsurvey.base.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtil {
    /**
     * Chunk size in bytes for copyAssetsFileToSdCard; it is public and not final, so a change
     * affects every later asset copy.
     */
    public static int BUFFER = 20480;

    /***
     * 压缩文件或目录
     *
     * @param srcDir           压缩文件夹路径
     * @param relDir           压缩后文件路径
     */
    public static boolean Zip(String srcDir, String relDir) {
        // Any exception while zipping, including one thrown from a nested zipFiles call, turns the
        // result into false; whatever was already written to relDir stays on disk.
        boolean isSuccess = true;
        try (ZipOutputStream zoutput = new ZipOutputStream(new FileOutputStream(relDir))) {
            File file = new File(srcDir);
            if (file.isFile()) {
                // A single file becomes one entry named by its bare file name, e.g. srcDir
                // "/data/a.txt" gives the entry "a.txt".
                zipFiles(file.getParent() + File.separator, file.getName(), zoutput);
                zoutput.finish();
                zoutput.close();
            } else {
                // For a directory, entry names are relative to srcDir itself, so the directory's
                // own name is not stored: "/data/d" holding x.txt and sub/y.txt yields the entries
                // "x.txt" and "sub/y.txt".
                File[] files = file.listFiles();
                for (File fileItem : files) {
                    zipFiles(fileItem.getParent() + File.separator, fileItem.getName(), zoutput);
                }
                zoutput.finish();
                zoutput.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 压缩
     *
     * @param folderPath 文件或文件夹路径
     * @param zipPathName   压缩后文件路径
     * @param zipOutput  压缩文件输出流
     * @throws Exception
     */

    private static void zipFiles(String folderPath, String zipPathName, ZipOutputStream zipOutput) throws Exception {
        // folderPath stays the same prefix through the whole recursion while zipPathName grows, so
        // folderPath + zipPathName is the real file on disk and zipPathName alone is the entry
        // name.
        if (zipOutput == null) return;
        File fileLocate = new File(folderPath + zipPathName);
        //文件
        if (fileLocate.isFile()) {
            try (FileInputStream fileInput = new FileInputStream(fileLocate)) {
                ZipEntry zipEntry = new ZipEntry(zipPathName);
                zipOutput.putNextEntry(zipEntry);
                // Each file's data is streamed into its entry in chunks of up to 1 MB, so a file
                // never has to fit in memory at once.
                byte[] buffer = new byte[1024 * 1024];
                int byte_reads = 0;
                while ((byte_reads = fileInput.read(buffer)) != -1) {
                    zipOutput.write(buffer, 0, byte_reads);
                }
            }
            zipOutput.closeEntry();

        } else {
            //文件夹
            String fileList[] = fileLocate.list();
            // 没有子文件和压缩
            if (fileList.length == 0) {
                // An empty directory is written as an entry ending in the separator so it still
                // appears in the archive; a non-empty directory gets no entry of its own, only its
                // children.
                ZipEntry zipEntry = new ZipEntry(zipPathName + File.separator);
                zipOutput.putNextEntry(zipEntry);
                zipOutput.closeEntry();
            }
            //子文件和压缩
            for (String fileName : fileList) {
                zipFiles(folderPath, zipPathName + File.separator + fileName, zipOutput);
            }
        }
    }

    /**
     * 复制assets中的文件到SD卡
     *
     * @param context
     * @param assetName assets中的文件名
     * @param destPath  目标文件路径
     * @return 复制成功返回true
     */
    public static boolean copyAssetsFileToSdCard(Context context, String assetName, String destPath) {
        // Creates missing parent directories and the target file, then streams the asset in
        // BUFFER-sized chunks; an existing file at destPath is overwritten from the start. Returns
        // true once the data is flushed; errors while closing are only printed and do not change
        // that result.
        byte[] buffer = new byte[BUFFER];
        BufferedInputStream input = null;
        FileOutputStream output = null;
        try {
            File file = new File(destPath);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            input = new BufferedInputStream(context.getAssets().open(assetName));
            output = new FileOutputStream(file);
            int read;
            while ((read = input.read(buffer, 0, BUFFER)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 复制文件
     *
     * @param srcPath  源文件路径
     * @param destPath 目标文件路径
     * @return 复制成功返回true
     */
    public static boolean copyFile(String srcPath, String destPath) {
        InputStream input = null;
        FileOutputStream output = null;
        try {
            // A missing source gives false without touching destPath; the destination's parent
            // directory is not created here, so a missing parent ends in the catch and false.
            if (!new File(srcPath).exists()) {
                return false;
            }
            input = new FileInputStream(srcPath);
            output = new FileOutputStream(destPath);
            byte[] buffer = new byte[20480];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 创建文件
     *
     * @param filePath
     */
    public static void createFile(String filePath) {
        // The file is created only when absent; parent directories are not created, and an
        // IOException is printed and swallowed, so the caller gets no sign of failure.
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存TXT文件
     *
     * @param jsonString
     * @param folderPath
     * @param fileName
     * @return
     */
    public static boolean saveFileFromJSON(String jsonString, String folderPath, String fileName) {
        // A null folder gives false; fileName is resolved inside folderPath and any existing
        // content is replaced.
        if (folderPath == null) {

            return false;
        }
        File file = new File(folderPath, fileName);
        FileOutputStream fos;
        PrintStream ps;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            fos = new FileOutputStream(file);
        } catch (Exception e) {
            Log.e("TAG", "Exception:" + e.getMessage());
            return false;
        }
        try {
            // PrintStream does not throw on write errors, so checkError, read after closing, is
            // what turns a failed write into false.
            ps = new PrintStream(fos);
            ps.print(jsonString);
            ps.close();
            fos.close();
            if (ps.checkError()) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否存在参数数据库
     */
    public static boolean existLocalParamDB() {
        // Returns false when the survey root path is empty or is not a listable directory, since
        // listFiles then gives null.
        String path = MzSurveyInitManager.INSTANCE.getRootPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        //获取文件列表
        File file = new File(path);
        File[] childFiles = file.listFiles(child -> {

            if (child.isFile()) {
                String fileName = child.getName();
                // The filter has a side effect: when no CAL_PARAM_CFG_FILE_NAME is saved yet, a
                // matching file's name is stored as the default config. A name such as
                // "volmodel-a.cfg" matches, while "volmodel-a.txt" or a directory with a matching
                // name does not.
                if (fileName.startsWith("volmodel-") && fileName.endsWith(".cfg")) {
                    String cfgName = ConfigParamSharedPre.getInstance().getString("CAL_PARAM_CFG_FILE_NAME");
                    if (TextUtils.isEmpty(cfgName)) {
                        //初次默认设置参数配置文件
                        ConfigParamSharedPre.getInstance().setString("CAL_PARAM_CFG_FILE_NAME", fileName);
                    }
                    return true;
                }
            }
            return false;
        });
        if(childFiles!=null&&childFiles.length>0){
            return true;
        }else{
            return false;
        }

    }


    /**
     * 删除文件
     * @param path
     * @return
     */
    public static boolean deleteFile(String path) {
        // Only regular files are deleted; a directory or a missing path gives false, otherwise the
        // result of File.delete is returned.
        File file = new File(path);
        if (file.exists() && file.isFile()) {
           return  file.delete();
        }
        return false;
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param filePath 被删除目录的文件路径
     */
    public static void deleteDir(String filePath) {
        File file = new File(filePath);
        deleteDirWihtFile(file);
    }
    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     *
     * @param dir 将要删除的文件目录
     */
    private static void deleteDirWihtFile(File dir) {
        // Depth-first: children are removed before their directory, because File.delete fails on a
        // non-empty directory. Delete results are not checked, so a child that cannot be removed
        // also leaves its parent directories in place. Non-directories and missing paths are
        // ignored.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile())
                    file.delete(); // 删除所有文件
                else if (file.isDirectory())
                    deleteDirWihtFile(file); // 递规的方式删除文件夹
            }
        }
        dir.delete();// 删除目录本身
    }


    public static String getRootDir(Context context) {
        // Builds an absolute path on primary external storage ending in a fixed subfolder with a
        // trailing slash; the directory is not created here.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "林地通4.0/用户/";
    }

    public static String getMZRootPath(String dir) {
        // SDCard文件根目录
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + dir;
    }

    public static void notExistMkdirs(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static String getAndroidCachePath(Context context, String dirName) {
        String tempPath = "";
        // Uses the app's external cache when external storage is mounted, else the internal cache;
        // the directory is created if missing and its path is returned without a trailing
        // separator.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPath = context.getExternalCacheDir().getAbsolutePath() + File.separator + dirName;
        } else {
            tempPath = context.getCacheDir() + File.separator + dirName;
        }
        File file = new File(tempPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return tempPath;
    }

    public static String getAndroidFilePath(Context context, String dirName) {
        String tempPath = "";
        // Same choice as getAndroidCachePath, but between the app's external and internal files
        // directories.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPath = context.getExternalFilesDir(dirName).getAbsolutePath();
        } else {
            tempPath = context.getFilesDir() + File.separator + dirName;
        }
        File file = new File(tempPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return tempPath;
    }

    //从当前路径筛选所有文件 向下递归
    public static List<File> getAllFiles(File dir, List<File> filelist, List<String> ls) {
        // Appends matching files to filelist and returns that same list, recursing into every
        // subdirectory; directories themselves are never added. With ls null every file is taken,
        // otherwise only files whose full name is in ls, e.g. ls ["a.cfg"] picks "/x/sub/a.cfg"
        // but not "/x/b.cfg".
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    getAllFiles(file, filelist, ls);
                } else {
                	if(ls==null)
                        filelist.add(file);
                    else if (ls.contains(file.getName()))
                        filelist.add(file);
                }
            }
        }
        return filelist;
    }
}
