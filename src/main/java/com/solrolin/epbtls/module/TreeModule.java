/*
 * Fills a Swing JTree with read-only text rows, one row per object returned by subclass queries.
 * buildTree asks getFactualQueryResult(null) for the top level and wraps each object in an
 * EntityInstanceWrapper. After adding each node, it lets every registered audience module run
 * reloadData on it, which nests rows queried with that node's object, recursing through the
 * audiences' own audiences. The tree then gets this instance's model and label renderer, and the
 * renderer takes every row's text from this module's description method.
 */
package com.solrolin.epbtls.module;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

public abstract class TreeModule {

    /**
     * Modules asked, in registration order, to add children under each node this module creates;
     * duplicates are kept, and remove drops only the first match.
     */
    private final List<TreeModule> audiences = new ArrayList<>();
    private final DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();
    private final DefaultTreeModel treeModel = new DefaultTreeModel(this.rootNode);
    private final LabelCellRenderer labelCellRenderer = new LabelCellRenderer();

    /**
     * @return the rootNode
     */
    public DefaultMutableTreeNode getRootNode() {
        return rootNode;
    }

    /**
     * Receives null for the top-level rows and a parent's entity object for child rows; null or an
     * empty list means no rows.
     */
    public abstract List getFactualQueryResult(Object referenceObject);

    /**
     * The installed renderer calls this for every wrapper row, including rows added by audience
     * modules, so it must handle their objects too.
     */
    public abstract String getFactualEntityInstanceDescription(Object entityInstance);

    public void addAudience(TreeModule treeModule) {
        this.audiences.add(treeModule);
    }

    public void removeAudience(TreeModule treeModule) {
        this.audiences.remove(treeModule);
    }

    public void buildTree(JTree tree) {
        try {
            // Clearing before the query keeps repeated builds from stacking duplicate rows.
            this.rootNode.removeAllChildren();
            List datas = getFactualQueryResult(null);
            if (datas == null || datas.size() == 0) {
                // When nothing is returned, the model and renderer are not installed; trees already
                // showing this model are told that its rows were cleared.
                this.treeModel.reload();
                return;
            }
            for (Object entityInstance : datas) {
                EntityInstanceWrapper entityInstanceWrapper = new EntityInstanceWrapper(entityInstance);
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(entityInstanceWrapper);
                this.rootNode.add(node);
                for (TreeModule treeModule : audiences) {
                    // Each audience catches its own failures, so one failing query still lets the
                    // remaining nodes be built.
                    treeModule.reloadData(node);
                }
            }
            expandTree(tree);

            tree.setShowsRootHandles(true);
            tree.setRootVisible(false);
            // The same model instance is passed on every rebuild; the updateUI call below
            // reinstalls the look-and-feel delegate, which lays out the rows again from the
            // rebuilt nodes.
            tree.setModel(this.treeModel);
            tree.setCellRenderer(labelCellRenderer);
            tree.updateUI();
        } catch (Throwable throwable) {
            // Failures are logged and shown, not thrown, so a partly built tree may remain.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Swaps referenceNode's children for rows queried with its entity, and leaves untouched any
     * node without a wrapped object. It edits nodes only and fires no model event.
     */
    public void reloadData(DefaultMutableTreeNode referenceNode) {
        try {
            if (referenceNode == null || referenceNode.getUserObject() == null || !(referenceNode.getUserObject() instanceof EntityInstanceWrapper) || ((EntityInstanceWrapper) referenceNode.getUserObject()).getEntityInstance() == null) {
                return;
            }
            // Clearing comes before the query, so a null or empty result leaves the node as a
            // leaf.
            referenceNode.removeAllChildren();
            Object referenceObject = ((EntityInstanceWrapper) referenceNode.getUserObject()).getEntityInstance();

            List datas = getFactualQueryResult(referenceObject);
            if (datas == null || datas.size() == 0) {
                return;
            }
            for (Object entityInstance : datas) {
                EntityInstanceWrapper entityInstanceWrapper = new EntityInstanceWrapper(entityInstance);
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(entityInstanceWrapper);
                referenceNode.add(node);
                for (TreeModule treeModule : audiences) {
                    treeModule.reloadData(node);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    private void expandTree(JTree tree) {
    }

    public final class EntityInstanceWrapper {

        private boolean selected = false;
        private final Object entityInstance;

        public EntityInstanceWrapper(Object userObject) {
            entityInstance = userObject;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public Object getEntityInstance() {
            return entityInstance;
        }
    }

    /**
     * Draws wrapper rows with one bold JLabel reused for every row, and falls back to the default
     * rendering for any other value.
     */
    private final class LabelCellRenderer extends DefaultTreeCellRenderer {

        private final JLabel labelRendererComponent = new JLabel();

        private LabelCellRenderer() {
            labelRendererComponent.setFont(new Font("SanSerif", Font.BOLD, 12));
        }

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            try {
                if (value instanceof DefaultMutableTreeNode) {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
                    Object userObject = node.getUserObject();
                    if (userObject instanceof EntityInstanceWrapper) {
                        EntityInstanceWrapper entityInstanceWrapper = (EntityInstanceWrapper) userObject;
                        prepareRendererComponent(entityInstanceWrapper, selected);
                        return labelRendererComponent;
                    }
                }
                return super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            }
        }

        private void prepareRendererComponent(EntityInstanceWrapper entityInstanceWrapper, boolean selected) {
            try {
                // Only the text is set for each row; the font set in the constructor stays for
                // every row.
                String text = getFactualEntityInstanceDescription(entityInstanceWrapper.getEntityInstance());
                labelRendererComponent.setText(text);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

    }

}
