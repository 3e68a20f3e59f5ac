/*
 * Calls the repository implementations directly, without screens, against the in-process server
 * that the AppTest base runs. The preferences from prefs() hold tokens and session data between
 * calls. The tests cover registration, login, and reading and updating the user. They also cover
 * the catalog from makes to models to trims, inventory sorting, counting and model narrowing, and
 * the dealer search by radius and make. The last test follows a credit application from submission
 * through history, lender status polling and next steps. Results are checked both from the
 * repository's return values and from the records the server keeps in server.state().
 */
package com.garvolia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.data.remote.repository.impl.CAHistoryRepositoryImpl;
import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.data.remote.repository.impl.DealersRepositoryImpl;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.data.remote.repository.impl.LenderMatchRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.model.AccountType;
import com.domain.model.account.Login;
import com.domain.model.account.RegisterOrLoginUser;
import com.domain.model.account.RetrieveUserResponse;
import com.domain.model.account.UserAccount;
import com.domain.model.account.UserAccountResponse;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.creditapplication.CAHistoryResponse;
import com.domain.model.creditapplication.CreditAppOverview;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.CreditApplicationSubmission;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.domain.model.creditapplication.NextStepsCtaRequest;
import com.domain.model.creditapplication.NextStepsCtaResponse;
import com.domain.model.dealers.Dealer;
import com.domain.model.inventory.InventoryResponse;
import com.domain.model.inventory.InventoryShort;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.ModelNameDTO;
import com.domain.model.selectcar.VmsTrimDTO;
import com.garvolia.AppTest;
import com.garvolia.stubserver.State;
import com.garvolia.ui.util.AGDemoUtil;
import com.garvolia.ui.util.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The app's repositories, built as the app builds them (RestClient, the account preferences
 * file, HeaderInterceptor set up by GarvoliaApplication), against the in-process server.
 */
public class RepositoriesTest extends AppTest {

    /**
     * One password for every account registered here, so that login can reuse it.
     */
    private static final String PASSWORD = "Garvolia2024";

    /**
     * Set in setUp before each test: the application context and the preferences file that
     * AppTest's prefs() returns.
     */
    private Context context;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = prefs();
    }

    /** Registers a new consumer as the register screen does; the repository stores the tokens. */
    private String register(AccountRepositoryImpl accounts) {
        // Eight characters of a random UUID make the address new for each call, so a registration
        // does not meet an account already on the server.
        String email = "user." + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        UserAccountResponse registered = accounts.registerUser(
                new RegisterOrLoginUser(email, AccountType.CONSUMER.getValue(), PASSWORD));
        // Fails the calling test at once if the server refused the registration.
        assertEquals("SUCCESS", registered.getOperationStatus());
        return email;
    }

    @Test
    public void registerLogInThenReadAndUpdateTheUser() {
        AccountRepositoryImpl accounts = new AccountRepositoryImpl(preferences);
        String email = register(accounts);
        assertNotNull(server.state().user(email));
        // Registration alone logs the user in: the repository wrote the tokens into these
        // preferences.
        assertTrue(LoginUtil.isLoggedIn(preferences));

        // Clearing the preferences drops the stored tokens, so the next check shows that login
        // alone restores them.
        preferences.edit().clear().commit();
        Login login = new Login(email, PASSWORD);
        login.setAccountType(AccountType.CONSUMER.getValue());
        assertEquals("SUCCESS", accounts.login(login).getOperationStatus());
        assertTrue(LoginUtil.isLoggedIn(preferences));

        RetrieveUserResponse read = accounts.retrieveUser();
        assertEquals(email, read.getUser().getEmail());
        // The updated names are read back both through the repository and from the server's own
        // user record.
        assertEquals("SUCCESS", accounts.updateUser(new UserAccount("Ada", "Lovelace", email)).getOperationStatus());
        assertEquals("Lovelace", accounts.retrieveUser().getUser().getLastName());
        assertEquals("Ada", server.state().user(email).firstName);

        // HeaderInterceptor, set up by the application, marks every call with the app and session.
        List<State.RequestRecord> requests = server.state().requests();
        // The last recorded request is the final retrieveUser call.
        State.RequestRecord last = requests.get(requests.size() - 1);
        assertNotNull(last.applicationVersion);
        assertTrue(last.cookie.startsWith("connect.sid="));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        AccountRepositoryImpl accounts = new AccountRepositoryImpl(preferences);
        String email = register(accounts);
        preferences.edit().clear().commit();
        // A refused login comes back as null rather than as a response with a failure status, and
        // it leaves no token behind.
        assertNull(accounts.login(new Login(email, "Wrong" + PASSWORD)));
        assertFalse(LoginUtil.isLoggedIn(preferences));
        // Without a token the user cannot be read.
        assertNull(accounts.retrieveUser());
    }

    @Test
    public void catalogMakesThenModelsThenTrims() {
        SelectCarRepositoryImpl catalog = new SelectCarRepositoryImpl(preferences);
        List<CarMake> makes = catalog.fetchCarMakes().getCarMakes();
        assertFalse(makes.isEmpty());
        // The first make and its first model are used, so the test relies only on the catalog
        // having some entries.
        CarMake make = makes.get(0);
        List<ModelNameDTO> models = catalog.fetchCarModels(Long.toString(make.getMakeId())).getCarModels();
        assertFalse(models.isEmpty());
        ModelNameDTO model = models.get(0);
        // The last year in the model's year list is the one asked for.
        int year = model.getModelYearsList().get(model.getModelYearsList().size() - 1);
        List<VmsTrimDTO> trims = catalog.fetchCarTrims(Long.toString(make.getMakeId()),
                Integer.toString(model.getModelId()), Integer.toString(year));
        assertFalse(trims.isEmpty());
        // Every trim returned must belong to the requested make, model and year, and must have a
        // positive MSRP.
        for (VmsTrimDTO trim : trims) {
            assertEquals(make.getMakeId().intValue(), trim.getMakeId());
            assertEquals(model.getModelId(), trim.getModelId());
            assertEquals(year, trim.getYear().intValue());
            assertTrue(trim.getMsrp() > 0);
        }
    }

    /** The query InventoryActivity sends for a make around a location. */
    private static HashMap<String, String> inventoryQuery(long makeId) {
        // Ninety miles around a fixed point, the first 20 results from offset 0, new cars only,
        // sorted by MSRP ascending.
        HashMap<String, String> filters = new HashMap<>();
        filters.put("makeId", Long.toString(makeId));
        filters.put("lat", Float.toString(33.6846f));
        filters.put("long", Float.toString(-117.8265f));
        filters.put("rad", "90");
        filters.put("size", "20");
        filters.put("offset", "0");
        filters.put("sort", "msrp:asc");
        filters.put("usedCar", "false");
        return filters;
    }

    @Test
    public void inventoryIsFilteredSortedAndCounted() {
        InventoryRepositoryImpl inventory = new InventoryRepositoryImpl();
        HashMap<String, String> query = inventoryQuery(1);
        InventoryResponse page = inventory.fetchInventory(query);
        List<InventoryShort> cars = page.getInventoryList();
        assertFalse(cars.isEmpty());
        String makeName = cars.get(0).getMakeName();
        for (int i = 0; i < cars.size(); i++) {
            assertEquals(makeName, cars.get(i).getMakeName());
            // Each price must be at least the one before it, matching the msrp:asc sort; index 0
            // has nothing to compare with.
            assertTrue(i == 0 || cars.get(i - 1).getMsrp() <= cars.get(i).getMsrp());
        }
        // The count endpoint must agree with the total that the list call reports for the same
        // query.
        assertEquals(page.getTotal(), inventory.fetchInventoryCount(query).getInventoryCount());

        // One model of the make: fewer cars, all of that model, and the count follows.
        String modelName = cars.get(0).getModelName();
        // The inventory rows carry names, not ids, so the model id is looked up in the catalog
        // first.
        query.put("modelId", Long.toString(modelIdOf(makeName, modelName)));
        InventoryResponse oneModel = inventory.fetchInventory(query);
        // Narrowing to one model must drop some cars, which requires the make to have stock of
        // more than one model.
        assertTrue(oneModel.getTotal() < page.getTotal());
        for (InventoryShort car : oneModel.getInventoryList()) {
            assertEquals(modelName, car.getModelName());
        }
        assertEquals(oneModel.getTotal(), inventory.fetchInventoryCount(query).getInventoryCount());
    }

    /** The model id as the catalog gives it, found by the names the inventory shows. */
    private long modelIdOf(String makeName, String modelName) {
        // Walks the makes, then that make's models, matching on makeName and on the model label.
        SelectCarRepositoryImpl catalog = new SelectCarRepositoryImpl(preferences);
        for (CarMake make : catalog.fetchCarMakes().getCarMakes()) {
            if (make.getMakeName().equals(makeName)) {
                for (ModelNameDTO model : catalog.fetchCarModels(Long.toString(make.getMakeId())).getCarModels()) {
                    if (model.getLabel().equals(modelName)) {
                        return model.getModelId();
                    }
                }
            }
        }
        // No match fails the test with the missing model's name.
        throw new AssertionError("no model " + modelName);
    }

    @Test
    public void dealersAreFoundNearestFirstWithinTheRadius() {
        DealersRepositoryImpl dealers = new DealersRepositoryImpl(null, preferences);
        // An empty make id leaves the make out; passing a make id further down gives a smaller
        // list.
        List<Dealer> near = dealers.findDealers(33.6846, -117.8265, 30.0, "");
        assertFalse(near.isEmpty());
        for (int i = 0; i < near.size(); i++) {
            assertTrue(near.get(i).getDistance() <= 30.0);
            // Distances must stay within the 30-mile radius and must not decrease down the list.
            assertTrue(i == 0 || near.get(i - 1).getDistance() <= near.get(i).getDistance());
        }
        // A 3000-mile radius must find more dealers than 30 miles, so the radius really limits the
        // search.
        assertTrue(dealers.findDealers(33.6846, -117.8265, 3000.0, "").size() > near.size());
        // A make narrows the search to the dealers selling it.
        CarMake make = new SelectCarRepositoryImpl(preferences).fetchCarMakes().getCarMakes().get(0);
        List<Dealer> ofMake = dealers.findDealers(33.6846, -117.8265, 3000.0, Long.toString(make.getMakeId()));
        assertFalse(ofMake.isEmpty());
        assertTrue(ofMake.size() < dealers.findDealers(33.6846, -117.8265, 3000.0, "").size());
    }

    @Test
    public void creditApplicationIsSubmittedThenFoundInLatestHistoryAndStatus() {
        // Registering first leaves in preferences the tokens that the application calls need.
        register(new AccountRepositoryImpl(preferences));

        // The car as the select-car screens leave it (a catalog trim, loan, the server's rates), and a chosen dealer.
        CalculatorValues values = new CalculatorValues();
        // The AppTest helper fills values and returns the car with its trim, as the select-car
        // screens would; values and car are passed to both repositories below.
        Car car = chooseCatalogCarAndDealer(values);
        VmsTrimDTO trim = car.getCarTrim();
        CreditCheck creditCheck = new CreditCheck();
        // Fills the credit check with the demo applicant; the stored application's applicant last
        // name is expected to be "Snow".
        AGDemoUtil.populateDemoCreditCheck(creditCheck);
        CreditApplicationRepositoryImpl applications = new CreditApplicationRepositoryImpl(context, securePrefs(),
                preferences, car, values);

        CreditAppResponse submitted = applications.submitCreditApp(creditCheck);
        // The server's application number identifies the application in every later call.
        String ag = submitted.getAgCreditApplicationNumber();
        assertNotNull(ag);
        State.Application stored = server.state().application(ag);
        assertEquals("Snow", stored.creditApplication.getAsJsonObject("applicant").get("lastName").getAsString());
        assertEquals(trim.getTrimId().longValue(),
                stored.creditApplication.getAsJsonObject("vehicleDetails").get("trimId").getAsLong());

        LenderMatchRepositoryImpl lenderMatch = new LenderMatchRepositoryImpl(context, preferences, car, values);
        // The lender-match repository reports the same application number that was just submitted.
        assertEquals(ag, lenderMatch.getLenderMatchApp().getAgCreditApplicationNumber());
        // The history call returns an Observable, and blockingFirst waits for its first response.
        CAHistoryResponse history = new CAHistoryRepositoryImpl(null, preferences).getHistory().blockingFirst();
        assertTrue(history.getCreditApplicationsList().stream()
                .map(CreditAppOverview::getAgCreditApplicationNumber).anyMatch(ag::equals));

        // The app polls the status until every lender has answered.
        LenderMatchStatusResponse status = lenderMatch.getLenderMatchStatus(ag);
        // Polls at most five more times after the first call, six calls in all, and stops as soon
        // as the status reads COMPLETED.
        for (int poll = 0; poll < 5 && !"COMPLETED".equals(status.getCreditApplicationStatus()); poll++) {
            status = lenderMatch.getLenderMatchStatus(ag);
        }
        assertEquals("COMPLETED", status.getCreditApplicationStatus());
        // The status lists as many submissions as the server stored for this application.
        assertEquals(stored.submissions.size(), status.getCreditApplicationSubmissions().size());
        CreditApplicationSubmission offered = status.getCreditApplicationSubmissions().stream()
                .filter(s -> !"DECLINED".equals(s.getLenderOffer().getOfferStatus())).findFirst().get();
        assertTrue(offered.getLenderOffer().getMonthlyPayment() > 0);

        // Next steps for that offer, from the decisions call the setting points here.
        NextStepsCtaRequest ctaRequest = new NextStepsCtaRequest();
        ctaRequest.setLenderCode(offered.getLenderCode());
        ctaRequest.setLenderOffer(offered.getLenderOffer());
        NextStepsCtaResponse cta = applications.requestNextSteps(ctaRequest);
        assertTrue(cta.isEnabled());
        // The link the server returns starts with the server's own base URL, so it can be followed
        // in the same run.
        assertTrue(cta.getUrl().startsWith(server.baseUrl()));
    }
}
