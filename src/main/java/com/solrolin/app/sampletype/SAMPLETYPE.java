/*
 * Builds a three-block master/detail screen over sample types, with a Sampletype block as master
 * and SampletypeOrg and SampletypeWf blocks beneath it. Each create method ties an entity to its
 * DBT query class and defaults applier, then adds display transforms, validators, lookup lists and
 * two captioned form groups. Field initializers run top to bottom before the constructor body, so
 * the bundle and application home already exist when the blocks are built. The constructor then
 * links the sub blocks, wraps the master block in a Master, and builds the view from the loaded
 * app config.
 */
package com.solrolin.app.sampletype;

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
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Sampletype;
import com.bririren.pst.entity.SampletypeOrg;
import com.bririren.pst.entity.SampletypeWf;
import com.bririren.pst.entity.Wfmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SAMPLETYPE extends AbstractApplication{
    
    /**
     * The home is built once per instance from the shared session charset, location, org and user,
     * and the constructor also adds it to the master as a value context.
     */
    public ApplicationHome getApplicationHome(){
        return applicationHome;
    }
    
    public View getApplicationView(){
        return masterView;
    }
    
    /**
     * Returns a new array on each call, with the master block first and then the org and workflow
     * details.
     */
    public Block[] getBlocks() {
        return new Block[]{
            sampletypeBlock,
            sampletypeOrgBlock,
            sampletypeWfBlock
        };
    }
    
    /**
     * closeCondition is not consulted. A clean view cleanup returns 0, and any Throwable from it,
     * Errors included, is logged and turned into a return of 1 instead of propagating.
     */
    @Override
    public int close(int closeCondition){
        try{
            masterView.cleanup();
            return 0;
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }    
    
    /**
     * The master block requires sampletypeId and checks that it is unique on its own, while orgId
     * and wfId are checked against EpOrg and Wfmas.
     */
    private Block createSampletypeBlock() {
        Block block = new Block(Sampletype.class, SampletypeDBT.class);
        // New rows get their org and return flag from SampletypeDefaultsApplier, which reads the
        // home through this wrapper.
        block.setDefaultsApplier(new SampletypeDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(SystemConstantMarks._ReturnFlg());
        block.addValidator(new NotNullValidator("sampletypeId", 2));
        block.addValidator(new UniqueDatabaseValidator(Sampletype.class, new String[]{"sampletypeId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wfmas.class, "wfId", 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // getString throws MissingResourceException if either caption key is absent from the
        // sampletype bundle, and that would fail construction of the whole screen.
        block.registerFormGroup("masterGroup1", bundle.getString("SAMPLETYPE_GROUP_1"));
        block.registerFormGroup("masterGroup2", bundle.getString("SAMPLETYPE_GROUP_2"));
        return block;
    }
    
    /**
     * Org rows are unique per sampletypeId and orgId pair. sampletypeId is read-only here because
     * SampletypeOrgDefaultsApplier fills it from the master's Sampletype context.
     */
    private Block createSampletypeOrgBlock() {
        Block block = new Block(SampletypeOrg.class, SampletypeOrgDBT.class);
        block.setDefaultsApplier(new SampletypeOrgDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName1());
        block.addValidator(new NotNullValidator("sampletypeId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new UniqueDatabaseValidator(SampletypeOrg.class, new String[]{"sampletypeId", "orgId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The key arrays pair by position, so this row's accId1 and orgId are checked against
        // Accmas accId and orgId, which keeps the account within the row's own org.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"accId1", "orgId"}, 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("accId1", LOVBeanMarks.ACCMASORG());
        block.registerReadOnlyFieldName("sampletypeId");
        block.registerFormGroup("masterGroup1", bundle.getString("SAMPLETYPE_GROUP_1"));
        block.registerFormGroup("masterGroup2", bundle.getString("SAMPLETYPE_GROUP_2"));
        return block;
    }
    
    /**
     * Workflow rows are unique on the triple sampletypeId, appCode and wfId, and these must exist
     * in Sampletype, EpApp and Wfmas respectively. The applier takes no home because it only
     * copies sampletypeId from the master.
     */
    private Block createSampletypeWfBlock() {
        Block block = new Block(SampletypeWf.class, SampletypeWfDBT.class);
        block.setDefaultsApplier(new SampletypeWfDefaultsApplier());
        block.addTransformSupport(SystemConstantMarks.SaletypeWf_AppCode());
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addValidator(new NotNullValidator("sampletypeId", 2));
        block.addValidator(new NotNullValidator("appCode", 2));
        block.addValidator(new NotNullValidator("wfId", 2));
        block.addValidator(new UniqueDatabaseValidator(SampletypeWf.class, new String[]{"sampletypeId", "appCode", "wfId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Sampletype.class, "sampletypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wfmas.class, "wfId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpApp.class, "appCode", 2));
        block.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        block.registerReadOnlyFieldName("sampletypeId");
        block.registerFormGroup("masterGroup1", bundle.getString("SAMPLETYPE_GROUP_1"));
        block.registerFormGroup("masterGroup2", bundle.getString("SAMPLETYPE_GROUP_2"));
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(SAMPLETYPE.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("sampletype", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(SAMPLETYPE.class.getSimpleName(), 
    EpbSharedObjects.getCharset(), 
    EpbSharedObjects.getLocId(), 
    EpbSharedObjects.getOrgId(), 
    EpbSharedObjects.getUserId());
    /**
     * These initializers must stay below bundle and applicationHome, because the create methods
     * read both. Placed earlier, they would see those fields as null.
     */
    private final Block sampletypeBlock = createSampletypeBlock();
    private final Block sampletypeOrgBlock = createSampletypeOrgBlock();
    private final Block sampletypeWfBlock = createSampletypeWfBlock();
    /**
     * Both are assigned once in the constructor, after the blocks are linked.
     */
    private final Master master;
    private final View masterView;
    
    public SAMPLETYPE() {
        // Setup master/detail relationship
        sampletypeBlock.addSubBlock(sampletypeOrgBlock);
        // Sub blocks are attached before the Master is built around the master block.
        sampletypeBlock.addSubBlock(sampletypeWfBlock);
        // setup master
        master = new Master(sampletypeBlock);  
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // setup application view
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }
}
