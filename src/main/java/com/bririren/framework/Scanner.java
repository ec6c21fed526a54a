/*
 * Single-method contract mapping scanned text to a row object.
 */
package com.bririren.framework;

/**
 * Turns a scanned code into the row it stands for, or null when nothing matches.
 */
public interface Scanner {

    public Object scan(String scannedText);
}
