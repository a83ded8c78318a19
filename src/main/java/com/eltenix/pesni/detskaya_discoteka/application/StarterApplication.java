/*
 * Application subclass that enables multidex at startup and keeps a static reference to itself
 * once created. It also owns one lazily built Volley request queue, which other code reaches
 * through getInstance.
 */
package com.eltenix.pesni.detskaya_discoteka.application;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class StarterApplication extends MultiDexApplication {

  public static final String TAG = StarterApplication.class.getSimpleName();

  private RequestQueue requestQueue;

  /**
   * Assigned in onCreate, so getInstance returns null until the application has been created.
   */
  private static StarterApplication instance;

  public static synchronized StarterApplication getInstance() {
    return instance;
  }

  /**
   * Tags every request with TAG, so all requests added here can be cancelled together through the
   * queue's cancelAll with that tag.
   */
  public <T> void addToRequestQueue(Request<T> req) {
    req.setTag(TAG);
    getRequestQueue().add(req);
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installed right after the base context is attached, before onCreate runs.
    MultiDex.install(this);
  }

  public RequestQueue getRequestQueue() {
    // Built on the first call with the application context, so the queue is not tied to any
    // activity's lifetime; later calls reuse the same queue.
    if (requestQueue == null) {
      requestQueue = Volley.newRequestQueue(getApplicationContext());
    }
    return requestQueue;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    instance = this;
  }
}
