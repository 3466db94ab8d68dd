/*
 * Schedules a week of sign-in withdrawal reminders in the device calendar through
 * CalendarEventHelper and reports the outcome. checkCalendarPermission checks read and write
 * calendar permission. It then works on an IO thread: it inserts the reminders when grant is true
 * and only queries their state otherwise. Each step runs as its own Rx chain, and its result is
 * handled on the main thread. Outcomes leave through callBack, a SignCalendarRemindEvent posted on
 * EventBus, or a permission toast. The calendar work lives in companion helpers, which take the
 * instance as a parameter so they can reach callBack and the toast.
 */
package com.garrilix.walk.utils.calendarutil

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.garrilix.common.bean.SignCalendarRemindEvent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import unnamed.DateUtil

/**
 * 签到提现提醒日历（CalendarEventHelper + 日历事件）
 */
class SignRemindCalendarUtil {

    @SuppressLint("CheckResult")
    private fun insertReminders(context: Context) {
        // The insert runs off the main thread, and its single true or false result goes to
        // handleSaveResult on the main thread.
        Observable.create<Boolean> { emitter -> insertSignRemindEvents(context, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { success -> handleSaveResult(this, context, success) }
    }

    @SuppressLint("CheckResult")
    private fun checkAndRemind(context: Context?) {
        // A null context returns at once, so no event, toast or callback follows.
        if (context == null) return
        // The query runs on an IO thread, and handleRemindSaved then posts the event or shows the
        // tip on the main thread.
        Observable.create { emitter: ObservableEmitter<Boolean> -> queryRemindState(context, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { exist -> handleRemindSaved(this, context, exist) }
    }

    private fun showCalendarPermissionTip(context: Context) {
        showToast(context, "请前往设置打开日历权限，否则将无法设置签到提现提醒。")
    }

    /**
     * Receives 0 when either calendar permission is missing and 1 once both inserted reminders are
     * found; the default does nothing, so callers set it before calling checkCalendarPermission.
     */
    var callBack: (Int) -> Unit = {}

    @SuppressLint("CheckResult")
    fun checkCalendarPermission(mContext: Activity, grant: Boolean) {
        // A RuntimeException from the permission check prints its stack trace and ends the method
        // with no callback.
        val writePermission = try {
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }
        val readPermission = try {
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }
        // Calendar work starts only when both permissions are granted; otherwise the only effect
        // is callBack(0).
        if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
            // The work runs on IO because hasSignRemind queries the calendar, and the started flag
            // reaches handlePermissionResult on the main thread.
            Observable.create { e: ObservableEmitter<Boolean> -> checkPermissionAndRemind(grant, mContext, this, e) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { started -> handlePermissionResult(this, mContext, started) }
        } else {
            callBack(0)
        }
    }

    companion object {

        private fun handlePermissionResult(
            util: SignRemindCalendarUtil,
            mContext: Activity,
            started: Boolean
        ) {
            if (!started) {
                // Permission was granted before this chain started: false means the reminders are already in
                // the calendar, so they are reported found (not the permission tip).
                EventBus.getDefault().post(SignCalendarRemindEvent(false))
            }
        }

        // 在今天起的 7 天里，每天 9:30 和 20:30 各添加一条提醒
        private fun insertSignRemindEvents(context: Context, e: ObservableEmitter<Boolean>) {
            // ensureCalendar is called for both titles before any event is added or searched for.
            CalendarEventHelper.ensureCalendar(context, "【星雨漫步】🧧可以登录提现啦~最高5元，看你能提多少")
            CalendarEventHelper.ensureCalendar(context, "【星雨漫步】\u26a0\ufe0f紧急提醒，您有金额未提现，将在24时失效！")

            // The formatted yyyyMMdd string is turned into an integer so that adding i moves the
            // day digits; for example, day digits 05 plus 3 become 08.
            val dateStr = DateUtil.format(System.currentTimeMillis(), "yyyyMMdd")
            val dateArray = Array(7) { "" }

            for (i in 0..6) {
                dateArray[i] = (dateStr.toInt() + i).toString()
            }
            var i = 0
            while (true) {
                if (i > 6) {
                    break
                }
                val date = dateArray[i]
                // Each stamp is parsed back into a year, a zero-based month for Calendar.MONTH and
                // a day; for example, month digits 03 become index 2.
                val cYear = date.substring(0, 4).toInt()
                val cMonth = date.substring(4, 6).toInt() - 1
                val cDayOfMonth = date.substring(6, 8).toInt()
                val morningMillis = calendarMillis(cYear, cMonth, cDayOfMonth, 9, 30)
                val eveningMillis = calendarMillis(
                    date.substring(0, 4).toInt(),
                    date.substring(4, 6).toInt() - 1,
                    date.substring(6, 8).toInt(),
                    20,
                    30
                )
                // Two events are added per stamp, 14 in all, and both share the same description;
                // the last argument is passed as 0.
                CalendarEventHelper.addEvent(context, "【星雨漫步】🧧可以登录提现啦~最高5元，看你能提多少", "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://zldr.cn/index.html", morningMillis, 0)
                CalendarEventHelper.addEvent(context, "【星雨漫步】\u26a0\ufe0f紧急提醒，您有金额未提现，将在24时失效！", "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://zldr.cn/index.html", eveningMillis, 0)
                i++
            }
            // Added when both reminders are now found in the calendar.
            val added =
                CalendarEventHelper.hasEvent(
                    context.applicationContext,
                    "【星雨漫步】🧧可以登录提现啦~最高5元，看你能提多少",
                    "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://zldr.cn/index.html"
                )
                        && CalendarEventHelper.hasEvent(
                    context.applicationContext,
                    "【星雨漫步】\u26a0\ufe0f紧急提醒，您有金额未提现，将在24时失效！",
                    "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://zldr.cn/index.html"
                )
            // Only one value is emitted: true when both title and description pairs are found
            // after the loop.
            e.onNext(added)
        }

        private fun queryRemindState(context: Context, e: ObservableEmitter<Boolean>) {
            CalendarEventHelper.ensureCalendar(context, "【星雨漫步】🧧可以登录提现啦~最高5元，看你能提多少")
            CalendarEventHelper.ensureCalendar(context, "【星雨漫步】\u26a0\ufe0f紧急提醒，您有金额未提现，将在24时失效！")

            // This is true only when hasSignRemind reports false and an event with the morning
            // title is found; handleRemindSaved posts the event for true and shows the permission
            // tip for false.
            val has =
                !CalendarEventHelper.hasSignRemind(context.applicationContext) && CalendarEventHelper.hasEventTitle(
                    context.applicationContext,
                    "【星雨漫步】🧧可以登录提现啦~最高5元，看你能提多少"
                )
            e.onNext(has)
        }

        private fun checkPermissionAndRemind(
            grant: Boolean,
            mContext: Activity,
            util: SignRemindCalendarUtil,
            e: ObservableEmitter<Boolean>
        ) {
            // The emitted value only says whether work was started, true when hasSignRemind is
            // false. The inserted or checked result arrives later through the nested call's own
            // chain; false (reminders already there) is reported found by handlePermissionResult.
            val effective = if (grant) {
                // grant chooses between inserting and querying, and both branches skip the work
                // and emit false when hasSignRemind is true.
                if (!CalendarEventHelper.hasSignRemind(mContext)) {
                    // This starts a separate chain from the current IO thread, and the method does
                    // not wait for it.
                    util.insertReminders(mContext)
                    true
                } else {
                    false
                }
            } else {
                if (!CalendarEventHelper.hasSignRemind(mContext)) {
                    util.checkAndRemind(mContext)
                    true
                } else {
                    false
                }
            }
            e.onNext(effective)
        }

        private fun handleRemindSaved(util: SignRemindCalendarUtil, context: Context, saved: Boolean) {
            if (saved) {
                EventBus.getDefault().post(SignCalendarRemindEvent(false))
            } else {
                util.showCalendarPermissionTip(context)
            }
        }
        /**
         * Returns true only when neither title is found; finding either one is enough to return
         * false.
         */
        fun shouldRemind(mContext: Context): Boolean {
            return !CalendarEventHelper.hasEventTitle(
                mContext.applicationContext,
                "【星雨漫步】🧧可以登录提现啦~最高5元，看你能提多少"
            ) && !CalendarEventHelper.hasEventTitle(
                mContext.applicationContext,
                "【星雨漫步】\u26a0\ufe0f紧急提醒，您有金额未提现，将在24时失效！"
            )
        }
        private fun handleSaveResult(util: SignRemindCalendarUtil, context: Context, success: Boolean) {
            // A true result passes 1 to callBack, and a false result shows the permission tip
            // instead.
            if (success) {
                util.callBack(1)
            } else {
                util.showCalendarPermissionTip(context)
            }
        }

        /**
         * month is zero-based, as Calendar.MONTH expects. The time zone is the default one from
         * Calendar.getInstance, and seconds and milliseconds are zeroed. So (y, m, d, 9, 30) gives
         * exactly 09:30:00.000 local time.
         */
        fun calendarMillis(
            year: Int,
            month: Int,
            day: Int,
            hour: Int,
            minute: Int
        ): Long {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }
    }
}
