/*
 * Turns one log call into the text appended to the log file.
 */
package com.github.alvanex;

import android.util.Log;

/**
 * 写入日志文件的一行的格式。
 */
public interface LogFormatter {
    String format(Logger.LogLevel level, String tag, String message, Throwable t);

    /** 默认格式：时间 级别/tag: 消息，后跟异常堆栈 */
    class TaskCallback implements LogFormatter {
        @Override
        public String format(Logger.LogLevel level, String tag, String message, Throwable t) {
            StringBuilder sb = new StringBuilder();
            // A new SimpleDateFormat on each call, since that class is not thread-safe.
            sb.append(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", java.util.Locale.CHINA).format(new java.util.Date()));
            // The level shows only as the first letter of its enum name.
            sb.append(' ').append(level.name().charAt(0)).append('/').append(tag).append(": ");
            if (message != null) {
                sb.append(message);
            }
            if (t != null) {
                sb.append('\n').append(Log.getStackTraceString(t));
            }
            // Every entry ends with a newline, so appended entries stay on separate lines.
            return sb.append('\n').toString();
        }
    }
}
