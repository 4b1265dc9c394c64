/*
 * Prefixes a message with the file and line of the first stack frame that follows a frame of
 * className.
 */
package com.github.alvanex;

/**
 * 调试模式下在消息前加上调用位置 (文件:行)，调用位置是栈中 className 之后的第一帧。
 */
final class TagFormatter {
    private TagFormatter() {
    }

    static String format(String message, String className) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        boolean seen = false;
        // Frames before the class, such as getStackTrace and this method, are skipped until a
        // className frame is seen; with no match the message comes back unchanged.
        for (StackTraceElement e : trace) {
            boolean inClass = className != null && e.getClassName().equals(className);
            if (inClass) {
                seen = true;
            } else if (seen) {
                return "(" + e.getFileName() + ":" + e.getLineNumber() + ")" + message;
            }
        }
        return message;
    }
}
