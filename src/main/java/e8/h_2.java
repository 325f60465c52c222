/*
 * Four context operations over g_2 keys and h_2 contexts.
 */
package e8;

public interface h_2 {
    Object P(Object initial, m8.c_2 operation);

    f_2 l(g_2 key);

    h_2 p(g_2 key);

    h_2 i(h_2 context);
}
