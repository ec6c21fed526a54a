/*
 * Builds and drives an import screen: a vertical split pane with a preview table and its toolbar
 * on top, a validation table with severity filter toggles below, and a bottom row with a status
 * message, Remove Problematic Records, Commit and Exit. The constructor registers itself with the
 * ImporterPM, creates one BlockTableView for each of the PM's two table models, and creates the
 * exit action. It then calls initComponents, which lays everything out around two placeholder
 * labels, and postInit, which swaps the table views into those slots and binds the buttons to the
 * PM's actions. After that, the PM reports state back through property changes that update the
 * message label and the selected filter toggle. cleanup releases the PM and both table views
 * together.
 */
package com.bririren.framework;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box.Filler;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Listens to its own ImporterPM; the listener is registered at the end of postInit.
 */
class ImporterView extends View implements PropertyChangeListener {

	/**
	 * Delegates to the PM; the view keeps no commit state of its own.
	 */
	public boolean isCommitted() {		
		return importerPM.isCommitted();
	}
	
	@Override
	public void cleanup() {
		// Cleans up the PM first, then both table views; doExitActionPerformed calls this after
		// the container has been disposed.
		importerPM.cleanup();
		conversionBlockTableView.cleanup();
		validationBlockTableView.cleanup();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The "message" property carries a String that replaces the status text in the bottom row.
		if ("message".equals(evt.getPropertyName())) {
			final String message = (String) evt.getNewValue();			
			messageLabel.setText(message);
		} else if ("filteringResultLevel".equals(evt
				.getPropertyName())) {
			// The new value must be a non-null Integer, because it is unboxed here. A negative
			// level selects Show All, 0 selects Info, 1 selects Warning and 2 selects Error; any
			// larger value leaves the selection as it is. setSelected changes only the selection
			// state within the button group and does not fire the button's action, so the PM's
			// filter actions are not run again.
			final int level = (Integer) evt.getNewValue();
			if (level < 0) {
				allToggleButton.setSelected(true);
			} else if (0 == level) {
				infoToggleButton.setSelected(true);
			} else if (1 == level) {
				warningToggleButton.setSelected(true);
			} else if (2 == level) {
				errorToggleButton.setSelected(true);
			}
		}
	}

	/**
	 * Must run after initComponents, which creates the GroupLayouts and placeholder labels that
	 * this method relies on. GroupLayout.replace puts each table view into its placeholder's slot
	 * and keeps the placeholder's size constraints.
	 */
	private void postInit() {
		GroupLayout groupLayout =  (GroupLayout) previewPanel.getLayout();
		groupLayout.replace(placeHolder1, conversionBlockTableView);
		groupLayout =  (GroupLayout) validationPanel.getLayout();
		groupLayout.replace(placeHolder2, validationBlockTableView);
		// In the validation table, only the last column absorbs width changes.
		validationBlockTableView.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		validationBlockTableView
				.setRenderer(new ValidationTableCellRenderer());
		// The localized bundle text overwrites the hard-coded "Validation Result" set in
		// initComponents.
		validationLabel.setText(stringValidationResult);
		// setAction takes the button's text, icon and enabled state from the PM's action, so the
		// labels set in initComponents are only fallbacks for properties the action leaves unset.
		convertionBlockRemoveButton.setAction(importerPM.getConvertionBlockRemoveAction());
		convertionBlockCommitButton.setAction(importerPM.getConvertionBlockCommitAction());
		convertionBlockRevertButton.setAction(importerPM.getConvertionBlockRevertAction());
		trimSpacesCheckBox.setAction(importerPM.getToggleTrimSpacesAction());
		retrieveFormatButton.setAction(importerPM.getCopyFormatAction());
		pasteButton.setAction(importerPM.getPasteAction());
		makeTemplateFileButton.setAction(importerPM.getMakeTemplateFileAction());
		importFromFileButton.setAction(importerPM.getImportFromFileAction());
		clearButton.setAction(importerPM.getClearAction());
		allToggleButton.setAction(importerPM.getShowAllAction());
		infoToggleButton.setAction(importerPM.getShowInfoAction());
		warningToggleButton.setAction(importerPM.getShowWarningAction());
		errorToggleButton.setAction(importerPM.getShowErrorAction());		
		removeProblematicRecordsButton.setAction(importerPM.getRemoveProblematicRecordsAction());
		commitButton.setAction(importerPM.getCommitAction());
		// The exit button, the Escape binding below and getExitAction all share one Action
		// instance, so every route to exit asks for the same confirmation.
		exitButton.setAction(exitAction);
		importerPM.addPropertyChangeListener(this);
		// WHEN_IN_FOCUSED_WINDOW makes Escape reach exitAction whichever component in the window
		// has focus.
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
		getActionMap().put("escape", exitAction);
		setPreferredSize(preferredSize);
		// In simplified mode the whole split pane is replaced by the conversion table. The
		// validation panel and its filter toggles are then left out of the layout, while the
		// bottom row stays.
		if (importerPM.isSimplified()) {
			((GroupLayout) getLayout()).replace(splitPane, conversionBlockTableView);
		}		
	}

	/**
	 * Order matters here. setView runs before the table views ask the PM for their models.
	 * exitAction is created before postInit binds it to the exit button and the Escape key.
	 * Instance field initializers, including the bundle strings, have already run before this body
	 * starts.
	 */
	public ImporterView(ImporterPM importerPM) {
		this.importerPM = importerPM;
		this.importerPM.setView(this);
		conversionBlockTableView = new BlockTableView(this.importerPM
				.getConversionBlockTablePM());
		validationBlockTableView = new BlockTableView(this.importerPM
				.getValidationBlockTablePM());		
		// The action's name comes from the bundle; doExitActionPerformed reuses that name as the
		// confirmation dialog's title.
		exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {
			@Override
			public void actionPerformed(ActionEvent e) {
				doExitActionPerformed(e);
			}
		};
		initComponents();
		postInit();
	}
	
	public Action getExitAction() {
		return exitAction;
	}

	private void doExitActionPerformed(ActionEvent e) {
		// Asks for confirmation before exiting. JOptionPane.YES_NO_OPTION has the value 0, the
		// same as YES_OPTION, so only a Yes answer gets past the check. A No answer, or closing
		// the confirm dialog (which returns CLOSED_OPTION), leaves the importer open.
		int decision = JOptionPane.showConfirmDialog(this, messageCancelImport,
				(String) exitAction.getValue(Action.NAME),
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (decision != JOptionPane.YES_NO_OPTION) {
			return;
		}
		// The inherited disposeContainer runs first, and cleanup follows only after it.
		super.disposeContainer();
		cleanup();
	}

	private static final Log LOG = LogFactory.getLog(ImporterView.class);
	
	/**
	 * Must stay declared above the three message fields below, because instance initializers run
	 * in textual order and those fields read from this bundle.
	 */
	private final ResourceBundle bundle = BundleGetter.getBundle();
	private final ImporterPM importerPM;
	private final BlockTableView conversionBlockTableView;
	private final BlockTableView validationBlockTableView;
	/**
	 * Preferred size of the whole view, 800 by 650 pixels, applied at the end of postInit.
	 */
	private final Dimension preferredSize = new Dimension(800, 650);
	private final Action exitAction;
	
	private final String messageCancelImport = bundle.getString("MESSAGE_CANCEL_IMPORT");
	private final String stringImportPreview = bundle.getString("STRING_IMPORT_PREVIEW");
	private final String stringValidationResult = bundle.getString("STRING_VALIDATION_RESULT");

	private JToggleButton allToggleButton;
	private ButtonGroup buttonGroup;
	private JButton clearButton;
	private JButton commitButton;
	private JButton convertionBlockCommitButton;
	private JButton convertionBlockRemoveButton;
	private JButton convertionBlockRevertButton;
	private JLabel dualLabel1;
	private JToggleButton errorToggleButton;
	private JButton exitButton;
	private Filler filler1;
	private Filler filler2;
	private Filler filler3;
	private Filler filler4;
	private Filler filler5;
	private Filler filler6;
	private JButton importFromFileButton;
	private JToggleButton infoToggleButton;
	private JButton makeTemplateFileButton;
	private JLabel messageLabel;
	private JButton pasteButton;
	/**
	 * The two placeholders exist only to hold layout slots; postInit replaces them with the
	 * conversion and validation table views.
	 */
	private JLabel placeHolder1;
	private JLabel placeHolder2;
	private JPanel previewPanel;
	private JToolBar previewToolBar;
	private JButton removeProblematicRecordsButton;
	private JButton retrieveFormatButton;
	private JSeparator separator2;
	private JSeparator separator3;
	private JSeparator separator4;
	private JToolBar.Separator separator5;
	private JToolBar.Separator separator6;
	private JToolBar.Separator separator7;
	private JToolBar.Separator separator8;
	private JToolBar.Separator separator9;
	private JSplitPane splitPane;
	private JCheckBox trimSpacesCheckBox;
	private JLabel validationLabel;
	private JPanel validationPanel;
	private JToolBar validationToolBar;
	private JToggleButton warningToggleButton;

	/**
	 * Creates every widget, then builds three GroupLayouts: the preview panel, the validation
	 * panel and the view itself. Each icon is loaded as a classpath resource; if an image is
	 * missing, getResource returns null and building that ImageIcon fails, so the constructor
	 * fails too.
	 */
	private void initComponents() {

		buttonGroup = new ButtonGroup();
		splitPane = new JSplitPane();
		previewPanel = new JPanel();
		previewToolBar = new JToolBar();
		// A Filler with the same minimum, preferred and maximum width of 8 keeps a fixed 8-pixel
		// margin at a toolbar edge while its height can stretch.
		filler2 = new Filler(new Dimension(8, 0), new Dimension(8, 0), new Dimension(8, Short.MAX_VALUE));
		convertionBlockRemoveButton = new JButton();
		separator8 = new JToolBar.Separator();
		convertionBlockCommitButton = new JButton();
		separator9 = new JToolBar.Separator();
		convertionBlockRevertButton = new JButton();
		// This filler can grow only in width, so it takes the spare toolbar space and pushes Trim
		// Spaces and the buttons after it to the right edge.
		filler1 = new Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(Short.MAX_VALUE, 0));
		trimSpacesCheckBox = new JCheckBox();
		separator5 = new JToolBar.Separator();
		retrieveFormatButton = new JButton();
		pasteButton = new JButton();
		separator6 = new JToolBar.Separator();
		makeTemplateFileButton = new JButton();
		importFromFileButton = new JButton();
		separator7 = new JToolBar.Separator();
		clearButton = new JButton();
		filler3 = new Filler(new Dimension(8, 0), new Dimension(8, 0), new Dimension(8, Short.MAX_VALUE));
		separator3 = new JSeparator();
		placeHolder1 = new JLabel();
		validationPanel = new JPanel();
		validationToolBar = new JToolBar();
		filler4 = new Filler(new Dimension(8, 0), new Dimension(8, 0), new Dimension(8, Short.MAX_VALUE));
		validationLabel = new JLabel();
		filler5 = new Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(Short.MAX_VALUE, 0));
		allToggleButton = new JToggleButton();
		infoToggleButton = new JToggleButton();
		warningToggleButton = new JToggleButton();
		errorToggleButton = new JToggleButton();
		filler6 = new Filler(new Dimension(8, 0), new Dimension(8, 0), new Dimension(8, Short.MAX_VALUE));
		separator4 = new JSeparator();
		placeHolder2 = new JLabel();
		separator2 = new JSeparator();
		messageLabel = new JLabel();
		removeProblematicRecordsButton = new JButton();
		commitButton = new JButton();
		exitButton = new JButton();
		dualLabel1 = new JLabel();

		splitPane.setBorder(null);
		// A vertical split puts the preview panel above the validation panel; the divider starts
		// 350 pixels from the top and is 3 pixels thick.
		splitPane.setDividerLocation(350);
		splitPane.setDividerSize(3);
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		splitPane.setOpaque(false);

		previewPanel.setOpaque(false);

		previewToolBar.setFloatable(false);
		previewToolBar.setRollover(true);
		previewToolBar.setOpaque(false);
		previewToolBar.add(filler2);

		convertionBlockRemoveButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/remove16_2.png"))); // NOI18N
		convertionBlockRemoveButton.setText("Remove");
		convertionBlockRemoveButton.setFocusPainted(false);
		convertionBlockRemoveButton.setFocusable(false);
		previewToolBar.add(convertionBlockRemoveButton);
		previewToolBar.add(separator8);

		convertionBlockCommitButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/all16.png"))); // NOI18N
		convertionBlockCommitButton.setText("Commit");
		convertionBlockCommitButton.setFocusPainted(false);
		convertionBlockCommitButton.setFocusable(false);
		previewToolBar.add(convertionBlockCommitButton);
		previewToolBar.add(separator9);

		convertionBlockRevertButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/revert16_4.png"))); // NOI18N
		convertionBlockRevertButton.setText("Revert");
		convertionBlockRevertButton.setFocusPainted(false);
		convertionBlockRevertButton.setFocusable(false);
		previewToolBar.add(convertionBlockRevertButton);
		previewToolBar.add(filler1);

		// Trim Spaces starts checked.
		trimSpacesCheckBox.setSelected(true);
		trimSpacesCheckBox.setText("Trim Spaces");
		trimSpacesCheckBox.setFocusable(false);
		previewToolBar.add(trimSpacesCheckBox);
		previewToolBar.add(separator5);

		retrieveFormatButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/format16.png"))); // NOI18N
		retrieveFormatButton.setText("Copy Format");
		retrieveFormatButton.setFocusPainted(false);
		retrieveFormatButton.setFocusable(false);
		previewToolBar.add(retrieveFormatButton);

		pasteButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/import16.png"))); // NOI18N
		pasteButton.setText("Paste");
		pasteButton.setFocusPainted(false);
		pasteButton.setFocusable(false);
		previewToolBar.add(pasteButton);
		previewToolBar.add(separator6);

		makeTemplateFileButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/excel16.png"))); // NOI18N
		makeTemplateFileButton.setText("Make Template");
		makeTemplateFileButton.setFocusPainted(false);
		makeTemplateFileButton.setFocusable(false);
		previewToolBar.add(makeTemplateFileButton);

		importFromFileButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/import16.png"))); // NOI18N
		importFromFileButton.setText("Import File");
		importFromFileButton.setFocusPainted(false);
		importFromFileButton.setFocusable(false);
		previewToolBar.add(importFromFileButton);
		previewToolBar.add(separator7);

		clearButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/clear16.png"))); // NOI18N
		clearButton.setText("Clear");
		clearButton.setFocusPainted(false);
		clearButton.setFocusable(false);
		previewToolBar.add(clearButton);
		previewToolBar.add(filler3);

		placeHolder1.setText("PLACE HOLDER 1");

		GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
		previewPanel.setLayout(previewPanelLayout);
		// The toolbar, separator and placeholder are stacked with zero gaps. The toolbar and
		// separator stay at their preferred heights, so the placeholder, and later the conversion
		// table, takes the remaining height (preferred 311).
		previewPanelLayout.setHorizontalGroup(
				previewPanelLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(previewToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(placeHolder1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(separator3)
				);
		previewPanelLayout.setVerticalGroup(
				previewPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(previewPanelLayout.createSequentialGroup()
						.addComponent(previewToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(separator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(placeHolder1, GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE))
				);

		splitPane.setTopComponent(previewPanel);

		validationPanel.setOpaque(false);

		validationToolBar.setFloatable(false);
		validationToolBar.setRollover(true);
		validationToolBar.setOpaque(false);
		validationToolBar.add(filler4);

		validationLabel.setText("Validation Result");
		validationToolBar.add(validationLabel);
		validationToolBar.add(filler5);

		// The button group makes the four filter toggles mutually exclusive, which propertyChange
		// relies on when it selects a single button.
		buttonGroup.add(allToggleButton);
		allToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/all16_2.png"))); // NOI18N
		// Show All starts selected, which matches the negative filtering level handled in
		// propertyChange.
		allToggleButton.setSelected(true);
		allToggleButton.setText("Show All");
		allToggleButton.setFocusable(false);
		// With the text placed below the icon, each filter toggle shows its label under its image.
		allToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
		validationToolBar.add(allToggleButton);

		buttonGroup.add(infoToggleButton);
		infoToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/info16.png"))); // NOI18N
		infoToggleButton.setText("Info");
		infoToggleButton.setFocusable(false);
		infoToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
		validationToolBar.add(infoToggleButton);

		buttonGroup.add(warningToggleButton);
		warningToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/warn16.png"))); // NOI18N
		warningToggleButton.setText("Warning");
		warningToggleButton.setFocusable(false);
		warningToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
		validationToolBar.add(warningToggleButton);

		buttonGroup.add(errorToggleButton);
		errorToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/error16.png"))); // NOI18N
		errorToggleButton.setText("Error");
		errorToggleButton.setFocusable(false);
		errorToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
		validationToolBar.add(errorToggleButton);
		validationToolBar.add(filler6);

		placeHolder2.setText("PLACE HOLDER 2");

		GroupLayout validationPanelLayout = new GroupLayout(validationPanel);
		validationPanel.setLayout(validationPanelLayout);
		// The validation toolbar asks for 930 pixels of width, and in the horizontal group this is
		// the widest preferred size among the panel's components.
		validationPanelLayout.setHorizontalGroup(
				validationPanelLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(validationToolBar, GroupLayout.DEFAULT_SIZE, 930, Short.MAX_VALUE)
				.addComponent(placeHolder2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(separator4)
				);
		validationPanelLayout.setVerticalGroup(
				validationPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(validationPanelLayout.createSequentialGroup()
						.addComponent(validationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(separator4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(placeHolder2, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))
				);

		// In a vertical split the right component is the bottom one, so the validation panel sits
		// under the preview.
		splitPane.setRightComponent(validationPanel);

		removeProblematicRecordsButton.setText("Remove Problematic Records");
		removeProblematicRecordsButton.setFocusPainted(false);

		commitButton.setText("Commit");
		commitButton.setFocusPainted(false);

		exitButton.setText("Exit");
		exitButton.setFocusPainted(false);

		// The split pane fills the top of the view, with a separator and the message-and-buttons
		// row below it and dualLabel1 along the bottom. The message label stretches horizontally,
		// so the buttons stay pinned to the right.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(separator2)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(18, 18, 18)
						.addComponent(removeProblematicRecordsButton)
						.addGap(18, 18, 18)
						.addComponent(commitButton)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(exitButton)
						.addContainerGap())
						.addComponent(splitPane, Alignment.TRAILING)
				);
		// Commit and Exit are given one shared width, the larger of their two preferred widths.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {commitButton, exitButton});
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(splitPane)
						.addGap(0, 0, 0)
						.addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(Alignment.CENTER)
								.addComponent(removeProblematicRecordsButton)
								.addComponent(commitButton)
								.addComponent(exitButton)
								.addComponent(messageLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(dualLabel1))
				);
		// All four components in the bottom row share one height; the message label asks for 22
		// pixels, and the linked height is the largest preferred height among the four.
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {commitButton, exitButton, messageLabel, removeProblematicRecordsButton});
	}

}
