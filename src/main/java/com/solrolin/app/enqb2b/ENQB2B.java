/*
 * Builds a Swing enquiry screen over a master block of Enqb2b beans with two detail blocks of
 * Poline and Rfqline rows, and serves as a value context that the framework calls back into. Field
 * initializers create the application home and the three blocks first. The constructor then nests
 * the two line blocks under the master, wraps them in an Enquiry with field privileges, builds the
 * view from the loaded app config, and installs search, print, view-source and stock-quantity
 * actions. At runtime, action routes a GotoEnquiryActionValueContext to gotoEnquiry, which runs an
 * equality query on the view; close tears down the view and the search component.
 */
package com.solrolin.app.enqb2b;

import com.bririren.beans.Enqb2b;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Rfqline;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements ValueContext so that the enquiry built in the constructor, where this object
 * registers itself through addValueContext, can look up values by id and send it actions.
 */
public class ENQB2B extends AbstractApplication implements ValueContext{

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a fresh array on every call: the master block first, then the Poline and Rfqline
     * blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{
            enqb2bBlock, polineBlock, rfqlineBlock
        };
    }

    /**
     * Returns 0 when both cleanups finish and 1 after logging any Throwable. Because the calls run
     * in sequence, a failure in the view cleanup skips the search component's cleanup. The
     * closeCondition argument is not read.
     */
    public int close(int closeCondition) {
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }

   /**
    * Yields the fully qualified class name, com.solrolin.app.enqb2b.ENQB2B, as this context's
    * name.
    */
   public String getConextName(){
            return this.getClass().getName();
       }

   /**
    * Answers only the id mandatoryCriteriaItems, returning the list from
    * getMandatoryCriteriaItems. Every other id, including null, gives null, since equals is called
    * on the literal rather than on the argument.
    */
   public Object getContextValue(String valueId) {
            if("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)){
                return getMandatoryCriteriaItems();
            }
            else {
                return null;
            }
       }

   /**
    * Dispatches only GotoEnquiryActionValueContext instances to gotoEnquiry. Since gotoEnquiry
    * returns null on every path, this method returns null for every input.
    */
   public ValueContext action(ValueContext valueContext){
            if(valueContext instanceof GotoEnquiryActionValueContext){
                return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
            }
            else {
                return null;
            }
       }

      /**
       * Builds a new empty list on each call, so no criterion is mandatory, and a caller that
       * changes the returned list affects no other caller.
       */
      public List<CriteriaItem> getMandatoryCriteriaItems() {
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            return mandatoryCriteriaItems;
        }
    /**
     * Configures the master block for Enqb2b beans with Enqb2bDBT, adding eight transform supports
     * and binding eight fields to LOVBeanMarks entries. It runs from a field initializer, so it
     * must not read enquiry or enquiryView, which are still null at that point.
     */
    private Block createEnqb2bBlock(){
        Block block = new Block(Enqb2b.class, Enqb2bDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_ToOrgName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(PQMarks.EpOrg_SrcOrgName());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        // Each registration binds a bean property name to an entry, so the names must match Enqb2b
        // properties; for example, toAccId is bound to SUPPLIER() and vslId to MLVESSEL().
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("toOrgId", LOVBeanMarks.ORG());
        block.registerLOVBean("toLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());
        block.registerLOVBean("toAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        return block;
    }

    /**
     * The Poline detail block gets 22 transform supports, the same as the Rfqline block except for
     * its entity-specific line type and unit weight constants.
     */
    private Block createPolineBlock(){
        Block block = new Block(Poline.class, PolineDBT.class);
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
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Poline_LineType());
        block.addTransformSupport(SystemConstantMarks.Poline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        return block;
    }
    /**
     * Uses the same list as createPolineBlock plus PQMarks.Epappcharset_SrcCodeName, giving 23
     * transform supports, with Rfqline constants in place of the Poline ones.
     */
    private Block createRfqlineBlock(){
        Block block = new Block(Rfqline.class, RfqlineDBT.class);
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
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Rfqline_LineType());
        block.addTransformSupport(SystemConstantMarks.Rfqline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        return block;
    }

    /**
     * Reads toSrcCode and srcRecKey from the source bean by reflection, then preloads and runs an
     * equality query on those two properties. PropertyUtils.describe lists the bean's readable
     * properties, so a bean lacking one leaves that value null, and the criterion is still added
     * with a null value. A failure while reading is logged and returns before any query runs.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context){
            Object bean = context.getSrcObject();
            String toSrcCode = null;
            BigInteger srcRecKey = null;

            try {
                Map descriptor = PropertyUtils.describe(bean);
                if (descriptor.containsKey("toSrcCode")) {
                    // These casts throw ClassCastException if the property has another type, which
                    // the catch below handles like any other reflection failure.
                    toSrcCode = (String) PropertyUtils.getProperty(bean, "toSrcCode");
                }
                if (descriptor.containsKey("srcRecKey")) {
                    srcRecKey = (BigInteger) PropertyUtils.getProperty(bean, "srcRecKey");
                }
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return null;
            }
            // Both criteria use the = keyword; for example, a bean with toSrcCode "PO" and
            // srcRecKey 42 yields toSrcCode = PO and srcRecKey = 42.
            Set<CriteriaItem> criteriaItems = new HashSet<>();
            CriteriaItem srcCodecriteriaItem = new CriteriaItem("toSrcCode", String.class);
            srcCodecriteriaItem.setKeyWord("=");
            srcCodecriteriaItem.setValue(toSrcCode);
            criteriaItems.add(srcCodecriteriaItem);
            CriteriaItem srcRecKeycriteriaItem = new CriteriaItem("srcRecKey", BigInteger.class);
            srcRecKeycriteriaItem.setKeyWord("=");
            srcRecKeycriteriaItem.setValue(srcRecKey);
            criteriaItems.add(srcRecKeycriteriaItem);
            // The set is first stored as the view's preloaded criteria and then used to run the
            // query, and it is emptied only after both calls return.
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            criteriaItems.clear();
            return null;
        }
    private static final Log LOG = LogFactory.getLog(ENQB2B.class);

    /**
     * Built from the EpbSharedObjects charset, location, organisation and user values, in that
     * order, with the simple class name ENQB2B as its name. It is also added to the enquiry as a
     * value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQB2B.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initializers run in declaration order before the constructor body, so all three blocks
     * exist when the constructor links them.
     */
    private final Block enqb2bBlock = createEnqb2bBlock();
    private final Block polineBlock = createPolineBlock();
    private final Block rfqlineBlock = createRfqlineBlock();
    /**
     * Assigned once in the constructor; close relies on enquiryView and
     * searchCriteriaCompoundComponent having been set there.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQB2B(){
        // Both line blocks are attached as children of the master before the Enquiry is created
        // over the master block.
        enqb2bBlock.addSubBlock(polineBlock);
        enqb2bBlock.addSubBlock(rfqlineBlock);

        enquiry = new Enquiry(enqb2bBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets the enquiry reach getContextValue and action through the
        // ValueContext interface.
        enquiry.addValueContext(this);
        // Maps 21 amount and price property names to privilege codes: 18 go to PURPRICE,
        // totalRetail and retailNetPrice to RETAILPRICE, and listPrice to LISTPRICE. The control
        // is set on the enquiry before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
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
        
        securityControl.registerPrivilege("lastPrice", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");
        enquiry.setSecurityControl(securityControl);
        // The config is loaded for this application with a true flag and passed, with the fully
        // configured enquiry, to build the view that every later call adjusts.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // An empty set is registered as the preloaded criteria and then cleared, so the screen
        // starts with none; gotoEnquiry later sets its own.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call stores the component in its final field so that close can
        // clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        EnquiryViewBuilder.installComponent(enquiryView, enqb2bBlock, new PrintDynamicReportAction(enquiryView, this, enqb2bBlock), false);

        // The master block's action reads toSrcCode, toSrcRecKey and toLocId, while both line
        // blocks' actions read srcCode, srcRecKey and srcLocId from their rows.
        Action viewSourceActionForEnqb2b = new ViewSourceAction(enquiryView, enqb2bBlock, 3, "toSrcCode", "toSrcRecKey", "toLocId");
        Action viewSourceActionForPoline = new ViewSourceAction(enquiryView, polineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForRfqline = new ViewSourceAction(enquiryView, rfqlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityActionForPoline = new StockQuantityAction(enquiryView, polineBlock);
        Action stockQuantityActionForRfqline = new StockQuantityAction(enquiryView, rfqlineBlock);

        // Multi-selection is turned on only for the master block. Each action object is installed
        // both as a component and as a menu item, and the line blocks get one installMenuItem call
        // per action.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, enqb2bBlock, true);
        EnquiryViewBuilder.installComponent(enquiryView, enqb2bBlock, viewSourceActionForEnqb2b);
        EnquiryViewBuilder.installComponent(enquiryView, polineBlock, viewSourceActionForPoline);
        EnquiryViewBuilder.installComponent(enquiryView, polineBlock, stockQuantityActionForPoline);
        EnquiryViewBuilder.installComponent(enquiryView, rfqlineBlock, viewSourceActionForRfqline);
        EnquiryViewBuilder.installComponent(enquiryView, rfqlineBlock, stockQuantityActionForRfqline);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqb2bBlock, new Action[]{
            viewSourceActionForEnqb2b
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, polineBlock, new Action[]{
            viewSourceActionForPoline
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, polineBlock, new Action[]{
            stockQuantityActionForPoline
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, rfqlineBlock, new Action[]{
            viewSourceActionForRfqline
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, rfqlineBlock, new Action[]{
            stockQuantityActionForRfqline
        });
    }
}
