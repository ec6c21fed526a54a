/*
 * Shows a modal two-tab dialog where the user either starts a stock take for a store and employee
 * under a given take plan or continues one already recorded, and returns the chosen store and
 * employee. The static entry point builds the view; its constructor loads the plan's active
 * store/employee rows for this site and the application's organisation into a list that backs the
 * Existing Takes table. Every edit to the three text fields and every table selection change goes
 * to one method that enables Start and Continue. Start first looks in the list for the same store
 * and, only if none is found, asks a web service to begin the take. Start, Continue and Cancel
 * each end by closing the dialog, after which the caller reads the single result entity.
 */
package com.solrolin.app.stktake3;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.MessageView;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Stktakeplan;
import com.bririren.pst.entity.StktakestoreEmp;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class StartTakeView extends View {
    
    /**
     * Each COLUMN_ index below is used twice: as the model index of a TableColumn in setupColumns
     * and as the branch key in getStktakestoreEmpTableValueAt, so the two places must stay in
     * step.
     */
    private static final int COLUMN_WIDTH = 100;
    /**
     * Reported by the table model as its column count; it matches the five indexes 0 to 4 below.
     */
    private static final int COLUMN_COUNT = 5;
    private static final int COLUMN_STORE_ID = 0;
    private static final int COLUMN_STORE_NAME = 1;
    private static final int COLUMN_EMP_ID = 2;
    private static final int COLUMN_EMP_NAME = 3;
    private static final int COLUMN_REMARK = 4;
    
    /**
     * Synchronized on the class, so a second caller waits until the first dialog is done.
     * setVisible(true) on the modal dialog blocks until the dialog closes. The returned entity
     * always has org and take ids set; store and employee ids are set only by a successful Start
     * or by Continue, and this class leaves them untouched on Cancel.
     */
    static synchronized StktakestoreEmp showStartTakeDialog(String suggestedTitle, Stktakeplan stktakeplan, ApplicationHome applicationHome) {
        final StartTakeView startTakeView = new StartTakeView(stktakeplan, applicationHome);
        final JDialog dialog = new JDialog((Frame) null, true);
        // Closing from the title bar does nothing by itself; the listener below sends it down the
        // same path as the Cancel buttons.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                startTakeView.doCancel();
            }            
        });
        dialog.getContentPane().add(startTakeView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setTitle(suggestedTitle);
        dialog.setVisible(true);
        // Runs only after the modal dialog has closed, so the entity holds whatever Start or
        // Continue wrote into it.
        return startTakeView.getVirtualStktakestoreEmp();
    }
    
    /**
     * Empties the row list that the table model reads, so the table reports zero rows afterwards.
     */
    public void cleanup() {
        stktakestoreEmps.clear();
    }
    
    /**
     * Called last in the constructor, after initComponents has built the widgets and the
     * constructor has created the actions, because it wires both together. The result entity gets
     * its org and take ids from the plan here, so both are set even if the user cancels.
     */
    private void postInit() {
		virtualStktakestoreEmp.setOrgId(clientStktakeplan.getOrgId());
		virtualStktakestoreEmp.setTakeId(clientStktakeplan.getTakeId());
		setupColumns();
        // With single selection, getMinSelectionIndex in doContinue is the one selected row.
        stktakestoreEmpSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        remarkTextArea.setFont(storeTextField.getFont());
        TableViewBuilder.setAutoResizeMode(stktakestoreEmpTableView, 0);
        // The fields get the shared documents before listeners are attached, so typing and LOV
        // selections both reach resetEnablements.
        storeTextField.setDocument(storeDocument);
        employeeTextField.setDocument(employeeDocument);
        remarkTextArea.setDocument(remarkDocument);
        // setAction copies each action's name into the button text, replacing the placeholder text
        // set in initComponents.
        selectStoreButton.setAction(selectStoreAction);
        selectEmployeeButton.setAction(selectEmployeeAction);
        startButton.setAction(startAction);
        continueButton.setAction(continueAction);
        cancelButton1.setAction(cancelAction);
        cancelButton2.setAction(cancelAction);
        DocumentListener documentListener = new DocumentListener() {

			@Override
			public void insertUpdate(DocumentEvent e) {
				resetEnablements();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				resetEnablements();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				resetEnablements();
			}
        };
        storeDocument.addDocumentListener(documentListener);
        employeeDocument.addDocumentListener(documentListener);
        remarkDocument.addDocumentListener(documentListener);
        stktakestoreEmpSelectionModel.addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				resetEnablements();
			}
        	
        });
        
        // Escape anywhere in the focused window runs the same cancel action as the two Cancel
        // buttons.
        getActionMap().put("escape", cancelAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");

        ((GroupLayout) existingTakePanel.getLayout()).replace(tableViewPlaceHolder, stktakestoreEmpTableView);
        // The table model fires no change events, so rows are added while the view is still being
        // built, before the dialog is shown.
        loadExistingTakes();
        // Sets the first enablement state: Start is off because all three fields are empty, and
        // Continue is off because nothing is selected.
        resetEnablements();
    }
    
    /**
     * Builds five columns, each 100 pixels wide, with headers from the stktake bundle; a missing
     * key would make getString throw, which aborts construction.
     */
    private void setupColumns() {
    	TableColumn tableColumn = null;
    	tableColumn = new TableColumn(COLUMN_STORE_ID, COLUMN_WIDTH);
		tableColumn.setHeaderValue(bundle.getString("STRING_STORE_ID"));
		stktakestoreEmpColumnModel.addColumn(tableColumn);
		tableColumn = new TableColumn(COLUMN_STORE_NAME, COLUMN_WIDTH);
		tableColumn.setHeaderValue(bundle.getString("STRING_STORE_NAME"));
		stktakestoreEmpColumnModel.addColumn(tableColumn);
		tableColumn = new TableColumn(COLUMN_EMP_ID, COLUMN_WIDTH);
		tableColumn.setHeaderValue(bundle.getString("STRING_EMP_ID"));
		stktakestoreEmpColumnModel.addColumn(tableColumn);
		tableColumn = new TableColumn(COLUMN_EMP_NAME, COLUMN_WIDTH);
		tableColumn.setHeaderValue(bundle.getString("STRING_EMP_NAME"));
		stktakestoreEmpColumnModel.addColumn(tableColumn);
		tableColumn = new TableColumn(COLUMN_REMARK, COLUMN_WIDTH);
		tableColumn.setHeaderValue(bundle.getString("STRING_REMARK"));
		stktakestoreEmpColumnModel.addColumn(tableColumn);
    }
    
    /**
     * Keeps only rows with status 'A' for this organisation, take and site, ordered by store then
     * employee, so row order in the table follows that sort. A null or empty result leaves the
     * list empty, and results are appended rather than replacing what is there.
     */
    private void loadExistingTakes() {
        List<Object> stktakestoreEmpResultList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM STKTAKESTORE_EMP WHERE STATUS_FLG = 'A' AND ORG_ID = ? AND TAKE_ID = ? AND SITE_NUM = ? ORDER BY STORE_ID, EMP_ID", new Object[]{clientApplicationHome.getOrgId(), clientStktakeplan.getTakeId(), EpbSharedObjects.getSiteNum()}, StktakestoreEmp.class);
        if (null != stktakestoreEmpResultList && !stktakestoreEmpResultList.isEmpty()) {
			for (Object stktakestoreEmp : stktakestoreEmpResultList) {
			    stktakestoreEmps.add((StktakestoreEmp) stktakestoreEmp);
			}
        }
    }
    
    /**
     * Start needs all three fields non-empty: store S1, employee E1 and an empty remark leave it
     * disabled until a character is typed in the remark. Continue follows the table selection
     * alone.
     */
    private void resetEnablements() {
		String storeId = storeTextField.getText();
		String empId = employeeTextField.getText();
		String remark = remarkTextArea.getText();
		startAction.setEnabled(storeId != null && !storeId.isEmpty() && empId != null && !empId.isEmpty() && remark != null && !remark.isEmpty());
		// This sets the button itself, not continueAction, which stays enabled.
		continueButton.setEnabled(!stktakestoreEmpSelectionModel.isSelectionEmpty());
    }
    
    /**
     * Looks only at store ids, so any active row for the same store blocks a new start whatever
     * its employee. With rows for stores A and B and store B entered, index 1 matches: the user is
     * told, row 1 is selected and the second tab is shown.
     */
    private boolean checkExistingTake() {
		String storeId = storeTextField.getText();
		int matchingIndex = -1;
		for (int i = 0; i < stktakestoreEmps.size(); i++) {
		    StktakestoreEmp stktakestoreEmp = stktakestoreEmps.get(i);
		    String existingStoreId = stktakestoreEmp.getStoreId();
		    // Rows with a null store id never match.
		    if (existingStoreId != null && existingStoreId.equals(storeId)) {
				matchingIndex = i;
				break;
		    }
		}
		if (0 <= matchingIndex) {
		    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CONTINUE_TAKING"), bundle.getString("ACTION_START_TAKE"), JOptionPane.INFORMATION_MESSAGE);
		    stktakestoreEmpSelectionModel.setSelectionInterval(matchingIndex, matchingIndex);
		    // Index 1 is the Existing Takes tab, the second tab added in initComponents.
		    tabbedPane.setSelectedIndex(1);
		    // Returning false makes doStart stop before calling the web service.
		    return false;
		} else {
		    return true;
		}
    }
    
    /**
     * The LOV dialog is titled with the action's name and opens with the current field text; only
     * a result of exactly one value is taken, so a null result or several values leave the field
     * unchanged.
     */
    private void doSelectStore() {
		Object[] stores = LOVViewBuilder.showLOVDialog((String) selectStoreAction.getValue(Action.NAME), LOVBeanMarks.STOREMASLOC(), new ValueContext[]{clientApplicationHome}, false, storeTextField.getText(), null);
		if (null != stores && 1 == stores.length) {
		    // The store field is not editable, so this is the only way its text changes, and the
		    // document listener then updates the enablements.
		    storeTextField.setText((String) stores[0]);
		}
    }
    
    /**
     * Same flow as doSelectStore, with the employee list of values and the employee field.
     */
    private void doSelectEmployee() {
        Object[] employees = LOVViewBuilder.showLOVDialog((String) selectEmployeeAction.getValue(Action.NAME), LOVBeanMarks.EMP(), new ValueContext[]{clientApplicationHome}, false, employeeTextField.getText(), null);
		if (null != employees && 1 == employees.length) {
		    employeeTextField.setText((String) employees[0]);
		}
    }
    
    /**
     * Nothing is sent when checkExistingTake finds the store already in the list. On any failure
     * the dialog stays open with the entered values so the user can retry or cancel.
     */
    private void doStart() {
        if (checkExistingTake()) {
	        // Sends charset, site, organisation, take id, store id, current user id, employee id
	        // and remark in that order; the remark goes to the service but is not copied into the
	        // result entity.
	        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeStktakestart(
	        			clientApplicationHome.getCharset(),
	                    EpbSharedObjects.getSiteNum(),
	                    clientApplicationHome.getOrgId(),
	                    clientStktakeplan.getTakeId(),
	                    storeTextField.getText(),
	                    clientApplicationHome.getUserId(),
	                    employeeTextField.getText(),
	                    remarkTextArea.getText()
	            );
	            if (null == returnValueManager) {
	                JOptionPane.showMessageDialog(this, "Error talking to web service", (String) startAction.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
	                return;
	            }
	            // Any message id other than "OK" counts as failure and its details are shown with
	            // the start action's name as the title.
	            if (!"OK".equals(returnValueManager.getMsgID())) {
	                MessageView.showMessageDialog((String) startAction.getValue(Action.NAME), ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
	                return;
	            }
	            // The result is written before the container is disposed, because the static entry
	            // point reads it once the modal dialog returns.
	            virtualStktakestoreEmp.setStoreId(storeTextField.getText());
	            virtualStktakestoreEmp.setEmpId(employeeTextField.getText());
	            super.cleanUpAndDisposeContainer();
        }
    }
    
    /**
     * The selection model is shared with the table and rows map one to one onto the list, so the
     * selected index is also the list index.
     */
    private void doContinue() {
        // Guards the action, which stays enabled even when the button is disabled.
        if (stktakestoreEmpSelectionModel.isSelectionEmpty()) {
            return;
        }
        StktakestoreEmp stktakestoreEmp = stktakestoreEmps.get(stktakestoreEmpSelectionModel.getMinSelectionIndex());
        virtualStktakestoreEmp.setStoreId(stktakestoreEmp.getStoreId());
        virtualStktakestoreEmp.setEmpId(stktakestoreEmp.getEmpId());
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Leaves the result's store and employee ids as they are, so the caller can tell a cancel from
     * a start or continue.
     */
    private void doCancel() {
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Called by the table model for each cell; an out-of-range row returns null, and a column
     * index outside the five defined returns the row entity itself.
     */
    private Object getStktakestoreEmpTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= stktakestoreEmps.size()) {
            return null;
        } else {
            StktakestoreEmp stktakestoreEmp = stktakestoreEmps.get(rowIndex);
            if (COLUMN_STORE_ID == columnIndex) {
			    return stktakestoreEmp.getStoreId();
			} else if (COLUMN_STORE_NAME == columnIndex) {
			    return stktakestoreEmp.getStoreId();
			} else if (COLUMN_EMP_ID == columnIndex) {
			    return stktakestoreEmp.getEmpId();
			} else if (COLUMN_EMP_NAME == columnIndex) {
			    return stktakestoreEmp.getEmpId();
			} else if (COLUMN_REMARK == columnIndex) {
			    return stktakestoreEmp.getRemark();
			} else {
			    return stktakestoreEmp;
			}
        }
    }
    
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the
     * constructor names the actions.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("stktake", BundleControl.getAppBundleControl());
    private final Stktakeplan clientStktakeplan;
    private final ApplicationHome clientApplicationHome;
    private final Document storeDocument = new PlainDocument();
    private final Document employeeDocument = new PlainDocument();
    private final Document remarkDocument = new PlainDocument();
    /**
     * Single source of rows for the table model, checkExistingTake and doContinue; filled only by
     * loadExistingTakes and emptied by cleanup.
     */
    private final List<StktakestoreEmp> stktakestoreEmps = new ArrayList<StktakestoreEmp>();
    private final TableModel stktakestoreEmpTableModel;
    private final TableColumnModel stktakestoreEmpColumnModel = new DefaultTableColumnModel();
    private final ListSelectionModel stktakestoreEmpSelectionModel = new DefaultListSelectionModel();
    private final View stktakestoreEmpTableView;
    private final Action selectStoreAction;
    private final Action selectEmployeeAction;
    private final Action startAction;
    private final Action continueAction;
    private final Action cancelAction;
    /**
     * The only object handed back to the caller; filled in by postInit, doStart and doContinue.
     */
    private final StktakestoreEmp virtualStktakestoreEmp = new StktakestoreEmp();
    
    /**
     * Order matters: initComponents must run before the table view and actions are built, and
     * postInit last, since it uses all of them.
     */
    private StartTakeView(Stktakeplan stktakeplan, ApplicationHome applicationHome) {
	clientStktakeplan = stktakeplan;
	clientApplicationHome = applicationHome;
        initComponents();

	// The model reads the list on every call, so its row count is always the list's current size.
	stktakestoreEmpTableModel = new AbstractTableModel() {
		public int getRowCount() {
		    return stktakestoreEmps.size();
		}

		public int getColumnCount() {
		    return COLUMN_COUNT;
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
		    return getStktakestoreEmpTableValueAt(rowIndex, columnIndex);
		}
	};
	// The column and selection models passed here are the same fields used by setupColumns and by
	// the enablement and continue logic.
	stktakestoreEmpTableView = TableViewBuilder.buildTableView(stktakestoreEmpTableModel, stktakestoreEmpColumnModel, stktakestoreEmpSelectionModel, null);

	selectStoreAction = new AbstractAction(bundle.getString("ACTION_SELECT_STORE")) {
		public void actionPerformed(ActionEvent e) {
		    doSelectStore();
		}
	};
	selectEmployeeAction = new AbstractAction(bundle.getString("ACTION_SELECT_EMPLOYEE")) {
		public void actionPerformed(ActionEvent e) {
		    doSelectEmployee();
		}
	};
	startAction = new AbstractAction(bundle.getString("ACTION_START")) {
		public void actionPerformed(ActionEvent e) {
		    doStart();
		}
	};
	continueAction = new AbstractAction(bundle.getString("ACTION_CONTINUE")) {
		public void actionPerformed(ActionEvent e) {
		    doContinue();
		}
	};
	cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
		public void actionPerformed(ActionEvent e) {
		    doCancel();
		}
	};

        postInit();
    }
    
    public StktakestoreEmp getVirtualStktakestoreEmp() {
        return virtualStktakestoreEmp;
    }
    
    /**
     * Builds the two tabs, New Take at index 0 and Existing Takes at index 1, and places them with
     * GroupLayout; postInit later replaces the table placeholder and button texts.
     */
    private void initComponents() {

        tabbedPane = new javax.swing.JTabbedPane();
        // the tab panels paint with the view's own background
        newTakePanel = new javax.swing.JPanel() {
            @Override
            protected void paintComponent(Graphics graphics) {
                StartTakeView.this.paintComponent(graphics);
            }
        };
        // The three empty dummy labels take up the top and bottom rows of the layouts as spacers.
        dummyLabel1 = new javax.swing.JLabel();
        storeLabel = new javax.swing.JLabel();
        storeTextField = new javax.swing.JTextField();
        selectStoreButton = new javax.swing.JButton();
        employeeLabel = new javax.swing.JLabel();
        employeeTextField = new javax.swing.JTextField();
        selectEmployeeButton = new javax.swing.JButton();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        startButton = new javax.swing.JButton();
        cancelButton1 = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();
        existingTakePanel = new javax.swing.JPanel() {
            @Override
            protected void paintComponent(Graphics graphics) {
                StartTakeView.this.paintComponent(graphics);
            }
        };
        tableViewPlaceHolder = new javax.swing.JLabel();
        separator = new javax.swing.JSeparator();
        continueButton = new javax.swing.JButton();
        cancelButton2 = new javax.swing.JButton();
        dummyLabel3 = new javax.swing.JLabel();

        setOpaque(false);

        tabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 0));
        tabbedPane.setFocusable(false);

        newTakePanel.setOpaque(false);

        storeLabel.setText("Store");

        // Not editable, so the store id can only come from the list of values.
        storeTextField.setEditable(false);

        // This text, like the other button texts here, is replaced by the action's name when
        // postInit calls setAction.
        selectStoreButton.setText("Select Store");
        selectStoreButton.setFocusPainted(false);
        selectStoreButton.setOpaque(false);

        employeeLabel.setText("Employee");

        employeeTextField.setEditable(false);

        selectEmployeeButton.setText("Select Employee");
        selectEmployeeButton.setFocusPainted(false);
        selectEmployeeButton.setOpaque(false);

        remarkLabel.setText("Remark");

        remarkTextArea.setColumns(20);
        remarkTextArea.setRows(5);
        remarkScrollPane.setViewportView(remarkTextArea);

        startButton.setText("Start");
        startButton.setFocusPainted(false);
        startButton.setOpaque(false);

        cancelButton1.setText("Cancel");
        cancelButton1.setFocusPainted(false);
        cancelButton1.setOpaque(false);

        GroupLayout newTakePanelLayout = new GroupLayout(newTakePanel);
        newTakePanel.setLayout(newTakePanelLayout);
        newTakePanelLayout.setHorizontalGroup(
            newTakePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(newTakePanelLayout.createSequentialGroup()
                .addGroup(newTakePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, newTakePanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(startButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton1))
                    .addGroup(newTakePanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(newTakePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(remarkScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)
                            .addGroup(newTakePanelLayout.createSequentialGroup()
                                .addGroup(newTakePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(storeLabel)
                                    .addComponent(employeeLabel)
                                    .addComponent(remarkLabel))
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, newTakePanelLayout.createSequentialGroup()
                                .addGroup(newTakePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(storeTextField)
                                    .addComponent(employeeTextField))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(newTakePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(selectEmployeeButton, GroupLayout.Alignment.TRAILING)
                                    .addComponent(selectStoreButton, GroupLayout.Alignment.TRAILING))))))
                .addContainerGap())
        );

        // Gives both select buttons the same width, and the next call does the same for Start and
        // Cancel.
        newTakePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {selectEmployeeButton, selectStoreButton});

        newTakePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton1, startButton});

        newTakePanelLayout.setVerticalGroup(
            newTakePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(newTakePanelLayout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(storeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(newTakePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(storeTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectStoreButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(employeeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(newTakePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(employeeTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectEmployeeButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(remarkLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(newTakePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton1)
                    .addComponent(startButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2))
        );

        // Gives the two text fields and two select buttons the same height so each field lines up
        // with its button.
        newTakePanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {employeeTextField, selectEmployeeButton, selectStoreButton, storeTextField});

        // Added first, so it is index 0 and shown when the dialog opens.
        tabbedPane.addTab("New Take", newTakePanel);

        existingTakePanel.setOpaque(false);

        tableViewPlaceHolder.setText("[TABLE VIEW PLACE HOLDER]");

        continueButton.setText("Continue");
        continueButton.setFocusPainted(false);
        continueButton.setOpaque(false);

        cancelButton2.setText("Cancel");
        cancelButton2.setFocusPainted(false);
        cancelButton2.setOpaque(false);

        GroupLayout existingTakePanelLayout = new GroupLayout(existingTakePanel);
        existingTakePanel.setLayout(existingTakePanelLayout);
        existingTakePanelLayout.setHorizontalGroup(
            existingTakePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(separator)
            .addComponent(dummyLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, existingTakePanelLayout.createSequentialGroup()
                .addContainerGap(338, Short.MAX_VALUE)
                .addComponent(continueButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton2)
                .addContainerGap())
        );
        existingTakePanelLayout.setVerticalGroup(
            existingTakePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(existingTakePanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(existingTakePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(continueButton)
                    .addComponent(cancelButton2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel3))
        );

        // Added second, so it is index 1, the index checkExistingTake selects.
        tabbedPane.addTab("Existing Takes", existingTakePanel);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane)
        );
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton1;
    private javax.swing.JButton cancelButton2;
    private javax.swing.JButton continueButton;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JLabel dummyLabel3;
    private javax.swing.JLabel employeeLabel;
    private javax.swing.JTextField employeeTextField;
    private javax.swing.JPanel existingTakePanel;
    private javax.swing.JPanel newTakePanel;
    private javax.swing.JLabel remarkLabel;
    private javax.swing.JScrollPane remarkScrollPane;
    private javax.swing.JTextArea remarkTextArea;
    private javax.swing.JButton selectEmployeeButton;
    private javax.swing.JButton selectStoreButton;
    private javax.swing.JSeparator separator;
    private javax.swing.JButton startButton;
    private javax.swing.JLabel storeLabel;
    private javax.swing.JTextField storeTextField;
    private javax.swing.JTabbedPane tabbedPane;
    /**
     * Stays in the layout only until postInit replaces it with the table view.
     */
    private javax.swing.JLabel tableViewPlaceHolder;
    // End of variables declaration//GEN-END:variables
    
}
