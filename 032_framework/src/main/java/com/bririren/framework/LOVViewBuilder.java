/*
 * Shows a modal list-of-values dialog wrapped around an LOVView, waits until it is dismissed, and
 * returns a copy of the chosen values, or null if the user cancelled. When no title is given, one
 * is looked up in the common config by the simple name of the bean's template class. Closing the
 * window goes through the view's cancel action, and the view is always cleaned up once the dialog
 * returns.
 */
package com.bririren.framework;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JDialog;

public class LOVViewBuilder {

    public static synchronized Object[] showLOVDialog(String suggestedTitle, LOVBean lovBean, ValueContext[] valueContexts,
            boolean allowMultiSelection, String initialFilterString, Object[] recoveringSelectionKeys) {
        // Delegates to the full overload with isAccurate set to false.
        return showLOVDialog(suggestedTitle, lovBean, valueContexts, allowMultiSelection, initialFilterString, recoveringSelectionKeys, false);
    }

    public static synchronized Object[] showLOVDialog(String suggestedTitle, final LOVBean lovBean, ValueContext[] valueContexts, boolean allowMultiSelection, String initialFilterString, Object[] recoveringSelectionKeys, boolean isAccurate) {
        final LOVView lovView = new LOVView(lovBean, valueContexts, allowMultiSelection, initialFilterString, recoveringSelectionKeys, isAccurate);
        String title = suggestedTitle;
        if (title == null) {
            final Properties commonConfig = ConfigUtility.loadCommonConfig();
            title = PropertyUtility.getBlockDescription(commonConfig, lovBean.getTemplateClass().getSimpleName());
            commonConfig.clear();
        }
        final JDialog dialog = new JDialog((Frame) null, title, true);
        dialog.getContentPane().add(lovView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The default close is switched off so that closing the window goes through the listener's
        // cancel action, which makes isCancelled report true and the method return null.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                lovView.getCancelAction().actionPerformed(null);
            }
        });

        try {
            // Because the dialog is modal, this call blocks until the dialog is hidden.
            dialog.setVisible(true);
            // The result is copied into a new array, so the caller gets an array separate from the
            // view's own.
            return lovView.isCancelled() ? null : Arrays.copyOf(lovView.getSelectedValues(), lovView.getSelectedValues().length);
        } finally {
            // Runs whether the method returns or throws.
            lovView.cleanup();
        }
    }
}
