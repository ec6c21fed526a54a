/*
 * Configures a data-entry screen for one header record (Scrnmas) and its line, kit, reference,
 * tax, clearing and other-charge detail blocks. The constructor reads settings into fields and
 * calls one create...Block method per block, each registering name transforms, pick lists,
 * read-only fields, validators, automators and calculators. It then nests the blocks under the
 * header, wraps them in a Document with field privileges, and builds the view with its menus and
 * actions. Afterwards the Document calls topBlockBeanChanged to rerun the supplier check, action
 * opens or adds documents, and close releases the view.
 */
package com.solrolin.app.scrnn;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
import com.bririren.beans.TrnFromAp;
import com.bririren.beans.TrnFromArapdtl;
import com.bririren.beans.TrnInvscrnFromRebate;
import com.bririren.beans.TrnScrnFromGr;
import com.bririren.beans.TrnScrnFromProtect;
import com.bririren.beans.TrnScrnFromRns;
import com.bririren.beans.TrnScrnFromScrnr;
import com.bririren.beans.TrnScrnFromSdrn;
import com.bririren.beans.TrnScrnFromSinv;
import com.bririren.beans.TrnScrnFromWrns;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LinkedValueCalculator;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
import com.bririren.pst.entity.Scrnclr;
import com.bririren.pst.entity.Scrnline;
import com.bririren.pst.entity.ScrnlineKit;
import com.bririren.pst.entity.Scrnmas;
import com.bririren.pst.entity.Scrnother;
import com.bririren.pst.entity.Scrnref;
import com.bririren.pst.entity.Scrntax;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizePurtypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every field is final and is set during construction, and all settings are read only while the
 * constructor runs, so the block layout chosen from them stays fixed for the life of the instance.
 * Implementing DocumentListener lets the constructor register this object on its own Document, so
 * that topBlockBeanChanged receives header changes.
 */
public class SCRNN extends AbstractApplication implements DocumentListener {

    /**
     * Shared logger. close is the only place that writes to it, recording a failure thrown during
     * view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(SCRNN.class);
    /**
     * Label source for form group titles, total captions and calculator captions, loaded from the
     * "scrnn" base name through the app bundle control. It is an instance initializer, so it runs
     * before the constructor body and the create methods can read keys from it. A key missing from
     * the bundle makes getString throw MissingResourceException and aborts construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("scrnn", BundleControl.getAppBundleControl());
    /**
     * Identity of this screen: the class simple name plus charset, location, organisation and
     * user. It is assigned first in the constructor because every create method and every
     * app-setting lookup reads it.
     */
    private final ApplicationHome applicationHome;
    /**
     * Field name that topBlockBeanChanged compares with each header validator's first associated
     * field, to find the LegacyDocumentHeadRelatedInformationValidator registered on "suppId" in
     * createScrnmasBlock. If that validator's field name changes, this constant must change with
     * it, or the recheck matches nothing.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    /**
     * All seven blocks are built. The constructor attaches the reference, tax, clearing and kit
     * blocks only when their settings allow, but getBlocks returns all seven either way.
     */
    private final Block scrnmasBlock;
    private final Block scrnlineBlock;
    private final Block scrnlineKitBlock;
    private final Block scrntaxBlock;
    private final Block scrnrefBlock;
    private final Block scrnclrBlock;
    private final Block scrnotherBlock;
    /**
     * Its root is the header block. The constructor registers this object as its listener and adds
     * applicationHome to it as a value context.
     */
    private final Document document;
    /**
     * Built from document and the app config. It hosts every menu, component and action installed
     * in the constructor, and close cleans it up.
     */
    private final View documentView;
    /**
     * REMARKLOV setting, read before any block is built. When it is exactly "Y", the header, line,
     * kit, reference, tax and other-charge blocks register the EPREMARK pick list on remark; the
     * clearing block does not. A null or lowercase value leaves remark without a pick list.
     */
    private final String remarklovSetting;
    /**
     * DISABLESTKQTY setting, read before the line and kit blocks are built. Exactly "Y" makes
     * stkQty read-only in both; any other value, null included, leaves it editable.
     */
    private final String disableStkQty;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Builds a new array on each call. It holds the seven configured blocks first, then fresh
     * Block instances for the transfer source beans and TmpGinput, each made with a null second
     * argument. The seven appear whether or not the constructor attached them as sub-blocks, and
     * the fresh blocks are different objects on every call.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    scrnmasBlock,
                    scrnlineBlock,
                    scrnrefBlock,
                    scrnlineKitBlock,
                    scrntaxBlock,
                    scrnclrBlock,
                    scrnotherBlock,
                    new Block(TrnFromAp.class, null),
                    new Block(TrnFromArapdtl.class, null),
                    new Block(TrnScrnFromGr.class, null),
                    new Block(TrnScrnFromProtect.class, null),
                    new Block(TrnScrnFromRns.class, null),
                    new Block(TrnInvscrnFromRebate.class, null),
                    new Block(TrnScrnFromScrnr.class, null),
                    new Block(TrnScrnFromSinv.class, null),
                    new Block(TrnScrnFromWrns.class, null),
                    new Block(TrnScrnFromSdrn.class, null),
                    new Block(TmpGinput.class, null),};
    }

    /**
     * Returns 0 when the view cleans up and 1 when cleanup throws anything. Because Throwable is
     * caught, Errors are included. The failure is logged rather than rethrown, so callers see only
     * the status code.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Document callback for a changed header bean. It scans the header block's validators for the
     * supplier-related head validator and runs only that one against the copy, so
     * supplier-dependent checks are re-evaluated with the new header values. Other validators are
     * not run here.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        for (Validator validator : scrnmasBlock.getValidators()) {
            // Both tests are needed: the type test alone could match a head validator on another
            // field. In the shown header setup, only the validator added with "suppId" near the
            // end of createScrnmasBlock passes both.
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && PROPERTY_SUPP_ID.equals(validator.getAssociatedFieldNames()[0])) {
                // The calls follow the lifecycle order initialize, validate, cleanup on every
                // header change. initialize is given the block's current value contexts, and
                // validate is given a null second argument.
                validator.initialize(scrnmasBlock.getValueContexts());
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;

            final Character todoType = openDocumentActionValueContext.getTodoType();
            // The compound view takes priority. When both it and sample beans are present, the
            // sample beans are ignored.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(),
                        todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(),
                        todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            final AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;

            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the header block on Scrnmas. Its setup depends on remarklovSetting and on the
     * CHANGEPRICE, SUPPNAME, MODIFYDUEDATE, VALIDATEANA, POSTALCONT, POSTALURL and HEADCOLFOCUS
     * settings, all read while it runs. The constructor must therefore set applicationHome and
     * remarklovSetting before calling it.
     */
    private Block createScrnmasBlock() {
        final Block block;

        block = new Block(Scrnmas.class, null);

        // The holder is built from applicationHome and then filled with organisation, location,
        // charset, user and app code. It is filled before it is passed to the defaults applier, so
        // the applier receives a complete holder.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new ScrnmasDefaultsApplier(applicationHomeVariable));


        //Transform support setup
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        // Unlike the clearing and other-charge blocks, which call Accmas_ContAccName with no
        // argument, this call passes "contAccId", the field name this header uses; the contAccId
        // pick list and Accmas validator below use the same name.
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(SystemConstantMarks.Scrnmas_CrnType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TransactionFlg());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());



        //LOV setup
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());

        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // Delivery-side fields mirror the plain ones in part. dcountryId and dzoneId reuse the
        // COUNTRY and ZONE lists, while dcityId and dstateId get their own DCITY and DSTATE lists.
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.LOCFORORGX());
        block.registerLOVBean("attnTo", LOVBeanMarks.SUPPLIERCONTACT());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONTEDIT());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Cannot update fields
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("discNum");

        // CHANGEPRICE is an app-level setting for this screen. The SCRN CHANGEPRICE privilege is
        // checked for the current user and location only when the setting is exactly "Y". Without
        // the privilege, discChr and lumpsumDisc become read-only. With the setting null or "N",
        // the privilege is never queried and both fields stay editable.
        String changePriceSetting = BusinessUtility.getAppSetting(
                applicationHome,
                "CHANGEPRICE");

        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(
                    applicationHome.getUserId(),
                    applicationHome.getLocId(),
                    "SCRN",
                    "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }

        // Totals, tax rate and posting key are locked on the header. totalNet, totalTax and
        // grantTotal are the targets of the LinkedValueCalculators registered at the end of
        // createScrnlineBlock.
        block.registerReadOnlyFieldName("creator");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("taxRate");

        // SUPPNAME: null or "N" leave name editable, and any other value, for example "Y", makes
        // it read-only. MODIFYDUEDATE below has the opposite default: there, only an explicit "N"
        // locks the field.
        String suppname = BusinessUtility.getAppSetting(
                applicationHome,
                "SUPPNAME");

        if (suppname != null && !"N".equals(suppname)) {

            block.registerReadOnlyFieldName("name");
        }
        // MODIFYDUEDATE: only an explicit "N" locks dlyDate. Null, "Y" or any other value leave it
        // editable.
        String modifyduedateSetting = BusinessUtility.getAppSetting(
                applicationHome,
                "MODIFYDUEDATE");

        if (modifyduedateSetting != null && "N".equals(modifyduedateSetting)) {

            block.registerReadOnlyFieldName("dlyDate");
        }
        //Record level Validators
        block.addValidator(new NotNullValidator("locId", 2));
        // These are the nine required header fields. taxRate and discNum are registered read-only
        // above, so their values have to come from defaults or automators rather than from user
        // entry.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("suppId", 2));


        // Each validator built with block.getLOVBean(...) reads a pick list registered in the LOV
        // section above, so those registrations must stay ahead of these lines. Supplier,
        // department, employee and tax codes are passed as one-element name arrays.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, block.getLOVBean("suppId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        // Currency is checked on the composite key orgId plus currId, so a code that exists only
        // under another organisation fails.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking"}, block.getLOVBean("marking"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"), 2));
        // The two name arrays map the Accmas key accId onto this block's contAccId field, so the
        // entity column and the bean field names do not need to match.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAccId"}, block.getLOVBean("contAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
                block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
                block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
                // Purchase type goes through a custom validator, unlike the three purchase
                // categories that follow, which use ForeignDatabaseValidator.
                block.addValidator(new CustomizePurtypeIdValidator());

                        block.addValidator(new ForeignDatabaseValidator(Purcat1.class, "purcat1Id", 2));
                block.addValidator(new ForeignDatabaseValidator(Purcat2.class, "purcat2Id", 2));
                block.addValidator(new ForeignDatabaseValidator(Purcat3.class, "purcat3Id", 2));
         block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));

        // These three-argument forms check the delivery fields dcityId, dstateId, dcountryId and
        // dzoneId against the same city, state, country and zone tables. The entity column is
        // named first and the bean field second.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));

        // Analysis code checks are added only when the global VALIDATEANA setting is exactly "Y".
        // Codes 1 to 9 go through AnalysisCodeDatabaseValidator against GlanaDtl for this
        // organisation, keyed GLANAID01 to GLANAID09. The same group of ten appears in the line,
        // clearing and other-charge blocks, so the four copies must be kept consistent by hand.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID09", applicationHome.getOrgId()));
            // Analysis code 10 is validated differently. Its value in anaId10 must exist as a
            // CashflowCode code, and the validator is given the GLANAID10 pick list registered
            // above.
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }

        // The supplier head validator added right after this one is the validator that
        // topBlockBeanChanged finds by its "suppId" field and reruns on every header change.
        block.addValidator(new DocDateValidator());
         block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("suppId", null, null));

        //Auto setup
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.TermIdAutomator());
         block.addAutomator(AutomatorMarks.RefDateAutomator());
         block.addAutomator(AutomatorMarks.DiscChrAutomator());
        // The header registers two supplier automators, the stock SuppIdAutomatorForDocument and
        // then CustomizeSuppIdAutomator. Keep that order if one depends on fields the other sets.
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        block.addAutomator(new CustomizeSuppIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());

        block.addAutomator(new CustomizeXcurrIdAutomator());



                        // Postal code automators are added only when POSTALCONT is exactly "Y" and
                        // POSTALURL has more than 8 characters. A 9-character URL passes; an
                        // 8-character URL or null skips both. The same URL drives one automator on
                        // postalcode with address1 and one on dpostalcode with daddress1.
                        if ("Y".equals(BusinessUtility.getSetting("POSTALCONT"))) {
                    final String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");
                    if (postalUrlSetting != null && postalUrlSetting.length() > 8) {
                        block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "postalcode", "address1"));
                        block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "dpostalcode", "daddress1"));
                    }
   }


        //Form layout setup
        block.registerFormGroup("scrnnGroup1", bundle.getString("SCRNN_GROUP_1"));
        // Group titles come from the bundle keys SCRNN_GROUP_1 to SCRNN_GROUP_7. Each form pair
        // that follows joins a code field with its companion field, such as suppId with name.
        block.registerFormGroup("scrnnGroup2", bundle.getString("SCRNN_GROUP_2"));
        block.registerFormGroup("scrnnGroup3", bundle.getString("SCRNN_GROUP_3"));
        block.registerFormGroup("scrnnGroup4", bundle.getString("SCRNN_GROUP_4"));
        block.registerFormGroup("scrnnGroup5", bundle.getString("SCRNN_GROUP_5"));
        block.registerFormGroup("scrnnGroup6", bundle.getString("SCRNN_GROUP_6"));
        block.registerFormGroup("scrnnGroup7", bundle.getString("SCRNN_GROUP_7"));
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
                block.registerFormPair("suppId", "name");
                block.registerFormPair("dlyAddrKey", "daddrName");
                block.registerFormPair("billAddrKey", "addrName");

        // HEADCOLFOCUS is trimmed before use, so " docDate " becomes "docDate". Null and all-blank
        // values are skipped.
        String fieldName = BusinessUtility.getAppSetting(applicationHome,
                "HEADCOLFOCUS");
        if (fieldName != null && fieldName.trim().length() != 0) {
            block.setRequestFocusFieldName(fieldName.trim());
        }


        //Default focus
        block.setRequestFocusFieldName("suppId");


        return block;
    }

    /**
     * Builds the line block on Scrnline with its ScrnlineDBT class. Besides remarklovSetting and
     * disableStkQty, it reads UOMLOV, DISABLEUOMRATIO, CHANGEPRICE, UOMREFSTK, STKMASCUST,
     * VALIDATEANA, STKNAMEUOM and COLFOCUS. It feeds three header totals through
     * LinkedValueCalculators.
     */
    private Block createScrnlineBlock() {
        final Block block;

        Calculator maxLineNoCalculator;

        block = new Block(Scrnline.class, ScrnlineDBT.class);
        // One MaxCalculator on lineNo is both registered on the block and handed to the defaults
        // applier, so the applier works with the same instance the block keeps, not a separate
        // copy.
        maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new ScrnlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new ScrnlineDuplicateResetter());

        //Transform support
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang()); // multi-language stock name
        // The transform pool is set up from TmpQtydtl with the extra names lineMsg and colorMap.
        // The kit block makes the identical call.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());





        //LOV setup
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASEDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // pluId uses the PLUMASPURSUPP pick list, and PluIdValidator below is built with the same
        // name string, so renaming one means renaming the other.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());

// UOMLOV chooses the uom pick list: exactly "N" gives PURUOMREFSTK, while null, "Y" or anything
// else gives STKUOM. The local is kept because the same value later chooses the uom validator.
String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.PURUOMREFSTK());
        } else {block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }

        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        //Cannot update fields
        block.registerReadOnlyFieldName("mainRecKey");
        // These keys link a line to its header and source records. Together with the derived ids
        // and the home-currency amounts below them, they cannot be edited on the form.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("skuId");

        // DISABLEUOMRATIO: null or "N" keep uomRatio editable, and any other value, such as "Y",
        // locks it. The kit block applies the same rule.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }

        // This reads the field assigned in the constructor, which happens before this method is
        // called. Exactly "Y" locks stkQty.
        if ("Y".equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }


        // This is the same CHANGEPRICE rule as the header, but a user without the SCRN CHANGEPRICE
        // privilege loses listPrice, discChr and netPrice here, instead of discChr and
        // lumpsumDisc.
        String changePriceSetting = BusinessUtility.getAppSetting(
                applicationHome,
                "CHANGEPRICE");

        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(
                    applicationHome.getUserId(),
                    applicationHome.getLocId(),
                    "SCRN",
                    "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }

        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");

        //Reference doc source
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");

        // Line amounts are locked. lineTotalNet, lineTax and lineTotalWithTax are the sources of
        // the header totals linked at the end of this method.
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("srcQty");
        //Record level Validators
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        // These are the required line fields. When DISABLESTKQTY is "Y", stkQty is also locked, so
        // its required value must then arrive through defaults or automators.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // The PLU check is named by the same PLUMASPURSUPP string as the pluId pick list
        // registered above.
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        // Store codes are checked with the STOREMAS pick list, while the field's registered pick
        // list is STOREMASLOC. The kit block does the same.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(), 2));



        // Unit-of-measure validation is added only when UOMREFSTK is "N" or "S"; null, "Y" or
        // anything else adds none. Inside, UOMLOV "N" adds CustomizeUomValidator, otherwise
        // CustomizeUomForeignDatabaseValidator on "uom" is added. In both cases a no-argument
        // CustomizeUomForeignDatabaseValidator follows. Example: UOMREFSTK "S" with UOMLOV null
        // gives the "uom" validator plus the no-argument one.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {


        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
           block.addValidator(new CustomizeUomValidator());
           } else {block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));}
        block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }



        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        // dlyzoneId is checked against EpZone's zoneId column, and dlytypeId and dlycodeId against
        // their own tables.
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attribute values 1 and 2 are validated per stock item, on the pair stkId plus stkattrN.
        // Values 3 to 5 are validated within their attribute id, on stkattrNId plus stkattrN. The
        // five lines after these check the attribute ids themselves.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));

        // STKMASCUST exactly "N" adds a check that refStkId exists as a StkmasSupp stkIdSupp. Null
        // or any other value skips it.
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasSupp.class, "stkIdSupp", "refStkId", 2));
        }

        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // These three check line fields against the Scrnmas header. The two extra arguments are
        // given only for pluId and stkId; storeId uses the shorter form.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "storeId"));


        //Build-in Record level automator
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // The line block adds CustomizeStkIdAutomator straight after the stock stkId automator,
        // and it also registers TaxIdAutomator. The kit block has neither of these.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        //Install tool tip switch
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        //Total calculation Calculators
        //Calculate the total from line to header
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Scrnmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        // Each LinkedValueCalculator ties a line field to a Scrnmas header field: lineTotalNet to
        // totalNet, lineTax to totalTax and lineTotalWithTax to grantTotal. Their captions come
        // from the bundle. All three header targets are registered read-only in the header block.
        block.addCalculator(new LinkedValueCalculator("lineTax", Scrnmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Scrnmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        // COLFOCUS is passed through as read, without the trim and blank check the header applies
        // to HEADCOLFOCUS.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));

        return block;
    }

    /**
     * Builds the kit block on ScrnlineKit, which nests under the line block unless KITITEM is "N".
     * It repeats the line setup for stock, UOM, price and attributes. It leaves out account, tax,
     * department, employee, project, delivery and analysis fields, requires storeId, and adds no
     * totals linked to the header.
     */
    private Block createScrnlineKitBlock() {
        final Block block;

        Calculator maxLineNoCalculator;

        block = new Block(ScrnlineKit.class, ScrnlineKitDBT.class);
        maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);
        // The kit block has its own MaxCalculator on lineNo, shared with its defaults applier in
        // the same way as in the line block.
        block.setDefaultsApplier(new ScrnlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new ScrnlineKitDuplicateResetter());

        //Transform support
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
        block.addTransformSupport(PQMarks.Stkmas_NameLang()); // multi-language stock name
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());


        //LOV setup
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());

        // This is the same UOMLOV choice as in the line block; the setting is read again here
        // rather than shared.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.PURUOMREFSTK());
        } else {block.registerLOVBean("uom", LOVBeanMarks.STKUOM());}



        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());

        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        //Cannot update fields
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");

        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }

        if ("Y".equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }


        // This is the same CHANGEPRICE rule as the line block: without the privilege, listPrice,
        // discChr and netPrice are locked.
        String changePriceSetting = BusinessUtility.getAppSetting(
                applicationHome,
                "CHANGEPRICE");

        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(
                    applicationHome.getUserId(),
                    applicationHome.getLocId(),
                    "SCRN",
                    "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }

        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");

        //Reference doc source
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");

        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");

        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("skuId");
        //Record level Validators
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // Unlike the line block, kit lines require storeId.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(), 2));


        // This is the same UOMREFSTK and UOMLOV combination as the line block, adding the same one
        // or two validators.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {

        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
           block.addValidator(new CustomizeUomValidator());
           } else {block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));}
        block.addValidator(new CustomizeUomForeignDatabaseValidator());}
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));

        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasSupp.class, "stkIdSupp", "refStkId", 2));
        }

        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Scrnmas.class, "storeId"));


        //Build-in Record level automator
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // The automator list matches the line block's, minus CustomizeStkIdAutomator and
        // TaxIdAutomator.
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        //Install tool tip switch
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));


        // No LinkedValueCalculator is added here, so this block does not sum kit amounts into
        // header totals.
        return block;
    }

    /**
     * Builds the reference block on Scrnref: numbered lines, a docrefId pick list,
     * CustomizeDocrefIdAutomator and locked header keys. It has no validators. The constructor
     * attaches it only when MASREF is not "N".
     */
    private Block createScrnrefBlock() {
        final Block block;

        Calculator maxLineNoCalculator;

        block = new Block(Scrnref.class, ScrnrefDBT.class);
        maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new ScrnrefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new ScrnrefDuplicateResetter());


        //LOV setup
        block.registerLOVBean("docrefId", LOVBeanMarks.DOCREFMAS());

        // This is the same REMARKLOV rule as the other blocks.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        //Build-in Record level automator

       block.addAutomator(new CustomizeDocrefIdAutomator());


        //Cannot update fields
        block.registerReadOnlyFieldName("mainRecKey");
        // mainRecKey and masRecKey are locked, as in every detail block.
        block.registerReadOnlyFieldName("masRecKey");

        return block;
    }

    /**
     * Builds the tax block on Scrntax, attached when MASTAX is not "N". Each row holds currAmt and
     * srcCurrAmt in the row currency. Paired automators convert them with currRate into amt and
     * srcAmt, and with xcurrRate into xamt and xsrcAmt. Field and custom calculators total the
     * results.
     */
    private Block createScrntaxBlock() {
        final Block block;

        block = new Block(Scrntax.class, ScrntaxDBT.class);
        // There is no MaxCalculator here, so the defaults applier gets only the application
        // variable.
        block.setDefaultsApplier(new ScrntaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        //LOV setup
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIEREDIT());
        // accId uses the supplier pick list. Below, it is validated as a Supplier suppId through a
        // two-array mapping, and SuppIdAutomator is given accId, accName, currId and currRate as
        // its field names.
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        //Transform support
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());


        //Cannot update fields
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // taxRate and the x-side amounts and rate are locked; the x-side values are produced by
        // the Xcurr automators below.
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("xamt");
        block.registerReadOnlyFieldName("xsrcAmt");
        block.registerReadOnlyFieldName("xcurrRate");

        //Record level Validators
        block.addValidator(new NotNullValidator("taxId", 2));
        // refDate and taxSign are required along with taxId. taxSign has the flag transform
        // registered above.
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));


        //Build-in Record level automator
        block.addAutomator(AutomatorMarks.SuppIdAutomator("accId", "accName", "currId", "currRate"));
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Each conversion is registered twice, once for currAmt with amt and once for srcCurrAmt
        // with srcAmt. This repeats for currency id, rate and amount triggers, and both pairs
        // share currRate.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));

        // The same three triggers are repeated against xcurrRate, producing xamt and xsrcAmt from
        // the same currency amounts.
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currAmt", "xamt"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "srcCurrAmt", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currAmt", "xcurrRate", "xamt"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("srcCurrAmt", "xcurrRate", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currAmt", "xcurrRate", "xamt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("srcCurrAmt", "xcurrRate", "xsrcAmt"));
    // TaxXAutomator is registered once per trigger field: currId, currRate, taxId, taxRate,
    // srcCurrAmt and xcurrRate.
    block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
    block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
    block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
    block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
    block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
    block.addAutomator(AutomatorMarks.TaxXAutomator("xcurrRate"));





        // These are field totals for the four amount columns, with captions from the bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));

        //Calculate the total from line to header
        block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        // Two CustomCalculator instances fill currTotalAmt and homeTotalAmt. Their first arguments
        // differ: recKey for the currency total and currRate for the home total.
        block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));

        return block;
    }


   /**
    * Builds the clearing block on Scrnclr. Nearly every field is read-only, and no defaults
    * applier or line-number calculator is set. The constructor attaches it only when the eighth
    * TRANSFER app setting is not "N", and then turns off its insert and duplicate line actions.
    */
   private Block createScrnclrBlock() {
        final Block block;

        block = new Block(Scrnclr.class, ScrnclrDBT.class);

        // The duplicate resetter is set even though the constructor later turns off the duplicate
        // line action whenever this block is attached.
        block.setDuplicateResetter(new ScrnclrDuplicateResetter());
        //Transform support
          block.addTransformSupport(PQMarks.Csaccmas_AccNamenoflg());
        // Besides the analysis code names, this block uses the no-flag Csaccmas account name and a
        // source code name from Epappcharset.
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());



        //Cannot update fields
        block.registerReadOnlyFieldName("mainRecKey");
        // Keys, dates, account, amounts, references, analysis codes and source fields are all
        // locked.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dtlRecKey");
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("description");
        block.registerReadOnlyFieldName("itemRef");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currCr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("currDr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("clrCurrOpenAmt");
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("currOpenAmt");
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("gainlossAmt");
        block.registerReadOnlyFieldName("refId");
        block.registerReadOnlyFieldName("empId");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("deptId");
        block.registerReadOnlyFieldName("anaId1");
        block.registerReadOnlyFieldName("anaId2");
        block.registerReadOnlyFieldName("anaId3");
        block.registerReadOnlyFieldName("anaId4");
        block.registerReadOnlyFieldName("anaId5");
        block.registerReadOnlyFieldName("anaId6");
        block.registerReadOnlyFieldName("anaId7");
        block.registerReadOnlyFieldName("anaId8");
        block.registerReadOnlyFieldName("anaId9");
        block.registerReadOnlyFieldName("anaId10");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("contAcc");
        block.registerReadOnlyFieldName("clrCurrRate");


        //Record level Validators
    block.addValidator(new NotNullValidator("accId", 2));

            // currRate is required, like accId just above. The analysis checks that follow use the
            // same VALIDATEANA rule as the header.
            block.addValidator(new NotNullValidator("currRate", 2));
                        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }


        //Automator
    block.addAutomator(AutomatorMarks.CurrAmtAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        // Open amounts are converted with currRate: clrCurrOpenAmt to clrOpenAmt just above, and
        // currOpenAmt to openAmt here. Field totals are kept for the two currency-side open
        // amounts.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currOpenAmt", "currRate", "openAmt"));
       block.addCalculator(CalculatorMarks.FieldCalculator("clrCurrOpenAmt", bundle.getString("CALCULATOR_CLR_CURR_OPEN_AMT")));
       block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_CURR_OPEN_AMT")));



        return block;
    }

    /**
     * Builds the other-charge block on Scrnother, which the constructor attaches with no setting
     * check. Rows carry debit, credit and source amounts in the row currency, their currRate and
     * xcurrRate counterparts, an account, terms, pay type and analysis codes.
     */
    private Block createScrnotherBlock() {
        final Block block;

        Calculator maxLineNoCalculator;

        // It has numbered lines with a shared MaxCalculator and defaults applier, set up as in the
        // line block.
        block = new Block(Scrnother.class, ScrnotherDBT.class);
        maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new ScrnotherDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new ScrnotherDuplicateResetter());

        //Transform support
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(SystemConstantMarks.Nrinother_AccType());

 // accId uses CSACCMAS2 here and is validated below as a Csaccmas csId.
 block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONTEDIT());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        //Cannot update fields
        block.registerReadOnlyFieldName("mainRecKey");
        // Converted and x-converted amounts, srcAmt and taxRate are locked; the automators below
        // produce them.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");

        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("xsrcAmt");

        //Record level Validators
        block.addValidator(new NotNullValidator("accType", 2));
        // accType is required. It is filled from accId by AccTypeAutomatorForDocument at the end
        // of the automator list.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));

        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // The two-array forms map entity columns onto this block's fields: Csaccmas csId to accId,
        // and Accmas accId to contAcc. Csmas is checked on csId plus orgId, and currency on orgId
        // plus currId.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, new String[]{"termId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(
                    new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }


        //Build-in automator
        block.addAutomator(new CustomizeTaxIdAutomator());
        // Custom automators handle tax id, other tax id, tax rate, currency, rate, and the
        // currDr-to-dr and currCr-to-cr conversions. The stock automators after them cover
        // currSrcAmt to srcAmt and the xcurrRate conversions to xdr, xcr and xsrcAmt.
        block.addAutomator(new CustomizeOtherTaxIdAutomator());
        block.addAutomator(new CustomizeTaxRateAutomator());
        block.addAutomator(new CustomizeCurrIdAutomator());
        block.addAutomator(new CustomizeCurrRateAutomator());
        block.addAutomator(new CustomizeCurrAmtAutomator("currDr", "currRate", "dr"));
        block.addAutomator(new CustomizeCurrAmtAutomator("currCr", "currRate", "cr"));
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currDr", "xcurrRate", "xdr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currCr", "xcurrRate", "xcr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrCrAutomator());
        block.addAutomator(AutomatorMarks.XcurrDrAutomator());
        // The no-argument XcurrIdAutomator is followed by three explicit ones naming currCr,
        // currDr and currSrcAmt with their x-fields.
        block.addAutomator(AutomatorMarks.XcurrIdAutomator());
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currCr", "xcr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currDr", "xdr"));


        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currSrcAmt", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "", "accType"));

        // Field totals for debit and credit in both row-currency and converted form. Unlike the
        // tax block, no captions are given.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));


        return block;
    }

    /**
     * Passing null makes the other constructor take charset, location, organisation and user from
     * EpbSharedObjects.
     */
    public SCRNN() {
        this(null);
    }

    /**
     * Builds everything in a fixed order: identity, settings, the seven blocks, their nesting, the
     * Document and its privileges, the view, then menus and actions. The fields the create methods
     * read (applicationHome, remarklovSetting and disableStkQty) are assigned before the first
     * create call.
     */
    public SCRNN(ApplicationHome sourceApplicationHome) {
        // The argument order is name, charset, location, organisation, user. Each value comes from
        // the source home when one is given, otherwise from EpbSharedObjects.
        applicationHome = new ApplicationHome(SCRNN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // Settings are read once here. The clearing setting is the eighth TRANSFER app setting,
        // the same one read later as trans8, so a value of "Y" both attaches the clearing block
        // and installs the Arapdtl transfer action.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        final String kititemSetting = BusinessUtility.getSetting("KITITEM");
        final String taxSetting = BusinessUtility.getSetting("MASTAX");
        final String refSetting = BusinessUtility.getSetting("MASREF");
        disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        // The clearing block is controlled by the 8th transfer setting
        final String clrblockSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(8));

        // Every create method reads applicationHome and the settings assigned above, and all
        // blocks must exist before the nesting below runs.
        scrnmasBlock = createScrnmasBlock();
        scrnlineBlock = createScrnlineBlock();
        scrnlineKitBlock = createScrnlineKitBlock();
        scrntaxBlock = createScrntaxBlock();
        scrnrefBlock = createScrnrefBlock();
        scrnclrBlock = createScrnclrBlock();
        scrnotherBlock = createScrnotherBlock();

        //Block hierarchy
        scrnmasBlock.addSubBlock(scrnlineBlock);
        // MASREF: null or any value other than "N" attaches the reference block, and only "N"
        // leaves it out. MASTAX works the same way for the tax block.
        if (refSetting == null || !"N".equals(refSetting)) {
            scrnmasBlock.addSubBlock(scrnrefBlock);
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            scrnmasBlock.addSubBlock(scrntaxBlock);
        }
        // The line block and the other-charge block are attached with no setting check.
        scrnmasBlock.addSubBlock(scrnotherBlock);
        // The clearing block is attached unless the eighth TRANSFER setting is "N"; a missing
        // setting attaches it.
        if (clrblockSetting == null || !"N".equals(clrblockSetting)) {
            scrnmasBlock.addSubBlock(scrnclrBlock);
        }
        // The kit block nests under the line block, not the header, unless KITITEM is "N". Null
        // also attaches it.
        if (!"N".equals(kititemSetting)) {
            scrnlineBlock.addSubBlock(scrnlineKitBlock);
        }

        // The Document is built on the header block after nesting is complete. This object is then
        // registered so that topBlockBeanChanged is called, and applicationHome is added as a
        // value context.
        document = new Document(scrnmasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);

        //Privilege controlled fields
        final ScrnnSecurityControl securityControl = new ScrnnSecurityControl();
        // This is the field-to-privilege table. Purchase amounts and totals need PURPRICE,
        // listPrice needs LISTPRICE, and totalRetail and retailNetPrice need RETAILPRICE. Each
        // field name is listed once even where it exists in several blocks, such as discNum and
        // discChr.
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("beforeDisc", "PURPRICE");
        securityControl.registerPrivilege("totalDisc", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        securityControl.registerPrivilege("totalTax", "PURPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "PURPRICE");
        securityControl.registerPrivilege("totalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("amtSpell", "PURPRICE");
        securityControl.registerPrivilege("homeLineTax", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "PURPRICE");
        // Security control is set before the view is built from the Document.
        document.setSecurityControl(securityControl);

        // The app config is loaded once and shared by the view builder, the default input action,
        // the transfer actions and the import actions.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        //Menus
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        // Three menu groups are installed from index lists passed to their function group
        // constructors, and each group's actions go under that group's name.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 3, 4, 7, 9, 10, 11, 12, 13, 14, 16, 18, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        final DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0, 14});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());

        // The header gets shortcut actions, a chat room action keyed by this app code, and a
        // default input action aimed at the line block. The final boolean argument differs between
        // them.
        DocumentViewBuilder.installComponents(documentView, scrnmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new OpenChatRoomAction(documentView, scrnmasBlock, applicationHome.getAppCode()), false);
        DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new DefaultInputAction(documentView, scrnlineBlock, appConfig, "SCRNN"), true);

        //Transfer actions, each enabled by its TRANSFER app setting
        final String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(1));
        // TRANSFER app settings 1 to 12 for this app code, location and organisation, each read
        // separately.
        final String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(2));
        final String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(3));
        final String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(4));
        final String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(5));
        final String trans6 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(6));
        final String trans7 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(7));
        final String trans8 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(8));
        final String trans9 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(9));
        final String trans10 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(10));
        final String trans11 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(11));
        final String trans12 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(12));
        // A null component is installed when any of the twelve settings is not exactly "N".
        // Because null is not "N", one missing setting is enough: with all twelve set to "N"
        // nothing is added, but eleven "N" and one null still add it.
        if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3) || !"N".equals(trans4)
                || !"N".equals(trans5) || !"N".equals(trans6) || !"N".equals(trans7) || !"N".equals(trans8)
                || !"N".equals(trans9) || !"N".equals(trans10) || !"N".equals(trans11) || !"N".equals(trans12)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, null, true);
        }
        // Each transfer action is installed only for an exact "Y"; null, "N" or lowercase "y" skip
        // it. So the null-component step above can run with no transfer action following it.
        if ("Y".equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromScrnrAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromRnsAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromSinvAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromGrAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans5)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromWrnsAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans6)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromSalesRebateAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans7)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromPriceProtectionAction(documentView, scrnmasBlock, appConfig), true);
        }
        // trans8 reads the same setting as clrblockSetting.
        if ("Y".equals(trans8)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromArapdtlAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans9)) {
            // The Ap transfer action is the only one built without the header block.
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromApAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans10)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromSdrnAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans11)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromMatiAction(documentView, scrnmasBlock, appConfig), true);
        }
        if ("Y".equals(trans12)) {
            DocumentViewBuilder.installComponent(documentView, scrnmasBlock, new TransferFromMatrAction(documentView, scrnmasBlock, appConfig), true);
        }

        //Import actions
        DocumentViewBuilder.installComponent(documentView, scrnlineBlock, new PushImportDocumentLineAction(documentView, scrnmasBlock, appConfig, "SCRNMAS", scrnmasBlock, scrnlineBlock));
        // Import actions follow the block attachment rules: the tax import only when MASTAX allows
        // the tax block, and the kit import only when KITITEM allows the kit block. Line and
        // other-charge imports are installed with no setting check.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(documentView, scrntaxBlock, new PushImportDocumentLineAction(documentView, scrnmasBlock, appConfig, "SCRNMAS", scrnmasBlock, scrntaxBlock));
        }
        DocumentViewBuilder.installComponent(documentView, scrnotherBlock, new PushImportDocumentLineAction(documentView, scrnmasBlock, appConfig, "SCRNMAS", scrnmasBlock, scrnotherBlock));
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // The kit import passes the line block as its second argument, matching the kit
            // block's nesting under lines. The header block is still given as the fifth argument.
            DocumentViewBuilder.installComponent(documentView, scrnlineKitBlock, new PushImportDocumentLineAction(documentView, scrnlineBlock, appConfig, "SCRNMAS", scrnmasBlock, scrnlineKitBlock));
        }

        // The stock quantity and stock info actions are created once and used both as components
        // and as menu items, so the same Action instance backs both entries.
        final Action stockQuantityActionForLine = new StockQuantityAction(documentView, scrnlineBlock);
        final Action scrnotherCalculateAction = new ScrnotherCalculateAction(documentView, scrnotherBlock);
        final Action displayStockInfoAction = new DisplayStockInfoAction(documentView, scrnlineBlock);
        DocumentViewBuilder.installComponent(documentView, scrnlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installComponent(documentView, scrnlineBlock, displayStockInfoAction);
        // The other-charge calculate action is installed with the extra true flag, unlike the two
        // stock actions on the line block.
        DocumentViewBuilder.installComponent(documentView, scrnotherBlock, scrnotherCalculateAction, true);
        DocumentViewBuilder.installMenuItem(documentView, scrnlineBlock, new Action[]{stockQuantityActionForLine});
        DocumentViewBuilder.installMenuItem(documentView, scrnlineBlock, new Action[]{displayStockInfoAction});
        DocumentViewBuilder.installMenuItem(documentView, scrnotherBlock, new Action[]{scrnotherCalculateAction});
        // Kit copies of the stock actions are added under the same KITITEM condition that attaches
        // the kit block.
        if (!"N".equals(kititemSetting)) {
            final Action stockQuantityActionForKit = new StockQuantityAction(documentView, scrnlineKitBlock);
            final Action displayStockInfoActionForKit = new DisplayStockInfoAction(documentView, scrnlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, scrnlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installComponent(documentView, scrnlineKitBlock, displayStockInfoActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, scrnlineKitBlock, new Action[]{stockQuantityActionForKit});
            DocumentViewBuilder.installMenuItem(documentView, scrnlineKitBlock, new Action[]{displayStockInfoActionForKit});
        }

        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        // Insert and duplicate line actions are turned off for the clearing block, and only when
        // that block was attached.
        if (clrblockSetting == null || !"N".equals(clrblockSetting)) {
            DocumentViewBuilder.setInsertLineActionAvailable(documentView, scrnclrBlock, false);
            DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, scrnclrBlock, false);
        }
    }

}
