/*
 * Turns each entry of a document's general-function menu into a call that opens another
 * application. The second constructor registers one anonymous listener on the menu, and each
 * callback forwards to the matching public method. Each action reads the bound record from the
 * header module, and most also read its home variables (user, org, location, app code, charset).
 * It builds a parameter map, often with SRC_ keys, and may add a value context under the name of
 * the ValueContext class. It then hands both to EpbApplicationUtility.callEpbApplication with a
 * fixed or derived target app code. Some actions first pass a privilege or admin check, or get an
 * "OK" reply from the web service, and stop with a looked-up message when that fails.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.TmpTraceHead;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpActionLog;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpUserLocRole;
import com.bririren.pst.entity.Womas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.CreateRecurringActionValueContext;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.SourceObjectValueContext;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenuListener;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * Runs the general-function menu actions for the document bound to the header module. Each action
 * reads the current binding source and the home variables, then opens another application. Every
 * action catches Throwable, logs it and shows it, so a failure never reaches the menu.
 */
public class GeneralFunctionModule {
    /**
     * The MSG_ID_n texts are fallback defaults. Each is passed to the message lookup under its own
     * key, so a stored translation can replace it. MSG_ID_5 and MSG_ID_7 share the same text but
     * are looked up under different keys.
     */
    public final static String MSG_ID_1 = "You do not have privilege to change setting";
    /**
     * Shown by doGenerateWorkflow and doTrace when the web service call returns null.
     */
    public final static String MSG_ID_2 = "Error talking to web service";
    /**
     * Shown by doGenerateWorkflow when the channel-2 transfer returns false after an "OK" reply
     * from the service.
     */
    public final static String MSG_ID_3 = "Error talking to web service in chanel-2";
    /**
     * Shown by doResetNumber when the "RESET" privilege check fails.
     */
    public final static String MSG_ID_4 = "You do not have privilege to reset number";
    /**
     * Shown by doViewStockVoucher when invPostKey is null. previewVou also shows it when the
     * document logic service returns null.
     */
    public final static String MSG_ID_5 = "This document has not been posted";
    /**
     * Shown by doViewAccountVoucher when the bean's vouPostKey is null.
     */
    public final static String MSG_ID_6 = "This document has not generate accounting voucher";
    /**
     * Shown by doViewWarehouseVoucher when the bean's whPostKey is null.
     */
    public final static String MSG_ID_7 = "This document has not been posted";
    public final static String MSG_ID_8 = "Can not download this document";
    /**
     * Used by both doViewARAgeing and doViewAPAgeing when the user is neither admin nor holds
     * "VIEWAGEING".
     */
    public final static String MSG_ID_9 = "You do not have privilege to view AR ageing";
    /**
     * Shown by doViewWip when the user is not admin and no role at the work order's location lists
     * ENQWIP.
     */
    public final static String MSG_ID_10 = "You do not have privilege to view WIP";
    /**
     * Shown by previewVou before any service call when statusFlg is null or is not A, C, H or L.
     */
    public final static String MSG_ID_11 = "You can not preview voucher, since its status is not Active or Approving or Lock";
    /**
     * Read only by the constructor, which registers the listener on it. It may be null.
     */
    private final GeneralFunctionMenu generalFunctionMenu;
    /**
     * Every method reads the bound bean and home variables from this module at call time, so an
     * action works on whatever record is bound when the menu item is chosen.
     */
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;
    /**
     * Opens the settings application for the current app code. This needs the "SETTING" privilege
     * for the home user at the home location.
     */
    public void doApplicationSetting() {
        // The try block covers the privilege check as well as the launch, so a failure during the
        // check is also logged and shown.
        try {

            // If the privilege check fails, the user sees a message and nothing is opened.
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "SETTING")) {
                // The lookup takes the shared charset, the "EPBTLS" module, this class's simple
                // name and the key. MSG_ID_1 is the default text when no stored message replaces
                // it.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // APP_CODE is the only parameter. It names the application whose settings are to be
            // opened, which is the one the user is working in.
            Map<String, Object> parameters = new HashMap<>();
            String appCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            parameters.put("APP_CODE", appCode);
            // The settings application receives the caller's home variables as its last argument.
            EpbApplicationUtility.callEpbApplication("APPSET", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            // Logged at the level configured in EpbGlobalSetting, with the message and the full
            // stack trace.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // The same throwable is then shown to the user, so the action fails visibly instead of
            // silently.
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Placeholder action; it only shows a fixed notice.
     */
    public void doEmail() {
        // Unlike the other actions, this has no try block. Only the message call can fail here.
        EpbSimpleMessenger.showSimpleMessage("TODO");
    }

    /**
     * Opens the event viewer filtered to this document. It needs string orgId, locId and docId on
     * the bound bean. If any is null or not a String, it returns without a message.
     */
    public void doEventViewer() {
        try {
            // All three ids start null and are set only after their own type check passes.
            String srcOrgId = null;
            String srcLocId = null;
            String srcDocId = null;
            // The org id comes from the bound bean here. The attachment and workflow actions take
            // org from the home variables instead.
            Object entityInstanceOrgId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "orgId");
            // The checks run in order org, loc, doc. The first missing or non-string value returns
            // at once, so the later fields are never read.
            if (entityInstanceOrgId == null || ((!(entityInstanceOrgId instanceof String)))) {
                return;
            }
            srcOrgId = (String) entityInstanceOrgId;
            Object entityInstanceLocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "locId");
            if (entityInstanceLocId == null || ((!(entityInstanceLocId instanceof String)))) {
                return;
            }
            srcLocId = (String) entityInstanceLocId;
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || ((!(entityInstanceDocId instanceof String)))) {
                return;
            }
            srcDocId = (String) entityInstanceDocId;


            // The app code comes from the home variables, while org, loc and doc come from the
            // bean checked above.
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("SRC_APP_CODE", legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_DOC_ID", srcDocId);

            // The same source keys go into an EpActionLog bean, so the viewer gets them through
            // the value context as well as the plain parameters.
            EpActionLog epActionLog = new EpActionLog();
            // The field names on the log bean are camelCase versions of the SRC_ parameter keys,
            // for example srcOrgId for SRC_ORG_ID.
            EpbBeansUtility.inject(epActionLog, "srcAppCode", legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), false);
            EpbBeansUtility.inject(epActionLog, "srcOrgId", srcOrgId, false);
            EpbBeansUtility.inject(epActionLog, "srcLocId", srcLocId, false);
            EpbBeansUtility.inject(epActionLog, "srcDocId", srcDocId, false);

            // The context wraps the filled EpActionLog bean, not the parameter map.
            GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(epActionLog);
            // The context is stored under the fully qualified name of ValueContext, the key the
            // other actions in this class also use.
            parameters.put(ValueContext.class.getName(), context);
            // Org, loc and doc were all checked above, so the viewer is opened only with non-null
            // string ids.
            EpbApplicationUtility.callEpbApplication("EVENTVIEWX", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks the web service to generate a workflow for the current record, then runs the channel-2
     * transfer. Both steps must succeed; each failure shows its own message.
     */
    public void doGenerateWorkflow() {
        try {
            // All inputs are gathered before the call. The charset comes from the home variables,
            // and the site number comes from the shared objects.
            String charset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String locId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            // The record key is read through parseRecKey as a String, unlike the BigDecimal read
            // by most other actions here.
            String recKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            // The direct cast means a docId that is not a String throws ClassCastException, which
            // is caught below and shown.
            String docId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            String appCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            // No workflow id is passed, which leaves the choice of workflow to the service.
            String wfId = null;
            // The arguments go in order: charset, site, org, loc, record key, doc id, app code,
            // user, workflow id, then the literal "0".
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGeneratWF(charset, siteNum, orgId, locId, recKey, docId, appCode, userId, wfId, "0");
            // A null result means the service could not be reached. That case is kept apart from a
            // reply that is not "OK".
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Any msg id other than "OK" shows the formatted reply as it stands, and the transfer
            // is not run.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The transfer runs only after the service has replied "OK". Returning false shows the
            // channel-2 error.
            if (!EpbApplicationUtility.runTransferServiceChannel2(userId)) {
                // Reached only after an "OK" reply, so the user sees MSG_ID_3 while the workflow
                // step itself has already succeeded.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens attachments for this document. Org, loc and app come from the home variables; the
     * record key and doc id come from the bean.
     */
    public void doGotoAttachment() {
        try {
            // Org, loc and app code come from the home variables, not from the bean.
            Map<String, Object> parameters = new HashMap<>();
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();

            // The key starts null and is set only when the bean holds a BigDecimal recKey.
            BigInteger srcRecKey = null;

            // The key must be a BigDecimal. A BigInteger recKey ends the action silently here,
            // although doTrace and doViewWip accept one.
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || ((!(entityInstanceRecKey instanceof BigDecimal)))) {
                return;
            }
            // The key is sent as a BigInteger. toBigInteger drops any fraction, so 12.0 is sent as
            // 12.
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();

            String srcDocId = null;

            // docId is checked after the key, so a bad key returns before docId is read.
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || ((!(entityInstanceDocId instanceof String)))) {
                return;
            }
            srcDocId = (String) entityInstanceDocId;

            // Five SRC_ keys are sent: org, loc and app code from the home variables, and record
            // key and doc id from the bean.
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            // The attachment application gets both the map and the home variables.
            EpbApplicationUtility.callEpbApplication("ATTACHX", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the workflow list for this document. The key rules are the same as for attachments.
     */
    public void doGotoWorkflow() {
        try {
            // The steps match doGotoAttachment except for the target app code.
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();

            BigInteger srcRecKey = null;

            // The same rule applies here: a recKey that is missing or not a BigDecimal ends the
            // action without a message.
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || ((!(entityInstanceRecKey instanceof BigDecimal)))) {
                return;
            }
            // For example, a recKey of 3005 becomes BigInteger 3005 for SRC_REC_KEY.
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();

            String srcDocId = null;

            // docId must be a non-null String, otherwise nothing opens.
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || ((!(entityInstanceDocId instanceof String)))) {
                return;
            }
            srcDocId = (String) entityInstanceDocId;

            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            // The parameters are the same as for the attachment action, sent to a different
            // application.
            EpbApplicationUtility.callEpbApplication("WFDMASX", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the workflow node screen for the bound document, with the same source parameters as
     * doGotoWorkflow.
     */
    public void doGoToWorkflowNode() {
        // The steps match doGotoWorkflow, but locals are declared where they are first assigned.
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();

            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || ((!(entityInstanceRecKey instanceof BigDecimal)))) {
                return;
            }
            // The cast is safe because of the instanceof check just above.
            BigInteger srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();

            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || ((!(entityInstanceDocId instanceof String)))) {
                return;
            }
            // The cast is safe because of the instanceof check just above.
            String srcDocId = (String) entityInstanceDocId;

            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            // Same parameter set as doGotoWorkflow, sent to the node screen.
            EpbApplicationUtility.callEpbApplication("WFDNODEN", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens information logging on a copy of the bound bean. Because it is a copy, writing
     * "remark" below does not change the bean on screen.
     */
    public void doLogInformation() {
        try {
            Map<String, Object> parameters = new HashMap<>();
            // The class of the bound bean decides the type of the copy, so the copy has the same
            // properties as the source.
            Class referenceEntityInstanceClass = legacyDataBindingHeaderModule.getComponentBindingSource().getClass();
            // newInstance requires the bound bean's class to have a public no-argument
            // constructor. Otherwise an exception is thrown, and the handler below shows it.
            Object referenceEntityInstance = referenceEntityInstanceClass.newInstance();
            // The copy is filled before "remark" is set below, so the copy step does not overwrite
            // the injected value.
            EpbBeansUtility.copyContent(legacyDataBindingHeaderModule.getComponentBindingSource(), referenceEntityInstance);
            // The map holds the copy, and the context below wraps the same copy object, so both
            // see the injected remark.
            parameters.put("REFERENCE_ENTITY_INSTANCE", referenceEntityInstance);
            // The app code is also sent as a plain parameter, as well as being written into the
            // copy's remark.
            parameters.put("REFERENCE_APP_CODE", legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
            // The remark on the copy is set to the home app code so the logger knows which
            // application is the source.
            EpbBeansUtility.inject(referenceEntityInstance, "remark", legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), false);
            // The copy, not the on-screen bean, is the context's source object.
            GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(referenceEntityInstance);
            parameters.put(ValueContext.class.getName(), context);
            // The logging application gets the home variables as well.
            EpbApplicationUtility.callEpbApplication("INFOLOGGING", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the dashboard editor for a new entry. REC_KEY is null and EDITABLE is true, while the
     * SRC_ keys link the entry to this document.
     */
    public void doPushToDashboard() {
        try {
            // Org, loc and app code come from the home variables, as in the attachment action.
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();

            BigInteger srcRecKey = null;

            // A recKey that is missing or not a BigDecimal returns before anything is opened.
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || ((!(entityInstanceRecKey instanceof BigDecimal)))) {
                return;
            }
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();

            String srcDocId = null;

            // docId must be a non-null String, otherwise nothing opens.
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || ((!(entityInstanceDocId instanceof String)))) {
                return;
            }
            srcDocId = (String) entityInstanceDocId;
            // HashMap stores a null value, so REC_KEY is present in the map with null as its
            // value, not absent.
            parameters.put("REC_KEY", null);
            // EDITABLE is stored as a boxed Boolean true.
            parameters.put("EDITABLE", true);
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            // DASHBOARD receives both the new-entry flags and the SRC_ keys that link back to this
            // document.
            EpbApplicationUtility.callEpbApplication("DASHBOARD", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Placeholder action; it only shows a fixed notice.
     */
    public void doReportSetting() {
        // Like doEmail, this has no try block and only shows a fixed text.
        EpbSimpleMessenger.showSimpleMessage("TODO");
    }

    /**
     * Opens document number reset. This needs the "RESET" privilege.
     */
    public void doResetNumber() {
        try {

            // The privilege is checked for the home user, home location and home app code, as in
            // doApplicationSetting.
            if (!EpbApplicationUtility.checkPrivilege(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), "RESET")) {
                // Shown only when the "RESET" check fails. The lookup key and default text are
                // MSG_ID_4.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Map<String, Object> parameters = new HashMap<>();
            // The whole home variable object goes in as HOME_VARIABLE, and the same object is
            // passed again as the last argument below.
            parameters.put("HOME_VARIABLE", legacyDataBindingHeaderModule.getApplicationHomeVariable());
            // The boolean argument is false here, unlike the workflow view, which passes true.
            EpbApplicationUtility.callEpbApplication("RESETNOX", parameters, false, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Has the web service prepare trace data for this document, then opens the trace enquiry on a
     * TmpTraceHead keyed like the source.
     */
    public void doTrace() {
        try {
            // The bean reference is taken once, so every read below comes from the same object.
            Object entityInstance = legacyDataBindingHeaderModule.getComponentBindingSource();
            String charset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            // The cast requires locId to be a String or null. srcLodId is later written into the
            // trace head.
            String srcLodId = (String) EpbBeansUtility.parse(entityInstance, "locId");
            // The bean must have a non-null Date in docDate. A document dated the 5th of March
            // 2021 is sent as "2021-03-05".
            String srcDocDate = new SimpleDateFormat("yyyy-MM-dd").format((Date) EpbBeansUtility.parse(entityInstance, "docDate"));
            // The cast requires docId to be a String or null.
            String srcDocId = (String) EpbBeansUtility.parse(entityInstance, "docId");
            // The key is sent to the service as a String from parseRecKey. The trace head below
            // gets the typed value instead.
            String srcRecKey = EpbBeansUtility.parseRecKey(entityInstance);
            // The table name comes from the bean's table annotation, so the service can tell which
            // table the key belongs to.
            String tableName = EpbBeansUtility.parseTableAnnotation(entityInstance);
            // The prepare call must succeed before the enquiry opens. The trace data is presumed
            // to be built server-side for the enquiry to read.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeTracePrepare(charset, siteNum, userId, srcAppCode, srcLodId, srcDocDate, srcDocId, srcRecKey, tableName);
            if (returnValueManager == null) {
                // This lookup uses the home charset and app code, not "EPBTLS" like the other
                // lookups, so the message may resolve differently.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // A reply other than "OK" is formatted and shown, and the enquiry is not opened.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The map holds only the value context. The keys reach the enquiry through the
            // TmpTraceHead bean.
            Map<String, Object> paramaters = new HashMap<>();
            // A new trace head is filled with app code, loc, doc and key, keyed like the source
            // document.
            TmpTraceHead tmpTraceHead = new TmpTraceHead();
            // appCode is taken from the home variables, matching the srcAppCode sent to the
            // service.
            EpbBeansUtility.inject(tmpTraceHead, "appCode", legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode(), false);
            EpbBeansUtility.inject(tmpTraceHead, "locId", srcLodId, false);
            EpbBeansUtility.inject(tmpTraceHead, "docId", srcDocId, false);
            // recKey may be held as a BigInteger or a BigDecimal. Each type is passed on
            // unchanged.
            EpbBeansUtility.inject(tmpTraceHead, "recKey", (EpbBeansUtility.parse(entityInstance, "recKey") instanceof BigInteger) ? (BigInteger) EpbBeansUtility.parse(entityInstance, "recKey") : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey"), false);
            // The context wraps the filled trace head.
            GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(tmpTraceHead);
            paramaters.put(ValueContext.class.getName(), context);
            // TRACEX opens with the home variables after a successful prepare.
            EpbApplicationUtility.callEpbApplication("TRACEX", paramaters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the workflow view for this record. Only the app code and record key are needed.
     */
    public void doViewWorkflow() {
        try {
            // Unlike the goto actions, only app code and record key are sent, and no org, loc or
            // doc id.
            Map<String, Object> parameters = new HashMap<>();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            BigInteger srcRecKey = null;
            // A recKey that is missing or not a BigDecimal ends the action silently.
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || ((!(entityInstanceRecKey instanceof BigDecimal)))) {
                return;
            }
            // For example, a BigDecimal 42 becomes BigInteger 42.
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            // The third argument is true here, unlike the plain three-argument calls used by most
            // actions.
            EpbApplicationUtility.callEpbApplication("WFVIEW", parameters, true, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the stock posting voucher. A null invPostKey means the document was not posted, and
     * the user is told so.
     */
    public void doViewStockVoucher() {
        try {
            // The cast requires invPostKey to be a BigInteger when it is present.
            BigInteger invPostKey = (BigInteger) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "invPostKey");

            // A null key is treated as "not posted". The user gets MSG_ID_5 and nothing opens.
            if (invPostKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // The target application expects REC_KEY as a BigDecimal, so the key is widened before
            // it is passed.
            BigDecimal invpostmasRecKey = new BigDecimal(invPostKey);
            // REC_KEY is set before setupLegacyParameters runs, and that call receives the same
            // map.
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", invpostmasRecKey);
            // The legacy setup gets the target code and the key as a string, for example a key of
            // 1001 becomes "1001", with false as the last argument.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, "INVPOSTN", invpostmasRecKey.toString(), false);     
            // The target code matches the one given to setupLegacyParameters.
            EpbApplicationUtility.callEpbApplication("INVPOSTN", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the accounting voucher. A null vouPostKey means no voucher was generated.
     */
    public void doViewAccountVoucher() {
        try {
            // The cast requires vouPostKey to be a BigInteger when present, otherwise
            // ClassCastException is caught and shown.
            BigInteger vouPostKey = (BigInteger) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "vouPostKey");

            // A null key means no voucher exists yet, so MSG_ID_6 is shown instead of opening
            // VOUN.
            if (vouPostKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // The key is widened to BigDecimal for REC_KEY, as in the stock voucher action.
            BigDecimal voumasRecKey = new BigDecimal(vouPostKey);
            Map<String, Object> columnToValueMapping = new HashMap<>();
            columnToValueMapping.put("REC_KEY", voumasRecKey);
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();

            EpbBeansUtility.copyContent(legacyDataBindingHeaderModule.getApplicationHomeVariable(), modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("VOU");

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", voumasRecKey);
            // The key string passed here is the BigDecimal form, for example "2048" for key 2048.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, "VOUN", voumasRecKey.toString(), false);              
            // The voucher application opens with the header module's own home variables.
            EpbApplicationUtility.callEpbApplication("VOUN", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the warehouse posting voucher. A null whPostKey is reported with the not-posted
     * message.
     */
    public void doViewWarehouseVoucher() {
        try {
            // The cast requires whPostKey to be a BigInteger when present.
            BigInteger whPostKey = (BigInteger) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "whPostKey");

            // A null key shows MSG_ID_7, whose default text matches MSG_ID_5's.
            if (whPostKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // The key is widened to BigDecimal, for example BigInteger 77 becomes 77.
            BigDecimal recKey = new BigDecimal(whPostKey);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);
            // The same map and key string go to the legacy setup and then to WHPOSTN.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, "WHPOSTN", recKey.toString(), false);    
            
            // The warehouse voucher opens with the home variables.
            EpbApplicationUtility.callEpbApplication("WHPOSTN", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the matching enquiry application for this document. Org and loc come from the home
     * variables, and the account id comes from the bean when the document type has one.
     */
    public void doGotoEnquiry() {
        try {
            // Org, loc and app code come from the home variables. The app code chooses the enquiry
            // target below.
            Map<String, Object> parameters = new HashMap<>();
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();

            BigInteger srcRecKey = null;

            // Only a BigDecimal recKey is accepted. Any other type, or null, ends the action
            // without a message.
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || ((!(entityInstanceRecKey instanceof BigDecimal)))) {
                return;
            }
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();

            String srcDocId = null;

            // docId must be a non-null String, otherwise nothing opens.
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || ((!(entityInstanceDocId instanceof String)))) {
                return;
            }
            srcDocId = (String) entityInstanceDocId;
            // Both locals are left unassigned, so the compiler requires every branch below to set
            // each one. A new branch that forgets either will not compile.
            String targetAppCode;
            String srcAccId;
            // Source app codes map to enquiry app codes. Inventory, production and
            // purchase-requisition documents carry no account, so srcAccId stays null for them.
            // Purchasing documents take the supplier id and sales documents take the customer id.
            if ("INVINRN".equals(srcAppCode)) {
                targetAppCode = "ENQINVINR";
                srcAccId = null;
            } else if ("INVINN".equals(srcAppCode)) {
                targetAppCode = "ENQINVIN";
                srcAccId = null;
            } else if ("INVOUTRN".equals(srcAppCode)) {
                targetAppCode = "ENQINVOUTR";
                srcAccId = null;
            } else if ("INVOUTN".equals(srcAppCode)) {
                targetAppCode = "ENQINVOUT";
                srcAccId = null;
            } else if ("INVTRNRN".equals(srcAppCode)) {
                targetAppCode = "ENQINVTRNR";
                srcAccId = null;
            } else if ("INVTRNIN".equals(srcAppCode)) {
                targetAppCode = "ENQINVTRNI";
                srcAccId = null;
            } else if ("INVTRNTN".equals(srcAppCode)) {
                targetAppCode = "ENQINVTRNT";
                srcAccId = null;
            } else if ("INVTRNN".equals(srcAppCode)) {
                targetAppCode = "ENQINVTRN";
                srcAccId = null;
            } else if ("PON".equals(srcAppCode)) {
                // In the supplier branches the account id is read with parse, by field name, with
                // no prior check that the bean exposes the property.
                targetAppCode = "ENQPO";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName);
            } else if ("SPN".equals(srcAppCode)) {
                targetAppCode = "ENQSP";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName);
            } else if ("GRN".equals(srcAppCode)) {
                targetAppCode = "ENQGR";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName);
            } else if ("RNSRN".equals(srcAppCode)) {
                targetAppCode = "ENQRNSR";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName);
            } else if ("RNSN".equals(srcAppCode)) {
                targetAppCode = "ENQRNS";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName);
            } else if ("SCRNRN".equals(srcAppCode)) {
                targetAppCode = "ENQSCRNR";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName);
            } else if ("SINVN".equals(srcAppCode)) {
                targetAppCode = "ENQSINV";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName);
            } else if ("SCRNN".equals(srcAppCode)) {
                targetAppCode = "ENQSCRN";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName);
            } else if ("SDRNN".equals(srcAppCode)) {
                targetAppCode = "ENQSDRN";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName);
            } else if ("GRRNSN".equals(srcAppCode)) {
                targetAppCode = "ENQGRRNS";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName);
            } else if ("QUOTN".equals(srcAppCode)) {
                targetAppCode = "ENQQUOT";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("SON".equals(srcAppCode)) {
                targetAppCode = "ENQSO";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("DPN".equals(srcAppCode)) {
                targetAppCode = "ENQDP";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("DNN".equals(srcAppCode)) {
                targetAppCode = "ENQDN";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("RNCRN".equals(srcAppCode)) {
                targetAppCode = "ENQRNCR";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("RNCN".equals(srcAppCode)) {
                targetAppCode = "ENQRNC";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("CRNRN".equals(srcAppCode)) {
                targetAppCode = "ENQCRNR";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("SAMPLERN".equals(srcAppCode)) {
                targetAppCode = "ENQSAMPLER";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("SAMPLETRN".equals(srcAppCode)) {
                targetAppCode = "ENQSAMPLETR";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("SAMPLEIN".equals(srcAppCode)) {
                targetAppCode = "ENQSAMPLEI";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("INVN".equals(srcAppCode)) {
                targetAppCode = "ENQINV";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("CRNN".equals(srcAppCode)) {
                targetAppCode = "ENQCRN";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("DRNN".equals(srcAppCode)) {
                targetAppCode = "ENQDRN";
                srcAccId = (String) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            } else if ("PRNN".equals(srcAppCode)) {
                targetAppCode = "ENQPR";
                srcAccId = null;
            } else {
                // Most listed codes map to the same target the fallback would derive; for example
                // "PON" gives "ENQPO" either way. Their branches fix which field supplies
                // srcAccId. Any code not listed, such as "ABCN", falls to the last else and
                // becomes "ENQABC".
                if ("INVTRNPN".equals(srcAppCode)) {
                    targetAppCode = "ENQINVTRNP";
                    srcAccId = null;
                } else if ("MATRN".equals(srcAppCode)) {
                    targetAppCode = "ENQMATR";
                    srcAccId = null;
                } else if ("MATIN".equals(srcAppCode)) {
                    targetAppCode = "ENQMATI";
                    srcAccId = null;
                } else if ("MATIBN".equals(srcAppCode)) {
                    targetAppCode = "ENQMATIB";
                    srcAccId = null;
                } else if ("MATIRN".equals(srcAppCode)) {
                    targetAppCode = "ENQMATIR";
                    srcAccId = null;
                } else if ("MATIRBN".equals(srcAppCode)) {
                    targetAppCode = "ENQMATIRB";
                    srcAccId = null;
                } else if ("WON".equals(srcAppCode)) {
                    targetAppCode = "ENQWOMAT";
                    srcAccId = null;
                } else {
                    // derive the enquiry code by dropping the trailing letter of the source app code
                    targetAppCode = "ENQ" + srcAppCode.substring(0, srcAppCode.length() - 1);
                    // The bean is read once for both the property map and the value lookups below.
                    Object object = legacyDataBindingHeaderModule.getComponentBindingSource();
                    
                    // The property map is read first so the lookups below only touch properties
                    // the bean exposes. When the bean has both, the customer id wins over the
                    // supplier id.
                    Map meta = PropertyUtils.describe(object);
                    // describe lists the readable bean properties, so containsKey tests whether a
                    // getter exists, not whether the value is non-null.
                    if (meta.containsKey(custIdFieldName)) {
                        // The cast requires the property, when present, to be a String or null.
                        srcAccId = (String) PropertyUtils.getProperty(object, custIdFieldName);
                    } else if (meta.containsKey(suppIdFieldName)) {
                        srcAccId = (String) PropertyUtils.getProperty(object, suppIdFieldName);
                    } else {
                        srcAccId = null;
                    }
                }
            }
            // The four values sent are org and loc from the home variables, and doc and account
            // id. SRC_ACC_ID may be null.
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_DOC_ID", srcDocId);
            parameters.put("SRC_ACC_ID", srcAccId);           
            // The context carries the same four values as the parameter map, so the enquiry can
            // read them either way.
            GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(srcOrgId, srcLocId, srcDocId,srcAccId);
            // The context holds the same values as the SRC_ keys above.
            parameters.put(ValueContext.class.getName(), context);     
            // targetAppCode is set on every path, either from the list or by the ENQ prefix rule.
            EpbApplicationUtility.callEpbApplication(targetAppCode, parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

/**
 * Opens special notes for the supplier or customer on the bean. The supplier field is checked
 * first. A bean with neither field does nothing.
 */
public void specialNote() {
        try {
            // Both ids start null and stay null when the bean lacks the field or holds a
            // non-string value.
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcSuppId = null;
            String srcCustId = null;
            // The parse is called with false, unlike most parse calls here. A non-string or
            // missing value simply leaves the id null.
            Object entityInstanceSuppId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName, false);
            // The null test is implied by instanceof, which is false for null.
            if (entityInstanceSuppId != null && (entityInstanceSuppId instanceof String)) {
                srcSuppId = (String) entityInstanceSuppId;
            }

            // The customer id is read even when the supplier branch will be used, and is then
            // ignored.
            Object entityInstanceCustId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName, false);
            if (entityInstanceCustId != null && (entityInstanceCustId instanceof String)) {
                srcCustId = (String) entityInstanceCustId;
            }
            // Set to SUPPNOTE, CUSTNOTE, or null when the bean has neither field.
            String targetAppCode;

            // The branch depends on whether the field exists, not on its value. A supplier
            // document with an empty suppId still opens SUPPNOTE, with a null id.
            if (EpbBeansUtility.hasField(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName)) {
                // The supplier check comes first, so a bean with both fields opens supplier notes.
                targetAppCode = "SUPPNOTE";
                parameters.put("SUPP_ID", srcSuppId);

                // The context carries the same supplier id as SUPP_ID, which may be null.
                parameters.put(ValueContext.class.getName(), new SourceObjectValueContext(srcSuppId));

            } else if (EpbBeansUtility.hasField(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName)) {
                // Reached only when the bean has no suppId field.
                targetAppCode = "CUSTNOTE";
                parameters.put("CUST_ID", srcCustId);
                // The context carries the same customer id as CUST_ID.
                parameters.put(ValueContext.class.getName(), new SourceObjectValueContext(srcCustId));

            } else {
                // A null target makes the check below return without opening anything.
                targetAppCode = null;
            }
            if (targetAppCode == null) {
                return;

            }
            // No home variable is passed, unlike most calls in this class.
            EpbApplicationUtility.callEpbApplication(targetAppCode, parameters, null);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens alternative addresses for the supplier or customer, with the same field precedence as
     * special notes. No value context is set.
     */
    public void alternativeAddress() {
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            String srcSuppId = null;
            String srcCustId = null;
            // Both ids are read the same way as in specialNote. A missing or non-string value
            // leaves the id null.
            Object entityInstanceSuppId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName, false);
            if (entityInstanceSuppId != null && (entityInstanceSuppId instanceof String)) {
                srcSuppId = (String) entityInstanceSuppId;
            }

            Object entityInstanceCustId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName, false);
            if (entityInstanceCustId != null && (entityInstanceCustId instanceof String)) {
                srcCustId = (String) entityInstanceCustId;
            }
            String targetAppCode;

            if (EpbBeansUtility.hasField(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName)) {
                // As in specialNote, the supplier field is checked first, so a bean with both
                // fields opens supplier addresses.
                targetAppCode = "SUPPADDR";
                parameters.put("SUPP_ID", srcSuppId);
               

            } else if (EpbBeansUtility.hasField(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName)) {
                // Reached only when the bean has no suppId field.
                targetAppCode = "CUSTADDR";
                parameters.put("CUST_ID", srcCustId);
                

            } else {
                // With neither field the action returns below, without a message.
                targetAppCode = null;
            }
            if (targetAppCode == null) {
                return;

            }
            // The last argument is null, so no home variables are passed to the address
            // application.
            EpbApplicationUtility.callEpbApplication(targetAppCode, parameters, null);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens AR ageing for the document's customer. A valid key, doc id and a non-empty custId are
     * all required before the privilege check runs.
     */
    public void doViewARAgeing() {
        try {
            Map<String, Object> parameters = new HashMap<>();
            // The user id is used for the admin test and the privilege check below.
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String callAppCode = "ARAGEENQ";
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            // The app code is both a SRC_ parameter and the application the privilege is checked
            // against.
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();

            BigInteger srcRecKey = null;

            // A recKey that is missing or not a BigDecimal ends the action before any privilege
            // check.
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || ((!(entityInstanceRecKey instanceof BigDecimal)))) {
                return;
            }
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();

            String srcDocId = null;

            // docId must be a non-null String, otherwise nothing opens.
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || ((!(entityInstanceDocId instanceof String)))) {
                return;
            }
            srcDocId = (String) entityInstanceDocId;

            String srcCustId = null;
            // Reads the property named by custIdFieldName, which is "custId".
            Object entityInstanceCustId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), custIdFieldName);
            // A missing or non-string customer id returns at once, without a message.
            if (entityInstanceCustId == null || ((!(entityInstanceCustId instanceof String)))) {
                return;
            }
            srcCustId = (String) entityInstanceCustId;

            // The null test repeats the check above. The real new condition is the empty string,
            // which also ends the action silently.
            if (srcCustId == null || "".equals(srcCustId)) {
                return;
            }

            // The SRC_ keys are filled before the privilege check, but the map is only used when
            // the check passes.
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            // The customer id goes in as SRC_CUST_ID here, and again as SRC_ACC_ID after the
            // check.
            parameters.put("SRC_CUST_ID", srcCustId);

            // Starts false, so only the admin test or the privilege check can allow the view.
            boolean canView = false;

            // An admin is allowed without the privilege check. Other users need "VIEWAGEING" on
            // the source app at the home location.
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                // An admin skips checkPrivilege.
                canView = true;
            } else {
                // The check uses the home location and the source app code, not the ageing
                // application's own code.
                canView = EpbApplicationUtility.checkPrivilege(userId, srcLocId, srcAppCode, "VIEWAGEING");
            }

            if (!canView) {
                // Both ageing actions share this lookup key, so one stored message covers both.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // These puts write the same org and loc values again and add SRC_ACC_ID, the key name
            // the enquiry shares with the general goto-enquiry path.
            parameters.put("SRC_ORG_ID", srcOrgId);
            // The value is the same as the first put, so the entry is unchanged.
            parameters.put("SRC_LOC_ID", srcLocId);
            // SRC_ACC_ID holds the customer id, the same key the general enquiry uses for an
            // account.
            parameters.put("SRC_ACC_ID", srcCustId);

            // The context's fourth value is the customer id, matching SRC_ACC_ID.
            GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(srcOrgId, srcLocId, srcDocId,srcCustId);
            parameters.put(ValueContext.class.getName(), context);
            // Opens only after the customer id is non-empty and the privilege test has passed.
            EpbApplicationUtility.callEpbApplication("ARAGEENQ", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens AP ageing for the document's supplier. The rules match AR ageing with the supplier id
     * in place of the customer id, and the same privilege and message are used.
     */
    public void doViewAPAgeing() {
        try {
            Map<String, Object> parameters = new HashMap<>();
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String callAppCode = "APAGEENQ";
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            // Org and loc come from the home variables, as in AR ageing.
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();

            BigInteger srcRecKey = null;

            // A recKey that is missing or not a BigDecimal ends the action before any privilege
            // check.
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || ((!(entityInstanceRecKey instanceof BigDecimal)))) {
                return;
            }
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();

            String srcDocId = null;

            // docId must be a non-null String, otherwise nothing opens.
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || ((!(entityInstanceDocId instanceof String)))) {
                return;
            }
            srcDocId = (String) entityInstanceDocId;

            String srcSuppId = null;
            // Reads the property named by suppIdFieldName, which is "suppId".
            Object entityInstanceSuppId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), suppIdFieldName);
            if (entityInstanceSuppId == null || ((!(entityInstanceSuppId instanceof String)))) {
                return;
            }
            srcSuppId = (String) entityInstanceSuppId;

            // An empty supplier id ends the action silently, as an empty customer id does in AR
            // ageing.
            if (srcSuppId == null || "".equals(srcSuppId)) {
                return;
            }

            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            // The supplier id goes in as SRC_SUPP_ID here, and again as SRC_ACC_ID after the
            // check.
            parameters.put("SRC_SUPP_ID", srcSuppId);

            boolean canView = false;

            // An admin skips checkPrivilege.
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                canView = true;
            } else {
                // Same privilege name and scope as AR ageing.
                canView = EpbApplicationUtility.checkPrivilege(userId, srcLocId, srcAppCode, "VIEWAGEING");
            }

            if (!canView) {
                // The shared key means an AP denial shows the AR ageing wording unless a stored
                // message says otherwise.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            // SRC_ACC_ID holds the supplier id here, so the enquiry reads the account from one key
            // for both AR and AP.
            parameters.put("SRC_ACC_ID", srcSuppId);

            // The context's fourth value is the supplier id.
            GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(srcOrgId, srcLocId, srcDocId,srcSuppId);
            parameters.put(ValueContext.class.getName(), context);
            // Opens only after the supplier id is non-empty and the privilege test has passed.
            EpbApplicationUtility.callEpbApplication("APAGEENQ", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the work-in-progress enquiry for a work order, found in one of three ways. A work
     * order itself uses its own fields. Purchase, receipt and return documents use their src
     * fields. Any other document uses woDocId and woRecKey, and its location is read from WOMAS.
     */
    public void doViewWip() {
        try {
            Map<String, Object> parameters = new HashMap<>();
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String callAppCode = "ENQWIP";
            // Org always comes from the home variables. Location comes from the bean, or from
            // WOMAS in the last branch.
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            // srcLocId starts null and is set by whichever branch runs.
            String srcLocId = null;

            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            // Each branch must set a non-null key, or the action returns.
            BigInteger srcRecKey = null;

            String srcDocId = null;

            // Declared without a value so each branch assigns it from its own field: docId,
            // srcDocId or woDocId.
            Object entityInstanceWoDocId;
            // Calling equals on srcAppCode requires the home app code to be non-null.
            if (srcAppCode.equals("WON")) {
                // A work order reads its own locId, docId and recKey.
                Object entityInstanceWoLocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "locId");
                entityInstanceWoDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
                Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
                // The key may come as a BigInteger or a BigDecimal. Any other type counts as
                // missing and ends the action.
                srcRecKey = (entityInstanceRecKey instanceof BigInteger) ? ((BigInteger) entityInstanceRecKey) : (entityInstanceRecKey instanceof BigDecimal) ? ((BigDecimal) entityInstanceRecKey).toBigInteger() : null;
                if (srcRecKey == null) {
                    return;
                }
                // The location must be a String. A null or other type ends the action.
                if (entityInstanceWoLocId == null || !(entityInstanceWoLocId instanceof String)) {
                    return;
                }
                srcLocId = (String) entityInstanceWoLocId;

            } else if (srcAppCode.equals("WPON") || srcAppCode.equals("WGRRN") || srcAppCode.equals("WGRN") || srcAppCode.equals("WRNSN")) {
                // These documents read the linked work order from their srcLocId, srcDocId and
                // srcRecKey fields.
                Object entityInstanceWoLocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "srcLocId");
                entityInstanceWoDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "srcDocId");
                Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "srcRecKey");
                srcRecKey = (entityInstanceRecKey instanceof BigInteger) ? ((BigInteger) entityInstanceRecKey) : (entityInstanceRecKey instanceof BigDecimal) ? ((BigDecimal) entityInstanceRecKey).toBigInteger() : null;
                if (srcRecKey == null) {
                    return;
                }
                // The same location check as the work order branch.
                if (entityInstanceWoLocId == null || !(entityInstanceWoLocId instanceof String)) {
                    return;
                }
                srcLocId = (String) entityInstanceWoLocId;
            } else {
                // Other documents name their work order through woDocId and woRecKey, and have no
                // location field for it.
                entityInstanceWoDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "woDocId");
                // For example, a woRecKey of BigDecimal 9001 becomes BigInteger 9001, which is
                // then the bind value for the WOMAS query.
                Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "woRecKey");
                srcRecKey = (entityInstanceRecKey instanceof BigInteger) ? ((BigInteger) entityInstanceRecKey) : (entityInstanceRecKey instanceof BigDecimal) ? ((BigDecimal) entityInstanceRecKey).toBigInteger() : null;
                if (srcRecKey == null) {
                    return;
                }

                // The list is filled from the query result cast to Womas.
                List<Womas> womases = new ArrayList<>();
                // Only the first WOMAS row supplies the location, and no rows ends the action
                // silently.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WOMAS WHERE REC_KEY = ?", new Object[]{srcRecKey}, Womas.class);
                // An empty result leaves womases empty, which returns below.
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        // Each row is cast to Womas, which the query's entity class argument
                        // should guarantee.
                        womases.add((Womas) entity);
                    }
                }
                entities.clear();
                // womases is never null here. The empty test is the one that ends the action.
                if (womases == null || womases.isEmpty()) {
                    return;
                }
                // getLocId may return null or an empty string. The checks further down then end
                // the action.
                srcLocId = womases.get(0).getLocId();
            }

            // Applies to every branch: the doc id must be a non-null String.
            if (entityInstanceWoDocId == null || ((!(entityInstanceWoDocId instanceof String)))) {
                return;
            }
            srcDocId = (String) entityInstanceWoDocId;

            // The doc id and loc id must be non-empty after all branches. In the third branch,
            // that is also where the WOMAS location is checked.
            if (srcDocId == null || "".equals(srcDocId)) {
                return;
            }
            if (srcLocId == null || "".equals(srcLocId)) {
                return;
            }

            // Only org, loc and doc id are sent. The key is used only to find the work order and
            // its location.
            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_DOC_ID", srcDocId);
            
            // The three-value context form is used, with no account id.
            GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(srcOrgId, srcLocId, srcDocId);
            parameters.put(ValueContext.class.getName(), context);
            // Starts false, so only the admin test or a role match can allow the view.
            boolean canView = false;

            // Non-admins need some role at the work order's location whose apps include ENQWIP.
            // This differs from the privilege check used by the ageing actions.
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                canView = true;
            } else {
                // Roles are looked up for this user at the work order's location, which may differ
                // from the home location.
                List<EpUserLocRole> epUserLocRoles = EpbApplicationUtility.getEntityBeanResultList(EpUserLocRole.class, "SELECT * FROM EP_USER_LOC_ROLE WHERE LOC_ID = ? AND USER_ID = ?", Arrays.asList(srcLocId, userId));
                if (epUserLocRoles != null && !epUserLocRoles.isEmpty()) {
                    // any role at this location granted the WIP enquiry allows viewing
                    for (EpUserLocRole epUserLocRole : epUserLocRoles) {
                        // One query runs per role, looking for that role's ENQWIP app entry.
                        EpRoleApp epRoleApp = (EpRoleApp) EpbApplicationUtility.getSingleEntityBeanResult(EpRoleApp.class, "SELECT * FROM EP_ROLE_APP WHERE ROLE_ID = ? AND APP_CODE = ?", (Arrays.asList(epUserLocRole.getRoleId(), "ENQWIP")));
                        if (epRoleApp != null) {
                            canView = true;
                            // The first matching role is enough, so the remaining roles are not
                            // queried.
                            break;
                        }
                    }
                }
            }
            if (!canView) {
                // Shown when no role matches, including when the user has no roles at that
                // location.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // ENQWIP opens with the home variables and the map built above.
            EpbApplicationUtility.callEpbApplication("ENQWIP", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens recurring-document setup. It needs a BigDecimal recKey, a string docId and a Date
     * docDate on the bean.
     */
    public void doRecurring() {
        try {
            Map<String, Object> parameters = new HashMap<>();
            // Org, loc and app code come from the home variables.
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();

            BigInteger srcRecKey = null;

            // A recKey that is missing or not a BigDecimal ends the action silently.
            Object entityInstanceRecKey = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey");
            if (entityInstanceRecKey == null || ((!(entityInstanceRecKey instanceof BigDecimal)))) {
                return;
            }
            srcRecKey = ((BigDecimal) entityInstanceRecKey).toBigInteger();

            String srcDocId = null;

            // docId must be a non-null String, otherwise nothing opens.
            Object entityInstanceDocId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docId");
            if (entityInstanceDocId == null || ((!(entityInstanceDocId instanceof String)))) {
                return;
            }
            srcDocId = (String) entityInstanceDocId;

            Date srcDocDate = null;

            // docDate must be a java.util.Date, otherwise the action returns without a message.
            Object entityInstanceDocDate = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "docDate");
            if (entityInstanceDocDate == null || ((!(entityInstanceDocDate instanceof Date)))) {
                return;
            }
            srcDocDate = (Date) entityInstanceDocDate;

            parameters.put("SRC_ORG_ID", srcOrgId);
            parameters.put("SRC_LOC_ID", srcLocId);
            parameters.put("SRC_APP_CODE", srcAppCode);
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("SRC_DOC_ID", srcDocId);
            // The date is passed as a Date object, unlike doTrace, which sends it as a yyyy-MM-dd
            // string.
            parameters.put("SRC_DOC_DATE", srcDocDate);
            // EDIT is stored as a boxed Boolean true.
            parameters.put("EDIT", true);
            // The context receives a clone of the bound bean, so changes made in the recurring
            // setup do not touch the bean on screen.
            Object srcObject = BeanUtils.cloneBean(legacyDataBindingHeaderModule.getComponentBindingSource());



            // The context pairs the source app code with the cloned bean.
            CreateRecurringActionValueContext context = new CreateRecurringActionValueContext(srcAppCode,srcObject);
            parameters.put(ValueContext.class.getName(), context);
            // No home variable is passed to the target application.
            EpbApplicationUtility.callEpbApplication("DOCRECURE", parameters, null);


        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The header module must really be a LegacyDataBindingHeaderModule, otherwise the cast throws
     * ClassCastException.
     */
    public GeneralFunctionModule(GeneralFunctionMenu generalFunctionMenu, DocumentHeaderModule documentHeaderModule) {
        // A null documentHeaderModule casts to null without error. A non-null one that is not a
        // LegacyDataBindingHeaderModule fails here.
        this(generalFunctionMenu, (LegacyDataBindingHeaderModule)documentHeaderModule);
    }

    public GeneralFunctionModule(GeneralFunctionMenu generalFunctionMenu, LegacyDataBindingHeaderModule legacyDataBindingHeaderModule) {
        // Both fields are final and set once. A null header module makes every action fail when it
        // runs, and that failure is caught and shown.
        this.generalFunctionMenu = generalFunctionMenu;
        this.legacyDataBindingHeaderModule = legacyDataBindingHeaderModule;
        // Menu callbacks are wired only when a menu is given. Without one, the public methods can
        // still be called directly.
        if (this.generalFunctionMenu != null) {
            // One anonymous listener is registered. Each of its callbacks runs the matching action
            // on this module.
            this.generalFunctionMenu.addGeneralFunctionMenuListenerListener(new GeneralFunctionMenuListener() {
                @Override
                public void applicationSetting() {
                    // Each callback only delegates, so any errors are handled inside the action
                    // itself.
                    doApplicationSetting();
                }

                @Override
                public void email() {
                    doEmail();
                }

                @Override
                public void eventViewer() {
                    doEventViewer();
                }

                @Override
                public void generateWorkflow() {
                    doGenerateWorkflow();
                }

                @Override
                public void gotoAttachment() {
                    doGotoAttachment();
                }

                @Override
                public void gotoWorkflow() {
                    doGotoWorkflow();
                }

                @Override
                public void logInformation() {
                    doLogInformation();
                }

                @Override
                public void pushToDashboard() {
                    doPushToDashboard();
                }

                @Override
                public void reportSetting() {
                    doReportSetting();
                }

                @Override
                public void resetNumber() {
                    doResetNumber();
                }

                @Override
                public void trace() {
                    doTrace();
                }

                @Override
                public void viewWorkflow() {
                    doViewWorkflow();
                }
                
                @Override
                public void viewStockVoucher() {
                    // The three voucher callbacks map one-to-one to the voucher actions above.
                    doViewStockVoucher();
                }
                
                @Override
                public void viewAccountVoucher() {
                    doViewAccountVoucher();
                }

                @Override
                public void viewWarehouseVoucher() {
                    doViewWarehouseVoucher();
                }
                
                @Override
                public void viewARAgeing() {
                    doViewARAgeing();
                }
                
                @Override
                public void viewWip() {
                    // The WIP callback runs doViewWip, which includes the role-based permission
                    // check.
                    doViewWip();
                }
                
                @Override
                public void gotoEnquiry() {
                    doGotoEnquiry();
                }
               
                  @Override
                public void recurring() {
                    doRecurring();
                }
                  @Override
                public void specialNote(){
                    // The call is qualified with GeneralFunctionModule.this because the listener
                    // has its own specialNote. An unqualified call would run the listener's method
                    // again and recurse without end.
                    GeneralFunctionModule.this.specialNote();
                }
                  @Override
                public void alternativeAddress(){
                      // Qualified for the same reason as specialNote: the listener declares
                      // alternativeAddress too.
                      GeneralFunctionModule.this.alternativeAddress();
                  }
                  
                  @Override
                  public void previewVou(){
                      // Qualified because the listener's previewVou would otherwise call itself.
                      GeneralFunctionModule.this.previewVou();
                  }
                
                // This method carries no @Override. It is reached only if the listener type
                // declares myCrm.
                public void myCrm() {
                    // The name differs from the module's method, so no qualifier is needed.
                    doGoToMyCrm();
                }
            });
        }
        
    }

  /**
   * Runs the server-side PREVIEW document logic for this voucher, then opens the preview. The bean
   * needs non-null recKey and timeStamp, because toString is called on both.
   */
  public void previewVou() {
        try {
            Map<String, Object> parameters = new HashMap<String, Object>();
            
            // The target is fixed and does not depend on the source document.
            String targetAppCode = "PREVIEWVOU";
            // The home app code tells the document logic service which document type the key
            // belongs to.
            String appCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            // toString gives the key's plain text, for example a BigDecimal 2050 becomes "2050".
            // That text is sent to the service and later used as the context's doc id.
            String recKeyString = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "recKey", false).toString();
            // The status is kept as a raw Object and compared through toString, so a String "A"
            // and a Character 'A' are treated alike.
            Object entityInstanceStatusFlg = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "statusFlg", false);
            String charset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String locId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            String siteNum = EpbSharedObjects.getSiteNum();
            // The time stamp is sent as text with the key to the document logic call.
            String timeStamp = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "timeStamp", false).toString();
              
            // Only status A, C, H or L may be previewed. A null status is refused with the same
            // message.
            if (entityInstanceStatusFlg == null || ((entityInstanceStatusFlg != null) && !"A".equals(entityInstanceStatusFlg.toString()) && !"C".equals(entityInstanceStatusFlg.toString()) && !"H".equals(entityInstanceStatusFlg.toString()) && !"L".equals(entityInstanceStatusFlg.toString()))) {
                // The status check runs before the service call, so a refused status never reaches
                // the server.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_11", MSG_ID_11, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The action name is "PREVIEW", and the four trailing arguments are null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, recKeyString, timeStamp, userId, appCode, "PREVIEW", null, null, null, null);
            
            if (returnValueManager == null) {
                // A null reply shows the MSG_ID_5 text here.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                // The lookup here uses the home charset from above, not the shared charset used
                // for MSG_ID_11.
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // A reply other than "OK" is formatted and shown, and the preview does not open.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            
            // Org and loc come from the home variables, not from the voucher bean.
            String srcOrgId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeOrgId();
            String srcLocId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeLocId();
            // The record key is passed in the doc-id slot of the context, as a string.
            GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(srcOrgId, srcLocId, recKeyString);
            parameters.put(ValueContext.class.getName(), context);
            // PREVIEWVOU opens only after the service has replied "OK".
            EpbApplicationUtility.callEpbApplication(targetAppCode, parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Opens MyCrm on a Customer bean built from the document's orgId and custId. Both must be
     * non-null strings.
     */
    public void doGoToMyCrm() {
        try {
            String srcOrgId = null;
            String srcCustId = null;
            // The field names are written as literals here, not through custIdFieldName, though
            // "custId" has the same value.
            Object entityInstanceOrgId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "orgId");
            // A missing or non-string orgId ends the action without a message.
            if (entityInstanceOrgId == null || ((!(entityInstanceOrgId instanceof String)))) {
                return;
            }
            srcOrgId = (String) entityInstanceOrgId;
            Object entityInstanceCustId = EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "custId");
            // A missing or non-string custId ends the action without a message.
            if (entityInstanceCustId == null || ((!(entityInstanceCustId instanceof String)))) {
                return;
            }
            srcCustId = (String) entityInstanceCustId;



            Map<String, Object> parameters = new HashMap<>();
            // A new Customer holds only the two ids, enough to identify the account.
            Customer customer = new Customer();

            EpbBeansUtility.inject(customer, "orgId", srcOrgId, false);
            EpbBeansUtility.inject(customer, "custId", srcCustId, false);
           
            // The context wraps the Customer bean. The map has no other entries.
            GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(customer);
            parameters.put(ValueContext.class.getName(), context);
            // MYCRM opens with the home variables.
            EpbApplicationUtility.callEpbApplication("MYCRM", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
    }
   
    /**
     * These are compile-time constants, so every method above sees their values even though they
     * are declared last.
     */
    private final String custIdFieldName = "custId";
    /**
     * Used by the supplier branches of doGotoEnquiry, specialNote, alternativeAddress and
     * doViewAPAgeing.
     */
    private final String suppIdFieldName = "suppId";
}
