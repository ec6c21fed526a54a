package com.solrolin.app.ssn.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Ssline;
import com.bririren.pst.entity.SslineDist;
import com.bririren.pst.entity.Ssmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbAppUtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Internal frame for this document, with lines and per-line distributions. Totals and distribution
 * work on the table models through the shared header module.
 */
public class SSN extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private OnlineDocumentHeaderModule onlineDocumentHeaderModule; 

    private Ssmas componentBindingSource;

    public javax.swing.JTable sslineDistTable;
    public javax.swing.JTable sslineTable;
    public javax.swing.JTextField totalDistQtyTextField;
    public javax.swing.JTextField totalStkQtyTextField2;

    /**
     * Fills HOME_AMT from CURR_AMT × CURR_RATE in place. Any error is logged and shown, and the
     * map is left as it was.
     */
    private void getHomeAmt(Map<String, Object> columnToValueMapping) {
        try {
            // Only a BigDecimal value is accepted, and anything else, including null or text,
            // counts as zero. For example, 100 × 7.8 gives 780, which is then rounded by the home
            // organisation's rule.
            BigDecimal currAmt = (columnToValueMapping.get("CURR_AMT") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : new BigDecimal("0");

            if (currAmt != null && currRate != null) {
                BigDecimal homeAmt = currAmt.multiply(currRate);
                BigDecimal homeAmtRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), homeAmt);
                columnToValueMapping.put("HOME_AMT", homeAmtRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Puts the attribute name into the map, or an empty string when either key is blank or no
     * matching row exists. Only String values are treated as keys.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;

            if (stkId != null && !"".equals(stkId) && stkattr1 != null && !"".equals(stkattr1)) {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(stkattr1, stkId));

                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;

            if (stkId != null && !"".equals(stkId) && stkattr2 != null && !"".equals(stkattr2)) {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(stkattr2, stkId));

                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Unlike the first two attributes, this lookup is keyed by the attribute id column rather than
     * by the stock id.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;

            if (stkattr3Id != null && !"".equals(stkattr3Id) && stkattr3 != null && !"".equals(stkattr3)) {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(stkattr3, stkattr3Id));
                
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;

            if (stkattr4Id != null && !"".equals(stkattr4Id) && stkattr4 != null && !"".equals(stkattr4)) {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(stkattr4, stkattr4Id));
                
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;

            if (stkattr5Id != null && !"".equals(stkattr5Id) && stkattr5 != null && !"".equals(stkattr5)) {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(stkattr5, stkattr5Id));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums stock and distribution qtys over all distribution rows and shows them in quantity
     * format. The fields are cleared first, so an empty table leaves them blank. Non-BigDecimal
     * cells count as zero.
     */
    private void calculateLinedistTotals() {
        try {
            clearLinedistTotals();
            EpbTableModel epbTableModel = (EpbTableModel) sslineDistTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            int lineCount = 0;
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal totalDistQty = new BigDecimal("0");

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                lineCount = i + 1;
                BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal distQty = (columnToValueMapping.get("DIST_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DIST_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");

                totalStkQty = totalStkQty.add(stkQty);
                totalDistQty = totalDistQty.add(distQty);
            }

            int groundRound;

            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()));
            // Falls back to 2 decimal places when the home currency row or its round point is
            // missing.
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = (epCurr.getRoundPoint() == null) ? 2 : epCurr.getRoundPoint().intValue();
            }

            String totalCurrAmtString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String totalAmtString = EpbSharedObjects.getQuantityFormat().format(totalDistQty);

            totalStkQtyTextField2.setText(totalCurrAmtString);
            totalDistQtyTextField.setText(totalAmtString);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearLinedistTotals() {
        try {
            totalStkQtyTextField2.setText(null);
            totalDistQtyTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the model row of the single selected row, converting from view order so sorted or
     * filtered tables map correctly. Returns -1 after showing a message when zero or several rows
     * are selected.
     */
    private int getModelIndex(JTable jTable) {
        if (jTable.getSelectedRowCount() != 1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), SSN.class.getSimpleName(),
                    "MSG_ID_7", "Please select a record", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());

            return -1;
        }
        int rowIndex = jTable.getSelectedRow();
        int modelIndex = jTable.convertRowIndexToModel(rowIndex);
        return modelIndex;
    }

    private void doDistributeButtonActionPerformed() {
        try {
            // Distribution is allowed only while the document is being edited, and in any other
            // state the action does nothing.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            EpbTableModel sqclineEpbTableModel = (EpbTableModel) sslineTable.getModel();
            EpbTableModel sqclineDistEpbTableModel = (EpbTableModel) sslineDistTable.getModel();

            EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_9", "Distribute: 'Yes' for full document, 'No' only for current line.", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg9.getMsg(),epMsg9.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            boolean isSuccess;
            // A result of 0 is the Yes answer and distributes the whole document. Any other
            // answer, including closing the dialog, falls through to the current-line path.
            if (decision == 0) {
                // Unsaved changes are saved first. If the save fails, nothing is distributed.
                if (onlineDocumentHeaderModule.isDocumentModified()) {
                    if (!onlineDocumentHeaderModule.doSave()) {
                        return;
                    }
                }
                isSuccess = fullDocDistributeEvenly(componentBindingSource.getRecKey());
            } else {
                int modelIndex = getModelIndex(sslineTable);
                if (modelIndex == -1) {
                    return;
                }
                Map<String, Object> lineColumnToValueMapping = sqclineEpbTableModel.getColumnToValueMapping(modelIndex);
                // A null line stock qty is treated as zero. Grouping commas are removed before
                // parsing.
                BigDecimal lineStkQty = (lineColumnToValueMapping.get("STK_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(lineColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                isSuccess = EpbAppUtl.distributeEvenly(applicationHomeVariable, lineStkQty, sqclineDistEpbTableModel);
            }
            // The document is flagged as modified only when the distribution reports success.
            if (isSuccess) {
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Spreads each line's stock qty across its distribution rows in proportion to their stock qty,
     * then saves them all together. Returns true only when the save succeeds, and any error is
     * reported and yields false.
     */
    private boolean fullDocDistributeEvenly(BigDecimal docRecKey) {
        try {
            List<SslineDist> mergeOrPersistSslineDist = new ArrayList<SslineDist>();
            // The lines are read from the database, not from the screen, which is why the caller
            // saves pending edits first.
            List<Ssline> sslines = EpbApplicationUtility.getEntityBeanResultList(Ssline.class, "SELECT * FROM SSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", Arrays.asList(docRecKey));
            
            if (sslines == null || sslines.isEmpty()) {
                return false;
            }
            
            for (Ssline ssline : sslines) {
                BigDecimal lineStkQty = ssline.getStkQty();
                BigDecimal totalDistStkQty = BigDecimal.ZERO;
                BigDecimal totalAssignQty = BigDecimal.ZERO;
                
                BigDecimal maxCutStkQty = BigDecimal.ZERO;
                
                List<SslineDist> sslineDists = EpbApplicationUtility.getEntityBeanResultList(SslineDist.class, "SELECT * FROM SSLINE_DIST WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", Arrays.asList(ssline.getRecKey()));
                
                // A line with no distribution rows contributes nothing and is left untouched.
                if (sslineDists == null || sslineDists.isEmpty()) {
                    continue;
                } else {
                    for (SslineDist sslineDist : sslineDists) {
                        // When the line stock qty is zero or negative, every distribution of that
                        // line gets zero. Its stock qty is then never summed, so the proportional
                        // pass below is skipped.
                        if (lineStkQty.compareTo(BigDecimal.ZERO) <= 0) {
                            sslineDist.setDistQty(BigDecimal.ZERO);
                            continue;
                        }
                        
                        BigDecimal distStkQty = (sslineDist.getStkQty() == null ? BigDecimal.ZERO : sslineDist.getStkQty());
                        if (distStkQty.compareTo(BigDecimal.ZERO) > 0) {
                            totalDistStkQty = totalDistStkQty.add(distStkQty);
                        }
                    }
                    // The summed stock qty is truncated to a whole number before it is used as the
                    // divisor, so 2.5 + 1.2 = 3.7 becomes 3. Because of this, a total under 1
                    // turns into 0 and the whole line is left unassigned.
                    totalDistStkQty = new BigDecimal(totalDistStkQty.intValue());
                    
                    if (totalDistStkQty.compareTo(BigDecimal.ZERO) > 0) {
                        SslineDist maxSslineDist = new SslineDist();
                        for (SslineDist sslineDist : sslineDists) {
                            BigDecimal distStkQty = (sslineDist.getStkQty() == null ? BigDecimal.ZERO : sslineDist.getStkQty());
                            if (distStkQty.compareTo(BigDecimal.ZERO) > 0) {
                                // Each entry's share is line qty × its stock qty ÷ the truncated
                                // total, kept to 6 places and then rounded half-up to a whole
                                // number. For example, a line qty of 10 spread over stock qtys 1,
                                // 1 and 1 gives 3.333333 each, assigned as 3, 3 and 3.
                                BigDecimal tmpAssignQty = lineStkQty.multiply(distStkQty).divide(totalDistStkQty, 6, BigDecimal.ROUND_HALF_UP);
                                BigDecimal assignQty = tmpAssignQty.setScale(0, BigDecimal.ROUND_HALF_UP);

                                sslineDist.setDistQty(assignQty);

                                totalAssignQty = totalAssignQty.add(assignQty);
                                
                                // remember the line with the largest rounding cut; it takes up the remainder
                                maxSslineDist = (maxCutStkQty.compareTo(BigDecimal.ZERO) == 0 ? sslineDist : (maxCutStkQty.compareTo(tmpAssignQty.subtract(assignQty)) < 0 ? sslineDist : maxSslineDist));

                                // This keeps the running largest cut in step with the candidate
                                // chosen above. The two statements must use the same comparison,
                                // or the chosen entry and the recorded cut drift apart.
                                maxCutStkQty = (maxCutStkQty.compareTo(BigDecimal.ZERO) == 0 ? tmpAssignQty.subtract(assignQty) : (maxCutStkQty.compareTo(tmpAssignQty.subtract(assignQty)) < 0 ? tmpAssignQty.subtract(assignQty) : maxCutStkQty));
                            }
                        }
                        // Whole-number rounding can leave the assigned sum off from the line qty.
                        // The difference, positive or negative, is added to the candidate entry so
                        // the line total matches exactly. In the 3/3/3 example the remainder of 1
                        // goes to the first entry, giving 4, 3 and 3.
                        if (totalAssignQty.compareTo(lineStkQty) != 0) {
                            BigDecimal distStkQty = maxSslineDist.getDistQty();
                            maxSslineDist.setDistQty(distStkQty.add(lineStkQty.subtract(totalAssignQty)));
                            
                            // The adjusted entry is matched by rec key and moved to the end of the
                            // list. The list keeps one instance per key, so it is not saved twice.
                            boolean isRemove = false;
                            Iterator iter = sslineDists.iterator();
                            while (iter.hasNext()) {
                                SslineDist sslineDist = (SslineDist)iter.next();
                                if (sslineDist.getRecKey().compareTo(maxSslineDist.getRecKey()) == 0) {
                                    iter.remove();
                                    isRemove = true;
                                    break;
                                }
                            }
                            if (isRemove) {
                                sslineDists.add(maxSslineDist);
                            }
                        }
                    }
                    mergeOrPersistSslineDist.addAll(sslineDists);
                }
            }
            
            // Returns false when no line had any distribution rows, so the caller does not mark
            // the document modified.
            if (mergeOrPersistSslineDist == null || mergeOrPersistSslineDist.isEmpty()) {
                return false;
            }
            
            boolean isOk = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(mergeOrPersistSslineDist);
            
            if (isOk) {
                // The header is refreshed only after a successful save, so the screen shows the
                // newly stored quantities.
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            }

            return isOk;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

}
