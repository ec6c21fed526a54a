/*
 * Drives the point-of-sale workflow on top of the shared ZposGlobal.zposlogic state. It covers
 * starting a session, scanning items and member codes, changing line quantity, price and discount,
 * deleting lines, holding and reprinting, and taking or refunding payments. Most operations read
 * and change that one logic object: its zposmas header, zposlineList, zpospayList and the current
 * zposline and zpospay cursors. For that reason many entry points are static synchronized and
 * share the class lock. Line edits end by marking the campaign for later or running it now, then
 * recalculating header totals. Payments append pay lines, persist them locally, call EftPay for
 * online methods and, on full payment, lock, print, upload and reset the document.
 */
package com.bririren.app.zpos.utl;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpVersion;
import com.bririren.pst.entity.PosRegMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.app.zpos.utl.pay.EftPay;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Pospay;
import com.bririren.trans.EPB_Trans_Trigger;
import com.solrolin.epbdtm.engine.Engine;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.math.RoundingMode;
import com.bririren.pst.entity.Posmas;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.PosTmpMas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbtls.maths.Calculator;
import java.sql.ResultSet;
import java.sql.Statement;
import com.bririren.app.xpos.utl.StatusListener;

/**
 * Instances carry only the message bundle and the private helpers. The static methods create a
 * throwaway instance with new ZposBussinessUtility() whenever they need a localized message, a
 * paid-status update, a retried upload or a resource release.
 */
public class ZposBussinessUtility {
    
    
    /**
     * Messages come from the zpos bundle, loaded through the library's bundle control. Because the
     * field is per instance, each static message lookup builds a new object;
     * ResourceBundle.getBundle serves repeated requests from its cache. A missing key makes
     * getString throw MissingResourceException, which the payment methods do not catch.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    /**
     * Shared logger. Failures in payment, database update, upload and sound playback are mostly
     * logged here rather than thrown to the caller.
     */
    private final static Log LOG = LogFactory.getLog(ZposBussinessUtility.class);
    /**
     * Shared zero for amount checks. Amounts are compared with compareTo rather than equals, so 0
     * and 0.00 count as the same value.
     */
    private static final BigDecimal ZERO=BigDecimal.ZERO;
    
    
    /**
     * POS initialize
     * Creates the POS logic for the given organisation and location, resets the
     * posmas to default values and loads the payments and the QR payment.
     */
    public synchronized static void initialize(String orgId, String locId){
        //do initilization
        ZposGlobal.zposlogic = new ZposLogic(orgId , locId ,"ZPOS");
        // refresh the posmas
        ZposCommonUtility.defValueToPosmas();
        //Load the payments
        ZposCommonUtility.loadPayments();
        // Runs after the new ZposLogic has replaced ZposGlobal.zposlogic, which the other methods
        // here read. Calling initialize again therefore drops the lines, payments and header held
        // in the previous instance before the defaults and payment methods are loaded.
        ZposCommonUtility.getQrPayment();
    }
    
    /**
     * Tells whether this terminal is registered as a self-service machine. The query matches
     * active POS_REG_MAS rows for this site number whose shop belongs to the current location and
     * whose SELFSERVICE flag is 'Y'.
     */
    public synchronized static boolean selfserviceMachine() {
        List<Object> beans = LocalPersistence.getResultList(PosRegMas.class, "SELECT REC_KEY FROM POS_REG_MAS WHERE POS_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?) AND SELFSERVICE = 'Y'", 
                new Object[]{EpbSharedObjects.getSiteNum(), EpbSharedObjects.getLocId()});
        // Exactly one matching registration counts as self-service. Zero rows and duplicate
        // registrations both give false. The isEmpty test is already implied by size() == 1.
        return !beans.isEmpty() && beans.size() == 1;
    }
    
    /**
     * Abandons the current sale. An already saved but unpaid document is uploaded as it stands.
     * Otherwise a document is first created from the on-screen lines so the abandoned sale is
     * still uploaded. Both paths record the lines as deleted in the audit track before the logic
     * and header are reset.
     */
    public synchronized static void clearPosDocument() {
        // inits posmas and lists
        //a.save the unsave document
        if ((ZposGlobal.zposlogic.zposmas.unpaidDocId != null &&
             ZposGlobal.zposlogic.zposmas.unpaidDocId.length() >0 &&
             ZposGlobal.zposlogic.zposmas.unpaidRecKey != null)){
            // A document whose payment ended with status E is neither uploaded nor audited here.
            // The payment methods' finally blocks handle uploading and clearing such documents
            // themselves.
            if (!"E".equals(ZposGlobal.zposlogic.zposmas.payStatus)){
                PosUploadDataToServer.uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey, false);
                // auditTrackAllConvertToPosline runs before InitZposLogic below, while the lines
                // being abandoned are still in the list.
                ZposAuditTrack.recordAuditTrackForDel(true, ZposAuditTrack.auditTrackAllConvertToPosline());
            }
        }else if (ZposGlobal.zposlogic.zposlineList != null && ZposGlobal.zposlogic.zposlineList.size()>0){
            // There is no saved document but lines exist. The upload that follows reads the
            // document id and key from the header after createDocument has run.
            try {
                if (ZposDocumentUtility.createDocument()){
                    LOG.debug("clearPosDocument-created OK");
                    PosUploadDataToServer.uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey, false);
                    ZposAuditTrack.recordAuditTrackForDel(true, ZposAuditTrack.auditTrackAllConvertToPosline());
                }
            } catch (InterruptedException ex) {
                // Errors are logged and swallowed so the reset below still runs and the terminal
                // returns to an empty sale.
                LOG.error("error clearing PosDocument......", ex);
            } catch (SQLException ex) {
                LOG.error("error clearing PosDocument......", ex);
            }
        }
        // reset the logic and the posmas
        ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId ,
                                           ZposGlobal.zposlogic.zposSetting.locId,
               "ZPOS");
        // defValueToPosmas follows InitZposLogic so the fresh header gets its default values. Both
        // run on every path, including after a failed create.
        ZposCommonUtility.defValueToPosmas();
    }
    
    
    /**
     * Unlike selfserviceMachine, this check also requires the registered shop to be active, and it
     * reports as text. An empty string means the registration is valid; any other string is a
     * message for the user.
     */
    public static String checkIfRegister() {
        try {
            //check register
            String locId = EpbSharedObjects.getLocId();
            String siteNum = EpbSharedObjects.getSiteNum();
            List<Object> entities = LocalPersistence.getResultList(PosRegMas.class, "SELECT REC_KEY FROM POS_REG_MAS WHERE POS_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ? AND STATUS_FLG = ?)", new Object[]{siteNum, locId, "A"});
            // A null result and an empty result both mean no active registration for this site
            // number and location.
            if (entities == null || entities.isEmpty()) {
                return "Please register your POS machine first";
            } else if (entities.size() <= 1) {
                // Here size() <= 1 means exactly one row, since the empty case was handled above.
                return "";
            } else {
                // Two or more active registrations for the same terminal are rejected.
                return "More than one POS machine";
            }
        } catch (Exception ex) {
            // Any failure in the lookup becomes a message rather than an exception, so callers
            // only need to test for an empty string.
            LOG.error("Error checking posregister", ex);
            return "Error checking posregister:" + ex.getMessage();
        }
    }
    
    
    public synchronized static boolean online() {
        boolean online = true;
        // The terminal counts as online when any EP_VERSION row has ONLINE_FLG 'Y'. A null or
        // empty result gives false. The flag value is bound as a Character.
        List<Object> entities = LocalPersistence.getResultList(EpVersion.class, "SELECT REC_KEY FROM EP_VERSION WHERE ONLINE_FLG = ?", new Object[]{'Y'});
        if (entities == null || entities.isEmpty()) {
            online = false;
        }
        return online;
    }
    
    /**
     * Handles one scanned code. A code that starts with the configured employee prefix, compared
     * case-insensitively, selects a salesman; any other code is looked up as a PLU and added as a
     * line. It returns an empty string when a line was added, a newline plus the user id when a
     * salesman was recognised, and a message otherwise.
     */
    public synchronized static String scanning(final String scanningText) {
        // The no-match message is loaded before the input is checked because several branches
        // return it.
        final String errMsg = new ZposBussinessUtility().bundle.getString("MESSAGE_NO_MATCH_FOUND");
        
        // Null or empty input returns the no-match message without touching the document.
        if (scanningText== null || "".equals(scanningText)){
            return errMsg;
        } else {
        // get plu code
            boolean isPlu = ZposGlobal.zposlogic.zposSetting.appSettingPrefixEmpId == null ||
                    ZposGlobal.zposlogic.zposSetting.appSettingPrefixEmpId.length() == 0 ||
                    !scanningText.toUpperCase().startsWith(ZposGlobal.zposlogic.zposSetting.appSettingPrefixEmpId.toUpperCase());
        // first bean type
            if (!isPlu) {
                // Employee path: the prefix is stripped by length. With prefix 'SM' and input
                // 'sm0012', the upper-case comparison matches, and '0012' is passed to checkUserId
                // with the rest of the input in its original case.
                int length = ZposGlobal.zposlogic.zposSetting.appSettingPrefixEmpId.length();
                String smoothUserId = scanningText.substring(length);
                // A known user is returned with a leading newline (a char plus a String
                // concatenates to a String). That sets this result apart from the empty success
                // value and from the plain messages.
                if (ZposCommonUtility.checkUserId(smoothUserId)) {
                    // trigger the posmas to change sm name
                    return '\n' + smoothUserId;
                } else {
                    // user doesn't exist => warning
                    return errMsg;
                }
            } else {
                // second bean type
                isPlu = ZposGlobal.zposlogic.zposPlu.getPlu(scanningText);
                // getPlu loads the scanned code into the shared zposPlu. False means no PLU
                // matched, so a sound is played and the no-match message is returned before any
                // edit check.
                if (!isPlu) {
                    // Sound failures are caught as Throwable so a failure to play does not stop
                    // the scan from returning its message.
                    try {
                        EpbApplicationUtility.playSound("noMatchPlu.wav");
                    } catch (Throwable ex) {
                        LOG.error("failed to play sound...", ex);
                    }
                    return errMsg;
                }
                // Edit permission is checked only after a PLU has matched. A non-empty reply from
                // allowEditPosDocument is returned as the scan result, and no line is added.
                final String retMsg = ZposCommonUtility.allowEditPosDocument();
                if (retMsg == null || retMsg.length() == 0) {
                } else {
                    return retMsg;
                }
                // addPlu(false) copies the PLU just loaded into a new line and recalculates
                // campaign and totals. A false result is reported with the no-match message.
                boolean done = addPlu(false);
                if (done) {
                    return "";  
                } else {
                    return errMsg;
                }
            }
        } // end else
    }
    
    /**
     * Changes the member on the current document. Returns true only when the member id actually
     * changes. Empty input, the same id, or a lookup that leaves zposVip on the current member all
     * return false without touching the header.
     */
    public synchronized static boolean scanningVip(String scanningText) {
        if (scanningText == null ||"".equals(scanningText)){
            return false;
        } else if (scanningText.equals(ZposGlobal.zposlogic.zposmas.vipID)){
            // Scanning the member who is already on the document is a no-op.
            return false;
        } else {
           //scanning of daddress
            String masVipId = ZposGlobal.zposlogic.zposmas.vipID;
            // getVip fills the shared zposVip. The comparison below uses zposVip.vipId rather than
            // the scanned text, so a lookup that ends on the current id counts as no change.
            ZposGlobal.zposlogic.zposVip.getVip("vipId", scanningText, false);
            // A null current member id is compared as an empty string.
            if ((masVipId == null ? "" : masVipId).equals(ZposGlobal.zposlogic.zposVip.vipId)){
                return false;
            } else {
                //refresh address
                ZposGlobal.zposlogic.zposmas.vipID = ZposGlobal.zposlogic.zposVip.vipId;
                ZposGlobal.zposlogic.zposmas.vipName = ZposGlobal.zposlogic.zposVip.name;
                // Cumulative points restart at zero and the point coefficient at one for the new
                // member. Class and discount come from the member record.
                ZposGlobal.zposlogic.zposmas.cumPts = ZERO;
                ZposGlobal.zposlogic.zposmas.vipChristianName = ZposGlobal.zposlogic.zposVip.christianName;
                ZposGlobal.zposlogic.zposmas.vipCardNo = ZposGlobal.zposlogic.zposVip.cardNo;
                ZposGlobal.zposlogic.zposmas.vipClassId = ZposGlobal.zposlogic.zposVip.classId;
                ZposGlobal.zposlogic.zposmas.vipDisc = ZposGlobal.zposlogic.zposVip.vipDisc;
                ZposGlobal.zposlogic.zposmas.vipPointCoef = BigDecimal.ONE;
                     
                // The delivery name, address, city, state, country, postcode, phone, fax and zone
                // are all overwritten from the member record. Attention-to is cleared.
                ZposGlobal.zposlogic.zposmas.daddrName = ZposGlobal.zposlogic.zposVip.name;
                ZposGlobal.zposlogic.zposmas.daddress1 = ZposGlobal.zposlogic.zposVip.address1;
                ZposGlobal.zposlogic.zposmas.daddress2 = ZposGlobal.zposlogic.zposVip.address2;
                ZposGlobal.zposlogic.zposmas.daddress3 = ZposGlobal.zposlogic.zposVip.address3;
                ZposGlobal.zposlogic.zposmas.daddress4 = ZposGlobal.zposlogic.zposVip.address4;
                ZposGlobal.zposlogic.zposmas.dcityId = ZposGlobal.zposlogic.zposVip.cityId;
                ZposGlobal.zposlogic.zposmas.dstateId = ZposGlobal.zposlogic.zposVip.stateId;
                ZposGlobal.zposlogic.zposmas.dcountryId = ZposGlobal.zposlogic.zposVip.countryId;
                ZposGlobal.zposlogic.zposmas.dpostalcode = ZposGlobal.zposlogic.zposVip.postalcode;
                ZposGlobal.zposlogic.zposmas.dphone =  ZposGlobal.zposlogic.zposVip.vipPhone1;
                ZposGlobal.zposlogic.zposmas.dfax = ZposGlobal.zposlogic.zposVip.fax;
                ZposGlobal.zposlogic.zposmas.dzoneId = ZposGlobal.zposlogic.zposVip.zoneId;                
                ZposGlobal.zposlogic.zposmas.dattnTo = "";
                // refresh table
                ZposCommonUtility.refreshPosDoc(true);
                // Returns true after refreshPosDoc(true) has refreshed the document for the new
                // member.
                return true;
            }    
        }        
    }
    
    /**
     * Asks the web service for information about the document's member. Returns an empty string
     * when there is no member, an error text when the service gives no reply or answers other than
     * OK, and the returned record key on success. All three come back to the caller as plain
     * strings.
     */
    public static String GetVipInformation() {
        final String charset = EpbSharedObjects.getCharset();
        final String siteNum = EpbSharedObjects.getSiteNum();
        final String userId = ZposGlobal.zposlogic.zposSetting.userId;
        final String appCode = "POSN";
        final String orgId = ZposGlobal.zposlogic.zposSetting.orgId;
        final String locId = ZposGlobal.zposlogic.zposSetting.locId;
        final String vipId = ZposGlobal.zposlogic.zposmas.vipID;
        if (vipId != null && !vipId.isEmpty()) {
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            // Only the context values and vipId are sent; the remaining parameters are passed as
            // null.
            ReturnValueManager returnValueManager = wsc.consumeTinyWizard(charset, siteNum, userId, appCode, orgId, locId, vipId, null, null, null, null, null, null, null, null, null);
            if (returnValueManager == null) {
                return "Error talking to web service";
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                final String errMsg = ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager);
                return errMsg;
            } else {
                //OK
                String retKey = returnValueManager.getRecKey();
                return retKey;
            }
        } else {
            return "";
        }
    }
    
    /**
     * Final check before paying. Returns false when there are no lines, or when the campaign was
     * deferred (calCamStatus 'A' with appSettingCalcampay 'Y') and running it now leaves
     * calCamStatus at 'C'. Otherwise payment may start.
     */
    public synchronized static boolean pay(){
        if (ZposGlobal.zposlogic.zposlineList.isEmpty()) {
            return false;
        }
        
        //1.1 calculate campaign  
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay) && "A".equals(ZposGlobal.zposlogic.zposmas.calCamStatus)){
            // callCampaign(true) runs the campaign calculation that line edits postponed. Its
            // outcome is read back from calCamStatus rather than from a return value.
            ZposCampaignUtility.callCampaign(true);
            if ("C".equals(ZposGlobal.zposlogic.zposmas.calCamStatus)){
                return false;
            }
        }
        return true;
    }

    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Used to negate amounts for change lines and refunds.
     */
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    

    /**
     * Applies one tender to the current document. Returns a map with errCode 'OK' or 'Fail',
     * errMsg and, on success, payStatus 'C' (partly paid) or 'F' (paid and closed). Flow: find the
     * pay method, compute amounts, validate, append pay lines to zpospayList, persist them
     * (creating the document on the first tender), call EftPay for online methods, then finish the
     * document when mustPay reaches zero.
     */
    public static synchronized Map<String,String> execPayMoney(String uiPmId, String uiCurrId, BigDecimal uiCurrRate, BigDecimal uiCurrReceive, BigDecimal receive, String payRef) {
        Map<String,String> returnMapping = new HashMap<>();
        // Collects EftPay API log entries. The finally block uploads them whatever the outcome.
        List<PosPayApiLog> logList = new ArrayList<>();

        // Return documents (transType E) are handed to execReturnPayMoney inside this try. This
        // method's finally block therefore also runs after that method's own finally.
        try{
        // returns are handled separately
        if("E".equals(ZposGlobal.zposlogic.zposmas.transType))
            return execReturnPayMoney(uiPmId, uiCurrId, uiCurrRate, uiCurrReceive, receive, payRef);
        
        
            LOG.debug("doExecPayMoney(pmId:" + uiPmId + ",receive:" + receive + ",payRef:" + payRef + ")");
            PosPayMethod selectedPosPayMethod = null;
            //get payment method
            for (PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods) {
                // Linear search over the loaded pay methods by id; the first match wins.
                if (uiPmId.equals(posPayMethod.getPmId())) {
                    selectedPosPayMethod = posPayMethod;
                    break;
                }
            }
            // An unknown pay method id fails before any amount is computed or any state changes.
            if (selectedPosPayMethod == null) {
                String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_INVALID_PAY_METHOD");
                returnMapping.put("errCode","Fail");
                returnMapping.put("errMsg",msg);                
                return returnMapping;
            }
            
            
            // The amount due is rounded by the chosen method's rounding flag and type. If that
            // turns 10.03 into 10.00, then mustPay below is 10.00 while zposmas.mustPay stays
            // 10.03.
            BigDecimal mustPayAfterRounding = ZposCommonUtility.getPayRoundingTypeAmt(selectedPosPayMethod.getRoundingFlg() + "", selectedPosPayMethod.getRoundType(), ZposGlobal.zposlogic.zposmas.mustPay);
            BigDecimal mustPay = mustPayAfterRounding;
            // In the local currency, payMoney is capped at the rounded amount due: receive 120
            // against mustPay 100 gives 100, and receive 80 gives 80. For a foreign currency,
            // receive is taken whole as the local amount, and uiCurrReceive supplies the foreign
            // amount.
            BigDecimal payMoney = ZposGlobal.zposlogic.zposSetting.currId.equals(uiCurrId) ? (receive.compareTo(mustPay)>0?mustPay:receive) : receive;
            // payCurrMoney is the amount in the tender currency. It equals payMoney for the local
            // currency; otherwise it is the foreign amount.
            BigDecimal payCurrMoney = ZposGlobal.zposlogic.zposSetting.currId.equals(uiCurrId)?payMoney:uiCurrReceive;
            // Change arises only for methods whose change flag is 'Y', and only on overpayment.
            // Receive 120 against mustPay 100 gives 20; without the flag, change stays zero.
            BigDecimal change = "Y".equals(selectedPosPayMethod.getChangeFlg() + "") && receive.compareTo(mustPay) > 0 ? (receive.subtract(mustPay)) : BigDecimal.ZERO;
            // roundAmount is the unrounded minus the rounded amount due. It is recorded only when
            // this tender covers the rest of the bill: 10.03 rounded to 10.00 gives 0.03, while a
            // partial tender records zero.
            BigDecimal roundAmount = receive.compareTo(mustPay) >= 0 ? ZposGlobal.zposlogic.zposmas.mustPay.subtract(mustPayAfterRounding) : ZERO;
            Character changeFlg = selectedPosPayMethod.getChangeFlg();
            Character excessFlg = selectedPosPayMethod.getExcessFlg();
            String pmId = null;
            //combine pay payment method id
            if(ZposGlobal.zposlogic.zposSetting.appSettingEnablePaymentQrCombinePay && 
                    uiPmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay)
                    && payRef != null
                    && payRef.length() > 0){       
                // With QR combine pay enabled and a payment reference present, the combined method
                // id is mapped by transferPaymentId to a concrete method id. pmId can therefore
                // differ from uiPmId, and it is pmId that is stored on the pay line.
                pmId = ZposCommonUtility.transferPaymentId(uiPmId, payRef);
            }else{
                pmId = uiPmId;
            }
            // Number of pay lines before this tender. It is used later for the line numbers of the
            // new POSPAY rows.
            int oriPaySize = ZposGlobal.zposlogic.zpospayList.size();
            // online payments cannot be mixed with another online payment
            if (((ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay != null && pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay))
                || (ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat != null && pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat))
                || (ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay != null && pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay)))) {
                // The surrounding condition applies when the new tender is one of the configured
                // online ids (appSettingPaymentAlipay, appSettingPaymentWeChat or the QR combine
                // id). The loop then rejects the tender if any existing pay line already uses one
                // of those ids, so this method does not add a second online tender to a document.
                for(int i = 0 ; i < oriPaySize ; i++){
                    // getZpospay(i) moves the shared zpospay cursor to line i. The checks that
                    // follow read that cursor, not a local copy.
                    ZposGlobal.zposlogic.getZpospay(i);
                    if ((ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay != null && ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay))
                    || (ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat != null && ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat))
                    || (ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay != null && ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay))) {
                        String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_MIXED_PAY");
                        returnMapping.put("errCode","Fail");
                        returnMapping.put("errMsg",msg);                
                        return returnMapping;
                    }
                }
            }
            // A positive receivable with nothing left to pay means the document is already
            // settled, so a further tender is refused.
            if (ZERO.compareTo(ZposGlobal.zposlogic.zposmas.receivable) < 0 && ZERO.compareTo(ZposGlobal.zposlogic.zposmas.mustPay) == 0) {
                String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_INVALID_POS_TRANSACTION");
                returnMapping.put("errCode","Fail");
                returnMapping.put("errMsg",msg);
                return returnMapping;
            } else {
                // Validation order is: no pay methods at all, empty method id, zero amount,
                // negative amount, then overpayment. Each failure returns before any pay line is
                // added.
                int size = ZposGlobal.zposlogic.posPayMethods.size();
                if (size == 0) {
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_NO_PAY_METHOD");
                    returnMapping.put("errCode","Fail");
                    returnMapping.put("errMsg",msg);
                    return returnMapping;
                } else if (pmId == null || "".equals(pmId)) {
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_PAY_METHOD_IS_EMPTY");
                    returnMapping.put("errCode","Fail");
                    returnMapping.put("errMsg",msg);
                    return returnMapping;
                } else if (payMoney == null || ZERO.compareTo(payMoney) == 0) {
                    // payMoney is zero when receive is zero. In the local currency it is also zero
                    // whenever mustPay is already zero, because it is capped at mustPay.
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ZERO_PAY");
                    returnMapping.put("errCode","Fail");
                    returnMapping.put("errMsg",msg);
                    return returnMapping;
                } else if (ZERO.compareTo(payMoney) > 0) {
                    // A negative tender is refused here. Return documents reach execReturnPayMoney
                    // instead, which works with signed refund amounts.
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_PAY_LESSTHAN_ZERO");
                    returnMapping.put("errCode","Fail");
                    returnMapping.put("errMsg",msg);
                    return returnMapping;
                } else if (!Character.valueOf('Y').equals(changeFlg) && !Character.valueOf('Y').equals(excessFlg) && receive.compareTo(mustPay) > 0) {
                    // Overpayment is refused unless the method gives change or accepts excess.
                    // Receive 120 against mustPay 100, on a method with neither flag set to 'Y',
                    // fails here.
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_OVER_PAID");
                    returnMapping.put("errCode","Fail");
                    returnMapping.put("errMsg",msg);
                    return returnMapping;
                } else {
                    // The method's reference type decides further down whether EftPay is called.
                    // It is compared as a string against the ZposConstants values.
                    String payRefType = selectedPosPayMethod.getRefType()+"";
                    boolean isNewChangePm = false;
                    PosPayMethod newChangeCashPaymethod = null;
                    // These values are read only on the change-line path; otherwise they stay
                    // zero.
                    BigDecimal newChangeAfterRounding = ZERO, newChangeRounding = ZERO;
                    // change for a foreign currency payment is given back as a separate local cash line
                    if(!uiCurrId.equals(ZposGlobal.zposlogic.zposSetting.currId) && change.compareTo(ZERO)>0){                        
                        // Foreign tender with change due: the change is given back in local cash
                        // as a second pay line on the default cash method. Receive 120 (local
                        // equivalent) against mustPay 100 gives change 20; if cash rounding leaves
                        // 20, the cash line carries -20.
                        isNewChangePm=true;
                        newChangeCashPaymethod=ZposCommonUtility.getDefaultCashPaymethod();
                        //rounding
                        newChangeAfterRounding = ZposCommonUtility.getPayRoundingTypeAmt(newChangeCashPaymethod.getRoundingFlg() + "", newChangeCashPaymethod.getRoundType(), change);
                        // newChangeRounding keeps what rounding took off the change. It is stored
                        // negated in the cash line's roundAmt.
                        newChangeRounding = change.subtract(newChangeAfterRounding);
                    }
                    // The loop runs once normally and twice when isNewChangePm is true. Iteration
                    // i = 0 is the tender itself and i = 1 is the local cash change line. The
                    // second clause of the condition stops before i = 1 whenever no change line is
                    // needed.
                    for(int i=0; i<2 && (isNewChangePm||i!=1) ; i++){                            
                        // addZpospay prepares the shared zpospay cursor. Its fields are filled
                        // below, and the line joins zpospayList only through addZpospayToList at
                        // the end of the iteration.
                        ZposGlobal.zposlogic.addZpospay(); 
                        //payment method                        
                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId = i==0?pmId:newChangeCashPaymethod.getPmId();
                        //name
                        ZposGlobal.zposlogic.zpospay.structZpospay.name = i==0?(pmId.equals(uiPmId) ? selectedPosPayMethod.getName() : (pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipayDesc : (pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat) ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChatDesc : selectedPosPayMethod.getName()))):newChangeCashPaymethod.getName();
                        //curr id
                        ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId = i==0?uiCurrId:ZposGlobal.zposlogic.zposSetting.currId;
                        //curr rate
                        ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate = i==0?uiCurrRate:ONE;
                        //change flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg = i==0?selectedPosPayMethod.getChangeFlg() + "":"Y";
                        //default flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.defaultFlg = "N";
                        //voucher flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.voucherFlg = i==0?selectedPosPayMethod.getSvFlg() + "":"N";
                        //ref Flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = i==0?selectedPosPayMethod.getRefFlg() + "":"N";
                        //pay receive                            
                        if(isNewChangePm){
                            // With a change line, the tender line records the full receive and the
                            // cash line records the negated change. payChange is zero on both, so
                            // the change is carried by the extra line rather than by payChange.
                            ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = i==0?receive:newChangeAfterRounding.multiply(MINUS_ONE);
                            //pay curr money
                            ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = i==0?payCurrMoney:newChangeAfterRounding.multiply(MINUS_ONE);
                            //pay money                            
                            ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = i==0?payMoney:newChangeAfterRounding.multiply(MINUS_ONE);
                            //pay change
                            ZposGlobal.zposlogic.zpospay.structZpospay.payChange = ZERO;
                            // In this case the tender line carries no rounding, and the change
                            // line carries the negated rounding of the change.
                            ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = i==0?ZERO:newChangeRounding.multiply(MINUS_ONE);
                        }else{
                            //pay receive                            
                            ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = receive;
                            //pay curr money
                            ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = payCurrMoney;
                            //pay money                            
                            ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = payMoney;
                            //pay change
                            ZposGlobal.zposlogic.zpospay.structZpospay.payChange = change;
                            // With a single line, change and rounding sit on the tender line
                            // itself.
                            ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = roundAmount;
                        }
                        //pay ref
                        ZposGlobal.zposlogic.zpospay.structZpospay.payRef = payRef == null?"":payRef;
                        //rounding flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg = i==0?selectedPosPayMethod.getRoundingFlg() + "":newChangeCashPaymethod.getRoundingFlg() + "";
                        //ref type
                        ZposGlobal.zposlogic.zpospay.structZpospay.refType = i==0?selectedPosPayMethod.getRefType() + "":newChangeCashPaymethod.getRefType() + "";
                        //cardno1 ref flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg = i==0?selectedPosPayMethod.getCardnoShowFlg1() + "":"N";
                        //cardno2 ref flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg = i==0?selectedPosPayMethod.getCardnoShowFlg2() + "":"N";
                        //cardno3 ref flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg = i==0?selectedPosPayMethod.getCardnoShowFlg3() + "":"N";
                        //cardno4 ref flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg = i==0?selectedPosPayMethod.getCardnoShowFlg4() + "":"N";
                        //cashbox flag
                        ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg = i==0?selectedPosPayMethod.getCashboxFlg() + "":newChangeCashPaymethod.getCashboxFlg() + "";
                        //rounding type
                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingType = i==0?selectedPosPayMethod.getRoundType():newChangeCashPaymethod.getRoundType();
                        //excess flg
                        ZposGlobal.zposlogic.zpospay.structZpospay.excessFlg = i==0?selectedPosPayMethod.getExcessFlg() + "":newChangeCashPaymethod.getExcessFlg() + "";
                        //ppcard flg
                        ZposGlobal.zposlogic.zpospay.structZpospay.ppcardFlg = i==0?selectedPosPayMethod.getPpcardFlg() + "":"N";
                        ZposGlobal.zposlogic.zpospay.structZpospay.createDate = new Date();
                        //add to pospay list
                        ZposGlobal.zposlogic.addZpospayToList();
                    }
                    // Header payment totals are recalculated from zpospayList here. The
                    // full-payment test further down reads zposmas.mustPay after this
                    // recalculation.
                    ZposDocumentUtility.calDocumentPay();
                            
                    BigDecimal payLindRecKey = null;
                    // First tender on this sale: no document exists yet, so createDocument saves
                    // it, and the new pay line key is read back from zposmas.payLindRecKey. Later
                    // tenders take the else branch and insert only the new pay rows.
                    if (ZposGlobal.zposlogic.zposmas.unpaidRecKey == null) {
                        LOG.debug("adding document......");
                        boolean done = ZposDocumentUtility.createDocument();
                        if (!done) {
                            LOG.debug("error adding document");
                            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_ADDING_DOCUMENT");
                            // Clearing unpaidRecKey makes the next tender go through
                            // createDocument again.
                            ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                            returnMapping.put("errCode","Fail");
                            returnMapping.put("errMsg",msg);
                            return returnMapping;
                        } else {
                            LOG.debug("created OK");                            
                            payLindRecKey = ZposGlobal.zposlogic.zposmas.payLindRecKey;
                        }
                    } else {
                        // Keys for the new rows are the negated current milliseconds. At t = 5000,
                        // the tender row gets -5000 and a change row gets -5001.
                        payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1);
                        List<Object> list = new ArrayList<Object>();
                        for(int i=0; i<2 && (isNewChangePm||i!=1) ; i++){    
                            Pospay pospay = new Pospay();
                            // Each row's key is the base key minus its loop index.
                            pospay.setRecKey(payLindRecKey.subtract(new BigDecimal(i)));
                            pospay.setDeptId(ZposGlobal.zposlogic.zposSetting.deptId);
                            pospay.setDocDate(ZposCommonUtility.getTruncDate(ZposGlobal.zposlogic.zposmas.docDate));
                            pospay.setDocId(ZposGlobal.zposlogic.zposmas.docId);
                            pospay.setLastupdate(new Date());
                            pospay.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
                            pospay.setLineNo(new BigDecimal(oriPaySize+i+1));
                            pospay.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                            pospay.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
                            pospay.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
                            pospay.setShopName(ZposGlobal.zposlogic.zposSetting.shopName);
                            pospay.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);
                            // The header key is stored as both the main and the master key,
                            // converted to a whole number.
                            pospay.setMainRecKey(ZposGlobal.zposlogic.zposmas.unpaidRecKey.toBigInteger());
                            pospay.setMasNo(new BigDecimal(ZposGlobal.zposlogic.zposmas.masNo+""));
                            pospay.setMasRecKey(ZposGlobal.zposlogic.zposmas.unpaidRecKey.toBigInteger());
                            pospay.setPmId(i==0?pmId:newChangeCashPaymethod.getPmId());
                            // Name choice: when pmId came from the QR combine mapping, the
                            // configured description for the matching online id is used; otherwise
                            // the selected method's own name is used.
                            pospay.setName(i==0?(pmId.equals(uiPmId) ? selectedPosPayMethod.getName() : (pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipayDesc : (pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat) ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChatDesc : selectedPosPayMethod.getName()))):newChangeCashPaymethod.getName());
                            pospay.setPayCurrId(i==0?uiCurrId:ZposGlobal.zposlogic.zposSetting.currId);
                            pospay.setPayCurrRate(i==0?uiCurrRate:ONE);

                            if (isNewChangePm) {
                                pospay.setPayReceive(i==0?receive:newChangeAfterRounding.multiply(MINUS_ONE));
                                pospay.setPayCurrMoney(i==0?payCurrMoney:newChangeAfterRounding.multiply(MINUS_ONE));
                                pospay.setPayMoney(i==0?payMoney:newChangeAfterRounding.multiply(MINUS_ONE));
                                pospay.setPayChange(ZERO);
                                pospay.setRoundAmt(i==0?ZERO:newChangeRounding.multiply(MINUS_ONE));
                            } else {
                                pospay.setPayReceive(receive);
                                pospay.setPayCurrMoney(payCurrMoney);
                                pospay.setPayMoney(payMoney);
                                pospay.setPayChange(change);//payChange
                                pospay.setRoundAmt(roundAmount);//roundAmt
                            }
                            pospay.setPayReceive(i==0?receive:newChangeAfterRounding.multiply(MINUS_ONE));
                            pospay.setPayCurrMoney(i==0?payCurrMoney:newChangeAfterRounding.multiply(MINUS_ONE));
                            pospay.setPayMoney(i==0?payMoney:newChangeAfterRounding.multiply(MINUS_ONE));
                            pospay.setPayChange(i==0&&!isNewChangePm?change:ZERO);
                            pospay.setRoundAmt(i==0&&!isNewChangePm?roundAmount:(i==0&&isNewChangePm?ZERO:newChangeRounding.multiply(MINUS_ONE)));
                            pospay.setPayRef(payRef);//payRef
                            pospay.setSubPmId("");
                            pospay.setRemark("");
                            pospay.setPtsFlg(i==0?selectedPosPayMethod.getPtsFlg():newChangeCashPaymethod.getPtsFlg());
                            pospay.setRefFlg(i==0?selectedPosPayMethod.getRefFlg():newChangeCashPaymethod.getRefFlg());
                            pospay.setCreateDate(new Date());
                            pospay.setCreateUserId(ZposGlobal.zposlogic.zposmas.userId);
                            // The time stamp joins the site number and the local time, formatted
                            // to the second.
                            pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            list.add(pospay);
                        }
                        boolean done = false;
                        Connection adHocConnection = null;
                        PreparedStatement preparedStatement = null;
                        try {
                            // The new rows and the header total update share one ad hoc connection
                            // with auto-commit off, so they commit together or are rolled back
                            // together.
                            adHocConnection = Engine.getAdHocConnection();
                            adHocConnection.setAutoCommit(false);
                            // The rows are written on this connection. A false result rolls back,
                            // clears unpaidRecKey and reports an update error.
                            done = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(list,adHocConnection);
                            if (!done) {
                                adHocConnection.rollback();
                                LOG.debug("error updating local db");
                                String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                                ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                                returnMapping.put("errCode","Fail");
                                returnMapping.put("errMsg",msg);
                                return returnMapping;
                            } else {
                                // Recomputes the header's RECEIVE, PAY_MONEY, CHANGE and ROUND_AMT
                                // as sums over all POSPAY rows of this document. That includes the
                                // rows just written in this still-uncommitted transaction.
                                done = EpbApplicationUtility.execute("UPDATE POSMAS SET (RECEIVE, PAY_MONEY, CHANGE, ROUND_AMT) = (SELECT SUM(PAY_RECEIVE), SUM(PAY_MONEY), SUM(PAY_CHANGE), SUM(ROUND_AMT) FROM POSPAY WHERE MAS_REC_KEY = POSMAS.REC_KEY) WHERE REC_KEY = ?", Arrays.asList(new Object[]{ZposGlobal.zposlogic.zposmas.unpaidRecKey}),adHocConnection);
                                if(!done){
                                    adHocConnection.rollback();
                                    LOG.debug("error updating local db");
                                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                                    returnMapping.put("errCode","Fail");
                                    returnMapping.put("errMsg",msg);
                                    return returnMapping;
                                }else{
                                    adHocConnection.commit();
                                }
                            }
                        } catch (Throwable ex) {
                            // Any failure, checked or not, is reported as an update error and
                            // clears unpaidRecKey. The finally block below still closes the
                            // connection.
                            LOG.error("error updating local db", ex);                                
                            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                            ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                            returnMapping.put("errCode","Fail");
                            returnMapping.put("errMsg",msg);
                            return returnMapping;
                        } finally {
                            // release does nothing for null, so these calls are fine when no
                            // connection or statement was obtained.
                            new ZposBussinessUtility().release(preparedStatement);
                            new ZposBussinessUtility().release(adHocConnection);
                        }
                        if(!done){
                            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_FAILED_PAY_WITH") + " " + pmId + ":" + payMoney;
                            LOG.debug(msg);
                            returnMapping.put("errCode","Fail");
                            returnMapping.put("errMsg",msg);
                            //remove zpospay just added
                            int paySize = ZposGlobal.zposlogic.zpospayList.size() ;
                            for (int i = paySize-1; i >= 0; i--) {
                                ZposGlobal.zposlogic.getZpospay(i);
                                if (pmId.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId) 
                                        && payMoney.compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payMoney) == 0 
                                        && ((payRef == null || payRef.length() == 0) 
                                        && (ZposGlobal.zposlogic.zpospay.structZpospay.payRef == null || ZposGlobal.zposlogic.zpospay.structZpospay.payRef.length() == 0) 
                                        || (payRef != null && payRef.length() != 0 && payRef.equals(ZposGlobal.zposlogic.zpospay.structZpospay.payRef)))) {
                                    ZposGlobal.zposlogic.zpospayList.remove(i);
                                    break;
                                }
                            }
                            ZposDocumentUtility.calDocumentPay();
                            return returnMapping;
                        }
                    }
                    //set pay status
                    setStatus("B");
                    // Status B, set just above through setStatus so the listener is told, marks
                    // the document as in payment before any online call.
                    LOG.debug("in the payment......");
                    //start call API
                    String payErrMsg = new ZposBussinessUtility().bundle.getString("MESSAGE_FAILED_TO_PAY");
                    String payRemark = "";
                    System.out.println( payRefType+","+ZposConstants.WECHAT_PAY+","+ZposConstants.ALIPAY);
                    // Reference types MIXED_ONLIEY_PAY, WECHAT_PAY and ALIPAY go through EftPay.
                    // Other methods go straight to the overpayment check.
                    if((ZposConstants.MIXED_ONLIEY_PAY+"").equals(payRefType)
                            ||(ZposConstants.WECHAT_PAY+"").equals(payRefType)
                            ||(ZposConstants.ALIPAY+"").equals(payRefType)){
                        // only vendor "C" is supported for online payments
                        if(!"C".equals(ZposGlobal.zposlogic.zposSetting.appSettingOnlinePayVendor)) {
                            // Only online pay vendor 'C' is handled. With any other vendor setting
                            // the method fails here, after the pay line has already been saved and
                            // payStatus set to B.
                            returnMapping.put("errCode","Fail");
                            returnMapping.put("errMsg","unsupport wepay or alipay");
                            return returnMapping;
                        }
                        String responseCode = null;
                        String responseMsg = null;
                        Posline posline =new Posline();
                        Map<String, Object> returnMsg = new HashMap<>();
                        try{
                            // only the first line's item details are sent
                            if (ZposGlobal.zposlogic.zposlineList.size() > 0) {
                                // Only the first document line's stock id, name, quantity and net
                                // price are sent with the payment request. With no lines, those
                                // fields stay null.
                                ZposGlobal.zposlogic.getZposline(0);
                                posline.setStkId(ZposGlobal.zposlogic.zposline.structZposline.stkId);//itemId
                                posline.setName(ZposGlobal.zposlogic.zposline.structZposline.name);//description
                                posline.setStkQty(ZposGlobal.zposlogic.zposline.structZposline.stkQty);//qty
                                posline.setNetPrice(ZposGlobal.zposlogic.zposline.structZposline.netPrice);//price
                            }
                            // The channel is 'A' when pmId equals appSettingPaymentAlipay and 'B'
                            // otherwise. The same test picks the merchant id and terminal id. The
                            // amount sent is payMoney with reference payRef.
                            returnMsg = EftPay.pay(ZposGlobal.zposlogic.zposSetting.orgId,ZposGlobal.zposlogic.zposSetting.locId,
                                    ZposGlobal.zposlogic.zposSetting.shopId,
                                    pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay)?'A':'B',
                                    ZposGlobal.zposlogic.zposSetting.posNo, 
                                    ZposGlobal.zposlogic.zposmas.docId,
                                    ZposGlobal.zposlogic.zposmas.docDate,
                                    pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay)?ZposGlobal.zposlogic.zposSetting.appSettingEftpayAliMit:ZposGlobal.zposlogic.zposSetting.appSettingEftpayWeMit,
                                    pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay)?ZposGlobal.zposlogic.zposSetting.terminalAliID:ZposGlobal.zposlogic.zposSetting.terminalWechatID,
                                    payMoney, payRef, 
                                    posline.getStkId(), posline.getName(),posline.getStkQty(),posline.getNetPrice());                            
                                // The reply map carries returnCode, returnMsg and returnData.
                                // returnData later becomes the remark on the new pay row.
                                responseCode =(String)returnMsg.get("returnCode");
                                responseMsg = (String)returnMsg.get("returnMsg");
                                payRemark = (String)returnMsg.get("returnData");
                        }catch(Throwable ex){
                            // An exception from EftPay is treated like a declined payment, using
                            // the generic failure text.
                            responseCode="Failed";
                            responseMsg=payErrMsg;
                            LOG.error("Error getting log", ex);
                        }

                        //collect the payment API log
                        try{
                            // payLog entries, when present, are queued for upload in the finally
                            // block. A failure here does not change the payment result.
                            if(returnMsg.containsKey("payLog")){
                                logList.addAll((List<PosPayApiLog>)returnMsg.get("payLog"));
                            }
                        }catch(Throwable ex){
                            LOG.error("Error getting log", ex);
                        }  
                        // Any code other than '00' is a failed payment. The pay line is removed
                        // from the list, totals are recalculated, and the POSPAY row is deleted by
                        // master key, method and row key.
                        if (!"00".equals(responseCode)){
                            ZposCommonUtility.removePospayFromList(pmId,payMoney,payRef);
                            ZposDocumentUtility.calDocumentPay();
                            //remove pospay from database
                            EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?",
                                    Arrays.asList(new Object[]{ZposGlobal.zposlogic.zposmas.unpaidRecKey,pmId,payLindRecKey}));
                            // Status E is what the finally block tests before uploading the
                            // document and clearing unpaidDocId and unpaidRecKey.
                            setStatus("E");
                            LOG.debug("pay failed......");
                            // The vendor's message is preferred; a null or empty one falls back to
                            // the generic text.
                            String msg = (responseMsg!=null&&responseMsg.length()!=0)?responseMsg:payErrMsg;
                            returnMapping.put("errCode","Fail");
                            returnMapping.put("errMsg",msg);
                            return returnMapping;
                        }else{
                            //set pay status
                            setStatus("C");
                            LOG.debug("partial payment......");
                        }
                    }
                    LOG.debug(""+changeFlg+","+mustPay+","+excessFlg+","+receive+","+mustPay);                    
                    // The same overpayment rule as in the validation above, checked again after
                    // any online charge.
                    if(!Character.valueOf('Y').equals(changeFlg) && !Character.valueOf('Y').equals(excessFlg) && receive.compareTo(mustPay) > 0) {
                        LOG.debug("over pay");
                        String errMsg = new ZposBussinessUtility().bundle.getString("MESSAGE_OVER_PAID");
                        returnMapping.put("errCode","Fail");
                        returnMapping.put("errMsg",errMsg);
                        return returnMapping;
                    } 
                    if((ZposConstants.COUPON+"").equals(payRefType)){
                        
                    }
                    //update status
                    setStatus("C");
                    LOG.debug("partial payment......");
                    // Key and document id are captured now because the reset after full payment
                    // clears the header.
                    BigDecimal paidRecKey = ZposGlobal.zposlogic.zposmas.unpaidRecKey;
                    String paidDocId = ZposGlobal.zposlogic.zposmas.docId; 
                    // Stores the online reply on the new pay row, matched by master key, method id
                    // and row key. For non-online methods the remark is empty.
                    EpbApplicationUtility.execute("UPDATE POSPAY SET LASTUPDATE = CURRENT_TIMESTAMP, REMARK = ? WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?"
                            ,Arrays.asList(new Object[]{payRemark,paidRecKey,pmId,payLindRecKey}));
                    try{
                        // Also sets the remark on the in-memory pay cursor; any exception there is
                        // ignored.
                        ZposGlobal.zposlogic.zpospay.structZpospay.remark = payRemark;
                    }catch(Throwable ex){

                    }
                    
                    // A mustPay of zero after the recalculation means the document is fully paid:
                    // lock it, open the drawer, print, reset for the next sale and upload.
                    // Otherwise the document stays open with status C.
                    if (ZERO.compareTo(ZposGlobal.zposlogic.zposmas.mustPay)==0){
                        //update status
                        setStatus("D");
                        //lock this paid posmas doc
                        LOG.debug("full payment......");
                        // STATUS_LOCK_PAID is written with up to five attempts; a final failure is
                        // only logged.
                        new ZposBussinessUtility().updatePaidStatus(paidRecKey, ZposConstants.STATUS_LOCK_PAID);

                        try{
                            //open drawer
                            boolean openDrawer = false;
                            // The drawer opens when any pay line, scanned from the last one, has
                            // its cash box flag set to 'Y'.
                            int paySize = ZposGlobal.zposlogic.zpospayList.size() ;
                            for (int i = paySize-1; i >= 0; i--) {                                
                                ZposGlobal.zposlogic.getZpospay(i);
                                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg)){
                                    openDrawer = true;
                                    break;
                                }
                            }
                            if (openDrawer)
                                openDrawser();
                            // The receipt type follows the transaction type: A is sale, E return,
                            // G deposit, H collection, J refund. Any other type prints no receipt.
                            if("A".equals(ZposGlobal.zposlogic.zposmas.transType)){
                                ZposIoUtility.printReceiptType("SALE",false);
                            }else if("E".equals(ZposGlobal.zposlogic.zposmas.transType)){
                                ZposIoUtility.printReceiptType("RETURN",false);
                            }else if("G".equals(ZposGlobal.zposlogic.zposmas.transType)){
                                ZposIoUtility.printReceiptType("DEPOSIT",false);
                            }else if("H".equals(ZposGlobal.zposlogic.zposmas.transType)){
                                ZposIoUtility.printReceiptType("COLLECTION",false);                            
                            }else if("J".equals(ZposGlobal.zposlogic.zposmas.transType)){
                                ZposIoUtility.printReceiptType("REFUND",false);
                            }
                            // The invoice report is printed for the captured document id after the
                            // receipt, with the reprint flag false.
                            ZposCommonUtility.printInvoiceReport(paidDocId,ZposGlobal.zposlogic.zposmas.docDate, false);

                            // A discount voucher is looked up from the grand total only for A and
                            // H documents when appSettingPosDiscVoucher is 'Y'. A null result
                            // means no voucher applies.
                            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPosDiscVoucher) && ("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "H".equals(ZposGlobal.zposlogic.zposmas.transType))) {
                                PosDiscVoucher posDiscVoucher = ZposCommonUtility.getPosDiscVoucher(ZposGlobal.zposlogic.zposmas.grandTotal);
                                if (posDiscVoucher != null) {
                                    ZposIoUtility.printReceiptDiscVoucher(ZposGlobal.zposlogic.zposSetting.printPort, posDiscVoucher);
                                }
                            }
                            // Status F marks completion and is set before the reset below, so
                            // listeners see it for the closed document.
                            setStatus("F");                                                    
                            LOG.debug("pay completed......");   
                            //update next batch no.
                            ZposGlobal.zposlogic.zposSetting.masNo++;
                            // masNo advances to the next batch number, and the last transaction
                            // date is stored before the logic is rebuilt.
                            ZposGlobal.zposlogic.zposSetting.lastTransactionDate = ZposGlobal.zposlogic.zposmas.docDate;                           

                            // Resets lines, payments and header for the next sale. Failures in
                            // printing or reset are logged and do not stop the upload below.
                            ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId,"ZPOS");
                            //clear zposmas and zposline and zpospay
                            ZposCommonUtility.defValueToPosmas();
                        }catch(Throwable ex){
                            LOG.error("Failed to create document", ex);
                        }
                        //upload 
                        String returnMsg = new ZposBussinessUtility().uploadFullPosNormalDocument(paidDocId,paidRecKey);
                        // The upload helper retries up to five times. A non-empty result, which
                        // comes only from an exception, is logged and not returned to the caller.
                        if(returnMsg!=null&&!returnMsg.isEmpty()){
                            LOG.debug("Error uploading POS transaction:" + paidRecKey + "," + paidDocId  + "\b\n" + returnMsg);
                        }   
                        // The transaction trigger is started with the parent of the application
                        // launch path.
                        EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());
                        LOG.debug("Full pay OK:" + paidRecKey + "," + paidDocId);
                        // The success map for a completed document carries payStatus F.
                        returnMapping.put("errCode","OK");
                        returnMapping.put("errMsg","");
                        returnMapping.put("payStatus","F");
                        return returnMapping;
                    } else {
                        //partial pay
                        setStatus("C");
                        // Partial payment: the document stays unpaid, with the remaining mustPay
                        // and status C.
                        LOG.debug("Partial pay OK:" + paidRecKey + "," + paidDocId);
                        returnMapping.put("errCode","OK");
                        returnMapping.put("errMsg","");
                        returnMapping.put("payStatus","C");
                        return returnMapping;
                    }
                }
            }
        }catch(InterruptedException ex){
            // InterruptedException and SQLException from the document helpers map to a generic
            // message. Other runtime exceptions propagate to the caller after the finally block
            // runs.
            LOG.debug("error executing pay",ex);      
            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode","Fail");
            returnMapping.put("errMsg",msg);
            return returnMapping;
        }catch(SQLException ex){    
            LOG.debug("error executing pay",ex);      
            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode","Fail");
            returnMapping.put("errMsg",msg);
            return returnMapping;            
        }finally{
            //upload the payment API log
            if(!logList.isEmpty()){
                // Collected API logs are uploaded under today's date; errors there are only
                // logged.
                try{
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList,new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                }catch(Throwable ex){
                    LOG.error("error exec createAndUploadPosDayApiLog",ex);
                }
            }
            
            //start upload incompleted document
            if("E".equals(ZposGlobal.zposlogic.zposmas.payStatus) && ZposGlobal.zposlogic.zposmas.unpaidDocId!=null&&ZposGlobal.zposlogic.zposmas.unpaidDocId.length()!=0 ){
                //upload incompleted document
                PosUploadDataToServer.uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey,false);
                //clear docid and rec key
                ZposGlobal.zposlogic.zposmas.unpaidDocId = "";
                // After a failed payment, the incomplete document is uploaded and the unpaid id
                // and key are cleared, so the next tender on this sale creates a new document.
                ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                //play sound
                try{
                    EpbApplicationUtility.playSound("failedToPay.wav");
                }catch(Throwable ex){
                    LOG.error("failed to play sound...",ex);
                }
            }
            //End upload incompleted document
        }
    }
        
    /**
     * Applies one refund tender to a return document (transType E). Amounts are negated, so the
     * positive amount from the UI becomes a negative smoothReceive. Pay lines are added and
     * persisted as in execPayMoney. Online refunds are sent only once mustPay reaches zero, for
     * every online pay line on the document, using references from the sale being returned.
     */
    public static synchronized Map<String, String> execReturnPayMoney(String uiPmId, String uiCurrId, BigDecimal uiCurrRate, BigDecimal uiCurrReceive, BigDecimal receive, String payRef) {
        Map<String,String> returnMapping = new HashMap<>();
        List<PosPayApiLog> logList = new ArrayList<>();
        String payOrgId = ""; 
        String payLocId = ""; 
        String payShopId = ""; 
        String payPosNo = "";
        try {
            LOG.debug("execReturnPayMoney(pmId:" + uiPmId + ",uiCurrId:" + uiCurrId + ",uiCurrRate:" + uiCurrRate + ",uiCurrReceive:" + uiCurrReceive + ",receive:" + receive + ")");
            
            Pospay xPospay=null;
            // The pay line of the sale being returned (returnOriPayList) with the same method id
            // supplies the payment reference when the UI passes none.
            for(Pospay pospay : ZposGlobal.zposlogic.returnOriPayList) {
                if (uiPmId.equals(pospay.getPmId())) {
                    xPospay = pospay;
                    break;
                }
            }           
            
            //find payRef
            String oriPayRef = payRef == null || payRef.trim().length() == 0 ? ( xPospay == null ? "" : xPospay.getPayRef()) : payRef;
            
            //find payMethod
            PosPayMethod selectedPosPayMethod = null;
            for (PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods) {
                if (uiPmId.equals(posPayMethod.getPmId())) {
                    selectedPosPayMethod = posPayMethod;
                    break;
                }
            }
            if (selectedPosPayMethod == null) {
                String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_INVALID_PAY_METHOD");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            //calculate amt
            BigDecimal mustPayAfterRounding = ZposCommonUtility.getPayRoundingTypeAmt("" + selectedPosPayMethod.getRoundingFlg(), selectedPosPayMethod.getRoundType().shortValue(), ZposGlobal.zposlogic.zposmas.mustPay);
            BigDecimal mustPay = mustPayAfterRounding;
            // The UI gives a positive amount; negating it and scaling to six places half up gives
            // the signed refund. For example, receive 80.1234567 becomes -80.123457.
            BigDecimal smoothReceive = receive.multiply(MINUS_ONE).setScale(6, RoundingMode.HALF_UP);
            // In the local currency payMoney is the larger of smoothReceive and mustPay, which is
            // the smaller refund. With mustPay -100, receive 80 gives -80 and receive 120 gives
            // -100. A foreign tender keeps smoothReceive.
            BigDecimal payMoney = ZposGlobal.zposlogic.zposSetting.currId.equals(uiCurrId) ? (smoothReceive.compareTo(mustPay) > 0 ? smoothReceive : mustPay) : smoothReceive;
            // The foreign amount is negated the same way.
            BigDecimal payCurrMoney = ZposGlobal.zposlogic.zposSetting.currId.equals(uiCurrId) ? payMoney : uiCurrReceive.multiply(MINUS_ONE);
            // Change arises when more is handed back than is due and the method gives change.
            // smoothReceive -120 against mustPay -100 gives -20.
            BigDecimal change = "Y".equals("" + selectedPosPayMethod.getChangeFlg()) && smoothReceive.compareTo(mustPay) < 0 ? smoothReceive.subtract(mustPay) : BigDecimal.ZERO;
            // Rounding is recorded only when this tender covers the rest of the refund, that is,
            // when smoothReceive is at or below mustPay.
            BigDecimal roundAmount = smoothReceive.compareTo(mustPay) <= 0 ? ZposGlobal.zposlogic.zposmas.mustPay.subtract(mustPayAfterRounding) : ZERO;
        
            //when returning in a foreign currency with change due, the change goes to an extra line with the default cash pay method
            boolean isNewChangePm = false;
            PosPayMethod newChangeCashPaymethod = null;
            BigDecimal newChangeAfterRounding = ZERO;
            BigDecimal newChangeRounding = ZERO;
            int oriPaySize = ZposGlobal.zposlogic.zpospayList.size();

            // A foreign refund with change adds a local cash line on the default cash method. The
            // cash line holds the rounded change negated: change -20 rounded to -20 gives +20.
            if (!uiCurrId.equals(ZposGlobal.zposlogic.zposSetting.currId) && change.compareTo(ZERO) < 0) {
                isNewChangePm = true;
                newChangeCashPaymethod = ZposCommonUtility.getDefaultCashPaymethod();
                newChangeAfterRounding = ZposCommonUtility.getPayRoundingTypeAmt("" + newChangeCashPaymethod.getRoundingFlg(), newChangeCashPaymethod.getRoundType().shortValue(), change);
                newChangeRounding = change.subtract(newChangeAfterRounding);
            }
            
            // One iteration normally, two when a cash change line is needed, matching the combined
            // loop condition in execPayMoney.
            for (int i=0; i<2; i++) {
                if (!isNewChangePm && i == 1) {
                    break;
                }
                
                //add to pay list
                ZposGlobal.zposlogic.addZpospay();
                // Unlike the sale path, the method id is used as given; no QR combine mapping is
                // applied to returns.
                ZposGlobal.zposlogic.zpospay.structZpospay.pmId = i == 0 ? uiPmId : newChangeCashPaymethod.getPmId();
                ZposGlobal.zposlogic.zpospay.structZpospay.name = i == 0 ? selectedPosPayMethod.getName() : newChangeCashPaymethod.getName();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId = i == 0 ? uiCurrId : ZposGlobal.zposlogic.zposSetting.currId;
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate = i == 0 ? uiCurrRate : ONE;
                ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg = i == 0 ? "" + selectedPosPayMethod.getChangeFlg() : "Y";
                ZposGlobal.zposlogic.zpospay.structZpospay.defaultFlg = "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.voucherFlg = i == 0 ? "" + selectedPosPayMethod.getSvFlg() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = i == 0 ? "" + selectedPosPayMethod.getRefFlg() : "N";
                if (isNewChangePm) {
                    ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = i == 0 ? smoothReceive : newChangeAfterRounding.multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = i == 0 ? payCurrMoney : newChangeAfterRounding.multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = i == 0 ? payMoney : newChangeAfterRounding.multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = ZERO;
                    ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = i == 0 ? ZERO : newChangeRounding.multiply(MINUS_ONE);                    
                } else {
                    ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = smoothReceive;
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = payCurrMoney;
                    ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = payMoney;
                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = change;
                    ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = roundAmount;
                }
                // Both lines carry the reference chosen above: the UI's payRef, or else the one
                // from the sale being returned.
                ZposGlobal.zposlogic.zpospay.structZpospay.payRef = oriPayRef;
                ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg = i == 0 ? "" + selectedPosPayMethod.getRoundingFlg() : "" + newChangeCashPaymethod.getRoundingFlg();
                ZposGlobal.zposlogic.zpospay.structZpospay.refType = i == 0 ? "" + selectedPosPayMethod.getRefType() : "" + newChangeCashPaymethod.getRefType();
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg = i == 0 ? "" + selectedPosPayMethod.getCardnoShowFlg1() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg = i == 0 ? "" + selectedPosPayMethod.getCardnoShowFlg2() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg = i == 0 ? "" + selectedPosPayMethod.getCardnoShowFlg3() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg = i == 0 ? "" + selectedPosPayMethod.getCardnoShowFlg4() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg = i == 0 ? "" + selectedPosPayMethod.getCashboxFlg() : "" + newChangeCashPaymethod.getCashboxFlg();
                ZposGlobal.zposlogic.zpospay.structZpospay.roundingType = i == 0 ? selectedPosPayMethod.getRoundType().shortValue() : newChangeCashPaymethod.getRoundType().shortValue();
                ZposGlobal.zposlogic.zpospay.structZpospay.excessFlg = i == 0 ? "" + selectedPosPayMethod.getExcessFlg() : "" + newChangeCashPaymethod.getExcessFlg();
                ZposGlobal.zposlogic.zpospay.structZpospay.ppcardFlg = i == 0 ? "" + selectedPosPayMethod.getPpcardFlg() : "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.createDate = new Date();
                ZposGlobal.zposlogic.addZpospayToList();
            }
            
            // Header payment totals, including mustPay, are read again after this call to decide
            // between a full and a partial refund.
            ZposDocumentUtility.calDocumentPay();

            BigDecimal payLindRecKey = null;
            
            //add or update document
            if (ZposGlobal.zposlogic.zposmas.unpaidRecKey != null) {
                // The document is already saved, so only the new POSPAY rows are inserted, and the
                // header totals are refreshed in one transaction, as in execPayMoney.
                List<Object> list = new ArrayList<>();
                payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1);
                for (int i=0 ; i<2 ; i++) {
                    if (!isNewChangePm && i == 1) {
                        break;
                    }
                    
                    Pospay pospay = new Pospay();
                    // The base key is taken from the clock again on each iteration, so the change
                    // row's key is a fresh negative millisecond value minus one. payLindRecKey
                    // ends up holding the last base.
                    payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1);
                    pospay.setRecKey(payLindRecKey.subtract(new BigDecimal(i)));
                    pospay.setDeptId(ZposGlobal.zposlogic.zposSetting.deptId);
                    pospay.setDocDate(ZposCommonUtility.getTruncDate(ZposGlobal.zposlogic.zposmas.docDate));
                    pospay.setDocId(ZposGlobal.zposlogic.zposmas.docId);
                    pospay.setLastupdate(new Date());
                    pospay.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
                    // Line numbers follow the pay lines that existed before this tender, as in the
                    // sale path.
                    pospay.setLineNo(new BigDecimal(oriPaySize + i + 1));
                    pospay.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                    pospay.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
                    pospay.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
                    pospay.setShopName(ZposGlobal.zposlogic.zposSetting.shopName);
                    pospay.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);                    
                    pospay.setMainRecKey(ZposGlobal.zposlogic.zposmas.unpaidRecKey.toBigInteger());
                    pospay.setMasNo(new BigDecimal(ZposGlobal.zposlogic.zposmas.masNo + ""));
                    pospay.setMasRecKey(ZposGlobal.zposlogic.zposmas.unpaidRecKey.toBigInteger()); 
                    pospay.setPmId(i == 0 ? uiPmId : newChangeCashPaymethod.getPmId());
                    pospay.setName(i == 0 ? selectedPosPayMethod.getName() : newChangeCashPaymethod.getName());
                    pospay.setPayCurrId(i == 0 ? uiCurrId : ZposGlobal.zposlogic.zposSetting.currId);
                    pospay.setPayCurrRate(i == 0 ? uiCurrRate : ONE);
                    if (isNewChangePm) {
                        pospay.setPayReceive(i == 0 ? smoothReceive : newChangeAfterRounding.multiply(MINUS_ONE));
                        pospay.setPayCurrMoney(i == 0 ? payCurrMoney : newChangeAfterRounding.multiply(MINUS_ONE));
                        pospay.setPayMoney(i == 0 ? payMoney : newChangeAfterRounding.multiply(MINUS_ONE));
                        pospay.setPayChange(ZERO);
                        pospay.setRoundAmt(i == 0 ? ZERO : newChangeRounding.multiply(MINUS_ONE));
                    } else {
                        pospay.setPayReceive(smoothReceive);
                        pospay.setPayCurrMoney(payCurrMoney);
                        pospay.setPayMoney(payMoney);
                        pospay.setPayChange(change);
                        pospay.setRoundAmt(roundAmount);
                    }
                    pospay.setPayRef(oriPayRef);
                    pospay.setSubPmId("");
                    // Return rows carry the header remark, whereas rows added by execPayMoney
                    // store an empty remark.
                    pospay.setRemark(ZposGlobal.zposlogic.zposmas.remark);                
                    pospay.setPtsFlg(i == 0 ? selectedPosPayMethod.getPtsFlg() : newChangeCashPaymethod.getPtsFlg());
                    pospay.setRefFlg(i == 0 ? selectedPosPayMethod.getRefFlg() : newChangeCashPaymethod.getRefFlg());
                    pospay.setCreateDate(new Date());
                    pospay.setCreateUserId(ZposGlobal.zposlogic.zposmas.userId);                 
                    pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":"
                            + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));                    
                    
                    list.add(pospay);
                }
                
                //update add document pay in local db
                boolean done = false;
                Connection adHocConnection = null;
                PreparedStatement preparedStatement = null;
                try {
                    adHocConnection = Engine.getAdHocConnection();
                    adHocConnection.setAutoCommit(false);
                    // Any false result rolls back, clears unpaidRecKey and returns an update
                    // error, as in the sale path.
                    done = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(list, adHocConnection);
                    if (!done) {
                        adHocConnection.rollback();
                        LOG.debug("error updating local db");
                        String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                        ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", msg);
                        return returnMapping;                        
                    }
                    String updatePosmasSQL = "UPDATE POSMAS SET (RECEIVE, PAY_MONEY, CHANGE, ROUND_AMT) = (SELECT SUM(PAY_RECEIVE), SUM(PAY_MONEY), SUM(PAY_CHANGE), SUM(ROUND_AMT) FROM POSPAY WHERE MAS_REC_KEY = POSMAS.REC_KEY) WHERE REC_KEY = ?";
                    // Header totals are summed from every POSPAY row of this document inside the
                    // same uncommitted transaction.
                    done = EpbApplicationUtility.execute(updatePosmasSQL, Arrays.asList(new Object[]{ZposGlobal.zposlogic.zposmas.unpaidRecKey}), adHocConnection);
                    if (!done) {
                        adHocConnection.rollback();
                        LOG.debug("error updating local db");
                        String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                        ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", msg);
                        return returnMapping;                        
                    }
                    adHocConnection.commit();
                } catch (Throwable ex) {
                    // Any failure is reported as an update error and clears unpaidRecKey. The
                    // finally block closes the connection.
                    LOG.error("error updating local db", ex);
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } finally {
                    new ZposBussinessUtility().release(preparedStatement);
                    new ZposBussinessUtility().release(adHocConnection);
                }
                if (!done) {
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_FAILED_PAY_WITH") + " " + selectedPosPayMethod.getPmId() + ":" + payMoney;
                    LOG.debug(msg);
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                        
                    //remove added
                    int paySize = ZposGlobal.zposlogic.zpospayList.size();
                    for (int i = paySize - 1; i >= 0 ; i--) {
                        ZposGlobal.zposlogic.getZpospay(i);
                        if (selectedPosPayMethod.getPmId().equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId) && payMoney.compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney) == 0) {
                            ZposGlobal.zposlogic.zpospayList.remove(i);
                            break;
                        }
                    }
                    ZposDocumentUtility.calDocumentPay();
                    
                    return returnMapping;
                }
            } else {
                //add document pay to local db
                LOG.debug("adding document......");
                // First refund tender: createDocument saves the return document. The new pay row
                // key is then read from the header.
                if (!ZposDocumentUtility.createDocument()) {
                    LOG.debug("error adding document");
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_ADDING_DOCUMENT");
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }
                LOG.debug("created OK");
                payLindRecKey = ZposGlobal.zposlogic.zposmas.payLindRecKey;
            }
            
            // Status B is followed straight away by C, because no online call happens per tender
            // on returns.
            ZposBussinessUtility.setStatus("B");
            
            //paying
            LOG.debug("in the payment......");

            String payRemark = "";
            String payErrMsg = new ZposBussinessUtility().bundle.getString("MESSAGE_FAILED_TO_PAY");

            //partial paid
            ZposBussinessUtility.setStatus("C"); 
            LOG.debug("partial payment......");
            BigDecimal paidRecKey = ZposGlobal.zposlogic.zposmas.unpaidRecKey;
            String paidDocId = ZposGlobal.zposlogic.zposmas.docId;
            
            String updateZpospayRemarkSQL = "UPDATE POSPAY SET LASTUPDATE = CURRENT_TIMESTAMP, REMARK = ? WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?";
            // Writes an empty remark to the new row, matched by master key, method id and row key.
            EpbApplicationUtility.execute(updateZpospayRemarkSQL, Arrays.asList(new Object[]{payRemark, paidRecKey, selectedPosPayMethod.getPmId(), payLindRecKey}));

            try {
                ZposGlobal.zposlogic.zpospay.structZpospay.remark = payRemark;
            } catch (Throwable ex) {
            }

            Map<String,Object> returnRefundMapping = new HashMap<String, Object>();
            String responseCode = "";
            String responseMsg = "";
            
            // Only when the whole refund is covered are online pay lines refunded through EftPay.
            // A partial refund returns C without contacting the vendor.
            if (ZERO.compareTo(ZposGlobal.zposlogic.zposmas.mustPay) == 0) {
                //refund the online (Alipay / WeChat) pay lines through the vendor
                int paySize = ZposGlobal.zposlogic.zpospayList.size();
                // Online lines are those whose method id equals appSettingPaymentAlipay or
                // appSettingPaymentWeChat. Lines with a zero tender amount are skipped.
                for (int i=0 ; i<paySize ; i++) {
                    ZposGlobal.zposlogic.getZpospay(i);
                    if ((ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId) ||
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId)) && 
                            ZERO.compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney) != 0) {
                        // Reference and remark come from the first pay line with the same method
                        // id in the sale being returned. If none matches, both stay empty.
                        oriPayRef = "";
                        payRemark = "";
                        for(Pospay pospay : ZposGlobal.zposlogic.returnOriPayList) {
                            if (ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(pospay.getPmId())) {
                                oriPayRef = pospay.getPayRef();
                                payRemark = pospay.getRemark();
                                break;
                            }
                        }

                        if ("C".equals(ZposGlobal.zposlogic.zposSetting.appSettingOnlinePayVendor)) {
                            try {
                                // eftReturn receives the reference and remark of the sale being
                                // returned, plus this line's signed tender amount payCurrMoney.
                                returnRefundMapping = EftPay.eftReturn(ZposGlobal.zposlogic.zposSetting.orgId, 
                                                        ZposGlobal.zposlogic.zposSetting.locId, 
                                                        ZposGlobal.zposlogic.zposSetting.shopId, 
                                                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? 'A' : 'B', 
                                                        ZposGlobal.zposlogic.zposSetting.posNo, 
                                                        ZposGlobal.zposlogic.zposmas.docId, 
                                                        ZposGlobal.zposlogic.zposmas.docDate, 
                                                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.appSettingEftpayAliMit : ZposGlobal.zposlogic.zposSetting.appSettingEftpayWeMit, 
                                                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.terminalAliID : ZposGlobal.zposlogic.zposSetting.terminalWechatID,
                                                        oriPayRef, payRemark, ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney);
                                responseCode = (String)returnRefundMapping.get("returnCode");
                                responseMsg = (String)returnRefundMapping.get("returnMsg");
                                // A missing returnData gives an empty remark.
                                payRemark = returnRefundMapping.containsKey("returnData") ? (String)returnRefundMapping.get("returnData") : ""; 
                            } catch (Throwable ex) {
                                responseCode = "Failed";
                                responseMsg = payErrMsg;
                                LOG.error("Error getting log", ex);
                            }
                            try {
                                if (returnRefundMapping.containsKey("payLog")) {
                                    logList.addAll((List<PosPayApiLog>)returnRefundMapping.get("payLog"));
                                }
                            } catch (Throwable ex) {
                                LOG.error("Error getting log", ex);
                            }
                            // On success, the remark is written to every POSPAY row with this
                            // document id and method id, and to the in-memory line.
                            if ("00".equals(responseCode)) {
                                try {
                                    String updateZpospayForAlipayRemarkSQL = "UPDATE POSPAY SET LASTUPDATE = CURRENT_TIMESTAMP, REMARK = ? WHERE DOC_ID = ? AND PM_ID = ?";
                                    EpbApplicationUtility.execute(updateZpospayForAlipayRemarkSQL, Arrays.asList(new Object[]{payRemark, ZposGlobal.zposlogic.zposmas.docId, ZposGlobal.zposlogic.zpospay.structZpospay.pmId}));
                                    ZposGlobal.zposlogic.zpospay.structZpospay.remark = payRemark;
                                } catch (Throwable ex) {                                    
                                }
                            } else {
                                // The first failed refund stops the loop and returns Fail. Status
                                // stays C and the document is not locked.
                                LOG.debug("Error refund doc ID:" + ZposGlobal.zposlogic.zposmas.refDocId);
                                returnMapping.put("errCode", "Fail");
                                returnMapping.put("errMsg", responseMsg);
                                return returnMapping;
                            }
                        } else {
                            // Only vendor 'C' is handled; any other vendor setting fails once an
                            // online line is found.
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", "unsupport wepay or alipay");
                            return returnMapping;
                        }                        
                    }
                }
                
                // All online refunds succeeded; the rest mirrors the full-payment path of
                // execPayMoney.
                ZposBussinessUtility.setStatus("D");
                LOG.debug("full payment......");
                     
                //update local db to fully paid
                new ZposBussinessUtility().updatePaidStatus(paidRecKey, ZposConstants.STATUS_LOCK_PAID);

                try {
                    boolean openDrawer = false;
                    // The drawer opens when any pay line, scanned from the last, has its cash box
                    // flag set to 'Y'.
                    paySize = ZposGlobal.zposlogic.zpospayList.size();
                    for (int i=paySize - 1; i>=0 ; i--) {
                        ZposGlobal.zposlogic.getZpospay(i);
                        if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg)) {
                            openDrawer = true;
                            break;
                        }
                    }
                    if (openDrawer) {
                        ZposBussinessUtility.openDrawser();
                    }
                    
                    if ("A".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposIoUtility.printReceiptType("SALE", false);
                    } else if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposIoUtility.printReceiptType("RETURN", false);
                    } else if ("G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposIoUtility.printReceiptType("DEPOSIT", false);
                    } else if ("H".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposIoUtility.printReceiptType("COLLECTION", false);
                    } else if ("J".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposIoUtility.printReceiptType("REFUND", false);
                    }
                    
                    ZposCommonUtility.printInvoiceReport(paidDocId, ZposGlobal.zposlogic.zposmas.docDate, false);
                    
                    if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPosDiscVoucher) && 
                            ("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "H".equals(ZposGlobal.zposlogic.zposmas.transType))) {
                        PosDiscVoucher posDiscVoucher = ZposCommonUtility.getPosDiscVoucher(ZposGlobal.zposlogic.zposmas.grandTotal);
                        if (posDiscVoucher != null) {
                            ZposIoUtility.printReceiptDiscVoucher(ZposGlobal.zposlogic.zposSetting.printPort, posDiscVoucher);
                        }
                    }
                    
                    ZposBussinessUtility.setStatus("F");
                    LOG.debug("pay completed......");
                    // Next batch number and last transaction date are set before the logic is
                    // reset for the next sale.
                    ZposGlobal.zposlogic.zposSetting.masNo++;
                    ZposGlobal.zposlogic.zposSetting.lastTransactionDate = ZposGlobal.zposlogic.zposmas.docDate;
                    ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, "ZPOS");
                    ZposCommonUtility.defValueToPosmas();
                } catch (Throwable ex) {
                    LOG.error("Failed to create document", ex);
                }
                
                //upload paid document
                String returnMsg = new ZposBussinessUtility().uploadFullPosNormalDocument(paidDocId, paidRecKey);
                // Upload errors are logged only; the refund is still reported as complete.
                if (returnMsg != null && !returnMsg.isEmpty()) {
                    LOG.debug("Error uploading POS transaction:" + paidRecKey + "," + paidDocId + "\b\n" + returnMsg);
                }
                
                //invoke after update
                EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());
                LOG.debug("Full pay OK:" + paidRecKey + "," + paidDocId);                                                 
                // The success map for a completed refund carries payStatus F.
                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put("payStatus", "F");
                return returnMapping;
            } else {
                // Partial refund: status C, and the remaining amount stays in mustPay.
                ZposBussinessUtility.setStatus("C");
                LOG.debug("Partial pay OK:" + paidRecKey + "," + paidDocId);
                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");                
                returnMapping.put("payStatus", "C");
                return returnMapping;
            }
        } catch (InterruptedException ex) {
            // Only InterruptedException and SQLException are mapped to a message here; other
            // runtime exceptions propagate after the finally block.
            LOG.debug("error executing pay", ex);
            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } catch (SQLException ex) {
            LOG.debug("error executing pay", ex);
            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } finally {
            // API logs collected from eftReturn are uploaded whatever the outcome.
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);                    
                }
            }
            
            // A failed refund that left status E is uploaded as an incomplete document, and its id
            // and key are cleared.
            if ("E".equals(ZposGlobal.zposlogic.zposmas.payStatus)) {
                if (ZposGlobal.zposlogic.zposmas.unpaidDocId != null && ZposGlobal.zposlogic.zposmas.unpaidDocId.length() != 0) {
                    PosUploadDataToServer.uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey, false);
                    //reset to null
                    ZposGlobal.zposlogic.zposmas.unpaidDocId = "";
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    //play a sound
                    try {
                        EpbApplicationUtility.playSound("failedToPay.wav");
                    } catch (Throwable ex) {
                        LOG.error("failed to play sound...", ex);
                    }
                }
            }
        }
    }

    /**
     * Completes a return whose pay lines were already built by quickReturnDocument, so no amount
     * is entered by the user. It needs mustPay to be zero, creates the document, refunds every
     * online pay line through EftPay, then locks, prints, resets and uploads as a full payment
     * does. It reports payStatus F on success.
     */
    public static synchronized Map<String, String> execQuickReturnDocument() {
        Map<String, String> returnMapping = new HashMap<String, String>();
        List<PosPayApiLog> logList = new ArrayList<PosPayApiLog>();
        try {
            // A non-zero mustPay means the prepared pay lines do not balance the return. This is
            // reported with the invalid-pay-method message.
            if (ZERO.compareTo(ZposGlobal.zposlogic.zposmas.mustPay) != 0) {
                String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_INVALID_PAY_METHOD");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            } else {

                LOG.debug("adding document......");
                // A new document is created here in every case; unpaidRecKey is not consulted
                // first.
                if (!ZposDocumentUtility.createDocument()) {
                    String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_ADDING_DOCUMENT");
                    LOG.debug("error adding document:" + msg);
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    msg = new ZposBussinessUtility().bundle.getString("MESSAGE_ERROR_ADDING_DOCUMENT");
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }
                LOG.debug("created OK");

                // Status B while refunds are in progress. A failed refund returns with B still
                // set.
                setStatus("B");

                LOG.debug("in the payment......");
                Map<String, Object> returnRefundMapping = new HashMap<String, Object>();
                String responseCode = "";
                String responseMsg = "";
                String payRemark = "";
                String oriPayRef = "";

                // Pay lines come from quickReturnDocument, which negated each pay line of the sale
                // being returned.
                int paySize = ZposGlobal.zposlogic.zpospayList.size();

                for (int i = 0; i < paySize; i++) {
                    ZposGlobal.zposlogic.getZpospay(i);
                    LOG.debug("return-" + i + ":" + ZposGlobal.zposlogic.zpospay.structZpospay.pmId);
                    // Online lines are matched on the two configured online method ids. Unlike
                    // execReturnPayMoney, zero-amount online lines are not skipped here.
                    if (ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId) || ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId)) {
                        // if pmId = alipay or wechat start
                        payRemark = "";
                        oriPayRef = "";
                        // Reference and remark come from the first pay line of the sale being
                        // returned with the same method id.
                        for (Pospay pospay : ZposGlobal.zposlogic.returnOriPayList) {
                            if (ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(pospay.getPmId())) {
                                oriPayRef = pospay.getPayRef();
                                payRemark = pospay.getRemark();
                                break;
                            }
                        }
                        if ("C".equals(ZposGlobal.zposlogic.zposSetting.appSettingOnlinePayVendor)) {
                            try {
                                returnRefundMapping = EftPay.eftReturn(
                                        ZposGlobal.zposlogic.zposSetting.orgId,
                                        ZposGlobal.zposlogic.zposSetting.locId,
                                        ZposGlobal.zposlogic.zposSetting.shopId,
                                        (ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? 'A' : 'B'),
                                        ZposGlobal.zposlogic.zposSetting.posNo,
                                        ZposGlobal.zposlogic.zposmas.docId,
                                        ZposGlobal.zposlogic.zposmas.docDate,
                                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.appSettingEftpayAliMit : ZposGlobal.zposlogic.zposSetting.appSettingEftpayWeMit,
                                        ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) ? ZposGlobal.zposlogic.zposSetting.terminalAliID : ZposGlobal.zposlogic.zposSetting.terminalWechatID,
                                        oriPayRef,
                                        payRemark,
                                        ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                );
                                // The reply fields are read as in the other refund path; a missing
                                // returnData gives an empty remark.
                                responseCode = (String) returnRefundMapping.get("returnCode");
                                responseMsg = (String) returnRefundMapping.get("returnMsg");
                                payRemark = returnRefundMapping.containsKey("returnData") ? (String) returnRefundMapping.get("returnData") : "";
                            } catch (Throwable ex) {
                                // An exception uses the fixed text 'Failed to refund' rather than
                                // a bundle message.
                                responseCode = "Failed";
                                responseMsg = "Failed to refund";
                                LOG.error("Error getting log", ex);
                            }
                            try {
                                // payLog entries are queued for the finally block; errors reading
                                // them are only logged.
                                if (returnRefundMapping.containsKey("payLog")) {
                                    logList.addAll((List<PosPayApiLog>) returnRefundMapping.get("payLog"));
                                }
                            } catch (Throwable ex) {
                                LOG.error("Error getting log", ex);
                            }

                            if ("00".equals(responseCode)) {
                                // return ok
                                try {
                                    // save Remark
                                    EpbApplicationUtility.execute("UPDATE POSPAY SET LASTUPDATE = CURRENT_TIMESTAMP, REMARK = ? WHERE DOC_ID = ? AND PM_ID = ?",
                                            Arrays.asList(new Object[]{payRemark, ZposGlobal.zposlogic.zposmas.docId, ZposGlobal.zposlogic.zpospay.structZpospay.pmId}));
                                    ZposGlobal.zposlogic.zpospay.structZpospay.remark = payRemark;
                                } catch (Throwable ex) {
                                    // a failed remark update does not stop the refund
                                }
                            } else {
                                // The first failed refund ends the method with Fail and the
                                // vendor's message; later online lines are not attempted.
                                LOG.debug("Error refund doc ID:" + ZposGlobal.zposlogic.zposmas.refDocId);
                                returnMapping.put("errCode", "Fail");
                                returnMapping.put("errMsg", responseMsg);
                                return returnMapping;
                            }
                        } else {
                            // Only vendor 'C' is handled for online refunds.
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", "unsupport wepay or alipay");
                            return returnMapping;
                        }
                        // if pmId = alipay or wechat end
                    }
                }
                // end of return all alipay and wepay

                setStatus("C");
                // C and D are set one after the other, so the listener sees both transitions.
                LOG.debug("partial payment......");

                // Key and document id are captured before the reset clears the header.
                BigDecimal paidRecKey = ZposGlobal.zposlogic.zposmas.unpaidRecKey;
                String paidDocId = ZposGlobal.zposlogic.zposmas.docId;

                // completed payment
                setStatus("D");

                LOG.debug("full payment......");

                // The document is locked as paid with up to five update attempts.
                new ZposBussinessUtility().updatePaidStatus(paidRecKey, ZposConstants.STATUS_LOCK_PAID);

                try {
                    // open the draw
                    boolean openDrawer = false;
                    // Drawer check as in the other payment paths: any pay line with cash box flag
                    // 'Y'.
                    paySize = ZposGlobal.zposlogic.zpospayList.size();

                    for (int i = (paySize - 1); i >= 0; i--) {
                        ZposGlobal.zposlogic.getZpospay(i);
                        if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg)) {
                            openDrawer = true;
                            break;
                        }
                    }

                    if (openDrawer) {
                        // open the draw only when payment by cash
                        openDrawser();
                    }
                    // print the invoice

                    if ("A".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        // Sales Invoice Printing
                        ZposIoUtility.printReceiptType("SALE", false);
                    } else if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        // Return Invoice Printing
                        ZposIoUtility.printReceiptType("RETURN", false);
                    } else if ("G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        // DepositCollect Invoice Printing
                        ZposIoUtility.printReceiptType("DEPOSIT", false);
                    } else if ("H".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        // CollectionCollect Invoice Printing
                        ZposIoUtility.printReceiptType("COLLECTION", false);
                    } else if ("J".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        // Refund Invoice Printing
                        ZposIoUtility.printReceiptType("REFUND", false);
                    }

                    // The invoice report is printed for the captured document id with the reprint
                    // flag false.
                    ZposCommonUtility.printInvoiceReport(paidDocId,
                            ZposGlobal.zposlogic.zposmas.docDate, false);

                    if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPosDiscVoucher)
                            && ("A".equals(ZposGlobal.zposlogic.zposmas.transType)
                            || "H".equals(ZposGlobal.zposlogic.zposmas.transType))) {
                        // print the discount voucher
                        PosDiscVoucher posDiscVoucher = ZposCommonUtility.getPosDiscVoucher(ZposGlobal.zposlogic.zposmas.grandTotal);
                        if (posDiscVoucher != null) {
                            ZposIoUtility.printReceiptDiscVoucher(ZposGlobal.zposlogic.zposSetting.printPort, posDiscVoucher);
                        }
                    }

                    // close the payment
                    setStatus("F"); // set the target status is 'F'

                    LOG.debug("pay completed......");

                    ZposGlobal.zposlogic.zposSetting.masNo++; // increase the document number

                    // refresh zposSetting
                    ZposGlobal.zposlogic.zposSetting.lastTransactionDate = ZposGlobal.zposlogic.zposmas.docDate;

                    // reset zposmas/zposline/zpospay
                    ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId,
                            ZposGlobal.zposlogic.zposSetting.locId,
                            "ZPOS");
                    // Printing and reset failures are caught below and logged, so the upload still
                    // runs.
                    ZposCommonUtility.defValueToPosmas();

                } catch (Throwable ex) {
                    LOG.error("Failed to create document", ex);
                }

                // upload the document
                String returnMsg = new ZposBussinessUtility().uploadFullPosNormalDocument(paidDocId, paidRecKey);
                // Upload errors are logged only; the method still reports success.
                if (returnMsg != null && !returnMsg.isEmpty()) {
                    LOG.debug("Error uploading POS transaction:" + paidRecKey + "," + paidDocId + "\b\n" + returnMsg);
                }

                // The transaction trigger starts after the upload, with the parent of the launch
                // path.
                EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());

                LOG.debug("Full pay OK:" + paidRecKey + "," + paidDocId);

                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put("payStatus", "F");
                return returnMapping;
            }
        } catch (InterruptedException ex) {
            // Only these two checked exceptions are mapped to a Fail map; other exceptions
            // propagate after finally.
            LOG.debug("error executing pay", ex);
            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } catch (SQLException ex) {
            LOG.debug("error executing pay", ex);
            String msg = new ZposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } finally {
            // upload logList
            if (!logList.isEmpty()) {
                // API logs from the refund calls are uploaded under today's date.
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }
            // upload the failed to pay document
            if ("E".equals(ZposGlobal.zposlogic.zposmas.payStatus)) {
                // A document left with status E is uploaded as incomplete, and its id and key are
                // cleared.
                if (ZposGlobal.zposlogic.zposmas.unpaidDocId != null && ZposGlobal.zposlogic.zposmas.unpaidDocId.length() != 0) {
                    PosUploadDataToServer.uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey, false);
                    ZposGlobal.zposlogic.zposmas.unpaidDocId = "";
                    ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
                    try {
                        EpbApplicationUtility.playSound("failedToPay.wav");
                    } catch (Throwable ex) {
                        LOG.error("failed to play sound...", ex);
                    }
                }
            }
        }
    }

    /**
     * cancel payment
     *
     * @return error message, empty when nothing is left to report
     */
    public static String cancelPay() {
        // Cancels payment on the current unpaid document and puts it back to unpaid. Returns an
        // empty string when done, or when the last payment already failed with status E. Returns a
        // message when the document is already complete (D or F). The sale lines are kept, so the
        // sale can be paid again.
        List<PosPayApiLog> logList = new ArrayList<PosPayApiLog>();
        String payOrgId = "";
        String payLocId = "";
        String payShopId = "";
        String payPosNo = "";
        try {
            // Status E: the failed-payment path has already uploaded the document and cleared its
            // id, so there is nothing left to cancel.
            if ("E".equals(ZposGlobal.zposlogic.zposmas.payStatus)) {
                return "";
            }
            // D and F are set only after the amount due reached zero, so a completed document
            // cannot be cancelled here.
            if ("D".equals(ZposGlobal.zposlogic.zposmas.payStatus)
                    || "F".equals(ZposGlobal.zposlogic.zposmas.payStatus)) {
                LOG.debug("This document has completed");
                return "This document has completed";
            }

            List<Posline> poslineList = new ArrayList<Posline>();
            for (int i = 0; i < ZposGlobal.zposlogic.zposlineList.size(); i++) {
                ZposGlobal.zposlogic.getZposline(i);
                Posline posline = new Posline();
                posline.setPluId(ZposGlobal.zposlogic.zposline.structZposline.pluId);
                posline.setName(ZposGlobal.zposlogic.zposline.structZposline.name);
                posline.setStkQty(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                posline.setLineTotalAftdisc(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                poslineList.add(posline);
            }

            // Reads the document's saved pay rows in line order and resolves each one to a loaded
            // pay method. When QR combine pay is enabled, the two online method ids are mapped
            // back to the combined id first.
            List<Object> entities = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{ZposGlobal.zposlogic.zposmas.unpaidRecKey});
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    Pospay pospay = (Pospay) entity;
                    String pmId;
                    if (ZposGlobal.zposlogic.zposSetting.appSettingEnablePaymentQrCombinePay) {
                        pmId = pospay.getPmId().equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay) || pospay.getPmId().equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat) ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay : pospay.getPmId();
                    } else {
                        pmId = pospay.getPmId();
                    }
                    pospay.getPayMoney();
                    pospay.getRemark();
                    PosPayMethod selectedPosPayMethod = null;
                    for (PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods) {
                        if (pmId.equals(posPayMethod.getPmId())) {
                            selectedPosPayMethod = posPayMethod;
                            break;
                        }
                    }
                    if (selectedPosPayMethod != null) {
                        // A matched method is only logged; the saved pay rows are not changed
                        // here.
                        LOG.debug("rollback paied");
                    }
                }

            }
            // rollback the status
            new ZposBussinessUtility().updatePaidStatus(ZposGlobal.zposlogic.zposmas.unpaidRecKey, ZposConstants.STATUS_UNPAID);

            // The status update to STATUS_UNPAID runs before the upload below, so the uploaded
            // document carries it.
            LOG.debug("cancelling......");

            //upload the  cancelled data
            new ZposBussinessUtility().uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey);

            // reset the unpaidDocId and unpaidRecKey
            ZposGlobal.zposlogic.zposmas.unpaidDocId = null;
            // Dropping the id and key and clearing the pay lines lets a later tender create a
            // fresh document, while the sale lines stay on screen.
            ZposGlobal.zposlogic.zposmas.unpaidRecKey = null;
            ZposGlobal.zposlogic.zpospayList.clear();
            // calculate the total of payment
            ZposDocumentUtility.calDocumentPay();

            // The transaction trigger runs after the cancelled document was uploaded.
            EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());

            return "";
        } finally {
            // upload logList
            if (!logList.isEmpty()) {
                // Upload errors for the API log are logged only; the method still returns its
                // result.
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }
        }
    }

    public static synchronized String forcePayDocument() {
        // Uploads the current document under docId and unpaidRecKey with the five-attempt helper.
        // Returns an empty string on success and after all attempts fail, and an exception message
        // otherwise.
        String returnMsg = new ZposBussinessUtility().uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.docId, ZposGlobal.zposlogic.zposmas.unpaidRecKey);
        return returnMsg;
    }

    /**
     * check the posday end
     *
     * @return error message
     */
    public static String checkPosdayend() {
        // Only when appSettingUnpostCont is 'Y' does day end ask the web service about unposted
        // items for this shop. A null reply or a non-OK answer becomes an error text; otherwise
        // the empty string means day end may go on.
        if (ZposGlobal.zposlogic.zposSetting.appSettingUnpostCont != null && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingUnpostCont)) {
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeCheckUnpostItem(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), ZposGlobal.zposlogic.zposSetting.shopId);
            if (returnValueManager == null) {
                return "failed to check";
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                return ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager);
            }
        }
        return "";
    }

    /**
     * prepare for posday end
     *
     * @return BigDecimal doc key
     */
    public static synchronized BigDecimal preparePosdayendDocument() {
        // Delegates to ZposDocumentUtility, whose returned key is then passed to
        // createPosdayendDocument.
        return ZposDocumentUtility.preparePosdayendDocument();
    }

    /**
     * create POSDAYEND document
     *
     * @param posdayendRecKey
     * @return true when the document was created
     */
    public static synchronized boolean createPosdayendDocument(BigDecimal posdayendRecKey) {
        // Delegates creation of the day-end document for the prepared key.
        return ZposDocumentUtility.addPosdayendDocument(posdayendRecKey);
    }

    /**
     * hold the document
     *
     * @return true when the document was held
     */
    public static synchronized boolean hold() {

        // Only a non-empty sale (transType A) that may be edited can be held; the saving is left
        // to addHoldDocument.
        if (ZposGlobal.zposlogic.zposlineList.isEmpty()) {
            // nothing to hold
            return false;
        } else {

            // check the transaction type
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return false;
            }
            // check whether allow to edit the POS transaction or not
            String retMsg = ZposCommonUtility.allowEditPosDocument();
            // A non-empty reply from allowEditPosDocument blocks the hold.
            if (retMsg != null && retMsg.length() != 0) {
                return false;
            }

            return ZposDocumentUtility.addHoldDocument();
        }
    }

    /**
     * undo the hold
     *
     * @param selectedHoldDocId
     * @return true when the hold document was restored
     */
    public static synchronized boolean undoHold(String selectedHoldDocId) {
        // A held document is restored only onto an empty sale, so nothing currently on screen is
        // overwritten.
        if (ZposGlobal.zposlogic.zposlineList.isEmpty()) {

            // check Document ID
            if (selectedHoldDocId == null || "".equals(selectedHoldDocId)) {
                return false;
            } else {
                // get the hold data
                if (ZposDocumentUtility.getHoldDocument(selectedHoldDocId)) {

                    // record the audit track
                    ZposAuditTrack.recordAuditTrackForOperation(ZposAuditTrack.UNDO_HOLD, "");

                    // The audit entry is written only after the held document was loaded.
                    return true;
                } else {
                    return false;
                }
            }

        } else {
            // the current document is not empty
            return false;
        }
    }

    /**
     * return document
     *
     * @param posmas
     * @param selectedItemList
     * @return
     */
    public static boolean returnDocument(Posmas posmas, List<Posline> selectedItemList) {
        // Loads the return for the chosen lines; pay lines are left for the user to enter.
        return ZposDocumentUtility.getReturnDocument(posmas, selectedItemList);
    }
    /**
     * Loads a return for the chosen lines and builds refund pay lines by negating each pay line of
     * the sale being returned, so the return balances without user input; execQuickReturnDocument
     * then completes it. On failure the finally block reinitialises the logic.
     */
    public static boolean quickReturnDocument(Posmas posmas, List<Posline> list) {
        boolean done = false;
        try {
            done = ZposDocumentUtility.getReturnDocument(posmas, list);
            if (!done) {
                return false;
            }
            ZposGlobal.zposlogic.zposmas.docMark = "A";

            PosPayMethod selectedPosPayMethod;
            for (Pospay pospay : ZposGlobal.zposlogic.returnOriPayList) {
                selectedPosPayMethod = null;
                for (PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods) {
                    if (pospay.getPmId().equals(posPayMethod.getPmId())) {
                        selectedPosPayMethod = posPayMethod;
                        break;
                    }
                }
                // A pay method from the sale being returned that is not among the loaded pay
                // methods aborts the quick return. done false makes the finally block reset the
                // document.
                if (selectedPosPayMethod == null) {
                    //no matching payment method
                    done = false;
                    return false;
                }

                ZposGlobal.zposlogic.addZpospay();
                ZposGlobal.zposlogic.zpospay.structZpospay.pmId = pospay.getPmId();
                ZposGlobal.zposlogic.zpospay.structZpospay.name = pospay.getName();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId = pospay.getPayCurrId();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate = pospay.getPayCurrRate();

                ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg = selectedPosPayMethod.getChangeFlg() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.defaultFlg = "N";
                ZposGlobal.zposlogic.zpospay.structZpospay.voucherFlg = selectedPosPayMethod.getSvFlg() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = selectedPosPayMethod.getRefFlg() + "";

                ZposGlobal.zposlogic.zpospay.structZpospay.payRef = pospay.getPayRef();

                // When change was given on the tender being returned, the refund is the amount
                // actually kept. Receive 120 with change 20 gives payReceive -100 and zero change.
                // Without change, every amount is simply negated.
                if ("Y".equals(selectedPosPayMethod.getChangeFlg() + "") && pospay.getPayChange().compareTo(ZERO) != 0) {
                    ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = pospay.getPayReceive().subtract(pospay.getPayChange()).multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = pospay.getPayCurrMoney().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = pospay.getPayMoney().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = ZERO;
                    ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = pospay.getRoundAmt().multiply(MINUS_ONE);
                } else {
                    ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = pospay.getPayReceive().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = pospay.getPayCurrMoney().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = pospay.getPayMoney().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = pospay.getPayChange().multiply(MINUS_ONE);
                    ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = pospay.getRoundAmt().multiply(MINUS_ONE);
                }

                ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg = selectedPosPayMethod.getRoundingFlg() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.refType = selectedPosPayMethod.getRefType() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg = selectedPosPayMethod.getCardnoShowFlg1() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg = selectedPosPayMethod.getCardnoShowFlg2() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg = selectedPosPayMethod.getCardnoShowFlg3() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg = selectedPosPayMethod.getCardnoShowFlg4() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg = selectedPosPayMethod.getCashboxFlg() + "";
                // Round type is narrowed to short, as in the return payment path.
                ZposGlobal.zposlogic.zpospay.structZpospay.roundingType = selectedPosPayMethod.getRoundType().shortValue();
                ZposGlobal.zposlogic.zpospay.structZpospay.excessFlg = selectedPosPayMethod.getExcessFlg() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.ppcardFlg = selectedPosPayMethod.getPpcardFlg() + "";
                ZposGlobal.zposlogic.zpospay.structZpospay.createDate = new Date();

                ZposGlobal.zposlogic.addZpospayToList();
            }
            // Header payment totals are recalculated so execQuickReturnDocument can test that
            // mustPay is zero.
            ZposDocumentUtility.calDocumentPay();

            return true;
        } catch (Throwable ex) {
            // The catch returns done, which is true once the return document has loaded. The
            // finally reset therefore runs only for failures before that point or for an unmatched
            // method.
            return done;
        } finally {
            if (!done) {
                // Reinitialises with the configured app code, where the payment paths pass the
                // fixed 'ZPOS'.
                ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.appCode);
                ZposCommonUtility.defValueToPosmas();
            }
        }
    }

    /**
     * Clears the current logic, loads the selected document in REPRINT mode, prints the receipt
     * and the invoice report with the reprint flag true, audits, and clears again. Anything on
     * screen beforehand is discarded, even when the document is not found.
     */
    public static synchronized boolean reprint(String selectedReprintDocId) {
        //Initial Default Value
        ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.appCode);
        ZposCommonUtility.defValueToPosmas();
        //查询docId对应的posmas记录是否存在
        if (ZposDocumentUtility.getDocument("REPRINT", selectedReprintDocId, true)) {
            //print receipt
            if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "B".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                // Types A and B print as a sale and E as a return; other types print only the
                // invoice report.
                ZposIoUtility.printReceiptType("SALE", true);
            } else if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                ZposIoUtility.printReceiptType("RETURN", true);
            }

            ZposCommonUtility.printInvoiceReport(selectedReprintDocId, ZposGlobal.zposlogic.zposmas.docDate, true);

            ZposAuditTrack.recordAuditTrackForOperation(ZposAuditTrack.REPRINT_RECEIPT, "");

            //Initial Default Value
            ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.appCode);
            // The logic is cleared again so the reprinted document does not stay loaded as the
            // current sale.
            ZposCommonUtility.defValueToPosmas();
            return true;
        } else {
            return false;

        }
    }
    public static synchronized void openDrawser() {
        // Opens the cash drawer with its flag false; payment paths call this when a cash-box pay
        // line is present.
        ZposIoUtility.openDrawer(false);
    }
    /**
     * Sets the quantity of one line, or of all lines when index is -1, on sale (A) and return (E)
     * documents. Returns false with no change for an uninitialised or other document type, no
     * lines, a blocked edit, or a quantity rejected by checkChangeQty. The finally block
     * recalculates campaign and totals only when a line was changed.
     */
    public static synchronized boolean changeQty(BigDecimal newQty, int index) {
        boolean calculate = false;
        try {
            if (ZposGlobal.zposlogic.zposmas.transType == null || ZposGlobal.zposlogic.zposmas.transType.isEmpty()) {
                //没有初始化过Logic;
                return false;
            }
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return false;
            }
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize <= 0) {
                return false;
            }
            String retMsg = ZposCommonUtility.allowEditPosDocument();
            if (retMsg != null && retMsg.length() != 0) {
                return false;
            }
            //index==-1 设置选择的所有(如果index==-1)
            boolean all = (index == -1);
            BigDecimal oriQty = null;
            // On returns a positive quantity is negated: 3 becomes -3, while -3 stays -3. Sales
            // keep the sign that was entered.
            BigDecimal changeQty = "E".equals(ZposGlobal.zposlogic.zposmas.transType) ? ((newQty.compareTo(ZERO) > 0) ? newQty.multiply(MINUS_ONE) : newQty) : newQty;

            // checkChangeQty validates the signed quantity before any line is touched.
            if (!ZposCommonUtility.checkChangeQty(all, changeQty, index)) {
                return false;
            }

            for (int i = 0; i < listSize; i++) {
                if (!all && i != index) {
                    continue;
                }
                ZposGlobal.zposlogic.getZposline(i);
                oriQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty;
                ZposGlobal.zposlogic.zposline.structZposline.stkQty = changeQty;
                //重新计算
                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                // Checkout campaign line (type X with refFlg3 'Y'): prices stay zero and the
                // quantity is forced negative, so 2 becomes -2.
                if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3)) {
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = BigDecimal.ZERO;
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = BigDecimal.ZERO;
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty = changeQty.abs().multiply(ZposConstants.MINUS_ONE);
                } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {//redeem evoucher
                    // E-voucher redemption with appSettingRedeemEnableEVoucher 'Y': the value
                    // entered becomes a negative price on a single unit. Entering 50 gives list
                    // and net price -50 with quantity 1.
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = changeQty.abs().multiply(ZposConstants.MINUS_ONE);
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = changeQty.abs().multiply(ZposConstants.MINUS_ONE);
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty = BigDecimal.ONE;
                } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) { //redeem ratio
                    // Other X lines price the redemption with getVipRedeemRatio, using the entered
                    // newQty rather than the signed changeQty, and force the quantity negative.
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposCommonUtility.getVipRedeemRatio(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposmas.vipClassId, ZposGlobal.zposlogic.zposSetting.appSettingRedeemRatio, newQty);
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty = changeQty.abs().multiply(ZposConstants.MINUS_ONE);
                } else if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) && ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) < 0) {
                    // On a sale, a negative quantity turns the line into a return line (E). A
                    // later non-negative quantity on such a line turns it back to A.
                    ZposGlobal.zposlogic.zposline.structZposline.transType = "E";
                } else if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) && ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) >= 0 && "E".equals(ZposGlobal.zposlogic.zposline.structZposline.transType)) {
                    ZposGlobal.zposlogic.zposline.structZposline.transType = "A";
                }
                //重新计算
                ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                // Tells finally to recalculate; set only when at least one line was actually
                // changed.
                calculate = true;
            }
            // 退货时清空付款
            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                // Refund pay lines already on a return are dropped whenever its lines change.
                ZposGlobal.zposlogic.zpospayList.clear();
            }
            //操作成功
            return true;
        } finally {
            // Runs whether the method returned true or false. With appSettingCalcampay 'Y' the
            // campaign is only marked, and pay() runs it before payment.
            if (calculate) {
                //判断是否是立即计算Campaign
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                    ZposGlobal.zposlogic.zposmas.calCamStatus = "A"; // Mark Need Calculate
                } else {
                    //计算Campaign
                    ZposCampaignUtility.callCampaign(false);
                }
                //计算POSMAS和UI上的合计信息
                ZposDocumentUtility.calDocumentMasTotal();
            }
        }
    }
    /**
     * Sets the net price of one line, or of all lines when index is -1, and reports through a map
     * with errCode and errMsg. With an approver id a backup is taken first, so exceeding the
     * discount limit restores it in finally; otherwise a successful change recalculates campaign
     * and totals.
     */
    public static synchronized Map<String, String> changePrice(BigDecimal newPrice, int index, String approveChangeEmpId) {
        boolean overDiscLimit = false;
        boolean calculate = false;
        Map<String, String> returnMapping = new HashMap<>();
        try {
            // Price mode is fixed to 'P'; the discount-by-percent path is changeDisc.
            String type = "P";
            if (ZposGlobal.zposlogic.zposmas.transType == null || ZposGlobal.zposlogic.zposmas.transType.isEmpty()) {
                //没有初始化过Logic;
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", "");
                return returnMapping;
            }
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                //单据类型不正确
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", "");
                return returnMapping;
            }
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize <= 0) {
                returnMapping.put("errCode", "Fail");
                // An empty document is the only early failure that carries a bundle message; the
                // type checks above return an empty errMsg.
                returnMapping.put("errMsg", new ZposBussinessUtility().bundle.getString("MESSAGE_POSLINE_IS_EMPTY"));
                return returnMapping;
            }
            String retMsg = ZposCommonUtility.allowEditPosDocument();
            if (retMsg != null && retMsg.length() != 0) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", retMsg);
                return returnMapping;
            }
            // 备份数据
            if (approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                // The backup is taken only when an approver id is given, matching the restore
                // condition in finally.
                ZposCommonUtility.backup();
            }
            String posDiscId = "";
            String posDiscName = "";
            String posDiscMasHeadDiscFlg = "Y";
            String posDiscMasVipDiscFlg = "Y";

            //if chgdiscid flag is enabled, then ask for discount reason and updateLine with discountId+discName.
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingChgDiscId)
                    || ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingModifyCamItem)
                    && (ZposGlobal.zposlogic.zposline.structZposline.mcId != null
                    && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId))
                    && !"C".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType))) {
                // A discount reason is asked for when appSettingChgDiscId is 'Y', or when campaign
                // items may be modified and the current line has a campaign id and is not type C.
                // The check reads the line currently loaded in zposline, before the loop selects a
                // line. An empty reason cancels the change.
                posDiscId = ZposCommonUtility.getSelectDiscReason(ZposGlobal.zposlogic.zposline.structZposline.discId, "A");
                if (posDiscId == null || posDiscId.isEmpty()) {
                    String errMsg = new ZposBussinessUtility().bundle.getString("MESSAGE_TYPE_DISCOUNT_REASON");
                    LOG.debug(errMsg);
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", errMsg);
                    return returnMapping;
                }
                // Reason flags default to 'Y' when the reason, or its head or member discount
                // flag, is missing.
                PosDiscMas posDiscMas = posDiscId.trim().length() == 0 ? null : ZposCommonUtility.getPosDiscMas(posDiscId);
                posDiscName = (posDiscMas == null ? "" : posDiscMas.getDiscName());
                posDiscMasHeadDiscFlg = ((posDiscMas == null || posDiscMas.getHeadDiscFlg() == null) ? "Y" : posDiscMas.getHeadDiscFlg().toString());
                posDiscMasVipDiscFlg = ((posDiscMas == null || posDiscMas.getVipDiscFlg() == null) ? "Y" : posDiscMas.getVipDiscFlg().toString());
            }

            boolean all = index == -1;
            for (int i = 0; i < listSize; i++) {
                if (!(all || index == i)) {
                    continue;
                }
                ZposGlobal.zposlogic.getZposline(i);
                //不是X类型 or refFlg3为Y
                if (!"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3)) {
                    //不是N类型要checkPrivilege
                    if (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                        // Lines other than type N need the PRICEKEY privilege of privilegeUserId
                        // at this location. Without it the change stops with a no-privilege
                        // message.
                        LOG.debug("privilegeUserId:" +  ZposGlobal.zposlogic.zposSetting.privilegeUserId);
                        boolean enable = BusinessUtility.checkPrivilege( ZposGlobal.zposlogic.zposSetting.privilegeUserId , ZposGlobal.zposlogic.zposSetting.locId,
                                "ZPOS", "PRICEKEY");
                        if (!enable) {
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", new ZposBussinessUtility().bundle.getString("MESSAGE_NO_PRIVILEGE_PRICE"));
                            return returnMapping;
                        }
                    }
                    // Changing the price drops the line's campaign links and sets its header
                    // discount flag to 'Y'.
                    ZposGlobal.zposlogic.zposline.structZposline.mcId = "";
                    ZposGlobal.zposlogic.zposline.structZposline.subMcId = "";
                    ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = "";
                    ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y";
                    BigDecimal minPrice = ZposGlobal.zposlogic.zposline.structZposline.minPrice;
                    if ("P".equals(type)) {
                        // The below-minimum check compares absolute values: minPrice 50 against a
                        // new price of 40 triggers it when minpriceCtlFlg is 'Y' and the document
                        // type is A or G.
                        if (minPrice.abs().compareTo(newPrice.abs()) == 1 && "Y".equals(ZposGlobal.zposlogic.zposSetting.minpriceCtlFlg + "") && ("A".equals(ZposGlobal.zposlogic.zposmas.transType)  || "G".equals(ZposGlobal.zposlogic.zposmas.transType))) {
                            //不批准则返回继续输入
                            if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingMinPriceAppr)) {
                                returnMapping.put("errCode", "Fail");
                                returnMapping.put("errMsg", "");
                                return returnMapping;
                            }
                            // An empty approver id leaves this line's price unchanged and fails
                            // the change.
                            String approveEmpId = ZposCommonUtility.getXposBussinessControlApproveEmpId();
                            //没有操作的情况下返回重新输入
                            if (approveEmpId == null || approveEmpId.isEmpty()) {
                                returnMapping.put("errCode", "Fail");
                                returnMapping.put("errMsg", "");
                                return returnMapping;
                            }
                            // The minimum-price approval is audited against this line index before
                            // the price is written.
                            ZposAuditTrack.recordAuditTrackForMinPrice(false, i, approveEmpId);
                            if (approveEmpId.length() != 0) {
                                ZposGlobal.zposlogic.zposline.structZposline.approveEmpId = approveEmpId;
                            }
                        }

                        // The net price is replaced and the discount type set to 'P' before
                        // setDisc and the limit check run.
                        ZposGlobal.zposlogic.zposline.structZposline.netPrice = newPrice;
                        ZposGlobal.zposlogic.zposline.structZposline.discType = "P";

                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                        //计算折扣
                        ZposCommonUtility.setDisc();
                        //判断是否能进行折扣
                        if (ZposCommonUtility.checkOverDiscLimit(approveChangeEmpId, ZposGlobal.zposlogic.zposline.structZposline.discNum)) {
                            //操作超过折扣权限
                            overDiscLimit = true;
                            // overDiscLimit makes finally restore the backup when an approver id
                            // was given.
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", "");
                            return returnMapping;
                        }
                        //计算折扣金额
                        ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                        calculate = true;
                    }

                    // Reason id, name and flags are written for every affected line, including the
                    // empty and default values when no reason was asked.
                    ZposGlobal.zposlogic.zposline.structZposline.discId = posDiscId;
                    ZposGlobal.zposlogic.zposline.structZposline.discName = posDiscName;
                    ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                    ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                    ZposAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                    if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                        //审批用的用户ID
                        ZposGlobal.zposlogic.zposline.structZposline.approveEmpId = approveChangeEmpId;
                    }
                }
            }

            //退货时清空付款
            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                // Refund pay lines on a return are dropped after a price change.
                ZposGlobal.zposlogic.zpospayList.clear();
            }
            //操作成功
            returnMapping.put("errCode", "OK");
            returnMapping.put("errMsg", "");
            return returnMapping;
        } catch(Exception ex){
            // Any exception becomes a Fail map carrying its message; finally still runs.
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", ex.getMessage());
        return returnMapping;
        }finally {
            // Restore takes priority over recalculation. Without an approver id an over-limit
            // change is not restored here.
            if (overDiscLimit && approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                ZposCommonUtility.recovery();
            } else if (calculate) {
                //判断是否是立即计算Campaign
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                    ZposGlobal.zposlogic.zposmas.calCamStatus = "A"; // Mark Need Calculate
                } else {
                    //计算Campaign
                    ZposCampaignUtility.callCampaign(false);
                }
                //计算POSMAS和UI上的合计信息
                ZposDocumentUtility.calDocumentMasTotal();
            }
        }
    }
    
    //change disc by disc%
    public static synchronized boolean changeDisc(BigDecimal chgDiscNum, int index, String approveChangeEmpId) {
        // Applies a percentage discount to one line, or to all lines that are not type X when
        // index is -1, and returns true on success. A backup is taken before the loop but is
        // restored only when the discount limit is exceeded and an approver id was given.
        boolean overDiscLimit = false;
        boolean billRecalculated = false;
        try {
            if (ZposGlobal.zposlogic.zposmas.transType == null || ZposGlobal.zposlogic.zposmas.transType.isEmpty()) {
                return false;
            }
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType)
                    && !"E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return false;
            }
            final int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize <= 0) {
                return false;
            }

            String retMsg = ZposCommonUtility.allowEditPosDocument();
            if (retMsg != null && retMsg.length() != 0) {
                return false;
            }

            String posDiscId = "";
            String posDiscName = "";
            String posDiscMasHeadDiscFlg = "Y";
            String posDiscMasVipDiscFlg = "Y";
            if (index >= 0) {//for setting target of discount
                ZposGlobal.zposlogic.getZposline(index);
            }
            // By operator precedence this reads as: appSettingChgDiscId 'Y', or
            // (appSettingModifyCamItem 'Y' and the current line has a campaign id and is not type
            // C).
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingChgDiscId)
                    || ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingModifyCamItem))
                    && (ZposGlobal.zposlogic.zposline.structZposline.mcId != null
                    && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId)
                    && !"C".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)))   // promocode lines ("C") do not ask for a discount reason
            {
                // An empty or null reason from the selection cancels the discount with false.
                posDiscId = ZposCommonUtility.getSelectDiscReason(ZposGlobal.zposlogic.zposline.structZposline.discId, "D");
                if (posDiscId == null || posDiscId.isEmpty()) {
                    return false;
                }
                PosDiscMas posDiscMas = posDiscId.trim().length() == 0 ? null : ZposCommonUtility.getPosDiscMas(posDiscId);
                posDiscName = posDiscMas == null ? "" : posDiscMas.getDiscName();
                posDiscMasHeadDiscFlg = (posDiscMas == null || posDiscMas.getHeadDiscFlg() == null) ? "Y"
                        : posDiscMas.getHeadDiscFlg().toString();
                posDiscMasVipDiscFlg = (posDiscMas == null || posDiscMas.getVipDiscFlg() == null) ? "Y"
                        : posDiscMas.getVipDiscFlg().toString();
            }
            boolean all = index == -1;
            // The backup covers all lines before any is changed, so recovery in finally undoes
            // every line touched in the loop.
            ZposCommonUtility.backup();
            for (int i = 0; i < listSize; i++) {
                if (!(all || index == i)) {
                    continue;
                }
                ZposGlobal.zposlogic.getZposline(i);
                // Lines of type X are skipped and keep their prices.
                if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                    continue;
                }
                ZposGlobal.zposlogic.zposline.structZposline.mcId = "";// a changed discount drops the line's promotion
                ZposGlobal.zposlogic.zposline.structZposline.subMcId = "";
                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = "";
                ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y";
                BigDecimal minPrice = ZposGlobal.zposlogic.zposline.structZposline.minPrice;
                ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                // The previous net price is kept so that a rejected minimum-price check can put it
                // back.
                BigDecimal netPriceBackup=ZposGlobal.zposlogic.zposline.structZposline.netPrice;
                ZposGlobal.zposlogic.zposline.structZposline.discNum = chgDiscNum;
                // The net price is derived from the new discNum; the minimum-price check below
                // tests that result.
                ZposCommonUtility.setNetPriceByDiscPercentage();
                // When the new price is below the minimum and control is on for A or G documents,
                // it is restored, setDisc runs again and false is returned. That happens when
                // approval is not enabled or the approver id is empty. Other document types are
                // not checked.
                if (minPrice.abs().compareTo(ZposGlobal.zposlogic.zposline.structZposline.netPrice.abs()) == 1
                        && "Y".equals(ZposGlobal.zposlogic.zposSetting.minpriceCtlFlg + "")) {
                    if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingMinPriceAppr)) {
                            String lineMinPriceApproveEmpId = ZposCommonUtility.getXposBussinessControlApproveEmpId();
                            if (lineMinPriceApproveEmpId == null || lineMinPriceApproveEmpId.isEmpty()) {
                                //Less than min price, Restored
                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPriceBackup;
                                ZposCommonUtility.setDisc();
                                return false;
                            } else {
                                // The audit uses the method's index argument, which is -1 when all
                                // lines are changed.
                                ZposAuditTrack.recordAuditTrackForMinPrice(false, index, lineMinPriceApproveEmpId);
                                if (lineMinPriceApproveEmpId.length() != 0) {
                                    ZposGlobal.zposlogic.zposline.structZposline.approveEmpId = lineMinPriceApproveEmpId;
                                }
                            }
                        } else {
                            ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPriceBackup;
                            ZposCommonUtility.setDisc();
                            return false;
                        }
                    }
                }
                // discChr shows the percent sign, so 10 becomes '10%'.
                ZposGlobal.zposlogic.zposline.structZposline.discChr = chgDiscNum + "%";
                ZposGlobal.zposlogic.zposline.structZposline.discType = "D";
                ZposGlobal.zposlogic.zposline.structZposline.discId = posDiscId;
                ZposGlobal.zposlogic.zposline.structZposline.discName = posDiscName;
                // Reason flags are overwritten only when a reason was chosen.
                if (posDiscId != null && !posDiscId.isEmpty()) {
                    ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                    ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                }
                // Over the limit: overDiscLimit triggers recovery in finally when an approver id
                // was given.
                if (ZposCommonUtility.checkOverDiscLimit(approveChangeEmpId, ZposGlobal.zposlogic.zposline.structZposline.discNum)) {
                    overDiscLimit = true;
                    return false;
                }
                ZposAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                    ZposGlobal.zposlogic.zposline.structZposline.approveEmpId = approveChangeEmpId;
                }
                // The line total after discount is recomputed for each changed line; header totals
                // wait for finally.
                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                billRecalculated = true;
            }
            // Refund pay lines on a return are dropped after a discount change.
            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                ZposGlobal.zposlogic.zpospayList.clear();
            }
            return true;
        } catch (Exception ex) {
            LOG.error("Fail to changeDisc", ex);
            return false;
        } finally {
            // over the limit with an approver: restore the backup; otherwise recalculate the bill if a line changed
            if (overDiscLimit && approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                ZposCommonUtility.recovery();
            } else if (billRecalculated) {
                // Campaign is deferred to pay() when appSettingCalcampay is 'Y', otherwise run
                // immediately, then header totals are recalculated.
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                    ZposGlobal.zposlogic.zposmas.calCamStatus = "A";
                } else {
                    ZposCampaignUtility.callCampaign(false);
                }
                ZposDocumentUtility.calDocumentMasTotal();
            }
        }
    }

    //delete one line, or all lines when index is -1
    public static synchronized boolean delete(int index) {
        // Deletes one line, or all lines when index is -1, with audit entries. Lines of the same
        // sub-campaign are removed together unless campaign items may be modified. Campaign and
        // totals are recalculated, and finally restores header defaults when the list ends up
        // empty.
        boolean billRecalculated = false;
        try {

            String retMsg = ZposCommonUtility.allowEditPosDocument();
            if (retMsg != null && retMsg.length() != 0) {
                return false;
            }
            List<Posline> poslineListForAudit = new ArrayList<Posline>();

            // Deleting everything rebuilds the logic instead of removing lines one by one.
            if (index == -1) {
                ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId,
                        ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.appCode);
                // Audit records are written only when the conversion returns lines.
                poslineListForAudit.addAll(ZposAuditTrack.auditTrackAllConvertToPosline());
                if (!poslineListForAudit.isEmpty()) {
                    ZposAuditTrack.recordAuditTrackForDel(true, poslineListForAudit);
                }
                ZposCommonUtility.defValueToPosmas();
            } else {
                ZposGlobal.zposlogic.getZposline(index);
                // A line with no sub-campaign is removed on its own.
                String subMcId = ZposGlobal.zposlogic.zposline.structZposline.subMcId;
                if (subMcId == null || "".equals(subMcId)) {
                    poslineListForAudit.add(ZposAuditTrack.auditTrackConvertToPosline());
                    ZposGlobal.zposlogic.zposlineList.remove(index);
                    billRecalculated = true;
                } else {
                    // With appSettingModifyCamItem 'Y', only the chosen line is removed, even when
                    // it belongs to a sub-campaign.
                    if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingModifyCamItem)) {
                        poslineListForAudit.add(ZposAuditTrack.auditTrackConvertToPosline());
                        ZposGlobal.zposlogic.zposlineList.remove(index);
                    } else {
                        // remove every line of the same sub-campaign
                        for (int i = ZposGlobal.zposlogic.zposlineList.size() - 1; i >= 0; i--) {
                            // Walking backwards keeps the remaining indices valid while every line
                            // sharing the chosen subMcId is removed; the chosen line itself
                            // matches too.
                            ZposGlobal.zposlogic.getZposline(i);
                            if (subMcId.equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId)) {
                                poslineListForAudit.add(ZposAuditTrack.auditTrackConvertToPosline());
                                ZposGlobal.zposlogic.zposlineList.remove(i);
                                billRecalculated = true;
                            }
                        }
                    }
                }

                if (!poslineListForAudit.isEmpty()) {
                    ZposAuditTrack.recordAuditTrackForDel(false, poslineListForAudit);
                }

                // With the last line gone, the return references are cleared; for H and J
                // documents the whole logic is reset as well.
                if (ZposGlobal.zposlogic.zposlineList.isEmpty()) {
                    ZposGlobal.zposlogic.zposmas.refDocDate = null;
                    ZposGlobal.zposlogic.zposmas.refDocId = "";
                    ZposGlobal.zposlogic.zposmas.traceRecKey = "";
                    if ("H".equals(ZposGlobal.zposlogic.zposmas.transType)
                            || "J".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                        ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId,
                                ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.appCode);
                        ZposCommonUtility.defValueToPosmas();
                    }

                    // With an empty list, finally restores the defaults instead of recalculating a
                    // second time.
                    billRecalculated = false;
                }

                // Refund pay lines on a return are dropped after a deletion.
                if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                    ZposGlobal.zposlogic.zpospayList.clear();
                }
            }

            // Campaign is deferred when appSettingCalcampay is 'Y', otherwise run now; totals
            // follow.
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                ZposGlobal.zposlogic.zposmas.calCamStatus = "A";
            } else {
                ZposCampaignUtility.callCampaign(false);
            }
            ZposDocumentUtility.calDocumentMasTotal();
            return true;
        } catch (Throwable ex) {
            // Errors are logged and reported as false; finally still runs.
            LOG.error("delete line failed", ex);
            return false;
        } finally {
            // Runs after both success and failure. The line renumbering happens only after a
            // recalculation flagged in the single-line path.
            if (ZposGlobal.zposlogic.zposlineList.isEmpty()) {
                ZposCommonUtility.defValueToPosmas();
            } else if (billRecalculated) {
                ZposDocumentUtility.calDocumentMasTotal();
                ZposCommonUtility.resetXposlineNo();
            }
        }
    }
    
    /**
     * Cash carry flag values for new lines.
     */
    private static final Character CHARACTER_YES = 'Y';
    private static final Character CHARACTER_NO = 'N';
    
    /**
     * Turns the PLU currently loaded in the shared zposPlu into a new document line. A PLU with a
     * stock id but an empty PLU id returns false. With no stock id, nothing is added, but campaign
     * and totals are still recalculated and true is returned.
     */
    public static synchronized boolean addPlu(final boolean isGinput){
        
        // Without a stock id no line is added; campaign and totals are still recalculated
        if(ZposGlobal.zposlogic.zposPlu.stkId != null && !"".equals(ZposGlobal.zposlogic.zposPlu.stkId)){
            if("".equals(ZposGlobal.zposlogic.zposPlu.pluId)){
                return false;
            }
            // One timestamp is shared by the line's create and update dates and, for the first
            // line, by the header create date.
            final Date createDate = new Date();
            
            // addPosline prepares the shared zposline cursor; it joins the list only at
            // addZposlineToList.
            ZposGlobal.zposlogic.addPosline();

            //Common Part
            ZposGlobal.zposlogic.zposline.structZposline.pluId = ZposGlobal.zposlogic.zposPlu.pluId;
            ZposGlobal.zposlogic.zposline.structZposline.stkId = ZposGlobal.zposlogic.zposPlu.stkId;
            ZposGlobal.zposlogic.zposline.structZposline.name = ZposGlobal.zposlogic.zposPlu.name;
            ZposGlobal.zposlogic.zposline.structZposline.model = ZposGlobal.zposlogic.zposPlu.model;
            ZposGlobal.zposlogic.zposline.structZposline.lineType = ZposGlobal.zposlogic.zposPlu.lineType;
            ZposGlobal.zposlogic.zposline.structZposline.brandId = ZposGlobal.zposlogic.zposPlu.brandId;
            ZposGlobal.zposlogic.zposline.structZposline.cat1Id = ZposGlobal.zposlogic.zposPlu.cat1Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat2Id = ZposGlobal.zposlogic.zposPlu.cat2Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat3Id = ZposGlobal.zposlogic.zposPlu.cat3Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat4Id = ZposGlobal.zposlogic.zposPlu.cat4Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat5Id = ZposGlobal.zposlogic.zposPlu.cat5Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat6Id = ZposGlobal.zposlogic.zposPlu.cat6Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat7Id = ZposGlobal.zposlogic.zposPlu.cat7Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat8Id = ZposGlobal.zposlogic.zposPlu.cat8Id;
            ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposGlobal.zposlogic.zposPlu.listPrice;
            ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposPlu.discChr;
            ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposPlu.discNum;
            ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposPlu.netPrice;
            ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposGlobal.zposlogic.zposPlu.minPrice;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr1 = ZposGlobal.zposlogic.zposPlu.stkattr1;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id = ZposGlobal.zposlogic.zposPlu.stkattr1Id;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr2 = ZposGlobal.zposlogic.zposPlu.stkattr2;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id = ZposGlobal.zposlogic.zposPlu.stkattr2Id;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr3 = ZposGlobal.zposlogic.zposPlu.stkattr3;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id = ZposGlobal.zposlogic.zposPlu.stkattr3Id;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr4 = ZposGlobal.zposlogic.zposPlu.stkattr4;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id = ZposGlobal.zposlogic.zposPlu.stkattr4Id;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr5 = ZposGlobal.zposlogic.zposPlu.stkattr5;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id = ZposGlobal.zposlogic.zposPlu.stkattr5Id; 
            //CheckOut Cam
            if("C".equals(ZposGlobal.zposlogic.zposPlu.lineType) &&
                    "Y".equals(ZposGlobal.zposlogic.zposPlu.refFlg3)){
                // A checkout campaign PLU (line type C with refFlg3 'Y') becomes an X line with
                // zero list, net and minimum price and the default discount.
                ZposGlobal.zposlogic.zposline.structZposline.lineType = "X";
                ZposGlobal.zposlogic.zposline.structZposline.refFlg3 = "Y";
                ZposGlobal.zposlogic.zposline.structZposline.listPrice = BigDecimal.ZERO;
                ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = BigDecimal.ZERO;
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = BigDecimal.ZERO;
            }else{
                // Other PLUs keep the line type and prices copied from the PLU.
                ZposGlobal.zposlogic.zposline.structZposline.lineType = ZposGlobal.zposlogic.zposPlu.lineType;
                ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposGlobal.zposlogic.zposPlu.listPrice;
                ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposPlu.discChr;
                ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposPlu.discNum;
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposPlu.netPrice;
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposGlobal.zposlogic.zposPlu.minPrice;
            }
            
            ZposGlobal.zposlogic.zposline.structZposline.name = ZposGlobal.zposlogic.zposPlu.name;
            ZposGlobal.zposlogic.zposline.structZposline.pluId = ZposGlobal.zposlogic.zposPlu.pluId;
            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposPlu.stkQty;
            ZposGlobal.zposlogic.zposline.structZposline.stkId = ZposGlobal.zposlogic.zposPlu.stkId;
            ZposGlobal.zposlogic.zposline.structZposline.uomId = ZposGlobal.zposlogic.zposPlu.uomId;
            ZposGlobal.zposlogic.zposline.structZposline.ref1 = ZposGlobal.zposlogic.zposPlu.ref1;
            ZposGlobal.zposlogic.zposline.structZposline.ref2 = ZposGlobal.zposlogic.zposPlu.ref2;
            ZposGlobal.zposlogic.zposline.structZposline.ref3 = ZposGlobal.zposlogic.zposPlu.ref3;
            ZposGlobal.zposlogic.zposline.structZposline.ref4 = ZposGlobal.zposlogic.zposPlu.ref4;
            ZposGlobal.zposlogic.zposline.structZposline.taxId = ZposGlobal.zposlogic.zposPlu.taxId ;
            ZposGlobal.zposlogic.zposline.structZposline.taxRate = ZposGlobal.zposlogic.zposPlu.taxRate ;
            ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = ZposGlobal.zposlogic.zposPlu.vipPointCoef;
            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposPlu.vipDiscFlg;
            ZposGlobal.zposlogic.zposline.structZposline.headFlg = ZposGlobal.zposlogic.zposPlu.headDiscFlg; 
            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ZposGlobal.zposlogic.zposPlu.pbPtsFlg; 
            ZposGlobal.zposlogic.zposline.structZposline.pbMcId = ZposGlobal.zposlogic.zposPlu.pbMcId;
            // mcId starts equal to the PLU's price-book campaign id.
            ZposGlobal.zposlogic.zposline.structZposline.mcId = ZposGlobal.zposlogic.zposPlu.pbMcId;
            ZposGlobal.zposlogic.zposline.structZposline.pbCode = ZposGlobal.zposlogic.zposPlu.pbCode;
            ZposGlobal.zposlogic.zposline.structZposline.pbHeadFlg = ZposGlobal.zposlogic.zposPlu.pbHeadFlg;
            ZposGlobal.zposlogic.zposline.structZposline.pbVipDiscFlg = ZposGlobal.zposlogic.zposPlu.pbVipDiscFlg;
            ZposGlobal.zposlogic.zposline.structZposline.pbPtsFlg = ZposGlobal.zposlogic.zposPlu.pbPtsFlg;
            ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = ZposGlobal.zposlogic.zposPlu.pbListPrice;
            ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr = ZposGlobal.zposlogic.zposPlu.pbDiscChr;
            ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum = ZposGlobal.zposlogic.zposPlu.pbDiscNum;
            ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = ZposGlobal.zposlogic.zposPlu.pbNetPrice;
            ZposGlobal.zposlogic.zposline.structZposline.discType = ZposGlobal.zposlogic.zposPlu.discType;
            ZposGlobal.zposlogic.zposline.structZposline.passCode = ZposGlobal.zposlogic.zposPlu.passCode;
            ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposPlu.enjoyStockPts;
            ZposGlobal.zposlogic.zposline.structZposline.weighingFlg = ZposGlobal.zposlogic.zposPlu.weighingFlg;
            // The line remark carries the weighing scan id.
            ZposGlobal.zposlogic.zposline.structZposline.remark = ZposGlobal.zposlogic.zposPlu.weighingScanId;
            ZposGlobal.zposlogic.zposline.structZposline.refFlg4 = ZposGlobal.zposlogic.zposPlu.refFlg4;
            ZposGlobal.zposlogic.zposline.structZposline.ref4 = "";

            if("G".equals(ZposGlobal.zposlogic.zposmas.transType) || 
                    "J".equals(ZposGlobal.zposlogic.zposmas.transType)){
                // G and J documents get cash carry 'N'; every other type gets 'Y'.
                ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = CHARACTER_NO;
            }else{
                ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = CHARACTER_YES;
            }
            ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;

            if("X".equals(ZposGlobal.zposlogic.zposPlu.lineType)){
                // X lines with a pass code become one unit at the negated price: list price 10
                // becomes -10 with quantity 1.
                if(ZposGlobal.zposlogic.zposPlu.passCode != null && ZposGlobal.zposlogic.zposPlu.passCode.length() != 0){
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposConstants.ONE;
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.multiply(ZposConstants.MINUS_ONE);
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.multiply(ZposConstants.MINUS_ONE);
                }
            }
            
            ZposGlobal.zposlogic.zposline.structZposline.createDate = createDate;
            ZposGlobal.zposlogic.zposline.structZposline.lastupdate = createDate;
            // Line totals are computed before the line joins the list.
            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
            ZposGlobal.zposlogic.addZposlineToList();
            // For the first line the header takes the same create date.
            if(ZposGlobal.zposlogic.zposlineList.size() == 1){
                //First Record
                ZposGlobal.zposlogic.zposmas.createDate = createDate;
            }
        }
        //Call Campaign
        if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)){
            // Campaign is deferred to pay() when appSettingCalcampay is 'Y', otherwise run now.
            // Header totals are recalculated in both cases.
            ZposGlobal.zposlogic.zposmas.calCamStatus = "A";
        }else{
            ZposCampaignUtility.callCampaign(false);
        }
        //calculate Doc total (after discount)
        ZposDocumentUtility.calDocumentMasTotal();
        return true;
    }
    
    
    /**
     * Voucher operations delegate to ZposCampaignUtility; this method and the three below are not
     * synchronized here.
     */
    public static void updateVouchers(){
        ZposCampaignUtility.doUpdateVouchers();
    }
    
    public static void useVoucher(final String useSvId){
        ZposCampaignUtility.doUseVoucher(useSvId);
    }
    
    public static void removeVoucher(final String useSvId){
        ZposCampaignUtility.doRemoveVoucher(useSvId);
    }
    
    public static void resetVouchers(){
        ZposCampaignUtility.doResetVouchers();
    }
    
    /**
     * Counts effective items of the quick-pick templates visible here. A template qualifies when
     * its org is empty or matches; its location matches, or it has none and either no POS_TMP_LOC
     * rows or one for this location; and its name is non-empty. Items whose effective date is
     * later than now are left out.
     */
    public static int getQuickPickItemCount(){
        final List<Object> items = LocalPersistence.getResultList(PosTmpItem.class,
                "SELECT REC_KEY FROM POS_TMP_ITEM WHERE " +
                "TMP_ID IN (SELECT TMP_ID FROM POS_TMP_MAS WHERE " +
                "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND " +
                "(LOC_ID = ? OR ((LOC_ID IS NULL OR LOC_ID = '') AND " +
                "(NOT EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE " +
                "TMP_ID = POS_TMP_MAS.TMP_ID) OR EXISTS " +
                "(SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID AND " +
                "LOC_ID = ?)))) AND NAME IS NOT NULL AND LENGTH(NAME) > 0) AND " +
                "(EFFECTIVE_DATE IS NULL OR EFFECTIVE_DATE <= ?)",
                new Object[]{ZposGlobal.zposlogic.zposSetting.orgId, 
                ZposGlobal.zposlogic.zposSetting.locId, 
                ZposGlobal.zposlogic.zposSetting.locId,
                new Date()});
        // Null and empty results both give 0.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }
    
    /**
     * Same template filter as the count, ordered by SORT_NUM then REC_KEY; templates themselves
     * have no effective-date filter.
     */
    public static List<PosTmpMas> getQuickPickMas(){
        final List<PosTmpMas> result = new ArrayList<>();
        final List<Object> items = LocalPersistence.getResultList(PosTmpMas.class,
                "SELECT * FROM POS_TMP_MAS WHERE " +
                "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND " +
                "(LOC_ID = ? OR ((LOC_ID IS NULL OR LOC_ID = '') AND " +
                "(NOT EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE " +
                "TMP_ID = POS_TMP_MAS.TMP_ID) OR EXISTS " +
                "(SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID AND " +
                "LOC_ID = ?)))) AND NAME IS NOT NULL AND LENGTH(NAME) > 0 " +
                "ORDER BY SORT_NUM, REC_KEY ASC",
                new Object[]{ZposGlobal.zposlogic.zposSetting.orgId, 
                ZposGlobal.zposlogic.zposSetting.locId, 
                ZposGlobal.zposlogic.zposSetting.locId});
        // Null and empty results give an empty list.
        if(items != null && !items.isEmpty()){
            for(final Object o : items){
                result.add((PosTmpMas)o);
            }
        }
        return result;
    }
    
    /**
     * Items of one template that are already effective, in SORT_NUM then REC_KEY order; only the
     * listed columns are selected.
     */
    public static List<PosTmpItem> getQuickPickItems(final String tmpId){
        final List<PosTmpItem> result = new ArrayList<>();
        final List<Object> items = LocalPersistence.getResultList(PosTmpItem.class,
                "SELECT A.STK_ID, A.NAME, A.QTY, A.NET_PRICE, A.LINE_TYPE, " +
                "A.STKATTR1_ID, A.STKATTR1, A.STKATTR2_ID, A.STKATTR2, " +
                "A.STKATTR3_ID, A.STKATTR3, A.STKATTR4_ID, A.STKATTR4, " +
                "A.STKATTR5_ID, A.STKATTR5, A.PLU_ID, A.MODEL " +
                "FROM POS_TMP_ITEM A WHERE A.TMP_ID = ? AND " +
                "(A.EFFECTIVE_DATE IS NULL OR A.EFFECTIVE_DATE <= ?) " +
                "ORDER BY A.SORT_NUM, A.REC_KEY",
                new Object[]{tmpId, new Date()});
        if(items != null && !items.isEmpty()){
            for(final Object o : items){
                result.add((PosTmpItem)o);
            }
        }
        return result;
    }

    /**
     * Adds a quick-pick item as a priced line. The stock master supplies classification, the price
     * comes from location pricing or the selling-price lookup, and tax comes from the reloaded
     * PLU. Returns false for a null item, a blocked edit or an unknown stock id.
     */
    public static boolean addQuickPickItem(PosTmpItem posTmpItem){
        if(posTmpItem == null){
            return false;
        }
        String retMsg = ZposCommonUtility.allowEditPosDocument();
        if(retMsg != null && retMsg.length() != 0){
            return false;
        }
        Date createDate = new Date();
        // Only the first STKMAS row for the stock id is used.
        List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{posTmpItem.getStkId()});
        if(entities != null && !entities.isEmpty()){
            Stkmas stkmas = (Stkmas) entities.get(0);
            // The template total is net price times quantity, rounded half up to two places; a null
            // price or quantity counts as zero. It is recalculated from the looked-up prices below.
            BigDecimal total = (posTmpItem.getNetPrice() == null ? ZERO : posTmpItem.getNetPrice()).multiply((posTmpItem.getQty() == null ? ZERO : posTmpItem.getQty())).setScale(2, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.addPosline();
            ZposGlobal.zposlogic.zposline.structZposline.stkQty = posTmpItem.getQty();
            ZposGlobal.zposlogic.zposline.structZposline.lineType = stkmas.getLineType() + EMPTY;
            ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = total;
            ZposGlobal.zposlogic.zposline.structZposline.lineTotal = total;
            // A null or empty template name falls back to the stock master name.
            ZposGlobal.zposlogic.zposline.structZposline.name = posTmpItem.getName() == null || posTmpItem.getName().length() == 0? stkmas.getName() : posTmpItem.getName() ;
            ZposGlobal.zposlogic.zposline.structZposline.model = stkmas.getModel();
            // Without a PLU id, the stock id also serves as the PLU id.
            ZposGlobal.zposlogic.zposline.structZposline.pluId = posTmpItem.getPluId() == null? posTmpItem.getStkId():posTmpItem.getPluId();
            ZposGlobal.zposlogic.zposline.structZposline.stkId = posTmpItem.getStkId();
            ZposGlobal.zposlogic.zposline.structZposline.uomId = stkmas.getUomId();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id = posTmpItem.getStkattr1Id();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr1 = posTmpItem.getStkattr1();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id = posTmpItem.getStkattr2Id();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr2 = posTmpItem.getStkattr2();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id = posTmpItem.getStkattr3Id();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr3 = posTmpItem.getStkattr3();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id = posTmpItem.getStkattr4Id();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr4 = posTmpItem.getStkattr4();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id = posTmpItem.getStkattr5Id();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr5 = posTmpItem.getStkattr5();
            ZposGlobal.zposlogic.zposline.structZposline.ref1 = stkmas.getRef1() == null? "": stkmas.getRef1();
            ZposGlobal.zposlogic.zposline.structZposline.ref2 = stkmas.getRef2() == null? "": stkmas.getRef2();
            ZposGlobal.zposlogic.zposline.structZposline.ref3 = stkmas.getRef3() == null? "": stkmas.getRef3();
            ZposGlobal.zposlogic.zposline.structZposline.ref4 = stkmas.getRef4() == null? "": stkmas.getRef4();
            ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = stkmas.getVipPointCoef() == null? BigDecimal.ZERO: stkmas.getVipPointCoef();
            ZposGlobal.zposlogic.zposline.structZposline.brandId = stkmas.getBrandId() == null? "": stkmas.getBrandId();
            ZposGlobal.zposlogic.zposline.structZposline.cat1Id = stkmas.getCat1Id() == null? "": stkmas.getCat1Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat2Id = stkmas.getCat2Id() == null? "": stkmas.getCat2Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat3Id = stkmas.getCat3Id() == null? "": stkmas.getCat3Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat4Id = stkmas.getCat4Id() == null? "": stkmas.getCat4Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat5Id = stkmas.getCat5Id() == null? "": stkmas.getCat5Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat6Id = stkmas.getCat6Id() == null? "": stkmas.getCat6Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat7Id = stkmas.getCat7Id() == null? "": stkmas.getCat7Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat8Id = stkmas.getCat8Id() == null? "": stkmas.getCat8Id();
            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = stkmas.getVipDiscFlg() + EMPTY;
            ZposGlobal.zposlogic.zposline.structZposline.headFlg = stkmas.getHeadDiscFlg() + EMPTY;
            // Location pricing: retailNetPrice sets list, net and price-book prices, and
            // retailMinPrice sets the minimum. The discount fields end up as the line's pbDiscChr
            // and pbDiscNum, replacing the defaults set just before.
            if(YES.equals(ZposGlobal.zposlogic.zposSetting.appSettingPriceLoc)){
                Map<String, BigDecimal> sellingMapping = ZposCampaignUtility.getLocSellingPrice(ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposmas.vipID, ZposGlobal.zposlogic.zposline.structZposline.pluId, ZposGlobal.zposlogic.zposline.structZposline.stkId);
                BigDecimal sellingPrice = (BigDecimal) sellingMapping.get("retailNetPrice");
                ZposGlobal.zposlogic.zposline.structZposline.listPrice = sellingPrice;
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = sellingPrice;
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = (BigDecimal) sellingMapping.get("retailMinPrice");
                ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                ZposGlobal.zposlogic.zposline.structZposline.pbMcId = EMPTY;
                ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = sellingPrice;
                ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = sellingPrice;
                ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr;
                ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum;
            }else{
                SellingPriceBean sellingPriceBean;
                // appSettingPluprice 'Y' selects the lookup that includes the five stock
                // attributes; otherwise the lookup is by stock id only. Both pass quantities of
                // one.
                if(YES.equals(ZposGlobal.zposlogic.zposSetting.appSettingPluprice)){
                    sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, "A", false, EMPTY, ZposGlobal.zposlogic.zposmas.vipID, ZposCommonUtility.getDocDate(), ZposGlobal.zposlogic.zposmas.vipClassId, ZposGlobal.zposlogic.zposSetting.currId, ZposGlobal.zposlogic.zposSetting.currRate, ZposGlobal.zposlogic.zposline.structZposline.lineType, ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ONE, ONE, ONE);
                }else{
                    sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, false, ZposGlobal.zposlogic.zposmas.vipID, ZposCommonUtility.getDocDate(), ZposGlobal.zposlogic.zposmas.vipClassId, ZposGlobal.zposlogic.zposSetting.currId, ZposGlobal.zposlogic.zposSetting.currRate, ZposGlobal.zposlogic.zposline.structZposline.lineType, ZposGlobal.zposlogic.zposline.structZposline.stkId, ONE, ONE, ONE);
                }
                // A null net price counts as zero.
                BigDecimal netPrice = sellingPriceBean.getNetPrice() == null? BigDecimal.ZERO: sellingPriceBean.getNetPrice();
                // List price falls back to the net price when it is missing or zero: list null
                // with net 8 gives list 8.
                BigDecimal listPrice = sellingPriceBean.getListPrice() != null && BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) != 0 ? sellingPriceBean.getListPrice() : netPrice;
                ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposArith.getRoundPrice(listPrice);
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposArith.getRoundPrice(netPrice);
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposArith.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                // The supplied discount fields are kept when discNum equals the net discount of
                // discChr. Otherwise discNum is recomputed from list and net price, and discChr is
                // rebuilt as that number plus '%'.
                if(sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0){
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = sellingPriceBean.getDiscNum();
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = sellingPriceBean.getDiscChr();
                }else{
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = Calculator.getDiscNum(ZposGlobal.zposlogic.zposline.structZposline.listPrice, ZposGlobal.zposlogic.zposline.structZposline.netPrice);
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.discNum + "%";
                }
                // Price-book fields keep the raw, unrounded values from the lookup.
                ZposGlobal.zposlogic.zposline.structZposline.pbMcId = sellingPriceBean.getCampaignId();
                ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = sellingPriceBean.getListPrice();
                ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = sellingPriceBean.getNetPrice();
                ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr = sellingPriceBean.getDiscChr();
                ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum = sellingPriceBean.getDiscNum();
            }
            ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;
            ZposGlobal.zposlogic.zposline.structZposline.discType = "P";
            // The line totals follow the looked-up list and net prices, as the line price does.
            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
            // The shared zposPlu is reset and pointed at the stock id to load tax info, so any PLU
            // previously held there is replaced.
            ZposGlobal.zposlogic.zposPlu.initZposPlu();
            ZposGlobal.zposlogic.zposPlu.pluId = stkmas.getStkId();
            ZposGlobal.zposlogic.zposPlu.stkId = stkmas.getStkId();
            ZposGlobal.zposlogic.zposPlu.getTaxInfo();
            ZposGlobal.zposlogic.zposline.structZposline.taxId = ZposGlobal.zposlogic.zposPlu.taxId;
            ZposGlobal.zposlogic.zposline.structZposline.taxRate = ZposGlobal.zposlogic.zposPlu.taxRate;
            ZposGlobal.zposlogic.zposline.structZposline.createDate = createDate;
            ZposGlobal.zposlogic.zposline.structZposline.lastupdate = createDate;
            ZposGlobal.zposlogic.addZposlineToList();
            if(ZposGlobal.zposlogic.zposlineList.size() == 1){
                ZposGlobal.zposlogic.zposmas.createDate = createDate;
            }
            // With cmbpluFlg 'Y', lines may be merged after adding.
            if(YES.equals(ZposGlobal.zposlogic.zposSetting.cmbpluFlg)){
                ZposCommonUtility.combineZposline();
            }
            // Unlike addPlu, no campaign call is made here; only header totals are recalculated.
            ZposDocumentUtility.calDocumentMasTotal();
            return true;
        }
        // An unknown stock id adds nothing.
        return false;
    }

    public static void setStatusListener(StatusListener statusListener){
        // One listener is kept for the whole class; a later call replaces the earlier one.
        _statusListener = statusListener;
    }

    /**
     * Pay status changes in this class go through here, so the header and the listener stay in
     * step. With no listener set, only the header changes.
     */
    public static void setStatus(String status){
        ZposGlobal.zposlogic.zposmas.payStatus = status;
        if(_statusListener != null){
            _statusListener.statusChanged(status);
        }
    }


    /**
     * Writes STATUS_FLG with up to five attempts, sleeping 100 ms after each failed one, which is
     * at most about half a second of sleeping. Exceptions, including interruption, are logged and
     * swallowed.
     */
    private void updatePaidStatus(BigDecimal paidRecKey, Character statusFlg){
        try{
            int count=0;
            boolean success = false;
            // retry the update up to five times
            while(count < 5){
                success = EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = ?, LASTUPDATE = CURRENT_TIMESTAMP WHERE REC_KEY = ?",Arrays.asList(new Object[]{statusFlg,paidRecKey}));
                if(success){
                    LOG.debug("update paid status successful");
                    break;
                }
                count ++;
                Thread.sleep(100);
            }
            if(!success){
                LOG.debug("Failed to update paid status");
            }
        }catch(Throwable ex){
            LOG.error(ex);
        }
    }

    /**
     * Tries the upload up to five times, 100 ms apart. Returns EMPTY on success and also when all
     * five attempts return false; only an exception produces a non-empty message.
     */
    private String uploadFullPosNormalDocument(String paidDocId, BigDecimal paidRecKey){
        try{
            LOG.debug("uploading full pos normal document(" + paidDocId +"," + paidRecKey +")......");
            boolean success = false;
            int count = 0;
            // retry the upload up to five times
            while(count < 5){
                success = PosUploadDataToServer.uploadFullPosNormalDocument(paidDocId,paidRecKey);
                if(success){
                    LOG.debug("upload successful");
                    return EMPTY;
                }
                count ++;
                Thread.sleep(100);
            }
        }catch(Throwable ex){
            LOG.error(ex);
            return ex.getMessage();
        }
        return EMPTY;
    }

    /**
     * Closes a Statement, ResultSet or Connection. Any other object, including null, is ignored,
     * and close errors are only logged.
     */
    private void release(Object resource){
        try {
            if(resource instanceof Statement){
                ((Statement) resource).close();
            }else if(resource instanceof ResultSet){
                ((ResultSet) resource).close();
            }else if(resource instanceof Connection){
                ((Connection) resource).close();
            }
        } catch (Throwable t) {
            LOG.error(t);
        }
    }
    /**
     * The same newline that scanning puts before a recognised user id.
     */
    private static final String USER_PREFIXE = "\n";
    private static final String EMPTY = "";
    private static final String YES = "Y";
    private static final String OK = "OK";
    private static final String ZPOS = "ZPOS";
    /**
     * The single status listener, shared by every caller through setStatus.
     */
    private static StatusListener _statusListener;
}
