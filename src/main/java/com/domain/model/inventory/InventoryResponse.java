/*
 * Holds one inventory listing result: the total and count numbers, a list of InventoryShort items,
 * the available sort options, and the currently applied sort options as strings.
 */
package com.domain.model.inventory;

import java.util.List;

public class InventoryResponse {

	/**
	 * Both ints default to 0, so an unset total or count cannot be told apart from a real zero.
	 * The three lists stay null until their setters run.
	 */
	private int total;
	private int count;
	private List<InventoryShort> inventoryList;
	private List<InventorySortOption> sortOptions;
	private List<String> currentSortOptions;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<InventoryShort> getInventoryList() {
		return inventoryList;
	}

	public void setInventoryList(List<InventoryShort> inventoryList) {
		this.inventoryList = inventoryList;
	}

	public List<InventorySortOption> getSortOptions() {
		return sortOptions;
	}

	public void setSortOptions(List<InventorySortOption> sortOptions) {
		this.sortOptions = sortOptions;
	}

	public List<String> getCurrentSortOptions() {
		return currentSortOptions;
	}

	public void setCurrentSortOptions(List<String> currentSortOptions) {
		this.currentSortOptions = currentSortOptions;
	}
}
