package com.bririren.app.xpos.util;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

// This file is an excerpt of the EpbPosLogic class. It holds the section that adds, selects
// and stores POS lines and payments, and that triggers the document total calculation.
// Member used here but declared elsewhere in the class:
//   public boolean calDocumentMasTotal(boolean calPoint)
public class EpbPosLogic {

    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public EpbPosPay epbPosPay;
    public EpbPosPlu epbPosPlu;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;

    /**
     * Add num of lines with plu info
     *
     * @param line number of lines to add
     */
    public void addPluMullines(int line) {

        for (int i = 0; i < line; i++) {
            addPosLine();

            epbPosLine.structEpbPosLine.pluId = epbPosPlu.pluId;
            epbPosLine.structEpbPosLine.name = epbPosPlu.name;
            epbPosLine.structEpbPosLine.uomId = epbPosPlu.uomId;
            epbPosLine.structEpbPosLine.listPrice = epbPosPlu.listPrice;
            epbPosLine.structEpbPosLine.netPrice = epbPosPlu.netPrice;

            epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
            epbPosLine.structEpbPosLine.stkId = epbPosPlu.stkId;

            epbPosLine.structEpbPosLine.discNum = BigDecimal.ZERO;

            addPosLineToList();

            //calc line total
            epbPosLine.calDocumentLineTotal();
            epbPosLine.calDocumentLineTotalAfterDisc();
        }

        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
            epbPosMas.calCamStatus = "A";
        } else {
            //run campaign
            EpbPosCampaignUtl.runCampaign();
        }

        calDocumentMasTotal();
    }

    public void getPosLine(int index) {
        try {
            epbPosLine = epbPosLineList.get(index);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex); 
            EpbSimpleMessenger.showSimpleMessage("Get pos line failed!");
            
        }
    }

    public void addPosLine() {
        addPosLine(false);
    }

    public void addPosLine(boolean isCopy) {
        epbPosLine = new EpbPosLine();

        if (!isCopy) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine != null
                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine.trim().toUpperCase().equals("Y")) {
                epbPosLine.structEpbPosLine.lineNo = 1;

                Iterator i = epbPosLineList.iterator();
                while (i.hasNext()) {
                    EpbPosLine tempPosLine = (EpbPosLine) i.next();

                    tempPosLine.structEpbPosLine.lineNo = tempPosLine.structEpbPosLine.lineNo + 1;

                }
            } else {
                epbPosLine.structEpbPosLine.lineNo = epbPosLineList.size() + 1;
            }
        }
        epbPosLine.structEpbPosLine.recKey = new BigDecimal(-1 * System.currentTimeMillis() - epbPosLineList.size());
    }

    public void addOriPosLine() {
        epbPosLine = new EpbPosLine();

        epbPosLine.structEpbPosLine.lineNo = epbPosLineList.size() + 1;

        epbPosLine.structEpbPosLine.recKey = new BigDecimal(-1 * System.currentTimeMillis() - epbPosLineList.size());
    }

    public void insertPosLineToList(int index) {
        epbPosLineList.add(index, epbPosLine);
    }

    public void addPosLineToList(boolean resort) {
        if (resort && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine != null
                && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine.trim().toUpperCase().equals("Y")) {
            epbPosLineList.add(0, epbPosLine);
        } else {
            epbPosLineList.add(epbPosLine);
        }
    }

    public void addPosLineToList() {
        addPosLineToList(true);
    }

    public void getPosPay(int index) {
        epbPosPay = epbPosPayList.get(index);
    }

    public void addPosPayToList() {
        epbPosPayList.add(epbPosPay);
    }

    public void addPosPay() {
        epbPosPay = new EpbPosPay();
        epbPosPay.structPosPay.lineNo = epbPosPayList.size() + 1;
    }

    public boolean calDocumentMasTotal() {
        return calDocumentMasTotal(true);
    }
            
}
