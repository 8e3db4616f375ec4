/*
 * Holds a string-to-string map and two fixed key names, which the constructor assigns.
 */
package app.dictionary;

import java.util.HashMap;
import java.util.Map;

public class BackupStore
  {
    private Map entries = new HashMap<String, String>();
    private String backupKey, domainKey;

    public BackupStore ()
      {
        backupKey = "FL_SYS_BACKUPDICTS";
        domainKey = "C_DOMAINNAME";
      }
  }
