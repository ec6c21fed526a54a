/*
 * Holds the window settings a collector needs and lets callers read the collector's ticked rows
 * without opening it. The constructor takes the shell frame and the session charset at once.
 * addNotify fills either one in again if it is still null when the button joins a displayable
 * window, and prefers the enclosing Frame. The button listens to its own clicks and leaves
 * actionPerformed to subclasses, which get blockingFrame, modal and charset as protected fields.
 */
package com.solrolin.epblov.ui;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * A button that opens a collector (getCollector), shown over the blocking frame, modal by
 * default, in the charset of the session unless another is set; the rows ticked in it can be read
 * from the button.
 */
public abstract class AbstractCollectorButton extends JButton implements ActionListener {

    private static final long serialVersionUID = 1L;

    protected Frame blockingFrame;
    protected boolean modal = true;
    protected String charset;

    public AbstractCollectorButton() {
        super();
        this.blockingFrame = EpbSharedObjects.getShellFrame();
        this.charset = EpbSharedObjects.getCharset();
        setMargin(new Insets(0, 2, 0, 2));
        // The button is not focusable, so a click leaves keyboard focus on the component being
        // edited; the narrow margin keeps the button small.
        setFocusable(false);
        addActionListener(this);
    }

    public abstract AbstractCollector getCollector();

    @Override
    public void addNotify() {
        super.addNotify();
        // The enclosing window is only known once addNotify runs in a displayable hierarchy. A
        // null frame here, whether set earlier or taken from a null shell frame at construction,
        // is replaced by that window when it is a Frame, and by the shell frame again otherwise.
        if (blockingFrame == null) {
            Window window = SwingUtilities.getWindowAncestor(this);
            blockingFrame = window instanceof Frame ? (Frame) window : EpbSharedObjects.getShellFrame();
        }
        if (charset == null) {
            charset = EpbSharedObjects.getCharset();
        }
    }

    public List<String> getSelectedKeys() {
        AbstractCollector collector = getCollector();
        // With no collector an empty list comes back rather than null, so callers can iterate
        // without a check; the in-clause getter likewise gives an empty string.
        return collector == null ? new java.util.ArrayList<String>() : collector.getSelectedKeys();
    }

    public String getSelectedKeysInClause() {
        AbstractCollector collector = getCollector();
        return collector == null ? "" : collector.getSelectedKeysInClause();
    }

    public List<Map<String, Object>> getSelectedRecords() {
        AbstractCollector collector = getCollector();
        return collector == null ? new java.util.ArrayList<Map<String, Object>>() : collector.getSelectedRecords();
    }

    public Frame getBlockingFrame() {
        return blockingFrame;
    }

    public void setBlockingFrame(Frame blockingFrame) {
        this.blockingFrame = blockingFrame;
    }

    public boolean isModal() {
        return modal;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
