/*
 * Logs a throwable and, when a display is available, shows an error dialog over the shell frame
 * with the most telling message in its cause chain, plus an optional second dialog holding the
 * full stack trace. The dialogs are always built on the event thread through
 * EpbSimpleMessenger.runOnEventThread, which also makes the caller wait until they are dismissed.
 */
package com.solrolin.epbmsg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.solrolin.epbfrw.EpbSharedObjects;

/**
 * Shows an exception to the user (message first, the stack trace on request) and logs it.
 */
public final class EpbExceptionMessenger {

    private EpbExceptionMessenger() {
    }

    public static void showExceptionMessage(final Throwable throwable) {
        // Logged before the headless check, so headless runs still record the error. A null
        // throwable is logged as unknown error and nothing more happens.
        LOG.error(throwable == null ? "unknown error" : throwable.getMessage(), throwable);
        if (throwable == null || GraphicsEnvironment.isHeadless()) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                show(throwable);
            }
        };
        EpbSimpleMessenger.runOnEventThread(runnable);
    }

    private static void show(Throwable throwable) {
        Component parent = EpbSharedObjects.getShellFrame();
        Throwable cause = throwable;
        // Walks down the causes only while the current throwable has no message, and stops at a
        // self-cause. A wrapper with an empty message around a cause saying x therefore shows x.
        while (cause.getCause() != null && cause.getCause() != cause && (cause.getMessage() == null || cause.getMessage().isEmpty())) {
            cause = cause.getCause();
        }
        // Falls back to the class name when no throwable in the walked chain has a message.
        String message = cause.getMessage() == null || cause.getMessage().isEmpty()
                ? cause.getClass().getName()
                : cause.getMessage();
        Object[] options = {"OK", "Details"};
        int choice = JOptionPane.showOptionDialog(parent, message, TITLE, JOptionPane.DEFAULT_OPTION,
                JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        // Index 1 is Details; OK or closing the dialog ends here. The trace shown is the outer
        // throwable's, with all its causes.
        if (choice == 1) {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            JTextArea textArea = new JTextArea(stringWriter.toString());
            textArea.setEditable(false);
            textArea.setCaretPosition(0);
            JScrollPane scrollPane = new JScrollPane(textArea);
            scrollPane.setPreferredSize(new Dimension(640, 360));
            JOptionPane.showMessageDialog(parent, scrollPane, TITLE, JOptionPane.ERROR_MESSAGE);
        }
    }

    private static final Log LOG = LogFactory.getLog(EpbExceptionMessenger.class);
    private static final String TITLE = "Exception";
}
