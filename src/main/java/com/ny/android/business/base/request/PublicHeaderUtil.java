/*
 * Builds the common header set for requests. It adds the app version name, the stored club id and
 * the staff token under "Authorization", each only when NullUtil reports it non-null. It also adds
 * a fixed client type of 12, which is always sent. RequestCallback2.getHeaders returns this set
 * for its context.
 */
package com.ny.android.business.base.request;

import android.content.Context;

import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.VersionUtil;
import com.zalneto.android.core.util.http.Params;

public class PublicHeaderUtil {
    public static Params getPublicHeaders(Context context) {
        Params params = new Params();
        String version = VersionUtil.getVersionName(context);
        if (NullUtil.isNotNull(version)) {
            params.put("version", version);
        }
        String clubId = UserUtil.getClubId();
        if (NullUtil.isNotNull(clubId)) {
            params.put("clubId", clubId);
        }
        String token = UserUtil.getStaffToken();
        if (NullUtil.isNotNull(token)) {
            params.put("Authorization", token);
        }
        params.put("clientType", 12);
        return params;
    }
}
