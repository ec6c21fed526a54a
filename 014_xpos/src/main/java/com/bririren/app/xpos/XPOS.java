package com.bririren.app.xpos;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAppSettingOrg;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.app.xpos.internal.LineBean;
import com.bririren.app.xpos.ui.PosGinputDialog;
import com.bririren.app.xpos.ui.PosSalesmanDialog;
import com.bririren.app.xpos.ui.PosViewFloatInfoDialog;
import com.bririren.app.xpos.util.BarCodeScanner;
import com.bririren.app.xpos.util.EpbPosCommFunction;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosDocumentUtility;
import com.bririren.app.xpos.util.EpbPosLogic;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import com.bririren.app.xpos.utl.COMPortParameters;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import java.awt.event.KeyListener;
import java.util.Date;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import com.solrolin.app.posn.util.EpbPosArith;
import java.util.Calendar;
import com.bririren.app.xpos.util.EpbPosLineBean;
import com.bririren.pst.entity.PosTmpItem;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import javax.swing.JTable;
import com.solrolin.app.posn.ui.PosBusinessControlEmpPwdDialog;
import com.bririren.app.xpos.ui.PosChangeDiscDialog;
import com.bririren.app.xpos.ui.PosChangePriceDialog;
import com.bririren.app.xpos.ui.PosChangeQtyDialog;
import com.bririren.app.xpos.ui.PosDiscMasDialog;
import com.bririren.app.xpos.util.EpbPosCheckUtility;
import java.awt.Dimension;
import com.bririren.app.xpos.ui.PosChangeNewCardDialog;
import com.bririren.app.xpos.ui.PosInputDeposit;
import com.bririren.app.xpos.ui.PosPayDialog;
import com.bririren.app.xpos.util.EpbPosCampaignUtl;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosShopEmp;
import java.util.Arrays;
import com.bririren.ap.ReturnValueManager;
import com.bririren.app.xpos.utl.MacPrinter;
import com.bririren.app.xpos.ui.PosConfirmDialog;
import com.bririren.app.xpos.ui.PosDayEndVerifyFloatDialog;
import com.bririren.app.xpos.ui.PosReceiptReprintDialog;
import com.bririren.app.xpos.util.EpbPos3rdApi;
import com.bririren.app.xpos.util.EpbPosAuditTrack;
import com.bririren.app.xpos.util.EpbPosIoUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.bririren.app.xpos.ui.PosCollectDateDialog;
import com.bririren.app.xpos.ui.PosDepositDialog;
import com.bririren.app.xpos.ui.PosReturnDialog;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import java.util.ArrayList;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import com.bririren.pst.entity.Stkmas;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import com.bririren.app.xpos.ui.PosDepositoryDialog;
import com.bririren.app.xpos.ui.PosDoDialog;
import com.bririren.app.xpos.ui.PosJobDialog;
import com.bririren.app.xpos.ui.PosPickDocDialog;
import com.bririren.app.xpos.ui.PosSelectDateDialog;
import com.bririren.app.xpos.ui.PosStkQtyEditDialog;
import com.bririren.app.xpos.ui.PosVoucherDialog;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Moditem;
import java.util.concurrent.ConcurrentHashMap;
import javax.swing.Icon;
import java.awt.CardLayout;
import java.awt.Desktop;
import java.net.URI;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import java.awt.GridLayout;
import java.beans.Beans;
import java.util.Collections;
import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.jdesktop.observablecollections.ObservableCollections;

/**
 * Main POS screen as an internal frame. The function buttons are chosen per organisation from app
 * settings, the online status is shown in onlineInfoLabel, and the frame receives bar code scanner
 * input as a BarCodeScannerListener.
 */
public class XPOS extends JInternalFrame implements EpbApplication, BarCodeScannerListener {
    
    private static final Log LOG = LogFactory.getLog(XPOS.class);
    
    /**
     * Number of ten-button pages of function buttons, in the range 1 to 4. The constructor always
     * replaces the initial 4 with a value based on how many functions are configured.
     */
    private int maxFuncPageButtonIndex = 4;
    /**
     * Filled only by copying from the caller's map in setParameters. The map reference itself is
     * never replaced.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Created here and overwritten only by copying values into it, so every reader keeps the same
     * instance. The message lookups and the timer thread read their charset and app code from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Used for comparing sort numbers from the settings table.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    
    @Override
    public String getAppCode() {
        // Must match the APP_CODE 'XPOS' used in the function-button query.
        return "XPOS";
    }
    
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Values are copied into the existing instance rather than replacing the final field.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Entries are copied into this frame's own map, not kept by reference to the caller's map.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }
    
    @Override
    public Container getApplicationView() {
        // The frame itself is the view that the host embeds.
        return this;
    }
    
    @Override
    public Map<String, Object> getOutputs() {
        // This application returns no outputs to its caller.
        return null;
    }
    
    private final Action holdAction;
    private final Action payAction;
    private final Action deleteAction;
    private final Action qtyAction;
    private final Action salesAction;
    private final Action depositAction;
    private final Action collectionAction;
    private final Action printAction;
    private final Action returnAction;
    private final Action refundAction;
    private final Action dayendAction;
    private final Action drawerAction;
    private final Action discAction;
    private final Action priceAction;
    private final Action vipEnquiryAction;
    private final Action replenishAction;
    private final Action stockReceiveAction;
    private final Action stockIssueAction;
    private final Action stockTakeAction;
    private final Action jobAction;
    private final Action taskAction;
    private final Action unpostTransactionAction;
    private final Action modifyPmAction;
    private final Action xReadingReportAction;
    private final Action depositoryAction;
    private final Action topupAction;
    private final Action stockVoucherAction;
    private final Action modifierAction;
    private final Action cashMachineAction;
    private final Action cashReplenishmentAction;
    /**
     * Polls the online status every 5 seconds and updates onlineInfoLabel.
     */
    private final Thread timerThread;
    /**
     * Function buttons 1 to 32 are filled in ascending sort order of the configured functions.
     * Unused ones up to func31Button are disabled.
     */
    public JButton func01Button;
    public JButton func02Button;
    public JButton func03Button;
    public JButton func04Button;
    public JButton func05Button;
    public JButton func06Button;
    public JButton func07Button;
    public JButton func08Button;
    public JButton func09Button;
    public JButton func10Button;
    public JButton func11Button;
    public JButton func12Button;
    public JButton func13Button;
    public JButton func14Button;
    public JButton func15Button;
    public JButton func16Button;
    public JButton func17Button;
    public JButton func18Button;
    public JButton func19Button;
    public JButton func20Button;
    public JButton func21Button;
    public JButton func22Button;
    public JButton func23Button;
    public JButton func24Button;
    public JButton func25Button;
    public JButton func26Button;
    public JButton func27Button;
    public JButton func28Button;
    public JButton func29Button;
    public JButton func30Button;
    public JButton func31Button;
    public JButton func32Button;
    /**
     * Written from the timer thread with the localised online or offline text.
     */
    public JLabel onlineInfoLabel;
    
    /** Creates new form XPOS
     */
    public XPOS() {
        // Resizable, closable and iconifiable, but not maximizable. The title is left empty.
        super("", true, true, false, true);
        preInit();
        // This must run before the function-button wiring at the end of the constructor, which
        // calls methods on the funcNNButton fields. It must also run before the timer thread
        // writes to onlineInfoLabel.
        initComponents();
        // The thread is only created here, and this constructor does not start it. It ends solely
        // through an exception, such as an interrupt while sleeping.
        timerThread = new Thread(new Runnable() {
            
            @Override
            public void run() {
                try {
                    // Both status texts are looked up once, when the thread starts, not on every
                    // poll. "Online" and "Offline" are the fallback texts passed to the lookup.
                    EpMsg onlineEpMsg = EpbCommonQueryUtility
                            .getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_140", "Online", null);
                    EpMsg offlineEpMsg = EpbCommonQueryUtility
                            .getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_141", "Offline", null);
                    int count = 0;
                    do {
                        count++;
                        // The online state is re-read on each pass, so the label can lag a change
                        // by up to the 5-second sleep.
                        boolean online = BusinessUtility.online();
                        onlineInfoLabel.setText(online ? onlineEpMsg.getMsg() : offlineEpMsg.getMsg());
                        // Offline is shown in red so that it stands out from the normal black
                        // text.
                        onlineInfoLabel.setForeground(online ? Color.BLACK : Color.RED);
                        // The interval between status polls, in milliseconds. An interrupt during
                        // this sleep ends the thread.
                        Thread.sleep(5000);
                    } while (true);
                } catch (Throwable throwable) {
                    // Interrupting the thread is the expected way to stop it, so it is logged only
                    // at debug level. Any other failure also ends the polling, but it is logged as
                    // an error.
                    if (throwable instanceof InterruptedException) {
                        LOG.debug("timer thread interrupted");
                    } else {
                        LOG.error("error in timer thread", throwable);
                    }
                } finally {
                    // Logged on every exit path, including after an error.
                    LOG.debug("timer thread terminated");
                }
            }
        });
        // The actions below are assigned only after postInit returns. Anything postInit reaches
        // therefore still sees every action field as null.
        postInit();
        // Every action follows the same pattern: a localised message (with an English fallback)
        // for the tooltip, and a component icon looked up by the same DISP key that the settings
        // use at the mapping further down.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_101", "Hold", null);
        holdAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doHold();
            }
        };
        ImageIcon icon = IconUtil.getComponentIcon("DISPHOLD");
        // The short and long descriptions are always set, so a button that shows only an icon
        // still has its tooltip.
        holdAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        holdAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        // NAME is set only when no configured icon exists. A button with a configured icon
        // therefore shows no caption, while one without it shows the message text next to the
        // bundled image.
        if (icon == null) {
            holdAction.putValue(Action.NAME, epMsg.getMsg());
            holdAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/hold.png")));
        } else {
            holdAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_102", "Pay", null);
        payAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doPay();
            }
        };
        icon = IconUtil.getComponentIcon("DISPPAY");
        payAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        payAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            payAction.putValue(Action.NAME, epMsg.getMsg());
            payAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/pay.png")));
        } else {
            payAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_103", "Delete", null);
        deleteAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doDelete();
            }
        };
        icon = IconUtil.getComponentIcon("DISPDEL");
        deleteAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        deleteAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            deleteAction.putValue(Action.NAME, epMsg.getMsg());
            deleteAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/delete_x.png")));
        } else {
            deleteAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_104", "Qty", null);
        qtyAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doChangeQty();
            }
        };
        icon = IconUtil.getComponentIcon("DISPQTY");
        qtyAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        qtyAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            qtyAction.putValue(Action.NAME, epMsg.getMsg());
            qtyAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/modifyqty.png")));
        } else {
            qtyAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_106", "Sales", null);
        salesAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doSales();
            }
        };
        icon = IconUtil.getComponentIcon("DISPSALES");
        salesAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        salesAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            salesAction.putValue(Action.NAME, epMsg.getMsg());
            salesAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/sales.png")));
        } else {
            salesAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_107", "Deposit", null);
        depositAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doDeposit();
            }
        };
        icon = IconUtil.getComponentIcon("DISPDEPOSIT");
        depositAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        depositAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            depositAction.putValue(Action.NAME, epMsg.getMsg());
            depositAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/deposit.png")));
        } else {
            depositAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_108", "Collect", null);
        collectionAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doCollection();
            }
        };
        icon = IconUtil.getComponentIcon("DISPCOLLECT");
        collectionAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        collectionAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            collectionAction.putValue(Action.NAME, epMsg.getMsg());
            collectionAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/collection.png")));
        } else {
            collectionAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_109", "Reprint", null);
        printAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doReprint();
            }
        };
        icon = IconUtil.getComponentIcon("DISPREPRINT");
        printAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        printAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            printAction.putValue(Action.NAME, epMsg.getMsg());
            printAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/print.png")));
        } else {
            printAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_110", "Return", null);
        returnAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doReturn();
            }
        };
        icon = IconUtil.getComponentIcon("DISPRETURN");
        returnAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        returnAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            returnAction.putValue(Action.NAME, epMsg.getMsg());
            returnAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/return.png")));
        } else {
            returnAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_111", "Refund", null);
        refundAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doRefund();
            }
        };
        icon = IconUtil.getComponentIcon("DISPREFUND");
        refundAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        refundAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            refundAction.putValue(Action.NAME, epMsg.getMsg());
            refundAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/refund.png")));
        } else {
            refundAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_112", "Dayend", null);
        dayendAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doDayend();
            }
        };
        icon = IconUtil.getComponentIcon("DISPDAYEND");
        dayendAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        dayendAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            dayendAction.putValue(Action.NAME, epMsg.getMsg());
            dayendAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/dayend.png")));
        } else {
            dayendAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_113", "Drawer", null);
        drawerAction = new AbstractAction() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doDrawer();
            }
        };
        icon = IconUtil.getComponentIcon("DISPDRAWER");
        drawerAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        drawerAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            drawerAction.putValue(Action.NAME, epMsg.getMsg());
            drawerAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/drawer.png")));
        } else {
            drawerAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_114", "Disc", null);
        discAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doChangeDisc();
            }
        };
        icon = IconUtil.getComponentIcon("DISPDISC");
        discAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        discAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            discAction.putValue(Action.NAME, epMsg.getMsg());
            discAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/modifydisc.png")));
        } else {
            discAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_115", "Price", null);
        priceAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Price is changed through doChangePrice with false. The flag's other value is not
                // used by this button.
                doChangePrice(false);
            }
        };
        icon = IconUtil.getComponentIcon("DISPPRICE");
        priceAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        priceAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            priceAction.putValue(Action.NAME, epMsg.getMsg());
            priceAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/modifyprice.png")));
        } else {
            priceAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_116", "Enquiry", null);
        vipEnquiryAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doGotoVipEnquiry();
            }
        };
        icon = IconUtil.getComponentIcon("DISPENQUIRY");
        vipEnquiryAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        vipEnquiryAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            vipEnquiryAction.putValue(Action.NAME, epMsg.getMsg());
            vipEnquiryAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/vip.png")));
        } else {
            vipEnquiryAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_117", "Replenish", null);
        replenishAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doReplenish();
            }
        };
        icon = IconUtil.getComponentIcon("DISPREPLENISH");
        replenishAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        replenishAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            replenishAction.putValue(Action.NAME, epMsg.getMsg());
            replenishAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/replenish.png")));
        } else {
            replenishAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_118", "Receiving", null);
        stockReceiveAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doStockReceive();
            }
        };
        icon = IconUtil.getComponentIcon("DISPRECEIVE");
        stockReceiveAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        stockReceiveAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            stockReceiveAction.putValue(Action.NAME, epMsg.getMsg());
            stockReceiveAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/stockreceive.png")));
        } else {
            stockReceiveAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_119", "Issue", null);
        stockIssueAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doStockIssue();
            }
        };
        icon = IconUtil.getComponentIcon("DISPISSUE");
        stockIssueAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        stockIssueAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            stockIssueAction.putValue(Action.NAME, epMsg.getMsg());
            stockIssueAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/stockissue.png")));
        } else {
            stockIssueAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_120", "Stock Take", null);
        stockTakeAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doStockTake();
            }
        };
        icon = IconUtil.getComponentIcon("DISPTAKE");
        stockTakeAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        stockTakeAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            stockTakeAction.putValue(Action.NAME, epMsg.getMsg());
            stockTakeAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/stocktake.png")));
        } else {
            stockTakeAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_121", "Job", null);
        jobAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doJob();
            }
        };
        icon = IconUtil.getComponentIcon("DISPJOB");
        jobAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        jobAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            jobAction.putValue(Action.NAME, epMsg.getMsg());
            jobAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/job.png")));
        } else {
            jobAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_122", "Task", null);
        taskAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The Task button passes false, which differs from the call made when the
                // constructor finishes.
                doTask(false);
            }
        };
        icon = IconUtil.getComponentIcon("DISPTASK");
        taskAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        taskAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            taskAction.putValue(Action.NAME, epMsg.getMsg());
            taskAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/task.png")));
        } else {
            taskAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_123", "Unpost", null);
        unpostTransactionAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                gotoPosinvalid();
            }
        };
        icon = IconUtil.getComponentIcon("DISPINVALID");
        unpostTransactionAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        unpostTransactionAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            unpostTransactionAction.putValue(Action.NAME, epMsg.getMsg());
            unpostTransactionAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/posunpost.png")));
        } else {
            unpostTransactionAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_124", "Modify PM", null);
        modifyPmAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                midifyPM();
            }
        };
        icon = IconUtil.getComponentIcon("DISPMODIFYPM");
        modifyPmAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        modifyPmAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            modifyPmAction.putValue(Action.NAME, epMsg.getMsg());
            modifyPmAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/modifypm.png")));
        } else {
            modifyPmAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_125", "X Report", null);
        xReadingReportAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                printXReadingReport();
            }
        };
        icon = IconUtil.getComponentIcon("DISPXREPORT");
        xReadingReportAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        xReadingReportAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            xReadingReportAction.putValue(Action.NAME, epMsg.getMsg());
            xReadingReportAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/xreport.png")));
        } else {
            xReadingReportAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_126", "Depository", null);
        depositoryAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doDepository();
            }
        };
        icon = IconUtil.getComponentIcon("DISPDEPOSITORY");
        depositoryAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        depositoryAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            depositoryAction.putValue(Action.NAME, epMsg.getMsg());
            depositoryAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/depository.png")));
        } else {
            depositoryAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_127", "Topup", null);
        topupAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doTopup();
            }
        };
        icon = IconUtil.getComponentIcon("DISPTOPUP");
        topupAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        topupAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            topupAction.putValue(Action.NAME, epMsg.getMsg());
            topupAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/topup.png")));
        } else {
            topupAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_128", "Stock Voucher", null);
        stockVoucherAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doStockVoucher();
            }
        };
        icon = IconUtil.getComponentIcon("DISPSTOCKVOUCHER");
        stockVoucherAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        stockVoucherAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            stockVoucherAction.putValue(Action.NAME, epMsg.getMsg());
            stockVoucherAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/stockvoucher.png")));
        } else {
            stockVoucherAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_129", "Modifier", null);
        modifierAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doModifier();
            }
        };
        icon = IconUtil.getComponentIcon("DISPMODIFIER");
        modifierAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        modifierAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            modifierAction.putValue(Action.NAME, epMsg.getMsg());
            modifierAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/remark.png")));
        } else {
            modifierAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_131", "Cash Machine", null);
        cashMachineAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCashMachine();
            }
        };
        icon = IconUtil.getComponentIcon("DISPCASHMACHINE");
        cashMachineAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        cashMachineAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            cashMachineAction.putValue(Action.NAME, epMsg.getMsg());
            cashMachineAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/cashmachine.png")));
        } else {
            cashMachineAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_132", "Cash Replenishment", null);
        cashReplenishmentAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCashReplenishment();
            }
        };
        icon = IconUtil.getComponentIcon("DISPCASHREP");
        cashReplenishmentAction.putValue(Action.SHORT_DESCRIPTION, epMsg.getMsg());
        cashReplenishmentAction.putValue(Action.LONG_DESCRIPTION, epMsg.getMsg());
        if (icon == null) {
            cashReplenishmentAction.putValue(Action.NAME, epMsg.getMsg());
            cashReplenishmentAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/cashreplenishment.png")));
        } else {
            cashReplenishmentAction.putValue(Action.LARGE_ICON_KEY, icon);
        }
        
        // Configured function buttons of this org, ordered by their sort number
        String sql;
        // Only the TO_NUMBER call differs between the two branches. dbType 0 passes an explicit
        // format mask, while the other branch uses the one-argument form.
        if (EpbSharedObjects.getDbType() == 0) {
            // SORT_NO is aliased to REC_KEY so that the numeric sort order lands in
            // EpAppSettingOrg.recKey, which the filter below reads. SET_STRING holds that number
            // as text, and TO_NUMBER turns it into a number so the ordering is numeric rather than
            // alphabetical. Only settings registered under REF_SET_ID 'DISPFUNC' for app 'XPOS'
            // are read.
            sql = "SELECT A.SET_ID, A.SET_STRING, A.SORT_NO AS REC_KEY FROM (SELECT SET_ID, SET_STRING, TO_NUMBER(SET_STRING, '99G999D9S') SORT_NO FROM EP_APP_SETTING_ORG WHERE APP_CODE = 'XPOS' AND ORG_ID = ? AND SET_ID IN (SELECT SET_ID FROM EP_APP_SETTING WHERE APP_CODE = 'XPOS' AND REF_SET_ID = 'DISPFUNC')) A ORDER BY A.SORT_NO ASC";
        } else {
            sql = "SELECT A.SET_ID, A.SET_STRING, A.SORT_NO AS REC_KEY FROM (SELECT SET_ID, SET_STRING, TO_NUMBER(SET_STRING) SORT_NO FROM EP_APP_SETTING_ORG WHERE APP_CODE = 'XPOS' AND ORG_ID = ? AND SET_ID IN (SELECT SET_ID FROM EP_APP_SETTING WHERE APP_CODE = 'XPOS' AND REF_SET_ID = 'DISPFUNC')) A ORDER BY A.SORT_NO ASC";
        }
        // Rows are filtered by the organisation in EpbPosGlobal.epbPoslogic.epbPosSetting. That
        // setting must already be loaded before this frame is built.
        List<Object> entities = LocalPersistence.getResultList(EpAppSettingOrg.class, sql, new Object[]{
            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
        });
        // A sort number of zero or below hides the function
        for (Iterator it = entities.iterator(); it.hasNext();) {
            // A sort number of zero or less removes the row before any button is assigned, so
            // hidden functions take no button slot. recKey holds SORT_NO because of the REC_KEY
            // alias in the query.
            if (((EpAppSettingOrg) it.next()).getRecKey().compareTo(ZERO) <= 0) {
                it.remove();
            }
        }
        // i is declared outside the loop because its final value, the number of functions shown,
        // drives the page count and the disabling loop below.
        int i = 0;
        for (; i < entities.size(); i++) {
            String setId = ((EpAppSettingOrg) entities.get(i)).getSetId();
            // Indexes 0 to 30 pick func01Button to func31Button, and every index from 31 up picks
            // func32Button. With more than 32 entries, each later one reassigns func32Button and
            // the last one keeps it.
            JButton actionJButton = i == 0 ? func01Button : i == 1 ? func02Button : i == 2 ? func03Button : i == 3 ? func04Button : i == 4 ? func05Button : i == 5 ? func06Button : i == 6 ? func07Button : i == 7 ? func08Button : i == 8 ? func09Button : i == 9 ? func10Button : i == 10 ? func11Button : i == 11 ? func12Button : i == 12 ? func13Button : i == 13 ? func14Button : i == 14 ? func15Button : i == 15 ? func16Button : i == 16 ? func17Button : i == 17 ? func18Button : i == 18 ? func19Button : i == 19 ? func20Button : i == 20 ? func21Button : i == 21 ? func22Button : i == 22 ? func23Button : i == 23 ? func24Button : i == 24 ? func25Button : i == 25 ? func26Button : i == 26 ? func27Button : i == 27 ? func28Button : i == 28 ? func29Button : i == 29 ? func30Button : i == 30 ? func31Button : func32Button;
            // Maps the setting id to its action. The ids are the same keys used for the icon
            // lookups above. An id that matches none of them falls back to xReadingReportAction,
            // so an unrecognised setting still produces a working X Report button.
            Action action = "DISPHOLD".equals(setId) ? holdAction : "DISPPAY".equals(setId) ? payAction : "DISPDEL".equals(setId) ? deleteAction : "DISPQTY".equals(setId) ? qtyAction : "DISPDISC".equals(setId) ? discAction : "DISPPRICE".equals(setId) ? priceAction : "DISPSALES".equals(setId) ? salesAction : "DISPDEPOSIT".equals(setId) ? depositAction : "DISPCOLLECT".equals(setId) ? collectionAction : "DISPREPRINT".equals(setId) ? printAction : "DISPRETURN".equals(setId) ? returnAction : "DISPREFUND".equals(setId) ? refundAction : "DISPDAYEND".equals(setId) ? dayendAction : "DISPDRAWER".equals(setId) ? drawerAction : "DISPENQUIRY".equals(setId) ? vipEnquiryAction : "DISPREPLENISH".equals(setId) ? replenishAction : "DISPRECEIVE".equals(setId) ? stockReceiveAction : "DISPISSUE".equals(setId) ? stockIssueAction : "DISPTAKE".equals(setId) ? stockTakeAction : "DISPJOB".equals(setId) ? jobAction : "DISPTASK".equals(setId) ? taskAction : "DISPINVALID".equals(setId) ? unpostTransactionAction : "DISPMODIFYPM".equals(setId) ? modifyPmAction : "DISPXREPORT".equals(setId) ? xReadingReportAction : "DISPDEPOSITORY".equals(setId) ? depositoryAction : "DISPTOPUP".equals(setId) ? topupAction : "DISPSTOCKVOUCHER".equals(setId) ? stockVoucherAction : "DISPMODIFIER".equals(setId) ? modifierAction : "DISPCASHMACHINE".equals(setId) ? cashMachineAction : "DISPCASHREP".equals(setId) ? cashReplenishmentAction : xReadingReportAction;
            actionJButton.setAction(action);
        }
        // Buttons are paged ten at a time, so this is the number of pages needed for i functions.
        // For example, 14 functions need 2 pages and 25 need 3. Zero functions still count as 1
        // page, and anything above 30 counts as 4.
        if (i <= 10) {
            maxFuncPageButtonIndex = 1;
        } else if (i <= 20) {
            maxFuncPageButtonIndex = 2;
        } else if (i <= 30) {
            maxFuncPageButtonIndex = 3;
        } else {
            maxFuncPageButtonIndex = 4;
        }
        // Disable the buttons left without a function
        for (int j = i; j < 31; j++) {
            JButton actionJButton = j == 0 ? func01Button : j == 1 ? func02Button : j == 2 ? func03Button : j == 3 ? func04Button : j == 4 ? func05Button : j == 5 ? func06Button : j == 6 ? func07Button : j == 7 ? func08Button : j == 8 ? func09Button : j == 9 ? func10Button : j == 10 ? func11Button : j == 11 ? func12Button : j == 12 ? func13Button : j == 13 ? func14Button : j == 14 ? func15Button : j == 15 ? func16Button : j == 16 ? func17Button : j == 17 ? func18Button : j == 18 ? func19Button : j == 19 ? func20Button : j == 20 ? func21Button : j == 21 ? func22Button : j == 22 ? func23Button : j == 23 ? func24Button : j == 24 ? func25Button : j == 25 ? func26Button : j == 26 ? func27Button : j == 27 ? func28Button : j == 28 ? func29Button : j == 29 ? func30Button : j == 30 ? func31Button : func32Button;
            actionJButton.setEnabled(false);
        }
        // Runs only after every button is wired and the unused ones are disabled. It passes true,
        // unlike the Task button, which passes false.
        doTask(true);
    }

    public JLabel noLabel;
    public JTextField pluIdTextField;
    public JButton pluInputButton;
    public GeneralLovButton plumassaleLovButton;
    public JButton vipIdLovButton;
    public JTextField vipIdTextField;
  
    /**
     * Keyboard action that dispatches on the name given to its constructor. Only "ALT+G" is
     * handled, and any other name does nothing.
     */
    class MyActionListener extends AbstractAction{
        MyActionListener(final String s){
            super(s);
            
        }
        @Override
        public void actionPerformed(ActionEvent e){
            // "Name" is the key under which AbstractAction stores the string passed to super(s).
            if(this.getValue("Name").equals("ALT+G")){
                 goToGloryManagementUI();
            }
           
        }
    }

  
    /**
     * Adds the lines returned by the G-input dialog to the current transaction, one addPlu call
     * per line.
     */
    private void doPluInputButtonActionPerformed() {
        if (!EpbPosLogicEx.checkTransType()) {
            return;
        }
        // Row limit for the transaction. The same limit is checked again after the dialog, against
        // the combined count.
        int maxSize = 200;
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() >= maxSize ) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_48", XPOS.MSG_ID_48 , null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        // Input is allowed only for trans type A or G, or for E with an empty traceRecKey. A null
        // traceRecKey counts as not empty, so E is refused in that case.
        if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) &&
                (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey))) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_8", XPOS.MSG_ID_8 , null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        try {
            // This flag is set for the whole batch. The finally block clears it on every exit,
            // including cancel and exceptions.
            EpbPosGlobal.epbPoslogic.epbPosSetting.isGinput = true;
            //DEPARTMENT USE VIP CLASS
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeDeptId(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
            modifiedApplicationHomeVariable.setHomeEmpId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
            Posmas posmas = new Posmas();
            posmas.setCurrId(EpbPosGlobal.epbPoslogic.epbPosSetting.currId);
            posmas.setCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.currRate);
            // For trans type G the document date is the collection date; every other type uses the
            // current doc date.
            posmas.setDocDate("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)? EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate : EpbPosLogicEx.getDocDate());
            posmas.setClassId(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
            posmas.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
            ApplicationHomeVariable modifiedApplicationHomeVariable2 = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable2);
            modifiedApplicationHomeVariable2.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
            PosGinputDialog ginputDialog = new PosGinputDialog(applicationHomeVariable, posmas);
            ginputDialog.setLocationRelativeTo(null);
            ginputDialog.setVisible(true);
            // A cancelled dialog and a null line list both leave the transaction untouched.
            if (ginputDialog.isCancelled()) {
                return;
            }
            if (ginputDialog.getLineBean() == null) {
                return;
            }
            List pluList = ginputDialog.getLineBean();
            // A batch is accepted only if the total stays below 200. For example, 150 existing
            // lines plus 50 new ones gives 200 and is refused, while 49 new ones is accepted.
            if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() + pluList.size() >= maxSize) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_48", XPOS.MSG_ID_48 , null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            int lineSize = pluList.size();
            int count = 0;
            Iterator it = pluList.iterator();
            while(it.hasNext()){
                count++;
                // The flag is cleared before the last line is processed. Every line but the last
                // is therefore added with isGinput true, and the last one with it false. This
                // holds even when the last line is an additional charge item.
                if(count == lineSize)
                    EpbPosGlobal.epbPoslogic.epbPosSetting.isGinput = false;
                LineBean lineBean = (LineBean)it.next();
                // Additional charge items do not go through the PLU lookup. They create the charge
                // line instead and take no price or quantity from the bean.
                if (EpbPosLogicEx.isAdditionalChargeItem(lineBean.getPluId())) {
                    EpbPosLogicEx.createAdditionalChargeItem(true);
                    continue;
                }
                // getPlu loads the item first. Its quantity, prices and discount are then
                // overwritten with the dialog's values before addPlu reads them.
                EpbPosGlobal.epbPoslogic.epbPosPlu.getPlu(lineBean.getPluId());
                EpbPosGlobal.epbPoslogic.epbPosPlu.stkQty = lineBean.getStkQty();
                EpbPosGlobal.epbPoslogic.epbPosPlu.listPrice = lineBean.getListPrice();
                EpbPosGlobal.epbPoslogic.epbPosPlu.netPrice = lineBean.getNetPrice();
                EpbPosGlobal.epbPoslogic.epbPosPlu.discChr = lineBean.getDiscChr();
                EpbPosGlobal.epbPoslogic.epbPosPlu.discNum = lineBean.getDiscNum();
                EpbPosGlobal.epbPoslogic.addPlu(true);
                setScreen();
            }            
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            EpbPosGlobal.epbPoslogic.epbPosSetting.isGinput = false;
        }
    }

    
        
    /**
     * Sets charset, user and app code. Later lookups through EpbCommonQueryUtility.getMessage
     * depend on these values.
     */
    private void preInit() {
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        // Registration loop. It repeats until registerPosNo succeeds, and blank input just asks
        // again. Cancelling the prompt gives null and throws, which aborts initialisation.
        if (EpbPosCommFunction.checkIfRegister() == false) {
            while (true) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_1", XPOS.MSG_ID_1, null);
                String message = epMsg.getMsg();
                String r = JOptionPane.showInputDialog(this, message);
                if (r == null) {
                    throw new IllegalArgumentException();
                }
                if (r.trim().length() > 0) {
                    if (EpbPosCommFunction.registerPosNo(r)) {
                        break;
                    }
                }
            }
        }
        
        // Created only after registration, because everything below reads its settings.
        EpbPosGlobal.epbPoslogic = new EpbPosLogic();
        EpbPosCommonUtility.loadPayments();
        EpbPosCommonUtility.getQrPayment();
        initialQuickPick();
        linkPickItem("HOME", 1);
        
        // When login-by-employee is on, the frame refuses to open unless the dialog succeeds and
        // returns a non-blank employee id.
        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingLoginPosEmp)) {
            PosSalesmanDialog dialog = new PosSalesmanDialog(true);
            dialog.empId1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId);
            dialog.empName1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpName);
            
            dialog.setVisible(true);
            if(!dialog.success)
                throw new IllegalArgumentException();
            EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId = dialog.empId1TextField.getText();
            EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpName = dialog.empName1TextField.getText();
            if(EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId == null || EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId.trim().isEmpty())
                throw new IllegalArgumentException();
        }
        
        try {
            // Org and loc must be set before setupLovPara, which passes them to the PLU LOV
            // button.
            applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
            applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);            
            setupLovPara();
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Appends "(Shop:<id> <name>,Pos No:<no>)" and then the adjust date in yyyy-MM-dd
            // form.
            title = title + "(Shop:" + EpbPosGlobal.epbPoslogic.epbPosSetting.shopId + " " + EpbPosGlobal.epbPoslogic.epbPosSetting.shopName +",Pos No:"+ EpbPosGlobal.epbPoslogic.epbPosSetting.posNo + ")";
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(EpbPosGlobal.epbPoslogic.epbPosSetting.adjustDate);
            title += " " + dateString;            
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            
            initTransactionTable();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            setupTriggers();
            setupBarCodeScanner();
            setButton();            
            EpbPosLogicEx.defValueToPosmas();
            setScreen();
            displayFunctionButtonPage();
            EpbPosDocumentUtility.clearPosData();            
            EpbPosGlobal.epbPoslogic.epbPosSetting.posMainUiDim = getToolkit().getScreenSize();
            // Focus is requested one second later on a separate thread, so postInit does not wait
            // for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                     try {
                        Thread.sleep(1000);
                        pluIdTextField.requestFocus();
                     }catch(InterruptedException ex) {
                        
                     }
                }
            }).start();
                                                 
            // The welcome text is shown on the customer display only if no line has been added
            // within five seconds.
            if (EpbPosLogicEx.enableCustomerDisp()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                         try {
                            Thread.sleep(5000);
                            if (EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()) {
                                EpbPosGlobal.epbPoslogic.custDispWelcome();
                            }
                         }catch(InterruptedException ex) {

                         }
                    }
                }).start();
            }            
            timerThread.start();                
        }catch(Throwable ex){
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }        
        // The float dialog is skipped when findPosmasAfterDayend returns true. A null float amount
        // is displayed as "0".
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFloat)) {
            if (EpbPosLogicEx.findPosmasAfterDayend()) {
                    return;
            }
            
            BigDecimal floatAmt = EpbPosGlobal.epbPoslogic.epbPosSetting.floatAmt;

            PosViewFloatInfoDialog dialog = new PosViewFloatInfoDialog(applicationHomeVariable);
            dialog.floatTextField.setText(floatAmt==null ? "0" : EpbSharedObjects.getAmountFormat().format(floatAmt));
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);            
        }     
    }
    
    /**
     * Replaces the VIP LOV button's first registered action listener with one that checks the
     * trans type. getActionListeners()[0] throws if no listener has been registered yet.
     */
    private void setupLovPara() {
        ActionListener lovButtonActionListener = vipIdLovButton.getActionListeners()[0];
        vipIdLovButton.removeActionListener(lovButtonActionListener);
        vipIdLovButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // VIP selection is ignored for trans types J and H, and for E when refDocId is
                // non-empty.
                if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                        "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                        ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        && EpbPosGlobal.epbPoslogic.epbPosMas.refDocId!=null
                        && EpbPosGlobal.epbPoslogic.epbPosMas.refDocId.length()!=0)) {                    
                        return;
                }
                String vipId = EpbPosCommonUtility.getSelectVip(applicationHomeVariable, vipIdTextField.getText());
                // Only a non-empty selection updates the field and loads the VIP.
                if(vipId!=null && !"".equals(vipId)) {
                    vipIdTextField.setText(vipId);
                    bringUpVipId(true);
                }
            }
        });
        plumassaleLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        plumassaleLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        plumassaleLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
    }
    
    private void setButton() {
        // In quick-pick-only mode both manual PLU entry buttons are disabled.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingOnlyQuick)) {
            plumassaleLovButton.setEnabled(false);
            pluInputButton.setEnabled(false);
        }
        
        String actionKeyAltG = "theAction";
        KeyStroke strokeAltG=KeyStroke.getKeyStroke ( KeyEvent.VK_G, ActionEvent.ALT_MASK, false );
        Action actionAltG = new MyActionListener( "ALT+G" );
        
        
        // WHEN_IN_FOCUSED_WINDOW makes Alt+G fire from any focused component in the window, not
        // just this label.
        noLabel.getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW ).put( strokeAltG, actionKeyAltG );
        noLabel.getActionMap().put( actionKeyAltG, actionAltG );
        
        
        
    }
    
    /**
     * Static, so one scanner is shared by every XPOS instance.
     */
    private static BarCodeScanner scanner = null;
    
    
    /**
     * Each constant is passed with its id string, for example "MSG_ID_48" with MSG_ID_48, to
     * EpbCommonQueryUtility.getMessage. The constant name must match that id string.
     */
    public static final String MSG_ID_1 = "Please register your pos machine first! Your Pos No:";

    public static final String MSG_ID_2 = "Find plu id failed!";

    public static final String MSG_ID_4 = "You can not hold!";

    public static final String MSG_ID_5 = "Do you want to hold?";

    public static final String MSG_ID_6 = "Hold failed!";

    public static final String MSG_ID_7 = "Please finish current transcation!";

    public static final String MSG_ID_8 = "You can not input plu!";

    public static final String MSG_ID_9 = "Please register invoice at once!";

    public static final String MSG_ID_10 = "Please clear all holden document first!";

    public static final String MSG_ID_11 = "Add hodlden document failed !";

    public static final String MSG_ID_12 = "The receipt amount can't be minus!";

    public static final String MSG_ID_13 = "Please reprint last receipt!";

    public static final String MSG_ID_14 = "Do you confirm to register new invoice?";

    public static final String MSG_ID_15 = "Please choose vip first!";

    public static final String MSG_ID_16 = "Points is not enough!";

    public static final String MSG_ID_19 = "Do you want to print without previewing?";

    public static final String MSG_ID_43 = "Please specify brandId!";
    
    public static final String MSG_ID_44 = "Error talking to web service";
    
    public static final String MSG_ID_45 = "Stop return, you have not enough points!";
    
    public static final String MSG_ID_46 = "No prescription, do you want to continue?";
    
    public static final String MSG_ID_47 = "You do not have privilege to create pos vip";
    
    public static final String MSG_ID_48 = "Exceed number of rows limit.";
    
    public static final String MSG_ID_49 = "There are un-completed transactions, Exit?";
    
    public static final String MSG_ID_50 = "Find card no failed!";
    
    public static final String MSG_ID_51 = "Find vip id failed!";

    public static final String MSG_ID_52 = "Redeem";

    public static final String MSG_ID_53 = "Go to Redeem";

    public static final String MSG_ID_54 = "Card no update successful";

    public static final String MSG_ID_55 = "Uploading pos data,please wait several minutes and try again.";

    public static final String MSG_ID_56 = "It is not allowed to delete return items.";

    public static final String MSG_ID_57 = "Input Deposit";

    public static final String MSG_ID_58 = "Quick Pick";

    public static final String MSG_ID_59 = "Pay";

    public static final String MSG_ID_60 = "Number Of Guests";

    public static final String MSG_ID_61 = "Stop return prepay card due to over payment, please check prepay card balance!";

    public static final String MSG_ID_62 = "it is not allowed to apply min price, please check VIP class";

    public static final String MSG_ID_63 = "System does not allow registering new invoice";

    public static final String MSG_ID_64 = "Disallow modify transaction in POS return.";

    public static final String MSG_ID_66 = "Do you want to exchange goods?";

    public static final String MSG_ID_67 = "Please input address";

    public static final String MSG_ID_68 = "Done";

    public static final String MSG_ID_69 = "Fail to connect card reader!";

    public static final String MSG_ID_70 = "Payment history is empty, Stop!";

    public static final String MSG_ID_71 = "Failed to return";

    public static final String MSG_ID_72 = "Vip expired!";
    
    public static final String MSG_ID_73 = "Disallow pick item";

    public static final String MSG_ID_74 = "Please select VIP";

    public static final String MSG_ID_75 = "Not implement";

    public static final String MSG_ID_76 = "Failed to get work key";

    public static final String MSG_ID_101 = "Hold";

    public static final String MSG_ID_102 = "Pay";

    public static final String MSG_ID_103 = "Delete";

    public static final String MSG_ID_104 = "Qty";

    public static final String MSG_ID_105 = "Void";

    public static final String MSG_ID_106 = "Sales";

    public static final String MSG_ID_107 = "Deposit";

    public static final String MSG_ID_108 = "Collect";

    public static final String MSG_ID_109 = "Reprint";

    public static final String MSG_ID_110 = "Return";

    public static final String MSG_ID_111 = "Refund";

    public static final String MSG_ID_112 = "Dayend";

    public static final String MSG_ID_113 = "Drawer";

    public static final String MSG_ID_114 = "Disc";

    public static final String MSG_ID_115 = "Price";

    public static final String MSG_ID_116 = "Enquiry";

    public static final String MSG_ID_117 = "Replenish";

    public static final String MSG_ID_118 = "Receiving";

    public static final String MSG_ID_119 = "Issue";

    public static final String MSG_ID_120 = "Stock Take";

    public static final String MSG_ID_121 = "Job";

    public static final String MSG_ID_122 = "Task";

    public static final String MSG_ID_123 = "Unpost";

    public static final String MSG_ID_124 = "Modify PM";

    public static final String MSG_ID_125 = "X Report";

    public static final String MSG_ID_126 = "Depository";

    public static final String MSG_ID_127 = "Topup";

    public static final String MSG_ID_128 = "Stock Voucher";

    public static final String MSG_ID_129 = "Modifier";

    public static final String MSG_ID_130 = "Home";

    public static final String MSG_ID_131 = "Cash Machine";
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
    public JTextField vipNameTextField;

    public static final String MSG_ID_132 = "Cash Replenishment";
    public static final String MSG_ID_140 = "Online";
    public static final String MSG_ID_141 = "Offline";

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
    /**
     * Used to negate the displayed points for transaction types E and J.
     */
    private static final BigDecimal MINUSONE = new BigDecimal("-1");
    public javax.swing.JTextField pointsTextField;
    public javax.swing.JTextField totalPointsTextField;
    public javax.swing.JTextField vipDiscTextField;
    /**
     * -1 means no cell is selected. setScreen resets both values to it.
     */
    private int _currentSelectedRow = -1;
    private int _currentSelectedColumn = -1;
    private Map<String, List<PosTmpItem>> groupDetailMap = new HashMap<>();

    private static final Color ALTER_COLOR = EpbCommonSysUtility.getAlterColor();
    private static final Color SAFE_COLOR = EpbCommonSysUtility.getSafeColor();

    /**
     * Rebuilds the whole screen from the shared EpbPosGlobal.epbPoslogic state. When isChangeVip
     * is true, the VIP id field and canView keep their earlier values and only the other fields
     * are refreshed.
     */
    private void setScreen(boolean isChangeVip) {
        epbPosLineBeanList.clear();
        noTextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.masNo + "");
        _currentSelectedRow = -1;
        _currentSelectedColumn = -1;
        if (!isChangeVip) {
            // encryptFlg must not be null here. 'Y' hides the VIP id behind a fixed mask.
            if (EpbPosGlobal.epbPoslogic.epbPosVip.encryptFlg.equals(new Character('Y'))) {
                canView = false;
            } else {
                canView = true;
            }

            if (canView == false) {
                vipIdTextField.setText("******");
            } else {
                vipIdTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.vipId);
            }
        }

        vipNameTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.vipName);

        // The discount shows only when vipDisc is set and vipID is non-empty. intValue drops the
        // fraction, so 12.5 shows as "12%".
        vipDiscTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.intValue() + "%");
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingGenSaCont)) {
            ((EpbTableModel) posLineTable.getModel()).setColumnEditable("CASH_CARRY", true);
        }
        // returns and refunds are shown with negated totals
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // Negation only affects display. For example, a stored beforeDisc of -120.00 shows as
            // 120.00.
            grossTotalTextField.setText(EpbSharedObjects.getAmountFormat()
                    .format(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc.multiply(MINUSONE)) + "");
            discountTextField.setText(EpbSharedObjects.getAmountFormat()
                    .format(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc.multiply(MINUSONE))+"");
            totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.multiply(MINUSONE)) + "");
            taxTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalTax.multiply(MINUSONE)) + "");
            pointsTextField.setText(EpbSharedObjects.getLineNumberFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts.multiply(MINUSONE)) + "");
            receivableTextField.setText("Nett: $ " + EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receivable.multiply(MINUSONE))+ "");

        } else {
            grossTotalTextField.setText(EpbSharedObjects.getAmountFormat()
                    .format(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc) + "");
            discountTextField.setText(EpbSharedObjects.getAmountFormat()
                    .format(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc)+"");
            totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal) + "");
            taxTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalTax) + "");
            pointsTextField.setText(EpbSharedObjects.getLineNumberFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts) + "");
            receivableTextField.setText("Nett: $ " + EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receivable)+ "");
        }
        
        // This tests the field text, not the VIP record. A masked id ("******") is non-empty, so a
        // masked VIP still gets cumulative points. With isChangeVip the text is whatever an
        // earlier call left there.
        if (vipIdTextField.getText() == null || "".equals(vipIdTextField.getText())) {
            totalPointsTextField.setText(EpbSharedObjects.getLineNumberFormat().format(BigDecimal.ZERO) + "");
        } else {
            // A null cumPts shows zero formatted to 2 decimals through EpbPosArith, not through
            // the line number format.
            totalPointsTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.cumPts == null ? EpbPosArith.setNumFormat(BigDecimal.ZERO, 2) + "" : EpbSharedObjects.getLineNumberFormat().format(EpbPosGlobal.epbPoslogic.epbPosVip.cumPts) + "");
        }
        // getPosLine(i) is called before each addLineToScreen, which copies from
        // epbPosLine.structEpbPosLine. That keeps bean i in step with line i.
        epbPosLineBeanList.clear();
        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            addLineToScreen();
        }
        // Runs after the bean list is refilled, so the table is set up from the current lines.
        setupTransactionTable();
        // The setting is trimmed and compared case-insensitively. "Y" scrolls to the first row,
        // anything else to the last. An empty table is never scrolled.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine.trim().toUpperCase())) {
            if (((EpbTableModel) posLineTable.getModel()).getRowCount() > 0) {
                EpbCommonSysUtility.tableScrollToSelectedField(posLineTable, 0, 0);
            }
        } else {
            if (((EpbTableModel) posLineTable.getModel()).getRowCount() > 0) {
                EpbCommonSysUtility.tableScrollToSelectedField(posLineTable, posLineTable.getRowCount() - 1, 0);
            }
        }
        
        pluIdTextField.requestFocus();

        // Each message id is looked up together with its English text.
        EpMsg epMsgSales = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_106", "Sales", null);
        EpMsg epMsgDeposit = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_107", "Deposit", null);
        EpMsg epMsgCollect = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_108", "Collect", null);
        EpMsg epMsgReturn = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_110", "Return", null);
        EpMsg epMsgRefund = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_111", "Refund", null);

        // J maps to Refund, E to Return, G to Deposit and H to Collect. Any other type, null
        // included, shows Sales.
        transTypeInfoLabel.setText("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? epMsgRefund.getMsg() : "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? epMsgReturn.getMsg() : "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? epMsgDeposit.getMsg() : "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? epMsgCollect.getMsg() : epMsgSales.getMsg());

        // Returns and refunds use the alter colour and deposits use orange. Collect and sales fall
        // through to the safe colour with a black label.
        if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            pluIdTextField.setBackground(ALTER_COLOR);
            transTypeInfoLabel.setForeground(ALTER_COLOR);
        } else if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
            pluIdTextField.setBackground(Color.ORANGE);
            transTypeInfoLabel.setForeground(Color.ORANGE);
        }else {
            pluIdTextField.setBackground(SAFE_COLOR);
            transTypeInfoLabel.setForeground(Color.BLACK);
        }
        // The sales view goes to the customer display only when at least one line exists.
        if(EpbPosGlobal.epbPoslogic.epbPosLineList.size()>0){
             EpbPosGlobal.epbPoslogic.custDispSales();
        }
        if(EpbPosLogicEx.enableCustomerDisp()){
              // show the welcome text on the customer display after a delay if no lines were entered
              new Thread(new Runnable() {
                public void run() {
                    try{
                        // Waits 50000 ms (50 seconds) and only then checks the line list, so lines
                        // entered during the wait suppress the welcome text. An interrupt ends the
                        // thread silently. Each call to setScreen starts its own thread.
                        Thread.sleep(50000L);
                        if(EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()){                       
                            EpbPosGlobal.epbPoslogic.custDispWelcome();
                        }
                    }catch(InterruptedException ex){
                    }
                }
            }).start();

         }


    }


    /**
     * Replaces the whole quick-pick map with the groups for the current orgId and locId.
     */
    private void initialQuickPick() {
        groupDetailMap = EpbPosCommonUtility.getGroupDetailMap(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
    }

    private List<EpbPosLineBean> epbPosLineBeanList;
    public JTextField discountTextField;
    public JTextField grossTotalTextField;
    public JTextField noTextField;
    public JTable posLineTable;
    public JTextField receivableTextField;
    public JTextField taxTextField;
    public JTextField totalTextField;
    public JLabel transTypeInfoLabel;
      
    /**
     * Copies the fields of the current epbPosLine into a new bean and appends it to
     * epbPosLineBeanList.
     */
    private void addLineToScreen() {
        try {          
            EpbPosLineBean posLineBean = new EpbPosLineBean();
            posLineBean.setCashCarry(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg);
            posLineBean.setTakeaway(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg);
            // Numbers rows one past the model's current count. For example, a model holding 3 rows
            // gives 4.
            posLineBean.setRowNo(posLineTable.getModel().getRowCount()+1);
            posLineBean.setPluId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId);
            posLineBean.setName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
            posLineBean.setStkQty(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
            posLineBean.setUomId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId);
            posLineBean.setListPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice);
            posLineBean.setDiscChr(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr);
            posLineBean.setDiscNum(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum);
            posLineBean.setNetPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
            posLineBean.setLineTotal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
            posLineBean.setLineTotalAftDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
            posLineBean.setEmpId1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId1);
            posLineBean.setEmpId2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId2);
            posLineBean.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
            posLineBean.setMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
            posLineBean.setSubMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
            posLineBean.setSubMcRemark(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark);
            posLineBean.setRef1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1);
            posLineBean.setRef2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2);
            posLineBean.setRef3(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref3);
            posLineBean.setRef4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4);
            posLineBean.setSrnId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId);
            posLineBean.setDiscType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType);
            posLineBean.setStkattr1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1);
            posLineBean.setStkattr1Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1Id);
            posLineBean.setStkattr2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2);
            posLineBean.setStkattr2Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2Id);
            posLineBean.setStkattr3(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3);
            posLineBean.setStkattr3Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3Id);
            posLineBean.setStkattr4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4);
            posLineBean.setStkattr4Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4Id);
            posLineBean.setStkattr5(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
            posLineBean.setStkattr5Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5Id);
            posLineBean.setLineTotalTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
            // appSettingRedeemCal must be non-null. In mode "B", lines of type "X" take
            // sysSettingDefDiscNum as their VIP discount. Every other line, and every line in
            // other modes, keeps its own vipDisc.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("B")) {
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")) {
                    posLineBean.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum);
                } else {
                    posLineBean.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc);

                }
            } else {
                 posLineBean.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc);

            }
            posLineBean.setVipPointCoef(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef);
            posLineBean.setModel(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.model);
            posLineBean.setHeaddiscMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId);
            posLineBean.setHeadFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg);
            posLineBean.setVipDiscFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);
            posLineBean.setMinPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice);
            posLineBean.setCamPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice);
            posLineBean.setDiscId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discId);
            posLineBean.setDiscName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discName);
            posLineBean.setPbcamCode(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode);
            posLineBean.setPbcamLocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId);
            posLineBean.setPbcamDocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId);
            posLineBean.setPbcamRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey);
            epbPosLineBeanList.add(posLineBean);
           

        } catch (Throwable t) {
            // A failed copy logs and shows the error without adding the bean. The caller's loop
            // carries on, so that line is absent from the screen.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    /**
     * Changes the quantity of the single selected line. Every guard returns quietly except the POS
     * return block, which shows MSG_ID_64 first. With zero or several rows selected, nothing
     * happens.
     */
    private void doChangeQty() {
        if (!EpbPosLogicEx.checkTransType()){
            return;
        }
        // Only transaction types A, G and E can be edited here. Any other type returns without a
        // message.
        if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || 
                    "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                    "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))){
            return;
        }
        // This blocks edits on a return (type E) when appSettingRetdelete is N and
        // appSettingRetCont is Y. The same check is repeated in all three edit methods.
        if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetdelete) && 
                "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) &&
                "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(), "MSG_ID_64",
                    "Disallow modify transaction in POS return.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        if (EpbPosLogicEx.disallowOperationReturnPrepaidCard()){
            return;
        }
        String touchScreenSetId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        if (posLineTable.getSelectedRowCount() == 1){
            // The line count is taken before the edit. The method scrolls back to modelIndex only
            // if the count is unchanged, because an edit that adds or removes lines can move that
            // index to a different line.
            int oriSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int viewIndex = posLineTable.getSelectedRow();
            if (viewIndex < 0){
                return;
            }
            // The table may be sorted or filtered, so the view row is turned into a model row
            // before it is used as a line index.
            int modelIndex = posLineTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbPosLineBeanList.size()){
                return;
            }
            
            // The same check is called with A here, B in doChangePrice and C in doChangeDisc.
            if (EpbPosCheckUtility.checkModifyPosline("A", modelIndex) == false){
                return;
            }
            // This loads the selected line into epbPosLine, so the structEpbPosLine reads below
            // refer to that line.
            EpbPosGlobal.epbPoslogic.getPosLine(modelIndex);
            String uomId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId;
            // The stock id stays empty unless the line type is S.
            String stkId = "";
            if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
            }
            
            PosChangeQtyDialog dialog = new PosChangeQtyDialog("A", stkId);
            // Apply-all is disabled, so the dialog edits only the selected line.
            dialog.applyAllCheckBox.setEnabled(false);
            // Explicit size and centring apply only when appSettingTouchscreen is N. For example,
            // a 1920x1080 screen puts the 390x200 dialog at (765, 440).
            if ("N".equals(touchScreenSetId)){
                final Dimension dim = this.getToolkit().getScreenSize();
                final int h = 200, w = 390;
                dialog.setPreferredSize(new Dimension(w, h));
                dialog.setLocation((dim.width - w) / 2,(dim.height - h) / 2);
                dialog.pack(); 
            }
            dialog.setVisible(true);
            if (dialog.success){
                // The dialog's quantity is converted using the uomId read before the dialog
                // opened.
                BigDecimal pickQty = EpbPosCommonUtility.getQuickPickSalesQty(dialog.qty, uomId);
                EpbPosGlobal.epbPoslogic.changeQty(dialog.applyAll, pickQty, modelIndex);
                setScreen();
            }
            if (oriSize == EpbPosGlobal.epbPoslogic.epbPosLineList.size()){
                EpbCommonSysUtility.tableScrollToSelectedField(posLineTable, modelIndex, 0);
            }
        }
    }

    /**
     * Changes the price of the selected line. When lineTotalFlg is true, the dialog opens on line
     * total instead of the configured default.
     */
    private void doChangePrice(boolean lineTotalFlg) {
        if (!EpbPosLogicEx.checkTransType()){
            return;
        }
        if (EpbPosCommonUtility.checkPickItemVoucherCollectionExists()) {
            return;
        }
        if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || 
                    "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                    "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))){
            return;
        }
        if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetdelete) && 
                "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) &&
                "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(), "MSG_ID_64",
                    "Disallow modify transaction in POS return.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        if (EpbPosLogicEx.disallowOperationReturnPrepaidCard()){
            return;
        }
        String touchScreenSetId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        if (posLineTable.getSelectedRowCount() == 1){
            int oriSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int viewIndex = posLineTable.getSelectedRow();
            if (viewIndex < 0){
                return;
            }
            int modelIndex = posLineTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbPosLineBeanList.size()){
                return;
            }
            
            if (EpbPosCheckUtility.checkModifyPosline("B", modelIndex) == false){
                return;
            }
            
            // The reason code is cleared first, so a value left from an earlier edit is not passed
            // to changePrice.
            EpbPosGlobal.epbPoslogic.posDiscId = "";
            EpbPosGlobal.epbPoslogic.posDiscName = "";
            PosDiscMasDialog discDialog;
            
            // A discount reason is asked for when appSettingChgDiscId is Y, or when
            // appSettingModifyCamItem is Y and the line has a non-empty mcId and a type other than
            // C or X. Cancelling this prompt drops the whole price change.
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId.equals("Y"))
                    || (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingModifyCamItem.equals("Y")
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")
                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X"))) {
                discDialog = new PosDiscMasDialog("A");
                discDialog.setVisible(true);
                if (!discDialog.success) {
                    return;
                }
                EpbPosGlobal.epbPoslogic.posDiscId = discDialog.discId;
                EpbPosGlobal.epbPoslogic.posDiscName = discDialog.discName;
                
            }
            
            
            PosChangePriceDialog dialog = new PosChangePriceDialog();
            dialog.defDiscId = EpbPosGlobal.epbPoslogic.posDiscId;

            // defDiscId is assigned before this call.
            dialog.defDiscType();
            
            // if ltype = c, check lineref4 value for vip free  to apply allow discount check
            
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && 
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C") &&
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4.equals("")){
                // The net price on this return line is capped at its list price.
                dialog.maxNetPriceControl = true;
                dialog.maxNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
            }
            
            else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher) 
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont)
                    && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo.length() != 0){                
                dialog.maxNetPriceControl = true;
                // An e-voucher line's cap is its list price with the sign flipped. For example, a
                // listPrice of -20.00 gives a maxNetPrice of 20.00.
                dialog.maxNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(new BigDecimal("-1"));
            }
                    
            dialog.pluIdTextField.setText(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId);
            dialog.nameTextField.setText(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
            if (lineTotalFlg){
                dialog.lineTotalRadioButton.setSelected(true);
            }else{
                // The appSettingDefPrice default applies only when no discount reason was chosen.
                // B selects line total; A or any other value selects net price.
                if (EpbPosGlobal.epbPoslogic.posDiscId == null || EpbPosGlobal.epbPoslogic.posDiscId.trim().length() == 0){
                    if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPrice)){
                        dialog.netPriceRadioButton.setSelected(true);
                    }else if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPrice)){
                        dialog.lineTotalRadioButton.setSelected(true);
                    }else{
                        dialog.netPriceRadioButton.setSelected(true);
                    }
                }
            }
            dialog.index = modelIndex;
            
            // FOR Application Setting "modify control on Change Price for Redeem EVoucher"
            
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont == null || !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont.equals("Y")
            || !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C")) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher) 
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont)
                    && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo.length() != 0) {
                
                // For an X line the bracketed clause above is always true, so every e-voucher line
                // that meets the remaining conditions is locked to net price.
                dialog.netPriceRadioButton.setSelected(true);
                dialog.netPriceRadioButton.setEnabled(false);
                dialog.lineTotalRadioButton.setEnabled(false);  
            }
            
            if ("N".equals(touchScreenSetId)){
                final Dimension dim = this.getToolkit().getScreenSize();
                // The price dialog is 400x250, centred the same way as the quantity dialog.
                final int h = 250, w = 400;
                dialog.setPreferredSize(new Dimension(w, h));
                dialog.setLocation((dim.width - w) / 2,
                        (dim.height - h) / 2);
                dialog.pack(); 
            }
            
            
            dialog.setVisible(true);
            if (dialog.success){
                
                 // Price type M is refused when checkApplyMinPrice fails. The message is MSG_ID_62
                 // and no change is made.
                 if ("M".equals(dialog.type) && !EpbPosLogicEx.checkApplyMinPrice()) {
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(),
                            XPOS.class.getSimpleName(), "MSG_ID_62", "it is not allowed to apply min price, please check VIP class", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
                 
               String approveChargeDiscEmpId = "";
               // Approval is needed when appSettingChgPriceCont is Y and the line type is neither
               // C nor X. Type M skips approval unless appSettingMinPriceCont is Y. Cancelling
               // discards the amount already entered.
               if (("M".equals(dialog.type) == false || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMinPriceCont)) 
                        && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont.equals("Y") 
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C") == false && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") == false) {
                 
                    PosBusinessControlEmpPwdDialog chgPriceDialog = new PosBusinessControlEmpPwdDialog();
                    chgPriceDialog.setTitle("Business Control on change price or change discount");
                    chgPriceDialog.setVisible(true);
                    if (!chgPriceDialog.success) {
                        return;
                    }
                    approveChargeDiscEmpId = chgPriceDialog.getEmpId();
                }
                 
                   // EVoucher line
                   if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher) 
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont)
                    && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo.length() != 0) {
                       
                        
                        // E-voucher lines take this path, which passes no approver and no reason
                        // code.
                        EpbPosGlobal.epbPoslogic.changeEvoucherPrice(dialog.amount, modelIndex);
                    }// Std Posline
                    else {
                        // The first argument is always false, so only the selected line changes.
                        EpbPosGlobal.epbPoslogic.changePrice(false, dialog.type, dialog.amount, modelIndex, approveChargeDiscEmpId, EpbPosGlobal.epbPoslogic.posDiscId);
                    }
                setScreen();
            }
            if (oriSize == EpbPosGlobal.epbPoslogic.epbPosLineList.size()){
                EpbCommonSysUtility.tableScrollToSelectedField(posLineTable, modelIndex, 0);
            }
        }
    }
    
    /**
     * Changes the discount of the selected line. Unlike doChangePrice, approval is asked before
     * the discount dialog opens.
     */
    private void doChangeDisc() {
        if (!EpbPosLogicEx.checkTransType()){
            return;
        }
        if (EpbPosCommonUtility.checkPickItemVoucherCollectionExists()) {
            return;
        }
        if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || 
                    "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                    "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))){
            return;
        }
        if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetdelete) && 
                "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) &&
                "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(), "MSG_ID_64",
                    "Disallow modify transaction in POS return.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        if (EpbPosLogicEx.disallowOperationReturnPrepaidCard()){
            return;
        }
        String touchScreenSetting = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        String numKeyContSetting = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNumKeyCont;
        if (posLineTable.getSelectedRowCount() == 1){
            int oriSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int viewIndex = posLineTable.getSelectedRow();
            if (viewIndex < 0){
                return;
            }
            int modelIndex = posLineTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbPosLineBeanList.size()){
                return;
            }
            
            if (EpbPosCheckUtility.checkModifyPosline("C", modelIndex) == false){
                return;
            }
            
            // Here only C lines skip approval; X lines still require it.
            String approveChargeDiscEmpId = "";
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont.equals("Y") &&
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C") == false) {
                PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                dialog.setTitle("Business Control on change price or change discount");
                dialog.setVisible(true);
                if (!dialog.success) {
                    return;
                }
                approveChargeDiscEmpId = dialog.getEmpId();
            }
            
            EpbPosGlobal.epbPoslogic.posDiscId = "";
            EpbPosGlobal.epbPoslogic.posDiscName = "";
            // This reason prompt uses mode D and excludes only C lines, not X lines.
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId.equals("Y")) 
                    || (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingModifyCamItem.equals("Y")
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")
                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C"))) {
                PosDiscMasDialog dialog = new PosDiscMasDialog("D");
                dialog.setVisible(true);
                if (!dialog.success) {
                    return;
                }
                EpbPosGlobal.epbPoslogic.posDiscId = dialog.discId;
                EpbPosGlobal.epbPoslogic.posDiscName = dialog.discName;
            }
            
            
            PosChangeDiscDialog dialog = new PosChangeDiscDialog();
            dialog.defDiscId = EpbPosGlobal.epbPoslogic.posDiscId;
            dialog.defDiscType();
            
            // When change-price control is on, a C line's discount cannot be applied to all lines.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){ 
                dialog.applyAllCheckBox.setSelected(false);
                dialog.applyAllCheckBox.setEnabled(false);
            }
                
            if ("N".equals(touchScreenSetting)){
                final Dimension dim = this.getToolkit().getScreenSize();
                // The height grows by 52 when appSettingNumKeyCont is Y. For example, 220 + 52
                // gives 272, with a width of 454.
                final int h = 220 + ("Y".equals(numKeyContSetting) ? 52 : 0), w = 454;
                dialog.setPreferredSize(new Dimension(w, h));
                dialog.setLocation((dim.width - w) / 2,
                        (dim.height - h) / 2);
                dialog.pack(); 
            }
            dialog.setVisible(true);
            if (dialog.success){
                EpbPosGlobal.epbPoslogic.changeDisc(dialog.applyAll, dialog.type, dialog.discNum, dialog.discChr, modelIndex, approveChargeDiscEmpId, EpbPosGlobal.epbPoslogic.posDiscId);
                setScreen();
            }
            if (oriSize == EpbPosGlobal.epbPoslogic.epbPosLineList.size()){
                EpbCommonSysUtility.tableScrollToSelectedField(posLineTable, modelIndex, 0);
            }
        }
    }
    
    /**
     * Runs a chain of checks before the pay dialog. Any failing check returns early, and most
     * checks do so before the document is changed.
     */
    private void doPay() {
        if (!EpbPosLogicEx.checkTransType()) {
            return;
        }

        // An empty line list aborts silently, with no message.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() <= 0) {
            return;
        }
        
        if (!EpbPosLogicEx.checkDocDate()) {
            return;
        }

        if (!EpbPosLogicEx.checkMustInput()) {
            return;
        }

        if (!EpbPosLogicEx.checkShopPosControl()) {
            return;
        }

        if (!EpbPosLogicEx.checkPoslineControl()) {
            return;
        }

        // Captured before any dialog runs, so the print decision after a successful payment uses
        // the type the document had when payment started, whatever the pay dialog leaves in
        // epbPosMas.
        String transTypeBeforePay = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        if ("G".equals(transTypeBeforePay)) {
            // check has address when user try to pay to service 
            // this checking is only available when data not pay yet
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDaddr)) {
                // A null or blank delivery name or first address line blocks payment of a G
                // document when the address setting is Y.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.daddrName == null
                        || EpbPosGlobal.epbPoslogic.epbPosMas.daddrName.trim().length() == 0
                        || EpbPosGlobal.epbPoslogic.epbPosMas.daddress1 == null
                        || EpbPosGlobal.epbPoslogic.epbPosMas.daddress1.trim().length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_67", "Please input address", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
        }

        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
           if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipupgrade)) {
                // The VIP's cumulative points plus this document's points are what the card change
                // check receives; for example, 900 + 150 = 1050. Cancelling or failing the card
                // dialog does not stop payment.
                BigDecimal newPoints = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts.add(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts);
                if (EpbPosLogicEx.checkPosVipChangeNewCardNo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, newPoints)) {
                    PosChangeNewCardDialog posChangeNewCardDialog = new PosChangeNewCardDialog();
                    posChangeNewCardDialog.setVisible(true);
                    if (posChangeNewCardDialog.success) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(),
                                "MSG_ID_54", "Card no update successful", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    }
                }
            }
        }

        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingAskPres != null
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingAskPres)) {
                String vipId = EpbPosGlobal.epbPoslogic.epbPosMas.vipID;
                if (vipId != null && !"".equals(vipId)) {
                    // Asked only when a VIP is on the document. Answering anything but Yes aborts
                    // payment.
                    if (!EpbPosLogicEx.isExistsPosPrescription(vipId, new Date())) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_46", "No prescription, do you want to continue?", null);
                        int choice = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                        if (choice != JOptionPane.YES_OPTION) {
                            return;
                        }
                    }
                }
            }

        }

        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // Return control runs when the RetCont setting is Y or when returning prepaid cards is
            // disallowed.
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) || EpbPosLogicEx.disallowOperationReturnPrepaidCard()) {
                if (!EpbPosLogicEx.checkReturnControl()) {
                    return;
                }
            }
            //Minus poin no exceed 
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRtnpts != null) {
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRtnpts)) {
                    // totalPts is compared by absolute value because a return carries negative
                    // points. With cumPts 50 and totalPts -80, 50 < 80 stops the return, but only
                    // when isPstPmId accepts the document's pmId.
                    if (EpbPosGlobal.epbPoslogic.epbPosVip.cumPts.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts.abs()) < 0 && EpbPosLogicEx.isPstPmId(EpbPosGlobal.epbPoslogic.epbPosMas.pmId)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),  XPOS.class.getSimpleName(), "MSG_ID_45", "Stop return, you have not enough points!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return;
                    }
                }
            }
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // especially when return prepayCard, we should check the prepayCard balance!
            for (int i = 0; i < listSize; i++) {
                // getPosLine(i) loads line i into epbPosLine, and the check below reads
                // epbPosLine, so this call is what selects the line being examined.
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4.trim().length() != 0) {
                    BigDecimal balAmt = EpbPosLogicEx.getPpcardBalanceAmt(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4);
                    // The card balance must cover the returned amount. With balance 30 and
                    // netPrice -50, 30 < 50 stops the return at the first failing line.
                    if (balAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.abs()) < 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_61", "Stop return prepay card due to over payment, please check prepay card balance!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return;
                    }
                }
            }
        }
        // A null or blank taxId aborts payment; it is logged and shown instead of letting any
        // campaign or total step run.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.taxId != null
                && !EpbPosGlobal.epbPoslogic.epbPosSetting.taxId.trim().equals("")) {
            //重算活動
            if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay) && "A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus)) {
                // Campaigns are rerun only while calCamStatus is A. If the status comes back as C,
                // the screen is refreshed and payment stops, so the cashier sees the recalculated
                // totals before paying again.
                EpbPosCampaignUtl.runCampaign();
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus)) {
                    setScreen();
                    return;
                }
            }
        } else {
            Exception ex = new Exception("taxId is empty! Please set it before running POS business!");
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbSimpleMessenger.showSimpleMessage("taxId is empty! Please set it before running POS business!");
            return;
        }

        if (!EpbPosLogicEx.checkSpecifyMcIdControl()) {
            return;
        }

        //操作員業務員設定
        if (null != EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg)) {
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                // The salesman prompt is skipped when refShopId is set. Otherwise empId1 is
                // prefilled in this order: the value already on the document, then the logged-in
                // shop employee, then the employee linked to the user id.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.refShopId == null || EpbPosGlobal.epbPoslogic.epbPosMas.refShopId.trim().length() == 0) {
                    PosSalesmanDialog posSalesmanDialog = new PosSalesmanDialog(false);
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.empId1 != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.empId1)) {
                        posSalesmanDialog.empId1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empId1);
                        posSalesmanDialog.empName1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empName1);
                    } else {
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingLoginPosEmp)) {
                            posSalesmanDialog.empId1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId);
                            posSalesmanDialog.empName1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpName);
                        } else {
                            String userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
                            if (userId != null && !"".equals(userId)) {
                                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ?", Arrays.asList(new Object[]{userId}));
                                if (epEmp != null) {
                                    // The employee matches the shop either directly by EMP_ID or
                                    // through an employee group listed in POS_SHOP_EMP whose
                                    // members include this employee. With no match, the fields
                                    // stay empty.
                                    PosShopEmp posShopEmp = (PosShopEmp) EpbApplicationUtility.getSingleEntityBeanResult(PosShopEmp.class,
                                            "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND (EMP_ID = ? OR EXISTS (SELECT 1 FROM EP_EMP_GROUP_DTL WHERE EMP_GROUP_ID = POS_SHOP_EMP.EMP_ID AND EMP_ID = ?))",
                                            Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, epEmp.getEmpId(), epEmp.getEmpId()}));
                                    if (posShopEmp != null) {
                                        posSalesmanDialog.empId1TextField.setText(epEmp.getEmpId());
                                        posSalesmanDialog.empName1TextField.setText(epEmp.getName());
                                    }
                                }
                            }
                        }
                    }
                    posSalesmanDialog.empId2TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empId2);
                    posSalesmanDialog.empName2TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empName2);
                    // The dialog is enlarged and re-centred only when the second salesman setting
                    // is Y.
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEmpId2)) {
                        posSalesmanDialog.setPreferredSize(new Dimension(510, 150));
                        posSalesmanDialog.setSize(posSalesmanDialog.getPreferredSize());
                        posSalesmanDialog.pack();
                        posSalesmanDialog.setLocationRelativeTo(null);
                    }
                    posSalesmanDialog.setVisible(true);
                    // Cancelling the salesman dialog aborts payment. Only a confirmed dialog
                    // writes both salesmen back to the document.
                    if (!posSalesmanDialog.success) {
                        return;
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosMas.empId1 = posSalesmanDialog.empId1;
                        EpbPosGlobal.epbPoslogic.epbPosMas.empName1 = posSalesmanDialog.empName1;
                        EpbPosGlobal.epbPoslogic.epbPosMas.empId2 = posSalesmanDialog.empId2;
                        EpbPosGlobal.epbPoslogic.epbPosMas.empName2 = posSalesmanDialog.empName2;
                        setScreen();
                    }
                }
            }
        }

        //退貨單輸入退貨單號
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            if (null != EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosReturn && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosReturn)) {
                // A null or empty return id aborts payment. Otherwise the chosen id replaces the
                // one on the document.
                String selectReturnId = EpbPosCommonUtility.selectReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
                if (null == selectReturnId || selectReturnId.isEmpty()) {
                    return;
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosMas.returnId = selectReturnId;
                }
            }

        }
        //訂金退貨單輸入訂金單號
        if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            if (null != EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosDepositRet && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosDepositRet)) {
                // A deposit return needs a source document id, with the same abort rule as
                // ordinary returns.
                String selectReturnId = EpbPosCommonUtility.selectReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
                if (null == selectReturnId || selectReturnId.isEmpty()) {
                    return;
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosMas.returnId = selectReturnId;
                }
            }
        }
        //判斷VIP與消費積分,扣分後積分不能為負數
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // Spending points, shown as a negative totalConsumePts, needs a VIP on the document. A
            // null vipID is treated as empty.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts.compareTo(BigDecimal.ZERO) == -1) {
                String vipID = EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID;
                if (vipID.equals("")) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_15", "Please choose vip first!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
            if (EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts.signum() == -1) {
                // The points left after this sale must not go below zero. With totalConsumePts
                // -120 and cumPts 100 the sum is -20, so payment stops.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts.add(EpbPosGlobal.epbPoslogic.epbPosVip.cumPts).compareTo(BigDecimal.ZERO) == -1) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_16", "Points is not enough!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
        }

        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // For E and J documents, payments kept from a cancelled attempt are recalculated
            // before the totals are used again.
            if (EpbPosGlobal.epbPoslogic.epbPosPayList.size() > 0) {
                EpbPosGlobal.epbPoslogic.calDocumentPay();
            }
        }

        // remove service charge before running out the service charge calculation
        boolean isRemoveServiceCharge = EpbPosLogicEx.askAndRemoveChargeService();

        //自動扣券的取得折讓金額顯示
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosDocumentUtility.autoReduceByVoucher();
        }

        //自動扣券的後如果發現應收為負項則直接跳回應收
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // Voucher reduction can push grandTotal below zero; such a receipt is refused before
            // the pay dialog opens.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.signum() == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_12", "The receipt amount can't be minus!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
        }
        //需要預繳款的單輸入金額
        if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // G and T documents need a VIP before a deposit can be entered.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_74", "Please select VIP", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_57", "Input Deposit", null);
            // Totals are recomputed before the deposit dialog opens and again after it closes
            // either way, so inputDeposit and totalDeposit are always reflected in the document
            // totals.
            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
            PosInputDeposit inputDeposit = new PosInputDeposit();
            String touchScreenSetting = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
            if ("N".equals(touchScreenSetting)) {
                // The dialog is sized and centred only when the touch-screen setting is exactly N.
                // On a 1920x1080 screen the 400x150 dialog lands at (760, 465).
                Dimension dim = getToolkit().getScreenSize();
                int w = 400;
                int h = 150;
                inputDeposit.setPreferredSize(new Dimension(w, h));
                inputDeposit.setLocation((dim.width - w) / 2, (dim.height - h) / 2);
                inputDeposit.pack();
            }
            inputDeposit.setTitle(epMsg.getMsg());
            inputDeposit.setVisible(true);
            // A cancelled deposit resets inputDeposit to N and stops payment.
            if (!inputDeposit.success) {
                EpbPosGlobal.epbPoslogic.epbPosMas.inputDeposit = "N";
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                return;
            } else {
                EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit = inputDeposit.amount;
                EpbPosGlobal.epbPoslogic.epbPosMas.inputDeposit = "Y";
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
            }
        }
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_59", "Pay", null);
            getToolkit().getScreenSize();
            PosPayDialog paydialog = new PosPayDialog();
            paydialog.setTitle(epMsg.getMsg());
            paydialog.pack();
            paydialog.setLocationRelativeTo(null);
            paydialog.setVisible(true);
            boolean payOK = !paydialog.success ? false : true;
            if (!payOK) {
                EpbPosGlobal.epbPoslogic.crmCouponList.clear();//清空coupon
                //不是退货单/退訂單/appSettingRetPayChangeMoney??rePay,清空payList
                if (!("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                        || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)) {
                    EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
                }
                EpbPosGlobal.epbPoslogic.epbPosMas.inputDeposit = "N";
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    
                    
                    // Service charge, additional charge and round-up items are rebuilt only when
                    // askAndRemoveChargeService removed them earlier. A cancelled payment then
                    // leaves the document with its charges restored before the totals are
                    // recomputed.
                    if(isRemoveServiceCharge) {
                        EpbPosLogicEx.createServiceChargeItem();
                        EpbPosLogicEx.createAdditionalChargeItem(false); 
                        EpbPosLogicEx.createRoundupItem();
                    }
                    EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                } else {
                    // Document types other than A, E and G recompute only deposit-related totals
                    // after a cancel.
                    EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
                }
            }else{
                // A confirmation report is printed only for a successful payment of a document
                // that was G before paying.
                if("G".equals(transTypeBeforePay)){
                    EpbPosLogicEx.printConfirmationOrderReport(EpbPosGlobal.epbPoslogic.printDocId, false);
                }
            }
            setScreen();
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    /**
     * Deletes when exactly one row is selected. With zero or several rows selected, it only clears
     * the VIP fields, and only when the document has no lines.
     */
    private void doDelete() {
        if (!EpbPosLogicEx.checkTransType()) {
            return;
        }
        
        if (this.posLineTable.getSelectedRowCount() == 1) {
            com.bririren.app.xpos.ui.PosDeleteLine dialog = new com.bririren.app.xpos.ui.PosDeleteLine();
            dialog.setVisible(true);
            if (dialog.success) {
                // This block applies only to a single-line delete; choosing applyAll bypasses it
                // even under the same settings.
                if (!dialog.applyAll
                        && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetdelete)
                        && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {

                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_64", "Disallow modify transaction in POS return.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
                int viewIndex = this.posLineTable.getSelectedRow();
                if (viewIndex < 0) {
                    return;
                }
                // The table may be sorted or filtered, so the view row is mapped to the model row
                // before it is used as a list index. An index outside epbPosLineBeanList ends the
                // delete silently.
                int modelIndex = this.posLineTable.convertRowIndexToModel(viewIndex);

                if (modelIndex < 0 || modelIndex >= this.epbPosLineBeanList.size()) {
                    return;
                }
                // The prepaid-card and pick-item voucher checks run only for single-line deletes;
                // applyAll skips them.
                if (!dialog.applyAll) {
                    if (EpbPosLogicEx.disallowOperationReturnPrepaidCard()) {
                        return;
                    }
                    if (EpbPosCommonUtility.checkPickItemVoucherCollectionExists()) {
                        return;
                    }
                }
                EpbPosGlobal.epbPoslogic.deleteLine(dialog.applyAll, modelIndex);
                setScreen();
            }
        } else {
            if (EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()) {
                this.vipIdTextField.setText("");
                this.vipNameTextField.setText("");
                this.vipDiscTextField.setText("");
                bringUpVipId(false);
            }
        }
        
    }

    /**
     * Two modes keyed on the line count: a document with lines is put on hold, and an empty
     * document recalls a held one.
     */
    private void doHold() {
        try {
            if (!EpbPosLogicEx.checkTransType()) {
                return;
            }

            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.adjustStatus)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_4", "You can not hold!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
                // Holding is allowed only for transType "A" or "G", or "E" when appSettingRetCont
                // is "N"; any other type shows MSG_ID_4.
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont.equals("N"))) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_5", "Do you want to hold?", null);
                    int answer = JOptionPane.showConfirmDialog(this, epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION);

                    if (answer != JOptionPane.YES_OPTION) {
                        return;
                    }

                    // Success falls through to setScreen; only a failed add returns early.
                    if (EpbPosGlobal.epbPoslogic.addHoldDocument()) {
                    } else {
                        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_11", "Add hodlden document failed !", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return;
                    }
                } else {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_4", "You can not hold!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            } else {
                if (!EpbPosLogicEx.checkHoldenDocument()) {
                    return;
                }

                com.bririren.app.xpos.ui.PosHoldDialog dialog = new com.bririren.app.xpos.ui.PosHoldDialog();
                dialog.setVisible(true);
                if (!dialog.success) {
                    return;
                }
                String holdDocId = dialog.docId;
                EpbPosLogicEx.getHoldenDocument(holdDocId);

                // With appSettingCalcampay "Y", the campaign is only flagged through calCamStatus
                // "A" instead of being run now. In both cases the totals are recalculated
                // afterwards.
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                    EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "A";
                } else {
                    EpbPosCampaignUtl.runCampaign();
                }
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                // The hold rows are deleted only after the document has been loaded into memory.
                // If loading throws, the catch runs and the held rows remain. Lines are deleted
                // before the master row.
                EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
                EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
            }

            setScreen();
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_6", "Hold failed!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } finally {
            // The finally block runs on every exit path, including the early returns, so the PLU
            // field always gets its selection reset.
            this.pluIdTextField.setSelectionStart(0);
            this.pluIdTextField.setSelectionEnd(this.pluIdTextField.getWidth() - 1);
        }
    }
   

    private void doDrawer() {

        // When appSettingOpenDrawer is "Y", an approving employee must enter a password, and the
        // opening is audited under that employee. Cancelling leaves the drawer closed.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingOpenDrawer)) {

            com.bririren.app.xpos.ui.PosBusinessControlEmpPwdDialog dialog = new com.bririren.app.xpos.ui.PosBusinessControlEmpPwdDialog();
            dialog.setVisible(true);

            if (!dialog.success) {
                return;
            }

            String approveEmpId = dialog.getEmpId();
            EpbPosAuditTrack.recordAuditTrackForOperation("Open Drawer", approveEmpId);
        }

        // The first matching route wins. The COM port is used only on Windows, with a print port
        // starting with "COM" and cash COM parameters present. After that come the network port,
        // then Mac LPR, then the default openDrawer.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.printPort.trim().toUpperCase().startsWith("COM")
                && EpbPosGlobal.epbPoslogic.epbPosSetting.getCashCOMPortParameters() != null
                && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            EpbPosGlobal.epbPoslogic.openDrawerWithCOMPortPrinter(false);
        } else if (EpbPosLogicEx.isNetPort(EpbPosGlobal.epbPoslogic.epbPosSetting.printPort)) {
            EpbPosIoUtility.openDrawerWithNetPortPrinter(false);
        } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
            MacPrinter.callLprPrinter(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn, null, false, true);
        } else {
            EpbPosGlobal.epbPoslogic.openDrawer(false);
        }
    }
    private void doReprint() {
        // With lines present and check reprint enabled, a CHECK receipt is printed. Only if that
        // printing reports failure does the code fall through to the pending-transaction message.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0 && EpbPosLogicEx.chkPrintCheckReprint()) {
            boolean done = EpbPosGlobal.epbPoslogic.printReceiptType("CHECK", false);
            if (done) {
                return;
            }
        }

        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            setScreen();
            return;
        }

        // The reprint dialog opens only when the current document has no lines.
        com.bririren.app.xpos.ui.PosReceiptReprintDialog dialog = new PosReceiptReprintDialog();
        dialog.setVisible(true);
    }

    /**
     * Day end runs its preconditions in order, and any failure stops it. The document must be
     * empty. Uploads must be finished when offline work is "N". No held documents may remain when
     * appSettingPaycloseHold is "Y". No unposted items may remain when appSettingUnpostCont is
     * "Y".
     */
    private void doDayend() {
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            return;
        }


        /**
         * Check if pos data upload is done when dayend offline work is N.
         */
        if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDayendOfflineWork)
                && !EpbPosLogicEx.checkPosDataUploadDone()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_55", "Uploading pos data,please wait several minutes and try again.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }

        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaycloseHold)) {
            if (EpbPosLogicEx.checkHoldenDocument()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_10", "Please clear all holden document first!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
        }
        
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUnpostCont != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUnpostCont)) {
            String shopId = EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeCheckUnpostItem(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), shopId);

            // A null reply counts as a web service error. Any msgID other than "OK" stops day end
            // and shows the formatted reply.
            if (returnValueManager != null) {
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            } else {
                EpMsg errorMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_44", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(errorMsg.getMsg());
                return;
            }
        }

        PosConfirmDialog posConfirmDialog = new PosConfirmDialog(6);
        posConfirmDialog.setVisible(true);
        if (posConfirmDialog.success) {
            PosDayEndVerifyFloatDialog dialog = new PosDayEndVerifyFloatDialog();
            dialog.setDayendEmpId(posConfirmDialog.getEmpId());
            dialog.setDayendEmpName(posConfirmDialog.getEmpName());
            dialog.setVisible(true);
            // The frame is disposed only when the float verification is not cancelled. The signOut
            // below runs whenever the confirm dialog succeeded, whether or not the float dialog
            // was cancelled.
            if (!dialog.isCancelled()) {
                this.dispose();
            }
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
                EpbPos3rdApi.signOut(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
            }
        }
    }
    /**
     * Always leaves transType "A" unless it returns early; how it gets there depends on the
     * current type and whether lines exist.
     */
    private void doSales() {
        
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        // For an "E" document with lines, the user can convert it to an exchange, unless
        // appSettingExchange is "N".
        if (size > 0 && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            if("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingExchange)){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", 
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_87", 
                        "Disallow exchange goods(Stock Item) when sales", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return ;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_66", "Do you want to exchange goods?", null);
            int answer = JOptionPane.showConfirmDialog(this, epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION);

            if (answer != JOptionPane.YES_OPTION) {
                return;
            }

            // Payments and the collection date from the previous mode are dropped before the lines
            // are negated.
            EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
            EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate = null;

            EpbPosGlobal.epbPoslogic.epbPosMas.transType = "A";
            // getPosLine(iii) loads line iii into epbPosLine, and the fields below change that
            // current line. listSize is read before the loop.
            for (int iii = 0; iii < listSize; iii++) {
                EpbPosGlobal.epbPoslogic.getPosLine(iii);

                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType = "P";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(MINUSONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.multiply(MINUSONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(MINUSONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc.multiply(MINUSONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.multiply(MINUSONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.multiply(MINUSONE);
                // Line totals are recalculated from the negated fields, and the document total
                // afterwards from all lines.
                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
            }
            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();

        } else if (size > 0 && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            setScreen();
            return;
        } else if (size > 0 && "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = "A";
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int iii = 0; iii < listSize; iii++) {
                EpbPosGlobal.epbPoslogic.getPosLine(iii);

                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('Y');
            }
            EpbPosLogicEx.refreshPosDoc(true);
        } else {
            // An empty document simply switches to "A".
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = "A";
        }

        setScreen();
    }
    
    private void doReturn() {
        // A return can be started only from an empty sale.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);

            EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
            setScreen();
            return;
        }
        // Approval is asked for only when the master is not yet in return mode E, so one approval
        // covers the return and its employee id stays on the master.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnCont)  && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();            
            dialog.setTitle("Business Control on Return");
            dialog.setVisible(true);
            if (!dialog.success){
                setScreen();                
                return;
            }else{
                // store the approving employee in the master
                EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId = dialog.getEmpId();
            }            
        }
        
        // With appSettingRetCont "N", the first call only switches the master into return mode E
        // and exits without opening the return dialog or refreshing the screen; a later call, with
        // transType already E, reaches the dialog.
        if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont!=null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont.equals("N")  && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
            EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate=null;
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = "E";
            return;
        }
        // Return mode is set before the dialog opens and is kept even if the dialog is cancelled,
        // unlike collection and refund, which restore the saved type.
        EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate=null;
        EpbPosGlobal.epbPoslogic.epbPosMas.transType = "E";
        PosReturnDialog dialog=new PosReturnDialog();
        dialog.setVisible(true);
        if (dialog.success){
            // The payment history is emptied before being refilled from the chosen document's
            // payments, so entries from an earlier document do not remain.
            EpbPosGlobal.epbPoslogic.hisPospayList.clear();
            EpbPosCommonUtility.getHisPospayList(dialog.pospayList);
            EpbPosLogicEx.getReturnDocument(
                    dialog.columnToValueMappingOfPosmas,
                    dialog.posLineList,
                    dialog.pospayList,
                    dialog.needPayDetial,
                    dialog.isCollection
                    );
            // The dialog's collections are emptied once the document has been built from them;
            // totals are then recomputed for the loaded lines.
            dialog.columnToValueMappingOfPosmas.clear();
            dialog.posLineList.clear();
            dialog.pospayList.clear();
            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
        }
        setScreen();

    }

    private void doDeposit() {
        

        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        PosCollectDateDialog dateDialog;
        // A deposit starts either from an empty sale or from a type A sale; any other sale with
        // lines must be finished first.
        if ((0 == size) || "A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // Converting a type A sale with lines needs a VIP, then a collection date, and only
            // then does the type become G.
            if (size > 0 && "A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                int listsize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
                    //no vip selected or no vip available.
                    String selectedPlu = EpbPosCommonUtility.getSelectVip(applicationHomeVariable, "");
                    // Closing the VIP picker without a choice aborts the deposit with a message
                    // and no screen refresh.
                    if (selectedPlu == null || "".equals(selectedPlu)) {
                        EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_74", "Please select VIP", null);
                        EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
                        return;
                    }

                    vipIdTextField.setText(selectedPlu);
                    bringUpVipId(true);
                }

                dateDialog = new PosCollectDateDialog("");
                dateDialog.pack();
                dateDialog.setLocationRelativeTo(null);
                dateDialog.setVisible(true);
                // Cancelling the date dialog returns before transType or collectionDate change,
                // although a VIP chosen above has already been brought up.
                if (dateDialog.success == false) {
                    return;
                }
                Date collectionDate = dateDialog.getCollectionDate();
                EpbPosGlobal.epbPoslogic.epbPosMas.transType = "G";
                EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate = collectionDate;
                // Each line is first selected with getPosLine(i) and then written through
                // epbPosLine, so every existing line of a G sale ends with cashCarryFlg 'N'.
                for (int i = 0; i < listsize; i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('N');
                }
                EpbPosLogicEx.refreshPosDoc(true);

            } else {
                if (size > 0) {
                    if (("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingExchange)) {
                        EpMsg msg = null;
                        msg = EpbCommonQueryUtility.getMessage(
                                EpbSharedObjects.getCharset(),
                                "XPOS",
                                EpbPosLogicEx.class.getSimpleName(),
                                "MSG_ID_87",
                                "Disallow exchange goods(Stock Item) when sales",
                                null);
                        EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                        return;
                    }
                }
                // With no lines in the sale, a deposit likewise needs a VIP before the collection
                // date is asked for.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
                    //no vip selected or no vip available.

                    String selectedPlu = EpbPosCommonUtility.getSelectVip(applicationHomeVariable, "");
                    if (selectedPlu == null || "".equals(selectedPlu)) {
                        EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_74", "Please select VIP", null);
                        EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
                        return;
                    }

                    vipIdTextField.setText(selectedPlu);
                    bringUpVipId(true);
                }

                dateDialog = new PosCollectDateDialog("");
                dateDialog.pack();
                dateDialog.setLocationRelativeTo(null);
                dateDialog.setVisible(true);
                if (dateDialog.success == false) {
                    return;
                }
                Date collectionDate = dateDialog.getCollectionDate();
                EpbPosGlobal.epbPoslogic.epbPosMas.transType = "G";
                EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate = collectionDate;

            }
        } else {
            EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
            setScreen();
            return;

        }
        setScreen();
    }

    private void doCollection() {
        // A collection likewise requires an empty sale.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
            setScreen();
            return;
        }
        // The previous type is kept so that a cancelled collection leaves the master as it was.
        String oriTransType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        EpbPosGlobal.epbPoslogic.epbPosMas.transType = "H";
        PosDepositDialog dialog=new PosDepositDialog(1);
        // The collection dialog opens with the VIP currently shown on the main screen.
        dialog.vipIdTextField.setText(vipIdTextField.getText());
        dialog.setTitle("Collection");
        dialog.setVisible(true);
        if (dialog.success){
            EpbPosGlobal.epbPoslogic.hisPospayList.clear();
            EpbPosCommonUtility.getHisPospayList(dialog.pospayList);
            EpbPosLogicEx.getDepositDocument(
                    dialog.columnToValueMappingOfPosdepositmas, 
                    dialog.posdepositlineList, 
                    dialog.pospayList);
            dialog.columnToValueMappingOfPosdepositmas.clear();
            dialog.posdepositlineList.clear();
            dialog.pospayList.clear();
            EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
        }else{
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = oriTransType;
        }
        
        setScreen();
    }

    private void doRefund() {
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
            setScreen();
            return;
        }
        // Refund uses the same return-control setting as doReturn, but skips the approval when the
        // master is already in refund mode J.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnCont) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
            dialog.setTitle("Business Control on Return");
            dialog.setVisible(true);
            if (!dialog.success) {
                setScreen();
                return;
            } else {
                // store the approving employee in the master
                EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId = dialog.getEmpId();
            }
        }
        String oriTransType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        
        EpbPosGlobal.epbPoslogic.epbPosMas.transType = "J";
        PosDepositDialog dialog=new PosDepositDialog(2);
        dialog.setTitle("Refund");
        dialog.setVisible(true);
        if (dialog.success){
            EpbPosLogicEx.getDepositDocument(
                    dialog.columnToValueMappingOfPosdepositmas, 
                    dialog.posdepositlineList, 
                    dialog.pospayList);                 
            dialog.columnToValueMappingOfPosdepositmas.clear();
            dialog.posdepositlineList.clear();
            dialog.pospayList.clear();
            EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
        }else{
            // A cancelled refund also drops any collection date before the previous type is
            // restored.
            EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate = null;
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = oriTransType;
        }
        setScreen();
    }


    /**
     * Opens the PLU list with the typed text as both filter and the key to reselect; PLULOV set to
     * Y switches to the organisation-level list. Returns the first selection, or null when the
     * list is closed or nothing is chosen.
     */
    private String getSelectPlu() {
        ApplicationHome home = new ApplicationHome("XPOS",EpbSharedObjects.getCharset(),applicationHomeVariable.getHomeLocId(),applicationHomeVariable.getHomeOrgId(),applicationHomeVariable.getHomeUserId());
        String isPlulovOrg=BusinessUtility.getAppSetting(home, "PLULOV");
        String initialFilterString = pluIdTextField.getText().trim();
        List<String> tmpLs = new ArrayList<String>();
        if (initialFilterString != null || initialFilterString.length() != 0) {
            tmpLs.add(initialFilterString);
        }
        Object[] recoveringSelectionKeys = tmpLs.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("PLU", 
                "Y".equals(isPlulovOrg)?LOVBeanMarks.POSPLUMASSALEORG():LOVBeanMarks.POSPLUMASSALE(),
                new ValueContext[]{home}, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return null;
        }
        return (selections.length > 0) ? selections[0].toString() : null;
    }


    /**
     * Marks a PLU entry as accepted (flag true) or rejected. Accepted entries turn green except in
     * modes E and G, rejected ones always turn red. Sounds play only when ALARMPLU is set to
     * something other than N, and only for sound paths longer than one character after trimming.
     */
    private void alert(boolean flag, boolean ignoreClear) {
        try {

            String isAlertRightWrong = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ALARMPLU");
            if (flag) {
                if (!("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))  && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                pluIdTextField.setBackground(Color.GREEN);
                }
                if (isAlertRightWrong == null || "N".equals(isAlertRightWrong)) {
                } else {
                    // ignoreClear suppresses the success sound but not the green background set
                    // above.
                    if(ignoreClear){
                        return ;
                    }
                    String sound = EpbCommonQueryUtility.getSetting("NORSOUND");
                    if (sound != null && sound.trim().length() > 1) {
                        EpbApplicationUtility.playSound(sound);
                    }

                }
            } else {
                pluIdTextField.setBackground(Color.RED);
                if (isAlertRightWrong == null || "N".equals(isAlertRightWrong)) {
                } else {
                    String sound = EpbCommonQueryUtility.getSetting("ERRSOUND");
                    if (sound != null && sound.trim().length() > 1) {
                        EpbApplicationUtility.playSound(sound);
                    }
                }

            }
        } catch (Throwable throwable) {
            // Failures here are logged and shown to the user, never thrown back to the caller.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doExit() {
        try {
            timerThread.interrupt();
            int lineSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            if (lineSize > 0) {
                // Exit asks for confirmation only while lines remain; any answer other than Yes
                // keeps the frame open.
                EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_49", "There are un-completed transactions, Exit?", null);
                int result = EpbSimpleMessenger.showSimpleConfirmation(this, em.getMsg(), em.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                if (JOptionPane.YES_OPTION != result) {
                    return;
                }
            }
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private String getTransactionNoDataSql() {
        // The condition 1 = 2 matches no row, so this statement returns an empty result that
        // carries only the column names and order the line table expects.
        String template = "SELECT CASH_CARRY_FLG AS CASH_CARRY, LINE_NO AS ID , PLU_ID AS PLU,NAME AS DESCRIPTION, STK_QTY, UOM_ID, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, LINE_TOTAL AS TOTAL, LINE_TOTAL_AFTDISC, EMP_ID1 AS SALESMAN1, EMP_ID2 AS SALESMAN2, STK_ID AS STOCK_ID, SUB_MC_ID, SUB_MC_REMARK, REF1, REF2, REF3, REF4, SRN_ID, DISC_TYPE, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, LINE_TAX, MC_ID, STKATTR1 AS STKATTR1_NAME, STKATTR2 AS STKATTR2_NAME, STKATTR3 AS STKATTR3_NAME, STKATTR4 AS STKATTR4_NAME, STKATTR5 AS STKATTR5_NAME, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, STKATTR5_ID, VIP_DISC, 0.0 AS VIP_POINT_COEF, MODEL, HEADDISC_MC_ID, HEAD_FLG, VIP_DISC_FLG, MIN_PRICE,DISC_ID, DISC_NAME, PBCAM_CODE, PBCAM_CODE AS PBCAM_DESC, PBCAM_LOC_ID, PBCAM_DOC_ID, PBCAM_REC_KEY, 0.0 AS CAM_PRICE, TAKEAWAY_FLG AS TAKEAWAY, STK_ID AS BRAND_ID, STK_ID AS BRAND_NAME, STK_ID AS CAT1_ID, STK_ID AS CAT1_NAME, STK_ID AS CAT2_ID, STK_ID AS CAT2_NAME, STK_ID AS CAT3_ID, STK_ID AS CAT3_NAME, STK_ID AS CAT4_ID, STK_ID AS CAT4_NAME, STK_ID AS CAT5_ID, STK_ID AS CAT5_NAME, STK_ID AS CAT6_ID, STK_ID AS CAT6_NAME, STK_ID AS CAT7_ID, STK_ID AS CAT7_NAME, STK_ID AS CAT8_ID, STK_ID AS CAT8_NAME FROM POSLINE WHERE 1 = 2";
        return template;
    }
    
    private final TableCellEditorListener tableCellEditorListener = new TableCellEditorListener();
    public EpbTableToolBar posLineEpbTableToolBar;
    
    /**
     * Sets up the line table's model, parameters, renderers, editors and listeners, then loads it
     * with the transaction query.
     */
    private void initTransactionTable() {
        try {
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            // This must run before the cast below, because the cast expects posLineTable's model
            // to already be an EpbTableModel.
            EpbTableModel.intrudeTableWithOfflineDataModel(posLineTable);
            //Row Height
            posLineTable.setRowHeight(EpbPosCommonUtility.getDefaultRowHeight());
            EpbTableModel epbTableModel = (EpbTableModel) posLineTable.getModel();
            //ToolBar
            posLineEpbTableToolBar.registerEpbTableModel(epbTableModel);
            //Env
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            //Rendering
            epbTableModel.registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));
            // number formating renderer
            epbTableModel.registerRenderingConvertor("ID", lineNumberFormattingRenderingConvertor);
            //quantity decimal
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            //unit price decimal
            epbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            // One formatter instance is shared by all four price columns, so they are formatted
            // alike.
            epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            //line total tax decimal
            epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            //line total decimal
            epbTableModel.registerRenderingConvertor("TOTAL", lineTotalFormattingRenderingConvertor);
            //line discount
            epbTableModel.registerRenderingConvertor("VIP_DISC", lineNumberFormattingRenderingConvertor);
            // VIP_DISC, VIP_POINT_COEF and PBCAM_REC_KEY use the same formatter as ID.
            epbTableModel.registerRenderingConvertor("VIP_POINT_COEF", lineNumberFormattingRenderingConvertor);
            //cam line
            epbTableModel.registerRenderingConvertor("PBCAM_REC_KEY", lineNumberFormattingRenderingConvertor);
            //cash and carry
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingGenSaCont.equals("Y")) {
                epbTableModel.setColumnEditable("CASH_CARRY", true);
            }
            //show takeaway cahrge
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() != 0) {
                epbTableModel.setColumnEditable("TAKEAWAY", true);
            }
            //check box
            epbTableModel.registerEditorComponent("CASH_CARRY", new javax.swing.JCheckBox());
            epbTableModel.registerEditorComponent("TAKEAWAY", new javax.swing.JCheckBox());
            posLineTable.getDefaultEditor(Object.class).addCellEditorListener(new javax.swing.event.CellEditorListener() {
                
                @Override
                public void editingCanceled(javax.swing.event.ChangeEvent e) {
                    //do nothing
                }
                
                @Override
                public void editingStopped(javax.swing.event.ChangeEvent e) {
                    //do nothing
                }
            });
            // This listener is added before the query at the end, so the load started by that
            // query reaches dataModelWorkDone.
            epbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                
                @Override
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                    //do nothing
                }
                
                @Override
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                    //do nothing
                }
                
                @Override
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                    //do nothing
                }
                
                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    //do nothing
                }
                
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // After each load, every row gets CASH_CARRY and TAKEAWAY set back to false,
                    // so the check boxes always start unchecked. An error is logged and shown, not
                    // rethrown, and the rows after the failing one keep their loaded values.
                    try {
                        for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CASH_CARRY", false);
                            columnToValueMapping.put("TAKEAWAY", false);
                            epbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            /*
             * Query
             */
            String sql = getTransactionNoDataSql();
            // The query runs only after the parameters, renderers and data listener are in place.
            // The editor and mouse listeners below are attached after it.
            epbTableModel.query(sql);
            //Editor and mouse listeners
            posLineTable.getDefaultEditor(Object.class).addCellEditorListener(tableCellEditorListener);
            MouseAdapter recordMouseListener = new MouseAdapter() {
                
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Every click on the table is handed to doMouseClicked.
                    doMouseClicked(e);
                }
            };
            posLineTable.addMouseListener(recordMouseListener);
        } catch (Throwable throwable) {
            // Any failure is logged and shown, not rethrown. The steps after the failing one are
            // skipped, so the table may be only partly set up.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Rebuilds posLineTable's rows from epbPosLineBeanList. If the table model has no metadata
     * yet, it first runs a query for empty data to obtain the columns. Each column is matched by
     * name, and values come from the line bean or from stock, brand and category lookups.
     */
    private void setupTransactionTable() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posLineTable.getModel();
            ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVectors = new Vector<Vector>();

            //query empty data to obtain meta data column details

            if (metaData == null) {
                String sql = getTransactionNoDataSql();
                epbTableModel.query(sql);
                boolean isFinish = false;
                boolean hadThread = false;
                // The 500 ms sleep runs only on the first pass while the data model is still
                // working. Later passes check isWorking() again without pausing, so this loop
                // blocks the calling thread until the empty-data query finishes.
                while (!isFinish) {
                    if (epbTableModel.getDataModel().isWorking()) {
                        if (!hadThread) {
                            Thread.sleep(500);
                            hadThread = true;
                        }
                    } else {
                        isFinish = true;
                    }
                }
                // Read again only after the query has finished. If the model still reports no
                // metadata here, the column lookups and the getColumnCount() loop below fail and
                // control passes to the catch block.
                metaData = epbTableModel.getDataModel().getMetaData();
            }

            // Clears the rows and keeps the column layout before the lines are rebuilt. When
            // epbPosLineBeanList is empty, the second restore is skipped and the table stays
            // empty. If anything below throws, the table is also left with no rows.
            epbTableModel.restore(metaData, null);

            // Column positions are resolved by name once, before the row loop, so every row uses
            // the same layout.
            int cashCarryIndex = EpbPosLogicEx.getColumnIndex(metaData, "CASH_CARRY");
            int idIndex = EpbPosLogicEx.getColumnIndex(metaData, "ID");
            int stkIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STOCK_ID");
            int nameIndex = EpbPosLogicEx.getColumnIndex(metaData, "DESCRIPTION");
            int stkQtyIndex = EpbPosLogicEx.getColumnIndex(metaData, "STK_QTY");
            int modelIndex = EpbPosLogicEx.getColumnIndex(metaData, "MODEL");
            int uomIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "UOM_ID");
            int stkattr1Index = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR1");
            int stkattr2Index = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR2");
            int stkattr3Index = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR3");
            int stkattr4Index = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR4");
            int stkattr5Index = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR5");
            int pluIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "PLU");
            int stkattr1IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR1_ID");
            int stkattr2IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR2_ID");
            int stkattr3IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR3_ID");
            int stkattr4IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR4_ID");
            int stkattr5IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR5_ID");
                    
            int stkattr1NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR1_NAME");
            int stkattr2NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR2_NAME");
            int stkattr3NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR3_NAME");
            int stkattr4NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR4_NAME");
            int stkattr5NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR5_NAME");
            
            int listPriceIndex = EpbPosLogicEx.getColumnIndex(metaData, "LIST_PRICE");
            int discChrIndex = EpbPosLogicEx.getColumnIndex(metaData,"DISC_CHR");
            int discNumIndex = EpbPosLogicEx.getColumnIndex(metaData, "DISC_NUM");
            int netPriceIndex = EpbPosLogicEx.getColumnIndex(metaData, "NET_PRICE");
            int minPriceIndex = EpbPosLogicEx.getColumnIndex(metaData, "MIN_PRICE");
            int lineTotalIndex = EpbPosLogicEx.getColumnIndex(metaData, "TOTAL");
            int lineTotalAftdiscIndex = EpbPosLogicEx.getColumnIndex(metaData, "LINE_TOTAL_AFTDISC");
            int lineTaxIndex = EpbPosLogicEx.getColumnIndex(metaData, "LINE_TAX");
            int empId1Index = EpbPosLogicEx.getColumnIndex(metaData, "SALESMAN1");
            int empId2Index = EpbPosLogicEx.getColumnIndex(metaData, "SALESMAN2");
            int subMcIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "SUB_MC_ID");
            int subMcRemarkIndex = EpbPosLogicEx.getColumnIndex(metaData, "SUB_MC_REMARK");
            int mcIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "MC_ID");
            int ref1Index = EpbPosLogicEx.getColumnIndex(metaData, "REF1");
            int ref2Index = EpbPosLogicEx.getColumnIndex(metaData, "REF2");
            int ref3Index = EpbPosLogicEx.getColumnIndex(metaData, "REF3");
            int ref4Index = EpbPosLogicEx.getColumnIndex(metaData, "REF4");
            int discTypeIndex = EpbPosLogicEx.getColumnIndex(metaData, "DISC_TYPE");
            int srnIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "SRN_ID");
            

            //update for vip
            int vipDiscIndex = EpbPosLogicEx.getColumnIndex(metaData, "VIP_DISC");
            int vipPointCoefIndex = EpbPosLogicEx.getColumnIndex(metaData, "VIP_POINT_COEF");
            int headdiscMcIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "HEADDISC_MC_ID");
            int headFlgIndex = EpbPosLogicEx.getColumnIndex(metaData, "HEAD_FLG");
            int vipDiscFlgIndex = EpbPosLogicEx.getColumnIndex(metaData, "VIP_DISC_FLG");
            int discIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "DISC_ID");
            int discNameIndex = EpbPosLogicEx.getColumnIndex(metaData, "DISC_NAME");
            
            int pbcamCodeIndex = EpbPosLogicEx.getColumnIndex(metaData,"PBCAM_CODE");
            int pbcamDescIndex = EpbPosLogicEx.getColumnIndex(metaData, "PBCAM_DESC");
            int pbcamLocIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "PBCAM_LOC_ID");
            int pbcamDocIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "PBCAM_DOC_ID");
            int pbcamRecKeyIndex = EpbPosLogicEx.getColumnIndex(metaData, "PBCAM_REC_KEY");
            int camPriceIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAM_PRICE");
            
            int takeawayIndex = EpbPosLogicEx.getColumnIndex(metaData, "TAKEAWAY");
            
            int brandIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "BRAND_ID");
            int brandNameIndex = EpbPosLogicEx.getColumnIndex(metaData, "BRAND_NAME");
            int cat1IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT1_ID");
            int cat1NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT1_NAME");
            int cat2IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT2_ID");
            int cat2NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT2_NAME");
            int cat3IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT3_ID");
            int cat3NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT3_NAME");
            int cat4IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT4_ID");
            int cat4NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT4_NAME");
            int cat5IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT5_ID");
            int cat5NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT5_NAME");
            int cat6IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT6_ID");
            int cat6NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT6_NAME");
            int cat7IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT7_ID");
            int cat7NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT7_NAME");
            int cat8IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT8_ID");
            int cat8NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT8_NAME");
            
            
            
            

            // The row counter starts at 0 and is raised before each row is built, so the ID column
            // is 1-based and follows list order. With three lines the IDs are 1, 2, 3.
            Integer rowNo = Integer.valueOf("0");
            // Each line bean becomes one row, in the list's order. The Stkmas lookup and the brand
            // and category name lookups run once per line, so the cost grows with the number of
            // lines.
            for (EpbPosLineBean epbPosLineBean : epbPosLineBeanList) {
                //get stkmas with category
                Stkmas stkmas = EpbPosLogicEx.getStkmasLimitCat(epbPosLineBean.getStkId());

                // All nine ids use the same fallback, so the id columns never hold null, even when
                // the stock record has no category.
                String brandId = stkmas != null && stkmas.getBrandId() != null ? stkmas.getBrandId() : "";
                String cat1Id = stkmas != null && stkmas.getCat1Id() != null ? stkmas.getCat1Id() : "";
                String cat2Id = stkmas != null && stkmas.getCat2Id() != null ? stkmas.getCat2Id() : "";
                String cat3Id = stkmas != null && stkmas.getCat3Id() != null ? stkmas.getCat3Id() : "";
                String cat4Id = stkmas != null && stkmas.getCat4Id() != null ? stkmas.getCat4Id() : "";
                String cat5Id = stkmas != null && stkmas.getCat5Id() != null ? stkmas.getCat5Id() : "";
                String cat6Id = stkmas != null && stkmas.getCat6Id() != null ? stkmas.getCat6Id() : "";
                String cat7Id = stkmas != null && stkmas.getCat7Id() != null ? stkmas.getCat7Id() : "";
                String cat8Id = stkmas != null && stkmas.getCat8Id() != null ? stkmas.getCat8Id() : "";
                
                
                rowNo = rowNo + 1;
                Vector localVector = new Vector();

                // Every column gets exactly one value, so each row vector has getColumnCount()
                // entries. Columns no branch claims get null. The else-if order matters: if two
                // looked-up names ever resolve to the same index, only the first matching branch
                // fills that column.
                for (int i = 0; i < metaData.getColumnCount(); i++) {
                    if (i == cashCarryIndex) {
                        // Only the character 'Y' turns into true. Any other character is shown as
                        // false in this column.
                        localVector.add(Boolean.valueOf(epbPosLineBean.getCashCarry().equals(Character.valueOf('Y'))));

                    } else if (i == idIndex) {
                        // Takes the running row number, not any id held on the line bean.
                        localVector.add(rowNo);

                    } else if (i == pluIdIndex) {
                        localVector.add(epbPosLineBean.getPluId());
                    } else if (i == stkIdIndex) {
                        localVector.add(epbPosLineBean.getStkId());

                    } else if (i == stkattr1Index) {
                        localVector.add(epbPosLineBean.getStkattr1());


                    } else if (i == stkattr2Index) {
                        localVector.add(epbPosLineBean.getStkattr2());


                    } else if (i == stkattr3Index) {
                        localVector.add(epbPosLineBean.getStkattr3());


                    } else if (i == stkattr4Index) {
                        localVector.add(epbPosLineBean.getStkattr4());


                    } else if (i == stkattr5Index) {
                        localVector.add(epbPosLineBean.getStkattr5());


                    } else if (i == stkattr1NameIndex) {
                        // Attributes 1 and 2 have their display names looked up from the stock id
                        // and the attribute value.
                        localVector.add(EpbPosLogicEx.getStkattr1Name(epbPosLineBean.getStkId(), epbPosLineBean.getStkattr1()));

                    } else if (i == stkattr2NameIndex) {
                        localVector.add(EpbPosLogicEx.getStkattr2Name(epbPosLineBean.getStkId(), epbPosLineBean.getStkattr2()));

                    } else if (i == stkattr3NameIndex) {
                        // Attributes 3 to 5 put the attribute value itself into the name column,
                        // with no lookup.
                        localVector.add(epbPosLineBean.getStkattr3());
                    } else if (i == stkattr4NameIndex) {
                        localVector.add(epbPosLineBean.getStkattr4());
                    } else if (i == stkattr5NameIndex) {
                        localVector.add(epbPosLineBean.getStkattr5());
                    } else if (i == stkattr1IdIndex) {
                        localVector.add(epbPosLineBean.getStkattr1Id());

                    } else if (i == stkattr2IdIndex) {
                        localVector.add(epbPosLineBean.getStkattr2Id());


                    } else if (i == stkattr3IdIndex) {
                        localVector.add(epbPosLineBean.getStkattr3Id());
                    } else if (i == stkattr4IdIndex) {
                        localVector.add(epbPosLineBean.getStkattr4Id());
                    } else if (i == stkattr5IdIndex) {
                        localVector.add(epbPosLineBean.getStkattr5Id());
                    } else if (i == nameIndex) {
                        localVector.add(epbPosLineBean.getName());
                    } else if (i == modelIndex) {
                        localVector.add(epbPosLineBean.getModel());
                    } else if (i == uomIdIndex) {
                        localVector.add(epbPosLineBean.getUomId());
                    } else if (i == stkQtyIndex) {
                        localVector.add(epbPosLineBean.getStkQty());
                    } else if (i == listPriceIndex) {
                        localVector.add(epbPosLineBean.getListPrice());
                    } else if (i == netPriceIndex) {
                        localVector.add(epbPosLineBean.getNetPrice());
                    } else if(i == discChrIndex){
                        localVector.add(epbPosLineBean.getDiscChr());
                    }else if (i == discNumIndex) {
                        localVector.add(epbPosLineBean.getDiscNum());
                    } else if (i == minPriceIndex) {
                        localVector.add(epbPosLineBean.getMinPrice());
                    } else if (i == lineTotalAftdiscIndex) {
                        localVector.add(epbPosLineBean.getLineTotalAftDisc());
                    } else if (i == lineTotalIndex) {
                        localVector.add(epbPosLineBean.getLineTotal());
                    } else if (i == lineTaxIndex) {
                        localVector.add(epbPosLineBean.getLineTotalTax());
                    } else if (i == empId1Index) {
                        localVector.add(epbPosLineBean.getEmpId1());
                    } else if (i == empId2Index) {
                        localVector.add(epbPosLineBean.getEmpId2());
                    } else if (i == subMcIdIndex) {
                        localVector.add(epbPosLineBean.getSubMcId());
                    } else if (i == subMcRemarkIndex) {
                        localVector.add(epbPosLineBean.getSubMcRemark());
                    } else if (i == mcIdIndex) {
                        localVector.add(epbPosLineBean.getMcId());
                    } else if (i == ref1Index) {
                        localVector.add(epbPosLineBean.getRef1());
                    } else if (i == ref2Index) {
                        localVector.add(epbPosLineBean.getRef2());
                    } else if (i == ref3Index) {
                        localVector.add(epbPosLineBean.getRef3());
                    } else if (i == ref4Index) {
                        localVector.add(epbPosLineBean.getRef4());
                    } else if (i == discTypeIndex) {
                        localVector.add(epbPosLineBean.getDiscType());
                    } else if (i == srnIdIndex) {
                        localVector.add(epbPosLineBean.getSrnId());
                    //update for vip
                    } else if (i == vipDiscFlgIndex) {
                        localVector.add(epbPosLineBean.getVipDiscFlg());
                    } else if (i == vipPointCoefIndex) {
                        localVector.add(epbPosLineBean.getVipPointCoef());
                    } else if (i == vipDiscIndex) {
                        localVector.add(epbPosLineBean.getVipDisc());
                    } else if (i == headdiscMcIdIndex) {
                        localVector.add(epbPosLineBean.getHeaddiscMcId());
                    } else if (i == headFlgIndex) {
                        localVector.add(epbPosLineBean.getHeadFlg());
                    } else if (i == discIdIndex) {
                        localVector.add(epbPosLineBean.getDiscId());
                    } else if (i == discNameIndex) {
                        localVector.add(epbPosLineBean.getDiscName());
                    } else if (i == pbcamCodeIndex) {
                        localVector.add(epbPosLineBean.getPbcamCode());
                    } else if (i == pbcamDescIndex) {
                        // The application-name lookup runs only when the campaign code is non-null
                        // and non-empty. Otherwise the description cell is "".
                        localVector.add(epbPosLineBean.getPbcamCode() != null && !"".equals(epbPosLineBean.getPbcamCode()) ? EpbCommonSysUtility.getAppName(EpbSharedObjects.getCharset(),epbPosLineBean.getPbcamCode()):"");
                    } else if(i == pbcamLocIdIndex){
                        localVector.add(epbPosLineBean.getPbcamLocId());
                    } else if(i == pbcamDocIdIndex){
                        localVector.add(epbPosLineBean.getPbcamDocId());
                    } else if(i == pbcamRecKeyIndex){
                        localVector.add(epbPosLineBean.getPbcamRecKey());
                    } else if(i == camPriceIndex){
                        localVector.add(epbPosLineBean.getCamPrice());
                    } else if (i == takeawayIndex) {
                        // Same conversion as CASH_CARRY: only 'Y' gives true.
                        localVector.add(Boolean.valueOf(epbPosLineBean.getTakeaway().equals(Character.valueOf('Y'))));
                    } else if (i == brandIdIndex) {
                        localVector.add(brandId);
                    } else if (i == brandNameIndex) {
                        // Uses the brand id worked out above, so a line without Stkmas data asks
                        // for the name of "".
                        localVector.add(EpbPosLogicEx.getBrandName(brandId));
                    } else if (i == cat1IdIndex) {
                        localVector.add(cat1Id);
                    } else if (i == cat1NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat1Name(cat1Id));
                    } else if (i == cat2IdIndex) {
                        localVector.add(cat2Id);
                    } else if (i == cat2NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat2Name(cat2Id));
                    } else if (i == cat3IdIndex) {
                        localVector.add(cat3Id);
                    } else if (i == cat3NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat3Name(cat3Id));
                    } else if (i == cat4IdIndex) {
                        localVector.add(cat4Id);
                    } else if (i == cat4NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat4Name(cat4Id));
                    } else if (i == cat5IdIndex) {
                        localVector.add(cat5Id);
                    } else if (i == cat5NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat5Name(cat5Id));
                    } else if (i == cat6IdIndex) {
                        localVector.add(cat6Id);
                    } else if (i == cat6NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat6Name(cat6Id));
                    } else if (i == cat7IdIndex) {
                        localVector.add(cat7Id);
                    } else if (i == cat7NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat7Name(cat7Id));
                    } else if (i == cat8IdIndex) {
                        localVector.add(cat8Id);
                    } else if (i == cat8NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat8Name(cat8Id));
                    } else {
                        localVector.add(null);
                    }
                }
                dataVectors.add(localVector);
            }
            // Rows are written back only when at least one line was built. An empty list keeps the
            // row-less table from the first restore.
            if (dataVectors != null && !dataVectors.isEmpty()) {
                epbTableModel.restore(metaData, dataVectors);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private final class TableCellEditorListener implements CellEditorListener {

        public void editingStopped(ChangeEvent e) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                // columnUpdated runs only when the value actually changed. This covers null to
                // value, value to null, or two non-null values that are not equal. Two nulls and
                // equal values are ignored.
                if (originalValue == null && editedValue == null) {
                } else if (originalValue == null && editedValue != null) {
                    columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                } else if (originalValue != null && editedValue == null) {
                    columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                } else if (originalValue != null && editedValue != null) {
                    if (!originalValue.equals(editedValue)) {
                        columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                    }
                }
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }

        public void editingCanceled(ChangeEvent e) {
        }
    }


    private void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        if ("CASH_CARRY".equals(columnName)) {
            // The flag is read from the row's current mapping, not from the edited value. A
            // missing entry counts as false and is stored as 'N'.
            Boolean cashCarryFlg = (currentColumnToValueMapping.get("CASH_CARRY") == null ? false : (Boolean) currentColumnToValueMapping.get("CASH_CARRY"));
            // getPosLine loads the row into epbPosLine, and the next line writes through that
            // shared field. Swapping the two lines would change whichever line was loaded before.
            EpbPosGlobal.epbPoslogic.getPosLine(row);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = cashCarryFlg.booleanValue() ? new Character('Y') : new Character('N');
        } else if ("TAKEAWAY".equals(columnName)) {
            Boolean takeawayFlg = (currentColumnToValueMapping.get("TAKEAWAY") == null ? false : (Boolean) currentColumnToValueMapping.get("TAKEAWAY"));
            EpbPosGlobal.epbPoslogic.getPosLine(row);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg = takeawayFlg.booleanValue() ? new Character('Y') : new Character('N');
            // The extra charge and the document totals are rebuilt only when
            // createServiceChargeItem returns true. Otherwise the takeaway flag changes without a
            // recalculation or a screen refresh.
            if (EpbPosLogicEx.createServiceChargeItem()) {
                EpbPosLogicEx.createAdditionalChargeItem(false);
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                setScreen();
            }
        }
    }


    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            if (indexColumn < 0) {
                return (null);
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            // A null header becomes an empty string, so callers can call equals on it. Only a
            // negative index or a thrown error gives null.
            String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
            return (smoothedColumnName);
        } catch (Throwable ex) {
            return (null);
        }
    }

    // a click on the cell that is already selected opens the editor for that column
    private void doMouseClicked(MouseEvent e) {
        // A popup trigger, a zero click count or a click outside the selected row clears only the
        // row. The stored column is kept, so the next click on the selected row still needs a
        // matching row before anything opens.
        if (e == null || e.isPopupTrigger() || e.getClickCount() == 0 || (posLineTable.rowAtPoint(e.getPoint()) != posLineTable.getSelectedRow())) {
            _currentSelectedRow = -1;
            return;
        }

        int indexColumn = posLineTable.getSelectedColumn();
        if (indexColumn < 0) {
            _currentSelectedRow = -1;
            _currentSelectedColumn = -1;
            return;
        }

        int modelIndexColumn = posLineTable.convertColumnIndexToModel(indexColumn);
        if (modelIndexColumn < 0) {
            _currentSelectedRow = -1;
            _currentSelectedColumn = -1;
            return;
        }
        if (posLineTable.getSelectedRowCount() != 1) {
            _currentSelectedRow = -1;
            _currentSelectedColumn = -1;
            return;
        }
        int viewIndex = posLineTable.getSelectedRow();
        if (viewIndex < 0) {
            _currentSelectedRow = -1;
            _currentSelectedColumn = -1;
            return;
        }
        // The second click on the same view cell opens the editor. The first click only records
        // the cell. Both values hold view indexes, so reordering columns between clicks counts as
        // a new cell.
        if (indexColumn == _currentSelectedColumn && viewIndex == _currentSelectedRow) {
            if (_currentSelectedRow != -1 && _currentSelectedColumn != -1) {
                // The column is matched by its model name, which getColumnName trims and
                // upper-cases. Renaming or re-casing a header in the model does not break these
                // checks.
                String columnName = getColumnName((EpbTableModel) posLineTable.getModel(), modelIndexColumn);
                if ("STK_QTY".equals(columnName)) {
                    doChangeQty();
                } else if ("DISC_CHR".equals(columnName) || "DISC_NUM".equals(columnName)) {
                    doChangeDisc();
                } else if ("NET_PRICE".equals(columnName)) {
                    doChangePrice(false);
                } else if ("LINE_TOTAL_AFTDISC".equals(columnName)) {
                    doChangePrice(true);
                }
            }
        } else {
            _currentSelectedRow = viewIndex;
            _currentSelectedColumn = indexColumn;
            return;
        }

    }

    private void doGotoVipEnquiry() {
        try {

            // The text field value is passed as entered, even when it is empty.
            String vipId = vipIdTextField.getText();

            PosVipMas posVipMas = new PosVipMas();
            posVipMas.setVipId(vipId);

            Map<String, Object> parameters = new HashMap<String, Object>();
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = new GotoEnquiryActionValueContext(posVipMas);
            parameters.put(ValueContext.class.getName(), gotoEnquiryActionValueContext);

            // Opens SHOPPOSB with a PosVipMas carrying only the VIP id, wrapped as the
            // ValueContext parameter.
            EpbApplicationUtility.callEpbApplication("SHOPPOSB", parameters, applicationHomeVariable);

        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doReplenish() {
        //do replenish
        PosStkQtyEditDialog dialog = new PosStkQtyEditDialog(1);
        dialog.setTitle("Replenish");
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    private void doStockReceive() {
        //do pick
        PosPickDocDialog dialog = new PosPickDocDialog();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    private void doStockIssue() {
        //do stock issue
        PosStkQtyEditDialog dialog = new PosStkQtyEditDialog(3);
        dialog.setTitle("Inventory Issue");
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    private void doStockTake() {
        //do stock take
        PosStkQtyEditDialog dialog = new PosStkQtyEditDialog(2);
        dialog.setTitle("Stock Take");
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    private void doJob() {
        PosJobDialog posJobDialog = new PosJobDialog();
        posJobDialog.setLocationRelativeTo(null);
        posJobDialog.setVisible(true);

    }

    /**
     * The dialog is created with mode 1 and the same list that was checked above.
     */
    private void doTask(boolean login) {
        List<Object> shopTaskList = EpbPosCommonUtility.getShopTaskList();
        // At login, an empty or null task list skips the dialog. Called any other way, the dialog
        // opens even with no tasks.
        if (login && (shopTaskList == null || shopTaskList.isEmpty())) {
            return;
        }
        PosDoDialog posDoDialog = new PosDoDialog(1, shopTaskList);
        posDoDialog.setTitle("Task");
        posDoDialog.setLocationRelativeTo(null);
        posDoDialog.setVisible(true);

    }

    private void gotoPosinvalid() {
        Posmas posmas = new Posmas();
        posmas.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);

        Map<String, Object> parameters = new HashMap<String, Object>();

        // Only the shop id is set on the Posmas used for the enquiry context.
        GotoEnquiryActionValueContext gotoEnquiryActionValueContext = new GotoEnquiryActionValueContext(posmas);
        parameters.put(ValueContext.class.getName(), gotoEnquiryActionValueContext);

        EpbApplicationUtility.callEpbApplication("POSINVALID", parameters, applicationHomeVariable);
    }

    private void midifyPM() {
        Posmas posmas = new Posmas();
        posmas.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);

        Map<String, Object> parameters = new HashMap<String, Object>();

        GotoEnquiryActionValueContext gotoEnquiryActionValueContext = new GotoEnquiryActionValueContext(posmas);
        parameters.put(ValueContext.class.getName(), gotoEnquiryActionValueContext);

        EpbApplicationUtility.callEpbApplication("SHOPPOSA", parameters, applicationHomeVariable);

    }

    private void printXReadingReport() {
        // Without a configured report name, nothing is shown or printed and only a debug line is
        // logged.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingXrptName == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingXrptName.length() == 0) {
            LOG.debug("no x-reading report to print");
            return;
        }
        PosSelectDateDialog posSelectDateDialog = new PosSelectDateDialog();
        posSelectDateDialog.pack();
        posSelectDateDialog.setLocationRelativeTo(null);
        posSelectDateDialog.setVisible(true);

        // Parameters are built only when the user confirms the date dialog. Cancelling prints
        // nothing.
        if (posSelectDateDialog.success) {

            Date dateFrom = posSelectDateDialog.getDateFrom();
            Date dateTo = posSelectDateDialog.getDateTo();

            Map<String, String> reportParameters = new HashMap<String, String>();

            String userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            String locId = EpbPosGlobal.epbPoslogic.epbPosSetting.locId;

            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);

            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            reportParameters.put("P_POS_NO", EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
            reportParameters.put("P_SHOP_ID", EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
            // Dates go to the report as eight-digit yyyyMMdd strings. A date left empty in the
            // dialog defaults to today.
            reportParameters.put("P_DATE_FROM", new SimpleDateFormat("yyyyMMdd").format(dateFrom == null ? BusinessUtility.today() : dateFrom));
            reportParameters.put("P_DATE_TO", new SimpleDateFormat("yyyyMMdd").format(dateTo == null ? BusinessUtility.today() : dateTo));

            // The report is previewed only when appSettingXrptNamePv is exactly "Y".
            EpbPosLogicEx.printIReport("", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingXrptName,
                    reportParameters, "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingXrptNamePv), false);

        }

    }

    private void doDepository() {
        PosDepositoryDialog posDepositoryDialog = new PosDepositoryDialog();
        posDepositoryDialog.setLocationRelativeTo(null);
        posDepositoryDialog.setVisible(true);
    }

    private void doTopup() {
        // Top-up is refused while the current document still has any lines.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(),
                    "MSG_ID_7",
                    "Please finish current transcation!",
                    null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            setScreen();
            return;
        }
        PosDepositDialog posDepositDialog = new PosDepositDialog(3);
        posDepositDialog.setLocationRelativeTo(null);
        posDepositDialog.setTitle("Topup");
        posDepositDialog.setVisible(true);

    }

    private void doStockVoucher() {
        // Stored-value vouchers are handled only for transType "G" or "A". Any other type shows
        // the same message as an unsupported vendor.
        if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(),
                    "MSG_ID_75",
                    "Not implement",
                    null);

            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());

            return;

        }

        // Only vendor "A" is handled.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            // The work key is fetched once and kept in the shared setting. Later calls reuse it.
            // An empty result is not cached, so the next call signs in again.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                //sign in
                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = EpbPos3rdApi.signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(),
                            XPOS.class.getSimpleName(),
                            "MSG_ID_76",
                            "Failed to get work key",
                            null);

                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                    return;
                }
            }

            PosVoucherDialog posVoucherDialog = new PosVoucherDialog(5);

            posVoucherDialog.setVisible(true);

            // The screen is refreshed only after a successful voucher dialog.
            if (posVoucherDialog.success) {

                setScreen();

            }

        } else {
            EpMsg msg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(),
                    "MSG_ID_75",
                    "Not implement",
                    null);

            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());

        }

    }

    private void doCashMachine() {
        // Cash-machine functions run only when appSettingEasiposCont is "Y" and a URL is
        // configured. Otherwise they return without any message.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposCont)) {

            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl.length() == 0) {
                return;
            }

            PosBusinessControlEmpPwdDialog posBusinessControlEmpPwdDialog = new PosBusinessControlEmpPwdDialog();
            posBusinessControlEmpPwdDialog.setTitle("Glory");
            posBusinessControlEmpPwdDialog.setVisible(true);
            // A cancelled or failed password check refreshes the screen and stops. It leaves
            // approveEmpId as it was.
            if (posBusinessControlEmpPwdDialog.success == false) {
                setScreen();
                return;
            } else {
                // The approver is written onto the current document master before the cash machine
                // is opened.
                EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId = posBusinessControlEmpPwdDialog.getEmpId();
            }

            // A successful dialog that returns no employee id still stops here, without a message.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId == null || EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId.length() == 0) {
                return;
            }

            EpbPosCommonUtility.gotoCashMachine();

        }
    }

    private void doCashReplenishment() {
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposCont)) {

            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl.length() == 0) {
                return;
            }

            EpbPosCommonUtility.cashReplenish();

        }
    }

    private void doModifier() {
        // The modifier is opened only when the document has lines and exactly one table row is
        // selected.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() <= 0 || posLineTable.getSelectedRowCount() != 1) {
            return;
        }

        int viewIndex = posLineTable.getSelectedRow();
        if (viewIndex < 0) {
            return;
        }
        // The selected view row is converted to a model row, so sorting or filtering the table
        // does not pick the wrong line.
        int modelIndex = posLineTable.convertRowIndexToModel(viewIndex);
        if (modelIndex < 0) {
            return;
        }
        // This bounds check guards against the table and epbPosLineBeanList being out of step.
        if (modelIndex >= epbPosLineBeanList.size()) {
            return;
        }
        // Loads the line first, because stkId and relationKey are read from epbPosLine on the next
        // statement.
        EpbPosGlobal.epbPoslogic.getPosLine(modelIndex);

        getSelectModifier(modelIndex,
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey);

        setScreen();

    }
    
    
    /**
     * Page number shown for the current group, -1 before any page has been shown.
     */
    private int _currentPickItemGroupIndex = -1;
    private String _currentPickItemGroupId = "";
    private String _currentGroupName = "";
    private final Map<JButton, PosTmpItem> buttonToPluInfoMapping = new ConcurrentHashMap();

    /**
     * Opens the modifier picker for POS line i and keeps its modifier lines in step with the
     * choice. stockId is the stock of line i, and relationKey is its master key, or null or empty
     * if it has none yet. Each modifier line carries the relation key
     * "<masterKey>,<modifierName>". For example, master "12345" with modifier "No Ice" gives
     * "12345,No Ice".
     */
    private void getSelectModifier(int i, String stockId, String relationKey) {
        if (stockId == null || stockId.isEmpty()) {
            return;
        }

        ApplicationHome parentHome = new ApplicationHome("XPOS", EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
        List<String> modIds = new ArrayList();
        if (relationKey != null && relationKey.length() != 0) {
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int j = 0; j < listSize; j++) {
                EpbPosGlobal.epbPoslogic.getPosLine(j);
                String key = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey;
                // The trailing comma limits the match to modifier lines of this master. The
                // master's own key has no comma after it.
                if (key != null && key.length() != 0 && key.contains(relationKey + ",")) {
                    modIds.add(key.replace(relationKey + ",", ""));
                }
            }
        } else {
            // With no master key, a single empty key is passed, so nothing is preselected in the
            // dialog.
            modIds.add("");
        }

        String initialFilterString = "";
        // Modifier names already attached to this master are preselected in the dialog.
        Object[] recoveringSelectionKeys = modIds.toArray();

        List<Object> entities = LocalPersistence.getResultList(Moditem.class, "SELECT * FROM MODITEM WHERE REMARK IS NOT NULL AND REMARK = ?", new Object[]{stockId});
        // A stock that is itself the REMARK stock of any MODITEM gets no picker. A modifier line
        // cannot open modifiers of its own.
        if (!entities.isEmpty()) {
            return;
        }

        ValueContext[] valueContexts = new ValueContext[]{parentHome};
        Object[] selections = LOVViewBuilder.showLOVDialog("Modifier", LOVBeanMarks.MODITEM(), valueContexts, true, initialFilterString, recoveringSelectionKeys);
        // A null result leaves the line and its modifiers unchanged.
        if (selections == null) {
            return;
        }

        String modifierDesc = "";
        for (int j = 0; j < selections.length; j++) {
            // Joins the selections with commas, so ["A","B"] becomes "A,B", stored in ref3 of line
            // i.
            modifierDesc = modifierDesc != null && modifierDesc.length() != 0 ? modifierDesc + "," + selections[j].toString() : selections[j].toString();
        }
        // The loop above moved the current line, so line i has to be selected again before ref3
        // and stkQty are read or written.
        EpbPosGlobal.epbPoslogic.getPosLine(i);
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref3 = modifierDesc;
        BigDecimal qty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty;
        String masKey;
        if (relationKey != null && relationKey.length() != 0) {
            masKey = relationKey;
        } else {
            // A master line without a key gets one from the clock. Every new modifier line is then
            // tied to it through masKey.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey = System.currentTimeMillis() + "";
            masKey = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey;
        }

        if (relationKey != null && relationKey.length() != 0) {
            int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // Walks backwards because lines are removed by index k. Going forwards would skip the
            // line that moves into a freed slot.
            for (int k = size - 1; k >= 0; k--) {
                // getPosLine(k) makes line k current, so stkQty below is the modifier line's
                // quantity. A kept modifier line gets the master quantity. A modifier line whose
                // name is no longer selected is removed.
                EpbPosGlobal.epbPoslogic.getPosLine(k);
                String key = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey;
                if (key != null && key.length() != 0 && key.contains(relationKey + ",")) {
                    String modName = key.replace(relationKey + ",", "");
                    boolean isFind = false;
                    for (int x = 0; x < selections.length; x++) {
                        if (modName.equals(selections[x])) {
                            if (qty.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) != 0) {
                                EpbPosGlobal.epbPoslogic.changeQty(false, qty, k);
                            }
                            isFind = true;
                            break;
                        }
                    }
                    if (!isFind) {
                        EpbPosGlobal.epbPoslogic.epbPosLineList.remove(k);
                    }
                }
            }
        }

        // The size is read once, so only lines present before this loop are checked for an
        // existing modifier. Lines added inside the loop are not checked again.
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        for (int k = 0; k < selections.length; k++) {
            boolean autoCreate = true;
            // With no earlier relation key there are no modifier lines yet, so every selection
            // creates one.
            if (relationKey != null && relationKey.length() != 0) {
                for (int j = 0; j < size; j++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(j);
                    String key = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey;
                    if (key != null && key.length() != 0 && key.contains(relationKey + ",")) {
                        String modName = key.replace(relationKey + ",", "");
                        if (modName.equals(selections[k])) {
                            autoCreate = false;
                            break;
                        }
                    }
                }
            } else {
                autoCreate = true;
            }

            if (autoCreate) {
                entities = LocalPersistence.getResultList(Moditem.class, "SELECT * FROM MODITEM WHERE NAME = ? AND REMARK IS NOT NULL AND LENGTH(REMARK) > 0 AND EXISTS (SELECT 1 FROM STKMAS WHERE STK_ID = MODITEM.REMARK)", new Object[]{selections[k]});
                // A line is added only when exactly one MODITEM has this name and a non-empty
                // REMARK naming an existing STKMAS stock. No match, or duplicates, add nothing.
                if (!entities.isEmpty() && entities.size() == 1) {
                    EpbPosLogicEx.autoAddItem(masKey, ((Moditem) entities.get(0)).getName(), qty, ((Moditem) entities.get(0)).getRemark());
                }
            }
        }
    }
    
    /**
     * Parses "r,g,b", with spaces allowed around each part, into a Color; "240, 240,240" gives
     * Color(240,240,240). Returns null for null or empty input, for a part count other than three,
     * and for any part that is not an integer.
     */
    private Color getColor(String colorString) {
        if (colorString == null || colorString.isEmpty()) {
            return null;
        }

        // The -1 limit keeps trailing empty parts, so "1,2," has three parts and fails on the
        // empty one.
        String[] rgbStrings = colorString.split(",", -1);

        if (rgbStrings.length != 3) {
            return null;
        }

        int[] rgbInts = new int[3];

        for (int i = 0; i < 3; i++) {
            try {
                rgbInts[i] = Integer.parseInt(rgbStrings[i].trim());
            } catch (Throwable ex) {
                return null;
            }
        }

        Color color = new Color(rgbInts[0], rgbInts[1], rgbInts[2]);

        return color;
    }
    
    /**
     * Resets all 25 pick buttons to a blank, grey, non-opaque look. The button-to-item mapping is
     * left untouched.
     */
    private void restorePickItemButtonColor() {
        try {
            Color backgroundColor = getColor("240,240,240");
            for (int i = 0; i < 25; i++) {
                javax.swing.JButton jButton = (i == 0 ? d1ToggleButton
                        : i == 1 ? d2ToggleButton
                        : i == 2 ? d3ToggleButton
                        : i == 3 ? d4ToggleButton
                        : i == 4 ? d5ToggleButton
                        : i == 5 ? d6ToggleButton
                        : i == 6 ? d7ToggleButton
                        : i == 7 ? d8ToggleButton
                        : i == 8 ? d9ToggleButton
                        : i == 9 ? d10ToggleButton
                        : i == 10 ? d11ToggleButton
                        : i == 11 ? d12ToggleButton
                        : i == 12 ? d13ToggleButton
                        : i == 13 ? d14ToggleButton
                        : i == 14 ? d15ToggleButton
                        : i == 15 ? d16ToggleButton
                        : i == 16 ? d17ToggleButton
                        : i == 17 ? d18ToggleButton
                        : i == 18 ? d19ToggleButton
                        : i == 19 ? d20ToggleButton
                        : i == 20 ? d21ToggleButton
                        : i == 21 ? d22ToggleButton
                        : i == 22 ? d23ToggleButton
                        : i == 23 ? d24ToggleButton
                        : d25ToggleButton);
                jButton.setText("");
                jButton.setToolTipText("");
                jButton.setIcon(null);
                jButton.setForeground(Color.GRAY);
                jButton.setBackground(backgroundColor);
                jButton.setContentAreaFilled(true);
                jButton.setOpaque(false);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
    /**
     * Clears the text, icon and tooltip of all 25 buttons and empties the button-to-item mapping.
     * After this a cleared button maps to no item.
     */
    private void restorePickItemButton() {
        try {
            for (int i = 0; i < 25; i++) {
                javax.swing.JButton jButton = (i == 0 ? d1ToggleButton
                        : i == 1 ? d2ToggleButton
                        : i == 2 ? d3ToggleButton
                        : i == 3 ? d4ToggleButton
                        : i == 4 ? d5ToggleButton
                        : i == 5 ? d6ToggleButton
                        : i == 6 ? d7ToggleButton
                        : i == 7 ? d8ToggleButton
                        : i == 8 ? d9ToggleButton
                        : i == 9 ? d10ToggleButton
                        : i == 10 ? d11ToggleButton
                        : i == 11 ? d12ToggleButton
                        : i == 12 ? d13ToggleButton
                        : i == 13 ? d14ToggleButton
                        : i == 14 ? d15ToggleButton
                        : i == 15 ? d16ToggleButton
                        : i == 16 ? d17ToggleButton
                        : i == 17 ? d18ToggleButton
                        : i == 18 ? d19ToggleButton
                        : i == 19 ? d20ToggleButton
                        : i == 20 ? d21ToggleButton
                        : i == 21 ? d22ToggleButton
                        : i == 22 ? d23ToggleButton
                        : i == 23 ? d24ToggleButton
                        : d25ToggleButton);
                jButton.setText("");
                jButton.setIcon(null);
                jButton.setToolTipText(null);
            }
            buttonToPluInfoMapping.clear();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Clears the buttons and the mapping, then shows page 1 of the HOME group.
     */
    private void doHome() {
        restorePickItemButton();
        linkPickItem("HOME", 1);
    }
    
    private void linkPickItem(String tmpId, int pickItemPageIndex) {
        try {
            previousMButton.setEnabled(true);
            nextMButton.setEnabled(true);
            // Blanks all 25 buttons before filling them. Slots past the end of a short last page
            // stay blank.
            restorePickItemButtonColor();
            List<PosTmpItem> results = groupDetailMap.get(tmpId);
            if (results != null && !results.isEmpty()) {
                // Page count rounded up: 25 items give 1 page, 26 give 2.
                int pickItemMaxPageIndex = results.size() / 25 + (results.size() % 25 > 0 ? 1 : 0);
                if ("HOME".equals(tmpId)) {
                    _currentPickItemGroupId = "HOME";
                    // HOME shows message 130, falling back to "Home".
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_" + "130", "Home", null);
                    _currentGroupName = epMsg.getMsg();
                    _currentPickItemGroupIndex = pickItemPageIndex;
                } else {
                    _currentPickItemGroupId = tmpId;
                    _currentGroupName = tmpId;
                    _currentPickItemGroupIndex = pickItemPageIndex;
                    // The name of an item whose stock id equals the group id becomes the group
                    // name. The break only leaves the inner loop, so a match in a later group
                    // replaces an earlier one. With no match the id itself is shown.
                    for (String key : groupDetailMap.keySet()) {
                        for (PosTmpItem item : groupDetailMap.get(key)) {
                            if (tmpId.equals(item.getStkId())) {
                                _currentGroupName = item.getName();
                                break;
                            }
                        }
                    }
                }
                int i = 1;
                Iterator<PosTmpItem> iterator = results.iterator();
                // i is the 1-based position of an item in the group. Page 2 covers items 26 to 50.
                int pickItemIndexStart = (pickItemPageIndex - 1) * 25 + 1;
                int pickItemIndexEnd = pickItemPageIndex * 25;
                System.out.println("pickItemIndexStart:" + pickItemIndexStart);
                System.out.println("pickItemIndexEnd:" + pickItemIndexEnd);
                while (iterator.hasNext()) {
                    if (i < pickItemIndexStart) {
                        iterator.next();
                        i++;
                    } else if (i > pickItemIndexEnd) {
                        break;
                    } else {
                        PosTmpItem pluIdPlusInfo = iterator.next();
                        // i % 25 picks the button slot. Position 25, 50, ... gives 0 and lands on
                        // d25.
                        if (i % 25 == 1) {
                            link(pluIdPlusInfo, d1ToggleButton);
                            d1ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 2) {
                            link(pluIdPlusInfo, d2ToggleButton);
                            d2ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 3) {
                            link(pluIdPlusInfo, d3ToggleButton);
                            d3ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 4) {
                            link(pluIdPlusInfo, d4ToggleButton);
                            d4ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 5) {
                            link(pluIdPlusInfo, d5ToggleButton);
                            d5ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 6) {
                            link(pluIdPlusInfo, d6ToggleButton);
                            d6ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 7) {
                            link(pluIdPlusInfo, d7ToggleButton);
                            d7ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 8) {
                            link(pluIdPlusInfo, d8ToggleButton);
                            d8ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 9) {
                            link(pluIdPlusInfo, d9ToggleButton);
                            d9ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 10) {
                            link(pluIdPlusInfo, d10ToggleButton);
                            d10ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 11) {
                            link(pluIdPlusInfo, d11ToggleButton);
                            d11ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 12) {
                            link(pluIdPlusInfo, d12ToggleButton);
                            d12ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 13) {
                            link(pluIdPlusInfo, d13ToggleButton);
                            d13ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 14) {
                            link(pluIdPlusInfo, d14ToggleButton);
                            d14ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 15) {
                            link(pluIdPlusInfo, d15ToggleButton);
                            d15ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 16) {
                            link(pluIdPlusInfo, d16ToggleButton);
                            d16ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 17) {
                            link(pluIdPlusInfo, d17ToggleButton);
                            d17ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 18) {
                            link(pluIdPlusInfo, d18ToggleButton);
                            d18ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 19) {
                            link(pluIdPlusInfo, d19ToggleButton);
                            d19ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 20) {
                            link(pluIdPlusInfo, d20ToggleButton);
                            d20ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 21) {
                            link(pluIdPlusInfo, d21ToggleButton);
                            d21ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 22) {
                            link(pluIdPlusInfo, d22ToggleButton);
                            d22ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 23) {
                            link(pluIdPlusInfo, d23ToggleButton);
                            d23ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 24) {
                            link(pluIdPlusInfo, d24ToggleButton);
                            d24ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 0) {
                            link(pluIdPlusInfo, d25ToggleButton);
                            d25ToggleButton.setForeground(Color.BLACK);
                        }
                        i++;
                    }
                }
                // Both buttons were enabled at the start. Only the first page disables previous,
                // and only the last page disables next. A missing or empty group leaves both
                // enabled.
                if (pickItemPageIndex == 1) {
                    previousMButton.setEnabled(false);
                }
                if (pickItemPageIndex == pickItemMaxPageIndex) {
                    nextMButton.setEnabled(false);
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Runs even after an error, so the field always shows the last name set.
            currentGroupDescTextField.setText(_currentGroupName);
        }
    }
    
    /**
     * Shows one item on a button: its image if one is found, otherwise its name. The button is
     * recorded in buttonToPluInfoMapping so a press can find the item.
     */
    private void link(PosTmpItem posTmpItem, javax.swing.JButton button) {
        try {
            JLabel tmpLabel = new JLabel();
            // The 80x80 label only gives the size the stock image is scaled to; it is never shown.
            tmpLabel.setSize(80, 80);
            String skuId = EpPluUtility.getSkuId(applicationHomeVariable.getHomeOrgId(), posTmpItem.getStkId(), posTmpItem.getStkattr1(), posTmpItem.getStkattr2(), posTmpItem.getStkattr3(), posTmpItem.getStkattr4(), posTmpItem.getStkattr5());
            Icon icon = EpbApplicationUtility.getScaledSkuStockImage(skuId, posTmpItem.getStkId(), tmpLabel);
            String description = posTmpItem.getName();

            if (icon == null) {
                // Without an image, the name is cut to its first 24 characters. The tooltip still
                // holds the full name.
                button.setText(description != null ? (description.length() > 24 ? description.substring(0, 24) : description) : "");
                // The tooltip shows the PLU id, or the stock id when the PLU id is null or empty.
                button.setToolTipText("<html>"
                        + "<center>" + ((posTmpItem.getPluId() != null && !"".equals(posTmpItem.getPluId())) ? posTmpItem.getPluId() : posTmpItem.getStkId()) + "</center>"
                        + "<center>" + description + "</center>"
                        + "</html>");
            } else {
                button.setText(null);
                button.setToolTipText("<html>"
                        + "<center>" + ((posTmpItem.getPluId() != null && !"".equals(posTmpItem.getPluId())) ? posTmpItem.getPluId() : posTmpItem.getStkId()) + "</center>"
                        + "<center>" + description + "</center>"
                        + "</html>");
                button.setIconTextGap(4);
                button.setIcon(icon);
            }
            buttonToPluInfoMapping.put(button, posTmpItem);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
    
    public javax.swing.JTextField currentGroupDescTextField;
    public javax.swing.JButton d10ToggleButton;
    public javax.swing.JButton d11ToggleButton;
    public javax.swing.JButton d12ToggleButton;
    public javax.swing.JButton d13ToggleButton;
    public javax.swing.JButton d14ToggleButton;
    public javax.swing.JButton d15ToggleButton;
    public javax.swing.JButton d16ToggleButton;
    public javax.swing.JButton d17ToggleButton;
    public javax.swing.JButton d18ToggleButton;
    public javax.swing.JButton d19ToggleButton;
    public javax.swing.JButton d1ToggleButton;
    public javax.swing.JButton d20ToggleButton;
    public javax.swing.JButton d21ToggleButton;
    public javax.swing.JButton d22ToggleButton;
    public javax.swing.JButton d23ToggleButton;
    public javax.swing.JButton d24ToggleButton;
    public javax.swing.JButton d25ToggleButton;
    public javax.swing.JButton d2ToggleButton;
    public javax.swing.JButton d3ToggleButton;
    public javax.swing.JButton d4ToggleButton;
    public javax.swing.JButton d5ToggleButton;
    public javax.swing.JButton d6ToggleButton;
    public javax.swing.JButton d7ToggleButton;
    public javax.swing.JButton d8ToggleButton;
    public javax.swing.JButton d9ToggleButton;
    public javax.swing.JButton nextMButton;
    public javax.swing.JButton previousMButton;

    /**
     * Handles a press on one of the pick-item buttons; a null button or one not in
     * buttonToPluInfoMapping does nothing. Errors are logged and shown to the user rather than
     * thrown.
     */
    private boolean doPickItem(JButton triggerButton) {
      try{
            // Picking is refused outright while the current transaction type is "H" or "J".
            if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_73", "Disallow pick item", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            if (triggerButton != null) {
                BigDecimal pickQty = null;
                // The button is found by identity, so only the exact instance registered in the
                // map matches.
                for (JButton buttonTemp : buttonToPluInfoMapping.keySet()) {
                    if (buttonTemp == triggerButton) {
                        // The item is worked on through a new PosTmpItem, so the setQty call
                        // further down acts on that object and not on the one held in the map.
                        PosTmpItem pluIdPlusInfo = buttonToPluInfoMapping.get(triggerButton);
                        PosTmpItem posTmpItem = new PosTmpItem();
                        EpbBeansUtility.copyContent(pluIdPlusInfo, posTmpItem);
                        // a group button opens the group's first page
                        if (Character.valueOf('G').equals(posTmpItem.getLineType())) {
                            // A group button does not add a line; it swaps the grid to the group's
                            // first page, and the loop continues without picking.
                            restorePickItemButton();
                            linkPickItem(posTmpItem.getStkId(), 1);
                            continue;
                        }
                        // The redeem item goes through the PLU lookup and addPlu path instead of
                        // pickItem, and is refused while a voucher collection exists.
                        if (posTmpItem.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId)) {
                            if (EpbPosCommonUtility.checkPickItemVoucherCollectionExists()) {
                                return false;
                            }
                            if (EpbPosGlobal.epbPoslogic.epbPosPlu.getPlu(posTmpItem.getStkId())) {
                                EpbPosGlobal.epbPoslogic.addPlu();
                                setScreen();
                            }
                        } else if (posTmpItem.getSvtypeId() != null && posTmpItem.getSvtypeId().length() != 0 && "S".equals(posTmpItem.getLineType() + "")) {
                            if (EpbPosCommonUtility.disallowPickItemWithCollectionVoucher()) {
                                return false;
                            }
                            boolean done = EpbPosLogicEx.pickItemWithCollectionVoucher(posTmpItem);
                            if (done) {
                                setScreen();
                            } else {
                                LOG.debug("error pick item with collection voucher");
                            }
                        } else if (posTmpItem.getSvtypeId() != null && posTmpItem.getSvtypeId().length() != 0 && "C".equals(posTmpItem.getLineType() + "")) {
                            boolean done = EpbPosLogicEx.pickItemWithCustomerVoucher(posTmpItem);
                            if (done) {
                                setScreen();
                            } else {
                                LOG.debug("error pick item with customer voucher");
                            }
                        } else {
                            if (EpbPosCommonUtility.checkPickItemVoucherCollectionExists()) {
                                return false;
                            }
                            pickQty = posTmpItem.getQty();
                            // A configured quantity of zero means "ask the user"; any other
                            // configured quantity is used as is.
                            if (BigDecimal.ZERO.compareTo(pickQty) == 0) {
                                PosChangeQtyDialog dialog = new PosChangeQtyDialog("A", "");
                                dialog.applyAllCheckBox.setVisible(false);
                                // The fixed 390x200 centred size applies only when the touchscreen
                                // setting is "N"; otherwise the dialog keeps its own layout.
                                if (NO.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen)) {
                                    int w = 390;
                                    int h = 200;

                                    Dimension dim = getToolkit().getScreenSize();
                                    dialog.setPreferredSize(new Dimension(w, h));
                                    dialog.setLocation((dim.width - w) / 2, (dim.height - h) / 2);
                                    dialog.pack();
                                }
                                dialog.setVisible(true);
                                if (dialog.success) {
                                    pickQty = dialog.qty;
                                } else {
                                    return false;
                                }
                                // A null, zero or negative entered quantity cancels the pick.
                                if (pickQty != null && BigDecimal.ZERO.compareTo(pickQty) < 0) {
                                    pickQty = EpbPosCommonUtility.getQuickPickSalesQty(pickQty, posTmpItem.getUomId());
                                } else {
                                    return false;
                                }
                            } else {
                                pickQty = posTmpItem.getQty();
                            }
                            // Rounding can bring a small quantity down to zero, which is why zero
                            // is checked again after it.
                            pickQty = EpbPosLogicEx.getRoundQty(pickQty);
                            if (ZERO.compareTo(pickQty) == 0) {
                                // The message is looked up under the EpbPosLogicEx class name and
                                // not under XPOS.
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_97", "Disallow zero qty", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }
                            posTmpItem.setQty(pickQty);
                            boolean done = EpbPosLogicEx.pickItem(posTmpItem);
                            if (done) {
                                setScreen();
                            } else {
                                LOG.debug("error pick item");
                            }
                        }
                    }
                }
            }
            return false;
      }catch(Throwable throwable){
        
              // Any Throwable, including errors from the dialogs or pick logic, ends up here.
              Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
              EpbExceptionMessenger.showExceptionMessage(throwable);
      }
      return false;}

    /**
     * Pages through the current group's pick-item buttons, 25 per page, and relinks the grid only
     * when the page really changes.
     */
    private void doArrowMenuButtonActionPerformed(ActionEvent evt) {
        int currentPageIndex = _currentPickItemGroupIndex;
        JButton button = (JButton) evt.getSource();
        if (button == previousMButton) {
            // The previous button clamps at page 1, so pressing it on the first page does nothing.
            int pageIndex = (currentPageIndex - 1) >= 1 ? currentPageIndex - 1 : 1;
            if (currentPageIndex != pageIndex) {
                _currentPickItemGroupIndex = pageIndex;
                linkPickItem(_currentPickItemGroupId, _currentPickItemGroupIndex);
            }
        }
        if (button == nextMButton) {
            int buttonCount = groupDetailMap.get(_currentPickItemGroupId) == null ? 0 : groupDetailMap.get(_currentPickItemGroupId).size();
            // This is a ceiling division. For example, 26 buttons at 25 per page give 26 / 25 = 1
            // plus 1 for the remainder, so 2 pages.
            int pickItemMaxPageIndex = (buttonCount / PICKITEM_PAGE_COUNT) + ((buttonCount % PICKITEM_PAGE_COUNT) > 0 ? 1 : 0);
            int pageIndex = (currentPageIndex + 1) <= pickItemMaxPageIndex ? (currentPageIndex + 1) : pickItemMaxPageIndex;
            if (currentPageIndex != pageIndex) {
                _currentPickItemGroupIndex = pageIndex;
                linkPickItem(_currentPickItemGroupId, _currentPickItemGroupIndex);
            }
        }
    }

    /**
     * Moves the function-button card by one page, clamped to the range MIN_FUNC_PAGE_BUTTON_INDEX
     * to maxFuncPageButtonIndex.
     */
    private void doArrowFunctionButtonPage(boolean next) {
        if (next) {
            if (currentFuncPageButtonIndex < maxFuncPageButtonIndex) {
                currentFuncPageButtonIndex = currentFuncPageButtonIndex + 1;
            } else {
                currentFuncPageButtonIndex = maxFuncPageButtonIndex;
            }
        } else {
            if (currentFuncPageButtonIndex > MIN_FUNC_PAGE_BUTTON_INDEX) {
                currentFuncPageButtonIndex = currentFuncPageButtonIndex - 1;
            } else {
                currentFuncPageButtonIndex = MIN_FUNC_PAGE_BUTTON_INDEX;
            }
        }
        displayFunctionButtonPage();
    }

    private void displayFunctionButtonPage() {
        // Cards are named "function1" to "function4"; an index outside 1..4 switches no card but
        // still updates the arrow buttons.
        if (currentFuncPageButtonIndex == 1) {
            ((CardLayout) functionGPanel.getLayout()).show(functionGPanel, "function1");
        } else if (currentFuncPageButtonIndex == 2) {
            ((CardLayout) functionGPanel.getLayout()).show(functionGPanel, "function2");
        } else if (currentFuncPageButtonIndex == 3) {
            ((CardLayout) functionGPanel.getLayout()).show(functionGPanel, "function3");
        } else if (currentFuncPageButtonIndex == 4) {
            ((CardLayout) functionGPanel.getLayout()).show(functionGPanel, "function4");
        }
        // Both arrows are enabled first and then disabled at the ends. When there is only one
        // page, both end up disabled.
        previousFButton.setEnabled(true);
        nextFButton.setEnabled(true);
        if (currentFuncPageButtonIndex == 1) {
            previousFButton.setEnabled(false);
        }
        if (currentFuncPageButtonIndex == maxFuncPageButtonIndex) {
            nextFButton.setEnabled(false);
        }
    }
    /**
     * This matches the 25 d1..d25 buttons that show one page of a group.
     */
    private static final int PICKITEM_PAGE_COUNT = 25;
    private int currentFuncPageButtonIndex = 1;
    private static final int MIN_FUNC_PAGE_BUTTON_INDEX = 1;
    private static final String HOME = "HOME";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    private static final String SPLIT_REGEX = ",";
 
   //Glory function    
   private void goToGloryManagementUI() {
      try{
    // Runs only when the setting is exactly "Y"; any other value, including null, returns
    // silently.
    if(!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposCont)){
    
           return ;
      }
   
    if( EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl==null||
       EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl.length()==0){
       return ;
    }
   
      // host part of the configured URL, between "//" and "/axis"
      int beginIndex=EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl.indexOf("//")+2;
      int endIndex=EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl.indexOf("/axis");
      String ip=EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl.substring(beginIndex, endIndex);
      System.out.println("ip:"+ip);
       
         PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
         dialog.setTitle("Go to Glory");
         dialog.setVisible(true);
         // The approving employee is stored on the transaction before the browser opens.
         // Cancelling the dialog only refreshes the screen.
         if (dialog.success) {
             EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId = dialog.getEmpId();
             LOG.info("Go to Glory, " + "user ID is " + EpbPosGlobal.epbPoslogic.epbPosSetting.userId + "," + "approve emp ID is " + EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId);
               Desktop desktop=Desktop.getDesktop();
               desktop.browse(new URI("http://"+ip+":3000/Control"));
         } else {
             setScreen();
         }

      }catch(Throwable thrl){
      LOG.error("Failed to goToGloryManagementUI",thrl);
      }  
    }
    private Posmas componentBindingSource;
    public JLabel discountLabel;
    public JButton func33Button;
    public JButton func34Button;
    public JButton func35Button;
    public JButton func36Button;
    public JButton func37Button;
    public JButton func38Button;
    public JButton func39Button;
    public JButton func40Button;
    private JPanel functionGPanel;
    private JPanel functionPanel;
    private JPanel functionS1Panel;
    private JPanel functionS2Panel;
    private JPanel functionS3Panel;
    private JPanel functionS4Panel;
    public JLabel grossTotalLabel;
    public JPanel groupDetailPanel;
    public JPanel groupPanel;
    public JButton homeButton;
    public JPanel itemScanningPanel;
    public JButton jButton2;
    private JScrollBar jScrollBar1;
    private JSeparator jSeparator1;
    public JPanel leftPanel;
    public JPanel mainPanel;
    public JButton nextFButton;
    public JLabel pluIdLabel;
    public JLabel pointsLabel;
    public JScrollPane posLineScrollPane;
    public JPanel posNoPanel;
    public JLabel posNoPanelLeftDualLabel;
    public JLabel posNoPanelRightDualLabel;
    public JLabel posNoPanelTopBottomLabel;
    public JLabel posNoPanelTopDualLabel;
    public JButton previousFButton;
    public JPanel priceSummaryPanel;
    public JLabel priceSummaryPanelBottomDualLabel;
    public JLabel priceSummaryPanelLeftDualLabel;
    public JLabel priceSummaryPanelRightDualLabel;
    public JLabel priceSummaryPanelTopDualLabel;
    private ButtonGroup qtyToggleButtonGroup;
    public JPanel rightPanel;
    public JPanel tablePanel;
    public JLabel taxLabel;
    public JLabel totalLabel;
    public JLabel totalPointsLabel;
    public JLabel transactionStatePanelBottomDualLabel;
    public JLabel transactionStatePanelTopDualLabel;
    public JLabel vipIdLable;

    /**
     * Builds and lays out every widget and connects each one to a handler method of this class.
     * Each call creates new component objects and listeners. Like all Swing component
     * construction, it belongs on the event dispatch thread.
     */
    private void initComponents() {

        // At design time, when the GUI builder runs this code, the list is backed by an immutable
        // empty list, so any add there throws UnsupportedOperationException. At run time it wraps
        // a new mutable ArrayList. The observable wrapper reports every add, remove and set to its
        // listeners, so line changes should go through this list, not through a separate copy of
        // its contents.
        epbPosLineBeanList = ObservableCollections.observableList(Beans.isDesignTime() ? Collections.<EpbPosLineBean>emptyList() : new ArrayList<EpbPosLineBean>());
        jScrollBar1 = new JScrollBar();
        componentBindingSource = new Posmas();
        qtyToggleButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        leftPanel = new JPanel();
        posNoPanel = new JPanel();
        posNoPanelTopDualLabel = new JLabel();
        posNoPanelLeftDualLabel = new JLabel();
        noLabel = new JLabel();
        noTextField = new JTextField();
        vipIdLable = new JLabel();
        vipIdTextField = new JTextField();
        vipNameTextField = new JTextField();
        vipDiscTextField = new JTextField();
        vipIdLovButton = new JButton();
        posNoPanelRightDualLabel = new JLabel();
        posNoPanelTopBottomLabel = new JLabel();
        itemScanningPanel = new JPanel();
        pluIdLabel = new JLabel();
        pluIdTextField = new JTextField();
        pluInputButton = new JButton();
        plumassaleLovButton = new GeneralLovButton();
        tablePanel = new JPanel();
        posLineEpbTableToolBar = new EpbTableToolBar();
        posLineScrollPane = new JScrollPane();
        posLineTable = new JTable();
        transTypeInfoLabel = new JLabel();
        onlineInfoLabel = new JLabel();
        jSeparator1 = new JSeparator();
        priceSummaryPanel = new JPanel();
        priceSummaryPanelTopDualLabel = new JLabel();
        priceSummaryPanelLeftDualLabel = new JLabel();
        grossTotalLabel = new JLabel();
        discountLabel = new JLabel();
        taxLabel = new JLabel();
        totalLabel = new JLabel();
        totalTextField = new JTextField();
        taxTextField = new JTextField();
        discountTextField = new JTextField();
        grossTotalTextField = new JTextField();
        pointsLabel = new JLabel();
        pointsTextField = new JTextField();
        priceSummaryPanelRightDualLabel = new JLabel();
        priceSummaryPanelBottomDualLabel = new JLabel();
        totalPointsLabel = new JLabel();
        totalPointsTextField = new JTextField();
        jButton2 = new JButton();
        rightPanel = new JPanel();
        groupPanel = new JPanel();
        transactionStatePanelTopDualLabel = new JLabel();
        transactionStatePanelBottomDualLabel = new JLabel();
        currentGroupDescTextField = new JTextField();
        groupDetailPanel = new JPanel();
        d1ToggleButton = new JButton();
        d2ToggleButton = new JButton();
        d3ToggleButton = new JButton();
        d4ToggleButton = new JButton();
        d5ToggleButton = new JButton();
        d6ToggleButton = new JButton();
        d7ToggleButton = new JButton();
        d8ToggleButton = new JButton();
        d9ToggleButton = new JButton();
        d10ToggleButton = new JButton();
        d11ToggleButton = new JButton();
        d12ToggleButton = new JButton();
        d13ToggleButton = new JButton();
        d14ToggleButton = new JButton();
        d15ToggleButton = new JButton();
        d16ToggleButton = new JButton();
        d17ToggleButton = new JButton();
        d18ToggleButton = new JButton();
        d19ToggleButton = new JButton();
        d20ToggleButton = new JButton();
        d21ToggleButton = new JButton();
        d22ToggleButton = new JButton();
        d23ToggleButton = new JButton();
        d24ToggleButton = new JButton();
        d25ToggleButton = new JButton();
        homeButton = new JButton();
        previousMButton = new JButton();
        nextMButton = new JButton();
        receivableTextField = new JTextField();
        functionPanel = new JPanel();
        previousFButton = new JButton();
        nextFButton = new JButton();
        functionGPanel = new JPanel();
        functionS1Panel = new JPanel();
        func01Button = new JButton();
        func02Button = new JButton();
        func03Button = new JButton();
        func04Button = new JButton();
        func05Button = new JButton();
        func06Button = new JButton();
        func07Button = new JButton();
        func08Button = new JButton();
        func09Button = new JButton();
        func10Button = new JButton();
        functionS2Panel = new JPanel();
        func11Button = new JButton();
        func12Button = new JButton();
        func13Button = new JButton();
        func14Button = new JButton();
        func15Button = new JButton();
        func16Button = new JButton();
        func17Button = new JButton();
        func18Button = new JButton();
        func19Button = new JButton();
        func20Button = new JButton();
        functionS3Panel = new JPanel();
        func21Button = new JButton();
        func22Button = new JButton();
        func23Button = new JButton();
        func24Button = new JButton();
        func25Button = new JButton();
        func26Button = new JButton();
        func27Button = new JButton();
        func28Button = new JButton();
        func29Button = new JButton();
        func30Button = new JButton();
        functionS4Panel = new JPanel();
        func31Button = new JButton();
        func32Button = new JButton();
        func33Button = new JButton();
        func34Button = new JButton();
        func35Button = new JButton();
        func36Button = new JButton();
        func37Button = new JButton();
        func38Button = new JButton();
        func39Button = new JButton();
        func40Button = new JButton();

        setClosable(true);
        // With DO_NOTHING_ON_CLOSE, the close button only fires internalFrameClosing. The frame
        // stays open unless formInternalFrameClosing hides or disposes it. Removing the listener
        // below, or changing this close operation, changes whether the frame can stay open when
        // the user tries to close it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("XPOS");
        // Only the closing and opened events go to handler methods. The other five callbacks are
        // empty but must keep their bodies, because InternalFrameListener is an interface and all
        // seven methods have to be implemented.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameOpened(evt);
            }
        });

        // This preferred size is not what the content pane uses. Its layout gives mainPanel
        // explicit preferred sizes of 974 x 770.
        mainPanel.setPreferredSize(new java.awt.Dimension(1024, 960));

        posNoPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Style 1 is Font.BOLD and 0 is Font.PLAIN. They are written as raw numbers throughout
        // this method.
        noLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        noLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        noLabel.setText("NO.");
        // posNoPanel's layout fixes this label at 90 x 30, so these size settings do not apply.
        noLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        noLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        noLabel.setName("cashierIdLabel"); // NOI18N
        noLabel.setPreferredSize(new java.awt.Dimension(120, 25));

        // The number is display-only and is set from code, not typed.
        noTextField.setEditable(false);
        noTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        noTextField.setName(""); // NOI18N

        vipIdLable.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        vipIdLable.setHorizontalAlignment(SwingConstants.TRAILING);
        vipIdLable.setText("Customer:");
        vipIdLable.setMaximumSize(new java.awt.Dimension(120, 23));
        vipIdLable.setMinimumSize(new java.awt.Dimension(120, 23));
        vipIdLable.setName("vipIdLable"); // NOI18N
        vipIdLable.setPreferredSize(new java.awt.Dimension(120, 25));

        vipIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        vipIdTextField.setName(""); // NOI18N
        // The customer id is handled when the field loses focus, not on Enter. The field has no
        // action listener, so pressing Enter alone does not run the handler.
        vipIdTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                vipIdTextFieldFocusLost(evt);
            }
        });

        vipNameTextField.setEditable(false);
        vipNameTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        vipNameTextField.setName(""); // NOI18N
        vipNameTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipNameTextFieldActionPerformed(evt);
            }
        });

        vipDiscTextField.setEditable(false);
        vipDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        vipDiscTextField.setName(""); // NOI18N
        vipDiscTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipDiscTextFieldActionPerformed(evt);
            }
        });

        vipIdLovButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // getResource returns null when the image is not on the classpath at this path, and new
        // ImageIcon with a null URL throws. A missing icon file therefore makes initComponents
        // fail partway, leaving later fields unset. This holds for every getResource call in this
        // method.
        vipIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/zoom.png")));
        vipIdLovButton.setToolTipText("");
        vipIdLovButton.setMaximumSize(new java.awt.Dimension(100, 23));
        vipIdLovButton.setMinimumSize(new java.awt.Dimension(100, 23));
        vipIdLovButton.setPreferredSize(new java.awt.Dimension(100, 23));
        vipIdLovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipIdLovButtonActionPerformed(evt);
            }
        });

        // GroupLayout adds a component to posNoPanel when the component is placed in a group,
        // which is why there are no explicit add calls here. Every component in the horizontal
        // group must also appear in the vertical group, or layout fails with an
        // IllegalStateException. The same rule holds for every GroupLayout in this method.
        GroupLayout posNoPanelLayout = new GroupLayout(posNoPanel);
        posNoPanel.setLayout(posNoPanelLayout);
        // The left dual label is fixed at zero width and takes no space. The NO. label is fixed at
        // 90. noTextField and vipNameTextField prefer 103 each and share any extra width. The
        // customer label (80), id field (100), discount field (46) and lookup button (30) keep
        // fixed widths. The top and bottom dual labels span the whole panel.
        posNoPanelLayout.setHorizontalGroup(
            posNoPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(posNoPanelTopDualLabel, GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
            .add(posNoPanelTopBottomLabel, GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
            .add(posNoPanelLayout.createSequentialGroup()
                .add(posNoPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(noLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(noTextField, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(vipIdLable, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(vipIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(vipNameTextField, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                .add(2, 2, 2)
                .add(vipDiscTextField, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(posNoPanelRightDualLabel))
        );
        // All seven widgets in the row are fixed at 30 pixels high, with 2-pixel gaps above and
        // below. The trailing 36-pixel gap adds to the preferred height, but leftPanel still pins
        // this panel at 36.
        posNoPanelLayout.setVerticalGroup(
            posNoPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(posNoPanelLayout.createSequentialGroup()
                .add(posNoPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(posNoPanelLayout.createSequentialGroup()
                        .add(posNoPanelTopDualLabel)
                        .add(2, 2, 2)
                        .add(posNoPanelLayout.createParallelGroup(4)
                            .add(vipIdLable, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(vipIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(vipNameTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(noTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(noLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .add(vipDiscTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                        .add(2, 2, 2)
                        .add(posNoPanelTopBottomLabel))
                    .add(4, posNoPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .add(posNoPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(4, posNoPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                            .add(4, posNoPanelRightDualLabel, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))))
                .add(36, 36, 36))
        );

        itemScanningPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        pluIdLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        pluIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pluIdLabel.setText("Scanning:");

        pluIdTextField.setBackground(new java.awt.Color(0, 255, 0));
        pluIdTextField.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        pluIdTextField.setName(""); // NOI18N
        pluIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));
        // Pressing Enter in the scanning field runs pluIdTextFieldActionPerformed.
        pluIdTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pluIdTextFieldActionPerformed(evt);
            }
        });

        pluInputButton.setFont(new java.awt.Font("SansSerif", 1, 10)); // NOI18N
        // The layout fixes this button at 40 x 30, so the 100 x 23 sizes set here do not apply.
        pluInputButton.setText("?");
        pluInputButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pluInputButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pluInputButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pluInputButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pluInputButtonActionPerformed(evt);
            }
        });

        plumassaleLovButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/zoom.png")));
        // This is the lookup id for the list this button opens. pluIdTextField is registered as
        // the field for value position 1, so it must already exist when this runs. It is created
        // earlier in this method.
        plumassaleLovButton.setSpecifiedLovId("POSPLUMASSALE");
        plumassaleLovButton.setTextFieldForValueAtPosition1(pluIdTextField);

        GroupLayout itemScanningPanelLayout = new GroupLayout(itemScanningPanel);
        itemScanningPanel.setLayout(itemScanningPanelLayout);
        // Only the scanning field grows. The label (90), lookup button (30) and "?" button (40)
        // keep fixed widths, with 2-pixel gaps. At the field's preferred 400, the row is 2 + 90 +
        // 2 + 400 + 2 + 30 + 2 + 40 + 2 = 570 pixels.
        itemScanningPanelLayout.setHorizontalGroup(
            itemScanningPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, itemScanningPanelLayout.createSequentialGroup()
                .add(2, 2, 2)
                .add(pluIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(pluIdTextField, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                .add(2, 2, 2)
                .add(plumassaleLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(pluInputButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2))
        );
        // There is a 2-pixel top gap, a 30-pixel row and a 36-pixel gap, giving a preferred height
        // of 68. leftPanel pins this panel at 36 regardless.
        itemScanningPanelLayout.setVerticalGroup(
            itemScanningPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(itemScanningPanelLayout.createSequentialGroup()
                .add(2, 2, 2)
                .add(itemScanningPanelLayout.createParallelGroup(4)
                    .add(pluInputButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .add(plumassaleLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .add(pluIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .add(pluIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .add(36, 36, 36))
        );

        tablePanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // The table starts with no rows and no columns, and it shows nothing until another model
        // replaces this one.
        posLineTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        posLineScrollPane.setViewportView(posLineTable);

        transTypeInfoLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        transTypeInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        transTypeInfoLabel.setText("Sales");
        transTypeInfoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        transTypeInfoLabel.setMinimumSize(new java.awt.Dimension(30, 23));
        // This is the same component name as noLabel, onlineInfoLabel and the totals labels, so
        // the name does not identify this label alone.
        transTypeInfoLabel.setName("cashierIdLabel"); // NOI18N
        transTypeInfoLabel.setPreferredSize(new java.awt.Dimension(60, 25));

        onlineInfoLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        onlineInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        onlineInfoLabel.setText("Offline");
        onlineInfoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        onlineInfoLabel.setMinimumSize(new java.awt.Dimension(30, 23));
        onlineInfoLabel.setName("cashierIdLabel"); // NOI18N
        onlineInfoLabel.setPreferredSize(new java.awt.Dimension(60, 25));

        jSeparator1.setOrientation(SwingConstants.VERTICAL);

        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        // The toolbar starts at zero width and takes whatever width the status labels leave. Both
        // labels stay at their preferred widths, and the separator at 2. The scroll pane spans the
        // full panel width and prefers 570.
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, tablePanelLayout.createSequentialGroup()
                .add(0, 0, 0)
                .add(tablePanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(posLineScrollPane, GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, tablePanelLayout.createSequentialGroup()
                        .add(posLineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .add(2, 2, 2)
                        .add(transTypeInfoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(2, 2, 2)
                        .add(jSeparator1, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                        .add(2, 2, 2)
                        .add(onlineInfoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
        );
        // The header row is as tall as its tallest member: the toolbar, the 25-pixel labels, or
        // the separator at 2 + 27 = 29. Below a 2-pixel gap, the scroll pane prefers 483 pixels
        // and absorbs all extra height.
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(tablePanelLayout.createSequentialGroup()
                .add(tablePanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(transTypeInfoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(posLineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(onlineInfoLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(tablePanelLayout.createSequentialGroup()
                        .add(2, 2, 2)
                        .add(jSeparator1, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)))
                .add(2, 2, 2)
                .add(posLineScrollPane, GroupLayout.DEFAULT_SIZE, 483, Short.MAX_VALUE)
                .add(0, 0, 0))
        );

        priceSummaryPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // leftPanel adds this panel at its preferred size, so the explicit 100-pixel height set
        // here is the height it gets. Its own layout would ask for more: the left dual label alone
        // needs 6 + 114 + 31 = 151 pixels. The 593 width is not binding, because leftPanel
        // stretches the panel to the full column width.
        priceSummaryPanel.setPreferredSize(new java.awt.Dimension(593, 100));

        grossTotalLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        grossTotalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        grossTotalLabel.setText("Gross Total:");
        grossTotalLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        grossTotalLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        grossTotalLabel.setName("cashierIdLabel"); // NOI18N
        grossTotalLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        discountLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        discountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        discountLabel.setText("Discount:");
        discountLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        discountLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        discountLabel.setName("cashierIdLabel"); // NOI18N
        discountLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        taxLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        taxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        taxLabel.setText("Tax:");
        taxLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        taxLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        taxLabel.setName("cashierIdLabel"); // NOI18N
        taxLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        totalLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        totalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        totalLabel.setText("Total:");
        totalLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        totalLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        totalLabel.setName("cashierIdLabel"); // NOI18N
        totalLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The totals are display-only, so users cannot type into them. Code can still set their
        // text at any time.
        totalTextField.setEditable(false);
        totalTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        totalTextField.setForeground(new java.awt.Color(255, 0, 0));
        totalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalTextField.setName(""); // NOI18N

        taxTextField.setEditable(false);
        taxTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        taxTextField.setForeground(new java.awt.Color(255, 0, 0));
        taxTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        taxTextField.setName(""); // NOI18N

        discountTextField.setEditable(false);
        discountTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        discountTextField.setForeground(new java.awt.Color(255, 0, 0));
        discountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discountTextField.setName(""); // NOI18N

        grossTotalTextField.setEditable(false);
        grossTotalTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        grossTotalTextField.setForeground(new java.awt.Color(255, 0, 0));
        grossTotalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        grossTotalTextField.setName(""); // NOI18N
        grossTotalTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                grossTotalTextFieldActionPerformed(evt);
            }
        });

        pointsLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        pointsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        pointsLabel.setText("Points:");
        pointsLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        pointsLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        pointsLabel.setName("cashierIdLabel"); // NOI18N
        pointsLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        pointsTextField.setEditable(false);
        pointsTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        pointsTextField.setForeground(new java.awt.Color(255, 0, 0));
        pointsTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        pointsTextField.setName(""); // NOI18N

        totalPointsLabel.setFont(new java.awt.Font("SansSerif", 1, 15)); // NOI18N
        totalPointsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        totalPointsLabel.setText("Total Points:");
        totalPointsLabel.setToolTipText("Total Points");
        totalPointsLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        totalPointsLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        totalPointsLabel.setName("cashierIdLabel"); // NOI18N
        totalPointsLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        totalPointsTextField.setEditable(false);
        totalPointsTextField.setFont(new java.awt.Font("SansSerif", 1, 17)); // NOI18N
        totalPointsTextField.setForeground(new java.awt.Color(255, 0, 0));
        totalPointsTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        totalPointsTextField.setName(""); // NOI18N

        jButton2.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jButton2.setToolTipText("");
        jButton2.setMaximumSize(new java.awt.Dimension(100, 23));
        jButton2.setMinimumSize(new java.awt.Dimension(100, 23));
        jButton2.setPreferredSize(new java.awt.Dimension(100, 23));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout priceSummaryPanelLayout = new GroupLayout(priceSummaryPanel);
        priceSummaryPanel.setLayout(priceSummaryPanelLayout);
        // There are two label-and-field columns. Labels are fixed at 92 pixels wide. Each field
        // starts at 185 and shares any extra width, with 2 pixels between a label and its field
        // and 4 pixels between the columns. The top dual label row and the jButton2 row are
        // separate parallel rows laid over the same width.
        priceSummaryPanelLayout.setHorizontalGroup(
            priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(priceSummaryPanelLayout.createSequentialGroup()
                .add(priceSummaryPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(priceSummaryPanelLayout.createSequentialGroup()
                        .add(96, 96, 96)
                        .add(priceSummaryPanelBottomDualLabel, GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE))
                    .add(priceSummaryPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(taxLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                            .add(discountLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                            .add(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))
                        .add(2, 2, 2)
                        .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                            .add(GroupLayout.LEADING, grossTotalTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                            .add(GroupLayout.LEADING, taxTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                            .add(GroupLayout.LEADING, discountTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE))
                        .add(4, 4, 4)
                        .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(totalPointsLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                            .add(pointsLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                            .add(totalLabel, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(totalPointsTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                            .add(pointsTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                            .add(totalTextField, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE))
                        .add(0, 0, 0)
                        .add(priceSummaryPanelRightDualLabel))))
            .add(priceSummaryPanelLayout.createSequentialGroup()
                .add(2, 2, 2)
                .add(priceSummaryPanelTopDualLabel, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
                .addContainerGap(289, Short.MAX_VALUE))
            .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(priceSummaryPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(jButton2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(560, Short.MAX_VALUE)))
        );
        // There are three rows, each pairing a left and a right label with its field: gross total
        // with total, discount with points, and tax with total points. Fields are 30 high and
        // labels 23, with 2-pixel gaps, so the rows take 30 + 2 + 30 + 2 + 30 = 94 pixels. The
        // dual labels and the 31-pixel trailing gap push the computed height past the 100 pixels
        // set on the panel.
        priceSummaryPanelLayout.setVerticalGroup(
            priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(priceSummaryPanelLayout.createSequentialGroup()
                .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(priceSummaryPanelLayout.createSequentialGroup()
                        .add(priceSummaryPanelTopDualLabel)
                        .add(2, 2, 2)
                        .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(priceSummaryPanelRightDualLabel, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                            .add(priceSummaryPanelLayout.createSequentialGroup()
                                .add(priceSummaryPanelLayout.createParallelGroup(4)
                                    .add(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(grossTotalTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                    .add(totalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(totalTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                .add(2, 2, 2)
                                .add(priceSummaryPanelLayout.createParallelGroup(4)
                                    .add(discountLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(discountTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                    .add(pointsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(pointsTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                .add(2, 2, 2)
                                .add(priceSummaryPanelLayout.createParallelGroup(4)
                                    .add(taxLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(taxTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                    .add(totalPointsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .add(totalPointsTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))))
                    .add(priceSummaryPanelLayout.createSequentialGroup()
                        .add(6, 6, 6)
                        .add(priceSummaryPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)))
                .add(0, 0, 0)
                .add(priceSummaryPanelBottomDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .add(31, 31, 31))
            .add(priceSummaryPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, priceSummaryPanelLayout.createSequentialGroup()
                    .addContainerGap(141, Short.MAX_VALUE)
                    .add(jButton2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                    .add(10, 10, 10))
                )
        );

        // All four panels stretch to the column width. priceSummaryPanel's 574 sets the column's
        // preferred width, and the other three take whatever width that gives.
        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(leftPanelLayout.createSequentialGroup()
                .add(leftPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, priceSummaryPanel, GroupLayout.DEFAULT_SIZE, 574, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, posNoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, itemScanningPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(0, 0, 0))
        );
        // From top to bottom: posNoPanel and itemScanningPanel are pinned at 36 pixels, the line
        // table takes all remaining height, and priceSummaryPanel stays at its preferred 100.
        // Growing the frame only makes the table taller. The 36-pixel pin holds even though both
        // upper panels compute taller preferred heights, because of their own trailing 36-pixel
        // gaps.
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(leftPanelLayout.createSequentialGroup()
                .add(posNoPanel, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(itemScanningPanel, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(0, 0, 0)
                .add(priceSummaryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // This preferred size does not apply here, because rightPanel fixes this panel at 400 x
        // 52.
        groupPanel.setPreferredSize(new java.awt.Dimension(282, 180));

        currentGroupDescTextField.setEditable(false);
        currentGroupDescTextField.setFont(new java.awt.Font("SansSerif", 1, 24)); // NOI18N
        currentGroupDescTextField.setHorizontalAlignment(SwingConstants.CENTER);
        currentGroupDescTextField.setMaximumSize(new java.awt.Dimension(30, 23));
        currentGroupDescTextField.setMinimumSize(new java.awt.Dimension(30, 23));
        // The layout fixes this field's height at 50 and lets its width grow to the panel width,
        // so the 30 x 23 maximum set here does not limit it. Only the minimum width is still taken
        // from these settings.
        currentGroupDescTextField.setPreferredSize(new java.awt.Dimension(30, 22));

        GroupLayout groupPanelLayout = new GroupLayout(groupPanel);
        groupPanel.setLayout(groupPanelLayout);
        // There is a 2-pixel left inset, and all three widgets span the rest. The 398 + 2 = 400
        // pixels match the fixed width rightPanel gives this panel.
        groupPanelLayout.setHorizontalGroup(
            groupPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(groupPanelLayout.createSequentialGroup()
                .add(2, 2, 2)
                .add(groupPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(transactionStatePanelTopDualLabel, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE)
                    .add(transactionStatePanelBottomDualLabel, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE)
                    .add(currentGroupDescTextField, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE)))
        );
        // The top dual label is fixed at zero height and the description field at 50. The stack
        // therefore wants 0 + 2 + 50 + 2 = 54 pixels plus the bottom label. rightPanel pins this
        // panel at 52 pixels, which is the height it actually gets.
        groupPanelLayout.setVerticalGroup(
            groupPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(groupPanelLayout.createSequentialGroup()
                .add(transactionStatePanelTopDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(currentGroupDescTextField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(transactionStatePanelBottomDualLabel))
        );

        // This preferred size does not apply either. rightPanel fixes the grid at 400 x 400, not
        // 282 x 500.
        groupDetailPanel.setPreferredSize(new java.awt.Dimension(282, 500));
        // GridLayout with 5 rows ignores each button's minimum, preferred and maximum size and
        // gives every cell the same share. rightPanel fixes this panel at 400 x 400, so each of
        // the 25 buttons gets 80 x 80. The row count is fixed and the column count is derived from
        // it. A 26th button would make 6 columns (26 / 5 rounded up), shrinking every cell to
        // about 66 pixels wide.
        groupDetailPanel.setLayout(new GridLayout(5, 5));

        // Inside the grid these size settings have no effect, because every D button gets the same
        // 80 x 80 cell. Text sits centered below any icon. All 25 D buttons share these settings.
        d1ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d1ToggleButton.setText("D1");
        d1ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d1ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d1ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d1ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d1ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d1ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d1ToggleButtonActionPerformed(evt);
            }
        });
        // The order of the add calls sets the grid position. Cells fill row by row, so D1 to D5
        // form the top row and D6 starts the second.
        groupDetailPanel.add(d1ToggleButton);

        d2ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d2ToggleButton.setText("D2");
        d2ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d2ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d2ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d2ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d2ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d2ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d2ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d2ToggleButton);

        d3ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d3ToggleButton.setText("D3");
        d3ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d3ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d3ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d3ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d3ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d3ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d3ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d3ToggleButton);

        d4ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d4ToggleButton.setText("D4");
        d4ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d4ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d4ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d4ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d4ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d4ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d4ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d4ToggleButton);

        d5ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d5ToggleButton.setText("D5");
        d5ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d5ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d5ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d5ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d5ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d5ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d5ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d5ToggleButton);

        d6ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d6ToggleButton.setText("D6");
        d6ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d6ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d6ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d6ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d6ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d6ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d6ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d6ToggleButton);

        d7ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d7ToggleButton.setText("D7");
        d7ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d7ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d7ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d7ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d7ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d7ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d7ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d7ToggleButton);

        d8ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d8ToggleButton.setText("D8");
        d8ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d8ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d8ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d8ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d8ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d8ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d8ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d8ToggleButton);

        d9ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d9ToggleButton.setText("D9");
        d9ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d9ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d9ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d9ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d9ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d9ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d9ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d9ToggleButton);

        d10ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d10ToggleButton.setText("D10");
        d10ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d10ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d10ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d10ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d10ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d10ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d10ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d10ToggleButton);

        d11ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d11ToggleButton.setText("D11");
        d11ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d11ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d11ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d11ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d11ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d11ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d11ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d11ToggleButton);

        d12ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d12ToggleButton.setText("D12");
        d12ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d12ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d12ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d12ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d12ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d12ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d12ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d12ToggleButton);

        d13ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d13ToggleButton.setText("D13");
        d13ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d13ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d13ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d13ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d13ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d13ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d13ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d13ToggleButton);

        d14ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d14ToggleButton.setText("D14");
        d14ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d14ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d14ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d14ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d14ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d14ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d14ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d14ToggleButton);

        d15ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d15ToggleButton.setText("D15");
        d15ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d15ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d15ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d15ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d15ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d15ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d15ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d15ToggleButton);

        d16ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d16ToggleButton.setText("D16");
        d16ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d16ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d16ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d16ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d16ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d16ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d16ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d16ToggleButton);

        d17ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d17ToggleButton.setText("D17");
        d17ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d17ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d17ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d17ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d17ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d17ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d17ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d17ToggleButton);

        d18ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d18ToggleButton.setText("D18");
        d18ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d18ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d18ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d18ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d18ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d18ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d18ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d18ToggleButton);

        d19ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d19ToggleButton.setText("D19");
        d19ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d19ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d19ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d19ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d19ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d19ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d19ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d19ToggleButton);

        d20ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d20ToggleButton.setText("D20");
        d20ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d20ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d20ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d20ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d20ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d20ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d20ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d20ToggleButton);

        d21ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d21ToggleButton.setText("D21");
        d21ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d21ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d21ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d21ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d21ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d21ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d21ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d21ToggleButton);

        d22ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d22ToggleButton.setText("D22");
        d22ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d22ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d22ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d22ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d22ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d22ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d22ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d22ToggleButton);

        d23ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d23ToggleButton.setText("D23");
        d23ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d23ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d23ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d23ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d23ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d23ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d23ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d23ToggleButton);

        d24ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d24ToggleButton.setText("D24");
        d24ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d24ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d24ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d24ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d24ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d24ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d24ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d24ToggleButton);

        d25ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        d25ToggleButton.setText("D25");
        d25ToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        d25ToggleButton.setMaximumSize(new java.awt.Dimension(100, 60));
        d25ToggleButton.setMinimumSize(new java.awt.Dimension(100, 23));
        d25ToggleButton.setPreferredSize(new java.awt.Dimension(100, 23));
        d25ToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        d25ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                d25ToggleButtonActionPerformed(evt);
            }
        });
        groupDetailPanel.add(d25ToggleButton);

        // The font family name is used as written. When no font by that name is installed, Java
        // substitutes its default family, so the Home label may look different from one machine to
        // another.
        homeButton.setFont(new java.awt.Font("宋体", 1, 14)); // NOI18N
        homeButton.setText("Home");
        homeButton.setToolTipText("Home");
        // A non-focusable button leaves keyboard focus where it was when clicked. Typing therefore
        // continues in whichever field had focus before the click. homeButton, both pairs of
        // paging buttons, func02Button and func08Button are set this way.
        homeButton.setFocusable(false);
        homeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        // These sizes do not apply, because rightPanel fixes this button at 236 x 80 and both M
        // paging buttons at 80 x 80.
        homeButton.setMaximumSize(new java.awt.Dimension(23, 23));
        homeButton.setMinimumSize(new java.awt.Dimension(23, 23));
        // nextMButton and nextFButton carry this same component name, so a lookup by name cannot
        // tell the three apart. The same holds for previousMButton and previousFButton.
        homeButton.setName("nextButton"); // NOI18N
        homeButton.setOpaque(false);
        homeButton.setPreferredSize(new java.awt.Dimension(23, 23));
        homeButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        homeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                homeButtonActionPerformed(evt);
            }
        });

        previousMButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/gotoprevious.png")));
        previousMButton.setToolTipText("Search");
        previousMButton.setFocusable(false);
        previousMButton.setHorizontalTextPosition(SwingConstants.CENTER);
        previousMButton.setMaximumSize(new java.awt.Dimension(23, 23));
        previousMButton.setMinimumSize(new java.awt.Dimension(23, 23));
        previousMButton.setName("previousButton"); // NOI18N
        previousMButton.setOpaque(false);
        previousMButton.setPreferredSize(new java.awt.Dimension(23, 23));
        previousMButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        previousMButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                previousMButtonActionPerformed(evt);
            }
        });

        nextMButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/gotonext.png")));
        nextMButton.setToolTipText("Search");
        nextMButton.setFocusable(false);
        nextMButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextMButton.setMaximumSize(new java.awt.Dimension(23, 23));
        nextMButton.setMinimumSize(new java.awt.Dimension(23, 23));
        nextMButton.setName("nextButton"); // NOI18N
        nextMButton.setOpaque(false);
        nextMButton.setPreferredSize(new java.awt.Dimension(23, 23));
        nextMButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        nextMButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextMButtonActionPerformed(evt);
            }
        });

        // The large yellow field is display-only. Its 36-point bold font and its height of at
        // least 112 pixels make it the largest text in the right column.
        receivableTextField.setEditable(false);
        receivableTextField.setBackground(new java.awt.Color(255, 204, 0));
        receivableTextField.setFont(new java.awt.Font("SansSerif", 1, 36)); // NOI18N
        receivableTextField.setHorizontalAlignment(SwingConstants.CENTER);
        // This is the starting text only. The field is not editable, so it changes only when code
        // calls setText.
        receivableTextField.setText("Nett: $ 0.00");
        receivableTextField.setBorder(null);
        receivableTextField.setName(""); // NOI18N

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        // The navigation row adds up to the column width: 80 + 2 + 236 + 2 + 80 = 400. That
        // matches the fixed 400-pixel width of groupDetailPanel and groupPanel. Changing one of
        // these widths without the others leaves the row narrower or wider than the grid.
        // receivableTextField sits outside the inner sequence and spans the whole panel width.
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(rightPanelLayout.createSequentialGroup()
                .add(rightPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(rightPanelLayout.createSequentialGroup()
                        .add(previousMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .add(2, 2, 2)
                        .add(homeButton, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE)
                        .add(2, 2, 2)
                        .add(nextMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .add(groupDetailPanel, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE)
                    .add(groupPanel, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE))
                .add(0, 0, Short.MAX_VALUE))
            .add(receivableTextField)
        );
        // From the top come the group header at 52, the grid at 400, a 2-pixel gap and the
        // navigation row at 80. The fixed part totals 52 + 400 + 2 + 80 = 534 pixels. The
        // receivable field prefers 112 pixels below that and takes all remaining height when the
        // frame grows.
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(rightPanelLayout.createSequentialGroup()
                .add(groupPanel, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(groupDetailPanel, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(rightPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(homeButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .add(previousMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .add(nextMButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .add(0, 0, 0)
                .add(receivableTextField, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
                .add(0, 0, 0))
        );

        functionPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // mainPanel adds this panel at its preferred size, so it stays 80 pixels high as the frame
        // grows. The width is not binding, because mainPanel stretches it to the full frame width.
        functionPanel.setPreferredSize(new java.awt.Dimension(984, 80));

        // The F paging buttons use go-previous.png and go-next.png, while the M buttons use
        // gotoprevious.png and gotonext.png. All four files must be present at these paths.
        previousFButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-previous.png")));
        previousFButton.setToolTipText("Search");
        // With the border removed and not painted, only the icon shows on this button.
        previousFButton.setBorder(null);
        previousFButton.setBorderPainted(false);
        previousFButton.setFocusable(false);
        previousFButton.setHorizontalTextPosition(SwingConstants.CENTER);
        previousFButton.setMaximumSize(new java.awt.Dimension(23, 23));
        previousFButton.setMinimumSize(new java.awt.Dimension(23, 23));
        previousFButton.setName("previousButton"); // NOI18N
        previousFButton.setPreferredSize(new java.awt.Dimension(23, 23));
        previousFButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        previousFButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                previousFButtonActionPerformed(evt);
            }
        });

        nextFButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-next.png")));
        nextFButton.setToolTipText("Search");
        nextFButton.setBorder(null);
        nextFButton.setBorderPainted(false);
        nextFButton.setFocusable(false);
        nextFButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextFButton.setMaximumSize(new java.awt.Dimension(23, 23));
        nextFButton.setMinimumSize(new java.awt.Dimension(23, 23));
        nextFButton.setName("nextButton"); // NOI18N
        nextFButton.setPreferredSize(new java.awt.Dimension(23, 23));
        nextFButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        nextFButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextFButtonActionPerformed(evt);
            }
        });

        // CardLayout shows one page of ten function buttons at a time. The first card added,
        // "function1", is the one visible at start. Four pages give func01 to func40, and each
        // page is found by the name it is added under below.
        functionGPanel.setLayout(new CardLayout());

        // This preferred size does not decide the page's size in the frame. CardLayout sizes every
        // page to the card area, which functionPanel fixes at 800 x 76.
        functionS1Panel.setPreferredSize(new java.awt.Dimension(980, 80));
        // This is one row of ten equal cells, filled left to right in add order. functionPanel
        // fixes the card area at 800 x 76, so each function button is 80 x 76, whatever its own
        // size settings say.
        functionS1Panel.setLayout(new GridLayout(1, 10));

        // This button stays focusable, so clicking it moves keyboard focus onto it.
        func01Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func01Button.setToolTipText("");
        func01Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func01Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func01Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func01Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func01Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func01Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func01ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func01Button);

        func02Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func02Button.setToolTipText("");
        // Unlike most function buttons, this one is not focusable. The others take keyboard focus
        // when clicked and move it away from the field that had it.
        func02Button.setFocusable(false);
        func02Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func02Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func02Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func02Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func02Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func02Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func02ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func02Button);

        func03Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func03Button.setToolTipText("");
        func03Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func03Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func03Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func03Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func03Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func03Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func03ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func03Button);

        func04Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func04Button.setToolTipText("");
        func04Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func04Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func04Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func04Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func04Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func04Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func04ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func04Button);

        func05Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func05Button.setToolTipText("");
        func05Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func05Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func05Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func05Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func05Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func05Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func05ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func05Button);

        func06Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func06Button.setToolTipText("");
        func06Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func06Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func06Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func06Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func06Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func06Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func06ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func06Button);

        func07Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func07Button.setToolTipText("");
        func07Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func07Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func07Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func07Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func07Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func07Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func07ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func07Button);

        func08Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func08Button.setToolTipText("");
        // Like func02Button, this button does not take keyboard focus when clicked.
        func08Button.setFocusable(false);
        func08Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func08Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func08Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func08Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func08Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func08Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func08ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func08Button);

        func09Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func09Button.setToolTipText("");
        func09Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func09Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func09Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func09Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func09Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func09Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func09ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func09Button);

        func10Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func10Button.setToolTipText("");
        func10Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func10Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func10Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func10Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func10Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func10Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func10ButtonActionPerformed(evt);
            }
        });
        functionS1Panel.add(func10Button);

        // This name is the key CardLayout.show uses to bring up this page. CardLayout.show does
        // nothing when no card has the given name, so a mismatch between this string and the one
        // passed to show fails without any error.
        functionGPanel.add(functionS1Panel, "function1");

        functionS2Panel.setPreferredSize(new java.awt.Dimension(980, 80));
        functionS2Panel.setLayout(new GridLayout(1, 10));

        func11Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func11Button.setToolTipText("");
        func11Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func11Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func11Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func11Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func11Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func11Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func11ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func11Button);

        func12Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func12Button.setToolTipText("");
        func12Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func12Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func12Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func12Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func12Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func12Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func12ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func12Button);

        func13Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func13Button.setToolTipText("");
        func13Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func13Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func13Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func13Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func13Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func13Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func13ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func13Button);

        func14Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func14Button.setToolTipText("");
        func14Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func14Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func14Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func14Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func14Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func14Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func14ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func14Button);

        func15Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func15Button.setToolTipText("");
        func15Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func15Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func15Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func15Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func15Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func15Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func15ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func15Button);

        func16Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func16Button.setToolTipText("");
        func16Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func16Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func16Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func16Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func16Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func16Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func16ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func16Button);

        func17Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func17Button.setToolTipText("");
        func17Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func17Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func17Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func17Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func17Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func17Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func17ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func17Button);

        func18Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func18Button.setToolTipText("");
        func18Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func18Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func18Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func18Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func18Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func18Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func18ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func18Button);

        func19Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func19Button.setToolTipText("");
        func19Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func19Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func19Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func19Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func19Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func19Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func19ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func19Button);

        func20Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func20Button.setToolTipText("");
        func20Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func20Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func20Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func20Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func20Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func20Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func20ButtonActionPerformed(evt);
            }
        });
        functionS2Panel.add(func20Button);

        functionGPanel.add(functionS2Panel, "function2");

        functionS3Panel.setPreferredSize(new java.awt.Dimension(980, 80));
        functionS3Panel.setLayout(new GridLayout(1, 10));

        func21Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func21Button.setToolTipText("");
        func21Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func21Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func21Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func21Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func21Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func21Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func21ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func21Button);

        func22Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func22Button.setToolTipText("");
        func22Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func22Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func22Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func22Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func22Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func22Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func22ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func22Button);

        func23Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func23Button.setToolTipText("");
        func23Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func23Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func23Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func23Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func23Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func23Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func23ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func23Button);

        func24Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func24Button.setToolTipText("");
        func24Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func24Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func24Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func24Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func24Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func24Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func24ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func24Button);

        func25Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func25Button.setToolTipText("");
        func25Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func25Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func25Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func25Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func25Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func25Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func25ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func25Button);

        func26Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func26Button.setToolTipText("");
        func26Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func26Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func26Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func26Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func26Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func26Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func26ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func26Button);

        func27Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func27Button.setToolTipText("");
        func27Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func27Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func27Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func27Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func27Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func27Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func27ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func27Button);

        func28Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func28Button.setToolTipText("");
        func28Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func28Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func28Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func28Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func28Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func28Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func28ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func28Button);

        func29Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func29Button.setToolTipText("");
        func29Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func29Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func29Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func29Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func29Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func29Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func29ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func29Button);

        func30Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func30Button.setToolTipText("");
        func30Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func30Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func30Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func30Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func30Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func30Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func30ButtonActionPerformed(evt);
            }
        });
        functionS3Panel.add(func30Button);

        functionGPanel.add(functionS3Panel, "function3");

        functionS4Panel.setPreferredSize(new java.awt.Dimension(980, 80));
        functionS4Panel.setLayout(new GridLayout(1, 10));

        func31Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func31Button.setToolTipText("");
        func31Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func31Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func31Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func31Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func31Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func31Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func31ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func31Button);

        func32Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func32Button.setToolTipText("");
        func32Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func32Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func32Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func32Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func32Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func32Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func32ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func32Button);

        func33Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func33Button.setToolTipText("");
        func33Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func33Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func33Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func33Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func33Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func33Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func33ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func33Button);

        func34Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func34Button.setToolTipText("");
        func34Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func34Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func34Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func34Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func34Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func34Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func34ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func34Button);

        func35Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func35Button.setToolTipText("");
        func35Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func35Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func35Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func35Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func35Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func35Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func35ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func35Button);

        func36Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func36Button.setToolTipText("");
        func36Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func36Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func36Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func36Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func36Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func36Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func36ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func36Button);

        func37Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func37Button.setToolTipText("");
        func37Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func37Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func37Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func37Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func37Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func37Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func37ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func37Button);

        func38Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func38Button.setToolTipText("");
        func38Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func38Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func38Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func38Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func38Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func38Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func38ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func38Button);

        func39Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func39Button.setToolTipText("");
        func39Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func39Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func39Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func39Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func39Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func39Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func39ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func39Button);

        func40Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        func40Button.setToolTipText("");
        func40Button.setHorizontalTextPosition(SwingConstants.CENTER);
        func40Button.setMaximumSize(new java.awt.Dimension(100, 60));
        func40Button.setMinimumSize(new java.awt.Dimension(100, 23));
        func40Button.setPreferredSize(new java.awt.Dimension(100, 23));
        func40Button.setVerticalTextPosition(SwingConstants.BOTTOM);
        func40Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                func40ButtonActionPerformed(evt);
            }
        });
        functionS4Panel.add(func40Button);

        // This is the fourth and last page. A fifth page would need its own card name here, and
        // the paging code would need to show it by that name.
        functionGPanel.add(functionS4Panel, "function4");

        GroupLayout functionPanelLayout = new GroupLayout(functionPanel);
        functionPanel.setLayout(functionPanelLayout);
        // The card area is fixed at 800 pixels wide. The paging buttons prefer 83 each and share
        // any extra width. At preferred sizes the row is 83 + 2 + 800 + 2 + 83 = 970 pixels.
        functionPanelLayout.setHorizontalGroup(
            functionPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(functionPanelLayout.createSequentialGroup()
                .add(previousFButton, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE)
                .add(2, 2, 2)
                .add(functionGPanel, GroupLayout.PREFERRED_SIZE, 800, GroupLayout.PREFERRED_SIZE)
                .add(2, 2, 2)
                .add(nextFButton, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE))
        );
        // The etched border takes 2 pixels on each side. mainPanel holds functionPanel at its
        // preferred height of 80, which leaves 80 - 4 = 76 pixels inside: exactly the fixed height
        // of the card area. The paging buttons are fixed at 75.
        functionPanelLayout.setVerticalGroup(
            functionPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(functionPanelLayout.createSequentialGroup()
                .add(0, 0, 0)
                .add(functionPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(functionGPanel, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                    .add(previousFButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(nextFButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .add(0, 0, 0))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // functionPanel spans the full width. Above it, leftPanel takes all extra width, while
        // rightPanel keeps its preferred width of 400 pixels, set by its fixed-width column.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, mainPanelLayout.createSequentialGroup()
                .add(0, 0, 0)
                .add(mainPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(functionPanel, GroupLayout.DEFAULT_SIZE, 974, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, mainPanelLayout.createSequentialGroup()
                        .add(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(0, 0, 0)
                        .add(rightPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
        );
        // leftPanel and rightPanel share the height above the function strip and both grow with
        // the frame. The strip stays at its preferred 80 pixels.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(mainPanelLayout.createSequentialGroup()
                .add(mainPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(0, 0, 0)
                .add(functionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // mainPanel fills the content pane, preferring 974 x 770. These explicit sizes, not the
        // 1024 x 960 set on mainPanel, decide the frame's packed size.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(mainPanel, GroupLayout.DEFAULT_SIZE, 974, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(mainPanel, GroupLayout.DEFAULT_SIZE, 770, Short.MAX_VALUE)
        );
    }

    /**
     * The GEN-FIRST and GEN-LAST markers around each handler tie it to the form designer, which
     * writes the signature and the markers itself. Only the body between them is meant for hand
     * edits, so rename a handler through the form and not here.
     */
    private void grossTotalTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_grossTotalTextFieldActionPerformed
    }
//GEN-LAST:event_grossTotalTextFieldActionPerformed

    private void pluIdTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pluIdTextFieldActionPerformed
    }
//GEN-LAST:event_pluIdTextFieldActionPerformed

    private void func04ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func04ButtonActionPerformed
    }
//GEN-LAST:event_func04ButtonActionPerformed

    private void func06ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func06ButtonActionPerformed
    }
//GEN-LAST:event_func06ButtonActionPerformed

    private void func11ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func11ButtonActionPerformed
    }
//GEN-LAST:event_func11ButtonActionPerformed

    private void func01ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func01ButtonActionPerformed
    }
//GEN-LAST:event_func01ButtonActionPerformed

    private void func03ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func03ButtonActionPerformed
    }
//GEN-LAST:event_func03ButtonActionPerformed

    private void func02ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func02ButtonActionPerformed
    }
//GEN-LAST:event_func02ButtonActionPerformed

    private void vipNameTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vipNameTextFieldActionPerformed
    }
//GEN-LAST:event_vipNameTextFieldActionPerformed

    private void func08ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func08ButtonActionPerformed
    }
//GEN-LAST:event_func08ButtonActionPerformed

    private void func07ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func07ButtonActionPerformed
    }
//GEN-LAST:event_func07ButtonActionPerformed

    private void formInternalFrameOpened(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened
    }
//GEN-LAST:event_formInternalFrameOpened

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        // Every close request on the frame passes through doExit, so whatever doExit does on
        // leaving also runs when the window is closed from its title bar and not through a button.
        doExit();
    }
//GEN-LAST:event_formInternalFrameClosing

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
    }
//GEN-LAST:event_jButton2ActionPerformed

    private void vipIdLovButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vipIdLovButtonActionPerformed
    }
//GEN-LAST:event_vipIdLovButtonActionPerformed

    private void vipDiscTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vipDiscTextFieldActionPerformed
    }
//GEN-LAST:event_vipDiscTextFieldActionPerformed

    private void vipIdTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_vipIdTextFieldFocusLost
    }
//GEN-LAST:event_vipIdTextFieldFocusLost

    private void pluInputButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pluInputButtonActionPerformed
        // The event is dropped here. doPluInputButtonActionPerformed takes no arguments, so it
        // cannot tell what triggered it and acts the same for every caller.
        doPluInputButtonActionPerformed();
    }
//GEN-LAST:event_pluInputButtonActionPerformed

    /**
     * The twenty-five handlers from here on share one pattern: each passes its own button to
     * doPickItem, which receives the clicked button itself and not an index. When copying a
     * handler, the button named in the call must match the handler's name, or a click on one slot
     * acts on another. For example, if d7's handler passed d17ToggleButton, a click on the seventh
     * slot would act on the seventeenth.
     */
    private void d1ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d1ToggleButtonActionPerformed
        doPickItem(d1ToggleButton);
    }
//GEN-LAST:event_d1ToggleButtonActionPerformed

    private void d2ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d2ToggleButtonActionPerformed
        doPickItem(d2ToggleButton);
    }
//GEN-LAST:event_d2ToggleButtonActionPerformed

    private void d3ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d3ToggleButtonActionPerformed
        doPickItem(d3ToggleButton);
    }
//GEN-LAST:event_d3ToggleButtonActionPerformed

    private void d4ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d4ToggleButtonActionPerformed
        doPickItem(d4ToggleButton);
    }
//GEN-LAST:event_d4ToggleButtonActionPerformed

    private void d5ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d5ToggleButtonActionPerformed
        doPickItem(d5ToggleButton);
    }
//GEN-LAST:event_d5ToggleButtonActionPerformed

    private void d6ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d6ToggleButtonActionPerformed
        doPickItem(d6ToggleButton);
    }
//GEN-LAST:event_d6ToggleButtonActionPerformed

    private void d7ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d7ToggleButtonActionPerformed
        doPickItem(d7ToggleButton);
    }
//GEN-LAST:event_d7ToggleButtonActionPerformed

    private void d8ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d8ToggleButtonActionPerformed
        doPickItem(d8ToggleButton);
    }
//GEN-LAST:event_d8ToggleButtonActionPerformed

    private void d9ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d9ToggleButtonActionPerformed
        doPickItem(d9ToggleButton);
    }
//GEN-LAST:event_d9ToggleButtonActionPerformed

    private void d10ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d10ToggleButtonActionPerformed
        doPickItem(d10ToggleButton);
    }
//GEN-LAST:event_d10ToggleButtonActionPerformed

    private void d11ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d11ToggleButtonActionPerformed
        doPickItem(d11ToggleButton);
    }
//GEN-LAST:event_d11ToggleButtonActionPerformed

    private void d12ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d12ToggleButtonActionPerformed
        doPickItem(d12ToggleButton);
    }
//GEN-LAST:event_d12ToggleButtonActionPerformed

    private void d13ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d13ToggleButtonActionPerformed
        doPickItem(d13ToggleButton);
    }
//GEN-LAST:event_d13ToggleButtonActionPerformed

    private void d14ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d14ToggleButtonActionPerformed
        doPickItem(d14ToggleButton);
    }
//GEN-LAST:event_d14ToggleButtonActionPerformed

    private void d15ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d15ToggleButtonActionPerformed
        doPickItem(d15ToggleButton);
    }
//GEN-LAST:event_d15ToggleButtonActionPerformed

    private void d16ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d16ToggleButtonActionPerformed
        doPickItem(d16ToggleButton);
    }
//GEN-LAST:event_d16ToggleButtonActionPerformed

    private void d17ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d17ToggleButtonActionPerformed
        doPickItem(d17ToggleButton);
    }
//GEN-LAST:event_d17ToggleButtonActionPerformed

    private void d18ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d18ToggleButtonActionPerformed
        doPickItem(d18ToggleButton);
    }
//GEN-LAST:event_d18ToggleButtonActionPerformed

    private void d19ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d19ToggleButtonActionPerformed
        doPickItem(d19ToggleButton);
    }
//GEN-LAST:event_d19ToggleButtonActionPerformed

    private void d20ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d20ToggleButtonActionPerformed
        doPickItem(d20ToggleButton);
    }
//GEN-LAST:event_d20ToggleButtonActionPerformed

    private void d21ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d21ToggleButtonActionPerformed
        doPickItem(d21ToggleButton);
    }
//GEN-LAST:event_d21ToggleButtonActionPerformed

    private void d22ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d22ToggleButtonActionPerformed
        doPickItem(d22ToggleButton);
    }
//GEN-LAST:event_d22ToggleButtonActionPerformed

    private void d23ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d23ToggleButtonActionPerformed
        doPickItem(d23ToggleButton);
    }
//GEN-LAST:event_d23ToggleButtonActionPerformed

    private void d24ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d24ToggleButtonActionPerformed
        doPickItem(d24ToggleButton);
    }
//GEN-LAST:event_d24ToggleButtonActionPerformed

    private void d25ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d25ToggleButtonActionPerformed
        doPickItem(d25ToggleButton);
    }
//GEN-LAST:event_d25ToggleButtonActionPerformed

    private void previousMButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_previousMButtonActionPerformed
        // The previous and next menu buttons call the same method with the raw event. The event is
        // the only thing that tells the two apart, so the direction has to come from its source.
        doArrowMenuButtonActionPerformed(evt);
    }
//GEN-LAST:event_previousMButtonActionPerformed

    private void nextMButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nextMButtonActionPerformed
        // This is the same call as in the previous button's handler; only evt differs between the
        // two.
        doArrowMenuButtonActionPerformed(evt);
    }
//GEN-LAST:event_nextMButtonActionPerformed

    private void homeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_homeButtonActionPerformed
        // Home takes no event and no flag, unlike the arrow buttons on either side of it.
        doHome();
    }
//GEN-LAST:event_homeButtonActionPerformed

    private void func12ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func12ButtonActionPerformed
    }
//GEN-LAST:event_func12ButtonActionPerformed

    private void func13ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func13ButtonActionPerformed
    }
//GEN-LAST:event_func13ButtonActionPerformed

    private void func14ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func14ButtonActionPerformed
    }
//GEN-LAST:event_func14ButtonActionPerformed

    private void func09ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func09ButtonActionPerformed
    }
//GEN-LAST:event_func09ButtonActionPerformed

    private void func15ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func15ButtonActionPerformed
    }
//GEN-LAST:event_func15ButtonActionPerformed

    private void previousFButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_previousFButtonActionPerformed
        // The function-button pages are turned by a flag, not by the event: false is passed for
        // previous and true for next. Swapping the two values reverses both arrows at once.
        doArrowFunctionButtonPage(false);

    }
//GEN-LAST:event_previousFButtonActionPerformed

    private void nextFButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nextFButtonActionPerformed
        // This call must stay the opposite of the previous button's call, so the two arrows move
        // in opposite directions.
        doArrowFunctionButtonPage(true);
    }
//GEN-LAST:event_nextFButtonActionPerformed

    private void func05ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func05ButtonActionPerformed
    }
//GEN-LAST:event_func05ButtonActionPerformed

    private void func10ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func10ButtonActionPerformed
    }
//GEN-LAST:event_func10ButtonActionPerformed

    private void func16ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func16ButtonActionPerformed
    }
//GEN-LAST:event_func16ButtonActionPerformed

    private void func17ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func17ButtonActionPerformed
    }
//GEN-LAST:event_func17ButtonActionPerformed

    private void func18ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func18ButtonActionPerformed
    }
//GEN-LAST:event_func18ButtonActionPerformed

    private void func19ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func19ButtonActionPerformed
    }
//GEN-LAST:event_func19ButtonActionPerformed

    private void func20ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func20ButtonActionPerformed
    }
//GEN-LAST:event_func20ButtonActionPerformed

    private void func21ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func21ButtonActionPerformed
    }
//GEN-LAST:event_func21ButtonActionPerformed

    private void func22ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func22ButtonActionPerformed
    }
//GEN-LAST:event_func22ButtonActionPerformed

    private void func23ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func23ButtonActionPerformed
    }
//GEN-LAST:event_func23ButtonActionPerformed

    private void func24ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func24ButtonActionPerformed
    }
//GEN-LAST:event_func24ButtonActionPerformed

    private void func25ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func25ButtonActionPerformed
    }
//GEN-LAST:event_func25ButtonActionPerformed

    private void func26ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func26ButtonActionPerformed
    }
//GEN-LAST:event_func26ButtonActionPerformed

    private void func27ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func27ButtonActionPerformed
    }
//GEN-LAST:event_func27ButtonActionPerformed

    private void func28ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func28ButtonActionPerformed
    }
//GEN-LAST:event_func28ButtonActionPerformed

    private void func29ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func29ButtonActionPerformed
    }
//GEN-LAST:event_func29ButtonActionPerformed

    private void func30ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func30ButtonActionPerformed
    }
//GEN-LAST:event_func30ButtonActionPerformed

    private void func31ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func31ButtonActionPerformed
    }
//GEN-LAST:event_func31ButtonActionPerformed

    private void func32ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func32ButtonActionPerformed
    }
//GEN-LAST:event_func32ButtonActionPerformed

    private void func33ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func33ButtonActionPerformed
    }
//GEN-LAST:event_func33ButtonActionPerformed

    private void func34ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func34ButtonActionPerformed
    }
//GEN-LAST:event_func34ButtonActionPerformed

    private void func35ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func35ButtonActionPerformed
    }
//GEN-LAST:event_func35ButtonActionPerformed

    private void func36ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func36ButtonActionPerformed
    }
//GEN-LAST:event_func36ButtonActionPerformed

    private void func37ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func37ButtonActionPerformed
    }
//GEN-LAST:event_func37ButtonActionPerformed

    private void func38ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func38ButtonActionPerformed
    }
//GEN-LAST:event_func38ButtonActionPerformed

    private void func39ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func39ButtonActionPerformed
    }
//GEN-LAST:event_func39ButtonActionPerformed

    private void func40ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func40ButtonActionPerformed
    }
}
