/*
 * Fills a Swing JTree with rows drawn as check boxes, one row per object returned by subclass
 * queries. buildTree asks getFactualQueryResult(null) for the top level and wraps each object in
 * an EntityInstanceWrapper that carries a check flag. After adding each node, it lets every
 * registered audience module run reloadData on it, which queries with that node's object and nests
 * the results, recursing through the audiences' own audiences. The tree then gets this instance's
 * model, renderer and editor, which share the wrapper: the renderer reads the check state and the
 * editor writes the toggled state back into it.
 */
package com.solrolin.epbtls.module;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

public abstract class SelectionTreeModule {

    /**
     * Modules that add children under each node this module creates, in registration order; add
     * does not check for duplicates, and remove drops only the first match.
     */
    private final List<SelectionTreeModule> audiences = new ArrayList<>();
    /**
     * Hidden root whose children are the top-level rows; getRootNode returns this node, and
     * treeModel wraps it, so both see the same rows.
     */
    private final DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();
    private final DefaultTreeModel treeModel = new DefaultTreeModel(this.rootNode);
    private final CheckBoxCellRenderer checkBoxCellRenderer = new CheckBoxCellRenderer();
    private final CheckBoxCellEditor checkBoxCellEditor = new CheckBoxCellEditor();

    /**
     * @return the rootNode
     */
    public DefaultMutableTreeNode getRootNode() {
        return rootNode;
    }

    /**
     * Called with null for the top-level rows and with a parent's entity object for child rows;
     * null or an empty list means no rows.
     */
    public abstract List getFactualQueryResult(Object referenceObject);

    /**
     * The installed renderer and editor call this for every wrapper row, including rows added by
     * audience modules, so it must accept their objects too.
     */
    public abstract String getFactualEntityInstanceDescription(Object entityInstance);

    /**
     * Read once for each row this module creates, so a rebuild resets every check mark to this
     * value.
     */
    public abstract boolean getFactualInitialSelectedStatus();

    public void addAudience(SelectionTreeModule treeModule) {
        this.audiences.add(treeModule);
    }

    public void removeAudience(SelectionTreeModule treeModule) {
        this.audiences.remove(treeModule);
    }

    public void buildTree(JTree tree) {
        try {
            // Old rows are dropped before querying so that repeated builds do not append
            // duplicates.
            this.rootNode.removeAllChildren();
            List datas = getFactualQueryResult(null);
            if (datas == null || datas.size() == 0) {
                // With no top-level rows this returns before the model, renderer and editor are
                // installed; the model is reloaded so a tree already using it shows no rows.
                this.treeModel.reload();
                return;
            }
            for (Object entityInstance : datas) {
                EntityInstanceWrapper entityInstanceWrapper = new EntityInstanceWrapper(entityInstance);
                entityInstanceWrapper.setSelected(getFactualInitialSelectedStatus());
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(entityInstanceWrapper);
                this.rootNode.add(node);
                // Each audience catches its own failures inside reloadData, so an error there
                // leaves that node with only the children added before it and the loop goes on.
                for (SelectionTreeModule treeModule : audiences) {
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
            tree.setCellRenderer(checkBoxCellRenderer);
            tree.setCellEditor(checkBoxCellEditor);
            // Without this, clicks never reach checkBoxCellEditor and the check marks cannot be
            // toggled.
            tree.setEditable(true);
            tree.updateUI();
        } catch (Throwable throwable) {
            // Failures, including those from the subclass query, are logged and shown rather than
            // thrown, so a partly built tree may remain.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Replaces referenceNode's children with rows queried using its entity, then lets the
     * audiences fill each new row. It leaves untouched any node without a wrapper or whose wrapper
     * holds null. It edits nodes only and fires no model event.
     */
    public void reloadData(DefaultMutableTreeNode referenceNode) {
        try {
            if (referenceNode == null || referenceNode.getUserObject() == null || !(referenceNode.getUserObject() instanceof EntityInstanceWrapper) || ((EntityInstanceWrapper) referenceNode.getUserObject()).getEntityInstance() == null) {
                return;
            }
            referenceNode.removeAllChildren();
            Object referenceObject = ((EntityInstanceWrapper) referenceNode.getUserObject()).getEntityInstance();

            List datas = getFactualQueryResult(referenceObject);
            if (datas == null || datas.size() == 0) {
                return;
            }
            for (Object entityInstance : datas) {
                EntityInstanceWrapper entityInstanceWrapper = new EntityInstanceWrapper(entityInstance);
                entityInstanceWrapper.setSelected(getFactualInitialSelectedStatus());
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(entityInstanceWrapper);
                referenceNode.add(node);
                for (SelectionTreeModule treeModule : audiences) {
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

    /**
     * User object of every row. Instances made by other modules still pass the instanceof checks
     * here, because the class is the same.
     */
    public final class EntityInstanceWrapper {

        /**
         * False until buildTree or reloadData sets it from getFactualInitialSelectedStatus.
         */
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
     * Edits a row with the single JCheckBox given to the constructor. DefaultCellEditor listens to
     * that box, so one click toggles it and ends the edit, and then getCellEditorValue copies the
     * new state into the wrapper.
     */
    private final class CheckBoxCellEditor extends DefaultCellEditor {

        /**
         * Wrapper of the row being edited, kept between getTreeCellEditorComponent and
         * getCellEditorValue; it is null when the edited row holds no wrapper.
         */
        private EntityInstanceWrapper entityInstanceWrapper;

        public CheckBoxCellEditor() {
            super(new JCheckBox());
        }

        @Override
        public Component getTreeCellEditorComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row) {

            try {
                this.entityInstanceWrapper = getUserObjectWrapperFromValue(value);
                if (this.entityInstanceWrapper != null) {
                    JCheckBox checkBox = null;
                    checkBox = (JCheckBox) (JCheckBox) super.getComponent();
                    String text = getFactualEntityInstanceDescription(this.entityInstanceWrapper.getEntityInstance());
                    checkBox.setText(text);
                    checkBox.setSelected(this.entityInstanceWrapper.isSelected());
                    return checkBox;
                }
                return super.getTreeCellEditorComponent(tree, value, selected, expanded, leaf, row);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return super.getTreeCellEditorComponent(tree, value, selected, expanded, leaf, row);
            }
        }

        @Override
        public Object getCellEditorValue() {
            try {
                if (this.entityInstanceWrapper == null) {
                    return null;
                }
                JCheckBox editor = (JCheckBox) (JCheckBox) super.getComponent();
                this.entityInstanceWrapper.setSelected(editor.isSelected());
                return this.entityInstanceWrapper;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return super.getCellEditorValue();
            }
        }

        /**
         * Returns the wrapper held by value. It returns null when value is not a
         * DefaultMutableTreeNode or holds something else, and callers then fall back to the
         * default editor.
         */
        private EntityInstanceWrapper getUserObjectWrapperFromValue(Object value) {
            try {
                if (!(value instanceof DefaultMutableTreeNode)) {
                    return null;
                }
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
                Object userObject = node.getUserObject();
                if (!(userObject instanceof EntityInstanceWrapper)) {
                    return null;
                }
                EntityInstanceWrapper entityInstanceWrapper = (EntityInstanceWrapper) userObject;
                return entityInstanceWrapper;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return null;
            }
        }
    }

    private final class CheckBoxCellRenderer extends DefaultTreeCellRenderer {

        /**
         * One instance is reused for every row, so each call sets its text, check state and colors
         * afresh.
         */
        private JCheckBox checkBoxRendererComponent = new JCheckBox();

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            try {
                if (value instanceof DefaultMutableTreeNode) {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
                    Object userObject = node.getUserObject();
                    if (userObject instanceof EntityInstanceWrapper) {
                        EntityInstanceWrapper entityInstanceWrapper = (EntityInstanceWrapper) userObject;
                        prepareRendererComponent(entityInstanceWrapper, selected);
                        return checkBoxRendererComponent;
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
                String text = getFactualEntityInstanceDescription(entityInstanceWrapper.getEntityInstance());
                checkBoxRendererComponent.setText(text);
                checkBoxRendererComponent.setSelected(entityInstanceWrapper.isSelected());
                // Here selected means the tree's row selection, not the wrapper's check flag; it
                // picks only the colors, taken from the DefaultTreeCellRenderer defaults.
                if (selected) {
                    checkBoxRendererComponent.setForeground(getTextSelectionColor());
                    checkBoxRendererComponent.setBackground(getBackgroundSelectionColor());
                } else {
                    checkBoxRendererComponent.setForeground(getTextNonSelectionColor());
                    checkBoxRendererComponent.setBackground(getBackgroundNonSelectionColor());
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

}
