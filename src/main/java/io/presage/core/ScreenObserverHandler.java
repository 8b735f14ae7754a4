/*
 * Keeps one instance per process, created on the first getInstance call with the application
 * context so that no activity is held. Contexts passed on later calls are ignored. handle cancels
 * the alarm that ReceiverActions.schedule set.
 */
package io.presage.core;

import android.content.Context;

/**
 * One per process: cancels the pending work when the screen goes off.
 */
public final class ScreenObserverHandler {
    private static ScreenObserverHandler instance;
    private final Context context;

    private ScreenObserverHandler(Context context) {
        this.context = context;
    }

    public static synchronized ScreenObserverHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenObserverHandler(context.getApplicationContext());
        }
        return instance;
    }

    public void handle() {
        ReceiverActions.cancel(context);
    }
}
