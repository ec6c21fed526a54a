package com.solrolin.app.rncn.ui;

import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Rncline;
import com.bririren.pst.entity.Rncmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

public class RNCN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String kititemSetId = "Y";
    
    private Rncmas componentBindingSource;
    public JTable rnclineTable;
    public JTable stkInfoTable;
    
    // <editor-fold defaultstate="collapsed" desc="Fetch">
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping){
        try {
            // Both prices are taken only when the mapping holds a BigDecimal. Any other type,
            // including a numeric string, becomes null. The value is reparsed from its text with
            // commas removed, so "1,250.00" becomes 1250.00. If either price is null, it is passed
            // to getDiscNum as null.
            BigDecimal bdPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal bdNetPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            return Calculator.getDiscNum(bdPrice, bdNetPrice);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }
    
    /**
     * Returns an empty string, never null, for a blank id, an unknown id, or any failure. Errors
     * are swallowed without a log entry or message.
     */
    private String getUomName(String uomId){
        try {
            if(uomId == null || "".equals(uomId)){
                return "";
            }
            Stkuom stkuom = (Stkuom)EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,"SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uomId}));
            if(stkuom == null){
                return "";
            }
            return stkuom.getName();
        } catch (Throwable e) {
        }
        return "";
    }
    
    /**
     * Like the unit name lookup, this yields "" for a blank id, an unknown id, or any failure, and
     * stays silent on errors.
     */
    private String getStoreName(String storeId){
        try {
            if(storeId == null || "".equals(storeId)){
                return "";
            }
            Storemas storemas = (Storemas)EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,"SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            if(storemas == null){
                return "";
            }
            return storemas.getName();
        } catch (Throwable e) {
        }
        return "";
    }
    
    /**
     * Returns null when STK_ID is missing, not a String, empty, or unmatched. On a failure it also
     * returns null, but only after logging the error and showing it to the user.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping){
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            if(stkId == null || "".equals(stkId)){
                return null;
            }
            Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,"SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if(stkmas == null){
                return null;
            }
            return stkmas;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }
    
    /**
     * Writes STKATTR1_NAME back into the mapping instead of returning it. The name is "" whenever
     * the stock id or attribute code is blank or no row matches. The lookup is scoped to the stock
     * item.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping){
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String)columnToValueMapping.get("STKATTR1") : null;
            if(stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)){
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1)EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,"SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));
            if(stkmasAttr1 != null){
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    /**
     * Same pattern as attribute 1, filling STKATTR2_NAME for the given stock item.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping){
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String)columnToValueMapping.get("STKATTR2") : null;
            if(stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)){
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2)EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,"SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr2, stkId}));
            if(stkmasAttr2 != null){
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    /**
     * Attributes 3 to 5 are keyed by their own attribute id rather than the stock id. The name is
     * "" unless both the id and the code are present.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping){
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
            if(stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)){
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,"SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ?1 AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
            if(stkattr3Dtl != null){
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    private void getStkattr4Name(Map<String, Object> columnToValueMapping){
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
            if(stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)){
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,"SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
            if(stkattr4Dtl != null){
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    private void getStkattr5Name(Map<String, Object> columnToValueMapping){
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;
            if(stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)){
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl)EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,"SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
            if(stkattr5Dtl != null){
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    /**
     * The account name is looked up only within the home organisation. A blank organisation leaves
     * ACC_NAME empty.
     */
    private void getAccName(Map<String, Object> columnToValueMapping){
        try {
            String accId = columnToValueMapping.get("ACC_ID") instanceof String ? (String)columnToValueMapping.get("ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if(accId == null || "".equals(accId) || orgId == null || "".equals(orgId)){
                columnToValueMapping.put("ACC_NAME", "");
                return;
            }
            Accmas accmas = (Accmas)EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,"SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{accId, orgId}));
            if(accmas != null){
                columnToValueMapping.put("ACC_NAME", accmas.getAccName());
            } else {
                columnToValueMapping.put("ACC_NAME", "");
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    
    private BigDecimal getRnctaxTaxRate(Map<String, Object> columnToValueMapping){
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A line-level TAX_ID overrides the header tax. If the entry is absent or not a
            // String, the header's tax id is used instead.
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? (String)columnToValueMapping.get("TAX_ID") : componentBindingSource.getTaxId();
            // A header without a document date falls back to the current time, so the rate looked
            // up can change with the day the screen is used. This fallback never yields null, so
            // the docDate null check below never fires.
            Date docDate = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            return orgId == null || taxId == null || docDate == null ? null : EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }
     
    private BigDecimal getRnctaxCurrRate(Map<String, Object> columnToValueMapping){
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A line-level CURR_ID overrides the header currency. The rate is looked up as of the
            // document date, or the current time when the header has none.
            String currId = columnToValueMapping.get("CURR_ID") instanceof String ? (String)columnToValueMapping.get("CURR_ID") : componentBindingSource.getCurrId();
            Date docDate = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            return orgId == null || currId == null || docDate == null ? null : EpbCommonQueryUtility.getSalesCurrRate(orgId, currId, docDate);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }
     
    private BigDecimal getRnctaxAmt(Map<String, Object> columnToValueMapping){
        try {
            BigDecimal bdCurrRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal bdCurrAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : null;
            // The home-currency amount is the line amount times the rate. For example, CURR_AMT
            // 100 at CURR_RATE 7.8 gives 780.0. The product keeps the combined scale and is not
            // rounded here.
            return bdCurrRate == null || bdCurrAmt == null ? null : bdCurrAmt.multiply(bdCurrRate);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }
     
    private BigDecimal getRnctaxSrcAmt(Map<String, Object> columnToValueMapping){
        try {
            BigDecimal bdCurrRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal bdSrcCurrAmt = columnToValueMapping.get("SRC_CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("SRC_CURR_AMT").toString().replaceAll(",", "")) : null;
            // Same conversion as the tax amount, applied to the source-currency amount. For
            // example, SRC_CURR_AMT 50 at rate 7.8 gives 390.0.
            return bdCurrRate == null || bdSrcCurrAmt == null ? null : bdSrcCurrAmt.multiply(bdCurrRate);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
        return null;
    }
    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc="Utility">
    private void refreshLine(String flag){
        try {
            EpbTableModel epbTableModel = (EpbTableModel)rnclineTable.getModel();
            Map<String, Object> columnToValueMapping;
            // Rows are processed in model order. A failure on any row stops the loop, leaves the
            // remaining rows untouched, and shows one exception message.
            for(int i = 0; i < epbTableModel.getRowCount(); i++){
                columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // When flag is "T", the totals are not recomputed. Each row is still written back
                // through setRow, so the table refreshes from the mapping as it stands.
                if(!flag.equals("T"))
                getLineTotals(epbTableModel, columnToValueMapping);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
    // </editor-fold>
    
    private final class TableCellRenderer extends EpbTableCellRenderer {

        public TableCellRenderer(EpbTableModel epbTtm) {
            super(epbTtm);
        }

        @Override
        public Component getTableCellRendererComponent(JTable jtable, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component component = super.getTableCellRendererComponent(jtable, value, isSelected, hasFocus, row, column);
            try {
                // Only the first column is highlighted
                // Do highlighting for row error
                if (column != 0) {                         
                    return component;
                } else {
                    if (!isSelected && component instanceof JLabel) {
                        EpbTableModel epbTableModel = (EpbTableModel) jtable.getModel();
                        // The view row can differ from the model row once the table is sorted or
                        // filtered, so the index is converted before any model lookup. The same
                        // converted index is then used to read the info table, which assumes both
                        // tables keep their model rows in step.
                        row = jtable.convertRowIndexToModel(row);
                        // The bounds checks guard against the table changing between layout and
                        // paint, falling back to the default component.
                        if (row < 0 || row >= epbTableModel.getRowCount()) {
                            return component;
                        }
                        if (column >= epbTableModel.getColumnCount()) {
                            return component;
                        }
                        Map<String, Object> lineData = epbTableModel.getColumnToValueMapping(row);
                        if (lineData == null) {
                            return component;
                        }

                        //get line msg from StkInfoTable
                        InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                        Map<String, Object> infoData = infoTableModel.getColumnToValueMapping(row);
                        String lineErrMsg = infoData.get("LINE_MSG") == null ? null : infoData.get("LINE_MSG").toString();
                        JLabel lbComponent = (JLabel) component;
                        if (lineErrMsg == null || "".equals(lineErrMsg)) {
                            // Kit highlighting is skipped only when kititemSetId is exactly "N".
                            // With the default "Y", every unflagged first-column cell runs a
                            // database query on each repaint.
                            if(!"N".equals(kititemSetId)){
                                // REC_KEY may reach here as formatted text, so grouping commas are
                                // stripped before parsing. For example, "1,234" becomes 1234. A
                                // missing key is passed to the query as null.
                                BigDecimal recKey = lineData.get("REC_KEY") == null ? null : new BigDecimal(lineData.get("REC_KEY").toString().replaceAll(",", ""));
                                List<Rncline> rnclineList = EpbApplicationUtility.getEntityBeanResultList(Rncline.class, "SELECT * FROM RNCLINE WHERE REF_REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
                                // A line counts as a kit item when at least one RNCLINE row points
                                // back to it through REF_REC_KEY. Such a row is painted green,
                                // with the message text as its tooltip, and returned before the
                                // yellow error styling.
                                if(rnclineList != null && !rnclineList.isEmpty()){
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Kit item", null);
                                    lbComponent.setBackground(Color.GREEN);
                                    lbComponent.setToolTipText(epMsg.getMsg());
                                    return lbComponent;
                                }
                            }
                            return component;
                        }

                        // A row with a line message is drawn on the single shared label, which
                        // stays opaque with a yellow background from the initializer. Only the
                        // look of the default component is copied across, so every cell flagged
                        // this way shows yellow and its message as the tooltip.
                        coloredLabel.setForeground(lbComponent.getForeground());
                        coloredLabel.setBorder(lbComponent.getBorder());
                        coloredLabel.setFont(lbComponent.getFont());
                        coloredLabel.setText(lbComponent.getText());
                        coloredLabel.setToolTipText(lineErrMsg);
                        coloredLabel.setHorizontalAlignment(lbComponent.getHorizontalAlignment());

                        return coloredLabel;
                    } else {
                        return component;
                    }
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
            return component;
        }
        /**
         * One label is reused for every flagged cell. This works because Swing paints cells one at
         * a time on the event thread.
         */
        private final JLabel coloredLabel = new JLabel();

        {
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }
    }

}
