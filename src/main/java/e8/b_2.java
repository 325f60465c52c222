package e8;

public abstract class b_2 implements g_2 {

    /**
     * Never itself a b_2, so any nesting depth resolves to the root key.
     */
    public final g_2 f;

    public final m8.b_2 b;

    public b_2(g_2 baseKey, s0.a_2 safeCast) {
        this.b = safeCast;
        // Nested keys resolve to their own base key.
        this.f = baseKey instanceof b_2 ? ((b_2) baseKey).f : baseKey;
    }
}
