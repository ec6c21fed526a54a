/*
 * Sets up an enquiry screen over Enqppcard records. createEnqppcardBlock configures a single Block
 * with lookup transforms, LOV beans and field calculators, and an Enquiry wraps that block. The
 * constructor registers applicationHome and this object as value contexts, so the enquiry can ask
 * getContextValue for "mandatoryCriteriaItems" and get an organisation filter. It then builds the
 * view from the loaded app config, preloads validDate and statusFlg criteria, and installs the
 * criteria and shortcut components. close releases the view and criteria component and returns
 * YES_OPTION, or NO_OPTION if cleanup throws.
 */
package com.solrolin.app.enqppcard;

import com.bririren.beans.Enqppcard;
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
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQPPCARD extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{enqppcardBlock};
    }

    /**
     * Cleans up the view before the criteria component. Any Throwable from either call is logged
     * and turned into NO_OPTION instead of propagating, and if the view's cleanup throws, the
     * criteria component is not cleaned up.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return JOptionPane.YES_OPTION;
        }

        catch (Throwable t) {
            LOG.error(this, t);
            return JOptionPane.NO_OPTION;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" id. Every other id, including null, yields null,
     * because equals is called on the literal rather than on valueId.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }

        return null;
    }

    /**
     * Builds a new list on each call holding one criterion. It matches rows whose ORG_ID is null,
     * empty, or equal to the current organisation id bound to the single placeholder. For an
     * organisation id of "01", rows with ORG_ID NULL, '' or '01' pass.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        //ORG_ID
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    /**
     * Runs from a field initializer, so it depends on bundle already being assigned. bundle is
     * declared above enqppcardBlock for that reason; moving it below would leave bundle null here
     * and make getString throw a NullPointerException.
     */
    private Block createEnqppcardBlock() {
        // block
        Block block = new Block(Enqppcard.class, EnqppcardDBT.class);
        // transform support
        block.addTransformSupport(PQMarks.Pptype_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Ppcard_PpType());
        block.addTransformSupport(SystemConstantMarks.Ppcard_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Enqppcard_SrcCode());
        // LOV ref
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("topupAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("reduceAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("ppVal", bundle.getString("CALCULATOR_PP_VAL")));
        // ppAmt gets two calculators: this custom one labelled with CALCULATOR_CONSUME_AMT, and
        // further down a plain field calculator labelled with CALCULATOR_PP_AMT.
        block.addCalculator(new CustomCalculator("ppAmt", bundle.getString("CALCULATOR_CONSUME_AMT"), "calcPpAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("payAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("ppAmt", bundle.getString("CALCULATOR_PP_AMT")));

        return block;
    }
    private static final Log LOG = LogFactory.getLog(ENQPPCARD.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqppcard", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(ENQPPCARD.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order, so this runs after bundle and applicationHome
     * exist, and enquiry on the next line needs this block to be built first.
     */
    private final Block enqppcardBlock = createEnqppcardBlock();
    private final Enquiry enquiry = new Enquiry(enqppcardBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * By the time this body runs, every field initializer has run, so enquiry and applicationHome
     * are ready. The final fields enquiryView and searchCriteriaCompoundComponent are assigned
     * only here.
     */
    public ENQPPCARD() {
        enquiry.addValueContext(applicationHome);
        // Registering this lets the enquiry reach getContextValue and so the ORG_ID restriction.
        enquiry.addValueContext(this);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);//default search style

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Both bound values are today's date, so the default BETWEEN range covers only the current
        // day.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("validDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // Preloads an equality criterion that selects rows whose status flag is 'A'.
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call keeps the component in a field so close can clean it up
        // later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqppcardBlock, new BIShortCutPanel(enquiryView, this));
    }
}
