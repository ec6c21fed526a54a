/*
 * Builds a Swing panel that edits which applications and which privileges one role holds, using
 * four trees: available and assigned applications on top, and available and assigned privileges
 * for one assigned application below. Every edit goes through a PrivilegeModel built from the
 * role. After each change the view asks the model for fresh tree roots, swaps them into the
 * matching DefaultTreeModel and expands nodes again, because replacing a root collapses the tree.
 * Selecting exactly one assigned application decides which privileges are shown and which
 * application code the privilege buttons act on. Text fields search their tree, the modified flag
 * drives the save prompt on cancel, and OK saves through the model and closes with cancelled set
 * to false.
 */
package com.solrolin.app.role;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpRole;
import com.solrolin.app.role.internal.ApplicationTreeCellRenderer;
import com.solrolin.app.role.internal.PrivilegeModel;
import com.solrolin.app.role.internal.PrivilegeTreeCellRenderer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Relies on inherited members for the Enter and Escape key strokes, the input and action maps and
 * cleanUpAndDisposeContainer. Construction must run initComponents before postInit, because
 * postInit configures the trees and buttons that initComponents creates.
 */
public class RolePrivilegeView extends View {

    /**
     * Nothing is released here; closing goes through cleanUpAndDisposeContainer in doOK and
     * doCancel.
     */
    @Override
    public void cleanup() {
    }
    
    /**
     * Runs after initComponents. It wires the actions and key bindings and replaces the
     * placeholder tree models with the four shared DefaultTreeModel fields. It then fills the
     * application trees from a new PrivilegeModel. With a null role it stops early, leaving
     * privilegeModel null and all four trees empty, because the shared models start with a null
     * root; doOK later reads that null and refuses to save.
     */
    private void postInit() {           
        
        // setAction takes the button text from the action's bundle name, replacing the English
        // text set in initComponents, and clicking runs doOK or doCancel.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        
        // The no-argument getInputMap is the WHEN_FOCUSED map, so Enter and Escape trigger OK and
        // Cancel only while this panel itself has focus. The strings "enter" and "escape" only
        // link the input map entries to the action map entries.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        
        // These bundle strings overwrite the English label text that initComponents set.
        availableApplicationsLabel.setText(bundle.getString("STRING_AVAILABLE_APP"));
        assignedApplicationsLabel.setText(bundle.getString("STRING_ASSIGNED_APP"));
        availablePrivilegesLabel.setText(bundle.getString("STRING_AVAILABLE_PRI"));
        assignedPrivilegesLabel.setText(bundle.getString("STRING_ASSIGNED_PRI"));
        
        // Hiding the roots shows each tree's top-level entries directly; the root node only groups
        // them.
        availableApplicationTree.setRootVisible(false);
        assignedApplicationTree.setRootVisible(false);
        availablePrivilegeTree.setRootVisible(false);
        assignedPrivilegeTree.setRootVisible(false);
        
        availableApplicationTree.setModel(availableApplicationTreeModel);
        assignedApplicationTree.setModel(assignedApplicationTreeModel);
        availablePrivilegeTree.setModel(availablePrivilegeTreeModel);
        assignedPrivilegeTree.setModel(assignedPrivilegeTreeModel);
        
        // When find selects a path from code, its ancestors open, so the match becomes visible
        // without extra expandPath calls.
        availableApplicationTree.setExpandsSelectedPaths(true);
        assignedApplicationTree.setExpandsSelectedPaths(true);
        availablePrivilegeTree.setExpandsSelectedPaths(true);
        assignedPrivilegeTree.setExpandsSelectedPaths(true);
        
        // Only the assigned application tree reacts to selection changes; the other three trees
        // are read only when a button is pressed.
        assignedApplicationTree.getSelectionModel().addTreeSelectionListener(new AssignedApplicationTreeSelectionListener());
        
        // setRowHeight gives every row of all four trees the same ROW_HEIGHT pixels, whatever
        // height the renderers would prefer.
        availableApplicationTree.setRowHeight(ROW_HEIGHT);
        assignedApplicationTree.setRowHeight(ROW_HEIGHT);
        availablePrivilegeTree.setRowHeight(ROW_HEIGHT);
        assignedPrivilegeTree.setRowHeight(ROW_HEIGHT);
        
        if (epRole == null) {
            privilegeModel = null;
            return;
        }
        
        // The model is built once per view from the role and the home settings held in
        // applicationHomeVariable; every later edit and the final save use this instance.
        privilegeModel = new PrivilegeModel(epRole, applicationHomeVariable);
        
        // Roots are installed through the shared models, so the JTrees keep the same model objects
        // that later edits update with setRoot.
        DefaultMutableTreeNode availableApplicationTreeRoot = privilegeModel.getAvailableApplicationTreeRoot();
        availableApplicationTreeModel.setRoot(availableApplicationTreeRoot);
        
        DefaultMutableTreeNode assignedApplicationTreeRoot = privilegeModel.getAssignedApplicationTreeRoot();
        assignedApplicationTreeModel.setRoot(assignedApplicationTreeRoot);
        
        // One renderer instance serves both application trees and receives the model's pack id; in
        // the same way, one privilege renderer below serves both privilege trees.
        ApplicationTreeCellRenderer applicationTreeCellRenderer = new ApplicationTreeCellRenderer(
                privilegeModel.getPackId(), applicationHomeVariable);
        availableApplicationTree.setCellRenderer(applicationTreeCellRenderer);
        assignedApplicationTree.setCellRenderer(applicationTreeCellRenderer);
        
        PrivilegeTreeCellRenderer privilegeTreeCellRenderer = new PrivilegeTreeCellRenderer(applicationHomeVariable);
        availablePrivilegeTree.setCellRenderer(privilegeTreeCellRenderer);
        assignedPrivilegeTree.setCellRenderer(privilegeTreeCellRenderer);
    }
    
    /**
     * Collects into accumulatingEpAppPacks the pack at the end of each given path plus every pack
     * beneath it, depth first. Packs already present are skipped. Example: selecting A (children B
     * and C) together with B yields [A, B, C], because the second visit to B adds nothing. Every
     * node reached must hold an EpAppPack; otherwise the cast fails, and the error is logged and
     * shown while the list keeps what was collected so far.
     */
    private void collectEpAppPacks(
            TreePath[] treePaths,
            List<EpAppPack> accumulatingEpAppPacks) {
        try {
            for (TreePath treePath : treePaths) {
                DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
                EpAppPack epAppPack = (EpAppPack)defaultMutableTreeNode.getUserObject();
                // The duplicate check is the list's contains, so it depends on EpAppPack.equals
                // and scans the whole list for each node.
                if (!accumulatingEpAppPacks.contains(epAppPack)) {
                    accumulatingEpAppPacks.add(epAppPack);
                }

                // Child paths extend the current path, so the recursive call walks the subtree
                // with the same TreePath logic. A leaf produces an empty array, which ends the
                // recursion.
                List<TreePath> subPathes = new ArrayList<TreePath>();
                for (int i = 0; i < defaultMutableTreeNode.getChildCount(); i ++) {
                    DefaultMutableTreeNode subNode = (DefaultMutableTreeNode)defaultMutableTreeNode.getChildAt(i);
                    TreePath subPath = treePath.pathByAddingChild(subNode);
                    subPathes.add(subPath);
                }


                TreePath[] subPathesArray = new TreePath[subPathes.size()];
                subPathes.toArray(subPathesArray);
                collectEpAppPacks(subPathesArray, accumulatingEpAppPacks);
            }
        } catch (Throwable throwable) {
            // The error is logged at the globally configured level and shown in a dialog, then
            // swallowed; the caller goes on with whatever was collected.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Performs the same depth-first walk without duplicates as collectEpAppPacks, but for
     * privilege nodes; every node in the given subtrees must hold an EpAppPrivilege.
     */
    private void collectEpAppPrivileges(
            TreePath[] treePaths,
            List<EpAppPrivilege> accumulatingEpAppPrivileges) {
        try {
            for (TreePath treePath : treePaths) {
                DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
                EpAppPrivilege epAppPrivilege = (EpAppPrivilege)defaultMutableTreeNode.getUserObject();
                if (!accumulatingEpAppPrivileges.contains(epAppPrivilege)) {
                    accumulatingEpAppPrivileges.add(epAppPrivilege);
                }

                List<TreePath> subPathes = new ArrayList<TreePath>();
                for (int i = 0; i < defaultMutableTreeNode.getChildCount(); i ++) {
                    DefaultMutableTreeNode subNode = (DefaultMutableTreeNode)defaultMutableTreeNode.getChildAt(i);
                    TreePath subPath = treePath.pathByAddingChild(subNode);
                    subPathes.add(subPath);
                }


                TreePath[] subPathesArray = new TreePath[subPathes.size()];
                subPathes.toArray(subPathesArray);
                collectEpAppPrivileges(subPathesArray, accumulatingEpAppPrivileges);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Returns the paths of the expanded rows. Only visible rows are checked, so an expanded node
     * under a collapsed parent is not recorded. On error it returns an empty list, and the caller
     * then rebuilds the trees with nothing opened again.
     */
    private List<TreePath> collectExpandedTreePathes(JTree tree) {
        try {
            List<TreePath> expandedTreePaths = new ArrayList<TreePath>();
            for (int i = 0; i < tree.getRowCount(); i ++) {
                TreePath treePath = tree.getPathForRow(i);
                if (tree.isExpanded(treePath)) {
                    expandedTreePaths.add(treePath);
                }
            }
            return expandedTreePaths;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new ArrayList<TreePath>();
        }
    }
    
    /**
     * Opens again, in a tree whose root has just been replaced, the nodes matching the saved
     * paths. Matching uses the app code at each depth, not node identity. This lets paths taken
     * before setRoot, or taken from the other application tree, still find their nodes. Every
     * compared user object below the root must be an EpAppPack.
     */
    private void expandPaths(JTree tree, List<TreePath> treePathsToExpand) {
        try {
            for (TreePath treePathToExpand : treePathsToExpand) {
                Object[] pathContents = treePathToExpand.getPath();
                // Walks the prefixes of the saved path from shallow to deep. Expanding [root, A]
                // first turns A's children into rows, so [root, A, B] can be found on the next
                // pass. Example: for a saved path root, X with code "S", Y with code "T", the code
                // first expands the row whose level-1 code is S, then the row whose codes are S
                // then T.
                TreePath levelTreePath = new TreePath(pathContents[0]);
                for (int i = 1; i < pathContents.length; i ++) {
                    levelTreePath = levelTreePath.pathByAddingChild(pathContents[i]);
                    // Scans the visible rows for one of the same depth. The first row whose codes
                    // all match is expanded and the scan stops. If no row matches, that level
                    // stays closed, and deeper prefixes are still tried against the rows visible
                    // at that point.
                    for (int j = 0; j < tree.getRowCount(); j ++) {
                        TreePath tempPath = tree.getPathForRow(j);
                        if (levelTreePath.getPathCount() == tempPath.getPathCount()) {
                            boolean equal = true;
                            // The comparison starts at index 1, so the root nodes need not be the
                            // same object or hold an EpAppPack.
                            for (int k = 1; k < levelTreePath.getPathCount() && k < tempPath.getPathCount(); k ++) {
                                Object object1 = ((DefaultMutableTreeNode)levelTreePath.getPath()[k]).getUserObject();
                                Object object2 = ((DefaultMutableTreeNode)tempPath.getPath()[k]).getUserObject();
                                // equals is called on the saved path's app code, so that code must
                                // not be null.
                                if (!((EpAppPack)object1).getAppCode().equals(((EpAppPack)object2).getAppCode())) {
                                    equal = false;
                                    break;
                                }
                            }
                            if (equal) {
                                tree.expandPath(tempPath);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Expands every node under referenceTreePath, recursing into the children before expanding the
     * node itself. JTree.expandPath also opens the ancestors of the path it expands, so the whole
     * subtree ends up open.
     */
    private void expandAllPaths(JTree tree, TreePath referenceTreePath) {
        try {
            DefaultMutableTreeNode referenceDefaultMutableTreeNode = (DefaultMutableTreeNode)referenceTreePath.getLastPathComponent();

            if (referenceDefaultMutableTreeNode.getChildCount() >= 0) {
                for (int i = 0; i < referenceDefaultMutableTreeNode.getChildCount(); i ++) {
                    DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)referenceDefaultMutableTreeNode.getChildAt(i);
                    TreePath treePath = referenceTreePath.pathByAddingChild(defaultMutableTreeNode);
                    expandAllPaths(tree, treePath);
                }
            }

            // For a leaf, expandPath has no effect; only nodes with children actually open.
            tree.expandPath(referenceTreePath);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Searches the tree for the field's text and selects the next match after the current
     * selection, wrapping to the top once. Text that is blank or only whitespace does nothing.
     * Otherwise the text is used untrimmed, so its leading and trailing spaces are part of the
     * substring being searched for.
     */
    private void findTextInTree(JTree tree, JTextField textField) {
        try {
            String text = textField.getText();
            if ((text == null) || (text.trim().length() == 0)) {
                return;
            }

            if (tree.getSelectionPath() != null) {
                {
                    DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)tree.getSelectionPath().getLastPathComponent();
                    // A node is not its own child, so getIndex returns -1 here. The first find
                    // therefore starts at index 0, among the selected node's own children.
                    int changingIndex = defaultMutableTreeNode.getIndex(defaultMutableTreeNode);
                    DefaultMutableTreeNode changingDefaultMutableTreeNode = defaultMutableTreeNode;
                    // search below the current node, then the following siblings of each ancestor; restart from the top once the root is exhausted
                    while (!find(tree, changingDefaultMutableTreeNode, changingIndex + 1, text)) {
                        // Reaching the root without a match means everything after the selection
                        // has been searched. The code clears the selection and calls itself; that
                        // call takes the branch with no selection and searches from the top. It
                        // shows the no-match message if that search also fails, and it cannot
                        // recurse again.
                        if (changingDefaultMutableTreeNode.getParent() == null) {
                            tree.removeSelectionPaths(tree.getSelectionPaths());
                            findTextInTree(tree, textField);
                            break;
                        }
                        // Moves one level up, so the next find resumes at the sibling right after
                        // the node just finished. Example: if the selected node is child index 1
                        // of P and nothing below it matches, the loop next searches P's children
                        // from index 2.
                        changingIndex = changingDefaultMutableTreeNode.getParent().getIndex(changingDefaultMutableTreeNode);
                        changingDefaultMutableTreeNode = (DefaultMutableTreeNode)changingDefaultMutableTreeNode.getParent();
                    }
                }
            } else {
                // With no selection, the search begins at the root's first child and covers the
                // whole tree.
                if (!find(tree, (DefaultMutableTreeNode)tree.getModel().getRoot(), 0, text)) {
                    EpbSimpleMessenger.showSimpleMessage("No match found");
                }
            }

            // The whole query is selected, so typing replaces it and pressing Enter again looks
            // for the next match after the one just selected.
            textField.setSelectionStart(0);
            textField.setSelectionEnd(text.length());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Searches referenceDefaultMutableTreeNode's children depth first, from startingIndex onward.
     * Each child is tested, then its own subtree, before the next sibling, so matches come in
     * preorder. The first hit is selected, scrolled into view and returns true; false means
     * nothing in that range matched. Matching is a case-insensitive substring test, so "acc"
     * matches an app code "ACCT01".
     */
    private boolean find(
            JTree tree,
            DefaultMutableTreeNode referenceDefaultMutableTreeNode,
            int startingIndex,
            String text) {
        try {
            for (int i = startingIndex; i < referenceDefaultMutableTreeNode.getChildCount(); i ++) {
                DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)referenceDefaultMutableTreeNode.getChildAt(i);
                
                boolean found;
                if (defaultMutableTreeNode.getUserObject() instanceof EpAppPack) {
                    EpAppPack epAppPack = (EpAppPack)defaultMutableTreeNode.getUserObject();
                    // Null fields count as empty strings, which match only an empty query, and
                    // findTextInTree never passes an empty query.
                    String appId = (epAppPack.getAppId() == null) ? "" : epAppPack.getAppId();
                    String appCode = (epAppPack.getAppCode() == null) ? "" : epAppPack.getAppCode();
                    String appName = (epAppPack.getAppName() == null) ? "" : epAppPack.getAppName();
                    found = appId.toLowerCase().contains(text.toLowerCase())
                            || appCode.toLowerCase().contains(text.toLowerCase())
                            || appName.toLowerCase().contains(text.toLowerCase());
                } else if (defaultMutableTreeNode.getUserObject() instanceof EpAppPrivilege) {
                    // Privilege nodes are matched only on their id and name.
                    EpAppPrivilege epAppPrivilege = (EpAppPrivilege)defaultMutableTreeNode.getUserObject();
                    String priId = (epAppPrivilege.getPriId() == null) ? "" : epAppPrivilege.getPriId();
                    String priName = (epAppPrivilege.getPriName() == null) ? "" : epAppPrivilege.getPriName();
                    found = priId.toLowerCase().contains(text.toLowerCase())
                            || priName.toLowerCase().contains(text.toLowerCase());
                } else {
                    return true;
                }

                if (found) {
                    // Builds the TreePath by climbing from the match to the root and then
                    // reversing the list, because a TreePath starts at the root. Example: a match
                    // C under B under the root is collected as [C, B, root] and stored as [root,
                    // B, C].
                    List<DefaultMutableTreeNode> path = new ArrayList<DefaultMutableTreeNode>();
                    path.add(defaultMutableTreeNode);
                    DefaultMutableTreeNode changingDefaultMutableTreeNode = defaultMutableTreeNode;
                    while (changingDefaultMutableTreeNode.getParent() != null) {
                        path.add((DefaultMutableTreeNode)changingDefaultMutableTreeNode.getParent());
                        changingDefaultMutableTreeNode = (DefaultMutableTreeNode)changingDefaultMutableTreeNode.getParent();
                    }
                    DefaultMutableTreeNode[] pathArray = new DefaultMutableTreeNode[path.size()];
                    for (int j = 0; j < pathArray.length; j ++) {
                        pathArray[j] = path.get(path.size() - 1 - j);
                    }

                    TreePath treePath = new TreePath(pathArray);
                    // setSelectionPath replaces any earlier selection. In the assigned application
                    // tree this also fires the selection listener, which loads that application's
                    // privilege trees.
                    tree.setSelectionPath(treePath);
                    tree.scrollPathToVisible(treePath);
                    return true;
                }

                // The child's subtree is searched from its first child only after the child itself
                // fails to match.
                boolean foundInRecursiveCalls = find(
                        tree,
                        defaultMutableTreeNode,
                        0,
                        text);
                if (foundInRecursiveCalls) {
                    return true;
                }
            }
            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     * Saves through the model and closes only on success. A null model (no role) or a false result
     * from save leaves the view open with cancelled unchanged. On success a confirmation is shown,
     * cancelled becomes false and the inherited cleanup disposes the container.
     */
    private void doOK() {
        if (privilegeModel == null) {
            return;
        }
        
        if (!privilegeModel.save()) {
            return;
        }
        
        EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_SUCCESS"));
        // cancelled is cleared before disposal, so anything reading isCancelled once the view is
        // gone sees the save.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Without unsaved edits it closes at once as cancelled. With edits it asks whether to save.
     * Yes runs doOK, which closes only if saving succeeds. No discards the edits and closes as
     * cancelled. Any other answer keeps the view open.
     */
    private void doCancel() {
        if (modified) {
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this,
                bundle.getString("MESSAGE_ASK_SAVE"), bundle.getString("STRING_SAVE"),
                JOptionPane.YES_NO_CANCEL_OPTION);
            if (JOptionPane.YES_OPTION == decision) {
                doOK();
                return;
            } else if (JOptionPane.NO_OPTION != decision) {
                return;
            }
        }
        
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Moves the selected available applications, with everything beneath them, to the assigned
     * side. Expansion state is saved from both trees before the model changes and applied to both
     * trees afterwards, because setRoot collapses a tree. Using the combined list keeps a moved
     * application open in its new tree. Nothing happens without a selection, and modified is
     * skipped only when an exception reaches this method's catch.
     */
    private void doAssignApplicationButtonActionPerformed() {
        try {
            TreePath[] selectedTreePaths = availableApplicationTree.getSelectionPaths();
            if ((selectedTreePaths == null) || (selectedTreePaths.length == 0)) {
                return;
            }
            List<EpAppPack> epAppPacks = new ArrayList<EpAppPack>();
            collectEpAppPacks(selectedTreePaths, epAppPacks);
            
            {
                List<TreePath> expandedTreePaths = new ArrayList<TreePath>();
                expandedTreePaths.addAll(collectExpandedTreePathes(availableApplicationTree));
                expandedTreePaths.addAll(collectExpandedTreePathes(assignedApplicationTree));

                // true means assign; the unassign handler passes false with a list of the same
                // kind.
                privilegeModel.assignApplication(epAppPacks, true);

                // Both roots are fetched again, because a move changes both sides.
                DefaultMutableTreeNode availableApplicationTreeRoot = privilegeModel.getAvailableApplicationTreeRoot();
                availableApplicationTreeModel.setRoot(availableApplicationTreeRoot);
                
                DefaultMutableTreeNode assignedApplicationTreeRoot = privilegeModel.getAssignedApplicationTreeRoot();
                assignedApplicationTreeModel.setRoot(assignedApplicationTreeRoot);

                expandPaths(availableApplicationTree, expandedTreePaths);
                expandPaths(assignedApplicationTree, expandedTreePaths);
            }
            
            modified = true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Mirrors the assign handler: it collects the selected assigned applications with their
     * subtrees and passes false to the model. It then rebuilds both trees and applies the combined
     * expansion state again.
     */
    private void doUnassignApplicationButtonActionPerformed() {
        try {
            TreePath[] treePaths = assignedApplicationTree.getSelectionPaths();
            if ((treePaths == null) || (treePaths.length == 0)) {
                return;
            }
            List<EpAppPack> epAppPacks = new ArrayList<EpAppPack>();
            collectEpAppPacks(treePaths, epAppPacks);
            
            {
                List<TreePath> expandedTreePaths = new ArrayList<TreePath>();
                expandedTreePaths.addAll(collectExpandedTreePathes(assignedApplicationTree));
                expandedTreePaths.addAll(collectExpandedTreePathes(availableApplicationTree));

                privilegeModel.assignApplication(epAppPacks, false);

                DefaultMutableTreeNode availableApplicationTreeRoot = privilegeModel.getAvailableApplicationTreeRoot();
                availableApplicationTreeModel.setRoot(availableApplicationTreeRoot);
                
                DefaultMutableTreeNode assignedApplicationTreeRoot = privilegeModel.getAssignedApplicationTreeRoot();
                assignedApplicationTreeModel.setRoot(assignedApplicationTreeRoot);

                expandPaths(assignedApplicationTree, expandedTreePaths);
                expandPaths(availableApplicationTree, expandedTreePaths);
            }
            
            modified = true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Privileges are always edited for one application. Exactly one node must be selected in the
     * assigned application tree, and its app code is passed to the model. If zero or several are
     * selected, or no privileges are selected, the method returns without change. Both privilege
     * trees are then rebuilt for that code and fully expanded, without restoring their earlier
     * expansion.
     */
    private void doAssignPrivilegeButtonActionPerformed() {
        try {
            if (assignedApplicationTree.getSelectionCount() != 1) {
                return;
            }
            
            // The selected node must hold an EpAppPack. The selection listener uses this same node
            // to fill the privilege trees, so the button acts on the application whose privileges
            // are on screen.
            EpAppPack epAppPack = (EpAppPack)((DefaultMutableTreeNode)assignedApplicationTree.getSelectionPath().getLastPathComponent()).getUserObject();
            String appCode = epAppPack.getAppCode();
            
            TreePath[] treePaths = availablePrivilegeTree.getSelectionPaths();
            if ((treePaths == null) || (treePaths.length == 0)) {
                return;
            }
            List<EpAppPrivilege> epAppPrivileges = new ArrayList<EpAppPrivilege>();
            collectEpAppPrivileges(treePaths, epAppPrivileges);
            
            {
                privilegeModel.assignPrivilege(appCode, epAppPrivileges, true);
                
                DefaultMutableTreeNode availablePrivilegeTreeRoot = privilegeModel.getAvailablePrivilegeTreeRoot(appCode);
                availablePrivilegeTreeModel.setRoot(availablePrivilegeTreeRoot);
                // Full expansion replaces whatever open or closed state the privilege tree had
                // before.
                expandAllPaths(availablePrivilegeTree, new TreePath(availablePrivilegeTreeRoot));

                DefaultMutableTreeNode assignedPrivilegeTreeRoot = privilegeModel.getAssignedPrivilegeTreeRoot(appCode);
                assignedPrivilegeTreeModel.setRoot(assignedPrivilegeTreeRoot);
                expandAllPaths(assignedPrivilegeTree, new TreePath(assignedPrivilegeTreeRoot));
            }
            
            modified = true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Moves every privilege of the one selected assigned application in one step, whatever is
     * selected in the privilege trees. assign true takes the model's full available list; false
     * takes its full assigned list. The trees are then rebuilt and expanded as in the handlers for
     * selected privileges.
     */
    private void doOperateAllPrivilegeButtonActionPerformed(boolean assign) {
        try {
            if (assignedApplicationTree.getSelectionCount() != 1) {
                return;
            }
            
            EpAppPack epAppPack = (EpAppPack)((DefaultMutableTreeNode)assignedApplicationTree.getSelectionPath().getLastPathComponent()).getUserObject();
            String appCode = epAppPack.getAppCode();
            
            if (assign) {
                // The model's collection is copied first, so assignPrivilege receives a separate
                // list and not the collection the model returned.
                List<EpAppPrivilege> valiableEpAppPrivileges = new ArrayList<EpAppPrivilege>();
                valiableEpAppPrivileges.addAll(privilegeModel.getAppCodeToAvailablePrivileges(appCode));
                privilegeModel.assignPrivilege(appCode, valiableEpAppPrivileges, true);
            } else {
                List<EpAppPrivilege> assignedEpAppPrivileges = new ArrayList<EpAppPrivilege>();
                assignedEpAppPrivileges.addAll(privilegeModel.getAppCodeToAssignedPrivileges(appCode));                
                privilegeModel.assignPrivilege(appCode, assignedEpAppPrivileges, false);
            }


            DefaultMutableTreeNode availablePrivilegeTreeRoot = privilegeModel.getAvailablePrivilegeTreeRoot(appCode);
            availablePrivilegeTreeModel.setRoot(availablePrivilegeTreeRoot);
            expandAllPaths(availablePrivilegeTree, new TreePath(availablePrivilegeTreeRoot));

            DefaultMutableTreeNode assignedPrivilegeTreeRoot = privilegeModel.getAssignedPrivilegeTreeRoot(appCode);
            assignedPrivilegeTreeModel.setRoot(assignedPrivilegeTreeRoot);
            expandAllPaths(assignedPrivilegeTree, new TreePath(assignedPrivilegeTreeRoot));

            modified = true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Uses the same checks and refresh as the assign handler, but passes false to remove the
     * privileges selected in the assigned privilege tree, together with everything beneath them.
     */
    private void doUnassignPrivilegeButtonActionPerformed() {        
        try {
            if (assignedApplicationTree.getSelectionCount() != 1) {
                return;
            }
            
            EpAppPack epAppPack = (EpAppPack)((DefaultMutableTreeNode)assignedApplicationTree.getSelectionPath().getLastPathComponent()).getUserObject();
            String appCode = epAppPack.getAppCode();
            
            TreePath[] treePaths = assignedPrivilegeTree.getSelectionPaths();
            if ((treePaths == null) || (treePaths.length == 0)) {
                return;
            }
            List<EpAppPrivilege> epAppPrivileges = new ArrayList<EpAppPrivilege>();
            collectEpAppPrivileges(treePaths, epAppPrivileges);
            
            {
                privilegeModel.assignPrivilege(appCode, epAppPrivileges, false);

                DefaultMutableTreeNode availablePrivilegeTreeRoot = privilegeModel.getAvailablePrivilegeTreeRoot(appCode);
                availablePrivilegeTreeModel.setRoot(availablePrivilegeTreeRoot);
                expandAllPaths(availablePrivilegeTree, new TreePath(availablePrivilegeTreeRoot));

                DefaultMutableTreeNode assignedPrivilegeTreeRoot = privilegeModel.getAssignedPrivilegeTreeRoot(appCode);
                assignedPrivilegeTreeModel.setRoot(assignedPrivilegeTreeRoot);
                expandAllPaths(assignedPrivilegeTree, new TreePath(assignedPrivilegeTreeRoot));
            }
            
            modified = true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Keeps the privilege trees matched to the assigned application selection, firing for user
     * clicks and for selections made by find. One selected node holding an EpAppPack loads that
     * application's available and assigned privileges, fully expanded.
     */
    private final class AssignedApplicationTreeSelectionListener implements TreeSelectionListener {
        public void valueChanged(TreeSelectionEvent e) {
            try {
                TreePath[] treePaths = assignedApplicationTree.getSelectionPaths();

                // Each check guards the casts below. No selection, several selections, a null
                // path, a node of another class or a user object that is not an EpAppPack all lead
                // to empty privilege trees.
                if (
                        (treePaths == null)
                        || (treePaths.length != 1)
                        || (treePaths[0] == null)
                        || (!(treePaths[0].getLastPathComponent() instanceof DefaultMutableTreeNode))
                        || (!(((DefaultMutableTreeNode)treePaths[0].getLastPathComponent()).getUserObject()instanceof EpAppPack))) {
                    // setRoot(null) leaves a tree with no rows.
                    availablePrivilegeTreeModel.setRoot(null);
                    assignedPrivilegeTreeModel.setRoot(null);
                    return;
                }

                EpAppPack epAppPack =
                        (EpAppPack)((DefaultMutableTreeNode)treePaths[0].getLastPathComponent()).getUserObject();

                // With a null role the assigned application tree has no rows, so this point is
                // reached only when privilegeModel exists.
                DefaultMutableTreeNode availablePrivilegeTreeRoot = privilegeModel.getAvailablePrivilegeTreeRoot(epAppPack.getAppCode());
                DefaultMutableTreeNode assignedPrivilegeTreeRoot = privilegeModel.getAssignedPrivilegeTreeRoot(epAppPack.getAppCode());

                availablePrivilegeTreeModel.setRoot(availablePrivilegeTreeRoot);
                assignedPrivilegeTreeModel.setRoot(assignedPrivilegeTreeRoot);

                // Both roots are set before expanding, and a path made from each root covers its
                // whole privilege hierarchy.
                expandAllPaths(availablePrivilegeTree, new TreePath(availablePrivilegeTreeRoot));
                expandAllPaths(assignedPrivilegeTree, new TreePath(assignedPrivilegeTreeRoot));
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    
    
    /**
     * Field initializers run before the constructor body, so the constructor can already read
     * action names from this bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("role", BundleControl.getAppBundleControl());
    /**
     * Created in the constructor; postInit binds it to the OK button and to Enter.
     */
    private final Action okAction;
    private final AbstractAction cancelAction;
    /**
     * The role being edited; null leaves the view without a model, so nothing can be changed or
     * saved.
     */
    private final EpRole epRole;
    
    private static final int ROW_HEIGHT = 22;
    
    /**
     * Holds the caller's home app code, charset, org, location and user, copied in the
     * constructor. It is passed to the model and to both renderers.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    
    /**
     * The four tree models last for the whole view and start with a null root. Edits swap only
     * their roots, so after postInit the JTrees never need a new model.
     */
    private final DefaultTreeModel availableApplicationTreeModel = new DefaultTreeModel(null);
    private final DefaultTreeModel assignedApplicationTreeModel = new DefaultTreeModel(null);
    private final DefaultTreeModel availablePrivilegeTreeModel = new DefaultTreeModel(null);
    private final DefaultTreeModel assignedPrivilegeTreeModel = new DefaultTreeModel(null);
    
    /**
     * Null when no role was given; otherwise created once in postInit.
     */
    private PrivilegeModel privilegeModel;
    
    /**
     * Set after each assign or unassign. It only decides whether doCancel asks to save, and
     * nothing resets it.
     */
    private boolean modified = false;
    /**
     * Starts true; doCancel keeps it true, and only doOK sets it to false, after a successful
     * save.
     */
    private boolean cancelled = true;
    
    /**
     * The home settings are copied into applicationHomeVariable, and both actions are created,
     * before initComponents and postInit run. This order matters because postInit hands that
     * object to the model and renderers and binds the actions.
     */
    public RolePrivilegeView(ApplicationHome applicationHome, EpRole epRole) {
        this.epRole = epRole;
        applicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
        applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
        applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
        applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
        applicationHomeVariable.setHomeUserId(applicationHome.getUserId());
        
        // Each action takes its display name from the bundle and only delegates to doOK or
        // doCancel.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        
        initComponents();
        postInit();
    }

    /**
     * False only after doOK saved successfully.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Returns the action bound to the Cancel button and Escape; running it goes through doCancel,
     * including the save prompt when there are edits.
     */
    public AbstractAction getCancelAction() {
        return cancelAction;
    }
    
    /**
     * Creates every component and lays it out with GroupLayout, stacking the applications panel,
     * the privileges panel and the button panel. The trees get throwaway models holding a single
     * "root" node, and labels and buttons get English text; postInit replaces both. Text fields
     * and buttons forward their events to the handler methods further down.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        applicationsPanel = new JPanel();
        dualLabel1 = new JLabel();
        availableApplicationsLabel = new JLabel();
        availableApplicationTextField = new JTextField();
        assignedApplicationsLabel = new JLabel();
        assignedApplicationTextField = new JTextField();
        scrollPane1 = new JScrollPane();
        availableApplicationTree = new JTree();
        assignApplicationButton = new JButton();
        unassignApplicationButton = new JButton();
        scrollPane2 = new JScrollPane();
        assignedApplicationTree = new JTree();
        privilegesPanel = new JPanel();
        dualLabel2 = new JLabel();
        availablePrivilegesLabel = new JLabel();
        availablePrivilegeTextField = new JTextField();
        assignedPrivilegesLabel = new JLabel();
        assignedPrivilegeTextField = new JTextField();
        scrollPane3 = new JScrollPane();
        availablePrivilegeTree = new JTree();
        assignPrivilegeButton = new JButton();
        unassignPrivilegeButton = new JButton();
        scrollPane4 = new JScrollPane();
        assignedPrivilegeTree = new JTree();
        unassignedAllButton = new JButton();
        assignedAllButton = new JButton();
        buttonsPanel = new JPanel();
        dualLabel3 = new JLabel();
        dualLabel5 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel6 = new JLabel();
        dualLabel4 = new JLabel();

        applicationsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // Font style 1 is bold and 0 is plain, the values of Font.BOLD and Font.PLAIN.
        availableApplicationsLabel.setFont(new Font("SansSerif", 1, 12));
        availableApplicationsLabel.setText("Available Applications");

        availableApplicationTextField.setFont(new Font("SansSerif", 0, 12));
        availableApplicationTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                availableApplicationTextFieldActionPerformed(evt);
            }
        });

        assignedApplicationsLabel.setFont(new Font("SansSerif", 1, 12));
        assignedApplicationsLabel.setText("Assigned Applications");

        assignedApplicationTextField.setFont(new Font("SansSerif", 0, 12));
        assignedApplicationTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignedApplicationTextFieldActionPerformed(evt);
            }
        });

        availableApplicationTree.setFont(new Font("SansSerif", 0, 12));
        // Placeholder model, replaced in postInit by availableApplicationTreeModel.
        DefaultMutableTreeNode treeNode1 = new DefaultMutableTreeNode("root");
        availableApplicationTree.setModel(new DefaultTreeModel(treeNode1));
        scrollPane1.setViewportView(availableApplicationTree);

        assignApplicationButton.setFont(new Font("SansSerif", 1, 12));
        assignApplicationButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/role/resource/assign.png")));
        assignApplicationButton.setToolTipText("Assign Application");
        // A button that cannot take focus leaves keyboard focus where it was when the button is
        // clicked.
        assignApplicationButton.setFocusable(false);
        assignApplicationButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignApplicationButtonActionPerformed(evt);
            }
        });

        unassignApplicationButton.setFont(new Font("SansSerif", 1, 12));
        unassignApplicationButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/role/resource/unassign.png")));
        unassignApplicationButton.setToolTipText("Unassign Application");
        unassignApplicationButton.setFocusable(false);
        unassignApplicationButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                unassignApplicationButtonActionPerformed(evt);
            }
        });

        assignedApplicationTree.setFont(new Font("SansSerif", 0, 12));
        treeNode1 = new DefaultMutableTreeNode("root");
        assignedApplicationTree.setModel(new DefaultTreeModel(treeNode1));
        scrollPane2.setViewportView(assignedApplicationTree);

        GroupLayout applicationsPanelLayout = new GroupLayout(applicationsPanel);
        applicationsPanel.setLayout(applicationsPanelLayout);
        // Horizontally the panel places the available side, then a 25-pixel column holding the two
        // move buttons with 2-pixel gaps around it, then the assigned side; both scroll panes
        // widen with the panel.
        applicationsPanelLayout.setHorizontalGroup(
            applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1)
            .addGroup(applicationsPanelLayout.createSequentialGroup()
                .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(applicationsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(availableApplicationsLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(availableApplicationTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                    .addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 285, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(assignApplicationButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unassignApplicationButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(applicationsPanelLayout.createSequentialGroup()
                        .addComponent(assignedApplicationsLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(assignedApplicationTextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
                    .addComponent(scrollPane2, GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)))
        );
        // dualLabel1 gets a preferred height of zero and acts as an empty spacer. The move buttons
        // sit 155 pixels from the top, independently of the column holding the trees.
        applicationsPanelLayout.setVerticalGroup(
            applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(applicationsPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(availableApplicationTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(availableApplicationsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignedApplicationsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignedApplicationTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addComponent(scrollPane2, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)))
            .addGroup(applicationsPanelLayout.createSequentialGroup()
                .addGap(155, 155, 155)
                .addComponent(assignApplicationButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(unassignApplicationButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
        );

        privilegesPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        availablePrivilegesLabel.setFont(new Font("SansSerif", 1, 12));
        availablePrivilegesLabel.setText("Available Privileges");

        availablePrivilegeTextField.setFont(new Font("SansSerif", 0, 12));
        availablePrivilegeTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                availablePrivilegeTextFieldActionPerformed(evt);
            }
        });

        assignedPrivilegesLabel.setFont(new Font("SansSerif", 1, 12));
        assignedPrivilegesLabel.setText("Assigned Privileges");

        assignedPrivilegeTextField.setFont(new Font("SansSerif", 0, 12));
        assignedPrivilegeTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignedPrivilegeTextFieldActionPerformed(evt);
            }
        });

        availablePrivilegeTree.setFont(new Font("SansSerif", 0, 12));
        treeNode1 = new DefaultMutableTreeNode("root");
        availablePrivilegeTree.setModel(new DefaultTreeModel(treeNode1));
        scrollPane3.setViewportView(availablePrivilegeTree);

        assignPrivilegeButton.setFont(new Font("SansSerif", 1, 12));
        assignPrivilegeButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/role/resource/assign.png")));
        assignPrivilegeButton.setToolTipText("Assign Privilege");
        assignPrivilegeButton.setFocusable(false);
        assignPrivilegeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignPrivilegeButtonActionPerformed(evt);
            }
        });

        unassignPrivilegeButton.setFont(new Font("SansSerif", 1, 12));
        unassignPrivilegeButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/role/resource/unassign.png")));
        unassignPrivilegeButton.setToolTipText("Unassign Privilege");
        unassignPrivilegeButton.setFocusable(false);
        unassignPrivilegeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                unassignPrivilegeButtonActionPerformed(evt);
            }
        });

        assignedPrivilegeTree.setFont(new Font("SansSerif", 0, 12));
        treeNode1 = new DefaultMutableTreeNode("root");
        assignedPrivilegeTree.setModel(new DefaultTreeModel(treeNode1));
        scrollPane4.setViewportView(assignedPrivilegeTree);

        // The two buttons for all privileges act on every privilege of the selected application,
        // not just the selection in the privilege trees.
        unassignedAllButton.setFont(new Font("SansSerif", 1, 12));
        unassignedAllButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/role/resource/unassignall16.png")));
        unassignedAllButton.setToolTipText("Deselect All");
        unassignedAllButton.setFocusable(false);
        unassignedAllButton.setMargin(new Insets(2, 0, 2, 0));
        unassignedAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                unassignedAllButtondoAllUnassignPrivilegeButtonActionPerformed(evt);
            }
        });

        assignedAllButton.setFont(new Font("SansSerif", 1, 12));
        assignedAllButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/role/resource/assignall16.png")));
        assignedAllButton.setToolTipText("Select All");
        assignedAllButton.setFocusable(false);
        assignedAllButton.setMargin(new Insets(2, 0, 2, 0));
        assignedAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignedAllButtondoAllAssignPrivilegeButtonActionPerformed(evt);
            }
        });

        GroupLayout privilegesPanelLayout = new GroupLayout(privilegesPanel);
        privilegesPanel.setLayout(privilegesPanelLayout);
        privilegesPanelLayout.setHorizontalGroup(
            privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(privilegesPanelLayout.createSequentialGroup()
                .addGroup(privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, privilegesPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(availablePrivilegesLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(availablePrivilegeTextField, GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE))
                    .addComponent(scrollPane3, GroupLayout.DEFAULT_SIZE, 285, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(unassignPrivilegeButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignPrivilegeButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignedAllButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unassignedAllButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(privilegesPanelLayout.createSequentialGroup()
                        .addComponent(assignedPrivilegesLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(assignedPrivilegeTextField, GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE))
                    .addComponent(scrollPane4, GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)))
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
        );
        // The move buttons sit 110 pixels down, with a 30-pixel gap before the two buttons for all
        // privileges; the scroll panes stretch to fill the height.
        privilegesPanelLayout.setVerticalGroup(
            privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(privilegesPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGroup(privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(privilegesPanelLayout.createSequentialGroup()
                        .addGap(110, 110, 110)
                        .addComponent(assignPrivilegeButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(unassignPrivilegeButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addGap(30, 30, 30)
                        .addComponent(assignedAllButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(unassignedAllButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addGap(29, 29, 29))
                    .addGroup(privilegesPanelLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addGroup(privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(availablePrivilegeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(availablePrivilegesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(assignedPrivilegesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(assignedPrivilegeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(scrollPane4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                            .addComponent(scrollPane3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)))))
        );

        buttonsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // postInit's setAction replaces this text with the action's bundle name.
        okButton.setFont(new Font("SansSerif", 1, 12));
        okButton.setText("OK");

        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");

        GroupLayout buttonsPanelLayout = new GroupLayout(buttonsPanel);
        buttonsPanel.setLayout(buttonsPanelLayout);
        // dualLabel5 and dualLabel6 flank the two 80-pixel buttons and stretch, keeping them near
        // the middle; dualLabel3 and dualLabel4 span the full width above and below.
        buttonsPanelLayout.setHorizontalGroup(
            buttonsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
            .addGroup(buttonsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 206, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(dualLabel6, GroupLayout.DEFAULT_SIZE, 206, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
        );
        buttonsPanelLayout.setVerticalGroup(
            buttonsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonsPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dualLabel5, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dualLabel6, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(applicationsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(privilegesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The button panel keeps its preferred height, while the two tree panels take up any extra
        // height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(applicationsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(privilegesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // The view itself holds only mainPanel, stretched to the full size with no margin.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Pressing Enter in a search field searches the tree next to it; each of the four fields is
     * paired with one tree in the same way.
     */
    private void availableApplicationTextFieldActionPerformed(ActionEvent evt) {                                                              
        findTextInTree(availableApplicationTree, availableApplicationTextField);
    }                                                                

    private void assignedApplicationTextFieldActionPerformed(ActionEvent evt) {                                                             
        findTextInTree(assignedApplicationTree, assignedApplicationTextField);
    }                                                                

    /**
     * Button handlers only delegate to the do methods, which hold the logic and the error
     * handling.
     */
    private void assignApplicationButtonActionPerformed(ActionEvent evt) {                                                        
        doAssignApplicationButtonActionPerformed();
    }                                                       

    private void unassignApplicationButtonActionPerformed(ActionEvent evt) {                                                          
        doUnassignApplicationButtonActionPerformed();
    }                                                         

    private void availablePrivilegeTextFieldActionPerformed(ActionEvent evt) {                                                            
        findTextInTree(availablePrivilegeTree, availablePrivilegeTextField);
    }                                                           

    private void assignedPrivilegeTextFieldActionPerformed(ActionEvent evt) {                                                           
        findTextInTree(assignedPrivilegeTree, assignedPrivilegeTextField);
    }                                                          

    private void assignPrivilegeButtonActionPerformed(ActionEvent evt) {                                                      
        doAssignPrivilegeButtonActionPerformed();
    }                                                     

    private void unassignPrivilegeButtonActionPerformed(ActionEvent evt) {                                                        
        doUnassignPrivilegeButtonActionPerformed();
    }                                                       

    /**
     * Passing false unassigns every privilege of the selected application; the next handler passes
     * true to assign them all.
     */
    private void unassignedAllButtondoAllUnassignPrivilegeButtonActionPerformed(ActionEvent evt) {                                                                          
        doOperateAllPrivilegeButtonActionPerformed(false);
    }                                                                         

    private void assignedAllButtondoAllAssignPrivilegeButtonActionPerformed(ActionEvent evt) {                                                                       
        doOperateAllPrivilegeButtonActionPerformed(true);
    }                                                                      

    
    // Variables declaration - do not modify                     
    public JPanel applicationsPanel;
    /**
     * Most components are public fields, so code outside this class can reach them directly.
     */
    public JButton assignApplicationButton;
    public JButton assignPrivilegeButton;
    private JButton assignedAllButton;
    public JTextField assignedApplicationTextField;
    public JTree assignedApplicationTree;
    public JLabel assignedApplicationsLabel;
    public JTextField assignedPrivilegeTextField;
    public JTree assignedPrivilegeTree;
    public JLabel assignedPrivilegesLabel;
    public JTextField availableApplicationTextField;
    public JTree availableApplicationTree;
    public JLabel availableApplicationsLabel;
    public JTextField availablePrivilegeTextField;
    public JTree availablePrivilegeTree;
    public JLabel availablePrivilegesLabel;
    public JPanel buttonsPanel;
    public JButton cancelButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JPanel mainPanel;
    public JButton okButton;
    public JPanel privilegesPanel;
    public JScrollPane scrollPane1;
    public JScrollPane scrollPane2;
    public JScrollPane scrollPane3;
    public JScrollPane scrollPane4;
    public JButton unassignApplicationButton;
    public JButton unassignPrivilegeButton;
    private JButton unassignedAllButton;
    // End of variables declaration                   
    
}
