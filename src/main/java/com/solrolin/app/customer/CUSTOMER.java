/*
 * Builds the customer maintenance screen from one Customer block and eleven child blocks:
 * contacts, addresses, managers, terms, notes, report links, employee-stock rows, edit log,
 * department discounts, currency matches and unit matches. Each block builder sets up the block's
 * defaults, lookup transforms, validators, automators, list-of-values beans, read-only fields and
 * form groups. The constructor first reads application settings through BusinessUtility and builds
 * every block. It then attaches the enabled child blocks to the customer block in an order driven
 * by those settings, wraps the result in a Master and a View, and installs toolbar and menu
 * actions. Privilege keys such as TERMS and CRLIMIT are checked again inside the block builders,
 * so one key can be evaluated several times while the screen is built. The instance also answers
 * value-context lookups with an orgId criterion and, as a Creator, supplies a fresh customer block
 * that always auto-generates its code.
 */
package com.solrolin.app.customer;

import com.bririren.beans.EpEditlog;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Creator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.UISetting;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Crmcampaign;
import com.bririren.pst.entity.Crmindustry;
import com.bririren.pst.entity.Crmtitle;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerContact;
import com.bririren.pst.entity.CustomerDept;
import com.bririren.pst.entity.CustomerEmpStk;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.CustomerNote;
import com.bririren.pst.entity.CustomerTerm;
import com.bririren.pst.entity.Customercat;
import com.bririren.pst.entity.Customercat1;
import com.bririren.pst.entity.Customercat2;
import com.bririren.pst.entity.Customercat3;
import com.bririren.pst.entity.Customercat4;
import com.bririren.pst.entity.Customercat5;
import com.bririren.pst.entity.Customercat6;
import com.bririren.pst.entity.Customercat7;
import com.bririren.pst.entity.Customercat8;
import com.bririren.pst.entity.Customergroup;
import com.bririren.pst.entity.DeliveryTimeslot;
import com.bririren.pst.entity.EpAddrtype;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpPdpa;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.EpRptCust;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Epbmas;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.SipMatchCurr;
import com.bririren.pst.entity.SipMatchUom;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.AssignAction;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.delegate.MaskFieldRendererDelegate;
import com.solrolin.epbtls.framework.delegate.PasswordEditorDelegate;
import com.solrolin.epbtls.framework.delegate.PasswordRendererDelegate;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as the application entry point, as a value context that supplies a mandatory orgId
 * criterion, and as a creator of customer blocks for new records. All blocks, the master and the
 * view are final and built in the constructor, so one instance always serves exactly one view.
 */
public class CUSTOMER extends AbstractApplication implements ValueContext, Creator {
    
    /**
     * Returns the application home of this appliction.
     * 
     * @return the application home of this appliction.
     */
    public ApplicationHome getApplicationHome() {
        // Built once by a field initializer from the shared session values (charset, location, org
        // and user). This same instance is given to the defaults appliers, the master's value
        // contexts and several actions, so all of them see the identifiers captured when this
        // object was created.
        return applicationHome;
    }

    /**
     * Returns the view of this application. The view is a visual representation of the master
     * of this application.
     * 
     * @see com.bririren.framework.View
     * @see com.bririren.framework.Master
     * @return the view of this application.
     */
    public View getApplicationView() {
        // Built once, at the end of the constructor, by MasterViewBuilder from the master and the
        // loaded app config. close() releases it through cleanup().
        return masterView;
    }

    /**
     * Returns a list of blocks in this application.
     * 
     * @see com.bririren.framework.Block
     * @return a list of blocks in this application.
     */
    public Block[] getBlocks() {
        // Builds a new array on each call, always listing all twelve blocks in this fixed order.
        // Blocks whose DISP setting is "N" are still listed, even though the constructor never
        // attached them as sub-blocks of the customer block.
        return new Block[] {customerBlock, customerContactBlock, customerAddrBlock,
            customerMgrBlock, customerTermBlock, customerNoteBlock, epRptCustBlock,
            customerEmpStkBlock, epEditlogBlock, customerDeptBlock, sipMatchCurrBlock, sipMatchUomBlock};
    }

    /**
     * Close this application and cleanup all resources used by this application.
     * 
     * @param closeCondition the close condition.
     * 
     * @return 0 if the view was cleaned up, 1 if the cleanup failed.
     */
    public int close(int closeCondition) {
        // Throwable is caught, not just Exception, so even an Error raised during cleanup is
        // logged and reported as 1 instead of escaping to the caller.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Returns the name of this {@code ValueContext}.
     * 
     * @see com.bririren.framework.ValueContext
     * @return the name of this {@code ValueContext}.
     */
    @Override
    public String getConextName() {
        // Yields the fully qualified class name, com.solrolin.app.customer.CUSTOMER, so the name
        // does not change between instances.
        return this.getClass().getName();
    }

    /**
     * Returns the value of the {@code valueId}.
     * 
     * @param valueId the id of the value.
     * 
     * @return the value of the {@code valueId}. {@code null} if no such value.
     */
    @Override
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" is answered, with a freshly built list. Any other
        // id, including null, yields null, because String.equals returns false for a null
        // argument.
        if ("mandatoryCriteriaItems".equals(valueId)
            || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    /**
     * Returns a block with components necessary to edit a data template that does not yet
     * exist in the persistence.
     * 
     * @see com.bririren.framework.Creator
     */
    public Block getCreatorBlock() {
        return createCustomerBlock(true);
    }
    
    /**
     * Returns a new list on each call, so a caller may add to it without affecting later calls. It
     * holds exactly one criterion, orgId compared by "=" against the home's org id; for an org id
     * X, the filter reads orgId = X.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        // The keyword "=" makes this an equality criterion. The value comes from applicationHome
        // each time, so it follows the org captured at construction.
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        
        return mandatoryCriteriaItems;
    }
    
    /**
     * Assembles the editable Customer block. The forCreator flag changes only how the customer
     * code is produced: false is used for the main screen and true for the creator block. Steps
     * run in sections: defaults, transforms, automators, validators, more automators,
     * list-of-values beans, read-only fields, privileges, renderers, form groups and focus. Within
     * each section the order of registration is kept as written.
     */
    private Block createCustomerBlock(boolean forCreator) {
        Block block = new Block(Customer.class, CustomerDBT.class);
        // *******************************************************************
        // OPTION SELECTION
        // *******************************************************************
        String autoGenerateSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOCODE");
        boolean autoGenerateCustId = YES.equals(autoGenerateSetting) || forCreator;
        // *******************************************************************
        // OBJECT RELATION
        // *******************************************************************
        block.setDefaultsApplier(new CustomerDefaultsApplier(new ApplicationHomeVariable(applicationHome), autoGenerateCustId, new CustIdGenerator(applicationHome)));
        // Child blocks share this same resetter class, except the note block, which sets none.
        block.setDuplicateResetter(new CustomerDuplicateResetter());

        // *******************************************************************
        // TRANSFORMER
        // *******************************************************************
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // One transform support is registered per mark. SystemConstantMarks entries cover the flag
        // and type fields, and the PQMarks entries that follow cover the name lookups for the
        // related master records such as org, group, city and the eight account codes.
        block.addTransformSupport(SystemConstantMarks.Customer_DefPb());
        block.addTransformSupport(SystemConstantMarks.Customer_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Customer_RptType());
        block.addTransformSupport(SystemConstantMarks._PartialDlyFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._ContGenInv());
        block.addTransformSupport(SystemConstantMarks._ContStatment());
        block.addTransformSupport(SystemConstantMarks.Customer_Type());
        block.addTransformSupport(SystemConstantMarks._HaveTransactions());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_ParentCustName());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.addTransformSupport(PQMarks.Customercat_Name());
        block.addTransformSupport(PQMarks.Crmindustry_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Epbmas_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.EpTax_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName1());
        block.addTransformSupport(PQMarks.Accmas_AccName2());
        block.addTransformSupport(PQMarks.Accmas_AccName3());
        block.addTransformSupport(PQMarks.Accmas_AccName4());
        block.addTransformSupport(PQMarks.Accmas_AccName5());
        block.addTransformSupport(PQMarks.Accmas_AccName6());
        block.addTransformSupport(PQMarks.Accmas_AccName7());
        block.addTransformSupport(PQMarks.Accmas_AccName8());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customercat1_Name());
        block.addTransformSupport(PQMarks.Customercat2_Name());
        block.addTransformSupport(PQMarks.Customercat3_Name());
        block.addTransformSupport(PQMarks.Customercat4_Name());
        block.addTransformSupport(PQMarks.Customercat5_Name());
        block.addTransformSupport(PQMarks.Customercat6_Name());
        block.addTransformSupport(PQMarks.Customercat7_Name());
        block.addTransformSupport(PQMarks.Customercat8_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());

        // *******************************************************************
        // AUTOMATOR
        // *******************************************************************
        block.addAutomator(AutomatorMarks.DefDiscChrAutomator());
        // The same automator class is registered twice, once bound to haveTransactions and once
        // bound to custId. haveTransactions is also made read-only further down, so only
        // automators change it.
        block.addAutomator(new CustomizeHaveTransactionsAutomator("haveTransactions"));
        block.addAutomator(new CustomizeHaveTransactionsAutomator("custId"));

        // *******************************************************************
        // VALIDATOR
        // *******************************************************************
        block.addValidator(new NotNullValidator("custId", 2));
        // Required-field checks. All of them, in this block and in the child blocks, pass the same
        // level argument 2, while the uniqueness checks pass 1.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("defDiscChr", 2));
        block.addValidator(new NotNullValidator("defDiscNum", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new NotNullValidator("dlyRatio", 2));
        block.addValidator(new NotNullValidator("distRate", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        // The customer code is unique only within an org, so the same custId may exist once per
        // orgId. ecuserId, by contrast, is checked across all orgs because orgId is not part of
        // its key.
        block.addValidator(new UniqueDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 1));
        block.addValidator(new UniqueDatabaseValidator(Customer.class, new String[]{"ecuserId"}, 1));
        // A per-org unique name is enforced only when NAMECON is exactly "N". Any other value,
        // including null, leaves names free to repeat. NameValidator further down is gated by the
        // same condition.
        if (NO.equals(nameConSetting)){
        block.addValidator(new UniqueDatabaseValidator(Customer.class, new String[]{"name", "orgId"}, 1));
        }
        // The parent customer must be an existing Customer in the same org: the record's
        // parentCustId and orgId are matched against the custId and orgId columns of Customer.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, new String[]{"parentCustId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customergroup.class, "customergroupId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmindustry.class, "industryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        // The arrays pair target columns with record fields, so contAcc plus orgId must match an
        // Accmas row's accId plus orgId. The eight accIdN checks below use the same pattern.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"contAcc", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Epbmas.class, "epbId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new ForeignDatabaseValidator(DeliveryTimeslot.class, "timeslotId", 2));
        // The sales type is the only reference here checked by a dedicated validator class rather
        // than by ForeignDatabaseValidator.
        block.addValidator(new CustomizeSaletypeIdValidator());
        // These three sales-category checks pass the same LOV beans that are registered for
        // salescat1Id to salescat3Id below, so the value is validated against the same source the
        // user picks from.
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", "salescat1Id", LOVBeanMarks.SALESCAT1EDIT(), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", "salescat2Id", LOVBeanMarks.SALESCAT2EDIT(), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", "salescat3Id", LOVBeanMarks.SALESCAT3EDIT(), 2));
        // accId1 to accId8 are each checked against Accmas within the record's org. All nine
        // account fields become read-only together when the ACC privilege is missing.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId1", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId2", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId3", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId4", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId5", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId6", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId7", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId8", "orgId"}, 2));
        // Tax is validated through OUTPUTTAXACTIVE, the same bean registered for taxId below. The
        // validation and the pick list therefore rely on one source.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId", "orgId"}, LOVBeanMarks.OUTPUTTAXACTIVE(), 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat.class, new String[]{"customercatId", "orgId"}, 2));
        // termId is validated with TERMCUST, the bean also registered for termId below and used by
        // the term child block.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, LOVBeanMarks.TERMCUST(), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat1.class, new String[]{"cat1Id", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat2.class, new String[]{"cat2Id", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat3.class, new String[]{"cat3Id", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat4.class, new String[]{"cat4Id", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat5.class, new String[]{"cat5Id", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat6.class, new String[]{"cat6Id", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat7.class, new String[]{"cat7Id", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat8.class, new String[]{"cat8Id", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(PosVipClass.class, "classId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", "campaignId", LOVBeanMarks.CRMCAMPAIGN(), 2));
        block.addValidator(new CustIdValidator());        
        if (NO.equals(nameConSetting)){
        // Only added under the same NAMECON "N" condition as the unique name-and-org check above.
        block.addValidator(new NameValidator());
        }
        
        // *******************************************************************
        // AUTOMATOR
        // *******************************************************************
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        // A second group of automators, registered after all the validators. Together with the
        // three registered earlier, they run on the block in the order they were added.
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(new CustomizeCustomercatIdAutomator());
        block.addAutomator(new CustomizeBankIdAutomator());
        block.addAutomator(new CustomizeSubBankIdAutomator());
        block.addAutomator(new CustomizeCustomercatIdAutomator());
        block.addAutomator(new CustomizeParentCustIdAutomator());
        // Takes the same autoGenerateCustId flag as the defaults applier, but a separate
        // CustIdGenerator built from the same applicationHome.
        block.addAutomator(new CustomizeCustIdAutomator(autoGenerateCustId, new CustIdGenerator(applicationHome)));
        // Links postalcode to address1. postalcode also gets the SGPOSTAL list-of-values bean
        // below, and the contact and address blocks repeat the same pairing.
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        
        // *******************************************************************
        // LOV
        // *******************************************************************
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        // Each field is bound to a list-of-values bean. custId and parentCustId share the CUSTOMER
        // bean, and accId1 to accId8 share ACCMAS, while contAcc uses ACCMASCONT.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("parentCustId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("leadId", LOVBeanMarks.CRMLEAD());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("epbId", LOVBeanMarks.EPB());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
        // bankId and subBankId use separate beans. Each also has its own automator registered
        // above.
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("accId1", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId2", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId3", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId4", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId5", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId6", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId7", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId8", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("cat1Id", LOVBeanMarks.CUSTOMERCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.CUSTOMERCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.CUSTOMERCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.CUSTOMERCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.CUSTOMERCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.CUSTOMERCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.CUSTOMERCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.CUSTOMERCAT8());
        block.registerLOVBean("subBankId", LOVBeanMarks.BANKMASSUB());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        // *******************************************************************
        // NOT UPDATEABLE
        // *******************************************************************
        block.registerReadOnlyFieldName("orgId");
        // These four fields are always read-only. The fields below become read-only only under a
        // privilege, setting or auto-code condition.
        block.registerReadOnlyFieldName("defDiscNum");
        block.registerReadOnlyFieldName("attach");
        block.registerReadOnlyFieldName("haveTransactions");
        // *******************************************************************
        // PRIVILEGE
        // *******************************************************************
        boolean editCreditLimi = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CRLIMIT");
        // Without the CRLIMIT privilege for this user, location and app code, both credit-limit
        // fields are locked. The term child block and the constructor check CRLIMIT again on their
        // own.
        if (!editCreditLimi) {
            block.registerReadOnlyFieldName("creditLimit");
            block.registerReadOnlyFieldName("creditLimitCont");
        }
        
        String termsSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "TERMS");
        // TERMS is read with the explicit app code "CUSTOMER" plus the location and org. termId is
        // locked only when this setting is "Y" and the user lacks the TERMS privilege. With any
        // other setting value, termId stays editable here even without the privilege.
        if ("Y".equals(termsSetting)) {
            boolean editTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TERMS");
            if (!editTermId) {
            block.registerReadOnlyFieldName("termId");
            }
        }
        
        boolean parentCustId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "PARENT");
        // Without the PARENT privilege, the parent customer reference cannot be edited.
        if (!parentCustId) {
        block.registerReadOnlyFieldName("parentCustId");
        }
        
        if(autoGenerateCustId) {
        block.registerReadOnlyFieldName("custId");
        }
        
        boolean editAccount = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "ACC");
        // A single ACC privilege check controls all nine account fields, contAcc and accId1 to
        // accId8, as one group.
        if (!editAccount){
        block.registerReadOnlyFieldName("contAcc");
        block.registerReadOnlyFieldName("accId1");
        block.registerReadOnlyFieldName("accId2");
        block.registerReadOnlyFieldName("accId3");
        block.registerReadOnlyFieldName("accId4");
        block.registerReadOnlyFieldName("accId5");
        block.registerReadOnlyFieldName("accId6");
        block.registerReadOnlyFieldName("accId7");
        block.registerReadOnlyFieldName("accId8");
        }
        
        
        // *******************************************************************
        // RENDERER
        // *******************************************************************
        block.registerRendererDelegate("ecuserPwd", new PasswordRendererDelegate("ecuserPwd"));
        // A renderer and an editor are both registered for ecuserPwd, so the field is handled by
        // the password delegates both when displayed and when edited.
        block.registerEditorDelegate("ecuserPwd", new PasswordEditorDelegate("ecuserPwd"));
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        // Group titles come from the "customer" resource bundle. ResourceBundle.getString throws
        // MissingResourceException for an absent key, which would abort the whole block build.
        // Each child block registers only a subset of these five groups.
        block.registerFormGroup("customerGroup2", bundle.getString("CUSTOMER_GROUP_2"));
        block.registerFormGroup("customerGroup3", bundle.getString("CUSTOMER_GROUP_3"));
        block.registerFormGroup("customerGroup4", bundle.getString("CUSTOMER_GROUP_4"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));
        // *******************************************************************
        // OTHERS
        // *******************************************************************
        if (YES.equals(autoGenerateSetting)){
            // The focus choice uses the raw AUTOCODE setting rather than autoGenerateCustId. With
            // AUTOCODE "Y" focus goes to name. Otherwise it goes to custId, including in a creator
            // block, where custId is read-only.
            block.setRequestFocusFieldName("name");
        } else {
            block.setRequestFocusFieldName("custId");
        }
        if (UISetting.boolPdpa()) {
          // When the PDPA option is on, EP_PDPA is queried for rows whose TABLE_NAME equals the
          // database-style form of the template class's simple name and whose MASK_FORMAT is
          // non-empty. Each row's column name is converted back to a Java-style field name and
          // given a mask renderer with that row's format. No rows means no masking.
          List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[] { StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName()) });
          for (Object entity : entities) {
            String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
            block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) entity).getMaskFormat()));
          }
        }


        // The returned block has no sub-blocks yet. For the main screen, the constructor attaches
        // them after all blocks have been built.
        return block;
    }
    
    /**
     * Builds the contact child block. Its custId and orgId must point to an existing customer, and
     * both fields, along with contactKey, cannot be edited in this block.
     */
    private Block createCustomerContactBlock() {
        Block block = new Block(CustomerContact.class, CustomerContactDBT.class);
        // *******************************************************************
        // OBJECT RELATION
        // *******************************************************************
        block.setDefaultsApplier(new CustomerContactDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new CustomerDuplicateResetter());

        // *******************************************************************
        // TRANSFORMER
        // *******************************************************************
        block.addTransformSupport(SystemConstantMarks.CustomerContact_StatusFlg());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());

        // *******************************************************************
        // VALIDATOR
        // *******************************************************************
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));

        // Checks that the contact's custId and orgId pair matches an existing Customer row.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmtitle.class, "titleId", 2));
        
        // *******************************************************************
        // AUTOMATOR
        // *******************************************************************
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        
        // *******************************************************************
        // LOV
        // *******************************************************************
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        // *******************************************************************
        // NOT UPDATEABLE
        // *******************************************************************
        block.registerReadOnlyFieldName("custId");
        // contactKey joins custId and orgId as non-editable, so none of these key fields can be
        // typed in the contact grid.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("contactKey");
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        // Uses groups 1, 2, 4 and 5. Group 3 is registered only on the customer block.
        block.registerFormGroup("customerGroup2", bundle.getString("CUSTOMER_GROUP_2"));
        block.registerFormGroup("customerGroup4", bundle.getString("CUSTOMER_GROUP_4"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));
        
        return block;
    }
    
    /**
     * Builds the address child block. It follows the contact block's pattern, adding a required
     * address type and name, a globally unique addrKey, zone and time-slot checks, and PDPA
     * masking.
     */
    private Block createCustomerAddrBlock() {
        Block block = new Block(CustomerAddr.class, CustomerAddrDBT.class);
        // *******************************************************************
        // OBJECT RELATION
        // *******************************************************************
        block.setDefaultsApplier(new CustomerAddrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new CustomerDuplicateResetter());

        // *******************************************************************
        // TRANSFORMER
        // *******************************************************************
        block.addTransformSupport(SystemConstantMarks.CustomerAddr_StatusFlg());
        block.addTransformSupport(PQMarks.EpAddrtype_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        // *******************************************************************
        // VALIDATOR
        // *******************************************************************
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("addrId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        // addrKey alone must be unique, with no orgId or custId in the key, so two address rows
        // can never share a key across customers or orgs.
        block.addValidator(new UniqueDatabaseValidator(CustomerAddr.class, new String[]{"addrKey"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // addrId here is the address type: it is required above, validated against EpAddrtype and
        // picked from the ADDRTYPE bean below.
        block.addValidator(new ForeignDatabaseValidator(EpAddrtype.class, "addrId", 2));
        block.addValidator(new ForeignDatabaseValidator(DeliveryTimeslot.class, "timeslotId", 2));
                
        // *******************************************************************
        // AUTOMATOR
        // *******************************************************************
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        
        // *******************************************************************
        // LOV
        // *******************************************************************
        block.registerLOVBean("cityId", LOVBeanMarks.SUBCITY());
        // cityId and zoneId use the SUBCITY and SUBZONE beans here, while the customer block uses
        // CITY and ZONE. stateId and countryId use the same beans in both blocks.
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.SUBZONE());
        block.registerLOVBean("addrId", LOVBeanMarks.ADDRTYPE());
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        // *******************************************************************
        // NOT UPDATEABLE
        // *******************************************************************
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("addrKey");
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup2", bundle.getString("CUSTOMER_GROUP_2"));
        block.registerFormGroup("customerGroup4", bundle.getString("CUSTOMER_GROUP_4"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));
        if (UISetting.boolPdpa()) {
          // Same masking lookup as in the customer block, keyed by CustomerAddr's simple name.
          // Address columns get their own mask settings.
          List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[] { StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName()) });
          for (Object entity : entities) {
            String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
            block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) entity).getMaskFormat()));
          }
        }

        return block;
    }

    /**
     * Builds the manager child block, which links a customer to a user and an employee with an
     * effective date.
     */
    private Block createCustomerMgrBlock() {
        Block block = new Block(CustomerMgr.class, CustomerMgrDBT.class);
        // *******************************************************************
        // OBJECT RELATION
        // *******************************************************************
        block.setDefaultsApplier(new CustomerMgrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new CustomerDuplicateResetter());

        // *******************************************************************
        // TRANSFORMER
        // *******************************************************************
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        // *******************************************************************
        // LOV
        // *******************************************************************
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        // *******************************************************************
        // VALIDATOR
        // *******************************************************************
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));
        // The uniqueness key includes empId and eftDate, so the same employee may be assigned to a
        // customer again under a different effective date, but not twice on the same date.
        block.addValidator(new UniqueDatabaseValidator(CustomerMgr.class, new String[]{"custId", "orgId", "empId", "eftDate"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The check reads the empId bean through getLOVBean, so the EMP registration above has to
        // stay before this line to keep validation and picking on the same source.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        // *******************************************************************
        // NOT UPDATEABLE
        // *******************************************************************
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * Builds the term child block: one term per customer per effective date, with the term's own
     * privilege locks.
     */
    private Block createCustomerTermBlock() {
        Block block = new Block(CustomerTerm.class, CustomerTermDBT.class);
        // *******************************************************************
        // OBJECT RELATION
        // *******************************************************************
        block.setDefaultsApplier(new CustomerTermDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new CustomerDuplicateResetter());

        // *******************************************************************
        // TRANSFORMER
        // *******************************************************************
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        // *******************************************************************
        // VALIDATOR
        // *******************************************************************
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));
        // One row per customer, org and effective date. For example, two rows for the same
        // customer dated the same day are rejected, while a row with a later date is accepted.
        block.addValidator(new UniqueDatabaseValidator(CustomerTerm.class, new String[]{"custId", "orgId", "eftDate"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, LOVBeanMarks.TERMCUST(), 2));
        
        // *******************************************************************
        // LOV
        // *******************************************************************
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        // *******************************************************************
        // NOT UPDATEABLE
        // *******************************************************************
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");
        // *******************************************************************
        // PRIVILEGE
        // *******************************************************************
        boolean editCreditLimi = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CRLIMIT");
        // Same CRLIMIT check as in the customer block, applied to this block's own credit-limit
        // fields.
        if (!editCreditLimi) {
            block.registerReadOnlyFieldName("creditLimit");
            block.registerReadOnlyFieldName("creditLimitCont");
        }
        // Unlike the customer block, termId here is locked on the TERMS privilege alone; the TERMS
        // setting is not consulted. The constructor disables this block's standard modification
        // entirely only when both privileges are missing.
        boolean editTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TERMS");
        if (!editTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * Builds the note child block. Unlike the other child blocks, it registers no duplicate
     * resetter, no automators and no list-of-values beans.
     */
    private Block createCustomerNoteBlock() {
        Block block = new Block(CustomerNote.class, CustomerNoteDBT.class);
        // *******************************************************************
        // OBJECT RELATION
        // *******************************************************************
        block.setDefaultsApplier(new CustomerNoteDefaultsAppliere(new ApplicationHomeVariable(applicationHome)));

        // *******************************************************************
        // TRANSFORMER
        // *******************************************************************
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        // The three prompt flags are shown through system-constant transforms, alongside the org
        // and customer names.
        block.addTransformSupport(SystemConstantMarks._PromptOnPost());
        block.addTransformSupport(SystemConstantMarks._PromptOnPrint());
        block.addTransformSupport(SystemConstantMarks._PromptOnValidate());
        // *******************************************************************
        // VALIDATOR
        // *******************************************************************
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        
        // *******************************************************************
        // NOT UPDATEABLE
        // *******************************************************************
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));
        
        return block;
    }

    /**
     * Builds the report-link child block, which ties a customer to an application report.
     */
    private Block createEpRptCustBlock() {
        Block block = new Block(EpRptCust.class, EpRptCustDBT.class);
        // *******************************************************************
        // OBJECT RELATION
        // *******************************************************************
        block.setDefaultsApplier(new EpRptCustDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new CustomerDuplicateResetter());

        // *******************************************************************
        // TRANSFORMER
        // *******************************************************************
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.EpRpt_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        // *******************************************************************
        // VALIDATOR
        // *******************************************************************
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("appCode", 2));
        block.addValidator(new NotNullValidator("rptCode", 2));
        // A customer may link a given report of a given application only once per org: the key is
        // appCode, rptCode, orgId and custId.
        block.addValidator(new UniqueDatabaseValidator(EpRptCust.class, new String[]{"appCode", "rptCode", "orgId", "custId"}, 1));
        
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        // The report must exist for the chosen application, since the pair appCode and rptCode is
        // checked together. The application alone is checked separately on the next line.
        block.addValidator(new ForeignDatabaseValidator(EpRpt.class, new String[]{"appCode", "rptCode"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpApp.class,"appCode", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        
        // *******************************************************************
        // LOV
        // *******************************************************************
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPRPT());
        block.registerLOVBean("rptCode", LOVBeanMarks.EPRPT());
        // *******************************************************************
        // NOT UPDATEABLE
        // *******************************************************************
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));
        
        return block;
    }

    /**
     * Builds the employee-stock child block, which assigns an employee to a customer per brand and
     * per stock category on an effective date.
     */
    private Block createCustomerEmpStkBlock() {
        Block block = new Block(CustomerEmpStk.class, CustomerEmpStkDBT.class);
        // *******************************************************************
        // OBJECT RELATION
        // *******************************************************************
        block.setDefaultsApplier(new CustomerEmpStkDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new CustomerDuplicateResetter());

        // *******************************************************************
        // TRANSFORMER
        // *******************************************************************
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // *******************************************************************
        // LOV
        // *******************************************************************
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("empId", LOVBeanMarks.EMPORG());
        // *******************************************************************
        // VALIDATOR
        // *******************************************************************
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("empId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        
        // Uniqueness covers twelve fields: customer, org, effective date, brand and the eight
        // categories. Two rows for the same customer and date clash only if every one of the brand
        // and category values also matches.
        block.addValidator(new UniqueDatabaseValidator(CustomerEmpStk.class, new String[]{"custId", "orgId", "eftDate", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id"}, 1));
        
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        // Validation uses the EMPORG bean registered above through getLOVBean. The AssignAction
        // for this block in the constructor picks employees from the EMP bean instead.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        
        // *******************************************************************
        // NOT UPDATEABLE
        // *******************************************************************
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));
    
        return block;
    }

    /**
     * The edit-log block gets only form groups: no defaults, validators or lookups. When it is
     * displayed, the constructor disables its standard modification, so it serves as a read-only
     * view.
     */
    private Block createEpEditlogBlock() {
        Block block = new Block(EpEditlog.class, EpEditlogDBT.class);
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * Builds the department child block, which records customer-specific settings per department.
     */
    private Block createCustomerDeptBlock() {
        Block block = new Block(CustomerDept.class, CustomerDeptDBT.class);
        // *******************************************************************
        // OBJECT RELATION
        // *******************************************************************
        block.setDefaultsApplier(new CustomerDeptDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new CustomerDuplicateResetter());

        // *******************************************************************
        // TRANSFORMER
        // *******************************************************************
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        // *******************************************************************
        // LOV
        // *******************************************************************
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        // *******************************************************************
        // VALIDATOR
        // *******************************************************************
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        // One row per department for each customer and org. Together with the read-only discNum
        // below, this keeps department entries distinct.
        block.addValidator(new UniqueDatabaseValidator(CustomerDept.class, new String[]{"custId", "orgId", "deptId"}, 1));
        
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
                
        // *******************************************************************
        // NOT UPDATEABLE
        // *******************************************************************
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");
        // discNum cannot be typed. The DiscChrAutomator registered next is the only automator on
        // this block.
        block.registerReadOnlyFieldName("discNum");
        // *******************************************************************
        // AUTOMATOR
        // *******************************************************************
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));
        return block;
    }

    /**
     * Builds the currency-match child block, which pairs a customer currency with a reference
     * currency.
     */
    private Block createSipMatchCurrBlock() {
        Block block = new Block(SipMatchCurr.class, SipMatchCurrDBT.class);
        // *******************************************************************
        // OBJECT RELATION
        // *******************************************************************
        block.setDefaultsApplier(new SipMatchCurrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new CustomerDuplicateResetter());

        // *******************************************************************
        // TRANSFORMER
        // *******************************************************************
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        // *******************************************************************
        // VALIDATOR
        // *******************************************************************
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        // The uniqueness key is custId, currId and refCurrId, without orgId, while the foreign
        // checks below include orgId.
        block.addValidator(new UniqueDatabaseValidator(SipMatchCurr.class, new String[]{"custId", "currId", "refCurrId"}, 1));
        
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Only currId is checked against EpCurr within the org. refCurrId has no foreign-key check
        // or list-of-values bean here.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        
        // *******************************************************************
        // LOV
        // *******************************************************************
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // *******************************************************************
        // NOT UPDATEABLE
        // *******************************************************************
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));
        return block;
    }

    /**
     * Builds the unit-match child block, which pairs a unit of measure with a reference unit for a
     * customer.
     */
    private Block createSipMatchUomBlock() {
        Block block = new Block(SipMatchUom.class, SipMatchUomDBT.class);
        // *******************************************************************
        // OBJECT RELATION
        // *******************************************************************
        block.setDefaultsApplier(new SipMatchUomDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new CustomerDuplicateResetter());

        // *******************************************************************
        // TRANSFORMER
        // *******************************************************************
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        // *******************************************************************
        // VALIDATOR
        // *******************************************************************
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        // The key is custId, uomId and refUomId, without orgId, in the same shape as the currency
        // match.
        block.addValidator(new UniqueDatabaseValidator(SipMatchUom.class, new String[]{"custId", "uomId", "refUomId"}, 1));
        
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The unit is checked by uomId alone, with no orgId pairing, unlike the currency check.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, new String[]{"uomId"}, 2));
                
        // *******************************************************************
        // LOV
        // *******************************************************************
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        // *******************************************************************
        // NOT UPDATEABLE
        // *******************************************************************
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");
        // *******************************************************************
        // FORM GROUP
        // *******************************************************************
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(CUSTOMER.class);
    /**
     * Instance field initializers run before the constructor body, so the bundle is ready when the
     * constructor calls the block builders that read group titles from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("customer", BundleControl.getAppBundleControl());
    /**
     * Setting values are compared with YES.equals or NO.equals, so a null setting never matches
     * and never throws.
     */
    private static final String YES = "Y";
    private static final String NO = "N";
 
    /**
     * Assigned in the constructor before createCustomerBlock is first called, because that method
     * reads it to decide on the name checks.
     */
    private final String nameConSetting;
    /**
     * Built during field initialization, before the constructor body, so the getAppSetting calls
     * at the start of the constructor can already use it. The app code is the simple class name,
     * CUSTOMER.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CUSTOMER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The twelve block fields are final and assigned once in the constructor, whether or not their
     * DISP setting attaches them to the screen.
     */
    private final Block customerBlock;
    private final Block customerContactBlock;
    private final Block customerAddrBlock;
    private final Block customerMgrBlock;
    private final Block customerTermBlock;
    private final Block customerNoteBlock;
    private final Block epRptCustBlock;
    private final Block customerEmpStkBlock;
    private final Block epEditlogBlock;
    private final Block customerDeptBlock;
    private final Block sipMatchCurrBlock;
    private final Block sipMatchUomBlock;
    /**
     * Wraps the customer block together with its attached sub-blocks. The view is built from it.
     */
    private final Master master;
    private final View masterView;
    
    /**
     * Creates a new instance of {@code CUSTOMER}.
     */
    public CUSTOMER() {
        // *******************************************************************
        // APPOINTS OPTIONAL BLOCKS AND TRIMS USELESS BLOCK
        // *******************************************************************
        String dispContactSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCONTACT");
        // Each DISP value serves two purposes: "N" hides the block, and any other value, including
        // null, shows it and is also used as the block's sort key when ordering the sub-blocks.
        String dispAddressSetting = BusinessUtility.getAppSetting(applicationHome, "DISPADDRESS");
        String dispMgrSetting = BusinessUtility.getAppSetting(applicationHome, "DISPMGR");
        String dispTermSetting = BusinessUtility.getAppSetting(applicationHome, "DISPTERM");
        String dispNoteSetting = BusinessUtility.getAppSetting(applicationHome, "DISPNOTE");
        String dispRptSetting = BusinessUtility.getAppSetting(applicationHome, "DISPRPT");
        String dispEmpStkSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEMPSTK");
        String dispEditlogSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEDITLOG");
        String dispDiscdeptSetting = BusinessUtility.getAppSetting(applicationHome, "DISPDISCDEPT");
        String dispSipcurrSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSIPCURR");
        String dispSipuomSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSIPUOM");
        nameConSetting = BusinessUtility.getAppSetting(applicationHome, "NAMECON");
        // Every block is built even when its DISP setting hides it, because getBlocks and the
        // actions refer to these fields regardless of display.
        customerBlock = createCustomerBlock(false);
        customerContactBlock = createCustomerContactBlock();
        customerAddrBlock = createCustomerAddrBlock();
        customerMgrBlock = createCustomerMgrBlock();
        customerTermBlock = createCustomerTermBlock();
        customerNoteBlock = createCustomerNoteBlock();
        epRptCustBlock = createEpRptCustBlock();
        customerEmpStkBlock = createCustomerEmpStkBlock();
        epEditlogBlock = createEpEditlogBlock();
        customerDeptBlock = createCustomerDeptBlock();
        sipMatchCurrBlock = createSipMatchCurrBlock();
        sipMatchUomBlock = createSipMatchUomBlock();
        // Collects every enabled child block. It is used after the ordering step to catch blocks
        // the sorted list leaves out.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!NO.equals(dispContactSetting)) {
            allSubBlocks.add(customerContactBlock);
        }
        if (!NO.equals(dispAddressSetting)) {
            allSubBlocks.add(customerAddrBlock);
        }
        if (!NO.equals(dispMgrSetting)) {
            allSubBlocks.add(customerMgrBlock);
        }
        if (!NO.equals(dispTermSetting)) {
            allSubBlocks.add(customerTermBlock);
        }
        if (!NO.equals(dispNoteSetting)) {
            allSubBlocks.add(customerNoteBlock);
        }
        if (!NO.equals(dispRptSetting)) {
            allSubBlocks.add(epRptCustBlock);
        }
        if (!NO.equals(dispEmpStkSetting)) {
            allSubBlocks.add(customerEmpStkBlock);
        }
        if (!NO.equals(dispEditlogSetting)) {
            allSubBlocks.add(epEditlogBlock);
        }
        if (!NO.equals(dispDiscdeptSetting)) {
            allSubBlocks.add(customerDeptBlock);
        }
        if (!NO.equals(dispSipcurrSetting)) {
            allSubBlocks.add(sipMatchCurrBlock);
        }
        if (!NO.equals(dispSipuomSetting)) {
            allSubBlocks.add(sipMatchUomBlock);
        }
        // The map is keyed by the setting value itself, so equal values collide. For example, if
        // DISPCONTACT and DISPADDRESS are both "Y", the later put keeps only the address block
        // under "Y". The contact block then reaches the screen only through the second loop below.
        // A null setting is stored under the null key, which HashMap allows.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!NO.equals(dispContactSetting)) {
            sortNoSettingToBlockMapping.put(dispContactSetting, customerContactBlock);
        }
        if (!NO.equals(dispAddressSetting)) {
            sortNoSettingToBlockMapping.put(dispAddressSetting, customerAddrBlock);
        }
        if (!NO.equals(dispMgrSetting)) {
            sortNoSettingToBlockMapping.put(dispMgrSetting, customerMgrBlock);
        }
        if (!NO.equals(dispTermSetting)) {
            sortNoSettingToBlockMapping.put(dispTermSetting, customerTermBlock);
        }
        if (!NO.equals(dispNoteSetting)) {
            sortNoSettingToBlockMapping.put(dispNoteSetting, customerNoteBlock);
        }
        if (!NO.equals(dispRptSetting)) {
            sortNoSettingToBlockMapping.put(dispRptSetting, epRptCustBlock);
        }
        if (!NO.equals(dispEmpStkSetting)) {
            sortNoSettingToBlockMapping.put(dispEmpStkSetting, customerEmpStkBlock);
        }
        if (!NO.equals(dispEditlogSetting)) {
            sortNoSettingToBlockMapping.put(dispEditlogSetting, epEditlogBlock);
        }
        if (!NO.equals(dispDiscdeptSetting)) {
            sortNoSettingToBlockMapping.put(dispDiscdeptSetting, customerDeptBlock);
        }
        if (!NO.equals(dispSipcurrSetting)) {
            sortNoSettingToBlockMapping.put(dispSipcurrSetting, sipMatchCurrBlock);
        }
        if (!NO.equals(dispSipuomSetting)) {
            sortNoSettingToBlockMapping.put(dispSipuomSetting, sipMatchUomBlock);
        }
        // Blocks in the returned list are attached first, in that list's order. How the list is
        // derived from the setting keys is decided inside BusinessUtility.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block: subBlockBySortSet) {
            customerBlock.addSubBlock(block);
        }
        // Any enabled block missing from the sorted list is attached afterwards. These blocks come
        // in HashSet iteration order, which Java does not specify, so their relative order is not
        // fixed.
        for (Block block: allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            customerBlock.addSubBlock(block);
        }
        // *******************************************************************
        // MASTER IS CREATED
        // *******************************************************************
        sortNoSettingToBlockMapping.clear();
        // The temporary collections are emptied only after both attach loops, since the second
        // loop reads both the set and the sorted list.
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // Created only after all sub-blocks are attached, so the master sees the final block tree.
        master = new Master(customerBlock);
        // Registers applicationHome as a value context, next to this class's own getContextValue
        // answers.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new CustomerSecurityControl());
        // The contact security control is set on the contact block object whenever CONTACT is "Y",
        // even if DISPCONTACT kept that block off the screen.
        if (YES.equals(BusinessUtility.getAppSetting(applicationHome, "CONTACT"))) {
            customerContactBlock.setSecurityControl(new CustomerContactSecurityControl());
        }
        // Loaded once and reused, both for building the view and for the three AssignActions
        // below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        // *******************************************************************
        // FIELDS AND ACTIONS ARE APPOINTED
        // *******************************************************************
        if (!NO.equals(dispEditlogSetting)) {
            // Standard modification on the edit-log block is disabled only when that block is
            // displayed, matching the condition that attached it.
            MasterViewBuilder.setStandardModificationEnabled(masterView, epEditlogBlock, false);
        }
        boolean editTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TERMS");
        boolean editCreditLimi = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CRLIMIT");
        // Term editing is switched off entirely only when the user lacks both privileges and the
        // term block is shown. For example, a user with CRLIMIT but not TERMS keeps standard
        // modification, and the term block's own read-only rule still locks termId.
        if (!editTermId && !editCreditLimi && !NO.equals(dispTermSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, customerTermBlock, false);
        }
        // All seven actions are constructed on every start. Two of them are installed below only
        // when their settings are "Y".
        Action generateCustIdAction = new GenerateCustIdAction(masterView, customerBlock, new CustIdGenerator(applicationHome));
        Action printAction = new PrintDynamicReportAction(masterView, this, customerBlock);
        Action attachmentAction = new ShowAttachmentAction(masterView, customerBlock);
        Action goToArageAction = new GoToArageAction(masterView, customerBlock);
        Action goToSpeicalNoteAction = new GoToSpeicalNoteAction(masterView, customerBlock);
        Action customerUpdateEmpAction = new CustomerUpdateEmpAction(masterView, customerBlock, applicationHome);
        Action customerUpdateTermIdAction = new CustomerUpdateTermIdAction(masterView, customerBlock, applicationHome);
        // Both settings are read with the explicit app code "CUSTOMER". Only the exact value "Y"
        // installs the matching action as a component and as a menu item.
        String updateEmpSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "UPDATEEMP");
        String termsSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "TERMS");
        // The print action is installed with an extra false argument, unlike the other actions.
        // The menu items below mirror the same set of actions and conditions.
        MasterViewBuilder.installComponent(masterView, customerBlock, printAction, false);
        MasterViewBuilder.installComponent(masterView, customerBlock, generateCustIdAction);
        MasterViewBuilder.installComponent(masterView, customerBlock, attachmentAction);
        MasterViewBuilder.installComponent(masterView, customerBlock, goToArageAction);
        MasterViewBuilder.installComponent(masterView, customerBlock, goToSpeicalNoteAction);
        if ("Y".equals(updateEmpSetting)) {
            MasterViewBuilder.installComponent(masterView, customerBlock, customerUpdateEmpAction);
        }
        if ("Y".equals(termsSetting)) {
            MasterViewBuilder.installComponent(masterView, customerBlock, customerUpdateTermIdAction);
        }
        // Each menu item gets the same Action instance already installed as a component above, so
        // both routes trigger one shared action object.
        MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] {printAction});
        MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] {generateCustIdAction});
        MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] {attachmentAction});
        MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] {goToArageAction});
        MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] {goToSpeicalNoteAction});
        if ("Y".equals(updateEmpSetting)) {
            MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] {customerUpdateEmpAction});
        }
        if ("Y".equals(termsSetting)) {
            MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] {customerUpdateTermIdAction});
        }
        if (!NO.equals(dispContactSetting)) {
            // Contacts get an assign action keyed on custId and orgId that fills titleId from the
            // CRMTITLE bean, the same bean the contact block uses for titleId.
            MasterViewBuilder.installComponent(masterView, customerContactBlock, new AssignAction(masterView, customerBlock, appConfig, CustomerContact.class, new String[] {"custId", "orgId"}, new String[] {"titleId"}, LOVBeanMarks.CRMTITLE()));
        }
        if (!NO.equals(dispEmpStkSetting)) {
            // The employee-stock assign action fills empId from the EMP bean, while that block's
            // own empId lookup and validation use EMPORG.
            MasterViewBuilder.installComponent(masterView, customerEmpStkBlock, new AssignAction(masterView, customerBlock, appConfig, CustomerEmpStk.class, new String[] {"custId", "orgId"}, new String[] {"empId"}, LOVBeanMarks.EMP()));
        }
        if (!NO.equals(dispDiscdeptSetting)) {
            // The department assign action fills deptId from the DEPT bean, matching the lookup
            // registered in the department block. Like the other two assign actions, it is
            // installed only when its block is displayed.
            MasterViewBuilder.installComponent(masterView, customerDeptBlock, new AssignAction(masterView, customerBlock, appConfig, CustomerDept.class, new String[] {"custId", "orgId"}, new String[] {"deptId"}, LOVBeanMarks.DEPT()));
        }
    }
}
