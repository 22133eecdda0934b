/*
 * Stand-in for the obfuscated rx Observable the API returns: b(Scheduler) = subscribeOn,
 * a(Scheduler) = observeOn, a(onNext, onError) = subscribe; hands on to rx.Observable.
 */
package d;

import d.c.b_2;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class a_2<T> {
    private final Observable<T> observable;

    public a_2(Observable<T> observable) {
        this.observable = observable;
    }

    public a_2<T> b(Scheduler scheduler) {
        return new a_2<>(observable.subscribeOn(scheduler));
    }

    public a_2<T> a(Scheduler scheduler) {
        return new a_2<>(observable.observeOn(scheduler));
    }

    public Subscription a(b_2<? super T> onNext, b_2<Throwable> onError) {
        return observable.subscribe(onNext::call, onError::call);
    }
}
