/*
 * Gathers many unrelated one-argument operations behind a single invoke, chosen by the id fixed at
 * construction. Most branches convert values: holder names to a result, enum-like types to their
 * value field and back, map entries to text, and statement objects to a result. Branch 4 instead
 * fills a Koin module with singleton definitions, branch 1 runs a session callback and branch 3
 * logs an integer. Branches 24 and 25 end at the shared return, branch 26 always throws, and any
 * other id outside 0 to 28 takes the default branch, which returns the argument's class name.
 */
package app.bridge2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import app.database.AppComponent;
import app.database.IndexRepository;
import app.download2.DownloadFileManager;
import okhttp3.OkHttpClient;
import app.jallarel.web.JallaRelHolder;
import app.jallarel.web.JsDialogChromeClient;
import app.jallarel.web.SessionViewModel;
import app.login.LoginViewModel;
import app.network.NetworkSession;
import appui.AppSettings;
import appui.NetworkHelper;
import appui.UserSession;
import app.gesture.DefinitionFactory;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.persistence.AppDatabase;
import kr.co.selrifen.ui.download.util.DownloadSupporter;
import logging.ValueLogger;
import types.ContentType;
import types.CourseType;
import constant.DownloadState;
import types.FileType;
import types.LectureType;
import types.PlayerType;
import types.QualityType;
import types.StorageType;
import types.TypeLookup;

public final class LambdaSwitch implements jd.b_2 {
    /**
     * Fixed for the life of the instance. Values 0 to 28 select a named branch, and anything else,
     * negative values included, selects the default branch.
     */
    public final int id;

    public LambdaSwitch(int i) {
        this.id = i;
    }

    /**
     * The argument's expected type depends on the id, and a mismatched argument throws
     * ClassCastException at the branch's first cast. The result varies too: unit for branches 1, 3
     * and 4, a value field for even branches 6 to 20, a constant for the string lookups, the
     * argument itself for 24 and a Boolean for 25.
     */
    @Override
    public final Object invoke(Object obj) {
        // Returned by the branches that produce no value of their own: 1, 3 and 4.
        vc.s_2 unit = vc.s_2.a;
        // Result slot for the linear searches in branches 11, 17 and 21. It is a fresh null on
        // every call, so a search with no match leaves it null and the branch returns its NONE
        // constant.
        Object found = null;
        switch (this.id) {
            // Passes the holder's name, the literal HIDDEN and false to yf.s_2.a0 and returns that
            // result unchanged. Branch 2 is identical except that it uses the literal PRIMARY.
            case 0: {
                JallaRelHolder jallaRelHolder = (JallaRelHolder) obj;
                OkHttpClient webLogger = BaseWebActivity.httpClient;
                kd.m_2.e(jallaRelHolder, "webViewInfo");
                JsDialogChromeClient jsDialogChromeClient = JallaRelHolder.EMPTY_CHROME_CLIENT;
                String str = jallaRelHolder.name;
                kd.m_2.e(str, "name");
                return yf.s_2.a0(str, "HIDDEN", false);
            }
            case 1: {
                JallaRelHolder jallaRelHolder = (JallaRelHolder) obj;
                OkHttpClient webLogger = BaseWebActivity.httpClient;
                kd.m_2.e(jallaRelHolder, "info");
                // holderRef.get() can give null, and onSeekChanged can also be null. In either
                // case no callback runs and the branch still returns unit, so a missing session is
                // not treated as an error.
                SessionViewModel sessionViewModel = (SessionViewModel) jallaRelHolder.holderRef.get();
                Function0 actionTask = sessionViewModel != null ? sessionViewModel.onSeekChanged : null;
                if (actionTask != null) {
                    actionTask.invoke();
                }
                return unit;
            }
            case 2: {
                JallaRelHolder jallaRelHolder = (JallaRelHolder) obj;
                OkHttpClient webLogger = BaseWebActivity.httpClient;
                kd.m_2.e(jallaRelHolder, "webViewInfo");
                JsDialogChromeClient jsDialogChromeClient = JallaRelHolder.EMPTY_CHROME_CLIENT;
                String str = jallaRelHolder.name;
                kd.m_2.e(str, "name");
                return yf.s_2.a0(str, "PRIMARY", false);
            }
            case 3: {
                Integer num = (Integer) obj;
                // Unboxing here makes a null Integer throw NullPointerException before anything is
                // logged.
                num.intValue();
                ik.a_2.a.o("BaseWebActivity");
                ValueLogger.log(num);
                return unit;
            }
            case 4: {
                // Registers the app-wide singletons in the module.
                org.koin.core.module.Module module = (org.koin.core.module.Module) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
                // Each registration pairs one DefinitionFactory, built with its own number, with
                // one class: NetworkHelper 12, AppSettings 14, UserSession 15, and so on up to
                // ToastHelper at 22. The numbers do not follow registration order, since
                // AppComponent gets 10 and DownloadSupporter 11 although they come later. The
                // number stays tied to its class, not to its position.
                DefinitionFactory networkHelperDefinition = new DefinitionFactory(12);
                kotlin.reflect.KClass networkHelperClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NetworkHelper.class);
                org.koin.core.qualifier.Qualifier rootQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
                // Uses the root scope qualifier, no extra qualifier, Kind.Singleton and an empty
                // secondary-type list. The object can therefore be looked up only by its own
                // class, and SingleInstanceFactory keeps one instance of it per Koin context.
                org.koin.core.definition.BeanDefinition networkHelperBean = new org.koin.core.definition.BeanDefinition(rootQualifier, networkHelperClass, null, networkHelperDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                // indexPrimaryType files the factory under its class, no qualifier and the root
                // scope, which is the key used when that type is later requested.
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(networkHelperBean));
                DefinitionFactory appSettingsDefinition = new DefinitionFactory(14);
                kotlin.reflect.KClass appSettingsClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppSettings.class);
                org.koin.core.definition.BeanDefinition appSettingsBean = new org.koin.core.definition.BeanDefinition(rootQualifier, appSettingsClass, null, appSettingsDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(appSettingsBean));
                DefinitionFactory userSessionDefinition = new DefinitionFactory(15);
                kotlin.reflect.KClass userSessionClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserSession.class);
                org.koin.core.definition.BeanDefinition userSessionBean = new org.koin.core.definition.BeanDefinition(rootQualifier, userSessionClass, null, userSessionDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(userSessionBean));
                DefinitionFactory loginViewModelDefinition = new DefinitionFactory(16);
                kotlin.reflect.KClass loginViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginViewModel.class);
                org.koin.core.definition.BeanDefinition loginViewModelBean = new org.koin.core.definition.BeanDefinition(rootQualifier, loginViewModelClass, null, loginViewModelDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(loginViewModelBean));
                DefinitionFactory networkSessionDefinition = new DefinitionFactory(17);
                kotlin.reflect.KClass networkSessionClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NetworkSession.class);
                org.koin.core.definition.BeanDefinition networkSessionBean = new org.koin.core.definition.BeanDefinition(rootQualifier, networkSessionClass, null, networkSessionDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(networkSessionBean));
                DefinitionFactory hybridBridgeDefinition = new DefinitionFactory(18);
                kotlin.reflect.KClass hybridBridgeClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HybridBridge.class);
                org.koin.core.definition.BeanDefinition hybridBridgeBean = new org.koin.core.definition.BeanDefinition(rootQualifier, hybridBridgeClass, null, hybridBridgeDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(hybridBridgeBean));
                DefinitionFactory indexRepositoryDefinition = new DefinitionFactory(19);
                kotlin.reflect.KClass indexRepositoryClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IndexRepository.class);
                org.koin.core.definition.BeanDefinition indexRepositoryBean = new org.koin.core.definition.BeanDefinition(rootQualifier, indexRepositoryClass, null, indexRepositoryDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(indexRepositoryBean));
                DefinitionFactory appDatabaseDefinition = new DefinitionFactory(20);
                kotlin.reflect.KClass appDatabaseClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class);
                org.koin.core.definition.BeanDefinition appDatabaseBean = new org.koin.core.definition.BeanDefinition(rootQualifier, appDatabaseClass, null, appDatabaseDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(appDatabaseBean));
                DefinitionFactory appComponentDefinition = new DefinitionFactory(10);
                kotlin.reflect.KClass appComponentClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppComponent.class);
                org.koin.core.definition.BeanDefinition appComponentBean = new org.koin.core.definition.BeanDefinition(rootQualifier, appComponentClass, null, appComponentDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(appComponentBean));
                DefinitionFactory downloadSupporterDefinition = new DefinitionFactory(11);
                kotlin.reflect.KClass downloadSupporterClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadSupporter.class);
                org.koin.core.definition.BeanDefinition downloadSupporterBean = new org.koin.core.definition.BeanDefinition(rootQualifier, downloadSupporterClass, null, downloadSupporterDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(downloadSupporterBean));
                DefinitionFactory downloadFileManagerDefinition = new DefinitionFactory(13);
                kotlin.reflect.KClass downloadFileManagerClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadFileManager.class);
                org.koin.core.definition.BeanDefinition downloadFileManagerBean = new org.koin.core.definition.BeanDefinition(rootQualifier, downloadFileManagerClass, null, downloadFileManagerDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(downloadFileManagerBean));
                // The popup/tab state and the toast helper that every activity gets from Koin.
                DefinitionFactory popupViewModelDefinition = new DefinitionFactory(21);
                org.koin.core.definition.BeanDefinition popupViewModelBean = new org.koin.core.definition.BeanDefinition(rootQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PopupViewModel.class), null, popupViewModelDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(popupViewModelBean));
                DefinitionFactory toastHelperDefinition = new DefinitionFactory(22);
                org.koin.core.definition.BeanDefinition toastHelperBean = new org.koin.core.definition.BeanDefinition(rootQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(appui.ToastHelper.class), null, toastHelperDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(toastHelperBean));
                return unit;
            }
            case 5: {
                // Renders one map entry as text. The key is cast to String, so a non-String key
                // throws ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                kd.m_2.e(entry, "<destruct>");
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = b0.g_2.d(key, " : ");
                // Object[] values are replaced by Arrays.toString output, so an array holding a
                // and b shows as [a, b] rather than as an array identity. Primitive arrays such as
                // int[] are not Object[] and are appended as they are.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    kd.m_2.d(value, "toString(...)");
                }
                return builder.append(value).toString();
            }
            case 6: {
                // Branches 6 to 21 form pairs for eight types: the even id returns a constant's
                // value field, and the odd id turns a string back into a constant. Branch 7 is the
                // reverse of this one.
                ContentType contentType = (ContentType) obj;
                kd.m_2.e(contentType, "it");
                return contentType.value;
            }
            case 7: {
                String str = (String) obj;
                kd.m_2.e(str, "it");
                ContentType.Companion.getClass();
                // What an unknown string yields is decided inside TypeLookup, not here. Branches
                // 9, 13 and 19 hand their types to TypeLookup the same way.
                return TypeLookup.contentTypeOf(str);
            }
            case 8: {
                FileType fileType = (FileType) obj;
                kd.m_2.e(fileType, "it");
                return fileType.value;
            }
            case 9: {
                String str = (String) obj;
                kd.m_2.e(str, "it");
                FileType.Companion.getClass();
                return TypeLookup.fileTypeOf(str);
            }
            case 10: {
                DownloadState downloadState = (DownloadState) obj;
                kd.m_2.e(downloadState, "it");
                return downloadState.value;
            }
            case 11: {
                String str = (String) obj;
                kd.m_2.e(str, "it");
                DownloadState.Companion.getClass();
                // Walks every DownloadState entry and stops at the first whose value equals the
                // string. If none matches, found stays null and DownloadState.NONE is returned.
                // Branches 17 and 21 repeat this pattern for QualityType and StorageType.
                Iterator iterator = DownloadState.ENTRIES.iterator();
                while (true) {
                    kd.b_2 entries = (kd.b_2) iterator;
                    if (!entries.hasNext()) {
                        break;
                    }
                    Object candidate = entries.next();
                    if (((DownloadState) candidate).value.equals(str)) {
                        found = candidate;
                        break;
                    }
                }
                DownloadState downloadState = (DownloadState) found;
                return downloadState == null ? DownloadState.NONE : downloadState;
            }
            case 12: {
                LectureType lectureType = (LectureType) obj;
                kd.m_2.e(lectureType, "it");
                return lectureType.value;
            }
            case 13: {
                String str = (String) obj;
                kd.m_2.e(str, "it");
                LectureType.Companion.getClass();
                return TypeLookup.lectureTypeOf(str);
            }
            case 14: {
                PlayerType playerType = (PlayerType) obj;
                kd.m_2.e(playerType, "it");
                return playerType.value;
            }
            case 15: {
                String str = (String) obj;
                kd.m_2.e(str, "it");
                // Unlike branches 7, 9, 13 and 19, this lookup passes PlayerType.NONE to
                // TypeLookup as an explicit fallback argument.
                PlayerType fallback = PlayerType.NONE;
                PlayerType.Companion.getClass();
                return TypeLookup.playerTypeOf(str, fallback);
            }
            case 16: {
                QualityType qualityType = (QualityType) obj;
                kd.m_2.e(qualityType, "it");
                return qualityType.value;
            }
            case 17: {
                String str = (String) obj;
                kd.m_2.e(str, "it");
                QualityType.Companion.getClass();
                Iterator iterator = QualityType.ENTRIES.iterator();
                while (true) {
                    kd.b_2 entries = (kd.b_2) iterator;
                    if (!entries.hasNext()) {
                        break;
                    }
                    Object candidate = entries.next();
                    if (((QualityType) candidate).value.equals(str)) {
                        found = candidate;
                        break;
                    }
                }
                QualityType qualityType = (QualityType) found;
                return qualityType == null ? QualityType.NONE : qualityType;
            }
            case 18: {
                CourseType courseType = (CourseType) obj;
                kd.m_2.e(courseType, "it");
                return courseType.value;
            }
            case 19: {
                String str = (String) obj;
                kd.m_2.e(str, "it");
                CourseType.Companion.getClass();
                return TypeLookup.courseTypeOf(str);
            }
            case 20: {
                StorageType storageType = (StorageType) obj;
                kd.m_2.e(storageType, "it");
                return storageType.value;
            }
            case 21: {
                String str = (String) obj;
                kd.m_2.e(str, "it");
                StorageType.Companion.getClass();
                Iterator iterator = StorageType.ENTRIES.iterator();
                while (true) {
                    kd.b_2 entries = (kd.b_2) iterator;
                    if (!entries.hasNext()) {
                        break;
                    }
                    Object candidate = entries.next();
                    if (((StorageType) candidate).value.equals(str)) {
                        found = candidate;
                        break;
                    }
                }
                StorageType storageType = (StorageType) found;
                return storageType == null ? StorageType.NONE : storageType;
            }
            case 22: {
                pd.d_2 kClass = (pd.d_2) obj;
                kd.m_2.e(kClass, "it");
                return ek.a_2.a(kClass);
            }
            case 23: {
                xf.j_2 sequence = (xf.j_2) obj;
                kd.m_2.e(sequence, "it");
                return sequence.iterator();
            }
            // Leaves obj untouched, so the shared return hands back the argument itself, null
            // included.
            case 24:
                break;
            case 25:
                // Replaces the argument with a boxed Boolean: TRUE when it was null and FALSE for
                // any other value. The result then goes out through the shared return.
                obj = obj == null;
                break;
            case 26:
                // The argument is only cast and checked. The branch then throws a vc.g_2 on every
                // call, so no code after this point runs for id 26.
                kd.m_2.e((y4.a_2) obj, "config");
                throw new vc.g_2();
            case 27: {
                g5.c_2 statement = (g5.c_2) obj;
                kd.m_2.e(statement, "it");
                // Returns statement.b0() as it comes back. Branch 28 uses the same call as its
                // loop condition.
                return statement.b0();
            }
            case 28: {
                g5.c_2 statement = (g5.c_2) obj;
                kd.m_2.e(statement, "statement");
                xc.i_2 list = new xc.i_2();
                // Each pass adds the value from M(0), narrowed by an (int) cast and boxed, to the
                // list. The loop ends the first time b0() returns false, and if that happens at
                // once the list stays empty when it is passed to wc.d0_2.b.
                while (statement.b0()) {
                    list.add(Integer.valueOf((int) statement.M(0)));
                }
                return wc.d0_2.b(list);
            }
            default: {
                // Takes any id outside 0 to 28. The argument must be a z5.e_2, and the result is
                // the simple name of its runtime class, so a nested class Outer.Inner gives Inner.
                z5.e_2 element = (z5.e_2) obj;
                kd.m_2.e(element, "it");
                return element.getClass().getSimpleName();
            }
        }
        // Only branches 24 and 25 reach this line, because every other branch returns or throws
        // inside the switch.
        return obj;
    }

    /** Always selects the "config" variant, which is not implemented. */
    public LambdaSwitch(y4.c0_2 source) {
        this.id = 26;
    }
}
