/*
 * Builds the object for one definition id each time it is invoked, choosing the class with a when
 * over the id fixed at construction.
 */
package app.gesture

import android.content.Context
import androidx.room.Room
import app.bridge2.HybridBridge
import app.bridge2.PopupViewModel
import app.database.AppComponent
import app.database.DatabaseCreateCallback
import app.database.IndexRepository
import app.download2.DownloadFileManager
import app.login.LoginViewModel
import app.network.NetworkSession
import appui.AppSettings
import appui.NetworkHelper
import appui.ToastHelper
import appui.UserSession
import kr.co.selrifen.persistence.AppDatabase
import kr.co.selrifen.ui.download.util.DownloadSupporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions of the app singletons (LambdaSwitch case 4), one class picked by id.
 */
class DefinitionFactory(val id: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (id) {
        10 -> AppComponent()
        11 -> DownloadSupporter()
        12 -> NetworkHelper()
        13 -> DownloadFileManager()
        14 -> AppSettings()
        15 -> UserSession()
        16 -> LoginViewModel()
        17 -> NetworkSession()
        18 -> HybridBridge()
        19 -> IndexRepository()
        // Opens the Room database file app.db with the 2-to-3 migration and a create callback. A
        // Context must be resolvable from the scope.
        20 -> Room.databaseBuilder(scope.get<Context>(), AppDatabase::class.java, DATABASE_NAME)
            .addMigrations(AppDatabase.MIGRATION_2_3)
            .addCallback(DatabaseCreateCallback())
            .build()
        // The NetworkSession argument is taken from the same scope, so it comes from whatever
        // definition serves that type.
        21 -> PopupViewModel(scope.get<NetworkSession>())
        // Id 22, and any id outside 10 to 23, falls to the else branch and yields a ToastHelper.
        23 -> common.SharedViewModel()
        else -> ToastHelper(scope.get<Context>())
    }

    companion object {
        const val DATABASE_NAME = "app.db"
    }
}
