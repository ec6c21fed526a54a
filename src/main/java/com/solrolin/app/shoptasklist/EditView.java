/*
 * Builds a panel of two side-by-side column sets, previous ("pre") and current, each holding a
 * date, a reading and a usage value, and shows it in a modal dialog from showDialog. The
 * constructor creates the OK and Cancel actions, lays out the components in initComponents, binds
 * actions, keys and localized labels in postInit, and fills the fields from the caller's map in
 * defValue. showDialog blocks while the dialog is open, then copies the cancelled flag and every
 * field into a new map. Dates come back as Date objects, while readings and usages come back as
 * the raw field text rather than numbers.
 */
package com.solrolin.app.shoptasklist;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

public class EditView extends View {

	private final static Log LOG = LogFactory.getLog(EditView.class);
	/**
	 * Labels and action names come from the "shoptasklist" bundle through the application bundle
	 * control, whereas showDialog loads the dialog title with the library bundle control.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("shoptasklist", BundleControl.getAppBundleControl());
	
	
	/**
	 * One action instance is shared by the OK button and the Enter key binding, so both paths run
	 * the same doOK logic; cancelAction is shared in the same way by the Cancel button and Escape.
	 */
	private final Action okAction;
	private final Action cancelAction;
	private final ApplicationHome applicationHome;
	
	/**
	 * showDialog compares editType only against this value; any other int, not just
	 * EDIT_TYPE_WATER, selects the water title.
	 */
	private static final int EDIT_TYPE_ELECTRIC = 0;
	private static final int EDIT_TYPE_WATER = 1;
	
	/**
	 * Starts true, and only doOK sets it to false, so every way of closing other than OK,
	 * including the window close box, reports a cancel.
	 */
	private boolean cancelled = true;
	private JButton cancelButton;
	private JLabel dummyLabel1;
	private JLabel dummyLabel2;
	private JButton okButton;
	public JXDatePicker preWeDateDatePicker;
	public JLabel preWeDateLabel;
	public JLabel preWeReadingLabel;
	public JTextField preWeReadingTextField;
	public JLabel preWeUsageLabel;
	public JTextField preWeUsageTextField;
	public JXDatePicker weDateDatePicker;
	public JLabel weDateLabel;
	public JLabel weReadingLabel;
	public JTextField weReadingTextField;
	public JLabel weUsageLabel;
	public JTextField weUsageTextField;

	/** Creates new form EditView 
	 * @param applicationHome the application home
	 * @param parametersMap the initial field values
	 */
	public EditView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
		this.applicationHome = applicationHome;
		
		// The actions must exist before postInit runs, because postInit attaches them to the
		// buttons and the key map; their names come from the bundle.
		okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
			public void actionPerformed(ActionEvent e) {
				doOK();
			}
		};
		cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
			public void actionPerformed(ActionEvent e) {
				doCancel();
			}
		};


		// The order matters: initComponents creates every component, postInit then dereferences
		// those fields, and defValue writes values into them, so running either later step first
		// would throw a NullPointerException.
		initComponents();
		postInit();
		defValue(parametersMap);

	}

	/**
	 * Returns true until OK has been triggered.
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		dummyLabel1 = new JLabel();
		preWeDateLabel = new JLabel();
		preWeReadingLabel = new JLabel();
		preWeReadingTextField = new JTextField();
		preWeUsageLabel = new JLabel();
		preWeUsageTextField = new JTextField();
		okButton = new JButton();
		cancelButton = new JButton();
		dummyLabel2 = new JLabel();
		preWeDateDatePicker = new JXDatePicker();
		weDateDatePicker = new JXDatePicker();
		weDateLabel = new JLabel();
		weReadingLabel = new JLabel();
		weReadingTextField = new JTextField();
		weUsageLabel = new JLabel();
		weUsageTextField = new JTextField();

		// The label texts set here are only design-time defaults; postInit replaces each of them
		// with a bundle string.
		preWeDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
		preWeDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		preWeDateLabel.setText("Pre We Date:");
		preWeDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
		preWeDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
		preWeDateLabel.setName("preWeDateLabel"); // NOI18N
		preWeDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

		preWeReadingLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
		preWeReadingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		preWeReadingLabel.setText("Pre We Reading:");
		preWeReadingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
		preWeReadingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
		preWeReadingLabel.setName("taxRateLabel"); // NOI18N
		preWeReadingLabel.setPreferredSize(new java.awt.Dimension(120, 23));

		preWeReadingTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		preWeReadingTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		preWeReadingTextField.setMaximumSize(new java.awt.Dimension(150, 23));
		preWeReadingTextField.setMinimumSize(new java.awt.Dimension(150, 23));
		preWeReadingTextField.setName("taxRateTextField"); // NOI18N
		preWeReadingTextField.setPreferredSize(new java.awt.Dimension(150, 23));

		preWeUsageLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
		preWeUsageLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		preWeUsageLabel.setText("Pre We Usage:");
		preWeUsageLabel.setMaximumSize(new java.awt.Dimension(120, 23));
		preWeUsageLabel.setMinimumSize(new java.awt.Dimension(120, 23));
		preWeUsageLabel.setName("taxRateLabel"); // NOI18N
		preWeUsageLabel.setPreferredSize(new java.awt.Dimension(120, 23));

		preWeUsageTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		preWeUsageTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		preWeUsageTextField.setMaximumSize(new java.awt.Dimension(150, 23));
		preWeUsageTextField.setMinimumSize(new java.awt.Dimension(150, 23));
		preWeUsageTextField.setName("taxRateTextField"); // NOI18N
		preWeUsageTextField.setPreferredSize(new java.awt.Dimension(150, 23));

		// The "OK" and "Cancel" texts are overwritten when postInit calls setAction, which takes
		// the button text from the action's name.
		okButton.setText("OK");

		cancelButton.setText("Cancel");

		preWeDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		preWeDateDatePicker.setName("preWeDateDatePicker"); // NOI18N

		weDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		weDateDatePicker.setName("docDateDatePicker"); // NOI18N

		weDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
		weDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		weDateLabel.setText("We Date:");
		weDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
		weDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
		weDateLabel.setName("docDateLabel"); // NOI18N
		weDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

		weReadingLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
		weReadingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		weReadingLabel.setText("We Reading:");
		weReadingLabel.setMaximumSize(new java.awt.Dimension(120, 23));
		weReadingLabel.setMinimumSize(new java.awt.Dimension(120, 23));
		weReadingLabel.setName("taxRateLabel"); // NOI18N
		weReadingLabel.setPreferredSize(new java.awt.Dimension(120, 23));

		weReadingTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		weReadingTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		weReadingTextField.setMaximumSize(new java.awt.Dimension(150, 23));
		weReadingTextField.setMinimumSize(new java.awt.Dimension(150, 23));
		weReadingTextField.setName("taxRateTextField"); // NOI18N
		weReadingTextField.setPreferredSize(new java.awt.Dimension(150, 23));

		weUsageLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
		weUsageLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		weUsageLabel.setText("We Usage:");
		weUsageLabel.setMaximumSize(new java.awt.Dimension(120, 23));
		weUsageLabel.setMinimumSize(new java.awt.Dimension(120, 23));
		weUsageLabel.setName("taxRateLabel"); // NOI18N
		weUsageLabel.setPreferredSize(new java.awt.Dimension(120, 23));

		weUsageTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
		weUsageTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		weUsageTextField.setMaximumSize(new java.awt.Dimension(150, 23));
		weUsageTextField.setMinimumSize(new java.awt.Dimension(150, 23));
		weUsageTextField.setName("taxRateTextField"); // NOI18N
		weUsageTextField.setPreferredSize(new java.awt.Dimension(150, 23));

		// Horizontally, the layout forms four columns: pre labels (120 px), pre fields (150 px), a
		// 16 px gap, then current labels and fields. The button row is indented 209 px. The two
		// dummy labels stretch to the full width, and the vertical group gives them zero or
		// default height, so they act as top and bottom spacers.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addContainerGap()
							.addGroup(layout.createParallelGroup(Alignment.LEADING)
								.addComponent(preWeUsageLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
								.addComponent(preWeReadingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
								.addComponent(preWeDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(Alignment.LEADING)
								.addComponent(preWeUsageTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
								.addComponent(preWeReadingTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(preWeDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
							.addGap(16, 16, 16)
							.addGroup(layout.createParallelGroup(Alignment.LEADING)
								.addComponent(weUsageLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
								.addComponent(weReadingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
								.addComponent(weDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(Alignment.LEADING)
								.addComponent(weUsageTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
								.addComponent(weReadingTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(weDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
						.addGroup(layout.createSequentialGroup()
							.addGap(209, 209, 209)
							.addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.UNRELATED)
							.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap(12, Short.MAX_VALUE))
		);
		
		// Linking the sizes gives OK and Cancel the same width, taken from the larger of the two.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

		// Vertically, each row aligns the four matching components on their centres at 23 px high.
		// Rows are separated by 2 px gaps, with 18 px above the first row and above the buttons.
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addComponent(dummyLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
					.addGap(18, 18, 18)
					.addGroup(layout.createParallelGroup(Alignment.CENTER)
						.addComponent(preWeDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addComponent(preWeDateDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(weDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addComponent(weDateDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGap(2, 2, 2)
					.addGroup(layout.createParallelGroup(Alignment.CENTER)
						.addComponent(preWeReadingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addComponent(preWeReadingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addComponent(weReadingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addComponent(weReadingTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
					.addGap(2, 2, 2)
					.addGroup(layout.createParallelGroup(Alignment.CENTER)
						.addComponent(preWeUsageLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addComponent(preWeUsageTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addComponent(weUsageLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addComponent(weUsageTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
					.addGap(18, 18, 18)
					.addGroup(layout.createParallelGroup(Alignment.CENTER)
						.addComponent(cancelButton)
						.addComponent(okButton))
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(dummyLabel2))
		);
		
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});
	}// </editor-fold>

	private void postInit(){
		
		// setAction also replaces the button text with the action's bundle name.
		okButton.setAction(okAction);
		cancelButton.setAction(cancelAction);
		// The no-argument getInputMap returns the WHEN_FOCUSED map, so Enter and Escape trigger OK
		// and Cancel while the panel itself holds focus.
		getInputMap().put(KEY_STROKE_ENTER, "enter");
		getActionMap().put("enter", okAction);
		getInputMap().put(KEY_STROKE_ESCAPE, "escape");
		getActionMap().put("escape", cancelAction);

		
		preWeDateLabel.setText(bundle.getString("STRING_PRE_WE_DATE"));
		preWeReadingLabel.setText(bundle.getString("STRING_PRE_WE_READING"));
		preWeUsageLabel.setText(bundle.getString("STRING_PRE_WE_USAGE"));
		weDateLabel.setText(bundle.getString("STRING_WE_DATE"));
		weReadingLabel.setText(bundle.getString("STRING_WE_READING"));
		weUsageLabel.setText(bundle.getString("STRING_WE_USAGE"));


		setupTriggers();

	}

	private void setupTriggers() {
	}




    /**
     * A map must be passed in, since a null map throws a NullPointerException. A missing or null
     * key clears the field. Reading and usage values must be BigDecimal (any other type throws
     * ClassCastException) and are shown with grouping and two decimals using the default locale
     * and half-up rounding. For example, 12345.678 becomes "12,345.68".
     */
    private void defValue(Map<String, Object> parametersMap) {

	preWeDateDatePicker.setDate(parametersMap.get("PRE_WE_DATE") == null ? null : (Date) parametersMap.get("PRE_WE_DATE"));

	preWeReadingTextField.setText(parametersMap.get("PRE_WE_READING") == null ? null : String.format("%1$,.2f", (BigDecimal) parametersMap.get("PRE_WE_READING")));

	preWeUsageTextField.setText(parametersMap.get("PRE_WE_USAGE") == null ? null : String.format("%1$,.2f", (BigDecimal) parametersMap.get("PRE_WE_USAGE")));

	weDateDatePicker.setDate(parametersMap.get("WE_DATE") == null ? null : (Date) parametersMap.get("WE_DATE"));

	weReadingTextField.setText(parametersMap.get("WE_READING") == null ? null : String.format("%1$,.2f", (BigDecimal) parametersMap.get("WE_READING")));

	weUsageTextField.setText(parametersMap.get("WE_USAGE") == null ? null : String.format("%1$,.2f", (BigDecimal) parametersMap.get("WE_USAGE")));

		
	}

	/**
	 * The flag must be set before disposal, because showDialog resumes once the modal dialog
	 * closes and reads cancelled immediately.
	 */
	private void doOK() {
		cancelled = false;
		
		super.cleanUpAndDisposeContainer();
	}

	/**
	 * Reached from the Cancel button, the Escape key and the window close box, so all three behave
	 * the same.
	 */
	private void doCancel() {
		cancelled = true;
		super.cleanUpAndDisposeContainer();
	}

    /**
     * Returns a new map holding CANCELLED as "Y" or "N" plus all six field values. The values are
     * returned even after a cancel, so callers must check CANCELLED before using them.
     */
    public static Map<String, Object> showDialog(ApplicationHome applicationHome, Map<String, Object> parameterMap, int editType) {
    	final EditView view = new EditView(applicationHome, parameterMap);
		ResourceBundle bundle = ResourceBundle.getBundle("shoptasklist", BundleControl.getLibBundleControl());
		
		String title = null;
		
		// For example, editType 0 produces the ACTION_ELECTRIC_EDIT title, and 1 (or any other
		// value) produces ACTION_WATER_EDIT.
		if ( EDIT_TYPE_ELECTRIC == editType ){
			title = bundle.getString("ACTION_ELECTRIC_EDIT");
		} else {
			title = bundle.getString("ACTION_WATER_EDIT");
		}
        // The dialog has no owner frame and is modal, so setVisible(true) below does not return
        // until the dialog is hidden or disposed.
        JDialog dialog = new JDialog((Frame) null, title, true);

        // Disabling the default close and handling windowClosing routes the close box through
        // doCancel, so cancelled is set to true and the same cleanup as Cancel runs.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });

        dialog.getContentPane().add(view);
        dialog.pack();
        // Passing null centres the dialog on the screen.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

        // The values are read after the dialog has closed; the components still hold their last
        // contents at that point.
        Map<String, Object> mapping = new HashMap<>();

		mapping.put("CANCELLED", view.cancelled ? "Y" : "N");

		mapping.put("PRE_WE_DATE", view.getPreWeDate());
		// The reading and usage strings are returned exactly as shown, including grouping
		// separators such as "12,345.68", so whoever parses them must handle that format.
		mapping.put("PRE_WE_READING", view.getPreWeReading());
		mapping.put("PRE_WE_USAGE", view.getPreWeUsage());
		

		mapping.put("WE_DATE", view.getWeDate());
		mapping.put("WE_READING", view.getWeReading());
		mapping.put("WE_USAGE", view.getWeUsage());
		return mapping;
    }
    
	/**
	 * Returns null when the picker has no date, for example when PRE_WE_DATE was absent and the
	 * user did not pick one.
	 */
	public java.util.Date getPreWeDate(){
		return preWeDateDatePicker.getDate();
	}

		public String getPreWeReading(){
		return preWeReadingTextField.getText();
	}

		public String getPreWeUsage(){
		return preWeUsageTextField.getText();
	}

		public java.util.Date getWeDate(){
		return weDateDatePicker.getDate();
	}

		public String getWeReading(){
		return weReadingTextField.getText();
	}

		public String getWeUsage(){
		return weUsageTextField.getText();
	}

	@Override
	public void cleanup() {
	}
}
