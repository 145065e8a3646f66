package com.qq.e.ads;

import android.os.Bundle;

public class RewardvideoPortraitADActivity extends ADActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Finishes right after creation, so anything that launches this screen returns straight to the
    // previous one.
    super.onCreate(savedInstanceState);
    finish();
  }

}
