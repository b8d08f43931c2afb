/*
 * Builds a signed parameter map for each backend call and passes it, with success and error
 * callbacks, to launchFlow from BaseViewModel. Results are published through MutableLiveData
 * fields that screens observe. Errors go either to a callback supplied by the caller or to a
 * styled toast. Every request starts from createSignedParams and then adds its own keys. The lower
 * half keeps favorites (type 0) and watch history (type 1) in one local DBModel table through
 * App.mSession.dbModelDao, matched by type plus vod_id, with toDbModel as the shared conversion.
 */
package com.mm.qtmovie.base

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.dallevan.lib.base.BaseViewModel
import com.dallevan.lib.data.model.DBModel
import com.dallevan.lib.data.model.DBModelDao
import com.dallevan.lib.data.model.ScoreModel
import com.dallevan.lib.data.model.TaskModel
import com.dallevan.lib.data.model.UserModel
import com.dallevan.lib.data.model.VersionModel
import com.dallevan.lib.data.model.VideoBaseModel
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.model.NeedModel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import unnamed.ApiService

class QTViewModel(
    private val apiService: ApiService
) : BaseViewModel() {

    /**
     * Holds the episode index, parsed from the raw response string in fetchVideoPlay.
     */
    var selectedEpisode: Int = 0

    val videoBase = MutableLiveData<VideoBaseModel>()
    val tags = MutableLiveData<List<String>>()
    val videoList = MutableLiveData<List<VideoModel>>()

    val historyList = MutableLiveData<List<VideoModel>>()

    val task = MutableLiveData<TaskModel>()

    val scoreList = MutableLiveData<List<ScoreModel>>()
    val user = MutableLiveData<UserModel>()

    var page = 1

    /**
     * Receives the server messages from exchange, sendVerifyCode and doTask.
     */
    val toastMessage = MutableLiveData<String>()

    val version = MutableLiveData<VersionModel>()


    //参数
    private val action = "getdata"
    /**
     * These fixed values go both into the parameter map and into the signature string, so changing
     * one changes every sign.
     */
    private val language = "en"
    private val platform = "android"
    private val appVersion = "1.0"
    private val sdkVersion = "12"
    private val signKey = "YOUR_SIGN_KEY"

    // 签名: md5(语言 + 时间戳 + 版本 + 平台 + 系统版本 + 接口 + 密钥)
    private fun createSignedParams(): HashMap<String, String> {
        // The millisecond timestamp is both sent as _t and hashed, so the server can rebuild the
        // same string from the request.
        val time = System.currentTimeMillis().toString()

        // The order of the parts matters. For example, time "123" gives "en1231.0android12getdata"
        // followed by signKey.
        val signString =
            language + time + appVersion + platform + sdkVersion + action + signKey

        // md5 returns 32 lowercase hex characters, or an empty string if MD5 is unavailable.
        val sign = md5(signString)

        // signKey itself is not put in the map; only its effect on the digest is sent.
        return hashMapOf(
            "_a" to action,
            "_l" to language,
            "_s" to platform,
            "_sign" to sign,
            "_sv" to sdkVersion,
            "_t" to time,
            "_v" to appVersion
        )
    }

    fun fetchHomeData(error: (String) -> Unit) {
        val params = createSignedParams()
        launchFlow(
            request = { apiService.videoType(params) },
            success = { videoBase.postValue(it) },
            errorMsg = error,
            showLoading = false
        )
    }

    //热搜词条
    fun fetchHot() {
        val params = createSignedParams()
        // Keys added after signing, such as num here, are not part of the signed string.
        params.put("num", "4")
        launchFlow(
            request = { apiService.hot(params) },
            success = { tags.postValue(it) },
            errorMsg = { showToast(it) },
            showLoading = false
        )
    }

    //影视列表
    fun fetchVideoList(needModel: NeedModel, error: (String) -> Unit) {
        val params = createSignedParams()
        // A cid of -1 means no category, so neither cid nor page is sent.
        if (needModel.cid != -1) {
            params["cid"] = needModel.cid.toString()
            params["page"] = needModel.page.toString()
        }
        // keywords is sent in every case, with or without a category.
        params["keywords"] = needModel.keywords

        // Only the data of the first element in the response list is posted; a null response posts
        // null.
        launchFlow(
            request = { apiService.videoList(params) },
            success = { videoList.postValue(it?.get(0)?.data) },
            errorMsg = { error(it) },
            showLoading = false
        )
    }

    //影视播放
    fun fetchVideoPlay(vid: String) {
        val params = createSignedParams()
        params["vod_id"] = vid

        // The decoded body goes to historyList, while the raw response string is turned into an
        // Int for selectedEpisode.
        launchFlow(
            request = { apiService.videoPlay(params) },
            success = { historyList.postValue(it) },
            respString = { selectedEpisode = it.toInt() },
            errorMsg = { showToast("获取视频信息失败:$it") },
            showLoading = false,
            useAdType = true
        )
    }

    //得分记录
    fun fetchScoreLog(uid: String) {
        val params = createSignedParams()
        params.put("uid", uid)
        launchFlow(
            request = { apiService.scoreLog(params) },
            success = { scoreList.postValue(it) },
            errorMsg = { showToast(it) },
            showLoading = true
        )
    }

    //任务列表
    fun fetchTask(uid: String, loading: Boolean = true) {
        val params = createSignedParams()
        params.put("uid", uid)

        // Passing loading = false lets a background refresh skip the loading indicator.
        launchFlow(
            request = { apiService.task(params) },
            success = { task.postValue(it) },
            errorMsg = { showToast(it) },
            showLoading = loading
        )
    }

    //兑换
    fun exchange(uid: String, pid: String) {
        val params = createSignedParams()
        params.put("uid", uid)
        params.put("pid", pid)

        launchFlow(
            request = { apiService.exchange(params) },
            success = { toastMessage.postValue(it) },
            errorMsg = { showToast(it) },
            showLoading = true
        )
    }

    //邮箱注册登录
    fun register(email: String, password: String, code: String, loading: Boolean = true) {
        // Uses the login endpoint, so registration and login share one call, and its result fills
        // user.
        val params = createSignedParams()
        params.put("email", email)
        params.put("password", password)
        params.put("code", code)

        launchFlow(
            request = { apiService.login(params) },
            success = { user.postValue(it) },
            errorMsg = { showToast(it) },
            showLoading = loading
        )
    }

    //发送验证码
    fun sendVerifyCode(email: String) {
        val params = createSignedParams()
        params.put("email", email)
        launchFlow(
            request = { apiService.sendMail(params) },
            success = { toastMessage.postValue(it) },
            errorMsg = { showToast(it) },
            showLoading = true
        )
    }

    fun doTask(uid: String, pid: String, loading: Boolean = true, error: (String) -> Unit) {
        val params = createSignedParams()
        params.put("uid", uid)
        params.put("pid", pid)
        // Unlike most calls here, failures go to the caller's callback rather than to a toast.
        launchFlow(
            request = { apiService.complete(params) },
            success = { toastMessage.postValue(it) },
            errorMsg = error,
            showLoading = loading
        )
    }

    fun checkVersion(loading: Boolean = false) {
        val params = createSignedParams()
        // The typed success result is ignored. version is filled by parsing the raw response
        // string with Gson, and errors are dropped without notice.
        launchFlow(
            request = { apiService.androidVersion(params) },
            success = {},
            respString = { version.postValue(Gson().fromJson(it, VersionModel::class.java)) },
            errorMsg = {},
            showLoading = loading
        )
    }

    private fun showToast(msg: String) {
        // Shows msg on a purple background with white text, centered horizontally and offset 100
        // on the y axis.
        ToastUtils().setBgColor(ColorUtils.getColor(com.mm.qtmovie.R.color.purple))
            .setTextColor(ColorUtils.getColor(com.kc.openset.R.color.white))
            .setGravity(Gravity.CENTER_HORIZONTAL, 0, 100)
            .show(msg)
    }

    private fun md5(input: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(input.toByteArray())
            val hexString = StringBuffer()
            for (b in digest) {
                // Masking with 0xff turns the signed byte into 0..255. For example, byte -1
                // becomes "ff", and byte 10 becomes "a", which is padded to "0a".
                var hex = Integer.toHexString(0xff and b.toInt())
                if (hex.length < 2) {
                    hex = "0$hex"
                }
                hexString.append(hex)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when MD5 is unavailable, in which case the request carries an empty sign.
        return ""
    }


    fun toggleFavorite(videoModel: VideoModel): Boolean {
        // Besides returning the answer, isFavorite copies the stored row id into videoModel.id,
        // which the delete branch relies on.
        val isLove = isFavorite(videoModel)

        val dbModel = toDbModel(videoModel, 0)

        if (isLove) {//已经收藏
            // 已有则删除
            dbModel.id = videoModel.id
            // Deleting by entity needs the primary key, so the id found by isFavorite is set on
            // the new DBModel first.
            App.mSession.dbModelDao.delete(dbModel)
        } else {// 收藏
            App.mSession.dbModelDao.insert(dbModel)
        }
        // Returns the state before toggling: true means the favorite was just removed, and false
        // means it was added.
        return isLove
    }

    fun isFavorite(model: VideoModel): Boolean {
        val queryBuilder = App.mSession.dbModelDao.queryBuilder()
            .where(
                DBModelDao.Properties.Type.eq(0),
                DBModelDao.Properties.Vod_id.eq(model.vod_id)
            )
        if (queryBuilder.list().isNotEmpty()) {
            // list() runs the query again. The first matching row's id is stored back on the
            // model.
            model.id = queryBuilder.list().get(0).id
            return true
        }
        return false
    }

    fun saveHistory(videoModel: VideoModel) {
        // Type 1 marks a history row. Because toDbModel stamps update_time, each save moves the
        // video to the end of getLocalVideos(1).
        val dbModel = toDbModel(videoModel, 1)
        dbModel.look_time = videoModel.look_time
        dbModel.look_num = videoModel.look_num
        val queryBuilder = App.mSession.dbModelDao.queryBuilder()
            .where(
                DBModelDao.Properties.Type.eq(1),
                DBModelDao.Properties.Vod_id.eq(videoModel.vod_id)
            )
        // If a history row already exists for this vod_id, it is updated in place using its id;
        // otherwise a new row is inserted.
        if (queryBuilder.list().isNotEmpty()) {
            dbModel.id = queryBuilder.list().get(0).id
            App.mSession.dbModelDao.update(dbModel)
        } else {
            App.mSession.dbModelDao.insert(dbModel)
        }
    }

    fun restoreLookProgress(videoModel: VideoModel) {
        //根据观看历史恢复观看进度
        val dbQuery = App.mSession.dbModelDao.queryBuilder()
            .where(
                DBModelDao.Properties.Type.eq(1),
                DBModelDao.Properties.Vod_id.eq(videoModel.vod_id)
            )
        // If no history row exists, videoModel keeps its current look_time and look_num.
        if (dbQuery.list().isNotEmpty()) {
            videoModel.look_time = dbQuery.list().get(0).look_time
            videoModel.look_num = dbQuery.list().get(0).look_num
        }
    }


    //按类型获取本地视频
    fun getLocalVideos(type: Int): List<VideoModel> {
        val videos = ArrayList<VideoModel>()
        // The list is sorted by ascending update_time, so the oldest saved or toggled entry comes
        // first.
        val queryList =
            App.mSession.dbModelDao.queryBuilder().where(DBModelDao.Properties.Type.eq(type))
                .orderAsc(DBModelDao.Properties.Update_time).list()
        for (d in queryList) {
            // Each row becomes a VideoModel through the constructor that takes a DBModel.
            videos.add(VideoModel(d))
        }
        return videos
    }

    //删除视频
    fun deleteRecord(id: Long) {
        // Deletes by primary key whatever the row's type, so the same call serves both favorites
        // and history.
        App.mSession.dbModelDao.deleteByKey(id)
    }

    private fun toDbModel(videoModel: VideoModel, type: Int): DBModel {
        // The id is left unset here; callers that update or delete an existing row assign it
        // themselves.
        val db = DBModel()
        db.vod_id = videoModel.vod_id
        db.vod_name = videoModel.vod_name
        db.vod_title = videoModel.vod_title
        db.vod_actor = videoModel.vod_actor
        db.vod_director = videoModel.vod_director
        db.vod_pic = videoModel.vod_pic
        db.vod_content = videoModel.vod_content
        db.look_num = videoModel.look_num
        db.look_time = videoModel.look_time
        db.full_time = videoModel.full_time
        // update_time is set to the current time on every conversion, and getLocalVideos sorts on
        // it.
        db.update_time = System.currentTimeMillis()

        db.type = type
        return db
    }
}
