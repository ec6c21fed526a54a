package com.bririren.framework;

import java.io.File;

/**
 * Finds the image file of a row; named by the system property imageLocatorClassName.
 */
public interface ImageLocator {

    public static final String IMAGE_LOCATOR_CLASS_NAME = "imageLocatorClassName";

    public boolean isApplicable(Class templateClass);

    public File getImageFile(Object rowData);
}
