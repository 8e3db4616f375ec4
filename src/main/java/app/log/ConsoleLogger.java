package app.log;

import java.io.PrintStream;

import app.logger.BaseLogger;

/**
 * 控制台日志输出类。
 *
 */

public class ConsoleLogger extends BaseLogger {

    /**
     * 定义警告显示状态
     */
    private boolean quiet = false;

    /**
     * 分类别生成。
     *
     * @param clazz 分类
     *
     * @return 返回当前对象
     */
    @Override
    protected BaseLogger forClass( Class clazz ) {
        // Every class gets this same instance, so one quiet setting applies to all callers.
        return this;
    }

    /**
     * 设置是否屏蔽警告信息。
     *
     * @param quiet 设置状态 quiet
     */
    @Override
    public void setQuiet( boolean quiet ) {
        this.quiet = quiet;
    }

    /**
     * 输出错误消息
     *
     * @param message 消息内容
     */
    @Override
    public void printError( Object message ) {
        // Errors ignore the quiet setting and always reach System.err.
        PrintStream err = System.err;
        err.print( "Error: " );
        err.println( message );
    }

    /**
     * 输出警告消息。 除非设置了安静模式否则输出日志。
     *
     * @param message 消息内容
     */
    @Override
    public void warn( Object message ) {
        if ( !this.quiet ) {
            PrintStream err = System.err;
            err.print( "Warning:  " );
            err.println( message );
        }
    }

    /**
     * 输出警告消息及相关异常堆栈信息，除非设置了安静模式否则输出日志。
     *
     * @param message   消息文本内容
     * @param throwable 警报异常堆栈
     */
    @Override
    public void warnWithThrowable( Object message, Throwable throwable ) {
        // Quiet mode suppresses the stack trace too; when not quiet, a null throwable throws
        // NullPointerException after the message is printed.
        if ( !this.quiet ) {
            PrintStream err = System.err;
            err.print( "Warning:  " );
            err.println( message );
            //输出堆栈信息
            throwable.printStackTrace();
        }
    }

}
