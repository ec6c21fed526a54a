package com.bririren.app.zpos.utl;
import java.util.ArrayList;
import java.math.BigDecimal;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.PosPayGroup;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.bririren.beans.PosVipMasView;
import com.bririren.pst.entity.Doublepoint;
import com.bririren.pst.entity.Pointcoef;
import com.bririren.pst.entity.PosMcHeadException;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosPrintModelItem;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import com.bririren.pst.entity.PosMcGrpItem;
import java.math.RoundingMode;
import java.text.ParsePosition;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbtls.maths.Calculator;
import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.PosRedemptionRate;
import com.bririren.pst.entity.StkmasOrg;
import java.util.ResourceBundle;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpUser;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import javax.persistence.Column;
import org.apache.commons.beanutils.PropertyUtils;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosReturnMas;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.VipEducation;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosShopEmp;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbdtm.engine.Engine;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.Connection;
import javax.net.ssl.HttpsURLConnection;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import com.bririren.pst.entity.PosPtsRedemptionLimit;
import java.awt.print.PrinterJob;
import javax.print.PrintService;
import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import com.bririren.app.xpos.utl.MacPrinter;
import com.bririren.app.xpos.utl.XposCommonUtility;

/**
 * Within this class, instances are created only to reach the bundle field and the private report
 * methods, and each new instance loads the zpos bundle again.
 */
public class ZposCommonUtility {
	/**
	 * Snapshots every current line into zposlineListMcTemp so that recovery() can put the lines
	 * back later. Each snapshot entry is a new Zposline whose struct fields are assigned from the
	 * live line by copyPoslineStruct. Later assignments to a live line's fields therefore do not
	 * show in the snapshot, but objects the fields refer to, such as a Date, are shared, because
	 * assignment copies references. Any earlier snapshot is dropped when the list is replaced.
	 * Afterwards zposline points at the last line and zposlineMcTemp at its copy; with no lines,
	 * the snapshot is an empty list.
	 */
	public synchronized static void backup(){
		int listRow = ZposGlobal.zposlogic.zposlineList.size();
		ZposGlobal.zposlogic.zposlineListMcTemp = new ArrayList<>();
		for(int i=0;i<listRow;i++) {
			ZposGlobal.zposlogic.getZposline(i);
			// A fresh Zposline for every row is required. Reusing one object would make every
			// snapshot entry the same line, holding only the last row's values.
			ZposGlobal.zposlogic.zposlineMcTemp = new Zposline();
			copyPoslineStruct(ZposGlobal.zposlogic.zposline.structZposline,
					ZposGlobal.zposlogic.zposlineMcTemp.structZposline);
			ZposGlobal.zposlogic.zposlineListMcTemp.add(ZposGlobal.zposlogic.zposlineMcTemp);
		}
	}
	
	/**
	 * Restores the lines saved by backup(). The live list is emptied and refilled with the
	 * snapshot's own Zposline objects in their saved order, and then the snapshot list is emptied.
	 * The restored objects are not copied again, so they become the live lines themselves. Because
	 * the snapshot is emptied, a second recovery() without a new backup() leaves zposlineList
	 * empty: a backup of 3 lines gives 3 lines on the first recovery and 0 on the next.
	 */
	public synchronized static void recovery(){
		ZposGlobal.zposlogic.zposlineList.clear();
		int listSize = ZposGlobal.zposlogic.zposlineListMcTemp.size();
		for(int i=0; i<listSize;i++){
			ZposGlobal.zposlogic.zposlineList.add(ZposGlobal.zposlogic.zposlineListMcTemp.get(i));
		}
		ZposGlobal.zposlogic.zposlineListMcTemp.clear();
	}
	
	/**
	 * Copies the line fields from structFrom into structTo one by one, by plain assignment.
	 * Nothing is cloned, so both structs then refer to the same String, BigDecimal and Date
	 * objects. Only the fields named here are transferred; every other field of structTo keeps its
	 * own value, which for a struct just made by new Zposline() is its initial value. A field
	 * added to StructZposline must also be added here for backup() to carry it into the snapshot.
	 * A null structFrom or structTo throws NullPointerException to the caller.
	 */
	public synchronized static void copyPoslineStruct(Zposline.StructZposline structFrom,
			Zposline.StructZposline structTo) {
		structTo.lineNo      			   = structFrom.lineNo;	
		structTo.transType             = structFrom.transType;
		structTo.refNo                 = structFrom.refNo;
		structTo.passCode              = structFrom.passCode;
		structTo.refFlg3               = structFrom.refFlg3;
		structTo.refFlg4               = structFrom.refFlg4;
		structTo.ref1                  = structFrom.ref1;
		structTo.ref2                  = structFrom.ref2;
		structTo.ref3                  = structFrom.ref3;
		structTo.ref4                  = structFrom.ref4;
		structTo.headFlg               = structFrom.headFlg;
		structTo.pluId                 = structFrom.pluId;
		structTo.name                  = structFrom.name;
		structTo.model                 = structFrom.model;
		structTo.uomId                 = structFrom.uomId;
		structTo.cat1Id                = structFrom.cat1Id;
		structTo.cat2Id                = structFrom.cat2Id;
		structTo.cat3Id                = structFrom.cat3Id;
		structTo.cat4Id                = structFrom.cat4Id;
		structTo.cat5Id                = structFrom.cat5Id;
		structTo.cat6Id                = structFrom.cat6Id;
		structTo.cat7Id                = structFrom.cat7Id;
		structTo.cat8Id                = structFrom.cat8Id;
		structTo.brandId               = structFrom.brandId;
		structTo.stkId                 = structFrom.stkId;
		structTo.stkattr1Id            = structFrom.stkattr1Id;
		structTo.stkattr1              = structFrom.stkattr1;
		structTo.stkattr2Id            = structFrom.stkattr2Id;
		structTo.stkattr2              = structFrom.stkattr2;
		structTo.stkattr3Id            = structFrom.stkattr3Id;
		structTo.stkattr3              = structFrom.stkattr3;
		structTo.stkattr4Id            = structFrom.stkattr4Id;
		structTo.stkattr4              = structFrom.stkattr4;
		structTo.stkattr5Id            = structFrom.stkattr5Id;
		structTo.stkattr5              = structFrom.stkattr5;
		structTo.stkQty                = structFrom.stkQty;
		structTo.oriPrice              = structFrom.oriPrice;
		structTo.lineType              = structFrom.lineType;
		structTo.listPrice             = structFrom.listPrice;
		structTo.netPrice              = structFrom.netPrice;
		structTo.camPrice              = structFrom.camPrice;
		structTo.minPrice              = structFrom.minPrice;
		structTo.pts                   = structFrom.pts;
		structTo.ptsFlg                = structFrom.ptsFlg;
		structTo.empId1                = structFrom.empId1;
		structTo.empName1              = structFrom.empName1;
		structTo.empId2                = structFrom.empId2;
		structTo.empName2              = structFrom.empName2;
		structTo.discChr               = structFrom.discChr;
		structTo.discNum               = structFrom.discNum;
		structTo.discType              = structFrom.discType;
		structTo.discId                = structFrom.discId;
		structTo.discName              = structFrom.discName;
		structTo.batchId1              = structFrom.batchId1;
		structTo.batchId2              = structFrom.batchId2;
		structTo.batchId3              = structFrom.batchId3;
		structTo.batchId4              = structFrom.batchId4;
		structTo.srnId                 = structFrom.srnId;
		structTo.headMcId              = structFrom.headMcId;
		structTo.svId                  = structFrom.svId;
		structTo.mcId                  = structFrom.mcId;
		structTo.subMcId               = structFrom.subMcId;
		structTo.subMcRemark           = structFrom.subMcRemark;
		structTo.vipId                 = structFrom.vipId;
		structTo.vipDisc               = structFrom.vipDisc;
		structTo.cashCarryFlg          = structFrom.cashCarryFlg;
		structTo.takeawayFlg           = structFrom.takeawayFlg;
		structTo.lineTotal             = structFrom.lineTotal;
		structTo.lineTotalDisc         = structFrom.lineTotalDisc;
		structTo.lineTotalAftDisc      = structFrom.lineTotalAftDisc; 
		structTo.lineTotalTaxBefDisc   = structFrom.lineTotalTaxBefDisc;
		structTo.lineTotalTax          = structFrom.lineTotalTax;
		structTo.lineTotalNet          = structFrom.lineTotalNet;
		structTo.lineHeadAmt           = structFrom.lineHeadAmt;
		structTo.linePtsAmt            = structFrom.linePtsAmt;
		structTo.headFlg               = structFrom.headFlg;
		structTo.remark                = structFrom.remark;
		structTo.srcCode               = structFrom.srcCode;
		structTo.srcLocId              = structFrom.srcLocId;
		structTo.srcRecKey             = structFrom.srcRecKey;
		structTo.srcLineRecKey         = structFrom.srcLineRecKey;
		structTo.srcDocId              = structFrom.srcDocId;
		structTo.oriRecKey             = structFrom.oriRecKey;
		structTo.traceRecKey           = structFrom.traceRecKey;
		structTo.taxId                 = structFrom.taxId;
		structTo.taxRate               = structFrom.taxRate;
		structTo.vipPointCoef          = structFrom.vipPointCoef;
		structTo.vipDiscFlg            = structFrom.vipDiscFlg;
		structTo.refFlg3               = structFrom.refFlg3;
		structTo.pbMcId                = structFrom.pbMcId;
		structTo.pbcamCode             = structFrom.pbcamCode;
		structTo.pbcamLocId            = structFrom.pbcamLocId;
		structTo.pbcamDocId            = structFrom.pbcamDocId;
		structTo.pbcamRecKey           = structFrom.pbcamRecKey;
		structTo.pbcamType             = structFrom.pbcamType;
		structTo.pbCode                = structFrom.pbCode;
		structTo.pbHeadFlg             = structFrom.pbHeadFlg;
		structTo.pbVipDiscFlg          = structFrom.pbVipDiscFlg;
		structTo.pbListPrice           = structFrom.pbListPrice;
		structTo.pbNetPrice            = structFrom.pbNetPrice;
		structTo.isForceCalculateVipOrHead = structFrom.isForceCalculateVipOrHead;
		structTo.posDiscReasonVipDiscFlg  = structFrom.posDiscReasonVipDiscFlg ;
		structTo.posDiscReasonHeadDiscFlg = structFrom.posDiscReasonHeadDiscFlg;
		structTo.approveEmpId          = structFrom.approveEmpId;
		structTo.lineMark              = structFrom.lineMark;
		structTo.lineFixedCamPts       = structFrom.lineFixedCamPts;
		structTo.weighingFlg           = structFrom.weighingFlg;
		structTo.createDate            = structFrom.createDate;
		structTo.oriLineNo             = structFrom.oriLineNo;
		structTo.oriListPrice          = structFrom.oriListPrice;
		structTo.oriDiscChr            = structFrom.oriDiscChr;
		structTo.oriDiscNum            = structFrom.oriDiscNum;
		structTo.oriNetPrice           = structFrom.oriNetPrice;
	}


    /**
     * Shared logger. Most catch blocks in this class report through it and then return a fallback
     * value instead of rethrowing.
     */
    private static final Log LOG = LogFactory.getLog(ZposCommonUtility.class);
    /**
     * Short alias for BigDecimal.ZERO. Amounts here are compared with it through compareTo, which
     * ignores scale, so 0 and 0.00 count as equal; equals would not treat them so.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Merges matching lines of the current POS line list into one line, removes lines whose
     * quantity ends up zero, and renumbers the remaining lines.
     */
    public static synchronized void combineZposline() {
        // These indexes are reused by the merge, removal and renumbering passes below.
        int i, j;

        Zposline xposlineTemp;
        // Taken once before merging. The merge passes only move quantities and never remove lines,
        // so the count stays valid until the removal pass, which keeps it in step itself.
        int listSize = ZposGlobal.zposlogic.zposlineList.size();

        try {

            if (ZposGlobal.zposlogic.zposSetting.appSettingFirstLine != null && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine)) {
                // merge later lines into the earlier one
                for (i = 0; i < listSize; i++) {
                    ZposGlobal.zposlogic.getZposline(i);
                    // Keeps a reference to line i, because getZposline(j) in the inner loop moves
                    // the shared zposline cursor to the candidate line j.
                    xposlineTemp = ZposGlobal.zposlogic.zposline;
                    for (j = i + 1; j < listSize; j++) {
                        ZposGlobal.zposlogic.getZposline(j);

                        // Two lines merge only when: both pluIds are non-empty and equal; the
                        // listed identity, campaign, flag and reference fields match, a null
                        // counting as equal to an empty string; the earlier line's refFlg4 is not
                        // Y; neither line is weighed; and, in transaction type E, neither line has
                        // a srcDocId. Outside the A/G exemption, net prices may differ by at most
                        // 0.01, so 9.99 and 10.00 merge but 9.98 and 10.00 do not. A null netPrice
                        // throws, and the catch below only logs it, leaving the quantities already
                        // moved in place and the list not yet cleaned up.
                        if (xposlineTemp.structZposline.pluId != null && xposlineTemp.structZposline.pluId.length() != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.pluId != null && ZposGlobal.zposlogic.zposline.structZposline.pluId.length() != 0
                                && (xposlineTemp.structZposline.pluId == null ? "" : xposlineTemp.structZposline.pluId).equals(ZposGlobal.zposlogic.zposline.structZposline.pluId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.pluId)
                                && (xposlineTemp.structZposline.stkId == null ? "" : xposlineTemp.structZposline.stkId).equals(ZposGlobal.zposlogic.zposline.structZposline.stkId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.stkId)
                                && (xposlineTemp.structZposline.refNo == null ? "" : xposlineTemp.structZposline.refNo).equals(ZposGlobal.zposlogic.zposline.structZposline.refNo == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.refNo)
                                && (xposlineTemp.structZposline.lineType == null ? "" : xposlineTemp.structZposline.lineType).equals(ZposGlobal.zposlogic.zposline.structZposline.lineType == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.lineType)
                                && (xposlineTemp.structZposline.headMcId == null ? "" : xposlineTemp.structZposline.headMcId).equals(ZposGlobal.zposlogic.zposline.structZposline.headMcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.headMcId)
                                && (xposlineTemp.structZposline.mcId == null ? "" : xposlineTemp.structZposline.mcId).equals(ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId)
                                && (xposlineTemp.structZposline.subMcId == null ? "" : xposlineTemp.structZposline.subMcId).equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.subMcId)
                                && (xposlineTemp.structZposline.svId == null ? "" : xposlineTemp.structZposline.svId).equals(ZposGlobal.zposlogic.zposline.structZposline.svId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.svId)
                                && (xposlineTemp.structZposline.headFlg == null ? "" : xposlineTemp.structZposline.headFlg).equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                                && (xposlineTemp.structZposline.ptsFlg == null ? "" : xposlineTemp.structZposline.ptsFlg).equals(ZposGlobal.zposlogic.zposline.structZposline.ptsFlg == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ptsFlg)
                                && (xposlineTemp.structZposline.srnId == null ? "" : xposlineTemp.structZposline.srnId).equals(ZposGlobal.zposlogic.zposline.structZposline.srnId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.srnId)
                                && (xposlineTemp.structZposline.refFlg4 == null || !"Y".equals(xposlineTemp.structZposline.refFlg4))
                                && (xposlineTemp.structZposline.ref4 == null ? "" : xposlineTemp.structZposline.ref4).equals(ZposGlobal.zposlogic.zposline.structZposline.ref4 == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ref4)
                                // undiscounted stock lines without mcId in transaction types A and G combine at any price,
                                // other lines only when their net prices differ by at most 0.01
                                && ((("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "G".equals(ZposGlobal.zposlogic.zposmas.transType))
                                        && ("N".equals(xposlineTemp.structZposline.discType) && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType))
                                        && (xposlineTemp.structZposline.mcId == null || "".equals(xposlineTemp.structZposline.mcId))
                                        && (xposlineTemp.structZposline.stkId != null && !"".equals(xposlineTemp.structZposline.stkId)))
                                    || (xposlineTemp.structZposline.netPrice.subtract(ZposGlobal.zposlogic.zposline.structZposline.netPrice).abs()).compareTo(new BigDecimal("0.01")) <= 0)
                                && !"Y".equals(xposlineTemp.structZposline.weighingFlg)
                                && !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.weighingFlg)
                                && ("E".equals(ZposGlobal.zposlogic.zposmas.transType) ? ("E".equals(ZposGlobal.zposlogic.zposmas.transType) && (xposlineTemp.structZposline.srcDocId == null || xposlineTemp.structZposline.srcDocId.length() == 0) && (ZposGlobal.zposlogic.zposline.structZposline.srcDocId == null || ZposGlobal.zposlogic.zposline.structZposline.srcDocId.length() == 0)) : true)
                                ) {

                            // The surviving line gains the other line's quantity, line total and
                            // after-discount total. Every other field, discount and tax amounts
                            // included, keeps the surviving line's own value.
                            // isForceCalculateVipOrHead is raised on it, the same flag
                            // refreshPosDoc sets before repricing.
                            xposlineTemp.structZposline.stkQty = xposlineTemp.structZposline.stkQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                            xposlineTemp.structZposline.isForceCalculateVipOrHead = true;

                            xposlineTemp.structZposline.lineTotal = xposlineTemp.structZposline.lineTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                            xposlineTemp.structZposline.lineTotalAftDisc = xposlineTemp.structZposline.lineTotalAftDisc.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);

                            // The absorbed line is only set to quantity zero here. It is removed
                            // by the pass below, so the indexes stay stable while both loops still
                            // run over the list.
                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZERO;
                        }
                    }
                }
            } else {
                // merge earlier lines into the later one
                for (i = listSize - 1; i >= 0; i--) {
                    ZposGlobal.zposlogic.getZposline(i);
                    xposlineTemp = ZposGlobal.zposlogic.zposline;
                    for (j = i - 1; j >= 0; j--) {
                        ZposGlobal.zposlogic.getZposline(j);

                        // The same test as the forward pass, with three differences. Net prices
                        // must be exactly equal by compareTo: 10.0 and 10.00 count as equal, 9.99
                        // and 10.00 do not. Undiscounted stock lines get no A/G exemption. refFlg4
                        // does not block a merge.
                        if (xposlineTemp.structZposline.pluId != null && xposlineTemp.structZposline.pluId.length() != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.pluId != null && ZposGlobal.zposlogic.zposline.structZposline.pluId.length() != 0
                                && (xposlineTemp.structZposline.pluId == null ? "" : xposlineTemp.structZposline.pluId).equals(ZposGlobal.zposlogic.zposline.structZposline.pluId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.pluId)
                                && (xposlineTemp.structZposline.stkId == null ? "" : xposlineTemp.structZposline.stkId).equals(ZposGlobal.zposlogic.zposline.structZposline.stkId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.stkId)
                                && (xposlineTemp.structZposline.refNo == null ? "" : xposlineTemp.structZposline.refNo).equals(ZposGlobal.zposlogic.zposline.structZposline.refNo == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.refNo)
                                && (xposlineTemp.structZposline.lineType == null ? "" : xposlineTemp.structZposline.lineType).equals(ZposGlobal.zposlogic.zposline.structZposline.lineType == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.lineType)
                                && (xposlineTemp.structZposline.headMcId == null ? "" : xposlineTemp.structZposline.headMcId).equals(ZposGlobal.zposlogic.zposline.structZposline.headMcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.headMcId)
                                && (xposlineTemp.structZposline.mcId == null ? "" : xposlineTemp.structZposline.mcId).equals(ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId)
                                && (xposlineTemp.structZposline.subMcId == null ? "" : xposlineTemp.structZposline.subMcId).equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.subMcId)
                                && (xposlineTemp.structZposline.svId == null ? "" : xposlineTemp.structZposline.svId).equals(ZposGlobal.zposlogic.zposline.structZposline.svId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.svId)
                                && (xposlineTemp.structZposline.headFlg == null ? "" : xposlineTemp.structZposline.headFlg).equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                                && (xposlineTemp.structZposline.ptsFlg == null ? "" : xposlineTemp.structZposline.ptsFlg).equals(ZposGlobal.zposlogic.zposline.structZposline.ptsFlg == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ptsFlg)
                                && (xposlineTemp.structZposline.srnId == null ? "" : xposlineTemp.structZposline.srnId).equals(ZposGlobal.zposlogic.zposline.structZposline.srnId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.srnId)
                                && (xposlineTemp.structZposline.ref4 == null ? "" : xposlineTemp.structZposline.ref4).equals(ZposGlobal.zposlogic.zposline.structZposline.ref4 == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ref4)
                                && xposlineTemp.structZposline.netPrice.compareTo(ZposGlobal.zposlogic.zposline.structZposline.netPrice) == 0
                                && !"Y".equals(xposlineTemp.structZposline.weighingFlg)
                                && !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.weighingFlg)
                                && ("E".equals(ZposGlobal.zposlogic.zposmas.transType) ? ("E".equals(ZposGlobal.zposlogic.zposmas.transType) && (xposlineTemp.structZposline.srcDocId == null || xposlineTemp.structZposline.srcDocId.length() == 0) && (ZposGlobal.zposlogic.zposline.structZposline.srcDocId == null || ZposGlobal.zposlogic.zposline.structZposline.srcDocId.length() == 0)) : true)
                                ) {

                            // As in the forward pass, the quantity and both totals move to line i,
                            // which in this pass is the later line. The earlier line is left at
                            // quantity zero for removal.
                            xposlineTemp.structZposline.stkQty = xposlineTemp.structZposline.stkQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                            xposlineTemp.structZposline.isForceCalculateVipOrHead = true;

                            xposlineTemp.structZposline.lineTotal = xposlineTemp.structZposline.lineTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                            xposlineTemp.structZposline.lineTotalAftDisc = xposlineTemp.structZposline.lineTotalAftDisc.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);

                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZERO;
                        }
                    }
                }
            }

            // Removes every line whose quantity is zero or null. After remove(i) the next line
            // shifts into index i, so both i and listSize step back by one to examine it. For
            // quantities 0, 0, 5 the first two are removed in turn and the third stays, at index
            // 0.
            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                if ((ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? ZERO : ZposGlobal.zposlogic.zposline.structZposline.stkQty).compareTo(ZERO) == 0) {
                    ZposGlobal.zposlogic.zposlineList.remove(i);
                    listSize -= 1;
                    i -= 1;
                }
            }

            // Read again from the list so that renumbering covers exactly the lines that remain.
            listSize = ZposGlobal.zposlogic.zposlineList.size();

            // Line numbers become 1..n in list order, with no gaps left by removed lines.
            // getBundleSalesPoint later finds lines by these numbers.
            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                ZposGlobal.zposlogic.zposline.structZposline.lineNo = i + 1;
            }

        } catch (Throwable ex) {
            // Throwable is caught, so errors as well as exceptions are only logged. A failure part
            // way leaves the lines in whatever merged, removed or renumbered state they had
            // reached.
            LOG.error("Combine line failed", ex);
        }
    }

    /**
     * For return transactions (type E), merges matching lines, removes lines whose quantity ends
     * up zero, and renumbers the remaining lines.
     */
    public static synchronized void combineReturnPosLine() {
        // Unlike combineZposline, no setting chooses the surviving line. The scan runs forward
        // only, so the earliest matching line always keeps the merged quantity.
        Zposline xposlineTemp;
        int listSize;

        int i, j;

        // Any transaction type other than E leaves the lines untouched.
        if (!"E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
            return;
        }
        listSize = ZposGlobal.zposlogic.zposlineList.size();

        try {

            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                xposlineTemp = ZposGlobal.zposlogic.zposline;
                // Compared with combineZposline, this test only checks pluId for null, so two
                // empty pluIds can match. It does not compare stkId, headMcId or svId, and the
                // surviving line is not flagged with isForceCalculateVipOrHead.
                for (j = i + 1; j < listSize; j++) {
                    ZposGlobal.zposlogic.getZposline(j);

                    // As in combineZposline, a null refNo, lineType, mcId, subMcId, headFlg,
                    // ptsFlg, srnId or ref4 compares equal to an empty one. Lines must also share
                    // srcDocId, so returns from different source documents stay separate.
                    if (xposlineTemp.structZposline.pluId != null
                            && ZposGlobal.zposlogic.zposline.structZposline.pluId != null
                            && (xposlineTemp.structZposline.srcDocId == null ? "" : xposlineTemp.structZposline.srcDocId).equals(ZposGlobal.zposlogic.zposline.structZposline.srcDocId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.srcDocId)
                            && xposlineTemp.structZposline.pluId.equals(ZposGlobal.zposlogic.zposline.structZposline.pluId)
                            && (xposlineTemp.structZposline.refNo == null ? "" : xposlineTemp.structZposline.refNo).equals(ZposGlobal.zposlogic.zposline.structZposline.refNo == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.refNo)
                            && (xposlineTemp.structZposline.lineType == null ? "" : xposlineTemp.structZposline.lineType).equals(ZposGlobal.zposlogic.zposline.structZposline.lineType == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.lineType)
                            && (xposlineTemp.structZposline.mcId == null ? "" : xposlineTemp.structZposline.mcId).equals(ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId)
                            && (xposlineTemp.structZposline.subMcId == null ? "" : xposlineTemp.structZposline.subMcId).equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.subMcId)
                            && (xposlineTemp.structZposline.headFlg == null ? "" : xposlineTemp.structZposline.headFlg).equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                            && (xposlineTemp.structZposline.ptsFlg == null ? "" : xposlineTemp.structZposline.ptsFlg).equals(ZposGlobal.zposlogic.zposline.structZposline.ptsFlg == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ptsFlg)
                            && (xposlineTemp.structZposline.srnId == null ? "" : xposlineTemp.structZposline.srnId).equals(ZposGlobal.zposlogic.zposline.structZposline.srnId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.srnId)
                            && (xposlineTemp.structZposline.ref4 == null ? "" : xposlineTemp.structZposline.ref4).equals(ZposGlobal.zposlogic.zposline.structZposline.ref4 == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ref4)
                            && xposlineTemp.structZposline.netPrice.compareTo(ZposGlobal.zposlogic.zposline.structZposline.netPrice) == 0
                            && !"Y".equals(xposlineTemp.structZposline.weighingFlg)
                            && !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.weighingFlg)
                            ) {

                        // The quantity and both totals are added onto the earlier line i; all its
                        // other fields keep their values.
                        xposlineTemp.structZposline.stkQty = xposlineTemp.structZposline.stkQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);

                        xposlineTemp.structZposline.lineTotal = xposlineTemp.structZposline.lineTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                        xposlineTemp.structZposline.lineTotalAftDisc = xposlineTemp.structZposline.lineTotalAftDisc.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);

                        ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZERO;
                    }
                }
            }

            // The same removal as in combineZposline: a null or zero quantity removes the line,
            // and the index steps back so the line shifted into its place is checked.
            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                if ((ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? ZERO : ZposGlobal.zposlogic.zposline.structZposline.stkQty).compareTo(ZERO) == 0) {
                    ZposGlobal.zposlogic.zposlineList.remove(i);
                    listSize -= 1;
                    i -= 1;
                }
            }

            listSize = ZposGlobal.zposlogic.zposlineList.size();

            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                ZposGlobal.zposlogic.zposline.structZposline.lineNo = i + 1;
            }

        } catch (Throwable t) {
            // Logged only, so the caller cannot tell a failed combine from a successful one.
            LOG.error("Combine Return line failed", t);
        }
    }

    public static synchronized void resetXposlineNo() {
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            ZposGlobal.zposlogic.zposline.structZposline.lineNo = i + 1;
        }
    }

    /**
     * Reloads the pay groups, and the pay methods offered at this shop, into the lists on
     * zposlogic, replacing what they held. Both lists are cleared before the shopId check, so a
     * blank shopId leaves them empty rather than holding old entries.
     */
    public static synchronized void loadPayments() {
        ZposGlobal.zposlogic.posPayGroups.clear();
        ZposGlobal.zposlogic.posPayMethods.clear();
        if (ZposGlobal.zposlogic.zposSetting.shopId == null || "".equals(ZposGlobal.zposlogic.zposSetting.shopId)) {
            return;
        }
        // Groups with a null or blank ORG_ID apply to every organisation; the others apply only to
        // the current orgId. SORT_NUM sets their order.
        List<Object> beans = LocalPersistence.getResultList(
                PosPayGroup.class,
                "SELECT PAY_GROUP_ID, NAME, SORT_NUM FROM POS_PAY_GROUP "
                + "WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                + "ORDER BY SORT_NUM ASC",
                new Object[]{
                    ZposGlobal.zposlogic.zposSetting.orgId
                }
        );
        if (beans != null && !beans.isEmpty()) {
            for (Object bean : beans) {
                ZposGlobal.zposlogic.posPayGroups.add((PosPayGroup) bean);
            }
        }
        // Only methods linked to this shop in POS_SHOP_PAY_METHOD are loaded, joined on both PM_ID
        // and ORG_ID and ordered by the shop's SORT_NUM and then PM_ID. getDefaultCashPaymethod
        // and getQrPayment later take the first match in this order.
        beans = LocalPersistence.getResultList(
                PosPayMethod.class,
                "SELECT A.PM_ID, A.NAME, A.CURR_ID, A.REF_FLG, "
                + "A.REF_TYPE, A.PTS_FLG, A.CHANGE_FLG, A.CASHBOX_FLG,"
                + "A.ROUNDING_FLG, A.PPCARD_FLG, A.SV_FLG, A.ROUND_TYPE, "
                + "A.EXCESS_FLG, A.SUB_PM_ID_FLG, A.PM_INIT_CHR, "
                + "A.CARDNO_SHOW_FLG1, A.CARDNO_SHOW_FLG2, A.CARDNO_SHOW_FLG3, "
                + "A.CARDNO_SHOW_FLG4, A.PAY_GROUP_ID, A.COUPON_AMOUNT "
                + "FROM POS_PAY_METHOD A, POS_SHOP_PAY_METHOD B "
                + "WHERE B.SHOP_ID = ? AND B.ORG_ID = ? AND A.PM_ID = B.PM_ID AND A.ORG_ID = B.ORG_ID ORDER BY B.SORT_NUM, A.PM_ID ASC",
                new Object[]{
                    ZposGlobal.zposlogic.zposSetting.shopId,
                    ZposGlobal.zposlogic.zposSetting.orgId
                }
        );
        if (beans != null && !beans.isEmpty()) {
            for (Object bean : beans) {
                // Coupon methods are left out unless they carry a positive coupon amount: null or
                // 0 is skipped, 5 is kept. ZERO.compareTo(amount) >= 0 holds for any amount at or
                // below zero.
                if (ZposConstants.COUPON.equals(((PosPayMethod) bean).getRefType())
                        && (((PosPayMethod) bean).getCouponAmount() == null || ZERO.compareTo(((PosPayMethod) bean).getCouponAmount()) >= 0)) {
                    continue;
                }
                // These reference types always settle in the local currency, whatever currency the
                // method row carries and whatever the multi-currency setting says.
                if (ZposConstants.ALIPAY.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.WECHAT_PAY.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.UPOWER_CLOUD_PAY.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.MIXED_ONLIEY_PAY.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.CREDIT_CARD.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.CREDIT_CARD_AE.equals(((PosPayMethod) bean).getRefType())
                        || ZposConstants.COUPON.equals(((PosPayMethod) bean).getRefType())) {
                    ((PosPayMethod) bean).setCurrId(ZposGlobal.zposlogic.zposSetting.currId);
                }
                // With multiple currencies enabled, a method keeps its own currency and only a
                // blank one is filled with the local currency; otherwise every method is forced to
                // the local currency. Either way, no method enters the list with an empty currency
                // unless zposSetting.currId is empty itself.
                if (ZposGlobal.zposlogic.zposSetting.appSettingMultiplyCurr) {
                    if (((PosPayMethod) bean).getCurrId() == null || ((PosPayMethod) bean).getCurrId().length() == 0) {
                        ((PosPayMethod) bean).setCurrId(ZposGlobal.zposlogic.zposSetting.currId);
                    }
                } else {
                    ((PosPayMethod) bean).setCurrId(ZposGlobal.zposlogic.zposSetting.currId);
                }
                // The entity objects themselves, including the currency changes above, become the
                // list entries.
                ZposGlobal.zposlogic.posPayMethods.add((PosPayMethod) bean);
            }
            beans.clear();
        }
    }

    /**
     * Recomputes the header quantity and receivable from the lines. Quantity counts only S and N
     * line types, while receivable sums lineTotalAftDisc over every line: an S line of qty 2 and
     * total 20 plus an X line of qty 1 and total 5 give quantity 2 and receivable 25. totalPts is
     * always set to zero here. There is no try block, so a null quantity or total on a counted
     * line throws to the caller before any header field is written.
     */
    public static synchronized void calculateTempTotal() {
        BigDecimal totalQty = ZERO;
        BigDecimal totalReceiable = ZERO;
        BigDecimal totalPoint = ZERO;
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            if ("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                totalQty = totalQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
            }
            totalReceiable = totalReceiable.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
        }
        ZposGlobal.zposlogic.zposmas.totalStkQty = totalQty;
        ZposGlobal.zposlogic.zposmas.receivable = totalReceiable;
        ZposGlobal.zposlogic.zposmas.totalPts = totalPoint;
    }

    /**
     * For each undiscounted line (discType N), stores the current list price, discount text,
     * discount number and net price in the ori fields. Discounted lines keep whatever ori values
     * they already had. Unlike most methods here it is not synchronized, and it leaves the shared
     * cursor on the last line.
     */
    public static void refreshLinePbMcId() {
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            if ("N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                ZposGlobal.zposlogic.zposline.structZposline.oriListPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscChr = ZposGlobal.zposlogic.zposline.structZposline.discChr;
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscNum = ZposGlobal.zposlogic.zposline.structZposline.discNum;
                ZposGlobal.zposlogic.zposline.structZposline.oriNetPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice;
            }
        }
    }

    /**
     * Opens the EMP selection dialog for shop employees and returns the chosen key as text. The
     * given employee id serves both as the initial filter and as the key to preselect; a null or
     * empty id preselects nothing. Returns null when the dialog returns null or an empty
     * selection, and otherwise the first selected key.
     */
    public static synchronized String selectShopEmp(String oriEmpId) {
        ApplicationHome applicationHome = new ApplicationHome(
                ZposGlobal.zposlogic.zposSetting.appCode,
                EpbSharedObjects.getCharset(),
                ZposGlobal.zposlogic.zposSetting.locId,
                ZposGlobal.zposlogic.zposSetting.orgId,
                EpbSharedObjects.getUserId()
        );
        List<String> empIds = new ArrayList<>();
        if (oriEmpId != null && oriEmpId.length() != 0) {
            empIds.add(oriEmpId);
        }
        String initialFilterString = oriEmpId;
        Object[] recoveringSelectionKeys = empIds.toArray();
        // shopId is read from the settings each time the dialog asks for it; it is not captured
        // when the dialog opens.
        ValueContext valueContext = new ValueContext() {
            @Override
            public String getConextName() {
                return "shopId";
            }

            @Override
            public Object getContextValue(String contextName) {
                return ZposGlobal.zposlogic.zposSetting.shopId;
            }
        };
        ValueContext[] valueContexts = {applicationHome, valueContext};
        Object[] selections = LOVViewBuilder.showLOVDialog("EMP", LOVBeanMarks.EMPSHOP(), valueContexts, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return null;
        } else {
            return selections.length > 0 ? selections[0].toString() : null;
        }
    }

    /**
     * Returns the first POS_VIP_MAS row with this VIP_ID as a PosVipMas typed as Object. Returns
     * null for a blank id or when no row exists.
     */
    public static synchronized Object getPosVip(String id) {
        if (id == null || "".equals(id)) {
            return null;
        }
        List<Object> beans = LocalPersistence.getResultList(
                PosVipMas.class,
                "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?",
                new Object[]{id}
        );
        return (beans == null || beans.isEmpty()) ? null : (PosVipMas) beans.get(0);
    }

    /**
     * Converts Integer, Long, BigDecimal and BigInteger to Integer through intValue, which
     * truncates fractions and wraps values out of range: BigDecimal 3.7 gives 3, and Long
     * 3000000000 gives -1294967296. A null argument passes the final cast and returns null. Any
     * other type fails that cast, and the catch returns null.
     */
    public static synchronized Integer objectCastToInteger(Object object) {
        try {
            if (object instanceof Integer) {
                return (Integer) object;
            }
            if (object instanceof Long) {
                return ((Long) object).intValue();
            }
            if (object instanceof BigDecimal) {
                return ((BigDecimal) object).intValue();
            }
            if (object instanceof BigInteger) {
                return ((BigInteger) object).intValue();
            }
            return (Integer) object;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the adjusted date from the settings when adjustStatus is Y, otherwise the current
     * time. Each call creates its own Date, so two calls in one method can differ by milliseconds
     * and, near midnight, by a day.
     */
    public static synchronized Date getDocDate() {
        Date docDate = new Date();
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.adjustStatus)) {
            docDate = ZposGlobal.zposlogic.zposSetting.adjustDate;
        }
        return docDate;
    }

    /**
     * Drops the time of day by formatting to yyyyMMdd and parsing back in the default time zone,
     * so 14:35:20 becomes 00:00:00 of the same day. null returns null, and if formatting or
     * parsing fails, the date comes back unchanged.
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
     * Builds a new document id from the site number, posNo, a date part and masNo, joined by the
     * configured separator. masNo is formatted by ZposStringParser.setNoFormat with a width
     * argument of 4.
     */
    public static synchronized String getDocIdForNewDocument(Date date, int masNo) {
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(date);
        SimpleDateFormat yyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        String yyMMddHHmmssDateString = yyMMddHHmmssSimpleDateFormat.format(date);
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String yyyyMMddDateString = yyyyMMddSimpleDateFormat.format(date);
        SimpleDateFormat yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        String yyMMddDateString = yyMMddSimpleDateFormat.format(date);
        String docDateString = "";
        // docIdType selects the date part: B/I yyMMddHHmmss, C/J yyyyMMdd, D/K yyMMdd, otherwise yyyyMMddHHmmss;
        // a date without time gets the current time
        if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("B".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "I".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            // substring(6) is the HHmmss tail. When it is 000000, the date's yyMMdd is kept and
            // joined to the current HHmmss, so a midnight date built at 14:35:20 gives yyMMdd
            // followed by 143520. A document truly made at exactly midnight is treated the same
            // way.
            if (yyMMddHHmmssDateString.substring(6).equals("000000")) {
                String timeString = yyMMddHHmmssSimpleDateFormat.format(new Date()).substring(6);
                docDateString = yyMMddHHmmssDateString.substring(0, 6) + timeString;
            } else {
                docDateString = yyMMddHHmmssDateString;
            }
        } else if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("C".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "J".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            docDateString = yyyyMMddDateString;
        } else if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("D".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "K".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            docDateString = yyMMddDateString;
        } else {
            // The default format applies the same substitution using the 8-character yyyyMMdd
            // head.
            if (yyyyMMddHHmmssDateString.substring(8).equals("000000")) {
                String timeString = yyyyMMddHHmmssSimpleDateFormat.format(new Date()).substring(8);
                docDateString = yyyyMMddHHmmssDateString.substring(0, 8) + timeString;
            } else {
                docDateString = yyyyMMddHHmmssDateString;
            }
        }

        // The separator and posNo come straight from the settings, so a null in either appears in
        // the id as the text null.
        return EpbSharedObjects.getSiteNum() + ZposGlobal.zposlogic.zposSetting.docIdSeparator + ZposGlobal.zposlogic.zposSetting.posNo + ZposGlobal.zposlogic.zposSetting.docIdSeparator + docDateString + ZposGlobal.zposlogic.zposSetting.docIdSeparator + ZposStringParser.setNoFormat(masNo, new BigInteger("4"));
    }

    /**
     * Uses the same date part and counter rules as getDocIdForNewDocument, taking the current
     * header's docDate and masNo, but without the site number and posNo prefix. A null docDate
     * makes format throw to the caller, since there is no try block.
     */
    public static synchronized String getDocId2() {
        Date docDate = ZposGlobal.zposlogic.zposmas.docDate;
        int masNo = ZposGlobal.zposlogic.zposmas.masNo;
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(docDate);
        SimpleDateFormat yyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        String yyMMddHHmmssDateString = yyMMddHHmmssSimpleDateFormat.format(docDate);
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String yyyyMMddDateString = yyyyMMddSimpleDateFormat.format(docDate);
        SimpleDateFormat yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        String yyMMddDateString = yyMMddSimpleDateFormat.format(docDate);
        String docDateString = "";
        // docIdType selects the date part: B/I yyMMddHHmmss, C/J yyyyMMdd, D/K yyMMdd, otherwise yyyyMMddHHmmss;
        // a date without time gets the current time
        if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("B".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "I".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            if (yyMMddHHmmssDateString.substring(6).equals("000000")) {
                String timeString = yyMMddHHmmssSimpleDateFormat.format(new Date()).substring(6);
                docDateString = yyMMddHHmmssDateString.substring(0, 6) + timeString;
            } else {
                docDateString = yyMMddHHmmssDateString;
            }
        } else if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("C".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "J".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            docDateString = yyyyMMddDateString;
        } else if (ZposGlobal.zposlogic.zposSetting.docIdType != null && ("D".equals(ZposGlobal.zposlogic.zposSetting.docIdType) || "K".equals(ZposGlobal.zposlogic.zposSetting.docIdType))) {
            docDateString = yyMMddDateString;
        } else {
            if (yyyyMMddHHmmssDateString.substring(8).equals("000000")) {
                String timeString = yyyyMMddHHmmssSimpleDateFormat.format(new Date()).substring(8);
                docDateString = yyyyMMddHHmmssDateString.substring(0, 8) + timeString;
            } else {
                docDateString = yyyyMMddHHmmssDateString;
            }
        }

        return docDateString + ZposGlobal.zposlogic.zposSetting.docIdSeparator + ZposStringParser.setNoFormat(masNo, new BigInteger("4"));
    }

    /**
     * posNo + yyMMdd + 4-digit number, cut to its last 15 characters.
     */
    public static synchronized String getDocId3(Date date, int masNo) {
        SimpleDateFormat yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
        String yyMMddDateString = yyMMddSimpleDateFormat.format(date);
        String docId = ZposGlobal.zposlogic.zposSetting.posNo + yyMMddDateString + ZposStringParser.setNoFormat(masNo, new BigInteger("4"));
        // For a 9-character posNo plus 6 date characters and a 4-character number, 19 in all, the
        // first 4 characters of posNo are dropped. Ids of up to 15 characters pass unchanged.
        return docId.length() <= 15 ? docId : docId.substring(docId.length() - 15, docId.length());
    }

    /**
     * Builds an id with the same layout as getDocIdForNewDocument, but always with the full
     * yyyyMMddHHmmss date. It ignores docIdType and does not substitute the time at midnight.
     */
    public static synchronized String getHoldDocIdForNewDocument(Date date, int masNo) {
        SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(date);
        String docDateString = yyyyMMddHHmmssDateString;
        return EpbSharedObjects.getSiteNum() + ZposGlobal.zposlogic.zposSetting.docIdSeparator + ZposGlobal.zposlogic.zposSetting.posNo + ZposGlobal.zposlogic.zposSetting.docIdSeparator + docDateString + ZposGlobal.zposlogic.zposSetting.docIdSeparator + ZposStringParser.setNoFormat(masNo, new BigInteger("4"));
    }

    /**
     * Decides whether the document date counts as the member's birthday under
     * appSettingRulebrithdaym. M means the same month; W means the document date lies in the FWEEK
     * week that contains this year's birthday; any other value means the same month and day. Every
     * failure inside, including an unparsable birth month or day and a missing week row, ends as
     * false.
     */
    public static synchronized boolean todayIsVipValidBirthday(Date docDate) {
        try {
            //0.VIP_ID沒有資料返回false,有VIP_ID繼續進行下一步
            if ("".equals(ZposGlobal.zposlogic.zposmas.vipID)) {
                return false;
            }
            //1.TRANS_TYPE非A或G返回false
            if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return false;
            }

            try {
                String setId = ZposGlobal.zposlogic.zposSetting.appSettingRulebrithdaym;
                // The birth month and day are turned into numbers. A value that Integer.valueOf
                // cannot parse throws, and the inner catch makes the result false.
                int month = Integer.valueOf(ZposGlobal.zposlogic.zposVip.dobMonth);
                int day = Integer.valueOf(ZposGlobal.zposlogic.zposVip.dobDay);

                Calendar localTime = Calendar.getInstance();
                localTime.setTime(docDate);
                // Calendar.MONTH counts from 0, hence the +1 to compare with the 1-based birth
                // month.
                int nowMonth = localTime.get(localTime.MONTH) + 1;
                int nowDay = localTime.get(localTime.DATE);
                if ("M".equals(setId)) {
                    //dob month==now month
                    if (month == nowMonth) {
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

                    int year = calendar.get(Calendar.YEAR);
                    // Places the birthday in the document date's year. The default Calendar is
                    // lenient, so a day past the month's end rolls into the next month: day 31 in
                    // a 30-day month becomes day 1 of the next.
                    calendar.set(year, month - 1, day);
                    Date bod = calendar.getTime();
                    SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    String bodString = yyyyMMddSimpleDateFormat.format(bod);
                    // Finds the FWEEK row of this organisation whose start and end, compared as
                    // yyyyMMdd strings, enclose the birthday.
                    List<Object> beans = LocalPersistence.getResultList(
                            Fweek.class,
                            "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ? "
                            + "AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? ",
                            new Object[]{
                                ZposGlobal.zposlogic.zposSetting.orgId,
                                bodString,
                                bodString
                            }
                    );
                    // An empty result throws from get(0), and the inner catch returns false, the
                    // same as when no week is found.
                    Fweek fweek = (beans == null) ? null : (Fweek) beans.get(0);
                    if (fweek == null) {
                        return false;
                    }
                    calendar.setTime(fweek.getStartDate());
                    int minYear = calendar.get(Calendar.YEAR);
                    int minMonth = calendar.get(Calendar.MONTH);
                    int minDate = calendar.get(Calendar.DATE);
                    calendar.setTime(fweek.getEndDate());
                    int maxYear = calendar.get(Calendar.YEAR);
                    int maxMonth = calendar.get(Calendar.MONTH);
                    int maxDate = calendar.get(Calendar.DATE);

                    // Dates are packed as year*10000 + month*100 + day using the zero-based month.
                    // Since month and day both stay below 100, the packed numbers sort like the
                    // dates, so this tests whether the document date lies in the birthday's week,
                    // both ends included.
                    if ((currYear * 10000 + currMonth * 100 + currDate) >= (minYear * 10000 + minMonth * 100 + minDate)
                            && (currYear * 10000 + currMonth * 100 + currDate) <= (maxYear * 10000 + maxMonth * 100 + maxDate)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    //dob month==now month && dob day == now day
                    if (month == nowMonth && day == nowDay) {
                        return true;
                    } else {
                        return false;
                    }
                }

            } catch (Exception ex) {
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only when a local POSMAS row with this DOC_ID exists and its rec key is zero or
     * greater. A missing row or a blank id gives false.
     */
    public static synchronized boolean chkDocUploaded(String docId) {
        if (docId == null || docId.isEmpty()) {
            return false;
        }
        List<Object> entities = LocalPersistence.getResultList(
                Posmas.class,
                "SELECT * FROM POSMAS WHERE DOC_ID = ?",
                new Object[]{docId}
        );
        return entities != null && !entities.isEmpty() && ZERO.compareTo(((Posmas) entities.get(0)).getRecKey()) <= 0;
    }
    
    /**
     * Looks for a POSMAS row that references docId and whose STATUS_FLG is not A. It searches the
     * local store first and uses EPBRemoteFunctionCall only when nothing is found there. A null or
     * blank docId returns false without any lookup.
     */
    public static synchronized boolean chkRefDocExists(String docId) {
        if(docId != null && !docId.isEmpty() ) {
            String sql = "SELECT * FROM POSMAS WHERE REF_DOC_ID = ? AND STATUS_FLG != 'A'";
            List<Object> entities = LocalPersistence.getResultList(Posmas.class, sql, new Object[]{docId});
            if(entities!=null && !entities.isEmpty()) {
                return true;
            } else {
                entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{docId}, Posmas.class);
                if (entities != null && !entities.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    /**
     * Reads the member's total points from POS_VIP_MAS_VIEW through a remote call rather than the
     * local store. Returns null for a blank id or when no row comes back.
     */
    public static synchronized BigDecimal getVipTotalPtsOL(String vipId) {
        if(vipId!=null && !vipId.isEmpty()) {
            String sql = "SELECT * FROM POS_VIP_MAS_VIEW WHERE VIP_ID = ?";
            List<Object> entites = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{vipId}, PosVipMasView.class);
            return entites != null && !entites.isEmpty() ? ((PosVipMasView)entites.get(0)).getTotalPoint() : null;
        }
        return null;
    }

    /**
     * True when a POS_PRINT_MODEL row with this id exists. A blank id, or any failure during the
     * lookup, gives false.
     */
    public static synchronized boolean checkExistPrintModel(String printModelId) {
        try {
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            List<Object> beans = LocalPersistence.getResultList(PosPrintModel.class
                    , "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ?"
                    , new Object[]{printModelId}
            );
            return beans != null && !beans.isEmpty();
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Decides whether a stock item belongs on the given print model. A null stock, or a model with
     * no item rows, accepts everything. Otherwise an item row matches when each of its stock,
     * brand and category filters is blank or equals the stock's value, a null stock value counting
     * as empty, and the stock is accepted when any row matches. A row with only cat1Id X accepts
     * every stock whose cat1Id is X, whatever its brand.
     */
    public static synchronized boolean chkPrintStkItem(String printmodelid, Stkmas stkmas) {
        if (stkmas == null) {
            return true;
        }
        List<Object> beans = LocalPersistence.getResultList(PosPrintModelItem.class
                , "SELECT * FROM POS_PRINT_MODEL_ITEM WHERE PRINTMODEL_ID = ?"
                , new Object[]{printmodelid}
        );
        if (beans.isEmpty()) {
            return true;
        }
        boolean isFind = false;
        for (Object bean : beans) {
            PosPrintModelItem posPrintModelItem = (PosPrintModelItem) bean;
            if ((posPrintModelItem.getStkId() == null || posPrintModelItem.getStkId().length() == 0 || posPrintModelItem.getStkId().equals(stkmas.getStkId() == null ? "" : stkmas.getStkId()))
                    && (posPrintModelItem.getBrandId() == null || posPrintModelItem.getBrandId().length() == 0 || posPrintModelItem.getBrandId().equals(stkmas.getBrandId() == null ? "" : stkmas.getBrandId()))
                    && (posPrintModelItem.getCat1Id() == null || posPrintModelItem.getCat1Id().length() == 0 || posPrintModelItem.getCat1Id().equals(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id()))
                    && (posPrintModelItem.getCat2Id() == null || posPrintModelItem.getCat2Id().length() == 0 || posPrintModelItem.getCat2Id().equals(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id()))
                    && (posPrintModelItem.getCat3Id() == null || posPrintModelItem.getCat3Id().length() == 0 || posPrintModelItem.getCat3Id().equals(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id()))
                    && (posPrintModelItem.getCat4Id() == null || posPrintModelItem.getCat4Id().length() == 0 || posPrintModelItem.getCat4Id().equals(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id()))
                    && (posPrintModelItem.getCat5Id() == null || posPrintModelItem.getCat5Id().length() == 0 || posPrintModelItem.getCat5Id().equals(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id()))
                    && (posPrintModelItem.getCat6Id() == null || posPrintModelItem.getCat6Id().length() == 0 || posPrintModelItem.getCat6Id().equals(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id()))
                    && (posPrintModelItem.getCat7Id() == null || posPrintModelItem.getCat7Id().length() == 0 || posPrintModelItem.getCat7Id().equals(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id()))
                    && (posPrintModelItem.getCat8Id() == null || posPrintModelItem.getCat8Id().length() == 0 || posPrintModelItem.getCat8Id().equals(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id()))) {
                isFind = true;
                break;
            }
        }
        return isFind;
    }

    /**
     * True as soon as one payment line has cashBoxFlg Y. No payments, or any failure, gives false.
     * The shared zpospay cursor is left on the last payment examined.
     */
    public static synchronized boolean checkIfNeedOpenDrawerOrNot() {
        try {
            for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++) {
                ZposGlobal.zposlogic.getZpospay(i);
                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable ex) {
            return false;
        }
    }

    
    /**
     * Returns the largest of three point multipliers for the document date: the birthday
     * multiplier appSettingRuleBirthday when todayIsVipValidBirthday holds (else 1), and the two
     * reference-day multipliers. A birthday rule of 2 with reference days giving 1.5 and 1 returns
     * 2; on a day that is not the birthday, the same reference days give 1.5. A reference day that
     * does not apply returns 1, so the result is then at least 1.
     */
    public static synchronized BigDecimal getDateMultiplyRatio() {
        Date docDate = getDocDate();
        boolean todayIsValidBirthday = todayIsVipValidBirthday(docDate);
        BigDecimal birthdayRatio = todayIsValidBirthday ? ZposGlobal.zposlogic.zposSetting.appSettingRuleBirthday : BigDecimal.ONE;
        BigDecimal ratio = birthdayRatio;

        BigDecimal refday1Ratio = getVipRefdayRatio("1");
        if (refday1Ratio.compareTo(ratio) > 0) {
            ratio = refday1Ratio;
        }

        BigDecimal refday2Ratio = getVipRefdayRatio("2");
        if (refday2Ratio.compareTo(ratio) > 0) {
            ratio = refday2Ratio;
        }

        return ratio;
    }
   
    /**
     * Returns the member's own vipBirthdayPointCoef only when the document date is a valid
     * birthday and the combined multiplier from getDateMultiplyRatio is exactly 1. In every other
     * case it returns zero, as it does for a blank vipId. Because that multiplier already includes
     * appSettingRuleBirthday, a birthday rule of 2 on the birthday gives 0, while a rule of 1 with
     * a member coefficient of 0.5 gives 0.5.
     */
    public static synchronized BigDecimal getBirthdayPlusRatio(String vipId) {
        if (vipId == null || vipId.trim().length() == 0) {
            return ZERO;
        }

        BigDecimal birthdayDoubleRatio = getDateMultiplyRatio();

        Date docDate = getDocDate();
        boolean todayIsValidBirthday = todayIsVipValidBirthday(docDate);
        BigDecimal ratio;
        if (todayIsValidBirthday) {
            ratio = ZposGlobal.zposlogic.zposVip.vipBirthdayPointCoef;
        } else {
            ratio = ZERO;
        }

        if (birthdayDoubleRatio != null && birthdayDoubleRatio.compareTo(BigDecimal.ONE) != 0) {
            ratio = ZERO;
        }

        return ratio;
    }
    
    /**
     * Classifies how birthday points combine on the document date. It returns A when any POINTCOEF
     * period covers the date, B when a DOUBLEPOINT period covers it for this shop, shop type and
     * organisation (blank columns apply to all), and C otherwise; a blank vipId returns null.
     * refreshTotalPtsAmtByDoublepoints and getPointCoef branch on this letter. The POINTCOEF query
     * has no shop or organisation filter.
     */
    public static synchronized Character getCalVipBirthdayPtsType(String vipId){
        if(vipId==null || vipId.trim().length()==0){
            return null;
        }
        
        Date currDate = getDocDate();
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String currDateString = yyyyMMddSimpleDateFormat.format(currDate);
        List<Object> pointcoefs = LocalPersistence.getResultList(Pointcoef.class, 
                "SELECT REC_KEY FROM POINTCOEF WHERE TO_CHAR(START_DATE, 'yyyyMMdd') <= ?  AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ?", 
                new Object[]{currDateString ,currDateString});
        if(pointcoefs!=null && !pointcoefs.isEmpty()){
            return new Character('A');
        }
        
        List <Object> doublepoints = LocalPersistence.getResultList(Doublepoint.class, 
                "SELECT 1 FROM DOUBLEPOINT WHERE " +
                "(SHOP_ID IS NULL OR SHOP_ID = '' OR SHOP_ID = ?) AND " +
                "(SHOPTYPE_ID IS NULL OR SHOPTYPE_ID = '' OR SHOPTYPE_ID = ?) AND " +
                "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND " +
                "TO_CHAR(END_DATE, 'yyyyMMdd') >= ? " +
                "AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ?", 
                new Object[]{ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposSetting.shoptypeId, ZposGlobal.zposlogic.zposSetting.orgId, currDateString ,currDateString});
        if(doublepoints!=null && !doublepoints.isEmpty()){
            return new Character('B');
        }
        
        return new Character('C');
    }
    
    
    // Applies bundle point ratios to matching document lines and returns the line numbers that received them
    public static synchronized List<Integer> getBundleSalesPoint() {
        // Rules are matched against lines in the order the query returns them, and a rule can only
        // take lines that no earlier rule has taken.
        List<Integer> BundleSalesList = new ArrayList<Integer>();

        try {

            // Nothing is matched when points are disabled or when the transaction type is not E, A
            // or G.
            if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingEnablePtsFlg)) {
                return BundleSalesList;
            }

            if (!"E".equals(ZposGlobal.zposlogic.zposmas.transType)
                    && !"A".equals(ZposGlobal.zposlogic.zposmas.transType)
                    && !"G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                return BundleSalesList;
            }

            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize > 0) {
                //目有資料才做
            } else {
                return BundleSalesList;
            }

            // The campaign window is checked against the current clock time as HH:mm, but against
            // getDocDate() for the date. With an adjusted document date, the two come from
            // different days.
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = hhmmSimpleDateFormat.format(new java.util.Date());
            Date docDate = getDocDate();

            String pmId = ZposGlobal.zposlogic.zposmas.pmId;

            // Parameter order follows the placeholders: the date twice, the time twice, shop and
            // class for type AA, shop for BB, class for CC, and last pmId. pmId is added only when
            // it is non-blank, which is also the only case in which the query text adds its
            // placeholder, so the two must change together.
            List<Object> params = new ArrayList<Object>(Arrays.asList(new Object[]{docDate, docDate, currTime, currTime, ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposVip.classId, ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposVip.classId}));
            if (pmId != null && !"".equals(pmId)) {
                params.add(pmId);
            }

            List<Vector> result;
            
            // Result columns by index are 0 MC_ID, 1 A.REC_KEY, 2 B.REC_KEY, 3 EACH_FLG, 4
            // PTS_RATIO, 5 MCGRP_ID, 6 PM_ID, 7 DISC_FROM and 8 DISC_TO. The newest documents come
            // first, so where rules compete for a line, the newest one wins.
            result = EpbApplicationUtility.getResultList(
                    "SELECT A.MC_ID, A.REC_KEY, B.REC_KEY" 
                    + ", B.EACH_FLG, B.PTS_RATIO"
                    + ", A.MCGRP_ID, A.PM_ID"
                    + ", B.DISC_FROM, B.DISC_TO"
                    + " FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B" 
                    + " WHERE A.REC_KEY = B.MAS_REC_KEY" 
                    + " AND A.APP_CODE = 'POSDISCPTSN'" 
                    + " AND A.DATE_FROM <= ? AND A.DATE_TO >= ?" 
                    + " AND A.TIME_FROM <= ? AND A.TIME_TO >= ?" 
                    + " AND B.EACH_FLG ='A' AND A.STATUS_FLG ='E' "
                    + " AND EXISTS (SELECT 1 FROM POS_MC_HEAD_EXCEPTION WHERE MAIN_REC_KEY = A.REC_KEY)"
                    + " AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE ='BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) "
                    + (pmId != null && !"".equals(pmId)
                    ? (" AND (A.PM_ID IS NULL OR A.PM_ID = '' OR A.PM_ID = ?) ")
                    : (" AND (A.PM_ID IS NULL OR A.PM_ID = '') "))
                    + "ORDER BY A.DOC_DATE DESC", 
                    params
            );

            Iterator iterator = result.iterator();
            BigDecimal recKey, lineRecKey;
            BigDecimal ptsRatio, discFrom, discTo;

            // line number -> POS_MC_HEAD record key, for lines already taken by an earlier rule
            Map<Integer, BigDecimal> docLineToKeys = new HashMap();

            while (iterator.hasNext()) {
                Vector vect = (Vector) iterator.next();

                // Null columns become zero. With DISC_FROM and DISC_TO both null, the range is 0
                // to 0, so only lines whose discNum is exactly 0 can match.
                recKey = vect.get(1) == null ? ZERO : (BigDecimal) vect.get(1);
                lineRecKey = vect.get(2) == null ? ZERO : (BigDecimal) vect.get(2);
                ptsRatio = vect.get(4) == null ? ZERO : (BigDecimal) vect.get(4);
                discFrom = vect.get(7) == null ? ZERO : (BigDecimal) vect.get(7);
                discTo = vect.get(8) == null ? ZERO : (BigDecimal) vect.get(8);

                // Each POS_MC_HEAD_EXCEPTION row of the rule is a condition that at least one line
                // of the document must satisfy.
                List<Object> beans = LocalPersistence.getResultList(
                        PosMcHeadException.class,
                        "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAIN_REC_KEY = ?", 
                        new Object[]{recKey});

                // line number -> POS_MC_HEAD record key, for lines matched by the current rule
                Map<Integer, BigDecimal> lineToKeys = new HashMap();

                for (Object bean : beans) {

                    PosMcHeadException posMcHeadException = (PosMcHeadException) bean;

                    boolean isFind = false;
                    for (int i = 0; i < listSize; i++) {
                        ZposGlobal.zposlogic.getZposline(i);

                        // Lines already claimed by an earlier rule are skipped, identified by
                        // lineNo, which the combine and renumber methods keep unique.
                        if (docLineToKeys.containsKey(ZposGlobal.zposlogic.zposline.structZposline.lineNo)) {
                            // goTo next line
                            continue;
                        }

                        // A line qualifies when its discNum lies within DISC_FROM..DISC_TO
                        // inclusive, it earns points (ptsFlg Y), each non-blank stock, category
                        // and brand filter of the row equals the line's value, and a non-blank
                        // item group passes checkMcGroup. A null line field compared with a
                        // non-blank filter throws, and the outer catch then returns the line
                        // numbers collected so far.
                        if (discFrom.compareTo(ZposGlobal.zposlogic.zposline.structZposline.discNum) <= 0
                                && discTo.compareTo(ZposGlobal.zposlogic.zposline.structZposline.discNum) >= 0
                                && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.ptsFlg)
                                && (posMcHeadException.getStkId() == null || posMcHeadException.getStkId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcHeadException.getStkId()))
                                && (posMcHeadException.getCat1Id() == null || posMcHeadException.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcHeadException.getCat1Id()))
                                && (posMcHeadException.getCat2Id() == null || posMcHeadException.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcHeadException.getCat2Id()))
                                && (posMcHeadException.getCat3Id() == null || posMcHeadException.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcHeadException.getCat3Id()))
                                && (posMcHeadException.getCat4Id() == null || posMcHeadException.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcHeadException.getCat4Id()))
                                && (posMcHeadException.getCat5Id() == null || posMcHeadException.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcHeadException.getCat5Id()))
                                && (posMcHeadException.getCat6Id() == null || posMcHeadException.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcHeadException.getCat6Id()))
                                && (posMcHeadException.getCat7Id() == null || posMcHeadException.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcHeadException.getCat7Id()))
                                && (posMcHeadException.getCat8Id() == null || posMcHeadException.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcHeadException.getCat8Id()))
                                && (posMcHeadException.getBrandId() == null || posMcHeadException.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcHeadException.getBrandId()))
                                && (posMcHeadException.getMcgrpId() == null || posMcHeadException.getMcgrpId().equals("")
                                || checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcHeadException.getMcgrpId()
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkId
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkattr1
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkattr2
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkattr3
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkattr4
                                        , ZposGlobal.zposlogic.zposline.structZposline.stkattr5
                                        , ZposGlobal.zposlogic.zposline.structZposline.brandId
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat1Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat2Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat3Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat4Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat5Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat6Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat7Id
                                        , ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                            isFind = true;

                            // All qualifying lines are collected, not just the first, so one
                            // exception row can bring several lines under the rule.
                            lineToKeys.put(ZposGlobal.zposlogic.zposline.structZposline.lineNo, lineRecKey);
                            continue;
                        }
                    }

                    // every exception entry must match at least one line, otherwise the rule does not apply
                    if (!isFind) {
                        if (!lineToKeys.isEmpty()) {
                            lineToKeys.clear();
                        }
                        break;
                    }
                } // beans

                // lineToKeys is non-empty here only when no exception row came up empty, since a
                // failing row clears it. The query returns only rules that have exception rows, so
                // every rule reaching this point has been checked against at least one.
                if (!lineToKeys.isEmpty()) {

                    for (Integer key : lineToKeys.keySet()) {

                        boolean isFind = false;
                        // Positions the shared cursor on the line with this number before writing
                        // to it.
                        for (int i = 0; i < listSize; i++) {
                            ZposGlobal.zposlogic.getZposline(i);

                            if (key.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineNo) == 0) {
                                isFind = true;
                                break;
                            }
                        }

                        if (isFind) {
                            ZposGlobal.zposlogic.zposline.structZposline.pstRatio = ptsRatio;
                            // X lines, and M lines without a stock id, use a coefficient of 1;
                            // other lines use their vipPointCoef, with null counting as 0. A line
                            // with an after-discount total of 100, a coefficient of 1.5 and
                            // PTS_RATIO 2 gets linePtsAmt 300; an X line with the same total and
                            // ratio gets 200.
                            BigDecimal vipPointCoef = !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && (!"M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || ZposGlobal.zposlogic.zposline.structZposline.stkId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId))
                                    ? ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef == null ? ZERO : ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef
                                    : BigDecimal.ONE;
                            ZposGlobal.zposlogic.zposline.structZposline.linePtsAmt = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.multiply(vipPointCoef.multiply(ptsRatio));
                            // Line numbers enter the result in HashMap key order, which need not
                            // follow line order.
                            BundleSalesList.add(key);
                        }
                    }

                    // Claims these lines so that later, older rules cannot apply to them.
                    docLineToKeys.putAll(lineToKeys);
                } // !lineToKeys.isEmpty()
            } // iterator

        } catch (Throwable t) {
            // Any failure returns the partial list without logging.
            return BundleSalesList;
        }

        return BundleSalesList;
    }

    /**
     * Refresh total points amount based on double points
     */
    public static synchronized void refreshTotalPtsAmtByDoublepoints(final Character calVipBirthdayPtsType, final BigDecimal birthdayRatio) {
        // Adds this document's points to zposmas.totalPtsAmt line by line. It never resets the
        // total, so the caller must zero it first; calling this twice counts each line twice.
        // calVipBirthdayPtsType is the letter from getCalVipBirthdayPtsType and birthdayRatio is
        // the birthday multiplier. Only types A and B look up DOUBLEPOINT rules.
        try {
            if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingEnablePtsFlg)) {
                return;
            }
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            if (listSize > 0) {
                // The document date, cut to midnight, is bound as a Date for comparison with
                // START_DATE and END_DATE.
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                Date docDate = getDocDate();
                String dateString = yyyyMMddSimpleDateFormat.format(docDate);
                ParsePosition pp = new ParsePosition(0);
                Date currentDate = yyyyMMddSimpleDateFormat.parse(dateString, pp);

                List doublepoints;
                BigDecimal specialPtsCoef = null;
                BigDecimal ptsPointCoef;
                String hql;
                String orgId = ZposGlobal.zposlogic.zposSetting.orgId;
                Doublepoint doublepoint;
                String classId = ZposGlobal.zposlogic.zposmas.vipClassId;
                String shopTypeId = ZposGlobal.zposlogic.zposSetting.shoptypeId;
                int dbType = EpbSharedObjects.getDbType();
                List<Object> entities;
                PosMcGrpItem posMcGrpItem;
                boolean isFindPtsPointCoef;

                boolean pointsRedeemItem = false;
                BigDecimal maxItemPtsCoef = ZERO;

                // Loads the general rules, those without an item group, for the member's class or
                // for all classes. POINT_COEF DESC puts the highest coefficient first, so the
                // first match in each tier below is the highest in that tier.
                if (new Character('B').equals(calVipBirthdayPtsType)
                        || new Character('A').equals(calVipBirthdayPtsType)) {
                    if (classId == null || classId.length() == 0) {
                        hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                        doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                    } else {
                        hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                        doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                    }

                    // the shop's own rule wins, then the shop type rule, then the rule for all shops
                    if (doublepoints != null && doublepoints.size() > 0) {
                        for (Object doublepoint1 : doublepoints) {
                            doublepoint = (Doublepoint) doublepoint1;

                            if (doublepoint.getShopId() != null && !doublepoint.getShopId().trim().equals("") && doublepoint.getShopId().equals(ZposGlobal.zposlogic.zposSetting.shopId)) {
                                // How a rule's coefficient becomes the point multiplier. For type
                                // A it is used as is. Otherwise, BIRTHDAY_POINT_POLICY A
                                // multiplies it by the member's vipPointCoef, C takes the larger
                                // of birthdayRatio and that product, and any other policy
                                // multiplies it by birthdayRatio. With a coefficient of 2, a
                                // member coefficient of 1.5 and a birthdayRatio of 2.5, these give
                                // 2, 3, 3 and 5. The same expression is repeated for every tier
                                // below.
                                specialPtsCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                break;
                            }
                        }

                        if (specialPtsCoef == null && shopTypeId != null && !shopTypeId.trim().equals("")) {
                            for (Object doublepoint1 : doublepoints) {
                                doublepoint = (Doublepoint) doublepoint1;

                                // Shop-type rules count here only when their SHOP_ID is blank.
                                if (doublepoint.getShoptypeId() != null && !doublepoint.getShoptypeId().trim().equals("") && doublepoint.getShoptypeId().equals(shopTypeId) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                    specialPtsCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                    break;
                                }
                            }
                        }

                        if (specialPtsCoef == null) {
                            for (Object doublepoint1 : doublepoints) {
                                doublepoint = (Doublepoint) doublepoint1;

                                if ((doublepoint.getShoptypeId() == null || doublepoint.getShoptypeId().trim().equals("")) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                    specialPtsCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                    break;
                                }
                            }
                        }
                    }
                }

                // Without a matching rule, type B falls back to birthdayRatio, and every other
                // type (A, C or null) falls back to 1.
                if (new Character('B').equals(calVipBirthdayPtsType)) {
                    if (specialPtsCoef == null) {
                        specialPtsCoef = birthdayRatio;
                    }
                } else if (specialPtsCoef == null) {
                    specialPtsCoef = BigDecimal.ONE;
                }

                for (int i = 0; i < listSize; i++) {
                    ZposGlobal.zposlogic.getZposline(i);

                    // ptsPointCoef is reset for each line, so one line's item-group multiplier
                    // never carries over into the next.
                    ptsPointCoef = specialPtsCoef;

                    // a rule bound to a matching item group overrides the general coefficient for this line
                    if (new Character('B').equals(calVipBirthdayPtsType)
                            || new Character('A').equals(calVipBirthdayPtsType)) {
                        // dbType 0 tests for a non-blank item group as NOT (MCGRP_ID IS NULL OR
                        // MCGRP_ID = ''), while other database types test only MCGRP_ID IS NOT
                        // NULL. These rules are queried again for every line, and each candidate
                        // rule's group items are queried again too, so the cost grows with lines
                        // times rules.
                        if (dbType == 0) {
                            if (classId == null || classId.length() == 0) {
                                hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                                doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                            } else {
                                hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                                doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                            }
                        } else if (classId == null || classId.length() == 0) {
                            hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '') ORDER BY POINT_COEF DESC";
                            doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate}));
                        } else {
                            hql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?) ORDER BY POINT_COEF DESC";
                            doublepoints = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, hql, Arrays.asList(new Object[]{orgId, currentDate, currentDate, classId}));
                        }

                        isFindPtsPointCoef = false;

                        if (doublepoints != null && doublepoints.size() > 0) {
                            // The labelled loop lets a match among the group items leave both
                            // loops at once. The tiers are the same three as for the general
                            // rules, each tried from the highest coefficient down.
                            search:
                            for (Object doublepoint1 : doublepoints) {
                                doublepoint = (Doublepoint) doublepoint1;

                                if (doublepoint.getShopId() != null && !doublepoint.getShopId().trim().equals("") && doublepoint.getShopId().equals(ZposGlobal.zposlogic.zposSetting.shopId)) {
                                    String mcgrpId = doublepoint.getMcgrpId();

                                    entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                    Iterator iter = entities.iterator();
                                    while (iter.hasNext()) {
                                        posMcGrpItem = (PosMcGrpItem) iter.next();

                                        // A group item matches when its stock filter is blank, or
                                        // equals the line's stock with every non-blank attribute
                                        // also equal, and each non-blank brand and category filter
                                        // equals the line's value.
                                        if (posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5())))
                                                && (posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                            ptsPointCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                            isFindPtsPointCoef = true;
                                            break search;
                                        }
                                    }
                                }
                            }

                            if (!isFindPtsPointCoef && shopTypeId != null && !shopTypeId.trim().equals("")) {
                                searchShapTypeId:
                                for (Object doublepoint1 : doublepoints) {
                                    doublepoint = (Doublepoint) doublepoint1;

                                    if (doublepoint.getShoptypeId() != null && !doublepoint.getShoptypeId().trim().equals("") && doublepoint.getShoptypeId().equals(shopTypeId) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                        String mcgrpId = doublepoint.getMcgrpId();
                                        entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                        Iterator iter = entities.iterator();
                                        while (iter.hasNext()) {
                                            posMcGrpItem = (PosMcGrpItem) iter.next();

                                            if (posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5())))
                                                    && (posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                ptsPointCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                                isFindPtsPointCoef = true;
                                                break searchShapTypeId;
                                            }
                                        }
                                    }
                                }

                            }
                            if (!isFindPtsPointCoef) {
                                search_ALLShop:
                                for (Object doublepoint1 : doublepoints) {
                                    doublepoint = (Doublepoint) doublepoint1;

                                    if ((doublepoint.getShoptypeId() == null || doublepoint.getShoptypeId().trim().equals("")) && (doublepoint.getShopId() == null || "".equals(doublepoint.getShopId()))) {
                                        String mcgrpId = doublepoint.getMcgrpId();
                                        entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", new Object[]{mcgrpId});
                                        Iterator iter = entities.iterator();
                                        while (iter.hasNext()) {
                                            posMcGrpItem = (PosMcGrpItem) iter.next();

                                            if (posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posMcGrpItem.getStkId()) && (posMcGrpItem.getStkattr1() == null || posMcGrpItem.getStkattr1().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr1.equals(posMcGrpItem.getStkattr1())) && (posMcGrpItem.getStkattr2() == null || posMcGrpItem.getStkattr2().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr2.equals(posMcGrpItem.getStkattr2())) && (posMcGrpItem.getStkattr3() == null || posMcGrpItem.getStkattr3().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr3.equals(posMcGrpItem.getStkattr3())) && (posMcGrpItem.getStkattr4() == null || posMcGrpItem.getStkattr4().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr4.equals(posMcGrpItem.getStkattr4())) && (posMcGrpItem.getStkattr5() == null || posMcGrpItem.getStkattr5().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkattr5.equals(posMcGrpItem.getStkattr5())))
                                                    && (posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posMcGrpItem.getBrandId())) && (posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posMcGrpItem.getCat1Id())) && (posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posMcGrpItem.getCat2Id())) && (posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posMcGrpItem.getCat3Id())) && (posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posMcGrpItem.getCat4Id())) && (posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posMcGrpItem.getCat5Id())) && (posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posMcGrpItem.getCat6Id())) && (posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posMcGrpItem.getCat7Id())) && (posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posMcGrpItem.getCat8Id()))) {
                                                ptsPointCoef = new Character('A').equals(calVipBirthdayPtsType) ? doublepoint.getPointCoef() : (new Character('A').equals(doublepoint.getBirthdayPointPolicy()) ? doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef) : (new Character('C').equals(doublepoint.getBirthdayPointPolicy()) ? (birthdayRatio.compareTo(doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) > 0 ? birthdayRatio : doublepoint.getPointCoef().multiply(ZposGlobal.zposlogic.zposVip.vipPointCoef)) : doublepoint.getPointCoef().multiply(birthdayRatio)));
                                                isFindPtsPointCoef = true;
                                                break search_ALLShop;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The line's effective points per unit of amount: linePtsAmt divided by
                    // lineTotalAftDisc, truncated to 6 places, times this line's multiplier.
                    // linePtsAmt 150 on a total of 100 with multiplier 2 gives 1.5 times 2, that
                    // is 3. A zero or null total uses the multiplier alone. The value is computed
                    // before the redeem check below, so redeem lines also take part in the
                    // maximum.
                    BigDecimal tempPtsPointCoef = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc != null && ZERO.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) != 0 ? ZposGlobal.zposlogic.zposline.structZposline.linePtsAmt.divide(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc, 6, RoundingMode.DOWN).multiply(ptsPointCoef) : ptsPointCoef;
                    maxItemPtsCoef = maxItemPtsCoef.compareTo(tempPtsPointCoef) < 0 ? tempPtsPointCoef : maxItemPtsCoef;

                    // Redeem lines (X or Y) are held back unless e-vouchers are enabled; they are
                    // added in the second pass below.
                    if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {
                            pointsRedeemItem = true;
                            continue;
                        }
                    }
                    // Adds linePtsAmt times the line's multiplier: for linePtsAmt 150 and
                    // multiplier 2, that is 300.
                    ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposGlobal.zposlogic.zposmas.totalPtsAmt.add(ZposGlobal.zposlogic.zposline.structZposline.linePtsAmt.multiply(ptsPointCoef));
                }

                // redeem lines earn points at the highest coefficient found among the lines
                if (pointsRedeemItem) {
                    for (int i = 0; i < listSize; i++) {
                        ZposGlobal.zposlogic.getZposline(i);

                        if (("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) && !"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {
                            // For example, a held-back line with linePtsAmt 40 and a highest rate
                            // of 3 adds 120.
                            ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposGlobal.zposlogic.zposmas.totalPtsAmt.add(ZposGlobal.zposlogic.zposline.structZposline.linePtsAmt.multiply(maxItemPtsCoef));
                        }
                    }
                }
            }

        } catch (Throwable ex) {
            // Logged only; the total keeps whatever was added before the failure.
            LOG.error("refreshTotalPtsAmtByDoublepoints", ex);
        }
    }

    /**
     * Reprices or retags the lines of a sale (types A and G only) after a member or
     * transaction-type change, then settles campaigns and header totals. With isVipChange, every
     * line is flagged for recalculation and undiscounted lines get new prices for the member;
     * otherwise each line only takes the header's transType. Returns true when any line was
     * touched. Unlike most methods here, it is not synchronized.
     */
    public static boolean refreshPosDoc(boolean isVipChange) {
        boolean isRefresh = false;
        try {
            String transType = ZposGlobal.zposlogic.zposmas.transType;
            if ("A".equals(transType) || "G".equals(transType)) {
                int listSize = ZposGlobal.zposlogic.zposlineList.size();

                if (isVipChange) {
                    String currId = ZposGlobal.zposlogic.zposSetting.currId;
                    BigDecimal currRate = ZposGlobal.zposlogic.zposSetting.currRate;
                    //refresh vip price
                    for (int i = 0; i < listSize; i++) {
                        ZposGlobal.zposlogic.getZposline(i);
                        // Raised on every line, discounted or not, before the undiscounted filter
                        // below.
                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                        //if is points product, set list price 0
                        if ("N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                            boolean isPointsItem = false;
                            // A redeem line is one whose stock id is the configured redeem item
                            // while redemption is enabled. An X redeem line marked refFlg3 Y, or
                            // any X redeem line when e-vouchers are enabled, keeps its price.
                            // Other X redeem lines are priced at the class redemption rate for a
                            // member, and at zero without one. Redeem-item lines of other types go
                            // through normal repricing.
                            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableFlg) && ZposGlobal.zposlogic.zposSetting.appSettingRedeemId != null && !"".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemId) && ZposGlobal.zposlogic.zposSetting.appSettingRedeemId.equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)) {
                                if (ZposGlobal.zposlogic.zposmas.vipID != null && !"".equals(ZposGlobal.zposlogic.zposmas.vipID)) {
                                    if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3)) {
                                        isPointsItem = true;
                                    } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher.equals("Y")) {
                                        isPointsItem = true;
                                    } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                                        // The price is the redemption rate found for the absolute
                                        // quantity, so 500 points at a class rate of 0.01 prices
                                        // the line at 0.01 per unit.
                                        ZposGlobal.zposlogic.zposline.structZposline.listPrice = getVipRedeemRatio(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposmas.vipClassId, ZposGlobal.zposlogic.zposSetting.appSettingRedeemRatio, ZposGlobal.zposlogic.zposline.structZposline.stkQty.abs());
                                        ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice;
                                        isPointsItem = true;
                                    }
                                } else {
                                    if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3)) {
                                        isPointsItem = true;
                                    } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {
                                        isPointsItem = true;
                                    } else if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                                        ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZERO;
                                        ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZERO;
                                        isPointsItem = true;
                                    }
                                }
                            }
                            if (isPointsItem == false) {
                                // The stock-level point coefficient and discount flags are
                                // refreshed when getStkInfo finds them, with a null VIP_DISC_FLG
                                // or HEAD_DISC_FLG counting as Y. When getStkInfo returns null,
                                // the line keeps its previous values.
                                Map<String, Object> keyToValue = getStkInfo(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5);
                                if (keyToValue != null) {
                                    ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = (BigDecimal) keyToValue.get("VIP_POINT_COEF");
                                    ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = (keyToValue.get("VIP_DISC_FLG") == null ? "Y" : keyToValue.get("VIP_DISC_FLG").toString());
                                    ZposGlobal.zposlogic.zposline.structZposline.headFlg = (keyToValue.get("HEAD_DISC_FLG") == null ? "Y" : keyToValue.get("HEAD_DISC_FLG").toString());

                                }

                                // Location pricing: retailNetPrice becomes the list, net and
                                // price-book price alike, and the price-book campaign id is
                                // cleared.
                                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPriceLoc)) {
                                    Map<String, BigDecimal> sellingMapping = ZposCampaignUtility.getLocSellingPrice(ZposGlobal.zposlogic.zposSetting.locId,
                                            ZposGlobal.zposlogic.zposmas.vipID,
                                            ZposGlobal.zposlogic.zposline.structZposline.pluId,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkId);

                                    BigDecimal sellingPrice = sellingMapping.get("retailNetPrice");
                                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = sellingPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = sellingPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.minPrice = sellingMapping.get("retailMinPrice");
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                                    ZposGlobal.zposlogic.zposline.structZposline.pbMcId = "";
                                    ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = sellingPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = sellingPrice;
                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr;
                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum;
                                } else {
                                    SellingPriceBean sellingPriceBean;
                                    // appSettingPluprice Y prices by stock id together with all
                                    // five attributes; otherwise the overload without attributes
                                    // is called.
                                    if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPluprice)) {
                                        sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                                ZposGlobal.zposlogic.zposSetting.orgId,
                                                ZposGlobal.zposlogic.zposSetting.locId,
                                                "A",
                                                false,
                                                "",
                                                ZposGlobal.zposlogic.zposmas.vipID,
                                                getDocDate(),
                                                ZposGlobal.zposlogic.zposmas.vipClassId,
                                                currId,
                                                currRate,
                                                ZposGlobal.zposlogic.zposline.structZposline.lineType,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                                BigDecimal.ONE,
                                                BigDecimal.ONE,
                                                BigDecimal.ONE);
                                    } else {
                                        sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                                ZposGlobal.zposlogic.zposSetting.orgId,
                                                ZposGlobal.zposlogic.zposSetting.locId,
                                                false,
                                                ZposGlobal.zposlogic.zposmas.vipID,
                                                getDocDate(),
                                                ZposGlobal.zposlogic.zposmas.vipClassId,
                                                currId,
                                                currRate,
                                                ZposGlobal.zposlogic.zposline.structZposline.lineType,
                                                ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                                BigDecimal.ONE,
                                                BigDecimal.ONE,
                                                BigDecimal.ONE);
                                    }
                                    // A null net price becomes 0, and a null or zero list price
                                    // falls back to the net price, so a null list price with a net
                                    // price of 80 gives 80 for both before rounding.
                                    BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice();

                                    BigDecimal listPrice = (sellingPriceBean.getListPrice()) != null && BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) != 0 ? sellingPriceBean.getListPrice() : netPrice;

                                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposArith.getRoundPrice(listPrice);
                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposArith.getRoundPrice(netPrice);
                                    ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposArith.getRoundPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());
                                    // When the bean's discNum agrees with
                                    // Calculator.getNetDiscount of its discChr, both are kept.
                                    // Otherwise discNum is recomputed by Calculator.getDiscNum
                                    // from the rounded list and net prices, and discChr becomes
                                    // that number followed by %, so 20 becomes 20%.
                                    if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                                        ZposGlobal.zposlogic.zposline.structZposline.discNum = sellingPriceBean.getDiscNum();
                                        ZposGlobal.zposlogic.zposline.structZposline.discChr = sellingPriceBean.getDiscChr();
                                    } else {
                                        ZposGlobal.zposlogic.zposline.structZposline.discNum = Calculator.getDiscNum(ZposGlobal.zposlogic.zposline.structZposline.listPrice, ZposGlobal.zposlogic.zposline.structZposline.netPrice);
                                        ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.discNum + "%";
                                    }
                                    // The pb fields keep the bean's unrounded values, while
                                    // listPrice and netPrice hold the rounded ones.
                                    ZposGlobal.zposlogic.zposline.structZposline.pbMcId = sellingPriceBean.getCampaignId();
                                    ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = sellingPriceBean.getListPrice();
                                    ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = sellingPriceBean.getNetPrice();
                                    ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr = sellingPriceBean.getDiscChr();
                                    ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum = sellingPriceBean.getDiscNum();
                                }
                            }
                            // Totals are recomputed from the new prices: the plain line total
                            // first, then the after-discount total.
                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                            isRefresh = true;
                        }
                    }

                } else {//trans type change
                    //refresh trans type
                    for (int i = 0; i < listSize; i++) {
                        ZposGlobal.zposlogic.getZposline(i);
                        // For a type change, every line copies the header type and prices are left
                        // alone.
                        ZposGlobal.zposlogic.zposline.structZposline.transType = transType;
                        isRefresh = true;
                    }
                }

                //Calculate Campaign
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                    ZposGlobal.zposlogic.zposmas.calCamStatus = "A";
                } else {
                    ZposCampaignUtility.callCampaign(false);
                }
                //calculate total
                ZposDocumentUtility.calDocumentMasTotal();

            }
        } catch (Throwable ex) {
            // Only the message is logged. isRefresh may already be true for lines changed before
            // the failure.
            LOG.error(ex.getMessage());
        }
        return isRefresh;
    }

    /**
     * Tests with one POS_MC_GRP_ITEM query whether a stock item with these attributes, brand and
     * categories belongs to group mcgrpId. An item row matches when its stock is blank, or equals
     * stkId with each attribute blank or equal, and each brand and category column is blank or
     * equal. orgId takes no part in the query. Any failure is logged and gives false. In SQL a
     * comparison with a null parameter is never true, so a null cat1Id only matches rows whose
     * CAT1_ID is blank.
     */
    public static boolean checkMcGroup(String orgId,
            String mcgrpId,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String brandId,
            String cat1Id,
            String cat2Id,
            String cat3Id,
            String cat4Id,
            String cat5Id,
            String cat6Id,
            String cat7Id,
            String cat8Id) {
        boolean result = false;
        try {            
            String sqlString = "SELECT STK_ID FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ?"
                    + " AND (("
                    + "STK_ID IS NULL OR STK_ID = ''"
                    + " OR (STK_ID = ? AND (STKATTR1 ='' OR STKATTR1 IS NULL OR STKATTR1 = ?) AND (STKATTR2 ='' OR STKATTR2 IS NULL OR STKATTR2 = ?) AND (STKATTR3 ='' OR STKATTR3 IS NULL OR STKATTR3 = ?) AND (STKATTR4 ='' OR STKATTR4 IS NULL OR STKATTR4 = ?) AND (STKATTR5 ='' OR STKATTR5 IS NULL OR STKATTR5 = ?))"
                    + ")"
                    + " AND (BRAND_ID IS NULL OR BRAND_ID = '' OR BRAND_ID = ?)"
                    + " AND (CAT1_ID IS NULL OR CAT1_ID = '' OR CAT1_ID = ?)"
                    + " AND (CAT2_ID IS NULL OR CAT2_ID = '' OR CAT2_ID = ?)"
                    + " AND (CAT3_ID IS NULL OR CAT3_ID = '' OR CAT3_ID = ?)"
                    + " AND (CAT4_ID IS NULL OR CAT4_ID = '' OR CAT4_ID = ?)"
                    + " AND (CAT5_ID IS NULL OR CAT5_ID = '' OR CAT5_ID = ?)"
                    + " AND (CAT6_ID IS NULL OR CAT6_ID = '' OR CAT6_ID = ?)"
                    + " AND (CAT7_ID IS NULL OR CAT7_ID = '' OR CAT7_ID = ?)"
                    + " AND (CAT8_ID IS NULL OR CAT8_ID = '' OR CAT8_ID = ?)"
                    + ")";

            // The sixteen arguments follow the placeholder order: group, stock, five attributes,
            // brand, then categories 1 to 8.
            List<Object> beans = LocalPersistence.getResultList(PosMcGrpItem.class, sqlString,
                    mcgrpId,
                    stkId,
                    stkattr1,
                    stkattr2,
                    stkattr3,
                    stkattr4,
                    stkattr5,
                    brandId,
                    cat1Id,
                    cat2Id,
                    cat3Id,
                    cat4Id,
                    cat5Id,
                    cat6Id,
                    cat7Id,
                    cat8Id);

            if (beans == null || beans.isEmpty()) {
                result = false;
            } else {
                result = true;
            }
        } catch (Throwable ex) {
            LOG.error("Check mc group failed!", ex);
        }
        return result;
    }


    /**
     * Checks a quantity change for one line, or, with all set, for every line using the same qty.
     * An empty document gives false, and with all set the first failing line ends the check.
     */
    public static synchronized boolean checkChangeQty(Boolean all, BigDecimal qty, int index) {
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        if (listSize <= 0) {
            return false;
        }
        if (all) {
            for (int i = 0; i < listSize; i++) {
                if (checkChangeQty(qty, i) == false) {
                    return false;
                }
            }
            return true;
        } else {
            return checkChangeQty(qty, index);
        }
    }

    /**
     * Works on the line the shared zposline cursor points at, so the caller must position it
     * first. Both discCalType values lead to the same assignments. A zero list price takes the
     * default discount number and text; otherwise discNum comes from Calculator.getDiscNum of the
     * list and net prices, and discChr is that number followed by %. Failures are logged and may
     * leave the line partly updated.
     */
    public static synchronized void setDisc() {
        try {
            //when the setting is on, raise the list price to the net price if it is lower
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingDiscPriceSetId)) {
                if (ZposGlobal.zposlogic.zposline.structZposline.listPrice.compareTo(ZposGlobal.zposlogic.zposline.structZposline.netPrice) < 0) {
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice;
                }
            }
            if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                if (ZposGlobal.zposlogic.zposline.structZposline.listPrice.compareTo(ZERO) == 0) {
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                } else {
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = Calculator.getDiscNum(ZposGlobal.zposlogic.zposline.structZposline.listPrice, ZposGlobal.zposlogic.zposline.structZposline.netPrice);
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.discNum + "%";
                }
            } else {
                if (ZposGlobal.zposlogic.zposline.structZposline.listPrice.compareTo(ZERO) == 0) {

                    ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                } else {
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = Calculator.getDiscNum(ZposGlobal.zposlogic.zposline.structZposline.listPrice, ZposGlobal.zposlogic.zposline.structZposline.netPrice);
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.discNum + "%";
                }
            }

        } catch (Throwable ex) {
            LOG.error("Set discount failed", ex);
        }
    }

    /**
     * Sets the cursor line's net price from its list price and discNum. Under discCalType A,
     * discNum is the percentage taken off: net = list × (1 − discNum/100). Otherwise it is the
     * percentage paid: net = list × discNum/100. A list price of 200 with discNum 20 gives 160
     * under A and 40 otherwise, then ZposArith.getRoundPrice rounds it. The division keeps 10
     * decimals, rounding half up.
     */
    public static synchronized void setNetPriceByDiscPercentage() {
        try {
            if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposArith.getRoundPrice(
                        ZposGlobal.zposlogic.zposline.structZposline.listPrice.multiply(
                        BigDecimal.ONE.subtract(ZposGlobal.zposlogic.zposline.structZposline.discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            } else {
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposArith.getRoundPrice(
                        ZposGlobal.zposlogic.zposline.structZposline.listPrice.multiply(
                        (ZposGlobal.zposlogic.zposline.structZposline.discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            }
        } catch (Throwable ex) {
            LOG.error("Set net price by discount percentage Failed", ex);
        }
    }

    /**
     * Applies the same formula as setNetPriceByDiscPercentage to the given values without touching
     * any line. A null argument, or any other failure, returns zero.
     */
    public static synchronized BigDecimal getNetPriceByDiscPercentage(BigDecimal listPrice, BigDecimal discNum) {
        try {
            if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                return ZposArith.getRoundPrice(
                        listPrice.multiply(
                        BigDecimal.ONE.subtract(discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            } else {
                return ZposArith.getRoundPrice(
                        listPrice.multiply(
                        (discNum.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP))));
            }
        } catch (Throwable ex) {
            return ZERO;
        }
    }

    /**
     * Sets the cursor line's net price to lineTotalAftDisc / stkQty at 10 decimals, then rounds it
     * with getRoundPrice: 25 over 3 gives 8.3333333333 before rounding. A null total counts as 0
     * and a null quantity as 1. A zero quantity throws ArithmeticException, which is logged and
     * leaves netPrice unchanged.
     */
    public static synchronized void setNetPriceByLineTotalAftDisc() {
        try {            
            ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposArith.getRoundPrice(
                    (ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc == null ? ZERO : ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc).divide(
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? BigDecimal.ONE : ZposGlobal.zposlogic.zposline.structZposline.stkQty, 10, BigDecimal.ROUND_HALF_UP));
        } catch (Throwable ex) {
            LOG.error("Set total price by line failed", ex);
        }
    }

    /**
     * Always returns an empty string.
     */
    public static synchronized String getXposBussinessControlApproveEmpId() {
        return "";
    }

    /**
     * Loaded whenever an instance is created. Static methods create a new instance each time they
     * need a message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    /**
     * Character constant for comparing flags typed as Character, such as changeFlg in
     * getDefaultCashPaymethod.
     */
    private static final Character YES = 'Y';

    /**
     * Returns the POS_REDEMPTION_RATE rate for a member class and a points amount. A row applies
     * when point lies within PTS_FROM..PTS_TO, where a null bound is open but not both bounds may
     * be null. Without a class, a point value or a matching row, appSettingRedeemRatio is
     * returned. With rows 0..999 at 0.01 and 1000 upward at 0.02, 1500 points give 0.02. There is
     * no ORDER BY, so when ranges overlap, which row is picked depends on the store.
     */
    public static synchronized BigDecimal getVipRedeemRatio(String orgId, String classId, BigDecimal appSettingRedeemRatio, final BigDecimal point) {
        if (classId != null && !classId.isEmpty() && point != null) {
            List<Object> entities = LocalPersistence.getResultList(PosRedemptionRate.class, "SELECT * FROM POS_REDEMPTION_RATE WHERE CLASS_ID = ? AND ORG_ID = ? AND REDEMPTION_RATE IS NOT NULL AND (PTS_FROM IS NULL OR PTS_FROM <= ?) AND (PTS_TO IS NULL OR PTS_TO >= ?) AND (PTS_FROM IS NOT NULL OR PTS_TO IS NOT NULL)", classId, orgId, point, point);
            return entities != null && !entities.isEmpty() ? ((PosRedemptionRate)entities.get(0)).getRedemptionRate() : appSettingRedeemRatio;
        }
        return appSettingRedeemRatio;
    }

    /**
     * Gives the point multiplier from POINTCOEF for type A; every other type returns 1. Among rows
     * active on currDate whose FROM_AMT..TO_AMT range contains netAmt, the lowest POINT_COEF is
     * taken, a null one meaning 1. It is combined with the member coefficient by the birthday
     * policy, as for the non-A types in refreshTotalPtsAmtByDoublepoints. For netAmt 500 with rows
     * 0..1000 at 2 and 200..800 at 3, the coefficient used is 2. With no row, birthdayRatio is
     * returned; errors are logged and give 1.
     */
    public static synchronized BigDecimal getPointCoef(Date currDate, BigDecimal netAmt, Character calVipBirthdayPtsType, BigDecimal birthdayRatio) {
        try {
            if (!new Character('A').equals(calVipBirthdayPtsType)) {
                return BigDecimal.ONE;
            }
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String currDateString = yyyyMMddSimpleDateFormat.format(currDate);
            List<Object> entities = LocalPersistence.getResultList(Pointcoef.class, "SELECT * FROM POINTCOEF WHERE TO_CHAR(START_DATE, 'yyyyMMdd') <= ?  AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? AND FROM_AMT <= ? AND TO_AMT >= ? ORDER BY POINT_COEF ASC", currDateString, currDateString, netAmt, netAmt);
            if (entities != null && !entities.isEmpty()) {
                BigDecimal pointCoef = ((Pointcoef)entities.get(0)).getPointCoef() == null ? BigDecimal.ONE : ((Pointcoef)entities.get(0)).getPointCoef();
                Character birthdayPointPolicy = ((Pointcoef)entities.get(0)).getBirthdayPointPolicy();
                return new Character('A').equals(birthdayPointPolicy) ? ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(pointCoef) : (new Character('C').equals(birthdayPointPolicy) ? (birthdayRatio.compareTo(ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(pointCoef)) > 0 ? birthdayRatio : ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(pointCoef)) : pointCoef.multiply(birthdayRatio));
            }
            return birthdayRatio;
        } catch (Throwable ex) {
            LOG.error(ex);
            return BigDecimal.ONE;
        }
    }

    /**
     * Returns VIP_POINT_COEF, VIP_DISC_FLG and HEAD_DISC_FLG for a stock item. It reads STKMAS_ORG
     * when appSettingStkmasOrgDiscCoef is Y and a row exists there, otherwise STKMAS when
     * appSettingStkmasDiscCoef is Y and a row exists, and returns null when neither applies. The
     * stkattr parameters take no part in the lookups.
     */
    public static synchronized Map<String, Object> getStkInfo(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingStkmasOrgDiscCoef)) {
            List<Object> entities = LocalPersistence.getResultList(StkmasOrg.class, "SELECT VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ?", stkId, orgId);
            if (entities != null && !entities.isEmpty()) {
                columnToValueMapping.put("VIP_POINT_COEF", ((StkmasOrg)entities.get(0)).getVipPointCoef());
                columnToValueMapping.put("VIP_DISC_FLG", ((StkmasOrg)entities.get(0)).getVipDiscFlg());
                columnToValueMapping.put("HEAD_DISC_FLG", ((StkmasOrg)entities.get(0)).getHeadDiscFlg());
                return columnToValueMapping;
            }
        }
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingStkmasDiscCoef)) {
            List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG FROM STKMAS WHERE STK_ID = ?", stkId);
            if (entities != null && !entities.isEmpty()) {
                columnToValueMapping.put("VIP_POINT_COEF", ((Stkmas)entities.get(0)).getVipPointCoef());
                columnToValueMapping.put("VIP_DISC_FLG", ((Stkmas)entities.get(0)).getVipDiscFlg());
                columnToValueMapping.put("HEAD_DISC_FLG", ((Stkmas)entities.get(0)).getHeadDiscFlg());
                return columnToValueMapping;
            }
        }
        return null;
    }

    /**
     * Parses appSettingOverPay as an amount after removing commas, so 1,000 gives 1000. A blank,
     * negative or unparsable setting returns null.
     */
    public static synchronized BigDecimal getOverpayAmount() {
        try {
            if (ZposGlobal.zposlogic.zposSetting.appSettingOverPay == null || ZposGlobal.zposlogic.zposSetting.appSettingOverPay.length() == 0) {
                return null;
            }
            BigDecimal overpayAmount = new BigDecimal(ZposGlobal.zposlogic.zposSetting.appSettingOverPay.replaceAll(",", ""));
            return overpayAmount.compareTo(ZERO) < 0 ? null : overpayAmount;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * True only when appSettingNoChangeCont is Y and appSettingNoChangeId names a STKMAS item of
     * line type N or C. A blank id or any lookup failure gives false.
     */
    public static synchronized boolean canExcessPayAmt() {
        try {
            if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingNoChangeCont) || ZposGlobal.zposlogic.zposSetting.appSettingNoChangeId == null || "".equals(ZposGlobal.zposlogic.zposSetting.appSettingNoChangeId)) {
                return false;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')", Arrays.asList(ZposGlobal.zposlogic.zposSetting.appSettingNoChangeId));
            if (stkmas != null) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Returns receive minus receivable when canExcessPayAmt holds, at least one payment has
     * excessFlg Y, the rounding amount is zero, and receivable is below receive minus change;
     * otherwise it returns zero, and never a negative amount. Receivable 95 with receive 100 and
     * change 0 gives 5; with change 5 the test 95 < 95 fails and the result is 0.
     */
    public static synchronized BigDecimal excessPayAmt() {
        if (!canExcessPayAmt()) {
            return ZERO;
        }
        boolean isFindEecessFlg = false;
        for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++) {
            ZposGlobal.zposlogic.getZpospay(i);
            if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.excessFlg)) {
                isFindEecessFlg = true;
                break;
            }
        }
        BigDecimal excessAmt = isFindEecessFlg && ZposGlobal.zposlogic.zposmas.RoundAmt.compareTo(ZERO) == 0 && ZposGlobal.zposlogic.zposmas.receivable.compareTo(ZposGlobal.zposlogic.zposmas.receive.subtract(ZposGlobal.zposlogic.zposmas.change)) < 0 ? ZposGlobal.zposlogic.zposmas.receive.subtract(ZposGlobal.zposlogic.zposmas.receivable) : ZERO;
        return excessAmt.compareTo(ZERO) > 0 ? excessAmt : ZERO;
    }

    /**
     * Removes at most one payment whose pmId matches and whose payCurrMoney equals payMoney by
     * compareTo. The search runs from the end, so the latest such payment goes. With a blank
     * payRef, only a payment whose own reference is blank matches; otherwise the references must
     * be equal. Of two cash payments of 50 with blank references, the second is removed. The
     * zpospay cursor is left on the last payment examined, and a null pmId or payMoney throws.
     */
    public static void removePospayFromList(String pmId, BigDecimal payMoney, String payRef) {
        int paySize = ZposGlobal.zposlogic.zpospayList.size();
        for (int i = paySize - 1; i >= 0; i--) {
            ZposGlobal.zposlogic.zpospay = (ZposGlobal.zposlogic.zpospayList.get(i));
            if (pmId.equals(ZposGlobal.zposlogic.zpospay.structZpospay.pmId) && payMoney.compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney) == 0) {
                if (payRef == null || payRef.length() == 0) {
                    if (ZposGlobal.zposlogic.zpospay.structZpospay.payRef == null || ZposGlobal.zposlogic.zpospay.structZpospay.payRef.length() == 0) {
                        ZposGlobal.zposlogic.zpospayList.remove(i);
                        break;
                    }
                    continue;
                }
                if (payRef == null || payRef.length() == 0 || !payRef.equals(ZposGlobal.zposlogic.zpospay.structZpospay.payRef)) {
                    continue;
                }
                ZposGlobal.zposlogic.zpospayList.remove(i);
                break;
            }
        }
    }
    
    /**
     * Sums payReceive of the payments whose method reference type is MIXED_ONLIEY_PAY, WECHAT_PAY
     * or ALIPAY, and only when appSettingOnlinePayVendor is C; otherwise the sum stays zero. Each
     * payment's method is looked up in the loaded posPayMethods, and a payment whose method is
     * missing there makes getRefType throw to the caller. Reference types are compared through
     * their string forms.
     */
    public static BigDecimal getWxAlipayReceive(){
        BigDecimal receive = ZERO;
        for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++) {
            ZposGlobal.zposlogic.getZpospay(i);
            PosPayMethod selectedPosPayMethod = null;
            for(PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods){
                if(ZposGlobal.zposlogic.zpospay.structZpospay.pmId.equals(posPayMethod.getPmId())){
                    selectedPosPayMethod = posPayMethod;
                    break;
                }
            }
            String payRefType = selectedPosPayMethod.getRefType()+"";
            if((ZposConstants.MIXED_ONLIEY_PAY+"").equals(payRefType) || (ZposConstants.WECHAT_PAY+"").equals(payRefType) || (ZposConstants.ALIPAY+"").equals(payRefType)){
                if("C".equals(ZposGlobal.zposlogic.zposSetting.appSettingOnlinePayVendor)){
                    receive = receive.add(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);
                }
            }
        }
        return receive;
    }
    
    /**
     * Returns the first loaded pay method, in loadPayments order, whose reference type is null or
     * A, whose changeFlg is Y and whose currency is the local currency. Returns null when none
     * qualifies.
     */
    public static PosPayMethod getDefaultCashPaymethod(){
        int size = ZposGlobal.zposlogic.posPayMethods.size();
        for(int i = 0; i < size; i ++){
            PosPayMethod posPayMethod = (PosPayMethod)ZposGlobal.zposlogic.posPayMethods.get(i);
            if ((posPayMethod.getRefType() == null || posPayMethod.getRefType().equals('A')) 
                    && YES.equals(posPayMethod.getChangeFlg()) 
                    && ZposGlobal.zposlogic.zposSetting.currId.equals(posPayMethod.getCurrId())){
                return posPayMethod;
            }
        }
        return null;
    }

    /**
     * Returns the MESSAGE_DISALLOW_PAYMENT text once any payment has been entered, and an empty
     * string otherwise; an empty result means editing may continue.
     */
    public static synchronized String allowEditPosDocument() {
        int paySize = ZposGlobal.zposlogic.zpospayList.size();
        String errMsg = "";
        if (paySize > 0) {
            errMsg = (new ZposCommonUtility()).bundle.getString("MESSAGE_DISALLOW_PAYMENT");
        }
        return errMsg;
    }

    /**
     * True only when appSettingVipdiscr is Y and some X line carries a stock id.
     */
    public static synchronized boolean doProhibitVipdisc() {
        int i = 0;
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingVipdiscr)) {
            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                if (ZposGlobal.zposlogic.zposline.structZposline.stkId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId) && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Sums lineHeadAmt over the lines with headFlg Y that are either undiscounted (discType null
     * or N) or discounted with a reason that allows head discount (posDiscReasonHeadDiscFlg Y).
     * Failures return zero. The shared cursor is left on the last line.
     */
    public static synchronized BigDecimal getTotalHeadAmt() {
        try {
            int i = 0;
            BigDecimal totalHeadAmtTmp = ZERO;
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                if (ZposGlobal.zposlogic.zposline.structZposline.headFlg != null && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)) {
                    if (ZposGlobal.zposlogic.zposline.structZposline.discType == null || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) || ("N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) == false&& "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg))) {
                        totalHeadAmtTmp = totalHeadAmtTmp.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
                    }
                }
            }
            return totalHeadAmtTmp;
        } catch (Throwable ex) {
            return ZERO;
        }
    }

    /**
     * Finds the smallest sum of line totals that reaches totalAmt. It merges pairs of entries and
     * recurses on the shortened list, with zero in minAmtOverTotalAmt meaning nothing found yet.
     * For totalAmt 50 and totals 30, 25, 40: 30+25 = 55 is found first, while 30+40 = 70 and 25+40
     * = 65 are larger, so 55 is returned. A single total equal to totalAmt is taken at once and
     * ends the outer scan. The combinations tried grow very fast with list length, and an empty
     * list or any failure returns zero.
     */
    public static synchronized BigDecimal getMinHeadTotalAmt(final BigDecimal totalAmt, final List<BigDecimal> lineTotalList, BigDecimal minAmtOverTotalAmt) {
        try {
            int size = lineTotalList.size();
            if (size == 0) {
                return ZERO;
            }
            for (int i = 0; i < size; i++) {
                BigDecimal currAmt = lineTotalList.get(i);
                if (currAmt.compareTo(totalAmt) == 0) {
                    minAmtOverTotalAmt = currAmt;
                    break;
                }
                if (currAmt.compareTo(totalAmt) > 0) {
                    if (minAmtOverTotalAmt.compareTo(ZERO) == 0) {
                        minAmtOverTotalAmt = currAmt;
                    } else if (currAmt.compareTo(minAmtOverTotalAmt) < 0) {
                        minAmtOverTotalAmt = currAmt;
                    }
                } else {
                    BigDecimal currAmt2;
                    for (int j = i + 1; j < size; ++j) {
                        currAmt2 = currAmt.add(lineTotalList.get(j));
                        if (currAmt2.compareTo(totalAmt) >= 0) {
                            if (minAmtOverTotalAmt.compareTo(ZERO) == 0) {
                                minAmtOverTotalAmt = currAmt2;
                            } else if (currAmt2.compareTo(minAmtOverTotalAmt) < 0) {
                                minAmtOverTotalAmt = currAmt2;
                            }
                        } else {
                            List<BigDecimal> newlineTotalList = new ArrayList<BigDecimal>();
                            newlineTotalList.add(currAmt2);
                            for (int k = 0; k < size; ++k) {
                                if (k != i && k != j) {
                                    newlineTotalList.add(lineTotalList.get(k));
                                }
                            }
                            BigDecimal tmpMinAmtOverTotalAmt = getMinHeadTotalAmt(totalAmt, newlineTotalList, minAmtOverTotalAmt);
                            if ((minAmtOverTotalAmt.compareTo(ZERO) == 0 || tmpMinAmtOverTotalAmt.compareTo(minAmtOverTotalAmt) < 0) && tmpMinAmtOverTotalAmt.compareTo(ZERO) > 0) {
                                minAmtOverTotalAmt = tmpMinAmtOverTotalAmt;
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
     * Returns the member-discount amount over the eligible lines, setting each line's vipDisc on
     * the way. The header's vipDisc is copied from the member record before the member check, so
     * it is written even when there is no member; in that case the result is zero. Nothing is
     * summed when the member discount is null or equals the default discount.
     */
    public static synchronized BigDecimal calVipDiscTotalAmt() {
        try {
            int i = 0;
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            BigDecimal vipDisc = ZposGlobal.zposlogic.zposVip.vipDisc;
            ZposGlobal.zposlogic.zposmas.vipDisc = vipDisc;
            if (ZposGlobal.zposlogic.zposmas.vipID == null || "".equals(ZposGlobal.zposlogic.zposmas.vipID)) {
                return ZERO;
            }
            BigDecimal vipDiscAmt = ZERO;
            BigDecimal vipDiscLineAmt;
            if (vipDisc != null) {
                if ((vipDisc.compareTo(ZposGlobal.zposlogic.zposSetting.defDiscNum) != 0)) {
                    for (i = 0; i < listSize; i++) {
                        ZposGlobal.zposlogic.getZposline(i);
                        // Discounted lines get the default under appSettingNoVipDisc Y, as do X
                        // lines when appSettingRedeemCal is B; every other line takes the member
                        // discount.
                        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingNoVipDisc) && !"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                            ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        } else if ("B".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemCal) && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                            ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        } else {
                            ZposGlobal.zposlogic.zposline.structZposline.vipDisc = vipDisc;
                        }
                        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingNoVipDisc) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {
                            // A line counts when it is S or N (or X under redeem calculation A),
                            // has vipDiscFlg Y, and is either undiscounted or has a discount
                            // reason that allows the member discount.
                            if (ZposGlobal.zposlogic.zposline.structZposline.lineType != null && (("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) || ("A".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemCal) && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)))) {
                                if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg)) {
                                    if (ZposGlobal.zposlogic.zposline.structZposline.discType == null || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) || ("N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) == false&& "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonVipDiscFlg))) {
                                        // Under discCalType A, vipDisc is the percentage off;
                                        // otherwise it is the percentage paid, so the discount is
                                        // the remaining share. Two units at 50 give 10 with
                                        // vipDisc 10 under A, and also 10 with vipDisc 90
                                        // otherwise. Rounding mode 4 is ROUND_HALF_UP.
                                        if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                                            vipDiscLineAmt = ZposGlobal.zposlogic.zposline.structZposline.stkQty.multiply(ZposGlobal.zposlogic.zposline.structZposline.netPrice).multiply(ZposGlobal.zposlogic.zposline.structZposline.vipDisc.divide(ZposConstants.HUNDRED, 10, 4));
                                        } else {
                                            vipDiscLineAmt = ZposGlobal.zposlogic.zposline.structZposline.stkQty.multiply(ZposGlobal.zposlogic.zposline.structZposline.netPrice).multiply(ZposConstants.HUNDRED.subtract(ZposGlobal.zposlogic.zposline.structZposline.vipDisc).divide(ZposConstants.HUNDRED, 10, 4));
                                        }
                                        vipDiscAmt = vipDiscAmt.add(vipDiscLineAmt);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            return vipDiscAmt;
        } catch (Throwable ex) {
            LOG.error("Get Vip disc total amt failed!", ex);
            return ZERO;
        }
    }

    /** This method is used to clear Vip discount
     * <br>Clear data buffer:<br>
     * <br>Master Table     : ZposGlobal.zposlogic.zposmas.vipDisc
     * <br>Detail Table     : ZposGlobal.zposlogic.zposlineList.get(,).structZposline.vipDisc
     *                      : ZposGlobal.zposlogic.zposlineList.get(,).structZposline.vipDiscFlg
     * </br>
     *
     * @return true : means clear success.<br>
     *         false: means clear failed.
     */
    public static synchronized Boolean clearVipDisc() {
        // Also sets vipDiscFlg to N on every line, so calVipDiscTotalAmt then counts none of them.
        // refreshPosDoc with isVipChange can set the flag again from getStkInfo for undiscounted
        // lines.
        try {
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            // Clear Vip Discount in posmas table
            ZposGlobal.zposlogic.zposmas.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
            for (int i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "N";
            }
            return true;
        } catch (Throwable t) {
            LOG.error("Clear Vip disc failed!", t);
            return false;
        }
    }

    /**
     * This method is used to distribute head discount to line
     *
     * @param totalheaddisc head discount amount to distribute
     * @param headMcId head campaign id
     * @return true if the distribution succeeded
     */
    public static synchronized boolean distributeHeadDiscToLine(BigDecimal totalheaddisc, String headMcId) { // totalheaddisc ,head discount
        // zposmas.totalHeadAmt must already hold the head amount of the qualifying lines, as
        // getTotalHeadAmt computes it, because each share divides by it. A zero totalHeadAmt, or a
        // zero quantity on a qualifying line, throws; the error is logged and the method returns
        // false with the lines partly updated.
        try {
            BigDecimal proportionAmt = ZERO;
            BigDecimal totalDistributedAmt = ZERO;
            int index = 0;
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            // With no discount, each line's campaign total and price are simply its after-discount
            // total and net price.
            if (totalheaddisc.compareTo(ZERO) == 0) {
                for (int i = 0; i < listSize; i++) {
                    ZposGlobal.zposlogic.getZposline(i);
                    ZposGlobal.zposlogic.zposline.structZposline.lineCamTotal =
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                    ZposGlobal.zposlogic.zposline.structZposline.camPrice =
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice;
                }
            } else {
                for (int i = 0; i < listSize; i++) {
                    ZposGlobal.zposlogic.getZposline(i);
                    // A line qualifies under the same test getTotalHeadAmt uses: headFlg Y, and
                    // either undiscounted or discounted with a reason that allows head discount.
                    if ("Y".equals(
                            ZposGlobal.zposlogic.zposline.structZposline.headFlg) &&
                            (ZposGlobal.zposlogic.zposline.structZposline.discType == null ||
                            "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) ||
                            (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) &&
                            "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg)))) {
                        index = i;
                        // Each qualifying line takes a share in proportion to its lineHeadAmt,
                        // rounded by getRoundLineTotalAftDisc: a discount of 10 over head amounts
                        // 30 and 70, totalling 100, gives 3 and 7.
                        proportionAmt =
                                ZposArith.getRoundLineTotalAftDisc(
                                ZposGlobal.zposlogic.zposline.
                                structZposline.lineHeadAmt.divide(ZposGlobal.zposlogic.
                                zposmas.totalHeadAmt, 10, BigDecimal.ROUND_HALF_UP).multiply(totalheaddisc));
                        totalDistributedAmt = totalDistributedAmt.add(proportionAmt);
                        ZposGlobal.zposlogic.zposline.structZposline.lineCamTotal =
                                ZposGlobal.zposlogic.zposline.
                                structZposline.lineTotalAftDisc.subtract(proportionAmt);
                        // The campaign unit price is the campaign total divided by the quantity,
                        // rounded as a price.
                        ZposGlobal.zposlogic.zposline.structZposline.camPrice =
                                ZposArith.getRoundPrice(ZposGlobal.zposlogic.zposline.
                                structZposline.lineCamTotal.divide(ZposGlobal.zposlogic.
                                zposline.structZposline.stkQty, 10, BigDecimal.ROUND_HALF_UP));
                    } else {
                        ZposGlobal.zposlogic.zposline.structZposline.lineCamTotal =
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                        ZposGlobal.zposlogic.zposline.structZposline.camPrice =
                        ZposGlobal.zposlogic.zposline.structZposline.netPrice;
                    }
                }
                // put the rounding remainder of the discount on the last distributed line
                if (totalheaddisc.compareTo(totalDistributedAmt) != 0) {
                    // Three equal lines sharing 10 would take 3.33 each if shares round to two
                    // places, leaving 0.01 for the last one. index starts at 0, so with no
                    // qualifying line the whole discount is taken off the first line.
                    ZposGlobal.zposlogic.getZposline(index);
                    ZposGlobal.zposlogic.zposline.structZposline.lineCamTotal =
                        ZposGlobal.zposlogic.zposline.
                        structZposline.lineCamTotal.subtract(totalheaddisc.subtract(totalDistributedAmt));
                    ZposGlobal.zposlogic.zposline.structZposline.camPrice =
                        ZposArith.getRoundPrice(ZposGlobal.zposlogic.zposline.
                        structZposline.lineCamTotal.divide(ZposGlobal.zposlogic.
                        zposline.structZposline.stkQty, 10, BigDecimal.ROUND_HALF_UP));
                }
            }
            return true;
        } catch (Throwable t) {
            LOG.error("Distribute head discount failed!", t);
            return false;
        }
    }

    /**
     * True when the customer display is enabled and its port setting is not an empty string; a
     * null port is not rejected here.
     */
    public static synchronized boolean enableCustomerDisp() {
        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.isCustDisp)) {
            return false;
        }
        if ("".equals(ZposGlobal.zposlogic.zposSetting.custDispPort)) {
            return false;
        }
        return true;
    }



    /**
     * This method is used to assign default value for "Zposmas" data structure from system setting.
     */
    public static synchronized void defValueToPosmas() {
        // getCurrentMasNo runs first because masNo is copied from the settings afterwards, and the
        // document id is built last because it needs both the date and masNo. getDocDate is called
        // separately for the counter and for docDate. Employee 1 is filled from the login only
        // when appSettingPromptmgrFlg is null or N; otherwise the previous values stay. Errors are
        // logged and leave the fields set up to that point.
        try {
            // current machine number for the document date
            ZposGlobal.zposlogic.zposSetting.getCurrentMasNo(getDocDate());
            ZposGlobal.zposlogic.zposmas.transType = "A"; // default transaction type
            // default employee
            if (ZposGlobal.zposlogic.zposSetting.appSettingPromptmgrFlg == null ||
                    "N".equals(ZposGlobal.zposlogic.zposSetting.appSettingPromptmgrFlg)) {
                ZposGlobal.zposlogic.zposmas.empId1 = ZposGlobal.zposlogic.zposSetting.loginShopEmpId;
                ZposGlobal.zposlogic.zposmas.empName1 = ZposGlobal.zposlogic.zposSetting.loginShopEmpName;
            }
            // default machine no
            ZposGlobal.zposlogic.zposmas.masNo = ZposGlobal.zposlogic.zposSetting.masNo;
            // default document date
            ZposGlobal.zposlogic.zposmas.docDate = getDocDate();
            // default document Id
            ZposGlobal.zposlogic.zposmas.docId = getDocIdForNewDocument(ZposGlobal.zposlogic.zposmas.docDate,ZposGlobal.zposlogic.zposmas.masNo);
        } catch (Exception ex) {
            LOG.error(ex);
        }
    }

    /** check bean for over column length
     * @param bean the bean to be checked
     * @return true or false.true means exceed,false means legal data that can be saved in database.
     */
    public static synchronized boolean checkBeanOverColumnLength(Object bean) {
        // Checks each field declared on the bean's own class, not inherited ones, that carries
        // @Column, reading its value through PropertyUtils, so each such field needs a readable
        // bean property. Returns true at the first String longer than its column length and logs
        // that at debug level. Any failure, such as a field without a getter, makes the whole
        // check return false.
        try {
            Field[] fields = bean.getClass().getDeclaredFields();
            for (Field field : fields) {
                String fieldName = field.getName();
                Annotation fieldAnnotation = field.getAnnotation(Column.class);
                if (fieldAnnotation != null) {
                    Object value = PropertyUtils.getProperty(bean, fieldName);
                    // A new instance is created for each field because isOverColumnLength is an
                    // instance method.
                    if (new ZposCommonUtility().isOverColumnLength(bean.getClass(), fieldName, value)) {
                        String msg = "Length of the string exceeds the limit";
                        LOG.debug(msg + "(" + bean.getClass().getSimpleName()+"." + fieldName+":" + value +")");
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Tests a discount against the employee's MAX_DISC in this organisation. No employee, no row,
     * or a limit of null, 0 or 100 means there is no limit. Under discCalType A, discNum is the
     * percentage off and exceeding the limit is over, so 40 against 30 is over. Otherwise it is
     * the percentage paid and falling below the limit is over, so 60 against 70 is over. The
     * message goes only to the debug log.
     */
    public static synchronized boolean checkOverDiscLimit(String empId, BigDecimal discNum) {
        List entities = null;
        if (empId == null || empId.trim().length() == 0) {
            return false;
        }
        entities = LocalPersistence.getResultList(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[]{empId, ZposGlobal.zposlogic.zposSetting.orgId});
        if (entities != null && !entities.isEmpty()) {
            EpEmp emp = (EpEmp) entities.get(0);
            if (emp == null || emp.getMaxDisc() == null ||
                    ZERO.compareTo(emp.getMaxDisc()) == 0 || new BigDecimal(100).compareTo(emp.getMaxDisc()) == 0) {
                return false;
            }
            String msg68 = (new ZposCommonUtility()).bundle.getString("STRING_MAX_OFFERS");
            String msg69 = new ZposCommonUtility().bundle.getString("STRING_DISCOUNT");
            if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                if (discNum.compareTo(emp.getMaxDisc()) > 0) {
                    LOG.debug(msg68 + " " + EpbSharedObjects.getLineNumberFormat().format(emp.getMaxDisc()) + "% " + msg69 + " --> " + EpbSharedObjects.getLineNumberFormat().format(discNum));
                    return true;
                }
                return false;
            } else {
                if (discNum.compareTo(emp.getMaxDisc()) < 0) {
                    LOG.debug(msg68 + " " + EpbSharedObjects.getLineNumberFormat().format(emp.getMaxDisc()) + "% " + msg69 + " --> " + EpbSharedObjects.getLineNumberFormat().format(discNum));
                    return true;
                }
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns false when the line at index may not be changed in the given way. Any type other
     * than A is refused on a campaign line unless appSettingModifyCamItem is Y. Types A and C are
     * refused on an X voucher line with a refNo when e-vouchers and appSettingRedeemVoucherCont
     * are both on. An index outside the list ends in the catch and returns false. The shared
     * cursor is left on that line.
     */
    public static synchronized boolean checkModifyPosline(String modifiedType, int index) {
        try {
            ZposGlobal.zposlogic.getZposline(index);
            // campaign lines may only be modified when the setting allows it
            if (!"A".equals(modifiedType) && ZposGlobal.zposlogic.zposline.structZposline.mcId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId) && !"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingModifyCamItem)) {
                return false;
            }
            // check for redeemed voucher lines
            if (("A".equals(modifiedType) || "C".equals(modifiedType)) && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemVoucherCont)) {
                    if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                        // modify VOUCHER disable
                        if (ZposGlobal.zposlogic.zposline.structZposline.refNo != null && ZposGlobal.zposlogic.zposline.structZposline.refNo.length() != 0) {
                            return false;
                        }
                    }
                }
            }
            return true;
        } catch (Throwable t) {
            LOG.error(t);
            return false;
        }
    }

    /**
     * Rounds an amount due by the pay method's rounding type, using headPoint from the settings.
     * The amount comes back unchanged unless payRoundFlg is Y. Types other than 1, 2, 3, 5 and 6
     * use ZposArith.round.
     */
    public static synchronized BigDecimal getPayRoundingTypeAmt(String payRoundFlg, int payRoundType, BigDecimal mustPay) {
        if (payRoundFlg == null || !"Y".equals(payRoundFlg)) {
            return mustPay;
        }
        BigDecimal mustPayAfterRound;
        switch (payRoundType) {
            case 1: //Round UP
                mustPayAfterRound = ZposArith.roundUp(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
            case 2: //Round 0.5
                mustPayAfterRound = ZposArith.roundFive(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
            case 3: //Round Down
                mustPayAfterRound = ZposArith.roundDown(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
            case 5: //Truncate Ten
                mustPayAfterRound = ZposArith.truncateToTen(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
            case 6: //Round Nearest Ten
                mustPayAfterRound = ZposArith.roundNearestTen(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
            default:
                mustPayAfterRound = ZposArith.round(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
        }
        return mustPayAfterRound;
    }

    /**
     * Loads a pay method by id for this organisation, but only if it is linked to this shop.
     * Returns null when it is absent or on any failure. The shop subquery does not filter by
     * organisation.
     */
    public static synchronized PosPayMethod getPayMethod(String pmId) {
        try {
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                        "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? )", Arrays.asList(new Object[]{pmId, ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.shopId}));
            return posPayMethod;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Picks another shop pay method whose PM_INIT_CHR prefix starts the reference number. It
     * returns null, meaning keep the current method, when the current method is not type B with
     * references, has no prefix, or the number already starts with its prefix. Otherwise the
     * longest matching prefix wins: with prefixes 4 and 45 and number 4567, the 45 method is
     * returned. Returns null when nothing matches.
     */
    public static synchronized String getMatchPmId(String orgId, String shopId, String currPmId, String pmRefNo) {
        PosPayMethod currPosPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND REF_TYPE = 'B' AND REF_FLG = 'Y'", Arrays.asList(new Object[]{currPmId, orgId}));
        if (currPosPayMethod == null || currPosPayMethod.getPmInitChr() == null || currPosPayMethod.getPmInitChr().length() == 0) {
            return null;
        } else if (pmRefNo.startsWith(currPosPayMethod.getPmInitChr())) {
            return null;
        } else {
            // ? LIKE PM_INIT_CHR||'%' tests that the bound number begins with each row's prefix,
            // || being SQL string concatenation.
            List resultList = LocalPersistence.getResultList(PosPayMethod.class, "SELECT PM_ID FROM POS_PAY_METHOD "
                    + "WHERE (ORG_ID, PM_ID) IN (SELECT ORG_ID, PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? AND ORG_ID = ?) AND REF_TYPE = 'B' AND REF_FLG = 'Y' AND LENGTH(PM_INIT_CHR) > 0 "
                    + "AND ? LIKE " + "PM_INIT_CHR||'%' "
                    + "ORDER BY LENGTH(PM_INIT_CHR) DESC", new Object[] {shopId, orgId, pmRefNo});
            if (resultList.isEmpty()) {
                return null;
            } else {
                return ((PosPayMethod) resultList.get(0)).getPmId();
            }
        }
    }

    /**
     * Formats the reference of the current zpospay for printing. Nothing is printed without refFlg
     * Y or with a blank reference. Type A and coupon references print in full, as does any
     * reference already containing ****. Otherwise four groups are cut at 0-4, 5-9, 10-14 and 15
     * to the end, which expects one separator after each group, and each group shows or becomes
     * **** according to its cardNo flag: 1234-5678-9012-3456 with flags Y, N, N, Y prints
     * 1234********3456. A shorter reference throws, and the catch returns an empty string.
     */
    public static synchronized String getPrintPayRef() {
        String output = "";
        try {
            if (!"Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.refFlg)) {
                return output;
            }
            if (ZposGlobal.zposlogic.zpospay.structZpospay.payRef == null || ZposGlobal.zposlogic.zpospay.structZpospay.payRef.trim().length() == 0) {
                return output;
            }
            if ("A".equals(ZposGlobal.zposlogic.zpospay.structZpospay.refType) || (""+ZposConstants.COUPON).equals(ZposGlobal.zposlogic.zpospay.structZpospay.refType)) {
                return ZposGlobal.zposlogic.zpospay.structZpospay.payRef;
            }
            if (ZposGlobal.zposlogic.zpospay.structZpospay.payRef == null || ZposGlobal.zposlogic.zpospay.structZpospay.payRef.trim().length() == 0 || !ZposGlobal.zposlogic.zpospay.structZpospay.payRef.contains("****")) {
                // print first four digit
                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg)) {
                    output += ZposGlobal.zposlogic.zpospay.structZpospay.payRef.substring(0, 4);
                } else {
                    output += "****";
                }
                // print second four digit
                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg)) {
                    output +=  ZposGlobal.zposlogic.zpospay.structZpospay.payRef.substring(5, 9);
                } else {
                    output += "****";
                }
                // print third four digit
                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg)) {
                    output += ZposGlobal.zposlogic.zpospay.structZpospay.payRef.substring(10, 14);
                } else {
                    output += "****";
                }
                // print last four digit
                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg)) {
                    output += ZposGlobal.zposlogic.zpospay.structZpospay.payRef.substring(15, ZposGlobal.zposlogic.zpospay.structZpospay.payRef.length());
                } else {
                    output += "****";
                }
            } else {
                return ZposGlobal.zposlogic.zpospay.structZpospay.payRef;
            }
        } catch (Throwable t) {
            LOG.error("Get pay ref failed!", t);
            return "";
        }
        return output;
    }
    /**
     * True when an EP_USER row with this id exists. A blank id gives false without a lookup.
     */
    public static synchronized boolean checkUserId(String userId) {

        if(userId==null || userId.length()==0){
            return false;
        }

        List result = LocalPersistence.getResultList(EpUser.class,
                "SELECT USER_ID FROM EP_USER WHERE USER_ID = ?", new Object[]{userId});

        if(result==null || result.isEmpty()){
            return false;
        }

        return true;
    }


    /**
     * Returns the sub-method of the first payment with this pay method id, or an empty string when
     * pmId is blank or nothing matches.
     */
    public static synchronized String getSubPmId(String pmId) {
        if (pmId == null || pmId.length() == 0 ) {
            return "";
        }
        for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++) {
            if (pmId.equals(ZposGlobal.zposlogic.zpospayList.get(i).structZpospay.pmId)) {
                return ZposGlobal.zposlogic.zpospayList.get(i).structZpospay.subPmId;
            }
        }
        return "";
    }

    /**
     * Builds a card mask pattern of lenght positions: # for a shown digit and * for a hidden one,
     * with - after positions 4, 8 and 12. The shown prefix is the longest bin_no length in
     * BANKMAS_BINNO for the organisation, but at least 4; the shown suffix is 3 digits for
     * 15-digit cards and 4 otherwise. Length 16 with prefix 6 gives ####-##**-****-####, and
     * length 15 with prefix 4 gives ####-****-****-###. Any failure returns null.
     */
    public static synchronized String getCardFormat(String orgId, int lenght) {
        try {
            String output = "";
            int suffixLenght;
            // 15-digit card numbers keep a shorter visible suffix
            if (lenght == 15) {
                suffixLenght = 3;
            } else {
                suffixLenght = 4;
            }
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LENGTH(bin_no)) FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
            int prefixLenght = vector != null && vector.get(0) != null && (vector.get(0)+"").length() != 0 ? new BigDecimal(vector.get(0)+"").intValue() : 0;
            if (prefixLenght < 4) {
                prefixLenght = 4;
            }
            for (int i = 1; i <= lenght; i++) {
                String formular;
                if (i > prefixLenght && i <= (lenght - suffixLenght)) {
                    formular = "*";
                } else {
                    formular = "#";
                }
                if (i == 4 || i == 8 || i == 12) {
                    formular += "-";
                }
                output = output + formular;
            }
            return output;
        } catch (Throwable t) {
            return null;
        }

    }
    
    /**
     * Opens the discount reason dialog with shop and discType context and returns the first chosen
     * key as text. Returns null when the dialog returns null or nothing. discId serves both as the
     * initial filter and as the key to preselect.
     */
    public static synchronized String getSelectDiscReason(String discId, String discType) {
        ApplicationHome applicationHome = new ApplicationHome(ZposGlobal.zposlogic.zposSetting.appCode,EpbSharedObjects.getCharset(),ZposGlobal.zposlogic.zposSetting.locId,ZposGlobal.zposlogic.zposSetting.orgId,EpbSharedObjects.getUserId());
        List<String> discIds = new ArrayList<String>();
        if (discId!=null && discId.length() != 0) {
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
            public Object getContextValue(String string) {
                return ZposGlobal.zposlogic.zposSetting.shopId;
            }
        };
        ValueContext valueContext2 = new ValueContext() {
            @Override
            public String getConextName() {
                return "discType";
            }
            @Override
            public Object getContextValue(String string) {
                return discType;
            }
        };
        ValueContext[] valueContexts = new ValueContext[]{applicationHome,valueContext,valueContext2};
        Object[] selections = LOVViewBuilder.showLOVDialog("Discount Reason", LOVBeanMarks.POSDISCMAS(), valueContexts, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return null;
        } else {
            return selections.length > 0 ? selections[0].toString() : null;
        }
    }
    
    /**
     * Returns the EP_USER name, or null for a blank id, a missing row or any failure.
     */
    public static synchronized String getUserName(String userId) {
        try {
            if (userId == null || "".equals(userId)) {
                return null;
            }
            List<Object> beans = LocalPersistence.getResultList(EpUser.class, "SELECT NAME FROM EP_USER WHERE USER_ID = ? ", new Object[] {userId});
            return (beans == null || beans.isEmpty()) ? null : ((EpUser)beans.get(0)).getName();
        } catch (Throwable t) {
            return null;
        }
    }
    
    /**
     * Unlike getUserName, a missing employee gives an empty string, while a blank id still gives
     * null.
     */
    public static synchronized String getEmpName(String empId) {
        try {
            if (empId == null || "".equals(empId)) {
                return null;
            }
            List<Object> beans = LocalPersistence.getResultList(EpEmp.class, "SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[] {empId, ZposGlobal.zposlogic.zposSetting.orgId});
            return (beans == null || beans.isEmpty()) ? "" : ((EpEmp)beans.get(0)).getName();
        } catch (Throwable t) {
            return "";
        }
    }
    
    /**
     * Returns the stock item's NAME_LANG, or an empty string for a blank id, a missing row or a
     * failed lookup.
     */
    public static synchronized String getStkNameLang(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return "";
            }
            List<Object> beans = LocalPersistence.getResultList(Stkmas.class, "SELECT NAME_LANG FROM STKMAS WHERE STK_ID = ?", new Object[] {stkId});
            return (beans == null || beans.isEmpty()) ? "" : ((Stkmas)beans.get(0)).getNameLang();
        } catch (Throwable t) {
            return "";
        }
    }
    
    /**
     * Returns the NAME_LANG of the employee in this organisation, or an empty string for a blank
     * id, a missing row or any failure.
     */
    public static synchronized String getEmpNameLang(String empId) {
        try {
            if (empId == null || "".equals(empId)) {
                return "";
            }
            List<Object> beans = LocalPersistence.getResultList(EpEmp.class, "SELECT NAME_LANG FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[] {empId, ZposGlobal.zposlogic.zposSetting.orgId});
            return (beans == null || beans.isEmpty()) ? "" : ((EpEmp)beans.get(0)).getNameLang();
        } catch (Throwable t) {
            return "";
        }
    }
    
    /**
     * There is no try block here, so a lookup failure propagates. A blank id or a missing row
     * gives an empty string.
     */
    public static synchronized String getEducationName(String educationId) {
        if (educationId != null && !"".equals(educationId)) {
            List<Object> beans = LocalPersistence.getResultList(VipEducation.class, "SELECT NAME FROM VIP_EDUCATION WHERE EDUCATION_ID = ? AND ORG_ID = ?", new Object[]{educationId, ZposGlobal.zposlogic.zposSetting.orgId});
            return (beans == null || beans.isEmpty()) ? "" : ((VipEducation)beans.get(0)).getName();
        } else {
            return "";
        }
    }
    
    /**
     * Returns the name of the return reason, or an empty string for a blank id, a missing row or
     * any failure.
     */
    public static synchronized String getReturnName(String returnId) {
        try {
            if(returnId == null || "".equals(returnId)){
                return "";
            }
            List<Object> beans = LocalPersistence.getResultList(PosReturnMas.class, "SELECT NAME FROM POS_RETURN_MAS WHERE RETURN_ID = ?", new Object[] {returnId});
            if(beans != null && !beans.isEmpty()){
                return ((PosReturnMas)beans.get(0)).getName();
            }else{
                return "";
            }
        } catch (Throwable ex) {
            return "";
        }
    }
    
    /**
     * Returns the discount master row for this id, in this organisation or with a blank
     * organisation. Returns null for a blank id, no row or any failure.
     */
    public static synchronized PosDiscMas getPosDiscMas(String discId) {
        try {
            if (discId == null || discId.trim().length() == 0) {
                return null;
            }
            List<Object> beans = LocalPersistence.getResultList(PosDiscMas.class, "SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[] {discId, ZposGlobal.zposlogic.zposSetting.orgId});
            return (beans == null || beans.isEmpty()) ? null : (PosDiscMas)beans.get(0);
        } catch (Throwable t) {
            return null;
        }
    }
    
    /**
     * Returns SUB_MC_ID of the POS_MC_ITEM row with this rec key, or an empty string when no row
     * or a null value comes back or the lookup fails.
     */
    public static synchronized String getSubMcId(BigInteger masRecKey) {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUB_MC_ID FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masRecKey}));
            if(vector ==null){
                return "";
            }else{
                return vector.get(0) == null ? "" : (String)vector.get(0);
            }
        } catch (Throwable ex) {
            LOG.error("Get mc id failed!", ex);
            return "";
        }
    }
    
    /**
     * The same lookup as getSubMcId, but it returns REMARK.
     */
    public static synchronized String getSubMcRemark(BigInteger masRecKey) {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT REMARK FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masRecKey}));
            if(vector ==null){
                return "";
            }else{
                return vector.get(0) == null ? "" : (String)vector.get(0);
            }
        } catch (Throwable ex) {
            LOG.error("Get mc id failed!", ex);
            return "";
        }
    }
    
    /**
     * Describes an item group for messages. Each item lists its non-blank stock, category and
     * brand filters as label = value, with labels from the bundle, and items are separated by a
     * comma and a line break, all inside parentheses. After 10 items the text ends with ,etc. when
     * more exist, so 12 items show 10, while exactly 10 show all 10 with no trailing separator. A
     * group without items, or any failure such as a missing bundle key, returns mcgrpId itself.
     */
    public static synchronized String getPosMcGrpItemMsg(String orgId, String mcgrpId) {
        try {
            String msg = "";
            int count = 0;
            int limit = 10;
            List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ?", new Object[]{mcgrpId});
            if (entities == null || entities.isEmpty()) {
                return mcgrpId;
            } else {
                String epMsg28 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_28");
                String epMsg29 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_29");
                String epMsg30 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_30");
                String epMsg31 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_31");
                String epMsg32 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_32");
                String epMsg33 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_33");
                String epMsg34 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_34");
                String epMsg35 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_35");
                String epMsg36 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_36");
                String epMsg37 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_37");
                msg += "(";
                for (Object entity : entities) {
                    PosMcGrpItem posMcGrpItem = (PosMcGrpItem)entity;
                    msg += ((posMcGrpItem.getStkId()==null || posMcGrpItem.getStkId().equals("")) ? "" : epMsg28+" = "+posMcGrpItem.getStkId()+" ");
                    msg += ((posMcGrpItem.getCat1Id()==null || posMcGrpItem.getCat1Id().equals("")) ? "" : epMsg29+" = "+posMcGrpItem.getCat1Id()+" ");
                    msg += ((posMcGrpItem.getCat2Id()==null || posMcGrpItem.getCat2Id().equals("")) ? "" : epMsg30+" = "+posMcGrpItem.getCat2Id()+" ");
                    msg += ((posMcGrpItem.getCat3Id()==null || posMcGrpItem.getCat3Id().equals("")) ? "" : epMsg31+" = "+posMcGrpItem.getCat3Id()+" ");
                    msg += ((posMcGrpItem.getCat4Id()==null || posMcGrpItem.getCat4Id().equals("")) ? "" : epMsg32+" = "+posMcGrpItem.getCat4Id()+" ");
                    msg += ((posMcGrpItem.getCat5Id()==null || posMcGrpItem.getCat5Id().equals("")) ? "" : epMsg33+" = "+posMcGrpItem.getCat5Id()+" ");
                    msg += ((posMcGrpItem.getCat6Id()==null || posMcGrpItem.getCat6Id().equals("")) ? "" : epMsg34+" = "+posMcGrpItem.getCat6Id()+" ");
                    msg += ((posMcGrpItem.getCat7Id()==null || posMcGrpItem.getCat7Id().equals("")) ? "" : epMsg35+" = "+posMcGrpItem.getCat7Id()+" ");
                    msg += ((posMcGrpItem.getCat8Id()==null || posMcGrpItem.getCat8Id().equals("")) ? "" : epMsg36+" = "+posMcGrpItem.getCat8Id()+" ");
                    msg += ((posMcGrpItem.getBrandId()==null || posMcGrpItem.getBrandId().equals("")) ? "" : epMsg37+" = "+posMcGrpItem.getBrandId()+" ");
                    if(++count== limit && entities.size()> limit){
                        msg += ",etc.";
                        break;
                    }else{
                        if(count < entities.size()){
                            msg += ",\n";
                        }
                    }
                }
                msg += ")";
                return msg;
            }
        } catch (Throwable t) {
            return mcgrpId;
        }
    }
    
    /**
     * Returns the whole STKMAS row, or null for a blank id or no row. There is no try block, so
     * lookup failures propagate.
     */
    public static synchronized Stkmas getStkmas(String stkId) {
        if(stkId == null || "".equals(stkId)){
            return null;
        }else{
            List<Object> beans = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[] {stkId});
            return (beans == null || beans.isEmpty()) ? null : (Stkmas)beans.get(0);
        }
    }
    
    /**
     * Returns the stock name, or an empty string for a blank id or a missing row.
     */
    public static synchronized String getStkName(String stkId) {
        if(stkId == null || "".equals(stkId)){
            return "";
        }else{
            List<Object> beans = LocalPersistence.getResultList(Stkmas.class, "SELECT NAME FROM STKMAS WHERE STK_ID = ?", new Object[] {stkId});
            return (beans == null || beans.isEmpty()) ? "" : ((Stkmas)beans.get(0)).getName();
        }
    }
    
    /**
     * The attribute name needs both the stock id and the attribute value; either blank gives an
     * empty string.
     */
    public static synchronized String getStkattr1Name(String stkId, String stkattr1) {
        if((stkId == null || "".equals(stkId)) || (stkattr1 == null || "".equals(stkattr1))){
            return "";
        }else{
            List<Object> beans = LocalPersistence.getResultList(StkmasAttr1.class, "SELECT NAME FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", new Object[] {stkId,stkattr1});
            return (beans == null || beans.isEmpty()) ? "" : ((StkmasAttr1)beans.get(0)).getName();
        }
        
    }
    
    /**
     * Works as getStkattr1Name, reading STKMAS_ATTR2.
     */
    public static synchronized String getStkattr2Name(String stkId, String stkattr2) {
        if((stkId == null || "".equals(stkId)) || (stkattr2 == null || "".equals(stkattr2))){
            return "";
        }else{
            List<Object> beans = LocalPersistence.getResultList(StkmasAttr2.class, "SELECT NAME FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", new Object[] {stkId,stkattr2});
            return (beans == null || beans.isEmpty()) ? "" : ((StkmasAttr2)beans.get(0)).getName();
        }
        
    }
    
    public static synchronized String getBrandName(String brandId) {
        if(brandId == null || "".equals(brandId)){
            return "";
        }else{
            List<Object> beans = LocalPersistence.getResultList(Stkbrand.class, "SELECT NAME FROM STKBRAND WHERE BRAND_ID = ?", new Object[] {brandId});
            return (beans == null || beans.isEmpty()) ? "" : ((Stkbrand)beans.get(0)).getName();
        }
    }
    
    /**
     * Returns the sub pay method name, or an empty string for a blank id, no row or any failure.
     */
    public static synchronized String getSubPmName(String subPmId) {
        try {
            if(subPmId == null || "".equals(subPmId)){
                return "";
            }else{
                List<Object> beans = LocalPersistence.getResultList(PosSubPayMethod.class, "SELECT NAME FROM POS_SUB_PAY_METHOD WHERE SUB_PM_ID = ? ", new Object[]{subPmId});
                if(beans == null || beans.isEmpty()){
                    return "";
                }else{
                    return ((PosSubPayMethod)beans.get(0)).getName();
                }
            }
        } catch (Throwable ex) {
            return "";
        }
    }
    
    /**
     * Returns the best discount voucher a receipt earns. Among this organisation's vouchers
     * effective on the document date whose RECEIPT_AMT does not exceed receiptAmt, it takes the
     * one with the highest RECEIPT_AMT. A voucher with no POS_DISC_VOUCHER_SHOP rows applies at
     * every shop; otherwise it must list this shop. With thresholds 100, 200 and 300, a receipt of
     * 250 gets the 200 voucher. Returns null when the feature is off or nothing qualifies.
     */
    public static synchronized PosDiscVoucher getPosDiscVoucher(BigDecimal receiptAmt) {
        if(!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPosDiscVoucher)){
            return null;
        }
        // truncate the document date to the day
        Date docDate = getDocDate();
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String dateString = yyyyMMddSimpleDateFormat.format(docDate);
        // parse with a ParsePosition returns null rather than throwing when the text cannot be
        // parsed.
        Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
        List<Object> entities = LocalPersistence.getResultList(PosDiscVoucher.class, ""
                + "SELECT * FROM POS_DISC_VOUCHER "
                + "WHERE ORG_ID = ? "
                + "AND EFT_START_DATE <= ? "
                + "AND EFT_END_DATE >= ? "
                + "AND RECEIPT_AMT <= ? "
                + "AND (NOT EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID) "
                + "OR EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID AND SHOP_ID = ?))"
                + "ORDER BY RECEIPT_AMT DESC"
                + "", new Object[]{ZposGlobal.zposlogic.zposSetting.orgId,currDate,currDate,receiptAmt,ZposGlobal.zposlogic.zposSetting.shopId});
        if(entities == null || entities.isEmpty()){
            return null;
        }else{
            return (PosDiscVoucher)entities.get(0);
        }
    }
    
    /**
     * Looks up one voucher by id and checks it against the DISC_START_DATE..DISC_END_DATE window,
     * not the EFT dates used by the receipt-amount overload. Shop rules are the same as there.
     */
    public static synchronized PosDiscVoucher getPosDiscVoucher(String discVoucherId) {
        if(!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPosDiscVoucher)){
            return null;
        }
        // truncate the document date to the day
        Date docDate = getDocDate();
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String dateString = yyyyMMddSimpleDateFormat.format(docDate);
        Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
        List<Object> entities = LocalPersistence.getResultList(PosDiscVoucher.class, ""
                + "SELECT * FROM POS_DISC_VOUCHER "
                + "WHERE ORG_ID = ? "
                + "AND DISC_START_DATE <= ? "
                + "AND DISC_END_DATE >= ? "
                + "AND DISC_VOUCHER_ID = ? "
                + "AND (NOT EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID) "
                + "OR EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID AND SHOP_ID = ?))"
                + "", new Object[]{ZposGlobal.zposlogic.zposSetting.orgId,currDate,currDate,discVoucherId,ZposGlobal.zposlogic.zposSetting.shopId});
        if(entities == null || entities.isEmpty()){
            return null;
        }else{
            return (PosDiscVoucher)entities.get(0);
        }
    }
    
    /**
     * Prints the invoice report named by appSettingRptName for a document, previewing when
     * appSettingPreviewRpt is Y. A blank report name prints nothing, and any failure is logged.
     */
    public static void printInvoiceReport(String printDocId, Date docDate, boolean isReprint) {
        try {
            String rptName = ZposGlobal.zposlogic.zposSetting.appSettingRptName;
            if (rptName == null || "".equals(rptName)) {
                return;
            }
            ZposCommonUtility zposCommonUtility = new ZposCommonUtility();
            zposCommonUtility.printIReport(printDocId,docDate, rptName, isReprint,"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPreviewRpt),true);
        } catch (Throwable ex) {
            LOG.error("error exec printInvoiceReport",ex);
        }
    }
    
    /**
     * Hands over to the instance method, which prints nothing when no day-close report name is
     * set.
     */
    public static void printDayendIreport(PosDayCloseMas posDayCloseMas) {
        ZposCommonUtility zposCommonUtility = new ZposCommonUtility();
        zposCommonUtility.doPrintDayendReport(posDayCloseMas);
    }

    /**
     * Sends reqData by POST as a UTF-8 JSON body and returns the response lines joined without
     * line breaks. The connection is cast to HttpsURLConnection, so only https URLs get through;
     * an http URL fails the cast. The read timeout is 20000 ms. Any exception, including an error
     * status that makes getInputStream throw, is logged and returns an empty string.
     */
    public static String httpPost(String methodUrl, String reqData) {
        try {
            URL url = new URL(methodUrl);
            HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setRequestMethod("POST");
            con.setUseCaches(false);
            con.setInstanceFollowRedirects(true);
            con.setRequestProperty("Content-Type", "application/json");
            con.setReadTimeout(20000);
            con.connect();
            DataOutputStream out = new DataOutputStream(con.getOutputStream());
            byte[] outData = reqData.getBytes("UTF-8");
            out.write(outData);
            out.flush();
            out.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder("");
            String str;
            while ((str = reader.readLine()) != null) {
                sb.append(str);
            }
            String jsonReturn = sb.toString();
            reader.close();
            con.disconnect();
            return jsonReturn;
        } catch (Exception ex) {
            LOG.error("Failed to execute httpPost", ex);
            return "";
        }
    }

    /**
     * Returns the member class row for this id, or null for a blank id.
     */
    public static PosVipClass getPosVipClass(String classId) {
        if (null == classId || 0 == classId.length()) {
            return null;
        }
        PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class,
                "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(new Object[]{classId}));
        return posVipClass;
    }

    /**
     * True when a STKMAS_ORG row links the stock to the given organisation.
     */
    public static boolean isCigaretteStock(String cigaretteOrgId, String stkId) {
        List<Object> entities = LocalPersistence.getResultList(StkmasOrg.class,
                "SELECT * FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ?", new Object[]{stkId, cigaretteOrgId});
        return null != entities && !entities.isEmpty();
    }

    /**
     * Fills appSettingPaymentWeChat and appSettingPaymentAlipay, with their names, in the
     * settings. First, the first loaded MIXED_ONLIEY_PAY or UPOWER_CLOUD_PAY method that has
     * WECHAT_PAY or ALIPAY sub-methods supplies them, and when both end up set, that method
     * becomes the combined QR method. Then any id still missing is taken from the first top-level
     * method of that type, in posPayMethods order. Values already in the settings are never
     * cleared, so they can remain from an earlier run.
     */
    public static void getQrPayment() {
        int size = ZposGlobal.zposlogic.posPayMethods.size();
        for (int i = 0; i < size; i++) {
            PosPayMethod posPayMethod = ZposGlobal.zposlogic.posPayMethods.get(i);
            if (ZposConstants.MIXED_ONLIEY_PAY.equals(posPayMethod.getRefType()) || ZposConstants.UPOWER_CLOUD_PAY.equals(posPayMethod.getRefType())) {
                String pmId = posPayMethod.getPmId();
                List<Object> entities = LocalPersistence.getResultList(PosPayMethod.class,
                        "SELECT * FROM POS_PAY_METHOD WHERE PM_ID IN (SELECT SUB_PM_ID FROM POS_SUB_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?) AND REF_TYPE IN (?, ?)", new Object[]{
                            pmId,
                            ZposGlobal.zposlogic.zposSetting.orgId,
                            ZposConstants.WECHAT_PAY,
                            ZposConstants.ALIPAY
                        });
                if (!entities.isEmpty()) {
                    Iterator iterator = entities.iterator();
                    while (iterator.hasNext()) {
                        Object entity = iterator.next();
                        if (ZposConstants.WECHAT_PAY.equals(((PosPayMethod) entity).getRefType())) {
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat = ((PosPayMethod) entity).getPmId();
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChatDesc = ((PosPayMethod) entity).getName();
                        } else if (ZposConstants.ALIPAY.equals(((PosPayMethod) entity).getRefType())) {
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay = ((PosPayMethod) entity).getPmId();
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipayDesc = ((PosPayMethod) entity).getName();
                        }

                        if (ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat != null
                                && ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat.length() != 0
                                && ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay != null
                                && ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay.length() != 0) {
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay = pmId;
                            ZposGlobal.zposlogic.zposSetting.appSettingEnablePaymentQrCombinePay = true;

                        }
                    }
                    // Only the first such method that has matching sub-methods is used.
                    break;
                }
            }
        }
        if (ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat == null
                || ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat.length() == 0
                || ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay == null
                || ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay.length() == 0) {

            for (int i = 0; i < size; i++) {
                PosPayMethod posPayMethod = ZposGlobal.zposlogic.posPayMethods.get(i);
                if (ZposConstants.WECHAT_PAY.equals(posPayMethod.getRefType())) {
                    if (ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat == null
                            || ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat.length() == 0) {
                        ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat = posPayMethod.getPmId();
                        ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChatDesc = posPayMethod.getName();
                    }
                } else if (ZposConstants.ALIPAY.equals(posPayMethod.getRefType())) {
                    if (ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay == null
                            || ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay.length() == 0) {
                        ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay = posPayMethod.getPmId();
                        ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipayDesc = posPayMethod.getName();
                    }
                }
            }
        }
    }

    /**
     * Picks the pay method for a scanned code by its first two digits: 10 to 16 give
     * appSettingPaymentWeChat, 28 to 32 give appSettingPaymentAlipay, and anything else, or a
     * blank code, gives defPmId. The chosen setting may itself be null if getQrPayment found no
     * such method.
     */
    public static String transferPaymentId(String defPmId, String qrCode) {
        if (qrCode == null || qrCode.isEmpty()) {
            return defPmId;
        }
        if (qrCode.startsWith("10")
                || qrCode.startsWith("11")
                || qrCode.startsWith("12")
                || qrCode.startsWith("13")
                || qrCode.startsWith("14")
                || qrCode.startsWith("15")
                || qrCode.startsWith("16")) {
            return ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat;
        } else if (qrCode.startsWith("28")
                || qrCode.startsWith("29")
                || qrCode.startsWith("30")
                || qrCode.startsWith("31")
                || qrCode.startsWith("32")) {
            return ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay;
        } else {
            return defPmId;
        }
    }

    /**
     * Keeps length characters of info and puts **** on the other side: ABCDEFGHIJ with length 4
     * gives ABCD**** when leading and ****GHIJ otherwise. Text no longer than length is returned
     * as is, and blank text as an empty string. A failure, such as a negative length, returns info
     * unchanged.
     */
    public static String getMaskInfo(String info, boolean leading, int length) {
        try {
            if (null == info || 0 == info.length()) {
                return "";
            }
            int infoLength = info.length();
            if (infoLength <= length) {
                return info;
            }
            String smothInfo = leading ? info.substring(0, length) + "****" : "****" + info.substring(infoLength - length, infoLength);
            return smothInfo;
        } catch (Throwable ex) {
            return info;
        }
    }

    /**
     * Copies the line number, pay method, name and amount of each payment into new Pospay entities
     * in list order; other fields stay unset. The zpospay cursor ends on the last payment.
     */
    public static List<Pospay> getPospayList() {
        List<Pospay> list = new ArrayList<>();
        int size = ZposGlobal.zposlogic.zpospayList.size();
        for (int i = 0; i < size; i++) {
            ZposGlobal.zposlogic.zpospay = ZposGlobal.zposlogic.zpospayList.get(i);
            Pospay pospay = new Pospay();
            pospay.setLineNo(new BigDecimal(ZposGlobal.zposlogic.zpospay.structZpospay.lineNo));
            pospay.setPmId(ZposGlobal.zposlogic.zpospay.structZpospay.pmId);
            pospay.setName(ZposGlobal.zposlogic.zpospay.structZpospay.name);
            pospay.setPayMoney(ZposGlobal.zposlogic.zpospay.structZpospay.payMoney);
            list.add(pospay);
        }
        return list;
    }

    /**
     * Returns the first non-empty payment remark in list order, or an empty string.
     */
    public static String getPayRemark() {
        try {
            int size = ZposGlobal.zposlogic.zpospayList.size();
            for (int i = 0; i < size; i++) {
                ZposGlobal.zposlogic.zpospay = ZposGlobal.zposlogic.zpospayList.get(i);
                if (null != ZposGlobal.zposlogic.zpospay.structZpospay.remark
                        && 0 != ZposGlobal.zposlogic.zpospay.structZpospay.remark.length()) {
                    return ZposGlobal.zposlogic.zpospay.structZpospay.remark;
                }
            }
            return "";
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Returns the employees attached to this shop, ordered by emp_id. With checkPassword, only
     * those with SUPPERVISOR_FLG Y are returned.
     */
    public static List<EpEmp> getShopEmpList(boolean checkPassword) {
        List<EpEmp> list = new ArrayList<>();
        List<Object> entities;
        if (checkPassword) {
            entities = LocalPersistence.getResultList(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE (ORG_ID, EMP_ID) IN (SELECT ORG_ID, EMP_ID FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND SUPPERVISOR_FLG = ?) order by emp_id asc", new Object[]{ZposGlobal.zposlogic.zposSetting.shopId, "Y"});
        } else {
            entities = LocalPersistence.getResultList(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE (ORG_ID, EMP_ID) IN (SELECT ORG_ID, EMP_ID FROM POS_SHOP_EMP WHERE SHOP_ID = ?) order by emp_id asc", new Object[]{ZposGlobal.zposlogic.zposSetting.shopId});
        }

        if (null != entities && !entities.isEmpty()) {
            Iterator iterator = entities.iterator();
            while (iterator.hasNext()) {
                list.add((EpEmp) iterator.next());
            }
        }
        return list;
    }

    /**
     * True when the employee is a supervisor at this shop and password equals APPROVE_CODE
     * exactly, case and spaces included; the blank checks trim, but the comparison does not. Only
     * the first row found is compared.
     */
    public static boolean checkShopEmpPassword(String empId, String password) {
        if (null == empId
                || 0 == empId.trim().length()
                || null == password
                || 0 == password.trim().length()) {
            return false;
        }
        List<Object> entities = LocalPersistence.getResultList(PosShopEmp.class,
                "SELECT ORG_ID, EMP_ID, APPROVE_CODE FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND EMP_ID = ? AND SUPPERVISOR_FLG = ?", new Object[]{ZposGlobal.zposlogic.zposSetting.shopId, empId, "Y"});
        if (null != entities && !entities.isEmpty()) {
            return password.equals(((PosShopEmp) entities.get(0)).getApproveCode());
        } else {
            return false;
        }
    }

    /**
     * Returns MESSAGE_SRN_ID_EMPTY for the first line with refFlg4 Y but no ref4, and an empty
     * string when every such line has one.
     */
    public static String checkBeforePay() {
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg4)) {
                if (null == ZposGlobal.zposlogic.zposline.structZposline.ref4
                        || 0 == ZposGlobal.zposlogic.zposline.structZposline.ref4.length()) {
                    return new ZposCommonUtility().bundle.getString("MESSAGE_SRN_ID_EMPTY");
                }
            }
        }
        return "";
    }

    /**
     * Returns the IO model's print port, or an empty string unless exactly one row exists.
     */
    public static String getPirntPort(String ioModel) {
        List<Object> entities = LocalPersistence.getResultList(PosIoModel.class,
                "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ?", new Object[]{ioModel});
        if (entities.isEmpty()) {
            return "";
        }
        if (entities.size() > 1) {
            return "";
        }
        return ((PosIoModel) entities.get(0)).getPrintPort();
    }

    /**
     * True when no POSMAS row has this id. A failed lookup counts as not unique and is logged.
     */
    public static boolean checkNewDocIdUnique(String newDocId) {
        try {
            List<Object> list = LocalPersistence.getResultList(Posmas.class,
                    "SELECT DOC_ID FROM POSMAS WHERE DOC_ID = ?", new Object[]{newDocId});
            if (null == list || list.isEmpty()) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable ex) {
            LOG.error("duplicate doc ID->" + newDocId, ex);
            return false;
        }
    }

    /**
     * Builds the invoice parameters and prints. A null parameter map, which comes from a failure
     * while building, prints nothing.
     */
    private void printIReport(
            String docId,
            Date docDate,
            String fileName,
            boolean isReprint,
            boolean preview, boolean pay) {
        Map rptParameters = buildReportParameters(docId, docDate, isReprint);
        if (null == rptParameters) {
            return;
        }
        doPrintIReport(docId, docDate, fileName, rptParameters, preview, pay);
    }

    /**
     * Fills the compiled report using the shared database connection and passes it to
     * printPdfReportBySpecifyPrinter with no printer name, so it previews when preview is set and
     * otherwise prints on the default printer. A fill error is logged and nothing prints. After
     * printing, a print-log entry is written when the document's POSMAS row exists locally; its
     * masNo must be a whole int, since intValueExact throws otherwise.
     */
    private void doPrintIReport(
            String docId,
            Date docDate,
            String fileName,
            Map rptParameters,
            boolean preview, boolean pay) {
        try {
            Map reportParameters = rptParameters;
            // An empty or null map is rebuilt as a normal print, not a reprint.
            if (rptParameters == null || rptParameters.isEmpty()) {
                reportParameters = buildReportParameters(docId, docDate, false);
            }
            if (null == reportParameters) {
                return;
            }

            Connection connection = Engine.getSharedConnection();
            JasperPrint jasperPrint;

            String s = "";
            try {
                String sourceFileName = getReportSourceFileName(fileName);
                jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
                if (preview) {
                    s = "Y";
                } else {
                    s = "N";
                }

            } catch (JRException ex) {
                LOG.error(ex);
                return;
            }
            printPdfReportBySpecifyPrinter(jasperPrint, "", s);

            List<Object> entities = LocalPersistence.getResultList(Posmas.class,
                    "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            if (null != entities && !entities.isEmpty()) {
                Posmas posmas = (Posmas) entities.get(0);
                ZposIoUtility.printLog(
                        ZposGlobal.zposlogic.zposSetting.orgId,
                        ZposGlobal.zposlogic.zposSetting.locId,
                        ZposGlobal.zposlogic.zposSetting.userId,
                        posmas.getDocId(),
                        posmas.getDocDate(),
                        ZposGlobal.zposlogic.zposSetting.shopId,
                        ZposGlobal.zposlogic.zposSetting.shopName,
                        ZposGlobal.zposlogic.zposSetting.posNo,
                        posmas.getMasNo().intValueExact());
                entities.clear();
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }

    /**
     * The path is <launch dir>/report/<rptCode>.jasper, built with the platform separator. Returns
     * null if the launch path cannot be read.
     */
    private String getReportSourceFileName(String rptCode) {
        try {
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String sourceFileName = applicationLaunchPath.getPath()
                    + System.getProperty("file.separator")
                    + "report"
                    + System.getProperty("file.separator")
                    + rptCode
                    + ".jasper";
            LOG.debug("reportPath: " + sourceFileName);
            return sourceFileName;
        } catch (Throwable throwable) {
            LOG.error(throwable);
            return null;
        }
    }

    /**
     * Builds the parameters the invoice report receives. P_BALANCE_PTS is the document's points
     * plus the member's accumulated points as text, so 120 and 30 give 150.
     * P_VIP_PRICE_HISTORY_DISCOUNT adds this document's member price discount to the history
     * figure, each null counting as zero. Any failure is logged and returns null, which stops
     * printing.
     */
    private Map buildReportParameters(String docId, Date docDate, boolean isReprint) {
        try {
            Map reportParameters = new HashMap();
            reportParameters.put("P_DOC_ID", docId);
            String userId = ZposGlobal.zposlogic.zposSetting.userId;
            String orgId = ZposGlobal.zposlogic.zposSetting.orgId;
            String locId = ZposGlobal.zposlogic.zposSetting.locId;
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            reportParameters.put("P_BALANCE_PTS", ZposGlobal.zposlogic.zposmas.totalPts.add(ZposGlobal.zposlogic.zposmas.cumPts).toString());
            String userName = ZposGlobal.zposlogic.zposSetting.userName;
            String orgName = ZposGlobal.zposlogic.zposSetting.orgName;
            String locName = ZposGlobal.zposlogic.zposSetting.locName;
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            reportParameters.put("P_DOC_ID", docId);
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The expiry date as yyyy-MM-dd, or an empty string when the member has none.
            reportParameters.put("P_VIP_EXPIRE_DATE", ZposGlobal.zposlogic.zposVip.expireDate == null ? "" : yyyyMMddSimpleDateFormat.format(ZposGlobal.zposlogic.zposVip.expireDate));

            // vip price Discount
            BigDecimal vipPriceDiscount = ZposIoUtility.getVipPriceDiscount(ZposGlobal.zposlogic.zposVip.vipId, docId);
            reportParameters.put("P_VIP_PRICE_DOC_DISCOUNT", vipPriceDiscount == null ? ZERO : vipPriceDiscount);
            reportParameters.put("P_VIP_PRICE_HISTORY_DISCOUNT", (ZposGlobal.zposlogic.zposVip.vipPriceHistoryDiscount == null ? ZERO : ZposGlobal.zposlogic.zposVip.vipPriceHistoryDiscount).add(vipPriceDiscount == null ? ZERO : vipPriceDiscount));

            // print type: R for reprint, N for normal print
            reportParameters.put("P_PRINT_TYPE", isReprint ? "R" : "N");
            return reportParameters;
        } catch (Throwable throwable) {
            LOG.error(throwable);
            return null;
        }
    }
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String COMMA = ",";
    private static final String PROPERTIES_SHOP_ID = "shopId";
    private static final String PROPERTIES_DISC_TYPE = "discType";
    private static final String UTF8 = "UTF-8";

    /**
     * Prints the day-close report named by appSettingDcrptName for a close record. With
     * appSettingMacLprRpt Y, the report is exported to the POS.pdf path from MacPrinter, after
     * deleting the old file, and handed to MacPrinter.callLprPrinter with the configured printer.
     * Otherwise it goes to the default printer without preview. Failures are logged.
     */
    private void doPrintDayendReport(PosDayCloseMas posDayCloseMas) {
        try {
            String fileName = ZposGlobal.zposlogic.zposSetting.appSettingDcrptName;
            if (fileName == null || "".equals(fileName)) {
                return;
            }

            Map reportParameters = buildReportParameters(posDayCloseMas);
            if(reportParameters == null) {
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

            if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingMacLprRpt)){ //For Mac
                String pdfPath = MacPrinter.getMacReportFileName("POS.pdf"); 
                File pdfFile = new File(pdfPath);
                if(pdfFile.exists()){
                    pdfFile.delete(); 
                }
                JasperExportManager.exportReportToPdfFile(jasperPrint, pdfPath);
                MacPrinter.callLprPrinter(ZposGlobal.zposlogic.zposSetting.appSettingMacLprRptPrn, pdfPath, true, false);
            }else{
            printPdfReportBySpecifyPrinter(jasperPrint, "", "N");
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }

    /**
     * Builds the day-close parameters. A null mas number, rec key or close date throws, and the
     * null map that results stops the print.
     */
    private Map buildReportParameters(PosDayCloseMas posDayCloseMas) {
        try {
            Map reportParameters = new HashMap();
            reportParameters.put("P_MAS_NO", posDayCloseMas.getMasNo().toString());
            reportParameters.put("P_REC_KEY", posDayCloseMas.getRecKey().toString());
            reportParameters.put("P_POS_NO", posDayCloseMas.getPosNo());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String closeDateString = dateFormat.format(posDayCloseMas.getCloseDate());
            reportParameters.put("P_CLOSE_DATE", closeDateString);

            String userId = ZposGlobal.zposlogic.zposSetting.userId;
            String orgId = ZposGlobal.zposlogic.zposSetting.orgId;
            String locId = ZposGlobal.zposlogic.zposSetting.locId;
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);

            String userName = ZposGlobal.zposlogic.zposSetting.userName;
            String orgName = ZposGlobal.zposlogic.zposSetting.orgName;
            String locName = ZposGlobal.zposlogic.zposSetting.locName;
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            
            return reportParameters;
        } catch (Throwable throwable) {
            LOG.error(throwable);
            return null;
        }
    }
    /**
     * 指定打印機
     */
    private void printPdfReportBySpecifyPrinter(JasperPrint jp, String printerName, String preview) {
        // "Y" shows the report in a preview window. Otherwise a blank or whitespace-only printer
        // name prints on the system default printer without a dialog.
        try {
            // Both calls in this class pass an empty printerName. A named printer is the first
            // print service whose name contains printerName. A service whose description equals
            // one fixed label is remembered while scanning and used only when no name match turns
            // up. When neither is found, nothing prints and nothing is logged. The export runs
            // with the page and print dialogs turned off.
            if ("Y".equals(preview)) {
                XposCommonUtility.printPdfReportBySpecifyPrinter(jp, printerName, preview);
            } else if (printerName == null || printerName.trim().length() == 0) {
                JasperPrintManager.printReport(jp, false);
            } else {
                PrintService[] pss = PrinterJob.lookupPrintServices();
                PrintService ps = null;
                String sps = "";
                for (int i = 0; i < pss.length; i++) {
                    if (pss[i].getName().indexOf(printerName) != -1) {
                        ps = pss[i];
                        break;
                    }

                    sps = pss[i].toString();

                    if (sps.equalsIgnoreCase("Win32 Printer : pdfFactory Pro")) {
                        ps = pss[i];
                    }
                }
                if (ps == null) {
                    return;
                }
                JRAbstractExporter je = new JRPrintServiceExporter();
                je.setParameter(JRExporterParameter.JASPER_PRINT, jp);
                je.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, ps);
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, false);
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, false);
                je.exportReport();
            }
        } catch (Throwable ex) {
            LOG.error(ex);
        }
    }

    /**
     * Returns the multiplier for the member's reference day 1 (refDayType 1) or 2 (any other
     * value): the configured appSettingRulerefday value when today matches under its mode, and 1
     * otherwise. Mode M means the same month, W the same FWEEK week, and anything else the same
     * month and day. It also returns 1 for non-members, a missing reference date, types other than
     * A and G, and any failure such as a null vipID or mode. Unlike todayIsVipValidBirthday, it
     * compares with the current clock rather than getDocDate.
     */
    private static BigDecimal getVipRefdayRatio(String refDayType) {
        Date refday;
        try {
            if (refDayType.equals("1")) {
                refday = ZposGlobal.zposlogic.zposVip.refDate1;
            } else {
                refday = ZposGlobal.zposlogic.zposVip.refDate2;
            }

            if (ZposGlobal.zposlogic.zposmas.vipID.equals("")) {
                //ie. not vip transaction
                return BigDecimal.ONE;
            } else if (refday == null) {
                //ie. not refday 1/2
                return BigDecimal.ONE;
            } else if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                //ie. not sales / normal sales
                return BigDecimal.ONE;
            } else {
                //ie. is vip transaction
                try {
                    String setId;
                    BigDecimal rulerefday;
                    if (refDayType.equals("1")) {
                        setId = ZposGlobal.zposlogic.zposSetting.appSettingRulerefday1m;
                        rulerefday = ZposGlobal.zposlogic.zposSetting.appSettingRulerefday1;
                    } else {
                        setId = ZposGlobal.zposlogic.zposSetting.appSettingRulerefday2m;
                        rulerefday = ZposGlobal.zposlogic.zposSetting.appSettingRulerefday2;
                    }
                    Calendar calendarRef1 = Calendar.getInstance();
                    calendarRef1.setTime(refday);
                    int month = calendarRef1.get(Calendar.MONTH) + 1;
                    int day = calendarRef1.get(Calendar.DAY_OF_MONTH);

                    Calendar localTime = Calendar.getInstance();
                    int currentMonth = localTime.get(Calendar.MONTH) + 1;
                    int currentDay = localTime.get(Calendar.DAY_OF_MONTH);

                    if (setId.equals("M")) {
                        if (month == currentMonth) {
                            return rulerefday;
                        }
                    } else if (setId.equals("W")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int currYear = calendar.get(Calendar.YEAR);
                        int currMonth = calendar.get(Calendar.MONTH);
                        int currDate = calendar.get(Calendar.DAY_OF_MONTH);

                        int year = calendar.get(Calendar.YEAR);
                        //set the refday month to the current month
                        calendar.set(year, currentMonth - 1, day);
                        // The lenient Calendar rolls an overflowing day forward, so day 31 in a
                        // 30-day month becomes day 1 of the next month.
                        Date bod = calendar.getTime();

                        // must match the 'yyyyMMdd' pattern used in the query
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                        String bodString = dateFormat.format(bod);
                        List<Object> beans = LocalPersistence.getResultList(Fweek.class, "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ? AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? ", new Object[]{ZposGlobal.zposlogic.zposSetting.orgId, bodString, bodString});
                        // An empty result throws from get(0), and the inner catch returns 1.
                        Fweek fweek = beans == null ? null : (Fweek) beans.get(0);

                        if (fweek == null) {
                            return BigDecimal.ONE;
                        }

                        //get the start of week
                        calendar.setTime(fweek.getStartDate());
                        int minYear = calendar.get(Calendar.YEAR);
                        int minMonth = calendar.get(Calendar.MONTH);
                        int minDate = calendar.get(Calendar.DAY_OF_MONTH);

                        calendar.setTime(fweek.getEndDate());
                        int maxYear = calendar.get(Calendar.YEAR);
                        int maxMonth = calendar.get(Calendar.MONTH);
                        int maxDate = calendar.get(Calendar.DAY_OF_MONTH);

                        //compare it to the week range of this year
                        if (((currYear * 10000) + (currMonth * 100) + currDate) >= ((minYear * 10000) + (minMonth * 100) + minDate)
                                && ((currYear * 10000) + (currMonth * 100) + currDate) <= ((maxYear * 10000) + (maxMonth * 100) + maxDate)) {
                            return rulerefday;
                        }
                    } else {
                        //for daily
                        if (month == currentMonth && day == currentDay) {
                            return rulerefday;
                        }
                    }

                } catch (Exception ex) {
                    return BigDecimal.ONE;
                }
                return BigDecimal.ONE;
            }
        } catch (Exception ex) {
            return BigDecimal.ONE;
        }
    }

    /**
     * Validates qty for the line at index. X lines that redeem accumulated points (refFlg3 Y, or
     * e-vouchers disabled) need abs(qty) within the member's cumPts. When the class has redemption
     * limits and a non-zero rate, they also need rate × qty within the redeemable share of the
     * other stock lines. X lines with a pass code cannot change while voucher control is on, and
     * e-voucher X lines need abs(qty) within totalEvoucher. Failures are logged only at debug
     * level; the caller sees false.
     */
    private static boolean checkChangeQty(BigDecimal qty, int index) {
        ZposGlobal.zposlogic.getZposline(index);
        if(("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) 
            && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3))
                || ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && !"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher))){// " - Redeem Cum Pts"
        BigDecimal cumPts = ZposGlobal.zposlogic.zposVip.cumPts;
        if (qty.abs().compareTo(cumPts) > 0) {
            LOG.debug(new ZposCommonUtility().bundle.getString("MESSAGE_CUMPTS_LESSTHAN_QTY"));
            return false;
        }

        List<PosPtsRedemptionLimit> posPtsRedemptionLimits = getPosPtsRedemptionLimit(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposmas.vipClassId);
        if (posPtsRedemptionLimits != null && !posPtsRedemptionLimits.isEmpty()) {
            BigDecimal redeemRatio = getVipRedeemRatio(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposmas.vipClassId, ZposGlobal.zposlogic.zposSetting.appSettingRedeemRatio, qty);
            if (redeemRatio != null && redeemRatio.compareTo(ZERO) != 0) {
                BigDecimal maxPosPtsRedemptionAmt = ZERO;

                int listSize = ZposGlobal.zposlogic.zposlineList.size();
                // Each other S or N stock line contributes its after-discount total times the
                // percentage of the first limit matching its brand and categories (limits are
                // sorted highest first), or 100 percent when none matches. Dividing by 100 always
                // gives an exact result, so no scale is needed.
                for (int i = 0; i < listSize; i++) {
                    if (i != index) {
                        ZposGlobal.zposlogic.getZposline(i);
                        if (ZposGlobal.zposlogic.zposline.structZposline.stkId != null && ZposGlobal.zposlogic.zposline.structZposline.stkId.length() != 0 && ("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType))) {
                            BigDecimal RedemptionPercent = new BigDecimal(100);
                            for (PosPtsRedemptionLimit posPtsRedemptionLimit : posPtsRedemptionLimits) {
                                if (((posPtsRedemptionLimit.getBrandId() == null || posPtsRedemptionLimit.getBrandId().length() == 0) || posPtsRedemptionLimit.getBrandId().equals(ZposGlobal.zposlogic.zposline.structZposline.brandId))
                                        && ((posPtsRedemptionLimit.getCat1Id() == null || posPtsRedemptionLimit.getCat1Id().length() == 0) || posPtsRedemptionLimit.getCat1Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat1Id))
                                        && ((posPtsRedemptionLimit.getCat2Id() == null || posPtsRedemptionLimit.getCat2Id().length() == 0) || posPtsRedemptionLimit.getCat2Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat2Id))
                                        && ((posPtsRedemptionLimit.getCat3Id() == null || posPtsRedemptionLimit.getCat3Id().length() == 0) || posPtsRedemptionLimit.getCat3Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat3Id))
                                        && ((posPtsRedemptionLimit.getCat4Id() == null || posPtsRedemptionLimit.getCat4Id().length() == 0) || posPtsRedemptionLimit.getCat4Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat4Id))
                                        && ((posPtsRedemptionLimit.getCat5Id() == null || posPtsRedemptionLimit.getCat5Id().length() == 0) || posPtsRedemptionLimit.getCat5Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat5Id))
                                        && ((posPtsRedemptionLimit.getCat6Id() == null || posPtsRedemptionLimit.getCat6Id().length() == 0) || posPtsRedemptionLimit.getCat6Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat6Id))
                                        && ((posPtsRedemptionLimit.getCat7Id() == null || posPtsRedemptionLimit.getCat7Id().length() == 0) || posPtsRedemptionLimit.getCat7Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat7Id))
                                        && ((posPtsRedemptionLimit.getCat8Id() == null || posPtsRedemptionLimit.getCat8Id().length() == 0) || posPtsRedemptionLimit.getCat8Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                    RedemptionPercent = posPtsRedemptionLimit.getRedemptionPercent();
                                    break;
                                }
                            }
                            maxPosPtsRedemptionAmt = maxPosPtsRedemptionAmt.add(ZposArith.getRoundPrice(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.multiply(RedemptionPercent).divide(new BigDecimal(100))));
                        }
                    }
                }

                // Example: a rate of 0.01 and qty 5000 need 50. Two other lines of 100 and 40 at
                // 30 and 100 percent allow 30 + 40 = 70, so the change passes; at 30 percent for
                // both, only 42 is allowed and it fails.
                if (redeemRatio.multiply(qty).compareTo(maxPosPtsRedemptionAmt) > 0) {
                    LOG.debug(new ZposCommonUtility().bundle.getString("MESSAGE_REDEEM_OVER"));
                    return false;
                }
            }
        }
        if (posPtsRedemptionLimits != null) {
            // getPosPtsRedemptionLimit builds this list fresh, so clearing it affects nothing
            // else.
            posPtsRedemptionLimits.clear();
        }
        }
        
        // The loop above may leave zposline on another line, so the line at index is loaded
        // again before the checks below read it.
        ZposGlobal.zposlogic.getZposline(index);
        // Checked on the reloaded index line. With e-vouchers and voucher control both on, an X
        // line that carries a pass code may not change quantity at all.
        if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)
                && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemVoucherCont)
                && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) ){
            if(ZposGlobal.zposlogic.zposline.structZposline.passCode!=null
                    && ZposGlobal.zposlogic.zposline.structZposline.passCode.length()!=0){
                LOG.debug(new ZposCommonUtility().bundle.getString("MESSAGE_NOT_CHANGE_EVOUCHER"));
                return false;
            }
        }
        
        // E-voucher X lines need abs(qty) within the member's totalEvoucher; a null totalEvoucher
        // throws to the caller.
        if("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) 
                && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)){// " - Redeem Evoucher"
        BigDecimal evoucher = ZposGlobal.zposlogic.zposVip.totalEvoucher;
        if (qty.abs().compareTo(evoucher) > 0) {
            LOG.debug(new ZposCommonUtility().bundle.getString("MESSAGE_EVOUCHER_LESSTHAN_QTY"));
            return false;
        }
        }
        return true;
    }

    /**
     * Returns the redemption limits for a member class: rows with a percentage and at least one
     * non-blank brand or category filter, highest percentage first. A blank class returns null,
     * which checkChangeQty treats like having no limits.
     */
    private static List<PosPtsRedemptionLimit> getPosPtsRedemptionLimit(String orgId, String classId) {
        if (classId != null && !classId.isEmpty()) {
            List<PosPtsRedemptionLimit> posPtsRedemptionLimits = new ArrayList<PosPtsRedemptionLimit>();
            List<Object> entities = LocalPersistence.getResultList(PosPtsRedemptionLimit.class,
                    "SELECT * FROM POS_PTS_REDEMPTION_LIMIT WHERE CLASS_ID = ? AND ORG_ID = ? "
                    + "AND REDEMPTION_PERCENT IS NOT NULL AND ("
                    + "(BRAND_ID IS NOT NULL AND LENGTH(BRAND_ID) > 0)"
                    + " OR (CAT1_ID IS NOT NULL AND LENGTH(CAT1_ID) > 0)"
                    + " OR (CAT2_ID IS NOT NULL AND LENGTH(CAT2_ID) > 0)"
                    + " OR (CAT3_ID IS NOT NULL AND LENGTH(CAT3_ID) > 0)"
                    + " OR (CAT4_ID IS NOT NULL AND LENGTH(CAT4_ID) > 0)"
                    + " OR (CAT5_ID IS NOT NULL AND LENGTH(CAT5_ID) > 0)"
                    + " OR (CAT6_ID IS NOT NULL AND LENGTH(CAT6_ID) > 0)"
                    + " OR (CAT7_ID IS NOT NULL AND LENGTH(CAT7_ID) > 0)"
                    + " OR (CAT8_ID IS NOT NULL AND LENGTH(CAT8_ID) > 0))"
                    + " ORDER BY REDEMPTION_PERCENT DESC"
                    , new Object[]{classId, orgId});
            for (Object entity : entities) {
                posPtsRedemptionLimits.add((PosPtsRedemptionLimit) entity);
            }
            return posPtsRedemptionLimits;
        } else {
            return null;
        }
    }

    private int getColumnLengh(Class templateClass, String fieldName) {
        try {
            Field field = templateClass.getDeclaredField(fieldName);
            if (field == null) {
                return -1;
            }
            if (String.class != field.getType()) {
                return -1;
            }
            Column columnAnnotation = field.getAnnotation(Column.class);
            if (columnAnnotation == null) {
                return -1;
            } else {
                int length = columnAnnotation.length();
                if (length != 255) {
                    return length;
                }
            }
            return -1;
        } catch (Throwable throwable) {
            return -1;
        }
    }

    private boolean isOverColumnLength(Class templateClass, String fieldName, Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof String) {
            int length = getColumnLengh(templateClass, fieldName);
            if (length == -1) {
                return false;
            }
            String stringValue = (String) value;
            if (stringValue == null || stringValue.length() == 0) {
                return false;
            } else if (stringValue.length() > length) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }
}
