/*
 * Drives the login and sign-up flows end to end. The flujo button opens a confirmation, and
 * accepting it starts a progress dialog updated from a background thread. That gives way to an
 * "almost there" dialog, an interstitial ad, a connection-error dialog and finally the rating
 * dialog. The runToAlmostThere and rate helpers walk these steps in order on whichever dialog is
 * latest, so each step relies on the previous one leaving its dialog on top. The tests then check
 * where the star count leads: five stars open the store and three thank the user, while
 * cancelling, leaving or rotating show nothing more.
 */
package com.id.manage;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    @Test
    public void logInRunsToTheStorePageForFiveStars() throws Exception {
        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();
        ProgressDialog progress = runToAlmostThere(activity, "LOG IN");
        assertEquals("logging in", shadowOf(progress).getTitle().toString());
        assertEquals("Guardando Datos de Sesión...", shadowOf(progress).getMessage().toString());
        rate(activity, "ERROR DE CONEXION CON APP", 5, "Excelente");
        assertEquals("market://details?id=com.id.manage", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void signUpRunsItsOwnProgressAndThanksForThreeStars() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ProgressDialog progress = runToAlmostThere(activity, "REGISTRO");
        assertEquals("CREANDO CUENTA", shadowOf(progress).getTitle().toString());
        assertEquals("Loading Interface .... de la APP ...", shadowOf(progress).getMessage().toString());
        rate(activity, "ERROR DE CONEXION", 3, "Bien");
        assertEquals("GRACIAS", title(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * With checks on and only the https store page resolvable, the market intent fails and the
     * fallback web intent is the one recorded.
     */
    @Test
    public void fiveStarsOpenTheWebPageWhereNoAppTakesMarket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        // The browser only resolves an intent whose action and data equal these, so this must
        // match what the app sends.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.id.manage"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);

        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();
        runToAlmostThere(activity, "LOG IN");
        rate(activity, "ERROR DE CONEXION CON APP", 5, "Excelente");
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /**
     * Cancelling only dismisses the confirmation; the same dialog still being the latest proves no
     * progress dialog was built.
     */
    @Test
    public void cancelAtTheFirstDialogStartsNothing() {
        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();
        activity.findViewById(R.id.flujo).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm, BUTTON_NEGATIVE);
        assertFalse(confirm.isShowing());
        assertSame(confirm, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void leavingOrRotatingDuringTheProgressShowsNothingOnTheOldScreen() throws Exception {
        // With false the login screen is finished and destroyed; with true the sign-up screen is
        // recreated as a rotation would do it. Either way the progress dialog must close.
        for (boolean rotate : new boolean[] {false, true}) {
            ActivityController<? extends Activity> screen = rotate
                    ? Robolectric.buildActivity(RegisterActivity.class).setup()
                    : Robolectric.buildActivity(EnterActivity.class).setup();
            screen.get().findViewById(R.id.flujo).performClick();
            click(ShadowAlertDialog.getLatestAlertDialog(), BUTTON_POSITIVE);
            ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
            if (rotate) {
                screen.recreate();
            } else {
                screen.get().finish();
                screen.pause().stop().destroy();
            }
            assertFalse(progress.isShowing());
            // This gives the background thread time to post its updates; any dialog they still
            // showed would become the latest after idle().
            Thread.sleep(500);
            shadowOf(getMainLooper()).idle();
            assertSame(progress, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    /** Accepts the confirmation and lets the progress thread run until "we are almost there" shows. */
    private ProgressDialog runToAlmostThere(Activity activity, String confirmTitle) throws InterruptedException {
        activity.findViewById(R.id.flujo).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(confirmTitle, title(confirm));
        click(confirm, BUTTON_POSITIVE);
        ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Polls up to 400 times at 50 ms, about 20 seconds. The main looper runs each round so the
        // thread's posted updates take effect.
        for (int i = 0; i < 400 && !"we are almost there".equals(title(ShadowAlertDialog.getLatestAlertDialog())); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("we are almost there", title(ShadowAlertDialog.getLatestAlertDialog()));
        // By then the bar has reached 100 and its dialog has been dismissed.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        return progress;
    }

    /** From "we are almost there" through the ad and the connection error to the rating dialog, sent with the given stars. */
    private void rate(Activity activity, String errorTitle, int stars, String note) {
        AlertDialog almostThere = ShadowAlertDialog.getLatestAlertDialog();
        // After 24 seconds of looper time the negative button is still disabled, and one more
        // second enables it. So it unlocks after 24 and by 25 seconds from when this dialog
        // appeared.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(24));
        assertFalse(almostThere.getButton(BUTTON_NEGATIVE).isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(almostThere.getButton(BUTTON_NEGATIVE).isEnabled());
        click(almostThere, BUTTON_POSITIVE);
        // This click closes the placeholder interstitial, whose dismissal calls onAdClosed and
        // brings up the error dialog.
        click(ShadowAlertDialog.getLatestAlertDialog(), BUTTON_POSITIVE);

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(errorTitle, title(error));
        click(error, BUTTON_POSITIVE);

        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Valora esta aplicación", title(rating));
        ViewGroup content = (ViewGroup) shadowOf(rating).getView();
        // Child 0 is the description, child 1 the stars and child 2 the note, the order in which
        // the rating dialog adds them.
        RatingBar bar = (RatingBar) content.getChildAt(1);
        // The dialog opens at five stars, so this checks the default rating the app passes in.
        assertEquals(5, (int) bar.getRating());
        bar.setRating(stars);
        assertEquals(note, ((TextView) content.getChildAt(2)).getText().toString());
        click(rating, BUTTON_POSITIVE);
    }

    /**
     * String.valueOf turns a missing title into "null" rather than throwing, so a comparison
     * simply fails.
     */
    private static String title(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    /**
     * The main looper is idled after each click, so dialogs or activities started by the handler
     * exist before the next lookup.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
