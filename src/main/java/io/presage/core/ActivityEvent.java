package io.presage.core;

/**
 * One lifecycle event: when it happened, its name and the component it concerns.
 */
public final class ActivityEvent {
    public final long time;
    public final String event;
    public final String component;

    public ActivityEvent(long time, String event, String component) {
        this.time = time;
        this.event = event;
        this.component = component;
    }
}
