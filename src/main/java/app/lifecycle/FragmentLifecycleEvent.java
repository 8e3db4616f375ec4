package app.lifecycle;

/**
 * Fragment独有的生命周期事件枚举
 *
 */

public enum FragmentLifecycleEvent {
    /**
     * 事件：附加到activity
     */
    ATTACH,
    /**
     * 事件：初建创立
     */
    CREATE,
    /**
     * 事件：创建视图
     */
    CREATE_VIEW,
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
     * 事件：销毁视图
     */
    DESTROY_VIEW,
    /**
     * 事件：销毁
     */
    DESTROY,
    /**
     * 事件：和activity脱离
     */
    DETACH,
}
