/*
 * Builds an Observable that fetches the details for one VIN and emits just the inventory item from
 * them.
 */
package com.domain.interactors.impl.inventory;

import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;
import com.domain.model.common.Parameters;

import io.reactivex.Observable;

public class InventoryVinDetailUsecase extends UseCase {

    private InventoryRepositoryImpl repository;

    public InventoryVinDetailUsecase(JavaThreadExecutor threadExecutor, MainThread mainThread, InventoryRepositoryImpl repository) {
        super(threadExecutor, mainThread);
        this.repository = repository;
    }

    @Override
    public final Observable buildObservable(Object parameter) {
        // The parameter must be a Parameters instance, or the cast throws ClassCastException; its
        // getVin() value is passed to the repository as it is.
        Parameters params = (Parameters) parameter;
        // The mapping unwraps two levels, from DTO to getResponse() to getInventoryItem(), so a
        // DTO with a null response makes map throw and the stream end with an error.
        return this.repository.fetchVinDetail(params.getVin()).map(
                (inventoryVinDetailDTO) ->
                        inventoryVinDetailDTO.getResponse().getInventoryItem());
    }
}
