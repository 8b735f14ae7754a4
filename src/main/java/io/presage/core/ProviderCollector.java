package io.presage.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A monitor of the device: start() and stop() run the subclass's monitoring, and the events it
 * reports are kept until they are collected.
 */
public abstract class ProviderCollector {
    protected Context context;
    private final List<ActivityEvent> events = new ArrayList<>();

    public ProviderCollector(Context context, int version, long type, long id) {
        this.context = context;
    }

    protected abstract void startMonitoring();

    protected abstract void stopMonitoring();

    public abstract int getPriority();

    protected abstract Object getTargetClass();

    public void start() {
        startMonitoring();
    }

    public void stop() {
        stopMonitoring();
    }

    public synchronized void report(ActivityEvent event) {
        events.add(event);
    }

    public synchronized List<ActivityEvent> collect() {
        List<ActivityEvent> collected = new ArrayList<>(events);
        events.clear();
        return collected;
    }
}
