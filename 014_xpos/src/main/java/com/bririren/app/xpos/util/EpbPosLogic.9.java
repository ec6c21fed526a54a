package com.bririren.app.xpos.util;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.util.List;
import java.util.logging.Logger;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;

    public void deleteLine(Boolean all, int row) {
        try {
            if ( all == true|| "H".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                if("G".equals(epbPosMas.transType) || "A".equals(epbPosMas.transType)){
                    int size = epbPosLineList.size();
                    boolean done;
                    for (int i = 0; i < size; i++) {
                        getPosLine(i);
                        done = EpbPosCommonUtility.allowDelete(epbPosLine.structEpbPosLine.ref1, epbPosLine.structEpbPosLine.ref2);
                        if (!done) {
                            EpMsg msg;
                            msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_94", "Stock voucher is used, disallow delete", null);
                            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                            return;
                        }
                    }
                }
                EpbPosAuditTrack.recordAuditTrack(true,row);
                EpbPosLogicInit();
                EpbPosLogicEx.defValueToPosmas();
                return;
            }
            
            EpbPosAuditTrack.recordAuditTrack(false, row);

            getPosLine(row);
            boolean done = EpbPosCommonUtility.allowDelete(epbPosLine.structEpbPosLine.ref1, epbPosLine.structEpbPosLine.ref2);
            if (done) {
                String tmpId = epbPosLine.structEpbPosLine.subMcId;
                if(tmpId == null || "".equals(tmpId)) {
                    epbPosLineList.remove(row);
                } else {
                    if("E".equals(epbPosMas.transType) && !"Y".equals(epbPosSetting.appSettingRetNetPrice)) {//Return gross price
                        for(int i=epbPosLineList.size()-1; i>=0; i--) {
                            getPosLine(i);
                            if(tmpId.equals(epbPosLine.structEpbPosLine.subMcId)) {
                                EpbPosAuditTrack.recordAuditTrack(false, i);
                                epbPosLineList.remove(i);
                            }
                        }
                    } else {
                        epbPosLineList.remove(row);
                    }
                }
                if(epbPosLineList.isEmpty()){
                    epbPosMas.refDocDate = null;
                    epbPosMas.refDocId = "";
                    epbPosMas.traceRecKey = "";
                }
                int posLineSize=EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                if(posLineSize>0&&EpbPosLogicEx.isBundleSalesPoint()){
                    for(int x=0;x<posLineSize;x++){
                         EpbPosGlobal.epbPoslogic.getPosLine(x);
                         EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead=true;
                    } 
                }
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ){
                    EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
                }
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                    epbPosMas.calCamStatus="A";
                } else {
                    EpbPosCampaignUtl.runCampaign();
                }
                calDocumentMasTotal();
            } else {
                EpMsg msg;
                msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_94", "Stock voucher is used, disallow delete", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("delete line failed");
        }
    }

    public boolean changeTakeaway(int row) {
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.getPosLine(row);
            if(!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) &&
               !"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) &&
               !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) &&
               !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) &&
               !"C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
                if (new Character('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg)) {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg = new Character('N');
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg = new Character('Y');
                }
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                    epbPosMas.calCamStatus="A";
                } else {
                    EpbPosCampaignUtl.runCampaign();
                }
                calDocumentMasTotal();
                return true;
            }
        }
        return false;
    }

    public boolean addHoldDocument() {
        return addHoldDocument(null);
    }

}
