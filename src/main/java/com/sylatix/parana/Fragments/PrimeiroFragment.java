/*
 * Shows a lottery results site inside a WebView, with a banner ad below it and a back-to-start
 * button. Each time the view is created, a counter in the activity's private preferences goes up,
 * and on the fifteenth creation a star-rating dialog is shown. A WebViewClient shows or hides the
 * progress bar around page loads, shows an alert on load errors, and keeps link navigation inside
 * this WebView. The WebView history is saved in onSaveInstanceState and read back in onCreateView
 * when the fragment is recreated.
 */
package com.sylatix.parana.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.sylatix.parana.R;

/**
 * Fragmento responsável por exibir todos os resultados do site
 */
public class PrimeiroFragment extends Fragment {

    private WebView wv;
    private ProgressBar p;
    /**
     * Last URL loaded through shouldOverrideUrlLoading, used to turn a repeated request for that
     * same URL into a back step.
     */
    private String mCurrentUrl;
    private String url;


    SharedPreferences sPreferences = null;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Number of times onCreateView has run, persisted under the "counter" key.
     */
    private int totalCount;
    /**
     * Star count picked in the rating dialog, truncated to an int. It stays 0 until the user moves
     * the bar.
     */
    private int rating;

    //para admob
    private AdView mAdView;
    private static final String ANUCIO_RODAPE = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private AdRequest adRequest;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_primeiro, container, false);


        Button voltar = v.findViewById(R.id.voltar);
        mAdView = v.findViewById(R.id.adView);

        // The counter goes up on every onCreateView, including recreation after rotation. For
        // example, a stored 14 becomes 15 and the dialog appears; the test is equality, so later
        // counts of 16 and more never show it again.
        prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
        editor = prefs.edit();
        totalCount = prefs.getInt("counter", 0);
        totalCount = totalCount + 1;
        editor.putInt("counter", totalCount);
        editor.commit();

        if (totalCount == 15) {
            customMessageBox("Dê 5 estrelas e comente onde devemos melhorar");
        }


        // bundle é capaz de salvar os dados da conexão e nao voltar pra tela inicial
        p = new ProgressBar(getContext());
        wv = v.findViewById(R.id.webviewId);
        url = "https://www.resultadobr.com/lot-parana/";

        // On recreation, the history saved under "webViewBundle" is restored instead of reloading,
        // so the user stays on the page they were reading rather than returning to the start page.
        if (savedInstanceState != null) {
            wv = v.findViewById(R.id.webviewId);
            wv.restoreState(savedInstanceState.getBundle("webViewBundle"));
        } else {
            wv = v.findViewById(R.id.webviewId);
            wv.loadUrl(url);
        }


        //ANUNCIOS AD MOB
        MobileAds.initialize(getContext(), ANUCIO_RODAPE);
        AdSize adSize = new AdSize(200, 80);
        AdView adView = new AdView(getContext());
        adView.setAdSize(adSize);
        adView.setAdUnitId(ANUCIO_RODAPE);
        // The request is loaded into the AdView from the layout, which takes its size and unit
        // from the layout.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // FIM DOS ANUNCIOS


        wv.getSettings().setJavaScriptEnabled(false);
        wv.getSettings().setUseWideViewPort(true);
        // A scale of 0 leaves scaling to the WebView default, which together with the wide
        // viewport fits the page to its declared width.
        wv.setInitialScale(0);
        wv.getSettings().setSupportZoom(true);


//  erro de conexão dialogo de internet
        wv.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                // Only informs the user. The Ok button just closes the dialog and nothing retries
                // the load.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                //define o titulo
                builder.setTitle("Atenção");
                builder.setIcon(R.mipmap.ic_launcher_cnx_internet);

                //define a mensagem
                builder.setMessage("Verifique a conexão com a internet e tente novamente ")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // nothing to do here
                            }
                        });

                AlertDialog alert = builder.create();
                //exibe
                alert.show();

            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is looked up from the inflated layout on every callback,
                // replacing the unattached ProgressBar created earlier.
                p = v.findViewById(R.id.progressId);
                p.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                p = v.findViewById(R.id.progressId);
                wv.setVisibility(View.VISIBLE);
                p.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For example, after link A loads, mCurrentUrl is A; if A is requested again, the
                // WebView goes back instead of loading it. Returning true in both paths means
                // every navigation is handled here and none opens an external browser.
                if (mCurrentUrl != null) {
                    if (url != null) {

                        if (url.equals(mCurrentUrl)) {
                            wv.goBack();
                            return true;
                        }
                    }
                }

                view.loadUrl(url);
                mCurrentUrl = url;
                return true;
            }
        });


        //quando clica no botão o site recarrega para a pagina inicial
        // Returns to the results home page, whatever page is showing.
        voltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Loads the start page as a new history entry; earlier pages stay in the back
                    // stack.
                    wv.loadUrl("https://www.resultadobr.com/lot-parana/");
            }
        });




        return v;

    }

    //DIALOG PARA AVALIACOES NA GOOGEL PLAY STORE
    protected void customMessageBox(String mensagem) {

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.custom_messboad);
        dialog.setTitle("Avaliar este app");

        RatingBar rating_bar = dialog.findViewById(R.id.ratingBar);
        TextView avaliacao_usuario = dialog.findViewById(R.id.WYtextView2);
        avaliacao_usuario.setText(mensagem);
        dialog.show();
        Button dialogButton = dialog.findViewById(R.id.WYbotao);

        rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float stars, boolean fromUser) {


                // The cast truncates, so 4.5 stars become 4.
                rating = (int) stars;

            }
        });


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Four or more stars open the store listing, first through the market scheme for
                // the store app, falling back to the web listing when no app can handle that
                // scheme. Lower ratings just close the dialog.
                if (rating >= 4) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sylatix.parana")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.sylatix.parana")));
                    }
                }
                dialog.dismiss();
            }


        });


    }

    //END DALOG AVALIAÇÃO

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The history goes into a nested bundle under the same key that onCreateView reads on
        // recreation.
        Bundle wvState = new Bundle();
        wv.saveState(wvState);
        outState.putBundle("webViewBundle", wvState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        wv.restoreState(savedInstanceState);
    }

}
