/*
 * Declares the remote calls as a Retrofit service. Each suspend method POSTs its map as
 * URL-encoded form fields to its relative path, which is resolved against the base URL of the
 * Retrofit instance that creates the service. It then resumes with the body converted into Res
 * wrapping that call's model type. The calls share no state, so callers build a fresh parameter
 * map for each request.
 */
package unnamed

import com.dallevan.lib.data.model.PageModel
import com.dallevan.lib.data.model.Res
import com.dallevan.lib.data.model.ScoreModel
import com.dallevan.lib.data.model.TaskModel
import com.dallevan.lib.data.model.UserModel
import com.dallevan.lib.data.model.VideoBaseModel
import com.dallevan.lib.data.model.VideoModel
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every entry of a parameters map is sent as one form field, and Retrofit rejects a map with a
 * null key or value by throwing before anything is sent.
 */
interface ApiService {
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("DHtask")
    suspend fun task(@FieldMap parameters: HashMap<String, String>): Res<TaskModel>

    /**
     * Unlike task, the hot call returns bare strings inside Res rather than a model.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("DHhot")
    suspend fun hot(@FieldMap parameters: HashMap<String, String>): Res<List<String>>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("DHlogin")
    suspend fun login(@FieldMap parameters: HashMap<String, String>): Res<UserModel>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("DHvideolist")
    suspend fun videoList(@FieldMap parameters: HashMap<String, String>): Res<List<PageModel>>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("DHvideoplay")
    suspend fun videoPlay(@FieldMap parameters: HashMap<String, String>): Res<List<VideoModel>>

    /**
     * Like sendMail, androidVersion and exchange, complete returns only a String payload inside
     * Res, with no structured model.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("DHcomplete")
    suspend fun complete(@FieldMap parameters: HashMap<String, String>): Res<String>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("DHsendmail")
    suspend fun sendMail(@FieldMap parameters: HashMap<String, String>): Res<String>

    /**
     * Score history comes back as a list, so one request can yield many ScoreModel entries.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("DHscorelog")
    suspend fun scoreLog(@FieldMap parameters: HashMap<String, String>): Res<List<ScoreModel>>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("DHvideotype")
    suspend fun videoType(@FieldMap parameters: HashMap<String, String>): Res<VideoBaseModel>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("DHandroidVersion")
    suspend fun androidVersion(@FieldMap parameters: HashMap<String, String>): Res<String>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("DHexchange")
    suspend fun exchange(@FieldMap parameters: HashMap<String, String>): Res<String>
}
