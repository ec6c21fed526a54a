/*
 * Assembles the VIP maintenance screen out of five blocks. Each block ties an entity class to the
 * thread class that loads it and attaches display transforms, validators and lookup lists. The VIP
 * master block is the root, and the Posline, Vippoint, optometry and note blocks hang beneath it
 * as sub-blocks. The constructor links the blocks and wraps the root in a Master that carries the
 * application home and a security control. It then builds the view from the stored app config and
 * installs the VIP id generation action. The blocks and the application home are made by field
 * initializers, which run before the constructor body, so every block already exists when the
 * constructor links them.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.bririren.pst.entity.Crmtitle;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.PosVipNote;
import com.bririren.pst.entity.PosVipOptometry;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.VipEducation;
import com.bririren.pst.entity.VipIncome;
import com.bririren.pst.entity.VipMarriage;
import com.bririren.pst.entity.VipOccupation;
import com.bririren.pst.entity.VipProfession;
import com.bririren.pst.entity.VipSelfmas1;
import com.bririren.pst.entity.VipSelfmas2;
import com.bririren.pst.entity.VipSelfmas3;
import com.bririren.pst.entity.VipSelfmas4;
import com.bririren.pst.entity.VipSelfmas5;
import com.bririren.pst.entity.VipSelfmas6;
import com.bririren.pst.entity.VipSelfmas7;
import com.bririren.pst.entity.VipSelfmas8;
import com.bririren.pst.entity.VipSource;
import com.bririren.pst.entity.Vippoint;
import com.solrolin.app.posvip.importer.PosVipMasDefaultsApplier;
import com.solrolin.app.posvip.importer.PosVipNoteDefaultsApplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The master definition of the POS VIP module. It defines the block logic and its
 * composition.
 */
public class POSVIP extends AbstractApplication {

    /**
     * Returns the one home built from the shared session values. The same object is handed to the
     * VIP defaults applier and added to the master as a value context.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Builds a new array on each call, with the root block first and the sub-blocks in the order
     * the constructor attaches them.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            posVipMasBlock,
            poslineBlock,
            vippointBlock,
            posVipOptometryBlock,
            posVipNoteBlock
        };
    }

    /**
     * Releases the view's resources and reports 0 on success. Any Throwable, errors included, is
     * logged and reported as 1 instead of being thrown to the caller.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup(); // release the resources created when building the view.
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createPosVipMasBlock() {
        // Rows of this block are PosVipMas records, and PosVipMasDBT loads them with the
        // organisation filter taken from the home.
        Block block = new Block(PosVipMas.class, PosVipMasDBT.class);
        // Reads applicationHome, so this method works only because that field is declared, and
        // thus initialized, before posVipMasBlock. Moving the field below would pass a null home
        // here.
        block.setDefaultsApplier(new PosVipMasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Transform supports come from two sources: system constants for the coded flag fields,
        // and PQ marks for the names of linked records such as class, address parts, profile
        // fields, shop, employee and customer.
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._SmsFlg());
        block.addTransformSupport(SystemConstantMarks._EncryptFlg());

        block.addTransformSupport(PQMarks.PosVipClass_ClassName());

        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.VipEducation_Name());
        block.addTransformSupport(PQMarks.VipIncome_Name());
        block.addTransformSupport(PQMarks.VipMarriage_Name());
        block.addTransformSupport(PQMarks.VipProfession_Name());
        block.addTransformSupport(PQMarks.VipOccupation_Name());
        block.addTransformSupport(PQMarks.VipSource_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpEmp_Name());

        block.addTransformSupport(PQMarks.VipSelfmas1_Name());
        block.addTransformSupport(PQMarks.VipSelfmas2_Name());
        block.addTransformSupport(PQMarks.VipSelfmas3_Name());
        block.addTransformSupport(PQMarks.VipSelfmas4_Name());
        block.addTransformSupport(PQMarks.VipSelfmas5_Name());
        block.addTransformSupport(PQMarks.VipSelfmas6_Name());
        block.addTransformSupport(PQMarks.VipSelfmas7_Name());
        block.addTransformSupport(PQMarks.VipSelfmas8_Name());

        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpOrg_RefOrgName());

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());


        // Eight fields must be non-null: vipId, name, statusFlg, classId, gender, validDate,
        // expireDate and childnum.
        block.addValidator(
            new NotNullValidator("vipId", 2));

        block.addValidator(
            new NotNullValidator("name", 2));

        block.addValidator(
            new NotNullValidator("statusFlg", 2));

        block.addValidator(
            new NotNullValidator("classId", 2));

        block.addValidator(
            new NotNullValidator("gender", 2));

        block.addValidator(
            new NotNullValidator("validDate", 2));

        block.addValidator(
            new NotNullValidator("expireDate", 2));

        block.addValidator(
            new NotNullValidator("childnum", 2));

        // vipId must also be unique among PosVipMas rows. This is the one validator here built
        // with 1 in place of 2.
        block.addValidator(
            new UniqueDatabaseValidator(PosVipMas.class, new String[]{"vipId"}, 1));

        // Each foreign check below ties a field of this record to the key of another entity:
        // organisation, customer, location, employee, address parts, title, class, shop, the
        // profile fields and the eight self fields. The customer check uses the array form of the
        // field names.
        block.addValidator(
            new ForeignDatabaseValidator(
            EpOrg.class, "orgId", 2));

        block.addValidator(new ForeignDatabaseValidator(Customer.class,
                new String[]{"custId"},
                2));

        block.addValidator(
            new ForeignDatabaseValidator(
            EpLoc.class, "locId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            EpEmp.class, "empId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            EpCity.class, "cityId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            EpState.class, "stateId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            EpCountry.class, "countryId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            Crmtitle.class, "titleId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            PosVipClass.class, "classId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            PosShopMas.class, "shopId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipEducation.class, "educationId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipIncome.class, "incomeId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipMarriage.class, "marriageId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipOccupation.class, "occupationId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipProfession.class, "professionId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipSource.class, "sourceId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipSelfmas1.class, "self1Id", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipSelfmas2.class, "self2Id", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipSelfmas3.class, "self3Id", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipSelfmas4.class, "self4Id", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipSelfmas5.class, "self5Id", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipSelfmas6.class, "self6Id", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipSelfmas7.class, "self7Id", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            VipSelfmas8.class, "self8Id", 2));

        // These last two checks name both the referenced key and this block's own field. So
        // refOrgId is checked against EpOrg's orgId, and refVipId against the vipId of another
        // PosVipMas row.
        block.addValidator(
            new ForeignDatabaseValidator(
            EpOrg.class, "orgId", "refOrgId", 2));

        block.addValidator(
            new ForeignDatabaseValidator(
            PosVipMas.class, "vipId", "refVipId", 2));

        //register all reference table LOV beans, used by the foreign key component
        block.registerLOVBean("refVipId", LOVBeanMarks.POSVIPMAS());

        // Each lookup list is keyed by the field it fills. zoneId gets a list even though no
        // foreign check covers it, and the ORG list serves both orgId and refOrgId.
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());

        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());

        block.registerLOVBean("educationId", LOVBeanMarks.EDUCATION());
        block.registerLOVBean("incomeId", LOVBeanMarks.INCOME());
        block.registerLOVBean("marriageId", LOVBeanMarks.MARRIAGE());
        block.registerLOVBean("professionId", LOVBeanMarks.PROFESSION());
        block.registerLOVBean("occupationId", LOVBeanMarks.OCCUPATION());
        block.registerLOVBean("sourceId", LOVBeanMarks.SOURCE());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());

        block.registerLOVBean("empId", LOVBeanMarks.EMP());

        block.registerLOVBean("self1Id", LOVBeanMarks.VIPSELF1());
        block.registerLOVBean("self2Id", LOVBeanMarks.VIPSELF2());
        block.registerLOVBean("self3Id", LOVBeanMarks.VIPSELF3());
        block.registerLOVBean("self4Id", LOVBeanMarks.VIPSELF4());
        block.registerLOVBean("self5Id", LOVBeanMarks.VIPSELF5());
        block.registerLOVBean("self6Id", LOVBeanMarks.VIPSELF6());
        block.registerLOVBean("self7Id", LOVBeanMarks.VIPSELF7());
        block.registerLOVBean("self8Id", LOVBeanMarks.VIPSELF8());



        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("refOrgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());

        // grandTotalPoint is registered read-only, so it cannot be edited through this block.
        block.registerReadOnlyFieldName("grandTotalPoint");
        return block;
    }

    private Block createPoslineBlock() {
        // Posline rows get no defaults applier and no validators. Only display transforms are
        // added, for the line's codes and its linked shop, stock, store, organisation and location
        // names.
        Block block = new Block(Posline.class, PoslineDBT.class);
        block.setDefaultsApplier(null);
        block.addTransformSupport(SystemConstantMarks.Posline_DiscType());
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks.Posline_TransType());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        return block;
    }

    private Block createVippointBlock() {
        // Vippoint, like Posline, has only transforms: employee, class, app and point adjustment
        // type names.
        Block block = new Block(Vippoint.class, VippointDBT.class);
        block.setDefaultsApplier(null);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.Pointadjtype_Name());
        return block;
    }
    
     private Block createPosVipOptometryBlock() {
        // Optometry rows get a transform for their type constant and for the organisation and shop
        // names, and nothing else.
        Block block = new Block(PosVipOptometry.class, PosVipOptometryDBT.class);
        block.setDefaultsApplier(null);
         
        block.addTransformSupport(SystemConstantMarks.PosVipOptometry_Type());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        
        return block;
    }
     
    private Block createPosVipNoteBlock() {
        // Notes get their own defaults applier, which is built without the home. Every note must
        // carry a vipId that exists in PosVipMas, and vipId is kept read-only.
        Block block = new Block(PosVipNote.class, PosVipNoteDBT.class);
        block.setDefaultsApplier(new PosVipNoteDefaultsApplier());

        block.addValidator(
                new NotNullValidator("vipId", 2));
        
        block.addValidator(
                new ForeignDatabaseValidator(
                PosVipMas.class, "vipId", 2));

        block.registerReadOnlyFieldName("vipId");
        return block;
    }

    /**
     * Instantiates a POSVIP instance.
     */
    public POSVIP() {
        // All four detail blocks are attached to the VIP master block, in this order, before the
        // master is created around it.
        posVipMasBlock.addSubBlock(poslineBlock);
        posVipMasBlock.addSubBlock(vippointBlock);
        posVipMasBlock.addSubBlock(posVipOptometryBlock);
        posVipMasBlock.addSubBlock(posVipNoteBlock);

        // The home becomes a value context of the master, and a default security control governs
        // the screen.
        master = new Master(posVipMasBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());


        // The view is built from the master and the loaded app config. Standard modification is
        // then switched off for block views 0, 1 and 2.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        MasterViewBuilder.setStandardModificationEnabled(masterView, 0, false);
        MasterViewBuilder.setStandardModificationEnabled(masterView, 1, false);
        MasterViewBuilder.setStandardModificationEnabled(masterView, 2, false);
        // The action gets the same index it is installed at. It uses the constructor without a
        // generator, so ids it generates come from the web service.
        MasterViewBuilder.installComponent(masterView, -1, new GenerateVipIdAction(masterView, -1));
    }
    private static final Log LOG = LogFactory.getLog(POSVIP.class);
    /**
     * Captures charset, location, organisation and user from the shared session objects once, when
     * the screen is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POSVIP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field order matters here. applicationHome above must be set before this line runs, and all
     * five blocks must exist before the constructor body links them.
     */
    private final Block posVipMasBlock = createPosVipMasBlock();
    private final Block poslineBlock = createPoslineBlock();
    private final Block vippointBlock = createVippointBlock();
    private final Block posVipOptometryBlock = createPosVipOptometryBlock();
    private final Block posVipNoteBlock = createPosVipNoteBlock();
    
    /**
     * Both are final and assigned once in the constructor, after the field initializers have built
     * the blocks.
     */
    private final Master master;
    private final View masterView;
}
