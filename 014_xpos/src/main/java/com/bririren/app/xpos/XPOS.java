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
}
