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

/*
 * POS business helpers that initialise the POS session, check registration, handle
 * scanned input (PLU, SV and user codes), manage VIP lookup and start payment.
 */
public class XposBussinessUtility {

    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposBussinessUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;


    public static synchronized void initialize(String orgId, String locId) {
        XposGlobal.xposlogic = new XposLogic(orgId, locId, "XPOS");
        XposCommonUtility.defValueToPosmas();
        XposCommonUtility.loadPayments();
        PosDatagramSocket.login();
        XposCommonUtility.getQrPayment();
    }

    public static synchronized boolean selfserviceMachine() {
        String posId = EpbSharedObjects.getSiteNum();
        String locId = EpbSharedObjects.getLocId();
        String qryString = "SELECT REC_KEY FROM POS_REG_MAS WHERE POS_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?) AND SELFSERVICE = 'Y'";
        List<Object> beans = LocalPersistence.getResultList(PosRegMas.class, qryString, new Object[] {posId, locId});
        // Exactly one active, self-service registration for this POS and location is required;
        // zero or several both give false.
        if (beans.isEmpty() || beans.size() != 1) {
            return false;
        } else {
            return true;
        }
    }

    public static synchronized void clearPosDocument() {
       
        // A document already saved as unpaid is uploaded and its lines broadcast as deleted,
        // unless payStatus is "E"; a document with lines but not yet saved is created first and
        // then handled the same way.
        if (XposGlobal.xposlogic.xposmas.unpaidDocId != null && XposGlobal.xposlogic.xposmas.unpaidDocId.length() > 0 && XposGlobal.xposlogic.xposmas.unpaidRecKey != null) {
            if(!"E".equals(XposGlobal.xposlogic.xposmas.payStatus)){
                PosUploadDataToServer.uploadFullPosNormalDocument(XposGlobal.xposlogic.xposmas.unpaidDocId, XposGlobal.xposlogic.xposmas.unpaidRecKey, false);
                XposAuditTrack.recordAuditTrackForDel(true, XposAuditTrack.auditTrackAllConvertToPosline());
                PosDatagramSocket.deleteAll(XposGlobal.xposlogic.xposmas.unpaidDocId);
            }
        } else if (XposGlobal.xposlogic.xposlineList != null && XposGlobal.xposlogic.xposlineList.size() > 0) {

            try {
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

        // The session is reinitialised in every case, including when creation or upload failed, so
        // the screen always starts from an empty document.
        XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, "XPOS");
        XposCommonUtility.defValueToPosmas();

    }


    /**
     * Returns an empty string when exactly one active registration exists for this POS in this
     * location, otherwise a message; lookup errors are returned as a message instead of thrown.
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

    public static synchronized boolean online() {
        // The machine counts as online when at least one EP_VERSION row has ONLINE_FLG 'Y'.
        List<Object> entities = LocalPersistence.getResultList(EpVersion.class, "SELECT REC_KEY FROM EP_VERSION WHERE ONLINE_FLG = ?", new Object[] {'Y'});
        return (entities != null && !entities.isEmpty());
    }

    /**
     * Returns a map with keys errCode ("OK" or "Fail"), errMsg and errType ("USER", "SV" or
     * empty). Scanning is refused while payments are already listed on the document.
     */
    public static synchronized Map<String, String> scanning(String scanningText) {
        boolean isLineEmpty;
        boolean isPlu;
        String errMsg;
        Map<String, String> returnMapping = new HashMap();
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

        isPlu = XposGlobal.xposlogic.xposSetting.appSettingPrefixEmpId == null
                || XposGlobal.xposlogic.xposSetting.appSettingPrefixEmpId.length() == 0
                || !scanningText.toUpperCase().startsWith(XposGlobal.xposlogic.xposSetting.appSettingPrefixEmpId.toUpperCase());
        
        if (!isPlu) {
            // The user id is the text after the prefix; for prefix "E" and scan "E1001" it is
            // "1001". A successful user scan returns it after a leading newline.
            int length = XposGlobal.xposlogic.xposSetting.appSettingPrefixEmpId.length();
            String smoothUserId = scanningText.substring(length);
            if (XposCommonUtility.checkUserId(smoothUserId)) {
                returnMapping.put("errCode", "OK");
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

            isPlu = XposGlobal.xposlogic.xposPlu.getPlu(scanningText);
            if (!isPlu) {
                // An unmatched PLU is tried as an SV code only when SV is enabled and the text
                // length equals the configured SV length exactly; any other length falls straight
                // to the no-match path.
                int svLength = scanningText.length();
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingSv) && svLength == XposGlobal.xposlogic.xposSetting.appSettingSvLength) {
                    //Sv
                    String svmd5Msg = XposSvUtility.getSvmd5Id(XposGlobal.xposlogic.xposmas.vipID, scanningText);
                    // When campaigns are calculated at pay time, the status is set to "A" so pay()
                    // runs the campaign later; otherwise the campaign runs now and line numbers
                    // are reset before totals are recalculated.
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

                // Audit and sound failures are caught as Throwable so a missing sound file or
                // audio device never stops the no-match result from being returned.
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
                // On the first line of a document the master tax fields and cigarette organisation
                // are reset to the normal settings, so a previous document's cigarette tax cannot
                // carry over.
                if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
                    //ensure the first one is correct
                    XposGlobal.xposlogic.xposmas.cigaretteOrgId = "";
                    XposGlobal.xposlogic.xposmas.taxId = XposGlobal.xposlogic.xposSetting.taxId;
                    XposGlobal.xposlogic.xposmas.taxFlg = XposGlobal.xposlogic.xposSetting.taxFlg;
                    XposGlobal.xposlogic.xposmas.taxRate = XposGlobal.xposlogic.xposSetting.taxRate;
                    isLineEmpty = true;
                }
                // A matched PLU with a null or empty stock id falls through to the generic failure
                // below.
                if (XposGlobal.xposlogic.xposPlu.stkId != null && !"".equals(XposGlobal.xposlogic.xposPlu.stkId)) {
                    boolean isCigaretteStock = XposCommonUtility.isCigaretteStock(XposGlobal.xposlogic.xposSetting.cigaretteOrgId, XposGlobal.xposlogic.xposPlu.stkId);
                    // A document holds either only cigarette stock or only other stock: once the
                    // first line sets cigaretteOrgId, a scan of the other kind is rejected with
                    // the generic no-match message.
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
                    // For cigarette stock with location pricing enabled, all PLU prices are
                    // replaced by the retail net price of the cigarette location, and price-book
                    // and discount fields are reset to defaults before the line is added.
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
                    boolean done = addPlu(false, isCigaretteStock);
                    if (done) {
                        // Cigarette tax and organisation are written to the master only after the
                        // first line was added, so a failed add leaves the document on normal tax.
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
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", errMsg);
                returnMapping.put("errType", "");
                return returnMapping;
            }
        }
    }

    /**
     * Returns true only when the scan changes the document's VIP; an empty scan, the same id, or a
     * lookup that yields the current id returns false without touching the document.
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
            // Card-number lookup is used only when the caller asks for it and the setting enables
            // it; otherwise the text is looked up as a VIP id.
            if ("cardNum".equals(viptype) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnableVipCardNum)) {
                XposGlobal.xposlogic.xposVip.getVip("cardNum", scanningText, false);
            } else {
                XposGlobal.xposlogic.xposVip.getVip("vipId", scanningText, false);
            }
            
            // A null current VIP id is compared as empty, so a failed lookup leaving an empty
            // vipId on a document without VIP also returns false.
            if ((masVipId == null?"":masVipId).equals(XposGlobal.xposlogic.xposVip.vipId)) {
                return false;
            }
            XposGlobal.xposlogic.xposmas.vipID = XposGlobal.xposlogic.xposVip.vipId;
            XposGlobal.xposlogic.xposmas.vipName = XposGlobal.xposlogic.xposVip.name;
            // Changing VIP resets cumulative points to zero and the point coefficient to one,
            // copies the VIP's address into the delivery fields, and clears the attention line
            // before the document is refreshed.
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

        String charset = EpbSharedObjects.getCharset();
        String posId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String actionCode = "POSN";
        String orgId = XposGlobal.xposlogic.xposSetting.orgId;
        String locId = XposGlobal.xposlogic.xposSetting.locId;
        String vipId = XposGlobal.xposlogic.xposmas.vipID;

        // The web service is called only when the document has a VIP id; without one the empty
        // string is returned.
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
     * Payment is refused for an empty document. With campaigns deferred to pay time and pending
     * status "A", the campaign runs now; if it leaves status "C", payment is refused.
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

}
