/*
 * Configures a transfer from MLSINVN source documents into an MLBILLN destination through
 * DefaultTransferAction, using the TrnMlbillFromMlsinv bean and its DBT class. The preloaded
 * criteria narrow the source rows to the home organisation, status 'E', and the vessel and marking
 * of the destination bean found in the action context. They also add docId and remark as LIKE
 * filters with no value. The transform supports and LOV beans supply display names and lookups for
 * the listed properties. The action's name is taken from the mlbilln resource bundle once
 * construction finishes.
 */
package com.solrolin.app.mlbilln;

import com.bririren.beans.TrnMlbillFromMlsinv;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromMlsinvAction
extends DefaultTransferAction
{

    public Set<CriteriaItem> setupPreloadedCriteriaItems()
    {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        {
            CriteriaItem item = new CriteriaItem("orgId", String.class);
            item.setKeyWord("=");            
            item.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(item);
        }
        
        {
            CriteriaItem item = new CriteriaItem("statusFlg", Character.class);
            item.setKeyWord("=");
            item.setValue(new Character('E'));
            preloadedCriteriaItems.add(item);
        }
		
		{
			// No value is set here, so docId and remark start as empty LIKE filters; this keyword
			// carries its own surrounding spaces, unlike "=".
			CriteriaItem item = new CriteriaItem("docId", String.class);
			item.setKeyWord(" LIKE ");
			preloadedCriteriaItems.add(item);			
		}

		{
			CriteriaItem item = new CriteriaItem("remark", String.class);
			item.setKeyWord(" LIKE ");
			preloadedCriteriaItems.add(item);			
		}				
		
		// BeanUtils.getProperty reads the destination bean by reflection and throws if the bean is
		// null or lacks the property. Any failure is logged, and the method then returns null,
		// discarding the org, status, docId and remark items built above.
		try
		{
			// restrict the source documents to the vessel and marking of the destination bean
			Object destinationBean = super.getContextValue("destinationBean");
			{
				// Vessel and marking are matched with "=" against the destination's own values, so
				// only source documents for the same vessel and marking qualify.
				String vslId = BeanUtils.getProperty(destinationBean, PROPERTY_VSL_ID);
				CriteriaItem item = new CriteriaItem(PROPERTY_VSL_ID, String.class);
				item.setKeyWord("=");
				item.setValue(vslId);
				preloadedCriteriaItems.add(item);
			}

			{
				String marking = BeanUtils.getProperty(destinationBean, PROPERTY_MARKING);
				CriteriaItem item = new CriteriaItem(PROPERTY_MARKING, String.class);
				item.setKeyWord("=");
				item.setValue(marking);
				preloadedCriteriaItems.add(item);
			}
			
	        return preloadedCriteriaItems;			
		}
		catch (Throwable t) 
		{
			LOG.error("error setting up", t);
			return null;
		}

    }

    @SuppressWarnings("unchecked")
	public List<TransformSupport> setupTransformSupports()
    {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        // Flag codes are transformed through system constant marks, and the org, location, user,
        // marking and vessel ids through name marks.
        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Mlsinvline_ChgFlg());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
		customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        return customizeTransformSupports;
    }

    public Map<String, LOVBean> setupLOVBeans()
    {
        // Keys are property names, including the vslId and marking used in the criteria above,
        // each paired with its lookup bean.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGVIEW());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
		customizeLOVBeans.put("accId", LOVBeanMarks.MLOWNERSUPP());
		customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        return customizeLOVBeans;
    }

    private void postInit()
    {
        // Runs after the superclass constructor and the field initialisers, so bundle is already
        // loaded when the name is set.
        putValue("Name", this.bundle.getString("ACTION_TRANSFER_FROM_MLSINV"));
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle("mlbilln", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(TransferFromMlsinvAction.class);
	private static final String PROPERTY_TRN_VALUE = "trnValue";
	private static final String PROPERTY_VSL_ID = "vslId";
	private static final String PROPERTY_MARKING = "marking";

    public TransferFromMlsinvAction(View compoundView, Properties clientConfig, String transType)
    {
        // A transType of "T" passes 1 to the base; any other value, null included, passes 0.
        super(
			compoundView, 
			clientConfig, 
			TrnMlbillFromMlsinv.class, 
			TrnMlbillFromMlsinvDBT.class, 
			"MLSINVN", 
			"MLBILLN",
			"T".equals(transType) ? 1 : 0);
        postInit();
    }
}
