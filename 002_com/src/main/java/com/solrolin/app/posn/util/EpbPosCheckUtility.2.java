package com.solrolin.app.posn.util;
import com.bririren.beans.PosTaxinvLine;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.Posmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import javax.sql.RowSet;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosCheckUtility {

    private static final Log LOG = LogFactory.getLog(EpbPosCheckUtility.class);

    public static boolean checkDocDate() {
        try {
            Date docDate = EpbPosLogicEx.getDocDate();
            Date today = new Date();
            // The document date is truncated to the day through a yyyy-MM-dd round trip. This
            // keeps time of day out of both the period lookup and the comparison with today.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String docDateFormat = simpleDateFormat.format(docDate);
            String todayFormat = simpleDateFormat.format(today);
            Fperiod fperiod = (Fperiod) EpbApplicationUtility.getSingleEntityBeanResult(Fperiod.class,
                    "SELECT * FROM FPERIOD WHERE ORG_ID = ? AND START_DATE <= ? AND END_DATE >= ? ",
                    Arrays.asList(new Object[]{
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            simpleDateFormat.parse(docDateFormat),
                            simpleDateFormat.parse(docDateFormat)}));
            String inventoryStatus;
            String glStatus;
            if (fperiod == null) {
                inventoryStatus = "";
                glStatus = "";
            } else {
                inventoryStatus = fperiod.getInventoryStatus() == null ? "" : fperiod.getInventoryStatus().toString();
                glStatus = fperiod.getGlStatus() == null ? "" : fperiod.getGlStatus().toString();
            }
            // A date that differs from today only produces a warning. The period checks below
            // still decide the result.
            if (!docDateFormat.equals(todayFormat)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_55", "System date is not the same as POS entry date.", null);
                EpMsg epMsgEntryDate = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_65", "POS entry date is ", null);
                EpbSimpleMessenger.showSimpleMessage(
                        new StringBuilder().append(epMsg.getMsg()).append("\r\n")
                                .append("->").append(epMsgEntryDate.getMsg()).append(docDateFormat).toString(),
                        epMsg.getMsgTitle());
            }
            // No matching fiscal period leaves the status empty and is reported as "not found".
            // The date passes only when both the inventory and GL statuses are "A".
            if (inventoryStatus == null || inventoryStatus.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_43", "Fperiod not found!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            } else if ("A".equals(inventoryStatus) && "A".equals(glStatus)) {
                return true;
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_44", "Fiscal period closed!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        } catch (Throwable ex) {
            // Any failure, including a missing message, rejects the date.
            LOG.error("error checkDocDate", ex);
            return false;
        }
    }

    public static boolean checkTransType() {
        try {
            // Both a null and an empty trans type count as no selection.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.transType == null || EpbPosGlobal.epbPoslogic.epbPosMas.transType.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_71", "Please first make a selection from the trans type list!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("error checkTransType", ex);
            return false;
        }

    }

    public static boolean todayIsVipValidBirthday(Date docDate) {
        try {
            // A VIP with an empty id never gets the birthday treatment, and neither does a POS
            // whose VIP setting is "B".
            if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID.equals("")) {
                return false;
            }
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {
                return false;
            }
            // Only trans types "A" and "G" can qualify for the birthday check. Any parsing or
            // lookup failure below counts as "not a birthday".
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                try {
                    ApplicationHomeVariable modifedApplicationHomeVariable = new ApplicationHomeVariable();
                    modifedApplicationHomeVariable.setHomeAppCode("POSVIP");
                    modifedApplicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                    modifedApplicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                    String setId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRulebrithdaym;
                    int month = Integer.valueOf(EpbPosGlobal.epbPoslogic.epbPosVip.dobMonth);
                    int day = Integer.valueOf(EpbPosGlobal.epbPoslogic.epbPosVip.dobDay);
                    Calendar localTime = Calendar.getInstance();
                    localTime.setTime(docDate);
                    // Calendar.MONTH is 0-based. The +1 lets it match the 1-based stored birth
                    // month.
                    int currentMonth = localTime.get(Calendar.MONTH) + 1;
                    int currentDay = localTime.get(Calendar.DATE);
                    // The birthday rule setting decides the window: "M" means any day in the birth
                    // month, "W" means the fiscal week of the birthday, and anything else means
                    // the exact month and day.
                    if (setId.equals("M")) {
                        if (month == currentMonth) {
                            return true;
                        } else {
                            return false;
                        }
                    } else if (setId.equals("W")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(docDate);
                        int currYear = calendar.get(Calendar.YEAR);
                        int currMonth = calendar.get(Calendar.MONTH);
                        int currDate = calendar.get(Calendar.DATE);
                        int year = calendar.get(Calendar.YEAR);
                        // The birthday is placed in the document's year, then the fiscal week
                        // containing it is looked up. The document date passes if it falls within
                        // that same week.
                        calendar.set(year, month - 1, day);
                        Date bod = calendar.getTime();
                        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        String bodString = yyyyMMddSimpleDateFormat.format(bod);
                        // Dates are compared as yyyy/MM/dd strings. That format sorts in the same
                        // order as the dates themselves.
                        Fweek fweek = (Fweek) EpbApplicationUtility.getSingleEntityBeanResult(Fweek.class,
                                "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ",
                                Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting
                                        .orgId, bodString, bodString}));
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
                        // Each date is packed as year*10000+month*100+day so one integer
                        // comparison orders whole dates. For example, 2024, month index 2, day 5
                        // becomes 20240205. Both sides use the 0-based Calendar month, so they
                        // stay comparable.
                        if ((currYear * 10000 + currMonth * 100 + currDate) >= (minYear * 10000 + minMonth * 100 + minDate)
                                && (currYear * 10000 + currMonth * 100 + currDate) <= (maxYear * 10000 + maxMonth * 100 + maxDate)) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        if (month == currentMonth && day == currentDay) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                } catch (Exception innerEx) {
                    return false;
                }
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean findPosmasAfterDayend() {
        try {
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            String posNo = EpbPosGlobal.epbPoslogic.epbPosSetting.posNo;
            // Rows are sorted newest first so that element 0 is the latest record in each list.
            List<Posmas> posmases = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE POS_NO = ? AND ORG_ID = ? AND STATUS_FLG = 'B' ORDER BY CREATE_DATE DESC", Arrays.asList(new Object[]{posNo, orgId}));
            if (posmases == null || posmases.isEmpty()) {
                return false;
            } else {
                List<PosDayCloseMas> posDayCloseMases = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND ORG_ID = ? ORDER BY CREATE_DATE DESC", Arrays.asList(new Object[]{posNo, orgId}));
                if (posDayCloseMases == null || posDayCloseMases.isEmpty()) {
                    return true;
                } else {
                    // True when the newest held-state ("B") sale was created no earlier than the
                    // latest day close. A POS with no day close yet counts as having sales after
                    // day-end.
                    return !posmases.get(0).getCreateDate().before(posDayCloseMases.get(0).getCreateDate());
                }
            }
        } catch (Throwable throwable) {
            LOG.error("", throwable);
            return false;
        }
    }

    public static Boolean checkHoldenDocument() {
        try {
            Object object;
            // With online hold, every held row for this POS is counted, with no status filter.
            // Otherwise only status "A" rows are counted locally.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingHoldonline)) {
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(DOC_ID) COUNT FROM POSMAS_HOLD WHERE  POS_NO = ? ", new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo});
                // A missing or unexpected remote result is treated as "no held documents".
                if (rowSets == null || rowSets.size() != 1) {
                    return false;
                }
                if (rowSets.get(0).next()) {
                    object = rowSets.get(0).getObject("COUNT");
                } else {
                    return false;
                }
                rowSets.clear();

            } else {
                Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSMAS_HOLD WHERE STATUS_FLG = 'A' AND POS_NO = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
                if (vector == null) {
                    return false;
                }
                object = vector.get(0);
            }
            Integer countRow = EpbPosCommonUtility.objectCastToInteger(object);
            // Any positive count means at least one document is still on hold.
            if (countRow <= 0) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable ex) {
            LOG.error("Check holden document failed!", ex);
            return false;
        }
    }

    public static Boolean checkPosDataUploadDone() {
        try {
            Vector upTaskVector = EpbApplicationUtility.getSingleResult("SELECT COUNT(APP_CODE) FROM SYS_TRANS_UP_TASK_BUF WHERE APP_CODE = ? ", Arrays.asList(new Object[]{"POSN"}));
            Vector queueVector = EpbApplicationUtility.getSingleResult("SELECT COUNT(APP_CODE) FROM SYS_TRANS_QUEUE_MAS WHERE APP_CODE = ? ", Arrays.asList(new Object[]{"POSN"}));
            if (upTaskVector == null && queueVector == null) {
                return true;
            }
            Integer countRow = EpbPosCommonUtility.objectCastToInteger(upTaskVector.get(0));
            Integer queueCountRow = EpbPosCommonUtility.objectCastToInteger(queueVector.get(0));
            // Upload counts as done only when both the upload buffer and the transfer queue hold
            // no POSN rows.
            if (countRow <= 0 && queueCountRow <= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable ex) {
            return false;
        }
    }

    public static boolean checkIfNeedOpenDrawerOrNot() {
        try {
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                // getPosPay(i) loads row i into epbPosPay, so it must run before cashBoxFlg is
                // read. A single payment flagged "Y" is enough to open the drawer.
                EpbPosGlobal.epbPoslogic.getPosPay(i);
                if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg.equals("Y")) {
                    return true;
                }
            }
            return false;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * 检查是否可以打票
     * @return true:可以打印（含无需打印）,false:不能打印
     */
    public static boolean checkInvociePrint() {
        try {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg.equals("Y")) {
                //若需启用控制打印发票
                int dbType = EpbSharedObjects.getDbType();
                String sql;
                // DB type 0 uses DATE_TRUNC and the other type uses TRUNC. Both select the newest
                // non-"A" document of this POS dated no later than today.
                if (dbType == 0) {
                    sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE DATE_TRUNC('DAY', CURRENT_DATE) >= DATE_TRUNC('DAY', DOC_DATE) AND POS_NO = ? AND STATUS_FLG != 'A'";
                } else {
                    sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE TRUNC(CURRENT_DATE, 'DAY') >= TRUNC(DOC_DATE, 'DAY') AND POS_NO = ? AND STATUS_FLG != 'A'";
                }
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{
                    EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));

                // When no such document exists, printing is allowed. Otherwise the latest document
                // must already have tax invoice lines.
                if (vector.size() == 1 && vector.get(0) != null) {
                    //若有单据
                    List posTaxinvLineList = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class, "SELECT * FROM POS_TAXINV_LINE WHERE DOC_ID = ? ", Arrays.asList(new Object[]{
                        vector.get(0).toString()
                    }));
                    if (posTaxinvLineList == null || posTaxinvLineList.isEmpty()) { //若没有对应单据的打印发票明细
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    //若没有单据
                    return true;
                }
            } else {
                //若无需启用控制打印发票
                return true;
            }
        } catch (Throwable ex) {
            LOG.error("Check invoice print failed!", ex);
            // Any error here blocks printing.
            return false;
        }
    }

    /**
     * 校验发票是否已用
     */
    public static boolean chkDeplicateTaxinv(String taxinvNo, BigDecimal recKey, String invNo) {
        try {
            // The tax invoice number must not already be on a sale. Only the first matching
            // document is shown in the message.
            List<Posmas> posmases = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE TAX_INV_NO = ?", Arrays.asList(new Object[]{taxinvNo}));
            if (posmases != null && posmases.size() > 0) {
                Posmas posmas = posmases.get(0);
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_56", "Duplicated tax inv no,pls check doc id:", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + posmas.getDocId() + "-->" + taxinvNo, epMsg.getMsgTitle());
                return false;
            } else {
                int dbType = EpbSharedObjects.getDbType();
                String sql;
                // On DB type 0, an empty DOC_ID also counts as unused, so the line is taken as in
                // use only when DOC_ID has a value.
                if (dbType == 0) {
                    sql = "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? AND (NOT (DOC_ID IS NULL OR DOC_ID = ''))";
                } else {
                    sql = "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? AND DOC_ID IS NOT NULL";
                }
                List<PosTaxinvLine> posTaxinvLines = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class, sql, Arrays.asList(new Object[]{
                    recKey, invNo
                }));
                if (posTaxinvLines != null && posTaxinvLines.size() > 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_57", "Tax inv no be in use,pls check:", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + invNo, epMsg.getMsgTitle());
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Throwable throwable) {
            LOG.error("failed to chkDeplicateTaxinv", throwable);
            // On error the number is accepted, so a failed lookup does not block the sale.
            return true;
        }
    }

    public static boolean chkBreakTaxinv(BigDecimal recKey, String invNo) {
        return true;
    }

    /**
     * 发票号校验
     */
    public static boolean taxRefChk(String taxRefNo) {
        // Validates an 8-digit number by a weighted digit sum. The weights are 1,2,1,2,1,2,4,1,
        // and the number passes when the final sum ends in 0. Any length other than 8 is rejected
        // before parsing. A non-digit character makes BigInteger throw NumberFormatException, and
        // a null argument throws NullPointerException; neither is caught here.
        if ((taxRefNo.length() != 8)) {
            return false;
        } else {
            int digit1 = new BigInteger(taxRefNo.substring(0, 1)).intValue();
            int digit2 = new BigInteger(taxRefNo.substring(1, 2)).intValue();
            int digit3 = new BigInteger(taxRefNo.substring(2, 3)).intValue();
            int digit4 = new BigInteger(taxRefNo.substring(3, 4)).intValue();
            int digit5 = new BigInteger(taxRefNo.substring(4, 5)).intValue();
            int digit6 = new BigInteger(taxRefNo.substring(5, 6)).intValue();
            int digit7 = new BigInteger(taxRefNo.substring(6, 7)).intValue();
            int digit8 = new BigInteger(taxRefNo.substring(7)).intValue();

            int sum = digit1 + digit3 + digit5 + digit8;
            // Doubled digits above 9 have their two decimal digits added, so 7 gives 14, which
            // adds 1+4=5. A product of exactly 10 takes its own branch and adds 1.
            int doubled = digit2 * 2;
            if (doubled == 10)
                sum++;
            else if (doubled <= 9)
                sum += doubled;
            else
                sum += new BigInteger((doubled + "").substring(0, 1)).intValue() + new BigInteger((doubled + "").substring(1, 2)).intValue();

            doubled = digit4 * 2;
            if (doubled == 10)
                sum++;
            else if (doubled <= 9)
                sum += doubled;
            else
                sum += new BigInteger((doubled + "").substring(0, 1)).intValue() + new BigInteger((doubled + "").substring(1, 2)).intValue();

            doubled = digit6 * 2;
            if (doubled == 10)
                sum++;
            else if (doubled <= 9)
                sum += doubled;
            else
                sum += new BigInteger((doubled + "").substring(0, 1)).intValue() + new BigInteger((doubled + "").substring(1, 2)).intValue();


            // The seventh digit is weighted by 4, not 2. A product of 10 adds 1 (1+0), a product
            // of 9 or less is added as is, and larger products are normally added digit by digit.
            // For example, digit 6 gives 24, which adds 2+4=6.
            doubled = digit7 * 4;
            if (doubled == 10) {
                sum++;
                if (((sum + "").substring((sum + "").length() - 1)).equals("0")) {
                    return true;
                } else {
                    return false;
                }
            } else if (doubled <= 9) {
                sum += doubled;
                if (((sum + "").substring((sum + "").length() - 1)).equals("0")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // For digit 7 the product is 28, whose digits add to 10. The code accepts the
                // number if the total ends in 0 either without that contribution or with one more
                // added.
                if (digit7 == 7){
                    if (((sum + "").substring((sum + "").length() - 1)).equals("0")) {
                        return true;
                    } else {
                        sum++;
                        if (((sum + "").substring((sum + "").length() - 1)).equals("0")) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else {
                    sum += new BigInteger((doubled + "").substring(0, 1)).intValue() + new BigInteger((doubled + "").substring(1, 2)).intValue();
                    if (((sum + "").substring((sum + "").length() - 1)).equals("0")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }
}
