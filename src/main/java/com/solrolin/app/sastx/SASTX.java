/*
 * Builds a stock enquiry screen with a cart: a master block of stock rows, a detail block of cart
 * lines, and a configurable set of further blocks, several of which carry enquiry and view-source
 * actions. The constructor builds every block through its factory method, reads one application
 * setting per optional block, orders the enabled blocks by their numeric setting values, and hands
 * everything to InputViewBuilder together with the user's saved cart lines. Confirming the view
 * goes through doCustomConfirm, which writes the cart back to EP_CART in one remote push.
 * gotoEnquiry re-queries the master block by the stock id of a selected row, and close cleans up
 * both views.
 */
package com.solrolin.app.sastx;

import com.bririren.beans.Enqsamplei;
import com.bririren.beans.Hiscrn;
import com.bririren.beans.Hisdn;
import com.bririren.beans.Hisdrn;
import com.bririren.beans.Hisinv;
import com.bririren.beans.Hispo;
import com.bririren.beans.Hisquot;
import com.bririren.beans.Hisrnc;
import com.bririren.beans.Hissa;
import com.bririren.beans.Hisso;
import com.bririren.beans.Sastx;
import com.bririren.beans.StkmasGinput;
import com.bririren.beans.Storesum;
import com.bririren.beans.WhSummarys;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ImageVirtualBlock;
import com.bririren.framework.InputAdapter;
import com.bririren.framework.InputViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Invqty;
import com.bririren.pst.entity.StkmasAlt;
import com.bririren.pst.entity.StkmasRet;
import com.bririren.pst.entity.Stkqty;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultMatrixAdapter;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Everything is set up in the constructor: blocks, settings, view, custom view and actions. The
 * public getters only return what was built there. All block fields are final and assigned once,
 * so repeated calls to the getters see the same objects.
 */
public class SASTX extends AbstractApplication{

    /**
     * Shared by close, doCustomConfirm and gotoEnquiry. Each of them logs its failure and turns it
     * into a return value rather than letting it propagate to the caller.
     */
    private static final Log LOG = LogFactory.getLog(SASTX.class);
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("sast", BundleControl.getAppBundleControl());
    
    /**
     * Codes handed to GotoEnquiryAction. Each of the nine constants is used by exactly one history
     * block, and only when that block's display setting is not "N".
     */
    private static final String ENQSO = "ENQSO";
    private static final String ENQSA = "ENQSA";
    private static final String ENQDN = "ENQDN";
    private static final String ENQCRN = "ENQCRN";
    private static final String ENQDRN = "ENQDRN";
    private static final String ENQQUOT = "ENQQUOT";
    private static final String ENQRNC = "ENQRNC";
    private static final String ENQINV = "ENQINV";
    private static final String ENQPO = "ENQPO";
    
    /**
     * NO is the only value that turns an optional block off. Every check is written
     * NO.equals(setting), so a null setting counts as enabled.
     */
    private static final String NO = "N";
    private static final String YES = "Y";
    /**
     * Used by gotoEnquiry when the selected bean has no stkId property. Its zero length then leads
     * to the early null return.
     */
    private static final String EMPTY = "";
    
    /**
     * Property name shared by two places: gotoEnquiry, which reads it from the selected bean, and
     * the default LIKE criterion set up at the end of the constructor.
     */
    private static final String stkIdFieldName = "stkId";
    
    /**
     * Field initialisers run before the constructor body, so this home already exists when
     * createEpCartBlock and createInvqtyBlock read it. It is built from the shared session values,
     * with the class's simple name "SASTX" as first argument.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SASTX.class.getSimpleName(),
                                                                        EpbSharedObjects.getCharset(),
                                                                        EpbSharedObjects.getLocId(),
                                                                        EpbSharedObjects.getOrgId(),
                                                                        EpbSharedObjects.getUserId());
    
    /**
     * sastxBlock and epCartBlock are the master and detail blocks. sellingPriceBeanBlock and
     * tempStkqtyInfoBeanBlock are always put first in the block map. invStoreAttrBlock follows the
     * DISPQTYDTL setting.
     */
    private final Block sastxBlock;
    private final Block epCartBlock;
    private final Block sellingPriceBeanBlock;
    private final Block tempStkqtyInfoBeanBlock;
    private final Block invStoreAttrBlock;
    
    /**
     * Optional blocks. Each one is always constructed, but it joins the block map and receives
     * value contexts only when its display setting is not "N". Actions are installed for some of
     * them under the same condition.
     */
    private final Block hiscrnBlock;
    private final Block hisdnBlock;
    private final Block hisdrnBlock;
    private final Block hisquotBlock;
    private final Block hisrncBlock;
    private final Block hisinvBlock;
    private final Block hissoBlock;
    private final Block hissaBlock;
    private final Block stkmasAltBlock;
    private final Block stkmasRetBlock;
    private final Block enqsampleiBlock;
    private final Block traceStkqtyBlock;
    private final Block hispoBlock;
    private final Block storesumBlock;
    private final Block invqtyBlock;
    private final Block whsumdtlBlock;
 
    /**
     * Both views are created in the constructor and cleaned up together in close. inputView is
     * built first, because customView's listener and the installation calls need it.
     */
    private final View inputView;
    private final CustomView customView;

    /**
     * Returns the single home created with the instance. The always-present blocks and every
     * enabled optional block hold this same object as a value context.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    /**
     * Returns the input view built in the constructor. The custom view is installed into it and is
     * not exposed through a getter of its own.
     */
    public View getApplicationView(){
        return inputView;
    }
    
    /**
     * Builds a new array on each call holding all 21 block fields, including blocks whose setting
     * is "N". The StkmasGinput virtual block and the recovery cart block are not in it.
     */
    public Block[] getBlocks(){
        return new Block[] {sastxBlock, epCartBlock, sellingPriceBeanBlock, tempStkqtyInfoBeanBlock, invStoreAttrBlock,
                            hiscrnBlock, hisdnBlock, hisdrnBlock, hisquotBlock, hisrncBlock, hisinvBlock, hissoBlock, hissaBlock, stkmasAltBlock, stkmasRetBlock, enqsampleiBlock, hispoBlock,
                            storesumBlock, traceStkqtyBlock, invqtyBlock, whsumdtlBlock};
    }

    
    /**
     * Returns 0 when both views clean up. Returns 1, after logging, if either one throws; in that
     * case the custom view may not have been cleaned up.
     */
    public int close(int cmode){
        // Throwable is caught, so Errors as well as exceptions become the return value 1. Because
        // inputView is cleaned up first, a failure there stops before customView.cleanup runs.
        try{
            inputView.cleanup();
            customView.cleanup();
            return 0;
        }catch(Throwable e){
            LOG.error(this, e);
            return 1;
        }
    }
    
    /**
     * Only goto-enquiry contexts are handled; every other action context gets null.
     */
    public ValueContext action(ValueContext actionContext){
        // gotoEnquiry returns null on every path, so this method returns null for every context.
        // The useful effect of a goto context is the re-query that gotoEnquiry triggers.
        if(actionContext instanceof GotoEnquiryActionValueContext){
            return gotoEnquiry((GotoEnquiryActionValueContext)actionContext);
        }
        return null;
    }

    /**
     * Master block for stock rows. It registers transform supports for store, brand and the eight
     * stock categories, LOV beans for those fields plus stkId, and three system-constant
     * transforms. Its security control registers no privileges.
     */
    private Block createSastxBlock(){
        Block blck = new Block(Sastx.class, SastxDBT.class);
        
        // Required PQ Marks
        blck.addTransformSupport(PQMarks.Storemas_Name());
        blck.addTransformSupport(PQMarks.Stkbrand_Name());        
        blck.addTransformSupport(PQMarks.Stkcat1_Name());
        blck.addTransformSupport(PQMarks.Stkcat2_Name());
        blck.addTransformSupport(PQMarks.Stkcat3_Name());
        blck.addTransformSupport(PQMarks.Stkcat4_Name());
        blck.addTransformSupport(PQMarks.Stkcat5_Name());
        blck.addTransformSupport(PQMarks.Stkcat6_Name());
        blck.addTransformSupport(PQMarks.Stkcat7_Name());
        blck.addTransformSupport(PQMarks.Stkcat8_Name());
        
        // Eleven LOV beans: stock, store, brand and categories one to eight. They match the ten
        // transform supports above, plus stkId.
        blck.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        blck.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        blck.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        blck.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        blck.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        blck.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        blck.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        blck.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        blck.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        blck.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        blck.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

        // Required System Constants
        blck.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        blck.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        blck.addTransformSupport(SystemConstantMarks._RefFlg1());
                    
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        
        blck.setSecurityControl(securityControl);
        // QtyIndicationSwitch and StkIdToolTipSwitch are created fresh for this block. No other
        // factory in this class attaches an indication or tooltip switch.
        blck.setIndicationSwitch(new QtyIndicationSwitch());
        blck.addToolTipSwitch(new StkIdToolTipSwitch());
        
        return blck;
    }

    /**
     * Detail block for cart lines. The constructor calls this factory twice, once for epCartBlock
     * and once for the recovery template, so each call re-reads DISABLEUOMRATIO and builds its own
     * automators and security control. The defaults applier receives the application home, which
     * the field initialiser has already created.
     */
    private Block createEpCartBlock(){
        Block blck = new Block(EpCart.class, EpCartDBT.class);
        blck.setDefaultsApplier(new EpCartDefaultsApplier(applicationHome));
        
        // Introspection lists every property of EpCart, including the class property inherited
        // from getClass. Everything outside the editable list below therefore becomes read-only,
        // including recKey, userId and orgId, the fields doCustomConfirm sets itself.
        PropertyDescriptor[] pdpArr = PropertyUtils.getPropertyDescriptors(com.bririren.pst.entity.EpCart.class);
        for(PropertyDescriptor pdp : pdpArr){
            String fieldName = pdp.getName();
            // Every EpCart property not named in this list is registered read-only. Adding a new
            // editable cart field means adding its name here.
            if((!"discChr".equals(fieldName))
                && (!"expDlyDate".equals(fieldName))
                && (!"lineNo".equals(fieldName))
                && (!"lineRef".equals(fieldName))
                && (!"lineType".equals(fieldName))
                && (!"pluId".equals(fieldName))
                && (!"stkId".equals(fieldName))
                && (!"name".equals(fieldName))
                && (!"model".equals(fieldName))
                && (!"listPrice".equals(fieldName))
                && (!"netPrice".equals(fieldName))
                && (!"ref1".equals(fieldName))
                && (!"ref2".equals(fieldName))
                && (!"ref3".equals(fieldName))
                && (!"ref4".equals(fieldName))
                && (!"remark".equals(fieldName))
                && (!"stkQty".equals(fieldName))
                && (!"storeId".equals(fieldName))
                && (!"taxId".equals(fieldName))
                && (!"taxRate".equals(fieldName))
                && (!"uom".equals(fieldName))
                && (!"uomQty".equals(fieldName))
                && (!"uomRatio".equals(fieldName))
                ){
                blck.registerReadOnlyFieldName(fieldName);
            }            
        }
        
        // Any value other than null or "N" also locks uomRatio and stkQty, even though the list
        // above leaves them editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if(disableUomRatio != null && !"N".equals(disableUomRatio)){
            blck.registerReadOnlyFieldName("uomRatio");
            blck.registerReadOnlyFieldName("stkQty");
        }
        
        // Required System Constants
        blck.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
                
        // Required PQ Marks
        blck.addTransformSupport(PQMarks.Storemas_Name());
        blck.addTransformSupport(PQMarks.Stkattr1_Name());
        blck.addTransformSupport(PQMarks.Stkattr2_Name());
        
        // pluId, stkId and uom pick values from LOV beans. All three are among the fields left
        // editable by the loop above.
        blck.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        blck.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        blck.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        
        // Automators that fill in line type, PLU, stock, name, discount, prices, quantities, UOM
        // and attributes on the cart lines.
        blck.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        blck.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        blck.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        blck.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        blck.addAutomator(AutomatorMarks.DiscChrAutomator());
        blck.addAutomator(AutomatorMarks.ListPriceAutomator());
        blck.addAutomator(AutomatorMarks.NetPriceAutomator());
        // stkQty, uom, uomQty and uomRatio each get an automator. When DISABLEUOMRATIO locks
        // uomRatio and stkQty, their automators are still added here.
        blck.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        blck.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        blck.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        blck.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        blck.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        blck.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
            
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Price and cost columns are shown only to users who hold the matching privilege code.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        // discNum and discChr share SALEPRICE with netPrice. A user without that privilege
        // therefore loses the discount and net price columns together.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        blck.setSecurityControl(securityControl);
        
        return blck;
    }

    /**
     * Always-present block. Only minPrice is gated, by MINPRICE, and spbType is decoded through a
     * system constant.
     */
    private Block createSellingPriceBeanBlock(){
        Block blck = new Block(ExtendedSellingPriceBean.class, SellingPriceBeanBufferingThread.class);
        blck.addTransformSupport(SystemConstantMarks.SellingPriceBean_SpbType());
                
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        blck.setSecurityControl(securityControl);
        return blck;
    }

    /**
     * Always-present block with no gated columns. At the end of the constructor it becomes the
     * source of the cell triggers for the trace and quantity detail blocks, when those are
     * enabled.
     */
    private Block createTempStkqtyInfoBeanBlock(){
        Block blck = new Block(TempStkqtyInfoBean.class, TempStkqtyInfoBufferingThread.class);
        blck.addTransformSupport(PQMarks.Storemas_Name());
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        blck.setSecurityControl(securityControl);
        return blck;
    }

    /**
     * Stkqty rows, with the type decoded through a system constant and a Csmas name transform. It
     * joins the view only when DISPTRACE is not "N", and there it gets a field-driven view-source
     * action.
     */
    private Block createTraceStkqtyBlock(){
        Block blck = new Block(Stkqty.class, TraceStkqtyBufferingThread.class);
        
        blck.addTransformSupport(SystemConstantMarks.Stkqty_Type());
        blck.addTransformSupport(PQMarks.Csmas_Name());
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        blck.setSecurityControl(securityControl);
        return blck;
    }

    /**
     * This is the only block given its own DefaultMatrixAdapter; the view gets another one in
     * buildInputView. trnStkValue is gated by TRNCOSTPRICE here, while storesum gates the same
     * name by COSTPRICE.
     */
    private Block createInvStoreAttrBlock(){
        Block blck = new Block(InvStoreAttr.class, InvStoreAttrDBT.class);
                
        blck.addTransformSupport(PQMarks.Storemas_Name());
            
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkValue", "COSTPRICE");
        securityControl.registerPrivilege("trnStkValue", "TRNCOSTPRICE");
        blck.setSecurityControl(securityControl);
        blck.setMatrixAdapter(new DefaultMatrixAdapter());
        return blck;
    }

    /**
     * The same eight price and cost fields are gated in hiscrn, hisdrn and hisrnc. hisdn and
     * hisinv add margin and trnMargin. hisquot, hisso and hissa add the purchase fields.
     */
    private Block createHiscrnBlock(){
        Block blck = new Block(Hiscrn.class, HiscrnDBT.class);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        blck.setSecurityControl(securityControl);
        return blck;
    }

    /**
     * Gates ten fields. Its status flag uses the Docstatuslockqc constant, while hisquot, hisso,
     * hissa and hispo use Docstatus.
     */
    private Block createHisdnBlock(){
        Block blck = new Block(Hisdn.class, HisdnDBT.class);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        // margin follows COSTPRICE and trnMargin follows TRNCOSTPRICE, the same privileges as the
        // cost columns they belong with.
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        blck.setSecurityControl(securityControl);
        
        blck.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        return blck;
    }

    /**
     * Same eight gated fields as hiscrn and no transform supports. Its actions use ENQDRN and
     * DRNN.
     */
    private Block createHisdrnBlock(){
        Block blck = new Block(Hisdrn.class, HisdrnDBT.class);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        blck.setSecurityControl(securityControl);
        return blck;
    }

    /**
     * Gates fifteen fields: the eight shared ones, four purchase price fields under COSTPRICE,
     * purAccId under SUPPID, and margin and trnMargin. SUPPID is also the privilege
     * createInvqtyBlock checks for suppId.
     */
    private Block createHisquotBlock(){
        Block blck = new Block(Hisquot.class, HisquotDBT.class);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("purPrice", "COSTPRICE");
        securityControl.registerPrivilege("purDiscChr", "COSTPRICE");
        securityControl.registerPrivilege("purDiscNum", "COSTPRICE");
        securityControl.registerPrivilege("purNetPrice", "COSTPRICE");
        securityControl.registerPrivilege("purAccId", "SUPPID");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        blck.setSecurityControl(securityControl);
        
        blck.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        return blck;
    }

    /**
     * Eight gated fields and no transform support. Its enquiry action uses ENQRNC and its view
     * source uses RNCN.
     */
    private Block createHisrncBlock(){
        Block blck = new Block(Hisrnc.class, HisrncDBT.class);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        blck.setSecurityControl(securityControl);
        return blck;
    }

    /**
     * Same ten gated fields as hisdn, but with no status flag transform.
     */
    private Block createHisinvBlock(){
        Block blck = new Block(Hisinv.class, HisinvDBT.class);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        blck.setSecurityControl(securityControl);
        return blck;
    }

    /**
     * Same fifteen gated fields as hisquot and the same Docstatus transform. Only the action codes
     * ENQSO and SON set it apart.
     */
    private Block createHissoBlock(){
        Block blck = new Block(Hisso.class, HissoDBT.class);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("purPrice", "COSTPRICE");
        securityControl.registerPrivilege("purDiscChr", "COSTPRICE");
        securityControl.registerPrivilege("purDiscNum", "COSTPRICE");
        securityControl.registerPrivilege("purNetPrice", "COSTPRICE");
        securityControl.registerPrivilege("purAccId", "SUPPID");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        blck.setSecurityControl(securityControl);
        
        blck.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        return blck;
    }

    /**
     * Thirteen gated fields: hisquot's set without margin and trnMargin.
     */
    private Block createHissaBlock(){
        Block blck = new Block(Hissa.class, HissaDBT.class);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("purPrice", "COSTPRICE");
        securityControl.registerPrivilege("purDiscChr", "COSTPRICE");
        securityControl.registerPrivilege("purDiscNum", "COSTPRICE");
        securityControl.registerPrivilege("purNetPrice", "COSTPRICE");
        securityControl.registerPrivilege("purAccId", "SUPPID");
        blck.setSecurityControl(securityControl);
        
        blck.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        return blck;
    }

    /**
     * Uses the Stkmas_StkAltName transform and registers no privileges. The constructor installs
     * no actions for this block, whatever DISPALT holds.
     */
    private Block createStkmasAltBlock(){
        Block blck = new Block(StkmasAlt.class, StkmasAltDBT.class);
        blck.addTransformSupport(PQMarks.Stkmas_StkAltName());
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        blck.setSecurityControl(securityControl);
        return blck;
    }

    /**
     * Same shape as the alt block, with the Stkmas_StkRetName transform. No actions are installed
     * for it either.
     */
    private Block createStkmasRetBlock(){
        Block blck = new Block(StkmasRet.class, StkmasRetDBT.class);
        blck.addTransformSupport(PQMarks.Stkmas_StkRetName());
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        blck.setSecurityControl(securityControl);
        return blck;
    }

    /**
     * Carries the widest set of transforms in this class: location, user, employee, stock,
     * customer and delivery lookups. pbPrice is gated by LISTPRICE here, while the history blocks
     * gate it by SALEPRICE.
     */
    private Block createEnqsampleiBlock(){
        Block blck = new Block(Enqsamplei.class, EnqsampleiDBT.class);
        
        // Required System Constants
        blck.addTransformSupport(SystemConstantMarks.Enqsamplei_Outstanding());
        blck.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        blck.addTransformSupport(SystemConstantMarks.Sampleimas_AccType());
        blck.addTransformSupport(SystemConstantMarks.Linetypesda_LineType());
        blck.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        blck.addTransformSupport(SystemConstantMarks._CompleteFlg());
        blck.addTransformSupport(SystemConstantMarks._ReturnFlg());
                
        // Required PQ Marks
        blck.addTransformSupport(PQMarks.EpLoc_Name());
        blck.addTransformSupport(PQMarks.Storemas_Name());
        blck.addTransformSupport(PQMarks.EpUser_Name());
        blck.addTransformSupport(PQMarks.EpDept_Name());
        blck.addTransformSupport(PQMarks.Trade_Name());
        blck.addTransformSupport(PQMarks.Stkuom_UomName());
        blck.addTransformSupport(PQMarks.Stkuom_UomIdName());
        blck.addTransformSupport(PQMarks.StkmasAttr1_Name());
        blck.addTransformSupport(PQMarks.StkmasAttr2_Name());
        blck.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        blck.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        blck.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        blck.addTransformSupport(PQMarks.Stkbrand_Name());
        blck.addTransformSupport(PQMarks.Stkcat1_Name());
        blck.addTransformSupport(PQMarks.Stkcat2_Name());
        blck.addTransformSupport(PQMarks.Stkcat3_Name());
        blck.addTransformSupport(PQMarks.Stkcat4_Name());
        blck.addTransformSupport(PQMarks.Stkcat5_Name());
        blck.addTransformSupport(PQMarks.Stkcat6_Name());
        blck.addTransformSupport(PQMarks.Stkcat7_Name());
        blck.addTransformSupport(PQMarks.Stkcat8_Name());
        blck.addTransformSupport(PQMarks.EpEmp_Name());
        blck.addTransformSupport(PQMarks.Salescat1_Name());
        blck.addTransformSupport(PQMarks.Salescat2_Name());
        blck.addTransformSupport(PQMarks.Salescat3_Name());
        blck.addTransformSupport(PQMarks.Sampletype_SaletypeName());
        blck.addTransformSupport(PQMarks.Projmas_Name());
        blck.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        blck.addTransformSupport(PQMarks.EpEmp_Name2());
        blck.addTransformSupport(PQMarks.Stkmas_IssueStkName());
        blck.addTransformSupport(PQMarks.Storemas_IntransitStoreName());
        blck.addTransformSupport(PQMarks.EpCity_Name());
        blck.addTransformSupport(PQMarks.EpState_Name());
        blck.addTransformSupport(PQMarks.EpCountry_Name());
        blck.addTransformSupport(PQMarks.EpZone_Name());
        blck.addTransformSupport(PQMarks.EpCity_DcityName());
        blck.addTransformSupport(PQMarks.EpState_DstateName());
        blck.addTransformSupport(PQMarks.EpCountry_DcountryName());
        blck.addTransformSupport(PQMarks.EpZone_DzoneName());
        blck.addTransformSupport(PQMarks.Customergroup_Name());
        blck.addTransformSupport(PQMarks.Stkmas_Name());
        blck.addTransformSupport(PQMarks.Sbookmas_Name());
        blck.addTransformSupport(PQMarks.Mlvessel_Name());
        blck.addTransformSupport(PQMarks.Marking_Name());
        blck.addTransformSupport(PQMarks.Dlytype_Name());
        blck.addTransformSupport(PQMarks.Dlycode_Name());
        blck.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        blck.addTransformSupport(PQMarks.Customercat1_Customercat1Name());
        blck.addTransformSupport(PQMarks.Customercat2_Customercat2Name());
        blck.addTransformSupport(PQMarks.Customercat3_Customercat3Name());
        blck.addTransformSupport(PQMarks.Customercat4_Customercat4Name());
        blck.addTransformSupport(PQMarks.Customercat5_Customercat5Name());
        blck.addTransformSupport(PQMarks.Customercat6_Customercat6Name());
        blck.addTransformSupport(PQMarks.Customercat7_Customercat7Name());
        blck.addTransformSupport(PQMarks.Customercat8_Customercat8Name());
        blck.addTransformSupport(PQMarks.Transport_Name());
        blck.addTransformSupport(PQMarks.EpTerm_Name());                
            
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Line totals, taxes and home-currency totals all fall under SALEPRICE. Line costs fall
        // under COSTPRICE and TRNCOSTPRICE, matching costPrice and trnCostPrice.
        securityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        blck.setSecurityControl(securityControl);
        return blck;
    }

    /**
     * Here list, discount and net prices are all gated by COSTPRICE, not by LISTPRICE or SALEPRICE
     * as in the other history blocks.
     */
    private Block createHispoBlock(){
        Block blck = new Block(Hispo.class, HispoDBT.class);
        
        // Required System Constants
        blck.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        blck.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
                
        // Required PQ Marks
        blck.addTransformSupport(PQMarks.Stkbrand_Name());        
        blck.addTransformSupport(PQMarks.Stkcat1_Name());
        blck.addTransformSupport(PQMarks.Stkcat2_Name());
        blck.addTransformSupport(PQMarks.Stkcat3_Name());
        blck.addTransformSupport(PQMarks.Stkcat4_Name());
        blck.addTransformSupport(PQMarks.Stkcat5_Name());
        blck.addTransformSupport(PQMarks.Stkcat6_Name());
        blck.addTransformSupport(PQMarks.Stkcat7_Name());
        blck.addTransformSupport(PQMarks.Stkcat8_Name());
        blck.addTransformSupport(PQMarks.Mlvessel_Name());
        blck.addTransformSupport(PQMarks.EpDept_Name());
        blck.addTransformSupport(PQMarks.EpEmp_Name());
        blck.addTransformSupport(PQMarks.Projmas_Name());
        blck.addTransformSupport(PQMarks.StkmasAttr1_Name());
        blck.addTransformSupport(PQMarks.StkmasAttr2_Name());
        blck.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        blck.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        blck.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        blck.addTransformSupport(PQMarks.Stkuom_UomName());
        blck.addTransformSupport(PQMarks.Stkuom_UomIdName());
        blck.addTransformSupport(PQMarks.EpTerm_Name());
        blck.addTransformSupport(PQMarks.EpUser_Name());
        blck.addTransformSupport(PQMarks.Storemas_Name());
        blck.addTransformSupport(PQMarks.Marking_Name());
                        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "COSTPRICE");
        securityControl.registerPrivilege("discNum", "COSTPRICE");
        securityControl.registerPrivilege("discChr", "COSTPRICE");
        securityControl.registerPrivilege("netPrice", "COSTPRICE");
        blck.setSecurityControl(securityControl);
        
        return blck;
    }

    /**
     * Shown under DISPINVCOST. All cost and stock value columns, including trnStkValue and
     * unitTrnCost, are gated by COSTPRICE. List prices fall under LISTPRICE and net prices under
     * SALEPRICE.
     */
    private Block createStoresumBlock(){
        Block blck = new Block(Storesum.class, StoresumDBT.class);
        
        // Required System Constants
        blck.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        blck.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        blck.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        blck.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
                
        // Required PQ Marks
        blck.addTransformSupport(PQMarks.EpOrg_Name());
        blck.addTransformSupport(PQMarks.Whmas_Name());
        blck.addTransformSupport(PQMarks.Storemas_Name());
        blck.addTransformSupport(PQMarks.Valarea_Name());
        blck.addTransformSupport(PQMarks.Storecat1_Name());
        blck.addTransformSupport(PQMarks.Storecat2_Name());
        blck.addTransformSupport(PQMarks.Storecat3_Name());
        blck.addTransformSupport(PQMarks.Storecat4_Name());
        blck.addTransformSupport(PQMarks.Storecat5_Name());
        blck.addTransformSupport(PQMarks.Storecat6_Name());
        blck.addTransformSupport(PQMarks.Storecat7_Name());
        blck.addTransformSupport(PQMarks.Storecat8_Name());
        blck.addTransformSupport(PQMarks.Stkbrand_Name());
        blck.addTransformSupport(PQMarks.Stkcat1_Name());
        blck.addTransformSupport(PQMarks.Stkcat2_Name());
        blck.addTransformSupport(PQMarks.Stkcat3_Name());
        blck.addTransformSupport(PQMarks.Stkcat4_Name());
        blck.addTransformSupport(PQMarks.Stkcat5_Name());
        blck.addTransformSupport(PQMarks.Stkcat6_Name());
        blck.addTransformSupport(PQMarks.Stkcat7_Name());
        blck.addTransformSupport(PQMarks.Stkcat8_Name());
        blck.addTransformSupport(PQMarks.Stkuom_UomIdName());
                        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailListPrice", "LISTPRICE");
        securityControl.registerPrivilege("retailNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("stkValue", "COSTPRICE");
        securityControl.registerPrivilege("trnStkValue", "COSTPRICE");
        securityControl.registerPrivilege("unitCost", "COSTPRICE");
        securityControl.registerPrivilege("unitTrnCost", "COSTPRICE");
        securityControl.registerPrivilege("lastUnitCost", "COSTPRICE");
        securityControl.registerPrivilege("lastCalUnitCost", "COSTPRICE");
        blck.setSecurityControl(securityControl);
        
        return blck;
    }

    private Block createInvqtyBlock(){
        Block blck = new Block(Invqty.class, InvqtyDBT.class);
                
        // Required PQ Marks
        blck.addTransformSupport(PQMarks.Storemas_Name());
        blck.addTransformSupport(PQMarks.Stkmas_Name());
        blck.addTransformSupport(PQMarks.Projmas_Name());
        blck.addTransformSupport(PQMarks.Supplier_Name());
        blck.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        blck.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
                        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        
        // Chooses which privilege controls the suppId column. With both privileges it uses SUPPID.
        // Without CUSTID it uses CUSTID, so the column stays hidden. With CUSTID but no SUPPID it
        // uses SUPPID, so the column is hidden again.
        boolean isSupplierVisible = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUPPID");
        // Both checks run once, when the block is built, with this application's user, location
        // and code. A privilege change takes effect only in a new SASTX instance.
        boolean isCustomerVisible = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CUSTID");
        if(isSupplierVisible && isCustomerVisible){
            securityControl.registerPrivilege("suppId", "SUPPID");
        }else if(!isCustomerVisible){
            securityControl.registerPrivilege("suppId", "CUSTID");
        }else{
            securityControl.registerPrivilege("suppId", "SUPPID");
        }
        
        blck.setSecurityControl(securityControl);
        return blck;
    }
    
    /**
     * Shown under DISPWHSUMDTL, with warehouse, owner, stock and attribute name transforms. Its
     * security control registers no privilege.
     */
    private Block createWhsumdtlBlock(){
        Block blck = new Block(WhSummarys.class, WhsumdtlDBT.class);
                
        blck.addTransformSupport(PQMarks.Whmas_Name());
        blck.addTransformSupport(PQMarks.EpOrg_Name());
        blck.addTransformSupport(PQMarks.Whowner_Name());
        blck.addTransformSupport(PQMarks.Stkmas_Name());
        blck.addTransformSupport(PQMarks.Stkmas_Model());
        blck.addTransformSupport(PQMarks.Stkmas_NameLang());
        blck.addTransformSupport(PQMarks.StkmasAttr1_Name());
        blck.addTransformSupport(PQMarks.StkmasAttr2_Name());
        blck.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        blck.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        blck.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

            
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        
        
        blck.setSecurityControl(securityControl);        
        return blck;
    }

    
    /**
     * Saves the cart through one remote push: rows whose positive record key appears in either
     * list are deleted, then the checked rows are written back. Returns true only on a responsive,
     * positive reply; any other reply shows a dialog, and any thrown error is logged, and both
     * return false.
     */
    private boolean doCustomConfirm(List<Object> uncheckMarkedObjects, List<Object> checkMarkedObjects){
        // The whole method runs inside this try, so remote errors and a ClassCastException from a
        // non-EpCart element both end in the logged false return. No exception reaches the view.
        try{
            String currentUserId = applicationHome.getUserId();
            String currentOrgId = applicationHome.getOrgId();
            
            // Copied so that key assignment and the push work on one list, whatever the caller
            // does with its own.
            List<Object> cartList = new ArrayList<Object>();
            cartList.addAll(checkMarkedObjects);
            
            // 1.     create delete clause
            String deleteClause = null;
            
            if(!cartList.isEmpty()){
                for(Object object : cartList){
                    EpCart cart = (EpCart)object;
                    BigDecimal recKey = cart.getRecKey();
                    // Zero and negative keys are skipped here, because negative keys mark rows not
                    // yet stored. A null key throws and ends in the logged false return.
                    if(recKey.compareTo(BigDecimal.ZERO) > 0){
                        // Builds a comma list. For keys 12, 40 and 7 this gives "12,40,7".
                        deleteClause = ((deleteClause != null && deleteClause.length() != 0) ? deleteClause + "," + recKey : recKey + "");
                    }
                }
            }
            
            // Unchecked stored rows are listed too, so they are removed and not written back.
            if(!uncheckMarkedObjects.isEmpty()){
                for(Object object : uncheckMarkedObjects){
                    EpCart cart = (EpCart)object;
                    BigDecimal recKey = cart.getRecKey();
                    if(recKey.compareTo(BigDecimal.ZERO) > 0){
                        deleteClause = ((deleteClause != null && deleteClause.length() != 0) ? deleteClause + "," + recKey : recKey + "");
                    }
                }
            }
            
            // Limits the delete to the current user and organisation. With no stored keys the
            // clause becomes "1=2", which matches no row, so the push then only inserts or
            // updates.
            deleteClause = ((deleteClause != null && deleteClause.length() != 0) ? "REC_KEY IN (" + deleteClause  + ") AND USER_ID = '" + currentUserId + "' AND ORG_ID = '" + currentOrgId + "'" : "1=2");
                    
            // 2.     prepare data for insert/update
            for(Object object : cartList){
                // Worked example: checked keys 12 and -3, unchecked key 40, user U1 and
                // organisation O1. The delete clause becomes REC_KEY IN (12,40) AND USER_ID = 'U1'
                // AND ORG_ID = 'O1'. Row -3 then gets a new key, row 12 keeps its key, and both
                // are pushed.
                EpCart cart = (EpCart)object;
                BigDecimal oldRecKey = cart.getRecKey();
                
                // 3. skip new (negative key) records that are also unchecked
                if((uncheckMarkedObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0)){
                    // 3. do nothing - proceed for next record
                }else{
                    // 4. prepare data for insert/update
                    cart.setUserId(currentUserId);
                    // Every written row is stamped with the user and organisation. The start-up
                    // pull filters on these same two columns, which is how the lines are found
                    // again.
                    cart.setOrgId(currentOrgId);
                    // A negative key means a new row. It gets a fresh key from the web service,
                    // asking for exactly one, so the pushed entity has a real key. Rows with a
                    // positive key keep it and are updated in place.
                    if(BigDecimal.ZERO.compareTo(oldRecKey) > 0){
                        // 4. insert - generate rec key
                        String newRecKeyString = (String) new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHome.getCharset(), "1").getManyRecKey().get(0);
                        // The key arrives as a string and is parsed as a BigDecimal; a non-numeric
                        // reply throws and is caught below. Each new row makes its own service
                        // call, and rows handled before a failure keep their new keys on the
                        // shared objects.
                        BigDecimal newRecKey = new BigDecimal(newRecKeyString);
                        cart.setRecKey(newRecKey);
                    }else{
                        // 4. update - do nothing
                    }
                }
            }
            
            Properties response = null;
            // Deletes and writes in one call against EP_CART, using the clause built above.
            response = EPBRemoteFunctionCall.pushFlatEntities(applicationHome.getCharset(), 
                                                              applicationHome.getAppCode(), 
                                                              applicationHome.getOrgId(),
                                                              applicationHome.getLocId(), 
                                                              applicationHome.getUserId(), 
                                                              cartList,
                                                              "EP_CART",
                                                              deleteClause);
            // A non-responsive reply and a responsive but negative reply both fall through to the
            // same dialog and the false return.
            if (EPBRemoteFunctionCall.isResponsive(response)){
                boolean isPostive = EPBRemoteFunctionCall.isPositiveResponse(response);
                if (isPostive) {
                    return true;
                }
            }
            // The dialog is modal, so the confirm call waits until the user dismisses it before
            // returning false.
            JOptionPane.showMessageDialog(null, "Failed", "Failed to Upload", JOptionPane.INFORMATION_MESSAGE);
            return false;
        }catch(Throwable any){
            LOG.error("error transferring", any);
            return false;
        }
    }
    
    /**
     * Keeps only settings that parse as integers and returns them in ascending numeric order.
     * Non-numeric values such as "Y" are dropped, so those blocks are placed later, in the fixed
     * second pass in the constructor. Example: ["3","Y","1","2"] gives ["1","2","3"].
     */
    private List<String> sortBlockSetting(List<String> inputList){
        // integerList is used only for ordering. sortedResultList returns the original strings, so
        // the constructor can compare them with equals against the raw setting values.
        List<Integer> integerList = new ArrayList<Integer>();
        List<String> sortedResultList = new ArrayList<String>();
        for(String s : inputList){
            Integer i;
            try{
                // Integer.valueOf throws for null, blanks, surrounding spaces, letters and values
                // outside the int range, and each of these is dropped. A leading sign is accepted,
                // so "-1" parses and sorts before "1".
                i = Integer.valueOf(s);
            }catch(Throwable any){
                i = null;
            }
            if(i == null){
                continue;
            }
            integerList.add(i);
        }
    
        // Sorts the parsed numbers, not the strings, so "10" comes after "9".
        Collections.sort(integerList);
        
        for(Integer integer : integerList){
            // Maps each sorted number back to the first input string with that value. If two
            // settings share a value, for example "1" and "01", the first one found is returned
            // twice. The caller skips the repeat because the two entries are adjacent.
            for(String s : inputList){
                Integer i;
                try{
                    i = Integer.valueOf(s);
                }catch(Throwable any){
                    i = null;
                }
                if(i != null && i.equals(integer)){
                    sortedResultList.add(s);
                    break;
                }
            }
        }
        
        // The output holds one entry per parseable input. An empty input, or one with no numeric
        // values, gives an empty list.
        return sortedResultList;  
    }
    
    /**
     * Re-runs the main query limited to the stock id of the selected row. It does nothing and
     * returns null when there is no source object or the object has no non-empty stkId. Errors are
     * logged and also give null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context){
        // Catches Exception, unlike close and doCustomConfirm, which catch Throwable. Failures
        // from describe and getProperty, such as a ClassCastException when stkId is not a String,
        // are logged and return null.
        try{
        Object srcObject = context.getSrcObject();
        if(srcObject == null){
            return null;
        }
        
        // describe also reports the inherited class property. The map is used only for the key
        // check and is discarded afterwards.
        Map describedMap = PropertyUtils.describe(srcObject);

        Set<CriteriaItem> preloadedCriteriaItemSet;
        
        // describe lists every readable property, so the containsKey check keeps getProperty from
        // being called on beans that have no stkId.
        String stockId = describedMap.containsKey(stkIdFieldName) ? (String)PropertyUtils.getProperty(srcObject, stkIdFieldName):EMPTY;
        
        if(stockId == null || stockId.length() == 0){
            return null;
        }else{
            preloadedCriteriaItemSet = new HashSet<CriteriaItem>();
            // Equality matches that one stock id exactly, unlike the open LIKE criterion preloaded
            // for stkId at start-up.
            CriteriaItem stockIdItem = new CriteriaItem(stkIdFieldName, String.class);
            stockIdItem.setKeyWord("=");
            stockIdItem.setValue(stockId);
            preloadedCriteriaItemSet.add(stockIdItem);
        }
        
        // Runs the query first, then stores the same criterion as the preloaded criteria for the
        // view. The set is cleared afterwards because it is only used for these two calls.
        InputViewBuilder.queryWithPreloaded(inputView, preloadedCriteriaItemSet);
        InputViewBuilder.setPreloadedCriteriaItems(inputView, preloadedCriteriaItemSet);
        preloadedCriteriaItemSet.clear();
        return null;
        }catch(Exception e){
            LOG.error("error gotoEnquiry", e);
            return null;
        }
    }

    /**
     * The order of steps matters. Blocks come first, then settings and the block map, then
     * application-home contexts, the view, and the custom view with its contexts. Actions come
     * last because they need inputView and customView to exist.
     */
    public SASTX() {
        // <editor-fold defaultstate="collapsed" desc="Wiring of Blocks">
        sastxBlock = createSastxBlock();
        // Every factory runs whatever the settings say, so blocks that end up hidden are still
        // built and still listed by getBlocks.
        epCartBlock = createEpCartBlock();
        sellingPriceBeanBlock = createSellingPriceBeanBlock();
        tempStkqtyInfoBeanBlock = createTempStkqtyInfoBeanBlock();
        invStoreAttrBlock = createInvStoreAttrBlock();
        hiscrnBlock = createHiscrnBlock();
        hisdnBlock = createHisdnBlock();
        hisdrnBlock = createHisdrnBlock();
        hisquotBlock = createHisquotBlock();
        hisrncBlock = createHisrncBlock();
        hisinvBlock = createHisinvBlock();
        hissoBlock = createHissoBlock();
        hissaBlock = createHissaBlock();
        stkmasAltBlock = createStkmasAltBlock();
        stkmasRetBlock = createStkmasRetBlock();
        enqsampleiBlock = createEnqsampleiBlock();
        traceStkqtyBlock = createTraceStkqtyBlock();
        hispoBlock = createHispoBlock();
        storesumBlock = createStoresumBlock();
        invqtyBlock = createInvqtyBlock();
        whsumdtlBlock = createWhsumdtlBlock();
        
        
        // Each setting is read once here. DISPINTMINFO adds the StkmasGinput image block,
        // DISPINVCOST the storesum block, DISPQTYDTL the invStoreAttr block, DISPALT stkmasAlt,
        // DISPRET stkmasRet, DISPTRACE the trace block and DISPSAMPLEI enqsamplei. Each remaining
        // setting names its own block.
        String dispDiscdeptSetting = BusinessUtility.getAppSetting(applicationHome, "DISPINTMINFO");
        String dispHissoSetting = BusinessUtility.getAppSetting(applicationHome, "DISPHISSO");
        String dispHisquotSetting = BusinessUtility.getAppSetting(applicationHome, "DISPHISQUOT");
        String dispHisdnSetting = BusinessUtility.getAppSetting(applicationHome, "DISPHISDN");
        String dispHisinvSetting = BusinessUtility.getAppSetting(applicationHome, "DISPHISINV");
        String dispHisrncSetting = BusinessUtility.getAppSetting(applicationHome, "DISPHISRNC");
        String dispHiscrnSetting = BusinessUtility.getAppSetting(applicationHome, "DISPHISCRN");
        String dispHisdrnSetting = BusinessUtility.getAppSetting(applicationHome, "DISPHISDRN");
        String dispAltSetting = BusinessUtility.getAppSetting(applicationHome, "DISPALT");
        String dispRetSetting = BusinessUtility.getAppSetting(applicationHome, "DISPRET");
        String dispTraceSetting = BusinessUtility.getAppSetting(applicationHome, "DISPTRACE");
        String dispQtydtlSetting = BusinessUtility.getAppSetting(applicationHome, "DISPQTYDTL");
        String dispSampleiSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSAMPLEI");
        String dispHissaSetting = BusinessUtility.getAppSetting(applicationHome, "DISPHISSA");
        String dispHispoSetting = BusinessUtility.getAppSetting(applicationHome, "DISPHISPO");
        String dispStorevalueSetting = BusinessUtility.getAppSetting(applicationHome, "DISPINVCOST");
        String dispInvqtySetting = BusinessUtility.getAppSetting(applicationHome, "DISPINVQTY");
        String dispWhsumdtlSetting = BusinessUtility.getAppSetting(applicationHome, "DISPWHSUMDTL");
        
        
        
        // A LinkedHashMap keeps the tab order in insertion order. Putting a key that is already
        // present again keeps its first position, so the sorted pass fixes the order and the later
        // pass only appends blocks that are still missing.
        LinkedHashMap<Block, Boolean> blocksMap = new LinkedHashMap<Block, Boolean>();
        
        // These two blocks are always present and always come first.
        blocksMap.put(sellingPriceBeanBlock, false);        
        blocksMap.put(tempStkqtyInfoBeanBlock, false);

        // Gathers every display setting that is not "N". A null setting is included as well,
        // because NO.equals(null) is false.
        List<String> blockSettingList = new ArrayList<String>();
        // The order of these checks sets the order of blockSettingList, but sorting replaces that
        // order for the numeric values that survive.
        if(!NO.equals(dispDiscdeptSetting)){
            blockSettingList.add(dispDiscdeptSetting);
        }
        if(!NO.equals(dispHissoSetting)){
            blockSettingList.add(dispHissoSetting);
        }
        if(!NO.equals(dispHisquotSetting)){
            blockSettingList.add(dispHisquotSetting);
        }
        if(!NO.equals(dispHisdnSetting)){
            blockSettingList.add(dispHisdnSetting);
        }
        if(!NO.equals(dispHisinvSetting)){
            blockSettingList.add(dispHisinvSetting);
        }
        if(!NO.equals(dispHisrncSetting)){
            blockSettingList.add(dispHisrncSetting);
        }
        if(!NO.equals(dispHiscrnSetting)){
            blockSettingList.add(dispHiscrnSetting);
        }
        if(!NO.equals(dispHisdrnSetting)){
            blockSettingList.add(dispHisdrnSetting);
        }
        if(!NO.equals(dispAltSetting)){
            blockSettingList.add(dispAltSetting);
        }
        if(!NO.equals(dispRetSetting)){
            blockSettingList.add(dispRetSetting);
        }
        if(!NO.equals(dispTraceSetting)){
            blockSettingList.add(dispTraceSetting);
        }
        if(!NO.equals(dispQtydtlSetting)){
            blockSettingList.add(dispQtydtlSetting);
        }
        if(!NO.equals(dispSampleiSetting)){
            blockSettingList.add(dispSampleiSetting);
        }
        if(!NO.equals(dispHissaSetting)){
            blockSettingList.add(dispHissaSetting);
        }
        if(!NO.equals(dispHispoSetting)){
            blockSettingList.add(dispHispoSetting);
        } 
        if(!NO.equals(dispStorevalueSetting)){
            blockSettingList.add(dispStorevalueSetting);
        } 
        if(!NO.equals(dispInvqtySetting)){
            blockSettingList.add(dispInvqtySetting);
        }
        if(!NO.equals(dispWhsumdtlSetting)){
            blockSettingList.add(dispWhsumdtlSetting);
        }
        
        
        // Numeric settings give the tab order, for example DISPHISSO=2 and DISPHISINV=1 puts
        // invoices before sales orders. Non-numeric values are dropped here.
        blockSettingList = sortBlockSetting(blockSettingList);

        // Starts as an empty string, which no parsed value can equal, so the first sorted value is
        // never skipped.
        String lastBlockSet = "";

        // Example: DISPHISSO "2", DISPHISINV "1", DISPHISQUOT "Y" and all others "N". The sorted
        // list is "1","2", so hisinv and then hisso follow the two fixed blocks. The second pass
        // then appends hisquot.
        for(String s : blockSettingList){

            // Skips the repeated string that sortBlockSetting produces when two settings have the
            // same number.
            if(lastBlockSet != null && lastBlockSet.equals(s)){
                continue;
            }

            // Each sorted value goes to the first setting in this chain whose value equals it.
            // When several settings share a number, only the first of them is placed here; the
            // rest are added in the second pass.
            if(s.equals(dispDiscdeptSetting)){
                // The StkmasGinput image block is the only entry here with map value true. It is
                // not a field, so it receives no value contexts later.
                blocksMap.put(ImageVirtualBlock.createImageVirtualBlock(StkmasGinput.class), true);
            }else if(s.equals(dispHissoSetting)){
                blocksMap.put(hissoBlock, false);
            }else if(s.equals(dispHisquotSetting)){
                blocksMap.put(hisquotBlock, false);                
            }else if(s.equals(dispHisdnSetting)){
                blocksMap.put(hisdnBlock, false);
            }else if(s.equals(dispHisinvSetting)){
                blocksMap.put(hisinvBlock, false);                
            }else if(s.equals(dispHisrncSetting)){
                blocksMap.put(hisrncBlock, false);
            }else if(s.equals(dispHiscrnSetting)){
                blocksMap.put(hiscrnBlock, false);                
            }else if(s.equals(dispHisdrnSetting)){
                blocksMap.put(hisdrnBlock, false);
            }else if(s.equals(dispAltSetting)){
                blocksMap.put(stkmasAltBlock, false);
            }else if(s.equals(dispRetSetting)){
                blocksMap.put(stkmasRetBlock, false);
            }else if(s.equals(dispTraceSetting)){
                blocksMap.put(traceStkqtyBlock, false);
            }else if(s.equals(dispSampleiSetting)){
                blocksMap.put(enqsampleiBlock, false);                
            }else if(s.equals(dispHissaSetting)){
                blocksMap.put(hissaBlock, false);
            }else if(s.equals(dispHispoSetting)){
                blocksMap.put(hispoBlock, false);   
                } else if(s.equals(dispStorevalueSetting)) {
                    blocksMap.put(storesumBlock, false);      
                    } else if(s.equals(dispInvqtySetting)) {
                        blocksMap.put(invqtyBlock, false);
                        } else if(s.equals(dispWhsumdtlSetting)) {
                            blocksMap.put(whsumdtlBlock, false);
            }else{
                // Reached only when s equals DISPQTYDTL and none of the settings tested before it,
                // since every value in the list came from an enabled setting.
                blocksMap.put(invStoreAttrBlock, false);
            }

            // Example with duplicates: DISPHISSO and DISPHISDN both "1" give "1","1". The first
            // places hisso, the repeat is skipped, and hisdn is appended in the second pass.
            lastBlockSet = s;
        }

        blockSettingList.clear();
        blockSettingList = null;
        
        // Second pass: adds every enabled block that the sorted pass did not place, such as
        // settings with value "Y", after the numbered ones. Blocks already placed keep their
        // position.
        if(!NO.equals(dispDiscdeptSetting)){
            blocksMap.put(ImageVirtualBlock.createImageVirtualBlock(StkmasGinput.class), true);
        }
        if(!NO.equals(dispHissoSetting)){
            blocksMap.put(hissoBlock, false);
        }
        if(!NO.equals(dispHisquotSetting)){
            blocksMap.put(hisquotBlock, false);
        }
        if(!NO.equals(dispHisdnSetting)){
            blocksMap.put(hisdnBlock, false);
        }
        if(!NO.equals(dispHisinvSetting)){
            blocksMap.put(hisinvBlock, false);
        }
        if(!NO.equals(dispHisrncSetting)){
            blocksMap.put(hisrncBlock, false);
        }
        if(!NO.equals(dispHiscrnSetting)){
            blocksMap.put(hiscrnBlock, false);
        }
        if(!NO.equals(dispHisdrnSetting)){
            blocksMap.put(hisdrnBlock, false);
        }
        if(!NO.equals(dispAltSetting)){
            blocksMap.put(stkmasAltBlock, false);
        }
        if(!NO.equals(dispRetSetting)){
            blocksMap.put(stkmasRetBlock, false);
        }
        if(!NO.equals(dispTraceSetting)){
            blocksMap.put(traceStkqtyBlock, false);
        }
        if(!NO.equals(dispQtydtlSetting)){
            // DISPQTYDTL has no branch of its own in the first-pass chain; the else branch there
            // is its only numeric path. This check covers every other enabled value.
            blocksMap.put(invStoreAttrBlock, false);
        }
        if(!NO.equals(dispSampleiSetting)){
            blocksMap.put(enqsampleiBlock, false);
        }
        if(!NO.equals(dispHissaSetting)){
            blocksMap.put(hissaBlock, false);
        }
        if(!NO.equals(dispHispoSetting)){
            blocksMap.put(hispoBlock, false);
            }
        if(!NO.equals(dispStorevalueSetting)){
            blocksMap.put(storesumBlock, false);
            }
        if(!NO.equals(dispInvqtySetting)){
            blocksMap.put(invqtyBlock, false);
            }
        if(!NO.equals(dispWhsumdtlSetting)){
            blocksMap.put(whsumdtlBlock, false);
            }

        // The application home is added as a value context only to the blocks that are in use. The
        // enable conditions here must match those used when filling blocksMap.
        sastxBlock.addValueContext(applicationHome);
        epCartBlock.addValueContext(applicationHome);
        sellingPriceBeanBlock.addValueContext(applicationHome);
        tempStkqtyInfoBeanBlock.addValueContext(applicationHome);
        
        // The image virtual block is not in this list, so it gets no application home context.
        if(!NO.equals(dispHiscrnSetting)){
            hiscrnBlock.addValueContext(applicationHome);
        }
        if(!NO.equals(dispHisdnSetting)){
            hisdnBlock.addValueContext(applicationHome);
        }
        if(!NO.equals(dispHisdrnSetting)){
            hisdrnBlock.addValueContext(applicationHome);
        }
        if(!NO.equals(dispHisquotSetting)){
            hisquotBlock.addValueContext(applicationHome);
        }
        if(!NO.equals(dispHisrncSetting)){
            hisrncBlock.addValueContext(applicationHome);
        }
        if(!NO.equals(dispHissoSetting)){
            hissoBlock.addValueContext(applicationHome);
        }            
        if(!NO.equals(dispHisinvSetting)){
            hisinvBlock.addValueContext(applicationHome);
        }

        if(!NO.equals(dispAltSetting)){
            stkmasAltBlock.addValueContext(applicationHome);
        }            
        if(!NO.equals(dispRetSetting)){
            stkmasRetBlock.addValueContext(applicationHome);
        }
        if(!NO.equals(dispTraceSetting)){
            traceStkqtyBlock.addValueContext(applicationHome);
        }            
        if(!NO.equals(dispQtydtlSetting)){
            invStoreAttrBlock.addValueContext(applicationHome);
        }
        if(!NO.equals(dispSampleiSetting)){
            enqsampleiBlock.addValueContext(applicationHome);
        }
        if(!NO.equals(dispHissaSetting)){
            hissaBlock.addValueContext(applicationHome);
        }
        if(!NO.equals(dispHispoSetting)){
            hispoBlock.addValueContext(applicationHome);
            }
        if(!NO.equals(dispStorevalueSetting)){
            storesumBlock.addValueContext(applicationHome);
            }
        if(!NO.equals(dispInvqtySetting)){
            invqtyBlock.addValueContext(applicationHome);
            }
        if(!NO.equals(dispWhsumdtlSetting)){
            whsumdtlBlock.addValueContext(applicationHome);
            }

        // Prepare preloading Criteria Items
        Set<CriteriaItem> preloadedCriteriaItemSet = new HashSet<CriteriaItem>();
        // Only this locId criterion is preloaded through buildInputView. The stock search defaults
        // are set separately, after the view exists.
        CriteriaItem locIdItem = new CriteriaItem("locId", String.class);
        locIdItem.setKeyWord("=");
        locIdItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItemSet.add(locIdItem);
        
        // Replaces the default confirm with doCustomConfirm, so confirming saves the cart to
        // EP_CART.
        InputAdapter inputAdapter = new InputAdapter() {
            public boolean isCustomConfirm(){
                return true;
            }

            // doCustomConfirm copies the checked list but sets key, user and organisation on the
            // same objects, so the view's rows carry those changes afterwards.
            public boolean customConfirm(List<Object> uncheckMarkedObjects, List<Object> checkMarkedObjects){
                return doCustomConfirm(uncheckMarkedObjects, checkMarkedObjects);
            }
        };

        // A separate cart block, built from the same factory, serves as the template for the
        // restored lines.
        Block recoverEpCartBlock = createEpCartBlock();
        List<Object> recoverList = null;

        // Restores the current user's saved cart lines when the application opens. doCustomConfirm
        // stamps rows with this same user id.
        recoverList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_CART WHERE USER_ID = ? AND ORG_ID = ?", new Object[] { applicationHome.getUserId(), applicationHome.getOrgId() }, EpCart.class);

        Properties applicationProperties = ConfigUtility.loadAppConfig(this, true);
            // Builds the whole screen: the stock block as master, the cart as detail, and the tabs
            // in blocksMap order.
            inputView = InputViewBuilder.buildInputView(true,
                                                    // Application properties
                                                    applicationProperties,
                                                    // Preloading value for Criteria items
                                                    preloadedCriteriaItemSet,
                                                    // Sample block for recovered cart lines
                                                    recoverEpCartBlock,
                                                    // Recovering list
                                                    recoverList,
                                                    // masterBlock
                                                    sastxBlock,
                                                    // detailBlock
                                                    epCartBlock,
                                                    blocksMap,
                                                    // matrixAdapter
                                                    new DefaultMatrixAdapter(),
                                                    inputAdapter);
        // Created after inputView because its listener calls reloadInfos on that view. It must
        // exist before the value-context pass below, which adds it to the blocks.
        customView = new CustomView(applicationHome);
        // Any change in the custom view reloads the info blocks, so they follow its values.
        customView.addCustomViewListener(new CustomView.CustomViewListener() {
            @Override
            public void valueChanged(){
                InputViewBuilder.reloadInfos(inputView);
            }
        });
        InputViewBuilder.installCustomView(inputView, customView);
        InputViewBuilder.setSearchStyle(inputView, 1);
        InputViewBuilder.setSwitchingSearchStyleVisible(inputView, false);
        // The custom view becomes a value context for the same set of blocks that received the
        // application home.
        sastxBlock.addValueContext(customView);
        epCartBlock.addValueContext(customView);
        sellingPriceBeanBlock.addValueContext(customView);
        tempStkqtyInfoBeanBlock.addValueContext(customView);
        
        // Same conditions as the application-home pass. Only the order in which the blocks are
        // visited differs.
        if(!NO.equals(dispHiscrnSetting)){
            hiscrnBlock.addValueContext(customView);
        }
        if(!NO.equals(dispHisdnSetting)){
            hisdnBlock.addValueContext(customView);
        }
        if(!NO.equals(dispHisdrnSetting)){
            hisdrnBlock.addValueContext(customView);
        }
        if(!NO.equals(dispHisquotSetting)){
            hisquotBlock.addValueContext(customView);
        }
        if(!NO.equals(dispHisinvSetting)){
            hisinvBlock.addValueContext(customView);
        }
        if(!NO.equals(dispHisrncSetting)){
            hisrncBlock.addValueContext(customView);
        }
        if(!NO.equals(dispHissoSetting)){
            hissoBlock.addValueContext(customView);
        }            
        if(!NO.equals(dispTraceSetting)){
            traceStkqtyBlock.addValueContext(customView);
        }            
        if(!NO.equals(dispAltSetting)){
            stkmasAltBlock.addValueContext(customView);
        }            
        if(!NO.equals(dispRetSetting)){
            stkmasRetBlock.addValueContext(customView);
        }            
        if(!NO.equals(dispQtydtlSetting)){
            invStoreAttrBlock.addValueContext(customView);
        }
        if(!NO.equals(dispSampleiSetting)){
            enqsampleiBlock.addValueContext(customView);
        }
        if(!NO.equals(dispHissaSetting)){
            hissaBlock.addValueContext(customView);
        }
        if(!NO.equals(dispHispoSetting)){
            hispoBlock.addValueContext(customView);
            }
        if(!NO.equals(dispStorevalueSetting)){
            storesumBlock.addValueContext(customView);
            }
        if(!NO.equals(dispInvqtySetting)){
            invqtyBlock.addValueContext(customView);
            }
        if(!NO.equals(dispWhsumdtlSetting)){
            whsumdtlBlock.addValueContext(customView);
            }

        // blocksMap and the criteria set are only needed while the view is built, so they are
        // released here.
        blocksMap.clear();
        blocksMap = null;

        preloadedCriteriaItemSet.clear();
        preloadedCriteriaItemSet = null;

        // Three separate StockQuantityAction instances, one per block. They are installed further
        // down as both component and menu item, after all history actions.
        Action tempStkqtyInfoBeanStockQuantityAction = new StockQuantityAction(inputView, tempStkqtyInfoBeanBlock);
        Action epCartStockQuantityAction = new StockQuantityAction(inputView, epCartBlock);
        Action stkmasGinputStockQuantityAction = new StockQuantityAction(inputView, sastxBlock);
        
        // Each history tab that is enabled gets an enquiry action and a view-source action.
        // Double-clicking a row opens its source document.
        if(!NO.equals(dispHisquotSetting)){            
            // Every history block follows the same steps. An enquiry action with the custom view
            // and a view-source action with a document code are created. Each is installed as a
            // component and as a menu item, and double-click is bound to the view-source action.
            Action enqquotAction = new GotoEnquiryAction(applicationHome, ENQQUOT,customView);
            Action enqquotViewSourceAction = new ViewSourceAction(inputView, hisquotBlock, 0, "QUOTN");
            InputViewBuilder.installComponent(inputView, hisquotBlock, enqquotAction);
            InputViewBuilder.installComponent(inputView, hisquotBlock, enqquotViewSourceAction);
            InputViewBuilder.installMenuItem(inputView, hisquotBlock, new Action[] { enqquotAction });
            InputViewBuilder.installMenuItem(inputView, hisquotBlock, new Action[] { enqquotViewSourceAction });
            // Double-click runs the view-source action here and in every history block below. The
            // enquiry action is reached only through its component and its menu item.
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, hisquotBlock, enqquotViewSourceAction);
        }
        
        if(!NO.equals(dispHissoSetting)){            
            Action enqsoAction = new GotoEnquiryAction(applicationHome, ENQSO,customView);
            Action enqsoViewSourceAction = new ViewSourceAction(inputView, hissoBlock, 0, "SON");
            InputViewBuilder.installComponent(inputView, hissoBlock, enqsoAction);
            InputViewBuilder.installComponent(inputView, hissoBlock, enqsoViewSourceAction);
            InputViewBuilder.installMenuItem(inputView, hissoBlock, new Action[] { enqsoAction });
            InputViewBuilder.installMenuItem(inputView, hissoBlock, new Action[] { enqsoViewSourceAction });
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, hissoBlock, enqsoViewSourceAction);
        }
        
        if(!NO.equals(dispHiscrnSetting)){            
            Action enqcrnAction = new GotoEnquiryAction(applicationHome, ENQCRN,customView);
            Action enqcrnViewSourceAction = new ViewSourceAction(inputView, hiscrnBlock, 0, "CRNN");
            InputViewBuilder.installComponent(inputView, hiscrnBlock, enqcrnAction);
            InputViewBuilder.installComponent(inputView, hiscrnBlock, enqcrnViewSourceAction);
            InputViewBuilder.installMenuItem(inputView, hiscrnBlock, new Action[] { enqcrnAction });
            InputViewBuilder.installMenuItem(inputView, hiscrnBlock, new Action[] { enqcrnViewSourceAction });
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, hiscrnBlock, enqcrnViewSourceAction);
        }
        
        if(!NO.equals(dispHisdnSetting)){            
            Action enqdnAction = new GotoEnquiryAction(applicationHome, ENQDN,customView);
            Action enqdnViewSourceAction = new ViewSourceAction(inputView, hisdnBlock, 0, "DNN");
            InputViewBuilder.installComponent(inputView, hisdnBlock, enqdnAction);
            InputViewBuilder.installComponent(inputView, hisdnBlock, enqdnViewSourceAction);
            InputViewBuilder.installMenuItem(inputView, hisdnBlock, new Action[] { enqdnAction });
            InputViewBuilder.installMenuItem(inputView, hisdnBlock, new Action[] { enqdnViewSourceAction });
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, hisdnBlock, enqdnViewSourceAction);
        }
                
        if(!NO.equals(dispHisinvSetting)){            
            Action enqinvAction = new GotoEnquiryAction(applicationHome, ENQINV,customView);
            Action enqinvViewSourceAction = new ViewSourceAction(inputView, hisinvBlock, 0, "INVN");
            InputViewBuilder.installComponent(inputView, hisinvBlock, enqinvAction);
            InputViewBuilder.installComponent(inputView, hisinvBlock, enqinvViewSourceAction);
            InputViewBuilder.installMenuItem(inputView, hisinvBlock, new Action[] { enqinvAction });
            InputViewBuilder.installMenuItem(inputView, hisinvBlock, new Action[] { enqinvViewSourceAction });
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, hisinvBlock, enqinvViewSourceAction);
        }
                
        if(!NO.equals(dispHisrncSetting)){            
            Action enqrncAction = new GotoEnquiryAction(applicationHome, ENQRNC,customView);
            Action enqrncViewSourceAction = new ViewSourceAction(inputView, hisrncBlock, 0, "RNCN");
            InputViewBuilder.installComponent(inputView, hisrncBlock, enqrncAction);
            InputViewBuilder.installComponent(inputView, hisrncBlock, enqrncViewSourceAction);
            InputViewBuilder.installMenuItem(inputView, hisrncBlock, new Action[] { enqrncAction });
            InputViewBuilder.installMenuItem(inputView, hisrncBlock, new Action[] { enqrncViewSourceAction });
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, hisrncBlock, enqrncViewSourceAction);
        }
                
        if(!NO.equals(dispHisdrnSetting)){            
            Action enqdrnAction = new GotoEnquiryAction(applicationHome, ENQDRN,customView);
            Action enqdrnViewSourceAction = new ViewSourceAction(inputView, hisdrnBlock, 0, "DRNN");
            InputViewBuilder.installComponent(inputView, hisdrnBlock, enqdrnAction);
            InputViewBuilder.installComponent(inputView, hisdrnBlock, enqdrnViewSourceAction);
            InputViewBuilder.installMenuItem(inputView, hisdrnBlock, new Action[] { enqdrnAction });
            InputViewBuilder.installMenuItem(inputView, hisdrnBlock, new Action[] { enqdrnViewSourceAction });
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, hisdrnBlock, enqdrnViewSourceAction);
        }
        
        if(!NO.equals(dispSampleiSetting)){            
            // This block has no GotoEnquiryAction; both of its actions are ViewSourceAction.
            // Double-click triggers the SAMPLEIN action, not the field-driven one below.
            Action enqsampleiInvAction = new ViewSourceAction(inputView, enqsampleiBlock, 0, "SAMPLEIN");
            // Opens the row's source document through its srcCode, srcRecKey and srcLocId fields.
            Action enqsampleiViewSourceAction = new ViewSourceAction(inputView, enqsampleiBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            InputViewBuilder.installComponent(inputView, enqsampleiBlock, enqsampleiInvAction);
            InputViewBuilder.installComponent(inputView, enqsampleiBlock, enqsampleiViewSourceAction);
            InputViewBuilder.installMenuItem(inputView, enqsampleiBlock, new Action[] { enqsampleiInvAction });
            InputViewBuilder.installMenuItem(inputView, enqsampleiBlock, new Action[] { enqsampleiViewSourceAction });
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, enqsampleiBlock, enqsampleiInvAction);
        }
                
        if(!NO.equals(dispHissaSetting)){            
            Action enqsaAction = new GotoEnquiryAction(applicationHome, ENQSA,customView);
            Action enqsaViewSourceAction = new ViewSourceAction(inputView, hissaBlock, 0, "SAN");
            InputViewBuilder.installComponent(inputView, hissaBlock, enqsaAction);
            InputViewBuilder.installComponent(inputView, hissaBlock, enqsaViewSourceAction);
            InputViewBuilder.installMenuItem(inputView, hissaBlock, new Action[] { enqsaAction });
            InputViewBuilder.installMenuItem(inputView, hissaBlock, new Action[] { enqsaViewSourceAction });
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, hissaBlock, enqsaViewSourceAction);
        }
                
        if(!NO.equals(dispHispoSetting)){            
            Action enqpoAction = new GotoEnquiryAction(applicationHome, ENQPO,customView);
            Action enqpoViewSourceAction = new ViewSourceAction(inputView, hispoBlock, 0, "PON");
            InputViewBuilder.installComponent(inputView, hispoBlock, enqpoAction);
            InputViewBuilder.installComponent(inputView, hispoBlock, enqpoViewSourceAction);
            InputViewBuilder.installMenuItem(inputView, hispoBlock, new Action[] { enqpoAction });
            InputViewBuilder.installMenuItem(inputView, hispoBlock, new Action[] { enqpoViewSourceAction });
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, hispoBlock, enqpoViewSourceAction);
        }
 
        // Default search criteria: stock id and name use LIKE with no starting value. The store is
        // the location's default store, only status 'A' is included, and only rows whose quantity
        // is not zero.
        Set<CriteriaItem> stkmasGinPreloadedCriteriaItemSet = new HashSet<CriteriaItem>();
        CriteriaItem stockIdItem = new CriteriaItem(stkIdFieldName, String.class);
        stockIdItem.setKeyWord(" LIKE ");
        stkmasGinPreloadedCriteriaItemSet.add(stockIdItem);
        CriteriaItem nameItem = new CriteriaItem("name", String.class);
        nameItem.setKeyWord(" LIKE ");
        stkmasGinPreloadedCriteriaItemSet.add(nameItem);
        
        CriteriaItem storeIdItem = new CriteriaItem("storeId", String.class);
        storeIdItem.setKeyWord("=");
        // The default store is looked up once, by the login location, when the view is built.
        storeIdItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
        
        stkmasGinPreloadedCriteriaItemSet.add(storeIdItem);
        
        CriteriaItem statusFlgItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgItem.setKeyWord("=");
        // Stored as a Character to match the type declared for this criterion.
        statusFlgItem.setValue('A');
        stkmasGinPreloadedCriteriaItemSet.add(statusFlgItem);
        
        CriteriaItem stkQtyItem = new CriteriaItem("qty", BigDecimal.class);
        stkQtyItem.setKeyWord("<>");
        stkQtyItem.setValue(BigDecimal.ZERO);
        stkmasGinPreloadedCriteriaItemSet.add(stkQtyItem);
        
        // Passed after the view is built. gotoEnquiry later passes a set holding only an stkId
        // equality item to the same method.
        InputViewBuilder.setPreloadedCriteriaItems(inputView, stkmasGinPreloadedCriteriaItemSet);
        stkmasGinPreloadedCriteriaItemSet.clear();
        stkmasGinPreloadedCriteriaItemSet = null;
        
        // Installed after all history actions. The trace block gets its own StockQuantityAction
        // below, under DISPTRACE.
        InputViewBuilder.installComponent(inputView, tempStkqtyInfoBeanBlock, tempStkqtyInfoBeanStockQuantityAction);
        InputViewBuilder.installComponent(inputView, sastxBlock, stkmasGinputStockQuantityAction);
        InputViewBuilder.installComponent(inputView, epCartBlock, epCartStockQuantityAction);

        InputViewBuilder.installMenuItem(inputView, tempStkqtyInfoBeanBlock, new Action[] { tempStkqtyInfoBeanStockQuantityAction });
        InputViewBuilder.installMenuItem(inputView, sastxBlock, new Action[] { stkmasGinputStockQuantityAction });
        InputViewBuilder.installMenuItem(inputView, epCartBlock, new Action[] { epCartStockQuantityAction });

        if(!NO.equals(dispTraceSetting)){
            // Reads its source through the srcCode, srcRecKey and srcLocId fields, like the
            // field-driven enqsamplei action. Here, unlike there, it is also the double-click
            // action.
            Action traceStkqtyViewSourceAction = new ViewSourceAction(inputView, traceStkqtyBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            Action stkqtyStockQuantityAction = new StockQuantityAction(inputView, traceStkqtyBlock);
            InputViewBuilder.installComponent(inputView, traceStkqtyBlock, traceStkqtyViewSourceAction);
            InputViewBuilder.installComponent(inputView, traceStkqtyBlock, stkqtyStockQuantityAction);
            InputViewBuilder.installMenuItem(inputView, traceStkqtyBlock, new Action[] { traceStkqtyViewSourceAction });
            InputViewBuilder.installMenuItem(inputView, traceStkqtyBlock, new Action[] { stkqtyStockQuantityAction });
            InputViewBuilder.setDoubleClickTriggeredAction(inputView, traceStkqtyBlock, traceStkqtyViewSourceAction);

            // Selecting a row in the stock quantity info block drives the trace tab. This link is
            // made only when the trace tab exists.
            InputViewBuilder.setupCellTrigger(inputView, tempStkqtyInfoBeanBlock, traceStkqtyBlock);
        }
        
        if(!NO.equals(dispQtydtlSetting)){
            // The quantity detail tab follows the stock quantity info block in the same way.
            InputViewBuilder.setupCellTrigger(inputView, tempStkqtyInfoBeanBlock, invStoreAttrBlock);
        }
            
        // </editor-fold>
    }
    
}
