/*
 * Adds shortcuts that start another activity by its class, with an option to replace the intent's
 * flags with the ones given.
 */
package com.norvevio.android.wazapplib.base;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{

	protected <T> void startActivity(Class<T> claz)
	{
		startActivity(new Intent(this, claz));
	}

	protected <T> void startActivity(Class<T> claz, int flag)
	{
		startActivity(new Intent(this, claz).setFlags(flag));
	}
}
