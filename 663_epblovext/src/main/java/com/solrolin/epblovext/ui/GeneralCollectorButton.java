/*
 * Provides a button that opens a multi-selection collector built from its own org, location, LOV
 * id, parameter and online settings, plus connection fields not declared in this class. The
 * collector is created lazily on the first click or the first selection query, then reused, so
 * settings changed afterwards do not reach it. After the collector is shown, the button icon
 * switches between an empty and a filled image to show whether any records are selected.
 */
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

    /**
     * At design time this returns null so GUI builders never construct a collector. On failure it
     * logs, reports the error and returns null.
     */
    public AbstractCollector getCollector() {
        try {
            if (Beans.isDesignTime()) {
                return null;
            }
            if (generalCollector==null) {
                // Built once and cached; later setter calls leave this instance unchanged.
                generalCollector = new GeneralCollector(blockingFrame, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId,online);
            }
            return generalCollector;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }        
    }
    
    public void actionPerformed(ActionEvent e) {
        try {
            if (Beans.isDesignTime()) {
                return;
            }
            if (generalCollector==null) {
                generalCollector = new GeneralCollector(blockingFrame, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, online);
            }
            // The collector is centred on the screen each time it is shown, and the selection is
            // read after setVisible returns.
            generalCollector.setLocationRelativeTo(null);
            generalCollector.setVisible(true);
            // the icon shows whether anything has been selected
            List<Map<String, Object>> selectedRecords = generalCollector.getSelectedRecords();
            // A null list and an empty list both count as no selection and restore the empty icon.
            if (selectedRecords==null || selectedRecords.size()==0) {
                setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/empty.png")));
            } else {
                setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/filled.png")));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // Index errors are only logged and are not shown to the user; every other failure is
            // also reported through the messenger.
            if (!(throwable instanceof IndexOutOfBoundsException)) {
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }        
    }
    
    /**
     * These delegates go through getCollector, which creates the collector if no click has done so
     * yet.
     */
    public List<Map<String, Object>> getSelectedRecords() {
        return getCollector().getSelectedRecords();
    }
    
    public List<String> getSelectedKeys() {
        return getCollector().getSelectedKeys();
    }
    
    public String getSelectedKeysInClause() {
        return getCollector().getSelectedKeysInClause();
    }
    
    private String specifiedOrgId = null;
    private String specifiedLocId = null;
    private String specifiedLovId = null;
    private String specifiedParaId = null;
    private GeneralCollector generalCollector;
    private boolean online = false;
    /**
     * Starts with the empty icon because nothing is selected yet.
     */
    public GeneralCollectorButton() {
        setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epblovext/ui/resources/empty.png")));
    }

    public boolean isOnline() {
        return this.online;
    }
    
    /**
     * Read only when the collector is first created, so changing it afterwards has no effect on an
     * existing collector.
     */
    public void setOnline(boolean online) {
        this.online = online;
    }
    
    public String getSpecifiedLocId() {
        return this.specifiedLocId;
    }
    
    public void setSpecifiedLocId(String specifiedLocId) {
        this.specifiedLocId = specifiedLocId;
    }
    
    public String getSpecifiedLovId() {
        return this.specifiedLovId;
    }
    
    public void setSpecifiedLovId(String specifiedLovId) {
        this.specifiedLovId = specifiedLovId;
    }
    
    public String getSpecifiedOrgId() {
        return this.specifiedOrgId;
    }
    
    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
    }
    
    public String getSpecifiedParaId() {
        return this.specifiedParaId;
    }
    
    public void setSpecifiedParaId(String specifiedParaId) {
        this.specifiedParaId = specifiedParaId;
    }
}
