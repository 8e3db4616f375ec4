/*
 * Holds a tally's settings: start, end and step of a numeric range, plus a comma-separated list.
 * They are saved as a text file in the directory of ActionRegistry's file. The file's first line
 * is "start,end,step" and the rest is the list. load falls back to an all-zero config on any
 * failure, which isInvalid reports as invalid.
 */
package app.level;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import data.ActionRegistry;

public class JcConfig implements Serializable {
	private int endLevel;

    /**
     * Kept verbatim as the file's second part. It is never null after construction.
     */
    private String levelList;

    private int startLevel;

    private int step;

    /**
     * 构造函数
     * @param start 起始径阶
     * @param end 结束径阶
     * @param step 步长
     * @param levelList 逗号分隔的列表
     */
    public JcConfig(int start, int end, int step, String levelList) {
        this.startLevel = start;
        this.endLevel = end;
        this.step = step;
        this.levelList = levelList;

        // A null list becomes empty, so the saved file never contains the text "null".
        if (levelList == null) {
            this.levelList = "";
        }
    }

    /**
     * 获取配置文件File对象
     *
     * @param configName 配置名称
     * @return 配置文件File对象
     */
    private static File configFile(String configName) {
        ActionRegistry actionLoader = ActionRegistry.getInstance();
        String registryFileName = actionLoader.getFilePath();
        File registryFile = new File(registryFileName);
        String baseDir = registryFile.getParent();
        // A null or empty name falls back to "setting". For example, load(null) reads
        // JC_config_setting.cfg next to the registry file.
        String fileName = TextUtils.isEmpty(configName) ? "setting" : configName;
        return new File(baseDir, "JC_config_" + fileName + ".cfg");
    }

    private boolean writeFile(String content, File file)
    {
      if (file == null)
        return false;
      try
      {
        // false opens the file for overwrite, so the previous content is replaced rather than
        // appended to.
        FileOutputStream out = new FileOutputStream(file, false);
        try
        {
          out.write(content.getBytes("UTF-8"));
          out.close();
          // true only when both the write and the close succeed. Every failure is printed and
          // gives false.
          return true;
        }
        catch (IOException e)
        {
          e.printStackTrace();
          return false;
        }
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
      }
      return false;
    }

    /**
     * 保存配置到文件
     *
     * @param config    配置对象
     * @param configName 配置名称
     */
    private void saveConfig(JcConfig config, String configName) {
        // For example, start 6, end 30, step 2 and list "a,b" are written as "6,30,2\na,b".
        String content = config.getStart() + "," +
                config.getEnd() + "," +
                config.getStep() + "\n" +
                config.getLevelList();
        File file = configFile(configName);
        // The success flag from writeFile is not passed back to the caller.
        writeFile(content, file);
    }

    /**
     * Reads the settings saved under the name; without a file (or a readable one) the config is
     * invalid, so the tally asks for its settings.
     */
    public static JcConfig load(String configName) {
        try {
            // The limit of 2 keeps everything after the first newline in lines[1], so the list is
            // read back whole.
            String[] lines = new String(java.nio.file.Files.readAllBytes(configFile(configName).toPath()), "UTF-8").split("\n", 2);
            String[] range = lines[0].split(",");
            return new JcConfig(Integer.parseInt(range[0]), Integer.parseInt(range[1]), Integer.parseInt(range[2]),
                    lines.length > 1 ? lines[1] : "");
        } catch (Exception e) {
            // A missing file, a non-numeric value or fewer than three numbers all yield zeros,
            // which isInvalid flags.
            return new JcConfig(0, 0, 0, "");
        }
    }

    public String getLevelList() {
        return levelList;
    }

    /**
     * 获取结束径阶
     *
     * @return 结束径阶
     */
    public int getEnd() {
        return this.endLevel;
    }

    public int getStart() {
        return startLevel;
    }

    /**
     * 获取步长
     *
     * @return 步长
     */
    public int getStep() {
        return step;
    }

    /**
     * 检查配置是否无效
     *
     * @return 是否无效
     */
    public boolean isInvalid() {
        // All three numbers must be positive and the list non-empty. The load fallback (0,0,0,"")
        // therefore fails this check.
        return startLevel <= 0 || endLevel <= 0 || step <= 0 || TextUtils.isEmpty(levelList);
    }

    /**
     * 保存配置
     *
     * @param configName 配置名称
     */
    public void save(String configName) {
        saveConfig(this, configName);
    }
}
