/*
 * Thread factory that names each thread from a fixed prefix built around the given name, followed
 * by a per-factory counter, and logs every name it hands out.
 */
package app.bitmap.loader;

import android.util.Log;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.text.codec.common.strings.StringDecoder;
import app.text.codec.common.strings.StringDecoder2;

/**
 * 线程的名字
 */
public class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public final String namePrefix;

    public NamedThreadFactory(String name) {
        namePrefix = StringDecoder2.decode(new byte[]{}, 138) + name + StringDecoder2.decode(new byte[]{}, 76);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter starts at 1, so the first thread gets the prefix plus "1".
        String name = namePrefix + threadCounter.getAndIncrement();
        // A stack size of 0 lets the platform choose its default.
        Thread ret = new Thread(null, runnable, name, 0);
        Log.e(StringDecoder.resolveString(new byte[]{}, 109), StringDecoder2.decode(new byte[]{}, 228) + ret.getName());
        return ret;
    }
}
