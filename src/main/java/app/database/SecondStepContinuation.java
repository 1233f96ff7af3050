/*
 * Same shape as FirstStepContinuation, but resumes IndexRepository.refreshAllChecked, keeping the
 * repository, iterator and label that method needs between suspensions.
 */
package app.database;

import java.util.Iterator;

public final class SecondStepContinuation extends bd.c_2 {
    public final IndexRepository indexRepository;
    public IndexRepository repository;
    public Iterator iterator;
    public int label;
    public Object result;

    public SecondStepContinuation(IndexRepository indexRepository, bd.c_2 continuation) {
        super(continuation);
        this.indexRepository = indexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit lets refreshAllChecked see it is being resumed; result holds the
        // value it resumes with.
        this.label |= Integer.MIN_VALUE;
        return this.indexRepository.refreshAllChecked(this);
    }
}
