/*
 * A single shared entry point for input histories. Each field name is lower-cased and mapped to a
 * TextHistory whose file is historyDir plus the name plus "_input_history.cfg"; the object is
 * created on first use and cached. The save, read, remove and clear calls all go to that object.
 * Setting the new or old directory triggers a copy of old history files, which runs only when both
 * directories are set and the new one is empty.
 */
package com.dradavo.mzsurvey.base.manager;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 输入历史记录管理类
 */
public class TextHistoryManager {

    /**
     * 历史记录管理类实例
     */
    private static final TextHistoryManager instance = new TextHistoryManager();

    /**
     * 历史记录管理类实例
     */
    public static TextHistoryManager getInstance() {
        return instance;
    }

    /**
     * 老的历史记录保存目录
     */
    private String oldHistoryDir;
    /**
     * 历史记录保存目录
     */
    private String historyDir;
    /**
     * 历史记录最大数量
     */
    private int maxRecordCount = 30;
    /**
     * 显示历史记录最大数量（在下拉列表显示的数量）
     */
    private int displayRecordCount = 20;
    /**
     * 历史记录Map
     */
    private HashMap<String, IHistory> historyMap = new HashMap<>();

    /**
     * 清空历史记录
     */
    public boolean clearHistory(String key) {
        // Empties and deletes that field's file; the cached history object stays in the map.
        return getHistory(key).clear();
    }

    /**
     * 拷贝文件到另一个文件夹下
     *
     * @param file     源文件
     * @param toFolder 目标文件夹
     * @return true 成功 false 失败
     */
    public boolean copyFile(File file, String toFolder) {
        // The target path is toFolder plus the file name, so toFolder must end with a separator.
        if (file == null || toFolder == null) {
            return false;
        }
        //创建文件
        File toFile = new File(toFolder + file.getName());
        // Any existing target is deleted first, so the copy replaces it.
        if (toFile.exists()) {
            toFile.delete();
        }
        try {
            // A failure to create the file is only logged; the copy below is still attempted.
            toFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //文件copy
        FileInputStream in = null;
        FileChannel inChannel = null;
        FileOutputStream out = null;
        FileChannel outChannel = null;
        try {
            in = new FileInputStream(file);
            inChannel = in.getChannel();
            out = new FileOutputStream(toFile);
            outChannel = out.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On an open or transfer error, both streams are closed and false is returned.
            closeQuietly(in);
            closeQuietly(out);
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(in);
            closeQuietly(out);
            return false;
        }
        //释放输入流，输出流
        try {
            // Reached only after a successful transfer; an error while closing is logged, but true
            // is still returned.
            inChannel.close();
            outChannel.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 获取显示历史记录最大数量（在下拉列表显示的数量）
     */
    public int getDisplayRecordCount() {
        return displayRecordCount;
    }

    /**
     * 获取历史记录保存目录
     */
    public String getHistoryDir() {
        return historyDir;
    }

    /**
     * 获取历史记录最大数量
     */
    public int getMaxRecordCount() {
        return maxRecordCount;
    }

    /**
     * 返回历史记录
     */
    public ArrayList<String> getRecords(String name) {
        return getHistory(name).getRecords();
    }

    /**
     * 判断是否有历史记录
     */
    public boolean hasHistory(String name) {
        // The result is true once the field has at least one record within the display count.
        name = name.toLowerCase();
        IHistory mHistory;
        mHistory = getHistory(name);
        return mHistory != null && mHistory.size() > 0;
    }

    /**
     * 删除某个历史记录
     */
    public String removeHistoryRecord(String name, int position) {
        return getHistory(name).removeRecord(position);
    }

    /**
     * 删除某个历史记录
     */
    public String removeHistoryRecord(String name, String content) {
        return getHistory(name).removeRecord(content);
    }

    /**
     * 保存历史记录
     *
     * @param name   名称
     * @param record 需要保存的历史记录
     */
    public boolean saveHistoryRecord(String name, String record) {
        // Null or empty input is rejected before any history file is looked up.
        if (TextUtils.isEmpty(record)) {
            return false;
        }
        return getHistory(name).saveRecord(record);
    }

    /**
     * 设置显示历史记录数量（在下拉列表中显示的数量）
     */
    public void setDisplayRecordCount(int displayRecordCount) {
        this.displayRecordCount = displayRecordCount;
    }

    /**
     * 设置历史记录保存目录
     */
    public void setHistoryDir(String historyDir) {
        File dir = new File(historyDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Stored with a trailing separator so that getHistoryPath and copyFile can simply append
        // file names.
        this.historyDir = dir.getAbsolutePath() + File.separator;
        copyOldHistory();
    }

    /**
     * 设置历史记录最大数量
     */
    public void setMaxRecordCount(int maxRecordCount) {
        this.maxRecordCount = maxRecordCount;
    }

    public void setOldHistoryDir(String oldHistoryDir) {
        // A separator is appended unless the path ends with a backslash or is "/", e.g.
        // "/data/old" becomes "/data/old/".
        this.oldHistoryDir = oldHistoryDir.endsWith("\\") || oldHistoryDir.equals("/") ? oldHistoryDir : oldHistoryDir + File.separator;
        copyOldHistory();
    }

    private TextHistoryManager() {
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝老目录中的所有历史记录
     */
    private void copyOldHistory() {
        // Nothing is copied until both directories have been set, whichever setter runs second.
        if (TextUtils.isEmpty(this.oldHistoryDir) || TextUtils.isEmpty(this.historyDir)) {
            return;
        }
        File file = new File(this.historyDir);
        // A new directory that already holds files means the copy has happened, or history exists,
        // so nothing is copied.
        if (file.exists() && file.list().length > 0) {
            return;
        }
        file = new File(this.oldHistoryDir);
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName();
            File newHistoryFile = new File(historyDir, name);
            // Files already present in the new directory are not overwritten.
            if (!newHistoryFile.exists()) {
                copyFile(f, this.historyDir);
            }
        }
    }

    /**
     * 根据名称获取输入历史记录
     *
     * @param name 名称
     */
    private IHistory getHistory(String name) {
        name = name.toLowerCase();
        IHistory mHistory = null;
        // Histories are cached by their lower-cased name, so names differing only in case share
        // one file. The limits and path in force at first use are kept for that object.
        if (historyMap.containsKey(name)) {
            mHistory = historyMap.get(name);
        }
        if (mHistory == null) {
            String path = getHistoryPath(name);
            mHistory = new TextHistory(name, path, maxRecordCount,
                    displayRecordCount);
            historyMap.put(name, mHistory);
        }
        return mHistory;
    }

    /**
     * 返回文件地址
     */
    private String getHistoryPath(String name) {
        // Built from historyDir as it is at the moment of the call, so setHistoryDir must come
        // before the first lookup of a name.
        return historyDir + name + "_input_history.cfg";
    }

    /**
     * 历史记录接口
     */
    public interface IHistory {
        /**
         * 清除历史记录
         */
        boolean clear();

        /**
         * 返回历史记录
         */
        ArrayList<String> getRecords();

        /**
         * 保存历史记录
         *
         * @param record 需要保存的历史记录
         */
        boolean saveRecord(String record);

        /**
         * 获取历史记录大小
         */
        int size();

        /**
         * 根据序号删除某一历史记录
         */
        String removeRecord(int position);

        /**
         * 根据内容删除某一历史记录
         */
        String removeRecord(String content);
    }

}
