package app.friend;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.k1_2;

import com.google.android.gms.internal.play_billing.r2_2;

import kotlin.Lazy;

/**
 * Every kind returns the same factory. kind only tells instances apart and does not change
 * behaviour.
 */
public final class ViewModelFactoryLambda extends n8.l_2 implements m8.a_2 {
    public final int kind;
    public final Fragment fragment;
    public final Lazy owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return createFactory();
            case 1:
                return createFactory();
            case 2:
                return createFactory();
            case 3:
                return createFactory();
            default:
                return createFactory();
        }
    }

    // Prefers the owner's default factory and falls back to the fragment's own.
    public final androidx.lifecycle.g1_2 createFactory() {
        androidx.lifecycle.j_2 factoryOwner = null;
        k1_2 storeOwner = e.e_2.b(this.owner);
        if (storeOwner instanceof androidx.lifecycle.j_2) {
            factoryOwner = (androidx.lifecycle.j_2) storeOwner;
        }
        androidx.lifecycle.g1_2 defaultViewModelProviderFactory;
        // The fragment's own factory is used when the resolved owner is not a j_2 or returns no
        // default factory.
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        r2_2.o(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryLambda(Fragment fragment, Lazy lazy, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
        this.owner = lazy;
    }
}
