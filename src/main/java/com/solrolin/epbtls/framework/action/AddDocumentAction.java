/*
 * Launches a target application in new-record mode from an enquiry view when the "Add Document"
 * command fires. On each trigger it finds the application home among the view's value contexts and
 * checks the user's NEW privilege for the current application. It refuses to start while the view
 * is still loading data. It then passes a null record key, an editable flag, an empty key list and
 * a value context wrapping the view to the target application. The target code is either the one
 * given to the constructor or derived from the current application code.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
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

/**
 * Action class for menu item "Add Document".
 */
public class AddDocumentAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        ApplicationHome applicationHome = getApplicationHome();
        // A null home means the view is not an enquiry view or none of its value contexts holds a
        // home, so the action ends without any message.
        if (applicationHome == null) {
            LOG.debug("no application home found");
            return;
        }
        // The check uses the current home's user, location and application code together with the
        // NEW privilege; a failing check shows the localized message under the action's own name
        // as dialog title.
        boolean privilegeCheckResult = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_NEW);
        if (privilegeCheckResult==false) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (EnquiryViewBuilder.isWorking(compoundView, -1)==true) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_WAIT_FOR_DATA_LOADING"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        Map<String, Object> parameters = new HashMap();
           // No record key is passed and the key list starts empty, so the launched application
           // receives no existing document to open.
           parameters.put(PARAMETER_REC_KEY, null);
        parameters.put(PARAMETER_EDITABLE, true);
        parameters.put(PARAMETER_REC_KEY_LIST, new ArrayList());
        AddDocumentActionValueContext context = new AddDocumentActionValueContext(compoundView);
        parameters.put(ValueContext.class.getName(), context);    
        // The variable is built from the current home and then initialized with its own home org,
        // location, charset, user and app code before being handed to the launched application.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeAppCode());
        String targetAppCode;
        if (optionalTargetAppCode==null) {
            // Without an explicit target, "PR" maps to "PRNN" and any other code gets "N"
            // appended, so "SO" becomes "SON"; the ternary binds the concatenation to the else
            // branch only.
            targetAppCode = PR.equals(applicationHome.getAppCode())?PRNN:applicationHome.getAppCode() + SUFFIX;
        } else {
            targetAppCode = optionalTargetAppCode;
        }
        EpbApplicationUtility.callEpbApplication(targetAppCode, parameters, applicationHomeVariable);
    }

    /**
     * The tooltip and long description reuse the localized name; the icon is loaded from the
     * classpath resource.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_ADD_DOCUMENT"));
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/add16.png")));
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
    }

    private ApplicationHome getApplicationHome() {
        if (EnquiryViewBuilder.isEnquiryView(compoundView)==false) {
            return null;
        }
        // Reached only for enquiry views; the home is searched for among all value contexts the
        // builder returns.
        ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(compoundView);
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // The array entries are cleared once the home has been taken out of it.
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    private static final Log LOG = LogFactory.getLog(AddDocumentAction.class);
    private static final String PRIVILEGE_NEW = "NEW";
    private static final String PARAMETER_REC_KEY = "REC_KEY";
    private static final String PARAMETER_EDITABLE = "EDITABLE";
    private static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    private static final String SUFFIX = "N";
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final View compoundView;
    /**
     * Null selects the derived target code in actionPerformed.
     */
    private final String optionalTargetAppCode;

    /**
     * Algorithm:
     * target application = the same application of the current enquiry view + N, initialized by the application home from the current enquiry view
     * 
     * @param compoundView View
     */
    public AddDocumentAction(View compoundView) {
        this(compoundView, null);
    }

    /**
     * Algorithm:
     * target application = optional target application code, initialized by the application home from the current enquiry view
     * 
     * @param compoundView View
     * @param optionalAppCode Optional application code
     */
    public AddDocumentAction(View compoundView, String optionalAppCode) {
        this.compoundView = compoundView;
        this.optionalTargetAppCode = optionalAppCode;
        // Runs after both fields are set; bundle is a field initializer, so it is already loaded
        // when postInit reads it.
        postInit();
    }

}
