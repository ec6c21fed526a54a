package com.solrolin.epbett.util;

import com.bririren.pst.entity.PurpbCatItem;
import com.bririren.pst.entity.PurpbCatdiscItem;
import com.bririren.pst.entity.PurpbItem;
import com.bririren.pst.entity.PurpbMas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * Purchase price utility class.
 * 
 */
public class EpPurpbutl {
    
    private List<PurchasePriceBean> doGetPurchasePrice(String orgId, String locId, final String suppId, final Date currDocDate, final String currId, final String lineType, final String stkId, final String stkattr1, final String stkattr2, final String stkattr3, final String stkattr4, final String stkattr5, final BigDecimal uomQty, final String uom, final BigDecimal stkQty, final boolean deepScan, final boolean fetchPbCode) {
        final List<PurchasePriceBean> purchasePriceBeans = new ArrayList<PurchasePriceBean>();
        final List<PurchasePriceBean> discountPurchasePriceBeans = new ArrayList<PurchasePriceBean>();
        
        try {
            try {
                final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString;
                Date docDate;
                dateString = yyyyMMddSimpleDateFormat.format(currDocDate);
                docDate = yyyyMMddSimpleDateFormat.parse(dateString);
                final String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                final BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                String activePbSetId = EpbCommonQueryUtility.getSetting("ACTIVEPB");
                activePbSetId = activePbSetId == null ? "Y":activePbSetId;
                if ((stkId == null) || (stkId.equals(""))) {
                    System.out.println("Stk Id \"" + stkId + "\" is invalid");
                    final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                    purchasePriceBean.setDiscChr(defDiscChr);
                    purchasePriceBean.setDiscNum(defDiscNum);
                    purchasePriceBeans.add(purchasePriceBean);
                    return purchasePriceBeans;
                }
                final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{stkId, orgId, orgId}));
                if (stkmas == null) {
                    System.out.println("No item found");
                    final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                    purchasePriceBean.setDiscChr(defDiscChr);
                    purchasePriceBean.setDiscNum(defDiscNum);
                    purchasePriceBeans.add(purchasePriceBean);
                    return purchasePriceBeans;
                }
                String suppliergroupId;
                if ((suppId == null) || (suppId.length() == 0)) {
                    suppliergroupId = null;
                } else {
                    final Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ", Arrays.asList(new Object[]{orgId, suppId}));
                    suppliergroupId = supplier == null ? null:(supplier).getSuppliergroupId();
                }
                // stock attributes are embedded in the SQL text, so single quotes are escaped
                if ((suppId != null) && (!suppId.equals(""))) {
                    final List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 != null) && (!"".equals(stkattr1.trim())) && !"*".equals(stkattr1) ? "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + ((stkattr2 != null) && (!"".equals(stkattr2.trim())) && !"*".equals(stkattr2) ? "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 != null) && (!"".equals(stkattr3.trim())) && !"*".equals(stkattr3) ? "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 != null) && (!"".equals(stkattr4.trim())) && !"*".equals(stkattr4) ? "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 != null) && (!"".equals(stkattr5.trim())) && !"*".equals(stkattr5) ? "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? ) " + "ORDER BY B.PB_PRIORITY DESC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC", deepScan ? Arrays.asList(stkId, uom, "PPBSTKN", currId, docDate, docDate, orgId, suppId):Arrays.asList(stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, orgId, suppId), deepScan ? -1:1);
                    if ((purpbItems != null) && (purpbItems.size() >= 1)) {
                        System.out.println("item, supplier, price book, uom controlled");
                        for (final PurpbItem purpbItem : purpbItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();                                
                            purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                if ((purchasePriceBeans.isEmpty()||deepScan) && ((suppliergroupId != null) && (suppliergroupId.length() != 0))) {
                    final List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 != null) && (!"".equals(stkattr1.trim())) && !"*".equals(stkattr1) ? "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + ((stkattr2 != null) && (!"".equals(stkattr2.trim())) && !"*".equals(stkattr2) ? "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 != null) && (!"".equals(stkattr3.trim())) && !"*".equals(stkattr3) ? "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 != null) && (!"".equals(stkattr4.trim())) && !"*".equals(stkattr4) ? "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 != null) && (!"".equals(stkattr5.trim())) && !"*".equals(stkattr5) ? "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) " + "ORDER BY B.PB_PRIORITY DESC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC", deepScan ? Arrays.asList(stkId, uom, "PPBSTKN", currId, docDate, docDate, suppliergroupId):Arrays.asList(stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, suppliergroupId), deepScan ? -1:1);
                    if ((purpbItems != null) && (purpbItems.size() >= 1)) {
                        System.out.println("item, supplier group, price book, uom controlled");
                        for (final PurpbItem purpbItem : purpbItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));                            
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                if ((purchasePriceBeans.isEmpty()||deepScan) && ((locId != null) && (!locId.equals("")))) {
                    final List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 != null) && (!"".equals(stkattr1.trim())) && !"*".equals(stkattr1) ? "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + ((stkattr2 != null) && (!"".equals(stkattr2.trim())) && !"*".equals(stkattr2) ? "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 != null) && (!"".equals(stkattr3.trim())) && !"*".equals(stkattr3) ? "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 != null) && (!"".equals(stkattr4.trim())) && !"*".equals(stkattr4) ? "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 != null) && (!"".equals(stkattr5.trim())) && !"*".equals(stkattr5) ? "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + "ORDER BY B.PB_PRIORITY DESC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC", deepScan ? Arrays.asList(stkId, uom, "PPBSTKN", currId, docDate, docDate, locId):Arrays.asList(stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, locId), deepScan ? -1:1);
                    if ((purpbItems != null) && (purpbItems.size() >= 1)) {
                        System.out.println("item, location, price book, uom controlled");
                        for (final PurpbItem purpbItem : purpbItems) {
                            final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));
                            if (((purpbMas.getLocLimit().equals('Y') && ((locId == null) || (!locId.equals(purpbMas.getLocId())))) || ((!purpbMas.getLocLimit().equals('Y')) && ((purpbMas.getOrgId() != null) && !purpbMas.getOrgId().equals("")) && (!orgId.equals(purpbMas.getOrgId()))))) {
                                continue;
                            }
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            if (deepScan||fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                if ((purchasePriceBeans.isEmpty()||deepScan) && ((suppId != null) && (!suppId.equals("")))) {
                    final List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )" + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATN", currId, docDate, docDate, orgId, suppId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATN", currId, docDate, docDate, orgId, suppId), deepScan ? -1:1);
                    if ((purpbCatItems != null) && (purpbCatItems.size() >= 1)) {
                        System.out.println("item category, supplier, price book, uom controlled");
                        for (final PurpbCatItem purpbCatItem : purpbCatItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));                        
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                if ((purchasePriceBeans.isEmpty()||deepScan) && ((suppliergroupId != null) && (suppliergroupId.length() != 0))) {
                    final List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? )" + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATN", currId, docDate, docDate, suppliergroupId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATN", currId, docDate, docDate, suppliergroupId), deepScan ? -1:1);
                    if ((purpbCatItems != null) && (purpbCatItems.size() >= 1)) {
                        System.out.println("item category, supplier group, price book, uom controlled");
                        for (final PurpbCatItem purpbCatItem : purpbCatItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));                        
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                if ((purchasePriceBeans.isEmpty()||deepScan) && ((locId != null) && (!locId.equals("")))) {
                    final List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATN", currId, docDate, docDate, locId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATN", currId, docDate, docDate, locId), deepScan ? -1:1);
                    if ((purpbCatItems != null) && (purpbCatItems.size() >= 1)) {
                        System.out.println("item category, location, price book, uom controlled");
                        for (final PurpbCatItem purpbCatItem : purpbCatItems) {
                            final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));
                            if (((purpbMas.getLocLimit().equals('Y') && ((locId == null) || (!locId.equals(purpbMas.getLocId())))) || ((!purpbMas.getLocLimit().equals('Y')) && ((purpbMas.getOrgId() != null) && !purpbMas.getOrgId().equals("")) && (!orgId.equals(purpbMas.getOrgId()))))) {
                                continue;
                            }
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            if (deepScan||fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                if ((purchasePriceBeans.isEmpty()||deepScan)) {
                    final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                    BigDecimal netPrice = null;
                    String discChr = null;
                    BigDecimal discNum = null;
                    BigDecimal pbPrice = null;
                    if (stkmas.getLineType().equals(new Character('P'))) {
                        netPrice = stkmas.getNetPrice();
                        netPrice = stkmas.getListPrice();
                        discChr = stkmas.getDiscChr();
                        discNum = stkmas.getDiscNum();
                        pbPrice = stkmas.getNetPrice();
                    } else {
                        final ApplicationHomeVariable modifiedConfig = new ApplicationHomeVariable();
                        modifiedConfig.setHomeOrgId(orgId);
                        modifiedConfig.setHomeLocId(locId);
                        modifiedConfig.setHomeAppCode("STKMAS");
                        String purpriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedConfig, "PURPRICE");
                        purpriceSetId = purpriceSetId == null ? "A":purpriceSetId;
                        if ("B".equals(purpriceSetId)) {
                            final String pluId = EpPluallutl.getPluId(modifiedConfig, stkId,stkattr1,stkattr2,stkattr3,stkattr4,stkattr5);
                            final PurchasePriceBean stkPurchasePriceBean = EpbCommonQueryUtility.getStkPurchasePrice(modifiedConfig, suppId, currId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                            final BigDecimal purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, stkPurchasePriceBean.getNetPrice(), currId, null, BigDecimal.ONE);
                            netPrice = purNetPrice;
                            discChr = defDiscChr;
                            discNum = defDiscNum;
                            pbPrice = stkPurchasePriceBean.getNetPrice();
                        } else {
                            final BigDecimal purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, stkmas.getStdCost(), currId, null, BigDecimal.ONE);
                            netPrice = purNetPrice;
                            discChr = defDiscChr;
                            discNum = defDiscNum;
                            pbPrice = stkmas.getStdCost();
                        }
                    }
                    purchasePriceBean.setListPrice(netPrice);
                    purchasePriceBean.setNetPrice(netPrice);
                    purchasePriceBean.setDiscChr(discChr);
                    purchasePriceBean.setDiscNum(discNum);
                    purchasePriceBean.setMinPrice(BigDecimal.ZERO);
                    if (deepScan||fetchPbCode) {
                        purchasePriceBean.setPriceBookAppCode("STKMAS");
                        purchasePriceBean.setPbCode("STKMAS");
                        purchasePriceBean.setPbPrice(pbPrice);                    
                    }
                    purchasePriceBeans.add(purchasePriceBean);
                }
                if ((discountPurchasePriceBeans.isEmpty()||deepScan) && ((suppId != null) && (!suppId.equals("")))) {
                    final List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )" + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATDISCN", currId, docDate, docDate, orgId, suppId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, orgId, suppId), deepScan ? -1:1);
                    if ((purpbCatdiscItems != null) && (purpbCatdiscItems.size() >= 1)) {
                        System.out.println("item category, supplier, discount book, uom controlled");
                        for (final PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }
                            discountPurchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                if ((discountPurchasePriceBeans.isEmpty()||deepScan) && ((suppliergroupId != null) && (suppliergroupId.length() != 0))) {
                    final List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) " + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATDISCN", currId, docDate, docDate, suppliergroupId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, suppliergroupId), deepScan ? -1:1);
                    if ((purpbCatdiscItems != null) && (purpbCatdiscItems.size() >= 1)) {
                        System.out.println("item category, supplier group, discount book, uom controlled");
                        for (final PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }
                            discountPurchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                if ((discountPurchasePriceBeans.isEmpty()||deepScan) && ((locId != null) && (!locId.equals("")))) {
                    final List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATDISCN", currId, docDate, docDate, locId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, locId), deepScan ? -1:1);
                    if ((purpbCatdiscItems != null) && (purpbCatdiscItems.size() >= 1)) {
                        System.out.println("item category, location, discount book, uom controlled");
                        for (final PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {
                            final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                            if (((purpbMas.getLocLimit().equals('Y') && ((locId == null) || (!locId.equals(purpbMas.getLocId())))) || ((!purpbMas.getLocLimit().equals('Y')) && ((purpbMas.getOrgId() != null) && !purpbMas.getOrgId().equals("")) && (!orgId.equals(purpbMas.getOrgId()))))) {
                                continue;
                            }
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            if (deepScan||fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }
                            discountPurchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                if (deepScan) {
                    purchasePriceBeans.addAll(discountPurchasePriceBeans);
                } else if (discountPurchasePriceBeans.size() >= 1) {
                    purchasePriceBeans.get(0).setListPrice(purchasePriceBeans.get(0).getNetPrice());
                    purchasePriceBeans.get(0).setDiscChar(discountPurchasePriceBeans.get(0).getDiscChar());
                    purchasePriceBeans.get(0).setDiscNum(discountPurchasePriceBeans.get(0).getDiscNum());
                    purchasePriceBeans.get(0).setNetPrice(purchasePriceBeans.get(0).getListPrice() != null && discountPurchasePriceBeans.get(0).getDiscNum() != null?Calculator.getNetPrice(purchasePriceBeans.get(0).getListPrice(), discountPurchasePriceBeans.get(0).getDiscNum()):null);
                    if (fetchPbCode) {
                        purchasePriceBeans.get(0).setPriceBookAppCode(discountPurchasePriceBeans.get(0).getPriceBookAppCode());
                        purchasePriceBeans.get(0).setPbCode(discountPurchasePriceBeans.get(0).getPbCode());  
                        purchasePriceBeans.get(0).setPbPrice(purchasePriceBeans.get(0).getPbPrice()!=null?Calculator.getNetPrice(purchasePriceBeans.get(0).getPbPrice(), discountPurchasePriceBeans.get(0).getDiscNum()):purchasePriceBeans.get(0).getPbPrice());
                        purchasePriceBeans.get(0).setPriceBookDocId(discountPurchasePriceBeans.get(0).getPriceBookDocId());
                        purchasePriceBeans.get(0).setPriceBookStartDate(discountPurchasePriceBeans.get(0).getPriceBookStartDate());
                        purchasePriceBeans.get(0).setPriceBookEndDate(discountPurchasePriceBeans.get(0).getPriceBookEndDate());
                        purchasePriceBeans.get(0).setPriceBookLocId(discountPurchasePriceBeans.get(0).getPriceBookLocId());
                        purchasePriceBeans.get(0).setPriceBookRecKey(discountPurchasePriceBeans.get(0).getPriceBookRecKey());
                    }
                }
                final DecimalFormat priceFormat = EpbSharedObjects.getUnitPriceFormat();
                final DecimalFormat discountFormat = EpbSharedObjects.getLineNumberFormat();
                for (final PurchasePriceBean bean : purchasePriceBeans) {
                    final BigDecimal discNum = bean.getDiscNum();
                    final BigDecimal listPrice = bean.getListPrice();
                    final BigDecimal netPrice = bean.getNetPrice();
                    try {
                        if (discNum != null) {
                            final String formattedDiscNumString = discountFormat.format(discNum);
                            final String smoothedFormattedDiscNumString = formattedDiscNumString.replace(",", "");
                            final BigDecimal formattedDiscNum = new BigDecimal(smoothedFormattedDiscNumString);
                            bean.setDiscNum(formattedDiscNum);
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (listPrice != null) {
                            final String formattedListPriceString = priceFormat.format(listPrice);
                            final String smoothedFormattedListPriceString = formattedListPriceString.replace(",", "");
                            final BigDecimal formattedListPrice = new BigDecimal(smoothedFormattedListPriceString);
                            bean.setListPrice(formattedListPrice);
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (netPrice != null) {
                            final String formattedNetPriceString = priceFormat.format(netPrice);
                            final String smoothedFormattedNetPriceString = formattedNetPriceString.replace(",", "");
                            final BigDecimal formattedNetPrice = new BigDecimal(smoothedFormattedNetPriceString);
                            bean.setNetPrice(formattedNetPrice);
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return purchasePriceBeans;
            }
        } catch (Throwable ex) {
            return purchasePriceBeans;
        }
        return purchasePriceBeans;
    }
    
    private EpPurpbutl() {
    }
    
    public static void main(String[] args) {
        PurchasePriceBean purchasePriceBean;
        purchasePriceBean = getPurchasePrice("01", "01", "200", new Date(System.currentTimeMillis()), "SGD", "S", "50098", new BigDecimal("1"), new BigDecimal("1"), new BigDecimal("1"));
        System.out.println(purchasePriceBean);
        System.out.println("disc char: " + purchasePriceBean.getDiscChar());
        System.out.println("disc num: " + purchasePriceBean.getDiscNum());
        System.out.println("list price: " + purchasePriceBean.getListPrice());
        System.out.println("net price: " + purchasePriceBean.getNetPrice());
        System.out.println("app code: " + purchasePriceBean.getPriceBookAppCode());
        System.out.println("doc id: " + purchasePriceBean.getPriceBookDocId());
        System.out.println("rec key: " + purchasePriceBean.getPriceBookRecKey());
        System.out.println("start date: " + purchasePriceBean.getPriceBookStartDate());
        System.out.println("end date: " + purchasePriceBean.getPriceBookEndDate());
        System.out.println("qty1: " + purchasePriceBean.getQty1());
        System.out.println("qty2: " + purchasePriceBean.getQty2());
    }
}
