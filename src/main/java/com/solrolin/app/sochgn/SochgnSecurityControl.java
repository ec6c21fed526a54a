/*
 * Decides whether a field on a sales-order change header or line row may be edited, from
 * organisation settings. The application home and the STKNAME and STKMODEL settings are looked up
 * on first use and cached in fields, so every later call reuses them. cleanup clears that cache,
 * and the next call reads the settings again. On line blocks, name, model and description follow
 * one shared rule keyed on line type, stock id and the setting. On the header block, only docDate
 * can be locked. Every other case is editable.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sochgline;
import com.bririren.pst.entity.SochglineKit;
import com.bririren.pst.entity.SochglineSbom;
import com.bririren.pst.entity.Sochgmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class SochgnSecurityControl extends DefaultSecurityControl {
    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
    private String stkmodelSetting = null;

    public boolean isUpdateFieldAllowed(Block block, Object row, String fieldName) {
        // Resolved once from the block and then reused. If none is found, nothing is restricted.
        applicationHome = applicationHome==null ? super.searchForApplicationHome(block) : applicationHome;
        if (applicationHome==null) {
            return true;
        }
        // Fetched for every block type, including the header. A null result is not cached, so it
        // is looked up again on the next call.
        stknameSetting =  stknameSetting == null ? BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "STKNAME") : stknameSetting;
        if (Sochgline.class.equals(block.getTemplateClass())||
            SochglineKit.class.equals(block.getTemplateClass())||
            SochglineSbom.class.equals(block.getTemplateClass())){
            if ("name".equals(fieldName)){
                // Kit rows give line type and stock id, but Sbom rows give null for both. An Sbom
                // row with setting "S" is therefore always editable.
                Character stpoLineType = row instanceof Sochgline ? ((Sochgline)row).getLineType() : (row instanceof SochglineKit ? ((SochglineKit)row).getLineType():null);
                String stkId = row instanceof Sochgline ? ((Sochgline)row).getStkId() : (row instanceof SochglineKit ? ((SochglineKit)row).getStkId():null);
                // non-stock lines are always editable when the setting is "S"
                if (!new Character('S').equals(stpoLineType) && "S".equals(stknameSetting)) {
                    return true;
                } else {
                    // With an empty stock id, settings "N" and "Y" both allow the edit and any
                    // other value denies it. With a stock id, only "Y" allows it. For example,
                    // setting "N" allows a line with no stock id, while a line with stock id "A1"
                    // is read-only.
                    if (stkId == null || stkId.length() == 0) {
                        if ("N".equals(stknameSetting)){
                            return true;
                        }else {
                            return "Y".equals(stknameSetting);
                        }
                    } else {
                        return "Y".equals(stknameSetting);
                    }
                }
            }else  if ("model".equals(fieldName)){
                // Unlike name, model also covers Sbom rows, taking the material stock id as their
                // stock id.
                Character stpoLineType = row instanceof Sochgline ? ((Sochgline)row).getLineType() : (row instanceof SochglineKit ? ((SochglineKit)row).getLineType(): row instanceof SochglineSbom ? ((SochglineSbom)row).getLineType() :null);
                // Loaded only when a model field is first checked.
                stkmodelSetting =  stkmodelSetting == null ? BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "STKMODEL") : stkmodelSetting;
                String stkId =  row instanceof Sochgline ? ((Sochgline)row).getStkId() : (row instanceof SochglineKit ? ((SochglineKit)row).getStkId(): row instanceof SochglineSbom ? ((SochglineSbom)row).getStkIdMat():null);
                if (!new Character('S').equals(stpoLineType) && "S".equals(stkmodelSetting)){
                    return true;
                } else {
                    if (stkId == null || stkId.length() == 0) {
                        if ("N".equals(stkmodelSetting)){
                            return true;
                        }else {
                            return "Y".equals(stkmodelSetting);
                        }
                    } else {
                        return "Y".equals(stkmodelSetting);
                    }
                }
            } else if ("description".equals(fieldName)){
                // Only Sbom rows carry these values. Line and kit rows get null, so description on
                // them is editable only when the setting is "S", "N" or "Y".
                Character stpoLineType =row instanceof SochglineSbom ? ((SochglineSbom)row).getLineType():null;
                String stkId =  row instanceof SochglineSbom ? ((SochglineSbom)row).getStkIdMat():null;
                if (!new Character('S').equals(stpoLineType) && "S".equals(stknameSetting)) {
                    return true;
                } else {
                    if (stkId == null || stkId.length() == 0) {
                        if ("N".equals(stknameSetting)){
                            return true;
                        }else {
                            return "Y".equals(stknameSetting);
                        }
                        
                    } else {
                        return "Y".equals(stknameSetting);
                    }
                }
            }
        } else if (Sochgmas.class.equals(block.getTemplateClass())) {
            // The global DOCDATE setting is read on every call, not cached. Once a document id
            // exists, the date is frozen.
            if ("docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))){
            String docId = ((Sochgmas)row).getDocId();
            if (docId != null && !"".equals(docId)){
                return false;
            }
            }
        }       
        return true;
    }

    @Override
    public void cleanup() {
        // The cached values are cleared so the next call fetches fresh settings.
        super.cleanup();
        applicationHome = null;
        stknameSetting = null;
        stkmodelSetting = null;
    }
}
