/*
 * Builds a stock quantity enquiry screen from a set of blocks, each pairing a bean or entity class
 * with the thread class that loads its rows, plus the name lookups, calculators and privilege
 * rules it shows with. The constructor reads per-application settings to decide which detail tabs
 * appear and in what order. It then builds the single input view from those blocks and attaches
 * view-source, attachment, bookmark and stock-adjust actions. All blocks share one ApplicationHome
 * as their value context. gotoEnquiry is reached through action and turns a selected row from
 * elsewhere into equality criteria on stock id and attributes, then runs the query on the same
 * view.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.beans.WhSummarys;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ImageVirtualBlock;
import com.bririren.framework.InputViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Invpostline;
import com.bririren.pst.entity.Invqty;
import com.bririren.pst.entity.StkmasAlt;
import com.bririren.pst.entity.StkmasRet;
import com.bririren.pst.entity.Stkqty;
import com.bririren.pst.entity.TmpGinput;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultMatrixAdapter;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.epbtls.framework.action.infothread.InvqtyDBT;
import com.solrolin.epbtls.framework.action.infothread.StkmasAltDBT;
import com.solrolin.epbtls.framework.action.infothread.StkmasRetDBT;
import com.solrolin.app.whsum.WhsumdtlDBT;
import com.solrolin.app.sastx.TraceStkqtyBufferingThread;
import com.solrolin.app.sastx.TempStkqtyInfoBean;

/**
 * Every block field and the view are final and assigned only in the constructor, so the factory
 * methods below must run there. applicationHome is built from the shared session objects by its
 * field initializer, which runs before the constructor body, so the factory methods can already
 * read user, location and app code from it.
 */
public class STKQTYX extends AbstractApplication {   
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    /**
     * Returns the view built at the end of the constructor; it is never replaced afterwards.
     */
    public View getApplicationView() {
        return inputView;
    }    
    
    /**
     * Returns a new array on each call holding all twelve blocks. Blocks whose tab was hidden by
     * an "N" setting are included too, since they are created and given the value context
     * regardless.
     */
    public Block[] getBlocks() {
        return new Block[] {
            this.stkqtyInfoBlock,
            this.tmpGinputBlock,
            this.invpostlineBlock,
            this.invqtyBlock,
            this.forecastBlock,
            this.stkmasAltBlock,
            this.stkmasRetBlock,
            this.traceStkqtyBlock,
            this.whsumdtlBlock,
            this.invStoreAttrBlock,
            this.epAttachBlock,
            this.tempStkqtyInfoBlock
        };
    }    
    
    /**
     * closeCondition is not read. Any Throwable from cleanup is logged and reported as 1; a normal
     * cleanup reports 0.
     */
    @Override
    public int close(int closeCondition) {
        try {
            inputView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Only enquiry-jump contexts are handled; any other context, including null, gets null back.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }        
    
    /**
     * Main result block: one row of stock and quantity figures per stock and store, with lookups
     * on the two key fields and a calculator per quantity column.
     */
    private Block createStkqtyInfoBlock() {
        Block block = new Block(StkqtyInfoBean.class, StkqtyInfoBeanBufferingThread.class);
        
        //setup calculator       
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());        
        // The LOV keys are the same field-name constants later limited to the "=" keyword, so the
        // lookup and the criteria refer to one field.
        block.registerLOVBean(stkIdFieldName, LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean(storeIdFieldName, LOVBeanMarks.STOREMASCROSSORG());
        // One calculator is registered per named quantity field; a quantity property not listed
        // here gets none.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("atpQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("atdQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("resQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("prQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("boQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("poQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("ssQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("resdoQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("locateQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("grAllocateQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("ssAllocateQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("woQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("trnQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("iqcQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("pickQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalInQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalSellQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalOtherinQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalOtheroutQty"));
        
        //setup security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        block.setSecurityControl(securityControl);

        // This block is the only one here given the stock-image indication switch; the forecast
        // block gets its own switch.
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }
    
    /**
     * Posted inventory movement lines. Besides name lookups, this block hides cost and value
     * columns behind privilege codes.
     */
    private Block createInvpostlineBlock() {
        Block block = new Block(Invpostline.class, InvpostlineBufferingThread.class);
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Customer_ConsignCustName());
        block.addTransformSupport(SystemConstantMarks._TrueFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks.Invpostmas_StatusFlg());
        
        //setup security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each field is mapped to the privilege code that controls it; several value fields share
        // STKVALUE, and both price fields share SRCPRICE, so one privilege shows or hides the
        // whole group.
        securityControl.registerPrivilege("srcPrice", "SRCPRICE");
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        securityControl.registerPrivilege("trnSrcPrice", "SRCPRICE");
        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        securityControl.registerPrivilege("matValue", "STKVALUE");
        securityControl.registerPrivilege("lbValue", "STKVALUE");
        securityControl.registerPrivilege("fohValue", "STKVALUE");
        securityControl.registerPrivilege("vohValue", "STKVALUE");
        securityControl.registerPrivilege("optValue", "STKVALUE");
        securityControl.registerPrivilege("osValue", "STKVALUE");
        securityControl.registerPrivilege("preLbValue", "STKVALUE");
        securityControl.registerPrivilege("preVohValue", "STKVALUE");
        securityControl.registerPrivilege("preOptValue", "STKVALUE");
        securityControl.registerPrivilege("preOsValue", "STKVALUE");
        securityControl.registerPrivilege("preOtherValue", "STKVALUE");
        securityControl.registerPrivilege("preChgValue", "STKVALUE");
        securityControl.registerPrivilege("suppId", "SUPPID");
        securityControl.registerPrivilege("custId", "CUSTID");
        block.setSecurityControl(securityControl);
        
        return block;
    }            
    
    /**
     * The single suppId column is guarded by SUPPID or CUSTID depending on which of those two
     * privileges the current user holds.
     */
    private Block createInvqtyBlock() {
        Block block = new Block(Invqty.class, InvqtyDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        //setup security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Both checks use the user, location and app code from applicationHome, which is already
        // set because field initializers run first.
        boolean suppVisible = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUPPID");
        boolean custVisible = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CUSTID");
        // Outcomes by case: both privileges held gives SUPPID; CUSTID not held gives CUSTID
        // whatever SUPPID is; CUSTID held without SUPPID gives SUPPID.
        if(custVisible && suppVisible){
            securityControl.registerPrivilege("suppId", "SUPPID");
        } else {
            if(!custVisible){
                securityControl.registerPrivilege("suppId", "CUSTID");
            } else {
                securityControl.registerPrivilege("suppId", "SUPPID");
            }
        }
        block.setSecurityControl(securityControl);
        return block;
    }      
    
    /**
     * Forecast rows, with name lookups and the stock quantity type constant; this block is always
     * placed first among the info tabs.
     */
    private Block createForecastBlock() {
        Block block = new Block(ForecastBean.class, ForecastBufferingThread.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Stkqty_Type());
        
        //setup security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        block.setSecurityControl(securityControl);

        // Uses a forecast-specific indication switch rather than the stock-image one used by the
        // main block.
        block.setIndicationSwitch(new ForecastIndicationSwitch());

        return block;
    }
    
    /**
     * Stock quantity trace rows on the Stkqty entity, loaded by a thread class from another
     * application package, with reference stock names in addition to the usual lookups.
     */
    private Block createTraceStkqtyBlock() {
        Block block = new Block(Stkqty.class, TraceStkqtyBufferingThread.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
        block.addTransformSupport(PQMarks.Stkmas_RefStkNameLang());
        block.addTransformSupport(SystemConstantMarks.Stkqty_Type());
        
        //setup security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        block.setSecurityControl(securityControl);

        return block;
    }    
    
    /**
     * Alternative stock codes, with only the alternative name lookup and default security.
     */
    private Block createStkmasAltBlock() {
        Block block = new Block(StkmasAlt.class, StkmasAltDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_StkAltName());
        
        //setup security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        block.setSecurityControl(securityControl);
        
        return block;
    }
    
    /**
     * Same shape as the alternative-stock block, using the return stock entity, loader and name
     * lookup.
     */
    private Block createStkmasRetBlock() {
        Block block = new Block(StkmasRet.class, StkmasRetDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_StkRetName());
        
        //setup security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        block.setSecurityControl(securityControl);
        
        return block;
    }    
    
	/**
	 * Warehouse summary detail rows, with lookups for warehouse, organisation, owner and the stock
	 * name, model and five attribute names.
	 */
	private Block createWhsumdtlBlock() {
        Block block = new Block(WhSummarys.class, WhsumdtlDBT.class);
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Whowner_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        block.setSecurityControl(securityControl);
        
        return block;
    }              
    
    /**
     * Store attribute rows with no name lookups; the two value columns are guarded by the same
     * privilege codes as on the movement lines, and rows are laid out by a matrix adapter.
     */
    private Block createInvStoreAttrBlock() {
        Block block = new Block(InvStoreAttr.class, InvStoreAttrDBT.class);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        block.setSecurityControl(securityControl);
        block.setMatrixAdapter(new DefaultMatrixAdapter());
        return block;
    }       
    
    /**
     * Carries the same stock and store lookups as the main block; when the trace tab is shown, its
     * cells drive the trace block through the cell trigger set up in the constructor.
     */
    private Block createTempStkqtyInfoBlock() {
        Block block = new Block(TempStkqtyInfoBean.class, TempStkqtyInfoBeanBufferingThread.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.registerLOVBean(stkIdFieldName, LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean(storeIdFieldName, LOVBeanMarks.STOREMASCROSSORG());
        //setup security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        block.setSecurityControl(securityControl);
        
        return block;
    }
    
    /**
     * Attachments for the stock, with document type, stock, project and source application
     * lookups; always the last info tab.
     */
    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        block.setSecurityControl(securityControl);
        return block;
    }
    
    /**
     * Reads stkId and stkattr1 to stkattr5 from any bean-like source row, builds "=" criteria from
     * the non-empty ones and re-queries the view. It returns null in every path; failures are only
     * logged.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        try {
            Object sourceObject = valueContext.getSrcObject();
            if (sourceObject == null) {
                return null;
            }
            // describe is used only to test which property names the source has, so a source
            // lacking a property gets EMPTY instead of an exception from getProperty.
            Map describe = PropertyUtils.describe(sourceObject);
            // Each present property is cast to String; a non-String value throws
            // ClassCastException, which the catch below logs, and no query runs.
            String stkIDValue = describe.containsKey(stkIdFieldName) ? (String) PropertyUtils.getProperty(sourceObject, stkIdFieldName) : EMPTY;
            String stkattr1Value = describe.containsKey(stkattr1FieldName) ? (String)PropertyUtils.getProperty(sourceObject, stkattr1FieldName) : EMPTY;
            String stkattr2Value = describe.containsKey(stkattr2FieldName) ? (String)PropertyUtils.getProperty(sourceObject, stkattr2FieldName) : EMPTY;
            String stkattr3Value = describe.containsKey(stkattr3FieldName) ? (String)PropertyUtils.getProperty(sourceObject, stkattr3FieldName) : EMPTY;
            String stkattr4Value = describe.containsKey(stkattr4FieldName) ? (String)PropertyUtils.getProperty(sourceObject, stkattr4FieldName) : EMPTY;
            String stkattr5Value = describe.containsKey(stkattr5FieldName) ? (String)PropertyUtils.getProperty(sourceObject, stkattr5FieldName) : EMPTY;
            // An attribute holding "*" or "%" is treated as no filter. For example, stkattr1 "*"
            // and stkattr2 "RED" leave only stkattr2 as an attribute criterion.
            stkattr1Value = (ASTERISK.equals(stkattr1Value) || ASTERIST_MARK.equals(stkattr1Value)) ? EMPTY : stkattr1Value;
            stkattr2Value = (ASTERISK.equals(stkattr2Value) || ASTERIST_MARK.equals(stkattr2Value)) ? EMPTY : stkattr2Value;            
            stkattr3Value = (ASTERISK.equals(stkattr3Value) || ASTERIST_MARK.equals(stkattr3Value)) ? EMPTY : stkattr3Value;
            stkattr4Value = (ASTERISK.equals(stkattr4Value) || ASTERIST_MARK.equals(stkattr4Value)) ? EMPTY : stkattr4Value;            
            stkattr5Value = (ASTERISK.equals(stkattr5Value) || ASTERIST_MARK.equals(stkattr5Value)) ? EMPTY : stkattr5Value;
            
            System.out.println(stkattr1Value+","+stkattr2Value+","+stkattr3Value+","+stkattr4Value+","+stkattr5Value);
            // A stock id is required: null or empty stops here before any criteria are built, even
            // if attributes are set.
            if (stkIDValue == null || stkIDValue.length() ==0) {
                return null;
            }
            
            // The stock id always becomes the first criterion; each attribute is added only when
            // non-null and non-empty, all with the "=" keyword the view allows for these fields.
            Set<CriteriaItem> criteriaItems = new HashSet<>();
            CriteriaItem criteriaItem = new CriteriaItem(stkIdFieldName, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(stkIDValue);
            criteriaItems.add(criteriaItem);
            
            // For a source with stkId "A1", stkattr1 "*", stkattr2 "RED" and no other attributes,
            // the set ends with two items: stkId = A1 and stkattr2 = RED.
            if (stkattr1Value != null && stkattr1Value.length() !=0) {
                criteriaItem = new CriteriaItem(stkattr1FieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(stkattr1Value);
                criteriaItems.add(criteriaItem);
            }
            
            if (stkattr2Value != null && stkattr2Value.length() !=0) {
                criteriaItem = new CriteriaItem(stkattr2FieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(stkattr2Value);
                criteriaItems.add(criteriaItem);
            }
            
            if (stkattr3Value != null && stkattr3Value.length() !=0) {
                criteriaItem = new CriteriaItem(stkattr3FieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(stkattr3Value);
                criteriaItems.add(criteriaItem);
            }
            
            if (stkattr4Value != null && stkattr4Value.length() !=0) {
                criteriaItem = new CriteriaItem(stkattr4FieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(stkattr4Value);
                criteriaItems.add(criteriaItem);
            }
            
            if (stkattr5Value != null && stkattr5Value.length() !=0) {
                criteriaItem = new CriteriaItem(stkattr5FieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(stkattr5Value);
                criteriaItems.add(criteriaItem);
            }
            
            // The query runs with these criteria first, then the same items are stored as the
            // view's preloaded criteria.
            InputViewBuilder.queryWithPreloaded(inputView, criteriaItems);
            InputViewBuilder.setPreloadedCriteriaItems(inputView, criteriaItems);
            // The local set is emptied after both calls and is not used again in this method.
            criteriaItems.clear();
        } catch (Exception ex) {
            LOG.error("error gotoEnquiry", ex);
        }
        return null;
    }
    
    private static final Log LOG = LogFactory.getLog(STKQTYX.class);
    /**
     * Property names shared by the LOV registrations, criteria building and keyword limits;
     * changing one changes all three.
     */
    private static final String stkIdFieldName = "stkId";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    private static final String storeIdFieldName = "storeId";
    private static final String EMPTY = "";
    /**
     * Both values are matched exactly, not as patterns, and turn an attribute into no filter in
     * gotoEnquiry.
     */
    private static final String ASTERISK = "*";
    private static final String ASTERIST_MARK = "%";
    /**
     * A display setting equal to this value hides its tab and skips that tab's view-source wiring.
     */
    private static final String NO = "N";
    /**
     * Sort number given to any display setting that is not an integer and not "N", including a
     * null setting, so such tabs follow every numeric setting below 10000.
     */
    private static final Integer TENT_HOUSANDS = 10000;
    /**
     * Holds app code, charset, location, organisation and user taken from the shared session
     * objects; it is added to every block as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STKQTYX.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    /**
     * Blocks are kept as fields so getBlocks, the action wiring and gotoEnquiry can reach them
     * after construction.
     */
    private final Block stkqtyInfoBlock;
    private final Block tmpGinputBlock;
    private final Block invpostlineBlock;
    private final Block invqtyBlock; 
    private final Block forecastBlock; 
    private final Block stkmasAltBlock; 
    private final Block stkmasRetBlock; 
    private final Block traceStkqtyBlock; 
    private final Block whsumdtlBlock;
    private final Block invStoreAttrBlock;
    private final Block tempStkqtyInfoBlock;
    private final Block epAttachBlock;
    private final View inputView;
    
    /** Creates a new instance of STKQTYX */
    public STKQTYX() {
        // Eight settings control eight optional tabs; the forecast, temp stock info and attachment
        // tabs are not governed by these settings.
        String dispStkqtyinfoSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSTKQTYINFO");
        String dispTracestkqtySetting = BusinessUtility.getAppSetting(applicationHome, "DISPTRACESTKQTY");
        String dispInvpostlineSetting = BusinessUtility.getAppSetting(applicationHome, "DISPINVPOSTLINE");
        String dispInvqtySetting = BusinessUtility.getAppSetting(applicationHome, "DISPINVQTY");
        String dispAltSetting = BusinessUtility.getAppSetting(applicationHome, "DISPALT");
        String dispRetSetting = BusinessUtility.getAppSetting(applicationHome, "DISPRET");
        String dispWhsumdtlSetting = BusinessUtility.getAppSetting(applicationHome, "DISPWHSUMDTL");
        String dispInvstoreattrSetting = BusinessUtility.getAppSetting(applicationHome, "DISPINVSTOREATTR");        
        // each setting is a sort number for its tab; "N" hides the tab, anything else non-numeric goes last
        Set<String> blockSettingList = new HashSet<>();
        // A set is used, so equal setting strings collapse into one entry and their sort number is
        // processed once; tabs sharing a value are still all placed by the inner loop below.
        blockSettingList.add(dispStkqtyinfoSetting);
        blockSettingList.add(dispTracestkqtySetting);
        blockSettingList.add(dispInvpostlineSetting);
        blockSettingList.add(dispInvqtySetting);
        blockSettingList.add(dispAltSetting);
        blockSettingList.add(dispRetSetting);
        blockSettingList.add(dispWhsumdtlSetting);
        blockSettingList.add(dispInvstoreattrSetting);
        // Distinct sort numbers to place tabs by; two different non-numeric strings both map to
        // 10000, so that value can appear twice.
        List<Integer> blockIndexs = new ArrayList<>();
        for (String blockSetting : blockSettingList) {
            Integer sortNo;
            
            // Integer.valueOf accepts signs, so "-1" sorts before "0"; spaces or decimals fall to
            // the catch.
            try {
                sortNo = Integer.valueOf(blockSetting);
            } catch (Throwable th) {
                sortNo = NO.equals(blockSetting) ? null : TENT_HOUSANDS;
            }
            
            if (sortNo == null) {
                continue;
            }
            
            blockIndexs.add(sortNo);
        }
        // Ascending order of the numbers sets the tab order; within one number, tabs follow the
        // fixed order of the inner loop.
        Collections.sort(blockIndexs);
        // All blocks are created whether shown or not, so getBlocks and the value-context calls
        // below never see null.
        stkqtyInfoBlock = createStkqtyInfoBlock();
        // Criteria input block with no loading thread; it is passed to the view builder in two
        // argument positions.
        tmpGinputBlock = new Block(TmpGinput.class, null);
        traceStkqtyBlock = createTraceStkqtyBlock();
        forecastBlock = createForecastBlock();
        invpostlineBlock = createInvpostlineBlock();
        invqtyBlock = createInvqtyBlock();
        stkmasAltBlock = createStkmasAltBlock();
        stkmasRetBlock = createStkmasRetBlock();
        whsumdtlBlock = createWhsumdtlBlock();
        invStoreAttrBlock = createInvStoreAttrBlock();
        tempStkqtyInfoBlock = createTempStkqtyInfoBlock();
        epAttachBlock = createEpAttachBlock();
        // Insertion order is the tab order, and re-putting an existing key keeps its first
        // position, so a tab matched twice, for example under a repeated 10000, is not duplicated.
        LinkedHashMap<Block, Boolean> infoBlocks = new LinkedHashMap<>();
        infoBlocks.put(forecastBlock, false);
        infoBlocks.put(tempStkqtyInfoBlock, false);
        // For each sort number, each of the eight settings is parsed again and its tab added on a
        // match. Example: info "2", trace "N", movement lines "1", inventory quantity "Y", the
        // other four "3" gives sorted numbers [1, 2, 3, 10000] and tabs movement lines, stock info
        // image, alternative, return, warehouse summary, store attribute, inventory quantity.
        for (Integer blockIndex : blockIndexs) {
            for (int i = 0; i < 8; i++) {
                // Index 0 to 7 maps to the settings in the order they were read; this order also
                // breaks ties between equal sort numbers.
                String key = i == 0 ? dispStkqtyinfoSetting : (i == 1 ? dispTracestkqtySetting : (i == 2 ? dispInvpostlineSetting : (i == 3 ? dispInvqtySetting : (i == 4 ? dispAltSetting : (i == 5 ? dispRetSetting : (i == 6 ? dispWhsumdtlSetting : dispInvstoreattrSetting))))));
                Integer sortNo;
            
                try {
                    sortNo = Integer.valueOf(key);
                } catch (Throwable th) {
                    sortNo = NO.equals(key) ? null : TENT_HOUSANDS;
                }

                // Hidden settings and settings with another number are skipped, so each tab is
                // added only under its own number.
                if (sortNo == null || !blockIndex.equals(sortNo)) {
                    continue;
                }
                // The stock info tab is a virtual image block over the main bean class rather than
                // the main block itself, and it is the only entry put with TRUE.
                if (Objects.equals(key, dispStkqtyinfoSetting)) {
                    infoBlocks.put(ImageVirtualBlock.createImageVirtualBlock(StkqtyInfoBean.class), Boolean.TRUE);
                }
                if (Objects.equals(key, dispTracestkqtySetting)) {
                    infoBlocks.put(traceStkqtyBlock, false);
                }      
                if (Objects.equals(key, dispInvpostlineSetting)) {
                    infoBlocks.put(invpostlineBlock, false);
                }
                if (Objects.equals(key, dispInvqtySetting)) {
                    infoBlocks.put(invqtyBlock, false);
                }                    
                if (Objects.equals(key, dispAltSetting)) {
                    infoBlocks.put(stkmasAltBlock, false);
                }
                if (Objects.equals(key, dispRetSetting)) {
                    infoBlocks.put(stkmasRetBlock, false);
                }                    
                if (Objects.equals(key, dispWhsumdtlSetting)) {
                    infoBlocks.put(whsumdtlBlock, false);
                }     
                if (Objects.equals(key, dispInvstoreattrSetting)) {
                    infoBlocks.put(invStoreAttrBlock, false);
                }        
            }
        }
        // Put after the loop so the attachment tab comes after every configured tab.
        infoBlocks.put(epAttachBlock, false);
        // Every block, including the hidden ones and the criteria block, gets the same
        // applicationHome as its value context before the view is built.
        stkqtyInfoBlock.addValueContext(applicationHome);
        tmpGinputBlock.addValueContext(applicationHome);
        invpostlineBlock.addValueContext(applicationHome);
        invqtyBlock.addValueContext(applicationHome);
        forecastBlock.addValueContext(applicationHome);
        traceStkqtyBlock.addValueContext(applicationHome);
        stkmasAltBlock.addValueContext(applicationHome);
        stkmasRetBlock.addValueContext(applicationHome);
        whsumdtlBlock.addValueContext(applicationHome);
        invStoreAttrBlock.addValueContext(applicationHome);
        tempStkqtyInfoBlock.addValueContext(applicationHome);
        epAttachBlock.addValueContext(applicationHome);
        
        // The view starts with no preloaded criteria; gotoEnquiry sets them later.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built once from the criteria block, the main result block and the ordered
        // info-tab map; infoBlocks must be complete before this call.
        inputView = InputViewBuilder.buildInputView(false, appConfig, preloadedCriteriaItems, tmpGinputBlock, Collections.emptyList(), stkqtyInfoBlock, tmpGinputBlock, infoBlocks, null, null);
        // The criteria area is hidden, search style is fixed at 1 with its switch hidden, and
        // keywords are hidden, matching the single "=" keyword allowed per field below.
        InputViewBuilder.hideInputArea(inputView);
        InputViewBuilder.setSearchStyle(inputView, 1);
        InputViewBuilder.setSwitchingSearchStyleVisible(inputView, false);
        InputViewBuilder.expandAggregations(inputView, stkqtyInfoBlock);
        InputViewBuilder.setKeyWordVisible(inputView, false);
        // Both collections are emptied once the view has been built and are not read again in the
        // constructor.
        infoBlocks.clear();
        preloadedCriteriaItems.clear();
        // The stock-adjust, attachment and bookmark actions all act on the main result block; the
        // same attachment action instance is later also installed on the attachment tab.
        Action customizeAdjustStockQtyAction = new CustomizeAdjustStockQtyAction(inputView, stkqtyInfoBlock);
        Action showAttachmentAction = new ShowAttachmentAction(inputView, stkqtyInfoBlock);
        Action bookmarkAction = new StkqtyxBookmarkAction(inputView, stkqtyInfoBlock);
        Action undoBookmarkAction = new StkqtyxUndoBookmarkAction(inputView, stkqtyInfoBlock);
        // The forecast view-source action is always created and wired, since the forecast tab is
        // not controlled by a setting.
        Action viewSourceForecastAction = new ViewSourceAction(inputView, forecastBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // Trace view-source wiring and the cell trigger from the temp info block are installed
        // only when the trace setting is not "N".
        if (!NO.equals(dispTracestkqtySetting)) {
            Action viewSourceStkqtyAction = new ViewSourceAction(inputView, traceStkqtyBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            InputViewBuilder.installComponent(inputView, traceStkqtyBlock, viewSourceStkqtyAction);       
            InputViewBuilder.installMenuItem(inputView, traceStkqtyBlock, new Action[]{viewSourceStkqtyAction});
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, traceStkqtyBlock, viewSourceStkqtyAction);
            InputViewBuilder.setupCellTrigger(inputView, tempStkqtyInfoBlock, traceStkqtyBlock);
        }
        // The movement-line action reads the location from "locId", while the forecast and trace
        // actions read it from "srcLocId".
        if (!NO.equals(dispInvpostlineSetting)) {
            Action viewSourceInvpostlineAction = new ViewSourceAction(inputView, invpostlineBlock, 3, "srcCode", "srcRecKey", "locId");
            InputViewBuilder.installComponent(inputView, invpostlineBlock, viewSourceInvpostlineAction);       
            InputViewBuilder.installMenuItem(inputView, invpostlineBlock, new Action[]{viewSourceInvpostlineAction});
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, invpostlineBlock, viewSourceInvpostlineAction);
        }
        // Each action is installed as a component, as a context menu item, and for forecast also
        // as the double-click action.
        InputViewBuilder.installComponent(inputView, forecastBlock, viewSourceForecastAction);
        InputViewBuilder.installComponent(inputView, stkqtyInfoBlock, customizeAdjustStockQtyAction);
        InputViewBuilder.installComponent(inputView, stkqtyInfoBlock, showAttachmentAction);
        InputViewBuilder.installComponent(inputView, stkqtyInfoBlock, bookmarkAction);
        InputViewBuilder.installComponent(inputView, stkqtyInfoBlock, undoBookmarkAction);
        
        InputViewBuilder.installMenuItem(inputView, forecastBlock, new Action[]{viewSourceForecastAction});
        InputViewBuilder.installMenuItem(inputView, stkqtyInfoBlock, new Action[]{customizeAdjustStockQtyAction});
        InputViewBuilder.installMenuItem(inputView, stkqtyInfoBlock, new Action[]{showAttachmentAction});
        InputViewBuilder.installMenuItem(inputView, stkqtyInfoBlock, new Action[]{bookmarkAction});
        InputViewBuilder.installMenuItem(inputView, stkqtyInfoBlock, new Action[]{undoBookmarkAction});
        InputViewBuilder.setDoubleClickTriggeredAction(inputView, forecastBlock, viewSourceForecastAction);

        //setup cells limit
        InputViewBuilder.addKeyWordLimit(inputView,stkIdFieldName,new String[]{"="});
        // The stock id, each attribute and the store id are all limited to "=", the keyword
        // gotoEnquiry uses, so preloaded criteria stay valid for the view.
        InputViewBuilder.addKeyWordLimit(inputView,stkattr1FieldName,new String[]{"="});
        InputViewBuilder.addKeyWordLimit(inputView,stkattr2FieldName,new String[]{"="});
        InputViewBuilder.addKeyWordLimit(inputView,stkattr3FieldName,new String[]{"="});
        InputViewBuilder.addKeyWordLimit(inputView,stkattr4FieldName,new String[]{"="});
        InputViewBuilder.addKeyWordLimit(inputView,stkattr5FieldName,new String[]{"="});
        InputViewBuilder.addKeyWordLimit(inputView,storeIdFieldName,new String[]{"="});
        // Reuses the attachment action built for the main block, so the attachment tab triggers
        // the same action.
        InputViewBuilder.installComponent(inputView, epAttachBlock, showAttachmentAction);
        
    }    
    
}
