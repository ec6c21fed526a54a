/*
 * Builds a store master maintenance screen on a block framework: one header block over store
 * records, with up to five child blocks for locations, inventory movements, users, item categories
 * and user-store links. The constructor reads a cross-organisation setting and one display setting
 * per child, creates all six blocks, and attaches the shown children to the header in a configured
 * order. It then wraps the header in a Master, builds the view from the app config, and installs
 * attachment and assign actions. The block factories read grossOrgTrnSetting, applicationHome and
 * bundle, so those must be set before any factory is called. close tears down the view.
 */
package com.solrolin.app.storemas;

import com.bririren.beans.Csmas;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpUserStore;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Storecat1;
import com.bririren.pst.entity.Storecat2;
import com.bririren.pst.entity.Storecat3;
import com.bririren.pst.entity.Storecat4;
import com.bririren.pst.entity.Storecat5;
import com.bririren.pst.entity.Storecat6;
import com.bririren.pst.entity.Storecat7;
import com.bririren.pst.entity.Storecat8;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.StoremasInvmove;
import com.bririren.pst.entity.StoremasItem;
import com.bririren.pst.entity.StoremasLoc;
import com.bririren.pst.entity.StoremasUser;
import com.bririren.pst.entity.Storetype;
import com.bririren.pst.entity.Valarea;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whmas;
import com.bririren.pst.entity.Whzonemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.AssignAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application entry for store maintenance; all configuration happens once in the constructor, and
 * the getters only hand back what it built.
 */
public class STOREMAS extends AbstractApplication {
    
    @Override
    public ApplicationHome getApplicationHome() {
        // Holds the charset, location, org and user taken from EpbSharedObjects when the instance
        // was created.
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        // Built once by MasterViewBuilder in the constructor and never replaced.
        return masterView;
    }
    
    @Override
    public Block[] getBlocks() {
        // Lists all six blocks, including children that were never attached to the header because
        // their display setting is "N"; they are still created and configured.
        return new Block[]{
            storemasBlock, 
            storemasLocBlock, 
            storemasInvmoveBlock, 
            storemasUserBlock,
            storemasItemBlock,
            epUserStoreBlock
        };
    }
    
    @Override
    public int close(int closeCondition) {
        // closeCondition is not consulted. The result is 0 after a successful cleanup and 1 if
        // cleanup throws anything, which is logged rather than rethrown.
        try {            
            masterView.cleanup();
            return 0;
        } catch(Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    private Block createStoremasBlock() {
        // Header block pairing the store entity with its DBT class; the defaults applier and
        // duplicate resetter each get their own ApplicationHomeVariable over the shared
        // applicationHome.
        Block block = new Block(Storemas.class, StoremasDBT.class);
        //Adds defaults applier
        block.setDefaultsApplier(new StoremasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //Adds duplicate resetter
        block.setDuplicateResetter(new StoremasDuplicateResetter(new ApplicationHomeVariable(applicationHome)));
        //Installs transform support
        block.addTransformSupport(SystemConstantMarks.Storemas_StatusFlg());
        // Each transform support is registered one after another on the same block, first the
        // system-constant ones and then the PQMarks name lookups.
        block.addTransformSupport(SystemConstantMarks.Storemas_StoreType());
        block.addTransformSupport(SystemConstantMarks._ViewByOthers());
        block.addTransformSupport(SystemConstantMarks._IoContFlg());
        block.addTransformSupport(SystemConstantMarks._UserContFlg());
        block.addTransformSupport(SystemConstantMarks._ItemContFlg());
        block.addTransformSupport(SystemConstantMarks._AutoAdj());
        block.addTransformSupport(SystemConstantMarks._AtpStk());
        block.addTransformSupport(SystemConstantMarks._AtpPo());
        block.addTransformSupport(SystemConstantMarks._AtpIp());
        block.addTransformSupport(SystemConstantMarks._AtpPr());
        block.addTransformSupport(SystemConstantMarks._AtpIntransit());
        block.addTransformSupport(SystemConstantMarks._AtpSp());
        block.addTransformSupport(SystemConstantMarks._AtpSqc());
        block.addTransformSupport(SystemConstantMarks._ResStk());
        block.addTransformSupport(SystemConstantMarks._ResPo());
        block.addTransformSupport(SystemConstantMarks._ResIp());
        block.addTransformSupport(SystemConstantMarks._ResPr());
        block.addTransformSupport(SystemConstantMarks._ResIntransit());
        block.addTransformSupport(SystemConstantMarks._ResSp());
        block.addTransformSupport(SystemConstantMarks._ResSqc());
        block.addTransformSupport(SystemConstantMarks._ZeroValueFlg());
        block.addTransformSupport(SystemConstantMarks._WoRecKeyContFlg());
        block.addTransformSupport(SystemConstantMarks._HaveTransactions());
        block.addTransformSupport(SystemConstantMarks._MinLevelAlert());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(PQMarks.Storemas_IntransitStoreName());
        block.addTransformSupport(PQMarks.Storemas_WipStoreName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Csmas_AccName());
        block.addTransformSupport(PQMarks.EpUserAll_CsName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.addTransformSupport(PQMarks.Storecat4_Name());
        block.addTransformSupport(PQMarks.Storecat5_Name());
        block.addTransformSupport(PQMarks.Storecat6_Name());
        block.addTransformSupport(PQMarks.Storecat7_Name());
        block.addTransformSupport(PQMarks.Storecat8_Name());
        block.addTransformSupport(PQMarks.Storetype_Name());
        block.addTransformSupport(PQMarks.Whmas_DefWhName());
        block.addTransformSupport(PQMarks.Whzonemas_DefZoneName());
        block.addTransformSupport(PQMarks.Storemas_CrossOrgStoreName());
        //Registers LOV
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("defZoneId", LOVBeanMarks.WHZONE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("defWhId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("defWhbinId", LOVBeanMarks.WHBINMAS());
        block.registerLOVBean("defInwhbinId", LOVBeanMarks.WHBINMAS());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        // Any CROSSORGTRN value other than "Y" or "S", including null or "N", selects the plain
        // LOV beans. "Y" and "S" switch the department, category, type, WIP, valuation-area and
        // in-transit lookups to their ORG variants.
        if (!YES.equals(grossOrgTrnSetting) && !"S".equals(grossOrgTrnSetting)) {
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
            block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
            block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
            block.registerLOVBean("storecat4Id", LOVBeanMarks.STORECAT4());
            block.registerLOVBean("storecat5Id", LOVBeanMarks.STORECAT5());
            block.registerLOVBean("storecat6Id", LOVBeanMarks.STORECAT6());
            block.registerLOVBean("storecat7Id", LOVBeanMarks.STORECAT7());
            block.registerLOVBean("storecat8Id", LOVBeanMarks.STORECAT8());
            block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPE());
            block.registerLOVBean("wipStoreId", LOVBeanMarks.STOREMASWIP());
            block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
            block.registerLOVBean("intransitStoreId", LOVBeanMarks.STOREMASINTRANSIT());
        } else {
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTORG());
            block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1ORG());
            block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2ORG());
            block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3ORG());
            block.registerLOVBean("storecat4Id", LOVBeanMarks.STORECAT4ORG());
            block.registerLOVBean("storecat5Id", LOVBeanMarks.STORECAT5ORG());
            block.registerLOVBean("storecat6Id", LOVBeanMarks.STORECAT6ORG());
            block.registerLOVBean("storecat7Id", LOVBeanMarks.STORECAT7ORG());
            block.registerLOVBean("storecat8Id", LOVBeanMarks.STORECAT8ORG());
            block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPEORG());
            block.registerLOVBean("wipStoreId", LOVBeanMarks.STOREMASWIPORG());
            block.registerLOVBean("valareaId", LOVBeanMarks.VALAREAORG());
            block.registerLOVBean("intransitStoreId", LOVBeanMarks.STOREMASINTRANSITORG());
        }
        // These four lookups are the same whichever cross-org branch ran above.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("accId", LOVBeanMarks.CSMASSTORETYPE());
        block.registerLOVBean("csId", LOVBeanMarks.USERGRPVIEW());
        block.registerLOVBean("crossOrgStoreId", LOVBeanMarks.STOREMASCROSSORG1());
        //Installs validator
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("storeType", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        // Uniqueness is checked on storeId alone, so two orgs cannot share a store id in this
        // table.
        block.addValidator(new UniqueDatabaseValidator(Storemas.class, new String[]{"storeId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storecat1.class, "storecat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Storecat2.class, "storecat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Storecat3.class, "storecat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Storecat4.class, "storecat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Storecat5.class, "storecat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Storecat6.class, "storecat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Storecat7.class, "storecat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Storecat8.class, "storecat8Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Storetype.class, new String[]{"storetypeId"}, 2));
        // This validator receives the deptId LOV bean registered in the branch above, so that
        // registration must stay before this line.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // These four validators check the store's default bin, inbound bin, warehouse and zone
        // fields against the whbinId, whId and whzoneId keys of their own entities.
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", "defInwhbinId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", "defWhbinId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", "defWhId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whzonemas.class, "whzoneId", "defZoneId", 2));
        // Composite check: the in-transit store (and below, the WIP and cross-org stores) must
        // exist as a store under the same orgId as this record. The customer account is checked
        // the same way against Csmas.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId", "orgId"}, new String[]{"intransitStoreId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId", "orgId"}, new String[]{"wipStoreId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId", "orgId"}, new String[]{"crossOrgStoreId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"}, new String[]{"accId", "orgId"}, 2));
        // VALAREACONT decides the valuation area. "Y" makes valareaId mandatory and checks it
        // against Valarea within the record's org. "N" makes it read-only. Any other value, null
        // included, leaves it optional and unchecked.
        String valareaContSetting = EpbCommonQueryUtility.getSetting("VALAREACONT");
        if("Y".equals(valareaContSetting)) {
            block.addValidator(new NotNullValidator("valareaId", 2));
            block.addValidator(new ForeignDatabaseValidator(Valarea.class, new String[]{"valareaId", "orgId"}, 2));
        } else if ("N".equals(valareaContSetting)) {
            block.registerReadOnlyFieldName("valareaId");
        }
        //Adds Automator
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId","","storeType"));
        // Two instances of the same automator are added, one keyed on haveTransactions and one on
        // storeId.
        block.addAutomator(new CustomizeHaveTransactionsAutomator("haveTransactions"));
        block.addAutomator(new CustomizeHaveTransactionsAutomator("storeId"));
        // The postal-code lookup is registered here next to the automator that reads postalcode
        // and writes to address1.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        //Registers read-only field
        if ("N".equals(grossOrgTrnSetting)) {
            block.registerReadOnlyFieldName("orgId");
        }
        // haveTransactions is always read-only; its value is set by the automators above, not by
        // the user.
        block.registerReadOnlyFieldName("haveTransactions");
        //Defines form group
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup2", bundle.getString("STOREMAS_GROUP_2"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        //Returns block
        return block;
    }
    
    /**
     * Location child block; rows link a store to a location and are unique per storeId and locId
     * pair.
     */
    private Block createStoremasLocBlock() {
        Block block = new Block(StoremasLoc.class, StoremasLocDBT.class);
        //Adds defaults applier
        block.setDefaultsApplier(new StoremasLocDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //Adds duplicate resetter
        block.setDuplicateResetter(new StoremasLocDuplicateResetter());
        //Installs transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        //Installs validator
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new UniqueDatabaseValidator(StoremasLoc.class, new String[]{"storeId", "locId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, new String[]{"locId"}, 2));
        //Register LOV
        if (!YES.equals(grossOrgTrnSetting) && !"S".equals(grossOrgTrnSetting)) {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCOFORG());
        }
        //Registers read-only field
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("storeId");
        //Defines form group
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        return block;
    }
    
    private Block createStoremasInvmoveBlock() {
        // Inventory-movement child block; rows are unique per storeId and invmoveId pair.
        Block block = new Block(StoremasInvmove.class, StoremasInvmoveDBT.class);
        //Adds defaults applier
        block.setDefaultsApplier(new StoremasInvmoveDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //Adds duplicate resetter
        block.setDuplicateResetter(new StoremasInvmoveDuplicateResetter());
        //Installs transform support
        block.addTransformSupport(PQMarks.Invmove_Name());
        //Installs validator
        block.addValidator(new NotNullValidator("invmoveId", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new UniqueDatabaseValidator(StoremasInvmove.class, new String[]{"storeId", "invmoveId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Invmove.class, new String[]{"invmoveId"}, 2));
        
        //Register LOV
        block.registerLOVBean("invmoveId", LOVBeanMarks.STOREMASINVMOVEORGASSIGN());
        //Registers read-only field
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("storeId");
        //Defines form group
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        return block;
    }
    
    private Block createStoremasUserBlock() {
        // User child block; unlike the location and movement children, only storeId is made
        // read-only here.
        Block block = new Block(StoremasUser.class, StoremasUserDBT.class);
        //Adds defaults applier
        block.setDefaultsApplier(new StoremasUserDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //Adds duplicate resetter
        block.setDuplicateResetter(new StoremasUserDuplicateResetter());
        //Installs transform support
        block.addTransformSupport(PQMarks.EpUser_Name());
        //Installs validator
        block.addValidator(new NotNullValidator("userId", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new UniqueDatabaseValidator(StoremasUser.class, new String[]{"storeId", "userId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, new String[]{"userId"}, 2));
        
        //Register LOV
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        //Registers read-only field
        block.registerReadOnlyFieldName("storeId");
        //Defines form group
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        return block;
    }
    
    private Block createStoremasItemBlock() {
        // Item child block; only storeId is required, and the brand and eight category fields are
        // optional, each checked against its own table when set.
        Block block = new Block(StoremasItem.class, StoremasItemDBT.class);
        //Adds defaults applier
        block.setDefaultsApplier(new StoremasItemDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //Adds duplicate resetter
        block.setDuplicateResetter(new StoremasItemDuplicateResetter());
        //Installs transform support
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        
        //Installs validator
        block.addValidator(new NotNullValidator("storeId", 2));
        // Uniqueness spans ten fields, storeId plus brand and cat1 to cat8, so the same store may
        // repeat a brand as long as some category differs.
        block.addValidator(new UniqueDatabaseValidator(StoremasItem.class, new String[]{"storeId", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class,"brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        //Register LOV
        if (!YES.equals(grossOrgTrnSetting) && !"S".equals(grossOrgTrnSetting)) {
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        } else {
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
        }
        //Registers read-only field
        block.registerReadOnlyFieldName("storeId");
        //Defines form group
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        return block;
    }
    
    private Block createEpUserStoreBlock() {
        // User-store link block. Its defaults applier takes no ApplicationHomeVariable, and unlike
        // the other children it has no uniqueness validator and does not require userId.
        Block block = new Block(EpUserStore.class, EpUserStoreDBT.class);
        //Adds defaults applier
        block.setDefaultsApplier(new EpUserStoreDefaultsApplier());
        //Adds duplicate resetter
        block.setDuplicateResetter(new EpUserStoreDuplicateResetter());
        //Installs transform support 
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        //Installs validator
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        //Register LOV
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        //Registers read-only field
        block.registerReadOnlyFieldName("storeId");
        //Defines form group
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        return block;
    }
    
    /**
     * Shared by all instances; close uses it for cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(STOREMAS.class);
    /**
     * Loaded per instance through the framework's app bundle control and read by every block
     * factory for its form-group labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storemas", BundleControl.getAppBundleControl());
    /**
     * Compared against the cross-org setting; the other literals ("S", "N") are written inline.
     */
    private static final String YES = "Y";
    
    private final String SETTING_ID_CROSSORGTRN = "CROSSORGTRN";
    /**
     * Read once in the constructor; changing the setting afterwards has no effect on blocks
     * already built.
     */
    private final String grossOrgTrnSetting;
    
    /**
     * Field initializers run before the constructor body, so this is ready when the constructor
     * reads app settings and the factories build their defaults appliers.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            STOREMAS.class.getSimpleName(), 
            EpbSharedObjects.getCharset(), 
            EpbSharedObjects.getLocId(), 
            EpbSharedObjects.getOrgId(), 
            EpbSharedObjects.getUserId());
    
    /**
     * Header block; the other five are its possible children, kept as fields so the constructor
     * can attach them and install actions on them.
     */
    private final Block storemasBlock;
    private final Block storemasLocBlock;
    private final Block storemasInvmoveBlock;
    private final Block storemasUserBlock;
    private final Block storemasItemBlock;
    private final Block epUserStoreBlock;
    
    private final Master master;
    /**
     * Built from master and the loaded app config; the target of every installComponent and
     * installMenuItem call.
     */
    private final View masterView;
    
    /**
     * Setup order matters: settings first, then blocks, then sub-block attachment, then Master and
     * view, and last the actions that need the view.
     */
    public STOREMAS() {
        
        // Must run before any create*Block call, since each factory branches on this value.
        grossOrgTrnSetting = BusinessUtility.getSetting(SETTING_ID_CROSSORGTRN);
        // Each DISP* value does two jobs: "N" hides the child, and any other value, null included,
        // is also that child's sort key.
        String dispStoremasLocSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPSTOREMASLOC");
        String dispStoremasInvmoveSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPSTOREMASINVMOVE");
        String dispStoremasUserSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPSTOREMASUSER");
        String dispStoremasItemSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPSTOREMASITEM");
        String dispEpUserStoreSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPEPUSERSTORE");
        // All six blocks are built whatever the display settings say; only their attachment below
        // is conditional.
        this.storemasBlock = createStoremasBlock();
        this.storemasLocBlock = createStoremasLocBlock();
        this.storemasInvmoveBlock = createStoremasInvmoveBlock();
        this.storemasUserBlock = createStoremasUserBlock();
        this.storemasItemBlock = createStoremasItemBlock();
        this.epUserStoreBlock = createEpUserStoreBlock();
        
        // Collects every shown child so that children left out of the sorted list can still be
        // attached afterwards.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispStoremasLocSetting)) {
            allSubBlocks.add(this.storemasLocBlock);
        }
        
        if (!"N".equals(dispStoremasInvmoveSetting)) {
            allSubBlocks.add(this.storemasInvmoveBlock);
        }
        
        if (!"N".equals(dispStoremasUserSetting)) {
            allSubBlocks.add(this.storemasUserBlock);
        }
        
        if (!"N".equals(dispStoremasItemSetting)) {
            allSubBlocks.add(this.storemasItemBlock);
        }
        
        if (!"N".equals(dispEpUserStoreSetting)) {
            allSubBlocks.add(this.epUserStoreBlock);
        }
        
        // Keyed by the raw setting value. If two children share a value, for example Loc and User
        // both "1", the later put wins and User holds the key. Loc then drops out of the sorted
        // list and is picked up by the second loop. A null value is a legal HashMap key.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispStoremasLocSetting)) {
            sortNoSettingToBlockMapping.put(dispStoremasLocSetting, this.storemasLocBlock);
        }
        
        if (!"N".equals(dispStoremasInvmoveSetting)) {
            sortNoSettingToBlockMapping.put(dispStoremasInvmoveSetting, this.storemasInvmoveBlock);
        }
        
        if (!"N".equals(dispStoremasUserSetting)) {
            sortNoSettingToBlockMapping.put(dispStoremasUserSetting, this.storemasUserBlock);
        }
        
        if (!"N".equals(dispStoremasItemSetting)) {
            sortNoSettingToBlockMapping.put(dispStoremasItemSetting, this.storemasItemBlock);
        }
        
        if (!"N".equals(dispEpUserStoreSetting)) {
            sortNoSettingToBlockMapping.put(dispEpUserStoreSetting, this.epUserStoreBlock);
        }
        
        // Children come back in the order the utility derives from the setting keys and are
        // attached first, in that order.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            this.storemasBlock.addSubBlock(block);
        }
        
        // Attaches any shown child missing from the sorted list, such as one displaced by a
        // duplicate key. These follow in HashSet iteration order, which is not defined.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            this.storemasBlock.addSubBlock(block);
        }
        // The temporary collections are emptied once attachment is done; the header keeps its own
        // references to the children.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        
        // The Master is built on the header block only; the children reach it through the
        // sub-blocks attached above.
        this.master = new Master(this.storemasBlock);
        
        // Makes the application's charset, location, org and user available as a value context to
        // the master.
        this.master.addValueContext(this.applicationHome);
        //Set security control
        StoremasSecurityControl securityControl = new StoremasSecurityControl();
        this.master.setSecurityControl(securityControl);
        //Builds master view
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.masterView = MasterViewBuilder.buildMasterView(this.master, appConfig);
        
        //Adds go to attachment action
        Action goToAttachAction = new GoToAttachAction(this.masterView, this.storemasBlock);
        
        MasterViewBuilder.installComponent(this.masterView, this.storemasBlock, goToAttachAction);
        MasterViewBuilder.installMenuItem(this.masterView, this.storemasBlock, new Action[]{goToAttachAction});
        
        // Assign actions are installed only for shown children; the item child never gets one.
        if (!"N".equals(dispStoremasLocSetting)) {
            //Adds assign action
            Action assignActionForStoremasLocBlock = new AssignAction(this.masterView, this.storemasBlock, 
                    appConfig, StoremasLoc.class, new String[]{"storeId"}, new String[]{"locId", "orgId"},
                    "N".equals(grossOrgTrnSetting) ? LOVBeanMarks.LOCASSIGN() : LOVBeanMarks.LOCOFORG());
            MasterViewBuilder.installComponent(this.masterView, this.storemasLocBlock, assignActionForStoremasLocBlock);
            MasterViewBuilder.installMenuItem(this.masterView, this.storemasLocBlock, new Action[]{assignActionForStoremasLocBlock});
        }
        
        if (!"N".equals(dispStoremasInvmoveSetting)) {
            // Unlike the other assign actions, this one passes an extra field list, invmoveId with
            // orgId, alongside the invmoveId column.
            Action assignActionForStoremasInvmoveBlock = new AssignAction(this.masterView, this.storemasBlock, 
                    appConfig, StoremasInvmove.class, new String[]{"storeId"}, new String[]{"invmoveId"},
                    new String[]{"invmoveId", "orgId"}, LOVBeanMarks.STOREMASINVMOVEORGASSIGN());
            MasterViewBuilder.installComponent(this.masterView, this.storemasInvmoveBlock, assignActionForStoremasInvmoveBlock);
            MasterViewBuilder.installMenuItem(this.masterView, this.storemasInvmoveBlock, new Action[]{assignActionForStoremasInvmoveBlock});
        }
        
        if (!"N".equals(dispStoremasUserSetting)) {
            Action assignActionForStoremasUserBlock = new AssignAction(this.masterView, this.storemasBlock, 
                    appConfig, StoremasUser.class, new String[]{"storeId"}, new String[]{"userId"},
                    LOVBeanMarks.USER());
            MasterViewBuilder.installComponent(this.masterView, this.storemasUserBlock, assignActionForStoremasUserBlock);
            MasterViewBuilder.installMenuItem(this.masterView, this.storemasUserBlock, new Action[]{assignActionForStoremasUserBlock});
        }
        
        // The user-store link child gets the same user lookup as the user child, keyed by storeId
        // from the header.
        if (!"N".equals(dispEpUserStoreSetting)) {
            Action assignActionForEpUserStoreBlock = new AssignAction(this.masterView, this.storemasBlock, 
                    appConfig, EpUserStore.class, new String[]{"storeId"}, new String[]{"userId"},
                    LOVBeanMarks.USER());
            MasterViewBuilder.installComponent(this.masterView, this.epUserStoreBlock, assignActionForEpUserStoreBlock);
            MasterViewBuilder.installMenuItem(this.masterView, this.epUserStoreBlock, new Action[]{assignActionForEpUserStoreBlock});
        }
    }
}
