package com.bririren.app.xpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Doublepoint;
import com.bririren.pst.entity.PosMcGrpItem;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposCommonUtility {

    private static final Log LOG = LogFactory.getLog(XposCommonUtility.class);

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Recalculates the total points amount of the current transaction from the
     * double-point rules. Rules bound to the shop win over rules bound to the
     * shop type, which win over general rules; member-group rules are matched
     * per line.
     */
    public static synchronized void refreshTotalPtsAmtByDoublepoints(Character calVipBirthdayPtsType, BigDecimal birthdayRatio) {
        try {
            // Points are recalculated only when the points setting is "Y". Otherwise totalPtsAmt
            // is left as it was.
            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnablePtsFlg)) {
                return;
            }
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize > 0) {
                List doublepoints;
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                // Formatting and re-parsing as yyyyMMdd drops the time of day, so the
                // START_DATE/END_DATE comparisons are made against midnight of the document date.
                String dateString = yyyyMMddSimpleDateFormat.format(getDocDate());
                Date currentDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
                Iterator it;
                BigDecimal specialPtsCoef = null;
                String orgId = XposGlobal.xposlogic.xposSetting.orgId;
                String classId = XposGlobal.xposlogic.xposmas.vipClassId;
                String shopTypeId = XposGlobal.xposlogic.xposSetting.shoptypeId;
                int dbType = EpbSharedObjects.getDbType();
                boolean hasPointsRedeemItem = false;
                BigDecimal maxItemPtsCoef = ZERO;
                // Rules are looked up only for types 'A' and 'B'. Any other type, null included,
                // skips the lookup and uses the default coefficient for every line.
                if (Character.valueOf('B').equals(calVipBirthdayPtsType) || Character.valueOf('A').equals(calVipBirthdayPtsType)) {
                    if (classId != null && classId.length() != 0) {
                        // The first query selects only rules with no member group, filtered by
                        // org, by date range and by the member's class or no class. Member-group
                        // rules are matched per line further down.
                        String sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                        doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                    } else {
                        String sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                        doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                    }
                    if (doublepoints != null && doublepoints.size() > 0) {
                        for (it = doublepoints.iterator(); it.hasNext();) {
                            Doublepoint doublepoint = (Doublepoint) it.next();
                            // Shop-bound rules come first. Rows are sorted by POINT_COEF
                            // descending, so the first row matching this shop wins.
                            if (doublepoint.getShopId() != null && !doublepoint.getShopId().trim().equals("") && doublepoint.getShopId().equals(XposGlobal.xposlogic.xposSetting.shopId)) {
                                // The birthday policy sets the coefficient. With type 'A',
                                // pointCoef is used alone. With policy 'A', it is pointCoef ×
                                // vipPointCoef. With policy 'C', it is the larger of birthdayRatio
                                // and pointCoef × vipPointCoef. Otherwise it is pointCoef ×
                                // birthdayRatio; e.g. 2 × 1.5 = 3. The same expression repeats at
                                // every tier below and must change in step.
                                specialPtsCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                break;
                            }
                        }
                        if (specialPtsCoef == null && shopTypeId != null && !shopTypeId.trim().equals("")) {
                            for (it = doublepoints.iterator(); it.hasNext();) {
                                Doublepoint doublepoint = (Doublepoint) it.next();
                                // Shop-type rules are used only when no shop rule matched, and
                                // only rows with no shop id count. A shop id made only of blanks
                                // is not treated as empty here, though the shop-id test above
                                // trims it.
                                if (doublepoint.getShoptypeId() != null && !doublepoint.getShoptypeId().trim().equals("") && doublepoint.getShoptypeId().equals(shopTypeId) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                    specialPtsCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                    break;
                                }
                            }
                        }
                        if (specialPtsCoef == null) {
                            for (it = doublepoints.iterator(); it.hasNext();) {
                                Doublepoint doublepoint = (Doublepoint) it.next();
                                // General rules need both shop type and shop id to be empty. They
                                // are the last tier before the defaults below.
                                if ((doublepoint.getShoptypeId() == null || doublepoint.getShoptypeId().trim().equals("")) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                    specialPtsCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                    break;
                                }
                            }
                        }
                    }
                }
                // When no rule matched, type 'B' falls back to birthdayRatio and every other type
                // falls back to 1. If birthdayRatio is null for type 'B', the multiply at the line
                // level throws, and the catch at the end only logs it.
                if (Character.valueOf('B').equals(calVipBirthdayPtsType)) {
                    if (specialPtsCoef == null) {
                        specialPtsCoef = birthdayRatio;
                    }
                } else {
                    if (specialPtsCoef == null) {
                        specialPtsCoef = BigDecimal.ONE;
                    }
                }
                for (int i = 0; i < listSize; i++) {
                    // This call loads line i into xposlogic.xposline, which every field read below
                    // for this iteration depends on.
                    XposGlobal.xposlogic.getXposline(i);
                    // Each line starts from the transaction-level coefficient. A matching
                    // member-group rule replaces that coefficient for this line only.
                    BigDecimal ptsPointCoef = specialPtsCoef;
                    if (Character.valueOf('B').equals(calVipBirthdayPtsType) || Character.valueOf('A').equals(calVipBirthdayPtsType)) {
                        // member-group rules; the empty-string test differs by database type
                        if (dbType == 0) {
                            if (classId != null && classId.length() != 0) {
                                String sql2 = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                                doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql2, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                            } else {
                                String sql2 = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                                doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql2, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                            }
                        } else if (classId != null && classId.length() != 0) {
                            String sql2 = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                            doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql2, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                        } else {
                            String sql2 = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                            doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql2, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                        }
                        boolean isFindPtsPointCoef = false;
                        if (doublepoints != null && doublepoints.size() > 0) {
                            for (it = doublepoints.iterator(); it.hasNext();) {
                                Doublepoint doublepoint = (Doublepoint) it.next();
                                // A rule applies to the line only if one of its group items
                                // matches. Items are read in REC_KEY order, and the first full
                                // match ends the search.
                                if (doublepoint.getShopId() != null && !doublepoint.getShopId().trim().equals("") && doublepoint.getShopId().equals(XposGlobal.xposlogic.xposSetting.shopId)) {
                                    String mcgrpId = doublepoint.getMcgrpId();
                                    List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                    PosMcGrpItem posMcGrpItem;
                                    for (Iterator it2 = entities.iterator(); it2.hasNext();) {
                                        Object entity = it2.next();
                                        posMcGrpItem = (PosMcGrpItem) entity;
                                        // An item with a stock id must match the line's stock id,
                                        // and each attribute it sets must match too. Empty
                                        // attributes on the item act as wildcards. An item with no
                                        // stock id is matched on brand and categories alone.
                                        if (posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("")) {
                                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))) {
                                            } else {
                                                continue;
                                            }
                                        }
                                        // Brand and categories 1 to 8 each act as a wildcard when
                                        // empty on the item. Every non-empty one must equal the
                                        // line's value.
                                        if ((posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                            ptsPointCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                            isFindPtsPointCoef = true;
                                            break;
                                        }
                                    }
                                    if (isFindPtsPointCoef) {
                                        break;
                                    }
                                }
                            }
                            // The member-group shop-type and general tiers run only if no
                            // shop-level group rule matched this line. This keeps the same
                            // priority as the transaction-level lookup.
                            if (!isFindPtsPointCoef) {
                                if (shopTypeId != null && !shopTypeId.trim().equals("")) {
                                    for (it = doublepoints.iterator(); it.hasNext();) {
                                        Doublepoint doublepoint = (Doublepoint) it.next();
                                        if (doublepoint.getShoptypeId() != null && !doublepoint.getShoptypeId().trim().equals("") && doublepoint.getShoptypeId().equals(shopTypeId) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                            String mcgrpId = doublepoint.getMcgrpId();
                                            List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                            PosMcGrpItem posMcGrpItem;
                                            for (Iterator it3 = entities.iterator(); it3.hasNext();) {
                                                Object entity = it3.next();
                                                posMcGrpItem = (PosMcGrpItem) entity;
                                                if (posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("")) {
                                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))) {
                                                    } else {
                                                        continue;
                                                    }
                                                }
                                                if ((posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                    ptsPointCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                                    isFindPtsPointCoef = true;
                                                    break;
                                                }
                                            }
                                            if (isFindPtsPointCoef) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (!isFindPtsPointCoef) {
                                for (it = doublepoints.iterator(); it.hasNext();) {
                                    Doublepoint doublepoint = (Doublepoint) it.next();
                                    if ((doublepoint.getShoptypeId() == null || doublepoint.getShoptypeId().trim().equals("")) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                        String mcgrpId = doublepoint.getMcgrpId();
                                        List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                        PosMcGrpItem posMcGrpItem;
                                        for (Iterator it4 = entities.iterator(); it4.hasNext();) {
                                            Object entity = it4.next();
                                            posMcGrpItem = (PosMcGrpItem) entity;
                                            if (posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("")) {
                                                if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))) {
                                                } else {
                                                    continue;
                                                }
                                            }
                                            if ((posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                ptsPointCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                                isFindPtsPointCoef = true;
                                                break;
                                            }
                                        }
                                    }
                                    // This break sits outside the null/empty filter, so the first
                                    // matching general rule stops the loop.
                                    if (isFindPtsPointCoef) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // When the line's net total is nonzero, the coefficient is scaled by
                    // linePtsAmt / lineTotalAftDisc, cut to 6 decimals rounding down; e.g. points
                    // amount 80 on a net total of 100 with coefficient 2 gives 0.800000 × 2 = 1.6.
                    // A null or zero net total takes the coefficient as is, so there is never a
                    // divide by zero.
                    BigDecimal tempPtsPointCoef = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc != null && ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) != 0 ? XposGlobal.xposlogic.xposline.structEpbPosLine.linePtsAmt.divide(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc, 6, RoundingMode.DOWN).multiply(ptsPointCoef) : ptsPointCoef;
                    // maxItemPtsCoef keeps the highest scaled coefficient across all lines, redeem
                    // lines included. It starts at zero, so if every value is zero or negative it
                    // stays zero.
                    maxItemPtsCoef = maxItemPtsCoef.compareTo(tempPtsPointCoef) < 0 ? tempPtsPointCoef : maxItemPtsCoef;
                    // redeem lines get the highest item coefficient afterwards
                    if (!"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && !"Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) || "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                        // The result is added onto totalPtsAmt and the total is never reset here.
                        // Callers must reset or recompute it before calling, or repeated calls
                        // will double-count.
                        XposGlobal.xposlogic.xposmas.totalPtsAmt = XposGlobal.xposlogic.xposmas.totalPtsAmt.add((XposGlobal.xposlogic.xposline.structEpbPosLine.linePtsAmt).multiply(ptsPointCoef));
                    } else {
                        hasPointsRedeemItem = true;
                    }
                }
                // A second pass is needed because maxItemPtsCoef is only final once every line has
                // been seen. Held-back redeem lines earn at that maximum, not at their own
                // coefficient.
                if (hasPointsRedeemItem) {
                    for (int i = 0; i < listSize; i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        // This must stay the exact inverse of the test above, so that each line is
                        // added to totalPtsAmt once and only once.
                        if (("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) || "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) && !"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                            XposGlobal.xposlogic.xposmas.totalPtsAmt = XposGlobal.xposlogic.xposmas.totalPtsAmt.add((XposGlobal.xposlogic.xposline.structEpbPosLine.linePtsAmt).multiply(maxItemPtsCoef));
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            LOG.error("refreshTotalPtsAmtByDoublepoints", ex);
        }
    }
}
