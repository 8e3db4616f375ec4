/*
 * Holds one process-wide flag that says whether GPS panels use averaged positions. getInstance
 * creates the shared object on first use, so the flag is the same for every panel.
 */
package app.keypad;

/**
 * 存储全局的均值模式配置单例类
 */
public class AverageModeConfig {
    // 单例实例
    private static AverageModeConfig instance;

    // 均值模式状态
    private boolean isAverage = false;

    // 私有构造函数，防止外部实例化
    private AverageModeConfig() {
    }

    // 获取单例实例的方法
    public static AverageModeConfig getInstance() {
        if (instance == null) {
            synchronized (AverageModeConfig.class) {
                instance = new AverageModeConfig();
            }
        }
        return instance;
    }

    // 获取均值模式状态
    public boolean isAverage() {
        return isAverage;
    }

    // 设置均值模式状态
    public void setAverage(boolean average) {
        isAverage = average;
    }
}
