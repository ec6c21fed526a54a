package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractCollector;
import com.solrolin.epblov.ui.AbstractCollectorButton;
import com.solrolin.epblovext.GeneralConstantsCollector;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public class GeneralConstantsCollectorButton extends AbstractCollectorButton {

    private String specifiedOrgId = null;
    private String specifiedLocId = null;
    private String specifiedLovId = null;
    private String specifiedParaId = null;
    /**
     * Created once and never rebuilt, so setter changes after the first use do not reach the
     * pop-up and the selection carries over between clicks.
     */
    private GeneralConstantsCollector generalConstantsCollector;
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
                // Shares the instance with actionPerformed, so whichever runs first fixes the
                // settings.
                if (generalConstantsCollector == null) {
                    generalConstantsCollector = new GeneralConstantsCollector(blockingFrame, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, online);
                }
                return generalConstantsCollector;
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
    public GeneralConstantsCollectorButton() {
        this.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/empty.png")));
    }
    public void actionPerformed(ActionEvent ae) {
        try {
            // Prevent NetBeans from initializing internal structure
            if (Beans.isDesignTime()) {
                return;
            } else {
                // Prepare and render the LOV pop-up
                if (generalConstantsCollector == null) {
                    generalConstantsCollector = new GeneralConstantsCollector(blockingFrame, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, online);
                }
                generalConstantsCollector.setLocationRelativeTo(null);
                generalConstantsCollector.setVisible(true);
                final List<Map<String, Object>> selectedRecords = generalConstantsCollector.getSelectedRecords();
                // Null and empty selections both reset the icon to empty.png.
                if (selectedRecords == null || selectedRecords.isEmpty()) {
                    this.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/empty.png")));
                } else {
                    this.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/filled.png")));
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // IndexOutOfBoundsException is logged but kept from the user, while any other error is
            // also shown.
            if (!(t instanceof IndexOutOfBoundsException)) {
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }
    
    public List<Map<String, Object>> getSelectedRecords() {
        // At design time getCollector returns null, so this call throws there.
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
