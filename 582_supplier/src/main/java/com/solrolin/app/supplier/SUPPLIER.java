/*
 * Builds a supplier maintenance screen: a master Supplier block plus up to seven detail blocks
 * (contact, address, manager, term, note, edit log, bank), each set up with defaults, display
 * transforms, validators, automators, lookup lists, read-only fields and form groups. The
 * constructor builds every block, reads the DISP* application settings to choose which detail
 * blocks are attached and in what order, then wraps the supplier block in a Master, builds the
 * view from the app config, and installs extra actions. Every block factory reads the shared
 * applicationHome and bundle fields, and several of them check user privileges once, when the
 * block is built. Attaching all sub-blocks before the Master and view exist keeps the view in step
 * with the final block tree.
 */
package com.solrolin.app.supplier;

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
import com.bririren.pst.entity.EpAddrtype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Epbmas;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
import com.bririren.pst.entity.Purtype;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierBank;
import com.bririren.pst.entity.SupplierContact;
import com.bririren.pst.entity.SupplierMgr;
import com.bririren.pst.entity.SupplierNote;
import com.bririren.pst.entity.SupplierTerm;
import com.bririren.pst.entity.Suppliercat;
import com.bririren.pst.entity.Suppliergroup;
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

public class SUPPLIER extends AbstractApplication implements ValueContext, Creator {

    /**
     * Hands out the single ApplicationHome built from the shared session objects when this
     * instance was created; the block factories and privilege checks read it too.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built in the constructor, so it is non-null once construction has finished.
     */
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Lists all eight blocks in a fixed order, whether or not the DISP* settings attached them
     * under the supplier block in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[]{
            supplierBlock, 
            supplierContactBlock,
            supplierAddrBlock,
            supplierMgrBlock,
            supplierTermBlock, 
            supplierNoteBlock, 
            epEditlogBlock,
            supplierBankBlock
        };
    }

    /**
     * Reports 0 when the view cleans up without error and 1 when anything is thrown, after logging
     * it; closeCondition plays no part in the result.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * The only id that yields a value is "mandatoryCriteriaItems", which returns a freshly built
     * criteria list; any other id, including null, gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    public Block getCreatorBlock() {
        return createSupplierBlock(true);
    }

    /**
     * Returns a new one-item list on each call: an "=" criterion on orgId set to the current
     * organisation, which restricts supplier queries to that organisation.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        
        return mandatoryCriteriaItems;
    }

    /**
     * Builds the master Supplier block; forCreator is false when the constructor calls it and true
     * when getCreatorBlock calls it.
     */
    private Block createSupplierBlock(boolean forCreator) {
        Block block = new Block(Supplier.class, SupplierDBT.class);
        // Auto-generation is on when AUTOCODE is exactly "Y" or the block is for the creator; for
        // example, with AUTOCODE "N" and forCreator false it is off and users type suppId
        // themselves, while a null setting also counts as off.
        String autoGenerateSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOCODE");
        boolean autoGenerateSuppId = ("Y".equals(autoGenerateSetting)) || (forCreator);
        // The same flag given to the defaults applier later makes suppId read-only, so generated
        // ids cannot be overwritten in the form.
        block.setDefaultsApplier(new SupplierDefaultsApplier(new ApplicationHomeVariable(applicationHome), autoGenerateSuppId, new SuppIdGenerator(applicationHome)));
        block.setDuplicateResetter(new SupplierDuplicateResetter());
        
        // Registers system-constant transforms for the flag and type fields, followed by PQ name
        // transforms for each referenced master table.
        block.addTransformSupport(SystemConstantMarks.Supplier_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Customer_RptType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._PartialDlyFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks.Supplier_Type());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_ParentSuppName());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Crmindustry_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Epbmas_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.EpTax_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName5());
        block.addTransformSupport(PQMarks.Accmas_AccName6());
        block.addTransformSupport(PQMarks.Accmas_AccName7());
        block.addTransformSupport(PQMarks.Accmas_AccName8());
        block.addTransformSupport(PQMarks.BankmasSub_Name());

        // suppId, name, orgId, the tax, status and partial-delivery flags and dlyRatio must all be
        // filled before a supplier can be saved.
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("taxFlg", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new NotNullValidator("partialDlyFlg", 2));
        block.addValidator(new NotNullValidator("dlyRatio", 2));
        // The supplier id must be unique within the organisation: the same suppId may appear under
        // a different orgId, but not twice under one orgId.
        block.addValidator(new UniqueDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 1));
        

        
        // Pairs this record's parentSuppId and orgId with Supplier's suppId and orgId, so a parent
        // supplier has to exist in the same organisation.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, new String[]{"parentSuppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Suppliergroup.class, "suppliergroupId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmindustry.class, "industryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        // The control account is looked up in Accmas as accId under the same orgId; accId5 to
        // accId8 below are checked in the same way.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"contAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Epbmas.class, "epbId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new ForeignDatabaseValidator(Purtype.class, "purtypeId", 2));

        block.addValidator(new ForeignDatabaseValidator(Purcat1.class, "purcat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Purcat2.class, "purcat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Purcat3.class, "purcat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId5", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId6", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId7", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId8", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Bankmas.class, "bankId", 2));
        block.addValidator(new ForeignDatabaseValidator(BankmasSub.class, "subBankId", 2));
        // Tax, supplier category, term and currency codes are checked together with orgId, because
        // those tables are keyed per organisation.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId", "orgId"}, 2));
        
        block.addValidator(new ForeignDatabaseValidator(Suppliercat.class, new String[]{"suppliercatId", "orgId"}, 2));
                
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        
        // SuppIdValidator is added after all database checks, so it is the last validator in this
        // block's list.
        block.addValidator(new SuppIdValidator());

        // The city and state automators are added here and also on the contact, address and bank
        // blocks.
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(new CustomizeBankIdAutomator());

        // Each lookup field is tied to its LOV bean; accId5 to accId8 share the general ACCMAS
        // list, while contAccId uses ACCMASCONT.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("parentSuppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("epbId", LOVBeanMarks.EPB());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("accId5", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId6", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId7", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("accId8", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("subBankId", LOVBeanMarks.BANKMASSUB());

        
        

        // orgId is always read-only; it is part of every composite key and of the mandatory
        // criteria.
        block.registerReadOnlyFieldName("orgId");
        
        // Each privilege is checked once, when the block is built. Lacking CRLIMIT locks
        // creditLimit, lacking TERMS locks termId, and lacking DLYRATIO locks dlyRatio.
        boolean editCreditLimi = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CRLIMIT");
        if (!editCreditLimi) {
            block.registerReadOnlyFieldName("creditLimit");
        }
        boolean editTermId = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TERMS");
        if (!editTermId) {
            block.registerReadOnlyFieldName("termId");
        }

        boolean editDylratio = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "DLYRATIO");
        if (!editDylratio) {
            block.registerReadOnlyFieldName("dlyRatio");
        }

        // Without BANKINFO, every bank detail field on the supplier record is locked, including
        // the account, IBAN, SWIFT and ABA fields.
        boolean bankinfo = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "BANKINFO");
        if (!bankinfo) {
            block.registerReadOnlyFieldName("bankId");
            block.registerReadOnlyFieldName("bankAcc");
            block.registerReadOnlyFieldName("bankAccName");
            block.registerReadOnlyFieldName("bankName");
            block.registerReadOnlyFieldName("subBankId");
            block.registerReadOnlyFieldName("iban");
            block.registerReadOnlyFieldName("swift");
            block.registerReadOnlyFieldName("aba");
        }

        boolean parentSuppId = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "PARENT");
        if (!parentSuppId) {
            block.registerReadOnlyFieldName("parentSuppId");
        }

        // Locks suppId whenever the id is generated, matching the flag given to the defaults
        // applier above.
        if (autoGenerateSuppId) {
            block.registerReadOnlyFieldName("suppId");
        }
        // Without ACC, the control account and the four extra account fields are locked together.
        boolean editAccount = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "ACC");
        if (!editAccount) {
            block.registerReadOnlyFieldName("contAccId");
            block.registerReadOnlyFieldName("accId5");
            block.registerReadOnlyFieldName("accId6");
            block.registerReadOnlyFieldName("accId7");
            block.registerReadOnlyFieldName("accId8");
        }

        // Group labels come from the "supplier" bundle; getString throws MissingResourceException
        // if a key is absent, which would stop the block from being built.
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup2", bundle.getString("SUPPLIER_GROUP_2"));
        block.registerFormGroup("supplierGroup3", bundle.getString("SUPPLIER_GROUP_3"));
        block.registerFormGroup("supplierGroup4", bundle.getString("SUPPLIER_GROUP_4"));
        block.registerFormGroup("supplierGroup5", bundle.getString("SUPPLIER_GROUP_5"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));


        return block;
    }

    /**
     * Contact rows belong to a supplier through suppId and orgId, and the validator below requires
     * that pair to exist in Supplier.
     */
    private Block createSupplierContactBlock() {
        Block block = new Block(SupplierContact.class, SupplierContactDBT.class);
        block.setDefaultsApplier(new SupplierContactDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(SystemConstantMarks.SupplierContact_StatusFlg());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        
        
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // titleId has a lookup list here, and the constructor's AssignAction for this block uses
        // the same CRMTITLE list.
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        
        // suppId and orgId are read-only in every detail block, so a child row cannot be moved to
        // another supplier or organisation through the form.
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");
        
        // Only the form groups this block uses are registered, which is why some SUPPLIER_GROUP
        // keys are left out compared with the supplier block.
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup2", bundle.getString("SUPPLIER_GROUP_2"));
        block.registerFormGroup("supplierGroup4", bundle.getString("SUPPLIER_GROUP_4"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));
        
        return block;
    }

    /**
     * addrId is both mandatory and checked against EpAddrtype, so every address row names an
     * existing address type.
     */
    private Block createSupplierAddrBlock() {
        Block block = new Block(SupplierAddr.class, SupplierAddrDBT.class);
        block.setDefaultsApplier(new SupplierAddrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        
        block.addTransformSupport(PQMarks.EpAddrtype_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("addrId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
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
        
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");
        
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup2", bundle.getString("SUPPLIER_GROUP_2"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));
        
        return block;
    }

    private Block createSupplierMgrBlock() {
        Block block = new Block(SupplierMgr.class, SupplierMgrDBT.class);
        block.setDefaultsApplier(new SupplierMgrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));
        
        // One row per supplier, organisation, employee and effective date; the same employee may
        // appear again with a different eftDate.
        block.addValidator(new UniqueDatabaseValidator(SupplierMgr.class, new String[]{"suppId", "orgId", "empId", "eftDate"}, 1));
            
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        
        // userId has a lookup list but no foreign-key validator, unlike empId, which is checked
        // against EpEmp within the organisation.
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");
        
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));
        return block;
    }

    /**
     * Term rows are unique per supplier, organisation and eftDate, so each effective date has at
     * most one term record.
     */
    private Block createSupplierTermBlock() {
        Block block = new Block(SupplierTerm.class, SupplierTermDBT.class);
        block.setDefaultsApplier(new SupplierTermDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));
        block.addValidator(new UniqueDatabaseValidator(SupplierTerm.class, new String[]{"suppId", "orgId", "eftDate"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");
        
        // The CRLIMIT and TERMS checks repeat the supplier block's rules for the same field names;
        // the constructor additionally blocks standard modification of this block when both
        // privileges are lacking.
        boolean editCreditLimi = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CRLIMIT");
        if (!editCreditLimi) {
            block.registerReadOnlyFieldName("creditLimit");
        }
        boolean editTermId = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TERMS");
        if (!editTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));
        return block;
    }

    /**
     * Note rows need only the owning supplier and organisation; no other field is validated.
     */
    private Block createSupplierNoteBlock() {
        Block block = new Block(SupplierNote.class, SupplierNoteDBT.class);
        block.setDefaultsApplier(new SupplierNoteDefaultsAppliere(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");
        
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));
        
        return block;
    }

    /**
     * The edit-log block has no defaults, validators or lookups; when it is attached, the
     * constructor turns off standard modification for it.
     */
    private Block createEpEditlogBlock() {
        Block block = new Block(EpEditlog.class, EpEditlogDBT.class);
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));
        return block;
    }
    
    /**
     * Unlike the other detail blocks, this defaults applier is built without an
     * ApplicationHomeVariable.
     */
    private Block createSupplierBankBlock() {
        Block block = new Block(SupplierBank.class, SupplierBankDBT.class);
        block.setDefaultsApplier(new SupplierBankDefaultsAppliere());

	block.addTransformSupport(PQMarks.EpCity_Name());
	block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.BankmasSub_Name());

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        // A supplier may hold a given bank and sub-bank pair only once within an organisation.
        block.addValidator(new UniqueDatabaseValidator(SupplierBank.class, new String[]{"suppId", "orgId", "bankId", "subBankId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Bankmas.class, "bankId", 2));
        block.addValidator(new ForeignDatabaseValidator(BankmasSub.class, "subBankId", 2));
	block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));

        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // Uses the same automator set as the supplier block's address and bank fields: city, state
        // and bank id.
        block.addAutomator(new CustomizeBankIdAutomator());

	block.registerLOVBean("cityId", LOVBeanMarks.CITY());
	block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("subBankId", LOVBeanMarks.BANKMASSUB());

        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");

        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup2", bundle.getString("SUPPLIER_GROUP_2"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));

        return block;
    }
    
    /**
     * Orders the blocks whose setting parses as an integer by ascending value and drops the rest;
     * the constructor appends the dropped ones afterwards.
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        // Selection sort: each of size() passes scans all keys and picks the smallest numeric key
        // whose block is not yet chosen. With seven blocks at most, the quadratic cost does not
        // matter.
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo = null;
                // Non-numeric keys such as "Y" fail to parse, and so does a null key from an unset
                // setting, so these keys never take part in the ordering.
                try {
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }
                // Skipping blocks already in the result is what moves each pass on to the
                // next-smallest key; for {"3": contact, "1": bank, "X": note}, pass one picks
                // bank, pass two contact, and pass three finds nothing.
                if ((sortNo != null) && (!subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key)))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else if (minSortNo.compareTo(sortNo) > 0) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    }
                }
            }
            // A pass that finds no numeric candidate adds nothing, so the result can be shorter
            // than the map.
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }


    /**
     * Shared by all instances; close() uses it to log cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(SUPPLIER.class);
    /**
     * Loaded through the application bundle control when each instance is created, before the
     * constructor body runs, so the block factories can read labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("supplier", BundleControl.getAppBundleControl());
    
    
    /**
     * Sentinel meaning "not attached" for the view-index locals; it is also the counter's start,
     * so the first attached sub-block gets index 0.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;    
    /**
     * Built from the shared session objects during field initialisation, ahead of the constructor
     * body, which reads app settings and privileges through it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SUPPLIER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    /**
     * Every block is created in the constructor; only those allowed by the DISP* settings become
     * sub-blocks of supplierBlock.
     */
    private final Block supplierBlock;
    private final Block supplierContactBlock;
    private final Block supplierAddrBlock;
    private final Block supplierMgrBlock;
    private final Block supplierTermBlock;
    private final Block supplierNoteBlock;
    private final Block epEditlogBlock;
    private final Block supplierBankBlock;
    
    /**
     * Root of the screen, built around supplierBlock after its sub-blocks are attached.
     */
    private final Master master;
    private final View masterView;

    /**
     * Order matters here: blocks are built, sub-blocks are attached in sorted and then unsorted
     * order, and only then are the Master and view created and actions installed on that view.
     */
    public SUPPLIER() {


        // Any DISP* value other than exactly "N" shows the block; a numeric value also fixes its
        // position, so "2" shows it second among numbered blocks, while "Y" or null shows it after
        // them.
        String dispContactSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCONTACT");
        String dispAddressSetting = BusinessUtility.getAppSetting(applicationHome, "DISPADDRESS");
        String dispMgrSetting = BusinessUtility.getAppSetting(applicationHome, "DISPMGR");
        String dispTermSetting = BusinessUtility.getAppSetting(applicationHome, "DISPTERM");
        String dispNoteSetting = BusinessUtility.getAppSetting(applicationHome, "DISPNOTE");
        String dispEditlogSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEDITLOG");
        String dispBankSetting = BusinessUtility.getAppSetting(applicationHome, "DISPBANK");
        // These locals record each block's position among the attached sub-blocks, or -1 when it
        // is not attached; later steps only test them against -1. Manager and note blocks get no
        // index.
        int BLOCK_VIEW_INDEX_SUPPLIER_TERM = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_EP_EDITLOG = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SUPPLIER_CONTACT = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SUPPLIER_ADDR = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_SUPPLIER_BANK = BLOCK_VIEW_INDEX_START;
       
        
        // The master block is built with forCreator false, so supplier id generation here depends
        // only on AUTOCODE.
        supplierBlock = createSupplierBlock(false);
        supplierContactBlock = createSupplierContactBlock();
        supplierAddrBlock = createSupplierAddrBlock();
        supplierMgrBlock = createSupplierMgrBlock();
        supplierTermBlock = createSupplierTermBlock();
        supplierNoteBlock = createSupplierNoteBlock();
        epEditlogBlock = createEpEditlogBlock();
        supplierBankBlock = createSupplierBankBlock();
        
        
        // Collects every block that is to be shown, whether or not its setting is numeric, so
        // blocks left out of the sort can still be appended.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!("N".equals(dispContactSetting))) {
            allSubBlocks.add(supplierContactBlock);
        }
        if (!("N".equals(dispAddressSetting))) {
            allSubBlocks.add(supplierAddrBlock);
        }
        if (!("N".equals(dispMgrSetting))) {
            allSubBlocks.add(supplierMgrBlock);
        }
        if (!("N".equals(dispTermSetting))) {
            allSubBlocks.add(supplierTermBlock);
        }
        if (!("N".equals(dispNoteSetting))) {
            allSubBlocks.add(supplierNoteBlock);
        }
        if (!("N".equals(dispEditlogSetting))) {
            allSubBlocks.add(epEditlogBlock);
        }
        if (!("N".equals(dispBankSetting))) {
            allSubBlocks.add(supplierBankBlock);
        }

        // Keys are the raw setting strings. If two settings share a value, such as both "2", the
        // later put wins and the earlier block is only picked up by the unsorted loop below.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!("N".equals(dispContactSetting))) {
            sortNoSettingToBlockMapping.put(dispContactSetting, supplierContactBlock);
        }
        if (!("N".equals(dispAddressSetting))) {
            sortNoSettingToBlockMapping.put(dispAddressSetting, supplierAddrBlock);
        }
        if (!("N".equals(dispMgrSetting))) {
            sortNoSettingToBlockMapping.put(dispMgrSetting, supplierMgrBlock);
        }
        if (!("N".equals(dispTermSetting))) {
            sortNoSettingToBlockMapping.put(dispTermSetting, supplierTermBlock);
        }
        if (!("N".equals(dispNoteSetting))) {
            sortNoSettingToBlockMapping.put(dispNoteSetting, supplierNoteBlock);
        }
        if (!("N".equals(dispEditlogSetting))) {
            sortNoSettingToBlockMapping.put(dispEditlogSetting, epEditlogBlock);
        }
        if (!("N".equals(dispBankSetting))) {
            sortNoSettingToBlockMapping.put(dispBankSetting, supplierBankBlock);
        }
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        
        // Numbered blocks are attached first in ascending order, and the counter gives each one
        // its position; for example, bank "1" and contact "3" get indexes 0 and 1.
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        for (Block block : subBlockBySortSet) {
            supplierBlock.addSubBlock(block);
            currBlockIndex++;
            // Template class identity decides which index variable to set; blocks with no matching
            // class, such as manager and note, are attached but not tracked.
            if (block.getTemplateClass() == SupplierTerm.class) {
                BLOCK_VIEW_INDEX_SUPPLIER_TERM = currBlockIndex;
            } else if (block.getTemplateClass() == EpEditlog.class) {
                    BLOCK_VIEW_INDEX_EP_EDITLOG = currBlockIndex;
            } else if (block.getTemplateClass() == SupplierContact.class) {
                BLOCK_VIEW_INDEX_SUPPLIER_CONTACT = currBlockIndex;
            } else if (block.getTemplateClass() == SupplierAddr.class) {
                BLOCK_VIEW_INDEX_SUPPLIER_ADDR = currBlockIndex;
            } else if (block.getTemplateClass() == SupplierBank.class) {
                BLOCK_VIEW_INDEX_SUPPLIER_BANK = currBlockIndex;
            }
        }
        // Shown blocks missing from the sorted list are appended next, in HashSet iteration order,
        // which is unspecified, so their relative order is not fixed; the counter carries on from
        // the sorted blocks.
        for (Block block : allSubBlocks) {
            if (!subBlockBySortSet.contains(block)) {
                supplierBlock.addSubBlock(block);
                currBlockIndex++; 
                if (block.getTemplateClass() == SupplierTerm.class) {
                    BLOCK_VIEW_INDEX_SUPPLIER_TERM = currBlockIndex;
                } else if (block.getTemplateClass() == EpEditlog.class) {
                    BLOCK_VIEW_INDEX_EP_EDITLOG = currBlockIndex;
                } else if (block.getTemplateClass() == SupplierContact.class) {
                    BLOCK_VIEW_INDEX_SUPPLIER_CONTACT = currBlockIndex;
                } else if (block.getTemplateClass() == SupplierAddr.class) {
                    BLOCK_VIEW_INDEX_SUPPLIER_ADDR = currBlockIndex;
                } else if (block.getTemplateClass() == SupplierBank.class) {
                    BLOCK_VIEW_INDEX_SUPPLIER_BANK = currBlockIndex;
                }
            }
        }
        // Emptying the local collections does not touch supplierBlock, which keeps its own
        // sub-blocks.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        
        
        // The Master gets applicationHome as a value context and the default security control
        // before the view is built.
        master = new Master(supplierBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());

        // The view is built only after the block tree is complete, so it reflects the attached
        // sub-blocks and the app config loaded here, which AssignAction also uses below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);

        
        // Standard modification of the edit log is turned off only when that block was attached,
        // which the sentinel test detects.
        if (BLOCK_VIEW_INDEX_EP_EDITLOG != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, epEditlogBlock, false);
        }
        boolean editTermId = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TERMS");
        boolean editCreditLimi = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CRLIMIT");
        // The term block is blocked from standard modification only when the user lacks both TERMS
        // and CRLIMIT; with either one, it stays editable apart from the locked field.
        if ((!editTermId) && (!editCreditLimi)) {
            if (BLOCK_VIEW_INDEX_SUPPLIER_TERM != BLOCK_VIEW_INDEX_START) {
                MasterViewBuilder.setStandardModificationEnabled(masterView, supplierTermBlock, false);
            }
        }
        // These five actions all act on the supplier block and are each installed twice, once as a
        // component and once as a menu item.
        Action printDynamicReportAction = new PrintDynamicReportAction(masterView, this, supplierBlock);
        Action generateSuppIdAction = new GenerateSuppIdAction(masterView, supplierBlock);
        Action showAttachmentAction = new ShowAttachmentAction(masterView, supplierBlock);
        Action goToApageAction = new GoToApageAction(masterView, supplierBlock);
        Action goToSpeicalNoteAction = new GoToSpeicalNoteAction(masterView, supplierBlock);
        
        
        MasterViewBuilder.installComponent(masterView, supplierBlock, printDynamicReportAction);
        MasterViewBuilder.installComponent(masterView, supplierBlock, generateSuppIdAction);
        MasterViewBuilder.installComponent(masterView, supplierBlock, showAttachmentAction);
        MasterViewBuilder.installComponent(masterView, supplierBlock, goToApageAction);
        MasterViewBuilder.installComponent(masterView, supplierBlock, goToSpeicalNoteAction);
        MasterViewBuilder.installMenuItem(masterView, supplierBlock, new Action[]{printDynamicReportAction});
        MasterViewBuilder.installMenuItem(masterView, supplierBlock, new Action[]{generateSuppIdAction});
        MasterViewBuilder.installMenuItem(masterView, supplierBlock, new Action[]{showAttachmentAction});
        MasterViewBuilder.installMenuItem(masterView, supplierBlock, new Action[]{goToApageAction});
        MasterViewBuilder.installMenuItem(masterView, supplierBlock, new Action[]{goToSpeicalNoteAction});
        
        // Each AssignAction is installed only when its block was attached. It names the detail
        // entity, the key fields it shares with the supplier, and the field filled from the given
        // lookup list; the address action also passes name.
        if (BLOCK_VIEW_INDEX_SUPPLIER_CONTACT != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.installComponent(
                masterView, 
                supplierContactBlock, 
                new AssignAction(
                    masterView, 
                    supplierBlock, 
                    appConfig, 
                    SupplierContact.class,
                    new String[]{"suppId", "orgId"}, 
                    new String[]{"titleId"}, 
                    LOVBeanMarks.CRMTITLE()));
        }
        // The address action lists name among its fields, which matters because name is mandatory
        // for address rows.
        if (BLOCK_VIEW_INDEX_SUPPLIER_ADDR != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.installComponent(
                masterView, 
                supplierAddrBlock, 
                new AssignAction(
                    masterView, 
                    supplierBlock, 
                    appConfig, 
                    SupplierAddr.class,
                    new String[]{"suppId", "orgId", "name"}, 
                    new String[]{"addrId"}, 
                    LOVBeanMarks.ADDRTYPE()));
        }
        // The bank action fills bankId from the BANKMAS list; together with the bank block's
        // uniqueness rule, each bank and sub-bank pair appears once per supplier.
        if (BLOCK_VIEW_INDEX_SUPPLIER_BANK != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.installComponent(
                masterView, 
                supplierBankBlock, 
                new AssignAction(
                    masterView, 
                    supplierBlock, 
                    appConfig, 
                    SupplierBank.class,
                    new String[]{"suppId", "orgId"}, 
                    new String[]{"bankId"}, 
                    LOVBeanMarks.BANKMAS()));
        }        
    }
}
