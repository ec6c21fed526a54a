/*
 * Tracks, for one role, which applications of a pack and which of their privileges are assigned to
 * it and which are still available, lets callers move items between the two sides, and writes the
 * result back. The constructor picks the pack id, and then loadData fills two application lists
 * and two per-application privilege maps from the database. The tree getters turn those lists into
 * DefaultMutableTreeNode hierarchies by walking reference ids and pruning leaves of unusable
 * types. assignApplication and assignPrivilege change only the in-memory lists and maps, while
 * save checks the role out through the web service, reserves record keys, uploads the role with
 * its application and privilege rows, and replaces the role's local rows. Most methods catch
 * Throwable, log it and show it to the user, and then return an empty tree, false or null instead
 * of throwing.
 */
package com.solrolin.app.role.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpRole;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpRoleAppPrivilege;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.TreeUploadDataFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class is a data model handling some logical calculations among
 * applications and privileges of them.
 *
 */
public class PrivilegeModel {

    /**
     * Gets a tree structure for representing available applications.
     *
     * @return a tree structure for representing available applications.
     */
    public DefaultMutableTreeNode getAvailableApplicationTreeRoot() {
        // Builds a fresh tree on each call from availableApplicationList. buildApplicationTree
        // sorts that list in place, so the model's own list order changes as a side effect.
        try {
            // The root carries a null user object, which removeRedundants never prunes, so the
            // caller always gets a root even when every child is removed.
            final DefaultMutableTreeNode root = new DefaultMutableTreeNode(null);
            buildApplicationTree(root, availableApplicationList);
            removeRedundants(root);
            return root;
        } catch (Throwable throwable) {
            // On any failure the error is logged and shown, and an empty root is returned so the
            // caller still has something to display.
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new DefaultMutableTreeNode();
        }
    }

    /**
     * Gets a tree structure for representing assigned applications.
     *
     * @return a tree structure for representing assigned applications.
     */
    public DefaultMutableTreeNode getAssignedApplicationTreeRoot() {
        // Takes the same steps as the available tree but works over assignedApplicationList, which
        // is also re-sorted in place.
        try {
            final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
            buildApplicationTree(root, assignedApplicationList);
            removeRedundants(root);
            return root;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new DefaultMutableTreeNode();
        }
    }

    /**
     * Gets a tree structure for representing available privileges with a given
     * application code.
     *
     * @param appCode the given application code.
     * @return a tree structure for representing available privileges with a
     * given application code.
     */
    public DefaultMutableTreeNode getAvailablePrivilegeTreeRoot(final String appCode) {
        try {
            final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
            // A code with no map entry, for example one outside the loaded pack, yields an empty
            // root instead of an error.
            final List<EpAppPrivilege> epAppPrivileges = appCodeToAvailablePrivilegesMapping.get(appCode);
            if (epAppPrivileges == null) {
                return root;
            }
            // The sort inside buildPrivilegeTree reorders the very list stored in the map, which
            // is the same list the assign methods edit.
            buildPrivilegeTree(root, epAppPrivileges);
            removeRedundants(root);
            return root;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new DefaultMutableTreeNode();
        }
    }

    /**
     * Gets a tree structure for representing assigned privileges with a given
     * application code.
     *
     * @param appCode the given application code.
     * @return a tree structure for representing assigned privileges with a
     * given application code.
     */
    public DefaultMutableTreeNode getAssignedPrivilegeTreeRoot(final String appCode) {
        try {
            final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
            // The map lookup returns the live assigned list, so the tree reflects the most recent
            // assignPrivilege or assignApplication calls.
            final List<EpAppPrivilege> epAppPrivileges = appCodeToAssignedPrivilegesMapping.get(appCode);
            if (epAppPrivileges == null) {
                return root;
            }
            buildPrivilegeTree(root, epAppPrivileges);
            removeRedundants(root);
            return root;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new DefaultMutableTreeNode();
        }
    }

    /**
     * Assigns or gives back a list of EpAppPack instances depending on given
     * boolean value. If given boolean value is true, the given list of
     * EpAppPack instances will be assigned otherwise taken back. Only
     * EpAppPack instances with application type 'J' and 'W' will be processed.
     *
     * @param epAppPacks the given list of EpAppPack instances.
     * @param assign if it is true, the given list of EpAppPack instances will
     * be assigned otherwise taken back.
     */
    public void assignApplication(final List<EpAppPack> epAppPacks, final boolean assign) {
        try {
            // A null list throws inside the loop and ends in the catch block, so nothing is moved.
            for (final EpAppPack epAppPack : epAppPacks) {
                final EpApp epApp = appCodeToEpAppMapping.get(epAppPack.getAppCode());
                // Packs whose code has no EpApp row, or whose application type is neither J nor W,
                // are skipped without any message.
                if (epApp == null || !(new Character('J').equals(epApp.getAppType()) || new Character('W').equals(epApp.getAppType()))) {
                    continue;
                }
                if (assign) {
                    // The pack is removed and then appended, so it lands at the end of the target
                    // list. A pack not present in the source list is still added to the target.
                    availableApplicationList.remove(epAppPack);
                    assignedApplicationList.add(epAppPack);
                } else {
                    assignedApplicationList.remove(epAppPack);
                    availableApplicationList.add(epAppPack);
                    // Taking an application back also returns all of its assigned privileges, of
                    // every type, to the available list, so a later re-assignment starts with none
                    // selected. loadData stores both lists for every loaded code.
                    if (appCodeToAssignedPrivilegesMapping.containsKey(epAppPack.getAppCode())) {
                        final List<EpAppPrivilege> assignedEpAppPrivileges = appCodeToAssignedPrivilegesMapping.get(epAppPack.getAppCode());
                        final List<EpAppPrivilege> availableEpAppPrivileges = appCodeToAvailablePrivilegesMapping.get(epAppPack.getAppCode());
                        availableEpAppPrivileges.addAll(assignedEpAppPrivileges);
                        assignedEpAppPrivileges.clear();
                        appCodeToAvailablePrivilegesMapping.put(epAppPack.getAppCode(), availableEpAppPrivileges);
                        appCodeToAssignedPrivilegesMapping.put(epAppPack.getAppCode(), assignedEpAppPrivileges);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Assigns or takes back a list of EpAppPrivilege instances depending on
     * given boolean value, with a given application code. If given boolean
     * value is true, the given list of EpAppPrivilege instances will be
     * assigned otherwise taken back. Only EpAppPrivilege instances with
     * privilege type 'P' will be processed.
     *
     * @param appCode the application code of the given list of EpAppPrivilege
     * instances.
     * @param epAppPrivileges the list of EpAppPrivilege instances.
     * @param assign if it is true, the given list of EpAppPrivilege instances
     * will be assigned otherwise taken back.
     */
    public void assignPrivilege(final String appCode, final List<EpAppPrivilege> epAppPrivileges, final boolean assign) {
        try {
            final List<EpAppPrivilege> availableEpAppPrivileges;
            final List<EpAppPrivilege> assignedEpAppPrivileges;
            // The list the items leave must already exist, otherwise the call does nothing. The
            // receiving list is created when absent and registered at the end.
            if (assign) {
                availableEpAppPrivileges = appCodeToAvailablePrivilegesMapping.get(appCode);
                if (availableEpAppPrivileges == null) {
                    return;
                }
                assignedEpAppPrivileges = appCodeToAssignedPrivilegesMapping.containsKey(appCode) ? appCodeToAssignedPrivilegesMapping.get(appCode) : new ArrayList<EpAppPrivilege>();
            } else {
                assignedEpAppPrivileges = appCodeToAssignedPrivilegesMapping.get(appCode);
                if (assignedEpAppPrivileges == null) {
                    return;
                }
                availableEpAppPrivileges = appCodeToAvailablePrivilegesMapping.containsKey(appCode) ? appCodeToAvailablePrivilegesMapping.get(appCode) : new ArrayList<EpAppPrivilege>();
            }
            for (final EpAppPrivilege epAppPrivilege : epAppPrivileges) {
                // Privileges of any type other than P are ignored, so they stay on whichever side
                // they were loaded on.
                if (!new Character('P').equals(epAppPrivilege.getPriType())) {
                    continue;
                }
                if (assign) {
                    // Removal relies on EpAppPrivilege equality to find the entry. The item is
                    // appended to the other list even if it was not found in the source.
                    availableEpAppPrivileges.remove(epAppPrivilege);
                    assignedEpAppPrivileges.add(epAppPrivilege);
                } else {
                    assignedEpAppPrivileges.remove(epAppPrivilege);
                    availableEpAppPrivileges.add(epAppPrivilege);
                }
            }
            // Putting both lists back registers a newly created receiving list. For lists that
            // already existed, it stores the same objects again.
            appCodeToAvailablePrivilegesMapping.put(appCode, availableEpAppPrivileges);
            appCodeToAssignedPrivilegesMapping.put(appCode, assignedEpAppPrivileges);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Saves all data back.
     *
     * @return true if data has been well saved otherwise false.
     */
    public boolean save() {
        try {
            // Checks out the role record through the web service using its table annotation,
            // record key and timestamp. Any reply other than OK aborts before anything is written.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), EpbBeansUtility.parseTableAnnotation(epRole), EpbBeansUtility.parseRecKey(epRole), EpbBeansUtility.parseTimeStamp(epRole));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            // Sizes the record-key request as one key per assigned pack plus one per type-P
            // privilege of each J or W application. For example, two assigned J applications with
            // 3 and 1 P privileges give 2 + 3 + 1 = 6 keys.
            int count = assignedApplicationList.size();
            for (final EpAppPack epAppPack : assignedApplicationList) {
                final EpApp epApp = appCodeToEpAppMapping.get(epAppPack.getAppCode());
                if (epApp == null || !(new Character('J').equals(epApp.getAppType()) || new Character('W').equals(epApp.getAppType()))) {
                    continue;
                }
                final List<EpAppPrivilege> epAppPrivileges = appCodeToAssignedPrivilegesMapping.get(epAppPack.getAppCode());
                if (epAppPrivileges == null) {
                    continue;
                }
                for (final EpAppPrivilege epAppPrivilege : epAppPrivileges) {
                    if (!new Character('P').equals(epAppPrivilege.getPriType())) {
                        continue;
                    }
                    ++count;
                }
            }
            // Asks the web service for count new record keys. The keys are consumed in order
            // below, first by the role-application rows and then by the privilege rows.
            returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHomeVariable.getHomeCharset(), Integer.toString(count));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            final List<String> recKeyStrings = returnValueManager.getManyRecKey();
            count = 0;
            final List<EpRoleApp> epRoleApps = new ArrayList<>();
            // Records application codes already turned into an EpRoleApp, so a code appearing
            // twice in the assigned list gets a single row and consumes a single key.
            final Map<String, String> epAppToRoleMappings = new HashMap<>();
            for (final EpAppPack epAppPack : assignedApplicationList) {
                final EpApp epApp = appCodeToEpAppMapping.get(epAppPack.getAppCode());
                if (epApp == null || !(new Character('J').equals(epApp.getAppType()) || new Character('W').equals(epApp.getAppType()))) {
                    continue;
                }
                if (epAppToRoleMappings.containsKey(epAppPack.getAppCode())) {
                    continue;
                }
                epAppToRoleMappings.put(epAppPack.getAppCode(), epRole.getRoleId());
                final EpRoleApp epRoleApp = new EpRoleApp();
                epRoleApp.setAppCode(epAppPack.getAppCode());
                epRoleApp.setRoleId(epRole.getRoleId());
                // The role's record key serves as both main and master key of each
                // role-application row, tying the row to the role header.
                epRoleApp.setMainRecKey(epRole.getRecKey().toBigInteger());
                epRoleApp.setMasRecKey(epRole.getRecKey().toBigInteger());
                // count keeps advancing across both loops, so role-application rows and privilege
                // rows never share a key.
                epRoleApp.setRecKey(new BigDecimal(recKeyStrings.get(count++)));
                epRoleApps.add(epRoleApp);
            }
            // The upload payload starts with the role header, followed by the role-application
            // details filed under the role's record key.
            final List<TreeUploadData> treeUploadDatas = TreeUploadDataFormatter.formatHeader(epRole);
            treeUploadDatas.addAll(TreeUploadDataFormatter.formatDetails(epRoleApps, epRole.getRecKey().toString()));
            final List<EpRoleAppPrivilege> privileges = new ArrayList<>();
            for (final EpRoleApp epRoleApp : epRoleApps) {
                // Only applications that got an EpRoleApp above contribute privilege rows, so
                // privileges of skipped or non J/W applications are not saved.
                final List<EpAppPrivilege> epAppPrivileges = appCodeToAssignedPrivilegesMapping.get(epRoleApp.getAppCode());
                if (epAppPrivileges == null) {
                    continue;
                }
                final List<EpRoleAppPrivilege> epRoleAppPrivileges = new ArrayList<>();
                for (final EpAppPrivilege epAppPrivilege : epAppPrivileges) {
                    if (!new Character('P').equals(epAppPrivilege.getPriType())) {
                        continue;
                    }
                    final EpRoleAppPrivilege epRoleAppPrivilege = new EpRoleAppPrivilege();
                    epRoleAppPrivilege.setAppCode(epRoleApp.getAppCode());
                    epRoleAppPrivilege.setRoleId(epRoleApp.getRoleId());
                    epRoleAppPrivilege.setPriId(epAppPrivilege.getPriId());
                    // Privilege rows keep the role as main key but use their role-application
                    // row's new key as master key, forming a role, application, privilege
                    // hierarchy. Their details are uploaded under that key.
                    epRoleAppPrivilege.setMainRecKey(epRole.getRecKey().toBigInteger());
                    epRoleAppPrivilege.setMasRecKey(epRoleApp.getRecKey().toBigInteger());
                    epRoleAppPrivilege.setRecKey(new BigDecimal(recKeyStrings.get(count++)));
                    epRoleAppPrivileges.add(epRoleAppPrivilege);
                }
                privileges.addAll(epRoleAppPrivileges);
                treeUploadDatas.addAll(TreeUploadDataFormatter.formatDetails(epRoleAppPrivileges, epRoleApp.getRecKey().toString()));
            }
            returnValueManager =
                    new EpbWebServiceConsumer().consumeUpdateMasterDetail(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), EpbBeansUtility.parseRecKey(epRole), EpbBeansUtility.parseTimeStamp(epRole), EpbBeansUtility.parseTableAnnotation(epRole), treeUploadDatas);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            // On success the local role takes the server's new timestamp, the updating user and
            // the last-update value, so the next save checks out against current data.
            EpbBeansUtility.injectTimeStamp(epRole, returnValueManager.getTimestamp());
            EpbBeansUtility.injectLastupdateUserId(epRole, applicationHomeVariable.getHomeUserId());
            EpbBeansUtility.injectLastupdate(epRole, ReturnValueManagerFormatter.getLastupdate(returnValueManager));
            // Local rows are replaced rather than compared. Every role-application and privilege
            // row under this role's record key is collected first, so removing them before
            // persisting the new set keeps old rows from surviving next to the new ones.
            final List toRemove = new ArrayList();
            List epRoleAppsToRemove = EpbApplicationUtility.getEntityBeanResultList(EpRoleApp.class,
                    "SELECT * FROM EP_ROLE_APP WHERE MAIN_REC_KEY = ? ",
                    Arrays.asList(new Object[]{
                epRole.getRecKey().toBigInteger()}));
            if (epRoleAppsToRemove != null && epRoleAppsToRemove.size() != 0) {
                toRemove.addAll(epRoleAppsToRemove);
            }
            List privilegesToRemove = EpbApplicationUtility.getEntityBeanResultList(EpRoleAppPrivilege.class,
                    "SELECT * FROM EP_ROLE_APP_PRIVILEGE WHERE MAIN_REC_KEY = ? ",
                    Arrays.asList(new Object[]{
                epRole.getRecKey().toBigInteger()}));
            if (privilegesToRemove != null && privilegesToRemove.size() != 0) {
                toRemove.addAll(privilegesToRemove);
            }
            EpbApplicationUtility.removeEntityBeanWithRecKey(toRemove);
            final List entities = new ArrayList();
            // The role goes first in the list, ahead of its application and privilege rows.
            entities.add(epRole);
            entities.addAll(epRoleApps);
            entities.addAll(privileges);
            EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // An exception at any step, including the local removal and persist that follow a
            // successful upload, is reported and returns false.
            return false;
        }
    }

    /**
     * Loads all data by deducing from database.
     */
    private void loadData() {
        try {
            // Clears every list and map first, so a reload cannot mix in state from an earlier
            // load.
            availableApplicationList.clear();
            assignedApplicationList.clear();
            appCodeToAvailablePrivilegesMapping.clear();
            appCodeToAssignedPrivilegesMapping.clear();
            appCodeToEpAppMapping.clear();

            final String userId = applicationHomeVariable.getHomeUserId();
            // Admins see every enabled application of the pack. Other users see only codes that
            // appear in EP_ROLE_APP for a role they hold in EP_USER_LOC_ROLE, which limits the
            // candidate set to applications reachable through the current user's own roles.
            final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
            final List<EpAppPack> epAppPacks;
            if (isAdmin) {
                epAppPacks = EpbApplicationUtility.getEntityBeanResultList(EpAppPack.class,
                        "SELECT * FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_ENABLE = 'Y'",
                        Arrays.asList(new Object[]{
                    packId}));
            } else {
                epAppPacks = EpbApplicationUtility.getEntityBeanResultList(EpAppPack.class,
                        "SELECT * FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_ENABLE = 'Y' AND APP_CODE IN (SELECT DISTINCT APP_CODE FROM EP_ROLE_APP WHERE ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ?))",
                        Arrays.<Object>asList(packId, userId));
            }
            // Keyed by application code, so a later pack with the same code replaces the earlier
            // one in this map.
            final Map<String, EpAppPack> appCodeToEpAppPackMapping = new HashMap<>();
            for (final EpAppPack epAppPack : epAppPacks) {
                appCodeToEpAppPackMapping.put(epAppPack.getAppCode(), epAppPack);
                final List<EpAppPrivilege> epAppPrivileges;
                if (isAdmin) {
                    epAppPrivileges = EpbApplicationUtility.getEntityBeanResultList(EpAppPrivilege.class,
                            "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? ",
                            Arrays.asList(new Object[]{
                        epAppPack.getAppCode()}));
                } else {
                    // For non-admins, privileges are narrowed to application and privilege pairs
                    // present in EP_ROLE_APP_PRIVILEGE for applications of the user's roles.
                    epAppPrivileges = EpbApplicationUtility.getEntityBeanResultList(EpAppPrivilege.class,
                            "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND (APP_CODE,PRI_ID) IN (SELECT DISTINCT APP_CODE,PRI_ID FROM EP_ROLE_APP_PRIVILEGE WHERE APP_CODE IN (SELECT DISTINCT APP_CODE FROM EP_ROLE_APP WHERE ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ?)))",
                            Arrays.<Object>asList(epAppPack.getAppCode(), userId));
                }
                final Map<String, EpAppPrivilege> appCodePriIdToEpAppPrivilegeMapping = new HashMap<>();
                for (final EpAppPrivilege epAppPrivilege : epAppPrivileges) {
                    // The key joins application code and privilege id with a backspace character
                    // as separator. This keeps pairs such as AB + C and A + BC on different keys.
                    appCodePriIdToEpAppPrivilegeMapping.put(epAppPrivilege.getAppCode() + '\b' + epAppPrivilege.getPriId(), epAppPrivilege);
                }
                // Reads the rows of this role for this application and matches each one back to a
                // candidate privilege. Rows without a match, for example a privilege outside the
                // non-admin filter, are dropped from the assigned side.
                final List<EpRoleAppPrivilege> epRoleAppPrivileges = EpbApplicationUtility.getEntityBeanResultList(EpRoleAppPrivilege.class,
                        "SELECT * FROM EP_ROLE_APP_PRIVILEGE WHERE ROLE_ID = ? AND APP_CODE = ? ",
                        Arrays.asList(new Object[]{
                    epRole.getRoleId(), epAppPack.getAppCode()
                }));
                final List<EpAppPrivilege> assignedPrivileges = new ArrayList<>();
                for (final EpRoleAppPrivilege epRoleAppPrivilege : epRoleAppPrivileges) {
                    final EpAppPrivilege epAppPrivilege = appCodePriIdToEpAppPrivilegeMapping.get(epRoleAppPrivilege.getAppCode() + '\b' + epRoleAppPrivilege.getPriId());
                    if (epAppPrivilege != null) {
                        assignedPrivileges.add(epAppPrivilege);
                    }
                }
                // What remains in the query result after removing the assigned entries becomes
                // this application's available list.
                epAppPrivileges.removeAll(assignedPrivileges);
                // Before this pack's lists are stored, the lists already in both maps are trimmed
                // so that each priId appears once per application code. The first occurrence in
                // list order is kept.
                for (final String appCode : appCodeToAvailablePrivilegesMapping.keySet()) {
                    final List<EpAppPrivilege> privileges = appCodeToAvailablePrivilegesMapping.get(appCode);
                    final Set<String> priIds = new HashSet<>();
                    for (final Iterator<EpAppPrivilege> iterator = privileges.iterator(); iterator.hasNext();) {
                        final EpAppPrivilege epAppPrivilege = iterator.next();
                        if (priIds.contains(epAppPrivilege.getPriId())) {
                            iterator.remove();
                        } else {
                            priIds.add(epAppPrivilege.getPriId());
                        }
                    }
                    appCodeToAvailablePrivilegesMapping.put(appCode, privileges);
                }
                for (final String appCode : appCodeToAssignedPrivilegesMapping.keySet()) {
                    final List<EpAppPrivilege> privileges = appCodeToAssignedPrivilegesMapping.get(appCode);
                    final Set<String> priIds = new HashSet<>();
                    for (final Iterator<EpAppPrivilege> iterator = privileges.iterator(); iterator.hasNext();) {
                        final EpAppPrivilege epAppPrivilege = iterator.next();
                        if (priIds.contains(epAppPrivilege.getPriId())) {
                            iterator.remove();
                        } else {
                            priIds.add(epAppPrivilege.getPriId());
                        }
                    }
                    appCodeToAssignedPrivilegesMapping.put(appCode, privileges);
                }
                // Both maps receive an entry for every candidate pack, even when a list is empty,
                // which lets the assign methods and tree getters find a list for any loaded code.
                appCodeToAvailablePrivilegesMapping.put(epAppPack.getAppCode(), epAppPrivileges);
                appCodeToAssignedPrivilegesMapping.put(epAppPack.getAppCode(), assignedPrivileges);
            }
            // All applications are loaded regardless of pack, so type checks elsewhere work for
            // any code that has an EP_APP row.
            final List<EpApp> epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class,
                    "SELECT * FROM EP_APP ", Collections.emptyList());
            for (final EpApp epApp : epApps) {
                appCodeToEpAppMapping.put(epApp.getAppCode(), epApp);
            }
            final List<EpRoleApp> epRoleApps;
            if (isAdmin) {
                // Assigned applications are looked up by packId, the same pack as the candidate
                // list; an application only counts as assigned if it is also in the candidate
                // map.
                epRoleApps = EpbApplicationUtility.getEntityBeanResultList(EpRoleApp.class,
                        "SELECT * FROM EP_ROLE_APP E, EP_APP_PACK F WHERE E.APP_CODE = F.APP_CODE AND ROLE_ID = ? AND F.PACK_ID = ? ",
                        Arrays.<Object>asList(epRole.getRoleId(), packId));
            } else {
                epRoleApps = EpbApplicationUtility.getEntityBeanResultList(EpRoleApp.class,
                        "SELECT * FROM EP_ROLE_APP E, EP_APP_PACK F WHERE E.APP_CODE = F.APP_CODE AND ROLE_ID = ? AND F.PACK_ID = ? AND F.APP_CODE IN (SELECT DISTINCT APP_CODE FROM EP_ROLE_APP WHERE ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ?))",
                        Arrays.<Object>asList(epRole.getRoleId(), packId, userId));
            }
            final List<EpAppPack> assignedEpAppPacks = new ArrayList<>();
            for (final EpRoleApp epRoleApp : epRoleApps) {
                // Role applications are mapped back to candidate packs by code. Those outside the
                // candidate map are ignored, so both sides only ever hold candidate packs.
                final EpAppPack epAppPack = appCodeToEpAppPackMapping.get(epRoleApp.getAppCode());
                if (epAppPack != null) {
                    assignedEpAppPacks.add(epAppPack);
                }
            }
            // Candidates not assigned to the role form the available side, so the two lists are
            // disjoint after a load.
            epAppPacks.removeAll(assignedEpAppPacks);
            availableApplicationList.addAll(epAppPacks);
            assignedApplicationList.addAll(assignedEpAppPacks);
        } catch (Throwable throwable) {
            // On failure the lists and maps may be left partly filled. The error is only logged
            // and shown.
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds a tree structure with the given DefaultMutableTreeNode and
     * EpAppPack instances.
     *
     * @param referenceDefaultMutableTreeNode the reference node.
     * @param epAppPacks the given EpAppPack instances.
     */
    private void buildApplicationTree(final DefaultMutableTreeNode referenceDefaultMutableTreeNode, List<EpAppPack> epAppPacks) {
        try {
            // A null reference node leaves the given list unsorted and adds nothing.
            if (referenceDefaultMutableTreeNode == null) {
                return;
            }
            final Map<String, DefaultMutableTreeNode> appIdToNodeMapping = new HashMap<>();
            // Sorts the given list in place. Packs with a null reference id come before those with
            // a non-empty one, and equal references are ordered by app id. For example, id X with
            // reference null sorts before id Y with reference A, while an empty reference compared
            // with a null one falls back to the app ids.
            Collections.sort(epAppPacks, new Comparator<EpAppPack>() {
                public int compare(EpAppPack epAppPack1, EpAppPack epAppPack2) {
                    try {
                        if (epAppPack1.getRefAppId() != null && epAppPack2.getRefAppId() != null) {
                            return epAppPack1.getRefAppId().compareTo(epAppPack2.getRefAppId()) != 0 ? epAppPack1.getRefAppId().compareTo(epAppPack2.getRefAppId()) : epAppPack1.getAppId().compareTo(epAppPack2.getAppId());
                        } else if (epAppPack1.getRefAppId() == null && epAppPack2.getRefAppId() == null) {
                            return epAppPack1.getAppId().compareTo(epAppPack2.getAppId());
                        } else if (epAppPack1.getRefAppId() != null) {
                            return epAppPack1.getRefAppId().length() == 0 ? epAppPack1.getAppId().compareTo(epAppPack2.getAppId()) : 1;
                        } else {
                            return epAppPack2.getRefAppId().length() == 0 ? epAppPack1.getAppId().compareTo(epAppPack2.getAppId()) : -1;
                        }
                    } catch (Throwable throwable) {
                        // A failing comparison is reported and counted as equal so sorting can
                        // continue. getClass here names the anonymous comparator class in the log.
                        Logger.getLogger(getClass().getName()).
                                log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return 0;
                    }
                }
            });
            for (final EpAppPack epAppPack : epAppPacks) {
                // A pack already placed, whether from the list or as an ancestor fetched on an
                // earlier walk, is skipped. Each app id therefore gets one node, which keeps the
                // object that created it first.
                if (appIdToNodeMapping.containsKey(epAppPack.getAppId())) {
                    continue;
                }
                // Packs with a null or empty reference id hang directly under the given root.
                if (epAppPack.getRefAppId() == null || epAppPack.getRefAppId().length() == 0) {
                    final DefaultMutableTreeNode defaultMutableTreeNode = new DefaultMutableTreeNode(epAppPack);
                    appIdToNodeMapping.put(epAppPack.getAppId(), defaultMutableTreeNode);
                    referenceDefaultMutableTreeNode.add(defaultMutableTreeNode);
                } else {
                    EpAppPack changingEpAppPack = epAppPack;
                    DefaultMutableTreeNode changingDefaultMutableTreeNode = new DefaultMutableTreeNode(epAppPack);
                    appIdToNodeMapping.put(changingEpAppPack.getAppId(), changingDefaultMutableTreeNode);
                    boolean addedToExistingNode = false;
                    // Walks up the reference chain, fetching each parent from EP_APP_PACK within
                    // packId, so ancestors missing from the given list are still added as
                    // structure. Example: C refers to B, B refers to A, and only C is listed.
                    // Nodes B and A are created, C goes under B, B goes under A, and A, having no
                    // reference, is attached to the root.
                    while (changingEpAppPack.getRefAppId() != null && changingEpAppPack.getRefAppId().length() != 0) {
                        EpAppPack referenceEpAppPack = (EpAppPack) EpbApplicationUtility.getSingleEntityBeanResult(EpAppPack.class,
                                "SELECT * FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_ID = ? ",
                                Arrays.<Object>asList(packId, changingEpAppPack.getRefAppId()));
                        // An unresolved reference stops the walk, and the partial chain built so
                        // far is then attached to the root.
                        if (referenceEpAppPack == null) {
                            System.out.println("Can not find app id \"" + changingEpAppPack.getRefAppId() + "\" as a reference.");
                            break;
                        } else {
                            // Reaching a node already in the tree joins the chain to it and ends
                            // the walk without attaching anything to the root.
                            if (appIdToNodeMapping.containsKey(referenceEpAppPack.getAppId())) {
                                final DefaultMutableTreeNode existingDefaultMutableTreeNode = appIdToNodeMapping.get(referenceEpAppPack.getAppId());
                                existingDefaultMutableTreeNode.add(changingDefaultMutableTreeNode);
                                addedToExistingNode = true;
                                break;
                            } else {
                                final DefaultMutableTreeNode newDefaultMutableTreeNode = new DefaultMutableTreeNode(referenceEpAppPack);
                                appIdToNodeMapping.put(referenceEpAppPack.getAppId(), newDefaultMutableTreeNode);
                                newDefaultMutableTreeNode.add(changingDefaultMutableTreeNode);
                                changingEpAppPack = referenceEpAppPack;
                                changingDefaultMutableTreeNode = newDefaultMutableTreeNode;
                            }
                        }
                    }
                    // Only a chain that did not join an existing node is attached at root level.
                    if (!addedToExistingNode) {
                        referenceDefaultMutableTreeNode.add(changingDefaultMutableTreeNode);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds a tree structure with the given DefaultMutableTreeNode and
     * EpAppPrivilege instances.
     *
     * @param referenceDefaultMutableTreeNode the reference node.
     * @param epAppPrivileges the given EpAppPrivilege instances.
     */
    private void buildPrivilegeTree(final DefaultMutableTreeNode referenceDefaultMutableTreeNode, List<EpAppPrivilege> epAppPrivileges) {
        try {
            if (referenceDefaultMutableTreeNode == null) {
                return;
            }
            // Follows the same approach as buildApplicationTree, keyed by priId within one
            // application's list, with the same null-first ordering on reference privilege ids.
            final Map<String, DefaultMutableTreeNode> priIdToNodeMapping = new HashMap<>();
            Collections.sort(epAppPrivileges, new Comparator<EpAppPrivilege>() {
                public int compare(EpAppPrivilege epAppPrivilege1, EpAppPrivilege epAppPrivilege2) {
                    try {
                        if (epAppPrivilege1.getRefPriId() != null && epAppPrivilege2.getRefPriId() != null) {
                            return epAppPrivilege1.getRefPriId().compareTo(epAppPrivilege2.getRefPriId()) != 0 ? epAppPrivilege1.getRefPriId().compareTo(epAppPrivilege2.getRefPriId()) : epAppPrivilege1.getPriId().compareTo(epAppPrivilege2.getPriId());
                        } else if (epAppPrivilege1.getRefPriId() == null && epAppPrivilege2.getRefPriId() == null) {
                            return epAppPrivilege1.getPriId().compareTo(epAppPrivilege2.getPriId());
                        } else if (epAppPrivilege1.getRefPriId() != null) {
                            return epAppPrivilege1.getRefPriId().length() == 0 ? epAppPrivilege1.getPriId().compareTo(epAppPrivilege2.getPriId()) : 1;
                        } else {
                            return epAppPrivilege2.getRefPriId().length() == 0 ? epAppPrivilege1.getPriId().compareTo(epAppPrivilege2.getPriId()) : -1;
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).
                                log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return 0;
                    }
                }
            });
            for (final EpAppPrivilege epAppPrivilege : epAppPrivileges) {
                if (priIdToNodeMapping.containsKey(epAppPrivilege.getPriId())) {
                    continue;
                }
                if (epAppPrivilege.getRefPriId() == null || epAppPrivilege.getRefPriId().length() == 0) {
                    final DefaultMutableTreeNode defaultMutableTreeNode = new DefaultMutableTreeNode(epAppPrivilege);
                    priIdToNodeMapping.put(epAppPrivilege.getPriId(), defaultMutableTreeNode);
                    referenceDefaultMutableTreeNode.add(defaultMutableTreeNode);
                } else {
                    EpAppPrivilege changingEpAppPrivilege = epAppPrivilege;
                    DefaultMutableTreeNode changingDefaultMutableTreeNode = new DefaultMutableTreeNode(epAppPrivilege);
                    priIdToNodeMapping.put(changingEpAppPrivilege.getPriId(), changingDefaultMutableTreeNode);
                    boolean addedToExistingNode = false;
                    // The parent lookup uses the child's application code and referenced priId
                    // only, so parents are fetched from that application's privileges in
                    // EP_APP_PRIVILEGE.
                    while (changingEpAppPrivilege.getRefPriId() != null && changingEpAppPrivilege.getRefPriId().length() != 0) {
                        EpAppPrivilege referenceEpAppPrivilege = (EpAppPrivilege) EpbApplicationUtility.getSingleEntityBeanResult(EpAppPrivilege.class,
                                "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? ",
                                Arrays.<Object>asList(changingEpAppPrivilege.getAppCode(), changingEpAppPrivilege.getRefPriId()));
                        if (referenceEpAppPrivilege == null) {
                            // A missing parent is shown to the user with the child's record key,
                            // and the partial chain is then attached to the root, as in the
                            // application tree.
                            EpbSimpleMessenger.showSimpleMessage("No reference record found. \nEP_APP_PRIVILEGE.REC_KEY = " + changingEpAppPrivilege.getRecKey());
                            break;
                        } else {
                            if (priIdToNodeMapping.containsKey(referenceEpAppPrivilege.getPriId())) {
                                final DefaultMutableTreeNode existingDefaultMutableTreeNode = priIdToNodeMapping.get(referenceEpAppPrivilege.getPriId());
                                existingDefaultMutableTreeNode.add(changingDefaultMutableTreeNode);
                                addedToExistingNode = true;
                                break;
                            } else {
                                final DefaultMutableTreeNode newDefaultMutableTreeNode = new DefaultMutableTreeNode(referenceEpAppPrivilege);
                                priIdToNodeMapping.put(referenceEpAppPrivilege.getPriId(), newDefaultMutableTreeNode);
                                newDefaultMutableTreeNode.add(changingDefaultMutableTreeNode);
                                changingEpAppPrivilege = referenceEpAppPrivilege;
                                changingDefaultMutableTreeNode = newDefaultMutableTreeNode;
                            }
                        }
                    }
                    if (!addedToExistingNode) {
                        referenceDefaultMutableTreeNode.add(changingDefaultMutableTreeNode);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Removes redundant tree branches by pruning.
     *
     * @param referenceDefaultMutableTreeNode the reference node.
     * @return true if the reference node and its all children should be removed
     * otherwise false.
     */
    private boolean removeRedundants(final DefaultMutableTreeNode referenceDefaultMutableTreeNode) {
        try {
            // A leaf is pruned when it holds a pack whose code has no EP_APP row or whose type is
            // not J or W, or when it holds a privilege whose type is not P. A node with any other
            // user object, such as the null root, is never pruned.
            if (referenceDefaultMutableTreeNode.getChildCount() == 0) {
                if (referenceDefaultMutableTreeNode.getUserObject() instanceof EpAppPack) {
                    final EpAppPack epAppPack = (EpAppPack) referenceDefaultMutableTreeNode.getUserObject();
                    final EpApp epApp = appCodeToEpAppMapping.get(epAppPack.getAppCode());
                    if (epApp == null || !(new Character('J').equals(epApp.getAppType()) || new Character('W').equals(epApp.getAppType()))) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (referenceDefaultMutableTreeNode.getUserObject() instanceof EpAppPrivilege) {
                    final EpAppPrivilege epAppPrivilege = (EpAppPrivilege) referenceDefaultMutableTreeNode.getUserObject();
                    if (!new Character('P').equals(epAppPrivilege.getPriType())) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            // Children are collected first and removed afterwards, because removing them during
            // the index loop would shift the following children and skip one.
            final List<DefaultMutableTreeNode> removingNodes = new ArrayList<>();
            for (int i = 0; i < referenceDefaultMutableTreeNode.getChildCount(); i++) {
                final DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode) referenceDefaultMutableTreeNode.getChildAt(i);
                final boolean recursiveCallResult = removeRedundants(defaultMutableTreeNode);
                if (recursiveCallResult) {
                    removingNodes.add(defaultMutableTreeNode);
                }
            }
            for (final DefaultMutableTreeNode defaultMutableTreeNode : removingNodes) {
                referenceDefaultMutableTreeNode.remove(defaultMutableTreeNode);
            }
            // A node that keeps at least one child stays, whatever its own type, so a
            // non-assignable parent survives as a grouping node over assignable ones.
            if (referenceDefaultMutableTreeNode.getChildCount() != 0) {
                return false;
            }
            // A node whose children were all pruned is judged like a leaf. Example: a group G of
            // type other than J or W has one child of the wrong type; the child is removed, G
            // becomes childless, and G is removed too.
            if (referenceDefaultMutableTreeNode.getUserObject() instanceof EpAppPack) {
                final EpAppPack epAppPack = (EpAppPack) referenceDefaultMutableTreeNode.getUserObject();
                final EpApp epApp = appCodeToEpAppMapping.get(epAppPack.getAppCode());
                if (epApp == null || !(new Character('J').equals(epApp.getAppType()) || new Character('W').equals(epApp.getAppType()))) {
                    return true;
                } else {
                    return false;
                }
            } else if (referenceDefaultMutableTreeNode.getUserObject() instanceof EpAppPrivilege) {
                final EpAppPrivilege epAppPrivilege = (EpAppPrivilege) referenceDefaultMutableTreeNode.getUserObject();
                if (new Character('P').equals(epAppPrivilege.getPriType())) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure the node is kept.
            return false;
        }
    }

    /**
     * Gets the pack id for database lookups. Priority: user > location >
     * organization > system
     *
     * @return the pack id for database lookups.
     */
    private String getHomePackId() {
        // Checks the user, location and organization records in that order and returns the first
        // non-empty pack id. If none is found, it falls back to the first EP_SYS_SETTING row with
        // SET_ID SYS_PACKAGE.
        try {
            final String userId = EpbSharedObjects.getUserId();
            EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class,
                    "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{
                        userId}));
            if (epUser != null && epUser.getPackId() != null && epUser.getPackId().length() != 0) {
                return epUser.getPackId();
            }
            // A missing record and an empty pack id both fall through to the next level. The
            // printed line only traces that fall-through.
            System.out.println("no user setting found for pack");
            final String locId = EpbSharedObjects.getLocId();
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class,
                    "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{
                        locId}));
            if (epLoc != null && epLoc.getPackId() != null && epLoc.getPackId().length() != 0) {
                return epLoc.getPackId();
            }
            System.out.println("no loc setting found for pack");
            final String orgId = EpbSharedObjects.getOrgId();
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class,
                    "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(new Object[]{
                        orgId}));
            if (epOrg != null && epOrg.getPackId() != null && epOrg.getPackId().length() != 0) {
                return epOrg.getPackId();
            }
            System.out.println("no org setting found for pack");
            List<EpSysSetting> epSysSettings =
                    EpbApplicationUtility.getEntityBeanResultList(EpSysSetting.class,
                    "SELECT * FROM EP_SYS_SETTING WHERE SET_ID = ? ",
                    Arrays.<Object>asList("SYS_PACKAGE"));
            // A null result list ends the search with null. An empty list, or an empty value in
            // the first row, also ends with null after the trace line.
            if (epSysSettings == null) {
                return null;
            } else if (!epSysSettings.isEmpty()) {
                final String packId = epSysSettings.get(0).getSetString();
                if (packId != null && packId.length() != 0) {
                    return packId;
                }
            }
            System.out.println("no system setting found for pack");
            return null;

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // Errors while resolving also yield null, leaving packId null for every later
            // pack-scoped query.
            return null;
        }
    }
    /**
     * The role being edited. Its role id and record key drive every role query and every row built
     * in save.
     */
    private final EpRole epRole = new EpRole();
    /**
     * Supplies the charset and user id for the web service calls, and the user id whose roles
     * limit what non-admins see.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Pack entries of the current pack that are not assigned to the role. It is disjoint from the
     * assigned list after loadData, and the assign methods keep moving entries between the two.
     */
    private final List<EpAppPack> availableApplicationList = new ArrayList<>();
    /**
     * Pack entries assigned to the role. save turns the J or W ones into EpRoleApp rows.
     */
    private final List<EpAppPack> assignedApplicationList = new ArrayList<>();
    /**
     * All EP_APP rows by code, used only for the J or W application type checks.
     */
    private final Map<String, EpApp> appCodeToEpAppMapping = new HashMap<>();
    /**
     * For each application code, the privileges that can still be given to the role. The same list
     * objects are returned by getAppCodeToAvailablePrivileges and sorted by the tree builder.
     */
    private final Map<String, List<EpAppPrivilege>> appCodeToAvailablePrivilegesMapping = new HashMap<>();
    /**
     * For each application code, the privileges given to the role. save reads only the type-P
     * entries.
     */
    private final Map<String, List<EpAppPrivilege>> appCodeToAssignedPrivilegesMapping = new HashMap<>();
    /**
     * Chosen once in the constructor. Every pack-scoped query, including the parent lookups of the
     * application tree, filters on it.
     */
    private final String packId;

    /**
     * Creates an instance of PrivilegeModel class with given EpRole and
     * ApplicationHomeVariable instances.
     *
     * @param epRole the given EpRole instance associated with this data model.
     * @param applicationHomeVariable the given ApplicationHomeVariable instance
     * associated with this data model.
     */
    public PrivilegeModel(EpRole epRole, ApplicationHomeVariable applicationHomeVariable) {
        // Both arguments are required, because their contents are read during construction.
        if (epRole == null) {
            throw new IllegalArgumentException("Null EpRole not allowed here");
        }
        if (applicationHomeVariable == null) {
            throw new IllegalArgumentException("Null ApplicationHomeVariable not allowed here");
        }
        // The model keeps its own EpRole and ApplicationHomeVariable instances, filled from the
        // arguments through EpbBeansUtility, and save updates those instances.
        EpbBeansUtility.copyContent(epRole, this.epRole);
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        // A separate home variable with app code ROLE is used only to read the PACKAGE application
        // setting. Because it is a different instance, the stored home variable's app code is not
        // changed.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("ROLE");
        // Setting value B selects the user, location, organization and system hierarchy of
        // getHomePackId. Any other value, including none, uses the SYS_PACKAGE system setting
        // directly.
        if ("B".equals(EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PACKAGE"))) {
            packId = getHomePackId();
        } else {
            packId = EpbCommonQueryUtility.getSetting("SYS_PACKAGE");
        }
        // packId must be assigned before loadData runs, since its queries filter on it.
        loadData();
    }

    public String getPackId() {
        return packId;
    }

    /**
     * Returns the live list stored in the model, or null for a code that was never loaded, so
     * changes made through the returned list change the model.
     */
    public List<EpAppPrivilege> getAppCodeToAvailablePrivileges(String appCode) {
        return appCodeToAvailablePrivilegesMapping.get(appCode);
    }

    public List<EpAppPrivilege> getAppCodeToAssignedPrivileges(String appCode) {
        return appCodeToAssignedPrivilegesMapping.get(appCode);
    }
}
