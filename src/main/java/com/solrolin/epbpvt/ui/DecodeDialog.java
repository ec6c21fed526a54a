/*
 * Shows a modal dialog in which a user builds a DECODE expression around a given sequence of
 * tokens and gets it back as a new token array. The constructor fills the home variable, builds
 * the widgets and binds an observable list of Case rows to a two-column number table, then shows
 * the input tokens in a read-only text area. The user adds or removes rows of case/decoded number
 * pairs and picks how the default branch is written. OK joins "DECODE", "(", the input tokens,
 * each pair, the chosen default and ")" into one array. Because the dialog is modal, a caller
 * reads isCancelled and getDecodedObjects once setVisible(true) has returned.
 */
package com.solrolin.epbpvt.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpvt.internal.Case;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;

/**
 * The dialog depends on a strict build order (preInit, then initComponents, then postInit), and
 * every action method catches all throwables, logging them and showing them in a message instead
 * of letting them escape to Swing.
 */
public class DecodeDialog extends JDialog implements Translatable {
    @Override
    public String getAppCode() {
        // preInit passes this fixed code as the application code when no home variable is handed
        // to the constructor.
        return "EPBPVT";
    }
    
    /**
     * With a non-null ahv, its content goes through EpbBeansUtility.copyContent into this dialog's
     * own applicationHomeVariable; with null, the variable is initialised from the shared
     * organisation, location, charset and user values. This runs before initComponents, so
     * postInit's title and UI settings read a filled variable. A failure is logged and shown, and
     * construction still goes on.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        try {
            if (ahv != null) {
                EpbBeansUtility.copyContent(ahv, applicationHomeVariable);
            } else {
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Must run after initComponents, because every widget it touches (casesTable, mainPanel, the
     * radio buttons, the text area) is only created there.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbApplicationUtility.setCustomizedColumnControl(casesTable);
            // Editing is turned on so both number columns can be changed through numberCellEditor.
            // Sorting is turned off so the table rows stay in list order, which is the order OK
            // writes the pairs out.
            casesTable.setColumnControlVisible(false);
            casesTable.setEditable(true);
            casesTable.setSortable(false);
            // Escape pressed while focus is anywhere inside mainPanel takes the same path as the
            // Cancel button.
            mainPanel.registerKeyboardAction(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // The custom default field can only be typed into while Custom Default is selected. It
            // starts uneditable in initComponents, and its text is kept when another option is
            // chosen.
            customDefaultRadioButton.addItemListener(new ItemListener(){
                public void itemStateChanged(ItemEvent e) {
                    if (ItemEvent.SELECTED == e.getStateChange()) {
                        customDefaultTextField.setEditable(true);
                    } else {
                        customDefaultTextField.setEditable(false);
                    }
                }
            });
            
            // Builds the display text from the input tokens, joined by single spaces. An
            // ExtendedBisetup shows its display name and any other object shows its toString().
            // Null entries are skipped without adding a separator, so {"A", null, 100} shows as "A
            // 100".
            StringBuilder decodeObjSring = new StringBuilder();
            for (Object toBeDecoded : decodingObjects) {
                if (toBeDecoded != null) {
                    if (toBeDecoded instanceof ExtendedBisetup) {
                        ExtendedBisetup theEb = (ExtendedBisetup) toBeDecoded;
                        String theDispName = theEb.getDispName();
                        // A space is added before each appended item except when the builder is
                        // still empty.
                        decodeObjSring.append(decodeObjSring.length() == 0 ? "" : " ");
                        decodeObjSring.append(theDispName);
                    } else {
                        String theText = toBeDecoded.toString();
                        decodeObjSring.append(decodeObjSring.length() == 0 ? "" : " ");
                        decodeObjSring.append(theText);
                    }
                }
            }
            String decodeStr = decodeObjSring.toString();
            decodingTextArea.setText(decodeStr);
            // Moves the caret to the start so a long, wrapped text opens scrolled to its
            // beginning.
            decodingTextArea.setCaretPosition(0);
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Appending to the observable list is enough to add a table row through the binding. The new
     * last row, index size-1, is then selected; with sorting off, the view index and the list
     * index match.
     */
    private void doAddCaseButtonActionPerformed() {                                             
        try {
            Case newCase = new Case();
            casesList.add(newCase);
            casesTable.getSelectionModel().setSelectionInterval(casesList.size()-1, casesList.size()-1);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }                                            

    /**
     * Removes only the row that getSelectedRow reports, which is the first selected row. With no
     * selection it returns -1 and nothing changes.
     */
    private void doRemoveCaseButtonActionPerformed() {                                                
        try {
            int selectedRow = casesTable.getSelectedRow();
            if (selectedRow < 0) {
                return;
            }
            
            // Maps the view row to a list index before removing, so the right Case is removed even
            // if the view order ever differs from the list order.
            int modelRowIndex = casesTable.convertRowIndexToModel(selectedRow);
            if (modelRowIndex < 0) {
                return;
            }
            
            casesList.remove(modelRowIndex);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }                                               

    /**
     * Builds the result array and closes the dialog. Any other outcome leaves the dialog open.
     */
    private void doOkButtonActionPerformed() {                                         
        try {
            // Ends any edit still in progress, so text typed into a cell is written to its Case
            // through the binding before casesList is read below. Text that does not parse keeps
            // the cell's earlier value.
            numberCellEditor.stopCellEditing();
            
            // The custom default must parse as a BigDecimal after trimming. For example "1e3" is
            // accepted, but "1,000" or blank text shows a message, puts focus back in the field
            // and leaves the dialog open.
            if (customDefaultRadioButton.isSelected()) {
                try {
                    new BigDecimal(customDefaultTextField.getText().trim());
                } catch (Throwable t) {
                    EpbSimpleMessenger.showSimpleMessage("Please give a valid number");
                    customDefaultTextField.requestFocusInWindow();
                    return;
                }
            }
            
            // The output is a flat token list. With tokens {X}, one case 1 -> 10 and custom
            // default 0, it becomes "DECODE", "(", X, ",", 1, ",", 10, ",", 0, ")". Only the first
            // and last tokens and the commas are fixed strings.
            List<Object> output = new ArrayList<Object>();
            output.add("DECODE");
            output.add("(");
            // The input tokens are added exactly as given, null entries included, unlike the
            // display text, which skips nulls.
            output.addAll(Arrays.asList(decodingObjects));
            
            // Each row adds a comma, its case value, a comma and its decoded value, in list order.
            // A null value is written as the string "NULL", which matches what the renderer shows.
            for (Case aCase : casesList) {
                BigDecimal caseValue = aCase.getCaseValue();
                BigDecimal decodedValue = aCase.getDecodedValue();
                output.add(",");
                output.add(caseValue == null ? "NULL" : caseValue);
                output.add(",");
                output.add(decodedValue == null ? "NULL" : decodedValue);
            }
            
            // Default To Original repeats the whole input token sequence as the last argument, so
            // a value that matches no case decodes to itself. If no option were selected, the
            // expression would close the same way as No Default.
            if (defaultToOriginalRadioButton.isSelected()) {
                output.add(",");
                output.addAll(Arrays.asList(decodingObjects));
                output.add(")");
            } else if (noDefaultRadioButton.isSelected()) {
                output.add(")");
            } else if (customDefaultRadioButton.isSelected()) {
                output.add(",");
                // Parsed a second time for the output. The check above already confirmed that this
                // text parses.
                BigDecimal defaultValue = new BigDecimal(customDefaultTextField.getText().trim());
                output.add(defaultValue);
                output.add(")");
            } else {
                output.add(")");
            }
            
            // The result is stored only on this path, and cancelled is cleared. dispose() then
            // returns control to the caller waiting in setVisible.
            decodedObjects = output.toArray();
            cancelled = false;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }                                        

    /**
     * Reached from the Cancel button, from Escape and from closing the window. It sets the flag
     * and closes without changing decodedObjects.
     */
    private void doCancelButtonActionPerformed() {                                             
        try {
            cancelled = true;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }                                            
    
    /**
     * One instance serves both number columns. Editing starts with a plain JTextField that is
     * right-aligned and bold.
     */
    private final class NumberCellEditor extends DefaultCellEditor {
        private Object editingValue;
        
        @Override
        public Object getCellEditorValue() {
            try {
                Object v = super.getCellEditorValue();
                if (v == null || v.toString().trim().length() == 0) {
                    return null;
                }
                return new BigDecimal(v.toString().trim());
            } catch (Throwable t) {
                // not a number: keep the value the cell had before editing
                return editingValue;
            }
        }
        
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // Saves the cell's value from before the edit so getCellEditorValue can return it when
            // the new text does not parse.
            this.editingValue = value;
            // This cast holds because the constructor hands DefaultCellEditor a JTextField as its
            // component.
            JTextField theTf = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
            theTf.setHorizontalAlignment(JTextField.TRAILING);
            theTf.setFont(new Font("Tahoma", Font.BOLD, 12));
            return theTf;
        }
        
        private NumberCellEditor() {
            super(new JTextField());
        }
    }
    
    /**
     * Draws numbers right-aligned and bold, and shows a null value as "NULL", the same token OK
     * writes for it.
     */
    private final class NumberTableCellRenderer extends DefaultTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JLabel l = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            l.setHorizontalAlignment(JLabel.TRAILING);
            l.setFont(new Font("Tahoma", Font.BOLD, 12));
            if (value == null) {
                l.setText("NULL");
            }
            return l;
        }
    }

    /**
     * Filled by preInit; postInit uses it for the title and the user's UI properties.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The constructor's token array, used both for the display text and, unchanged, inside the
     * output.
     */
    private final Object[] decodingObjects;
    private final NumberCellEditor numberCellEditor = new NumberCellEditor();
    private final NumberTableCellRenderer numberTableCellRenderer = new NumberTableCellRenderer();
    /**
     * Stays false until Cancel, Escape or window close sets it, and OK sets it back to false.
     */
    private boolean cancelled = false;
    /**
     * Stays null until OK succeeds.
     */
    private Object[] decodedObjects = null;
    
    public JButton addCaseButton;
    public JPanel buttonPanel;
    public JButton cancelButton;
    private ButtonGroup casesButtonGroup;
    public JLabel casesLabel;
    /**
     * Must be an observable list so that adds and removes reach the bound table.
     */
    private List<Case> casesList;
    public JPanel casesPanel;
    public JScrollPane casesScrollPane;
    public JXTable casesTable;
    public JRadioButton customDefaultRadioButton;
    public JTextField customDefaultTextField;
    public JLabel decodingLabel;
    public JPanel decodingPanel;
    public JScrollPane decodingScrollPane;
    public JTextArea decodingTextArea;
    public JPanel defaultPanel;
    public JRadioButton defaultToOriginalRadioButton;
    public JLabel dualLabel1;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JLabel dualLabel7;
    public JLabel dualLabel8;
    public JLabel dualLabel9;
    public JPanel mainPanel;
    public JRadioButton noDefaultRadioButton;
    public JButton okButton;
    public JButton removeCaseButton;
    private BindingGroup bindingGroup;
    
    /**
     * The dialog is modal to parent, so setVisible(true) blocks the caller until the dialog is
     * disposed. main passes null for both parent and ahv.
     */
    public DecodeDialog(javax.swing.JDialog parent, ApplicationHomeVariable ahv, Object[] decodingObjects) {
        super(parent, true);
        this.decodingObjects = decodingObjects;
        preInit(ahv);
        initComponents();
        postInit();
    }
    
    /**
     * Read after setVisible(true) returns: true after Cancel, Escape or window close, and false
     * after a successful OK.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Holds the token array built by OK, or null if OK never succeeded.
     */
    public Object[] getDecodedObjects() {
        return decodedObjects;
    }

    /**
     * Creates and lays out all widgets and binds the table. postInit relies on these fields being
     * set.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        casesButtonGroup = new ButtonGroup();
        // Created before the table binding below, which needs the observable list as its source.
        casesList = ObservableCollections.observableList(new ArrayList<Case>());

        mainPanel = new JPanel();
        decodingPanel = new JPanel();
        dualLabel1 = new JLabel();
        decodingLabel = new JLabel();
        decodingScrollPane = new JScrollPane();
        decodingTextArea = new JTextArea();
        casesPanel = new JPanel();
        dualLabel3 = new JLabel();
        casesLabel = new JLabel();
        addCaseButton = new JButton();
        removeCaseButton = new JButton();
        casesScrollPane = new JScrollPane();
        casesTable = new JXTable();
        defaultPanel = new JPanel();
        dualLabel4 = new JLabel();
        defaultToOriginalRadioButton = new JRadioButton();
        noDefaultRadioButton = new JRadioButton();
        customDefaultRadioButton = new JRadioButton();
        customDefaultTextField = new JTextField();
        dualLabel5 = new JLabel();
        buttonPanel = new JPanel();
        dualLabel6 = new JLabel();
        dualLabel7 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel8 = new JLabel();
        dualLabel9 = new JLabel();

        // Closing from the title bar triggers windowClosing, which runs the cancel path, so it
        // counts as a cancel.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Decode");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setName("mainPanel"); 

        decodingPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        decodingPanel.setName("decodingPanel"); 

        dualLabel1.setName("dualLabel1"); 

        decodingLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); 
        decodingLabel.setText("Decoding");
        decodingLabel.setName("decodingLabel"); 

        decodingScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        decodingScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        decodingScrollPane.setName("decodingScrollPane"); 

        // The read-only text area takes the panel background and wraps long token text at word
        // boundaries within its 3-row viewport.
        decodingTextArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
        decodingTextArea.setColumns(20);
        decodingTextArea.setEditable(false);
        decodingTextArea.setFont(new Font("Tahoma", Font.BOLD, 12));
        decodingTextArea.setLineWrap(true);
        decodingTextArea.setRows(3);
        decodingTextArea.setWrapStyleWord(true);
        decodingTextArea.setName("decodingTextArea"); 
        decodingScrollPane.setViewportView(decodingTextArea);

        GroupLayout decodingPanelLayout = new GroupLayout(decodingPanel);
        decodingPanel.setLayout(decodingPanelLayout);
        decodingPanelLayout.setHorizontalGroup(
            decodingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(decodingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(decodingLabel)
                .addContainerGap(183, Short.MAX_VALUE))
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
            .addComponent(decodingScrollPane, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
        );
        decodingPanelLayout.setVerticalGroup(
            decodingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(decodingPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(2, 2, 2)
                .addComponent(decodingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(decodingScrollPane, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE))
        );

        casesPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        casesPanel.setName("casesPanel"); 

        dualLabel3.setName("dualLabel3"); 

        casesLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); 
        casesLabel.setText("Cases");
        casesLabel.setName("casesLabel"); 

        addCaseButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        addCaseButton.setText("+");
        addCaseButton.setFocusable(false);
        addCaseButton.setMargin(new Insets(0, 0, 0, 0));
        addCaseButton.setName("addCaseButton"); 
        addCaseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addCaseButtonActionPerformed(evt);
            }
        });

        removeCaseButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        removeCaseButton.setText("-");
        removeCaseButton.setFocusable(false);
        removeCaseButton.setMargin(new Insets(0, 0, 4, 0));
        removeCaseButton.setName("removeCaseButton"); 
        removeCaseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                removeCaseButtonActionPerformed(evt);
            }
        });

        casesScrollPane.setName("casesScrollPane"); 

        casesTable.setName("casesTable"); 
        casesTable.getTableHeader().setReorderingAllowed(false);

        // READ_WRITE writes cell edits back into each Case. Column 0 is bound to caseValue and
        // column 1 to decodedValue, both typed as BigDecimal.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, casesList, casesTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${caseValue}"));
        columnBinding.setColumnName("Case Value");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${decodedValue}"));
        columnBinding.setColumnName("Decoded Value");
        columnBinding.setColumnClass(BigDecimal.class);
        bindingGroup.addBinding(jTableBinding);
        // Bound before the column model is used, so columns 0 and 1 exist when the editor and
        // renderer are set on them.
        jTableBinding.bind();

        casesScrollPane.setViewportView(casesTable);
        // Both columns share one editor and one renderer, so both parse and display numbers the
        // same way.
        casesTable.getColumnModel().getColumn(0).setCellEditor(numberCellEditor);
        casesTable.getColumnModel().getColumn(0).setCellRenderer(numberTableCellRenderer);
        casesTable.getColumnModel().getColumn(1).setCellEditor(numberCellEditor);
        casesTable.getColumnModel().getColumn(1).setCellRenderer(numberTableCellRenderer);

        GroupLayout casesPanelLayout = new GroupLayout(casesPanel);
        casesPanel.setLayout(casesPanelLayout);
        casesPanelLayout.setHorizontalGroup(
            casesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(casesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(casesLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 142, Short.MAX_VALUE)
                .addComponent(addCaseButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(removeCaseButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
            .addComponent(casesScrollPane, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
        );
        casesPanelLayout.setVerticalGroup(
            casesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(casesPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(2, 2, 2)
                .addGroup(casesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(removeCaseButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addCaseButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(casesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(casesScrollPane, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE))
        );

        defaultPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        defaultPanel.setName("defaultPanel"); 

        dualLabel4.setName("dualLabel4"); 

        // The three default options share one button group, so only one can be selected at a time.
        // Default To Original starts selected.
        casesButtonGroup.add(defaultToOriginalRadioButton);
        defaultToOriginalRadioButton.setFont(new Font("SansSerif", Font.BOLD, 12)); 
        defaultToOriginalRadioButton.setSelected(true);
        defaultToOriginalRadioButton.setText("Default To Original");
        defaultToOriginalRadioButton.setName("defaultToOriginalRadioButton"); 

        casesButtonGroup.add(noDefaultRadioButton);
        noDefaultRadioButton.setFont(new Font("SansSerif", Font.BOLD, 12)); 
        noDefaultRadioButton.setText("No Default");
        noDefaultRadioButton.setName("noDefaultRadioButton"); 

        casesButtonGroup.add(customDefaultRadioButton);
        customDefaultRadioButton.setFont(new Font("SansSerif", Font.BOLD, 12)); 
        customDefaultRadioButton.setText("Custom Default");
        customDefaultRadioButton.setName("customDefaultRadioButton"); 

        // Starts uneditable to match the initially selected option; postInit's listener changes
        // this when Custom Default is toggled.
        customDefaultTextField.setEditable(false);
        customDefaultTextField.setFont(new Font("Tahoma", Font.BOLD, 12));
        customDefaultTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        customDefaultTextField.setName("customDefaultTextField"); 

        dualLabel5.setName("dualLabel5"); 

        GroupLayout defaultPanelLayout = new GroupLayout(defaultPanel);
        defaultPanel.setLayout(defaultPanelLayout);
        defaultPanelLayout.setHorizontalGroup(
            defaultPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(defaultPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(defaultToOriginalRadioButton)
                .addContainerGap(111, Short.MAX_VALUE))
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
            .addGroup(defaultPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(noDefaultRadioButton)
                .addContainerGap(157, Short.MAX_VALUE))
            .addGroup(defaultPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(customDefaultRadioButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(customDefaultTextField, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
        );
        defaultPanelLayout.setVerticalGroup(
            defaultPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(defaultPanelLayout.createSequentialGroup()
                .addComponent(dualLabel4)
                .addGap(2, 2, 2)
                .addComponent(defaultToOriginalRadioButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(noDefaultRadioButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(defaultPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(customDefaultTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(customDefaultRadioButton))
                .addGap(2, 2, 2)
                .addComponent(dualLabel5))
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.setName("buttonPanel"); 

        dualLabel6.setName("dualLabel6"); 

        dualLabel7.setName("dualLabel7"); 

        okButton.setFont(new Font("SansSerif", Font.BOLD, 12)); 
        okButton.setText("OK");
        okButton.setFocusable(false);
        okButton.setName("okButton"); 
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", Font.BOLD, 12)); 
        cancelButton.setText("Cancel");
        cancelButton.setFocusable(false);
        cancelButton.setName("cancelButton"); 
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel8.setName("dualLabel8"); 

        dualLabel9.setName("dualLabel9"); 

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dualLabel7, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel8, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(dualLabel6, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
            .addComponent(dualLabel9, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel6)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dualLabel8, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dualLabel7, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel9))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(defaultPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(decodingPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(casesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Stacks the four panels vertically with 2-pixel gaps. Only the cases panel may grow past
        // its preferred height, so extra dialog height goes to the table.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(decodingPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(casesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(defaultPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        bindingGroup.bind();

        // Sizes the dialog to the preferred sizes of the laid-out panels.
        pack();
    }

    /**
     * Each button handler and the window-closing handler only forwards to its matching do method,
     * which holds the logic and the error handling.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {                                             
        doCancelButtonActionPerformed();
    }                                            

    private void okButtonActionPerformed(ActionEvent evt) {                                         
        doOkButtonActionPerformed();
    }                                        

    private void removeCaseButtonActionPerformed(ActionEvent evt) {                                                 
        doRemoveCaseButtonActionPerformed();
    }                                                

    private void addCaseButtonActionPerformed(ActionEvent evt) {                                              
        doAddCaseButtonActionPerformed();
    }                                             

    private void formWindowClosing(WindowEvent evt) {                                   
        doCancelButtonActionPerformed();
    }                                  
    
    /**
     * Shows the dialog with no parent, no home variable and a single token 100. Because the dialog
     * is modal, the prints run only after it closes: first the cancelled flag, then the result
     * array reference.
     */
    public static void main(String[] args) {
        DecodeDialog dialog = new DecodeDialog(null, null, new Object[]{new BigDecimal("100")});
        dialog.setVisible(true);
        System.out.println(dialog.isCancelled());
        System.out.println(dialog.getDecodedObjects());
    }
}
