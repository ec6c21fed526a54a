package com.solrolin.app.appaybhn.ui;

import com.bririren.pst.entity.Appaybh;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.renderer.PostQueryRenderer;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import org.jdesktop.swingx.JXDatePicker;

public class APPAYBHN extends JInternalFrame implements EpbApplication {

    /**
     * The home context shared by every lookup, editor and query parameter on this screen.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The header record. Header-based account name rendering reads its debit account type.
     */
    private Appaybh componentBindingSource;

    /**
     * Ties each header text field to its list-of-values button, so typed values are checked
     * against the same list the button offers.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId1TextField, anaId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId2TextField, anaId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId3TextField, anaId3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId4TextField, anaId4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId5TextField, anaId5LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId6TextField, anaId6LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId7TextField, anaId7LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId8TextField, anaId8LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId9TextField, anaId9LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId10TextField, anaId10LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(crAccIdTextField, crAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(drGlAccIdTextField, drGlAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vouTypeTextField, vouTypeLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppliergroupIdTextField, suppliergroupIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppliercatIdTextField, supplierCatIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(payIdTextField, payIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(bankIdTextField, bankIdLovButton);
    }

    /**
     * Opens the source document of the selected line. It needs a selected row and a selected
     * column; with either missing, it returns without a message.
     */
    private void doViewSource(ActionEvent evt) {
        try {
            EpbTableModel npoutlineEpbTableModel = (EpbTableModel) appaylineTable.getModel();
            int viewIndex = appaylineTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = appaylineTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= appaylineTable.getRowCount()) {
                return;
            }
            int columnIndex = appaylineTable.getSelectedColumn();
            if (columnIndex < 0) {
                return;
            }
            Map<String, Object> columnToValueMapping = npoutlineEpbTableModel.getColumnToValueMapping(modelIndex);
            // A missing or blank source key means the line has no source document, so nothing is
            // opened.
            if (columnToValueMapping == null || columnToValueMapping.get("SRC_REC_KEY") == null || columnToValueMapping.get("SRC_REC_KEY").toString().length() == 0) {
                return;
            }
            String appCode = columnToValueMapping.get("SRC_CODE") == null ? null : (String) columnToValueMapping.get("SRC_CODE");
            // SRC_REC_KEY may arrive as a BigInteger or a BigDecimal depending on the column type,
            // and it is widened to BigDecimal so the called application always gets one type. For
            // example, BigInteger 1024 becomes BigDecimal 1024.
            BigDecimal recKey = columnToValueMapping.get("SRC_REC_KEY") == null ? null : (columnToValueMapping.get("SRC_REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("SRC_REC_KEY")) : (BigDecimal) columnToValueMapping.get("SRC_REC_KEY"));
            String locId = columnToValueMapping.get("SRC_LOC_ID") == null ? null : (String) columnToValueMapping.get("SRC_LOC_ID");
            // All three of code, key and location are needed to open the source document, and an
            // empty code or location ends the action quietly.
            if (appCode == null || recKey == null || locId == null || appCode.length() == 0 || locId.length() == 0) {
                return;
            }
            // The home variables are copied rather than changed in place, so switching the
            // location and application code for the called screen leaves this screen's own context
            // untouched.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            if (locId != null && !"".equals(locId)) {
                modifiedApplicationHomeVariable.setHomeLocId(locId);
            }
            columnToValueMapping.put("REC_KEY", recKey);
            modifiedApplicationHomeVariable.setHomeAppCode(appCode);
            Map<String, Object> parameters = new HashMap<String, Object>();
            // The called application receives only the record key, and it looks up its own row
            // from that.
            parameters.put("REC_KEY", recKey);
            EpbApplicationUtility.callEpbApplication(appCode, parameters, modifiedApplicationHomeVariable);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    // Renders an account name looked up according to the account type (G, C, S or E)
    private final class AccNameTableCellRenderer extends DefaultTableCellRenderer {

        private final boolean takeHeaderForReference;
        private final PostQueryRenderer accmasNamePostQueryRenderer = new PostQueryRenderer("Accmas", "accId", "accName") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        private final PostQueryRenderer customerNamePostQueryRenderer = new PostQueryRenderer("Customer", "custId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        private final PostQueryRenderer supplierNamePostQueryRenderer = new PostQueryRenderer("Supplier", "suppId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        private final PostQueryRenderer empNamePostQueryRenderer = new PostQueryRenderer("EpEmp", "empId", "name") {

            // Only employees whose status flag is 'A' are matched, so other employees show no
            // name.
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId", "statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId(), new Character('A')});
            }
        };

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                Character drAccType;
                // When set, the header's debit account type picks the lookup for every row, so the
                // column shows names from a single master table.
                if (takeHeaderForReference) {
                    drAccType = componentBindingSource.getDrAccType();
                } else {
                    EpbTableModel epbTableModel = (EpbTableModel) appaylineTable.getModel();
                    // The account type comes from the first selected line row, not from the row
                    // being painted, so every row in the column uses one type.
                    int viewIndex = appaylineTable.getSelectedRows()[0];
                    int modelIndex = appaylineTable.convertRowIndexToModel(viewIndex);
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    drAccType = columnToValueMapping.get("ACC_TYPE") == null ? null : (Character) columnToValueMapping.get("ACC_TYPE");
                }
                // Any type other than G, C, S or E, including null, shows the raw cell value
                // without a lookup.
                if (new Character('G').equals(drAccType)) {
                    return accmasNamePostQueryRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                } else if (new Character('C').equals(drAccType)) {
                    return customerNamePostQueryRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                } else if (new Character('S').equals(drAccType)) {
                    return supplierNamePostQueryRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                } else if (new Character('E').equals(drAccType)) {
                    return empNamePostQueryRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                } else {
                    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }

        /**
         * Pass true to take the account type from the header, or false to take it from the
         * selected line row.
         */
        public AccNameTableCellRenderer(boolean takeHeaderForReference) {
            this.takeHeaderForReference = takeHeaderForReference;
        }
    }

    /**
     * Makes the home context available to the model's queries as named parameters. A failure here
     * is reported but does not stop the caller.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Registers cell editors per column. Editors of one table are independent of those of another
     * table with the same column name, so PROJ_ID, DEPT_ID and CURR_ID are registered separately
     * for each table.
     */
    private void setupEditors() {
        try {
            EpbTableModel appaydtlEpbTableModel = (EpbTableModel) appaydtlTable.getModel();
            defaultDrAccIdLov();
            appaydtlEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            appaydtlEpbTableModel.registerEditorComponent("CHK_BANK_ID", new GeneralLovTextField("BANKMAS", applicationHomeVariable));
            // The sub-bank list is filtered by the CHK_BANK_ID value of the same row, so a bank
            // should be chosen before its sub-bank.
            appaydtlEpbTableModel.registerEditorComponent("SUB_BANK_ID", new TableModelRowParameterLovTextField("BANKMASSUB", applicationHomeVariable, "CHK_BANK_ID"));
            appaydtlEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            appaydtlEpbTableModel.registerEditorComponent("BLOCK_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            appaydtlEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            appaydtlEpbTableModel.registerEditorComponent("BANK_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));

            EpbTableModel epbTableModel = (EpbTableModel) appayotherTable.getModel();
            // The account type choices come from the system constants for NPOUTOTHER / ACC_TYPE.
            // This value then decides which list the ACC_ID editor offers.
            epbTableModel.registerEditorComponent("ACC_TYPE", new GeneralSystemConstantComboBox("NPOUTOTHER", "ACC_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("TERM_ID", new GeneralLovTextField("TERM", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PAY_ID", new GeneralLovTextField("PAYTYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("CONT_ACC", new GeneralLovTextField("ACCMASCONT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));

            // One date picker instance serves both date columns. This works because only one cell
            // is edited at a time.
            JXDatePicker dateJXDatePicker = new JXDatePicker();
            epbTableModel.registerEditorComponent("DUE_DATE", dateJXDatePicker);
            epbTableModel.registerEditorComponent("BASELINE_DATE", dateJXDatePicker);
            epbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("TAX", applicationHomeVariable));
            epbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));

            EpbTableModel appaytaxEpbTableModel = (EpbTableModel) appaytaxTable.getModel();
            // The tax sign is limited to "+" or "-".
            JComboBox taxSignJComboBox = new JComboBox();
            taxSignJComboBox.addItem("+");
            taxSignJComboBox.addItem("-");
            appaytaxEpbTableModel.registerEditorComponent("TAX_SIGN", taxSignJComboBox);
            appaytaxEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            // The tax table uses the INPUTTAX list, not the general TAX list that the
            // other-charges table uses.
            appaytaxEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            appaytaxEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Swaps the ACC_ID editor to match the row's account type. A null or empty type leaves the
     * editor already registered in place. Call it again whenever the row or its type changes.
     */
    private void setupEditorsForAppayother(Map<String, Object> columnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) appayotherTable.getModel();
            String accType = (columnToValueMapping.get("ACC_TYPE") == null) ? null : (String) columnToValueMapping.get("ACC_TYPE");
            // No type chosen yet, so the current ACC_ID editor is kept.
            if (accType == null || "".equals(accType)) {
            } else if ("G".equals(accType)) {
                epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            } else if ("S".equals(accType)) {
                epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
            } else if ("C".equals(accType)) {
                epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("CUSTOMER", applicationHomeVariable));
            } else if ("E".equals(accType)) {
                epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JTable appaydtlTable;
    public JTable appaylineTable;
    public JTable appayotherTable;
    public JTable appaytaxTable;
    public GeneralLovButton bankIdLovButton;
    public JTextField bankIdTextField;
    public GeneralLovButton crAccIdLovButton;
    public JTextField crAccIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public GeneralLovButton drGlAccIdLovButton;
    public JTextField drGlAccIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton payIdLovButton;
    public JTextField payIdTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton supplierCatIdLovButton;
    public JTextField suppliercatIdTextField;
    public GeneralLovButton suppliergroupIdLovButton;
    public JTextField suppliergroupIdTextField;
    public GeneralLovButton vouTypeLovButton;
    public JTextField vouTypeTextField;
}
