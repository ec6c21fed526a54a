/*
 * Holds the window settings its list of values needs. The shell frame and the session charset are
 * taken at construction, and addNotify fills either one in again if it is still null once the
 * button is in a displayable window, preferring the enclosing Frame. The button listens to its own
 * clicks and leaves actionPerformed to subclasses; blockingFrame, modal and charset are protected
 * for their use.
 */
package com.solrolin.epblov.ui;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * A button that opens a list of values (getLov) and puts the value picked into the fields the
 * subclass was given. The list is shown over the blocking frame, modal by default, in the charset
 * of the session unless another is set.
 */
public abstract class AbstractLovButton extends JButton implements ActionListener {

    private static final long serialVersionUID = 1L;

    protected Frame blockingFrame;
    protected boolean modal = true;
    protected String charset;

    public AbstractLovButton() {
        super();
        this.blockingFrame = EpbSharedObjects.getShellFrame();
        this.charset = EpbSharedObjects.getCharset();
        // The three dots mark the button as a picker. It is not focusable, so a click leaves
        // keyboard focus in the field being filled.
        setText("...");
        setMargin(new Insets(0, 2, 0, 2));
        setFocusable(false);
        addActionListener(this);
    }

    /**
     * The list of values the button opens.
     */
    public abstract AbstractLov getLov();

    @Override
    public void addNotify() {
        super.addNotify();
        if (blockingFrame == null) {
            Window window = SwingUtilities.getWindowAncestor(this);
            blockingFrame = window instanceof Frame ? (Frame) window : EpbSharedObjects.getShellFrame();
        }
        if (charset == null) {
            charset = EpbSharedObjects.getCharset();
        }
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
