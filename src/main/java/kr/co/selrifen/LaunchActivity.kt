package kr.co.selrifen

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kr.co.selrifen.ui.main.MainActivity
import kr.co.selrifen.ui.main.MainTabletActivity

/**
 * The launcher, also the target of notification taps and studyapp://notification links: hands its
 * intent (data and extras) on to the main screen, MainTabletActivity on large screens, and closes.
 */
class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val tablet = layout == Configuration.SCREENLAYOUT_SIZE_LARGE || layout == Configuration.SCREENLAYOUT_SIZE_XLARGE
        val main = Intent(this, if (tablet) MainTabletActivity::class.java else MainActivity::class.java)
        main.data = intent.data
        intent.extras?.let { main.putExtras(it) }
        // No animation, as the app's other internal starts.
        main.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(main)
        finish()
    }
}
