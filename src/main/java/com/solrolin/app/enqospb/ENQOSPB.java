/*
 * Builds a read-only enquiry screen over a header block of Enqospb rows with a detail sub-block of
 * Enqospbchg rows, each loaded by its own database buffering thread class. The constructor creates
 * both blocks, nests the detail under the header, wraps the header in an Enquiry whose value
 * contexts are the ApplicationHome and this object, builds the view, and then preloads default
 * criteria and installs actions. EnqospbDBT finds this object among its value contexts and calls
 * getMandatoryCriteriaItems, which depends on the DOCORGCONT setting held since construction.
 * action routes a goto-enquiry request to gotoEnquiry, which queries by source location and
 * document id.
 */
package com.solrolin.app.enqospb;

import com.bririren.beans.Enqospb;
import com.bririren.beans.Enqospbchg;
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
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQOSPB extends AbstractApplication implements ValueContext {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }    
    
    @Override
    public View getApplicationView() {
        return enquiryView;
    }   
    
    @Override
    public Block[] getBlocks() {
        // Header block first, then detail. A new array is built on each call.
        return new Block[] {enqospbBlock, enqospbchgBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String key) {
        if ("mandatoryCriteriaItems".equals(key)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext actionCommand) {
        // Only goto-enquiry commands are handled. Both branches yield null, because gotoEnquiry
        // also returns null.
        if (actionCommand instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionCommand);
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call, with zero, one or two raw SQL items whose placeholders are
     * bound in the order the values are added. For example, with DOCORGCONT not "Y", a non-admin
     * user and DOCLOCCONT "Y", the list has two items with four bound values. For an admin user
     * under the same settings, it has one item with two values.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        // A null or any non-"Y" setting adds the org filter. The filter keeps rows with no org, an
        // empty org, the current org, or the master org of the current org.
        if (!"Y".equals(docOrgContSetting)) {            
            CriteriaItem criteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?))");
            // The same org id is bound twice, once for each "?" in the clause.
            criteriaItem.addValue(orgId);
            criteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(criteriaItem);
        }
        
        final String userId = applicationHome.getUserId();
        //fetch control criteria if not admin user
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // DOCLOCCONT is read again on every call. Admin users are never location-filtered.
        if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
            // Keeps only locations where the user holds a role that is granted the OSPB app code.
            CriteriaItem criteriaItem = new CriteriaItem("ENQOSPB.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");            
            criteriaItem.addValue(userId);
            criteriaItem.addValue("OSPB");
            mandatoryCriteriaItems.add(criteriaItem);
        }
        return mandatoryCriteriaItems;
    }
    
    private Block createEnqospbBlock() {
        // The header block pairs the bean class with EnqospbDBT, which produces its SQL.
        Block block = new Block(Enqospb.class, EnqospbDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastupdateUserName());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks._LocLimit());
        // docOrgContSetting is already set here, because field initializers run before the
        // constructor body calls this method. With "Y", the org-bound fields use the cross-org LOV
        // variants and orgId uses ORGVIEW. Otherwise they use the same-org variants and ORGSELF.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            // uom and uomId share one LOV in both branches.
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        // userId and optId get the same LOV whatever the setting.
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMASOUT());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    
    /**
     * Runs the header query with equality criteria on the source locId and docId. It then stores
     * the same items as the preloaded criteria.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext actionValueContext) {
        String srcLocId = actionValueContext.getSrcLocId();
        String srcDocId = actionValueContext.getSrcDocId();
        
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        
        criteriaItems.clear();
        return null;
    }
    
    /**
     * The detail block registers the same transform supports as the header. It has no LOV beans
     * and no indication switch.
     */
    private Block createEnqospchgBlock() {
        Block block = new Block(Enqospbchg.class, EnqospbchgDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastupdateUserName());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks._LocLimit());
        return block;
    }
    
    
    private static final Log LOG = LogFactory.getLog(ENQOSPB.class);    
    
    /**
     * Built from the shared session charset, location, org and user, under the name "ENQOSPB".
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQOSPB.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqospbBlock;
    private final Block enqospbchgBlock;
    private final Enquiry enquiry;    
    private final View enquiryView;
    /**
     * Read once per instance. A change to the setting takes effect only in a new ENQOSPB.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    

    /**
     * The detail block must be attached as a sub-block before the Enquiry is created around the
     * header block.
     */
    public ENQOSPB() {
        enqospbBlock = createEnqospbBlock();
        enqospbchgBlock = createEnqospchgBlock();
        enqospbBlock.addSubBlock(enqospbchgBlock);
        this.enquiry = new Enquiry(enqospbBlock);
        
        enquiry.addValueContext(applicationHome);
        // Registering this object lets EnqospbDBT find an ENQOSPB among its value contexts to
        // fetch the mandatory criteria. It also exposes getContextValue and action.
        enquiry.addValueContext(this);
        
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        //set preloaded criteria item [start]
        {
            // Preloaded defaults: startDate <= today and endDate >= today select records whose
            // date range covers today.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            
            CriteriaItem criteriaItem = new CriteriaItem("startDate", Date.class);
            criteriaItem.setKeyWord("<=");
            criteriaItem.setValue(BusinessUtility.today());
            criteriaItems.add(criteriaItem);
            
            criteriaItem = new CriteriaItem("endDate", Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(BusinessUtility.today());
            criteriaItems.add(criteriaItem);
            
            criteriaItem = new CriteriaItem("statusFlg", Character.class);
            criteriaItem.setKeyWord(" IN ");            
            // statusFlg uses IN and carries E and F through addValue, with E set through setValue.
            criteriaItem.addValue(new Character('E'));
            criteriaItem.addValue(new Character('F'));
            criteriaItem.setValue(new Character('E'));
            criteriaItems.add(criteriaItem);
            
            //if default org setting = Y, preload the current org id as criteria
            String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
            // The current org is preloaded only when DOCORGCONTDEFORG is "Y". The item is left out
            // for a null or any other value.
            if ("Y".equals(deforgSetting)) {
                criteriaItem = new CriteriaItem("orgId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(applicationHome.getOrgId());
                criteriaItems.add(criteriaItem);
            }            
            
            // description is preloaded with LIKE and no value.
            criteriaItem = new CriteriaItem("description", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            criteriaItems.add(criteriaItem);
            
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }   
        //set preloaded criteria item [end]
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // Kept in a field so that close can clean it up.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);               
        
        //set view source action into header block
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqospbBlock);
        Action action = new ViewSourceAction(enquiryView, enqospbBlock, 0, "OSPBN");
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqospbBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqospbBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqospbBlock, action);
        EnquiryViewBuilder.installComponent(enquiryView, enqospbBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqospbBlock, new Action[] {showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqospbBlock, new Action[] {action});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqospbBlock, new Action[] {stockQuantityAction});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqospbBlock, action);           
        
        //set view source action into detail block
        action = new ViewSourceAction(enquiryView, enqospbchgBlock, 0, "OSPBCHGN");
        EnquiryViewBuilder.installComponent(enquiryView, enqospbchgBlock, action);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqospbchgBlock, new Action[] {action});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqospbchgBlock, action); 
        stockQuantityAction = new StockQuantityAction(enquiryView, enqospbchgBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqospbchgBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqospbchgBlock, new Action[] {stockQuantityAction});
        
        
    }
}
