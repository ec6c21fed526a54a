/*
 * Builds an enquiry screen over general-ledger detail rows (GldtlView) with a ClrdtlGldtl
 * sub-block, and answers the framework's callbacks for that screen. The constructor wires the
 * pieces in order: it creates both blocks, roots an Enquiry at the parent block, registers the
 * application home and this object as value contexts, builds the view, and then installs preloaded
 * criteria and actions on that view. Through the value context, the enquiry can ask for the
 * mandatory org criterion. Through action(), a goto-enquiry request re-queries the view by org,
 * account and, when found, the dates of a fiscal period.
 */
package com.solrolin.app.gldtl;

import com.bririren.beans.ClrdtlGldtl;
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
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.app.gldtl.bean.GldtlView;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GLDTL extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(GLDTL.class);
    /**
     * Holds the "gldtl" bundle. The calculator labels in createGldtlBlock read their keys from it,
     * and a missing key throws MissingResourceException out of the constructor.
     */
    private final ResourceBundle bundle;
    private final ApplicationHome applicationHome;
    /**
     * Parent block of the enquiry. clrdtlGldtlBlock is attached beneath it as a sub-block.
     */
    private final Block gldtlBlock;
    private final Block clrdtlGldtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public GLDTL() {
        bundle = ResourceBundle.getBundle("gldtl", BundleControl.getAppBundleControl());
        // Built from the shared session objects. Its org id feeds both the mandatory ORG_ID
        // criterion and the FPERIOD lookup.
        applicationHome = new ApplicationHome(
                GLDTL.class.getSimpleName(),
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());
        // Both blocks must exist before the Enquiry is created, because the enquiry is rooted at
        // gldtlBlock with its sub-block already attached.
        gldtlBlock = this.createGldtlBlock();
        clrdtlGldtlBlock = this.createClrdtlGldtlBlock();

        // set sub-block
        gldtlBlock.addSubBlock(clrdtlGldtlBlock);

        // create enquiry
        enquiry = new Enquiry(gldtlBlock);
        // Registering this object as a context is what lets the enquiry reach getContextValue and
        // action.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Every later EnquiryViewBuilder call configures this view, so those calls must come after
        // it is built.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The style is fixed here, and setSwitchingSearchStyleVisible below hides the switch so
        // the user cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // set preloaded criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;

        // Pre-fills the date criterion as ">=" today, so the screen starts from rows dated today
        // onward.
        criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(">=");
        criteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);

        // The description and itemRef criteria get only a LIKE operator and no value, leaving the
        // pattern for the user to enter.
        criteriaItem = new CriteriaItem("description", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("itemRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // add block-independent components
        EnquiryViewBuilder.installComponent(enquiryView, -1, new BIShortCutPanel(enquiryView, this));

        // add block-based components
        EnquiryViewBuilder.installComponent(enquiryView, -1, new GldtlEditAction(enquiryView, -1));


        // add appropriate source actions
        EnquiryViewBuilder.installComponent(enquiryView, -1,
                new ViewSourceAction(
                enquiryView,
                -1,
                3,
                "srcCode", "srcRecKey", "srcLocId"));
        // Unlike the install above, this source action is given a null field list.
        EnquiryViewBuilder.installComponent(enquiryView,
                -1,
                new ViewSourceAction(
                enquiryView,
                -1,
                1,
                null));
        // Same arguments as the first source action, except that 0 is passed where the others pass
        // -1 as the block view index.
        EnquiryViewBuilder.installComponent(enquiryView,
                0,
                new ViewSourceAction(
                enquiryView,
                0,
                3,
                "srcCode", "srcRecKey", "srcLocId"));



    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, with the parent block first and the sub-block second.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    gldtlBlock,
                    clrdtlGldtlBlock
                };
    }

    /**
     * Ignores closeCondition. It returns 0 after the view cleans up, or 1 when cleanup throws, in
     * which case the Throwable is logged and not rethrown.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered. Any other id, including null, yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only goto-enquiry requests are handled. Any other context returns null without doing
     * anything.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds a new list on each call holding one raw SQL criterion, "ORG_ID = ?", bound to the
     * current org id. Every query is therefore limited to the logged-in org.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId;
        CriteriaItem criteriaItem;

        orgId = applicationHome.getOrgId();
        criteriaItem = new CriteriaItem("ORG_ID = ?");
        criteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(criteriaItem);

        return mandatoryCriteriaItems;
    }

    /**
     * Creates the parent block over GldtlView, with GldtlViewDBT as its second argument. It adds
     * transform supports, LOV bindings keyed by property name, and field calculators on the open,
     * debit, credit and net amounts and their currency counterparts. Both createUserId and
     * lastupdateUserId share the USER LOV.
     */
    private Block createGldtlBlock() {
        Block block;
        block = new Block(GldtlView.class, GldtlViewDBT.class);

        // transform supports
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpDivision_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpTax_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Glaccgroup_Name());

        block.addTransformSupport(SystemConstantMarks.Voumas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Gldtl_TransType());
        block.addTransformSupport(SystemConstantMarks.Accmas_AccType());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(SystemConstantMarks._BudgetFlg());
        block.addTransformSupport(SystemConstantMarks._srcFlg());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());


        // lov supports
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("divId", LOVBeanMarks.DIVISION());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("taxId", LOVBeanMarks.TAX());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("costId", LOVBeanMarks.COSTMAS());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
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

        block.registerLOVBean("glaccgroupId", LOVBeanMarks.GLACCGROUP());

        // calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_CURR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openAmt", bundle.getString("CALCULATOR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr", bundle.getString("CALCULATOR_CURR_DR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr", bundle.getString("CALCULATOR_DR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr", bundle.getString("CALCULATOR_CURR_CR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr", bundle.getString("CALCULATOR_CR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currNet", bundle.getString("CALCULATOR_CURR_NET")));
        block.addCalculator(CalculatorMarks.FieldCalculator("net", bundle.getString("CALCULATOR_NET")));


        return block;
    }

    /**
     * Creates the sub-block over ClrdtlGldtl. Here accId is bound to the CSMAS LOV and takes the
     * Csmas_AccName transform, whereas the parent block uses ACCMAS for accId.
     */
    private Block createClrdtlGldtlBlock() {
        Block block;
        block = new Block(ClrdtlGldtl.class, ClrdtlGldtlDBT.class);

        // transform supports
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Csmas_AccName());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpApp_ClrSrcCodeName());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ClrContAccName());

        block.addTransformSupport(SystemConstantMarks.Accmas_AccType());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());

        // lov supports
        block.registerLOVBean("accId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("clrCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("clrContAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("clrSrcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());


        return block;
    }

    /**
     * Looks up the start and end dates of one fiscal year and period for the current org. It
     * returns null when no row matches or when anything throws. The finally block closes the
     * result set, statement and connection on every path, including the early null returns.
     */
    private Fperiod getCurrFperiod(Short fyear, Short fperiod) {
        Fperiod currFperiod;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;

        currFperiod = null;
        connection = null;
        preparedStatement = null;
        resultSet = null;
        try {
            System.out.println("--org id:" + applicationHome.getOrgId());
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareCall("SELECT START_DATE, END_DATE " +
                    "FROM FPERIOD WHERE ORG_ID = ? AND FYEAR = ? AND FPERIOD = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, applicationHome.getOrgId());
            preparedStatement.setObject(2, fyear);
            preparedStatement.setObject(3, fperiod);
            resultSet = preparedStatement.executeQuery();
            // Only the first matching row is read. When there are no rows, the method returns null
            // so the caller skips the date criterion.
            if (!resultSet.next()) {
                return null;
            }
            currFperiod = new Fperiod();
            currFperiod.setStartDate(resultSet.getDate(1));
            currFperiod.setEndDate(resultSet.getDate(2));
        } catch (Throwable ex) {
            LOG.error("error getting fperiod", ex);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }


        return currFperiod;
    }

    /**
     * Re-queries the view from the row that triggered the goto. It reads orgId, accId, fyear and
     * fperiod reflectively, filters on org and account, and narrows docDate to the period's dates
     * when the period can be resolved.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext action) {
        ValueContext feedback;
        Object bean;
        String orgId;
        String accId;
        Short fyear;
        Short fperiod;
        Fperiod currFperiod;
        Set<CriteriaItem> criteriaItems;
        CriteriaItem criteriaItem;

        feedback = null;

        // With no source row there is nothing to filter on, so no query runs.
        bean = action.getSrcObject();
        if (bean == null) {
            return null;
        }

        fyear = null;
        fperiod = null;
        // A missing property, or a value of the wrong type (the cast fails with
        // ClassCastException), is logged and aborts without querying.
        try {
            orgId = (String) PropertyUtils.getProperty(bean, "orgId");
            accId = (String) PropertyUtils.getProperty(bean, "accId");
            fyear = (Short) PropertyUtils.getProperty(bean, "fyear");
            fperiod = (Short) PropertyUtils.getProperty(bean, "fperiod");
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return null;
        }

        criteriaItems = new HashSet<CriteriaItem>();
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(orgId);
        criteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("accId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(accId);
        criteriaItems.add(criteriaItem);

        // The date range is added only when both year and period are non-null and FPERIOD has a
        // matching row. For example, if fyear and fperiod are set but no period row exists, only
        // the org and account criteria apply, so all dates for the account are shown.
        if (fyear != null && fperiod != null) {
            currFperiod = this.getCurrFperiod(fyear, fperiod);
            if (currFperiod != null) {
                criteriaItem = new CriteriaItem("docDate", Date.class);
                criteriaItem.setKeyWord(" BETWEEN ");
                criteriaItem.addValue(currFperiod.getStartDate());
                criteriaItem.addValue(currFperiod.getEndDate());
                criteriaItems.add(criteriaItem);
            }
        }

        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();

        // feedback is never assigned, so every path returns null to the caller.
        return feedback;
    }
}
