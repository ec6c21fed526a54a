package com.bririren.app.xpos.util;

import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class EpbPosLogic {

  public EpbPosSetting epbPosSetting;
  public EpbPosMas epbPosMas;
  public EpbPosLine epbPosLine;
  public List<EpbPosLine> epbPosLineList;
  private final static BigDecimal MINUSONE = new BigDecimal("-1");
  private final static BigDecimal ZERO = new BigDecimal("0");
  private final static BigDecimal HUNDRED = new BigDecimal("100");

  /**
   * Change the quantity of one line or of all lines, then reprice them
   *
   * @param isAll true to change every line
   * @param Qty the new quantity
   * @param index the line to change when not all lines are changed
   * @return true success / false fail
   */
  public boolean changeQty(Boolean isAll, BigDecimal Qty, int index) {
    try {
      int RowCount = epbPosLineList.size();

      if (RowCount <= 0) {
        return false;
      }

      if(!EpbPosLogicEx.checkChangeQty(isAll,Qty,index)){
        return false;
      }

      if (isAll) {
        for (int i = 0; i < RowCount; i++) {
          getPosLine(i);

          epbPosLine.structEpbPosLine.stkQty = Qty;
          {
            epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

            if ("X".equals(epbPosLine.structEpbPosLine.lineType) && "Y".equals(epbPosLine.structEpbPosLine.refFlg3)) {
              epbPosLine.structEpbPosLine.listPrice = BigDecimal.ZERO;
              epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
              epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
              epbPosLine.structEpbPosLine.netPrice = BigDecimal.ZERO;
              epbPosLine.structEpbPosLine.stkQty = Qty.abs().multiply(MINUSONE);
            } else if ("X".equals(epbPosLine.structEpbPosLine.lineType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher)) {
              epbPosLine.structEpbPosLine.listPrice = Qty.abs().multiply(MINUSONE);
              epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
              epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
              epbPosLine.structEpbPosLine.netPrice = Qty.abs().multiply(MINUSONE);
              epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
            } else if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
              epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getVipRedeemRatio(epbPosSetting.orgId, epbPosMas.vipClassId, epbPosSetting.appSettingRedeemRatio,Qty);
              epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.listPrice;
              epbPosLine.structEpbPosLine.stkQty = Qty.abs().multiply(MINUSONE);
            } else {
              if ("A".equals(epbPosMas.transType) && epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0) {
                epbPosLine.structEpbPosLine.transType = "E";
              } else if ("A".equals(epbPosMas.transType) && epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) >= 0 && "E".equals(epbPosLine.structEpbPosLine.transType)) {
                epbPosLine.structEpbPosLine.transType = "A";
              }
              {

                if ("N".equals(epbPosLine.structEpbPosLine.discType)) {
                  Map<String, Object> hashMap = EpbPosLogicEx.getStkInfo(
                          EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                  );
                  if (hashMap != null) {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = hashMap.get("VIP_DISC_FLG") == null ? "N" : hashMap.get("VIP_DISC_FLG").toString();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = hashMap.get("HEAD_DISC_FLG") == null ? "N" : hashMap.get("HEAD_DISC_FLG").toString();
                  } else {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                  }

                  String retailPriceCurr = null;
                  BigDecimal retailPriceCurrRate = null;
                  if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCont.equals("Y") && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {
                    retailPriceCurr = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                    retailPriceCurrRate = EpbCommonQueryUtility.getRetailPosCurrRate(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            retailPriceCurr,
                            EpbPosLogicEx.getDocDate()
                    );

                  } else {
                    retailPriceCurr = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                    retailPriceCurrRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                  }

                  SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                          epbPosSetting.orgId, epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosMas.transType,
                          false, EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID,
                          "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate : EpbPosLogicEx.getDocDate(),
                          EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, retailPriceCurr, retailPriceCurrRate,
                          epbPosLine.structEpbPosLine.lineType, epbPosLine.structEpbPosLine.stkId,
                          epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2,
                          epbPosLine.structEpbPosLine.stkattr3, epbPosLine.structEpbPosLine.stkattr4,
                          epbPosLine.structEpbPosLine.stkattr5, epbPosLine.structEpbPosLine.stkQty.abs(),
                          BigDecimal.ONE, epbPosLine.structEpbPosLine.stkQty.abs()
                  );

                  BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice();
                  BigDecimal listPrice = (sellingPriceBean.getListPrice() == null || BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) == 0) ? netPrice : sellingPriceBean.getListPrice();

                  if (retailPriceCurr.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.currId)) {
                    epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(listPrice);
                    epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(netPrice);
                    epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                  } else {
                    epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            listPrice.multiply(retailPriceCurrRate)
                    ));

                    epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            netPrice.multiply(retailPriceCurrRate)
                    ));

                    epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(retailPriceCurrRate)
                    ));
                  }

                  if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                    epbPosLine.structEpbPosLine.discNum = sellingPriceBean.getDiscNum();
                    epbPosLine.structEpbPosLine.discChr = sellingPriceBean.getDiscChr();
                  }
                  else {
                    epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(epbPosLine.structEpbPosLine.listPrice, epbPosLine.structEpbPosLine.netPrice);
                    epbPosLine.structEpbPosLine.discChr = epbPosLine.structEpbPosLine.discNum + "%";
                  }

                  epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
                  epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                  epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                  epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                  epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                  epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                  epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                  epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
                  epbPosLine.structEpbPosLine.pbListPrice = sellingPriceBean.getListPrice();
                  epbPosLine.structEpbPosLine.pbNetPrice = sellingPriceBean.getNetPrice();
                  epbPosLine.structEpbPosLine.pbPriceQty = epbPosLine.structEpbPosLine.stkQty.abs();

                  epbPosLine.structEpbPosLine.headFlg = "Y".equals(epbPosLine.structEpbPosLine.headFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookHeadFlg) ? "Y" : "N";
                  epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(epbPosLine.structEpbPosLine.vipDiscFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg) ? "Y" : "N";
                  epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookPtsFlg) ? "Y" : "N";
                  if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)
                          && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)
                          && (!"Y".equals(epbPosSetting.appSettingSalepbmc) || epbPosLine.structEpbPosLine.pbMcId == null || "".equals(epbPosLine.structEpbPosLine.pbMcId))
                          && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)
                          && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID)
                          && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(HUNDRED) != 0
                          && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(ZERO) != 0
                          && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)
                          && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                          && !"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                          && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                          && !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                  ) {
                    BigDecimal discPriceByVip = EpbPosLogicEx.getNetPriceByDiscPercentage(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice,EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc);
                    if(discPriceByVip.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) < 0){
                      EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                      EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc + "%";
                      EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = discPriceByVip;
                    }
                  }

                }
              }

            }
          }
          epbPosLine.calDocumentLineTotal();
          epbPosLine.calDocumentLineTotalAfterDisc();


        }
      } else {

        getPosLine(index);

        epbPosLine.structEpbPosLine.stkQty = Qty;
        {
          epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
          if ("X".equals(epbPosLine.structEpbPosLine.lineType) && "Y".equals(epbPosLine.structEpbPosLine.refFlg3)) {
            epbPosLine.structEpbPosLine.listPrice = BigDecimal.ZERO;
            epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
            epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            epbPosLine.structEpbPosLine.netPrice = BigDecimal.ZERO;
            epbPosLine.structEpbPosLine.stkQty = Qty.abs().multiply(MINUSONE);
          } else if ("X".equals(epbPosLine.structEpbPosLine.lineType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher)) {
            epbPosLine.structEpbPosLine.listPrice = Qty.abs().multiply(MINUSONE);
            epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
            epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            epbPosLine.structEpbPosLine.netPrice = Qty.abs().multiply(MINUSONE);
            epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
          } else if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
            epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getVipRedeemRatio(epbPosSetting.orgId, epbPosMas.vipClassId, epbPosSetting.appSettingRedeemRatio,Qty);
            epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.listPrice;
            epbPosLine.structEpbPosLine.stkQty = Qty.abs().multiply(MINUSONE);
          } else {
            if ("A".equals(epbPosMas.transType) && epbPosLine.structEpbPosLine.stkQty.compareTo(ZERO) < 0) {
              epbPosLine.structEpbPosLine.transType = "E";
            } else if ("A".equals(epbPosMas.transType) && epbPosLine.structEpbPosLine.stkQty.compareTo(ZERO) >= 0 && "E".equals(epbPosLine.structEpbPosLine.transType)) {
              epbPosLine.structEpbPosLine.transType = "A";
            }
            {

              if ("N".equals(epbPosLine.structEpbPosLine.discType)) {
                Map<String, Object> hashMap = EpbPosLogicEx.getStkInfo(
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                );
                if (hashMap != null) {
                  EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = hashMap.get("VIP_DISC_FLG") == null ? "N" : hashMap.get("VIP_DISC_FLG").toString();
                  EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = hashMap.get("HEAD_DISC_FLG") == null ? "N" : hashMap.get("HEAD_DISC_FLG").toString();
                } else {
                  EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                  EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                }

                String retailPriceCurr = null;
                BigDecimal retailPriceCurrRate = null;
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {
                  retailPriceCurr = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                  retailPriceCurrRate = EpbCommonQueryUtility.getRetailPosCurrRate(
                          EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                          retailPriceCurr,
                          EpbPosLogicEx.getDocDate()
                  );

                } else {
                  retailPriceCurr = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                  retailPriceCurrRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                }

                SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                        epbPosSetting.orgId, epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosMas.transType,
                        false, EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID,
                        "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate : EpbPosLogicEx.getDocDate(),
                        EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, retailPriceCurr, retailPriceCurrRate,
                        epbPosLine.structEpbPosLine.lineType, epbPosLine.structEpbPosLine.stkId,
                        epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2,
                        epbPosLine.structEpbPosLine.stkattr3, epbPosLine.structEpbPosLine.stkattr4,
                        epbPosLine.structEpbPosLine.stkattr5, epbPosLine.structEpbPosLine.stkQty.abs(),
                        BigDecimal.ONE, epbPosLine.structEpbPosLine.stkQty.abs()
                );

                BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice();
                BigDecimal listPrice = (sellingPriceBean.getListPrice() == null || BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) == 0) ? netPrice : sellingPriceBean.getListPrice();

                if (retailPriceCurr.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.currId)) {
                  epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(listPrice);
                  epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(netPrice);
                  epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                } else {
                  epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                          EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                          listPrice.multiply(retailPriceCurrRate)
                  ));

                  epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                          EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                          netPrice.multiply(retailPriceCurrRate)
                  ));

                  epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                          EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                          (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(retailPriceCurrRate)
                  ));
                }

                if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                  epbPosLine.structEpbPosLine.discNum = sellingPriceBean.getDiscNum();
                  epbPosLine.structEpbPosLine.discChr = sellingPriceBean.getDiscChr();
                }
                else {
                  epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(epbPosLine.structEpbPosLine.listPrice, epbPosLine.structEpbPosLine.netPrice);
                  epbPosLine.structEpbPosLine.discChr = epbPosLine.structEpbPosLine.discNum + "%";
                }

                epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
                epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
                epbPosLine.structEpbPosLine.pbListPrice = sellingPriceBean.getListPrice();
                epbPosLine.structEpbPosLine.pbNetPrice = sellingPriceBean.getNetPrice();
                epbPosLine.structEpbPosLine.pbPriceQty = epbPosLine.structEpbPosLine.stkQty.abs();

                epbPosLine.structEpbPosLine.headFlg = "Y".equals(epbPosLine.structEpbPosLine.headFlg)  && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookHeadFlg) ? "Y" : "N";
                epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(epbPosLine.structEpbPosLine.vipDiscFlg ) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg) ? "Y" : "N";
                epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookPtsFlg) ? "Y" : "N";
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)
                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)
                        && (!"Y".equals(epbPosSetting.appSettingSalepbmc) || epbPosLine.structEpbPosLine.pbMcId == null || "".equals(epbPosLine.structEpbPosLine.pbMcId))
                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)
                        && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID)
                        && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("100")) != 0
                        && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("0")) != 0
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)
                        && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && !"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                ) {
                  BigDecimal discPriceByVip = EpbPosLogicEx.getNetPriceByDiscPercentage(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice,EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc);
                  if(discPriceByVip.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) < 0){
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc + "%";
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = discPriceByVip;
                  }
                }

              }
            }
          }
        }
        epbPosLine.calDocumentLineTotal();
        epbPosLine.calDocumentLineTotalAfterDisc();
      }

      if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
        EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
      }

      if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
        epbPosMas.calCamStatus = "A";
      } else {
        EpbPosCampaignUtl.runCampaign();
      }

      calDocumentMasTotal();

      return true;

    } catch (Exception e) {
      return false;
    }
  }

}
