/*
 * Inflates a view-bound layout as this screen's content and closes the screen when its back button
 * is tapped.
 */
package com.zaldezo.app.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaldezo.app.databinding.ActivitySubscribeIllustrateBinding

class SubscribeIllustrateActivity:AppCompatActivity() {
    private lateinit var binding: ActivitySubscribeIllustrateBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the listener is wired, since reading the lateinit
        // field earlier throws.
        binding = ActivitySubscribeIllustrateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ibBack.setOnClickListener {
            finish()
        }
    }
}
