/*
 * Loads the vehicle catalogue for new, used and trade-in flows: makes, models, trims and
 * single-model lookups, each through a blocking Retrofit call made by RestClient. Make lists are
 * sorted by lower-cased name with rank as tie-breaker, and model lists by lower-cased label with
 * each model's years put in ascending order, all in place on the lists the server returned.
 * Failures are folded into return values: makes and models come back null, trims as an empty list.
 * The only stored state is the SharedPreferences written by saveMakeNameTemp.
 */
package com.data.remote.repository.impl;

import android.content.SharedPreferences;

import com.data.remote.client.RestClient;
import com.data.remote.services.selectcar.CarDetailService;
import com.data.remote.services.selectcar.CarMakeService;
import com.data.remote.services.selectcar.CarModelService;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.GetModelResponse;
import com.domain.model.selectcar.ModelNameDTO;
import com.domain.model.selectcar.VmsMakes;
import com.domain.model.selectcar.VmsModels;
import com.domain.model.selectcar.VmsTrimDTO;
import com.domain.model.selectcar.VmsTrims;
import com.domain.repository.base.selectcar.SelectCarRepository;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Repository that fetches car makes, models and trims from the remote server
 */

public class SelectCarRepositoryImpl implements SelectCarRepository {
    /**
     * Read only by saveMakeNameTemp; none of the fetch methods touch preferences.
     */
    private SharedPreferences preferences;

    public SelectCarRepositoryImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Fetches the car makes, sorted by name and then by rank
     *
     * @return the data set
     */

    @Override
    public VmsMakes fetchCarMakes() {
        CarMakeService service = RestClient.createService(CarMakeService.class, true);
        // Starts null so that an I/O failure returns null rather than a half-built object.
        VmsMakes vmsMakes = null;
        try {
            vmsMakes = service.getCarMakes().execute().body();
            // A null body is returned as null, and a missing or empty list is returned unsorted;
            // only a non-empty list is sorted.
            if (vmsMakes != null && vmsMakes.getCarMakes() != null
                    && vmsMakes.getCarMakes().size() > 0) {
                // Sorts the list inside the reply in place. Names are compared lower-cased, so
                // "bmw" and "Audi" order as "audi" then "bmw"; equal names fall back to ascending
                // rank, so rank 2 comes before rank 5.
                Collections.sort(vmsMakes.getCarMakes(), new Comparator<CarMake>() {
                    @Override
                    public int compare(CarMake dto1, CarMake dto2) {
                        String name1 = dto1.getMakeName().toLowerCase();
                        String name2 = dto2.getMakeName().toLowerCase();
                        int compareResult = name1.compareTo(name2);
                        if (0 != compareResult) {
                            return compareResult;
                        } else {
                            return Integer.valueOf(dto1.getRank()).compareTo(dto2.getRank());
                        }
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return vmsMakes;
    }

    /**
     * Fetches the used car makes, sorted by name and then by rank
     *
     * @return the data set
     */

    @Override
    public VmsMakes fetchUsedCarMakes() {
        CarMakeService service = RestClient.createService(CarMakeService.class, true);
        VmsMakes vmsMakes = null;
        try {
            // Same null handling and sort as fetchCarMakes, applied to the used-car endpoint's
            // list.
            vmsMakes = service.getUsedCarMakes().execute().body();
            if (vmsMakes != null && vmsMakes.getCarMakes() != null
                    && vmsMakes.getCarMakes().size() > 0) {
                Collections.sort(vmsMakes.getCarMakes(), new Comparator<CarMake>() {
                    @Override
                    public int compare(CarMake dto1, CarMake dto2) {
                        // toLowerCase() without an argument uses the device's default locale for
                        // the case mapping.
                        String name1 = dto1.getMakeName().toLowerCase();
                        String name2 = dto2.getMakeName().toLowerCase();
                        int compareResult = name1.compareTo(name2);
                        if (0 != compareResult) {
                            return compareResult;
                        } else {
                            // Boxing the rank lets compareTo return the order directly instead of
                            // subtracting ranks.
                            return Integer.valueOf(dto1.getRank()).compareTo(dto2.getRank());
                        }
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return vmsMakes;
    }

    /**
     * Fetches the trade-in car makes, sorted by name and then by rank
     *
     * @return the data set
     */

    @Override
    public VmsMakes fetchTradeInCarMakes() {
        CarMakeService service = RestClient.createService(CarMakeService.class, true);
        VmsMakes vmsMakes = null;
        try {
            // Trade-in makes use the same null handling and ordering as new and used makes.
            vmsMakes = service.getTradeInCarMakes().execute().body();
            if (vmsMakes != null && vmsMakes.getCarMakes() != null
                    && vmsMakes.getCarMakes().size() > 0) {
                Collections.sort(vmsMakes.getCarMakes(), new Comparator<CarMake>() {
                    @Override
                    public int compare(CarMake dto1, CarMake dto2) {
                        String name1 = dto1.getMakeName().toLowerCase();
                        String name2 = dto2.getMakeName().toLowerCase();
                        int compareResult = name1.compareTo(name2);
                        if (0 != compareResult) {
                            return compareResult;
                        } else {
                            return Integer.valueOf(dto1.getRank()).compareTo(dto2.getRank());
                        }
                    }
                });
            }
        } catch (IOException e) {
            // After an I/O failure the still-null local is returned.
            e.printStackTrace();
        }
        return vmsMakes;
    }

    @Override
    public VmsModels fetchCarModels(String makeName) {
        CarModelService service = RestClient.createService(CarModelService.class, true);
        try {
            // The second argument is passed as null; the used and trade-in variants take only the
            // make name.
            VmsModels vmsModels = service.getCarModels(makeName, null).execute().body();
            if (vmsModels != null && null != vmsModels.getCarModels()) {
                if (vmsModels.getCarModels().size() > 0) {
                    // Models are ordered by lower-cased label, so "Mustang" and "F-150" order as
                    // "f-150" then "mustang".
                    Collections.sort(vmsModels.getCarModels(), new Comparator<ModelNameDTO>() {
                        @Override
                        public int compare(ModelNameDTO dto1, ModelNameDTO dto2) {
                            return dto1.getLabel().toLowerCase().compareTo(dto2.getLabel()
                                    .toLowerCase());
                        }
                    });
                    // Each model's year list is also sorted in place, e.g. [2019, 2017, 2018]
                    // becomes [2017, 2018, 2019].
                    for (ModelNameDTO modelNameDTO : vmsModels.getCarModels()) {
                        Collections.sort(modelNameDTO.getModelYearsList(), new Comparator<Integer>() {
                            @Override
                            public int compare(Integer dto1, Integer dto2) {
                                // The sign of the difference decides the order: 2017 - 2019 = -2
                                // puts 2017 first.
                                return dto1 - dto2;
                            }
                        });
                    }
                }
            }
            // Reached for any result without an exception, so a null body comes back as null and
            // an empty list comes back as is.
            return vmsModels;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public VmsModels fetchUsedCarModels(String makeName) {
        CarModelService service = RestClient.createService(CarModelService.class, true);
        try {
            // Used-car models get the same two-level sort as fetchCarModels.
            VmsModels vmsModels = service.getUsedCarModels(makeName).execute().body();
            if (vmsModels != null && null != vmsModels.getCarModels()) {
                if (vmsModels.getCarModels().size() > 0) {
                    Collections.sort(vmsModels.getCarModels(), new Comparator<ModelNameDTO>() {
                        @Override
                        public int compare(ModelNameDTO dto1, ModelNameDTO dto2) {
                            return dto1.getLabel().toLowerCase().compareTo(dto2.getLabel()
                                    .toLowerCase());
                        }
                    });
                    for (ModelNameDTO modelNameDTO : vmsModels.getCarModels()) {
                        Collections.sort(modelNameDTO.getModelYearsList(), new Comparator<Integer>() {
                            @Override
                            public int compare(Integer dto1, Integer dto2) {
                                return dto1 - dto2;
                            }
                        });
                    }
                }
            }
            return vmsModels;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public VmsModels fetchTradeInCarModels(String makeName) {
        CarModelService service = RestClient.createService(CarModelService.class, true);
        try {
            // Trade-in models follow the same ordering and null handling as the other model
            // fetches.
            VmsModels vmsModels = service.getTradeInCarModels(makeName).execute().body();
            if (vmsModels != null && null != vmsModels.getCarModels()) {
                if (vmsModels.getCarModels().size() > 0) {
                    Collections.sort(vmsModels.getCarModels(), new Comparator<ModelNameDTO>() {
                        @Override
                        public int compare(ModelNameDTO dto1, ModelNameDTO dto2) {
                            return dto1.getLabel().toLowerCase().compareTo(dto2.getLabel()
                                    .toLowerCase());
                        }
                    });
                    for (ModelNameDTO modelNameDTO : vmsModels.getCarModels()) {
                        Collections.sort(modelNameDTO.getModelYearsList(), new Comparator<Integer>() {
                            @Override
                            public int compare(Integer dto1, Integer dto2) {
                                return dto1 - dto2;
                            }
                        });
                    }
                }
            }
            return vmsModels;
        } catch (IOException e) {
            // As in every model fetch, an I/O failure falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<VmsTrimDTO> fetchCarTrims(String makeTitle, String modelTitle,
                                          String year) {
        // Trims are returned in server order; unlike makes and models, no sorting is applied.
        CarDetailService service = RestClient.createService(CarDetailService.class, true);
        try {
            VmsTrims vms = service.getCarDetail(makeTitle, modelTitle, year).execute().body();
            // A null body (non-2xx) gives an empty list, as for I/O errors.
            return vms != null ? vms.getTrimDTOs() : Collections.<VmsTrimDTO>emptyList();
        } catch (IOException e) {
            // After an I/O error the method falls through to an empty immutable list instead of
            // null.
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    @Override
    public List<VmsTrimDTO> fetchUsedCarTrims(String makeTitle, String modelTitle,
                                              String year) {
        // Used-car trims take the same arguments and have the same empty-list fallback as
        // fetchCarTrims.
        CarDetailService service = RestClient.createService(CarDetailService.class, true);
        try {
            VmsTrims vms = service.getUsedCarDetail(makeTitle, modelTitle, year).execute().body();
            // Same as fetchCarTrims: a null body gives an empty list.
            return vms != null ? vms.getTrimDTOs() : Collections.<VmsTrimDTO>emptyList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    @Override
    public List<VmsTrimDTO> fetchTradeInCarTrims(String makeTitle, String modelTitle,
                                                 String year) {
        // Trade-in trims follow the same pattern against their own endpoint.
        CarDetailService service = RestClient.createService(CarDetailService.class, true);
        try {
            VmsTrims vms = service.getTradeInCarDetail(makeTitle, modelTitle, year).execute().body();
            // Same as fetchCarTrims: a null body gives an empty list.
            return vms != null ? vms.getTrimDTOs() : Collections.<VmsTrimDTO>emptyList();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    @Override
    public void saveMakeNameTemp(HashMap<String, String> values) {
        // Copies the single "makeNametemp" entry from the map into preferences under the same key;
        // if the map lacks it, putString gets null, which SharedPreferences treats as removing the
        // key. apply() persists in the background.
        preferences.edit().putString("makeNametemp", values.get("makeNametemp")).apply();
    }

    /**
     * Fetches a single car model
     *
     * @return the data set
     */

    @Override
    public GetModelResponse fetchCarModel(String year) {
        // Looks up one model by year alone; the body is returned as received, which is null on a
        // non-2xx status, and an I/O error also gives null.
        CarModelService service = RestClient.createService(CarModelService.class, true);
        try {
            GetModelResponse getModelResponse = service.getCarModel(year).execute().body();
            return getModelResponse;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public GetModelResponse fetchUsedCarModel(String year) {
        // Used-car counterpart of fetchCarModel, with the same null results.
        CarModelService service = RestClient.createService(CarModelService.class, true);
        try {
            GetModelResponse getModelResponse = service.getUsedCarModel(year).execute().body();
            return getModelResponse;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
