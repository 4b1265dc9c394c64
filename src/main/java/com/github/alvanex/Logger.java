/*
 * A static logging facade over Android's Log. Each public level method passes through logPrefixed,
 * which in debug mode rewrites the message with TagFormatter. It then calls dispatch, which drops
 * the entry when logging is off or its priority is below minLevel. Otherwise dispatch resolves a
 * tag and sends the entry to the console through printLog, to file handling through emitLog, or to
 * both. emitLog lazily creates a config and formatter, lets registered listeners claim the entry,
 * and otherwise writes formatted text through FragmentBinder under the config's tag. All settings
 * are static fields shared by every caller, so each setter changes every later log call.
 */
package com.github.alvanex;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class Logger {
    public static final int MODE_ZERO = 0x0;
    public static final int MODE_ONE = 0x1;
    public static final int MODE_TWO = 0x2;
    public static final int MODE_THREE = 0x3;
    /**
     * 未指定tag时使用的日志TAG{@link #resolveTag(String)}
     */
    public static String globalTag = "";
    /**
     * 非空时会加在输出到控制台的日志消息之前{@link #getDefaultTag()}
     */
    private static String defaultTag = "";

    /**
     * Master switch, checked first in dispatch; when false, nothing reaches the console, the
     * listeners or FragmentBinder.
     */
    protected static boolean loggingEnabled = true;
    /**
     * The console and file outputs are chosen independently; with both true, each accepted entry
     * goes through both printLog and emitLog.
     */
    protected static boolean consoleEnabled = true;
    protected static boolean fileEnabled = false;
    protected static int stackOffset = 0;
    /**
     * Created lazily in emitLog when still null; its tag decides whether file content is written
     * and is passed to FragmentBinder.write.
     */
    private static LogConfig config = null;
    private static LogFormatter formatter = null;
    /**
     * Stays null until the first successful addListener; holds at most one listener per concrete
     * class name.
     */
    private static List<LogListener> listeners = null;

    /**
     * Throws so that the class cannot be instantiated, even through reflection.
     */
    private Logger() {
        throw new AssertionError();
    }

    /**
     * Used by resolveTag to recognise this class's own stack frames, and handed to TagFormatter by
     * logPrefixed in debug mode.
     */
    private static final String logClassName = Logger.class.getName();

    /**
     * Every level method funnels through here; outside debug mode the message reaches dispatch
     * unchanged.
     */
    private static void logPrefixed(LogLevel level, String tag, String message, Throwable t) {
        message = Logger.debugMode ? TagFormatter.format(message, logClassName) : message;
        dispatch(level, tag, message, t);
    }

    private static void dispatch(LogLevel level, String tag, String message, Throwable t) {
        // With minLevel at DEBUG (priority 3), a VERBOSE entry (priority 2) returns here before
        // any tag lookup or output.
        if (!loggingEnabled || minLevel.getPriority() > level.getPriority()) {
            return;
        }
        // The tag is resolved only after the filter, so dropped entries never pay for the stack
        // walk.
        tag = resolveTag(tag);
        String defaultTagOrNull = getDefaultTagOrNull();
        if (consoleEnabled) {
            // Only the console copy gets the defaultTag prefix; emitLog receives the bare message.
            printLog(level, tag, prefixMessage(defaultTagOrNull, message), t);
        }
        if (fileEnabled) {
            emitLog(level, tag, message, t);
        }
    }

    /**
     * Concatenates with no separator: a defaultTag of "App:" and the message "hi" give "App:hi". A
     * null or empty prefix returns the message unchanged.
     */
    private static String prefixMessage(String defaultTagOrNull, String message) {
        return TextUtils.isEmpty(defaultTagOrNull) ? message : new StringBuilder(defaultTagOrNull).append(message).toString();
    }

    /**
     * Null until setTagPrefix is called; only logAtLevel reads it, as TagFormatter's second
     * argument in debug mode.
     */
    private static String tagPrefix;

    public static void setTagPrefix(String tagPrefix) {
        Logger.tagPrefix = tagPrefix;
    }

    private static String resolveTag(String tag) {
        // Tag precedence: a non-empty argument, then a non-empty globalTag, then the class name of
        // the first stack frame outside this class.
        if (TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(globalTag)) {
                tag = globalTag;
            } else {
                // The array also contains frames from Thread itself that sit before this class's
                // frames; those are passed over because inLogger is still false.
                StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
                tag = null;
                boolean inLogger = false;
                for (StackTraceElement element : traceElements) {
                    // The tag is the class name of the first frame after this class's frames.
                    // Without such a frame the tag stays null.
                    if (logClassName.equals(element.getClassName())) {
                        inLogger = true;
                    } else if (inLogger) {
                        tag = element.getClassName();
                        break;
                    }
                }
            }
        }
        return tag;
    }

    /**
     * Returns null for both a null and an empty defaultTag, so callers see a single "no prefix"
     * value.
     */
    private static String getDefaultTagOrNull() {
        String defaultTag = null;
        if (!TextUtils.isEmpty(Logger.defaultTag)) {
            defaultTag = Logger.defaultTag;
        }
        return defaultTag;
    }

    /**
     * @param level   日志级别
     * @param tag     自定义日志的Tag
     * @param message 打印的日志消息
     * @param t       如果text为空将会单独输出
     */
    protected static void printLog(LogLevel level, String tag, String message, Throwable t) {
        // Maps each level to the matching Log method, using the three-argument form when a
        // throwable is present. Only WARN and ASSERT switch to the (tag, Throwable) overload when
        // the message is empty, which is the case reached by warnThrowable and assertThrowable.
        switch (level) {
            case VERBOSE: {
                if (t == null) {
                    Log.v(tag, message);
                } else {
                    Log.v(tag, message, t);
                }
                break;
            }
            case DEBUG: {
                if (t == null) {
                    Log.d(tag, message);
                } else {
                    Log.d(tag, message, t);
                }
                break;
            }
            case INFO: {
                if (t == null) {
                    Log.i(tag, message);
                } else {
                    Log.i(tag, message, t);
                }
                break;
            }
            case WARN: {
                if (t == null) {
                    Log.w(tag, message);
                } else {
                    if (TextUtils.isEmpty(message)) {
                        Log.w(tag, t);
                    } else {
                        Log.w(tag, message, t);
                    }
                }
                break;
            }
            case ERROR: {
                if (t == null) {
                    Log.e(tag, message);
                } else {
                    Log.e(tag, message, t);
                }
                break;
            }
            case ASSERT: {
                if (t == null) {
                    Log.wtf(tag, message);
                } else {
                    if (TextUtils.isEmpty(message)) {
                        Log.wtf(tag, t);
                    } else {
                        Log.wtf(tag, message, t);
                    }
                }
                break;
            }
        }
    }

    /**
     * The parameter at is passed through to the formatter, so the file output can include the
     * throwable.
     */
    private static void emitLog(LogLevel level, String tag, String message, Throwable at) {
        if (config == null) {
            config = new LogConfig.Builder("", "", "");
        }
        if (formatter == null) {
            formatter = new LogFormatter.TaskCallback();
        }
        // 没有监听返回true时，都需要调用FragmentBinder的写文件方法写文件
        boolean print = false;
        // The first listener that returns true stops the loop: later listeners are not called for
        // this entry, and no file write happens.
        if (listeners != null) {
            for (LogListener listener : listeners) {
                if (listener.onLog(level, tag, message)) {
                    print = true;
                    break;
                }
            }
        }
        // File content is written only when no listener claimed the entry and the config's tag is
        // non-empty; the formatter receives the unprefixed message.
        if (!print && !TextUtils.isEmpty(config.getTag())) {
            String content = formatter.format(level, tag, message, at);
            FragmentBinder.write(config.getTag(), content);
        }
    }

    /**
     * The executor lives in FragmentBinder; these two methods only forward to it.
     */
    public static ExecutorService getExecutor() {
        return FragmentBinder.getExecutor();
    }

    public static void setExecutor(ExecutorService executor) {
        FragmentBinder.setExecutor(executor);
    }

    public static String getConfigTag() {
        // Null-safe: returns null before any config exists, that is, before setConfig,
        // setConfigTag or the first emitLog call.
        return config == null ? null : config.getTag();
    }

    @Deprecated
    public static void setConfigTag(String configTag) {
        // Replaces the whole config, so any other settings in a previously set config are lost.
        config = new LogConfig.Builder(configTag, null, null);
    }

    public static LogConfig getConfig() {
        return config;
    }

    public static void setConfig(LogConfig config) {
        Logger.config = config;
    }

    public static LogFormatter getFormatter() {
        return formatter;
    }

    public static void setFormatter(LogFormatter formatter) {
        Logger.formatter = formatter;
    }

    /**
     * Duplicates are judged by class name, not identity. A second instance of an already
     * registered class is rejected and false is returned. A null listener also returns false.
     */
    public static boolean addListener(LogListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            boolean add = true;
            for (LogListener l : listeners) {
                if (listener.getClass().getName().equals(l.getClass().getName())) {
                    add = false;
                    break;
                }
            }
            if (add) {
                listeners.add(listener);
            }
            return add;
        }
        return false;
    }

    public static List<LogListener> getListeners() {
        return listeners;
    }

    public static void removeListener(LogListener listener) {
        // contains and remove rely on the listener's equals, unlike addListener, which compares
        // class names.
        if (listener != null && listeners != null && !listeners.isEmpty() && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public static void clearListeners() {
        // Empties the list but keeps the list object, so a list returned earlier by getListeners
        // is emptied too.
        if (listeners != null && !listeners.isEmpty()) {
            listeners.clear();
        }
    }

    @Deprecated
    public static int getStackOffset() {
        return stackOffset;
    }

    @Deprecated
    public static void setStackOffset(int stackOffset) {
        Logger.stackOffset = stackOffset;
    }

    public static boolean isLoggingEnabled() {
        return Logger.loggingEnabled;
    }

    public static void setLoggingEnabled(boolean loggingEnabled) {
        Logger.loggingEnabled = loggingEnabled;
    }

    public static boolean isConsoleEnabled() {
        return Logger.consoleEnabled;
    }

    public static void setConsoleEnabled(boolean consoleEnabled) {
        Logger.consoleEnabled = consoleEnabled;
    }

    public static boolean isFileEnabled() {
        return Logger.fileEnabled;
    }

    public static void setFileEnabled(boolean fileEnabled) {
        Logger.fileEnabled = fileEnabled;
    }

    /**
     * Delegates to Android's Log.isLoggable and ignores loggingEnabled and minLevel.
     */
    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static boolean isLevelLoggable(int level) {
        // Compares a raw int priority with minLevel: Log.INFO (4) against the default DEBUG (3)
        // gives true. loggingEnabled is not consulted.
        return level >= minLevel.getPriority();
    }

    /**
     * When true, logPrefixed and logAtLevel pass each message through TagFormatter before
     * dispatch.
     */
    protected static boolean debugMode = false;

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        Logger.debugMode = debugMode;
    }

    /**
     * Bypasses every switch, tag rule, listener and file path, and returns Log.println's result
     * directly.
     */
    public static int printRaw(int level, String tag, String message) {
        return Log.println(level, tag, message);
    }

    public static void logAtLevel(int level, String tag, String message, Throwable at) {
        // Unlike logPrefixed, this passes tagPrefix rather than the class name to TagFormatter.
        message = Logger.debugMode ? TagFormatter.format(message, tagPrefix) : message;
        // fromPriority throws IllegalArgumentException for any int other than the six Log
        // priorities, for example 1. That check runs only after the debug-mode formatting.
        dispatch(LogLevel.fromPriority(level), tag, message, at);
    }

    /**
     * @param err Throwable
     * @return 错误文本
     */
    public static String stackTraceToString(Throwable err) {
        return Log.getStackTraceString(err);
    }

    @Deprecated
    public static String getGlobalTagLegacy() {
        return globalTag;
    }

    @Deprecated
    public static void setGlobalTagLegacy(String globalTag) {
        Logger.globalTag = globalTag;
    }

    public static String getGlobalTag() {
        return globalTag;
    }

    public static void setGlobalTag(String globalTag) {
        Logger.globalTag = globalTag;
    }

    public static String getDefaultTag() {
        return defaultTag;
    }

    public static void setDefaultTag(String defaultTag) {
        Logger.defaultTag = defaultTag;
    }

    @Deprecated
    public static void initConfig(String logFileName, String host, String msgNo) {
        // Only logFileName is used; it becomes the tag of a freshly built config, replacing any
        // previous one.
        setConfigTag(logFileName);
    }

    /**
     * 设置需要输出的最低日志级别
     */
    protected static LogLevel minLevel = LogLevel.DEBUG;

    public static LogLevel getMinLevel() {
        return minLevel;
    }

    public static void setMinLevel(LogLevel minLevel) {
        Logger.minLevel = minLevel;
    }

    /**
     * @param tag     可能为空的日志tag
     * @param message 调试日志
     */
    public static void debug(String tag, String message) {
        logPrefixed(LogLevel.DEBUG, tag, message, null);
    }

    /**
     * @param message 调试日志
     */
    public static void debugMessage(String message) {
        logPrefixed(LogLevel.DEBUG, null, message, null);
    }

    /**
     * @param tag     可能为空的日志Tag
     * @param message 调试日志
     * @param t       Throwable
     */
    public static void debugWithThrowable(String tag, String message, Throwable t) {
        logPrefixed(LogLevel.DEBUG, tag, message, t);
    }

    /**
     * @param t   Throwable
     * @param tag 日志消息
     */
    public static void debugThrowable(String tag, Throwable t) {
        // The string argument is logged as the message; the tag is left null, so resolveTag
        // chooses it from globalTag or the calling class. The other ...Throwable variants with a
        // string argument work the same way.
        logPrefixed(LogLevel.DEBUG, null, tag, t);
    }

    /**
     * @param tag     可能为空的日志Tag
     * @param message 错误日志
     */
    public static void error(String tag, String message) {
        logPrefixed(LogLevel.ERROR, tag, message, null);
    }

    /**
     * @param message 错误日志
     */
    public static void errorMessage(String message) {
        logPrefixed(LogLevel.ERROR, null, message, null);
    }

    /**
     * @param tag     可能为空的日志Tag
     * @param message 错误日志
     * @param t       Throwable
     */
    public static void errorWithThrowable(String tag, String message, Throwable t) {
        logPrefixed(LogLevel.ERROR, tag, message, t);
    }

    /**
     * @param t   Throwable
     * @param tag 日志消息
     */
    public static void errorThrowable(String tag, Throwable t) {
        logPrefixed(LogLevel.ERROR, null, tag, t);
    }

    /**
     * @param tag     可能为空的日志Tag
     * @param message 信息日志
     */
    public static void info(String tag, String message) {
        logPrefixed(LogLevel.INFO, tag, message, null);
    }

    /**
     * @param message 信息日志
     */
    public static void infoMessage(String message) {
        logPrefixed(LogLevel.INFO, null, message, null);
    }

    /**
     * @param tag     可能为空的日志Tag
     * @param message 信息日志
     * @param t       Throwable
     */
    public static void infoWithThrowable(String tag, String message, Throwable t) {
        logPrefixed(LogLevel.INFO, tag, message, t);
    }

    /**
     * @param t   Throwable
     * @param tag 日志消息
     */
    public static void infoThrowable(String tag, Throwable t) {
        logPrefixed(LogLevel.INFO, null, tag, t);
    }

    /**
     * @param tag     可能为空的日志Tag
     * @param message 啰嗦信息日志
     */
    public static void verbose(String tag, String message) {
        logPrefixed(LogLevel.VERBOSE, tag, message, null);
    }

    /**
     * @param message 啰嗦信息日志
     */
    public static void verboseMessage(String message) {
        logPrefixed(LogLevel.VERBOSE, null, message, null);
    }

    /**
     * @param tag     可能为空的日志Tag
     * @param message 啰嗦信息日志
     * @param t       Throwable
     */
    public static void verboseWithThrowable(String tag, String message, Throwable t) {
        logPrefixed(Logger.LogLevel.VERBOSE, tag, message, t);
    }

    /**
     * @param t   Throwable
     * @param tag 日志消息
     */
    public static void verboseThrowable(String tag, Throwable t) {
        logPrefixed(Logger.LogLevel.VERBOSE, null, tag, t);
    }

    /**
     * @param t Throwable
     */
    public static void warnThrowable(Throwable t) {
        // Passes a null message, so printLog takes the Log.w(tag, Throwable) branch.
        logPrefixed(LogLevel.WARN, null, null, t);
    }

    /**
     * @param tag     可能为空的日志Tag
     * @param message 警告信息日志
     */
    public static void warn(String tag, String message) {
        logPrefixed(LogLevel.WARN, tag, message, null);
    }

    /**
     * @param message 警告信息日志
     */
    public static void warnMessage(String message) {
        logPrefixed(LogLevel.WARN, null, message, null);
    }

    /**
     * @param tag     可能为空的日志Tag
     * @param message 警告信息日志
     * @param t       Throwable
     */
    public static void warnWithThrowable(String tag, String message, Throwable t) {
        logPrefixed(LogLevel.WARN, tag, message, t);
    }

    /**
     * @param t   Throwable
     * @param tag 日志消息
     */
    public static void warnThrowableWithTag(String tag, Throwable t) {
        logPrefixed(LogLevel.WARN, null, tag, t);
    }

    /**
     * @param t Throwable
     */
    public static void assertThrowable(Throwable t) {
        // Passes a null message, so printLog takes the Log.wtf(tag, Throwable) branch.
        logPrefixed(LogLevel.ASSERT, null, null, t);
    }

    /**
     * @param tag     可能为空的日志Tag
     * @param message 断言信息日志
     */
    public static void assertLog(String tag, String message) {
        logPrefixed(LogLevel.ASSERT, tag, message, null);
    }

    /**
     * @param message 断言信息日志
     */
    public static void assertMessage(String message) {
        logPrefixed(LogLevel.ASSERT, null, message, null);
    }

    /**
     * @param tag     可能为空的日志Tag
     * @param message 断言信息日志
     * @param t       Throwable
     */
    public static void assertWithThrowable(String tag, String message, Throwable t) {
        logPrefixed(LogLevel.ASSERT, tag, message, t);
    }

    /**
     * @param t   Throwable
     * @param tag 日志消息
     */
    public static void assertThrowableWithTag(String tag, Throwable t) {
        logPrefixed(LogLevel.ASSERT, null, tag, t);
    }

    /**
     * Pairs each Android priority constant with a one-letter symbol. The constants are declared in
     * ascending priority order, which is the order dispatch's minLevel comparison relies on.
     */
    public enum LogLevel {
        /**
         * VERBOSE
         */
        VERBOSE(Log.VERBOSE, "V"),
        /**
         * DEBUG
         */
        DEBUG(Log.DEBUG, "D"),
        /**
         * INFO
         */
        INFO(Log.INFO, "I"),
        /**
         * WARN
         */
        WARN(Log.WARN, "W"),
        /**
         * ERROR
         */
        ERROR(Log.ERROR, "E"),
        /**
         * ASSERT
         */
        ASSERT(Log.ASSERT, "A");

        final int priority;
        final String symbol;

        /**
         * Throws if ever called; every constant uses the two-argument constructor.
         */
        LogLevel() {
            throw new AssertionError();
        }

        LogLevel(int priority, String symbol) {
            this.priority = priority;
            this.symbol = symbol;
        }

        public String getSymbol() {
            return symbol;
        }

        public int getPriority() {
            return priority;
        }

        /**
         * A linear search over the six constants; the first one whose priority equals the argument
         * is returned.
         */
        public static LogLevel fromPriority(int priority) {
            for (LogLevel level : values()) {
                if (level.getPriority() == priority) {
                    return level;
                }
            }
            throw new IllegalArgumentException("unkown priority:" + priority);
        }
    }
}
