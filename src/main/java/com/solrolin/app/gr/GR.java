/*
 * Builds an enquiry screen over GrmasView master records, with line, reference, charge, tax, QC,
 * workflow-status, document-trace and attachment blocks hung beneath the master block. All wiring
 * happens in the constructor. It reads system settings and "GRN" application settings, creates
 * each block through its factory method and adds sub-blocks in an order that depends on those
 * settings. It then builds the view, preloads search criteria, and installs copy, transition,
 * source-view, stock and attachment actions. The shared applicationHome supplies user, location
 * and organisation to the application-setting lookups and to the enquiry as a value context, and
 * close releases the view and the criteria component.
 */
package com.solrolin.app.gr;

import com.solrolin.app.grn.GrlineDBT;
import com.solrolin.app.grn.GrrefDBT;
import com.solrolin.app.grn.GrchgDBT;
import com.solrolin.app.grn.GrtaxDBT;
import com.solrolin.app.grn.QcmasDBT;
import com.bririren.beans.DocumentTrace;
import com.bririren.beans.GrmasView;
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
import com.bririren.pst.entity.Grchg;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.Grref;
import com.bririren.pst.entity.Grtax;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Qcmas;
import com.bririren.pst.entity.Spline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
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

/**
 * The block fields are final and assigned once in the constructor. getBlocks also reports four
 * further blocks (PomasView, Poline, SpmasView, Spline) that this class does not attach under the
 * master block.
 */
public class GR extends AbstractApplication {

    /**
     * Returns the home built during field initialisation from EpbSharedObjects. The same instance
     * is added to the enquiry as a value context and supplies the location and organisation passed
     * to each getAppSetting call in the constructor.
     */
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        // The view is built once in the constructor by EnquiryViewBuilder, so it is non-null on
        // any fully constructed instance.
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Lists the nine blocks held in fields, followed by four blocks created afresh on each
        // call with a null second argument in place of a DBT class. Fields are listed even when
        // the constructor left them out of the master's sub-blocks: for example, grtaxBlock is
        // still returned when MASTAX is "N", and wfStatusBlock is returned when both approval
        // settings are "N".
        return new Block[]{
                    this.grmasViewBlock,
                    this.grlineBlock,
                    this.grrefBlock,
                    this.grchgBlock,
                    this.grtaxBlock,
                    this.qcmasBlock,
                    this.documentTraceBlock,
                    this.wfStatusBlock,
                    new Block(PomasView.class, null),
                    new Block(Poline.class, null),
                    new Block(SpmasView.class, null),
                    new Block(Spline.class, null),
                    epAttachBlock
                };
    }

    @Override
    public int close(int closeCondition) {
        // Cleans the view first and the criteria component second. If the view cleanup throws, the
        // component cleanup is skipped, the throwable is logged and 1 is returned instead of 0.
        // The closeCondition argument is not read.
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createGrmasViewBlock() {
        Block block;

        // Master block. It registers the PQMarks name lookups and SystemConstantMarks flag lookups
        // for its own columns only. The line, charge and QC blocks register their own sets, so a
        // lookup needed in several blocks (such as Projmas_Name) must be added to each one.
        block = new Block(GrmasView.class, GrmasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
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
        block.addTransformSupport(PQMarks.EpUser_GrAlertSendUserName());
        // Unlike the other PQMarks lookups here, this one is given the column name contAccId
        // explicitly; that is the same field that gets an ACCMASCONT LOV below.
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._GrDiscrepancyFlg());
        block.addTransformSupport(SystemConstantMarks._GrAlertSendFlg());
        block.addTransformSupport(SystemConstantMarks._TransactionFlg());
        // docOrgContSetting must already be assigned when this runs, which is why the constructor
        // sets it before calling createGrmasViewBlock. "Y" switches the same seventeen fields to
        // their cross-organisation LOV variants. For example, orgId gets ORGVIEW instead of
        // ORGSELF, and termId gets TERMCROSSORGSUPP instead of TERMSUPP. Any other value,
        // including an unassigned null, takes the else branch.
        if ("Y".equals(this.docOrgContSetting)) {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORGSUPP());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONTCROSSORG());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONT());
        }
        // These LOVs are registered whatever the cross-organisation setting is. Paired fields such
        // as countryId and dcountryId, or cityId and dcityId, share the same LOV bean kind, and
        // createUserId and lastupdateUserId both use USER rather than EPUSER.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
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
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());

        // Quantity, weight and volume totals are always added. The seven monetary calculators
        // below are added only when checkPrivilege grants SUMMARY to the home user at the home
        // location for the home application code. Without that privilege, those totals are not
        // calculated at all in this block.
        block.addCalculator(CalculatorMarks.InvDocTotalQty());
        block.addCalculator(CalculatorMarks.InvDocTotalWeight());
        block.addCalculator(CalculatorMarks.InvDocTotalVolumn());
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) { //@epb.application-privilege
            block.addCalculator(CalculatorMarks.DocTotalRetail());
            block.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            block.addCalculator(CalculatorMarks.DocHomeTotalAftdisc());
            block.addCalculator(CalculatorMarks.DocHomeTotalTax());
            block.addCalculator(CalculatorMarks.DocHomeTotalNet());
            block.addCalculator(CalculatorMarks.DocHomeTotalDisc());
            block.addCalculator(CalculatorMarks.DocHomeBeforeDisc());
        }

        // The indication switch is set after all lookups, LOVs and calculators are registered, and
        // the finished block is returned for the constructor to store and wire.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }

    private Block createGrlineBlock() {
        Block block;

        // Line block. Besides its name and stock-category lookups, it sets up a TmpQtydtl
        // transform-support pool with the ten listed column names, from atpQty through colorMap.
        // Adding a quantity column to that pool means extending this array.
        block = new Block(Grline.class, GrlineDBT.class);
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
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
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
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                    "atpQty",
                    "atdQty",
                    "onhandQty",
                    "incomingQty",
                    "inqcQty",
                    "packQty",
                    "minOrderQty",
                    "minTrigerQty",
                    "lineMsg",
                    "colorMap"
                }));
        // The system-constant lookups cover line type, unit-weight UOM, the complete flag and the
        // two kit flags of each line row.
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        return block;
    }

    private Block createGrrefBlock() {
        Block block;

        // The reference block gets no lookups, LOVs or calculators. The constructor adds it under
        // the master unless MASREF is exactly "N".
        block = new Block(Grref.class, GrrefDBT.class);
        return block;
    }

    private Block createGrchgBlock() {
        Block block;

        // Charge block. It is attached only when DISPCHG is not "N", and that same setting text
        // decides its position relative to the QC block. When DISPCHG is displayed, this block
        // also gets its own view-source action.
        block = new Block(Grchg.class, GrchgDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        return block;
    }

    private Block createGrtaxBlock() {
        Block block;

        // Tax block with only the tax-sign lookup. The constructor adds it unless MASTAX is
        // exactly "N", placing it after the reference block and before the charge or QC blocks.
        block = new Block(Grtax.class, GrtaxDBT.class);
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        return block;
    }

    private Block createQcmasBlock() {
        Block block;

        // QC block. It is attached only when DISPQC is not "N", and DISPQC also serves as its sort
        // number against DISPCHG.
        block = new Block(Qcmas.class, QcmasDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Qc_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        return block;
    }

    private Block createDocumentTraceBlock() {
        Block block;

        // Document-trace block. It is always attached, second to last among the master's
        // sub-blocks, and its view-source action is also bound to double-click.
        block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    /**
     * Orders the map's blocks by the integer value of their keys, smallest first, by repeated
     * minimum selection. Each of size() passes picks the smallest numeric key whose block is not
     * yet in the result. Keys that Integer.valueOf cannot parse (for example "Y", or a null key)
     * are skipped, so their blocks are left out and the constructor appends them afterwards.
     * Example: {"2"→grchg, "1"→qcmas} gives [qcmas, grchg], while {"Y"→grchg, "1"→qcmas} gives
     * just [qcmas].
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet;
        Integer minSortNo;
        Block block;
        Integer sortNo;

        subBlockBySortSet = new ArrayList<Block>();
        // The pass count equals the map size. That is enough to place every block when all keys
        // are numeric, and passes that find no candidate add nothing.
        for (int index = 0; index < sortNoSettingToBlockMapping.size(); index++) {
            minSortNo = null;
            block = null;
            for (String sortNoSetting : sortNoSettingToBlockMapping.keySet()) {
                try {
                    // Any parse failure, including a null key or a non-numeric text, is caught and
                    // treated as "no sort number".
                    sortNo = Integer.valueOf(sortNoSetting);
                } catch (Throwable throwable) {
                    sortNo = null;
                }
                // Membership is checked by block rather than by key, so a block placed in an
                // earlier pass is never chosen again. This is what lets each pass find the
                // next-smallest key.
                if (sortNo != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(sortNoSetting))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(sortNoSetting);
                    } else if (minSortNo.compareTo(sortNo) > 0) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(sortNoSetting);
                    }
                }
            }
            // block stays null when every remaining key is non-numeric, and such passes add
            // nothing to the result.
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }

    private Block createWfStatusBlock() {
        Block block;

        // Workflow-status block. It is attached only when either approval setting is not "N", and
        // in that case its rows also get a view-source action keyed on srcAppCode.
        block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return block;
    }

    private Block createEpAttachBlock() {
        Block block;

        // Attachment block, always attached as the master's last sub-block. The master's
        // ShowAttachmentAction instance is reused on it near the end of the constructor.
        block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(GR.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("gr", BundleControl.getAppBundleControl());
    /**
     * Sentinel index meaning a charge or QC block was not placed by the ordering loops.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Field initialisers run before the constructor body, so the setting lookups there can already
     * read location and organisation from this home. The home is built from the class's simple
     * name "GR", whereas the DEFDATE lookup later uses a copy with home app code "GRN".
     */
    private final ApplicationHome applicationHome = new ApplicationHome(GR.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block grmasViewBlock;
    private final Block grlineBlock;
    private final Block grrefBlock;
    private final Block grchgBlock;
    private final Block grtaxBlock;
    private final Block qcmasBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    /**
     * Wraps grmasViewBlock. It is created only after every addSubBlock call in the constructor,
     * and the view builder uses it.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Holds only "Y" or "N", normalised in the constructor from two separate settings before any
     * block is built.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inline during installCriteriaComponent in the constructor. close cleans it up after
     * the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public GR() {
        String taxSetting;
        String refSetting;
        String approvalAppSetting;
        String approvalApptypeSetting;
        String dispGrchgSetting;
        String dispQcmasSetting;
        int BLOCK_VIEW_INDEX_GRCHG;
        int BLOCK_VIEW_INDEX_QCMAS;
        // MASTAX, MASREF and DOCORGCONT are read with getSetting. The other settings here come
        // from getAppSetting for application "GRN" at the home location and organisation.
        taxSetting = BusinessUtility.getSetting("MASTAX");
        refSetting = BusinessUtility.getSetting("MASREF");
        // Cross-organisation mode is on when either the system DOCORGCONT or the GRN CROSSORG
        // setting is "Y". Any other value, null included, gives "N". The field must be set here,
        // before createGrmasViewBlock reads it to choose LOV variants.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT")) //@epb.crossorg-function
                || "Y".equals(BusinessUtility.getAppSetting("GRN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "CROSSORG"))) { //@epb.application-setting
            this.docOrgContSetting = "Y";
        } else {
            this.docOrgContSetting = "N";
        }
        // Both approval settings are kept for two later checks: whether to attach wfStatusBlock,
        // and whether to install its view-source action. The two checks use the same condition so
        // they cannot disagree.
        approvalAppSetting = BusinessUtility.getAppSetting("GRN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "APPROVAL"); //@epb.application-setting
        approvalApptypeSetting = BusinessUtility.getAppSetting("GRN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "APPROVALTYPE"); //@epb.application-setting
        dispGrchgSetting = BusinessUtility.getAppSetting("GRN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "DISPCHG"); //@epb.application-setting
        dispQcmasSetting = BusinessUtility.getAppSetting("GRN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "DISPQC"); //@epb.application-setting
        // Both indexes start at the -1 sentinel and are overwritten only for blocks placed by the
        // two loops below. A block that is not displayed keeps -1.
        BLOCK_VIEW_INDEX_GRCHG = GR.BLOCK_VIEW_INDEX_START;
        BLOCK_VIEW_INDEX_QCMAS = GR.BLOCK_VIEW_INDEX_START;
        // The factories build independent blocks, so their relative order does not matter. The one
        // ordering constraint is that docOrgContSetting is already set.
        this.grmasViewBlock = this.createGrmasViewBlock();
        this.grlineBlock = this.createGrlineBlock();
        this.grrefBlock = this.createGrrefBlock();
        this.grchgBlock = this.createGrchgBlock();
        this.grtaxBlock = this.createGrtaxBlock();
        this.qcmasBlock = this.createQcmasBlock();
        this.documentTraceBlock = this.createDocumentTraceBlock();
        this.wfStatusBlock = this.createWfStatusBlock();
        this.epAttachBlock = this.createEpAttachBlock();
        // Lines are always the first sub-block. References and tax follow unless their setting is
        // exactly "N", so a missing (null) setting counts as on.
        this.grmasViewBlock.addSubBlock(this.grlineBlock);
        if (refSetting == null || !"N".equals(refSetting)) {
            this.grmasViewBlock.addSubBlock(this.grrefBlock);
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            this.grmasViewBlock.addSubBlock(this.grtaxBlock);
        }
        // Grchg & Qcmas
        Set<Block> allSubBlocks = new HashSet<Block>();
        // allSubBlocks records which of the charge and QC blocks are displayed at all. The map
        // below records the same blocks keyed by their setting text, which doubles as their sort
        // number.
        if (!"N".equals(dispGrchgSetting)) {
            allSubBlocks.add(this.grchgBlock);
        }
        if (!"N".equals(dispQcmasSetting)) {
            allSubBlocks.add(this.qcmasBlock);
        }
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        // A null setting is not "N", so the block is stored under a null key, which HashMap
        // accepts and getSubBlockBySortSet skips as non-numeric. If both settings have the same
        // text, the QC block overwrites the charge block under that key, and the charge block is
        // then placed by the exception loop.
        if (!"N".equals(dispGrchgSetting)) {
            sortNoSettingToBlockMapping.put(dispGrchgSetting, this.grchgBlock);
        }
        if (!"N".equals(dispQcmasSetting)) {
            sortNoSettingToBlockMapping.put(dispQcmasSetting, this.qcmasBlock);
        }
        // Example: with DISPCHG "2" and DISPQC "1" the result is [qcmas, grchg]. QC is added
        // before charges, and the loop sets BLOCK_VIEW_INDEX_QCMAS to 0 and BLOCK_VIEW_INDEX_GRCHG
        // to 1.
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // currBlockIndex counts only blocks added by these two loops, with 0 for the first. It is
        // not a position among all of the master's sub-blocks, which already include lines and
        // possibly references and tax.
        int currBlockIndex = -1;
        for (Block block : subBlockBySortSet) {
            this.grmasViewBlock.addSubBlock(block);
            currBlockIndex++;
            // Block kind is identified by template class, so the index recorded depends on which
            // entity the block wraps rather than on its position in the list.
            if (block.getTemplateClass() == Grchg.class) {
                BLOCK_VIEW_INDEX_GRCHG = currBlockIndex;
            } else if (block.getTemplateClass() == Qcmas.class) {
                BLOCK_VIEW_INDEX_QCMAS = currBlockIndex;
            }
        }
        // for exception case
        for (Block block : allSubBlocks) {
            // Blocks that are displayed but have a non-numeric or overwritten setting are appended
            // after the sorted ones, continuing the same index count. When both blocks land here,
            // their order follows HashSet iteration, not insertion order.
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            this.grmasViewBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == Grchg.class) {
                BLOCK_VIEW_INDEX_GRCHG = currBlockIndex;
            } else if (block.getTemplateClass() == Qcmas.class) {
                BLOCK_VIEW_INDEX_QCMAS = currBlockIndex;
            }
        }
        // The temporary collections are cleared once placement is done; the blocks stay attached
        // to the master.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // Workflow status is shown when either approval setting is anything but "N", including
        // null.
        if (!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
            this.grmasViewBlock.addSubBlock(this.wfStatusBlock);
        }
        // Trace and attachments are always the final two sub-blocks, in that order, after any
        // settings-driven blocks.
        this.grmasViewBlock.addSubBlock(this.documentTraceBlock);
        this.grmasViewBlock.addSubBlock(this.epAttachBlock);

        // The enquiry is created over the finished sub-block tree, and the home becomes one of its
        // value contexts.
        this.enquiry = new Enquiry(this.grmasViewBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.grmasViewBlock.registerDefaultHints("vouPostKey");
        this.grmasViewBlock.registerDefaultHints("invPostKey");
        DefaultSecurityControl securityControl;
        // Maps each price or total field name to the privilege it needs. Most go to PURPRICE,
        // totalRetail and retailNetPrice to RETAILPRICE, and listPrice to LISTPRICE. The control
        // is set on the enquiry rather than on a single block.
        securityControl = new DefaultSecurityControl();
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
        securityControl.registerPrivilege("totalCharge", "PURPRICE");
        securityControl.registerPrivilege("totalCost", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE"); //@epb.ADDITIONAL BLOCK
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE"); //@epb.ADDITIONAL BLOCK
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE"); //@epb.ADDITIONAL BLOCK
        securityControl.registerPrivilege("homeTotalCharge", "PURPRICE"); //@epb.ADDITIONAL BLOCK
        securityControl.registerPrivilege("homeTotalCost", "PURPRICE"); //@epb.ADDITIONAL BLOCK
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE"); //@epb.ADDITIONAL BLOCK
        securityControl.registerPrivilege("amtSpell", "PURPRICE"); //@epb.ADDITIONAL BLOCK
        securityControl.registerPrivilege("homeLineTax", "PURPRICE"); //@epb.ADDITIONAL BLOCK
        securityControl.registerPrivilege("homeLineTotalNet", "PURPRICE"); //@epb.ADDITIONAL BLOCK
        securityControl.registerPrivilege("homeLineTotalWithTax", "PURPRICE"); //@epb.ADDITIONAL BLOCK
        this.enquiry.setSecurityControl(securityControl);

        // appConfig is loaded once and shared by the view builder and both copy actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        // 安装SearchCriteriaCompoundComponent回简易查询
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));

        // Criteria collected here are handed to the view in one call. locId is always bound to the
        // home location, and the others depend on settings.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // 根据明细账号用户设置, 决定是否只显示明细账号用户创建的记录
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        // DEFDATE is read through this copy, whose home app code is "GRN", rather than through
        // applicationHome, which was built from the class's simple name.
        modifiedApplicationHomeVariable.setHomeAppCode("GRN");
        String userContSetting = BusinessUtility.getAppSetting("GRN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "USERCONT"); //@epb.application-setting
        // Only "Y" restricts the preloaded criteria to the current user's records; null or any
        // other value adds no userId item.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(this.applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId, suppRef, ourRef, name and remark get only the LIKE operator and no value.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef", String.class);
        suppRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppRefCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE"); //@epb.application-setting
        // DEFDATE "A" presets docDate >= today, "B" presets docDate <= today, and "C" presets
        // BETWEEN with today added twice as lower and upper bound. Any other value, null included,
        // leaves docDate without a preset.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG"); //@epb.crossorg-function
        // Only "Y" in the system DOCORGCONTDEFORG setting presets orgId to the home organisation.
        // This is independent of docOrgContSetting, which is derived from other settings.
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // 安装基础Function Group/Component
        // 设置主记录显示多选框
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.grmasViewBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel;
        documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        // COPY slot 1 enables CopyFromPoAction and slot 2 enables CopyFromSpAction, each only on
        // an exact "Y". Both actions start with select-all on unless COPYSELECTALL is "N".
        String copy1 = BusinessUtility.getAppSetting("GRN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "COPY", 1); //@epb.application-setting
        String copy2 = BusinessUtility.getAppSetting("GRN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "COPY", 2); //@epb.application-setting
        String copySelectAll = BusinessUtility.getAppSetting("GRN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "COPYSELECTALL"); //@epb.application-setting
        if ("Y".equals(copy1)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromPoAction(this.enquiryView, appConfig, !"N".equals(copySelectAll)));
        }
        if ("Y".equals(copy2)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSpAction(this.enquiryView, appConfig, !"N".equals(copySelectAll)));
        }
        // When neither copy action was added, function 1 of the panel is switched off.
        if (!"Y".equals(copy1) && !"Y".equals(copy2)) {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(this.enquiryView, this.grmasViewBlock, documentStandardFunctionPanel);

        DocumentTransitionFunctionGroup documentTransitionFunctionGroup;
        documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[]{
                    0, 1, 2, 3, 6, 7, 4, 5, 11, 12, 13
                });
        // The transition group's actions go into the master block's menu only; they are not
        // installed as block components.
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.grmasViewBlock, documentTransitionFunctionGroup.getActions());

        // 创建appAction
        Action stockQuantityActionForLine = new StockQuantityAction(this.enquiryView, this.grlineBlock);
        // Line rows name their source by srcCode, while trace and workflow rows use srcAppCode.
        // Each ViewSourceAction is therefore given the field names of its own block.
        Action viewSourceActionForLine = new ViewSourceAction(this.enquiryView, this.grlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(this.enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(this.enquiryView, this.grmasViewBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(this.enquiryView, this.grlineBlock);
        // 安装appAction到相应Block
        EnquiryViewBuilder.installComponent(this.enquiryView, this.grmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.grlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.grlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.grlineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        // 安装appAction/Component到Menu
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.grmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.grlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.grlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.grlineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);

        // Same condition that attached wfStatusBlock, so this action is installed only when that
        // block is present.
        if (!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
            // 创建view source action, 并安装到wfStatusBlock
            Action viewSourceActionForApprove = new ViewSourceAction(this.enquiryView, this.wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            // 安装appAction到相应Block
            EnquiryViewBuilder.installComponent(this.enquiryView, this.wfStatusBlock, viewSourceActionForApprove);
            // 安装appAction/Component到Menu
            EnquiryViewBuilder.installMenuItem(this.enquiryView, this.wfStatusBlock, viewSourceActionForApprove);
        }

        // Same condition that attached grchgBlock, so this action is installed only when the
        // charge block is present.
        if (!"N".equals(dispGrchgSetting)) {
            // 创建view source action, 并安装到grchgBlock
            Action viewSourceActionForGrchg = new ViewSourceAction(this.enquiryView, this.grchgBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            // 安装appAction到相应Block
            EnquiryViewBuilder.installComponent(this.enquiryView, this.grchgBlock, viewSourceActionForGrchg);
            // 安装appAction/Component到Menu
            EnquiryViewBuilder.installMenuItem(this.enquiryView, this.grchgBlock, viewSourceActionForGrchg);
        }

        // 为documentTraceBlock设置双击触发方法
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.documentTraceBlock, viewSourceActionForDocTrace);
        // The master's attachment action instance is reused on the attachment block, passing an
        // extra false argument that the other installComponent calls do not have.
        EnquiryViewBuilder.installComponent(this.enquiryView, epAttachBlock, showAttachmentAction, false);
        // 安装单据号码帮助窗口
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
