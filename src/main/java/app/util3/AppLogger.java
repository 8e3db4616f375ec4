/*
 * Collects log lines from any thread into one bounded queue and has a single background writer
 * append them to rotating files in a configured directory. configure must run before start, which
 * throws otherwise. start builds a LogWriter over the shared queue and runs it on the executor.
 * stop clears the running flag, queues wake-up entries and interrupts the pool. The log methods
 * format a line and enqueue it only while the running flag is set, and copy it to logcat when
 * debug output is on. The writer prunes old files once at startup, then moves to a new timestamped
 * file whenever the current one passes the size limit.
 */
package app.util3;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AppLogger {
    /**
     * Set by configure; start refuses to run while it is null.
     */
    public static AppLogger.LogConfig config;
    private static LogWriter currentWriter;
    /**
     * Holds at most 5000 pending lines; when it is full, put blocks the logging thread until the
     * writer takes one.
     */
    private static final BlockingQueue logQueue = new LinkedBlockingQueue(5000);
    public static ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Shared between callers and the writer thread: callers skip enqueueing while it is false, and
     * the writer's loop exits when it turns false.
     */
    private static AtomicBoolean running = new AtomicBoolean(false);
    /**
     * When true, each log method also writes to logcat, whether or not file logging is running.
     */
    private static boolean debugEnabled = false;


    public static void logTrace(String message) {
        Thread thread = Thread.currentThread();
        // frame of the method that called logTrace
        StackTraceElement element = thread.getStackTrace()[3];
        // The line is time, " [(", thread id, ")", class, " : ", method, "]>>", message and a
        // newline, e.g. "<time> [(12)com.example.Foo : bar]>>hello".
        StringBuilder builder = new StringBuilder();
        builder.append(TimeUtils.getCurrentTime());
        builder.append(" [(");
        builder.append(thread.getId());
        builder.append(")");
        builder.append(element.getClassName());
        builder.append(" : ");
        builder.append(element.getMethodName());
        builder.append("]>>");
        builder.append(message);
        builder.append("\n");
        message = builder.toString();
        AtomicBoolean isRunning = running;
        if (isRunning.get()) {
            try {
                // If the queue is full this waits; an interrupt drops the line.
                logQueue.put(message);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Unlike logError and logInfo, the logcat copy here carries the full formatted line.
        if (debugEnabled) {
            Log.d("MZStabilityTag", message);
        }

    }

    public static void configure(String name, long maxTotalSize, int maxFileCount, int maxFileSize, String filePrefix, String directory) {
        config = new AppLogger.LogConfig(directory, maxTotalSize, maxFileCount, maxFileSize, filePrefix);
    }

    public static void logException(Exception exception) {
        logExceptionWithMessage("", exception);
    }

    /**
     * Only the file copy gets the time and the [ERROR] prefix; logcat gets the bare message at
     * error level.
     */
    public static void logError(String message) {
        AtomicBoolean isRunning = running;
        if (isRunning.get()) {
            StringBuilder builder;
            try {
                BlockingQueue queue = logQueue;
                builder = new StringBuilder();
                builder.append(TimeUtils.getCurrentTime());
                builder.append(" [ERROR] ");
                builder.append(message);
                builder.append("\n");
                queue.put(builder.toString());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (debugEnabled) {
            Log.e("MZStabilityTag", message);
        }

    }

    public static void logExceptionWithMessage(String message, Exception exception) {
        // The report is built even when neither the file nor logcat will use it.
        String report = buildExceptionReport(message, exception);
        AtomicBoolean isRunning = running;
        if (isRunning.get()) {
            try {
                logQueue.put(report);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (debugEnabled) {
            Log.e("MZStabilityTag", report);
        }

    }

    /**
     * Only the file copy gets the time prefix; logcat gets the bare message at info level.
     */
    public static void logInfo(String message) {
        AtomicBoolean isRunning = running;
        StringBuilder builder;
        if (isRunning.get()) {
            try {
                BlockingQueue queue = logQueue;
                builder = new StringBuilder();
                builder.append(TimeUtils.getCurrentTime());
                builder.append(" ");
                builder.append(message);
                builder.append("\n");
                queue.put(builder.toString());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (debugEnabled) {
            Log.i("MZStabilityTag", message);
        }

    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Sorts in place by lastModified, ascending, so the oldest file comes first; the list must
     * hold only LogFile items or the cast in compare fails.
     */
    public static void sortByLastModified(List files) {
        Collections.sort(files, new Comparator<AppLogger.LogFile>() {
            // Three-way comparison giving -1, 0 or 1, the same result as Long.compare.
            private int compareLong(long left, long right) {
                byte result;
                if (left < right) {
                    result = -1;
                } else if (left == right) {
                    result = 0;
                } else {
                    result = 1;
                }

                return result;
            }

            public int compare(AppLogger.LogFile first, AppLogger.LogFile second) {
                return this.compareLong(first.lastModified, second.lastModified);
            }
        });
    }

    public static void start() {
        // A second start while running does nothing, so at most one writer is started per
        // start/stop cycle.
        if (!running.get()) {
            if (config == null) {
                throw new RuntimeException("没有初始化日志配置文件。");
            } else {
                // Set before the writer is submitted, because run leaves its loop as soon as it
                // sees the flag false.
                running.set(true);
                AppLogger.LogWriter writer = new AppLogger.LogWriter(config, logQueue);
                currentWriter = writer;
                executor.execute(writer);
            }
        }
    }

    public static void stop() {
        // getAndSet lets only the first stop after a start do the shutdown.
        if (running.getAndSet(false)) {
            running.set(false);
            BlockingQueue queue = logQueue;
            // These entries give a writer blocked in take something to return, after which it sees
            // the flag false and closes its file; an empty string writes no bytes.
            queue.add("");
            queue.add("");
            // shutdownNow also interrupts the writer thread; a fresh pool is created so a later
            // start has an executor to run on.
            executor.shutdownNow();
            executor = Executors.newCachedThreadPool();
        }

    }

    /**
     * Builds a multi-line report: a header with the time and message, then the exception class
     * name, its message (appended as "null" when absent) and the printed stack trace. After the
     * main trace, each cause in the chain is printed in turn, from the direct cause down.
     */
    public static String buildExceptionReport(String message, Throwable throwable) {
        StringBuilder report = new StringBuilder();
        StringBuilder header = new StringBuilder();
        header.append(TimeUtils.getCurrentTime());
        header.append(" ");
        header.append(message);
        header.append("发生异常\n");
        report.append(header.toString());
        report.append("异常类型：\n");
        String className = throwable.getClass().getName();
        StringBuilder typeLine = new StringBuilder();
        typeLine.append(className);
        typeLine.append("\n\n");
        report.append(typeLine.toString());
        report.append("异常信息：\n");
        report.append(throwable.getMessage());
        report.append("\n\n");
        report.append("异常堆栈：\n");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);

        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }

        // Closing flushes the PrintWriter, so the StringWriter holds the whole trace before it is
        // read.
        printWriter.close();
        report.append(stringWriter.toString());
        return report.toString();
    }

    /**
     * Snapshot of one log file's size and modification time, taken when the directory is listed
     * and used for sorting during cleanup.
     */
    private static class LogFile {
        public File file;
        public long lastModified;
        public long size;

        public LogFile(File file, long lastModified, long size) {
            this.file = file;
            this.lastModified = lastModified;
            this.size = size;
        }
    }

    /**
     * Limits and naming for log files; filePrefix both names new files and selects which existing
     * files count toward the limits.
     */
    public static class LogConfig {
        final String directory;
        private long maxTotalSize;
        private int maxFileCount;
        public int maxFileSize;
        private String filePrefix;

        public LogConfig(String directory, long maxTotalSize, int maxFileCount, int maxFileSize, String filePrefix) {
            this.directory = directory;
            this.maxTotalSize = maxTotalSize;
            this.maxFileCount = maxFileCount;
            this.maxFileSize = maxFileSize;
            this.filePrefix = filePrefix;
            // An empty or null prefix falls back to "MZRunLog".
            if (TextUtils.isEmpty(filePrefix)) {
                this.filePrefix = "MZRunLog";
            }

        }

        /**
         * Names a file by local time to the second, following
         * "<directory>/MZRunLog-yyyy-MM-dd-HH-mm-ss.mzlog" with the fields filled in; two calls in
         * the same second give the same path.
         */
        public String createFileName() {
            String timestamp = (new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")).format(new Date(System.currentTimeMillis()));
            return (new File(this.directory, this.filePrefix + "-" + timestamp + ".mzlog")).getAbsolutePath();
        }
    }

    /**
     * Consumer side of the queue: it runs on the executor thread, owns the open output stream and
     * counts the bytes in the current file to decide when to move to a new one.
     */
    static class LogWriter implements Runnable {
        private AppLogger.LogConfig config;
        private BlockingQueue queue;
        private FileOutputStream outputStream = null;
        private long bytesWritten = 0L;
        private String currentFilePath;

        public LogWriter(AppLogger.LogConfig config, BlockingQueue queue) {
            this.config = config;
            this.queue = queue;
        }

        /**
         * Runs once, before the first file is opened. When the listed files reach maxTotalSize
         * bytes or maxFileCount files, it sorts them oldest first and deletes from the front until
         * both are below their limits. For example, with maxFileCount 5 and five files, the oldest
         * is deleted and the loop stops at four. A file leaves the list whether or not its delete
         * succeeds, but its size leaves the total only on success. After more than three failures
         * in a row, the index moves past the front.
         */
        private void cleanOldFiles(AppLogger.LogConfig logConfig) {
            List files = this.listLogFiles(logConfig);
            if (files != null && !files.isEmpty()) {
                long total = this.totalSize(files);
                if (total < logConfig.maxTotalSize && files.size() < logConfig.maxFileCount) {
                    return;
                }

                AppLogger.sortByLastModified(files);
                int failures = 0;
                int index = 0;

                while(true) {
                    if (total < logConfig.maxTotalSize && files.size() < logConfig.maxFileCount) {
                        return;
                    }

                    if (index >= files.size()) {
                        break;
                    }

                    AppLogger.LogFile logFile = (AppLogger.LogFile)files.remove(index);
                    long size = logFile.size;
                    if (logFile.file.delete()) {
                        total -= size;
                        failures = 0;
                    } else {
                        failures++;
                        if (failures > 3) {
                            ++index;
                        }
                    }
                }
            }

        }

        /**
         * Tries up to 30 times to create the file, sleeping one second after each attempt where
         * createNewFile returns false; an IOException retries at once without sleeping. A file
         * that already exists counts as success, and the result is whether the file exists
         * afterwards.
         */
        private boolean ensureFile(File file) {
            for (int attempts = 30; attempts > 0; --attempts) {
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            break;
                        }

                        Thread.sleep(1000L);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            return file.exists();
        }

        /**
         * Records the new path in currentFilePath and opens it in append mode, so a name reused
         * within the same second adds to the existing file; returns null when the file cannot be
         * created or opened.
         */
        private FileOutputStream openNewFile(AppLogger.LogConfig logConfig) {
            this.currentFilePath = logConfig.createFileName();
            File file = new File(this.currentFilePath);
            if (this.ensureFile(file)) {
                try {
                    return new FileOutputStream(file, true);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        /**
         * Returns an empty list when the directory is missing, is a plain file or cannot be
         * listed; otherwise it includes only regular files whose name starts with the prefix and
         * ends in ".mzlog".
         */
        private List listLogFiles(AppLogger.LogConfig logConfig) {
            ArrayList result = new ArrayList();
            File file = new File(logConfig.directory);
            if (file.exists() && !file.isFile()) {
                File[] children = file.listFiles();
                if (children == null) {
                    return result;
                }

                int count = children.length;

                for (int i = 0; i < count; ++i) {
                    file = children[i];
                    if (file.isFile()) {
                        String name = file.getName();
                        if (name.startsWith(logConfig.filePrefix) && name.endsWith(".mzlog")) {
                            AppLogger.LogFile logFile = new AppLogger.LogFile(file, file.lastModified(), file.length());
                            result.add(logFile);
                        }
                    }
                }
            }

            return result;
        }

        /**
         * Sums each file's current length on disk rather than the size captured in LogFile.
         */
        private long totalSize(List files) {
            int total = 0;

            AppLogger.LogFile logFile;
            for(Iterator iterator = files.iterator(); iterator.hasNext(); total = (int)((long)total + logFile.file.length())) {
                logFile = (AppLogger.LogFile)iterator.next();
            }

            return (long)total;
        }

        @Override
        public void run() {
            // Pruning comes before the new file is created, so the new file is not counted against
            // the limits.
            this.cleanOldFiles(this.config);
            this.outputStream = this.openNewFile(this.config);
            // With no file to write to, the flag is cleared so callers stop filling the queue.
            if (this.outputStream == null) {
                AppLogger.running.set(false);
                return;
            }

            while (true) {
                try {
                    // Each take blocks until a line arrives; stop's empty entries or the pool's
                    // interrupt end the wait.
                    while (AppLogger.running.get() && !Thread.currentThread().isInterrupted()) {
                        byte[] bytes = ((String)this.queue.take()).getBytes();
                        this.outputStream.write(bytes);
                        this.bytesWritten += (long)bytes.length;
                        // The switch happens after the write that crosses the limit, so a file can
                        // pass maxFileSize by up to one line. With a limit of 1024, 1000 bytes
                        // written and a 100-byte line, the file ends at 1100 bytes and the next
                        // line goes to a new file.
                        if (this.bytesWritten > (long)this.config.maxFileSize) {
                            this.outputStream.flush();
                            this.outputStream.close();
                            this.outputStream = this.openNewFile(this.config);
                            if (this.outputStream == null) {
                                AppLogger.running.set(false);
                                // Lines already queued are dropped, since there is nowhere to
                                // write them.
                                this.queue.clear();
                                return;
                            }

                            this.bytesWritten = 0L;
                        }
                    }

                    // Reached once the flag is false or the thread is interrupted; the file is
                    // flushed and closed before the writer ends.
                    this.outputStream.flush();
                    this.outputStream.close();
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
