/*
 * Each invokeSuspend call stores the incoming result and calls ContentRepository.loadItems with
 * itself as the last argument. It also holds a response, an executor and a state word.
 */
package app.content;

import api.response.EmptyResponse2;

import java.util.concurrent.ExecutorService;

import suspension.ContinuationImpl;

@SuppressWarnings("SpellCheckingInspection")
public final class ContinuationA extends ContinuationImpl {

    public final ContentRepository owner;

    public EmptyResponse2 source;
    public ExecutorService executor;

    public Object result;
    public int state;


    public ContinuationA(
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
        // Only the sign bit is set and the low bits survive, e.g. state 2 becomes
        // Integer.MIN_VALUE | 2, which is -2147483646. The two leading arguments are passed as
        // null.
        state |= Integer.MIN_VALUE;

        return owner.loadItems(
                null,
                null,
                this
        );
    }
}
