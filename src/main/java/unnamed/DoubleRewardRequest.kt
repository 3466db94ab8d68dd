/*
 * Posts the reward ids through ApiClient.service() and unpacks the envelope itself. When data is
 * present and not JSON null, ApiClient.gson parses it into a GoldBean; otherwise an empty GoldBean
 * is passed on.
 */
package unnamed

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.ApiClient
import com.google.gson.JsonElement
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** What a request reports on the main thread: the answer's bean with the envelope's code, or why it failed. */
interface RequestCallback<T> {
    fun onSuccess(bean: T?, code: Int)
    fun onFailure(errMsg: String, code: Int)
}

/** Asks the backend to double the gold of reward [did]; the bean carries the backend's message. */
class DoubleRewardRequest(private val callback: RequestCallback<GoldBean>) {
    fun request(userId: String, did: String, taskId: String) {
        ApiClient.service().post("api/reward/double", mapOf("user_id" to userId, "did" to did, "task_id" to taskId))
            .enqueue(object : Callback<QdResponse<JsonElement>> {
                override fun onResponse(call: Call<QdResponse<JsonElement>>, response: Response<QdResponse<JsonElement>>) {
                    // With no body, the request fails and the HTTP status is the code, e.g. 500
                    // gives "服务器异常(500)".
                    val body = response.body() ?: return callback.onFailure("服务器异常(${response.code()})", response.code())
                    val bean = body.data?.takeUnless { it.isJsonNull }?.let { ApiClient.gson.fromJson(it, GoldBean::class.java) } ?: GoldBean()
                    // The bean's own msg takes precedence; the envelope's msg fills it only when
                    // it is null.
                    if (bean.msg == null) bean.msg = body.msg
                    // Every body reaches onSuccess whatever body.code says, so telling the
                    // backend's codes apart is left to the callback.
                    callback.onSuccess(bean, body.code)
                }

                override fun onFailure(call: Call<QdResponse<JsonElement>>, t: Throwable) {
                    // Transport failures report code -1, which is not an HTTP status.
                    callback.onFailure(t.message ?: "网络连接失败", -1)
                }
            })
    }
}
