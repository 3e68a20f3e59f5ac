/*
 * Checks the dependency injection the screens rely on, and runs one presenter as a screen would.
 * Reflection collects the @Inject fields along a screen's class chain, so a test can assert each
 * was filled after setup and compare instances by identity. The second test takes the executor and
 * main-thread poster injected into a live screen, hands them to the make presenter with a
 * recording view, and checks the callback thread, the lists it is given and the request the server
 * saw.
 */
package com.garvolia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.ThreadExecutor;
import com.domain.model.selectcar.CarMake;
import com.garvolia.AppTest;
import com.garvolia.presenters.impl.selectcar.ChooseCarMakePresenterImpl;
import com.garvolia.presenters.selectcar.ChooseCarMakePresenter;
import com.garvolia.stubserver.State;
import com.garvolia.ui.activities.choosecar.SelectUsedYearsActivity;
import com.garvolia.ui.activities.onboarding.AlmostDoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** The DI component giving screens their fields, and an interactor run as the app runs it. */
public class AppWiringTest extends AppTest {

    /** Every @Inject field of the screen, its superclasses' included. */
    private static List<Field> injectedFields(Activity screen) {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields returns only a class's own fields, so the loop climbs to Object to
        // include fields declared in base activities.
        for (Class<?> c = screen.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Inject.class)) {
                    // Opens private and protected fields so the tests can read their values.
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /**
     * Searches injected fields only, subclass first, so a same-named field higher up is shadowed;
     * with no match it throws NoSuchFieldException.
     */
    private static Object field(Activity screen, String name) throws Exception {
        for (Field f : injectedFields(screen)) {
            if (f.getName().equals(name)) {
                return f.get(screen);
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static SelectUsedYearsActivity usedYearsScreen() {
        // Built with make and model extras, each an empty JSON object, so the screen has both when
        // created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectUsedYearsActivity.class)
                .putExtra("com.garvolia.sharedpreferences.account.carmake", "{}")
                .putExtra("com.garvolia.sharedpreferences.account.carmodel", "{}");
        return Robolectric.buildActivity(SelectUsedYearsActivity.class, intent).setup().get();
    }

    @Test
    public void screensGetEveryInjectedFieldFromTheComponent() throws Exception {
        // Both screens request injection in onCreate; SelectUsedYears is one that only now does.
        Activity[] screens = {Robolectric.buildActivity(AlmostDoneActivity.class).setup().get(), usedYearsScreen()};
        for (Activity screen : screens) {
            List<Field> fields = injectedFields(screen);
            // An empty list would let the loop below pass without checking anything.
            assertFalse(fields.isEmpty());
            for (Field f : fields) {
                // The message names class and field, so a failure says which injection was missed.
                assertNotNull(screen.getClass().getSimpleName() + "." + f.getName(), f.get(screen));
            }
        }
        // Singletons: the interactors' executor is the one thread pool, preferences the account file.
        assertSame(ThreadExecutor.getInstance(), field(screens[1], "threadExecutor"));
        // Two differently named fields must hold the same preferences object.
        assertSame(field(screens[1], "sharedPreferences"), field(screens[1], "sharedPreferencesAgBase"));
    }

    @Test
    public void makesInteractorRunsOffTheMainThreadAndCallsBackOnIt() throws Exception {
        SelectUsedYearsActivity screen = usedYearsScreen();
        Executor executor = (Executor) field(screen, "threadExecutor");
        MainThread mainThread = (MainThread) field(screen, "mainThread");
        // Raw lists because the view's callbacks take raw ArrayList; entry 0 receives the full
        // list and entry 1 the popular one.
        List<ArrayList> groups = new ArrayList<>();
        // A one-element array lets the anonymous class record a thread; a captured local must be
        // effectively final.
        Thread[] calledOn = new Thread[1];
        ChooseCarMakePresenter.View view = new ChooseCarMakePresenter.View() {
            @Override public void showCarMakeLoading() { calledOn[0] = Thread.currentThread(); }
            @Override public void showCarMakes(ArrayList makes) { }
            @Override public void showPopularCarMakes(ArrayList makes) { }
            @Override public void showCarMakeGroups(ArrayList all, ArrayList rows, ArrayList popular) {
                calledOn[0] = Thread.currentThread();
                groups.add(all);
                groups.add(popular);
            }
            @Override public void showError(String errorMessage) { }
        };
        SelectCarRepositoryImpl repository = new SelectCarRepositoryImpl(prefs());
        // Counted first so the request check below looks only at requests made by this load.
        int before = server.state().requests().size();

        // loadCarMakes starts the load; the results arrive through the recording view.
        new ChooseCarMakePresenterImpl(executor, mainThread, view, repository, screen).loadCarMakes();

        waitUntil(() -> calledOn[0] != null);
        // The view must be called on the main looper's thread, even though the executor runs the
        // work.
        assertSame(Looper.getMainLooper().getThread(), calledOn[0]);
        assertEquals(2, groups.size());
        // The makes the server listed, each with a name; the popular ones are those with a rank.
        List<State.RequestRecord> requests = server.state().requests();
        // Only the requests after the baseline are searched, for one whose path ends in the makes
        // endpoint.
        assertTrue(requests.subList(before, requests.size()).stream().anyMatch(r -> r.path.endsWith("v1/vms/makes")));
        List<CarMake> all = groups.get(0);
        assertFalse(all.isEmpty());
        for (Object make : groups.get(1)) {
            // A rank of 1000 marks a make that is not popular, so no make in the popular list may
            // carry it.
            assertTrue(((CarMake) make).getRank() != 1000);
        }
        // Every make parsed has a name and a positive id.
        assertTrue(all.stream().allMatch(m -> m.getMakeName() != null && m.getMakeId() > 0));
    }
}
