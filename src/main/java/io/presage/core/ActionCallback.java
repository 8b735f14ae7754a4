package io.presage.core;

/**
 * Gives the delay, in milliseconds, that a receiver asks for before the SDK's work runs.
 */
public interface ActionCallback {
    int delay();
}
