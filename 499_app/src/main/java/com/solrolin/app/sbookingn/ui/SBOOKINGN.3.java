package com.solrolin.app.sbookingn.ui;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

public class SBOOKINGN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    
    /**
     * Recomputes derived fields of one document line after a single cell edit, then writes the
     * whole row back with tableModel.setRow. Any exception or error is logged and shown to the
     * user instead of being rethrown, so a failed lookup leaves the row as it was before the edit.
     */
    private void doColumnUpdated(int row, String changedColumn, Object newValue, Map<String, Object> rowMap, EpbTableModel tableModel) {
        try {
            // Edits go into a copy so the caller's rowMap is never changed; the table only sees
            // the new values once setRow is called.
            Map<String, Object> newRowMap = new HashMap<>(rowMap);
            if ("STK_ID".equals(changedColumn)) {//銷售貨品
                newRowMap.put("NAME", newValue);
                Stkmas stkmas = getStkmas(newRowMap.get("STK_ID") == null ? null : (String) newRowMap.get("STK_ID"));
                // Only line types S and X are accepted. Any other item, an unknown STK_ID, or a
                // blank one falls to the else branch and clears the item fields. A null line type
                // on a found item would throw here and end up in the catch block.
                if (stkmas != null && stkmas.getStkId() != null && !"".equals(stkmas.getStkId()) && (stkmas.getLineType().toString().equals("S") || stkmas.getLineType().toString().equals("X")) ) {//只可用貨品類型 S 及 X
                    newRowMap.put("LINE_TYPE", stkmas.getLineType().toString());
                    newRowMap.put("STATUS_FLG", stkmas.getStatusFlg().toString());
                    newRowMap.put("NAME", stkmas.getName());
                    newRowMap.put("MODEL", stkmas.getModel());
                    // PLU_ID is looked up only after MODEL is set and before the attribute values
                    // are blanked, so the lookup sees this row's current state at that point.
                    bringUpPluId(newRowMap);
                    // Attribute values are reset to empty because they belonged to the previous
                    // item; only the attribute group ids come from the new item.
                    newRowMap.put("STKATTR1", "");
                    newRowMap.put("STKATTR2", "");
                    newRowMap.put("STKATTR3", "");
                    newRowMap.put("STKATTR4", "");
                    newRowMap.put("STKATTR5", "");
                    newRowMap.put("STKATTR1_ID", stkmas.getStkattr1Id());
                    newRowMap.put("STKATTR2_ID", stkmas.getStkattr2Id());
                    newRowMap.put("STKATTR3_ID", stkmas.getStkattr3Id());
                    newRowMap.put("STKATTR4_ID", stkmas.getStkattr4Id());
                    newRowMap.put("STKATTR5_ID", stkmas.getStkattr5Id());
                    newRowMap.put("UOM_ID", stkmas.getUomId());
                    newRowMap.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                    newRowMap.put("BRAND_ID", stkmas.getBrandId());
                    newRowMap.put("CAT1_ID", stkmas.getCat1Id());
                    newRowMap.put("CAT2_ID", stkmas.getCat2Id());
                    newRowMap.put("CAT3_ID", stkmas.getCat3Id());
                    newRowMap.put("CAT4_ID", stkmas.getCat4Id());
                    newRowMap.put("CAT5_ID", stkmas.getCat5Id());
                    newRowMap.put("CAT6_ID", stkmas.getCat6Id());
                    newRowMap.put("CAT7_ID", stkmas.getCat7Id());
                    newRowMap.put("CAT8_ID", stkmas.getCat8Id());
                    newRowMap.put("BRAND_NAME", getBrandName(stkmas.getBrandId()));
                    newRowMap.put("CAT1_NAME", getCat1Name(stkmas.getCat1Id()));
                    newRowMap.put("CAT2_NAME", getCat2Name(stkmas.getCat2Id()));
                    newRowMap.put("CAT3_NAME", getCat3Name(stkmas.getCat3Id()));
                    newRowMap.put("CAT4_NAME", getCat4Name(stkmas.getCat4Id()));
                    newRowMap.put("CAT5_NAME", getCat5Name(stkmas.getCat5Id()));
                    newRowMap.put("CAT6_NAME", getCat6Name(stkmas.getCat6Id()));
                    newRowMap.put("CAT7_NAME", getCat7Name(stkmas.getCat7Id()));
                    newRowMap.put("CAT8_NAME", getCat8Name(stkmas.getCat8Id()));
                    newRowMap.put("UOM", stkmas.getUomId());
                    newRowMap.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    // A freshly chosen item always starts in its stock unit, so the ratio is 1.
                    // The price lookup on the next line reads the row as built so far, which is
                    // why it comes after UOM and the ids are filled in.
                    newRowMap.put("UOM_RATIO", new BigDecimal("1"));
                    SellingPriceBean price = getPrice(newRowMap);
                    newRowMap.put("LIST_PRICE", price.getListPrice());
                    newRowMap.put("NET_PRICE", price.getNetPrice());
                    newRowMap.put("DISC_CHR", price.getDiscChr());
                    newRowMap.put("DISC_NUM", price.getDiscNum());
                } else {
                    newRowMap.put("NAME", "");
                    newRowMap.put("PLU_ID", "");
                    newRowMap.put("STKATTR1", "");
                    newRowMap.put("STKATTR2", "");
                    newRowMap.put("STKATTR3", "");
                    newRowMap.put("STKATTR4", "");
                    newRowMap.put("STKATTR5", "");
                    newRowMap.put("STKATTR1_ID", "");
                    newRowMap.put("STKATTR2_ID", "");
                    newRowMap.put("STKATTR3_ID", "");
                    newRowMap.put("STKATTR4_ID", "");
                    newRowMap.put("STKATTR5_ID", "");
                    newRowMap.put("STKATTR1_NAME", "");
                    newRowMap.put("STKATTR2_NAME", "");
                    newRowMap.put("STKATTR3_NAME", "");
                    newRowMap.put("STKATTR4_NAME", "");
                    newRowMap.put("STKATTR5_NAME", "");
                    newRowMap.put("BRAND_ID", "");
                    newRowMap.put("CAT1_ID", "");
                    newRowMap.put("CAT2_ID", "");
                    newRowMap.put("CAT3_ID", "");
                    newRowMap.put("CAT4_ID", "");
                    newRowMap.put("CAT5_ID", "");
                    newRowMap.put("CAT6_ID", "");
                    newRowMap.put("CAT7_ID", "");
                    newRowMap.put("CAT8_ID", "");
                    newRowMap.put("LIST_PRICE", BigDecimal.ZERO);
                    newRowMap.put("NET_PRICE", BigDecimal.ZERO);
                    newRowMap.put("DISC_NUM", BigDecimal.ZERO);
                }
                // These run on both branches so the attribute names always match the attribute
                // values now in the row, including the cleared case.
                getStkattr1Name(newRowMap);
                getStkattr2Name(newRowMap);
                getStkattr3Name(newRowMap);
                getStkattr4Name(newRowMap);
                getStkattr5Name(newRowMap);
                // The row is written before bringUpRelatedInformationForDocumentLine so that this
                // call works on the stored line.
                tableModel.setRow(row, newRowMap);
                bringUpRelatedInformationForDocumentLine(newRowMap, tableModel);
            } else if ("NAME".equals(changedColumn)) {//貨品描述
                // A null STK_ID counts as empty, which marks a free-text item with no stock
                // record.
                String stkId = (newRowMap.get("STK_ID") == null ? "" : (String) newRowMap.get("STK_ID"));
                if ("".equals(stkId)) {//新貨品
                    newRowMap.put("PLU_ID", "");
                    // The uomQty value is read but not used here.
                    BigDecimal uomQty = (newRowMap.get("UOM_QTY") == null ? new BigDecimal("0") : (BigDecimal) newRowMap.get("UOM_QTY"));
                }
                tableModel.setRow(row, newRowMap);
            } else if ("LIST_PRICE".equals(changedColumn)) {//標價
                // DISC_NUM is computed first because getNetPrice reads it from the map. Reversing
                // these two lines would price the line with the old discount.
                BigDecimal discNum = getDiscNum(newRowMap);
                newRowMap.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(newRowMap);
                newRowMap.put("NET_PRICE", netPrice);
                tableModel.setRow(row, newRowMap);
            } else if ("DISC_CHR".equals(changedColumn)) {//折扣
                BigDecimal discNum = getDiscNum(newRowMap);
                newRowMap.put("DISC_NUM", discNum);
                BigDecimal netPrice = getNetPrice(newRowMap);
                newRowMap.put("NET_PRICE", netPrice);
                tableModel.setRow(row, newRowMap);
            } else if ("NET_PRICE".equals(changedColumn)) {//淨價
                // This is the reverse direction: the discount is derived from the typed net price.
                // DISC_CHR is then rebuilt as the number plus a percent sign, so a discNum of 12.5
                // gives the text "12.5%". A null discount sets DISC_CHR to null.
                BigDecimal discNum = getDiscFromNetPrice(newRowMap);
                newRowMap.put("DISC_NUM", discNum);
                String discChr = (discNum == null ? null : discNum.toString() + "%");
                newRowMap.put("DISC_CHR", discChr);
                tableModel.setRow(row, newRowMap);
            } else if ("STK_QTY".equals(changedColumn)) {//庫存數量
                // Editing the stock quantity recomputes the ratio rather than the unit quantity.
                BigDecimal uomRatio = getUomRatio(newRowMap);
                newRowMap.put("UOM_RATIO", uomRatio);
                tableModel.setRow(row, newRowMap);
            } else if ("UOM".equals(changedColumn)) {//計算單位
                newRowMap.put("UOM_NAME", newValue);
                // The ratio must be set before STK_QTY and COM_STK_QTY are recomputed, because
                // both are derived using it.
                BigDecimal uomRatio = getDefaultUomRatio(newRowMap);
                newRowMap.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(newRowMap);
                newRowMap.put("STK_QTY", stkQty);
                BigDecimal comStkQty = getComStkQty(newRowMap);
                newRowMap.put("COM_STK_QTY", comStkQty);
                tableModel.setRow(row, newRowMap);
            } else if ("UOM_QTY".equals(changedColumn)) {//計算單位數量
                BigDecimal stkQty = getStkQty(newRowMap);
                newRowMap.put("STK_QTY", stkQty);
                tableModel.setRow(row, newRowMap);
            } else if ("COM_UOM_QTY".equals(changedColumn)) {
                BigDecimal comStkQty = getComStkQty(newRowMap);
                newRowMap.put("COM_STK_QTY", comStkQty);
                tableModel.setRow(row, newRowMap);
            } else if ("UOM_RATIO".equals(changedColumn)) {//單位進率
                // A manual ratio change recomputes both stock quantities from the unit quantities.
                BigDecimal stkQty = getStkQty(newRowMap);
                newRowMap.put("STK_QTY", stkQty);
                BigDecimal comStkQty = getComStkQty(newRowMap);
                newRowMap.put("COM_STK_QTY", comStkQty);
                tableModel.setRow(row, newRowMap);
            } else if ("PLU_ID".equals(changedColumn)) {//銷售編號
                String pluId = (newRowMap.get("PLU_ID") == null ? "" : (String) newRowMap.get("PLU_ID"));
                // An empty PLU_ID changes no item fields. The row is still rewritten and the
                // related information is refreshed below. The same happens when the PLU is not
                // found, or is not of type S or X, because that outer branch has no else.
                if (! "".equals(pluId)) {//銷售編號存在
                    PluBean plu = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), 
                            applicationHomeVariable.getHomeLocId(), pluId, "N");
                    // Both the PLU record and its stock master must pass the S/X check. If only
                    // the stock master fails, the fields are cleared; if the PLU itself fails,
                    // nothing is changed.
                    if (plu != null && plu.getStkId() != null && (! "".equals(plu.getStkId())) && (plu.getLineType().toString().equals("S") || plu.getLineType().toString().equals("X"))) {//只可用貨品類型 S 及 X
                        Stkmas stkmas = getStkmas(plu.getStkId());
                        if (stkmas != null && stkmas.getStkId() != null && ! "".equals(stkmas.getStkId()) && (stkmas.getLineType().toString().equals("S") || stkmas.getLineType().toString().equals("X"))) {//只可用貨品類型 S 及 X
                            newRowMap.put("LINE_TYPE", plu.getLineType().toString());
                            newRowMap.put("MODEL", plu.getModel());
                            // A replacement PLU id takes precedence when it is non-empty.
                            // Otherwise the PLU's own id is used, and null becomes "". This means
                            // the stored PLU_ID can differ from the code that was typed.
                            newRowMap.put("PLU_ID", (plu.getNewPluId() != null && ! "".equals(plu.getNewPluId()) ? plu.getNewPluId() : (plu.getPluId() == null ? "" : plu.getPluId())));
                            newRowMap.put("STK_ID", plu.getStkId());
                            newRowMap.put("NAME", plu.getName());
                            newRowMap.put("STKATTR1", plu.getStkattr1());
                            newRowMap.put("STKATTR2", plu.getStkattr2());
                            newRowMap.put("STKATTR3", plu.getStkattr3());
                            newRowMap.put("STKATTR4", plu.getStkattr4());
                            newRowMap.put("STKATTR5", plu.getStkattr5());
                            newRowMap.put("STKATTR1_ID", plu.getStkattr1Id());
                            newRowMap.put("STKATTR2_ID", plu.getStkattr2Id());
                            newRowMap.put("STKATTR3_ID", plu.getStkattr3Id());
                            newRowMap.put("STKATTR4_ID", plu.getStkattr4Id());
                            newRowMap.put("STKATTR5_ID", plu.getStkattr5Id());
                            newRowMap.put("UOM_ID", plu.getUomId());
                            newRowMap.put("UOM_ID_NAME", getUomName(plu.getUomId()));
                            newRowMap.put("BRAND_ID", plu.getBrandId());
                            newRowMap.put("CAT1_ID", plu.getCat1Id());
                            newRowMap.put("CAT2_ID", plu.getCat2Id());
                            newRowMap.put("CAT3_ID", plu.getCat3Id());
                            newRowMap.put("CAT4_ID", plu.getCat4Id());
                            newRowMap.put("CAT5_ID", plu.getCat5Id());
                            newRowMap.put("CAT6_ID", plu.getCat6Id());
                            newRowMap.put("CAT7_ID", plu.getCat7Id());
                            newRowMap.put("CAT8_ID", plu.getCat8Id());
                            newRowMap.put("BRAND_NAME", getBrandName(plu.getBrandId()));
                            newRowMap.put("CAT1_NAME", getCat1Name(plu.getCat1Id()));
                            newRowMap.put("CAT2_NAME", getCat2Name(plu.getCat2Id()));
                            newRowMap.put("CAT3_NAME", getCat3Name(plu.getCat3Id()));
                            newRowMap.put("CAT4_NAME", getCat4Name(plu.getCat4Id()));
                            newRowMap.put("CAT5_NAME", getCat5Name(plu.getCat5Id()));
                            newRowMap.put("CAT6_NAME", getCat6Name(plu.getCat6Id()));
                            newRowMap.put("CAT7_NAME", getCat7Name(plu.getCat7Id()));
                            newRowMap.put("CAT8_NAME", getCat8Name(plu.getCat8Id()));
                            newRowMap.put("UOM", plu.getUomId());
                            newRowMap.put("UOM_NAME", getUomName(plu.getUomId()));
                            // As with an STK_ID entry, the line starts with a ratio of 1, and the
                            // price is fetched only after the identifying fields are filled in.
                            newRowMap.put("UOM_RATIO", new BigDecimal("1"));
                            SellingPriceBean price = getPrice(newRowMap);
                            newRowMap.put("LIST_PRICE", price.getListPrice());
                            newRowMap.put("NET_PRICE", price.getNetPrice());
                            newRowMap.put("DISC_CHR", price.getDiscChr());
                            newRowMap.put("DISC_NUM", price.getDiscNum());
                        } else {
                            newRowMap.put("NAME", "");
                            newRowMap.put("STK_ID", "");
                            newRowMap.put("STKATTR1", "");
                            newRowMap.put("STKATTR2", "");
                            newRowMap.put("STKATTR3", "");
                            newRowMap.put("STKATTR4", "");
                            newRowMap.put("STKATTR5", "");
                            newRowMap.put("STKATTR1_ID", "");
                            newRowMap.put("STKATTR2_ID", "");
                            newRowMap.put("STKATTR3_ID", "");
                            newRowMap.put("STKATTR4_ID", "");
                            newRowMap.put("STKATTR5_ID", "");
                            newRowMap.put("STKATTR1_NAME", "");
                            newRowMap.put("STKATTR2_NAME", "");
                            newRowMap.put("STKATTR3_NAME", "");
                            newRowMap.put("STKATTR4_NAME", "");
                            newRowMap.put("STKATTR5_NAME", "");
                            newRowMap.put("BRAND_ID", "");
                            newRowMap.put("CAT1_ID", "");
                            newRowMap.put("CAT2_ID", "");
                            newRowMap.put("CAT3_ID", "");
                            newRowMap.put("CAT4_ID", "");
                            newRowMap.put("CAT5_ID", "");
                            newRowMap.put("CAT6_ID", "");
                            newRowMap.put("CAT7_ID", "");
                            newRowMap.put("CAT8_ID", "");
                            newRowMap.put("LIST_PRICE", BigDecimal.ZERO);
                            newRowMap.put("NET_PRICE", BigDecimal.ZERO);
                            newRowMap.put("DISC_NUM", BigDecimal.ZERO);
                        }
                    }
                }
                getStkattr1Name(newRowMap);
                getStkattr2Name(newRowMap);
                getStkattr3Name(newRowMap);
                getStkattr4Name(newRowMap);
                getStkattr5Name(newRowMap);
                tableModel.setRow(row, newRowMap);
                bringUpRelatedInformationForDocumentLine(newRowMap, tableModel);
            }  else if ("STKATTR1".equals(changedColumn)) {//屬性1
                getStkattr1Name(newRowMap);
                // An attribute change can point to a different PLU for the same item, so the PLU
                // id is looked up again after the attribute name is refreshed.
                bringUpPluId(newRowMap);//in case to grab the plu code
                tableModel.setRow(row, newRowMap);
            } else if ("STKATTR2".equals(changedColumn)) {//屬性2
                getStkattr2Name(newRowMap);
                bringUpPluId(newRowMap);//in case to grab the plu code
                tableModel.setRow(row, newRowMap);
            } else if ("STKATTR3".equals(changedColumn) || "STKATTR3_ID".equals(changedColumn)) {//屬性3
                getStkattr3Name(newRowMap);
                bringUpPluId(newRowMap);//in case to grab the plu code
                tableModel.setRow(row, newRowMap);
            } else if ("STKATTR4".equals(changedColumn) || "STKATTR4_ID".equals(changedColumn)) {//屬性4
                getStkattr4Name(newRowMap);
                bringUpPluId(newRowMap);//in case to grab the plu code
                tableModel.setRow(row, newRowMap);
            } else if ("STKATTR5".equals(changedColumn) || "STKATTR5_ID".equals(changedColumn)) {//屬性5
                getStkattr5Name(newRowMap);
                bringUpPluId(newRowMap);//in case to grab the plu code
                tableModel.setRow(row, newRowMap);
            } else if ("ASSORTMENT_ID".equals(changedColumn)) {//組合
                // The lookup's display value arrives as newValue and is stored as the name; no
                // database lookup is done here.
                newRowMap.put("ASSORTMENT_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("BRAND_ID".equals(changedColumn)) {//品牌
                newRowMap.put("BRAND_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT1_ID".equals(changedColumn)) {//類別1
                newRowMap.put("CAT1_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT2_ID".equals(changedColumn)) {//類別2
                newRowMap.put("CAT2_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT3_ID".equals(changedColumn)) {//類別3
                newRowMap.put("CAT3_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT4_ID".equals(changedColumn)) {//類別4
                newRowMap.put("CAT4_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT5_ID".equals(changedColumn)) {//類別5
                newRowMap.put("CAT5_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT6_ID".equals(changedColumn)) {//類別6
                newRowMap.put("CAT6_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT7_ID".equals(changedColumn)) {//類別7
                newRowMap.put("CAT7_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            } else if ("CAT8_ID".equals(changedColumn)) {//類別8
                newRowMap.put("CAT8_NAME", newValue);
                tableModel.setRow(row, newRowMap);
            }
        } catch (Throwable e) {
            // The full Throwable is logged at the global level, and the message is also shown to
            // the user.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

}
