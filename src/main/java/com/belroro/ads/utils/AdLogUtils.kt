/*
 * Formats and prints log messages through android.util.Log. Each message gets the caller's file
 * name, the current thread name, one or more stack frames, and each argument on its own numbered
 * line. Every public v/d/i/w/e/a method, with or without an explicit tag, funnels into the private
 * log, which relies on a fixed call depth to find the caller's frame. The shared Config can turn
 * output off and tune which frames are shown.
 */
package com.belroro.ads.utils

import android.graphics.Bitmap
import android.util.Log

@Suppress("MemberVisibilityCanBePrivate", "unused","SpellCheckingInspection","NOTHING_TO_INLINE")
/**
 * detail: 日志操作类
 * 使用了Android标准的写日志方式，仍然调用Log类来写日志
 */
object AdLogUtils {

    /**
     * These fields are read on every log call, so a change takes effect from the next message.
     */
    class Config{
        var logSwitch: Boolean = true

        /**
         * 通过[StackTraceElement]获取日志输出信息的偏移位置，一般不用设置，因为对日志类做过过滤，
         * 但如果某一些地方要对日志进行二次封装，那么此时日志输出的位置应向上移一个位置，方便看到真实日志打印处
         */
        var stackOffset: Int = 0

        /**
         * 通过[StackTraceElement]获取日志输出的堆栈信息的深度，一般为1，即定位到调用处，
         * 需要详细堆栈线可以修改此值（修改为0无法输出，不要修改为0）
         */
        var stackDeep: Int = 1
    }

    /**
     * Its constants equal the android.util.Log priorities, so they fit wherever log or Log.println
     * expects a priority. With SOURCE retention, the annotation itself is not kept after
     * compilation.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TYPE {
        companion object {
            const val V = Log.VERBOSE
            const val D = Log.DEBUG
            const val I = Log.INFO
            const val W = Log.WARN
            const val E = Log.ERROR
            const val A = Log.ASSERT
        }
    }

    private const val TAG: String = "LogUtils"

    /**
     * One Config instance, created on first access and shared by every call.
     */
    @JvmStatic
    val config: Config by lazy { Config() }

    @JvmStatic
    @JvmOverloads
    fun vTag(tag: String, vararg contents: Any?) {
        log(Log.VERBOSE, tag, *contents)
    }

    @JvmStatic
    @JvmOverloads
    fun dTag(tag: String, vararg contents: Any?) {
        log(Log.DEBUG, tag, *contents)
    }

    @JvmStatic
    @JvmOverloads
    fun iTag(tag: String, vararg contents: Any?) {
        log(Log.INFO, tag, *contents)
    }

    @JvmStatic
    @JvmOverloads
    fun wTag(tag: String, vararg contents: Any?) {
        log(Log.WARN, tag, *contents)
    }

    @JvmStatic
    @JvmOverloads
    fun eTag(tag: String, vararg contents: Any?) {
        log(Log.ERROR, tag, *contents)
    }

    @JvmStatic
    @JvmOverloads
    fun aTag(tag: String, vararg contents: Any?) {
        log(Log.ASSERT, tag, *contents)
    }

    @JvmStatic
    @JvmOverloads
    fun v(vararg contents: Any?) {
        log(Log.VERBOSE, TAG, *contents)
    }

    @JvmStatic
    @JvmOverloads
    fun d(vararg contents: Any?) {
        log(Log.DEBUG, TAG, *contents)
    }

    @JvmStatic
    @JvmOverloads
    fun i(vararg contents: Any?) {
        log(Log.INFO, TAG, *contents)
    }

    @JvmStatic
    @JvmOverloads
    fun w(vararg contents: Any?) {
        log(Log.WARN, TAG, *contents)
    }

    @JvmStatic
    @JvmOverloads
    fun e(vararg contents: Any?) {
        log(Log.ERROR, TAG, *contents)
    }

    @JvmStatic
    @JvmOverloads
    fun a(vararg contents: Any?) {
        log(Log.ASSERT, TAG, *contents)
    }
    private fun log(type: Int, tag: String, vararg contents: Any?) {
        // With logSwitch off, it returns before any stack trace is captured or any message is
        // built.
        if (!config.logSwitch) return

        val stackTrace = Throwable().stackTrace
        // Frame 0 of the new Throwable is log itself and frame 1 is the public wrapper, so index
        // stackOffset + 2 is the code that called the wrapper. One more wrapping layer needs
        // stackOffset raised by 1, and the index must stay inside the trace or the access below
        // throws.
        val stackOffset = config.stackOffset + 2
        val threadName = Thread.currentThread().name
        val msg = contentToString(*contents)
        val targetElement = stackTrace[stackOffset]
        val fileName = getFileName(targetElement)

        val logInfo = "FileName: $fileName , " +
                "ThreadName: $threadName\n" +
                "=====================================================================================\n" +
                "${getStackTraceInfo(stackTrace, stackOffset)}" +
                "||===================================================================================\n" +
                "$msg" +
                "=====================================================================================\n"
        Log.println(type, tag, logInfo)
    }

    /**
     * A stackDeep of 0 or below drops the frame lines but the message is still printed. A value of
     * 1 prints just the caller frame, and larger values print up to that many frames starting at
     * the caller.
     */
    private fun getStackTraceInfo(stackTrace: Array<StackTraceElement>, offsetIndex: Int): String {
        if (config.stackDeep <= 0) {
            return ""
        }
        if (config.stackDeep == 1) {
            return "|| at ${stackTrace[offsetIndex]}\n"
        }

        return buildString {

            stackTrace
                .asSequence()
                .drop(offsetIndex)
                .take(config.stackDeep)
                .forEach {
                    append("|| at ")
                    append(it)
                    append("\n")
                }
        }
    }

    /**
     * Each argument is tagged with its index, so d("a", 3) yields "|| [0] a\n|| [1] 3\n". With no
     * arguments, the body is empty.
     */
    private fun contentToString(vararg contents: Any?): String {
        if (contents.isEmpty())
            return ""

        return buildString {
            contents.forEachIndexed { index, content ->
                append("|| [")
                append(index)
                append("] ")
                append(format(content))
                append("\n")
            }
        }
    }

    /**
     * Throwables become their full stack-trace text, and arrays of any element type list their
     * elements, e.g. [1, 2]. A Bitmap shows its size and flags after its default toString.
     */
    private fun format(any: Any?): String {
        val contentLines: String = when (any) {
            null -> "null"
            is String -> {
                any
            }
            is Throwable -> {
                Log.getStackTraceString(any)
            }

            is Bitmap -> {
                "$any{ " +
                        "width = ${any.width} , " +
                        "height = ${any.height} , " +
                        "isRecycled = ${any.isRecycled} , " +
                        "isMutable = ${any.isMutable}" +
                        " }"
            }

            is Array<*> -> any.contentToString()
            is LongArray -> any.contentToString()
            is IntArray -> any.contentToString()
            is ShortArray -> any.contentToString()
            is ByteArray -> any.contentToString()
            is CharArray -> any.contentToString()
            is BooleanArray -> any.contentToString()
            is DoubleArray -> any.contentToString()
            is FloatArray -> any.contentToString()

            else -> any.toString()
        }

        // 不包含换行符，直接返回
        if (!contentLines.contains('\n')) {
            return contentLines
        }

        // 包含换行符，则输出时添加一些tag标识，便于区分不同类型的内容
        return buildString {
            // Continuation lines get a "||     " prefix, so "x\ny" becomes "x\n||     y". Text
            // ending in a newline, as stack traces do, leaves a final line holding just the
            // prefix.
            val lines = contentLines.split("\n")
            // 追加第一行时无需换行
            val iterator = lines.iterator()
            // split always returns at least one element, so this next() call has a line to take.
            append(iterator.next())
            for (line in iterator) {
                append("\n")
                append("||     ")
                append(line)
            }
        }
    }

    /**
     * 尝试根据[StackTraceElement]获取对应的文件名
     */
    private fun getFileName(targetElement: StackTraceElement): String {

        // 当存在文件名时，直接返回
        val fileName = targetElement.fileName
        if (fileName != null) {
            return fileName
        }

        // class名为匿名内部类时，则取最外层类名
        // 例如同样是MainActivity的内部类，
        // 1. 假如className为MainActivity$testRunnable$1，则返回MainActivity.java
        // 2. 假如className为MainActivity$TestInnerClass，则返回MainActivity.java
        var className = targetElement.className
        // With no source file name, the class name is cut to its last dot-separated segment and
        // then before the first '$', and ".java" is appended whatever the source language. For
        // example, com.app.MainActivity$1 gives MainActivity.java.
        val classNameInfo = className.split("\\.".toRegex()).toTypedArray()
        if (classNameInfo.isNotEmpty()) {
            className = classNameInfo[classNameInfo.size - 1]
        }
        val index = className.indexOf('$')
        if (index != -1) {
            className = className.substring(0, index)
        }

        return "${className}.java"
    }
}
