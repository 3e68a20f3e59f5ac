/*
 * Carries an InventoryResponse under the response field, next to the AGBaseResponse fields; null
 * until setResponse runs.
 */
package com.domain.model.inventory;

import com.domain.model.AGBaseResponse;

public class InventoryDTO extends AGBaseResponse {

	private InventoryResponse response;

	public InventoryResponse getResponse() {
		return response;
	}

	public void setResponse(InventoryResponse response) {
		this.response = response;
	}

}
