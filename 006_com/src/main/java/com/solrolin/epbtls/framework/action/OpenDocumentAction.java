/*
 * Opens the document behind the selected enquiry row in its document application, read-only or for
 * editing, as fixed at construction. act checks the EDIT privilege when editing and refuses while
 * the view is still loading. It then builds a parameter map with the record key, the editable
 * flag, an empty key list and a value context for the row. It points an ApplicationHomeVariable at
 * the row's location and organisation before calling the target application. furtherCheckEnabled
 * restricts editing by the row's status flag, the app code and the APPROVINGEDIT setting, and
 * postInit picks the label and icon from the same flag.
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OpenDocumentAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(OpenDocumentAction.class);

    private static final String PRIVILEGE_EDIT = "EDIT";

    private static final String PARAMETER_REC_KEY = "REC_KEY";
    private static final String PARAMETER_EDITABLE = "EDITABLE";
    private static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";

    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";

    /**
     * Appended to the current app code to form the target when none is given, e.g. "ABC" opens
     * "ABCN".
     */
    private static final String SUFFIX = "N";

    /**
     * PR and PRNN are used only in act's choice of target; WO and WON only in furtherCheckEnabled,
     * where both the enquiry code and the document code count.
     */
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";
    private static final String WO = "WO";
    private static final String WON = "WON";

    /**
     * Status flag values compared in furtherCheckEnabled; any other value disables editing.
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_LOCKING = "L";
    private static final String STATUS_APPROVING = "C";

    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    /**
     * Fixed for the life of the action. It drives the privilege check, the EDITABLE parameter, the
     * enablement rule, and the label and icon.
     */
    private final boolean openForEditing;
    /**
     * When null, act derives the target from the current app code; otherwise this code is opened
     * as given.
     */
    private final String optionalTargetAppCode;

    @Deprecated
    public OpenDocumentAction(View compoundView, int blockViewIndex, boolean openForEditing) {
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
        // Delegates with a null target, so the target app code is derived in act.
        this(compoundView, block, openForEditing, null);
    }

    public OpenDocumentAction(View compoundView, Block block, boolean openForEditing, String optionalTargetAppCode) {
        super(compoundView, block);
        this.openForEditing = openForEditing;
        this.optionalTargetAppCode = optionalTargetAppCode;
        postInit();
    }

    @Override
    public void act(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome != null) {
                // Viewing needs no privilege; only editing asks for EDIT, and a refusal returns
                // before anything is opened.
                if (openForEditing) {
                    boolean privilegeCheckResult = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_EDIT);
                    if (!privilegeCheckResult) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                // While the view reports it is still working, the user is asked to wait and
                // nothing opens; the action can simply be retried.
                if (EnquiryViewBuilder.isWorking(compoundView, -1)) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_WAIT_FOR_DATA_LOADING"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                Map map = PropertyUtils.describe(bean);
                // The cast needs recKey to be a BigDecimal or null; any other type throws
                // ClassCastException, which is caught and logged below.
                BigDecimal recKey = (BigDecimal) map.get(PROPERTY_REC_KEY);
                Map<String, Object> parameters = new HashMap<>();
                parameters.put(PARAMETER_REC_KEY, recKey);
                parameters.put(PARAMETER_EDITABLE, openForEditing);
                // REC_KEY_LIST is always passed as an empty list here.
                parameters.put(PARAMETER_REC_KEY_LIST, new ArrayList<>());
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                // A non-empty locId on the row replaces the home location, and the organisation is
                // looked up from it. A row in location L2 therefore opens under L2 and L2's
                // organisation even when the user works in L1.
                if (map.containsKey(PROPERTY_LOC_ID)) {
                    String locId = (String) map.get(PROPERTY_LOC_ID);
                    if (locId != null && locId.length() != 0) {
                        applicationHomeVariable.setHomeLocId(locId);
                        String orgId = BusinessUtility.getOrgIdOfLocId(locId);
                        if (orgId != null && orgId.length() != 0) {
                            applicationHomeVariable.setHomeOrgId(orgId);
                        }
                    }
                }
                // Checked after locId, so a non-empty orgId on the row overrides the organisation
                // looked up from the location.
                if (map.containsKey(PROPERTY_ORG_ID)) {
                    String orgId = (String) map.get(PROPERTY_ORG_ID);
                    if (orgId != null && orgId.length() != 0) {
                        applicationHomeVariable.setHomeOrgId(orgId);
                    }
                }
                // Passes the possibly overridden organisation and location back in, with the
                // charset, user and app code unchanged, before the variable is handed to the
                // target application.
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        applicationHomeVariable,
                        applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(),
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeUserId(),
                        applicationHomeVariable.getHomeAppCode());
                // The context holds the view, the selected row index and the edit flag, and goes
                // into the parameters under the ValueContext class name.
                ValueContext context = new OpenDocumentActionValueContext(super.compoundView, super.getSelectionIndex(), openForEditing);
                parameters.put(ValueContext.class.getName(), context);
                // the document screen is the enquiry app code with a suffix, PR maps to PRNN
                String targetAppCode;
                // With no explicit target, app code WO yields WON; an explicit target is used
                // unchanged, whatever the current app code.
                if (optionalTargetAppCode == null) {
                    if (PR.equals(applicationHome.getAppCode())) {
                        targetAppCode = PRNN;
                    } else {
                        targetAppCode = applicationHome.getAppCode() + SUFFIX;
                    }
                } else {
                    targetAppCode = optionalTargetAppCode;
                }
                EpbApplicationUtility.callEpbApplication(targetAppCode, parameters, applicationHomeVariable);
            } else {
                LOG.debug("no application home found");
            }
        } catch (Throwable ex) {
            LOG.error("error opening document", ex);
        }
    }

    /**
     * Decides per row whether the action is enabled. View mode is always enabled, and any
     * exception, such as a bean without statusFlg, disables it.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (openForEditing) {
                ApplicationHome applicationHome = super.getApplicationHome();
                String statusFlg = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
                // The setting is read on every check, even when the status makes it irrelevant.
                String approveingEditSetting = EpbCommonQueryUtility.getSetting("APPROVINGEDIT");
                // Checked first, so a locked row under WO or WON is refused before the L case
                // below could enable it.
                if (STATUS_LOCKING.equals(statusFlg) && (WO.equals(applicationHome.getAppCode()) || WON.equals(applicationHome.getAppCode()))) {
                    return false;
                } else if (STATUS_ACTIVE.equals(statusFlg) || STATUS_LOCKING.equals(statusFlg)
                        || STATUS_APPROVING.equals(statusFlg) && "Y".equals(approveingEditSetting)) {
                    // && binds tighter than ||, so the setting matters only for C. A and L always
                    // enable, while C needs APPROVINGEDIT equal to "Y", so status C with setting
                    // "N" returns false.
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } catch (Throwable ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * openForEditing is already assigned here, because both non-delegating constructors set it
     * before calling this.
     */
    private void postInit() {
        if (openForEditing) {
            putValue(NAME, bundle.getString("ACTION_OPEN_TO_EDIT_DOCUMENT"));
            putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/edit16_2.png")));
        } else {
            putValue(NAME, bundle.getString("ACTION_OPEN_TO_VIEW_DOCUMENT"));
            putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/view16.png")));
        }
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
    }
}
