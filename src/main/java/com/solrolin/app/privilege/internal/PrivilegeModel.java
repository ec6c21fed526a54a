/*
 * Loads the role's pack applications and its stored application and privilege assignments when
 * constructed, then keeps every later edit in in-memory sets until save. The assign methods change
 * those sets, and each tree getter builds a fresh Swing tree from the current sets, so a screen
 * must fetch the trees again after an assignment to see it. Privilege lists are read from the
 * database once per application code and cached. save removes every stored row of the role and
 * writes one row per assignment, with record keys it gets from the web service in a single
 * request.
 */
package com.solrolin.app.privilege.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpRole;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpRoleAppPrivilege;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The applications and privileges of one role, as edited in the privilege screen. The
 * applications are those of the application pack (EP_APP_PACK) the shell lists, arranged as
 * a tree by their reference application id; the privileges of an application are its
 * EP_APP_PRIVILEGE rows, arranged by their reference privilege id. Assignments are kept in
 * memory until {@link #save()} writes them to EP_ROLE_APP and EP_ROLE_APP_PRIVILEGE.
 */
public class PrivilegeModel {

    private static final Log LOG = LogFactory.getLog(PrivilegeModel.class);

    private final EpRole epRole;
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Fixed at construction; load reads only the applications of this pack.
     */
    private final String packId;
    /** Every application of the pack, in application id order. */
    private final List<EpAppPack> epAppPacks = new ArrayList<EpAppPack>();
    /** Assigned application codes. */
    private final Set<String> assignedAppCodes = new LinkedHashSet<String>();
    /** Application code to every privilege of the application, loaded when first asked for. */
    private final Map<String, List<EpAppPrivilege>> appCodeToPrivileges = new HashMap<String, List<EpAppPrivilege>>();
    /** Application code to the assigned privilege ids. */
    private final Map<String, Set<String>> appCodeToAssignedPriIds = new HashMap<String, Set<String>>();

    /**
     * Runs database queries at once; findPackId must come before load because load queries by
     * packId.
     */
    public PrivilegeModel(EpRole epRole, ApplicationHomeVariable applicationHomeVariable) {
        this.epRole = epRole;
        this.applicationHomeVariable = applicationHomeVariable;
        this.packId = findPackId();
        load();
    }

    public String getPackId() {
        return packId;
    }

    private String findPackId() {
        // the pack the shell lists the applications of: the user's, else the location's, the
        // organisation's, SYS_PACKAGE, else "standard"
        return BusinessUtility.getPackId(new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId()));
    }

    private void load() {
        // ORDER BY APP_ID sets the order in which buildApplicationTree visits applications, and so
        // the order of siblings in the trees.
        List packs = EpbApplicationUtility.getEntityBeanResultList(EpAppPack.class, "SELECT * FROM EP_APP_PACK WHERE PACK_ID = ? ORDER BY APP_ID", Arrays.asList(new Object[]{packId}));
        for (Object pack : packs) {
            epAppPacks.add((EpAppPack) pack);
        }
        // The set drops duplicate codes and keeps the order in which rows arrive.
        List roleApps = EpbApplicationUtility.getEntityBeanResultList(EpRoleApp.class, "SELECT * FROM EP_ROLE_APP WHERE ROLE_ID = ?", Arrays.asList(new Object[]{epRole.getRoleId()}));
        for (Object roleApp : roleApps) {
            assignedAppCodes.add(((EpRoleApp) roleApp).getAppCode());
        }
        // Privilege rows are kept even when their application has no EP_ROLE_APP row; save writes
        // privileges only under assigned applications, so such rows are not written back.
        List rolePrivileges = EpbApplicationUtility.getEntityBeanResultList(EpRoleAppPrivilege.class, "SELECT * FROM EP_ROLE_APP_PRIVILEGE WHERE ROLE_ID = ?", Arrays.asList(new Object[]{epRole.getRoleId()}));
        for (Object rolePrivilege : rolePrivileges) {
            EpRoleAppPrivilege epRoleAppPrivilege = (EpRoleAppPrivilege) rolePrivilege;
            assignedPriIds(epRoleAppPrivilege.getAppCode()).add(epRoleAppPrivilege.getPriId());
        }
    }

    /**
     * Get-or-create: even a read through this method leaves an empty set in the map, which is
     * harmless because save only walks assignedAppCodes.
     */
    private Set<String> assignedPriIds(String appCode) {
        Set<String> priIds = appCodeToAssignedPriIds.get(appCode);
        if (priIds == null) {
            priIds = new LinkedHashSet<String>();
            appCodeToAssignedPriIds.put(appCode, priIds);
        }
        return priIds;
    }

    /**
     * The first call for a code queries EP_APP_PRIVILEGE and caches the list; later calls return
     * the cached list, so rows added to the table after that call are not seen by this model.
     */
    private List<EpAppPrivilege> privileges(String appCode) {
        List<EpAppPrivilege> privileges = appCodeToPrivileges.get(appCode);
        if (privileges == null) {
            privileges = new ArrayList<EpAppPrivilege>();
            List rows = EpbApplicationUtility.getEntityBeanResultList(EpAppPrivilege.class, "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? ORDER BY PRI_ID", Arrays.asList(new Object[]{appCode}));
            for (Object row : rows) {
                privileges.add((EpAppPrivilege) row);
            }
            appCodeToPrivileges.put(appCode, privileges);
        }
        return privileges;
    }

    /**
     * Assigns (or, with assign false, takes away) the given applications; taking an application
     * away also takes away its privileges.
     */
    public void assignApplication(List<EpAppPack> applications, boolean assign) {
        // Null entries and entries without an application code are skipped rather than failing the
        // whole batch.
        for (EpAppPack epAppPack : applications) {
            if (epAppPack == null || epAppPack.getAppCode() == null) {
                continue;
            }
            if (assign) {
                assignedAppCodes.add(epAppPack.getAppCode());
            } else {
                assignedAppCodes.remove(epAppPack.getAppCode());
                // Dropping the privilege set means assigning the application again starts with no
                // privileges.
                appCodeToAssignedPriIds.remove(epAppPack.getAppCode());
            }
        }
    }

    /**
     * Assigns (or takes away) privileges of an application; privileges can only be assigned to an
     * assigned application.
     */
    public void assignPrivilege(String appCode, List<EpAppPrivilege> privileges, boolean assign) {
        // Taking privileges away is allowed for any application, but assigning needs the
        // application assigned first; for example assigning a privilege of an unassigned
        // application does nothing.
        if (appCode == null || (assign && !assignedAppCodes.contains(appCode))) {
            return;
        }
        Set<String> priIds = assignedPriIds(appCode);
        for (EpAppPrivilege epAppPrivilege : privileges) {
            if (epAppPrivilege == null || epAppPrivilege.getPriId() == null) {
                continue;
            }
            if (assign) {
                priIds.add(epAppPrivilege.getPriId());
            } else {
                priIds.remove(epAppPrivilege.getPriId());
            }
        }
    }

    /**
     * Keeps the PRI_ID order of privileges(appCode); an assigned id with no EP_APP_PRIVILEGE row
     * appears in neither this list nor the assigned one, yet save still writes it.
     */
    public List<EpAppPrivilege> getAppCodeToAvailablePrivileges(String appCode) {
        List<EpAppPrivilege> available = new ArrayList<EpAppPrivilege>();
        Set<String> priIds = assignedPriIds(appCode);
        for (EpAppPrivilege epAppPrivilege : privileges(appCode)) {
            if (!priIds.contains(epAppPrivilege.getPriId())) {
                available.add(epAppPrivilege);
            }
        }
        return available;
    }

    public List<EpAppPrivilege> getAppCodeToAssignedPrivileges(String appCode) {
        List<EpAppPrivilege> assigned = new ArrayList<EpAppPrivilege>();
        Set<String> priIds = assignedPriIds(appCode);
        for (EpAppPrivilege epAppPrivilege : privileges(appCode)) {
            if (priIds.contains(epAppPrivilege.getPriId())) {
                assigned.add(epAppPrivilege);
            }
        }
        return assigned;
    }

    public DefaultMutableTreeNode getAvailableApplicationTreeRoot() {
        return buildApplicationTree(false);
    }

    public DefaultMutableTreeNode getAssignedApplicationTreeRoot() {
        return buildApplicationTree(true);
    }

    public DefaultMutableTreeNode getAvailablePrivilegeTreeRoot(String appCode) {
        return buildPrivilegeTree(appCode, false);
    }

    public DefaultMutableTreeNode getAssignedPrivilegeTreeRoot(String appCode) {
        return buildPrivilegeTree(appCode, true);
    }

    /**
     * Applications of one side (assigned or not) under their parent applications; a parent on the
     * other side is still shown when one of its children is on this side.
     */
    private DefaultMutableTreeNode buildApplicationTree(boolean assigned) {
        // The root carries no user object and holds the top-level applications of the chosen side.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        Map<String, DefaultMutableTreeNode> appIdToNode = new LinkedHashMap<String, DefaultMutableTreeNode>();
        // Built from every application of the pack, not just this side, so attach can find a
        // parent that sits on the other side.
        Map<String, EpAppPack> appIdToPack = new HashMap<String, EpAppPack>();
        for (EpAppPack epAppPack : epAppPacks) {
            appIdToPack.put(epAppPack.getAppId(), epAppPack);
        }
        for (EpAppPack epAppPack : epAppPacks) {
            if (assigned != assignedAppCodes.contains(epAppPack.getAppCode())) {
                continue;
            }
            attach(epAppPack, root, appIdToNode, appIdToPack);
        }
        return root;
    }

    /**
     * Memoised through appIdToNode, so an application reached both directly and as a parent gets
     * one node; it climbs the refAppId chain, creating ancestors before hanging the node under
     * them.
     */
    private DefaultMutableTreeNode attach(EpAppPack epAppPack, DefaultMutableTreeNode root, Map<String, DefaultMutableTreeNode> appIdToNode, Map<String, EpAppPack> appIdToPack) {
        DefaultMutableTreeNode node = appIdToNode.get(epAppPack.getAppId());
        if (node != null) {
            return node;
        }
        node = new DefaultMutableTreeNode(epAppPack);
        appIdToNode.put(epAppPack.getAppId(), node);
        // A missing refAppId, one equal to the application's own id, or one naming an application
        // outside the pack puts the node at the root. Example: X refers to Y and only X is
        // assigned; attach(X) creates Y under the root and X under Y, so Y appears on the assigned
        // side.
        EpAppPack parent = epAppPack.getRefAppId() == null || epAppPack.getRefAppId().equals(epAppPack.getAppId()) ? null : appIdToPack.get(epAppPack.getRefAppId());
        DefaultMutableTreeNode parentNode = parent == null ? root : attach(parent, root, appIdToNode, appIdToPack);
        parentNode.add(node);
        return node;
    }

    /**
     * Unlike the application tree, a parent privilege on the other side is not pulled in; its
     * children go to the root instead.
     */
    private DefaultMutableTreeNode buildPrivilegeTree(String appCode, boolean assigned) {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        if (appCode == null) {
            return root;
        }
        Set<String> priIds = assignedPriIds(appCode);
        Map<String, DefaultMutableTreeNode> priIdToNode = new HashMap<String, DefaultMutableTreeNode>();
        List<EpAppPrivilege> side = new ArrayList<EpAppPrivilege>();
        for (EpAppPrivilege epAppPrivilege : privileges(appCode)) {
            if (assigned == priIds.contains(epAppPrivilege.getPriId())) {
                side.add(epAppPrivilege);
                priIdToNode.put(epAppPrivilege.getPriId(), new DefaultMutableTreeNode(epAppPrivilege));
            }
        }
        // The first loop creates every node of this side before any is placed, so a child whose
        // parent has a later PRI_ID still finds it; a self-referencing privilege goes to the root.
        for (EpAppPrivilege epAppPrivilege : side) {
            DefaultMutableTreeNode node = priIdToNode.get(epAppPrivilege.getPriId());
            DefaultMutableTreeNode parentNode = epAppPrivilege.getRefPriId() == null ? null : priIdToNode.get(epAppPrivilege.getRefPriId());
            (parentNode == null || parentNode == node ? root : parentNode).add(node);
        }
        return root;
    }

    /**
     * Replaces the role's stored applications and privileges with the assignments of this model.
     * Returns false (after telling the user why) when nothing could be written.
     */
    public boolean save() {
        try {
            // The rows to remove are read again at save time rather than taken from load, so rows
            // stored by others since the model was built are removed too.
            List removing = new ArrayList();
            removing.addAll(EpbApplicationUtility.getEntityBeanResultList(EpRoleApp.class, "SELECT * FROM EP_ROLE_APP WHERE ROLE_ID = ?", Arrays.asList(new Object[]{epRole.getRoleId()})));
            removing.addAll(EpbApplicationUtility.getEntityBeanResultList(EpRoleAppPrivilege.class, "SELECT * FROM EP_ROLE_APP_PRIVILEGE WHERE ROLE_ID = ?", Arrays.asList(new Object[]{epRole.getRoleId()})));
            List<EpRoleApp> roleApps = new ArrayList<EpRoleApp>();
            List<EpRoleAppPrivilege> rolePrivileges = new ArrayList<EpRoleAppPrivilege>();
            // Application rows and privilege rows are gathered in separate lists; the key
            // assignment below relies on applications taking the first keys.
            for (String appCode : assignedAppCodes) {
                EpRoleApp epRoleApp = new EpRoleApp();
                epRoleApp.setRoleId(epRole.getRoleId());
                epRoleApp.setAppCode(appCode);
                roleApps.add(epRoleApp);
                for (String priId : assignedPriIds(appCode)) {
                    EpRoleAppPrivilege epRoleAppPrivilege = new EpRoleAppPrivilege();
                    epRoleAppPrivilege.setRoleId(epRole.getRoleId());
                    epRoleAppPrivilege.setAppCode(appCode);
                    epRoleAppPrivilege.setPriId(priId);
                    rolePrivileges.add(epRoleAppPrivilege);
                }
            }
            // One record key per row to be written.
            int count = roleApps.size() + rolePrivileges.size();
            List<String> recKeys = Collections.emptyList();
            // With nothing assigned, the web service is not called, and the removal below still
            // runs, leaving the role with no stored rows.
            if (count != 0) {
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHomeVariable.getHomeCharset(), Integer.toString(count));
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return false;
                }
                // Any message id other than OK is shown to the user and nothing is written.
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return false;
                }
                recKeys = returnValueManager.getManyRecKey();
            }
            // With no record key on the role, the main and master keys of every new row stay null.
            BigInteger roleRecKey = epRole.getRecKey() == null ? null : epRole.getRecKey().toBigInteger();
            // One counter walks the keys across both loops. Example: two applications with three
            // privileges in all give count 5; keys 0 and 1 go to the applications, keys 2 to 4 to
            // the privileges.
            int index = 0;
            Map<String, BigInteger> appCodeToRecKey = new HashMap<String, BigInteger>();
            for (EpRoleApp epRoleApp : roleApps) {
                // The keys come back as strings; one that is not a number throws here and is
                // reported by the catch below.
                BigDecimal recKey = new BigDecimal(recKeys.get(index++));
                epRoleApp.setRecKey(recKey);
                epRoleApp.setMainRecKey(roleRecKey);
                epRoleApp.setMasRecKey(roleRecKey);
                appCodeToRecKey.put(epRoleApp.getAppCode(), recKey.toBigInteger());
            }
            for (EpRoleAppPrivilege epRoleAppPrivilege : rolePrivileges) {
                epRoleAppPrivilege.setRecKey(new BigDecimal(recKeys.get(index++)));
                epRoleAppPrivilege.setMainRecKey(roleRecKey);
                // A privilege row's master is the new record key of its application row, which
                // exists because save only writes privileges of assigned applications.
                epRoleAppPrivilege.setMasRecKey(appCodeToRecKey.get(epRoleAppPrivilege.getAppCode()));
            }
            List persisting = new ArrayList();
            persisting.addAll(roleApps);
            persisting.addAll(rolePrivileges);
            // Removal and persisting are passed in one call, and its result is what save returns.
            return EpbApplicationUtility.removeAndPersistEntityBeanWithRecKey(removing, persisting);
        } catch (Throwable throwable) {
            LOG.error("error saving privileges", throwable);
            EpbSimpleMessenger.showSimpleMessage(throwable.getMessage());
            return false;
        }
    }
}
