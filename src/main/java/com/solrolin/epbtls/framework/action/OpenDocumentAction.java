/*
 * Opens the document in the single selected row in another application, read-only or for editing
 * depending on openForEditing. act checks the UPDATE privilege only when editing, refuses while
 * the enquiry view is still loading, and adjusts the home location and organisation from the row.
 * It then calls EpbApplicationUtility.callEpbApplication with a parameter map holding the record
 * key, the editable flag, an empty key list and an OpenDocumentActionValueContext.
 * furtherCheckEnabled uses the row's statusFlg and the current app code to decide whether editing
 * is allowed, and in view mode it always allows it. postInit picks the label and icon by mode.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Special action that opens the selected document in the target application.
 */
public class OpenDocumentAction extends SingleSelectAction {
    
    /**
     * Every failure, such as a wrong property type or an error from the called application, is
     * caught and logged, and nothing is opened.
     */
    public void act(Object rawData) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            
            if (applicationHome == null) {
                LOG.debug("no application home found");
                return;
            }
            
            // Viewing needs no privilege; only edit mode checks UPDATE for the current user,
            // location and app code.
            if (this.openForEditing == true) {
                final boolean passed = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_UPDATE);
                if (passed == false) {
                    JOptionPane.showMessageDialog(
                            null,
                            this.bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"),
                            (String) this.getValue(Action.NAME),
                            JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
            
            // While the enquiry view still reports it is working, the user is told to wait and
            // nothing opens.
            if (EnquiryViewBuilder.isWorking(super.compoundView, -1)) {
                JOptionPane.showMessageDialog(
                        null,
                        this.bundle.getString("MESSAGE_WAIT_FOR_DATA_LOADING"),
                        (String) this.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            final Map<String, Object> dataMap = PropertyUtils.describe(rawData);
            // The cast requires recKey to be a BigDecimal; any other type throws
            // ClassCastException, which is caught below. A row with no recKey passes null on.
            final BigDecimal recKey = (BigDecimal) dataMap.get(PROPERTY_REC_KEY);
            
            final Map<String, Object> parameters = new HashMap<>();
            parameters.put(PARAMETER_REC_KEY, recKey);
            parameters.put(PARAMETER_EDITABLE, this.openForEditing);
            // The target receives an empty list under REC_KEY_LIST rather than no entry at all.
            parameters.put(PARAMETER_REC_KEY_LIST, new ArrayList<BigDecimal>());
            
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // A non-empty row locId replaces the home location and, when a non-empty org can be
            // found for it, the home org. A non-empty row orgId checked afterwards wins. Example:
            // row locId L2, whose org is O2, plus row orgId O3 gives home loc L2 and home org O3.
            if (dataMap.containsKey(PROPERTY_LOC_ID)) {
                final String locId = (String) dataMap.get(PROPERTY_LOC_ID);
                if (!(locId == null || locId.length() == 0)) {
                    applicationHomeVariable.setHomeLocId(locId);
                    
                    final String orgId = BusinessUtility.getOrgIdOfLocId(locId);
                    if (!(orgId == null || orgId.length() == 0)) {
                        applicationHomeVariable.setHomeOrgId(orgId);
                    }
                }
            }
            if (dataMap.containsKey(PROPERTY_ORG_ID)) {
                final String orgId = (String) dataMap.get(PROPERTY_ORG_ID);
                if (!(orgId == null || orgId.length() == 0)) {
                    applicationHomeVariable.setHomeOrgId(orgId);
                }
            }
            // Re-runs initialisation with the variable's own values after the overrides above have
            // been applied, so the overrides are in place when it runs.
            EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
                    applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(),
                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeAppCode());
            
            // Carries the compound view, the selected row index and the mode to the target, stored
            // under the ValueContext class name as the key.
            final OpenDocumentActionValueContext valueContext = new OpenDocumentActionValueContext(super.compoundView, super.getSelectionIndex(), this.openForEditing);
            parameters.put(ValueContext.class.getName(), valueContext);
            
            // An explicit target app code wins. Otherwise PR maps to PRNN and any other code gets
            // N appended, e.g. WO becomes WON.
            final String targetAppCode = this.optionalTargetAppCode == null ? 
                    (PR.equals(applicationHome.getAppCode()) ? PRNN : applicationHome.getAppCode() + SUFFIX) :
                    this.optionalTargetAppCode;
            
            EpbApplicationUtility.callEpbApplication(targetAppCode, parameters, applicationHomeVariable);    
        } catch (Throwable ex) {
            LOG.error("error opening document", ex);
        }
    }

    /**
     * In edit mode, decides from the row's status whether the action is enabled. Any exception,
     * such as a missing statusFlg property, disables it.
     */
    public boolean furtherCheckEnabled(Object rawData) {
        try {
            if (this.openForEditing == false)
                return true;
            
            final ApplicationHome applicationHome = super.getApplicationHome();
            
            final String statusFlg = BeanUtils.getProperty(rawData, PROPERTY_STATUS_FLG);
            
            final String approveingEditSetting = BusinessUtility.getSetting("APPROVINGEDIT");
            
            // A document with STATUS_LOCKING can never be edited under any of these sixteen app
            // codes.
            if (STATUS_LOCKING.equals(statusFlg) &&
                    (WO.equals(applicationHome.getAppCode()) || WON.equals(applicationHome.getAppCode()) ||
                    DN.equals(applicationHome.getAppCode()) || DNN.equals(applicationHome.getAppCode()) ||
                    SA.equals(applicationHome.getAppCode()) || SAN.equals(applicationHome.getAppCode()) ||
                    QUOT.equals(applicationHome.getAppCode()) || QUOTN.equals(applicationHome.getAppCode()) ||
                    RA.equals(applicationHome.getAppCode()) || RAN.equals(applicationHome.getAppCode()) ||
                    RACHG.equals(applicationHome.getAppCode()) || RACHGN.equals(applicationHome.getAppCode()) ||
                    BILLLIST.equals(applicationHome.getAppCode()) || BILLLISTN.equals(applicationHome.getAppCode()) ||
                    TRUCKNOTE.equals(applicationHome.getAppCode()) || TRUCKNOTEN.equals(applicationHome.getAppCode())
                    )
                    ) {
                return false;
            } else if (STATUS_LOCKING.equals(statusFlg) &&
                    (PICKLIST.equals(applicationHome.getAppCode()) || PICKLISTN.equals(applicationHome.getAppCode())) &&
                    "Y".equals(BusinessUtility.getAppSetting("PICKLISTN", applicationHome.getLocId(), applicationHome.getOrgId(),  "LOCKEDIT"))) {
                // For PICKLIST and PICKLISTN, a locked document is blocked only when the LOCKEDIT
                // setting of PICKLISTN for the current location and org is Y.
                return false;
            }
            
            // Active and locking statuses allow editing. Approving and approved allow it only when
            // APPROVINGEDIT is Y; e.g. statusFlg H with the setting N falls through to false.
            if (STATUS_ACTIVE.equals(statusFlg) || STATUS_LOCKING.equals(statusFlg) ||
                    ((STATUS_APPROVING.equals(statusFlg) || STATUS_APPROVED.equals(statusFlg)) && "Y".equals(approveingEditSetting))) {
                return true;
            }
            
            // Any other status, including a null statusFlg, disables editing.
            return false;
        } catch (Throwable ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Relies on openForEditing already being assigned, which every constructor does before calling
     * this.
     */
    private void postInit() {
        if (this.openForEditing) {
            this.putValue(Action.NAME, bundle.getString("ACTION_OPEN_TO_EDIT_DOCUMENT"));
            this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/edit16_2.png")));
        } else {
            this.putValue(Action.NAME, bundle.getString("ACTION_OPEN_TO_VIEW_DOCUMENT"));
            this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/view16.png")));
        }
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
    }

    private static final Log LOG = LogFactory.getLog(OpenDocumentAction.class);
    private static final String PARAMETER_REC_KEY = "REC_KEY";
    private static final String PARAMETER_EDITABLE = "EDITABLE";
    private static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PRIVILEGE_UPDATE = "UPDATE";
    private static final String SUFFIX = "N";
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";
    private static final String WO = "WO";
    private static final String WON = "WON";
    private static final String DN = "DN";
    private static final String DNN = "DNN";
    private static final String SA = "SA";
    private static final String SAN = "SAN";
    private static final String QUOT = "QUOT";
    private static final String QUOTN = "QUOTN";
    private static final String RA = "RA";
    private static final String RAN = "RAN";
    private static final String RACHG = "RACHG";
    private static final String RACHGN = "RACHGN";
    private static final String BILLLIST = "BILLLIST";
    private static final String BILLLISTN = "BILLLISTN";
    private static final String PICKLIST = "PICKLIST";
    private static final String PICKLISTN = "PICKLISTN";
    private static final String TRUCKNOTE = "TRUCKNOTE";
    private static final String TRUCKNOTEN = "TRUCKNOTEN";
    /**
     * Single-letter statusFlg codes compared against the row in furtherCheckEnabled.
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_LOCKING = "L";
    private static final String STATUS_APPROVING = "C";
    private static final String STATUS_APPROVED = "H";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final boolean openForEditing;
    /**
     * When null, the target app code is derived from the current app code in act.
     */
    private final String optionalTargetAppCode;

    @Deprecated
    public OpenDocumentAction(View compoundView, int blockViewIndex, boolean openForEditing) {
        // Delegates with a null target app code, so act derives the target.
        this(compoundView, blockViewIndex, openForEditing, null);
    }
    
    @Deprecated
    public OpenDocumentAction(View compoundView, int blockViewIndex, boolean openForEditing, String optionalTargetAppCode) {
        super(compoundView, blockViewIndex);
        
        this.openForEditing = openForEditing;
        this.optionalTargetAppCode = optionalTargetAppCode;
        postInit();
    }
    
    public OpenDocumentAction(View compoundView, Block block, boolean openForEditing) {
        // Delegates with a null target app code, so act derives the target.
        this(compoundView, block, openForEditing, null);
    }
    
    public OpenDocumentAction(View compoundView, Block block, boolean openForEditing, String optionalTargetAppCode) {
        super(compoundView, block);
        
        this.openForEditing = openForEditing;
        this.optionalTargetAppCode = optionalTargetAppCode;
        postInit();
    }
}
