package com.solrolin.app.posn.util;

import com.bririren.pst.entity.Doublepoint;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class EpbPosLogicEx {

    /**
     * Recalculates the total points amount and total deposit points amount of the current POS
     * transaction, applying the double-point coefficients that match the org, class, shop and shop type.
     */
    private void doRefreshTotalPtsAmtByDoublepoints() {
        try {
            // Points are recalculated only when the point flag is exactly "Y"; any other value
            // leaves both totals untouched.
            if (!EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEnablePtsFlg.equals("Y")) {
                return;
            }
            int lineCount = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            Doublepoint doublepoint = null;
            BigDecimal pointCoef = null;
            // An empty transaction skips every query and leaves the totals as they are.
            if (lineCount > 0) {
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                // Formats today and parses it back to drop the time of day, so START_DATE <= date
                // <= END_DATE keeps entries that end today. The ParsePosition form returns null
                // instead of throwing on a parse failure.
                Date date = sd.parse(sd.format(new Date()), new ParsePosition(0));
                List<Doublepoint> doublepointList = null;
                BigDecimal specialPtsCoef = null;
                String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
                String shopId = EpbPosGloabl.epbPoslogic.epbPosSetting.shopId;
                String shopTypeId = null;
                String classId = EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId;
                String mcGrpId = null;
                List<PosMcGrpItem> mcGrpItemList = null;
                int dbType = EpbSharedObjects.getDbType();
                // Without a shop id or a shop record, shopTypeId stays null and the shop-type tier
                // is never tried.
                if (shopId != null && !shopId.trim().equals("")) {
                    PosShopMas shopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ", Arrays.asList(new Object[]{shopId}));
                    if (shopMas != null) {
                        shopTypeId = shopMas.getShoptypeId();
                    }
                }
                String sql;
                // With a VIP class, entries for that class and entries with no class both match;
                // without one, only entries with no class match. These order-level queries keep
                // only entries without a member group.
                if (classId != null && classId.length() != 0) {
                    sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?)";
                    doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?)", Arrays.asList(new Object[]{orgId, date, date, classId}));
                } else {
                    sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '')";
                    doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '')", Arrays.asList(new Object[]{orgId, date, date}));
                }
                boolean isFindPtsPointCoef = false;
                // general coefficient: shop match first, then shop type match, then entries without shop and shop type
                if ((doublepointList != null) && (doublepointList.size() > 0)) {
                    Iterator doublepointListIterator = doublepointList.iterator();
                    while (doublepointListIterator.hasNext()) {
                        doublepoint = (Doublepoint) doublepointListIterator.next();
                        if ((doublepoint.getShopId() != null) && (!doublepoint.getShopId().trim().equals("")) && (doublepoint.getShopId().equals(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId))) {
                            specialPtsCoef = doublepoint.getPointCoef();
                            break;
                        }
                    }
                    if (specialPtsCoef == null) {
                        if ((shopTypeId != null) && (!shopTypeId.trim().equals(""))) {
                            doublepointListIterator = doublepointList.iterator();
                            while (doublepointListIterator.hasNext()) {
                                doublepoint = (Doublepoint) doublepointListIterator.next();
                                // A shop-type entry counts only when it has no shop id; an entry
                                // that names both a shop and a type is used only through the shop
                                // tier.
                                if ((doublepoint.getShoptypeId() != null) && (!doublepoint.getShoptypeId().trim().equals("")) && (doublepoint.getShoptypeId().equals(shopTypeId)) && ((doublepoint.getShopId() == null) || "".equals(doublepoint.getShopId()))) {
                                    specialPtsCoef = doublepoint.getPointCoef();
                                    break;
                                }
                            }
                        }
                    }
                    if (specialPtsCoef == null) {
                        doublepointListIterator = doublepointList.iterator();
                        while (doublepointListIterator.hasNext()) {
                            doublepoint = (Doublepoint) doublepointListIterator.next();
                            // The fallback tier takes only entries that name neither a shop nor a
                            // shop type.
                            if (((doublepoint.getShoptypeId() == null) || (doublepoint.getShoptypeId().trim().equals(""))) && ((doublepoint.getShopId() == null) || "".equals(doublepoint.getShopId()))) {
                                specialPtsCoef = doublepoint.getPointCoef();
                                break;
                            }
                        }
                    }
                }
                // With no matching order-level entry, or none at all, the coefficient is 1, so
                // line points pass through unchanged.
                if (specialPtsCoef == null) {
                    specialPtsCoef = BigDecimal.ONE;
                }
                for (int i = 0; i < lineCount; i++) {
                    // Loads line i into epbPosLine; every stock, brand and category comparison
                    // below and the totals at the end read that shared field, so this call must
                    // stay first in the loop body.
                    EpbPosGloabl.epbPoslogic.getPosLine(i);
                    // The group-specific entries are queried again for every line although the
                    // query depends only on org, class and date, never on the line; with dbType 0
                    // an empty MCGRP_ID counts as no group, otherwise only NULL is excluded.
                    if (dbType == 0) {
                        if (classId != null && classId.length() != 0) {
                            sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?)";
                            doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, date, date, classId}));
                        } else {
                            sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '')";
                            doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, date, date}));
                        }
                    } else if (classId != null && classId.length() != 0) {
                        sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?)";
                        doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, date, date, classId}));
                    } else {
                        sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '')";
                        doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, date, date}));
                    }
                    // Each line starts from the order-level coefficient, and the flag is reset so
                    // a match on an earlier line cannot stop the search for this one.
                    pointCoef = specialPtsCoef;
                    isFindPtsPointCoef = false;
                    // group-specific coefficient for the current line, same shop / shop type / general order
                    if ((doublepointList != null) && (doublepointList.size() > 0)) {
                        Iterator doublepointIterator = doublepointList.iterator();

                        while (doublepointIterator.hasNext()) {
                            doublepoint = (Doublepoint) doublepointIterator.next();
                            // Shop tier for group entries. An entry whose group has no item
                            // matching the line does not end the search; the next entry in the
                            // shop tier is tried.
                            if ((doublepoint.getShopId() != null) && (!doublepoint.getShopId().trim().equals("")) && (doublepoint.getShopId().equals(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId))) {
                                mcGrpId = doublepoint.getMcgrpId();
                                // Items come in REC_KEY order, so the first item that matches
                                // decides the outcome. An entry with a null MCGRP_ID binds null,
                                // and MCGRP_ID = NULL matches no rows.
                                mcGrpItemList = EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{mcGrpId}));
                                for (PosMcGrpItem mcGrpItem1 : mcGrpItemList) {
                                    if ((mcGrpItem1.getStkId() != null) && (!mcGrpItem1.getStkId().equals(""))) {
                                        // A group item naming a stock id applies only to that
                                        // stock, and each attribute it names must match too; on
                                        // any mismatch the item is skipped. The line's own fields
                                        // are compared with equals, so a null stkId or attribute
                                        // on the line throws and the whole refresh is abandoned in
                                        // the catch below.
                                        if ((!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(mcGrpItem1.getStkId()))
                                                || ((mcGrpItem1.getStkattr1() != null) && (!mcGrpItem1.getStkattr1().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1.equals(mcGrpItem1.getStkattr1())))
                                                || ((mcGrpItem1.getStkattr2() != null) && (!mcGrpItem1.getStkattr2().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2.equals(mcGrpItem1.getStkattr2())))
                                                || ((mcGrpItem1.getStkattr3() != null) && (!mcGrpItem1.getStkattr3().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3.equals(mcGrpItem1.getStkattr3())))
                                                || ((mcGrpItem1.getStkattr4() != null) && (!mcGrpItem1.getStkattr4().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4.equals(mcGrpItem1.getStkattr4())))
                                                || ((mcGrpItem1.getStkattr5() != null) && (!mcGrpItem1.getStkattr5().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5.equals(mcGrpItem1.getStkattr5())))) {
                                            continue;
                                        }
                                    }
                                    // An empty brand or category on the group item is a wildcard;
                                    // every non-empty one must equal the line's value. The first
                                    // item that passes gives the entry's coefficient, and the
                                    // search for this line ends.
                                    if (((mcGrpItem1.getBrandId() == null) || (mcGrpItem1.getBrandId().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(mcGrpItem1.getBrandId())))
                                            && ((mcGrpItem1.getCat1Id() == null) || (mcGrpItem1.getCat1Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(mcGrpItem1.getCat1Id())))
                                            && ((mcGrpItem1.getCat2Id() == null) || (mcGrpItem1.getCat2Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(mcGrpItem1.getCat2Id())))
                                            && ((mcGrpItem1.getCat3Id() == null) || (mcGrpItem1.getCat3Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(mcGrpItem1.getCat3Id())))
                                            && ((mcGrpItem1.getCat4Id() == null) || (mcGrpItem1.getCat4Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(mcGrpItem1.getCat4Id())))
                                            && ((mcGrpItem1.getCat5Id() == null) || (mcGrpItem1.getCat5Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(mcGrpItem1.getCat5Id())))
                                            && ((mcGrpItem1.getCat6Id() == null) || (mcGrpItem1.getCat6Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(mcGrpItem1.getCat6Id())))
                                            && ((mcGrpItem1.getCat7Id() == null) || (mcGrpItem1.getCat7Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(mcGrpItem1.getCat7Id())))
                                            && ((mcGrpItem1.getCat8Id() == null) || (mcGrpItem1.getCat8Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(mcGrpItem1.getCat8Id())))) {
                                        pointCoef = doublepoint.getPointCoef();
                                        isFindPtsPointCoef = true;
                                        break;
                                    }
                                }
                            }
                            // Leaves the entry loop as soon as a group item matched; without this
                            // a later entry could overwrite pointCoef.
                            if (isFindPtsPointCoef) {
                                break;
                            }
                        }
                        // The shop-type tier runs only when no shop entry matched this line and
                        // the shop has a non-empty type.
                        if (!isFindPtsPointCoef) {
                            if ((shopTypeId != null) && (!shopTypeId.trim().equals(""))) {
                                for (Doublepoint doublepoint1 : doublepointList) {
                                    if ((doublepoint1.getShoptypeId() != null)
                                            && (!doublepoint1.getShoptypeId().trim().equals("")) && (doublepoint1.getShoptypeId().equals(shopTypeId)) && ((doublepoint1.getShopId() == null) || "".equals(doublepoint1.getShopId()))) {
                                        mcGrpId = doublepoint1.getMcgrpId();
                                        mcGrpItemList = EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{mcGrpId}));
                                        for (PosMcGrpItem mcGrpItem1 : mcGrpItemList) {
                                            if ((mcGrpItem1.getStkId() != null) && (!mcGrpItem1.getStkId().equals(""))) {
                                                if ((!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(mcGrpItem1.getStkId()))
                                                        || ((mcGrpItem1.getStkattr1() != null) && (!mcGrpItem1.getStkattr1().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1.equals(mcGrpItem1.getStkattr1())))
                                                        || ((mcGrpItem1.getStkattr2() != null) && (!mcGrpItem1.getStkattr2().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2.equals(mcGrpItem1.getStkattr2())))
                                                        || ((mcGrpItem1.getStkattr3() != null) && (!mcGrpItem1.getStkattr3().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3.equals(mcGrpItem1.getStkattr3())))
                                                        || ((mcGrpItem1.getStkattr4() != null) && (!mcGrpItem1.getStkattr4().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4.equals(mcGrpItem1.getStkattr4())))
                                                        || ((mcGrpItem1.getStkattr5() != null) && (!mcGrpItem1.getStkattr5().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5.equals(mcGrpItem1.getStkattr5())))) {
                                                    continue;
                                                }
                                            }
                                            if (((mcGrpItem1.getBrandId() == null) || (mcGrpItem1.getBrandId().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(mcGrpItem1.getBrandId())))
                                                    && ((mcGrpItem1.getCat1Id() == null) || (mcGrpItem1.getCat1Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(mcGrpItem1.getCat1Id())))
                                                    && ((mcGrpItem1.getCat2Id() == null) || (mcGrpItem1.getCat2Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(mcGrpItem1.getCat2Id())))
                                                    && ((mcGrpItem1.getCat3Id() == null) || (mcGrpItem1.getCat3Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(mcGrpItem1.getCat3Id())))
                                                    && ((mcGrpItem1.getCat4Id() == null) || (mcGrpItem1.getCat4Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(mcGrpItem1.getCat4Id())))
                                                    && ((mcGrpItem1.getCat5Id() == null) || (mcGrpItem1.getCat5Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(mcGrpItem1.getCat5Id())))
                                                    && ((mcGrpItem1.getCat6Id() == null) || (mcGrpItem1.getCat6Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(mcGrpItem1.getCat6Id())))
                                                    && ((mcGrpItem1.getCat7Id() == null) || (mcGrpItem1.getCat7Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(mcGrpItem1.getCat7Id())))
                                                    && ((mcGrpItem1.getCat8Id() == null) || (mcGrpItem1.getCat8Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(mcGrpItem1.getCat8Id())))) {
                                                pointCoef = doublepoint1.getPointCoef();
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

                        // The general tier runs last, for entries that name neither a shop nor a
                        // shop type.
                        if (!isFindPtsPointCoef) {
                            Iterator posMcGrpItemCollectionIterator = doublepointList.iterator();

                            while (posMcGrpItemCollectionIterator.hasNext()) {
                                doublepoint = (Doublepoint) posMcGrpItemCollectionIterator.next();
                                if (((doublepoint.getShoptypeId() == null) || (doublepoint.getShoptypeId().trim().equals("")))
                                        && ((doublepoint.getShopId() == null) || "".equals(doublepoint.getShopId()))) {
                                    mcGrpId = doublepoint.getMcgrpId();
                                    mcGrpItemList = EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{mcGrpId}));
                                    for (PosMcGrpItem mcGrpItem1 : mcGrpItemList) {
                                        if ((mcGrpItem1.getStkId() != null) && (!mcGrpItem1.getStkId().equals(""))) {
                                            if ((!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(mcGrpItem1.getStkId()))
                                                    || ((mcGrpItem1.getStkattr1() != null) && (!mcGrpItem1.getStkattr1().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1.equals(mcGrpItem1.getStkattr1())))
                                                    || ((mcGrpItem1.getStkattr2() != null) && (!mcGrpItem1.getStkattr2().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2.equals(mcGrpItem1.getStkattr2())))
                                                    || ((mcGrpItem1.getStkattr3() != null) && (!mcGrpItem1.getStkattr3().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3.equals(mcGrpItem1.getStkattr3())))
                                                    || ((mcGrpItem1.getStkattr4() != null) && (!mcGrpItem1.getStkattr4().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4.equals(mcGrpItem1.getStkattr4())))
                                                    || ((mcGrpItem1.getStkattr5() != null) && (!mcGrpItem1.getStkattr5().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5.equals(mcGrpItem1.getStkattr5())))) {
                                                continue;
                                            }
                                        }
                                        if (((mcGrpItem1.getBrandId() == null) || (mcGrpItem1.getBrandId().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(mcGrpItem1.getBrandId())))
                                                && ((mcGrpItem1.getCat1Id() == null) || (mcGrpItem1.getCat1Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(mcGrpItem1.getCat1Id())))
                                                && ((mcGrpItem1.getCat2Id() == null) || (mcGrpItem1.getCat2Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(mcGrpItem1.getCat2Id())))
                                                && ((mcGrpItem1.getCat3Id() == null) || (mcGrpItem1.getCat3Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(mcGrpItem1.getCat3Id())))
                                                && ((mcGrpItem1.getCat4Id() == null) || (mcGrpItem1.getCat4Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(mcGrpItem1.getCat4Id())))
                                                && ((mcGrpItem1.getCat5Id() == null) || (mcGrpItem1.getCat5Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(mcGrpItem1.getCat5Id())))
                                                && ((mcGrpItem1.getCat6Id() == null) || (mcGrpItem1.getCat6Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(mcGrpItem1.getCat6Id())))
                                                && ((mcGrpItem1.getCat7Id() == null) || (mcGrpItem1.getCat7Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(mcGrpItem1.getCat7Id())))
                                                && ((mcGrpItem1.getCat8Id() == null) || (mcGrpItem1.getCat8Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(mcGrpItem1.getCat8Id())))) {
                                            pointCoef = doublepoint.getPointCoef();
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
                    // Adds to totalPtsAmt rather than resetting it, so the totals must already be
                    // zeroed before this runs or calling it twice counts every line twice.
                    // Example: linePtsAmt 10 with pointCoef 2 adds 20; with no matching entry
                    // pointCoef is specialPtsCoef, 1 by default, and adds 10.
                    EpbPosGloabl.epbPoslogic.epbPosMas.totalPtsAmt = EpbPosGloabl.epbPoslogic.epbPosMas.totalPtsAmt.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.linePtsAmt.multiply(pointCoef));
                    // Lines with trans type "G" also count toward totalDepositPtsAmt, with the
                    // same coefficient used for the main total.
                    if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.transType.equals("G")) {
                        EpbPosGloabl.epbPoslogic.epbPosMas.totalDepositPtsAmt = EpbPosGloabl.epbPoslogic.epbPosMas.totalDepositPtsAmt.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.linePtsAmt.multiply(pointCoef));
                    }
                }
            }
        } catch (Throwable ex) {
            // Any failure, including a null field on a line or in the settings, is logged and
            // shown. Totals already added for earlier lines stay in place, so the result can be
            // partial.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
