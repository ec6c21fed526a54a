/*
 * A button that lazily builds one GeneralFilterCollector, shows it when clicked, and swaps its
 * icon between two bundled images depending on whether any keys are selected. getCollector,
 * actionPerformed and the key getters all share the one cached collector field. The ids, the
 * online flag and the inherited frame, modal and charset values are read only when that collector
 * is first built. Setters called after the first build therefore have no effect on it. At design
 * time no collector is built at all.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractFilterCollector;
import com.solrolin.epblov.ui.AbstractFilterCollectorButton;
import com.solrolin.epblovext.GeneralFilterCollector;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public class GeneralFilterCollectorButton extends AbstractFilterCollectorButton {

    /**
     * Returns the cached collector, building it on first use. Returns null at design time, or when
     * building fails; a failure is also logged and shown to the user.
     */
    @Override
    public AbstractFilterCollector getCollector() {
        try {
            if (Beans.isDesignTime()) {
                return null;
            }
            // Building is lazy and happens once, so the first caller fixes the collector's ids and
            // flags.
            if (generalFilterCollector == null) {
            	generalFilterCollector = new GeneralFilterCollector(blockingFrame, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, online);
            }
            return generalFilterCollector;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            if (Beans.isDesignTime()) {
                return;
            }

            // The same lazy build as in getCollector, so a click before any getCollector call
            // still works.
            if (generalFilterCollector == null) {
            	generalFilterCollector = new GeneralFilterCollector(blockingFrame, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, online);
            }

            generalFilterCollector.setLocationRelativeTo(null);
            generalFilterCollector.setVisible(true);

            // Keys are read as soon as setVisible returns. The icon is filled only when the list
            // is non-null and holds at least one key; a null or empty list gives the empty icon.
            List<String> selectedRecords = generalFilterCollector.getSelectedKeys();
            if (selectedRecords != null && !selectedRecords.isEmpty()) {
                setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/filled.png")));
            } else {
                setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/empty.png")));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // An IndexOutOfBoundsException is logged like any other throwable but is not shown to
            // the user.
            if (!(throwable instanceof IndexOutOfBoundsException)) {
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    @Override
    public List<String> getSelectedKeys() {
        // Both key getters delegate to the cached collector, building it first if needed.
        return getCollector().getSelectedKeys();
    }

    @Override
    public String getSelectedKeysInClause() {
        return getCollector().getSelectedKeysInClause();
    }
    /**
     * These four ids and the online flag below are passed to the collector constructor only once,
     * when it is first built.
     */
    private String specifiedOrgId = null;
    private String specifiedLocId = null;
    private String specifiedLovId = null;
    private String specifiedParaId = null;
    private GeneralFilterCollector generalFilterCollector;
    private boolean online = false;

    /**
     * Starts with the empty icon, matching the state where nothing has been selected yet.
     */
    public GeneralFilterCollectorButton() {
        setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/empty.png")));
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getSpecifiedLocId() {
        return specifiedLocId;
    }

    public void setSpecifiedLocId(String specifiedLocId) {
        this.specifiedLocId = specifiedLocId;
    }

    public String getSpecifiedLovId() {
        return specifiedLovId;
    }

    public void setSpecifiedLovId(String specifiedLovId) {
        this.specifiedLovId = specifiedLovId;
    }

    public String getSpecifiedOrgId() {
        return specifiedOrgId;
    }

    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
    }

    public String getSpecifiedParaId() {
    	return specifiedParaId;
    }

    public void setSpecifiedParaId(String specifiedParaId) {
    	this.specifiedParaId = specifiedParaId;
    }
}
