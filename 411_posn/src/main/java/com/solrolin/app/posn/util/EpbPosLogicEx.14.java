package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcGrpItem;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public class EpbPosLogicEx {

    // Builds a readable description of the group's items (at most 10 listed);
    // falls back to the group id when the items cannot be read.
    private String doGetPosMcGrpItemMsg(String orgId, String mcgrpId) {
        try {
            String msg = "";
            List<Object> params = null;
            List<PosMcGrpItem> items = null;
            int count = 0;
            // Caps how many items are written out; later items are summarized by the ",etc."
            // marker.
            int totalItemNum = 10;
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? AND ORG_ID = ?");
            params = new ArrayList<Object>(Arrays.asList(mcgrpId, orgId));
            items = EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, sql.toString(), params);

            // A null result falls back to the bare group id, while an empty list still reaches the
            // formatting below and yields "()".
            if (items == null) {
                return mcgrpId;
            }

            // The last text argument is the label used when no localized message exists for the
            // id.
            EpMsg stkIdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_28", "Stock Id", null);
            EpMsg cat1IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_29", "Cat1 Id", null);
            EpMsg cat2IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_30", "Cat2 Id", null);
            EpMsg cat3IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_31", "Cat3 Id", null);
            EpMsg cat4IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_32", "Cat4 Id", null);
            EpMsg cat5IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_33", "Cat5 Id", null);
            EpMsg cat6IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_34", "Cat6 Id", null);
            EpMsg cat7IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_35", "Cat7 Id", null);
            EpMsg cat8IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_36", "Cat8 Id", null);
            EpMsg brandIdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_37", "Brand Id", null);

            msg = "(";

            for (PosMcGrpItem item : items) {
                // Each field is written only when it is non-null and non-empty, so an item with
                // every field blank adds nothing but its separator.
                msg = msg + (item.getStkId() == null || item.getStkId().equals("") ? "" : stkIdMsg.getMsg() + " = " + item.getStkId() + " ");
                msg = msg + (item.getCat1Id() == null || item.getCat1Id().equals("") ? "" : cat1IdMsg.getMsg() + " = " + item.getCat1Id() + " ");
                msg = msg + (item.getCat2Id() == null || item.getCat2Id().equals("") ? "" : cat2IdMsg.getMsg() + " = " + item.getCat2Id() + " ");
                msg = msg + (item.getCat3Id() == null || item.getCat3Id().equals("") ? "" : cat3IdMsg.getMsg() + " = " + item.getCat3Id() + " ");
                msg = msg + (item.getCat4Id() == null || item.getCat4Id().equals("") ? "" : cat4IdMsg.getMsg() + " = " + item.getCat4Id() + " ");
                msg = msg + (item.getCat5Id() == null || item.getCat5Id().equals("") ? "" : cat5IdMsg.getMsg() + " = " + item.getCat5Id() + " ");
                msg = msg + (item.getCat6Id() == null || item.getCat6Id().equals("") ? "" : cat6IdMsg.getMsg() + " = " + item.getCat6Id() + " ");
                msg = msg + (item.getCat7Id() == null || item.getCat7Id().equals("") ? "" : cat7IdMsg.getMsg() + " = " + item.getCat7Id() + " ");
                msg = msg + (item.getCat8Id() == null || item.getCat8Id().equals("") ? "" : cat8IdMsg.getMsg() + " = " + item.getCat8Id() + " ");
                msg = msg + (item.getBrandId() == null || item.getBrandId().equals("") ? "" : brandIdMsg.getMsg() + " = " + item.getBrandId() + " ");
                count++;
                // The ",etc." marker is added only when more than ten items exist; with exactly
                // ten, the list closes normally and no marker appears.
                if (count == totalItemNum && items.size() > totalItemNum) {
                    msg = msg + ",etc.";
                    break;
                }
                // A separator goes between items only, so the last item listed is followed
                // directly by the closing parenthesis.
                if (count < items.size()) {
                    msg = msg + ",\n";
                }
            }

            msg = msg + ")";
            return msg;
        } catch (Throwable ex) {
            return mcgrpId;
        }
    }

    /**
     * Closes JDBC resources of any of the three kinds and ignores anything else, including null; a
     * failure while closing is logged and shown to the user rather than thrown.
     */
    private void release(Object obj) {
        try {
            if (obj instanceof Statement) {
                ((Statement) obj).close();
            } else if (obj instanceof ResultSet) {
                ((ResultSet) obj).close();
            } else if (obj instanceof Connection) {
                ((Connection) obj).close();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Private, so only code inside this class, such as main, can create an instance.
     */
    private EpbPosLogicEx() {
    }

    /**
     * Runs doGetMinHeadTotalAmt against a head total of 500 with four sets of line totals and
     * prints each result for manual checking.
     */
    public static void main(String[] args) {
        BigDecimal totalAmt = new BigDecimal("500");
        BigDecimal minAmt = BigDecimal.ZERO;
        List<BigDecimal> lineTotalList = new ArrayList<BigDecimal>();
        lineTotalList.add(new BigDecimal("100"));
        lineTotalList.add(new BigDecimal("300"));
        lineTotalList.add(new BigDecimal("400"));

        minAmt = new EpbPosLogicEx().doGetMinHeadTotalAmt(totalAmt, lineTotalList, minAmt);
        System.out.println("minAmt1:" + minAmt);

        // The minimum is reset before each case so one run's result is not carried into the next.
        minAmt = BigDecimal.ZERO;
        lineTotalList.clear();
        // This case mixes near-equal amounts, along with one line equal to the head total.
        lineTotalList.add(new BigDecimal("98"));
        lineTotalList.add(new BigDecimal("202"));
        lineTotalList.add(new BigDecimal("101"));
        lineTotalList.add(new BigDecimal("203"));
        lineTotalList.add(new BigDecimal("100"));
        lineTotalList.add(new BigDecimal("500"));

        minAmt = new EpbPosLogicEx().doGetMinHeadTotalAmt(totalAmt, lineTotalList, minAmt);
        System.out.println("minAmt2:" + minAmt);

        minAmt = BigDecimal.ZERO;
        lineTotalList.clear();
        // This case has a line (600) larger than the head total.
        lineTotalList.add(new BigDecimal("600"));
        lineTotalList.add(new BigDecimal("100"));
        lineTotalList.add(new BigDecimal("50"));

        minAmt = new EpbPosLogicEx().doGetMinHeadTotalAmt(totalAmt, lineTotalList, minAmt);
        System.out.println("minAmt3:" + minAmt);

        minAmt = BigDecimal.ZERO;
        lineTotalList.clear();
        // This case's lines add up to exactly 800.
        lineTotalList.add(new BigDecimal("201"));
        lineTotalList.add(new BigDecimal("300"));
        lineTotalList.add(new BigDecimal("279"));
        lineTotalList.add(new BigDecimal("20"));

        minAmt = new EpbPosLogicEx().doGetMinHeadTotalAmt(totalAmt, lineTotalList, minAmt);
        System.out.println("minAmt4:" + minAmt);
    }
}
