/*
 * Shows the splash layout, requests the project through ApplicationRepository.onFeedApplication
 * and hands the delivered value to AppActivity as the "bundle_app" extra before finishing. An
 * error logs, shows a long toast and finishes too, so both outcomes close this screen.
 */
package app.talrivik

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import app.talrivik.data.ApplicationRepository
import app.talrivik.databinding.ActivitySplashBinding
import app.talrivik.ui.app.AppActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Splash: loads the project document, then opens it in AppActivity
 */
class MainActivity : AppCompatActivity() {

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)

        // Callbacks are moved to the main thread because they start an activity and show a Toast.
        disposable = ApplicationRepository.newInstance(applicationContext).onFeedApplication()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ app ->
                startActivity(Intent(this, AppActivity::class.java).putExtra("bundle_app", app))
                finish()
            }, { error ->
                Log.e("MainActivity", "Cannot load the project", error)
                Toast.makeText(this, "Cannot load the project.", Toast.LENGTH_LONG).show()
                finish()
            })
    }

    override fun onDestroy() {
        // After disposal a late result can no longer start AppActivity or toast from a destroyed
        // activity.
        disposable?.dispose()
        super.onDestroy()
    }
}
