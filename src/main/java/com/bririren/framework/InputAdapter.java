/*
 * Base adapter that reports no support for any custom input handling: every is* query returns
 * false, the update, overwrite and insert methods do nothing or return null, and the confirm and
 * purge hooks return true. A subclass can override a query together with its action, such as
 * isCustomUpdateSupported with customUpdate, to add behaviour.
 */
package com.bririren.framework;

import java.util.List;

public class InputAdapter {

    public boolean isOverwriteValuesSupported(Block infoBlock) {
        return false;
    }

    public void overwriteValues(Object inputBlockBeanCopy, Object infoBlockBeanCopy) {
        return; // do nothing
    }

    public boolean isCustomInsertSupported() {
        return false;
    }

    /**
     * Returns null rather than an empty list.
     */
    public List<Object> createCustomInsertObjects() {
        return null;
    }

    public boolean isCustomUpdateSupported() {
        return false;
    }

    public boolean isCustomUpdateApplicable(Object inputBlockBeanCopy) {
        return false;
    }

    public void customUpdate(Object inputBlockBeanCopy) {
        return; // do nothing
    }

    public boolean isCustomConfirm() {
        return false;
    }

    /**
     * Returning true lets the confirmation go ahead.
     */
    public boolean customConfirm(List<Object> negativeObjects, List<Object> positiveObjects) {
        return true; // do nothing
    }

    public boolean isCustomPurge() {
        return false;
    }

    public boolean customPurge() {
        return true; // do nothing
    }

}
