/*
 * Builds and runs the supplier maintenance screen on the bririren framework. It uses one master
 * block over Nsuppmas records and six child blocks for contacts, addresses, managers, terms, banks
 * and document comments. The constructor first fixes the user context and reads the REMARKLOV
 * setting and the TERMS privilege. It then calls each create method, which sets up a block's
 * defaults, transform supports, LOV pickers, read-only fields, validators and automators, some of
 * these switched by privileges or settings. The blocks are linked under the master and wrapped in
 * a Document with a security control, then rendered into a view that gets menus and per-block
 * actions. Later, action opens or adds documents in that view, and close cleans it up.
 */
package com.solrolin.app.nsuppn;

import com.bririren.beans.DocComment;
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
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Crmindustry;
import com.bririren.pst.entity.Crmtitle;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpAddrtype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Epbmas;
import com.bririren.pst.entity.Nsuppmas;
import com.bririren.pst.entity.NsuppmasAddr;
import com.bririren.pst.entity.NsuppmasBank;
import com.bririren.pst.entity.NsuppmasContact;
import com.bririren.pst.entity.NsuppmasMgr;
import com.bririren.pst.entity.NsuppmasTerm;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
import com.bririren.pst.entity.Purtype;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Suppliercat;
import com.bririren.pst.entity.Suppliergroup;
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
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Supplier maintenance
 */
public class NSUPPN extends AbstractApplication {

    /**
     * Returns the context built in the constructor, whose user, location and organization drive
     * every privilege check and setting lookup in this class.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * The view is built once in the constructor, so this returns the same instance for the life of
     * the object.
     */
    @Override
    public View getApplicationView() {
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        // Lists every block with the master first. The comment block sits fourth here, while the
        // constructor adds it last as a sub-block, so this order is not the sub-block order.
        return new Block[]{
            nsuppmasBlock,
            nsuppmasContactBlock,
            nsuppmasAddrBlock,
            docCommentBlock,
            nsuppmasMgrBlock,
            nsuppmasTermBlock,
            nsuppmasBankBlock,};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when the view cleanup succeeds. Any Throwable, errors included, is logged and
        // turned into 1, so no exception reaches the caller. The closeCondition argument plays no
        // part in the result.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public ValueContext action(final ValueContext valueContext) {
        // Dispatches on the context type: an open request loads a document and an add request
        // creates one. Any other context is ignored, and the method returns null in every case.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext actionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = actionValueContext.getTodoType();
            if (actionValueContext.getSourceCompoundView() != null) {
                document.openDocument(actionValueContext.getSourceCompoundView(), actionValueContext.getSourcePosition(), actionValueContext.isOpenForEdit(), todoType);
            } else if (actionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(actionValueContext.getSourceSampleBeans(), actionValueContext.getSourcePosition(), actionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext actionValueContext = (AddDocumentActionValueContext) valueContext;
            // Only the source compound view is taken from an add request; no position or edit flag
            // applies.
            document.addDocument(actionValueContext.getSourceCompoundView());
        }
        return null;
    }

    // Block creation methods
    private Block createNsuppmasBlock() {
        // Master block over Nsuppmas, the only block here built without a DBT class. Its LOVs,
        // validators and read-only rules name record fields such as suppId and termId, so a
        // renamed entity field must be renamed in these strings too.
        Block block = new Block(Nsuppmas.class, null);
        // A separate ApplicationHomeVariable is filled with the org, location, charset, user and
        // app code before it reaches the defaults applier. The child blocks instead pass a fresh
        // variable built straight from applicationHome, without this step.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        block.setDefaultsApplier(new NsuppmasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Supplier_ParentSuppName());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Crmindustry_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Accmas_AccName5());
        block.addTransformSupport(PQMarks.Accmas_AccName6());
        block.addTransformSupport(PQMarks.Accmas_AccName7());
        block.addTransformSupport(PQMarks.Accmas_AccName8());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Epbmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Nsuppmas_SuppstatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._PartialDlyFlg());
        block.addTransformSupport(SystemConstantMarks.Customer_RptType());
        block.addTransformSupport(SystemConstantMarks.Supplier_Type());
        block.addTransformSupport(SystemConstantMarks._ContGenSinv());

        // LOV beans are keyed by field name, and several fields share one bean: suppId and
        // parentSuppId both use SUPPLIER, and accId5 to accId8 all use ACCMAS.
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("parentSuppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("accId5", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId6", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId7", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId8", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("epbId", LOVBeanMarks.EPB());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("subBankId", LOVBeanMarks.BANKMASSUB());

        // The remark picker is added only when the REMARKLOV setting equals "Y" exactly; null or
        // any other value, such as "y", leaves remark without a LOV. The same test repeats in
        // every child block except the comment block.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // These context and link fields are read-only for every user, whatever their privileges.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("formRecKey");


        // Each privilege check below uses the user and location from applicationHome under the
        // SUPPLIER function. Lacking a privilege only adds the matching fields to the read-only
        // list; their LOVs and validators are still registered.
        boolean editCreditLimi = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SUPPLIER", "CRLIMIT");
        if (!editCreditLimi) {
            block.registerReadOnlyFieldName("creditLimit");
        }
        // Locking termId needs two conditions: the TERMS app setting must be "Y" and the user must
        // lack the TERMS privilege. With the setting at "N", for example, the field stays editable
        // even for a user without the privilege.
        final  String termsSetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "TERMS");
        if ("Y".equals(termsSetting)) {
            boolean editTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SUPPLIER", "TERMS");
            if (!editTermId) {
                block.registerReadOnlyFieldName("termId");
            }
        }

        boolean editDylratio = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SUPPLIER", "DLYRATIO");
        if (!editDylratio) {
            block.registerReadOnlyFieldName("dlyRatio");
        }
        // Without the PARENT privilege, the parent supplier link becomes read-only.
        boolean parentSuppId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SUPPLIER", "PARENT");
        if (!parentSuppId) {
            block.registerReadOnlyFieldName("parentSuppId");
        }
        
        // The single ACC privilege governs all five account fields together: contAcc and accId5 to
        // accId8.
        boolean editAccount = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SUPPLIER", "ACC");
        if (!editAccount) {
            block.registerReadOnlyFieldName("contAcc");
            block.registerReadOnlyFieldName("accId5");
            block.registerReadOnlyFieldName("accId6");
            block.registerReadOnlyFieldName("accId7");
            block.registerReadOnlyFieldName("accId8");
        }
         

        // Required fields come first. Several of the database checks after them fetch LOV beans
        // through getLOVBean, so they rely on the registrations above having already run.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
        // Currency is checked against EpCurr with the two-field key orgId and currId, both read
        // from the record, and no LOV bean is passed.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        // Where record field names differ from the entity's key names, a second array lines them
        // up by position. Here parentSuppId is looked up as Supplier.suppId, and orgId as orgId.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, new String[]{"parentSuppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Suppliergroup.class, "suppliergroupId", 2));
        block.addValidator(new ForeignDatabaseValidator(Suppliercat.class, new String[]{"suppliercatId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"), 2));
        // contAcc is matched to Accmas.accId together with the record's orgId. accId5 to accId8
        // below map to accId alone, with no organization field.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"contAcc", "orgId"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(Crmindustry.class, "industryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"accId5"}, block.getLOVBean("accId5"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"accId6"}, block.getLOVBean("accId6"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"accId7"}, block.getLOVBean("accId7"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"accId8"}, block.getLOVBean("accId8"), 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new ForeignDatabaseValidator(Purtype.class, "purtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Purcat1.class, "purcat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Purcat2.class, "purcat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Purcat3.class, "purcat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Epbmas.class, "epbId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        // The date validator is added after all field checks and takes no field name.
        block.addValidator(new DocDateValidator());

        // Automators are added in this order. The three Customize automators are created here with
        // no arguments, and the bank pair also appears, as new instances, on the bank block.
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(new CustomizeBankIdAutomator());
        block.addAutomator(new CustomizeSubBankIdAutomator());
        block.addAutomator(new CustomizeSuppIdAutomator());
        // The postal code LOV is registered just before the automator that receives the field
        // names postalcode and address1.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));

        // Five form groups take their captions from the nsuppn bundle. A missing key makes
        // getString throw MissingResourceException, which aborts the constructor.
        block.registerFormGroup("nsuppnGroup1", bundle.getString("NSUPPN_GROUP_1"));
        block.registerFormGroup("nsuppnGroup2", bundle.getString("NSUPPN_GROUP_2"));
        block.registerFormGroup("nsuppnGroup3", bundle.getString("NSUPPN_GROUP_3"));
        block.registerFormGroup("nsuppnGroup4", bundle.getString("NSUPPN_GROUP_4"));
        block.registerFormGroup("nsuppnGroup5", bundle.getString("NSUPPN_GROUP_5"));

        // Pairs each id field with its name field on the form, for the supplier, bank and
        // sub-bank.
        block.registerFormPair("suppId", "name");
        block.registerFormPair("bankId", "bankName");
        block.registerFormPair("subBankId", "subBankName");

        return block;
    }

    private Block createNsuppmasContactBlock() {
        // Contact lines. Like the other child blocks, this pairs the entity with its DBT class and
        // locks mainRecKey, masRecKey and srcRecKey.
        Block block = new Block(NsuppmasContact.class, NsuppmasContactDBT.class);
        block.setDefaultsApplier(new NsuppmasContactDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        // Sets up a transform support pool from the TmpQtydtl mark with the field names lineMsg
        // and colorMap; no other block in this class sets up a pool.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.SupplierContact_StatusFlg());

        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");

        // No contact field is marked required. The validators only check that the title, city,
        // state and country ids exist in their tables.
        block.addValidator(new ForeignDatabaseValidator(Crmtitle.class, "titleId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));

        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // Singapore postal code support
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        return block;
    }

    private Block createNsuppmasAddrBlock() {
        // Like the comment block, the address block gets no defaults applier; every other child
        // block sets one.
        Block block = new Block(NsuppmasAddr.class, NsuppmasAddrDBT.class);
        block.addTransformSupport(PQMarks.EpAddrtype_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());

        block.registerLOVBean("addrId", LOVBeanMarks.ADDRTYPE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");

        // An address line needs both an address type and a name, and the type must also exist in
        // EpAddrtype.
        block.addValidator(new NotNullValidator("addrId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new ForeignDatabaseValidator(EpAddrtype.class, "addrId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // Singapore postal code support
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        return block;
    }

    private Block createNsuppmasMgrBlock() {
        // Manager lines require only an effective date. The employee id is not required but is
        // validated against EpEmp through the EMPEDIT LOV.
        Block block = new Block(NsuppmasMgr.class, NsuppmasMgrDBT.class);
        block.setDefaultsApplier(new NsuppmasMgrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpEmp_Name());

        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");

        block.addValidator(new NotNullValidator("eftDate", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));

        return block;
    }

    private Block createNsuppmasTermBlock() {
        // Term lines repeat the master block's creditLimit and termId locks, so the same privilege
        // rules hold on these lines.
        Block block = new Block(NsuppmasTerm.class, NsuppmasTermDBT.class);
        block.setDefaultsApplier(new NsuppmasTermDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpTerm_Name());

        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        // Checks CRLIMIT again instead of reusing the master block's local result. Both calls pass
        // the same user, location and codes.
        boolean editCreditLimi = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SUPPLIER", "CRLIMIT");

        if (!editCreditLimi) {
            block.registerReadOnlyFieldName("creditLimit");
        }
        // Unlike the master block, this uses the editTermId field set in the constructor instead
        // of a fresh TERMS check. That field must therefore be assigned before this method runs.
        // The lock still applies only when the TERMS setting is "Y".
        final String termsSetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "TERMS");
        if ("Y".equals(termsSetting) && !editTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.addValidator(new NotNullValidator("eftDate", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"), 2));

        return block;
    }

    private Block createNsuppmasBankBlock() {
        // Bank lines must have a status flag; the other ids are checked for existence only. currId
        // is checked here on its own, without the orgId the master block's currency check
        // includes.
        Block block = new Block(NsuppmasBank.class, NsuppmasBankDBT.class);
        block.setDefaultsApplier(new NsuppmasBankDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(SystemConstantMarks.EpEmp_StatusFlg());

        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("subBankId", LOVBeanMarks.BANKMASSUB());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");

        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, "currId", 2));

        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // These bank automators are new instances, separate from the ones added to the master
        // block.
        block.addAutomator(new CustomizeBankIdAutomator());
        block.addAutomator(new CustomizeSubBankIdAutomator());
        // Singapore postal code support
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));


        return block;
    }

    private Block createDocCommentBlock() {
        // The comment block holds DocComment rows with two transform supports and no validators,
        // automators or LOVs. The constructor later turns off line editing for it in the view.
        Block block = new Block(DocComment.class, DocCommentDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());

        return block;
    }
    
    // Variable declaration section
    private static final Log LOG = LogFactory.getLog(NSUPPN.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when
     * createNsuppmasBlock reads the group captions.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "nsuppn",
            BundleControl.getAppBundleControl());
    /**
     * The context built in the constructor; every block, privilege check and setting lookup reads
     * from it.
     */
    private final ApplicationHome applicationHome;
    private final Block nsuppmasBlock;
    private final Block nsuppmasContactBlock;
    private final Block nsuppmasAddrBlock;
    private final Block nsuppmasMgrBlock;
    private final Block nsuppmasTermBlock;
    private final Block nsuppmasBankBlock;
    private final Block docCommentBlock;
    private final Document document;
    private final View documentView;
    /**
     * The REMARKLOV setting, read once in the constructor and compared with "Y" by each create
     * method that can register a remark LOV.
     */
    private final String remarklovSetting;
    /**
     * The TERMS privilege of the current user, fixed at construction. It locks termId on term
     * lines and decides whether the term import action is installed.
     */
    private final boolean editTermId;

    /**
     * With no source home, the context falls back to EpbSharedObjects for charset, location,
     * organization and user.
     */
    public NSUPPN() {
        this(null);
    }
  
    public NSUPPN(ApplicationHome sourceApplicationHome) {
        // Each value comes from the source home when one is given, and from EpbSharedObjects
        // otherwise. The first argument is the class's simple name, NSUPPN.
        applicationHome = new ApplicationHome(
                NSUPPN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Both fields must be set before the create calls. A create method run earlier would read
        // null and false instead. With null, no block would get a remark LOV. With false and a
        // TERMS setting of "Y", term lines would lock termId.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        editTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SUPPLIER", "TERMS");
        // Each create method returns a fully configured block, and the blocks are linked only
        // after all seven exist.
        nsuppmasBlock = this.createNsuppmasBlock();
        nsuppmasContactBlock = this.createNsuppmasContactBlock();
        nsuppmasAddrBlock = this.createNsuppmasAddrBlock();
        nsuppmasMgrBlock = this.createNsuppmasMgrBlock();
        nsuppmasTermBlock = this.createNsuppmasTermBlock();
        nsuppmasBankBlock = this.createNsuppmasBankBlock();
        docCommentBlock = this.createDocCommentBlock();

        // Sub-blocks are added in this order: contacts, addresses, managers, terms, banks,
        // comments.
        nsuppmasBlock.addSubBlock(nsuppmasContactBlock);
        nsuppmasBlock.addSubBlock(nsuppmasAddrBlock);
        nsuppmasBlock.addSubBlock(nsuppmasMgrBlock);
        nsuppmasBlock.addSubBlock(nsuppmasTermBlock);
        nsuppmasBlock.addSubBlock(nsuppmasBankBlock);
        nsuppmasBlock.addSubBlock(docCommentBlock);
        // The document is rooted at the master block. It receives applicationHome as a value
        // context and a security control built from the same context, both before the view is
        // built.
        document = new Document(nsuppmasBlock);
        document.addValueContext(applicationHome);
        NsuppnSecurityControl securityControl = new NsuppnSecurityControl(applicationHome);
        document.setSecurityControl(securityControl);
        // The app config is loaded once for this instance and shared by the view builder and every
        // import action below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Initialize UI components
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[]{0, 1, 2, 3, 19, 11});
        // Each function group is built from the view and a fixed integer array; its name and
        // actions are then installed as a menu.
        DocumentViewBuilder.installMenu(
                documentView,
                documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView,
                new int[]{1, 11, 12, 14, 10, 30});
        DocumentViewBuilder.installMenu(
                documentView,
                documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());
        // Each import action is installed on one child block and receives the master block twice,
        // the app config and the NSUPPMAS code. Contacts, addresses and managers always get one.
        DocumentViewBuilder.installComponent(
                documentView,
                nsuppmasContactBlock,
                new PushImportDocumentLineAction(
                        documentView,
                        nsuppmasBlock,
                        appConfig,
                        "NSUPPMAS",
                        nsuppmasBlock,
                        nsuppmasContactBlock));
        DocumentViewBuilder.installComponent(
                documentView,
                nsuppmasAddrBlock,
                new PushImportDocumentLineAction(
                        documentView,
                        nsuppmasBlock,
                        appConfig,
                        "NSUPPMAS",
                        nsuppmasBlock,
                        nsuppmasAddrBlock));
        DocumentViewBuilder.installComponent(
                documentView,
                nsuppmasMgrBlock,
                new PushImportDocumentLineAction(
                        documentView,
                        nsuppmasBlock,
                        appConfig,
                        "NSUPPMAS",
                        nsuppmasBlock,
                        nsuppmasMgrBlock));
        // Term lines get an import action only for users with the TERMS privilege, whatever the
        // TERMS setting. The bank and comment blocks never get one.
        if (editTermId) {
            DocumentViewBuilder.installComponent(
                    documentView,
                    nsuppmasTermBlock,
                    new PushImportDocumentLineAction(
                            documentView,
                            nsuppmasBlock,
                            appConfig,
                            "NSUPPMAS",
                            nsuppmasBlock,
                            nsuppmasTermBlock));
        }        
        // Install shortcuts
        DocumentViewBuilder.installComponents(
                documentView,
                nsuppmasBlock,
                new DocumentShortcutFunctionGroup(
                documentView).getActions(),
                false);

        // Install ChatRoomAction
        DocumentViewBuilder.installComponent(
                documentView,
                nsuppmasBlock,
                new OpenChatRoomAction(
                documentView,
                nsuppmasBlock,
                applicationHome.getAppCode()),
                false);

        // Install DocumentCommnetAction
        DocumentViewBuilder.installComponent(
                documentView,
                docCommentBlock,
                new DocumentCommentAction(
                documentView,
                nsuppmasBlock),
                false);

        // Disable action for docComment block
        DocumentViewBuilder.setInsertLineActionAvailable(
                documentView,
                docCommentBlock,
                false);
        DocumentViewBuilder.setRemoveLineActionAvailable(
                documentView,
                docCommentBlock,
                false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(
                documentView,
                docCommentBlock,
                false);
        // With the three calls above, comment lines cannot be inserted, removed or duplicated in
        // the view, and the block is also marked read-only.
        DocumentViewBuilder.setReadOnlyLineBlocks(
                documentView,
                new Block[]{docCommentBlock});

        // Others
        DocumentViewBuilder.setModifyWhileApprovingAllowed(
                documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
