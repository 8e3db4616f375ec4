package async.dialog;

import android.content.Context;

/**
 * 耗时操作的回调
 * */
public interface OperateCallback
{
    /**
     * 执行回调
     * @return 操作结果
     * */
    Object doingOperate() throws Exception;
    /**
     * 结束回调
     * @param context 上下文
     * @param result 操作结果
     * @return 处理结果
     * */
    boolean resultOperate(Context context,Object result) throws Exception;
    /**
     * 取消回调
     * @param context 上下文
     * */
    void resultCancel(Context context) throws Exception;
}
