/*
 * A modal dialog that lists documents from a caller's table model whose STATUS_FLG is "A", lets
 * the user tick them and posts each ticked one. postInit copies the caller's column setup onto
 * this dialog's own table model and adds a leading CHK_FLG checkbox column. It then runs an empty
 * query to get that column shape and fills the rows from the caller's data once the query
 * completes. Batch Post hands each ticked row to DocumentFunctionModule, records the REC_KEY of
 * each post that succeeds, and drops those rows from the table. The caller reads the recorded keys
 * through getChanged after the dialog closes.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.DocumentFunctionModule;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public final class BatchPostDialog extends JDialog implements Translatable {

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }
    
    /**
     * Caller's home variable, passed unchanged to DocumentFunctionModule for each post, unlike the
     * copy below whose app code is overwritten.
     */
    private final ApplicationHomeVariable originalApplicationHomeVariable;
    /**
     * Source of column names, widths, sequence, renderers, metadata and row data. It is read only
     * during postInit.
     */
    private final EpbTableModel originalEpbTableModel;
    /**
     * Used as the FROM target of the shape query and passed to DocumentFunctionModule for each
     * post.
     */
    private final String tableName;
    
    /**
     * Needs initComponents to have run first, because it uses mainPanel and documentHeaderTable.
     * Any failure in the setup is logged and shown, and the table is left partly configured.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            // Escape anywhere inside the panel closes the dialog the same way the Exit button
            // does.
            mainPanel.registerKeyboardAction(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doExitButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            
            // After this call the table's model is an EpbTableModel, which the cast below and
            // every later handler rely on.
            EpbTableModel.intrudeTableWithOfflineDataModel(documentHeaderTable);
            final EpbTableModel epbTableModel = ((EpbTableModel)(documentHeaderTable.getModel()));
            
            for (String key : originalEpbTableModel.getRegisteredColumnNames().keySet()) {
                epbTableModel.registerColumnName(key, originalEpbTableModel.getRegisteredColumnNames().get(key));
            }
            // The checkbox column gets an empty heading and a fixed width of 23, so it only fits
            // the box.
            epbTableModel.registerColumnName("CHK_FLG", "");
            
            for (String key : originalEpbTableModel.getRegisteredColumnWidths().keySet()) {
                epbTableModel.registerColumnWidth(key, originalEpbTableModel.getRegisteredColumnWidths().get(key));
            }
            epbTableModel.registerColumnWidth("CHK_FLG", 23);
            
            List<String> sequence = originalEpbTableModel.getRegisteredColumnSequence();
            // CHK_FLG goes first in the display order, matching its position as element 0 of every
            // row built in the listener.
            sequence.add(0, "CHK_FLG");
            epbTableModel.registerColumnSequence(sequence.toArray(new String[0]));
            
            for (String key : originalEpbTableModel.getRegisteredRenderingConvertors().keySet()) {
                epbTableModel.registerRenderingConvertor(key, originalEpbTableModel.getRegisteredRenderingConvertors().get(key));
            }
            
            // A JCheckBox editor plus an editable column lets the user toggle each row. Batch Post
            // turns editing off while it runs.
            epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            epbTableModel.setColumnEditable("CHK_FLG", true);
            
            final ResultSetMetaData resultSetMetaData = originalEpbTableModel.getDataModel().getMetaData();
            final StringBuilder stringBuilder = new StringBuilder();
            
            /*
             * Builds a query that returns no rows but has the original columns plus CHK_FLG;
             * the rows are copied from the original model once the query is done.
             */
            for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                
                // Adds the comma separator before every column except the first.
                stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
                String columnLabel = resultSetMetaData.getColumnLabel(i);
                // Labels are trimmed and upper-cased so the same form is used here and in the
                // STATUS_FLG search below.
                columnLabel = columnLabel.trim().toUpperCase();
                
                String columnClassName = resultSetMetaData.getColumnClassName(i);
                // Columns whose Java class name contains "String" are selected as an empty literal
                // under their own name, while the others are selected from the table directly. For
                // example, a String DOC_ID and a numeric REC_KEY give "'' AS DOC_ID, REC_KEY".
                if (columnClassName.contains("String")) {
                    stringBuilder.append("'' AS ");
                }
                
                stringBuilder.append(columnLabel);
            }
            
            // Example result for the columns above: "SELECT '' AS CHK_FLG, '' AS DOC_ID, REC_KEY
            // FROM <tableName> WHERE 1 = 2 ".
            stringBuilder.insert(0, "SELECT '' AS CHK_FLG, ");
            stringBuilder.append(" FROM ");
            stringBuilder.append(tableName);
            // A condition that is never true, so the query returns only metadata and no rows.
            stringBuilder.append(" WHERE 1 = 2 ");
            
            final String sql = stringBuilder.toString();
            
            // Registered before query is called so that the completion event is not missed. The
            // row filling happens here rather than right after query.
            epbTableModel.getDataModel().addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dme) {
                    try {
                        
                        /*
                         * Gets the index of STATUS_FLG column.
                         */
                        
                        int statusFlgIndex = -1;
                        
                        // Searches the original model's metadata, not the new one, because the
                        // original row vectors have no CHK_FLG column in front.
                        for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                            
                            String columnLabel = resultSetMetaData.getColumnLabel(i);
                            columnLabel = columnLabel.trim().toUpperCase();
                            
                            if (columnLabel.equals("STATUS_FLG")) {
                                
                                // Metadata columns are 1-based and row vectors are 0-based. So a
                                // STATUS_FLG in metadata column 3 is read from row element 2.
                                statusFlgIndex = i - 1;
                                break;
                            }
                        }
                        
                        /*
                         * Returns if there is no STATUS_FLG column.
                         */
                        
                        if (statusFlgIndex == -1) {
                            // Without a STATUS_FLG column no rows are loaded and the table stays
                            // empty.
                            return;
                        }
                        
                        final Vector<Vector> dataVector = new Vector<Vector>();
                        
                        for (Vector lineVector : (Vector<Vector>)(originalEpbTableModel.getDataModel().getDataVector())) {
                            
                            /*
                             * Checks if the value of STATUS_FLG column of the document is "A".
                             */
                            
                            String statusFlg = (String)(lineVector.get(statusFlgIndex));
                            
                            // A null or any value other than exactly "A" excludes the row from the
                            // list.
                            if (statusFlg == null || !statusFlg.equals("A")) {
                                continue;
                            }
                            
                            // Builds a new vector, so inserting the checkbox value does not shift
                            // the caller's row. Each row starts ticked, and its original columns
                            // move up by one, matching the query's column order.
                            Vector newLineVector = new Vector(lineVector);
                            newLineVector.add(0, true);
                            
                            dataVector.add(newLineVector);
                        }                        
                        // Replaces the empty result with the filtered copies, using the new
                        // model's metadata, which includes CHK_FLG.
                        epbTableModel.restore(epbTableModel.getDataModel().getMetaData(), dataVector);
                        // Turns off sorting on the column at index 1 once the rows are in place.
                        epbTableModel.getEpbTableRowSorter().setSortable(1, false);
                        
                    } catch (Throwable throwable) {
                        // Errors raised while loading rows are logged at the global level and
                        // shown to the user. The dialog stays open.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            
            epbTableModel.query(sql);
            

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
    }
    
    /**
     * Writes the same Boolean into element 0, the CHK_FLG slot, of every loaded row. It works
     * directly on the data vector, so fireTableDataChanged is then needed to repaint the table.
     */
    private void mark(boolean mark) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel)(documentHeaderTable.getModel()));
            Vector<Vector> dataVector = (Vector<Vector>)(epbTableModel.getDataModel().getDataVector());
            
            for (Vector linevVector : dataVector) {
                linevVector.set(0, mark);
            }
            
            epbTableModel.fireTableDataChanged();
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doExitButtonActionPerformed() {
        dispose();
    }
    
    private void doMarkAllButtonActionPerformed() {
        mark(true);
    }
    
    private void doUnmarkAllButtonActionPerformed() {
        mark(false);
    }
    
    /**
     * Posts rows one at a time in table order. Editing and all four buttons are disabled for the
     * whole run. The finally block turns them back on whether or not a post throws.
     */
    private void doBatchPostButtonActionPerformed() {
        EpbTableModel epbTableModel = ((EpbTableModel)(documentHeaderTable.getModel()));
        
        try {
            epbTableModel.setColumnEditable("CHK_FLG", false);
            
            markAllButton.setEnabled(false);
            unmarkAllButton.setEnabled(false);
            batchPostButton.setEnabled(false);
            exitButton.setEnabled(false);
            
            List<Integer> changedIndexes = new ArrayList<Integer>();
            
            // Walks model rows 0 to getRowCount() - 1, reading each row as a column-name-to-value
            // map.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                Boolean checkbox = (Boolean)(columnToValueMapping.get("CHK_FLG"));
                
                // Only ticked rows are posted. Unticked rows are neither posted nor removed.
                if (checkbox) {
                    DocumentFunctionModule documentFunctionModule = new DocumentFunctionModule(originalApplicationHomeVariable, columnToValueMapping, tableName);
                    boolean postSucceedded = documentFunctionModule.post();
                    
                    if (postSucceedded) {
                        // REC_KEY is converted through its string form to a BigDecimal. Because
                        // changed is a set, a key that is posted twice is stored once.
                        changed.add(new BigDecimal(columnToValueMapping.get("REC_KEY").toString()));
                        changedIndexes.add(i);
                    }
                }
            }
            
            // Rows are removed from the highest index down so that earlier indexes stay valid. For
            // example, with changed indexes [1, 3], removing row 1 first would move old row 3 to
            // index 2. Reversing to [3, 1] avoids that shift.
            Collections.reverse(changedIndexes);
            for (int index : changedIndexes) {
                epbTableModel.removeRow(index);
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
        } finally {
            epbTableModel.setColumnEditable("CHK_FLG", true);
            
            markAllButton.setEnabled(true);
            unmarkAllButton.setEnabled(true);
            batchPostButton.setEnabled(true);
            exitButton.setEnabled(true);
        }
    }

    /**
     * Private copy of the caller's home variable with its app code set to "EPBTLS". It is used
     * only for the user id when applying UI properties.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Accumulates REC_KEYs of successfully posted documents across every Batch Post click made
     * while the dialog is open.
     */
    private final Set<BigDecimal> changed = new HashSet<BigDecimal>();
    
    /**
     * Returns the set itself rather than a copy. The caller typically reads it after the modal
     * dialog has closed.
     */
    public Set<BigDecimal> getChanged() {
        return changed;
    }    

    /**
     * Modal on the shell frame, so a setVisible(true) call blocks until the dialog is disposed.
     * The three arguments are stored before initComponents and postInit run, because postInit
     * reads them.
     */
    public BatchPostDialog(final ApplicationHomeVariable applicationHomeVariable, final EpbTableModel epbTableModel, final String tableName) {
        super(EpbSharedObjects.getShellFrame(), true);
        
        this.originalApplicationHomeVariable = applicationHomeVariable;
        this.originalEpbTableModel = epbTableModel;
        this.tableName = tableName;
        
        // The copy is made before the app code is overwritten, so the caller's own home variable
        // keeps its original app code.
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
        
        initComponents();
        postInit();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        batchPostDucomentsLabel = new JLabel();
        scrollPane = new JScrollPane();
        documentHeaderTable = new JTable();
        markAllButton = new JButton();
        unmarkAllButton = new JButton();
        batchPostButton = new JButton();
        exitButton = new JButton();
        dualLabel2 = new JLabel();

        // Closing the window disposes it, the same result as Exit or Escape.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        mainPanel.setName("mainPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        batchPostDucomentsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        batchPostDucomentsLabel.setText("Batch Post Documents");
        batchPostDucomentsLabel.setName("batchPostDucomentsLabel"); // NOI18N

        scrollPane.setName("scrollPane"); // NOI18N

        // An empty placeholder model. postInit replaces it through
        // intrudeTableWithOfflineDataModel.
        documentHeaderTable.setModel(new DefaultTableModel(new Object [][] {}, new String [] {}));
        documentHeaderTable.setName("documentHeaderTable"); // NOI18N
        scrollPane.setViewportView(documentHeaderTable);

        markAllButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        markAllButton.setText("Mark All");
        markAllButton.setFocusable(false);
        markAllButton.setName("markAllButton"); // NOI18N
        markAllButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                markAllButtonActionPerformed(evt);
            }
        });

        unmarkAllButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        unmarkAllButton.setText("Unmark All");
        unmarkAllButton.setFocusable(false);
        unmarkAllButton.setName("unmarkAllButton"); // NOI18N
        unmarkAllButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                unmarkAllButtonActionPerformed(evt);
            }
        });

        batchPostButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        batchPostButton.setText("Batch Post");
        batchPostButton.setFocusable(false);
        batchPostButton.setName("batchPostButton"); // NOI18N
        batchPostButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                batchPostButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setFocusable(false);
        exitButton.setName("exitButton"); // NOI18N
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel2"); // NOI18N

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The row of buttons keeps Mark All and Unmark All on the left. A stretchable gap of at
        // least 415 pushes Batch Post and Exit to the right edge.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(markAllButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(unmarkAllButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 415, Short.MAX_VALUE)
                .addComponent(batchPostButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(batchPostDucomentsLabel)
                .addContainerGap(656, Short.MAX_VALUE))
        );
        // From top to bottom: spacer label, title, table (which takes the extra height), button
        // row, spacer label.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(2, 2, 2)
                .addComponent(batchPostDucomentsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 587, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(markAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unmarkAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchPostButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>

    /**
     * Each generated button handler ignores the event and forwards to the matching do… method,
     * where the actual work is done.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {                                           
        doExitButtonActionPerformed();
    }                                          

    private void markAllButtonActionPerformed(ActionEvent evt) {                                              
        doMarkAllButtonActionPerformed();
    }                                             

    private void unmarkAllButtonActionPerformed(ActionEvent evt) {                                                
        doUnmarkAllButtonActionPerformed();
    }                                               

    private void batchPostButtonActionPerformed(ActionEvent evt) {                                                
        doBatchPostButtonActionPerformed();
    }                                               


    // Variables declaration - do not modify
    public JButton batchPostButton;
    /**
     * Components created in initComponents. documentHeaderTable is the one the handlers use
     * through its EpbTableModel.
     */
    public JLabel batchPostDucomentsLabel;
    public JTable documentHeaderTable;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JPanel mainPanel;
    public JButton markAllButton;
    public JScrollPane scrollPane;
    public JButton unmarkAllButton;
    // End of variables declaration
    
}
