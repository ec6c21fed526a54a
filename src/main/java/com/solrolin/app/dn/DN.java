/*
 * Assembles an enquiry screen over one kind of document, with a master block of DomasView rows and
 * detail sub-blocks for Doline, Doref, Dotax, DolineBatchQty, Doclr, Doother, DocumentTrace,
 * WfStatus and EpAttach rows. The constructor first reads system-wide settings and DNN-scoped
 * application settings. It then builds every block and attaches sub-blocks to the master according
 * to those settings. Next it wraps the tree in an Enquiry that carries field-level privilege codes
 * and builds the view from the application config. Finally it preloads search criteria and
 * installs copy, transition, export, print, stock and view-source actions on specific blocks,
 * while getBlocks, getApplicationView and close expose and tear down that result.
 */
package com.solrolin.app.dn;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.DolineBatchQty;
import com.bririren.beans.DomasView;
import com.bririren.beans.DpmasView;
import com.bririren.beans.GordermasView;
import com.bririren.beans.QuotmasView;
import com.bririren.beans.SomasView;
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
import com.bririren.pst.entity.Doclr;
import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.Doother;
import com.bririren.pst.entity.Doref;
import com.bririren.pst.entity.Dotax;
import com.bririren.pst.entity.Dpline;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.Gorderline;
import com.bririren.pst.entity.Quotline;
import com.bririren.pst.entity.Samplerline;
import com.bririren.pst.entity.Samplermas;
import com.bririren.pst.entity.Soline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.PrintMultiplyInvoiceAndRelativePdfAction;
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
 * Each configured block is kept in a final field, so getBlocks, the enquiry tree and the actions
 * installed on blocks all share the same instances; all wiring happens once, in the constructor.
 */
public class DN
    extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built in the constructor; close cleans up this same instance.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Lists all ten configured blocks whether or not the constructor attached them as sub-blocks.
     * It then adds ten plain blocks for the QuotmasView, Quotline, DpmasView, Dpline,
     * GordermasView, Gorderline, Samplermas, Samplerline, SomasView and Soline classes, each with
     * a null second argument. Those plain blocks are new objects on every call and belong to no
     * enquiry tree, so the array always holds twenty entries.
     */
    public Block[] getBlocks() {
        return new Block[]{
                domasViewBlock,
                dolineBlock,
                dorefBlock,
                dotaxBlock,
                dolineBatchQtyBlock,
                documentTraceBlock,
                wfStatusBlock,
                doclrBlock,
                dootherBlock,
                new Block(QuotmasView.class, null),
                new Block(Quotline.class, null),
                new Block(DpmasView.class, null),
                new Block(Dpline.class, null),
                new Block(GordermasView.class, null),
                new Block(Gorderline.class, null),
                new Block(Samplermas.class, null),
                new Block(Samplerline.class, null),
                new Block(SomasView.class, null),
                new Block(Soline.class, null),
                epAttachBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws. The Throwable is logged, not
     * rethrown.
     */
    public int close(int closeCondition) {
        try {
            // The view is cleaned first. If this throws, control jumps straight to the catch and
            // the criteria component is never cleaned.
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Builds the master block. It reads docOrgContSetting, bundle and applicationHome, so it may
     * run only after all three are set. The constructor assigns docOrgContSetting before calling
     * this method, and the other two are field initializers that run before the constructor body.
     */
    private Block createDomasViewBlock() {
        Block block;
        block = new Block(DomasView.class, DomasViewDBT.class);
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
        // Unlike the Doclr and Doother blocks, which call the no-argument form, this block names
        // the contAccId field explicitly for the ContAccName transform.
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Posmas_EinvType());

        // Only the exact value Y selects the CROSSORG LOV variants for the 22 org-bound fields;
        // any other value, including null, takes the else branch. Both branches register the same
        // 22 field names, so which fields have an LOV never depends on this setting, only which
        // kind of LOV they get.
        if (YES.equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("consignmentStoreId", LOVBeanMarks.STOREMASCROSSORGALL());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGNCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1CROSSORG());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2CROSSORG());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3CROSSORG());
            block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMASCROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONTCROSSORG());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTCROSSORG());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("consignmentStoreId", LOVBeanMarks.STOREMASALL());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("termId", LOVBeanMarks.TERM());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
            block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("empId2", LOVBeanMarks.EMP());
            block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONT());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        }
        // The LOVs from here on are registered the same way whatever DOCORGCONT says. Paired
        // fields such as countryId and dcountryId, or createUserId and lastupdateUserId, share one
        // LOV kind.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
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
        // Calculator labels come from the dn bundle. A missing key makes getString throw
        // MissingResourceException, which aborts construction of the whole application.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalWeight", bundle.getString("CALCULATOR_TOTAL_WEIGHT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalVolumn", bundle.getString("CALCULATOR_TOTAL_VOLUMN")));
        // SUMMARY is checked once, for the user, location and app code held in applicationHome.
        // The seven document-total calculators are therefore either all present or all absent for
        // the life of this instance.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocTotalRetail());
            block.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            block.addCalculator(CalculatorMarks.DocHomeTotalAftdisc());
            block.addCalculator(CalculatorMarks.DocHomeTotalTax());
            block.addCalculator(CalculatorMarks.DocHomeTotalNet());
            block.addCalculator(CalculatorMarks.DocHomeTotalDisc());
            block.addCalculator(CalculatorMarks.DocHomeBeforeDisc());
        }

        block.setIndicationSwitch(new CopyCountIndicationSwitch());

        return block;
    }

    /**
     * Builds the line block. Besides the per-field transform supports, it hands one TmpQtydtl pool
     * the twelve field names listed in the array, from atpQty to balQty. A new field served by
     * that pool belongs in that array.
     */
    private Block createDolineBlock() {
        Block block = new Block(Doline.class, DolineDBT.class);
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
        block.addTransformSupport(PQMarks.EpEmp_Name());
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
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty", "balQty"}));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        return block;
    }

    /**
     * Tax rows register only the tax sign constant transform.
     */
    private Block createDotaxBlock() {
        Block block = new Block(Dotax.class, DotaxDBT.class);
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        return block;
    }

    /**
     * Doref rows get no transform supports. The constructor attaches this block only when MASREF
     * is not exactly N.
     */
    private Block createDorefBlock() {
        Block block = new Block(Doref.class, DorefDBT.class);
        return block;
    }

    /**
     * Registers the same Storemas name transform the line block uses, plus the Stkuom name
     * transform. The block is attached only when MASBATCH is not exactly N.
     */
    private Block createDolineBatchQtyBlock() {
        Block block = new Block(DolineBatchQty.class, DolineBatchQtyDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        return block;
    }

    /**
     * Trace rows carry srcAppCode, srcRecKey and srcLocId, which the view-source action installed
     * on this block in the constructor reads. This block is always attached.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    /**
     * WfStatus rows are attached only when the approval settings allow it. The view-source action
     * for this block is installed under the same condition.
     */
    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return block;
    }

    /**
     * Doclr rows are attached together with Doother rows, and only when BYPASSINV is not exactly
     * N.
     */
    private Block createDoclrBlock() {
        Block block = new Block(Doclr.class, DoclrDBT.class);
        block.addTransformSupport(PQMarks.Csaccmas_AccNamenoflg());
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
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
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        return block;
    }

    /**
     * Shares its attachment condition with the Doclr block: both are attached, or both are left
     * out, depending on BYPASSINV.
     */
    private Block createDootherBlock() {
        Block block = new Block(Doother.class, DootherDBT.class);
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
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
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(SystemConstantMarks.Nrinother_AccType());
        return block;
    }

    /**
     * Attachment rows are always attached. The same ShowAttachmentAction instance created for the
     * master block is also installed here.
     */
    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }
    /**
     * Used only by close, to log a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(DN.class);
    /**
     * Loaded when the instance is created, before the constructor body runs, so
     * createDomasViewBlock can read calculator labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("dn", BundleControl.getAppBundleControl());
    private static final String DOCORGCONT = "DOCORGCONT";
    private static final String YES = "Y";
    /**
     * Takes the application name DN and the charset, location, organisation and user from
     * EpbSharedObjects at construction. Every setting lookup, privilege check and preloaded
     * criterion below reads these values through this object.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(DN.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Each block field is assigned once in the constructor. getBlocks returns these instances even
     * when a setting kept them out of the master's sub-blocks.
     */
    private final Block domasViewBlock;
    private final Block dolineBlock;
    private final Block dorefBlock;
    private final Block dotaxBlock;
    private final Block dolineBatchQtyBlock;
    private final Block doclrBlock;
    private final Block dootherBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    /**
     * Rooted at domasViewBlock; it carries the security control and is the input to the view
     * builder.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    /**
     * Raw DOCORGCONT system setting. Only the exact value Y switches the master block to cross-org
     * LOVs.
     */
    private final String docOrgContSetting;

    /** Creates a new instance of {@link DN}. */
    public DN() {
        // MASREF, MASTAX and MASBATCH are system-wide settings. The DNN settings below are looked
        // up for the location and organisation held in applicationHome.
        String refSetting = BusinessUtility.getSetting("MASREF");
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        // Must be assigned before createDomasViewBlock runs, because that method reads it. Reading
        // this final field any earlier would see null and quietly choose the own-org LOVs.
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        String approvalAppSetting = BusinessUtility.getAppSetting("DNN",applicationHome.getLocId(),applicationHome.getOrgId(),"APPROVAL");
        String approvalApptypeSetting = BusinessUtility.getAppSetting("DNN",applicationHome.getLocId(),applicationHome.getOrgId(),"APPROVALTYPE");
        String bypassinvSetting = BusinessUtility.getAppSetting("DNN",applicationHome.getLocId(),applicationHome.getOrgId(),"BYPASSINV");

        domasViewBlock = createDomasViewBlock();

        dolineBlock = createDolineBlock();

        dotaxBlock = createDotaxBlock();

        dorefBlock = createDorefBlock();

        dolineBatchQtyBlock = createDolineBatchQtyBlock();

        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();

        doclrBlock = createDoclrBlock();

        dootherBlock = createDootherBlock();

        epAttachBlock = createEpAttachBlock();

        // The line block is always attached. Each of the next four sub-block groups is attached
        // unless its setting is exactly N.
        domasViewBlock.addSubBlock(dolineBlock);
        // An unset (null) setting attaches the block, as does any value other than N. For example,
        // MASREF Y or unset attaches Doref rows, while N leaves them out.
        if(refSetting == null || !"N".equals(refSetting)){
            domasViewBlock.addSubBlock(dorefBlock);
        }
        if(taxSetting == null || !"N".equals(taxSetting)){
            domasViewBlock.addSubBlock(dotaxBlock);
        }
        // BYPASSINV controls two blocks at once: Doclr and Doother are attached together or not at
        // all.
        if(bypassinvSetting == null || !"N".equals(bypassinvSetting)){
             domasViewBlock.addSubBlock(doclrBlock);
             domasViewBlock.addSubBlock(dootherBlock);
        }
        if(batchSetting == null || !"N".equals(batchSetting)){
        domasViewBlock.addSubBlock(dolineBatchQtyBlock);
        }
        // Here the two settings combine with OR, so WfStatus is left out only when APPROVAL and
        // APPROVALTYPE are both exactly N. For example, APPROVAL N with APPROVALTYPE unset still
        // attaches it. The same test later decides whether its view-source action is installed, so
        // both tests must stay identical.
        if(!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)){
        domasViewBlock.addSubBlock(wfStatusBlock);
        }
        // Trace and attachment blocks are attached on every path, after the conditional ones.
        domasViewBlock.addSubBlock(documentTraceBlock);
        domasViewBlock.addSubBlock(epAttachBlock);

        // The enquiry is created only after every sub-block decision has been made.
        // applicationHome is then added to it as a value context.
        enquiry = new Enquiry(domasViewBlock);

        enquiry.addValueContext(applicationHome);
        // Ties each price, cost, margin and balance field of master and line rows to a privilege
        // code such as SALEPRICE, LISTPRICE, COSTPRICE, TRNCOSTPRICE or BALAMT. This one control
        // is then set on the whole enquiry.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("lastPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        securityControl.registerPrivilege("invAmt", "BALAMT");
        securityControl.registerPrivilege("payAmt", "BALAMT");
        securityControl.registerPrivilege("balAmt", "BALAMT");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("purPrice","PURPRICE");
        enquiry.setSecurityControl(securityControl);

        // appConfig is loaded once and shared by the view builder and by every copy-from action
        // created below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);

        // Fixes the search style and hides the switch for changing it. It then installs the
        // compound criteria component, which close later cleans up.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
         // Items given a value here prefill a condition. Items given only a keyword carry the
         // operator and no value.
         final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A new ApplicationHomeVariable built from applicationHome, with DNN as its home app code.
        // It is used only for the DEFDATE lookup below.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("DNN");
                String userContSetting = BusinessUtility.getAppSetting("DNN",applicationHome.getLocId(),applicationHome.getOrgId(),"USERCONT");
                // Only USERCONT exactly Y restricts the search to the current userId. Any other
                // value, or an unset one, adds no user criterion.
                if (userContSetting!=null && YES.equals(userContSetting)){
                CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
                userIdCriteriaItem.setKeyWord("=");
                userIdCriteriaItem.setValue(applicationHome.getUserId());
                preloadedCriteriaItems.add(userIdCriteriaItem);
                }
             // The location criterion is preloaded on every path, using = and the current
             // location.
             CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
             locIdCriteriaItem.setKeyWord("=");
             locIdCriteriaItem.setValue(applicationHome.getLocId());
             preloadedCriteriaItems.add(locIdCriteriaItem);
             // docId, custRef, ourRef, name and remark all get the LIKE operator but no value.
             CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
             docIdCriteriaItem.setKeyWord(" LIKE ");
             preloadedCriteriaItems.add(docIdCriteriaItem);
             CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
             custRefCriteriaItem.setKeyWord(" LIKE ");
             preloadedCriteriaItems.add(custRefCriteriaItem);
             CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
             ourRefCriteriaItem.setKeyWord(" LIKE ");
             preloadedCriteriaItems.add(ourRefCriteriaItem);
             CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
             nameCriteriaItem.setKeyWord(" LIKE ");
             preloadedCriteriaItems.add(nameCriteriaItem);
             CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
             remarkCriteriaItem.setKeyWord(" LIKE ");
             preloadedCriteriaItems.add(remarkCriteriaItem);

               // DEFDATE picks the docDate preset. A gives docDate >= today, B gives docDate <=
               // today, and C gives BETWEEN with today as both bounds; any other value or null
               // adds no date criterion.
               String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
               if ("A".equals(defdateAppSetting)){
                   CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
                   docDateCriteriaItem.setKeyWord(">=");
                   docDateCriteriaItem.setValue(BusinessUtility.today());
                   preloadedCriteriaItems.add(docDateCriteriaItem);
               }else if ("B".equals(defdateAppSetting)){
                   CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
                   docDateCriteriaItem.setKeyWord("<=");
                   docDateCriteriaItem.setValue(BusinessUtility.today());
                   preloadedCriteriaItems.add(docDateCriteriaItem);
               }else if ("C".equals(defdateAppSetting)){
                   CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
                   docDateCriteriaItem.setKeyWord(" BETWEEN ");
                   // BETWEEN takes two values, so addValue is called twice, for the lower and then
                   // the upper bound, instead of using setValue.
                   docDateCriteriaItem.addValue(BusinessUtility.today());
                   docDateCriteriaItem.addValue(BusinessUtility.today());
                   preloadedCriteriaItems.add(docDateCriteriaItem);
               }

               // The system setting DOCORGCONTDEFORG set to Y preloads orgId = the current
               // organisation. Any other value adds no organisation criterion.
               String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
               if("Y".equals(deforgSetting)){
               CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
               orgIdCriteriaItem.setKeyWord("=");
               orgIdCriteriaItem.setValue(applicationHome.getOrgId());
               preloadedCriteriaItems.add(orgIdCriteriaItem);
                }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Multi-selection is enabled on the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, domasViewBlock, true);
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // The COPY settings are indexed 1 to 5 and map in order to CopyFromSoAction,
        // CopyFromDpAction, CopyFromQuotAction, CopyFromSamplerAction and CopyFromGorderAction.
        // Each action is added only when its setting is exactly Y.
        String copy1 = BusinessUtility.getAppSetting("DNN",applicationHome.getLocId(),applicationHome.getOrgId(),"COPY", 1);
        String copy2 = BusinessUtility.getAppSetting("DNN",applicationHome.getLocId(),applicationHome.getOrgId(),"COPY", 2);
        String copy3 = BusinessUtility.getAppSetting("DNN",applicationHome.getLocId(),applicationHome.getOrgId(),"COPY", 3);
        String copy4 = BusinessUtility.getAppSetting("DNN",applicationHome.getLocId(),applicationHome.getOrgId(),"COPY", 4);
        String copy5 = BusinessUtility.getAppSetting("DNN",applicationHome.getLocId(),applicationHome.getOrgId(),"COPY", 5);
        if ("Y".equals(copy1)){
        	documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSoAction(enquiryView, appConfig));
        }
        if ("Y".equals(copy2)){
        	documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromDpAction(enquiryView, appConfig));
        }
        if ("Y".equals(copy3)){
        	documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromQuotAction(enquiryView, appConfig));
        }
        if ("Y".equals(copy4)){
        	documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSamplerAction(enquiryView, appConfig));
        }
        if ("Y".equals(copy5)){
        	documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromGorderAction(enquiryView, appConfig));
        }
        // no copy source enabled: hide the copy function
        if (!"Y".equals(copy1) && !"Y".equals(copy2) && !"Y".equals(copy3) && !"Y".equals(copy4) && !"Y".equals(copy5)) {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        // The panel is installed on the master block only after its copy actions and availability
        // are settled.
        EnquiryViewBuilder.installComponent(enquiryView, domasViewBlock, documentStandardFunctionPanel);
        // Builds the transition group from the given int array and installs its actions as menu
        // items on the master block.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup=new DocumentTransitionFunctionGroup(enquiryView, new int[]{0,1,2,3,4,5,11,12,13,6,7});
        EnquiryViewBuilder.installMenuItem(enquiryView, domasViewBlock, documentTransitionFunctionGroup.getActions());

        // Each Action below is created once. Most are installed both as a component and as a menu
        // item on the same block, so both entries share one instance.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, dolineBlock);
        // The line-block and trace-block view-source actions differ only in the code field they
        // read: srcCode for lines, and srcAppCode for trace and WfStatus rows. All of them also
        // read srcRecKey and srcLocId.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, dolineBlock, 3, "srcCode", "srcRecKey","srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey","srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, domasViewBlock);
        Action printInvAndRelativeDoAction = new PrintMultiplyInvoiceAndRelativePdfAction(enquiryView, domasViewBlock);
        Action dnExportAction = new DnExportAction(enquiryView, domasViewBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(enquiryView, dolineBlock);

        // When EXP is exactly Y, the export action is installed as both a component and a menu
        // item on the master block. Otherwise it is created but never installed.
        boolean canExp = "Y".equals(BusinessUtility.getAppSetting("DNN", applicationHome.getLocId(), applicationHome.getOrgId(), "EXP"));

        EnquiryViewBuilder.installComponent(enquiryView, domasViewBlock, showAttachmentAction);
        if (canExp) {
            EnquiryViewBuilder.installComponent(enquiryView, domasViewBlock, dnExportAction);
        }
        EnquiryViewBuilder.installComponent(enquiryView, domasViewBlock, printInvAndRelativeDoAction);
        EnquiryViewBuilder.installComponent(enquiryView, dolineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, dolineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, dolineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        EnquiryViewBuilder.installMenuItem(enquiryView, domasViewBlock, new Action[] {showAttachmentAction });
        if (canExp) {
            EnquiryViewBuilder.installMenuItem(enquiryView, domasViewBlock, new Action [] {dnExportAction});
        }

        EnquiryViewBuilder.installMenuItem(enquiryView, dolineBlock, new Action[] {viewSourceActionForLine });
        EnquiryViewBuilder.installMenuItem(enquiryView, dolineBlock, new Action[] {stockQuantityActionForLine });
        EnquiryViewBuilder.installMenuItem(enquiryView, dolineBlock, new Action[] {displayStockInfoAction });
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[] {viewSourceActionForDocTrace });

        // The custom invoice print action on the tax block needs EINVTW exactly Y and MASTAX
        // exactly Y. An unset MASTAX still attaches the tax block, but it does not install this
        // action, because null fails "Y".equals.
        if("Y".equals(BusinessUtility.getAppSetting("DNN", applicationHome.getLocId(), applicationHome.getOrgId(), "EINVTW"))&&"Y".equals(taxSetting)){
        EnquiryViewBuilder.installComponent(enquiryView, dotaxBlock, new CustomizePrintInvoiceAction(enquiryView, dotaxBlock), false);
        }

        // This repeats the WfStatus attachment test, so the approval view-source action exists
        // only when that block is in the tree.
        if(!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)){


        Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey","srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);

        EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[] {viewSourceActionForApprove });
        }

        // Double-clicking a trace row runs the same view-source action that its component and menu
        // item use.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // The ShowAttachmentAction instance created for the master block is reused on the
        // attachment block.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        // Registers the DocIdCriteriaReformer on the view, after all criteria items and components
        // are installed.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());


    }

}
