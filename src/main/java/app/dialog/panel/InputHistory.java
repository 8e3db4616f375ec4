/*
 * Keeps an input history for each name as a plain text file, one value per line, in a directory
 * set through setDirectory on the shared instance. addHistory reads the current list through
 * getHistory, moves the value to the front, trims the list to maxSize and rewrites the whole file,
 * and removeHistory deletes that file. Until setDirectory has run, getHistoryPath returns an empty
 * path, so reads give an empty list and writes and deletes return false.
 */
package app.dialog.panel;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class InputHistory {
  private static InputHistory instance = new InputHistory();

  public static InputHistory getInstance() {
    return instance;
  }

  private String directory;

  private int maxSize = 50;
  private String separator = ",";

  /**
   * Joins directory, name and ".history". setDirectory has already added a trailing separator, so
   * directory "/data/h/" with name "city" gives "/data/h/city.history".
   */
  private String getHistoryPath(String name) {
    if(TextUtils.isEmpty(directory)) {
      return "";
    }
    return directory + name + ".history";
  }

  public boolean addHistory(String name, String value) {
    if(TextUtils.isEmpty(value)) {
      return false;
    }

    // Removing an existing copy before inserting at index 0 moves a repeated value to the front
    // instead of storing it twice.
    List list = getHistory(name);
    if(list.contains(value)) {
      list.remove(value);
    }

    list.add(0, value);

    // With maxSize 50, adding a 51st value drops the oldest entry from the end.
    while(list.size() > maxSize) {
      list.remove(list.size() - 1);
    }

    String path = getHistoryPath(name);
    if(TextUtils.isEmpty(path)) {
      return false;
    }
    File textFile = new File(path);
    try {
      FileUtils.writeLines(textFile, list, false);
      return true;
    } catch(IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  public boolean removeHistory(String name) {
    String path = getHistoryPath(name);
    if(TextUtils.isEmpty(path)) {
      return false;
    }
    File textFile = new File(path);
    if(textFile.exists()) {
      return textFile.delete();
    }
    return false;
  }

  public List getHistory(String name) {
    List list = new ArrayList();
    String path = getHistoryPath(name);
    if(TextUtils.isEmpty(path)) {
      return list;
    }
    File textFile = new File(path);
    if(textFile.exists()) {
      try {
        list = FileUtils.readLines(textFile, "utf-8");
      } catch(IOException e) {
        e.printStackTrace();
      }
    }
    // Each line is trimmed, so a value saved with surrounding spaces is read back without them.
    for(int i = 0; i < list.size(); i++) {
      list.set(i, ((String)list.get(i)).trim());
    }
    return list;
  }

  public String getSeparator() {
    return separator;
  }

  public void setDirectory(String dir) {
    try {
      File parent = new File(dir);
      if(!parent.exists()) {
        parent.mkdirs();
      }
      this.directory =
          dir.endsWith("/") || dir.endsWith("\\") ? dir : dir + File.separator;
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
}
