package com.solrolin.app.pkln.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Pkldtl;
import com.bririren.pst.entity.Pklline;
import com.bririren.pst.entity.Whpackage;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Dialog that moves the checked rows of transpklTable into one container line (PKLLINE) of the
 * packing list pklHeaderRecKey, with a PKLDTL row per item. It records in
 * lineRecKeyMappingContainer which container each source line went to.
 */
public class PklTransferDialog extends JDialog implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private BigDecimal pklHeaderRecKey = null;
    private final Map<BigDecimal, String> lineRecKeyMappingContainer = new HashMap();
    private final Map<String, Object> parameterMap = new HashMap();
    private String trncartonSetting = "N";
    private Date scanStartTime = null;
    private Date scanEndTime = null;
    private boolean cancelled = true;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ONETHOUSAND = new BigDecimal("1000");
    public JTextField cartonTextField;
    public JTextField containerIdTextField;
    public JComboBox sourceComboBox;
    public JTable transpklTable;
    
    private void doTransferButtonActionPerformed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            List<Object> mergeOrPersistEntities = new ArrayList();
            String carton = cartonTextField.getText();
            EpMsg epMsg;
            
            //validation
            if (containerIdTextField.getText() == null || "".equals(containerIdTextField.getText())) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_5", "Please fill in the container field.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                containerIdTextField.requestFocusInWindow();
                return;
            }
            
            // A carton is required only when trncartonSetting is "Y".
            if ("Y".equals(trncartonSetting) && (carton == null || "".equals(carton.trim()))) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_12", "Please fill in the carton field.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                cartonTextField.requestFocusInWindow();
                return;
            }

            Whpackage whpackage = getCarton(carton);
            
            String pluIds = "";
            // This pass collects the PLU ids of checked rows where stock and transfer quantities
            // differ, so the user can confirm before going on. Commas are removed so that
            // formatted numbers still parse.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null ? false : (Boolean)columnToValueMapping.get("CHK_FLG");
                if (chkFlg) {
                    BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    BigDecimal transQty = columnToValueMapping.get("TRANS_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("TRANS_QTY").toString().replaceAll(",", ""));
                    if (stkQty.compareTo(transQty) != 0) {
                        String pluId = columnToValueMapping.get("PLU_ID") == null ? null : columnToValueMapping.get("PLU_ID").toString();
                        if (pluId != null && !"".equals(pluId)) {
                            // Ids are joined with commas and no leading separator, for example
                            // "A,B".
                            pluIds = pluIds != null && !"".equals(pluIds) ? pluIds + "," + pluId : pluId;
                        }
                    }
                }
            }
            
            if (!"".equals(pluIds)) {
                EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "Some items trans qty is not equal to stk qty, do you want to continue?", null);
                // The id list is appended directly to the message text.
                int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg11.getMsg() + pluIds, epMsg11.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                if (decision != JOptionPane.YES_OPTION) {
                    return;
                }
            }
            
            //construct data
            String containerId = containerIdTextField.getText() == null ? "" : containerIdTextField.getText();
            // A single timestamp seeds every placeholder key in this call.
            long recKeyInit = System.currentTimeMillis();
            BigDecimal totalWeight = ZERO;
            boolean isFind = false;
            BigDecimal isFindLineRecKey = null;
            
            BigDecimal maxLineNo = ZERO;
            BigDecimal maxDtlLineNo = ZERO;
            // Lines are read in LINE_NO order to find the highest line number and to look for a
            // line whose container matches. A null container on a line compares as an empty
            // string.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PKLLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[] {pklHeaderRecKey}, Pklline.class);
            for (Object entity : entities) {
                Pklline currPklline = (Pklline) entity;
                maxLineNo = currPklline.getLineNo().compareTo(maxLineNo) > 0 ? currPklline.getLineNo() : maxLineNo;
                String docContainer = currPklline.getContainer() == null ? "" : currPklline.getContainer();
                if (docContainer.equals(containerId)) {
                    isFindLineRecKey = currPklline.getRecKey();
                    isFind = true;
                    // The highest ITEM_NO under the matching line is read so that new details
                    // follow on from it. If several lines share the container, the last one read
                    // wins.
                    List<Object> dtlEntities = EPBRemoteFunctionCall.pullEntities("SELECT MAX(ITEM_NO) ITEM_NO FROM PKLDTL WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ?", new Object[] {pklHeaderRecKey, isFindLineRecKey}, Pkldtl.class);
                    if (dtlEntities != null && !dtlEntities.isEmpty()) {
                        maxDtlLineNo = ((Pkldtl) dtlEntities.get(0)).getItemNo();
                    }
                }
            }
            if (!isFind) {
                totalWeight = ZERO;
                Pklline pklline = new Pklline();
                // A new container line takes the next line number after the highest existing one.
                // With no lines it becomes 1.
                maxLineNo = maxLineNo.add(BigDecimal.ONE);
                pklline.setMainRecKey(pklHeaderRecKey.toBigInteger());
                pklline.setMasRecKey(pklHeaderRecKey.toBigInteger());
                // The new line gets a negative placeholder key so that it can be told apart from
                // an existing line later. For example, 1700000000000 ms becomes -1700000000000.
                isFindLineRecKey = new BigDecimal(recKeyInit * -1L);
                pklline.setRecKey(isFindLineRecKey);
                pklline.setLineNo(maxLineNo);
                pklline.setContainer(containerId);
                pklline.setGrossWt(ZERO);
                // When no package record is found for the carton text, the raw text is kept and
                // all measures are set to zero.
                pklline.setCarton(whpackage == null ? carton : whpackage.getWhpackageId());
                pklline.setMeasureH(whpackage == null || whpackage.getPackH() == null ? ZERO : whpackage.getPackH());
                pklline.setMeasureL(whpackage == null || whpackage.getPackL() == null ? ZERO : whpackage.getPackL());
                pklline.setMeasureW(whpackage == null || whpackage.getPackW() == null ? ZERO : whpackage.getPackW());
                pklline.setVolumn(whpackage == null || whpackage.getVolumn() == null ? ZERO : whpackage.getVolumn());
                pklline.setPklStartTime(scanStartTime);
                pklline.setPklEndTime(scanEndTime);
                pklline.setLocId(EpbSharedObjects.getLocId());
                pklline.setCreateDate(new Date());
                pklline.setCreateUserId(applicationHomeVariable.getHomeUserId());
                mergeOrPersistEntities.add(pklline);
            }
            
            BigDecimal lineNo = maxDtlLineNo;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null ? false : (Boolean)columnToValueMapping.get("CHK_FLG");
                // Only checked rows with a positive BigDecimal TRANS_QTY become details. A
                // TRANS_QTY held as text counts as 0 here, and such a row is skipped.
                BigDecimal transQty = columnToValueMapping.get("TRANS_QTY") instanceof BigDecimal ? (BigDecimal)columnToValueMapping.get("TRANS_QTY") : ZERO;
                if (!chkFlg || transQty.compareTo(ZERO) <= 0) {
                    continue;
                }
                BigDecimal srcRecKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                if (srcRecKey == null) {
                    continue;
                }
                // Item numbers continue after the highest ITEM_NO already under this container
                // line. A new line starts at 1.
                lineNo = lineNo.add(ONE);
                BigDecimal trnLineRecKey = columnToValueMapping.get("TRN_LINE_REC_KEY") instanceof BigDecimal ? (BigDecimal)columnToValueMapping.get("TRN_LINE_REC_KEY") : ZERO;

                Pkldtl pkldtl = new Pkldtl();
                pkldtl.setMainRecKey(pklHeaderRecKey.toBigInteger());
                pkldtl.setMasRecKey(isFindLineRecKey.toBigInteger());
                // Temporary negative keys are built from the current time minus the row index.
                // They only keep rows apart until the server keys replace them below.
                pkldtl.setRecKey(new BigDecimal(recKeyInit * -1L - (long) i));
                pkldtl.setItemNo(lineNo);
                pkldtl.setPluId(columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID"));
                pkldtl.setStkId(columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID"));
                pkldtl.setName(columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME"));
                pkldtl.setModel(columnToValueMapping.get("MODEL") == null ? "" : (String) columnToValueMapping.get("MODEL"));
                pkldtl.setStkattr1Id(columnToValueMapping.get("STKATTR1_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR1_ID"));
                pkldtl.setStkattr1(columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1"));
                pkldtl.setStkattr2Id(columnToValueMapping.get("STKATTR2_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR2_ID"));
                pkldtl.setStkattr2(columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2"));
                pkldtl.setStkattr3Id(columnToValueMapping.get("STKATTR3_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR3_ID"));
                pkldtl.setStkattr3(columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3"));
                pkldtl.setStkattr4Id(columnToValueMapping.get("STKATTR4_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR4_ID"));
                pkldtl.setStkattr4(columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4"));
                pkldtl.setStkattr5Id(columnToValueMapping.get("STKATTR5_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR5_ID"));
                pkldtl.setStkattr5(columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5"));
                pkldtl.setBatchId1(columnToValueMapping.get("BATCH_ID1") == null ? "" : (String) columnToValueMapping.get("BATCH_ID1"));
                pkldtl.setBatchId2(columnToValueMapping.get("BATCH_ID2") == null ? "" : (String) columnToValueMapping.get("BATCH_ID2"));
                pkldtl.setBatchId3(columnToValueMapping.get("BATCH_ID3") == null ? "" : (String) columnToValueMapping.get("BATCH_ID3"));
                pkldtl.setBatchId4(columnToValueMapping.get("BATCH_ID4") == null ? "" : (String) columnToValueMapping.get("BATCH_ID4"));
                pkldtl.setSrnId(columnToValueMapping.get("SRN_ID") == null ? "" : (String) columnToValueMapping.get("SRN_ID"));
                pkldtl.setOriRecKey(columnToValueMapping.get("ORI_REC_KEY") == null ? null : columnToValueMapping.get("ORI_REC_KEY") instanceof BigInteger ? (BigInteger) columnToValueMapping.get("ORI_REC_KEY") : new BigDecimal(columnToValueMapping.get("ORI_REC_KEY").toString()).toBigInteger());
                pkldtl.setUomQty(transQty);
                pkldtl.setUom(columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID"));
                pkldtl.setUomRatio(ONE);
                pkldtl.setStkQty(transQty);
                pkldtl.setUomId(columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID"));
                // The source code is the selected source with "N" appended. It is null when
                // nothing is selected.
                pkldtl.setSrcCode(sourceComboBox.getSelectedItem() == null ? null : sourceComboBox.getSelectedItem().toString() + "N");
                pkldtl.setSrcRecKey(columnToValueMapping.get("REC_KEY") instanceof BigDecimal ? ((BigDecimal) columnToValueMapping.get("REC_KEY")).toBigInteger() : new BigInteger("0"));
                pkldtl.setSrcDocId(columnToValueMapping.get("DOC_ID") == null ? "" : (String) columnToValueMapping.get("DOC_ID"));
                pkldtl.setSrcLocId(columnToValueMapping.get("LOC_ID") == null ? "" : (String) columnToValueMapping.get("LOC_ID"));
                pkldtl.setSrcLineRecKey(trnLineRecKey.toBigInteger());
                mergeOrPersistEntities.add(pkldtl);

                // Weight uses STK_QTY, not the transferred quantity. This value is 0 unless the
                // cell already holds a BigDecimal.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : ZERO;
                String unitWeightUom = columnToValueMapping.get("UNIT_WEIGHT_UOM") == null ? "" : (String) columnToValueMapping.get("UNIT_WEIGHT_UOM");
                BigDecimal unitWeight = columnToValueMapping.get("UNIT_WEIGHT") == null ? ZERO : new BigDecimal(columnToValueMapping.get("UNIT_WEIGHT").toString().replaceAll(",", ""));
                // Weights are summed in the default unit. Grams are divided by 1000 with 6
                // decimals, truncated: 1500 g times 2 gives 3.000000. Ton is multiplied by 1000.
                // Any other unit is taken as it stands.
                if ("g".equals(unitWeightUom)) {
                    totalWeight = totalWeight.add(unitWeight.divide(ONETHOUSAND, 6, BigDecimal.ROUND_DOWN).multiply(stkQty));
                } else if ("Ton".equals(unitWeightUom)) {
                    totalWeight = totalWeight.add(unitWeight.multiply(ONETHOUSAND).multiply(stkQty));
                } else {
                    totalWeight = totalWeight.add(unitWeight.multiply(stkQty));
                }
            }
            
            // lineNo still equal to the start value means no detail was built. This test holds
            // only when the start is zero. With an existing line whose max ITEM_NO is above zero,
            // an empty selection passes this check.
            if (lineNo.compareTo(ZERO) == 0) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_13", "No items selected.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            
            //update data
            List<BigInteger> srcLineRecKeys = new ArrayList();
            // One server key is asked for per entity. A new line uses one and each detail uses
            // one, so the count must match exactly or nothing is saved.
            int numberOfRecKeys = mergeOrPersistEntities.size();
            List<String> recKeys = getRecKeys(numberOfRecKeys);
            if (recKeys == null || recKeys.size() != numberOfRecKeys) {
                return;
            }

            // A negative key marks the line as created in this call, so the first server key is
            // given to it. When the container line already exists its key is positive and every
            // server key goes to a detail row.
            if (isFindLineRecKey.compareTo(ZERO) < 0) {
                isFindLineRecKey = new BigDecimal(recKeys.remove(0));
            }

            for (Object object : mergeOrPersistEntities) {
                if (object instanceof Pklline) {
                    Pklline pklline = (Pklline) object;
                    // An existing line never enters mergeOrPersistEntities, so only the newly
                    // created line can reach this branch. Its grossWt starts at zero, which means
                    // the sum equals the weight of this transfer. Start time is set only when it
                    // is empty, and end time is always moved forward.
                    if (isFindLineRecKey.equals(pklline.getRecKey())) {
                        totalWeight = pklline.getGrossWt().add(totalWeight);
                        EpbBeansUtility.inject(object, "grossWt", totalWeight, false);
                        EpbBeansUtility.inject(object, "pklEndTime", scanEndTime, false);
                        if (pklline.getPklStartTime() == null) {
                            EpbBeansUtility.inject(object, "pklStartTime", scanStartTime, false);
                        }
                        pklline.setLocId(EpbSharedObjects.getLocId());
                    } else {
                        // This branch runs for a line created in this call. Its placeholder key is
                        // swapped for the server key that was taken first.
                        pklline.setRecKey(isFindLineRecKey);
                    }
                } else if (object instanceof Pkldtl) {
                    BigDecimal recKey = new BigDecimal(recKeys.remove(0));
                    Pkldtl pkldtl = (Pkldtl) object;
                    pkldtl.setMasRecKey(isFindLineRecKey.toBigInteger());
                    pkldtl.setRecKey(recKey);
                    if (pkldtl.getSrcLineRecKey() != null) {
                        srcLineRecKeys.add(pkldtl.getSrcLineRecKey());
                    }
                }
            }

            boolean done = false;
            String[] skipsArrays = new String[4];
            // Only the first of the four skip slots is filled.
            skipsArrays[0] = "PKLLINE.xxxxxx";
            Properties properties = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(), "POSN", applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeUserId(), mergeOrPersistEntities, skipsArrays);
            // Success needs both a reply and a positive result. Without that, none of the table or
            // state updates below take place.
            done = EPBRemoteFunctionCall.isResponsive(properties, false) && EPBRemoteFunctionCall.isPositiveResponse(properties, false);
            if (done) {
                cancelled = false;
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_1", "Transfer success", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                // Each source line is mapped to the container it was packed into, and later
                // transfers overwrite earlier ones.
                for (BigInteger key : srcLineRecKeys) {
                    lineRecKeyMappingContainer.put(new BigDecimal(key), containerId);
                }
                // Rows that were transferred are reset: unchecked, TRANS_QTY set to 0, and DOC_QTY
                // increased by the amount moved. The same filter as the build loop is used, so
                // only rows that became details change.
                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null ? false : (Boolean) columnToValueMapping.get("CHK_FLG");
                    BigDecimal transQty = columnToValueMapping.get("TRANS_QTY") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("TRANS_QTY") : ZERO;
                    BigDecimal docQty = columnToValueMapping.get("DOC_QTY") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("DOC_QTY") : ZERO;
                    if (chkFlg && transQty.compareTo(ZERO) > 0) {
                        BigDecimal srcRecKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                        if (srcRecKey != null) {
                            columnToValueMapping.put("CHK_FLG", false);
                            columnToValueMapping.put("TRANS_QTY", ZERO);
                            columnToValueMapping.put("DOC_QTY", docQty.add(transQty));
                            epbTableModel.setRow(i, columnToValueMapping);
                        }
                    }
                }
                // Scan times are cleared so the next transfer records its own window.
                scanStartTime = null;
                scanEndTime = null;
                
                if (mergeOrPersistEntities != null && !mergeOrPersistEntities.isEmpty()) {
                    try {
                        String docId = (String) parameterMap.get("DOC_ID");
                        // The event log is written under the source application code from
                        // parameterMap, using a copy of the home variables, so
                        // applicationHomeVariable itself stays unchanged.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                        modifiedApplicationHomeVariable.setHomeAppCode((String) parameterMap.get("SRC_APP_CODE"));

                        Map<String, Object> parametersMap = new HashMap();
                        parametersMap.put("REC_KEY", pklHeaderRecKey);
                        parametersMap.put("DOC_ID", docId);
                        parametersMap.put("APP_CODE", applicationHomeVariable.getHomeAppCode());
                        EpbCommonSysUtility.createTransferEventLog(modifiedApplicationHomeVariable, parametersMap);
                    } catch (Throwable e) {}
                }
            } else {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_7", "Transfer failure", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

}
