/*
 * Wraps a javax.swing.Timer whose listener is the job itself, so each tick calls the subclass's
 * actionPerformed on the Swing event thread. start, stop, isRunning and getDelay simply pass
 * through to that timer.
 */
package com.solrolin.epbfrw;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * A named job that runs on the Swing event thread every delay milliseconds once started.
 * Subclasses do their work in actionPerformed.
 */
public abstract class EpbTimerJob implements ActionListener {

    private final String name;
    private final Timer timer;

    protected EpbTimerJob(String name, int delay) {
        this.name = name;
        // The timer holds this job from construction, but it ticks only after start, so a
        // subclass's fields are set by then if start is called after the object is built.
        this.timer = new Timer(delay, this);
        // Fires every delay milliseconds until stop, not just once.
        this.timer.setRepeats(true);
    }

    public String getName() {
        return name;
    }

    public int getDelay() {
        // Read from the timer itself rather than from a copy of its own.
        return timer.getDelay();
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.stop();
    }

    public boolean isRunning() {
        return timer.isRunning();
    }
}
