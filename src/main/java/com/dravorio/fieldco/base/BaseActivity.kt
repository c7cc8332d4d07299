/*
 * Base activity that acts as a coroutine scope. Coroutines launched from it run on the main thread
 * under a Job that is created in onCreate and cancelled in onDestroy.
 */
package com.dravorio.fieldco.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    private lateinit var mJob: Job

    override val coroutineContext: CoroutineContext
        get() = mJob.plus(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mJob = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        mJob.cancel()
    }
}
