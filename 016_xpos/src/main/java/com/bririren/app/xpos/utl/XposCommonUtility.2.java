package com.bririren.app.xpos.utl;
import com.bririren.beans.SysTransSendTaskBuf;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpVersion;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers that work on the shared XposGlobal.xposlogic state. Most methods are synchronized
 * on the class, so they do not interleave with each other, but that state is not locked against
 * other code.
 */
public class XposCommonUtility {

    private static final Log LOG = LogFactory.getLog(XposCommonUtility.class);
    private static final Character YES = 'Y';
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Only for transaction type "E". It merges matching return lines into the first one found,
     * drops lines left with zero quantity, then renumbers lineNo from 1.
     */
    public static synchronized void combineReturnPosLine() {
        int i, j;
        int listSize;
        Xposline xposlineTemp;
        if (!"E".equals(XposGlobal.xposlogic.xposmas.transType)) {
            return;
        }
        listSize = XposGlobal.xposlogic.xposlineList.size();
        try {
            // Combine the same return line
            for (i = 0; i < listSize; i++) {
                // getXposline loads the line into xposlogic.xposline. The reference is copied here
                // because the inner loop's getXposline(j) overwrites that field.
                XposGlobal.xposlogic.getXposline(i);
                xposlineTemp = XposGlobal.xposlogic.xposline;
                for (j = i + 1; j < listSize; j++) {
                    XposGlobal.xposlogic.getXposline(j);
                    // Lines without a pluId never merge and are never merge targets.
                    if ((xposlineTemp.structEpbPosLine.pluId != null)
                            && (XposGlobal.xposlogic.xposline.structEpbPosLine.pluId != null)) {
                        // A null srcDocId counts as "", so a null and an empty source document
                        // still match each other.
                        if (!((xposlineTemp.structEpbPosLine.srcDocId == null ? "" : xposlineTemp.structEpbPosLine.srcDocId).equals((XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId)))) {
                            continue;
                        }
                        // Every key field must be equal, including netPrice by compareTo, so 1.0
                        // and 1.00 match. Weighed lines never merge. These fields are compared
                        // with equals and have no null guard here.
                        if ((xposlineTemp.structEpbPosLine.pluId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId))
                                && (xposlineTemp.structEpbPosLine.refNo.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refNo))
                                && (xposlineTemp.structEpbPosLine.lineType.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))
                                && (xposlineTemp.structEpbPosLine.mcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId))
                                && (xposlineTemp.structEpbPosLine.subMcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId))
                                && (xposlineTemp.structEpbPosLine.headFlg.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg))
                                && (xposlineTemp.structEpbPosLine.ptsFlg.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg))
                                && (xposlineTemp.structEpbPosLine.srnId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.srnId))
                                && (xposlineTemp.structEpbPosLine.ref4.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.ref4))
                                && (xposlineTemp.structEpbPosLine.svId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.svId))
                                && (xposlineTemp.structEpbPosLine.netPrice.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice) == 0)
                                && !"Y".equals(xposlineTemp.structEpbPosLine.weighingFlg)
                                && !"Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.weighingFlg)) {
                            // Quantity and both totals are added into the earlier line. For
                            // example, 2 + 3 units at the same net price give one line of 5.
                            xposlineTemp.structEpbPosLine.stkQty = xposlineTemp.structEpbPosLine.stkQty.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                            xposlineTemp.structEpbPosLine.lineTotal = xposlineTemp.structEpbPosLine.lineTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                            xposlineTemp.structEpbPosLine.lineTotalAftDisc = xposlineTemp.structEpbPosLine.lineTotalAftDisc.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                            // Only the quantity is zeroed. That zero is the marker the removal
                            // pass below uses, so the absorbed line's totals are never counted
                            // twice.
                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = ZERO;
                        }
                    }
                }
            }
            // remove the new line has no qty
            for (i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                // A null stkQty counts as zero, so such lines are removed too.
                if ((XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty == null ? ZERO : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty).compareTo(ZERO) == 0) {
                    // After a removal the next element shifts into index i. Decrementing i and
                    // listSize re-checks that index and keeps the loop inside the shrunken list.
                    XposGlobal.xposlogic.xposlineList.remove(i);
                    listSize--;
                    i--;
                }
            }
            // re-sequence
            listSize = XposGlobal.xposlogic.xposlineList.size();
            for (i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = i + 1;
            }
        } catch (Throwable e) {
            LOG.error("Combine Return line failed", e);
        }
    }

    /**
     * Renumbers every line 1..n in list order.
     */
    public static synchronized void resetXposlineNo() {
        int i;
        int listSize = XposGlobal.xposlogic.xposlineList.size();
        for (i = 0; i < listSize; i++) {
            XposGlobal.xposlogic.getXposline(i);
            XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = i + 1;
        }
    }

    /**
     * Rebuilds posPayMethods from local data. The list is cleared first, so a missing shopId or an
     * empty query leaves it empty rather than stale.
     */
    public static synchronized void loadPayments() {
        Object obj;
        XposGlobal.xposlogic.posPayMethods.clear();
        if (XposGlobal.xposlogic.xposSetting.shopId == null
                || "".equals(XposGlobal.xposlogic.xposSetting.shopId)) {
            return;
        }
        // Self-service terminals get only methods flagged SELF_CHECKOUT. All others get only those
        // flagged CASHIER_CHECKOUT. Rows are ordered by the shop's SORT_NUM, then PM_ID.
        List objs = LocalPersistence.getResultList(PosPayMethod.class,
                "SELECT A.PM_ID, A.NAME, A.CURR_ID, A.REF_FLG, A.REF_TYPE, A.PTS_FLG, A.CHANGE_FLG, A.CASHBOX_FLG,"
                + "A.ROUNDING_FLG, A.PPCARD_FLG, A.SV_FLG, A.ROUND_TYPE, A.EXCESS_FLG, A.SUB_PM_ID_FLG, A.PM_INIT_CHR, A.CARDNO_SHOW_FLG1, A.CARDNO_SHOW_FLG2, A.CARDNO_SHOW_FLG3, A.CARDNO_SHOW_FLG4 "
                + "FROM POS_PAY_METHOD A, POS_SHOP_PAY_METHOD B "
                + "WHERE B.SHOP_ID = ? AND B.ORG_ID = ? AND A.PM_ID = B.PM_ID AND A.ORG_ID = B.ORG_ID "
                + (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice) ? "AND B.SELF_CHECKOUT = 'Y' " : "AND B.CASHIER_CHECKOUT = 'Y' ")
                + "ORDER BY B.SORT_NUM, A.PM_ID ASC",
                new Object[]{XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.orgId});
        if (objs == null || objs.isEmpty()) {
            return;
        }
        Iterator iter = objs.iterator();
        while (iter.hasNext()) {
            obj = iter.next();
            // A method with no currency, null or "", takes the terminal's default currency.
            if (((PosPayMethod) obj).getCurrId() == null
                    || ((PosPayMethod) obj).getCurrId().length() == 0) {
                ((PosPayMethod) obj).setCurrId(XposGlobal.xposlogic.xposSetting.currId);
            }
            XposGlobal.xposlogic.posPayMethods.add((PosPayMethod) obj);
        }
        // The query result is only read here. Clearing it leaves the entities in posPayMethods.
        objs.clear();
    }

    /**
     * True while the remote send-task buffer still holds any row for this site. It returns false
     * when the result is null or empty.
     */
    public static boolean downloadingData() {
        List objs;
        String siteNum = EpbSharedObjects.getSiteNum();
        objs = EPBRemoteFunctionCall.pullEntities(
                "SELECT TASK_KEY FROM SYS_TRANS_SEND_TASK_BUF WHERE SITE_NUM = ?",
                new Object[]{siteNum}, SysTransSendTaskBuf.class);
        if (objs == null || objs.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares the EP_VERSION of the first row on the remote side and the local side. If either
     * side returns nothing, it counts as a match.
     */
    public static boolean checkVersionMatch() {
        List<Object> onlineList,
                offlineList;
        onlineList = EPBRemoteFunctionCall.pullEntities(
                "SELECT REC_KEY, EP_VER_NUM, EP_VERSION FROM EP_VERSION", new Object[]{}, EpVersion.class);
        if (onlineList == null || onlineList.isEmpty()) {
            return true;
        }
        offlineList = LocalPersistence.getResultList(EpVersion.class,
                "SELECT REC_KEY, EP_VER_NUM, EP_VERSION FROM EP_VERSION", new Object[]{});
        if (offlineList == null || offlineList.isEmpty()) {
            return true;
        } else {
            return ((EpVersion) onlineList.get(0)).getEpVersion().equals(((EpVersion) offlineList.get(0)).getEpVersion());
        }
    }

    /**
     * Recomputes the header totals from the current lines.
     */
    public static synchronized void calculateTempTotal() {
        int i;
        int listSize;
        BigDecimal totalQty = ZERO;
        BigDecimal totalReceiable = ZERO;
        BigDecimal totalPoint = ZERO;
        listSize = XposGlobal.xposlogic.xposlineList.size();
        for (i = 0; i < listSize; i++) {
            XposGlobal.xposlogic.getXposline(i);
            // Only line types "S" and "N" add to the total quantity.
            if ("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                    || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                totalQty = totalQty.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
            }
            // Every line, whatever its type, adds its after-discount total to receivable.
            totalReceiable = totalReceiable.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
        }
        XposGlobal.xposlogic.xposmas.totalStkQty = totalQty;
        XposGlobal.xposlogic.xposmas.receivable = totalReceiable;
        // totalPoint is never added to, so totalPts is always set to zero.
        XposGlobal.xposlogic.xposmas.totalPts = totalPoint;
    }

    /**
     * Opens the shop-employee LOV dialog, filtered by the current shop. It returns the first
     * chosen key, or null when the dialog returns nothing or no rows.
     */
    public static synchronized String selectShopEmp(String oriEmpId) {
        ApplicationHome applicationHome = new ApplicationHome(XposGlobal.xposlogic.xposSetting.appCode,
                EpbSharedObjects.getCharset(), XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, EpbSharedObjects.getUserId());
        @SuppressWarnings("unchecked")
        List<String> kl = new ArrayList();
        // A non-empty oriEmpId becomes both the initial filter and the preselected key.
        if (oriEmpId != null && oriEmpId.length() != 0) {
            kl.add(oriEmpId);
        }
        String initialFilterString = oriEmpId;
        Object[] recoveringSelectionKeys = kl.toArray();
        ValueContext valueContext = new ValueContext() {
            public String getConextName() {
                return "shopId";
            }

            // Every context name resolves to the shop ID, whatever name is asked for.
            public Object getContextValue(String name) {
                return XposGlobal.xposlogic.xposSetting.shopId;
            }
        };
        ValueContext[] valueContexts = new ValueContext[]{applicationHome, valueContext};
        Object[] selections = LOVViewBuilder.showLOVDialog(
                "EMP",
                LOVBeanMarks.EMPSHOP(),
                valueContexts,
                false,
                initialFilterString,
                recoveringSelectionKeys);
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }

    /**
     * Looks up a VIP in the local POS_VIP_MAS. It returns null for a null or "" ID and for no
     * match, and the first row when there are several.
     */
    public static synchronized Object getPosVip(String id) {
        if (id == null || "".equals(id)) {
            return null;
        }
        List objs = LocalPersistence.getResultList(PosVipMas.class,
                "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?",
                new Object[]{id});
        if (objs == null || objs.isEmpty()) {
            return null;
        } else {
            return (PosVipMas) objs.get(0);
        }
    }

    /**
     * Narrows numeric types to Integer with intValue. Values outside int range wrap, and
     * BigDecimal loses its fraction, so 3.9 gives 3. A non-numeric object fails the cast and
     * yields null.
     */
    public static synchronized Integer objectCastToInteger(Object object) {
        try {
            if (object instanceof Integer) {
                return (Integer) object;
            } else if (object instanceof Long) {
                return ((Long) object).intValue();
            } else if (object instanceof BigDecimal) {
                return ((BigDecimal) object).intValue();
            } else if (object instanceof BigInteger) {
                return ((BigInteger) object).intValue();
            } else {
                return (Integer) object;
            }
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * While adjustStatus is "Y", the configured adjustDate replaces the current time.
     */
    public static synchronized Date getDocDate() {
        Date docDate = new Date();
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.adjustStatus)) {
            docDate = XposGlobal.xposlogic.xposSetting.adjustDate;
        }
        return docDate;
    }

    /**
     * Drops the time of day by formatting to yyyyMMdd and parsing back in the default time zone.
     * Null returns null. Any failure returns the input unchanged.
     */
    public static synchronized Date getTruncDate(Date date) {
        try {
            if (date == null) {
                return null;
            }
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            return yyyyMMddSimpleDateFormat.parse(yyyyMMddSimpleDateFormat.format(date));
        } catch (Throwable throwable) {
            return date;
        }
    }

    /**
     * Builds a document ID as site, POS number (the cigarette POS number when isCigaretta), date
     * part and masNo padded to 4, all joined by docIdSeparator.
     */
    public static synchronized String getDocIdForNewDocument(boolean isCigaretta, Date date, int masNo) {
        // ID
        int posOperLength = 4;
        // DATE
        String docDateString = null;
        String yyyyMMddHHmmssDateString;
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat;
        String yyMMddHHmmssDateString;
        SimpleDateFormat yyMMddHHmmssSimpleDateFormat;
        String yyyyMMddDateString;
        SimpleDateFormat yyyyMMddSimpleDateFormat;
        String yyMMddDateString;
        SimpleDateFormat yyMMddSimpleDateFormat;

        yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(date);
        yyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        yyMMddHHmmssDateString = yyMMddHHmmssSimpleDateFormat.format(date);
        yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        yyyyMMddDateString = yyyyMMddSimpleDateFormat.format(date);
        yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        yyMMddDateString = yyMMddSimpleDateFormat.format(date);

        if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("B".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "I".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeB
            // A date whose time is exactly 000000, such as a truncated date, takes the current
            // clock time instead. This keeps IDs on the same day distinct by time.
            if (yyMMddHHmmssDateString.substring(6).equals("000000")) {
                String timeString = yyMMddHHmmssSimpleDateFormat.format(new Date()).substring(6);
                docDateString = yyMMddHHmmssDateString.substring(0, 6) + timeString;
            } else {
                docDateString = yyMMddHHmmssDateString;
            }
        } else if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("C".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "J".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeC
            docDateString = yyyyMMddDateString;
        } else if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("D".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "K".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeD
            docDateString = yyMMddDateString;
        } else { // OriDocId Type
            if (yyyyMMddHHmmssDateString.substring(8).equals("000000")) {
                String timeString = yyyyMMddHHmmssSimpleDateFormat.format(new Date()).substring(8);
                docDateString = yyyyMMddHHmmssDateString.substring(0, 8) + timeString;
            } else {
                docDateString = yyyyMMddHHmmssDateString;
            }
        }

        // For example, with separator "-" and masNo 7, the ID ends in "-0007", assuming
        // setNoFormat pads to the given length.
        return EpbSharedObjects.getSiteNum()
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + (isCigaretta ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo)
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + docDateString
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + XposStringParser.setNoFormat(masNo, BigInteger.valueOf(posOperLength));
    }

    /**
     * Same date rules as getDocIdForNewDocument, but it reads docDate and masNo from the current
     * header and omits site and POS number.
     */
    public static synchronized String getDocId2() {
        // ID
        Date docDate = XposGlobal.xposlogic.xposmas.docDate;
        int masNo = XposGlobal.xposlogic.xposmas.masNo;
        int posOperLength = 4;
        // DATE
        String docDateString = null;
        String yyyyMMddHHmmssDateString;
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat;
        String yyMMddHHmmssDateString;
        SimpleDateFormat yyMMddHHmmssSimpleDateFormat;
        String yyyyMMddDateString;
        SimpleDateFormat yyyyMMddSimpleDateFormat;
        String yyMMddDateString;
        SimpleDateFormat yyMMddSimpleDateFormat;

        yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(docDate);
        yyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        yyMMddHHmmssDateString = yyMMddHHmmssSimpleDateFormat.format(docDate);
        yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        yyyyMMddDateString = yyyyMMddSimpleDateFormat.format(docDate);
        yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        yyMMddDateString = yyMMddSimpleDateFormat.format(docDate);

        if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("B".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "I".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeB
            if (yyMMddHHmmssDateString.substring(6).equals("000000")) {
                String timeString = yyMMddHHmmssSimpleDateFormat.format(new Date()).substring(6);
                docDateString = yyMMddHHmmssDateString.substring(0, 6) + timeString;
            } else {
                docDateString = yyMMddHHmmssDateString;
            }
        } else if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("C".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "J".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeC
            docDateString = yyyyMMddDateString;
        } else if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("D".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "K".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeD
            docDateString = yyMMddDateString;
        } else { // OriDocId Type
            if (yyyyMMddHHmmssDateString.substring(8).equals("000000")) {
                String timeString = yyyyMMddHHmmssSimpleDateFormat.format(new Date()).substring(8);
                docDateString = yyyyMMddHHmmssDateString.substring(0, 8) + timeString;
            } else {
                docDateString = yyyyMMddHHmmssDateString;
            }
        }

        return docDateString
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + XposStringParser.setNoFormat(masNo, BigInteger.valueOf(posOperLength));
    }

    /**
     * Concatenates the POS number, yyMMdd and masNo padded to 4, with no separators. For example,
     * a 6-character POS number gives 6 + 6 + 4 = 16 characters, so the first character is dropped.
     */
    public static synchronized String getDocId3(boolean isCigaretta, Date date, int masNo) {
        String companyTerminalNo = null;
        // DATE
        SimpleDateFormat yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        String yyMMddDateString = yyMMddSimpleDateFormat.format(date);
        // ID
        final int posOperLength = 4;

        companyTerminalNo = (isCigaretta ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo) + yyMMddDateString + XposStringParser.setNoFormat(masNo, BigInteger.valueOf(posOperLength));
        // keep at most the last 15 characters
        return (companyTerminalNo.length() <= 15 ? companyTerminalNo : companyTerminalNo.substring(companyTerminalNo.length() - 15, companyTerminalNo.length()));
    }

    /**
     * Builds a hold document ID:
     * site number, POS number, yyyyMMddHHmmss and the 4-digit number, joined by the doc ID separator.
     * @param isCigaretta
     * @param date
     * @param masNo
     * @return
     */
    public static synchronized String getHoldDocIdForNewDocument(boolean isCigaretta, Date date, int masNo) {
        // ID
        int posOperLength = 4;
        // DATE
        String yyyyMMddHHmmssDateString;
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat;

        yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The time is used as given. Unlike the doc ID builders, no 000000 replacement is made
        // here.
        yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(date);

        return EpbSharedObjects.getSiteNum()
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + (isCigaretta ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo)
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + yyyyMMddHHmmssDateString
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + XposStringParser.setNoFormat(masNo, BigInteger.valueOf(posOperLength));
    }

    /**
     * True when the document date falls in the VIP's birthday window. It applies only to
     * transaction types "A" and "G". Any error, including bad dob fields, gives false.
     */
    public static synchronized boolean todayIsVipValidBirthday(Date docDate) {
        try {
            // Only "" is treated as no VIP here. A null vipID goes on to the date checks.
            if ("".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                return false;
            }
            if ("A".equals(XposGlobal.xposlogic.xposmas.transType) || "G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                try {
                    // Y or M or W
                    String setId = XposGlobal.xposlogic.xposSetting.appSettingRulebrithdaym;
                    int month = Integer.valueOf(XposGlobal.xposlogic.xposVip.dobMonth);
                    int day = Integer.valueOf(XposGlobal.xposlogic.xposVip.dobDay);

                    Calendar localTime = Calendar.getInstance();
                    localTime.setTime(docDate);
                    // Calendar.MONTH is 0-based, so 1 is added to compare with dobMonth.
                    int docMonth = localTime.get(Calendar.MONTH) + 1;
                    int docDay = localTime.get(Calendar.DATE);

                    if ("M".equals(setId)) {
                        if (month == docMonth) {
                            return true;
                        } else {
                            return false;
                        }
                    } else if ("W".equals(setId)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(docDate);
                        int currYear = calendar.get(Calendar.YEAR);
                        int currMonth = calendar.get(Calendar.MONTH);
                        int currDate = calendar.get(Calendar.DATE);

                        // birthday in the year of the document date
                        int year = calendar.get(Calendar.YEAR);
                        // Calendar is lenient by default, so an invalid day rolls over. For
                        // example, day 29 in month 2 of a non-leap year becomes March 1.
                        calendar.set(year, month - 1, day);
                        Date bod = calendar.getTime();

                        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                        String bodString = yyyyMMddSimpleDateFormat.format(bod);

                        List<Object> beans = LocalPersistence.getResultList(
                                Fweek.class,
                                "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ? AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? ",
                                new Object[]{XposGlobal.xposlogic.xposSetting.orgId, bodString, bodString});
                        // The first FWEEK row whose range covers the birthday defines the window.
                        Fweek fweek = (beans == null ? null : (Fweek) beans.get(0));
                        if (fweek == null) {
                            return false;
                        }

                        calendar.setTime(fweek.getStartDate());
                        int minYear = calendar.get(Calendar.YEAR);
                        int minMonth = calendar.get(Calendar.MONTH);
                        int minDate = calendar.get(Calendar.DATE);

                        calendar.setTime(fweek.getEndDate());
                        int maxYear = calendar.get(Calendar.YEAR);
                        int maxMonth = calendar.get(Calendar.MONTH);
                        int maxDate = calendar.get(Calendar.DATE);

                        // Dates are packed as year*10000 + month*100 + day. month*100 + day stays
                        // below 10000 even with 0-based months, so the packed numbers order the
                        // same way as the dates.
                        if (currYear * 10000 + currMonth * 100 + currDate >= minYear * 10000 + minMonth * 100 + minDate
                                && currYear * 10000 + currMonth * 100 + currDate <= maxYear * 10000 + maxMonth * 100 + maxDate) {
                            return true;
                        } else {
                            return false;
                        }
                    } else // Y
                    if (month == docMonth && day == docDay) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception ex2) {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

}
