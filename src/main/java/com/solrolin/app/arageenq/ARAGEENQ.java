/*
 * Builds a customer-keyed enquiry screen in which a root Block over Arageenq rows carries seven
 * sub-blocks, each set up with PQMarks and SystemConstantMarks transforms and, where needed, value
 * lists and calculators. Field initializers and the constructor build the blocks, wrap the root in
 * an Enquiry, and attach value contexts, security rules and the view. The constructor then limits
 * the search to exact-match custId and contAcc criteria and uses an application setting to choose
 * automatic or manual report preparation. This object is registered as one of the enquiry's value
 * contexts. Through that role, getContextValue supplies the mandatory site and user filters, and
 * action turns a goto-enquiry request into a web-service check followed by a preloaded query.
 * close releases the view and the compound components created during construction.
 */
package com.solrolin.app.arageenq;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Arageenq;
import com.bririren.beans.Arageenqsum;
import com.bririren.beans.ArdtlView;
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
import com.bririren.pst.entity.CustomerNote;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.Dpmas;
import com.bririren.pst.entity.Quotmas;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts both as the application and as a value context of its own enquiry. Every collaborator is a
 * final field set during construction, so the block layout, calculators and privilege-gated totals
 * stay fixed for the lifetime of an instance.
 */
public class ARAGEENQ extends AbstractApplication implements ValueContext {

    /**
     * Returns the one ApplicationHome built from the shared session values during field
     * initialization. The same object is also registered as a value context of the enquiry.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on each call, so callers can reorder or overwrite it without touching the
     * fields. The root block comes first, followed by the sub-blocks in the order the constructor
     * attaches them.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] {
                    arageenqBlock,
                    arageenqsumBlock,
                    ardtlViewBlock,
                    quotmasBlock,
                    somasBlock,
                    dpmasBlock,
                    domasBlock,
                    customerNoteBlock
                };
    }

    /**
     * Cleans up the view and then each compound component, returning 0 on success and 1 if any
     * step throws. One try block covers all three calls, so a Throwable from enquiryView.cleanup()
     * skips the component cleanups; it is logged, not rethrown. The null check is needed because
     * prepareReportCompoundComponent stays null when reports are prepared automatically.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Names this context by its fully qualified class name, com.solrolin.app.arageenq.ARAGEENQ, so
     * every instance reports the same name.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Answers only the id "mandatoryCriteriaItems" and builds a new list on each such call. Any
     * other id gets null, and so does a null id, because equals is called on the constant.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Handles only GotoEnquiryActionValueContext requests. Any other context gets null, including
     * null itself, since instanceof is false for null. gotoEnquiry returns null on every path, so
     * this method never returns a context; its only effect is the query it may start.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    @SuppressWarnings(value = "unchecked")
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        {
            CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
            siteNumCriteriaItem.setKeyWord("=");
            // The item is declared as Integer.class, so the int site number is boxed to match that
            // declared type.
            siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
            mandatoryCriteriaItems.add(siteNumCriteriaItem);
        }
        {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            mandatoryCriteriaItems.add(userIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Configures the root block with name transforms for org, customer, contact account, parent
     * customer and user, plus value lists on the matching id fields. It runs from a field
     * initializer and reads bundle, which works only because bundle is declared above
     * arageenqBlock. If a calculator label key is absent, ResourceBundle.getString throws
     * MissingResourceException, and the instance is never constructed.
     */
    private Block createArageenqBlock() {
        Block block = new Block(Arageenq.class, ArageenqDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Customer_ParentCustName());
        block.addTransformSupport(PQMarks.EpUser_Name());

        // custId and parentCustId share the same customer value list. contAcc, orgId and userId
        // each get their own.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("parentCustId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        // The labels for the openAmt and currOpenAmt calculators are read from the bundle once, at
        // construction, so they follow the locale the bundle resolved at that moment.
        block.addCalculator(CalculatorMarks.FieldCalculator("openAmt", bundle.getString("CALCULATOR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_CURR_OPEN_AMT")));
        return block;
    }

    /**
     * Registers only three name transforms, with no value lists or calculators.
     */
    private Block createArageenqsumBlock() {
        Block block = new Block(Arageenqsum.class, ArageenqsumDBT.class);
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());

        return block;
    }

    /**
     * Combines PQMarks name transforms with SystemConstantMarks transforms for the open, source,
     * account-status and account-type flags. This block's srcCode, srcRecKey and srcLocId fields
     * are the ones the constructor passes to the first source action.
     */
    private Block createArdtlViewBlock() {
        Block block = new Block(ArdtlView.class, ArdtlViewDBT.class);
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        block.addTransformSupport(SystemConstantMarks._SrcFlg());
        block.addTransformSupport(SystemConstantMarks.Accmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Sampleimas_AccType());
        return block;
    }

    /**
     * Unlike the somas, dpmas and domas blocks, this block registers neither
     * Storemas_ConsignmentStoreName nor _TtCompletFlg. Apart from that its transform list matches
     * theirs up to the status flags.
     */
    private Block createQuotmasBlock() {
        Block block = new Block(Quotmas.class, QuotmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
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
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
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
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // The three DocHome calculators are added only if the current user holds the SUMMARY
        // privilege for function QUOT at the current location. The check runs once, during field
        // initialization, so a privilege granted or revoked later takes effect only in a new
        // instance.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            block.addCalculator(CalculatorMarks.DocHomeTotalNet());
            block.addCalculator(CalculatorMarks.DocHomeTotalTax());
        }
        return block;
    }

    /**
     * Registers exactly the same transforms, in the same order, as the dpmas block. Only the
     * entity classes and the function code in the summary check differ.
     */
    private Block createSomasBlock() {
        Block block = new Block(Somas.class, SomasDBT.class);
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
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // Same one-time SUMMARY gate, keyed on function SO. Without the privilege the block is
        // returned with transforms only.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SO", "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            block.addCalculator(CalculatorMarks.DocHomeTotalNet());
            block.addCalculator(CalculatorMarks.DocHomeTotalTax());
        }
        return block;
    }

    /**
     * Called from the constructor rather than from a field initializer. Either placement runs
     * after bundle and applicationHome are set, because instance initializers run in declaration
     * order before the constructor body.
     */
    private Block createDpmasBlock() {
        Block block = new Block(Dpmas.class, DpmasDBT.class);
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
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // Same one-time SUMMARY gate as the other document blocks, keyed on function DP.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "DP", "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            block.addCalculator(CalculatorMarks.DocHomeTotalNet());
            block.addCalculator(CalculatorMarks.DocHomeTotalTax());
        }
        return block;
    }

    /**
     * Differs from the dpmas block in three ways: its entity classes, its status transform
     * (Docstatuslockqc_StatusFlg in place of Docstatus_StatusFlg) and the DN function code used
     * for the summary privilege.
     */
    private Block createDomasBlock() {
        Block block = new Block(Domas.class, DomasDBT.class);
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
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "DN", "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            block.addCalculator(CalculatorMarks.DocHomeTotalNet());
            block.addCalculator(CalculatorMarks.DocHomeTotalTax());
        }
        return block;
    }

    /**
     * Carries only creator and last-updater name transforms, with no value lists or calculators.
     */
    private Block createCustomerNoteBlock() {
        Block block = new Block(CustomerNote.class, CustomerNoteDBT.class);
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastupdateUserName());
        return block;
    }

    /**
     * Acts only on a non-blank source account id. It first asks the document web service to accept
     * an ACTION call for ARAGEENQ. Only if the reply's message id is exactly "OK" does it query
     * with custId, orgId and siteNum filters and store them as the preloaded criteria. A null
     * reply shows a bundle message dialog and any other reply shows the formatted reply; both stop
     * before the query.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        String srcCustId = context.getSrcAccId();
        // A null, empty or whitespace-only id skips everything. A padded id passes this check but
        // is used untrimmed below, so " C1" is sent and queried with its leading space.
        if (srcCustId != null && srcCustId.trim().length() != 0) {
            {
                String action = "ACTION";
                String documentId = "ARAGEENQ";
                // Parameters are caret-delimited name^=^value triples. With orgId O1, locId L1 and
                // srcCustId C100, the string is SRC_ORG_ID^=^O1^SRC_LOC_ID^=^L1^SRC_ACC_ID^=^C100.
                String actionParams = "SRC_ORG_ID^=^" + applicationHome.getOrgId() + "^SRC_LOC_ID^=^" + applicationHome.getLocId() + "^SRC_ACC_ID^=^" + srcCustId;
                // Charset, user id and app code come from applicationHome, while the site number
                // comes from the shared session objects.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), "-1", null, applicationHome.getUserId(), applicationHome.getAppCode(), action, documentId, actionParams, null, null);
                if (returnValueManager == null) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), null, JOptionPane.INFORMATION_MESSAGE);
                    return null;
                } else if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return null;
                }
            }
            {
                // These criteria are built only after the service has approved the request. A
                // rejected or failed call therefore makes no call on enquiryView at all.
                Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
                {
                    CriteriaItem custIdCriteriaItem = new CriteriaItem("custId", String.class);
                    custIdCriteriaItem.setKeyWord("=");
                    custIdCriteriaItem.setValue(srcCustId);
                    criteriaItems.add(custIdCriteriaItem);
                }
                {
                    CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
                    orgIdCriteriaItem.setKeyWord("=");
                    // The org filter reads EpbSharedObjects.getOrgId() directly, whereas the
                    // service parameters above use applicationHome.getOrgId().
                    orgIdCriteriaItem.setValue(EpbSharedObjects.getOrgId());
                    criteriaItems.add(orgIdCriteriaItem);
                }
                {
                    CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
                    siteNumCriteriaItem.setKeyWord("=");
                    siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
                    criteriaItems.add(siteNumCriteriaItem);
                }
                // The query runs with these criteria first. The same set is then passed to
                // setPreloadedCriteriaItems, the call the constructor uses to seed the blank
                // custId and contAcc items.
                EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
                EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
                criteriaItems.clear();
            }
            return null;
        } else {
            return null;
        }
    }
    /**
     * Class-wide logger; close() uses it to record any Throwable raised during cleanup.
     */
    private static final Log LOG = LogFactory.getLog(ARAGEENQ.class);
    /**
     * Stores the bundle used by this program.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("arageenq",
            BundleControl.getAppBundleControl());
    /**
     * Stores the application home used by this program.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ARAGEENQ.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Stores the block that created by call
     * {@link #createArageenqBlock()}.
     */
    private final Block arageenqBlock = createArageenqBlock();
    /**
     * Stores the block that created by call
     * {@link #createArageenqsumBlock()}.
     */
    private final Block arageenqsumBlock = createArageenqsumBlock();
    /**
     * Stores the block that created by call
     * {@link #createArdtlViewBlock()}.
     */
    private final Block ardtlViewBlock = createArdtlViewBlock();
    /**
     * Stores the block that created by call
     * {@link #createQuotmasBlock()}.
     */
    private final Block quotmasBlock = createQuotmasBlock();
    /**
     * Stores the block that created by call
     * {@link #createSomasBlock()}.
     */
    private final Block somasBlock = createSomasBlock();
    /**
     * Stores the block that created by call
     * {@link #createDpmasBlock()}.
     */
    private final Block dpmasBlock;
    /**
     * Stores the block that created by call
     * {@link #createDomasBlock()}.
     */
    private final Block domasBlock = createDomasBlock();
    /**
     * Stores the block that created by call
     * {@link #createCustomerNoteBlock()}.
     */
    private final Block customerNoteBlock;
    /**
     * Holds the enquiry object that used to support the enquiry.
     */
    private final Enquiry enquiry;
    /**
     * Holds the part of the application's view that used to support
     * enquiry operations.
     * <p>
     * Created via {@link EnquiryViewBuilder#buildEnquiryView},
     * with {@link #enquiry} and the loaded application config.
     */
    private final View enquiryView;
    /**
     * Stores the prepare report compound component.
     * <p>
     * Created when create the view, with {@link #enquiryView}
     * and the {@link Arageenq} class, unless reports are prepared automatically.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    /**
     * Stores the search criteria compound component.
     * <p>
     * Created when create the view, with {@link #enquiryView}.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Completes what the field initializers leave: dpmasBlock and customerNoteBlock are blank
     * finals, and Java requires each to be assigned exactly once here before the root block links
     * all seven sub-blocks. The enquiry gets its value contexts and security control before the
     * view is built from it. Every later EnquiryViewBuilder call targets that view.
     */
    public ARAGEENQ() {
        dpmasBlock = createDpmasBlock();
        customerNoteBlock = createCustomerNoteBlock();
        // Sub-blocks are attached in the same order getBlocks lists them.
        arageenqBlock.addSubBlock(arageenqsumBlock);
        arageenqBlock.addSubBlock(ardtlViewBlock);
        arageenqBlock.addSubBlock(quotmasBlock);
        arageenqBlock.addSubBlock(somasBlock);
        arageenqBlock.addSubBlock(dpmasBlock);
        arageenqBlock.addSubBlock(domasBlock);
        arageenqBlock.addSubBlock(customerNoteBlock);

        enquiry = new Enquiry(arageenqBlock);

        // Both applicationHome and this object are added as value contexts, which makes this
        // instance one of the enquiry's value contexts next to the application home.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        {
            // Groups cost-derived fields under two separate privileges. The plain cost, profit and
            // margin fields require COSTPRICE, and the Trn variants require TRNCOSTPRICE, so a
            // user can hold one group without the other.
            DefaultSecurityControl securityControl = new DefaultSecurityControl();
            securityControl.registerPrivilege("totalCost", "COSTPRICE");
            securityControl.registerPrivilege("totalProfit", "COSTPRICE");
            securityControl.registerPrivilege("grossMargin", "COSTPRICE");
            securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
            securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
            securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
            enquiry.setSecurityControl(securityControl);
        }
        // The application config is loaded for this instance, with true as its second argument.
        // The resulting view is the one getApplicationView returns and close cleans up.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        {
            // Seeds custId and contAcc as exact-match criteria that have a keyword but no value.
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            {
                CriteriaItem custIdCriteriaItem = new CriteriaItem("custId", String.class);
                custIdCriteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(custIdCriteriaItem);
            }
            {
                CriteriaItem contAccCriteriaItem = new CriteriaItem("contAcc", String.class);
                contAccCriteriaItem.setKeyWord("=");
                preloadedCriteriaItems.add(contAccCriteriaItem);
            }
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }
        // Restricts both fields to the = keyword, in line with the preloaded items, so no other
        // keyword can be chosen for them.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "custId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "contAcc", new String[]{"="});
        // Marks custId and contAcc as accessible through the true flag. It then hides the
        // search-style switch and sets style 1, leaving users no way to change style.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"custId", "contAcc"});
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The search criteria component is assigned inside the install call. This is the only
        // assignment to that blank final field, so it must stay on every path through the
        // constructor.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The setting chooses the report mode. "Y" or no value (null) selects automatic
        // preparation; any other value, such as "N" or a lowercase "y", installs the manual
        // PrepareReportCompoundComponent.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        if ("Y".equals(autoPrepareReport) || autoPrepareReport == null) {
            // Left null in this branch, which is why close checks for null. QueryReportAction
            // receives true here and false in the other branch.
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            // Installed as a second criteria component after the search criteria component, and
            // tied to the Arageenq class.
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Arageenq.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        // The detail block gets two source actions. One takes numeric argument 3 and the srcCode,
        // srcRecKey and srcLocId field names; the other takes 1 and a null name. Each of the four
        // document blocks gets 0 with a constant code: QUOTN, SON, DPN or DNN.
        Action viewSourceActionForArapdtl = new ViewSourceAction(enquiryView, ardtlViewBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewVoucherSourceActionForArapdtl = new ViewSourceAction(enquiryView, ardtlViewBlock, 1, (String) null);
        Action viewSourceActionForQuot = new ViewSourceAction(enquiryView, quotmasBlock, 0, "QUOTN");
        Action viewSourceActionForSo = new ViewSourceAction(enquiryView, somasBlock, 0, "SON");
        Action viewSourceActionForDp = new ViewSourceAction(enquiryView, dpmasBlock, 0, "DPN");
        Action viewSourceActionForDo = new ViewSourceAction(enquiryView, domasBlock, 0, "DNN");
        // Each action is installed twice, as a component and as a menu item, always on the block
        // whose rows it reads. Changing a block's action therefore means updating both calls.
        EnquiryViewBuilder.installComponent(enquiryView, ardtlViewBlock, viewSourceActionForArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, ardtlViewBlock, viewVoucherSourceActionForArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, quotmasBlock, viewSourceActionForQuot);
        EnquiryViewBuilder.installComponent(enquiryView, somasBlock, viewSourceActionForSo);
        EnquiryViewBuilder.installComponent(enquiryView, dpmasBlock, viewSourceActionForDp);
        EnquiryViewBuilder.installComponent(enquiryView, domasBlock, viewSourceActionForDo);
        EnquiryViewBuilder.installMenuItem(enquiryView, ardtlViewBlock, new Action[]{viewSourceActionForArapdtl});
        EnquiryViewBuilder.installMenuItem(enquiryView, ardtlViewBlock, new Action[]{viewVoucherSourceActionForArapdtl});
        EnquiryViewBuilder.installMenuItem(enquiryView, quotmasBlock, new Action[]{viewSourceActionForQuot});
        EnquiryViewBuilder.installMenuItem(enquiryView, somasBlock, new Action[]{viewSourceActionForSo});
        EnquiryViewBuilder.installMenuItem(enquiryView, dpmasBlock, new Action[]{viewSourceActionForDp});
        EnquiryViewBuilder.installMenuItem(enquiryView, domasBlock, new Action[]{viewSourceActionForDo});
    }
}
