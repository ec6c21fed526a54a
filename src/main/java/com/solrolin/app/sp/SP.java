/*
 * Builds a read-only enquiry screen over documents held as a header view block with a tree of
 * child blocks: lines, references, tax, linked purchase orders, charges, QC records, workflow
 * status, trace, attachments and comments. The constructor first reads global and "SPN" app
 * settings. It then calls the create…Block factories and attaches children to the header block in
 * a fixed order, with charges and QC ordered by their numeric display settings through
 * getSubBlockBySortSet. Finally it wraps the tree in an Enquiry and builds the view, with its
 * preloaded criteria, actions and menu items. Field initializers, applicationHome among them, run
 * before the constructor body, and docOrgContSetting must be assigned before createSpmasViewBlock
 * reads it. The framework reaches the result through getApplicationHome, getApplicationView and
 * getBlocks, and close releases the view.
 */
package com.solrolin.app.sp;

import com.bririren.beans.DocComment;
import com.bririren.beans.DocumentTrace;
import com.bririren.beans.PomasView;
import com.bririren.beans.SpmasView;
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
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Qcmas;
import com.bririren.pst.entity.Spchg;
import com.bririren.pst.entity.Spline;
import com.bririren.pst.entity.SpmasPo;
import com.bririren.pst.entity.Spref;
import com.bririren.pst.entity.Sptax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.wo.DocumentTraceDBT;
import com.solrolin.app.wo.WfStatusDBT;
import com.solrolin.app.wo.EpAttachDBT;
import com.solrolin.app.sinvn.DocCommentDBT;
import com.solrolin.app.gr.SpmasViewDBT;
import com.solrolin.app.gr.SplineDBT;
import com.solrolin.app.grn.QcmasDBT;

public class SP extends AbstractApplication {

    /**
     * Returns the one home built when the object is created, from the shared charset, location,
     * org and user, with the class's simple name "SP" as app code; app settings in this class are
     * read under "SPN" instead.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built once in the constructor; close cleans up this same instance.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * A new array is built on each call. It lists every block the constructor created, whether or
     * not the settings let it into the tree. It also holds two blocks for PomasView and Poline
     * that are built here with a null data-access class and kept in no field, so each call yields
     * fresh instances of those two.
     */
    public Block[] getBlocks() {
        return new Block[]{
            spmasViewBlock,
            splineBlock,
            sprefBlock,
            spchgBlock,
            qcmasBlock,
            spmasPoBlock,
            docCommentBlock,
            sptaxBlock,
            documentTraceBlock,
            wfStatusBlock,
            new Block(PomasView.class, null),
            new Block(Poline.class, null),
            epAttachBlock
        };
    }

    /**
     * Returns 0 when both cleanups finish, and 1 when any Throwable is raised, after logging it;
     * closeCondition is not read.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            // Runs only if the view cleanup did not throw; a failure there skips this step and
            // goes straight to the log.
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Sets up the header block: transform supports add display names for id columns and decode
     * system constants, LOV beans pick the list each id field offers, and calculators derive
     * header totals. It reads docOrgContSetting and applicationHome, so the constructor must set
     * docOrgContSetting before calling this.
     */
    private Block createSpmasViewBlock() {
        Block resultBlock = new Block(SpmasView.class, SpmasViewDBT.class);

        //** Add Transform Support
        resultBlock.addTransformSupport(PQMarks.EpLoc_Name());
        resultBlock.addTransformSupport(PQMarks.EpOrg_Name());
        resultBlock.addTransformSupport(PQMarks.EpUser_Name());
        resultBlock.addTransformSupport(PQMarks.EpDept_Name());
        resultBlock.addTransformSupport(PQMarks.EpEmp_Name());
        resultBlock.addTransformSupport(PQMarks.Projmas_Name());
        resultBlock.addTransformSupport(PQMarks.EpTax_Name());
        resultBlock.addTransformSupport(PQMarks.EpCurr_Name());
        resultBlock.addTransformSupport(PQMarks.EpTerm_Name());
        resultBlock.addTransformSupport(PQMarks.Trade_Name());
        resultBlock.addTransformSupport(PQMarks.Transport_Name());
        resultBlock.addTransformSupport(PQMarks.Purtype_Name());
        resultBlock.addTransformSupport(PQMarks.Purcat1_Name());
        resultBlock.addTransformSupport(PQMarks.Purcat2_Name());
        resultBlock.addTransformSupport(PQMarks.Purcat3_Name());
        resultBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        resultBlock.addTransformSupport(PQMarks.Marking_Name());
        resultBlock.addTransformSupport(PQMarks.EpCity_Name());
        resultBlock.addTransformSupport(PQMarks.EpState_Name());
        resultBlock.addTransformSupport(PQMarks.EpCountry_Name());
        resultBlock.addTransformSupport(PQMarks.EpZone_Name());
        resultBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        resultBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        resultBlock.addTransformSupport(PQMarks.EpState_DstateName());
        resultBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        //System Constant
        resultBlock.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        resultBlock.addTransformSupport(SystemConstantMarks._PrintFlg());
        resultBlock.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        resultBlock.addTransformSupport(SystemConstantMarks._TaxFlg());
        resultBlock.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        resultBlock.addTransformSupport(SystemConstantMarks._HhGoodsInFlg());
        resultBlock.addTransformSupport(SystemConstantMarks._GrAutoBatch());

        //** Register LOV BEAN
        //Controller Header
        if (("Y").equals(docOrgContSetting)) {
            // With cross-org control on (docOrgContSetting "Y"), the org field uses ORGVIEW and
            // the other fields use the CROSSORG variants of their lists. Otherwise org is limited
            // to ORGSELF and the plain lists are used. Both branches register the same 16 field
            // names, so only the source list differs between modes.
            resultBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            resultBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            resultBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            resultBlock.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            resultBlock.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            resultBlock.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            resultBlock.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            resultBlock.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXCROSSORG());
            resultBlock.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            resultBlock.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORGSUPP());
            resultBlock.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
            resultBlock.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
            resultBlock.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
            resultBlock.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());
            resultBlock.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            resultBlock.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
        } else {
            resultBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            resultBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            resultBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            resultBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            resultBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            resultBlock.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            resultBlock.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            resultBlock.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
            resultBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
            resultBlock.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
            resultBlock.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
            resultBlock.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
            resultBlock.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
            resultBlock.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
            resultBlock.registerLOVBean("marking", LOVBeanMarks.MARKING());
            resultBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        }
        // These lookups are the same in both modes. The country and destination-country fields
        // share COUNTRY, and both zone fields share ZONE, while the destination city and state
        // fields get their own DCITY and DSTATE lists.
        resultBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        resultBlock.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        resultBlock.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        resultBlock.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        resultBlock.registerLOVBean("cityId", LOVBeanMarks.CITY());
        resultBlock.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        resultBlock.registerLOVBean("stateId", LOVBeanMarks.STATE());
        resultBlock.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        resultBlock.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        resultBlock.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        resultBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        resultBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        resultBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        resultBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        resultBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        resultBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        resultBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        resultBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        resultBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        resultBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        //Footer
        resultBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        // Both footer user fields use the USER list, unlike the header userId field, which uses
        // EPUSER.
        resultBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        //** Regiser Auto Calculation
        //Document Line Total
        resultBlock.addCalculator(CalculatorMarks.InvDocTotalQty());
        // Quantity, weight and volume totals are registered for every user. The amount calculators
        // below are added only when checkPrivilege grants SUMMARY for this user, location and app
        // code, so without that privilege those header amounts are not derived.
        resultBlock.addCalculator(CalculatorMarks.InvDocTotalWeight());
        resultBlock.addCalculator(CalculatorMarks.InvDocTotalVolumn());
        //Check Security in Header
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            // DocTotalRetail
            resultBlock.addCalculator(CalculatorMarks.DocTotalRetail());
            //Document Amount In Home Currency
            resultBlock.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            // These home-currency totals are registered in the same privileged branch as the
            // retail and home grand totals, so a user gets all of them or none.
            resultBlock.addCalculator(CalculatorMarks.DocHomeTotalAftdisc());
            resultBlock.addCalculator(CalculatorMarks.DocHomeTotalTax());
            resultBlock.addCalculator(CalculatorMarks.DocHomeTotalNet());
            resultBlock.addCalculator(CalculatorMarks.DocHomeTotalDisc());
            resultBlock.addCalculator(CalculatorMarks.DocHomeBeforeDisc());
        }

        //** Switch to Display Copy Count
        resultBlock.setIndicationSwitch(new CopyCountIndicationSwitch());

        return resultBlock;
    }

    /**
     * Sets up the document line block. It shares the GL analysis, project and department name
     * transforms with the header, adds stock, UOM and store names, and registers automators for
     * stock, PLU, price, discount, UOM, quantity, tax, line type, name and stock attributes.
     */
    private Block createSplineBlock() {
        Block resultBlock = new Block(Spline.class, SplineDBT.class);

        //** Add Transform Support
        resultBlock.addTransformSupport(PQMarks.Storemas_Name());
        resultBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        resultBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        resultBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        resultBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        resultBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        resultBlock.addTransformSupport(PQMarks.Accmas_AccName());
        resultBlock.addTransformSupport(PQMarks.Stkhs_Name());
        resultBlock.addTransformSupport(PQMarks.Dlytype_Name());
        resultBlock.addTransformSupport(PQMarks.Dlycode_Name());
        resultBlock.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        resultBlock.addTransformSupport(PQMarks.Projmas_Name());
        resultBlock.addTransformSupport(PQMarks.EpDept_Name());
        resultBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        resultBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        resultBlock.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        resultBlock.addTransformSupport(PQMarks.Stkmas_BrandId());
        resultBlock.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        resultBlock.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        resultBlock.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        resultBlock.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        resultBlock.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        resultBlock.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        resultBlock.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        resultBlock.addTransformSupport(PQMarks.Stkmas_Cat8Id());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        resultBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        resultBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        resultBlock.addTransformSupport(PQMarks.Iqc_Name());
        // A single TmpQtydtl pool bean is set up for the ten field names in the array, so these
        // quantity, message and colour-map fields come from that pool rather than from individual
        // transform supports.
        resultBlock.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "packQty", "minOrderQty", "minTrigerQty", "lineMsg", "colorMap"}));
        // System constants decode the purchase line type, the unit weight UOM, the complete flag
        // and the two kit flags for each line.
        resultBlock.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        resultBlock.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        resultBlock.addTransformSupport(SystemConstantMarks._CompleteFlg());
        resultBlock.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        resultBlock.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());

        //Automator
        resultBlock.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        resultBlock.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        resultBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        resultBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        resultBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        resultBlock.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        resultBlock.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        resultBlock.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        resultBlock.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        resultBlock.addAutomator(AutomatorMarks.TaxIdAutomator());
        resultBlock.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        resultBlock.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        resultBlock.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        resultBlock.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        resultBlock.addAutomator(AutomatorMarks.Stkattr3Automator());
        resultBlock.addAutomator(AutomatorMarks.Stkattr4Automator());
        resultBlock.addAutomator(AutomatorMarks.Stkattr5Automator());

        return resultBlock;
    }

    /**
     * The reference block has no transforms or lookups; the constructor attaches it unless MASREF
     * is "N".
     */
    private Block createSprefBlock() {
        Block resultBlock = new Block(Spref.class, SprefDBT.class);

        return resultBlock;
    }

    /**
     * The charges block; the constructor shows and places it using the SPN DISPCHG setting.
     */
    private Block createSpchgBlock() {
        Block resultBlock = new Block(Spchg.class, SpchgDBT.class);

        resultBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        resultBlock.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        resultBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        resultBlock.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        resultBlock.addTransformSupport(SystemConstantMarks._TaxFlg());

        return resultBlock;
    }

    /**
     * The tax block decodes only the tax-sign constant; it is attached unless MASTAX is "N".
     */
    private Block createSptaxBlock() {
        Block resultBlock = new Block(Sptax.class, SptaxDBT.class);

        resultBlock.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());

        return resultBlock;
    }

    /**
     * The linked purchase-order block has no transforms; it is attached unless the SPN DISPPOPAY
     * setting is "N".
     */
    private Block createSpmasPoBlock() {
        Block resultBlock = new Block(SpmasPo.class, SpmasPoDBT.class);

        return resultBlock;
    }

    /**
     * The QC block, shown and placed by the SPN DISPQC setting in the same way as the charges
     * block.
     */
    private Block createQcmasBlock() {
        Block resultBlock = new Block(Qcmas.class, QcmasDBT.class);

        resultBlock.addTransformSupport(PQMarks.EpUser_Name());
        resultBlock.addTransformSupport(PQMarks.Projmas_Name());
        resultBlock.addTransformSupport(PQMarks.EpDept_Name());
        resultBlock.addTransformSupport(PQMarks.EpEmp_Name());
        resultBlock.addTransformSupport(PQMarks.Qc_Name());
        resultBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        resultBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        resultBlock.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // Decodes both the QC status and the document status flag, next to the user, employee,
        // department, project and UOM names.
        resultBlock.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        resultBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());

        return resultBlock;
    }

    /**
     * The trace block is always attached; double-clicking a row runs the view-source action the
     * constructor installs on it.
     */
    private Block createDocumentTraceBlock() {
        Block resultBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);

        resultBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        resultBlock.addTransformSupport(PQMarks.EpUser_Name());
        resultBlock.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        resultBlock.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        resultBlock.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        return resultBlock;
    }

    // Orders the blocks by their numeric sort setting, smallest first; non-numeric settings are left out
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        // Selection sort. Each pass of the outer loop scans every key, parses it as an integer and
        // keeps the smallest key whose block is not yet in the result. After size() passes, every
        // block with a numeric key has been taken exactly once. Example: {"2" -> charges, "1" ->
        // QC} gives QC on the first pass and charges on the second, so the result is [QC,
        // charges].
        List<Block> resultList = new ArrayList<Block>();
        Integer sortSetting;
        Integer miniSortSetting;
        Block miniBlock;
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            miniSortSetting = null;
            miniBlock = null;
            for (String sortSettingInString : sortNoSettingToBlockMapping.keySet()) {
                try {
                    // Integer.valueOf throws for non-numeric text and also for a null key, which a
                    // HashMap allows. The catch turns both cases into null, so that block never
                    // enters the result.
                    sortSetting = Integer.valueOf(sortSettingInString);
                } catch (Throwable ex) {
                    sortSetting = null;
                }
                // The test is on the block, not the key, so a block chosen on an earlier pass is
                // not picked again.
                if (sortSetting != null && (!resultList.contains(sortNoSettingToBlockMapping.get(sortSettingInString)))) {
                    if (miniSortSetting == null) {
                        miniSortSetting = sortSetting;
                        miniBlock = sortNoSettingToBlockMapping.get(sortSettingInString);
                    } else if (miniSortSetting.compareTo(sortSetting) > 0) {
                        // Only a strictly smaller value replaces the current minimum. Of two keys
                        // that parse to the same number, such as "1" and "01", the one met first
                        // in map iteration wins this pass, and the other is taken on a later pass.
                        miniSortSetting = sortSetting;
                        miniBlock = sortNoSettingToBlockMapping.get(sortSettingInString);
                    }
                }
            }
            // On a pass with no numeric key left, miniBlock stays null and nothing is added, so
            // the list can be shorter than the map.
            if (miniBlock != null) {
                resultList.add(miniBlock);
            }
        }

        return resultList;
    }

    /**
     * The workflow status block is attached unless both SPN APPROVAL and APPROVALTYPE are "N". It
     * shows creator, completer and agent names and decodes the node complete flag.
     */
    private Block createWfStatusBlock() {
        Block resultBlock = new Block(WfStatus.class, WfStatusDBT.class);

        resultBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        resultBlock.addTransformSupport(PQMarks.EpUser_CreateUserName());
        resultBlock.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        resultBlock.addTransformSupport(PQMarks.EpUser_AgentUserName());
        resultBlock.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());

        return resultBlock;
    }

    /**
     * The attachment block is always attached; the header's show-attachment action instance is
     * also installed on it.
     */
    private Block createEpAttachBlock() {
        Block resultBlock = new Block(EpAttach.class, EpAttachDBT.class);

        resultBlock.addTransformSupport(PQMarks.EpDocType_Name());
        resultBlock.addTransformSupport(PQMarks.Stkmas_Name());
        resultBlock.addTransformSupport(PQMarks.Projmas_Name());
        resultBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());

        return resultBlock;
    }

    /**
     * The comment block is always attached, as the last child of the header.
     */
    private Block createDocCommentBlock() {
        Block resultBlock = new Block(DocComment.class, DocCommentDBT.class);

        resultBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        resultBlock.addTransformSupport(PQMarks.EpUser_CreateUserName());

        return resultBlock;
    }
    //** CONSTANTS
    private static final Log LOG = LogFactory.getLog(SP.class);
    //** Resource Bundle
    private final ResourceBundle bundle = ResourceBundle.getBundle("sp", BundleControl.getAppBundleControl());
    //** Cnstants defined for Block Index of each block
    private static final int BLOCK_VIEW_INDEX_START = -1;
    //** Application Home
    private final ApplicationHome applicationHome = new ApplicationHome(SP.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    //** Blocks
    private final Block spmasViewBlock;
    /**
     * Each block field is set once in the constructor. All are created even when settings keep
     * them out of the tree, and getBlocks returns all of them.
     */
    private final Block splineBlock;
    private final Block sprefBlock;
    private final Block spchgBlock;
    private final Block sptaxBlock;
    private final Block qcmasBlock;
    private final Block spmasPoBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Block docCommentBlock;

    //** Declare Components
    private final Enquiry enquiry;
    /**
     * Built once from the enquiry. Every installed action is bound to it, and close cleans it up.
     */
    private final View enquiryView;
    //** Document Org Control
    private final String docOrgContSetting;

    /**
     * Assigned inside the installCriteriaComponent call and kept so close can clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Steps run in a needed order. Settings are read first, and docOrgContSetting is fixed before
     * the header factory reads it. Every block is created before any is attached. The tree is
     * complete before the Enquiry is built on the header block, and the view is built before
     * criteria, actions and menu items are installed on it.
     */
    public SP() {
        //** Initialize blocks
        String refSetting = BusinessUtility.getSetting("MASREF");
        // MASREF, MASTAX and DOCORGCONT are global settings. DISPPOPAY and the other app settings
        // here are read for "SPN" at the home's location and org, not under the home's own app
        // code.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String spmasPoSetting = BusinessUtility.getAppSetting("SPN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPPOPAY");
        //** Document Org Control
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT")) || "Y".equals(BusinessUtility.getAppSetting("SPN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
            // Cross-org lookups apply when either the global DOCORGCONT or the SPN CROSSORG
            // setting is "Y"; any other value, null included, gives "N".
            docOrgContSetting = "Y";
        } else {
            docOrgContSetting = "N";
        }
        String dispSpchgSetting = BusinessUtility.getAppSetting("SPN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPCHG");
        String dispQcmasSetting = BusinessUtility.getAppSetting("SPN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPQC");
        //Approval settings
        String approvalAppSetting = BusinessUtility.getAppSetting("SPN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        // Both approval settings are kept for two later checks: whether the workflow status block
        // is attached, and whether its view-source action is installed.
        String approvalApptypeSetting = BusinessUtility.getAppSetting("SPN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVALTYPE");
        int BLOCK_VIEW_INDEX_SPCHG = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_QCMAS = BLOCK_VIEW_INDEX_START;
        spmasViewBlock = createSpmasViewBlock();
        splineBlock = createSplineBlock();
        sprefBlock = createSprefBlock();
        spchgBlock = createSpchgBlock();
        qcmasBlock = createQcmasBlock();
        sptaxBlock = createSptaxBlock();
        spmasPoBlock = createSpmasPoBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        docCommentBlock = createDocCommentBlock();
        // Lines are always the first child. References, tax and linked purchase orders follow in
        // that order, each shown unless its setting is exactly "N"; a missing setting (null) still
        // shows the block.
        spmasViewBlock.addSubBlock(splineBlock);
        if (refSetting == null || !"N".equals(refSetting)) {
            spmasViewBlock.addSubBlock(sprefBlock);
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            spmasViewBlock.addSubBlock(sptaxBlock);
        }
        if (spmasPoSetting == null || !"N".equals(spmasPoSetting)) {
            spmasViewBlock.addSubBlock(spmasPoBlock);
        }
        Set<Block> allSubBlocks = new HashSet<Block>();
        // For charges and QC, null also means "show". The same setting text later serves as the
        // sort number that places the block.
        if (!"N".equals(dispSpchgSetting)) {
            allSubBlocks.add(spchgBlock);
        }
        if (!"N".equals(dispQcmasSetting)) {
            allSubBlocks.add(qcmasBlock);
        }

        // Each shown block is keyed by its setting text. If both settings hold the same text, the
        // QC entry overwrites the charges one, and charges then appears only through the leftover
        // loop below.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispSpchgSetting)) {
            sortNoSettingToBlockMapping.put(dispSpchgSetting, spchgBlock);
        }
        if (!"N".equals(dispQcmasSetting)) {
            sortNoSettingToBlockMapping.put(dispQcmasSetting, qcmasBlock);
        }
        // Example: DISPCHG "2" and DISPQC "1" give [QC, charges]. DISPCHG "Y" and DISPQC "1" give
        // [QC], and charges is appended afterwards as a leftover.
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // Starts at -1 so the first placed block gets 0. The count covers only the charges and QC
        // blocks, not children attached earlier.
        int currBlockIndex = -1;
        for (Block currBlock : subBlockBySortSet) {
            spmasViewBlock.addSubBlock(currBlock);
            currBlockIndex++;
            if (currBlock.getTemplateClass() == Spchg.class) {
                BLOCK_VIEW_INDEX_SPCHG = currBlockIndex;
            } else if (currBlock.getTemplateClass() == Qcmas.class) {
                BLOCK_VIEW_INDEX_QCMAS = currBlockIndex;
            }
        }
        // Blocks with a non-numeric or null setting, or lost to a key clash, are appended after
        // the sorted ones. allSubBlocks is a HashSet, so when both blocks land here this code does
        // not fix their relative order.
        for (Block block : allSubBlocks) {
            if (!subBlockBySortSet.contains(block)) {
                spmasViewBlock.addSubBlock(block);
                currBlockIndex++;
                if (block.getTemplateClass() == Spchg.class) {
                    BLOCK_VIEW_INDEX_SPCHG = currBlockIndex;
                } else if (block.getTemplateClass() == Qcmas.class) {
                    BLOCK_VIEW_INDEX_QCMAS = currBlockIndex;
                }
            }
        }
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // Workflow status is left out only when both approval settings are "N"; the same test near
        // the end controls its view-source action.
        if (!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
            spmasViewBlock.addSubBlock(wfStatusBlock);
        }
        // Trace, attachments and comments are always attached, after every conditional block, in
        // this order.
        spmasViewBlock.addSubBlock(documentTraceBlock);
        spmasViewBlock.addSubBlock(epAttachBlock);
        spmasViewBlock.addSubBlock(docCommentBlock);

        // The Enquiry is rooted at the header block, so every child attached above is reached
        // through it. The application home is added as a value context.
        enquiry = new Enquiry(spmasViewBlock);
        enquiry.addValueContext(applicationHome);
        //** Register Security Privilege
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each field name maps to a privilege code. listPrice maps to LISTPRICE, totalRetail and
        // retailNetPrice to RETAILPRICE, and every other listed amount field to PURPRICE.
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
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("homeLineTax", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "PURPRICE");
        // The security control is set on the enquiry before the view is built from it.
        enquiry.setSecurityControl(securityControl);

        // The loaded config is passed both to the view builder and, when copying is enabled, to
        // CopyFromPoAction.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        //** Build Enquiry View
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed, and the control for switching styles is set invisible.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        //** Install Search Criteria Compound Component
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        //** Preloaded Criteria Items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Built from the home, with its app code set to "SPN", only for the DEFDATE lookup below.
        // That lookup then uses the same code as the other app settings in this constructor.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SPN");
        //Preload the user ID when user control is on
        String userContSetting = BusinessUtility.getAppSetting("SPN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // A userId criterion fixed to the signed-in user with "=" is preloaded only when USERCONT
        // is exactly "Y".
        if ((userContSetting != null) && ("Y".equals(userContSetting))) {
            CriteriaItem criteriaItem = new CriteriaItem("userId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        //Preload the location
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        // Location is always preloaded as "=" the home's location.
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);

        // These text criteria are preloaded with " LIKE " and no value. The spaces around LIKE and
        // BETWEEN are kept exactly as written.
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("suppRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("ourRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        //Preload the document date from setting
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // For "C", two values are added with addValue because BETWEEN takes two bounds, both
        // today. Any DEFDATE value other than A, B or C, null included, adds no date criterion.
        if ("A".equals(defdateAppSetting)) {// setting = "A" means from today onward
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("B".equals(defdateAppSetting)) {//setting = "B" means until today
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord("<=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("C".equals(defdateAppSetting)) {//setting = "C" mean current day only
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(" BETWEEN ");
            criteriaItem.addValue(BusinessUtility.today());
            criteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        }

        //Preload Default Org from Setting
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // Read from the global DOCORGCONTDEFORG setting. Only "Y" adds an org criterion for the
        // home's org.
        if ("Y".equals(deforgSetting)) {
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }

        // The set holds one criterion per field, because at most one of the docDate branches runs.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        //** Multi Selection is visible to spmasViewBlock
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, spmasViewBlock, true);

        //** Install Standard Document Functions
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);

        // The COPY app setting is read with an extra argument of 1. "Y" adds a CopyFromPoAction
        // built with this view and config, and any other value turns off function 1 of the
        // standard panel.
        if ("Y".equals(BusinessUtility.getAppSetting("SPN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", Integer.valueOf(1)))) { //call the setting from database setting, if copyFromPo with value "Y"
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromPoAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }

        EnquiryViewBuilder.installComponent(enquiryView, spmasViewBlock, documentStandardFunctionPanel);

        //** Install Component for Chat Function
        EnquiryViewBuilder.installComponent(enquiryView, spmasViewBlock, new OpenChatRoomAction(enquiryView, spmasViewBlock, applicationHome.getAppCode()), false);

        //Constructing Document Transition Function Group
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 6, 7, 4, 5, 11, 12, 13});
        // The transition group is built from the given index array, and its actions are installed
        // as header menu items.
        EnquiryViewBuilder.installMenuItem(enquiryView, spmasViewBlock, documentTransitionFunctionGroup.getActions());

        //** Install Component for Stock Quantity Function
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, splineBlock);

        //** Install Component for View Source Action for Line Level
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, splineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        //** Install Component for View Source Action for DocTrace
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        //** Install Component for Display Attachment
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, spmasViewBlock);
        //** Install Component for DisplayStockInfoAction
        Action displayStockInfoAction = new DisplayStockInfoAction(enquiryView, splineBlock);

        // Each action object is installed both as a component and as a menu item on its block, so
        // the two entry points share one instance. The line-level view source is given "srcCode"
        // as its first field name, where the trace and approval versions are given "srcAppCode".
        EnquiryViewBuilder.installComponent(enquiryView, spmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, splineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, splineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, splineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        //** Install Menu Item for Display Attachment and Show Stock Quantity and Stock Information
        EnquiryViewBuilder.installMenuItem(enquiryView, spmasViewBlock, new Action[]{showAttachmentAction});
        //** Install Menu Item for View Source Action for Line Level
        EnquiryViewBuilder.installMenuItem(enquiryView, splineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, splineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, splineBlock, new Action[]{displayStockInfoAction});
        //** Install Menu Item for View Source Action for DocTrace
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        //** Register Double Click TRIGGERED Action for content in documentTraceBlock
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // Repeats the approval test used when attaching the workflow status block, so its
        // view-source action is installed only when that block is in the tree.
        if (!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
            //** Install Component for View Source Action for Approval
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            //** Install Menu Item for View Source Action for Approval
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }

        //** Install Document Comment Function
        EnquiryViewBuilder.installComponent(enquiryView, docCommentBlock, new DocumentCommentAction(enquiryView, spmasViewBlock), false);

        //** Install Component for Display Attachment on Attachment Block
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock,showAttachmentAction,false);
        //** Install Criteria Reformer
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
