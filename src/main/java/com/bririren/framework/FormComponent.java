/*
 * Abstract JPanel base whose subclasses are reconfigured on each call with a Format and editable
 * and selected flags, then asked for the value that was entered.
 */
package com.bririren.framework;

import java.text.Format;

import javax.swing.JPanel;

/**
 * A component that renders and edits one cell of the form style. One instance is reused for
 * every cell of its kind: setup prepares it for a form item, getResultValue gives back what was
 * entered.
 */
abstract class FormComponent extends JPanel {

    public abstract void setup(FormItem formItem, Format format, boolean editable, boolean selected);

    public abstract Object getResultValue();

    public abstract void cleanup();
}
