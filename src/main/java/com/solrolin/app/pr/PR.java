/*
 * Builds a searchable enquiry screen with a header block of PrmasView rows and five detail blocks:
 * lines, references, document trace, workflow status and attachments. The constructor first reads
 * the organisation, MASREF and approval settings, because they decide which lookup lists the
 * header uses and which detail blocks are attached. It then wraps the header block in an Enquiry
 * with field-level privileges, builds the view from app config, preloads search criteria and
 * installs panels, menu items and actions. Field initializers run before the constructor body, so
 * the bundle and applicationHome already exist when the block factories use them; close() later
 * releases the view and the search component.
 */
package com.solrolin.app.pr;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.PrmasView;
import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.Prref;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The framework reads this class through getApplicationHome, getApplicationView and getBlocks, and
 * calls close; all state is fixed once the constructor returns.
 */
public class PR extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        // Returns the home built in the field initializer, so its location, organisation and user
        // are those current when the screen was constructed.
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns a new array on every call, header block first, and always lists all six blocks,
        // including the reference and workflow blocks the constructor may have left unattached.
        return new Block[]{prmasViewBlock, prlineBlock,  prrefBlock,  documentTraceBlock, wfStatusBlock, epAttachBlock};
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is not read; the result is 0 when both cleanups succeed and 1 when either
        // throws.
        try {                        
            enquiryView.cleanup();            
            // Skipped when enquiryView.cleanup() throws, because control jumps straight to the
            // catch.
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            // Catches Throwable, so errors as well as exceptions are logged here and reported as
            // the return value 1 instead of propagating.
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Reads docOrgContSetting, applicationHome and bundle, so it must run after the constructor
     * has set docOrgContSetting; if it ran earlier the field would still be null and the non-"Y"
     * lookup lists would be chosen.
     */
    private Block createPrmasViewBlock(){
        Block block = new Block(PrmasView.class, PrmasViewDBT.class);
        //add transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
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
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());        
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        
        //register lov bean
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());            
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());         
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        }
        // Registered in both modes: vessel, users, the ten analysis ids and the undo-post reason
        // have no cross-organisation variant here.
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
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
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());

        //add calculator
        block.addCalculator(CalculatorMarks.InvDocTotalQty());
        block.addCalculator(CalculatorMarks.InvDocTotalWeight());
        block.addCalculator(CalculatorMarks.InvDocTotalVolumn());
        
        // Checks the SUMMARY privilege for the current user, location and app code; without it no
        // money field calculators are added at all.
        if(BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(), applicationHome.getAppCode(),"SUMMARY") ){
        // The labels come from the "pr" bundle; ResourceBundle.getString throws
        // MissingResourceException if a key is absent, which would abort construction.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalRetail", bundle.getString("CALCULATOR_TOTAL_RETAIL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("grantTotal", bundle.getString("CALCULATOR_GRANT_TOTAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalTax", bundle.getString("CALCULATOR_TOTAL_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalNet", bundle.getString("CALCULATOR_TOTAL_NET")));
        // totalDisc and beforeDisc are added without a label argument.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalDisc"));
        block.addCalculator(CalculatorMarks.FieldCalculator("beforeDisc"));
        }
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }
    
    
    
    /**
     * Builds the detail block of Prline rows; the constructor always attaches it as the header's
     * first sub-block.
     */
    private Block createPrlineBlock() {
        Block block = new Block(Prline.class, PrlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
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
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        // One pool bean supplies sixteen extra columns at once, the quantity fields plus lineMsg
        // and colorMap, instead of one transform support per column.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty",
            "incomingQty", "inqcQty", "lineMsg", "colorMap", "packQty", "onorderQty", "prQty", "woQty", "trnQty", "reserveQty","reservedQty","locatedQty","boQty" }));
        // The system-constant supports from here on turn stored flag and type codes into display
        // text.
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());        
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());     
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._SumType());
        return block;
    }

    
    /**
     * The reference block has no transform supports, so its columns are shown as stored; it is
     * attached only when MASREF allows it.
     */
    private Block createPrrefBlock(){
        Block block = new Block(Prref.class,PrrefDBT.class);
        return block;
    }
    
    
    /**
     * The trace block resolves app, user and location names and decodes action type and status
     * flag.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    /**
     * Attached only when an approval setting is not "N"; it shows the creating, completing and
     * agent user names.
     */
    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return block;
    }

    /**
     * The attachment block resolves document type, stock, project and source app names.
     */
    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }

    
    
    
    

    private static final Log LOG = LogFactory.getLog(PR.class);

    /**
     * Loaded during field initialization, so a missing "pr" bundle fails construction before any
     * block is built.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pr", BundleControl.getAppBundleControl());
    /**
     * Uses the simple class name "PR" as the app code, together with the charset, location,
     * organisation and user read from the shared objects at construction time.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block prmasViewBlock,prlineBlock,prrefBlock,documentTraceBlock,wfStatusBlock,epAttachBlock; 
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Holds only "Y" or "N"; decides which lookup lists the header block registers.
     */
    private final String docOrgContSetting;
    /**
     * Kept so that close() can clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PR() {
        String app,onHandSetting,blockSetting;
        // App settings are looked up under "PRNN", not under the "PR" code held by
        // applicationHome.
        app = "PRNN";
        // MASREF later decides whether the reference block is attached.
        onHandSetting = BusinessUtility.getSetting("MASREF");
        blockSetting = BusinessUtility.getSetting("DOCORGCONT");
        // A global DOCORGCONT of "Y" turns cross-organisation mode on by itself; otherwise the
        // PRNN CROSSORG setting for this location and organisation decides, and null or any value
        // other than "Y" gives "N".
        if ("Y".equals(blockSetting)) {
            docOrgContSetting = "Y";
        } else {
            blockSetting = BusinessUtility.getAppSetting(app, applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG");
            if ("Y".equals(blockSetting)) {
                docOrgContSetting = "Y";
            } else {
                docOrgContSetting = "N";
            }
        }       
        // Both approval settings are read once and reused for the workflow sub-block and for its
        // view-source action.
        String docApprovalIntegrationApp = BusinessUtility.getAppSetting("PRNN",applicationHome.getLocId(),applicationHome.getOrgId(),"APPROVAL");
        String docApprovalIntegrationCat = BusinessUtility.getAppSetting("PRNN",applicationHome.getLocId(),applicationHome.getOrgId(),"APPROVALTYPE");
        
    

        // All six blocks are created before any is linked; createPrmasViewBlock relies on
        // docOrgContSetting having been assigned above.
        prmasViewBlock = createPrmasViewBlock();
        prlineBlock = createPrlineBlock();
        prrefBlock = createPrrefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();

        // Sub-blocks are added in this order: lines, references when allowed, workflow when
        // allowed, trace, then attachments.
        prmasViewBlock.addSubBlock(prlineBlock);        
        // A missing MASREF setting counts as "not N", so the reference block is attached unless
        // the setting is exactly "N".
        if (onHandSetting == null || (!"N".equals(onHandSetting))) {
            prmasViewBlock.addSubBlock(prrefBlock);
        }
        // The workflow block is left out only when both settings equal "N"; null counts as "not
        // N", so APPROVAL="N" with APPROVALTYPE unset still attaches it.
        if (!"N".equals(docApprovalIntegrationApp) || !"N".equals(docApprovalIntegrationCat)) {
            prmasViewBlock.addSubBlock(wfStatusBlock);
        }
        prmasViewBlock.addSubBlock(documentTraceBlock);
        prmasViewBlock.addSubBlock(epAttachBlock);

        // The enquiry is rooted at the header block and reaches the others through the sub-blocks
        // linked above.
        enquiry = new Enquiry(prmasViewBlock);
        // Adds applicationHome as a value context of the enquiry.
        enquiry.addValueContext(applicationHome);
        
        // Maps each listed field name to the privilege code that controls it: PURPRICE for most
        // price and total fields, including suppId and suppName; RETAILPRICE for totalRetail,
        // retailNetPrice and saleNetPrice; LISTPRICE for listPrice.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("beforeDisc", "PURPRICE");
        securityControl.registerPrivilege("totalDisc", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE" );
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
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("lastPrice", "PURPRICE");
        securityControl.registerPrivilege("suppId", "PURPRICE");
        securityControl.registerPrivilege("suppName", "PURPRICE");
        securityControl.registerPrivilege("homeLineTax", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("saleListPrice", "PURPRICE");
        securityControl.registerPrivilege("saleDiscChr", "PURPRICE");
        securityControl.registerPrivilege("saleDiscNum", "PURPRICE");
        securityControl.registerPrivilege("saleNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("saleHomeLineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineMargin", "PURPRICE");
        securityControl.registerPrivilege("homeLineProfit", "PURPRICE");
        // Set before the view is built so the builder receives an enquiry that already carries
        // these privileges.
        enquiry.setSecurityControl(securityControl);
        
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Style 1 is fixed, and the control to switch styles is hidden, so users cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call stores the component in its field at the same time as
        // installing it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, (searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        //app settings are read under the PRNN app code
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // A copy of the home with its app code changed to PRNN, so the DEFDATE lookup below reads
        // the same app's settings as the other PRNN lookups.
        modifiedApplicationHomeVariable.setHomeAppCode(app);
        
        // restrict to the current user when USERCONT is on
        String userContSetting = BusinessUtility.getAppSetting(app, applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // With USERCONT "Y", the search is preloaded to rows whose userId equals the current user.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem ci = new CriteriaItem("userId", String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(ci);
        }

        // The current location is always preloaded as an equality criterion.
        CriteriaItem ci = new CriteriaItem("locId", String.class);
        ci.setKeyWord("=");
        ci.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(ci);

        // LIKE items without a value (docId, remark, ourRef) are added with no preset value.
        ci = new CriteriaItem("docId", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);

        ci = new CriteriaItem("remark", String.class); 
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);

        // default document date criteria, relative to today
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable,"DEFDATE");
        // DEFDATE picks the default date criterion: "A" gives docDate >= today, "B" gives docDate
        // <= today, and "C" gives BETWEEN today and today, a single-day range. Null or any other
        // value adds no date criterion.
        if ("A".equals(defdateAppSetting)) {
            
            ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(">=");
            ci.setValue(BusinessUtility.today()); 
            preloadedCriteriaItems.add(ci);                        
            
        }else if ("B".equals(defdateAppSetting)) {
        
            ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord("<=");
            ci.setValue(BusinessUtility.today()); 
            preloadedCriteriaItems.add(ci);                        
            
        }else if ("C".equals(defdateAppSetting)) {
            
            ci = new CriteriaItem("docDate", Date.class); 
            ci.setKeyWord(" BETWEEN ");
            // BETWEEN takes two values, so addValue is called twice rather than setValue.
            ci.addValue(BusinessUtility.today());
            ci.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
            
        }   
        
        ci = new CriteriaItem("ourRef", String.class);               
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci); 
        
        
        // With DOCORGCONTDEFORG "Y", the search also starts limited to the current organisation.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            ci = new CriteriaItem("orgId", String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(ci);     
        }       
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);        
        preloadedCriteriaItems.clear();
        
        
        // Lets several header rows be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, prmasViewBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        
        // The function panel is attached to the header block only.
        EnquiryViewBuilder.installComponent(enquiryView, prmasViewBlock, documentStandardFunctionPanel);

        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        // The transition actions are added as menu items on the header block only.
        EnquiryViewBuilder.installMenuItem(enquiryView, prmasViewBlock, documentTransitionFunctionGroup.getActions());

        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView,prlineBlock); 
        // The action is told which columns hold the source app, record key and location; the line
        // block names its app column srcCode, while trace and workflow use srcAppCode.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView,prlineBlock, 3, "srcCode", "srcRecKey","srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey","srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, prmasViewBlock); 
        Action displayStockInfoAction = new DisplayStockInfoAction(enquiryView, prlineBlock);

        // Each action is installed both as a block component and as a menu item, and the same
        // Action instance backs both.
        EnquiryViewBuilder.installComponent(enquiryView, prmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, prlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, prlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, prlineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        EnquiryViewBuilder.installMenuItem(enquiryView, prmasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, prlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, prlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, prlineBlock, new Action[]{displayStockInfoAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        
        // Double-clicking a trace row runs the same view-source action as its component and menu
        // item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // Same condition as the workflow sub-block test above; the two must stay in step so the
        // action is installed only on a block that is attached.
        if ((!"N".equals(docApprovalIntegrationApp)) || !"N".equals(docApprovalIntegrationCat)) {
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey","srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
        // Reuses the header's attachment action on the attachment block, installed with the extra
        // argument false.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock,showAttachmentAction, false);
        // Installs the DocIdCriteriaReformer on the view.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

}
