/*
 * Presentation model for an enquiry. It builds a BlockFullPM for every block, nested as the blocks
 * are, and a CriteriaPM for the top block's criteria, all sharing one Properties config taken from
 * the caller or loaded from the blocks. Its search action first makes the criteria editor stop
 * editing and build criteria items, then runs either the enquiry's own search or a customized
 * action. As a property listener, it turns the criteria PM's genericSearch changes into the
 * enquiry's generic mode and mirrors the customized action's labels, icon and enabled state.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

class EnquiryPM
        implements PropertyChangeListener {

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Checked first, whatever the source; the new value must be a Boolean. The enquiry then
        // reports it as its genericMode context value.
        if ("genericSearch".equals(evt.getPropertyName())) {
            enquiry.setGenericMode(((Boolean) evt.getNewValue()).booleanValue());
        } else if (evt.getSource() == customizedSearchAction) {
            searchAction.putValue(Action.NAME, customizedSearchAction.getValue(Action.NAME));
            searchAction.putValue(Action.SHORT_DESCRIPTION, customizedSearchAction.getValue(Action.SHORT_DESCRIPTION));
            searchAction.putValue(Action.LONG_DESCRIPTION, customizedSearchAction.getValue(Action.LONG_DESCRIPTION));
            searchAction.putValue(Action.SMALL_ICON, customizedSearchAction.getValue(Action.SMALL_ICON));
            searchAction.setEnabled(customizedSearchAction.isEnabled());
        }
    }

    /**
     * Each block PM saves its current config before it is cleaned up, and its sub list is emptied;
     * the shared config is cleared only after all block and criteria PMs are done with it.
     */
    public void cleanup() {
        for (BlockFullPM blockFullPM: mappedBlockFullPMs.keySet()) {
            blockFullPM.persistCurrentConfig();
            blockFullPM.cleanup();
            mappedBlockFullPMs.get(blockFullPM).clear();
        }
        mappedBlockFullPMs.clear();
        topBlockCriteriaPM.cleanup();
        enquiryConfig.clear();
        enquiry.cleanup();
    }

    /**
     * Replaces all top criteria items with the given set and searches at once, skipping doSearch,
     * so the criteria editor is not read and no customized search action runs. An empty set
     * searches with no criteria items.
     */
    public void queryWithPreloaded(Set<CriteriaItem> criteriaItems) {
        enquiry.getTopBlock().getCriteria().clearCriteriaItems();
        for (CriteriaItem criteriaItem: criteriaItems) {
            enquiry.getTopBlock().getCriteria().addCriteriaItem(criteriaItem);
        }
        enquiry.search();
    }

    public ValueContext[] getValueContexts() {
        return enquiry.getTopBlock().getValueContexts();
    }

    /**
     * Must not be null. From then on the search action runs this action, and the listener copies
     * its later property changes onto the search action.
     */
    public void customizeSearchAction(Action customizedSearchAction) {
        this.customizedSearchAction = customizedSearchAction;
        this.customizedSearchAction.addPropertyChangeListener(this);
    }

    Block getBlock(int blockIndex) {
        return findBlock(blockIndex);
    }

    private void postInit() {
        topBlockCriteriaPM.addPropertyChangeListener(this);
    }

    /**
     * Depth-first; every PM gets an entry in mappedBlockFullPMs, an empty list for a leaf, so a
     * lookup for any built PM returns a list. A block with sub blocks starts with its first one
     * active, matching the first tab.
     */
    private BlockFullPM buildBlockFullPMs(Block block) {
        BlockFullPM blockFullPM = new BlockFullPM(block, enquiryConfig, false);
        blockFullPM.setStandardModificationEnabled(false);

        Block[] subBlocks = block.getSubBlocks();

        List<BlockFullPM> subBlockFullPMs = new ArrayList<BlockFullPM>();
        for (Block subBlock: subBlocks) {
            BlockFullPM subBlockFullPM = buildBlockFullPMs(subBlock);
            subBlockFullPMs.add(subBlockFullPM);
        }

        if (!subBlockFullPMs.isEmpty()) {
            blockFullPM.activateSub(0);
        }

        mappedBlockFullPMs.put(blockFullPM, subBlockFullPMs);

        java.util.Arrays.fill(subBlocks, null);

        return blockFullPM;
    }

    /**
     * Negative index → top block, 0..n-1 → that direct sub block, otherwise null; e.g. with two
     * sub blocks, index 2 gives null.
     */
    private Block findBlock(int index) {
        if (index < 0) {
            return enquiry.getTopBlock();
        } else {
            Block[] subBlocks = enquiry.getTopBlock().getSubBlocks();
            if (index < subBlocks.length) {
                return subBlocks[index];
            } else {
                return null;
            }
        }
    }

    /**
     * Criteria items are built before either search path, so the search sees the editor's current
     * entries; the customized action gets a null event.
     */
    private void doSearch() {
        topBlockCriteriaPM.stopEditingAndBuildCriteriaItems();
        if (customizedSearchAction == null) {
            enquiry.search();
        } else {
            customizedSearchAction.actionPerformed(null);
        }
    }
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Enquiry enquiry;
    private final Properties enquiryConfig;
    private final Map<BlockFullPM, List<BlockFullPM>> mappedBlockFullPMs;
    private final BlockFullPM topBlockFullPM;
    private final CriteriaPM topBlockCriteriaPM;
    private final Action searchAction;
    private Action customizedSearchAction;

    public EnquiryPM(Enquiry enquiry) {
        this(enquiry, null);
    }

    /**
     * mappedBlockFullPMs must exist before buildBlockFullPMs fills it, and the config before the
     * PMs that read it. The bundle field is set before this body runs, so the action label can use
     * it.
     */
    public EnquiryPM(Enquiry enquiry, Properties enquiryConfig) {
        mappedBlockFullPMs = new HashMap<BlockFullPM, List<BlockFullPM>>();

        this.enquiry = enquiry;
        if (enquiryConfig == null) {
            this.enquiryConfig = ConfigUtility.loadBlocksConfig(this.enquiry.getTopBlock());
        } else {
            this.enquiryConfig = enquiryConfig;
        }

        topBlockFullPM = buildBlockFullPMs(this.enquiry.getTopBlock());
        topBlockCriteriaPM = new CriteriaPM(this.enquiry.getTopBlock().getCriteria(), this.enquiryConfig);

        searchAction = new AbstractAction(
            bundle.getString("ACTION_SEARCH"), new ImageIcon(getClass().getResource(
            "/com/bririren/framework/resource/find16.png"))) { // NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                doSearch();
            }
        };

        postInit();
    }

    /**
     * The map is a read-only view, but the lists inside it are the live ones built above.
     */
    public Map<BlockFullPM, List<BlockFullPM>> getMappedBlockFullPMs() {
        return Collections.unmodifiableMap(mappedBlockFullPMs);
    }

    public Enquiry getEnquiry() {
        return enquiry;
    }

    public BlockFullPM getTopBlockFullPM() {
        return topBlockFullPM;
    }

    public CriteriaPM getTopBlockCriteriaPM() {
        return topBlockCriteriaPM;
    }

    public Action getSearchAction() {
        return searchAction;
    }
}
