/*
 * Builds a document-editing application on the framework. Its header block holds customer,
 * currency, tax, address and total fields, its line block holds stock, quantity, price and
 * purchase fields, and optional reference, kit, supplier, sbom and batch blocks sit beside trace,
 * comment and attachment blocks. All assembly happens in the constructor: it reads system
 * settings, app settings and privileges first, then calls the create*Block methods, which use
 * those values to pick LOVs, read-only fields, validators and automators. The constructor then
 * links the blocks into a tree under the header, wraps the tree in a Document, attaches a
 * field-level security control and builds the view with its menus and actions. After that the
 * framework drives the app through action() to open or add documents, through
 * topBlockBeanChanged() on header changes, and through close().
 */
package com.solrolin.app.sochgn;

import com.bririren.beans.DocComment;
import com.bririren.beans.DocumentTrace;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnFromKit;
import com.bririren.beans.UomView;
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
import com.bririren.pst.entity.Crmcampaign;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpAttach;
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
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Sbookmas;
import com.bririren.pst.entity.Sochgline;
import com.bririren.pst.entity.SochglineBatch;
import com.bririren.pst.entity.SochglineKit;
import com.bririren.pst.entity.SochglineSbom;
import com.bririren.pst.entity.SochglineSupp;
import com.bririren.pst.entity.Sochgmas;
import com.bririren.pst.entity.Sochgref;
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
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.TmpGinputb;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.sochgn.ginputb2b.SochgnB2bInputAction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSastAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeBinIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeTimeslotIdOnlineValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.CustomizeWhIdValidator;
import com.solrolin.epbtls.framework.validator.DlyTimeValidator;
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
import com.solrolin.app.sinvn.DocCommentDBT;
import com.solrolin.app.son.CustomizeDattnToAutomator;
import com.solrolin.app.son.CustomizeDocrefIdAutomator;
import com.solrolin.app.son.CustomizeOtherCostAutomator;

/**
 * Implements both the application contract and DocumentListener, and registers itself as the
 * listener of its own Document, so header bean changes call back into topBlockBeanChanged. Every
 * block, the document and the view are final fields, each set once in the constructor and never
 * replaced, so any later reconfiguration means building a new SOCHGN instance.
 */
public class SOCHGN extends AbstractApplication implements DocumentListener{
    
    @Override
    public ApplicationHome getApplicationHome(){ 
        // Returns the home built in the constructor. Its app code is always "SOCHGN", and its
        // location, organisation, user and charset come either from the caller's home or from
        // EpbSharedObjects, so other code can read them back from here.
        return applicationHome;
    }
    
    @Override
    public View getApplicationView(){           
        // Returns the view made by DocumentViewBuilder.buildDocumentView near the end of the
        // constructor, with every menu and action already installed; close() cleans up this same
        // object.
        return documentView; 
    }
    
    /**
     * The order of this array fixes the block order the framework sees. TrnFromKit, TmpGinput and
     * TmpGinputb are given as bare blocks with no DBT, so they are known to the app without being
     * in the document tree. Optional blocks are listed even when their setting keeps them out of
     * the tree.
     */
    @Override
    public Block[] getBlocks(){                 
        // Each call creates new bare Block objects for TrnFromKit, TmpGinput and TmpGinputb, so
        // those three are never the same instance across calls. The other ten entries are the
        // final fields set in the constructor and are identical on every call.
        return new Block[]{
            sochgmasBlock,
            sochglineBlock,
            sochgrefBlock,
            documentTraceBlock,
            docCommentBlock,
            sochglineKitBlock,
            sochglineSuppBlock,
            sochglineSbomBlock,
            sochglineBatchBlock,
            new Block(TrnFromKit.class, null),
            epAttachBlock,
            new Block(TmpGinput.class, null),
            new Block(TmpGinputb.class, null) 
        }; 
        
    }
    
    /**
     * Any failure during view cleanup is logged and reported as 1. Success returns 0, and no
     * exception escapes to the caller.
     */
    @Override
    public int close(final int closeCondition){ 
        // closeCondition is never read, so every close request takes the same path: clean up the
        // view, then report 0. Catching Throwable rather than Exception means errors thrown during
        // cleanup, not only exceptions, are also turned into the return value 1.
        try{ 
            documentView.cleanup(); 
            return 0; 
        }catch(Throwable throwable){ 
            // The app object itself is passed as the log message and the throwable as its cause,
            // so the entry carries this instance's toString text alongside the stack trace.
            LOG.error(this, throwable); 
            return 1; 
        }
    }
    
    /**
     * Runs each time the header bean changes. It re-runs only the
     * LegacyDocumentHeadRelatedInformationValidator tied to custId against the copy, so
     * information tied to the customer is refreshed without checking the whole header.
     */
    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy){ 
        // The loop walks every header validator registered in createSochgmasBlock. With the
        // current build exactly one of them passes both tests: the
        // LegacyDocumentHeadRelatedInformationValidator added right after DocDateValidator.
        // Renaming or reordering its field list there changes what this loop finds.
        for(Validator validator : sochgmasBlock.getValidators()){
            // It matches on the first associated field name only. A validator of this type bound
            // to another field, or one with custId in any position but the first, is skipped.
            if( (validator instanceof LegacyDocumentHeadRelatedInformationValidator) 
                && "custId".equals(validator.getAssociatedFieldNames()[0]) 
            ){ 
                // The validator gets the header's value contexts before validating and is cleaned
                // up right after, since it runs outside the block's normal validation cycle. The
                // null second argument passes no value context to validate.
                validator.initialize(sochgmasBlock.getValueContexts()); 
                validator.validate(topBlockBeanCopy, null); 
                validator.cleanup();
            }
        }
    }
    
    /**
     * Handles open and add requests from other apps. An open request uses the source compound view
     * if present, else the sample beans. If neither is present, or the context is of some other
     * type, nothing happens. The return value is always null.
     */
    @Override
    public ValueContext action(ValueContext valueContext){ 
        if(valueContext instanceof OpenDocumentActionValueContext){ 
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext)valueContext;  
            Character todoType = openDocumentActionValueContext.getTodoType();
            if(openDocumentActionValueContext.getSourceCompoundView() != null){
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType); 
            }else if(openDocumentActionValueContext.getSourceSampleBeans() != null){
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        }else if(valueContext instanceof AddDocumentActionValueContext){
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext)valueContext; 
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView()); 
        }
        return null; 
    }
    
    /**
     * Builds the header block. Several fields become read-only or validated depending on settings
     * and privileges, so the same screen can behave differently per location, organisation and
     * user.
     */
    private Block createSochgmasBlock() {
        // This is the only block in the create* methods built with a null DBT class; every other
        // one passes its own *DBT class as the second argument. It is also the root from which the
        // Document is built in the constructor.
        Block block = new Block(Sochgmas.class, null); 
        // The transform list keeps separate marks for the billing and the d-prefixed delivery
        // city, state, country and zone codes. It also has one GlanaDtl mark for each of the ten
        // analysis codes, matching the ten anaId LOVs registered further down.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name()); 
        block.addTransformSupport(PQMarks.Trade_Name()); 
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name()); 
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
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
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Storemas_ConsignmentStoreName());
        block.addTransformSupport(PQMarks.EpEmp_Name2()); 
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
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe()); 
        block.addTransformSupport(PQMarks.Paytype_Name());
        // Three SystemConstantMarks entries follow the PQMarks ones, one each for the document
        // status flag, the consignment flag and the tax flag.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        // registerLOVBean binds a field name to a bean from LOVBeanMarks, and one bean kind may
        // back several fields. COUNTRY serves countryId and dcountryId, EMPEDIT serves empId and
        // empId2, and CUSTOMERADDR serves both address keys.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        // marking is the only header LOV given a creator app code; setCreatorAppCode("MARKING") is
        // called on the bean before it is registered.
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT().setCreatorAppCode("MARKING"));
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // The delivery country reuses the plain COUNTRY bean, while the delivery city, state and
        // zone get their own DCITY, DSTATE and DZONE beans below.
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
        block.registerLOVBean("consignmentStoreId", LOVBeanMarks.STORECONSIGNMENTCUST());
        
        // anaId1 to anaId10 map one to one onto GLANAID01 to GLANAID10. The line and kit blocks
        // register the same ten pairs, so an analysis code offers the same list at every level.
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
        
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT()); 
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR()); 
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        // attnTo and dattnTo use different contact beans, CUSTCONTACT and CUSTCONTACTDETAIL, and
        // dattnTo also gets CustomizeDattnToAutomator further down.
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT()); 
        block.registerLOVBean("dattnTo", LOVBeanMarks.CUSTCONTACTDETAIL());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        // With TIMESLOTLOV "B", timeslotId uses the postal online LOV and gets an automator. Any
        // other value, or null, uses the plain TIMESLOT LOV without that automator. The timeslot
        // validator below is added in both cases.
        String timeslotLov = BusinessUtility.getSetting("TIMESLOTLOV");
        if (timeslotLov != null && "B".equals(timeslotLov)) {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTPOSTAL_OL());
            block.addAutomator(AutomatorMarks.TimeslotIdAutomator());
        } else {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        }
        block.addValidator(new CustomizeTimeslotIdOnlineValidator());

        // The remark LOV is registered only when REMARKLOV is exactly "Y". Every block in this
        // class uses the same rule.
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // Read-only registration only adds names, and nothing in this class removes one. Each
        // later branch can therefore lock a field, but no branch can unlock it. orgId, locId and
        // userId are locked whatever the settings say.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        //SO Source part
        block.registerReadOnlyFieldName("soDocId");
        block.registerReadOnlyFieldName("soLocId"); 
        block.registerReadOnlyFieldName("soRecKey");
        //total information
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("oriTotalProfit");
        block.registerReadOnlyFieldName("oriGrossMargin");
        
        // CHGTAXID "N" locks both taxFlg and taxId. taxId can also be locked by the missing
        // CHANGETAX privilege below, so it is editable only when both allow it.
        String changeTaxIdSetting = BusinessUtility.getAppSetting(applicationHome, "CHGTAXID");
        if(changeTaxIdSetting != null && "N".equals(changeTaxIdSetting)){ 
            block.registerReadOnlyFieldName("taxFlg");
            block.registerReadOnlyFieldName("taxId");
        }
        // taxRate stays editable only when MODIFYTAXRATE is exactly "Y". Null locks it.
        if(!"Y".equals(taxRateModifySetting)){ 
            block.registerReadOnlyFieldName("taxRate");
        }
        
        // CURRCONT "Y" locks both currency and its rate together, so the pair cannot drift apart.
        String currcontSetting = BusinessUtility.getAppSetting(applicationHome, "CURRCONT"); 
        if(currcontSetting != null && "Y".equals(currcontSetting)){
            block.registerReadOnlyFieldName("currId");
            block.registerReadOnlyFieldName("currRate");     
        }
        
        // The CHANGETERM privilege is checked per user and location on every build. Without it
        // termId is read-only.
        boolean changeTermId = com.bririren.persistence.utl.BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SOCHG", "CHANGETERM");
        if(!changeTermId){
            block.registerReadOnlyFieldName("termId");
        }
        // The same changeTaxId flag also locks taxId on the line block. One missing CHANGETAX
        // privilege therefore freezes the tax code on the header and on every line together.
        if(!changeTaxId){
            block.registerReadOnlyFieldName("taxId");
        }
        // These quantity, cost, profit, transfer-cost and home-currency totals are locked for
        // every user and every setting; no branch in this method makes them editable.
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("totalProfit");
        block.registerReadOnlyFieldName("grossMargin");
        block.registerReadOnlyFieldName("totalTrnCost");
        block.registerReadOnlyFieldName("totalTrnProfit");
        block.registerReadOnlyFieldName("grossTrnMargin");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeGrandTotal");
        
        // Unless BILLADDR is exactly "Y", the whole billing address group is read-only, including
        // billAddrKey and its city, state, country and zone codes.
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR"); 
        if(!"Y".equals(billAddrSetting)){ 
            block.registerReadOnlyFieldName("billAddrKey");
            block.registerReadOnlyFieldName("addrName");
            block.registerReadOnlyFieldName("address1");
            block.registerReadOnlyFieldName("address2");
            block.registerReadOnlyFieldName("address3");
            block.registerReadOnlyFieldName("address4");
            block.registerReadOnlyFieldName("phone");
            block.registerReadOnlyFieldName("cityId");
            block.registerReadOnlyFieldName("stateId");
            block.registerReadOnlyFieldName("countryId");
            block.registerReadOnlyFieldName("zoneId");
            block.registerReadOnlyFieldName("postalcode");
            block.registerReadOnlyFieldName("fax");
        }
        
        // With CUSTCONT "Y", custId and name are read-only and no customer LOV is registered.
        // block.getLOVBean("custId") used by the Customer validator below then returns whatever
        // the block holds for an unregistered field.
        String disallowcustSetting = BusinessUtility.getAppSetting(applicationHome, "CUSTCONT"); 
        if(disallowcustSetting != null && "Y".equals(disallowcustSetting)){
            block.registerReadOnlyFieldName("custId");
            block.registerReadOnlyFieldName("name");
        }else{
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        }
        
        // GENPROJ and NOTVALIDATEPROJ are read from the SON app at this location and organisation,
        // not from this app.
        String genProjSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "GENPROJ"); 
        String notvalidProjSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "NOTVALIDATEPROJ"); 
        
        // Each NotNullValidator and ForeignDatabaseValidator in this class passes 2 as its last
        // argument, and each AnalysisCodeDatabaseValidator passes 2 as its second. locId and orgId
        // are required here although they are read-only, so their values must be set by code
        // rather than by the user.
        block.addValidator(new NotNullValidator("locId", 2)); 
        block.addValidator(new NotNullValidator("orgId", 2)); 
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2)); 
        block.addValidator(new NotNullValidator("currId", 2)); 
        block.addValidator(new NotNullValidator("currRate", 2)); 
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{ "custId" }, block.getLOVBean("custId"), 2));
        // projId is checked against Projmas only when both settings are present and neither is
        // "Y". A null in either one skips the check.
        if (genProjSetting != null && !YES.equals(genProjSetting) && notvalidProjSetting!=null && !YES.equals(notvalidProjSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        }
        // bookId has the SBOOKMAS LOV registered above, but this validator uses the shorter
        // constructor without an LOV bean. The vslId, campaignId, tradeId and transportId checks
        // below follow the same pattern although those fields have LOVs too.
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{ "deptId" }, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{ "empId" }, block.getLOVBean("empId"), 2));
        // empId2 is checked against EpEmp.empId through a mapping of its own, so both employee
        // fields are validated against the same table.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{ "empId" }, new String[]{ "empId2" }, block.getLOVBean("empId2"), 2));
        // Marking is matched on marking together with orgId. A marking code is accepted only when
        // it exists for the document's organisation, the same two-column rule the currency check
        // applies further down.
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{ "marking", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{ "termId" }, block.getLOVBean("termId"),  2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        // saletypeId is checked by CustomizeSaletypeIdValidator instead of a
        // ForeignDatabaseValidator, just as timeslotId is checked by its own Customize* validator
        // above.
        block.addValidator(new CustomizeSaletypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", block.getLOVBean("salescat1Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", block.getLOVBean("salescat2Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", block.getLOVBean("salescat3Id"), 2));
        // These billing address checks are added whatever BILLADDR says. Even when the billing
        // group is read-only, a value sitting in those locked fields is still checked against the
        // city, state, country and zone masters.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // The delivery address fields reuse the city, state, country and zone tables, mapping each
        // d* field to the key column of its master.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // Currency is validated as the pair orgId and currId, so a currency code that exists only
        // under another organisation is rejected.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{ "orgId", "currId" }, 2));
        // consignmentStoreId is mapped onto the storeId key of Storemas, in the same two-name form
        // the delivery address checks use just above.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "consignmentStoreId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{ "taxId" }, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        // DlyTimeValidator is added unconditionally; DlyTimeAutomator is registered further down
        // among the header automators.
        block.addValidator(new DlyTimeValidator());
        //checking &anaxxxId
        if("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))){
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

        // DocDateValidator is added unconditionally, and DocDateAutomator is registered below with
        // the other automators.
        block.addValidator(new DocDateValidator());
        // This is the validator that topBlockBeanChanged finds and re-runs by its custId field
        // name. If the field name here changes, that lookup stops matching.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        // Automators are added in this order. Currency and tax come before the customer automator,
        // so keep the order unless the framework is known not to depend on it.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());  
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator()); 
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.DlyTimeAutomator());
        // CustomizeDattnToAutomator is imported from com.solrolin.app.son, as are the docref and
        // other-cost automators used by the reference and sbom blocks. Changes in that package
        // therefore reach these blocks too.
        block.addAutomator(new CustomizeDattnToAutomator());
        // Both postal code fields use the same SGPOSTAL bean. These two LOVs are registered after
        // the automators, unlike every other LOV in this method.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.registerLOVBean("dpostalcode", LOVBeanMarks.SGPOSTAL());
        // Each postal code automator fills only the first address line of its own address:
        // postalcode fills address1, dpostalcode fills daddress1.
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("dpostalcode", "daddress1"));
        
        //.bundle registered
        block.registerFormGroup("sochgnGroup1", bundle.getString("SOCHGN_GROUP_1"));
        block.registerFormGroup("sochgnGroup2", bundle.getString("SOCHGN_GROUP_2"));
        block.registerFormGroup("sochgnGroup3", bundle.getString("SOCHGN_GROUP_3"));
        block.registerFormGroup("sochgnGroup4", bundle.getString("SOCHGN_GROUP_4"));
        block.registerFormGroup("sochgnGroup5", bundle.getString("SOCHGN_GROUP_5"));
        block.registerFormGroup("sochgnGroup6", bundle.getString("SOCHGN_GROUP_6"));
        block.registerFormGroup("sochgnGroup7", bundle.getString("SOCHGN_GROUP_7"));
        
        // registered formPair
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate"); 
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");

        // HEADCOLFOCUS sets the first focused header field. A blank or whitespace-only value is
        // ignored rather than passed on.
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        if( fieldName!=null && fieldName.trim().length()!=0 ){
            block.setRequestFocusFieldName(fieldName.trim());
        }
        
        return block;
    }
    
    /**
     * Builds the line block. The max calculator on lineNo is shared with the defaults applier, so
     * a new line's number follows from the current maximum.
     */
    private Block createSochglineBlock() {
        Block block = new Block(Sochgline.class, SochglineDBT.class);
        // The calculator is created and added to this block before setDefaultsApplier runs, so the
        // applier receives an instance already registered on the same block. The reference, kit,
        // sbom and batch blocks repeat this pattern, each with its own MaxCalculator.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        // Every block gets its own new ApplicationHomeVariable wrapped around the shared home,
        // rather than the home object itself.
        block.setDefaultsApplier(new SochglineDefaultsApplier(
                new ApplicationHomeVariable(applicationHome),
                maxLineNoCalculator));
        block.setDuplicateResetter(new SochglineDuplicateResetter());

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName()); 
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName()); 
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name()); 
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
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
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.EpTax_Name());
        // These names are pool fields from TmpQtydtl shown on each line, such as available and
        // incoming quantity and line colour. They are not Sochgline columns.
        block.setupTransformSupportPool(
            TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
            "atdQty",   
            "atpQty",   
            "incomingQty",  
            "inqcQty",  
            "lineMsg",  
            "colorMap", 
            "packQty",
            "outerPackQty"
        }));  
        // Line type, unit weight UOM and the two kit flags get SystemConstantMarks transform
        // supports. The two Kitmas flags are added only on this block, not on the kit block.
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom()); 
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());

        // accId, dlycodeId, dlytypeId, dlyzoneId and taxId have LOVs only on this block among the
        // line-level blocks, and each of them is checked by a foreign-key validator further down.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE()); 
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE()); 
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS()); 
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // The name PLUMASSALECUST appears twice, as the LOV for pluId here and as the string
        // passed to PluIdValidator below, so the lookup list and the check share one code.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // UOMLOV "N" limits uom and purUom to units defined for the stock item. Any other value,
        // including null, offers the full STKUOM list.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if(uomlovSetting != null && "N".equals(uomlovSetting)){
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
            block.registerLOVBean("purUom", LOVBeanMarks.PURUOMREFSTK());
        }else{
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        
        block.registerLOVBean("anaId1" ,LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2" ,LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3" ,LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4" ,LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5" ,LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6" ,LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7" ,LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8" ,LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9" ,LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10",LOVBeanMarks.GLANAID10());
        // refStkId always gets the STKMASCUST LOV, but it is validated only when the STKMASCUST
        // setting is exactly "N".
        block.registerLOVBean("refStkId",LOVBeanMarks.STKMASCUST());
        
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // SLISTPRICE is read under the STKMAS app code from a copy of the home, so this block's
        // home keeps its own app code. listPrice is locked only when the setting exists and is not
        // "Y"; null leaves it editable.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE"); 
        if(listpricechgSetting != null && !"Y".equals(listpricechgSetting)){
            block.registerReadOnlyFieldName("listPrice");
        }

        // With QTYPRICECONT "Y", the QTY and PRICE privileges decide editability. Without QTY,
        // every sales and purchase quantity and UOM field is locked. Without PRICE, discount, net
        // and list price are locked. Otherwise only the uomRatio and stkQty settings apply.
        String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICECONT"); 
        if("Y".equals(qtyPriceSetting)){
            boolean qtyPri = com.bririren.persistence.utl.BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SOCHG", "QTY");
            boolean pricePri = com.bririren.persistence.utl.BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SOCHG", "PRICE");
            if(qtyPri){
                // DISABLEUOMRATIO locks the ratios for any non-null value except "N". This is
                // unlike the "Y"-only checks used elsewhere.
                String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
                if(disableUomRatio != null && !"N".equals(disableUomRatio)){
                    block.registerReadOnlyFieldName("uomRatio");
                    block.registerReadOnlyFieldName("purUomRatio");
                }
                // disableStkQty holds the DISABLESTKQTY value read in the constructor. For
                // example, with QTY granted and DISABLESTKQTY "Y", stkQty and purStkQty are locked
                // while uomQty and purUomQty stay editable.
                if("Y".equals(disableStkQty)){
                    block.registerReadOnlyFieldName("stkQty"); 
                    block.registerReadOnlyFieldName("purStkQty");
                }
            }else{    //without quantity privilege
                block.registerReadOnlyFieldName("uomQty");
                block.registerReadOnlyFieldName("uom");
                block.registerReadOnlyFieldName("uomRatio");
                block.registerReadOnlyFieldName("stkQty");

                block.registerReadOnlyFieldName("purUomQty");
                block.registerReadOnlyFieldName("purUom");
                block.registerReadOnlyFieldName("purUomRatio");
                block.registerReadOnlyFieldName("purStkQty");
            }
            // The PRICE check runs whether or not QTY was granted. listPrice may already be locked
            // by SLISTPRICE above, and registering it a second time adds nothing.
            if(!pricePri){  //without Price
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
                block.registerReadOnlyFieldName("listPrice");
            }
        }else{
            // This branch repeats the QTY-granted rules without checking any privilege. With
            // QTYPRICECONT anything but "Y", discChr, netPrice and listPrice stay open unless
            // SLISTPRICE has already locked listPrice.
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if(disableUomRatio != null && !"N".equals(disableUomRatio)){
                block.registerReadOnlyFieldName("uomRatio");
                block.registerReadOnlyFieldName("purUomRatio");
            }
            if("Y".equals(disableStkQty)){
                block.registerReadOnlyFieldName("stkQty");
                block.registerReadOnlyFieldName("purStkQty");
            }
        }
        
        if(!changeTaxId){
            block.registerReadOnlyFieldName("taxId");
        }
                
        // The record and master keys and the trace key are locked on every line.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
	// oriRecKey and uomId are registered twice in this method; the repeat adds no further
	// restriction.
	block.registerReadOnlyFieldName("oriRecKey");
        // taxRate follows the same MODIFYTAXRATE rule as the header: only the exact value "Y"
        // leaves it editable, so null, "N" or a lower-case "y" all lock it.
        if(!"Y".equals(taxRateModifySetting)){
            block.registerReadOnlyFieldName("taxRate");
        }
        block.registerReadOnlyFieldName("uomId");
        // discNum is locked on every line, while discChr stays editable unless the PRICE rule
        // above locks it. The line discount is therefore entered through discChr.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        // The stkattr1Id to stkattr5Id fields are locked, while stkattr1 to stkattr5 carry LOVs
        // and stay editable. The validators below check attributes 1 and 2 against stkId, and
        // attributes 3 to 5 against these locked id fields.
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("comDlyDate"); 
        block.registerReadOnlyFieldName("expDlyDate"); 
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purHeadDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        
        block.registerReadOnlyFieldName("oriDpQty");
        block.registerReadOnlyFieldName("oriDoQty");
        block.registerReadOnlyFieldName("oriInvQty");
        block.registerReadOnlyFieldName("oriRncQty");
        block.registerReadOnlyFieldName("oriCrnQty");
        block.registerReadOnlyFieldName("oriCinvQty");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        // lineTotalNet, lineTax and lineTotalWithTax are locked here and feed the three
        // LinkedValueCalculators at the end of this method, which fill the matching header totals.
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        
        block.registerReadOnlyFieldName("oriOut3plQty");
        block.registerReadOnlyFieldName("oriSalesCost");
        block.registerReadOnlyFieldName("oriStkQty");
        block.registerReadOnlyFieldName("oriStkId");
        block.registerReadOnlyFieldName("oriUom");
        block.registerReadOnlyFieldName("oriUomQty");
        block.registerReadOnlyFieldName("oriUomRatio");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("oriNetPrice");
        block.registerReadOnlyFieldName("oriListPrice");
        block.registerReadOnlyFieldName("oriDescChr");
        block.registerReadOnlyFieldName("oriDescNum");
        block.registerReadOnlyFieldName("uomId");
        // The po* fields are locked on every line, and poNetPrice is also bound to the PURPRICE
        // privilege in the constructor's security control.
        block.registerReadOnlyFieldName("poRecKey");
        block.registerReadOnlyFieldName("poLineRecKey");
        block.registerReadOnlyFieldName("poNetPrice");
        block.registerReadOnlyFieldName("poStkQty");
        block.registerReadOnlyFieldName("poSuppId");
        block.registerReadOnlyFieldName("poName");
        // The home-currency line amounts, lineCost and lineTrnCost are locked. The constructor
        // binds the home amounts to SALEPRICE, lineCost to COSTPRICE and lineTrnCost to
        // TRNCOSTPRICE.
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("lineCost");
        block.registerReadOnlyFieldName("lineTrnCost");
        block.registerReadOnlyFieldName("skuId");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("pickQty");
        
        // UOMREFSTK and STKMASCUST are read once here and used by the conditional validators
        // below.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

        // Ten fields are required on every line: name, both sales quantities, list, discount and
        // net prices, unitWeight, storeId and both purchase quantities. discNum is required
        // although it is locked, so its value must come from code.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2)); 
        block.addValidator(new NotNullValidator("stkQty", 2)); 
        block.addValidator(new NotNullValidator("listPrice", 2)); 
        block.addValidator(new NotNullValidator("discNum", 2)); 
        block.addValidator(new NotNullValidator("netPrice", 2)); 
        block.addValidator(new NotNullValidator("unitWeight", 2)); 
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{ "deptId" }, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{ "empId" }, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
	// storeId is checked against StoremasLocView rather than Storemas, together with the
	// STOREMASLOC LOV registered above.
	block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"), 2));
        // UOM validation runs only for UOMREFSTK "N" or "S". The kind of validator follows UOMLOV:
        // "N" checks units against the stock item, any other value checks them against the UOM
        // table.
        if("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)){
            if(uomlovSetting != null && "N".equals(uomlovSetting)){
                block.addValidator(new CustomizeUomValidator());
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            }else{
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }
            // Whichever UOMLOV branch ran, the no-argument CustomizeUomForeignDatabaseValidator
            // and the purUomId one are added as well. For example, UOMREFSTK "S" with UOMLOV "N"
            // adds the two CustomizeUomValidators plus these two, while UOMREFSTK null adds no UOM
            // check at all.
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));
        }
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{ "accId" }, block.getLOVBean("accId"), 2));        
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{ "taxId" }, block.getLOVBean("taxId"), 2));
        // purAccId is mapped onto Supplier.suppId and uses its SUPPLIEREDIT bean, the same mapping
        // the kit and supplier blocks use.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{ "suppId" }, new String[]{"purAccId"}, block.getLOVBean("purAccId"), 2));
        // purCurrId is checked with orgId against the EpCurr key pair, so the purchase currency
        // follows the same organisation rule as the header currency.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{ "orgId", "currId" }, new String[]{"orgId", "purCurrId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2)); 
        // Attribute 1 and 2 values are checked together with stkId, so a value valid for one stock
        // item fails on a line carrying another item. Attributes 3 to 5 are checked against their
        // locked stkattrnId fields instead.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{ "stkId", "stkattr1" }, 2));        
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{ "stkId", "stkattr2" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{ "stkattr3Id", "stkattr3" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{ "stkattr4Id", "stkattr4" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{ "stkattr5Id", "stkattr5" }, 2));
        // The five attribute id fields are then checked on their own against their master tables.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));        
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // refStkId is checked against StkmasCust only when STKMASCUST is exactly "N".
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        //checking &anaxxxId
        if("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))){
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
        // The two true flags are passed only for pluId and stkId; storeId uses the shorter
        // constructor.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "pluId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "stkId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "storeId"));

        // The line automators are added in this sequence: stock and PLU first, then list price,
        // discount and net price, then quantity and UOM, then tax, currency, line type, name and
        // the five attributes. The purchase-side set follows.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument()); 
        block.addAutomator(AutomatorMarks.ListPriceAutomator()); 
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument()); 
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument()); 
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument()); 
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument()); 
        // TaxIdAutomator and the no-argument CurrIdAutomator are added here but not on the kit
        // block.
        block.addAutomator(AutomatorMarks.TaxIdAutomator()); 
        block.addAutomator(AutomatorMarks.CurrIdAutomator()); 
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        // Attributes 1 and 2 use the ...ForDocument automators here, while the kit block uses the
        // plain Stkattr1Automator and Stkattr2Automator.
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument()); 
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument()); 
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
       
        // These overloads apply the same price, quantity and UOM logic to the purchase-side field
        // set, so sales and purchase values are worked out by the same rules.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty")); 
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty")); 
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty")); 
        block.addAutomator(AutomatorMarks.StkQtyAutomator("purUomQty", "purUomRatio", "purStkQty")); 
        // SuppIdAutomator receives purAccId, purAccName, purCurrId and purCurrRate, and the
        // CurrIdAutomator added next receives the same currency and rate pair.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName","purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId","purCurrRate")); 
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument()); 
        // CustomizeLinePurTotalAutomator is the only custom automator on the line block, and the
        // kit block has none.
        block.addAutomator(new CustomizeLinePurTotalAutomator());
        // DefDiscChrAutomator works on purHeadDiscChr and purHeadDiscNum, and purHeadDiscNum is
        // locked earlier in this method.
        block.addAutomator(AutomatorMarks.DefDiscChrAutomator("purHeadDiscChr","purHeadDiscNum"));
        // The delivery type automator is added only when STKCAT8PB is "Y".
        if("Y".equals(BusinessUtility.getSetting("STKCAT8PB"))){
            block.addAutomator(AutomatorMarks.DlytypeIdAutomatorForDocument());
        }

        // STKNAMEUOM "Y" shows a stock-name tooltip and marks uom in red where it differs from
        // uomId. Otherwise the tooltip shows the line name.
        if("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))){
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        }else{
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }        
        // The remark tooltip is added after the STKNAMEUOM branch, so remark has a tooltip
        // whichever branch ran.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Each linked calculator sums a line field into its header total. For example, lines with
        // lineTotalNet 10 and 15 give the header totalNet 25.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Sochgmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Sochgmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Sochgmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        // COLFOCUS is passed as read, with no blank check, unlike HEADCOLFOCUS on the header.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
        return block;
    }
    
    /**
     * Builds the reference block. Line numbers come from the shared max calculator, and docrefId
     * has its own automator.
     */
    private Block createSochgrefBlock(){     
        // The reference block sets its duplicate resetter before its max calculator and defaults
        // applier, the reverse of the line block's sequence.
        Block block = new Block(Sochgref.class, SochgrefDBT.class);
        block.setDuplicateResetter(new SochgrefDuplicateResetter());
        
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");    
        block.addCalculator(maxLineNoCalculator);
 
        block.setDefaultsApplier(new SochgrefDefaultsApplier(
                new ApplicationHomeVariable(applicationHome),
                maxLineNoCalculator ));
        
        // docrefId is the only field with a fixed LOV here, and it also gets
        // CustomizeDocrefIdAutomator. No validator is added to this block, so no reference field
        // is checked for null or against a master.
        block.registerLOVBean("docrefId", LOVBeanMarks.DOCREFMAS());
        if("Y".equals(remarklovSetting)){    
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.addAutomator(new CustomizeDocrefIdAutomator());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        
        return block;
    }
    
    /**
     * Builds the kit block. It mirrors the line block's LOVs, read-only and quantity/price rules,
     * and checks kit fields against the same masters. It has no tax, currency, delivery or linked
     * total calculators.
     */
    private Block createSochglineKitBlock(){     
        Block block = new Block(SochglineKit.class, SochglineKitDBT.class);
        
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");    
        block.addCalculator(maxLineNoCalculator);
 
        block.setDefaultsApplier(new SochglineKitDefaultsApplier(
                new ApplicationHomeVariable(applicationHome),
                maxLineNoCalculator));

        block.setDuplicateResetter(new SochglineKitDuplicateResetter());

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // Epappcharset_SrcCodeName is added here and on the supplier block but not on the line
        // block.
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName()); 
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName()); 
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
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
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
            "atdQty",
            "atpQty",
            "incomingQty",
            "inqcQty",
            "lineMsg",
            "colorMap",
            "packQty",
            "outerPackQty"
        }));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom()); 
        
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // UOMLOV is read again for the kit block and picks the same beans as on the line block:
        // "N" gives SALESUOMREFSTK and PURUOMREFSTK, any other value gives STKUOM for both.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if(uomlovSetting != null && "N".equals(uomlovSetting)){
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
            block.registerLOVBean("purUom", LOVBeanMarks.PURUOMREFSTK());
        }else{
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("purAccId",LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purCurrId",LOVBeanMarks.CURR());
        block.registerLOVBean("projId",LOVBeanMarks.PROJMAS());
        block.registerLOVBean("deptId",LOVBeanMarks.DEPTEDIT());
        
        block.registerLOVBean("anaId1" ,LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2" ,LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3" ,LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4" ,LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5" ,LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6" ,LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7" ,LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8" ,LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9" ,LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10",LOVBeanMarks.GLANAID10());        
        
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // Unlike the line, reference, supplier, sbom and batch blocks, the kit block does not lock
        // mainRecKey or masRecKey. It also registers none of the ori*Qty, po*, line total or
        // home-currency fields.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("oriDescChr");
        block.registerReadOnlyFieldName("oriDescNum");
        block.registerReadOnlyFieldName("oriNetPrice");
        block.registerReadOnlyFieldName("oriListPrice");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("oriSalesCost");
        block.registerReadOnlyFieldName("oriStkQty");
        block.registerReadOnlyFieldName("oriStkId");
        block.registerReadOnlyFieldName("oriUom");
        block.registerReadOnlyFieldName("oriUomQty");
        block.registerReadOnlyFieldName("oriUomRatio");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purHeadDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("skuId");
        block.registerReadOnlyFieldName("stdCost");
        
        
        
        // SLISTPRICE is read again through a fresh STKMAS-coded copy of the home, with the same
        // null-leaves-editable rule as the line block.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE"); 
        if(listpricechgSetting != null && !"Y".equals(listpricechgSetting)){
            block.registerReadOnlyFieldName("listPrice");
        }
 
        // The QTYPRICECONT rules match the line block, but only sales-side fields are locked here.
        // The purchase quantity fields stay editable whatever privilege the user has.
        String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICECONT");
        if("Y".equals(qtyPriceSetting)){
            boolean qtyPri = com.bririren.persistence.utl.BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SOCHG", "QTY");
            boolean pricePri = com.bririren.persistence.utl.BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SOCHG", "PRICE");
            if(qtyPri){
                // For example, with QTY granted, DISABLEUOMRATIO "Y" and DISABLESTKQTY "Y", only
                // uomRatio and stkQty are locked on a kit row; purUomRatio and purStkQty are never
                // registered in this block.
                String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
                if(disableUomRatio != null && !"N".equals(disableUomRatio)){
                    block.registerReadOnlyFieldName("uomRatio");
                }
                if("Y".equals(disableStkQty)){
                    block.registerReadOnlyFieldName("stkQty"); 
                }
            }else{    //without quantity privilege
                block.registerReadOnlyFieldName("uomQty");
                block.registerReadOnlyFieldName("uom");
                block.registerReadOnlyFieldName("uomRatio"); 
                block.registerReadOnlyFieldName("stkQty"); 
            }
            if(!pricePri){  //without Price
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
                block.registerReadOnlyFieldName("listPrice");
            }
        }else{
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if(disableUomRatio != null && !"N".equals(disableUomRatio)){
                block.registerReadOnlyFieldName("uomRatio");
            }
            if("Y".equals(disableStkQty)){
                block.registerReadOnlyFieldName("stkQty");
            }
        }
        
        // UOMREFSTK and STKMASCUST are read again for this block, and the UOM and refStkId
        // validators below take the same branches as on the line block.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2)); 
        block.addValidator(new NotNullValidator("stkQty", 2)); 
        block.addValidator(new NotNullValidator("listPrice", 2)); 
        block.addValidator(new NotNullValidator("discNum", 2)); 
        block.addValidator(new NotNullValidator("netPrice", 2)); 
        block.addValidator(new NotNullValidator("unitWeight", 2)); 
        block.addValidator(new NotNullValidator("storeId", 2));
        // purUomQty and purStkQty are required on kit rows as on lines, although no rule in this
        // block locks either of them.
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));  //no lov bean, but still validated
	block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"), 2));
	block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{ "deptId" }, block.getLOVBean("deptId"), 2)); 
        if("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)){
            if(uomlovSetting != null && "N".equals(uomlovSetting)){
                block.addValidator(new CustomizeUomValidator());
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            }else{
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));
        }
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{ "stkId", "stkattr1" }, 2));        
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{ "stkId", "stkattr2" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{ "stkattr3Id", "stkattr3" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{ "stkattr4Id", "stkattr4" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{ "stkattr5Id", "stkattr5" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));        
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        // The supplier and purchase currency checks match the line block. The kit block has no
        // Accmas, Projmas or EpEmp validator.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{ "suppId" }, new String[]{ "purAccId" }, block.getLOVBean("purAccId"), 2));    
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{ "orgId", "currId" }, new String[]{"orgId", "purCurrId"}, 2));
        //checking &anaxxxId
        if("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))){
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
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "pluId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "stkId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sochgmas.class, "storeId"));
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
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
        block.addAutomator(AutomatorMarks.Stkattr1Automator()); 
        block.addAutomator(AutomatorMarks.Stkattr2Automator()); 
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty")); 
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty")); 
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty")); 
        block.addAutomator(AutomatorMarks.StkQtyAutomator("purUomQty", "purUomRatio", "purStkQty")); 
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName","purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId","purCurrRate")); 
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument()); 
        block.addAutomator(AutomatorMarks.DefDiscChrAutomator("purHeadDiscChr","purHeadDiscNum"));
        if("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))){
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        }else{
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }        
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }
    
    /**
     * Builds the supplier block. It has no lineNo calculator, so its defaults applier gets only
     * the home. It handles only purchase fields.
     */
    private Block createSochglineSuppBlock() {
        Block block = new Block(SochglineSupp.class, SochglineSuppDBT.class);
        block.setDefaultsApplier(new SochglineSuppDefaultsApplier(
                new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SochglineSuppDuplicateResetter());
        block.addTransformSupport(PQMarks.Supplier_PurAccName()); 
        block.addTransformSupport(PQMarks.Stkuom_PurUomName()); 
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName()); 
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
 
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        // purUom always gets STKUOM here, because this block does not read UOMLOV.
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // mainRecKey, masRecKey, purStkQty and purDiscNum are locked for every user. Unlike on the
        // line block, purStkQty is locked here whatever DISABLESTKQTY says.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("purStkQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("purHeadDiscNum");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // Only the two purchase quantities are required; no price field on this block has a
        // NotNullValidator.
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{ "suppId" }, new String[]{ "purAccId" }, block.getLOVBean("purAccId"), 2));    
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{ "orgId", "currId" }, new String[]{"orgId", "purCurrId"}, 2));
        // Unlike the line and kit blocks, purchase UOMs here are validated against Stkuom only
        // when UOMREFSTK is exactly "N". "S" adds no UOM check.
        if(uomRefStkSetting != null && "N".equals(uomRefStkSetting)){ 
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", block.getLOVBean("purUom"), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", block.getLOVBean("purUomId"), 2));
        }
        // The three price automators use the purchase price, discount and net price fields, the
        // same field set as the purchase-side automators on the line and kit blocks.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        // In this block the stock quantity automator comes before the UOM quantity automator, the
        // reverse of the line block order.
        block.addAutomator(AutomatorMarks.StkQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty")); 
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty")); 
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty")); 
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName","purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId","purCurrRate")); 
        block.addAutomator(AutomatorMarks.DefDiscChrAutomator("purHeadDiscChr","purHeadDiscNum"));
        
        return block;
    }
    
    /**
     * Builds the sbom block. Each otherCost1 to otherCost20 field has its own automator instance,
     * and all twenty are added.
     */
    private Block createSochglineSbomBlock(){     
        Block block = new Block(SochglineSbom.class, SochglineSbomDBT.class);
        
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");    
        block.addCalculator(maxLineNoCalculator); 

        block.setDefaultsApplier(new SochglineSbomDefaultsApplier(
                new ApplicationHomeVariable(applicationHome),
                maxLineNoCalculator));
        block.setDuplicateResetter(new SochglineSbomDuplicateResetter());
        
        // _OptionFlg is registered only on this block.
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks._OptionFlg());
        
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // solineSbomRecKey is locked along with the usual record and master keys.
        block.registerReadOnlyFieldName("solineSbomRecKey");

        block.registerLOVBean("stkIdMat", LOVBeanMarks.STKMASSALESINPUT());
        // With UOMLOV "N", uomId gets UOMREFSTK rather than the SALESUOMREFSTK bean used for uom
        // on other blocks. Any other value, including null, gives STKUOM.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if(uomlovSetting != null && "N".equals(uomlovSetting)){
            block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        }else{
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        
        if("Y".equals(remarklovSetting)){    
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // uomId is checked against UomView only when UOMREFSTK is exactly "N".
        if(uomRefStkSetting != null && "N".equals(uomRefStkSetting)){ 
            // UomView is matched on its uom column against this block's uomId field.
            block.addValidator(new ForeignDatabaseValidator(UomView.class, "uom", "uomId", 2));
        }
        // StkIdMatAutomatorForDocument is the only framework automator on this block; the rest are
        // the twenty other-cost automators.
        block.addAutomator(AutomatorMarks.StkIdMatAutomatorForDocument());
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost1"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost2"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost3"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost4"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost5"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost6"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost7"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost8"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost9"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost10"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost11"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost12"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost13"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost14"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost15"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost16"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost17"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost18"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost19"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost20"));
        
        return block;
    }
    
    /**
     * Builds the batch block. Warehouse and bin LOVs are tied to the store, and custom validators
     * check whId and binId.
     */
    private Block createSochglineBatchBlock(){     
        Block block = new Block(SochglineBatch.class, SochglineBatchDBT.class);
        
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");    
        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new SochglineBatchDefaultsApplier(
                new ApplicationHomeVariable(applicationHome),
                maxLineNoCalculator));

        block.setDuplicateResetter(new SochglineBatchDuplicateResetter());
        
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Whmas_Name()); 
        
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if(uomlovSetting != null && "N".equals(uomlovSetting)){
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
        }else{
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        if("Y".equals(remarklovSetting)){    
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        block.registerLOVBean("whId", LOVBeanMarks.WHMASOFSTORE()); 
        block.registerLOVBean("binId", LOVBeanMarks.WHBINOFSTORE());
        
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // uomId is locked unconditionally. uomRatio and stkQty follow DISABLEUOMRATIO and
        // DISABLESTKQTY as on the line block, but with no QTYPRICECONT or privilege check.
        block.registerReadOnlyFieldName("uomId");
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if(disableUomRatio != null && !"N".equals(disableUomRatio)){
            block.registerReadOnlyFieldName("uomRatio");
        }
        if("Y".equals(disableStkQty)){
            block.registerReadOnlyFieldName("stkQty");  
        }
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        // Only uomQty and stkQty are required on a batch row.
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new CustomizeWhIdValidator());
        block.addValidator(new CustomizeBinIdValidator());
        // uom and uomId are checked against Stkuom only when UOMREFSTK is exactly "N".
        if(uomRefStkSetting != null && "N".equals(uomRefStkSetting)){ 
            // uom is mapped onto Stkuom.uomId with the uom LOV bean, and uomId is checked against
            // that same column.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", block.getLOVBean("uom"), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", block.getLOVBean("uomId"), 2));
        }
        
        // The UOM automators use their no-argument overloads, and this is the only block that
        // does. The others use the ...ForDocument variants or name their purchase fields.
        // BinIdAutomator is also added only here.
        block.addAutomator(AutomatorMarks.UomQtyAutomator()); 
        block.addAutomator(AutomatorMarks.UomAutomator()); 
        block.addAutomator(AutomatorMarks.UomRatioAutomator()); 
        block.addAutomator(AutomatorMarks.StkQtyAutomator()); 
        block.addAutomator(AutomatorMarks.BinIdAutomator()); 
        
        return block;
    }
    
    /**
     * Comment rows show the source app and creator names. Editing is switched off in the
     * constructor.
     */
    private Block createDocCommentBlock() {
        // DocCommentDBT is imported from com.solrolin.app.sinvn, so this block's data class comes
        // from that package rather than this one.
        Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName()); 
        return block;
    }
    
    /**
     * Trace rows show app, user and location names plus the decoded action type and status flag.
     */
    private Block createDocumentTraceBlock(){     
        // This block gets no LOVs, validators or automators. In the constructor, insert, remove
        // and duplicate are turned off for it and it is made read-only.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        
        return block;
    }
    
    
    /**
     * Attachment rows show document type, stock, project and source app names. The block is made
     * read-only in the constructor.
     */
    private Block createEpAttachBlock(){     
        // No LOVs, validators or automators are added. The constructor ties a ViewAttachmentAction
        // to double-click on these rows.
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }
     
    
    /**
     * A single logger shared by every instance; close() is its only user in this class.
     */
    private static final Log LOG = LogFactory.getLog(SOCHGN.class);
    /**
     * Instance field initializers run before the constructor body, so the bundle is ready when the
     * create*Block methods read group titles and total captions from it.
     * BundleControl.getAppBundleControl decides how the "sochgn" bundle is looked up.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sochgn", BundleControl.getAppBundleControl());
    
    /**
     * A TRANSFER value of "T" turns the quotation transfer on just as "Y" does.
     */
    private static final String TRANSFERED_AND_NOEXIT = "T";
    /**
     * Built as the first step of the constructor. Every create*Block method reads user, location
     * or organisation from it, and it is added to the Document as a value context.
     */
    private final ApplicationHome applicationHome;
    /**
     * The ten block fields are each assigned once in the constructor before the tree is linked,
     * and getBlocks returns them in an order different from this declaration order.
     */
    private final Block sochgmasBlock;
    private final Block sochglineBlock;
    private final Block sochgrefBlock;
    private final Block sochglineKitBlock;
    private final Block sochglineSuppBlock;
    private final Block sochglineSbomBlock;
    private final Block sochglineBatchBlock;
    private final Block docCommentBlock;
    private final Block documentTraceBlock;
    private final Block epAttachBlock;
    
    /**
     * Built from sochgmasBlock once all sub-blocks are attached; action() opens and adds documents
     * through it.
     */
    private final Document document;
    private final View documentView;
    /**
     * Holds the B2BCONTINT value of the SON app at this location and organisation. It is used
     * once, to decide on the B2B input action.
     */
    private final String b2bContintSetting;
    /**
     * Holds the MARGIN value of the SON app. "C", "E" or any other value picks which privileges
     * guard the margin, profit and cost totals.
     */
    private final String marginAppSetting;
    
    /**
     * YES is used for the GENPROJ, NOTVALIDATEPROJ and TRANSFER checks. Other checks compare with
     * "Y" literals directly.
     */
    private static final String YES = "Y";
    private static final String NO = "N";
    
    /**
     * Holds the REMARKLOV value. Every create*Block method except the comment, trace and
     * attachment ones registers the remark LOV only when it is exactly "Y".
     */
    private final String remarklovSetting;
    /**
     * Holds the DISABLESTKQTY value. "Y" locks stkQty on the line, kit and batch blocks, and
     * purStkQty on the line block.
     */
    private final String disableStkQty;
    /**
     * Holds the CHANGETAX privilege result for this user and location. false locks taxId on the
     * header and line blocks.
     */
    private final boolean changeTaxId;
    /**
     * Holds the MODIFYTAXRATE value. Anything but "Y" locks taxRate on the header and line blocks.
     */
    private final String taxRateModifySetting;
    
    /**
     * Passing null makes the other constructor take charset, location, organisation and user from
     * EpbSharedObjects.
     */
    public SOCHGN() {
        this(null);
    }
    
    /**
     * Builds the whole application in one pass: the private ApplicationHome first, then the
     * settings, then the blocks, then the block tree, document, security control and view. Each
     * step reads state set by the earlier ones, so this order has to stay.
     */
    public SOCHGN(final ApplicationHome sourceApplicationHome) {
        // When no source home is passed, charset, location, organisation and user come from
        // EpbSharedObjects; otherwise they are copied from the caller's home. The app code is
        // always this class's simple name, never the caller's, so every app setting read below is
        // keyed to "SOCHGN".
        applicationHome = new ApplicationHome( 
            SOCHGN.class.getSimpleName(),
            sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), 
            sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), 
            sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), 
            sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId() 
        );
        // These four settings and batchSetting are locals used only in this constructor. Each
        // decides whether an optional block is attached, and KITITEM and MASBATCH also decide
        // whether the matching actions are installed.
        final String kititemSetting = BusinessUtility.getSetting("KITITEM");
        final String sbomSetting = BusinessUtility.getSetting("SBOM");
        final String refSetting = BusinessUtility.getSetting("MASREF");
        final String linesuppSetting = BusinessUtility.getSetting("MASLINESUPP");
        // remarklovSetting, disableStkQty and taxRateModifySetting are final fields read by the
        // create*Block methods. They must be assigned before the first create call, or those
        // methods would see null and fall into the non-"Y" branches.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        taxRateModifySetting = BusinessUtility.getSetting("MODIFYTAXRATE");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        
        // Both SON values are read with the home's location and organisation, so the result can
        // differ between locations even though this app's own code is SOCHGN.
        b2bContintSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "B2BCONTINT");
        marginAppSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "MARGIN");
        
        // changeTaxId must be set before createSochgmasBlock and createSochglineBlock run, because
        // both read it. A Java final field read before assignment yields false here, which would
        // make taxId read-only for every user.
        changeTaxId = com.bririren.persistence.utl.BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SOCHG", "CHANGETAX");

        // The blocks are built before any sub-block is attached. Each block therefore has its
        // validators, automators and LOV beans in place when it joins the tree, and the Document
        // sees it complete.
        sochgmasBlock = createSochgmasBlock();
        sochglineBlock = createSochglineBlock();
        sochgrefBlock = createSochgrefBlock();
        sochglineKitBlock = createSochglineKitBlock();
        sochglineSuppBlock = createSochglineSuppBlock();
        sochglineSbomBlock = createSochglineSbomBlock();
        sochglineBatchBlock = createSochglineBatchBlock();
        docCommentBlock = createDocCommentBlock();
        documentTraceBlock = createDocumentTraceBlock(); 
        epAttachBlock = createEpAttachBlock();

        // The line block is always attached. The trace, comment and attachment blocks below are
        // also attached unconditionally.
        sochgmasBlock.addSubBlock(sochglineBlock);
        
        // A reference block is left out only when MASREF is exactly "N". A null or missing setting
        // keeps it, so the feature is on by default. The kit, supplier, sbom and batch checks
        // below follow the same rule.
        if(refSetting==null || !"N".equals(refSetting)){
            sochgmasBlock.addSubBlock(sochgrefBlock); 
        }
        
        sochgmasBlock.addSubBlock(documentTraceBlock);
        sochgmasBlock.addSubBlock(docCommentBlock);
        sochgmasBlock.addSubBlock(epAttachBlock);
        
        // Kit, supplier, sbom and batch blocks hang under the line block, not the header, so their
        // rows belong to a single line. They are still created even when not attached; getBlocks
        // lists them whatever the settings say.
        if(kititemSetting==null || !"N".equals(kititemSetting)){
            sochglineBlock.addSubBlock(sochglineKitBlock); 
        }
        if(linesuppSetting==null || !"N".equals(linesuppSetting)){
            sochglineBlock.addSubBlock(sochglineSuppBlock);
        }
        if(sbomSetting==null || !"N".equals(sbomSetting)){
            sochglineBlock.addSubBlock(sochglineSbomBlock); 
        }
        if(batchSetting == null || !"N".equals(batchSetting)){
            sochglineBlock.addSubBlock(sochglineBatchBlock); 
        }
        // The Document is built from the header block after the whole sub-block tree is attached.
        // Sub-blocks added after this point would not appear in this document.
        document = new Document(sochgmasBlock); 
        // This registers the app as listener, so topBlockBeanChanged runs whenever the header bean
        // changes.
        document.addDocumentListener(this);   
        document.addValueContext(applicationHome); 
        // Each field name is tied to a privilege code, which the security control checks against
        // the user. One field can be covered by only one registration here, and a field such as
        // oriListPrice sits under PURPRICE rather than LISTPRICE.
        SochgnSecurityControl securityControl = new SochgnSecurityControl();
        // All of these fields are bound to SALEPRICE except listPrice and pbPrice, which are bound
        // to LISTPRICE. A user without SALEPRICE therefore loses the discount, net price and total
        // fields but not the list price.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("purDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("purDiscChr", "SALEPRICE");        
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("oriListPrice", "PURPRICE"); 
        securityControl.registerPrivilege("oriNetPrice", "PURPRICE");
        securityControl.registerPrivilege("poNetPrice", "PURPRICE");
        // salesCost, oriSalesCost and depositAmt share COSTPRICE with costPrice and lineCost. In
        // the default margin branch below, most margin totals share it as well.
        securityControl.registerPrivilege("salesCost", "COSTPRICE");
        securityControl.registerPrivilege("oriSalesCost", "COSTPRICE");
        securityControl.registerPrivilege("depositAmt", "COSTPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        // totalRetail is the only field bound to RETAILPRICE, just as minPrice is the only one
        // bound to MINPRICE.
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("linePurTotal", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        // The MARGIN setting of SON decides which privilege guards the margin, profit and cost
        // totals. "C" maps them to PURPRICE and "E" to STDCOST. Any other value, including null,
        // splits them between COSTPRICE and the TRNCOSTPRICE fields of the trn* group.
        if("C".equals(marginAppSetting)){
        securityControl.registerPrivilege("margin","PURPRICE");
        securityControl.registerPrivilege("trnMargin","PURPRICE");
        securityControl.registerPrivilege("grossMargin","PURPRICE");
        securityControl.registerPrivilege("grossTrnMargin","PURPRICE");
        securityControl.registerPrivilege("totalProfit","PURPRICE");
        securityControl.registerPrivilege("totalCost","PURPRICE");
        securityControl.registerPrivilege("totalTrnCost","PURPRICE");
        securityControl.registerPrivilege("totalTrnProfit","PURPRICE");
        securityControl.registerPrivilege("oriGrossMargin","PURPRICE");
        securityControl.registerPrivilege("oriTotalProfit","PURPRICE"); 
        }else if("E".equals(marginAppSetting)){
        securityControl.registerPrivilege("margin","STDCOST");
        securityControl.registerPrivilege("trnMargin","STDCOST");
        securityControl.registerPrivilege("grossMargin","STDCOST");
        securityControl.registerPrivilege("grossTrnMargin","STDCOST");
        securityControl.registerPrivilege("totalProfit","STDCOST");
        securityControl.registerPrivilege("totalCost","STDCOST");
        securityControl.registerPrivilege("totalTrnCost","STDCOST");
        securityControl.registerPrivilege("totalTrnProfit","STDCOST");
        securityControl.registerPrivilege("oriGrossMargin","STDCOST");
        securityControl.registerPrivilege("oriTotalProfit","STDCOST"); 
        }else{
        // For example, with MARGIN null, margin, grossMargin, totalProfit, totalCost and the two
        // ori* figures need COSTPRICE, while trnMargin, grossTrnMargin, totalTrnCost and
        // totalTrnProfit need TRNCOSTPRICE.
        securityControl.registerPrivilege("margin","COSTPRICE");
        securityControl.registerPrivilege("trnMargin","TRNCOSTPRICE");
        securityControl.registerPrivilege("grossMargin","COSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin","TRNCOSTPRICE");
        securityControl.registerPrivilege("totalProfit","COSTPRICE");
        securityControl.registerPrivilege("totalCost","COSTPRICE");
        securityControl.registerPrivilege("totalTrnCost","TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit","TRNCOSTPRICE");
        securityControl.registerPrivilege("oriGrossMargin","COSTPRICE");
        securityControl.registerPrivilege("oriTotalProfit","COSTPRICE"); 
        }
        // stdCost is registered after the margin branch and does not depend on it.
        securityControl.registerPrivilege("stdCost", "STDCOST");
        // The security control must be attached before buildDocumentView, so the built view
        // already respects the registered privileges.
        document.setSecurityControl(securityControl);
        
        // The app config is loaded once and shared by the view builder and by every action below
        // that takes appConfig.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        
        // The view is built only after the document has its listener, its value context and its
        // security control, using the appConfig loaded just above.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        
        // These integer arrays pick which framework functions each group exposes. They are passed
        // to the framework as they are, and their meanings are defined by the group classes.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[] {0, 2, 3, 19, 11, 12});
        // Each function group is created on the finished view, and its actions are installed as a
        // named menu before the next group is created.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions()); 
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[] {1, 6, 10, 11, 12, 13, 14, 18, 19, 20, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        final DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[] {0, 1, 8, 2, 3});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        
        // Shortcut actions go onto the header block with false as the last argument, as do the
        // chat room, comment and attachment components. The B2B input, quotation transfer and
        // batch scan actions pass true.
        final DocumentShortcutFunctionGroup documentShortcutFunctionGroup = new DocumentShortcutFunctionGroup(documentView);
        DocumentViewBuilder.installComponents(documentView, sochgmasBlock, documentShortcutFunctionGroup.getActions(), false);
        
        // The chat room action gets getAppCode(), which the constructor's first step fixes as
        // "SOCHGN".
        DocumentViewBuilder.installComponent(documentView, sochgmasBlock, new OpenChatRoomAction(documentView, sochgmasBlock, applicationHome.getAppCode()), false);
        
        // The B2B input action is skipped only when B2BCONTINT is exactly "N". A null setting
        // still installs it.
        if(!"N".equals(b2bContintSetting)){
            // The literal "SOCHGN" passed here equals applicationHome.getAppCode(), because that
            // code is the class's simple name. The action works on the line block.
            DocumentViewBuilder.installComponent(documentView, sochgmasBlock, new SochgnB2bInputAction(documentView, sochglineBlock, appConfig,"SOCHGN"), true);
        }
        // TRANSFER with index 1 turns on the quotation transfer. Both "Y" and "T"
        // (TRANSFERED_AND_NOEXIT) install the action, and the raw value is passed on so the action
        // can tell the two apart.
        final String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(1));
        if(YES.equals(trans1) || TRANSFERED_AND_NOEXIT.equals(trans1)){
        DocumentViewBuilder.installComponent(documentView, sochgmasBlock, new TransferFromQuotationAction(documentView, appConfig, trans1),true);
        }
        // CUSTOMIZECONT is read under this app's code, and only "Y" installs
        // SochgmasCustomizeUpdateAction. It uses the installComponent overload without the boolean
        // argument.
        if("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CUSTOMIZECONT")))
        {
            DocumentViewBuilder.installComponent(documentView, sochgmasBlock, new SochgmasCustomizeUpdateAction(documentView, sochgmasBlock));  
        }
        
        // The batch scan action is installed only under the same MASBATCH rule that attached
        // sochglineBatchBlock. Otherwise it would target a block that is not in the document.
        if(batchSetting == null || !"N".equals(batchSetting)){
            DocumentViewBuilder.installComponent(documentView, sochglineBatchBlock, new ScanSochglineBatchAction(documentView, sochglineBlock, sochglineBatchBlock, appConfig), true);
        }
        
        // Each of these three Action objects is installed both as a component and as a menu item
        // below, so the same instance backs both entries.
        final Action stockQuantityActionForLine = new StockQuantityAction(documentView, sochglineBlock);
        final Action viewSastAction = new ViewSastAction(documentView, sochglineBlock);
        final Action sochglineTransferFromInvqtyBatchAction = new TransferFromInvqtyBatchAction(documentView, sochglineBlock, appConfig);

        DocumentViewBuilder.installComponent(documentView, sochglineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installComponent(documentView, sochglineBlock, viewSastAction);
        DocumentViewBuilder.installComponent(documentView, sochglineBlock, sochglineTransferFromInvqtyBatchAction);
        
        DocumentViewBuilder.installMenuItem(documentView, sochglineBlock, new Action[]{ stockQuantityActionForLine }); 
        DocumentViewBuilder.installMenuItem(documentView, sochglineBlock, new Action[]{ viewSastAction });
        DocumentViewBuilder.installMenuItem(documentView, sochglineBlock, new Action[]{ sochglineTransferFromInvqtyBatchAction });
        
        // The stock-quantity action for kits uses the same KITITEM rule as the kit block
        // attachment above, so it is only added when that block is present.
        if(kititemSetting==null || !"N".equals(kititemSetting)){
            final Action StockQuantityActionForkit = new StockQuantityAction(documentView, sochglineKitBlock);
            
            DocumentViewBuilder.installComponent(documentView, sochglineKitBlock, StockQuantityActionForkit);
            
            DocumentViewBuilder.installMenuItem(documentView, sochglineKitBlock, new Action[]{ StockQuantityActionForkit });
        }
 
        // The kit transfer action is installed on the line block whatever the KITITEM setting is.
        final Action dolineTransferFromKitAction = new TransferFromKitAction(documentView, sochglineBlock, appConfig);
        DocumentViewBuilder.installComponent(documentView, sochglineBlock, dolineTransferFromKitAction);
        DocumentViewBuilder.installMenuItem(documentView, sochglineBlock, new Action[]{ dolineTransferFromKitAction });
        
        // New documents cannot be created directly in this view. Documents enter through action(),
        // from an open or add request.
        DocumentViewBuilder.setCreateDocumentActionAvailable(documentView, false);
        //document comment
        DocumentViewBuilder.installComponent(documentView, docCommentBlock, new DocumentCommentAction(documentView, sochgmasBlock), false);
        // With insert, remove and duplicate switched off and the block read-only, users cannot
        // edit comment rows directly in the grid; the comment action installed above is the entry
        // point this constructor provides.
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{ docCommentBlock });
        //document trace 
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, documentTraceBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, documentTraceBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, documentTraceBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{ documentTraceBlock }); 
        
        // 3 is passed to ViewSourceAction together with the field names that locate the source
        // app, record and location for each trace row.
        final Action viewSourceActionForDocTrace  = new ViewSourceAction(documentView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        DocumentViewBuilder.installComponent(documentView, documentTraceBlock, viewSourceActionForDocTrace);
        DocumentViewBuilder.installMenuItem(documentView, documentTraceBlock, new Action[]{ viewSourceActionForDocTrace });
        // Double-clicking a trace row runs the same ViewSourceAction instance that is installed as
        // a component and as a menu item.
        DocumentViewBuilder.setDoubleClickTriggeredAction(documentView, documentTraceBlock, viewSourceActionForDocTrace);         
        //Show Attachment
        final Action showAttachmentAction = new ShowAttachmentAction(documentView, sochgmasBlock);
        DocumentViewBuilder.installComponent(documentView, epAttachBlock, showAttachmentAction, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{epAttachBlock}); 
        // Double-clicking an attachment row runs a ViewAttachmentAction built on epAttachBlock
        // itself rather than on the header.
        DocumentViewBuilder.setDoubleClickTriggeredAction(documentView, epAttachBlock, new ViewAttachmentAction(documentView, epAttachBlock));
        
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y". Null or any
        // other value turns it off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
