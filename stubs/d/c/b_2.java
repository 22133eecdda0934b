/* Stand-in for obfuscated rx Action1: call(T). */
package d.c;

public interface b_2<T> {
    void call(T t);
}
