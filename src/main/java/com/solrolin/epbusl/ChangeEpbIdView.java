/*
 * Only static use; one input dialog, then the trimmed ID is handed to LoginUtility.
 */
package com.solrolin.epbusl;

import com.solrolin.epbusl.utl.LoginUtility;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Asks for another EPB ID and switches the shell to it (LoginUtility.changeEpbID).
 */
public final class ChangeEpbIdView {

    private ChangeEpbIdView() {
    }

    /**
     * True when an EPB ID was entered and the switch succeeded.
     */
    public static boolean showLoginDialog(Component parent) {
        Object input = JOptionPane.showInputDialog(parent, "EPB ID:", "Change EPB ID", JOptionPane.PLAIN_MESSAGE, null, null, "");
        // Cancel gives null; blank or spaces-only input also returns false without calling
        // LoginUtility.
        if (input == null || input.toString().trim().length() == 0) {
            return false;
        }
        return LoginUtility.changeEpbID(input.toString().trim());
    }
}
