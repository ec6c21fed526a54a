/*
 * Shows an edit form for one general-ledger row and reports what the user chose. The constructor
 * copies the given map, builds the OK and Cancel actions, lays out the labelled fields and fills
 * them from the map. The caller then reads isCancelled and, when it is false, the getters. Those
 * trim blank text to null and turn the checkbox into 'Y' or 'N'.
 */
package com.solrolin.app.gldtl;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the fields of one general-ledger row that may change after posting: the block flag with
 * its reason, the item reference and the description. The block user and date are shown only.
 * The dialog reads its start values from a map keyed by column name (REC_KEY, BLOCK_FLG,
 * ITEM_REF, BLOCK_REASON, BLOCK_USER_ID, DESCRIPTION, TIME_STAMP, BLOCK_DATE).
 */
public class GldtlEditDialog extends View {

	private static final Character CHARACTER_Y = Character.valueOf('Y');
	private static final Character CHARACTER_N = Character.valueOf('N');

	private final ResourceBundle bundle = ResourceBundle.getBundle("gldtl", BundleControl.getAppBundleControl());
	/**
	 * Private copy of the caller's map, so later changes to the caller's map do not reach the
	 * form; cleanup empties it.
	 */
	private final Map<String, Object> parameterMap = new HashMap<String, Object>();
	private final JCheckBox blockFlgCheckBox = new JCheckBox();
	private final JTextField itemRefTextField = new JTextField(30);
	private final JTextField blockReasonTextField = new JTextField(30);
	private final JTextField descriptionTextField = new JTextField(30);
	private final JTextField blockUserIdTextField = new JTextField(30);
	private final JTextField blockDateTextField = new JTextField(30);
	private final Action okAction;
	private final Action cancelAction;
	/**
	 * Starts true and only the OK action sets it false, so any other way of closing leaves the
	 * dialog reported as cancelled.
	 */
	private boolean cancelled = true;

	public GldtlEditDialog(Map<String, Object> parameterMap) {
		// A null map is allowed and leaves the copy empty, so every field starts blank and the
		// checkbox starts unchecked.
		if (parameterMap != null) {
			this.parameterMap.putAll(parameterMap);
		}
		okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancelled = false;
				cleanUpAndDisposeContainer();
			}
		};
		cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancelled = true;
				cleanUpAndDisposeContainer();
			}
		};
		// The actions must exist before initComponents, which builds the buttons and the Escape
		// binding from them. loadValues then fills the fields that initComponents laid out.
		initComponents();
		loadValues();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Never returns null: a checked box gives 'Y' and an unchecked one gives 'N'.
	 */
	public Character getBlockFlg() {
		return blockFlgCheckBox.isSelected() ? CHARACTER_Y : CHARACTER_N;
	}

	public String getItemRef() {
		return emptyToNull(itemRefTextField.getText());
	}

	public String getBlockReason() {
		return emptyToNull(blockReasonTextField.getText());
	}

	public String getDescription() {
		return emptyToNull(descriptionTextField.getText());
	}

	@Override
	public void cleanup() {
		parameterMap.clear();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		final JPanel fieldPanel = new JPanel(new GridBagLayout());
		fieldPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// The block user and date are shown but cannot be typed into, and no getter reads them
		// back.
		blockUserIdTextField.setEditable(false);
		blockDateTextField.setEditable(false);
		int row = 0;
		addRow(fieldPanel, row++, "LABEL_BLOCK_FLG", blockFlgCheckBox);
		addRow(fieldPanel, row++, "LABEL_BLOCK_REASON", blockReasonTextField);
		addRow(fieldPanel, row++, "LABEL_ITEM_REF", itemRefTextField);
		addRow(fieldPanel, row++, "LABEL_DESCRIPTION", descriptionTextField);
		addRow(fieldPanel, row++, "LABEL_BLOCK_USER_ID", blockUserIdTextField);
		addRow(fieldPanel, row, "LABEL_BLOCK_DATE", blockDateTextField);
		add(fieldPanel, BorderLayout.CENTER);

		final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(new JButton(okAction));
		buttonPanel.add(new JButton(cancelAction));
		add(buttonPanel, BorderLayout.SOUTH);

		// Pressing Escape anywhere in the focused window runs the same action as the Cancel
		// button.
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
		getActionMap().put("escape", cancelAction);
	}

	/**
	 * Puts the label in column 0, right-aligned, and the component in column 1, where it stretches
	 * sideways to take all extra width.
	 */
	private void addRow(JPanel panel, int row, String labelKey, JComponent component) {
		final GridBagConstraints labelConstraints = new GridBagConstraints();
		labelConstraints.gridx = 0;
		labelConstraints.gridy = row;
		labelConstraints.anchor = GridBagConstraints.LINE_END;
		labelConstraints.insets = new Insets(2, 2, 2, 6);
		panel.add(new JLabel(bundle.getString(labelKey)), labelConstraints);
		final GridBagConstraints fieldConstraints = new GridBagConstraints();
		fieldConstraints.gridx = 1;
		fieldConstraints.gridy = row;
		fieldConstraints.fill = GridBagConstraints.HORIZONTAL;
		fieldConstraints.weightx = 1;
		fieldConstraints.insets = new Insets(2, 2, 2, 2);
		panel.add(component, fieldConstraints);
	}

	private void loadValues() {
		// Only a Character 'Y' ticks the box; a String "Y", null or any other value leaves it
		// clear.
		blockFlgCheckBox.setSelected(CHARACTER_Y.equals(parameterMap.get("BLOCK_FLG")));
		itemRefTextField.setText(toText(parameterMap.get("ITEM_REF")));
		blockReasonTextField.setText(toText(parameterMap.get("BLOCK_REASON")));
		descriptionTextField.setText(toText(parameterMap.get("DESCRIPTION")));
		blockUserIdTextField.setText(toText(parameterMap.get("BLOCK_USER_ID")));
		// A Date is shown as year-month-day with 24-hour time. Any other value falls back to
		// toString, and null shows as empty text.
		final Object blockDate = parameterMap.get("BLOCK_DATE");
		blockDateTextField.setText(blockDate instanceof Date
				? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) blockDate) : toText(blockDate));
	}

	private static String toText(Object value) {
		return value == null ? "" : value.toString();
	}

	/**
	 * Trims before testing, so "  A1 " gives "A1" and a field of only spaces gives null.
	 */
	private static String emptyToNull(String text) {
		return text == null || text.trim().length() == 0 ? null : text.trim();
	}
}
