/*
 * Each invokeSuspend call stores the incoming result and calls ContentRepository.loadWithSource
 * with itself as the final argument. It also holds an executor, a ValueRef and a state word.
 */
package app.content;

import collections.ValueRef;

import java.util.concurrent.ExecutorService;

import suspension.ContinuationImpl;

@SuppressWarnings("SpellCheckingInspection")
public final class ContinuationC extends ContinuationImpl {

    public final ContentRepository owner;

    public ExecutorService executor;
    public ValueRef channel;

    public Object result;
    public int state;


    public ContinuationC(
            ContentRepository repository,
            ContinuationImpl continuation
    ) {

        super(continuation);

        owner = repository;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {

        this.result = result;
        // The OR sets only bit 31, e.g. state 3 becomes Integer.MIN_VALUE | 3, which is
        // -2147483645. Both other arguments to loadWithSource are null.
        state |= Integer.MIN_VALUE;

        return owner.loadWithSource(
                null,
                null,
                this
        );
    }
}
