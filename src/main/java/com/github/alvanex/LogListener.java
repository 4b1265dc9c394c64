/*
 * One hook whose result says whether the log call was consumed.
 */
package com.github.alvanex;

/**
 * 日志监听：返回 true 表示已处理，后面的监听和写文件都跳过。
 */
public interface LogListener {
    boolean onLog(Logger.LogLevel level, String tag, String message);
}
