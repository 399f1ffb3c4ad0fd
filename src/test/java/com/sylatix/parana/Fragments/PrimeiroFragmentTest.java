/*
 * Exercises the results page by calling its WebViewClient callbacks directly instead of loading
 * real pages. abrir builds a fresh activity and refreshes the shared fields, so every test calls
 * it first. The tests cover the start URL, disabled JavaScript, the progress spinner, link
 * handling, the back button, the connection-error dialog and the launch-counted rating dialog.
 * They also cover its store links and saving and restoring WebView state across recreation.
 */
package com.sylatix.parana.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylatix.parana.MainActivity;
import com.sylatix.parana.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrimeiroFragmentTest {

    private static final String INICIO = "https://www.resultadobr.com/lot-parana/";
    private static final String LINK_A = INICIO + "a";
    private static final String LINK_B = INICIO + "b";

    /**
     * These fields are overwritten by each abrir call, so they always point at the most recently
     * built activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView wv;
    private WebViewClient client;

    /**
     * Each call runs a whole create-start-resume cycle, so calling it repeatedly counts as
     * repeated launches.
     */
    private void abrir() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        wv = activity.findViewById(R.id.webviewId);
        client = shadowOf(wv).getWebViewClient();
    }

    @Test
    public void abreOsResultadosSemJavaScriptEOSpinnerAcompanhaACarga() {
        abrir();
        assertEquals(INICIO, shadowOf(wv).getLastLoadedUrl());
        assertFalse(wv.getSettings().getJavaScriptEnabled());

        View p = activity.findViewById(R.id.progressId);
        // The spinner must show between onPageStarted and onPageFinished and turn INVISIBLE, not
        // GONE, when loading ends.
        client.onPageStarted(wv, LINK_A, null);
        assertEquals(View.VISIBLE, p.getVisibility());
        client.onPageFinished(wv, LINK_A);
        assertEquals(View.INVISIBLE, p.getVisibility());
    }

    @Test
    public void linkAbreNoWebViewERepetidoVoltaUmaPagina() {
        abrir();
        // Each link returns true, meaning the page handles it itself. The test pushes history
        // entries by hand so the back-forward list ends as B then A.
        for (String link : new String[] {LINK_B, LINK_A}) {
            assertTrue(client.shouldOverrideUrlLoading(wv, link));
            shadowOf(wv).pushEntryToHistory(link);
        }
        assertEquals(LINK_A, shadowOf(wv).getLastLoadedUrl());

        // Asking for the current page again steps back one entry, so the WebView ends on LINK_B
        // instead of reloading LINK_A.
        assertTrue(client.shouldOverrideUrlLoading(wv, LINK_A));
        assertEquals(LINK_B, wv.getUrl());
    }

    @Test
    public void voltarLevaAoInicio() {
        abrir();
        client.shouldOverrideUrlLoading(wv, LINK_A);
        // After following a link, the voltar button must reload the start address.
        activity.findViewById(R.id.voltar).performClick();
        assertEquals(INICIO, shadowOf(wv).getLastLoadedUrl());
    }

    @Test
    public void erroDeConexaoMostraAvisoQueOkFecha() {
        abrir();
        // A host-lookup failure stands for no network. The dialog text is compared exactly,
        // including the trailing space of the message.
        client.onReceivedError(wv, WebViewClient.ERROR_HOST_LOOKUP, "sem rede", INICIO);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Atenção", shadowOf(alert).getTitle().toString());
        assertEquals("Verifique a conexão com a internet e tente novamente ", shadowOf(alert).getMessage().toString());
        assertEquals("Ok", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissal is posted, so the looper must run before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    @Test
    public void avaliacaoAbreSoNaDecimaQuintaVez() {
        // With 13 stored under counter, the first launch shows no dialog and the second shows the
        // rating dialog, which fits the fifteenth launch if each launch adds one. A third launch
        // opens no new dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit().putInt("counter", 13).commit();
        abrir();
        assertNull(ShadowDialog.getLatestDialog());
        abrir();
        Dialog avaliacao = ShadowDialog.getLatestDialog();
        assertTrue(avaliacao.isShowing());
        assertEquals("Dê 5 estrelas e comente onde devemos melhorar",
                ((TextView) avaliacao.findViewById(R.id.WYtextView2)).getText().toString());
        abrir();
        assertSame(avaliacao, ShadowDialog.getLatestDialog());
    }

    /**
     * Opens the rating dialog directly on the first fragment, sets the stars, and presses WYbotao.
     * It returns the next started intent, or null when none was started. The dialog must close
     * whatever the rating.
     */
    private Intent avaliar(float estrelas) {
        ((PrimeiroFragment) activity.getSupportFragmentManager().getFragments().get(0)).customMessageBox("Avalie");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(estrelas);
        dialog.findViewById(R.id.WYbotao).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void avaliacaoLevaALojaSoComQuatroOuCincoEstrelas() {
        abrir();
        // Three stars starts nothing. Five stars opens the market: store URI.
        assertNull(avaliar(3));
        assertEquals(Uri.parse("market://details?id=com.sylatix.parana"), avaliar(5).getData());

        // Sem app para market:, só o navegador abre o endereço http da loja.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.sylatix.parana"));
        // With checkActivities on, Robolectric makes startActivity fail for intents no registered
        // activity resolves. Only the fake browser answers the http store link, so a four-star
        // rating must fall back to that address.
        ResolveInfo navegador = new ResolveInfo();
        navegador.activityInfo = new ActivityInfo();
        navegador.activityInfo.packageName = "navegador";
        navegador.activityInfo.name = "Navegador";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, navegador);
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web.getData(), avaliar(4).getData());
    }

    @Test
    public void recriarGuardaEDevolveOEstadoDoWebView() {
        abrir();
        client.shouldOverrideUrlLoading(wv, LINK_A);
        shadowOf(wv).pushEntryToHistory(LINK_A);
        Bundle estado = new Bundle();
        // Saving must put the WebView's state in a nested bundle under webViewBundle.
        activity.getSupportFragmentManager().getFragments().get(0).onSaveInstanceState(estado);
        assertNotNull(estado.getBundle("webViewBundle"));

        // Recreation builds new views, so the WebView is fetched again. It must come back on
        // LINK_A from the saved state, and voltar must still lead home.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        wv = controller.get().findViewById(R.id.webviewId);
        assertEquals(LINK_A, shadowOf(wv).getLastLoadedUrl());
        controller.get().findViewById(R.id.voltar).performClick();
        assertEquals(INICIO, shadowOf(wv).getLastLoadedUrl());
    }
}
