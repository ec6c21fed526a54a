/*
 * Provides a Swing panel, shown in a modal dialog, where the user searches head records, picks
 * head rows or the line rows under them, and confirms a copy date. The constructor links the line
 * block under the head block, merges configuration, builds a criteria view over a head table that
 * cascades into a line table, and installs one shared selection control on both blocks. That
 * control records each selection in headRecKeyToLineRecKeysMap: head keys map to empty lists in
 * head mode, and to their selected line keys in line mode. Confirming stores the chosen date in
 * copyDate and disposes the panel. Exiting clears the map before disposing, so callers read the
 * map and getCopyDate() once the dialog is gone, and an empty map means nothing was chosen.
 */
package com.bririren.framework;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CopyView extends View implements PropertyChangeListener {

    /**
     * Only forwards its arguments to the private constructor; because the method is static
     * synchronized, no two views are built at the same time.
     */
    static synchronized CopyView createCopyView(
            Properties clientConfig,
            Block headBlock,
            Block lineBlock,
            Set<CriteriaItem> preloadedCriteriaItems,
            CriteriaReformer criteriaReformer,
            CopyViewDateAdviser copyViewDateAdviser,
            boolean isHeadSelectionByDefault) {
        CopyView copyView = new CopyView(
                clientConfig,
                headBlock,
                lineBlock,
                preloadedCriteriaItems,
                criteriaReformer,
                copyViewDateAdviser,
                isHeadSelectionByDefault);
        return copyView;
    }

    /**
     * Builds an ownerless modal dialog around the view. The bounds set after pack and centering
     * replace both the size and the location, leaving 80 px on each side and 30 px at the top and
     * bottom of the usable screen area: with usable bounds of 0,0,1920x1040 the dialog lands at
     * 80,30 and is 1760x980.
     */
    static synchronized void showCopyDialog(String suggestedTitle, final CopyView copyView) {
        final JDialog dialog = new JDialog((Frame) null, true);
        // The close box must not dispose the dialog on its own; windowClosing sends it to
        // doExitCopy, which asks for confirmation and only then clears the selection and disposes.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                copyView.doExitCopy();
            }
        });
        dialog.getContentPane().add(copyView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setTitle(suggestedTitle);
        // getMaximumWindowBounds excludes areas such as task bars, so the insets below are
        // measured from the usable screen.
        Rectangle rectangle = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        dialog.setBounds(new Rectangle(rectangle.x + 80, rectangle.y + 30, rectangle.width - 160, rectangle.height - 60));
        // The dialog is modal, so this call blocks until the view disposes its container through
        // confirm or exit.
        dialog.setVisible(true);
    }

    @Override
    public void cleanup() {
        persisteCurrentConfigsToClient();
        selfMaintainedConfig.clear();
        headBlock.cleanup();
        lineBlock.cleanup();
        filterCriteriaPM.cleanup();
        headBlockFullPM.cleanup();
        lineBlockFullPM.cleanup();
        filterCriteriaView.cleanup();
        headBlockFullView.cleanup();
        lineBlockFullView.cleanup();
        mainCascadingView.cleanup();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("genericSearch".equals(evt.getPropertyName())) {
            mainCascadingView.setMainViewPreferredHeight(filterCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT));
        }
    }

    /**
     * Reports the criteria model's state; the constructor turns generic search off and hides the
     * switch.
     */
    public boolean isGenericMode() {
        return filterCriteriaPM.isGenericSearch();
    }
    /**
     * Constants
     */
    private static final Log LOG = LogFactory.getLog(CopyView.class);
    /**
     * Number of criteria rows used to size the top area, both at construction and in
     * propertyChange.
     */
    private static final int CRITERIA_VIEW_ROW_COUNT = 4;
    /**
     * Number of table rows used to size the inner head view.
     */
    private static final int TABLE_VIEW_ROW_COUNT = 13;
    /**
     * Joins the search label and the head view description in the main view title.
     */
    private static final String SPACE = " - ";
    /**
     * Bean property read through BeanUtils on a line bean to find the key of its head.
     */
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    /**
     * Bean property read through BeanUtils for a bean's own key, on both head and line beans.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Instance Variables
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * May be null; when it is set, its entries override the block defaults, and it receives the
     * merged configuration again in cleanup.
     */
    private final Properties clientConfig;
    // client configs are kept inside self maintained configuration for consistency
    private final Properties selfMaintainedConfig;

    private final Block headBlock;
    private final Block lineBlock;
    private final CopyViewDateAdviser copyViewDateAdviser;

    private final CriteriaPM filterCriteriaPM;
    private final BlockFullPM headBlockFullPM;
    private final BlockFullPM lineBlockFullPM;

    private final CriteriaView filterCriteriaView;
    private final BlockFullView headBlockFullView;
    private final BlockFullView lineBlockFullView;
    private final CascadingView mainCascadingView;

    private final Action searchAction;
    private final Action confirmCopyAction;
    private final Action exitCopyAction;
    private final Action toggleLineSelectionAction;
    private final Action toggleHeadSelectionAction;
    /**
     * Result of the dialog: head recKey to the selected line recKeys. Head mode stores empty
     * lists; line mode stores only heads that have at least one selected line. The getter hands
     * out this same map.
     */
    private final Map<BigDecimal, List<BigDecimal>> headRecKeyToLineRecKeysMap = new HashMap<>();
    /**
     * Final, so a confirmed date is written into it with setTime; until then it holds the moment
     * the view was built.
     */
    private final Date copyDate = new Date();
    /**
     * Makes the head and line toggle buttons mutually exclusive.
     */
    private final ButtonGroup buttonGroup = new ButtonGroup();

    // Swing components
    private final JToggleButton lineSelectionToggleButton;
    private final JToggleButton headSelectionToggleButton;
    /**
     * Clears the map in line mode once a head selection change has settled, so line keys collected
     * under one head do not survive moving to another head.
     */
    private final ListSelectionListener headBlockTablePMSelectionListener;

    /**
     * True for line selection mode and false for head selection mode; both the selection control
     * and the listener branch on it.
     */
    private boolean lineSelectionMode = true;

    // UI Components
    private JLabel mainCascadingViewPlaceHolder;

    /**
     * Creates new form CopyView
     */
    private CopyView(
            Properties clientConfig,
            Block headBlock,
            Block lineBlock,
            Set<CriteriaItem> preloadedCriteriaItems,
            CriteriaReformer criteriaReformer,
            CopyViewDateAdviser copyViewDateAdviser,
            boolean isHeadSelectionByDefault) {
        /**
         * Fields Initial configuration
         */
        this.clientConfig = clientConfig;
        this.headBlock = headBlock;
        this.lineBlock = lineBlock;
        this.copyViewDateAdviser = copyViewDateAdviser;

        /**
         * Relation Settings
         */
        this.headBlock.addSubBlock(this.lineBlock);

        /**
         * Presentation Models Modifications
         */
        selfMaintainedConfig = new Properties();
        // The putAll calls run in a fixed order and later ones overwrite earlier ones, so a key in
        // clientConfig beats the line block's value, which beats the head block's.
        selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(this.headBlock));
        selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(this.lineBlock));
        if (this.clientConfig != null) {
            selfMaintainedConfig.putAll(this.clientConfig);
        }
        // Both table models and the criteria model share selfMaintainedConfig, so cleanup can
        // persist all of them from one Properties object.
        filterCriteriaPM = new CriteriaPM(this.headBlock.getCriteria(), selfMaintainedConfig);
        // Needed so propertyChange hears generic search changes and resizes the criteria area.
        filterCriteriaPM.addPropertyChangeListener(this);
        headBlockFullPM = new BlockFullPM(this.headBlock, selfMaintainedConfig, false);
        headBlockFullPM.setStandardModificationEnabled(false);
        lineBlockFullPM = new BlockFullPM(this.lineBlock, selfMaintainedConfig, false);
        lineBlockFullPM.setStandardModificationEnabled(false);
        headBlockFullPM.activateSub(0);

        /**
         * Child Views Creation
         */
        headBlockFullView = new BlockFullView(headBlockFullPM);
        // The inner view puts the head table above the line table, sized for TABLE_VIEW_ROW_COUNT
        // head rows.
        CascadingView leftInnerCascadingView = new CascadingView(headBlockFullView, headBlockFullView.getDescription(), headBlockFullView.getPreferredHeight(TABLE_VIEW_ROW_COUNT), false);
        lineBlockFullView = new BlockFullView(lineBlockFullPM);
        leftInnerCascadingView.addCascadedView(lineBlockFullView, lineBlockFullView.getDescription());
        /**
         * For Cascading: Main view will cascade the table views below
         */
        filterCriteriaView = new CriteriaView(filterCriteriaPM);
        // The outer view has the criteria view on top with a title such as "Search - <head
        // description>", and holds the inner head/line view below it.
        mainCascadingView = new CascadingView(filterCriteriaView, bundle.getString("STRING_SEARCH") + SPACE + headBlockFullView.getDescription(), filterCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT), true);
        mainCascadingView.addCascadedView(leftInnerCascadingView, headBlockFullView.getDescription());

        /**
         * Generic Search Mode off, without switching
         */
        filterCriteriaPM.requestGenericSearch(false);
        filterCriteriaView.setSwitchingSearchStyleVisible(false);

        /**
         * Line block always selection
         */
        lineBlockFullView.setMultiSelectionVisible(true);
        // The toggle action flips the mode, so one call puts the line table into multi-selection
        // to match the initial lineSelectionMode of true.
        lineBlockFullPM.getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);

        /**
         * Preloading and Reforming
         */
        if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
            filterCriteriaPM.requestPreloadCriteriaItems(preloadedCriteriaItems);
        }
        if (criteriaReformer != null) {
            filterCriteriaPM.installCriteriaReformer(criteriaReformer);
        }

        /**
         * Actions Creation
         */
        searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png"))) {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doSearch();
                    }
                };
        confirmCopyAction = new AbstractAction(bundle.getString("ACTION_CONFIRM_COPY"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/transfer16_3.png"))) {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doConfirmCopy();
                    }
                };
        exitCopyAction = new AbstractAction(bundle.getString("ACTION_EXIT_COPY"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/exit16.png"))) {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doExitCopy();
                    }
                };
        toggleLineSelectionAction = new AbstractAction(bundle.getString("ACTION_TOGGLE_LINE_SELECTION"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/line16.png"))) {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // True selects line mode; doToggleLineSelection returns early if that mode
                        // is already active.
                        doToggleLineSelection(true);
                    }
                };
        toggleHeadSelectionAction = new AbstractAction(bundle.getString("ACTION_TOGGLE_HEAD_SELECTION"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/head16.png"))) {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // False selects head mode.
                        doToggleLineSelection(false);
                    }
                };
        // The buttons take their text and icon from the actions, and their starting state mirrors
        // lineSelectionMode; they are not focusable, so clicking them leaves focus where it was.
        lineSelectionToggleButton = new JToggleButton(toggleLineSelectionAction);
        headSelectionToggleButton = new JToggleButton(toggleHeadSelectionAction);
        lineSelectionToggleButton.setFocusable(false);
        headSelectionToggleButton.setFocusable(false);
        lineSelectionToggleButton.setSelected(lineSelectionMode);
        headSelectionToggleButton.setSelected(!lineSelectionMode);
        buttonGroup.add(lineSelectionToggleButton);
        buttonGroup.add(headSelectionToggleButton);

        /**
         * Constructing Listeners for non auto install and no need bundle binding auto handled components
         */
        headBlockTablePMSelectionListener = new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Events with getValueIsAdjusting true are skipped, so a drag clears the map once,
                // when it ends; in head mode the map is left alone.
                if (lineSelectionMode && !e.getValueIsAdjusting()) {
                    headRecKeyToLineRecKeysMap.clear();
                }
            }
        };

        /**
         * UI Components
         */
        initComponents();

        /**
         * Post Initial configuration
         */
        postInit();

        /**
         * Toggle to Head Selection
         */
        if (isHeadSelectionByDefault) {
            // Runs last because switching modes touches the table models, the views and the toggle
            // buttons, all of which exist only from this point.
            doToggleLineSelection(false);
        }
    }

    /**
     * Returns the live map rather than a copy; it is meaningful after the dialog closes.
     */
    public Map<BigDecimal, List<BigDecimal>> getHeadRecKeyToLineRecKeysMap() {
        return headRecKeyToLineRecKeysMap;
    }

    /**
     * Returns the same Date instance that doConfirmCopy updates with setTime.
     */
    public Date getCopyDate() {
        return copyDate;
    }

    /**
     * One instance serves both blocks. It allows every select and deselect and uses the
     * post-update hooks to record keys according to lineSelectionMode; beans whose class matches
     * neither template are ignored.
     */
    private class CopyViewSelectionControl implements SelectionControl {

        @Override
        public boolean isSelectAllowed(final Object bean, final ValueContext[] valueContexts) {
            return true;
        }

        @Override
        public boolean isDeselectAllowed(final Object bean, final ValueContext[] valueContexts) {
            return true;
        }

        @Override
        public synchronized boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
            try {
                try {
                    // head block table selection adds the head key, line selection adds the line key under its head key
                    if (!lineSelectionMode && null != selectedBeanToPostUpdate && selectedBeanToPostUpdate.getClass() == headBlock.getTemplateClass()) {
                        // Head mode: a head with recKey 7 becomes 7 -> []. Selecting the same head
                        // again replaces its list with a new empty one.
                        BigDecimal headRecKey = new BigDecimal(BeanUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_REC_KEY));
                        headRecKeyToLineRecKeysMap.put(headRecKey, new ArrayList<BigDecimal>());
                    } else if (lineSelectionMode && null != selectedBeanToPostUpdate && selectedBeanToPostUpdate.getClass() == lineBlock.getTemplateClass()) {
                        // Line mode: a line with mainRecKey 7 and recKey 21 gives 7 -> [21]; a
                        // second line with recKey 22 under head 7 extends it to 7 -> [21, 22].
                        BigDecimal headRecKey = new BigDecimal(BeanUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_MAIN_REC_KEY));
                        BigDecimal lineRecKey = new BigDecimal(BeanUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_REC_KEY));
                        if (headRecKeyToLineRecKeysMap.containsKey(headRecKey)) {
                            List<BigDecimal> lineRecKeys = headRecKeyToLineRecKeysMap.get(headRecKey);
                            lineRecKeys.add(lineRecKey);
                        } else {
                            List<BigDecimal> lineRecKeys = new ArrayList<>();
                            lineRecKeys.add(lineRecKey);
                            headRecKeyToLineRecKeysMap.put(headRecKey, lineRecKeys);
                        }
                    }
                    // The post-update hook returns false on every path, after the map has been
                    // updated.
                    return false;
                } catch (Throwable throwable) {
                    LOG.error("error post updating selected bean", throwable);
                    return false;
                }
            } catch (Throwable throwable) {
                return false;
            }
        }

        @Override
        public synchronized boolean postUpdateDeselectedBean(final Object deselectedBeanToPostUpdate, final ValueContext[] valueContexts) {
            try {
                try {
                    // head block table deselection removes the head key, line deselection removes the line key
                    if (!lineSelectionMode && null != deselectedBeanToPostUpdate && deselectedBeanToPostUpdate.getClass() == headBlock.getTemplateClass()) {
                        // Head mode: removes the head key together with its list.
                        BigDecimal recKey = new BigDecimal(BeanUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_REC_KEY));
                        headRecKeyToLineRecKeysMap.remove(recKey);
                    } else if (lineSelectionMode && null != deselectedBeanToPostUpdate && deselectedBeanToPostUpdate.getClass() == lineBlock.getTemplateClass()) {
                        BigDecimal headRecKey = new BigDecimal(BeanUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_MAIN_REC_KEY));
                        BigDecimal lineRecKey = new BigDecimal(BeanUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_REC_KEY));
                        if (headRecKeyToLineRecKeysMap.containsKey(headRecKey)) {
                            List<BigDecimal> lineRecKeys = headRecKeyToLineRecKeysMap.get(headRecKey);
                            // List.remove(Object) drops the first element equal to the key;
                            // BigDecimal.equals also compares scale, which matches here because
                            // both keys are parsed from the same bean property.
                            lineRecKeys.remove(lineRecKey);
                            if (lineRecKeys.isEmpty()) {
                                headRecKeyToLineRecKeysMap.remove(headRecKey);
                            }
                        }
                    }
                    return false;
                } catch (Throwable throwable) {
                    LOG.error("error post updating deselected bean", throwable);
                    return false;
                }
            } catch (Throwable t) {
                return false;
            }
        }

        @Override
        public synchronized boolean recoverSelectionAndUpdateBean(final Object beanToRecovery, final ValueContext[] valueContexts) {
            try {
                // only apply to line selection mode
                if (lineSelectionMode && null != beanToRecovery && beanToRecovery.getClass() != headBlock.getTemplateClass()) {
                    BigDecimal headRecKey = new BigDecimal(BeanUtils.getProperty(beanToRecovery, PROPERTY_MAIN_REC_KEY));
                    BigDecimal lineRecKey = new BigDecimal(BeanUtils.getProperty(beanToRecovery, PROPERTY_REC_KEY));
                    if (headRecKeyToLineRecKeysMap.containsKey(headRecKey)) {
                        List<BigDecimal> lineRecKeys = headRecKeyToLineRecKeysMap.get(headRecKey);
                        lineRecKeys.add(lineRecKey);
                    } else {
                        List<BigDecimal> lineRecKeys = new ArrayList<>();
                        lineRecKeys.add(lineRecKey);
                        headRecKeyToLineRecKeysMap.put(headRecKey, lineRecKeys);
                    }
                    return true;
                }
            } catch (Throwable throwable) {
                LOG.error("error recovering selection", throwable);
            }
            return false;
        }

        /**
         * Nothing to reset; the map is cleared by search, mode switches, exit and the head
         * selection listener.
         */
        @Override
        public void reset(final ValueContext[] valueContexts) {
        }

        @Override
        public void cleanup() {
        }
    }

    private void postInit() {
        // Lock the criteria content so that selection control is kept
        headBlock.getCriteria().setContentMaintained(true);

        /**
         * Swing component Configuration
         */
        // Install Custom Selection Control
        CopyViewSelectionControl copyViewSelectionControl = new CopyViewSelectionControl();
        // Both blocks get the same control, so one mode flag and one map govern head and line
        // selections alike.
        headBlock.setSelectionControl(copyViewSelectionControl);
        lineBlock.setSelectionControl(copyViewSelectionControl);

        // Clear line selections when head selection changes in line selection mode
        headBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(headBlockTablePMSelectionListener);

        // Install Buttons
        headBlockFullView.installComponent(confirmCopyAction);
        headBlockFullView.installComponent(new JToolBar.Separator());
        headBlockFullView.installComponent(exitCopyAction);
        headBlockFullView.installComponent(new JToolBar.Separator());
        headBlockFullView.installComponent(headSelectionToggleButton);
        headBlockFullView.installComponent(lineSelectionToggleButton);

        /**
         * Adding Actions
         */
        filterCriteriaView.setSearchAction(searchAction);

        /**
         * Cascading
         */
        GroupLayout groupLayout = (GroupLayout) getLayout();
        groupLayout.replace(mainCascadingViewPlaceHolder, mainCascadingView);

        /**
         * Key Strokes
         */
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitCopyAction);

        /**
         * Reset Enablements
         */
        resetEnablements();
    }

    private void resetEnablements() {
    }

    private void persisteCurrentConfigsToClient() {
        // persist the current pm configs
        headBlockFullPM.persistCurrentConfig();
        lineBlockFullPM.persistCurrentConfig();
        // present last edited configs to client
        if (null != clientConfig) {
            clientConfig.putAll(selfMaintainedConfig);
        }
    }

    /**
     * The map is cleared first because a new search replaces the rows that earlier selections
     * pointed to; the criteria editor is stopped and the items built before the head block loads.
     */
    private void doSearch() {
        // clear previous selections
        headRecKeyToLineRecKeysMap.clear();
        filterCriteriaPM.stopEditingAndBuildCriteriaItems();
        headBlock.loadData();
    }

    private void doConfirmCopy() {
        // With nothing selected, an information message is shown and the dialog stays open.
        if (headRecKeyToLineRecKeysMap.isEmpty()) {
            JOptionPane.showMessageDialog(this,
                    bundle.getString("MESSAGE_NOTHING_TO_COPY"),
                    (String) confirmCopyAction.getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Get latest selection of head block table

        int headBlockSelectionIndex = headBlockFullPM.getBlockTablePM().getListSelectionModel().getMinSelectionIndex();
        Object headBlockBean;
        if (headBlockSelectionIndex >= 0 && headBlockSelectionIndex < headBlock.getBlockSize()) {
            headBlockBean = headBlockFullPM.getBlockTablePM().getBlockTableModel().getValueAt(headBlockSelectionIndex, -1);
        } else {
            headBlockBean = null;
        }
        // Get proper default date
        Date defaultDate = copyViewDateAdviser.adviseCopyDate(headBlockBean);

        // Cancelling the date dialog returns with the map and copyDate unchanged and the copy view
        // still open.
        CopyViewDateView dateView = new CopyViewDateView(defaultDate);
        View.showDialog(dateView, (String) confirmCopyAction.getValue(Action.NAME));
        if (dateView.isCancelled()) {
            return;
        }
        Date date = dateView.getDate();
        // setTime writes into the existing instance that getCopyDate returns, instead of replacing
        // it.
        copyDate.setTime(date.getTime());

        // Once the listener is removed, no head selection change raised from here on can clear the
        // map that the caller reads after the dialog closes.
        headBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(headBlockTablePMSelectionListener);
        super.cleanUpAndDisposeContainer();
    }

    private void doExitCopy() {
        int decision = JOptionPane.showConfirmDialog(
                this,
                bundle.getString("MESSAGE_CONFIRM_EXIT_COPY"),
                (String) exitCopyAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        // Any answer except Yes, including closing the confirmation, keeps the copy view open.
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }

        // An empty map after the dialog closes tells the caller nothing should be copied.
        headRecKeyToLineRecKeysMap.clear();
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Switching modes clears both table selections and the map, then sets single selection on one
     * table and multi-selection on the other. In line mode the head table is single and the line
     * table multi; in head mode it is the other way round.
     */
    private void doToggleLineSelection(boolean lineSelectionMode) {
        try {
            // Prevent Unnecessary Toggle
            if ((this.lineSelectionMode && lineSelectionMode)
                    || !(this.lineSelectionMode) && (!lineSelectionMode)) {
                return;
            }
            // clear selections
            headBlockFullPM.getBlockTablePM().getListSelectionModel().clearSelection();
            lineBlockFullPM.getBlockTablePM().getListSelectionModel().clearSelection();
            headRecKeyToLineRecKeysMap.clear();

            // switch between line selection and head selection mode
            this.lineSelectionMode = lineSelectionMode;
            if (this.lineSelectionMode) {
                // Adjust multi selection visibility of head block table view
                headBlockFullView.setMultiSelectionVisible(false);
                // head block table view in multi-selection mode
                if (headBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    // restore original sub selection mode
                    headBlockFullPM.getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
                }
                // Adjust multi selection visibility of line block table view
                lineBlockFullView.setMultiSelectionVisible(true);
                // line block table view not in multi-selection mode
                if (!lineBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    // enter multi-selection
                    lineBlockFullPM.getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
                }
            } else {
                // Adjust multi selection visibility of head block table view
                headBlockFullView.setMultiSelectionVisible(true);
                // head block table view not in multi-selection mode
                if (!headBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    // Puts the head table into multi-selection so several heads can be chosen.
                    headBlockFullPM.getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
                }
                // Adjust multi selection visibility of line block table view
                lineBlockFullView.setMultiSelectionVisible(false);
                // line block table view in multi-selection mode
                if (lineBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    // restore original sub selection mode
                    lineBlockFullPM.getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
                }
            }
        } finally {
            // Runs on every path, early return or exception included, so the pressed button always
            // matches lineSelectionMode.
            headSelectionToggleButton.setSelected(!this.lineSelectionMode);
            lineSelectionToggleButton.setSelected(this.lineSelectionMode);
        }
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Only a placeholder; postInit swaps it for mainCascadingView.
        mainCascadingViewPlaceHolder = new JLabel();

        mainCascadingViewPlaceHolder.setText("[MAIN CASCADING VIEW PLACE HOLDER]");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Gives the placeholder a preferred size of 850 by 650 that can grow without limit; the
        // cascading view takes over that slot.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents
}
