package app.lifecycle;

/**
 * Activity和Fragment的生命周期事件枚举
 *
 */
public enum LifecycleEvent {
    /**
     * 事件：创建
     */
    CREATE,
    /**
     * 事件：可见
     */
    START,
    /**
     * 事件：交互
     */
    RESUME,
    /**
     * 事件：暂停交互
     */
    PAUSE,
    /**
     * 事件：不可见
     */
    STOP,
    /**
     * 事件：销毁
     */
    DESTROY,
}
