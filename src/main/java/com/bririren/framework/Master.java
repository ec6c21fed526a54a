/*
 * Holds a block tree's search state: the top block, the block currently searched and a
 * generic-mode flag, and offers these values to every block by registering itself as a
 * ValueContext across the whole tree. The constructor enables modification on each block and
 * registers itself, recursing through sub-blocks; security control and extra value contexts are
 * spread over the tree the same way. search loads data into whichever block is searching, and
 * switching to another block clears the one left behind.
 */
package com.bririren.framework;

import java.util.Arrays;

public final class Master implements ValueContext {
	
	// <editor-fold defaultstate="collapsed" desc="ValueContext">
	public static final String CONTEXT_NAME_MASTER = Master.class.getName();
	
	@Override
	public String getConextName() {
		return CONTEXT_NAME_MASTER;
	}

	public static final String VALUE_ID_GENERIC_MODE = "genericMode";
	public static final String VALUE_ID_SEARCHING_BLOCK = "searchingBlock";
	@Deprecated
	public static final String VALUE_ID_SEARCHING_BLOCK_INDEX = "searchingBlockIndex";
	
	/**
	 * Returns the boxed value for a known id and null for any other.
	 */
	@Override
	public Object getContextValue(String valueId) {
		if (VALUE_ID_GENERIC_MODE.equals(valueId)) {
			return genericMode;
		} else if(VALUE_ID_SEARCHING_BLOCK.equals(valueId)) {
			return searchingBlock;
		} else if (VALUE_ID_SEARCHING_BLOCK_INDEX.equals(valueId)) {
			return searchingBlockIndex;
		}
		return null;
	}
	// </editor-fold>
	
	/**
	 * Whether master-file searches run on the local database (the MASONLINE setting is "N") or on
	 * the application server's.
	 */
	public static synchronized boolean isLocalQuery() {
		return localQuery;
	}

	public static synchronized void setLocalQuery(boolean localQuery) {
		Master.localQuery = localQuery;
	}

	/**
	 * The top block is the searching block until another one is set.
	 */
	public Master(Block topBlock) {
		this.topBlock = topBlock;
		searchingBlock = this.topBlock;
		
		postInit();
	}
	
	public Block getTopBlock() {
		return topBlock;
	}
	
	public void setGenericMode(boolean genericMode) {
		this.genericMode = genericMode;
	}
	
	public void setSecurityControl(SecurityControl securityControl) {
		setSecurityControlRecursively(topBlock, securityControl);
	}
	
	public void addValueContext(ValueContext valueContext) {
		addValueContextRecursively(topBlock, valueContext);
	}
	
	public void cleanup() {
		topBlock.cleanup();
	}
	
	public void search() {
		searchingBlock.loadData();
	}
	
	/**
	 * Setting the same block again keeps its data; otherwise clear is called on the previous block
	 * before the switch.
	 */
	public void setSearchingBlock(Block searchingBlock) {
		if (this.searchingBlock == searchingBlock) {
			return;
		}
		
		this.searchingBlock.clear();
		this.searchingBlock = searchingBlock;
	}
	
	@Deprecated
	public void setSearchingBlockIndex(int searchingSubBlockIndex) {
		this.searchingBlockIndex = searchingSubBlockIndex;
	}
			
	private void postInit() {
		addValueContext(this);
		enableModificationRecursively(topBlock);
	}

	/**
	 * Each recursive helper handles a block before its sub-blocks, covering the tree depth-first.
	 */
	private void enableModificationRecursively(Block block) {
		block.enableModification(true);
		Block[] subBlocks = block.getSubBlocks();
		for (Block subBlock : subBlocks) {
			enableModificationRecursively(subBlock);
		}
		Arrays.fill(subBlocks, null);
	}
	
	private void setSecurityControlRecursively(Block block, SecurityControl securityControl) {
		block.setSecurityControl(securityControl);
		Block[] subBlocks = block.getSubBlocks();
		for (Block subBlock : subBlocks) {
			setSecurityControlRecursively(subBlock, securityControl);
		}
		Arrays.fill(subBlocks, null);
	}
	
	private void addValueContextRecursively(Block block, ValueContext valueContext) {
		block.addValueContext(valueContext);
		Block[] subBlocks = block.getSubBlocks();
		for (Block subBlock : subBlocks) {
			addValueContextRecursively(subBlock, valueContext);
		}
		Arrays.fill(subBlocks, null);
	}
	
	/**
	 * Shared by all instances, read and written only through the class-locked accessors; starts as
	 * true.
	 */
	private static boolean localQuery = true;

	private final Block topBlock;
	/**
	 * Starts true and is later set from the active criteria model's genericSearch state.
	 */
	private boolean genericMode = true;
	
	private Block searchingBlock = null;
	@Deprecated
	private int searchingBlockIndex = -1;

}
