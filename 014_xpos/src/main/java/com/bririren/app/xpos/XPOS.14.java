package com.bririren.app.xpos;
import com.bririren.app.xpos.ui.PosBusinessControlEmpPwdDialog;
import com.bririren.app.xpos.ui.PosChangeQtyDialog;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLineBean;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XPOS extends JInternalFrame implements EpbApplication, BarCodeScannerListener {

    class MyActionListener extends AbstractAction {

        MyActionListener(String s) {
            super(s);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
         // Only the action created with the name "ALT+G" does anything; getValue("Name") reads the
         // name passed to the constructor.
         if(getValue("Name").equals("ALT+G")){

       goToGloryManagementUI();
       
         }
            
        }

    }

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

    private static final Log LOG = LogFactory.getLog(XPOS.class);
    private int _currentSelectedRow = -1;
    private int _currentSelectedColumn = -1;
    /**
     * This stays at -1 until a group page has been linked; paging arithmetic starts from it.
     */
    private int _currentPickItemGroupIndex = -1;
    private String _currentPickItemGroupId = EMPTY;
    private String _currentGroupName = EMPTY;
    /**
     * This matches the 25 d1..d25 buttons that show one page of a group.
     */
    private static final int PICKITEM_PAGE_COUNT = 25;
    private int currentFuncPageButtonIndex = 1;
    private static final int MIN_FUNC_PAGE_BUTTON_INDEX = 1;
    private int maxFuncPageButtonIndex = 4;
    private static final String HOME = "HOME";
    private Map<String, List<PosTmpItem>> groupDetailMap = new HashMap<String, List<PosTmpItem>>();
    /**
     * This maps each grid button to the item template it picks.
     */
    private final Map<JButton, PosTmpItem> buttonToPluInfoMapping = new ConcurrentHashMap<JButton, PosTmpItem>();
    private boolean canView = true;
    private final TableCellEditorListener tableCellEditorListener = new TableCellEditorListener();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final static Color ALTER_COLOR = EpbCommonSysUtility.getAlterColor();
    private final static Color SAFE_COLOR = EpbCommonSysUtility.getSafeColor();
    private static final BigDecimal MINUSONE = new BigDecimal("-1");
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    private static final String SPLIT_REGEX = ",";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
 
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

    private List<EpbPosLineBean> epbPosLineBeanList;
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
    private final  Thread timerThread;
    private Posmas componentBindingSource;
    public JTextField currentGroupDescTextField;
    public JButton d10ToggleButton;
    public JButton d11ToggleButton;
    public JButton d12ToggleButton;
    public JButton d13ToggleButton;
    public JButton d14ToggleButton;
    public JButton d15ToggleButton;
    public JButton d16ToggleButton;
    public JButton d17ToggleButton;
    public JButton d18ToggleButton;
    public JButton d19ToggleButton;
    public JButton d1ToggleButton;
    public JButton d20ToggleButton;
    public JButton d21ToggleButton;
    public JButton d22ToggleButton;
    public JButton d23ToggleButton;
    public JButton d24ToggleButton;
    public JButton d25ToggleButton;
    public JButton d2ToggleButton;
    public JButton d3ToggleButton;
    public JButton d4ToggleButton;
    public JButton d5ToggleButton;
    public JButton d6ToggleButton;
    public JButton d7ToggleButton;
    public JButton d8ToggleButton;
    public JButton d9ToggleButton;
    public JLabel discountLabel;
    public JTextField discountTextField;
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
    public JTextField grossTotalTextField;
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
    public JButton nextMButton;
    public JLabel noLabel;
    public JTextField noTextField;
    public JLabel onlineInfoLabel;
    public JLabel pluIdLabel;
    public JTextField pluIdTextField;
    public JButton pluInputButton;
    public GeneralLovButton plumassaleLovButton;
    public JLabel pointsLabel;
    public JTextField pointsTextField;
    public EpbTableToolBar posLineEpbTableToolBar;
    public JScrollPane posLineScrollPane;
    public JTable posLineTable;
    public JPanel posNoPanel;
    public JLabel posNoPanelLeftDualLabel;
    public JLabel posNoPanelRightDualLabel;
    public JLabel posNoPanelTopBottomLabel;
    public JLabel posNoPanelTopDualLabel;
    public JButton previousFButton;
    public JButton previousMButton;
    public JPanel priceSummaryPanel;
    public JLabel priceSummaryPanelBottomDualLabel;
    public JLabel priceSummaryPanelLeftDualLabel;
    public JLabel priceSummaryPanelRightDualLabel;
    public JLabel priceSummaryPanelTopDualLabel;
    private ButtonGroup qtyToggleButtonGroup;
    public JTextField receivableTextField;
    public JPanel rightPanel;
    public JPanel tablePanel;
    public JLabel taxLabel;
    public JTextField taxTextField;
    public JLabel totalLabel;
    public JLabel totalPointsLabel;
    public JTextField totalPointsTextField;
    public JTextField totalTextField;
    public JLabel transTypeInfoLabel;
    public JLabel transactionStatePanelBottomDualLabel;
    public JLabel transactionStatePanelTopDualLabel;
    public JTextField vipDiscTextField;
    public JLabel vipIdLable;
    public JButton vipIdLovButton;
    public JTextField vipIdTextField;
    public JTextField vipNameTextField;
}
