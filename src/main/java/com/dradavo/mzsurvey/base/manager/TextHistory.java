/*
 * Stores one input field's history in a text file. The first line is a header of count, maximum,
 * display count and version, and each later line is one record, newest first. The constructor
 * applies only the header limits, and the records themselves are loaded on the first getRecords or
 * saveRecord call. Each change rewrites the whole file, and the file is deleted once the list
 * becomes empty.
 */
package com.dradavo.mzsurvey.base.manager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 输入历史记录实现类
 */
public class TextHistory implements TextHistoryManager.IHistory {

    /**
     * Written by save into the fourth header column; on load that column is read into versions.
     */
    public static final int DEFAULT_VERSIONS_NUMBER = 2;//历史记录文件第四列版本号
    /**
     * 历史记录最大数量
     */
    private int maxCount = 30;
    /**
     * 显示历史记录数量
     */
    private int dispCount = 20;
    /**
     * 历史记录文件版本
     */
    private int versions = 1;
    /**
     * 文件路径
     */
    private String path;
    /**
     * 输入域名称
     */
    private String name;
    /**
     * 历史记录数据
     */
    private ArrayList<String> records = new ArrayList<String>();
    /**
     * 是否已经加载历史记录
     */
    private boolean isLoadData = false;

    /**
     * 根据序号删除某一历史记录
     */
    @Override
    public String removeRecord(int position) {
        // An index at or past the count returns null without touching the file. size() goes
        // through getRecords, so this check also loads the file on first use.
        if (position >= size()) {
            return null;
        }
        String remove = records.remove(position);
        save();
        return remove;
    }

    /**
     * 根据内容删除某一历史记录
     */
    @Override
    public String removeRecord(String content) {
        String remove = null;
        int length = size();
        // Only the first matching record is removed, and the file is saved only when a match is
        // found.
        for (int i = 0; i < length; i++) {
            if (records.get(i).equals(content)) {
                remove = records.remove(i);
                save();
                break;
            }
        }
        return remove;
    }

    public TextHistory(String name, String path, int maxRecordCount, int displayRecordCount) {
        this.name = name;
        this.path = path;
        this.maxCount = maxRecordCount;
        this.dispCount = displayRecordCount;
        // The maximum is raised to at least the display count, e.g. max 10 with display 20 makes
        // max 20.
        if (dispCount > maxCount) {
            this.maxCount = dispCount;
        }
        // Reads the file but keeps only its header limits, which override the values passed in.
        init(false);
    }

    private void init(boolean isLoadData) {
        ArrayList<String> records = new ArrayList<>();
        File source = new File(path);
        // Creates the parent directory so that save can later create the file.
        File dir = source.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (source.exists()) {
            BufferedReader br = null;
            try {
                //读取文件中所有历史记录
                br = new BufferedReader(new FileReader(source));
                String line = br.readLine();
                if (line != null) {
                    String[] attributes = line.split(",");
                    // Parsed through Double, so header values such as "30.0" are also accepted.
                    // The first column, the count, is not read back.
                    maxCount = Double.valueOf(attributes[1]).intValue();
                    dispCount = Double.valueOf(attributes[2]).intValue();
                    // The version column is optional, so a three-column header keeps the default
                    // of 1.
                    if (attributes.length > 3) {
                        versions = Integer.valueOf(attributes[3]);
                    }
                }
                while ((line = br.readLine()) != null) {
                    records.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // When the file does not exist, isLoadData stays false and the next call tries again.
            if (isLoadData) {
                this.records = records;
                this.isLoadData = true;
            }
        }
    }

    private void save() {
        // An empty history removes the file instead of writing a header with no records.
        if (size() <= 0) {
            clear();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Builds the header, e.g. "3,30,20,2" for three records. size() is capped at dispCount, so
        // the count column is capped too.
        sb.append(Integer.toString(size()) + "," + Integer.toString(maxCount) + "," + Integer.toString(dispCount) + "," + Integer.toString(DEFAULT_VERSIONS_NUMBER));
        for (String line : records) {
            sb.append(System.lineSeparator()).append(line);
        }
        File file = new File(path);
        PrintWriter stmWriter = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            //将历史记录写入文件
            stmWriter = new PrintWriter(
                    new FileOutputStream(file, false));
            stmWriter.write(sb.toString().toCharArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stmWriter != null) {
                stmWriter.flush();
                stmWriter.close();
            }
        }
    }

    /**
     * 调整List的大小
     */
    private ArrayList<String> setListSize(ArrayList<String> list, int size) {
        // Always returns a new list. A list longer than size keeps its first entries, e.g. 25
        // records with size 20 keep the newest 20.
        if (list.size() == 0) {
            return new ArrayList<String>();
        } else if (list.size() <= size) {
            return (ArrayList<String>) list.clone();
        } else {
            String[] tempString = new String[list.size()];
            list.toArray(tempString);
            String[] tempString1 = new String[size];
            System.arraycopy(tempString, 0, tempString1, 0,
                    Math.min(tempString.length, tempString1.length));
            return new ArrayList<String>(Arrays.asList(tempString1));
        }
    }

    @Override
    public boolean clear() {
        records.clear();
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            // Returns true only when an existing file was deleted; the in-memory list is emptied
            // either way.
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * 获取显示历史记录数量
     */
    public int getDispCount() {
        return dispCount;
    }

    /**
     * 获取历史记录最大数量
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * 获取历史记录名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取历史记录文件地址
     */
    public String getPath() {
        return path;
    }

    /**
     * 获取输入历史记录
     */
    @Override
    public ArrayList<String> getRecords() {
        if (!isLoadData)
            init(true);
        // Callers get a copy cut to dispCount, so changes to it do not reach the stored list.
        return setListSize(records, dispCount);
    }

    /**
     * 保存输入记录
     */
    @Override
    public boolean saveRecord(String record) {
        if (!isLoadData)
            init(true);
        // Removing any equal entry first means a repeated input moves to the front instead of
        // appearing twice.
        this.records.remove(record);
        // Trims to below maxCount before inserting, e.g. 30 records with max 30 drop the oldest
        // and end at 30 again.
        while (this.records.size() >= maxCount) {
            this.records.remove(records.size() - 1);
        }
        this.records.add(0, record);
        save();
        return true;
    }

    /**
     * 设置显示历史记录数量
     */
    public void setDispCount(int dispCount) {
        this.dispCount = dispCount;
        // Raising the display count also raises the maximum so the display count never exceeds it.
        maxCount = Math.max(dispCount, maxCount);
    }

    /**
     * 设置历史记录最大数量
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Lowering the maximum also lowers the display count. The trim below changes only memory;
        // the file is rewritten on the next save or remove.
        dispCount = Math.min(maxCount, dispCount);
        if (getRecords().size() > maxCount) {
            records = setListSize(records, maxCount);
        }
    }

    @Override
    public int size() {
        // Counts through getRecords, so the result is at most dispCount even when more records are
        // stored.
        return getRecords().size();
    }

}
