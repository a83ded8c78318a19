package com.eltenix.pesni.detskaya_discoteka.application;

import a1.p_2;

import android.content.Context;

import t0.a_2;
import t0.b_2;

import z0.n_2;
import z0.o_2;

public class StarterApplication extends b_2 {

  public static final String TAG = StarterApplication.class.getSimpleName();

  private o_2 requestQueue;

  private static StarterApplication instance;

  /**
   * Returns null until onCreate has run.
   */
  public static synchronized StarterApplication getInstance() {
    return instance;
  }

  public <T> void addToRequestQueue(n_2<T> req) {
    req.M(TAG);
    getRequestQueue().a(req);
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    a_2.l(this);
  }

  /**
   * Built on the first call and reused after that.
   */
  public o_2 getRequestQueue() {
    if (requestQueue == null) {
      requestQueue = p_2.a(getApplicationContext());
    }
    return requestQueue;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // From here on, getInstance returns this object.
    instance = this;
  }
}
