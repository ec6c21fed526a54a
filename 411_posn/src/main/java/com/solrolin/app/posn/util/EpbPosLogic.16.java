package com.solrolin.app.posn.util;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

//POS交易拼装类

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;  //公布参数
    public EpbPosMas epbPosMas;  //表头信息
    public EpbPosLine epbPosLine;//交易明细信息
    public EpbPosPay epbPosPay;//付款信息
    public EpbPosPlu epbPosPlu;
    public EpbPosVip epbPosVip;
    
     //获取已存在的POS单据，填入POS交易参数
    public void getDocument(String docId, boolean needPayDetail) {
        // Loads one stored POS document into the shared header, line and payment holders. Any
        // Throwable is logged and shown to the user, and a generic failure message follows, so
        // callers get no exception back. Fields already filled before the failure keep their
        // values.
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            //读取POS单头信息
            List<Object> results =
                    EpbApplicationUtility.getEntityBeanResultList(Posmas.class,
                    "SELECT * FROM POSMAS WHERE DOC_ID = ?",
                    java.util.Arrays.asList((Object) docId));
            Posmas posmas = new Posmas();
            // If several header rows match, each one overwrites the last, so the final row wins.
            // If none match, posmas stays an empty entity, and the line loop below then reads its
            // null transaction type.
            if (results != null && results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    posmas = (Posmas) results.get(i);
                    // Header amounts are stored signed but are held here as absolute values, so
                    // the header alone does not show a refund. The transaction type carries that
                    // instead.
                    epbPosMas.beforeDisc = posmas.getBeforeDisc().abs();
                    epbPosMas.change = posmas.getChange().abs();
                    epbPosMas.cumPts = posmas.getCumPts();
                    epbPosMas.currId = posmas.getCurrId();
                    epbPosMas.currRate = posmas.getCurrRate();                             
                    // When the document date falls on the same calendar day as the creation time,
                    // the creation timestamp is used so the time of day is kept. For example, doc
                    // date 2024-05-01 00:00 and create date 2024-05-01 14:32 give 14:32; a doc
                    // date on a different day is used as stored.
                    epbPosMas.docDate = sf.format(posmas.getDocDate()).equals(sf.format(posmas.getCreateDate()))?posmas.getCreateDate():posmas.getDocDate();
                    epbPosMas.docId = posmas.getDocId();
                    epbPosMas.empId1 = posmas.getEmpId1();
                    epbPosMas.empName1 = EpbPosLogicEx.getEmpName(epbPosMas.empId1);
                    epbPosMas.empId2 = posmas.getEmpId2();
                    epbPosMas.empName2 = EpbPosLogicEx.getEmpName(epbPosMas.empId2);
                    epbPosMas.grandTotal = posmas.getGrantTotal().abs();
                    epbPosMas.depositGrandTotal = posmas.getGrantTotalDeposit()==null?BigDecimal.ZERO:posmas.getGrantTotalDeposit().abs();
                    epbPosMas.lumpsuDisc = posmas.getLumpsumDisc().abs();
                    epbPosMas.masNo = posmas.getMasNo().intValue();
                    epbPosMas.mustPay = posmas.getReceivable().abs();
                    epbPosMas.payMoney = posmas.getPayMoney().abs();
                    epbPosMas.payVoucher = posmas.getPayVoucher().abs();
                    epbPosMas.posNo = posmas.getPosNo();
                    epbPosMas.receivable = posmas.getReceivable().abs();
                    epbPosMas.receive = posmas.getReceive().abs();
                    epbPosMas.refNo = posmas.getRefNo();
                    epbPosMas.remark = posmas.getRemark();
                    epbPosMas.taxFlg = posmas.getTaxFlg().toString();
                    epbPosMas.taxId = posmas.getTaxId().toString();
                    epbPosMas.taxRate = posmas.getTaxRate();
                    epbPosMas.taxRefNo = posmas.getTaxRefNo();
                    epbPosMas.totalDeposit = posmas.getTotalDeposit().abs();
                    epbPosMas.totalDisc = posmas.getTotalDisc().abs();
                    epbPosMas.totalNet = posmas.getTotalNet().abs();
                    epbPosMas.totalTax = posmas.getTotalTax().abs();
                    // Points are forced to zero when the VIP points setting is "N", whatever the
                    // document stored. A missing stored value also gives zero.
                    epbPosMas.totalPts = epbPosSetting.vipPtsFlg.equals("N")?BigDecimal.ZERO:posmas.getTotalPts()==null ? BigDecimal.ZERO : posmas.getTotalPts().abs();
                    epbPosMas.totalStkQty = EpbPosLogicEx.getTotalStkQty(posmas.getDocId(), "A");
                    epbPosMas.transType = posmas.getTransType().toString();
                    epbPosMas.vipCardNo = posmas.getCardNo();
                    epbPosMas.vipChristianName = posmas.getChristianName();
                    epbPosMas.vipClassId = posmas.getClassId();
                    // A document without its own VIP discount falls back to the current setting,
                    // so reopening it can show a different rate than it was sold with.
                    epbPosMas.vipDisc = posmas.getVipDisc()==null?epbPosSetting.vipDisc:posmas.getVipDisc();
                    epbPosMas.vipID = posmas.getVipId();
                    // A missing or zero coefficient becomes 1, so points are never multiplied by
                    // zero.
                    epbPosMas.vipPointCoef = posmas.getVipPointCoef()!=null && posmas.getVipPointCoef().compareTo(BigDecimal.ZERO)!=0?posmas.getVipPointCoef():BigDecimal.ONE;
                    epbPosMas.vipName = posmas.getName();
                    // Loads the VIP record for the stored VIP id. This depends on vipID being
                    // assigned just above it.
                    epbPosVip.getVip(epbPosMas.vipID);
                    epbPosMas.userId = posmas.getCreateUserId();
                    epbPosMas.pmId = posmas.getPmId();
                    epbPosMas.timeslotId = posmas.getTimeslotId();
                    epbPosMas.dlyDate = posmas.getDlyDate();
                    epbPosMas.RoundAmt=posmas.getRoundAmt();
                }
            }
            //读取POS单身
            results = EpbApplicationUtility.getEntityBeanResultList(Posline.class,
                    "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ", java.util.Arrays.asList((Object) docId));
            // Lines are read in LINE_NO order, and each one is built through addPosLine and then
            // committed with addPosLineToList. The fields must be set between those two calls.
            Posline posline = new Posline();
            if (results != null && results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    posline = (Posline) results.get(i);
                    addPosLine();
                    epbPosLine.structEpbPosLine.batchId1 = posline.getBatchId1();
                    epbPosLine.structEpbPosLine.batchId2 = posline.getBatchId2();
                    epbPosLine.structEpbPosLine.batchId3 = posline.getBatchId3();
                    epbPosLine.structEpbPosLine.batchId4 = posline.getBatchId4();
                    // Falls back to the net price when no campaign price was stored.
                    epbPosLine.structEpbPosLine.camPrice = posline.getCamPrice() == null ? posline.getNetPrice() : posline.getCamPrice();
                    epbPosLine.structEpbPosLine.cashCarryFlg = posline.getCashCarryFlg();
                    epbPosLine.structEpbPosLine.deposit = posline.getDeposit().abs();
                    epbPosLine.structEpbPosLine.depositRef = posline.getDepositRef();
                    epbPosLine.structEpbPosLine.depositType = posline.getDepositType();
                    epbPosLine.structEpbPosLine.discChr = posline.getDiscChr();
                    epbPosLine.structEpbPosLine.discId = posline.getDiscId();
                    epbPosLine.structEpbPosLine.discName = posline.getDiscName();
                    epbPosLine.structEpbPosLine.discNum = posline.getDiscNum();
                    epbPosLine.structEpbPosLine.discType = posline.getDiscType().toString();
                    epbPosLine.structEpbPosLine.empId1 = posline.getEmpId1();
                    epbPosLine.structEpbPosLine.empId2 = posline.getEmpId2();
                    epbPosLine.structEpbPosLine.headFlg = posline.getHeadFlg().toString();
                    epbPosLine.structEpbPosLine.lineNo = posline.getLineNo().intValue();
                    // Sales types A and G keep the stored sign of tax, totals and quantity. Every
                    // other transaction type is turned positive, so a line stored as -3 comes back
                    // as 3 and the type alone tells direction.
                    epbPosLine.structEpbPosLine.lineTotalTax = (posmas.getTransType().toString().equals("A") || posmas.getTransType().toString().equals("G")) ? posline.getLineTax() : posline.getLineTax().abs();
                    epbPosLine.structEpbPosLine.lineTotal = (posmas.getTransType().toString().equals("A") || posmas.getTransType().toString().equals("G")) ? posline.getLineTotal() : posline.getLineTotal().abs();
                    epbPosLine.structEpbPosLine.lineTotalAftDisc = (posmas.getTransType().toString().equals("A") || posmas.getTransType().toString().equals("G")) ? posline.getLineTotalAftdisc() : posline.getLineTotalAftdisc().abs();
                    epbPosLine.structEpbPosLine.lineTotalNet = (posmas.getTransType().toString().equals("A") || posmas.getTransType().toString().equals("G")) ? posline.getLineTotalNet() : posline.getLineTotalNet().abs();
                    epbPosLine.structEpbPosLine.lineType = posline.getLineType().toString();
                    epbPosLine.structEpbPosLine.listPrice = posline.getListPrice();
                    epbPosLine.structEpbPosLine.mcId = posline.getMcId()==null? "":posline.getMcId();
                    epbPosLine.structEpbPosLine.minPrice = posline.getMinPrice();
                    epbPosLine.structEpbPosLine.model = posline.getModel();
                    epbPosLine.structEpbPosLine.name = posline.getName();
                    epbPosLine.structEpbPosLine.netPrice = posline.getNetPrice();
                    epbPosLine.structEpbPosLine.pluId = posline.getPluId();
                    epbPosLine.structEpbPosLine.pts = posline.getPts();
                    epbPosLine.structEpbPosLine.ref1 = posline.getRef1();
                    epbPosLine.structEpbPosLine.ref2 = posline.getRef2();
                    epbPosLine.structEpbPosLine.ref3 = posline.getRef3();
                    epbPosLine.structEpbPosLine.ref4 = posline.getRef4();
                    epbPosLine.structEpbPosLine.remark = posline.getRemark();
                    epbPosLine.structEpbPosLine.refNo = posline.getRefNo();
                    // Reloaded lines are tagged as coming from this POS document and its location.
                    epbPosLine.structEpbPosLine.srcCode = "POSN";
                    epbPosLine.structEpbPosLine.srcDocId = posmas.getDocId();
                    epbPosLine.structEpbPosLine.srcLocId = posmas.getLocId();
                    epbPosLine.structEpbPosLine.srnId = posline.getSrnId();
                    epbPosLine.structEpbPosLine.stkId = posline.getStkId() == null ? "" : posline.getStkId();
                    epbPosLine.structEpbPosLine.stkQty = (posmas.getTransType().toString().equals("A") || posmas.getTransType().toString().equals("G")) ? posline.getStkQty() : posline.getStkQty().abs();
                    epbPosLine.structEpbPosLine.stkattr1 = posline.getStkattr1() == null ? "" : posline.getStkattr1();
                    epbPosLine.structEpbPosLine.stkattr1Id = posline.getStkattr1Id() == null ? "" : posline.getStkattr1Id();
                    epbPosLine.structEpbPosLine.stkattr2 = posline.getStkattr2() == null ? "" : posline.getStkattr2();
                    epbPosLine.structEpbPosLine.stkattr2Id = posline.getStkattr2Id() == null ? "" : posline.getStkattr2Id();
                    epbPosLine.structEpbPosLine.stkattr3 = posline.getStkattr3() == null ? "" : posline.getStkattr3();
                    epbPosLine.structEpbPosLine.stkattr3Id = posline.getStkattr3Id() == null ? "" : posline.getStkattr3Id();
                    epbPosLine.structEpbPosLine.stkattr4 = posline.getStkattr4() == null ? "" : posline.getStkattr4();
                    epbPosLine.structEpbPosLine.stkattr4Id = posline.getStkattr4Id() == null ? "" : posline.getStkattr4Id();
                    epbPosLine.structEpbPosLine.stkattr5 = posline.getStkattr5() == null ? "" : posline.getStkattr5();
                    epbPosLine.structEpbPosLine.stkattr5Id = posline.getStkattr5Id() == null ? "" : posline.getStkattr5Id();
                    epbPosLine.structEpbPosLine.subMcId = posline.getSubMcId() == null ? "" : posline.getSubMcId();
                    epbPosLine.structEpbPosLine.subMcRemark = posline.getSubMcRemark();
                    epbPosLine.structEpbPosLine.transType = (posline.getTransType().toString().equals("I") || posline.getTransType().toString().equals("K")) ? "G" : posline.getTransType().toString();
                    epbPosLine.structEpbPosLine.taxId = posline.getTaxId();
                    epbPosLine.structEpbPosLine.taxRate = posline.getTaxRate();
                    epbPosLine.structEpbPosLine.uomId = posline.getUomId();
                    epbPosLine.structEpbPosLine.vipDisc = posline.getVipDisc();
                    epbPosLine.structEpbPosLine.vipId = posline.getVipId();
                    epbPosLine.structEpbPosLine.vipDiscFlg = posline.getVipDiscFlg()==null?"N":posline.getVipDiscFlg().toString();
                    epbPosLine.structEpbPosLine.headdiscMcId = posline.getHeaddiscMcId();
                    
                    // Item master data is only looked up when the line has a PLU id. If getPlu
                    // returns false, the category fields and minimum price stay as stored.
                    if (epbPosLine.structEpbPosLine.pluId != null && !"".equals(epbPosLine.structEpbPosLine.pluId)) {
                        if (epbPosPlu.getPlu(epbPosLine.structEpbPosLine.pluId)) {
                            epbPosLine.structEpbPosLine.brandId = epbPosPlu.brandId;
                            epbPosLine.structEpbPosLine.cat1Id = epbPosPlu.cat1Id;
                            epbPosLine.structEpbPosLine.cat2Id = epbPosPlu.cat2Id;
                            epbPosLine.structEpbPosLine.cat3Id = epbPosPlu.cat3Id;
                            epbPosLine.structEpbPosLine.cat4Id = epbPosPlu.cat4Id;
                            epbPosLine.structEpbPosLine.cat5Id = epbPosPlu.cat5Id;
                            epbPosLine.structEpbPosLine.cat6Id = epbPosPlu.cat6Id;
                            epbPosLine.structEpbPosLine.cat7Id = epbPosPlu.cat7Id;
                            epbPosLine.structEpbPosLine.cat8Id = epbPosPlu.cat8Id;
                            //最小售价的处理
                            epbPosLine.structEpbPosLine.minPrice = epbPosPlu.minPrice; 
                            // Lines of type N always earn points at coefficient 1, and other
                            // stocked lines use the item's coefficient. An empty stock id leaves
                            // the coefficient unset, while a null stock id passes the "" test.
                            if (!"".equals(posline.getStkId()) && posline.getLineType()!=null && posline.getLineType().equals(new Character('N'))){
                                epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ONE; 
                            } else if (!"".equals(posline.getStkId())) {
                                epbPosLine.structEpbPosLine.vipPointCoef = epbPosPlu.vipPointCoef;
                            }
                        } else if (posline.getStkId() != null && !"".equals(posline.getStkId()) && posline.getLineType() !=null && new Character('N').equals(posline.getLineType())) {
                            epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                        }
                    }
                    addPosLineToList();
                }
            }
            // Callers that only need header and lines stop here, and the payment holder is left
            // untouched.
            if (!needPayDetail) {
                return;
            }
            //读取POS付款数据
            results = EpbApplicationUtility.getEntityBeanResultList(Pospay.class,
                    "SELECT * FROM POSPAY WHERE DOC_ID = ? ", java.util.Arrays.asList((Object) docId));
            // The payment query has no ORDER BY, so payments are added in whatever order the
            // database returns them.
            Pospay pospay = new Pospay();
            if (results != null && results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    pospay = (Pospay) results.get(i);
                    addPosPay();
                    epbPosPay.structPosPay.lineNo = pospay.getLineNo().intValue();
                    epbPosPay.structPosPay.name = pospay.getName();
                    epbPosPay.structPosPay.pmId = pospay.getPmId();
                    // Payment amounts are made positive just like the header amounts, but currency
                    // rate and rounding keep their stored sign.
                    epbPosPay.structPosPay.payChange = pospay.getPayChange().abs();
                    epbPosPay.structPosPay.payCurrMoney = pospay.getPayCurrMoney().abs();
                    epbPosPay.structPosPay.payCurrId = pospay.getPayCurrId();
                    epbPosPay.structPosPay.payCurrRate = pospay.getPayCurrRate();
                    epbPosPay.structPosPay.payMoney = pospay.getPayMoney().abs();
                    epbPosPay.structPosPay.payReceive = pospay.getPayReceive().abs();
                    epbPosPay.structPosPay.payRef = pospay.getPayRef();
                    epbPosPay.structPosPay.roundAmt=pospay.getRoundAmt();
                    // The payment method is looked up under the organisation of the global logic
                    // instance, which need not be this one.
                    PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",
                            Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pospay.getPmId()}));
                    // When no payment method is found, the card, reference and cash box flags keep
                    // whatever addPosPay set. Otherwise each missing flag defaults to "N", and a
                    // missing reference type defaults to "B".
                    if(pospaymetod!=null){
                        epbPosPay.structPosPay.cardNo1Flg = pospaymetod.getCardnoShowFlg1()==null?"N":pospaymetod.getCardnoShowFlg1().toString();
                        epbPosPay.structPosPay.cardNo2Flg = pospaymetod.getCardnoShowFlg2()==null?"N":pospaymetod.getCardnoShowFlg2().toString();
                        epbPosPay.structPosPay.cardNo3Flg = pospaymetod.getCardnoShowFlg3()==null?"N":pospaymetod.getCardnoShowFlg3().toString();
                        epbPosPay.structPosPay.cardNo4Flg = pospaymetod.getCardnoShowFlg4()==null?"N":pospaymetod.getCardnoShowFlg4().toString();
                        epbPosPay.structPosPay.refType=pospaymetod.getRefType()==null?"B":pospaymetod.getRefType().toString();
                        epbPosPay.structPosPay.cashBoxFlg = pospaymetod.getCashboxFlg()==null? "N": pospaymetod.getCashboxFlg().toString();
                        epbPosPay.structPosPay.refFlg = pospaymetod.getRefFlg()==null? "N": pospaymetod.getRefFlg().toString();
                    }            
                    addPosPayToList();       
                }                
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get document failed!");
        }
    }
}
