/*
 * Opens the source document of a selected to-do entry in its own application, deciding whether it
 * opens for editing. The application context is built for the entry's source organisation and
 * location. The user's EDIT privilege on the source application is checked, and a parameter map is
 * filled with the record key and an edit flag. The source application is then called with that
 * map.
 */
package com.bririren.start;

import com.bririren.beans.EpTodo;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts on exactly one selected row, which must be an EpTodo.
 */
class OpenSourceAction extends SingleSelectAction {

    @Override
    public void act(Object beanCopyToActOn) {
        // The source record key must not be null, because it is read both by the BigDecimal
        // constructor and by toString below.
        EpTodo epTodo = (EpTodo) beanCopyToActOn;
        String srcAppCode = epTodo.getSrcAppCode();
        String srcOrgId = epTodo.getSrcOrgId();
        String srcLocId = epTodo.getSrcLocId();
        BigInteger srcRecKey = epTodo.getSrcRecKey();
        Character todoType = epTodo.getTodoType();
        Character srcDocStatus = epTodo.getDocStatus();

        ApplicationHome applicationHome = super.getApplicationHome();
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, srcOrgId, srcLocId, applicationHome.getCharset(), applicationHome.getUserId(), srcAppCode);

        // The EDIT privilege is checked for the source application's code and location.
        boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), srcLocId, srcAppCode, "EDIT");

        Map<String, Object> parameters = new HashMap<>();
        BigDecimal recKey = new BigDecimal(srcRecKey);
        parameters.put("REC_KEY", recKey);
        // Only to-do type 'D' gets an EDITABLE entry; for any other type the key is absent and the
        // document opens read-only.
        if (CHARACTER_D.equals(todoType)) {
            if (!privilegeCheckResult) {
                //user has no privilege to edit documents
                parameters.put("EDITABLE", false);
            } else {
                // Example: type 'D', privilege granted and status 'C' gives true, while status 'B'
                // with the same privilege gives false.
                if ((CHARACTER_A.equals(srcDocStatus) || CHARACTER_C.equals(srcDocStatus))) {
                    //only documents with status A or C are editable
                    parameters.put("EDITABLE", true);
                } else {
                    parameters.put("EDITABLE", false);
                }
            }
        }
        // An absent key counts as false, so openForEdit is true only in the case where the
        // privilege is granted and the status is A or C.
        boolean openForEdit = parameters.containsKey("EDITABLE") ? (boolean) parameters.get("EDITABLE") : false;
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcAppCode, srcRecKey.toString(), openForEdit);

        EpbApplicationUtility.callEpbApplication(srcAppCode, parameters, false, false, applicationHomeVariable);
    }

    OpenSourceAction(View compoundView, Block block) {
        super(compoundView, block);
        putValue(NAME, bundle.getString("ACTION_OPEN_SOURCE"));
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/start/resource/source16.png")));
    }
    
    private static final Log LOG = LogFactory.getLog(OpenSourceAction.class);
    private static final Character CHARACTER_A = new Character('A');
    private static final Character CHARACTER_C = new Character('C');
    private static final Character CHARACTER_D = new Character('D');
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
}
