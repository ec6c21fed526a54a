package com.bririren.app.zpos.utl;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.PosPayGroup;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ZposCommonUtility {

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    public static synchronized void loadPayments() {
        // Both lists are cleared before the shop check, so a blank shopId leaves no groups and no
        // methods loaded, rather than stale ones from an earlier load.
        ZposGlobal.zposlogic.posPayGroups.clear();
        ZposGlobal.zposlogic.posPayMethods.clear();
        if (ZposGlobal.zposlogic.zposSetting.shopId == null || "".equals(ZposGlobal.zposlogic.zposSetting.shopId)) {
            return;
        }
        List<Object> beans = LocalPersistence.getResultList(
                PosPayGroup.class,
                "SELECT PAY_GROUP_ID, NAME, SORT_NUM FROM POS_PAY_GROUP "
                + "WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                + "ORDER BY SORT_NUM ASC",
                new Object[]{
                    ZposGlobal.zposlogic.zposSetting.orgId
                }
        );
        if (beans != null && !beans.isEmpty()) {
            for (Object bean : beans) {
                ZposGlobal.zposlogic.posPayGroups.add((PosPayGroup) bean);
            }
        }
        beans = LocalPersistence.getResultList(
                PosPayMethod.class,
                "SELECT A.PM_ID, A.NAME, A.CURR_ID, A.REF_FLG, "
                + "A.REF_TYPE, A.PTS_FLG, A.CHANGE_FLG, A.CASHBOX_FLG,"
                + "A.ROUNDING_FLG, A.PPCARD_FLG, A.SV_FLG, A.ROUND_TYPE, "
                + "A.EXCESS_FLG, A.SUB_PM_ID_FLG, A.PM_INIT_CHR, "
                + "A.CARDNO_SHOW_FLG1, A.CARDNO_SHOW_FLG2, A.CARDNO_SHOW_FLG3, "
                + "A.CARDNO_SHOW_FLG4, A.PAY_GROUP_ID, A.COUPON_AMOUNT "
                + "FROM POS_PAY_METHOD A, POS_SHOP_PAY_METHOD B "
                + "WHERE B.SHOP_ID = ? AND B.ORG_ID = ? AND A.PM_ID = B.PM_ID AND A.ORG_ID = B.ORG_ID ORDER BY B.SORT_NUM, A.PM_ID ASC",
                new Object[]{
                    ZposGlobal.zposlogic.zposSetting.shopId,
                    ZposGlobal.zposlogic.zposSetting.orgId
                }
        );
        if (beans != null && !beans.isEmpty()) {
            for (Object bean : beans) {
                // Coupon methods without a positive coupon amount, including a null amount, are
                // left out of the list.
                if (ZposConstants.COUPON.equals(((PosPayMethod) bean).getRefType())
                        && (((PosPayMethod) bean).getCouponAmount() == null || ZERO.compareTo(((PosPayMethod) bean).getCouponAmount()) >= 0)) {
                    continue;
                }
                // These online, card and coupon reference types always take the setting's
                // currency, whatever the row holds.
                if (ZposConstants.ALIPAY.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.WECHAT_PAY.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.UPOWER_CLOUD_PAY.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.MIXED_ONLIEY_PAY.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.CREDIT_CARD.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.CREDIT_CARD_AE.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.COUPON.equals(((PosPayMethod) bean).getRefType())) {
                    ((PosPayMethod) bean).setCurrId(ZposGlobal.zposlogic.zposSetting.currId);
                }
                // With multi-currency on, a method keeps its own currency and only a blank one
                // falls back to the setting's currency. With it off, every method uses the
                // setting's currency.
                if (ZposGlobal.zposlogic.zposSetting.appSettingMultiplyCurr) {
                    if (((PosPayMethod) bean).getCurrId() == null || ((PosPayMethod) bean).getCurrId().length() == 0) {
                        ((PosPayMethod) bean).setCurrId(ZposGlobal.zposlogic.zposSetting.currId);
                    }
                } else {
                    ((PosPayMethod) bean).setCurrId(ZposGlobal.zposlogic.zposSetting.currId);
                }
                ZposGlobal.zposlogic.posPayMethods.add((PosPayMethod) bean);
            }
            // The result list is cleared once every bean has been copied into posPayMethods.
            beans.clear();
        }
    }

    public static synchronized void calculateTempTotal() {
        BigDecimal totalQty = ZERO;
        BigDecimal totalReceiable = ZERO;
        BigDecimal totalPoint = ZERO;
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        for (int i = 0; i < listSize; i++) {
            // getZposline(i) sets zposline to the line at i, and the reads below depend on that
            // side effect.
            ZposGlobal.zposlogic.getZposline(i);
            // Only line types S and N add to the quantity, but every line adds to the receivable.
            if ("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                totalQty = totalQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
            }
            totalReceiable = totalReceiable.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
        }
        ZposGlobal.zposlogic.zposmas.totalStkQty = totalQty;
        ZposGlobal.zposlogic.zposmas.receivable = totalReceiable;
        // totalPoint is never added to, so totalPts is always set to zero here.
        ZposGlobal.zposlogic.zposmas.totalPts = totalPoint;
    }

    public static void refreshLinePbMcId() {
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            // For lines with discType "N", the current price and discount values are copied into
            // the ori* fields as the new baseline.
            if ("N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                ZposGlobal.zposlogic.zposline.structZposline.oriListPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscChr = ZposGlobal.zposlogic.zposline.structZposline.discChr;
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscNum = ZposGlobal.zposlogic.zposline.structZposline.discNum;
                ZposGlobal.zposlogic.zposline.structZposline.oriNetPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice;
            }
        }
    }

    public static synchronized String selectShopEmp(String oriEmpId) {
        ApplicationHome applicationHome = new ApplicationHome(
                ZposGlobal.zposlogic.zposSetting.appCode,
                EpbSharedObjects.getCharset(),
                ZposGlobal.zposlogic.zposSetting.locId,
                ZposGlobal.zposlogic.zposSetting.orgId,
                EpbSharedObjects.getUserId()
        );
        List<String> empIds = new ArrayList<>();
        // A blank oriEmpId gives no key to preselect, but it is still passed as the initial
        // filter.
        if (oriEmpId != null && oriEmpId.length() != 0) {
            empIds.add(oriEmpId);
        }
        String initialFilterString = oriEmpId;
        Object[] recoveringSelectionKeys = empIds.toArray();
        ValueContext valueContext = new ValueContext() {
            @Override
            public String getConextName() {
                return "shopId";
            }

            @Override
            public Object getContextValue(String contextName) {
                return ZposGlobal.zposlogic.zposSetting.shopId;
            }
        };
        // The LOV sees the application context together with the current shopId, under the context
        // name "shopId".
        ValueContext[] valueContexts = {applicationHome, valueContext};
        // With single selection, the first selected key is returned. A cancelled dialog or an
        // empty selection gives null.
        Object[] selections = LOVViewBuilder.showLOVDialog("EMP", LOVBeanMarks.EMPSHOP(), valueContexts, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return null;
        } else {
            return selections.length > 0 ? selections[0].toString() : null;
        }
    }

    public static synchronized Object getPosVip(String id) {
        if (id == null || "".equals(id)) {
            return null;
        }
        List<Object> beans = LocalPersistence.getResultList(
                PosVipMas.class,
                "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?",
                new Object[]{id}
        );
        // Only the first matching row is returned, and a blank id or no match gives null.
        return (beans == null || beans.isEmpty()) ? null : (PosVipMas) beans.get(0);
    }

    public static synchronized Integer objectCastToInteger(Object object) {
        try {
            if (object instanceof Integer) {
                return (Integer) object;
            }
            if (object instanceof Long) {
                // intValue narrows without a range check, so out-of-range Long, BigDecimal and
                // BigInteger values wrap, and fractions are dropped.
                return ((Long) object).intValue();
            }
            if (object instanceof BigDecimal) {
                return ((BigDecimal) object).intValue();
            }
            if (object instanceof BigInteger) {
                return ((BigInteger) object).intValue();
            }
            // A null object casts to null here. Any other type throws ClassCastException, which is
            // caught and gives null.
            return (Integer) object;
        } catch (Exception ex) {
            return null;
        }
    }

    public static synchronized Date getDocDate() {
        Date docDate = new Date();
        // An adjusted business date replaces the current time when adjustStatus is "Y".
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.adjustStatus)) {
            docDate = ZposGlobal.zposlogic.zposSetting.adjustDate;
        }
        return docDate;
    }

    public static synchronized Date getTruncDate(Date date) {
        try {
            if (date == null) {
                return null;
            }
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            // Formatting to yyyyMMdd and parsing back gives midnight of the same day in the
            // default time zone. If that fails, the date is returned unchanged.
            return yyyyMMddSimpleDateFormat.parse(yyyyMMddSimpleDateFormat.format(date));
        } catch (Throwable throwable) {
            return date;
        }
    }

    public static synchronized String getDocIdForNewDocument(Date date, int masNo) {
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(date);
        SimpleDateFormat yyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        String yyMMddHHmmssDateString = yyMMddHHmmssSimpleDateFormat.format(date);
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String yyyyMMddDateString = yyyyMMddSimpleDateFormat.format(date);
        SimpleDateFormat yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        String yyMMddDateString = yyMMddSimpleDateFormat.format(date);
        String docDateString = "";
        // docIdType selects the date part: B/I yyMMddHHmmss, C/J yyyyMMdd, D/K yyMMdd, otherwise yyyyMMddHHmmss;
        // a date without time gets the current time
        if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("B".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "I".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            // A date with time 00:00:00 is taken as date-only and gets the current clock time. For
            // example, 240315000000 at 14:05:09 becomes 240315140509.
            if (yyMMddHHmmssDateString.substring(6).equals("000000")) {
                String timeString = yyMMddHHmmssSimpleDateFormat.format(new Date()).substring(6);
                docDateString = yyMMddHHmmssDateString.substring(0, 6) + timeString;
            } else {
                docDateString = yyMMddHHmmssDateString;
            }
        } else if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("C".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "J".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            docDateString = yyyyMMddDateString;
        } else if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("D".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "K".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            docDateString = yyMMddDateString;
        } else {
            if (yyyyMMddHHmmssDateString.substring(8).equals("000000")) {
                String timeString = yyyyMMddHHmmssSimpleDateFormat.format(new Date()).substring(8);
                docDateString = yyyyMMddHHmmssDateString.substring(0, 8) + timeString;
            } else {
                docDateString = yyyyMMddHHmmssDateString;
            }
        }

        // The result is site, separator, posNo, separator, date part, separator, then masNo as a
        // 4-digit number.
        return EpbSharedObjects.getSiteNum() + ZposGlobal.zposlogic.zposSetting.docIdSeparator + ZposGlobal.zposlogic.zposSetting.posNo + ZposGlobal.zposlogic.zposSetting.docIdSeparator + docDateString + ZposGlobal.zposlogic.zposSetting.docIdSeparator + ZposStringParser.setNoFormat(masNo, new BigInteger("4"));
    }

    public static synchronized String getDocId2() {
        Date docDate = ZposGlobal.zposlogic.zposmas.docDate;
        int masNo = ZposGlobal.zposlogic.zposmas.masNo;
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(docDate);
        SimpleDateFormat yyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        String yyMMddHHmmssDateString = yyMMddHHmmssSimpleDateFormat.format(docDate);
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String yyyyMMddDateString = yyyyMMddSimpleDateFormat.format(docDate);
        SimpleDateFormat yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        String yyMMddDateString = yyMMddSimpleDateFormat.format(docDate);
        String docDateString = "";
        // docIdType selects the date part: B/I yyMMddHHmmss, C/J yyyyMMdd, D/K yyMMdd, otherwise yyyyMMddHHmmss;
        // a date without time gets the current time
        if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("B".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "I".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            if (yyMMddHHmmssDateString.substring(6).equals("000000")) {
                String timeString = yyMMddHHmmssSimpleDateFormat.format(new Date()).substring(6);
                docDateString = yyMMddHHmmssDateString.substring(0, 6) + timeString;
            } else {
                docDateString = yyMMddHHmmssDateString;
            }
        } else if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("C".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "J".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            docDateString = yyyyMMddDateString;
        } else if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("D".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "K".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            docDateString = yyMMddDateString;
        } else {
            if (yyyyMMddHHmmssDateString.substring(8).equals("000000")) {
                String timeString = yyyyMMddHHmmssSimpleDateFormat.format(new Date()).substring(8);
                docDateString = yyyyMMddHHmmssDateString.substring(0, 8) + timeString;
            } else {
                docDateString = yyyyMMddHHmmssDateString;
            }
        }

        // Unlike getDocIdForNewDocument, this uses the current zposmas date and masNo and has no
        // site or posNo prefix.
        return docDateString + ZposGlobal.zposlogic.zposSetting.docIdSeparator + ZposStringParser.setNoFormat(masNo, new BigInteger("4"));
    }

    /**
     * posNo + yyMMdd + 4-digit number, cut to its last 15 characters.
     */
    public static synchronized String getDocId3(Date date, int masNo) {
        SimpleDateFormat yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        String yyMMddDateString = yyMMddSimpleDateFormat.format(date);
        String docId = ZposGlobal.zposlogic.zposSetting.posNo + yyMMddDateString + ZposStringParser.setNoFormat(masNo, new BigInteger("4"));
        // Only the last 15 characters are kept. posNo "POS123456" + "240315" + "0007" is 19
        // characters, so it is cut to "234562403150007".
        return docId.length() <= 15 ? docId : docId.substring(docId.length() - 15, docId.length());
    }

    public static synchronized String getHoldDocIdForNewDocument(Date date, int masNo) {
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(date);
        String docDateString = yyyyMMddHHmmssDateString;
        // Held documents always use the full yyyyMMddHHmmss timestamp, whatever docIdType is.
        return EpbSharedObjects.getSiteNum() + ZposGlobal.zposlogic.zposSetting.docIdSeparator + ZposGlobal.zposlogic.zposSetting.posNo + ZposGlobal.zposlogic.zposSetting.docIdSeparator + docDateString + ZposGlobal.zposlogic.zposSetting.docIdSeparator + ZposStringParser.setNoFormat(masNo, new BigInteger("4"));
    }

    public static synchronized boolean todayIsVipValidBirthday(Date docDate) {
        try {
            //0.VIP_ID沒有資料返回false,有VIP_ID繼續進行下一步
            if ("".equals(ZposGlobal.zposlogic.zposmas.vipID)) {
                return false;
            }
            //1.TRANS_TYPE非A或G返回false
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return false;
            }

            try {
                String setId = ZposGlobal.zposlogic.zposSetting.appSettingRulebrithdaym;
                // A non-numeric or missing dobMonth or dobDay throws here, and the method returns
                // false.
                int month = Integer.valueOf(ZposGlobal.zposlogic.zposVip.dobMonth);
                int day = Integer.valueOf(ZposGlobal.zposlogic.zposVip.dobDay);

                Calendar localTime = Calendar.getInstance();
                localTime.setTime(docDate);
                // Calendar.MONTH is zero-based, so 1 is added to compare it with the 1-12
                // dobMonth.
                int nowMonth = localTime.get(localTime.MONTH) + 1;
                int nowDay = localTime.get(localTime.DATE);
                // setId "M" matches on month only, "W" matches on the FWEEK period holding the
                // birthday, and any other value needs the exact month and day.
                if ("M".equals(setId)) {
                    //dob month==now month
                    if (month == nowMonth) {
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

                    int year = calendar.get(Calendar.YEAR);
                    // The birthday is placed in the document date's year, so the lookup finds the
                    // FWEEK period that holds this year's birthday. The document date then has to
                    // fall inside that same period.
                    calendar.set(year, month - 1, day);
                    Date bod = calendar.getTime();
                    SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    String bodString = yyyyMMddSimpleDateFormat.format(bod);
                    List<Object> beans = LocalPersistence.getResultList(
                            Fweek.class,
                            "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ? "
                            + "AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? ",
                            new Object[]{
                                ZposGlobal.zposlogic.zposSetting.orgId,
                                bodString,
                                bodString
                            }
                    );
                    // Any failure in this lookup or in the date handling is caught below and gives
                    // false.
                    Fweek fweek = (beans == null) ? null : (Fweek) beans.get(0);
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

                    // Dates are packed as year*10000 + month*100 + day so that one integer
                    // comparison orders them. Months stay zero-based on both sides, so the packing
                    // is consistent: 15 March 2024 gives 20240215. Month and day are both under
                    // 100, so the fields never overlap.
                    if ((currYear * 10000 + currMonth * 100 + currDate) >= (minYear * 10000 + minMonth * 100 + minDate)
                            && (currYear * 10000 + currMonth * 100 + currDate) <= (maxYear * 10000 + maxMonth * 100 + maxDate)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    //dob month==now month && dob day == now day
                    if (month == nowMonth && day == nowDay) {
                        return true;
                    } else {
                        return false;
                    }
                }

            } catch (Exception ex) {
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static synchronized boolean chkDocUploaded(String docId) {
        if (docId == null || docId.isEmpty()) {
            return false;
        }
        List<Object> entities = LocalPersistence.getResultList(
                Posmas.class,
                "SELECT * FROM POSMAS WHERE DOC_ID = ?",
                new Object[]{docId}
        );
        // True only when a row with this DOC_ID exists and its recKey is zero or more.
        return entities != null && !entities.isEmpty() && ZERO.compareTo(((Posmas) entities.get(0)).getRecKey()) <= 0;
    }
    
}
