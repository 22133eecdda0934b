/* Stand-in for obfuscated rx Schedulers: c() = the io scheduler of RxJava 1. */
package d.g;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class d_2 {
    public static Scheduler c() {
        return Schedulers.io();
    }
}
