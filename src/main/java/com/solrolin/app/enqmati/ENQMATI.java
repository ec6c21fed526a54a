/*
 * Builds a read-only enquiry screen over a header block and a batch-line block, and limits every
 * search with SQL restrictions drawn from settings and the user's access. The constructor makes
 * both blocks and nests the batch block under the header unless a setting turns it off. It then
 * wraps the header in an Enquiry, registers the application home and this object as value
 * contexts, and builds the view from the app config. Finally it installs default criteria, a
 * compound criteria component and the row actions. Later, the object answers the
 * "mandatoryCriteriaItems" context lookup, handles goto-enquiry commands by searching one
 * document, and releases the view in close.
 */
package com.solrolin.app.enqmati;

import com.bririren.beans.Enqmati;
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
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.MatilineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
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

public class ENQMATI extends AbstractApplication implements ValueContext{
    private static final Log LOG = LogFactory.getLog(ENQMATI.class);
    
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor registers it as a value context. Its app code is the simple class name,
     * "ENQMATI", and its org and user ids feed the default and mandatory criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQMATI.class.getSimpleName(),
                                                                        EpbSharedObjects.getCharset(),
                                                                        EpbSharedObjects.getLocId(),
                                                                        EpbSharedObjects.getOrgId(),
                                                                        EpbSharedObjects.getUserId());
    
    /**
     * Both blocks are always built; whether the batch block is nested is decided once, in the
     * constructor.
     */
    private final Block enqmatiBlock;
    private final Block matilineBatchBlock;
    
    private final Enquiry enquiry;
    private final View enquiryView;
    
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;    
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public ENQMATI() {
        super();
        // Only the exact value "N" leaves the batch block unnested. For example, null, "Y" or a
        // lowercase "n" all nest it.
        String setting = BusinessUtility.getSetting("MASBATCH");
        
        enqmatiBlock = createEnqmatiBlock();
        matilineBatchBlock = createMatilineBatchBlock();
        if(setting == null || !"N".equals(setting)){
            enqmatiBlock.addSubBlock(matilineBatchBlock);
        }
        
        // The enquiry is rooted at the header block, so the batch block takes part only when it
        // was nested just above.
        enquiry = new Enquiry(enqmatiBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Each cost field name is tied to a privilege code before the view is built, so the view
        // is built with this control already set.
        DefaultSecurityControl sc = new DefaultSecurityControl();
        sc.registerPrivilege("costPrice", "COSTPRICE");
        sc.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        enquiry.setSecurityControl(sc);
        // Every EnquiryViewBuilder call below works on this view, so nothing can be installed
        // before it exists.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // Both bounds are today's date, so the default date range covers one day, e.g. today
        // BETWEEN today.
        CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        
        // By default the search also asks for status flag 'E'.
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(criteriaItem);

        // The org default is added only when the setting is exactly "Y"; null or any other value
        // leaves org out of the defaults.
        String defOrg = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if("Y".equals(defOrg)){
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        
        // Name and model get the LIKE operator but no value, so they show up as empty criteria for
        // the user to fill in.
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("model", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The compound component is kept in a field because close has to clean it up along with
        // the view.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.installComponent(enquiryView, enqmatiBlock, new BIShortCutPanel(enquiryView, this));
        // The print action is installed with an extra false flag, unlike the shortcut panel above
        // it and the three actions below.
        EnquiryViewBuilder.installComponent(enquiryView, enqmatiBlock, new PrintDynamicReportAction(enquiryView, this, enqmatiBlock), false);

        // "MATIN" is the same app code that getMandatoryCriteriaItems uses for the user access
        // clause.
        final Action viewSourceAction = new ViewSourceAction(enquiryView, enqmatiBlock, 0, "MATIN");
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, enqmatiBlock);
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqmatiBlock);
        // Each of the three actions is installed both as a component and as its own single-entry
        // menu item, in the same order: attachment, source, stock.
        EnquiryViewBuilder.installComponent(enquiryView, enqmatiBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqmatiBlock, viewSourceAction);        
        EnquiryViewBuilder.installComponent(enquiryView, enqmatiBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqmatiBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqmatiBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqmatiBlock, new Action[]{stockQuantityAction});
    }

    
    public View getApplicationView() {
        return this.enquiryView;
    }
    
    /**
     * Both blocks are returned even when the MASBATCH setting left the batch block unnested.
     */
    public Block[] getBlocks() {
        return new Block[]{enqmatiBlock, matilineBatchBlock};
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 when anything is thrown, Errors included. The view
     * is cleaned first, so if that throws, the criteria component is not cleaned.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }    
    
    /**
     * Returns the fully qualified class name, not the "ENQMATI" code held by applicationHome.
     */
    public String getConextName() {
        return this.getClass().getName();
    }
    
    /**
     * Only the "mandatoryCriteriaItems" id returns a value; every other id gets null. A new list
     * is built on each lookup, so settings and access clauses are re-read every time.
     */
    public Object getContextValue(String id) {
        if ("mandatoryCriteriaItems".equals(id) || "mandatoryCriteriaItems".equals(id)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }    

    /**
     * Only goto-enquiry commands are handled. The result is null in every case, because
     * gotoEnquiry also returns null.
     */
    public ValueContext action(ValueContext actionCommand) {
        if(actionCommand instanceof GotoEnquiryActionValueContext){
            return gotoEnquiry((GotoEnquiryActionValueContext)actionCommand);
        }
        return null;
    }
    
     /**
      * The result is made of raw SQL criteria with bound values, in this order: one org item, then
      * at most one user item, then the optional stock category clause, then the optional access
      * clause.
      */
     public List<CriteriaItem> getMandatoryCriteriaItems() {
         List<CriteriaItem> list = new ArrayList<CriteriaItem>();
         CriteriaItem criteriaItem;
        
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();

        // With DOCORGCONT unset or not "Y", rows are restricted to the current org. For example,
        // org "A1" gives "ENQMATI.ORG_ID = ?" bound to "A1". With "Y", a row passes if it has no
        // store, or its store belongs to the current org, or that store is flagged as viewable by
        // others.
        if(!"Y".equals(docorgcont)){
            criteriaItem = new CriteriaItem("ENQMATI.ORG_ID = ?");    
            criteriaItem.addValue(orgId);
            list.add(criteriaItem);
        } else{
            criteriaItem = new CriteriaItem("(ENQMATI.STORE_ID IS NULL OR ENQMATI.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");    
            criteriaItem.addValue(orgId);
            list.add(criteriaItem);
        }
        
         String userId = applicationHome.getUserId();
         // Admin users get no user-based restriction, so for them the list holds only the org item
         // plus any non-empty clauses below.
         if (!BusinessUtility.isAdmin(userId)) {
            // With DOCLOCCONT "Y", locations are limited to those where one of the user's roles
            // grants app "MATI". Otherwise rows are limited to orgs that contain any location
            // assigned to the user.
            if ("Y".equals(docloccont)) {
                criteriaItem = new CriteriaItem("ENQMATI.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                criteriaItem.addValue(userId);
                criteriaItem.addValue("MATI");
                list.add(criteriaItem);
            } else {
                 criteriaItem = new CriteriaItem("ENQMATI.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                 criteriaItem.addValue(userId);
                 list.add(criteriaItem);
             }
        }

        String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQMATI");
        // The stock category clause has no bound values and is added only when it is non-null and
        // non-empty.
        if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() >0){
            CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
            list.add(stkRefCatAccessControlCriteriaItem);
        }
        
         // A separate home variable carries the app code "MATIN" for the access clause, so
         // applicationHome itself is not changed.
         ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
         applicationHomeVariable.setHomeAppCode("MATIN");
         String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);         
         
         // A null or empty access clause adds nothing, so the list can end after the org and user
         // items.
         if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
             CriteriaItem userCondition = new CriteriaItem(userAccessControlSQL); 
             list.add(userCondition);
         }
         
        return list;
     }

    
    /**
     * The header block uses the Enqmati bean and EnqmatiDBT. The transform supports are registered
     * for code fields such as user, store, stock, UOM, location, org and the ten analysis ids, and
     * three system-constant fields are also covered.
     */
    private Block createEnqmatiBlock(){
        Block result = new Block(Enqmati.class, EnqmatiDBT.class);
        result.addTransformSupport(PQMarks.EpUser_Name());
        result.addTransformSupport(PQMarks.EpEmp_Name());
        result.addTransformSupport(PQMarks.EpDept_Name());
        result.addTransformSupport(PQMarks.Storemas_Name());
        result.addTransformSupport(PQMarks.Projmas_Name());
        result.addTransformSupport(PQMarks.Optmas_Description());
        result.addTransformSupport(PQMarks.Matouttype_Description());
        result.addTransformSupport(PQMarks.Stkmas_PlanStkName());
        result.addTransformSupport(PQMarks.EpApp_SrcAppName());

        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(PQMarks.StkmasAttr1_Name());
        result.addTransformSupport(PQMarks.StkmasAttr2_Name());
        result.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        result.addTransformSupport(PQMarks.EpLoc_Name());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.Customer_SrcCustName());
        result.addTransformSupport(PQMarks.Stkmas_Name());
        result.addTransformSupport(PQMarks.Materrmas_Description());

        result.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());

        result.addTransformSupport(SystemConstantMarks.Womas_WoType());
        result.addTransformSupport(SystemConstantMarks.Linetypemat_LineType());
        result.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        
        
        
        // DOCORGCONT is read here only once, when the block is built, so its LOV choices stay
        // fixed for the screen's life. The mandatory criteria re-read it on each lookup.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // When the setting is not "Y", lookups use the single-org lists. With "Y", most fields
        // switch to cross-org lists, and orgId uses ORGVIEW instead of ORGSELF. userId, optId,
        // matouttypeId, srcAppCode and stkattr1 to stkattr5 use the same list in both branches.
        if(!"Y".equals(docorgcont)){
            result.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            result.registerLOVBean("empId", LOVBeanMarks.EMP());
            result.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            result.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());        
            result.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            result.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            result.registerLOVBean("matouttypeId", LOVBeanMarks.MATOUTTYPE());
            result.registerLOVBean("planStkId", LOVBeanMarks.ITEMMAS());
            result.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());  
            result.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPP());
            result.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMER());
            
            result.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
            result.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            result.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            result.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            result.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            result.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            result.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
            result.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
            result.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL()); 
        
            result.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            result.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            result.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMAS());
            
        } else{
            result.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            result.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            result.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            result.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());        
            result.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            result.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            result.registerLOVBean("matouttypeId", LOVBeanMarks.MATOUTTYPE());
            result.registerLOVBean("planStkId", LOVBeanMarks.ITEMMASCROSSORG());
            result.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());  
            result.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPP());
            result.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMERCROSSORG());
            
            result.registerLOVBean("pluId", LOVBeanMarks.PLUMASINVCROSSORG());
            result.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            result.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            result.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            result.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            result.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            result.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
            result.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
            result.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL()); 
        
            result.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            result.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            result.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMASCROSSORG());
        }
        
        // These lookups are registered whatever the org setting is.
        result.registerLOVBean("matErrId", LOVBeanMarks.MATERRMAS());
        result.registerLOVBean("woDocId", LOVBeanMarks.WOMAS2_OL());
        result.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        result.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        result.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        result.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        result.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        result.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        result.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        result.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        result.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        result.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        
        result.setIndicationSwitch(new StockImageIndicationSwitch());
        return result;
    }

    /**
     * The batch block gets transform support only for the two UOM fields.
     */
    private Block createMatilineBatchBlock(){
        Block result = new Block(MatilineBatch.class, MatilineBatchDBT.class);
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        return result;
    }

    /**
     * Runs a search for exactly one source document, matched on both location and document id. The
     * ids are passed on as they come, without a null check.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext actionCommand){

        String locId = actionCommand.getSrcLocId();
        String docId = actionCommand.getSrcDocId();
        
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(locId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(docId);
        criteriaItems.add(criteriaItem);
        // The query runs with the two criteria, and then the same set becomes the preloaded
        // criteria, so the search fields show what was used. The set is emptied only after both
        // calls.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        
        criteriaItems.clear();
        
        return null;
    }

}
