/*
 * Builds a schedule maintenance screen on the framework's AbstractApplication. The constructor
 * reads display settings and privileges for the current user, builds one Mlsch master block and
 * twelve related document blocks, attaches the visible ones under the master in a configured
 * order, then wraps the tree in a Master and builds the view from it. Once the view exists, the
 * constructor adds a preloaded organisation criterion, status actions, view-source actions and
 * action restrictions, all driven by the same settings and privilege checks. The bundle and
 * applicationHome field initializers run before the constructor body and feed every create method
 * and lookup. getBlocks, getApplicationView and getApplicationHome expose the finished state, and
 * close tears down the view.
 */
package com.solrolin.app.mlsch;

import com.bririren.beans.Enqtrucknotelog;
import com.bririren.beans.EpEditlog;
import com.bririren.beans.SoUnload;
import com.bririren.beans.SoUnpick;
import com.bririren.beans.Unpack;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mlbillmas;
import com.bririren.pst.entity.Mldmas;
import com.bririren.pst.entity.Mlsch;
import com.bririren.pst.entity.Palletmas;
import com.bririren.pst.entity.Pickmas;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.Trucknotemas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Schedule maintenance screen. One Mlsch master block carries a set of mostly read-only
 * related-document sub-blocks, and both their visibility and their order come from app settings.
 */
public class MLSCH extends AbstractApplication {
    
    /**
     * Returns the instance built by the field initializer, so the framework sees the same user,
     * location, organisation and app code that the constructor used for every privilege and
     * setting lookup.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }
    
    /**
     * masterView is assigned once in the constructor and never reassigned, so every caller after
     * construction gets the same view that close later cleans up.
     */
    @Override
    public View getApplicationView() {
        return this.masterView;
    }
    
    /**
     * Lists every block, including ones hidden by settings, because all of them are always built.
     */
    @Override
    public Block[] getBlocks() {
        // The array order here is the field declaration order, with the master block first. It is
        // independent of the DISP* sort keys that decide the order in which sub-blocks are
        // attached under the master.
        return new Block[] {
            this.mlschBlock,
            this.somasBlock,
            this.pomasBlock,
            this.pickmasBlock,
            this.palletmasBlock,
            this.trucknotemasBlock,
            this.mldmasBlock,
            this.mlbillmasBlock,
            this.soUnpickBlock,
            this.unpackBlock,
            this.soUnloadBlock,
            this.enqtrucknotelogBlock,
            this.epEditlogBlock
        };
    }

    /**
     * Returns 0 after cleanup succeeds. Any Throwable, errors included, is logged and returns 1,
     * so closing never throws.
     */
    @Override
    public int close(int closeCondition) {
        try {
            // Cleanup is delegated wholly to the view built in the constructor. No block in this
            // class is released separately, and the temporary collections were already emptied at
            // the end of the constructor.
            this.masterView.cleanup();
            return 0;
        } catch (Throwable th) {
            // Uses the commons-logging error(Object, Throwable) form, so this application object
            // is the message and the stack trace of th is kept in the log.
            LOG.error(this, th);
            return 1;
        }
    }

    /**
     * Builds the schedule master block. Edit rights and date rules depend on the current user's
     * privileges, which are checked once when the block is built.
     */
    private Block createMlschBlock() {
        // Each create method follows the same pattern: one Block pairing an entity class with its
        // DBT class, then transforms and, where needed, lookups, read-only fields, validators or
        // calculators. The master block built here is the only block in this class with
        // validators, automators or lookup beans.
        Block block = new Block(Mlsch.class, MlschDBT.class);
        // Two PQMarks transforms show port and organisation names. The six SystemConstantMarks
        // transforms below cover the status, boat type and transport type codes and the follow-up,
        // bonded and permit flags.
        block.addTransformSupport(PQMarks.Mlport_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.Mlsch_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Mlsch_BoatType());
        block.addTransformSupport(SystemConstantMarks.Mlsch_TransportType());
        block.addTransformSupport(SystemConstantMarks._FollowUp());
        block.addTransformSupport(SystemConstantMarks._Bonded());
        block.addTransformSupport(SystemConstantMarks._PermitFlg());
        // Lookups are keyed by plain field-name strings, so a misspelt name is not caught at
        // compile time. vslId and marking also go on the read-only list just below, so those two
        // fields carry both a lookup and a read-only registration.
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("portId", LOVBeanMarks.MLPORT());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        // These fields are read-only for every user, whatever their privileges.
        block.registerReadOnlyFieldName("vslId");
        block.registerReadOnlyFieldName("vslName");
        block.registerReadOnlyFieldName("marking");
        block.registerReadOnlyFieldName("markingName");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("statusFlg");
        // Without the EDIT privilege, almost every schedule field becomes read-only, so the user
        // can view the record but not change it.
        boolean canEdit = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), SETTING_EDIT);        
        // The check uses the user, location and app code from applicationHome with the EDIT code.
        // A user without it gets the 29 registrations below on top of the six above, covering the
        // dates and times, port and loading fields, pallet counts, references, purchasers,
        // vehicle, agent, transport and trip.
        if(!canEdit){ 
            block.registerReadOnlyFieldName("statusFlg");
            block.registerReadOnlyFieldName("etaDate");
            block.registerReadOnlyFieldName("etaTime");
            block.registerReadOnlyFieldName("portLocation");
            block.registerReadOnlyFieldName("loadingOffice");
            block.registerReadOnlyFieldName("loadingPier");
            block.registerReadOnlyFieldName("boarding");
            block.registerReadOnlyFieldName("techNoPallet");
            block.registerReadOnlyFieldName("provNoPallet");
            block.registerReadOnlyFieldName("spares");
            block.registerReadOnlyFieldName("boatType");
            block.registerReadOnlyFieldName("permitFlg");
            block.registerReadOnlyFieldName("ref1");
            block.registerReadOnlyFieldName("ref2");
            block.registerReadOnlyFieldName("ref3");
            block.registerReadOnlyFieldName("ref4");
            block.registerReadOnlyFieldName("vehicleNum");
            block.registerReadOnlyFieldName("specialInstruction");
            block.registerReadOnlyFieldName("remark");
            block.registerReadOnlyFieldName("portId");
            block.registerReadOnlyFieldName("etdDate");
            block.registerReadOnlyFieldName("etdTime");
            block.registerReadOnlyFieldName("followUp");
            block.registerReadOnlyFieldName("techPurchaser");
            block.registerReadOnlyFieldName("provPurchaser");
            block.registerReadOnlyFieldName("bonded");
            block.registerReadOnlyFieldName("agent");
            block.registerReadOnlyFieldName("transportType");
            block.registerReadOnlyFieldName("trip");
        }
        
        // Time validators and the automators below cover the same four fields. Add or remove a
        // time field in both places.
        block.addValidator(new CustomizeTimeValidator("etaTime"));        
        block.addValidator(new CustomizeTimeValidator("etdTime"));
        block.addValidator(new CustomizeTimeValidator("loadingOffice"));
        block.addValidator(new CustomizeTimeValidator("loadingPier"));
        // The two date validators are added only for users lacking EARLYDAY, so holders of that
        // privilege skip these date checks entirely.
        boolean earlyDate = BusinessUtility
                .checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), 
                        applicationHome.getAppCode(), "EARLYDAY");         
        if (!earlyDate){
            // Inside this branch earlyDate is always false, so both validators are constructed
            // with false as their second argument. Example: a user holding EARLYDAY gets neither
            // the etaDate nor the etdDate validator, while a user without it gets both.
            block.addValidator(new CustomizeEtDateValidator("etaDate", earlyDate));  
            block.addValidator(new CustomizeEtDateValidator("etdDate", earlyDate));
            
        }
        
        // Each CustomizeTimeAutomator takes only a field name, and the four names match the four
        // time validators above one for one.
        block.addAutomator(new CustomizeTimeAutomator("etaTime"));        
        block.addAutomator(new CustomizeTimeAutomator("etdTime"));
        block.addAutomator(new CustomizeTimeAutomator("loadingOffice"));
        block.addAutomator(new CustomizeTimeAutomator("loadingPier"));
        
        // The indication switch gets applicationHome, so the row indications it sets can depend on
        // the user and location.
        block.setIndicationSwitch(new MlschIndicationSwitch(applicationHome));
        
        return block;
    }

    /**
     * Read-only sales order block. The transforms turn stored ids and flags into display names.
     */
    private Block createSomasBlock() {
        Block block = new Block(Somas.class, SomasDBT.class);
        // The first sixteen PQMarks transforms cover location, organisation, user, department,
        // employee, project, term, campaign, trade, transport, sale type, the three sales
        // categories, vessel and marking names.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        
        // Address transforms: plain city, state, country and zone names, plus the DcityName,
        // DcountryName, DstateName and DzoneName variants, eight in all. The purchase order and
        // pallet blocks repeat this same group of eight.
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        
        // Sbookmas and consignment store names, plus EpEmp_Name2, a second employee-name transform
        // next to EpEmp_Name above.
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Storemas_ConsignmentStoreName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        
        // Ten analysis-name transforms, AnaId1Name through AnaId10Name. The purchase order block
        // carries the same ten.
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        
        // The status transform here is Docstatuslockqc_StatusFlg, unlike the Docstatus_StatusFlg
        // used by most other document blocks. The print, consignment, _TtCompletFlg and tax flag
        // transforms follow it.
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // Calculator labels come from the mlsch resource bundle, so these keys must exist there or
        // lookup fails while the block is built.
        block.addCalculator(CalculatorMarks.FieldCalculator("homeGrandTotal",bundle.getString("CALCULATOR_HOME_GRAND_TOTAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeTotalNet",bundle.getString("CALCULATOR_HOME_TOTAL_NET")));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeTotalTax",bundle.getString("CALCULATOR_HOME_TOTAL_TAX")));
               
        return block;
    }
    
    /**
     * Read-only purchase order block, with a goods-in indication switch on its rows.
     */
    private Block createPomasBlock() {
        // The transform list mirrors createSomasBlock, except that purchase type and category
        // transforms replace the sale ones. There is no campaign, Sbookmas, consignment store or
        // second employee name, no calculators, and goods-in transforms are added.
        Block block = new Block(Pomas.class, PomasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        // This transform and _HhGoodsInFlg below are goods-in entries that no other block in this
        // class has.
        block.addTransformSupport(PQMarks.EpUser_HhGoodsInUserName());
        
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._HhGoodsInFlg());
        
        // Unlike MlschIndicationSwitch, this switch is constructed without applicationHome, so
        // nothing user- or location-specific is handed to it here.
        block.setIndicationSwitch(new GoodsInIndicationSwitch());

        
        return block;
    }
    
    private Block createPickmasBlock() {
        // Pick list block. It is the only block here with Enqdoc_StatusFlg as its status transform
        // and with Epappcharset_SrcCodeName, and it has no address transforms.
        Block block = new Block(Pickmas.class, PickmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        
        return block;
    }
    
    private Block createPalletmasBlock() {
        // Pallet block. Apart from the shared name and address transforms, Pallettype_Name is its
        // one block-specific transform, and its status uses Docstatus_StatusFlg.
        Block block = new Block(Palletmas.class, PalletmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        
        block.addTransformSupport(PQMarks.Pallettype_Name());
        
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        
        return block;
    }
    
    private Block createTrucknotemasBlock() {
        // Truck note block. It has the four plain address names without the D-prefixed variants, a
        // sale type name, and AccType and TruckStatus transforms that only this block registers.
        Block block = new Block(Trucknotemas.class, TrucknotemasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        
        block.addTransformSupport(SystemConstantMarks.Trucknotemas_AccType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks.Trucknotemas_TruckStatus());
        
        return block;
    }
    
    private Block createMldmasBlock() {
        // Mldmas rows carry three address sets, cons, cust and ship, each with its own city,
        // country and state name transform, nine in all, and no zone names. Mlloc_Name and
        // Mlowner_BillName appear only in this block.
        Block block = new Block(Mldmas.class, MldmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Mlloc_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Mlowner_BillName());
        
        block.addTransformSupport(PQMarks.EpCity_ConsCityName());
        block.addTransformSupport(PQMarks.EpCity_CustCityName());
        block.addTransformSupport(PQMarks.EpCity_ShipCityName());
        
        block.addTransformSupport(PQMarks.EpCountry_ConsCountryName());
        block.addTransformSupport(PQMarks.EpCountry_CustCountryName());
        block.addTransformSupport(PQMarks.EpCountry_ShipCountryName());
        
        block.addTransformSupport(PQMarks.EpState_ConsStateName());
        block.addTransformSupport(PQMarks.EpState_CustStateName());
        block.addTransformSupport(PQMarks.EpState_ShipStateName());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
                
        
        return block;
    }
    
    private Block createMlbillmasBlock() {
        // Bill block. Its address group is the four plain city, country, state and zone names, the
        // same group as the truck note block.
        Block block = new Block(Mlbillmas.class, MlbillmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());        
        
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());      
        
        return block;
    }
        
    /**
     * The unpick, unpack and unload blocks carry the same transform list. Keep them in step when
     * changing one.
     */
    private Block createSoUnpickBlock() {
        Block block = new Block(SoUnpick.class, SoUnpickDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        // The stock attribute, unit-of-measure, delivery type, delivery code, delivery zone and
        // store name transforms appear in these three blocks and not in createSomasBlock, which in
        // turn has analysis names that these three lack.
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        return block;
    }
    
    private Block createUnpackBlock() {
        Block block = new Block(Unpack.class, SoUnpackDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        return block;
    }    
    
    private Block createSoUnloadBlock() {
        Block block = new Block(SoUnload.class, SoUnloadDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        return block;
    }  
    
    private Block createEnqtrucknotelogBlock() {
        // Truck note log block. Podmas_Name and EpUser_CreateUserName are used only here, and
        // TrucknoteLog_ActionType is its only SystemConstantMarks transform.
        Block block = new Block(Enqtrucknotelog.class, EnqtrucknotelogDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Podmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        
        block.addTransformSupport(SystemConstantMarks.TrucknoteLog_ActionType());
        
        return block;
    }
    /**
     * Edit log block. Its key and value columns are locked so that log entries cannot be altered
     * here.
     */
    private Block createEpEditlogBlock() {
        Block block = new Block(EpEditlog.class, EpEditlogDBT.class);
        // Epappcharset_AppName is the only transform on this block.
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        block.registerReadOnlyFieldName("appCode");
        block.registerReadOnlyFieldName("tableName");
        block.registerReadOnlyFieldName("columnName");
        block.registerReadOnlyFieldName("siteNum");
        block.registerReadOnlyFieldName("value");
        return block;
    }

    /**
     * Static and shared by every instance. In this class only close writes to it.
     */
    private static final Log LOG = LogFactory.getLog(MLSCH.class);
    /**
     * Loaded when the object is created, before the constructor body runs, because
     * createSomasBlock reads labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mlsch", BundleControl.getAppBundleControl());
    /**
     * Despite the SETTING prefix, this code is passed to checkPrivilege, not getAppSetting, in
     * createMlschBlock.
     */
    private static final String SETTING_EDIT = "EDIT";
    /**
     * Privilege code checked near the end of the constructor. Without it the duplicate action on
     * the schedule block is switched off.
     */
    private static final String PRIVILEGE_DUPLICATE = "DUPLICATE";
    /**
     * The setting value that hides a sub-block. Any other value, null included, shows it.
     */
    private static final String NO = "N";
    /**
     * Built from the shared session values. The user, location and app code in it drive every
     * privilege and setting lookup in this class.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MLSCH.class.getSimpleName(), EpbSharedObjects.getCharset(),
                                                                        EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
                                                                        EpbSharedObjects.getUserId());
    /**
     * Each block field is final and assigned exactly once in the constructor, before the Master is
     * built. getBlocks reads all thirteen.
     */
    private final Block mlschBlock;
    private final Block somasBlock;
    private final Block pomasBlock;
    private final Block pickmasBlock;
    private final Block palletmasBlock;
    private final Block trucknotemasBlock;
    private final Block mldmasBlock;
    private final Block mlbillmasBlock;
    private final Block soUnpickBlock;
    private final Block unpackBlock;
    private final Block soUnloadBlock;
    private final Block enqtrucknotelogBlock;
    private final Block epEditlogBlock;
    /**
     * Wraps mlschBlock only after every visible sub-block has been attached, and masterView is
     * built from it.
     */
    private final Master master;
    private final View masterView;

    /**
     * Instance field initializers such as bundle and applicationHome run before this body, so the
     * create methods below can use them even though they are declared further down. Each DISP*
     * setting does two jobs: the value "N" hides that sub-block, and any other value is used as
     * its sort key. A missing setting (null) does not equal "N", so that block is still shown.
     */
    public MLSCH() {
        // All twelve display settings are read once into locals at the start of the constructor.
        // Every later visibility, sort and action decision reuses these locals, so a changed
        // setting only takes effect when a new MLSCH is constructed.
        String dispSoSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSO");
        String dispPoSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPO");
        String dispPicklistSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPICKLIST");
        String dispPalletSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPALLET");
        String dispTrucknoteSetting = BusinessUtility.getAppSetting(applicationHome, "DISPTRUCKNOTE");
        String dispMldSetting = BusinessUtility.getAppSetting(applicationHome, "DISPMLD");
        String dispMlbillSetting = BusinessUtility.getAppSetting(applicationHome, "DISPMLBILL");
        String dispUnpickSetting = BusinessUtility.getAppSetting(applicationHome, "DISPUNPICK");
        String dispUnpackSetting = BusinessUtility.getAppSetting(applicationHome, "DISPUNPACK");
        String dispUnloadSetting = BusinessUtility.getAppSetting(applicationHome, "DISPUNLOAD");
        // The truck note log block is governed by DISPLOG and the edit log block by DISPEDITLOG.
        // The local names differ from the setting keys, so match on the key string when editing.
        String dispEnqtrucknotelogSetting = BusinessUtility.getAppSetting(applicationHome, "DISPLOG");
        String epEditLogSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEDITLOG");

        // Every block is built whatever the settings say, because getBlocks and the view-source
        // wiring below refer to all of them.
        mlschBlock = createMlschBlock();        
        somasBlock = createSomasBlock();
        pomasBlock = createPomasBlock();
        pickmasBlock = createPickmasBlock();
        palletmasBlock = createPalletmasBlock();
        trucknotemasBlock = createTrucknotemasBlock();
        mldmasBlock = createMldmasBlock();
        mlbillmasBlock = createMlbillmasBlock();
        soUnpickBlock = createSoUnpickBlock();
        unpackBlock = createUnpackBlock();
        soUnloadBlock = createSoUnloadBlock();
        enqtrucknotelogBlock = createEnqtrucknotelogBlock();
        epEditlogBlock = createEpEditlogBlock();

        // Holds every visible sub-block. A HashSet gives no fixed order, so blocks that are not
        // placed by sort key are appended in no predictable order.
        Set<Block> allSubBlocks = new HashSet<Block>();

        // Calling equals on the constant NO rather than on the setting avoids a
        // NullPointerException when a setting is missing. Example: DISPSO = N keeps somasBlock
        // out, while DISPSO = 1 or a null setting puts it in.
        if (!NO.equals(dispSoSetting)) {
            allSubBlocks.add(somasBlock);
        }
        if (!NO.equals(dispPoSetting)) {
            allSubBlocks.add(pomasBlock);
        }
        if (!NO.equals(dispPicklistSetting)) {
            allSubBlocks.add(pickmasBlock);
        }
        if (!NO.equals(dispPalletSetting)) {
            allSubBlocks.add(palletmasBlock);
        }
        if (!NO.equals(dispTrucknoteSetting)) {
            allSubBlocks.add(trucknotemasBlock);
        }
        if (!NO.equals(dispMldSetting)) {
            allSubBlocks.add(mldmasBlock);
        }
        if (!NO.equals(dispMlbillSetting)) {
            allSubBlocks.add(mlbillmasBlock);
        }
        if (!NO.equals(dispUnpickSetting)) {
           allSubBlocks.add(soUnpickBlock);
        }        
        if (!NO.equals(dispUnpackSetting)) {
           allSubBlocks.add(unpackBlock);
        } 
        if (!NO.equals(dispUnloadSetting)) {
           allSubBlocks.add(soUnloadBlock);
        } 
        if (!NO.equals(dispEnqtrucknotelogSetting)) {
           allSubBlocks.add(enqtrucknotelogBlock);
        }
        if(!NO.equals(epEditLogSetting)){
          allSubBlocks.add(epEditlogBlock);
        }

        // Maps each setting value (sort key) to its block. Two settings with the same value share
        // one key, so the later put replaces the earlier block. A null setting becomes a null key,
        // which HashMap accepts.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();

        // The same twelve conditions as above decide which blocks enter the map, so the map never
        // holds a hidden block. Example: with DISPSO = 1 and DISPPO = 1 both map to key 1, and the
        // put for pomasBlock comes later and replaces somasBlock under that key.
        if (!NO.equals(dispSoSetting)) {
            sortNoSettingToBlockMapping.put(dispSoSetting, somasBlock);
        }
        if (!NO.equals(dispPoSetting)) {
            sortNoSettingToBlockMapping.put(dispPoSetting, pomasBlock);
        }
        if (!NO.equals(dispPicklistSetting)) {
            sortNoSettingToBlockMapping.put(dispPicklistSetting, pickmasBlock);
        }
        if (!NO.equals(dispPalletSetting)) {
            sortNoSettingToBlockMapping.put(dispPalletSetting, palletmasBlock);
        }
        if (!NO.equals(dispTrucknoteSetting)) {
            sortNoSettingToBlockMapping.put(dispTrucknoteSetting, trucknotemasBlock);
        }
        if (!NO.equals(dispMldSetting)) {
            sortNoSettingToBlockMapping.put(dispMldSetting, mldmasBlock);
        }
        if (!NO.equals(dispMlbillSetting)) {
            sortNoSettingToBlockMapping.put(dispMlbillSetting, mlbillmasBlock);
        }
        if (!NO.equals(dispUnpickSetting)) {
           sortNoSettingToBlockMapping.put(dispUnpickSetting, soUnpickBlock);
        }        
        if (!NO.equals(dispUnpackSetting)) {
           sortNoSettingToBlockMapping.put(dispUnpackSetting, unpackBlock);
        }  
        if (!NO.equals(dispUnloadSetting)) {
           sortNoSettingToBlockMapping.put(dispUnloadSetting, soUnloadBlock);
        } 
        if (!NO.equals(dispEnqtrucknotelogSetting)) {
           sortNoSettingToBlockMapping.put(dispEnqtrucknotelogSetting, enqtrucknotelogBlock);
        } 
         if(!NO.equals(epEditLogSetting)){
          sortNoSettingToBlockMapping.put(epEditLogSetting, epEditlogBlock);
         }

        // Returns the mapped blocks ordered by their sort keys. This list decides the tab order of
        // the detail blocks.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(
                sortNoSettingToBlockMapping);

        // Sorted blocks are attached first, so their order comes from configuration.
        for (Block block : subBlockBySortSet) {
            // Blocks are attached in the order of the list returned above, before any block that
            // only appears in allSubBlocks.
            mlschBlock.addSubBlock(block);
        }

        // Adds any visible block that did not end up in the sorted list, for example one whose
        // sort key was overwritten by a duplicate. The contains check keeps a block from being
        // attached twice.
        for (Block block : allSubBlocks) {
            // contains relies on Block equality. Continuing the example above, somasBlock is in
            // allSubBlocks but not in the sorted list, so it is attached here, after every sorted
            // block. Blocks reaching this point follow HashSet iteration order.
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            mlschBlock.addSubBlock(block);
        }

        // These collections are only needed while the block tree is built, and they are emptied
        // once it is done.
        sortNoSettingToBlockMapping.clear();
        // The sorted list is cleared only after both attach loops finish, because the second loop
        // reads it for its contains check.
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The master must be built after all sub-blocks are attached, so that the view builder
        // sees the complete tree.
        master = new Master(mlschBlock);
        // applicationHome is added as a value context before the view is built, so it is already
        // registered on the Master that the view builder receives.
        master.addValueContext(applicationHome);

        // Everything after this line configures the finished view rather than the block tree. The
        // view must exist before criteria, actions and availability flags can be set on it.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));

        // Filled with at most one criterion, for the organisation, and emptied again once handed
        // to the enquiry view.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        /*Load Org*/
        String orgIdSetting = BusinessUtility.getAppSetting(applicationHome, "ORG");

        // With ORG set to "A", searches open already limited to the user's own organisation
        // through an "=" criterion on orgId. Any other value, or no value, leaves the search
        // unrestricted.
        if (orgIdSetting != null && "A".equals(orgIdSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            // Example: ORG = A for a session whose organisation id is X preloads the criterion
            // orgId = X. ORG = B or no setting leaves the set empty, and the empty set is still
            // passed on below.
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // Criteria must be registered before the set is cleared below.
        EnquiryViewBuilder.setPreloadedCriteriaItems(masterView, preloadedCriteriaItems);

        preloadedCriteriaItems.clear();
        MasterViewBuilder.setSearchStyle(masterView, 1);


        // The open and close status actions are installed only for users holding the matching OPEN
        // or CLOSE privilege. The character passed is the status code the action applies.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "OPEN")) {
            // One Action instance is passed to both installComponent and installMenuItem, so the
            // block component and the menu item share it. A user holding both OPEN and CLOSE gets
            // two separate actions, built with A and B.
            Action openAction = new MlschChangeStatusAction(masterView, mlschBlock, 'A');
            MasterViewBuilder.installComponent(masterView, mlschBlock, openAction);
            MasterViewBuilder.installMenuItem(masterView, mlschBlock, new Action[]{openAction});
        }

        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "CLOSE")) {
            Action closeAction = new MlschChangeStatusAction(masterView, mlschBlock, 'B');
            MasterViewBuilder.installComponent(masterView, mlschBlock, closeAction);
            MasterViewBuilder.installMenuItem(masterView, mlschBlock, new Action[]{closeAction});
        }
        // Each visible document sub-block is read-only here and gets a view-source action that
        // opens the record in the app named by the last argument. Edits therefore happen in that
        // app, not in this screen.
        if (!NO.equals(dispSoSetting)) {
            // Each block below is tested with the same setting as when it was attached, so actions
            // are installed only on visible blocks. If a visibility test changes, change the
            // matching test in all three places: the set, the map and here.
            Action viewSourceAction = new ViewSourceAction(masterView, somasBlock, 0, "SON"); //SON- SO Edit
            MasterViewBuilder.installComponent(masterView, somasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(masterView, somasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(masterView, somasBlock, false);
        }
         if (!NO.equals(dispPoSetting)) {
            Action viewSourceAction = new ViewSourceAction(masterView, pomasBlock, 0, "PON");
            MasterViewBuilder.installComponent(masterView, pomasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(masterView, pomasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(masterView, pomasBlock, false);
        }
          if (!NO.equals(dispPicklistSetting)) {
            Action viewSourceAction = new ViewSourceAction(masterView, pickmasBlock, 0, "PICKLISTN");
            MasterViewBuilder.installComponent(masterView, pickmasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(masterView, pickmasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(masterView, pickmasBlock, false);
        }
        if (!NO.equals(dispPalletSetting)) {
            Action viewSourceAction = new ViewSourceAction(masterView, palletmasBlock, 0, "PALLETN");
            MasterViewBuilder.installComponent(masterView, palletmasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(masterView, palletmasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(masterView, palletmasBlock, false);
        }
        if (!NO.equals(dispTrucknoteSetting)) {
            Action viewSourceAction = new ViewSourceAction(masterView, trucknotemasBlock, 0, "TRUCKNOTEN");
            MasterViewBuilder.installComponent(masterView, trucknotemasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(masterView, trucknotemasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(masterView, trucknotemasBlock, false);
        }
        if (!NO.equals(dispMldSetting)) {
            Action viewSourceAction = new ViewSourceAction(masterView, mldmasBlock, 0, "MLDN");
            MasterViewBuilder.installComponent(masterView, mldmasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(masterView, mldmasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(masterView, mldmasBlock, false);
        }
        if (!NO.equals(dispMlbillSetting)) {
            Action viewSourceAction = new ViewSourceAction(masterView, mlbillmasBlock, 0, "MLBILLN");
            MasterViewBuilder.installComponent(masterView, mlbillmasBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(masterView, mlbillmasBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(masterView, mlbillmasBlock, false);
        }
        if (!NO.equals(dispUnpickSetting)) {
            // Unpick and unload rows open through the same "SON" app as sales orders.
            Action viewSourceAction = new ViewSourceAction(masterView, soUnpickBlock, 0, "SON");
            MasterViewBuilder.installComponent(masterView, soUnpickBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(masterView, soUnpickBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(masterView, soUnpickBlock, false);
        }
        if (!NO.equals(dispUnpackSetting)) {
           
            // Unpack uses the other constructor form, which takes three field names (srcCode,
            // recKey, locId) instead of one fixed app code.
            Action viewSourceAction = new ViewSourceAction(masterView, unpackBlock, 3, "srcCode", "recKey", "locId");
            MasterViewBuilder.installComponent(masterView, unpackBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(masterView, unpackBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(masterView, unpackBlock, false);
        }
        if (!NO.equals(dispUnloadSetting)) {
             Action viewSourceAction = new ViewSourceAction(masterView, soUnloadBlock, 0, "SON");
            MasterViewBuilder.installComponent(masterView, soUnloadBlock, viewSourceAction);
            MasterViewBuilder.installMenuItem(masterView, soUnloadBlock, new Action[]{viewSourceAction});
            MasterViewBuilder.setStandardModificationEnabled(masterView, soUnloadBlock, false);
        }        
        // The truck-note log only has standard editing switched off. It gets no view-source
        // action.
        if (!NO.equals(dispEnqtrucknotelogSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, enqtrucknotelogBlock, false);
        }      
        
        // Duplicating a schedule needs the DUPLICATE privilege.
        boolean canDuplicate = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_DUPLICATE);
        
        if(!canDuplicate){
            // Only the negative case is acted on here. A user holding DUPLICATE keeps whatever
            // duplicate availability the view builder set.
            MasterViewBuilder.setDuplicateActionAvailable(masterView, mlschBlock, false);
        }

        // Schedules can never be inserted or removed from this screen. Only existing rows are
        // edited, or duplicated where the privilege allows.
        MasterViewBuilder.setInsertActionAvailable(masterView, mlschBlock, false); //^^ no insert action
        // Together with the duplicate check above, a user without DUPLICATE can neither insert,
        // remove nor duplicate schedules, and can only work on rows that a search returns.
        MasterViewBuilder.setRemoveActionAvailable(masterView, mlschBlock, false);
        // The edit log stays free of new rows: insert and duplicate are switched off whenever the
        // block is shown.
        if(!NO.equals(epEditLogSetting)){
            // This test matches the one used when the edit log block was attached, so the flags
            // are set only on a block that is actually part of the view.
            MasterViewBuilder.setInsertActionAvailable(masterView, epEditlogBlock, false); //^^ no insert action
            MasterViewBuilder.setDuplicateActionAvailable(masterView, epEditlogBlock, false);
        }
    }

}
