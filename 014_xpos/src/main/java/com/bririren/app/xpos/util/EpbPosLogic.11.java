package com.bririren.app.xpos.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosRegIo;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public class EpbPosLogic {
    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosPay epbPosPay;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;
    public EpbStructPrint epbStructPrint;
    
    private static final BigDecimal ZERO = new BigDecimal("0");
    
    public boolean calDocumentPay() {
        try {
            BigDecimal haveChangeTotal  = ZERO;//监察所有PAY_METHOD.CHANGE_FLG不为"N"的金额
            BigDecimal noChangeTotal    = ZERO;//监察所有PAY_METHOD.CHANGE_FLG="N"的金额
            BigDecimal rtnChangeTotal   = ZERO;
            BigDecimal change           = ZERO;
            epbPosMas.receive           = ZERO;
            epbPosMas.change            = ZERO;
            epbPosMas.payMoney          = ZERO;
            epbPosMas.payVoucher        = ZERO;
            epbPosMas.RoundAmt          = ZERO;
            for (int i = 0; i < epbPosPayList.size(); i++) {
                getPosPay(i);//跟据行号得数据
                PosPayMethod posPayMethod = EpbPosLogicEx.getPayMethod(epbPosPay.structPosPay.pmId);
                if (posPayMethod != null) {//初始化找零、参考、礼券、舍入及超额标志
                    epbPosPay.structPosPay.changeFlg = (posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString());
                    epbPosPay.structPosPay.refFlg = (posPayMethod.getRefFlg() == null ? "N" : posPayMethod.getRefFlg().toString());
                    epbPosPay.structPosPay.refType = (posPayMethod.getRefType() == null ? null : posPayMethod.getRefType().toString());
                    epbPosPay.structPosPay.voucherFlg = (posPayMethod.getSvFlg() == null ? "N" : posPayMethod.getSvFlg().toString());
                    epbPosPay.structPosPay.roundingFlg = (posPayMethod.getRoundingFlg() == null ? null : posPayMethod.getRoundingFlg().toString());
                    epbPosPay.structPosPay.roundingType = (posPayMethod.getRoundType() == null ? 0 : (int) posPayMethod.getRoundType().shortValue());
                    epbPosPay.structPosPay.excessFlg = (posPayMethod.getExcessFlg() == null ? "N" : posPayMethod.getExcessFlg().toString());
                }
                if ("N".equals(epbPosPay.structPosPay.changeFlg) && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
                    epbPosPay.structPosPay.payReceive = EpbPosArith.round(epbPosPay.structPosPay.payCurrMoney.multiply(epbPosPay.structPosPay.payCurrRate), epbPosSetting.headPoint);
                    rtnChangeTotal = rtnChangeTotal.add(epbPosPay.structPosPay.payChange);
                } else {
                    epbPosPay.structPosPay.payReceive = EpbPosArith.round(epbPosPay.structPosPay.payCurrMoney.multiply(epbPosPay.structPosPay.payCurrRate), epbPosSetting.headPoint);
                    epbPosPay.structPosPay.payChange = BigDecimal.ZERO;
                }
                if ("Y".equals(epbPosPay.structPosPay.voucherFlg)) {
                    epbPosMas.payVoucher = epbPosMas.payVoucher.add(epbPosPay.structPosPay.payReceive);
                }
                if ("N".equals(epbPosPay.structPosPay.changeFlg)) {
                    noChangeTotal = noChangeTotal.add(epbPosPay.structPosPay.payReceive);
                } else {
                    haveChangeTotal = haveChangeTotal.add(epbPosPay.structPosPay.payReceive);
                }
                epbPosMas.RoundAmt = epbPosMas.RoundAmt.add(epbPosPay.structPosPay.roundAmt);
            }//1.上述为各payMethod.change_flg中的金额统计（未处理操作找零金额）
            if (noChangeTotal.add(haveChangeTotal).compareTo(epbPosMas.receivable) >= 0) {
                if ("N".equals(epbPosPay.structPosPay.changeFlg) && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
                    change = rtnChangeTotal;
                } else if ("N".equals(epbPosPay.structPosPay.changeFlg) && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)
                        && EpbPosGlobal.epbPoslogic.epbPosMas.oriTotalNet != null && EpbPosGlobal.epbPoslogic.epbPosMas.oriTotalNet.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.totalNet) != 0 && noChangeTotal.compareTo(epbPosMas.receivable) >= 0) {
                    change = haveChangeTotal.add(noChangeTotal.subtract(epbPosMas.receivable));
                } else if (noChangeTotal.compareTo(epbPosMas.receivable) >= 0) {
                    change = haveChangeTotal; //当noChangeTotal都比应收多,那么变相还的只是change部分
                } else {
                    change = noChangeTotal.add(haveChangeTotal).subtract(epbPosMas.receivable);
                }
                change = change.add(epbPosMas.RoundAmt);//找零需要补够每笔的RoundAmt
                epbPosMas.receive = noChangeTotal.add(haveChangeTotal);
                epbPosMas.change = change;//change中包含了RoundAmt
                /*找零时,是将change 返到付款行中:
                - 首先尝试从后往前找一行changeFlg="Y"
                - 如果没有则用defaultFlg="Y"的行
                */
                int cashRow = 0;
                for (int i = epbPosPayList.size() - 1; i >= 0; i--) {
                    getPosPay(i);
                    if ("Y".equals(epbPosPay.structPosPay.changeFlg)) {
                        cashRow = i;
                        break;
                    } else if ("Y".equals(epbPosPay.structPosPay.defaultFlg)) {
                        cashRow = i;
                    }
                }
                if (change.compareTo(BigDecimal.ZERO) >= 1) {
                    getPosPay(cashRow);
                    epbPosPay.structPosPay.payChange = change;
                    if ("Y".equals(epbPosPay.structPosPay.roundingFlg)) {
                        BigDecimal currPay = epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange);
                        BigDecimal currPayRoundPay = EpbPosLogicEx.getPayRoundingTypeAmt(epbPosPay.structPosPay.roundingFlg, epbPosPay.structPosPay.roundingType, currPay);
                        BigDecimal currPayRoundPayMoney = EpbPosLogicEx.getPayRoundingTypeAmt(epbPosPay.structPosPay.roundingFlg, epbPosPay.structPosPay.roundingType, epbPosPay.structPosPay.payReceive);
                        BigDecimal currPayRoundChange = EpbPosLogicEx.getPayRoundingTypeAmt(epbPosPay.structPosPay.roundingFlg, epbPosPay.structPosPay.roundingType, epbPosPay.structPosPay.payChange);
                        if (epbPosPay.structPosPay.payReceive.compareTo(currPayRoundPayMoney) == 0 && currPay.compareTo(currPayRoundPay) != 0 && epbPosPay.structPosPay.payChange.compareTo(currPayRoundChange) != 0) {
                            BigDecimal currRoundAmt = currPay.subtract(currPayRoundPay);
                            if (currRoundAmt.compareTo(BigDecimal.ZERO) != 0) {
                                epbPosPay.structPosPay.payChange    = epbPosPay.structPosPay.payReceive.subtract(currPayRoundPay);
                                epbPosPay.structPosPay.roundAmt     = currRoundAmt;
                                epbPosMas.RoundAmt                  = epbPosMas.RoundAmt.add(currRoundAmt);
                                epbPosMas.change                    = epbPosPay.structPosPay.payChange;
                            }
                        }
                    }
                }
                epbPosMas.mustPay = BigDecimal.ZERO;
            } else {
                epbPosMas.mustPay       = epbPosMas.receivable.subtract(noChangeTotal).subtract(haveChangeTotal);
                epbPosMas.receive       = noChangeTotal.add(haveChangeTotal);
                epbPosMas.change        = BigDecimal.ZERO;//change为负数即不足的情况没有找零
            }
            System.out.println("----mustPay:" + epbPosMas.mustPay);
            epbPosMas.payMoney  = epbPosMas.receive.subtract(epbPosMas.change);
            epbPosMas.mustPay   = (epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : epbPosMas.mustPay.subtract(epbPosMas.RoundAmt));
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate payment failed");
            return false;
        }
    }

    /*
     * 初始化打印参数
     */
    public Boolean initPrintPara() {
        if ("Y".equals(epbPosSetting.isPrint)) {
            List<Object> entities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ?"
                    + "AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0"
                    , new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo});
            for (Object entity : entities) {
                if ("A".equals(epbPosMas.transType)) {
                    if ("PRINTMODEL_ID_SALE".equals(((PosRegIo)entity).getPrintmodelType())) {
                        return initPrintPara(((PosRegIo)entity).getPrintmodelId());
                    }
                } else if ("E".equals(epbPosMas.transType)) {
                    if ("PRINTMODEL_ID_RETURN".equals(((PosRegIo)entity).getPrintmodelType())) {
                        return initPrintPara(((PosRegIo)entity).getPrintmodelId());
                    }
                } else if ("G".equals(epbPosMas.transType)) {
                    if ("PRINTMODEL_ID_DEPOSIT".equals(((PosRegIo)entity).getPrintmodelType())) {
                        return initPrintPara(((PosRegIo)entity).getPrintmodelId());
                    }
                } else if ("H".equals(epbPosMas.transType)) {
                    if ("PRINTMODEL_ID_COLLECTION".equals(((PosRegIo)entity).getPrintmodelType())) {
                        return initPrintPara(((PosRegIo)entity).getPrintmodelId());
                    }
                } else if ("J".equals(epbPosMas.transType)) {
                    if ("PRINTMODEL_ID_REFUND".equals(((PosRegIo)entity).getPrintmodelType())) {
                        return initPrintPara(((PosRegIo)entity).getPrintmodelId());
                    }
                }
            }
            return true;
        } else {
            EpbSimpleMessenger.showSimpleMessage("You must enable print function first!");
            return false;
        }
    }
    
    /*
     * 初始化打印参数
     * @param printModelId
     */
    public Boolean initPrintPara(String printModelId) {
        try {
            List<Object> list = EpbApplicationUtility.getEntityBeanResultList(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ? ", Arrays.asList(new Object[]{printModelId}));
            if(list == null || list.isEmpty()){
                return false;
            }
            PosPrintModel posprintmodel = (PosPrintModel) list.get(0);
            if (posprintmodel == null) return false;
            
            try{
                epbStructPrint.eachPagePrintRows = (posprintmodel.getPrintRows() == null ? null : posprintmodel.getPrintRows().intValue());
                epbStructPrint.printTimes = (posprintmodel.getPrintTimes() == null ? null : posprintmodel.getPrintTimes().intValue());
                epbStructPrint.headHeadFlg = (posprintmodel.getHeadHeadFlg() == null ? null : posprintmodel.getHeadHeadFlg().toString());
                epbStructPrint.headMiddleFlg = (posprintmodel.getHeadMiddleFlg() == null ? null : posprintmodel.getHeadMiddleFlg().toString());
                epbStructPrint.headEndFlg = (posprintmodel.getHeadEndFlg() == null ? null : posprintmodel.getHeadEndFlg().toString());
                epbStructPrint.breakCmd = (posprintmodel.getPageBreakCmd() == null ? "" : posprintmodel.getPageBreakCmd().toString());
            }catch(Exception e){
                epbStructPrint.eachPagePrintRows = 0;
                epbStructPrint.printTimes = 1;
                epbStructPrint.headHeadFlg = "N";
                epbStructPrint.headMiddleFlg = "N";
                epbStructPrint.headEndFlg = "N";
                epbStructPrint.breakCmd = "";
            }
            /*列出所有控制列号*/
            if (epbStructPrint.eachPagePrintRows > 0) {
                try{
                    epbStructPrint.headHeadRows = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'A'", Arrays.asList(new Object[]{printModelId})).size();
                }catch(Exception e){
                    epbStructPrint.headHeadRows = 0;
                }
                try{
                    epbStructPrint.headMiddleRows = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'H'", Arrays.asList(new Object[]{printModelId})).size();
                }catch(Exception e){
                    epbStructPrint.headMiddleRows = 0;
                }
                try{
                    epbStructPrint.headEndRows = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'U'", Arrays.asList(new Object[]{printModelId})).size();
                }catch(Exception e){
                    epbStructPrint.headEndRows = 0;
                }
                
                try{
                    epbStructPrint.eachSaleDtlRowsOccupied = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E'", Arrays.asList(new Object[]{printModelId})).size();
                }catch(Exception e){
                    epbStructPrint.eachSaleDtlRowsOccupied = 0;
                }
                epbStructPrint.totalSaleDtlRowsOccupied = epbStructPrint.eachSaleDtlRowsOccupied * epbPosLineList.size();

                try{
                    epbStructPrint.eachPaymentRowsOccupied = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L'", Arrays.asList(new Object[]{printModelId})).size();
                }catch(Exception e){
                    epbStructPrint.eachPaymentRowsOccupied = 0;
                }
                epbStructPrint.totalPaymentRowsOccupied = epbStructPrint.eachPaymentRowsOccupied * epbPosPayList.size();//PRINT MODEL里定义的付款行数，乘以真实的付款行数
                
                /*当销售行数据占据的行数，小于只需一页时打印的销售行数时*/
                int onlyOnePagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows - epbStructPrint.headHeadRows
                        - epbStructPrint.headMiddleRows
                        - epbStructPrint.headEndRows
                        - epbStructPrint.totalPaymentRowsOccupied;// 当只需一页时，一页最多打印的销售行数
                if (epbStructPrint.totalSaleDtlRowsOccupied <= onlyOnePagePrintSaleDtlRows) {
                    epbStructPrint.firstPagePrintSaleDtlRows = onlyOnePagePrintSaleDtlRows;
                    epbStructPrint.totalPagesOccupied = 1;
                    epbStructPrint.currentPage = 0;
                    epbStructPrint.currentPagePrintRows = 0;
                  	epbStructPrint.currentPagePrintSaleDtlRows = 0;
                } else {
                    epbStructPrint.firstPagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows - epbStructPrint.headHeadRows;
                    epbStructPrint.eachPagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows;
                    epbStructPrint.lastPagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows
                                                    - epbStructPrint.headMiddleRows
                                                    - epbStructPrint.headEndRows
                                                    - epbStructPrint.totalPaymentRowsOccupied;
                    if (epbStructPrint.headHeadFlg != null && epbStructPrint.headHeadFlg.equals("Y")) {//当每页开头控制为Y时，表示每一页的头有（每页都有的）控制，所以每页都应该剪掉控制行。
                        epbStructPrint.eachPagePrintSaleDtlRows -= epbStructPrint.headHeadRows;
                        epbStructPrint.lastPagePrintSaleDtlRows -= epbStructPrint.headHeadRows;
                    }                   
                    if (epbStructPrint.headMiddleFlg != null && epbStructPrint.headMiddleFlg.equals("Y")) {
                        epbStructPrint.firstPagePrintSaleDtlRows -= epbStructPrint.headMiddleRows;
                        epbStructPrint.eachPagePrintSaleDtlRows -= epbStructPrint.headMiddleRows;
                    }
                    if (epbStructPrint.headEndFlg != null && epbStructPrint.headEndFlg.equals("Y")) {
                        epbStructPrint.firstPagePrintSaleDtlRows -= epbStructPrint.headEndRows;
                        epbStructPrint.eachPagePrintSaleDtlRows -= epbStructPrint.headEndRows;
                    }
                    epbStructPrint.totalPagesOccupied = (epbStructPrint.totalSaleDtlRowsOccupied 
                    						- epbStructPrint.firstPagePrintSaleDtlRows
                                            - epbStructPrint.lastPagePrintSaleDtlRows)
                                            / epbStructPrint.eachPagePrintSaleDtlRows;
                    if (epbStructPrint.totalPagesOccupied < 0) {//扣除首页和尾页后,已经不够打满一页或以上的行数
                        epbStructPrint.totalPagesOccupied = 2;
                        epbStructPrint.eachPagePrintSaleDtlRows = 0;
                    } else if (epbStructPrint.totalPagesOccupied == 0) {//扣除首页和尾页后,应当直接由首页换到尾页
                        if(epbStructPrint.totalSaleDtlRowsOccupied-
            				epbStructPrint.firstPagePrintSaleDtlRows-
            				epbStructPrint.lastPagePrintSaleDtlRows > 0){
                            epbStructPrint.totalPagesOccupied += 3;//首页 + 中页 + 尾页
                        }else{
                            epbStructPrint.totalPagesOccupied += 2;//首页 + 尾页
                        }
                    } else {//扣除首页和尾页后，表示销售行够打首页、中页和尾页
                        if (epbStructPrint.totalPagesOccupied * epbStructPrint.eachPagePrintSaleDtlRows <= epbStructPrint.totalSaleDtlRowsOccupied -
                        									epbStructPrint.firstPagePrintSaleDtlRows -
                        									epbStructPrint.lastPagePrintSaleDtlRows) {
                            epbStructPrint.totalPagesOccupied += 2;//首页 + 尾页
                        } else {
                            epbStructPrint.totalPagesOccupied += 3;//首页 + 中页 + 尾页
                        }
                    }
                    epbStructPrint.currentPage = 0;
                    epbStructPrint.currentPagePrintRows = 0;
                    epbStructPrint.currentPagePrintSaleDtlRows = 0;
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Intial print parameter failed!");
            return false;
        }
    }
    
    /*
     * 打印
     */
    public Boolean printReceiptType(String printModelType,boolean isRePrint) {
        return printReceiptType(printModelType,isRePrint,"");
    }
}
