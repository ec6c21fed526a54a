/*
 * Edits, in a modal dialog, which applications are assigned to one role and which privileges of
 * each assigned application it holds. After construction, setParameters reads the EpRole, builds a
 * PrivilegeModel and points the four long-lived tree models at the roots that model produces. The
 * single assign and unassign buttons gather the selected nodes and their descendants, hand them to
 * the model, then swap in fresh roots. The application trees get their expansion restored and the
 * privilege trees are fully expanded. Selecting exactly one assigned application loads its two
 * privilege trees, and each text field searches its own tree on Enter. OK saves through the model;
 * Cancel or closing the window asks first when anything changed. Most methods catch any Throwable,
 * log it and show it to the user.
 */
package com.solrolin.app.privilege.ui;

import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpRole;
import com.solrolin.app.privilege.internal.ApplicationTreeCellRenderer;
import com.solrolin.app.privilege.internal.PrivilegeModel;
import com.solrolin.app.privilege.internal.PrivilegeTreeCellRenderer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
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
 *
 * Parameter(s)/Output(s):
 *      EP_ROLE:    EP_ROLE
 */
public class PRIVILEGE extends JDialog implements EpbApplication {
    
    /**
     * Key under which setParameters expects the EpRole whose privileges are edited. preInit seeds
     * it with null so the key exists from the start. postSetParameters casts whatever is stored
     * here to EpRole, so a value of any other type fails that cast and is reported through the
     * exception dialog instead of building a model.
     */
    public static final String PARAMETER_EP_ROLE = "EP_ROLE";
    
    /*ROW_HEIGHT: The height of each row in the trees.*/
    private static final int ROW_HEIGHT = 22;
    
    /**
     * ############################################################
     * IMPLEMENTATION OF EpbApplication
     * ############################################################
     */
    public String getAppCode() {
        // Yields "PRIVILEGE", the class's simple name. preInit stores it as the home app code
        // whether the home variable is built from the shared session values or copied from the
        // caller.
        return PRIVILEGE.class.getSimpleName();
    }
    
    public void setParameters(Map<String, Object> parameterMap) {
        // Copies into the map this dialog owns. The trees depend only on what that map holds when
        // postSetParameters runs on the next line.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        
        // Rebuilds the model and the application trees from the EP_ROLE value each time parameters
        // are set. Calling this a second time replaces privilegeModel with a new one, so
        // assignments made in the dialog and not yet saved are dropped along with the old model.
        postSetParameters();
    }
    
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Only copies into the instance created in the constructor. The title and UI properties
        // that postInit applied are not reapplied here; the copied values reach only later users
        // of the variable, such as the PrivilegeModel and renderers built in postSetParameters.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    public Container getApplicationView() {
        // The dialog itself is the view the host application places or shows.
        return this;
    }
    
    public Map<String, Object> getOutputs() {
        // Returns the field itself rather than a copy, so callers see, and can change, the same
        // map this dialog holds.
        return outputMap;
    }
    /**
     * ############################################################
     * END OF EpbApplication IMPLEMENTATION
     * ############################################################
     */
    
    
    /*
     *############################################################
     *INITIALIZATION CODES
     *############################################################
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Read back only through PARAMETER_EP_ROLE in postSetParameters; other keys a caller passes
     * are stored but not used by the code here.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>(); //parameters passed to this application
    private final Map<String, Object> outputMap = new HashMap<String, Object>(); //values are returned from this application
    
    /**
     * Each of the four models is created once with a null root and attached to its tree in
     * postInit. Every later refresh calls setRoot on these same instances, so the trees never need
     * a new model. A null root shows an empty tree until postSetParameters or the selection
     * listener supplies one.
     */
    private final DefaultTreeModel availableApplicationTreeModel = new DefaultTreeModel(null);
    private final DefaultTreeModel assignedApplicationTreeModel = new DefaultTreeModel(null);
    private final DefaultTreeModel availablePrivilegeTreeModel = new DefaultTreeModel(null);
    private final DefaultTreeModel assignedPrivilegeTreeModel = new DefaultTreeModel(null);
    /**
     * Null until a role is set. postSetParameters replaces it on each call, and every assign,
     * unassign, root lookup and save goes through it.
     */
    private PrivilegeModel privilegeModel;
    /**
     * Set to true by each assign or unassign handler once the model has changed.
     * doCancelButtonActionPerformed reads it to decide between closing at once and asking whether
     * to save.
     */
    private boolean modified = false;
    
    public PRIVILEGE() {
        // Passing null makes preInit build the home variable from the shared session values
        // instead of copying a caller's one.
        this(null);
    }
        
    public PRIVILEGE(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true); //make this form a dialog, and provide this form with the shell frame as its owner. Nothing can be done if user does not finish his work in this form
        
        // A fresh instance is created and then filled, so this dialog does not keep the caller's
        // object, and later changes the caller makes to it do not reach here.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        // Order matters here. preInit must run first because postInit's title and UI properties
        // read the home variable. initComponents must run before postInit because postInit
        // configures the trees that initComponents creates.
        preInit(applicationHomeVariable);
        
        initComponents();
        
        postInit();
    }
    
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Without a caller-supplied variable, the org, location, charset and user come from
            // the shared session objects. Otherwise the caller's content is copied, and only the
            // home app code is forced to this dialog's code on the next lines.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            
            // Seeds the role key with null. Until setParameters supplies a role, postSetParameters
            // would see no role and leave privilegeModel null.
            parameterMap.put(PARAMETER_EP_ROLE, null);
        } catch (Throwable t) {
            // This log-then-show pattern repeats in each catch block below. The exception is not
            // rethrown, so the caller carries on after the failed step as if it had simply
            // returned.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void postInit() {
        // Runs after initComponents. It replaces the placeholder "root" models the form editor
        // installed with the four field models, hides the roots, and wires the
        // assigned-application selection to the privilege trees.
        try {
            //set title to this frame to reflect the purpose of this application
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            
            //set basic properties like for field text, font, etc...
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            //hide the root node which is only for styling
            availableApplicationTree.setRootVisible(false);
            // With the roots hidden, the root's children show as the top-level rows. That is why
            // find starts from the root's children and expandPaths skips index 0 of a path when
            // comparing.
            assignedApplicationTree.setRootVisible(false);
            availablePrivilegeTree.setRootVisible(false);
            assignedPrivilegeTree.setRootVisible(false);
            
            //load tree models to trees
            availableApplicationTree.setModel(availableApplicationTreeModel);
            // Replaces the models installed in initComponents, whose "root" placeholder nodes
            // would otherwise stay visible as data. With the null roots of the field models, the
            // trees start empty until a role is set.
            assignedApplicationTree.setModel(assignedApplicationTreeModel);
            availablePrivilegeTree.setModel(availablePrivilegeTreeModel);
            assignedPrivilegeTree.setModel(assignedPrivilegeTreeModel);
            
            //expand the parents of a selected tree path so that it is visible
            availableApplicationTree.setExpandsSelectedPaths(true);
            // With this on, tree.setSelectionPath in find opens the collapsed ancestors of a
            // match, so scrollPathToVisible can reach its row.
            assignedApplicationTree.setExpandsSelectedPaths(true);
            availablePrivilegeTree.setExpandsSelectedPaths(true);
            assignedPrivilegeTree.setExpandsSelectedPaths(true);
            
            //Remove the assigned privilege tree first and then rebuild the assigned privilege tree according to which assigned application tree is selected.
            assignedApplicationTree.getSelectionModel().addTreeSelectionListener(new AssignedApplicationTreeSelectionListener());
            
            //set the height of every row in every tree
            availableApplicationTree.setRowHeight(ROW_HEIGHT);
            // A positive fixed height means rows do not take their height from the renderers'
            // preferred size. Every row in all four trees is 22 pixels tall.
            assignedApplicationTree.setRowHeight(ROW_HEIGHT);
            availablePrivilegeTree.setRowHeight(ROW_HEIGHT);
            assignedPrivilegeTree.setRowHeight(ROW_HEIGHT);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }    
    
    private void postSetParameters() {
        // Builds the dialog's state from the role. A missing role leaves privilegeModel null,
        // which makes OK do nothing, and leaves the trees with whatever roots they held; on the
        // first call those are the empty null roots.
        try {
            // The cast throws ClassCastException if the parameter holds something other than an
            // EpRole. The catch below reports it, and privilegeModel keeps its previous value
            // because the assignments below are not reached.
            EpRole epRole = (EpRole)parameterMap.get(PARAMETER_EP_ROLE);
            if (epRole == null) {
                privilegeModel = null;
                return;
            }
            
            // A new model is built per role. Everything later asks this model for tree roots, so
            // the trees act as views of its state; the handlers change them only by replacing
            // roots.
            privilegeModel = new PrivilegeModel(epRole, applicationHomeVariable);
            
            DefaultMutableTreeNode availableApplicationTreeRoot = privilegeModel.getAvailableApplicationTreeRoot();
            // Only the application trees are filled here. The privilege trees keep their current
            // roots until an assigned application is selected and
            // AssignedApplicationTreeSelectionListener loads them.
            availableApplicationTreeModel.setRoot(availableApplicationTreeRoot);
            
            DefaultMutableTreeNode assignedApplicationTreeRoot = privilegeModel.getAssignedApplicationTreeRoot();
            assignedApplicationTreeModel.setRoot(assignedApplicationTreeRoot);
            
            // One renderer instance, built with the model's pack id, serves both application
            // trees; the two privilege trees likewise share one PrivilegeTreeCellRenderer.
            ApplicationTreeCellRenderer applicationTreeCellRenderer = new ApplicationTreeCellRenderer(privilegeModel.getPackId(), applicationHomeVariable);
            availableApplicationTree.setCellRenderer(applicationTreeCellRenderer);
            assignedApplicationTree.setCellRenderer(applicationTreeCellRenderer);
            
            PrivilegeTreeCellRenderer privilegeTreeCellRenderer = new PrivilegeTreeCellRenderer(applicationHomeVariable);
            availablePrivilegeTree.setCellRenderer(privilegeTreeCellRenderer);
            assignedPrivilegeTree.setCellRenderer(privilegeTreeCellRenderer);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void collectEpAppPacks(TreePath[] treePaths, List<EpAppPack> accumulatingEpAppPacks) {
        // Walks each given path and, depth first, every descendant beneath it, adding each node's
        // EpAppPack in pre-order unless an equal one is already in the list. For example, given
        // paths for a group with children A and B and for A itself, the result holds the group, A
        // and B once each. Every node in the walked subtrees must hold an EpAppPack, or the cast
        // fails.
        try {
            for (TreePath treePath : treePaths) {
                DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
                EpAppPack epAppPack = (EpAppPack)defaultMutableTreeNode.getUserObject();
                
                // contains compares with EpAppPack.equals. This check keeps overlapping
                // selections, such as a parent and its own child, from sending the same pack to
                // the model twice.
                if (!accumulatingEpAppPacks.contains(epAppPack)) {
                    accumulatingEpAppPacks.add(epAppPack);
                }
                
                List<TreePath> subPathes = new ArrayList<TreePath>();
                for (int i = 0; i < defaultMutableTreeNode.getChildCount(); i++) {
                    DefaultMutableTreeNode subNode = (DefaultMutableTreeNode)defaultMutableTreeNode.getChildAt(i);
                    // Child paths are built from the parent's path, so the recursive call receives
                    // full root-to-node paths like the selected ones, although it only uses their
                    // last component.
                    TreePath subPath = treePath.pathByAddingChild(subNode);
                    subPathes.add(subPath);
                }
                TreePath[] subPathesArray = new TreePath[subPathes.size()];
                subPathes.toArray(subPathesArray);
                // Recursion stops at leaves, where the child array is empty and the loop does not
                // run. A failure inside a recursive call is caught by that call, so the outer loop
                // goes on with the remaining siblings.
                collectEpAppPacks(subPathesArray, accumulatingEpAppPacks);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void collectEpAppPrivileges(TreePath[] treePaths, List<EpAppPrivilege> accumulatingEpAppPrivileges) {
        // Runs the same depth-first, duplicate-free walk as collectEpAppPacks, but over privilege
        // trees. Every node in the walked subtrees must hold an EpAppPrivilege, and selecting a
        // parent brings in all privileges beneath it.
        try {
            for (TreePath treePath : treePaths) {
                DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
                EpAppPrivilege epAppPrivilege = (EpAppPrivilege)defaultMutableTreeNode.getUserObject();

                // Duplicates are judged by EpAppPrivilege.equals, so a parent and its selected
                // child contribute that child once.
                if (!accumulatingEpAppPrivileges.contains(epAppPrivilege)) {
                    accumulatingEpAppPrivileges.add(epAppPrivilege);
                }

                List<TreePath> subPathes = new ArrayList<TreePath>();
                for (int i = 0; i < defaultMutableTreeNode.getChildCount(); i++) {
                    DefaultMutableTreeNode subNode = (DefaultMutableTreeNode)defaultMutableTreeNode.getChildAt(i);
                    TreePath subPath = treePath.pathByAddingChild(subNode);
                    subPathes.add(subPath);
                }
                TreePath[] subPathesArray = new TreePath[subPathes.size()];
                subPathes.toArray(subPathesArray);
                collectEpAppPrivileges(subPathesArray, accumulatingEpAppPrivileges);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /*
     * Get all the currently expanded tree paths. Expanded tree paths is a set of partial of all current visible tree paths
     */
    private List<TreePath> collectExpandedTreePathes(JTree tree) {
        // Scans only the visible rows, so a node that is expanded but sits under a collapsed
        // ancestor is not recorded. The list keeps row order, which puts each expanded parent
        // before its expanded children. The paths hold the current node objects; expandPaths later
        // matches them by user object.
        try {
            List<TreePath> expandedTreePaths = new ArrayList<TreePath>();
            for (int i = 0; i < tree.getRowCount(); i++) {
                TreePath treePath = tree.getPathForRow(i);
                if (tree.isExpanded(treePath)) {
                    expandedTreePaths.add(treePath);
                }
            }
            return expandedTreePaths;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new ArrayList<TreePath>(); //in case of error, return an empty list
        }
    }
    
    
    /*
     * This function is use to expand tree paths that may be re-assigned after assignment and unassignment are made to the applications and privilege.
     * This function is use to maintain the ability to re-expand tree path based on the current list of assigned and available application to expand those
     * tree path obtained prior to assign and unassigned privileges.
     */
    private void expandPaths(JTree tree, List<TreePath> treePathsToExpand) {
        // For each saved path, rebuilds it one level at a time. At each level it expands the first
        // visible row with the same path length whose nodes from index 1 on carry equal user
        // objects; the roots are not compared. Matching by user object rather than by node lets
        // paths saved from the old roots, or from the other application tree, reopen equal entries
        // in the tree as it is now.
        try {
            for (TreePath treePathToExpand : treePathsToExpand) {
                Object[] pathContents = treePathToExpand.getPath();
                TreePath levelTreePath = new TreePath(pathContents[0]); //pathContents[0] is only the root
                // Levels are handled top down because a deeper row becomes a visible row, counted
                // by getRowCount, only after its parent row was expanded. For a saved path root,
                // G, A, the first pass expands G's row, which turns G's children into rows so the
                // second pass can find A. If no row matches G, no row for A can be visible either.
                for (int i = 1; i < pathContents.length; i++) {
                    levelTreePath = levelTreePath.pathByAddingChild(pathContents[i]);
                    for (int j = 0; j < tree.getRowCount(); j++) {
                        TreePath tempPath = tree.getPathForRow(j);
                        // Only rows at the same depth are compared, so a saved path never opens a
                        // row at a different depth.
                        if (levelTreePath.getPathCount() == tempPath.getPathCount()) { //if the path count is the same, do the same check on the remaining path
                            boolean equal = true;
                            for (int k = 1; k < levelTreePath.getPathCount() && k < tempPath.getPathCount(); k++) { //k = 1: skip the root
                                Object object1 = ((DefaultMutableTreeNode)levelTreePath.getPath()[k]).getUserObject();
                                Object object2 = ((DefaultMutableTreeNode)tempPath.getPath()[k]).getUserObject();
                                if (!object1.equals(object2)) {
                                    equal = false;
                                    break;
                                }
                            }
                            if (equal) {
                                // Expanding a row that is already open leaves it open. Paths
                                // sharing a prefix, such as root, G, A and root, G, B, therefore
                                // both pass through G without harm.
                                tree.expandPath(tempPath); //expand the path
                                break; //stop at the first matching row
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*
     * This function is use to expand all the tree path under referenceTreePath.
     */
    private void expandAllPaths(JTree tree, TreePath referenceTreePath) {
        // Recurses into every child before expanding referenceTreePath itself, so the whole
        // subtree is open once the call returns. Called with a path holding only a new root, it
        // opens every branch of a privilege tree.
        try {
            DefaultMutableTreeNode referenceDefaultMutableTreeNode = (DefaultMutableTreeNode)referenceTreePath.getLastPathComponent();
            if (referenceDefaultMutableTreeNode.getChildCount() >= 0) {
                for (int i = 0; i < referenceDefaultMutableTreeNode.getChildCount(); i++) {
                    DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)referenceDefaultMutableTreeNode.getChildAt(i);
                    // Child paths are built on the reference path, so every path given to
                    // expandPath runs from the root, as JTree needs.
                    TreePath treePath = referenceTreePath.pathByAddingChild(defaultMutableTreeNode);
                    expandAllPaths(tree, treePath);
                }
            }
            // For a leaf the loop runs zero times, and expandPath has no effect because JTree does
            // not expand leaves.
            tree.expandPath(referenceTreePath);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /* this function is used to find text in a tree
     *
     * text: the text to be find. May be incomplete
     */
    private void findTextInTree(JTree tree, JTextField textField) {
        // Searches forward from the current selection and wraps around. With no selection, it
        // searches the whole tree from the root's first child and reports "No match found" if
        // nothing matches. With a selection, it searches beneath the selected node, then the later
        // siblings of that node, of its parent and so on up to the root. If the root is reached
        // without a match, it clears the selection and calls itself, which takes the no-selection
        // branch.
        try {
            String text = textField.getText();
            
            // Blank or whitespace-only text returns here, leaving the tree selection and the field
            // unchanged.
            if (text == null || text.trim().length() == 0) return; //do nothing when there is no text to find
            
            if (tree.getSelectionPath() != null){
                DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)tree.getSelectionPath().getLastPathComponent();
                // A node is not its own child, so getIndex returns -1 here. The first find call
                // below therefore starts at child 0 and searches everything beneath the selected
                // node before moving on.
                int changingIndex = defaultMutableTreeNode.getIndex(defaultMutableTreeNode);
                DefaultMutableTreeNode changingDefaultMutableTreeNode = defaultMutableTreeNode;
                while(true) {
                    // Example: the selection is A, the second of three children of G under the
                    // root, and nothing below A matches. The first call searches A's children from
                    // 0. changingIndex then becomes 1, so find searches G's children from index 2,
                    // the third child and its subtree. Finally it climbs to the root and searches
                    // the root's children after G.
                    if (find(tree, changingDefaultMutableTreeNode, changingIndex + 1, text)) {
                        break;
                    } else {
                        if (changingDefaultMutableTreeNode.getParent() == null) {
                            //if it reach the root and still not found, find from the start
                            tree.removeSelectionPaths(tree.getSelectionPaths());
                            findTextInTree(tree, textField);
                            break;
                        }
                        changingIndex = changingDefaultMutableTreeNode.getParent().getIndex(changingDefaultMutableTreeNode);
                        changingDefaultMutableTreeNode = (DefaultMutableTreeNode)changingDefaultMutableTreeNode.getParent();
                    }
                }
            } else {
                if (!find(tree, (DefaultMutableTreeNode)tree.getModel().getRoot(), 0, text)) {
                    EpbSimpleMessenger.showSimpleMessage("No match found");
                }
            }
            
            // Selecting the whole text lets the user press Enter again to jump to the next match,
            // or type over it to start a new search.
            textField.setSelectionStart(0); //prepare for next search
            textField.setSelectionEnd(text.length());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Searches depth first over the children of referenceDefaultMutableTreeNode from startingIndex
     * on. Each child is tested, then its subtree is searched from index 0, before the next child
     * is tried. The first hit becomes the tree's only selection, is scrolled into view, and true
     * is returned. Matching is a case-insensitive substring test: a pack against its id, code and
     * name, a privilege against its id and name. Text "ACC" matches the name "Account list".
     */
    private boolean find(JTree tree, DefaultMutableTreeNode referenceDefaultMutableTreeNode, int startingIndex, String text) {
        try {
            //if the reference tree node has a branch, then recusively invoke this function to find in the branch
            for (int i = startingIndex; i < referenceDefaultMutableTreeNode.getChildCount(); i++) {
                DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode)referenceDefaultMutableTreeNode.getChildAt(i);
                boolean found;
                if (defaultMutableTreeNode.getUserObject() instanceof EpAppPack) {
                    EpAppPack epAppPack = (EpAppPack)defaultMutableTreeNode.getUserObject();
                    // Null fields become "" so toLowerCase is not called on null. An empty field
                    // cannot match, because the text is never empty after the trim check in
                    // findTextInTree.
                    String appId = epAppPack.getAppId() == null ? "" : epAppPack.getAppId();
                    String appCode = epAppPack.getAppCode() == null ? "" : epAppPack.getAppCode();
                    String appName = epAppPack.getAppName() == null ? "" : epAppPack.getAppName();
                    found = appId.toLowerCase().contains(text.toLowerCase()) || appCode.toLowerCase().contains(text.toLowerCase()) || appName.toLowerCase().contains(text.toLowerCase());
                } else if (defaultMutableTreeNode.getUserObject() instanceof EpAppPrivilege) {
                    EpAppPrivilege epAppPrivilege = (EpAppPrivilege)defaultMutableTreeNode.getUserObject();
                    String priId = epAppPrivilege.getPriId() == null ? "" : epAppPrivilege.getPriId();
                    String priName = epAppPrivilege.getPriName() == null ? "" : epAppPrivilege.getPriName();
                    found = priId.toLowerCase().contains(text.toLowerCase()) || priName.toLowerCase().contains(text.toLowerCase());
                } else {
                    return true; //any other user object ends the search without selecting anything
                }
                if (found) {
                    // Ancestors are collected from the hit upward, so the list runs hit, parent,
                    // …, root. The copy below reverses it because a TreePath must start at the
                    // root: a hit A under G gives the list A, G, root and the array root, G, A.
                    List<DefaultMutableTreeNode> path = new ArrayList<DefaultMutableTreeNode>();
                    path.add(defaultMutableTreeNode);

                    //collect the ancestors up to the root
                    DefaultMutableTreeNode changingDefaultMutableTreeNode = defaultMutableTreeNode;
                    while (changingDefaultMutableTreeNode.getParent() != null) {
                        path.add((DefaultMutableTreeNode)changingDefaultMutableTreeNode.getParent());
                        changingDefaultMutableTreeNode = (DefaultMutableTreeNode)changingDefaultMutableTreeNode.getParent();
                    }

                    DefaultMutableTreeNode[] pathArray = new DefaultMutableTreeNode[path.size()];
                    for (int j = 0; j < pathArray.length; j++) {
                        pathArray[j] = path.get(path.size() - 1 - j);
                    }

                    TreePath treePath = new TreePath(pathArray); //path from the root to the found node
                    // Replaces any earlier selection. Because expandsSelectedPaths was set in
                    // postInit, the ancestors open and scrollPathToVisible can show the row.
                    tree.setSelectionPath(treePath);
                    tree.scrollPathToVisible(treePath);
                    return true;
                }
                
                //use to find underneath if still not found for the current child
                boolean foundInRecursiveCalls = find(tree, defaultMutableTreeNode, 0, text);
                // A hit deep in this child's subtree is reported before any later sibling is
                // tested, which makes the search pre-order.
                if (foundInRecursiveCalls) {
                    return true;
                }
            }
            
            // Also reached when startingIndex is at or beyond the child count, for example when
            // the search resumes after a node's last child.
            return false;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }
    
    private void doCancelButtonActionPerformed() {
        try {
            // An unchanged dialog closes at once. Otherwise a yes/no/cancel question decides. Yes
            // goes through the OK path, which closes only if the save succeeds. No disposes and
            // drops the changes. Any other answer leaves the dialog open.
            if (!this.modified) {
                dispose(); //kill this form when the cancel button is hit
                return;
            }
            
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, "Do you want to save the changes before exit?", "Save", JOptionPane.YES_NO_CANCEL_OPTION);
            
            if (JOptionPane.YES_OPTION == decision) {
                // The save result decides whether the dialog closes. If the save fails or throws,
                // the user stays in the dialog with the changes intact.
                doOkButtonActionPerformed();
                return;
            }
            
            if (JOptionPane.NO_OPTION == decision) {
                dispose();
                return;
            }
            
            return;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doOkButtonActionPerformed() {
        try {
            // With no role there is nothing to save, and the dialog stays open. Cancel still
            // closes it, because no assignment could have set modified.
            if (privilegeModel == null) {
                return;
            }
            
            // Only a true result shows the success message and closes. A false result leaves the
            // dialog open, with no message from this method.
            if (privilegeModel.save()) {
                EpbSimpleMessenger.showSimpleMessage("Success");
                this.dispose();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doAssignApplicationButtonActionPerformed() {
        try {
            // Returns before privilegeModel is used when nothing is selected, including the empty
            // trees shown before any role is set.
            TreePath[] selectedTreePaths = availableApplicationTree.getSelectionPaths();
            if (selectedTreePaths == null || selectedTreePaths.length == 0) {
                return;
            }

            List<EpAppPack> epAppPacks = new ArrayList<EpAppPack>();
            // Selecting a group assigns it together with everything beneath it.
            collectEpAppPacks(selectedTreePaths, epAppPacks);

            // Expansion in both application trees is captured before the roots are replaced,
            // because setting a new root resets which rows the JTree shows as expanded.
            List<TreePath> expandedTreePaths = collectExpandedTreePathes(availableApplicationTree);
            // Both lists go into one, so a branch that was open in one tree can reopen the
            // matching branch in the other after packs move across.
            expandedTreePaths.addAll(collectExpandedTreePathes(assignedApplicationTree));

            // true asks the model to assign; the unassign handler passes false to the same method.
            privilegeModel.assignApplication(epAppPacks, true);

            DefaultMutableTreeNode availableApplicationTreeRoot = privilegeModel.getAvailableApplicationTreeRoot();
            // Fresh roots are fetched from the model after the change rather than moving nodes
            // between trees, so both trees show the model's state.
            availableApplicationTreeModel.setRoot(availableApplicationTreeRoot);

            DefaultMutableTreeNode assignedApplicationTreeRoot = privilegeModel.getAssignedApplicationTreeRoot();
            assignedApplicationTreeModel.setRoot(assignedApplicationTreeRoot);

            // Expansion is restored last, once both new roots are in place, because expandPaths
            // matches against the rows currently visible.
            expandPaths(availableApplicationTree, expandedTreePaths);
            expandPaths(assignedApplicationTree, expandedTreePaths);
            
            // Marks the dialog as modified although nothing is saved yet, so Cancel will ask
            // before discarding.
            this.modified = true;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doUnassignApplicationButtonActionPerformed() {
        try {
            // Mirrors the assign handler with the trees swapped. The selection comes from the
            // assigned tree, and the selected packs' descendants are unassigned with them.
            TreePath[] treePaths = assignedApplicationTree.getSelectionPaths();
            if (treePaths == null || treePaths.length == 0) {
                return;
            }

            List<EpAppPack> epAppPacks = new ArrayList<EpAppPack>();
            collectEpAppPacks(treePaths, epAppPacks);

            // Same capture, replace and restore order as the assign handler. Each tree is matched
            // against the full combined list, so listing the assigned tree first does not change
            // which rows reopen.
            List<TreePath> expandedTreePaths = collectExpandedTreePathes(assignedApplicationTree);
            expandedTreePaths.addAll(collectExpandedTreePathes(availableApplicationTree));

            privilegeModel.assignApplication(epAppPacks, false);

            DefaultMutableTreeNode availableApplicationTreeRoot = privilegeModel.getAvailableApplicationTreeRoot();
            availableApplicationTreeModel.setRoot(availableApplicationTreeRoot);

            DefaultMutableTreeNode assignedApplicationTreeRoot = privilegeModel.getAssignedApplicationTreeRoot();
            assignedApplicationTreeModel.setRoot(assignedApplicationTreeRoot);

            expandPaths(assignedApplicationTree, expandedTreePaths);
            expandPaths(availableApplicationTree, expandedTreePaths);
            
            this.modified = true;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doAssignPrivilegeButtonActionPerformed() {
        try {
            if (assignedApplicationTree.getSelectionCount() != 1) { //only one item must be select under assigned applications list
                return;
            }
            
            // The app code of the single selected assigned application names whose privileges
            // change. It also names which privilege roots are fetched afterwards.
            EpAppPack epAppPack = (EpAppPack)((DefaultMutableTreeNode)assignedApplicationTree.getSelectionPath().getLastPathComponent()).getUserObject();
            String appCode = epAppPack.getAppCode();
            
            // With no available privilege selected there is nothing to assign, and the model is
            // left untouched.
            TreePath[] treePaths = availablePrivilegeTree.getSelectionPaths();
            if (treePaths == null || treePaths.length == 0) {
                return;
            }
            
            List<EpAppPrivilege> epAppPrivileges = new ArrayList<EpAppPrivilege>();
            // Selecting a parent privilege node brings in every privilege below it.
            collectEpAppPrivileges(treePaths, epAppPrivileges);
            
            privilegeModel.assignPrivilege(appCode, epAppPrivileges, true);
            
            DefaultMutableTreeNode availablePrivilegeTreeRoot = privilegeModel.getAvailablePrivilegeTreeRoot(appCode);
            availablePrivilegeTreeModel.setRoot(availablePrivilegeTreeRoot);
            // Privilege trees are rebuilt and fully expanded instead of having their previous
            // expansion restored, so a collapsed branch opens again after each change.
            expandAllPaths(availablePrivilegeTree, new TreePath(availablePrivilegeTreeRoot));
            
            DefaultMutableTreeNode assignedPrivilegeTreeRoot = privilegeModel.getAssignedPrivilegeTreeRoot(appCode);
            assignedPrivilegeTreeModel.setRoot(assignedPrivilegeTreeRoot);
            expandAllPaths(assignedPrivilegeTree, new TreePath(assignedPrivilegeTreeRoot));
            
            this.modified = true;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doOperateAllPrivilegeButtonActionPerformed(boolean assign) {
        try {
            if (assignedApplicationTree.getSelectionCount() != 1) { //only one item must be select under assigned applications list
                return;
            }

            EpAppPack epAppPack = (EpAppPack)((DefaultMutableTreeNode)assignedApplicationTree.getSelectionPath().getLastPathComponent()).getUserObject();
            String appCode = epAppPack.getAppCode();
            
            // Moves every privilege of the selected assigned application in one step, ignoring any
            // selection in the privilege trees. assign true takes the model's available list for
            // that app; false takes its assigned list.
            if (assign) {
                List<EpAppPrivilege> valiableEpAppPrivileges = new ArrayList<EpAppPrivilege>();
                // The getter's result is copied into a new list first, so assignPrivilege receives
                // a list separate from the collection the getter returned.
                valiableEpAppPrivileges.addAll(privilegeModel.getAppCodeToAvailablePrivileges(appCode));
                privilegeModel.assignPrivilege(appCode, valiableEpAppPrivileges, true);
            }
            else {
                List<EpAppPrivilege> assignedEpAppPrivileges = new ArrayList<EpAppPrivilege>();
                assignedEpAppPrivileges.addAll(privilegeModel.getAppCodeToAssignedPrivileges(appCode));
                privilegeModel.assignPrivilege(appCode, assignedEpAppPrivileges, false);
            }

            // The refresh matches the single assign and unassign handlers: fresh roots for the
            // same app code, then full expansion.
            DefaultMutableTreeNode availablePrivilegeTreeRoot = privilegeModel.getAvailablePrivilegeTreeRoot(appCode);
            availablePrivilegeTreeModel.setRoot(availablePrivilegeTreeRoot);
            expandAllPaths(availablePrivilegeTree, new TreePath(availablePrivilegeTreeRoot));

            DefaultMutableTreeNode assignedPrivilegeTreeRoot = privilegeModel.getAssignedPrivilegeTreeRoot(appCode);
            assignedPrivilegeTreeModel.setRoot(assignedPrivilegeTreeRoot);
            expandAllPaths(assignedPrivilegeTree, new TreePath(assignedPrivilegeTreeRoot));

            this.modified = true;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doUnassignPrivilegeButtonActionPerformed() {
        try {
            if (assignedApplicationTree.getSelectionCount() != 1) { //only one item must be select under assigned applications list
                return;
            }
            
            EpAppPack epAppPack = (EpAppPack)((DefaultMutableTreeNode)assignedApplicationTree.getSelectionPath().getLastPathComponent()).getUserObject();
            String appCode = epAppPack.getAppCode();
            
            // The selection comes from the assigned privilege tree, and selected parents take
            // their descendants along.
            TreePath[] treePaths = assignedPrivilegeTree.getSelectionPaths();
            if (treePaths == null || treePaths.length == 0) {
                return;
            }
            
            List<EpAppPrivilege> epAppPrivileges = new ArrayList<EpAppPrivilege>();
            collectEpAppPrivileges(treePaths, epAppPrivileges);
            
            // false asks the model to unassign the collected privileges for this app code.
            privilegeModel.assignPrivilege(appCode, epAppPrivileges, false);
            
            DefaultMutableTreeNode availablePrivilegeTreeRoot = privilegeModel.getAvailablePrivilegeTreeRoot(appCode);
            availablePrivilegeTreeModel.setRoot(availablePrivilegeTreeRoot);
            expandAllPaths(availablePrivilegeTree, new TreePath(availablePrivilegeTreeRoot));
            
            DefaultMutableTreeNode assignedPrivilegeTreeRoot = privilegeModel.getAssignedPrivilegeTreeRoot(appCode);
            assignedPrivilegeTreeModel.setRoot(assignedPrivilegeTreeRoot);
            expandAllPaths(assignedPrivilegeTree, new TreePath(assignedPrivilegeTreeRoot));
            
            this.modified = true;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /*IMPORTANT: ANY ADDITIONAL FUNCTION TREATED AS ACCESSORY MUST BE PUT ABOVE HERE*/
    
    private final class AssignedApplicationTreeSelectionListener implements TreeSelectionListener {
        /**
         * Fires on every selection change in the assigned application tree. If exactly one node
         * holding an EpAppPack is selected, it loads that app's available and assigned privilege
         * trees from the model and opens them fully. No selection, several selections or any other
         * kind of node empties both privilege trees.
         */
        public void valueChanged(TreeSelectionEvent e) {
            try {
                TreePath[] treePaths = assignedApplicationTree.getSelectionPaths();
                
                if (treePaths == null || treePaths.length != 1 || treePaths[0] == null || !(treePaths[0].getLastPathComponent() instanceof DefaultMutableTreeNode) || !(((DefaultMutableTreeNode)treePaths[0].getLastPathComponent()).getUserObject() instanceof EpAppPack)) {
                    availablePrivilegeTreeModel.setRoot(null); //set the root to null so as to remove tree
                    assignedPrivilegeTreeModel.setRoot(null); //set the root to null so as to remove tree
                    return;
                }
                
                EpAppPack epAppPack = (EpAppPack)((DefaultMutableTreeNode)treePaths[0].getLastPathComponent()).getUserObject();
                // Roots are looked up by the pack's app code, the same key the privilege buttons
                // pass to the model.
                DefaultMutableTreeNode availablePrivilegeTreeRoot = privilegeModel.getAvailablePrivilegeTreeRoot(epAppPack.getAppCode());
                DefaultMutableTreeNode assignedPrivilegeTreeRoot = privilegeModel.getAssignedPrivilegeTreeRoot(epAppPack.getAppCode());
                availablePrivilegeTreeModel.setRoot(availablePrivilegeTreeRoot);
                assignedPrivilegeTreeModel.setRoot(assignedPrivilegeTreeRoot);
                
                // Expansion runs after both roots are set, so the paths built from each root exist
                // in the tree's current model.
                expandAllPaths(availablePrivilegeTree, new TreePath(availablePrivilegeTreeRoot));
                expandAllPaths(assignedPrivilegeTree, new TreePath(assignedPrivilegeTreeRoot));
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }
    
    /*
     *############################################################
     *END OF ACCESSORY
     *############################################################
     */
    
    /*
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        // Lays out three stacked panels. The applications panel holds two trees with assign and
        // unassign buttons between them; the privileges panel holds two trees with four buttons
        // between them; the last panel holds OK and Cancel. The dualLabel fields get no text and
        // only take up space in the layouts.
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

        // Closing from the title bar does not dispose directly. It is routed to formWindowClosing
        // and so through the same save prompt as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        applicationsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN. Labels and buttons are bold, text fields
        // and trees plain, all 12-point SansSerif.
        availableApplicationsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        availableApplicationsLabel.setText("Available Applications");

        availableApplicationTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // Pressing Enter in the field fires this action, which searches the tree beside it.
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

        availableApplicationTree.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // Placeholder models with a "root" node; postInit replaces them with the four field
        // models.
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
        availableApplicationTree.setModel(new DefaultTreeModel(rootNode));
        scrollPane1.setViewportView(availableApplicationTree);

        assignApplicationButton.setFont(new Font("SansSerif", 1, 12));
        // Icons load from the classpath under this package, and the same two images serve both
        // assign and unassign pairs.
        assignApplicationButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/privilege/ui/resources/assign.png")));
        assignApplicationButton.setToolTipText("Assign Application");
        assignApplicationButton.setFocusable(false);
        assignApplicationButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignApplicationButtonActionPerformed(evt);
            }
        });

        unassignApplicationButton.setFont(new Font("SansSerif", 1, 12));
        unassignApplicationButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/privilege/ui/resources/unassign.png")));
        unassignApplicationButton.setToolTipText("Unassign Application");
        unassignApplicationButton.setFocusable(false);
        unassignApplicationButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                unassignApplicationButtonActionPerformed(evt);
            }
        });

        assignedApplicationTree.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        rootNode = new DefaultMutableTreeNode("root");
        assignedApplicationTree.setModel(new DefaultTreeModel(rootNode));
        scrollPane2.setViewportView(assignedApplicationTree);

        GroupLayout applicationsPanelLayout = new GroupLayout(applicationsPanel);
        applicationsPanel.setLayout(applicationsPanelLayout);
        // The buttons sit in a 23-pixel column with 2-pixel gaps on each side, between two tree
        // columns that both stretch. The preferred width is 284 + 2 + 23 + 2 + 285 = 596 pixels.
        applicationsPanelLayout.setHorizontalGroup(
            applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1)
            .addGroup(applicationsPanelLayout.createSequentialGroup()
                .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(applicationsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(availableApplicationsLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(availableApplicationTextField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE))
                    .addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(assignApplicationButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unassignApplicationButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(applicationsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(applicationsPanelLayout.createSequentialGroup()
                        .addComponent(assignedApplicationsLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(assignedApplicationTextField, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE))
                    .addComponent(scrollPane2, GroupLayout.DEFAULT_SIZE, 285, Short.MAX_VALUE)))
        );
        // The buttons are placed by a fixed 155-pixel offset from the panel top, independent of
        // the trees. The trees begin after a header of 0 + 4 + 23 + 2 = 29 pixels and default to
        // 300 pixels, so the buttons sit inside the tree band and keep that offset when the panel
        // grows.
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
                .addComponent(assignApplicationButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(unassignApplicationButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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

        availablePrivilegeTree.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        rootNode = new DefaultMutableTreeNode("root");
        availablePrivilegeTree.setModel(new DefaultTreeModel(rootNode));
        scrollPane3.setViewportView(availablePrivilegeTree);

        assignPrivilegeButton.setFont(new Font("SansSerif", 1, 12));
        assignPrivilegeButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/privilege/ui/resources/assign.png")));
        assignPrivilegeButton.setToolTipText("Assign Privilege");
        assignPrivilegeButton.setFocusable(false);
        assignPrivilegeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignPrivilegeButtonActionPerformed(evt);
            }
        });

        unassignPrivilegeButton.setFont(new Font("SansSerif", 1, 12));
        unassignPrivilegeButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/privilege/ui/resources/unassign.png")));
        unassignPrivilegeButton.setToolTipText("Unassign Privilege");
        unassignPrivilegeButton.setFocusable(false);
        unassignPrivilegeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                unassignPrivilegeButtonActionPerformed(evt);
            }
        });

        assignedPrivilegeTree.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        rootNode = new DefaultMutableTreeNode("root");
        assignedPrivilegeTree.setModel(new DefaultTreeModel(rootNode));
        scrollPane4.setViewportView(assignedPrivilegeTree);

        unassignedAllButton.setFont(new Font("SansSerif", 1, 12));
        // The "<<" button runs unassign-all for the selected application and ">>" runs assign-all,
        // both through doOperateAllPrivilegeButtonActionPerformed.
        unassignedAllButton.setText("<<");
        unassignedAllButton.setToolTipText("Deselect All");
        unassignedAllButton.setFocusable(false);
        // Zero side margins let the two-character text fit the 23-pixel button width.
        unassignedAllButton.setMargin(new Insets(2, 0, 2, 0));
        unassignedAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                doAllUnassignPrivilegeButtonActionPerformed(evt);
            }
        });

        assignedAllButton.setFont(new Font("SansSerif", 1, 12));
        assignedAllButton.setText(">>");
        assignedAllButton.setToolTipText("Select All");
        assignedAllButton.setFocusable(false);
        assignedAllButton.setMargin(new Insets(2, 0, 2, 0));
        assignedAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                doAllAssignPrivilegeButtonActionPerformed(evt);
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
                        .addComponent(availablePrivilegeTextField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
                    .addComponent(scrollPane3, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(unassignPrivilegeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignPrivilegeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignedAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(unassignedAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(privilegesPanelLayout.createSequentialGroup()
                        .addComponent(assignedPrivilegesLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(assignedPrivilegeTextField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE))
                    .addComponent(scrollPane4, GroupLayout.DEFAULT_SIZE, 285, Short.MAX_VALUE)))
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
        );
        // Vertically the privilege buttons form one column 110 pixels down: assign, unassign, a
        // 30-pixel gap, then assign-all and unassign-all, followed by 29 pixels of space.
        privilegesPanelLayout.setVerticalGroup(
            privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(privilegesPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(privilegesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(privilegesPanelLayout.createSequentialGroup()
                        .addGap(110, 110, 110)
                        .addComponent(assignPrivilegeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(unassignPrivilegeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(30, 30, 30)
                        .addComponent(assignedAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(unassignedAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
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

        okButton.setFont(new Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout buttonsPanelLayout = new GroupLayout(buttonsPanel);
        buttonsPanel.setLayout(buttonsPanelLayout);
        // OK and Cancel, 80 pixels each with a 2-pixel gap, stay near the centre because the
        // stretchable dualLabel5 and dualLabel6 on either side share the spare width.
        buttonsPanelLayout.setHorizontalGroup(
            buttonsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
            .addGroup(buttonsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(dualLabel6, GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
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
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(applicationsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(privilegesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the dialog to the preferred sizes of these layouts, so its width starts from
        // the 596-pixel panel rows plus borders.
        pack();
    }//GEN-END:initComponents
    
    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        // Cancel and the window's close box share one path, so both ask about unsaved changes.
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed
    
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing
    
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed
    
    private void availableApplicationTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_availableApplicationTextFieldActionPerformed
        // Each text field searches only the tree beside it, through the same findTextInTree logic.
        findTextInTree(availableApplicationTree, availableApplicationTextField);
    }//GEN-LAST:event_availableApplicationTextFieldActionPerformed
    
    private void assignedApplicationTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_assignedApplicationTextFieldActionPerformed
        findTextInTree(assignedApplicationTree, assignedApplicationTextField);
    }//GEN-LAST:event_assignedApplicationTextFieldActionPerformed
    
    private void availablePrivilegeTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_availablePrivilegeTextFieldActionPerformed
        findTextInTree(availablePrivilegeTree, availablePrivilegeTextField);
    }//GEN-LAST:event_availablePrivilegeTextFieldActionPerformed
    
    private void assignedPrivilegeTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_assignedPrivilegeTextFieldActionPerformed
        findTextInTree(assignedPrivilegeTree, assignedPrivilegeTextField);
    }//GEN-LAST:event_assignedPrivilegeTextFieldActionPerformed
    
    private void assignApplicationButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_assignApplicationButtonActionPerformed
        doAssignApplicationButtonActionPerformed();
    }//GEN-LAST:event_assignApplicationButtonActionPerformed
    
    private void unassignApplicationButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_unassignApplicationButtonActionPerformed
        doUnassignApplicationButtonActionPerformed();
    }//GEN-LAST:event_unassignApplicationButtonActionPerformed
    
    private void assignPrivilegeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_assignPrivilegeButtonActionPerformed
        doAssignPrivilegeButtonActionPerformed();
    }//GEN-LAST:event_assignPrivilegeButtonActionPerformed
    
    private void unassignPrivilegeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_unassignPrivilegeButtonActionPerformed
        doUnassignPrivilegeButtonActionPerformed();
    }//GEN-LAST:event_unassignPrivilegeButtonActionPerformed

    private void doAllAssignPrivilegeButtonActionPerformed(ActionEvent evt) {
        // true and false choose assign-all or unassign-all in the shared handler, which needs
        // exactly one assigned application selected.
        doOperateAllPrivilegeButtonActionPerformed(true);
    }
    
    private void doAllUnassignPrivilegeButtonActionPerformed(ActionEvent evt) {
        doOperateAllPrivilegeButtonActionPerformed(false);
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JPanel applicationsPanel;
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
    // End of variables declaration//GEN-END:variables
    
}
