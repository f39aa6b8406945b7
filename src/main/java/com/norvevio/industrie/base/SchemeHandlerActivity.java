package com.norvevio.industrie.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.norvevio.industrie.view.map.MapViewActivity;

public class SchemeHandlerActivity extends AppCompatActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final String[] uri = getIntent().getData().toString().replace("industrie://", "").split("/");
    if (uri.length >= 2) {
      final String id = uri[1];
      Log.d("SchemeHandler", id);
      final Intent currentIntent = new Intent(this, MapViewActivity.class);
      currentIntent.putExtra(MapViewActivity.EXTRA_POSITION_POINT_ID, id);

      // Builds the parent stack so Back from the map leads to its parent instead of leaving the
      // app.
      TaskStackBuilder
        .create(this)
        .addNextIntentWithParentStack(currentIntent)
        .startActivities();
    }
    finish();
  }
}
