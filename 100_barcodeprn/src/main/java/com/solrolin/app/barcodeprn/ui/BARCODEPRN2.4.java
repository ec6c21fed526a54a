package com.solrolin.app.barcodeprn.ui;

import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.Barcodeprn;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosBarcodeModel;
import com.solrolin.app.barcodeprn.internal.PluMasSale;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

public class BARCODEPRN2
        extends javax.swing.JInternalFrame
        implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public List<PluMasSale> PlumassalePrintList;

    private String prnTimeContSetting = "N";

    private void doPrint() {
        try {
            int specifyPrintTimes = (!"Y".equals(prnTimeContSetting) && printTimesTextField.getText() != null && printTimesTextField.getText().length() != 0) ? Integer.valueOf(printTimesTextField.getText()) : 1;
            specifyPrintTimes = specifyPrintTimes < 1 ? 1 : specifyPrintTimes;
            List<Barcodeprn> barcodeprns = EpbApplicationUtility.getEntityBeanResultList(Barcodeprn.class, "SELECT * FROM BARCODEPRN", Collections.EMPTY_LIST);
            if (!(barcodeprns == null || barcodeprns.isEmpty()) && !EpbApplicationUtility.removeEntityBeanWithRecKey(barcodeprns)) {
                return;
            }

            // one BARCODEPRN row per label to print
            List<Barcodeprn> entityInstanceList = new ArrayList<Barcodeprn>();
            int recKeyInt = 0;
            for (int i = 0; i < extendedPlumassalePrintTable.getRowCount(); ++i) {
                int modelIndex = extendedPlumassalePrintTable.convertRowIndexToModel(i);
                PluMasSale pluMasSale = PlumassalePrintList.get(modelIndex);
                int printTime = pluMasSale.getPrintTimes() * specifyPrintTimes;
                for (int j = 1; j <= printTime; ++j) {
                    ++recKeyInt;
                    Barcodeprn barcodeprn = new Barcodeprn();
                    EpbBeansUtility.tryToCopyContent(pluMasSale, barcodeprn);
                    barcodeprn.setPluId(pluMasSale.getPluId());
                    barcodeprn.setStkId(pluMasSale.getStkId());
                    barcodeprn.setLineType(pluMasSale.getLineType());
                    barcodeprn.setModel(pluMasSale.getModel());
                    barcodeprn.setName(pluMasSale.getName());
                    barcodeprn.setRef1(pluMasSale.getRef1());
                    barcodeprn.setRef2(pluMasSale.getRef2());
                    barcodeprn.setRef3(pluMasSale.getRef3());
                    barcodeprn.setRef4(pluMasSale.getRef4());
                    barcodeprn.setStkattr1(pluMasSale.getStkattr1());
                    barcodeprn.setStkattr1Ref1(pluMasSale.getStkattr1Ref1());
                    barcodeprn.setStkattr2(pluMasSale.getStkattr2());
                    barcodeprn.setUomId(pluMasSale.getUomId());
                    barcodeprn.setNetPrice(pluMasSale.getNetPrice() != null && !"".equals(pluMasSale.getNetPrice()) ? new BigDecimal(pluMasSale.getNetPrice().replaceAll(",", "")) : BigDecimal.ZERO);
                    barcodeprn.setRecKey(new BigDecimal(recKeyInt));
                    barcodeprn.setListPrice(pluMasSale.getListPrice() == null ? BigDecimal.ZERO : pluMasSale.getListPrice());
                    barcodeprn.setRetailListPrice(pluMasSale.getRetailListPrice() == null ? BigDecimal.ZERO : pluMasSale.getRetailListPrice());
                    barcodeprn.setRetailNetPrice(pluMasSale.getRetailNetPrice() != null && !"".equals(pluMasSale.getRetailNetPrice()) ? new BigDecimal(pluMasSale.getRetailNetPrice().replaceAll(",", "")) : BigDecimal.ZERO);
                    entityInstanceList.add(barcodeprn);
                }
            }

            if (entityInstanceList.isEmpty()) {
                return;
            }
            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityInstanceList)) {
                return;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HOME_VARIABLE", applicationHomeVariable);
            parameters.put("ENTITY_INSTANCE_LIST", entityInstanceList);
            EpbApplicationUtility.callEpbApplication("EPRPT", parameters, false, applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void cleanup() {
        try {
            ((EpbTableModel) extendedPlumassaleTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doPrintButtonActionPerformed() {
        try {
            String printPort = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PRNPORT");
            if (printTimesTextField.getText().equals("")) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Please input print times!", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                return;
            }
            int specifyPrintTimes = (!"Y".equals(prnTimeContSetting) && printTimesTextField.getText() != null && printTimesTextField.getText().length() != 0) ? Integer.valueOf(printTimesTextField.getText()) : 1;
            specifyPrintTimes = specifyPrintTimes < 1 ? 1 : specifyPrintTimes;
            String printFormat = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PRNFORMAT");
            List<PosBarcodeModel> posBarcodeModels = EpbApplicationUtility.getEntityBeanResultList(PosBarcodeModel.class, "SELECT * FROM POS_BARCODE_MODEL ORDER BY BARCODEMODEL_ID ASC", Collections.EMPTY_LIST);
            if (posBarcodeModels.isEmpty() || !(posBarcodeModels.size() == 1 && posBarcodeModels.get(0).getBarcodemodelId().equals((printFormat == null ? "" : printFormat)))) {
                BarcodeprnSelectPrintFormatDialog dialog = new BarcodeprnSelectPrintFormatDialog(applicationHomeVariable);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                if (dialog.isCancelled()) {
                    return;
                }
                printFormat = dialog.getPrintFormat();
            }
            if (printFormat == null || printFormat.length() == 0) {
                return;
            }
            PosBarcodeModel posBarcodeModel = (PosBarcodeModel) EpbApplicationUtility.getSingleEntityBeanResult(PosBarcodeModel.class, "SELECT * FROM POS_BARCODE_MODEL WHERE BARCODEMODEL_ID = ? ", Arrays.asList(new Object[]{printFormat}));
            if (posBarcodeModel.getPrnType().equals("Normal")) {
                this.startToPrintReceipt(printFormat, printPort, specifyPrintTimes);
            } else if (posBarcodeModel.getPrnType().equals("Zebra")) {
                this.startToPrintReceiptForZebra(printFormat, printPort, specifyPrintTimes);
            } else if (posBarcodeModel.getPrnType().equals("Zebra2")) {
                this.startToPrintReceiptForZebra2(printFormat, printPort, specifyPrintTimes);
            } else if (posBarcodeModel.getPrnType().equals("NewBeiYang")) {
                doExportButtonActionPerformed(specifyPrintTimes);
            } else {
                this.startToPrintReceipt(printFormat, printPort, specifyPrintTimes);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            System.out.println(t.getMessage());
            EpbSimpleMessenger.showSimpleMessage("Print label failed!");
        }
    }

    private void doQueryButtonActionPerformed() {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            ((EpbTableModel) extendedPlumassaleTable.getModel()).cleanUp();
            String orgClause =
                    "\b" + "ORG_ID = '" + orgId + "' OR ORG_ID IS NULL OR ORG_ID = '' " + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')";
            String stkClause;
            String multiSelectStkIdInClause = getMultiSelectStkIdClause();
            if (multiSelectStkIdInClause != null && multiSelectStkIdInClause.length() != 0) {
                stkClause = "\b" + multiSelectStkIdInClause;
            } else {
                String stkId1Clause = (stkIdTextField.getText() == null || stkIdTextField.getText().equals("")) ? "" : "STK_ID " + stkIdComboBox.getSelectedItem().toString() + " '" + stkIdTextField.getText().replace("'", "''") + "'";
                String stkId2Clause = (stkId2TextField.getText() == null || stkId2TextField.getText().equals("")) ? "" : "STK_ID " + stkId2ComboBox.getSelectedItem().toString() + " '" + stkId2TextField.getText().replace("'", "''") + "'";
                if (!(stkId1Clause == null || stkId1Clause.length() == 0) && !(stkId2Clause == null || stkId2Clause.length() == 0)) {
                    stkClause = "\b" + stkId1Clause + " AND " + stkId2Clause;
                } else if (!(stkId1Clause == null || stkId1Clause.length() == 0)) {
                    stkClause = "\b" + stkId1Clause;
                } else if (!(stkId2Clause == null || stkId2Clause.length() == 0)) {
                    stkClause = "\b" + stkId2Clause;
                } else {
                    stkClause = "\b1=1";
                }
            }
            ApplicationHome applicationHome = new ApplicationHome("BARCODEPRN", applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "PLUMASSALE");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                stkClause = stkClause + " AND " + stkRefCatAccessControlClause;
            }
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("PLUMASSALE", new String[]{"'' AS CHK_FLG", "PLU_ID", "STK_ID", "NAME", "MODEL", "LINE_TYPE", "UOM_ID", "NET_PRICE", "RETAIL_NET_PRICE", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BRAND_ID", "CAT1_ID", "CAT2_ID", "CAT3_ID", "CAT4_ID", "CAT5_ID", "CAT6_ID", "CAT7_ID", "CAT8_ID", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "SRN_CONT_FLG", "REF_FLG4", "STKATTR1_ID", "STKATTR2_ID", "STKATTR3_ID", "STKATTR4_ID", "STKATTR5_ID", "ORG_ID", "REF1", "REF2", "REF3", "REF4", "REF_FLG1", "REF_FLG2", "REF_FLG3", "'' AS STKATTR1REF1", "STK_ID AS BAR_CODE1", "STK_ID AS BAR_CODE2"}, new String[]{orgClause, stkClause, "BRAND_ID", "CAT1_ID", "CAT2_ID", "CAT3_ID", "CAT4_ID", "CAT5_ID", "CAT6_ID", "CAT7_ID", "CAT8_ID", "PLU_ID", "MODEL", "LINE_TYPE", "STATUS_FLG"}, new String[]{null, null, "=", "=", "=", "=", "=", "=", "=", "=", "=", "LIKE", "=", "LIKE", "LIKE"}, new Object[]{null, null, brandIdTextField.getText(), cat1IdTextField.getText(), cat2IdTextField.getText(), cat3IdTextField.getText(), cat4IdTextField.getText(), cat5IdTextField.getText(), cat6IdTextField.getText(), cat7IdTextField.getText(), cat8IdTextField.getText(), pluIdTextField.getText().equals("") ? null : "%" + pluIdTextField.getText() + "%", modelTextField.getText(), lineTypeSystemConstantComboBox.getSelectedItem().toString(), statusFlgSystemConstantComboBox.getSelectedItem().toString()}, null, null, new String[]{"STK_ID"}, new boolean[]{true});
            System.out.println("PLUMASSALE sql:" + sql);
            ((EpbTableModel) extendedPlumassaleTable.getModel()).query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public javax.swing.JTextField brandIdTextField;
    public javax.swing.JTextField cat1IdTextField;
    public javax.swing.JTextField cat2IdTextField;
    public javax.swing.JTextField cat3IdTextField;
    public javax.swing.JTextField cat4IdTextField;
    public javax.swing.JTextField cat5IdTextField;
    public javax.swing.JTextField cat6IdTextField;
    public javax.swing.JTextField cat7IdTextField;
    public javax.swing.JTextField cat8IdTextField;
    public org.jdesktop.swingx.JXTable extendedPlumassalePrintTable;
    public javax.swing.JTable extendedPlumassaleTable;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox lineTypeSystemConstantComboBox;
    public javax.swing.JTextField modelTextField;
    public javax.swing.JTextField pluIdTextField;
    public javax.swing.JTextField printTimesTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public javax.swing.JComboBox stkId2ComboBox;
    public javax.swing.JTextField stkId2TextField;
    public javax.swing.JComboBox stkIdComboBox;
    public javax.swing.JTextField stkIdTextField;

    private final class CheckBoxTableCellEditor
            extends DefaultCellEditor
            implements ItemListener {

        private Object editingValue;
        private int editingRow;

        public Object getCellEditorValue() {
            return this.editingValue;
        }

        public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column) {
            this.editingValue = value;
            this.editingRow = row;
            final Component component = getComponent();
            try {
                try {
                    ((JCheckBox) component).setSelected(value == null ? false : ((Character) value).equals(Character.valueOf('Y')));
                } catch (Throwable t) {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
            } catch (Throwable t) {
            }
            return component;
        }

        public void itemStateChanged(final ItemEvent e) {
            try {
                this.editingValue = 1 == e.getStateChange() ? new Character('Y') : new Character('N');
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        public CheckBoxTableCellEditor() {
            super(new JCheckBox());
            ((JCheckBox) this.getComponent()).addItemListener(this);
        }
    }
}
