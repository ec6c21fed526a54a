/*
 * Builds the supplier maintenance application: one master Block over Supplier records, plus up to
 * eight child blocks for contacts, addresses, managers, terms, notes, the edit log, bank accounts
 * and shop links. Each create method gives its block defaults, display transforms, lookup lists,
 * validators, automators, read-only fields and form groups, and several of these depend on app
 * settings and user privileges. The constructor reads the display settings and NAMECON first, then
 * builds every block, attaches the enabled child blocks to supplierBlock in a settings-driven
 * order, wraps it in a Master and builds the view. It then switches off view actions the user
 * lacks privileges for and installs the extra actions. The framework reaches the result through
 * getApplicationHome, getApplicationView and getBlocks, and close releases the view.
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
import com.bririren.pst.entity.Crmindustry;
import com.bririren.pst.entity.Crmtitle;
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
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosShopSupp;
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
import com.solrolin.epbtls.framework.action.AssignAction;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.delegate.PasswordEditorDelegate;
import com.solrolin.epbtls.framework.delegate.PasswordRendererDelegate;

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

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    public Block[] getBlocks() {
        // Returns a new array holding all nine blocks on every call, including child blocks that
        // the constructor left off supplierBlock because their display setting was "N".
        return new Block[]{supplierBlock, supplierContactBlock, supplierAddrBlock, supplierMgrBlock, supplierTermBlock, supplierNoteBlock, epEditlogBlock,
                    supplierBankBlock, posShopSuppBlock};
    }

    /**
     * The closeCondition argument is not read. The method returns 0 when masterView.cleanup()
     * completes and 1 when it throws anything, logging the Throwable in that case.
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

    @Override
    public String getConextName() {
        // Uses the fully qualified class name, so the context name is
        // "com.solrolin.app.supplier.SUPPLIER".
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Both sides of the condition test the same literal, so only the id
        // "mandatoryCriteriaItems" produces a value, a fresh criteria list. Every other id, and
        // null, returns null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Builds a separate block on each call rather than reusing supplierBlock. It has no child
     * blocks, and because forCreator is true, autoSuppId is true whatever AUTOCODE holds.
     */
    public Block getCreatorBlock() {
        //供Create操作专用的块，suppId总是自动生成
        return createSupplierBlock(true);
    }

    /**
     * Builds a new one-item list on each call. The item restricts orgId with "=" to
     * applicationHome.getOrgId(), the organisation taken from EpbSharedObjects when the field was
     * initialised.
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
     * Configures the master Supplier block. forCreator is false for the application's own block
     * and true for the block handed out by getCreatorBlock. The method reads nameConSetting,
     * bundle and applicationHome, so it may only run once the constructor has assigned
     * nameConSetting.
     */
    private Block createSupplierBlock(boolean forCreator) {
        Block block = new Block(Supplier.class, SupplierDBT.class);

        //输入默认值
        String autoCodeSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOCODE");
        // The setting must be exactly "Y". For example, AUTOCODE "Y" gives true, while AUTOCODE
        // "y" or null gives false unless forCreator is true. This one flag drives the defaults
        // applier, the suppId automator and the read-only lock on suppId further down.
        boolean autoSuppId = YES.equals(autoCodeSetting) || forCreator;
        // The defaults applier gets its own SuppIdGenerator, and the suppId automator below is
        // given a second, separate instance.
        block.setDefaultsApplier(new SupplierDefaultsApplier(new ApplicationHomeVariable(applicationHome), autoSuppId,
                new SuppIdGenerator(applicationHome)));

        //重复输入重置
        block.setDuplicateResetter(new SupplierDuplicateResetter());
        //变换支持
        block.addTransformSupport(SystemConstantMarks.Supplier_StatusFlg());
        // The SystemConstantMarks entries cover the coded flag fields, such as the status, tax,
        // delivery, consignment and seven repWeek flags. The PQMarks entries that follow cover the
        // id fields.
        block.addTransformSupport(SystemConstantMarks.Customer_RptType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._PartialDlyFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks.Supplier_Type());
        block.addTransformSupport(SystemConstantMarks._RepWeek1Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek2Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek3Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek4Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek5Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek6Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek7Flg());
        block.addTransformSupport(SystemConstantMarks._HaveTransactions());
        block.addTransformSupport(SystemConstantMarks._ContGenSinv());
        // Most PQMarks entries here line up with an id field that gets a LOV bean below, for
        // example Paytype_Name with payId and EpTerm_Name with termId.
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

        //辅助栏
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // The same INPUTTAXACTIVE mark is passed to the EpTax validator below, so the list and the
        // existence check use the same source.
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("parentSuppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        // termId uses TERMSUPP, the same mark given to the EpTerm validator and to the term child
        // block's termId lookup.
        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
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
        // postalcode has a lookup list here, and the postal-code automator below fills address1
        // from it.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());

        //检验
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("taxFlg", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new NotNullValidator("partialDlyFlg", 2));
        block.addValidator(new NotNullValidator("dlyRatio", 2));
        
        // The uniqueness key is the pair suppId and orgId, so the same supplier id may exist under
        // a different organisation but not twice within one.
        block.addValidator(new UniqueDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 1));
        // Name uniqueness within an organisation is enforced only when NAMECON is exactly "N". Any
        // other value, null included, allows two suppliers with the same name. The same test also
        // gates NameValidator below.
        if (NO.equals(nameConSetting)) {
            block.addValidator(new UniqueDatabaseValidator(Supplier.class, new String[]{"name", "orgId"}, 1));
        }

        // Maps parentSuppId and orgId onto Supplier's suppId and orgId, so a parent must be an
        // existing supplier in the same organisation.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, new String[]{"parentSuppId", "orgId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Suppliergroup.class, "suppliergroupId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmindustry.class, "industryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        // Reads back the bean registered for contAcc above, so this line must stay after that
        // registration. The check pairs contAcc with orgId against Accmas accId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"contAcc", "orgId"},
                block.getLOVBean("contAcc"), 2));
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
        // accId5 to accId8 each get the same composite check against Accmas with orgId. Unlike
        // contAcc, no LOV bean is passed.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId5", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId6", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId7", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId8", "orgId"}, 2));
        // Tax, category, term and currency ids are checked together with orgId, so each must exist
        // in the current organisation.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId", "orgId"}, LOVBeanMarks.INPUTTAXACTIVE(), 2));
        block.addValidator(new ForeignDatabaseValidator(Suppliercat.class, new String[]{"suppliercatId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, LOVBeanMarks.TERMSUPP(), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));

        // SuppIdValidator is always added. NameValidator follows the same NAMECON "N" rule as the
        // name uniqueness check.
        block.addValidator(new SuppIdValidator());
        if (NO.equals(nameConSetting)) {
            block.addValidator(new NameValidator());
        }

        //自动更新
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(new CustomizeBankIdAutomator());
        block.addAutomator(new CustomizeSubBankIdAutomator());
        // Receives the same autoSuppId flag as the defaults applier, together with its own
        // generator instance.
        block.addAutomator(new CustomizeSuppIdAutomator(autoSuppId, new SuppIdGenerator(applicationHome)));
        // The same automator class is registered twice, once keyed on haveTransactions and once on
        // suppId.
        block.addAutomator(new CustomizeHaveTransactionsAutomator("haveTransactions"));
        block.addAutomator(new CustomizeHaveTransactionsAutomator("suppId"));
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));

        //只读
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("attach");
        block.registerReadOnlyFieldName("haveTransactions");
        // Each privilege check passes the user, location and app code from applicationHome plus a
        // privilege name. Without CRLIMIT, creditLimit cannot be edited.
        boolean creditLimit = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"CRLIMIT");
        if(!creditLimit){
            block.registerReadOnlyFieldName("creditLimit");
        }
        // Uses the overload with an explicit app code, location and organisation. termId is locked
        // only when TERMS is exactly "Y" and the user lacks the TERMS privilege. With any other
        // setting, termId stays editable for everyone.
        String termSet = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "TERMS");
        if("Y".equals(termSet)){
             boolean termId = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"TERMS");
             if(!termId){
               block.registerReadOnlyFieldName("termId");
             }
        }
         // Without DLYRATIO, dlyRatio is locked, yet the NotNull check above still applies, so its
         // value must come from defaults or automators.
         boolean dlyRatio = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"DLYRATIO");
         if(!dlyRatio){
               block.registerReadOnlyFieldName("dlyRatio");
         }
         
         // Without BANKINFO, all eight bank fields on the master record are locked. The
         // constructor applies the same privilege to the bank child block's actions.
         boolean bankinfo = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"BANKINFO");
         if(!bankinfo){
               block.registerReadOnlyFieldName("bankId");
               block.registerReadOnlyFieldName("bankAcc");
               block.registerReadOnlyFieldName("bankAccName");
               block.registerReadOnlyFieldName("bankName");
               block.registerReadOnlyFieldName("subBankId");
               block.registerReadOnlyFieldName("iban");
               block.registerReadOnlyFieldName("swift");
               block.registerReadOnlyFieldName("aba");
         }
         // Without PARENT, parentSuppId is locked. The foreign-key check on it still runs.
         boolean parentSupp = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"PARENT");
         if(!parentSupp){
               block.registerReadOnlyFieldName("parentSuppId");
         }
        
        // When ids are generated, because AUTOCODE is "Y" or the block is for the creator, suppId
        // cannot be typed in.
        if (autoSuppId) {
            block.registerReadOnlyFieldName("suppId");
        }
        
        // Account权限
        boolean account = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"ACC");
        if(! account){
            
            block.registerReadOnlyFieldName("contAcc");
            block.registerReadOnlyFieldName("accId5");
            block.registerReadOnlyFieldName("accId6");
            block.registerReadOnlyFieldName("accId7");
            block.registerReadOnlyFieldName("accId8");
        }
        
        // ecuserPwd gets password renderer and editor delegates, each constructed with the field
        // name.
        block.registerRendererDelegate("ecuserPwd", new PasswordRendererDelegate("ecuserPwd"));
        block.registerEditorDelegate("ecuserPwd", new PasswordEditorDelegate("ecuserPwd"));


        // Six form groups take their titles from the "supplier" bundle. ResourceBundle.getString
        // throws MissingResourceException when a key is absent, which would abort block creation
        // and therefore construction.
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup2", bundle.getString("SUPPLIER_GROUP_2"));
        block.registerFormGroup("supplierGroup3", bundle.getString("SUPPLIER_GROUP_3"));
        block.registerFormGroup("supplierGroup4", bundle.getString("SUPPLIER_GROUP_4"));
        block.registerFormGroup("supplierGroup5", bundle.getString("SUPPLIER_GROUP_5"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));

        return block;
    }

    /**
     * Contact child block. Like most child blocks, it keeps suppId and orgId read-only and
     * validates them against the parent Supplier.
     */
    private Block createSupplierContactBlock() {
        Block block = new Block(SupplierContact.class, SupplierContactDBT.class);

        //输入默认值
        block.setDefaultsApplier(new SupplierContactDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        //重复输入重置
        block.setDuplicateResetter(new SupplierDuplicateResetter());
        //变换支持
        block.addTransformSupport(SystemConstantMarks.SupplierContact_StatusFlg());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());

        //检验
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));

        // The contact's suppId and orgId must match an existing Supplier, so contacts cannot be
        // saved against a supplier missing in that organisation.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmtitle.class, "titleId", 2));

        //自动更新
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));

        //辅助栏
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());

        //只读
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("contactKey");

        //县组列表
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup2", bundle.getString("SUPPLIER_GROUP_2"));
        block.registerFormGroup("supplierGroup4", bundle.getString("SUPPLIER_GROUP_4"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));

        return block;
    }

    /**
     * Address child block, with a required address type, a name and a unique addrKey.
     */
    private Block createSupplierAddrBlock() {
        Block block = new Block(SupplierAddr.class, SupplierAddrDBT.class);

        //输入默认值
        block.setDefaultsApplier(new SupplierAddrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //重复输入重置
        block.setDuplicateResetter(new SupplierDuplicateResetter());

        //变换支持
        block.addTransformSupport(PQMarks.EpAddrtype_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());

        //检验
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("addrId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        // Uniqueness rests on addrKey alone, not combined with orgId or suppId, and addrKey is
        // read-only below.
        block.addValidator(new UniqueDatabaseValidator(SupplierAddr.class, new String[]{"addrKey"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // addrId is both required and checked against EpAddrtype, with the ADDRTYPE list
        // registered for it below.
        block.addValidator(new ForeignDatabaseValidator(EpAddrtype.class, "addrId", 2));

        //自动更新
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));

        //辅助栏
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("addrId", LOVBeanMarks.ADDRTYPE());
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());

        //只读
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("addrKey");

        //县组列表
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup2", bundle.getString("SUPPLIER_GROUP_2"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));

        return block;
    }

    /**
     * Manager child block, linking employees to the supplier with effective dates.
     */
    private Block createSupplierMgrBlock() {
        Block block = new Block(SupplierMgr.class, SupplierMgrDBT.class);

        //输入默认值
        block.setDefaultsApplier(new SupplierMgrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        //重复输入重置
        block.setDuplicateResetter(new SupplierDuplicateResetter());

        //变换支持
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());

        //辅助栏  
        block.registerLOVBean("userId",LOVBeanMarks.USER());
        block.registerLOVBean("empId",LOVBeanMarks.EMP());
       
        //检验
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));

        // The four-field key lets the same employee appear more than once for a supplier, as long
        // as each row has a different eftDate.
        block.addValidator(new UniqueDatabaseValidator(SupplierMgr.class, new String[]{
                    "suppId", "orgId", "empId", "eftDate"
                }, 1));

        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{
                    "suppId", "orgId"
                }, 2));

        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Reads the bean registered for empId above, so this line must stay after that
        // registration.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"},  block.getLOVBean("empId"), 2));

        //只读
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");

        //县组列表
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));

        return block;
    }

    /**
     * Term child block, holding dated term records per supplier.
     */
    private Block createSupplierTermBlock() {
        Block block = new Block(SupplierTerm.class, SupplierTermDBT.class);

        //输入默认值
        block.setDefaultsApplier(new SupplierTermDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        //重复输入重置
        block.setDuplicateResetter(new SupplierDuplicateResetter());

        //变换支持
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());

        //辅助栏
        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());

        //检验
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));

        // The key has no termId, so a supplier can have only one term row per eftDate.
        block.addValidator(new UniqueDatabaseValidator(SupplierTerm.class, new String[]{
                    "suppId", "orgId", "eftDate"
                }, 1));

        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{
                    "suppId", "orgId"
                }, 2));

        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Reads back the TERMSUPP bean registered for termId above.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"},  block.getLOVBean("termId"), 2));

        //只读
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");
        
        // Same CRLIMIT rule as the master block: without it, creditLimit is locked here too.
        boolean creditLimit = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"CRLIMIT");
        if(!creditLimit){
            block.registerReadOnlyFieldName("creditLimit");
        }
        
        // Unlike the master block, termId here is locked by the TERMS privilege alone, whatever
        // the TERMS app setting holds.
        boolean termId = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"TERMS");
        if(!termId){
            block.registerReadOnlyFieldName("termId");
        }
        //县组列表
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));

        return block;
    }

    /**
     * Note child block. It has no resetter, no automators and no LOV beans, only defaults,
     * transforms and key checks.
     */
    private Block createSupplierNoteBlock() {
        Block block = new Block(SupplierNote.class, SupplierNoteDBT.class);

        //输入默认值
        block.setDefaultsApplier(new SupplierNoteDefaultsAppliere(new ApplicationHomeVariable(applicationHome)));

        //变换支持
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());

        //检验
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));

        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{
                    "suppId", "orgId"
                }, 2));

        // The note must belong to an existing supplier and organisation, and these two checks are
        // its only database checks.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        //只读
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");

        //县组列表
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));

        return block;
    }

    /**
     * Edit-log child block with form groups only. The constructor disables its standard
     * modification when the block is shown.
     */
    private Block createEpEditlogBlock() {
        Block block = new Block(EpEditlog.class, EpEditlogDBT.class);

        //县组列表
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));

        return block;
    }

    /**
     * Bank child block. Its defaults applier is the only one built without an
     * ApplicationHomeVariable.
     */
    private Block createSupplierBankBlock() {
        Block block = new Block(SupplierBank.class, SupplierBankDBT.class);

        //输入默认值
        block.setDefaultsApplier(new SupplierBankDefaultsAppliere());

        //重复输入重置
        block.setDuplicateResetter(new SupplierDuplicateResetter());

        //变换支持
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        // statusFlg is displayed through the EpEmp_StatusFlg transform.
        block.addTransformSupport(SystemConstantMarks.EpEmp_StatusFlg());

        //辅助栏
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("subBankId", LOVBeanMarks.BANKMASSUB());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());

        //检验
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));

        // The five-field key allows several accounts per supplier at the same bank, provided the
        // sub-bank or currency differs.
        block.addValidator(new UniqueDatabaseValidator(SupplierBank.class, new String[]{
                    "suppId", "orgId", "bankId", "subBankId", "currId"
                }, 1));

        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{
                    "suppId", "orgId"
                }, 2));

        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, "currId", 2));

        //自动更新
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // Uses the same bank and sub-bank automators as the master block.
        block.addAutomator(new CustomizeBankIdAutomator());
        block.addAutomator(new CustomizeSubBankIdAutomator());

        //只读
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");
        
        //县组列表
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup2", bundle.getString("SUPPLIER_GROUP_2"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));

        return block;
    }

    /**
     * Child block linking the supplier to shops, with a seven-flag repWeek pattern per shop.
     */
    private Block createPosShopSuppBlock() {
        Block block = new Block(PosShopSupp.class, PosShopSuppDBT.class);

        //输入默认值
        block.setDefaultsApplier(new PosShopSuppDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        //重复输入重置
        block.setDuplicateResetter(new SupplierDuplicateResetter());

        //变换支持
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(SystemConstantMarks._RepWeek1Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek2Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek3Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek4Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek5Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek6Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek7Flg());

        //辅助栏
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());

        //检验
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));

        // Each shop can be linked to a given supplier only once within an organisation.
        block.addValidator(new UniqueDatabaseValidator(PosShopSupp.class, new String[]{
                    "orgId", "shopId", "suppId"
                }, 1));

        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{
                    "suppId", "orgId"
                }, 2));
        // shopId is checked against PosShopMas by shopId alone, without orgId.
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));

        //只读
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("orgId");

        //县组列表
        block.registerFormGroup("supplierGroup1", bundle.getString("SUPPLIER_GROUP_1"));
        block.registerFormGroup("supplierGroup6", bundle.getString("SUPPLIER_GROUP_6"));

        return block;
    }
    private static final Log LOG = LogFactory.getLog(SUPPLIER.class);
    /**
     * An instance field, initialised before the constructor body runs, so the create methods can
     * already read group titles from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("supplier", BundleControl.getAppBundleControl());
    /**
     * NO is compared against display and NAMECON settings. YES is compared only against AUTOCODE,
     * while the TERMS checks use a literal "Y".
     */
    private static final String NO = "N";
    private static final String YES = "Y";
    
    /**
     * The NAMECON setting, assigned in the constructor before any block is created because
     * createSupplierBlock reads it.
     */
    private final String nameConSetting;

    /**
     * Initialised from EpbSharedObjects before the constructor body runs, so every getAppSetting
     * and checkPrivilege call in the constructor and create methods sees the same charset,
     * location, organisation and user.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SUPPLIER.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * All nine blocks are created in every case. The display settings only decide which ones are
     * attached to supplierBlock.
     */
    private final Block supplierBlock;
    private final Block supplierContactBlock;
    private final Block supplierAddrBlock;
    private final Block supplierMgrBlock;
    private final Block supplierTermBlock;
    private final Block supplierNoteBlock;
    private final Block epEditlogBlock;
    private final Block supplierBankBlock;
    private final Block posShopSuppBlock;
    /**
     * Wraps supplierBlock together with its attached child blocks, and is the source of
     * masterView.
     */
    private final Master master;

    private final View masterView;

    /**
     * The steps run in a required order: settings first, then blocks, then sub-block attachment,
     * then the Master and view, and last the privilege-based view restrictions and action
     * installation, which all need masterView.
     */
    public SUPPLIER() {
        //根据设置决定应用程序应显示哪些子块
        String dispContactSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCONTACT");
        String dispAddressSetting = BusinessUtility.getAppSetting(applicationHome, "DISPADDRESS");
        String dispMgrSetting = BusinessUtility.getAppSetting(applicationHome, "DISPMGR");
        String dispTermSetting = BusinessUtility.getAppSetting(applicationHome, "DISPTERM");
        String dispNoteSetting = BusinessUtility.getAppSetting(applicationHome, "DISPNOTE");
        String dispEditlogSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEDITLOG");
        String dispBankSetting = BusinessUtility.getAppSetting(applicationHome, "DISPBANK");
        String dispPosShopSuppSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSUPPSHOP");

        // Must be assigned before createSupplierBlock runs, since that method reads it to decide
        // on the name checks.
        nameConSetting = BusinessUtility.getAppSetting(applicationHome, "NAMECON");
        
        //创建所有块,其中supplierContactBlock、supplierAddrBlock、supplierMgrBlock、supplierTermBlock、supplierNoteBlock、epEditlogBlock、supplierBankBlock、posShopSuppBlock皆为
        //父块-子块结构，即它们各自属于supplierBlock的一部分
        supplierBlock = createSupplierBlock(false);
        supplierContactBlock = createSupplierContactBlock();
        supplierAddrBlock = createSupplierAddrBlock();
        supplierMgrBlock = createSupplierMgrBlock();
        supplierTermBlock = createSupplierTermBlock();
        supplierNoteBlock = createSupplierNoteBlock();
        epEditlogBlock = createEpEditlogBlock();
        supplierBankBlock = createSupplierBankBlock();
        posShopSuppBlock = createPosShopSuppBlock();

        // Collects every block whose setting is not "N". It later catches blocks that the sort map
        // lost.
        Set<Block> allSubBlocks = new HashSet<Block>();
        
        //概述:显示子块的设置从实际上取决于设置值是否为'N'，这里根据相应的设置项的设置值将符合条件的子块添加入'allSubBlocks'
        //具体添加细则如下:如果该设置项的设置值不为'N'，则该设置项所控制的子块将被添加入'allSubBlocks'，
        //反之则不进行任何动作
        if (!NO.equals(dispContactSetting)) {
            allSubBlocks.add(supplierContactBlock);
        }
        if (!NO.equals(dispAddressSetting)) {
            allSubBlocks.add(supplierAddrBlock);
        }
        if (!NO.equals(dispMgrSetting)) {
            allSubBlocks.add(supplierMgrBlock);
        }
        if (!NO.equals(dispTermSetting)) {
            allSubBlocks.add(supplierTermBlock);
        }
        if (!NO.equals(dispNoteSetting)) {
            allSubBlocks.add(supplierNoteBlock);
        }
        if (!NO.equals(dispEditlogSetting)) {
            allSubBlocks.add(epEditlogBlock);
        }
        if (!NO.equals(dispBankSetting)) {
            allSubBlocks.add(supplierBankBlock);
        }
        if (!NO.equals(dispPosShopSuppSetting)) {
            allSubBlocks.add(posShopSuppBlock);
        }

        //设置值不为'N'的子块方才按其设置值加入'sortNoSettingToBlockMapping'
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!NO.equals(dispContactSetting)) {
            sortNoSettingToBlockMapping.put(dispContactSetting, supplierContactBlock);
        }
        if (!NO.equals(dispAddressSetting)) {
            sortNoSettingToBlockMapping.put(dispAddressSetting, supplierAddrBlock);
        }
        if (!NO.equals(dispMgrSetting)) {
            sortNoSettingToBlockMapping.put(dispMgrSetting, supplierMgrBlock);
        }
        if (!NO.equals(dispTermSetting)) {
            sortNoSettingToBlockMapping.put(dispTermSetting, supplierTermBlock);
        }
        if (!NO.equals(dispNoteSetting)) {
            sortNoSettingToBlockMapping.put(dispNoteSetting, supplierNoteBlock);
        }
        if (!NO.equals(dispEditlogSetting)) {
            sortNoSettingToBlockMapping.put(dispEditlogSetting, epEditlogBlock);
        }
        if (!NO.equals(dispBankSetting)) {
            sortNoSettingToBlockMapping.put(dispBankSetting, supplierBankBlock);
        }
        if (!NO.equals(dispPosShopSuppSetting)) {
            sortNoSettingToBlockMapping.put(dispPosShopSuppSetting, posShopSuppBlock);
        }

        //根据'sortNoSettingToBlockMapping'生成一个有序的子块列表
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        //将有序的子块列表作为初始添加入'supplierBlock'
        for (Block b : subBlockBySortSet) {
            supplierBlock.addSubBlock(b);
        }

        //已被添加入'supplierBlock'的子块不能再添加
        for (Block b : allSubBlocks) {
            if (subBlockBySortSet.contains(b)) {
                continue;
            }
            supplierBlock.addSubBlock(b);
        }

        //已无用，清除
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The Master is built only after every sub-block has been attached, so the view sees the
        // final structure.
        master = new Master(supplierBlock);
        //加入值环境
        master.addValueContext(applicationHome);
        //安全控制
        master.setSecurityControl(new SupplierSecurityControl());
        //载入应用程序属性配置
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        //创建View
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        
        
        // Each view change is applied only when the block is shown, meaning its display setting is
        // not "N".
        if (!NO.equals(dispEditlogSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, epEditlogBlock, false);
        }
        // The term block's standard modification is disabled only when the user has neither TERMS
        // nor CRLIMIT. With either one, it stays editable and the field locks in
        // createSupplierTermBlock apply instead.
        boolean termId = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"TERMS");
        boolean creditLimit = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"CRLIMIT");
        if(!termId&&!creditLimit&&!NO.equals(dispTermSetting)){
           MasterViewBuilder.setStandardModificationEnabled(masterView, supplierTermBlock, false);
        }
        
        // Without BANKINFO, insert, modify, remove and duplicate are all switched off for a shown
        // bank block, and the bank assign action below is skipped for the same reason.
        boolean bankinfo = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"BANKINFO");
         if(!NO.equals(dispBankSetting)&&!bankinfo){
         MasterViewBuilder.setInsertActionAvailable(masterView, supplierBankBlock, false);
            MasterViewBuilder.setStandardModificationEnabled(masterView, supplierBankBlock, false);
           MasterViewBuilder.setRemoveActionAvailable(masterView,supplierBankBlock,false);
           MasterViewBuilder.setDuplicateActionAvailable(masterView,supplierBankBlock,false);
        }

        //创建Actions
        Action printDynamicReportAction = new PrintDynamicReportAction(masterView, this, supplierBlock);
        Action generateSuppIdAction = new GenerateSuppIdAction(masterView, supplierBlock);
        Action showAttachmentAction = new ShowAttachmentAction(masterView, supplierBlock);
        Action goToApageAction = new GoToApageAction(masterView, supplierBlock);
        Action goToSpeicalNoteAction = new GoToSpeicalNoteAction(masterView, supplierBlock);
        Action supplierUpdateTermIdAction = new SupplierUpdateTermIdAction(masterView, supplierBlock,applicationHome);
        // Re-reads the same TERMS setting that createSupplierBlock used to lock termId.
        String termsSetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "TERMS");
        
        //安装Actions
        MasterViewBuilder.installComponent(masterView, supplierBlock, printDynamicReportAction, false);
        MasterViewBuilder.installComponent(masterView, supplierBlock, generateSuppIdAction);
        MasterViewBuilder.installComponent(masterView, supplierBlock, showAttachmentAction);
        MasterViewBuilder.installComponent(masterView, supplierBlock, goToApageAction);
        MasterViewBuilder.installComponent(masterView, supplierBlock, goToSpeicalNoteAction);
        // The update-term action appears as a component and a menu item only when TERMS is exactly
        // "Y".
        if("Y".equals(termsSetting)){
            MasterViewBuilder.installComponent(masterView, supplierBlock, supplierUpdateTermIdAction);
        }

        // Each action gets its own single-element menu-item call.
        MasterViewBuilder.installMenuItem(masterView, supplierBlock, new Action[]{printDynamicReportAction});
        MasterViewBuilder.installMenuItem(masterView, supplierBlock, new Action[]{generateSuppIdAction});
        MasterViewBuilder.installMenuItem(masterView, supplierBlock, new Action[]{showAttachmentAction});
        MasterViewBuilder.installMenuItem(masterView, supplierBlock, new Action[]{goToApageAction});
        MasterViewBuilder.installMenuItem(masterView, supplierBlock, new Action[]{goToSpeicalNoteAction});
        if("Y".equals(termsSetting)){
            MasterViewBuilder.installMenuItem(masterView, supplierBlock, new Action[]{supplierUpdateTermIdAction});
        }
        
        // The variable is reused, but each branch constructs a new AssignAction for its own block.
        Action assignAction;
        // For contacts, the action keys on suppId and orgId and assigns titleId values from the
        // CRMTITLE list.
        if (!NO.equals(dispContactSetting)) {
            assignAction = new AssignAction(masterView,
                    supplierBlock, appConfig, SupplierContact.class, new String[]{
                        "suppId", "orgId"
                    }, new String[]{"titleId"}, LOVBeanMarks.CRMTITLE());
            MasterViewBuilder.installComponent(masterView, supplierContactBlock, assignAction);
        }
        // The bank assign action needs the block to be shown and the BANKINFO privilege, matching
        // the bank lock above.
        if (!NO.equals(dispBankSetting)&&bankinfo) {
            assignAction = new AssignAction(masterView,
                    supplierBlock, appConfig, SupplierBank.class, new String[]{
                        "suppId", "orgId"
                    }, new String[]{"bankId"}, LOVBeanMarks.BANKMAS());
            MasterViewBuilder.installComponent(masterView, supplierBankBlock, assignAction);
        }
        // The shop version also passes orgId and the seven repWeek flags, and it is the only
        // assign action that is also installed as a menu item.
        if (!NO.equals(dispPosShopSuppSetting)) {
            assignAction = new AssignAction(masterView,
                    supplierBlock, appConfig, PosShopSupp.class, new String[]{
                        "suppId", "orgId"
                    }, new String[]{"shopId"}, new String[]{
                        "orgId", "repWeek1Flg", "repWeek2Flg", "repWeek3Flg", "repWeek4Flg", "repWeek5Flg", "repWeek6Flg", "repWeek7Flg"
                    }, LOVBeanMarks.POSSHOPSUPP2ASSIGN());
            MasterViewBuilder.installComponent(masterView, posShopSuppBlock, assignAction);
            MasterViewBuilder.installMenuItem(masterView, posShopSuppBlock, new Action[]{assignAction});
        }
    }
}
