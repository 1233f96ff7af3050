package app.content



import java.util.concurrent.Executors

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

import upload.VoiceUpload
import api.response.DefaultResponse
import api.response.EmptyResponse2
import api.response.FileUploadData
import api.response.PendingFile

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.login.LoginViewModel


import upload.UploadRequest

class ContentRepository : KoinComponent {
    val lazyDependency = inject<LoginViewModel>()

    // 전용 단일 스레드 실행기에서 로딩 블록을 실행하고, 끝나면 실행기를 종료한다
    suspend fun loadItems(
        intent: UploadRequest,
        dispatcher: (Int) -> Unit
    ): EmptyResponse2 {
        // Each call gets its own single-thread executor, so the whole loading block runs on one
        // thread; closing its dispatcher shuts the executor down once withContext returns or fails.
        val executor = Executors.newFixedThreadPool(1)
        // The block fills this instance in place, and the same object is returned once withContext
        // resumes.
        val y = EmptyResponse2()
        executor.asCoroutineDispatcher().use {
            withContext(it, LegacyFileUploader(this, intent, y, dispatcher, null) as suspend CoroutineScope.() -> Unit)
        }
        return y
    }

    // 블록이 결과를 채울 수 있도록 빈 FileUploadData 를 먼저 넘긴다
    suspend fun loadDetails(
        file: PendingFile,
        callback: (Int) -> Unit
    ): FileUploadData {
        val executor = Executors.newFixedThreadPool(1)
        // A Ref holder lets the block replace the result as well as fill it; the caller gets
        // whatever y.element holds when withContext returns.
        val y = Ref.ObjectRef<FileUploadData>()
        y.element = FileUploadData()
        executor.asCoroutineDispatcher().use {
            withContext(it, QaImageUploader(file, y, callback, null) as suspend CoroutineScope.() -> Unit)
        }
        return y.element
    }

    suspend fun loadWithSource(
        exchange: VoiceUpload,
        dispatcher: (Int) -> Unit
    ): DefaultResponse {
        val executor = Executors.newFixedThreadPool(1)
        // Like loadDetails, the caller gets the default DefaultResponse unless the block replaces
        // y.element.
        val y = Ref.ObjectRef<DefaultResponse>()
        y.element = DefaultResponse()
        executor.asCoroutineDispatcher().use {
            withContext(it, VoiceUploader(exchange, this, y, dispatcher, null) as suspend CoroutineScope.() -> Unit)
        }
        return y.element
    }
}
