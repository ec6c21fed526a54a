/*
 * Runs back-to-back actions for a quotation (home app code QUOTN) or sales order (SON) document:
 * RFQ generation, PO generation, supplier allocation by a chosen type or by default supplier, and
 * opening the RFQ or PO generation log. Every generate and allocate action starts the same way: a
 * modified document is saved and checked in, and a document still in EDITING is checked in,
 * through checkinAndTurnToView. This leaves the server copy current and the header in VIEWING
 * state. The generate actions then run basicCheckPassed, load the document's lines and their
 * supplier rows with remote queries, and pass them to a dialog. The allocate actions call a web
 * service and refresh the header after an OK reply. All document state lives in the header module
 * given to the constructor, and the menu reaches the actions through a listener registered there.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Quotlineview;
import com.bririren.beans.Solineview;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.B2bLog;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.QuotlineSupp;
import com.bririren.pst.entity.Quotmas;
import com.bririren.pst.entity.SolineSupp;
import com.bririren.pst.entity.Somas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.internal.Back2BackAllocateTypeDialog;
import com.solrolin.epbtls.internal.BackToBackFunctionMenu;
import com.solrolin.epbtls.internal.BackToBackFunctionMenuListener;
import com.solrolin.epbtls.internal.GeneratePoDialog;
import com.solrolin.epbtls.internal.GenerateRfqDialog;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

/**
 * Holds no document data of its own; every action reads the app code, bound entity, state and
 * modified flag from the shared header module at call time, so results follow whatever document
 * that module currently shows.
 */
public class BackToBackFunctionModule {

    /**
     * Each MSG_ID constant is passed to EpbCommonQueryUtility.getMessage together with a key
     * string written separately as a literal, so renaming a field does not change the key that is
     * looked up.
     */
    public final static String MSG_ID_1 = "This document is not active";
    public final static String MSG_ID_2 = "This document is not in view mode";
    public final static String MSG_ID_3 = "Please save the document first";

    public final static String MSG_ID_4 = "Function not applicable";
    public final static String MSG_ID_5 = "No items to operate on";
    public final static String MSG_ID_6 = "Would you like to view RFQ Generation Log?";
    public final static String MSG_ID_7 = "Would you like to view PO Generation Log?";
    public final static String MSG_ID_8 = "Do you want to allocate suppliers for this document?";
    public final static String MSG_ID_9 = "Error talking to web service";
    public final static String MSG_ID_10 = "Error talking to web service in channel-2";
    public final static String MSG_ID_11 = "Success";

	/**
	 * Shown by both doGenerateRfq and doGeneratePo when the line query returns no lines for the
	 * document.
	 */
	public final static String MSG_ID_12 = "No items to operate on";

	/**
	 * Confirmation, service-failure and success texts used only by doAllocateDefSupplier;
	 * doAllocate uses MSG_ID_8, MSG_ID_9 and MSG_ID_11 for the same steps.
	 */
	public final static String MSG_ID_14 = "Do you want to allocate suppliers for this document?";
    public final static String MSG_ID_15 = "Error talking to web service";
    public final static String MSG_ID_16 = "Error talking to web service in channel-2";
    public final static String MSG_ID_17 = "Success";

    /**
     * Used only by checkinAndTurnToView, which looks it up under OnlineDocumentHeaderModule's
     * simple class name instead of this class's name.
     */
    public final static String MSG_ID_20 = "Error talking to web service";
    
	
	/**
	 * Used only in the constructor to register the listener that routes menu actions to the do
	 * methods below.
	 */
	private final BackToBackFunctionMenu backToBackFunctionMenu;
    /**
     * Supplies the home app code, charset and user id, the bound entity (Quotmas or Somas), the
     * current state, and the save, refresh and state-roll operations that every action here
     * depends on.
     */
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;
    
    /**
     * Returns true only when all four checks pass in order: the home app code is QUOTN or SON;
     * when statusFlgControl is set, statusFlg is one of A, C, H, D or E; the header is in VIEWING
     * state; and the document has no unsaved changes. Each failing check shows its own message and
     * returns false. Any exception is logged, shown and also gives false, so callers can simply
     * stop on false.
     */
    public boolean basicCheckPassed(boolean statusFlgControl) {
        try {
            // check incoming channel
            if (!"QUOTN".equals(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode()) && !"SON".equals(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode())) {
                // A null home app code also lands here, because both comparisons call equals on
                // the literal.
                EpbSimpleMessenger.showSimpleMessage("Function not implemented for this application: " + legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
                return false;
            }
            // check status flag
            if (statusFlgControl) {
				// Reads statusFlg reflectively from the bound entity; a null flag or any letter
				// outside the list, for example 'B', falls to the else branch and blocks the
				// action with MSG_ID_1.
				Character statusFlg = (Character) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "statusFlg", false);
				if (new Character('A').equals(statusFlg) || new Character('C').equals(statusFlg) || new Character('H').equals(statusFlg) || new Character('D').equals(statusFlg) || new Character('E').equals(statusFlg)) {
					// success
				} else {
					EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
					EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
					return false;
				}
			}
            // check editing mode
            if (((legacyDataBindingHeaderModule.getCurrentState() instanceof DocumentHeaderModule.State) && !DocumentHeaderModule.State.VIEWING.equals((DocumentHeaderModule.State) legacyDataBindingHeaderModule.getCurrentState()))
                    || ((legacyDataBindingHeaderModule.getCurrentState() instanceof OnlineDocumentHeaderModule.State) && !OnlineDocumentHeaderModule.State.VIEWING.equals((OnlineDocumentHeaderModule.State) legacyDataBindingHeaderModule.getCurrentState()))) {
                // Reached only when the current state belongs to one of the two header-state enums
                // and is not that enum's VIEWING value; a state of any other type passes this
                // check.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // check document save status
            if (legacyDataBindingHeaderModule.isDocumentModified()) {
                // Checked after the state test, so a document that is both editing and modified
                // reports the editing message first.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
        } catch (Throwable t) {
            // Swallowing the throwable and returning false keeps a failing check from reaching the
            // menu listener; callers treat it like a failed check.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
        return true;
    }
    
    /**
     * Prepares the document, gathers every eligible line with its supplier rows, and opens the RFQ
     * dialog. After a successful generation it offers to open the RFQ generation log. It returns
     * quietly at any failed step, and each failure has already shown its own message.
     */
    public void doGenerateRfq() {
        try {
            // checkin if necessary
			if (legacyDataBindingHeaderModule.isDocumentModified()) {
				// Saving must succeed before check-in; if doSave fails the server still holds the
				// old version, so the method stops with the save-first message.
				if (!legacyDataBindingHeaderModule.doSave()) {
					EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
					EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
					return;
				}
				// After a successful save the document must also be checked in and turned to
				// VIEWING, or basicCheckPassed below would reject it for not being in view mode.
				if (!checkinAndTurnToView()) {
					return;
				}
			} else if (legacyDataBindingHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
				// An unmodified document that is still in the online EDITING state is checked in
				// too, so that the state test in basicCheckPassed passes.
				if (!checkinAndTurnToView()) {
					return;
				}
			}
            // check before continue
            if (!basicCheckPassed(true)) {
                // Runs after check-in, so the state and modified checks see the document as the
                // server now holds it.
                return;
            }
            // construct order lines mapping
            Map lineItemToSubLineItemsMapping = new java.util.HashMap();
            // retrieve order lines
            
            String srcCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            
            // Only QUOTN and SON can reach this point, because basicCheckPassed has already
            // rejected every other home app code.
            if (srcCode.equals("QUOTN")) {
				// The quotation header's rec key binds as MAIN_REC_KEY in both the line query and
				// the per-line supplier query.
				BigDecimal mainRecKey = ((Quotmas) legacyDataBindingHeaderModule.getComponentBindingSource()).getRecKey();
                List quotlineviews = new ArrayList();
                // Keeps lines that have a REF_REC_KEY, plus lines without one only if no
                // QUOTLINE_KIT row has their REC_KEY as MAS_REC_KEY, so a line with kit rows under
                // it is left out. Results are ordered by LINE_NO, then REC_KEY.
                List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT * FROM QUOTLINEVIEW A WHERE A.MAIN_REC_KEY = ? AND ((A.REF_REC_KEY IS NULL AND NOT EXISTS (SELECT 1 FROM QUOTLINE_KIT WHERE MAS_REC_KEY = A.REC_KEY)) OR  A.REF_REC_KEY IS NOT NULL)ORDER BY A.LINE_NO, A.REC_KEY ASC", new Object[]{mainRecKey}, Quotlineview.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object el : entities) {
                        quotlineviews.add((Quotlineview) el);
                    }
                }
                entities.clear();
                for (Object quotlineview : quotlineviews) {
                    // The line's BigDecimal rec key is turned into a BigInteger to bind as
                    // MAS_REC_KEY; a null rec key binds NULL, and under SQL comparison rules that
                    // matches no supplier rows.
                    BigInteger masRecKey = ((Quotlineview) quotlineview).getRecKey() == null ? null : ((Quotlineview) quotlineview).getRecKey().toBigInteger();
                    List<QuotlineSupp> quotlineSupps = new ArrayList<QuotlineSupp>();
                    // Issues one remote query per line, so a quotation with 10 eligible lines
                    // costs 11 remote calls in all.
                    entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT * FROM QUOTLINE_SUPP WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ", new Object[]{mainRecKey, masRecKey}, QuotlineSupp.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object el : entities) {
                            quotlineSupps.add((QuotlineSupp) el);
                        }
                    }
                    entities.clear();
                    if (quotlineSupps == null) {
                        continue;
                    }
                    // Every line gets an entry, even with an empty supplier list, so the map is
                    // empty only when the line query found nothing. As a HashMap it does not keep
                    // the LINE_NO order of the query.
                    lineItemToSubLineItemsMapping.put(quotlineview, quotlineSupps);
                }
            } else if (srcCode.equals("SON")) {
				BigDecimal mainRecKey = ((Somas) legacyDataBindingHeaderModule.getComponentBindingSource()).getRecKey();
                List Solineviews = new ArrayList();
                // Same line selection as the quotation branch, against SOLINEVIEW and SOLINE_KIT,
                // keyed by the sales order header's rec key.
                List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINEVIEW A WHERE A.MAIN_REC_KEY = ? AND ((A.REF_REC_KEY IS NULL AND NOT EXISTS (SELECT 1 FROM SOLINE_KIT WHERE MAS_REC_KEY = A.REC_KEY)) OR  A.REF_REC_KEY IS NOT NULL)ORDER BY A.LINE_NO, A.REC_KEY ASC", new Object[]{mainRecKey}, Solineview.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object el : entities) {
                        Solineviews.add((Solineview) el);
                    }
                }
                entities.clear();
                for (Object solineview : Solineviews) {
                    BigInteger masRecKey = ((Solineview) solineview).getRecKey() == null ? null : ((Solineview) solineview).getRecKey().toBigInteger();
                    List<SolineSupp> solineSupps = new ArrayList<SolineSupp>();
                    // Supplier rows for one sales order line, matched by header and line rec keys
                    // and ordered by REC_KEY.
                    entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINE_SUPP WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ", new Object[]{mainRecKey, masRecKey}, SolineSupp.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object el : entities) {
                            solineSupps.add((SolineSupp) el);
                        }
                    }
                    entities.clear();
                    if (solineSupps == null) {
                        continue;
                    }
                    lineItemToSubLineItemsMapping.put(solineview, solineSupps);
                }
            }
			
			// With an empty map there is nothing to generate, so the dialog is never opened.
			if (lineItemToSubLineItemsMapping.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
				EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
				return;
			}
			// pop up generate rfq receiving window
			GenerateRfqDialog generateRfqDialog = new GenerateRfqDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), legacyDataBindingHeaderModule.getComponentBindingSource(), (Map) lineItemToSubLineItemsMapping);
			generateRfqDialog.setLocationRelativeTo(null); // center on screen
			generateRfqDialog.setVisible(true);
			// isGenerated is read as soon as setVisible returns; if it is false, no log prompt is
			// shown.
			if (!generateRfqDialog.isGenerated()) {
				return;
			}
			// ask user if to view RFQ generation LOG
			EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
			// Only an explicit YES opens the log; NO or closing the prompt ends the action.
			int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
			if (JOptionPane.YES_OPTION == decision) {
				doViewRfqGenerationLog();
			}
		} catch (Throwable t) {
            // Any failure in loading, the dialog or the prompt is logged at the global level and
            // shown, and never propagates to the menu.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Finds the B2B_LOG rows written from this document to RFQN and opens the B2BLOG application
     * on the first row returned. If no row exists it returns without any message. The query has no
     * ORDER BY, so when several rows exist, the database decides which one comes first.
     */
    public void doViewRfqGenerationLog() {
        try {
			Map<String, Object> parameters = new HashMap<String, Object>();
			// The document's rec key as a string, matched against SRC_REC_KEY.
			String srcRecKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
			String toSrcCode = "RFQN";
			List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT * FROM B2B_LOG WHERE SRC_REC_KEY = ? AND TO_SRC_CODE = ?", new Object[]{srcRecKey, toSrcCode}, B2bLog.class);
			if (entities == null || entities.isEmpty()) {
				return;
			}
			// The chosen log row is wrapped in a GotoEnquiryActionValueContext and passed under
			// ValueContext's class name, which is the key the B2BLOG call receives it by.
			GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(entities.get(0));
			parameters.put(ValueContext.class.getName(), context);
			EpbApplicationUtility.callEpbApplication("B2BLOG", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
		} catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Prepares the document the same way as the generate actions, asks for confirmation, lets the
     * user pick an allocation type, and calls the supplier allocation service. It does not run
     * basicCheckPassed, so the status flag and view-mode checks are not applied; the app code is
     * checked only when the document type is chosen below. After an OK reply the header is
     * refreshed and a success message is shown.
     */
    public void doAllocate() {
        try {
			// checkin if necessary
			if (legacyDataBindingHeaderModule.isDocumentModified()) {
				// save changes to server
				if (!legacyDataBindingHeaderModule.doSave()) {
					// Save failure stops before any check-in, so the server version stays
					// untouched.
					EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
					EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
					return;
				}
				// check in and turn to view mode
				if (!checkinAndTurnToView()) {
					// A failed check-in has already shown its message, and the header keeps its
					// previous state.
					return;
				}
			} else if (legacyDataBindingHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
				// An unmodified but still editing document is checked in so the service works on a
				// checked-in record.
				if (!checkinAndTurnToView()) {
					return;
				}
			}
			// ask for confirmation
			EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, "Confirm");
			int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
			// Any answer other than YES, including closing the prompt, cancels before any service
			// call.
			if (JOptionPane.YES_OPTION != decision) {
				return;
			}
			// parameters to screen
			Map<String, Object> parametersMap = new HashMap<>();
			// The dialog gets an empty parameters map; the allocation type chosen in it is what is
			// sent to the service.
			Back2BackAllocateTypeDialog dialog = new Back2BackAllocateTypeDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), parametersMap);
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
			String allocateType = "A";
			// Cancelling the type dialog ends the action; otherwise the dialog's type replaces the
			// initial "A".
			if (dialog.isCancelled()) {
				return;
			} else {
				allocateType = dialog.getAllocateType();
			}
			// consume web service
			String charset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
			String siteNum = EpbSharedObjects.getSiteNum();
			// Rec key and timestamp are parsed from the bound entity as saved and checked in
			// above, and are sent with the request.
			String recKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
			String timeStamp = EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource());
			String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
			String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
			
			ReturnValueManager returnValueManager;
            // Maps the home app code to the service's document type: QUOTN sends "QUOT" and SON
            // sends "SO". Any other code shows a not-implemented message and makes no call.
            if ("QUOTN".equals(srcAppCode)) {
                returnValueManager = new EpbWebServiceConsumer().consumeDocAllocateSupp(charset, siteNum, recKey, timeStamp, userId, "QUOT", allocateType);
            } else if ("SON".equals(srcAppCode)) {
                returnValueManager = new EpbWebServiceConsumer().consumeDocAllocateSupp(charset, siteNum, recKey, timeStamp, userId, "SO", allocateType);
            } else {
                EpbSimpleMessenger.showSimpleMessage("Function not implemented for this application: " + srcAppCode);
                return;
            }
			
			// A null reply is treated as a failed service call and reported with MSG_ID_9.
			if (returnValueManager == null) {
				epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
				EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
				return;
			}
			// Any message id other than "OK" shows the server's formatted reply; comparing on the
			// literal keeps a null id on this path too.
			if (!"OK".equals(returnValueManager.getMsgID())) {
				EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
				return;
			}
			// refresh
			legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
			epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_11", MSG_ID_11, null);
			EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
		} catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Follows the same preparation, checks and line loading as doGenerateRfq. For a sales order it
     * can first run a PROMPTPOST server check that the user must accept. Only the line set is
     * passed to the PO dialog, not the supplier lists gathered with it. After a successful
     * generation it offers to open the PO generation log.
     */
    public void doGeneratePo() {
        try {
            // Read before saving, so the same code drives the PROMPTPOST check and the line
            // queries below.
            String srcCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            
            // checkin if necessary
			if (legacyDataBindingHeaderModule.isDocumentModified()) {
				if (!legacyDataBindingHeaderModule.doSave()) {
					EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
					EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
					return;
				}
				if (!checkinAndTurnToView()) {
					return;
				}
			} else if (legacyDataBindingHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
				if (!checkinAndTurnToView()) {
					return;
				}
			}
            // check before continue
            if (!basicCheckPassed(true)) {
                return;
            }
            // check before save if apply
            if (srcCode.equals("SON")) {
				String charset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
				String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
                String siteNum = EpbSharedObjects.getSiteNum();
				BigDecimal mainRecKey = ((Somas) legacyDataBindingHeaderModule.getComponentBindingSource()).getRecKey();
                String timeStamp = ((Somas) legacyDataBindingHeaderModule.getComponentBindingSource()).getTimeStamp();
                String promptPostSetting = EpbCommonQueryUtility.getAppSetting(legacyDataBindingHeaderModule.getApplicationHomeVariable(), "PROMPTPOST");
                if ("Y".equals(promptPostSetting)) {
					// Calls the ACTION logic named PROMPTPOST for this sales order; the rec key is
					// sent as a string built by concatenation.
					ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(charset, siteNum, mainRecKey + "", timeStamp, userId, srcCode, "ACTION", "PROMPTPOST", null, null, null);
					if (returnValueManager == null) {
						EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", getClass().getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
						EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
						return;
					}
					// A reply other than OK is shown as a yes/no question using the server's
					// message and title, and generation continues only on YES.
					if (!returnValueManager.getMsgID().equals("OK")) {
						int decision = EpbSimpleMessenger.showSimpleConfirmation(null, returnValueManager.getMsg(), returnValueManager.getMsgTitle(), JOptionPane.YES_NO_OPTION);
						if (JOptionPane.YES_OPTION != decision) {
							return;
						}
					}
                }
            }
            // construct order lines mapping
            Map lineItemToSubLineItemsMapping = new java.util.HashMap();
            // retrieve order lines
            if (srcCode.equals("QUOTN")) {
				BigDecimal mainRecKey = ((Quotmas) legacyDataBindingHeaderModule.getComponentBindingSource()).getRecKey();
                List quotlineviews = new ArrayList();
                // Same line selection as in doGenerateRfq: lines that have a REF_REC_KEY, or lines
                // without one that have no QUOTLINE_KIT rows.
                List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT * FROM QUOTLINEVIEW A WHERE A.MAIN_REC_KEY = ? AND ((A.REF_REC_KEY IS NULL AND NOT EXISTS (SELECT 1 FROM QUOTLINE_KIT WHERE MAS_REC_KEY = A.REC_KEY)) OR A.REF_REC_KEY IS NOT NULL) ORDER BY A.LINE_NO, A.REC_KEY ASC", new Object[]{mainRecKey}, Quotlineview.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object el : entities) {
                        quotlineviews.add((Quotlineview) el);
                    }
                }
                entities.clear();
                for (Object quotlineview : quotlineviews) {
                    BigInteger masRecKey = ((Quotlineview) quotlineview).getRecKey() == null ? null : ((Quotlineview) quotlineview).getRecKey().toBigInteger();
                    List<QuotlineSupp> quotlineSupps = new ArrayList<QuotlineSupp>();
                    // Supplier rows for each line are still queried one remote call per line, even
                    // though only the lines reach the dialog.
                    entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT * FROM QUOTLINE_SUPP WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ", new Object[]{mainRecKey, masRecKey}, QuotlineSupp.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object el : entities) {
                            quotlineSupps.add((QuotlineSupp) el);
                        }
                    }
                    entities.clear();
                    if (quotlineSupps == null) {
                        continue;
                    }
                    lineItemToSubLineItemsMapping.put(quotlineview, quotlineSupps);
                }
            } else if (srcCode.equals("SON")) {
				BigDecimal mainRecKey = ((Somas) legacyDataBindingHeaderModule.getComponentBindingSource()).getRecKey();
                List Solineviews = new ArrayList();
                // Sales order lines chosen by the same rule against SOLINEVIEW and SOLINE_KIT.
                List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINEVIEW A WHERE A.MAIN_REC_KEY = ? AND ((A.REF_REC_KEY IS NULL AND NOT EXISTS (SELECT 1 FROM SOLINE_KIT WHERE MAS_REC_KEY = A.REC_KEY)) OR A.REF_REC_KEY IS NOT NULL) ORDER BY A.LINE_NO, A.REC_KEY ASC", new Object[]{mainRecKey}, Solineview.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object el : entities) {
                        Solineviews.add((Solineview) el);
                    }
                }
                entities.clear();
                for (Object solineview : Solineviews) {
                    BigInteger masRecKey = ((Solineview) solineview).getRecKey() == null ? null : ((Solineview) solineview).getRecKey().toBigInteger();
                    List<SolineSupp> solineSupps = new ArrayList<SolineSupp>();
                    entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINE_SUPP WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ", new Object[]{mainRecKey, masRecKey}, SolineSupp.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object el : entities) {
                            solineSupps.add((SolineSupp) el);
                        }
                    }
                    entities.clear();
                    // Each sales order line is mapped to its supplier list, which may be empty;
                    // the line still counts toward the non-empty check below.
                    lineItemToSubLineItemsMapping.put(solineview, solineSupps);
                }
            }
			
			// An empty map means the line query returned nothing, so no dialog is opened.
			if (lineItemToSubLineItemsMapping.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
				EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
				return;
			}
			// pop up generate po receiving window
			GeneratePoDialog generatePoDialog = new GeneratePoDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), legacyDataBindingHeaderModule.getComponentBindingSource(), (Set) lineItemToSubLineItemsMapping.keySet());
			generatePoDialog.setLocationRelativeTo(null); // center on screen
			generatePoDialog.setVisible(true);
			// If isGenerated is false the action ends without offering the log.
			if (!generatePoDialog.isGenerated()) {
				return;
			}
			// ask user if to view PO generation LOG
			EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
			// Only YES opens the PO generation log.
			int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
			if (JOptionPane.YES_OPTION == decision) {
				doViewPoGenerationLog();
			}
		} catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Same lookup as doViewRfqGenerationLog, but filters B2B_LOG on TO_SRC_CODE "PON" and opens
     * B2BLOG on the first row returned. It returns silently when no row exists.
     */
    public void doViewPoGenerationLog() {
        try {
			Map<String, Object> parameters = new HashMap<String, Object>();
			String srcRecKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
			String toSrcCode = "PON";
			List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT * FROM B2B_LOG WHERE SRC_REC_KEY = ? AND TO_SRC_CODE = ?", new Object[]{srcRecKey, toSrcCode}, B2bLog.class);
			if (entities == null || entities.isEmpty()) {
				return;
			}
			GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(entities.get(0));
			parameters.put(ValueContext.class.getName(), context);
			EpbApplicationUtility.callEpbApplication("B2BLOG", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
		} catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
	
	/**
	 * Prepares and confirms like doAllocate but shows no type dialog. It sends the raw home app
	 * code to the default-supplier service, with no QUOTN or SON mapping or check in this method.
	 * It refreshes the header and shows success only after an OK reply.
	 */
	public void doAllocateDefSupplier() {
        try {
			// checkin if necessary
			if (legacyDataBindingHeaderModule.isDocumentModified()) {
				// save changes to server
				if (!legacyDataBindingHeaderModule.doSave()) {
					// Save failure stops the action before check-in or any service call.
					EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
					EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
					return;
				}
				// check in and turn to view mode
				if (!checkinAndTurnToView()) {
					return;
				}
			} else if (legacyDataBindingHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
				// An unmodified document still in EDITING is checked in before allocation, the
				// same as in doAllocate.
				if (!checkinAndTurnToView()) {
					return;
				}
			}
			// ask for confirmation
			EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_14", MSG_ID_14, "Confirm");
			// Any answer other than YES ends the action before the service is called.
			int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
			if (JOptionPane.YES_OPTION != decision) {
				return;
			}
			
			// consume web service
			String charset = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
			String siteNum = EpbSharedObjects.getSiteNum();
			String recKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
			String timeStamp = EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource());
			String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
			String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
			
			ReturnValueManager returnValueManager;
            // Argument order differs from consumeDocAllocateSupp: here the app code comes third,
            // ahead of rec key, timestamp and user id.
            returnValueManager = new EpbWebServiceConsumer().consumeAllocateDefSupp(charset, siteNum, srcAppCode, recKey, timeStamp, userId);
			
			// A null reply is reported with MSG_ID_15 and the header is left unchanged.
			if (returnValueManager == null) {
				epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_15", MSG_ID_15, null);
				EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
				return;
			}
			// Any id other than "OK" shows the formatted server reply, and no refresh happens.
			if (!"OK".equals(returnValueManager.getMsgID())) {
				EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
				return;
			}
			// refresh
			legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
			epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_17", MSG_ID_17, null);
			EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
		} catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Checks in the bound entity on the server, identified by its table annotation, rec key and
     * timestamp, along with the user and site. Only after an OK reply does it roll the header to
     * OnlineDocumentHeaderModule.State.VIEWING and return true. A null reply, a non-OK reply or
     * any exception shows a message and returns false, leaving the header state unchanged.
     */
    private boolean checkinAndTurnToView() {
        try {
			ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(), EpbBeansUtility.parseTableAnnotation(legacyDataBindingHeaderModule.getComponentBindingSource()), EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()), EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource()));
			if (returnValueManager == null) {
				// The message key is looked up under OnlineDocumentHeaderModule's name, not this
				// class's.
				EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_20", MSG_ID_20, null);
				EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
				return false;
			}
			// Calls equals on the reply's id, so a null id raises an exception, which the catch
			// below turns into false.
			if (!returnValueManager.getMsgID().equals("OK")) {
				EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
				return false;
			}
			// The state changes only after the server confirms check-in, so the header and server
			// never disagree about whether the document is checked in.
			legacyDataBindingHeaderModule.rollStateMachine(OnlineDocumentHeaderModule.State.VIEWING);
			return true;
		} catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // Reached only through the catch block; every normal path returns earlier.
        return false;
    }
    
    /**
     * Casts the given header module to LegacyDataBindingHeaderModule, so passing one that is not a
     * LegacyDataBindingHeaderModule throws ClassCastException here.
     */
    public BackToBackFunctionModule(BackToBackFunctionMenu backToBackFunctionMenu, DocumentHeaderModule documentHeaderModule) {
        this(backToBackFunctionMenu, (LegacyDataBindingHeaderModule) documentHeaderModule);
    }
    
    /**
     * With a null menu no listener is registered, and the actions can only be reached by calling
     * the do methods directly.
     */
    public BackToBackFunctionModule(BackToBackFunctionMenu backToBackFunctionMenu, LegacyDataBindingHeaderModule legacyDataBindingHeaderModule) {

        this.backToBackFunctionMenu = backToBackFunctionMenu;
        this.legacyDataBindingHeaderModule = legacyDataBindingHeaderModule;
        
        if (this.backToBackFunctionMenu != null) {
            // Each of the six listener callbacks forwards to the matching do method, so every menu
            // choice runs with the same checks and messages as a direct call.
            this.backToBackFunctionMenu.addBackToBackFunctionMenuListenerListener(new BackToBackFunctionMenuListener() {
                @Override
                public void generateRfq() {
                    doGenerateRfq();
                }

                @Override
                public void viewRfqGenerationLog() {
                    doViewRfqGenerationLog();
                }

                @Override
                public void allocate() {
                    doAllocate();
                }
                
                @Override
                public void generatePo() {
                    doGeneratePo();
                }
                
                @Override
                public void viewPoGenerationLog() {
                    doViewPoGenerationLog();
                }
				
				@Override
                public void allocateDefSupplier() {
                    doAllocateDefSupplier();
                }
				
            });
        }
    }
}
