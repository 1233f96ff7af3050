/*
 * Holds IndexRepository.refreshAll's repository, iterator and label while it is suspended;
 * invokeSuspend saves the resumed value in result and calls refreshAll again with this object.
 */
package app.database;

import java.util.Iterator;

public final class FirstStepContinuation extends bd.c_2 {
    public final IndexRepository indexRepository;
    public IndexRepository repository;
    public Iterator iterator;
    public int label;
    public Object result;

    public FirstStepContinuation(IndexRepository indexRepository, bd.c_2 continuation) {
        super(continuation);
        this.indexRepository = indexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which refreshAll can test to tell this resume apart from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return this.indexRepository.refreshAll(this);
    }
}
