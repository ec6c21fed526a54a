package com.bririren.app.xpos;
import com.bririren.app.xpos.util.BarCodeScanner;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.COMPortParameters;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLogic;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class XPOS extends JInternalFrame implements EpbApplication, BarCodeScannerListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private static BarCodeScanner scanner = null;
    private boolean canView = true;

    /**
     * The scanner is static, so it is created, configured and launched at most once per JVM and
     * shared by every XPOS frame. Each frame that gets past the platform check registers itself as
     * a listener.
     */
    private void setupBarCodeScanner() {

        // The code below is just a simple initialization for barcode scanner
        // If the barcode scanner hasn't been set, the code will end here and no
        // barcode scanner processing logic will be initiated
        if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            System.out.println(
                    "System only supports barcode scanner of COM port " + "on Windows platforms");
            return;
        }

        // The scanner is assigned before the port parameters are read. If they are missing, this
        // block returns early but still never runs again, because later calls find the scanner
        // non-null.
        if (scanner == null) {
            scanner = new BarCodeScanner();
            COMPortParameters parameters = EpbPosGlobal.epbPoslogic.epbPosSetting.getBarCodeScannerCOMPortParameters();
            if (parameters == null) {
                System.out
                        .println("Barcode scanner COM port parameters hasn't been set or has been wrongly set!");
                return;
            }

            scanner.setBaudRate(parameters.getBaudRates());
            scanner.setComPortName(EpbPosGlobal.epbPoslogic.epbPosSetting.getBarCodeScannerCOMPortName());
            scanner.setDataBits(parameters.getDataBits());
            scanner.setFlowControl(parameters.getFlowControl());
            scanner.setStopBits(parameters.getStopBits());
            scanner.setParitySchema(parameters.getParitySchema());

            try {
                // A launch failure is only printed. The scanner stays assigned and this frame is
                // still registered below.
                scanner.lauch();
            } catch (Exception e) {
                System.out.println(
                        "Exception in the process of " + "initializing and launching barcode scanner");
            }
        }

        if (scanner != null) {
            scanner.registerBarCodeScannerListener(this);
        }
    }

    /**
     * 
     * Overrides
     *            <code>handleBarCode</code> method defined in
     *            <code>BarCodeScannerListener</code>
     * 
     * This method handles the scanning result of barcode scanner
     */
    @Override
    public void handleBarCode(String barCode) {
        pluIdTextField.setText(barCode);
        KeyListener[] keyListeners = pluIdTextField.getKeyListeners();

        pluIdTextField.requestFocus();
        // simulate pressing ENTER key
        // this operation will make all inserted barcode (with or without
        // pressing ENTER key)
        // to be caught by the specified KeyListener
        KeyEvent event = new KeyEvent(this, 1100, new Date().getTime(), 0, KeyEvent.VK_ENTER);

        // Only the first key listener is called. In this class that is the one installed on
        // pluIdTextField in setupTriggers. With no listeners, the barcode text is set but not
        // processed.
        if (keyListeners.length > 0) {
            keyListeners[0].keyPressed(event);
        }
    }

    private void setupInputVerifiers() {
        // This wraps the field's existing verifier, so the field must already have an
        // AllInOneInputVerifierWrapper installed; any other verifier type fails the cast.
        vipIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) vipIdTextField.
                getInputVerifier()) {
            public boolean selfishVerify(
                    JComponent component) {
                try {
                    if (!vipIdTextField.isEditable()) {
                        return true;
                    }

                    // Trans types J and H, and E when it has a reference document, accept any VIP
                    // id without checking.
                    if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && EpbPosGlobal.epbPoslogic.epbPosMas.refDocId != null && EpbPosGlobal.epbPoslogic.epbPosMas.refDocId.length() != 0)) {
                        return true;
                    }

                    String verifyingValue = vipIdTextField.getText();
                    if ((verifyingValue == null) || (verifyingValue.length() == 0)) {
                        return true;
                    }

                    String errCode = EpbPosLogicEx.checkVip(verifyingValue);
                    if ("OK".equals(errCode)) {
                        return true;
                    }

                    String vipId = null;
                    vipId = EpbPosCommonUtility.getSelectVip(applicationHomeVariable, vipIdTextField
                            .getText());
                    // Returning false keeps focus in the VIP field until a valid id is entered,
                    // picked from the list or cleared.
                    if ((vipId == null) || ("".equals(vipId))) {
                        return false;
                    }

                    vipIdTextField.setText(vipId);
                    bringUpVipId(true);
                    return true;

                } catch (Throwable throwable) {
                    Logger.getLogger(XPOS.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable
                            .getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                    // Any error during verification also rejects the input, after logging it and
                    // showing it to the user.
                    return false;
                }
            }
        });
    }
    public JTextField pluIdTextField;
    public GeneralLovButton plumassaleLovButton;

    private void setupTriggers() {
        // pluEntry
        pluIdTextField.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
                // alert when the field is empty
                if (pluIdTextField.getText() == null || "".equals(pluIdTextField.getText())) {
                    alert(true, true);
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                boolean matchFound = false;
                try {

                    if (e.getKeyChar() != KeyEvent.VK_ENTER) {
                        return;
                    }

                    //check TransType
                    if (!EpbPosLogicEx.checkTransType()) {
                        return;
                    }

                    // PLU entry is allowed only for trans types A and G, or E when either
                    // appSettingRetCont is not "Y" or no trace record key is set.
                    if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            && EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey.equals("") && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont.equals("Y"))
                            || ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont.equals("Y")))) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_8", "You can not input plu!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return;
                    }

                    // Blank or whitespace-only input does nothing on Enter.
                    if (!"".equals(pluIdTextField.getText().trim())) {
                        int maxSize = 200;
                        // At most 200 lines are allowed. At 200 existing lines, the next entry is
                        // refused.
                        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() >= maxSize) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_48", "Exceed number of rows limit.", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return;
                        }

                        // Check Additional Charge Item
                        if (EpbPosLogicEx.isAdditionalChargeItem(pluIdTextField.getText().trim())) {
                            EpbPosLogicEx.createAdditionalChargeItem(true);
                            pluIdTextField.setText("");
                            setScreen();
                            matchFound = true;
                            alert(matchFound, false);
                            return;
                        }

                        //plu
                        if (EpbPosGlobal.epbPoslogic.epbPosPlu.getPlu(pluIdTextField.getText().trim())) {
                            matchFound = true;
                            EpbPosGlobal.epbPoslogic.addPlu();
                            // An empty pluId after addPlu leads to the VIP branch. When the VIP's
                            // encryptFlg is 'Y', the id is shown as "******" instead of the real
                            // value.
                            if ("".equals(EpbPosGlobal.epbPoslogic.epbPosPlu.pluId)) {
                                if (Character.valueOf('Y').equals(EpbPosGlobal.epbPoslogic.epbPosVip.encryptFlg)) {
                                    canView = false;
                                } else {
                                    canView = true;
                                }
                                if (!canView) {
                                    vipIdTextField.setText("******");
                                } else {
                                    vipIdTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.vipId);
                                }
                                bringUpVipId(true);
                            } else {
                                if ((EpbPosGlobal.epbPoslogic.epbPosPlu.svId != null)
                                        && (EpbPosGlobal.epbPoslogic.epbPosPlu.svId.trim().length() != 0)) {
                                    // A PLU with a non-blank svId creates extra POS lines from its
                                    // sv status, type and amount before the screen is refreshed.
                                    EpbPosLogicEx.autoCreatePoslineBySvType(EpbPosGlobal.epbPoslogic.epbPosPlu.svStatusFlg, EpbPosGlobal.epbPoslogic.epbPosPlu.svType, EpbPosGlobal.epbPoslogic.epbPosPlu.svAmt);
                                }
                                setScreen();
                            }
                            pluIdTextField.setText("");
                            alert(matchFound, false);
                            return;
                        } else {
                            // Moving focus out and back refocuses the field after a failed lookup.
                            // The bad code stays selected for overtyping unless appSettingErrCode
                            // is "N".
                            transferFocus();
                            pluIdTextField.requestFocus();
                            if (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingErrCode)) {
                                pluIdTextField.selectAll();
                            }
                            alert(matchFound, false);
                            return;
                        }
                    }

                } catch (Throwable ex) {
                    // Any failure, including an exception from the trans type or setting checks,
                    // shows the generic "Find plu id failed!" message after the exception dialog.
                    java.util.logging.Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);

                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_2", "Find plu id failed!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());


                } finally {
                    // alert when the field is empty
                    if (pluIdTextField.getText() == null || "".equals(pluIdTextField.getText())) {
                        alert(true, true);
                    }
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });

        // The button must already have at least one action listener. The first one is replaced so
        // the trans type check runs before the selection list opens.
        ActionListener plumasaleLovButtonActionListener = plumassaleLovButton.getActionListeners()[0];
        plumassaleLovButton.removeActionListener(plumasaleLovButtonActionListener);
        plumassaleLovButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(
                    ActionEvent e) {
                if (!EpbPosLogicEx.checkTransType()) {
                    return;
                }

                String pluId = getSelectPlu();
                pluIdTextField.setText(pluId);
                pluIdTextField.requestFocus();
            }
        });

        vipIdTextField.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(
                    KeyEvent e) {
            }

            @Override
            public void keyPressed(
                    KeyEvent e) {
                try {
                    if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                        bringUpVipId(false);
                    }

                } catch (Throwable ex) {
                    java.util.logging.Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                }
            }

            @Override
            public void keyReleased(
                    KeyEvent e) {
                // This runs on every key release in the VIP field, including the Enter already
                // handled in keyPressed. It is not wrapped in the try/catch.
                bringUpVipId(false);
            }
        });

        // This keeps epbPosMas.vipName in step with every change to the field, including text set
        // by code.
        vipNameTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(
                    DocumentEvent e) {
                EpbPosGlobal.epbPoslogic.epbPosMas.vipName = (vipNameTextField.getText());
            }

            @Override
            public void removeUpdate(
                    DocumentEvent e) {
                EpbPosGlobal.epbPoslogic.epbPosMas.vipName = (vipNameTextField.getText());
            }

            @Override
            public void changedUpdate(
                    DocumentEvent e) {
                EpbPosGlobal.epbPoslogic.epbPosMas.vipName = (vipNameTextField.getText());
            }
        });
    }
    public JTextField vipIdTextField;
    public JTextField vipNameTextField;

    public static final String MSG_ID_132 = "Cash Replenishment";
    public static final String MSG_ID_140 = "Online";
    public static final String MSG_ID_141 = "Offline";
}
