/*
 * Covers the user center tab and everything it opens: the header and lists, each entry's screen or
 * web page, profile edits, settings switches and cache, log out, about, and the update check.
 * userCenter reopens the main page on every call and waits for both lists to fill. entry taps a
 * label there and returns the screen it started. Values are checked on screen, in SharedPrefs, in
 * the notification manager and in the backend's user state.
 */
package com.beldetra.walk

import android.app.Activity
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import backend.userState
import com.beldetra.walk.tool.fragment.*
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SharedPrefs
import unnamed.UserManager
import java.io.File

/** The user center and the screens it opens. */
class UserTest : AppTest() {
    private lateinit var main: ToolMainFragment

    private fun userCenter(): ToolUserFragment {
        // Unlike the sport tests, this opens a new main page on each call, so main always holds
        // the latest one.
        main = openMainPage()
        val center = openTab(main, 2) as ToolUserFragment
        // Six items in the center list and five in the page list mean the backend data has
        // arrived.
        waitFor("the lists") { center.mDatabind.rvUserCenter.adapter!!.itemCount == 6 && center.mDatabind.rvUserPage.adapter!!.itemCount == 5 }
        return center
    }

    /** Taps the user center's entry [text] and opens the screen it starts. */
    private fun <T : Fragment> entry(text: String): T {
        tap(userCenter().requireView(), text)
        return openScreen()
    }

    /**
     * A getter, so each read lists the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun userCenterShowsTheHeaderAndTheBackendsAvatarAndLists() {
        val center = userCenter()
        assertTrue(visibleTexts(center.requireView()).containsAll(listOf("个人中心", "ID:10001", "游客", "生命不息，运动不止……")))
        waitFor("the avatar") { center.mDatabind.ivUserHead.drawable != null }
        // The stored avatar URL is the backend's files path on its local port.
        assertEquals("http://localhost:${backend.port}/files/avatar.png", SharedPrefs.getString("USER_HEAD_URL", ""))
    }

    @Test
    fun eachEntryOpensItsScreenOrPage() {
        val center = userCenter()
        center.mDatabind.userInfoLayout.performClick()
        assertTrue(openScreen<Fragment>() is ToolUserInfoFragment)
        val screens = mapOf("基本信息" to ToolUserInfoFragment::class, "运动排行" to ToolSportRankFragment::class,
            "健康评估" to ToolHealthAssesFragment::class, "设置" to ToolSettingFragment::class, "关于我们" to ToolAboutUsFragment::class)
        val pages = listOf("疫情实时动态", "意见反馈", "在线客服", "用户协议", "隐私政策")
        // Each label starts either a web page, checked by title and by the path the backend maps
        // the label to, or a fragment host whose container must hold the mapped fragment class.
        for (text in screens.keys + pages) {
            tap(center.requireView(), text)
            val opened = openStarted<Activity>()
            if (opened is WebViewActivity) {
                assertEquals(text, opened.title)
                // The expected path comes from the heList and aboutList pairs of the backend's
                // user state, keyed by label.
                assertEquals(backend.userState.run { (heList + aboutList).toMap()[text] }, loadedUrl(opened)!!.substringAfter("${backend.port}/"))
            } else {
                val screen = (opened as BaseReplaceFragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)!!
                assertEquals(text, screens[text], screen::class)
            }
        }
    }

    @Test
    fun profileDialogsAndTextEditsShowAtOnceAndInTheUserCenter() {
        SharedPrefs.put("身高nav", "172")
        val profile = entry<ToolUserInfoFragment>("基本信息")
        val b = profile.mDatabind
        // Height 172 shows with its unit, an unset sex reads 未设置, and the nickname row reads 昵称.
        assertEquals(listOf("172cm", "未设置", "昵称"), listOf(b.heightText, b.sexText, b.nickNameText).map { it.text.toString() })
        val root = profile.requireView()
        for (row in listOf("性别", "年龄", "身高", "体重")) {
            tap(root, row)
            // Only the sex dialog needs a choice before OK; the others keep their initial value,
            // which for age is expected to read 28.
            if (row == "性别") popupTap(profile.requireActivity(), R.id.iv_girle)
            popupTap(profile.requireActivity(), R.id.okbtn)
        }
        // Height and weight are compared with what the dialogs stored, not with fixed numbers.
        assertEquals(listOf("女", "28岁", SharedPrefs.getString("身高nav", "") + "cm", SharedPrefs.getString("体重nav", "") + "kg"),
            listOf(b.sexText, b.ageText, b.heightText, b.weightText).map { it.text.toString() })
        for ((row, text) in listOf("昵称" to "小明", "签名" to "每天一万步")) {
            tap(root, row)
            val edit = openScreen<ToolChangeDateFragment>()
            edit.mDatabind.changeDateDetail.setText(text)
            edit.mDatabind.actionText.performClick()
            // Saving a non-empty text closes the edit screen.
            assertTrue(edit.requireActivity().isFinishing)
        }
        comeBack(profile.requireActivity())
        assertEquals(listOf("小明", "每天一万步"), listOf(b.nickNameText, b.signText).map { it.text.toString() })
        // Switching to tab 1 and back to tab 2 makes the center show the new nickname and
        // signature.
        openTab(main, 1)
        assertTrue(visibleTexts(openTab(main, 2).requireView()).containsAll(listOf("小明", "每天一万步")))
    }

    @Test
    fun anEmptyTextIsNotSaved() {
        SharedPrefs.put("昵称nav", "小明")
        tap(entry<ToolUserInfoFragment>("基本信息").requireView(), "小明")
        val edit = openScreen<ToolChangeDateFragment>()
        assertEquals("修改昵称", edit.mDatabind.barTitle.text.toString())
        // Two spaces are rejected like empty text: a toast, the screen stays open and the stored
        // nickname is kept.
        edit.mDatabind.changeDateDetail.setText("  ")
        edit.mDatabind.actionText.performClick()
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.requireActivity().isFinishing)
        assertEquals("小明", SharedPrefs.getString("昵称nav", ""))
    }

    @Test
    fun settingsSwitchesStoreTheirKeysAndTheNotificationSwitchReachesTheStepService() {
        val settings = entry<ToolSettingFragment>("设置")
        // The step service must be started before its notification exists, and exactly one is
        // expected.
        deliverStartedServices()
        assertEquals(1, notifications.size)
        val b = settings.mDatabind
        // Each switch starts on and writes false under its key when turned off; turning off the
        // notify switch also removes the notification.
        for ((switch, key) in listOf(b.stepSwitch to "手机计步", b.messageSwitch to "消息通知", b.notifySwitch to "显示通知栏步数")) {
            assertTrue(key, switch.isChecked)
            switch.performClick()
            assertFalse(key, SharedPrefs.getBoolean(key, true))
        }
        assertTrue(notifications.isEmpty())
        // Turning it back on stores true and posts the step notification again.
        b.notifySwitch.performClick()
        assertTrue(SharedPrefs.getBoolean("显示通知栏步数", false))
        assertEquals("今日步数", shadowOf(notifications.single()).contentTitle)
        assertEquals(View.VISIBLE, b.vivoLayout.visibility)
        tap(settings.requireView(), "返回")
        assertTrue(settings.requireActivity().isFinishing)
    }

    @Test
    fun clearingTheCacheEmptiesItAndShowsTheNewSize() {
        val cache = RuntimeEnvironment.getApplication().cacheDir
        // 512 × 1024 bytes is 0.5 MB, shown as 0.50MB.
        File(cache, "news").apply { mkdirs() }.resolve("page.html").writeBytes(ByteArray(512 * 1024))
        val settings = entry<ToolSettingFragment>("设置")
        assertEquals("0.50MB", settings.mDatabind.cacheSizeText.text.toString())
        tap(settings.requireView(), "清除缓存")
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        assertEquals("0.00MB", settings.mDatabind.cacheSizeText.text.toString())
        // Clearing removes the subdirectory too, not just the files in it.
        assertTrue(cache.listFiles()!!.isEmpty())
    }

    @Test
    fun onVivoTheVivoSectionIsHidden() {
        // With this flag set the section is GONE, while the settings test shows it VISIBLE without
        // the flag.
        SharedPrefs.putBoolean("IS_VIVO", true)
        assertEquals(View.GONE, entry<ToolSettingFragment>("设置").mDatabind.vivoLayout.visibility)
    }

    @Test
    fun logOutEndsTheSessionAndReturnsToTheStart() {
        val settings = entry<ToolSettingFragment>("设置")
        tap(settings.requireView(), "退出登录")
        val logOut = openScreen<LogOutFragment>()
        logOut.mDatabind.btnLogOut.performClick()
        assertTrue(logOut.requireActivity().isFinishing)
        // Log out empties the user id before the launcher starts and fetches a new session, 10002
        // after 10001.
        assertEquals("", UserManager.getInstance().userId)
        val start = openStarted<LauncherActivity>()
        waitFor("the new session") { UserManager.getInstance().userId == "10002" }
        waitFor("the first screen") { start.supportFragmentManager.fragments.isNotEmpty() }
    }

    @Test
    fun aboutUsShowsTheInstalledVersion() {
        val about = entry<ToolAboutUsFragment>("关于我们")
        assertTrue("版本号：V1.0" in visibleTexts(about.requireView()))
        tap(about.requireView(), "返回")
        assertTrue(about.requireActivity().isFinishing)
    }

    @Test
    fun updateCheckToastsWhenCurrentAndOtherwiseDownloadsAndChecksTheMd5() {
        // At version 1 the app is current, so the check only toasts; version 2 offers V1.1.
        backend.userState.version = 1
        val center = userCenter()
        tap(center.requireView(), "版本更新")
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        backend.userState.version = 2
        tap(center.requireView(), "版本更新")
        waitFor("the dialog") { runCatching { popup(center.requireActivity()) }.isSuccess }
        assertTrue("新版本 V1.1" in visibleTexts(popup(center.requireActivity())))
        tap(popup(center.requireActivity()), "立即更新")
        waitFor("the download") { notifications.any { shadowOf(it).contentText == "下载完成" } }
        // The download lands in the app's external Download directory, named from app_name plus
        // 1.1.apk, and holds the backend's apk bytes.
        val file = File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), center.getString(R.string.app_name) + "1.1.apk")
        assertEquals(String(backend.userState.apk), file.readText())
        // With the backend's MD5 changed, the same download fails verification and the file is
        // deleted.
        backend.userState.apkMd5 = "0".repeat(32)
        tap(center.requireView(), "版本更新")
        waitFor("the dialog") { runCatching { popup(center.requireActivity()) }.isSuccess }
        tap(popup(center.requireActivity()), "立即更新")
        waitFor("the MD5 failure") { notifications.any { shadowOf(it).contentText == "下载失败：文件校验不通过" } }
        assertFalse(file.exists())
    }
}
