/*
 * Supplies AppComponent's Lazy fields: invoke() fetches from the global Koin container the object
 * that index selects, 0 a LoginViewModel, 1 an AppDatabase, anything else a DownloadFileManager.
 */
package app.database;

import app.download2.DownloadFileManager;

import app.login.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;
import org.koin.java.KoinJavaComponent;

import kr.co.selrifen.persistence.AppDatabase;

public final class ComponentLookup implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed per instance; AppComponent builds one lookup each for 0, 1 and 2.
     */
    public final int index;
    public final AppComponent component;

    public ComponentLookup(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                AppComponent owner = this.component;
                // Throws, naming this$0, if the lookup was built with a null component.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // KoinJavaComponent.get asks Koin on every invoke; caching comes from the Lazy
                // that wraps this lookup.
                return (LoginViewModel) KoinJavaComponent.get(LoginViewModel.class);
            }

            case 1: {
                AppComponent owner = this.component;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                return (AppDatabase) KoinJavaComponent.get(AppDatabase.class);
            }

            default: {
                AppComponent owner = this.component;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                return (DownloadFileManager) KoinJavaComponent.get(DownloadFileManager.class);
            }
        }
    }
}
