/*
 * Builds a document-entry application whose root header record (Appaybh) carries nested line
 * blocks, and hands it to the framework through the AbstractApplication hooks. The constructor
 * first reads global and per-application settings, then builds six configured Blocks, links them
 * into a tree (header over Appaydtl and Appaybhother; Appaydtl over Appayline, Appayother and,
 * unless MASTAX is "N", Appaytax), and wraps the header in a Document. It then builds the view
 * from the loaded app config and installs menus and block actions on it. At run time, action()
 * forwards open and add requests to that Document, and close() releases the view. All
 * configuration is fixed at construction, so a setting changed later takes effect only in a new
 * instance.
 */
package com.solrolin.app.appaybhn;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
import com.bririren.beans.TrnAppaybh;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appaybhother;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.Appayline;
import com.bririren.pst.entity.Appayother;
import com.bririren.pst.entity.Appaytax;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Suppliercat;
import com.bririren.pst.entity.Suppliergroup;
import com.bririren.pst.entity.Voutype;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every collaborator is a final field assigned once in the constructor. The getters below
 * therefore always return the same objects for the life of the instance, and nothing is rebuilt
 * after construction.
 */
public class APPAYBHN extends AbstractApplication {
    
    /**
     * Returns the ApplicationHome built in the constructor, whose charset, location, org and user
     * come either from the source home or from EpbSharedObjects.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view that DocumentViewBuilder built around the Document in the constructor;
     * every menu and action installed there hangs off this object.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Builds a new array on each call: the six configured blocks, then a fresh Block for
     * TrnAppaybh with a null second argument. appaytaxBlock is listed even when MASTAX is "N" and
     * the block was never attached to the tree.
     */
    public Block[] getBlocks() {
        return new Block[]{appaybhBlock, appaydtlBlock, appaylineBlock, appayotherBlock, appaytaxBlock, appaybhotherBlock, new Block(TrnAppaybh.class, null)};
    }

    /**
     * closeCondition is not read. The method returns 0 when the view cleanup finishes and 1 when
     * it throws. Catching Throwable means even an Error from cleanup is logged and turned into 1
     * instead of reaching the caller.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch(Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext)valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // The compound view is checked before the sample beans, so it wins when both are
            // present. When both are null, no document is opened and the call still returns
            // normally.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            // Only the source compound view of the add request is used; addDocument is called even
            // if that view is null, so whatever it does with null decides the outcome.
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext)valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
           
        }
        
        // Every branch returns null, so a caller never receives a reply context from this
        // application.
        return null;
    }
    
    /**
     * Configures the root header block. Unlike the other blocks, it is created with a null second
     * argument instead of a DBT class. The method reads bundle, applicationHome, remarklovSetting
     * and cracclovSetting, so the constructor must assign those before calling it. bundle is safe
     * because field initializers run before the constructor body.
     */
    private Block createAppaybhBlock() {
        Block block = new Block(Appaybh.class, null);
        // Only the header block runs initializeApplicationHomeVariable, with org, location,
        // charset, user and app code. The line blocks each receive a new ApplicationHomeVariable
        // without that call.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new AppaybhDefaultsApplier(applicationHomeVariable));        
        // Transform supports are attached one per displayed lookup: name lookups for location,
        // org, accounts, user, employee, department, project, supplier group and category, pay
        // type, bank, voucher type and the ten analysis codes.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.Accmas_DrGlAccName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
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
        block.addTransformSupport(PQMarks.Supplier_Name());        
        // The SystemConstantMarks entries below attach constant-based transforms; the DrAccType
        // one is the only one that takes an argument.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_PayMode());
        // Each of four app settings read under the literal key "APPAYBHN" can remove one code from
        // the DrAccType transform. Only an exact "N" removes it; null or any other value keeps it.
        // Example: SUPP = "N" and EMP = "N", with the others unset, gives the set {"S", "E"}.
        Set<String> exclusionList = new HashSet<String>();
        if("N".equals(BusinessUtility.getAppSetting("APPAYBHN", applicationHome.getLocId(), applicationHome.getOrgId(),"SUPP"))) {
            exclusionList.add("S");
        }
        if("N".equals(BusinessUtility.getAppSetting("APPAYBHN", applicationHome.getLocId(), applicationHome.getOrgId(),"CUST"))) {
            exclusionList.add("C");
        }
        if("N".equals(BusinessUtility.getAppSetting("APPAYBHN", applicationHome.getLocId(), applicationHome.getOrgId(),"EMP"))) {
            exclusionList.add("E");
        }
        if("N".equals(BusinessUtility.getAppSetting("APPAYBHN", applicationHome.getLocId(), applicationHome.getOrgId(),"OTHERGL"))) {
            exclusionList.add("G");
        }
        // The exclusion set is complete at this point and is handed over once; later setting
        // changes do not reach this block.
        block.addTransformSupport(SystemConstantMarks.Npoutmas_DrAccType(exclusionList));
        block.addTransformSupport(SystemConstantMarks._SumbankFlg());
        block.addTransformSupport(SystemConstantMarks.Appaybh_GenerateType());
        block.addTransformSupport(SystemConstantMarks.Appaybh_Type());
        
        // Each registerLOVBean binds a field to a lookup list. currId and bankCurrId share the
        // CURR list. The LOVs must be registered before the validators below, because several
        // validators fetch them back with getLOVBean.
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPEAPP());
        block.registerLOVBean("drGlAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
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
        // The remark LOV is registered only when REMARKLOV is exactly "Y"; every block in this
        // class repeats the same test against the shared field.
        if("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // crAccId always gets exactly one LOV. "Y" in CRACCLOV selects ACCMASBANKFORDOC; null or
        // any other value falls back to ACCMASFORDOC.
        if("Y".equals(cracclovSetting)) {
            block.registerLOVBean("crAccId", LOVBeanMarks.ACCMASBANKFORDOC());
        } else {
            block.registerLOVBean("crAccId", LOVBeanMarks.ACCMASFORDOC());
        }
        
        
        // These header fields are registered as read-only, so their values have to come from
        // defaults or automators rather than from typing.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("crAccBal");
        block.registerReadOnlyFieldName("vouPostKey");
        
        // Nine header fields must be non-null for the block to pass. They include both rates,
        // currRate and bankCurrRate, which are paired with their currency ids at 249 and 250.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("type", 2));
        block.addValidator(new NotNullValidator("payMode", 2));
        block.addValidator(new NotNullValidator("drAccType", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("bankCurrRate", 2));
        
        // A single name array means the same field names on both sides, such as currId and orgId
        // against EpCurr. Two arrays pair positionally: drGlAccId and orgId are checked against
        // Accmas accId and orgId, and crAccId and orgId likewise.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // Project, department, employee and supplier checks also receive the LOV bean registered
        // earlier for the same field; the others are given none.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class,new String[]{"suppId"}, block.getLOVBean("suppId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Suppliergroup.class,"suppliergroupId", 2));
        block.addValidator(new ForeignDatabaseValidator(Suppliercat.class,new String[]{"suppliercatId", "orgId"},  2));
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId","orgId"}, new String[]{"drGlAccId","orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId","orgId"}, new String[]{"crAccId","orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,new String[]{"currId", "orgId"}, new String[]{"bankCurrId", "orgId"}, 2));
        
        // Read when the block is built. When VALIDATEANA is exactly "Y", analysis codes 1 to 9 are
        // checked through AnalysisCodeDatabaseValidator with their code name and the current org.
        // Any other value adds none of these ten checks.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {            
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            // Analysis code 10 is checked differently: anaId10 is matched against the code field
            // of CashflowCode, with the anaId10 LOV.
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // The document-date validator is added unconditionally, regardless of VALIDATEANA.
        block.addValidator(new DocDateValidator());

        // The two currency automators both pass PURCHASE ('P'). The first uses default fields; the
        // second names bankCurrId and bankCurrRate explicitly so the bank currency pair is handled
        // as well.
        block.addAutomator(AutomatorMarks.EmpIdAutomator()); 
        block.addAutomator(AutomatorMarks.CurrIdAutomator(PURCHASE)); 
        block.addAutomator(AutomatorMarks.CurrIdAutomator("bankCurrId", "bankCurrRate", PURCHASE));
        // Five header automators are classes of this package rather than framework marks, covering
        // crAccId, drGlAccId, payMode, type and the master bank id.
        block.addAutomator(new CustomizeCrAccIdAutomator()); 
        block.addAutomator(new CustomizeDrGlAccIdAutomator()); 
        block.addAutomator(new CustomizePayModeAutomator()); 
        block.addAutomator(new CustomizeTypeAutomator());
        block.addAutomator(new CustomizeMasBankIdAutomator()); 
        

        // Both group labels come from the appaybhn bundle. ResourceBundle.getString throws
        // MissingResourceException if a key is absent, which would abort construction.
        block.registerFormGroup("appaybhnGroup1", bundle.getString("APPAYBHN_GROUP_1"));
        block.registerFormGroup("appaybhnGroup2", bundle.getString("APPAYBHN_GROUP_2"));
        
        // Each currency id is laid out together with its own rate field, the document currency
        // with currRate and the bank currency with bankCurrRate.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("bankCurrId", "bankCurrRate");
        
        return block;
    }
    
    /**
     * Configures the Appaydtl block, which sits under the header and is itself parent of the line,
     * other and tax blocks.
     */
    private Block createAppaydtlBlock() {
        Block block = new Block(Appaydtl.class, AppaydtlDBT.class);
        // The same MaxCalculator instance is both registered on the block and given to the
        // defaults applier, so both work on one calculator over lineNo. Building a separate one
        // for the applier would leave that copy unregistered on the block.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new AppaydtlDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Csaccmas_DrAccNameX());  
        block.addTransformSupport(PQMarks.Projmas_Name()); 
        block.addTransformSupport(PQMarks.EpDept_Name());
        // A transform support pool from TmpQtydtl is set up for the lineMsg and colorMap fields.
        // This is the only block that sets up such a pool.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks._GiroFlg());
        // drAccId uses the CSACCMASDRCRTYPE list, and chkBankId and subBankId use separate bank
        // lists.
        block.registerLOVBean("drAccId", LOVBeanMarks.CSACCMASDRCRTYPE());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("chkBankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("subBankId", LOVBeanMarks.BANKMASSUBCHK());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
        if("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // Almost every field of this block is read-only, including the four amounts, both currency
        // ids, the check fields and the keys. Only fields not listed here, such as remark, stay
        // open for typing.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("chkRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("grioFlg");
        block.registerReadOnlyFieldName("lineNo");
        block.registerReadOnlyFieldName("drAccId");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currAmt");
        block.registerReadOnlyFieldName("homeAmt");
        block.registerReadOnlyFieldName("bankCurrId");
        block.registerReadOnlyFieldName("bankCurrAmt");
        block.registerReadOnlyFieldName("bankHomeAmt");
        block.registerReadOnlyFieldName("chkBankAcc");
        block.registerReadOnlyFieldName("chkTitle");
        block.registerReadOnlyFieldName("chkBankId");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("deptId");
        block.registerReadOnlyFieldName("blockFlg");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("subBankId");
        block.registerReadOnlyFieldName("subBankName");
        block.registerReadOnlyFieldName("chkDate");
        

        // All four amounts must be non-null, yet all four are read-only above, so a line passes
        // only once code has filled them, for example through the amount automators below.
        block.addValidator(new NotNullValidator("currAmt", 2));
        block.addValidator(new NotNullValidator("homeAmt", 2));
        block.addValidator(new NotNullValidator("bankCurrAmt", 2));
        block.addValidator(new NotNullValidator("bankHomeAmt", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        // drAccId and orgId are matched against Csaccmas csId and orgId.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class,new String[]{"csId", "orgId"}, new String[]{"drAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,new String[]{"currId", "orgId"}, new String[]{"bankCurrId", "orgId"}, 2));
        // These three automators are specific to this package and cover the document amount, the
        // bank amount and the sub-bank id.
        block.addAutomator(new CustomizeCurrAmtAutomator());
        block.addAutomator(new CustomizeBankCurrAmtAutomator());
        block.addAutomator(new CustomizeSubBankIdAutomator());
        // A FieldCalculator is added for each of the four amount fields.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("bankCurrAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("bankHomeAmt"));
        return block;
    }
    
    
     /**
      * Configures the Appaybhother block, attached directly under the header. It is the only block
      * here with a duplicate resetter.
      */
     private Block createAppaybhotherBlock() {
        Block block = new Block(Appaybhother.class, AppaybhotherDBT.class);
        // As in the detail block, one MaxCalculator over lineNo is shared between the block and
        // its defaults applier.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new AppaybhotherDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new AppaybhotherDuplicateResetter());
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
        block.addTransformSupport(SystemConstantMarks.Npoutother_AccType());
        // The LOV choices differ from the similar Appayother block: here termId uses TERMCUSTSUPP
        // and contAcc uses ACCMASCONTEDIT.
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUSTSUPP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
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
        if("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Besides the keys, dr, cr, srcAmt, taxRate and the x-prefixed amounts are read-only, so
        // those values come only from the automators and calculators below.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("xsrcAmt");
        
        // Account type, account, description and rate must all be non-null.
        block.addValidator(new NotNullValidator("accType", 2));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));      
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // The bean's accId is checked against the csId key of Csaccmas using the accId LOV.
        // contAcc is checked against Accmas accId.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class,new String[]{"termId", "orgId"},  2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"},  2));    
        block.addValidator(new ForeignDatabaseValidator(EpTax.class,new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        // The same VALIDATEANA gate as in the header: codes 1 to 9 through the analysis validator,
        // code 10 against CashflowCode.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {            
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // AccTypeAutomatorForDocument links accId with accName and accType, so accType, which must
        // be non-null, can follow from the chosen account.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(new CustomizeTaxIdAutomator());        
        // The currency automators come in triples: a currency amount, a rate and a second amount.
        // For example, currDr with currRate feeds dr, and currDr with xcurrRate feeds xdr. The
        // same pattern is repeated for the credit and source amounts.
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.XcurrCrAutomator());
        block.addAutomator(AutomatorMarks.XcurrDrAutomator());
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr","currRate","dr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currDr","xcurrRate","xdr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr","currRate","cr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currCr","xcurrRate","xcr"));
        // The CurrIdAutomator variants tie currId to currRate for each amount pair, and the
        // XcurrIdAutomator variants tie it to xcurrRate, so a currency change reaches dr, cr,
        // srcAmt and their x counterparts.
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt","currRate","srcAmt"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currSrcAmt","xcurrRate","xsrcAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt","currRate","srcAmt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currSrcAmt","xcurrRate","xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator());
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currCr", "xcr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currDr", "xdr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currSrcAmt", "xsrcAmt"));
        // Three more automators of this package cover the baseline date, the term id and the
        // counterparty id csId.
        block.addAutomator(new CustomizeBaselineDateAutomator());  
        block.addAutomator(new CustomizeTermIdAutomator());
        block.addAutomator(new CustomizeCsIdAutomator());
        
        // Field calculators are added for the four debit and credit amounts, plus the combined
        // Dr_Cr calculator.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        block.addCalculator(CalculatorMarks.Dr_Cr());
        
        return block;
    }
     
    /**
     * Configures the Appayline block under Appaydtl. It registers no LOV except the optional
     * remark, and only three name transforms.
     */
    private Block createAppaylineBlock() {
        Block block = new Block(Appayline.class, AppaylineDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new AppaylineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());

        if("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // Nearly every field is read-only. srcCode, srcRecKey and srcLocId are the fields the
        // view-source action in the constructor reads to locate the source record.
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currDr");
        block.registerReadOnlyFieldName("currCr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("currOpenAmt");
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("srcClrCurrAmt");
        block.registerReadOnlyFieldName("srcClrAmt");
        block.registerReadOnlyFieldName("gainlossAmt");
        block.registerReadOnlyFieldName("contAcc");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dtlRecKey");
        block.registerReadOnlyFieldName("clrCurrRate");

        
        
        // accId and currRate are both read-only above, so their values have to arrive from code
        // for a line to pass these checks.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
       
        // Only the currency is checked against the database here, with org and currency id in that
        // order.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        
        // One package-specific automator handles the clearing currency open amount, and two mark
        // calculators follow for the credit, debit and open-amount columns.
        block.addAutomator(new CustomizeClrCurrOpenAmtAutomator());
        block.addCalculator(CalculatorMarks.Cr_Dr_ClrCurrOpenAmt());
        block.addCalculator(CalculatorMarks.Cr_Dr_ClrOpenAmt());
        return block;
    }
    
    /**
     * Configures the Appayother block under Appaydtl. It mirrors Appaybhother but has no duplicate
     * resetter, uses the TERM and ACCMASCONT lists, and leaves srcAmt editable.
     */
    private Block createAppayotherBlock() {
        Block block = new Block(Appayother.class, AppayotherDBT.class);
        // One MaxCalculator over lineNo is again shared by the block and its defaults applier.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new AppayotherDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.addTransformSupport(PQMarks.Csaccmas_AccName()); 
        block.addTransformSupport(PQMarks.EpTerm_Name()); 
        block.addTransformSupport(PQMarks.Paytype_Name()); 
        block.addTransformSupport(PQMarks.Accmas_ContAccName()); 
        block.addTransformSupport(PQMarks.EpEmp_Name()); 
        block.addTransformSupport(PQMarks.EpDept_Name());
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
        block.addTransformSupport(SystemConstantMarks.Npoutother_AccType());
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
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
        if("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // srcAmt is missing from this list, unlike in Appaybhother, so it can be typed on these
        // lines.
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("xsrcAmt");
        
        // The same four required fields as Appaybhother: account type, account, description and
        // rate.
        block.addValidator(new NotNullValidator("accType", 2));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        
        // The bean's accId is checked against Csaccmas csId; contAcc is checked against Accmas
        // accId at 559, each with its LOV.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));        
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class,new String[]{"termId", "orgId"},  2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class,new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"},  2));       
        
        // The same VALIDATEANA gate: analysis codes 1 to 9 through the analysis validator, code 10
        // against CashflowCode.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {            
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        
        // The same currency automators as in Appaybhother, registered in a different order: all
        // the currRate ones first, then all the xcurrRate ones.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(new CustomizeTaxIdAutomator());        
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr","currRate","dr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr","currRate","cr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt","currRate","srcAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt","currRate","srcAmt"));        
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currDr","xcurrRate","xdr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currCr","xcurrRate","xcr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currSrcAmt","xcurrRate","xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currSrcAmt","xcurrRate","xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrCrAutomator());
        block.addAutomator(AutomatorMarks.XcurrDrAutomator());
        block.addAutomator(AutomatorMarks.XcurrIdAutomator());
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currCr", "xcr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currDr", "xdr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currSrcAmt", "xsrcAmt"));
        // Calculators for the debit and credit amounts, plus Dr_Cr, as in Appaybhother.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        block.addCalculator(CalculatorMarks.Dr_Cr());
        return block;
    }
    
    /**
     * Configures the Appaytax block. It has no line-number calculator, and its defaults applier
     * receives only the home variable. It is always built, but the constructor attaches it only
     * when MASTAX is not "N".
     */
    private Block createAppaytaxBlock() {
        Block block = new Block(Appaytax.class, AppaytaxDBT.class);
        block.setDefaultsApplier(new AppaytaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        // taxId uses the INPUTTAXACTIVE list here, whereas the other blocks use TAXACTIVE.
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("oinvRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("taxRate");
        
        // The tax id, reference date and tax sign must be non-null. accId is checked against
        // Accmas with its LOV, and taxId against EpTax.
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        
        // Account and tax automators come first. Then currId and currRate are linked to two amount
        // pairs, currAmt with amt and srcCurrAmt with srcAmt, through the id, rate and amount
        // automators.
        block.addAutomator(AutomatorMarks.AccIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt","currRate","amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt","currRate","srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt","currRate","amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        
        // One TaxXAutomator is registered for each of five fields: currId, currRate, taxId,
        // taxRate and srcCurrAmt.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
        
        // Each of the four field calculators takes its label from the bundle, so each listed key
        // must exist there or construction fails.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
        // Two package-specific calculators are keyed on recKey and currRate, with labels from the
        // bundle and result names currTotalAmt and homeTotalAmt.
        block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(APPAYBHN.class);
    /**
     * Initialized before the constructor body runs, so every create*Block method can read labels
     * from it. It loads the "appaybhn" bundle through the application's BundleControl.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybhn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block appaybhBlock;
    private final Block appaydtlBlock;
    private final Block appaybhotherBlock;
    private final Block appaylineBlock;
    private final Block appayotherBlock;
    private final Block appaytaxBlock;
    private final Document document;
    private final View documentView;
    /**
     * remarklovSetting and cracclovSetting hold raw setting values, possibly null, and are
     * compared only against "Y" in the create methods.
     */
    private final String remarklovSetting;
    private final String cracclovSetting;
    /**
     * PURCHASE is the 'P' flag passed to the header's two currency automators.
     */
    private static final Character PURCHASE = new Character('P');
    
    /**
     * With no source home, every home value is taken from EpbSharedObjects.
     */
    public APPAYBHN() {
        this(null);
    }

    /**
     * Each of charset, location, org and user is chosen independently: from the source home when
     * one is given, otherwise from EpbSharedObjects. The home's name is always the simple class
     * name.
     */
    public APPAYBHN(ApplicationHome sourceApplicationHome) {
        applicationHome = new ApplicationHome(APPAYBHN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
                
        // All three settings are read once, before any block is built. MASTAX stays a local
        // because it is needed only for the tree and import-action decisions in this constructor.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        cracclovSetting = BusinessUtility.getAppSetting(applicationHome, "CRACCLOV");
        
        // The blocks must be created after the two LOV settings are assigned, because the create
        // methods read them. Being final, each block is assigned exactly once here.
        appaybhBlock = createAppaybhBlock();
        appaydtlBlock = createAppaydtlBlock();
        appaylineBlock = createAppaylineBlock();
        appayotherBlock = createAppayotherBlock();
        appaytaxBlock = createAppaytaxBlock();
        appaybhotherBlock = createAppaybhotherBlock();
        
        // Builds the tree: the header owns Appaydtl and Appaybhother, and Appaydtl owns Appayline
        // and Appayother.
        appaybhBlock.addSubBlock(appaydtlBlock);
        appaybhBlock.addSubBlock(appaybhotherBlock);
        appaydtlBlock.addSubBlock(appaylineBlock);
        appaydtlBlock.addSubBlock(appayotherBlock);
        // A null MASTAX or any value other than "N" attaches the tax block. Example: MASTAX = "N"
        // leaves Appaydtl with only two sub-blocks, and the tax import action at 728 is skipped
        // too.
        if(taxSetting==null||!"N".equals(taxSetting)){
            appaydtlBlock.addSubBlock(appaytaxBlock);
        }
        
        // The Document is rooted at the header block, so it reaches every attached sub-block
        // through the tree built above. applicationHome is added as a value context, and a new
        // security control is set before the view is built.
        document = new Document(appaybhBlock);
        document.addValueContext(applicationHome);
        AppaybhSecurityControl securityControl = new AppaybhSecurityControl();
        document.setSecurityControl(securityControl);
        // The app config is loaded once and shared by the view builder, the transfer action and
        // every import action below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        
        // The int arrays pick which transition and helper functions each group exposes; the
        // function groups interpret the numbers. Each group is installed as its own menu under the
        // group's name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 12, 13, 19, 11});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        //Install Helper function group
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 4, 9, 11, 12, 14, 13, 10, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        
        // Header-level components are installed in this order: shortcut actions, the chat-room
        // action keyed by app code, the transfer action, a null entry, the generate action and the
        // check-number action.
        DocumentViewBuilder.installComponents(documentView, appaybhBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, appaybhBlock, new OpenChatRoomAction(documentView, appaybhBlock, applicationHome.getAppCode()), false);
        DocumentViewBuilder.installComponent(documentView, appaybhBlock, new TransferFromEncashAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, appaybhBlock, null, true);
        DocumentViewBuilder.installComponent(documentView, appaybhBlock, new AppaybhlineGenerateAction(documentView, appaybhBlock), true);
        DocumentViewBuilder.installComponent(documentView, appaybhBlock, new AppaybhGetChkNoAction(documentView, appaybhBlock), true);
        
        // The view-source action reads srcCode, srcRecKey and srcLocId from the current line. The
        // same instance is installed both as a component and as a menu item on the line block.
        Action viewSourceActionForAppayline = new ViewSourceAction(documentView, appaylineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        DocumentViewBuilder.installComponent(documentView, appaylineBlock, viewSourceActionForAppayline);
        DocumentViewBuilder.installMenuItem(documentView, appaylineBlock, new Action[]{viewSourceActionForAppayline});
        
        // Each import action receives the parent of its target block in the tree: the header for
        // Appaybhother, Appaydtl for Appayother and Appaytax. All three use the "APPAYBH" key and
        // the header block.
        DocumentViewBuilder.installComponent(documentView, appaybhotherBlock, new PushImportDocumentLineAction(documentView, appaybhBlock, appConfig, "APPAYBH", appaybhBlock, appaybhotherBlock));
        Action appaybhotherCalculateAction = new AppaybhotherCalculateAction(documentView, appaybhotherBlock);
        DocumentViewBuilder.installComponent(documentView, appaybhotherBlock, appaybhotherCalculateAction, true);
        DocumentViewBuilder.installMenuItem(documentView, appaybhotherBlock, new Action[]{appaybhotherCalculateAction});
        
        DocumentViewBuilder.installComponent(documentView, appayotherBlock, new PushImportDocumentLineAction(documentView, appaydtlBlock, appConfig, "APPAYBH", appaybhBlock, appayotherBlock));
        // This is the same MASTAX test as at 694, so the tax import action exists only when the
        // tax block is in the tree.
        if(taxSetting==null||!"N".equals(taxSetting)){
         DocumentViewBuilder.installComponent(documentView, appaytaxBlock, new PushImportDocumentLineAction(documentView, appaydtlBlock, appConfig, "APPAYBH", appaybhBlock, appaytaxBlock));
        }                
        // The calculate actions for Appaybhother and Appayother are each installed once as a
        // component and once as a menu item, sharing a single instance.
        Action appayotherCalculateAction = new AppayotherCalculateAction(documentView, appayotherBlock);
        DocumentViewBuilder.installComponent(documentView, appayotherBlock, appayotherCalculateAction, true);
        DocumentViewBuilder.installMenuItem(documentView, appayotherBlock, new Action[]{appayotherCalculateAction});
        
        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
       
    }
        
    
}
