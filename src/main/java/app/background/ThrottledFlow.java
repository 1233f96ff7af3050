/*
 * Wraps an upstream Flow so that collection goes through a ThrottledCollector. That collector is
 * built from the downstream collector, the source and the config each time collect is called. The
 * wrapper adds no other state.
 */
package app.background;

import app.player.actions.TaggedAlertCallback;
import basics.Unit;
import coroutinecore.Continuation;
import coroutinestate.CoroutineSingletons;
import flows.Flow;
import flows.FlowCollector;
import roomdb.Source;

public final class ThrottledFlow implements Flow {
    public final Flow upstream;
    public final Source source;
    public final TaggedAlertCallback config;

    public ThrottledFlow(Flow upstream, Source source, TaggedAlertCallback config) {
        this.upstream = upstream;
        this.source = source;
        this.config = config;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        Object result = upstream.collect(
            new ThrottledCollector(downstream, source, config),
            continuation);
        // COROUTINE_SUSPENDED is passed up so the caller suspends too. Any other upstream result
        // is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
