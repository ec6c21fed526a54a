/*
 * Sets up a customer maintenance application made of a Customer master block and nine child
 * blocks: contacts, addresses, managers, terms, notes, report links, employee stock rows, an edit
 * log and departments. Each block has its own builder method that sets defaults, pick lists, name
 * transforms, validators and read-only rules. The constructor calls every builder, then uses the
 * DISP* application settings to choose which child blocks hang under the customer block and in
 * what order. It then wraps the customer block in a Master, builds the view from the app config
 * and installs actions. Privilege checks for the current user decide which fields and blocks stay
 * editable.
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
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.BankmasSub;
import com.bririren.pst.entity.Crmindustry;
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
import com.bririren.pst.entity.EpAddrtype;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.EpRptCust;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Epbmas;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.AssignAction;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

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
 * Serves as the application itself, as a ValueContext that answers the mandatory org filter by
 * name, and as a Creator that hands out a customer block. All blocks, the Master and the view are
 * built once in the constructor and kept in final fields.
 */
public class CUSTOMER extends AbstractApplication implements ValueContext, Creator {

    /**
     * Returns the single ApplicationHome made at field initialization, so the blocks, privilege
     * checks and actions built here all share the same home.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * The view is built once in the constructor, so every call returns that same instance,
     * including after close has cleaned it up.
     */
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Lists all ten blocks in a fixed order, including child blocks that the DISP* settings kept
     * out of the view, because every block is built whatever the settings say. A new array is made
     * on each call.
     */
    public Block[] getBlocks() {
        return new Block[] { customerBlock, customerContactBlock, customerAddrBlock, customerMgrBlock, customerTermBlock, customerNoteBlock,
            epRptCustBlock, customerEmpStkBlock, epEditlogBlock, customerDeptBlock };
    }

    /**
     * Returns 0 when the view cleanup finishes and 1 when it throws anything, after logging it.
     * closeCondition is not read, so every kind of close request is handled the same way.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
        }

        return 1;
    }

    /**
     * Uses the runtime class name, so a subclass would report its own name rather than this one.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the key mandatoryCriteriaItems is answered, with a freshly built list. Any other name,
     * including null, returns null instead of failing, because the literal's equals is the one
     * called.
     */
    public Object getContextValue(String name) {
        if ("mandatoryCriteriaItems".equals(name)) {
            return getMandatoryCriteriaItems();
        }

        return null;
    }

    /**
     * Builds a new customer block on every call with forCreator set. This forces custId
     * auto-generation and makes custId read-only whatever AUTOCODE says. The privilege lookups
     * inside the builder run again on each call.
     */
    public Block getCreatorBlock() {
        return createCustomerBlock(true);
    }

    /**
     * Produces a one-item list that limits queries to orgId equal to the current organization, so
     * searches stay within one org. A new list is returned each time, so a caller can add to it
     * without changing later results.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        // The field name and String type must match the orgId property of the queried entities;
        // the = keyword asks for an exact match on it.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // The value is read from applicationHome on each call, so the filter follows whatever org
        // that home reports.
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    /**
     * Configures the Customer master block. forCreator is true only when called from
     * getCreatorBlock; the constructor passes false, so there AUTOCODE alone decides. Besides the
     * fixed setup, four privilege checks (CRLIMIT, TERMS, PARENT, ACC) and the auto-generate flag
     * make fields read-only. The result therefore depends on the user at the time of the call.
     */
    private Block createCustomerBlock(boolean forCreator) {
        final Block block = new Block(Customer.class, CustomerDBT.class);
        // AUTOCODE is read on every call. Only the exact value Y turns generation on, so y, a
        // blank value or a null setting leaves custId to be typed unless forCreator is set.
        final String autoGenerateSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOCODE");
        final boolean autoGenerateCustId = "Y".equals(autoGenerateSetting) || forCreator;
        // The flag given to the defaults applier is the same one that makes custId read-only
        // further down, so the two cannot disagree. This CustIdGenerator is a separate instance
        // from the one the constructor gives GenerateCustIdAction.
        block.setDefaultsApplier(new CustomerDefaultsApplier(new ApplicationHomeVariable(applicationHome), autoGenerateCustId, new CustIdGenerator(applicationHome)));
        block.setDuplicateResetter(new CustomerDuplicateResetter());

        // System-constant transforms cover the flag and type columns. The PQMarks transforms after
        // them add a name transform for each referenced code, including the parent customer, the
        // seven account fields and the eight category fields.
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Customer_DefPb());
        block.addTransformSupport(SystemConstantMarks.Customer_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Customer_RptType());
        block.addTransformSupport(SystemConstantMarks._PartialDlyFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._ContGenInv());
        block.addTransformSupport(SystemConstantMarks._ContStatment());
        block.addTransformSupport(SystemConstantMarks.Customer_Type());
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
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(PQMarks.EpTax_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName1());
        block.addTransformSupport(PQMarks.Accmas_AccName2());
        block.addTransformSupport(PQMarks.Accmas_AccName3());
        block.addTransformSupport(PQMarks.Accmas_AccName4());
        block.addTransformSupport(PQMarks.Accmas_AccName5());
        block.addTransformSupport(PQMarks.Accmas_AccName6());
        block.addTransformSupport(PQMarks.Accmas_AccName7());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customercat1_Name());
        block.addTransformSupport(PQMarks.Customercat2_Name());
        block.addTransformSupport(PQMarks.Customercat3_Name());
        block.addTransformSupport(PQMarks.Customercat4_Name());
        block.addTransformSupport(PQMarks.Customercat5_Name());
        block.addTransformSupport(PQMarks.Customercat6_Name());
        block.addTransformSupport(PQMarks.Customercat7_Name());
        block.addTransformSupport(PQMarks.Customercat8_Name());
        block.addTransformSupport(PQMarks.BankmasSub_Name());

        // defDiscChr is required and defDiscNum is made read-only below, so users edit defDiscChr
        // and leave defDiscNum to code such as this automator.
        block.addAutomator(AutomatorMarks.DefDiscChrAutomator());

        // Eight columns are checked as not null: the key pair custId and orgId, plus name,
        // defDiscChr, defDiscNum, statusFlg, dlyRatio and distRate.
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("defDiscChr", 2));
        block.addValidator(new NotNullValidator("defDiscNum", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new NotNullValidator("dlyRatio", 2));
        block.addValidator(new NotNullValidator("distRate", 2));

        // custId only has to be unique together with orgId, so the same custId may exist under two
        // different orgIds.
        block.addValidator(new UniqueDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, 1));
        // A parent is looked up through Customer's custId and orgId, using this row's parentCustId
        // and its own orgId, so a parent must be in the same organization.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, new String[] { "parentCustId", "orgId" },
            2));

        // Single-field checks look a code up by that field alone. The checks built with string
        // arrays also match on orgId, so those codes must exist in the current organization.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customergroup.class, "customergroupId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmindustry.class, "industryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        // The control account field and accId1 through accId7 are each checked against Accmas as
        // an accId plus orgId pair, with one validator per field.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] { "accId", "orgId" }, new String[] { "contAccId", "orgId" },
            2));

        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Epbmas.class, "epbId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] { "accId", "orgId" }, new String[] { "accId1", "orgId" },
            2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] { "accId", "orgId" }, new String[] { "accId2", "orgId" },
            2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] { "accId", "orgId" }, new String[] { "accId3", "orgId" },
            2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] { "accId", "orgId" }, new String[] { "accId4", "orgId" },
            2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] { "accId", "orgId" }, new String[] { "accId5", "orgId" },
            2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] { "accId", "orgId" }, new String[] { "accId6", "orgId" },
            2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] { "accId", "orgId" }, new String[] { "accId7", "orgId" },
            2));
        block.addValidator(new ForeignDatabaseValidator(Bankmas.class, "bankId", 2));
        block.addValidator(new ForeignDatabaseValidator(BankmasSub.class, "subBankId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] { "taxId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[] { "suppId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat.class, new String[] { "customercatId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[] { "termId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] { "currId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat1.class, new String[] { "cat1Id", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat2.class, new String[] { "cat2Id", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat3.class, new String[] { "cat3Id", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat4.class, new String[] { "cat4Id", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat5.class, new String[] { "cat5Id", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat6.class, new String[] { "cat6Id", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat7.class, new String[] { "cat7Id", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Customercat8.class, new String[] { "cat8Id", "orgId" }, 2));
        block.addValidator(new CustIdValidator());

        // The city and state automators are the same pair that the contact and address blocks
        // register.
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());

        block.addAutomator(new CustomizeCustomercatIdAutomator());

        // Each LOV binding gives one field a pick list. accId1 through accId7 all share the ACCMAS
        // list, while contAcc uses ACCMASCONT.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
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
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("epbId", LOVBeanMarks.EPB());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("accId1", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId2", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId3", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId4", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId5", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId6", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId7", LOVBeanMarks.ACCMAS());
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

        // orgId and defDiscNum are read-only for every user. The fields after them become
        // read-only only when a privilege check fails or IDs are generated.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("defDiscNum");
        // checkPrivilege is called with the current user, location and app code plus a privilege
        // key. Without CRLIMIT, both credit limit fields are locked. The same check runs again in
        // createCustomerTermBlock and in the constructor, each reading the privilege at that
        // moment.
        boolean editCreditLimi = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CRLIMIT");
        if (editCreditLimi == false) {
            block.registerReadOnlyFieldName("creditLimit");
            block.registerReadOnlyFieldName("creditLimitCont");
        }
        boolean editTermId = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TERMS");
        if (editTermId == false) {
            block.registerReadOnlyFieldName("termId");
        }
        // The variable holds the PARENT privilege result, not a customer ID; without that
        // privilege parentCustId is locked.
        boolean parentCustId = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "PARENT");
        if (parentCustId == false) {
            block.registerReadOnlyFieldName("parentCustId");
        }

        // When IDs are generated, whether from AUTOCODE=Y or creator mode, custId is locked so
        // users cannot type over it.
        if (autoGenerateCustId) {
            block.registerReadOnlyFieldName("custId");
        }

        // Without the ACC privilege, contAcc and all seven account fields become read-only
        // together.
        boolean editAccount = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "ACC");
        if (editAccount == false) {
            block.registerReadOnlyFieldName("contAcc");
            block.registerReadOnlyFieldName("accId1");
            block.registerReadOnlyFieldName("accId2");
            block.registerReadOnlyFieldName("accId3");
            block.registerReadOnlyFieldName("accId4");
            block.registerReadOnlyFieldName("accId5");
            block.registerReadOnlyFieldName("accId6");
            block.registerReadOnlyFieldName("accId7");

        }

        // Five form groups get labels from the customer bundle. A missing CUSTOMER_GROUP_n key
        // makes ResourceBundle.getString throw MissingResourceException, which aborts this builder
        // and so the whole constructor.
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup2", bundle.getString("CUSTOMER_GROUP_2"));
        block.registerFormGroup("customerGroup3", bundle.getString("CUSTOMER_GROUP_3"));
        block.registerFormGroup("customerGroup4", bundle.getString("CUSTOMER_GROUP_4"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * Contact rows are tied to a customer through custId and orgId. Both are read-only here, so a
     * contact cannot be moved to another customer in the form. The constructor may also give this
     * block a CustomerContactSecurityControl when CONTACT is Y.
     */
    private Block createCustomerContactBlock() {
        final Block block = new Block(CustomerContact.class, CustomerContactDBT.class);
        block.setDefaultsApplier(new CustomerContactDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(SystemConstantMarks.CustomerContact_StatusFlg());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        // Child blocks check custId and orgId together against Customer, so a row can only point
        // at an existing customer in the same organization.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));

        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());

        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());

        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");

        // Contacts, like addresses, use groups 1, 2, 4 and 5; the customer block is the only one
        // that also registers group 3.
        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup2", bundle.getString("CUSTOMER_GROUP_2"));
        block.registerFormGroup("customerGroup4", bundle.getString("CUSTOMER_GROUP_4"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * Address rows need custId, orgId, addrId and name. addrId holds an address type code, checked
     * against EpAddrtype and picked from the ADDRTYPE list.
     */
    private Block createCustomerAddrBlock() {
        final Block block = new Block(CustomerAddr.class, CustomerAddrDBT.class);
        block.setDefaultsApplier(new CustomerAddrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(SystemConstantMarks.CustomerAddr_StatusFlg());
        block.addTransformSupport(PQMarks.EpAddrtype_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("addrId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpAddrtype.class, "addrId", 2));

        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());

        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("addrId", LOVBeanMarks.ADDRTYPE());

        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");

        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup2", bundle.getString("CUSTOMER_GROUP_2"));
        block.registerFormGroup("customerGroup4", bundle.getString("CUSTOMER_GROUP_4"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * Manager rows are unique per customer, org, employee and effective date, so the same employee
     * can be added again only with a different eftDate, which must be non-null. empId is matched
     * within the org; userId is matched on its own.
     */
    private Block createCustomerMgrBlock() {
        final Block block = new Block(CustomerMgr.class, CustomerMgrDBT.class);
        block.setDefaultsApplier(new CustomerMgrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));
        block.addValidator(new UniqueDatabaseValidator(CustomerMgr.class, new String[] { "custId", "orgId", "empId", "eftDate" }, 1));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] { "empId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));

        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());

        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");

        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * Term rows are unique per customer, org and eftDate, which allows one term row per customer
     * per effective date.
     */
    private Block createCustomerTermBlock() {
        final Block block = new Block(CustomerTerm.class, CustomerTermDBT.class);
        block.setDefaultsApplier(new CustomerTermDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));
        block.addValidator(new UniqueDatabaseValidator(CustomerTerm.class, new String[] { "custId", "orgId", "eftDate" }, 1));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[] { "termId", "orgId" }, 2));

        block.registerLOVBean("termId", LOVBeanMarks.TERM());

        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");

        // These checks repeat the customer block's CRLIMIT and TERMS rules, so creditLimit,
        // creditLimitCont and termId are locked in the child rows too.
        boolean editCreditLimi = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CRLIMIT");
        if (editCreditLimi == false) {
            block.registerReadOnlyFieldName("creditLimit");
            block.registerReadOnlyFieldName("creditLimitCont");
        }
        boolean editTermId = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TERMS");
        if (editTermId == false) {
            block.registerReadOnlyFieldName("termId");
        }

        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * Note rows carry only the customer link: custId and orgId are required, read-only and checked
     * against Customer and EpOrg.
     */
    private Block createCustomerNoteBlock() {
        final Block block = new Block(CustomerNote.class, CustomerNoteDBT.class);
        block.setDefaultsApplier(new CustomerNoteDefaultsAppliere(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");

        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * Each row links a report, named by appCode plus rptCode, to a customer. appCode is checked
     * against EpApp on its own, and against EpRpt together with rptCode.
     */
    private Block createEpRptCustBlock() {
        final Block block = new Block(EpRptCust.class, EpRptCustDBT.class);
        block.setDefaultsApplier(new EpRptCustDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.EpRpt_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("appCode", 2));
        block.addValidator(new NotNullValidator("rptCode", 2));
        // The unique key over appCode, rptCode, orgId and custId lets a given report appear only
        // once per customer.
        block.addValidator(new UniqueDatabaseValidator(EpRptCust.class, new String[] { "appCode", "rptCode", "orgId", "custId" }, 1));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpRpt.class, new String[] { "appCode", "rptCode" }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpApp.class, "appCode", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPRPT());
        block.registerLOVBean("rptCode", LOVBeanMarks.EPRPT());

        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");

        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * Employee stock rows require custId, orgId and empId.
     */
    private Block createCustomerEmpStkBlock() {
        final Block block = new Block(CustomerEmpStk.class, CustomerEmpStkDBT.class);
        block.setDefaultsApplier(new CustomerEmpStkDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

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

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("empId", 2));

        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, 2));
        // Uniqueness covers customer, org, eftDate, brand and the eight stock categories but not
        // empId. A second employee for the same combination therefore fails the check, which
        // leaves one employee per combination.
        block.addValidator(new UniqueDatabaseValidator(CustomerEmpStk.class,
            new String[] { "custId", "orgId", "eftDate", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id" },
            1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, 2));
        // The employee lookup matches empId and orgId and also adds a clause built by
        // BusinessUtility from the EMP list definition.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] { "empId", "orgId" }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMP()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));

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

        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");

        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * The edit log block gets no defaults, validators or lookups. The constructor turns off
     * standard modification for it once the view exists, so it only shows EpEditlog rows.
     */
    private Block createEpEditlogBlock() {
        final Block block = new Block(EpEditlog.class, EpEditlogDBT.class);

        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    /**
     * Department rows are unique per customer, org and deptId, so each department appears once per
     * customer.
     */
    private Block createCustomerDeptBlock() {
        final Block block = new Block(CustomerDept.class, CustomerDeptDBT.class);
        block.setDefaultsApplier(new CustomerDeptDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new UniqueDatabaseValidator(CustomerDept.class, new String[] { "custId", "orgId", "deptId" }, 1));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] { "deptId", "orgId" }, 2));

        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());

        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("orgId");
        // discNum is read-only and DiscChrAutomator is attached, the same split as defDiscChr and
        // defDiscNum on the customer block.
        block.registerReadOnlyFieldName("discNum");

        block.addAutomator(AutomatorMarks.DiscChrAutomator());

        block.registerFormGroup("customerGroup1", bundle.getString("CUSTOMER_GROUP_1"));
        block.registerFormGroup("customerGroup5", bundle.getString("CUSTOMER_GROUP_5"));

        return block;
    }

    private static final Log LOG = LogFactory.getLog(CUSTOMER.class);
    /**
     * Loaded once per instance from the customer base name with the app's BundleControl; every
     * builder reads its form group labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("customer", BundleControl.getAppBundleControl());
    private static final String YES = "Y";
    /**
     * Only an exact N hides a child block; every DISP* check compares against this value.
     */
    private static final String NO = "N";

    /**
     * Initialized from EpbSharedObjects and the simple class name before the constructor body
     * runs, so every create method called from the constructor can already use it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CUSTOMER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(),
        EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * All ten blocks are created in the constructor even when hidden, so none of these fields is
     * null after construction.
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
    private final Master master;
    private final View masterView;

    /**
     * The steps run in order: read settings, build all blocks, attach child blocks, set up the
     * Master and its security, build the view, and then apply view switches and actions, which all
     * take masterView as an argument.
     */
    public CUSTOMER() {
        // Each DISP setting does two jobs. A value of N hides the matching child block, and any
        // other value becomes its sort key. A null or a lowercase n keeps the block shown, because
        // only an exact N is compared.
        final String dispContactSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCONTACT");
        final String dispAddressSetting = BusinessUtility.getAppSetting(applicationHome, "DISPADDRESS");
        final String dispMgrSetting = BusinessUtility.getAppSetting(applicationHome, "DISPMGR");
        final String dispTermSetting = BusinessUtility.getAppSetting(applicationHome, "DISPTERM");
        final String dispNoteSetting = BusinessUtility.getAppSetting(applicationHome, "DISPNOTE");
        final String dispRptSetting = BusinessUtility.getAppSetting(applicationHome, "DISPRPT");
        final String dispEmpStkSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEMPSTK");
        final String dispEditlogSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEDITLOG");
        final String dispDiscdeptSetting = BusinessUtility.getAppSetting(applicationHome, "DISPDISCDEPT");

        // forCreator is false here, so AUTOCODE alone decides whether the main block generates
        // custId.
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

        // Collects every displayed child block. The second loop below uses this set to attach any
        // block that the sorted list does not return.
        final Set<Block> allSubBlocks = new HashSet<Block>();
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

        // Setting values become map keys, so two blocks with the same value collide. With
        // DISPCONTACT=3 and DISPMGR=3, the later put leaves only the manager block under 3, and
        // the contact block is attached afterwards from allSubBlocks instead of in sorted
        // position. A null setting is kept as a null HashMap key in the same way.
        final Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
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

        // getSubBlockBySortSet decides the order from the map. The blocks it returns are attached
        // first, in its list order.
        final List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            customerBlock.addSubBlock(block);
        }
        // HashSet iteration order is unspecified, so the blocks that reach this loop are attached
        // after the sorted ones in no defined order. contains relies on Block equality.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            customerBlock.addSubBlock(block);
        }
        // Clearing the local set and map does not detach anything, because addSubBlock has already
        // run for every displayed block.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // Created only after the child blocks are attached to customerBlock, and given
        // applicationHome as a value context.
        master = new Master(customerBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // Only an exact Y adds CustomerContactSecurityControl to the contact block. It is set even
        // when DISPCONTACT hides that block.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "CONTACT"))) {
            customerContactBlock.setSecurityControl(new CustomerContactSecurityControl());
        }
        // appConfig is loaded once and shared by the view builder and each AssignAction below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        // This runs only after the view exists and only when the edit log is displayed, which
        // leaves the log unmodifiable in the view.
        if (!NO.equals(dispEditlogSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, epEditlogBlock, false);
        }
        // The two privileges are checked a third time. The term block becomes unmodifiable only
        // when the user lacks both TERMS and CRLIMIT and the block is displayed. With just one
        // missing, rows stay editable and only that privilege's fields stay locked by the builder.
        boolean editTermId = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TERMS");
        boolean editCreditLimi = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CRLIMIT");

        if (editTermId == false && editCreditLimi == false && !NO.equals(dispTermSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, customerTermBlock, false);
        }

        // A new CustIdGenerator is built for this action, separate from the one in the block's
        // defaults applier; both come from the same applicationHome.
        Action generateCustIdAction = new GenerateCustIdAction(masterView, customerBlock, new CustIdGenerator(applicationHome));
        Action printAction = new PrintDynamicReportAction(masterView, this, customerBlock);
        Action attachmentAction = new ShowAttachmentAction(masterView, customerBlock);
        Action goToArageAction = new GoToArageAction(masterView, customerBlock);
        Action goToSpeicalNoteAction = new GoToSpeicalNoteAction(masterView, customerBlock);

        // Each action is installed as a component on the customer block and then as its own
        // one-item menu entry; only the print action passes false as an extra argument.
        MasterViewBuilder.installComponent(masterView, customerBlock, printAction, false);
        MasterViewBuilder.installComponent(masterView, customerBlock, generateCustIdAction);
        MasterViewBuilder.installComponent(masterView, customerBlock, attachmentAction);
        MasterViewBuilder.installComponent(masterView, customerBlock, goToArageAction);
        MasterViewBuilder.installComponent(masterView, customerBlock, goToSpeicalNoteAction);

        MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] { printAction });
        MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] { generateCustIdAction });
        MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] { attachmentAction });
        MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] { goToArageAction });
        MasterViewBuilder.installMenuItem(masterView, customerBlock, new Action[] { goToSpeicalNoteAction });

        // Assign actions are added only for displayed child blocks. Each is given customerBlock,
        // the child entity class, its key fields, the field to fill and a pick list; for contacts
        // that is titleId from CRMTITLE.
        if (!NO.equals(dispContactSetting)) {
            MasterViewBuilder.installComponent(masterView, customerContactBlock, new AssignAction(masterView, customerBlock, appConfig, CustomerContact.class,
                new String[] { "custId", "orgId" }, new String[] { "titleId" }, LOVBeanMarks.CRMTITLE()));
        }
        // The address action also lists name among its key fields and fills addrId from ADDRTYPE,
        // the list the address block uses for that field.
        if (!NO.equals(dispAddressSetting)) {
            MasterViewBuilder.installComponent(masterView, customerAddrBlock, new AssignAction(masterView, customerBlock, appConfig, CustomerAddr.class, new String[] { "custId", "orgId", "name" },
                new String[] { "addrId" }, LOVBeanMarks.ADDRTYPE()));
        }
        if (!NO.equals(dispEmpStkSetting)) {
            MasterViewBuilder.installComponent(masterView, customerEmpStkBlock, new AssignAction(masterView, customerBlock, appConfig, CustomerEmpStk.class,
                new String[] { "custId", "orgId" }, new String[] { "empId" }, LOVBeanMarks.EMP()));
        }
        if (!NO.equals(dispDiscdeptSetting)) {
            MasterViewBuilder.installComponent(masterView, customerDeptBlock, new AssignAction(masterView, customerBlock, appConfig, CustomerDept.class,
                new String[] { "custId", "orgId" }, new String[] { "deptId" }, LOVBeanMarks.DEPT()));
        }
    }
}
