/*
 * Logs each message or question at info level and, unless the JVM is headless, shows it in a modal
 * JOptionPane over the given parent or else over the shell frame, titled Message by default. The
 * shorter showSimpleMessage overloads all end in the four-argument one. Both dialogs run through
 * runOnEventThread, which blocks the caller until the user answers; the exception messenger reuses
 * it.
 */
package com.solrolin.epbmsg;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.solrolin.epbfrw.EpbSharedObjects;

/**
 * Shows a plain message or a confirmation to the user, over the shell frame, and logs it.
 */
public final class EpbSimpleMessenger {

    private EpbSimpleMessenger() {
    }

    public static void showSimpleMessage(String message) {
        showSimpleMessage(message, null);
    }

    public static void showSimpleMessage(String message, String title) {
        showSimpleMessage(null, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showSimpleMessage(Component parent, String message) {
        showSimpleMessage(parent, message, null, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Shows a message over parent; messageType is one of JOptionPane's message types.
     */
    public static void showSimpleMessage(final Component parent, final String message, final String title, final int messageType) {
        // With no title, the log line is the bare message.
        LOG.info((title == null ? "" : title + ": ") + message);
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        runOnEventThread(new Runnable() {
            @Override
            public void run() {
                JOptionPane.showMessageDialog(parent == null ? EpbSharedObjects.getShellFrame() : parent, message,
                        title == null ? DEFAULT_TITLE : title, messageType);
            }
        });
    }

    /**
     * Asks the user; optionType is one of JOptionPane's option types (0 = YES_NO_OPTION).
     * Returns the JOptionPane answer (YES_OPTION, NO_OPTION, CANCEL_OPTION or CLOSED_OPTION).
     */
    public static int showSimpleConfirmation(final Component parent, final String message, final String title, final int optionType) {
        LOG.info((title == null ? "" : title + ": ") + message);
        if (GraphicsEnvironment.isHeadless()) {
            // Headless callers get CLOSED_OPTION, as if the dialog had been closed, so that answer
            // has to be read as no decision.
            return JOptionPane.CLOSED_OPTION;
        }
        // A one-element array lets the anonymous Runnable write the answer. It is read only after
        // runOnEventThread returns, which invokeAndWait guarantees off the event thread. If the
        // dialog fails, CLOSED_OPTION is returned.
        final int[] answer = {JOptionPane.CLOSED_OPTION};
        runOnEventThread(new Runnable() {
            @Override
            public void run() {
                answer[0] = JOptionPane.showConfirmDialog(parent == null ? EpbSharedObjects.getShellFrame() : parent,
                        message, title == null ? DEFAULT_TITLE : title, optionType, JOptionPane.QUESTION_MESSAGE);
            }
        });
        return answer[0];
    }

    /**
     * Runs a dialog on the event thread and waits for it.
     */
    static void runOnEventThread(Runnable runnable) {
        // invokeAndWait throws an Error when called on the event thread, so the runnable is run
        // directly there.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            try {
                // An interruption, or an exception thrown by the runnable and wrapped by
                // invokeAndWait, is logged and not rethrown.
                SwingUtilities.invokeAndWait(runnable);
            } catch (Exception ex) {
                LOG.error("error showing message", ex);
            }
        }
    }

    private static final Log LOG = LogFactory.getLog(EpbSimpleMessenger.class);
    private static final String DEFAULT_TITLE = "Message";
}
