/*
 * Wraps one Block in a set of presentation models and switches the visible style between them. The
 * table model is always built; the form, aggregation and chart models are built only when the
 * constructor's flag or the block's calculator and chart checks ask for them. The constructor
 * finishes with postInit, which registers this object as a value context on the whole block tree
 * and as the block's listener. Block events then flip an idle/working flag that drives the three
 * style actions and the indicator action. A style switch out of table or form refuses while the
 * block is modified, carries the current record and activated sub-block across, and fires a
 * visualStyle property change.
 */
package com.bririren.framework;

import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Listens to its own block, registered in postInit, and answers value lookups for it by delegating
 * to whichever of the table or form models is visible.
 */
class BlockFullPM extends BlockAdapter implements ValueContext {
 
    private static final Log LOG = LogFactory.getLog(BlockFullPM.class);

    /**
     * The indicator action shows the idle icon while enablement is true and the working icon while
     * it is false; both icons are loaded once, when the class initializes.
     */
    private static final javax.swing.Icon IDLE_ICON = new javax.swing.ImageIcon(BlockFullPM.class.getResource("/com/bririren/framework/resource/blue16.png")); // NOI18N
    private static final javax.swing.Icon WORKING_ICON = new javax.swing.ImageIcon(BlockFullPM.class.getResource("/com/bririren/framework/resource/red16_4.png")); // NOI18N

    /**
     * Names of the bound properties fired through propertyChangeSupport to registered listeners.
     */
    public static final String PROP_FINDVISIBLE = "findVisible";
    public static final String PROP_MULTISELECTIONVISIBLE = "multiSelectionVisible";
    public static final String PROP_VISUALSTYLE = "visualStyle";

    /**
     * Style codes kept in visualStyle; requestVisualStyle acts only on these three and ignores any
     * other value.
     */
    public static final int VISUAL_STYLE_TABLE = 0;
    public static final int VISUAL_STYLE_FORM = 1;
    public static final int VISUAL_STYLE_CHART = 2;

    //Resources...
    private final java.util.ResourceBundle bundle = BundleGetter.getBundle();
    
    //PropertyChangeSupport...
    private final java.beans.PropertyChangeSupport propertyChangeSupport = new java.beans.PropertyChangeSupport(this);
    
    //Member Variables...
    private final Block block;
    /**
     * The table model is always non-null; the form, aggregation and chart models may each be null,
     * so every use of them below is null-guarded.
     */
    private final BlockTablePM blockTablePM;
    private final BlockFormPM blockFormPM;
    private final BlockAggregationPM blockAggregationPM;
    private final BlockChartPM blockChartPM;
    private final Action tableStyleAction;
    private final Action formStyleAction;
    private final Action chartStyleAction;
    /**
     * Its actionPerformed is empty; only its icon and tooltip change, to report idle or working.
     */
    private final Action indicatorAction;

    private boolean multiSelectionVisible = false;
    private boolean findVisible = true;
    private int visualStyle = VISUAL_STYLE_TABLE;
    /**
     * True means idle and false means working, and isWorking returns the negation. The field
     * starts false, but postInit sets it to true before the constructor returns.
     */
    private boolean enablement = false;
    
    //Interface: BlockListener...
    @Override
    public void blockInitiated(final Block block) {

        //Fine Tune...
        this.resetEnablements(false);
    }

    /**
     * Marks the block idle again, which re-enables the style actions if the block is unmodified.
     */
    @Override
    public void blockDataExhausted(final Block block) {

        //Fine Tune...
        this.resetEnablements(true);
    }

    /**
     * Truncated data is handled exactly like exhausted data.
     */
    @Override
    public void blockDataTruncated(final Block block) {

        //Delegate...
        this.blockDataExhausted(block);
    }

    /**
     * Keeps the current flag and only recomputes the style actions, because a modification can
     * change block.isModified() and that gates every style action.
     */
    @Override
    public void blockModified(final Block block, final int index, final int modifiedType, final Object modifiedObject) {

        //Fine Tune...
        this.resetEnablements(this.enablement);
    }

    //Interface: ValueContext...
    @Override
    public String getConextName() {

        // The context name is the fully qualified name of the block's effective template class.
        return this.block.getEffectiveTemplateClass().getName();
    }

    @Override
    public Object getContextValue(final String valueId) {

        // Chart style, or form style without a form model, has no value source, so null is
        // returned.
        if (VISUAL_STYLE_TABLE == this.visualStyle) {

            return this.blockTablePM.getContextValue(valueId);
        } else if (VISUAL_STYLE_FORM == this.visualStyle && null != this.blockFormPM) {

            return this.blockFormPM.getContextValue(valueId);
        }
        return null;
    }

    //Clean Up...
    public void cleanup() {

        // Sub-models are cleaned up first and the block last, since they were all built on it.
        this.blockTablePM.cleanup();
        if (null != this.blockFormPM) {

            this.blockFormPM.cleanup();
        }

        if (null != this.blockAggregationPM) {

            this.blockAggregationPM.cleanup();
        }

        if (null != this.blockChartPM) {

            this.blockChartPM.cleanup();
        }

        this.block.cleanup();
    }

    //PropertyChangeSupport...
    public void addPropertyChangeListener(final java.beans.PropertyChangeListener listener) {

        this.propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(final java.beans.PropertyChangeListener listener) {

        this.propertyChangeSupport.removePropertyChangeListener(listener);
    }
    //PropertyChangeSupport...

	public String getDescription() {
     	// The description comes from the table model whatever style is showing.
     	return blockTablePM.getDescription();  	
    }
	
	public Class getEffectiveTemplateClass() {
		return block.getEffectiveTemplateClass(); 
	}

    public void persistCurrentConfig() {

        // Only the table model's configuration is persisted.
        this.blockTablePM.persistCurrentConfig();
    }

    public void reConfig() {

        // Only the table and form models are reconfigured; aggregation and chart are left as they
        // are.
        this.blockTablePM.reConfig();

        if (null != this.blockFormPM) {

            this.blockFormPM.reConfig();
        }
    }

    public void activateSub(final int blockIndex) {

        // Routed to the visible model; in chart style the call does nothing.
        if (VISUAL_STYLE_TABLE == this.visualStyle) {

            this.blockTablePM.activateSub(blockIndex);
        } else if (VISUAL_STYLE_FORM == this.visualStyle && null != this.blockFormPM) {

            this.blockFormPM.activateSub(blockIndex);
        }
    }

    public void requestVisualStyle(final int visualStyle) {

        // A style whose model is missing leaves the style unchanged and fires nothing. The
        // doTableStyle and doFormStyle paths may also refuse with a dialog if the block is
        // modified.
        if (VISUAL_STYLE_TABLE == visualStyle && null != this.blockTablePM) {

            this.doTableStyle();
        } else if (VISUAL_STYLE_FORM == visualStyle && null != this.blockFormPM) {

            this.doFormStyle();
        } else if (VISUAL_STYLE_CHART == visualStyle && null != this.blockChartPM) {

            this.doChartStyle();
        }
    }

    /**
     * Passed only to the table and form models; this does not touch the enablement flag.
     */
    public void setStandardModificationEnabled(final boolean enablement) {

        this.blockTablePM.setStandardModificationEnabled(enablement);
        if (null != this.blockFormPM) {

            this.blockFormPM.setStandardModificationEnabled(enablement);
        }
    }

    public boolean isWorking() {

        return !this.enablement;
    }

    public void replaceRow(final int rowIndex, final Object newRowObject, final boolean byPassRecordControl) {

        // Applied only through the visible table or form model; in chart style the row is not
        // replaced.
        if (VISUAL_STYLE_TABLE == this.visualStyle && null != this.blockTablePM) {

            this.blockTablePM.replaceRow(rowIndex, newRowObject, byPassRecordControl);
        } else if (VISUAL_STYLE_FORM == this.visualStyle && null != this.blockFormPM) {

            this.blockFormPM.replaceRow(rowIndex, newRowObject, byPassRecordControl);
        }
    }

    //Private...
    private void postInit() {

        //Linking to this ValueContext...
        this.addValueContextRecursively(this.block, this);

        //Linking to this as listener...
        this.block.addBlockListener(this);

        //Presentation Logic...
        this.putActionValues(this.tableStyleAction);
        this.putActionValues(this.formStyleAction);
        this.putActionValues(this.chartStyleAction);
        // The indicator has no name, so these calls set its descriptions to null until
        // resetEnablements fills them in on the next line.
        this.putActionValues(this.indicatorAction);
        this.resetEnablements(true);
    }

    private void putActionValues(final Action action) {

        // Tooltip and long description both mirror the action's name.
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }

    private void resetEnablements(final boolean enablement) {

        this.enablement = enablement;
        // A style action is enabled only while idle and the block is unmodified; form and chart
        // also need their model. For example, idle with a modified block disables all three.
        this.tableStyleAction.setEnabled(this.enablement && !this.block.isModified());
        this.formStyleAction.setEnabled(this.enablement && !this.block.isModified() && null != this.blockFormPM);
        this.chartStyleAction.setEnabled(this.enablement && !this.block.isModified() && null != this.blockChartPM);
        this.indicatorAction.putValue(Action.SMALL_ICON, this.enablement ? IDLE_ICON : WORKING_ICON);
        // The tooltip text switches with the flag, and the long description below copies it.
        this.indicatorAction.putValue(Action.SHORT_DESCRIPTION, this.enablement ? this.bundle.getString("ACTION_INDICATE_IDLE") : this.bundle.getString("ACTION_INDICATE_WORKING"));
        this.indicatorAction.putValue(Action.LONG_DESCRIPTION, this.indicatorAction.getValue(Action.SHORT_DESCRIPTION));
    }

    /**
     * Walks the block tree depth first, so every sub-block at any depth gets the same value
     * context as the root.
     */
    private void addValueContextRecursively(final Block block, final ValueContext valueContext) {

        block.addValueContext(valueContext);
        final Block[] subBlocks = block.getSubBlocks();
        for (final Block subBlock : subBlocks) {

            this.addValueContextRecursively(subBlock, valueContext);
        }
        java.util.Arrays.fill(subBlocks, null);
    }

    private void doTableStyle() {

        //From FORM to TABLE...
        if (VISUAL_STYLE_FORM == this.visualStyle) {

            // Leaving form style with unsaved changes shows a message titled with the action's
            // name and returns without changing the style.
            if (this.block.isModified()) {

                JOptionPane.showMessageDialog(
                        null,
                        this.bundle.getString("MESSAGE_COMMIT_OR_REVERT_CHANGES_FIRST"),
                        (String) this.tableStyleAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // The table data is realized before the table is linked to the form's current record
            // and activated sub-block.
            this.blockTablePM.realizeData();
            if (null != this.blockFormPM) {

                final int recordIndex = this.blockFormPM.getLinkedIndex();
                final int activatingSubBlockIndex = this.blockFormPM.getActivatedSubBlockIndex();
                this.blockTablePM.link(recordIndex, activatingSubBlockIndex);
            }
        }
        // Also reached from table style; PropertyChangeSupport fires no event when old and new
        // values are equal, so re-selecting table style stays silent.
        this.setVisualStyle(VISUAL_STYLE_TABLE);
    }

    private void doFormStyle() {

        //From TABLE to FORM...
        if (VISUAL_STYLE_TABLE == this.visualStyle) {

            // Same guard as doTableStyle: a modified block blocks the switch from table to form.
            if (this.block.isModified()) {

                JOptionPane.showMessageDialog(
                        null,
                        this.bundle.getString("MESSAGE_COMMIT_OR_REVERT_CHANGES_FIRST"),
                        (String) this.formStyleAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            if (null != this.blockFormPM) {

                // The lowest selected row becomes the form's record; ListSelectionModel gives -1
                // when nothing is selected.
                final int recordIndex = this.blockTablePM.getListSelectionModel().getMinSelectionIndex();
                final int activatingSubBlockIndex = this.blockTablePM.getActivatedSubBlockIndex();
                this.blockFormPM.link(recordIndex, activatingSubBlockIndex, true);
            }
        }
        this.setVisualStyle(VISUAL_STYLE_FORM);
    }

    private void doChartStyle() {

        // Chart style is entered without the modification check or any record linking.
        this.setVisualStyle(VISUAL_STYLE_CHART);
    }

    private void setVisualStyle(final int visualStyle) {

        final int oldVisualStyle = this.visualStyle;
        this.visualStyle = visualStyle;
        // Listeners get the old and new style codes, for example 0 to 1 for table to form.
        this.propertyChangeSupport.firePropertyChange(PROP_VISUALSTYLE, oldVisualStyle, visualStyle);
    }
    //Private...

    //Properties...
    public BlockTablePM getBlockTablePM() {
        return this.blockTablePM;
    }

    public BlockFormPM getBlockFormPM() {
        return this.blockFormPM;
    }

    public BlockAggregationPM getBlockAggregationPM() {
        return this.blockAggregationPM;
    }

    public BlockChartPM getBlockChartPM() {
        return this.blockChartPM;
    }

    public Action getTableStyleAction() {
        return this.tableStyleAction;
    }

    public Action getFormStyleAction() {
        return this.formStyleAction;
    }

    public Action getChartStyleAction() {
        return this.chartStyleAction;
    }

    public Action getIndicatorAction() {
        return this.indicatorAction;
    }

    public void setMultiSelectionVisible(final boolean multiSelectionVisible) {

        final boolean oldMultiSelectionVisible = this.multiSelectionVisible;
        this.multiSelectionVisible = multiSelectionVisible;
        // Fires only when the value actually changes.
        this.propertyChangeSupport.firePropertyChange(PROP_MULTISELECTIONVISIBLE, oldMultiSelectionVisible, multiSelectionVisible);
    }

    public boolean isMultiSelectionVisible() {
        return this.multiSelectionVisible;
    }

    public void setFindVisible(final boolean findVisible) {

        final boolean oldFindVisible = this.findVisible;
        this.findVisible = findVisible;
        // Fires only when the value actually changes.
        this.propertyChangeSupport.firePropertyChange(PROP_FINDVISIBLE, oldFindVisible, findVisible);
    }

    public boolean isFindVisible() {
        return this.findVisible;
    }

    public int getVisualStyle() {
        return this.visualStyle;
    }

    //Constructor...

    public BlockFullPM(final Block block) {

        //Delegate...
        this(block, null, false);
    }

    /**
     * The one-argument constructor passes a null config and no form model. Sub-models are built
     * before the actions, and postInit runs last because it needs all of them.
     */
    public BlockFullPM(final Block block, final Properties config, final boolean createFormPM) {

        //Delegate...
        super();

        //Input Logic...
        this.block = block;

        //Output Logic...
        this.blockTablePM = new BlockTablePM(this.block, config);
        // With createFormPM false there is no form model, and form style can never be entered.
        this.blockFormPM = false == createFormPM ? null : new BlockFormPM(this.block, config);
        // Aggregation and chart models exist only if the block reports a calculator or a chart.
        this.blockAggregationPM = !this.block.hasCalculator() ? null : new BlockAggregationPM(this.block, config);
        this.blockChartPM = !this.block.hasChart() ? null : new BlockChartPM(this.block, config);

        //Presentation Logic...
        this.tableStyleAction = new AbstractAction(
                this.bundle.getString("ACTION_TABLE_STYLE"),
                new javax.swing.ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/table16_3.png"))) {

            // The actions call the doXxxStyle methods directly and skip requestVisualStyle's null
            // checks; resetEnablements keeps the form and chart actions disabled when their model
            // is null.
            public void actionPerformed(final java.awt.event.ActionEvent actionEvent) {

                BlockFullPM.this.doTableStyle();
            }
        };

        this.formStyleAction = new AbstractAction(
                this.bundle.getString("ACTION_FORM_STYLE"),
                new javax.swing.ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/form16_2.png"))) {

            public void actionPerformed(final java.awt.event.ActionEvent actionEvent) {

                BlockFullPM.this.doFormStyle();
            }
        };

        this.chartStyleAction = new AbstractAction(
                this.bundle.getString("ACTION_CHART_STYLE"),
                new javax.swing.ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/barchart16.png"))) {

            public void actionPerformed(final java.awt.event.ActionEvent actionEvent) {

                BlockFullPM.this.doChartStyle();
            }
        };

        // Created with a null name and the idle icon; resetEnablements sets its tooltip.
        this.indicatorAction = new AbstractAction(
                null,
                IDLE_ICON) {

            public void actionPerformed(final java.awt.event.ActionEvent actionEvent) {
            }
        };

        //Post Init...
        this.postInit();
    }
}
