/*
 * Writes log entries to Android logcat under a prefixed tag. When the base tag is loggable at the
 * given priority, the message is prefixed with the caller's class, method and line. An entry is
 * dropped only when the logger is disabled and the base tag is not loggable.
 */
package app.log.printer;

import android.util.Log;

import shared.text.codec.strings.IntentKeys.StringDecoder;
import shared.text.codec.strings.IntentKeys.StringDecoder2;

public class LogcatLogger implements Printer {

    public boolean enabled = true;
    public String tag = StringDecoder2.resolveString(new byte[]{}, 46);

    @Override
    public void print(int priority, String tag, String message, Throwable t) {
        final boolean loggable = Log.isLoggable(this.tag, priority);
        if (!enabled && !loggable) {
            return;
        }
        if (loggable) {
            // Frame 5 is taken as the caller, so this depends on the exact call depth leading
            // here; an added or removed wrapper shifts the reported frame.
            StackTraceElement stackTrace = Thread.currentThread().getStackTrace()[5];
            String className = stackTrace.getClassName();
            String methodName = stackTrace.getMethodName();
            int lineNumber = stackTrace.getLineNumber();
            //只打印类名
            className = className.substring(className.lastIndexOf(StringDecoder.resolveString(new byte[]{}, 157)) + 1);
            message = className + StringDecoder.resolveString(new byte[]{}, 60) + methodName + StringDecoder.resolveString(new byte[]{}, 24) + lineNumber + StringDecoder.resolveString(new byte[]{}, 18) + message;
        }
        // The caller's tag is appended to the base tag.
        tag = this.tag + tag;
        switch (priority) {
            case VERBOSE:
                Log.v(tag, message, t);
                break;
            case DEBUG:
                Log.d(tag, message, t);
                break;
            case INFO:
                Log.i(tag, message, t);
                break;
            case WARN:
                Log.w(tag, message, t);
                break;
            case ERROR:
                Log.e(tag, message, t);
                break;
            // Other priorities, ASSERT among them, go to Log.i and drop the throwable.
            default:
                Log.i(tag, message);
                break;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
