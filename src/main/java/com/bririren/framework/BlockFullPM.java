/*
 * Presentation model that wraps one Block and coordinates a table model with optional form,
 * aggregation, chart and matrix models, created according to the constructor flag and the block's
 * capabilities. It exposes Swing actions for switching visual style, a busy indicator, and
 * duplicate/insert/remove actions that forward to whichever of the table or form model is current.
 * Block listener callbacks set a shared enablement flag, which gates the style actions and the
 * forwarding actions. Enabled-state changes on the underlying table and form actions re-evaluate
 * the forwarding actions. Switching between table and form is refused while the block is modified;
 * otherwise the current record and active sub-block are carried across, and registered listeners
 * are told of visual-style, multi-selection and find-visibility changes.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class BlockFullPM extends BlockAdapter implements ValueContext, PropertyChangeListener{
    
    @Override
    public String getConextName() {
        // The context name is the fully qualified name of the block's effective template class.
        return block.getEffectiveTemplateClass().getName();
    }
    
    @Override
    public Object getContextValue(String valueId) {        
        // Lookups go to whichever of the table or form model is shown; chart and matrix styles
        // answer null, as does form style when no form model was created.
        if (VISUAL_STYLE_TABLE == visualStyle) {
            return blockTablePM.getContextValue(valueId);
        } else if (VISUAL_STYLE_FORM == visualStyle && blockFormPM != null) {
            return blockFormPM.getContextValue(valueId);
        } else {
            return null;
        }
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Only the duplicate, insert and remove actions of the table and form models are
        // registered here by postInit, so an "enabled" change on any of them re-derives the
        // forwarding actions to mirror the current style's action.
        if ("enabled".equals(evt.getPropertyName())) {
            divertEnablements();
        }
    }
    
    @Override
    public void blockInitiated(Block source) {   
        // A starting load marks the model as working: style actions and forwarding actions are
        // disabled and the indicator shows the working icon and text.
        resetEnablements(false);
    }
    
    @Override
    public void blockDataExhausted(Block source) {   
        // Data loading finished, so the model returns to idle and actions are re-enabled subject
        // to the modified state.
        resetEnablements(true);        
    }
    
    @Override
    public void blockDataTruncated(Block source) {
        // Truncated data is treated exactly like fully loaded data.
        blockDataExhausted(source);
    }
    
    @Override
    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
        // The working/idle flag is kept as is; rerunning resetEnablements is what disables the
        // style switches once the block reports itself modified, and re-enables them after commit
        // or revert.
        resetEnablements(enablement);
    }
    
    @Override
    public void blockCleared(Block source) {
        resetEnablements(true);
    }
        
    /**
     * Child models are cleaned before the block itself; the table model always exists, the others
     * are null-checked because they are optional.
     */
    public void cleanup() {
        blockTablePM.cleanup();
        if (blockFormPM != null) blockFormPM.cleanup();
        if (blockAggregationPM != null) blockAggregationPM.cleanup();
        if (blockChartPM != null) blockChartPM.cleanup();
        if (blockMatrixPM != null) blockMatrixPM.cleanup();
        block.cleanup();        
    }
    
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
    
    public String getDescription() {
        return blockTablePM.getDescription();
    }
           
    public Block getBlock() {
        return block;
    }

    public Class getEffectiveTemplateClass() {
        return block.getEffectiveTemplateClass();
    }
    
    public void persistCurrentConfig() {
        blockTablePM.persistCurrentConfig();
    }
    
    public void reConfig() {
        blockTablePM.reConfig();
        if (blockFormPM != null) blockFormPM.reConfig();
    }
    
    public void activateSub(int index) {
        if (VISUAL_STYLE_TABLE == visualStyle) {
            blockTablePM.activateSub(index);
        } else if (VISUAL_STYLE_FORM == visualStyle && blockFormPM != null) {
            blockFormPM.activateSub(index);
        }
    }
    
    public void requestVisualStyle(int visualStyle) {
        if (VISUAL_STYLE_TABLE == visualStyle && blockTablePM != null) {
            doTableStyle();
        } else if (VISUAL_STYLE_FORM == visualStyle && blockFormPM != null) {
            doFormStyle();
        } else if (VISUAL_STYLE_CHART == visualStyle && blockChartPM != null) {
            doChartStyle();
        }
    }
     
    public void setStandardModificationEnabled(boolean enabled) {
        blockTablePM.setStandardModificationEnabled(enabled);
        if (blockFormPM != null) blockFormPM.setStandardModificationEnabled(enabled);
    }  
    
    /**
     * Working is simply the inverse of the enablement flag that the block callbacks maintain.
     */
    public boolean isWorking() {
        return !enablement;
    }
    
    public void replaceRow(int rowIndex, Object newRowObject, boolean byPassRecordControl) {
        if (VISUAL_STYLE_TABLE == visualStyle && blockTablePM != null) {
            blockTablePM.replaceRow(rowIndex, newRowObject, byPassRecordControl);
        } else if (VISUAL_STYLE_FORM == visualStyle && blockFormPM != null) {
            blockFormPM.replaceRow(rowIndex, newRowObject, byPassRecordControl);
        }
    }
    
    public void setDuplicateActionAvailable(boolean duplicateActionAvailable) {
        blockTablePM.setDuplicateActionAvailable(duplicateActionAvailable);
        if (blockFormPM != null) blockFormPM.setDuplicateActionAvailable(duplicateActionAvailable);
    }
        
    public void setInsertActionAvailable(boolean insertActionAvailable) {
        blockTablePM.setInsertActionAvailable(insertActionAvailable);
        if (blockFormPM != null) blockFormPM.setInsertActionAvailable(insertActionAvailable);
    }
        
    public void setRemoveActionAvailable(boolean removeActionAvailable) {
        blockTablePM.setRemoveActionAvailable(removeActionAvailable);
        if (blockFormPM != null) blockFormPM.setRemoveActionAvailable(removeActionAvailable);
    }
    
    public void setLockActionAvailable(boolean lockActionAvailable) {
        blockTablePM.setLockActionAvailable(lockActionAvailable);
        if (blockFormPM != null) blockFormPM.setLockActionAvailable(lockActionAvailable);
    }
        
    public void setCommitActionAvailable(boolean commitActionAvailable) {
        blockTablePM.setCommitActionAvailable(commitActionAvailable);
        if (blockFormPM != null) blockFormPM.setCommitActionAvailable(commitActionAvailable);
    }
        
    public void setRevertActionAvailable(boolean revertActionAvailable) {
        blockTablePM.setRevertActionAvailable(revertActionAvailable);
        if (blockFormPM != null) blockFormPM.setRevertActionAvailable(revertActionAvailable);
    }
        
    public void updateAndPersistPreferredDividerLocation(int preferredDividerLocation) {
        // Negative locations are ignored, and an unchanged value skips the write; e.g. with 200
        // stored, passing 200 does nothing, while 250 updates the properties and persists the user
        // config for this block.
        if (preferredDividerLocation >= 0 && preferredDividerLocation != PropertyUtility.getDividerLocation(blockConfig, block.getEffectiveName())) {
            PropertyUtility.updateDividerLocation(blockConfig, block.getEffectiveName(), preferredDividerLocation);
            ConfigUtility.updateUserConfig(block, blockConfig);
        }
    }
    
    public int getPreferredDividerLocation() {
        return PropertyUtility.getDividerLocation(blockConfig, block.getEffectiveName());
    }
    
    public boolean isDocumentMode() {
        return block.isDocumentMode();
    }
    
    public void expandAggregations() {
        if (blockAggregationPM != null) blockAggregationPM.expandAggregation();
    }
        
    /**
     * Runs at the end of the constructor, after every action field is assigned, because
     * resetEnablements and putActionValues touch all of them.
     */
    private void postInit() {        
        // Registers this model as value context for the block and every nested sub-block, so
        // lookups anywhere in the tree resolve through getContextValue.
        addValueContextRecursively(block, this);
        block.addBlockListener(this);
        // Listening to the underlying actions lets divertEnablements react when the table or form
        // model enables or disables them on its own.
        blockTablePM.getDuplicateAction().addPropertyChangeListener(this);
        blockTablePM.getInsertAction().addPropertyChangeListener(this);
        blockTablePM.getRemoveAction().addPropertyChangeListener(this);
        if (blockFormPM != null) {
            blockFormPM.getDuplicateAction().addPropertyChangeListener(this);
            blockFormPM.getInsertAction().addPropertyChangeListener(this);
            blockFormPM.getRemoveAction().addPropertyChangeListener(this);
        }
        // Tooltips default to the action name; the indicator has no name, so its descriptions are
        // overwritten by resetEnablements just below.
        putActionValues(tableStyleAction);
        putActionValues(formStyleAction);
        putActionValues(chartStyleAction);
        putActionValues(matrixStyleAction);
        putActionValues(indicatorAction);
        // A freshly built model starts idle.
        resetEnablements(true);
    }        
    
    private void putActionValues(Action action) {
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }
    
    /**
     * Stores the flag that divertEnablements and isWorking read, then derives every action state
     * from it.
     */
    private void resetEnablements(boolean enablement) {
        this.enablement = enablement;
        // Style switches need an idle, unmodified block; form, chart and matrix additionally need
        // their optional model, while the table model always exists.
        tableStyleAction.setEnabled(this.enablement && !block.isModified());
        formStyleAction.setEnabled(this.enablement && !block.isModified() && blockFormPM != null);
        chartStyleAction.setEnabled(this.enablement && !block.isModified() && blockChartPM != null);
        matrixStyleAction.setEnabled(this.enablement && !block.isModified() && blockMatrixPM != null);
        // The indicator only displays state: idle icon and text when enabled, working icon and
        // text otherwise.
        indicatorAction.putValue(Action.SMALL_ICON, this.enablement ? IDLE_ICON : WORKING_ICON);
        indicatorAction.putValue(Action.SHORT_DESCRIPTION, this.enablement ? bundle.getString("ACTION_INDICATE_IDLE") : bundle.getString("ACTION_INDICATE_WORKING"));
        indicatorAction.putValue(Action.LONG_DESCRIPTION, indicatorAction.getValue(Action.SHORT_DESCRIPTION));
        divertEnablements();
    }
    
    private void divertEnablements() {
        // Each forwarding action is enabled only when idle and the matching action of the current
        // style is enabled; in chart or matrix style, or form style without a form model, all
        // three end up disabled.
        divertDuplicateAction.setEnabled(enablement && (
                VISUAL_STYLE_TABLE == visualStyle && blockTablePM.getDuplicateAction().isEnabled() ||
                VISUAL_STYLE_FORM == visualStyle && blockFormPM != null && blockFormPM.getDuplicateAction().isEnabled()
        ));
        divertInsertAction.setEnabled(enablement && (
                VISUAL_STYLE_TABLE == visualStyle && blockTablePM.getInsertAction().isEnabled() ||
                VISUAL_STYLE_FORM == visualStyle && blockFormPM != null && blockFormPM.getInsertAction().isEnabled()
        ));
        divertRemoveAction.setEnabled(enablement && (
                VISUAL_STYLE_TABLE == visualStyle && blockTablePM.getRemoveAction().isEnabled() ||
                VISUAL_STYLE_FORM == visualStyle && blockFormPM != null && blockFormPM.getRemoveAction().isEnabled()
        ));
    }
    
    /**
     * Depth-first walk: the context is added to a block before descending into its sub-blocks.
     */
    private void addValueContextRecursively(Block block, ValueContext valueContext) {
        block.addValueContext(valueContext);
        Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock : subBlocks) {
            addValueContextRecursively(subBlock, valueContext);
        }        
        Arrays.fill(subBlocks, null);
    }
    
    private void doTableStyle() {
        // Only leaving form style needs a check; switching from chart or matrix goes straight to
        // table style.
        if (VISUAL_STYLE_FORM == visualStyle) {
            if (block.isModified()) {
                // Unsaved changes block the switch: the dialog is parented on the view, titled
                // with the action name, and the style stays as it was.
                JOptionPane.showMessageDialog(view, bundle.getString("MESSAGE_COMMIT_OR_REVERT_CHANGES_FIRST"), (String)tableStyleAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else {
                // Data is realized in the table model first so the record index taken from the
                // form can be linked into it.
                blockTablePM.realizeData();
                if (blockFormPM != null) {
                    int recordIndex = blockFormPM.getLinkedIndex();
                    int activatingSubBlockIndex = blockFormPM.getActivatedSubBlockIndex();
                    blockTablePM.link(recordIndex, activatingSubBlockIndex);
                }
            }
        }
        setVisualStyle(VISUAL_STYLE_TABLE);
    }
    
    private void doFormStyle() {
        // Mirror of doTableStyle: only leaving table style requires the block to be unmodified.
        if (VISUAL_STYLE_TABLE == visualStyle) {
            if (block.isModified()) {
                JOptionPane.showMessageDialog(view, bundle.getString("MESSAGE_COMMIT_OR_REVERT_CHANGES_FIRST"), (String)formStyleAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else {
                if (blockFormPM != null) {
                    // The table's lowest selected row becomes the form's record; with no selection
                    // ListSelectionModel reports -1, which is passed through to link unchanged.
                    int recordIndex = blockTablePM.getListSelectionModel().getMinSelectionIndex();
                    int activatingSubBlockIndex = blockTablePM.getActivatedSubBlockIndex();
                    blockFormPM .link(recordIndex, activatingSubBlockIndex, true);
                }
            }
        }
        setVisualStyle(VISUAL_STYLE_FORM);
    }
    
    private void doChartStyle() {
        setVisualStyle(VISUAL_STYLE_CHART);
    }
    
    /**
     * Reached only through matrixStyleAction, since requestVisualStyle has no matrix branch.
     */
    private void doMatrixStyle() {
        setVisualStyle(VISUAL_STYLE_MATRIX);
    }
    
    /**
     * Forwards the original event to the current style's duplicate action; chart and matrix styles
     * ignore it.
     */
    private void doDivertDuplicate(ActionEvent e) {
        if (VISUAL_STYLE_TABLE == visualStyle) {
            blockTablePM.getDuplicateAction().actionPerformed(e);
        } else if (VISUAL_STYLE_FORM == visualStyle && blockFormPM != null) {
            blockFormPM.getDuplicateAction().actionPerformed(e);
        }
    }
    
    /**
     * Same forwarding rule as doDivertDuplicate, for insert.
     */
    private void doDivertInsert(ActionEvent e) {
        if (VISUAL_STYLE_TABLE == visualStyle) {
            blockTablePM.getInsertAction().actionPerformed(e);
        } else if (VISUAL_STYLE_FORM == visualStyle && blockFormPM != null) {
            blockFormPM.getInsertAction().actionPerformed(e);
        }
    }
    
    /**
     * Same forwarding rule as doDivertDuplicate, for remove.
     */
    private void doDivertRemove(ActionEvent e) {
        if (VISUAL_STYLE_TABLE == visualStyle) {
            blockTablePM.getRemoveAction().actionPerformed(e);
        } else if (VISUAL_STYLE_FORM == visualStyle && blockFormPM != null) {
            blockFormPM.getRemoveAction().actionPerformed(e);
        }
    }
           
    private void setVisualStyle(int visualStyle) {
        int oldVisualStyle = this.visualStyle;
        this.visualStyle = visualStyle;
        // PropertyChangeSupport fires nothing when old and new style are equal, so requesting the
        // current style notifies no one.
        propertyChangeSupport.firePropertyChange(PROP_VISUALSTYLE, oldVisualStyle, visualStyle);
        // Forwarding actions depend on which model is current, so they must be re-derived after
        // every style change.
        divertEnablements();
    }
    
    private static final Log LOG = LogFactory.getLog(BlockFullPM.class);
    
    /**
     * Shared by every instance; the indicator swaps between these two in resetEnablements.
     */
    private static final Icon IDLE_ICON = new ImageIcon(BlockFullPM.class.getResource("/com/bririren/framework/resource/blue16.png"));
    private static final Icon WORKING_ICON = new ImageIcon(BlockFullPM.class.getResource("/com/bririren/framework/resource/red16_4.png"));        
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final Block block;
    private final Properties blockConfig;
    private final BlockTablePM blockTablePM;
    private final BlockFormPM blockFormPM;
    private final BlockAggregationPM blockAggregationPM;
    private final BlockChartPM blockChartPM;
    private final BlockMatrixPM blockMatrixPM;
    private final Action tableStyleAction;
    private final Action formStyleAction;
    private final Action chartStyleAction;
    private final Action matrixStyleAction;
    private final Action indicatorAction;
    private final Action divertDuplicateAction;
    private final Action divertInsertAction;
    private final Action divertRemoveAction;
    private boolean multiSelectionVisible = false;
    private boolean findVisible = true;
    /**
     * Table is the style shown until a switch succeeds.
     */
    private int visualStyle = VISUAL_STYLE_TABLE;
    /**
     * False only until postInit runs, then driven by the block listener callbacks.
     */
    private boolean enablement = false;    
    /**
     * Parent for the commit-or-revert dialog; null until setView is called.
     */
    private View view = null;
    
    public BlockFullPM(Block block) {
        this(block, null, false);
    }
    
    /**
     * When config is null the block's stored config is loaded into blockConfig, but the sub-models
     * receive the config argument as passed.
     */
    public BlockFullPM(Block block, Properties config, boolean createFormPM) {
        this.block = block;
        if (config == null) {
            blockConfig = ConfigUtility.loadBlockConfig(this.block);
        } else {
            blockConfig = config;
        }
        this.blockTablePM = new BlockTablePM(this.block, config);
        this.blockFormPM = createFormPM ? new BlockFormPM(this.block, config) : null;
        // Aggregation and chart models exist only when the block has a calculator or chart; the
        // matrix model only when the block has a matrix adapter.
        this.blockAggregationPM = this.block.hasCalculator() ? new BlockAggregationPM(this.block, config) : null;
        this.blockChartPM = this.block.hasChart() ? new BlockChartPM(this.block, config) : null;
        this.blockMatrixPM = (null == this.block.getMatrixAdapter()) ? null : new BlockMatrixPM(block);
        tableStyleAction = new AbstractAction(
                bundle.getString("ACTION_TABLE_STYLE"), 
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/table16_3.png"))
        ) {
            public void actionPerformed(ActionEvent e) {
                doTableStyle();
            }
        };
        formStyleAction = new AbstractAction(
                bundle.getString("ACTION_FORM_STYLE"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/form16_2.png"))
        ) {
            public void actionPerformed(ActionEvent e) {
                doFormStyle();
            }
        };
        chartStyleAction = new AbstractAction(
                bundle.getString("ACTION_CHART_STYLE"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/barchart16.png"))
        ) {
            public void actionPerformed(ActionEvent e) {
                doChartStyle();
            }
        };
        matrixStyleAction = new AbstractAction(
                bundle.getString("ACTION_MATRIX_STYLE"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/2d16.png"))
        ) {
            public void actionPerformed(ActionEvent e) {
                doMatrixStyle();
            }
        };
        // Nameless action with an empty body, used purely to display the idle or working state.
        indicatorAction = new AbstractAction(null, IDLE_ICON) {
            public void actionPerformed(ActionEvent e) {                
            }
        };
        // The forwarding actions borrow their name and icon from the table model's actions, so
        // they look the same whichever style is current.
        divertDuplicateAction = new AbstractAction((String)blockTablePM.getDuplicateAction().getValue(Action.NAME), (Icon)blockTablePM.getDuplicateAction().getValue(Action.SMALL_ICON)) {
            public void actionPerformed(ActionEvent e) {
                doDivertDuplicate(e);
            }
        };
        divertInsertAction = new AbstractAction((String)blockTablePM.getInsertAction().getValue(Action.NAME), (Icon)blockTablePM.getInsertAction().getValue(Action.SMALL_ICON)) {
            public void actionPerformed(ActionEvent e) {
                doDivertInsert(e);
            }
        };
        divertRemoveAction = new AbstractAction((String)blockTablePM.getRemoveAction().getValue(Action.NAME), (Icon)blockTablePM.getRemoveAction().getValue(Action.SMALL_ICON)) {
            public void actionPerformed(ActionEvent e) {
                doDivertRemove(e);
            }
        };
        postInit();
    }
    
    public BlockTablePM getBlockTablePM() {
        return blockTablePM;
    }
    
    public BlockFormPM getBlockFormPM() {
        return blockFormPM;
    }
    
    public BlockAggregationPM getBlockAggregationPM() {
        return blockAggregationPM;
    }
    
    public BlockChartPM getBlockChartPM() {
        return blockChartPM;
    }
    
    public BlockMatrixPM getBlockMatrixPM() {
        return blockMatrixPM;
    }
    
    public Action getTableStyleAction() {
        return tableStyleAction;
    }
    
    public Action getFormStyleAction() {
        return formStyleAction;
    }
    
    public Action getChartStyleAction() {
        return chartStyleAction;
    }
    
    public Action getMatrixStyleAction() {
        return matrixStyleAction;
    }
    
    public Action getIndicatorAction() {
        return indicatorAction;
    }           
    
    public Action getDivertDuplicateAction() {
        return divertDuplicateAction;
    }
    
    public Action getDivertInsertAction() {
        return divertInsertAction;
    }
    
    public Action getDivertRemoveAction() {
        return divertRemoveAction;
    }
    
    /**
     * Listeners receive PROP_MULTISELECTIONVISIBLE only when the value actually changes.
     */
    public void setMultiSelectionVisible(boolean multiSelectionVisible) {
        boolean oldMultiSelectionVisible = this.multiSelectionVisible;
        this.multiSelectionVisible = multiSelectionVisible;
        propertyChangeSupport.firePropertyChange(PROP_MULTISELECTIONVISIBLE, oldMultiSelectionVisible, multiSelectionVisible);
    }
    
    public boolean isMultiSelectionVisible() {
        return multiSelectionVisible;
    }
    
    /**
     * Listeners receive PROP_FINDVISIBLE only when the value actually changes.
     */
    public void setFindVisible(boolean findVisible) {
        boolean oldFindVisible = this.findVisible;
        this.findVisible = findVisible;
        propertyChangeSupport.firePropertyChange(PROP_FINDVISIBLE, oldFindVisible, findVisible);
    }
    
    public boolean isFindVisible() {
        return findVisible;
    }
    
    public int getVisualStyle() {
        return visualStyle;
    }
    
    /**
     * Only the table model is given the view; it is also kept here as the dialog parent for style
     * switches.
     */
    public void setView(View view) {
        this.view = view;
        blockTablePM.setView(view);
    }
    
    public static final String PROP_MULTISELECTIONVISIBLE = "multiSelectionVisible";
    public static final String PROP_FINDVISIBLE = "findVisible";
    public static final String PROP_VISUALSTYLE = "visualStyle";
    
    /**
     * Style codes compared with == against visualStyle and reported as old and new values of
     * PROP_VISUALSTYLE events.
     */
    public static final int VISUAL_STYLE_TABLE = 0;
    public static final int VISUAL_STYLE_FORM = 1;
    public static final int VISUAL_STYLE_CHART = 2;
    public static final int VISUAL_STYLE_MATRIX = 3;
}
