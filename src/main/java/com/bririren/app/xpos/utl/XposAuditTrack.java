/*
 * Builds audit records for point-of-sale events and stores them: price changes, minimum-price
 * approvals, line deletions, quantity changes, unmatched scans, and drawer, hold, reprint and
 * day-end operations. Each public record method reads the shared sale state in
 * XposGlobal.xposlogic (the settings, the xposmas header and the current xposline), fills one
 * Posaudit per affected line and tags it with a one-letter type code from the constants at the
 * end. It then passes the batch to addPosaudit, which saves the records and uploads them by record
 * key in one transaction on an ad hoc connection, rolling back if either step fails. The two
 * convert methods copy live lines into Posline objects, the input that recordAuditTrackForDel
 * takes. Every public method is static synchronized, so they share the class lock and never run
 * concurrently with one another.
 */
package com.bririren.app.xpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.Posaudit;
import com.bririren.pst.entity.Posline;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Everything callers use is static; the only instances ever created are the throwaway ones
 * addPosaudit makes to call the instance method release.
 */
public class XposAuditTrack {

    /**
     * Records one CHANGE_RPICE ('D') audit row per selected line, copying the line's current
     * values from the shared line state, and then persists the batch. With all true every line is
     * recorded; otherwise only the line at index is. A null all throws NullPointerException when
     * it is unboxed in the loop test.
     */
    public static synchronized void recordAuditTrackForChangePrice(Boolean all, int index,  String approvedEmpId) {
        // Record keys are negative and count up from minus the current time in milliseconds; at
        // 1000000 ms the first record gets -1000000, the next -999999, and so on, one per entity
        // built in this call.
        long initKey = - 1 * System.currentTimeMillis();
        Date date = new Date();
        List<Object> entitiesToMergedlist = new ArrayList<Object>();

        List<BigDecimal> prepareUploadRecKeyList = new ArrayList<BigDecimal>();

        // When the settings carry adjustStatus "Y", the document date comes from the configured
        // adjustDate instead of today; only docDate uses it, while createDate below stays at the
        // actual time.
        if (YES.equals(XposGlobal.xposlogic.xposSetting.adjustStatus)) {
            date = XposGlobal.xposlogic.xposSetting.adjustDate;
        }

        // The size is read once before the loop, so the loop assumes the line list does not grow
        // or shrink while the records are built.
        int entilinesSize = XposGlobal.xposlogic.xposlineList.size();

        for (int i = 0; i < entilinesSize; i++) {
            // Example: with three lines, all false and index 1, only i == 1 passes and one record
            // is built; an index outside 0..size-1 builds none, and an empty list is still passed
            // to addPosaudit.
            if (all || i == index) {
                // The fields below are read from XposGlobal.xposlogic.xposline after this call, so
                // each record holds whatever that shared field contains once getXposline(i) has
                // returned.
                XposGlobal.xposlogic.getXposline(i);
                Posaudit posAuditEntity = new Posaudit();
                posAuditEntity.setRecKey(new BigDecimal(initKey++));
                // The key list is filled in the same order as the entity list; addPosaudit uploads
                // by these keys after saving, so each key must match exactly one entity in the
                // batch.
                prepareUploadRecKeyList.add(posAuditEntity.getRecKey());

                posAuditEntity.setType(CHANGE_RPICE);
                posAuditEntity.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                posAuditEntity.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                // getTruncDate is applied to the chosen date, so docDate carries the day of either
                // today or the adjust date, while the full timestamp goes into createDate.
                posAuditEntity.setDocDate(XposCommonUtility.getTruncDate(date));
                posAuditEntity.setDocId(XposGlobal.xposlogic.xposmas.docId);
                posAuditEntity.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposSetting.masNo));
                posAuditEntity.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                posAuditEntity.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                // lineNo is wrapped in a new BigDecimal because the audit entity stores it as
                // BigDecimal while the line struct holds it in its own form.
                posAuditEntity.setLineNo(new BigDecimal(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo));
                // charAt(0) keeps only the first character of transType; a null or empty string
                // throws here and aborts the whole call before anything is saved, and the same
                // holds for lineType and headFlg below.
                posAuditEntity.setTransType(XposGlobal.xposlogic.xposmas.transType.charAt(0));
                posAuditEntity.setRefNo(XposGlobal.xposlogic.xposline.structEpbPosLine.refNo);
                posAuditEntity.setLineType(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType.charAt(0));
                posAuditEntity.setPluId(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId);
                posAuditEntity.setStkId(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
                posAuditEntity.setName(XposGlobal.xposlogic.xposline.structEpbPosLine.name);
                posAuditEntity.setModel(XposGlobal.xposlogic.xposline.structEpbPosLine.model);
                posAuditEntity.setStkQty(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                posAuditEntity.setUomId(XposGlobal.xposlogic.xposline.structEpbPosLine.uomId);
                posAuditEntity.setListPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice);
                posAuditEntity.setDiscChr(XposGlobal.xposlogic.xposline.structEpbPosLine.discChr);
                posAuditEntity.setDiscNum(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum);
                // discType is the one character field checked for null: a null discount type is
                // stored as a null Character instead of throwing.
                posAuditEntity.setDiscType(XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.discType.charAt(0));
                posAuditEntity.setDiscId(XposGlobal.xposlogic.xposline.structEpbPosLine.discId);
                posAuditEntity.setDiscName(XposGlobal.xposlogic.xposline.structEpbPosLine.discName);
                posAuditEntity.setNetPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                posAuditEntity.setMinPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice);
                posAuditEntity.setMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId);
                posAuditEntity.setSubMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId);
                posAuditEntity.setSubMcRemark(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark);
                posAuditEntity.setVipId(XposGlobal.xposlogic.xposline.structEpbPosLine.vipId);
                posAuditEntity.setVipDisc(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc);
                posAuditEntity.setCashCarryFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg);
                posAuditEntity.setHeadFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg.charAt(0));
                posAuditEntity.setPts(XposGlobal.xposlogic.xposline.structEpbPosLine.pts);
                posAuditEntity.setRemark(XposGlobal.xposlogic.xposline.structEpbPosLine.remark);
                posAuditEntity.setSrcCode(XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode);
                posAuditEntity.setSrcLocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId);
                posAuditEntity.setSrcRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcRecKey);
                posAuditEntity.setSrcLineRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLineRecKey);
                posAuditEntity.setSrcDocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId);
                posAuditEntity.setOriRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.oriRecKey);
                posAuditEntity.setTraceRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey);
                // createDate is taken per entity, so records in one batch may differ by a few
                // milliseconds even though they share one docDate.
                posAuditEntity.setCreateDate(new Date());
                posAuditEntity.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);

                entitiesToMergedlist.add(posAuditEntity);
            }
        }


        // The batch is saved only after the loop has finished, so an exception while copying any
        // line means no record from this call is stored.
        addPosaudit(entitiesToMergedlist, prepareUploadRecKeyList);
    }

    /**
     * Builds exactly the same rows as recordAuditTrackForChangePrice, from the same live line
     * values, differing only in the type code APPROVE_PRICE ('C'). The same all and index
     * selection applies, and the batch is persisted through addPosaudit.
     */
    public static synchronized void recordAuditTrackForMinPrice(Boolean all, int index,  String approvedEmpId) {
        // Same key scheme as the other record methods: minus the current millisecond count,
        // incremented once per entity built in this call.
        long initKey = - 1 * System.currentTimeMillis();
        Date date = new Date();
        List<Object> entitiesToMergedlist = new ArrayList<Object>();

        List<BigDecimal> prepareUploadRecKeyList = new ArrayList<BigDecimal>();

        // The adjust date replaces today only for docDate; createDate below always uses the
        // current time.
        if (YES.equals(XposGlobal.xposlogic.xposSetting.adjustStatus)) {
            date = XposGlobal.xposlogic.xposSetting.adjustDate;
        }

        int entilinesSize = XposGlobal.xposlogic.xposlineList.size();

        for (int i = 0; i < entilinesSize; i++) {
            // With all true each line gets a record; otherwise only the line matching index, and
            // an out-of-range index produces an empty batch.
            if (all || i == index) {
                // The reads that follow depend on this call leaving the chosen line in
                // XposGlobal.xposlogic.xposline.
                XposGlobal.xposlogic.getXposline(i);
                Posaudit posAuditEntity = new Posaudit();
                posAuditEntity.setRecKey(new BigDecimal(initKey++));
                prepareUploadRecKeyList.add(posAuditEntity.getRecKey());

                // Only this type code distinguishes a minimum-price approval row from a
                // change-price row built from the same line.
                posAuditEntity.setType(APPROVE_PRICE);
                posAuditEntity.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                posAuditEntity.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                posAuditEntity.setDocDate(XposCommonUtility.getTruncDate(date));
                posAuditEntity.setDocId(XposGlobal.xposlogic.xposmas.docId);
                posAuditEntity.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposSetting.masNo));
                posAuditEntity.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                posAuditEntity.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                posAuditEntity.setLineNo(new BigDecimal(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo));
                posAuditEntity.setTransType(XposGlobal.xposlogic.xposmas.transType.charAt(0));
                posAuditEntity.setRefNo(XposGlobal.xposlogic.xposline.structEpbPosLine.refNo);
                posAuditEntity.setLineType(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType.charAt(0));
                posAuditEntity.setPluId(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId);
                posAuditEntity.setStkId(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
                posAuditEntity.setName(XposGlobal.xposlogic.xposline.structEpbPosLine.name);
                posAuditEntity.setModel(XposGlobal.xposlogic.xposline.structEpbPosLine.model);
                posAuditEntity.setStkQty(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                posAuditEntity.setUomId(XposGlobal.xposlogic.xposline.structEpbPosLine.uomId);
                posAuditEntity.setListPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice);
                posAuditEntity.setDiscChr(XposGlobal.xposlogic.xposline.structEpbPosLine.discChr);
                posAuditEntity.setDiscNum(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum);
                posAuditEntity.setDiscType(XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.discType.charAt(0));
                posAuditEntity.setDiscId(XposGlobal.xposlogic.xposline.structEpbPosLine.discId);
                posAuditEntity.setDiscName(XposGlobal.xposlogic.xposline.structEpbPosLine.discName);
                posAuditEntity.setNetPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                posAuditEntity.setMinPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice);
                posAuditEntity.setMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId);
                posAuditEntity.setSubMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId);
                posAuditEntity.setSubMcRemark(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark);
                posAuditEntity.setVipId(XposGlobal.xposlogic.xposline.structEpbPosLine.vipId);
                posAuditEntity.setVipDisc(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc);
                posAuditEntity.setCashCarryFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg);
                posAuditEntity.setHeadFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg.charAt(0));
                posAuditEntity.setPts(XposGlobal.xposlogic.xposline.structEpbPosLine.pts);
                posAuditEntity.setRemark(XposGlobal.xposlogic.xposline.structEpbPosLine.remark);
                posAuditEntity.setSrcCode(XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode);
                posAuditEntity.setSrcLocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId);
                posAuditEntity.setSrcRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcRecKey);
                posAuditEntity.setSrcLineRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLineRecKey);
                posAuditEntity.setSrcDocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId);
                posAuditEntity.setOriRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.oriRecKey);
                posAuditEntity.setTraceRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey);
                posAuditEntity.setCreateDate(new Date());
                posAuditEntity.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);

                entitiesToMergedlist.add(posAuditEntity);
            }
        }


        // addPosaudit returns a success flag, but this method returns void and does not read it; a
        // failed save or upload appears only as an error in the log.
        addPosaudit(entitiesToMergedlist, prepareUploadRecKeyList);
    }
    /**
     * Records deletions from the Posline snapshots the caller passes in rather than from the live
     * line list, so the caller decides which lines and values are recorded. The type is DELETE_ALL
     * ('B') when all is true and DELETE_LINE ('A') otherwise. auditTrackAllConvertToPosline and
     * auditTrackConvertToPosline produce lists and objects in this form.
     */
    public static synchronized void recordAuditTrackForDel(Boolean all, List<Posline> poslineList) {
        // Keys start at minus the current millisecond count and rise by one per Posline in the
        // list, so a list of three gets three consecutive negative keys.
        long initKey = - 1 * System.currentTimeMillis();
        Date date = new Date();
        List<Object> entitiesToMergedlist = new ArrayList<Object>();

        List<BigDecimal> prepareUploadRecKeyList = new ArrayList<BigDecimal>();


        if (YES.equals(XposGlobal.xposlogic.xposSetting.adjustStatus)) {
            date = XposGlobal.xposlogic.xposSetting.adjustDate;
        }


        // An empty list builds no records, and an empty batch still goes to addPosaudit; a null
        // list throws NullPointerException here.
        for (Posline posline : poslineList) {
            Posaudit posAuditEntity = new Posaudit();
                posAuditEntity.setRecKey(new BigDecimal(initKey++));
                prepareUploadRecKeyList.add(posAuditEntity.getRecKey());

                // A null all throws NullPointerException when it is unboxed for this choice.
                posAuditEntity.setType(all ? DELETE_ALL : DELETE_LINE);
                // When the header's cigaretteOrgId is non-null and non-empty, organisation,
                // location, shop and POS number are taken from the settings' cigarette values;
                // otherwise from the normal ones. The same test is repeated for each of the four
                // fields so they always switch together.
                posAuditEntity.setOrgId((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && !XposGlobal.xposlogic.xposmas.cigaretteOrgId.isEmpty()) ? XposGlobal.xposlogic.xposSetting.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId);
                posAuditEntity.setLocId((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && !XposGlobal.xposlogic.xposmas.cigaretteOrgId.isEmpty()) ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId);
                posAuditEntity.setDocDate(XposCommonUtility.getTruncDate(date));
                posAuditEntity.setDocId(XposGlobal.xposlogic.xposmas.docId);
                posAuditEntity.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposSetting.masNo));
                posAuditEntity.setShopId((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && !XposGlobal.xposlogic.xposmas.cigaretteOrgId.isEmpty()) ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId);
                posAuditEntity.setPosNo((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && !XposGlobal.xposlogic.xposmas.cigaretteOrgId.isEmpty()) ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo);
                // From here on the line fields are copied straight from the passed Posline,
                // already in entity form, so no charAt or BigDecimal conversion is needed.
                posAuditEntity.setLineNo(posline.getLineNo());
                // Unlike the other record methods, transType comes from each Posline, not from the
                // current header, so lines converted earlier keep the type they had then.
                posAuditEntity.setTransType(posline.getTransType());
                posAuditEntity.setRefNo(posline.getRefNo());
                posAuditEntity.setLineType(posline.getLineType());
                posAuditEntity.setPluId(posline.getPluId());
                posAuditEntity.setStkId(posline.getStkId());
                posAuditEntity.setName(posline.getName());
                posAuditEntity.setModel(posline.getModel());
                posAuditEntity.setStkQty(posline.getStkQty());
                posAuditEntity.setUomId(posline.getUomId());
                posAuditEntity.setListPrice(posline.getListPrice());
                posAuditEntity.setDiscChr(posline.getDiscChr());
                posAuditEntity.setDiscNum(posline.getDiscNum());
                posAuditEntity.setDiscType(posline.getDiscType());
                posAuditEntity.setDiscId(posline.getDiscId());
                posAuditEntity.setDiscName(posline.getDiscName());
                posAuditEntity.setNetPrice(posline.getNetPrice());
                posAuditEntity.setMinPrice(posline.getMinPrice());
                posAuditEntity.setMcId(posline.getMcId());
                posAuditEntity.setSubMcId(posline.getSubMcId());
                posAuditEntity.setSubMcRemark(posline.getSubMcRemark());
                posAuditEntity.setVipId(posline.getVipId());
                posAuditEntity.setVipDisc(posline.getVipDisc());
                posAuditEntity.setCashCarryFlg(posline.getCashCarryFlg());
                posAuditEntity.setHeadFlg(posline.getHeadFlg());
                posAuditEntity.setPts(posline.getPts());
                posAuditEntity.setRemark(posline.getRemark());
                posAuditEntity.setSrcCode(posline.getSrcCode());
                posAuditEntity.setSrcLocId(posline.getSrcLocId());
                posAuditEntity.setSrcRecKey(posline.getSrcRecKey());
                posAuditEntity.setSrcLineRecKey(posline.getSrcLineRecKey());
                posAuditEntity.setSrcDocId(posline.getSrcDocId());
                posAuditEntity.setOriRecKey(posline.getOriRecKey());
                posAuditEntity.setTraceRecKey(posline.getTraceRecKey());
                posAuditEntity.setCreateDate(new Date());
                // The creating user is the current settings user, not the user stored in the
                // Posline snapshot.
                posAuditEntity.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);

                entitiesToMergedlist.add(posAuditEntity);

        }


        // All deletion rows from one call go into one transaction in addPosaudit, so they are
        // saved together or not at all.
        addPosaudit(entitiesToMergedlist, prepareUploadRecKeyList);
    }


    /**
     * Records a CHANGE_QTY ('N') row for the single line at index, using the line's current values
     * and the quantity it had before the change. An index outside the list range builds no record
     * and passes an empty batch on.
     */
    public static synchronized void recordAuditTrackForChangeQty(int index, BigDecimal oriQty) {
        long initKey = - 1 * System.currentTimeMillis();
        Date date = new Date();
        List<Object> entitiesToMergedlist = new ArrayList<Object>();

        List<BigDecimal> prepareUploadRecKeyList = new ArrayList<BigDecimal>();

        // As in the other record methods, the adjust date replaces today only for docDate.
        if (YES.equals(XposGlobal.xposlogic.xposSetting.adjustStatus)) {
            date = XposGlobal.xposlogic.xposSetting.adjustDate;
        }

        int entilinesSize = XposGlobal.xposlogic.xposlineList.size();

        for (int i = 0; i < entilinesSize; i++) {
            // Only one line can match, so at most one key is taken from initKey.
            if (i == index) {
                // This call must come before the reads below, since every field is copied from the
                // shared xposline it leaves in place.
                XposGlobal.xposlogic.getXposline(i);
                Posaudit posAuditEntity = new Posaudit();
                posAuditEntity.setRecKey(new BigDecimal(initKey++));
                prepareUploadRecKeyList.add(posAuditEntity.getRecKey());

                posAuditEntity.setType(CHANGE_QTY);
                posAuditEntity.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                posAuditEntity.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                posAuditEntity.setDocDate(XposCommonUtility.getTruncDate(date));
                posAuditEntity.setDocId(XposGlobal.xposlogic.xposmas.docId);
                posAuditEntity.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposSetting.masNo));
                posAuditEntity.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                posAuditEntity.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                posAuditEntity.setLineNo(new BigDecimal(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo));
                posAuditEntity.setTransType(XposGlobal.xposlogic.xposmas.transType.charAt(0));
                posAuditEntity.setRefNo(XposGlobal.xposlogic.xposline.structEpbPosLine.refNo);
                posAuditEntity.setLineType(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType.charAt(0));
                posAuditEntity.setPluId(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId);
                posAuditEntity.setStkId(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
                posAuditEntity.setName(XposGlobal.xposlogic.xposline.structEpbPosLine.name);
                posAuditEntity.setModel(XposGlobal.xposlogic.xposline.structEpbPosLine.model);
                // stkQty here is the line's quantity as it stands when this method runs, while the
                // pts field below holds the quantity passed in by the caller.
                posAuditEntity.setStkQty(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                posAuditEntity.setUomId(XposGlobal.xposlogic.xposline.structEpbPosLine.uomId);
                posAuditEntity.setListPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice);
                posAuditEntity.setDiscChr(XposGlobal.xposlogic.xposline.structEpbPosLine.discChr);
                posAuditEntity.setDiscNum(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum);
                posAuditEntity.setDiscType(XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.discType.charAt(0));
                posAuditEntity.setDiscId(XposGlobal.xposlogic.xposline.structEpbPosLine.discId);
                posAuditEntity.setDiscName(XposGlobal.xposlogic.xposline.structEpbPosLine.discName);
                posAuditEntity.setNetPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                posAuditEntity.setMinPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice);
                posAuditEntity.setMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId);
                posAuditEntity.setSubMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId);
                posAuditEntity.setSubMcRemark(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark);
                posAuditEntity.setVipId(XposGlobal.xposlogic.xposline.structEpbPosLine.vipId);
                posAuditEntity.setVipDisc(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc);
                posAuditEntity.setCashCarryFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg);
                posAuditEntity.setHeadFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg.charAt(0));
                // pts carries the oriQty argument instead of the line's own pts value, so this row
                // holds both quantities: the current one in stkQty and the one passed in here.
                posAuditEntity.setPts(oriQty);
                posAuditEntity.setRemark(XposGlobal.xposlogic.xposline.structEpbPosLine.remark);
                posAuditEntity.setSrcCode(XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode);
                posAuditEntity.setSrcLocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId);
                posAuditEntity.setSrcRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcRecKey);
                posAuditEntity.setSrcLineRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLineRecKey);
                posAuditEntity.setSrcDocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId);
                posAuditEntity.setOriRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.oriRecKey);
                posAuditEntity.setTraceRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey);
                posAuditEntity.setCreateDate(new Date());
                posAuditEntity.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);

                entitiesToMergedlist.add(posAuditEntity);
            }
        }


        // A failure in addPosaudit is logged there and does not reach the caller of this method.
        addPosaudit(entitiesToMergedlist, prepareUploadRecKeyList);
    }

    /**
     * Records a NO_MATCH_FOUND ('O') row for a scanned code that matched no item. No sale line
     * exists, so the row gets placeholder values and the scanned text is stored as PLU, stock id
     * and name.
     */
    public static synchronized void recordAuditTrackForNoMatchFound(String scanningStkId) {
        long initKey = - 1 * System.currentTimeMillis();
        Date date = new Date();
        List<Object> entitiesToMergedlist = new ArrayList<Object>();

        List<BigDecimal> prepareUploadRecKeyList = new ArrayList<BigDecimal>();

        if (YES.equals(XposGlobal.xposlogic.xposSetting.adjustStatus)) {
            date = XposGlobal.xposlogic.xposSetting.adjustDate;
        }

        Posaudit posAuditEntity = new Posaudit();
        // Only one entity is built, so initKey is used once and the increment has no further
        // effect.
        posAuditEntity.setRecKey(new BigDecimal(initKey++));
        prepareUploadRecKeyList.add(posAuditEntity.getRecKey());

        posAuditEntity.setType(NO_MATCH_FOUND);
        posAuditEntity.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
        posAuditEntity.setLocId(XposGlobal.xposlogic.xposSetting.locId);
        posAuditEntity.setDocDate(XposCommonUtility.getTruncDate(date));
        posAuditEntity.setDocId(XposGlobal.xposlogic.xposmas.docId);
        posAuditEntity.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposSetting.masNo));
        posAuditEntity.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
        posAuditEntity.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
        // Line number zero marks a row with no matching sale line.
        posAuditEntity.setLineNo(BigDecimal.ZERO);
        posAuditEntity.setTransType(XposGlobal.xposlogic.xposmas.transType.charAt(0));
        // The line type is fixed to 'S' instead of being copied from a line, because no line was
        // found.
        posAuditEntity.setLineType('S');
        // The same scanned string goes into PLU, stock id and name, so the row can be found by any
        // of these fields; a null scanningStkId is stored as null in all three.
        posAuditEntity.setPluId(scanningStkId);
        posAuditEntity.setStkId(scanningStkId);
        posAuditEntity.setName(scanningStkId);
        // Quantity, list price, net price, minimum price and points are all zero, since no item
        // price could be looked up.
        posAuditEntity.setStkQty(BigDecimal.ZERO);
        posAuditEntity.setListPrice(BigDecimal.ZERO);
        // Discount character and number come from the settings defaults, as no line discount
        // exists.
        posAuditEntity.setDiscChr(XposGlobal.xposlogic.xposSetting.defDiscChr);
        posAuditEntity.setDiscNum(XposGlobal.xposlogic.xposSetting.defDiscNum);
        posAuditEntity.setNetPrice(BigDecimal.ZERO);
        posAuditEntity.setMinPrice(BigDecimal.ZERO);
        // vipDisc is also filled from the default discount number in the settings, the same value
        // as discNum above.
        posAuditEntity.setVipDisc(XposGlobal.xposlogic.xposSetting.defDiscNum);
        posAuditEntity.setPts(BigDecimal.ZERO);
        posAuditEntity.setCreateDate(new Date());
        posAuditEntity.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);

        entitiesToMergedlist.add(posAuditEntity);



        // As with the other record methods, this call's result is not checked here.
        addPosaudit(entitiesToMergedlist, prepareUploadRecKeyList);
    }

    /**
     * Records one operation-level row (reprint, open cash drawer, hold, undo hold or day end)
     * whose type is the action code itself and whose name is a text from the resource bundle. No
     * line fields are set, apart from the line type.
     */
    public static synchronized void recordAuditTrackForOperation(Character action, String empId) {
        long initKey = -1 * System.currentTimeMillis();
        Date date = new Date();
        List<Object> entitiesToMergedlist = new ArrayList<Object>();
        List<BigDecimal> prepareUploadRecKeyList = new ArrayList<BigDecimal>();

        if (YES.equals(XposGlobal.xposlogic.xposSetting.adjustStatus)) {
            date = XposGlobal.xposlogic.xposSetting.adjustDate;
        }

        Posaudit posAuditEntity = new Posaudit();
        // Only one entity is built, so the key is minus the current millisecond count.
        posAuditEntity.setRecKey(new BigDecimal(initKey++));
        prepareUploadRecKeyList.add(posAuditEntity.getRecKey());
        // Line type 'M' marks an operation row, as opposed to the 'S' used for unmatched scans.
        posAuditEntity.setLineType(new Character('M'));


        // The caller's action code is stored unchanged as the type, so any Character, including
        // null, is accepted here.
        posAuditEntity.setType(action);

        // Each known code is checked in turn against the constants; for example 'G' equals HOLD
        // and gives the bundle text for STRING_SRSSET_MSG_6. A code that matches none of the five,
        // or a null action, falls through to the literal text at the end. A bundle key missing
        // from the xpos bundle makes getString throw MissingResourceException.
        String operationCode = REPRINT_RECEIPT.equals(action) ? bundle.getString("STRING_REPRINTED") : OPEN_CASH_DRAWER.equals(action) ? bundle.getString("STRING_SRSSET_MSG_1") : HOLD.equals(action) ? bundle.getString("STRING_SRSSET_MSG_6") : UNDO_HOLD.equals(action) ? bundle.getString("STRING_SRSSET_MSG_7") : DAYEND.equals(action) ? bundle.getString("LABEL_DAY_CLOSE_TAB_TITLE") : "unkown action";
        posAuditEntity.setName(operationCode);

        posAuditEntity.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
        posAuditEntity.setLocId(XposGlobal.xposlogic.xposSetting.locId);
        posAuditEntity.setDocDate(XposCommonUtility.getTruncDate(date));
        // docId is copied from the current header even for operations such as day end.
        posAuditEntity.setDocId(XposGlobal.xposlogic.xposmas.docId);

        // masNo is filled only for OPEN_CASH_DRAWER and HOLD; for the other actions the entity's
        // masNo is left at whatever the Posaudit constructor sets.
        if (OPEN_CASH_DRAWER.equals(action) || HOLD.equals(action)) {
            posAuditEntity.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposSetting.masNo));

        }

        posAuditEntity.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
        posAuditEntity.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);

        // createDate is the real current time, while docDate above may be the adjust date.
        posAuditEntity.setCreateDate(new Date());
        posAuditEntity.setCreateUserId(XposGlobal.xposlogic.xposSetting.userId);

        entitiesToMergedlist.add(posAuditEntity);


        // The single operation row is saved and uploaded in its own transaction through
        // addPosaudit.
        addPosaudit(entitiesToMergedlist, prepareUploadRecKeyList);
    }
    /**
     * DB persistence action - add audit track.
     * @return true if the records were saved and uploaded
     */
    private static boolean addPosaudit(List<Object> entitiesToMergedlist, List<BigDecimal> prepareUploadRecKeyList) {
        // The outer try catches anything thrown from inside the inner catch or finally, such as a
        // rollback that fails, so this method never throws and instead logs the error and returns
        // false.
        try {
            Connection connection = null;
            // This statement is never assigned in the code shown; it is still passed to release,
            // which does nothing for a null value.
            PreparedStatement preparedStatement = null;
            try {
                // Each batch gets its own ad hoc connection, which release closes in the finally
                // block whatever the outcome.
                connection = Engine.getAdHocConnection();
                // Auto-commit is turned off so that the save and the upload below form one unit of
                // work that can be rolled back together.
                connection.setAutoCommit(false);
                // Saving must come first: the upload below looks records up by the keys in
                // prepareUploadRecKeyList on this same connection, so it relies on the rows
                // written here.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMergedlist, connection)) {
                    // On a failed save nothing is committed, and the upload step is skipped.
                    connection.rollback();
                    return false;
                }
                // The upload runs on the same uncommitted connection, so a failed upload also
                // rolls back the rows just saved.
                boolean uploadResult = PosUploadDataToServer.uploadPosaudit(connection, prepareUploadRecKeyList);
                if(!uploadResult){
                    connection.rollback();
                    return false;
                }
                // The commit is reached only when both save and upload succeed, and it makes the
                // whole batch durable at once.
                connection.commit();
                return true;

            } catch (Throwable throwable) {
                // The null check covers a failure in getAdHocConnection itself, when there is no
                // connection to roll back.
                if (connection != null) {
                    connection.rollback();
                }
                // The failure is logged with the full throwable, and false tells the caller that
                // nothing from this batch was kept.
                LOG.error("Record audit track failed!", throwable);
                return false;
            } finally {
                // The statement is released before the connection; each release call catches and
                // logs its own errors, so a failed close does not stop the next one.
                new XposAuditTrack().release(preparedStatement);
                new XposAuditTrack().release(connection);
            }
        } catch (Throwable throwable) {
            // This catch handles errors escaping the inner handlers, for example a rollback that
            // throws; it logs them under the same message.
            LOG.error("Record audit track failed!", throwable);
            return false;
        }
    }

    //Convert all current lines into Posline
    public static synchronized List<Posline> auditTrackAllConvertToPosline() {
        // Returns a new list with one Posline per current sale line, in list order; an empty line
        // list yields an empty list, not null.
        List<Posline> auditTrackConverToPosline = new ArrayList<Posline>();
        // The size is read once, so lines added or removed while this runs are not reflected.
        int entilinesSize = XposGlobal.xposlogic.xposlineList.size();

        for ( int i = 0; i < entilinesSize; i++ ) {
            // Each iteration calls getXposline(i) and then reads from the shared xposline, so the
            // copied values come from that field after the call.
            XposGlobal.xposlogic.getXposline(i);
            Posline posline = new Posline();

            // lineNo is converted to BigDecimal to fit the Posline field, as in the record
            // methods.
            posline.setLineNo( new BigDecimal(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo) );
            // transType comes from the current header for every line, so all returned Poslines
            // share the header's type at the time of the call.
            posline.setTransType( XposGlobal.xposlogic.xposmas.transType.charAt(0) );
            posline.setRefNo( XposGlobal.xposlogic.xposline.structEpbPosLine.refNo );
            // lineType and headFlg below keep only their first character; a null or empty string
            // throws and no list is returned.
            posline.setLineType( XposGlobal.xposlogic.xposline.structEpbPosLine.lineType.charAt(0) );
            posline.setPluId( XposGlobal.xposlogic.xposline.structEpbPosLine.pluId );
            posline.setStkId( XposGlobal.xposlogic.xposline.structEpbPosLine.stkId );
            posline.setName( XposGlobal.xposlogic.xposline.structEpbPosLine.name );
            posline.setModel( XposGlobal.xposlogic.xposline.structEpbPosLine.model );
            posline.setStkQty( XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty );
            posline.setUomId( XposGlobal.xposlogic.xposline.structEpbPosLine.uomId );
            posline.setListPrice( XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice );
            posline.setDiscChr( XposGlobal.xposlogic.xposline.structEpbPosLine.discChr );
            posline.setDiscNum( XposGlobal.xposlogic.xposline.structEpbPosLine.discNum );
            // A null discType becomes a null Character rather than throwing.
            posline.setDiscType( XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.discType.charAt(0) );
            posline.setDiscId( XposGlobal.xposlogic.xposline.structEpbPosLine.discId );
            posline.setDiscName( XposGlobal.xposlogic.xposline.structEpbPosLine.discName );
            posline.setNetPrice( XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice );
            posline.setMinPrice( XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice );
            posline.setMcId( XposGlobal.xposlogic.xposline.structEpbPosLine.mcId );
            posline.setSubMcId( XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId );
            posline.setSubMcRemark( XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark );
            posline.setVipId( XposGlobal.xposlogic.xposline.structEpbPosLine.vipId );
            posline.setVipDisc( XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc );
            posline.setCashCarryFlg( XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg );
            posline.setHeadFlg( XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg.charAt(0) );
            posline.setPts( XposGlobal.xposlogic.xposline.structEpbPosLine.pts );
            posline.setRemark( XposGlobal.xposlogic.xposline.structEpbPosLine.remark );
            posline.setSrcCode( XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode );
            posline.setSrcLocId( XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId );
            posline.setSrcRecKey( XposGlobal.xposlogic.xposline.structEpbPosLine.srcRecKey );
            posline.setSrcLineRecKey( XposGlobal.xposlogic.xposline.structEpbPosLine.srcLineRecKey );
            posline.setSrcDocId( XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId );
            posline.setOriRecKey( XposGlobal.xposlogic.xposline.structEpbPosLine.oriRecKey );
            posline.setTraceRecKey( XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey );
            // Every Posline in the list gets its own createDate at the moment it is copied.
            posline.setCreateDate(new Date() );
            posline.setCreateUserId( XposGlobal.xposlogic.xposSetting.userId );

            auditTrackConverToPosline.add(posline);

        }
        // The list is built fresh on each call and is not kept by this class, so the caller owns
        // it; it is in the form recordAuditTrackForDel takes.
        return auditTrackConverToPosline;
    }

    //Convert the current line into Posline
    public static synchronized Posline auditTrackConvertToPosline() {
        // Unlike auditTrackAllConvertToPosline, this does not call getXposline, so it copies
        // whichever line is currently held in XposGlobal.xposlogic.xposline.
        Posline posline = new Posline();

            // The conversions match those in auditTrackAllConvertToPosline: BigDecimal for lineNo
            // and first characters for transType, lineType and headFlg.
            posline.setLineNo( new BigDecimal(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo) );
            posline.setTransType( XposGlobal.xposlogic.xposmas.transType.charAt(0) );
            posline.setRefNo( XposGlobal.xposlogic.xposline.structEpbPosLine.refNo );
            posline.setLineType( XposGlobal.xposlogic.xposline.structEpbPosLine.lineType.charAt(0) );
            posline.setPluId( XposGlobal.xposlogic.xposline.structEpbPosLine.pluId );
            posline.setStkId( XposGlobal.xposlogic.xposline.structEpbPosLine.stkId );
            posline.setName( XposGlobal.xposlogic.xposline.structEpbPosLine.name );
            posline.setModel( XposGlobal.xposlogic.xposline.structEpbPosLine.model );
            posline.setStkQty( XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty );
            posline.setUomId( XposGlobal.xposlogic.xposline.structEpbPosLine.uomId );
            posline.setListPrice( XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice );
            posline.setDiscChr( XposGlobal.xposlogic.xposline.structEpbPosLine.discChr );
            posline.setDiscNum( XposGlobal.xposlogic.xposline.structEpbPosLine.discNum );
            // A null discount type stays null; only a non-null one is cut to its first character.
            posline.setDiscType( XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.discType.charAt(0) );
            posline.setDiscId( XposGlobal.xposlogic.xposline.structEpbPosLine.discId );
            posline.setDiscName( XposGlobal.xposlogic.xposline.structEpbPosLine.discName );
            posline.setNetPrice( XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice );
            posline.setMinPrice( XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice );
            posline.setMcId( XposGlobal.xposlogic.xposline.structEpbPosLine.mcId );
            posline.setSubMcId( XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId );
            posline.setSubMcRemark( XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark );
            posline.setVipId( XposGlobal.xposlogic.xposline.structEpbPosLine.vipId );
            posline.setVipDisc( XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc );
            posline.setCashCarryFlg( XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg );
            posline.setHeadFlg( XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg.charAt(0) );
            posline.setPts( XposGlobal.xposlogic.xposline.structEpbPosLine.pts );
            posline.setRemark( XposGlobal.xposlogic.xposline.structEpbPosLine.remark );
            posline.setSrcCode( XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode );
            posline.setSrcLocId( XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId );
            posline.setSrcRecKey( XposGlobal.xposlogic.xposline.structEpbPosLine.srcRecKey );
            posline.setSrcLineRecKey( XposGlobal.xposlogic.xposline.structEpbPosLine.srcLineRecKey );
            posline.setSrcDocId( XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId );
            posline.setOriRecKey( XposGlobal.xposlogic.xposline.structEpbPosLine.oriRecKey );
            posline.setTraceRecKey( XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey );
            posline.setCreateDate(new Date() );
            posline.setCreateUserId( XposGlobal.xposlogic.xposSetting.userId );

        // A new Posline is returned on each call; wrap it in a list to pass it to
        // recordAuditTrackForDel.
        return posline;
    }
    /**
     * Closes a JDBC Statement, ResultSet or Connection, chosen by an instanceof test; a null or
     * any other object matches none of the tests and is ignored.
     */
    private void release(Object connectionObject) {
        try {
            // Statement is tested first, so a PreparedStatement, which is a subtype of Statement,
            // is closed through that branch.
            if (connectionObject instanceof Statement) {
                ((Statement) connectionObject).close();
            } else if (connectionObject instanceof ResultSet) {
                ((ResultSet) connectionObject).close();
            } else if (connectionObject instanceof Connection) {
                ((Connection) connectionObject).close();
            }
        } catch (Throwable throwable) {
            // A failed close is logged and swallowed, so release never throws and callers in a
            // finally block go on to the next resource.
            LOG.error(throwable);
        }
    }

    /**
     * One-letter type codes stored in the type field of each audit row; the record methods set
     * them, and recordAuditTrackForOperation also compares the action it receives against the five
     * operation codes.
     */
    public static final Character DELETE_LINE = 'A';
    public static final Character DELETE_ALL = 'B';
    public static final Character APPROVE_PRICE = 'C';
    public static final Character CHANGE_RPICE = 'D';
    public static final Character DAYEND = 'E';
    public static final Character OPEN_CASH_DRAWER = 'F';
    public static final Character HOLD = 'G';
    public static final Character UNDO_HOLD = 'H';
    public static final Character REPRINT_RECEIPT = 'I';
    public static final Character CHANGE_QTY = 'N';
    public static final Character NO_MATCH_FOUND = 'O';

    /**
     * The xpos bundle is loaded once when the class is initialised, using the control from
     * BundleControl, and supplies the operation names set in recordAuditTrackForOperation.
     */
    private static final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposAuditTrack.class);
    /**
     * Compared with adjustStatus to decide whether the adjust date replaces today as the document
     * date.
     */
    private static final String YES = "Y";
    private static final String EMPTY = "";

}
