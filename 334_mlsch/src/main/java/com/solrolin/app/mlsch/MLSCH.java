/*
 * Builds an enquiry screen over a master block of Mlsch records, with up to five sub-blocks
 * (Somas, Pomas, Pickmas, Palletmas, Trucknotemas), each shown or hidden by its own application
 * setting. The constructor does all the work in a fixed order: it reads the settings, creates the
 * blocks, orders and attaches the enabled sub-blocks, builds the enquiry and its view, then
 * installs view-source, edit and duplicate actions. A setting of exactly "N" hides its block, and
 * any other value is also tried as a sort number. Blocks with numeric values come first in
 * ascending order, and the rest follow. close only cleans up the view, while getBlocks reports all
 * six blocks whether attached or not.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mlsch;
import com.bririren.pst.entity.Palletmas;
import com.bririren.pst.entity.Pickmas;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.Trucknotemas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The application instance owns its blocks, enquiry and view for its whole life and hands them out
 * through getApplicationHome, getApplicationView and getBlocks.
 */
public class MLSCH extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(MLSCH.class);
	/**
	 * Sentinel meaning "not attached". The running index starts at -1 but is incremented before it
	 * is recorded, so an attached block always gets 0 or more and never matches this value.
	 */
	private static final int BLOCK_VIEW_INDEX_START = -1;
	/**
	 * Built in the field initializer, which runs before the constructor body, so the setting
	 * lookups and privilege checks in the constructor can already use it. It combines the class's
	 * simple name with the shared charset, location, organisation and user ids.
	 */
	private final ApplicationHome applicationHome = new ApplicationHome(MLSCH.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	/**
	 * Master block that every enabled sub-block is attached to; the enquiry is built over it.
	 */
	private final Block mlschBlock;
	private final Block somasBlock;
	private final Block pomasBlock;
	private final Block pickmasBlock;
	private final Block palletmasBlock;
	private final Block trucknotemasBlock;
	private final Enquiry enquiry;
	private final View enquiryView;

	public MLSCH() {
		// Each setting governs one sub-block. Only the exact string "N" hides it, and any other
		// value, null included, shows it and is later used as its sort key.
		String dispSoSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSO");
		String dispPoSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPO");
		String dispPicklistSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPICKLIST");
		String dispPalletSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPALLET");
		String dispTrucknoteSetting = BusinessUtility.getAppSetting(applicationHome, "DISPTRUCKNOTE");
		// Local position markers that are only compared with the sentinel further down, so in
		// practice they record whether each block was attached.
		int BLOCK_VIEW_INDEX_SOMAS = BLOCK_VIEW_INDEX_START;
		int BLOCK_VIEW_INDEX_POMAS = BLOCK_VIEW_INDEX_START;
		int BLOCK_VIEW_INDEX_PICKMAS = BLOCK_VIEW_INDEX_START;
		int BLOCK_VIEW_INDEX_PALLETMAS = BLOCK_VIEW_INDEX_START;
		int BLOCK_VIEW_INDEX_TRUCKNOTEMAS = BLOCK_VIEW_INDEX_START;
		// All six blocks are created even when their setting hides them, so none of these final
		// fields is ever null and getBlocks can return every one.
		this.mlschBlock = createMlschBlock();
		this.somasBlock = createSomasBlock();
		this.pomasBlock = createPomasBlock();
		this.pickmasBlock = createPickmasBlock();
		this.palletmasBlock = createPalletmasBlock();
		this.trucknotemasBlock = createTrucknotemasBlock();
		// Holds every block to be shown, whether or not its setting is numeric. Because it is a
		// HashSet, its iteration order is unspecified, and that order decides how the unsorted
		// blocks are arranged at the end.
		Set<Block> allSubBlocks = new HashSet<Block>();
		if (!"N".equals(dispSoSetting)) {
			allSubBlocks.add(this.somasBlock);
		}
		if (!"N".equals(dispPoSetting)) {
			allSubBlocks.add(this.pomasBlock);
		}
		if (!"N".equals(dispPicklistSetting)) {
			allSubBlocks.add(this.pickmasBlock);
		}
		if (!"N".equals(dispPalletSetting)) {
			allSubBlocks.add(this.palletmasBlock);
		}
		if (!"N".equals(dispTrucknoteSetting)) {
			allSubBlocks.add(this.trucknotemasBlock);
		}

		// Keyed by the setting value itself. If two settings hold the same string, the later put
		// replaces the earlier one. For example, DISPSO="1" and DISPPO="1" leave only pomas under
		// "1", and somas then reaches the view only through the unsorted pass below.
		Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
		if (!"N".equals(dispSoSetting)) {
			sortNoSettingToBlockMapping.put(dispSoSetting, this.somasBlock);
		}
		if (!"N".equals(dispPoSetting)) {
			sortNoSettingToBlockMapping.put(dispPoSetting, this.pomasBlock);
		}
		if (!"N".equals(dispPicklistSetting)) {
			sortNoSettingToBlockMapping.put(dispPicklistSetting, this.pickmasBlock);
		}
		if (!"N".equals(dispPalletSetting)) {
			sortNoSettingToBlockMapping.put(dispPalletSetting, this.palletmasBlock);
		}
		if (!"N".equals(dispTrucknoteSetting)) {
			sortNoSettingToBlockMapping.put(dispTrucknoteSetting, this.trucknotemasBlock);
		}

		// Returns only the blocks whose key parses as an integer, in ascending order, so its size
		// can be smaller than the map's.
		List<Block> subBlockBySortSet = this.getSubBlockBySortSet(sortNoSettingToBlockMapping);

		// Example: DISPSO="2", DISPPO="1", DISPPICKLIST="Y", others "N". The sorted list is
		// [pomas, somas], giving pomas 0 and somas 1, and the second loop then appends pickmas at
		// 2.
		int currBlockIndex = -1;
		for (Block block : subBlockBySortSet) {
			this.mlschBlock.addSubBlock(block);
			currBlockIndex++;
			if (block.getTemplateClass() == Somas.class) {
				BLOCK_VIEW_INDEX_SOMAS = currBlockIndex;
			} else if (block.getTemplateClass() == Pomas.class) {
				BLOCK_VIEW_INDEX_POMAS = currBlockIndex;
			} else if (block.getTemplateClass() == Pickmas.class) {
				BLOCK_VIEW_INDEX_PICKMAS = currBlockIndex;
			} else if (block.getTemplateClass() == Palletmas.class) {
				BLOCK_VIEW_INDEX_PALLETMAS = currBlockIndex;
			} else if (block.getTemplateClass() == Trucknotemas.class) {
				BLOCK_VIEW_INDEX_TRUCKNOTEMAS = currBlockIndex;
			}
		}
		// Appends the enabled blocks the sort skipped, such as those with a non-numeric setting or
		// one displaced by a duplicate key, and keeps counting from the last sorted index.
		for (Block block : allSubBlocks) {
			if (subBlockBySortSet.contains(block)) {
				continue;
			}
			this.mlschBlock.addSubBlock(block);
			currBlockIndex++;
			if (block.getTemplateClass() == Somas.class) {
				BLOCK_VIEW_INDEX_SOMAS = currBlockIndex;
			} else if (block.getTemplateClass() == Pomas.class) {
				BLOCK_VIEW_INDEX_POMAS = currBlockIndex;
			} else if (block.getTemplateClass() == Pickmas.class) {
				BLOCK_VIEW_INDEX_PICKMAS = currBlockIndex;
			} else if (block.getTemplateClass() == Palletmas.class) {
				BLOCK_VIEW_INDEX_PALLETMAS = currBlockIndex;
			} else if (block.getTemplateClass() == Trucknotemas.class) {
				BLOCK_VIEW_INDEX_TRUCKNOTEMAS = currBlockIndex;
			}
		}

		// Only the temporary collections are emptied; the blocks themselves stay attached to
		// mlschBlock.
		sortNoSettingToBlockMapping.clear();
		subBlockBySortSet.clear();
		allSubBlocks.clear();

		// The enquiry and view are built only after every sub-block has been attached. The
		// application home is added as a value context before the view is built from the loaded
		// app config.
		this.enquiry = new Enquiry(this.mlschBlock);
		this.enquiry.addValueContext(applicationHome);
		this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
		EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
		// Each view-source action is installed only when its block was attached, so hidden blocks
		// get no toolbar or menu entry. The toolbar and the menu each get their own action
		// instance, and the last argument names the field the action is given for that block.
		if (BLOCK_VIEW_INDEX_SOMAS != BLOCK_VIEW_INDEX_START) {
			EnquiryViewBuilder.installComponent(this.enquiryView, this.somasBlock, new ViewSourceAction(this.enquiryView, this.somasBlock, 0, "SON"));
			EnquiryViewBuilder.installMenuItem(this.enquiryView, this.somasBlock, new Action[]{new ViewSourceAction(this.enquiryView, this.somasBlock, 0, "SON")});
		}
		if (BLOCK_VIEW_INDEX_POMAS != BLOCK_VIEW_INDEX_START) {
			EnquiryViewBuilder.installComponent(this.enquiryView, this.pomasBlock, new ViewSourceAction(this.enquiryView, this.pomasBlock, 0, "PON"));
			EnquiryViewBuilder.installMenuItem(this.enquiryView, this.pomasBlock, new Action[]{new ViewSourceAction(this.enquiryView, this.pomasBlock, 0, "PON")});
		}
		if (BLOCK_VIEW_INDEX_PICKMAS != BLOCK_VIEW_INDEX_START) {
			EnquiryViewBuilder.installComponent(this.enquiryView, this.pickmasBlock, new ViewSourceAction(this.enquiryView, this.pickmasBlock, 0, "PICKLISTN"));
			EnquiryViewBuilder.installMenuItem(this.enquiryView, this.pickmasBlock, new Action[]{new ViewSourceAction(this.enquiryView, this.pickmasBlock, 0, "PICKLISTN")});
		}
		if (BLOCK_VIEW_INDEX_PALLETMAS != BLOCK_VIEW_INDEX_START) {
			EnquiryViewBuilder.installComponent(this.enquiryView, this.palletmasBlock, new ViewSourceAction(this.enquiryView, this.palletmasBlock, 0, "PALLETN"));
			EnquiryViewBuilder.installMenuItem(this.enquiryView, this.palletmasBlock, new Action[]{new ViewSourceAction(this.enquiryView, this.palletmasBlock, 0, "PALLETN")});
		}
		if (BLOCK_VIEW_INDEX_TRUCKNOTEMAS != BLOCK_VIEW_INDEX_START) {
			EnquiryViewBuilder.installComponent(this.enquiryView, this.trucknotemasBlock, new ViewSourceAction(this.enquiryView, this.trucknotemasBlock, 0, "TRUCKNOTEN"));
			EnquiryViewBuilder.installMenuItem(this.enquiryView, this.trucknotemasBlock, new Action[]{new ViewSourceAction(this.enquiryView, this.trucknotemasBlock, 0, "TRUCKNOTEN")});
		}

		// Both actions are always created but are installed only where the user's privileges
		// allow.
		Action mlschEditAction = new MlschEditAction(this.enquiryView, this.mlschBlock);
		DuplicateSingleSelectAction action = new DuplicateSingleSelectAction(this.enquiryView, this.mlschBlock);

		// Privileges are checked per user, location and the application home's app code, once for
		// EDIT and once for DUPLICATE.
		boolean canEdit = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "EDIT");
		boolean canDuplicate = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "DUPLICATE");

		// Toolbar components are installed for both actions before any menu item, so within each
		// place edit comes before duplicate.
		if (canEdit) {
			EnquiryViewBuilder.installComponent(this.enquiryView, this.mlschBlock, mlschEditAction, false);
		}
		if (canDuplicate) {
			EnquiryViewBuilder.installComponent(this.enquiryView, this.mlschBlock, (Action)action, false);
		}

		if (canEdit) {
			EnquiryViewBuilder.installMenuItem(this.enquiryView, this.mlschBlock, new Action[]{mlschEditAction});
		}
		if (canDuplicate) {
			EnquiryViewBuilder.installMenuItem(this.enquiryView, this.mlschBlock, new Action[]{(Action)action});
		}
	}

	public ApplicationHome getApplicationHome() {
		return this.applicationHome;
	}

	public View getApplicationView() {
		return this.enquiryView;
	}

	/**
	 * Returns a new array on every call holding all six blocks, including those the settings kept
	 * out of the view.
	 */
	public Block[] getBlocks() {
		return new Block[]{this.mlschBlock, this.somasBlock, this.pomasBlock, this.pickmasBlock, this.palletmasBlock, this.trucknotemasBlock};
	}

	/**
	 * Returns 0 when view cleanup succeeds. Any Throwable from cleanup is logged and turned into
	 * 1, so close never throws from this step.
	 */
	public int close(int closeCondition) {
		try {
			this.enquiryView.cleanup();
			return 0;
		} catch (Throwable ex) {
			LOG.error(this, ex);
			return 1;
		}
	}

	private Block createMlschBlock() {
		// Pairs the Mlsch entity with MlschDBT, adds the status, boat type, transport type, flag
		// and port transform supports, and registers LOV beans on the vslId, portId and marking
		// fields.
		Block block = new Block(Mlsch.class, MlschDBT.class);
		block.addTransformSupport(SystemConstantMarks.Mlsch_StatusFlg());
		block.addTransformSupport(SystemConstantMarks.Mlsch_BoatType());
		block.addTransformSupport(SystemConstantMarks.Mlsch_TransportType());
		block.addTransformSupport(SystemConstantMarks._FollowUp());
		block.addTransformSupport(SystemConstantMarks._Bonded());
		block.addTransformSupport(SystemConstantMarks._PermitFlg());
		block.addTransformSupport(PQMarks.Mlport_Name());
		block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
		block.registerLOVBean("portId", LOVBeanMarks.MLPORT());
		block.registerLOVBean("marking", LOVBeanMarks.MARKING());
		return block;
	}

	private Block createSomasBlock() {
		// Pairs Somas with SomasDBT and adds one transform support per marker: the PQMarks lookups
		// first, then the SystemConstantMarks flags. No LOV beans are registered on this block.
		Block block = new Block(Somas.class, SomasDBT.class);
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
		block.addTransformSupport(PQMarks.EpCity_Name());
		block.addTransformSupport(PQMarks.EpState_Name());
		block.addTransformSupport(PQMarks.EpCountry_Name());
		block.addTransformSupport(PQMarks.EpZone_Name());
		block.addTransformSupport(PQMarks.EpCity_DcityName());
		block.addTransformSupport(PQMarks.EpCountry_DcountryName());
		block.addTransformSupport(PQMarks.EpState_DstateName());
		block.addTransformSupport(PQMarks.EpZone_DzoneName());
		block.addTransformSupport(PQMarks.Sbookmas_Name());
		block.addTransformSupport(PQMarks.Storemas_ConsignmentStoreName());
		block.addTransformSupport(PQMarks.EpEmp_Name2());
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
		block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
		block.addTransformSupport(SystemConstantMarks._PrintFlg());
		block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
		block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
		block.addTransformSupport(SystemConstantMarks._TaxFlg());
		return block;
	}

	private Block createPomasBlock() {
		// Pairs Pomas with PomasDBT and uses a marker list much like the Somas block, with
		// purchase markers in place of the sales ones.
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
		block.addTransformSupport(PQMarks.EpUser_HhGoodsInUserName());
		block.addTransformSupport(SystemConstantMarks.Pomas_StatusFlg());
		block.addTransformSupport(SystemConstantMarks._PrintFlg());
		block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
		block.addTransformSupport(SystemConstantMarks._TaxFlg());
		block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
		block.addTransformSupport(SystemConstantMarks._HhGoodsInFlg());
		// Among the six blocks created here, this is the only one given a colour switch.
		block.setColorSwitch(new CharacterColorSwitch());
		return block;
	}

	private Block createPickmasBlock() {
		// Pairs Pickmas with PickmasDBT and needs a shorter marker list than the order blocks.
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
		// Pairs Palletmas with PalletmasDBT and adds the shared location and name markers plus the
		// pallet type.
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
		block.addTransformSupport(SystemConstantMarks.Sbookingmas_StatusFlg());
		return block;
	}

	private Block createTrucknotemasBlock() {
		// Pairs Trucknotemas with TrucknotemasDBT and adds the shared markers plus its account
		// type and truck status constants.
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
		block.addTransformSupport(SystemConstantMarks.Trucknotemas_AccType());
		block.addTransformSupport(SystemConstantMarks.Invtrntmas_StatusFlg());
		block.addTransformSupport(SystemConstantMarks._PrintFlg());
		block.addTransformSupport(SystemConstantMarks.Trucknotemas_TruckStatus());
		return block;
	}

	// Orders the blocks whose setting is a number by ascending sort number; non-numeric settings are skipped
	private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
		// Works as a selection sort. The outer loop runs once per map entry, and each pass scans
		// every key and picks the smallest parsed number whose block is not yet in the list. A
		// pass that finds nothing adds nothing, so the result can be shorter than the map.
		List<Block> subBlockBySortSet = new ArrayList<Block>();
		for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
			Integer minSortNo = null;
			Block block = null;
			for (String key : sortNoSettingToBlockMapping.keySet()) {
				Integer sortNo;
				try {
					// Integer.valueOf throws for a key such as "Y" or a null key. The catch treats
					// those as unsorted, so their blocks are left for the constructor's second
					// loop.
					sortNo = Integer.valueOf(key);
				} catch (Throwable ex) {
					sortNo = null;
				}
				if (sortNo == null) {
					continue;
				}
				// Skips blocks chosen in earlier passes so that each pass advances to the
				// next-smallest remaining number.
				if (!subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
					if (minSortNo == null) {
						minSortNo = sortNo;
						block = sortNoSettingToBlockMapping.get(key);
						continue;
					}
					// The comparison is strict, so when two keys parse to the same number, such as
					// "1" and "01", the one met first in HashMap order wins this pass and the
					// other is taken in the next.
					if (minSortNo.compareTo(sortNo) > 0) {
						minSortNo = sortNo;
						block = sortNoSettingToBlockMapping.get(key);
						continue;
					}
				}
			}
			// block stays null when no numeric key is left, for example in the later passes when
			// only non-numeric keys remain.
			if (block != null) {
				subBlockBySortSet.add(block);
			}
		}
		return subBlockBySortSet;
	}

}
