package com.bririren.app.zpos.utl;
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

public class ZposCommonUtility {

    private static final Log LOG = LogFactory.getLog(ZposCommonUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Refresh total points amount based on double points
     */
    public static synchronized void refreshTotalPtsAmtByDoublepoints(final Character calVipBirthdayPtsType, final BigDecimal birthdayRatio) {
        try {
            // Points are only calculated when the enable flag is exactly "Y"; any other value,
            // including null, leaves the total untouched.
            if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingEnablePtsFlg)) {
                return;
            }
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            // An empty line list skips all queries and leaves the total as it was.
            if (listSize > 0) {
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                Date docDate = getDocDate();
                // Formatting to yyyyMMdd and parsing back drops the time of day, so currentDate is
                // midnight of the document date. This keeps START_DATE <= ? true on a rule's first
                // day.
                String dateString = yyyyMMddSimpleDateFormat.format(docDate);
                ParsePosition pp = new ParsePosition(0);
                Date currentDate = yyyyMMddSimpleDateFormat.parse(dateString, pp);

                List doublepoints;
                BigDecimal specialPtsCoef = null;
                BigDecimal ptsPointCoef;
                String hql;
                String orgId = ZposGlobal.zposlogic.zposSetting.orgId;
                Doublepoint doublepoint;
                String classId = ZposGlobal.zposlogic.zposmas.vipClassId;
                String shopTypeId = ZposGlobal.zposlogic.zposSetting.shoptypeId;
                int dbType = EpbSharedObjects.getDbType();
                List<Object> entities;
                PosMcGrpItem posMcGrpItem;
                boolean isFindPtsPointCoef;

                boolean pointsRedeemItem = false;
                BigDecimal maxItemPtsCoef = ZERO;

                // Only types 'B' and 'A' look up DOUBLEPOINT rules. Any other type, including
                // null, skips the lookup and ends with a coefficient of 1 for every line.
                if (new Character('B').equals(calVipBirthdayPtsType)
                        || new Character('A').equals(calVipBirthdayPtsType)) {
                    // With no VIP class, only rules without a class apply. With a class, rules
                    // without a class or for that class apply. Both queries here only take rules
                    // not bound to an item group.
                    if (classId == null || classId.length() == 0) {
                        // POINT_COEF DESC puts the highest coefficient first, so the first match
                        // inside each tier below is the largest one in that tier.
                        hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                        doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                    } else {
                        hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                        doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                    }

                    // the shop's own rule wins, then the shop type rule, then the rule for all shops
                    if (doublepoints != null && doublepoints.size() > 0) {
                        for (Object doublepoint1 : doublepoints) {
                            doublepoint = (Doublepoint) doublepoint1;

                            // Shop tier: the rule's shop id must be non-blank after trimming and
                            // equal this shop's id. The rule's shop type is not checked here.
                            if (doublepoint.getShopId() != null && !doublepoint.getShopId().trim().equals("") && doublepoint.getShopId().equals(ZposGlobal.zposlogic.zposSetting.shopId)) {
                                // Type 'A' takes the rule's coefficient as is. Otherwise the
                                // rule's birthday policy decides: 'A' gives coef × vipPointCoef,
                                // 'C' gives the larger of birthdayRatio and coef × vipPointCoef,
                                // and any other policy gives coef × birthdayRatio. Example with
                                // coef 2, vipPointCoef 1.5 and birthdayRatio 2: policy 'A' gives
                                // 3, 'C' gives max(2, 3) = 3, and any other policy gives 4.
                                specialPtsCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                break;
                            }
                        }

                        // The shop type tier only runs when no shop rule matched and this shop has
                        // a non-blank type.
                        if (specialPtsCoef == null && shopTypeId != null && !shopTypeId.trim().equals("")) {
                            for (Object doublepoint1 : doublepoints) {
                                doublepoint = (Doublepoint) doublepoint1;

                                // The rule's shop id must be null or exactly "". A shop id of only
                                // spaces fails this test and also fails the shop tier test, so
                                // such a rule never applies here.
                                if (doublepoint.getShoptypeId() != null && !doublepoint.getShoptypeId().trim().equals("") && doublepoint.getShoptypeId().equals(shopTypeId) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                    specialPtsCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                    break;
                                }
                            }
                        }

                        // The tier for all shops needs both the shop type and the shop id unset on
                        // the rule.
                        if (specialPtsCoef == null) {
                            for (Object doublepoint1 : doublepoints) {
                                doublepoint = (Doublepoint) doublepoint1;

                                if ((doublepoint.getShoptypeId() == null || doublepoint.getShoptypeId().trim().equals("")) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                    specialPtsCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                    break;
                                }
                            }
                        }
                    }
                }

                // Fallback when no rule matched: type 'B' uses birthdayRatio unchanged, and every
                // other type uses 1.
                if (new Character('B').equals(calVipBirthdayPtsType)) {
                    if (specialPtsCoef == null) {
                        specialPtsCoef = birthdayRatio;
                    }
                } else if (specialPtsCoef == null) {
                    specialPtsCoef = BigDecimal.ONE;
                }

                // Each line starts from the general coefficient. An item group rule found below
                // replaces it for that line only.
                for (int i = 0; i < listSize; i++) {
                    // This call makes line i the current zposline. Every structZposline read below
                    // refers to that line, so it must run before them.
                    ZposGlobal.zposlogic.getZposline(i);

                    ptsPointCoef = specialPtsCoef;

                    // a rule bound to a matching item group overrides the general coefficient for this line
                    if (new Character('B').equals(calVipBirthdayPtsType)
                            || new Character('A').equals(calVipBirthdayPtsType)) {
                        // With dbType 0, a group id must be neither null nor ''. Other database
                        // types only test IS NOT NULL, so a rule with an empty group id can pass
                        // there.
                        if (dbType == 0) {
                            if (classId == null || classId.length() == 0) {
                                // These queries run again for every line, ordered by POINT_COEF
                                // DESC like the general lookup.
                                hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                                doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                            } else {
                                hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                                doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                            }
                        } else if (classId == null || classId.length() == 0) {
                            hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                            doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                        } else {
                            hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                            doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                        }

                        // Reset for each line so a match on an earlier line does not skip the
                        // tiers for this one.
                        isFindPtsPointCoef = false;

                        if (doublepoints != null && doublepoints.size() > 0) {
                            // The labelled break leaves both the rule loop and the group item loop
                            // at the first match. Rule order and REC_KEY order therefore decide
                            // which coefficient wins.
                            search:
                            for (Object doublepoint1 : doublepoints) {
                                doublepoint = (Doublepoint) doublepoint1;

                                if (doublepoint.getShopId() != null && !doublepoint.getShopId().trim().equals("") && doublepoint.getShopId().equals(ZposGlobal.zposlogic.zposSetting.shopId)) {
                                    String mcgrpId = doublepoint.getMcgrpId();

                                    // The group items are queried once per matching rule for each
                                    // line.
                                    entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                    Iterator iter = entities.iterator();
                                    while (iter.hasNext()) {
                                        posMcGrpItem = (PosMcGrpItem) iter.next();

                                        // On a group item, a null or "" field matches anything. A
                                        // blank stock id matches every stock, and the five stock
                                        // attributes are only compared when a stock id is set.
                                        // Brand and the eight categories are always compared
                                        // unless blank. The line's own fields are compared with
                                        // equals, so they must be non-null whenever the group item
                                        // sets that field.
                                        if (posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5())))
                                                && (posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                            ptsPointCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                            isFindPtsPointCoef = true;
                                            break search;
                                        }
                                    }
                                }
                            }

                            // The shop type tier is tried only when no shop rule matched an item
                            // of this line. It uses the same shop id and shop type tests as the
                            // general lookup.
                            if (!isFindPtsPointCoef && shopTypeId != null && !shopTypeId.trim().equals("")) {
                                searchShapTypeId:
                                for (Object doublepoint1 : doublepoints) {
                                    doublepoint = (Doublepoint) doublepoint1;

                                    if (doublepoint.getShoptypeId() != null && !doublepoint.getShoptypeId().trim().equals("") && doublepoint.getShoptypeId().equals(shopTypeId) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                        String mcgrpId = doublepoint.getMcgrpId();
                                        entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                        Iterator iter = entities.iterator();
                                        while (iter.hasNext()) {
                                            posMcGrpItem = (PosMcGrpItem) iter.next();

                                            if (posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5())))
                                                    && (posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                ptsPointCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                                isFindPtsPointCoef = true;
                                                break searchShapTypeId;
                                            }
                                        }
                                    }
                                }

                            }
                            // The tier for all shops is the last try. If nothing matches, the line
                            // keeps the general coefficient.
                            if (!isFindPtsPointCoef) {
                                search_ALLShop:
                                for (Object doublepoint1 : doublepoints) {
                                    doublepoint = (Doublepoint) doublepoint1;

                                    if ((doublepoint.getShoptypeId() == null || doublepoint.getShoptypeId().trim().equals("")) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                        String mcgrpId = doublepoint.getMcgrpId();
                                        entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                        Iterator iter = entities.iterator();
                                        while (iter.hasNext()) {
                                            posMcGrpItem = (PosMcGrpItem) iter.next();

                                            if (posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5())))
                                                    && (posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                ptsPointCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                                isFindPtsPointCoef = true;
                                                break search_ALLShop;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // When lineTotalAftDisc is non-null and non-zero, the coefficient is scaled by
                    // linePtsAmt / lineTotalAftDisc, cut to 6 decimals with RoundingMode.DOWN.
                    // Example: linePtsAmt 50 and lineTotalAftDisc 100 give 0.500000; times
                    // coefficient 2 gives 1.000000. A null or zero total uses the coefficient
                    // alone. This value is only used for the maximum; the line's own points use
                    // the unscaled ptsPointCoef.
                    BigDecimal tempPtsPointCoef = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc != null && ZERO.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) != 0 ? ZposGlobal.zposlogic.zposline.structZposline.linePtsAmt.divide(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc, 6, RoundingMode.DOWN).multiply(ptsPointCoef) : ptsPointCoef;
                    // The maximum covers every line, including the redeem lines deferred just
                    // below. It starts at zero, so it never falls below zero.
                    maxItemPtsCoef = maxItemPtsCoef.compareTo(tempPtsPointCoef) < 0 ? tempPtsPointCoef : maxItemPtsCoef;

                    // Lines of type "X" or "Y" are held back when the e-voucher redeem setting is
                    // not "Y". They are added after the loop, once the maximum coefficient over
                    // all lines is known.
                    if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {
                            pointsRedeemItem = true;
                            continue;
                        }
                    }
                    // A line's points are linePtsAmt × its coefficient, with no rounding. For
                    // example, 50 × 1.5 adds 75.0.
                    ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposGlobal.zposlogic.zposmas.totalPtsAmt.add(ZposGlobal.zposlogic.zposline.structZposline.linePtsAmt.multiply(ptsPointCoef));
                }

                // redeem lines earn points at the highest coefficient found among the lines
                if (pointsRedeemItem) {
                    // The condition is checked again here so that only the lines skipped above are
                    // added, each exactly once.
                    for (int i = 0; i < listSize; i++) {
                        ZposGlobal.zposlogic.getZposline(i);

                        if (("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) && !"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {
                            // Example: a redeem line with linePtsAmt 10 and a maximum coefficient
                            // of 1.000000 adds 10.000000.
                            ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposGlobal.zposlogic.zposmas.totalPtsAmt.add(ZposGlobal.zposlogic.zposline.structZposline.linePtsAmt.multiply(maxItemPtsCoef));
                        }
                    }
                }
            }

        } catch (Throwable ex) {
            // Any Throwable is logged and swallowed. Lines already added before the failure stay
            // in totalPtsAmt, and the caller gets no signal that the total is only partly updated.
            LOG.error("refreshTotalPtsAmtByDoublepoints", ex);
        }
    }
}
