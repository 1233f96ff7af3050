package app.bridge2;

import app.jallarel.web.JallaRelHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Run once per registered web view: the holder whose name equals the parent's goes into the
 * shared ref (the last match wins; with none it keeps its value).
 */
public final class WebViewNameMatch implements Function1<JallaRelHolder, Unit> {
    public final String parentName;
    public final Ref.ObjectRef<JallaRelHolder> result;

    public WebViewNameMatch(String parentName, Ref.ObjectRef<JallaRelHolder> result) {
        this.parentName = parentName;
        this.result = result;
    }

    @Override
    public final Unit invoke(JallaRelHolder other) {
        if (parentName.equals(other.name)) {
            result.element = other;
        }
        return Unit.INSTANCE;
    }
}
