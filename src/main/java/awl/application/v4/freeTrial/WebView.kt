package awl.application.v4.freeTrial

import android.os.Bundle
import android.webkit.WebViewClient

import awl.application.AbstractWindowActivity
import awl.application.databinding.WebViewBinding

/**
 * Shows the offer page at the intent's "url" extra. Whatever way it closes, the free trial screen
 * that started it refreshes the token.
 */
class WebView : AbstractWindowActivity() {

    override fun getFragmentContainerResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webm.settings.javaScriptEnabled = true
        binding.webm.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { binding.webm.loadUrl(it) }
    }
}
