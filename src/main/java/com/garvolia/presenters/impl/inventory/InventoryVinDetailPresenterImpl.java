/*
 * Loads one vehicle's detail by VIN and shows it with a chosen price. loadVinDetail records
 * whether the list price or the MSRP should be used, disposes any earlier use case, and starts a
 * new one with a VinDetailObserver. That observer reads the recorded flag when the item arrives.
 * Unlike the other presenters, this one keeps its use case in a field, so refreshVinDetail or the
 * next load can dispose it. An error, a null item or an exception while pricing or showing all end
 * in hideVinDetailLoading.
 */
package com.garvolia.presenters.impl.inventory;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.DefaultObserver;
import com.garvolia.presenters.inventory.InventoryVinDetailPresenter;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.impl.inventory.InventoryVinDetailUsecase;
import com.domain.model.common.Parameters;
import com.domain.model.inventory.InventoryItem;

/**
 * InventoryVinDetailPresenterImpl class
 * This presenter is responsible for executing the interactors
 * Used for providing answers to queries from the activity InventoryVinDetailActivity
 * @field activity InventoryVinDetailActivity
 * @field inventoryRepository inventory info keeper
 * @field useListPrice to check whether to use list price or msrp
 */
public class InventoryVinDetailPresenterImpl extends AbstractPresenter implements
        InventoryVinDetailPresenter {
    private static final String TAG = InventoryVinDetailPresenterImpl.class.getSimpleName();

    private InventoryVinDetailActivity activity;
    private InventoryRepositoryImpl inventoryRepository;
    //use list price or msrp
    private boolean useListPrice = false;
    /**
     * The use case of the latest load, kept so it can be disposed before a new one starts or on
     * refresh.
     */
    private InventoryVinDetailUsecase vinDetailUsecase;

    public InventoryVinDetailPresenterImpl(JavaThreadExecutor javaThreadExecutor,
                                           MainThread mainThread,
                                           InventoryVinDetailActivity activity,
                                           InventoryRepositoryImpl inventoryRepository) {
        super(javaThreadExecutor, mainThread);

        this.activity = activity;
        this.inventoryRepository = inventoryRepository;
    }

    @Override
    public final void loadVinDetail(final String vin, final boolean useListPrice) {
        this.useListPrice = useListPrice;

        // The earlier request is disposed before the new one replaces it in the field; on the
        // first load the field is null and this is skipped.
        if (vinDetailUsecase != null) {
            vinDetailUsecase.dispose();
        }
        vinDetailUsecase = new InventoryVinDetailUsecase(javaThreadExecutor, mainThread,
                inventoryRepository);

        // Each load gets its own observer instance, and the VIN travels inside the Parameters
        // object.
        vinDetailUsecase.execute(new VinDetailObserver(), Parameters.setVin(vin));
    }

    @Override
    public final void refreshVinDetail() {
        // Only disposes the current use case and starts nothing; the field keeps the disposed
        // instance until the next load replaces it.
        if (vinDetailUsecase != null) {
            vinDetailUsecase.dispose();
        }
    }
    /**
     * inner class
     */
    final class VinDetailObserver extends DefaultObserver {
        private VinDetailObserver() {
        }

        @Override
        public final void onNext(Object t) {
            // The cast sits outside the try, so a different type throws ClassCastException here; a
            // null passes the cast and goes to the failure path.
            InventoryItem inventoryItem = (InventoryItem) t;

            if (null != inventoryItem) {
                try {
                    // The price is rewritten only when the item has a trim; without one the item
                    // is shown as received.
                    if (null != inventoryItem.getTrimDTO()) {
                        double price;
                        if (useListPrice) {
                            // intValue drops the fraction before widening back to double, so a
                            // list price of 24999.95 becomes 24999.0; a null price throws and is
                            // caught below.
                            price = inventoryItem.getListPrice().intValue();
                        } else {
                            price = inventoryItem.getMsrp().intValue();
                        }

                        // The chosen price overwrites the trim's MSRP, so that field holds the
                        // selected price, list or MSRP, when the item is shown.
                        inventoryItem.getTrimDTO().setMsrp(price);
                    }
                    activity.showVinDetail(inventoryItem);
                    return;
                } catch (Exception e) {
                    // falls through to the failure state below
                }
            }
            // Reached for a null item or for any exception in the try block, including one thrown
            // by showVinDetail itself.
            activity.hideVinDetailLoading();
        }

        @Override
        public final void onError(Throwable e) {
            activity.hideVinDetailLoading();
        }

        /**
         * No action is needed at completion because onNext has already either shown the item or
         * hidden the loader.
         */
        @Override
        public final void onComplete() {

        }
    }
}
