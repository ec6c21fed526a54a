package com.bririren.framework;

/**
 * Marks a renderer delegate whose field must not be shown or exported in plain text.
 */
public interface Concealable {
}
