package com.bririren.app.zpos.utl;
import java.util.ArrayList;

/**
 * Snapshot and restore of the current line list. Both methods are static synchronized, so they
 * share the class lock with each other and with copyPoslineStruct.
 */
public class ZposCommonUtility {
	/**
	 * Builds a new zposlineListMcTemp holding one fresh Zposline per line in zposlineList, in the
	 * same order. Each copy carries the copied struct fields, so later edits to the live lines'
	 * struct fields do not reach the snapshot.
	 */
	public synchronized static void backup(){
		// The row count is taken once before the loop. Lines added to zposlineList during the loop
		// are not copied.
		int listRow = ZposGlobal.zposlogic.zposlineList.size();
		// Replacing the list rather than clearing it means a list handed out by an earlier backup
		// is left untouched.
		ZposGlobal.zposlogic.zposlineListMcTemp = new ArrayList<>();
		for(int i=0;i<listRow;i++) {
			ZposGlobal.zposlogic.getZposline(i);
			ZposGlobal.zposlogic.zposlineMcTemp = new Zposline();
			// This reads zposline right after getZposline(i). The copy is of whatever zposline
			// holds once that call returns, so the two calls must stay in this order.
			copyPoslineStruct(ZposGlobal.zposlogic.zposline.structZposline,
					ZposGlobal.zposlogic.zposlineMcTemp.structZposline);
			ZposGlobal.zposlogic.zposlineListMcTemp.add(ZposGlobal.zposlogic.zposlineMcTemp);
		}
	}
	
	/**
	 * Replaces the live lines with the snapshot objects themselves, not copies. The snapshot is
	 * then emptied, so a second recovery without a new backup leaves zposlineList empty.
	 */
	public synchronized static void recovery(){
		// The live list is cleared first so the restored lines are not appended after the current
		// ones. Afterwards the list holds exactly the snapshot, for example 3 lines again even if
		// the user had gone up to 5.
		ZposGlobal.zposlogic.zposlineList.clear();
		int listSize = ZposGlobal.zposlogic.zposlineListMcTemp.size();
		for(int i=0; i<listSize;i++){
			ZposGlobal.zposlogic.zposlineList.add(ZposGlobal.zposlogic.zposlineListMcTemp.get(i));
		}
		// Clearing the temp list does not affect zposlineList, because the Zposline references
		// were already added there.
		ZposGlobal.zposlogic.zposlineListMcTemp.clear();
	}
	
	/**
	 * Plain field-by-field assignment. Primitives are copied by value, but object fields such as
	 * strings, numbers and dates end up shared between both structs. Any field added to
	 * StructZposline must also be added here, or backup and recovery will silently lose it.
	 */
	public synchronized static void copyPoslineStruct(Zposline.StructZposline structFrom,
			Zposline.StructZposline structTo) {
		// structTo is overwritten in place. A field left out of this list keeps whatever value
		// structTo already had, which after new Zposline() in backup is its initial value.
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
}
