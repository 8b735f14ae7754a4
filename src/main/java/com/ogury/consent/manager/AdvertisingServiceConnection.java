/*
 * Passes the binder from onServiceConnected, which runs on the main thread, to one waiting caller
 * through a queue of capacity one. Because getBinder blocks until the binder arrives, it must not
 * be called on the main thread.
 */
package com.ogury.consent.manager;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Hands the advertising-ID service's binder, once connected, to the thread waiting for it.
 */
final class AdvertisingServiceConnection implements ServiceConnection {
    private final BlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
    private boolean taken;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // offer drops a second binder while the first is still queued.
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * A second call throws IllegalStateException, even while the first call is still waiting.
     */
    IBinder getBinder() throws InterruptedException {
        if (taken) {
            throw new IllegalStateException("Binder already taken");
        }
        taken = true;
        return binders.take();
    }
}
