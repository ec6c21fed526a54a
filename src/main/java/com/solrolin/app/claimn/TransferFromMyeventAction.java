/*
 * Defines a Swing transfer action that lets the user pick TrnClaimFromMyevent rows and hands their
 * loading to TrnClaimFromMyeventDBT. The constructor passes the bean class, the loader class and
 * the "MYEVENT" and "CLAIMN" codes to DefaultTransferAction. It then calls postInit, which sets
 * the visible action name from the claimn bundle and installs a security control. The setup*
 * overrides return fresh collections of search criteria, display transforms and list-of-values
 * lookups for the parent to use.
 */
package com.solrolin.app.claimn;

import com.bririren.beans.TrnClaimFromMyevent;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;

class TransferFromMyeventAction extends DefaultTransferAction {

    /**
     * Builds four criteria keyed by property name. Only orgId gets a value here, so searches start
     * fixed to the current organization. The three LIKE items have an operator but no value.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem(
                "orgId", String.class);
        // The keyword is used as the SQL operator, so "=" demands an exact match on the signed-in
        // organization's id.
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);

        CriteriaItem claimIdCriteriaItem = new CriteriaItem(
                "claimId", String.class);
        // The keyword is padded with spaces, unlike "=", so it reads as a separate word when
        // joined between the column and its value.
        claimIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(claimIdCriteriaItem);
        
        CriteriaItem contactCriteriaItem = new CriteriaItem(
                "contact", String.class);
        contactCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(contactCriteriaItem);
        
        CriteriaItem subjectCriteriaItem = new CriteriaItem(
                "subject", String.class);
        subjectCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(subjectCriteriaItem);

        return preloadedCriteriaItems;
    }

    /**
     * Each entry converts stored codes or ids in result rows into readable text: event start, end
     * and type from system constants, and names for customer, employee, organization, activity,
     * claim and subject.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();

        customizeTransformSupports.add(SystemConstantMarks.MyEvent_EventEnd());
        customizeTransformSupports.add(SystemConstantMarks.MyEvent_EventStart());
        customizeTransformSupports.add(SystemConstantMarks.MyEvent_Type());
        customizeTransformSupports.add(PQMarks.Customer_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Crmactivity_Name());
        customizeTransformSupports.add(PQMarks.Claimmas_Name());
        customizeTransformSupports.add(PQMarks.Crmsubject_SubjectName());

        return customizeTransformSupports;
    }

    /**
     * Maps each property name to the lookup list offered when the user edits that field. Keys must
     * match the bean's property names, such as empId and claimId.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();

        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("claimId", LOVBeanMarks.CLAIMMAS());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("activityId", LOVBeanMarks.CRMACTIVITY());
        customizeLOVBeans.put("subject", LOVBeanMarks.CRMSUBJECT());

        return customizeLOVBeans;
    }

    /**
     * Returning true opts this action into the parent's automatic query behaviour.
     */
    @Override
    protected boolean allowAutoQuery() {
        return true;
    }

    /**
     * Runs from the constructor body, after super(...) has returned.
     */
    private void postInit() {
        putValue(
                AbstractAction.NAME,
                bundle.getString("ACTION_TRANSFER_FROM_MYEVENT"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
    /**
     * Instance initializers run right after the super constructor and before the rest of the
     * constructor body, wherever they appear in the class. So bundle is already set when postInit
     * reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "claimn", BundleControl.getAppBundleControl());
    public TransferFromMyeventAction(
            View compoundView, Block block, Properties clientConfig) {
        // TrnClaimFromMyeventDBT is passed as a class rather than an instance.
        super(compoundView, block, clientConfig, TrnClaimFromMyevent.class,
                TrnClaimFromMyeventDBT.class, "MYEVENT", "CLAIMN");
        postInit();
    }

}
