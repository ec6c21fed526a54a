/*
 * Shows a modal dialog where the user queries stock rows from INVVAL_VIEW and copies the ticked
 * ones as new Invvalueline records under the master record the caller passes in. The constructor
 * runs preInit to fill the home variables and stores the master row map. It then builds the
 * widgets, and postInit moves the table onto an EpbTableModel and wires parameters, renderers and
 * the checkbox column. Query builds a filter from the stock-id range and the brand and category
 * fields. Transfer turns each ticked row into a line using its Stkmas and saves all lines in one
 * call. After the dialog closes, the caller reads isCancelled to learn whether anything was saved.
 */
package com.solrolin.app.valueadjn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invvalueline;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.valueadjn.internal.InvvaluelineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Implements EpbApplication so the framework can ask for its app code and view. setParameters and
 * overWriteApplicationHomeVariable do nothing and getOutputs returns null, so all input arrives
 * through the constructor and the only result is the cancelled flag.
 */
public class TransferStoreDialog extends JDialog implements EpbApplication {

    /**
     * Holds the same text that doTransferButtonActionPerformed passes with message key "MSG_ID_1"
     * when it looks up the confirmation prompt. Keep the constant and that literal in step when
     * changing either.
     */
    public  static final String MSG_ID_1 = "Are you sure to transfer the content in this table";

    @Override
    public String getAppCode() {
        // The same code is stamped into the home variables by preInit. It is also used as the app
        // code for the confirmation message lookup in doTransferButtonActionPerformed.
        return "VALUEADJN";
    }

    @Override
    public void setParameters(Map<String, Object> arg0) {
        //do nothing
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        //do nothing
    }

    @Override
    public Container getApplicationView() {
        // Returns the dialog itself, so the framework treats this window as the application view.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is produced; callers learn the outcome through isCancelled instead.
        return null;
    }

    /**
     * pre initialization operations
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With no home variable given, the session-wide values from EpbSharedObjects are used.
        // Otherwise the four values are copied one by one into this dialog's own
        // ApplicationHomeVariable instance, so later setter calls on the caller's object do not
        // reach the dialog.
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // The app code is always overwritten with this dialog's code, whichever branch ran.
        // postInit, the queries and the message lookup all read these values, so preInit must run
        // before any of them.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * post initialization operations
     */
    private void postInit() {
        // Must run after initComponents, because it replaces the model of invvalViewTable and
        // configures lookup buttons created there. Any failure is logged and shown to the user
        // rather than thrown, so the dialog still opens with whatever was wired before the error.
        try {

            // One formatter per numeric kind is created: quantity for STK_QTY, line number for
            // LINE_NO and amount for STK_VALUE, matching the registrations further down.
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor lineNoFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);

            // Replaces the empty DefaultTableModel installed by initComponents with an
            // EpbTableModel. Every handler later casts invvalViewTable.getModel() to
            // EpbTableModel, so this swap must happen before any button can be used.
            EpbTableModel.intrudeTableWithOnlineDataModel(invvalViewTable);
            EpbTableModel epbTableModel = (EpbTableModel) invvalViewTable.getModel();
            
            // Registers the same model with the toolbar above the table, so toolbar and table
            // share one model.
            invvalViewEpbTableToolBar.registerEpbTableModel(epbTableModel);
            
            //set default value
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            // These session values are registered on the model by name, alongside CHARSET on the
            // line above. The model receives them before any query runs.
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            
            //register rendering convertors for the display columns
            epbTableModel.registerRenderingConvertor("NAME", customRenderingConvertor);
            // NAME, MODEL, UOM_ID and VALAREA_NAME arrive holding the raw STK_ID or VALAREA_ID
            // value, because the query selects them as aliases of those ids. The one shared custom
            // convertor registered here renders all four.
            epbTableModel.registerRenderingConvertor("MODEL", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("VALAREA_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNoFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            
            // Each lookup button gets the session charset, location and organisation. The blocks
            // that follow repeat the same three calls for the stock-range buttons and all eight
            // category buttons.
            brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The second stock lookup serves stkId2TextField, the other end of the stock-id range
            // in the query.
            stkId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
                        
          
            //initialize checkbox 
            epbTableModel.setColumnEditable("CHK_FLG", true);
            // A JCheckBox editor lets the user tick rows one at a time.
            // doTransferButtonActionPerformed later reads the resulting Boolean from each row map.
            epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            // The listener on the table's default Object editor has empty bodies, so finishing or
            // cancelling a cell edit triggers nothing extra.
            invvalViewTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {

                @Override
                public void editingCanceled(ChangeEvent e) {
                    //do nothing
                }

                @Override
                public void editingStopped(ChangeEvent e) {
                    //do nothing
                }
            });

            // Listening on the underlying data model lets the dialog post-process the rows once
            // the model reports that its work is done.
            epbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

                @Override
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                    //do nothing
                }

                @Override
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                    //do nothing
                }

                @Override
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                    //do nothing
                }

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    //do nothing
                }

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // After each load, CHK_FLG on every row is rewritten from NULL to Boolean
                    // false, so the checkbox editor and later reads see a real Boolean. The Select
                    // All checkbox itself is not touched here. Errors are logged and shown instead
                    // of escaping from the listener.
                    try {
                        for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", false);
                            // The changed map is written back with setRow. This is the same
                            // read-modify-write pattern the Select All handler uses.
                            epbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });


            // Title, column control, per-user UI properties, script-generation support and
            // split-pane styling are applied last, once all components and the table model exist.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.customizeSplitPane(splitPane);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Looks up the single stock master for stkId that the home organisation can see: rows with no
     * organisation, with this organisation, or with its master organisation taken from EP_ORG. For
     * example, for home org A whose EP_ORG row names M as MAS_ORG_ID, items under A, under M or
     * under no org all match. No match returns null, and so does a failure, which is also logged
     * and shown; the transfer loop skips rows that get null.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            // A blank or null id skips the database and returns a new empty Stkmas rather than
            // null. Its fields are whatever a new Stkmas holds, so the transfer loop still builds
            // a line for such a row.
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            
            // The home organisation id is bound twice, once for ORG_ID = ? and once inside the
            // EP_ORG subquery. The parameter list must therefore keep three entries in this order:
            // stock id, org id, org id.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                Arrays.asList(new Object[] {stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));

            if (stkmas == null) {
                return null;
            } else {
                return stkmas;
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Doubles single quotes so a typed value can be embedded in a SQL string literal.
     */
    private static String escapeSqlLiteral(String value) {
        // For example, O'NEIL becomes O''NEIL, so the quote stays inside the literal; null passes
        // through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Rebuilds the INVVAL_VIEW query from the criteria panel and reloads the table. The stock-id
     * range, home organisation and the master's VALAREA_ID are passed as column/operator/value
     * triples. The brand and category fields are folded into one STK_ID subquery against STKMAS.
     * The table is cleaned up before the query, so a failed query leaves it empty and the error is
     * logged and shown.
     */
    private void doQueryButtonActionPerformed() {
        try {

            EpbTableModel epbTableModel = (EpbTableModel) invvalViewTable.getModel();
            // VALAREA_ID comes from the master row the caller supplied; when that key is absent,
            // null is passed to the SQL assembler as the value.
            String valareaId = masColumnToValueMapping.get("VALAREA_ID") == null ? null : (String) masColumnToValueMapping.get("VALAREA_ID");

            //clean up table
            epbTableModel.cleanUp();
            // stkIdClause starts as null, so the first non-blank field becomes the head of the
            // condition and each later one is appended with AND.
            String stkIdClause = null;
            // When all nine brand and category fields are blank, a constant-true condition takes
            // the place of the subquery. The stock filter then comes only from the stock-id range.
            if (("".equals(brandIdTextField.getText()) || brandIdTextField.getText() == null) && 
                    ("".equals(cat1IdTextField.getText()) || cat1IdTextField.getText() == null) && 
                    ("".equals(cat2IdTextField.getText()) || cat2IdTextField.getText() == null) && 
                    ("".equals(cat3IdTextField.getText()) || cat3IdTextField.getText() == null) && 
                    ("".equals(cat4IdTextField.getText()) || cat4IdTextField.getText() == null) && 
                    ("".equals(cat5IdTextField.getText()) || cat5IdTextField.getText() == null) && 
                    ("".equals(cat6IdTextField.getText()) || cat6IdTextField.getText() == null) && 
                    ("".equals(cat7IdTextField.getText()) || cat7IdTextField.getText() == null) && 
                    ("".equals(cat8IdTextField.getText()) || cat8IdTextField.getText() == null)) {
                stkIdClause = "\b1=1";
            } else {
                // Example: brand B1 and cat2 X are filled and the others are blank. After this
                // step the clause is BRAND_ID = 'B1', and after the cat2 step it is BRAND_ID =
                // 'B1' AND CAT2_ID = 'X'. Each value goes through escapeSqlLiteral because it is
                // placed inside single quotes.
                if (!("".equals(brandIdTextField.getText()) || brandIdTextField.getText() == null)) {
                    stkIdClause = stkIdClause == null ? "BRAND_ID = '" + escapeSqlLiteral(brandIdTextField.getText()) + "'" : stkIdClause + " AND BRAND_ID = '" + escapeSqlLiteral(brandIdTextField.getText()) + "'";
                }
                if (!("".equals(cat1IdTextField.getText()) || cat1IdTextField.getText() == null)) {
                    stkIdClause = stkIdClause == null ? "CAT1_ID = '" + escapeSqlLiteral(cat1IdTextField.getText()) + "'" : stkIdClause + " AND CAT1_ID = '" + escapeSqlLiteral(cat1IdTextField.getText()) + "'";
                }
                if (!("".equals(cat2IdTextField.getText()) || cat2IdTextField.getText() == null)) {
                    stkIdClause = stkIdClause == null ? "CAT2_ID = '" + escapeSqlLiteral(cat2IdTextField.getText()) + "'" : stkIdClause + " AND CAT2_ID = '" + escapeSqlLiteral(cat2IdTextField.getText()) + "'";
                }
                if (!("".equals(cat3IdTextField.getText()) || cat3IdTextField.getText() == null)) {
                    stkIdClause = stkIdClause == null ? "CAT3_ID = '" + escapeSqlLiteral(cat3IdTextField.getText()) + "'" : stkIdClause + " AND CAT3_ID = '" + escapeSqlLiteral(cat3IdTextField.getText()) + "'";
                }
                if (!("".equals(cat4IdTextField.getText()) || cat4IdTextField.getText() == null)) {
                    stkIdClause = stkIdClause == null ? "CAT4_ID = '" + escapeSqlLiteral(cat4IdTextField.getText()) + "'" : stkIdClause + " AND CAT4_ID = '" + escapeSqlLiteral(cat4IdTextField.getText()) + "'";
                }
                if (!("".equals(cat5IdTextField.getText()) || cat5IdTextField.getText() == null)) {
                    stkIdClause = stkIdClause == null ? "CAT5_ID = '" + escapeSqlLiteral(cat5IdTextField.getText()) + "'" : stkIdClause + " AND CAT5_ID = '" + escapeSqlLiteral(cat5IdTextField.getText()) + "'";
                }
                if (!("".equals(cat6IdTextField.getText()) || cat6IdTextField.getText() == null)) {
                    stkIdClause = stkIdClause == null ? "CAT6_ID = '" + escapeSqlLiteral(cat6IdTextField.getText()) + "'" : stkIdClause + " AND CAT6_ID = '" + escapeSqlLiteral(cat6IdTextField.getText()) + "'";
                }
                if (!("".equals(cat7IdTextField.getText()) || cat7IdTextField.getText() == null)) {
                    stkIdClause = stkIdClause == null ? "CAT7_ID = '" + escapeSqlLiteral(cat7IdTextField.getText()) + "'" : stkIdClause + " AND CAT7_ID = '" + escapeSqlLiteral(cat7IdTextField.getText()) + "'";
                }
                if (!("".equals(cat8IdTextField.getText()) || cat8IdTextField.getText() == null)) {
                    stkIdClause = stkIdClause == null ? "CAT8_ID = '" + escapeSqlLiteral(cat8IdTextField.getText()) + "'" : stkIdClause + " AND CAT8_ID = '" + escapeSqlLiteral(cat8IdTextField.getText()) + "'";
                }
                // The collected conditions are wrapped in a subquery over STKMAS limited to rows
                // with no organisation or the home organisation. Continuing the example, the
                // result reads STK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID IS NULL OR
                // ORG_ID = '' OR ORG_ID = '<home org>') AND BRAND_ID = 'B1' AND CAT2_ID = 'X').
                // The home organisation id is concatenated into the text here, not bound.
                stkIdClause = "\bSTK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "') AND " + stkIdClause + ")";
            }
            
            
            
            
            
            // The three criteria arrays line up by index, so criteria column i is paired with
            // operator i and value i. ORG_ID and VALAREA_ID use "=". The two STK_ID entries take
            // the operators chosen in the combo boxes with the two stock-id fields. The last entry
            // carries stkIdClause with a null operator and value. Results are ordered by STK_ID
            // ascending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVVAL_VIEW", 
                new String[] {"NULL AS CHK_FLG", "STK_ID", "STK_ID AS NAME", "STK_ID AS MODEL", "STK_QTY", "STK_ID AS UOM_ID", "STK_VALUE", "ORG_ID", "VALAREA_ID", "VALAREA_ID AS VALAREA_NAME"}, //basic column
                
                new String[] {"ORG_ID", "VALAREA_ID", "STK_ID", "STK_ID", stkIdClause}, //user input column (or when need special string concatenation)
                
                new String[] {"=", "=", stkIdComboBox.getSelectedItem().toString(), stkId2ComboBox.getSelectedItem().toString(), null},
                new Object[] {applicationHomeVariable.getHomeOrgId(), valareaId, stkIdTextField.getText(), stkId2TextField.getText(), null},
                null, null,
                new String[] {"STK_ID"}, //order by column
                new boolean[] {true}) //ascending
            ;
            
            System.out.println("---------------INVVAL_VIEW sql:" + sql);
            // Loads the rows into the model. The listener added in postInit then sets every
            // CHK_FLG to false when the data model reports its work done.
            epbTableModel.query(sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Turns every ticked row into a new Invvalueline under the caller's master record, saves them
     * all in one call and closes the dialog. Nothing is done unless the user confirms. Rows whose
     * stock master lookup returns null are skipped. The cancelled flag becomes false only after a
     * successful save; any failure is logged and shown and the dialog stays open.
     */
    private void doTransferButtonActionPerformed() {
        try {

            
            
            // The prompt is looked up by charset, app code, class simple name and key "MSG_ID_1",
            // with the English literal passed along. The returned message and title are then shown
            // in the yes/no confirmation.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Are you sure to transfer the content in this table", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);

            // Any answer other than Yes, including dismissing the prompt, returns without reading
            // the table or touching the database.
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }


            // REC_KEY of the caller's master row becomes both MAIN_REC_KEY and MAS_REC_KEY of
            // every line built below.
            BigDecimal recKey = masColumnToValueMapping.get("REC_KEY") == null ? null : (BigDecimal)masColumnToValueMapping.get("REC_KEY");
            // Captured once, so all lines from this transfer get keys counted down from the same
            // starting time (see the key assignment below).
            long recKeyInit = System.currentTimeMillis();
            int j = 0;
            
            
            List<Invvalueline> invvaluelines = new ArrayList<Invvalueline>();
            EpbTableModel epbTableModel = (EpbTableModel) invvalViewTable.getModel();

            //get max line no
            List<Invvalueline> invvaluelineMaxs =  EpbApplicationUtility.getEntityBeanResultList(Invvalueline.class, "SELECT * FROM INVVALUELINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO DESC", Arrays.asList((Object)recKey));
            
            // The master's existing lines are read in descending LINE_NO order, so the first
            // element holds the highest line number. If there are no lines, or the first has a
            // null LINE_NO, numbering continues from 0.
            int maxLineNo = 0;
            if(invvaluelineMaxs != null && !invvaluelineMaxs.isEmpty()) {
                maxLineNo = invvaluelineMaxs.get(0).getLineNo() == null ? 0 : invvaluelineMaxs.get(0).getLineNo().intValue();
            }

            
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A missing CHK_FLG counts as unticked, so rows the listener never reached are not
                // transferred.
                Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null ? false : (Boolean) columnToValueMapping.get("CHK_FLG");
                
                if(chkFlg) {
                    String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                    // Quantity and value are parsed from their string form with commas removed, so
                    // a displayed 1,234.50 becomes 1234.50. A null cell counts as 0.
                    BigDecimal stkQty = new BigDecimal(columnToValueMapping.get("STK_QTY") == null ? "0" : columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    BigDecimal stkValue = new BigDecimal(columnToValueMapping.get("STK_VALUE") == null ? "0" : columnToValueMapping.get("STK_VALUE").toString().replaceAll(",", ""));


                    
                    // Name, model, standard cost and unit are taken from the stock master rather
                    // than from the view row, which carries these columns only as aliases of the
                    // stock id.
                    Stkmas stkmas = getStkmas(stkId);
                    if(stkmas != null) {
                        Invvalueline invvalueline = new Invvalueline();
                        
                        invvalueline.setMainRecKey(recKey.toBigInteger());
                        invvalueline.setMasRecKey(recKey.toBigInteger());

                        // Keys are the negated start time minus a running counter: with recKeyInit
                        // 1000, the first line gets -1000 and the second -1001. j is incremented
                        // after the key is set, so line numbers start at maxLineNo + 1; with an
                        // existing maximum of 5 the new lines are 6, 7 and so on. Skipped rows use
                        // up neither a key nor a number.
                        invvalueline.setRecKey(new BigDecimal((recKeyInit * -1l) - j));
                        j++;
                        invvalueline.setLineNo(new BigDecimal(maxLineNo + j));
                        invvalueline.setPluId(stkId); 
                        invvalueline.setStkId(stkId);
                        invvalueline.setName(stkmas.getName());
                        invvalueline.setModel(stkmas.getModel());
                        invvalueline.setStkQty(stkQty);
                        invvalueline.setStkValue(stkValue);
                        invvalueline.setStdCost(stkmas.getStdCost());
                        // A transferred line starts with no adjustment: the new value equals the
                        // stock value and the new unit cost equals the old unit cost.
                        invvalueline.setAdjValue(BigDecimal.ZERO); 
                        invvalueline.setNewValue(stkValue);
                        // Unit cost is value divided by quantity, truncated to nine decimals and
                        // then rounded half-up to six. Value 2 and quantity 3 give 0.666666666 and
                        // then 0.666667. compareTo treats 0.00 as zero too, so any zero quantity
                        // yields a zero cost instead of a division error.
                        BigDecimal oldUnitCost = stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : stkValue.divide(stkQty, 9, BigDecimal.ROUND_DOWN).setScale(6, BigDecimal.ROUND_HALF_UP);
                        invvalueline.setOldUnitCost(oldUnitCost); 
                        invvalueline.setNewUnitCost(oldUnitCost);
                        invvalueline.setUomId(stkmas.getUomId()); 
                        // The stock master's unit is written to both the UOM_ID and UOM properties
                        // of the line.
                        invvalueline.setUom(stkmas.getUomId());
                        // Batch and serial ids are cleared, and every TRN_ amount starts at zero.
                        invvalueline.setBatchId1(null); 
                        invvalueline.setBatchId2(null);
                        invvalueline.setBatchId3(null); 
                        invvalueline.setBatchId4(null);
                        invvalueline.setSrnId(null);
                        invvalueline.setTrnAdjValue(BigDecimal.ZERO); 
                        invvalueline.setTrnNewUnitCost(BigDecimal.ZERO);
                        invvalueline.setTrnNewValue(BigDecimal.ZERO);
                        invvalueline.setTrnOldUnitCost(BigDecimal.ZERO);
                        invvalueline.setTrnStkValue(BigDecimal.ZERO);

                        invvaluelines.add(invvalueline);
                    }
                }
            }
            // An empty list, from no ticked rows or no stock masters found, closes the dialog
            // without saving. cancelled stays true so the caller can tell that nothing was added.
            if (invvaluelines.isEmpty()) {
                this.cancelled = true;
                this.dispose();
            } else {
                // All lines are passed to the persist call together. cancelled turns false only if
                // that call returns without throwing; otherwise the catch below keeps the dialog
                // open.
                EpbApplicationUtility.persistEntityBeanWithRecKey(invvaluelines);
                cancelled = false;
                this.dispose();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Copies the Select All checkbox state into CHK_FLG of every loaded row, so the box both ticks
     * and unticks all rows. Any individual ticks made earlier are overwritten.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            //select or deselect all rows
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) invvalViewTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", checked);
                epbTableModel.setRow(i, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Cleans up the table model, marks the dialog cancelled and closes it; no lines are saved on
     * this path.
     */
    private void doExitButtonActionPerformed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invvalViewTable.getModel();
            epbTableModel.cleanUp();
            this.cancelled = true;
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * The dialog's own home variable: filled by preInit, then read by postInit, the queries, the
     * stock lookup and the message lookup.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * A single convertor instance shared by the four display columns registered in postInit.
     */
    private final InvvaluelineRenderingConvertor customRenderingConvertor = new InvvaluelineRenderingConvertor();
    
    /**
     * Row map of the caller's master record; REC_KEY and VALAREA_ID are read from it. The
     * reference is stored as given, so the caller's map is read at query and transfer time.
     */
    private final Map<String, Object> masColumnToValueMapping;
    /**
     * Starts true; only a successful save in doTransferButtonActionPerformed sets it to false.
     */
    private boolean cancelled = true;

    /**
     * Opens as a modal child of the shell frame. The order matters: preInit fills the home
     * variables, then the master map is stored, then initComponents creates the widgets, and
     * postInit needs both the widgets and the home values.
     */
    public TransferStoreDialog(final ApplicationHomeVariable applicationHomeVariable, final Map<String, Object> columnToValueMapping) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.preInit(applicationHomeVariable);
        this.masColumnToValueMapping = columnToValueMapping;
        this.initComponents();
        this.postInit();
    }
    
    
    /**
     * Read after the modal dialog has closed. It is false only when transferred lines were saved.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every id-to-name binding created below is added to this group, and all of them are
        // activated together by bind() near the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        mainPanel = new JPanel();
        splitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        criteriaPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        brandIdLabel = new JLabel();
        cat1IdLabel = new JLabel();
        brandIdTextField = new JTextField();
        brandNameTextField = new JTextField();
        brandIdLovButton = new GeneralLovButton();
        cat1IdTextField = new JTextField();
        cat1NameTextField = new JTextField();
        cat1IdLovButton = new GeneralLovButton();
        cat2IdLabel = new JLabel();
        cat2IdTextField = new JTextField();
        cat2NameTextField = new JTextField();
        cat2IdLovButton = new GeneralLovButton();
        stkIdLabel = new JLabel();
        stkIdComboBox = new JComboBox<>();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        stkId2LovButton = new GeneralLovButton();
        stkName2TextField = new JTextField();
        stkId2TextField = new JTextField();
        stkId2ComboBox = new JComboBox<>();
        stkId2Label = new JLabel();
        queryButton = new JButton();
        cat3IdLabel = new JLabel();
        cat3IdTextField = new JTextField();
        cat3NameTextField = new JTextField();
        cat3IdLovButton = new GeneralLovButton();
        cat4IdLabel = new JLabel();
        cat6IdLabel = new JLabel();
        cat8IdLabel = new JLabel();
        cat5IdLabel = new JLabel();
        cat7IdLabel = new JLabel();
        cat5IdTextField = new JTextField();
        cat5NameTextField = new JTextField();
        cat5IdLovButton = new GeneralLovButton();
        cat4IdTextField = new JTextField();
        cat4NameTextField = new JTextField();
        cat4IdLovButton = new GeneralLovButton();
        cat6IdTextField = new JTextField();
        cat6NameTextField = new JTextField();
        cat6IdLovButton = new GeneralLovButton();
        cat8IdTextField = new JTextField();
        cat8NameTextField = new JTextField();
        cat8IdLovButton = new GeneralLovButton();
        cat7IdTextField = new JTextField();
        cat7NameTextField = new JTextField();
        cat7IdLovButton = new GeneralLovButton();
        tablePanel = new JPanel();
        invvalViewEpbTableToolBar = new EpbTableToolBar();
        invvalViewScrollPane = new JScrollPane();
        invvalViewTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        transferButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();
        selectionCheckBox = new JCheckBox();

        // The close box does nothing by itself; the window listener below disposes instead. Unlike
        // Exit, that path neither cleans up the table model nor changes cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("CART");
        // Because the dialog is modal, the caller's setVisible(true) blocks until dispose is
        // called, after which isCancelled can be read.
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        splitPane.setBorder(null);
        splitPane.setDividerLocation(87);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        criteriaPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        criteriaPanel.setName("criteriaPanel"); // NOI18N
        criteriaPanel.setPreferredSize(new Dimension(700, 10));

        dualLabel1.setName("dualLabel1"); // NOI18N

        brandIdLabel.setFont(new Font("SansSerif", 1, 12));
        brandIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        brandIdLabel.setText("Brand Id:");
        brandIdLabel.setName("dateFromLabel"); // NOI18N

        cat1IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateToLabel"); // NOI18N

        brandIdTextField.setFont(new Font("SansSerif", 0, 12));
        brandIdTextField.setName("brandIdTextField"); // NOI18N

        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new Font("SansSerif", 0, 12));
        brandNameTextField.setMaximumSize(new Dimension(150, 23));
        brandNameTextField.setMinimumSize(new Dimension(150, 23));
        brandNameTextField.setName("brandNameTextField"); // NOI18N
        brandNameTextField.setPreferredSize(new Dimension(150, 23));

        // READ binding: whenever brandIdTextField's text changes, the Stkbrand_Name post-query
        // converter converts it into the text of the read-only brandNameTextField. The category
        // and stock-id fields below follow the same pattern with their own converters.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, brandIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), brandNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        brandIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        // The brand lookup button is linked to brandIdTextField as its position-1 value field, so
        // a value placed there refreshes the name through the binding above.
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        cat1IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat1IdTextField.setName("cat1IdTextField"); // NOI18N
        cat1IdTextField.setPreferredSize(new Dimension(150, 23));

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat1NameTextField.setMaximumSize(new Dimension(150, 23));
        cat1NameTextField.setMinimumSize(new Dimension(150, 23));
        cat1NameTextField.setName("cat1NameTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat1_Name));
        bindingGroup.addBinding(binding);

        cat1IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat2IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateToLabel"); // NOI18N

        cat2IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat2IdTextField.setName("projIdTextField"); // NOI18N
        cat2IdTextField.setPreferredSize(new Dimension(150, 23));

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat2NameTextField.setMaximumSize(new Dimension(150, 23));
        cat2NameTextField.setMinimumSize(new Dimension(150, 23));
        cat2NameTextField.setName("projNameTextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat2_Name));
        bindingGroup.addBinding(binding);

        cat2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(80, 23));

        // Operators for the first stock id, with "=" selected first. doQueryButtonActionPerformed
        // passes the selected item's string as the STK_ID operator.
        stkIdComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "=", ">=", "<=", "LIKE" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setMinimumSize(new Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setMinimumSize(new Dimension(6, 23));
        stkNameTextField.setName("accIdTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        stkId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        stkId2LovButton.setSpecifiedLovId("STKMAS");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new Font("SansSerif", 0, 12));
        stkName2TextField.setMinimumSize(new Dimension(6, 23));
        stkName2TextField.setName("accId2TextField"); // NOI18N
        stkName2TextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkId2TextField.setFont(new Font("SansSerif", 0, 12));
        stkId2TextField.setMinimumSize(new Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField"); // NOI18N
        stkId2TextField.setPreferredSize(new Dimension(6, 23));

        // The second stock id defaults to "<=", while the first defaults to "=". Choosing ">=" on
        // the first turns the pair into an inclusive STK_ID range.
        stkId2ComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "<=", "=", ">=", "LIKE" }));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        stkId2Label.setFont(new Font("SansSerif", 1, 12));
        stkId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new Dimension(120, 23));
        stkId2Label.setMinimumSize(new Dimension(120, 23));
        stkId2Label.setName("stkId2Label"); // NOI18N
        stkId2Label.setPreferredSize(new Dimension(80, 23));

        queryButton.setFont(new Font("Arial", 1, 12));
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new Dimension(23, 23));
        // The query button runs doQueryButtonActionPerformed through the generated handler at the
        // end of the class.
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        cat3IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateToLabel"); // NOI18N

        cat3IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat3IdTextField.setName("cat1IdTextField"); // NOI18N
        cat3IdTextField.setPreferredSize(new Dimension(150, 23));

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat3NameTextField.setMaximumSize(new Dimension(150, 23));
        cat3NameTextField.setMinimumSize(new Dimension(150, 23));
        cat3NameTextField.setName("cat1NameTextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat3_Name));
        bindingGroup.addBinding(binding);

        cat3IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat4IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 Id:");
        cat4IdLabel.setName("dateToLabel"); // NOI18N

        cat6IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat6IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 Id:");
        cat6IdLabel.setName("dateToLabel"); // NOI18N

        cat8IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat8IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 Id:");
        cat8IdLabel.setName("dateToLabel"); // NOI18N

        cat5IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 Id:");
        cat5IdLabel.setName("dateToLabel"); // NOI18N

        cat7IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat7IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 Id:");
        cat7IdLabel.setName("dateToLabel"); // NOI18N

        cat5IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat5IdTextField.setName("cat1IdTextField"); // NOI18N
        cat5IdTextField.setPreferredSize(new Dimension(150, 23));

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat5NameTextField.setMinimumSize(new Dimension(6, 23));
        cat5NameTextField.setName("accId2TextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new Dimension(6, 23));

        // The cat4 to cat8 bindings use READ_WRITE, so a change on the name field side is also
        // synced back to the id field through the converter. The brand, cat1, cat2, cat3 and stock
        // bindings use READ only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat5_Name));
        bindingGroup.addBinding(binding);

        cat5IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat4IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat4IdTextField.setName("projIdTextField"); // NOI18N
        cat4IdTextField.setPreferredSize(new Dimension(150, 23));

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat4NameTextField.setMinimumSize(new Dimension(6, 23));
        cat4NameTextField.setName("accId2TextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat4_Name));
        bindingGroup.addBinding(binding);

        cat4IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat6IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat6IdTextField.setName("projIdTextField"); // NOI18N
        cat6IdTextField.setPreferredSize(new Dimension(150, 23));

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat6NameTextField.setMinimumSize(new Dimension(6, 23));
        cat6NameTextField.setName("accId2TextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat6_Name));
        bindingGroup.addBinding(binding);

        cat6IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat8IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat8IdTextField.setName("projIdTextField"); // NOI18N
        cat8IdTextField.setPreferredSize(new Dimension(150, 23));

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat8NameTextField.setMinimumSize(new Dimension(6, 23));
        cat8NameTextField.setName("accId2TextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat8_Name));
        bindingGroup.addBinding(binding);

        cat8IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        cat7IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat7IdTextField.setName("cat1IdTextField"); // NOI18N
        cat7IdTextField.setPreferredSize(new Dimension(150, 23));

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat7NameTextField.setMinimumSize(new Dimension(6, 23));
        cat7NameTextField.setName("accId2TextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkcat7_Name));
        bindingGroup.addBinding(binding);

        cat7IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        // Horizontally the panel has two columns: the stock-id rows, cat2, cat4 and cat6 on the
        // left, and brand, cat1, cat3, cat5 and cat7 on the right. cat8 sits alone in its own
        // sequential group. Left id fields are 152 wide and right ones 100.
        GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, criteriaPanelLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(33, Short.MAX_VALUE))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(393, Short.MAX_VALUE))
        );
        // Vertically the rows run, top to bottom: first stock id with brand and the query button,
        // second stock id with cat1, cat2 with cat3, cat4 with cat5, cat6 with cat7, then cat8
        // alone.
        criteriaPanelLayout.setVerticalGroup(
            criteriaPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2)
                .addGap(0, 0, 0))
        );

        // The criteria panel sits inside a scroll pane with no vertical scroll bar, which forms
        // the top of the split pane.
        scrollPane.setViewportView(criteriaPanel);

        splitPane.setTopComponent(scrollPane);

        tablePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        tablePanel.setName("upperPanel"); // NOI18N
        tablePanel.setPreferredSize(new Dimension(700, 258));

        // This empty model is only a placeholder; postInit replaces it with an EpbTableModel.
        invvalViewTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invvalViewScrollPane.setViewportView(invvalViewTable);

        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(invvalViewScrollPane, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addComponent(invvalViewEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
        );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addComponent(invvalViewEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invvalViewScrollPane, GroupLayout.DEFAULT_SIZE, 492, Short.MAX_VALUE))
        );

        // On a vertical split the right component is the bottom one, so the table panel sits below
        // the criteria.
        splitPane.setRightComponent(tablePanel);

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        transferButton.setFont(new Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new Dimension(100, 23));
        transferButton.setMinimumSize(new Dimension(100, 23));
        transferButton.setPreferredSize(new Dimension(100, 23));
        transferButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        selectionCheckBox.setFont(new Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new Dimension(100, 23));
        // Select All reaches doSelectionCheckBoxActionPerformed, which writes the box's state into
        // every row.
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        // Select All sits at the left, and a stretching gap pushes Transfer and Exit to the right
        // edge.
        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, 527, Short.MAX_VALUE)
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 829, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // buttonPanel and splitPane share one parallel group. buttonPanel is pinned to the bottom
        // after a preferred gap of 611, and the split pane leaves a fixed 37-pixel gap beneath it
        // where the buttons show.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(611, Short.MAX_VALUE)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 610, Short.MAX_VALUE)
                    .addGap(37, 37, 37)))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates every binding added above, so the name fields follow the id fields from here
        // on. It has to come after the last addBinding.
        bindingGroup.bind();

        // Sizes the dialog to the preferred sizes set in the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Only disposes, so cancelled keeps its current value: true unless a transfer has already
        // saved lines.
        this.dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Each generated handler forwards to a do* method, keeping the logic outside the generated
     * guarded blocks.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
        doTransferButtonActionPerformed();
    }//GEN-LAST:event_transferButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel brandIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton brandIdLovButton;
    public javax.swing.JTextField brandIdTextField;
    public javax.swing.JTextField brandNameTextField;
    public javax.swing.JPanel buttonPanel;
    public javax.swing.JLabel cat1IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat1IdLovButton;
    public javax.swing.JTextField cat1IdTextField;
    public javax.swing.JTextField cat1NameTextField;
    public javax.swing.JLabel cat2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat2IdLovButton;
    public javax.swing.JTextField cat2IdTextField;
    public javax.swing.JTextField cat2NameTextField;
    public javax.swing.JLabel cat3IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat3IdLovButton;
    public javax.swing.JTextField cat3IdTextField;
    public javax.swing.JTextField cat3NameTextField;
    public javax.swing.JLabel cat4IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat4IdLovButton;
    public javax.swing.JTextField cat4IdTextField;
    public javax.swing.JTextField cat4NameTextField;
    public javax.swing.JLabel cat5IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat5IdLovButton;
    public javax.swing.JTextField cat5IdTextField;
    public javax.swing.JTextField cat5NameTextField;
    public javax.swing.JLabel cat6IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat6IdLovButton;
    public javax.swing.JTextField cat6IdTextField;
    public javax.swing.JTextField cat6NameTextField;
    public javax.swing.JLabel cat7IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat7IdLovButton;
    public javax.swing.JTextField cat7IdTextField;
    public javax.swing.JTextField cat7NameTextField;
    public javax.swing.JLabel cat8IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat8IdLovButton;
    public javax.swing.JTextField cat8IdTextField;
    public javax.swing.JTextField cat8NameTextField;
    public javax.swing.JPanel criteriaPanel;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JButton exitButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar invvalViewEpbTableToolBar;
    public javax.swing.JScrollPane invvalViewScrollPane;
    /**
     * Its model is the EpbTableModel installed by postInit, and all row reads and writes in the
     * handlers go through that model.
     */
    public javax.swing.JTable invvalViewTable;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton queryButton;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JCheckBox selectionCheckBox;
    public javax.swing.JSplitPane splitPane;
    /**
     * The first entry of its preset model is selected from the start, so getSelectedItem() returns
     * an operator string as soon as the dialog opens.
     */
    public javax.swing.JComboBox stkId2ComboBox;
    public javax.swing.JLabel stkId2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton stkId2LovButton;
    public javax.swing.JTextField stkId2TextField;
    public javax.swing.JComboBox stkIdComboBox;
    public javax.swing.JLabel stkIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stkIdLovButton;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JTextField stkName2TextField;
    public javax.swing.JTextField stkNameTextField;
    public javax.swing.JPanel tablePanel;
    public javax.swing.JButton transferButton;
    /**
     * Holds all the id-to-name bindings; it is bound once at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
