package com.bririren.app.xpos.util;
import com.bririren.app.xpos.beans.PayMain;
import com.bririren.app.xpos.internal.PosPayMethodExtend;
import com.bririren.app.xpos.internal.PoscamBean;
import com.bririren.epbcrm.beans.CrmCoupon;
import com.bririren.pst.entity.Pospay;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public EpbPosPay epbPosPay;
    public EpbPosPlu epbPosPlu;
    public EpbPosVip epbPosVip;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;
    public List<Pospay> hisPospayList;

    public String printDocId = "";
    public boolean isPrintDocId = true;
    
    public int printType = 0;
    public String posDiscId;
    public String posDiscName;

    public List<EpbPosLine> epbPosLineListMcTemp;
    public EpbPosLine epbPosLineMcTemp;
    public List<EpbPosLine> epbPosLineListMcTemp2;
    public EpbPosLine epbPosLineMcTemp2;
    public EpbStructPrint epbStructPrint;
    public EpbStructInvoice epbStructInvoice;
    public List<String> scanPluList;
    public List<PosPayMethodExtend> posPayMethodExtends;
    public List<PayMain> payMains = new ArrayList<PayMain>();
    public Map<String, List<PayMain>> payMainSubs = new HashMap<String, List<PayMain>>();
    public List<PoscamBean> poscamBeanList;
    public List<CrmCoupon> crmCouponList;

    public EpbPosLogic() {
        epbPosSetting = new EpbPosSetting();
        epbPosMas = new EpbPosMas();
        epbPosLine = new EpbPosLine();
        epbPosPay = new EpbPosPay();
        epbPosPlu = new EpbPosPlu();
        epbPosVip = new EpbPosVip();
        epbPosLineMcTemp = new EpbPosLine();

        epbPosLineList = new ArrayList<EpbPosLine>();
        epbPosPayList = new ArrayList<EpbPosPay>();
        hisPospayList = new ArrayList<Pospay>();
        epbStructPrint = new EpbStructPrint();
        epbStructInvoice = new EpbStructInvoice();
        epbPosLineListMcTemp = new ArrayList<EpbPosLine>();
        scanPluList = new ArrayList<String>();
        posPayMethodExtends = new ArrayList<PosPayMethodExtend>();
        poscamBeanList = new ArrayList<PoscamBean>();
        crmCouponList = new ArrayList<CrmCoupon>();
    }

    // Page layout counters used while printing a receipt
    public class EpbStructPrint {

        public int currentPage;
        public int currentPagePrintRows;
        public int currentPagePrintSaleDtlRows;
        public int currentPageSaleDtlRowsFrom;
        public int currentPageSaleDtlRowsTo;
        public int totalPagesOccupied;
        public int eachPagePrintRows;
        public int headHeadRows;
        public int headMiddleRows;
        public int headEndRows;
        public int eachSaleDtlRowsOccupied;
        public int totalSaleDtlRowsOccupied;
        public int eachPaymentRowsOccupied;
        public int totalPaymentRowsOccupied;
        public int eachPagePrintSaleDtlRows;
        public int firstPagePrintSaleDtlRows;
        public int lastPagePrintSaleDtlRows;
        public BigDecimal currentPageQty;
        public BigDecimal currentPageGrandTotal;
        public int printTimes;
        public String breakCmd;
        public String headHeadFlg;
        public String headMiddleFlg;
        public String headEndFlg;
        public BigDecimal totalQtyByReceipt;
    }

    public class EpbStructInvoice {

        public BigDecimal recKey;
        public Boolean regFlg;

        public String prefix;
        public BigInteger startNo;
        public BigInteger stopNo;
        public BigInteger lastNo;
        public BigInteger totalNo;
        public BigInteger length;
    }

    public void EpbPosLogicInit() {
        epbPosMas.epbPosMasInit();
        epbPosLine.epbPosLineInit();
        epbPosPay.epbPosPayInit();
        epbPosPlu.epbPosPluInit();
        epbPosVip.epbPosVipInit();
        if (epbPosLineList != null) {
            epbPosLineList.clear();
        }
        if (epbPosPayList != null) {
            epbPosPayList.clear();
        }
        if (hisPospayList != null) {
            hisPospayList.clear();
        }
        if (epbPosLineListMcTemp != null) {
            epbPosLineListMcTemp.clear();
        }
        if (epbPosLineMcTemp != null) {
            epbPosLineMcTemp.epbPosLineInit();
        }
        if (epbPosLineListMcTemp2 != null) {
            epbPosLineListMcTemp2.clear();
        }
        if (epbPosLineMcTemp2 != null) {
            epbPosLineMcTemp2.epbPosLineInit();
        }
        if (scanPluList != null) {
            scanPluList.clear();
        }
        if (crmCouponList != null) {
            crmCouponList.clear();
        }
    }

    public void addPlu() {
        addPlu(false);
    }

}
