/*
 * Implements a Swing action that opens the selected document in another application, either for
 * editing or only for viewing. act checks the EDIT privilege when editing and refuses while the
 * compound view is still loading. It then builds a parameter map with the record key, the editable
 * flag, an empty key list and an OpenDocumentActionValueContext. Next it prepares an
 * ApplicationHomeVariable and calls the target application through
 * EpbApplicationUtility.callEpbApplication. The target app code is either given to the constructor
 * or derived from the current one.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OpenDocumentAction extends SingleSelectAction{
    
    @Override
    public void act(Object object) {
        try{
            ApplicationHome applicationHome = super.getApplicationHome();
            if(applicationHome==null){
                LOG.debug("no application home found");
                return ;
            }
            // Viewing needs no privilege check; only opening for editing requires EDIT.
            if(openForEditing){
                boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_EDIT);
                if(!privilegeCheckResult){
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String)getValue(javax.swing.Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
            // Opening is refused while the view is still loading data, checked with block index
            // -1, and the user is told to wait.
            if(EnquiryViewBuilder.isWorking(compoundView, -1)){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_WAIT_FOR_DATA_LOADING"), (String)getValue(javax.swing.Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return ;
            }
            Map description = PropertyUtils.describe(object);
            // recKey is cast to BigDecimal, so a bean whose recKey has another type throws
            // ClassCastException, which is caught and logged below.
            BigDecimal recKey = (BigDecimal)description.get(PROPERTY_REC_KEY);
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put(PARAMETER_REC_KEY, recKey);
            parameters.put(PARAMETER_EDITABLE, openForEditing);
            parameters.put(PARAMETER_REC_KEY_LIST, new ArrayList<String>());
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // When the bean exposes a locId property, that value replaces the home location;
            // initializeApplicationHomeVariable is then called with the variable's own values,
            // including the replaced location.
            if(description.containsKey(PROPERTY_LOC_ID)){
                String locId = (String)description.get(PROPERTY_LOC_ID);
                applicationHomeVariable.setHomeLocId(locId);
            }
            EpbApplicationUtility.initializeApplicationHomeVariable(
                    applicationHomeVariable, 
                    applicationHomeVariable.getHomeOrgId(), 
                    applicationHomeVariable.getHomeLocId(), 
                    applicationHomeVariable.getHomeCharset(), 
                    applicationHomeVariable.getHomeUserId(), 
                    applicationHomeVariable.getHomeAppCode());
            
            // The context carries the compound view, the lowest selected row index and the editing
            // flag, and travels in the map under ValueContext's class name.
            OpenDocumentActionValueContext context = new OpenDocumentActionValueContext(compoundView, super.selectionModel.getMinSelectionIndex(), openForEditing);
            parameters.put(ValueContext.class.getName(), context);
            
            // An explicit target always wins. Without one, the code is the current app code plus
            // N, except that PR maps to PRNN; for example, app XY opens XYN, while PR opens PRNN.
            String targetAppCode = optionalTargetAppCode==null?
                (PR.equals(applicationHome.getAppCode())?
                    PRNN:
                    applicationHome.getAppCode()+SUFFIX):
                optionalTargetAppCode;
            
            EpbApplicationUtility.callEpbApplication(targetAppCode, parameters, applicationHomeVariable);
        }catch(Throwable ex){
            LOG.error("error opening document", ex);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(OpenDocumentAction.class);
    
    private static final String PRIVILEGE_EDIT = "EDIT";
    private static final String PARAMETER_REC_KEY = "REC_KEY";
    private static final String PARAMETER_EDITABLE = "EDITABLE";
    private static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOC_ID = "locId";
    /**
     * Used only to derive the target app code in act.
     */
    private static final String SUFFIX = "N";
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";
    
    /**
     * Instance field initialisers run after the superclass constructor, so bundle is ready when
     * the constructor body calls postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "epbtls", BundleControl.getLibBundleControl());
    
    /**
     * Fixed at construction; decides the privilege check, the EDITABLE parameter, and the label
     * and icon.
     */
    private final boolean openForEditing;
    private final String optionalTargetAppCode;
    
    /**
     * Delegates with a null target, so the app code is derived in act each time it runs.
     */
    public OpenDocumentAction(View compoundView, int blockViewIndex, boolean openForEditing) {
        this(compoundView, blockViewIndex, openForEditing, null);
    }
    
    public OpenDocumentAction(View compoundView, int blockViewIndex, boolean openForEditing, String optionalTargetAppCode) {
        super(compoundView, blockViewIndex);
        this.openForEditing = openForEditing;
        this.optionalTargetAppCode = optionalTargetAppCode;
        postInit();
    }
    
    /**
     * The name and icon depend only on openForEditing; tooltip and long description then copy the
     * chosen name.
     */
    private void postInit(){
        if(openForEditing){
            putValue(javax.swing.Action.NAME, bundle.getString("ACTION_OPEN_TO_EDIT_DOCUMENT"));
            putValue(javax.swing.Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/edit16_2.png")));
        }else{
            putValue(javax.swing.Action.NAME, bundle.getString("ACTION_OPEN_TO_VIEW_DOCUMENT"));
            putValue(javax.swing.Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/view16.png")));
        }
        
        putValue(javax.swing.Action.SHORT_DESCRIPTION, getValue(javax.swing.Action.NAME));
        putValue(javax.swing.Action.LONG_DESCRIPTION, getValue(javax.swing.Action.NAME));
    }
    
}
