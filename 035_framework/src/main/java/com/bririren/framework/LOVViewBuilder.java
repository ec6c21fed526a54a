/*
 * Shows a modal list-of-values picker and returns what the user chose. The three shorter overloads
 * fill in defaults (isAccurate false, no filter field names, no parent container) and all end in
 * the full overload. That overload wraps an LOVView in a modal JDialog, waits until the dialog
 * closes, and returns null on cancel or a copy of the selected values. Each overload is static
 * synchronized, so the class monitor stays held while the dialog is open and calls from other
 * threads wait.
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

public class LOVViewBuilder {

	public static synchronized Object[] showLOVDialog(String suggestedTitle,
			LOVBean lovBean, ValueContext[] valueContexts,
			boolean allowMultiSelection, String initialFilterString,
			Object[] recoveringSelectionKeys) {
		return showLOVDialog(suggestedTitle, lovBean, valueContexts,
				allowMultiSelection, initialFilterString,
				recoveringSelectionKeys, false);
	}
	
	public static synchronized Object[] showLOVDialog(String suggestedTitle,
			LOVBean lovBean, ValueContext[] valueContexts,
			boolean allowMultiSelection, String initialFilterString,
			Object[] recoveringSelectionKeys, boolean isAccurate) {
		return showLOVDialog(suggestedTitle, lovBean, valueContexts,
				allowMultiSelection, initialFilterString,
				recoveringSelectionKeys, isAccurate, null);
	}
	
	public static synchronized Object[] showLOVDialog(String suggestedTitle,
			LOVBean lovBean, ValueContext[] valueContexts,
			boolean allowMultiSelection, String initialFilterString,
			Object[] recoveringSelectionKeys, boolean isAccurate,
			Set<String> filterFieldNames) {
		return showLOVDialog(null, suggestedTitle, lovBean,
				valueContexts, allowMultiSelection, initialFilterString,
				recoveringSelectionKeys, isAccurate, filterFieldNames);
	}
	
	public static synchronized Object[] showLOVDialog(Container parentContainer,
			String suggestedTitle, LOVBean lovBean, ValueContext[] valueContexts,
			boolean allowMultiSelection, String initialFilterString,
			Object[] recoveringSelectionKeys, boolean isAccurate,
			Set<String> filterFieldNames) {
		JDialog parentDialog = null;
		Container container = parentContainer;
		// The loop checks only ancestors, starting from the parent of parentContainer, and stops
		// at the first JDialog or at the top of the chain. A parentContainer that is itself a
		// JDialog skips the loop and is taken by the check below. A null parentContainer breaks on
		// the first pass and leaves parentDialog null.
		while (!(parentContainer instanceof JDialog)) {
			container = container == null ? null : container.getParent();
			if (container == null) {
				break;
			}
			if (container instanceof JDialog) {
				parentDialog = (JDialog) container;
				break;
			}
		}
		if (parentContainer instanceof JDialog) {
			parentDialog = (JDialog) parentContainer;
		}
		final LOVView lovView = new LOVView(lovBean, valueContexts,
				allowMultiSelection, initialFilterString,
				recoveringSelectionKeys, isAccurate, filterFieldNames);		
		final String title;
		// With no suggested title, the title is the block description configured for the simple
		// name of the bean's template class; the loaded properties are cleared once read.
		if (suggestedTitle == null) {
			final Properties commonConfig = ConfigUtility.loadCommonConfig();
			title = 
				PropertyUtility.getBlockDescription(commonConfig, lovBean.getTemplateClass().getSimpleName());
			commonConfig.clear();
		} else {
			title = suggestedTitle;
		}
		// The dialog is modal either way; with no owning dialog it gets a null Frame owner.
		final JDialog dialog = 
			parentDialog == null ?
			new JDialog((Frame) null, title, true) :
			new JDialog(parentDialog, title, true);
		dialog.getContentPane().add(lovView);
		dialog.pack();
		// A null argument centres the dialog on the screen.
		dialog.setLocationRelativeTo(null);
		// The window does nothing on close by itself; the listener below sends closing through the
		// view's cancel action, so closing the window counts as a cancel and the caller gets null.
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		// Only a dialog with no owning dialog gets the always-on-top setting, which covers every
		// call made without a parent container.
		if (parentContainer == null || parentDialog == null) {
			dialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
		}		
		dialog.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent e) {
				lovView.getCancelAction().actionPerformed(null);
			}
			
		});
		try {
			// For a modal dialog this call blocks until the dialog is hidden, so the selection is
			// read only after the user finishes.
			dialog.setVisible(true);
			if (lovView.isCancelled()) {
				return null;
			} else {
				return
				Arrays.copyOf(lovView.getSelectedValues(),
						lovView.getSelectedValues().length);
			}
		} finally {
			// Runs on cancel, on a normal return and when an exception escapes.
			lovView.cleanup();
		}
	}
}
