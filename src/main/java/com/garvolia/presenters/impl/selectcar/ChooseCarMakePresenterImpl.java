/*
 * Drives the car-make picker. Each load or reset method builds a new interactor around the shared
 * executor, main thread and select-car repository, with this presenter as its callback, and runs
 * it. The results come back through the callback methods, which turn a VmsMakes result into
 * ordered rows for the view: viewType 1 marks a text header and viewType 2 a grouped row. A null
 * result or an error puts the view in its loading state instead. Picking a make only writes its id
 * and name into the repository.
 */
package com.garvolia.presenters.impl.selectcar;

import android.support.v4.app.FragmentActivity;

import com.garvolia.presenters.AbstractPresenter;
import com.garvolia.presenters.selectcar.ChooseCarMakePresenter;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.interactors.base.AbstractInteractor;
import com.domain.interactors.impl.selectcar.ChooseCarMakeInteractorImpl;
import com.domain.interactors.impl.selectcar.ChooseTradeInCarMakeInteractorImpl;
import com.domain.interactors.impl.selectcar.ChooseUsedCarMakeInteractorImpl;
import com.domain.interactors.selectcar.ChooseCarMakeInteractor;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.VmsMakes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ChooseCarMakePresenterImpl extends AbstractPresenter implements ChooseCarMakePresenter,
        ChooseCarMakeInteractor.Callback {

    private ChooseCarMakePresenter.View view;
    /**
     * Handed to every interactor this presenter creates, and written directly by selectCarMake.
     */
    private SelectCarRepositoryImpl repository;
    private FragmentActivity activity;

    public ChooseCarMakePresenterImpl(Executor executor,
                                      MainThread mainThread,
                                      ChooseCarMakePresenter.View view,
                                      SelectCarRepositoryImpl repository,
                                      FragmentActivity activity) {
        super(executor, mainThread);
        this.view = view;
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public void selectCarMake(CarMake item) {
        CarMake carMake = item;
        // The id is stored as a decimal string, so a make id of 42 is saved as "42". The name goes
        // under the key makeNametemp exactly as spelled.
        HashMap<String, String> map = new HashMap<>();
        map.put("makeId", Long.toString(carMake.getMakeId()));
        map.put("makeNametemp", carMake.getMakeName());
        repository.saveMakeNameTemp(map);
    }

    @Override
    public void loadCarMakes() {
        // A fresh interactor is created on each call rather than reused, and it reports back to
        // this object through the Callback methods below.
        ChooseCarMakeInteractorImpl interactor = new ChooseCarMakeInteractorImpl(executor, mainThread, repository,
                this);
        interactor.execute();
    }

    @Override
    public void onMakesLoaded(VmsMakes vmsCarMakes) {
        ArrayList<CarMake> carMakes = new ArrayList<>();
        List<CarMake> popularCarMake = new ArrayList<>();
        // A null result means there is nothing to show yet, so the view keeps its loading state.
        if (vmsCarMakes != null) {
            popularCarMake.addAll(vmsCarMakes.getCarMakes());
            // Sorts a new list, so the order inside vmsCarMakes stays as received.
            // String.compareTo is case-sensitive, so "Zeta" comes before "audi", and a make with a
            // null name would throw here.
            Collections.sort(popularCarMake, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CarMake carMake1 = (CarMake) o1;
                    CarMake carMake2 = (CarMake) o2;
                    return carMake1.getMakeName().compareTo(carMake2.getMakeName());
                }
            });
            // The All header, with id -1 and viewType 1, goes first, so makes B and A reach the
            // view as All, A, B.
            CarMake carMake = new CarMake(-1l, "All");
            carMake.setViewType(1);
            carMakes.add(carMake);
            carMakes.addAll(popularCarMake);

            view.showPopularCarMakes(carMakes);
        } else {
            view.showCarMakeLoading();
        }
    }

    @Override
    public void onCarMakesError() {
        // Falls back to the used-car make interactor, started in the same way loadCarModels starts
        // its interactor.
        AbstractInteractor interactor = new ChooseUsedCarMakeInteractorImpl(executor, mainThread, repository,
                this);
        interactor.execute();
    }

    @Override
    public void onMakesRefreshed(VmsMakes vmsCarMakes) {
        ArrayList<CarMake> filterCarMakes = new ArrayList<CarMake>();
        ArrayList<CarMake> carMakes = new ArrayList<>();
        ArrayList<CarMake> mPopularCarMake = new ArrayList<>();
        // Builds a Featured header, one grouped row of ranked makes, an All header, then every
        // make in received order. For example, A rank 3, B rank 1000 and C rank 1 give Featured,
        // group [C, A], All, A, B, C.
        if (vmsCarMakes != null) {

            //Featured
            CarMake featured = new CarMake(-1l, "Featured");
            featured.setViewType(1);
            carMakes.add(featured);

            for (CarMake make : vmsCarMakes.getCarMakes()) {
                // Rank 1000 keeps a make out of the featured group. Any other rank, including 0 or
                // negative values, puts it in.
                if (make.getRank() != 1000) {
                    mPopularCarMake.add(make);
                }
            }

            Collections.sort(mPopularCarMake, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CarMake carMake1 = (CarMake)o1;
                    CarMake carMake2 = (CarMake)o2;
                    // Sorts by ascending rank, so rank 1 leads. Collections.sort is stable, so
                    // makes with equal rank keep their received order.
                    return Integer.valueOf(carMake1.getRank()).compareTo(carMake2.getRank());
                }
            });

            // This constructor wraps the whole ranked list in one row, which the view draws as
            // viewType 2.
            CarMake mPopular = new CarMake(-1l, mPopularCarMake);
            mPopular.setViewType(2);
            carMakes.add(mPopular);

            CarMake all = new CarMake(-1l, "All");
            all.setViewType(1);
            carMakes.add(all);

            // filterCarMakes holds only the real makes, with no header or group rows. carMakes
            // holds the display rows. Both keep the received order.
            filterCarMakes.addAll(vmsCarMakes.getCarMakes());
            carMakes.addAll(vmsCarMakes.getCarMakes());

            view.showCarMakeGroups(filterCarMakes, carMakes, mPopularCarMake);

        } else {
            view.showCarMakeLoading();
        }
    }

    @Override
    public void onMakeSelected(VmsMakes vmsCarMakes) {
        ArrayList<CarMake> carMakes = new ArrayList<>();
            // Unlike onMakesLoaded, this shows the name-sorted makes without an All header row.
            if (vmsCarMakes != null) {
                carMakes.addAll(vmsCarMakes.getCarMakes());

                Collections.sort(carMakes, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        CarMake carMake1 = (CarMake) o1;
                        CarMake carMake2 = (CarMake) o2;
                        return carMake1.getMakeName().compareTo(carMake2.getMakeName());
                    }
                });
                view.showCarMakes(carMakes);
            } else {
                view.showCarMakeLoading();
            }

    }

    @Override
    public void onError() {
        // An error is shown the same way as a null result, with the view in its loading state.
        view.showCarMakeLoading();
    }

    @Override
    public void clearCarMakeSelection() {
        // This presenter is again the callback, so the trade-in make list arrives through the same
        // callback methods as the other loads.
        ChooseTradeInCarMakeInteractorImpl chooseTradeInCarMakeInteractor = new ChooseTradeInCarMakeInteractorImpl(executor, mainThread, repository, this);
        chooseTradeInCarMakeInteractor.execute();
    }

}
