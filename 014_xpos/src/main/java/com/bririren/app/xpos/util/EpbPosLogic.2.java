package com.bririren.app.xpos.util;

import com.bririren.app.xpos.ui.PosBusinessControlEmpPwdDialog;
import com.bririren.app.xpos.ui.PosCashVoucherBuyDialog;
import com.bririren.app.xpos.ui.PosChangePriceDialog;
import com.bririren.app.xpos.ui.PosChangeQtyDialog;
import com.bririren.app.xpos.ui.PosKeyinDialog;
import com.bririren.app.xpos.ui.PosSerialNoDialog;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public EpbPosPlu epbPosPlu;
    public List<EpbPosLine> epbPosLineList;
    
    private static final BigDecimal MINUSONE = new BigDecimal("-1");
    private static final BigDecimal ZERO = new BigDecimal("0");
    private static final BigDecimal HUNDRED = new BigDecimal("100");
    
    public void addPlu(boolean isGinput) {
        String srnId = "";
        String batchId1 = "";
        String batchId2 = "";
        String batchId3 = "";
        String batchId4 = "";
        String ref2 = "";
        String ref4 = "";
        String alternateDeviceId = "";
        String partNumber = "";
        String purchaseMode = "";
        String productDescription = "";
        String coverageEndDate = "";

        Date createDate = new Date();
        
        BigDecimal ppcardListPrice = BigDecimal.ZERO;
        String ppcardDiscChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
        BigDecimal ppcardDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        BigDecimal ppcardNetPrice = BigDecimal.ZERO;
        boolean isFindPpcardTransiction = false;
        
        String unicode = "";
        
        
        if (epbPosPlu.pluId != null && !"".equals(epbPosPlu.pluId)) {
            // check Ppcard
            if(EpbPosLogicEx.isPrepaidCard(epbPosPlu.lineType, epbPosPlu.refFlg4)){
                
                if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardVipID == null){
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardVipID = BusinessUtility.getAppSetting("POSN", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "PPCARDVIPID");
                }
                
                if((("A".equals(this.epbPosMas.transType)) || ("G".equals(this.epbPosMas.transType)))
                    && (this.epbPosMas.vipID != null && this.epbPosMas.vipID.length() != 0)
                    && ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardVipID))
                    && (epbPosPlu.listPrice.compareTo(ZERO) > 0 && epbPosPlu.netPrice.compareTo(ZERO) > 0)
                ){
                    ref4 = this.epbPosMas.vipID;
                    
                    ppcardNetPrice = epbPosPlu.netPrice;
                    ppcardListPrice = epbPosPlu.listPrice;
                    ppcardDiscChr = epbPosPlu.discChr;
                    ppcardDiscNum = epbPosPlu.discNum;
                }
                
                if(ref4 == null || "".equals(ref4)){
                    epbPosPlu.pluId = "";
                    return;
                }
            } else if (("A".equals(this.epbPosMas.transType) || "H".equals(this.epbPosMas.transType) || "E".equals(this.epbPosMas.transType)) &&
                    "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPopupBatchCont) && 
                    ("Y".equals(epbPosPlu.srnContFlg) || "Y".equals(epbPosPlu.batch1ContFlg) || "Y".equals(epbPosPlu.batch2ContFlg) || "Y".equals(epbPosPlu.batch3ContFlg) || "Y".equals(epbPosPlu.batch4ContFlg) || "Y".equals(epbPosPlu.refFlg4))) {
                PosSerialNoDialog dialog = new PosSerialNoDialog();
                dialog.srnContFlg = epbPosPlu.srnContFlg;
                dialog.batch1ContFlg = epbPosPlu.batch1ContFlg;
                dialog.batch2ContFlg = epbPosPlu.batch2ContFlg;
                dialog.batch3ContFlg = epbPosPlu.batch3ContFlg;
                dialog.batch4ContFlg = epbPosPlu.batch4ContFlg;
                dialog.refFlg4 = epbPosPlu.refFlg4;
                dialog.lineType = epbPosPlu.lineType;
                dialog.stkNameTextField.setText(epbPosPlu.name);
                if (!"Y".equals(epbPosPlu.srnContFlg)) dialog.serialNoTextField.setEnabled(false);
                else dialog.serialNoTextField.requestFocusInWindow();
                if (!"Y".equals(epbPosPlu.batch1ContFlg)) dialog.batchId1TextField.setEnabled(false);
                else dialog.batchId1TextField.requestFocusInWindow();
                if (!"Y".equals(epbPosPlu.batch2ContFlg)) dialog.batchId2TextField.setEnabled(false);
                else dialog.batchId2TextField.requestFocusInWindow();
                if (!"Y".equals(epbPosPlu.batch3ContFlg)) dialog.batchId3TextField.setEnabled(false);
                else dialog.batchId3TextField.requestFocusInWindow();
                if (!"Y".equals(epbPosPlu.batch4ContFlg)) dialog.batchId4TextField.setEnabled(false);
                else dialog.batchId4TextField.requestFocusInWindow();
                if (!"Y".equals(epbPosPlu.refFlg4)) dialog.batchNoTextField.setEnabled(false);
                else dialog.batchNoTextField.requestFocusInWindow();
                dialog.setVisible(true);
                if (dialog.success) {
                    srnId = dialog.srnId;
                    batchId1 = dialog.batchId1;
                    batchId2 = dialog.batchId2;
                    batchId3 = dialog.batchId3;
                    batchId4 = dialog.batchId4;
                    ref4 = dialog.ref4;
                    // get stk name
                    epbPosPlu.name = (dialog.stkNameTextField.getName() != null && dialog.stkNameTextField.getName().length() != 0) ? dialog.stkNameTextField.getName() : epbPosPlu.name;
                }
                if ("Y".equals(epbPosPlu.srnContFlg) && (srnId == null || "".equals(srnId))) {
                    epbPosPlu.pluId = "";
                    return;
                }
                if ("Y".equals(epbPosPlu.batch1ContFlg) && (batchId1 == null || "".equals(batchId1))) {
                    epbPosPlu.pluId = "";
                    return;
                }
                if ("Y".equals(epbPosPlu.batch2ContFlg) && (batchId2 == null || "".equals(batchId2))) {
                    epbPosPlu.pluId = "";
                    return;
                }
                if ("Y".equals(epbPosPlu.batch3ContFlg) && (batchId3 == null || "".equals(batchId3))) {
                    epbPosPlu.pluId = "";
                    return;
                }
                if ("Y".equals(epbPosPlu.batch4ContFlg) && (batchId4 == null || "".equals(batchId4))) {
                    epbPosPlu.pluId = "";
                    return;
                }
                if ("Y".equals(epbPosPlu.refFlg4) && (ref4 == null || "".equals(ref4))) {
                    epbPosPlu.pluId = "";
                    return;
                }
            } else if ("Y".equals(epbPosPlu.refFlg2) && "A".equals(this.epbPosMas.transType) && "N".equals(epbPosPlu.lineType)) {
                PosCashVoucherBuyDialog dialog = new PosCashVoucherBuyDialog();
                dialog.refFlg2 = epbPosPlu.refFlg2;
                dialog.lineType = epbPosPlu.lineType;
                dialog.buyAmt = epbPosPlu.netPrice;
                dialog.setPayAmt(epbPosPlu.netPrice);
                dialog.setVisible(true);
                if (dialog.success) {
                    if(dialog.buyAmt.compareTo(MINUSONE) > 0){
                        ref2 = dialog.ref2;
                        
                        isFindPpcardTransiction = true;
                        
                        ppcardNetPrice = dialog.buyAmt;
                        
                        if(epbPosPlu.listPrice.compareTo(BigDecimal.ZERO) <= 0){
                            ppcardListPrice = dialog.buyAmt;

                            ppcardDiscChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                            ppcardDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                        }
                        else{
                            ppcardListPrice =  epbPosPlu.listPrice;
                            ppcardDiscNum = Calculator.getDiscNum(ppcardListPrice, ppcardNetPrice);
                            ppcardDiscChr = ppcardDiscNum + "%";
                        }
                    }
                    
                }
                if (ref2 == null || "".equals(ref2)) {
                    epbPosPlu.pluId = "";
                    return;
                }
            } else if("Y".equals(epbPosPlu.raeFlg) && ("N".equals(epbPosPlu.lineType) || "S".equals(epbPosPlu.lineType))){
                    // do skip
            } else if ("Y".equals(epbPosPlu.unicodeFlg+"") && "A".equals(this.epbPosMas.transType)){
                    PosKeyinDialog dialog = new PosKeyinDialog();

                    dialog.setTitle("Key in unicode");
                    dialog.setType("B");
                    dialog.setStkId(epbPosPlu.stkId);

                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);

                    if (dialog.isCancelled()) {
                       return;
                    }
                    unicode = dialog.getKeyIn();
            }
        }
        
        String approveChargeDiscEmpId = "";
        if (!"Y".equals(epbPosSetting.appSettingPromptZorePrice) && epbPosPlu.listPrice.compareTo(BigDecimal.ZERO) == 0 && "S".equals(epbPosLine.structEpbPosLine.lineType)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont)) {
                PosBusinessControlEmpPwdDialog chgPriceDialog = new PosBusinessControlEmpPwdDialog();
                chgPriceDialog.setTitle("Business Control on change price or change discount");
                chgPriceDialog.setVisible(true);
                if (chgPriceDialog.success) {
                    approveChargeDiscEmpId = chgPriceDialog.getEmpId();
                } else return;
            }
        }
        
        
        addPosLine();
        
        if ("".equals(epbPosPlu.pluId)) return;
        
        epbPosLine.structEpbPosLine.model = epbPosPlu.model;
        
        epbPosLine.structEpbPosLine.brandId = epbPosPlu.brandId;
        epbPosLine.structEpbPosLine.cat1Id = epbPosPlu.cat1Id;
        epbPosLine.structEpbPosLine.cat2Id = epbPosPlu.cat2Id;
        epbPosLine.structEpbPosLine.cat3Id = epbPosPlu.cat3Id;
        epbPosLine.structEpbPosLine.cat4Id = epbPosPlu.cat4Id;
        epbPosLine.structEpbPosLine.cat5Id = epbPosPlu.cat5Id;
        epbPosLine.structEpbPosLine.cat6Id = epbPosPlu.cat6Id;
        epbPosLine.structEpbPosLine.cat7Id = epbPosPlu.cat7Id;
        epbPosLine.structEpbPosLine.cat8Id = epbPosPlu.cat8Id;
        
        if(isFindPpcardTransiction){
            epbPosLine.structEpbPosLine.listPrice = ppcardListPrice;
            epbPosLine.structEpbPosLine.discChr = ppcardDiscChr;
            epbPosLine.structEpbPosLine.discNum = ppcardDiscNum;
            epbPosLine.structEpbPosLine.netPrice = ppcardNetPrice;

            epbPosLine.structEpbPosLine.minPrice = epbPosPlu.minPrice;
        }
        else{
            epbPosLine.structEpbPosLine.listPrice = epbPosPlu.listPrice;
            epbPosLine.structEpbPosLine.discChr = epbPosPlu.discChr;
            epbPosLine.structEpbPosLine.discNum = epbPosPlu.discNum;
            epbPosLine.structEpbPosLine.netPrice = epbPosPlu.netPrice;

            epbPosLine.structEpbPosLine.minPrice = epbPosPlu.minPrice;
        }
        
        epbPosLine.structEpbPosLine.stkattr1 = epbPosPlu.stkattr1;
        epbPosLine.structEpbPosLine.stkattr1Id = epbPosPlu.stkattr1Id;
        epbPosLine.structEpbPosLine.stkattr2 = epbPosPlu.stkattr2;
        epbPosLine.structEpbPosLine.stkattr2Id = epbPosPlu.stkattr2Id;
        epbPosLine.structEpbPosLine.stkattr3 = epbPosPlu.stkattr3;
        epbPosLine.structEpbPosLine.stkattr3Id = epbPosPlu.stkattr3Id;
        epbPosLine.structEpbPosLine.stkattr4 = epbPosPlu.stkattr4;
        epbPosLine.structEpbPosLine.stkattr4Id = epbPosPlu.stkattr4Id;
        epbPosLine.structEpbPosLine.stkattr5 = epbPosPlu.stkattr5;
        epbPosLine.structEpbPosLine.stkattr5Id = epbPosPlu.stkattr5Id;

        //HANDLE COUPON
        if ("C".equals(epbPosPlu.lineType)
                && "Y".equals(epbPosPlu.refFlg3)) {
            epbPosLine.structEpbPosLine.lineType = "X";
            epbPosLine.structEpbPosLine.refFlg3 = "Y";
            epbPosLine.structEpbPosLine.listPrice = BigDecimal.ZERO;
            epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
            epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            epbPosLine.structEpbPosLine.netPrice = BigDecimal.ZERO;
            epbPosLine.structEpbPosLine.minPrice = BigDecimal.ZERO;
        } else {
            epbPosLine.structEpbPosLine.lineType = epbPosPlu.lineType;
        }
        
        if(EpbPosLogicEx.isPrepaidCard(epbPosPlu.lineType, epbPosPlu.refFlg4)){
            EpbPosLogicEx.getPpcardCrossOrg();
            String issuedOrgId = this.epbPosSetting.orgId;
            
            if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardCrossOrg) 
                && (EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg != null && EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg.trim().length() != 0)){
                issuedOrgId = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg;
            }

            StkmasOrg stkmasOrg = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(
                    StkmasOrg.class, 
                    "SELECT * FROM STKMAS_ORG WHERE STK_ID = ? "
                    +            "AND ORG_ID = ?",
                    Arrays.asList(epbPosPlu.stkId, issuedOrgId));

            if(stkmasOrg != null){
                    epbPosLine.structEpbPosLine.taxId = stkmasOrg.getOutputTaxId();
                    BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(issuedOrgId, epbPosLine.structEpbPosLine.taxId, new java.util.Date());
                    epbPosLine.structEpbPosLine.taxRate = taxRate;
            }

            if(epbPosLine.structEpbPosLine.taxId == null || epbPosLine.structEpbPosLine.taxId.length() == 0){
                epbPosLine.structEpbPosLine.taxId = epbPosPlu.taxId;
                epbPosLine.structEpbPosLine.taxRate = epbPosPlu.taxRate;
            }
        }else{
            epbPosLine.structEpbPosLine.taxId = epbPosPlu.taxId;
            epbPosLine.structEpbPosLine.taxRate = epbPosPlu.taxRate;
        }        
        epbPosLine.structEpbPosLine.vipPointCoef = epbPosPlu.vipPointCoef;
        epbPosLine.structEpbPosLine.vipDiscFlg = epbPosPlu.vipDiscFlg;
        epbPosLine.structEpbPosLine.headFlg = epbPosPlu.headDiscFlg;
        epbPosLine.structEpbPosLine.pbMcId = epbPosPlu.pbMcId;
        epbPosLine.structEpbPosLine.pbPriceBookCode = epbPosPlu.pbPriceBookCode;
        epbPosLine.structEpbPosLine.pbPriceBookLocId = epbPosPlu.pbPriceBookLocId;
        epbPosLine.structEpbPosLine.pbPriceBookDocId = epbPosPlu.pbPriceBookDocId;
        epbPosLine.structEpbPosLine.pbPriceBookRecKey = epbPosPlu.pbPriceBookRecKey;
        epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = epbPosPlu.pbPriceBookHeadFlg;
        epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = epbPosPlu.pbPriceBookPtsFlg;
        epbPosLine.structEpbPosLine.pbListPrice = epbPosPlu.pbListPrice;
        epbPosLine.structEpbPosLine.pbNetPrice = epbPosPlu.pbNetPrice;
        epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg=epbPosPlu.pbPriceBookVipDiscFlg;
        epbPosLine.structEpbPosLine.pbPriceQty = BigDecimal.ONE;
        epbPosLine.structEpbPosLine.headFlg = "Y".equals(epbPosLine.structEpbPosLine.headFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookHeadFlg) ? 
            "Y" : "N";
        epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(epbPosLine.structEpbPosLine.vipDiscFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg) ? 
            "Y" : "N";
        epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookPtsFlg) ? 
            "Y" : "N";
        epbPosLine.structEpbPosLine.raeFlg = epbPosPlu.raeFlg;
        // add discType to line
        epbPosLine.structEpbPosLine.discType = epbPosPlu.discType;
        
        epbPosLine.structEpbPosLine.passCode = epbPosPlu.passCode;
        epbPosLine.structEpbPosLine.unicodeFlg = epbPosPlu.unicodeFlg;
        
        if (isGinput && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)
            && (!"Y".equals(epbPosSetting.appSettingSalepbmc)
                || ((epbPosLine.structEpbPosLine.pbMcId == null || "".equals(epbPosLine.structEpbPosLine.pbMcId))))
            ){

            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) 
                && !((EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID).equals("")) 
                && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(HUNDRED) != 0 
                && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(ZERO) != 0
                && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals("")) 
                && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                && !"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) 
                && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) 
                && !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                ) {

                //calculate the newDiscount
                BigDecimal vipNetPrice = EpbPosLogicEx.getNetPriceByDiscPercentage(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc);

                // apply the VIP discount only when it gives a lower net price
                if(vipNetPrice.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) < 0){

                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc + "%";
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = vipNetPrice;
                }
            }

        }        
        
        if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            epbPosLine.structEpbPosLine.cashCarryFlg = new Character('N');
        } else {
            epbPosLine.structEpbPosLine.cashCarryFlg = new Character('Y');
        }
        epbPosLine.structEpbPosLine.transType = epbPosMas.transType;
        
        if ("Y".equals(epbPosPlu.srnContFlg)) epbPosLine.structEpbPosLine.srnId = srnId;
        if ("Y".equals(epbPosPlu.batch1ContFlg)) epbPosLine.structEpbPosLine.batchId1 = batchId1;
        if ("Y".equals(epbPosPlu.batch2ContFlg)) epbPosLine.structEpbPosLine.batchId2 = batchId2;
        if ("Y".equals(epbPosPlu.batch3ContFlg)) epbPosLine.structEpbPosLine.batchId3 = batchId3;
        if ("Y".equals(epbPosPlu.batch4ContFlg)) epbPosLine.structEpbPosLine.batchId4 = batchId4;
        if ("Y".equals(epbPosPlu.refFlg4)) epbPosLine.structEpbPosLine.ref4 = ref4;
        if ("Y".equals(epbPosPlu.refFlg2)) epbPosLine.structEpbPosLine.ref2 = ref2;
        
        if("Y".equals(epbPosPlu.raeFlg) && "N".equals(epbPosPlu.lineType) || "S".equals(epbPosPlu.lineType)) {
            epbPosLine.structEpbPosLine.srnId = srnId;

            epbPosLine.structEpbPosLine.alternateDeviceId = alternateDeviceId;
            epbPosLine.structEpbPosLine.partNumber = partNumber;
            epbPosLine.structEpbPosLine.purchaseMode = purchaseMode;
            epbPosLine.structEpbPosLine.productDescription = productDescription;
            epbPosLine.structEpbPosLine.coverageEndDate = coverageEndDate;
        }
        
        if("Y".equals(epbPosPlu.unicodeFlg+"")){
            if(unicode != null && unicode.trim().length() != 0) epbPosLine.structEpbPosLine.srnId = unicode; 
        }
        if("X".equals(epbPosPlu.lineType) && (epbPosPlu.passCode != null && epbPosPlu.passCode.length() != 0)){
            epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
            epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.listPrice.multiply(MINUSONE);
            epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.netPrice.multiply(MINUSONE);
        }
        
        //sv sell
        if("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
            if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvSell)){
                if(epbPosPlu.svId != null && epbPosPlu.svId.length() != 0){
                    
                    if(new Character('A').equals(epbPosPlu.svStatusFlg)){
                        epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                        epbPosLine.structEpbPosLine.ref2 = "active";
                    }else if(new Character('B').equals(epbPosPlu.svStatusFlg)){
                        epbPosLine.structEpbPosLine.stkQty = MINUSONE;
                        epbPosLine.structEpbPosLine.ref2 = "issue";
                    }
                    
                    epbPosLine.structEpbPosLine.listPrice = epbPosPlu.svAmt;
                    epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                    epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                    epbPosLine.structEpbPosLine.netPrice = epbPosPlu.svAmt;
                    
                    epbPosLine.structEpbPosLine.model = epbPosPlu.svId;
                    epbPosLine.structEpbPosLine.ref1 = epbPosPlu.svId;
                    
                    epbPosLine.structEpbPosLine.discType = epbPosPlu.discType;
                }
            }else if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColSellCont)){
                if(epbPosPlu.stkId != null && 
                (epbPosPlu.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkId) ||
                 epbPosPlu.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkIdRedeem))){
                    if(epbPosPlu.svId != null && epbPosPlu.svId.length() != 0){
                        if(new Character('A').equals(epbPosPlu.svStatusFlg)){
                            epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                            epbPosLine.structEpbPosLine.ref2 = "active";
                        }else if(new Character('B').equals(epbPosPlu.svStatusFlg)){
                            epbPosLine.structEpbPosLine.stkQty = MINUSONE;
                            epbPosLine.structEpbPosLine.ref2 = "issue";
                        }
                        
                        epbPosLine.structEpbPosLine.listPrice = epbPosPlu.svAmt;
                        epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                        epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                        epbPosLine.structEpbPosLine.netPrice = epbPosPlu.svAmt;
                        
                        epbPosLine.structEpbPosLine.model = epbPosPlu.svId;
                        epbPosLine.structEpbPosLine.ref1 = epbPosPlu.svId;
                        
                        epbPosLine.structEpbPosLine.discType = epbPosPlu.discType;
                    }
                }
            }
        }
        
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriListPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriDiscNum = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
        epbPosLine.calDocumentLineTotal();
        epbPosLine.calDocumentLineTotalAfterDisc();
        addPosLineToList();

        if (epbPosLineList.size() == 1) epbPosMas.createDate = createDate;
        
        // ask for the quantity of an X line without pass code that is not a coupon voucher
        if ((!"X".equals(epbPosPlu.lineType) || epbPosPlu.passCode == null || epbPosPlu.passCode.length() == 0)
                && "X".equals(epbPosPlu.lineType) && !"Y".equals(epbPosPlu.refFlg3)) {
            PosChangeQtyDialog dialog = new PosChangeQtyDialog("A", "");
            dialog.applyAllCheckBox.setEnabled(false);
            dialog.setVisible(true);
            if (dialog.success) {
                epbPosLine.structEpbPosLine.stkQty = new BigDecimal("0");
                int index;
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine)) index = 0;
                else index = EpbPosGlobal.epbPoslogic.epbPosLineList.size() -1;
                boolean isChangeOk = EpbPosGlobal.epbPoslogic.changeQty(dialog.applyAll, dialog.qty, index);
                if (!isChangeOk) {
                    EpbPosGlobal.epbPoslogic.deleteLine(false, index);
                }
                return;
            }
        }
        if (!"Y".equals(epbPosSetting.appSettingPromptZorePrice)
            && epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO) == 0
            && !"X".equals(epbPosLine.structEpbPosLine.lineType)) {
            PosChangePriceDialog dialog = new PosChangePriceDialog();
            dialog.pluIdTextField.setText(epbPosPlu.pluId);
            dialog.nameTextField.setText(epbPosPlu.name);
            dialog.setVisible(true);
            if (dialog.success) {
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine)) {
                    EpbPosGlobal.epbPoslogic.changePrice(false, dialog.type, dialog.amount, 0, approveChargeDiscEmpId, "");
                } else 
                    EpbPosGlobal.epbPoslogic.changePrice(false, dialog.type, dialog.amount, EpbPosGlobal.epbPoslogic.epbPosLineList.size() -1, approveChargeDiscEmpId, "");
                return;
            }
        }
        
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.isGinput) return;
        
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
            epbPosMas.calCamStatus = "A";
        } else {
            EpbPosCampaignUtl.runCampaign();
        }

        calDocumentMasTotal();
    }
}
