/*
 * Builds a customer-maintenance application from seven data blocks: a customer master block and
 * six child blocks for contacts, addresses, managers, terms, notes and per-customer report rows.
 * Field initializers first create one ApplicationHome from the shared session values. They then
 * run each block factory, which sets up the entity and DBT class, a defaults applier, display
 * transforms, validators, lookup lists and read-only fields. The constructor hangs the six child
 * blocks under the customer block, wraps that tree in a Master with a security control, and builds
 * the view with two extra actions. The overridden getters expose the home, the view and the
 * blocks, and close tears the view down.
 */
package com.solrolin.app.customer;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.Crmindustry;
import com.bririren.pst.entity.Crmlead;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerContact;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.CustomerNote;
import com.bririren.pst.entity.CustomerTerm;
import com.bririren.pst.entity.Customercat;
import com.bririren.pst.entity.Customergroup;
import com.bririren.pst.entity.EpAddrtype;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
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
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CUSTOMER extends AbstractApplication {

    /**
     * Returns the single ApplicationHome built at construction. The same instance is wrapped for
     * every block's defaults applier and added to the master as a value context.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Builds a fresh array on each call, so a caller that changes the array does not touch the
     * block fields. The customer block comes first, and the children follow in the same order the
     * constructor adds them as sub-blocks.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{customerBlock, customerContactBlock, customerAddrBlock, customerMgrBlock, customerTermBlock, customerNoteBlock, epRptCustBlock};
    }

    /**
     * Reports the outcome as a number: 0 when the view cleanup finishes, 1 when it throws
     * anything.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Runs during field initialization and reads applicationHome. That works only because
     * applicationHome is declared, and so initialized, before the customerBlock field that calls
     * this method.
     */
    private Block createCustomerBlock() {
        Block customerBlock = new Block(Customer.class, CustomerDBT.class);
        customerBlock.setDefaultsApplier(new CustomerDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        // The SystemConstantMarks entries cover coded flag and type fields of Customer, and the
        // PQMarks entries pair referenced ids with a name lookup. For example, EpOrg_Name goes
        // with orgId and Accmas_ContAccName with contAcc.
        customerBlock.addTransformSupport(SystemConstantMarks._TaxFlg());
        customerBlock.addTransformSupport(SystemConstantMarks.Customer_DefPb());
        customerBlock.addTransformSupport(SystemConstantMarks.Customer_StatusFlg());
        customerBlock.addTransformSupport(SystemConstantMarks.Customer_RptType());
        customerBlock.addTransformSupport(SystemConstantMarks._PartialDlyFlg());
        customerBlock.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        customerBlock.addTransformSupport(SystemConstantMarks._ContGenInv());
        customerBlock.addTransformSupport(SystemConstantMarks._ContStatment());
        customerBlock.addTransformSupport(PQMarks.EpOrg_Name());
        customerBlock.addTransformSupport(PQMarks.Customer_ParentCustName());
        customerBlock.addTransformSupport(PQMarks.Supplier_Name());
        customerBlock.addTransformSupport(PQMarks.Customergroup_Name());
        customerBlock.addTransformSupport(PQMarks.Customercat_Name());
        customerBlock.addTransformSupport(PQMarks.Crmindustry_Name());
        customerBlock.addTransformSupport(PQMarks.Crmlead_LeadName());
        customerBlock.addTransformSupport(PQMarks.Paytype_Name());
        customerBlock.addTransformSupport(PQMarks.Accmas_ContAccName());
        customerBlock.addTransformSupport(PQMarks.EpCity_Name());
        customerBlock.addTransformSupport(PQMarks.EpState_Name());
        customerBlock.addTransformSupport(PQMarks.EpCountry_Name());
        customerBlock.addTransformSupport(PQMarks.EpZone_Name());
        customerBlock.addTransformSupport(PQMarks.EpEmp_Name());
        customerBlock.addTransformSupport(PQMarks.Epbmas_Name());
        customerBlock.addTransformSupport(PQMarks.PosVipMas_Name());
        customerBlock.addTransformSupport(PQMarks.Crmcampaign_Name());
        customerBlock.addTransformSupport(PQMarks.Trade_Name());
        customerBlock.addTransformSupport(PQMarks.Transport_Name());
        customerBlock.addTransformSupport(PQMarks.EpTerm_Name());
        customerBlock.addTransformSupport(PQMarks.Saletype_Name());
        customerBlock.addTransformSupport(PQMarks.Salescat1_Name());
        customerBlock.addTransformSupport(PQMarks.Salescat2_Name());
        customerBlock.addTransformSupport(PQMarks.Salescat3_Name());
        customerBlock.addTransformSupport(PQMarks.Bankmas_Name());
        customerBlock.addTransformSupport(PQMarks.EpTax_Name());
        customerBlock.addTransformSupport(PQMarks.Accmas_AccName1());
        customerBlock.addTransformSupport(PQMarks.Accmas_AccName2());
        customerBlock.addTransformSupport(PQMarks.Accmas_AccName3());
        customerBlock.addTransformSupport(PQMarks.Accmas_AccName4());
        customerBlock.addTransformSupport(PQMarks.Accmas_AccName5());
        customerBlock.addTransformSupport(PQMarks.Accmas_AccName6());
        customerBlock.addTransformSupport(PQMarks.Accmas_AccName7());
        customerBlock.addTransformSupport(PQMarks.Storemas_Name());

        // This is the only block in the application that is given an automator.
        customerBlock.addAutomator(AutomatorMarks.DiscChrAutomator());

        // Eight fields must be non-null. Two of them, orgId and defDiscNum, are also registered
        // read-only at the end of this method, so their values have to come from somewhere other
        // than direct typing in this block.
        customerBlock.addValidator(new NotNullValidator("custId", 2));
        customerBlock.addValidator(new NotNullValidator("name", 2));
        customerBlock.addValidator(new NotNullValidator("orgId", 2));
        customerBlock.addValidator(new NotNullValidator("defDiscChr", 2));
        customerBlock.addValidator(new NotNullValidator("defDiscNum", 2));
        customerBlock.addValidator(new NotNullValidator("statusFlg", 2));
        customerBlock.addValidator(new NotNullValidator("dlyRatio", 2));
        customerBlock.addValidator(new NotNullValidator("distRate", 2));
        // Uniqueness is on the pair custId plus orgId, so the same customer code may exist once
        // per organisation. Example: C001 in org A and C001 in org B both pass, but a second C001
        // in org A is rejected.
        customerBlock.addValidator(new UniqueDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 1));

        // The three-argument form pairs Customer's custId with this block's parentCustId field.
        // The parent reference is checked on custId alone, unlike the child blocks below, which
        // check custId together with orgId.
        customerBlock.addValidator(new ForeignDatabaseValidator(Customer.class, "custId", "parentCustId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Customergroup.class, "customergroupId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Crmindustry.class, "industryId", 2));
        // As with the parent customer, the extra string pairs Crmlead's docId with the leadId
        // field of this block.
        customerBlock.addValidator(new ForeignDatabaseValidator(Crmlead.class, "docId", "leadId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        // The contract account contAcc is checked against Accmas accId, the same way as the seven
        // accId1 to accId7 slots further down.
        customerBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "contAcc", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Epbmas.class, "epbId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", 2));
        // Each of the seven account slots gets its own Accmas check, so every filled slot must
        // name an existing account independently of the others.
        customerBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "accId1", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "accId2", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "accId3", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "accId4", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "accId5", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "accId6", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "accId7", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Bankmas.class, "bankId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(EpTax.class, "taxId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Customercat.class, "customercatId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Supplier.class, "suppId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(EpTerm.class, "termId", 2));
        customerBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, "currId", 2));

        // The same CUSTOMER lookup serves both custId and parentCustId, so a parent is picked from
        // the same list as the customer itself.
        customerBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        customerBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        customerBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        customerBlock.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        customerBlock.registerLOVBean("parentCustId", LOVBeanMarks.CUSTOMER());
        customerBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        customerBlock.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        customerBlock.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        customerBlock.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        customerBlock.registerLOVBean("leadId", LOVBeanMarks.CRMLEAD());
        customerBlock.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        customerBlock.registerLOVBean("contAcc", LOVBeanMarks.ACCMAS());
        customerBlock.registerLOVBean("cityId", LOVBeanMarks.CITY());
        customerBlock.registerLOVBean("stateId", LOVBeanMarks.STATE());
        customerBlock.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        customerBlock.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        customerBlock.registerLOVBean("termId", LOVBeanMarks.TERM());
        customerBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        customerBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        customerBlock.registerLOVBean("epbId", LOVBeanMarks.EPB());
        customerBlock.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        customerBlock.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        customerBlock.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        customerBlock.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        customerBlock.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        customerBlock.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        customerBlock.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        customerBlock.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        customerBlock.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        // All seven account slots share the ACCMAS lookup already used for contAcc.
        customerBlock.registerLOVBean("accId1", LOVBeanMarks.ACCMAS());
        customerBlock.registerLOVBean("accId2", LOVBeanMarks.ACCMAS());
        customerBlock.registerLOVBean("accId3", LOVBeanMarks.ACCMAS());
        customerBlock.registerLOVBean("accId4", LOVBeanMarks.ACCMAS());
        customerBlock.registerLOVBean("accId5", LOVBeanMarks.ACCMAS());
        customerBlock.registerLOVBean("accId6", LOVBeanMarks.ACCMAS());
        customerBlock.registerLOVBean("accId7", LOVBeanMarks.ACCMAS());
        customerBlock.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());

        // orgId is read-only here although it is required non-null above and checked against
        // EpOrg.
        customerBlock.registerReadOnlyFieldName("orgId");
        customerBlock.registerReadOnlyFieldName("defDiscNum");
        return customerBlock;
    }
    
    /**
     * Every child factory follows the same pattern. orgId and custId must be non-null, and the
     * pair must match an existing Customer row. Both fields are registered read-only, which ties
     * each child row to one customer within one organisation.
     */
    private Block createCustomerContactBlock() {
        Block customerContactBlock = new Block(CustomerContact.class, CustomerContactDBT.class);
        customerContactBlock.setDefaultsApplier(new CustomerContactDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        
        customerContactBlock.addTransformSupport(SystemConstantMarks.CustomerContact_StatusFlg());
        customerContactBlock.addTransformSupport(PQMarks.Crmtitle_Name());
        customerContactBlock.addTransformSupport(PQMarks.EpCity_Name());
        customerContactBlock.addTransformSupport(PQMarks.EpState_Name());
        customerContactBlock.addTransformSupport(PQMarks.EpCountry_Name());
        customerContactBlock.addTransformSupport(PQMarks.EpOrg_Name());
        customerContactBlock.addTransformSupport(PQMarks.Customer_Name());
        
        customerContactBlock.addValidator(new NotNullValidator("orgId", 2));
        customerContactBlock.addValidator(new NotNullValidator("custId", 2));
        
        // The composite check needs both keys to match together. Example: a contact with custId
        // C001 and orgId B fails if C001 exists only under org A, even though C001 and B each
        // exist on their own.
        customerContactBlock.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        customerContactBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        customerContactBlock.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        customerContactBlock.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        customerContactBlock.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        
        customerContactBlock.registerLOVBean("cityId", LOVBeanMarks.CITY());
        customerContactBlock.registerLOVBean("stateId", LOVBeanMarks.STATE());
        customerContactBlock.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        customerContactBlock.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        
        // As in every child block, the owning customer keys are registered read-only.
        customerContactBlock.registerReadOnlyFieldName("custId");
        customerContactBlock.registerReadOnlyFieldName("orgId");
        return customerContactBlock;
    }

    /**
     * addrId is required, is checked against EpAddrtype and uses the ADDRTYPE lookup. In this
     * block it holds an address-type code, not a generated row id.
     */
    private Block createCustomerAddrBlock(){
        Block customerAddrBlock = new Block(CustomerAddr.class, CustomerAddrDBT.class);
        customerAddrBlock.setDefaultsApplier(new CustomerAddrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        
        customerAddrBlock.addTransformSupport(PQMarks.EpAddrtype_Name());
        customerAddrBlock.addTransformSupport(PQMarks.EpCity_Name());
        customerAddrBlock.addTransformSupport(PQMarks.EpState_Name());
        customerAddrBlock.addTransformSupport(PQMarks.EpCountry_Name());
        customerAddrBlock.addTransformSupport(PQMarks.EpZone_Name());
        customerAddrBlock.addTransformSupport(PQMarks.EpOrg_Name());
        customerAddrBlock.addTransformSupport(PQMarks.Customer_Name());

        customerAddrBlock.addValidator(new NotNullValidator("orgId", 2));
        customerAddrBlock.addValidator(new NotNullValidator("custId", 2));
        customerAddrBlock.addValidator(new NotNullValidator("addrId", 2));
        customerAddrBlock.addValidator(new NotNullValidator("name", 2));

        customerAddrBlock.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        customerAddrBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        customerAddrBlock.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        customerAddrBlock.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        customerAddrBlock.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        customerAddrBlock.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        customerAddrBlock.addValidator(new ForeignDatabaseValidator(EpAddrtype.class, "addrId", 2));

        customerAddrBlock.registerLOVBean("cityId", LOVBeanMarks.CITY());
        customerAddrBlock.registerLOVBean("stateId", LOVBeanMarks.STATE());
        customerAddrBlock.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        customerAddrBlock.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        customerAddrBlock.registerLOVBean("addrId", LOVBeanMarks.ADDRTYPE());

        customerAddrBlock.registerReadOnlyFieldName("custId");
        customerAddrBlock.registerReadOnlyFieldName("orgId");
        return customerAddrBlock;
    }

    /**
     * The manager block adds a required effective date to the usual ownership keys.
     */
    private Block createCustomerMgrBlock() {
        Block customerMgrBlock = new Block(CustomerMgr.class, CustomerMgrDBT.class);
        customerMgrBlock.setDefaultsApplier(new CustomerMgrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        
        customerMgrBlock.addTransformSupport(PQMarks.EpUser_Name());
        customerMgrBlock.addTransformSupport(PQMarks.EpEmp_Name());
        customerMgrBlock.addTransformSupport(PQMarks.EpOrg_Name());
        customerMgrBlock.addTransformSupport(PQMarks.Customer_Name());
        
        customerMgrBlock.addValidator(new NotNullValidator("orgId", 2));
        customerMgrBlock.addValidator(new NotNullValidator("custId", 2));
        customerMgrBlock.addValidator(new NotNullValidator("eftDate", 2));
        // Uniqueness covers four fields, so the same employee can be assigned to the same customer
        // more than once as long as the effective dates differ. Example: E1 for C001/A on two
        // different eftDate values passes, but a repeat of the same date is rejected.
        customerMgrBlock.addValidator(new UniqueDatabaseValidator(CustomerMgr.class, new String[]{"custId", "orgId", "empId", "eftDate"}, 1));


        customerMgrBlock.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        customerMgrBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // empId and userId are validated separately against employees and users, and each has its
        // own lookup below.
        customerMgrBlock.addValidator(new ForeignDatabaseValidator(EpEmp.class, "empId", 2));
        customerMgrBlock.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));

        customerMgrBlock.registerLOVBean("userId", LOVBeanMarks.USER());
        customerMgrBlock.registerLOVBean("empId", LOVBeanMarks.EMP());

        customerMgrBlock.registerReadOnlyFieldName("custId");
        customerMgrBlock.registerReadOnlyFieldName("orgId");
        return customerMgrBlock;
    }

    /**
     * The term block keeps at most one row per customer, organisation and effective date.
     */
    private Block createCustomerTermBlock(){
        Block customerTermBlock = new Block(CustomerTerm.class, CustomerTermDBT.class);
        customerTermBlock.setDefaultsApplier(new CustomerTermDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        customerTermBlock.addTransformSupport(PQMarks.EpTerm_Name());
        customerTermBlock.addTransformSupport(PQMarks.EpOrg_Name());
        customerTermBlock.addTransformSupport(PQMarks.Customer_Name());
        
        customerTermBlock.addValidator(new NotNullValidator("orgId", 2));
        customerTermBlock.addValidator(new NotNullValidator("custId", 2));
        customerTermBlock.addValidator(new NotNullValidator("eftDate", 2));
        // Unlike the manager block, termId is not part of the unique key. Two rows for C001/A on
        // the same eftDate are rejected whatever their terms are.
        customerTermBlock.addValidator(new UniqueDatabaseValidator(CustomerTerm.class, new String[]{"custId", "orgId", "eftDate"}, 1));


        customerTermBlock.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        customerTermBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        customerTermBlock.addValidator(new ForeignDatabaseValidator(EpTerm.class, "termId", 2));

        customerTermBlock.registerLOVBean("termId", LOVBeanMarks.TERM());

        customerTermBlock.registerReadOnlyFieldName("custId");
        customerTermBlock.registerReadOnlyFieldName("orgId");
        return customerTermBlock;
    }
    
    /**
     * The note block carries only the ownership rules: required custId and orgId, the composite
     * Customer check and the org check.
     */
    private Block createCustomerNoteBlock() {
        Block customerNoteBlock = new Block(CustomerNote.class, CustomerNoteDBT.class);
        customerNoteBlock.setDefaultsApplier(new CustomerNoteDefaultsAppliere(new ApplicationHomeVariable(applicationHome)));
        
        customerNoteBlock.addTransformSupport(PQMarks.EpOrg_Name());
        customerNoteBlock.addTransformSupport(PQMarks.Customer_Name());
        
        customerNoteBlock.addValidator(new NotNullValidator("orgId", 2));
        customerNoteBlock.addValidator(new NotNullValidator("custId", 2));

        customerNoteBlock.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        customerNoteBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        customerNoteBlock.registerReadOnlyFieldName("custId");
        customerNoteBlock.registerReadOnlyFieldName("orgId");
        return customerNoteBlock;
    }
    
    /**
     * This block holds per-customer report rows keyed by application code and report code.
     */
    private Block createEpRptCustBlock() {
        Block epRptCustBlock = new Block(EpRptCust.class, EpRptCustDBT.class);
        epRptCustBlock.setDefaultsApplier(new EpRptCustDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        epRptCustBlock.addTransformSupport(PQMarks.EpApp_AppName());
        epRptCustBlock.addTransformSupport(PQMarks.EpRpt_Name());
        epRptCustBlock.addTransformSupport(PQMarks.EpOrg_Name());
        epRptCustBlock.addTransformSupport(PQMarks.Customer_Name());
        
        epRptCustBlock.addValidator(new NotNullValidator("orgId", 2));
        epRptCustBlock.addValidator(new NotNullValidator("custId", 2));
        epRptCustBlock.addValidator(new NotNullValidator("appCode", 2));
        epRptCustBlock.addValidator(new NotNullValidator("rptCode", 2));
        // One row is allowed per application, report, organisation and customer. The same report
        // can therefore appear for many customers, but only once for each customer.
        epRptCustBlock.addValidator(new UniqueDatabaseValidator(EpRptCust.class, new String[]{"appCode", "rptCode", "orgId", "custId"}, 1));
        
        epRptCustBlock.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        // The report is checked as the pair appCode plus rptCode, so the rptCode must belong to
        // the chosen application. appCode is then checked on its own against EpApp.
        epRptCustBlock.addValidator(new ForeignDatabaseValidator(EpRpt.class, new String[]{"appCode", "rptCode"}, 2));
        epRptCustBlock.addValidator(new ForeignDatabaseValidator(EpApp.class, "appCode", 2));
        epRptCustBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        // Only appCode gets a lookup list here; rptCode has none registered.
        epRptCustBlock.registerLOVBean("appCode", LOVBeanMarks.EPAPP());

        epRptCustBlock.registerReadOnlyFieldName("custId");
        epRptCustBlock.registerReadOnlyFieldName("orgId");
        return epRptCustBlock;
    }

    /**
     * A static logger shared by every instance. It is used only by close.
     */
    private static final Log LOG = LogFactory.getLog(CUSTOMER.class);
    /**
     * This must stay the first instance field. The block fields below run their factory methods as
     * initializers, in declaration order, before the constructor body, and each factory wraps
     * applicationHome. Declared any later, those factories would see null. The application name
     * passed in is the simple class name "CUSTOMER", and charset, location, organisation and user
     * are read from EpbSharedObjects at construction time.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CUSTOMER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * These seven initializers run top to bottom after applicationHome and before the constructor
     * body. So the constructor can link the blocks knowing every one already exists.
     */
    private final Block customerBlock = createCustomerBlock();
    private final Block customerContactBlock = createCustomerContactBlock();
    private final Block customerAddrBlock = createCustomerAddrBlock();
    private final Block customerMgrBlock = createCustomerMgrBlock();
    private final Block customerTermBlock = createCustomerTermBlock();
    private final Block customerNoteBlock = createCustomerNoteBlock();
    private final Block epRptCustBlock = createEpRptCustBlock();
    /**
     * Both are final and assigned only in the constructor, so they are set once per instance and
     * never replaced.
     */
    private final Master master;
    private final View masterView;

    public CUSTOMER() {
        // The six children are attached to the customer block before the Master is created from
        // it. The customer block is therefore the root of the block tree given to the master.
        customerBlock.addSubBlock(customerContactBlock);
        customerBlock.addSubBlock(customerAddrBlock);
        customerBlock.addSubBlock(customerMgrBlock);
        customerBlock.addSubBlock(customerTermBlock);
        customerBlock.addSubBlock(customerNoteBlock);
        customerBlock.addSubBlock(epRptCustBlock);
        
        // The master is built over the root block only; the children come with it through the
        // sub-block links made above.
        master = new Master(customerBlock);

        // The shared ApplicationHome is also registered as a value context on the master, besides
        // being wrapped for each defaults applier. The security control is set before the view is
        // built.
        this.master.addValueContext(applicationHome);
        this.master.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the fully set-up master and the configuration loaded for this
        // application. Both extra components must be installed after this line, since they take
        // masterView as an argument.
        masterView = MasterViewBuilder.buildMasterView(this.master, ConfigUtility.loadAppConfig(this, true));
        // Two actions are added to the built view, a customer-id generator and an attachment
        // navigator. Each receives the same -1 argument as its installComponent call.
        MasterViewBuilder.installComponent(masterView, -1, new GenerateCustIdAction(masterView, -1));
        MasterViewBuilder.installComponent(masterView, -1, new GoToAttachAction(masterView, -1));
    }

}
