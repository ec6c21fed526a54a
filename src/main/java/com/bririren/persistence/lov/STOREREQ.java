package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STOREREQ extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        String orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        String crossOrgTrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
        String invtrntypeId = (String)super.findValue("invtrntypeId");
        String appCode = super.findApplicationHome().getAppCode();
        if("Y".equals(crossOrgTrnSetting)){
            super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' " +
                                    " AND STORE_TYPE NOT IN ('W','I')"  ;
            super.parameters.add(orgId);
        }else{
                super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' " +
                                    "   AND STORE_TYPE NOT IN ('W','I')" ;
            super.parameters.add(orgId);
        }
        
        // A null, empty or whitespace-only invtrntypeId skips the extra filter. The appended
        // condition keeps stores whose store type is linked to this transaction type with move
        // flag O. It keeps every store when the transaction type has CONTROL_FLG N and belongs to
        // no organisation or to this one.
        if("INVTRNRN".equals(appCode) && invtrntypeId!= null && invtrntypeId.trim().length()!= 0){
        	super.mandatoryClause+="AND (" +
        			"(STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  " +
        			"WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'O'))) OR " +
                    "EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";        
                    
                 // Bound in placeholder order: the transaction type for the store-type subquery,
                 // then the transaction type and orgId for the EXISTS test.
                 super.parameters.add(invtrntypeId);
            	 super.parameters.add(invtrntypeId);
            	 super.parameters.add(orgId);
        }
        
        super.selectingFieldNames = new String[]{
            "storeId",
            "name"
        };
    }

    public STOREREQ(Block block) {
        super(block);
    }

}
