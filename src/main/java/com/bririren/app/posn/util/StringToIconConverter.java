/*
 * Converts an id string into an icon for Beans Binding by finding an image file for that id,
 * scaling it, and caching the result. Lookup, scaling and the lazily loaded placeholder are
 * static, so every converter instance shares one cache.
 */
package com.bririren.app.posn.util;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Image;
import java.io.File;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.jdesktop.beansbinding.Converter;

/**
 * Shows a touch-screen category or item by its picture: the id (TMP_ID, PLU_ID, ...) names an
 * image file "id.png", "id.jpg" or "id.gif" in the folder "posimages" under the application's
 * launch path. Pictures are scaled to {@link #SIZE} pixels and cached. An id without picture
 * shows the placeholder picture; no id shows nothing. One way only (picture to id is not
 * supported).
 */
public class StringToIconConverter extends Converter<String, Icon> {

    public static final int SIZE = 56;
    public static final String IMAGE_FOLDER = "posimages";
    private static final String[] EXTENSIONS = {".png", ".jpg", ".jpeg", ".gif"};
    private static final String PLACEHOLDER = "/com/bririren/app/posn/resources/noimage.png";
    /**
     * Keyed by the id exactly as passed, untrimmed, while the file search uses the trimmed id. "
     * A1" and "A1" are therefore cached apart but find the same file.
     */
    private static final Map<String, Icon> CACHE = new ConcurrentHashMap<String, Icon>();
    private static Icon placeholder;

    @Override
    public Icon convertForward(String id) {
        if (id == null || id.trim().length() == 0) {
            return null;
        }
        Icon icon = CACHE.get(id);
        if (icon == null) {
            File file = findImageFile(id.trim());
            icon = file == null ? placeholder() : scaled(new ImageIcon(file.getAbsolutePath()));
            // A null icon, which happens when the placeholder resource is missing, is not cached,
            // so the lookup is tried again on the next call.
            if (icon != null) {
                CACHE.put(id, icon);
            }
        }
        return icon;
    }

    @Override
    public String convertReverse(Icon icon) {
        throw new UnsupportedOperationException("a picture cannot be turned back into an id");
    }

    /** Forgets the cached pictures, so changed files are read again. */
    public static void clearCache() {
        // The loaded placeholder stays in memory; only the per-id entries are dropped.
        CACHE.clear();
    }

    private static File findImageFile(String id) {
        File launchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (launchPath == null) {
            return null;
        }
        File folder = new File(launchPath, IMAGE_FOLDER);
        // Extensions are tried in array order and the first existing file wins, so id.png takes
        // precedence over id.jpg.
        for (String extension : EXTENSIONS) {
            File file = new File(folder, id + extension);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static synchronized Icon placeholder() {
        if (placeholder == null) {
            URL url = StringToIconConverter.class.getResource(PLACEHOLDER);
            // If the resource is absent, the field stays null and each later call looks it up
            // again.
            if (url != null) {
                placeholder = scaled(new ImageIcon(url));
            }
        }
        return placeholder;
    }

    private static Icon scaled(ImageIcon icon) {
        if (icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0) {
            // An image that failed to load reports no size. This reads the field directly, so it
            // gives the placeholder only once that has been loaded, and otherwise null.
            return placeholder == null ? null : placeholder;
        }
        if (icon.getIconWidth() <= SIZE && icon.getIconHeight() <= SIZE) {
            return icon;
        }
        // Keeps the aspect ratio. For example, 112 by 80 gives min(0.5, 0.7) = 0.5 and becomes 56
        // by 40.
        double ratio = Math.min((double) SIZE / icon.getIconWidth(), (double) SIZE / icon.getIconHeight());
        // At least 1 pixel: 2000 by 10 scales by 0.028 to 56 by 0.28, which rounds to 0 and is
        // raised to 1.
        int width = Math.max(1, (int) Math.round(icon.getIconWidth() * ratio));
        int height = Math.max(1, (int) Math.round(icon.getIconHeight() * ratio));
        return new ImageIcon(icon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));
    }
}
