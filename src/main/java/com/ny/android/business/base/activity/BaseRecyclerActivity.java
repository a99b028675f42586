/*
 * Completes the recycler base by binding views with ButterKnife, supplying public request headers
 * and starting the GeTui push SDK on creation.
 */
package com.ny.android.business.base.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.ny.android.business.base.request.PublicHeaderUtil;
import com.ny.android.business.publics.getui.SGeTuiIntentService;
import com.ny.android.business.publics.getui.SGeTuiService;
import com.zalneto.android.core.util.http.Params;

public abstract class BaseRecyclerActivity<T> extends BaseCallBackRecyclerActivity<T> {

	@Override
	public void bind() {
		ButterKnife.bind(this);
	}

	@Override
	public Params getPublicHeaders() {
		return PublicHeaderUtil.getPublicHeaders(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is passed so the push SDK is not tied to this activity instance.
		PushManager.getInstance().initialize(context.getApplicationContext(), SGeTuiService.class);
		PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), SGeTuiIntentService.class);
	}
}
