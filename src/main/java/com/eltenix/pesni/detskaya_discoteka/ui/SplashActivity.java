/*
 * Opens StartActivity and finishes itself at once, so the splash screen does not stay on the back
 * stack.
 */
package com.eltenix.pesni.detskaya_discoteka.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class SplashActivity extends ComponentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startActivity(new Intent(this, StartActivity.class));
    finish();
  }
}
