package app.database;

import app.download2.DownloadFileManager;

import app.login.LoginViewModel;

import collections.m_2;
import collections.y_2;

import kr.co.selrifen.persistence.AppDatabase;

/**
 * Index picks the type resolved from the p5.a_2.k() container: 0 LoginViewModel, 1 AppDatabase,
 * anything else DownloadFileManager. The type is looked up by its class key.
 */
public final class ComponentLookup implements jd.a_2 {
    public final int index;
    public final AppComponent component;

    public ComponentLookup(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override
    public final Object c() {
        switch (this.index) {
            case 0: {
                AppComponent owner = this.component;
                m_2.e(owner, "this$0");
                return (LoginViewModel) p5.a_2.k().c.d.a(y_2.a.b(LoginViewModel.class));
            }

            case 1: {
                AppComponent owner = this.component;
                m_2.e(owner, "this$0");
                return (AppDatabase) p5.a_2.k().c.d.a(y_2.a.b(AppDatabase.class));
            }

            default: {
                AppComponent owner = this.component;
                m_2.e(owner, "this$0");
                return (DownloadFileManager) p5.a_2.k().c.d.a(y_2.a.b(DownloadFileManager.class));
            }
        }
    }
}
