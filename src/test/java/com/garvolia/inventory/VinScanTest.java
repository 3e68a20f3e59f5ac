package com.garvolia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.garvolia.AppTest;
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;
import com.garvolia.ui.activities.creditapplication.VinCaptureActivity;
import com.google.android.gms.vision.barcode.Barcode;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A VIN barcode seen by the camera (labs) opens that vehicle's detail screen. */
@Config(qualifiers = "w411dp-h2000dp")
public class VinScanTest extends AppTest {

    private ActivityController<VinCaptureActivity> scanner;

    /** Closing the scanner releases its detector, which the detector stand-in keeps across tests while live. */
    @After
    public void closeScanner() {
        scanner.pause().stop().destroy();
    }

    @Test
    public void scansVinIntoVehicleDetail() {
        // The scanner asks for the camera; the user grants it, and the screen resumes.
        scanner = Robolectric.buildActivity(VinCaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VinCaptureActivity.class)).setup().pause();
        VinCaptureActivity scan = scanner.get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(scan).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        scanner.resume();
        showPreview(scan);
        // the door-jamb code carries one leading character before the 17 of the VIN
        scan(scan, barcode(Barcode.CODE_39, "I3AUCM22L0NA100010"));
        InventoryVinDetailActivity detail = next(scan, InventoryVinDetailActivity.class);
        // one scan, one detail screen
        assertNull(shadowOf(scan).getNextStartedActivity());
        waitUntil(() -> texts(detail).contains("Irvine Auto Plaza"));
        // a used vehicle: its list price and mileage
        assertTrue(texts(detail), texts(detail).contains("2022 Aurora Comet | LX | $18,900 | 28,450 |"));
        assertTrue(texts(detail), texts(detail).contains("VIN | 3AUCM22L0NA100010 |"));
    }

    @Test
    public void refusesShortCode() {
        VinCaptureActivity scan = openScanner();
        scan(scan, barcode(Barcode.CODE_39, "3AUCM22L0NA1000"));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error reading VIN", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    /** The scanner as the labs entry opens it, its camera started once the preview's surface exists. */
    private VinCaptureActivity openScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanner = Robolectric.buildActivity(VinCaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VinCaptureActivity.class)).setup();
        VinCaptureActivity scan = scanner.get();
        showPreview(scan);
        return scan;
    }
}
