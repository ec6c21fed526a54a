package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractCollector;
import com.solrolin.epblov.ui.AbstractCollectorButton;
import com.solrolin.epblovext.GeneralCollector;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public class GeneralCollectorButton extends AbstractCollectorButton {

    private String specifiedOrgId = null;
    private String specifiedLocId = null;
    private String specifiedLovId = null;
    private String specifiedParaId = null;
    private String specifiedLovKey = null;
    /**
     * A backspace is used as the key separator, so plain IDs cannot join into the same key, e.g.
     * "A"+"BC" and "AB"+"C" stay distinct.
     */
    private static final String STOKEN = "\b";
    /**
     * Reused between clicks so an earlier selection survives while the location, LOV and parameter
     * IDs stay unchanged.
     */
    private GeneralCollector generalCollector;
    private boolean online = false;
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * @inheritDoc
     */
    @Override
    public AbstractCollector getCollector() {
        try {
            // Prevent NetBeans from initializing internal structure
            if (Beans.isDesignTime()) {
                return null;
            } else {
                // Created once with the settings current at the time; later setter changes are not
                // applied here, only in actionPerformed.
                if (generalCollector == null) {
                    generalCollector = new GeneralCollector(blockingFrame, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, online);
                }
                return generalCollector;
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    /**
     * Specifies the Location that the LOV will consider for data querying.
     */
    public String getSpecifiedLocId() {
        return specifiedLocId;
    }
    /**
     * Specifies the Location that the LOV will consider for data querying.
     */
    public void setSpecifiedLocId(String specifiedLocId) {
        this.specifiedLocId = specifiedLocId;
    }
    /**
     * Specifies the LOV ID from where the data is looked up and shown.
     */
    public String getSpecifiedLovId() {
        return specifiedLovId;
    }
    /**
     * Specifies the LOV ID from where the data is looked up and shown.
     */
    public void setSpecifiedLovId(String specifiedLovId) {
        this.specifiedLovId = specifiedLovId;
    }
    /**
     * Specifies the Organization name that the LOV will consider for data querying.
     */
    public String getSpecifiedOrgId() {
        return specifiedOrgId;
    }
    /**
     * Specifies the Organization name that the LOV will consider for data querying.
     */
    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
    }
    /**
     * Specifies the parameter ID that the LOV will consider for data querying.
     */
    public String getSpecifiedParaId() {
        return specifiedParaId;
    }
    /**
     * Specifies the parameter ID that the LOV will consider for data querying.
     */
    public void setSpecifiedParaId(String specifiedParaId) {
        this.specifiedParaId = specifiedParaId;
    }

    /**
     * Creates the button showing the empty-selection icon.
     */
    public GeneralCollectorButton() {
        this.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/empty.png")));
    }
    public void actionPerformed(ActionEvent ae) {
        try {
            // Prevent NetBeans from initializing internal structure
            if (Beans.isDesignTime()) {
                return;
            } else {
                // Prepare and render the LOV pop-up
                if (generalCollector == null || !(specifiedLocId + STOKEN + specifiedLovId + STOKEN + specifiedParaId).equals(specifiedLovKey)) {
                    generalCollector = new GeneralCollector(blockingFrame, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, online);
                    // Null IDs become "null" in the key; this stays consistent because the
                    // comparison above builds the key the same way.
                    specifiedLovKey = specifiedLocId + STOKEN + specifiedLovId + STOKEN + specifiedParaId;
                }
                generalCollector.setLocationRelativeTo(null);
                generalCollector.setVisible(true);
                // The icon shows whether anything is selected: empty.png for none, filled.png for
                // one or more records.
                List<Map<String, Object>> selectedRecords = generalCollector.getSelectedRecords();
                if (selectedRecords == null || selectedRecords.size() == 0) {
                    this.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/empty.png")));
                } else {
                    this.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/filled.png")));
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // IndexOutOfBoundsException is only logged, never shown to the user.
            if (!(t instanceof IndexOutOfBoundsException)) {
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }
    
    public List<Map<String, Object>> getSelectedRecords() {
        // Goes through getCollector, so calling it before any click creates the collector with the
        // current settings; at design time this returns null and the call fails.
        return getCollector().getSelectedRecords();
    }
    
    //return list of keys from selected records
    public List<String> getSelectedKeys() {
        return getCollector().getSelectedKeys();
    }
    
    //return list of keys in string format to be append into SQL clause
    public String getSelectedKeysInClause() {
        return getCollector().getSelectedKeysInClause();
    }
}
