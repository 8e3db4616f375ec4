package app.log;

/**
 * 日志标签常量类
 *
 */
public abstract class LogTags {

    /**
     * 默认日志标签
     */
    public static final String TAG = ConsoleLogger.class.getName();

}
