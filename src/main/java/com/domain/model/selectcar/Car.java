/*
 * Holds a selected car: make, model, year and make ID, its own copy of a trim, a finance type with
 * finance and trade-in details, inventory fields, and condition, type and financing enums.
 * saveSelectedCar, setResetTradeInDefaults and setDefaults each serialize the whole object with
 * Gson into the same SharedPreferences key. setDefaults first seeds this car from an existing one,
 * keeping its base finance values and clearing or zeroing the user-chosen ones. setCarTrim copies
 * fields into a VmsTrimDTO owned by this car instead of keeping the caller's object.
 */
package com.domain.model.selectcar;

import android.content.SharedPreferences;

import com.domain.model.choosecar.InventoryImage;
import com.domain.model.inventory.InventoryItem;
import com.google.gson.Gson;

import java.util.List;

public class Car {

    public enum CONDITION { NEW, USED }
    public enum TYPE { CATALOG, INVENTORY }
    public enum FINANCING { LOAN, LEASE }

    /**
     * These strings spell the same words as the FINANCING and CONDITION constants, while the
     * financeType field is a plain String.
     */
    public final static String LOAN_FINANCE = "LOAN";
    public final static String LEASE_FINANCE = "LEASE";
    public final static String NEW_FINANCE = "NEW";
    public final static String USED_FINANCE = "USED";

    private String carModel;
    private String carMake;
    private int year;
    private VmsTrimDTO carTrim;
    private String makeId;
    private String financeType;
    private InventoryItem inventoryItem;
    private CarFinanceDetails carFinanceDetails;

    //Inventory
    private String inventoryVinNumber;
    private String inventoryStockNumber;
    private List<InventoryImage> inventoryImages;
    private String displayImage;


    /**
     * A new Car starts as a NEW, CATALOG car financed by LOAN. Because a no-argument constructor
     * exists, Gson keeps these defaults for any key that stored JSON lacks.
     */
    private CONDITION condition = CONDITION.NEW;
    private TYPE type = TYPE.CATALOG;
    private FINANCING financing = FINANCING.LOAN;
    private CarTradeInDetails tradeInDetails; //Get details from the tradeInDetails object


    public Car()
    {

    }

    public void setYear(int year) {
        this.year = year;
    }
    public int getYear() {
        return year;
    }

    public String getMakeId() {
        return makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public void setFinanceType(String financeType) {
        this.financeType = financeType;
    }

    public String getFinanceType() {
        return financeType;
    }

    public String getCarMake() {
        return carMake;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarMake(String model) {
        this.carMake = model;
    }

    /**
     * Creates carTrim on first use, then overwrites the listed fields one by one; a null argument
     * throws at the first getter. Residual values are copied only when the incoming trim reports
     * having them. Example: take trim A with residual values, then trim B without them. carTrim
     * keeps A's residual values, and hasResidualValue becomes false.
     */
    public void setCarTrim(VmsTrimDTO vmsTrimDTO) {
        if (this.carTrim == null) {
            this.carTrim = new VmsTrimDTO();
        }
        // Copies only the selected fields of the trim
        this.carTrim.setMsrp(vmsTrimDTO.getMsrp());
        this.carTrim.setImageUrl(vmsTrimDTO.getImageUrl());
        this.carTrim.setTrimId(vmsTrimDTO.getTrimId());
        this.carTrim.setTrimName(vmsTrimDTO.getTrimName());
        this.carTrim.setHasResidualValue(vmsTrimDTO.getHasResidualValue());
        if (vmsTrimDTO.getHasResidualValue())
            this.carTrim.setResidualValues(vmsTrimDTO.getResidualValues());
        this.carTrim.setMakeId(vmsTrimDTO.getMakeId());
        this.carTrim.setModelId(vmsTrimDTO.getModelId());
        this.carTrim.setYear(vmsTrimDTO.getYear());
        this.carTrim.setRank(vmsTrimDTO.getRank());
        this.carTrim.setTrimImages(vmsTrimDTO.getTrimImages());
        this.carTrim.setDeal(vmsTrimDTO.getDeal());
    }

    public void setCarModel(String model) {
        this.carModel = model;
    }

    /**
     * Serializes the entire car with its finance, trade-in and inventory objects. apply updates
     * the in-memory preferences at once and writes them to disk in the background.
     */
    public void saveSelectedCar(SharedPreferences prefs) {
        Gson gson = new Gson();

        prefs.edit().putString("com.garvolia.selectedCar", gson.toJson(this)).apply();
    }

    public VmsTrimDTO getCarTrim() {
        return carTrim;
    }

    public CarFinanceDetails getCarFinanceDetails() {return carFinanceDetails;}
    public void setCarFinanceDetails(CarFinanceDetails carFinanceDetails) {
        this.carFinanceDetails = carFinanceDetails;
    }

    /**
     * Lazily creates an empty CarTradeInDetails, so this getter never returns null, even after
     * setDefaults cleared the field.
     */
    public CarTradeInDetails getTradeInDetails() {
        if (tradeInDetails == null)
            tradeInDetails = new CarTradeInDetails();

        return tradeInDetails;
    }
    public void setTradeInDetails(CarTradeInDetails carTradeInDetails) {
        this.tradeInDetails = carTradeInDetails;
    }

    /**
     * Replaces the trade-in details with an empty object, then saves the whole car under the same
     * key as saveSelectedCar.
     */
    public void setResetTradeInDefaults(SharedPreferences prefs) {
        setTradeInDetails(new CarTradeInDetails());

        Gson gson = new Gson();

        prefs.edit().putString("com.garvolia.selectedCar", gson.toJson(this)).apply();
    }

    /**
     * existingCar must be non-null. If it has no finance details, the method returns before
     * anything is changed or saved.
     */
    public void setDefaults(Car existingCar, SharedPreferences prefs) {
        // Entry check
        CarFinanceDetails selectedCarFinanceDetails = existingCar.getCarFinanceDetails();

        if (selectedCarFinanceDetails == null) {
            return;
        }

        // Set finance details in new car
        if (null == this.getCarFinanceDetails()) {
            this.setCarFinanceDetails(new CarFinanceDetails());
        }

        // Identity fields are copied straight over. existingCar must have a trim, because
        // setCarTrim dereferences it.
        this.setCarModel(existingCar.getCarModel());
        this.setCarMake(existingCar.getCarMake());
        this.setMakeId(existingCar.getMakeId());
        this.setYear(existingCar.getYear());
        this.setCarTrim(existingCar.getCarTrim());

        this.setFinanceType(existingCar.getFinanceType());
        // Base loan and lease down payments carry over, while the three user-selected down
        // payments are set to null.
        this.getCarFinanceDetails().setLoanDownPayment(selectedCarFinanceDetails.getLoanDownPayment());
        this.getCarFinanceDetails().setUserSelectedLoanDownPayment(null);
        this.getCarFinanceDetails().setLeaseDownPayment(selectedCarFinanceDetails.getLeaseDownPayment());
        this.getCarFinanceDetails().setUserSelectedLeaseDownPayment(null);
        this.getCarFinanceDetails().setUserSelectedUsedCashDownPayment(null);
        // The loan trade-in value is copied as is. A null lease trade-in becomes 0, so a null
        // gives 0 and 2500 gives 2500. The used trade-in is always set to 0.
        this.getCarFinanceDetails().setLoanTradeInValue(selectedCarFinanceDetails.getLoanTradeInValue());
        this.getCarFinanceDetails().setLeaseTradeInValue(selectedCarFinanceDetails.getLeaseTradeInValue() == null ? 0 : selectedCarFinanceDetails.getLeaseTradeInValue());
        this.getCarFinanceDetails().setUsedTradeIn(0);

        // Clears the trade-in details; the next getTradeInDetails call replaces them with an empty
        // object.
        this.setTradeInDetails(null);

        // Loan and lease terms carry over, including the user-selected ones, and so does base
        // lease mileage. The used term, user lease mileage, tax rate and both rebates are zeroed.
        this.getCarFinanceDetails().setUserSelectedLoanTenure(selectedCarFinanceDetails.getUserSelectedLoanTenure());
        this.getCarFinanceDetails().setLoanTenure(selectedCarFinanceDetails.getLoanTenure());
        this.getCarFinanceDetails().setLeaseTenure(selectedCarFinanceDetails.getLeaseTenure());
        this.getCarFinanceDetails().setUserSelectedLeaseTenure(selectedCarFinanceDetails.getUserSelectedLeaseTenure());
        this.getCarFinanceDetails().setUserSelectedUsedTerm(0);
        this.getCarFinanceDetails().setLeaseMileage(selectedCarFinanceDetails.getLeaseMileage());
        this.getCarFinanceDetails().setUserLeaseMileage(0);
        this.getCarFinanceDetails().setTaxRate(0d);
        this.getCarFinanceDetails().setLoanRebate(0);
        this.getCarFinanceDetails().setLeaseRebate(0);

        // Used-vehicle price and mileage are zeroed, the used VIN becomes an empty string, and the
        // inventory item is detached. The estimated monthly payment is copied, while condition,
        // type, financing and the inventory VIN, stock number and images keep their current
        // values.
        this.getCarFinanceDetails().setUserSelectedUsedVehiclePrice(0);
        this.getCarFinanceDetails().setUserSelectedUsedVehicleMileage(0L);
        this.getCarFinanceDetails().setUserSelectedUsedVIN("");
        this.setInventoryItem(null);
        this.getCarFinanceDetails().setEstimatedMonthlyPayment(selectedCarFinanceDetails.getEstimatedMonthlyPayment());

        // Runs setCarTrim a second time with the same trim, which overwrites the already copied
        // fields again.
        this.setCarTrim(existingCar.getCarTrim());

        // Save defaults to prefs
        Gson gson = new Gson();

        // Saves only after every reset above has run, so the stored JSON includes all of them.
        prefs.edit().putString("com.garvolia.selectedCar", gson.toJson(this)).apply();
    }

    public String getInventoryVinNumber() {
        return inventoryVinNumber;
    }

    public void setInventoryVinNumber(String inventoryVinNumber) {
        this.inventoryVinNumber = inventoryVinNumber;
    }

    public String getInventoryStockNumber() {
        return inventoryStockNumber;
    }

    public void setInventoryStockNumber(String inventoryStockNumber) {
        this.inventoryStockNumber = inventoryStockNumber;
    }

    public List<InventoryImage> getInventoryImages() {
        return inventoryImages;
    }

    public void setInventoryImages(List<InventoryImage> inventoryImages) {
        this.inventoryImages = inventoryImages;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public CONDITION getCondition() {
        return condition;
    }

    public void setCondition(CONDITION condition) {
        this.condition = condition;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public FINANCING getFinancing() {
        return financing;
    }

    public void setFinancing(FINANCING financing) {
        this.financing = financing;
    }

    public InventoryItem getInventoryItem() {
        return inventoryItem;
    }

    public void setInventoryItem(InventoryItem inventoryItem) {
        this.inventoryItem = inventoryItem;
    }

}
