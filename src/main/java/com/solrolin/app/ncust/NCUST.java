/*
 * Sets up a customer-record enquiry screen made of seven data blocks. Each block pairs a bean
 * class with a table class and registers display-name transforms and lookup lists. The constructor
 * hangs six detail blocks under the main customer block, wraps that tree in an Enquiry and builds
 * the view from the stored application config. It then installs the search-criteria component,
 * preset criteria, function panel, menu actions and a docId criteria reformer. close releases the
 * view and the criteria component that the constructor stored.
 */
package com.solrolin.app.ncust;

import com.bririren.beans.NcustmasView;
import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.NcustmasAddr;
import com.bririren.pst.entity.NcustmasContact;
import com.bririren.pst.entity.NcustmasMgr;
import com.bririren.pst.entity.NcustmasTerm;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application entry for the customer enquiry; every block and view is built once in the
 * constructor, and the getters return those same instances.
 */
public class NCUST extends AbstractApplication {
    
    @Override
    public ApplicationHome getApplicationHome() {
        // Built by a field initializer, so its location and organisation are ready before the
        // constructor reads application settings with them.
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        // This is the view built in the constructor; close cleans it up, so it should not be used
        // after close returns.
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // A new array is returned on each call, listing the workflow-status block even when the
        // constructor did not attach it as a sub-block.
        return new Block[] { ncustmasViewBlock, ncustmasContactBlock, ncustmasAddrBlock, ncustmasMgrBlock, ncustmasTermBlock, wfStatusBlock, epAttachBlock };
    }

    @Override
    public int close(int closeCondition) {
        // Both cleanups sit in one try block, so a throw from the view's cleanup skips the
        // criteria component's cleanup.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            // Returns 0 when both cleanups finish and 1 when any Throwable was caught and logged.
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Builds the main customer block; it reads docOrgContSetting, which is safe because field
     * initializers run before the constructor body calls this method.
     */
    private Block createNcustmasViewBlock() {
        Block block = new Block(NcustmasView.class, NcustmasViewDBT.class);
        // The PQMarks entries add name lookups for id columns, and the SystemConstantMarks entries
        // further down add display text for flag and constant columns.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Customer_ParentCustName());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.addTransformSupport(PQMarks.Customercat_Name());
        block.addTransformSupport(PQMarks.Crmindustry_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Accmas_AccName1());
        block.addTransformSupport(PQMarks.Accmas_AccName2());
        block.addTransformSupport(PQMarks.Accmas_AccName3());
        block.addTransformSupport(PQMarks.Accmas_AccName4());
        block.addTransformSupport(PQMarks.Accmas_AccName5());
        block.addTransformSupport(PQMarks.Accmas_AccName6());
        block.addTransformSupport(PQMarks.Accmas_AccName7());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.Epbmas_Name());
        block.addTransformSupport(PQMarks.Crmlead_LeadName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customercat1_Name());
        block.addTransformSupport(PQMarks.Customercat2_Name());
        block.addTransformSupport(PQMarks.Customercat3_Name());
        block.addTransformSupport(PQMarks.Customercat4_Name());
        block.addTransformSupport(PQMarks.Customercat5_Name());
        block.addTransformSupport(PQMarks.Customercat6_Name());
        block.addTransformSupport(PQMarks.Customercat7_Name());
        block.addTransformSupport(PQMarks.Customercat8_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Ncustmas_CuststatusFlg());
        block.addTransformSupport(SystemConstantMarks.Customer_DefPb());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._ContStatment());
        block.addTransformSupport(SystemConstantMarks._ContGenInv());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._PartialDlyFlg());
        block.addTransformSupport(SystemConstantMarks.Customer_RptType());
        // The constant-first equals gives false for a null setting, so only an exact "Y" picks the
        // cross-organisation lookup lists; "N", null or any other value picks the
        // same-organisation ones.
        if ("Y".equals(docOrgContSetting)){
            // Each key here is a bean property, and the same 19 keys are registered in the else
            // branch, so the set of lookup fields does not depend on the setting.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXCROSSORG());
            block.registerLOVBean("parentCustId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCATCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORGCUST());
            block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONTCROSSORG());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGNCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1CROSSORG());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2CROSSORG());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3CROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORG());
        } else{
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("parentCustId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
            block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        }
        // Lookups from here to the end are registered whatever DOCORGCONT holds.
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        // Every general-ledger account field, accId1 through accId7, uses the same ACCMAS list;
        // accId5 to accId7 are registered further down.
        block.registerLOVBean("accId1", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId2", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId3", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId4", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("epbId", LOVBeanMarks.EPB());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("bankAcc", LOVBeanMarks.ACCMASBANK());
        block.registerLOVBean("leadId", LOVBeanMarks.CRMLEAD());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("accId5", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId6", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId7", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("cat1Id", LOVBeanMarks.CUSTOMERCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.CUSTOMERCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.CUSTOMERCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.CUSTOMERCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.CUSTOMERCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.CUSTOMERCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.CUSTOMERCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.CUSTOMERCAT8());
        return block;
    }

    /**
     * Contact rows for a customer; the transforms resolve title, city, state, country and zone
     * names plus the contact status flag.
     */
    private Block createNcustmasContactBlock() {
        Block block = new Block(NcustmasContact.class, NcustmasContactDBT.class);
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(SystemConstantMarks.CustomerContact_StatusFlg());
        return block;
    }

    /**
     * Address rows for a customer, resolving address type, place names, the delivery time slot and
     * the address status flag.
     */
    private Block createNcustmasAddrBlock() {
        Block block = new Block(NcustmasAddr.class, NcustmasAddrDBT.class);
        block.addTransformSupport(PQMarks.EpAddrtype_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(SystemConstantMarks.CustomerAddr_StatusFlg());
        return block;
    }

    /**
     * Manager rows, resolving only user and employee names.
     */
    private Block createNcustmasMgrBlock() {
        Block block = new Block(NcustmasMgr.class, NcustmasMgrDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        return block;
    }

    /**
     * Term rows, resolving the term name only.
     */
    private Block createNcustmasTermBlock() {
        Block block = new Block(NcustmasTerm.class, NcustmasTermDBT.class);
        block.addTransformSupport(PQMarks.EpTerm_Name());
        return block;
    }
    
    /**
     * Workflow status rows; the constructor attaches this block, and the view-source action tied
     * to it, only when approval is configured.
     */
    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return block;
    }

    /**
     * Attachment rows, resolving document type, stock, project and source application names; the
     * show-attachment action is installed on the main block that owns these rows.
     */
    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(NCUST.class);
    /**
     * getSimpleName gives "NCUST" as this home's code, while the app settings below are read under
     * "NCUSTN"; the location, organisation, user and charset come from the shared session objects.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(NCUST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * These block fields are assigned once in the constructor, in creation order, before any
     * sub-block links are made.
     */
    private final Block ncustmasViewBlock;
    private final Block ncustmasContactBlock;
    private final Block ncustmasAddrBlock;
    private final Block ncustmasMgrBlock;
    private final Block ncustmasTermBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    /**
     * Rooted at the main customer block, so a query on it covers the detail blocks attached
     * beneath it.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once when the instance is created; if the setting changes later, the lookup choice made
     * in createNcustmasViewBlock does not follow it.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    /**
     * Assigned inside the installCriteriaComponent call in the constructor, so close can clean it
     * up along with the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public NCUST() {
        // Both approval settings are read for the current location and organisation under the
        // "NCUSTN" code; together they decide whether workflow status is shown.
        String approvalAppSetting = BusinessUtility.getAppSetting("NCUSTN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        String approvalApptypeSetting = BusinessUtility.getAppSetting("NCUSTN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVALTYPE");
        // Blocks must exist before they are linked and before the Enquiry is built around the
        // root, so the create calls come first.
        ncustmasViewBlock = createNcustmasViewBlock();
        ncustmasContactBlock = createNcustmasContactBlock();
        ncustmasAddrBlock = createNcustmasAddrBlock();
        ncustmasMgrBlock = createNcustmasMgrBlock();
        ncustmasTermBlock = createNcustmasTermBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        
        ncustmasViewBlock.addSubBlock(ncustmasContactBlock);
        ncustmasViewBlock.addSubBlock(ncustmasAddrBlock);
        ncustmasViewBlock.addSubBlock(ncustmasMgrBlock);
        ncustmasViewBlock.addSubBlock(ncustmasTermBlock);
        // The workflow block is attached unless both settings equal "N"; for example APPROVAL "N"
        // with APPROVALTYPE "Y" attaches it, and a null setting also counts as not "N".
        if(!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)){
            ncustmasViewBlock.addSubBlock(wfStatusBlock);
        }
        // The attachment block is attached last, after the optional workflow block, whatever the
        // approval settings say.
        ncustmasViewBlock.addSubBlock(epAttachBlock);
        // Only the fully linked root block is passed in, which is why every addSubBlock call comes
        // before this line.
        enquiry = new Enquiry(ncustmasViewBlock);
        // Adds the application home as a value context for the enquiry, which carries the
        // location, organisation and user set up in its field initializer.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        // The stored per-application properties shape how the enquiry view is laid out.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes search style 1 and hides the switch, so the user cannot change the search style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // This wrapper carries the "NCUSTN" code so the DEFDATE lookup below reads the same
        // application's settings as the approval lookups.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome); 
        applicationHomeVariable.setHomeAppCode("NCUSTN");
        
        // Preset criterion that limits the search to the current location by equality.
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        
        // docId, remark and name get LIKE criteria with no value, so they appear as empty fields
        // for the user to fill in.
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        // DEFDATE picks the default document-date filter: "A" means on or after today, "B" on or
        // before today, and "C" between today and today, which matches today only.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        
        } else if ("B".equals(defdateAppSetting)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord("<=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        
        } else if ("C".equals(defdateAppSetting)) {
            // BETWEEN takes two values, so addValue is called twice instead of setValue being used
            // once.
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(" BETWEEN ");
            criteriaItem.addValue(BusinessUtility.today());
            criteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        }
        // With DOCORGCONTDEFORG set to "Y", a further criterion limits results to the current
        // organisation; any other value adds no organisation filter.
        String deforgSetting= BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId",String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // The criteria must all be collected before this call, since this is the only place the
        // set is handed to the view.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Lets several customer rows be selected at once, so the panel and menu actions below can
        // act on a selection.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, ncustmasViewBlock, true);
        // The standard document panel is installed with its functions 0 and 1 turned off; its
        // other functions keep their defaults.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, ncustmasViewBlock, documentStandardFunctionPanel);
        // The transition group is built only from the listed function indices, and its actions go
        // into the main block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[] {
            0,
            1,
            2,
            3,
            11
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, ncustmasViewBlock, documentTransitionFunctionGroup.getActions());
        
        // The same attachment action object is used as both a component and a menu item, so both
        // entry points share one action.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, ncustmasViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, ncustmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, ncustmasViewBlock, new Action[] { showAttachmentAction });
        // Same test as the sub-block attachment above, so the view-source action is installed only
        // when the workflow block is part of the enquiry.
        if(!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)){
        // Reads srcAppCode, srcRecKey and srcLocId from the selected workflow row to locate the
        // source record.
        Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3,
            "srcAppCode",
            "srcRecKey",
            "srcLocId"
        );
        EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
        EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[] { viewSourceActionForApprove });        
        }
        // Installed last, after all components, menus and preset criteria are in place; the
        // reformer is the DocIdCriteriaReformer mark.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

}
