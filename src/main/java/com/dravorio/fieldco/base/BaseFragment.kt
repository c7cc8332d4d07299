/*
 * Base fragment that acts as a coroutine scope. Coroutines run on the main thread under a Job that
 * lives from onCreate until onDestroy cancels it.
 */
package com.dravorio.fieldco.base

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseFragment : Fragment(), CoroutineScope {

    private lateinit var mJob: Job

    override val coroutineContext: CoroutineContext
        get() = mJob.plus(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each onCreate builds a fresh Job, because a cancelled Job cannot launch new coroutines.
        mJob = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        mJob.cancel()
    }
}
