/*
 * Builds a modal Swing panel where the user searches head records, picks either whole heads or
 * single line records under them, chooses a copy date, and leaves the result in maps that the
 * caller reads afterwards. The constructor attaches the line Block to the head Block and stacks a
 * criteria view above a head table and a line table. One shared selection control turns table
 * picks into headRecKeyToLineRecKeysMap and headRecKeyToCopyCountsMap, both keyed by head record
 * key. Callers create the view with createCopyView and pass it to showCopyDialog, which returns
 * once confirm or exit closes the dialog; then they read the getters. Switching between head and
 * line selection mode empties both maps and both selections.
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
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Listens for property changes only so it can resize the criteria area when the criteria model
 * changes search style. All results live in the two maps and in copyDate. Confirm leaves them
 * filled for the caller, and exit empties the maps.
 */
class CopyView extends View implements PropertyChangeListener {

    /**
     * Only forwards to the private constructor, which does all the wiring, including the optional
     * switch to head selection mode. The returned view is ready to pass to showCopyDialog.
     */
    final static synchronized CopyView createCopyView(final Properties clientConfig,
            final Block headBlock, final Block lineBlock,
            final Set<CriteriaItem> preloadedCriteriaItems, final CriteriaReformer criteriaReformer,
            final CopyViewDateAdviser copyViewDateAdviser,
            final boolean isHeadSelectionByDefault, final boolean checkAllLineSelectionMode) {
        CopyView copyView = new CopyView(clientConfig, headBlock, lineBlock,
                preloadedCriteriaItems, criteriaReformer, copyViewDateAdviser,
                isHeadSelectionByDefault, checkAllLineSelectionMode);
        return copyView;
    }

    /**
     * The dialog is modal, so the final setVisible call does not return until the dialog is
     * hidden. The caller can therefore read the getters straight after this method returns.
     */
    final static synchronized void showCopyDialog(final String suggestedTitle, final CopyView copyView) {
        JDialog dialog = new JDialog((Frame) null, true);
        // The window close button does not close the dialog directly. It goes through doExitCopy,
        // so answering no to its prompt keeps the dialog open.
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
        // The bounds set here override the centring above. They inset the dialog by 80 px on the
        // left and right and by 30 px at the top and bottom of the usable screen. For example,
        // bounds of 0,0,1920,1040 give 80,30,1760,980.
        Rectangle rectangle = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getMaximumWindowBounds();
        dialog.setBounds(new Rectangle(
                rectangle.x + 80, rectangle.y + 30,
                rectangle.width - 160, rectangle.height - 60));
        dialog.setVisible(true);
    }

    @Override
    public void cleanup() {
        // This must run before the clear on the next line, because it copies selfMaintainedConfig
        // into clientConfig. Clearing first would hand the client an empty set.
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

    /**
     * Only the genericSearch property matters here. When it changes, the main view height is
     * recomputed from the criteria view's preferred height for four rows, since the two search
     * styles lay out differently.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("genericSearch".equals(evt.getPropertyName())) {
            mainCascadingView.setMainViewPreferredHeight(
                    filterCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT));
        }
    }

    public boolean isGenericMode() {
        return filterCriteriaPM.isGenericSearch();
    }

    /**
     * Must run after initComponents, because it swaps out the placeholder that initComponents put
     * into the GroupLayout. Both blocks get the same selection control instance, so head picks and
     * line picks feed the same two maps.
     */
    private void postInit() {
        headBlock.getCriteria().setContentMaintained(true);
        CopyViewSelectionControl copyViewSelectionControl = new CopyViewSelectionControl();
        headBlock.setSelectionControl(copyViewSelectionControl);
        lineBlock.setSelectionControl(copyViewSelectionControl);
        // This listener is removed again in doConfirmCopy, just before the container is torn down.
        headBlockFullPM.getBlockTablePM().getListSelectionModel().
                addListSelectionListener(headBlockTablePMSelectionListener);
        headBlockFullView.installComponent(confirmCopyAction);
        headBlockFullView.installComponent(new JToolBar.Separator());
        headBlockFullView.installComponent(exitCopyAction);
        headBlockFullView.installComponent(new JToolBar.Separator());
        headBlockFullView.installComponent(headSelectionToggleButton);
        headBlockFullView.installComponent(lineSelectionToggleButton);
        filterCriteriaView.setSearchAction(searchAction);
        ((GroupLayout) getLayout()).replace(mainCascadingViewPlaceHolder, mainCascadingView);
        // Escape is routed to exitCopyAction, so it asks for confirmation just like the close
        // button does.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitCopyAction);
        resetEnablements();
    }

    private void resetEnablements() {
    }

    /**
     * Entries in selfMaintainedConfig overwrite keys of the same name in clientConfig. When
     * clientConfig is null, the settings go nowhere outside this view.
     */
    private void persisteCurrentConfigsToClient() {
        headBlockFullPM.persistCurrentConfig();
        lineBlockFullPM.persistCurrentConfig();
        if (clientConfig != null) {
            clientConfig.putAll(selfMaintainedConfig);
        }
    }

    /**
     * Both maps are emptied before reloading, because the head rows are about to be replaced and
     * any keys collected earlier would refer to rows that are no longer shown. Criteria edits are
     * committed before loadData so the search uses them.
     */
    private void doSearch() {
        headRecKeyToLineRecKeysMap.clear();
        headRecKeyToCopyCountsMap.clear();
        filterCriteriaPM.stopEditingAndBuildCriteriaItems();
        headBlock.loadData();
    }

    /**
     * If nothing is selected, an info message is shown and the dialog stays open. Otherwise the
     * user may be asked once about copying again. Then a date dialog, seeded by the adviser,
     * decides the date; cancelling it also keeps the dialog open.
     */
    private void doConfirmCopy() {
        if (headRecKeyToLineRecKeysMap.isEmpty()) {
            JOptionPane.showMessageDialog(CopyView.this,
                    bundle.getString("MESSAGE_NOTHING_TO_COPY"), (String) confirmCopyAction.getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The count map can hold heads that are no longer selected, because deselection only
        // prunes the line map. The containsKey test limits the check to current picks. For
        // example, head 101 still selected with a count of 2 triggers the prompt, while a count
        // that is 0 or null is skipped.
        if (!headRecKeyToCopyCountsMap.isEmpty()) {
            for (BigDecimal key : headRecKeyToCopyCountsMap.keySet()) {
                if (headRecKeyToLineRecKeysMap.containsKey(key) &&
                        headRecKeyToCopyCountsMap.get(key) != null &&
                        headRecKeyToCopyCountsMap.get(key).doubleValue() > 0.0) {
                    int decision = JOptionPane.showConfirmDialog(null,
                            bundle.getString("MESSAGE_CONFIRM_COPY_DOC_AGAIN"),
                            "Confirm",
                            JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.QUESTION_MESSAGE);
                    if (JOptionPane.OK_OPTION != decision) {
                        return;
                    }
                    // This break means at most one prompt is shown, however many selected heads
                    // have been copied before.
                    break;
                }
            }
        }
        Object headBlockBean;
        // getMinSelectionIndex returns -1 when nothing is selected. In that case, or when the
        // index lies beyond the block size, the adviser receives null instead of a row bean.
        int headBlockSelectionIndex = headBlockFullPM.getBlockTablePM().getListSelectionModel().getMinSelectionIndex();
        if (headBlockSelectionIndex >= 0 && headBlockSelectionIndex < headBlock.getBlockSize()) {
            headBlockBean = headBlockFullPM.getBlockTablePM().getBlockTableModel().getValueAt(headBlockSelectionIndex, -1);
        } else {
            headBlockBean = null;
        }
        Date defaultDate = copyViewDateAdviser.adviseCopyDate(headBlockBean);
        CopyViewDateView dateView = new CopyViewDateView(defaultDate);
        View.showDialog(dateView, (String) confirmCopyAction.getValue(Action.NAME));
        if (dateView.isCancelled()) {
            return;
        }
        Date date = dateView.getDate();
        // The value is copied into the existing Date instead of replacing it, because copyDate is
        // final and getCopyDate hands out this same object.
        copyDate.setTime(date.getTime());
        // Removing the listener means no later head selection event can change
        // headRecKeyToCopyCountsMap once the copy is confirmed. The maps are deliberately left
        // filled for the caller.
        headBlockFullPM.getBlockTablePM().getListSelectionModel().
                removeListSelectionListener(headBlockTablePMSelectionListener);
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Only a YES answer exits; NO or closing the prompt keeps the view open. On exit both maps are
     * emptied, so a caller reading the getters finds nothing to copy.
     */
    private void doExitCopy() {
        int decision = JOptionPane.showConfirmDialog(CopyView.this,
                bundle.getString("MESSAGE_CONFIRM_EXIT_COPY"),
                (String) exitCopyAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        headRecKeyToLineRecKeysMap.clear();
        headRecKeyToCopyCountsMap.clear();
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Does nothing when the requested mode equals the current one. Otherwise it clears both table
     * selections and both maps, then gives multi-selection to exactly one table: the line table in
     * line mode, the head table in head mode. The multi-selection actions are toggles, so each is
     * fired only when the table's current state differs from the one wanted.
     */
    private void doToggleLineSelection(final boolean lineSelectionMode) {
        try {
            if ((this.lineSelectionMode && lineSelectionMode) ||
                    ((!this.lineSelectionMode) && (!lineSelectionMode))) {
                return;
            }
            headBlockFullPM.getBlockTablePM().getListSelectionModel().clearSelection();
            lineBlockFullPM.getBlockTablePM().getListSelectionModel().clearSelection();
            // Keys collected in one mode mean something else in the other: head mode stores empty
            // line lists. Old entries therefore cannot survive a switch.
            headRecKeyToLineRecKeysMap.clear();
            headRecKeyToCopyCountsMap.clear();
            this.lineSelectionMode = lineSelectionMode;
            if (this.lineSelectionMode) {
                headBlockFullView.setMultiSelectionVisible(false);
                if (headBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    headBlockFullPM.getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
                }
                lineBlockFullView.setMultiSelectionVisible(true);
                if (!lineBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    lineBlockFullPM.getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
                }
            } else {
                headBlockFullView.setMultiSelectionVisible(true);
                if (!headBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    headBlockFullPM.getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
                }
                lineBlockFullView.setMultiSelectionVisible(false);
                if (lineBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    lineBlockFullPM.getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
                }
            }
        } finally {
            // Runs even on the early return, so clicking the button that is already pressed still
            // leaves the two buttons matching lineSelectionMode.
            headSelectionToggleButton.setSelected(!this.lineSelectionMode);
            lineSelectionToggleButton.setSelected(this.lineSelectionMode);
        }
    }

    /**
     * Reads the copyCounts bean property through PropertyUtils. Any failure, such as a missing
     * property or a value that is not a Number, is logged and turned into null. doConfirmCopy
     * treats null as a head that was never copied.
     */
    private Number getCopyCounts(final Object rowObject) {
        try {
            return (Number) PropertyUtils.getProperty(rowObject, PROPERTY_COPY_COUNTS);
        } catch (final Throwable throwable) {
            LOG.error("error getting copy counts", throwable);
            return null;
        }
    }

    /**
     * Returns the live map, not a copy. Keys are head recKeys and values are the selected line
     * recKeys; in head mode each value is an empty list.
     */
    public Map<BigDecimal, List<BigDecimal>> getHeadRecKeyToLineRecKeysMap() {
        return headRecKeyToLineRecKeysMap;
    }

    public Map<BigDecimal, Number> getHeadRecKeyToCopyCountsMap() {
        return headRecKeyToCopyCountsMap;
    }

    /**
     * This is the same mutable Date that doConfirmCopy updates. If the copy was never confirmed,
     * it still holds the time the view was created.
     */
    public Date getCopyDate() {
        return copyDate;
    }
    private static final Log LOG = LogFactory.getLog(CopyView.class);
    /**
     * These row counts only size the preferred heights of the criteria area and the head table.
     */
    private static final int CRITERIA_VIEW_ROW_COUNT = 4;
    private static final int TABLE_VIEW_ROW_COUNT = 13;
    /**
     * Used as the separator between the search label and the head description in the main view
     * title.
     */
    private static final String SPACE = " - ";
    /**
     * These property names are read from the beans by name. Line beans carry mainRecKey, which
     * links each line to its head's recKey.
     */
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_COPY_COUNTS = "copyCounts";
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * clientConfig belongs to the caller and may be null. selfMaintainedConfig is the working copy
     * that the presentation models are built on.
     */
    private final Properties clientConfig, selfMaintainedConfig;
    private final Block headBlock, lineBlock;
    private final CopyViewDateAdviser copyViewDateAdviser;
    private final CriteriaPM filterCriteriaPM;
    private final BlockFullPM headBlockFullPM, lineBlockFullPM;
    private final CriteriaView filterCriteriaView;
    private final BlockFullView headBlockFullView, lineBlockFullView;
    private final CascadingView mainCascadingView;
    private final Action searchAction, confirmCopyAction, exitCopyAction,
            toggleLineSelectionAction, toggleHeadSelectionAction;
    private final Map<BigDecimal, List<BigDecimal>> headRecKeyToLineRecKeysMap = new HashMap<BigDecimal, List<BigDecimal>>();
    private final Map<BigDecimal, Number> headRecKeyToCopyCountsMap = new HashMap<BigDecimal, Number>();
    private final Date copyDate = new Date();
    private final ButtonGroup buttonGroup = new ButtonGroup();
    /**
     * Both buttons sit in buttonGroup, so at most one of them appears pressed at a time.
     */
    private final JToggleButton lineSelectionToggleButton, headSelectionToggleButton;
    private final ListSelectionListener headBlockTablePMSelectionListener;
    private final boolean checkAllLineSelectionMode;
    /**
     * Line mode is the default, and the constructor makes the line table multi-selecting to match
     * it.
     */
    private boolean lineSelectionMode = true;// by default
    private JLabel mainCascadingViewPlaceHolder;

    /**
     * The line Block becomes a sub-block of the head Block before any presentation model is built.
     * Config is layered as head block config, then line block config, then clientConfig, so client
     * values win when keys clash.
     */
    private CopyView(final Properties clientConfig,
            final Block headBlock, final Block lineBlock,
            final Set<CriteriaItem> preloadedCriteriaItems, final CriteriaReformer criteriaReformer,
            final CopyViewDateAdviser copyViewDateAdviser,
            final boolean isHeadSelectionByDefault, final boolean checkAllLineSelectionMode) {
        this.clientConfig = clientConfig;
        this.headBlock = headBlock;
        this.lineBlock = lineBlock;
        this.copyViewDateAdviser = copyViewDateAdviser;
        this.checkAllLineSelectionMode = checkAllLineSelectionMode;
        this.headBlock.addSubBlock(this.lineBlock);
        selfMaintainedConfig = new Properties();
        selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(this.headBlock));
        selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(this.lineBlock));
        if (this.clientConfig != null) {
            selfMaintainedConfig.putAll(this.clientConfig);
        }
        filterCriteriaPM = new CriteriaPM(this.headBlock.getCriteria(), selfMaintainedConfig);
        filterCriteriaPM.addPropertyChangeListener(this);
        headBlockFullPM = new BlockFullPM(this.headBlock, selfMaintainedConfig, false);
        headBlockFullPM.setStandardModificationEnabled(false);
        lineBlockFullPM = new BlockFullPM(this.lineBlock, selfMaintainedConfig, false);
        lineBlockFullPM.setStandardModificationEnabled(false);
        headBlockFullPM.activateSub(0);
        headBlockFullView = new BlockFullView(headBlockFullPM);
        CascadingView leftInnerCascadingView = new CascadingView(headBlockFullView, headBlockFullView.getDescription(),
                headBlockFullView.getPreferredHeight(TABLE_VIEW_ROW_COUNT), false);
        lineBlockFullView = new BlockFullView(lineBlockFullPM);
        leftInnerCascadingView.addCascadedView(lineBlockFullView, lineBlockFullView.getDescription());
        //init main view
        filterCriteriaView = new CriteriaView(filterCriteriaPM);
        mainCascadingView = new CascadingView(filterCriteriaView,
                bundle.getString("STRING_SEARCH") + SPACE + headBlockFullView.getDescription(),
                filterCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT), true);
        mainCascadingView.addCascadedView(leftInnerCascadingView, headBlockFullView.getDescription());
        //init search criteria
        filterCriteriaPM.requestGenericSearch(false);
        filterCriteriaView.setSwitchingSearchStyleVisible(false);
        lineBlockFullView.setMultiSelectionVisible(true);
        // Gives the line table multi-selection to match the default line mode.
        lineBlockFullPM.getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
        //preload criteria items
        if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
            filterCriteriaPM.requestPreloadCriteriaItems(preloadedCriteriaItems);
        }
        //criteria reformer
        if (criteriaReformer != null) {
            filterCriteriaPM.installCriteriaReformer(criteriaReformer);
        }
        //init actions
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
                doToggleLineSelection(true);
            }
        };
        toggleHeadSelectionAction = new AbstractAction(bundle.getString("ACTION_TOGGLE_HEAD_SELECTION"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/head16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doToggleLineSelection(false);
            }
        };
        lineSelectionToggleButton = new JToggleButton(toggleLineSelectionAction);
        headSelectionToggleButton = new JToggleButton(toggleHeadSelectionAction);
        lineSelectionToggleButton.setFocusable(false);
        headSelectionToggleButton.setFocusable(false);
        lineSelectionToggleButton.setSelected(lineSelectionMode);
        headSelectionToggleButton.setSelected(!lineSelectionMode);
        buttonGroup.add(lineSelectionToggleButton);
        buttonGroup.add(headSelectionToggleButton);
        // Acts only in line mode and only after a selection gesture has finished. Choosing another
        // head changes which lines are shown, so the line map is cleared and the new head's copy
        // count is recorded. The count map is not cleared here, which is why doConfirmCopy checks
        // containsKey. Any failure, such as no bean at the index, is logged.
        headBlockTablePMSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                if (lineSelectionMode && !e.getValueIsAdjusting()) {
                    headRecKeyToLineRecKeysMap.clear();
                    try {
                        int headBlockSelectionIndex = headBlockFullPM.getBlockTablePM().getListSelectionModel().getMinSelectionIndex();
                        Object bean = headBlockFullPM.getBlockTablePM().getBlockTableModel().getValueAt(headBlockSelectionIndex, -1);
                        BigDecimal recKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY));
                        Number copyCount = getCopyCounts(bean);
                        headRecKeyToCopyCountsMap.put(recKey, copyCount);
                    } catch (final Throwable throwable) {
                        LOG.error("error getting copy counts", throwable);
                    }
                    return;
                }
            }
        };
        // Head mode is applied only after everything is wired. The switch therefore goes through
        // doToggleLineSelection, which also swaps the tables' multi-selection.
        initComponents();
        postInit();
        if (isHeadSelectionByDefault) {
            doToggleLineSelection(false);
        }
    }

    /**
     * Puts a single placeholder label into a GroupLayout, preferred at 850 by 650 and free to
     * stretch. postInit replaces it with the real cascading view.
     */
    private void initComponents() {
        mainCascadingViewPlaceHolder = new JLabel();
        mainCascadingViewPlaceHolder.setText("[MAIN CASCADING VIEW PLACE HOLDER]");
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE));
    }

    /**
     * Both blocks share this control. It allows every select and deselect, and it keeps the two
     * maps up to date in its post-update hooks. It tells head beans from line beans by exact class
     * against each block's template class, so subclasses match neither. Its methods synchronize on
     * the control instance.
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
        public synchronized boolean postUpdateSelectedBean(final Object selectedBeanToPostUpdate,
                final ValueContext[] valueContexts) {
            try {
                if ((!lineSelectionMode) && selectedBeanToPostUpdate != null &&
                        selectedBeanToPostUpdate.getClass() == headBlock.getTemplateClass()) {
                    BigDecimal headRecKey = new BigDecimal(BeanUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_REC_KEY));
                    headRecKeyToLineRecKeysMap.put(headRecKey, new ArrayList<BigDecimal>());
                    Number copyCount = getCopyCounts(selectedBeanToPostUpdate);
                    headRecKeyToCopyCountsMap.put(headRecKey, copyCount);
                } else if (lineSelectionMode && selectedBeanToPostUpdate != null &&
                        selectedBeanToPostUpdate.getClass() == lineBlock.getTemplateClass()) {
                    BigDecimal headRecKey = new BigDecimal(BeanUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_MAIN_REC_KEY));
                    BigDecimal lineRecKey = new BigDecimal(BeanUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_REC_KEY));
                    if (headRecKeyToLineRecKeysMap.containsKey(headRecKey)) {
                        List<BigDecimal> lineRecKeys = headRecKeyToLineRecKeysMap.get(headRecKey);
                        lineRecKeys.add(lineRecKey);
                    } else {
                        List<BigDecimal> lineRecKeys = new ArrayList<BigDecimal>();
                        lineRecKeys.add(lineRecKey);
                        headRecKeyToLineRecKeysMap.put(headRecKey, lineRecKeys);
                        Number copyCount = getCopyCounts(selectedBeanToPostUpdate);
                        headRecKeyToCopyCountsMap.put(headRecKey, copyCount);
                    }
                }
            } catch (final Throwable throwable) {
                LOG.error("error post updating selected bean", throwable);
            }
            return false;
        }

        /**
         * In head mode, the head's entry is removed. In line mode, the line key is removed from
         * its head's list, and the head entry is dropped once that list is empty, so doConfirmCopy
         * sees nothing to copy. The count map is left untouched.
         */
        @Override
        public synchronized boolean postUpdateDeselectedBean(final Object deselectedBeanToPostUpdate,
                final ValueContext[] valueContexts) {
            try {
                if ((!lineSelectionMode) && deselectedBeanToPostUpdate != null &&
                        deselectedBeanToPostUpdate.getClass() == headBlock.getTemplateClass()) {
                    BigDecimal recKey = new BigDecimal(BeanUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_REC_KEY));
                    headRecKeyToLineRecKeysMap.remove(recKey);
                } else if (lineSelectionMode && deselectedBeanToPostUpdate != null &&
                        deselectedBeanToPostUpdate.getClass() == lineBlock.getTemplateClass()) {
                    BigDecimal headRecKey = new BigDecimal(BeanUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_MAIN_REC_KEY));
                    BigDecimal lineRecKey = new BigDecimal(BeanUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_REC_KEY));
                    if (headRecKeyToLineRecKeysMap.containsKey(headRecKey)) {
                        List<BigDecimal> lineRecKeys = headRecKeyToLineRecKeysMap.get(headRecKey);
                        lineRecKeys.remove(lineRecKey);
                        if (lineRecKeys.isEmpty()) {
                            headRecKeyToLineRecKeysMap.remove(headRecKey);
                        }
                    }
                }
            } catch (final Throwable throwable) {
                LOG.error("error post updating deselected bean", throwable);
            }
            return false;
        }

        @Override
        public synchronized boolean recoverSelectionAndUpdateBean(final Object bean,
                final ValueContext[] valueContexts) {
            try {
                if (!lineSelectionMode || bean == null || bean.getClass() == headBlock.getTemplateClass()) {
                    return false;
                }
                BigDecimal headRecKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_MAIN_REC_KEY));
                BigDecimal lineRecKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY));
                if (headRecKeyToLineRecKeysMap.containsKey(headRecKey)) {
                    List<BigDecimal> lineRecKeys = headRecKeyToLineRecKeysMap.get(headRecKey);
                    lineRecKeys.add(lineRecKey);
                } else if (checkAllLineSelectionMode) {
                    List<BigDecimal> lineRecKeys = new ArrayList<BigDecimal>();
                    lineRecKeys.add(lineRecKey);
                    headRecKeyToLineRecKeysMap.put(headRecKey, lineRecKeys);
                }
                if (lineSelectionMode && !checkAllLineSelectionMode) {
                    return false;
                }
                return true;
            } catch (final Throwable throwable) {
                LOG.error("error recovering selection", throwable);
                return false;
            }
        }

        @Override
        public void reset(ValueContext[] valueContexts) {
        }

        @Override
        public void cleanup() {
        }
    }
}
