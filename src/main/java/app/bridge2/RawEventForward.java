package app.bridge2;

import app.jallarel.web.JallaRelHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridbase.HybridRawEvent;

/**
 * Run once per registered web view: hands the sender's custom event to every other web view
 * (by identity) that has a hybrid interface.
 */
public final class RawEventForward implements Function1<JallaRelHolder, Unit> {
    public final JallaRelHolder sender;
    public final HybridRawEvent event;

    public RawEventForward(JallaRelHolder sender, HybridRawEvent event) {
        this.sender = sender;
        this.event = event;
    }

    @Override
    public final Unit invoke(JallaRelHolder webViewInfo) {
        if (sender != webViewInfo) {
            HybridInterface iface = webViewInfo.getHybridInterface();
            if (iface != null) {
                iface.fireRawEvent(event);
            }
        }
        return Unit.INSTANCE;
    }
}
