/*
 * Swing action that asks a web service to generate a document for the selected record and then
 * opens the result. act reads recKey, appCode and statusFlg from the selected bean and goes on
 * only when the status is "A". It then calls importSalesmasGenerateDoc with the current charset,
 * organisation, location and user, and reports the outcome in a dialog titled with the action's
 * name. On an "OK" reply, certain app codes open the QUOTN or SON application at the returned
 * record key.
 */
package com.solrolin.app.lesconnectn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateAction extends SingleSelectAction {
    
    /**
     * Supplies the action label and every dialog message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("lesconnect", BundleControl.getAppBundleControl());
   
    private static final Log LOG = LogFactory.getLog(GenerateAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_APP_CODE = "appCode";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static File lastSavingDirectory = null;

    public void act(Object source) {
        try {
                if (source == null) {
                    return;
                }
                ApplicationHome home = super.getApplicationHome();
                if (home == null) {
                    return;
                }
                BigDecimal recKey;
                String appCode;
                String statusFlg;
                try {
                    // A recKey of another type fails the cast and is logged here, and a null
                    // appCode or statusFlg also ends act here through the failed toString.
                    recKey = (BigDecimal) PropertyUtils.getProperty(source, PROPERTY_REC_KEY);
                    appCode = PropertyUtils.getProperty(source, PROPERTY_APP_CODE).toString();
                    statusFlg = PropertyUtils.getProperty(source, PROPERTY_STATUS_FLG).toString();
                } catch (Exception e) {
                    LOG.error("error getting properties", e);
                    return;
                }

                // Any status other than "A" only shows an error and stops.
                if (!"A".equals(statusFlg)) {
                JOptionPane.showMessageDialog(
                null,
                bundle.getString("MESSAGE_ERR_STATUS"),
                (String) getValue("Name"),
                JOptionPane.INFORMATION_MESSAGE);        
                return;
                }
                else {
                    
                    // The current user id is sent to the service as the inputBy argument.
                    String inputBy = home.getUserId();
                    ReturnValueManager returnValueManager = null;
                    returnValueManager = new EpbWebServiceConsumer().importSalesmasGenerateDoc(
                    home.getCharset(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    recKey.toString(),
                    inputBy,
                    appCode);    
                    // A null reply shows the MESSAGE_ERR_TALK message and stops.
                    if (returnValueManager == null) {
                    JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_ERR_TALK"),
                    (String) getValue("Name"),
                    JOptionPane.INFORMATION_MESSAGE);        
                    return;
                    }                    
                    else {
                      // Any message id other than "OK" goes to the else branch, which shows the
                      // service's id and message text.
                      if (returnValueManager.getMsgID().equals("OK")) {
                      JOptionPane.showMessageDialog(
                      null,
                      bundle.getString("MESSAGE_SUCCESS"),
                      (String) getValue("Name"),
                      JOptionPane.INFORMATION_MESSAGE);        
                      // Key of the newly generated document, used to open it below.
                      String recKeyNo = returnValueManager.getRecKey();
                      // These four app codes open the new document in QUOTN, the PO codes below
                      // open SON, and any other code gets only the success message.
                      if ("SIP_RFQ_EPB".equals(appCode) || "RFQ_XML".equals(appCode) || "RFQ_WEBXML".equals(appCode) || "QUOT_SHIPSERV_IMP".equals(appCode)) {
                      // The home variable carries the shared org and location ids, so the called
                      // application receives the current context.
                      ApplicationHomeVariable appHomeVariable = new ApplicationHomeVariable(home);
                      appHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
                      appHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
                      appHomeVariable.setHomeAppCode("QUOTN");              
                      Map<String, Object> variables = new HashMap();
                      variables.put("REC_KEY", recKeyNo);
                      // REC_KEY is also passed through setupLegacyParameters before the call.
                      OpenDocumentActionValueContext.setupLegacyParameters(variables, "QUOTN", recKeyNo.toString(), false);
                      EpbApplicationUtility.callEpbApplication("QUOTN", variables, appHomeVariable);
                      }
                      else if (("SIP_PO_EPB".equals(appCode) || "PO_XML".equals(appCode) || "PO_WEBXML".equals(appCode))) {
                      ApplicationHomeVariable appHomeVariable = new ApplicationHomeVariable(home);
                      appHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
                      appHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
                      appHomeVariable.setHomeAppCode("SON");              
                      Map<String, Object> variables = new HashMap();
                      variables.put("REC_KEY", recKeyNo);
                      OpenDocumentActionValueContext.setupLegacyParameters(variables, "SON", recKeyNo.toString(), false);
                      EpbApplicationUtility.callEpbApplication("SON", variables, appHomeVariable);                          
                      }
                      } else {

                       JOptionPane.showMessageDialog(
                       null,
                       bundle.getString("MESSAGE_ERR_WS") + "\r\n"+ returnValueManager.getMsgID() + " " + returnValueManager.getMsg(),
                       (String) getValue("Name"),
                       JOptionPane.INFORMATION_MESSAGE);        
                       return;
                      }
                      return;
                    }
                    }
        } catch (Throwable t) {
            // Catching Throwable keeps any failure, a null message id included, from escaping the
            // action, and it is only logged.
            LOG.error("error exporting", t);
        }
    }

    private void postInit() {
        // The dialogs' getValue("Name") reads this label, since Action.NAME is "Name".
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE"));
    }

    public GenerateAction(View compoundView, Block associatedBlock) {
        super(compoundView, associatedBlock);
        // Runs after the super constructor, so the label is set once the action is built.
        postInit();
    }

}
