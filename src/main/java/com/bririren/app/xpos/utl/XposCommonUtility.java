/*
 * Static helpers for the point-of-sale client. They work on the transaction held in
 * XposGlobal.xposlogic: its line list, payment list, header (xposmas), settings and current VIP.
 * Line methods walk the list with getXposline(i), which moves the shared xposline cursor, so code
 * that reads xposline after one of these calls sees whichever line the method touched last. The
 * helpers merge and renumber lines, set prices and discounts, work out VIP discounts,
 * head-discount shares and loyalty points from rule tables, build document IDs, look up names and
 * payment methods, and fill and print JasperReports documents. Data comes from LocalPersistence
 * and EpbApplicationUtility queries, and for a few checks from EPBRemoteFunctionCall; many of the
 * static methods are synchronized on the class, so those run one at a time against the shared
 * state.
 */
package com.bririren.app.xpos.utl;

import java.math.BigDecimal;
import java.util.ArrayList;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.beans.SysTransSendTaskBuf;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpVersion;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import com.bririren.beans.PosVipMasView;
import com.bririren.pst.entity.Doublepoint;
import com.bririren.pst.entity.Pointcoef;
import com.bririren.pst.entity.PosMcHeadException;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosPrintModelItem;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import com.bririren.pst.entity.PosMcGrpItem;
import java.math.RoundingMode;
import java.text.ParsePosition;
import com.bririren.pst.entity.PosRedemptionRate;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosReturnMas;
import com.bririren.pst.entity.VipEducation;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ResourceBundle;
import javax.persistence.Column;
import org.apache.commons.beanutils.PropertyUtils;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import javax.net.ssl.HttpsURLConnection;
import com.bririren.epbupower.EpbupowerHk718Rficm;
import com.bririren.epbupower.Epbupowervip;
import com.bririren.pst.entity.PosDayCloseMas;
import com.solrolin.epbdtm.engine.Engine;
import java.awt.Dimension;
import java.awt.print.PrinterJob;
import java.io.File;
import java.sql.Connection;
import javax.print.PrintService;
import javax.swing.JDialog;
import javax.swing.JFrame;
import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.swing.JRViewer;
import com.bririren.pst.entity.PosPtsRedemptionLimit;
import java.util.Enumeration;
import javax.comm.CommPortIdentifier;

/**
 * Keeps no per-instance state except the message bundle. The static methods create throwaway
 * instances only to read that bundle or to reach the private report and column-length helpers.
 */
public class XposCommonUtility {

    private static final Log LOG = LogFactory.getLog(XposCommonUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Saves a snapshot of the current lines into xposlogic.xposlineListMcTemp so that recovery()
     * can restore them. Each snapshot entry is a new Xposline whose struct is filled field by
     * field through copyPoslineStruct, so later assignments to the live lines' fields do not reach
     * the snapshot. Any earlier snapshot list is replaced, not merged. The loop leaves the shared
     * xposline cursor on the last line.
     */
    public static synchronized void backup() {
        //Prepare temp xposline structure for enabling recovery
        //Step 1: Create a new recovery xposline list
        //Step 2: Loop through xposline list and create a new recovery Xposline for each line
        //Step 3: Copy each line's structure into the temp xposline list

        int iStartRow = 0;
        int iEndRow = XposGlobal.xposlogic.xposlineList.size();

        // A new list is created on every call; with an empty line list the snapshot is empty, and
        // recovery() will then restore an empty list.
        XposGlobal.xposlogic.xposlineListMcTemp = new ArrayList<Xposline>();
        for (int i = iStartRow; i < iEndRow; i++) {
            // getXposline(i) points the shared cursor at line i; the copy below reads the struct
            // through that cursor, not through a local variable.
            XposGlobal.xposlogic.getXposline(i);
            XposGlobal.xposlogic.xposlineMcTemp = new Xposline();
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
        // Puts the snapshot Xposline objects themselves back into the live list rather than
        // copies, then empties the snapshot. backup() must therefore run before each recovery: a
        // second call without a fresh backup finds an empty snapshot and leaves the line list
        // empty. xposlineListMcTemp must already exist, which only backup() arranges.
        int iEndRow = XposGlobal.xposlogic.xposlineListMcTemp.size();
        for (int i = 0; i < iEndRow; i++) {
            XposGlobal.xposlogic.xposlineList.add(XposGlobal.xposlogic.xposlineListMcTemp.get(i));
        }
        // Clearing the snapshot list drops only its references; the restored Xposline objects stay
        // reachable through xposlineList.
        XposGlobal.xposlogic.xposlineListMcTemp.clear();
    }

    /**
     * Copies each listed field from structFrom into structTo by plain assignment, so both structs
     * share the same String, BigDecimal and Date objects. Fields that are not assigned here, such
     * as pstRatio, lineCamTotal, pbDiscChr and pbDiscNum, keep whatever structTo held before. A
     * field added to the line struct has to be added here as well, or backup() and recovery() will
     * not carry it.
     */
    public static synchronized void copyPoslineStruct(Xposline.StructEpbPosLine structFrom, Xposline.StructEpbPosLine structTo) {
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

        // createDate is a java.util.Date, which is mutable; after the copy both structs refer to
        // the same Date object.
        structTo.createDate = structFrom.createDate;
    }


    /**
     * Combine ALL xposline if same pluId Xposline.StructXposline.pluId but EXCEPT different price in different line
     *
     */
    public static synchronized void combineXposline() {
        // Merges lines that describe the same sale, so each group keeps a single line whose
        // stkQty, lineTotal and lineTotalAftDisc are the group's sums. Two lines match when both
        // have a non-empty pluId; pluId, stkId, refNo, lineType, headMcId, mcId, subMcId, svId,
        // headFlg, ptsFlg, srnId and ref4 are equal (null counts as empty); netPrice compares
        // equal; neither line is weighed; and, in an exchange ("E"), neither line has a srcDocId.
        // Absorbed lines are removed, then the rest are renumbered from 1. An exception is logged
        // and leaves the list in whatever state it had reached.
        int iSelectedRow = XposGlobal.xposlogic.xposlineList.size();
        try {
            // The setting fixes which line survives. With appSettingFirstLine "Y", i runs forward
            // and absorbs later lines, so the earliest match is kept. Otherwise i runs backward
            // and absorbs earlier lines, so the latest match is kept in its place. Example with
            // lines A(qty 1), B, A(qty 2): "Y" leaves A(qty 3), B, while any other value leaves B,
            // A(qty 3).
            if (XposGlobal.xposlogic.xposSetting.appSettingFirstLine != null
                    && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine)) {
                //combine from behind to front
                for (int i = 0; i < iSelectedRow; i++) {
                    XposGlobal.xposlogic.getXposline(i);

                    // xposlineTemp holds a reference to line i, so it stays fixed while
                    // getXposline(j) moves the shared cursor from candidate to candidate.
                    Xposline xposlineTemp = XposGlobal.xposlogic.xposline;

                    for (int j = i + 1; j < iSelectedRow; j++) {
                        XposGlobal.xposlogic.getXposline(j);
                        // netPrice is compared with compareTo, so 10 and 10.00 count as equal.
                        // listPrice, discounts and employee fields are not part of the key, and
                        // lines that differ only there are merged and keep line i's values.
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

                            xposlineTemp.structEpbPosLine.isForceCalculateVipOrHead = true;     //recalculate lineTotalDisc
                            // Only the quantity and these two totals are summed; lineTotalDisc,
                            // the tax totals and linePtsAmt stay as they were on line i. Example:
                            // 2 × 10.00 merged with 3 × 10.00 gives stkQty 5 and lineTotal 20 + 30
                            // = 50.
                            xposlineTemp.structEpbPosLine.lineTotal = xposlineTemp.structEpbPosLine.lineTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                            xposlineTemp.structEpbPosLine.lineTotalAftDisc = xposlineTemp.structEpbPosLine.lineTotalAftDisc.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);

                            // A zero quantity marks line j for the removal pass below; its totals
                            // are left as they were because the whole line is dropped. A line that
                            // already had zero or null stkQty is also removed in that pass, even
                            // if nothing was merged into it.
                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = ZERO;
                        }
                    }
                }
            } else {
                //combine from front to behind
                for (int i = iSelectedRow - 1; i >= 0; i--) {
                    // Mirror of the forward pass: line i is the later line, and j walks toward the
                    // start of the list looking for earlier duplicates.
                    XposGlobal.xposlogic.getXposline(i);

                    Xposline xposlineTemp = XposGlobal.xposlogic.xposline;

                    // j starts just before i, so each earlier line is compared with every later
                    // line exactly once.
                    for (int j = i - 1; j >= 0; j--) {
                        XposGlobal.xposlogic.getXposline(j);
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
                            xposlineTemp.structEpbPosLine.isForceCalculateVipOrHead = true;     //recalculate lineTotalDisc
                            xposlineTemp.structEpbPosLine.lineTotal = xposlineTemp.structEpbPosLine.lineTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                            xposlineTemp.structEpbPosLine.lineTotalAftDisc = xposlineTemp.structEpbPosLine.lineTotalAftDisc.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);

                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = ZERO;
                        }
                    }
                }
            }

            //Remove xposline record which xposline.epbPosLineStruct.qty = 0
            for (int i = 0; i < iSelectedRow; i++) {
                XposGlobal.xposlogic.getXposline(i);
                // A null quantity is treated as zero, so a line without stkQty is removed too.
                BigDecimal stkQty = (null == XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty ? ZERO : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                if (stkQty.compareTo(ZERO) == 0) {
                    // After remove(i) the next line shifts into index i, so both i and the bound
                    // are decreased to examine it next. Example: with three lines and index 1 at
                    // zero, the line is removed, i goes back to 0 and then forward to 1, which now
                    // holds the former index 2, with the bound at 2.
                    XposGlobal.xposlogic.xposlineList.remove(i);
                    iSelectedRow--;
                    i--;
                }
            }

            // The size is read again because the removals changed it; the renumbering must cover
            // only the lines that remain.
            iSelectedRow = XposGlobal.xposlogic.xposlineList.size();
            //Reset Xposline.StructXposline.lineNo (1: meaning first item; 2: second item....)
            for (int i = 0; i < iSelectedRow; i++) {
                XposGlobal.xposlogic.getXposline(i);
                // lineNo is 1-based and follows list order, so it has no gaps after merging.
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = i + 1;
            }
        } catch (Throwable e) {
            LOG.error("Combine line failed", e);
        }
    }

    /**
     * YES.equals(x) is true only when x is a Character holding 'Y'; a String "Y" never equals it,
     * unlike the "Y".equals checks used elsewhere in this class.
     */
    private static final Character YES = 'Y';

    /**
     * Merges duplicate lines of an exchange transaction. Only lines that share the same srcDocId
     * (null counts as empty) and the same pluId, refNo, lineType, mcId, subMcId, headFlg, ptsFlg,
     * srnId, ref4, svId and netPrice, and that are not weighed, are merged. The earliest line
     * always absorbs the later ones; there is no setting for direction. The fields are compared
     * with plain equals, so a null in any of them on line i throws, and the catch below logs it
     * and ends the merge at that point.
     */
    public static synchronized void combineReturnPosLine() {
        int i, j;
        int listSize;
        Xposline xposlineTemp;
        // Any transaction type other than "E" returns at once and leaves the list untouched.
        if (!"E".equals(XposGlobal.xposlogic.xposmas.transType)) {
            return;
        }
        listSize = XposGlobal.xposlogic.xposlineList.size();
        try {
            // Combine the same return line
            for (i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                xposlineTemp = XposGlobal.xposlogic.xposline;
                for (j = i + 1; j < listSize; j++) {
                    XposGlobal.xposlogic.getXposline(j);
                    // Lines without a pluId on either side are never merged.
                    if ((xposlineTemp.structEpbPosLine.pluId != null)
                            && (XposGlobal.xposlogic.xposline.structEpbPosLine.pluId != null)) {
                        // Lines that return items from different source documents never merge;
                        // continue moves to the next candidate j.
                        if (!((xposlineTemp.structEpbPosLine.srcDocId == null ? "" : xposlineTemp.structEpbPosLine.srcDocId).equals((XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId)))) {
                            continue;
                        }
                        if ((xposlineTemp.structEpbPosLine.pluId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId))
                                && (xposlineTemp.structEpbPosLine.refNo.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refNo))
                                && (xposlineTemp.structEpbPosLine.lineType.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))
                                && (xposlineTemp.structEpbPosLine.mcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId))
                                && (xposlineTemp.structEpbPosLine.subMcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId))
                                && (xposlineTemp.structEpbPosLine.headFlg.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg))
                                && (xposlineTemp.structEpbPosLine.ptsFlg.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg))
                                && (xposlineTemp.structEpbPosLine.srnId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.srnId))
                                && (xposlineTemp.structEpbPosLine.ref4.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.ref4))
                                && (xposlineTemp.structEpbPosLine.svId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.svId))
                                && (xposlineTemp.structEpbPosLine.netPrice.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice) == 0)
                                && !"Y".equals(xposlineTemp.structEpbPosLine.weighingFlg)
                                && !"Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.weighingFlg)) {
                            // Same summing as combineXposline, except that
                            // isForceCalculateVipOrHead is not set here.
                            xposlineTemp.structEpbPosLine.stkQty = xposlineTemp.structEpbPosLine.stkQty.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                            xposlineTemp.structEpbPosLine.lineTotal = xposlineTemp.structEpbPosLine.lineTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                            xposlineTemp.structEpbPosLine.lineTotalAftDisc = xposlineTemp.structEpbPosLine.lineTotalAftDisc.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = ZERO;
                        }
                    }
                }
            }
            // remove the new line has no qty
            for (i = 0; i < listSize; i++) {
                // Same removal rule as combineXposline: zero or null quantity lines are dropped,
                // and the index and bound are stepped back after each removal.
                XposGlobal.xposlogic.getXposline(i);
                if ((XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty == null ? ZERO : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty).compareTo(ZERO) == 0) {
                    XposGlobal.xposlogic.xposlineList.remove(i);
                    listSize--;
                    i--;
                }
            }
            // re-sequence
            listSize = XposGlobal.xposlogic.xposlineList.size();
            // Renumbers the remaining lines from 1 in list order.
            for (i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = i + 1;
            }
        } catch (Throwable e) {
            LOG.error("Combine Return line failed", e);
        }
    }

    public static synchronized void resetXposlineNo() {
        int i;
        int listSize = XposGlobal.xposlogic.xposlineList.size();
        for (i = 0; i < listSize; i++) {
            XposGlobal.xposlogic.getXposline(i);
            XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = i + 1;
        }
    }

    /**
     * Rebuilds xposlogic.posPayMethods from the local POS_PAY_METHOD rows linked to the current
     * shop and org. The list is cleared first, so a missing shopId or an empty result leaves it
     * empty rather than stale. When selfservice equals YES, only links with SELF_CHECKOUT = 'Y'
     * count; otherwise only links with CASHIER_CHECKOUT = 'Y' count. Rows come in the shop's
     * SORT_NUM order, then by PM_ID.
     */
    public static synchronized void loadPayments() {
        Object obj;
        XposGlobal.xposlogic.posPayMethods.clear();
        if (XposGlobal.xposlogic.xposSetting.shopId == null
                || "".equals(XposGlobal.xposlogic.xposSetting.shopId)) {
            return;
        }
        // The two bound values follow the placeholders in order: shopId for B.SHOP_ID, then orgId
        // for B.ORG_ID.
        List objs = LocalPersistence.getResultList(PosPayMethod.class,
                "SELECT A.PM_ID, A.NAME, A.CURR_ID, A.REF_FLG, A.REF_TYPE, A.PTS_FLG, A.CHANGE_FLG, A.CASHBOX_FLG,"
                + "A.ROUNDING_FLG, A.PPCARD_FLG, A.SV_FLG, A.ROUND_TYPE, A.EXCESS_FLG, A.SUB_PM_ID_FLG, A.PM_INIT_CHR, A.CARDNO_SHOW_FLG1, A.CARDNO_SHOW_FLG2, A.CARDNO_SHOW_FLG3, A.CARDNO_SHOW_FLG4 "
                + "FROM POS_PAY_METHOD A, POS_SHOP_PAY_METHOD B "
                + "WHERE B.SHOP_ID = ? AND B.ORG_ID = ? AND A.PM_ID = B.PM_ID AND A.ORG_ID = B.ORG_ID "
                + (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice) ? "AND B.SELF_CHECKOUT = 'Y' " : "AND B.CASHIER_CHECKOUT = 'Y' ")
                + "ORDER BY B.SORT_NUM, A.PM_ID ASC",
                new Object[]{XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.orgId});
        if (objs == null || objs.isEmpty()) {
            return;
        }
        Iterator iter = objs.iterator();
        while (iter.hasNext()) {
            obj = iter.next();
            // A payment method with no currency of its own gets the terminal's currId, so later
            // code can rely on getCurrId being non-empty.
            if (((PosPayMethod) obj).getCurrId() == null
                    || ((PosPayMethod) obj).getCurrId().length() == 0) {
                ((PosPayMethod) obj).setCurrId(XposGlobal.xposlogic.xposSetting.currId);
            }
            XposGlobal.xposlogic.posPayMethods.add((PosPayMethod) obj);
        }
        // Clearing the query result removes only the list's references; the PosPayMethod objects
        // stay in posPayMethods.
        objs.clear();
    }

    /**
     * Asks the remote server whether any SYS_TRANS_SEND_TASK_BUF row exists for this site number;
     * a null or empty answer gives false, and any row gives true.
     */
    public static boolean downloadingData() {
        List objs;
        String siteNum = EpbSharedObjects.getSiteNum();
        objs = EPBRemoteFunctionCall.pullEntities(
                "SELECT TASK_KEY FROM SYS_TRANS_SEND_TASK_BUF WHERE SITE_NUM = ?",
                new Object[]{siteNum}, SysTransSendTaskBuf.class);
        if (objs == null || objs.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares EP_VERSION of the first remote row with that of the first local row. Returns true
     * when either query returns null or no rows, so only two present and different versions give
     * false. The remote row's version must not be null, because equals is called on it.
     */
    public static boolean checkVersionMatch() {
        List<Object> onlineList,
                offlineList;
        onlineList = EPBRemoteFunctionCall.pullEntities(
                "SELECT REC_KEY, EP_VER_NUM, EP_VERSION FROM EP_VERSION", new Object[]{}, EpVersion.class);
        if (onlineList == null || onlineList.isEmpty()) {
            return true;
        }
        offlineList = LocalPersistence.getResultList(EpVersion.class,
                "SELECT REC_KEY, EP_VER_NUM, EP_VERSION FROM EP_VERSION", new Object[]{});
        if (offlineList == null || offlineList.isEmpty()) {
            return true;
        } else {
            return ((EpVersion) onlineList.get(0)).getEpVersion().equals(((EpVersion) offlineList.get(0)).getEpVersion());
        }
    }

    /**
     * Recomputes the header totals from the lines. totalStkQty counts only lines of type "S" and
     * "N", while receivable sums lineTotalAftDisc over every line, whatever its type, and totalPts
     * is reset to zero. Example: an "S" line with qty 2 and total 20 plus an "X" line with qty 1
     * and total 5 give totalStkQty 2 and receivable 25.
     */
    public static synchronized void calculateTempTotal() {
        int i;
        int listSize;
        BigDecimal totalQty = ZERO;
        BigDecimal totalReceiable = ZERO;
        BigDecimal totalPoint = ZERO;
        listSize = XposGlobal.xposlogic.xposlineList.size();
        for (i = 0; i < listSize; i++) {
            XposGlobal.xposlogic.getXposline(i);
            if ("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                    || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                totalQty = totalQty.add(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
            }
            // lineTotalAftDisc has no null guard here, so every line must carry one; an "S" or "N"
            // line must also carry a non-null stkQty.
            totalReceiable = totalReceiable.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
        }
        XposGlobal.xposlogic.xposmas.totalStkQty = totalQty;
        XposGlobal.xposlogic.xposmas.receivable = totalReceiable;
        XposGlobal.xposlogic.xposmas.totalPts = totalPoint;
    }

    /**
     * Opens the employee picker (LOVBeanMarks.EMPSHOP) through LOVViewBuilder, with the
     * application home and the current shopId as contexts. oriEmpId serves both as the initial
     * filter and as the pre-selected key. Returns the first selected key as text, or null when the
     * dialog returns null or an empty selection.
     */
    public static synchronized String selectShopEmp(String oriEmpId) {
        ApplicationHome applicationHome = new ApplicationHome(XposGlobal.xposlogic.xposSetting.appCode,
                EpbSharedObjects.getCharset(), XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, EpbSharedObjects.getUserId());
        @SuppressWarnings("unchecked")
        List<String> kl = new ArrayList();
        if (oriEmpId != null && oriEmpId.length() != 0) {
            kl.add(oriEmpId);
        }
        String initialFilterString = oriEmpId;
        Object[] recoveringSelectionKeys = kl.toArray();
        // The anonymous context supplies the shopId setting under the name "shopId"; it reads the
        // setting when the dialog asks for it, not when the context is created.
        ValueContext valueContext = new ValueContext() {
            public String getConextName() {
                return "shopId";
            }

            public Object getContextValue(String name) {
                return XposGlobal.xposlogic.xposSetting.shopId;
            }
        };
        ValueContext[] valueContexts = new ValueContext[]{applicationHome, valueContext};
        Object[] selections = LOVViewBuilder.showLOVDialog(
                "EMP",
                LOVBeanMarks.EMPSHOP(),
                valueContexts,
                false,
                initialFilterString,
                recoveringSelectionKeys);
        // A null selection array and an empty one both end in null, so callers cannot tell a
        // cancelled dialog from an empty choice.
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }

    /**
     * Looks up the local VIP master row for id and returns the first match as a PosVipMas typed as
     * Object; a blank id or no row gives null.
     */
    public static synchronized Object getPosVip(String id) {
        if (id == null || "".equals(id)) {
            return null;
        }
        List objs = LocalPersistence.getResultList(PosVipMas.class,
                "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?",
                new Object[]{id});
        if (objs == null || objs.isEmpty()) {
            return null;
        } else {
            return (PosVipMas) objs.get(0);
        }
    }

    /**
     * Narrows Integer, Long, BigDecimal and BigInteger to Integer with intValue, which keeps only
     * the low 32 bits of a long or large value and drops any fraction. Example: Long 4294967297
     * becomes 1, and BigDecimal 3.9 becomes 3. null passes through the final cast as null; any
     * other type, such as a String, fails the cast and returns null.
     */
    public static synchronized Integer objectCastToInteger(Object object) {
        try {
            if (object instanceof Integer) {
                return (Integer) object;
            } else if (object instanceof Long) {
                return ((Long) object).intValue();
            } else if (object instanceof BigDecimal) {
                return ((BigDecimal) object).intValue();
            } else if (object instanceof BigInteger) {
                return ((BigInteger) object).intValue();
            } else {
                return (Integer) object;
            }
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * When adjustStatus is "Y", the configured adjustDate replaces the current clock, so document
     * dates, IDs and the date-based rules that call this method follow that setting.
     */
    public static synchronized Date getDocDate() {
        Date docDate = new Date();
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.adjustStatus)) {
            docDate = XposGlobal.xposlogic.xposSetting.adjustDate;
        }
        return docDate;
    }

    /**
     * Drops the time of day by formatting as yyyyMMdd and parsing the text back in the default
     * time zone. Returns null for null, and the input unchanged if formatting or parsing fails.
     */
    public static synchronized Date getTruncDate(Date date) {
        try {
            if (date == null) {
                return null;
            }
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            return yyyyMMddSimpleDateFormat.parse(yyyyMMddSimpleDateFormat.format(date));
        } catch (Throwable throwable) {
            return date;
        }
    }

    /**
     * Builds site number, separator, POS number (the cigarette POS number when isCigaretta),
     * separator, date part, separator, then masNo formatted by XposStringParser.setNoFormat with
     * width 4. docIdType chooses the date part: "B" or "I" gives yyMMddHHmmss, "C" or "J" gives
     * yyyyMMdd, "D" or "K" gives yyMMdd, and any other value, null included, gives yyyyMMddHHmmss.
     */
    public static synchronized String getDocIdForNewDocument(boolean isCigaretta, Date date, int masNo) {
        // ID
        int posOperLength = 4;
        // DATE
        String docDateString = null;
        String yyyyMMddHHmmssDateString;
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat;
        String yyMMddHHmmssDateString;
        SimpleDateFormat yyMMddHHmmssSimpleDateFormat;
        String yyyyMMddDateString;
        SimpleDateFormat yyyyMMddSimpleDateFormat;
        String yyMMddDateString;
        SimpleDateFormat yyMMddSimpleDateFormat;

        yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(date);
        yyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        yyMMddHHmmssDateString = yyMMddHHmmssSimpleDateFormat.format(date);
        yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        yyyyMMddDateString = yyyyMMddSimpleDateFormat.format(date);
        yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        yyMMddDateString = yyMMddSimpleDateFormat.format(date);

        // All four date strings are formatted up front; only the one chosen by docIdType is used.
        if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("B".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "I".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeB
            // substring(6) of the yyMMddHHmmss text is its HHmmss part. A date-only value formats
            // there as "000000", so the current wall-clock time is spliced in and IDs built from
            // truncated dates still carry a time. Example: at 14:05:09 the six date digits are
            // followed by "140509".
            if (yyMMddHHmmssDateString.substring(6).equals("000000")) {
                String timeString = yyMMddHHmmssSimpleDateFormat.format(new Date()).substring(6);
                docDateString = yyMMddHHmmssDateString.substring(0, 6) + timeString;
            } else {
                docDateString = yyMMddHHmmssDateString;
            }
        } else if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("C".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "J".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeC
            docDateString = yyyyMMddDateString;
        } else if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("D".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "K".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeD
            docDateString = yyMMddDateString;
        } else { // OriDocId Type
            // Same splice for the four-digit-year form, where the time part starts at offset 8
            // instead of 6.
            if (yyyyMMddHHmmssDateString.substring(8).equals("000000")) {
                String timeString = yyyyMMddHHmmssSimpleDateFormat.format(new Date()).substring(8);
                docDateString = yyyyMMddHHmmssDateString.substring(0, 8) + timeString;
            } else {
                docDateString = yyyyMMddHHmmssDateString;
            }
        }

        // The site number comes from EpbSharedObjects, while every other part comes from the
        // terminal settings.
        return EpbSharedObjects.getSiteNum()
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + (isCigaretta ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo)
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + docDateString
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + XposStringParser.setNoFormat(masNo, BigInteger.valueOf(posOperLength));
    }

    /**
     * Applies the same docIdType date rules as getDocIdForNewDocument, but takes docDate and masNo
     * from the current header. Returns only date part, separator and numbered suffix, without site
     * or POS number. xposmas.docDate must be set; a null date makes format throw.
     */
    public static synchronized String getDocId2() {
        // ID
        Date docDate = XposGlobal.xposlogic.xposmas.docDate;
        int masNo = XposGlobal.xposlogic.xposmas.masNo;
        int posOperLength = 4;
        // DATE
        String docDateString = null;
        String yyyyMMddHHmmssDateString;
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat;
        String yyMMddHHmmssDateString;
        SimpleDateFormat yyMMddHHmmssSimpleDateFormat;
        String yyyyMMddDateString;
        SimpleDateFormat yyyyMMddSimpleDateFormat;
        String yyMMddDateString;
        SimpleDateFormat yyMMddSimpleDateFormat;

        yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(docDate);
        yyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        yyMMddHHmmssDateString = yyMMddHHmmssSimpleDateFormat.format(docDate);
        yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        yyyyMMddDateString = yyyyMMddSimpleDateFormat.format(docDate);
        yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        yyMMddDateString = yyMMddSimpleDateFormat.format(docDate);

        if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("B".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "I".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeB
            if (yyMMddHHmmssDateString.substring(6).equals("000000")) {
                String timeString = yyMMddHHmmssSimpleDateFormat.format(new Date()).substring(6);
                docDateString = yyMMddHHmmssDateString.substring(0, 6) + timeString;
            } else {
                docDateString = yyMMddHHmmssDateString;
            }
        } else if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("C".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "J".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeC
            docDateString = yyyyMMddDateString;
        } else if (XposGlobal.xposlogic.xposSetting.docIdType != null
                && ("D".equals(XposGlobal.xposlogic.xposSetting.docIdType) || "K".equals(XposGlobal.xposlogic.xposSetting.docIdType))) { // DocIdTypeD
            docDateString = yyMMddDateString;
        } else { // OriDocId Type
            if (yyyyMMddHHmmssDateString.substring(8).equals("000000")) {
                String timeString = yyyyMMddHHmmssSimpleDateFormat.format(new Date()).substring(8);
                docDateString = yyyyMMddHHmmssDateString.substring(0, 8) + timeString;
            } else {
                docDateString = yyyyMMddHHmmssDateString;
            }
        }

        // The suffix uses the same width of 4 as the full document ID, so the tail of both IDs
        // matches.
        return docDateString
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + XposStringParser.setNoFormat(masNo, BigInteger.valueOf(posOperLength));
    }

    /**
     * Builds POS number + yyMMdd + masNo formatted with width 4, without separators, so the
     * docIdType and docIdSeparator settings play no part.
     */
    public static synchronized String getDocId3(boolean isCigaretta, Date date, int masNo) {
        String companyTerminalNo = null;
        // DATE
        SimpleDateFormat yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        String yyMMddDateString = yyMMddSimpleDateFormat.format(date);
        // ID
        final int posOperLength = 4;

        // Example, if the number part is 4 characters: a 5-character POS number gives 5 + 6 + 4 =
        // 15 characters, kept whole, while a 7-character POS number gives 17 characters and loses
        // its first 2 in the trim below.
        companyTerminalNo = (isCigaretta ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo) + yyMMddDateString + XposStringParser.setNoFormat(masNo, BigInteger.valueOf(posOperLength));
        // keep at most the last 15 characters
        return (companyTerminalNo.length() <= 15 ? companyTerminalNo : companyTerminalNo.substring(companyTerminalNo.length() - 15, companyTerminalNo.length()));
    }

    /**
     * Builds a hold document ID:
     * site number, POS number, yyyyMMddHHmmss and the 4-digit number, joined by the doc ID separator.
     * @param isCigaretta
     * @param date
     * @param masNo
     * @return
     */
    public static synchronized String getHoldDocIdForNewDocument(boolean isCigaretta, Date date, int masNo) {
        // ID
        int posOperLength = 4;
        // DATE
        String yyyyMMddHHmmssDateString;
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat;

        yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Unlike getDocIdForNewDocument, docIdType is ignored and the time is never replaced, so a
        // date-only value yields a time part of 000000.
        yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(date);

        return EpbSharedObjects.getSiteNum()
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + (isCigaretta ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo)
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + yyyyMMddHHmmssDateString
                + XposGlobal.xposlogic.xposSetting.docIdSeparator
                + XposStringParser.setNoFormat(masNo, BigInteger.valueOf(posOperLength));
    }

    /**
     * Decides whether docDate falls in the current VIP's birthday window, for transaction types
     * "A" and "G" only. appSettingRulebrithdaym chooses the window: "M" is the whole birth month,
     * "W" is the FWEEK row whose range holds the birthday in docDate's year, and anything else is
     * the exact month and day. An empty vipID returns false at once. Any parse or lookup failure,
     * such as a non-numeric dobMonth, also ends in false.
     */
    public static synchronized boolean todayIsVipValidBirthday(Date docDate) {
        try {
            if ("".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                return false;
            }
            if ("A".equals(XposGlobal.xposlogic.xposmas.transType) || "G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                try {
                    // Y or M or W
                    String setId = XposGlobal.xposlogic.xposSetting.appSettingRulebrithdaym;
                    // dobMonth and dobDay are parsed with Integer.valueOf; an empty or non-numeric
                    // value throws, and the inner catch turns that into false.
                    int month = Integer.valueOf(XposGlobal.xposlogic.xposVip.dobMonth);
                    int day = Integer.valueOf(XposGlobal.xposlogic.xposVip.dobDay);

                    Calendar localTime = Calendar.getInstance();
                    localTime.setTime(docDate);
                    int docMonth = localTime.get(Calendar.MONTH) + 1;
                    int docDay = localTime.get(Calendar.DATE);

                    // Calendar.MONTH is zero-based, which is why docMonth adds 1 before it is
                    // compared with the 1-based dobMonth.
                    if ("M".equals(setId)) {
                        if (month == docMonth) {
                            return true;
                        } else {
                            return false;
                        }
                    } else if ("W".equals(setId)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(docDate);
                        int currYear = calendar.get(Calendar.YEAR);
                        int currMonth = calendar.get(Calendar.MONTH);
                        int currDate = calendar.get(Calendar.DATE);

                        // birthday in the year of the document date
                        int year = calendar.get(Calendar.YEAR);
                        // set changes only the date and keeps docDate's time-of-day fields. A
                        // lenient Calendar rolls impossible days forward, so February 29 in a
                        // non-leap year becomes March 1.
                        calendar.set(year, month - 1, day);
                        Date bod = calendar.getTime();

                        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                        String bodString = yyyyMMddSimpleDateFormat.format(bod);

                        // The yyyyMMdd text compares correctly as a string because fixed-width
                        // digits sort like dates; TO_CHAR must use the same pattern on both sides.
                        List<Object> beans = LocalPersistence.getResultList(
                                Fweek.class,
                                "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ? AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? ",
                                new Object[]{XposGlobal.xposlogic.xposSetting.orgId, bodString, bodString});
                        Fweek fweek = (beans == null ? null : (Fweek) beans.get(0));
                        if (fweek == null) {
                            return false;
                        }

                        // The FWEEK start and end dates are read into separate fields so they can
                        // be compared numerically below.
                        calendar.setTime(fweek.getStartDate());
                        int minYear = calendar.get(Calendar.YEAR);
                        int minMonth = calendar.get(Calendar.MONTH);
                        int minDate = calendar.get(Calendar.DATE);

                        calendar.setTime(fweek.getEndDate());
                        int maxYear = calendar.get(Calendar.YEAR);
                        int maxMonth = calendar.get(Calendar.MONTH);
                        int maxDate = calendar.get(Calendar.DATE);

                        // Each date is encoded as year*10000 + month*100 + day. Months here are
                        // zero-based (0 to 11) and days stay below 100, so the numbers still sort
                        // like dates. Example: zero-based month 2, day 5 of year Y gives Y*10000 +
                        // 205. Both bounds are inclusive.
                        if (currYear * 10000 + currMonth * 100 + currDate >= minYear * 10000 + minMonth * 100 + minDate
                                && currYear * 10000 + currMonth * 100 + currDate <= maxYear * 10000 + maxMonth * 100 + maxDate) {
                            return true;
                        } else {
                            return false;
                        }
                    } else // Y
                    if (month == docMonth && day == docDay) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception ex2) {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Looks up the local POSMAS row with this DOC_ID. A blank id or a missing row gives false;
     * otherwise the result depends only on the sign of the row's REC_KEY, which must not be null.
     */
    public static synchronized boolean chkDocUploaded(String docId) {
        if (docId == null || docId.isEmpty()) {
            return false;
        }
        List<Object> entities = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS "
                + "WHERE DOC_ID = ?", new Object[]{docId});
        // a non-negative record key marks the document as uploaded
        return entities != null && !entities.isEmpty() && ZERO.compareTo(((Posmas) entities.get(0)).getRecKey()) <= 0;
    }

    /**
     * Reads the VIP's total points from the remote POS_VIP_MAS_VIEW. Returns null for a blank id
     * or no row, so callers can tell "unknown" from zero points.
     */
    public static synchronized BigDecimal getVipTotalPtsOL(String vipId) {
        if (vipId == null || vipId.isEmpty()) {
            return null;
        }
        List<Object> entites = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS_VIEW "
                + "WHERE VIP_ID = ?", new Object[]{vipId}, PosVipMasView.class);
        return entites != null && !entites.isEmpty() ? ((PosVipMasView) entites.get(0)).getTotalPoint() : null;
    }

    /**
     * True when any local POS_PRINT_MODEL row has this id; a blank id or any query error gives
     * false.
     */
    public static synchronized boolean checkExistPrintModel(String printModelId) {
        try {
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            List<Object> beans = LocalPersistence.getResultList(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL "
                    + "WHERE PRINTMODEL_ID = ?", new Object[]{printModelId});
            return beans != null && !beans.isEmpty();
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Decides whether a stock item belongs to a print model. Returns true when stkId is blank,
     * when the model has no item rows, or when the stock is not found in STKMAS, so an
     * unrestricted model prints everything. Otherwise it is true only if some model item matches
     * the stock on every filter that item sets (stkId, brandId and cat1Id to cat8Id); a null or
     * empty filter matches anything. Example: an item with only brandId "B1" matches every stock
     * of brand B1.
     */
    public static synchronized boolean chkPrintStkItem(String printmodelid, String stkId) {
        if (stkId == null || stkId.length() == 0) {
            return true;
        }
        List<Object> beans = LocalPersistence.getResultList(PosPrintModelItem.class, "SELECT * FROM POS_PRINT_MODEL_ITEM "
                + "WHERE PRINTMODEL_ID = ?", new Object[]{printmodelid});
        // This result is used without a null check, unlike the STKMAS result below.
        if (beans.isEmpty()) {
            return true;
        }
        List<Object> bean2s = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS "
                + "WHERE STK_ID = ?", new Object[]{stkId});
        if (bean2s == null || bean2s.isEmpty()) {
            return true;
        }
        Stkmas stkmas = (Stkmas) bean2s.get(0);
        boolean isFind = false;
        // Items are tried in query order; the first item whose set filters all match ends the
        // search.
        for (Object bean : beans) {
            PosPrintModelItem posPrintModelItem = (PosPrintModelItem) bean;
            // Each test passes when the item's filter is blank or equals the stock's value (a null
            // stock value counts as empty); any mismatch skips to the next item.
            if (!(posPrintModelItem.getStkId() == null || posPrintModelItem.getStkId().length() == 0 || posPrintModelItem.getStkId().equals(stkmas.getStkId() == null ? "" : stkmas.getStkId()))) {
                continue;
            }
            if (!(posPrintModelItem.getBrandId() == null || posPrintModelItem.getBrandId().length() == 0 || posPrintModelItem.getBrandId().equals(stkmas.getBrandId() == null ? "" : stkmas.getBrandId()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat1Id() == null || posPrintModelItem.getCat1Id().length() == 0 || posPrintModelItem.getCat1Id().equals(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat2Id() == null || posPrintModelItem.getCat2Id().length() == 0 || posPrintModelItem.getCat2Id().equals(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat3Id() == null || posPrintModelItem.getCat3Id().length() == 0 || posPrintModelItem.getCat3Id().equals(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat4Id() == null || posPrintModelItem.getCat4Id().length() == 0 || posPrintModelItem.getCat4Id().equals(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat5Id() == null || posPrintModelItem.getCat5Id().length() == 0 || posPrintModelItem.getCat5Id().equals(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat6Id() == null || posPrintModelItem.getCat6Id().length() == 0 || posPrintModelItem.getCat6Id().equals(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat7Id() == null || posPrintModelItem.getCat7Id().length() == 0 || posPrintModelItem.getCat7Id().equals(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id()))) {
                continue;
            }
            if (!(posPrintModelItem.getCat8Id() == null || posPrintModelItem.getCat8Id().length() == 0 || posPrintModelItem.getCat8Id().equals(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id()))) {
                continue;
            }
            isFind = true;
            break;
        }
        return isFind;
    }

    /**
     * True as soon as any payment line has cashBoxFlg "Y"; an empty payment list or an error gives
     * false. The loop moves the shared xpospay cursor.
     */
    public static synchronized boolean checkIfNeedOpenDrawerOrNot() {
        try {
            for (int i = 0; i < XposGlobal.xposlogic.xpospayList.size(); i++) {
                XposGlobal.xposlogic.getXpospay(i);
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Returns the largest of three point multipliers for the document date: appSettingRuleBirthday
     * when todayIsVipValidBirthday holds (otherwise 1), and the two reference-day ratios from
     * getVipRefdayRatio. Example: birthday ratio 2 with reference-day ratios 3 and 1 gives 3.
     */
    public static synchronized BigDecimal getDateMultiplyRatio() {
        Date docDate = getDocDate();

        boolean todayIsValidBirthday = todayIsVipValidBirthday(docDate);

        BigDecimal ratio = todayIsValidBirthday ? XposGlobal.xposlogic.xposSetting.appSettingRuleBirthday : BigDecimal.ONE;

        // getVipRefdayRatio returns 1 when its day does not apply, so each reference day can only
        // raise the ratio, never lower it.
        BigDecimal tmpRatio = getVipRefdayRatio("1");
        if (tmpRatio.compareTo(ratio) > 0) {
            ratio = tmpRatio;
        }

        tmpRatio = getVipRefdayRatio("2");
        if (tmpRatio.compareTo(ratio) > 0) {
            ratio = tmpRatio;
        }

        return ratio;
    }

    /**
     * Returns the VIP's vipBirthdayPointCoef on a valid birthday, but only when
     * getDateMultiplyRatio is exactly 1. Any other multiplier on that date returns zero, so a date
     * multiplier and this birthday plus ratio are never both applied. A blank vipId or a date
     * outside the birthday window also gives zero. Example: valid birthday, multiplier 1,
     * coefficient 0.5 gives 0.5; with multiplier 2 it gives 0.
     */
    public static synchronized BigDecimal getBirthdayPlusRatio(String vipId) {
        if (vipId == null || vipId.trim().length() == 0) {
            return ZERO;
        }

        // Because a valid birthday itself makes the multiplier appSettingRuleBirthday, a plus
        // ratio appears only when that setting is 1 and neither reference day raises it.
        BigDecimal birthdayDoubleRatio = getDateMultiplyRatio();
        Date docDate = getDocDate();

        boolean todayIsValidBirthday = todayIsVipValidBirthday(docDate);

        BigDecimal ratio;
        if (todayIsValidBirthday) {
            ratio = XposGlobal.xposlogic.xposVip.vipBirthdayPointCoef;
        } else {
            ratio = ZERO;
        }

        if (birthdayDoubleRatio != null) {
            if (birthdayDoubleRatio.compareTo(BigDecimal.ONE) != 0) {
                return ZERO;
            }
        }

        return ratio;
    }

    /**
     * Classifies how birthday points are worked out for the document date. It returns 'A' when any
     * POINTCOEF period covers the date; otherwise 'B' when a DOUBLEPOINT row for this shop, shop
     * type and org covers it (blank columns match all); otherwise 'C'. It returns null only for a
     * blank vipId. getPointCoef and refreshTotalPtsAmtByDoublepoints branch on this code.
     */
    public static synchronized Character getCalVipBirthdayPtsType(String vipId) {
        if (vipId == null || vipId.trim().length() == 0) {
            return null;
        }
        // The date comes from getDocDate, so an adjusted document date moves this check too.
        Date currDate = getDocDate();
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String currDateString = yyyyMMddSimpleDateFormat.format(currDate);

        // 'A': a point coefficient period covers today
        List<Object> pointcoefs = LocalPersistence.getResultList(Pointcoef.class, "SELECT REC_KEY FROM POINTCOEF "
                + "WHERE TO_CHAR(START_DATE, 'yyyyMMdd') <= ? "
                + " AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ?", new Object[]{currDateString, currDateString});
        // Only the existence of a row matters, which is why the query selects just REC_KEY.
        if (pointcoefs != null && !pointcoefs.isEmpty()) {
            return new Character('A');
        }

        // 'B': a double point setting for this shop covers today
        List<Object> doublepoints = LocalPersistence.getResultList(Doublepoint.class, "SELECT 1 FROM DOUBLEPOINT"
                + " WHERE (SHOP_ID IS NULL OR SHOP_ID = '' OR SHOP_ID = ?)"
                + " AND (SHOPTYPE_ID IS NULL OR SHOPTYPE_ID = '' OR SHOPTYPE_ID = ?)"
                + " AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)"
                + " AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ?"
                + " AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ?", new Object[]{
            XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.shoptypeId, XposGlobal.xposlogic.xposSetting.orgId, currDateString, currDateString});

        if (doublepoints != null && !doublepoints.isEmpty()) {
            return new Character('B');
        }

        return new Character('C');
    }

    /**
     * Applies point-ratio campaigns that need a set of items, only when points are enabled and the
     * transaction type is "E", "A" or "G". A campaign is eligible when it is an enabled
     * POSDISCPTSN campaign whose head has EACH_FLG 'A' and exception rows, whose date and time
     * window covers the document date and the current clock time, and which targets this shop and
     * VIP class through type AA, BB or CC. Eligible campaigns are tried in order of latest
     * document date first. Returns the numbers of the lines whose linePtsAmt was set; an error
     * returns whatever had been collected.
     */
    public static synchronized List<Integer> getBundleSalesPoint() {
        List<Integer> BundleSalesList = new ArrayList<Integer>();
        try {
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnablePtsFlg) && ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "A".equals(XposGlobal.xposlogic.xposmas.transType) || "G".equals(XposGlobal.xposlogic.xposmas.transType))) {
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize > 0) {
                // The time window is checked against the current clock as HH:mm text, even when
                // the document date has been adjusted.
                SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
                String currTime = hhmmSimpleDateFormat.format(new Date());
                Date docDate = getDocDate();
                String pmId = XposGlobal.xposlogic.xposmas.pmId;
                // The values follow the placeholders in order: two document dates, two clock
                // times, then shopId and classId for type AA, shopId for BB, classId for CC, and
                // pmId only when the header has one.
                List<Object> params = new ArrayList<Object>(Arrays.asList(new Object[]{
                    docDate, docDate, currTime, currTime, XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposVip.classId, XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposVip.classId}));
                // Without a header pmId, only campaigns tied to no payment method qualify; with
                // one, campaigns for that method qualify as well.
                if (pmId != null && !"".equals(pmId)) {
                    params.add(pmId);
                }
                List<Vector> result = EpbApplicationUtility.getResultList(
                        "SELECT A.MC_ID, A.REC_KEY, B.REC_KEY, B.EACH_FLG, B.PTS_RATIO, "
                        + "A.MCGRP_ID, A.PM_ID, B.DISC_FROM, B.DISC_TO FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B "
                        + "WHERE A.REC_KEY = B.MAS_REC_KEY "
                        + "AND A.APP_CODE = 'POSDISCPTSN' "
                        + "AND A.DATE_FROM <= ? AND A.DATE_TO >= ? "
                        + "AND A.TIME_FROM <= ? AND A.TIME_TO >= ? "
                        + "AND B.EACH_FLG ='A' "
                        + "AND A.STATUS_FLG ='E'  "
                        + "AND EXISTS (SELECT 1 FROM POS_MC_HEAD_EXCEPTION WHERE MAIN_REC_KEY = A.REC_KEY) "
                        + "AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE ='BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                        + (pmId == null || "".equals(pmId) ? " AND (A.PM_ID IS NULL OR A.PM_ID = '') "
                        : " AND (A.PM_ID IS NULL OR A.PM_ID = '' OR A.PM_ID = ?) ")
                        + "ORDER BY A.DOC_DATE DESC", params);
                Iterator iterator = result.iterator();
                // docLineToKeys collects lines already claimed by an earlier campaign, so each
                // line serves at most one campaign.
                Map<Integer, BigDecimal> docLineToKeys = new HashMap<Integer, BigDecimal>();
                while (iterator.hasNext()) {
                    Map<Integer, BigDecimal> lineToKeys = new HashMap<Integer, BigDecimal>();
                    Vector row = (Vector) iterator.next();
                    // Row positions follow the select list: 1 is A.REC_KEY, 2 is B.REC_KEY, 4 is
                    // PTS_RATIO, 7 is DISC_FROM and 8 is DISC_TO; null values become zero.
                    BigDecimal recKey = row.get(1) == null ? ZERO : (BigDecimal) row.get(1);
                    BigDecimal lineRecKey = row.get(2) == null ? ZERO : (BigDecimal) row.get(2);
                    BigDecimal ptsRatio = row.get(4) == null ? ZERO : (BigDecimal) row.get(4);
                    BigDecimal discFrom = row.get(7) == null ? ZERO : (BigDecimal) row.get(7);
                    BigDecimal discTo = row.get(8) == null ? ZERO : (BigDecimal) row.get(8);
                    List<Object> beans = LocalPersistence.getResultList(PosMcHeadException.class, "SELECT * "
                            + "FROM POS_MC_HEAD_EXCEPTION "
                            + "WHERE MAIN_REC_KEY = ?", new Object[]{recKey});
                    // Every exception row must be met by at least one unclaimed line. A row
                    // without a match clears this campaign's lines and abandons it. A line that
                    // meets several rows is still recorded once in lineToKeys.
                    for (Object bean : beans) {
                        PosMcHeadException posMcHeadException = (PosMcHeadException) bean;
                        //check if the items in exception table exist in sales transaction or not. 
                        boolean isFind = false;
                        for (int i = 0; i < listSize; i++) {
                            XposGlobal.xposlogic.getXposline(i);
                            if (docLineToKeys.containsKey(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo)) {
                                continue;
                            }
                            // The discount range is inclusive at both ends. Example: DISC_FROM 0
                            // and DISC_TO 100 admit any discNum from 0 to 100, while both at zero
                            // admit only discNum 0.
                            if (!(discFrom.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum) <= 0 && discTo.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum) >= 0)) {
                                continue;
                            }

                            // Lines that do not earn points (ptsFlg other than "Y") can never meet
                            // a campaign row.
                            if (!"Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg)) {
                                continue;
                            }
                            // A blank criterion matches any line; when the criterion is set, the
                            // line's own value is compared, so that value must not be null.
                            if (!(posMcHeadException.getStkId() == null || posMcHeadException.getStkId().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcHeadException.getStkId()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat1Id() == null || posMcHeadException.getCat1Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcHeadException.getCat1Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat2Id() == null || posMcHeadException.getCat2Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcHeadException.getCat2Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat3Id() == null || posMcHeadException.getCat3Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcHeadException.getCat3Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat4Id() == null || posMcHeadException.getCat4Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcHeadException.getCat4Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat5Id() == null || posMcHeadException.getCat5Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcHeadException.getCat5Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat6Id() == null || posMcHeadException.getCat6Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcHeadException.getCat6Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat7Id() == null || posMcHeadException.getCat7Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcHeadException.getCat7Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getCat8Id() == null || posMcHeadException.getCat8Id().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcHeadException.getCat8Id()))) {
                                continue;
                            }
                            if (!(posMcHeadException.getBrandId() == null || posMcHeadException.getBrandId().equals("")
                                    || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcHeadException.getBrandId()))) {
                                continue;
                            }
                            // A mc group criterion is checked through checkMcGroup with the line's
                            // stock, attributes, brand and categories.
                            if (!(posMcHeadException.getMcgrpId() == null || posMcHeadException.getMcgrpId().equals("")
                                    || checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, posMcHeadException.getMcgrpId(),
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.brandId, XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id, XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
                                continue;
                            }
                            isFind = true;
                            lineToKeys.put(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo, lineRecKey);
                        }
                        // All-or-nothing: once one exception row finds no line, the remaining rows
                        // are not checked.
                        if (!isFind) {
                            lineToKeys.clear();
                            break;
                        }
                    }
                    // Only campaigns whose every exception row matched reach this point.
                    if (!lineToKeys.isEmpty()) {
                        for (Integer key : lineToKeys.keySet()) {
                            boolean isFind = false;
                            // The search leaves the shared cursor on the line with this number,
                            // and the assignments below write to that line.
                            for (int i = 0; i < listSize; i++) {
                                XposGlobal.xposlogic.getXposline(i);
                                if (key.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo) == 0) {
                                    isFind = true;
                                    break;
                                }
                            }
                            if (isFind) {
                                XposGlobal.xposlogic.xposline.structEpbPosLine.pstRatio = ptsRatio;
                                BigDecimal vipPointCoef;
                                // Lines of type "X", and "M" lines without a stock, use
                                // coefficient 1; all other lines use their own vipPointCoef, with
                                // null treated as zero.
                                if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                        || ("M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                                        && (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null
                                        || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)))) {
                                    vipPointCoef = BigDecimal.ONE;
                                } else {
                                    vipPointCoef = XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef == null ? ZERO : XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef;
                                }
                                // Example: lineTotalAftDisc 50, vipPointCoef 1 and ptsRatio 2 give
                                // linePtsAmt 100.
                                XposGlobal.xposlogic.xposline.structEpbPosLine.linePtsAmt = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.multiply(vipPointCoef.multiply(ptsRatio));
                                BundleSalesList.add(key);
                            }
                        }
                        // The claimed lines are merged in only after the whole campaign matched,
                        // so a campaign that fails partway reserves nothing.
                        docLineToKeys.putAll(lineToKeys);
                    }
                }
                return BundleSalesList;
            }
            return BundleSalesList;
        }
        } catch (Throwable e) {
            return BundleSalesList;
        }
        return BundleSalesList;
    }

    /**
     * Recalculates the total points amount of the current transaction from the
     * double-point rules. Rules bound to the shop win over rules bound to the
     * shop type, which win over general rules; member-group rules are matched
     * per line.
     */
    public static synchronized void refreshTotalPtsAmtByDoublepoints(Character calVipBirthdayPtsType, BigDecimal birthdayRatio) {
        try {
            // Nothing happens unless points are enabled; an empty line list also leaves the totals
            // untouched.
            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingEnablePtsFlg)) {
                return;
            }
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize > 0) {
                List doublepoints;
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String dateString = yyyyMMddSimpleDateFormat.format(getDocDate());
                // The document date is truncated to midnight through yyyyMMdd so that it compares
                // as a plain date with START_DATE and END_DATE.
                Date currentDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
                Iterator it;
                // specialPtsCoef is the transaction-wide coefficient taken from rules without a mc
                // group; null means none has been found yet.
                BigDecimal specialPtsCoef = null;
                String orgId = XposGlobal.xposlogic.xposSetting.orgId;
                String classId = XposGlobal.xposlogic.xposmas.vipClassId;
                String shopTypeId = XposGlobal.xposlogic.xposSetting.shoptypeId;
                // dbType chooses how the per-line queries test for a non-blank MCGRP_ID.
                int dbType = EpbSharedObjects.getDbType();
                // Set when a redeem line is skipped in the first pass, so that the second pass
                // runs.
                boolean hasPointsRedeemItem = false;
                BigDecimal maxItemPtsCoef = ZERO;
                // Rules are read only for birthday types 'A' and 'B'; type 'C' goes straight to
                // the fallback below.
                if (Character.valueOf('B').equals(calVipBirthdayPtsType) || Character.valueOf('A').equals(calVipBirthdayPtsType)) {
                    if (classId != null && classId.length() != 0) {
                        // With a VIP class, rules for that class or for no class qualify; without
                        // one, only class-less rules qualify. POINT_COEF DESC puts the largest
                        // coefficient first, so the first match in each tier is the best one.
                        String sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                        doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                    } else {
                        String sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                        doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                    }
                    if (doublepoints != null && doublepoints.size() > 0) {
                        for (it = doublepoints.iterator(); it.hasNext();) {
                            Doublepoint doublepoint = (Doublepoint) it.next();
                            // Tier one: a rule bound to this exact shop.
                            if (doublepoint.getShopId() != null && !doublepoint.getShopId().trim().equals("") && doublepoint.getShopId().equals(XposGlobal.xposlogic.xposSetting.shopId)) {
                                // The coefficient formula used in every tier: under type 'A' the
                                // rule's pointCoef is used as it is. Otherwise the rule's
                                // birthdayPointPolicy decides: 'A' gives pointCoef × vipPointCoef,
                                // 'C' gives the larger of birthdayRatio and pointCoef ×
                                // vipPointCoef, and any other value gives pointCoef ×
                                // birthdayRatio. Example with pointCoef 2, vipPointCoef 1.5 and
                                // birthdayRatio 4: 'A' gives 3, 'C' gives 4 and any other value
                                // gives 8.
                                specialPtsCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                break;
                            }
                        }
                        // Tier two, tried only when no shop rule matched and the terminal has a
                        // shop type: a rule for that shop type that names no shop.
                        if (specialPtsCoef == null && shopTypeId != null && !shopTypeId.trim().equals("")) {
                            for (it = doublepoints.iterator(); it.hasNext();) {
                                Doublepoint doublepoint = (Doublepoint) it.next();
                                if (doublepoint.getShoptypeId() != null && !doublepoint.getShoptypeId().trim().equals("") && doublepoint.getShoptypeId().equals(shopTypeId) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                    specialPtsCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                    break;
                                }
                            }
                        }
                        // Tier three: a general rule that names neither shop nor shop type.
                        if (specialPtsCoef == null) {
                            for (it = doublepoints.iterator(); it.hasNext();) {
                                Doublepoint doublepoint = (Doublepoint) it.next();
                                if ((doublepoint.getShoptypeId() == null || doublepoint.getShoptypeId().trim().equals("")) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                    specialPtsCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                    break;
                                }
                            }
                        }
                    }
                }
                // The fallback when no rule applied is birthdayRatio for type 'B' and 1 for every
                // other type.
                if (Character.valueOf('B').equals(calVipBirthdayPtsType)) {
                    if (specialPtsCoef == null) {
                        specialPtsCoef = birthdayRatio;
                    }
                } else {
                    if (specialPtsCoef == null) {
                        specialPtsCoef = BigDecimal.ONE;
                    }
                }
                // Second stage: each line may replace the transaction-wide coefficient with a mc
                // group rule that fits its item.
                for (int i = 0; i < listSize; i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    // ptsPointCoef starts from the transaction-wide value for each line, so a
                    // group match on one line does not carry over to the next.
                    BigDecimal ptsPointCoef = specialPtsCoef;
                    if (Character.valueOf('B').equals(calVipBirthdayPtsType) || Character.valueOf('A').equals(calVipBirthdayPtsType)) {
                        // member-group rules; the empty-string test differs by database type
                        if (dbType == 0) {
                            // Unlike the transaction-wide query, these queries keep only rules
                            // that name a mc group.
                            if (classId != null && classId.length() != 0) {
                                String sql2 = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                                doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql2, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                            } else {
                                String sql2 = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                                doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql2, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                            }
                        } else if (classId != null && classId.length() != 0) {
                            String sql2 = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                            doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql2, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                        } else {
                            String sql2 = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                            doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql2, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                        }
                        // Once a group item matches this line, the remaining rules and tiers are
                        // skipped.
                        boolean isFindPtsPointCoef = false;
                        if (doublepoints != null && doublepoints.size() > 0) {
                            for (it = doublepoints.iterator(); it.hasNext();) {
                                Doublepoint doublepoint = (Doublepoint) it.next();
                                // Shop tier for group rules, using the same POINT_COEF DESC order
                                // as the transaction-wide search.
                                if (doublepoint.getShopId() != null && !doublepoint.getShopId().trim().equals("") && doublepoint.getShopId().equals(XposGlobal.xposlogic.xposSetting.shopId)) {
                                    String mcgrpId = doublepoint.getMcgrpId();
                                    // Group items are read in REC_KEY order, and the first item
                                    // that fits decides.
                                    List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                    PosMcGrpItem posMcGrpItem;
                                    for (Iterator it2 = entities.iterator(); it2.hasNext();) {
                                        Object entity = it2.next();
                                        posMcGrpItem = (PosMcGrpItem) entity;
                                        // An item that names a stock must match the line's stkId
                                        // and every attribute the item sets; items without a stock
                                        // skip this test.
                                        if (posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("")) {
                                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))) {
                                            } else {
                                                continue;
                                            }
                                        }
                                        // Every item must then match the brand and categories it
                                        // sets; a blank value matches any line.
                                        if ((posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                            ptsPointCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                            isFindPtsPointCoef = true;
                                            break;
                                        }
                                    }
                                    if (isFindPtsPointCoef) {
                                        break;
                                    }
                                }
                            }
                            // Shop-type tier, reached only when no shop rule matched and the
                            // terminal has a shop type.
                            if (!isFindPtsPointCoef) {
                                if (shopTypeId != null && !shopTypeId.trim().equals("")) {
                                    for (it = doublepoints.iterator(); it.hasNext();) {
                                        Doublepoint doublepoint = (Doublepoint) it.next();
                                        if (doublepoint.getShoptypeId() != null && !doublepoint.getShoptypeId().trim().equals("") && doublepoint.getShoptypeId().equals(shopTypeId) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                            String mcgrpId = doublepoint.getMcgrpId();
                                            List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                            PosMcGrpItem posMcGrpItem;
                                            for (Iterator it3 = entities.iterator(); it3.hasNext();) {
                                                Object entity = it3.next();
                                                posMcGrpItem = (PosMcGrpItem) entity;
                                                if (posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("")) {
                                                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))) {
                                                    } else {
                                                        continue;
                                                    }
                                                }
                                                if ((posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                    ptsPointCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                                    isFindPtsPointCoef = true;
                                                    break;
                                                }
                                            }
                                            if (isFindPtsPointCoef) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // General tier, for rules that name neither shop nor shop type.
                            if (!isFindPtsPointCoef) {
                                for (it = doublepoints.iterator(); it.hasNext();) {
                                    Doublepoint doublepoint = (Doublepoint) it.next();
                                    if ((doublepoint.getShoptypeId() == null || doublepoint.getShoptypeId().trim().equals("")) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                        String mcgrpId = doublepoint.getMcgrpId();
                                        List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                        PosMcGrpItem posMcGrpItem;
                                        for (Iterator it4 = entities.iterator(); it4.hasNext();) {
                                            Object entity = it4.next();
                                            posMcGrpItem = (PosMcGrpItem) entity;
                                            if (posMcGrpItem.getStkId() != null && !posMcGrpItem.getStkId().equals("")) {
                                                if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5.equals(posMcGrpItem.getStkattr5()))) {
                                                } else {
                                                    continue;
                                                }
                                            }
                                            if ((posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                ptsPointCoef = Character.valueOf('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : Character.valueOf('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef) : Character.valueOf('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(XposGlobal.xposlogic.xposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio);
                                                isFindPtsPointCoef = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isFindPtsPointCoef) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // tempPtsPointCoef is the line's points per unit of amount times its
                    // coefficient. Example: linePtsAmt 50, lineTotalAftDisc 100 and coefficient 2
                    // give 0.5 × 2 = 1.0. The division keeps 6 places, rounded down, and a zero or
                    // null total falls back to the coefficient alone.
                    BigDecimal tempPtsPointCoef = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc != null && ZERO.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc) != 0 ? XposGlobal.xposlogic.xposline.structEpbPosLine.linePtsAmt.divide(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc, 6, RoundingMode.DOWN).multiply(ptsPointCoef) : ptsPointCoef;
                    // The maximum is taken over every line, redeem lines included, before redeem
                    // lines are credited.
                    maxItemPtsCoef = maxItemPtsCoef.compareTo(tempPtsPointCoef) < 0 ? tempPtsPointCoef : maxItemPtsCoef;
                    // redeem lines get the highest item coefficient afterwards
                    if (!"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && !"Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) || "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                        // totalPtsAmt grows from its current value and is not reset here, so the
                        // caller must set the starting value. Example: linePtsAmt 50 with
                        // coefficient 2 adds 100.
                        XposGlobal.xposlogic.xposmas.totalPtsAmt = XposGlobal.xposlogic.xposmas.totalPtsAmt.add((XposGlobal.xposlogic.xposline.structEpbPosLine.linePtsAmt).multiply(ptsPointCoef));
                    } else {
                        // Redeem lines ("X" or "Y" while e-vouchers are off) wait for the second
                        // pass, which needs maxItemPtsCoef from every line.
                        hasPointsRedeemItem = true;
                    }
                }
                // The second pass runs only when the first pass skipped at least one redeem line.
                if (hasPointsRedeemItem) {
                    for (int i = 0; i < listSize; i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        // Same redeem test as the first pass, so exactly the skipped lines are
                        // credited, each at maxItemPtsCoef.
                        if (("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) || "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) && !"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                            XposGlobal.xposlogic.xposmas.totalPtsAmt = XposGlobal.xposlogic.xposmas.totalPtsAmt.add((XposGlobal.xposlogic.xposline.structEpbPosLine.linePtsAmt).multiply(maxItemPtsCoef));
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            // A failure is logged and leaves totalPtsAmt holding whatever had been added before
            // it.
            LOG.error("refreshTotalPtsAmtByDoublepoints", ex);
        }
    }

    /**
     * Recalculates the lines of a transaction of type "A" or "G". With isVipChange, every line is
     * flagged for VIP or head recalculation, and lines whose discType is "N" get new prices and
     * totals; without it, the lines only take over the header's transType. In both cases campaigns
     * are then either deferred or run, and the header totals are recalculated. Returns true when
     * any line was touched; other transaction types return false without changes.
     */
    public static boolean refreshPosDoc(boolean isVipChange) {
        boolean isRefresh = false;
        try {
            // The transaction type is read once and also copied to the lines in the non-VIP
            // branch.
            String transType = XposGlobal.xposlogic.xposmas.transType;
            if ("A".equals(transType) || "G".equals(transType)) {
                int listSize = XposGlobal.xposlogic.xposlineList.size();
                if (isVipChange) {
                    String currId = XposGlobal.xposlogic.xposSetting.currId;
                    BigDecimal currRate = XposGlobal.xposlogic.xposSetting.currRate;
                    for (int i = 0; i < listSize; i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        // The flag is set on every line, whatever its discount type, so VIP or
                        // head discounts are recalculated for all of them.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.isForceCalculateVipOrHead = true;
                        // Only lines with discType "N" are given new prices; lines with any other
                        // discount type keep their prices.
                        if ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)) {
                            boolean isPointsItem = false;
                            // Lines of the stock named by appSettingRedeemId, while redemption is
                            // enabled, get the redeem handling below.
                            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableFlg)
                                    && XposGlobal.xposlogic.xposSetting.appSettingRedeemId != null
                                    && !"".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemId)
                                    && XposGlobal.xposlogic.xposSetting.appSettingRedeemId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                                // With a VIP, an "X" line keeps its price when refFlg3 is "Y" or
                                // e-vouchers are on; otherwise its list and net price become the
                                // class redeem ratio for the absolute quantity.
                                if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3)) {
                                        isPointsItem = true;
                                    } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                                        isPointsItem = true;
                                    } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                                        // getVipRedeemRatio falls back to appSettingRedeemRatio
                                        // when the class has no matching band.
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice =
                                                getVipRedeemRatio(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposmas.vipClassId, XposGlobal.xposlogic.xposSetting.appSettingRedeemRatio, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.abs());
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice;
                                        isPointsItem = true;
                                    }
                            } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3)) {
                                isPointsItem = true;
                            }  else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)) {
                                    isPointsItem = true;
                            } else if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = ZERO;
                                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = ZERO;
                                isPointsItem = true;
                            }
                        }
                            // Every other line, including lines of the redeem stock that are not
                            // of type "X", is priced again from the price sources.
                            if (!isPointsItem) {
                                Map<String, Object> keyToValue = getStkInfo(
                                        XposGlobal.xposlogic.xposSetting.orgId,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5);
                                // getStkInfo returns null when no source matched, and the line
                                // then keeps its coefficient and flags. A missing VIP_DISC_FLG or
                                // HEAD_DISC_FLG defaults to "Y".
                                if (keyToValue != null) {
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = (BigDecimal) keyToValue.get("VIP_POINT_COEF");
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = keyToValue.get("VIP_DISC_FLG") == null ? "Y" : keyToValue.get("VIP_DISC_FLG").toString();
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = keyToValue.get("HEAD_DISC_FLG") == null ? "Y" : keyToValue.get("HEAD_DISC_FLG").toString();
                                }
                                // With location pricing on, the cigarette location is used when
                                // the header has a cigarette org; otherwise the terminal's
                                // location is used.
                                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {
                                    Map<String, BigDecimal> sellingMapping = XposCampaignUtility.getLocSellingPrice(
                                            XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0 ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId,
                                            XposGlobal.xposlogic.xposmas.vipID,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.pluId,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
                                    // sellingMapping must contain "retailNetPrice"; a missing key
                                    // leaves both prices null.
                                    BigDecimal sellingPrice = sellingMapping.get("retailNetPrice");
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = sellingPrice;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = sellingPrice;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = sellingMapping.get("retailMinPrice");
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = "";
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = sellingPrice;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = sellingPrice;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr;
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum;
                                } else {
                                    SellingPriceBean sellingPriceBean;
                                    // With appSettingPluprice "Y" the five stock attributes take
                                    // part in the price lookup; otherwise only the stock id does.
                                    if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPluprice)) {
                                        sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(XposGlobal.xposlogic.xposSetting.orgId,
                                                XposGlobal.xposlogic.xposSetting.locId,
                                                XposGlobal.xposlogic.xposmas.vipID,
                                                getDocDate(),
                                                XposGlobal.xposlogic.xposmas.vipClassId,
                                                currId,
                                                currRate,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineType,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                                BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
                                    } else {
                                        sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(XposGlobal.xposlogic.xposSetting.orgId,
                                                XposGlobal.xposlogic.xposSetting.locId,
                                                XposGlobal.xposlogic.xposmas.vipID,
                                                getDocDate(),
                                                XposGlobal.xposlogic.xposmas.vipClassId,
                                                currId,
                                                currRate,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.lineType,
                                                XposGlobal.xposlogic.xposline.structEpbPosLine.stkId,
                                                BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
                                    }
                                    // A missing net price counts as zero, and a missing or zero
                                    // list price falls back to the net price, so both prices are
                                    // set before rounding.
                                    BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice();
                                    BigDecimal listPrice = sellingPriceBean.getListPrice() == null || ZERO.compareTo(sellingPriceBean.getListPrice()) == 0 ? netPrice : sellingPriceBean.getListPrice();
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposArith.getRoundPrice(listPrice);
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposArith.getRoundPrice(netPrice);
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposArith.getRoundPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());
                                    // The bean's discount is kept when its discNum equals the net
                                    // discount of its discChr. Otherwise discNum is derived from
                                    // list and net price, and discChr is written as that number
                                    // plus "%", so 80 becomes "80%".
                                    if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = sellingPriceBean.getDiscNum();
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = sellingPriceBean.getDiscChr();
                                    } else {
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = Calculator.getDiscNum(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice, XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposline.structEpbPosLine.discNum + "%";
                                    }
                                    // The pb fields record the raw price-lookup result, including
                                    // the campaign id, before any rounding.
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = sellingPriceBean.getListPrice();
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = sellingPriceBean.getNetPrice();
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr = sellingPriceBean.getDiscChar();
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum = sellingPriceBean.getDiscNum();
                                }
                            }
                            // Line totals are recalculated after the price change, lineTotal
                            // first, then the after-discount total.
                            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                            isRefresh = true;
                        }
                    }
                } else {
                    // Without a VIP change, no prices move; the lines only receive the header's
                    // transaction type.
                    for (int i = 0; i < listSize; i++) {
                        XposGlobal.xposlogic.getXposline(i);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = transType;
                        isRefresh = true;
                    }
                }
                // With appSettingCalcampay "Y", campaign calculation is only marked as pending
                // through calCamStatus "A"; otherwise it runs now through
                // XposCampaignUtility.callCampaign.
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)) {
                    XposGlobal.xposlogic.xposmas.calCamStatus = "A";
                } else {
                    XposCampaignUtility.callCampaign(false);
                }
                // Header totals are recalculated last, after line prices and campaigns have
                // settled.
                XposDocumentUtility.calDocumentMasTotal();
            }
            return isRefresh;
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage());
            return isRefresh;
        }
    }

    /**
     * True when the mc group has at least one item that fits this stock. An item with a blank
     * STK_ID covers any stock; otherwise the stock and each attribute the item sets must match.
     * Blank brand and category columns match anything. The parameters are bound in placeholder
     * order; errors are logged and give false.
     */
    public static boolean checkMcGroup(String orgId, String mcgrpId, String stkId, String stkattr1,
                                       String stkattr2, String stkattr3, String stkattr4, String stkattr5,
                                       String brandId, String cat1Id, String cat2Id , String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id) {
        try {
            // The query selects only STK_ID because the caller needs nothing beyond whether a row
            // exists.
            List<Object> beans = LocalPersistence.getResultList(PosMcGrpItem.class,
                                           "SELECT STK_ID FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? AND ((STK_ID IS NULL OR STK_ID = '' OR (STK_ID = ? AND (STKATTR1 ='' OR STKATTR1 IS NULL OR STKATTR1 = ?) AND (STKATTR2 ='' OR STKATTR2 IS NULL OR STKATTR2 = ?) AND (STKATTR3 ='' OR STKATTR3 IS NULL OR STKATTR3 = ?) AND (STKATTR4 ='' OR STKATTR4 IS NULL OR STKATTR4 = ?) AND (STKATTR5 ='' OR STKATTR5 IS NULL OR STKATTR5 = ?)))"
                                                          + " AND (BRAND_ID IS NULL OR BRAND_ID = '' OR BRAND_ID = ?) AND (CAT1_ID IS NULL OR CAT1_ID = '' OR CAT1_ID = ?) AND (CAT2_ID IS NULL OR CAT2_ID = '' OR CAT2_ID = ?) AND (CAT3_ID IS NULL OR CAT3_ID = '' OR CAT3_ID = ?) AND (CAT4_ID IS NULL OR CAT4_ID = '' OR CAT4_ID = ?) AND (CAT5_ID IS NULL OR CAT5_ID = '' OR CAT5_ID = ?) AND (CAT6_ID IS NULL OR CAT6_ID = '' OR CAT6_ID = ?) AND (CAT7_ID IS NULL OR CAT7_ID = '' OR CAT7_ID = ?) AND (CAT8_ID IS NULL OR CAT8_ID = '' OR CAT8_ID = ?))"
                    , new Object[]{mcgrpId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id});
            if (beans == null || beans.isEmpty()) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable ex) {
            LOG.error("Check mc group failed!", ex);
            return false;
        }
    }

    /**
     * Checks a new quantity for the line at index, or for every line when all is true, through the
     * private checkChangeQty. all is unboxed, so it must not be null.
     */
    public static synchronized boolean checkChangeQty(Boolean all, BigDecimal qty, int index) {
        int listSize = XposGlobal.xposlogic.xposlineList.size();
        // An empty line list is never a valid target and gives false.
        if (listSize <= 0) return false;
        // With all set, the first line that fails stops the check and gives false.
        if (all) {
            for (int i = 0; i < listSize; i++) {
                if (!checkChangeQty(qty, i)) return false;
            }
            return true;
        }
        return checkChangeQty(qty, index);
    }

    /**
     * Works out the current line's discount again from its prices. The caller must have loaded the
     * line into the shared cursor. With appSettingDiscPriceSetId "Y", a list price below the net
     * price is first raised to the net price, so the discount is never negative. A zero list price
     * takes the default discount from the settings; otherwise Calculator.getDiscNum(list, net) is
     * used, and discChr is that number plus "%".
     */
    public static synchronized void setDisc() {
        try {
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingDiscPriceSetId)
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.compareTo(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice) < 0) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;
            }
            // Both values of discCalType take the same path here; the setting only changes how the
            // discount number is read in other methods.
            if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.compareTo(ZERO) == 0) {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                } else {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = Calculator.getDiscNum(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice, XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposline.structEpbPosLine.discNum + "%";
                }
            } else {
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.compareTo(ZERO) == 0) {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                } else {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = Calculator.getDiscNum(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice, XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposline.structEpbPosLine.discNum + "%";
                }

            }
        } catch (Throwable ex) {
            LOG.error("Set discount failed", ex);
        }
    }

    /**
     * Sets the current line's netPrice from listPrice and discNum. Under discCalType "A", discNum
     * is the percentage taken off: list 200 with discNum 20 gives 200 × 0.80 = 160. Otherwise
     * discNum is the percentage charged: list 200 with discNum 80 also gives 160. The quotient
     * keeps 10 places, rounded half up, before XposArith.getRoundPrice.
     */
    public static synchronized void setNetPriceByDiscPercentage() {
        try {
            if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.multiply(BigDecimal.ONE.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            } else {
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP)));
            }
        } catch (Throwable ex) {
            LOG.error("Set net price by discount percentage Failed", ex);
        }
    }

    /**
     * Same formulas as setNetPriceByDiscPercentage, for given values and without touching any
     * line; any error, such as a null argument, returns zero.
     */
    public static synchronized BigDecimal getNetPriceByDiscPercentage(BigDecimal listPrice, BigDecimal discNum) {
        try {
            if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                return XposArith.getRoundPrice(listPrice.multiply(BigDecimal.ONE.subtract(discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            } else {
                return XposArith.getRoundPrice(listPrice.multiply(discNum.divide(XposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP)));
            }
        } catch (Throwable ex) {
            return ZERO;
        }
    }


    /**
     * netPrice becomes lineTotalAftDisc / stkQty, kept to 10 places rounded half up, then rounded
     * with getRoundPrice. Example: 100 / 4 gives 25. A null total counts as 0 and a null quantity
     * as 1. A zero quantity throws; the error is logged and netPrice keeps its old value.
     */
    public static synchronized void setNetPriceByLineTotalAftDisc() {
        try {
            XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposArith.getRoundPrice((XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc == null ? ZERO : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc).divide(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty == null ? BigDecimal.ONE : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, 10, BigDecimal.ROUND_HALF_UP));
        } catch (Throwable ex) {
            LOG.error("Set total price by line failed", ex);
        }
    }


    /**
     * Always returns "", without looking at any data.
     */
    public static synchronized String getXposBussinessControlApproveEmpId() {
        String approveEmpId = "";
        return approveEmpId;
    }

    /**
     * Returns the class-specific redemption rate for a number of points, falling back to
     * appSettingRedeemRatio when classId is blank, point is null or no row fits. A row fits when
     * point lies within its PTS_FROM..PTS_TO band, where a null bound is open but at least one
     * bound must be set. Example: bands 0..999 at rate 0.01 and 1000 and above at 0.02 give 0.02
     * for 1500 points.
     */
    public static synchronized BigDecimal getVipRedeemRatio(String orgId, String classId, BigDecimal appSettingRedeemRatio, BigDecimal point) {
        if (classId == null || classId.isEmpty() || point == null) {
            return appSettingRedeemRatio;
        } else {
            // No ORDER BY is given, so if bands overlap, the first row the database returns
            // decides.
            List<Object> entities = LocalPersistence.getResultList(PosRedemptionRate.class,
                                           "SELECT * FROM POS_REDEMPTION_RATE WHERE CLASS_ID = ? AND ORG_ID = ? AND REDEMPTION_RATE IS NOT NULL AND (PTS_FROM IS NULL OR PTS_FROM <= ?) AND (PTS_TO IS NULL OR PTS_TO >= ?) AND (PTS_FROM IS NOT NULL OR PTS_TO IS NOT NULL)",
                    new Object[]{classId, orgId, point, point});
            if (entities == null || entities.isEmpty()) {
                return appSettingRedeemRatio;
            } else {
                return ((PosRedemptionRate) entities.get(0)).getRedemptionRate();
            }
        }
    }

    /**
     * Returns the point coefficient for a net amount on a date, and only for birthday type 'A';
     * every other type returns 1. The first POINTCOEF row, by ascending POINT_COEF, whose date
     * range and FROM_AMT..TO_AMT band contain the date and amount is used. If none fits,
     * birthdayRatio is returned. Errors are logged and give 1.
     */
    public static synchronized BigDecimal getPointCoef(Date currDate, BigDecimal netAmt, Character calVipBirthdayPtsType, BigDecimal birthdayRatio) {
        try {
            if (!(new Character('A').equals(calVipBirthdayPtsType))) {
                return BigDecimal.ONE;
            }
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String currDateString = yyyyMMddSimpleDateFormat.format(currDate);
            // Example: netAmt 300 with rows for bands 0..500 at coefficient 2 and 200..1000 at 3
            // picks 2, the smaller coefficient, because of the ascending order.
            List<Object> entities = LocalPersistence.getResultList(
                    Pointcoef.class,
                    "SELECT * FROM POINTCOEF WHERE TO_CHAR(START_DATE, 'yyyyMMdd') <= ? "
                    + " AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? AND FROM_AMT <= ? AND TO_AMT >= ? ORDER BY POINT_COEF ASC",
                    new Object[]{
                        currDateString,
                        currDateString,
                        netAmt,
                        netAmt
                    }
            );
            if (entities == null || entities.isEmpty()) {
                return birthdayRatio;
            }
            // A row with a null coefficient counts as 1.
            BigDecimal pointCoef = ((Pointcoef) entities.get(0)).getPointCoef() == null ? BigDecimal.ONE : ((Pointcoef) entities.get(0)).getPointCoef();
            Character birthdayPointPolicy = ((Pointcoef) entities.get(0)).getBirthdayPointPolicy();
            // Same policy rule as refreshTotalPtsAmtByDoublepoints: 'A' gives vipPointCoef ×
            // pointCoef, 'C' gives the larger of birthdayRatio and that product, and any other
            // value gives pointCoef × birthdayRatio. Example: coefficient 2, vipPointCoef 1.5 and
            // birthdayRatio 4 give 3, 4 or 8.
            return new Character('A').equals(birthdayPointPolicy)
                    ? XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(pointCoef)
                    : new Character('C').equals(birthdayPointPolicy) ? (birthdayRatio.compareTo(XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(pointCoef)) > 0 ? birthdayRatio : XposGlobal.xposlogic.xposVip.vipPointCoef.multiply(pointCoef)) : pointCoef.multiply(birthdayRatio);
        } catch (Throwable ex) {
            LOG.error(ex);
            return BigDecimal.ONE;
        }
    }

    /**
     * Finds VIP_POINT_COEF, VIP_DISC_FLG and HEAD_DISC_FLG for a stock from up to three sources,
     * in order, each gated by its own setting: PLUMAS (matched on the attributes as well),
     * STKMAS_ORG for the org, then STKMAS. The first source that returns a row wins. If no enabled
     * source has a row, the method returns null rather than an empty map.
     */
    public static synchronized Map<String, Object> getStkInfo(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
        // Blank attributes and "*" are treated alike: they match rows whose attribute is null,
        // empty or "*". Example: attribute 1 "RED" with the others blank binds [stkId, "RED"] and
        // matches rows whose other four attributes are blank or "*".
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPluDiscCoef)) {
            // attribute values are bound in the same order as their conditions appear
            List<Object> params = new ArrayList<Object>();
            params.add(stkId);
            for (String stkattr : new String[]{stkattr1, stkattr2, stkattr3, stkattr4, stkattr5}) {
                if (!(stkattr == null || stkattr.length() == 0 || "*".equals(stkattr))) {
                    params.add(stkattr);
                }
            }
            List<Object> entities = LocalPersistence.getResultList(
                    Plumas.class,
                    "SELECT VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG FROM PLUMAS WHERE STK_ID = ? "
                    + (stkattr1 == null || stkattr1.length() == 0 || "*".equals(stkattr1) ? "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*')" : "AND STKATTR1 = ? ")
                    + (stkattr2 == null || stkattr2.length() == 0 || "*".equals(stkattr2) ? "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*')" : "AND STKATTR2 = ? ")
                    + (stkattr3 == null || stkattr3.length() == 0 || "*".equals(stkattr3) ? "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*')" : "AND STKATTR3 = ? ")
                    + (stkattr4 == null || stkattr4.length() == 0 || "*".equals(stkattr4) ? "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*')" : "AND STKATTR4 = ? ")
                    + (stkattr5 == null || stkattr5.length() == 0 || "*".equals(stkattr5) ? "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*')" : "AND STKATTR5 = ? ")
                    ,
                    params.toArray()
            );
            // Only the first PLUMAS row is used when several match.
            if (entities != null && !entities.isEmpty()) {
                columnToValueMapping.put("VIP_POINT_COEF", ((Plumas) entities.get(0)).getVipPointCoef());
                columnToValueMapping.put("VIP_DISC_FLG", ((Plumas) entities.get(0)).getVipDiscFlg());
                columnToValueMapping.put("HEAD_DISC_FLG", ((Plumas) entities.get(0)).getHeadDiscFlg());
                return columnToValueMapping;
            }
        }
        // Reached when PLUMAS is disabled or has no matching row.
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingStkmasOrgDiscCoef)) {
            List<Object> entities = LocalPersistence.getResultList(
                    StkmasOrg.class,
                    "SELECT VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ?",
                    new Object[]{
                        stkId,
                        orgId
                    }
            );
            if (entities != null && !entities.isEmpty()) {
                columnToValueMapping.put("VIP_POINT_COEF", ((StkmasOrg) entities.get(0)).getVipPointCoef());
                columnToValueMapping.put("VIP_DISC_FLG", ((StkmasOrg) entities.get(0)).getVipDiscFlg());
                columnToValueMapping.put("HEAD_DISC_FLG", ((StkmasOrg) entities.get(0)).getHeadDiscFlg());
                return columnToValueMapping;
            }
        }
        // Last source: the stock master row itself.
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingStkmasDiscCoef)) {
            List<Object> entities = LocalPersistence.getResultList(
                    Stkmas.class,
                    "SELECT VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG FROM STKMAS WHERE STK_ID = ?",
                    new Object[]{
                        stkId
                    }
            );
            if (entities != null && !entities.isEmpty()) {
                columnToValueMapping.put("VIP_POINT_COEF", ((Stkmas) entities.get(0)).getVipPointCoef());
                columnToValueMapping.put("VIP_DISC_FLG", ((Stkmas) entities.get(0)).getVipDiscFlg());
                columnToValueMapping.put("HEAD_DISC_FLG", ((Stkmas) entities.get(0)).getHeadDiscFlg());
                return columnToValueMapping;
            }
        }
        return null;
    }

    /**
     * Parses appSettingOverPay as an amount after removing thousands commas, so "1,000" gives
     * 1000. A blank, unparseable or negative value gives null, so callers can tell "no limit set"
     * from zero.
     */
    public static synchronized BigDecimal getOverpayAmount() {
        try {
            if (XposGlobal.xposlogic.xposSetting.appSettingOverPay == null || XposGlobal.xposlogic.xposSetting.appSettingOverPay.length() == 0) {
                return null;
            }
            BigDecimal overpayAmount = new BigDecimal(XposGlobal.xposlogic.xposSetting.appSettingOverPay.replaceAll(",", ""));
            return overpayAmount.compareTo(ZERO) < 0 ? null : overpayAmount;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * True only when appSettingNoChangeCont is "Y", appSettingNoChangeId is set, and a STKMAS row
     * exists for that id with LINE_TYPE "N" or "C". Any failure gives false.
     */
    public static synchronized boolean canExcessPayAmt() {
        try {
            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingNoChangeCont)
                    || XposGlobal.xposlogic.xposSetting.appSettingNoChangeId == null
                    || "".equals(XposGlobal.xposlogic.xposSetting.appSettingNoChangeId)) {
                return false;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')",
                    Arrays.asList(new Object[]{XposGlobal.xposlogic.xposSetting.appSettingNoChangeId})
            );
            if (stkmas != null) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Returns how much was received beyond the receivable. It needs three things: some payment
     * line has excessFlg "Y", the rounding amount is zero, and receivable is less than receive
     * minus change. Example: receivable 95, receive 100 and change 0 give 5. In every other case,
     * and when excess payment is not allowed, the result is zero. It is never negative.
     */
    public static synchronized BigDecimal excessPayAmt() {
        if (!XposCommonUtility.canExcessPayAmt()) {
            return ZERO;
        }
        boolean isFindEecessFlg = false;
        // The loop moves the shared xpospay cursor and stops at the first payment line that allows
        // excess.
        for (int i = 0; i < XposGlobal.xposlogic.xpospayList.size(); i++) {
            XposGlobal.xposlogic.getXpospay(i);
            if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.excessFlg)) {
                isFindEecessFlg = true;
                break;
            }
        }
        BigDecimal excessAmt = isFindEecessFlg
                && XposGlobal.xposlogic.xposmas.RoundAmt.compareTo(ZERO) == 0
                && XposGlobal.xposlogic.xposmas.receivable.compareTo(XposGlobal.xposlogic.xposmas.receive.subtract(XposGlobal.xposlogic.xposmas.change)) < 0
                ? XposGlobal.xposlogic.xposmas.receive.subtract(XposGlobal.xposlogic.xposmas.receivable)
                : ZERO;
        return excessAmt.compareTo(ZERO) > 0 ? excessAmt : ZERO;
    }

    /**
     * Removes the last payment line, searching from the end, that matches pmId, an amount equal by
     * compareTo, and a reference that is either blank on both sides or equal. Only one line is
     * removed, even when several match. pmId and payMoney must not be null. The shared xpospay
     * cursor is left on the last line examined.
     */
    public static void removePospayFromList(String pmId, BigDecimal payMoney, String payRef) {
        int paySize = XposGlobal.xposlogic.xpospayList.size();
        for (int i = paySize - 1; i >= 0; i--) {
            XposGlobal.xposlogic.xpospay = XposGlobal.xposlogic.xpospayList.get(i);
            if (pmId.equals(XposGlobal.xposlogic.xpospay.structXpospay.pmId)
                    && payMoney.compareTo(XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney) == 0
                    && ((payRef == null || payRef.length() == 0) && ((XposGlobal.xposlogic.xpospay.structXpospay.payRef == null || XposGlobal.xposlogic.xpospay.structXpospay.payRef.length() == 0)) || payRef != null
                    && payRef.length() != 0 && payRef.equals(XposGlobal.xposlogic.xpospay.structXpospay.payRef))) {
                XposGlobal.xposlogic.xpospayList.remove(i);
                break;
            }
        }
    }

    /**
     * Returns the first payment method, in posPayMethods order, whose reference type is null or
     * equal to 'A' and whose changeFlg equals YES. loadPayments must have filled the list; with no
     * such method the result is null.
     */
    public static PosPayMethod getDefaultCashPaymethod() {
        int size = XposGlobal.xposlogic.posPayMethods.size();
        for (int i = 0; i < size; i++) {
            PosPayMethod posPayMethod = XposGlobal.xposlogic.posPayMethods.get(i);
            if ((posPayMethod.getRefType() == null || posPayMethod.getRefType().equals('A')) && YES.equals(posPayMethod.getChangeFlg())) {
                return posPayMethod;
            }
        }
        return null;
    }

    /**
     * True when appSettingVipdiscr is "Y" and some line with a stock is of type "X"; in every
     * other case, false.
     */
    public static synchronized boolean doProhibitVipdisc() {
        int listSize = XposGlobal.xposlogic.xposlineList.size();
        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingVipdiscr)) {
            for (int i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);

                if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sums lineHeadAmt over the lines that share in a head discount. Such a line has headFlg "Y",
     * and either no discount type, discount type "N", or another discount type whose reason allows
     * head discounts. distributeHeadDiscToLine uses the same test. Errors give zero.
     */
    public static synchronized BigDecimal getTotalHeadAmt() {
        try {
            BigDecimal totalHeadAmtTmp = ZERO;
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            for (int i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg != null && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)
                        && (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)
                        || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) == false
                        && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg))) {
                    totalHeadAmtTmp = totalHeadAmtTmp.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt);
                }
            }
            return totalHeadAmtTmp;
        } catch (Throwable ex) {
            return ZERO;
        }
    }

    /**
     * Searches line-total combinations for the smallest sum that reaches totalAmt.
     * minAmtOverTotalAmt carries the best sum so far, with zero meaning none. An exact hit returns
     * at once. Pair sums that still fall short are merged into a new, shorter list and searched
     * again recursively. Example: totalAmt 100 with [60, 30, 50]: 60+30 is 90, short, and
     * searching [90, 50] finds 140; 60+50 gives 110, which is smaller; 30+50 is 80, and searching
     * [80, 60] finds 140 again; so the result is 110.
     */
    public static synchronized BigDecimal getMinHeadTotalAmt(BigDecimal totalAmt, List<BigDecimal> lineTotalList, BigDecimal minAmtOverTotalAmt) {
        try {
            int size = lineTotalList.size();
            // An empty list returns zero, the same value as "no combination reaches totalAmt".
            if (size == 0) {
                return ZERO;
            }
            for (int i = 0; i < size; i++) {
                BigDecimal currAmt = lineTotalList.get(i);
                // Comparison is by compareTo, so 100 and 100.00 both count as an exact hit.
                if (currAmt.compareTo(totalAmt) == 0) {
                    minAmtOverTotalAmt = currAmt;
                    return minAmtOverTotalAmt;
                } else if (currAmt.compareTo(totalAmt) > 0) {
                    if (minAmtOverTotalAmt.compareTo(ZERO) == 0) {
                        minAmtOverTotalAmt = currAmt;
                    } else if (currAmt.compareTo(minAmtOverTotalAmt) < 0) {
                        minAmtOverTotalAmt = currAmt;
                    }
                } else {
                    // Only partners after i are paired, so each pair is formed once per level.
                    for (int j = i + 1; j < size; j++) {
                        BigDecimal currAmt2 = currAmt.add(lineTotalList.get(j));
                        if (currAmt2.compareTo(totalAmt) >= 0) {
                            if (minAmtOverTotalAmt.compareTo(ZERO) == 0) {
                                minAmtOverTotalAmt = currAmt2;
                            } else if (currAmt2.compareTo(minAmtOverTotalAmt) < 0) {
                                minAmtOverTotalAmt = currAmt2;
                            }
                        } else {
                            // The new list puts the pair's sum first, followed by every other
                            // amount, which lets the recursion build sums of three or more lines.
                            List<BigDecimal> newlineTotalList = new ArrayList<BigDecimal>();
                            newlineTotalList.add(currAmt2);
                            for (int k = 0; k < size; k++) {
                                if (k != i && k != j) {
                                    newlineTotalList.add(lineTotalList.get(k));
                                }
                            }
                            BigDecimal tmpMinAmtOverTotalAmt = getMinHeadTotalAmt(totalAmt, newlineTotalList, minAmtOverTotalAmt);
                            // The recursive result is adopted only when it is positive and
                            // improves on the current best.
                            if (
                                    minAmtOverTotalAmt.compareTo(ZERO) == 0 || (tmpMinAmtOverTotalAmt.compareTo(minAmtOverTotalAmt) < 0)
                                    ) {
                                if (tmpMinAmtOverTotalAmt.compareTo(ZERO) > 0) {
                                    minAmtOverTotalAmt = tmpMinAmtOverTotalAmt;
                                }
                            }
                        }
                    }
                }
            }
            return minAmtOverTotalAmt;
        } catch (Throwable throwable) {
            return ZERO;
        }
    }

    /**
     * Returns the total VIP discount amount over the lines and writes each line's vipDisc. It
     * returns zero when the header has no vipID, and it returns early, before touching any line,
     * when the VIP rate is null or equals defDiscNum, which stands for no discount.
     */
    public static synchronized BigDecimal calVipDiscTotalAmt() {
        try {
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            BigDecimal vipDisc = XposGlobal.xposlogic.xposVip.vipDisc;
            // The header takes the VIP's rate before the early returns, so it is updated even when
            // no amount is worked out.
            XposGlobal.xposlogic.xposmas.vipDisc = vipDisc;
            if ((XposGlobal.xposlogic.xposmas.vipID == null) || ("".equals(XposGlobal.xposlogic.xposmas.vipID))) {
                return ZERO;
            }
            BigDecimal vipDiscAmt = ZERO;
            if (((vipDisc == null) || (vipDisc.compareTo(XposGlobal.xposlogic.xposSetting.defDiscNum) == 0))) {
                return vipDiscAmt;
            }

            for (int i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                // A line gets the default rate, meaning no VIP discount, when appSettingNoVipDisc
                // is "Y" and the line already has another discount type, or when redeem
                // calculation "B" applies to an "X" line. Every other line gets the VIP rate.
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingNoVipDisc) && !"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)) {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                } else if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemCal) && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                } else {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = vipDisc;
                }
                // A line counts toward the amount when it was not blocked above, is of type "S" or
                // "N" (or "X" under redeem calculation "A"), has vipDiscFlg "Y", and has either no
                // discount type, type "N", or a reason that allows VIP discounts.
                if (("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingNoVipDisc) && !"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)) == false
                        && XposGlobal.xposlogic.xposline.structEpbPosLine.lineType != null
                        && (("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) || ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) || ("A".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemCal) && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)))
                        && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg) && (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)) || ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) == false && ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonVipDiscFlg))))) {

                    // Under discCalType "A" the rate is the percentage taken off: qty 2, netPrice
                    // 50 and rate 10 give 2 × 50 × 0.10 = 10. Otherwise the rate is the percentage
                    // charged: rate 90 gives 2 × 50 × (100 − 90)/100 = 10. Rounding mode 4 is
                    // BigDecimal.ROUND_HALF_UP, at 10 places.
                    BigDecimal vipDiscLineAmt = "A".equals(XposGlobal.xposlogic.xposSetting.discCalType)
                            ? XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.multiply(
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice
                            ).multiply(
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc.divide(XposConstants.HUNDRED, 10, 4)
                            ) : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice).multiply(
                            (XposConstants.HUNDRED.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc)).divide(XposConstants.HUNDRED, 10, 4));

                    vipDiscAmt = vipDiscAmt.add(vipDiscLineAmt);
                }
            }

            return vipDiscAmt;
        } catch (Throwable ex) {
            LOG.error("Get Vip disc total amt failed!", ex);
            return ZERO;
        }
    }

    /**
     * Resets the header and every line to the default discount number and sets each line's
     * vipDiscFlg to "N", so calVipDiscTotalAmt will count no line until the flags are set again.
     * An error is logged and returns false.
     */
    public static synchronized Boolean clearVipDisc() {
        try {
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            XposGlobal.xposlogic.xposmas.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
            for (int i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = "N";
            }
        } catch (Throwable ex) {
            LOG.error("Clear Vip disc failed!", ex);
            return false;
        }
        return true;
    }

    /**
     * The bundle is an instance field, loaded each time an instance is created; the static methods
     * build a new XposCommonUtility whenever they need a message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());

    /**
     * Distribute header discount to each line.
     * 
     * - Distribute head discount to corresponding line by get line amount, then take line amount divide by line total amount. 
     * the remaining amount will distribute to the end of line 
     * 
     */
    public static synchronized boolean distributeHeadDiscToLine(BigDecimal totalheaddisc, String headMcId) {
        try {
            // Declare
            BigDecimal proportionAmt = ZERO;
            // totalDistributedAmt tracks the rounded shares handed out, so that the rounding
            // remainder can be found afterwards.
            BigDecimal totalDistributedAmt = ZERO;

            // Get Max Size for Listing
            int lastIndex = 0;
            // lastIndex remembers the last line that received a share; the rounding remainder is
            // charged to that line.
            int listSize = XposGlobal.xposlogic.xposlineList.size();

            // If no head discount make this default value
            if (totalheaddisc.compareTo(ZERO) == 0) {

                // Reset line dis
                for (int i = 0; i < listSize; i++) {
                    // With no head discount, every line's campaign total and campaign price simply
                    // repeat its after-discount total and net price.
                    XposGlobal.xposlogic.getXposline(i);
                    // Set to Disc = NetPrice
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;

                    // Set to Disc Unit Price = Unit Price (NetPrice)
                    XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;

                }

            } else {

                // Loop Line List
                for (int i = 0; i < listSize; i++) {
                    // Set tmp line
                    XposGlobal.xposlogic.getXposline(i);

                    // Check whether the line takes part in the head discount
                    if ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)
                            && (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null
                            || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)
                            || !"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)
                            && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg))) {

                        // Get Line Total
                        // Get Head Discount Amount
                        lastIndex = i;
                        // Each share is lineHeadAmt / totalHeadAmt × totalheaddisc, with the ratio
                        // kept to 10 places, half up. xposmas.totalHeadAmt must be non-zero and
                        // should equal the sum that getTotalHeadAmt returns. Example: three lines
                        // of head amount 10 and a discount of 10 give shares of 3.333…; if each
                        // rounds to 3.33, the shares total 9.99, and the 0.01 left over comes off
                        // the last line.
                        proportionAmt = XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt.divide(XposGlobal.xposlogic.xposmas.totalHeadAmt, 10, 4).multiply(totalheaddisc);
                        // Each share is rounded on its own, which is why the total can differ from
                        // totalheaddisc and needs the remainder step.
                        proportionAmt = XposArith.getRoundLineTotalAftDisc(proportionAmt);
                        // The running total uses the rounded shares, so the remainder exactly
                        // closes the gap.
                        totalDistributedAmt = totalDistributedAmt.add(proportionAmt);

                        // Adjust Cam Total
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.subtract(proportionAmt);

                        // Adjust Cam Price
                        // Adjust Line Unit Price
                        XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal.divide(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, 10, 4));


                    } else {

                        // Adjust Cam Total
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;

                        // Set to Disc Unit Price = Unit Price (NetPrice)
                        XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;

                    }
                }

                // Add the remaining amount to the last distributed line
                if (totalheaddisc.compareTo(totalDistributedAmt) != 0) {
                    // Initial Line Data
                    XposGlobal.xposlogic.getXposline(lastIndex);

                    // Adjust Cam Total
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal = XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal.subtract(totalheaddisc.subtract(totalDistributedAmt));

                    // Adjust Cam Price
                    // Adjust Line Unit Price
                    XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal.divide(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, 10, 4));
                }
            }

            // Return Result
            return true;
        } catch (Throwable ex) {
            // A failure is logged and returns false; lines already processed keep their new
            // campaign totals.
            LOG.error("Distribute head discount failed!", ex);
            return false;
        }
    }

       /**
        * True only when isCustDisp is "Y" and custDispPort is not the empty string.
        */
       public static synchronized boolean enableCustomerDisp() {
        // Check if to enable customer display
        if (!"Y".equals(XposGlobal.xposlogic.xposSetting.isCustDisp)) {
            return false;
        }

        // Check customer display port
        if ("".equals(XposGlobal.xposlogic.xposSetting.custDispPort)) {
            return false;
        }

        // If here then have customer display to display
        return true;
    }
   
    /**
     * Assign default value to transaction header
     */
    public static synchronized void defValueToPosmas() {

        try {

            // Below assign the default value received
            XposGlobal.xposlogic.xposSetting.getCurrentMasNo(false, XposCommonUtility.getDocDate());
            // A new document always starts as transaction type "A".
            XposGlobal.xposlogic.xposmas.transType = "A";
           
            // The login shop employee becomes the document's first employee only when the manager
            // prompt setting is off or unset; otherwise empId1 is left as it was.
            if (XposGlobal.xposlogic.xposSetting.appSettingPromptmgrFlg == null || "N".equals(XposGlobal.xposlogic.xposSetting.appSettingPromptmgrFlg)) {
                XposGlobal.xposlogic.xposmas.empId1 = XposGlobal.xposlogic.xposSetting.loginShopEmpId;
                XposGlobal.xposlogic.xposmas.empName1 = XposGlobal.xposlogic.xposSetting.loginShopEmpName;
            }


            // getCurrentMasNo above must have refreshed masNo before it is copied here, and the
            // document ID below needs both this number and the date set on the next step.
            XposGlobal.xposlogic.xposmas.masNo = XposGlobal.xposlogic.xposSetting.masNo;

            // Update document date time
            XposGlobal.xposlogic.xposmas.docDate = XposCommonUtility.getDocDate();

            // Update document ID
            XposGlobal.xposlogic.xposmas.docId = XposCommonUtility.getDocIdForNewDocument(false, XposGlobal.xposlogic.xposmas.docDate, XposGlobal.xposlogic.xposmas.masNo);

        } catch (Exception ex) {
            LOG.error(ex);
        }
    }

    

    public static synchronized boolean checkBeanOverColumnLength(Object bean) {
        try {
            // getDeclaredFields lists the bean class's own fields only.
            Field[] fields = bean.getClass().getDeclaredFields();
            for (Field field : fields) {
                String fieldname = field.getName();

                Annotation fieldAnnotation = field.getAnnotation(Column.class);
                if (fieldAnnotation != null) {
                    Object value = PropertyUtils.getProperty(bean, fieldname);
                    // isOverColumnLength is an instance method, so a throwaway instance is created
                    // for each field.
                    if (new XposCommonUtility().isOverColumnLength(bean.getClass(), fieldname, value)) {
                        String msg = "Length of the string exceeds the limit";
                        LOG.debug("Length of the string exceeds the limit(" + bean.getClass().getSimpleName() + "." + fieldname + ":" + value + ")");
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * check if over staff's max discount
     */
    public static synchronized boolean checkOverDiscLimit(String empId, BigDecimal discNum) {

        // Checks a discount against the employee's MAX_DISC in this org. A blank id, an unknown
        // employee, or a limit that is null, 0 or 100 means no limit, and gives false.
        if (empId == null || empId.trim().length() == 0) {
            return false;
        }
        @SuppressWarnings("unchecked")
        List<Object> entities = LocalPersistence.getResultList(EpEmp.class,
                "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?",
                new Object[]{empId, XposGlobal.xposlogic.xposSetting.orgId});

        if (entities == null || entities.isEmpty()) {
            return false;
        }

        EpEmp epEmp = (EpEmp) entities.get(0);

        // Under discCalType "A" the numbers are percentages taken off, so a value above the limit
        // is too much: limit 20 with discount 25 gives true. Otherwise they are percentages
        // charged, so a value below the limit is too much: limit 80 with 75 gives true.
        if (epEmp != null && epEmp.getMaxDisc() != null
                && ZERO.compareTo(epEmp.getMaxDisc()) != 0
                && new BigDecimal(100).compareTo(epEmp.getMaxDisc()) != 0) {
            // The messages are used only for the debug log; callers see only the boolean.
            String msg68 = new XposCommonUtility().bundle.getString("STRING_MAX_OFFERS");
            String msg69 = new XposCommonUtility().bundle.getString("STRING_DISCOUNT");
            if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                // check above
                if (discNum.compareTo(epEmp.getMaxDisc()) > 0) {
                    LOG.debug(msg68 + " " + EpbSharedObjects.getLineNumberFormat().format(epEmp.getMaxDisc()) + "% " + msg69 + " --> " + EpbSharedObjects.getLineNumberFormat().format(discNum));
                    return true;
                }
            } else {
                // check below
                if (discNum.compareTo(epEmp.getMaxDisc()) < 0) {
                    LOG.debug(msg68 + " " + EpbSharedObjects.getLineNumberFormat().format(epEmp.getMaxDisc()) + "% " + msg69 + " --> " + EpbSharedObjects.getLineNumberFormat().format(discNum));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * check if to modify posline
     */
    public static synchronized boolean checkModifyPosline(String modifiedType, int index) {
        // Loads line index into the shared cursor and decides whether it may be changed. A line
        // with a campaign id can be changed only through modifiedType "A", or when
        // appSettingModifyCamItem is "Y". For modifiedType "A" or "C", a redeemed e-voucher line
        // with a reference number is locked while both e-voucher settings are "Y". Errors give
        // false.
        try {
            XposGlobal.xposlogic.getXposline(index);
            if (!"A".equals(modifiedType)
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null
                    && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)
                    && !"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingModifyCamItem)) {
                // have a campain no && not allow modify camp item variable
                return false;
            }

            // redeemed e-voucher line with a reference number

            if (("A".equals(modifiedType) || "C".equals(modifiedType))
                    && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)
                    && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemVoucherCont)
                    && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.refNo != null
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.refNo.length() != 0) {
                return false;
            }

            return true;
        } catch (Throwable throwable) {
            LOG.error(throwable);
            return false;
        }
    }


    /**
     * Get payment rounding type amount
     *
     * 1 : round up, 2 : round five, 3 : round down, 5 : truncate to ten, 6 : round nearest ten, others : round
     */
    public static synchronized BigDecimal getPayRoundingTypeAmt(String payRoundFlg, int payRoundType, BigDecimal mustPay) {

        // Check if pay margin flag
        if (payRoundFlg != null && "Y".equals(payRoundFlg)) {
            // Process the rounding
            BigDecimal mustPayAfterRound;
            // Types 4, 0 and any value not listed fall to the default branch. Every branch rounds
            // to headPoint, the header's decimal setting.
            switch (payRoundType) {
                case 1:
                    mustPayAfterRound = XposArith.roundUp(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 2:
                    mustPayAfterRound = XposArith.roundFive(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 3:
                    mustPayAfterRound = XposArith.roundDown(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 5:
                    mustPayAfterRound = XposArith.truncateToTen(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 6:
                    // Round nearest 10
                    mustPayAfterRound = XposArith.roundNearestTen(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                default:
                    mustPayAfterRound = XposArith.round(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
            }
            return mustPayAfterRound;
        } else {
            // Return the original amt if not rounding flag
            return mustPay;
        }
    }

    /**
     * Get the pay method if have Parameter : pmId
     */
    public static synchronized PosPayMethod getPayMethod(String pmId) {
        // Returns the pay method with this id in this org, but only if it is linked to the current
        // shop in POS_SHOP_PAY_METHOD; otherwise, or on error, it returns null.
        try {
           PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, 
                   "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? )", 
                   Arrays.asList(new Object[]{pmId, XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.shopId}));
           return posPayMethod;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Get a payment method name Parameter : orgId - Organization ID pmId - Payment method ID
     */
    public static synchronized String getPmName(String orgId, String pmId) {
        // Returns the payment method's name, or "" for a blank id, an unknown method or any error,
        // so that callers can print the result directly.
        try {
            if (pmId == null || pmId.length() == 0) {
                return "";
            }
            // Get payement name
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{pmId, orgId}));
            if (posPayMethod == null) {
                LOG.debug("pmId is empty");
            }
            return posPayMethod == null ? "" : posPayMethod.getName();
        } catch (Throwable throwable) {
            LOG.error("error getting payment", throwable);
            return "";
        }
    }

    /**
     * Finds a different payment method for a card reference whose prefix does not fit the current
     * method. It applies only when the current method has reference type 'B', REF_FLG 'Y' and a
     * PM_INIT_CHR prefix. If pmRefNo already starts with that prefix, it returns null, meaning
     * keep the current method. pmRefNo must not be null.
     */
    public static synchronized String getMatchPmId(String orgId, String shopId, String currPmId, String pmRefNo) {
        PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND REF_TYPE = 'B' AND REF_FLG = 'Y'", Arrays.asList(new Object[]{currPmId, orgId}));
        if (posPayMethod != null && posPayMethod.getPmInitChr() != null && posPayMethod.getPmInitChr().length() != 0) {
            if (pmRefNo.startsWith(posPayMethod.getPmInitChr())) {
                return null;
            } else {
                // Among the shop's type-'B' methods, those whose prefix starts pmRefNo are sorted
                // longest prefix first, so the most specific wins. Example: prefixes "4" and "45"
                // with reference "4567" pick the "45" method.
                String sql = "SELECT PM_ID FROM POS_PAY_METHOD WHERE (ORG_ID, PM_ID) IN (SELECT ORG_ID, PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? AND ORG_ID = ?) "
                        + "AND REF_TYPE = 'B' AND REF_FLG = 'Y' AND LENGTH(PM_INIT_CHR) > 0 AND ? LIKE PM_INIT_CHR||'%' "
                        + "ORDER BY LENGTH(PM_INIT_CHR) DESC";
                @SuppressWarnings("unchecked")
                List<Object> entities = LocalPersistence.getResultList(PosPayMethod.class, sql, new Object[]{shopId, orgId, pmRefNo});
                // No matching prefix also gives null, which callers cannot tell apart from "keep
                // the current method".
                if (entities.isEmpty()) {
                    return null;
                }
                return ((PosPayMethod) entities.get(0)).getPmId();
            }
        } else {
            return null;
        }
    }

    /**
     * Get print pay ref
     */
    public static synchronized String getPrintPayRef() {
        // Declare output string
        String output = "";
        // Builds the printable reference of the current xpospay line. Returns "" unless refFlg is
        // "Y" and payRef is non-blank. Reference type "A" prints the reference in full, and a
        // reference that already contains "****" is returned as it is.
        try {

            if (!"Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.refFlg)) {
                return output;
            }

            if (XposGlobal.xposlogic.xpospay.structXpospay.payRef == null
                    || XposGlobal.xposlogic.xpospay.structXpospay.payRef.trim().length() == 0) {
                return output;
            }

            // Check first the reference type
            // if All access
            if (XposGlobal.xposlogic.xpospay.structXpospay.refType.equals("A")) {
                // refType must not be null here; a null throws, and the catch turns it into "".
                output = XposGlobal.xposlogic.xpospay.structXpospay.payRef;
            } else if ((XposGlobal.xposlogic.xpospay.structXpospay.payRef != null
                    && XposGlobal.xposlogic.xpospay.structXpospay.payRef.trim().length() != 0)
                    && XposGlobal.xposlogic.xpospay.structXpospay.payRef.contains("****")) {
                return XposGlobal.xposlogic.xpospay.structXpospay.payRef;
            } else {
                // The other reference types are printed in four groups, read at positions 0–3,
                // 5–8, 10–13 and 15 to the end; positions 4, 9 and 14 are skipped. Each group is
                // shown when its cardNo flag is "Y" and replaced by "****" otherwise. Example:
                // "1234-5678-9012-3456" with flags Y, N, N, Y prints "1234********3456". A
                // reference shorter than these positions throws and gives "".
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg)) {
                    output += XposGlobal.xposlogic.xpospay.structXpospay.payRef.substring(0, 4);
                } else {
                    output += "****";
                }
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg)) {
                    output += XposGlobal.xposlogic.xpospay.structXpospay.payRef.substring(5, 9);
                } else {
                    output += "****";
                }
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg)) {
                    output += XposGlobal.xposlogic.xpospay.structXpospay.payRef.substring(10, 14);
                } else {
                    output += "****";
                }
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg)) {
                    output += XposGlobal.xposlogic.xpospay.structXpospay.payRef.substring(15, XposGlobal.xposlogic.xpospay.structXpospay.payRef.length());
                } else {
                    output += "****";
                }
            }
        } catch (Throwable ex) {
            LOG.error("Get pay ref failed!", ex);
            output = "";
        }

        // Return print pay ref
        return output;
    }

    

    

    /**
     * True when a local EP_USER row has this id; a blank id gives false.
     */
    public static synchronized boolean checkUserId(String userId) {
    
        
        if (userId == null || userId.length() == 0){
            return false;
        }
       
        @SuppressWarnings("unchecked")
        List<Object> entities = LocalPersistence.getResultList(EpUser.class, "SELECT USER_ID FROM EP_USER WHERE USER_ID = ?", new Object[]{userId});

        return (entities == null || entities.isEmpty()) ? false : true;
        
    }
    

    /**
     * Get sub method id
     *
     */
    public static synchronized String getSubPmId(String pmId) {
        // Returns subPmId from the first payment line with this pmId, or "" when the id is blank
        // or no line matches.
        if (pmId == null || pmId.length() == 0) {
            return "";
        }

        for (int i = 0; i < XposGlobal.xposlogic.xpospayList.size(); i++) {
            if (pmId.equals(XposGlobal.xposlogic.xpospayList.get(i).structXpospay.pmId)) {
                return XposGlobal.xposlogic.xpospayList.get(i).structXpospay.subPmId;
            }
        }
        return "";
    }

    /**
     * Get credit card number format
     */
    public static synchronized String getCardFormat(String orgId, int lenght) {
        // Builds a mask pattern for a card number of the given length: "#" marks a digit that is
        // shown and "*" a digit that is hidden, with a "-" after positions 4, 8 and 12. Returns
        // null on error.
        try {
            String cardFormat = "";
            int suffixLenght;

            // if 15-digit card
            if (lenght == 15) {
                // 15-digit cards show their last 3 digits; all other lengths show the last 4.
                suffixLenght = 3;
            } else {
                // if other card lengths
                suffixLenght = 4;
            }

            // The shown prefix length is the longest BIN number stored for this org, or for no
            // org.
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LENGTH(bin_no)) FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
            // A missing or empty maximum gives 0, which the next check raises to 4.
            int prefixLenght = (vector == null || vector.get(0) == null || (vector.get(0)+"").length() == 0) ? 0 : new BigDecimal(vector.get(0)+"").intValue();

            // At least the first 4 digits are always shown.
            if (prefixLenght < 4) {
                prefixLenght = 4;
            }

            for (int i = 1; i <= lenght; i++) {
                String sign;
                // Example: length 16 with a prefix of 6 and a suffix of 4 gives
                // "####-##**-****-####".
                if (i > prefixLenght && i <= (lenght - suffixLenght)) {
                    sign = "*";
                } else {
                    sign = "#";
                }

                // if goes to the 4th,8th,12th place
                // insert "-"
                if (i == 4 || i == 8 || i == 12) {
                    sign += "-";
                }
                cardFormat += sign;
            }
            return cardFormat;
        } catch (Throwable throwable) {
            return null;
        }
    }


    /**
     * Opens the discount-reason picker (LOVBeanMarks.POSDISCMAS) with the application home, shopId
     * and discType as contexts. discId serves as the initial filter and pre-selected key. Returns
     * the first selected key, or null when nothing is chosen.
     */
    public static synchronized String getSelectDiscReason(String discId, String discType) {
        ApplicationHome applicationHome = new ApplicationHome(XposGlobal.xposlogic.xposSetting.appCode, EpbSharedObjects.getCharset(), XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, EpbSharedObjects.getUserId());
        List<String> discIds = new ArrayList<String>();
        if (discId != null && discId.length() != 0) {
            discIds.add(discId);
        }
        String initialFilterString = discId;
        Object[] recoveringSelectionKeys = discIds.toArray();
        ValueContext valueContext = new ValueContext() {
            @Override
            public String getConextName() {
                return "shopId";
            }

            @Override
            public Object getContextValue(String contextKey) {
                return XposGlobal.xposlogic.xposSetting.shopId;
            }

        };
        // discType is captured from the parameter, so the dialog filters by the discount type the
        // caller passed in.
        ValueContext valueContext2 = new ValueContext() {
            @Override
            public String getConextName() {
                return "discType";
            }

            @Override
            public Object getContextValue(String contextKey) {
                return discType;
            }

        };
        ValueContext[] valueContexts = {applicationHome, valueContext, valueContext2};
        Object[] selections = LOVViewBuilder.showLOVDialog("Discount Reason", 
                LOVBeanMarks.POSDISCMAS(),
                valueContexts, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }

    public static synchronized String getUserName(String userId) {
        try {
            // A blank user id gives null, while an existing id with no row also gives null; errors
            // do the same.
            if (userId == null || "".equals(userId)) {
                return null;
             } 
            @SuppressWarnings("unchecked")
            List<Object> beans = LocalPersistence.getResultList(EpUser.class, "SELECT NAME FROM EP_USER WHERE USER_ID = ? ", new Object[]{userId});
            return (beans == null || beans.isEmpty()) ? null : ((EpUser) beans.get(0)).getName();
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Get Emp Name
     */
    public static synchronized String getEmpName(String empId) {
        // Unlike getUserName, a missing employee or an error gives "", and only a blank id gives
        // null.
        try {
            if (empId == null || "".equals(empId)) {
                return null;
            } 
            @SuppressWarnings("unchecked")
            List<Object> beans = LocalPersistence.getResultList(EpEmp.class, "SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[]{empId, XposGlobal.xposlogic.xposSetting.orgId});
            return (beans == null || beans.isEmpty()) ? "" : ((EpEmp) beans.get(0)).getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Get Emp Name Lang
     */
    public static synchronized String getEmpNameLang(String empId) {
        // Returns the employee's NAME_LANG in this org, with "" for a blank id, a missing row or
        // an error.
        try {
            if (empId == null || "".equals(empId)) {
                return "";
            } 
            @SuppressWarnings("unchecked")
            List<Object> beans = LocalPersistence.getResultList(EpEmp.class, "SELECT NAME_LANG FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[]{empId, XposGlobal.xposlogic.xposSetting.orgId});
            return (beans == null || beans.isEmpty()) ? "" : ((EpEmp) beans.get(0)).getNameLang();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Returns the education name in this org, or "" for a blank id or no row. There is no catch
     * here, so a query failure reaches the caller.
     */
    public static synchronized String getEducationName(String educationId) {
        if (educationId == null || "".equals(educationId)) {
            return "";
        } 
        @SuppressWarnings("unchecked")
        List<Object> beans = LocalPersistence.getResultList(VipEducation.class, "SELECT NAME FROM VIP_EDUCATION WHERE EDUCATION_ID = ? AND ORG_ID = ?", new Object[]{educationId, XposGlobal.xposlogic.xposSetting.orgId});
        return (beans == null || beans.isEmpty()) ? "" : ((VipEducation) beans.get(0)).getName();
    }

    /**
     * Get Return Name
     */
    public static synchronized String getReturnName(String returnId) {
        // Returns the name of the return reason, with "" for a blank id, a missing row or an
        // error.
        try {
            if (returnId == null || "".equals(returnId)) {
                return "";
            } 
            @SuppressWarnings("unchecked")
            List<Object> beans = LocalPersistence.getResultList(PosReturnMas.class, "SELECT NAME FROM POS_RETURN_MAS WHERE RETURN_ID = ?", new Object[]{returnId});
            return (beans == null || beans.isEmpty()) ? "" : ((PosReturnMas) beans.get(0)).getName();
        } catch (Throwable ex) {
            return "";
        }
    }

	/**
	 * load discount code object by discount code.
	 *
	 * @param discId : discount code
	 * @return the PosDiscMas object.
	 */
	public static synchronized PosDiscMas getPosDiscMas(String discId) {
		//Get PosDiscMas through discount code
		try {
			// A blank or whitespace-only code gives null without a query.
			if (discId == null || discId.trim().length() == 0) {
				return null;
			}

			// Rows for this org and rows without an org both qualify; the first row returned is
			// used.
			List<Object> beans = LocalPersistence.getResultList(PosDiscMas.class,
					"SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? "
					+ "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{discId, XposGlobal.xposlogic.xposSetting.orgId});

			return (beans == null || beans.isEmpty()) ? null : ((PosDiscMas) beans.get(0));
		} catch (Throwable t) {
			return null;
		}
	}

	/**
	 * get Sub Mc Id
	 *
	 * @param masRecKey
	 * @return subMcId
	 */
	public static synchronized String getSubMcId(BigInteger masRecKey) {
		try {

			// The first column of the single row is SUB_MC_ID. A missing row or a null value gives
			// "", and errors are logged and also give "".
			java.util.Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUB_MC_ID FROM POS_MC_ITEM WHERE REC_KEY = ? ",
					java.util.Arrays.asList(new Object[]{masRecKey}));

			if (vector == null) {
				return "";
			} else {
				return vector.get(0) == null ? "" : (String) vector.get(0);
			}

		} catch (Throwable ex) {
			LOG.error("Get mc id failed!", ex);
		}
		return "";

	}
        
        /**
	 * get Sub Mc remark
	 *
	 * @param masRecKey
	 * @return remark
	 */
	public static synchronized String getSubMcRemark(BigInteger masRecKey) {
		// Same lookup as getSubMcId, but it returns REMARK.
		try {

			java.util.Vector vector = EpbApplicationUtility.getSingleResult("SELECT REMARK FROM POS_MC_ITEM WHERE REC_KEY = ? ",
					java.util.Arrays.asList(new Object[]{masRecKey}));

			if (vector == null) {
				return "";
			} else {
				return vector.get(0) == null ? "" : (String) vector.get(0);
			}

		} catch (Throwable ex) {
			LOG.error("Get mc id failed!", ex);
		}
		return "";

	}

	/**
	 * build a message listing the items of a mc group
	 *
	 * @param orgId
	 * @param mcgrpId
	 * @return the message, or mcgrpId when the group has no items
	 */
	public static synchronized String getPosMcGrpItemMsg(String orgId, String mcgrpId) {
		// Builds a readable list of the mc group's items for messages: each item lists its set
		// criteria as "label = value" using the bundle's labels, and the items are separated by
		// ",\n" inside parentheses.
		try {
			String msg = "";
			int count = 0;
			// At most 10 items are listed. Example: with 12 items, the 10th is followed by ",etc."
			// and the last two are dropped; with exactly 10 items, no marker is added.
			int limit = 10;
			List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class,
					"SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ?", new Object[]{mcgrpId});
			// A group without items, or any error, returns mcgrpId itself, so callers always get
			// some text to show.
			if (entities != null && !entities.isEmpty()) {
				String epMsg28 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_28");
				String epMsg29 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_29");
				String epMsg30 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_30");
				String epMsg31 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_31");
				String epMsg32 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_32");
				String epMsg33 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_33");
				String epMsg34 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_34");
				String epMsg35 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_35");
				String epMsg36 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_36");
				String epMsg37 = new XposCommonUtility().bundle.getString("STRING_WIZARD_MSG_37");
				msg = "(";
				for (Object entity : entities) {
					PosMcGrpItem posMcGrpItem = (PosMcGrpItem) entity;
					msg += (posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().equals("")) ? "" : epMsg28 + " = " + posMcGrpItem.getStkId() + " ";
					msg += (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("")) ? "" : epMsg29 + " = " + posMcGrpItem.getCat1Id() + " ";
					msg += (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("")) ? "" : epMsg30 + " = " + posMcGrpItem.getCat2Id() + " ";
					msg += (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("")) ? "" : epMsg31 + " = " + posMcGrpItem.getCat3Id() + " ";
					msg += (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("")) ? "" : epMsg32 + " = " + posMcGrpItem.getCat4Id() + " ";
					msg += (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("")) ? "" : epMsg33 + " = " + posMcGrpItem.getCat5Id() + " ";
					msg += (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("")) ? "" : epMsg34 + " = " + posMcGrpItem.getCat6Id() + " ";
					msg += (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("")) ? "" : epMsg35 + " = " + posMcGrpItem.getCat7Id() + " ";
					msg += (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("")) ? "" : epMsg36 + " = " + posMcGrpItem.getCat8Id() + " ";
					msg += (posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("")) ? "" : epMsg37 + " = " + posMcGrpItem.getBrandId() + " ";
					if (++count == limit && entities.size() > limit) {
						msg += ",etc.";
						break;
					} else if (count < entities.size()) {
						// The separator is added only while more items follow, so the text ends
						// without a trailing comma.
						msg += ",\n";
					}
				}
				msg += ")";
				return msg;
			} else {
				return mcgrpId;
			}
		} catch (Throwable t) {
			return mcgrpId;
		}

	}

	/**
	 * get stock name
	 *
	 * @param stkId
	 * @return stock name
	 */
	public static synchronized String getStkName(String stkId) {
		// Returns the stock name, or "" for a blank id or no row; there is no catch, so query
		// errors reach the caller.
		if (stkId == null || "".equals(stkId)) {
			return "";
		}
		List<Object> beans = LocalPersistence.getResultList(Stkmas.class,
				"SELECT NAME FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
		return (beans == null || beans.isEmpty()) ? "" : ((Stkmas) beans.get(0)).getName();
	}

	/**
	 * get stock attribute 1 name
	 *
	 * @param stkId
	 * @param stkattr1
	 * @return attribute name
	 */
	public static synchronized String getStkattr1Name(String stkId, String stkattr1) {
		// Returns the name of attribute 1 for the stock; a blank stock or attribute gives ""
		// without a query.
		if (stkId == null || "".equals(stkId)) {
			return "";
		}
		if (stkattr1 == null || "".equals(stkattr1)) {
			return "";
		}
		List<Object> beans = LocalPersistence.getResultList(StkmasAttr1.class,
				"SELECT NAME FROM STKMAS_ATTR1 WHERE STK_ID = ? "
				+ "AND STKATTR1 = ?",
				new Object[]{stkId, stkattr1});
		return (beans == null || beans.isEmpty()) ? "" : ((StkmasAttr1) beans.get(0)).getName();
	}

	/**
	 * get stock attribute 2 name
	 *
	 * @param stkId
	 * @param stkattr2
	 * @return attribute name
	 */
	public static synchronized String getStkattr2Name(String stkId, String stkattr2) {
		// Same as getStkattr1Name, for attribute 2.
		if (stkId == null || "".equals(stkId)) {
			return "";
		}
		if (stkattr2 == null || "".equals(stkattr2)) {
			return "";
		}
		List<Object> beans = LocalPersistence.getResultList(StkmasAttr2.class,
				"SELECT NAME FROM STKMAS_ATTR2 WHERE STK_ID = ? "
				+ "AND STKATTR2 = ?", new Object[]{stkId, stkattr2});
		return (beans == null || beans.isEmpty()) ? "" : ((StkmasAttr2) beans.get(0)).getName();
	}

	/**
	 * get sub payment method
	 *
	 * @param String subPmId
	 * @return subPmName
	 */
	public static synchronized String getSubPmName(String subPmId) {
		// Returns the sub payment method's name, with "" for a blank id, a missing row or an
		// error.
		try {
			if (subPmId == null || "".equals(subPmId)) {
				return "";
			}

			List<Object> beans = LocalPersistence.getResultList(PosSubPayMethod.class,
					"SELECT NAME FROM POS_SUB_PAY_METHOD WHERE SUB_PM_ID = ? ", new Object[]{subPmId});

			return (beans == null || beans.isEmpty()) ? "" : ((PosSubPayMethod) beans.get(0)).getName();
		} catch (Throwable ex) {
			return "";
		}

	}

	/**
	 * get pos discount voucher
	 *
	 * @param receiptAmt: pos receipt amount
	 * @return the PosDiscVoucher object.
	 */
	public static synchronized PosDiscVoucher getPosDiscVoucher(BigDecimal receiptAmt) {
		//Get PosDiscVoucher through receipt amount
		if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPosDiscVoucher)) {
			return null;
		}
		// Returns null unless discount vouchers are enabled. The document date is truncated to
		// midnight so that it compares as a plain date.
		Date docDate = getDocDate();
		SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		String dateString = yyyyMMddSimpleDateFormat.format(docDate);
		Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));

		// A voucher qualifies when its effective period (EFT dates) covers the date, its
		// RECEIPT_AMT threshold is at or below the receipt amount, and it either has no shop list
		// or lists this shop. Thresholds are sorted highest first. Example: thresholds 100, 200
		// and 500 with a receipt of 350 pick the 200 voucher.
		List<Object> entities = LocalPersistence.getResultList(PosDiscVoucher.class,
				"SELECT * FROM POS_DISC_VOUCHER WHERE ORG_ID = ? "
				+ "AND EFT_START_DATE <= ? AND EFT_END_DATE >= ? "
				+ "AND RECEIPT_AMT <= ? AND "
				+ "(NOT EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP "
				+ "WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID) "
				+ "OR EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP "
				+ "WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID AND SHOP_ID = ?)"
				+ ")"
				+ "ORDER BY RECEIPT_AMT DESC",
				new Object[]{XposGlobal.xposlogic.xposSetting.orgId, currDate, currDate, receiptAmt, XposGlobal.xposlogic.xposSetting.shopId});

		return (entities == null || entities.isEmpty()) ? null : ((PosDiscVoucher) entities.get(0));
	}

	/**
	 * get pos discount voucher
	 *
	 * @param discVoucherId: discount voucher id
	 * @return the PosDiscVoucher object.
	 */
	public static synchronized PosDiscVoucher getPosDiscVoucher(String discVoucherId) {
		//Get PosDiscVoucher through discount voucher id
		if (!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPosDiscVoucher)) {
			return null;
		}
		// Lookup by voucher id, also gated by the voucher setting and the document date.
		Date docDate = getDocDate();
		SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		String dateString = yyyyMMddSimpleDateFormat.format(docDate);
		Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));

		// Unlike the receipt-amount overload, this one checks the DISC_START_DATE..DISC_END_DATE
		// period instead of the EFT period, together with the same shop rule.
		List<Object> entities = LocalPersistence.getResultList(PosDiscVoucher.class,
				"SELECT * FROM POS_DISC_VOUCHER WHERE ORG_ID = ? "
				+ "AND DISC_START_DATE <= ? AND DISC_END_DATE >= ? "
				+ "AND DISC_VOUCHER_ID = ? AND "
				+ "(NOT EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP "
				+ "WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID) "
				+ "OR EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP "
				+ "WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID AND SHOP_ID = ?)"
				+ ")",
				new Object[]{XposGlobal.xposlogic.xposSetting.orgId, currDate, currDate, discVoucherId, XposGlobal.xposlogic.xposSetting.shopId});

		return (entities == null || entities.isEmpty()) ? null : ((PosDiscVoucher) entities.get(0));
	}

	/**
	 * print invoice report
	 */
	public static void printInvoiceReport(String printLocId, String printDocId, Date docDate, boolean isReprint) {
		try {
			// A cigarette location uses the cigarette report name when one is set, and falls back
			// to the normal report name otherwise.
			String rptFileName
					= printLocId != null && printLocId.equals(XposGlobal.xposlogic.xposSetting.cigaretteLocId)
					? (XposGlobal.xposlogic.xposSetting.cigaretteAppSettingRptName != null && XposGlobal.xposlogic.xposSetting.cigaretteAppSettingRptName.length() != 0 ? XposGlobal.xposlogic.xposSetting.cigaretteAppSettingRptName : XposGlobal.xposlogic.xposSetting.appSettingRptName)
					: XposGlobal.xposlogic.xposSetting.appSettingRptName;
			// Without a report name configured, nothing is printed.
			if (rptFileName == null || "".equals(rptFileName)) {
												return;
			}
			// The preview setting and isReprint are passed on; isReprint ends up as the
			// P_PRINT_TYPE report parameter.
			new XposCommonUtility().printIReport(printDocId, docDate, rptFileName,
					isReprint, "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPreviewRpt), true);
		} catch (Throwable ex) {
			LOG.error("error exec printInvoiceReport", ex);
		}
	}

	/**
	 * Delegates to an instance because the day-end printing helpers are instance methods.
	 */
	public static void printDayendIreport(com.bririren.pst.entity.PosDayCloseMas posDayCloseMas) {
		new XposCommonUtility().doPrintDayendReport(posDayCloseMas);
	}

	/**
	 * http post request.
	 */
	public static String httpPost(String methodUrl, String requestDataJson) {
		// Sends requestDataJson as a UTF-8 JSON POST body and returns the response body read as
		// UTF-8. The URL must use https, since the connection is cast to HttpsURLConnection; any
		// failure, including that cast, is logged and returns "".
		try {
			URL url = new URL(methodUrl);
			HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			connection.setInstanceFollowRedirects(true);
			connection.setRequestProperty("Content-Type", "application/json");
			// Only a read timeout of 20000 ms (20 seconds) is set.
			connection.setReadTimeout(20000);
			connection.connect();
			// The body is written and the stream closed before the response is read, which
			// completes the request.
			DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			out.write(requestDataJson.getBytes("UTF-8"));
			out.flush();
			out.close();

			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder("");
			String lines;
			// readLine drops line breaks, so a multi-line response comes back joined into one
			// line.
			while ((lines = reader.readLine()) != null) {
				sb.append(lines);
			}
			String jsonReturn = sb.toString();
			reader.close();
			connection.disconnect();
			return jsonReturn;

		} catch (Exception ex) {
			LOG.error("Failed to execute httpPost", ex);
			return "";
		}
	}

	/**
	 * getPosVipClass get PosVipClass entity
	 *
	 * @param classId PosVipClass.classId
	 * @return PosVipClass
	 */
	public static com.bririren.pst.entity.PosVipClass getPosVipClass(String classId) {
		// Returns the POS_VIP_CLASS row for classId, or null for a blank id or no row.
		if (classId == null || classId.length() == 0) {
			return null;
		}
		com.bririren.pst.entity.PosVipClass posVipClass = (com.bririren.pst.entity.PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.PosVipClass.class,
				"SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", java.util.Arrays.asList(new Object[]{classId}));
		return posVipClass;
	}

	/**
	 * True when a STKMAS_ORG row ties this stock to the given cigarette org.
	 */
	public static boolean isCigaretteStock(String cigaretteOrgId, String stkId) {
		List<Object> entities = LocalPersistence.getResultList(StkmasOrg.class,
				"SELECT * FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ?",
				new Object[]{stkId, cigaretteOrgId});
		return entities != null && !entities.isEmpty();
	}

	/**
	 * Looks for a combined QR payment method (reference type MIXED_ONLIEY_PAY or UPOWER_CLOUD_PAY)
	 * in posPayMethods. It stores the ids and names of that method's sub methods of type
	 * WECHAT_PAY and ALIPAY in the settings. Combined QR pay is switched on only once both ids are
	 * known.
	 */
	public static void getQrPayment() {
		int size = XposGlobal.xposlogic.posPayMethods.size();
		for (int i = 0; i < size; i++) {
			com.bririren.pst.entity.PosPayMethod posPayMethod = XposGlobal.xposlogic.posPayMethods.get(i);
			if (XposConstants.MIXED_ONLIEY_PAY.equals(posPayMethod.getRefType())
					|| XposConstants.UPOWER_CLOUD_PAY.equals(posPayMethod.getRefType())) {
				String pmId = posPayMethod.getPmId();
				// The sub methods come from POS_SUB_PAY_METHOD for this org, filtered to the two
				// QR reference types.
				List<Object> entities = LocalPersistence.getResultList(com.bririren.pst.entity.PosPayMethod.class,
						"SELECT * FROM POS_PAY_METHOD WHERE PM_ID IN (SELECT SUB_PM_ID FROM POS_SUB_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?) AND REF_TYPE IN (?, ?)",
						new Object[]{pmId, XposGlobal.xposlogic.xposSetting.orgId, XposConstants.WECHAT_PAY, XposConstants.ALIPAY});
				if (!entities.isEmpty()) {
					for (Object entity : entities) {
						if (XposConstants.WECHAT_PAY.equals(((com.bririren.pst.entity.PosPayMethod) entity).getRefType())) {
							XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat = ((com.bririren.pst.entity.PosPayMethod) entity).getPmId();
							XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChatDesc = ((com.bririren.pst.entity.PosPayMethod) entity).getName();
						} else if (XposConstants.ALIPAY.equals(((com.bririren.pst.entity.PosPayMethod) entity).getRefType())) {
							XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay = ((com.bririren.pst.entity.PosPayMethod) entity).getPmId();
							XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipayDesc = ((com.bririren.pst.entity.PosPayMethod) entity).getName();
						}
						// This test runs after each sub method, so the combined method is enabled
						// as soon as the second of the two ids is filled, including ids left over
						// from an earlier call.
						if (XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat != null 
								&& XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat.length() != 0
								&& XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay != null
								&& XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay.length() != 0) {
							XposGlobal.xposlogic.xposSetting.appSettingPaymentQrCombinePay = pmId;
							XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay = true;
						}
					}
					// Stops after the first combined method that has any QR sub methods; later
					// combined methods are not examined.
					break;
				}
			}
		}
	}

	/**
	 * Chooses a payment method id from a scanned QR code's first two digits: codes starting with
	 * "10" to "15" use appSettingPaymentWeChat, codes starting with "28" use
	 * appSettingPaymentAlipay, and any other code, or a blank one, keeps defPmId. getQrPayment
	 * must have filled those settings, or null comes back.
	 */
	public static String transferPaymentId(String defPmId, String qrCode) {
		if (qrCode != null && !qrCode.isEmpty()) {
			if (qrCode.startsWith("10") || qrCode.startsWith("11") || qrCode.startsWith("12") || qrCode.startsWith("13") || qrCode.startsWith("14") || qrCode.startsWith("15")) {
				return XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat;
			} else if (qrCode.startsWith("28")) {
				return XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay;
			}
			return defPmId;
		}
		return defPmId;
	}

	/**
	 * Shortens info to length characters plus a "****" marker. With leading true the start is
	 * kept, so "ABCDEFGH" with length 3 gives "ABC****"; with false the end is kept, giving
	 * "****FGH". Text no longer than length is returned unchanged, and blank text gives "".
	 */
	public static String getMaskInfo(String info, boolean leading, int length) {
		try {
			if (info == null || info.length() == 0) {
				return "";
			}
			int infoLength = info.length();
			if (infoLength <= length) {
				return info;
			}
			String smoothInfo = leading ? info.substring(0, length) + "****" : "****" + info.substring(infoLength - length, infoLength);
			return smoothInfo;
		} catch (Throwable t) {
			return info;
		}
	}

	/**
	 * Splits an amount due between a card's balance and its deposit. The balance is used first,
	 * and the deposit only when the due amount covers both, or when the balance is empty. Example
	 * with balance 30 and deposit 10: due 50 takes both and pays 40; due 35 pays 30 from the
	 * balance; due 20 pays 20 and leaves a balance of 10. With balance 0 and deposit 10, due 15
	 * pays the deposit of 10, while due 5 pays nothing.
	 */
	public static Map<String, BigDecimal> getPrepaidAmountMapping(BigDecimal mustPay, BigDecimal cardBalance, BigDecimal cardDeposit) {
		Map<String, BigDecimal> keyToMoneyMapping = new HashMap<>();
		BigDecimal payMoney, cutCardBalance, cutCardDeposit;
		// A zero or negative balance is never drawn on; only the deposit can then pay.
		if (cardBalance.compareTo(BigDecimal.ZERO) > 0) {
			// amount due covers both balance and deposit: use them all
			if (mustPay.compareTo(cardBalance.add(cardDeposit)) >= 0) {
				cutCardBalance = cardBalance;
				cutCardDeposit = cardDeposit;
				payMoney = cardBalance.add(cardDeposit);
			} else if (mustPay.compareTo(cardBalance) >= 0) {
				cutCardBalance = cardBalance;
				cutCardDeposit = BigDecimal.ZERO;
				payMoney = cardBalance;
			} else {
				cutCardBalance = mustPay;
				cutCardDeposit = BigDecimal.ZERO;
				payMoney = mustPay;
			}
		} else if (mustPay.compareTo(cardDeposit) >= 0) {
			cutCardBalance = BigDecimal.ZERO;
			cutCardDeposit = cardDeposit;
			payMoney = cardDeposit;
		} else {
			cutCardBalance = BigDecimal.ZERO;
			cutCardDeposit = BigDecimal.ZERO;
			payMoney = BigDecimal.ZERO;
		}
		keyToMoneyMapping.put("PAY_MONEY", payMoney);
		keyToMoneyMapping.put("CUT_CARD_BALANCE", cutCardBalance);
		keyToMoneyMapping.put("CUT_CARD_DEPOSIT", cutCardDeposit);
		// CARD_BALANCE is the balance left after this payment; the deposit taken is reported
		// separately in CUT_CARD_DEPOSIT.
		keyToMoneyMapping.put("CARD_BALANCE", cardBalance.subtract(cutCardBalance));
		return keyToMoneyMapping;
	}

	/**
	 * Copies line number, method id, name and amount of each payment line into new Pospay objects;
	 * other payment fields are not carried over. The loop moves the shared xpospay cursor to the
	 * last line.
	 */
	public static java.util.List<Pospay> getPospayList() {
        java.util.List<Pospay> list = new java.util.ArrayList<>();
        int size = XposGlobal.xposlogic.xpospayList.size();
            for (int i = 0; i < size; i++) {
                XposGlobal.xposlogic.xpospay = XposGlobal.xposlogic.xpospayList.get(i);
                Pospay pospay = new Pospay();
                pospay.setLineNo(new BigDecimal(XposGlobal.xposlogic.xpospay.structXpospay.lineNo));
                pospay.setPmId(XposGlobal.xposlogic.xpospay.structXpospay.pmId);
                pospay.setName(XposGlobal.xposlogic.xpospay.structXpospay.name);
                pospay.setPayMoney(XposGlobal.xposlogic.xpospay.structXpospay.payMoney);

                list.add(pospay);
            }
        return list;
    }
    
    /**
     * True when at least one payment line exists.
     */
    public static boolean existsPayList(){
        boolean exist = false;
        int size = XposGlobal.xposlogic.xpospayList.size();
        if(size > 0) {
            exist = true;
        }
        return exist;
    }

	/**
	 * A card number counts as prepaid when it starts with "8"; null gives false.
	 */
	public static boolean isPrepaidCard(String cardNum) {
		return cardNum != null && cardNum.startsWith("8");
	}

    /**
     * Reads a prepaid card from the reader and checks it with the remote VIP service. The result
     * map always has errCode, which is "OK" only after a successful check, and it carries errMsg
     * in every failure case.
     */
    public static Map<String, Object> getCardInfo() {
        Map<String, Object> cardInfoMapping = new HashMap<>();
        // "Fail" is the default, so every branch that does not set "OK" reports failure.
        cardInfoMapping.put("errCode", "Fail");

        // Check Card
        if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.trim().length() != 0) {
            // Prepaid cards are refused for cigarette transactions before the reader is touched.
            String errMsg = new XposCommonUtility().bundle.getString("MESSAGE_INVALID_PREPAID_PAYMENT_CIGARETTE");
            cardInfoMapping.put("errMsg", errMsg);
        } else if (EpbupowerHk718Rficm.rfCardExists()) {
            // The card code comes from the reader's reply only when that reply's errCode is "OK".
            Map<String, String> retMapping = EpbupowerHk718Rficm.readCard();
            if ("OK".equals(retMapping.get("errCode"))) {
                final String cardNum = retMapping.get("cardCode");
                // The service URL comes from appSettingVipUrl, and the current shop id is sent
                // with the card number.
                Map<String, String> ret2Mapping = Epbupowervip.checkVip(XposGlobal.xposlogic.xposSetting.appSettingVipUrl, "axsh", "cardNum", cardNum, XposGlobal.xposlogic.xposSetting.shopId);
                if ("OK".equals(ret2Mapping.get("msgId"))) {
                    cardInfoMapping.put("errCode", "OK");
                    cardInfoMapping.put("cardCode", cardNum);
                    try {
                        // A successful check reports the balance from the reply and a fixed
                        // cardDeposit of 10. If the balance cannot be parsed, errCode stays "OK"
                        // but the amount keys are missing.
                        cardInfoMapping.put("cardBalance", new BigDecimal(ret2Mapping.get("balance")));
                        cardInfoMapping.put("cardDeposit", new BigDecimal(10));
                    } catch (Throwable ex) {
                        LOG.error(ex);
                    }
                } else if ("10001".equals(ret2Mapping.get("cardStatus"))) {
                    // A cardStatus of "10001" selects the MESSAGE_PREPAIDCARD_RECYCLED text; any
                    // other failure shows the service's own message.
                    String errMsg = new XposCommonUtility().bundle.getString("MESSAGE_PREPAIDCARD_RECYCLED");
                    cardInfoMapping.put("errMsg", errMsg);
                } else {
                    cardInfoMapping.put("errMsg", ret2Mapping.get("msg"));
                }
            } else {
                String errMsg = new XposCommonUtility().bundle.getString("MESSAGE_FAIL_PAY_PREPAID");
                cardInfoMapping.put("errMsg", errMsg);
            }
        } else {
            String errMsg = new XposCommonUtility().bundle.getString("MESSAGE_PREPAID_NOT_EXISTS");
            cardInfoMapping.put("errMsg", errMsg);
        }
        return cardInfoMapping;
    }

    /**
     * Shows or prints a filled report. preview "Y" opens a modal 800×650 viewer dialog. A blank
     * printer name prints to the default printer without a print dialog. Otherwise the report is
     * exported to the first print service whose name contains printerName. Errors are logged.
     */
    public static void printPdfReportBySpecifyPrinter(JasperPrint jasperPrint, String printerName, String preview) {
        try {
            if ("Y".equals(preview)) {
                JRViewer viewer = new JRViewer(jasperPrint);
                JDialog jDialog = new JDialog(new JFrame(), true);
                jDialog.setTitle("XPOS");
                jDialog.getContentPane().add(viewer);
                jDialog.setPreferredSize(new Dimension(800, 650));
                jDialog.pack();
                jDialog.setLocationRelativeTo(null);
                jDialog.setVisible(true);
            } else if (printerName == null || printerName.trim().length() == 0) {
                JasperPrintManager.printReport(jasperPrint, false);
            } else {
                PrintService ps = null;
                // The first name match wins and ends the search. A service whose description
                // equals one fixed text is kept as a fallback and used only when no name matches.
                PrintService[] pss = PrinterJob.lookupPrintServices();
                for (int i = 0; i < pss.length; i++) {
                    if (pss[i].getName().indexOf(printerName) != -1) {
                        ps = pss[i];
                        break;
                    } else {
                        String sps = pss[i].toString();
                        if (sps.equalsIgnoreCase("Win32 Printer : pdfFactory Pro")) {
                            ps = pss[i];
                        }
                    }
                }
                // With no matching service the report is silently not printed.
                if (ps == null) {
                    return;
                }

                JRAbstractExporter je = new JRPrintServiceExporter();
                je.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                je.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, ps);
                // Both dialogs are turned off, so printing goes ahead without asking the user.
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, Boolean.FALSE);
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, Boolean.FALSE);
                je.exportReport();
            }
        } catch (Throwable ex) {
            LOG.error(ex);
        }
    }

    /**
     * Builds the compiled report path as launch directory, then "report", then rptCode +
     * ".jasper", using the platform file separator. Returns null if the launch path cannot be
     * read.
     */
    public static String getReportSourceFileName(String rptCode) {
        try {
            final java.io.File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            final String sourceFileName = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + rptCode + ".jasper";
            LOG.debug("reportPath: " + sourceFileName);
            return sourceFileName;

        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
        return null;
    }

    /**
     * Returns false when key is one of the comma-separated ids in appSettingSaleChargeDist, and
     * true otherwise. Entries are not trimmed, so with "A, B" the key "B" does not match " B" and
     * gives true.
     */
    public static boolean isSaleVoucherDistributeStkId(String key) {
         String[] sArray=XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist.split(",");         //將設定字符串以逗號分割
         for(int i=0;i<sArray.length;i++) {          //遍歷分割後的數據
            if (sArray[i] != null) {
                    if (key.equals(sArray[i])) {
                        return false;
                    }
                }
        }
        return true;
    }

    /**
     * Builds the invoice parameters and prints only when they could be built; a null result means
     * an error was already logged.
     */
    private void printIReport(String docId, Date docDate, String fileName, boolean isReprint, boolean preview, boolean pay) {
        Map rptParameters;
        rptParameters = buildReportParameters(docId, docDate, isReprint);
        if (rptParameters == null) {
            return;
        }
        doPrintIReport(docId, docDate, fileName, rptParameters, preview, pay);
    }

    /**
     * Fills the report file against the shared database connection, sends it to the default
     * printer, then records a print log for the document. The log is written only when the
     * document exists in local POSMAS.
     */
    private void doPrintIReport(String docId, Date docDate, String fileName, Map rptParameters, boolean preview, boolean pay) {
        try {

            // Empty or missing parameters are built again here, with isReprint false.
            Map reportParameters = (rptParameters == null || rptParameters.isEmpty()) ?
                    buildReportParameters(docId, docDate, false) : rptParameters;
            if (reportParameters == null) {
                return;
            }
            // The connection is shared through Engine and is not closed here.
            Connection connection = Engine.getSharedConnection();
            JasperPrint jasperPrint;
            try {
                // A fill error stops the method before printing and before the print log.
                String sourceFileName = getReportSourceFileName(fileName);
                jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
            } catch (JRException ex) {
                LOG.error(ex);
                return;
            }
            // Printing always goes to the default printer with preview "N".
            printPdfReportBySpecifyPrinter(jasperPrint, "", "N");

            // Print Log
            List<Object> entities = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            if (entities != null && !entities.isEmpty()) {
                Posmas posmas = (Posmas) entities.get(0);
                boolean isCigarette = false;
                // A document whose org is the header's cigarette org is logged under the cigarette
                // org, location, shop and POS number; every other document is logged under the
                // terminal's own values.
                if (posmas.getOrgId().equals(XposGlobal.xposlogic.xposmas.cigaretteOrgId)) {
                    isCigarette = true;
                }
                // intValueExact throws when the stored masNo has a fraction or does not fit an
                // int; the outer catch logs that, and no print log is written.
                XposIoUtility.printLog(
                        isCigarette ? XposGlobal.xposlogic.xposmas.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId,
                        isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId,
                        XposGlobal.xposlogic.xposSetting.userId,
                        posmas.getDocId(),
                        posmas.getDocDate(),
                        isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId,
                        isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopName : XposGlobal.xposlogic.xposSetting.shopName,
                        isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo,
                        posmas.getMasNo().intValueExact());

                entities.clear();
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }

    /**
     * Collects the invoice parameters: document id, user, org, location and their names, the
     * e-invoice number, VIP expiry date and discounts, the balance of points and the print type.
     * Returns null when any value fails to build.
     */
    private Map buildReportParameters(String docId, Date docDate, boolean isReprint) {
        try {
            final Map<String, Object> reportParameters = new HashMap<String, Object>();

            // docId
            reportParameters.put("P_DOC_ID", docId);

            String userId;
            String orgId;
            String locId;

            userId = XposGlobal.xposlogic.xposSetting.userId;
            orgId = XposGlobal.xposlogic.xposSetting.orgId;
            locId = XposGlobal.xposlogic.xposSetting.locId;

            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            // The e-invoice number comes from XposIoUtility for this document and date.
            reportParameters.put("P_SJ_EINVOICE_NO", XposIoUtility.getSjEInvoiceNo(docId, docDate));

            // balancePts
            reportParameters.put("P_BALANCE_PTS", XposGlobal.xposlogic.xposmas.totalPts.add(XposGlobal.xposlogic.xposmas.cumPts).toString());

            // User, org and location names are taken from the terminal settings, not from the
            // document.
            String userName = XposGlobal.xposlogic.xposSetting.userName;
            String orgName = XposGlobal.xposlogic.xposSetting.orgName;
            String locName = XposGlobal.xposlogic.xposSetting.locName;
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);

            // P_DOC_ID was already set above; putting it again with the same value changes
            // nothing.
            reportParameters.put("P_DOC_ID", docId);
            // VipExpireDate
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The expiry date is formatted as yyyy-MM-dd, or "" when the VIP has none.
            reportParameters.put("P_VIP_EXPIRE_DATE", XposGlobal.xposlogic.xposVip.expireDate == null ? "" : yyyyMMddSimpleDateFormat.format(XposGlobal.xposlogic.xposVip.expireDate));
            // VipDocDiscount
            BigDecimal vipPriceDiscount = XposIoUtility.getVipPriceDiscount(XposGlobal.xposlogic.xposVip.vipId, docId);
            // The history parameter adds this document's VIP price discount to the VIP's earlier
            // total, so the report can show both. Null values count as zero.
            reportParameters.put("P_VIP_PRICE_DOC_DISCOUNT", vipPriceDiscount == null ? ZERO : vipPriceDiscount);
            // VipHistoryDiscount

            reportParameters.put("P_VIP_PRICE_HISTORY_DISCOUNT",
                    (XposGlobal.xposlogic.xposVip.vipPriceHistoryDiscount == null ? ZERO : XposGlobal.xposlogic.xposVip.vipPriceHistoryDiscount).
                    add(vipPriceDiscount == null ? ZERO : vipPriceDiscount));

            // printType
            reportParameters.put("P_PRINT_TYPE", isReprint ? "R" : "N");

            return reportParameters;
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
        return null;
    }

    /**
     * Fills the day-end report named by appSettingDcrptName; without a name nothing happens. With
     * appSettingMacLprRpt "Y" the report goes through a PDF to an lpr printer; otherwise it goes
     * to the default printer.
     */
    private void doPrintDayendReport(PosDayCloseMas posDayCloseMas) {
        try {
            String fileName = XposGlobal.xposlogic.xposSetting.appSettingDcrptName;
            if (fileName == null || "".equals(fileName)) {
                return;
            }
            // This overload builds parameters from the day-close record, not from a sales
            // document.
            Map reportParameters = buildReportParameters(posDayCloseMas);
            if (reportParameters == null) {
                return;
            }
            Connection connection = Engine.getSharedConnection();
            JasperPrint jasperPrint;
            try {
                String sourceFileName = getReportSourceFileName(fileName);
                jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
            } catch (JRException ex) {
                LOG.error(ex);
                return;
            }
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt)) {
                // The PDF path comes from MacPrinter. Any old file at that path is deleted first,
                // so the export starts from a fresh file.
                String pdfPath = MacPrinter.getMacReportFileName("POS.pdf");
                File pdfFile = new File(pdfPath);
                if (pdfFile.exists()) {
                    pdfFile.delete();
                }
                JasperExportManager.exportReportToPdfFile(jasperPrint, pdfPath);
                // The PDF is handed to the printer named by appSettingMacLprRptPrn.
                MacPrinter.callLprPrinter(XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn, pdfPath, true, false);
            } else {
                printPdfReportBySpecifyPrinter(jasperPrint, "", "N");
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }

    /**
     * Puts the day-close record's number, key, POS number and close date (as yyyy-MM-dd) into the
     * parameters, together with the terminal's user, org and location ids and names. A null field
     * on the record throws, and the method then returns null.
     */
    private Map buildReportParameters(PosDayCloseMas posDayCloseMas) {
        try {
            final Map reportParameters = new HashMap();
            reportParameters.put("P_MAS_NO", posDayCloseMas.getMasNo().toString());
            reportParameters.put("P_REC_KEY", posDayCloseMas.getRecKey().toString());
            reportParameters.put("P_POS_NO", posDayCloseMas.getPosNo());
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String closeDateString = yyyyMMddSimpleDateFormat.format(posDayCloseMas.getCloseDate());
            reportParameters.put("P_CLOSE_DATE", closeDateString);

            String userId = XposGlobal.xposlogic.xposSetting.userId;
            String orgId = XposGlobal.xposlogic.xposSetting.orgId;
            String locId = XposGlobal.xposlogic.xposSetting.locId;
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);

            String userName = XposGlobal.xposlogic.xposSetting.userName;
            String orgName = XposGlobal.xposlogic.xposSetting.orgName;
            String locName = XposGlobal.xposlogic.xposSetting.locName;
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);

            return reportParameters;
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
        return null;
    }

    /**
     * Returns the point multiplier for VIP reference day "1" or "2", or 1 when it does not apply.
     * It does not apply without a vipID, without that reference date, or outside transaction types
     * "A" and "G". The matching rule is taken from the refday settings: "M" is the same month, "W"
     * is the FWEEK row described below, and anything else is the same month and day.
     */
    private static BigDecimal getVipRefdayRatio(String refDayType) {
        try {
            Date refday;
            if (refDayType.equals("1")) {
                refday = XposGlobal.xposlogic.xposVip.refDate1;
            } else {
                refday = XposGlobal.xposlogic.xposVip.refDate2;
            }
            // Unlike the other checks, an empty vipID is tested before anything else, so a VIP
            // without reference dates never reaches the settings.
            if ("".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                return BigDecimal.ONE;
            }
            if (refday == null) {
                return BigDecimal.ONE;
            }
            // Other transaction types never earn reference-day multipliers.
            if (!"A".equals(XposGlobal.xposlogic.xposmas.transType) && !"G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                return BigDecimal.ONE;
            }
            try {
                String setId;
                BigDecimal rulerefday;
                if (refDayType.equals("1")) {
                    setId = XposGlobal.xposlogic.xposSetting.appSettingRulerefday1m;
                    rulerefday = XposGlobal.xposlogic.xposSetting.appSettingRulerefday1;
                } else {
                    setId = XposGlobal.xposlogic.xposSetting.appSettingRulerefday2m;
                    rulerefday = XposGlobal.xposlogic.xposSetting.appSettingRulerefday2;
                }
                Calendar calendarRef1 = Calendar.getInstance();
                calendarRef1.setTime(refday);
                int month = calendarRef1.get(Calendar.MONTH) + 1;
                int day = calendarRef1.get(Calendar.DATE);
                // The comparison uses the current clock, not getDocDate, so an adjusted document
                // date does not move this check.
                Calendar localTime = Calendar.getInstance();
                int y = localTime.get(Calendar.MONTH) + 1;
                int z = localTime.get(Calendar.DATE);
                // setId must not be null; a null throws, and the inner catch returns 1.
                if (setId.equals("M")) {
                    if (month == y) {
                        return rulerefday;
                    }
                } else if (setId.equals("W")) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    int currYear = calendar.get(Calendar.YEAR);
                    int currMonth = calendar.get(Calendar.MONTH);
                    int currDate = calendar.get(Calendar.DATE);
                    int year = calendar.get(Calendar.YEAR);
                    // The probe date combines the current year and month with the reference day,
                    // and the FWEEK row that holds it sets the window; the current date must then
                    // fall inside that row's range.
                    calendar.set(year, y - 1, day);
                    Date bod = calendar.getTime();
                    // The probe is formatted as yyyyMMdd, and the query compares it as text
                    // against TO_CHAR(..., 'yyyyMMdd'). Keep the two formats in step when
                    // changing either one.
                    SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    String bodString = yyyyMMddSimpleDateFormat.format(bod);
                    List<Object> beans = LocalPersistence.getResultList(Fweek.class,
                            "SELECT * FROM FWEEK WHERE ORG_ID = ? "
                            + "AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ? "
                            + "AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? ",
                            new Object[]{XposGlobal.xposlogic.xposSetting.orgId,
                                bodString, bodString});
                    Fweek fweek = beans == null ? null : (Fweek) beans.get(0);
                    if (fweek == null) {
                        return BigDecimal.ONE;
                    }

                    calendar.setTime(fweek.getStartDate());
                    int minYear = calendar.get(Calendar.YEAR);
                    int minMonth = calendar.get(Calendar.MONTH);
                    int minDate = calendar.get(Calendar.DATE);

                    calendar.setTime(fweek.getEndDate());
                    int maxYear = calendar.get(Calendar.YEAR);
                    int maxMonth = calendar.get(Calendar.MONTH);
                    int maxDate = calendar.get(Calendar.DATE);

                    // Same date encoding as todayIsVipValidBirthday, with zero-based months, and
                    // both bounds inclusive.
                    if (currYear * 10000 + currMonth * 100 + currDate >= minYear * 10000 + minMonth * 100 + minDate
                            && currYear * 10000 + currMonth * 100 + currDate <= maxYear * 10000 + maxMonth * 100 + maxDate) {
                        return rulerefday;
                    }
                } else {
                    // Any setting other than "M" or "W" needs an exact match of month and day with
                    // today.
                    if ((month == y) && (day == z)) {
                        return rulerefday;
                    }
                }
                return BigDecimal.ONE;
            } catch (Exception ex2) {
                return BigDecimal.ONE;
            }
        } catch (Exception ex) {
            return BigDecimal.ONE;
        }
    }

/**
 * Validates a new quantity for the line at index. Point-redeem lines are "X" lines with refFlg3
 * "Y", or any "X" line while e-vouchers are off. For these, the absolute quantity may not exceed
 * the VIP's cumPts, and under the class's redemption limits the redeemed value may not exceed the
 * allowed share of the other sale lines. E-voucher lines have further checks below.
 */
private static boolean checkChangeQty(BigDecimal qty, int index) {

	XposGlobal.xposlogic.getXposline(index);
	if(("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.refFlg3))
						|| ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && !"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher))){
		// cumPts is the VIP's accumulated point balance, read from the current VIP.
		BigDecimal cumPts = XposGlobal.xposlogic.xposVip.cumPts;
		if(qty.abs().compareTo(cumPts) > 0) {
			LOG.debug(new XposCommonUtility().bundle.getString("MESSAGE_CUMPTS_LESSTHAN_QTY"));
			return false;
		} else {
			// Class limits apply only when the header has a VIP class with at least one limit row.
			List<PosPtsRedemptionLimit> posPtsRedemptionLimits = getPosPtsRedemptionLimit(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposmas.vipClassId);
			if(posPtsRedemptionLimits != null && !posPtsRedemptionLimits.isEmpty()) {
				// The redeem ratio turns points into a money value; a zero or missing ratio skips
				// the limit check.
				BigDecimal redeemRatio = getVipRedeemRatio(XposGlobal.xposlogic.xposSetting.orgId,
						XposGlobal.xposlogic.xposmas.vipClassId,
						XposGlobal.xposlogic.xposSetting.appSettingRedeemRatio,
						qty);
				if(redeemRatio != null && redeemRatio.compareTo(ZERO) != 0) {
					BigDecimal maxPosPtsRedemptionAmt = ZERO;
					int listSize = XposGlobal.xposlogic.xposlineList.size();
					for(int i=0; i<listSize; i++) {

						// The line being changed is left out of the base it would be redeemed
						// against.
						if(i == index) {//cannot include line being modified
							continue;
						}

						XposGlobal.xposlogic.getXposline(i);
						// Only "S" and "N" lines with a stock add to the redeemable base.
						if(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.length() == 0
								|| !("S".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType))) {
							continue;
						}

						// A line that matches no limit may be redeemed in full.
						BigDecimal RedemptionPercent = new BigDecimal(100);
						// Limits are sorted by REDEMPTION_PERCENT highest first, so the first
						// limit whose set brand and categories all match supplies the percentage.
						for(PosPtsRedemptionLimit posPtsRedemptionLimit : posPtsRedemptionLimits) {
							if((posPtsRedemptionLimit.getBrandId() == null
								|| posPtsRedemptionLimit.getBrandId().length() == 0 || posPtsRedemptionLimit.getBrandId().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.brandId))
								&& (posPtsRedemptionLimit.getCat1Id() == null
									|| posPtsRedemptionLimit.getCat1Id().length() == 0 || posPtsRedemptionLimit.getCat1Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id))
								&& (posPtsRedemptionLimit.getCat2Id() == null
									|| posPtsRedemptionLimit.getCat2Id().length() == 0 || posPtsRedemptionLimit.getCat2Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id))
								&& (posPtsRedemptionLimit.getCat3Id() == null
									|| posPtsRedemptionLimit.getCat3Id().length() == 0 || posPtsRedemptionLimit.getCat3Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id))
								&& (posPtsRedemptionLimit.getCat4Id() == null
									|| posPtsRedemptionLimit.getCat4Id().length() == 0 || posPtsRedemptionLimit.getCat4Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id))
								&& (posPtsRedemptionLimit.getCat5Id() == null
									|| posPtsRedemptionLimit.getCat5Id().length() == 0 || posPtsRedemptionLimit.getCat5Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id))
								&& (posPtsRedemptionLimit.getCat6Id() == null
									|| posPtsRedemptionLimit.getCat6Id().length() == 0 || posPtsRedemptionLimit.getCat6Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id))
								&& (posPtsRedemptionLimit.getCat7Id() == null
									|| posPtsRedemptionLimit.getCat7Id().length() == 0 || posPtsRedemptionLimit.getCat7Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id))
								&& (posPtsRedemptionLimit.getCat8Id() == null
									|| posPtsRedemptionLimit.getCat8Id().length() == 0 || posPtsRedemptionLimit.getCat8Id().equals(XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id))) {
								RedemptionPercent = posPtsRedemptionLimit.getRedemptionPercent();
								break;
							}
						}
						// Example: a line of 200 under a 20% limit adds 40 to the base.
						maxPosPtsRedemptionAmt = maxPosPtsRedemptionAmt.add(XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.multiply(RedemptionPercent).divide(new BigDecimal(100))));
					}
					// Example: ratio 0.1 and quantity 500 redeem a value of 50, which exceeds a
					// base of 40, so the change is refused.
					if(redeemRatio.multiply(qty).compareTo(maxPosPtsRedemptionAmt) > 0) {
						LOG.debug(new XposCommonUtility().bundle.getString("MESSAGE_REDEEM_OVER"));
						return false;
					}
				}
			}
			// The limit list is built fresh on each call, so clearing it affects nothing else.
			if(posPtsRedemptionLimits != null) {
				posPtsRedemptionLimits.clear();
			}
		}
	}
	// The loop above may leave xposline on another line, so the line at index is loaded again
	// before the checks below read it.
	XposGlobal.xposlogic.getXposline(index);
	// With both e-voucher settings on, an "X" line carrying a pass code cannot change quantity.
	if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher) &&
			"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemVoucherCont) &&
				"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) &&
					XposGlobal.xposlogic.xposline.structEpbPosLine.passCode!=null &&
						XposGlobal.xposlogic.xposline.structEpbPosLine.passCode.length()!=0){
		LOG.debug(new XposCommonUtility().bundle.getString("MESSAGE_NOT_CHANGE_EVOUCHER"));
		return false;
	}
	// With e-vouchers on, the absolute quantity of an "X" line may not exceed the VIP's
	// totalEvoucher.
	if(("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
			&& "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher))){
		BigDecimal evoucher=XposGlobal.xposlogic.xposVip.totalEvoucher;
		if(qty.abs().compareTo(evoucher)>0){
			LOG.debug(new XposCommonUtility().bundle.getString("MESSAGE_EVOUCHER_LESSTHAN_QTY"));
			return false;
		}
	}
    return true;
}

/**
 * Returns the class's redemption limits in this org, highest percentage first. Only rows with a
 * percentage and at least one brand or category set are returned, so catch-all rows are left out.
 * A blank class returns null, while a class without rows returns an empty list.
 */
private static List<PosPtsRedemptionLimit> getPosPtsRedemptionLimit(String orgId, String classId) {
	if(classId == null || classId.isEmpty()) {
		return null;
	}
	// The entities list is used without a null check.
	List<Object> entities = LocalPersistence.getResultList(PosPtsRedemptionLimit.class, 
			"SELECT * FROM POS_PTS_REDEMPTION_LIMIT WHERE CLASS_ID = ? AND ORG_ID = ?"
			+ " AND REDEMPTION_PERCENT IS NOT NULL AND ((BRAND_ID IS NOT NULL AND LENGTH(BRAND_ID) > 0) OR (CAT1_ID IS NOT NULL AND LENGTH(CAT1_ID) > 0)"
			+ " OR (CAT2_ID IS NOT NULL AND LENGTH(CAT2_ID) > 0) OR (CAT3_ID IS NOT NULL AND LENGTH(CAT3_ID) > 0)"
			+ " OR (CAT4_ID IS NOT NULL AND LENGTH(CAT4_ID) > 0) OR (CAT5_ID IS NOT NULL AND LENGTH(CAT5_ID) > 0)"
			+ " OR (CAT6_ID IS NOT NULL AND LENGTH(CAT6_ID) > 0) OR (CAT7_ID IS NOT NULL AND LENGTH(CAT7_ID) > 0)"
			+ " OR (CAT8_ID IS NOT NULL AND LENGTH(CAT8_ID) > 0)) ORDER BY REDEMPTION_PERCENT DESC",

			new Object[]{classId, orgId});
	List<PosPtsRedemptionLimit> posPtsRedemptionLimits = new ArrayList<>();
	for(Object entity : entities) {
		posPtsRedemptionLimits.add((PosPtsRedemptionLimit)entity);
	}
	return posPtsRedemptionLimits;
}

private int getColumnLengh(Class templateClass, String fieldName) {
	int resultLength = -1;
	try {
		Field field = templateClass.getDeclaredField(fieldName);
		if( field == null )
			return -1;

		// Only String fields are measured; numbers and dates have no length to check.
		if( String.class != field.getType() ) return -1;

		Column columnAnnotation = field.getAnnotation(Column.class);
		if( columnAnnotation == null ) return -1;

		int length = columnAnnotation.length();
		// 255 is the default length of the JPA @Column annotation, so a column left at the default
		// counts as unchecked.
		if( length != 255 )
			return length;
	}
	catch( Throwable t ) { resultLength = -1; }

	return resultLength;
}

/**
 * This method is for checking validation over column length.
 * @param value field value
 */
private boolean isOverColumnLength(Class templateClass, String fieldName, Object value) {
	// True only for a non-empty String longer than its field's declared column length. Other value
	// types, an empty string and fields without a length always give false.
	if( value == null) return false;

	if( value instanceof String ) {
		int length = getColumnLengh(templateClass, fieldName);
		if( length == -1 ) return false;
		String str = (String)value;
		if(str == null || str.length() == 0)
			return false;
		else if( str.length() > length )
			return true;
	}
	return false;
}

/**
 * Lists the names of all communication ports known to javax.comm, in the order that
 * CommPortIdentifier.getPortIdentifiers returns them. No port is opened.
 */
public static final ArrayList<String> findPort() {
    Enumeration portList = CommPortIdentifier.getPortIdentifiers();
    ArrayList<String> portNameList = new ArrayList<>();

    while (portList.hasMoreElements()) {
	CommPortIdentifier portId = (CommPortIdentifier) portList.nextElement();
	String portName = portId.getName();
	portNameList.add(portName);
    }

    return portNameList;
}
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String COMMA = ",";
    private static final String OK = "OK";
    private static final String PROPERTIES_SHOP_ID = "shopId";
    private static final String PROPERTIES_DISC_TYPE = "discType";
    private static final String UTF8 = "UTF-8";
}
