/*
 * Assembles a bill-of-materials maintenance application on the framework's master/detail model out
 * of six blocks, each binding one entity to its DBT class and carrying defaults, validators, pick
 * lists, read-only fields and form groups. Field initializers build the resource bundle and
 * ApplicationHome first, then five of the blocks. The constructor then builds the sixth block,
 * links all six into a tree rooted at the header block, and wraps that tree in a Master and its
 * view. The view is then fitted with BOM actions as components and menu items, and the two copy
 * actions are added only when the user holds the NEW privilege. The framework reads the blocks,
 * home and view back through the three getters and tears the view down through close.
 */
package com.solrolin.app.bommas;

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
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.BommasAttr;
import com.bririren.pst.entity.BommasByprod;
import com.bririren.pst.entity.Bommasorg;
import com.bririren.pst.entity.Bommat;
import com.bririren.pst.entity.BommatAlt;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Routemas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every collaborator is a final field fixed during construction, so the getters return the same
 * objects for the life of one instance.
 */
public class BOMMAS extends AbstractApplication {
    
    /**
     * Returns the home built from this class's simple name and the shared charset, location,
     * organisation and user ids. The same object is wrapped for every defaults applier, offered to
     * the Master as a value context and passed to two actions.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view that MasterViewBuilder made in the constructor; the field is final and
     * assigned exactly once there.
     */
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Builds a fresh array on each call, with the header block first and the alternative-material
     * block last. Array position says nothing about nesting: alternatives sit under the
     * material-line block, not beside it, so parent links must be read from the blocks themselves.
     */
    public Block[] getBlocks() {
        return new Block[] {bommasBlock,
                            bommatBlock,
                            bommasAttrBlock,
                            bommasorgBlock,
                            bommasByprodBlock,
                            bommatAltBlock};
    }

    /**
     * Reports success as 0. Any Throwable from view cleanup, Errors included, is logged with this
     * instance and turned into 1 instead of propagating.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Builds the header block for Bommas rows. It reads bundle and applicationHome, so it can only
     * run after those fields are initialised, which their declaration order below ensures.
     */
    private Block createBommasBlock() {
        final Block block = new Block(Bommas.class,
                                      BommasDBT.class);

        block.setDefaultsApplier(new BommasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // The same BomDuplicateResetter class also serves the material-line block; the other four
        // blocks set none.
        block.setDuplicateResetter(new BomDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.Bommas_BomType());
        block.addTransformSupport(SystemConstantMarks.Bommas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._StopFlg());
        block.addTransformSupport(SystemConstantMarks._GenFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        // StkIdAutomator is attached only to this header block.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        
        // Five fields must be filled before a header row is accepted: stkId, name, uomId, bomType
        // and costDist.
        block.addValidator(new NotNullValidator("stkId",
                                                2));
        block.addValidator(new NotNullValidator("name",
                                                2));
        block.addValidator(new NotNullValidator("uomId",
                                                2));
        block.addValidator(new NotNullValidator("bomType",
                                                2));
        block.addValidator(new NotNullValidator("costDist",
                                                2));
        // stkId alone is the uniqueness key, so a stock item can have at most one BOM header; a
        // second header for the same stkId is rejected.
        block.addValidator(new UniqueDatabaseValidator(Bommas.class,
                                                       new String[] {"stkId"},
                                                       1));
        
        // orgId and stkId must match existing EpOrg and Stkmas rows; of the two, only stkId is
        // also in the not-null list above.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                                                        "orgId",
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                                                        "stkId",
                                                        2));
        
        // The header uses the ORGSELF list for orgId, while the per-organisation block uses ORG;
        // the two user-id fields share one USER list.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        // statusFlg cannot be edited in the form; the post, cancel and undo actions installed in
        // the constructor are all bound to this block.
        block.registerReadOnlyFieldName("statusFlg");
        
        // Group labels come from the bommas bundle. ResourceBundle.getString throws
        // MissingResourceException for an absent key, and because these methods run from field
        // initializers, that would abort construction of the whole application.
        block.registerFormGroup("bommasGroup1", bundle.getString("BOMMAS_GROUP_1"));
        block.registerFormGroup("bommasGroup4", bundle.getString("BOMMAS_GROUP_4"));
        block.registerFormGroup("bommasGroup6", bundle.getString("BOMMAS_GROUP_6"));
        
        return block;
    }
    
    /**
     * Builds the material-line block, a child of the header. Each Bommat row is one component of
     * the BOM named by stkId and is numbered by matNo.
     */
    private Block createBommatBlock() {
        final Block block = new Block(Bommat.class,
                                      BommatDBT.class);

        block.setDefaultsApplier(new BommatDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new BomDuplicateResetter());
        // This block carries the most transforms: line type, status and three flags as system
        // constants, names for the five attribute levels, the option description and four lookups
        // on the material item.
        block.addTransformSupport(SystemConstantMarks.Bommat_LineType());
        block.addTransformSupport(SystemConstantMarks.Bommat_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._BulkFlg());
        block.addTransformSupport(SystemConstantMarks._FixFlg());
        block.addTransformSupport(SystemConstantMarks._ChgFlg());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkmas_StkMatNameLang());
        block.addTransformSupport(PQMarks.Stkmas_StkMatName());
        block.addTransformSupport(PQMarks.Stkmas_StkMatModel());
        block.addTransformSupport(PQMarks.Stkmas_StkMatUomId());
        
        // Eight fields are mandatory: the parent stkId, the material stkIdMat, matNo, lineType,
        // matQty, fixFlg, and the two rates shrinkRate and overIssueRate.
        block.addValidator(new NotNullValidator("stkId",
                                                2));
        block.addValidator(new NotNullValidator("stkIdMat",
                                                2));
        block.addValidator(new NotNullValidator("matNo",
                                                2));
        block.addValidator(new NotNullValidator("lineType",
                                                2));
        block.addValidator(new NotNullValidator("matQty",
                                                2));
        block.addValidator(new NotNullValidator("fixFlg",
                                                2));
        block.addValidator(new NotNullValidator("shrinkRate",
                                                2));
        block.addValidator(new NotNullValidator("overIssueRate",
                                                2));
        // matNo must be unique within one BOM. For example, stkId A with matNo 10 and 20 is
        // accepted and B/10 is allowed, but a second A/10 row is rejected.
        block.addValidator(new UniqueDatabaseValidator(Bommat.class,
                                                       new String[] {"stkId", "matNo"},
                                                       1));
        
        // stkId must name an existing Bommas header.
        block.addValidator(new ForeignDatabaseValidator(Bommas.class,
                                                        "stkId",
                                                        2));
        // The two-array form pairs StkmasAttr1's stkId and stkattr1 with this row's stkIdMat and
        // stkattr1. The attribute is therefore checked against the material item, not the BOM's
        // own item; the StkmasAttr2 check below works the same way.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class,
                                                        new String[] {"stkId", "stkattr1"},
                                                        new String[] {"stkIdMat", "stkattr1"},
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class,
                                                        new String[] {"stkId", "stkattr2"},
                                                        new String[] {"stkIdMat", "stkattr2"},
                                                        2));
        // Attribute levels three to five are checked against their detail tables by their id and
        // value pair, independent of which item is used.
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class,
                                                        new String[] {"stkattr3Id", "stkattr3"},
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class,
                                                        new String[] {"stkattr4Id", "stkattr4"},
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class,
                                                        new String[] {"stkattr5Id", "stkattr5"},
                                                        2));
        // The extra name redirects the lookup, so the material stkIdMat, not the parent stkId,
        // must exist in Stkmas.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                                                        "stkId",
                                                        "stkIdMat",
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Optmas.class,
                                                        "optId",
                                                        2));
        // CustomStkIdValidator is added after all the database checks and is used only by this
        // block.
        block.addValidator(new CustomStkIdValidator());
        
        // The value fields stkattr1 to stkattr5 and the id fields stkattr1Id to stkattr5Id each
        // get their own list. The ITEMMAS list used for the header's item is reused here for the
        // material item.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("stkIdMat", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        
        // stkId is read-only in every child block, so the user cannot move a line to another
        // header from the form. The value still has to pass the not-null and Bommas checks above.
        block.registerReadOnlyFieldName("stkId");
        
        // This is the only block that registers bommasGroup2.
        block.registerFormGroup("bommasGroup1", bundle.getString("BOMMAS_GROUP_1"));
        block.registerFormGroup("bommasGroup2", bundle.getString("BOMMAS_GROUP_2"));
        block.registerFormGroup("bommasGroup4", bundle.getString("BOMMAS_GROUP_4"));
        block.registerFormGroup("bommasGroup6", bundle.getString("BOMMAS_GROUP_6"));
        
        // Only the material-line block gets a colour switch.
        block.setColorSwitch(new BommatColorSwitch());
        
        return block;
    }
    
    /**
     * Builds the attribute-combination block under the header; it has no duplicate resetter,
     * automator or colour switch.
     */
    private Block createBommasAttrBlock() {
        final Block block = new Block(BommasAttr.class,
                                      BommasAttrDBT.class);

        block.setDefaultsApplier(new BommasAttrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

        
        block.addValidator(new NotNullValidator("stkId",
                                                2));
        // The key spans stkId and all five attribute values, so one item can carry many rows as
        // long as each combination differs. For example, two rows for item A that differ only in
        // stkattr3 are both accepted, while an exact repeat of all six values is rejected.
        block.addValidator(new UniqueDatabaseValidator(BommasAttr.class,
                                                       new String[] {"stkId",
                                                                     "stkattr1",
                                                                     "stkattr2",
                                                                     "stkattr3",
                                                                     "stkattr4",
                                                                     "stkattr5"},
                                                       1));
        
        block.addValidator(new ForeignDatabaseValidator(Bommas.class,
                                                        "stkId",
                                                        2));
        // Unlike the material-line block, these checks use the single-field form, so each
        // attribute value is looked up by itself rather than paired with an item or an attribute
        // id.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class,
                                                        "stkattr1",
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class,
                                                        "stkattr2",
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class,
                                                        "stkattr3",
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class,
                                                        "stkattr4",
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class,
                                                        "stkattr5",
                                                        2));
        
        // The value-field lists match the material-line block; no stkattrNId lists are registered,
        // in line with the absence of id validators here.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());

        block.registerReadOnlyFieldName("stkId");
        
        block.registerFormGroup("bommasGroup1", bundle.getString("BOMMAS_GROUP_1"));
        block.registerFormGroup("bommasGroup6", bundle.getString("BOMMAS_GROUP_6"));
        
        return block;
    }

    /**
     * Builds the per-organisation block under the header, holding route, lead time, order quantity
     * and standard cost figures.
     */
    private Block createBommasorgBlock() {
        final Block block = new Block(Bommasorg.class,
                                      BommasorgDBT.class);

        block.setDefaultsApplier(new BommasorgDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());

        
        // Seventeen fields are mandatory: stkId, orgId, routeId, leadTime and eoq, six standard
        // costs, and their six totals.
        block.addValidator(new NotNullValidator("stkId",
                                                2));
        block.addValidator(new NotNullValidator("orgId",
                                                2));
        block.addValidator(new NotNullValidator("routeId",
                                                2));
        block.addValidator(new NotNullValidator("leadTime",
                                                2));
        block.addValidator(new NotNullValidator("eoq",
                                                2));
        block.addValidator(new NotNullValidator("stdMatCost",
                                                2));
        block.addValidator(new NotNullValidator("stdLbCost",
                                                2));
        block.addValidator(new NotNullValidator("stdFohCost",
                                                2));
        block.addValidator(new NotNullValidator("stdVohCost",
                                                2));
        block.addValidator(new NotNullValidator("stdOptCost",
                                                2));
        block.addValidator(new NotNullValidator("stdOsCost",
                                                2));
        block.addValidator(new NotNullValidator("totalStdMatCost",
                                                2));
        block.addValidator(new NotNullValidator("totalStdLbCost",
                                                2));
        block.addValidator(new NotNullValidator("totalStdFohCost",
                                                2));
        block.addValidator(new NotNullValidator("totalStdVohCost",
                                                2));
        block.addValidator(new NotNullValidator("totalStdOptCost",
                                                2));
        block.addValidator(new NotNullValidator("totalStdOsCost",
                                                2));
        // One row per stkId and orgId pair, so a BOM can have settings for many organisations but
        // only one row per organisation.
        block.addValidator(new UniqueDatabaseValidator(Bommasorg.class,
                                                       new String[] {"stkId",
                                                                     "orgId"},
                                                       1));
        
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                                                        "orgId",
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Bommas.class,
                                                        "stkId",
                                                        2));
        // The route is looked up by the routeId and orgId pair, so a routeId defined only under
        // another organisation does not match.
        block.addValidator(new ForeignDatabaseValidator(Routemas.class,
                                                        new String[] {"routeId",
                                                                      "orgId"},
                                                        2));
        // deptId and suppId are validated against EpDept and Supplier but do not appear in the
        // not-null list.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,
                                                        "deptId",
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class,
                                                        "suppId",
                                                        2));
        
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());

        // The six total cost fields are read-only, while the six std cost fields they parallel
        // stay editable; both sets are in the mandatory list.
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("totalStdMatCost");
        block.registerReadOnlyFieldName("totalStdLbCost");
        block.registerReadOnlyFieldName("totalStdFohCost");
        block.registerReadOnlyFieldName("totalStdVohCost");
        block.registerReadOnlyFieldName("totalStdOptCost");
        block.registerReadOnlyFieldName("totalStdOsCost");
        
        // This block shows the most form groups, including bommasGroup3 and bommasGroup5, which no
        // other block registers.
        block.registerFormGroup("bommasGroup1", bundle.getString("BOMMAS_GROUP_1"));
        block.registerFormGroup("bommasGroup3", bundle.getString("BOMMAS_GROUP_3"));
        block.registerFormGroup("bommasGroup4", bundle.getString("BOMMAS_GROUP_4"));
        block.registerFormGroup("bommasGroup5", bundle.getString("BOMMAS_GROUP_5"));
        block.registerFormGroup("bommasGroup6", bundle.getString("BOMMAS_GROUP_6"));
        return block;
    }

    /**
     * Builds the by-product block under the header. Its own stkId names the by-product item, and
     * bomStkId links the row back to its BOM.
     */
    private Block createBommasByprodBlock() {
        final Block block = new Block(BommasByprod.class,
                                      BommasByprodDBT.class);

        block.setDefaultsApplier(new BommasByprodDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.Stkuom_Name());
        
        block.addValidator(new NotNullValidator("bomStkId",
                                                2));
        block.addValidator(new NotNullValidator("stkId",
                                                2));
        block.addValidator(new NotNullValidator("uomId",
                                                2));
        block.addValidator(new NotNullValidator("costDist",
                                                2));
        block.addValidator(new NotNullValidator("name",
                                                2));
        // Each by-product item may appear once per BOM: with bomStkId A and stkId X, a second A/X
        // row is rejected, while A/Y is accepted.
        block.addValidator(new UniqueDatabaseValidator(BommasByprod.class,
                                                       new String[] {"bomStkId",
                                                                     "stkId"},
                                                       1));
        
        // bomStkId, not stkId, is matched to Bommas stkId, because stkId here names the by-product
        // item, which is checked against Stkmas below.
        block.addValidator(new ForeignDatabaseValidator(Bommas.class,
                                                        "stkId",
                                                        "bomStkId",
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                                                        "uomId",
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                                                        "stkId",
                                                        2));
        
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());

        // bomStkId is the read-only link in this block, whereas stkId stays editable and has an
        // ITEMMAS list.
        block.registerReadOnlyFieldName("bomStkId");
        
        block.registerFormGroup("bommasGroup1", bundle.getString("BOMMAS_GROUP_1"));
        block.registerFormGroup("bommasGroup4", bundle.getString("BOMMAS_GROUP_4"));
        block.registerFormGroup("bommasGroup6", bundle.getString("BOMMAS_GROUP_6"));
        
        return block;
    }

    /**
     * Builds the alternative-material block, nested under the material-line block rather than the
     * header. It is called from the constructor, after every field initializer has run.
     */
    private Block createBommatAltBlock() {
        final Block block = new Block(BommatAlt.class,
                                      BommatAltDBT.class);

        block.setDefaultsApplier(new BommatAltDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(SystemConstantMarks._FixFlg());
        block.addTransformSupport(PQMarks.Stkmas_StkAltName());
        block.addTransformSupport(PQMarks.Stkmas_StkMatName());
        block.addTransformSupport(PQMarks.Stkmas_StkMatModel());
        block.addTransformSupport(PQMarks.Stkmas_StkAltModel());

        
        block.addValidator(new NotNullValidator("stkId",
                                                2));
        block.addValidator(new NotNullValidator("matNo",
                                                2));
        block.addValidator(new NotNullValidator("matQty",
                                                2));
        block.addValidator(new NotNullValidator("fixFlg",
                                                2));
        block.addValidator(new NotNullValidator("shrinkRate",
                                                2));
        
        // The parent must exist at both levels: stkId must be a Bommas header, and the stkId and
        // matNo pair must match a Bommat row.
        block.addValidator(new ForeignDatabaseValidator(Bommas.class,
                                                        "stkId",
                                                        2));
        block.addValidator(new ForeignDatabaseValidator(Bommat.class,
                                                        new String[] {"stkId", "matNo"},
                                                        2));
        // The alternative item is stkIdAlt, which must exist in Stkmas; it is the item field this
        // block gives a pick list.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                                                        "stkId",
                                                        "stkIdAlt",
                                                        2));
        
        block.registerLOVBean("stkIdAlt", LOVBeanMarks.ITEMMAS());
        
        // stkId, matNo and stkIdMat are all read-only, tying the row to its parent line and
        // showing that line's material.
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("matNo");
        block.registerReadOnlyFieldName("stkIdMat");
        
        block.registerFormGroup("bommasGroup1", bundle.getString("BOMMAS_GROUP_1"));
        block.registerFormGroup("bommasGroup4", bundle.getString("BOMMAS_GROUP_4"));
        block.registerFormGroup("bommasGroup6", bundle.getString("BOMMAS_GROUP_6"));
        
        return block;
    }
    
    /**
     * bundle and applicationHome are declared before the block fields because instance
     * initializers run in textual order and every create method reads both. Moving a block field
     * above them would hand the create methods null.
     */
    private static final Log LOG = LogFactory.getLog(BOMMAS.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("bommas",
                                                                   BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(BOMMAS.class.getSimpleName(),
                                                                        EpbSharedObjects.getCharset(),
                                                                        EpbSharedObjects.getLocId(),
                                                                        EpbSharedObjects.getOrgId(),
                                                                        EpbSharedObjects.getUserId());
    
    /**
     * Five blocks are created here in declaration order, before the constructor body runs.
     */
    private final Block bommasBlock = createBommasBlock();
    private final Block bommatBlock = createBommatBlock();
    /**
     * Assigned in the constructor rather than inline, so it is built after the other five blocks
     * and after bundle and applicationHome.
     */
    private final Block bommatAltBlock;
    private final Block bommasAttrBlock = createBommasAttrBlock();
    private final Block bommasorgBlock = createBommasorgBlock();
    private final Block bommasByprodBlock = createBommasByprodBlock();
    
    /**
     * master and masterView are each assigned once in the constructor. masterView must exist
     * before any action is created, since most actions receive it.
     */
    private final Master master;
    private final View masterView;
    
    /**
     * Order matters here. The block tree is linked before the Master is made from its root, and
     * the Master gets its value context and security control before the view is built from it. The
     * view exists before the actions that take it, and an exception anywhere in these steps means
     * no instance is produced.
     */
    public BOMMAS() {
        bommatAltBlock = createBommatAltBlock();
        
        // The header is the root with four children; the alternative-material block is attached
        // beneath the material-line block, which makes it a grandchild of the header.
        bommasBlock.addSubBlock(bommatBlock);
        bommasBlock.addSubBlock(bommasAttrBlock);
        bommasBlock.addSubBlock(bommasorgBlock);
        bommasBlock.addSubBlock(bommasByprodBlock);
        bommatBlock.addSubBlock(bommatAltBlock);
        
        master = new Master(bommasBlock);
        // The same ApplicationHome wrapped by the defaults appliers is offered to the Master as a
        // value context.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new BommasSecurityControl());
        
        // The application's own config properties feed the view builder along with the Master.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);        

        // Eight actions take the view and the header block; BomBatchPostAction and
        // BomCopyEbomAction take the ApplicationHome in place of the view.
        Action bomPostAction = new BomPostAction(masterView,
                                                 bommasBlock);
        Action bomUndoPostAction = new BomUndoPostAction(masterView,
                                                         bommasBlock);
        Action bomCancelAction = new BomCancelAction(masterView,
                                                     bommasBlock);
        Action bomUndoCancelAction = new BomUndoCancelAction(masterView,
                                                             bommasBlock);
        Action bomBatchPostAction = new BomBatchPostAction(applicationHome,
                                                            bommasBlock);
        Action bomListAction = new BomListAction(masterView,
                                                 bommasBlock);
        Action bomReseqAction = new BomReseqAction(masterView,
                                                   bommasBlock);
        Action bomCostAction = new BomCostAction(masterView,
                                                 bommasBlock);
        Action copyMasterAction = new BomCopyBomAction(masterView,
                                                       bommasBlock);
        Action bomCopyEbomAction = new BomCopyEbomAction(applicationHome,
                                                       bommasBlock);
        
        // Each of the eight unconditional actions is installed twice, as a component and as a menu
        // item, in the same order: post, undo post, cancel, undo cancel, batch post, list,
        // resequence, cost.
        MasterViewBuilder.installComponent(masterView,
                                           bommasBlock,
                                           bomPostAction);
        MasterViewBuilder.installComponent(masterView,
                                           bommasBlock,
                                           bomUndoPostAction);
        MasterViewBuilder.installComponent(masterView,
                                           bommasBlock,
                                           bomCancelAction);
        MasterViewBuilder.installComponent(masterView,
                                           bommasBlock,
                                           bomUndoCancelAction);
        MasterViewBuilder.installComponent(masterView,
                                           bommasBlock,
                                           bomBatchPostAction);
        MasterViewBuilder.installComponent(masterView,
                                           bommasBlock,
                                           bomListAction);
        MasterViewBuilder.installComponent(masterView,
                                           bommasBlock,
                                           bomReseqAction);
        MasterViewBuilder.installComponent(masterView,
                                           bommasBlock,
                                           bomCostAction);
        
        // Each call passes a one-element array, one call per action, all bound to the header
        // block.
        MasterViewBuilder.installMenuItem(masterView,
                                          bommasBlock, 
                                          new Action[] {bomPostAction});    
         MasterViewBuilder.installMenuItem(masterView,
                                          bommasBlock,
                                          new Action[] {bomUndoPostAction});
         MasterViewBuilder.installMenuItem(masterView,
                                          bommasBlock,
                                          new Action[] {bomCancelAction});
         MasterViewBuilder.installMenuItem(masterView,
                                          bommasBlock,
                                          new Action[] {bomUndoCancelAction});
        MasterViewBuilder.installMenuItem(masterView,
                                          bommasBlock,
                                          new Action[] {bomBatchPostAction});
        MasterViewBuilder.installMenuItem(masterView,
                                          bommasBlock,
                                          new Action[] {bomListAction});
        MasterViewBuilder.installMenuItem(masterView,
                                          bommasBlock,
                                          new Action[] {bomReseqAction});
        MasterViewBuilder.installMenuItem(masterView,
                                          bommasBlock,
                                          new Action[] {bomCostAction});
        
        // copy actions are only offered to users allowed to create new records
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), 
                applicationHome.getAppCode(), "NEW")) {
            // The check uses this application's code, location and user from applicationHome. When
            // it fails, neither copy action is installed, either as a component or as a menu item.
            MasterViewBuilder.installComponent(masterView,
                                               bommasBlock,
                                               copyMasterAction);
            MasterViewBuilder.installComponent(masterView,
                                               bommasBlock,
                                               bomCopyEbomAction);

            // The copy actions follow the same component-then-menu pattern as the others, again
            // bound to the header block.
            MasterViewBuilder.installMenuItem(masterView,
                                              bommasBlock,
                                              new Action[] {copyMasterAction});
            
            MasterViewBuilder.installMenuItem(masterView,
                                              bommasBlock,
                                              new Action[] {bomCopyEbomAction});
        }
        
    }
}
