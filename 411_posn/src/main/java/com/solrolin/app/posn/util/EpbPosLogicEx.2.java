package com.solrolin.app.posn.util;

import com.ep.epbjasper.EpbJasper;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.internal.PosnFunction;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.data.JRXmlDataSource;

public class EpbPosLogicEx {

    private JRXmlDataSource doGetInvoiceReportXmlDataSource(String docId) {
        try {
            int printTime = 0; //列印頁數
            int count = 0; 
            int max = 0; //上限行數
            String sql = "";
            String year = "";
            String hkYear = "";
            String month = "";
            String day = "";
            String taxInvNo = "";
            String custName = "";
            String taxRefNo = "";
            String address = "";
            String address1 = "";
            String address2 = "";
            String address3 = "";
            String address4 = "";
            String shopRemark = "";
            String shopName = "";
            String hkShopName = "";
            String hkPosmasRemark = "";
            String shopTaxRegNo = "";
            
            String fileName = "";
            
            String stkName1 = "";
            BigDecimal stkQty1 = BigDecimal.ZERO;
            BigDecimal netPrice1 = BigDecimal.ZERO;
            BigDecimal netAmt1 = BigDecimal.ZERO;
            String remark1 = "";
            String hkRemark1 = "";
            String stkName2 = "";
            BigDecimal stkQty2 = BigDecimal.ZERO;
            BigDecimal netPrice2 = BigDecimal.ZERO;
            BigDecimal netAmt2 = BigDecimal.ZERO;
            String remark2 = "";
            String hkRemark2 = "";
            String stkName3 = "";
            BigDecimal stkQty3 = BigDecimal.ZERO;
            BigDecimal netPrice3 = BigDecimal.ZERO;
            BigDecimal netAmt3 = BigDecimal.ZERO;
            String remark3 = "";
            String hkRemark3 = "";
            String stkName4 = "";
            BigDecimal stkQty4 = BigDecimal.ZERO;
            BigDecimal netPrice4 = BigDecimal.ZERO;
            BigDecimal netAmt4 = BigDecimal.ZERO;
            String remark4 = "";
            String hkRemark4 = "";
            String stkName5 = "";
            BigDecimal stkQty5 = BigDecimal.ZERO;
            BigDecimal netPrice5 = BigDecimal.ZERO;
            BigDecimal netAmt5 = BigDecimal.ZERO;
            String remark5 = "";
            String hkRemark5 = "";
            String stkName6 = "";
            BigDecimal stkQty6 = BigDecimal.ZERO;
            BigDecimal netPrice6 = BigDecimal.ZERO;
            BigDecimal netAmt6 = BigDecimal.ZERO;
            String remark6 = "";
            String hkRemark6 = "";
            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal totalTax = BigDecimal.ZERO;
            BigDecimal grandTotal = BigDecimal.ZERO;
            String tenMillion = "";
            String million = "";
            String hundredThousand = "";
            String tenThousand = "";
            String thousand = "";
            String hundred = "";
            String ten = "";
            String yuan = "";
            String oddment = "";
            String hkOddment = "";
            String empId = "";
            String pmId1 = "";
            String pmId2 = "";
            String pmId3 = "";
            String payRef = "";
            String payRef2 = "";
            String payRef3 = "";
            Integer roundPoint = 0;//本位幣小數位
            boolean taxRefFlg = true; //沒有統編則不分列稅額
            boolean moreThanOnePage = false;
            boolean lessThanZore = false; //grandTotal是否小於零
            String currId = EpbCommonQueryUtility.getHomeCurrId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpCurr.class, "SELECT * FROM EP_CURR WHERE ORG_ID = ? AND CURR_ID = ? ",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, currId}));
            if (epCurr == null) {
               roundPoint = 0;
            }else{
               roundPoint = epCurr.getRoundPoint() == null? 0 : epCurr.getRoundPoint().intValue();
            }
            fileName = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwtaxinv;//是否有回傳檔名設定
            if(fileName == null || "".equals(fileName)){
                return null;
            }
            PosRegMas posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
            if (posRegMas == null) {
               return null;
            }
            if((posRegMas.getTwTaxinvFlg() == null? new Character('N') : posRegMas.getTwTaxinvFlg()).equals(new Character('N'))){
                return null;
            }
            Posmas posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ? ",
                    Arrays.asList(new Object[]{docId}));
            if (posmas == null) {
               return null;
            }
            List<Posline> poslines = EpbApplicationUtility.getEntityBeanResultList(
                Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO",
                Arrays.asList(new Object[]{docId}));
            if (poslines == null || poslines.isEmpty()) {
               return null;
            }
            if (poslines.size() > 6) {
               moreThanOnePage = true;
            }
            List<Pospay> pospays = EpbApplicationUtility.getEntityBeanResultList(
                Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO",
                Arrays.asList(new Object[]{docId}));
            if (pospays == null || pospays.isEmpty()) {
               return null;
            }
            pmId1 = pospays.size() < 1?"" : (pospays.get(0) == null? "" : (pospays.get(0).getPmId()==null?"":pospays.get(0).getPmId()));
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(
                PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ?",
                Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId1}));
            if(posPayMethod != null){
                pmId1 = pmId1 + " " + posPayMethod.getName() + " $" + pospays.get(0).getPayMoney().intValue();
                if (posPayMethod.getRefType()!=null&&posPayMethod.getRefType().equals(new Character('B'))) {
                    payRef = pospays.get(0) == null? "" : ( (pospays.get(0).getPayRef()!=null&&!pospays.get(0).getPayRef().equals(""))? ((posPayMethod.getCardnoShowFlg1()!= null && posPayMethod.getCardnoShowFlg1().equals(new Character('Y'))?getSubString(pospays.get(0).getPayRef(), 0, 4):"****")+(posPayMethod.getCardnoShowFlg2()!= null && posPayMethod.getCardnoShowFlg2().equals(new Character('Y'))?getSubString(pospays.get(0).getPayRef(), 5, 9):"****")+(posPayMethod.getCardnoShowFlg3()!= null && posPayMethod.getCardnoShowFlg3().equals(new Character('Y'))?getSubString(pospays.get(0).getPayRef(), 10, 14):"****")+(posPayMethod.getCardnoShowFlg4()!= null && posPayMethod.getCardnoShowFlg4().equals(new Character('Y'))?getSubString(pospays.get(0).getPayRef(), 15, 19):"****")) : "" );
                }
            }
            pmId2 = pospays.size() < 2?"" : (pospays.get(1) == null? "" : (pospays.get(1).getPmId()==null?"":pospays.get(1).getPmId()));
            if(!pmId2.equals("")){
                PosPayMethod posPayMethod2 = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ?",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId2}));
                if(posPayMethod2 != null){
                    pmId2 = pmId2 + " " + posPayMethod2.getName() + " $" + pospays.get(1).getPayMoney().intValue();
                    if (posPayMethod2.getRefType()!=null&&posPayMethod2.getRefType().equals(new Character('B'))) {
                        payRef2 = pospays.get(1) == null? "" : ( (pospays.get(1).getPayRef()!=null&&!pospays.get(1).getPayRef().equals(""))? ((posPayMethod2.getCardnoShowFlg1()!= null && posPayMethod2.getCardnoShowFlg1().equals(new Character('Y'))?getSubString(pospays.get(1).getPayRef(), 0, 4):"****")+(posPayMethod2.getCardnoShowFlg2()!= null && posPayMethod2.getCardnoShowFlg2().equals(new Character('Y'))?getSubString(pospays.get(1).getPayRef(), 5, 9):"****")+(posPayMethod2.getCardnoShowFlg3()!= null && posPayMethod2.getCardnoShowFlg3().equals(new Character('Y'))?getSubString(pospays.get(1).getPayRef(), 10, 14):"****")+(posPayMethod2.getCardnoShowFlg4()!= null && posPayMethod2.getCardnoShowFlg4().equals(new Character('Y'))?getSubString(pospays.get(1).getPayRef(), 15, 19):"****")) : "" );
                    }
                }
            }
            pmId3 = pospays.size() < 3?"" : (pospays.get(2) == null? "" : (pospays.get(2).getPmId()==null?"":pospays.get(2).getPmId()));
            if(!pmId3.equals("")){
                PosPayMethod posPayMethod3 = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ?",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId3}));
                if(posPayMethod3 != null){
                    pmId3 = pmId3 + " " + posPayMethod3.getName() + " $" + pospays.get(2).getPayMoney().intValue();
                    if (posPayMethod3.getRefType()!=null&&posPayMethod3.getRefType().equals(new Character('B'))) {
                        payRef3 = pospays.get(2) == null? "" : ( (pospays.get(2).getPayRef()!=null&&!pospays.get(2).getPayRef().equals(""))? ((posPayMethod3.getCardnoShowFlg1()!= null && posPayMethod3.getCardnoShowFlg1().equals(new Character('Y'))?getSubString(pospays.get(2).getPayRef(), 0, 4):"****")+(posPayMethod3.getCardnoShowFlg2()!= null && posPayMethod3.getCardnoShowFlg2().equals(new Character('Y'))?getSubString(pospays.get(2).getPayRef(), 5, 9):"****")+(posPayMethod3.getCardnoShowFlg3()!= null && posPayMethod3.getCardnoShowFlg3().equals(new Character('Y'))?getSubString(pospays.get(2).getPayRef(), 10, 14):"****")+(posPayMethod3.getCardnoShowFlg4()!= null && posPayMethod3.getCardnoShowFlg4().equals(new Character('Y'))?getSubString(pospays.get(2).getPayRef(), 15, 19):"****")) : "" );
                    }
                }
            }
            
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ",
                    Arrays.asList(new Object[]{posmas.getShopId()}));
            if (posShopMas != null) {
                shopName = posShopMas.getShopName()==null? null : posShopMas.getShopName().replaceAll("'", "''");
                shopTaxRegNo = posShopMas.getTaxRegNo()==null? "" : posShopMas.getTaxRegNo().replaceAll("'", "''");
                address1 = posShopMas.getAddress1()==null? "" : posShopMas.getAddress1().replaceAll("'", "''");
                address2 = posShopMas.getAddress2()==null? "" : posShopMas.getAddress2().replaceAll("'", "''");
                address3 = posShopMas.getAddress3()==null? "" : posShopMas.getAddress3().replaceAll("'", "''");
                address4 = posShopMas.getAddress4()==null? "" : posShopMas.getAddress4().replaceAll("'", "''");
                shopRemark = posShopMas.getRemark()==null? null : posShopMas.getRemark().replaceAll("'", "''");
            }
            Date docDate = posmas.getDocDate()==null? new Date() : posmas.getDocDate();
            SimpleDateFormat yyyySimpleDateFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat mmSimpleDateFormat = new SimpleDateFormat("MM");
            SimpleDateFormat ddSimpleDateFormat = new SimpleDateFormat("dd");
            year = Integer.toString((new BigDecimal(yyyySimpleDateFormat.format(docDate))).subtract(new BigDecimal("1911")).intValue());  
            hkYear = Integer.toString((new BigDecimal(yyyySimpleDateFormat.format(docDate))).intValue());
            month = mmSimpleDateFormat.format(docDate);
            day = ddSimpleDateFormat.format(docDate);
            custName = posmas.getName()==null? "" : posmas.getName().replaceAll("'", "''");
            address = EpbPosGloabl.epbPoslogic.epbPosVip.address1==null? "" : EpbPosGloabl.epbPoslogic.epbPosVip.address1.replaceAll("'", "''");
            taxInvNo = posmas.getTaxInvNo()==null? "" : posmas.getTaxInvNo();
            taxRefNo = posmas.getTaxRefNo()==null?"":posmas.getTaxRefNo();
            
            if(taxRefNo.equals("")){
                taxRefFlg = false;
            }
            empId = posmas.getEmpId1()==null?"":(posmas.getEmpId1() + " " + doGetEmpName(posmas.getEmpId1()));
            totalAmt = taxRefFlg? posmas.getTotalNet() : posmas.getGrantTotal();
            totalTax = taxRefFlg? posmas.getTotalTax() : BigDecimal.ZERO;
            grandTotal = posmas.getGrantTotal()==null?BigDecimal.ZERO:posmas.getGrantTotal();
            lessThanZore = grandTotal.compareTo(BigDecimal.ZERO) < 0;
            String grandTotalString = String.format("%08d", lessThanZore? grandTotal.abs().intValue() : grandTotal.intValue()); //相加淨額 8碼字串靠右彈0
            tenMillion = "-" + grandTotalString.substring(0,1); //千萬位
            million = grandTotalString.substring(1,2); //百萬位
            hundredThousand = grandTotalString.substring(2,3); //十萬位
            tenThousand = grandTotalString.substring(3,4); //萬位
            thousand = grandTotalString.substring(4,5); //千位
            hundred = grandTotalString.substring(5,6); //百位
            ten = grandTotalString.substring(6,7); //十位
            yuan = grandTotalString.substring(7,8); //個位
            int tmpOddment = EpbCommonSysUtility.getTwInvOddment(taxInvNo);
            oddment = tmpOddment==-1? posmas.getDocId() : Integer.toString(tmpOddment) + " " + posmas.getDocId();
            hkOddment = posmas.getDocId()==null? null : posmas.getDocId().substring(PosnFunction.instr(posmas.getDocId(),"-",PosnFunction.instr(posmas.getDocId(),"-",0).intValue()+1).intValue()+1);
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.locId}));
            hkShopName = epLoc==null? "" : (epLoc.getName()==null? null : epLoc.getName().replaceAll("'", "''"));
            hkPosmasRemark = posmas.getRemark() == null? "" : posmas.getRemark().replaceAll("'", "''");
            taxInvNo = taxInvNo.replaceAll("'", "''");
            taxRefNo = taxRefNo.replaceAll("'", "''");
            empId = empId.replaceAll("'", "''");
            pmId1 = pmId1.replaceAll("'", "''");
            pmId2 = pmId2.replaceAll("'", "''");
            pmId3 = pmId3.replaceAll("'", "''");
            payRef = payRef.replaceAll("'", "''");
            payRef2 = payRef2.replaceAll("'", "''");
            payRef3 = payRef3.replaceAll("'", "''");
            oddment = oddment == null? null : oddment.replaceAll("'", "''");
            hkOddment = hkOddment == null? null : hkOddment.replaceAll("'", "''");
            Connection SQLConnection = Engine.getSharedConnection();
            PreparedStatement SQLStatement = null;
            ResultSet SQLResult = null;
            try {
                for(Posline poslineLoop : poslines){
                    max = 6; //每頁只能放6欄
                    count++;
                    if(count == 1){
                        stkName1 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty1 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice1 = stkQty1.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty1, roundPoint, 4);
                        netAmt1 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark1 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark1 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }else if(count == 2){
                        stkName2 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty2 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice2 = stkQty2.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty2, roundPoint, 4);
                        netAmt2 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark2 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark2 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }else if(count == 3){
                        stkName3 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty3 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice3 = stkQty3.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty3, roundPoint, 4);
                        netAmt3 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark3 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark3 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }else if(count == 4){
                        stkName4 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty4 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice4 = stkQty4.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty4, roundPoint, 4);
                        netAmt4 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark4 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark4 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }else if(count == 5){
                        stkName5 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty5 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice5 = stkQty5.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty5, roundPoint, 4);
                        netAmt5 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark5 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark5 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }else if(count == 6){
                        stkName6 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty6 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice6 = stkQty6.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty6, roundPoint, 4);
                        netAmt6 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark6 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark6 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }
                    //每頁只能印6行
                    if(count == 6 || (printTime * 6) + count == poslines.size()) { 
                        String stkQty1String = stkQty1.compareTo(BigDecimal.ZERO)==0?"":stkQty1.intValue()+"";
                        String netPrice1String = netPrice1.compareTo(BigDecimal.ZERO)==0?"":netPrice1.intValue()+"";
                        String netAmt1String = netAmt1.compareTo(BigDecimal.ZERO)==0?"":netAmt1.intValue()+"";
                        String stkQty2String = stkQty2.compareTo(BigDecimal.ZERO)==0?"":stkQty2.intValue()+"";
                        String netPrice2String = netPrice2.compareTo(BigDecimal.ZERO)==0?"":netPrice2.intValue()+"";
                        String netAmt2String = netAmt2.compareTo(BigDecimal.ZERO)==0?"":netAmt2.intValue()+"";
                        String stkQty3String = stkQty3.compareTo(BigDecimal.ZERO)==0?"":stkQty3.intValue()+"";
                        String netPrice3String = netPrice3.compareTo(BigDecimal.ZERO)==0?"":netPrice3.intValue()+"";
                        String netAmt3String = netAmt3.compareTo(BigDecimal.ZERO)==0?"":netAmt3.intValue()+"";
                        String stkQty4String = stkQty4.compareTo(BigDecimal.ZERO)==0?"":stkQty4.intValue()+"";
                        String netPrice4String = netPrice4.compareTo(BigDecimal.ZERO)==0?"":netPrice4.intValue()+"";
                        String netAmt4String = netAmt4.compareTo(BigDecimal.ZERO)==0?"":netAmt4.intValue()+"";
                        String stkQty5String = stkQty5.compareTo(BigDecimal.ZERO)==0?"":stkQty5.intValue()+"";
                        String netPrice5String = netPrice5.compareTo(BigDecimal.ZERO)==0?"":netPrice5.intValue()+"";
                        String netAmt5String = netAmt5.compareTo(BigDecimal.ZERO)==0?"":netAmt5.intValue()+"";
                        String stkQty6String = stkQty6.compareTo(BigDecimal.ZERO)==0?"":stkQty6.intValue()+"";
                        String netPrice6String = netPrice6.compareTo(BigDecimal.ZERO)==0?"":netPrice6.intValue()+"";
                        String netAmt6String = netAmt6.compareTo(BigDecimal.ZERO)==0?"":netAmt6.intValue()+"";
                        boolean lastPage = (printTime * 6) + count == poslines.size(); //是否最後一頁
                        String sqlChild = "SELECT '" + (printTime + 1) + 
                                "' AS rec_key," +
                                "'" + (!moreThanOnePage? "" : lastPage?"轉呈上頁":"轉呈下頁") +
                                "' AS a_tab,'" + year +
                                "' AS a_yy,'" + month +
                                "' AS a_mm,'" + day +
                                "' AS a_dd,'" + taxInvNo +
                                "' AS a_tax_inv_no,'" + custName +
                                "' AS a_cust_name,'" + taxRefNo +
                                "' AS a_tax_ref_no,'" + address +
                                "' AS a_address,'" + address1 +
                                "' AS a_address1,'" + address2 +
                                "' AS a_address2,'" + address3 +
                                "' AS a_address3,'" + address4 +
                                "' AS a_address4,'" + shopName +
                                "' AS a_shop_name, '" + shopRemark +
                                "' AS a_shop_remark, '" + shopTaxRegNo +
                                "' AS a_shop_tax_reg_no, '" + hkYear +
                                "' AS a_hk_yy,'" + hkShopName +
                                "' AS a_hk_shop_name, '" + hkPosmasRemark +
                                "' AS a_hk_posmas_remark, '" + hkOddment +
                                "' AS a_hk_oddment, '" + empId +
                                "' AS a_empId, '" + pmId1 +
                                "' AS a_pmId1, '" + pmId2 +
                                "' AS a_pmId2, '" + pmId3 +
                                "' AS a_pmId3, '" + payRef +
                                "' AS a_payRef, '" + payRef2 +
                                "' AS a_payRef2, '" + payRef3 +
                                "' AS a_payRef3, '" + stkName1 +
                                "' AS a_stk_name_1,'" + stkQty1String +
                                "' AS a_qty_1,'" + netPrice1String +
                                "' AS a_price_1,'" + netAmt1String +
                                "' AS a_amt_1,'" + remark1 +
                                "' AS a_remark_1,'" + hkRemark1 +
                                "' AS a_hk_remark_1,'" + stkName2 +
                                "' AS a_stk_name_2,'" + stkQty2String +
                                "' AS a_qty_2,'" + netPrice2String +
                                "' AS a_price_2,'" + netAmt2String +
                                "' AS a_amt_2,'" + remark2 +
                                "' AS a_remark_2,'" + hkRemark2 +
                                "' AS a_hk_remark_2,'" + stkName3 +
                                "' AS a_stk_name_3,'" + stkQty3String +
                                "' AS a_qty_3,'" + netPrice3String +
                                "' AS a_price_3,'" + netAmt3String +
                                "' AS a_amt_3,'" + remark3 +
                                "' AS a_remark_3,'" + hkRemark3 +
                                "' AS a_hk_remark_3,'" + stkName4 +
                                "' AS a_stk_name_4,'" + stkQty4String +
                                "' AS a_qty_4,'" + netPrice4String +
                                "' AS a_price_4,'" + netAmt4String +
                                "' AS a_amt_4,'" + remark4 +
                                "' AS a_remark_4,'" + hkRemark4 +
                                "' AS a_hk_remark_4,'" + stkName5 +
                                "' AS a_stk_name_5,'" + stkQty5String +
                                "' AS a_qty_5,'" + netPrice5String +
                                "' AS a_price_5,'" + netAmt5String +
                                "' AS a_amt_5,'" + remark5 +
                                "' AS a_remark_5,'" + hkRemark5 +
                                "' AS a_hk_remark_5,'" + stkName6 +
                                "' AS a_stk_name_6,'" + stkQty6String +
                                "' AS a_qty_6,'" + netPrice6String +
                                "' AS a_price_6,'" + netAmt6String +
                                "' AS a_amt_6,'" + remark6 +
                                "' AS a_remark_6,'" + hkRemark6 +
                                "' AS a_hk_remark_6,'" + (lastPage?(totalAmt.compareTo(BigDecimal.ZERO)==0?"":totalAmt.intValue()):"") +
                                "' AS a_total_amt,'" + (lastPage?(totalTax.compareTo(BigDecimal.ZERO)==0?"":totalTax.intValue()):"") +
                                "' AS a_tax_total,'" + (lastPage?(grandTotal.compareTo(BigDecimal.ZERO)==0?"":grandTotal.intValue()):"") +
                                "' AS a_grand_total,'" + (lastPage?getZhtDigit(tenMillion):"") + //千萬位
                                "' AS a_thousand_before,'" + (lastPage?getZhtDigit(million):"") + //百萬位
                                "' AS a_hundred_before,'" + (lastPage?getZhtDigit(hundredThousand):"") + //十萬位
                                "' AS a_ten_before,'" + (lastPage?getZhtDigit(tenThousand):"") + //萬位
                                "' AS a_ten_thousand,'" + (lastPage?getZhtDigit(thousand):"") + //千位
                                "' AS a_thousand,'" + (lastPage?getZhtDigit(hundred):"") + //百位
                                "' AS a_hundred,'" + (lastPage?getZhtDigit(ten):"") + //十位
                                "' AS a_ten,'" + (lastPage?getZhtDigit(yuan):"") + //個位
                                "' AS a_yuan,'" + oddment +
                                "' AS a_oddment,'" + (!moreThanOnePage? "" : lastPage?"轉呈上頁":"轉呈下頁") +
                                "' AS b_tab,'" + year +
                                "' AS b_yy,'" + month +
                                "' AS b_mm,'" + day +
                                "' AS b_dd,'" + taxInvNo +
                                "' AS b_tax_inv_no,'" + custName +
                                "' AS b_cust_name,'" + taxRefNo +
                                "' AS b_tax_ref_no,'" + address +
                                "' AS b_address,'" + address1 +
                                "' AS b_address1,'" + address2 +
                                "' AS b_address2,'" + address3 +
                                "' AS b_address3,'" + address4 +
                                "' AS b_address4,'" + shopName +
                                "' AS b_shop_name, '" + shopRemark +
                                "' AS b_shop_remark, '" + shopTaxRegNo +
                                "' AS b_shop_tax_reg_no, '" + hkYear +
                                "' AS b_hk_yy,'" + hkShopName +
                                "' AS b_hk_shop_name, '" + hkPosmasRemark +
                                "' AS b_hk_posmas_remark, '" + hkOddment +
                                "' AS b_hk_oddment, '" + empId +
                                "' AS b_empId, '" + pmId1 +
                                "' AS b_pmId1, '" + pmId2 +
                                "' AS b_pmId2, '" + pmId3 +
                                "' AS b_pmId3, '" + payRef +
                                "' AS b_payRef, '" + payRef2 +
                                "' AS b_payRef2, '" + payRef3 +
                                "' AS b_payRef3, '" + stkName1 +
                                "' AS b_stk_name_1,'" + stkQty1String +
                                "' AS b_qty_1,'" + netPrice1String +
                                "' AS b_price_1,'" + netAmt1String +
                                "' AS b_amt_1,'" + remark1 +
                                "' AS b_remark_1,'" + hkRemark1 +
                                "' AS b_hk_remark_1,'" + stkName2 +
                                "' AS b_stk_name_2,'" + stkQty2String +
                                "' AS b_qty_2,'" + netPrice2String +
                                "' AS b_price_2,'" + netAmt2String +
                                "' AS b_amt_2,'" + remark2 +
                                "' AS b_remark_2,'" + hkRemark2 +
                                "' AS b_hk_remark_2,'" + stkName3 +
                                "' AS b_stk_name_3,'" + stkQty3String +
                                "' AS b_qty_3,'" + netPrice3String +
                                "' AS b_price_3,'" + netAmt3String +
                                "' AS b_amt_3,'" + remark3 +
                                "' AS b_remark_3,'" + hkRemark3 +
                                "' AS b_hk_remark_3,'" + stkName4 +
                                "' AS b_stk_name_4,'" + stkQty4String +
                                "' AS b_qty_4,'" + netPrice4String +
                                "' AS b_price_4,'" + netAmt4String +
                                "' AS b_amt_4,'" + remark4 +
                                "' AS b_remark_4,'" + hkRemark4 +
                                "' AS b_hk_remark_4,'" + stkName5 +
                                "' AS b_stk_name_5,'" + stkQty5String +
                                "' AS b_qty_5,'" + netPrice5String +
                                "' AS b_price_5,'" + netAmt5String +
                                "' AS b_amt_5,'" + remark5 +
                                "' AS b_remark_5,'" + hkRemark5 +
                                "' AS b_hk_remark_5,'" + stkName6 +
                                "' AS b_stk_name_6,'" + stkQty6String +
                                "' AS b_qty_6,'" + netPrice6String +
                                "' AS b_price_6,'" + netAmt6String +
                                "' AS b_amt_6,'" + remark6 +
                                "' AS b_remark_6,'" + hkRemark6 +
                                "' AS b_hk_remark_6,'" + (lastPage?(totalAmt.compareTo(BigDecimal.ZERO)==0?"":totalAmt.intValue()):"") + 
                                "' AS b_total_amt,'" + (lastPage?(totalTax.compareTo(BigDecimal.ZERO)==0?"":totalTax.intValue()):"") + 
                                "' AS b_tax_total,'" + (lastPage?(grandTotal.compareTo(BigDecimal.ZERO)==0?"":grandTotal.intValue()):"") + 
                                "' AS b_grand_total,'" + (lastPage?getZhtDigit(tenMillion):"") + //千萬位
                                "' AS b_thousand_before,'" + (lastPage?getZhtDigit(million):"") + //百萬位
                                "' AS b_hundred_before,'" + (lastPage?getZhtDigit(hundredThousand):"") + //十萬位
                                "' AS b_ten_before,'" + (lastPage?getZhtDigit(tenThousand):"") + //萬位
                                "' AS b_ten_thousand,'" + (lastPage?getZhtDigit(thousand):"") + //千位
                                "' AS b_thousand,'" + (lastPage?getZhtDigit(hundred):"") + //百位
                                "' AS b_hundred,'" + (lastPage?getZhtDigit(ten):"") + //十位
                                "' AS b_ten,'" + (lastPage?getZhtDigit(yuan):"") + //個位
                                "' AS b_yuan,'" + oddment +
                                "' AS b_oddment,'" + (!moreThanOnePage? "" : lastPage?"轉呈上頁":"轉呈下頁") +
                                "' AS c_tab,'" + year +
                                "' AS c_yy,'" + month +
                                "' AS c_mm,'" + day +
                                "' AS c_dd,'" + taxInvNo +
                                "' AS c_tax_inv_no,'" + custName +
                                "' AS c_cust_name,'" + taxRefNo +
                                "' AS c_tax_ref_no,'" + address +
                                "' AS c_address,'" + address1 +
                                "' AS c_address1,'" + address2 +
                                "' AS c_address2,'" + address3 +
                                "' AS c_address3,'" + address4 +
                                "' AS c_address4,'" + shopName +
                                "' AS c_shop_name, '" + shopRemark +
                                "' AS c_shop_remark, '" + shopTaxRegNo +
                                "' AS c_shop_tax_reg_no, '" + hkYear +
                                "' AS c_hk_yy,'" + hkShopName +
                                "' AS c_hk_shop_name, '" + hkPosmasRemark +
                                "' AS c_hk_posmas_remark, '" + hkOddment +
                                "' AS c_hk_oddment, '" + empId +
                                "' AS c_empId, '" + pmId1 +
                                "' AS c_pmId1, '" + pmId2 +
                                "' AS c_pmId2, '" + pmId3 +
                                "' AS c_pmId3, '" + payRef +
                                "' AS c_payRef, '" + payRef2 +
                                "' AS c_payRef2, '" + payRef3 +
                                "' AS c_payRef3, '" + stkName1 +
                                "' AS c_stk_name_1,'" + stkQty1String +
                                "' AS c_qty_1,'" + netPrice1String +
                                "' AS c_price_1,'" + netAmt1String +
                                "' AS c_amt_1,'" + remark1 +
                                "' AS c_remark_1,'" + hkRemark1 +
                                "' AS c_hk_remark_1,'" + stkName2 +
                                "' AS c_stk_name_2,'" + stkQty2String +
                                "' AS c_qty_2,'" + netPrice2String +
                                "' AS c_price_2,'" + netAmt2String +
                                "' AS c_amt_2,'" + remark2 +
                                "' AS c_remark_2,'" + hkRemark2 +
                                "' AS c_hk_remark_2,'" + stkName3 +
                                "' AS c_stk_name_3,'" + stkQty3String +
                                "' AS c_qty_3,'" + netPrice3String +
                                "' AS c_price_3,'" + netAmt3String +
                                "' AS c_amt_3,'" + remark3 +
                                "' AS c_remark_3,'" + hkRemark3 +
                                "' AS c_hk_remark_3,'" + stkName4 +
                                "' AS c_stk_name_4,'" + stkQty4String +
                                "' AS c_qty_4,'" + netPrice4String +
                                "' AS c_price_4,'" + netAmt4String +
                                "' AS c_amt_4,'" + remark4 +
                                "' AS c_remark_4,'" + hkRemark4 +
                                "' AS c_hk_remark_4,'" + stkName5 +
                                "' AS c_stk_name_5,'" + stkQty5String +
                                "' AS c_qty_5,'" + netPrice5String +
                                "' AS c_price_5,'" + netAmt5String +
                                "' AS c_amt_5,'" + remark5 +
                                "' AS c_remark_5,'" + hkRemark5 +
                                "' AS c_hk_remark_5,'" + stkName6 +
                                "' AS c_stk_name_6,'" + stkQty6String +
                                "' AS c_qty_6,'" + netPrice6String +
                                "' AS c_price_6,'" + netAmt6String +
                                "' AS c_amt_6,'" + remark6 +
                                "' AS c_remark_6,'" + hkRemark6 +
                                "' AS c_hk_remark_6,'" + (lastPage?(totalAmt.compareTo(BigDecimal.ZERO)==0?"":totalAmt.intValue()):"") + 
                                "' AS c_total_amt,'" + (lastPage?(totalTax.compareTo(BigDecimal.ZERO)==0?"":totalTax.intValue()):"") + 
                                "' AS c_tax_total,'" + (lastPage?(grandTotal.compareTo(BigDecimal.ZERO)==0?"":grandTotal.intValue()):"") + 
                                "' AS c_grand_total,'" + (lastPage?getZhtDigit(tenMillion):"") + //千萬位
                                "' AS c_thousand_before,'" + (lastPage?getZhtDigit(million):"") + //百萬位
                                "' AS c_hundred_before,'" + (lastPage?getZhtDigit(hundredThousand):"") + //十萬位
                                "' AS c_ten_before,'" + (lastPage?getZhtDigit(tenThousand):"") + //萬位
                                "' AS c_ten_thousand,'" + (lastPage?getZhtDigit(thousand):"") + //千位
                                "' AS c_thousand,'" + (lastPage?getZhtDigit(hundred):"") + //百位
                                "' AS c_hundred,'" + (lastPage?getZhtDigit(ten):"") + //十位
                                "' AS c_ten,'" + (lastPage?getZhtDigit(yuan):"") + //個位
                                "' AS c_yuan,'" + oddment +
                                "' AS c_oddment " +
                                " FROM POSMAS WHERE DOC_ID = '"+docId.replaceAll("'", "''")+"'";
                        if(sql.equals("")){
                            sql = sqlChild;
                        } else {
                            sql = sql + " UNION ALL " + sqlChild;
                        } 
                        printTime++;
                        count = 0; //每頁只能印六行
                        stkName1 = "";
                        stkQty1 = BigDecimal.ZERO;
                        netPrice1 = BigDecimal.ZERO; 
                        netAmt1 = BigDecimal.ZERO;
                        remark1 = ""; 
                        stkName2 = "";
                        stkQty2 = BigDecimal.ZERO;
                        netPrice2 = BigDecimal.ZERO; 
                        netAmt2 = BigDecimal.ZERO;
                        remark2 = ""; 
                        stkName3 = "";
                        stkQty3 = BigDecimal.ZERO;
                        netPrice3 = BigDecimal.ZERO; 
                        netAmt3 = BigDecimal.ZERO;
                        remark3 = ""; 
                        stkName4 = "";
                        stkQty4 = BigDecimal.ZERO;
                        netPrice4 = BigDecimal.ZERO; 
                        netAmt4 = BigDecimal.ZERO;
                        remark4 = ""; 
                        stkName5 = "";
                        stkQty5 = BigDecimal.ZERO;
                        netPrice5 = BigDecimal.ZERO; 
                        netAmt5 = BigDecimal.ZERO;
                        remark5 = ""; 
                        stkName6 = "";
                        stkQty6 = BigDecimal.ZERO;
                        netPrice6 = BigDecimal.ZERO; 
                        netAmt6 = BigDecimal.ZERO;
                        remark6 = ""; 
                    }
                }
                System.out.println("sql:"+sql);
                if(sql.equals("")){
                   return null;
                }
                SQLStatement = SQLConnection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                SQLResult = SQLStatement.executeQuery();
                File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
                String modelPath = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
                String jasperPath = modelPath + fileName + ".jasper";
                File jasper = new File(jasperPath);
                if(!jasper.exists()){
                    EpMsg msg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN",EpbPosLogicEx.class.getSimpleName(),"MSG_ID_1","The file is not exists:", null);
                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + jasperPath, msg.getMsgTitle() + jasperPath);
                    return null;
                }
                String jrxmlPath = modelPath + fileName + ".jrxml";
                File xml = new File(jrxmlPath);
                if(!xml.exists()){
                    EpMsg msg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN",EpbPosLogicEx.class.getSimpleName(),"MSG_ID_1","The file is not exists:", null);
                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + jrxmlPath, msg.getMsgTitle());
                    return null;
                }
                String xmlPath = modelPath + fileName + ".xml";
                File xsl = new File(xmlPath);
                if(!xsl.exists()){
                    EpMsg msg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN",EpbPosLogicEx.class.getSimpleName(),"MSG_ID_1","The file is not exists:", null);
                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + xmlPath, msg.getMsgTitle());
                    return null;
                } 
                EpbJasper.setCompiledJasperFilePath(jasperPath);
                EpbJasper.setXmlJasperFilePath(jrxmlPath);
                EpbJasper.setXmlDatasourceFilePath(xmlPath);
                EpbJasper.setResultSet(SQLResult);
                JRXmlDataSource xmlDataSource = EpbJasper.xmlJasperDataSource(SQLResult, xmlPath);
                return xmlDataSource;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return null; 
            } finally { 
                release(SQLResult);
                release(SQLStatement);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null; 
        }
    }
}
