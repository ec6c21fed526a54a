package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.solrolin.app.posn.util.COMPortParameters;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.MagneticCardScanner;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private static MagneticCardScanner scanner = null;
    private static final Log LOG = LogFactory.getLog(PosPayDialog.class);
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private void setupMagneticCardScanner() {
        // Non-Windows hosts return before any scanner work, so no listener is ever registered
        // there.
        String osName = System.getProperty("os.name");
        //only support com master
        if (!osName.toLowerCase().startsWith("windows")) {
            System.out.println("System only supports magnetic card scanner of COM port on Windows platforms");
            return;
        }
        // The scanner is static and shared by every dialog instance, so it is configured and
        // launched only once; later dialogs just register as listeners.
        if (scanner == null) {
            COMPortParameters params = EpbPosGlobal.epbPoslogic.epbPosSetting.getMagneticCardScannerCOMPortParameters();
            // Without COM parameters no scanner is created, and the static field stays null so the
            // next dialog will try again.
            if (params == null) {
                System.out.println("Magnetic Card scanner COM port parameters hasn't been set or has been wrongly set!");
                return;
            }
            
            scanner = new MagneticCardScanner();
            
            scanner.setBaudRate(params.getBaudRates());
            scanner.setComPortName(EpbPosGlobal.epbPoslogic.epbPosSetting.getMagneticCardScannerCOMPortName());
            scanner.setDataBits(params.getDataBits());
            scanner.setFlowControl(params.getFlowControl());
            scanner.setStopBits(params.getStopBits());
            scanner.setParitySchema(params.getParitySchema());
            
            // A failed launch is only logged, and the scanner object stays set, so later dialogs
            // register on it and no relaunch is ever tried.
            try {
                scanner.lauch();
            } catch (Exception e) {
                LOG.error("Exception in the process of initializing and launching magnetic card scanner", e);
            }
        }
        // Each call registers this dialog again, so calling setup twice on one dialog adds it
        // twice unless the scanner ignores duplicates.
        if (scanner != null) {
            scanner.registerMagneticCardScannerListener(this);
        }
    }
    
    /**
     * Loads the active pay method (status "A") that the current shop allows into structPayMethod;
     * a null or empty defPmId falls back to the setting's pmId. Returns false on no match or on
     * any error, leaving structPayMethod as it was.
     */
    private Boolean getDefaultPayMethod(String defPmId) {
        try {
            //Get pay method be default or user-selected
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                    "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? AND STATUS_FLG = ?"
                    + "AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? )", Arrays.asList(new Object[] {
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                        defPmId == null || "".equals(defPmId) ? 
                            EpbPosGlobal.epbPoslogic.epbPosSetting.pmId : defPmId,
                        "A",
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId
                    }));
            if (posPayMethod != null) {
                structPayMethod.pmId = posPayMethod.getPmId();
                structPayMethod.name = posPayMethod.getName();
                structPayMethod.changeFlg = posPayMethod.getChangeFlg() == null ? null : 
                                posPayMethod.getChangeFlg().toString();
                structPayMethod.currId = posPayMethod.getCurrId();
                // The rate is taken for the document date, so the same currency can get a
                // different rate on another doc date.
                BigDecimal currRate = EpbCommonQueryUtility.getRetailPosCurrRate(
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, structPayMethod.currId, EpbPosLogicEx.getDocDate());
                structPayMethod.currRate = currRate;
                structPayMethod.refFlg = posPayMethod.getRefFlg() == null ? "N" : 
                                posPayMethod.getRefFlg().toString();
                structPayMethod.refType = posPayMethod.getRefType() == null ? null : 
                                posPayMethod.getRefType().toString();
                // Anything loaded through this method is marked as the default pay method.
                structPayMethod.defaultFlg = "Y";
                structPayMethod.cardNo1Flg = posPayMethod.getCardnoShowFlg1() == null ? null : 
                                posPayMethod.getCardnoShowFlg1().toString();
                structPayMethod.cardNo2Flg = posPayMethod.getCardnoShowFlg2() == null ? null : 
                                posPayMethod.getCardnoShowFlg2().toString();
                structPayMethod.cardNo3Flg = posPayMethod.getCardnoShowFlg3() == null ? null : 
                                posPayMethod.getCardnoShowFlg3().toString();
                structPayMethod.cardNo4Flg = posPayMethod.getCardnoShowFlg4() == null ? null : 
                                posPayMethod.getCardnoShowFlg4().toString();
                structPayMethod.cashBoxFlg = posPayMethod.getCashboxFlg() == null ? null : 
                                posPayMethod.getCashboxFlg().toString();
                structPayMethod.ppcardFlg = posPayMethod.getPpcardFlg() == null ? "N" : 
                                posPayMethod.getPpcardFlg().toString();
                structPayMethod.voucherFlg = posPayMethod.getSvFlg() == null ? "N" : 
                                posPayMethod.getSvFlg().toString();
                // A non-"N" voucher flag forces refFlg to "Y" whatever the entity's own ref flag
                // held, so this must run after refFlg is set above.
                if (structPayMethod.voucherFlg != null && !"N".equals(structPayMethod.voucherFlg)) {
                    structPayMethod.refFlg = "Y";
                }
                structPayMethod.roundingFlg = posPayMethod.getRoundingFlg() == null ? null : 
                                posPayMethod.getRoundingFlg().toString();
                // A null round type means rounding type 0.
                structPayMethod.roundingType = posPayMethod.getRoundType() == null ? 0 : 
                                (int) posPayMethod.getRoundType().shortValue();
                structPayMethod.excessFlg = posPayMethod.getExcessFlg() == null ? "N" : 
                            posPayMethod.getExcessFlg().toString();
                structPayMethod.svChargeId = posPayMethod.getSvChargeId();
                // An svChargeId the lookup cannot resolve for this org is dropped to null, so
                // later code sees either a resolvable id or none; an empty string is kept as it
                // stands.
                if (structPayMethod.svChargeId != null && structPayMethod.svChargeId.length() != 0 &&
                                EpbPosCommonUtility.getSvChargeId(structPayMethod.svChargeId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId) == null) {
                    structPayMethod.svChargeId = null;
                }
                return true;
            } else {
                EpMsg mesMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), 
                        applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                        "MSG_ID_1", "Can't get default pay method!", null);
                LOG.info(mesMsg.getMsg());
                JOptionPane.showMessageDialog(this, mesMsg.getMsg(), mesMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (Throwable ex) {
            LOG.error("Failed to getDefaultPayMethod", ex);
            return false;
        }
    }

    
}
