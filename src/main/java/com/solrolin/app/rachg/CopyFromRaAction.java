/*
 * Configures a copy action whose constructor hands DefaultCopyAction the codes "RA" and "RACHG".
 * It supplies what that base works with: criteria preloaded into the source search, a head block
 * over RamasView rows read by RamasViewDBT, and a line block over Raline rows read by RalineDBT.
 * Search defaults are read on each call from the settings of app code RAN, so changing USERCONT or
 * DEFDATE changes the next set of criteria built. The action's display name comes from the rachg
 * resource bundle once the base constructor has returned.
 */
package com.solrolin.app.rachg;

import com.bririren.beans.RamasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Raline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

public class CopyFromRaAction extends DefaultCopyAction {
    
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        ApplicationHome applicationHome = super.getApplicationHome();
        // setHomeAppCode acts on this ApplicationHomeVariable built from the current home, not on
        // applicationHome itself, whose user and location are still used below.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("RAN");
        String userContSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        // Only the exact value "Y" limits the search to the logged-in user; null or any other
        // value adds no user criterion.
        if (userContSetting !=null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);            
        }
        
             
        // Location is restricted to the current location whatever the settings say.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);  
        
        // Added with the LIKE keyword but, unlike the other criteria here, with no value set.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem); 
        
        // DEFDATE picks the default date window: "A" from today on, "B" up to today, "C" the
        // current month; any other value, null included, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            // Month bounds: day 1 gives the first day, then adding a month and stepping back one
            // day gives the last; in a 30-day month, day 1 becomes next month's day 1, and minus
            // one day gives day 30. Starting from day 1 means the month add never clamps.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDayOfCurrMOnth = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            Date lastDayOfCurrMonth = calendar.getTime();
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(firstDayOfCurrMOnth);
            docDateCriteriaItem.addValue(lastDayOfCurrMonth);
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue('E');
        statusFlgCriteriaItem.addValue('L');
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        // A HashSet keeps no insertion order, so callers must not rely on the criteria coming back
        // in the order built.
        return preloadedCriteriaItems;
    }
    
    /**
     * Transform supports attach name and constant lookups to the head's ids and flags, and each
     * registerLOVBean ties one field name to its pick list.
     */
    public Block setupHeadBlock() {
        Block block = new Block(RamasView.class, RamasViewDBT.class);        
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Propertymas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Ramas_RaType());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("propertyId", LOVBeanMarks.PROPERTYMAS());
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        block.setSecurityControl(securityControl);        
        return block;
    }
    
    public Block setupLineBlock() {
        Block block = new Block(Raline.class, RalineDBT.class);
        // getContextValue ignores the name it is given and always returns "RA", while the context
        // name reported is "linkAppCode".
        ValueContext valueContext = new ValueContext() {
            public String getConextName(){
                return VALUE_ID_LINK_APP_ID;
            }
            public Object getContextValue(String contextName) {
                return SOURCE_APP_CODE;
            }
        };
        block.addValueContext(valueContext);       
        block.addTransformSupport(PQMarks.Rentalchgmas_Name()); 
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl("lineMsg", "colorMap"));
        block.addTransformSupport(SystemConstantMarks.Rentalchgorg_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Rentalchgmas_ChgType());
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        block.setSecurityControl(securityControl);
        return block;
    }
        
    /**
     * Runs in the constructor body, after field initializers, so bundle is already loaded when the
     * ACTION_COPY_FROM_RA key is read.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_COPY_FROM_RA"));
    }
    /**
     * A missing ACTION_COPY_FROM_RA key makes getString throw MissingResourceException, which
     * aborts construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rachg", BundleControl.getAppBundleControl());
    private static final String VALUE_ID_LINK_APP_ID = "linkAppCode";
    private static final String SOURCE_APP_CODE = "RA";
	public CopyFromRaAction(View clientEnquiryView, Properties clientConfig) {
		super(clientEnquiryView, clientConfig, "RA", "RACHG");
        postInit();
	}
}
