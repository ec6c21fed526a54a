package com.solrolin.app.son.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Internal frame that holds the line table and handles its price calculation. It also derives UOM
 * ratio and stock quantity for a line from the selected row's stock id.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private Somas componentBindingSource;
    public JTable solineTable;

    /**
     * Opens the price calculation dialog for the selected line and, unless it is cancelled, writes
     * the edited prices and costs back into that row and recalculates totals. Any failure is
     * logged and shown, and the row is then left as it was.
     */
    private void doPriceCalculation(ActionEvent evt) {
        try {
            final EpbTableModel quotlineEpbTableModel = (EpbTableModel) solineTable.getModel();

            final int viewIndex = solineTable.getSelectedRow();
            if (viewIndex < 0) { // No selection
                return;
            }
            final int modelIndex = solineTable.convertRowIndexToModel(viewIndex);

            // Guards against a view row that maps outside the model's current row range.
            if (modelIndex < 0 || modelIndex >= quotlineEpbTableModel.getRowCount()) { // invalid selection
                return;
            }

            // A selected column is required as well as a row, although its value is not used
            // afterwards.
            int column = solineTable.getSelectedColumn();
            if (column < 0) { // No selection
                return;
            }

            final Map<String, Object> columnToValueMapping = quotlineEpbTableModel.getColumnToValueMapping(modelIndex);

            // When MARKUPNOPB is "Y", markup is allowed only for lines whose PB_CODE is empty,
            // null or one of the codes listed below. Any other code shows MSG_ID_17 and stops
            // before the dialog opens.
            String markupNoPbSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "MARKUPNOPB");
            if (markupNoPbSetting != null && "Y".equals(markupNoPbSetting)) {
                String pbCode = columnToValueMapping.get("PB_CODE") == null ? "" : columnToValueMapping.get("PB_CODE").toString();
                if (pbCode == null || pbCode.length() == 0 || "STKMAS_CUST".equals(pbCode)
                        || "PRICEMASCUST".equals(pbCode)
                        || "PRICEMASLOC".equals(pbCode)
                        || "PLUMAS_ORG".equals(pbCode)
                        || "PLUMAS_ORG_PRICE".equals(pbCode)
                        || "STKPRICE".equals(pbCode)
                        || "PLUMAS".equals(pbCode)
                        || "STKPRICE".equals(pbCode)
                        || "STKMAS".equals(pbCode)) {

                } else {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_17", "Markup is not allowed by price book control", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }

            final com.solrolin.app.son.ui.SoPriceCalculationDialog dialog = new com.solrolin.app.son.ui.SoPriceCalculationDialog(applicationHomeVariable);

            dialog.setLocationRelativeTo(null);
            // OK is allowed only while the document header is in EDITING state. In any other state
            // the dialog still opens.
            dialog.setCanOK(onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING));

            Object purCurrId = columnToValueMapping.get("PUR_CURR_ID");
            Object purCurrRate = columnToValueMapping.get("PUR_CURR_RATE");
            Object purPrice = columnToValueMapping.get("PUR_PRICE");
            Object purDiscNum = columnToValueMapping.get("PUR_DISC_NUM");
            Object purNetPrice = columnToValueMapping.get("PUR_NET_PRICE");
            Object costPrice = columnToValueMapping.get("COST_PRICE");
            Object markup = columnToValueMapping.get("MARKUP");
            Object listPrice = columnToValueMapping.get("LIST_PRICE");
            Object disc = columnToValueMapping.get("DISC_NUM");
            Object netPrice = columnToValueMapping.get("NET_PRICE");
            Object otherCost1 = columnToValueMapping.get("OTHER_COST1");
            Object otherCost2 = columnToValueMapping.get("OTHER_COST2");
            Object otherCost3 = columnToValueMapping.get("OTHER_COST3");
            Object otherCost4 = columnToValueMapping.get("OTHER_COST4");
            Object otherCost5 = columnToValueMapping.get("OTHER_COST5");
            Object otherCost6 = columnToValueMapping.get("OTHER_COST6");
            Object otherCost7 = columnToValueMapping.get("OTHER_COST7");
            Object otherCost8 = columnToValueMapping.get("OTHER_COST8");


            // Freight charge is the sum of OTHER_COST1 to OTHER_COST8, with null counted as zero
            // and thousands separators removed. For example "1,200.50" plus 30 gives 1230.50. A
            // non-numeric value throws here and the outer handler reports it.
            BigDecimal freightCharge = (otherCost1 == null ? BigDecimal.ZERO : new BigDecimal(otherCost1.toString().replaceAll(",", ""))).add(otherCost2 == null ? BigDecimal.ZERO : new BigDecimal(otherCost2.toString().replaceAll(",", ""))).add(otherCost3 == null ? BigDecimal.ZERO : new BigDecimal(otherCost3.toString().replaceAll(",", ""))).add(otherCost4 == null ? BigDecimal.ZERO : new BigDecimal(otherCost4.toString().replaceAll(",", ""))).add(otherCost5 == null ? BigDecimal.ZERO : new BigDecimal(otherCost5.toString().replaceAll(",", ""))).add(otherCost6 == null ? BigDecimal.ZERO : new BigDecimal(otherCost6.toString().replaceAll(",", ""))).add(otherCost7 == null ? BigDecimal.ZERO : new BigDecimal(otherCost7.toString().replaceAll(",", ""))).add(otherCost8 == null ? BigDecimal.ZERO : new BigDecimal(otherCost8.toString().replaceAll(",", "")));

            // The document's own currency rate comes from the bound header, not from the line.
            dialog.setDocMasCurrRate(componentBindingSource.getCurrRate());
            if (purCurrId != null) {
                dialog.setPurCurrId(purCurrId.toString());
            }
            if (purCurrRate != null) {
                dialog.setPurCurrRate(EpbSharedObjects.getCurrencyRateFormat().format(purCurrRate));
            }
            if (purPrice != null) {
                dialog.setPurPrice(EpbSharedObjects.getUnitPriceFormat().format(purPrice));
            }
            if (purDiscNum != null) {
                dialog.setPurDisc(EpbSharedObjects.getLineNumberFormat().format(purDiscNum));
            }
            if (purNetPrice != null) {
                dialog.setPurNetPrice(EpbSharedObjects.getUnitPriceFormat().format(purNetPrice));
            }
            if (costPrice != null) {
                dialog.setCostPrice(EpbSharedObjects.getUnitPriceFormat().format(costPrice));
            }
            // Always set, even when every other cost is null, in which case it shows a formatted
            // zero.
            dialog.setFreightCharge(EpbSharedObjects.getLineNumberFormat().format(freightCharge));
            if (markup != null) {
                // Markup is parsed leniently, so an unparsable value is passed as null instead of
                // throwing.
                dialog.setMarkup(markup != null && getBigdecimalValue(markup.toString()) != null ? EpbSharedObjects.getLineNumberFormat().format(getBigdecimalValue(markup.toString())) : null);
            }
            if (listPrice != null) {
                dialog.setListPrice(EpbSharedObjects.getUnitPriceFormat().format(listPrice));
            }
            if (disc != null) {
                dialog.setDisc(EpbSharedObjects.getLineNumberFormat().format(disc));
            }
            if (netPrice != null) {
                dialog.setNetPrice(EpbSharedObjects.getUnitPriceFormat().format(netPrice));
            }
            if (otherCost1 != null) {
                dialog.setOtherCost1(EpbSharedObjects.getUnitPriceFormat().format(otherCost1));
            }
            if (otherCost2 != null) {
                dialog.setOtherCost2(EpbSharedObjects.getUnitPriceFormat().format(otherCost2));
            }
            if (otherCost3 != null) {
                dialog.setOtherCost3(EpbSharedObjects.getUnitPriceFormat().format(otherCost3));
            }
            if (otherCost4 != null) {
                dialog.setOtherCost4(EpbSharedObjects.getUnitPriceFormat().format(otherCost4));
            }
            if (otherCost5 != null) {
                dialog.setOtherCost5(EpbSharedObjects.getUnitPriceFormat().format(otherCost5));
            }
            if (otherCost6 != null) {
                dialog.setOtherCost6(EpbSharedObjects.getUnitPriceFormat().format(otherCost6));
            }
            if (otherCost7 != null) {
                dialog.setOtherCost7(EpbSharedObjects.getUnitPriceFormat().format(otherCost7));
            }
            if (otherCost8 != null) {
                dialog.setOtherCost8(EpbSharedObjects.getUnitPriceFormat().format(otherCost8));
            }

            dialog.setVisible(true);
            // On cancel, nothing is written back and totals are not recalculated.
            if (dialog.isCancelled()) {
                return;
            }

            // Null numeric results are written as ZERO, except FREIGHT_CHARGE, MARKUP and
            // PUR_CURR_RATE, which stay null. MARKUP is stored as a String with separators
            // removed, not as a BigDecimal.
            columnToValueMapping.put("PUR_CURR_ID", dialog.getPurCurrId());
            columnToValueMapping.put("PUR_PRICE", dialog.getPurPrice() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getPurPrice().replaceAll(",", "")));
            columnToValueMapping.put("PUR_DISC_NUM", dialog.getPurDisc() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getPurDisc().replaceAll(",", "")));
            columnToValueMapping.put("PUR_DISC_CHR", dialog.getPurDisc()+"%");
            columnToValueMapping.put("PUR_NET_PRICE", dialog.getPurNetPrice() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getPurNetPrice().replaceAll(",", "")));
            columnToValueMapping.put("COST_PRICE", dialog.getCostPrice() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getCostPrice().replaceAll(",", "")));
            columnToValueMapping.put("FREIGHT_CHARGE", dialog.getFreightCharge() == null ? null : new BigDecimal(dialog.getFreightCharge().replaceAll(",", "")));
            columnToValueMapping.put("MARKUP", dialog.getMarkup() == null ? null : dialog.getMarkup().replaceAll(",", ""));
            columnToValueMapping.put("PUR_CURR_RATE", dialog.getPurCurrRate() == null ? null : new BigDecimal(dialog.getPurCurrRate().replaceAll(",", "")));
            columnToValueMapping.put("LIST_PRICE", dialog.getListPrice() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getListPrice().replaceAll(",", "")));
            columnToValueMapping.put("DISC_NUM", dialog.getDisc() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getDisc().replaceAll(",", "")));
            columnToValueMapping.put("DISC_CHR", dialog.getDisc()+"%");
            columnToValueMapping.put("NET_PRICE", dialog.getNetPrice() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getNetPrice().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST1", dialog.getOtherCost1() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost1().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST2", dialog.getOtherCost2() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost2().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST3", dialog.getOtherCost3() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost3().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST4", dialog.getOtherCost4() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost4().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST5", dialog.getOtherCost5() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost5().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST6", dialog.getOtherCost6() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost6().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST7", dialog.getOtherCost7() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost7().replaceAll(",", "")));
            columnToValueMapping.put("OTHER_COST8", dialog.getOtherCost8() == null ? BigDecimal.ZERO : new BigDecimal(dialog.getOtherCost8().replaceAll(",", "")));

            
            // The row must be updated before calculateTotals so the totals see the new prices.
            quotlineEpbTableModel.setRow(modelIndex, columnToValueMapping);
            calculateTotals(Boolean.FALSE);

        } catch (Throwable th) {
            if (th instanceof InterruptedException) {
                System.err.println(th);
            } else {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            }
        }
    }

    /**
     * Returns null for null, empty or unparsable input instead of throwing. For example "1,234.5"
     * becomes 1234.5 and "abc" becomes null.
     */
    private BigDecimal getBigdecimalValue(String value) {
        BigDecimal v;
        try {
            v = value == null || "".equals(value) ? null : new BigDecimal(value.replaceAll(",", ""));
        } catch (Throwable t) {
            v = null;
        }
        return v;
    }

    /**
     * Returns the UOM ratio for the line map, or null unless both STK_QTY and UOM_QTY are
     * BigDecimal instances. A numeric String is also treated as missing. The stock id comes from
     * the currently selected table row, not from the map.
     */
    private BigDecimal getSolineBatchUomRatio(Map<String, Object> m) {
        BigDecimal outUomRatio;
        try {
            BigDecimal subSumStkQtyTotal;
            if (m.get("STK_QTY") instanceof BigDecimal) {
                subSumStkQtyTotal = new BigDecimal(m.get("STK_QTY").toString().replaceAll(",", ""));
            } else {
                subSumStkQtyTotal = null;
            }

            BigDecimal subSumUomQtyTotal;
            if (m.get("UOM_QTY") instanceof BigDecimal) {
                subSumUomQtyTotal = new BigDecimal(m.get("UOM_QTY").toString().replaceAll(",", ""));
            } else {
                subSumUomQtyTotal = null;
            }
            String stkId = this.getTableStkId();

            // Both quantities are required. If either is missing, no ratio is computed.
            if (subSumStkQtyTotal != null && subSumUomQtyTotal != null) {
                outUomRatio = Calculator.getUomRatio(subSumUomQtyTotal, subSumStkQtyTotal, stkId);
            } else {
                outUomRatio = null;
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            outUomRatio = null;
        }
        return outUomRatio;
    }

    /**
     * Returns the stock quantity from UOM_QTY and UOM_RATIO, or null unless both are BigDecimal
     * instances. As with the ratio, the stock id is taken from the single selected row.
     */
    private BigDecimal getSolineBatchStkQty(Map<java.lang.String, java.lang.Object> m) {
        BigDecimal outStkQty;
        try {
            BigDecimal subSumUomQtyTotal;
            if (m.get("UOM_QTY") instanceof BigDecimal) {
                subSumUomQtyTotal = new BigDecimal(m.get("UOM_QTY").toString().replaceAll(",", ""));
            } else {
                subSumUomQtyTotal = null;
            }
            BigDecimal ratio;
            if (m.get("UOM_RATIO") instanceof BigDecimal) {
                ratio = new BigDecimal(m.get("UOM_RATIO").toString().replaceAll(",", ""));
            } else {
                ratio = null;
            }
            String stkId = this.getTableStkId();

            if (subSumUomQtyTotal != null && ratio != null) {
                outStkQty = Calculator.getStkQty(subSumUomQtyTotal, ratio, stkId);
            } else {
                outStkQty = null;
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            outStkQty = null;
        }
        return outStkQty;
    }

    /**
     * STK_ID of the single selected row. Returns null when there is no single selection or the
     * value is not a String.
     */
    private String getTableStkId() {
        String outStkId;
        try {

            final EpbTableModel quotlineEpbTableModel = (EpbTableModel) solineTable.getModel();

            final int modelIndex2 = getModelIndex2(solineTable);
            if (modelIndex2 == -1) {
                outStkId = null;
            } else {
                if (quotlineEpbTableModel.getColumnToValueMapping(modelIndex2).get("STK_ID") instanceof String) {
                    outStkId = (String) quotlineEpbTableModel.getColumnToValueMapping(modelIndex2).get("STK_ID");
                } else {
                    outStkId = null;
                }
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            outStkId = null;
        }
        return outStkId;
    }

    /**
     * Returns the model index only when exactly one row is selected, otherwise -1. This is
     * stricter than doPriceCalculation, which uses the lead selected row even when several rows
     * are selected. Any exception during conversion also yields -1.
     */
    private int getModelIndex2(javax.swing.JTable table) {
        int modelIndex;
        try {
            if (table.getSelectedRowCount() != 1) {
                modelIndex = -1;
            } else {
                int viewIndex = table.getSelectedRow();
                modelIndex = table.convertRowIndexToModel(viewIndex);
            }
        } catch (Throwable th) {
            modelIndex = -1;
        }
        return modelIndex;
    }

}
