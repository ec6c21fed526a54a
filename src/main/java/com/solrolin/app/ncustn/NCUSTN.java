/*
 * Builds and hosts the customer-maintenance screen: a master block over Ncustmas with four detail
 * blocks for contacts, addresses, managers and terms, wrapped in a Document and shown through a
 * built View. The constructor first fixes the session identity and reads the NAMECON setting and
 * the TERMS privilege, because the block factory methods read those fields. It then creates the
 * blocks, nests the details under the master, and installs menus and per-block actions on the
 * view. After that, the framework drives the instance through getBlocks, through action for open
 * and add requests, and through close to release the view.
 */
package com.solrolin.app.ncustn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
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
import com.bririren.pst.entity.Crmcampaign;
import com.bririren.pst.entity.Crmindustry;
import com.bririren.pst.entity.Crmtitle;
import com.bririren.pst.entity.Customer;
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
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Epbmas;
import com.bririren.pst.entity.Ncustmas;
import com.bririren.pst.entity.NcustmasAddr;
import com.bririren.pst.entity.NcustmasContact;
import com.bririren.pst.entity.NcustmasMgr;
import com.bririren.pst.entity.NcustmasTerm;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every field is final and set once during construction, and no method reassigns any of them, so
 * the block tree, document and view last for the whole life of the instance.
 */
public class NCUSTN extends AbstractApplication {
        
    /**
     * Returns the home built in the constructor from the source home's values or from
     * EpbSharedObjects, not the source home object itself.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    /**
     * This is the same view that receives every menu and component installed in the constructor,
     * and the one that close cleans up.
     */
    public View getApplicationView() {
        return documentView;
    }
    
    /**
     * Builds a new array on each call, with the master first and the details in the same order
     * they are attached as sub-blocks. The array is new, but its elements are the shared final
     * blocks, so a caller that changes a returned block changes this application's configuration.
     */
    public Block[] getBlocks() {
        return new Block[] {
            ncustmasBlock,
            ncustmasContactBlock,
            ncustmasAddrBlock,
            ncustmasMgrBlock,
            ncustmasTermBlock
        };
    }
    
    /**
     * Reports the outcome as an int: 0 when cleanup returns normally, and 1 when it throws
     * anything, including Errors. Failures are logged instead of propagated. The closeCondition
     * argument is never read, so every close path runs the same cleanup.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    /**
     * Dispatches on the runtime type of the context and always returns null. An open request
     * prefers the source compound view and falls back to source sample beans only when that view
     * is null. For example, a context that carries both opens from the compound view, and its
     * beans are never read. If both are null, the request is silently ignored. An add request
     * passes only its compound view, with no position or edit flag. Any other context type is
     * ignored.
     */
    public ValueContext action(ValueContext context) {
        if (context instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionContext = (OpenDocumentActionValueContext) context;
            // Read once and passed unchanged to whichever openDocument overload runs; because it
            // is a boxed Character, it may be null.
            Character todoType = openDocumentActionContext.getTodoType();
            if (openDocumentActionContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionContext.getSourceCompoundView(), openDocumentActionContext.getSourcePosition(), openDocumentActionContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionContext.getSourceSampleBeans(), openDocumentActionContext.getSourcePosition(), openDocumentActionContext.isOpenForEdit(), todoType);
            }
            
        } else if (context instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionContext = (AddDocumentActionValueContext) context;
            document.addDocument(addDocumentActionContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Configures the master block in a fixed sequence: defaults applier, transform supports,
     * list-of-values beans, read-only fields, validators, automators, then form groups and pairs.
     * It reads applicationHome, bundle and nameConSetting, so all three must be set before the
     * constructor calls it. Unlike the detail blocks, it passes null as the Block's second class.
     */
    private Block createNcustmasBlock() {
        Block block = new Block(Ncustmas.class, null);
        // The home variable is filled from the current org, location, charset, user and app code
        // before the defaults applier receives it; the utility takes org before location. The
        // detail blocks skip this initialization step.
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(ahv, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new NcustmasDefaultsApplier(ahv));
        
        // Lookup-based transform supports from PQMarks are registered first, and the flag and
        // constant supports from SystemConstantMarks follow below.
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
        block.addTransformSupport(PQMarks.EpDept_Name());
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
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        
        // These system-constant supports cover the customer status, price book, tax, statement,
        // invoice, consignment, partial delivery and report type flags.
        block.addTransformSupport(SystemConstantMarks.Ncustmas_CuststatusFlg());
        block.addTransformSupport(SystemConstantMarks.Customer_DefPb());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._ContStatment());
        block.addTransformSupport(SystemConstantMarks._ContGenInv());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._PartialDlyFlg());
        block.addTransformSupport(SystemConstantMarks.Customer_RptType());
        
        
        // Binds each field to a list-of-values bean. Several fields share a kind: custId and
        // parentCustId both use CUSTOMER, and accId1 to accId8 all use ACCMAS. These bindings must
        // come before the validators, because many validators fetch the bean back through
        // getLOVBean.
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("parentCustId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("accId1", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId2", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId3", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId4", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("epbId", LOVBeanMarks.EPB());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("subBankId", LOVBeanMarks.BANKMASSUB());
        block.registerLOVBean("leadId", LOVBeanMarks.CRMLEAD());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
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
        
        
        // These fields are locked for every user. The privilege checks below only add more
        // read-only fields and never release these.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("defDiscNum");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("formRecKey");
        
        // Each privilege is checked for the current user at the current location under the
        // CUSTOMER module, and a missing privilege locks the related fields. For example, a user
        // without ACC has contAcc and all eight accId fields locked, while a user lacking only
        // TERMS has just termId locked.
        boolean editCreditLimi = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),"CUSTOMER", "CRLIMIT");
        if (!editCreditLimi) {
            block.registerReadOnlyFieldName("creditLimit");
            block.registerReadOnlyFieldName("creditLimitCont");
        }
        
        // This local shadows the editTermId field of the same name and queries the TERMS privilege
        // again instead of reading the field set in the constructor.
        boolean editTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),"CUSTOMER", "TERMS");
        if (!editTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        
        boolean parentCustId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),"CUSTOMER", "PARENT");
        if (!parentCustId) {
            block.registerReadOnlyFieldName("parentCustId");
        }
        
        boolean editAccount = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),"CUSTOMER", "ACC");
        if (!editAccount) {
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
        
        // Mandatory master fields, each registered with 2, the same value most validators below
        // use.
        block.addValidator(new NotNullValidator("locId",
                2));
        block.addValidator(new NotNullValidator("orgId",
                2));
        block.addValidator(new NotNullValidator("docDate",
                2));
        block.addValidator(new NotNullValidator("name",
                2));
        block.addValidator(new NotNullValidator("defDiscChr",
                2));
        block.addValidator(new NotNullValidator("defDiscNum",
                2));
        // The employee check receives the EMPEDIT bean registered for empId above.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {
            "empId"
        }, block.getLOVBean("empId"), 2));
        // Name uniqueness within an organisation is enforced only when NAMECON is exactly N. A
        // null setting or any other value, such as Y, skips it because NO.equals returns false.
        // This validator is registered with 1, where the others use 2.
        if(NO.equals(nameConSetting)){
            block.addValidator(new UniqueDatabaseValidator(Customer.class, new String[] {"name","orgId"}, 1));
        }
        // Currency is checked as the orgId and currId pair, so a currency id must exist together
        // with the record's organisation.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {
            "orgId",
            "currId"
        }, 2));
        block.addValidator(new ForeignDatabaseValidator(
                EpTax.class,
                new String[] { "taxId" },
                block.getLOVBean("taxId"),
                2));
        // This is the two-array form: the block's parentCustId and orgId are checked against
        // Customer's custId and orgId, so a parent customer must exist within the record's
        // organisation.
        block.addValidator(new ForeignDatabaseValidator(Customer.class,
                new String[] { "custId", "orgId" }, new String[] {
            "parentCustId", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class,
                new String[] { "suppId" }, block.getLOVBean("suppId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Customergroup.class, "customergroupId",
                2));
        // The category is checked together with orgId, so an id that exists only under another
        // organisation fails; cat1Id to cat8Id below follow the same pattern.
        block.addValidator(new ForeignDatabaseValidator(Customercat.class,
                new String[] { "customercatId", "orgId" },
                2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class,
                "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class,
                new String[] { "termId" }, block.getLOVBean("termId"),
                2));
        // The control account and accId1 to accId8 are each mapped onto Accmas's accId column.
        // Each validator receives the list-of-values bean of its own field, registered above.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class,
                new String[] { "accId" }, new String[] { "contAcc" },
                block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(
                Crmindustry.class, "industryId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class,
                new String[] { "accId" }, new String[] { "accId1" },
                block.getLOVBean("accId1"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class,
                new String[] { "accId" }, new String[] { "accId2" },
                block.getLOVBean("accId2"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class,
                new String[] { "accId" }, new String[] { "accId3" },
                block.getLOVBean("accId3"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class,
                new String[] { "accId" }, new String[] { "accId4" },
                block.getLOVBean("accId4"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class,
                new String[] { "accId" }, new String[] { "accId5" },
                block.getLOVBean("accId5"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class,
                new String[] { "accId" }, new String[] { "accId6" },
                block.getLOVBean("accId6"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class,
                new String[] { "accId" }, new String[] { "accId7" },
                block.getLOVBean("accId7"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class,
                new String[] { "accId" }, new String[] { "accId8" },
                block.getLOVBean("accId8"), 2));
        block.addValidator(new ForeignDatabaseValidator(
                Crmcampaign.class, "campaignId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class,
                "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class,
                "transportId", 2));
        // saletypeId gets a custom validator instead of a ForeignDatabaseValidator, even though a
        // SALETYPE bean is registered for it.
        block.addValidator(new CustomizeSaletypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(
                Salescat1.class, "salescat1Id", block.getLOVBean("salescat1Id"),
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Salescat2.class, "salescat2Id", block.getLOVBean("salescat2Id"),
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Salescat3.class, "salescat3Id", block.getLOVBean("salescat3Id"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class,
                "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class,
                "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class,
                "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class,
                "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Epbmas.class,
                "epbId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosVipMas.class,
                "vipId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,
                new String[] { "deptId" }, block.getLOVBean("deptId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Customercat1.class, new String[] { "cat1Id", "orgId" },
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Customercat2.class, new String[] { "cat2Id", "orgId" },
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Customercat3.class, new String[] { "cat3Id", "orgId" },
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Customercat4.class, new String[] { "cat4Id", "orgId" },
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Customercat5.class, new String[] { "cat5Id", "orgId" },
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Customercat6.class, new String[] { "cat6Id", "orgId" },
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Customercat7.class, new String[] { "cat7Id", "orgId" },
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Customercat8.class, new String[] { "cat8Id", "orgId" },
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Storemas.class, "storeId", block.getLOVBean("storeId"),
                2));
        
        // Registered under the same NAMECON test as the unique-name validator, so the two name
        // checks are always switched on or off together.
        if(NO.equals(nameConSetting)){
            block.addValidator(new NameValidator());
        }
        
        // The cust id, bank id and sub-bank id automators are classes from this package, since
        // they are not imported; the others come from AutomatorMarks.
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DefDiscChrAutomator());
        
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(new CustomizeBankIdAutomator());
        block.addAutomator(new CustomizeSubBankIdAutomator());

        // The postal code bean is registered before the automator that uses it. The automator is
        // given the field names postalcode and address1.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        
        // Group titles come from the ncustn bundle. getString throws MissingResourceException if a
        // key such as NCUSTN_GROUP_3 is absent, and that would abort construction.
        block.registerFormGroup("ncustnGroup1", bundle.getString("NCUSTN_GROUP_1"));
        block.registerFormGroup("ncustnGroup2", bundle.getString("NCUSTN_GROUP_2"));
        block.registerFormGroup("ncustnGroup3", bundle.getString("NCUSTN_GROUP_3"));
        block.registerFormGroup("ncustnGroup4", bundle.getString("NCUSTN_GROUP_4"));
        block.registerFormGroup("ncustnGroup5", bundle.getString("NCUSTN_GROUP_5"));
        
        // Pairs place two fields together, such as the discount character with its number, or an
        // id with its name.
        block.registerFormPair("defDiscChr", "defDiscNum");
        block.registerFormPair("custId", "name");
        block.registerFormPair("bankId", "bankName");
        block.registerFormPair("subBankId", "subBankName");        
        return block;
    }
    
    /**
     * Contact detail block. Unlike the master, it passes a second class to Block and builds its
     * home variable without the initialization utility. Its city, state and postal code automators
     * repeat the master's setup.
     */
    private Block createNcustmasContactBlock() {
        Block block = new Block(NcustmasContact.class, NcustmasContactDBT.class);
        block.setDefaultsApplier(new NcustmasContactDefaultsApplier(
                new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        // Sets up a transform support pool with the lineMsg and colorMap entries; this is the only
        // block here that does so.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] { "lineMsg", "colorMap" }));
        block.addTransformSupport(SystemConstantMarks.CustomerContact_StatusFlg());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // mainRecKey, masRecKey and srcRecKey are locked on each of the four detail blocks.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new ForeignDatabaseValidator(Crmtitle.class,
                "titleId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class,
                "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class,
                "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class,
                "countryId", 2));
        
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        return block;
    }
    
    /**
     * Address detail block. It adds mandatory address type, name and status, validates the
     * delivery timeslot, and is the only block here given a DocDateValidator.
     */
    private Block createNcustmasAddrBlock() {
        Block block = new Block(NcustmasAddr.class, NcustmasAddrDBT.class);
        block.setDefaultsApplier(new NcustmasAddrDefaultsApplier(
                new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpAddrtype_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(SystemConstantMarks.CustomerAddr_StatusFlg());
        block.registerLOVBean("addrId", LOVBeanMarks.ADDRTYPE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        // Unlike the contact block, address lines cannot be saved without an address type, a name
        // and a status flag.
        block.addValidator(new NotNullValidator("addrId",
                2));
        block.addValidator(new NotNullValidator("name",
                2));
        block.addValidator(new NotNullValidator("statusFlg",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpAddrtype.class,
                "addrId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class,
                "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class,
                "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class,
                "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class,
                "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(
                DeliveryTimeslot.class, "timeslotId",
                2));
        block.addValidator(new DocDateValidator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        return block;
    }
    
    /**
     * Manager detail block. Each line needs an effective date, and any user or employee id must
     * exist; the employee check reuses this block's own EMPEDIT bean.
     */
    private Block createNcustmasMgrBlock() {
        Block block = new Block(NcustmasMgr.class, NcustmasMgrDBT.class);
        block.setDefaultsApplier(new NcustmasMgrDefaultsApplier(
                new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new NotNullValidator("eftDate",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class,
                "userId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[] { "empId" }, block.getLOVBean("empId"),
                2));
        return block;
    }
    
    /**
     * Term detail block. It repeats the master's credit-limit lock by querying CRLIMIT again, but
     * for termId it reads the editTermId field, so the constructor must set that field before
     * calling this method.
     */
    private Block createNcustmasTermBlock() {
        Block block = new Block(NcustmasTerm.class, NcustmasTermDBT.class);
        block.setDefaultsApplier(new NcustmasTermDefaultsApplier(
                new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        
        boolean editCreditLimi = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),"CUSTOMER", "CRLIMIT");
        if (!editCreditLimi) {
            block.registerReadOnlyFieldName("creditLimit");
            block.registerReadOnlyFieldName("creditLimitCont");
        }
        
        // Without the TERMS privilege, termId is locked here, and the constructor also skips
        // installing this block's import action.
        if (!editTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        
        // Every term line needs an effective date, and its termId is checked against EpTerm using
        // this block's TERMCUST bean.
        block.addValidator(new NotNullValidator("eftDate",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class,
                new String[] { "termId" }, block.getLOVBean("termId"),
                2));
        return block;
    }
    
    /**
     * Shared by all instances and used only by close to log cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(NCUSTN.class);
    
    /**
     * Instance initializers run before the constructor body, so the bundle is ready when
     * createNcustmasBlock reads group titles. It is loaded through the framework's application
     * bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ncustn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block ncustmasBlock;
    private final Block ncustmasContactBlock;
    private final Block ncustmasAddrBlock;
    private final Block ncustmasMgrBlock;
    private final Block ncustmasTermBlock;
    private final Document document;
    private final View documentView;
    /**
     * CUSTOMER NAMECON setting for this location and organisation. Only the exact value N turns on
     * the name validators, and the value may be null.
     */
    private final String nameConSetting;
    /**
     * TERMS privilege captured once at construction. It gates both the term block's termId lock
     * and whether the term block gets an import action.
     */
    private final boolean editTermId;
    
    /**
     * Used as the receiver of equals, so a null setting counts as not N instead of throwing.
     */
    private static final String NO = "N";
    /** Creates a new instance of NCUSTN */
    public NCUSTN() {
        // Delegates with a null source home, so every identity value comes from EpbSharedObjects.
        this(null);
    }
    
    /**
     * The null test is the same for each identity value, so charset, location, org and user all
     * come from the source home or all from EpbSharedObjects, never a mix. Order matters:
     * applicationHome, nameConSetting and editTermId must be set before the factories that read
     * them, blocks must exist before they are nested and wrapped in the Document, and the view
     * must exist before menus and components are installed on it.
     */
    public NCUSTN(ApplicationHome sourceApplicationHome) {
        applicationHome = new ApplicationHome(
                NCUSTN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset()
                : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId()
                : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId()
                : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId()
                : sourceApplicationHome.getUserId());
        // Read once here, so later changes to the setting do not affect a screen that is already
        // built.
        nameConSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "NAMECON");
        // Set before the block factories run, because createNcustmasTermBlock reads this field.
        editTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),"CUSTOMER", "TERMS");
        // build blocks
        ncustmasBlock = createNcustmasBlock();
        // The details are built after the master and in the same order they are attached below.
        ncustmasContactBlock = createNcustmasContactBlock();
        ncustmasAddrBlock = createNcustmasAddrBlock();
        ncustmasMgrBlock = createNcustmasMgrBlock();
        ncustmasTermBlock = createNcustmasTermBlock();
        
        // The nesting order matches getBlocks. The master becomes the Document's root, with the
        // four details as its children.
        ncustmasBlock.addSubBlock(ncustmasContactBlock);
        ncustmasBlock.addSubBlock(ncustmasAddrBlock);
        ncustmasBlock.addSubBlock(ncustmasMgrBlock);
        ncustmasBlock.addSubBlock(ncustmasTermBlock);
        
        // build document
        document = new Document(ncustmasBlock);
        // The home is registered with the document before the view is built from it.
        document.addValueContext(applicationHome);
        NcustnSecurityControl securityControl = new NcustnSecurityControl();
        document.setSecurityControl(securityControl);
        // The same loaded config is used to build the view and is passed to each import action
        // below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document,
                appConfig);
        
        // Transition Group
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView, new int[] { 0, 1, 2, 3, 19, 11 });
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        
        // Helper Group
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView, new int[] { 1, 11, 12, 14, 10, 30 });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        
        // Import actions are attached to the contact, address and manager blocks unconditionally.
        // Each is built with the NCUSTMAS key, the master block and its own detail block.
        DocumentViewBuilder.installComponent(
                documentView,
                ncustmasContactBlock,
                new PushImportDocumentLineAction(documentView, ncustmasBlock, appConfig, "NCUSTMAS", ncustmasBlock, ncustmasContactBlock));
        DocumentViewBuilder.installComponent(
                documentView,
                ncustmasAddrBlock,
                new PushImportDocumentLineAction(documentView, ncustmasBlock, appConfig, "NCUSTMAS", ncustmasBlock, ncustmasAddrBlock));
        DocumentViewBuilder.installComponent(
                documentView,
                ncustmasMgrBlock,
                new PushImportDocumentLineAction(documentView, ncustmasBlock, appConfig, "NCUSTMAS", ncustmasBlock, ncustmasMgrBlock));
        
        
        // Only with the TERMS privilege does the term block get an import action. Without it, the
        // block still exists and is shown, but it has no import component and its termId is
        // read-only.
        if (editTermId) 
            DocumentViewBuilder.installComponent(
                documentView,
                ncustmasTermBlock,
                new PushImportDocumentLineAction(documentView, ncustmasBlock, appConfig, "NCUSTMAS", ncustmasBlock, ncustmasTermBlock));
        
        // The shortcut actions and the chat room action are installed on the master block only,
        // both with the false flag.
        DocumentViewBuilder.installComponents(documentView, ncustmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(
                documentView,
                ncustmasBlock,
                new OpenChatRoomAction(documentView, ncustmasBlock, applicationHome.getAppCode()),
                false);
        // Modifying while approving is allowed only when APPROVINGEDIT is exactly Y. A null or any
        // other value gives false, because the literal is the receiver of equals.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView,
                "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
