/*
 * Builds an enquiry screen over LoggingInfo records and narrows it to one source record when a
 * "goto enquiry" action arrives. The constructor creates a single Block with name transforms and
 * lookup lists, and wraps it in an Enquiry. That Enquiry can resolve values from both the
 * ApplicationHome and this object, and its view is built from the loaded application config.
 * Through getContextValue this object supplies an ORG_ID criterion bound to the current
 * organisation. On a GotoEnquiryActionValueContext, gotoEnquiry reads identifier properties from
 * the source bean, turns the non-empty ones into equality criteria, records all of them in
 * parameterMap, installs a LogAction and runs the query.
 */
package com.solrolin.app.infologging;

import com.bririren.beans.LoggingInfo;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class INFOLOGGING extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(INFOLOGGING.class);
    private final ApplicationHome applicationHome;
    private final Block loggingInfoBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * The same map instance is handed to every LogAction that gotoEnquiry creates, and each call
     * overwrites its entries rather than replacing the map.
     */
    public final Map<String, Object> parameterMap;

    public INFOLOGGING() {
        super();
        parameterMap = new HashMap<String, Object>();
        // The home is built from the shared session values (charset, location, organisation,
        // user), so getOrgId later reflects the signed-in organisation.
        applicationHome = new ApplicationHome(INFOLOGGING.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        loggingInfoBlock = createLoggingInfoBlock();
        enquiry = new Enquiry(loggingInfoBlock);
        // Both contexts are registered so the enquiry can look up values from the session home and
        // from this object's getContextValue.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Fixes the search style at 1 and hides the control that would let the user switch it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{loggingInfoBlock};
    }

    /**
     * closeCondition is not consulted; the result is 1 if view cleanup throws anything (the error
     * is logged) and 0 otherwise.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
        } catch(Throwable ex) {
            LOG.error(this,ex);
            return 1;
        }
        
        return 0; 
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered; every other id yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * gotoEnquiry always returns null, so this method returns null for every input; only the goto
     * context has the side effect of running a query.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh list on each call holding one criterion, whose single "?" placeholder is
     * bound to the organisation id from the application home.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);


        return mandatoryCriteriaItems;
    }

    /**
     * Transform supports are registered for the names listed, and each registerLOVBean ties a
     * LoggingInfo field name to its lookup list.
     */
    private Block createLoggingInfoBlock() {
        Block block = new Block(LoggingInfo.class, LoggingInfoDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());

        block.registerLOVBean("appCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());

        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        Object bean = context.getSrcObject();
        // With no source bean there is nothing to filter on, so no query runs.
        if (bean == null) {
            return null;
        }
        String orgId;
        String appCode;
        String shopId;
        String custId;
        String suppId;
        String docId;
        String locId;
        String vipId;
        String empId;
        try {
            // describe lists the bean's readable properties, so beans that lack some of these
            // fields give null for them instead of failing. Any exception while reading, such as a
            // property that is not a String failing the cast, aborts the whole method with no
            // query.
            Map description = PropertyUtils.describe(bean);
            if (description.containsKey("orgId")) {
                orgId = (String) PropertyUtils.getProperty(bean, "orgId");
            } else {
                orgId = null;
            }
            //appCode can get from remark
            if (description.containsKey("remark")) {
                // The application code is taken from the source bean's remark property, not from
                // an appCode property.
                appCode = (String) PropertyUtils.getProperty(bean, "remark");
            } else {
                appCode = null;
            }
            if (description.containsKey("shopId")) {
                shopId = (String) PropertyUtils.getProperty(bean, "shopId");
            } else {
                shopId = null;
            }
            if (description.containsKey("custId")) {
                custId = (String) PropertyUtils.getProperty(bean, "custId");
            } else {
                custId = null;
            }
            if (description.containsKey("suppId")) {
                suppId = (String) PropertyUtils.getProperty(bean, "suppId");
            } else {
                suppId = null;
            }
            if (description.containsKey("docId")) {
                docId = (String) PropertyUtils.getProperty(bean, "docId");
            } else {
                docId = null;
            }
            if (description.containsKey("locId")) {
                locId = (String) PropertyUtils.getProperty(bean, "locId");
            } else {
                locId = null;
            }
            if (description.containsKey("vipId")) {
                vipId = (String) PropertyUtils.getProperty(bean, "vipId");
            } else {
                vipId = null;
            }
            if (description.containsKey("empId")) {
                empId = (String) PropertyUtils.getProperty(bean, "empId");
            } else {
                empId = null;
            }
            
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return null;
        }

        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        
        // Unlike the fields below, the appCode criterion is added even when the value is null or
        // empty.
        criteriaItem = new CriteriaItem("appCode", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(appCode);
        criteriaItems.add(criteriaItem);

        // Each remaining field adds a criterion only when it is non-null and non-empty. For
        // example, remark "X", shopId "" and custId "C1" give two criteria, appCode = X and custId
        // = C1; shopId is skipped.
        if (!(shopId == null || shopId.length() == 0)) {
            criteriaItem = new CriteriaItem("shopId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(shopId);
            criteriaItems.add(criteriaItem);
        }

        if (!(custId == null || custId.length() == 0)) {
            criteriaItem = new CriteriaItem("custId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(custId);
            criteriaItems.add(criteriaItem);
        }

        if (!(suppId == null || suppId.length() == 0)) {
            criteriaItem = new CriteriaItem("suppId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(suppId);
            criteriaItems.add(criteriaItem);
        }

        if (!(docId == null || docId.length() == 0)) {
            criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(docId);
            criteriaItems.add(criteriaItem);
        }

        if (!(orgId == null || orgId.length() == 0)) {
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(orgId);
            criteriaItems.add(criteriaItem);
        }

        if (!(locId == null || locId.length() == 0)) {
            criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(locId);
            criteriaItems.add(criteriaItem);
        }
        if (!(vipId == null || vipId.length() == 0)) {
            criteriaItem = new CriteriaItem("vipId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(vipId);
            criteriaItems.add(criteriaItem);
        }
          if (!(empId == null || empId.length() == 0)) {
            criteriaItem = new CriteriaItem("empId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(empId);
            criteriaItems.add(criteriaItem);
        }
        // All nine keys are written on every call, null and empty values included. Values from a
        // previously opened record are therefore overwritten instead of lingering. In the example
        // above SHOP_ID holds "" while no shopId criterion exists.
        parameterMap.put("ORG_ID", orgId);
        parameterMap.put("LOC_ID", locId);
        parameterMap.put("APP_CODE", appCode);
        parameterMap.put("SHOP_ID", shopId);
        parameterMap.put("CUST_ID", custId);
        parameterMap.put("SUPP_ID", suppId);
        parameterMap.put("DOC_ID", docId);
        parameterMap.put("VIP_ID", vipId);
        parameterMap.put("EMP_ID", empId);
        // The same index, -1, is given to the LogAction and to installComponent. A new LogAction
        // is created and installed on each goto action.
        LogAction log = new LogAction(enquiryView, -1, applicationHome, parameterMap);
        EnquiryViewBuilder.installComponent(enquiryView, -1,log );
        
        // The query runs only after the LogAction is installed and parameterMap is filled, so both
        // reflect the current source record.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        // The caller always receives null; the visible effect is the refreshed view.
        return null;
    }
}
