/*
 * Connects a general-function menu to handlers that act on the record currently bound to a header
 * module. The constructor registers one listener whose callbacks each forward to a matching do
 * method. Each handler reads the user, location, organisation and application code from the header
 * module's home variable, and fields such as recKey and docId from its bound entity. It then fills
 * a parameter map and opens another application through EpbApplicationUtility.callEpbApplication.
 * Some handlers first check a privilege or a posting key and show a message instead of opening
 * anything.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpUserLocRole;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Womas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenuListener;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Holds no record state of its own: every handler reads the bound entity and home variable at the
 * moment it runs, so it acts on whichever record is current when the menu item fires. Apart from
 * doEmail and doReportSetting, which only show fixed text, each handler catches Throwable, logs it
 * at the global logging level and shows it, so no exception escapes a menu action.
 */
public class GeneralFunctionModule {
    
    /*"You do not have privilege to change setting"*/
    public static final String MSG_ID_1 = "You do not have privilege to change setting";
    /*"Error talking to web service"*/
    public static final String MSG_ID_2 = "Error talking to web service";
    /*"Error talking to web service in chanel-2"*/
    public static final String MSG_ID_3 = "Error talking to web service in chanel-2";
    /*"You do not have privilege to reset number"*/
    public static final String MSG_ID_4 = "You do not have privilege to reset number";
    /*"This document has not been posted"*/
    public static final String MSG_ID_5 = "This document has not been posted";
    /*"This document has not been posted"*/
    public static final String MSG_ID_6 = "This document has not been posted";
    /*"This document has not been posted"*/
    public static final String MSG_ID_7 = "This document has not been posted";
    /*"Can not download this document"*/
    public static final String MSG_ID_8 = "Can not download this document";
    /*"You do not have privilege to view AR ageing"*/
    public static final String MSG_ID_9 = "You do not have privilege to view AR ageing";
    /*"You do not have privilege to view WIP"*/
    public static final String MSG_ID_10 = "You do not have privilege to view WIP";
    
    /**
     * Menu whose events drive this module; the shown code uses it only in the constructor, to
     * register the forwarding listener.
     */
    private final GeneralFunctionMenu generalFunctionMenu;
    /**
     * Source of both the home variable (user, location, organisation, application code, charset)
     * and the bound entity that handlers parse fields from. Handlers call through it on every use
     * rather than caching values, so a change of current record between two menu clicks is picked
     * up.
     */
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;

    /**
     * Gate first, act second: the SETTING privilege is checked for the home user at the home
     * location against the current application code. On denial the localized MSG_ID_1 text is
     * shown and nothing opens. Otherwise APPSET is opened with APP_CODE set to the current
     * application code, so the settings screen targets this application rather than itself.
     */
    public void doApplicationSetting() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "SETTING")) {
                
                // The message is looked up by charset, module "EPBTLS", the runtime class's simple
                // name and the message id, with the English text as the fallback argument; because
                // getSimpleName is taken from the runtime class, a subclass would look messages up
                // under its own name.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", "You do not have privilege to change setting", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            String appCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            parameters.put("APP_CODE", appCode);
            EpbApplicationUtility.callEpbApplication("APPSET", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public void doEmail() {
        EpbSimpleMessenger.showSimpleMessage("TODO");
    }

    /**
     * Needs no privilege check and no type gate: the record key comes from parseRecKey as a String
     * and is passed as REC_KEY to EVENTVIEWX. This uses the callEpbApplication overload with a
     * boolean flag, here false; doResetNumber also passes false and doViewWorkflow passes true.
     */
    public void doEventViewer() {
        try {
            String recKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            Map<String, Object> paramaters = new HashMap<String, Object>();
            paramaters.put("REC_KEY", recKey);
            EpbApplicationUtility.callEpbApplication("EVENTVIEWX", paramaters, false, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Asks the web service to generate a workflow for the current record, then runs a second
     * transfer step only if the service replied OK. Three outcomes show something: a null reply
     * shows MSG_ID_2, a reply whose message id is not "OK" shows the service's own formatted
     * details, and a failed second step shows MSG_ID_3. Full success returns silently.
     */
    public void doGenerateWorkflow() {
        try {
            String charset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String locId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String recKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            // The cast assumes docId is a String; any other type throws ClassCastException, which
            // the catch block below reports.
            String docId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            String appCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String wfId = null;
            
            // Arguments go in the order the consumer expects: charset, site number, organisation,
            // location, record key, document id, application code, user, workflow id and the
            // literal "0".
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGeneratWF(charset, siteNum, orgId, locId, recKey, docId, appCode, userId, wfId, "0");
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                // On a non-OK reply the formatter turns the whole ReturnValueManager into text, so
                // the user sees the service's own reason rather than a fixed message.
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else {
                // The second step runs only after the service returned OK; a true result means
                // both steps worked, and the method returns without showing anything.
                if (EpbApplicationUtility.runTransferServiceChannel2(userId)) {
                    return;
                }
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_3", "Error talking to web service in chanel-2", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens ATTACHX for the current record, passing organisation, location, application code,
     * record key and document id as SRC_ entries. It returns silently, with no message, unless
     * recKey is a BigDecimal and docId is a String.
     */
    public void doGotoAttachment() {
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            BigInteger srcRecKey = null;
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            // Only a BigDecimal recKey passes; a null, BigInteger or Long value ends the method
            // here. doViewWip, by contrast, also accepts BigInteger.
            if (entityInstanceRecKey == null || !(entityInstanceRecKey instanceof BigDecimal)) {
                return;
            } else {
                // toBigInteger drops any fractional part, so 1024.7 becomes 1024 and 1024 stays
                // 1024.
                srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            }
            String srcDocId = null;
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || !(entityInstanceDocId instanceof String)) {
                return;
            } else {
                srcDocId = (String) entityInstanceDocId;
            }
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            EpbApplicationUtility.callEpbApplication("ATTACHX", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same gathering and gating as doGotoAttachment, but the five SRC_ entries go to WFDMASX
     * instead.
     */
    public void doGotoWorkflow() {
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            BigInteger srcRecKey = null;
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || !(entityInstanceRecKey instanceof BigDecimal)) {
                return;
            } else {
                srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            }
            String srcDocId = null;
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || !(entityInstanceDocId instanceof String)) {
                return;
            } else {
                srcDocId = (String) entityInstanceDocId;
            }
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            EpbApplicationUtility.callEpbApplication("WFDMASX", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Gives INFOLOGGING a separate instance rather than the live bound object. A new object of the
     * bound entity's runtime class is made and the bound content is copied into it, then passed
     * with the current application code.
     */
    public void doLogInformation() {
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            Class referenceEntityInstanceClass = legacyDataBindingHeaderModule.getComponentBindingSource().getClass();
            // Class.newInstance needs an accessible no-argument constructor. If the entity class
            // has none, the resulting exception is caught below and shown to the user.
            Object referenceEntityInstance = referenceEntityInstanceClass.newInstance();
            EpbBeansUtility.copyContent(legacyDataBindingHeaderModule.getComponentBindingSource(), referenceEntityInstance);
            parameters.put("REFERENCE_ENTITY_INSTANCE", referenceEntityInstance);
            parameters.put("REFERENCE_APP_CODE", legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            EpbApplicationUtility.callEpbApplication("INFOLOGGING", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same recKey and docId gate as doGotoAttachment, then opens DASHBOARD in editable mode with
     * the current record described by the SRC_ entries.
     */
    public void doPushToDashboard() {
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            BigInteger srcRecKey = null;
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || !(entityInstanceRecKey instanceof BigDecimal)) {
                return;
            } else {
                srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            }
            String srcDocId = null;
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || !(entityInstanceDocId instanceof String)) {
                return;
            } else {
                srcDocId = (String) entityInstanceDocId;
            }
            // HashMap accepts null values, so REC_KEY is present in the map but empty; the current
            // record is identified only through the SRC_ entries.
            parameters.put("REC_KEY", null);
            parameters.put("EDITABLE", true);
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            EpbApplicationUtility.callEpbApplication("DASHBOARD", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public void doReportSetting() {
        EpbSimpleMessenger.showSimpleMessage("TODO");
    }

    /**
     * RESET privilege gate as in doApplicationSetting. When allowed, the home variable is passed
     * twice: as the HOME_VARIABLE parameter inside the map and as the final argument of the
     * flagged callEpbApplication overload.
     */
    public void doResetNumber() {
        try {
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "RESET")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_4", "You do not have privilege to reset number", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HOME_VARIABLE", legacyDataBindingHeaderModule.getApplicationHomeVariable());
            EpbApplicationUtility.callEpbApplication("RESETNOX", parameters, false, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Passes the live bound entity itself as ENTITY_INSTANCE, unlike doLogInformation, which
     * passes a copy. There is no privilege check and no type gate, so TRACEX receives whatever is
     * bound, including null.
     */
    public void doTrace() {
        try {
            Map<String, Object> paramaters = new HashMap<String, Object>();
            paramaters.put("APP_CODE", legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            paramaters.put("ENTITY_INSTANCE", legacyDataBindingHeaderModule.getComponentBindingSource());
            EpbApplicationUtility.callEpbApplication("TRACEX", paramaters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Only recKey is required here: no docId, organisation or location is checked or sent. A
     * BigDecimal recKey becomes SRC_REC_KEY for WFVIEW, using the flagged overload with true.
     */
    public void doViewWorkflow() {
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            BigInteger srcRecKey = null;
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || !(entityInstanceRecKey instanceof BigDecimal)) {
                return;
            } else {
                srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            }
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            EpbApplicationUtility.callEpbApplication("WFVIEW", parameters, true, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The posting key tells whether the document has been posted: a null invPostKey shows MSG_ID_5
     * and stops. Otherwise the key is reused as the REC_KEY for INVPOSTN.
     */
    public void doViewStockVoucher() {
        try {
            // This is a direct cast, not an instanceof test, so an invPostKey of any type other
            // than BigInteger throws ClassCastException. That goes to the catch block and shows an
            // exception rather than the not-posted message.
            BigInteger invPostKey = (BigInteger)EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "invPostKey");
            if(invPostKey == null){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", "This document has not been posted", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // new BigDecimal(BigInteger) has scale 0, so a key of 5001 becomes 5001 with no
            // fraction. REC_KEY is handed on as a BigDecimal, the same type the recKey gates in
            // this class insist on.
            BigDecimal invpostmasRecKey = new BigDecimal(invPostKey);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", invpostmasRecKey);
            EpbApplicationUtility.callEpbApplication("INVPOSTN", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same posted-or-not gate as doViewStockVoucher, using vouPostKey and MSG_ID_6. Before opening
     * VOUN it must download the VOUMAS document with that REC_KEY; if the download reports
     * failure, MSG_ID_8 is shown and VOUN never opens.
     */
    public void doViewAccountVoucher() {
        try {
            BigInteger vouPostKey = (BigInteger)EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "vouPostKey");
            if(vouPostKey == null){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_6", "This document has not been posted", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            BigDecimal voumasRecKey = new BigDecimal(vouPostKey);
            {
                Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
                columnToValueMapping.put("REC_KEY",voumasRecKey);
                // The download runs under a copy of the home variable with the application code
                // set to "VOU". The shared home variable keeps its own code, which every other
                // handler here reads.
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.copyContent(legacyDataBindingHeaderModule.getApplicationHomeVariable(),modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode("VOU");
                // The column map keys the download by REC_KEY equal to the posting key converted
                // to BigDecimal.
                boolean downloadSuccess = EpbApplicationUtility.downloadDocument(modifiedApplicationHomeVariable, "VOUMAS", columnToValueMapping);
                if(!downloadSuccess){
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_8", "Can not download this document", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", voumasRecKey);
            EpbApplicationUtility.callEpbApplication("VOUN", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same pattern as doViewStockVoucher, but whPostKey gates with MSG_ID_7 and the key is passed
     * as REC_KEY to WHPOSTN.
     */
    public void doViewWarehouseVoucher() {
        try {
            BigInteger whPostKey = (BigInteger)EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "whPostKey");
            if(whPostKey == null){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_7", "This document has not been posted", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            BigDecimal recKey = new BigDecimal(whPostKey);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);
            EpbApplicationUtility.callEpbApplication("WHPOSTN", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Jumps between an entry application and its enquiry counterpart for the same document. recKey
     * must be a BigDecimal and docId a String for the jump to happen, but only organisation,
     * location and document id are sent to the target.
     */
    public void doGotoEnquiry() {
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            BigInteger srcRecKey = null;
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || !(entityInstanceRecKey instanceof BigDecimal)) {
                return;
            } else {
                srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            }
            String srcDocId = null;
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || !(entityInstanceDocId instanceof String)) {
                return;
            } else {
                srcDocId = (String) entityInstanceDocId;
            }
            String targetAppCode;
            // Exact matches are tried first, in order; srcAppCode being null would throw here and
            // be caught below. For example "PON" maps to "ENQPO", while "WON" maps to "ENQWOMAT",
            // which does not follow the pattern of the rest.
            if (srcAppCode.equals("INVINRN")) {
                targetAppCode = "ENQINVINR";
            } else if (srcAppCode.equals("INVINN")) {
                targetAppCode = "ENQINVIN";
            } else if (srcAppCode.equals("INVOUTRN")) {
                targetAppCode = "ENQINVOUTR";
            } else if (srcAppCode.equals("INVOUTN")) {
                targetAppCode = "ENQINVOUT";
            } else if (srcAppCode.equals("INVTRNRN")) {
                targetAppCode = "ENQINVTRNR";
            } else if (srcAppCode.equals("INVTRNIN")) {
                targetAppCode = "ENQINVTRNI";
            } else if (srcAppCode.equals("INVTRNTN")) {
                targetAppCode = "ENQINVTRNT";
            } else if (srcAppCode.equals("INVTRNN")) {
                targetAppCode = "ENQINVTRN";
            } else if (srcAppCode.equals("PON")) {
                targetAppCode = "ENQPO";
            } else if (srcAppCode.equals("SPN")) {
                targetAppCode = "ENQSP";
            } else if (srcAppCode.equals("GRN")) {
                targetAppCode = "ENQGR";
            } else if (srcAppCode.equals("RNSRN")) {
                targetAppCode = "ENQRNSR";
            } else if (srcAppCode.equals("RNSN")) {
                targetAppCode = "ENQRNS";
            } else if (srcAppCode.equals("SCRNRN")) {
                targetAppCode = "ENQSCRNR";
            } else if (srcAppCode.equals("SINVN")) {
                targetAppCode = "ENQSINV";
            } else if (srcAppCode.equals("SCRNN")) {
                targetAppCode = "ENQSCRN";
            } else if (srcAppCode.equals("SDRNN")) {
                targetAppCode = "ENQSDRN";
            } else if (srcAppCode.equals("GRRNSN")) {
                targetAppCode = "ENQGRRNS";
            } else if (srcAppCode.equals("QUOTN")) {
                targetAppCode = "ENQQUOT";
            } else if (srcAppCode.equals("SON")) {
                targetAppCode = "ENQSO";
            } else if (srcAppCode.equals("DPN")) {
                targetAppCode = "ENQDP";
            } else if (srcAppCode.equals("DNN")) {
                targetAppCode = "ENQDN";
            } else if (srcAppCode.equals("RNCRN")) {
                targetAppCode = "ENQRNCR";
            } else if (srcAppCode.equals("RNCN")) {
                targetAppCode = "ENQRNC";
            } else if (srcAppCode.equals("CRNRN")) {
                targetAppCode = "ENQCRNR";
            } else if (srcAppCode.equals("SAMPLERN")) {
                targetAppCode = "ENQSAMPLER";
            } else if (srcAppCode.equals("SAMPLEIN")) {
                targetAppCode = "ENQSAMPLEI";
            } else if (srcAppCode.equals("INVN")) {
                targetAppCode = "ENQINV";
            } else if (srcAppCode.equals("CRNN")) {
                targetAppCode = "ENQCRN";
            } else if (srcAppCode.equals("DRNN")) {
                targetAppCode = "ENQDRN";
            } else if (srcAppCode.equals("PRNN")) {
                targetAppCode = "ENQPR";
            } else if (srcAppCode.equals("INVTRNPN")) {
                targetAppCode = "ENQINVTRNP";
            } else if (srcAppCode.equals("MATRN")) {
                targetAppCode = "ENQMATR";
            } else if (srcAppCode.equals("MATIN")) {
                targetAppCode = "ENQMATI";
            } else if (srcAppCode.equals("MATIBN")) {
                targetAppCode = "ENQMATIB";
            } else if (srcAppCode.equals("MATIRN")) {
                targetAppCode = "ENQMATIR";
            } else if (srcAppCode.equals("MATIRBN")) {
                targetAppCode = "ENQMATIRB";
            } else if (srcAppCode.equals("WON")) {
                targetAppCode = "ENQWOMAT";
            } else {
                // The fallback reverses the prefix pattern: "ENQPO" has every "ENQ" removed,
                // leaving "PO", then "N" is appended, giving "PON". A code without "ENQ", such as
                // "XYZ", just gains the suffix and becomes "XYZN".
                targetAppCode = srcAppCode.replace("ENQ", "") + "N";
            }
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_DOC_ID", srcDocId);
            EpbApplicationUtility.callEpbApplication(targetAppCode, parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Needs a BigDecimal recKey, a String docId and a non-empty String custId; any missing value
     * ends the method silently. Those data checks run before the privilege check, so a record with
     * no customer never reaches the privilege message. An admin user skips the privilege check.
     * Anyone else needs VIEWAGEING on the current application at the home location, or MSG_ID_9 is
     * shown.
     */
    public void doViewARAgeing() {
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String callAppCode = "ARAGEENQ";
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            BigInteger srcRecKey = null;
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || !(entityInstanceRecKey instanceof BigDecimal)) {
                return;
            } else {
                srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            }
            String srcDocId = null;
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || !(entityInstanceDocId instanceof String)) {
                return;
            } else {
                srcDocId = (String) entityInstanceDocId;
            }
            String srcCustId = null;
            Object entityInstanceCustId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "custId");
            if (entityInstanceCustId == null || !(entityInstanceCustId instanceof String)) {
                return;
            } else {
                srcCustId = (String) entityInstanceCustId;
            }
            // Null was already ruled out just above, so only an empty customer id can end the
            // method here.
            if (srcCustId == null || srcCustId.equals("")) {
                return;
            }

            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            parameters.put("SRC_CUST_ID", srcCustId);
            // Admin status is checked first, and the privilege lookup runs only for non-admins.
            boolean canView = false;
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                canView = true;
            } else {
                canView = EpbApplicationUtility.checkPrivilege(userId, srcLocId, srcAppCode, "VIEWAGEING");
            }
            if (!canView) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_9", "You do not have privilege to view AR ageing", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            EpbApplicationUtility.callEpbApplication("ARAGEENQ", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Finds the location, document id and record key through one of three paths chosen by the
     * current application code, then checks a role-based right to ENQWIP at that location. WON
     * reads the entity's own locId, docId and recKey. WPON, WGRRN, WGRN and WRNSN read srcLocId,
     * srcDocId and srcRecKey. Any other code reads woDocId and woRecKey, then loads the location
     * from the matching WOMAS row.
     */
    public void doViewWip() {
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = null;
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            BigInteger srcRecKey = null;
            String srcDocId = null;
            Object entityInstanceWoLocId;
            Object entityInstanceWoDocId;
            Object entityInstanceRecKey;
            if (srcAppCode.equals("WON")){
                entityInstanceWoLocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "locId");
                entityInstanceWoDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
                entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
                // The nested conditional keeps a BigInteger as is and truncates a BigDecimal, so
                // 77.9 becomes 77. Any other type, including null, yields null and ends the
                // method.
                srcRecKey = (entityInstanceRecKey instanceof BigInteger) ? (BigInteger) entityInstanceRecKey : (entityInstanceRecKey instanceof BigDecimal) ? ((BigDecimal) entityInstanceRecKey).toBigInteger() : null;
                if(srcRecKey == null){
                    return;
                }
                if (entityInstanceWoLocId == null || !(entityInstanceWoLocId instanceof String)) {
                    return;
                } else {
                    srcLocId = (String) entityInstanceWoLocId;
                }
            } else if (srcAppCode.equals("WPON") || srcAppCode.equals("WGRRN") || srcAppCode.equals("WGRN") || srcAppCode.equals("WRNSN")) {
                entityInstanceWoLocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "srcLocId");
                entityInstanceWoDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "srcDocId");
                entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "srcRecKey");
                srcRecKey = (entityInstanceRecKey instanceof BigInteger) ? (BigInteger) entityInstanceRecKey : (entityInstanceRecKey instanceof BigDecimal) ? ((BigDecimal) entityInstanceRecKey).toBigInteger() : null;
                if(srcRecKey == null){
                    return;
                }
                if (entityInstanceWoLocId == null || !(entityInstanceWoLocId instanceof String)) {
                    return;
                } else {
                    srcLocId = (String) entityInstanceWoLocId;
                }
            } else {
                entityInstanceWoDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "woDocId");
                entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "woRecKey");
                srcRecKey = (entityInstanceRecKey instanceof BigInteger) ? (BigInteger) entityInstanceRecKey : (entityInstanceRecKey instanceof BigDecimal) ? ((BigDecimal) entityInstanceRecKey).toBigInteger() : null;
                if(srcRecKey == null){
                    return;
                }
                // srcRecKey is a BigInteger here, so only its decimal digits are appended to the
                // query text. Only the first returned row's location is used.
                List<Womas> womases = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM WOMAS WHERE REC_KEY = " + srcRecKey, Womas.class);
                if(womases == null || womases.isEmpty()){
                    return;
                }
                srcLocId = womases.get(0).getLocId();
            } 
            // Runs for all three paths: each one assigned entityInstanceWoDocId above, so the
            // compiler accepts this read. The document id must be a non-empty String.
            if (entityInstanceWoDocId == null || !(entityInstanceWoDocId instanceof String)) {
                return;
            } else {
                srcDocId = (String) entityInstanceWoDocId;
            }
            if (srcDocId == null || srcDocId.equals("")) {
                return;
            }
            // In the third path the WOMAS row's location may itself be null or empty, which ends
            // the method here.
            if(srcLocId == null || srcLocId.equals("")){
                return;
            }
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_DOC_ID", srcDocId);
            // Unlike doViewARAgeing, the right is checked against srcLocId, the location found
            // above, not the home location.
            boolean canView = false;
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                canView = true;
            } else {
                // The placeholders are filled in list order, location then user, which must match
                // LOC_ID then USER_ID in the query.
                List<EpUserLocRole> epUserLocRoles = EpbApplicationUtility.getEntityBeanResultList(EpUserLocRole.class, "SELECT * FROM EP_USER_LOC_ROLE WHERE LOC_ID = ? AND USER_ID = ?", Arrays.asList(srcLocId,userId));
                if(epUserLocRoles != null && !epUserLocRoles.isEmpty()){
                    for(EpUserLocRole epUserLocRole : epUserLocRoles){
                        // Each role the user holds at that location is checked for an EP_ROLE_APP
                        // row granting ENQWIP. The first match grants access and stops the loop; a
                        // user with no roles there gets MSG_ID_10.
                        EpRoleApp epRoleApp = (EpRoleApp)EpbApplicationUtility.getSingleEntityBeanResult(EpRoleApp.class, "SELECT * FROM EP_ROLE_APP WHERE ROLE_ID = ? AND APP_CODE = ?", Arrays.asList(epUserLocRole.getRoleId(), "ENQWIP"));
                        if(epRoleApp != null){
                            canView = true;
                            break;
                        }
                    }
                }
            }
            if (!canView) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_10", "You do not have privilege to view WIP", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            EpbApplicationUtility.callEpbApplication("ENQWIP", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Needs a BigDecimal recKey, a String docId and a java.util.Date docDate; java.sql.Date and
     * Timestamp pass too, since they extend it. Any failed check returns silently. DOCRECURE is
     * opened with EDIT true through the two-argument callEpbApplication, which takes no home
     * variable.
     */
    public void doRecurring() {
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            BigInteger srcRecKey = null;
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || !(entityInstanceRecKey instanceof BigDecimal)) {
                return;
            } else {
                srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            }
            String srcDocId = null;
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || !(entityInstanceDocId instanceof String)) {
                return;
            } else {
                srcDocId = (String) entityInstanceDocId;
            }
            Date srcDocDate = null;
            Object entityInstanceDocDate = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docDate");
            if (entityInstanceDocDate == null || !(entityInstanceDocDate instanceof Date)) {
                return;
            } else {
                srcDocDate = (Date) entityInstanceDocDate;
            }            
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            parameters.put("SRC_DOC_DATE", srcDocDate);
            parameters.put("EDIT", true);
            EpbApplicationUtility.callEpbApplication("DOCRECURE", parameters);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Casts the document header module to the legacy type, so passing one that is not a
     * LegacyDataBindingHeaderModule throws ClassCastException at construction time.
     */
    public GeneralFunctionModule(GeneralFunctionMenu generalFunctionMenu, DocumentHeaderModule documentHeaderModule){
        this(generalFunctionMenu,(LegacyDataBindingHeaderModule)documentHeaderModule);
    }
    
    /**
     * Both fields are assigned before the listener is registered, so any callback arriving from
     * the moment registration completes finds them set. Registration happens here in the
     * constructor, so building the module is enough to make every menu item live.
     */
    public GeneralFunctionModule(GeneralFunctionMenu generalFunctionMenu, LegacyDataBindingHeaderModule legacyDataBindingHeaderModule) {
        this.generalFunctionMenu = generalFunctionMenu;
        this.legacyDataBindingHeaderModule = legacyDataBindingHeaderModule;
        // One anonymous listener handles every menu event; each callback forwards to the do method
        // of the matching name, qualified with GeneralFunctionModule.this to reach the outer
        // instance.
        this.generalFunctionMenu.addGeneralFunctionMenuListenerListener(new GeneralFunctionMenuListener() {
            @Override
            public void applicationSetting() {
                GeneralFunctionModule.this.doApplicationSetting();
            }

            @Override
            public void email() {
                GeneralFunctionModule.this.doEmail();                
            }

            @Override
            public void eventViewer() {
                GeneralFunctionModule.this.doEventViewer();
            }

            @Override
            public void generateWorkflow() {
                GeneralFunctionModule.this.doGenerateWorkflow();
            }

            @Override
            public void gotoAttachment() {
                GeneralFunctionModule.this.doGotoAttachment();
            }

            @Override
            public void gotoWorkflow() {
                GeneralFunctionModule.this.doGotoWorkflow();
            }

            @Override
            public void logInformation() {
                GeneralFunctionModule.this.doLogInformation();
            }

            @Override
            public void pushToDashboard() {
                GeneralFunctionModule.this.doPushToDashboard();
            }

            @Override
            public void reportSetting() {
                GeneralFunctionModule.this.doReportSetting();
            }

            @Override
            public void resetNumber() {
                GeneralFunctionModule.this.doResetNumber();
            }

            @Override
            public void trace() {
                GeneralFunctionModule.this.doTrace();
            }

            @Override
            public void viewWorkflow() {
                GeneralFunctionModule.this.doViewWorkflow();
            }

                // The voucher callbacks map one to one onto the stock, account and warehouse
                // handlers, each of which checks its own posting key.
                @Override
                public void viewStockVoucher() {
                GeneralFunctionModule.this.doViewStockVoucher();
                }

                @Override
                public void viewAccountVoucher() {
                GeneralFunctionModule.this.doViewAccountVoucher();
                }

                @Override
                public void viewWarehouseVoucher() {
                GeneralFunctionModule.this.doViewWarehouseVoucher();
            }

                @Override
                public void viewARAgeing() {
                    GeneralFunctionModule.this.doViewARAgeing();
                }
                
                // The WIP callback runs the three-path lookup and the location-role check in
                // doViewWip.
                @Override
                public void viewWip() {
                    GeneralFunctionModule.this.doViewWip();
                }

                @Override
                public void gotoEnquiry() {
                    GeneralFunctionModule.this.doGotoEnquiry();
                }

                // The last callback opens document recurrence through doRecurring, which
                // additionally requires a document date.
                @Override
                public void recurring() {
                    GeneralFunctionModule.this.doRecurring();
                }
            });
    }
}
