package com.solrolin.app.posn.util;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosSeqNo;
import com.bririren.pst.entity.PosTaxinvLine;
import com.bririren.pst.entity.Posmas;
import com.solrolin.app.posn.internal.PosnFunction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosLogicEx {
    
    /**
     * Only applies to a sale with a VIP (vipID not empty) and trans type A or G. The rule setting
     * picks the match: "M" needs the same birth month, "W" needs the same fiscal week, and
     * anything else needs the exact month and day. Any exception, such as an unparsable dobMonth
     * or dobDay, gives false.
     */
    private boolean doTodayIsVipValidBirthday(Date docDate){
        try{
            if(EpbPosGloabl.epbPoslogic.epbPosMas.vipID.equals(""))return false;
            if(!(EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A")||EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G")))return false;
            try {
                ApplicationHomeVariable modifedApplicationHomeVariable = new ApplicationHomeVariable();
                modifedApplicationHomeVariable.setHomeAppCode("POSVIP");

                modifedApplicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
                modifedApplicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
                String setId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRulebrithdaym;
                int month = Integer.valueOf(EpbPosGloabl.epbPoslogic.epbPosVip.dobMonth).intValue();
                int day = Integer.valueOf(EpbPosGloabl.epbPoslogic.epbPosVip.dobDay).intValue();
                Calendar localTime = Calendar.getInstance();
                localTime.setTime(docDate);
                int nowMonth = localTime.get(Calendar.MONTH) + 1;
                int nowDay = localTime.get(Calendar.DAY_OF_MONTH);
                if (setId.equals("M")) {
                    if (month == nowMonth) {
                        return true;
                    }
                } else if (setId.equals("W")) {
                    // valid when the document date falls in the fiscal week that holds this year's birthday
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(docDate);
                    int currYear = calendar.get(Calendar.YEAR);
                    int currMonth = calendar.get(Calendar.MONTH);
                    int currDate = calendar.get(Calendar.DAY_OF_MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    // The birth month and day are moved onto the document year to find which FWEEK
                    // row holds this year's birthday. Calendar is lenient by default, so 29 Feb in
                    // a non-leap year rolls over to 1 Mar.
                    calendar.set(year, month - 1, day);
                    Date bod = calendar.getTime();
                    SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    String bodString = yyyyMMddSimpleDateFormat.format(bod);
                    // Dates are compared as 'yyyy/MM/dd' strings, which sort in date order because
                    // the fields are zero-padded and fixed-width.
                    Fweek fweek = (Fweek) EpbApplicationUtility.getSingleEntityBeanResult(Fweek.class, "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ", Arrays.asList(new Object[]{
                        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, bodString, bodString}));
                    if (fweek == null) {
                        return false;
                    }
                    calendar.setTime(fweek.getStartDate());
                    int minYear = calendar.get(Calendar.YEAR);
                    int minMonth = calendar.get(Calendar.MONTH);
                    int minDate = calendar.get(Calendar.DAY_OF_MONTH);
                    calendar.setTime(fweek.getEndDate());
                    int maxYear = calendar.get(Calendar.YEAR);
                    int maxMonth = calendar.get(Calendar.MONTH);
                    int maxDate = calendar.get(Calendar.DAY_OF_MONTH);
                    // Dates are packed as year*10000 + month*100 + day using the zero-based
                    // Calendar month so they can be compared as plain ints, e.g. 2024-03-05
                    // becomes 20240205. Both sides use the same packing, so the order is kept.
                    if (((currYear * 10000) + (currMonth * 100) + currDate) >= ((minYear * 10000) + (minMonth * 100) + minDate) && ((currYear * 10000) + (currMonth * 100) + currDate) <= ((maxYear * 10000) + (maxMonth * 100) + maxDate)) {
                        return true;
                    }
                } else if (month == nowMonth && day == nowDay) {
                    return true;
                }
            } catch (Exception ex) {
            }
            return false;
        }catch(Exception ex){
            return false;
        }
        
    }
    
    /**
     * Returns the configured ratio for reference date 1 (refDayType "1") or 2 (any other value).
     * It returns ONE, meaning no change, when there is no VIP, no reference date, a trans type
     * other than A or G, no match, or an exception. Unlike the birthday check, the reference day
     * is matched against the current clock date rather than a document date.
     */
    private BigDecimal doGetVipRefdayRatio(String refDayType){
        try{
            Date refday;
            if(refDayType.equals("1")){
                refday=EpbPosGloabl.epbPoslogic.epbPosVip.refDate1;
            }else{
                refday=EpbPosGloabl.epbPoslogic.epbPosVip.refDate2;
            }
            if(EpbPosGloabl.epbPoslogic.epbPosMas.vipID.equals(""))return BigDecimal.ONE;
            if(refday==null)return BigDecimal.ONE;
            if(!(EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A")||EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G")))return BigDecimal.ONE;
            try {
                String setId;
                BigDecimal rulerefday;
                if(refDayType.equals("1")){
                    setId=EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRulerefday1m;
                    rulerefday= EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRulerefday1;
                }else{
                    setId=EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRulerefday2m;
                    rulerefday= EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRulerefday2;
                }
                Calendar calendarRef1 = Calendar.getInstance();
                calendarRef1.setTime(refday);
                int month = calendarRef1.get(Calendar.MONTH) + 1;
                int day = calendarRef1.get(Calendar.DAY_OF_MONTH);
                
                Calendar localTime = Calendar.getInstance();
                
                int nowMonth = localTime.get(Calendar.MONTH) + 1;
                int nowDay = localTime.get(Calendar.DAY_OF_MONTH);
                if (setId.equals("M")) {
                    if (month == nowMonth) {
                        return rulerefday;
                    }
                } else if (setId.equals("W")) {
                    // applies when today falls in the fiscal week that holds this year's reference day
                    Calendar calendar = Calendar.getInstance();
                    // Today's date is used here, not a document date, so the check depends on when
                    // it runs.
                    calendar.setTime(new Date());
                    int currYear = calendar.get(Calendar.YEAR);
                    int currMonth = calendar.get(Calendar.MONTH);
                    int currDate = calendar.get(Calendar.DAY_OF_MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    calendar.set(year, month - 1, day);
                    Date bod = calendar.getTime();
                    SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    String bodString = yyyyMMddSimpleDateFormat.format(bod);
                    Fweek fweek = (Fweek) EpbApplicationUtility.getSingleEntityBeanResult(Fweek.class, "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ", Arrays.asList(new Object[]{
                        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, bodString, bodString}));
                    if (fweek == null) {
                        return BigDecimal.ONE;
                    }
                    calendar.setTime(fweek.getStartDate());
                    int minYear = calendar.get(Calendar.YEAR);
                    int minMonth = calendar.get(Calendar.MONTH);
                    int minDate = calendar.get(Calendar.DAY_OF_MONTH);
                    calendar.setTime(fweek.getEndDate());
                    int maxYear = calendar.get(Calendar.YEAR);
                    int maxMonth = calendar.get(Calendar.MONTH);
                    int maxDate = calendar.get(Calendar.DAY_OF_MONTH);
                    if (((currYear * 10000) + (currMonth * 100) + currDate) >= ((minYear * 10000) + (minMonth * 100) + minDate) && ((currYear * 10000) + (currMonth * 100) + currDate) <= ((maxYear * 10000) + (maxMonth * 100) + maxDate)) {
                        return rulerefday;
                    }
                    
                } else if (month == nowMonth && day == nowDay) {
                    return rulerefday;
                }
            } catch (Exception ex) {
                return BigDecimal.ONE;
            }
            return BigDecimal.ONE;
        }catch(Exception ex){
            return BigDecimal.ONE;
        }
    }
    
    /**
     * Returns true when this POS has status-B documents and the newest of them was created at or
     * after the latest day close, or when no day close exists yet. The lists are ordered newest
     * first, so only element 0 of each is compared.
     */
    private boolean doFindPosmasAfterDayend(){
        try {
            String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
            String posNo = EpbPosGloabl.epbPoslogic.epbPosSetting.posNo;
            List<Posmas> posmases = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE POS_NO = ? AND ORG_ID = ? AND STATUS_FLG = 'B' ORDER BY CREATE_DATE DESC", Arrays.asList(new Object[]{posNo, orgId}));
            if (posmases == null || posmases.isEmpty()) {
                return false;
            }
            List<PosDayCloseMas> posDayCloseMases = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND ORG_ID = ? ORDER BY CREATE_DATE DESC", Arrays.asList(new Object[]{posNo, orgId}));
            if (posDayCloseMases == null || posDayCloseMases.isEmpty()) {
                return true;
            } else if (!posmases.get(0).getCreateDate().before(posDayCloseMases.get(0).getCreateDate())) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     * The next day-close number is the stored number plus 1. It is 1 when there is no row, the
     * value is null, or the lookup fails, e.g. 7 stored gives 8.
     */
    private int doGetPosDayCloseSeqNo(){
        try {
            String posNo = EpbPosGloabl.epbPoslogic.epbPosSetting.posNo;
            PosSeqNo posSeqNo = (PosSeqNo) EpbApplicationUtility.getSingleEntityBeanResult(PosSeqNo.class, "SELECT * FROM POS_SEQ_NO WHERE POS_NO = ?", Arrays.asList(new Object[]{posNo}));
            if (posSeqNo == null) {
                return 1;
            }
            return posSeqNo.getDaycloseSeqNo() == null ? 1 : posSeqNo.getDaycloseSeqNo().intValue() + 1;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return 1;
        }
    }
    
    /**
     * True when this POS has at least one held document with status A. A null result, or any
     * failure after the messages are shown, gives false.
     */
    private Boolean doCheckHoldenDocument() {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSMAS_HOLD WHERE STATUS_FLG = 'A' AND POS_NO = ? ", Arrays.asList(new Object[]{
                EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
            if (vector == null)
            {
                return false;
            }
            Integer countRow = PosnFunction.objectCastToInteger(vector.get(0));
            if(countRow <=0)  return false; 
            return true;
        } catch (Throwable ex) {
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Check holden document failed!");
            return false;
        }
    }
    
    
    /**
     * True when neither the upload buffer nor the transfer queue has POSN entries. If one query
     * returns null and the other does not, get(0) throws and the catch returns false.
     */
    private Boolean doCheckPosDataUploadDone() {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(APP_CODE) FROM SYS_TRANS_UP_TASK_BUF WHERE APP_CODE = ? ", Arrays.asList(new Object[]{
                "POSN" }));
            Vector vector2 = EpbApplicationUtility.getSingleResult("SELECT COUNT(APP_CODE) FROM SYS_TRANS_QUEUE_MAS WHERE APP_CODE = ? ", Arrays.asList(new Object[]{
                "POSN" }));
            if (vector == null && vector2 == null) {
                return true;
            }
            Integer countRow = PosnFunction.objectCastToInteger(vector.get(0));
            Integer countRow2 = PosnFunction.objectCastToInteger(vector2.get(0));
            if (countRow <= 0 && countRow2 <= 0) {
                return true;
            }
            return false;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Loads each payment in turn through getPosPay. The drawer opens as soon as any payment's
     * cashBoxFlg is "Y". An empty list or an error gives false.
     */
    private boolean doCheckIfNeedOpenDrawerOrNot(){
        try{
            int idx;
            for(idx=0;idx<EpbPosGloabl.epbPoslogic.epbPosPayList.size();idx++){
                // getPosPay(idx) fills epbPosPay, which the next line reads, so this call must
                // come before the flag check.
                EpbPosGloabl.epbPoslogic.getPosPay(idx);
                if(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg.equals("Y")) return true;
            }
            return false;
        }catch(Throwable ex){
            return false;
        }
        
    }
    
    /**
     * When invoice control is not "Y", the check always passes. Otherwise it finds the highest
     * DOC_ID of this POS's non-A documents up to today and passes only if that document has tax
     * invoice lines. It also passes when no such document exists.
     */
    private boolean doCheckInvociePrint(){
        try{
            if(!EpbPosGloabl.epbPoslogic.epbPosSetting.invCtlFlg.equals("Y")) return true;
            String sql;
            int dbType = EpbSharedObjects.getDbType();
            // dbType 0 uses DATE_TRUNC syntax and other types use TRUNC, so each branch must stay
            // valid SQL for its database.
            if (dbType == 0) {
                sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE DATE_TRUNC('DAY', CURRENT_DATE) >= DATE_TRUNC('DAY', DOC_DATE) AND POS_NO = ? AND STATUS_FLG != 'A'";
            } else {
                sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE TRUNC(CURRENT_DATE, 'DAY') >= TRUNC(DOC_DATE, 'DAY') AND POS_NO = ? AND STATUS_FLG != 'A'";
            }
            Vector vector = EpbApplicationUtility.getSingleResult(sql,
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
            if (vector.size() != 1 || vector.get(0) == null) return true;
            List posTaxinvLineList = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class, "SELECT * FROM POS_TAXINV_LINE WHERE DOC_ID = ? ", Arrays.asList(new Object[]{vector.get(0).toString()}));
            if(posTaxinvLineList==null||posTaxinvLineList.isEmpty()) return false;
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Check invoice print failed!");
            return false;
        }
    }
    
    /**
     * Returns false, after showing a message, when the tax invoice number is already on a POSMAS
     * row, or when this invoice number under recKey already has a line with a DOC_ID. An exception
     * returns true, so a failed lookup does not block the sale.
     */
    private boolean doChkDeplicateTaxinv(String taxinvNo,BigDecimal recKey,String invNo){
        try{
            List<Posmas> posmases = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE TAX_INV_NO = ?", Arrays.asList(new Object[]{taxinvNo}));
            if (posmases != null && (posmases.size() > 0)) {
                Posmas posmas =  posmases.get(0);
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                        "MSG_ID_56", "You must input ref no!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+posmas.getDocId()+"-->"+taxinvNo, epMsg.getMsgTitle());
                return false;
            }else{
                String sql;
                int dbType = EpbSharedObjects.getDbType();
                if (dbType == 0) {
                        // On dbType 0 an empty-string DOC_ID is treated like NULL, so lines with
                        // '' do not count as used.
                        sql = "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? AND (NOT (DOC_ID IS NULL OR DOC_ID = ''))";
                } else {
                        sql = "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? AND DOC_ID IS NOT NULL";
                }

                List<PosTaxinvLine> posTaxinvLines = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class, sql, Arrays.asList(new Object[]{recKey, invNo}));
                if ((posTaxinvLines != null) && (posTaxinvLines.size() > 0)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                            "MSG_ID_57", "Tax inv no be in use,pls check:", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"-->"+invNo, epMsg.getMsgTitle());
                    return  false;
                }else{
                    return  true;
                }
            }
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return true;
        }
    }
    
    // checksum validation of an 8-digit tax reference number
    private boolean doTaxRefChk(String taxRefNo){
        if(taxRefNo.length()!=8) return false;
        int vc_1=new BigInteger(taxRefNo.substring(0,1)).intValue();
        int vc_2=new BigInteger(taxRefNo.substring(1,2)).intValue();
        int vc_3=new BigInteger(taxRefNo.substring(2,3)).intValue();
        int vc_4=new BigInteger(taxRefNo.substring(3,4)).intValue();
        int vc_5=new BigInteger(taxRefNo.substring(4,5)).intValue();
        int vc_6=new BigInteger(taxRefNo.substring(5,6)).intValue();
        int vc_7=new BigInteger(taxRefNo.substring(6,7)).intValue();
        int vc_8=new BigInteger(taxRefNo.substring(7)).intValue();
        int vn_sum=vc_1+vc_3+vc_5+vc_8;
        int vn_temp=vc_2*2;
        // A doubled digit of 10 adds 1 (its digit sum). Values up to 9 are added whole, and 12..18
        // add both digits, so 14 adds 1+4=5.
        if(vn_temp==10){
            vn_sum++;
        }else if(vn_temp<=9){
            vn_sum+=vn_temp;
        }else{
            vn_sum=vn_sum+new BigInteger((vn_temp+"").substring(0,1)).intValue()+new BigInteger((vn_temp+"").substring(1,2)).intValue();
        }
        vn_temp=vc_4*2;
        if(vn_temp==10){
            vn_sum++;
        }else if(vn_temp<=9){
            vn_sum+=vn_temp;
        }else{
            vn_sum=vn_sum+new BigInteger((vn_temp+"").substring(0,1)).intValue()+new BigInteger((vn_temp+"").substring(1,2)).intValue();
        }
        vn_temp=vc_6*2;
        if(vn_temp==10){
            vn_sum++;
        }else if(vn_temp<=9){
            vn_sum+=vn_temp;
        }else{
            vn_sum=vn_sum+new BigInteger((vn_temp+"").substring(0,1)).intValue()+new BigInteger((vn_temp+"").substring(1,2)).intValue();
        }
        // Digit 7 is weighted by 4, not 2. A product of 10 adds 1, 0..9 is added whole, and 12..36
        // normally adds its digit sum, so 4*6=24 adds 2+4=6. The number passes when the final sum
        // ends in 0.
        vn_temp=vc_7*4;
        if(vn_temp==10){
            vn_sum++;
            if((vn_sum+"").substring(((vn_sum+"").length()-1)).equals("0")){
                return true;
            }else{
                return false;
            }
        }else if(vn_temp<=9){
            vn_sum+=vn_temp;
            if((vn_sum+"").substring(((vn_sum+"").length()-1)).equals("0")){
                return true;
            }else{
                return false;
            }
        }else{
            // When digit 7 is 7 (product 28), its digits are never added. The number passes if the
            // sum already ends in 0, or if it ends in 0 after adding 1. So a sum of 29 or 30
            // passes and 31 fails.
            if(vc_7==7){
                if((vn_sum+"").substring(((vn_sum+"").length()-1)).equals("0")){
                    return true;
                }else{
                    vn_sum++;
                    if((vn_sum+"").substring(((vn_sum+"").length()-1)).equals("0")){
                        return true;
                    }else{
                        return false;
                    }
                }
            }else{
                vn_sum=vn_sum+new BigInteger((vn_temp+"").substring(0,1)).intValue()+new BigInteger((vn_temp+"").substring(1,2)).intValue();
                if((vn_sum+"").substring(((vn_sum+"").length()-1)).equals("0")){
                    return true;
                }else{
                    return false;
                }
            }
        }
    }
    
    /**
     * Builds report parameters from the current POS setting's user, org and location ids plus
     * their looked-up names. It returns null on failure, so callers must handle a null map.
     */
    private Map doBuildReportParameters(String docId) {
        try {
            Map reportParameters = new HashMap();
            reportParameters.put("P_DOC_ID", docId);
            String userId = EpbPosGloabl.epbPoslogic.epbPosSetting.userId;
            String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
            String locId = EpbPosGloabl.epbPoslogic.epbPosSetting.locId;
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            return reportParameters;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
}
