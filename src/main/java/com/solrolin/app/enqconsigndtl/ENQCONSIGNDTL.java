/*
 * Builds a consignment-detail enquiry screen. Field initialisers create the resource bundle, the
 * application home, the block with its lookups, name transforms and totals, and the Enquiry over
 * that block. The constructor then registers value contexts and field security, builds the view,
 * and installs the default criteria, the search component and the row actions. The class is itself
 * a ValueContext. The block's data thread finds it there and asks for mandatory criteria, which
 * restrict rows to the current organisation. close tears down the view and the search component.
 */
package com.solrolin.app.enqconsigndtl;

import com.bririren.beans.Enqconsignmentdtl;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQCONSIGNDTL extends AbstractApplication implements ValueContext {

    /**
     * Field initialisers run before this body in declaration order, so enquiry, the block and
     * applicationHome already exist here.
     */
    public ENQCONSIGNDTL() {
        // Registering this instance lets EnqconsignmentdtlDBT find it by its instanceof scan of
        // the value contexts and fetch the mandatory orgId criterion.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Access to the netPrice field is linked to the PURPRICE privilege before the view is
        // built from the enquiry.
        securityControl.registerPrivilege("netPrice","PURPRICE");
        enquiry.setSecurityControl(securityControl);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();

        // Both date criteria start as BETWEEN today AND today, a one-day range, until the user
        // changes them.
        CriteriaItem srcDate = new CriteriaItem("srcDate", Date.class);

        srcDate.setKeyWord(" BETWEEN ");
        srcDate.addValue(BusinessUtility.today());
        srcDate.addValue(BusinessUtility.today());

        preloadedCriteriaItems.add(srcDate);

        CriteriaItem clrDate = new CriteriaItem("clrDate", Date.class);

        clrDate.setKeyWord(" BETWEEN ");
        clrDate.addValue(BusinessUtility.today());
        clrDate.addValue(BusinessUtility.today());

        preloadedCriteriaItems.add(clrDate);

        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");

        // The organisation default is added only when the setting is exactly "Y". A null setting
        // or any other value skips it, and the constant-first equals keeps null from throwing.
        if ("Y".equals(deforgSetting)) {
            CriteriaItem deforg = new CriteriaItem("orgId", String.class);

            deforg.setKeyWord("=");
            deforg.setValue(applicationHome.getOrgId());

            preloadedCriteriaItems.add(deforg);
        }
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);

        preloadedCriteriaItems.clear();

        // The search style is fixed and the control for switching it is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a final field because close must clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqconsignmentdtlBlock, new BIShortCutPanel(enquiryView, this));

//add action
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, enqconsignmentdtlBlock);
        // One source-view action uses the row's srcCode, srcRecKey and srcLocId fields. The other
        // uses the literal code "SINVN" with sinvRecKey and sinvLocId, and takes its label from
        // the bundle.
        final Action viewSourceActionForArapdtl = new ViewSourceAction(enquiryView, enqconsignmentdtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        final Action viewSinvActionForArapdtl = new ViewSourceAction(enquiryView, enqconsignmentdtlBlock, 0, "SINVN", "sinvRecKey", "sinvLocId", bundle.getString("ACTION_VIEW_SINV_SOURCE"));

        EnquiryViewBuilder.installComponent(enquiryView, enqconsignmentdtlBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqconsignmentdtlBlock, viewSourceActionForArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, enqconsignmentdtlBlock, viewSinvActionForArapdtl);

        // Each action is installed as a component above and also as a separate menu item of its
        // own.
        EnquiryViewBuilder.installMenuItem(enquiryView, enqconsignmentdtlBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqconsignmentdtlBlock, new Action[]{viewSourceActionForArapdtl});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqconsignmentdtlBlock, new Action[]{viewSinvActionForArapdtl});
    }
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // A new one-element array is built on every call.
        return new Block[]{enqconsignmentdtlBlock};
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is ignored. The method returns 0 after both cleanups and 1 if either
        // throws. If the view cleanup throws, the search component is not cleaned up.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // The context name is the class's fully qualified name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" is answered, with a freshly built list; any other
        // id gives null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // This context performs no action and always returns null.
        return null;
    }

    /**
     * Each call builds a new list holding the single criterion orgId = current organisation.
     * Callers may therefore clear it, as the data thread does after use.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();

        CriteriaItem orgId = new CriteriaItem("orgId", String.class);
        orgId.setKeyWord("=");
        orgId.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgId);

        return mandatoryCriteriaItems;
    }

    /**
     * The block pairs the Enqconsignmentdtl bean with EnqconsignmentdtlDBT as its loader. This
     * method runs from a field initialiser, so it can only use fields declared above
     * enqconsignmentdtlBlock, such as bundle.
     */
    private Block createEnqconsignmentdtlBlock() {
        Block block = new Block(Enqconsignmentdtl.class, EnqconsignmentdtlDBT.class);

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(SystemConstantMarks.Enqconsignmentdtl_StatusFlg());

        // These register a lookup list per field. uom and uomId share the same STKUOM lookup.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());

        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());

        // Two totals are added: stkQty through the framework field calculator, and a
        // CustomCalculator bound to netPrice that sums stkQty times netPrice per row.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
        block.addCalculator(new CustomCalculator("netPrice", bundle.getString("CALCULATOR_TOTAL_NET_PRICE"), "totalValue"));

        //Implementing StockImageIndicationSwitch
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(ENQCONSIGNDTL.class);

    private final ResourceBundle bundle = ResourceBundle.getBundle("enqconsigndtl", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(ENQCONSIGNDTL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * This must stay below bundle, which createEnqconsignmentdtlBlock reads, and above enquiry,
     * which wraps this block.
     */
    private final Block enqconsignmentdtlBlock = createEnqconsignmentdtlBlock();
    private final Enquiry enquiry = new Enquiry(enqconsignmentdtlBlock);

    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;


}
