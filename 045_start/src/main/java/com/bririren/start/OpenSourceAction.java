/*
 * Opens the source document behind a selected to-do record in its own application. It reads the
 * record's source application, organisation, location and record key, then builds a per-call
 * application context for that organisation and location. A parameter map carries the key as
 * REC_KEY and, for type 'D' to-dos only, an EDITABLE flag. The flag is true only when the user
 * holds EDIT on the source and the document status is 'A' or 'C'. The map is then given legacy
 * parameters and passed to callEpbApplication.
 */
package com.bririren.start;

import com.bririren.beans.EpTodo;
import com.bririren.framework.ApplicationHome;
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

class OpenSourceAction extends SingleSelectAction {
    private static final Log LOG = LogFactory.getLog(OpenSourceAction.class);
    private static final Character CHARACTER_A = new Character('A');
    private static final Character CHARACTER_C = new Character('C');
    private static final Character CHARACTER_D = new Character('D');
    private final ResourceBundle bundle;

    OpenSourceAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        this.bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
        this.putValue("Name", this.bundle.getString("ACTION_OPEN_SOURCE"));
        this.putValue("SmallIcon", new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/source16.png")));
    }

    /**
     * The selected bean must be an EpTodo, or the cast throws. Its source record key must be
     * non-null, because new BigDecimal rejects null and recKey.toString() is called further down.
     */
    public void act(Object beanCopyToActOn) {
        EpTodo epTodo = (EpTodo)beanCopyToActOn;
        String appCode = epTodo.getSrcAppCode();
        String orgId = epTodo.getSrcOrgId();
        String locId = epTodo.getSrcLocId();
        BigInteger recKey = epTodo.getSrcRecKey();
        Character todoType = epTodo.getTodoType();
        Character docStatus = epTodo.getDocStatus();
        ApplicationHome applicationHome = super.getApplicationHome();
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, orgId, locId, applicationHome.getCharset(), applicationHome.getUserId(), appCode);
        // The EDIT privilege is checked against the source document's application and location.
        boolean hasEditPrivilege = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, "EDIT");
        Map<String, Object> parameters = new HashMap();
        // REC_KEY goes in as a BigDecimal built from the BigInteger key, so a key of 1024 is
        // stored as BigDecimal 1024.
        BigDecimal recKeyDecimal = new BigDecimal(recKey);
        parameters.put("REC_KEY", recKeyDecimal);
        // only documents in status A or C may be opened for editing, and only with the edit privilege
        if (CHARACTER_D.equals(todoType)) {
            if (!hasEditPrivilege) {
                parameters.put("EDITABLE", false);
            } else if (!CHARACTER_A.equals(docStatus) && !CHARACTER_C.equals(docStatus)) {
                parameters.put("EDITABLE", false);
            } else {
                parameters.put("EDITABLE", true);
            }
        }

        // When EDITABLE was never set, as for any type other than 'D', editFlag falls back to
        // false.
        boolean editFlag = parameters.containsKey("EDITABLE") ? (Boolean)parameters.get("EDITABLE") : false;
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, appCode, recKey.toString(), editFlag);
        EpbApplicationUtility.callEpbApplication(appCode, parameters, false, false, applicationHomeVariable);
    }
}
