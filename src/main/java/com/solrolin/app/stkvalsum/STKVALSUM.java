/*
 * Builds and hosts an enquiry over per-period stock quantity and value figures. The constructor
 * loads the bundle, creates the application home and a block of Stkvalsum rows loaded by
 * StkvalsumDBT, wraps the block in an Enquiry, and guards cost fields behind the COSTPRICE
 * privilege. It then builds the view and adds criteria defaults, keyword limits, report components
 * and two row actions. The instance also registers itself as a ValueContext on the enquiry, which
 * lets StkvalsumDBT find it and call getMandatoryCriteriaItems when it prepares its query. close
 * tears down the view and the two compound components created here.
 */
package com.solrolin.app.stkvalsum;

import com.bririren.beans.Stkvalsum;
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
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STKVALSUM extends AbstractApplication implements ValueContext {

    private static final Log LOG;

    static {
        LOG = LogFactory.getLog(STKVALSUM.class);
    }

    private final ResourceBundle bundle;
    /**
     * Built once from shared session values; its org id selects the current financial period below
     * and its user id feeds the mandatory userId criterion.
     */
    private final ApplicationHome applicationHome;
    private final Block stkvalsumBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Both compound components are kept as fields only so that close can clean them up after the
     * view.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public STKVALSUM() {
        // Loaded first because createStkvalsumBlock, called next, reads every calculator label
        // from it.
        bundle = ResourceBundle.getBundle("stkvalsum", BundleControl.getAppBundleControl());

        applicationHome = new ApplicationHome(STKVALSUM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        stkvalsumBlock = this.createStkvalsumBlock();
        // The application home and this object are both added as value contexts; StkvalsumDBT
        // scans the contexts for this object to obtain the siteNum and userId criteria.
        enquiry = new Enquiry(stkvalsumBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        // Ties each unit cost, standard cost and sample value field to the COSTPRICE privilege,
        // and attaches the control to the enquiry before the view is built from that enquiry.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("unitFohCost", "COSTPRICE");
        securityControl.registerPrivilege("unitLbCost", "COSTPRICE");
        securityControl.registerPrivilege("unitMatCost", "COSTPRICE");
        securityControl.registerPrivilege("unitOptCost", "COSTPRICE");
        securityControl.registerPrivilege("unitOsCost", "COSTPRICE");
        securityControl.registerPrivilege("unitOtherCost", "COSTPRICE");
        securityControl.registerPrivilege("unitStkCost", "COSTPRICE");
        securityControl.registerPrivilege("unitVohCost", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("sampleinValue", "COSTPRICE");
        securityControl.registerPrivilege("sampleoutValue", "COSTPRICE");
        securityControl.registerPrivilege("samplewValue", "COSTPRICE");

        enquiry.setSecurityControl(securityControl);

        // Everything after this call configures the view it returns, so the view must be built
        // here, after the enquiry has its value contexts and security control.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Stkvalsum.class);

        {
            // Defaults the from and to year and period criteria to the organisation's current
            // financial period, so the first search covers exactly one period: if the current
            // period is period 3 of its year, fperiod and tperiod both become "3" and fyear and
            // tyear both get that year as text.
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
            CriteriaItem fyear = new CriteriaItem("fyear", String.class);
            fyear.setKeyWord("=");
            CriteriaItem fperiodCriteria = new CriteriaItem("fperiod", String.class);
            fperiodCriteria.setKeyWord("=");
            CriteriaItem tyear = new CriteriaItem("tyear", String.class);
            tyear.setKeyWord("=");
            CriteriaItem tperiod = new CriteriaItem("tperiod", String.class);
            tperiod.setKeyWord("=");

            // When no current period is found, none of the four items is added and an empty set is
            // still passed on, so the search starts with no preloaded year or period.
            if (fperiod != null) {
                fyear.setValue(fperiod.getFyear().toString());
                preloadedCriteriaItems.add(fyear);
                fperiodCriteria.setValue(fperiod.getFperiod().toString());
                preloadedCriteriaItems.add(fperiodCriteria);
                tyear.setValue(fperiod.getFyear().toString());
                preloadedCriteriaItems.add(tyear);
                tperiod.setValue(fperiod.getFperiod().toString());
                preloadedCriteriaItems.add(tperiod);
            }

            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }

        // Year and period criteria accept only equality, so each search spans one from-point and
        // one to-point; stkType and source also allow " IN " (spaces included as written) to match
        // a list of values.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "tyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "tperiod", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "stkType", new String[]{"=", " IN "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "source", new String[]{"=", " IN "});

        // Exactly these seventeen criteria are set with accessibility true; the four year and
        // period items here match the ones preloaded and limited above.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{
            "fyear", "fperiod", "tyear", "tperiod", "valareaId", "stkType", "stkId", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id", "source"
        });

        // The search style is fixed here and the switch is hidden below, so users stay on this
        // style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The shortcut panel receives this object as well as the view, and is installed against
        // the stkvalsum block.
        EnquiryViewBuilder.installComponent(enquiryView, stkvalsumBlock, new BIShortCutPanel(enquiryView, this, true));
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The criteria component goes in first, then the default search is replaced by a
        // QueryReportAction on the enquiry, then the report component is installed.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);

        // Both row actions act on the same view and block; each is installed once as a block
        // component and once as its own single-entry menu item.
        Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, stkvalsumBlock);
        Action stockQuantityAction = new StockQuantityAction(enquiryView, stkvalsumBlock);

        EnquiryViewBuilder.installComponent(enquiryView, stkvalsumBlock, gotoEnquiryAction);
        EnquiryViewBuilder.installComponent(enquiryView, stkvalsumBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, stkvalsumBlock, new Action[]{gotoEnquiryAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, stkvalsumBlock, new Action[]{stockQuantityAction});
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
        // Returns a new one-element array on each call, holding the only block this application
        // has.
        return new Block[]{
                    stkvalsumBlock
                };
    }

    /**
     * Cleans up the view, then the search criteria component, then the report component; a
     * Throwable from any of them skips the cleanups after it, is logged, and makes the result 1,
     * while 0 means all three ran.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            prepareReportCompoundComponent.cleanup();

            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // Uses the runtime class name, so a subclass would report its own name rather than
        // STKVALSUM.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id mandatoryCriteriaItems is answered, with a freshly built list; any other id,
        // null included, yields null because the literal's equals accepts null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only a GotoEnquiryActionValueContext is routed to gotoEnquiry; any other context, or
        // null (for which instanceof is false), returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return this.gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }

        return null;
    }

    /**
     * Builds a new list on every call holding two equality criteria: siteNum from the shared
     * session site number and userId from the application home. For example, site 5 gives siteNum
     * = 5. StkvalsumDBT clears the list after turning it into its clause, which is harmless
     * because no list is shared between calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Pairs the Stkvalsum bean with StkvalsumDBT as its loader. It then adds name and system
     * constant transforms, list-of-values lookups for the id fields, one labelled calculator per
     * quantity or value column, and a stock image indication switch. It reads bundle, so it can
     * only run after bundle is set in the constructor.
     */
    private Block createStkvalsumBlock() {
        Block block = new Block(Stkvalsum.class, StkvalsumDBT.class);

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());

        // Beside the PQMarks name lookups above, these two transforms come from system constants,
        // for stock type and source.
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());

        // Each id field gets its own list-of-values bean; stkType and source, although they are
        // search criteria, get none here.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());

        //add-hoc data calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("openStkQty", bundle.getString("CALCULATOR_O_STK_QTY")));
        // Each calculator covers one numeric field and takes its label from the bundle; a missing
        // key throws MissingResourceException and aborts the whole constructor. Quantity and value
        // fields mostly come in pairs, but adjValue and costadjValue have no quantity partner.
        block.addCalculator(CalculatorMarks.FieldCalculator("openStkValue", bundle.getString("CALCULATOR_O_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("grQty", bundle.getString("CALCULATOR_GR_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("grValue", bundle.getString("CALCULATOR_GR_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rnsQty", bundle.getString("CALCULATOR_RNS_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rnsValue", bundle.getString("CALCULATOR_RNS_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("doQty", bundle.getString("CALCULATOR_DO_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("doValue", bundle.getString("CALCULATOR_DO_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rncQty", bundle.getString("CALCULATOR_RNC_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rncValue", bundle.getString("CALCULATOR_RNC_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("takeQty", bundle.getString("CALCULATOR_TAKE_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("takeValue", bundle.getString("CALCULATOR_TAKE_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invoutQty", bundle.getString("CALCULATOR_INVOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invoutValue", bundle.getString("CALCULATOR_INVOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invinQty", bundle.getString("CALCULATOR_INVIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invinValue", bundle.getString("CALCULATOR_INVIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtoutQty", bundle.getString("CALCULATOR_INVTOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtoutValue", bundle.getString("CALCULATOR_INVTOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtinQty", bundle.getString("CALCULATOR_INVTIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtinValue", bundle.getString("CALCULATOR_INVTIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posoutQty", bundle.getString("CALCULATOR_POSOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posoutValue", bundle.getString("CALCULATOR_POSOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posinQty", bundle.getString("CALCULATOR_POSIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posinValue", bundle.getString("CALCULATOR_POSIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("matiQty", bundle.getString("CALCULATOR_MATI_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("matiValue", bundle.getString("CALCULATOR_MATI_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("matrQty", bundle.getString("CALCULATOR_MATR_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("matrValue", bundle.getString("CALCULATOR_MATR_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("adjValue", bundle.getString("CALCULATOR_ADJ_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("closeStkQty", bundle.getString("CALCULATOR_C_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("closeStkValue", bundle.getString("CALCULATOR_C_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("sampleinValue", bundle.getString("CALCULATOR_SAMPLEIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("sampleoutValue", bundle.getString("CALCULATOR_SAMPLEOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("sampleinQty", bundle.getString("CALCULATOR_SAMPLEIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("sampleoutQty", bundle.getString("CALCULATOR_SAMPLEOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("samplewValue", bundle.getString("CALCULATOR_SAMPLEW_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("samplewQty", bundle.getString("CALCULATOR_SAMPLEW_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("fgrValue", bundle.getString("CALCULATOR_FGR_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("fgrQty", bundle.getString("CALCULATOR_FGR_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("costadjValue", bundle.getString("CALCULATOR_COSTADJ_VALUE")));

        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }
}
