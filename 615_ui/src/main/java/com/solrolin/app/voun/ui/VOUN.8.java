package com.solrolin.app.voun.ui;

import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Voumas;
import com.solrolin.app.voun.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

public class VOUN extends JInternalFrame implements EpbApplication {

    /*
     * Highlights the first column of rows that fail the account validation,
     * showing the error text as a tooltip.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {

        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }

        @Override
        public Component getTableCellRendererComponent(
                final JTable jTable,
                final Object cellValue,
                final boolean isSelected,
                final boolean hasFocus,
                final int row,
                final int column) {
            // With no metadata or no rows the renderer returns null instead of a component;
            // callers of this renderer must tolerate that.
            ResultSetMetaData resultSetMetaData = ((EpbTableModel) jTable.getModel()).getDataModel().getMetaData();
            Vector<Vector> vectorVector = ((EpbTableModel) jTable.getModel()).getDataModel().getDataVector();
            if (resultSetMetaData == null ||
                    vectorVector == null ||
                    vectorVector.isEmpty()) {
                return null;
            }
            final Component rendererComponent =

                    super.getTableCellRendererComponent(jTable, cellValue, isSelected, hasFocus, row, column);
            try {
                // Only the first column is highlighted, and never while selected, so the normal
                // selection colours stay visible.
                if (column != 0 ||
                        isSelected ||
                        !(rendererComponent instanceof JLabel)) {
                    return rendererComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) jTable.getModel();
                // The view row must be converted because sorting or filtering can make view and
                // model order differ; checking the row against the model alone would validate the
                // wrong line.
                final int modelRowIndex = jTable.convertRowIndexToModel(row);
                if (modelRowIndex < 0 ||
                        modelRowIndex >= epbTableModel.getRowCount()) {
                    return rendererComponent;
                }
                int colCount = epbTableModel.getColumnCount();
                if (column >= colCount) {
                    return rendererComponent;
                }
                Map<String, Object> rowMap = epbTableModel.getColumnToValueMapping(modelRowIndex);


                if (rowMap == null) {
                    return rendererComponent;
                }
                final JLabel defaultLabel = ((JLabel) rendererComponent);
                // checkAppRow runs a database lookup for every repaint of a first-column cell, so
                // each visible row costs at least one query per paint.
                String error = checkAppRow(rowMap);
                if (error == null ||
                        "".equals(error)) {
                    return rendererComponent;
                }
                // One shared label is reused for every flagged cell, so every visual property is
                // copied from the default component each time; skipping one would leak a value
                // from the previously painted row.
                coloredLabel.setForeground(defaultLabel.getForeground());
                coloredLabel.setBorder(defaultLabel.getBorder());
                coloredLabel.setFont(defaultLabel.getFont());
                coloredLabel.setText(defaultLabel.getText());
                coloredLabel.setToolTipText(error);
                coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return coloredLabel;
            } catch (Throwable ex) {
                final Logger logger = Logger.getLogger(this.getClass().getName());
                logger.log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return rendererComponent;
            }
        }
        /**
         * Kept opaque with a yellow background from the constructor, so only text, font, border,
         * alignment and tooltip change per cell.
         */
        private final JLabel coloredLabel = new JLabel();
    }

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();


    private Voumas componentBindingSource;
    private String docdateSysSetting = "N";
    private OnlineCascadingModule voulineOnlineCascadingModule;
    private OnlineCascadingModule voulineanaOnlineCascadingModule;
    private OnlineCascadingModule voutaxOnlineCascadingModule;
    private OnlineCascadingModule vouclrOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private JMenuItem menuCalculateValue;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    // Derives the source amount of the current line from its tax amount and the tax rate of its tax account.
    private void taxAccIdBringupSrcAmt() {
        try {

            EpbTableModel voulineEpbTableModel = (EpbTableModel) this.voulineTable.getModel();

            // Despite the variable name, this holds the model index of the selected row; -1 means
            // nothing is selected.
            final int selectedViewRow = getModelIndex(this.voulineTable);
            if (selectedViewRow == -1) {
                return;
              }
            Map<String, Object> profile = voulineEpbTableModel.getColumnToValueMapping(selectedViewRow);
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            String taxAccId = profile.get("ACC_ID") == null ? null : (String) profile.get("ACC_ID");

            String currId = profile.get("CURR_ID") == null ? null : (String) profile.get("CURR_ID");
            // Amounts may arrive as formatted text with thousands separators, so commas are
            // stripped before parsing; "1,234.50" becomes 1234.50. A missing rate falls back to 1,
            // making the home amount equal the currency amount.
            BigDecimal currRate = profile.get("CURR_RATE") == null ? BigDecimal.ONE : new BigDecimal(profile.get("CURR_RATE").toString().replaceAll(",", ""));
            BigDecimal currDr = profile.get("CURR_DR") == null ? null : new BigDecimal(profile.get("CURR_DR").toString().replaceAll(",", ""));
            BigDecimal currCr = profile.get("CURR_CR") == null ? null : new BigDecimal(profile.get("CURR_CR").toString().replaceAll(",", ""));




            // Without an account, a currency and at least one of debit or credit there is nothing
            // to derive from, so the row is left untouched.
            if (taxAccId == null || "".equals(taxAccId) || currId == null || "".equals(currId) || (currDr == null && currCr == null)) {
                return;
            }

            // Several tax codes may share one account; ordering by REC_KEY makes the choice
            // repeatable by always taking the earliest record.
            List<EpTax> taxList = EpbApplicationUtility.getEntityBeanResultList(EpTax.class, "SELECT * FROM EP_TAX WHERE ACC_ID = ? AND ORG_ID = ? ORDER BY REC_KEY ASC", Arrays.asList(taxAccId, homeOrgId));
            if (taxList == null || taxList.isEmpty()) {
                return;
            }
            EpTax entityBean = taxList.get(0);

            // The rate is looked up as of the document date, so changing the header date before
            // running this gives a different result.
            java.math.BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(homeOrgId, entityBean.getTaxId(), this.componentBindingSource.getDocDate());

            // Only one side is used: the debit wins when both are present, otherwise the credit is
            // taken.
            BigDecimal currSrcAmt = currDr != null ? currDr : currCr;

            currSrcAmt = currSrcAmt.multiply(new BigDecimal( "100" ));

            // The tax amount is treated as a percentage of the source amount, so source = tax *
            // 100 / rate. Example: tax 7.00 at rate 14 gives 50.000000 before currency rounding. A
            // zero rate makes divide throw, which the catch below reports to the user.
            currSrcAmt = currSrcAmt.divide(taxRate, 6, BigDecimal.ROUND_HALF_UP);



            // The currency amount is rounded to the line currency first, and the home amount is
            // then computed from that rounded figure, so SRC_AMT always equals rounded
            // CURR_SRC_AMT times CURR_RATE, rounded to home currency.
            currSrcAmt = EpbCommonQueryUtility.getCurrencyRound(homeOrgId,
                    currId,
                    currSrcAmt);
            java.math.BigDecimal srcAmt = Calculator.getHomeRoundedValue(homeOrgId, currSrcAmt.multiply(currRate));
            profile.put("CURR_SRC_AMT", currSrcAmt );
            profile.put("SRC_AMT", srcAmt );
            // The recalculated map is written back to the same model row it was read from,
            // replacing the whole row.
            voulineEpbTableModel.setRow(selectedViewRow, profile);
        } catch (final Throwable ex) {
            final Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Returns the concatenated error messages for one voucher line, each prefixed by two spaces,
     * or an empty string when the line passes or its account is not found. On any exception it
     * returns the "unknown error" text plus the exception message rather than throwing, so the row
     * is still flagged.
     */
    private String checkAppRow(Map<String, Object> currentColumnToValueMapping) {
        try {
            String errMsg = "";

            // A missing account id becomes an empty string, which finds no account and so reports
            // no errors.
            String accId = currentColumnToValueMapping.get("ACC_ID") == null ? "" : (String) currentColumnToValueMapping.get("ACC_ID");
            Accmas acc = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class, "SELECT * FROM ACCMAS WHERE ORG_ID = ? AND ACC_ID = ?", Arrays.asList(applicationHomeVariable.getHomeOrgId(), accId));
            if (acc != null) {

                String deptId = currentColumnToValueMapping.get("DEPT_ID") == null ? "" : (String) currentColumnToValueMapping.get("DEPT_ID");
                String prjId = currentColumnToValueMapping.get("PROJ_ID") == null ? "" : (String) currentColumnToValueMapping.get("PROJ_ID");
                String anaId1 = currentColumnToValueMapping.get("ANA_ID1") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID1");
                String anaId2 = currentColumnToValueMapping.get("ANA_ID2") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID2");
                String anaId3 = currentColumnToValueMapping.get("ANA_ID3") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID3");
                String anaId4 = currentColumnToValueMapping.get("ANA_ID4") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID4");
                String anaId5 = currentColumnToValueMapping.get("ANA_ID5") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID5");
                String anaId6 = currentColumnToValueMapping.get("ANA_ID6") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID6");
                String anaId7 = currentColumnToValueMapping.get("ANA_ID7") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID7");
                String anaId8 = currentColumnToValueMapping.get("ANA_ID8") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID8");
                String anaId9 = currentColumnToValueMapping.get("ANA_ID9") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID9");
                String anaId10 = currentColumnToValueMapping.get("ANA_ID10") == null ? "" : (String) currentColumnToValueMapping.get("ANA_ID10");
                String custId = currentColumnToValueMapping.get("CS_ID") == null ? "" : (String) currentColumnToValueMapping.get("CS_ID");
                String empId = currentColumnToValueMapping.get("EMP_ID") == null ? "" : (String) currentColumnToValueMapping.get("EMP_ID");


                // Department, project and employee fall back to the header: a blank line value is
                // accepted when the voucher header carries one. The analysis codes and C/S id have
                // no such fallback and must be on the line itself.
                if (acc.getDeptFlg() != null && acc.getDeptFlg().equals(new Character('Y'))) {
                    if (deptId.trim().equals("") &&
                            (componentBindingSource.getDeptId() == null ||
                             "".equals(componentBindingSource.getDeptId()))) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_10", "Dept id is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getProjFlg() != null && acc.getProjFlg().equals(new Character('Y'))) {
                    if (prjId.trim().equals("") &&
                            (componentBindingSource.getProjId() == null ||
                             "".equals(componentBindingSource.getProjId()))) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_11", "Project id is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana1Flg() != null && acc.getGlana1Flg().equals(new Character('Y'))) {
                    if (anaId1.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_12", "Ana id1 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana2Flg() != null && acc.getGlana2Flg().equals(new Character('Y'))) {
                    if (anaId2.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_13", "Ana id2 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana3Flg() != null && acc.getGlana3Flg().equals(new Character('Y'))) {
                    if (anaId3.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_14", "Ana id3 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana4Flg() != null && acc.getGlana4Flg().equals(new Character('Y'))) {
                    if (anaId4.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_15", "Ana id4 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana5Flg() != null && acc.getGlana5Flg().equals(new Character('Y'))) {
                    if (anaId5.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_16", "Ana id5 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana6Flg() != null && acc.getGlana6Flg().equals(new Character('Y'))) {
                    if (anaId6.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_17", "Ana id6 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana7Flg() != null && acc.getGlana7Flg().equals(new Character('Y'))) {
                    if (anaId7.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_18", "Ana id7 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana8Flg() != null && acc.getGlana8Flg().equals(new Character('Y'))) {
                    if (anaId8.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_19", "Ana id8 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana9Flg() != null && acc.getGlana9Flg().equals(new Character('Y'))) {
                    if (anaId9.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_20", "Ana id9 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }
                if (acc.getGlana10Flg() != null && acc.getGlana10Flg().equals(new Character('Y'))) {
                    if (anaId10.trim().equals("")) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_21", "Ana id10 is null.", null);
                        errMsg += "  " + msg.getMsg();
                    }
                }





                // A control account only demands a customer or supplier when the CONTACC setting
                // is "Y"; an absent setting counts as "N".
                if (acc.getCtlAccFlg() != null && acc.getCtlAccFlg().equals(new Character('Y'))) {
                    String conAcc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CONTACC");
                    conAcc = conAcc == null ? "N" : conAcc;
                    if (custId.trim().equals("") && conAcc.equals("Y")) {
                        {
                            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_22", "Control account must have customer or supplier.", null);
                            errMsg += "  " + msg.getMsg();
                        }
                    }
                }
                if (acc.getEmpFlg() != null && acc.getEmpFlg().equals(new Character('Y'))) {
                    if (empId.trim().equals("") &&
                            (componentBindingSource.getEmpId() == null ||
                             "".equals(componentBindingSource.getEmpId()))) {
                        {
                            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_27", "Emp Id is null.", null);
                            errMsg += "  " + msg.getMsg();
                        }
                    }
                }
                // This check is independent of the control account check, so a blank C/S id on an
                // account with both flags set yields two messages.
                if (acc.getCsFlg() != null && acc.getCsFlg().equals(new Character('Y'))) {
                    if (custId.trim().equals("")) {
                        {
                            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_28", "C/S ID is null.", null);
                            errMsg += "  " + msg.getMsg();
                        }
                    }
                }
            }

            return errMsg;
        } catch (Throwable e) {
            final Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_23", "Unknown error", null);
            return msg.getMsg() + ":" + e.getMessage();

        }
    }

    /**
     * Opens the prepayment transfer dialog for the current voucher header. Only allowed while
     * editing.
     */
    private void doTransferPrePayment() {
        try {
            if (!this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            // Pending edits are saved first so the dialog works on the stored voucher; if the save
            // fails the transfer is abandoned.
            if (this.onlineDocumentHeaderModule.isDocumentModified() && this.onlineDocumentHeaderModule.doSave() == false) {
                return;
            }
            

            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("VOUMAS", this.componentBindingSource);
            VOUNTransferPrePayDialog vounTransferPrePayDialog = new VOUNTransferPrePayDialog(applicationHomeVariable, parameterMap);
            vounTransferPrePayDialog.setLocationRelativeTo(null);
            vounTransferPrePayDialog.setVisible(true);
            if (vounTransferPrePayDialog.isCancelled()) {
                return;
            }
            // After a confirmed transfer the header is reloaded to show the changes and marked
            // modified so the user is prompted to save again.
            this.onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            this.onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable e) {
            final Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    public JLabel anaId10Label;

    public AnalysisLovButton anaId10LovButton;

    public JTextField anaId10TextField;

    public JLabel anaId1Label;

    public AnalysisLovButton anaId1LovButton;

    public JTextField anaId1TextField;

    public JLabel anaId2Label;

    public AnalysisLovButton anaId2LovButton;

    public JTextField anaId2TextField;

    public JLabel anaId3Label;

    public AnalysisLovButton anaId3LovButton;

    public JTextField anaId3TextField;

    public JLabel anaId4Label;

    public AnalysisLovButton anaId4LovButton;

    public JTextField anaId4TextField;

    public JLabel anaId5Label;

    public AnalysisLovButton anaId5LovButton;

    public JTextField anaId5TextField;

    public JLabel anaId6Label;

    public AnalysisLovButton anaId6LovButton;

    public JTextField anaId6TextField;

    public JLabel anaId7Label;

    public AnalysisLovButton anaId7LovButton;

    public JTextField anaId7TextField;

    public JLabel anaId8Label;

    public AnalysisLovButton anaId8LovButton;

    public JTextField anaId8TextField;

    public JLabel anaId9Label;

    public AnalysisLovButton anaId9LovButton;

    public JTextField anaId9TextField;

    public JTextField anaName10TextField;

    public JTable voulineTable;
}
