/*
 * Runs a modal Swing dialog for choosing records to copy. A search-criteria panel sits above a
 * head table, with that head's line table cascaded beneath it, and the user picks either whole
 * heads or single lines. One CopyViewSelectionControl shared by both blocks, plus a head-table
 * selection listener, records the picks as head record key to line record keys, and records each
 * picked head's copy count. Searching, switching selection mode or exiting clears that record.
 * Confirming asks for a copy date, stores it, gathers the picked head beans and calls
 * cleanUpAndDisposeContainer. Callers build the view with createCopyView, show it with
 * showCopyDialog (which blocks until the dialog closes), then read the result getters.
 */
package com.bririren.framework;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CopyView extends View implements PropertyChangeListener {
    
    /**
     * Only wraps the private constructor. Being static synchronized, it shares the CopyView class
     * lock with showCopyDialog.
     */
    static synchronized CopyView createCopyView(
        Properties clientConfig,
        Block headBlock,
        Block lineBlock,
        Set<CriteriaItem> preloadedCriteriaItems,
        CriteriaReformer criteriaReformer,
        CopyViewDateAdviser copyViewDateAdviser,
        boolean isHeadSelectionByDefault,
        boolean checkAllLineSelectionMode) {
        
        final CopyView copyView =
            new CopyView(clientConfig, headBlock, lineBlock,
            preloadedCriteriaItems, criteriaReformer,
            copyViewDateAdviser, isHeadSelectionByDefault,
            checkAllLineSelectionMode);
        
        return copyView;
    }
    
    /**
     * Hosts the view in an ownerless modal dialog. Because the dialog is modal, setVisible blocks
     * the calling thread until doConfirmCopy or doExitCopy closes the dialog, so the caller can
     * read results right after this returns.
     */
    static synchronized void showCopyDialog(
        final String suggestedTitle,
        final CopyView copyView) {
        
        JDialog dialog = new JDialog((Frame)null, true);
        
        // The window close button must not simply dispose the dialog, so it is routed through
        // doExitCopy, which asks for confirmation and clears the selection record first.
        dialog.setDefaultCloseOperation(
            WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener( new WindowAdapter() {
            
            public void windowClosing(final WindowEvent e) {
                copyView.doExitCopy();
            }
        });
        
        dialog.getContentPane().add(copyView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setTitle(suggestedTitle);
        // The dialog fills the usable screen area minus 80 pixels on the left and right and 30 on
        // the top and bottom. For bounds 0,0,1920,1040 the dialog gets 80,30,1760,980.
        final Rectangle rectangle =
            GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        dialog.setBounds(new Rectangle(
            rectangle.x + 80,
            rectangle.y + 30,
            rectangle.width - 160,
            rectangle.height - 60));
        
        dialog.setVisible(true);
    }

    /**
     * Persisting must run before selfMaintainedConfig is cleared, because persistence copies that
     * map into clientConfig. Clearing it first would write nothing back. The blocks, then the
     * presentation models, then the views are cleaned up after that.
     */
    @Override
    public void cleanup() {
        
        this.persisteCurrentConfigsToClient();
        this.selfMaintainedConfig.clear();
        
        headBlock.cleanup();
        lineBlock.cleanup();
        
        this.filterCriteriaPM.cleanup();
        this.headBlockFullPM.cleanup();
        this.lineBlockFullPM.cleanup();
        
        this.filterCriteriaView.cleanup();
        this.headBlockFullView.cleanup();
        this.lineBlockFullView.cleanup();
        this.mainCascadingView.cleanup();
    }

    /**
     * Only the criteria model's genericSearch change is handled: the main cascading view is
     * re-heighted to fit the criteria view at CRITERIA_VIEW_ROW_COUNT rows.
     */
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        
        if ("genericSearch".equals(
            evt.getPropertyName())) {
            
            mainCascadingView.setMainViewPreferredHeight(
                filterCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT));
        }
    }

    public boolean isGenericMode() {

        return filterCriteriaPM.isGenericSearch();
    }
    
    /**
     * Must run after initComponents, since it swaps the placeholder that initComponents put into
     * the GroupLayout. It also needs the constructor to have created the actions, toggle buttons
     * and head selection listener first.
     */
    private void postInit() {
        
        headBlock.getCriteria().setContentMaintained(true);
        
        // The head and line blocks share one instance, so selections in either table land in the
        // same two maps of this view.
        final SelectionControl selectionControl =
            new CopyViewSelectionControl();
        
        headBlock.setSelectionControl(selectionControl);
        lineBlock.setSelectionControl(selectionControl);
        
        headBlockFullPM.getBlockTablePM().
            getListSelectionModel().
            addListSelectionListener(
            headBlockTablePMSelectionListener);
        
        // Toolbar order on the head table: confirm, separator, exit, separator, then the head and
        // line mode toggles.
        headBlockFullView.installComponent(confirmCopyAction);
        headBlockFullView.installComponent( new JToolBar.Separator());
        headBlockFullView.installComponent(exitCopyAction);
        headBlockFullView.installComponent( new JToolBar.Separator());
        headBlockFullView.installComponent(headSelectionToggleButton);
        headBlockFullView.installComponent(lineSelectionToggleButton);
        
        this.filterCriteriaView.setSearchAction(searchAction);
        
        ((GroupLayout) getLayout()).replace(
            mainCascadingViewPlaceHolder, mainCascadingView);
        
        // Escape works whenever focus is anywhere inside this view and runs exitCopyAction, so it
        // gets the same confirmation as the close button.
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
            KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitCopyAction);
        
        resetEnablements();
    }
    
    private void resetEnablements() {
    }
    
    /**
     * The head and line presentation models persist their current config first. Then everything in
     * selfMaintainedConfig is copied over clientConfig. With a null clientConfig nothing is
     * written back to the caller.
     */
    private void persisteCurrentConfigsToClient() {
        
        this.headBlockFullPM.persistCurrentConfig();
        this.lineBlockFullPM.persistCurrentConfig();
        
        if (null != this.clientConfig) {
            this.clientConfig.putAll(this.selfMaintainedConfig);
        }
    }
    
    /**
     * Old selections refer to rows about to be replaced, so both maps are emptied before
     * reloading. Editing is stopped and criteria items are built before loadData, so a value still
     * being typed takes part in the search.
     */
    private void doSearch() {
        
        headRecKeyToLineRecKeysMap.clear();
        headRecKeyToCopyCountsMap.clear();
        
        this.filterCriteriaPM.stopEditingAndBuildCriteriaItems();
        this.headBlock.loadData();
    }
    
    /**
     * Flow: refuse when nothing is picked, warn once about heads already copied, ask for a date,
     * snapshot the picked head beans, then detach the listener and close. Cancelling any dialog
     * returns early and leaves the view open with its selection intact.
     */
    private void doConfirmCopy() {
        
        if (headRecKeyToLineRecKeysMap.isEmpty()) {
            
            JOptionPane.showMessageDialog(
                this,
                bundle.getString("MESSAGE_NOTHING_TO_COPY"),
                (String) confirmCopyAction.getValue(Action.NAME),
                JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        // One confirmation covers all heads: the first picked head with a positive copy count
        // prompts, OK breaks out of the loop, Cancel aborts. For picks {5, 7} with counts {5: 0,
        // 7: 2}, head 7 prompts once. A null count, or a count for a head no longer picked, never
        // prompts.
        if (!headRecKeyToCopyCountsMap.isEmpty()) {
            
            for (BigDecimal key : headRecKeyToCopyCountsMap.keySet()) {
                
                if (headRecKeyToLineRecKeysMap.containsKey(key) &&
                    null != headRecKeyToCopyCountsMap.get(key) &&
                    headRecKeyToCopyCountsMap.get(key).doubleValue() > 0) {

                    final int decision = JOptionPane.showConfirmDialog(
                        this,
                        bundle.getString("MESSAGE_CONFIRM_COPY_DOC_AGAIN"),
                        "Confirm",
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE);

                    if (JOptionPane.OK_OPTION != decision) {
                        return;
                    }
                    
                    break;
                }
            }
        }
        
        // The lowest selected head row, if it lies within the block, supplies the bean for the
        // date adviser. With no selection the index is -1 and the adviser receives null.
        final int headBlockSelectionIndex =
            headBlockFullPM.getBlockTablePM().getListSelectionModel().
            getMinSelectionIndex();
        final Object headBlockBean;
        
        if (headBlockSelectionIndex >= 0 &&
            headBlockSelectionIndex < headBlock.getBlockSize()) {
            
            headBlockBean =
                headBlockFullPM.getBlockTablePM().getBlockTableModel().
                getValueAt(headBlockSelectionIndex, -1);
        }
        else {
            headBlockBean = null;
        }
        
        JDialog parentDialog = null;
        
        // Walks every ancestor up to the top. Each JDialog found overwrites the previous one, so
        // the outermost enclosing JDialog becomes the owner of the date dialog. Without one, the
        // date dialog is ownerless.
        Container container = this;
        for(;;) {
            
            container = (container == null) ? null : container.getParent();
            
            if (container == null) {
                
                break;
            }
            
            if (container instanceof JDialog) {
                
                parentDialog = (JDialog) container;
            }
        }
        
        final Date defaultDate =
            this.copyViewDateAdviser.adviseCopyDate(headBlockBean);
        final CopyViewDateView dateView =
            new CopyViewDateView(defaultDate);
        
        final JDialog dialog;
        
        if (null == parentDialog) {
            dialog = new JDialog((Frame)null, "Copy Date", true);
        }
        else {
            dialog = new JDialog(parentDialog, "Copy Date", true);
        }
        
        dialog.getContentPane().add(dateView);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setDefaultCloseOperation(
            WindowConstants.DO_NOTHING_ON_CLOSE);

        // Closing the date window behaves like its cancel action, so isCancelled reports true
        // below and the copy is abandoned.
        dialog.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                dateView.getCancelAction().actionPerformed(null);
            }
        });

        dialog.setVisible(true);

        if (dateView.isCancelled()) {
            return;
        }
        
        final Date date = dateView.getDate();
        
        // copyDate is a final field handed out by getCopyDate, so it is updated in place rather
        // than replaced. Until a copy is confirmed it holds the time this view was constructed.
        copyDate.setTime(date.getTime());
        
        // The chosen head rows are kept by record key, because the blocks are cleaned up with
        // the view and the caller reads the heads afterwards.
        docRecKeyToBeanMap.clear();
        // Keys are built from the same recKey string that the selection control used, so they
        // match under BigDecimal equality, which is scale-sensitive ("5" and "5.0" are different
        // keys). Rows with no bean, no key or unreadable keys are skipped, and a failure only
        // drops that row.
        for (int i = 0; i < headBlock.getBlockSize(); i++) {
            
            final Object headBean = headBlock.readObjectNow(i, null);
            if (headBean == null) {
                continue;
            }
            try {
                final String recKey = BeanUtils.getProperty(headBean, PROPERTY_REC_KEY);
                if (recKey != null &&
                    headRecKeyToLineRecKeysMap.containsKey(new BigDecimal(recKey))) {
                    
                    docRecKeyToBeanMap.put(new BigDecimal(recKey), headBean);
                }
            }
            catch (Throwable t) {
                
                LOG.error("error reading head record key", t);
            }
        }
        
        // In line mode the listener clears headRecKeyToLineRecKeysMap on any settled head
        // selection change. Detaching it first stops any selection change during teardown from
        // wiping the result that the caller reads next.
        headBlockFullPM.getBlockTablePM().
            getListSelectionModel().
            removeListSelectionListener(
            headBlockTablePMSelectionListener);
        
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Declining keeps the dialog open unchanged. Accepting empties both selection maps before
     * closing, so the caller sees an empty headRecKeyToLineRecKeysMap and treats the exit as no
     * copy.
     */
    private void doExitCopy() {
        
        final int decision = JOptionPane.showConfirmDialog(
            this,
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
     * Switching mode drops every pick, because head picks and line picks are recorded differently
     * in the maps. Requesting the current mode returns at once.
     */
    private void doToggleLineSelection(
        final boolean lineSelectionMode) {
        
        try {
            
            // True exactly when the requested mode equals the current one, for example a click on
            // the toggle that is already selected.
            if (this.lineSelectionMode && lineSelectionMode ||
                !this.lineSelectionMode && !lineSelectionMode) {
                
                return;
            }
            
            // Selections are cleared while the old mode is still in force. The maps are then
            // emptied explicitly, whatever the listeners did in response.
            headBlockFullPM.getBlockTablePM().
                getListSelectionModel().clearSelection();
            lineBlockFullPM.getBlockTablePM().
                getListSelectionModel().clearSelection();
            
            headRecKeyToLineRecKeysMap.clear();
            headRecKeyToCopyCountsMap.clear();
            
            this.lineSelectionMode = lineSelectionMode;
            
            // The table that drives picking gets multi-selection and the other table loses it.
            // Each toggle action flips the state, so it is fired only when the state differs from
            // the one wanted.
            if (this.lineSelectionMode) {
                headBlockFullView.setMultiSelectionVisible(false);
                if (headBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    headBlockFullPM.getBlockTablePM().
                        getToggleMultiSelectionAction().actionPerformed(null);
                }
                lineBlockFullView.setMultiSelectionVisible(true);
                if (!lineBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    lineBlockFullPM.getBlockTablePM().
                        getToggleMultiSelectionAction().actionPerformed(null);
                }
            }
            else {
                headBlockFullView.setMultiSelectionVisible(true);
                if (!headBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    headBlockFullPM.getBlockTablePM().
                        getToggleMultiSelectionAction().actionPerformed(null);
                }
                lineBlockFullView.setMultiSelectionVisible(false);
                if (lineBlockFullPM.getBlockTablePM().isMultiSelectionMode()) {
                    lineBlockFullPM.getBlockTablePM().
                        getToggleMultiSelectionAction().actionPerformed(null);
                }
            }
        }
        finally {
            
            // Runs even after the early return or an exception, so the two toggle buttons always
            // show the mode actually in force.
            headSelectionToggleButton.setSelected(!this.lineSelectionMode);
            lineSelectionToggleButton.setSelected(this.lineSelectionMode);
        }
    }
    
    /**
     * Reads the copyCounts property as its own typed value and casts it to Number. A missing
     * property, failed read or non-Number value is logged and gives null, which doConfirmCopy
     * never treats as an earlier copy.
     */
    private Number getCopyCounts(final Object rowObject) {
        
        try {
            
            return (Number) PropertyUtils.getProperty(
                rowObject, PROPERTY_COPY_COUNTS);
        }
        catch (Throwable t) {
            
            LOG.error("error getting copy counts", t);
            
            return null;
        }
    }
    
    /**
     * Selection callbacks that keep headRecKeyToLineRecKeysMap in step with the table that is
     * active in the current mode. A bean must be exactly the head or line template class, not a
     * subclass. Every post-update returns false, and exceptions such as a null recKey reaching new
     * BigDecimal are logged and swallowed.
     */
    private class CopyViewSelectionControl implements SelectionControl {
        
        @Override
        public boolean isSelectAllowed(
            Object bean, ValueContext[] valueContexts) {
            
            return true;
        }
        
        @Override
        public boolean isDeselectAllowed(
            Object bean, ValueContext[] valueContexts) {
            
            return true;
        }
        
        @Override
        public synchronized boolean postUpdateSelectedBean(
            Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
            
            try {

                // Head mode: picking a head replaces its entry with an empty line set and records
                // its copy count, so the head stands for the whole document.
                if (!lineSelectionMode &&
                    null != selectedBeanToPostUpdate &&
                    selectedBeanToPostUpdate.getClass() ==
                    headBlock.getTemplateClass()) {
                    
                    final BigDecimal headRecKey = new BigDecimal(
                        BeanUtils.getProperty(selectedBeanToPostUpdate,
                        PROPERTY_REC_KEY));
                    
                    headRecKeyToLineRecKeysMap.put(
                        headRecKey, new HashSet<>());
                    
                    final Number copyCount =
                        getCopyCounts(selectedBeanToPostUpdate);
                    headRecKeyToCopyCountsMap.put(
                        headRecKey, copyCount);
                    
                }
                else if (lineSelectionMode &&
                    null != selectedBeanToPostUpdate &&
                    selectedBeanToPostUpdate.getClass() ==
                    lineBlock.getTemplateClass()) {
                    
                    final BigDecimal headRecKey = new BigDecimal(
                        BeanUtils.getProperty(selectedBeanToPostUpdate,
                        PROPERTY_MAIN_REC_KEY));
                    final BigDecimal lineRecKey = new BigDecimal(
                        BeanUtils.getProperty(selectedBeanToPostUpdate,
                        PROPERTY_REC_KEY));
                    
                    if (headRecKeyToLineRecKeysMap.containsKey(headRecKey)) {
                        
                        final Set<BigDecimal> lineRecKeys =
                            headRecKeyToLineRecKeysMap.get(headRecKey);
                        
                        lineRecKeys.add(lineRecKey);
                    }
                    else {
                        
                        final Set<BigDecimal> lineRecKeys =
                            new HashSet<>();
                        lineRecKeys.add(lineRecKey);
                        headRecKeyToLineRecKeysMap.put(
                            headRecKey, lineRecKeys);
                    }
                }
                
                return false;
            }
            catch (Throwable t) {
                
                LOG.error("error post updating selected bean", t);
            }
            
            return false;
        }
        
        @Override
        public synchronized boolean postUpdateDeselectedBean(
            Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
            
            try {

                // Head mode drops the whole head entry. Its copy count stays in the count map,
                // where doConfirmCopy ignores it once the head is no longer picked.
                if (!lineSelectionMode &&
                    null != deselectedBeanToPostUpdate &&
                    deselectedBeanToPostUpdate.getClass() ==
                    headBlock.getTemplateClass()) {
                    
                    final BigDecimal recKey = new BigDecimal(
                        BeanUtils.getProperty(deselectedBeanToPostUpdate,
                        PROPERTY_REC_KEY));
                    
                    headRecKeyToLineRecKeysMap.remove(recKey);
                }
                else if (lineSelectionMode &&
                    null != deselectedBeanToPostUpdate &&
                    deselectedBeanToPostUpdate.getClass() ==
                    lineBlock.getTemplateClass()) {
                    
                    final BigDecimal headRecKey = new BigDecimal(
                        BeanUtils.getProperty(deselectedBeanToPostUpdate,
                        PROPERTY_MAIN_REC_KEY));
                    final BigDecimal lineRecKey = new BigDecimal(
                        BeanUtils.getProperty(deselectedBeanToPostUpdate,
                        PROPERTY_REC_KEY));
                    
                    if (headRecKeyToLineRecKeysMap.containsKey(headRecKey)) {
                        
                        final Set<BigDecimal> lineRecKeys =
                            headRecKeyToLineRecKeysMap.get(headRecKey);
                        
                        lineRecKeys.remove(lineRecKey);
                        if (lineRecKeys.isEmpty()) {
                            headRecKeyToLineRecKeysMap.remove(headRecKey);
                        }
                    }
                }
                
                return false;
            }
            catch (Throwable t) {
                
                LOG.error("error post updating deselected bean", t);
            }
            
            return false;
        }
        
        @Override
        public synchronized boolean recoverSelectionAndUpdateBean(
            final Object bean, final ValueContext[] valueContexts) {
            
            try {
                
                // Only non-null beans that are not of the head template class are handled, and
                // only in line mode. Every other case leaves the maps untouched.
                if (!lineSelectionMode ||
                    null == bean ||
                    bean.getClass() == headBlock.getTemplateClass()) {
                    
                    // shall not be applied
                    return false;
                }
                
                final BigDecimal headRecKey = new BigDecimal(
                    BeanUtils.getProperty(bean, PROPERTY_MAIN_REC_KEY));
                final BigDecimal lineRecKey = new BigDecimal(
                    BeanUtils.getProperty(bean, PROPERTY_REC_KEY));

                if (headRecKeyToLineRecKeysMap.containsKey(headRecKey)) {

                    final Set<BigDecimal> lineRecKeys =
                        headRecKeyToLineRecKeysMap.get(headRecKey);

                    lineRecKeys.add(lineRecKey);
                }
                else if (checkAllLineSelectionMode) {

                    final Set<BigDecimal> lineRecKeys =
                        new HashSet<>();
                    lineRecKeys.add(lineRecKey);
                    headRecKeyToLineRecKeysMap.put(headRecKey, lineRecKeys);
                }
                
                // Here lineSelectionMode is always true, so this returns
                // checkAllLineSelectionMode.
                return (!lineSelectionMode || checkAllLineSelectionMode);
            }
            catch (Throwable t) {
                
                LOG.error("error recovering selection", t);
            }
            
            return false;
        }
        
        @Override
        public void reset(ValueContext[] valueContexts) {
            // Not applicable
        }
        
        @Override
        public void cleanup() {
            // Not applicable
        }
    }

    private static final Log LOG = LogFactory.getLog(CopyView.class);
    
    /**
     * Row count used to size the criteria view, both at construction and on each genericSearch
     * change.
     */
    private static final int CRITERIA_VIEW_ROW_COUNT = 4;
    /**
     * Row count used for the head table's preferred height in the inner cascading view.
     */
    private static final int TABLE_VIEW_ROW_COUNT = 13;
    
    /**
     * Joins the bundle's search label and the head view description in the main cascading view
     * title.
     */
    private static final String SPACE = " - ";
    
    /**
     * Property on line beans holding their head's recKey. All selection keys are parsed from these
     * strings as BigDecimal.
     */
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_COPY_COUNTS = "copyCounts";
    
    private final ResourceBundle bundle = BundleGetter.getBundle();
    
    /**
     * May be null. When present, it overrides the loaded block config at construction and receives
     * selfMaintainedConfig back on cleanup.
     */
    private final Properties clientConfig;
    /**
     * Built from the head block config, then the line block config, then clientConfig, with later
     * puts winning. A key present in both a block config and clientConfig takes the clientConfig
     * value. All three presentation models share this object.
     */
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
     * Picked head record key to picked line record keys. In head mode every set is empty. The
     * getter returns this live map.
     */
    private final Map<BigDecimal, Set<BigDecimal>> headRecKeyToLineRecKeysMap =
        new HashMap<>();
    /**
     * Copy count seen for each head that was picked or, in line mode, selected in the head table.
     * It can keep heads no longer picked and can hold null values.
     */
    private final Map<BigDecimal, Number> headRecKeyToCopyCountsMap =
        new HashMap<>();
    /**
     * Filled only by doConfirmCopy with the head bean for each picked head that was present in the
     * head block.
     */
    private final Map<BigDecimal, Object> docRecKeyToBeanMap =
        new HashMap<>();
    
    private final Date copyDate = new Date();
    
    /**
     * Makes the head and line toggle buttons mutually exclusive.
     */
    private final ButtonGroup buttonGroup = new ButtonGroup();
    private final JToggleButton lineSelectionToggleButton;
    private final JToggleButton headSelectionToggleButton;
    
    private final ListSelectionListener headBlockTablePMSelectionListener;
    private final boolean checkAllLineSelectionMode;
    
    /**
     * Starts in line mode. The constructor switches to head mode last when
     * isHeadSelectionByDefault is set.
     */
    private boolean lineSelectionMode = true;
    
    /**
     * Created by initComponents only to reserve the layout slot. postInit replaces it with
     * mainCascadingView.
     */
    private JLabel mainCascadingViewPlaceHolder;
    
    private CopyView(
        Properties clientConfig,
        Block headBlock,
        Block lineBlock,
        Set<CriteriaItem> preloadedCriteriaItems,
        CriteriaReformer criteriaReformer,
        CopyViewDateAdviser copyViewDateAdviser,
        boolean isHeadSelectionByDefault,
        boolean checkAllLineSelectionMode) {
        
        super();
        
        this.clientConfig = clientConfig;
        this.headBlock = headBlock;
        this.lineBlock = lineBlock;
        this.copyViewDateAdviser = copyViewDateAdviser;
        this.checkAllLineSelectionMode = checkAllLineSelectionMode;
        
        // The line block is attached as a sub-block of the head block before any presentation
        // model is built over them.
        this.headBlock.addSubBlock(this.lineBlock);
        
        this.selfMaintainedConfig = new Properties();
        this.selfMaintainedConfig.putAll(
            ConfigUtility.loadBlockConfig(this.headBlock));
        this.selfMaintainedConfig.putAll(
            ConfigUtility.loadBlockConfig(this.lineBlock));
        
        if (null != this.clientConfig) {
            
            this.selfMaintainedConfig.putAll(this.clientConfig);
        }
        
        this.filterCriteriaPM = new CriteriaPM(
            this.headBlock.getCriteria(), this.selfMaintainedConfig);
        this.filterCriteriaPM.addPropertyChangeListener(this);
        
        this.headBlockFullPM = new BlockFullPM(
            this.headBlock, this.selfMaintainedConfig, false);
        // Both tables are built over a shared config with standard modification turned off.
        this.headBlockFullPM.setStandardModificationEnabled(false);
        
        this.lineBlockFullPM = new BlockFullPM(
            this.lineBlock, this.selfMaintainedConfig, false);
        this.lineBlockFullPM.setStandardModificationEnabled(false);
        
        this.headBlockFullPM.activateSub(0);
        
        this.filterCriteriaPM.setView(this);
        this.headBlockFullPM.setView(this);
        this.lineBlockFullPM.setView(this);
        
        this.headBlockFullView = new BlockFullView(this.headBlockFullPM);
        
        // Nesting: the main view shows the criteria view with the inner view cascaded under it.
        // The inner view shows the head table with the line table cascaded under it.
        final CascadingView leftInnerCascadingView = new CascadingView(
            this.headBlockFullView,
            this.headBlockFullView.getDescription(),
            this.headBlockFullView.getPreferredHeight(TABLE_VIEW_ROW_COUNT),
            false);
        
        this.lineBlockFullView = new BlockFullView(this.lineBlockFullPM);
        leftInnerCascadingView.addCascadedView(
            this.lineBlockFullView, this.lineBlockFullView.getDescription());
        
        this.filterCriteriaView = new CriteriaView(this.filterCriteriaPM);
        this.mainCascadingView = new CascadingView(
            this.filterCriteriaView,
            this.bundle.getString("STRING_SEARCH") + SPACE +
            this.headBlockFullView.getDescription(),
            this.filterCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT),
            true);
        
        this.mainCascadingView.addCascadedView(
            leftInnerCascadingView, this.headBlockFullView.getDescription());
        
        // Fixes the criteria panel to the non-generic style and hides the control for switching
        // it.
        this.filterCriteriaPM.requestGenericSearch(false);
        this.filterCriteriaView.setSwitchingSearchStyleVisible(false);
        
        // The view starts in line mode, so the line table gets multi-selection from the start.
        this.lineBlockFullView.setMultiSelectionVisible(true);
        this.lineBlockFullPM.getBlockTablePM().
            getToggleMultiSelectionAction().actionPerformed(null);
        
        // Preloaded criteria are applied only when there is at least one item. Null or empty
        // leaves the criteria panel as built.
        if (null != preloadedCriteriaItems && !preloadedCriteriaItems.isEmpty()) {
            
            this.filterCriteriaPM.requestPreloadCriteriaItems(preloadedCriteriaItems);
        }
        
        if (null != criteriaReformer) {
            
            this.filterCriteriaPM.installCriteriaReformer(criteriaReformer);
        }
        
        // Every action is created before postInit, which puts them into the toolbar, criteria view
        // and Escape binding.
        searchAction = new AbstractAction(
            bundle.getString("ACTION_SEARCH"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png"))) {
            
            public void actionPerformed(ActionEvent e) {
                doSearch();
            }
        };
        
        this.confirmCopyAction = new AbstractAction(
            bundle.getString("ACTION_CONFIRM_COPY"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/transfer16_3.png"))) {

            public void actionPerformed(final ActionEvent event) {
                CopyView.this.doConfirmCopy();
            }
        };
        this.exitCopyAction = new AbstractAction(
            bundle.getString("ACTION_EXIT_COPY"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/exit16.png"))) {

            public void actionPerformed(final ActionEvent event) {
                CopyView.this.doExitCopy();
            }
        };
        
        this.toggleLineSelectionAction = new AbstractAction(
            bundle.getString("ACTION_TOGGLE_LINE_SELECTION"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/line16.png"))) {
            
            public void actionPerformed(final ActionEvent event) {
                doToggleLineSelection(true);
            }
        };
        this.toggleHeadSelectionAction = new AbstractAction(
            bundle.getString("ACTION_TOGGLE_HEAD_SELECTION"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/head16.png"))) {
            
            public void actionPerformed(final ActionEvent event) {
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
        
        // In line mode, once the head selection settles, the line picks of the previous head are
        // dropped and the newly selected head's copy count is recorded. The count map itself is
        // not cleared. Nothing happens in head mode or while the selection is still adjusting.
        // Read errors are logged.
        headBlockTablePMSelectionListener = new ListSelectionListener() {
            
            public void valueChanged(final ListSelectionEvent event) {

                if (!lineSelectionMode || event.getValueIsAdjusting()) {
                    
                    return;
                }
                
                headRecKeyToLineRecKeysMap.clear();
                
                try {

                    final int headBlockSelectionIndex =
                        headBlockFullPM.getBlockTablePM().
                        getListSelectionModel().
                        getMinSelectionIndex();
                    final Object bean =
                        headBlockFullPM.getBlockTablePM().getBlockTableModel().
                        getValueAt(headBlockSelectionIndex, -1);
                    if (null != bean) {

                        final BigDecimal recKey = new BigDecimal(
                            BeanUtils.getProperty(bean, PROPERTY_REC_KEY));
                        final Number copyCount = getCopyCounts(bean);
                        headRecKeyToCopyCountsMap.put(recKey, copyCount);
                    }
                }
                catch (Throwable t) {
                    
                    LOG.error("error getting copy counts", t);
                }
            }
        };
        
        initComponents();
        
        postInit();
        
        // Done last because doToggleLineSelection works on the toggle buttons and table views
        // built above.
        if (isHeadSelectionByDefault) {
            doToggleLineSelection(false);
        }
    }
    
    /**
     * Returns the live map, which reflects the picks at the moment the dialog closed.
     */
    public Map<BigDecimal, Set<BigDecimal>> getHeadRecKeyToLineRecKeysMap() {
        
        return headRecKeyToLineRecKeysMap;
    }
    
    /**
     * The chosen head rows by record key, filled when the copy is confirmed.
     */
    public Map<BigDecimal, Object> getDocRecKeyToBeanMap() {
        
        return docRecKeyToBeanMap;
    }
    
    public Map<BigDecimal, Number> getHeadRecKeyToCopyCountsMap() {
        
        return headRecKeyToCopyCountsMap;
    }
    
    /**
     * Returns the same Date instance every time. doConfirmCopy updates it in place.
     */
    public Date getCopyDate() {
        
        return copyDate;
    }
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // The placeholder starts at 850 by 650 and can grow without limit in both directions.
        // mainCascadingView takes over its slot in postInit.
        mainCascadingViewPlaceHolder = new javax.swing.JLabel();

        mainCascadingViewPlaceHolder.setText("[MAIN CASCADING VIEW PLACE HOLDER]");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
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
