/*
 * Assembles a data-entry application for a sales-order document with nine editable blocks. A
 * header block has a line block under it, and each line carries seven child blocks: materials,
 * options, three attribute lists and two assortment grids. Each create method wires one block with
 * defaults, lookup lists, read-only fields, validators, automators and calculators, and some of
 * these depend on settings read at build time. The constructor links the blocks into a tree and
 * wraps it in a Document with field-level privileges. It then builds the view and installs menus
 * and actions. The class also listens to the document and re-runs the customer check whenever the
 * header bean changes.
 */
package com.solrolin.app.gordern;

import com.bririren.beans.TrnGorderFromGcontract;
import com.bririren.beans.TrnGquotFromGcost;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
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
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.GorderAssortment;
import com.bririren.pst.entity.GorderAttr1;
import com.bririren.pst.entity.GorderAttr1Assortment;
import com.bririren.pst.entity.GorderAttr2;
import com.bririren.pst.entity.GorderAttr3;
import com.bririren.pst.entity.Gorderline;
import com.bririren.pst.entity.Gordermas;
import com.bririren.pst.entity.Gordermat;
import com.bririren.pst.entity.Gorderopt;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr1Dtl;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr2Dtl;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.AssignDoclineAction;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as the framework application, supplying blocks, view and close handling. It is also the
 * document's listener, registered on the document in the constructor, which is how header changes
 * reach topBlockBeanChanged and value contexts reach action.
 */
public class GORDERN extends AbstractApplication implements DocumentListener {
    
    
    /**
     * Returns the application home instance of this application instance.
     *
     * @return the application home
     */
    @Override
    public ApplicationHome getApplicationHome() {

        // The instance is built once in the constructor from the source home or from the shared
        // session values, so every call returns that same object.
        return applicationHome;

    }
    
    
    /**
     * Returns the application view of this application.
     *
     * @return the application view
     */
    @Override
    public View getApplicationView() {

        // Assigned near the end of the constructor by DocumentViewBuilder, after the security
        // control is set on the document.
        return documentView;

    }
    
    
    /**
     * Returns majority of model blocks of this application.
     *
     * @return majority of model blocks of this application
     */
    @Override
    public Block[] getBlocks() {

        // The nine block fields are shared instances that stay in use for the application's
        // lifetime. The two transfer-bean blocks are created fresh on each call, have no
        // validators or automators, and are not attached to the header's sub-block tree.
        return new Block[]{
            gordermasBlock, gorderlineBlock, gorderAttr1Block, gorderAttr2Block, gorderAttr3Block, 
            gorderAttr1AssortmentBlock, gorderAssortmentBlock, gordermatBlock, gorderoptBlock, 
                    new Block(TrnGorderFromGcontract.class, null),
                    new Block(TrnGquotFromGcost.class, null)};

    }
    
    
    
    /**
     * Cleans up and terminates the model components of this application.
     *
     * @param closeCondition the close condition
     * @return 0 if closed, 1 if cleanup failed
     */
    @Override
    public int close(final int closeCondition) {

        // Any Throwable from view cleanup, including Errors, is caught and logged, so close never
        // throws and the caller only sees the 0 or 1 result.
        try {

            documentView.cleanup();
            return 0;

        } catch (Throwable throwable) {

            LOG.error(this, throwable);
            return 1;

        }

    }
    
    
    /**
     * Runs the customer related information validator on the top block bean when any value in
     * the top block form has been changed.
     *
     * @param topBlockBean contains the value of the top block bean
     */
    @Override
    public void topBlockBeanChanged(Object topBlockBean) {

        // The copy is the same reference, not a clone, so the validator sees the live header bean.
        Object topBlockBeanCopy = topBlockBean;

        // Only the customer head validator is run here. The ourRef and custRef validators, added
        // when WIZARDOURREF or WIZARDCUSTREF is "Y", are the same class, but their first
        // associated field is not custId, so the test below skips them.
        for (Validator validator : gordermasBlock.getValidators()) {

            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator) {

                if ((PROPERTY_CUST_ID).equals(validator.getAssociatedFieldNames()[0])) {

                    // Each run gets the header block's value contexts, validates the bean with a
                    // null second argument and is then cleaned up, so every header change goes
                    // through a full initialize, validate, cleanup cycle on the same validator
                    // instance.
                    validator.initialize(gordermasBlock.getValueContexts());
                    validator.validate(topBlockBeanCopy, null);
                    validator.cleanup();

                }

            }

        }

    }
    
    
    /**
     * Performs assigned value-context actions.
     *
     * @param valueContext the actions to be performed specified by ValueContext
     * @return new value-context if any; {@code null} if otherwise
     */
    @Override
    public ValueContext action(ValueContext valueContext) {

        // For an open request, a source compound view is used when present, and sample beans only
        // when there is no compound view. If both are null, nothing is opened.
        if (valueContext instanceof OpenDocumentActionValueContext) {

            OpenDocumentActionValueContext openDocumentActionValueContext =
                    (OpenDocumentActionValueContext) valueContext;

            if (openDocumentActionValueContext.getSourceCompoundView() != null) {

                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());

            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {

                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());

            }

        } else if (valueContext instanceof AddDocumentActionValueContext) {

            AddDocumentActionValueContext addDocumentActionValueContext =
                    (AddDocumentActionValueContext) valueContext;

            // An add request copies from the source compound view of the context. Any other
            // context type falls through untouched.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());

        }

        // No follow-up context is ever produced, whatever the input.
        return null;

    }
    
    
    /**
     * Builds the header block: defaults, lookup transforms, pick lists, read-only totals,
     * setting-driven field locks, reference validators, automators and form layout. It reads
     * bundle, applicationHome and remarklovSetting, so it must run after those are assigned.
     */
    private Block createGordermasBlock() {

        Block block = new Block(Gordermas.class, null);

        // Only the header's home variable is filled with org, location, charset, user and app code
        // through the utility call. The child blocks each receive a freshly constructed
        // ApplicationHomeVariable without this step.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);

        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());

        block.setDefaultsApplier(new GordermasDefaultsApplier(applicationHomeVariable));

        // Registers display transforms for the header's code fields: location, org, user,
        // department, employee, project, billing and delivery address parts, sales
        // classifications, trade, transport and term. The last three are system constant
        // transforms for status, tax flag and order type.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Gordermas_OrderType());
         

        // Billing and delivery fields share a list type: countryId and dcountryId both use
        // COUNTRY, and billAddrKey and dlyAddrKey both use CUSTOMERADDR. The same pairing holds
        // for city, state and zone.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());        
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        
         
        // The remark pick list is attached only when the REMARKLOV setting is exactly "Y". A null
        // or any other value leaves remark with no list. The line and material blocks apply the
        // same rule.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        

        // DOCDATE is read each time the block is built. docDate becomes read-only only for "Y",
        // and otherwise stays editable.
        String docdateSetting =  BusinessUtility.getSetting("DOCDATE");
        
        if (YES.equals(docdateSetting)){
            block.registerReadOnlyFieldName("docDate");
        }
        
        block.registerReadOnlyFieldName("userId");

        block.registerReadOnlyFieldName("orgId");

        block.registerReadOnlyFieldName("locId");

        // The header totals are locked because they are filled by other code. The line block's
        // linked calculators feed totalNet, totalTax and grandTotal from lineTotalNet, lineTax and
        // lineTotalWithTax.
        block.registerReadOnlyFieldName("beforeDisc");

        block.registerReadOnlyFieldName("totalDisc");

        block.registerReadOnlyFieldName("totalNet");

        block.registerReadOnlyFieldName("totalTax");

        block.registerReadOnlyFieldName("grandTotal");

        block.registerReadOnlyFieldName("totalCost");

        block.registerReadOnlyFieldName("totalQty");

        block.registerReadOnlyFieldName("totalProfit");

        block.registerReadOnlyFieldName("grossMargin");

        block.registerReadOnlyFieldName("homeTotalTax");

        block.registerReadOnlyFieldName("homeTotalNet");

        block.registerReadOnlyFieldName("homeGrandTotal");
        
        block.registerReadOnlyFieldName("discNum");
        
        block.registerReadOnlyFieldName("taxRate");
         
       // The test is negative, so the billing address fields are editable only when BILLADDR is
       // exactly "Y". A null setting, an empty one or "N" all lock the key, name, four address
       // lines, city, state, country, postal code, phone, fax and zone.
       String billAddrSetting =  BusinessUtility.getSetting("BILLADDR");
       

       if (!YES.equals(billAddrSetting)){
       
            block.registerReadOnlyFieldName("billAddrKey");

            block.registerReadOnlyFieldName("addrName");

            block.registerReadOnlyFieldName("address1");

            block.registerReadOnlyFieldName("address2");

            block.registerReadOnlyFieldName("address3");

            block.registerReadOnlyFieldName("address4");

            block.registerReadOnlyFieldName("cityId");

            block.registerReadOnlyFieldName("stateId");

            block.registerReadOnlyFieldName("countryId");

            block.registerReadOnlyFieldName("postalcode");

            block.registerReadOnlyFieldName("phone");

            block.registerReadOnlyFieldName("fax");

            block.registerReadOnlyFieldName("zoneId");

       }
       

        

        // These fields must be filled before the header can pass validation, including taxRate,
        // currRate and discNum, which are otherwise read-only or set by automators.
        block.addValidator(new NotNullValidator("locId", 2));

        block.addValidator(new NotNullValidator("docDate", 2));

        block.addValidator(new NotNullValidator("taxId", 2));

        block.addValidator(new NotNullValidator("taxRate", 2));

        block.addValidator(new NotNullValidator("currId", 2));

        block.addValidator(new NotNullValidator("currRate", 2));

        block.addValidator(new NotNullValidator("discNum", 2));
        
        // Customer, department and employee are checked on a composite key with orgId, so a code
        // from another org fails. The extra clause comes from the same LOV mark registered on the
        // field, tying the check to that list definition.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
        
        // This overload takes the table's key column, then the bean field, then a clause. Here
        // both names are projId.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));

        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));

        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));

        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAXACTIVE()), 2));

        // Term and currency are checked per org. Trade, transport, sale type, city, state, country
        // and zone are checked on a single field.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));

        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));

        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));

        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));

        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", "salescat1Id", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT1EDIT()), 2));

        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", "salescat2Id", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT2EDIT()), 2));

        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", "salescat3Id", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT3EDIT()), 2));
        
        block.addValidator(new ForeignDatabaseValidator(EpCity.class,"cityId", 2));
        
        block.addValidator(new ForeignDatabaseValidator(EpState.class,"stateId", 2));
        
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class,"countryId", 2));
        
        block.addValidator(new ForeignDatabaseValidator(EpZone.class,"zoneId", 2));
        
        // Delivery address fields reuse the billing master tables. The key column name comes first
        // and the bean field second, so dcityId is looked up as cityId in EpCity, and likewise for
        // state, country and zone.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class,"cityId", "dcityId", 2));
        
        block.addValidator(new ForeignDatabaseValidator(EpState.class,"stateId", "dstateId",2));
        
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class,"countryId", "dcountryId", 2));
        
        block.addValidator(new ForeignDatabaseValidator(EpZone.class,"zoneId", "dzoneId", 2));
        
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,  new String[]{"orgId", "currId"}, 2));
        
        
        // This is the custId validator that topBlockBeanChanged finds through PROPERTY_CUST_ID and
        // re-runs on every header change.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator(
                "custId", 
                null,
                null));

        // The app-level WIZARDOURREF setting adds an ourRef check only for exactly "Y". A null or
        // "N" value adds nothing. WIZARDCUSTREF below follows the same rule for custRef with its
        // own code letter.
        String wizardourref =  BusinessUtility.getAppSetting(applicationHome, "WIZARDOURREF");
         
        if (wizardourref != null && "Y".equals(wizardourref)){
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("ourRef", "O"));
        }
        
        String wizardcustref =  BusinessUtility.getAppSetting(applicationHome, "WIZARDCUSTREF");
         
        if (wizardcustref != null && "Y".equals(wizardcustref)){
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custRef", "C"));
        }
         
        // Registers header automators for currency, tax, document date, discount, customer,
        // employee and department. Billing and delivery address keys, and their city and state,
        // each have their own automator.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());

        block.addAutomator(AutomatorMarks.TaxIdAutomator());

        block.addAutomator(AutomatorMarks.DocDateAutomator());

        block.addAutomator(AutomatorMarks.DiscChrAutomator());

        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        
        block.addAutomator(AutomatorMarks.DeptIdAutomator());
        
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        
        block.addAutomator(AutomatorMarks.DstateIdAutomator());        

        // Group titles come from the gordern bundle. ResourceBundle.getString throws
        // MissingResourceException for an absent key, which would abort construction here.
        block.registerFormGroup("gordernGroup1", bundle.getString("GORDERN_GROUP_1"));
        block.registerFormGroup("gordernGroup2", bundle.getString("GORDERN_GROUP_2"));
        block.registerFormGroup("gordernGroup3", bundle.getString("GORDERN_GROUP_3"));
        block.registerFormGroup("gordernGroup4", bundle.getString("GORDERN_GROUP_4"));
        block.registerFormGroup("gordernGroup5", bundle.getString("GORDERN_GROUP_5"));
        block.registerFormGroup("gordernGroup6", bundle.getString("GORDERN_GROUP_6"));
        
        // Pairs each code with its dependent value, such as customer and name, currency and rate,
        // discount text and number, tax and rate, and each address key and its name.
        block.registerFormPair("custId", "custName");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        
        block.setRequestFocusFieldName("custId");
        return block;

    }
    
    
     /**
      * Builds the order line block. The second Block argument is GorderlineDBT, where the header
      * block passes null. Line totals are pushed up to the header through linked calculators at
      * the end.
      */
     private Block createGorderlineBlock() {

        Block block = new Block(Gorderline.class, GorderlineDBT.class);

        // One MaxCalculator instance is both added to the block and handed to the defaults
        // applier. The applier therefore works from the lineNo maximum that this block's
        // calculator tracks, not from a separate copy.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new GorderlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        // Controls which line values are cleared when a line is duplicated.
        block.setDuplicateResetter(new GorderlineDuplicateResetter());

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkattr1_Name());
        block.addTransformSupport(PQMarks.Stkattr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // Adds pooled stock-quantity transforms for the listed fields. The material block sets up
        // the same field list, so the two stay consistent only if both are edited together.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap","lineMsg", "packQty", "balQty", "leadTime"}));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Gorderline_PackingType());

        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // UOMLOV "N" switches the uomId list to UOMREFSTK. Any other value, including null, keeps
        // the STKUOM list. The material block repeats this rule.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());

        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());

        // Locks record keys, derived amounts, source references and progress quantities (actual,
        // finished, delivered, invoiced). srcCode, srcRecKey and srcLocId are the fields the
        // view-source action reads.
        block.registerReadOnlyFieldName("recKey");

        block.registerReadOnlyFieldName("mainRecKey");

        block.registerReadOnlyFieldName("masRecKey");

        block.registerReadOnlyFieldName("oriRecKey");

        block.registerReadOnlyFieldName("discNum");

        block.registerReadOnlyFieldName("costPrice");

        block.registerReadOnlyFieldName("completeFlg");

        block.registerReadOnlyFieldName("lineTotalNet");

        block.registerReadOnlyFieldName("lineTotal");

        block.registerReadOnlyFieldName("lineTotalAftdisc");

        block.registerReadOnlyFieldName("lineTotalWithTax");

        block.registerReadOnlyFieldName("lineTax");

        block.registerReadOnlyFieldName("homeLineTax");

        block.registerReadOnlyFieldName("homeLineTotalNet");

        block.registerReadOnlyFieldName("homeLineTotalWithTax");

        block.registerReadOnlyFieldName("lineCost");

        block.registerReadOnlyFieldName("srcCode");

        block.registerReadOnlyFieldName("srcLocId");

        block.registerReadOnlyFieldName("srcRecKey");

        block.registerReadOnlyFieldName("srcLineRecKey");

        block.registerReadOnlyFieldName("srcDocId");

        block.registerReadOnlyFieldName("actQty");
        
        block.registerReadOnlyFieldName("finishQty");
        
        block.registerReadOnlyFieldName("doQty");
        
        block.registerReadOnlyFieldName("invQty");
       

        // Both settings are read once here. UOMREFSTK selects how uomId is validated, and
        // STKMASCUST whether refStkId is validated.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

        // Required line fields include the tolerance quantity and all three price fields,
        // alongside stock id, name and quantity.
        block.addValidator(new NotNullValidator("stkId", 2));

        block.addValidator(new NotNullValidator("name", 2));

        block.addValidator(new NotNullValidator("stkQty", 2));

        block.addValidator(new NotNullValidator("toleranceQty", 2));
        
        block.addValidator(new NotNullValidator("listPrice", 2));

        block.addValidator(new NotNullValidator("discNum", 2));

        block.addValidator(new NotNullValidator("netPrice", 2));

        // Stock and store codes are checked against their masters, with clauses from the STKMAS
        // and STOREMAS list definitions.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()), 2));

        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2));

        // Unit validation exists only when UOMREFSTK is exactly "N". If UOMLOV is also "N", a
        // CustomizeUomValidator checks the stkId and uomId pair. Otherwise a Stkuom master check
        // is used. The Stkuom check after the inner branch is added in both sub-cases. When
        // UOMREFSTK is null or anything else, no unit validator is added.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator("stkId", "uomId"));
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }

            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));

        }

        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));

        // For STKMASCUST exactly "N", refStkId must exist as stkIdCust in StkmasCust. Any other
        // value adds no check on refStkId.
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }

        // Line-level related-information checks use the header class as context, one for stkId and
        // one for storeId.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(
                Gordermas.class,
                "stkId", true, true));

        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(
                Gordermas.class,
                "storeId"));

        // The standard stock automator is registered before the custom one. The price automators
        // that follow cover list price, discount and net price.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());

        block.addAutomator(new CustomizeStkIdAutomator());

        block.addAutomator(AutomatorMarks.ListPriceAutomator());

        block.addAutomator(AutomatorMarks.DiscChrAutomator());

        block.addAutomator(AutomatorMarks.NetPriceAutomator());

        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());

        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());

        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());

        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // Shows the full value of name and remark as a tooltip, useful when the column is too
        // narrow.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Each linked calculator feeds a line column into a header field, with a localized label.
        // This is why those header totals are registered read-only.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Gordermas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Gordermas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Gordermas.class, "grandTotal", bundle.getString("STRING_GRAND_TOTAL")));

        return block;

    }
    
     /**
      * Builds the first attribute list under a line. It shares the line block's lineNo pattern,
      * with one pick list, a Stkattr1Dtl existence check and an automator that fills stkattr1Name
      * from the chosen stkattr1.
      */
     private Block createGorderAttr1Block() {

        Block block = new Block(GorderAttr1.class, GorderAttr1DBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new GorderAttr1DefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.setDuplicateResetter(new GorderAttr1DuplicateResetter());

        // The same field is validated against Stkattr1Dtl below, so any value typed in bypassing
        // the list still has to exist there.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTL());

        block.registerReadOnlyFieldName("mainRecKey");

        block.registerReadOnlyFieldName("masRecKey");

        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, new String[]{"stkattr1"}, 2));

        block.addAutomator(new CustomizeStkattr1AutomatorMasstkattr1Id("stkattr1", "stkattr1Name"));



        return block;

    }   
     
     /**
      * Same pattern as the first attribute block, for stkattr2 against Stkattr2Dtl, with the name
      * written to stkattr2Name.
      */
     private Block createGorderAttr2Block() {

        Block block = new Block(GorderAttr2.class, GorderAttr2DBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new GorderAttr2DefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.setDuplicateResetter(new GorderAttr2DuplicateResetter());

        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTL());

        block.registerReadOnlyFieldName("mainRecKey");

        block.registerReadOnlyFieldName("masRecKey");

        block.addValidator(new ForeignDatabaseValidator(Stkattr2Dtl.class, new String[]{"stkattr2"}, 2));

        block.addAutomator(new CustomizeStkattr2AutomatorMasstkattr2Id("stkattr2", "stkattr2Name"));


        return block;

    }
     
     /**
      * Same pattern for stkattr3, using the STKATTRDTL3 list mark and Stkattr3Dtl for the
      * existence check.
      */
     private Block createGorderAttr3Block() {

        Block block = new Block(GorderAttr3.class, GorderAttr3DBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new GorderAttr3DefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.setDuplicateResetter(new GorderAttr3DuplicateResetter());

        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());

        block.registerReadOnlyFieldName("mainRecKey");

        block.registerReadOnlyFieldName("masRecKey");

        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3"}, 2));

        block.addAutomator(new CustomizeStkattr3AutomatorMasstkattr3Id("stkattr3", "stkattr3Name"));


        return block;

    }
     
     /**
      * Builds a grid with eight attribute slots per row, stkattr101 to stkattr108. Each slot gets
      * the same STKATTR1DTL list, a Stkattr1Dtl check and a name automator writing to its own name
      * field.
      */
     private Block createGorderAttr1AssortmentBlock() {

        Block block = new Block(GorderAttr1Assortment.class, GorderAttr1AssortmentDBT.class);


        // Column titles come from a dynamic title builder rather than being fixed.
        block.setDynamicTitleBuilder(new GorderAttr1AssortmentDynamicTitleBuilder());

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new GorderAttr1AssortmentDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.setDuplicateResetter(new GorderAttr1AssortmentDuplicateResetter());

        block.registerLOVBean("stkattr101", LOVBeanMarks.STKATTR1DTL());

        block.registerLOVBean("stkattr102", LOVBeanMarks.STKATTR1DTL());

        block.registerLOVBean("stkattr103", LOVBeanMarks.STKATTR1DTL());

        block.registerLOVBean("stkattr104", LOVBeanMarks.STKATTR1DTL());

        block.registerLOVBean("stkattr105", LOVBeanMarks.STKATTR1DTL());

        block.registerLOVBean("stkattr106", LOVBeanMarks.STKATTR1DTL());

        block.registerLOVBean("stkattr107", LOVBeanMarks.STKATTR1DTL());

        block.registerLOVBean("stkattr108", LOVBeanMarks.STKATTR1DTL());


        block.registerReadOnlyFieldName("mainRecKey");

        block.registerReadOnlyFieldName("masRecKey");

        // Each slot is looked up under the single key column stkattr1, with the slot field as the
        // bean side. For example, stkattr105 is valid only if its value exists as stkattr1 in
        // Stkattr1Dtl.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", "stkattr101", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", "stkattr102", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", "stkattr103", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", "stkattr104", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", "stkattr105", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", "stkattr106", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", "stkattr107", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", "stkattr108", 2));


        // Each automator fills the matching name field: stkattr101 writes stkattr101Name, through
        // to stkattr108 writing stkattr108Name.
        block.addAutomator(new CustomizeStkattr1AutomatorMasstkattr1Id("stkattr101", "stkattr101Name"));
        block.addAutomator(new CustomizeStkattr1AutomatorMasstkattr1Id("stkattr102", "stkattr102Name"));
        block.addAutomator(new CustomizeStkattr1AutomatorMasstkattr1Id("stkattr103", "stkattr103Name"));
        block.addAutomator(new CustomizeStkattr1AutomatorMasstkattr1Id("stkattr104", "stkattr104Name"));
        block.addAutomator(new CustomizeStkattr1AutomatorMasstkattr1Id("stkattr105", "stkattr105Name"));
        block.addAutomator(new CustomizeStkattr1AutomatorMasstkattr1Id("stkattr106", "stkattr106Name"));
        block.addAutomator(new CustomizeStkattr1AutomatorMasstkattr1Id("stkattr107", "stkattr107Name"));
        block.addAutomator(new CustomizeStkattr1AutomatorMasstkattr1Id("stkattr108", "stkattr108Name"));



        return block;

    }
     
     /**
      * Builds the assortment grid: two attributes per row and sixteen quantity columns. Each
      * column has an actual and a finished counterpart that are read-only and can be highlighted
      * by colour settings.
      */
     private Block createGorderAssortmentBlock() {

        Block block = new Block(GorderAssortment.class, GorderAssortmentDBT.class);

        block.setDynamicTitleBuilder(new GorderAssortmentDynamicTitleBuilder());

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new GorderAssortmentDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.setDuplicateResetter(new GorderAssortmentDuplicateResetter());

        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTL());

        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());


        block.registerReadOnlyFieldName("mainRecKey");

        block.registerReadOnlyFieldName("masRecKey");


        // stkQty and the actual and finished columns are locked, leaving only the per-column
        // ordered quantities and the attributes editable.
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("actQty");

        block.registerReadOnlyFieldName("act01Qty");
        block.registerReadOnlyFieldName("act02Qty");
        block.registerReadOnlyFieldName("act03Qty");
        block.registerReadOnlyFieldName("act04Qty");
        block.registerReadOnlyFieldName("act05Qty");
        block.registerReadOnlyFieldName("act06Qty");
        block.registerReadOnlyFieldName("act07Qty");
        block.registerReadOnlyFieldName("act08Qty");
        block.registerReadOnlyFieldName("act09Qty");
        block.registerReadOnlyFieldName("act10Qty");
        block.registerReadOnlyFieldName("act11Qty");
        block.registerReadOnlyFieldName("act12Qty");
        block.registerReadOnlyFieldName("act13Qty");
        block.registerReadOnlyFieldName("act14Qty");
        block.registerReadOnlyFieldName("act15Qty");
        block.registerReadOnlyFieldName("act16Qty");
        block.registerReadOnlyFieldName("oriRecKey");
        
        block.registerReadOnlyFieldName("finishQty");
        block.registerReadOnlyFieldName("finish01Qty");
        block.registerReadOnlyFieldName("finish02Qty");
        block.registerReadOnlyFieldName("finish03Qty");
        block.registerReadOnlyFieldName("finish04Qty");
        block.registerReadOnlyFieldName("finish05Qty");
        block.registerReadOnlyFieldName("finish06Qty");
        block.registerReadOnlyFieldName("finish07Qty");
        block.registerReadOnlyFieldName("finish08Qty");
        block.registerReadOnlyFieldName("finish09Qty");
        block.registerReadOnlyFieldName("finish10Qty");
        block.registerReadOnlyFieldName("finish11Qty");
        block.registerReadOnlyFieldName("finish12Qty");
        block.registerReadOnlyFieldName("finish13Qty");
        block.registerReadOnlyFieldName("finish14Qty");
        block.registerReadOnlyFieldName("finish15Qty");
        block.registerReadOnlyFieldName("finish16Qty");



        // Both attribute values are checked on a single key column each, against Stkattr1Dtl and
        // Stkattr3Dtl.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, new String[]{"stkattr1"}, 2));
        
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3"}, 2));

        block.addAutomator(new CustomizeStkattr1AutomatorMasstkattr1Id("stkattr1", "stkattr1Name"));
        
        block.addAutomator(new CustomizeStkattr3AutomatorMasstkattr3Id("stkattr3", "stkattr3Name"));

        // The three colours come from app settings read in the constructor. The code below treats
        // a null colour as switched off, so a missing setting turns off the matching highlight.
        Color color = BusinessUtility.getColor(actqtyBackgroundAppSetting);
        Color diffcolor = BusinessUtility.getColor(actqtyDiffBackgroundAppSetting);
        Color finishcolor = BusinessUtility.getColor(finishqtyDiffBackgroundAppSetting);
        // i runs from 1 to 16 inclusive. Each pass builds three matching names and always adds a
        // quantity automator for the ordered column, whatever the colour settings.
        for (int i = 1; i <= 16; i++) {
            // The ternary yields "0" + i for i below 10 and the int otherwise, and string
            // concatenation turns both into text. For example, i = 7 gives "stkattr07Qty" and i =
            // 12 gives "stkattr12Qty".
            String stkattrQtyFieldName = "stkattr" + (i < 10 ? "0" + i : i) + "Qty";
            String actQtyFieldName = "act" + (i < 10 ? "0" + i : i) + "Qty";
            String finishQtyFieldName = "finish" + (i < 10 ? "0" + i : i) + "Qty";
            block.addAutomator(new CustomizeXQtyAutomator(stkattrQtyFieldName));            
            if (color != null) {
                // Compares the actual column with the ordered column of the same index. It is
                // added only when the base colour exists, and diffcolor is passed even if it is
                // null.
                block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch(actQtyFieldName, stkattrQtyFieldName, color, diffcolor));
            }
            if (finishcolor !=  null){
                // The finished column gets a value tooltip in the finish colour, with false as the
                // second argument, only when that colour setting produced a colour.
                block.addToolTipSwitch(new ColumnValueToolTipSwitch(
                finishQtyFieldName, false, finishcolor));
            }
            
        }
 
        // The row totals follow the same colour rules as the sixteen columns: actQty against
        // stkQty, and finishQty alone.
        if (color != null){
               block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("actQty", "stkQty", color, diffcolor));
        }
        
        if (finishcolor !=  null){
            block.addToolTipSwitch(new ColumnValueToolTipSwitch(
            "finishQty", false, finishcolor));
        }

        // Adds field calculators for the three total columns, with localized labels from the
        // bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("actQty", bundle.getString("CALCULATOR_ACT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("finishQty", bundle.getString("CALCULATOR_FINISH_QTY")));

        return block;

    }
     
     /**
      * Builds the material block under each line. It has its own stock list, five attribute pairs,
      * supplier and purchase currency, and purchase-side price automators.
      */
     private Block createGordermatBlock() {

        Block block = new Block(Gordermat.class, GordermatDBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new GordermatDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.setDuplicateResetter(new GordermatDuplicateResetter());

        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap","lineMsg", "packQty", "balQty", "leadTime"}));
        block.addTransformSupport(SystemConstantMarks.Bommat_LineType());
        block.addTransformSupport(SystemConstantMarks._CtlAttr1Flg());
        block.addTransformSupport(SystemConstantMarks._CtlAttr2Flg());
        block.addTransformSupport(SystemConstantMarks._CtlAttr3Flg());
        // Materials use the ITEMMAS list, and its clause is also used by the stkId validator
        // below, where order lines use STKMAS.
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());

        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());

        // Each attribute has an id field and a value field with separate lists, for example
        // stkattr1Id with STKATTR1 and stkattr1 with STKATTR1DTL.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());


        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());

        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");

        block.registerReadOnlyFieldName("masRecKey");

        block.registerReadOnlyFieldName("oriRecKey");

        block.registerReadOnlyFieldName("lineMatCost");

        block.registerReadOnlyFieldName("purDiscNum");

        // Read here for the unit check. Unlike the line block, there is no STKMASCUST check for
        // materials.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("lineType", 2));

        block.addValidator(new NotNullValidator("name", 2));

        block.addValidator(new NotNullValidator("uomId", 2));

        block.addValidator(new NotNullValidator("matQty", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ITEMMAS()), 2));

        // Only when UOMREFSTK is exactly "N" is a unit check added, and here exactly one of the
        // two kinds, chosen by UOMLOV. Any other value adds none.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator("stkId", "uomId"));
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
        }

        // Each attribute value is checked on a composite key with its id, so a value is valid only
        // under its own attribute id. The id itself is then checked against its master.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, new String[]{"stkattr1Id", "stkattr1"}, 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr2Dtl.class, new String[]{"stkattr2Id", "stkattr2"}, 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));

        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));

        // Options are checked on optId together with orgId.
        block.addValidator(new ForeignDatabaseValidator(Optmas.class, new String[]{"optId", "orgId"}, 2));

        // Maps the supplier key columns orgId and suppId onto the bean fields orgId and purAccId,
        // so purAccId must be a supplier of the same org.
        block.addValidator(new ForeignDatabaseValidator(
                Supplier.class,
                new String[]{"orgId", "suppId"},
                new String[]{"orgId", "purAccId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()),
                2));

        // The purchase currency is checked as currId within the org, read from purCurrId.
        block.addValidator(new ForeignDatabaseValidator(
                EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));

        block.addAutomator(new CustomizeStkIdAutomatorMat());

        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());

        block.addAutomator(new CustomizeStkattr1Automator());

        block.addAutomator(new CustomizeStkattr2Automator());

        block.addAutomator(new CustomizeStkattr3Automator());

        block.addAutomator(new CustomizeStkattr4Automator());

        block.addAutomator(new CustomizeStkattr5Automator());

        // The supplier automator is told which fields to fill: name, currency and rate. The
        // currency automator then keeps purCurrRate in step with purCurrId.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));

        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));

        // The price automators get the purchase field names, so list price, discount and net price
        // logic runs on purPrice, purDiscChr, purDiscNum and purNetPrice instead of the sales
        // fields.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));

        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));

        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        
        
         

        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));

        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));



        return block;

    }
     
     /**
      * Builds the option block under each line. optId and optType are required, and optId is
      * checked within the org before a custom automator fills the dependent fields.
      */
     private Block createGorderoptBlock() {

        Block block = new Block(Gorderopt.class, GorderoptDBT.class);

		Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator(
                "lineNo");
        
        block.addCalculator(maxLineNoCalculator);
        
        block.setDefaultsApplier(
                new GorderoptDefaultsApplier(
                new ApplicationHomeVariable(applicationHome),
                maxLineNoCalculator));
        
        block.setDuplicateResetter(
                new GorderoptDuplicateResetter());

		// Adds a system constant transform for the option type field.
		block.addTransformSupport(SystemConstantMarks.Optmas_OptType());

        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());

        block.registerReadOnlyFieldName(
                "mainRecKey");
        
        block.registerReadOnlyFieldName(
                "masRecKey");
        
        // lineOptCost is locked like the other cost fields. The custom option automator is the
        // only automator on this block.
        block.registerReadOnlyFieldName(
                "lineOptCost");
        
        block.addValidator(
                new NotNullValidator(
                "optId",
                2));
        
		block.addValidator(new NotNullValidator("optType", 2));

		block.addValidator(
                new ForeignDatabaseValidator(
                Optmas.class,
                new String[]{
                    "optId",
                    "orgId"
                },
                2));

        block.addAutomator(
                new CustomizeOptIdAutomator());

        return block;

    }

    
    private static final Log LOG = LogFactory.getLog(GORDERN.class);
    /**
     * Field initializers run before the constructor body, so the bundle exists when the create
     * methods call bundle.getString. It is built with the framework's app bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("gordern", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * The header and constructor checks use these constants, while other checks compare against
     * literal "Y" and "N". Both forms rely on exact, case-sensitive string equality, where null
     * never matches.
     */
    private static final String YES="Y";
    private static final String NO="N";
    /**
     * Must equal the field name given to the customer head validator in createGordermasBlock, or
     * topBlockBeanChanged would find no validator to run.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    /**
     * Read once in the constructor. It only decides which privilege guards grossMargin.
     */
    private final String marginAppSetting;
    private final Block gordermasBlock;
    private final Block gorderlineBlock;
    private final Block gorderAttr1Block; 
    private final Block gorderAttr2Block;
    private final Block gorderAttr3Block;
    private final Block gorderAttr1AssortmentBlock;
    private final Block gorderAssortmentBlock;
    private final Block gordermatBlock;
    private final Block gorderoptBlock;
    private final Document document;
    private final View documentView;
    /**
     * Read before any block is created because three create methods test it. Read earlier, this
     * final field would still be null and no remark list would be attached.
     */
    private final String remarklovSetting;
    /**
     * These three raw setting values are turned into colours when the assortment block is built.
     */
    private final String actqtyBackgroundAppSetting;
    private final String actqtyDiffBackgroundAppSetting;
    private final String finishqtyDiffBackgroundAppSetting;
    

    /**
     * Delegates with a null source, so every identity value falls back to the shared session
     * objects.
     */
    public GORDERN() {

        this(null);

    }
    
    
    public GORDERN(ApplicationHome sourceApplicationHome) {

        // Each value is taken from the source home when one is given and from EpbSharedObjects
        // otherwise. The first argument is always the simple class name, GORDERN.
        applicationHome = new ApplicationHome(
                GORDERN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // All settings are read before the create methods run, because those methods use these
        // fields. Moving these lines below the block creation would leave them null inside the
        // create methods.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        marginAppSetting = BusinessUtility.getAppSetting(applicationHome, "MARGIN");
        actqtyBackgroundAppSetting = BusinessUtility.getAppSetting(applicationHome, "ACTQTYBACKGROUND");
        actqtyDiffBackgroundAppSetting =  BusinessUtility.getAppSetting(applicationHome, "ACTQTYDIFFBACKGROUND");
        finishqtyDiffBackgroundAppSetting =  BusinessUtility.getAppSetting(applicationHome, "FINISHQTYBACKGROUND");
        // The header block is created first. Each create method is independent of the others, and
        // all of them depend only on the fields assigned above.
        gordermasBlock = createGordermasBlock();
        gorderlineBlock = createGorderlineBlock();
        gorderAttr1Block = createGorderAttr1Block();
        gorderAttr2Block = createGorderAttr2Block();
        gorderAttr3Block = createGorderAttr3Block();
        gorderAttr1AssortmentBlock = createGorderAttr1AssortmentBlock();
        gorderAssortmentBlock = createGorderAssortmentBlock();
        gordermatBlock = createGordermatBlock();
        gorderoptBlock = createGorderoptBlock();

        // Forms a three-level tree: the header owns the line block, and the line block owns
        // materials, options, three attribute lists and both assortment grids.
        gordermasBlock.addSubBlock(gorderlineBlock);
        gorderlineBlock.addSubBlock(gordermatBlock);
        gorderlineBlock.addSubBlock(gorderoptBlock);
        gorderlineBlock.addSubBlock(gorderAttr1Block);  
        gorderlineBlock.addSubBlock(gorderAttr2Block);
        gorderlineBlock.addSubBlock(gorderAttr3Block);
        gorderlineBlock.addSubBlock(gorderAttr1AssortmentBlock);
        gorderlineBlock.addSubBlock(gorderAssortmentBlock);
        
        
        // The document is rooted at the header block. Registering this object as listener is what
        // routes header changes to topBlockBeanChanged, and the home is added as a value context.
        document = new Document(gordermasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);

        // Maps field names to privilege codes. Sales amounts fall under SALEPRICE, purchase prices
        // and discounts under PURPRICE, and costs and profit under COSTPRICE. List and minimum
        // price have their own codes.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();

        securityControl.registerPrivilege("discNum", "SALEPRICE");
        
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");      
        
        securityControl.registerPrivilege("lineTax", "SALEPRICE");    
        
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");

        securityControl.registerPrivilege("purPrice", "PURPRICE");
        
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
                
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        
        securityControl.registerPrivilege("lineMatCost", "COSTPRICE");
        
        securityControl.registerPrivilege("totalCost", "COSTPRICE");        
        
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");        
        
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        
        securityControl.registerPrivilege("grandTotal", "SALEPRICE");        
        
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");        
        
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");        
        
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");        
        
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");        
        
        securityControl.registerPrivilege("lineCost", "COSTPRICE");        
        
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");        
        
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");        
        
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");        
         
        // MARGIN exactly "C" puts grossMargin under PURPRICE. A null or any other value puts it
        // under COSTPRICE.
        if ("C".equals(marginAppSetting)){
            securityControl.registerPrivilege("grossMargin", "PURPRICE");        
        }else{
            securityControl.registerPrivilege("grossMargin", "COSTPRICE");        
        }

        // Set before the view is built, so the privileges are in place when DocumentViewBuilder
        // creates the components.
        document.setSecurityControl(securityControl);

        // One Properties object is passed to the view builder and to the import, transfer and
        // assign actions created below, so they all see the same app config.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        
        
        // Install document transition function group
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup
                = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0, 1, 2, 3, 19, 11, 12, 13
                });
        // The transition and helper groups each install their own selection of actions, chosen by
        // the int arrays, as menus on the view.
        DocumentViewBuilder.installMenu(
                documentView, 
                documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());
                
            // Install document helper function group
        DocumentHelperFunctionGroup documentHelperFunctionGroup
                = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1, 6, 10, 11, 12, 14, 30
                });
        DocumentViewBuilder.installMenu(
                documentView, 
                documentHelperFunctionGroup.getName(), 
                documentHelperFunctionGroup.getActions());
        
        // Installs the shortcut actions on the header block. The final false differs from the true
        // passed for the transfer components below.
        DocumentViewBuilder.installComponents(
                documentView,
                gordermasBlock,
                new DocumentShortcutFunctionGroup(documentView).getActions(),
                false);
        
        // The line block imports with the header as its parent. Every child block below imports
        // with the line block as parent. All import actions share the "GORDERMAS" code and the
        // header block.
        DocumentViewBuilder.installComponent(
                documentView, 
                gorderlineBlock,
                new PushImportDocumentLineAction(
                    documentView, 
                    gordermasBlock, 
                    appConfig,
                    "GORDERMAS",
                    gordermasBlock,
                    gorderlineBlock));      
        
        DocumentViewBuilder.installComponent(
                documentView, gorderAssortmentBlock, 
                new PushImportDocumentLineAction(
                    documentView, gorderlineBlock, 
                    appConfig, 
                    "GORDERMAS",
                    gordermasBlock,
                    gorderAssortmentBlock));  
        
        DocumentViewBuilder.installComponent(
                documentView, gorderAttr1AssortmentBlock, 
                new PushImportDocumentLineAction(
                    documentView, gorderlineBlock, 
                    appConfig, 
                    "GORDERMAS",
                    gordermasBlock,
                    gorderAttr1AssortmentBlock));
        
        DocumentViewBuilder.installComponent(
                documentView, gorderAttr1Block, 
                new PushImportDocumentLineAction(
                    documentView, gorderlineBlock, 
                    appConfig, 
                    "GORDERMAS",
                    gordermasBlock,
                    gorderAttr1Block));
        
        DocumentViewBuilder.installComponent(
                documentView, gorderAttr2Block, 
                new PushImportDocumentLineAction(
                    documentView, gorderlineBlock, 
                    appConfig, 
                    "GORDERMAS",
                    gordermasBlock,
                    gorderAttr2Block));
        
        DocumentViewBuilder.installComponent(
                documentView, gorderAttr3Block, 
                new PushImportDocumentLineAction(
                    documentView, gorderlineBlock, 
                    appConfig, 
                    "GORDERMAS",
                    gordermasBlock,
                    gorderAttr3Block));

        DocumentViewBuilder.installComponent(
                documentView, 
                gordermatBlock,
                new PushImportDocumentLineAction(
                    documentView, 
                    gorderlineBlock,
                    appConfig,
                    "GORDERMAS",
                    gordermasBlock,
                    gordermatBlock));

        DocumentViewBuilder.installComponent(
                documentView, 
                gorderoptBlock,
                new PushImportDocumentLineAction(
                    documentView, 
                    gorderlineBlock,
                    appConfig,
                    "GORDERMAS",
                    gordermasBlock,
                    gorderoptBlock));
        
        // Reads the TRANSFER app setting twice, for indexes 1 and 2, using this app's code,
        // location and org.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        
        // The test is negative, so a component with no action is installed unless both values are
        // exactly "N". For example, trans1 = "N" and trans2 = null still installs it, because null
        // does not equal "N".
        if (!NO.equals(trans1) || !NO.equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, gordermasBlock, null, true);
        }
        
         
        // Only exactly "Y" adds a transfer action. So a null setting passes the test above, yet
        // adds no transfer action.
        if (YES.equals(trans1)){
            DocumentViewBuilder.installComponent(documentView, gordermasBlock, new TransferFromGcontractAction(documentView, appConfig), true);
        }
        
         
        if ( YES.equals(trans2)){
            DocumentViewBuilder.installComponent(documentView, gordermasBlock, new TransferFromGcostAction(documentView, appConfig), true);
        }
        
        // The stock quantity and stock info actions are installed both as components and as menu
        // items on the line block. View source reads srcCode, srcRecKey and srcLocId and is
        // installed through the enquiry builder.
        Action stockQuantityAction = new StockQuantityAction(documentView, gorderlineBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(documentView, gorderlineBlock);
        Action viewSourceAction = new ViewSourceAction(documentView, gorderlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");

        DocumentViewBuilder.installComponent(documentView, gorderlineBlock, stockQuantityAction);
        DocumentViewBuilder.installComponent(documentView, gorderlineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installComponent(documentView, gorderlineBlock, viewSourceAction); //ENQUIRY
        DocumentViewBuilder.installMenuItem(documentView, gorderlineBlock, new Action[]{stockQuantityAction});

        DocumentViewBuilder.installMenuItem(documentView, gorderlineBlock, new Action[]{displayStockInfoAction});
        EnquiryViewBuilder.installMenuItem(documentView, gorderlineBlock, new Action[]{viewSourceAction}); //enquiry
        
        // The material block gets its own action instances bound to itself, because each action is
        // constructed for one block.
        Action stockQuantityActionForMat = new StockQuantityAction(documentView, gordermatBlock);
        Action displayStockInfoActionForMat = new DisplayStockInfoAction(documentView, gordermatBlock);
        DocumentViewBuilder.installComponent(
                documentView, 
                gordermatBlock,
                stockQuantityActionForMat);
        
        DocumentViewBuilder.installComponent(
                documentView, 
                gordermatBlock,
                displayStockInfoActionForMat);
        
        DocumentViewBuilder.installMenuItem(
                documentView,
                gordermatBlock,
                new Action[]{stockQuantityActionForMat});
        DocumentViewBuilder.installMenuItem(
                documentView,
                gordermatBlock,
                new Action[]{displayStockInfoActionForMat});

        
        // Each attribute block gets an assign action tied to the line block. It fills the block's
        // own attribute field from the matching assign list, with a true flag.
        DocumentViewBuilder.installComponent(
                documentView, 
                gorderAttr1Block,
                new AssignDoclineAction(
                    documentView, 
                    gorderlineBlock, 
                    appConfig,
                    GorderAttr1.class, 
                    new String[]{"stkattr1"},
                    LOVBeanMarks.STKATTR1GORDERASSIGN(), 
                    true));
       
        DocumentViewBuilder.installComponent(
                documentView, 
                gorderAttr2Block,
                new AssignDoclineAction(
                    documentView, 
                    gorderlineBlock, 
                    appConfig,
                    GorderAttr2.class, 
                    new String[]{"stkattr2"},
                    LOVBeanMarks.STKATTR2GORDERASSIGN(), 
                    true));
        
        DocumentViewBuilder.installComponent(
                documentView, 
                gorderAttr3Block,
                new AssignDoclineAction(
                    documentView, 
                    gorderlineBlock, 
                    appConfig,
                    GorderAttr3.class, 
                    new String[]{"stkattr3"},
                    LOVBeanMarks.STKATTR3GORDERASSIGN(), 
                    true));
        
        // If APPROVINGEDIT is Y, modification is allowed while the document is being approved.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(
                documentView, 
                "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
       
    }
    
}
