/*
 * Opens the TRBK enquiry application for the selected temporary GL balance row. act copies the row
 * into a TempGlBal and reloads the master TEMP_GL_BAL record by masRecKey to take its year and
 * period range. It then turns each non-empty key field into an equality criterion and asks the
 * server to prepare the TRBK report with them. Only on a responsive, positive reply does it launch
 * TRBK, with a value context holding the bean.
 */
package com.solrolin.app.glbal;

import com.bririren.beans.TempGlBal;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.ParameterStringBuilder;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GotoTrbkEnquiryAction extends SingleSelectAction {

    /**
     * Runs when a row is chosen; a null row or missing application home ends it before any server
     * call.
     */
    public void act(Object t) {
        try {
            if (t == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            // The row must expose a masRecKey property; the master record it points to, not the
            // row, supplies the year and period range.
            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(t, "masRecKey");
            TempGlBal tempglbal = new TempGlBal();
            EpbBeansUtility.tryToCopyContent(t, tempglbal);
           
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM TEMP_GL_BAL WHERE REC_KEY = ?", new Object[] {
                masRecKey
            }, TempGlBal.class);
            
            // With no matching master record the action stops without opening anything.
            if (entities == null || entities.isEmpty()) {
                return;
            }
            // Only the first returned row is used, since the lookup is by REC_KEY.
            tempglbal.setFromYear(((TempGlBal) entities.get(0)).getFromYear());
            tempglbal.setFromPeriod(((TempGlBal) entities.get(0)).getFromPeriod());            
            tempglbal.setToYear(((TempGlBal) entities.get(0)).getToYear());
            tempglbal.setToPeriod(((TempGlBal) entities.get(0)).getToPeriod());   
           
            // TRBK receives the bean through the parameters map, keyed by the ValueContext class
            // name.
            ValueContext valueContext = new GotoEnquiryActionValueContext(tempglbal);
            parameters.put(ValueContext.class.getName(), valueContext);
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            // An empty string is skipped like null, so no filter such as accId = '' is ever sent;
            // the same rule holds for every field below.
            if (tempglbal.getAccId() != null && tempglbal.getAccId().length() > 0) {
                CriteriaItem accIdcriteriaItem = new CriteriaItem("accId", String.class);
                accIdcriteriaItem.setKeyWord("=");
                accIdcriteriaItem.setValue(tempglbal.getAccId());
                criteriaItems.add(accIdcriteriaItem);
            }
            if (tempglbal.getCsId() != null && tempglbal.getCsId().length() > 0) {
                CriteriaItem csIdcriteriaItem = new CriteriaItem("csId", String.class);
                csIdcriteriaItem.setKeyWord("=");
                csIdcriteriaItem.setValue(tempglbal.getCsId());
                criteriaItems.add(csIdcriteriaItem);
            }
            if (tempglbal.getDeptId() != null && tempglbal.getDeptId().length() > 0) {
                CriteriaItem deptIdcriteriaItem = new CriteriaItem("deptId", String.class);
                deptIdcriteriaItem.setKeyWord("=");
                deptIdcriteriaItem.setValue(tempglbal.getDeptId());
                criteriaItems.add(deptIdcriteriaItem);
            }             
            if(tempglbal.getFromYear()!= null&& tempglbal.getFromYear().length() != 0){
                CriteriaItem fromYearcriteriaItem = new CriteriaItem("fromYear", String.class);
                fromYearcriteriaItem.setKeyWord("=");
                fromYearcriteriaItem.setValue(tempglbal.getFromYear());
                criteriaItems.add(fromYearcriteriaItem);
            }
            if(tempglbal.getToYear()!= null && tempglbal.getToYear().length() != 0){
                CriteriaItem toYearcriteriaItem = new CriteriaItem("toYear", String.class);
                toYearcriteriaItem.setKeyWord("=");
                toYearcriteriaItem.setValue(tempglbal.getToYear());
                criteriaItems.add(toYearcriteriaItem);
            }
            if(tempglbal.getFromPeriod()!= null && tempglbal.getFromPeriod().length() != 0){
                // Periods are held as strings but sent as Integer, so "3" becomes 3; a non-numeric
                // value throws NumberFormatException, which the catch below logs, and nothing
                // opens.
                CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fromPeriod", Integer.class);
                fromPeriodCriteriaItem.setKeyWord("=");
                fromPeriodCriteriaItem.setValue(Integer.parseInt(tempglbal.getFromPeriod()));
                criteriaItems.add(fromPeriodCriteriaItem);
            } 
            if(tempglbal.getToPeriod() != null && tempglbal.getToPeriod().length() != 0){
                CriteriaItem toPeriodCriteriaItem = new CriteriaItem("toPeriod", Integer.class);
                toPeriodCriteriaItem.setKeyWord("=");
                toPeriodCriteriaItem.setValue(Integer.parseInt(tempglbal.getToPeriod()));
                criteriaItems.add(toPeriodCriteriaItem);
            } 
            
            String parameterString = ParameterStringBuilder.buildParameterString(criteriaItems.toArray(new CriteriaItem[0]));
  
            // The report is prepared under the current charset, organisation, location and user
            // before the application is launched.
            Properties responseProperties = EPBRemoteFunctionCall.prepareReport(applicationHome.getCharset(), "TRBK", applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), parameterString);
            // Both checks must pass; an unreachable server or a negative reply ends act without
            // launching TRBK.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true)) {
                return;
            }
            if (!EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                return;
            }
            EpbApplicationUtility.callEpbApplication("TRBK", parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            LOG.error(ex);
        }
    }

    private void postInit() {
        // Sets the label shown for this action from the glbal bundle.
        putValue(NAME, bundle.getString("ACTION_GOTO_TRBK_ENQUIRY"));
    }

    private static final Log LOG = LogFactory.getLog(GotoTrbkEnquiryAction.class);
    /**
     * Instance initializers run after super(...) returns and before the constructor body, so
     * bundle is ready when postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("glbal", BundleControl.getAppBundleControl());
 
    public GotoTrbkEnquiryAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
