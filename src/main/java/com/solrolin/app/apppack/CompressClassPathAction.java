/*
 * Rewrites the Class-Path entry in the manifest of shell.jar in the application launch directory
 * for the selected pack. act gathers the enabled Java-type module codes of the pack.
 * getNewManifest keeps the existing class path entries that are not non-internal Java modules and
 * appends a jar path for each gathered code. overwriteClassPath streams every entry of shell.jar
 * into shell2.jar under the new manifest, copies shell2.jar back over shell.jar and deletes it. A
 * dialog reports the module count on success; failures are only logged.
 */
package com.solrolin.app.apppack;

import com.bririren.framework.Block;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpPack;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CompressClassPathAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(CompressClassPathAction.class);

    public CompressClassPathAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void act(Object beanCopyToActOn) {
        // Only rows of the selected pack with APP_ENABLE 'Y' whose app has APP_TYPE 'J' in EP_APP
        // are used, and blank or null codes are skipped. The TreeSet sorts the codes and drops
        // duplicates, so the count shown later is of distinct codes.
        EpPack epPack = (EpPack) beanCopyToActOn;
        String packId = epPack.getPackId();
        List<Object> epAppPacks = LocalPersistence.getResultList(EpAppPack.class,
                "SELECT APP_CODE FROM EP_APP_PACK WHERE APP_ENABLE = 'Y' AND PACK_ID = ? AND APP_ID IN (SELECT APP_ID FROM EP_APP WHERE APP_TYPE = 'J')", new Object[]{packId});
        TreeSet<String> appCodes = new TreeSet<>();
        for (Object object : epAppPacks) {
            EpAppPack epAppPack = (EpAppPack) object;
            String appCode = epAppPack.getAppCode();
            if (appCode != null && !appCode.trim().isEmpty()) {
                appCodes.add(appCode);
            }
        }
        epAppPacks.clear();

        overwriteClassPath(appCodes);
        appCodes.clear();
    }

    private void postInit() {
        // The NAME value is also used as the title of the result dialog.
        putValue(NAME, "Compress Class Path");
    }

    // rewrites shell.jar through a temporary copy that carries the new manifest
    private void overwriteClassPath(TreeSet<String> appCodes) {
        // The streams and channels are declared outside the try so the finally block can close
        // whatever was opened when an exception interrupts the copy.
        JarInputStream jarInputStream = null;
        JarOutputStream jarOutputStream = null;
        FileChannel sourceChannel = null;
        FileChannel destChannel = null;
        try {
            // The new manifest is built first, reading shell.jar through a separate JarFile,
            // before shell.jar is opened for streaming.
            Manifest manifest = getNewManifest(appCodes);

            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            File shellFile = new File(applicationLaunchPath, "shell.jar");
            jarInputStream = new JarInputStream(new FileInputStream(shellFile));

            // shell2.jar is opened without append, so any earlier content is truncated.
            File tempShellFile = new File(applicationLaunchPath, "shell2.jar");
            jarOutputStream = new JarOutputStream(new FileOutputStream(tempShellFile, false),
                    manifest);
            ZipEntry zipEntry;

            // JarInputStream consumes the manifest itself, so this loop copies only the other
            // entries and the manifest comes solely from the JarOutputStream constructor argument.
            // Each entry is copied one byte at a time until read returns -1 at the end of that
            // entry.
            while ((zipEntry = jarInputStream.getNextJarEntry()) != null) {
                jarOutputStream.putNextEntry(zipEntry);

                int i;
                while ((i = jarInputStream.read()) != -1) {
                    jarOutputStream.write(i);
                }
            }

            // The output is closed before the copy back so the zip central directory is written
            // and shell2.jar is complete on disk.
            jarOutputStream.flush();
            jarOutputStream.close();
            jarInputStream.close();

            // The finished temporary file replaces shell.jar's content through a channel transfer
            // from position 0 for its full size; shell.jar is truncated first because its output
            // stream opens without append.
            sourceChannel = new FileInputStream(tempShellFile).getChannel();
            destChannel = new FileOutputStream(shellFile, false).getChannel();
            destChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
            destChannel.close();
            sourceChannel.close();
            tempShellFile.delete();

            // appCodes.size() counts the distinct enabled codes for the pack, including any whose
            // jar path was already among the kept entries.
            JOptionPane.showMessageDialog(null, "Module class path compressed. Module Count ("
                    + appCodes.size() + ")", (String) getValue(NAME),
                    JOptionPane.INFORMATION_MESSAGE);
        }
        catch (Throwable ex) {
            // Any Throwable from building the manifest or copying the files is logged here, and no
            // dialog is shown.
            LOG.error("error overwriting class path", ex);
        }
        finally {
            // On the success path these were already closed; the JDK streams and channels ignore a
            // second close.
            close(jarOutputStream);
            close(jarInputStream);
            close(destChannel);
            close(sourceChannel);
        }
    }

    // keeps the non-module class path entries and appends the given modules
    private Manifest getNewManifest(TreeSet<String> appCodes) throws Throwable {
        JarFile jarFile = null;
        try {
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            File shellFile = new File(applicationLaunchPath, "shell.jar");
            jarFile = new JarFile(shellFile);
            Manifest manifest = jarFile.getManifest();
            // The Manifest object stays usable after the JarFile is closed, and the second close
            // in the finally block has no effect.
            jarFile.close();

            Attributes attributes = manifest.getMainAttributes();
            String oldClassPath = (String) attributes.getValue(Attributes.Name.CLASS_PATH);
            // The old Class-Path value is split on single spaces and deduplicated by the TreeSet;
            // empty pieces from repeated spaces are dropped when the string is rebuilt below.
            String[] all = oldClassPath.split(" ");
            TreeSet<String> mandatories = new TreeSet<>(Arrays.asList(all));
            List<Object> epApps = LocalPersistence.getResultList(EpApp.class,
                    "SELECT APP_CODE FROM EP_APP WHERE INTERNAL <> 'Y' AND APP_TYPE = 'J' ", new Object[]{});

            // Every non-internal Java module's jar path is removed from the kept set, whatever
            // pack it belongs to, so those modules reappear only if the selected pack holds them.
            // For example, an old path "lib/core.jar lib/abc.jar lib/xyz.jar" with non-internal
            // modules ABC and XYZ and a pack holding only ABC gives "lib/core.jar lib/abc.jar ".
            for (Object object : epApps) {
                EpApp epApp = (EpApp) object;
                String appCode = epApp.getAppCode();
                if (appCode != null && !appCode.trim().isEmpty()) {
                    // A token is lib/ plus the trimmed, lower-cased code plus .jar, so code ABC
                    // matches the entry lib/abc.jar but not lib/ABC.jar.
                    String token = "lib/" + appCode.trim().toLowerCase() + ".jar";
                    if (mandatories.contains(token)) {
                        mandatories.remove(token);
                    }
                }
            }

            epApps.clear();

            StringBuilder stringBuilder = new StringBuilder();
            String token;
            for (String mandatory : mandatories) {
                if (mandatory != null && !mandatory.trim().isEmpty()) {
                    stringBuilder.append(mandatory);
                    stringBuilder.append(" ");
                }
            }
            for (String appCode : appCodes) {
                if (appCode != null && !appCode.trim().isEmpty()) {
                    token = "lib/" + appCode.trim().toLowerCase() + ".jar";
                    // A module code whose jar path is still among the kept entries, for example
                    // one not removed above, is not added a second time.
                    if (!mandatories.contains(token)) {
                        stringBuilder.append(token);
                        stringBuilder.append(" ");
                    }
                }
            }

            // The rebuilt string ends with a space after the last entry.
            String newClasspath = stringBuilder.toString();
            LOG.info("newClasspath: " + newClasspath);
            // putValue replaces Class-Path in the main attributes of the manifest that
            // overwriteClassPath writes into shell2.jar.
            attributes.putValue(Attributes.Name.CLASS_PATH.toString(), newClasspath);
            return manifest;
        }
        finally {
            close(jarFile);
        }

    }

    /**
     * Closes a JarFile or any Closeable; null and other types are ignored, and close failures are
     * logged, so calling it from a finally block never throws.
     */
    private void close(Object closeable) {
        try {
            if (closeable != null) {
                if (closeable instanceof JarFile) {
                    ((JarFile) closeable).close();
                }
                else if (closeable instanceof Closeable) {
                    ((Closeable) closeable).close();
                }
            }
        }
        catch (Throwable ex) {
            LOG.error("error closing", ex);
        }
    }

}
