/*
 * Runs a Callable on whichever thread calls run, then reports the outcome to a ResultCallback on
 * the Android main thread. A returned payload goes to onResult. Any exception from the callable
 * goes to onError, along with a fixed message from the string table.
 */
package com.adyen.threeds2.internal.network;

import android.os.Handler;
import android.os.Looper;

import com.adyen.threeds2.internal.network.protocol.model.Payload;

import java.util.concurrent.Callable;

import encoded.strings.table.StringTable;

public final class CallbackTask<T extends Payload> implements Runnable
{
    private final ResultCallback<T> callback;

    private final Callable<T> task;

    public CallbackTask(ResultCallback<T> callback, Callable<T> task)
    {
        this.callback = callback;

        this.task = task;
    }

    @Override
    public void run()
    {
        try {

            // Delivery sits inside the try, so an exception thrown by onResult during synchronous
            // delivery on the main thread also reaches deliverError.
            deliverResult(this.task.call());

        }
        catch (Exception ex) {

            deliverError(ex, StringTable.get(17));
        }
    }

    private void deliverResult(final T result)
    {
        runOnMainThread(new Runnable() {
            @Override
            public void run()
            {
                callback.onResult(result);
            }
        });
    }

    private void deliverError(final Exception ex, final String msg)
    {
        runOnMainThread(new Runnable() {
            @Override
            public void run()
            {
                callback.onError(ex, msg);
            }
        });
    }

    private void runOnMainThread(Runnable task)
    {
        // On the main thread the callback runs before run returns; from any other thread it is
        // posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {

            task.run();

            return;
        }

        new Handler(Looper.getMainLooper()).post(task);
    }
}
