/*
 * Holds one sale line's values in a public inner struct and works out the line's money and points
 * figures from them. initZposline fills the struct with defaults, mostly empty strings, zero
 * amounts and "N"/"Y" flags. calDocumentLineTotal and calDocumentLineTotalAfterDisc turn listPrice
 * and netPrice times stkQty into lineTotal and lineTotalAftDisc, and calDocumentLine then derives
 * tax, net, discount, head amount and points from those two totals. Every calculation reads shop
 * settings and the current header through the shared ZposGlobal.zposlogic object. Each calculation
 * reports failure by returning false rather than throwing.
 */
package com.bririren.app.zpos.utl;

import com.solrolin.epbett.util.EpPosSalespbutl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One sale line. All values live in structZposline, which initZposline replaces with a new object,
 * so references to the old struct stop tracking this line after a reset.
 */
public class  Zposline
    {
        /**
         * A non-static inner class, so each struct belongs to a Zposline instance, and only
         * initZposline creates one here. Callers read and write its public fields directly, with
         * no checks.
         */
        public class StructZposline {
            public String brandId;
            public String batchId1;
            public String batchId2;
            public String batchId3;
            public String batchId4;
            public BigDecimal camPrice;
            public Character cashCarryFlg;
            public String cat1Id;
            public String cat2Id;
            public String cat3Id;
            public String cat4Id;
            public String cat5Id;
            public String cat6Id;
            public String cat7Id;
            public String cat8Id;

            /**
             * discType defaults to "N". calDocumentLine treats any other value as a discounted
             * line and gives it no points when the no-VIP-points setting is "Y".
             */
            public String discChr;
            public BigDecimal discNum;
            public String discType;
            
            public String discId;
            public String discName;
            
            public String empId1;
            public String empName1;
            public String empId2;
            public String empName2;

            /**
             * Left at 0 by initZposline. ZposLogic.addPosline numbers the line, and when the
             * first-line setting is "Y" it renumbers the other lines too.
             */
            public int lineNo;
            /**
             * lineTotal is listPrice x stkQty and lineTotalAftDisc is netPrice x stkQty, both
             * rounded to detailPoint. lineTotalDisc, lineTotalTax and lineTotalNet are derived
             * from these two in calDocumentLine.
             */
            public BigDecimal lineCamTotal;
            public BigDecimal lineTotal;
            public BigDecimal lineTotalAftDisc;
            public BigDecimal lineTotalDisc;
            public BigDecimal lineTotalTaxBefDisc;
            public BigDecimal lineTotalTax;
            public String lineType;
            public BigDecimal lineTotalNet;
            /**
             * Equals lineTotalAftDisc when headFlg is "Y" and zero otherwise. calDocumentLine sets
             * it again on each successful run.
             */
            public BigDecimal lineHeadAmt;
            /**
             * Recomputed only when isForceCalculateVipOrHead is true and the points conditions
             * hold. In every other case it is set to zero or keeps its last value.
             */
            public BigDecimal linePtsAmt;
            public BigDecimal listPrice; 
            public String headMcId;                
            public String mcId;
            public BigDecimal minPrice;
            public String model;
            public String name;
            public boolean needDistribute;
            public boolean needRefreshLineTotal;            
            public BigDecimal netPrice;
            public BigDecimal oriPrice;
            public BigInteger oriRecKey;
            public String pluId;
            /**
             * Starts at zero. calDocumentLine replaces it with pts x stkQty, so it only holds a
             * per-unit value until the first calculation.
             */
            public BigDecimal pts;
            public String ptsFlg; 
            public String ref1;
            public String ref2;
            public String ref3;
            public String ref4;
            public String refNo;
            public String passCode;
            public String remark;
            public String refFlg4;
            public String srnId;
            public String srcCode;
            public String srcLocId;
            public BigInteger srcRecKey;
            public BigInteger srcLineRecKey;
            public String srcDocId;                
            public String subMcId;
            public String subMcRemark;
            public String stkId;
            public String stkattr1Id;
            public String stkattr1;
            public String stkattr2Id;
            public String stkattr2;
            public String stkattr3Id;
            public String stkattr3;
            public String stkattr4Id;
            public String stkattr4;
            public String stkattr5Id;
            public String stkattr5;
            /**
             * The multiplier in all three calculations. A null value makes each of them catch the
             * exception and return false.
             */
            public BigDecimal stkQty;
            public String traceRecKey;
            public String transType;
            public String uomId;
            public BigDecimal vipDisc;
            public String vipId;
            public String taxId;
            public BigDecimal taxRate;
            /**
             * BigDecimal, unlike the BigInteger source keys. initZposline leaves it null, and
             * ZposLogic.addPosline assigns a negative clock-based value.
             */
            public BigDecimal recKey;
            /**
             * Defaults to zero. A fresh "S" line therefore earns no points until a coefficient is
             * loaded, because the points formula multiplies by it.
             */
            public BigDecimal vipPointCoef;
            public String vipDiscFlg;
            public String headFlg;
            /**
             * Defaults to ONE. The points formula in calDocumentLine uses a local pstRatio from
             * EpPosSalespbutl, not this field.
             */
            public BigDecimal pstRatio;
            public String refFlg3;
            public String pbcamCode;
            public String pbcamLocId;
            public String pbcamDocId;
            public BigDecimal pbcamRecKey;
            public String pbcamType;
            public Character takeawayFlg;
            public String pbCode;
            public String pbHeadFlg;
            public String pbVipDiscFlg;
            public String pbPtsFlg;
            public BigDecimal pbListPrice;
            public String pbDiscChr; 
            public BigDecimal pbDiscNum;
            public BigDecimal pbNetPrice;
            public String pbMcId;
            /**
             * Starts true, so the first successful calDocumentLine run computes points. That run
             * then clears it.
             */
            public boolean isForceCalculateVipOrHead;
            public String posDiscReasonVipDiscFlg;
            public String posDiscReasonHeadDiscFlg;
            public String svId;
            public String approveEmpId;
            public String lineMark;
            public BigDecimal lineFixedCamPts;
            public BigDecimal lineDistHeaddisc;
            public BigDecimal lineDistHeaddiscTax;
            public BigDecimal lineDistVipdisc;
            public BigDecimal lineDistVipdiscTax;
            public BigDecimal lineDistBoudledisc;
            public BigDecimal lineDistBoudlediscTax;
            public String weighingFlg; 
            public Date createDate;
            public Date lastupdate;
            public int oriLineNo;
            public BigDecimal oriListPrice;
            public String oriDiscChr;
            public BigDecimal oriDiscNum;
            public BigDecimal oriNetPrice;
            public String invmoveId;
        }
        /**
         * BigDecimal and String are immutable, so these single constants can be assigned to many
         * fields. Arithmetic returns new objects and never changes the shared ZERO.
         */
        private static final String STRING_YES = "Y";   
        private static final String STRING_NO = "N";  
        private static final String EMPTY = ""; 
        private static final BigDecimal ZERO = BigDecimal.ZERO;          
        /**
         * Replaced by a new object on every initZposline call. Code that holds this reference
         * keeps the old values after a reset.
         */
        public StructZposline structZposline;
    
    /**
     * The struct exists as soon as the constructor returns, so callers can set fields without a
     * null check.
     */
    public Zposline(){
        initZposline();
    }   
    
    /**
     * Fields not assigned below keep Java defaults: recKey, oriRecKey, srcRecKey and srcLineRecKey
     * stay null. Any field added to StructZposline without a line here starts as null, 0 or false.
     */
    public void initZposline(){

            structZposline = new StructZposline();

            structZposline.batchId1 = EMPTY;
            structZposline.batchId2 = EMPTY;
            structZposline.batchId3 = EMPTY;
            structZposline.batchId4 = EMPTY;
            structZposline.brandId = EMPTY;
            structZposline.camPrice = ZERO;
            structZposline.cat1Id = EMPTY;
            structZposline.cat2Id = EMPTY;
            structZposline.cat3Id = EMPTY;
            structZposline.cat4Id = EMPTY;
            structZposline.cat5Id = EMPTY;
            structZposline.cat6Id = EMPTY;
            structZposline.cat7Id = EMPTY;
            structZposline.cat8Id = EMPTY;            
            // The char literal is autoboxed to Character because the field is declared as the
            // wrapper type.
            structZposline.cashCarryFlg = 'Y';            
            structZposline.discChr = EMPTY;
            structZposline.discNum = ZERO;
            structZposline.discType = "N";
            
            structZposline.discId = EMPTY;
            structZposline.discName = EMPTY;
            
            structZposline.empId1 = EMPTY;
            structZposline.empName1 = EMPTY;
            structZposline.empId2 = EMPTY;
            structZposline.empName2 = EMPTY;      
            structZposline.lineCamTotal = ZERO;
            structZposline.lineNo = 0;
            structZposline.lineTotal = ZERO;
            structZposline.lineTotalAftDisc = ZERO;
            structZposline.lineTotalDisc = ZERO;
            structZposline.lineTotalTaxBefDisc = ZERO;
            structZposline.lineTotalTax = ZERO;
            structZposline.lineTotalNet = ZERO;
            // "S" is neither "X" nor "M", so the points path uses this line's own vipPointCoef,
            // which is zero by default.
            structZposline.lineType = "S";
            structZposline.lineHeadAmt = ZERO;
            structZposline.linePtsAmt = ZERO;
            structZposline.listPrice = ZERO;
            structZposline.mcId = EMPTY;
            structZposline.headMcId = EMPTY;
            structZposline.minPrice = ZERO;
            structZposline.model = EMPTY;
            structZposline.name = EMPTY;
            structZposline.needDistribute = false;
            // needRefreshLineTotal starts true and needDistribute starts false on every new or
            // reset line.
            structZposline.needRefreshLineTotal = true;
            structZposline.netPrice = ZERO;
            structZposline.oriPrice = ZERO;
            structZposline.pluId = EMPTY;
            structZposline.pts = ZERO;
            // With ptsFlg "Y" a fresh line can enter the points branch of calDocumentLine unless
            // other conditions exclude it.
            structZposline.ptsFlg = "Y";
            structZposline.ref1 = EMPTY;
            structZposline.ref2 = EMPTY;
            structZposline.ref3 = EMPTY;
            structZposline.ref4 = EMPTY;
            structZposline.refNo = EMPTY;
            structZposline.passCode = EMPTY;
            structZposline.remark = EMPTY;
            structZposline.stkId = EMPTY;
            structZposline.stkattr1Id = EMPTY;
            structZposline.stkattr1 = EMPTY;
            structZposline.stkattr2Id = EMPTY;
            structZposline.stkattr2 = EMPTY;
            structZposline.stkattr3Id = EMPTY;
            structZposline.stkattr3 = EMPTY;
            structZposline.stkattr4Id = EMPTY;
            structZposline.stkattr4 = EMPTY;
            structZposline.stkattr5Id = EMPTY;
            structZposline.stkattr5 = EMPTY;
            structZposline.stkQty = ZERO;
            structZposline.srcCode = EMPTY;
            structZposline.srcDocId = EMPTY;
            structZposline.srcLocId = EMPTY;
            structZposline.refFlg4 = "N";
            structZposline.srnId = EMPTY;
            structZposline.subMcId = EMPTY;
            structZposline.subMcRemark = EMPTY;
            structZposline.traceRecKey = EMPTY;
            structZposline.transType = "A";
            structZposline.uomId = EMPTY;
            structZposline.vipId = EMPTY;
            // Takes the default discount from global settings when the shared logic object exists;
            // before it exists, for example while ZposLogic's constructor is building its own
            // lines, it falls back to zero.
            structZposline.vipDisc = (ZposGlobal.zposlogic == null) ? ZERO : ZposGlobal.zposlogic.zposSetting.defDiscNum;
            structZposline.taxId = EMPTY;
            structZposline.taxRate = ZERO;
            structZposline.vipPointCoef = ZERO;   
            structZposline.vipDiscFlg = "N";
            structZposline.headFlg = "N";
            structZposline.pstRatio = BigDecimal.ONE;
            structZposline.refFlg3 = STRING_NO;
            structZposline.pbcamCode = EMPTY;
            structZposline.pbcamDocId = EMPTY;
            structZposline.pbcamLocId = EMPTY;
            // Unlike the other pbcam fields, which get empty strings, the record key and type are
            // null after a reset. Callers must check them for null before use.
            structZposline.pbcamRecKey = null;
            structZposline.pbcamType = null;
            // Builds a separate Character object rather than using the cached autoboxed value. A
            // comparison with == against another 'N' may then be false, so equals is needed.
            structZposline.takeawayFlg = new Character('N');
            structZposline.pbCode = EMPTY;
            structZposline.pbHeadFlg = STRING_YES;
            structZposline.pbVipDiscFlg = STRING_YES;
            structZposline.pbPtsFlg = STRING_YES;
            structZposline.pbListPrice = ZERO;
            structZposline.pbDiscChr = "0";
            structZposline.pbDiscNum = ZERO;
            structZposline.pbNetPrice = ZERO;
            structZposline.pbMcId = EMPTY;
            structZposline.posDiscReasonVipDiscFlg = "Y";
            structZposline.posDiscReasonHeadDiscFlg = "Y";
            structZposline.svId = EMPTY;
            structZposline.approveEmpId = EMPTY;
            // Set true on every reset so a re-initialised line gets its points recalculated on the
            // next calDocumentLine.
            structZposline.isForceCalculateVipOrHead = true;
            structZposline.lineMark = "A";
            structZposline.lineFixedCamPts = ZERO;
            structZposline.lineDistHeaddisc = ZERO;
            structZposline.lineDistHeaddiscTax = ZERO;
            structZposline.lineDistVipdisc = ZERO;
            structZposline.lineDistVipdiscTax = ZERO;
            structZposline.lineDistBoudledisc = ZERO;
            structZposline.lineDistBoudlediscTax = ZERO;
            structZposline.weighingFlg = STRING_NO;
            // The timestamps stay null until a caller fills them. The calculations here never read
            // them.
            structZposline.createDate = null;
            structZposline.lastupdate = null;
            // lineNo is still 0 at this point, so oriLineNo always starts at 0.
            structZposline.oriLineNo = structZposline.lineNo;
            structZposline.oriListPrice = ZERO;
            structZposline.oriDiscChr = EMPTY;
            structZposline.oriDiscNum = ZERO;
            structZposline.oriNetPrice = ZERO;            
            structZposline.invmoveId = EMPTY;
    }
    
    /**
     * Works out tax, net, discount, head amount and points from lineTotal and lineTotalAftDisc, so
     * calDocumentLineTotal and calDocumentLineTotalAfterDisc must run first. Any exception, such
     * as a null field or unset global settings, makes it return false and leaves the fields partly
     * updated.
     */
    public boolean calDocumentLine(){
        try{
            // A line with no tax code takes the shop's default code and rate together, so the two
            // always stay paired.
            if (structZposline.taxId == null || "".equals(structZposline.taxId)) {
                structZposline.taxId = ZposGlobal.zposlogic.zposSetting.taxId;
                structZposline.taxRate = ZposGlobal.zposlogic.zposSetting.taxRate;
            }
        
            // Factor that turns a tax-inclusive amount into a net amount, for example a rate of 5
            // gives 1.05.
            BigDecimal divisor = BigDecimal.ONE.add(structZposline.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP)); 
            
            // Taxes included in price: tax = total - total/divisor, so 105 at 5% gives tax 5.00
            // and net 100. Otherwise tax is added on top of the total and net equals the total.
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.taxFlg)) {
                // Tax is rounded to currency decimals before net is taken, so net absorbs the
                // rounding. For example, 100 at 7% gives 100/1.07 = 93.4579…, unrounded tax
                // 6.5420…, rounded tax 6.54 at two decimals, and net 93.46.
                structZposline.lineTotalTax = getSHWRLineAmount(structZposline.lineTotalAftDisc.subtract(structZposline.lineTotalAftDisc.divide(divisor, 10, BigDecimal.ROUND_HALF_UP)));
                structZposline.lineTotalNet = structZposline.lineTotalAftDisc.subtract(structZposline.lineTotalTax);
            } else {
                // Exclusive tax is rate percent of the discounted total, for example 80 at rate 6
                // gives 4.8 before currency rounding. The divisor computed above is not used on
                // this path.
                structZposline.lineTotalTax = getSHWRLineAmount(structZposline.lineTotalAftDisc.multiply(structZposline.taxRate).divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                structZposline.lineTotalNet = structZposline.lineTotalAftDisc;
            }
        
        // Positive when netPrice is below listPrice, for example 120 - 105 = 15. It is negative if
        // netPrice is above listPrice.
        structZposline.lineTotalDisc = structZposline.lineTotal.subtract(structZposline.lineTotalAftDisc);
        // pts is multiplied in place, so calling this twice without resetting pts counts the
        // quantity twice.
        structZposline.pts = structZposline.pts.multiply(structZposline.stkQty); // let calculate pts
        if(STRING_YES.equals(structZposline.headFlg)){ //checked head
            structZposline.lineHeadAmt = structZposline.lineTotalAftDisc;
        }else{  //did not check head
            structZposline.lineHeadAmt = BigDecimal.ZERO; 
        }
        
        // pts calculate
        if (STRING_YES.equals(structZposline.ptsFlg) && !("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingNoVipPts) && !STRING_NO.equals(structZposline.discType))
                && !("E".equals(ZposGlobal.zposlogic.zposmas.transType) && BigDecimal.ZERO.compareTo(ZposGlobal.zposlogic.zposmas.oriTotalPts == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposmas.oriTotalPts) == 0
                        && ZposGlobal.zposlogic.zposmas.refDocId != null && ZposGlobal.zposlogic.zposmas.refDocId.length() != 0)) {
            if (STRING_YES.equals(structZposline.ptsFlg)) {
                // Points are recalculated only when forced; otherwise linePtsAmt keeps its earlier
                // value. The flag is cleared at the end of every successful run.
                if (this.structZposline.isForceCalculateVipOrHead) {
                    // POINT COEFFICIENT LOGIC
                    SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
                    // The current wall-clock time as HH:mm, passed with the document date to the
                    // promotion lookup below. A new formatter is built on each call.
                    String currTime = hhmmSimpleDateFormat.format(new Date());
                    // "X" lines and "M" lines without a stock id use a coefficient of 1; other
                    // lines use their own coefficient, with null treated as 0, which yields no
                    // points.
                    BigDecimal vipPointCoef =
                            "X".equals(structZposline.lineType)
                            || ("M".equals(structZposline.lineType) && (structZposline.stkId == null || "".equals(structZposline.stkId)))
                            ? BigDecimal.ONE
                            : (structZposline.vipPointCoef == null ? BigDecimal.ZERO : structZposline.vipPointCoef);
                    // The lookup receives the shop, VIP class, header pm id, date, time, stock id
                    // and five attribute values. If the line's discNum or vipDisc is null, the
                    // setting's defDiscNum is sent instead.
                    BigDecimal pstRatio = EpPosSalespbutl.getPbVipPointCoef(
                            ZposGlobal.zposlogic.zposSetting.orgId,//org_id,
                            ZposGlobal.zposlogic.zposSetting.locId, //loc_id ,
                            ZposGlobal.zposlogic.zposSetting.shopId, //supply_id,
                            ZposGlobal.zposlogic.zposVip.classId, //class_id,
                            ZposGlobal.zposlogic.zposmas.pmId, //pm_id,
                            ZposCommonUtility.getDocDate(),
                            currTime,
                            structZposline.stkId, // stk_id,
                            structZposline.stkattr1, // stkattr_1_id,
                            structZposline.stkattr2, // stkattr_2_id,
                            structZposline.stkattr3, // stkattr_3_id,
                            structZposline.stkattr4, // stkattr_4_id,
                            structZposline.stkattr5, // stkattr_5_id,
                            structZposline.discNum == null ? ZposGlobal.zposlogic.zposSetting.defDiscNum : structZposline.discNum,
                            structZposline.vipDisc == null ? ZposGlobal.zposlogic.zposSetting.defDiscNum : structZposline.vipDisc);

                    // Points amount = discounted total x line coefficient x promotion ratio, for
                    // example 100 x 1 x 2 = 200.
                    structZposline.linePtsAmt = structZposline.lineTotalAftDisc.multiply(vipPointCoef.multiply(pstRatio));
                }
            } else {
                // Reached only if ptsFlg is not "Y". The enclosing condition already requires "Y",
                // so with the current checks this branch does not run.
                structZposline.linePtsAmt = BigDecimal.ZERO;
            }
        } else {
            // Points are zero in three cases. First, ptsFlg is not "Y". Second, the no-VIP-points
            // setting is "Y" and discType is not "N". Third, the header transType is "E", refDocId
            // is non-empty and oriTotalPts is zero or null.
            structZposline.linePtsAmt = BigDecimal.ZERO;
        }
        // If an exception is thrown earlier, this line is skipped and the flag keeps its value, so
        // the next call tries the points calculation again.
        structZposline.isForceCalculateVipOrHead = false;
        return true;}
        catch(Exception e){
            // The exception is dropped without logging. The only signal to the caller is the false
            // result, and fields set before the failure keep their new values.
            return false;
        }
    }
    
    /**
     * Sets lineTotal from listPrice x stkQty to detailPoint decimals using the configured rounding
     * type; unknown types round as type 0. Returns false on any exception, for example a null
     * price.
     */
    public boolean calDocumentLineTotal(){
        try{
            // A null ZposGlobal.zposlogic or settings object throws here and is caught below. The
            // cases differ only in which ZposArith method rounds the product to detailPoint
            // decimals, for example 12.50 x 3 = 37.50 before rounding.
            switch(ZposGlobal.zposlogic.zposSetting.detailRoundType){
                case 0:  
                    structZposline.lineTotal = 
                        ZposArith.round(
                        structZposline.listPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
                case 1:  
                    structZposline.lineTotal = 
                        ZposArith.roundUp(
                        structZposline.listPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
                case 2:  
                    structZposline.lineTotal = 
                        ZposArith.roundFive(
                        structZposline.listPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
                case 3:  
                    structZposline.lineTotal = 
                        ZposArith.roundDown(
                        structZposline.listPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
                case 4:  
                    structZposline.lineTotal = 
                        ZposArith.roundNearestFive(
                        structZposline.listPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
                // Any detailRoundType outside 0 to 4 uses the same rounding call as case 0.
                default:  
                    structZposline.lineTotal = 
                        ZposArith.round(
                        structZposline.listPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
            }   
            // lineTotal is assigned only after the multiply and rounding both succeed. A failure
            // therefore leaves the previous lineTotal in place.
            return true;
        }catch(Exception e){
            // No logging here either. Callers must check the result before running
            // calDocumentLine, which would otherwise use a stale lineTotal.
            return false;
        } 
    }
    
    /**
     * Same rounding scheme as calDocumentLineTotal but based on netPrice, giving the discounted
     * total.
     */
    public boolean calDocumentLineTotalAfterDisc(){
        try{
            // netPrice defaults to zero after a reset. Unless a caller sets it, lineTotalAftDisc
            // becomes zero and lineTotalDisc then equals the whole lineTotal.
            switch(ZposGlobal.zposlogic.zposSetting.detailRoundType){
                case 0:  
                    structZposline.lineTotalAftDisc = 
                        ZposArith.round(
                        structZposline.netPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
                case 1:  
                    structZposline.lineTotalAftDisc = 
                        ZposArith.roundUp(
                        structZposline.netPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
                case 2:  
                    structZposline.lineTotalAftDisc = 
                        ZposArith.roundFive(
                        structZposline.netPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
                case 3:  
                    structZposline.lineTotalAftDisc = 
                        ZposArith.roundDown(
                        structZposline.netPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
                case 4:  
                    structZposline.lineTotalAftDisc = 
                        ZposArith.roundNearestFive(
                        structZposline.netPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
                // Unknown rounding types fall back to the case 0 method, keeping this total
                // consistent with calDocumentLineTotal for the same setting.
                default:  
                    structZposline.lineTotalAftDisc = 
                        ZposArith.round(
                        structZposline.netPrice.multiply(structZposline.stkQty),
                        ZposGlobal.zposlogic.zposSetting.detailPoint);break;
            }   
            // On success lineTotalAftDisc is ready for calDocumentLine, which reads it for tax,
            // net, head amount and points.
            return true;
        }catch(Exception e){
            // On failure lineTotalAftDisc keeps its previous value, because the assignment runs
            // only after the rounding call returns.
            return false;
        } 
    } 
    
    
    /**
     * Rounds tax amounts to the currency precision, not the line detail precision.
     */
    public static BigDecimal getSHWRLineAmount(BigDecimal num){
        // Static, so it can round any amount without a line. It still needs ZposGlobal.zposlogic
        // to be set and throws NullPointerException otherwise. Inside calDocumentLine that
        // exception becomes a false result.
        return ZposArith.round(num, ZposGlobal.zposlogic.zposSetting.currRoundPoint);
    }
}
