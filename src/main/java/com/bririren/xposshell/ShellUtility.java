package com.bririren.xposshell;

import com.bririren.beans.EpAppPackFav;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpVersion;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Image;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ShellUtility {

    private static final Log LOG = LogFactory.getLog(ShellUtility.class);
    private static final ShellUtility INSTANCE = new ShellUtility();
    private static final Character CHARACTER_Y = new Character('Y');
    private static final String SYSTEM_PROPERTY_USER_DIR = "user.dir";
    private static final String PICTURE_FOLDER_NAME = "picture";
    private static final String BRANDING_ICON_FILE_NAME = "branding.png";
    private static final String SUBFIX_PNG = ".png";
    private static final String SUBFIX_GIF = ".gif";
    private static final String SUBFIX_JPG = ".jpg";
    private static final String SYSTEM_PROPERTY_FILE_SEPARATOR = "file.separator";
    private static final int BRANDING_ICON_WIDTH = 64;
    private static final int BRANDING_ICON_HEIGHT = 64;
    /**
     * Cache keyed by pack id, app id and user id, kept until updateFavorite or cleanup clears it.
     */
    private final Map<String, Boolean> appIdToFavFlg = new HashMap<String, Boolean>();
    private final Map<String, Boolean> appCodeToSysFlg = new HashMap<String, Boolean>();
    /**
     * Cache of INTERNAL flags per app code; an unknown code is cached as false, so later rows for
     * it are not seen until cleanup.
     */
    private final Map<String, Boolean> appCodeToInternal = new HashMap<String, Boolean>();

    private ShellUtility() {
    }

    public static synchronized ShellUtility getInstance() {
        return INSTANCE;
    }

    /**
     * Empties all three caches so the next lookups query the database again.
     */
    public static synchronized void cleanup() {
        if (INSTANCE == null) {
            return;
        }

        INSTANCE.appIdToFavFlg.clear();
        INSTANCE.appCodeToSysFlg.clear();
        INSTANCE.appCodeToInternal.clear();
    }

    /**
     * Builds the window title from the newest version row and the current user, org and location
     * names, falling back to the raw ids when a row is missing.
     */
    public String getLegacyShellTitle() {
        String epVersionId;
        String userName;
        String orgName;
        String locName;

        //EP_VERSION
        List<Object> verionResultList = LocalPersistence.getResultList(EpVersion.class, "SELECT * FROM EP_VERSION ORDER BY EP_VERSION DESC", new Object[0]);
        if (verionResultList != null && !verionResultList.isEmpty()) {
            EpVersion epVersion = (EpVersion) verionResultList.get(0);
            // Only the first row is used; the query sorts by EP_VERSION descending so this is the
            // highest version.
            epVersionId = epVersion.getEpVersion() + " (" + epVersion.getEpVerNum() + ")";
            verionResultList.clear();
        } else {
            epVersionId = "?";
        }

        //EP_USER
        List<Object> userResultList = LocalPersistence.getResultList(EpUser.class, "SELECT NAME FROM EP_USER WHERE USER_ID = ?", new Object[]{EpbSharedObjects.getUserId()});
        if (userResultList != null && !userResultList.isEmpty()) {
            userName = ((EpUser) userResultList.get(0)).getName();
            userResultList.clear();
        } else {
            userName = EpbSharedObjects.getUserId();
        }

        //EP_ORG
        List<Object> orgResultList = LocalPersistence.getResultList(EpOrg.class, "SELECT NAME FROM EP_ORG WHERE ORG_ID = ?", new Object[]{EpbSharedObjects.getOrgId()});
        if (orgResultList != null && !orgResultList.isEmpty()) {
            orgName = ((EpOrg) orgResultList.get(0)).getName();
            orgResultList.clear();
        } else {
            orgName = EpbSharedObjects.getOrgId();
        }

        //EP_LOC
        List<Object> locResultList = LocalPersistence.getResultList(EpLoc.class, "SELECT NAME FROM EP_LOC WHERE LOC_ID = ? AND ORG_ID = ?", new Object[]{EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId()});
        if (locResultList != null && !locResultList.isEmpty()) {
            locName = ((EpLoc) locResultList.get(0)).getName();
            locResultList.clear();
        } else {
            locName = EpbSharedObjects.getLocId();
        }

        StringBuilder titleStringBuilder = new StringBuilder();
        titleStringBuilder.append(" Enterprise Browser - Version ").append(epVersionId);
        titleStringBuilder.append(" [ Site: ").append(EpbSharedObjects.getSiteNum()).append(" ]");
        titleStringBuilder.append(" [ ").append(userName).append(" @ ").append(orgName).append(" | ").append(locName).append(" ]");

        return titleStringBuilder.toString();
    }

    /**
     * An empty or null pack id is never a favorite and skips both the cache and the query.
     */
    public boolean isFavoriteApp(String packId, EpApp epApp, String userId) {
        if (packId == null || packId.isEmpty()) {
            return false;
        }
        String appId = epApp.getAppId();

        // A cached answer is returned only for the same pack, app and user.
        String favKey = packId + '\u0000' + appId + '\u0000' + userId;
        if (appIdToFavFlg.containsKey(favKey)) {
            return appIdToFavFlg.get(favKey);
        }

        // Only the existence of a row matters, so the query selects a constant.
        List<Object> epAppPackFavResultList = LocalPersistence.getResultList(EpAppPackFav.class, "SELECT 0 FROM EP_APP_PACK_FAV WHERE PACK_ID = ? AND APP_ID = ? AND USER_ID = ?", new Object[]{packId, appId, userId});

        boolean isFavoriteApp;

        if (epAppPackFavResultList != null && !epAppPackFavResultList.isEmpty()) {
            isFavoriteApp = true;
            epAppPackFavResultList.clear();
        } else {
            isFavoriteApp = false;
        }

        appIdToFavFlg.put(favKey, Boolean.valueOf(isFavoriteApp));

        return isFavoriteApp;
    }

    public boolean isSystemApp(String appCode) {
        return "XPOS".equals(appCode);
    }

    /**
     * Rows whose INTERNAL column holds anything other than 'Y', including null, count as not
     * internal.
     */
    public boolean isInternalApp(String appCode) {
        if (appCodeToInternal.containsKey(appCode)) {
            return appCodeToInternal.get(appCode).booleanValue();
        }

        List<Object> epAppResultList = LocalPersistence.getResultList(EpApp.class, "SELECT INTERNAL FROM EP_APP WHERE APP_CODE = ?", new Object[]{appCode});
        boolean isInternalApp;

        if (epAppResultList != null && !epAppResultList.isEmpty()) {
            isInternalApp = CHARACTER_Y.equals(((EpApp) epAppResultList.get(0)).getInternal());
            epAppResultList.clear();
        } else {
            isInternalApp = false;
        }

        appCodeToInternal.put(appCode, Boolean.valueOf(isInternalApp));

        return isInternalApp;
    }

    /**
     * Replaces the favorite row for this pack, app and user in one transaction: always delete,
     * then insert only when adding. Returns false after a rollback on any failure.
     */
    public boolean updateFavorite(String packId, String appId, String userId, boolean addToFavorite) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;

        try {
            connection = LocalPersistence.getNewConnection();
            // Manual commit keeps the delete and the insert together, so a failed insert leaves
            // the old row in place.
            connection.setAutoCommit(false);

            //remove
            String deleteSql = "DELETE FROM EP_APP_PACK_FAV WHERE PACK_ID = ? AND APP_ID = ? AND USER_ID = ?";
            preparedStatement = connection.prepareStatement(deleteSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
            preparedStatement.setString(1, packId);
            preparedStatement.setString(2, appId);
            preparedStatement.setString(3, userId);
            preparedStatement.execute();
            // The first statement is closed here because the variable is reused for the insert;
            // the finally block closes only the last one.
            LocalPersistence.closeStatement(preparedStatement);

            //insert
            if (addToFavorite) {
                // APP_CODE is written as a fixed '-'; lookups here match on app id only.
                String insertSql = "INSERT INTO EP_APP_PACK_FAV (PACK_ID, APP_ID, APP_CODE, USER_ID) VALUES (?, ?, '-', ?)";
                preparedStatement = connection.prepareStatement(insertSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
                preparedStatement.setString(1, packId);
                preparedStatement.setString(2, appId);
                preparedStatement.setString(3, userId);
                preparedStatement.execute();
            }

            connection.commit();

            // The whole favorite cache is dropped, not just this entry.
            appIdToFavFlg.clear();

            return true;
        } catch (Throwable throwable) {
            LOG.error("error updating favorite", throwable);
            LocalPersistence.rollbackConnection(connection);
            return false;
        } finally {
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Looks for an org-specific icon under the "picture" folder trying .png, then .gif, then .jpg,
     * then falls back to branding.png in the working directory. Returns null when none exists; any
     * found image is scaled to 64 by 64.
     */
    public Icon getBrandingIcon() {
        String userDirPath = System.getProperty(SYSTEM_PROPERTY_USER_DIR);
        File userDir = new File(userDirPath);

        String pictureDirPath = userDir.getAbsolutePath() + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + PICTURE_FOLDER_NAME;
        File orgIconFile = new File(pictureDirPath, EpbSharedObjects.getOrgId() + SUBFIX_PNG);

        if (!orgIconFile.exists()) {
            orgIconFile = new File(pictureDirPath, EpbSharedObjects.getOrgId() + SUBFIX_GIF);

            if (!orgIconFile.exists()) {
                orgIconFile = new File(pictureDirPath, EpbSharedObjects.getOrgId() + SUBFIX_JPG);

                if (!orgIconFile.exists()) {
                    LOG.debug("no org icon file found: " + orgIconFile);

                    // The fallback file sits directly in the working directory, not in the picture
                    // folder.
                    File iconFile = new File(userDirPath, BRANDING_ICON_FILE_NAME);

                    if (!iconFile.exists()) {
                        LOG.debug("no branding icon file found: " + iconFile);
                        return null;
                    } else {
                        ImageIcon imageIcon = new ImageIcon(iconFile.getAbsolutePath());
                        Image image = imageIcon.getImage();
                        Image scaledImage = image.getScaledInstance(BRANDING_ICON_WIDTH, BRANDING_ICON_HEIGHT, Image.SCALE_SMOOTH);
                        return new ImageIcon(scaledImage);
                    }
                }
            }
        }

        ImageIcon orgImageIcon = new ImageIcon(orgIconFile.getAbsolutePath());
        Image orgImage = orgImageIcon.getImage();
        Image scaledOrgImage = orgImage.getScaledInstance(BRANDING_ICON_WIDTH, BRANDING_ICON_HEIGHT, Image.SCALE_SMOOTH);
        return new ImageIcon(scaledOrgImage);
    }
}
