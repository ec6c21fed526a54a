/*
 * Lets the user replace the exemption number of a selected detail row. update reads the row's key,
 * hsId, org and current number, then looks up the matching Enqtaxexemption row to learn its
 * customer. It opens an exemption LOV through selectExemptionNo, fed with that customer and the
 * hsId. A changed choice is sent as an EDIT request to the common web service, and only an OK
 * reply writes the new number into the bean copy. furtherCheckEnabled limits the action to rows
 * carrying an hsId; postInit, run from the constructor, sets the name, icon and record-control
 * bypass.
 */
package com.solrolin.app.enqtaxexemption;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Enqtaxexemption;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EditAction extends SingleSelectUpdateAction {
    
    /**
     * Several cases end the method without any message: a null bean or application home, a missing
     * recKey or hsId, no matching row, and a cancelled or unchanged choice. Only web-service
     * outcomes and completion are shown to the user.
     */
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            BigDecimal recKey;
            String hsId;
            String exemptionNo;
            String orgId;
           
            try {
                recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                hsId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_HS_ID);
                exemptionNo = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EXEMPTION_NO);
                orgId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ORG_ID);             
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            // exemptionNo and orgId may be null and are handled in the query below, but a row
            // without recKey or a non-empty hsId is not edited.
            if (recKey == null || hsId == null || hsId.length() == 0) {
                return;
            }
            
            List<Object> queryArgs = new ArrayList<Object>();
            // Null values get IS NULL instead of a bound = ?, because an SQL comparison with NULL
            // matches no row. For orgId O1, hsId H1 and no exemption number, the query ends WHERE
            // ORG_ID = ? AND HS_ID = ? AND EXEMPTION_NO IS NULL, with arguments [O1, H1].
            StringBuilder query = new StringBuilder("SELECT * FROM ENQTAXEXEMPTION WHERE ORG_ID ");
            if (orgId == null) {
                query.append("IS NULL");
            } else {
                query.append("= ?");
                queryArgs.add(orgId);
            }
            query.append(" AND HS_ID = ? AND EXEMPTION_NO ");
            queryArgs.add(hsId);
            if (exemptionNo == null) {
                query.append("IS NULL");
            } else {
                query.append("= ?");
                queryArgs.add(exemptionNo);
            }
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(query.toString(), 
                    queryArgs.toArray(), Enqtaxexemption.class);
            if (entities == null || entities.isEmpty()) {
                return;
            }
            // Only the first matching row is used, and only to supply the customer id handed to
            // the LOV.
            String custId =  ((Enqtaxexemption) entities.get(0)).getCustId();
             
            String newExemptionNo = this.selectExemptionNo(applicationHome, exemptionNo, custId, hsId);
            // Cancelling, choosing an empty value or re-picking the current number skips the
            // web-service call entirely.
            if (newExemptionNo == null || newExemptionNo.length() == 0 || newExemptionNo.equals(exemptionNo)) {
                return;
            }
                
            // invoke edit web service
            String params = "REC_KEY^=^" + recKey + "^EXEMPTION_NO^=^" + newExemptionNo;
            // Parameters are caret-separated name, operator and value triples; recKey 15 with new
            // number EX2 gives REC_KEY^=^15^EXEMPTION_NO^=^EX2. Site, org, location and user come
            // from EpbSharedObjects, while the charset comes from the application home.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    applicationHome.getCharset(), "commonWsAction", "EDIT",
                    "ENQTAXEXEMPTION", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(),
                    params, null, null, null, null, null, null, null, null, null) ;
            
            // A null manager is reported with the bundle's MESSAGE_ERR_TALK_WS text.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_ERR_TALK_WS"),
                        (String) this.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any message id other than OK shows the formatted server reply and returns before the
            // bean copy is touched. The new number is therefore stored only after a successful
            // edit.
            if (!OK.equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(
                        null,
                        ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager),
                        (String) this.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // setting new exemption no
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EXEMPTION_NO, newExemptionNo);
            JOptionPane.showMessageDialog( null,
                    bundle.getString("MESSAGE_DONE"),
                    (String) this.getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);  
        } catch (Exception ex) {
            // Exceptions from the lookup, the web service or setProperty are logged here and not
            // shown to the user.
            LOG.error("error updating", ex);
        }
    }
      
    /**
     * Enables the action only for rows with a non-empty hsId, matching the precondition in update.
     * If the property cannot be read, the error is logged and the action stays disabled.
     */
    public boolean furtherCheckEnabled(Object object) {
        try {
            String hsId = (String) PropertyUtils.getProperty(object, PROPERTY_HS_ID);            
            return hsId != null && hsId.length() != 0;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
        }
        return false;
    }
    
    /**
     * A non-empty current number serves as both the initial filter and the key to reselect in the
     * LOV. The anonymous context answers custId and hsId alongside the application home. The
     * method returns the first selection's string, or null when the dialog returns null or an
     * empty array.
     */
    private String selectExemptionNo(ApplicationHome applicationHome, String oriExemptionNo, String custId, String hsId) {
        java.util.List<String> exemptionNos = new java.util.ArrayList<String>();
        if (oriExemptionNo != null && oriExemptionNo.length() != 0) {
            exemptionNos.add(oriExemptionNo);
        }
        String initialFilterString = oriExemptionNo;
        Object[] recoveringSelectionKeys = exemptionNos.toArray();
        ValueContext valueContext = new ValueContext() {
            public String getConextName() {
                return PROPERTY_HS_ID;
            }
            
            public Object getContextValue(String valueId) {
                if (PROPERTY_CUST_ID.equals(valueId)) {
                    return custId;
                } else if (PROPERTY_HS_ID.equals(valueId)) {
                    return hsId;
                }
                return null;
            }
        }; 
        Object[] selections = LOVViewBuilder.showLOVDialog("Exemption", LOVBeanMarks.EXEMPTIONINV_OL(), new ValueContext[]{applicationHome, valueContext}, false, initialFilterString, recoveringSelectionKeys);             
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }
    
    // post-initialization
    private void postInit() {
        // Field initializers run before the constructor calls postInit, so bundle is already
        // loaded when the name is read from it.
        super.byPassRecordControl = true;
        this.putValue(Action.NAME, this.bundle.getString("ACTION_EDIT"));
        this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/bririren/epbresource/ui/resources/edit16_2.png")));        
    }
    
    private static final Log LOG = LogFactory.getLog(EditAction.class);
    // property name
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_EXEMPTION_NO = "exemptionNo";   
    private static final String PROPERTY_ORG_ID = "orgId";   
    private static final String PROPERTY_HS_ID = "hsId";
    private static final String PROPERTY_CUST_ID = "custId";  
    
    // value constants
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId"; 
    private static final String OK = "OK";  
    private static final String EMPTY = "";  
    private static final Character YES = new Character('Y');
    // local variables
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqtaxexemption", BundleControl.getAppBundleControl());    

    /**
     * Creates a new instance of EditAction
     */
    public EditAction(View compoundView, Block block) {
        super(compoundView, block);
        this.postInit();        
    }
}
