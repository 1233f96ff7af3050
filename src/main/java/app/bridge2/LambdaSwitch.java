package app.bridge2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import app.background.ActionTask;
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

/**
 * Packs many small one-argument functions into one class, picked by id. Each id expects its own
 * argument type, and passing another type makes the cast throw ClassCastException. Ids 24 and 25
 * leave the switch and return obj through the shared return at the end. Every other id returns
 * from inside its case or throws.
 */
public final class LambdaSwitch implements jd.b_2 {
    public final int id;

    public LambdaSwitch(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        vc.s_2 unit = vc.s_2.a;
        // Shared by the three enum searches, ids 11, 17 and 21. It starts as null on every call,
        // so a miss in one call never sees a match left from an earlier one.
        Object found = null;
        switch (this.id) {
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
                // The reference may no longer hold a view model, and the model may have no
                // onSeekChanged task. In either case nothing is dispatched and unit is still
                // returned.
                SessionViewModel sessionViewModel = (SessionViewModel) jallaRelHolder.holderRef.get();
                ActionTask actionTask = sessionViewModel != null ? sessionViewModel.onSeekChanged : null;
                if (actionTask != null) {
                    actionTask.dispatch();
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
                // Unboxing here throws NullPointerException for a null Integer before anything is
                // logged.
                num.intValue();
                ik.a_2.a.o("BaseWebActivity");
                ValueLogger.log(num);
                return unit;
            }
            case 4: {
                // Registers the app-wide singletons in the module.
                yj.a_2 module = (yj.a_2) obj;
                kd.m_2.e(module, "$this$module");
                // Factory ids are not in registration order: 12, then 14 through 20, then 10, 11
                // and 13. Each id must stay paired with the class it is registered for here. All
                // ten definitions share rootQualifier.
                DefinitionFactory networkHelperDefinition = new DefinitionFactory(12);
                kd.z_2 reflection = kd.y_2.a;
                pd.d_2 networkHelperClass = reflection.b(NetworkHelper.class);
                ak.b_2 rootQualifier = bk.a_2.e;
                uj.a_2 networkHelperBean = new uj.a_2(rootQualifier, networkHelperClass, networkHelperDefinition);
                module.a(new wj.b_2(networkHelperBean));
                DefinitionFactory appSettingsDefinition = new DefinitionFactory(14);
                pd.d_2 appSettingsClass = reflection.b(AppSettings.class);
                uj.a_2 appSettingsBean = new uj.a_2(rootQualifier, appSettingsClass, appSettingsDefinition);
                module.a(new wj.b_2(appSettingsBean));
                DefinitionFactory userSessionDefinition = new DefinitionFactory(15);
                pd.d_2 userSessionClass = reflection.b(UserSession.class);
                uj.a_2 userSessionBean = new uj.a_2(rootQualifier, userSessionClass, userSessionDefinition);
                module.a(new wj.b_2(userSessionBean));
                DefinitionFactory loginViewModelDefinition = new DefinitionFactory(16);
                pd.d_2 loginViewModelClass = reflection.b(LoginViewModel.class);
                uj.a_2 loginViewModelBean = new uj.a_2(rootQualifier, loginViewModelClass, loginViewModelDefinition);
                module.a(new wj.b_2(loginViewModelBean));
                DefinitionFactory networkSessionDefinition = new DefinitionFactory(17);
                pd.d_2 networkSessionClass = reflection.b(NetworkSession.class);
                uj.a_2 networkSessionBean = new uj.a_2(rootQualifier, networkSessionClass, networkSessionDefinition);
                module.a(new wj.b_2(networkSessionBean));
                DefinitionFactory hybridBridgeDefinition = new DefinitionFactory(18);
                pd.d_2 hybridBridgeClass = reflection.b(HybridBridge.class);
                uj.a_2 hybridBridgeBean = new uj.a_2(rootQualifier, hybridBridgeClass, hybridBridgeDefinition);
                module.a(new wj.b_2(hybridBridgeBean));
                DefinitionFactory indexRepositoryDefinition = new DefinitionFactory(19);
                pd.d_2 indexRepositoryClass = reflection.b(IndexRepository.class);
                uj.a_2 indexRepositoryBean = new uj.a_2(rootQualifier, indexRepositoryClass, indexRepositoryDefinition);
                module.a(new wj.b_2(indexRepositoryBean));
                DefinitionFactory appDatabaseDefinition = new DefinitionFactory(20);
                pd.d_2 appDatabaseClass = reflection.b(AppDatabase.class);
                uj.a_2 appDatabaseBean = new uj.a_2(rootQualifier, appDatabaseClass, appDatabaseDefinition);
                module.a(new wj.b_2(appDatabaseBean));
                DefinitionFactory appComponentDefinition = new DefinitionFactory(10);
                pd.d_2 appComponentClass = reflection.b(AppComponent.class);
                uj.a_2 appComponentBean = new uj.a_2(rootQualifier, appComponentClass, appComponentDefinition);
                module.a(new wj.b_2(appComponentBean));
                DefinitionFactory downloadSupporterDefinition = new DefinitionFactory(11);
                pd.d_2 downloadSupporterClass = reflection.b(DownloadSupporter.class);
                uj.a_2 downloadSupporterBean = new uj.a_2(rootQualifier, downloadSupporterClass, downloadSupporterDefinition);
                module.a(new wj.b_2(downloadSupporterBean));
                DefinitionFactory downloadFileManagerDefinition = new DefinitionFactory(13);
                pd.d_2 downloadFileManagerClass = reflection.b(DownloadFileManager.class);
                uj.a_2 downloadFileManagerBean = new uj.a_2(rootQualifier, downloadFileManagerClass, downloadFileManagerDefinition);
                module.a(new wj.b_2(downloadFileManagerBean));
                return unit;
            }
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                kd.m_2.e(entry, "<destruct>");
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder builder = b0.g_2.d(key, " : ");
                // Only Object[] is expanded, giving "[1, 2]" for an array holding 1 and 2.
                // Primitive arrays such as int[] fail this check and are appended through their
                // default toString. A null value appends the text null.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    kd.m_2.d(value, "toString(...)");
                }
                return builder.append(value).toString();
            }
            case 6: {
                ContentType contentType = (ContentType) obj;
                kd.m_2.e(contentType, "it");
                return contentType.value;
            }
            case 7: {
                String str = (String) obj;
                kd.m_2.e(str, "it");
                ContentType.Companion.getClass();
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
                // Linear scan in ENTRIES order using exact, case-sensitive equals. The first entry
                // whose value matches wins. A string matching no entry yields NONE, never null.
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
                // The fallback is handed to TypeLookup here. Ids 11, 17 and 21 instead apply NONE
                // themselves after their scan.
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
                // Same search as id 11: the first match in ENTRIES order wins, and NONE is
                // returned when nothing matches.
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
                // Same search as ids 11 and 17, falling back to StorageType.NONE.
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
            // Identity. The argument, null included, is returned unchanged through the shared
            // return below.
            case 24:
                break;
            case 25:
                // Replaces obj with a Boolean that is true only for a null argument. The Boolean
                // leaves through the shared return below.
                obj = obj == null;
                break;
            case 26:
                // Always throws vc.g_2 once the argument check has run, so id 26 never returns
                // normally.
                kd.m_2.e((y4.a_2) obj, "config");
                throw new vc.g_2();
            case 27: {
                g5.c_2 statement = (g5.c_2) obj;
                kd.m_2.e(statement, "it");
                return statement.b0();
            }
            case 28: {
                g5.c_2 statement = (g5.c_2) obj;
                kd.m_2.e(statement, "statement");
                xc.i_2 list = new xc.i_2();
                // Reads column 0 of every remaining row in order. A statement with no rows gives
                // an empty list.
                while (statement.b0()) {
                    list.add(Integer.valueOf((int) statement.M(0)));
                }
                return wc.d0_2.b(list);
            }
            // Reached by every id not listed above, not only 29. getSimpleName returns an empty
            // string for anonymous classes.
            default: {
                z5.e_2 element = (z5.e_2) obj;
                kd.m_2.e(element, "it");
                return element.getClass().getSimpleName();
            }
        }
        return obj;
    }

    /** Always selects the "config" variant, which is not implemented. */
    public LambdaSwitch(y4.c0_2 source) {
        // Every invoke on an instance built this way takes the id 26 branch and throws vc.g_2.
        this.id = 26;
    }
}
