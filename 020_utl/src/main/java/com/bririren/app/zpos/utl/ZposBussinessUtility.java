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

public class ZposBussinessUtility {
    
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    private final static Log LOG = LogFactory.getLog(ZposBussinessUtility.class);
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
        ZposCommonUtility.getQrPayment();
    }
    
    public synchronized static boolean selfserviceMachine() {
        List<Object> beans = LocalPersistence.getResultList(PosRegMas.class, "SELECT REC_KEY FROM POS_REG_MAS WHERE POS_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?) AND SELFSERVICE = 'Y'", 
                new Object[]{EpbSharedObjects.getSiteNum(), EpbSharedObjects.getLocId()});
        // Exactly one active self-service registration for this site and location counts; zero or
        // several rows both give false. The isEmpty test is implied by size() == 1.
        return !beans.isEmpty() && beans.size() == 1;
    }
    
    public synchronized static void clearPosDocument() {
        // inits posmas and lists
        //a.save the unsave document
        if ((ZposGlobal.zposlogic.zposmas.unpaidDocId != null &&
             ZposGlobal.zposlogic.zposmas.unpaidDocId.length() >0 &&
             ZposGlobal.zposlogic.zposmas.unpaidRecKey != null)){
            // A document whose pay status is "E" is neither uploaded nor audited here, but the
            // logic and posmas are still reset below.
            if (!"E".equals(ZposGlobal.zposlogic.zposmas.payStatus)){
                PosUploadDataToServer.uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey, false);
                ZposAuditTrack.recordAuditTrackForDel(true, ZposAuditTrack.auditTrackAllConvertToPosline());
            }
        }else if (ZposGlobal.zposlogic.zposlineList != null && ZposGlobal.zposlogic.zposlineList.size()>0){
            try {
                if (ZposDocumentUtility.createDocument()){
                    LOG.debug("clearPosDocument-created OK");
                    PosUploadDataToServer.uploadFullPosNormalDocument(ZposGlobal.zposlogic.zposmas.unpaidDocId, ZposGlobal.zposlogic.zposmas.unpaidRecKey, false);
                    ZposAuditTrack.recordAuditTrackForDel(true, ZposAuditTrack.auditTrackAllConvertToPosline());
                }
            } catch (InterruptedException ex) {
                LOG.error("error clearing PosDocument......", ex);
            } catch (SQLException ex) {
                LOG.error("error clearing PosDocument......", ex);
            }
        }
        // reset the logic and the posmas
        ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId ,
                                           ZposGlobal.zposlogic.zposSetting.locId,
               "ZPOS");
        ZposCommonUtility.defValueToPosmas();
    }
    
    
    public static String checkIfRegister() {
        try {
            //check register
            String locId = EpbSharedObjects.getLocId();
            String siteNum = EpbSharedObjects.getSiteNum();
            List<Object> entities = LocalPersistence.getResultList(PosRegMas.class, "SELECT REC_KEY FROM POS_REG_MAS WHERE POS_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ? AND STATUS_FLG = ?)", new Object[]{siteNum, locId, "A"});
            if (entities == null || entities.isEmpty()) {
                return "Please register your POS machine first";
            } else if (entities.size() <= 1) {
                return "";
            } else {
                return "More than one POS machine";
            }
        } catch (Exception ex) {
            LOG.error("Error checking posregister", ex);
            // Any failure in the lookup is turned into a non-empty message, so callers see it the
            // same way as an unregistered machine.
            return "Error checking posregister:" + ex.getMessage();
        }
    }
    
    
    public synchronized static boolean online() {
        boolean online = true;
        // The machine is online when at least one EP_VERSION row has ONLINE_FLG 'Y'; a null result
        // counts as offline.
        List<Object> entities = LocalPersistence.getResultList(EpVersion.class, "SELECT REC_KEY FROM EP_VERSION WHERE ONLINE_FLG = ?", new Object[]{'Y'});
        if (entities == null || entities.isEmpty()) {
            online = false;
        }
        return online;
    }
    
    public synchronized static String scanning(final String scanningText) {
        final String errMsg = new ZposBussinessUtility().bundle.getString("MESSAGE_NO_MATCH_FOUND");
        
        // Empty or null input is reported as no match, without any lookup.
        if (scanningText== null || "".equals(scanningText)){
            return errMsg;
        } else {
        // get plu code
            boolean isPlu = ZposGlobal.zposlogic.zposSetting.appSettingPrefixEmpId == null ||
                    ZposGlobal.zposlogic.zposSetting.appSettingPrefixEmpId.length() == 0 ||
                    !scanningText.toUpperCase().startsWith(ZposGlobal.zposlogic.zposSetting.appSettingPrefixEmpId.toUpperCase());
        // first bean type
            if (!isPlu) {
                // The prefix is matched case-insensitively, so its length is cut off the original
                // text, e.g. prefix "EM" and "em1001" give user id "1001".
                int length = ZposGlobal.zposlogic.zposSetting.appSettingPrefixEmpId.length();
                String smoothUserId = scanningText.substring(length);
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
                if (!isPlu) {
                    try {
                        // A failure to play the sound is only logged, so the no-match message is
                        // still returned.
                        EpbApplicationUtility.playSound("noMatchPlu.wav");
                    } catch (Throwable ex) {
                        LOG.error("failed to play sound...", ex);
                    }
                    return errMsg;
                }
                // A non-empty reply means the current document may not be edited; the PLU is found
                // but not added.
                final String retMsg = ZposCommonUtility.allowEditPosDocument();
                if (retMsg == null || retMsg.length() == 0) {
                } else {
                    return retMsg;
                }
                boolean done = addPlu(false);
                if (done) {
                    return "";  
                } else {
                    return errMsg;
                }
            }
        } // end else
    }
    
    public synchronized static boolean scanningVip(String scanningText) {
        if (scanningText == null ||"".equals(scanningText)){
            return false;
        } else if (scanningText.equals(ZposGlobal.zposlogic.zposmas.vipID)){
            return false;
        } else {
           //scanning of daddress
            String masVipId = ZposGlobal.zposlogic.zposmas.vipID;
            ZposGlobal.zposlogic.zposVip.getVip("vipId", scanningText, false);
            // If the lookup leaves the VIP id equal to the current one, for example when no VIP is
            // found and the id stays unchanged, nothing is copied.
            if ((masVipId == null ? "" : masVipId).equals(ZposGlobal.zposlogic.zposVip.vipId)){
                return false;
            } else {
                //refresh address
                ZposGlobal.zposlogic.zposmas.vipID = ZposGlobal.zposlogic.zposVip.vipId;
                ZposGlobal.zposlogic.zposmas.vipName = ZposGlobal.zposlogic.zposVip.name;
                // Points and the point coefficient are reset for the new VIP rather than taken
                // from the lookup.
                ZposGlobal.zposlogic.zposmas.cumPts = ZERO;
                ZposGlobal.zposlogic.zposmas.vipChristianName = ZposGlobal.zposlogic.zposVip.christianName;
                ZposGlobal.zposlogic.zposmas.vipCardNo = ZposGlobal.zposlogic.zposVip.cardNo;
                ZposGlobal.zposlogic.zposmas.vipClassId = ZposGlobal.zposlogic.zposVip.classId;
                ZposGlobal.zposlogic.zposmas.vipDisc = ZposGlobal.zposlogic.zposVip.vipDisc;
                ZposGlobal.zposlogic.zposmas.vipPointCoef = BigDecimal.ONE;
                     
                // The delivery address is overwritten from the VIP record and the attention field
                // is cleared.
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
                return true;
            }    
        }        
    }
    
    public static String GetVipInformation() {
        final String charset = EpbSharedObjects.getCharset();
        final String siteNum = EpbSharedObjects.getSiteNum();
        final String userId = ZposGlobal.zposlogic.zposSetting.userId;
        final String appCode = "POSN";
        final String orgId = ZposGlobal.zposlogic.zposSetting.orgId;
        final String locId = ZposGlobal.zposlogic.zposSetting.locId;
        final String vipId = ZposGlobal.zposlogic.zposmas.vipID;
        // Without a VIP on the document the web service is not called and the empty string is
        // returned.
        if (vipId != null && !vipId.isEmpty()) {
            EpbWebServiceConsumer wsc = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = wsc.consumeTinyWizard(charset, siteNum, userId, appCode, orgId, locId, vipId, null, null, null, null, null, null, null, null, null);
            if (returnValueManager == null) {
                return "Error talking to web service";
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                final String errMsg = ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager);
                return errMsg;
            } else {
                //OK
                String retKey = returnValueManager.getRecKey();
                // On success the record key from the web service is returned.
                return retKey;
            }
        } else {
            return "";
        }
    }
    
    public synchronized static boolean pay(){
        // Paying needs at least one line; zposlineList must not be null here.
        if (ZposGlobal.zposlogic.zposlineList.isEmpty()) {
            return false;
        }
        
        //1.1 calculate campaign  
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay) && "A".equals(ZposGlobal.zposlogic.zposmas.calCamStatus)){
            ZposCampaignUtility.callCampaign(true);
            if ("C".equals(ZposGlobal.zposlogic.zposmas.calCamStatus)){
                return false;
            }
        }
        return true;
    }
    
    
}
