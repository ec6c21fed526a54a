/*
 * Shows a modal dialog that lists the caller's table rows whose STATUS_FLG is "E", lets the user
 * tick them, and runs a complete operation on each ticked row. postInit copies the caller's column
 * setup into a new table model with a leading CHK_FLG checkbox column. It then runs an empty query
 * against the given table to get matching metadata, and a data model listener fills the rows from
 * the caller's data when that work is reported done. Batch Complete walks the ticked rows, stores
 * the REC_KEY of each success in a set the caller reads through getChanged, and removes those
 * rows. Mark All and Unmark All rewrite the flag on every row, while Escape or Exit disposes the
 * dialog.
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

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * All widgets are built in initComponents and wired to thin handlers that forward to the do...
 * methods, which hold the behaviour.
 */
public final class BatchCompleteDialog extends javax.swing.JDialog implements Translatable{

    
    /**
     * Kept exactly as the caller passed it and handed to every DocumentFunctionModule; only the
     * copy in applicationHomeVariable gets its app code overwritten.
     */
    private final ApplicationHomeVariable originalApplicationHomeVariable;
    /**
     * Source of the column setup, the query metadata and the rows shown here; the rows are copied
     * before a flag is prefixed, so its own row vectors are not changed by postInit.
     */
    private final EpbTableModel originalEpbTableModel;
    /**
     * Used both in the FROM clause of the metadata query and as the table passed to each
     * completion.
     */
    private final String tableName;

    
    /**
     * The constructor writes this value into the copied home variable, replacing the caller's app
     * code in that copy only.
     */
    @Override
    public String getAppCode(){
        return "EPBTLS";
    }
    
    /**
     * Must run after initComponents, since it uses mainPanel and documentHeaderTable; any failure
     * is logged and shown, and the dialog stays open with whatever was set up before the failure.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Escape close the dialog while focus is
            // anywhere inside mainPanel, including the table.
            mainPanel.registerKeyboardAction(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doExitButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            // The model is replaced here and then cast to EpbTableModel, so the placeholder
            // DefaultTableModel from initComponents must be swapped out by this call or the cast
            // below fails.
            EpbTableModel.intrudeTableWithOfflineDataModel(documentHeaderTable);
            EpbTableModel epbTableModel = (EpbTableModel) documentHeaderTable.getModel();
            {//construct table model
                //column names
                {
                    // Headers are copied key by key from the caller's model; CHK_FLG is added
                    // afterwards with an empty header.
                    for(String key : originalEpbTableModel.getRegisteredColumnNames().keySet()){
                        epbTableModel.registerColumnName(key, originalEpbTableModel.getRegisteredColumnNames().get(key));
                    }
                    epbTableModel.registerColumnName("CHK_FLG", "");
                }
                
                //column widths
                {
                    for(String key : originalEpbTableModel.getRegisteredColumnWidths().keySet()){
                        epbTableModel.registerColumnWidth(key, originalEpbTableModel.getRegisteredColumnWidths().get(key));
                    }
                    epbTableModel.registerColumnWidth("CHK_FLG", 23);
                }
                
                //column sequence
                {
                    List<String> oriSequence = originalEpbTableModel.getRegisteredColumnSequence();
                    List<String> sequence = new ArrayList<String>();
                    sequence.addAll(oriSequence);
                    // Index 0 puts the flag column first, matching the Boolean the listener
                    // inserts at the front of each row and the slot that mark writes.
                    sequence.add(0, "CHK_FLG");
                    epbTableModel.registerColumnSequence(sequence.toArray(new String[0]));
                }
                
                //rendering convertor
                {
                    // Only the caller's converters are copied, so CHK_FLG has none and its Boolean
                    // goes straight to the checkbox.
                    for(String key : originalEpbTableModel.getRegisteredRenderingConvertors().keySet()){
                        epbTableModel.registerRenderingConvertor(key, originalEpbTableModel.getRegisteredRenderingConvertors() .get(key));
                    }
                }
                
                //editor component
                {
                    epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
                }
                
                //column editable
                {
                    epbTableModel.setColumnEditable("CHK_FLG", true);
                }
            }
                     
            
            // These are the caller's metadata, used both to build the SQL and, inside the
            // listener, to find STATUS_FLG in the caller's row vectors.
            ResultSetMetaData resultSetMetaData = originalEpbTableModel.getDataModel().getMetaData();
            StringBuilder stringBuilder = new StringBuilder();
            
            for(int i = 1; i <=  resultSetMetaData.getColumnCount() ; i++){
                
                // A comma goes before every column but the first, because the builder is still
                // empty at that point.
                stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
                String columnLabel = resultSetMetaData.getColumnLabel(i);
                String smoothedColumnLabel = columnLabel.trim().toUpperCase();
                
                String columnClassName = resultSetMetaData.getColumnClassName(i);
                // Columns whose class name contains "String" are selected as an empty literal
                // aliased to the label; every other column is read from tableName by its label, so
                // those labels must exist there as columns.
                if(columnClassName.contains("String")){
                    stringBuilder.append("'' AS ");
                }
                stringBuilder.append(smoothedColumnLabel);
            }
            
            
            // empty result carrying the original columns plus a leading CHK_FLG column
            stringBuilder.insert(0, "SELECT '' AS CHK_FLG, ");
            // Example: labels " doc_no " (String) and "REC_KEY" (BigDecimal) with table T give
            // SELECT '' AS CHK_FLG, '' AS DOC_NO, REC_KEY FROM T WHERE 1 = 2; the condition is
            // never true, so only column shape comes back.
            stringBuilder.append(" FROM ");
            stringBuilder.append(this.tableName);
            stringBuilder.append(" WHERE 1 = 2 ");
            
            final String sql = stringBuilder.toString();
            
            // Rows are not fetched from the database; the listener supplies them from the caller's
            // model once the empty query's work is done.
            epbTableModel.getDataModel().addDataModelListener(new DataModelAdapter(){
                @Override
                public void dataModelWorkDone(DataModelEvent dme) {
                    try{
                        // The position is looked up in the caller's metadata because it indexes
                        // the caller's row vectors, which do not yet carry the flag.
                        final int statusFlgIndex;
                        {
                            
                            int temp = -1;
                            for(int i = 1; i <= resultSetMetaData.getColumnCount(); i++){
                                String columnLabel = resultSetMetaData.getColumnLabel(i);
                                String smoothedColumnLabel = columnLabel.trim().toUpperCase();
                                
                                if(smoothedColumnLabel.equals("STATUS_FLG")){
                                    // metadata columns are 1-based, row vectors are 0-based
                                    temp = i - 1;
                                    break;
                                }
                            }
                            statusFlgIndex = temp;
                            // Without a STATUS_FLG column no rows are loaded, and the dialog shows
                            // an empty table.
                            if(statusFlgIndex == -1){
                                return;
                            }
                        }
                        // keep only rows with status "E", each prefixed with a checked flag
                        Vector<Vector> dataVector = new Vector<Vector>();
                        // Only a non-null STATUS_FLG equal to "E" passes, so null or any other
                        // status leaves the row out.
                        for(Vector lineVector : originalEpbTableModel.getDataModel().getDataVector()){
                            String statusFlg = (String) lineVector.get(statusFlgIndex);
                            if(statusFlg != null && statusFlg.equals("E")) {
                                // Copying keeps the caller's vector unchanged; inserting at 0
                                // shifts every original value right by one to sit under the column
                                // order of the new query.
                                Vector newLineVector = new Vector(lineVector);
                                newLineVector.add(0, true); // checked by default
                                dataVector.add(newLineVector);
                            }
                            
                        }
                        // The new model's metadata come from the empty query, whose columns are
                        // CHK_FLG followed by every caller column in order, so each built row has
                        // exactly one value per column.
                        epbTableModel.restore(epbTableModel.getDataModel().getMetaData(), dataVector);
                        epbTableModel.getEpbTableRowSorter().setSortable(1, false); // not sortable
                    }catch(Throwable throwable){
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
                
            });
            
            // The listener is registered before the query starts, so it is already in place when
            // the query's work finishes.
            epbTableModel.query(sql);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Writes the same Boolean into the flag slot of every row, then refreshes the view in one
     * notification.
     */
    private void mark(boolean mark){
        try{
            EpbTableModel epbTableModel = (EpbTableModel) documentHeaderTable.getModel();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            for (Vector linevVector : dataVector) {
                // Position 0 holds CHK_FLG in every row, as set up by the column sequence and the
                // listener.
                linevVector.set(0, mark);
            }
            // The data vector is changed directly rather than through setValueAt, so the table is
            // told afterwards to repaint.
            epbTableModel.fireTableDataChanged();
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
    }
    
    /**
     * Disposing does not clear changed, so the caller can still read getChanged after the dialog
     * closes.
     */
    private void doExitButtonActionPerformed(){
        this.dispose();
    }
    
    private void doMarkAllButtonActionPerformed(){
        mark(true);
    }
    
    private void doUnmarkAllButtonActionPerformed(){
        mark(false);
    }
    
    /**
     * Completes each ticked row one after another, then removes the successful ones in a second
     * pass.
     */
    private void doBatchCompleteButtonActionPerformed(){
        EpbTableModel epbTableModel = (EpbTableModel) documentHeaderTable.getModel();

        try{
            // Editing and all buttons are locked while completions run; the finally block restores
            // them whether the loop succeeds or throws.
            epbTableModel.setColumnEditable("CHK_FLG", false);
            markAllButton.setEnabled(false);
            unmarkAllButton.setEnabled(false);
            batchCompleteButton.setEnabled(false);
            exitButton.setEnabled(false);

            // Indexes are added in ascending order because the loop counts upward.
            List<Integer> changedIndexes = new ArrayList<Integer>();
            for(int i = 0; i < epbTableModel.getRowCount(); i++){
                // The mapping gives column label to value for row i, which is what both the flag
                // check and the completion read.
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                Boolean selected = (Boolean) columnToValueMapping.get("CHK_FLG");
                if(selected){
                    // A new module is built for each row with the caller's own home variable; a
                    // row that fails stays in the table and keeps its tick.
                    DocumentFunctionModule documentFunctionModule = new DocumentFunctionModule(originalApplicationHomeVariable, columnToValueMapping, tableName);
                    boolean completeSucceedded = documentFunctionModule.complete();
                    if(completeSucceedded){
                        // REC_KEY is converted through its string form, so any numeric value type
                        // whose text is a decimal becomes a BigDecimal key.
                        changed.add(new BigDecimal(columnToValueMapping.get("REC_KEY").toString()));
                        changedIndexes.add(i);
                    }
                }
            }

            // Rows are removed from the highest index down so earlier removals do not shift later
            // ones; with rows 1 and 3 completed, removing 1 first would move old row 3 to index 2.
            Collections.reverse(changedIndexes);
            for(int index : changedIndexes){
                epbTableModel.removeRow(index);
            }
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }finally{
            // Runs after either path, so the dialog is never left with every button disabled.
            epbTableModel.setColumnEditable("CHK_FLG", true);
            markAllButton.setEnabled(true);
            unmarkAllButton.setEnabled(true);
            batchCompleteButton.setEnabled(true);
            exitButton.setEnabled(true);
        }
    }
    
    /**
     * Field initializers run before the constructor body, so this instance already exists when
     * copyContent fills it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Collects keys across every Batch Complete click during the dialog's life; a key completed
     * twice is stored once.
     */
    private final Set<BigDecimal> changed = new HashSet<BigDecimal>();
    
    
    /**
     * Builds the dialog but does not show it; the caller makes it visible and reads getChanged
     * afterwards.
     */
    public BatchCompleteDialog(final ApplicationHomeVariable applicationHomeVariable, final EpbTableModel epbTableModel, final String tableName) {
        // Modal and owned by the shared shell frame, so showing it blocks input to that frame
        // until it is disposed.
        super(EpbSharedObjects.getShellFrame(), true);
        
        this.originalApplicationHomeVariable = applicationHomeVariable;
        this.originalEpbTableModel = epbTableModel;
        this.tableName = tableName;
        
        // The copy gets this dialog's app code so that change does not touch the caller's object.
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        
        // initComponents must come first because postInit uses the widgets it creates.
        initComponents();
        postInit();
    }
    
    /**
     * Returns the same set the dialog fills, not a copy, so it reflects every completion made so
     * far.
     */
    public Set<BigDecimal> getChanged(){
        return this.changed;
    }
    
    /**
     * Generated layout code; behaviour belongs in postInit and the do... methods rather than here.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        batchCompleteDucomentsLabel = new javax.swing.JLabel();
        scrollPane = new javax.swing.JScrollPane();
        documentHeaderTable = new javax.swing.JTable();
        markAllButton = new javax.swing.JButton();
        unmarkAllButton = new javax.swing.JButton();
        batchCompleteButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        mainPanel.setName("mainPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        batchCompleteDucomentsLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        batchCompleteDucomentsLabel.setText("Batch Complete Documents");
        batchCompleteDucomentsLabel.setToolTipText("");
        batchCompleteDucomentsLabel.setName("batchCompleteDucomentsLabel"); // NOI18N

        scrollPane.setName("scrollPane"); // NOI18N

        // Placeholder with no rows or columns; postInit replaces it with the offline
        // EpbTableModel.
        documentHeaderTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        documentHeaderTable.setName("documentHeaderTable"); // NOI18N
        scrollPane.setViewportView(documentHeaderTable);

        markAllButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        markAllButton.setText("Mark All");
        markAllButton.setFocusable(false);
        markAllButton.setName("markAllButton"); // NOI18N
        // Each button forwards to a one-line handler that calls the matching do... method.
        markAllButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                markAllButtonActionPerformed(evt);
            }
        });

        unmarkAllButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        unmarkAllButton.setText("Unmark All");
        unmarkAllButton.setFocusable(false);
        unmarkAllButton.setName("unmarkAllButton"); // NOI18N
        unmarkAllButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                unmarkAllButtonActionPerformed(evt);
            }
        });

        batchCompleteButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        batchCompleteButton.setText("Batch Complete");
        batchCompleteButton.setFocusable(false);
        batchCompleteButton.setName("batchCompleteButton"); // NOI18N
        batchCompleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                batchCompleteButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setFocusable(false);
        exitButton.setName("exitButton"); // NOI18N
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel2"); // NOI18N

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The wide gap between Unmark All and Batch Complete stretches, keeping the mark buttons
        // left and the action buttons right as the dialog is resized.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addComponent(markAllButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(unmarkAllButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 387, Short.MAX_VALUE)
                        .addComponent(batchCompleteButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(batchCompleteDucomentsLabel)
                        .addGap(0, 618, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Only the scroll pane grows vertically, so extra height goes to the table while the
        // labels and buttons keep fixed heights.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(2, 2, 2)
                .addComponent(batchCompleteDucomentsLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 587, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(markAllButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(unmarkAllButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchCompleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Same path as the Escape key, so both close the dialog the same way.
     */
    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void markAllButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_markAllButtonActionPerformed
        doMarkAllButtonActionPerformed();
    }//GEN-LAST:event_markAllButtonActionPerformed

    private void unmarkAllButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_unmarkAllButtonActionPerformed
        doUnmarkAllButtonActionPerformed();
    }//GEN-LAST:event_unmarkAllButtonActionPerformed

    /**
     * The only route to the batch completion, so disabling batchCompleteButton prevents a second
     * run from starting.
     */
    private void batchCompleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_batchCompleteButtonActionPerformed
        doBatchCompleteButtonActionPerformed();
    }//GEN-LAST:event_batchCompleteButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton batchCompleteButton;
    /**
     * These widgets are public, so code outside the dialog can reach the table and buttons
     * directly.
     */
    public javax.swing.JLabel batchCompleteDucomentsLabel;
    public javax.swing.JTable documentHeaderTable;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton exitButton;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton markAllButton;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JButton unmarkAllButton;
    // End of variables declaration//GEN-END:variables

}
