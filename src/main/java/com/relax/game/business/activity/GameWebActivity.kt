/*
 * Full-screen WebView page. It loads the URL passed in the intent extra whose key comes from
 * leiting.huren. Back steps through the page history before closing the activity.
 */
package com.relax.game.business.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.obraren.game.commongamenew.leiting

class GameWebActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // A missing extra falls back to loading a blank string instead of passing null to loadUrl.
        webView.loadUrl(intent.getStringExtra(leiting.huren("")) ?: "")
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
