/*
 * Links a back-to-back menu to actions on the document held by a header module. The actions cover
 * quotations (app code QUOTN) and sales orders (SON): generating RFQs and POs through dialogs,
 * allocating suppliers through web-service calls, and opening the generation log. The constructor
 * registers one listener that sends each menu event to the matching do* method. Each generate and
 * allocate action first saves pending edits and, when edits were saved or the header is in the
 * online EDITING state, checks the document in and moves it to viewing. Generate actions then run
 * basicCheckPassed and build a map from each line entity to its supplier rows for the dialog.
 * Every action catches any Throwable, logs it and shows it, so nothing propagates to the menu.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Quotline;
import com.bririren.pst.entity.QuotlineSupp;
import com.bririren.pst.entity.Quotmas;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.SolineSupp;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

/**
 * Holds no state of its own beyond the menu and header module, and every action reads the current
 * document afresh from the header module each time it runs.
 */
public class BackToBackFunctionModule {

    /**
     * Each MSG_ID_n constant is only the fallback text for EpbCommonQueryUtility.getMessage, which
     * is called with the literal key "MSG_ID_n" and this class's simple name. Renaming a constant
     * therefore does not change the key that is looked up. Some texts are duplicated (5 and 12, 8
     * and 14, 9 and 15) but are looked up under separate keys.
     */
    public static final String MSG_ID_1 = "This document is not active";
    public static final String MSG_ID_2 = "This document is not in view mode";
    public static final String MSG_ID_3 = "Please save the document first";
    public static final String MSG_ID_4 = "Function not applicable";
    public static final String MSG_ID_5 = "No items to operate on";
    public static final String MSG_ID_6 = "Would you like to view RFQ Generation Log?";
    public static final String MSG_ID_7 = "Would you like to view PO Generation Log?";
    public static final String MSG_ID_8 = "Do you want to allocate suppliers for this document?";
    public static final String MSG_ID_9 = "Error talking to web service";
    public static final String MSG_ID_10 = "Error talking to web service in channel-2";
    public static final String MSG_ID_11 = "Success";
    public static final String MSG_ID_12 = "No items to operate on";
    public static final String MSG_ID_14 = "Do you want to allocate suppliers for this document?";
    public static final String MSG_ID_15 = "Error talking to web service";
    public static final String MSG_ID_16 = "Error talking to web service in channel-2";
    public static final String MSG_ID_17 = "Success";
    /**
     * Unlike the others, this key is looked up under OnlineDocumentHeaderModule's simple name, in
     * checkinAndTurnToView.
     */
    public static final String MSG_ID_20 = "Error talking to web service";
    
    /**
     * Menu whose events drive this module, and the only source of calls into the listener
     * registered in the constructor.
     */
    private final BackToBackFunctionMenu backToBackFunctionMenu;
    /**
     * Document header that supplies the bound entity, app code, charset, user, editing state and
     * line mapping for every action. It is also the target of save, refresh and state changes.
     */
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;
    
    /**
     * Returns true only when every precondition for a generate action holds, showing a message and
     * returning false at the first failure. When statusFlgControl is false the status check is
     * skipped. Any exception inside the checks also yields false after it is logged and shown.
     */
    public boolean basicCheckPassed(boolean statusFlgControl) {
        try {
            // Only QUOTN and SON documents pass, because the generate actions cast the bound
            // entity to Quotmas or Somas according to this code.
            if (!("QUOTN".equals(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode())||"SON".equals(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode()))) {
                EpbSimpleMessenger.showSimpleMessage("Function not implemented for this application: " + legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode());
                return false;
            }
            if (statusFlgControl) {
                // The status flag is read reflectively from the bound entity. A null or any flag
                // outside A, C, H, D and E fails, because Character.equals(null) is false for
                // every listed value.
                Character statusFlg = (Character) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "statusFlg", false);
                if (!(new Character('A').equals(statusFlg) || new Character('C').equals(statusFlg) || new Character('H').equals(statusFlg)|| new Character('D').equals(statusFlg)|| new Character('E').equals(statusFlg))) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                }
            }
            // Both header state enums are tested, and each must be VIEWING. A state of any other
            // type, or null, passes this check because neither instanceof matches.
            if ((legacyDataBindingHeaderModule.getCurrentState() instanceof DocumentHeaderModule.State && !DocumentHeaderModule.State.VIEWING.equals((DocumentHeaderModule.State) legacyDataBindingHeaderModule.getCurrentState())) || (legacyDataBindingHeaderModule.getCurrentState() instanceof OnlineDocumentHeaderModule.State && !OnlineDocumentHeaderModule.State.VIEWING.equals((OnlineDocumentHeaderModule.State) legacyDataBindingHeaderModule.getCurrentState()))) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // After the save and check-in steps in the callers, this normally fails only if the
            // save left the document flagged as modified.
            if (legacyDataBindingHeaderModule.isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // A null mapping means the header has no line data for this document, reported as
            // "function not applicable" rather than "no items".
            if (legacyDataBindingHeaderModule.getFactualExistingMapping() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // Only the keys (the lines) matter here; a line mapped to an empty sub-line list still
            // counts as an item.
            Map<Object, List<Object>> lineToSublinesMapping = legacyDataBindingHeaderModule.getFactualExistingMapping();
            Set<Object> lines = lineToSublinesMapping.keySet();
            if (!lines.isEmpty()) {
                return true;
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     * Prepares the document, collects each line with its supplier rows, and opens the RFQ dialog
     * with that map. On success it offers to open the RFQ generation log.
     */
    public void doGenerateRfq() {
        try {
            int decision;
            // Firstly, save the data, if modifications exist.
            if (legacyDataBindingHeaderModule.isDocumentModified()) {
                // If saving fails, the action stops before any check-in. The fallback text of
                // MSG_ID_3 asks the user to save first.
                if (!legacyDataBindingHeaderModule.doSave()) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                // Then force to turn to 'view' mode.
                if (checkinAndTurnToView() == false) {
                    // If failed, stop here.
                    return;
                }
            } else if (legacyDataBindingHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                if (checkinAndTurnToView() == false) {
                    // If failed, stop here.
                    return;
                }
            }
            // Check if ready.
			if (!basicCheckPassed(true)) {
                return;
            }
            // Load preferred supplier mappings.
            Map lineItemToSubLineItemsMapping = new HashMap();
            // basicCheckPassed has already limited this to QUOTN or SON, so exactly one branch
            // below runs.
            String srcCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            if (srcCode.equals("QUOTN")){
				// The cast matches the app code. A QUOTN header whose bound entity is not a
				// Quotmas throws ClassCastException, which the outer catch reports.
				BigDecimal mainRecKey = ((Quotmas) legacyDataBindingHeaderModule.getComponentBindingSource()).getRecKey();
                System.out.println("----mainRecKey:"+mainRecKey);
				List quotlines = new ArrayList<>();
				{
					// Selects top-level lines that no other line on the same master references
					// through REF_REC_KEY. Lines that have component lines are left out, in
					// line-number order.
					List<Quotline> saveQuotlines = EpbApplicationUtility.getEntityBeanResultList(Quotline.class,
							"SELECT * FROM QUOTLINE A WHERE A.MAIN_REC_KEY = ? AND A.REF_REC_KEY IS NULL AND NOT EXISTS (SELECT 1 FROM QUOTLINE WHERE MAS_REC_KEY = A.MAS_REC_KEY AND REF_REC_KEY = A.REC_KEY) ORDER BY LINE_NO, REC_KEY ASC", Arrays.asList(mainRecKey));
					if (saveQuotlines != null) {
						quotlines.addAll(saveQuotlines);
					}
				}
				{
					List<Quotline> kitQuotlines = EpbApplicationUtility.getEntityBeanResultList(Quotline.class,
							"SELECT * FROM QUOTLINE WHERE MAIN_REC_KEY = ? AND REF_REC_KEY IS NOT NULL ORDER BY REC_KEY ASC", Arrays.asList(mainRecKey));
					if (kitQuotlines != null) {
						quotlines.addAll(kitQuotlines);
					}
				}
				for (Object quotline : quotlines) {
					// Supplier rows refer to their line by MAS_REC_KEY, so the line's BigDecimal
					// key is turned into a BigInteger. toBigInteger drops any fractional part, so
					// a key of 12.0 binds as 12.
					BigInteger masRecKey = (((Quotline) quotline).getRecKey() == null ? null : ((Quotline) quotline).getRecKey().toBigInteger());
					List<QuotlineSupp> quotlineSupps = EpbApplicationUtility.getEntityBeanResultList(QuotlineSupp.class,
							"SELECT * FROM QUOTLINE_SUPP WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ", Arrays.asList(mainRecKey, masRecKey));
					// A null result skips the line, so it is absent from the map. An empty list is
					// still stored and keeps the line as a key.
					if (quotlineSupps == null) {
						continue;
					}
					// The map is a HashMap, so its iteration order does not follow the query order
					// built above.
					lineItemToSubLineItemsMapping.put(quotline, quotlineSupps);
				}
            }else if (srcCode.equals("SON")){
				BigDecimal mainRecKey = ((Somas) legacyDataBindingHeaderModule.getComponentBindingSource()).getRecKey();
				List Solines = new ArrayList<>();
				{
					// Same top-level line query as the quotation branch, against SOLINE.
					List<Soline> saveSolines = EpbApplicationUtility.getEntityBeanResultList(Soline.class,
							"SELECT * FROM SOLINE A WHERE A.MAIN_REC_KEY = ? AND A.REF_REC_KEY IS NULL AND NOT EXISTS (SELECT 1 FROM SOLINE WHERE MAS_REC_KEY = A.MAS_REC_KEY AND REF_REC_KEY = A.REC_KEY) ORDER BY LINE_NO, REC_KEY ASC", Arrays.asList(mainRecKey));
					if (saveSolines != null) {
						Solines.addAll(saveSolines);
					}
				}
				{
					// Component lines of the sales order, appended after the top-level lines as in
					// the quotation branch.
					List<Soline> kitSolines = EpbApplicationUtility.getEntityBeanResultList(Soline.class,
							"SELECT * FROM SOLINE WHERE MAIN_REC_KEY = ? AND REF_REC_KEY IS NOT NULL ORDER BY REC_KEY ASC", Arrays.asList(mainRecKey));
					if (kitSolines != null) {
						Solines.addAll(kitSolines);
					}
				}
				// Each sales-order line is keyed to its SOLINE_SUPP rows, using the same key
				// conversion and null handling as the quotation branch.
				for (Object soline : Solines) {
					BigInteger masRecKey = (((Soline) soline).getRecKey() == null ? null : ((Soline) soline).getRecKey().toBigInteger());
					List<SolineSupp> solineSupps = EpbApplicationUtility.getEntityBeanResultList(SolineSupp.class,
							"SELECT * FROM SOLINE_SUPP WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ", Arrays.asList(mainRecKey, masRecKey));
					if (solineSupps == null) {
						continue;
					}
					lineItemToSubLineItemsMapping.put(soline, solineSupps);
				}
			}
			// Empty when no line returned a supplier list (null results were skipped). The RFQ
			// dialog is then never opened. This lookup uses the home charset, whereas the earlier
			// messages use the shared charset.
			if (lineItemToSubLineItemsMapping.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The dialog receives the full map, including supplier rows, so it can work per line
            // and per supplier.
            GenerateRfqDialog generateRfqDialog = new GenerateRfqDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), legacyDataBindingHeaderModule.getComponentBindingSource(), lineItemToSubLineItemsMapping);
            generateRfqDialog.setLocationRelativeTo(null);
            generateRfqDialog.setVisible(true);
            // The flag is read after setVisible returns; a cancelled or failed generation ends the
            // action with no log prompt.
            if (!generateRfqDialog.isGenerated()) {
                // If not successful, stop here.
                return;
            }
            // Ask whether to view RFQ generation log.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
            // Only an explicit YES opens the log. NO or closing the confirmation ends the action.
            decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION == decision) {
                doViewRfqGenerationLog();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Opens the B2BLOG application filtered to this document's record key and the RFQ target code.
     * It has no preconditions and can run in any document state.
     */
    public void doViewRfqGenerationLog() {
        try {
            Map<String, Object> parameters = new HashMap<>();
            String srcRecKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            String toSrcCode = "RFQN";
            parameters.put("SRC_REC_KEY", srcRecKey);
            // The literal is passed directly, so the local toSrcCode above has no effect on the
            // call.
            parameters.put("TO_SRC_CODE", "RFQN");
            EpbApplicationUtility.callEpbApplication("B2BLOG", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Asks the server to allocate suppliers to the whole document, using an allocation type chosen
     * in a dialog. Unlike the generate actions, it does not call basicCheckPassed, so status, app
     * code and line checks are left to the server. The app code is still checked below before the
     * call.
     */
    public void doAllocate() {
        try {
            EpMsg epMsg;
            int decision;
            
            // Firstly, save the data, if modifications exist.
            if (legacyDataBindingHeaderModule.isDocumentModified()) {
                if (!legacyDataBindingHeaderModule.doSave()) {
                    epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                // Then force to turn to 'view' mode.
                if (checkinAndTurnToView() == false) {
                    // If failed, stop here.
                    return;
                }
            } else if (legacyDataBindingHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                if (checkinAndTurnToView() == false) {
                    // If failed, stop here.
                    return;
                }
            }
            

            // Ask whether to do allocation.
            epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, "Confirm");
            decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return ;
            }
            Map<String, Object> parametersMap = new HashMap<>();
            // The parameters map is created empty and not read afterwards in this method.
            Back2BackAllocateTypeDialog dialog = new Back2BackAllocateTypeDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), parametersMap);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // The "A" default is always replaced by the dialog's value once the dialog is not
            // cancelled.
            String allocateType = "A";
            if (dialog.isCancelled()) {
                return;
            }
            allocateType = dialog.getAllocateType();
            // Call the service.
            ReturnValueManager returnValueManager;
            String charset  = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            String timeStamp = EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource());
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            // Maps the app code to the document type the service expects: QUOTN becomes "QUOT" and
            // SON becomes "SO". Any other app code is rejected before any remote call.
            if ("QUOTN".equals(srcAppCode)) {
                returnValueManager = new EpbWebServiceConsumer().consumeDocAllocateSupp(charset, siteNum, recKey, timeStamp, userId, "QUOT", allocateType); 
            }else if("SON".equals(srcAppCode)){
                returnValueManager = new EpbWebServiceConsumer().consumeDocAllocateSupp(charset, siteNum, recKey, timeStamp, userId, "SO", allocateType);
            } else {
                EpbSimpleMessenger.showSimpleMessage("Function not implemented for this application: " + srcAppCode);
                return;
            }
            // Handle exception.
            if (returnValueManager == null) {
                epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // Handle error.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
			
			
			
            // Refresh the document header data.
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            // Success.
            epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_11", MSG_ID_11, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Mirrors doGenerateRfq but opens the PO dialog with only the set of lines. Unlike the RFQ
     * flow, it has no empty-map check, so the dialog opens even when no line returned a supplier
     * list.
     */
    public void doGeneratePo() {
        try {
            int decision;
            
            // Firstly, save the data, if modifications exist.
            if (legacyDataBindingHeaderModule.isDocumentModified()) {
                if (!legacyDataBindingHeaderModule.doSave()) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                // Then force to turn to 'view' mode.
                if (checkinAndTurnToView() == false) {
                    // If failed, stop here.
                    return;
                }
            } else if (legacyDataBindingHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                if (checkinAndTurnToView() == false) {
                    // If failed, stop here.
                    return;
                }
            }

            // Check if ready.
            if (!basicCheckPassed(true)) {
                return;
            }
            
            // Load preferred supplier mappings.
            Map lineItemToSubLineItemsMapping = new HashMap();
            String srcCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            if (srcCode.equals("QUOTN")){
				// Same line collection as in RFQ generation: top-level lines without components,
				// then component lines.
				BigDecimal mainRecKey = ((Quotmas) legacyDataBindingHeaderModule.getComponentBindingSource()).getRecKey();
				List quotlines = new ArrayList<>();
				{
					List<Quotline> saveQuotlines = EpbApplicationUtility.getEntityBeanResultList(Quotline.class,
							"SELECT * FROM QUOTLINE A WHERE A.MAIN_REC_KEY = ? AND A.REF_REC_KEY IS NULL AND NOT EXISTS (SELECT 1 FROM QUOTLINE WHERE MAS_REC_KEY = A.MAS_REC_KEY AND REF_REC_KEY = A.REC_KEY) ORDER BY LINE_NO, REC_KEY ASC", Arrays.asList(mainRecKey));
					if (saveQuotlines != null) {
						quotlines.addAll(saveQuotlines);
					}
				}
				{
					List<Quotline> kitQuotlines = EpbApplicationUtility.getEntityBeanResultList(Quotline.class,
							"SELECT * FROM QUOTLINE WHERE MAIN_REC_KEY = ? AND REF_REC_KEY IS NOT NULL ORDER BY REC_KEY ASC", Arrays.asList(mainRecKey));
					if (kitQuotlines != null) {
						quotlines.addAll(kitQuotlines);
					}
				}
				for (Object quotline : quotlines) {
					// Converts the line's record key to match QUOTLINE_SUPP.MAS_REC_KEY; any
					// fractional part is dropped.
					BigInteger masRecKey = (((Quotline) quotline).getRecKey() == null ? null : ((Quotline) quotline).getRecKey().toBigInteger());
					List<QuotlineSupp> quotlineSupps = EpbApplicationUtility.getEntityBeanResultList(QuotlineSupp.class,
							"SELECT * FROM QUOTLINE_SUPP WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ", Arrays.asList(mainRecKey, masRecKey));
					// Lines with a null supplier result are skipped and so are not offered to the
					// PO dialog.
					if (quotlineSupps == null) {
						continue;
					}
					lineItemToSubLineItemsMapping.put(quotline, quotlineSupps);
				}
            }else if (srcCode.equals("SON")){
				// Sales-order branch, collecting SOLINE rows the same way as in RFQ generation.
				BigDecimal mainRecKey = ((Somas) legacyDataBindingHeaderModule.getComponentBindingSource()).getRecKey();
				List Solines = new ArrayList<>();
				{
					List<Soline> saveSolines = EpbApplicationUtility.getEntityBeanResultList(Soline.class,
							"SELECT * FROM SOLINE A WHERE A.MAIN_REC_KEY = ? AND A.REF_REC_KEY IS NULL AND NOT EXISTS (SELECT 1 FROM SOLINE WHERE MAS_REC_KEY = A.MAS_REC_KEY AND REF_REC_KEY = A.REC_KEY) ORDER BY LINE_NO, REC_KEY ASC", Arrays.asList(mainRecKey));
					if (saveSolines != null) {
						Solines.addAll(saveSolines);
					}
				}
				{
					List<Soline> kitSolines = EpbApplicationUtility.getEntityBeanResultList(Soline.class,
							"SELECT * FROM SOLINE WHERE MAIN_REC_KEY = ? AND REF_REC_KEY IS NOT NULL ORDER BY REC_KEY ASC", Arrays.asList(mainRecKey));
					if (kitSolines != null) {
						Solines.addAll(kitSolines);
					}
				}
				for (Object soline : Solines) {
					// Key conversion for SOLINE_SUPP, the same as in the quotation branch.
					BigInteger masRecKey = (((Soline) soline).getRecKey() == null ? null : ((Soline) soline).getRecKey().toBigInteger());
					List<SolineSupp> solineSupps = EpbApplicationUtility.getEntityBeanResultList(SolineSupp.class,
							"SELECT * FROM SOLINE_SUPP WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY REC_KEY ", Arrays.asList(mainRecKey, masRecKey));
					if (solineSupps == null) {
						continue;
					}
					lineItemToSubLineItemsMapping.put(soline, solineSupps);
				}
			}
            // Only keySet is passed, so the supplier rows loaded above serve only to decide which
            // lines are included. A line whose supplier list is empty is still included.
            GeneratePoDialog generatePoDialog = new GeneratePoDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), legacyDataBindingHeaderModule.getComponentBindingSource(), lineItemToSubLineItemsMapping.keySet());
            generatePoDialog.setLocationRelativeTo(null);
            generatePoDialog.setVisible(true);
            if (!generatePoDialog.isGenerated()) {
                // If not successful, stop here.
                return;
            }
            // Ask whether to view PO generation log.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
            // Only YES opens the PO generation log; any other answer ends the action.
            decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION == decision) {
                doViewPoGenerationLog();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Opens B2BLOG for this document with the PO target code, in the same way as the RFQ log
     * action.
     */
    public void doViewPoGenerationLog() {
        try {
            Map<String, Object> parameters = new HashMap<>();
            String srcRecKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            String toSrcCode = "PON";
            parameters.put("SRC_REC_KEY", srcRecKey);
            parameters.put("TO_SRC_CODE", "PON");
            EpbApplicationUtility.callEpbApplication("B2BLOG", parameters, legacyDataBindingHeaderModule.getApplicationHomeVariable());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Asks the server to allocate default suppliers for the document. It has no type dialog and no
     * basicCheckPassed call. The raw app code (QUOTN or SON) is sent unchanged.
     */
    public void doAllocateDefSupplier() {
        try {
            EpMsg epMsg;
            int decision;
            
            // Firstly, save the data, if modifications exist.
            if (legacyDataBindingHeaderModule.isDocumentModified()) {
                if (!legacyDataBindingHeaderModule.doSave()) {
                    epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                // Then force to turn to 'view' mode.
                if (checkinAndTurnToView() == false) {
                    // If failed, stop here.
                    return;
                }
            } else if (legacyDataBindingHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                if (checkinAndTurnToView() == false) {
                    // If failed, stop here.
                    return;
                }
            }

            // Ask whether to do allocation.
            epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_14", MSG_ID_14, "Confirm");
            decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return ;
            }

            // Call the service.
            ReturnValueManager returnValueManager;
            String charset  = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String recKey = EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource());
            String timeStamp = EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource());
            String userId = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId();
            String srcAppCode = legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            // No app-code branch: any app code reaches the service, which decides whether it
            // applies.
            returnValueManager = new EpbWebServiceConsumer().consumeAllocateDefSupp(charset, siteNum, srcAppCode, recKey, timeStamp, userId);

            // Handle exception.
            if (returnValueManager == null) {
                epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_15", MSG_ID_15, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // Handle error.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // Refresh the document header data.
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            // Success.
            epMsg = EpbCommonQueryUtility.getMessage(legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_17", MSG_ID_17, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Checks the document in on the server using its table, record key and timestamp. On success
     * it switches the header to the online VIEWING state. It returns false after showing a message
     * on a null reply, a rejection or any exception, and the callers stop at that point.
     */
    private boolean checkinAndTurnToView() {
        try {
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(),
                    EpbSharedObjects.getSiteNum(),
                    legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeUserId(),
                    EpbBeansUtility.parseTableAnnotation(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    EpbBeansUtility.parseRecKey(legacyDataBindingHeaderModule.getComponentBindingSource()),
                    EpbBeansUtility.parseTimeStamp(legacyDataBindingHeaderModule.getComponentBindingSource()));
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", OnlineDocumentHeaderModule.class.getSimpleName(), "MSG_ID_20", MSG_ID_20, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Internal system error.
                return false;
            }
            // A null message ID throws here; the catch below then reports it and returns false.
            if (!returnValueManager.getMsgID().equals("OK")) {
                // Business rule failure.
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            // Successful.
            legacyDataBindingHeaderModule.rollStateMachine(OnlineDocumentHeaderModule.State.VIEWING);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     * Casts the header to LegacyDataBindingHeaderModule; a DocumentHeaderModule that is not one
     * throws ClassCastException here.
     */
    public BackToBackFunctionModule(BackToBackFunctionMenu backToBackFunctionMenu, DocumentHeaderModule documentHeaderModule) {
        this(backToBackFunctionMenu, (LegacyDataBindingHeaderModule) documentHeaderModule);
    }
    
    public BackToBackFunctionModule(BackToBackFunctionMenu backToBackFunctionMenu, LegacyDataBindingHeaderModule legacyDataBindingHeaderModule) {
        this.backToBackFunctionMenu = backToBackFunctionMenu;
        this.legacyDataBindingHeaderModule = legacyDataBindingHeaderModule;
        
        // Registers one listener per module instance. Each menu event runs its action
        // synchronously on the thread that fires it, so dialogs and service calls block that
        // thread until they finish.
        this.backToBackFunctionMenu.addBackToBackFunctionMenuListenerListener(new BackToBackFunctionMenuListener() {
            @Override
            public void generateRfq() {
                doGenerateRfq();
            }

            @Override
            public void viewRfqGenerationLog() {
                // The log actions are wired directly and skip all save, check-in and readiness
                // steps.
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
                // Default-supplier allocation goes to its own method, separate from the type-based
                // allocation wired above.
                doAllocateDefSupplier();
            }
        });
    }
}
