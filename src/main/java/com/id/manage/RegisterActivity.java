package com.id.manage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.Arrays;
import java.util.Random;

public class RegisterActivity extends AppCompatActivity implements RatingDialogListener {

    private Button flujoBtn;
    private InterstitialAd interstitialAd;

    private AlertDialog dialog;
    private ProgressDialog progressDialog;
    private Thread thread;

    AdView mAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrarse);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        flujoBtn = findViewById(R.id.flujo);
        flujoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                AlertDialog.Builder alertDialog = new AlertDialog.Builder(RegisterActivity.this);

                //Setting Dialog Title
                alertDialog.setTitle("REGISTRO");

                //Setting Dialog Message
                alertDialog.setMessage("Are you sure you want to start??");

                alertDialog.setCancelable(false);

                alertDialog.setPositiveButton("TO ACCEPT", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        flujoDeMonetizacion();

                    }
                });

                alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        return;
                    }
                });

                //Showing Alert Dialog
                alertDialog.show();
            }

            });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    }

    private void flujoDeMonetizacion() {


        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                builder.setTitle("ERROR DE CONEXION");
                builder.setMessage("Disculpa las molestias, El servidor está teniendo problemas por favor vuelva a intentarlo más tarde o utilice nuestra versión web.");
                builder.setPositiveButton("TO ACCEPT", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        new AppRatingDialog.Builder()
                                .setPositiveButtonText("Enviar valoración")
                                .setNegativeButtonText("CANCEL")
                                .setNoteDescriptions(Arrays.asList("Muy mala", "No me gusta", "Bien", "Muy bien", "Excelente"))
                                .setDefaultRating(5)
                                .setTitle("Valora esta aplicación")
                                .setDescription("Por favor ayudanos a seguir mejorando esta aplicación")
                                .setHint("Por favor dejanos un comentario")
                                .create(RegisterActivity.this)
                                .show();


                    }
                });
                builder.show();

            }
        });




        //PROGRESS BAR
        progressDialog = new ProgressDialog(RegisterActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("CREANDO CUENTA");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Connecting to the data base...");
        progressDialog.show();

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int i =0;
                while (i <100)
                {
                    try {
                        Thread.sleep(getRandomMilliseconds(10, 100));

                        RegisterActivity.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                progressDialog.incrementProgressBy(1);
                                if(progressDialog.getProgress() > 21 &&  progressDialog.getProgress() <41 ){

                                    progressDialog.setMessage("Transfiriendo datos ...");
                                }
                                else if(progressDialog.getProgress() > 41 &&  progressDialog.getProgress() <61 ) {

                                    progressDialog.setMessage("Creando perfil de User ...");

                                }
                                else if(progressDialog.getProgress() > 61 &&  progressDialog.getProgress() <81 ) {

                                    progressDialog.setMessage("Guardando registro ...");
                                }
                                else if(progressDialog.getProgress() >81 &&  progressDialog.getProgress() <100 ) {

                                    progressDialog.setMessage("Loading Interface .... de la APP ...");

                                }
                            }


                        });



                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }

                    i++;
                }
                progressDialog.dismiss();


                RegisterActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                        builder.setTitle("we are almost there");
                        builder.setMessage(   "We have worked hard to be able to offer you this app completely free of charge,please.try again");
                        builder.setCancelable(false);
                        builder.setPositiveButton("TO ACCEPT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(interstitialAd.isLoaded()) {
                                    interstitialAd.show();

                                }

                            }
                        });
                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Do Nothing. Cancel the dialog.
                                return;
                            }
                        });

                        dialog = builder.create();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(true);
                            }
                        }, 25000);
                        dialog.show();

                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);


                    }

                });


            }
        });
        thread.start();
    }


    @Override
    protected void onDestroy() {
        if (thread != null) {
            thread.interrupt();
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private int getRandomMilliseconds(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;


    }

    @Override
    public void onPositiveButtonClicked(int rate, String comment) {

        if(rate <= 3) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle("GRACIAS");
            builder1.setMessage("Gracias por tu valoración.");
            builder1.setPositiveButton("TO ACCEPT", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {







                }
            });

            builder1.show();
        }else{

            String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
            String url2 = "market://details?id=" + getPackageName();
            AdvertisingUtils.openMarketURL(this,url2,url);

        }

    }

    @Override
    public void onNegativeButtonClicked() {
        Log.d("RATINGS", "NO ME HA VALORADO");
    }

    @Override
    public void onNeutralButtonClicked() {
        Log.d("RATINGS", "PREFIERE MAS TARDE");
    }
}
