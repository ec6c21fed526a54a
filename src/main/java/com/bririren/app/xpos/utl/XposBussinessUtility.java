/*
 * Static helpers that drive one point-of-sale session kept in the shared XposGlobal.xposlogic: its
 * header xposmas, its sale lines xposlineList, its tender lines xpospayList and its settings.
 * Screen actions build the sale through scanning, addPlu, addQuickPickItem and the change and
 * delete methods, which recalculate the header totals after changing lines. execPayMoney records a
 * tender in memory and in the local database, calls the payment channel picked by vendor setting
 * and reference type, and on full payment prints, resets the session and uploads. cancelPay
 * refunds the stored tenders and reopens the document. Payment progress goes to a single
 * StatusListener, and many methods are synchronized on the class.
 */
package com.bririren.app.xpos.utl;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.epbunionpay.Epbnouiunionpay;
import com.bririren.epbunionpay.Epbunionpay;
import com.bririren.epbunionpay.Epbzjunionpay;
import com.bririren.epbupower.Epbupower;
import com.bririren.epbupower.Epbupowervip;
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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.PosTmpMas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbtls.maths.Calculator;
import java.math.RoundingMode;
import java.sql.ResultSet;
import java.sql.Statement;

/*
 * POS business helpers that initialise the POS session, check registration, handle
 * scanned input (PLU, SV and user codes), manage VIP lookup and start payment.
 */
public class XposBussinessUtility {

    /**
     * The message bundle is an instance field, so the static methods below create a throwaway
     * XposBussinessUtility each time they need a localized message; the private instance helpers
     * release, updatePaidStatus and uploadFullPosNormalDocument are reached the same way.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposBussinessUtility.class);
    /**
     * Shared zero for BigDecimal tests; the code compares with compareTo rather than equals, so
     * scale does not matter, for example 0.00 compares equal to it.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;


    /**
     * Builds a fresh XposLogic for the given organisation and location under the fixed app code
     * XPOS and stores it in XposGlobal.xposlogic, then applies header defaults, loads pay methods,
     * logs in over the datagram socket and loads the QR payment setup. Most other methods here
     * dereference XposGlobal.xposlogic, so this must run before them; calling it again replaces
     * the whole session object.
     */
    public static synchronized void initialize(String orgId, String locId) {
        XposGlobal.xposlogic = new XposLogic(orgId, locId, "XPOS");
        XposCommonUtility.defValueToPosmas();
        XposCommonUtility.loadPayments();
        PosDatagramSocket.login();
        XposCommonUtility.getQrPayment();
    }

    /**
     * Counts active registrations of this site number whose shop belongs to the current location
     * and whose SELFSERVICE flag is Y. The result is true only for exactly one such row; no rows
     * or several rows both give false.
     */
    public static synchronized boolean selfserviceMachine() {
        String posId = EpbSharedObjects.getSiteNum();
        String locId = EpbSharedObjects.getLocId();
        String qryString = "SELECT REC_KEY FROM POS_REG_MAS WHERE POS_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?) AND SELFSERVICE = 'Y'";
        List<Object> beans = LocalPersistence.getResultList(PosRegMas.class, qryString, new Object[] {posId, locId});
        if (beans.isEmpty() || beans.size() != 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Closes out whatever the screen holds before starting afresh. A document already written
     * locally (unpaid id and key set) is uploaded unfinished, audited as a whole delete and
     * announced as deleted, unless its pay status is E. If there are lines but no saved document
     * yet, the document is first created locally and then handled the same way. In every case the
     * session is reinitialised and header defaults reapplied.
     */
    public static synchronized void clearPosDocument() {
       
        if (XposGlobal.xposlogic.xposmas.unpaidDocId != null && XposGlobal.xposlogic.xposmas.unpaidDocId.length() > 0 && XposGlobal.xposlogic.xposmas.unpaidRecKey != null) {
            // Status E is set by execPayMoney after a refused tender, and its finally block has
            // already uploaded that document and cleared the unpaid id, so nothing is resent here.
            if(!"E".equals(XposGlobal.xposlogic.xposmas.payStatus)){
                PosUploadDataToServer.uploadFullPosNormalDocument(XposGlobal.xposlogic.xposmas.unpaidDocId, XposGlobal.xposlogic.xposmas.unpaidRecKey, false);
                XposAuditTrack.recordAuditTrackForDel(true, XposAuditTrack.auditTrackAllConvertToPosline());
                PosDatagramSocket.deleteAll(XposGlobal.xposlogic.xposmas.unpaidDocId);
            }
        } else if (XposGlobal.xposlogic.xposlineList != null && XposGlobal.xposlogic.xposlineList.size() > 0) {

            try {
                // The upload below reads unpaidDocId and unpaidRecKey after createDocument returns
                // true; when it returns false or throws, nothing is uploaded and the reset below
                // still runs.
                if (XposDocumentUtility.createDocument()) {
                    LOG.debug("clearPosDocument-created OK");
                    PosUploadDataToServer.uploadFullPosNormalDocument(XposGlobal.xposlogic.xposmas.unpaidDocId, XposGlobal.xposlogic.xposmas.unpaidRecKey, false);
                    XposAuditTrack.recordAuditTrackForDel(true, XposAuditTrack.auditTrackAllConvertToPosline());
                    PosDatagramSocket.deleteAll(XposGlobal.xposlogic.xposmas.unpaidDocId);
                }
            } catch (InterruptedException ex) {
                LOG.error("error clearing PosDocument......", ex);
            } catch (SQLException ex) {
                LOG.error("error clearing PosDocument......", ex);
            }
        }

        // The reset runs on every path, including after a logged failure, so the screen always
        // ends up with an empty sale.
        XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, "XPOS");
        XposCommonUtility.defValueToPosmas();

    }


    /**
     * Returns an empty string when exactly one active registration matches this site number and
     * location, a fixed text when there are none or more than one, and the error text when the
     * query throws.
     */
    public static String checkIfRegister() {
        try {
            String locId = EpbSharedObjects.getLocId();
            String posId = EpbSharedObjects.getSiteNum();
            List<Object> entities = LocalPersistence.getResultList(PosRegMas.class, "SELECT REC_KEY FROM POS_REG_MAS WHERE POS_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?)", new Object[] {posId, locId});
            if (entities != null && !entities.isEmpty()) {
                if (entities.size() > 1) {
                    return "More than one POS machine";
                }
            } else {
                return "Please register your POS machine first";
            }
        } catch (Exception ex) {
            LOG.error("Error checking posregister", ex);
            return "Error checking posregister:" + ex.getMessage();
        }

        return "";
    }

    /**
     * True when at least one EP_VERSION row has ONLINE_FLG Y; a null result list is treated like
     * an empty one.
     */
    public static synchronized boolean online() {
        List<Object> entities = LocalPersistence.getResultList(EpVersion.class, "SELECT REC_KEY FROM EP_VERSION WHERE ONLINE_FLG = ?", new Object[] {'Y'});
        return (entities != null && !entities.isEmpty());
    }

    /**
     * Handles one scanned or typed code and answers with errCode OK or Fail, errMsg, and errType,
     * which is USER for an employee code, SV for a coupon and empty otherwise. Scanning is refused
     * while tender lines exist. Checks run in this order: employee prefix, PLU lookup, coupon by
     * length, then a no-match failure.
     */
    public static synchronized Map<String, String> scanning(String scanningText) {
        boolean isLineEmpty;
        boolean isPlu;
        String errMsg;
        Map<String, String> returnMapping = new HashMap();
        // The default failure message is loaded up front and reused by every Fail branch except
        // the coupon failure, which reports the coupon check's own text.
        errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_NO_MATCH_FOUND");

        if (scanningText == null || "".equals(scanningText)) {
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", errMsg);
            returnMapping.put("errType", "");
            return returnMapping;
        }

        if (XposCommonUtility.existsPayList()) {
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", errMsg);
            returnMapping.put("errType", "");
            return returnMapping;
        }

        // A code is an employee code only when a prefix is configured and the code starts with it,
        // ignoring case. With prefix EMP, the scan emp042 is an employee code and the user id
        // checked is 042, cut from the original text by the prefix length so its case is kept.
        isPlu = XposGlobal.xposlogic.xposSetting.appSettingPrefixEmpId == null
                || XposGlobal.xposlogic.xposSetting.appSettingPrefixEmpId.length() == 0
                || !scanningText.toUpperCase().startsWith(XposGlobal.xposlogic.xposSetting.appSettingPrefixEmpId.toUpperCase());
        
        if (!isPlu) {
            int length = XposGlobal.xposlogic.xposSetting.appSettingPrefixEmpId.length();
            String smoothUserId = scanningText.substring(length);
            if (XposCommonUtility.checkUserId(smoothUserId)) {
                returnMapping.put("errCode", "OK");
                // The user id goes back inside errMsg after a leading newline, not under a key of
                // its own.
                returnMapping.put("errMsg", "\n" + smoothUserId);
                returnMapping.put("errType", "USER");
                return returnMapping;
            } else {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", errMsg);
                returnMapping.put("errType", "");
                return returnMapping;
            }
        } else {

            // getPlu both answers whether the code matched and loads the matched item into the
            // shared xposPlu, which the rest of this branch and addPlu read.
            isPlu = XposGlobal.xposlogic.xposPlu.getPlu(scanningText);
            if (!isPlu) {
                int svLength = scanningText.length();
                // A code that is not a PLU is tried as a coupon only when coupons are enabled and
                // its length equals the configured coupon length; with length 16, a 15-character
                // code goes straight to the no-match path.
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingSv) && svLength == XposGlobal.xposlogic.xposSetting.appSettingSvLength) {
                    //Sv
                    String svmd5Msg = XposSvUtility.getSvmd5Id(XposGlobal.xposlogic.xposmas.vipID, scanningText);
                    // On an accepted coupon the campaign run is either deferred by marking
                    // calCamStatus A, to run later in pay, or run at once followed by a line
                    // renumbering; header totals are recalculated either way.
                    if ("OK".equals(svmd5Msg)) {
                        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                            XposGlobal.xposlogic.xposmas.calCamStatus = "A";
                        } else {
                            XposCampaignUtility.callCampaign(false);
                            XposCommonUtility.resetXposlineNo();
                        }
                        XposDocumentUtility.calDocumentMasTotal();
                        returnMapping.put("errCode", "OK");
                        errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_FOUND_COUPON");
                        returnMapping.put("errMsg", errMsg);
                        returnMapping.put("errType", "SV");
                        return returnMapping;
                    } else {
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", svmd5Msg);
                        returnMapping.put("errType", "SV");
                        return returnMapping;
                    }

                }

                // Audit and sound errors are caught and logged, so a missing sound device cannot
                // turn a no-match into an exception.
                try {
                    XposAuditTrack.recordAuditTrackForNoMatchFound(scanningText);
                    EpbApplicationUtility.playSound("noMatchPlu.wav");
                } catch (Throwable ex) {
                    LOG.error("failed to play sound...", ex);
                }
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", errMsg);
                returnMapping.put("errType", "");
                return returnMapping;
            } else {
                isLineEmpty = false;
                // With no lines yet, the header tax is reset to the normal settings and the
                // cigarette marker cleared, so the first item decides which kind of document this
                // becomes.
                if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
                    //ensure the first one is correct
                    XposGlobal.xposlogic.xposmas.cigaretteOrgId = "";
                    XposGlobal.xposlogic.xposmas.taxId = XposGlobal.xposlogic.xposSetting.taxId;
                    XposGlobal.xposlogic.xposmas.taxFlg = XposGlobal.xposlogic.xposSetting.taxFlg;
                    XposGlobal.xposlogic.xposmas.taxRate = XposGlobal.xposlogic.xposSetting.taxRate;
                    isLineEmpty = true;
                }
                if (XposGlobal.xposlogic.xposPlu.stkId != null && !"".equals(XposGlobal.xposlogic.xposPlu.stkId)) {
                    // Mixing rule: once a sale has lines, a document marked with a cigarette
                    // organisation accepts only cigarette stock and an unmarked one refuses it.
                    // With one ordinary item on screen, scanning a cigarette stock returns Fail
                    // with the no-match message.
                    boolean isCigaretteStock = XposCommonUtility.isCigaretteStock(XposGlobal.xposlogic.xposSetting.cigaretteOrgId, XposGlobal.xposlogic.xposPlu.stkId);
                    if (!isLineEmpty) {
                        if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                            if (!isCigaretteStock) {
                                    //not allow to sell another stock
                                returnMapping.put("errCode", "Fail");
                                returnMapping.put("errMsg", errMsg);
                                returnMapping.put("errType", "");
                                return returnMapping;
                            }
                        } else if (isCigaretteStock) {
                                //not allow to sell another stock
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", errMsg);
                            returnMapping.put("errType", "");
                            return returnMapping;
                        }
                    }
                    // For cigarette stock with location pricing on, the item's prices are replaced
                    // by the retail prices for the cigarette location and VIP, with the default
                    // discount and no price-book campaign, before addPlu builds the line from
                    // xposPlu.
                    if (isCigaretteStock && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {
                        Map<String, BigDecimal> sellingMapping = XposCampaignUtility.getLocSellingPrice(XposGlobal.xposlogic.xposSetting.cigaretteLocId, XposGlobal.xposlogic.xposmas.vipID, XposGlobal.xposlogic.xposPlu.pluId, XposGlobal.xposlogic.xposPlu.stkId);
                        BigDecimal sellingPrice = sellingMapping.get("retailNetPrice");
                        XposGlobal.xposlogic.xposPlu.listPrice = sellingPrice;
                        XposGlobal.xposlogic.xposPlu.netPrice = sellingPrice;
                        XposGlobal.xposlogic.xposPlu.minPrice = sellingMapping.get("retailMinPrice");
                        XposGlobal.xposlogic.xposPlu.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        XposGlobal.xposlogic.xposPlu.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                        XposGlobal.xposlogic.xposPlu.pbMcId = "";
                        XposGlobal.xposlogic.xposPlu.pbListPrice = sellingPrice;
                        XposGlobal.xposlogic.xposPlu.pbNetPrice = sellingPrice;
                    }
                    // isLineEmpty was taken before addPlu added the line, so it still says whether
                    // this is the first line of the sale.
                    boolean done = addPlu(false, isCigaretteStock);
                    if (done) {
                        // Only a cigarette first line switches the header to the cigarette tax and
                        // marks the document, which the mixing rule above then enforces on later
                        // scans.
                        if (isCigaretteStock && isLineEmpty) {
                            XposGlobal.xposlogic.xposmas.taxId = XposGlobal.xposlogic.xposSetting.cigaretteTaxId;
                            XposGlobal.xposlogic.xposmas.taxRate = XposGlobal.xposlogic.xposSetting.cigaretteTaxRate;
                            XposGlobal.xposlogic.xposmas.taxFlg = XposGlobal.xposlogic.xposSetting.cigaretteTaxFlg;
                            XposGlobal.xposlogic.xposmas.cigaretteOrgId = XposGlobal.xposlogic.xposSetting.cigaretteOrgId;
                        }


                        returnMapping.put("errCode", "OK");
                        returnMapping.put("errMsg", "");
                        returnMapping.put("errType", "");
                        return returnMapping;
                    }

                }
                // Reached when the matched item has no stock id or addPlu returns false.
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", errMsg);
                returnMapping.put("errType", "");
                return returnMapping;
            }
        }
    }

    /**
     * Applies a scanned VIP code to the current sale and returns true only when the sale's VIP
     * actually changes. Empty input, the current VIP id, or a lookup that leaves xposVip holding
     * the previous VIP id all return false without touching the header.
     */
    public static synchronized boolean scanningVip(String viptype, String scanningText) {
        if (scanningText == null || "".equals(scanningText)) {
            return false;
        } else {
            if (scanningText.equals(XposGlobal.xposlogic.xposmas.vipID)) {
                return false;
            }
            //older vip_id
            String masVipId = XposGlobal.xposlogic.xposmas.vipID;
            // The code is looked up as a card number only when the caller asks for cardNum and
            // that setting is Y; otherwise it is looked up as a VIP id.
            if ("cardNum".equals(viptype) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnableVipCardNum)) {
                XposGlobal.xposlogic.xposVip.getVip("cardNum", scanningText, false);
            } else {
                XposGlobal.xposlogic.xposVip.getVip("vipId", scanningText, false);
            }
            
            // A null previous id is compared as empty, so on a sale without a VIP, a lookup that
            // yields an empty vipId also counts as no change.
            if ((masVipId == null?"":masVipId).equals(XposGlobal.xposlogic.xposVip.vipId)) {
                return false;
            }
            // Copies the VIP onto the header: accumulated points reset to zero, the point
            // coefficient to one, and the delivery name, address, phone, fax and zone come from
            // the VIP record with attention-to cleared; refreshPosDoc(true) then runs the document
            // refresh.
            XposGlobal.xposlogic.xposmas.vipID = XposGlobal.xposlogic.xposVip.vipId;
            XposGlobal.xposlogic.xposmas.vipName = XposGlobal.xposlogic.xposVip.name;
            XposGlobal.xposlogic.xposmas.cumPts = ZERO;
            XposGlobal.xposlogic.xposmas.vipChristianName = XposGlobal.xposlogic.xposVip.christianName;
            XposGlobal.xposlogic.xposmas.vipCardNo = XposGlobal.xposlogic.xposVip.cardNo;
            XposGlobal.xposlogic.xposmas.vipClassId = XposGlobal.xposlogic.xposVip.classId;
            XposGlobal.xposlogic.xposmas.vipDisc = XposGlobal.xposlogic.xposVip.vipDisc;
            XposGlobal.xposlogic.xposmas.vipPointCoef = BigDecimal.ONE;
            XposGlobal.xposlogic.xposmas.daddrName = XposGlobal.xposlogic.xposVip.name;
            XposGlobal.xposlogic.xposmas.daddress1 = XposGlobal.xposlogic.xposVip.address1;
            XposGlobal.xposlogic.xposmas.daddress2 = XposGlobal.xposlogic.xposVip.address2;
            XposGlobal.xposlogic.xposmas.daddress3 = XposGlobal.xposlogic.xposVip.address3;
            XposGlobal.xposlogic.xposmas.daddress4 = XposGlobal.xposlogic.xposVip.address4;
            XposGlobal.xposlogic.xposmas.dcityId = XposGlobal.xposlogic.xposVip.cityId;
            XposGlobal.xposlogic.xposmas.dstateId = XposGlobal.xposlogic.xposVip.stateId;
            XposGlobal.xposlogic.xposmas.dcountryId = XposGlobal.xposlogic.xposVip.countryId;
            XposGlobal.xposlogic.xposmas.dpostalcode = XposGlobal.xposlogic.xposVip.postalcode;
            XposGlobal.xposlogic.xposmas.dphone = XposGlobal.xposlogic.xposVip.vipPhone1;
            XposGlobal.xposlogic.xposmas.dfax = XposGlobal.xposlogic.xposVip.fax;
            XposGlobal.xposlogic.xposmas.dzoneId = XposGlobal.xposlogic.xposVip.zoneId;
            XposGlobal.xposlogic.xposmas.dattnTo = "";

            XposCommonUtility.refreshPosDoc(true);

        }
        return true;

    }


    /**
     *
     * @return String (record key on success, otherwise error Msg)
     */
    public static String GetVipInformation() {

        // Sends the current VIP id to the web service with action code POSN and no other optional
        // values. With no VIP on the sale it returns an empty string without a call; a null reply
        // gives a fixed error text; a reply whose message id is not OK is formatted into a
        // readable message.
        String charset = EpbSharedObjects.getCharset();
        String posId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String actionCode = "POSN";
        String orgId = XposGlobal.xposlogic.xposSetting.orgId;
        String locId = XposGlobal.xposlogic.xposSetting.locId;
        String vipId = XposGlobal.xposlogic.xposmas.vipID;

        if (vipId != null && !vipId.isEmpty()) {
            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            ReturnValueManager result = consumer.consumeTinyWizard(charset, posId, userId, actionCode, orgId, locId,
                    vipId, null, null, null,
                    null, null, null, null,
                    null, null);
            if (result == null) {
                return "Error talking to web service";
            }
            if (!"OK".equals(result.getMsgID())) {
                return ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(result);
            } else {
               return result.getRecKey();
            }
        }

        return "";
    }


    /**
     * Gate before the payment screen. An empty sale returns false. When campaigns are set to run
     * at payment and a run is pending (calCamStatus A), the campaign runs now, and if that leaves
     * calCamStatus at C the caller gets false; otherwise true.
     */
    public static synchronized boolean pay() {
        if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
            return false;
        } else {
           if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                if ("A".equals(XposGlobal.xposlogic.xposmas.calCamStatus)) {
                    XposCampaignUtility.callCampaign(true);
                    if ("C".equals(XposGlobal.xposlogic.xposmas.calCamStatus)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static final Character YES = 'Y';
    private static final BigDecimal ONE = BigDecimal.ONE;
    
    /*
     * Carries out a payment request from the point-of-sale screen: picks the pay method,
     * records the payment lines, calls the chosen payment channel and updates the sale.
     */
    public static synchronized Map<String, String> execPayMoney(String uiPmId, BigDecimal receive, String payRef, final BigDecimal cutCardBalance, final BigDecimal cutCardDeposit, final BigDecimal cardBalance) {
        new SimpleDateFormat("HHmmss");
        // The answer always carries errCode and errMsg; payStatus F or C is added only on success.
        final Map<String, String> returnMapping = new HashMap<String, String>();
        // API logs from payment channels collect here and are uploaded once in the outer finally,
        // whatever path the method leaves by.
        final List<PosPayApiLog> logList = new ArrayList<PosPayApiLog>();
        
        String payOrgId = "", payLocId = "", payShopId = "", payPosNo = "";
        
        boolean payOK = false;
        
        // Reset on every call; set true only on a full payment by a VIP found by card number, and
        // read in the finally to pick the success sound.
        XposGlobal.xposlogic.readCardNumber = false;
        
        // Line numbers of the prepaid balance and deposit tender lines; they stay 0 when those
        // lines are not added, which removeUnsavedPay uses to tell a card payment from a normal
        // one.
        int cutCardBalancePayNo = 0, cutCardDepositPayNo = 0;

        try {
            LOG.debug("doExecPayMoney(pmId:" + uiPmId + ",receive:" + receive + ",payRef:" + payRef + ")");
            
            PosPayMethod selectedPosPayMethod = null;
            // The method is matched on the id chosen on screen, before any QR combine translation
            // below; the first match wins.
            for (final PosPayMethod posPayMethod : XposGlobal.xposlogic.posPayMethods) {
                if (!uiPmId.equals(posPayMethod.getPmId())) {
                    continue;
                }
                
                selectedPosPayMethod = posPayMethod;
                break;
            }
            
            if (selectedPosPayMethod == null) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_INVALID_PAY_METHOD");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            // The amount due is rounded by the selected method's rounding flag and type before any
            // comparison.
            BigDecimal mustPayAfterRounding = XposCommonUtility.getPayRoundingTypeAmt(selectedPosPayMethod.getRoundingFlg() + "", selectedPosPayMethod.getRoundType().shortValue(), XposGlobal.xposlogic.xposmas.mustPay);
            BigDecimal mustPay = mustPayAfterRounding;
            
            // Worked example, assuming rounding turns a due of 10.03 into 10.00: receive 20 gives
            // payMoney 10.00, change 10.00 and roundAmount 0.03; receive 10.00 gives payMoney
            // 10.00, change 0 and roundAmount 0.03; receive 5 gives payMoney 5, change 0 and
            // roundAmount 0, because rounding is booked only when the tender covers the rounded
            // due.
            BigDecimal payMoney = receive.compareTo(mustPay)>0 ? mustPay : receive;
            BigDecimal change = receive.compareTo(mustPay)>0 ? receive.subtract(mustPay) : BigDecimal.ZERO;
            BigDecimal roundAmount = receive.compareTo(mustPay) >= 0 ? XposGlobal.xposlogic.xposmas.mustPay.subtract(mustPayAfterRounding) : ZERO;
           
            Character changeFlg = selectedPosPayMethod.getChangeFlg();
            Character excessFlg = selectedPosPayMethod.getExcessFlg();

            final String pmId;
            // With QR combine pay enabled, a tender on the combine method that carries a reference
            // has its real method id derived from that reference; pmId is what gets stored and
            // sent, while uiPmId still names the screen method.
            if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay && uiPmId.equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentQrCombinePay) && payRef != null && payRef.length() > 0) {
                pmId = XposCommonUtility.transferPaymentId(uiPmId, payRef);
            } else {
                pmId = uiPmId;
            }
            
            // A self-service sale must be paid in full in one tender; a rounded due of 10.00 with
            // a receive of 8 is refused.
            if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice) && receive.compareTo(mustPayAfterRounding) < 0) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_OVER_PAID");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            // A document counts as a cigarette sale whenever the header carries a cigarette
            // organisation; that choice selects the cigarette organisation, shop, location and
            // channel credentials below.
            final boolean isCigarette = (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0);
            
            // A positive receivable with nothing left to pay is treated as an invalid transaction,
            // so the tender is refused.
            if (ZERO.compareTo(XposGlobal.xposlogic.xposmas.receivable) < 0 && ZERO.compareTo(XposGlobal.xposlogic.xposmas.mustPay) == 0) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_INVALID_POS_TRANSACTION");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            int size = XposGlobal.xposlogic.posPayMethods.size();
            if (size == 0) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_NO_PAY_METHOD");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            if (pmId == null || "".equals(pmId)) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_PAY_METHOD_IS_EMPTY");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            else if (payMoney == null || ZERO.compareTo(payMoney) == 0) {
                final int paySize = XposGlobal.xposlogic.xpospayList.size();
                final PosPayMethod defaultCashPaymethod = XposCommonUtility.getDefaultCashPaymethod();
                final String defaultPmId = defaultCashPaymethod == null ? "" : defaultCashPaymethod.getPmId();
                if (!pmId.equals(defaultPmId) || paySize == 0) {
                    String msg = new XposBussinessUtility().bundle.getString("MESSAGE_ZERO_PAY");
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }
            } 
            
            if (ZERO.compareTo(payMoney) > 0) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_PAY_LESSTHAN_ZERO");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            } else if (!YES.equals(changeFlg) && !new Character('Y').equals(excessFlg) && receive.compareTo(mustPay)>0) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_OVER_PAID");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            // The reference type, read from the screen method, decides which channel branch runs
            // after the tender is saved.
            final String payRefType = selectedPosPayMethod.getRefType() + "";            
            
            // Prepaid card tender: a reference plus a positive balance or deposit amount books up
            // to two lines for the card amounts instead of one line for receive. Each line records
            // its own amount as received and paid with no change or rounding, and its method id
            // comes from the settings rather than from the screen method.
            if (payRef != null && payRef.trim().length() != 0 && ((cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) || (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0))) {
                //balance
                if (cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) {
                    XposGlobal.xposlogic.addXpospay();

                    // isPrepaidCard decides from the reference whether the balance line is booked
                    // under the prepaid card method id or the VIP prepaid card method id.
                    if (XposCommonUtility.isPrepaidCard(payRef)) {
                        XposGlobal.xposlogic.xpospay.structXpospay.pmId = XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId;
                        XposGlobal.xposlogic.xpospay.structXpospay.name = XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmName;
                    } else {
                        XposGlobal.xposlogic.xpospay.structXpospay.pmId = XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId;
                        XposGlobal.xposlogic.xpospay.structXpospay.name = XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmName;
                    }

                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrId = XposGlobal.xposlogic.xposSetting.currId; 
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate = ONE;
                    XposGlobal.xposlogic.xpospay.structXpospay.changeFlg = selectedPosPayMethod.getChangeFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.defaultFlg = "N";
                    XposGlobal.xposlogic.xpospay.structXpospay.voucherFlg = selectedPosPayMethod.getSvFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.refFlg = selectedPosPayMethod.getRefFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.payReceive = cutCardBalance; 
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney = cutCardBalance;
                    XposGlobal.xposlogic.xpospay.structXpospay.payMoney = cutCardBalance;
                    XposGlobal.xposlogic.xpospay.structXpospay.payChange = ZERO;
                    XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = ZERO;
                    XposGlobal.xposlogic.xpospay.structXpospay.payRef = payRef == null ? "" : payRef;
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg = selectedPosPayMethod.getRoundingFlg() + "";                    
                    XposGlobal.xposlogic.xpospay.structXpospay.refType = selectedPosPayMethod.getRefType() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg = selectedPosPayMethod.getCardnoShowFlg1() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg = selectedPosPayMethod.getCardnoShowFlg2() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg = selectedPosPayMethod.getCardnoShowFlg3() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg = selectedPosPayMethod.getCardnoShowFlg4() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg = selectedPosPayMethod.getCashboxFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingType = selectedPosPayMethod.getRoundType().shortValue();
                    XposGlobal.xposlogic.xpospay.structXpospay.excessFlg = selectedPosPayMethod.getExcessFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.ppcardFlg = selectedPosPayMethod.getPpcardFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.createDate = new Date();

                    XposGlobal.xposlogic.addXpospayToList();
                    // The line number is kept to set the database row's line and to build the
                    // channel reference docId-lineNo later.
                    cutCardBalancePayNo = XposGlobal.xposlogic.xpospay.structXpospay.lineNo;
                }

                //deposit
                if (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0 && XposCommonUtility.isPrepaidCard(payRef)) {
                    // The deposit line is added only for a prepaid card, never for a VIP prepaid
                    // card, even when a deposit amount is passed.
                    XposGlobal.xposlogic.addXpospay();

                    XposGlobal.xposlogic.xpospay.structXpospay.pmId = XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId;
                    XposGlobal.xposlogic.xpospay.structXpospay.name = XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmName;
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrId = XposGlobal.xposlogic.xposSetting.currId; 
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate = ONE;
                    XposGlobal.xposlogic.xpospay.structXpospay.changeFlg = selectedPosPayMethod.getChangeFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.defaultFlg = "N";
                    XposGlobal.xposlogic.xpospay.structXpospay.voucherFlg = selectedPosPayMethod.getSvFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.refFlg = selectedPosPayMethod.getRefFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.payReceive = cutCardDeposit; 
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney = cutCardDeposit;
                    XposGlobal.xposlogic.xpospay.structXpospay.payMoney = cutCardDeposit;
                    XposGlobal.xposlogic.xpospay.structXpospay.payChange = ZERO;
                    XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = ZERO;
                    XposGlobal.xposlogic.xpospay.structXpospay.payRef = payRef == null ? "" : payRef;
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg = selectedPosPayMethod.getRoundingFlg() + "";                    
                    XposGlobal.xposlogic.xpospay.structXpospay.refType = selectedPosPayMethod.getRefType() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg = selectedPosPayMethod.getCardnoShowFlg1() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg = selectedPosPayMethod.getCardnoShowFlg2() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg = selectedPosPayMethod.getCardnoShowFlg3() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg = selectedPosPayMethod.getCardnoShowFlg4() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg = selectedPosPayMethod.getCashboxFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingType = selectedPosPayMethod.getRoundType().shortValue();
                    XposGlobal.xposlogic.xpospay.structXpospay.excessFlg = selectedPosPayMethod.getExcessFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.ppcardFlg = selectedPosPayMethod.getPpcardFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.createDate = new Date();

                    XposGlobal.xposlogic.addXpospayToList();
                    cutCardDepositPayNo = XposGlobal.xposlogic.xpospay.structXpospay.lineNo;
                }
            } else {
                // Normal tender: one line holding receive, the capped payMoney, the change and the
                // rounding amount worked out above.
                XposGlobal.xposlogic.addXpospay();

                XposGlobal.xposlogic.xpospay.structXpospay.pmId = pmId;
                // The display name follows pmId: the screen method's name when no translation
                // happened, the configured description when the translated id equals one of the
                // two QR method ids in the settings, and the screen method's name otherwise.
                XposGlobal.xposlogic.xpospay.structXpospay.name = pmId.equals(uiPmId) ? selectedPosPayMethod.getName() : (pmId.equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay) ? XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipayDesc : (pmId.equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat) ? XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChatDesc : selectedPosPayMethod.getName()));
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrId = XposGlobal.xposlogic.xposSetting.currId; 
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate = ONE;
                XposGlobal.xposlogic.xpospay.structXpospay.changeFlg = selectedPosPayMethod.getChangeFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.defaultFlg = "N";
                XposGlobal.xposlogic.xpospay.structXpospay.voucherFlg = selectedPosPayMethod.getSvFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.refFlg = selectedPosPayMethod.getRefFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.payReceive = receive; 
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney = payMoney;
                XposGlobal.xposlogic.xpospay.structXpospay.payMoney = payMoney;
                XposGlobal.xposlogic.xpospay.structXpospay.payChange = change;
                XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = roundAmount;
                XposGlobal.xposlogic.xpospay.structXpospay.payRef = payRef == null ? "" : payRef;
                XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg = selectedPosPayMethod.getRoundingFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.refType = selectedPosPayMethod.getRefType() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg = selectedPosPayMethod.getCardnoShowFlg1() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg = selectedPosPayMethod.getCardnoShowFlg2() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg = selectedPosPayMethod.getCardnoShowFlg3() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg = selectedPosPayMethod.getCardnoShowFlg4() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg = selectedPosPayMethod.getCashboxFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.roundingType = selectedPosPayMethod.getRoundType().shortValue();
                XposGlobal.xposlogic.xpospay.structXpospay.excessFlg = selectedPosPayMethod.getExcessFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.ppcardFlg = selectedPosPayMethod.getPpcardFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.createDate = new Date();

                XposGlobal.xposlogic.addXpospayToList();
            }
            
            // The header pay figures read further down, such as mustPay and receive, are read
            // after this call, once the new tender lines are in the list.
            XposDocumentUtility.calDocumentPay();
            BigDecimal payLindRecKey = ZERO;
            
            //insert pospay to db
            if (XposGlobal.xposlogic.xposmas.unpaidRecKey != null) {
                // With a database key already on the header, the new tender rows are written next
                // to the saved document and the header sums increased; without one, the else
                // branch creates the whole document instead.
                final int paySize = XposGlobal.xposlogic.xpospayList.size();
                final List<Object> list = new ArrayList<Object>();
                if (payRef != null && payRef.trim().length() != 0 && ((cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) || (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0))) {
                    //balance
                    if (cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) {
                        Pospay pospay = new Pospay();

                        // Row keys are the negated current time in milliseconds, so locally
                        // created rows get negative keys. The deposit row subtracts one more, so
                        // the two card rows of one call differ even within one millisecond: at
                        // time 1000 the balance key is -1000 and the deposit key at most -1001.
                        payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1L);
                        pospay.setRecKey(payLindRecKey);
                        pospay.setDeptId(XposGlobal.xposlogic.xposSetting.deptId);
                        pospay.setDocDate(XposCommonUtility.getTruncDate(XposGlobal.xposlogic.xposmas.docDate));
                        pospay.setDocId(XposGlobal.xposlogic.xposmas.docId);
                        pospay.setLastupdate(new Date());
                        pospay.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);
                        pospay.setLineNo(new BigDecimal(cutCardBalancePayNo));
                        // Cigarette documents book the row under the cigarette organisation,
                        // location, shop and POS number; others use the normal ones. The same
                        // choice repeats for each row below.
                        if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                            pospay.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                            pospay.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                            pospay.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                            pospay.setShopName(XposGlobal.xposlogic.xposSetting.cigaretteShopName);
                            pospay.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                        } else {
                            pospay.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                            pospay.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                            pospay.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                            pospay.setShopName(XposGlobal.xposlogic.xposSetting.shopName);
                            pospay.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                        }
                        pospay.setMainRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                        pospay.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposmas.masNo + ""));
                        pospay.setMasRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                        if (XposCommonUtility.isPrepaidCard(payRef)) {
                            pospay.setPmId(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId);
                            pospay.setName(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmName);
                        } else {
                            pospay.setPmId(XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId);
                            pospay.setName(XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmName);
                        }
                        pospay.setPayReceive(cutCardBalance);
                        pospay.setPayChange(ZERO);
                        pospay.setPayCurrMoney(cutCardBalance);
                        pospay.setPayCurrId(XposGlobal.xposlogic.xposSetting.currId);
                        pospay.setPayCurrRate(ONE);
                        pospay.setPayMoney(cutCardBalance);
                        pospay.setRoundAmt(ZERO);
                        pospay.setPayRef(payRef);
                        pospay.setSubPmId("");
                        pospay.setRemark(XposGlobal.xposlogic.xposmas.remark);
                        pospay.setPtsFlg(selectedPosPayMethod.getPtsFlg());
                        pospay.setRefFlg(selectedPosPayMethod.getRefFlg());
                        pospay.setCreateDate(new Date());
                        pospay.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                        // The timestamp text is the site number, a colon and the local time
                        // formatted as yyyy-MM-dd HH:mm:ss.
                        pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        list.add(pospay);
                    }

                    //deposit
                    if (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0 && XposCommonUtility.isPrepaidCard(payRef)) {
                        Pospay pospay = new Pospay();

                        payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1L - 1L);
                        pospay.setRecKey(payLindRecKey);
                        pospay.setDeptId(XposGlobal.xposlogic.xposSetting.deptId);
                        pospay.setDocDate(XposCommonUtility.getTruncDate(XposGlobal.xposlogic.xposmas.docDate));
                        pospay.setDocId(XposGlobal.xposlogic.xposmas.docId);
                        pospay.setLastupdate(new Date());
                        pospay.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);
                        pospay.setLineNo(new BigDecimal(cutCardDepositPayNo));
                        if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                            pospay.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                            pospay.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                            pospay.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                            pospay.setShopName(XposGlobal.xposlogic.xposSetting.cigaretteShopName);
                            pospay.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                        } else {
                            pospay.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                            pospay.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                            pospay.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                            pospay.setShopName(XposGlobal.xposlogic.xposSetting.shopName);
                            pospay.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                        }                        
                        pospay.setMainRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                        pospay.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposmas.masNo + ""));
                        pospay.setMasRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                        pospay.setPmId(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId);
                        pospay.setName(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmName);
                        pospay.setPayReceive(cutCardDeposit);
                        pospay.setPayChange(ZERO);
                        pospay.setPayCurrMoney(cutCardDeposit);
                        pospay.setPayCurrId(XposGlobal.xposlogic.xposSetting.currId);
                        pospay.setPayCurrRate(ONE);
                        pospay.setPayMoney(cutCardDeposit);
                        pospay.setRoundAmt(ZERO);
                        pospay.setPayRef(payRef);
                        pospay.setSubPmId("");
                        pospay.setRemark(XposGlobal.xposlogic.xposmas.remark);
                        pospay.setPtsFlg(selectedPosPayMethod.getPtsFlg());
                        pospay.setRefFlg(selectedPosPayMethod.getRefFlg());
                        pospay.setCreateDate(new Date());
                        pospay.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                        pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        list.add(pospay);
                    }
                } else {
                    Pospay pospay = new Pospay();
                    
                    payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1L);
                    pospay.setRecKey(payLindRecKey);
                    pospay.setDeptId(XposGlobal.xposlogic.xposSetting.deptId);
                    pospay.setDocDate(XposCommonUtility.getTruncDate(XposGlobal.xposlogic.xposmas.docDate));
                    pospay.setDocId(XposGlobal.xposlogic.xposmas.docId);
                    pospay.setLastupdate(new Date());
                    pospay.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);                    
                    pospay.setLineNo(new BigDecimal(paySize));
                    if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                        pospay.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                        pospay.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                        pospay.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                        pospay.setShopName(XposGlobal.xposlogic.xposSetting.cigaretteShopName);
                        pospay.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                    } else {
                        pospay.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                        pospay.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                        pospay.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                        pospay.setShopName(XposGlobal.xposlogic.xposSetting.shopName);
                        pospay.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                    }
                    pospay.setMainRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                    pospay.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposmas.masNo + ""));
                    pospay.setMasRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                    pospay.setName(selectedPosPayMethod.getName());
                    pospay.setPayChange(change);
                    pospay.setPayCurrMoney(payMoney);
                    pospay.setPayCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    pospay.setPayCurrRate(ONE);
                    pospay.setPayMoney(payMoney);
                    pospay.setPayReceive(receive);
                    pospay.setRoundAmt(roundAmount);
                    pospay.setPmId(pmId);
                    pospay.setPayRef(payRef);
                    pospay.setSubPmId("");
                    pospay.setRemark(XposGlobal.xposlogic.xposmas.remark);
                    pospay.setPtsFlg(selectedPosPayMethod.getPtsFlg());
                    pospay.setRefFlg(selectedPosPayMethod.getRefFlg());
                    pospay.setCreateDate(new Date());
                    pospay.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                    pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    list.add(pospay);
                }
                
                boolean done = false;
                Connection adHocConnection = null;
                PreparedStatement preparedStatement = null;
                try {
                    adHocConnection = Engine.getAdHocConnection();
                    // Both writes share one connection with auto-commit off: the header sums grow
                    // by this tender's receive, payMoney, change and rounding, and only if that
                    // update succeeds are the rows merged or persisted. A failure of either rolls
                    // both back, so header sums and pay rows stay in step.
                    adHocConnection.setAutoCommit(false);
                    
                    done = EpbApplicationUtility.execute(
                        "UPDATE POSMAS SET RECEIVE = RECEIVE + ?, PAY_MONEY = PAY_MONEY + ?, CHANGE = CHANGE + ?, ROUND_AMT = ROUND_AMT + ? WHERE REC_KEY = ?",
                        Arrays.asList(receive, payMoney, change, roundAmount, XposGlobal.xposlogic.xposmas.unpaidRecKey), adHocConnection);
                    if (!done) {
                        adHocConnection.rollback();
                    } else {
                        done = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(list, adHocConnection);
                    }
                    if (done) {
                        adHocConnection.commit();
                    } else {
                        adHocConnection.rollback();
                        LOG.debug("error updating local db");
                        String msg = new XposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                        // On a database failure the unpaid key is cleared. The next payment then
                        // creates a new document instead of adding to this one. The pay lines added
                        // to the list are removed on this path.
                        removeUnsavedPay(pmId, payMoney, payRef, cutCardBalancePayNo, cutCardDepositPayNo, cutCardBalance, cutCardDeposit);
                        XposGlobal.xposlogic.xposmas.unpaidRecKey = null;
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", msg);
                        return returnMapping;
                    }
                } catch (Throwable ex) {
                    LOG.error("error updating local db", ex);
                    removeUnsavedPay(pmId, payMoney, payRef, cutCardBalancePayNo, cutCardDepositPayNo, cutCardBalance, cutCardDeposit);
                    String msg = new XposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                    XposGlobal.xposlogic.xposmas.unpaidRecKey = null;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } finally {
                    // Resources are released on every path, including the early returns above.
                    new XposBussinessUtility().release(preparedStatement);
                    new XposBussinessUtility().release(adHocConnection);
                }

                if (!done) {
                    String msg = new XposBussinessUtility().bundle.getString("MESSAGE_FAILED_PAY_WITH") + " " + pmId + ":" + payMoney;
                    LOG.debug(msg);
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    XposDocumentUtility.calDocumentPay();
                    return returnMapping;
                }
            } else {
                LOG.debug("adding document......");
                // No saved document yet: createDocument writes it, and on success the pay line key
                // is taken from the header as createDocument leaves it; on failure the unpaid key
                // is cleared and Fail returned.
                if (!XposDocumentUtility.createDocument()) {
                    LOG.debug("error adding document");
                    String msg = new XposBussinessUtility().bundle.getString("MESSAGE_ERROR_ADDING_DOCUMENT");
                    XposGlobal.xposlogic.xposmas.unpaidRecKey = null;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;                    
                } else {
                    LOG.debug("created OK");
                    payLindRecKey = XposGlobal.xposlogic.xposmas.payLindRecKey;
                }
            }
            
            // Status B is set before any channel is called, so a listener sees the payment in
            // progress; each branch below then sets C for an accepted tender or E for a refused
            // one, and the finally block acts on E.
            setStatus("B");
            
            LOG.debug("in the payment......");
            String payRemark = "";
            String payErrMsg = new XposBussinessUtility().bundle.getString("MESSAGE_FAILED_TO_PAY");
            
            // Channel dispatch is by vendor setting and the screen method's reference type; the
            // first matching branch wins, and the last branch handles tenders that need no
            // channel.
            if ("A".equals(XposGlobal.xposlogic.xposSetting.onlinepayVendor) && ((XposConstants.UPOWER_CLOUD_PAY + "").equals(payRefType) || (XposConstants.WECHAT_PAY + "").equals(payRefType) || (XposConstants.ALIPAY + "").equals(payRefType))) {
                final List<Posline> list = new ArrayList<Posline>();
                // The channel receives a summary of each sale line: PLU, name, quantity and line
                // total after discount.
                for (int i=0;i<XposGlobal.xposlogic.xposlineList.size();i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    final Posline posline = new Posline();
                    posline.setPluId(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId);
                    posline.setName(XposGlobal.xposlogic.xposline.structEpbPosLine.name);
                    posline.setStkQty(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);                    
                    posline.setLineTotalAftdisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                    
                    list.add(posline);
                }
                
                // The same millisecond timestamp is passed in two argument positions, with the
                // document id, reference and payMoney identifying the tender.
                final String payUuId = System.currentTimeMillis() + "";
                final Map<String, Object> returnMsg = Epbupower.pay(isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerUrl : XposGlobal.xposlogic.xposSetting.upowerUrl, isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerTenantId : XposGlobal.xposlogic.xposSetting.upowerTenantId, isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerStoreId : XposGlobal.xposlogic.xposSetting.upowerStoreId, isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerAuth : XposGlobal.xposlogic.xposSetting.upowerAuth, isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo, XposGlobal.xposlogic.xposSetting.siteNum, payUuId, XposGlobal.xposlogic.xposmas.docId, payRef, payMoney, list, XposGlobal.xposlogic.xposmas.vipID, payUuId, "");
                // On a channel refusal the tender is undone in four places: the in-memory line,
                // the totals, the database row and the header totals added by the update above.
                if (!"OK".equals(returnMsg.get("msgId"))) {
                    XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    XposDocumentUtility.calDocumentPay();
                    
                    //delete record
                    EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, pmId, payLindRecKey));
                    EpbApplicationUtility.execute("UPDATE POSMAS SET RECEIVE = RECEIVE - ?, PAY_MONEY = PAY_MONEY - ?, CHANGE = CHANGE - ?, ROUND_AMT = ROUND_AMT - ? WHERE REC_KEY = ?", Arrays.asList(receive, payMoney, change, roundAmount, XposGlobal.xposlogic.xposmas.unpaidRecKey));
                    
                    setStatus("E");
                    LOG.debug("pay failed......");
                    final String errorMsg = (String) returnMsg.get("msg");
                    final String msg = (errorMsg != null && errorMsg.length() != 0) ? errorMsg : payErrMsg;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                    
                    return returnMapping;
                } else {
                    setStatus("C");
                    LOG.debug("partial payment......");
                    
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                    list.clear();
                }
            } else if ("B".equals(XposGlobal.xposlogic.xposSetting.onlinepayVendor) && ((XposConstants.WECHAT_PAY + "").equals(payRefType) || (XposConstants.ALIPAY + "").equals(payRefType) || (XposConstants.MIXED_ONLIEY_PAY + "").equals(payRefType))) {
                // Vendor B online branch: the channel code is the one for appSettingPaymentWeChat
                // only when pmId equals that setting, and the other code otherwise; the POS number
                // falls back to the header's when the setting is empty. resCode 00 means success,
                // and any thrown error becomes the code Failed with the generic message, so it
                // takes the refusal path.
                Map<String, Object> returnMsg = new HashMap<String, Object>();
                String responseCode, responseMsg;
                try {
                    payOrgId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId;
                    payLocId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId;
                    payShopId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId;
                    payPosNo = isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo;
                        
                    returnMsg = Epbnouiunionpay.payMoney(payOrgId, payLocId, payShopId, pmId.equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat) ? Epbnouiunionpay.WEPAY : Epbnouiunionpay.ALIPAY, (payPosNo != null && payPosNo.length() !=0) ? payPosNo : XposGlobal.xposlogic.xposmas.posNo, XposGlobal.xposlogic.xposmas.docId, payMoney, payRef, XposGlobal.xposlogic.xposSetting.userId);
                    
                    responseCode = (String) returnMsg.get("resCode");
                    responseMsg = (String) returnMsg.get("resMsg");
                    // resData from the channel becomes the pay row's remark in the update after
                    // the branches.
                    payRemark = (String) returnMsg.get("resData");
                } catch (Throwable ex) {
                    responseCode = "Failed";
                    responseMsg = payErrMsg;
                    
                    LOG.error("Error getting log", ex);
                }

                // Logs are collected in their own try so an error reading them cannot change the
                // outcome decided below.
                try {
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                } catch (Throwable ex) {
                    LOG.error("Error getting log", ex);
                }
                
                // Refusal removes the tender from the list, recalculates, deletes the row by its
                // key and sets status E; the finally then uploads the unpaid document and clears
                // it.
                if (!"00".equals(responseCode)) {
                    XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    XposDocumentUtility.calDocumentPay();
                    
                    //delete record
                    EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, pmId, payLindRecKey));
                    
                    setStatus("E");
                    LOG.debug("pay failed......");
                    String msg = (responseMsg != null && responseMsg.length() != 0) ? responseMsg : payErrMsg;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } else {  
                    setStatus("C");
                    LOG.debug("partial payment......");
                }
            } else if ("B".equals(XposGlobal.xposlogic.xposSetting.unionpayVendor) && ((XposConstants.CREDIT_CARD + "").equals(payRefType) || (XposConstants.CREDIT_CARD_AE + "").equals(payRefType))) {
                // Card terminal branch for vendor B: same answer handling as above with resCode 00
                // as success, but no reference and no channel code are sent.
                Map<String, Object> returnMsg = new HashMap<String, Object>();
                String responseCode, responseMsg;
                try {
                    payOrgId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId;
                    payLocId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId;
                    payShopId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId;
                    payPosNo = isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo;
                        
                    returnMsg = Epbunionpay.payMoney(payOrgId, payLocId, payShopId, payPosNo, XposGlobal.xposlogic.xposmas.docId, payMoney, XposGlobal.xposlogic.xposSetting.userId);

                    responseCode = (String) returnMsg.get("resCode");
                    responseMsg = (String) returnMsg.get("resMsg");
                    payRemark = (String) returnMsg.get("resData");
                } catch (Throwable ex) {
                    responseCode = "Failed";
                    responseMsg = payErrMsg;
                    
                    LOG.error("Error getting log", ex);
                }

                try {
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                } catch (Throwable ex) {
                    LOG.error("Error getting log", ex);
                }
                
                if (!"00".equals(responseCode)) {
                    XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    XposDocumentUtility.calDocumentPay();
                    
                    //delete record
                    EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, pmId, payLindRecKey));
                    
                    setStatus("E");
                    LOG.debug("pay failed......");
                    String msg = (responseMsg != null && responseMsg.length() != 0) ? responseMsg : payErrMsg;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } else {  
                    setStatus("C");
                }
            } else if ("D".equals(XposGlobal.xposlogic.xposSetting.unionpayVendor) && ((XposConstants.CREDIT_CARD + "").equals(payRefType) || (XposConstants.CREDIT_CARD_AE + "").equals(payRefType))) {
                // Card terminal branch for vendor D: same answer handling, with a fixed channel
                // constant and an empty reference argument.
                Map<String, Object> returnMsg = new HashMap<String, Object>();
                String responseCode, responseMsg;
                try {
                    payOrgId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId;
                    payLocId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId;
                    payShopId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId;
                    payPosNo = isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo;
                        
                    returnMsg = Epbzjunionpay.payMoney(payOrgId, payLocId, payShopId, Epbzjunionpay.ZJUNIONPAY, payPosNo, XposGlobal.xposlogic.xposmas.docId, payMoney, "", XposGlobal.xposlogic.xposSetting.userId);

                    responseCode = (String) returnMsg.get("resCode");
                    responseMsg = (String) returnMsg.get("resMsg");
                    payRemark = (String) returnMsg.get("resData");
                } catch (Throwable ex) {
                    responseCode = "Failed";
                    responseMsg = payErrMsg;
                    
                    LOG.error("Error getting log", ex);
                }

                try {
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                } catch (Throwable ex) {
                    LOG.error("Error getting log", ex);
                }
                
                if (!"00".equals(responseCode)) {
                    XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    XposDocumentUtility.calDocumentPay();
                    
                    //delete record
                    EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, pmId, payLindRecKey));
                    
                    setStatus("E");
                    LOG.debug("pay failed......");
                    String msg = (responseMsg != null && responseMsg.length() != 0) ? responseMsg : payErrMsg;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } else {  
                    setStatus("C");
                }
            } else if (payRef != null && payRef.trim().length() != 0 && ((cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) || (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0))) {
                // Prepaid card channel: the balance is charged first, then any deposit is
                // recycled; a refusal of either returns at once with status E.
                LOG.debug("prepaid card:" + cutCardBalance + "," + cutCardDeposit);

                //balance
                if (cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) {                    
                    final Map<String, Object> payMapping = Epbupowervip.pay(XposGlobal.xposlogic.xposSetting.appSettingVipUrl, "axsh", XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.posNo, XposGlobal.xposlogic.xposmas.docId + "-" + cutCardBalancePayNo, payRef, cutCardBalance, XposGlobal.xposlogic.xposSetting.userId, XposGlobal.xposlogic.xposSetting.userName);
                    try {
                        if (payMapping.containsKey("log")) {
                            logList.addAll((List<PosPayApiLog>) payMapping.get("log"));
                        }
                    } catch (Throwable ex) {
                        LOG.error("Error getting log", ex);
                    }
                    
                    // On a refused balance charge the card lines added by this call are taken out
                    // of the list, which for a prepaid card includes the deposit line that has not
                    // been sent yet. Rows are deleted by method id and card reference rather than
                    // by row key.
                    if (!"OK".equals(payMapping.get("msgId"))) {
                        if (XposCommonUtility.isPrepaidCard(payRef)) {
                            XposCommonUtility.removePospayFromList(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId, cutCardBalance, payRef);
                            XposCommonUtility.removePospayFromList(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId, cutCardDeposit, payRef);
                        } else {
                            XposCommonUtility.removePospayFromList(XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId, cutCardBalance, payRef);
                        }
                        XposDocumentUtility.calDocumentPay();
                        if (XposCommonUtility.isPrepaidCard(payRef)) {
                            EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND PAY_REF = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId, payRef));
                        } else {
                            EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND PAY_REF = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId, payRef));
                        }
                        
                        setStatus("E");
                        LOG.debug("pay failed......");
                        String errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_FAIL_PAY_PREPAID");
                        
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", errMsg);
                        return returnMapping;
                    } else {
                        setStatus("C");
                        try {
                            // Printing the card slip is best effort; its errors are swallowed so
                            // they cannot undo an accepted charge.
                            XposIoUtility.customzizePrintPrePaidCard(payRef, cutCardBalance, cardBalance, XposGlobal.xposlogic.xposSetting.posNo, XposGlobal.xposlogic.xposmas.masNo, XposGlobal.xposlogic.xposSetting.userId);
                        } catch (Throwable ex) {}
                    }
                }

                //deposit
                if (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0 && XposCommonUtility.isPrepaidCard(payRef)) {
                    // The deposit reference normally uses the deposit line's number; when both
                    // numbers coincide the number is bumped by one so the two requests differ, for
                    // example both 2 gives DOC1-3. The same text is passed twice.
                    final Map<String, Object> payMapping = Epbupowervip.recycledCardByCardnum(XposGlobal.xposlogic.xposSetting.appSettingVipUrl, "axsh", 
                            XposGlobal.xposlogic.xposmas.docId + "-" + ((cutCardDepositPayNo == cutCardBalancePayNo) ? (cutCardDepositPayNo + 1) : cutCardDepositPayNo), payRef, 
                            XposGlobal.xposlogic.xposmas.docId + "-" + ((cutCardDepositPayNo == cutCardBalancePayNo) ? (cutCardDepositPayNo + 1) : cutCardDepositPayNo), 
                            XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.posNo, XposGlobal.xposlogic.xposSetting.userId, XposGlobal.xposlogic.xposSetting.userName);
                    try {
                        if (payMapping.containsKey("log")) {
                            logList.addAll((List<PosPayApiLog>) payMapping.get("log"));
                        }
                    } catch (Throwable ex) {
                        LOG.error("Error getting log", ex);
                    }
                    
                    if (!"OK".equals(payMapping.get("msgId"))) {
                        XposCommonUtility.removePospayFromList(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId, cutCardDeposit, payRef);
                        XposDocumentUtility.calDocumentPay();
                        EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND PAY_REF = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId, payRef));
                        
                        setStatus("E");
                        LOG.debug("pay failed......");
                        String errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_FAIL_PAY_PREPAID");
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", errMsg);
                        return returnMapping;
                    } else {
                        // After a recycled deposit, forceCompletePay N makes cancelPay refuse to
                        // cancel this sale.
                        XposGlobal.xposlogic.xposmas.forceCompletePay = "N";
                        setStatus("C");
                    }
                }
            } else {
                // An online or card reference type that reaches this point has no matching vendor
                // setting, so it is refused. Its pay line, row and header totals are undone here.
                if ((XposConstants.ALIPAY + "").equals(payRefType) || (XposConstants.WECHAT_PAY + "").equals(payRefType) || (XposConstants.UPOWER_CLOUD_PAY + "").equals(payRefType) || (XposConstants.MIXED_ONLIEY_PAY + "").equals(payRefType) || (XposConstants.CREDIT_CARD + "").equals(payRefType) || (XposConstants.CREDIT_CARD_AE + "").equals(payRefType)) {
                    LOG.debug("please setup pay method......" + pmId);
                    XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    XposDocumentUtility.calDocumentPay();
                    EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, pmId, payLindRecKey));
                    EpbApplicationUtility.execute("UPDATE POSMAS SET RECEIVE = RECEIVE - ?, PAY_MONEY = PAY_MONEY - ?, CHANGE = CHANGE - ?, ROUND_AMT = ROUND_AMT - ? WHERE REC_KEY = ?", Arrays.asList(receive, payMoney, change, roundAmount, XposGlobal.xposlogic.xposmas.unpaidRecKey));
                    String errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_INVALID_CALL_PAYMENT");
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", errMsg);
                    return returnMapping;
                } else {
                    // Tenders that need no channel pass once the overpay rule is checked again
                    // with the rounded due.
                    LOG.debug(changeFlg + "," + mustPay + "," + excessFlg + "," + receive + "," + mustPay);

                    if (!YES.equals(changeFlg) && !YES.equals(excessFlg) && receive.compareTo(mustPay)>0) {
                        LOG.debug("over pay");
                        String errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_OVER_PAID");
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", errMsg);
                        return returnMapping;
                    }
                    
                    setStatus("C");
                    LOG.debug("partial payment......");
                }
            }
            
            //update pay
            final BigDecimal paidRecKey = XposGlobal.xposlogic.xposmas.unpaidRecKey;
            // The paid document's key, id, VIP and net received amount are captured now because a
            // full payment reinitialises the session below. Net received is receive minus change:
            // receive 50 with change 8 gives 42.
            final String paidDocId = XposGlobal.xposlogic.xposmas.docId;
            final String paidVipId = XposGlobal.xposlogic.xposmas.vipID;
            final BigDecimal paidReceive = XposGlobal.xposlogic.xposmas.receive.subtract(XposGlobal.xposlogic.xposmas.change);
            
            // Stores the channel's remark on the row matched by document key, pmId and row key;
            // with no channel the remark is the empty string. Prepaid card rows carry the
            // configured card method ids, so they match only when that id equals pmId.
            EpbApplicationUtility.execute("UPDATE POSPAY SET LASTUPDATE = CURRENT_TIMESTAMP, REMARK = ? WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?", Arrays.asList(payRemark, paidRecKey, pmId, payLindRecKey));
            
            // Full payment is detected by mustPay reaching exactly zero; anything else is a
            // partial payment that leaves the sale open.
            if (ZERO.compareTo(XposGlobal.xposlogic.xposmas.mustPay) == 0) {
                setStatus("D");
                payOK = true;
                
                // Marks a VIP found by card number, which selects paySuccess.wav instead of
                // paySuccessNoCard.wav in the finally.
                if (XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.length() > 0 && "cardNum".equals(XposGlobal.xposlogic.xposVip.vipType)) {
                    XposGlobal.xposlogic.readCardNumber = true;
                }
                
                LOG.debug("full payment......");
                
                // The header is locked as paid in the local database, with up to five tries,
                // before the drawer opens and anything prints.
                new XposBussinessUtility().updatePaidStatus(paidRecKey, XposConstants.STATUS_LOCK_PAID);
                PosDatagramSocket.pay(XposGlobal.xposlogic.xposmas.docId, XposGlobal.xposlogic.xposmas.vipID, XposGlobal.xposlogic.xposmas.vipName, "", payMoney, PosDatagramSocket.getElapsedTime(XposGlobal.xposlogic.xposmas.createDate, new Date()));

                try {
                    XposIoUtility.openDrawer(true);
                    // The receipt kind follows the transaction type: A sale, E return, G deposit,
                    // H collection, J refund; other types print no receipt.
                    if ("A".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposIoUtility.printReceiptType("SALE", false);
                    } else if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposIoUtility.printReceiptType("RETURN", false);
                    } else if ("G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposIoUtility.printReceiptType("DEPOSIT", false);
                    } else if ("H".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposIoUtility.printReceiptType("COLLECTION", false);
                    } else if ("J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposIoUtility.printReceiptType("REFUND", false);
                    }
                    // The invoice report is printed only when no sale print model is configured
                    // for the document kind, cigarette or normal.
                    if ((isCigarette && (XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdSale == null || "".equals(XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdSale))) || (!isCigarette && (XposGlobal.xposlogic.xposSetting.printmodelIdSale == null || "".equals(XposGlobal.xposlogic.xposSetting.printmodelIdSale)))) {
                        XposCommonUtility.printInvoiceReport(isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId, paidDocId, XposGlobal.xposlogic.xposmas.docDate, false);
                    }

                    // With discount vouchers enabled, sales and collections print a voucher chosen
                    // by the grand total; none prints when getPosDiscVoucher finds none.
                    if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPosDiscVoucher) && ("A".equals(XposGlobal.xposlogic.xposmas.transType) || "H".equals(XposGlobal.xposlogic.xposmas.transType))) {
                        PosDiscVoucher posDiscVoucher = XposCommonUtility.getPosDiscVoucher(XposGlobal.xposlogic.xposmas.grandTotal);
                        if (posDiscVoucher != null) {
                            XposIoUtility.printReceiptDiscVoucher(XposGlobal.xposlogic.xposSetting.printPort, posDiscVoucher);
                        }
                    }

                    // Status F marks a completed payment.
                    setStatus("F");
                    LOG.debug("pay completed......");

                    // The transaction counter and last transaction date advance and the session is
                    // reset for the next sale. These steps sit in the same try as printing, so an
                    // error while printing skips them and is only logged.
                    XposGlobal.xposlogic.xposSetting.masNo += 1;
                    XposGlobal.xposlogic.xposSetting.lastTransactionDate = XposGlobal.xposlogic.xposmas.docDate;                    
                    XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, "XPOS");
                    XposCommonUtility.defValueToPosmas();
                } catch (Throwable ex) {
                    LOG.error("Failed to create document", ex);
                }

                // The upload uses the captured id and key because the header has been reset; a
                // non-empty result is only logged and the payment still reports success.
                final String returnMsg = new XposBussinessUtility().uploadFullPosNormalDocument(paidDocId, paidRecKey);
                if (returnMsg != null && !returnMsg.isEmpty()) {
                    LOG.debug("Error uploading POS transaction:" + paidRecKey + "," + paidDocId + "\b\n" + returnMsg);
                }

                // Triggers follow-up processing from the directory above the launch path.
                EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());
                LOG.debug("Full pay OK:" + paidRecKey + "," + paidDocId);
                
                try {
                    // The SV call runs only for non-cigarette documents, with the captured VIP and
                    // net received amount; its errors are swallowed.
                    if (!isCigarette) {
                        XposSvUtility.callSv(XposGlobal.xposlogic.xposSetting.locId, paidDocId, paidVipId, paidReceive);
                    }
                } catch (Throwable ex) {}
                
                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put("payStatus", "F");
                return returnMapping;
            } else {
                // Partial payment: the sale stays open with status C for further tenders.
                setStatus("C");
                LOG.debug("Partial pay OK:" + paidRecKey + "," + paidDocId);
                
                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put("payStatus", "C");
                return returnMapping;
            }
        } catch (InterruptedException ex) {
            // Only these two checked exceptions become a Fail answer; any other exception leaves
            // the method after the finally block runs.
            LOG.debug("error executing pay", ex);
            String msg = new XposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;            
        } catch (SQLException ex) {
            LOG.debug("error executing pay", ex);
            String msg = new XposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } finally {
            // Channel logs are uploaded with the organisation, location, shop and POS number set
            // by the vendor B and D branches; on other paths these stay empty strings.
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(payOrgId, payLocId, payShopId, payPosNo, logList, (new SimpleDateFormat("yyyy-MM-dd")).format(new Date()), "A");
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }

            // After a refused tender (status E) the unfinished document is uploaded and its unpaid
            // id and key cleared, so the next tender creates a new document; self-service machines
            // also play a failure sound.
            if ("E".equals(XposGlobal.xposlogic.xposmas.payStatus) && (XposGlobal.xposlogic.xposmas.unpaidDocId != null && XposGlobal.xposlogic.xposmas.unpaidDocId.length() != 0)) {
                PosUploadDataToServer.uploadFullPosNormalDocument(XposGlobal.xposlogic.xposmas.unpaidDocId, XposGlobal.xposlogic.xposmas.unpaidRecKey, false);
                XposGlobal.xposlogic.xposmas.unpaidDocId = "";
                XposGlobal.xposlogic.xposmas.unpaidRecKey = null;

                try {
                    if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
                        EpbApplicationUtility.playSound("failedToPay.wav");
                    }
                } catch (Throwable ex) {
                    LOG.error("failed to play sound...", ex);
                }
            }
            
            // Success sounds play on their own threads so playback does not hold the class lock
            // this method runs under.
            if (payOK && YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
                if (XposGlobal.xposlogic.readCardNumber) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EpbApplicationUtility.playSound("paySuccess.wav");
                            } catch (Throwable ex) {
                                LOG.error("failed to play sound...", ex);
                            }
                        }
                    }).start();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EpbApplicationUtility.playSound("paySuccessNoCard.wav");
                            } catch (Throwable ex) {
                                LOG.error("failed to play sound...", ex);
                            }
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Reverses the tenders of the open sale and sets the document back to unpaid. It returns an
     * empty string on success or when there is nothing to do, and a message otherwise. Each stored
     * tender is refunded through the channel it was paid with, and the first refusal returns
     * before the document status is reset.
     */
    public static String cancelPay() {
        List<PosPayApiLog> logList = new ArrayList<>();
        String payOrgId = "";
        String payLocId = "";
        String payShopId = "";
        String payPosNo = "";
        try {
            int size = XposGlobal.xposlogic.xposlineList.size();
            if (size == 0) {
                return "";
            }
            LOG.debug("----cancel pay----");

            // N is set after a prepaid card deposit has been recycled in execPayMoney; such a sale
            // cannot be cancelled.
            if ("N".equals(XposGlobal.xposlogic.xposmas.forceCompletePay)) {
                LOG.debug("Partial payment, disallow cancel pay");
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_DISALLOW_CANCEL_PAY");
                return msg;
            }

            // A refused tender has already been undone and uploaded by execPayMoney, so there is
            // nothing to reverse.
            if ("E".equals(XposGlobal.xposlogic.xposmas.payStatus)) {
                return "";
            }

            // D and F are the full-payment statuses set by execPayMoney.
            if ("D".equals(XposGlobal.xposlogic.xposmas.payStatus)
                    || "F".equals(XposGlobal.xposlogic.xposmas.payStatus)) {
                LOG.debug("This document has completed");
                return "This document has completed";
            }
            boolean isCigarette = XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0;
            List<Posline> poslineList = new ArrayList<>();
            Posline posline;
            // The line summary is built once and sent with each Epbupower refund.
            for (int i = 0; i < size; i++) {
                XposGlobal.xposlogic.getXposline(i);
                posline = new Posline();
                posline.setPluId(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId);
                posline.setName(XposGlobal.xposlogic.xposline.structEpbPosLine.name);
                posline.setStkQty(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                posline.setLineTotalAftdisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                poslineList.add(posline);
            }
            // Stored tenders are read from the local database in line order, rather than from the
            // in-memory list.
            List<Object> entities = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{XposGlobal.xposlogic.xposmas.unpaidRecKey});
            if (entities != null && !entities.isEmpty()) {
                Pospay pospay;
                String pmId;
                BigDecimal refundMoney;
                String payRemark;
                PosPayMethod selectedPosPayMethod;
                for (Object entity : entities) {
                    pospay = (Pospay) entity;
                    LOG.debug(pospay.getPmId() + "," + pospay.getPayRef() + "," + pospay.getPayMoney());
                    // With QR combine pay on, rows stored under either QR method id are mapped
                    // back to the combine id so the screen method and its reference type can be
                    // found; other ids are used as they are.
                    if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay) {
                        pmId = !pospay.getPmId().equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay) && !pospay.getPmId().equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat)
                                ? pospay.getPmId() : XposGlobal.xposlogic.xposSetting.appSettingPaymentQrCombinePay;
                    } else {
                        pmId = pospay.getPmId();
                    }
                    refundMoney = pospay.getPayMoney();
                    payRemark = pospay.getRemark();
                    Map<String, Object> returnMsg;
                    selectedPosPayMethod = null;
                    for (PosPayMethod posPayMethod : XposGlobal.xposlogic.posPayMethods) {
                        if (pmId.equals(posPayMethod.getPmId())) {
                            selectedPosPayMethod = posPayMethod;
                            break;
                        }
                    }
                    // A row whose method is not among the loaded pay methods, or whose reference
                    // type matches no branch below, is passed over with no refund call.
                    if (selectedPosPayMethod != null) {
                        LOG.debug("reftype:" + selectedPosPayMethod.getRefType());
                        if ("A".equals(XposGlobal.xposlogic.xposSetting.onlinepayVendor) && (XposConstants.WECHAT_PAY.equals(selectedPosPayMethod.getRefType()) || XposConstants.ALIPAY.equals(selectedPosPayMethod.getRefType()) || XposConstants.UPOWER_CLOUD_PAY.equals(selectedPosPayMethod.getRefType()))) {
                            String payUuId = System.currentTimeMillis() + "";
                            // The refund reference is the document id followed by 01, and the
                            // amount is the absolute pay money, so a negative tender is refunded
                            // as a positive amount.
                            returnMsg = Epbupower.refund(isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerUrl : XposGlobal.xposlogic.xposSetting.upowerUrl, isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerTenantId : XposGlobal.xposlogic.xposSetting.upowerTenantId,
                                    isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerStoreId : XposGlobal.xposlogic.xposSetting.upowerStoreId, isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerAuth : XposGlobal.xposlogic.xposSetting.upowerAuth,
                                    XposGlobal.xposlogic.xposSetting.posNo, EpbSharedObjects.getSiteNum(),
                                    payUuId, XposGlobal.xposlogic.xposmas.docId + "01", "Cancel pay",
                                    XposGlobal.xposlogic.xposmas.docId, "", refundMoney.abs(), poslineList);
                            // An upower refund that fails stops the cancel before the document is
                            // set back to unpaid.
                            if ("OK".equals(returnMsg.get("msgId"))) {
                                LOG.debug(XposGlobal.xposlogic.xposmas.docId + " return OK");
                            } else {
                                LOG.debug("Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId);
                                return "Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId;
                            }

                        } else if ("B".equals(XposGlobal.xposlogic.xposSetting.onlinepayVendor) && (XposConstants.WECHAT_PAY.equals(selectedPosPayMethod.getRefType()) || XposConstants.ALIPAY.equals(selectedPosPayMethod.getRefType()) || XposConstants.MIXED_ONLIEY_PAY.equals(selectedPosPayMethod.getRefType()))) {
                            // Errors thrown during a vendor B refund are logged and swallowed, so
                            // the loop goes on and the cancel can complete; only an answer whose
                            // msgId is not OK stops it.
                            try {
                                payOrgId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId;
                                payLocId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId;
                                payShopId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId;
                                payPosNo = isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo;
                                returnMsg = Epbnouiunionpay.refund(payOrgId, payLocId,
                                        payShopId, pmId.equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat) ? Epbnouiunionpay.WEPAY : Epbnouiunionpay.ALIPAY,
                                        payPosNo != null && payPosNo.length() != 0 ? payPosNo : XposGlobal.xposlogic.xposmas.posNo,
                                        XposGlobal.xposlogic.xposmas.docId,
                                        refundMoney.abs(), pospay.getRemark(),
                                        XposGlobal.xposlogic.xposSetting.userId
                                );
                                String responseCode = (String) returnMsg.get("resCode");
                                String responseMsg = (String) returnMsg.get("resMsg");
                                payRemark = (String) returnMsg.get("resData");
                                if ("OK".equals(returnMsg.get("msgId"))) {
                                    LOG.debug(XposGlobal.xposlogic.xposmas.docId + " return OK");
                                } else {
                                    LOG.debug("Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId);
                                }
                                try {
                                    if (returnMsg.containsKey("log")) {
                                        logList.addAll((List) returnMsg.get("log"));
                                    }
                                } catch (Throwable ex) {
                                    LOG.error("Error getting log", ex);
                                }
                                if (!"OK".equals(returnMsg.get("msgId"))) {
                                    return "Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId;
                                }
                            } catch (Throwable ex) {
                                LOG.error("Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId, ex);
                            }
                        } else if ((XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId.equals(selectedPosPayMethod.getPmId()) || XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId.equals(selectedPosPayMethod.getPmId()))
                                && pospay.getPayRef() != null && pospay.getPayRef().length() != 0) {
                            // Prepaid card rows are cancelled with the references used when
                            // paying: docId-lineNo for the original charge and docId-lineNo-1 for
                            // this request, for example DOC1-2 and DOC1-2-1. byteValueExact
                            // accepts only whole line numbers from -128 to 127; any other value
                            // throws ArithmeticException, which this method does not catch.
                            LOG.debug("----prepaid pay----");
                            Map<String, Object> payMapping = Epbupowervip.payCancel(XposGlobal.xposlogic.xposSetting.appSettingVipUrl, "axsh", XposGlobal.xposlogic.xposSetting.shopId,
                                    XposGlobal.xposlogic.xposSetting.posNo,
                                    XposGlobal.xposlogic.xposmas.docId + "-" + pospay.getLineNo().byteValueExact() + "-1",
                                    XposGlobal.xposlogic.xposmas.docId + "-" + pospay.getLineNo().byteValueExact(),
                                    pospay.getPayRef(), pospay.getPayMoney(), XposGlobal.xposlogic.xposSetting.userId);
                            try {
                                if (payMapping.containsKey("log")) {
                                    logList.addAll((List) payMapping.get("log"));
                                }
                            } catch (Throwable ex) {
                                LOG.error("Error getting log", ex);
                            }
                            if (!"OK".equals(payMapping.get("msgId"))) {
                                LOG.debug("Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId);
                                return "Failed to cancel pay " + XposGlobal.xposlogic.xposmas.docId;
                            }
                            LOG.debug(XposGlobal.xposlogic.xposmas.docId + " return OK");
                        }
                        LOG.debug("rollback paied");

                    }
                }
            }
            // Reached unless a refund was refused: the header goes back to unpaid, the document is
            // uploaded, the unpaid id, key and tender list are cleared and the pay figures
            // recalculated.
            new XposBussinessUtility().updatePaidStatus(XposGlobal.xposlogic.xposmas.unpaidRecKey, XposConstants.STATUS_UNPAID);

            LOG.debug("cancelling......");
            new XposBussinessUtility().uploadFullPosNormalDocument(XposGlobal.xposlogic.xposmas.unpaidDocId, XposGlobal.xposlogic.xposmas.unpaidRecKey);

            XposGlobal.xposlogic.xposmas.unpaidDocId = null;
            XposGlobal.xposlogic.xposmas.unpaidRecKey = null;
            XposGlobal.xposlogic.xpospayList.clear();

            XposDocumentUtility.calDocumentPay();

            EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());

            return "";
        } finally {
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(payOrgId, payLocId, payShopId, payPosNo, logList, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "A");
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }
        }
    }

    /**
     * Uploads the current document by its id and unpaid key with up to five tries, returning an
     * empty string, or the error message if the upload throws.
     */
    public static synchronized String forcePayDocument() {
        return new XposBussinessUtility().uploadFullPosNormalDocument(XposGlobal.xposlogic.xposmas.docId, XposGlobal.xposlogic.xposmas.unpaidRecKey);
    }

    /**
     * Day-end documents are prepared and added by XposDocumentUtility; these wrappers only run
     * those calls under the class lock.
     */
    public static synchronized BigDecimal preparePosdayendDocument() {
        return XposDocumentUtility.preparePosdayendDocument();
    }

    public static synchronized boolean createPosdayendDocument(BigDecimal posdayendRecKey) {
        return XposDocumentUtility.addPosdayendDocument(posdayendRecKey);
    }

    /**
     * Holding is allowed only for a non-empty sale of type A; addHoldDocument does the document
     * work.
     */
    public static synchronized boolean hold() {

        if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
            return false;
        }

        if (!"A".equals(XposGlobal.xposlogic.xposmas.transType)) {
            return false;
        }

        return XposDocumentUtility.addHoldDocument();
    }

    /**
     * Recalling a held document needs an empty screen and a non-empty id; the socket notice and
     * audit entry are sent only when the document loads.
     */
    public static synchronized boolean undoHold(String selectedHoldDocId) {
        if (!XposGlobal.xposlogic.xposlineList.isEmpty()) {
            return false;
        }
        if (selectedHoldDocId == null || "".equals(selectedHoldDocId)) {
            return false;
        }
        if (XposDocumentUtility.getHoldDocument(selectedHoldDocId)) {
            PosDatagramSocket.undoHold(selectedHoldDocId);
            XposAuditTrack.recordAuditTrackForOperation(XposAuditTrack.UNDO_HOLD, "");
            return true;
        }
        return false;
    }

    /**
     * Reprints a past document. The session is reset before loading, so any sale on screen is
     * discarded, and reset again afterwards. Types A and B print a sale receipt, E a return
     * receipt, others none; the invoice report follows the same print-model rule as in
     * execPayMoney but uses the location passed in.
     */
    public static synchronized boolean reprint(String reprintLocId, String selectedReprintDocId) {
        try {
            XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, "XPOS");
            XposCommonUtility.defValueToPosmas();
            if (!XposDocumentUtility.getDocument("REPRINT", selectedReprintDocId, true)) {
                return false;
            }
            if ("A".equals(XposGlobal.xposlogic.xposmas.transType) || "B".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposIoUtility.printReceiptType("SALE", true);
            } else if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposIoUtility.printReceiptType("RETURN", true);
            }
            boolean isCigarette = XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0;
            if ((isCigarette && (XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdSale == null || "".equals(XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdSale)))
                    || (!isCigarette && (XposGlobal.xposlogic.xposSetting.printmodelIdSale == null || "".equals(XposGlobal.xposlogic.xposSetting.printmodelIdSale)))) {
                XposCommonUtility.printInvoiceReport(reprintLocId, selectedReprintDocId, XposGlobal.xposlogic.xposmas.docDate, false);
            }
            XposAuditTrack.recordAuditTrackForOperation(XposAuditTrack.REPRINT_RECEIPT, "");
            XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, "XPOS");
            XposCommonUtility.defValueToPosmas();
            return true;
        } finally {
            // Garbage collection is requested on every exit, including the false return.
            System.gc();
        }
    }

    /**
     * Opens the cash drawer with false, while a completed payment calls the same method with true.
     */
    public static synchronized void openDrawser() {
        XposIoUtility.openDrawer(false);
    }

    /**
     *
     * @param index must be -1 when change all
     */
    public static synchronized boolean changeQty(BigDecimal newQty, int index) {
        // calculate records whether any line changed; the finally recalculates campaigns and
        // totals only in that case, even when an early return leaves through it.
        boolean calculate = false;
        try {
            // Quantities can change only on sales (A) and returns (E), only when lines exist,
            // before any tender is recorded, and only after checkChangeQty accepts the new value.
            if (XposGlobal.xposlogic.xposmas.transType == null || XposGlobal.xposlogic.xposmas.transType.isEmpty()) {
                return false;
            } else if (!"A".equals(XposGlobal.xposlogic.xposmas.transType) && !"E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                return false;
            }
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize <= 0) {
                return false;
            }
            if (XposCommonUtility.existsPayList()) {
                return false;
            }
            boolean all = index == -1;
            BigDecimal oriQty = null;
            if (!XposCommonUtility.checkChangeQty(all, newQty, index)) {
                return false;
            }
            for (int i = 0; i < listSize; i++) {
                if (all || i == index) {
                    XposGlobal.xposlogic.getXposline(i);
                    // The original quantity is read before the change so the audit entry can show
                    // the old value.
                    oriQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = newQty;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                    // Type X lines are rewritten, not just requantified: with refFlg3 Y the prices
                    // become zero and the quantity negative, so 3 becomes -3; with e-voucher
                    // redeem on, the value moves into the prices as a negative amount and the
                    // quantity becomes 1, so 5 gives prices of -5; otherwise the price comes from
                    // the VIP redeem ratio and the quantity is negative.
                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = BigDecimal.ZERO;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = BigDecimal.ZERO;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = newQty.abs().multiply(XposConstants.MINUS_ONE);
                    } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = newQty.abs().multiply(XposConstants.MINUS_ONE);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = newQty.abs().multiply(XposConstants.MINUS_ONE);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = BigDecimal.ONE;
                    } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposCommonUtility.getVipRedeemRatio(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposmas.vipClassId, XposGlobal.xposlogic.xposSetting.appSettingRedeemRatio, newQty);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = newQty.abs().multiply(XposConstants.MINUS_ONE);
                    } else if ("A".equals(XposGlobal.xposlogic.xposmas.transType) && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = "E";
                    } else if ("A".equals(XposGlobal.xposlogic.xposmas.transType) && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) >= 0 && "E".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.transType)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = "A";
                    }
                    XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                    calculate = true;
                    // In change-all mode the audit is recorded with index -1 for every line.
                    XposAuditTrack.recordAuditTrackForChangeQty(index, oriQty);
                    PosDatagramSocket.modifyQty(XposGlobal.xposlogic.xposmas.docId, XposGlobal.xposlogic.xposline.structEpbPosLine.name, XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo, XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                }
            }
            // On a return document the tender list is cleared after the change.
            if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposGlobal.xposlogic.xpospayList.clear();
            }
            return true;
        } finally {
            if (calculate) {
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                    XposGlobal.xposlogic.xposmas.calCamStatus = "A";
                } else {
                    XposCampaignUtility.callCampaign(false);
                }

                XposDocumentUtility.calDocumentMasTotal();
            }
        }
    }

    /**
     * Sets a new net price on one line, or on all lines with index -1, and answers errCode OK or
     * Fail with errMsg. An approver id makes the change undoable: the lines are backed up first
     * and recovered if the discount limit then refuses the change.
     */
    public static synchronized Map<String, String> changePrice(BigDecimal newPrice, int index, String approveChangeEmpId) {
        boolean overDiscLimit = false;
        boolean calculate = false;
        Map<String, String> returnMapping = new HashMap<String, String>();
        try {
            String type = "P";
            if (XposGlobal.xposlogic.xposmas.transType == null || XposGlobal.xposlogic.xposmas.transType.isEmpty()) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", "");
                return returnMapping;
            }
            if (!"A".equals(XposGlobal.xposlogic.xposmas.transType) && !"E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", "");
                return returnMapping;
            }
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize <= 0) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", new XposBussinessUtility().bundle.getString("MESSAGE_POSLINE_IS_EMPTY"));
                return returnMapping;
            }
            if (XposCommonUtility.existsPayList()) {
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", "disallow modify");
                return returnMapping;
            }
            // The backup is taken only when an approver id is given, and the recovery in the
            // finally likewise needs one.
            if (approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                XposCommonUtility.backup();
            }
            String posDiscId = "";
            String posDiscName = "";
            String posDiscMasHeadDiscFlg = "Y";
            String posDiscMasVipDiscFlg = "Y";
            // When discount reasons are required, or campaign items may be modified and the loaded
            // line is a campaign line not of type C, a reason must be picked. The test reads
            // whichever line is currently loaded in xposlogic.xposline, since no line is selected
            // before it; an empty choice fails.
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingChgDiscId)
                    || ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingModifyCamItem)
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null
                    && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)
                    && !"C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))) {
                posDiscId = XposCommonUtility.getSelectDiscReason(XposGlobal.xposlogic.xposline.structEpbPosLine.discId, "A");
                if (posDiscId == null || posDiscId.isEmpty()) {
                    String errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_TYPE_DISCOUNT_REASON");
                    LOG.debug(errMsg);
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", errMsg);
                    return returnMapping;
                }
                // A missing discount master leaves the name empty and both reason discount flags
                // at Y.
                PosDiscMas posDiscMas = posDiscId.trim().length() == 0 ? null : XposCommonUtility.getPosDiscMas(posDiscId);
                posDiscName = posDiscMas == null ? "" : posDiscMas.getDiscName();
                posDiscMasHeadDiscFlg = posDiscMas == null || posDiscMas.getHeadDiscFlg() == null ? "Y" : posDiscMas.getHeadDiscFlg().toString();
                posDiscMasVipDiscFlg = posDiscMas == null || posDiscMas.getVipDiscFlg() == null ? "Y" : posDiscMas.getVipDiscFlg().toString();
            }
            boolean all = (index == -1);
            for (int i = 0; i < listSize; i++) {
                if (all || (index == (i))) {
                    XposGlobal.xposlogic.getXposline(i);
                    // Type X lines are skipped unless refFlg3 is Y.
                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                            && !"Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3)) {
                        continue;
                    }
                    // Repricing any line not of type N needs the PRICEKEY privilege for XPOS at
                    // this location, checked for the privilege user.
                    if (!"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        LOG.debug("privilegeUserId:" + XposGlobal.xposlogic.xposSetting.privilegeUserId);
                        boolean enable = BusinessUtility.checkPrivilege(
                                XposGlobal.xposlogic.xposSetting.privilegeUserId,
                                XposGlobal.xposlogic.xposSetting.locId,
                                "XPOS", "PRICEKEY");
                        if (!enable) {
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", new XposBussinessUtility().bundle.getString("MESSAGE_NO_PRIVILEGE_PRICE"));
                            return returnMapping;
                        }
                    }
                    // A repriced line leaves its campaign: campaign ids and remark are cleared and
                    // head discount is re-enabled.
                    XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = "Y";
                    BigDecimal minPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice;
                    if ("P".equals(type)) {
                        // The minimum price test compares absolute values: with a minimum of 8, a
                        // new price of 7.50 is below it. It applies only when minimum price
                        // control is Y and the type is A or G; below the minimum the change needs
                        // an approving employee when approval is enabled and is refused otherwise.
                        if (minPrice.abs().compareTo(newPrice.abs()) == 1
                                && "Y".equals(XposGlobal.xposlogic.xposSetting.minpriceCtlFlg + "")
                                && ("A".equals(XposGlobal.xposlogic.xposmas.transType)
                                || "G".equals(XposGlobal.xposlogic.xposmas.transType))) {
                            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMinPriceAppr)) {
                                String approveEmpId = XposCommonUtility.getXposBussinessControlApproveEmpId();

                                if (approveEmpId == null || approveEmpId.isEmpty()) {
                                    returnMapping.put("errCode", "Fail");
                                    returnMapping.put("errMsg", "");
                                    return returnMapping;
                                }
                                XposAuditTrack.recordAuditTrackForMinPrice(false, i, approveEmpId);
                                if (approveEmpId.length() != 0) {
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId = approveEmpId;
                                }
                            } else {
                                returnMapping.put("errCode", "Fail");
                                returnMapping.put("errMsg", "");
                                return returnMapping;
                            }
                        }
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = newPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discType = "P";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                        // After setDisc the line's discNum is checked against the limit for the
                        // approver; over the limit the change is refused and, when an approver was
                        // given, the backup is recovered in the finally.
                        XposCommonUtility.setDisc();
                        if (XposCommonUtility.checkOverDiscLimit(approveChangeEmpId,
                                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            returnMapping.put("errCode", "Fail");
                            returnMapping.put("errMsg", "");
                            return returnMapping;
                        } else {
                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                            calculate = true;
                        }
                    }
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discId = posDiscId;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discName = posDiscName;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                    XposAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                    if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId = approveChangeEmpId;
                    }
                }
            }
            // On a return document the tender list is cleared after repricing.
            if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposGlobal.xposlogic.xpospayList.clear();
            }
            returnMapping.put("errCode", "OK");
            returnMapping.put("errMsg", "");
            return returnMapping;
        } catch (Exception ex) {
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", ex.getMessage());
            return returnMapping;
        } finally {
            // Recovery takes priority: when the limit refused the change with an approver given,
            // the backup is restored and no recalculation runs; otherwise a changed line triggers
            // the campaign step and a total recalculation.
            if (overDiscLimit && approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                XposCommonUtility.recovery();
            } else if (calculate) {
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                    XposGlobal.xposlogic.xposmas.calCamStatus = "A";
                } else {
                    XposCampaignUtility.callCampaign(false);
                }
                XposDocumentUtility.calDocumentMasTotal();
            }
        }
    }

    /**
     * Applies a percentage discount to one line, or to all lines with index -1, and returns true
     * on success. The lines are backed up before the loop, but recovery in the finally runs only
     * when the limit check fails and an approver id was given.
     */
    public static synchronized boolean changeDisc(BigDecimal chgDiscNum, int index, String approveChangeEmpId) {
        boolean overDiscLimit = false;
        boolean calculate = false;
        try {
            if (XposGlobal.xposlogic.xposmas.transType == null || XposGlobal.xposlogic.xposmas.transType.isEmpty()) {
                return false;
            }
            if (!"A".equals(XposGlobal.xposlogic.xposmas.transType) && !"E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                return false;
            }
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize <= 0) {
                return false;
            }
            if (XposCommonUtility.existsPayList()) {
                return false;
            }
            String posDiscId = "";
            String posDiscName = "";
            String posDiscMasHeadDiscFlg = "Y";
            String posDiscMasVipDiscFlg = "Y";
            // A specific line is loaded first so the discount reason test reads that line; with
            // index -1 it reads whichever line was loaded last.
            if (index >= 0) {
                XposGlobal.xposlogic.getXposline(index);
            }
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingChgDiscId)
                    || ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingModifyCamItem)
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null
                    && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)
                    && !"C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))) {
                posDiscId = XposCommonUtility.getSelectDiscReason(XposGlobal.xposlogic.xposline.structEpbPosLine.discId, "D");
                if (posDiscId == null || posDiscId.isEmpty()) {
                    return false;
                }
                PosDiscMas posDiscMas = posDiscId.trim().length() == 0 ? null : XposCommonUtility.getPosDiscMas(posDiscId);
                posDiscName = posDiscMas == null ? "" : posDiscMas.getDiscName();
                posDiscMasHeadDiscFlg = posDiscMas == null || posDiscMas.getHeadDiscFlg() == null ? "Y" : posDiscMas.getHeadDiscFlg().toString();
                posDiscMasVipDiscFlg = posDiscMas == null || posDiscMas.getVipDiscFlg() == null ? "Y" : posDiscMas.getVipDiscFlg().toString();
            }
            boolean all = (index == -1);
            XposCommonUtility.backup();
            for (int i = 0; i < listSize; i++) {
                if (all || (index == (i))) {
                    XposGlobal.xposlogic.getXposline(i);
                    // Type X lines are never discounted here.
                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        continue;
                    }
                    XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = "";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = "Y";
                    BigDecimal minPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                    // The net price is kept so it can be restored when the discounted price falls
                    // below the minimum without approval.
                    BigDecimal netPriceBackup = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = chgDiscNum;
                    // The net price is recomputed from discNum and the minimum rule is checked on
                    // the result: with a minimum of 8, a discount that takes a price of 10 down to
                    // 7 needs approval.
                    XposCommonUtility.setNetPriceByDiscPercentage();
                    if (minPrice.abs().compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.abs()) == 1
                            && "Y".equals(XposGlobal.xposlogic.xposSetting.minpriceCtlFlg + "")
                            && ("A".equals(XposGlobal.xposlogic.xposmas.transType)
                            || "G".equals(XposGlobal.xposlogic.xposmas.transType))) {
                        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMinPriceAppr)) {
                            String lineMinPriceApproveEmpId = XposCommonUtility.getXposBussinessControlApproveEmpId();
                            if (lineMinPriceApproveEmpId == null || lineMinPriceApproveEmpId.isEmpty()) {
                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPriceBackup;
                                XposCommonUtility.setDisc();
                                return false;
                            }
                            // The audit entry records the index argument, which is -1 in
                            // change-all mode.
                            XposAuditTrack.recordAuditTrackForMinPrice(false, index, lineMinPriceApproveEmpId);
                            if (lineMinPriceApproveEmpId.length() != 0) {
                                XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId = lineMinPriceApproveEmpId;
                            }
                        } else {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = netPriceBackup;
                            XposCommonUtility.setDisc();
                            return false;
                        }
                    }
                    // discChr is the number plus a percent sign, so 15 gives 15%.
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = chgDiscNum + "%";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discType = "D";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discId = posDiscId;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discName = posDiscName;
                    // The reason flags are copied only when a reason was chosen; otherwise the
                    // line keeps its earlier flags.
                    if (posDiscId != null && !posDiscId.isEmpty()) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                    }
                    if (XposCommonUtility.checkOverDiscLimit(approveChangeEmpId,
                            XposGlobal.xposlogic.xposline.structEpbPosLine.discNum)) {
                        overDiscLimit = true;
                        return false;
                    } else {
                        XposAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                        if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId = approveChangeEmpId;
                        }
                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                        calculate = true;
                    }
                }
            }
            if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposGlobal.xposlogic.xpospayList.clear();
            }
            return true;
        } catch (Exception ex) {
            LOG.error("Fail to changeDisc", ex);
            return false;
        } finally {
            if (overDiscLimit && approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                XposCommonUtility.recovery();
            } else if (calculate) {
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                    XposGlobal.xposlogic.xposmas.calCamStatus = "A";
                } else {
                    XposCampaignUtility.callCampaign(false);
                }
                XposDocumentUtility.calDocumentMasTotal();
            }
        }
    }
    private final static Character NO = 'N';

    /**
     * 
     * @param deleteLine index of the line to delete, or -1 to delete all lines
     * @return delete line message, empty on success
     */
    public static synchronized String delete(int deleteLine) {
        // isRefreshUI asks the finally to recalculate totals and renumber lines after removals; it
        // is cleared again when the sale becomes empty.
        boolean isRefreshUI = false;

        try {
            // Lines cannot be deleted once a tender is recorded; the message is returned rather
            // than thrown.
            if (XposCommonUtility.existsPayList()) {
                return new XposBussinessUtility().bundle.getString("MESSAGE_DISALLOW_DELETE_LINE");
            }
            List<Posline> poslineListForAudit = new ArrayList<Posline>();
            if (deleteLine == -1) {
                // Deleting everything reinitialises the logic for the same org, location and app
                // code after the audit rows are read, and then the master defaults are reapplied.
                PosDatagramSocket.deleteAll(XposGlobal.xposlogic.xposmas.docId);

                // The audit rows are collected before the reinitialisation, and only a non-empty
                // set is recorded. The flag true marks a whole-document delete.
                poslineListForAudit.addAll(XposAuditTrack.auditTrackAllConvertToPosline());
                if (!poslineListForAudit.isEmpty()) {
                    XposAuditTrack.recordAuditTrackForDel(true, poslineListForAudit);
                }
                XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId,
                        XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.appCode);
                XposCommonUtility.defValueToPosmas();
            } else {
                // The chosen line is loaded first; a line that belongs to a combo (subMcId set)
                // follows the combo rules below.
                XposGlobal.xposlogic.getXposline(deleteLine);
                String subTempComboId = XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId;
                if (subTempComboId != null && !"".equals(subTempComboId)) {
                    // With campaign items modifiable only the chosen combo line goes; otherwise
                    // every line sharing its combo id is removed, walking from the end so each
                    // removal only shifts lines already visited: with combo lines at 1 and 3 of
                    // five, 3 goes first, then 1.
                    if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingModifyCamItem)) {
                        PosDatagramSocket.deleteLine(XposGlobal.xposlogic.xposmas.docId,
                                XposGlobal.xposlogic.xposline.structEpbPosLine.name, XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo,
                                XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);

                        // A line carrying a coupon id also removes that coupon from the coupon
                        // list.
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.svId != null && XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length() > 0) {
                            XposSvUtility.svcouponListRemove(XposGlobal.xposlogic.xposline.structEpbPosLine.svId);
                        }
                        // This branch does not set isRefreshUI, so the finally does not renumber
                        // lines.
                        poslineListForAudit.add(XposAuditTrack.auditTrackConvertToPosline());
                        XposGlobal.xposlogic.xposlineList.remove(deleteLine);
                    } else {
                        for (int i = XposGlobal.xposlogic.xposlineList.size() - 1; i >= 0; i--) {
                            XposGlobal.xposlogic.getXposline(i);
                            if (subTempComboId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId)) {

                                PosDatagramSocket.deleteLine(XposGlobal.xposlogic.xposmas.docId,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.name, XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);

                                if (XposGlobal.xposlogic.xposline.structEpbPosLine.svId != null && XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length() > 0) {
                                    XposSvUtility.svcouponListRemove(XposGlobal.xposlogic.xposline.structEpbPosLine.svId);
                                }
                                poslineListForAudit.add(XposAuditTrack.auditTrackConvertToPosline());
                                XposGlobal.xposlogic.xposlineList.remove(i);
                                isRefreshUI = true;
                            }
                        }
                    }
                } else {
                    PosDatagramSocket.deleteLine(XposGlobal.xposlogic.xposmas.docId,
                            XposGlobal.xposlogic.xposline.structEpbPosLine.name, XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo,
                            XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                            XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);

                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.svId != null && XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length() > 0) {
                        XposSvUtility.svcouponListRemove(XposGlobal.xposlogic.xposline.structEpbPosLine.svId);
                    }
                    poslineListForAudit.add(XposAuditTrack.auditTrackConvertToPosline());
                    XposGlobal.xposlogic.xposlineList.remove(deleteLine);
                    isRefreshUI = true;
                }
                if (!poslineListForAudit.isEmpty()) {
                    XposAuditTrack.recordAuditTrackForDel(false, poslineListForAudit);
                }
                // An emptied sale drops its reference document, and collection (H) and refund (J)
                // documents are reset completely; renumbering is then skipped.
                if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
                    XposGlobal.xposlogic.xposmas.refDocDate = null;
                    XposGlobal.xposlogic.xposmas.refDocId = "";
                    XposGlobal.xposlogic.xposmas.traceRecKey = "";
                    if ("H".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId,
                                XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.appCode);
                        XposCommonUtility.defValueToPosmas();
                    }
                    isRefreshUI = false;
                }
                if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                    XposGlobal.xposlogic.xpospayList.clear();
                }
            }
            // Each path that reaches here ends with the campaign step, deferred when campaigns run
            // at payment, and a total recalculation.
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                XposGlobal.xposlogic.xposmas.calCamStatus = "A";
            } else {
                XposCampaignUtility.callCampaign(false);
            }
            XposDocumentUtility.calDocumentMasTotal();
            return "";
        } catch (Throwable t) {
            LOG.error("delete line failed", t);
            return "Failed to delete line";
        } finally {
            if (isRefreshUI) {
                XposDocumentUtility.calDocumentMasTotal();
                XposCommonUtility.resetXposlineNo();
            }
            // An empty sale gets the normal tax settings back and loses its cigarette marker,
            // whether or not the delete succeeded.
            if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
                XposGlobal.xposlogic.xposmas.cigaretteOrgId = "";
                XposGlobal.xposlogic.xposmas.taxId = XposGlobal.xposlogic.xposSetting.taxId;
                XposGlobal.xposlogic.xposmas.taxFlg = XposGlobal.xposlogic.xposSetting.taxFlg;
                XposGlobal.xposlogic.xposmas.taxRate = XposGlobal.xposlogic.xposSetting.taxRate;
            }
        }
    }

    /**
     * Turns the item loaded in the shared xposPlu into a new sale line, announces it over the
     * datagram socket and recalculates. It returns false only when the PLU id is the empty string;
     * a missing stock id adds nothing but still returns true.
     */
    public static synchronized boolean addPlu(boolean isGinput, boolean cigareState) {

        // without a stock id no line is added, but the totals are still recalculated
        if (XposGlobal.xposlogic.xposPlu.stkId != null && !"".equals(XposGlobal.xposlogic.xposPlu.stkId)) {

            if ("".equals(XposGlobal.xposlogic.xposPlu.pluId)) {
                return false;
            }
            Date createDate = new Date();
            XposGlobal.xposlogic.addPosline();

            XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = XposGlobal.xposlogic.xposPlu.pluId;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = XposGlobal.xposlogic.xposPlu.stkId;
            XposGlobal.xposlogic.xposline.structEpbPosLine.name = XposGlobal.xposlogic.xposPlu.name;
            XposGlobal.xposlogic.xposline.structEpbPosLine.model = XposGlobal.xposlogic.xposPlu.model;
            XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = XposGlobal.xposlogic.xposPlu.lineType;
            XposGlobal.xposlogic.xposline.structEpbPosLine.brandId = XposGlobal.xposlogic.xposPlu.brandId;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id = XposGlobal.xposlogic.xposPlu.cat1Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id = XposGlobal.xposlogic.xposPlu.cat2Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id = XposGlobal.xposlogic.xposPlu.cat3Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id = XposGlobal.xposlogic.xposPlu.cat4Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id = XposGlobal.xposlogic.xposPlu.cat5Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id = XposGlobal.xposlogic.xposPlu.cat6Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id = XposGlobal.xposlogic.xposPlu.cat7Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id = XposGlobal.xposlogic.xposPlu.cat8Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposGlobal.xposlogic.xposPlu.listPrice;
            XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposPlu.discChr;
            XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposPlu.discNum;
            XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposPlu.netPrice;
            XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposGlobal.xposlogic.xposPlu.minPrice;
            
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 = XposGlobal.xposlogic.xposPlu.stkattr1;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id = XposGlobal.xposlogic.xposPlu.stkattr1Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 = XposGlobal.xposlogic.xposPlu.stkattr2;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id = XposGlobal.xposlogic.xposPlu.stkattr2Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3 = XposGlobal.xposlogic.xposPlu.stkattr3;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id = XposGlobal.xposlogic.xposPlu.stkattr3Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4 = XposGlobal.xposlogic.xposPlu.stkattr4;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id = XposGlobal.xposlogic.xposPlu.stkattr4Id;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5 = XposGlobal.xposlogic.xposPlu.stkattr5;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id = XposGlobal.xposlogic.xposPlu.stkattr5Id;

            // A C item with refFlg3 Y is stored as an X line with zero list, net and minimum
            // prices and the default discount.
            if ("C".equals(XposGlobal.xposlogic.xposPlu.lineType) && "Y".equals(XposGlobal.xposlogic.xposPlu.refFlg3)) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = "X";
                XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3 = "Y";
                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = BigDecimal.ZERO;
                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = BigDecimal.ZERO;
                XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = BigDecimal.ZERO;
            } else {
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = XposGlobal.xposlogic.xposPlu.lineType;

                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposGlobal.xposlogic.xposPlu.listPrice;
                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposPlu.discChr;
                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposPlu.discNum;
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposPlu.netPrice;
                XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposGlobal.xposlogic.xposPlu.minPrice;
            }

            XposGlobal.xposlogic.xposline.structEpbPosLine.name = XposGlobal.xposlogic.xposPlu.name;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = XposGlobal.xposlogic.xposPlu.pluId;

            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposGlobal.xposlogic.xposPlu.stkQty;
            XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = XposGlobal.xposlogic.xposPlu.stkId;
            XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = XposGlobal.xposlogic.xposPlu.uomId;
            XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = XposGlobal.xposlogic.xposPlu.ref1;
            XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 = XposGlobal.xposlogic.xposPlu.ref2;
            XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 = XposGlobal.xposlogic.xposPlu.ref3;
            XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 = XposGlobal.xposlogic.xposPlu.ref4;

            // The line's tax comes from the item on normal documents and from the cigarette
            // settings once the document is marked as cigarette.
            if (XposGlobal.xposlogic.xposmas.cigaretteOrgId == null || XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() == 0) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = XposGlobal.xposlogic.xposPlu.taxId;
                XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = XposGlobal.xposlogic.xposPlu.taxRate;
            } else {
                XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = XposGlobal.xposlogic.xposSetting.cigaretteTaxId;
                XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = XposGlobal.xposlogic.xposSetting.cigaretteTaxRate;
            }
            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = XposGlobal.xposlogic.xposPlu.vipPointCoef;
            XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = XposGlobal.xposlogic.xposPlu.vipDiscFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = XposGlobal.xposlogic.xposPlu.headDiscFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = XposGlobal.xposlogic.xposPlu.pbPtsFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = XposGlobal.xposlogic.xposPlu.pbMcId;
            XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = XposGlobal.xposlogic.xposPlu.pbMcId;

            XposGlobal.xposlogic.xposline.structEpbPosLine.pbCode = XposGlobal.xposlogic.xposPlu.pbCode;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbHeadFlg = XposGlobal.xposlogic.xposPlu.pbHeadFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbVipDiscFlg = XposGlobal.xposlogic.xposPlu.pbVipDiscFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbPtsFlg = XposGlobal.xposlogic.xposPlu.pbPtsFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = XposGlobal.xposlogic.xposPlu.pbListPrice;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr = XposGlobal.xposlogic.xposPlu.pbDiscChr;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum = XposGlobal.xposlogic.xposPlu.pbDiscNum;
            XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = XposGlobal.xposlogic.xposPlu.pbNetPrice;
            XposGlobal.xposlogic.xposline.structEpbPosLine.discType = XposGlobal.xposlogic.xposPlu.discType;

            XposGlobal.xposlogic.xposline.structEpbPosLine.passCode = XposGlobal.xposlogic.xposPlu.passCode;
            XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts = XposGlobal.xposlogic.xposPlu.enjoyStockPts;

            XposGlobal.xposlogic.xposline.structEpbPosLine.weighingFlg = XposGlobal.xposlogic.xposPlu.weighingFlg;
            XposGlobal.xposlogic.xposline.structEpbPosLine.remark = XposGlobal.xposlogic.xposPlu.weighingScanId;

            // cashCarryFlg is Y except on deposit (G) and refund (J) documents.
            if (!"G".equals(XposGlobal.xposlogic.xposmas.transType) && !"J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg = YES;
            } else {
                XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg = NO;
            }
           
            // The line takes the header's transaction type at the time it is added.
            XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;
            
            
            // An X item with a pass code becomes a single unit with negated prices: a list price
            // of 20 becomes -20.
            if ("X".equals(XposGlobal.xposlogic.xposPlu.lineType) && XposGlobal.xposlogic.xposPlu.passCode != null && XposGlobal.xposlogic.xposPlu.passCode.length() != 0) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = XposConstants.ONE;
                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.multiply(XposConstants.MINUS_ONE);
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.multiply(XposConstants.MINUS_ONE);
            }

            XposGlobal.xposlogic.xposline.structEpbPosLine.createDate = createDate;
            XposGlobal.xposlogic.xposline.structEpbPosLine.lastupdate = createDate;
            // Line totals are computed before the line joins the list, so the socket notice below
            // sends the discounted line total.
            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
            XposGlobal.xposlogic.addXposlineToList();

            // The first line of a sale stamps the header's create date, which execPayMoney uses to
            // time the payment.
            if (XposGlobal.xposlogic.xposlineList.size() == 1) {
                XposGlobal.xposlogic.xposmas.createDate = createDate;

            }

            PosDatagramSocket.scanSku(XposGlobal.xposlogic.xposmas.docId,
                    XposGlobal.xposlogic.xposline.structEpbPosLine.name, XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo,
                    XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty,
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
        }


        // Campaign pricing is either deferred to payment (calCamStatus A) or run at once, then
        // header totals are recalculated.
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
            XposGlobal.xposlogic.xposmas.calCamStatus = "A";
        } else {
            XposCampaignUtility.callCampaign(false);
        }

        XposDocumentUtility.calDocumentMasTotal();
        return true;
    }

    /**
     * Voucher actions pass straight to the campaign helper.
     */
    public static void updateVouchers() {
        XposCampaignUtility.doUpdateVouchers();
    }

    public static void useVoucher(String svId) {
        XposCampaignUtility.doUseVoucher(svId);
    }

    public static void removeVoucher(String svId) {
        XposCampaignUtility.doRemoveVoucher(svId);
    }

    public static void resetVouchers() {
        XposCampaignUtility.doResetVouchers();
    }

	/**
	 * Counts effective items of the quick-pick templates visible here. A template is visible when
	 * its organisation is null, empty or this one, it has a name, and its location is this one, or
	 * it has no location and either lists no locations or lists this one in POS_TMP_LOC. Items
	 * with no effective date or one not after now are counted.
	 */
	public static int getQuickPickItemCount() {
		// SQL
		final String sql = "SELECT REC_KEY "
				+ "FROM POS_TMP_ITEM "
				+ "WHERE TMP_ID IN ("
				+ "SELECT TMP_ID FROM POS_TMP_MAS "
				+ "WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "
				+ "AND (LOC_ID = ? "
				+ "OR ((LOC_ID IS NULL OR LOC_ID = '') "
				+ "AND (NOT EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID) "
				+ "OR EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID AND LOC_ID = ?))"
				+ ")"
				+ ") "
				+ "AND NAME IS NOT NULL AND LENGTH(NAME) > 0"
				+ ") "
				+ "AND (EFFECTIVE_DATE IS NULL OR EFFECTIVE_DATE <= ?)";
		// Query
		final List<Object> results = LocalPersistence.getResultList(PosTmpItem.class, sql, new Object[]{
				XposGlobal.xposlogic.xposSetting.orgId,
				XposGlobal.xposlogic.xposSetting.locId,
				XposGlobal.xposlogic.xposSetting.locId,
				new Date()});
		// Zero is returned for a null or empty result.
		return (results != null && !results.isEmpty()) ? results.size() : 0;
	}

	/**
	 * Lists the visible templates under the same visibility rules as the count, ordered by sort
	 * number then record key; unlike the count, no effective date is checked here.
	 */
	public static List<PosTmpMas> getQuickPickMas() {
		final List<PosTmpMas> list = new ArrayList<>();
		// SQL
		final String sql = "SELECT * FROM POS_TMP_MAS "
				+ "WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "
				+ "AND (LOC_ID = ? "
				+ "OR ((LOC_ID IS NULL OR LOC_ID = '') "
				+ "AND (NOT EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID) "
				+ "OR EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID AND LOC_ID = ?))"
				+ ")"
				+ ") "
				+ "AND NAME IS NOT NULL AND LENGTH(NAME) > 0 "
				+ "ORDER BY SORT_NUM, REC_KEY ASC";
		// Query
		final List<Object> results = LocalPersistence.getResultList(PosTmpMas.class, sql, new Object[]{
				XposGlobal.xposlogic.xposSetting.orgId,
				XposGlobal.xposlogic.xposSetting.locId,
				XposGlobal.xposlogic.xposSetting.locId});
		if (results != null && !results.isEmpty()) {
			for (Object result : results) {
				list.add((PosTmpMas) result);
			}
		}
		return list;
	}
	
	/**
	 * Lists one template's effective items in sort order with only the columns a line needs; an
	 * unknown id gives an empty list.
	 */
	public static List<PosTmpItem> getQuickPickItems(String tmpId) {
		final List<PosTmpItem> list = new ArrayList<>();
		// SQL
		final String sql = "SELECT A.STK_ID, A.NAME, A.QTY, A.NET_PRICE, A.LINE_TYPE, A.STKATTR1_ID, A.STKATTR1, "
				+ "A.STKATTR2_ID, A.STKATTR2, A.STKATTR3_ID, A.STKATTR3, A.STKATTR4_ID, A.STKATTR4, A.STKATTR5_ID, "
				+ "A.STKATTR5, A.PLU_ID, A.MODEL "
				+ "FROM POS_TMP_ITEM A "
				+ "WHERE A.TMP_ID = ? AND (A.EFFECTIVE_DATE IS NULL OR A.EFFECTIVE_DATE <= ?) "
				+ "ORDER BY A.SORT_NUM, A.REC_KEY";
		// Query
		final List<Object> results = LocalPersistence.getResultList(PosTmpItem.class, sql, new Object[]{tmpId, new Date()});
		if (results != null && !results.isEmpty()) {
			for (Object result : results) {
				list.add((PosTmpItem) result);
			}
		}
		return list;
	}
	
	/**
	 * Adds a quick-pick template item as a sale line, priced from the stock master and the current
	 * price rules. It returns false for a null item, once tenders exist, on a cigarette document,
	 * for unknown stock, or when location pricing says the stock is not sold here.
	 */
	public static boolean addQuickPickItem(PosTmpItem posTmpItem) {
		if (posTmpItem == null) {
			return false;
		}
		if (XposCommonUtility.existsPayList()) {
			return false;
		}
		// On an empty sale the header tax and cigarette marker are reset first, so the cigarette
		// test below only refuses items on a sale already marked.
		if(XposGlobal.xposlogic.xposlineList.isEmpty()){    	     
    	     XposGlobal.xposlogic.xposmas.cigaretteOrgId = "";
    	     XposGlobal.xposlogic.xposmas.taxId = XposGlobal.xposlogic.xposSetting.taxId;
    	     XposGlobal.xposlogic.xposmas.taxFlg = XposGlobal.xposlogic.xposSetting.taxFlg;
    	     XposGlobal.xposlogic.xposmas.taxRate = XposGlobal.xposlogic.xposSetting.taxRate;    	     
    	}
		if(XposGlobal.xposlogic.xposmas.cigaretteOrgId!=null
    	     		&&XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0){
    	     return false;
    	}		
		final Date createDate = new Date();
		final String sql = "SELECT * FROM STKMAS "
				+ "WHERE STK_ID = ?";
		final List<Object> results = LocalPersistence.getResultList(Stkmas.class, sql, new Object[]{posTmpItem.getStkId()});
		if (results != null && !results.isEmpty()) {
			if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {
				if (!XposCampaignUtility.checkLocSellingStatus(posTmpItem.getStkId())) {
					return false;
				}
			}
			final Stkmas stkmas = (Stkmas) results.get(0);
			results.clear();
			// A provisional total of net price times quantity, rounded half up to two places, with
			// null counted as zero: 2.5 times 3 gives 7.50 and 1.005 times 1 gives 1.01. Line
			// totals are recomputed before the line joins the list.
			final BigDecimal total = (posTmpItem.getNetPrice() == null ? ZERO : posTmpItem.getNetPrice())
					.multiply(posTmpItem.getQty() == null ? ZERO : posTmpItem.getQty())
					.setScale(2, RoundingMode.HALF_UP);
			XposGlobal.xposlogic.addPosline();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = posTmpItem.getQty();
			XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = stkmas.getLineType() + "";
			XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = total;
			XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal = total;
			XposGlobal.xposlogic.xposline.structEpbPosLine.name = posTmpItem.getName() == null || posTmpItem.getName().length() == 0 ? stkmas.getName() : posTmpItem.getName();
			XposGlobal.xposlogic.xposline.structEpbPosLine.model = stkmas.getModel();
			// The PLU id falls back to the stock id when the template item has none.
			XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = posTmpItem.getPluId() == null ? posTmpItem.getStkId() : posTmpItem.getPluId();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = posTmpItem.getStkId();
			XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = stkmas.getUomId();
			
			// Stock Attribute 1
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id = posTmpItem.getStkattr1Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 = posTmpItem.getStkattr1();
			// Stock Attribute 2
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id = posTmpItem.getStkattr2Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 = posTmpItem.getStkattr2();
			// Stock Attribute 3
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id = posTmpItem.getStkattr3Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3 = posTmpItem.getStkattr3();
			// Stock Attribute 4
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id = posTmpItem.getStkattr4Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4 = posTmpItem.getStkattr4();
			// Stock Attribute 5
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id = posTmpItem.getStkattr5Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5 = posTmpItem.getStkattr5();
			
			XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = stkmas.getRef1() == null ? EMPTY : stkmas.getRef1();
			XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 = stkmas.getRef2() == null ? EMPTY : stkmas.getRef2();
			XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 = stkmas.getRef3() == null ? EMPTY : stkmas.getRef3();
			XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 = stkmas.getRef4() == null ? EMPTY : stkmas.getRef4();
			XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef();
			XposGlobal.xposlogic.xposline.structEpbPosLine.brandId = stkmas.getBrandId() == null ? EMPTY : stkmas.getBrandId();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id = stkmas.getCat1Id() == null ? EMPTY : stkmas.getCat1Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id = stkmas.getCat2Id() == null ? EMPTY : stkmas.getCat2Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id = stkmas.getCat3Id() == null ? EMPTY : stkmas.getCat3Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id = stkmas.getCat4Id() == null ? EMPTY : stkmas.getCat4Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id = stkmas.getCat5Id() == null ? EMPTY : stkmas.getCat5Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id = stkmas.getCat6Id() == null ? EMPTY : stkmas.getCat6Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id = stkmas.getCat7Id() == null ? EMPTY : stkmas.getCat7Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id = stkmas.getCat8Id() == null ? EMPTY : stkmas.getCat8Id();
			XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = stkmas.getVipDiscFlg() +"";
			XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = stkmas.getHeadDiscFlg() +"";
			// List Price / Selling Price
			if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {
				final String locId = XposGlobal.xposlogic.xposmas.cigaretteOrgId == null 
						|| XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() == 0 ? XposGlobal.xposlogic.xposSetting.locId : XposGlobal.xposlogic.xposSetting.cigaretteLocId;
				final Map<String, BigDecimal> sellingMapping = XposCampaignUtility.getLocSellingPrice(
						locId, 
						XposGlobal.xposlogic.xposmas.vipID, 
						XposGlobal.xposlogic.xposline.structEpbPosLine.pluId, 
						XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
				// Both prices come from the location price map by key; a missing key leaves the
				// line price null, and the default discount values set just above are also
				// copied into the pb fields.
				final BigDecimal sellingPrice = sellingMapping.get("retailNetPrice");
				XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = sellingPrice;
				XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = sellingPrice;
				XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = sellingMapping.get("retailMinPrice");
				XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
				XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = EMPTY;
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = sellingPrice;
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = sellingPrice;
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr = XposGlobal.xposlogic.xposline.structEpbPosLine.discChr;
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum = XposGlobal.xposlogic.xposline.structEpbPosLine.discNum;
			} else {
				SellingPriceBean sellingPriceBean;
				// With PLU pricing on, the price book lookup includes the five stock attributes;
				// otherwise it is by stock id only.
				if("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPluprice)){
					sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
							XposGlobal.xposlogic.xposSetting.orgId, 
							XposGlobal.xposlogic.xposSetting.locId, 
							XposGlobal.xposlogic.xposmas.vipID, 
							XposCommonUtility.getDocDate(), 
							XposGlobal.xposlogic.xposmas.vipClassId, 
							XposGlobal.xposlogic.xposSetting.currId,
							XposGlobal.xposlogic.xposSetting.currRate,
							XposGlobal.xposlogic.xposline.structEpbPosLine.lineType,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
							ONE,
							ONE,
							ONE);
				}else{
					sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
							XposGlobal.xposlogic.xposSetting.orgId, 
							XposGlobal.xposlogic.xposSetting.locId, 
							XposGlobal.xposlogic.xposmas.vipID, 
							XposCommonUtility.getDocDate(), 
							XposGlobal.xposlogic.xposmas.vipClassId, 
							XposGlobal.xposlogic.xposSetting.currId,
							XposGlobal.xposlogic.xposSetting.currRate,
							XposGlobal.xposlogic.xposline.structEpbPosLine.lineType,
							XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
							ONE,
							ONE,
							ONE);
				}
				// A missing net price counts as zero, and a missing or zero list price falls back
				// to the net price, so list 0 with net 12 gives list 12; all three prices are then
				// rounded.
				final BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice();
				final BigDecimal listPrice = sellingPriceBean.getListPrice() == null || BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) == 0 ? netPrice : sellingPriceBean.getListPrice();
				XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposArith.getRoundPrice(listPrice);
				XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposArith.getRoundPrice(netPrice);
				XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposArith.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
				// The book's discount is kept only when its number matches the net discount of its
				// text; otherwise the discount is worked out from the rounded list and net prices
				// and written as that number plus a percent sign.
				if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
					XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = sellingPriceBean.getDiscNum();
					XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = sellingPriceBean.getDiscChr();	
				} else {
					XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = Calculator.getDiscNum(
							XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice, 
							XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice
					);
					XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposline.structEpbPosLine.discNum + "%";
				}
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = sellingPriceBean.getListPrice();
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = sellingPriceBean.getNetPrice();
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr = sellingPriceBean.getDiscChar();
				XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum = sellingPriceBean.getDiscNum();
			}
			XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;
			XposGlobal.xposlogic.xposline.structEpbPosLine.discType = "P";
			// The shared xposPlu is cleared and refilled with just this stock id to fetch its tax;
			// any item loaded there before is lost.
			XposGlobal.xposlogic.xposPlu.initXposPlu(); 
			XposGlobal.xposlogic.xposPlu.pluId = stkmas.getStkId();
			XposGlobal.xposlogic.xposPlu.stkId = stkmas.getStkId();
			XposGlobal.xposlogic.xposPlu.getTaxInfo();
			XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = XposGlobal.xposlogic.xposPlu.taxId;
			XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = XposGlobal.xposlogic.xposPlu.taxRate;
			XposGlobal.xposlogic.xposline.structEpbPosLine.createDate = createDate;
			XposGlobal.xposlogic.xposline.structEpbPosLine.lastupdate = createDate;
			XposGlobal.xposlogic.xposline.calDocumentLineTotal();
			XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
			XposGlobal.xposlogic.addXposlineToList();
			// The first line of the sale sets the document's create date
			if (XposGlobal.xposlogic.xposlineList.size() == 1) {
				XposGlobal.xposlogic.xposmas.createDate = createDate; 
			}
			// With the combine flag on, combineXposline runs over the lines after the new one is
			// added.
			if("Y".equals(XposGlobal.xposlogic.xposSetting.cmbpluFlg)){
				XposCommonUtility.combineXposline();
			}
			XposDocumentUtility.calDocumentMasTotal();	
			return true;
		}
		return false;
	}
	
	
	/**
	 * Takes out of the in-memory list the tender lines added by the current execPayMoney call
	 * after a failed save. Zero for both line numbers means a normal tender, matched by method,
	 * amount and reference; otherwise each card line is matched by its configured method id and
	 * card amount. Pay figures are recalculated afterwards.
	 */
	private static void removeUnsavedPay(String pmId, BigDecimal payMoney, String payRef, int balancePayNo, int depositPayNo, BigDecimal cutCardBalance, BigDecimal cutCardDeposit) {
		if (balancePayNo == 0 && depositPayNo == 0) {
			XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
		} else {
			if (balancePayNo != 0) {
				XposCommonUtility.removePospayFromList(XposCommonUtility.isPrepaidCard(payRef) ? XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId : XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId, cutCardBalance, payRef);
			}
			if (depositPayNo != 0) {
				XposCommonUtility.removePospayFromList(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId, cutCardDeposit, payRef);
			}
		}
		XposDocumentUtility.calDocumentPay();
	}
	
	/**
	 * Sends the logoff notice over the datagram socket.
	 */
	public static void logoff() {
		PosDatagramSocket.logoff();
	}
	
	
	/**
	 * Only one listener is kept; each call replaces the previous one and null turns notifications
	 * off.
	 */
	public static void setStatusListener(StatusListener statusListener) {
		_statusListener = statusListener;
	}
	
	/**
	 * The status is written to the header before the listener is told, so a listener reading the
	 * header sees the new value.
	 */
	private static void setStatus(String status) {
		XposGlobal.xposlogic.xposmas.payStatus = status;
		if (_statusListener != null) {
			_statusListener.statusChanged(status);
		}
	}
	
	/**
	 * Sets the header status flag in the local database with up to five tries and a 100 ms pause
	 * after each failed one, so five failures take about half a second. Failures and errors are
	 * only logged.
	 */
	private void updatePaidStatus(BigDecimal paidRecKey, Character statusFlg) {
		try {
			boolean result = false;
			for (int i = 0; i < 5; i++) { // If execute failed, try up to 5 times
				result = EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = ?, LASTUPDATE = CURRENT_TIMESTAMP WHERE REC_KEY = ?", Arrays.asList(new Object[]{statusFlg, paidRecKey}));
				if (result) {
					LOG.debug("update paid status successful");
					break;
				}
				Thread.sleep(100L);
			}
			if (!result) {
				LOG.debug("Failed to update paid status");
			}
		} catch (Throwable ex) {
			LOG.error(ex); 
		}	
	}
	
	/**
	 * Uploads a document with up to five tries and 100 ms pauses. It returns an empty string after
	 * the loop whether or not a try succeeded; a non-empty result comes only from a thrown error.
	 */
	private String uploadFullPosNormalDocument(String paidDocId, BigDecimal paidRecKey) {
		try {
			LOG.debug("uploading full pos normal document(" + paidDocId + "," + paidRecKey +  ")......");
			for (int i = 0; i < 5; i++) { // If upload failed, try up to 5 times
				boolean result = PosUploadDataToServer.uploadFullPosNormalDocument(paidDocId, paidRecKey);
				if (result == true) {
					LOG.debug("upload successful");
					break;
				}
				Thread.sleep(100L);
			}
			return EMPTY;
		} catch (Throwable ex) {
			LOG.error(ex);
			return ex.getMessage();
		}	
	}
	
	/**
	 * Closes a statement, result set or connection; any other object, including null, is ignored,
	 * and close errors are logged.
	 */
	private void release(Object resource) {
		try {
			if (resource instanceof Statement) {
				((Statement) resource).close();
			} else if (resource instanceof ResultSet) {
				((ResultSet) resource).close();
			} else if (resource instanceof Connection) {
				((Connection) resource).close();
			}
		} catch (Throwable throwable) {
			LOG.error(throwable);
		}
	}
    
    private static final String USER_PREFIXE = "\n";
    /**
     * Blank default used where stock fields are missing and as the success result of the upload
     * helper.
     */
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String OK = "OK";
    private static final String XPOS = "XPOS";
    
    /**
     * The single listener set by setStatusListener and told of each status change by setStatus.
     */
    private static StatusListener _statusListener;
}
