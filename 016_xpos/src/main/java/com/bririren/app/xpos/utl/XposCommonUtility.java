package com.bririren.app.xpos.utl;

import java.math.BigDecimal;
import java.util.ArrayList;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * All methods synchronize on this class, so backup, recovery and combine do not interleave with
 * one another; other code touching XposGlobal.xposlogic without this lock is not covered.
 */
public class XposCommonUtility {

    private static final Log LOG = LogFactory.getLog(XposCommonUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    public static synchronized void backup() {
        //Prepare temp xposline structure for enabling recovery
        //Step 1: Create a new recovery xposline list
        //Step 2: Loop through xposline list and create a new recovery Xposline for each line
        //Step 3: Copy each line's structure into the temp xposline list

        int iStartRow = 0;
        int iEndRow = XposGlobal.xposlogic.xposlineList.size();

        // The snapshot list is replaced on every call, so only the most recent backup can be
        // restored.
        XposGlobal.xposlogic.xposlineListMcTemp = new ArrayList<Xposline>();
        for (int i = iStartRow; i < iEndRow; i++) {
            // getXposline(i) is called for its effect of setting xposlogic.xposline, which the
            // copy below reads.
            XposGlobal.xposlogic.getXposline(i);
            XposGlobal.xposlogic.xposlineMcTemp = new Xposline();
            // Fields are assigned one by one, so mutable field values end up shared between the
            // live line and the backup; BigDecimal and String values are immutable and are
            // unaffected.
            copyPoslineStruct(XposGlobal.xposlogic.xposline.structEpbPosLine, XposGlobal.xposlogic.xposlineMcTemp.structEpbPosLine);
            XposGlobal.xposlogic.xposlineListMcTemp.add(XposGlobal.xposlogic.xposlineMcTemp);
        }
    }

    /**
     * Recovery xposline records from backup list
     *
     */
    public static synchronized void recovery() {
        //Recovery xposline list
        //Step 1: Clear parent xposline list
        //Step 2: Copy temp xposline list to parent xposline list
        //Step 3: Clear temp xposline list

        XposGlobal.xposlogic.xposlineList.clear();
        // The restored list receives the very Xposline objects held in the backup, not copies.
        int iEndRow = XposGlobal.xposlogic.xposlineListMcTemp.size();
        for (int i = 0; i < iEndRow; i++) {
            XposGlobal.xposlogic.xposlineList.add(XposGlobal.xposlogic.xposlineListMcTemp.get(i));
        }
        // The backup is emptied after restoring, so a second recovery() without a new backup()
        // leaves the live list empty.
        XposGlobal.xposlogic.xposlineListMcTemp.clear();
    }

    /**
     * Both structs must be non-null. Each field is assigned by reference, and a field missing here
     * is silently left at the destination's default in the backup. headFlg is assigned twice with
     * the same value.
     */
    public static synchronized void copyPoslineStruct(Xposline.StructXposline structFrom, Xposline.StructXposline structTo) {
        structTo.lineNo = structFrom.lineNo;
        structTo.transType = structFrom.transType;
        structTo.refNo = structFrom.refNo;
        structTo.passCode = structFrom.passCode;
        structTo.ref1 = structFrom.ref1;
        structTo.ref2 = structFrom.ref2;
        structTo.ref3 = structFrom.ref3;
        structTo.ref4 = structFrom.ref4;
        structTo.headFlg = structFrom.headFlg;
        //Item Details
        structTo.pluId = structFrom.pluId;
        structTo.name = structFrom.name;
        structTo.model = structFrom.model;
        structTo.uomId = structFrom.uomId;
        structTo.cat1Id = structFrom.cat1Id;
        structTo.cat2Id = structFrom.cat2Id;
        structTo.cat3Id = structFrom.cat3Id;
        structTo.cat4Id = structFrom.cat4Id;
        structTo.cat5Id = structFrom.cat5Id;
        structTo.cat6Id = structFrom.cat6Id;
        structTo.cat7Id = structFrom.cat7Id;
        structTo.cat8Id = structFrom.cat8Id;
        structTo.brandId = structFrom.brandId;

        structTo.stkId = structFrom.stkId;
        structTo.stkattr1Id = structFrom.stkattr1Id;
        structTo.stkattr1 = structFrom.stkattr1;
        structTo.stkattr2Id = structFrom.stkattr2Id;
        structTo.stkattr2 = structFrom.stkattr2;
        structTo.stkattr3Id = structFrom.stkattr3Id;
        structTo.stkattr3 = structFrom.stkattr3;
        structTo.stkattr4Id = structFrom.stkattr4Id;
        structTo.stkattr4 = structFrom.stkattr4;
        structTo.stkattr5Id = structFrom.stkattr5Id;
        structTo.stkattr5 = structFrom.stkattr5;
        structTo.stkQty = structFrom.stkQty;

        //Price
        structTo.oriPrice = structFrom.oriPrice;
        structTo.lineType = structFrom.lineType;
        structTo.listPrice = structFrom.listPrice;
        structTo.netPrice = structFrom.netPrice;
        structTo.camPrice = structFrom.camPrice;
        structTo.minPrice = structFrom.minPrice;

        //Price Incentives
        structTo.pts = structFrom.pts;
        structTo.ptsFlg = structFrom.ptsFlg;
        structTo.empId1 = structFrom.empId1;
        structTo.empName1 = structFrom.empName1;
        structTo.empId2 = structFrom.empId2;
        structTo.empName2 = structFrom.empName2;
        structTo.discChr = structFrom.discChr;
        structTo.discNum = structFrom.discNum;
        structTo.discType = structFrom.discType;
        structTo.discId = structFrom.discId;
        structTo.discName = structFrom.discName;
        structTo.batchId1 = structFrom.batchId1;
        structTo.batchId2 = structFrom.batchId2;
        structTo.batchId3 = structFrom.batchId3;
        structTo.batchId4 = structFrom.batchId4;
        structTo.srnId = structFrom.srnId;

        //Commission
        structTo.headMcId = structFrom.headMcId;
        structTo.svId = structFrom.svId;
        structTo.mcId = structFrom.mcId;
        structTo.subMcId = structFrom.subMcId;
        structTo.subMcRemark = structFrom.subMcRemark;
        structTo.vipId = structFrom.vipId;
        structTo.vipDisc = structFrom.vipDisc;
        structTo.cashCarryFlg = structFrom.cashCarryFlg;

        //Delivery
        structTo.takeawayFlg = structFrom.takeawayFlg;

        //Others
        structTo.lineTotal = structFrom.lineTotal;
        structTo.lineTotalDisc = structFrom.lineTotalDisc;
        structTo.lineTotalAftDisc = structFrom.lineTotalAftDisc;
        structTo.lineTotalTaxBefDisc = structFrom.lineTotalTaxBefDisc;
        structTo.lineTotalTax = structFrom.lineTotalTax;
        structTo.lineTotalNet = structFrom.lineTotalNet;

        structTo.lineHeadAmt = structFrom.lineHeadAmt;
        structTo.linePtsAmt = structFrom.linePtsAmt;

        structTo.headFlg = structFrom.headFlg;
        structTo.remark = structFrom.remark;

        //Trace Items
        structTo.srcCode = structFrom.srcCode;
        structTo.srcLocId = structFrom.srcLocId;
        structTo.srcRecKey = structFrom.srcRecKey;
        structTo.srcLineRecKey = structFrom.srcLineRecKey;
        structTo.srcDocId = structFrom.srcDocId;
        structTo.oriRecKey = structFrom.oriRecKey;
        structTo.traceRecKey = structFrom.traceRecKey;
        structTo.taxId = structFrom.taxId;
        structTo.taxRate = structFrom.taxRate;
        structTo.vipPointCoef = structFrom.vipPointCoef;
        structTo.vipDiscFlg = structFrom.vipDiscFlg;
        structTo.refFlg3 = structFrom.refFlg3;
        structTo.pbMcId = structFrom.pbMcId;
        structTo.pbcamCode = structFrom.pbcamCode;
        structTo.pbcamLocId = structFrom.pbcamLocId;
        structTo.pbcamDocId = structFrom.pbcamDocId;
        structTo.pbcamRecKey = structFrom.pbcamRecKey;
        structTo.pbcamType = structFrom.pbcamType;
        structTo.pbCode = structFrom.pbCode;
        structTo.pbHeadFlg = structFrom.pbHeadFlg;
        structTo.pbVipDiscFlg = structFrom.pbVipDiscFlg;
        structTo.pbListPrice = structFrom.pbListPrice;
        structTo.pbNetPrice = structFrom.pbNetPrice;

        //Internal Used
        structTo.isForceCalculateVipOrHead = structFrom.isForceCalculateVipOrHead;
        structTo.posDiscReasonVipDiscFlg = structFrom.posDiscReasonVipDiscFlg;
        structTo.posDiscReasonHeadDiscFlg = structFrom.posDiscReasonHeadDiscFlg;
        structTo.approveEmpId = structFrom.approveEmpId;
        structTo.lineMark = structFrom.lineMark;
        structTo.lineFixedCamPts = structFrom.lineFixedCamPts;
        structTo.weighingFlg = structFrom.weighingFlg;

        // createDate is copied too, so a restored line keeps its original creation time.
        structTo.createDate = structFrom.createDate;
    }


    /**
     * Combine ALL xposline if same pluId Xposline.StructXposline.pluId but EXCEPT different price in different line
     *
     */
    public static synchronized void combineXposline() {
        // Captured once before merging; merging never changes the list size, removal happens only
        // afterwards.
        int iSelectedRow = XposGlobal.xposlogic.xposlineList.size();
        try {
            // With the setting at "Y" the earliest matching line absorbs the later ones; otherwise
            // the latest line absorbs the earlier ones. Either way a line already zeroed can still
            // match and adds nothing, since its quantity is zero.
            if (XposGlobal.xposlogic.xposSetting.appSettingFirstLine != null
                    && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine)) {
                //combine from behind to front
                for (int i = 0; i < iSelectedRow; i++) {
                    XposGlobal.xposlogic.getXposline(i);

                    // The outer line is held in a local because getXposline(j) in the inner loop
                    // replaces xposlogic.xposline; after that call the shared field refers to the
                    // candidate line, not the one being kept.
                    Xposline xposlineTemp = XposGlobal.xposlogic.xposline;

                    for (int j = i + 1; j < iSelectedRow; j++) {
                        XposGlobal.xposlogic.getXposline(j);
                        // Lines merge only when both have a non-empty pluId, every listed key
                        // field matches with null treated as empty, netPrice is numerically equal
                        // (compareTo, so 5.0 and 5.00 match), neither line is weighed, and in an
                        // exchange neither line carries a srcDocId. netPrice is compared without a
                        // null check, so both lines need a netPrice whenever the earlier checks
                        // pass.
                        if (null != xposlineTemp.structEpbPosLine.pluId
                                && xposlineTemp.structEpbPosLine.pluId.length() != 0
                                && null != XposGlobal.xposlogic.xposline.structEpbPosLine.pluId
                                && XposGlobal.xposlogic.xposline.structEpbPosLine.pluId.length() != 0
                                //Not merge line if any of following fields are different
                                && (xposlineTemp.structEpbPosLine.pluId == null ? "" : xposlineTemp.structEpbPosLine.pluId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.pluId)
                                && (xposlineTemp.structEpbPosLine.stkId == null ? "" : xposlineTemp.structEpbPosLine.stkId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)
                                && (xposlineTemp.structEpbPosLine.refNo == null ? "" : xposlineTemp.structEpbPosLine.refNo).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refNo == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.refNo)
                                && (xposlineTemp.structEpbPosLine.lineType == null ? "" : xposlineTemp.structEpbPosLine.lineType).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                && (xposlineTemp.structEpbPosLine.headMcId == null ? "" : xposlineTemp.structEpbPosLine.headMcId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId)
                                && (xposlineTemp.structEpbPosLine.mcId == null ? "" : xposlineTemp.structEpbPosLine.mcId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)
                                && (xposlineTemp.structEpbPosLine.subMcId == null ? "" : xposlineTemp.structEpbPosLine.subMcId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId)
                                && (xposlineTemp.structEpbPosLine.svId == null ? "" : xposlineTemp.structEpbPosLine.svId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.svId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.svId)
                                && (xposlineTemp.structEpbPosLine.headFlg == null ? "" : xposlineTemp.structEpbPosLine.headFlg).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)
                                && (xposlineTemp.structEpbPosLine.ptsFlg == null ? "" : xposlineTemp.structEpbPosLine.ptsFlg).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg)
                                && (xposlineTemp.structEpbPosLine.srnId == null ? "" : xposlineTemp.structEpbPosLine.srnId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.srnId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.srnId)
                                && (xposlineTemp.structEpbPosLine.ref4 == null ? "" : xposlineTemp.structEpbPosLine.ref4).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ref4)
                                && xposlineTemp.structEpbPosLine.netPrice.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice) == 0
                                //If weigh...do not merge
                                && !("Y".equals(xposlineTemp.structEpbPosLine.weighingFlg)
                                || "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.weighingFlg))
                                //If exchange...check srcDocId
                                && (!"E".equals(XposGlobal.xposlogic.xposmas.transType)
                                || (("E".equals(XposGlobal.xposlogic.xposmas.transType)
                                && (xposlineTemp.structEpbPosLine.srcDocId == null || xposlineTemp.structEpbPosLine.srcDocId.length() == 0)
                                && (XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId == null || XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId.length() == 0)))
                                )) {
                            //Add out-line qty to parent xposline
                            xposlineTemp.structEpbPosLine.stkQty = xposlineTemp.structEpbPosLine.stkQty.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);

                            // Only lineTotal and lineTotalAftDisc are summed; the flag makes the
                            // later calculation redo the discount figures for the merged quantity
                            // instead of trusting the summed values.
                            xposlineTemp.structEpbPosLine.isForceCalculateVipOrHead = true;     //recalculate lineTotalDisc
                            xposlineTemp.structEpbPosLine.lineTotal = xposlineTemp.structEpbPosLine.lineTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                            xposlineTemp.structEpbPosLine.lineTotalAftDisc = xposlineTemp.structEpbPosLine.lineTotalAftDisc.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);

                            // Zeroing the absorbed line's quantity marks it for removal in the
                            // pass below; its other totals are left as they were because the whole
                            // line is removed.
                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = ZERO;
                        }
                    }
                }
            } else {
                //combine from front to behind
                for (int i = iSelectedRow - 1; i >= 0; i--) {
                    XposGlobal.xposlogic.getXposline(i);

                    // The outer line is held in a local because getXposline(j) in the inner loop
                    // replaces xposlogic.xposline; after that call the shared field refers to the
                    // candidate line, not the one being kept.
                    Xposline xposlineTemp = XposGlobal.xposlogic.xposline;

                    for (int j = i - 1; j >= 0; j--) {
                        XposGlobal.xposlogic.getXposline(j);
                        // Same merge rule as the first branch, scanned in the other direction so
                        // the later line keeps the quantity.
                        if (null != xposlineTemp.structEpbPosLine.pluId
                                && xposlineTemp.structEpbPosLine.pluId.length() != 0
                                && null != XposGlobal.xposlogic.xposline.structEpbPosLine.pluId
                                && XposGlobal.xposlogic.xposline.structEpbPosLine.pluId.length() != 0
                                //Not merge line if any of following fields are different
                                && (xposlineTemp.structEpbPosLine.pluId == null ? "" : xposlineTemp.structEpbPosLine.pluId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.pluId)
                                && (xposlineTemp.structEpbPosLine.stkId == null ? "" : xposlineTemp.structEpbPosLine.stkId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)
                                && (xposlineTemp.structEpbPosLine.refNo == null ? "" : xposlineTemp.structEpbPosLine.refNo).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refNo == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.refNo)
                                && (xposlineTemp.structEpbPosLine.lineType == null ? "" : xposlineTemp.structEpbPosLine.lineType).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                && (xposlineTemp.structEpbPosLine.headMcId == null ? "" : xposlineTemp.structEpbPosLine.headMcId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.headMcId)
                                && (xposlineTemp.structEpbPosLine.mcId == null ? "" : xposlineTemp.structEpbPosLine.mcId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)
                                && (xposlineTemp.structEpbPosLine.subMcId == null ? "" : xposlineTemp.structEpbPosLine.subMcId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId)
                                && (xposlineTemp.structEpbPosLine.svId == null ? "" : xposlineTemp.structEpbPosLine.svId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.svId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.svId)
                                && (xposlineTemp.structEpbPosLine.headFlg == null ? "" : xposlineTemp.structEpbPosLine.headFlg).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)
                                && (xposlineTemp.structEpbPosLine.ptsFlg == null ? "" : xposlineTemp.structEpbPosLine.ptsFlg).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg)
                                && (xposlineTemp.structEpbPosLine.srnId == null ? "" : xposlineTemp.structEpbPosLine.srnId).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.srnId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.srnId)
                                && (xposlineTemp.structEpbPosLine.ref4 == null ? "" : xposlineTemp.structEpbPosLine.ref4).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ref4)
                                && xposlineTemp.structEpbPosLine.netPrice.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice) == 0
                                //If weigh...do not merge
                                && !("Y".equals(xposlineTemp.structEpbPosLine.weighingFlg)
                                || "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.weighingFlg))
                                //If exchange...check srcDocId
                                && (!"E".equals(XposGlobal.xposlogic.xposmas.transType)
                                || (("E".equals(XposGlobal.xposlogic.xposmas.transType)
                                && (xposlineTemp.structEpbPosLine.srcDocId == null || xposlineTemp.structEpbPosLine.srcDocId.length() == 0)
                                && (XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId == null || XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId.length() == 0)))
                                )) {
                            //Add out-line qty to parent xposline
                            xposlineTemp.structEpbPosLine.stkQty = xposlineTemp.structEpbPosLine.stkQty.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                            // Only lineTotal and lineTotalAftDisc are summed; the flag makes the
                            // later calculation redo the discount figures for the merged quantity
                            // instead of trusting the summed values.
                            xposlineTemp.structEpbPosLine.isForceCalculateVipOrHead = true;     //recalculate lineTotalDisc
                            xposlineTemp.structEpbPosLine.lineTotal = xposlineTemp.structEpbPosLine.lineTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                            xposlineTemp.structEpbPosLine.lineTotalAftDisc = xposlineTemp.structEpbPosLine.lineTotalAftDisc.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);

                            // Zeroing the absorbed line's quantity marks it for removal in the
                            // pass below; its other totals are left as they were because the whole
                            // line is removed.
                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = ZERO;
                        }
                    }
                }
            }

            //Remove xposline record which xposline.epbPosLineStruct.qty = 0
            for (int i = 0; i < iSelectedRow; i++) {
                XposGlobal.xposlogic.getXposline(i);
                // A null quantity counts as zero here, so such a line is dropped along with the
                // lines emptied by merging.
                BigDecimal stkQty = (null == XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty ? ZERO : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                if (stkQty.compareTo(ZERO) == 0) {
                    // Removing at i shifts the next line down into slot i, so the counter and the
                    // bound both step back by one; without that the shifted line would be skipped
                    // and the loop would read past the end.
                    XposGlobal.xposlogic.xposlineList.remove(i);
                    iSelectedRow--;
                    i--;
                }
            }

            // After removals the list is re-measured so renumbering covers exactly the lines that
            // survived; lineNo then runs 1..n with no gaps, e.g. five lines with two merged away
            // become 1, 2, 3.
            iSelectedRow = XposGlobal.xposlogic.xposlineList.size();
            //Reset Xposline.StructXposline.lineNo (1: meaning first item; 2: second item....)
            for (int i = 0; i < iSelectedRow; i++) {
                XposGlobal.xposlogic.getXposline(i);
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = i + 1;
            }
        } catch (Throwable e) {
            LOG.error("Combine line failed", e);
        }
    }
}
