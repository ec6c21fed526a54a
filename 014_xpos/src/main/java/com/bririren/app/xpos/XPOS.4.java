package com.bririren.app.xpos;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosArith;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.logging.Logger;

public class XPOS extends javax.swing.JInternalFrame implements com.solrolin.epbfrw.EpbApplication, BarCodeScannerListener {

    private boolean canView = true;

    /**
     * Applies the id in vipIdTextField to the current document. It either clears the VIP or loads
     * it, copying its details and address into the master.
     */
    private void bringUpVipId(boolean isSelected) {
        boolean isRefreshDoc = false;

        try {
            String oriVipId = EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID;

            // A null stored id counts as empty, so an empty field with no VIP set makes no change
            // and no refresh.
            if (oriVipId.equals(this.vipIdTextField.getText())) {
                return;
            } else {
                if (this.vipIdTextField.getText() == null || "".equals(this.vipIdTextField.getText())) {
                    // The flag is set before checkVip, so clearing the VIP still refreshes the
                    // document in the finally block even if the check below returns early.
                    isRefreshDoc = true;;

                    EpbPosGlobal.epbPoslogic.epbPosVip.epbPosVipInit();
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipID = EpbPosGlobal.epbPoslogic.epbPosVip.vipId; 
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipChristianName = EpbPosGlobal.epbPoslogic.epbPosVip.christianName;
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId = EpbPosGlobal.epbPoslogic.epbPosVip.classId;
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipClassName = EpbPosGlobal.epbPoslogic.epbPosVip.className;
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef = BigDecimal.ONE;
                    EpbPosGlobal.epbPoslogic.epbPosVip.reportType = "";
                    // Clearing reportType first means that if the lookup throws, no report type
                    // from the previous VIP is left behind.
                    EpbPosGlobal.epbPoslogic.epbPosVip.reportType = EpbPosLogicEx.getVipClassReportType(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddrName = EpbPosGlobal.epbPoslogic.epbPosVip.name;
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress1 = EpbPosGlobal.epbPoslogic.epbPosVip.address1;
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress2 = EpbPosGlobal.epbPoslogic.epbPosVip.address2;
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress3 = EpbPosGlobal.epbPoslogic.epbPosVip.address3;
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress4 = EpbPosGlobal.epbPoslogic.epbPosVip.address4;
                    EpbPosGlobal.epbPoslogic.epbPosMas.dcityId = EpbPosGlobal.epbPoslogic.epbPosVip.cityId;
                    EpbPosGlobal.epbPoslogic.epbPosMas.dstateId = EpbPosGlobal.epbPoslogic.epbPosVip.stateId;
                    EpbPosGlobal.epbPoslogic.epbPosMas.dcountryId = EpbPosGlobal.epbPoslogic.epbPosVip.countryId;
                    EpbPosGlobal.epbPoslogic.epbPosMas.dpostalcode = EpbPosGlobal.epbPoslogic.epbPosVip.postalcode;
                    EpbPosGlobal.epbPoslogic.epbPosMas.dphone = EpbPosGlobal.epbPoslogic.epbPosVip.vipPhone1;
                    EpbPosGlobal.epbPoslogic.epbPosMas.dfax = EpbPosGlobal.epbPoslogic.epbPosVip.fax;
                    EpbPosGlobal.epbPoslogic.epbPosMas.dzoneId = EpbPosGlobal.epbPoslogic.epbPosVip.zoneId;
                    EpbPosGlobal.epbPoslogic.epbPosMas.dattnTo = "";

                    this.totalPointsTextField.setText("0");
                }
                String errCode = EpbPosLogicEx.checkVip(this.vipIdTextField.getText());

                // Any code other than OK stops here without loading the VIP. Only EXPIRED shows a
                // message; other codes return silently.
                if (!"OK".equals(errCode)) {
                    if ("EXPIRED".equals(errCode)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_72", "Vip expired!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    }
                    return;
                }
                isRefreshDoc = true;

                // Keep the id as typed, because line 81 may replace the field text with a mask.
                // The related-information lookup needs the real id.
                String oriVipId1 = this.vipIdTextField.getText();

                EpbPosGlobal.epbPoslogic.epbPosVip.getVip(this.vipIdTextField.getText());
                EpbPosGlobal.epbPoslogic.epbPosMas.vipID = EpbPosGlobal.epbPoslogic.epbPosVip.vipId;
                EpbPosGlobal.epbPoslogic.epbPosMas.cumPts = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts;
                // A flag of 'Y' hides the VIP id on screen. A null flag fails the equals test, so
                // the id stays visible.
                if (new Character('Y').equals(EpbPosGlobal.epbPoslogic.epbPosVip.encryptFlg)) {
                    canView = false;
                } else {
                    canView = true;
                }
                if (!canView) {
                    vipIdTextField.setText("******");
                } else {
                    vipIdTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.vipId);
                }
                EpbPosGlobal.epbPoslogic.epbPosMas.vipChristianName = EpbPosGlobal.epbPoslogic.epbPosVip.christianName;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId = EpbPosGlobal.epbPoslogic.epbPosVip.classId;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipClassName = EpbPosGlobal.epbPoslogic.epbPosVip.className;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef = BigDecimal.ONE;

                // Clearing reportType first means that if the lookup throws, no report type from
                // the previous VIP is left behind.
                EpbPosGlobal.epbPoslogic.epbPosVip.reportType = "";
                EpbPosGlobal.epbPoslogic.epbPosVip.reportType = EpbPosLogicEx.getVipClassReportType(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);

                // copy the vip's name and address to the delivery fields
                EpbPosGlobal.epbPoslogic.epbPosMas.daddrName = EpbPosGlobal.epbPoslogic.epbPosVip.name;
                EpbPosGlobal.epbPoslogic.epbPosMas.daddress1 = EpbPosGlobal.epbPoslogic.epbPosVip.address1;
                EpbPosGlobal.epbPoslogic.epbPosMas.daddress2 = EpbPosGlobal.epbPoslogic.epbPosVip.address2;
                EpbPosGlobal.epbPoslogic.epbPosMas.daddress3 = EpbPosGlobal.epbPoslogic.epbPosVip.address3;
                EpbPosGlobal.epbPoslogic.epbPosMas.daddress4 = EpbPosGlobal.epbPoslogic.epbPosVip.address4;
                EpbPosGlobal.epbPoslogic.epbPosMas.dcityId = EpbPosGlobal.epbPoslogic.epbPosVip.cityId;
                EpbPosGlobal.epbPoslogic.epbPosMas.dstateId = EpbPosGlobal.epbPoslogic.epbPosVip.stateId;
                EpbPosGlobal.epbPoslogic.epbPosMas.dcountryId = EpbPosGlobal.epbPoslogic.epbPosVip.countryId;
                EpbPosGlobal.epbPoslogic.epbPosMas.dpostalcode = EpbPosGlobal.epbPoslogic.epbPosVip.postalcode;
                EpbPosGlobal.epbPoslogic.epbPosMas.dphone = EpbPosGlobal.epbPoslogic.epbPosVip.vipPhone1;
                EpbPosGlobal.epbPoslogic.epbPosMas.dfax = EpbPosGlobal.epbPoslogic.epbPosVip.fax;
                EpbPosGlobal.epbPoslogic.epbPosMas.dzoneId = EpbPosGlobal.epbPoslogic.epbPosVip.zoneId;
                EpbPosGlobal.epbPoslogic.epbPosMas.dattnTo = "";

                EpbPosGlobal.epbPoslogic.setWizard(EpbPosGlobal.epbPoslogic.epbPosVip.specialNote);

                // Any failure here, such as a null or non-numeric birth month or day, is
                // swallowed. The VIP still loads, just without the birthday step.
                try {
                    // birthday points
                    int month = Integer.valueOf(EpbPosGlobal.epbPoslogic.epbPosVip.dobMonth).intValue();
                    int day = Integer.valueOf(EpbPosGlobal.epbPoslogic.epbPosVip.dobDay).intValue();
                    Calendar localTime = Calendar.getInstance();
                    // Calendar.MONTH counts from zero, so March gives 2, and adding one gives 3 to
                    // match dobMonth.
                    int y = localTime.get(Calendar.MONTH) + 1;
                    int z = localTime.get(Calendar.DATE);

                    if (month == y && day == z) {
                        EpbPosGlobal.epbPoslogic.calDocumentMasTotal();

                        // For transaction types E and J the points are shown with the sign
                        // flipped. For example, totalPts 12.5 is displayed as negative 12.5.
                        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            this.pointsTextField.setText(EpbPosArith.setNumFormat(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts.multiply(MINUSONE), 2) + "");
                        } else {
                            this.pointsTextField.setText(EpbPosArith.setNumFormat(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts, 2) + "");
                        }

                    }
                } catch (Exception e) {
                }

                EpbApplicationUtility.getRelatedInformationForVip(applicationHomeVariable, oriVipId1, this);
                
                // A null cumulative point total is shown as zero.
                this.totalPointsTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.cumPts == null ? EpbPosArith.setNumFormat(BigDecimal.ZERO, 2) + "" : EpbPosArith.setNumFormat(EpbPosGlobal.epbPoslogic.epbPosVip.cumPts, 2) + "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            this.vipNameTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.name);
            // The discount shows as a whole-number percent, because intValue truncates, so 12.5
            // shows as "12%". It is blank when there is no discount or no VIP id.
            this.vipDiscTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc == null || EpbPosGlobal.epbPoslogic.epbPosVip.vipId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosVip.vipId) ? "" : EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.intValue() + "%");

            // The document is refreshed only when a VIP was cleared or a new one passed the check,
            // not after a rejected id.
            if (isRefreshDoc) {
                EpbPosLogicEx.refreshPosDoc(true);
                setScreen(true);
            }
        }
    }

    private void setScreen() {
        setScreen(false);
    }
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Used to negate the displayed points for transaction types E and J.
     */
    private static final BigDecimal MINUSONE = new BigDecimal("-1");
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    public javax.swing.JTextField pointsTextField;
    public javax.swing.JTextField totalPointsTextField;
    public javax.swing.JTextField vipDiscTextField;
    public javax.swing.JTextField vipIdTextField;
    public javax.swing.JTextField vipNameTextField;
}
