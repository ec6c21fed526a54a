/*
 * Shows a list-of-values view in a modal dialog and returns the user's choice. The shorter
 * showLOVDialog overloads only fill defaults (no container, accurate false, no managed filter
 * fields, autoClearFilterWhenPostInit true) and chain to the last one. That one finds an owner
 * dialog, sizes and places the dialog, blocks in setVisible until it closes, and then reads the
 * result from the view. A null return means the view was cancelled; otherwise the caller gets a
 * new array of the selected values. Because the methods are static synchronized, another thread
 * calling any of them waits until the open dialog closes.
 */
package com.bririren.framework;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Properties;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

public class LOVViewBuilder {
    
    public synchronized static Object[] showLOVDialog(
            final String title,
            final LOVBean lovBean,
            final ValueContext[] valueContexts,
            final boolean multipleSelection,
            final String initialFilter,
            final Object[] preselectedKeys) {

        return showLOVDialog(title, lovBean, valueContexts, multipleSelection, initialFilter, preselectedKeys, false);
    }
    
    public synchronized static Object[] showLOVDialog(
            final String title,
            final LOVBean lovBean,
            final ValueContext[] valueContexts,
            final boolean multipleSelection,
            final String initialFilter,
            final Object[] preselectedKeys,
            final boolean accurate) {

        return showLOVDialog(title, lovBean, valueContexts, multipleSelection, initialFilter, preselectedKeys, accurate, null, true);
    }
    
    public synchronized static Object[] showLOVDialog(
            final String title,
            final LOVBean lovBean,
            final ValueContext[] valueContexts,
            final boolean multipleSelection,
            final String initialFilter,
            final Object[] preselectedKeys,
            final boolean accurate,
            final Set<String> managedFilterFields) {

        return showLOVDialog(title, lovBean, valueContexts, multipleSelection, initialFilter, preselectedKeys, accurate, managedFilterFields, true);
    }

    public synchronized static Object[] showLOVDialog(
            final String title,
            final LOVBean lovBean,
            final ValueContext[] valueContexts,
            final boolean multipleSelection,
            final String initialFilter,
            final Object[] preselectedKeys,
            final boolean accurate,
            final Set<String> managedFilterFields,
            final boolean autoClearFilterWhenPostInit) {

        return showLOVDialog(null, title, lovBean, valueContexts, multipleSelection, initialFilter, preselectedKeys, accurate, managedFilterFields, autoClearFilterWhenPostInit);
    }

    public synchronized static Object[] showLOVDialog(
            final Container container,
            final String title,
            final LOVBean lovBean,
            final ValueContext[] valueContexts,
            final boolean multipleSelection,
            final String initialFilter,
            final Object[] preselectedKeys,
            final boolean accurate,
            final Set<String> managedFilterFields) {

        return showLOVDialog(container, title, lovBean, valueContexts, multipleSelection, initialFilter, preselectedKeys, accurate, managedFilterFields, true);
    }

    public synchronized static Object[] showLOVDialog(
            final Container container,
            final String title,
            final LOVBean lovBean,
            final ValueContext[] valueContexts,
            final boolean multipleSelection,
            final String initialFilter,
            final Object[] preselectedKeys,
            final boolean accurate,
            final Set<String> managedFilterFields,
            final boolean autoClearFilterWhenPostInit) {

        // find the nearest enclosing dialog, if any
        JDialog parentDialog = null;
        // A JDialog container is used as the owner directly; otherwise the walk starts at its
        // parent and climbs getParent until a JDialog is found or the top is passed. A null
        // container makes temp null on the first pass, ending the loop with no owner.
        Container temp = container;
        if (!(container instanceof JDialog)) {
            do {
                temp = null == temp ? null : temp.getParent();
                if (null != temp && temp instanceof JDialog) {
                    parentDialog = (JDialog) temp;
                    break;
                }
            } while (null != temp);
        } else {
            parentDialog = (JDialog) container;
        }

        final LOVView lovView = new LOVView(lovBean, valueContexts, multipleSelection, initialFilter, preselectedKeys, accurate, managedFilterFields, autoClearFilterWhenPostInit);
        final String dialogTitle;
        // With no title, the title comes from the common config, looked up by the simple name of
        // the bean's template class; the loaded properties are cleared once read.
        if (null == title) {
            final Properties commonConfig = ConfigUtility.loadCommonConfig();
            dialogTitle = PropertyUtility.getBlockDescription(commonConfig, lovBean.getTemplateClass().getSimpleName());
            commonConfig.clear();
        } else {
            dialogTitle = title;
        }
        final JDialog dialog;
        // Modal either way, so setVisible below blocks until the dialog is hidden; the null Frame
        // cast selects the constructor overload for an ownerless dialog.
        if (null == parentDialog) {
            dialog = new JDialog((Frame) null, dialogTitle, true);
        } else {
            dialog = new JDialog(parentDialog, dialogTitle, true);
        }
        dialog.getContentPane().add(lovView);
        dialog.pack();
        // A null reference centers the dialog on the screen rather than on its owner.
        dialog.setLocationRelativeTo(null);

        // Closing from the window frame does not close the dialog by itself; the listener below
        // sends it through the view's cancel action instead, so a frame close takes the same path
        // as cancelling.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Always-on-top applies only when no owner dialog was found; a null container always leads
        // here, since the search above then finds none.
        if (null == container || null == parentDialog) {
            dialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        }
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(final WindowEvent we) {
                lovView.getCancelAction().actionPerformed(null);
            }
        });

        try {
            dialog.setVisible(true);
            if (lovView.isCancelled()) {
                return null;
            } else {
                // Returns a new array of the same length, so the caller never holds the array the
                // view returned; the elements are shared, not copied.
                return Arrays.<Object>copyOf(
                        lovView.getSelectedValues(), 
                        lovView.getSelectedValues().length);
            }
        } finally {
            // Runs after the return value is computed, whether the view was cancelled, a selection
            // was made, or showing the dialog threw.
            lovView.cleanup();
        }
    }
}
