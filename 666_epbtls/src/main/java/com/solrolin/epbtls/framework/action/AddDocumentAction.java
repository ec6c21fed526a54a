/*
 * Runs as a Swing action on an enquiry view and opens another application so the user can create a
 * new document there. When triggered, it takes the ApplicationHome from the compound view's value
 * contexts and checks that the user holds the NEW privilege for that application. It refuses to
 * act while the view is still loading. It then builds a parameter map with no record key, an
 * editable flag and an empty key list, together with a value context that wraps the compound view,
 * and passes it to the target application. The display name, icon and descriptions are set once,
 * during construction, from the resource bundle.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AddDocumentAction extends AbstractAction {
    
    private static final Log LOG = LogFactory.getLog(AddDocumentAction.class);
    /**
     * Privilege key passed to checkPrivilege along with the current user, location and application
     * code; if the check fails, the action only shows a message.
     */
    private static final String PRIVILEGE_NEW = "NEW";
    
    private static final String PARAMETER_REC_KEY = "REC_KEY";
    private static final String PARAMETER_EDITABLE = "EDITABLE";
    private static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    
    /**
     * These three build the target code when none is given: "PO" becomes "PON", but "PR" maps to
     * "PRNN" rather than "PRN".
     */
    private static final String SUFFIX = "N";
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final View compoundView;
    /**
     * Null means the target is derived from the current application code at the time of each
     * action.
     */
    private final String optionalTargetAppCode;
    
    public AddDocumentAction(View compoundView) {
        // Passes null so that every trigger derives the target application from the view's own
        // application code.
        this(compoundView, null);
    }

    public AddDocumentAction(View compoundView, String optionalAppCode) {
        this.compoundView = compoundView;
        this.optionalTargetAppCode = optionalAppCode;
        // Field initializers run before this, so the bundle that postInit reads is already loaded.
        postInit();
    }    
    
    @Override
    public void actionPerformed(ActionEvent e) {
        ApplicationHome applicationHome = getApplicationHome();        
        // A view that is not an enquiry view, or that has no application home, makes the action do
        // nothing and show no message.
        if (applicationHome == null) {
            LOG.debug("no application home found");
            return;
        }
        boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(
                applicationHome.getUserId(), 
                applicationHome.getLocId(), 
                applicationHome.getAppCode(), 
                PRIVILEGE_NEW);
        
        if (!privilegeCheckResult) {
            JOptionPane.showMessageDialog(
                    null, 
                    bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), 
                    (String) getValue(NAME), 
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // The action refuses while the view is still fetching data, so the called application is
        // never opened over a half-loaded view.
        if (EnquiryViewBuilder.isWorking(compoundView, -1)) {
            JOptionPane.showMessageDialog(
                    null, 
                    bundle.getString("MESSAGE_WAIT_FOR_DATA_LOADING"), 
                    (String) getValue(NAME), 
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PARAMETER_REC_KEY, null);
        parameters.put(PARAMETER_EDITABLE, Boolean.TRUE);
        parameters.put(PARAMETER_REC_KEY_LIST, new ArrayList<String>());
        
        AddDocumentActionValueContext atvc = new AddDocumentActionValueContext(compoundView);
        // Stored under the ValueContext class name, so the called application reaches it through
        // the same key as any other parameter.
        parameters.put(ValueContext.class.getName(), atvc);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The home variable is re-initialized from its own org, location, charset, user and
        // application values before it is handed on.
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable, 
                applicationHomeVariable.getHomeOrgId(), 
                applicationHomeVariable.getHomeLocId(), 
                applicationHomeVariable.getHomeCharset(), 
                applicationHomeVariable.getHomeUserId(), 
                applicationHomeVariable.getHomeAppCode());
        // The explicit code wins; otherwise "PR" maps to "PRNN" and any other code, such as "INV",
        // gets the suffix to give "INVN".
        String targetAppCode = optionalTargetAppCode == null ? 
          (PR.equals(applicationHome.getAppCode()) ? PRNN : applicationHome.getAppCode() + SUFFIX) : 
                optionalTargetAppCode;         
        EpbApplicationUtility.callEpbApplication(
                targetAppCode, 
                parameters, 
                applicationHomeVariable);
        
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_ADD_DOCUMENT"));   
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/add16.png")));
        // The tooltip and long description reuse the localized name, so changing
        // ACTION_ADD_DOCUMENT updates all three.
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));        
    }


    private ApplicationHome getApplicationHome() {
        if (!EnquiryViewBuilder.isEnquiryView(compoundView)) {
            return null;
        }
        ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(compoundView);
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // The array only served the lookup, so its slots are nulled and it no longer holds
        // references to the contexts.
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }
    
}
