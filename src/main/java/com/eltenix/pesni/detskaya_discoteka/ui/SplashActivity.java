package com.eltenix.pesni.detskaya_discoteka.ui;

import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends e.b_2 {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hands off at once and finishes, so Back never returns to the splash.
    startActivity(new Intent(this, StartActivity.class));
    finish();
  }
}
