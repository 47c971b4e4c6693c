package com.mivaro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;

import com.landicorp.android.eptapi.service.PosDeviceStandIn;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.RealWidgets;
import com.mivaro.mobile.pscassistant.StartFlow;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.ui.MSTShiftSettlementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealWidgets.Tabs.class, RealWidgets.TabSpecs.class, RealWidgets.Spinners.class, RealWidgets.NoSdkSandbox.class})
public class PosPrinterTest {

    /** Lets the requests still under way answer within this test, so none runs into the next one's start. */
    @After
    public void letRequestsAnswer() {
        StartFlow.settle();
    }

    /** On a POS, a cashier logging out goes to the shift settlement and prints it on the POS printer. */
    @Test
    public void shiftSettlementPrintsOnThePosPrinter() throws Exception {
        File paper = paper();
        MSTShiftSettlementActivity settlement = openSettlement();
        settlement.findViewById(R.id.tv_print).performClick();
        StartFlow.waitUntil(() -> paper.length() > 0);

        String printed = new String(Files.readAllBytes(paper.toPath()), StandardCharsets.UTF_8);
        assertTrue(printed, printed.contains("南京新街口店"));
        assertTrue(printed, printed.contains(settlement.getString(R.string.gms_get_money_statistics)));
        // the divider lines print the app's line picture
        assertTrue(printed, printed.contains("[image ") && !printed.contains("[image 0 bytes]"));
    }

    /** A printer out of paper prints nothing and the app says so. */
    @Test
    public void printerOutOfPaperShowsItsMessage() throws Exception {
        File paper = paper();
        MSTShiftSettlementActivity settlement = openSettlement();
        PosDeviceStandIn.getInstance().setPrinterStatus(240);
        try {
            settlement.findViewById(R.id.tv_print).performClick();
            StartFlow.idle();
        } finally {
            PosDeviceStandIn.getInstance().setPrinterStatus(PosDeviceStandIn.STATUS_OK);
        }
        assertEquals(settlement.getString(R.string.print_error_paperended), ShadowToast.getTextOfLatestToast());
        assertEquals(0, paper.length());
    }

    private static File paper() throws Exception {
        File paper = File.createTempFile("pos-printer", ".txt");
        paper.deleteOnExit();
        System.setProperty("pos.printer.file", paper.getPath());
        return paper;
    }

    /** On a POS (the acquirer app that the manifest names is installed): my info, log out, go to the shift settlement. */
    private static MSTShiftSettlementActivity openSettlement() {
        StartFlow.cashRegister();

        MainActivity main = StartFlow.loginToMain();
        main.setCurrentTab(4);
        StartFlow.idle();
        main.getCurrentFragment().getView().findViewById(R.id.btn_myinfo_logout).performClick();
        StartFlow.idle();
        DialogFragment prompt = ServicesTestSupport.latestDialog(main);
        StartFlow.findText(prompt.getDialog().getWindow().getDecorView(), main.getString(R.string.app_dialog_goto_shift)).performClick();

        MSTShiftSettlementActivity settlement = StartFlow.next(main, MSTShiftSettlementActivity.class);
        StartFlow.waitUntil(() -> StartFlow.findText(settlement.getWindow().getDecorView(), "南京新街口店") != null);
        return settlement;
    }
}
