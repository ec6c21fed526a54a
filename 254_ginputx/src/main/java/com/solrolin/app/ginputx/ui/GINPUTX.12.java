package com.solrolin.app.ginputx.ui;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JTable;
import org.jdesktop.swingx.JXTaskPane;

/**
 * Dialog that also serves as an EpbApplication; setupStoreAttributeMatrixPanel reads its rows from
 * jTableCache, so that table's model must be an EpbTableModel before the method is called.
 */
public class GINPUTX extends JDialog implements EpbApplication {
    private final BigDecimal BigDecimalZERO = BigDecimal.ZERO;
    private final JTable jTableCache = new JTable();
    public JXTaskPane storeAttrTaskPane;
    public AttributeMatrixPanel storeAttributeMatrixPanel;

    /**
     * Fills the store attribute matrix panel from the rows cached in the table model,
     * choosing the quantity column to use and collapsing the store attribute task pane
     * when there is nothing to show.
     */
    private void setupStoreAttributeMatrixPanel(Stkmas stkmas, List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans, String stkId, String storeId, String columnName) {
        try {
            // The cast assumes jTableCache was given an EpbTableModel. The default JTable model
            // would throw a ClassCastException, which the catch below handles.
            EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
            // With an empty cache, the list passed in is left untouched and the panel is not
            // reset; only the task pane is collapsed.
            if (epbTableModelCache.getRowCount() > 0) {
                for (int i = 0; i < epbTableModelCache.getRowCount(); i++) {
                    Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(i);
                    String stkIdCache = columnToValueMappingCache.get("STK_ID") + "";
                    String storeIdCache = columnToValueMappingCache.get("STORE_ID") + "";
                    // Keys are compared as strings made by concatenation, so a missing STK_ID or
                    // STORE_ID cell becomes the text "null". It matches only if the caller passes
                    // that same text.
                    if (stkIdCache.equals(stkId) && storeIdCache.equals(storeId)) {
                        // Missing attribute cells likewise turn into the text "null" here, not
                        // into an empty string.
                        String stkattr1 = columnToValueMappingCache.get("STKATTR1") + "";
                        String stkattr2 = columnToValueMappingCache.get("STKATTR2") + "";
                        String stkattr3 = columnToValueMappingCache.get("STKATTR3") + "";
                        String stkattr4 = columnToValueMappingCache.get("STKATTR4") + "";
                        String stkattr5 = columnToValueMappingCache.get("STKATTR5") + "";
                        BigDecimal onhandQty;
                        if (columnName == null || "".equals(columnName) || "STK_QTY".equals(columnName)) {
                            // A missing or empty cell counts as zero; any other text must parse as
                            // a decimal, or the NumberFormatException goes to the catch below and
                            // no later row is read.
                            onhandQty = columnToValueMappingCache.get("STK_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("STK_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("STK_QTY").toString());
                        } else {
                            if ("ATP_QTY".equals(columnName)) {
                                onhandQty = columnToValueMappingCache.get("ATP_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("ATP_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("ATP_QTY").toString());
                            } else {
                                if ("ATD_QTY".equals(columnName)) {
                                    onhandQty = columnToValueMappingCache.get("ATD_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("ATD_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("ATD_QTY").toString());
                                } else {
                                    if ("RES_QTY".equals(columnName)) {
                                        onhandQty = columnToValueMappingCache.get("RES_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("RES_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("RES_QTY").toString());
                                    } else {
                                        if ("RESDO_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMappingCache.get("RESDO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("RESDO_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("RESDO_QTY").toString());
                                        } else {
                                            if ("LOCATE_QTY".equals(columnName)) {
                                                onhandQty = columnToValueMappingCache.get("LOCATE_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("LOCATE_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("LOCATE_QTY").toString());
                                            } else {
                                                if ("BO_QTY".equals(columnName)) {
                                                    onhandQty = columnToValueMappingCache.get("BO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("BO_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("BO_QTY").toString());
                                                } else {
                                                    if ("PO_QTY".equals(columnName)) {
                                                        onhandQty = columnToValueMappingCache.get("PO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("PO_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("PO_QTY").toString());
                                                    } else {
                                                        if ("PR_QTY".equals(columnName)) {
                                                            onhandQty = columnToValueMappingCache.get("PR_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("PR_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("PR_QTY").toString());
                                                        } else {
                                                            if ("WO_QTY".equals(columnName)) {
                                                                onhandQty = columnToValueMappingCache.get("WO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("WO_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("WO_QTY").toString());
                                                            } else {
                                                                if ("TRN_QTY".equals(columnName)) {
                                                                    onhandQty = columnToValueMappingCache.get("TRN_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TRN_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TRN_QTY").toString());
                                                                } else {
                                                                    if ("TOTAL_IN_QTY".equals(columnName)) {
                                                                        onhandQty = columnToValueMappingCache.get("TOTAL_IN_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TOTAL_IN_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_IN_QTY").toString());
                                                                    } else {
                                                                        if ("TOTAL_SELL_QTY".equals(columnName)) {
                                                                            onhandQty = columnToValueMappingCache.get("TOTAL_SELL_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString());
                                                                        } else {
                                                                            if ("TOTAL_OTHERIN_QTY".equals(columnName)) {
                                                                                onhandQty = columnToValueMappingCache.get("TOTAL_OTHERIN_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString());
                                                                            } else {
                                                                                if ("TOTAL_OTHEROUT_QTY".equals(columnName)) {
                                                                                    onhandQty = columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY").toString());
                                                                                } else {
                                                                                    // Any column name not listed above falls back to
                                                                                    // STK_QTY, the same as a null or empty name, so a
                                                                                    // misspelled name shows stock quantity without any
                                                                                    // error.
                                                                                    onhandQty = columnToValueMappingCache.get("STK_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("STK_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("STK_QTY").toString());
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only rows with a quantity above zero become matrix cells; zero and
                        // negative quantities are dropped.
                        if (onhandQty.compareTo(BigDecimalZERO) > 0) {
                            AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                            attributeMatrixBean.setStkattr1(stkattr1);
                            attributeMatrixBean.setStkattr2(stkattr2);
                            attributeMatrixBean.setStkattr3(stkattr3);
                            attributeMatrixBean.setStkattr4(stkattr4);
                            attributeMatrixBean.setStkattr5(stkattr5);
                            // The fraction is truncated toward zero, not rounded: 3.9 becomes 3
                            // and 0.5 becomes 0. A quantity such as 0.5 therefore passes the check
                            // above but is added with quantity 0. A value beyond the int range
                            // makes the Integer constructor throw, and that goes to the catch.
                            attributeMatrixBean.setQuantity(new Integer(onhandQty.toBigInteger().toString()));
                            attributeMatrixBeans.add(attributeMatrixBean);
                        }
                    }
                }
                // The list is only appended to, never cleared. Any beans it held on entry stay in
                // it and are shown along with the matched rows. A null list would already have
                // thrown at the first add if any row had matched.
                if (attributeMatrixBeans == null || attributeMatrixBeans.isEmpty()) {
                    storeAttrTaskPane.setCollapsed(true);
                    // With nothing to show, the panel is cleared by passing nulls, and the task
                    // pane is collapsed.
                    storeAttributeMatrixPanel.setupAttributeMatrix(null, null);
                } else {
                    storeAttributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                    // The pane is expanded only when the item defines a first or a second
                    // attribute id. Otherwise it keeps its current collapsed state even though the
                    // matrix was filled. The && binds tighter than ||, so each attribute is tested
                    // as not null and not empty.
                    if (stkmas.getStkattr1Id() != null && stkmas.getStkattr1Id().length() != 0 || stkmas.getStkattr2Id() != null && stkmas.getStkattr2Id().length() != 0) {
                        storeAttrTaskPane.setCollapsed(false);
                    }
                }
            } else {
                storeAttrTaskPane.setCollapsed(true);
            }
        } catch (Throwable ex) {
            // Every failure, including a model that is not an EpbTableModel or a bad number, is
            // logged and shown to the user, not thrown to the caller. The panel may be left partly
            // set up.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

}
