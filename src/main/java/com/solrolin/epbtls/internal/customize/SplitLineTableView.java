/*
 * A modal Swing dialog that lets the user split one line's quantity into several rows, each with
 * its own quantity and date, and submits the split to a web service. showDialog builds the view.
 * The constructor creates the table model, actions and mouse listener, then initComponents builds
 * the widgets and postInit wires them together and reads the original quantity and date from the
 * bean by reflection. The rows live in splitLineList, which the table model, doAdd, the mouse
 * handler and doOK all share. doOK validates the rows, sends them, and on success stores the
 * returned keys that showDialog hands back once the dialog closes.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.UISetting;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SplitLineTableView extends View {
    
    
    // <editor-fold defaultstate="collapsed" desc=" Static ">
    
    public static String showDialog(ApplicationHome applicationHome, Object beanCopyToUpdate) {
        // Blocks until the modal dialog is closed, then returns the keys from a successful OK, or
        // null after a cancel or a failed submission, because recKeys is set only in doOK.
        SplitLineTableView newView = new SplitLineTableView(applicationHome, beanCopyToUpdate);
        ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        String title = bundle.getString("ACTION_SPLIT_LINE");        
        JDialog dialog = new JDialog((Frame) null, title, true);        
        // Closing through the window frame does nothing by itself; the listener below routes it to
        // doCancel, so both ways of closing mark the view cancelled.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);        
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                newView.doCancel();
            }            
        });        
        dialog.getContentPane().add(newView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // On a modal dialog setVisible(true) does not return until the dialog is hidden, so the
        // next line reads recKeys only after OK or cancel has finished.
        dialog.setVisible(true);        
        return newView.getRecKeys();
    }
    private static final Log LOG = LogFactory.getLog(SplitLineTableView.class);
    
    /**
     * Bean property names are read through PropertyUtils; if the bean lacks a getter for one of
     * them, postInit and doOK throw, and the exception is only logged.
     */
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_COM_DLY_DATE = "comDlyDate";    
    private static final String PROPERTY_UOM_QTY="uomQty";
    private static final String OK = "OK";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc=" Constructors ">
    
    public SplitLineTableView(ApplicationHome applicationHome, Object beanCopyToUpdate) {
        // Field initializers such as bundle and splitLineList have already run at this point, so
        // the actions below can take their labels from bundle and the model can refer to the list.
        this.applicationHome = applicationHome;
        this.beanCopyToUpdate = beanCopyToUpdate;
        splitLineTableModel = new AbstractTableModel(){
            @Override
            public int getRowCount() {
                return splitLineList.size();
            }
            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }
            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                // Rows are served straight from splitLineList; the button column (0) and any
                // out-of-range index yield null.
                if (rowIndex >= 0 && rowIndex < splitLineList.size()) {
                    if (COLUMN_QTY == columnIndex) {
                        return splitLineList.get(rowIndex).getQty();
                    } else if (COLUMN_EXP_DLY_DATE == columnIndex) {
                        return splitLineList.get(rowIndex).getComDlyDate();
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // Every column but the button column is editable; the button column responds to
                // mouse presses in doTableMousePressed instead.
                return !(COLUMN_BUTTON == columnIndex);
            }
            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                if (rowIndex >= 0 && rowIndex < splitLineList.size() && !(COLUMN_BUTTON == columnIndex)) {
                    if (COLUMN_QTY == columnIndex) {
                        // Strings have their grouping commas removed before parsing, so "1,250.5"
                        // becomes 1250.5. An empty string or a value of any other type clears the
                        // quantity to null, and a non-numeric string makes the BigDecimal
                        // constructor throw.
                        splitLineList.get(rowIndex).setQty(
                                aValue instanceof BigDecimal ? (BigDecimal) aValue : 
                                aValue instanceof String && ((String) aValue).length() > 0x0 ? new BigDecimal(((String) aValue).replaceAll(",", EMPTY)) : 
                                null);
                    } else if (COLUMN_EXP_DLY_DATE == columnIndex) {
                        // Any value that is not a Date clears the row's date.
                        splitLineList.get(rowIndex).setComDlyDate( aValue instanceof Date ? (Date) aValue : null);
                    }
                }
            }
        };
        tableViewRenderer = new TableViewRenderer();
        tableViewEditor = new TableViewEditor();
        splitLineTableMouseAdapter = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                doTableMousePressed(e);
            }
        };
        // When postInit assigns an action to a button, the action's bundle label becomes that
        // button's text. okAction's name is also used as the title of every message dialog in
        // doOK.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")){
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        addAction = new AbstractAction(bundle.getString("ACTION_ADD_VALUE")){
            @Override
            public void actionPerformed(ActionEvent e) {
                doAdd();
            }
        };
        // initComponents must run before postInit, because postInit configures the widgets that
        // initComponents creates.
        initComponents();
        postInit();        
    }        
    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc=" Public ">
    @Override
    public void cleanup() {
    }
    
    public boolean isCancelled() {
        return cancelled;
    }
    public String getRecKeys() {
        return recKeys;
    }
    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc=" Private ">
    // <editor-fold defaultstate="collapsed" desc=" Post Init, Clean Up And Dispose ">
    private void postInit() {
        try {
            splitLineTableListSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // The model must be set before the columns are looked up below, because the column
            // model builds its three columns from it; this replaces the empty model set in
            // initComponents.
            splitLineTable.setModel(splitLineTableModel);
            splitLineTable.setSelectionModel(splitLineTableListSelectionModel);
            okButton.setAction(okAction);
            cancelButton.setAction(cancelAction);            
            addButton.setAction(addAction);
            // Enter triggers OK and Escape triggers cancel from anywhere in this view.
            getInputMap().put(KEY_STROKE_ENTER, "enter");
            getActionMap().put("enter", okAction);
            getInputMap().put(KEY_STROKE_ESCAPE, "escape");
            getActionMap().put("escape", cancelAction);
            scrollPane.setBorder(BorderFactory.createEmptyBorder());
            scrollPane.setOpaque(false);
            scrollPane.getViewport().setOpaque(false);
            splitLineTable.setOpaque(false);
            TableColumn tableColumn = null;
            splitLineTable.getTableHeader().setFont(new Font("SanSerif", Font.BOLD, 12));
            tableColumn = splitLineTable.getColumnModel().getColumn(COLUMN_BUTTON);
            tableColumn.setHeaderValue("#");
            tableColumn = splitLineTable.getColumnModel().getColumn(COLUMN_QTY);
            tableColumn.setHeaderValue(bundle.getString("STRING_SPLIT_UOM_QTY"));
            tableColumn = splitLineTable.getColumnModel().getColumn(COLUMN_EXP_DLY_DATE);
            tableColumn.setHeaderValue(bundle.getString("STRING_SPLIT_COM_DLY_DATE"));
            splitLineTable.setDefaultRenderer(Object.class, tableViewRenderer);
            splitLineTable.setDefaultEditor(Object.class, tableViewEditor);
            splitLineTable.setRowHeight(UISetting.getTableRowHeightBigValue());
            splitLineTable.setIntercellSpacing(INTERCELL_SPACE);
            // The button column is fixed at the row height plus the 4-pixel horizontal cell
            // spacing; for example, a row height of 30 gives 30 + 4 = 34 pixels.
            splitLineTable.getColumnModel().getColumn(COLUMN_BUTTON).setMinWidth(UISetting.getTableRowHeightBigValue() + INTERCELL_SPACE.width);
            splitLineTable.getColumnModel().getColumn(COLUMN_BUTTON).setMaxWidth(UISetting.getTableRowHeightBigValue() + INTERCELL_SPACE.width);    
            // Pads the list to DEFAULT_ROW_NUMBER rows so the table opens with one blank row. No
            // change event is fired because this runs from the constructor, before the table is
            // displayed.
            int row = DEFAULT_ROW_NUMBER;
            while (splitLineList.size() < row) {
                splitLineList.add(new SplitLine());
            }       
            splitLineTable.addMouseListener(splitLineTableMouseAdapter);
            oriComDlyDateLabel.setText(bundle.getString("STRING_ORI_COM_DLY_DATE"));
            oriQtyLabel.setText(bundle.getString("STRING_ORI_UOM_QTY"));
            // Reads the original date and quantity from the bean and shows them in the header
            // labels; a null date shows as empty text.
            Date comDlyDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_COM_DLY_DATE);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_UOM_QTY);
            oriQtyValueLabel.setText(EpbSharedObjects.getQuantityFormat().format(uomQty));           
            oriComDlyDateValueLabel.setText(comDlyDate == null ? EMPTY : Formatting.getDateFormatInstance().format(comDlyDate));
        } catch (Throwable ex) {
            LOG.error("Failed to postInit", ex);
        }
    }    
    
    /**
     * Validates the rows, sends them to the SPLITLINE service, and closes the view only on
     * success. Every failed check shows a message and returns, leaving the dialog open.
     */
    private void doOK() {
        try {     
            
            // get ori qty
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_UOM_QTY);
            BigDecimal totalQty = ZERO;
            // An empty list, which the user reaches by deleting every row, is rejected before any
            // other check runs.
            if (splitLineList.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMPTY_LIST"), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }            
            
            // validate data
            for (int i = 0; i < splitLineList.size(); i=i+1) {
                SplitLine line = splitLineList.get(i);                
                // every line needs a qty and a date
                if (i < splitLineList.size()) {                    
                    // A row fails if its quantity is null or numerically zero or its date is
                    // missing; compareTo is used, so 0.00 also counts as zero, and negative
                    // quantities pass this check.
                    if (line.getQty() == null || ZERO.compareTo(line.getQty()) == 0 || line.getComDlyDate() == null) {
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMPTY_LINE"), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                // Null quantities add zero, so a null never breaks the sum.
                totalQty = totalQty.add(line.getQty() == null ? ZERO : line.getQty());
            }     
            // The total must lie strictly between zero and the original quantity. With an original
            // of 10, rows of 4 and 5 (total 9) pass, while rows of 4 and 6 (total 10) or 4 and -4
            // (total 0) are rejected with the same message.
            if (totalQty.compareTo(ZERO) <= 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_ERR_QTY"), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (uomQty.compareTo(totalQty) <= 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_ERR_QTY"), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            // vars after validation
            String lineRecKey = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LINE_REC_KEY) + EMPTY;
            String charset = applicationHome.getCharset();
            
            // concatenate string
            String splitLineStr = EMPTY;            
            // Builds the value sent as SPLIT_LINE inside params, which puts ^=^ between each name
            // and its value and ^ between pairs; for example, key 42 gives
            // "LINE_REC_KEY^=^42^SPLIT_LINE^=^" followed by the joined rows.
            for (int i = 0; i < splitLineList.size(); i=i+1) {
                SplitLine line = splitLineList.get(i);
                // Dates are sent as yyyy-MM-dd in the default time zone.
                String dateString = line.getComDlyDate() == null ? EMPTY : new SimpleDateFormat("yyyy-MM-dd").format(line.getComDlyDate());
                if (i == 0) {                    
                    // Each line is encoded as qty,date and lines are joined with "|". For example,
                    // 4 on 2024-05-01 and 5 on 2024-06-01 give "4,2024-05-01|5,2024-06-01".
                    splitLineStr = line.getQty() + COMMA + dateString;
                } else {
                    // Each later row is appended after a "|" separator. Quantities are written
                    // with BigDecimal.toString, so a typed 4.50 is sent as "4.50".
                    splitLineStr = splitLineStr + "|" + line.getQty() + COMMA + dateString;
                }
            }
            // concate parameters
            String params = "LINE_REC_KEY^=^" + lineRecKey + "^SPLIT_LINE^=^" + splitLineStr;
            // call ws
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    charset, "commonWsAction", "SPLITLINE", applicationHome.getAppCode(),
                    EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), 
                    params, null, null, null, null, null, null, null, null, null);
            
            // A null result is reported with the MESSAGE_ERR_TALK_WS text and leaves the dialog
            // open for another try.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any message id other than "OK" counts as a failure, and the service's formatted
            // return information is shown.
            if (!OK.equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(this, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            JOptionPane.showMessageDialog(SplitLineTableView.this, bundle.getString("MESSAGE_DONE"), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // recKeys and cancelled must be set before disposing, because showDialog reads recKeys
            // as soon as the modal dialog returns. The service's message is passed on unchanged.
            recKeys = returnValueManager.getMsg();
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        } catch (Throwable ex) {
            LOG.error("Failed to doOK", ex);                       
        }
    }
    
    /**
     * Only flags the cancel and closes the view; recKeys is not changed.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * A press anywhere in the button column deletes that row at once, with no confirmation.
     * Presses on other columns or outside any row are ignored, so cell editing works as usual.
     */
    private void doTableMousePressed(MouseEvent e) {
        int row = splitLineTable.rowAtPoint(e.getPoint());
        if (row >= 0 && row < splitLineTable.getRowCount()) {
            int column = splitLineTable.columnAtPoint(e.getPoint());
            if (!(COLUMN_BUTTON == column)) {
                return;
            } else {
                // The list and the model event must stay in step: the row is removed from
                // splitLineList first, then its single index is announced as deleted, so the
                // table's row count keeps matching the list size.
                splitLineList.remove(row);
                splitLineTableModel.fireTableRowsDeleted(row, row);
            }
        } else {
            return;
        }
    }
    
    /**
     * Appends a blank row at the end and announces it at the new last index; for example, with 2
     * existing rows the new row is index 2.
     */
    private void doAdd() {
        splitLineList.add(new SplitLine());
        splitLineTableModel.fireTableRowsInserted(splitLineList.size() - 1, splitLineList.size() - 1);
    }

    // </editor-fold>
    
    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc=" Private Fields ">
    
    private final ApplicationHome applicationHome;
    private final Object beanCopyToUpdate;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final AbstractAction addAction;
        
    /**
     * This list holds the table rows in display order. Its order is the order in which doOK
     * validates and sends the lines.
     */
    private final List<SplitLine> splitLineList = new ArrayList<SplitLine>();
    /**
     * Reads and writes splitLineList directly, using the column constants below for its indices.
     */
    private final AbstractTableModel splitLineTableModel;
    private final ListSelectionModel splitLineTableListSelectionModel = new DefaultListSelectionModel();
    private final TableViewRenderer tableViewRenderer;
    private final TableViewEditor tableViewEditor;
    private final MouseAdapter splitLineTableMouseAdapter;    
    /**
     * Column 0 is the delete-button column, column 1 the quantity and column 2 the date;
     * COLUMN_COUNT must match the number of indices in use.
     */
    private static final int COLUMN_COUNT = 3;
    private static final int COLUMN_BUTTON = 0;
    private static final int COLUMN_QTY = 1;
    private static final int COLUMN_EXP_DLY_DATE = 2;    
    
    private static final int DEFAULT_ROW_NUMBER = 1;    
    /**
     * Sets 4 pixels between columns and 2 between rows; the width part is also added to the width
     * of the button column.
     */
    private static final Dimension INTERCELL_SPACE = new Dimension(4, 2);
    
    /**
     * Starts as true, so any close other than a successful OK counts as a cancel.
     */
    private boolean cancelled = true;
    /**
     * Stays null until doOK succeeds, then holds the message the service returned.
     */
    private String recKeys = null;
    // </editor-fold>
    
    
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private JButton addButton;
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    private JLabel oriComDlyDateLabel;
    private JLabel oriComDlyDateValueLabel;
    private JLabel oriQtyLabel;
    private JLabel oriQtyValueLabel;
    private JScrollPane scrollPane;
    private JSeparator separator;
    private JTable splitLineTable;

    /**
     * Creates the widgets and lays them out; postInit later overwrites the texts and the empty
     * table model set here.
     */
    private void initComponents() {

        dummyLabel1 = new JLabel();
        dummyLabel2 = new JLabel();
        oriQtyLabel = new JLabel();
        oriQtyValueLabel = new JLabel();
        oriComDlyDateLabel = new JLabel();
        oriComDlyDateValueLabel = new JLabel();
        separator = new JSeparator();
        scrollPane = new JScrollPane();
        splitLineTable = new JTable();
        addButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();

        setPreferredSize(new Dimension(366, 300));

        oriQtyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        oriQtyLabel.setText("Uom Qty:");

        oriQtyValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        oriQtyValueLabel.setText("0.00");
        oriQtyValueLabel.setBorder(BorderFactory.createEtchedBorder());
        oriQtyValueLabel.setOpaque(true);

        oriComDlyDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        oriComDlyDateLabel.setText("Com Exp Date:");

        oriComDlyDateValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        oriComDlyDateValueLabel.setText("2020-01-01");
        oriComDlyDateValueLabel.setBorder(BorderFactory.createEtchedBorder());
        oriComDlyDateValueLabel.setOpaque(true);

        splitLineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        scrollPane.setViewportView(splitLineTable);

        addButton.setText("Add Value");
        addButton.setFocusPainted(false);
        addButton.setOpaque(false);

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // dummyLabel1 and dummyLabel2 span the full width as top and bottom spacers, the
        // original-value labels are fixed at 120 pixels wide, and the scroll pane takes the
        // remaining width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(oriComDlyDateLabel, GroupLayout.Alignment.TRAILING)
                            .addComponent(oriQtyLabel, GroupLayout.Alignment.TRAILING))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(oriQtyValueLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(oriComDlyDateValueLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 149, Short.MAX_VALUE)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addGap(0, 3, Short.MAX_VALUE))
                    .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(separator, GroupLayout.Alignment.TRAILING))
                .addGap(5, 5, 5))
        );
        // Vertically, the scroll pane is the only part that grows, starting at 202 pixels, while
        // the label rows are fixed at 23 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(oriQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oriQtyValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(oriComDlyDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oriComDlyDateValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 202, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(addButton)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(okButton)
                        .addComponent(cancelButton)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2))
        );
    }// </editor-fold>
    
}
