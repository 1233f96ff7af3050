/*
 * Holds the state of a suspended BaseActivity.requestPermissions call. On resume it stores the
 * value in result, sets the sign bit of flags, and calls requestPermissions again with four nulls
 * and this object, relying on the saved fields.
 */
package app.bridge2;

import java.util.ArrayList;

import kr.co.selrifen.BaseActivity;

public final class RequestPermissionsContinuation extends bd.c_2 {
    public int flags;
    public Object result;
    public BaseActivity savedActivity;
    public bg.f_2 savedValue;
    public ArrayList savedList;
    public final BaseActivity activity;

    public RequestPermissionsContinuation(BaseActivity baseActivity, bd.c_2 continuationImpl) {
        super(continuationImpl);
        this.activity = baseActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.activity.requestPermissions(null, null, null, null, this);
    }
}
