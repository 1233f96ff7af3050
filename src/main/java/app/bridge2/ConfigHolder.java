/*
 * Builds one Koin module that registers fourteen application-wide singletons, one per class, all
 * at root scope. The static initializer creates the module, fills it through declare, and only
 * then publishes it in config, so anyone reading config sees every definition already indexed.
 * Each registration follows the same three steps. A DefinitionFactory is built with its own
 * integer, a BeanDefinition pairs that factory with the class it provides, and a
 * SingleInstanceFactory wrapping the bean is indexed under that class.
 */
package app.bridge2;

import app.database.AppComponent;
import app.database.IndexRepository;
import app.download2.DownloadFileManager;
import app.gesture.DefinitionFactory;
import app.login.LoginViewModel;
import app.network.NetworkSession;
import appui.AppSettings;
import appui.NetworkHelper;
import appui.UserSession;
import kr.co.selrifen.persistence.AppDatabase;
import kr.co.selrifen.ui.download.util.DownloadSupporter;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and serves only
 * as the holder of config.
 */
public abstract class ConfigHolder {
    /**
     * Assigned once, in the static initializer. The module still has to be loaded into a Koin
     * application before any of these classes can be resolved from it.
     */
    public static final org.koin.core.module.Module config;

    static {
        org.koin.core.module.Module instance = new org.koin.core.module.Module();
        // Runs before the assignment below, so if declare throws, class initialization fails and
        // config is never set.
        declare(instance);
        config = instance;
    }

    /** Registers the app-wide singletons in the module (the module { single { ... } } block). */
    private static void declare(org.koin.core.module.Module module) {
        // The parameter name is the receiver label of the Kotlin module DSL block. A null module
        // throws here, before anything is registered.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
        // Each definition gets a distinct integer from 10 to 23, and the integers do not follow
        // registration order: AppComponent takes 10 and DownloadSupporter 11 further down. What
        // each integer selects is up to DefinitionFactory.
        DefinitionFactory networkHelperDefinition = new DefinitionFactory(12);
        // This KClass is the lookup type, so the bean answers requests for exactly NetworkHelper.
        kotlin.reflect.KClass networkHelperClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NetworkHelper.class);
        // One root scope qualifier is reused for all fourteen beans, so none of them is tied to a
        // narrower scope.
        org.koin.core.qualifier.Qualifier rootQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // The arguments are the scope qualifier, the primary type, no named qualifier, the
        // factory, the Singleton kind and an empty secondary-type list. Because that list is
        // empty, the bean is not bound to any supertype or interface of NetworkHelper.
        org.koin.core.definition.BeanDefinition networkHelperBean = new org.koin.core.definition.BeanDefinition(rootQualifier, networkHelperClass, null, networkHelperDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
        // SingleInstanceFactory creates the object on its first request and returns that same
        // object afterwards, so its state is shared by every caller. Indexing keys it by class,
        // null qualifier and scope, so a second definition for the same class would take the same
        // key.
        module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(networkHelperBean));
        DefinitionFactory appSettingsDefinition = new DefinitionFactory(14);
        kotlin.reflect.KClass appSettingsClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppSettings.class);
        org.koin.core.definition.BeanDefinition appSettingsBean = new org.koin.core.definition.BeanDefinition(rootQualifier, appSettingsClass, null, appSettingsDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
        // Same pattern: one AppSettings instance is shared by everything that resolves it.
        module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(appSettingsBean));
        DefinitionFactory userSessionDefinition = new DefinitionFactory(15);
        kotlin.reflect.KClass userSessionClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserSession.class);
        org.koin.core.definition.BeanDefinition userSessionBean = new org.koin.core.definition.BeanDefinition(rootQualifier, userSessionClass, null, userSessionDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
        module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(userSessionBean));
        // LoginViewModel is a singleton here too, so the login state it holds is shared by every
        // caller that resolves it from this module instead of being scoped to one screen.
        DefinitionFactory loginViewModelDefinition = new DefinitionFactory(16);
        kotlin.reflect.KClass loginViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginViewModel.class);
        org.koin.core.definition.BeanDefinition loginViewModelBean = new org.koin.core.definition.BeanDefinition(rootQualifier, loginViewModelClass, null, loginViewModelDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
        module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(loginViewModelBean));
        DefinitionFactory networkSessionDefinition = new DefinitionFactory(17);
        kotlin.reflect.KClass networkSessionClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NetworkSession.class);
        org.koin.core.definition.BeanDefinition networkSessionBean = new org.koin.core.definition.BeanDefinition(rootQualifier, networkSessionClass, null, networkSessionDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
        module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(networkSessionBean));
        // HybridBridge is used without an import, so it belongs to this package. It gets the same
        // root-scope singleton registration as the imported classes.
        DefinitionFactory hybridBridgeDefinition = new DefinitionFactory(18);
        kotlin.reflect.KClass hybridBridgeClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HybridBridge.class);
        org.koin.core.definition.BeanDefinition hybridBridgeBean = new org.koin.core.definition.BeanDefinition(rootQualifier, hybridBridgeClass, null, hybridBridgeDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
        module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(hybridBridgeBean));
        DefinitionFactory indexRepositoryDefinition = new DefinitionFactory(19);
        kotlin.reflect.KClass indexRepositoryClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IndexRepository.class);
        org.koin.core.definition.BeanDefinition indexRepositoryBean = new org.koin.core.definition.BeanDefinition(rootQualifier, indexRepositoryClass, null, indexRepositoryDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
        module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(indexRepositoryBean));
        // Registering AppDatabase as a singleton means one database object per Koin application.
        DefinitionFactory appDatabaseDefinition = new DefinitionFactory(20);
        kotlin.reflect.KClass appDatabaseClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class);
        org.koin.core.definition.BeanDefinition appDatabaseBean = new org.koin.core.definition.BeanDefinition(rootQualifier, appDatabaseClass, null, appDatabaseDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
        module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(appDatabaseBean));
        // Registration order is independent of the integers, since 10 and 11 come after 20.
        // Lookups go by class key and singletons are created on demand, so the order of indexing
        // does not decide which bean a request gets.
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
        // Here the KClass is looked up inline rather than in a local. The result is the same kind
        // of root-scope singleton, and PopupViewModel, like HybridBridge, comes from this package.
        org.koin.core.definition.BeanDefinition popupViewModelBean = new org.koin.core.definition.BeanDefinition(rootQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PopupViewModel.class), null, popupViewModelDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
        module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(popupViewModelBean));
        DefinitionFactory toastHelperDefinition = new DefinitionFactory(22);
        org.koin.core.definition.BeanDefinition toastHelperBean = new org.koin.core.definition.BeanDefinition(rootQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(appui.ToastHelper.class), null, toastHelperDefinition, org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
        module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(toastHelperBean));
        // The view model the media service takes (MediaService.weakSharedViewModel).
        org.koin.core.definition.BeanDefinition sharedViewModelBean = new org.koin.core.definition.BeanDefinition(rootQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(common.SharedViewModel.class), null, new DefinitionFactory(23), org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
        module.indexPrimaryType(new org.koin.core.instance.SingleInstanceFactory(sharedViewModelBean));
    }
}
