/*
 * Receives the grant map from a multiple-permission request and resumes the activity's pending
 * permissionContinuation with the names that were denied. The continuation is resumed at most
 * once, because it is skipped when inactive and cleared after use.
 */
package app.bridge2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kr.co.selrifen.BaseActivity;

public final class PermissionResultHandler implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {
    public final BaseActivity activity;

    public PermissionResultHandler(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> obj) {
        Map permissions = (Map) obj;
        int i = BaseActivity.FLAG_NONE;
        BaseActivity baseActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Collect the permissions that were not granted
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) permissions.entrySet()) {
            if (!((Boolean) entry.getValue()).booleanValue()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // The list keeps the map's iteration order: for {A=true, B=false, C=false} it is [B, C],
        // and an all-granted or empty map gives an empty list.
        List deniedPermissions = kotlin.collections.CollectionsKt.toList(linkedHashMap.keySet());
        kotlinx.coroutines.CancellableContinuation continuation = baseActivity.permissionContinuation;
        if (continuation != null) {
            if (!continuation.isActive()) {
                continuation = null;
            }
            // An inactive continuation stays in the field instead of being cleared, and when
            // nothing is pending the result is simply dropped.
            if (continuation != null) {
                continuation.resumeWith(deniedPermissions);
                baseActivity.permissionContinuation = null;
            }
        }
    }
}
