package kr.co.selrifen.ui.main

import android.annotation.SuppressLint

/**
 * 태블릿 전용 메인
 */
@SuppressLint("CustomSplashScreen")
class MainTabletActivity() : MainActivity()
