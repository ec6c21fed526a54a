/*
 * Shows a modal dialog in which the user picks combo items for one order line of a restaurant-menu
 * stock item, then asks a web service to create the matching combo lines. The constructor copies
 * the caller's parameters and builds the OK and Cancel actions before the form is built. postInit
 * then loads the menu's combo groups and items from local persistence and any earlier choices from
 * remote line or kit tables. It then renders each group as radio buttons (groups with a maximum of
 * one selection) or as check boxes. The set selectedKey is shared by the loader, the button
 * listeners and doOK, and showDialog reports only whether the dialog ended cancelled.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Quotline;
import com.bririren.pst.entity.QuotlineKit;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.RestmenuCombogroup;
import com.bririren.pst.entity.RestmenuComboitem;
import com.bririren.pst.entity.Sachgline;
import com.bririren.pst.entity.SachglineKit;
import com.bririren.pst.entity.Saline;
import com.bririren.pst.entity.SalineKit;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.SolineKit;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RestMenuInputView extends View {

    /**
     * Logger for this class
     */
    private final static Log LOG = LogFactory.getLog(RestMenuInputView.class);
    /**
     * Built in a field initializer, so it is ready before the constructor body uses it to name the
     * OK and Cancel actions.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final ApplicationHome applicationHome;
    // keyed by combo group rec key
    private final TreeMap<BigDecimal, List<RestmenuComboitem>> dataMap = new TreeMap<BigDecimal, List<RestmenuComboitem>>();
    /**
     * Rec keys of the chosen combo items. defValue seeds it, the button listeners and
     * removeGroupOthers edit it, and doOK sends its contents to the web service.
     */
    private final Set<BigDecimal> selectedKey = new HashSet<BigDecimal>();

    /**
     * True when earlier choices were found for this line. In that case items flagged as fixed are
     * not auto-selected, so the stored choices win.
     */
    private boolean boolExistsSoSelectedKey = false;

    /**
     * Private copy of the caller's map. Its "LINE" entry is a bean whose stkId, recKey, masRecKey
     * and mainRecKey properties are read through PropertyUtils.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();

    private final static String EMPTY = "";
    private final static String COMMA = ",";
    private final static String OK = "OK";

    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private final static String PROPERTY_MAS_REC_KEY = "masRecKey";
    private final static String PROPERTY_STK_ID = "stkId";

    private final static String PROPERTY_REF2 = "ref2";

    /**
     * "Y" makes defValue read earlier choices from the *_KIT tables keyed by the line's rec key.
     * Any other value makes it read line tables matched on REF1.
     */
    private final String kckitSetting;


    /**
     * Cancelled before data input completed.
     */
    private boolean cancelled = true;

    /**
     * setVisible on the modal dialog blocks until the view disposes its container, so cancelled is
     * read only after the user has finished. The returned map holds the single key "CANCELLED"
     * with "Y" or "N".
     */
    public static Map<String, String> showDialog(ApplicationHome applicationHome, Map<String, Object> parameterMap) {
        final RestMenuInputView view = new RestMenuInputView(applicationHome, parameterMap);
        ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        final String title = bundle.getString("ACTION_REST_MENU");
        JDialog dialog = new JDialog((Frame) null, title, true);
        // The close box does nothing by itself; the listener below sends it through doCancel, so
        // the cancelled flag is set and the container is disposed the same way as with the Cancel
        // button.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("CANCELLED", view.cancelled ? "Y" : "N");
        return map;
    }

    /**
     * Nothing to release here; the view holds no resources beyond its Swing components.
     */
    @Override
    public void cleanup() {
    }

    /**
     * The order matters. The actions must be on the buttons and keys before the user can act, and
     * defValue must fill dataMap and selectedKey before setDesignPanel builds the buttons from
     * them.
     */
    private void postInit() {
        // Calling setAction after initComponents replaces the generated "OK" and "Cancel" texts
        // with the action names from the bundle.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter runs OK and Escape runs Cancel through the view's own input and action maps.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        setupTriggers();
        customizeUI();
        defValue();
        setDesignPanel();
    }

    /**
     * Provides for setup the behaviour of UI components, e.g. binding event via
     * Action.
     */
    private void setupTriggers() {
    }

    /**
     * Provides for setting various UI related properties, e.g. visual effects.
     */
    private void customizeUI() {
    }

    /**
     * Loads the data in three steps: the menu for the line's stock id, then its groups and each
     * group's items, then the item keys already chosen for this line. Any exception is logged and
     * swallowed, so the dialog still opens with whatever had been loaded by then.
     */
    private void defValue() {
        try {

            Object line = parametersMap.get("LINE");
            String stkId = (String) PropertyUtils.getProperty(line, PROPERTY_STK_ID);
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_REC_KEY);
            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(line, PROPERTY_MAS_REC_KEY);
            // Matches menus with no organisation or with the current one; only the first row
            // returned is used.
            List<Object> entities = LocalPersistence.getResultList(Restmenu.class, "SELECT * FROM RESTMENU WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)"
                    , new Object[]{stkId, applicationHome.getOrgId()});
            if (entities.isEmpty()) {
                return;
            }
            Restmenu restmenu = (Restmenu) entities.get(0);
            List<Object> combogroupEntities = LocalPersistence.getResultList(RestmenuCombogroup.class,
                    "SELECT * FROM RESTMENU_COMBOGROUP WHERE ORG_ID = ? AND REF_MENU_ID = ? ORDER BY GROUP_NO ASC",
                    new Object[]{restmenu.getOrgId(), restmenu.getMenuId()});
            if (combogroupEntities.isEmpty()) {
                return;
            }
            for (Object entity : combogroupEntities) {
                RestmenuCombogroup restmenuCombogroup = (RestmenuCombogroup) entity;
                List<Object> comboitemEntities = LocalPersistence.getResultList(RestmenuComboitem.class,
                        "SELECT * FROM RESTMENU_COMBOITEM WHERE ORG_ID = ? AND REF_MENU_ID = ? AND GROUP_NO = ? ORDER BY SORT_NUM ASC",
                        new Object[]{restmenu.getOrgId(), restmenu.getMenuId(), restmenuCombogroup.getGroupNo()});
                // A group with no items never enters dataMap, so no label is drawn for it.
                if (comboitemEntities.isEmpty()) {
                    continue;
                }
                List<RestmenuComboitem> itemList = new ArrayList<RestmenuComboitem>();
                for (Object itemEntity : comboitemEntities) {
                    itemList.add((RestmenuComboitem) itemEntity);
                }
                dataMap.put(restmenuCombogroup.getRecKey(), itemList);
            }
            List<Object> selectedEntities = null;
            // The kit tables are matched on MAS_REC_KEY equal to the line's own rec key. SON and
            // QUOTN pass it as a BigInteger and SAN and SACHGN as a BigDecimal.
            if ("Y".equals(kckitSetting)) {
                if ("SON".equals(applicationHome.getAppCode())) {
                    selectedEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINE_KIT WHERE MAS_REC_KEY = ?", new Object[]{recKey.toBigInteger()}, SolineKit.class);
                } else if ("QUOTN".equals(applicationHome.getAppCode())) {
                    selectedEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM QUOTLINE_KIT WHERE MAS_REC_KEY = ?", new Object[]{recKey.toBigInteger()}, QuotlineKit.class);
                } else if ("SAN".equals(applicationHome.getAppCode())) {
                    selectedEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALINE_KIT WHERE MAS_REC_KEY = ?", new Object[]{recKey}, SalineKit.class);
                } else if ("SACHGN".equals(applicationHome.getAppCode())) {
                    selectedEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SACHGLINE_KIT WHERE MAS_REC_KEY = ?", new Object[]{recKey}, SachglineKit.class);
                } else {
                    // An unknown application code ends loading here, leaving selectedKey empty and
                    // fixed items free to be preselected.
                    return;
                }
            } else {
                if ("SON".equals(applicationHome.getAppCode())) {
                    // Without kits, earlier combo lines are the rows of the same document whose
                    // REF1 holds this line's rec key as a whole-number string and whose REF2 is
                    // set.
                    selectedEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOLINE WHERE MAS_REC_KEY = ? AND REF1 = ? AND REF2 IS NOT NULL", new Object[]{masRecKey, recKey.toBigInteger() + ""}, Soline.class);
                } else if ("QUOTN".equals(applicationHome.getAppCode())) {
                    selectedEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM QUOTLINE WHERE MAS_REC_KEY = ? AND REF1 = ? AND REF2 IS NOT NULL", new Object[]{masRecKey, recKey.toBigInteger() + ""}, Quotline.class);
                } else if ("SAN".equals(applicationHome.getAppCode())) {
                    selectedEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALINE WHERE MAS_REC_KEY = ? AND REF1 = ? AND REF2 IS NOT NULL", new Object[]{masRecKey, recKey.toBigInteger() + ""}, Saline.class);
                } else if ("SACHGN".equals(applicationHome.getAppCode())) {
                    selectedEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SACHGLINE WHERE MAS_REC_KEY = ? AND REF1 = ? AND REF2 IS NOT NULL", new Object[]{masRecKey, recKey.toBigInteger() + ""}, Sachgline.class);
                } else {
                    return;
                }
            }
            if (!selectedEntities.isEmpty()) {
                for (Object selectedEntity : selectedEntities) {
                    // REF2 holds the rec key of a chosen combo item as text; for example "101"
                    // becomes the key 101.
                    selectedKey.add(new BigDecimal((String) PropertyUtils.getProperty(selectedEntity, PROPERTY_REF2)));
                }
            }
            if(selectedKey.isEmpty()) {
                boolExistsSoSelectedKey = false;
            } else {
                boolExistsSoSelectedKey = true;
            }
        } catch (Throwable ex) {
            LOG.error("Failed to defValue", ex);
        }
    }

    /**
     * Keeps selectedKey at one entry per radio group. It finds the item's group and removes every
     * sibling key except the item itself. This is needed because a ButtonGroup deselects the other
     * buttons without firing their action listeners. For example, with items 101, 102 and 103 and
     * 102 chosen, choosing 101 removes 102 and 103 from the set.
     */
    private void removeGroupOthers(BigDecimal itemRecKey) {
        List<Object> comboitemEntities = LocalPersistence.getResultList(RestmenuComboitem.class, "SELECT * FROM RESTMENU_COMBOITEM WHERE REC_KEY = ?", new Object[]{itemRecKey});
        if (comboitemEntities.isEmpty()) {
            return;
        }
        RestmenuComboitem comboitemEntitie = (RestmenuComboitem) comboitemEntities.get(0);
        comboitemEntities = LocalPersistence.getResultList(RestmenuComboitem.class,
                "SELECT * FROM RESTMENU_COMBOITEM WHERE ORG_ID = ? AND REF_MENU_ID = ? AND GROUP_NO = ? ORDER BY SORT_NUM ASC",
                new Object[]{comboitemEntitie.getOrgId(), comboitemEntitie.getRefMenuId(), comboitemEntitie.getGroupNo()});
        if (comboitemEntities.isEmpty()) {
            return;
        }
        for (Object entity : comboitemEntities) {
            // compareTo is used so keys that differ only in scale still count as the same item.
            if (((RestmenuComboitem) entity).getRecKey().compareTo(itemRecKey) == 0) {
                continue;
            }
            selectedKey.remove(((RestmenuComboitem) entity).getRecKey());
        }
    }

    /**
     * Each label and button takes one row whose y is gap times a running index, so the third row
     * overall sits at 2 × 30 = 60. Item texts get "(+$" plus the formatted add-on price and ")"
     * only when that price is non-null and non-zero.
     */
    private void setDesignPanel() {
        int gap = 30, index = 0;
        for (BigDecimal comboGroupKey : dataMap.keySet()) {
            final RestmenuCombogroup restmenuCombogroup = getRestmenuCombogroup(comboGroupKey);
            if (restmenuCombogroup == null) {
                continue;
            }
            // A maximum of exactly one selection gives radio buttons in one ButtonGroup; any other
            // maximum gives independent check boxes.
            if (BigInteger.ONE.compareTo(restmenuCombogroup.getMaxSelectItem()) == 0) {
                ButtonGroup g1 = new ButtonGroup();
                JLabel label = new JLabel();
                label.setBounds(new Rectangle(10, gap * index++, 800, gap));
                label.setText(restmenuCombogroup.getGroupName());
                label.setFont(new Font("Dialog", 1, 14));
                label.setPreferredSize(new Dimension(800, gap));
                innerPanel.add(label);
                List<RestmenuComboitem> itemList = dataMap.get(comboGroupKey);
                for (int i = 0; i < itemList.size(); i++) {
                    RestmenuComboitem restmenuComboitem = itemList.get(i);
                    final JRadioButton rb = new JRadioButton();
                    g1.add(rb);
                    rb.setBounds(new Rectangle(30, gap * index++, 800, gap));
                    if (restmenuComboitem.getAddonPrice() != null && BigDecimal.ZERO.compareTo(restmenuComboitem.getAddonPrice()) != 0) {
                        rb.setText(restmenuComboitem.getMenuName() + "(+$" + EpbSharedObjects.getAmountFormat().format(restmenuComboitem.getAddonPrice()) + ")");
                    } else {
                        rb.setText(restmenuComboitem.getMenuName());
                    }
                    rb.setFont(new Font("Dialog", 1, 14));
                    rb.setPreferredSize(new Dimension(800, gap));
                    final BigDecimal recKey = restmenuComboitem.getRecKey();
                    ActionListener actionListener = new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            LOG.debug("recKey:" + recKey + ",check:" + (rb.isSelected() ? "true" : "false"));
                            // On select, the key is added before the siblings are removed, so the
                            // item itself is kept.
                            if (rb.isSelected()) {
                                selectedKey.add(recKey);
                                removeGroupOthers(recKey);
                            } else {
                                selectedKey.remove(recKey);
                            }
                        }
                    };
                    rb.addActionListener(actionListener);
                    // setSelected does not fire the action listener, so the set is updated here by
                    // hand. removeGroupOthers drops any other stored key in the group so the set
                    // matches the single selected radio button.
                    if (selectedKey.contains(recKey)) {
                        rb.setSelected(true);
                        removeGroupOthers(recKey);
                    }
                    // Fixed items are preselected only when no earlier choices exist. If a radio
                    // group has several fixed items, the last one drawn stays selected, both in
                    // the ButtonGroup and in the set.
                    if (!boolExistsSoSelectedKey && Character.valueOf('Y').equals(restmenuComboitem.getFixedItem())) {
                        rb.setSelected(true);
                        selectedKey.add(recKey);
                        removeGroupOthers(recKey);
                    }
                    innerPanel.add(rb);
                }
            } else {
                JLabel label = new JLabel();
                label.setBounds(new Rectangle(10, gap * index++, 800, gap));
                label.setText(restmenuCombogroup.getGroupName());
                label.setFont(new Font("Dialog", 1, 14));
                label.setPreferredSize(new Dimension(800, gap));
                innerPanel.add(label);
                List<RestmenuComboitem> itemList = dataMap.get(comboGroupKey);
                for (int i = 0; i < itemList.size(); i++) {
                    RestmenuComboitem restmenuComboitem = itemList.get(i);
                    final JCheckBox jb = new JCheckBox();
                    jb.setBounds(new Rectangle(30, gap * index++, 800, gap));
                    if (restmenuComboitem.getAddonPrice() != null && BigDecimal.ZERO.compareTo(restmenuComboitem.getAddonPrice()) != 0) {
                        jb.setText(restmenuComboitem.getMenuName() + "(+$" + EpbSharedObjects.getAmountFormat().format(restmenuComboitem.getAddonPrice()) + ")");
                    } else {
                        jb.setText(restmenuComboitem.getMenuName());
                    }
                    jb.setFont(new Font("Dialog", 1, 14));
                    jb.setPreferredSize(new Dimension(800, gap));
                    final BigDecimal recKey = restmenuComboitem.getRecKey();
                    ActionListener actionListener = new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            if (jb.isSelected()) {
                                selectedKey.add(recKey);
                            } else {
                                selectedKey.remove(recKey);
                            }
                        }
                    };
                    jb.addActionListener(actionListener);
                    if (selectedKey.contains(recKey)) {
                        jb.setSelected(true);
                    }
                    // As with radio buttons, the key is added by hand because setSelected fires no
                    // action event. Every fixed check box in the group is selected.
                    if (!boolExistsSoSelectedKey && Character.valueOf('Y').equals(restmenuComboitem.getFixedItem())) {
                        jb.setSelected(true);
                        selectedKey.add(recKey);
                    }
                    innerPanel.add(jb);
                }
            }
        }
    }

    /**
     * Returns null when no group has this rec key; setDesignPanel then skips the group.
     */
    private RestmenuCombogroup getRestmenuCombogroup(BigDecimal comboGroupKey) {
        List<Object> entities = LocalPersistence.getResultList(RestmenuCombogroup.class, "SELECT * FROM RESTMENU_COMBOGROUP WHERE REC_KEY = ?", new Object[]{comboGroupKey});
        return entities.isEmpty() ? null : (RestmenuCombogroup) entities.get(0);
    }

    /**
     * An empty selection shows a message and keeps the dialog open. Otherwise the keys go to the
     * CREATE_COMBO_LINE service, and only an "OK" message id marks the dialog as not cancelled and
     * closes it.
     */
    private void doOK() {
        try {
            if (selectedKey.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CHOOSE_RECORDS"), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            Object line = parametersMap.get("LINE");
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_REC_KEY);
            BigInteger mainRecKey = (BigInteger) PropertyUtils.getProperty(line, PROPERTY_MAIN_REC_KEY);
            String keyList = EMPTY;
            // The keys are joined as whole numbers in HashSet iteration order; for example keys
            // 101 and 205 give "101,205" or "205,101".
            for (BigDecimal key : selectedKey) {
                if (keyList == null || EMPTY.equals(keyList)) {
                    keyList = key.toBigInteger() + "";
                } else {
                    keyList += COMMA + key.toBigInteger() + "";
                }
            }
            // With a main rec key of 7 and a line rec key of 12, this gives
            // "REC_KEY^=^7^LINE_REC_KEY^=^12^COMBO_LINE_KEYS^=^101,205".
            String parameter = "REC_KEY^=^" + mainRecKey + "^LINE_REC_KEY^=^" + recKey + "^COMBO_LINE_KEYS^=^" + keyList;
            LOG.debug("parameter:" + parameter);
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    EpbSharedObjects.getCharset(),
                    "commonWsAction",
                    "CREATE_COMBO_LINE",
                    applicationHome.getAppCode(),
                    EpbSharedObjects.getSiteNum(),
                    applicationHome.getOrgId(),
                    applicationHome.getLocId(),
                    applicationHome.getUserId(),
                    parameter,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
            // When there is no response or a negative one, the method returns with the dialog
            // still open and cancelled still true.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            // A response with any other message id is shown to the user, and the dialog stays open
            // so the choice can be changed.
            if (!OK.equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, returnValueManager.getMsg(), returnValueManager.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        } catch (Throwable ex) {
            LOG.error("Failed to doOK", ex);
        }
    }

    /**
     * Reached from the Cancel button, the Escape key and the window close box.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Creates new form RestMenuInputView
     */
    public RestMenuInputView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        // The parameters are copied before initComponents and postInit because defValue reads the
        // "LINE" entry while postInit runs.
        this.applicationHome = applicationHome;
        this.parametersMap.putAll(parametersMap);
        this.kckitSetting = "Y";
        // The actions must exist before postInit, which puts them on the buttons and the Enter and
        // Escape keys.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        initComponents();
        postInit();
    }

    /**
     * Stays true until doOK gets an "OK" reply from the service.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The item buttons go into innerPanel, which sits inside designScrollPane. lowerPanel
        // holds OK and Cancel between two fillers.
        designPanel = new javax.swing.JPanel();
        designScrollPane = new javax.swing.JScrollPane();
        innerPanel = new javax.swing.JPanel();
        lowerPanel = new javax.swing.JPanel();
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        filler2 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));

        designPanel.setOpaque(false);
        designPanel.setPreferredSize(new java.awt.Dimension(800, 618));

        designScrollPane.setPreferredSize(new java.awt.Dimension(800, 618));

        innerPanel.setOpaque(false);
        // The tall preferred height lets the scroll pane scroll through long menus inside the
        // 618-pixel-high viewport.
        innerPanel.setPreferredSize(new java.awt.Dimension(800, 3000));

        javax.swing.GroupLayout innerPanelLayout = new javax.swing.GroupLayout(innerPanel);
        innerPanel.setLayout(innerPanelLayout);
        innerPanelLayout.setHorizontalGroup(
            innerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 800, Short.MAX_VALUE)
        );
        innerPanelLayout.setVerticalGroup(
            innerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 3000, Short.MAX_VALUE)
        );

        designScrollPane.setViewportView(innerPanel);

        javax.swing.GroupLayout designPanelLayout = new javax.swing.GroupLayout(designPanel);
        designPanel.setLayout(designPanelLayout);
        designPanelLayout.setHorizontalGroup(
            designPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(designPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(designScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        designPanelLayout.setVerticalGroup(
            designPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(designScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        lowerPanel.setOpaque(false);
        lowerPanel.setPreferredSize(new java.awt.Dimension(800, 35));

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // The two fillers grow equally, which keeps the OK and Cancel buttons centred in the lower
        // panel.
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(filler1, javax.swing.GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(okButton)
                .addGap(2, 2, 2)
                .addComponent(cancelButton)
                .addGap(2, 2, 2)
                .addComponent(filler2, javax.swing.GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE)
                .addGap(2, 2, 2))
        );

        // OK and Cancel are linked to the same width here, and to the same height below, whatever
        // their texts.
        lowerPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, okButton});

        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(filler1, javax.swing.GroupLayout.PREFERRED_SIZE, 11, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(filler2, javax.swing.GroupLayout.PREFERRED_SIZE, 11, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5))
        );

        lowerPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, okButton});

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(lowerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(designPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The design panel takes the spare height, and the lower panel keeps its preferred height
        // at the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(designPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(lowerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel designPanel;
    private javax.swing.JScrollPane designScrollPane;
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler2;
    /**
     * Target of every label, radio button and check box added by setDesignPanel.
     */
    private javax.swing.JPanel innerPanel;
    private javax.swing.JPanel lowerPanel;
    private javax.swing.JButton okButton;
    // End of variables declaration//GEN-END:variables
}
