/*
 * Records a single portrait video from the device camera into the app's external movies folder and
 * returns its path to the caller. onResume opens the camera and collects the video sizes it
 * supports, and surfaceCreated starts the preview. A tap on record runs startRecord, which uses
 * initVideoRecorder to build a MediaRecorder on the unlocked camera and starts a per-second
 * countdown through mHandler. Recording ends on a second tap, when the countdown runs out, or
 * through exit. mCamera, mMediaRecorder, filePath and mIsRecording are shared by all these paths
 * and must change together. The result is RESULT_OK with a "videopath" extra, RESULT_ERROR, or
 * RESULT_CANCELED, and a cancel deletes the file.
 */
package com.dravorio.fieldco.ui.work_order.note

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.hardware.Camera
import android.hardware.Camera.Size
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.dravorio.fieldco.R

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Comparator
import kotlin.math.abs

/**
 * Acts as its own surface callback and click listener; initView registers both.
 */
class CaptureVideo : Activity(),SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Opened in onResume and released in onPause; it is unlocked while a MediaRecorder owns it and
     * locked again when that recorder is released.
     */
    private var mCamera: Camera? = null
    private var mSurfaceView: SurfaceView? = null
    private var iv_cancel: ImageView? = null
    private var iv_record: ImageView? = null
    private var tv_counter: TextView? = null
    private var mSurfaceHolder: SurfaceHolder? = null
    private var mMediaRecorder: MediaRecorder? = null
    /**
     * Holds either the sizes the camera reports or a single size parsed from the "video-size"
     * parameter; initVideoRecorder sorts it in place, widest first.
     */
    private var mSupportVideoSizes: MutableList<Size>? = null
    /**
     * Set only after MediaRecorder.start succeeded; it gates the countdown handler and makes exit
     * ask for confirmation.
     */
    private var mIsRecording = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_capture_video)
        initView()
    }


    /**
     * The timer stays hidden until recording starts; registering the holder callback lets the
     * preview start only once the surface exists.
     */
    private fun initView() {
        mSurfaceView = findViewById<View>(R.id.CameraView) as SurfaceView
        iv_record = findViewById<View>(R.id.iv_record) as ImageView
        iv_cancel = findViewById<View>(R.id.iv_cancel) as ImageView
        tv_counter = findViewById<View>(R.id.timer) as TextView
        tv_counter!!.visibility=View.GONE
        iv_cancel!!.setOnClickListener(this)
        iv_record!!.setOnClickListener(this)
        //视频预览
        mSurfaceHolder = mSurfaceView!!.holder
        mSurfaceHolder!!.addCallback(this)
    }



    /**
     * While recording, a dialog asks first: "yes" stops the recording and then finishes, and "no"
     * leaves it running. On RESULT_CANCELED the file at filePath is removed; any other code keeps
     * the file for the caller.
     */
    private fun exit(resultCode: Int, data: Intent?) {
        if (mIsRecording) {
            AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.video_recoder))
                .setMessage(resources.getString(R.string.exit_question))
                .setPositiveButton(resources.getString(R.string.yes)) { di: DialogInterface?, i: Int ->
                    stopRecord()
                    // filePath is read after stopRecord because stopRecord clears it when stopping
                    // failed and the partial file was already deleted.
                    val deleteFile = filePath
                    if (resultCode == RESULT_CANCELED && deleteFile != null) {
                        deleteFile(File(deleteFile))
                    }
                    setResult(resultCode, data)
                    finish()
                }
                .setNegativeButton(resources.getString(R.string.no)) { dialog: DialogInterface?, which: Int -> }
                .show()
        } else {
            val deleteFile = filePath
            if (resultCode == RESULT_CANCELED && deleteFile != null) {
                deleteFile(File(deleteFile))
            }
            setResult(resultCode, data)
            finish()
        }
    }




    /**
     * Deletion runs on a new thread, so this returns before the file is gone; a null argument or a
     * missing file does nothing.
     */
    private fun deleteFile(delFile: File?) {
        if (delFile == null) return
        val delFileName = delFile.absolutePath
        val file = File(delFileName)
        object : Thread() {
            override fun run() {
                super.run()
                if (file.exists()) {
                    file.delete()
                }
            }
        }.start()
    }

    /**
     * Camera.open() with no id opens the first back-facing camera. Any failure here is only
     * logged, which leaves mCamera and the size list as they were.
     */
    private fun openCamera() {
        try {
            mCamera = Camera.open()
            val params = mCamera!!.parameters
            params.setRotation(90)
            val allCAm = params.flatten()
            System.out.println(allCAm)
            params["orientation"] = "portrait"
            mCamera!!.parameters = params
            mCamera!!.lock()
            // Rotates the preview 90 degrees to match the portrait layout; NoSuchMethodError is
            // caught so platforms without this method keep running.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                try {
                    mCamera!!.setDisplayOrientation(90)
                } catch (e: NoSuchMethodError) {
                    e.printStackTrace()
                }
            }
            // If the camera reports video sizes, those are used and parsing stops here; otherwise
            // the single "video-size" parameter is used.
            mSupportVideoSizes = params.supportedVideoSizes
            if (mSupportVideoSizes != null && !mSupportVideoSizes!!.isEmpty()) {
                return
            }
            val videoSize = params["video-size"]
            mSupportVideoSizes = ArrayList()
            if (!isEmpty(videoSize)) {
                // For example "640x480" splits into ["640", "480"] and adds a 640x480 size; a
                // value that is not a number is logged and the list stays empty.
                val parts = videoSize.split("x".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.size > 1) {
                    try {
                        val width = parts[0].toInt()
                        val height = parts[1].toInt()
                        mSupportVideoSizes!!.add(mCamera!!.Size(width, height))
                    } catch (e: Exception) {
                        Log.e("FieldCo", e.toString())
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("FieldCo", "Open Camera error\n$e")
        }
    }

    /**
     * Returns false when no output file can be made or prepare throws IllegalStateException or
     * IOException, and the recorder is released first in those cases. The order matters: camera
     * unlock, sources, format and encoders or a profile, output file, preview surface, orientation
     * hint, and finally prepare.
     */
    private fun initVideoRecorder(): Boolean {
        // If openCamera failed, a camera is opened here so the recorder still has one; either way
        // it is unlocked so MediaRecorder can take it.
        if (mCamera == null) {
            mCamera = Camera.open()
            mCamera!!.unlock()
        } else mCamera!!.unlock()
        mMediaRecorder = MediaRecorder()
        mMediaRecorder!!.setCamera(mCamera)
        try {
            // Sources must be set before the output format, and the format before the encoders,
            // or MediaRecorder throws IllegalStateException. setProfile sets the format itself.
            mMediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            mMediaRecorder!!.setVideoSource(MediaRecorder.VideoSource.CAMERA)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {



            // Builds a custom profile: it starts from QUALITY_LOW, copies the duration and frame
            // rate of the 480P profile, and forces AAC audio, H.264 video and 1,000,000 bps.
            val mProfile_qvga = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW)
            val mProfile_hvga = CamcorderProfile.get(CamcorderProfile.QUALITY_480P)
            if (mProfile_qvga != null && mProfile_hvga != null) {
                mProfile_qvga.audioCodec = MediaRecorder.AudioEncoder.AAC
                mProfile_qvga.duration = mProfile_hvga.duration
                mProfile_qvga.videoCodec = MediaRecorder.VideoEncoder.H264
                mProfile_qvga.videoFrameRate = mProfile_hvga.videoFrameRate
                mProfile_qvga.videoBitRate = 1000000

                // Picks the width nearest 640 by walking the list from widest to narrowest while
                // the distance keeps shrinking. Widths 1920, 1280, 720, 640, 320 step to 640 and
                // stop at 320 (distance 320 is not below 0). A list holding only 320 never
                // improves on its start value of 320, so 640x480 stays.
                if (mSupportVideoSizes != null && !mSupportVideoSizes!!.isEmpty()) {
                    Collections.sort(mSupportVideoSizes!!, SizeComparator())
                    var photo_w = 640
                    var photo_h = 480
                    var diffs = mSupportVideoSizes!![0].width
                    for (item in mSupportVideoSizes!!) {
                        val newDiffs = abs(640 - item.width)
                        if (newDiffs < diffs) {
                            diffs = newDiffs
                            photo_w = item.width
                            photo_h = item.height
                        } else {
                            break
                        }
                    }
                    mProfile_qvga.videoFrameWidth = photo_w
                    mProfile_qvga.videoFrameHeight = photo_h
                }


                // setProfile applies the output format, encoders, frame size, frame rate and
                // bitrate in one call, so none of them are set one by one here.
                mMediaRecorder!!.setProfile(mProfile_qvga)
            } else {
                // Without both profiles only the container format is set, and the encoders are
                // left to the platform defaults.
                mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            }
        } catch (e: Exception) {
            // Fallback after any profile failure. Each setter has its own try, so one rejected
            // call does not skip the rest.
            try {
                mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            try {
                mMediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            try {
                mMediaRecorder!!.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            if (mSupportVideoSizes != null && !mSupportVideoSizes!!.isEmpty()) {
                Collections.sort(mSupportVideoSizes!!, SizeComparator())
                // Index 0 after the descending sort is the widest supported size.
                val size = mSupportVideoSizes!![0]
                try {
                    mMediaRecorder!!.setVideoSize(size.width, size.height)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            } else {
                try {
                    mMediaRecorder!!.setVideoSize(640, 480)
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            }
            e.printStackTrace()
        }

        // Null when external storage is not mounted, the movies directory cannot be made, or the
        // temp file cannot be created.
        filePath = try {
            val videoFile = setUpVideoFile()
            videoFile?.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        if (filePath == null) {
            releaseMediaRecorder()
            return false
        }
        mMediaRecorder!!.setOutputFile(filePath)
        // The recorder draws into the same surface the camera preview uses.
        mMediaRecorder!!.setPreviewDisplay(mSurfaceHolder!!.surface)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            try {
                // Tags the output as rotated 90 degrees so players show it upright in portrait.
                mMediaRecorder!!.setOrientationHint(90)
            } catch (e: NoSuchMethodError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            mMediaRecorder!!.prepare()
        } catch (e: IllegalStateException) {
            Log.d("VideoPreview", "IllegalStateException preparing MediaRecorder: " + e.message)
            releaseMediaRecorder()
            return false
        } catch (e: IOException) {
            Log.d("VideoPreview", "IOException preparing MediaRecorder: " + e.message)
            releaseMediaRecorder()
            return false
        } catch (e: Exception) {
            releaseMediaRecorder()
            e.printStackTrace()
        }
        return true
    }

    /**
     * 释放MediaRecorder
     */
    private fun releaseMediaRecorder() {
        // reset then release frees the recorder's native resources. The camera is locked again
        // only when a recorder existed, so the app regains control of it.
        if (mMediaRecorder != null) {
            mMediaRecorder!!.reset()
            mMediaRecorder!!.release()
            mMediaRecorder = null
            if (mCamera != null) {
                mCamera!!.lock()
            }
        }
    }

    /**
     * 释放Camera
     */
    private fun releaseCamera() {
        // Frees the camera for other apps; onResume opens it again.
        if (mCamera != null) {
            mCamera!!.release()
            mCamera = null
        }
    }

    /**
     * Set by initVideoRecorder and cleared by stopRecord when stopping fails; exit and the result
     * intent read it.
     */
    private var filePath: String? = null

    /**
     * If the recorder cannot be set up, a toast is shown and the activity stays ready to record;
     * any exception finishes it with RESULT_ERROR.
     */
    private fun startRecord() {
        try {
            if (initVideoRecorder()) {
                mMediaRecorder!!.start()
                iv_record!!.setImageResource(R.drawable.pause_video)
            } else {
                releaseMediaRecorder()
                iv_record!!.setImageResource(R.drawable.record_video)
                showShortToast("problem while capturing video")
                return
            }
            tv_counter!!.visibility=View.VISIBLE;
            tv_counter!!.text =
                "00:0"+ MAX_VIDEO_DURATION/1000
            // arg1 counts elapsed seconds starting at 1 and arg2 holds the limit, 45000 / 1000 =
            // 45. Setting mIsRecording after sendMessage still works because the handler runs this
            // message later on the same main thread.
            val msg =
                mHandler.obtainMessage(ID_TIME_COUNT, 1, MAX_VIDEO_DURATION/1000)
            mHandler.sendMessage(msg)
            mIsRecording = true
        } catch (e: Exception) {
            showShortToast("problem while capturing video")
            e.printStackTrace()
            exit(RESULT_ERROR, null)
        }
    }

    /**
     * Each tick shows arg2 - arg1 seconds left and schedules the next tick one second later with
     * arg1 + 1: arg1 = 1 shows "00:44". When arg1 reaches 46, the recording is stopped and
     * returned like a manual stop. Ticks that arrive after recording ended fail the mIsRecording
     * check, which ends the chain.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == ID_TIME_COUNT && mIsRecording) {
                if (msg.arg1 > msg.arg2) {
                    tv_counter!!.text = "00:00"
                    stopRecord()
                    val intent = Intent()
                    if (filePath != null) {
                        intent.putExtra("videopath", filePath)
                    }
                    exit(if (filePath != null) Activity.RESULT_OK else RESULT_ERROR, intent)
                } else {
                    tv_counter!!.text = "00:" + (msg.arg2 - msg.arg1)
                    sendMessageDelayed(
                        obtainMessage(ID_TIME_COUNT, msg.arg1 + 1, msg.arg2),
                        1000
                    )
                }
            }
        }
    }

    /**
     * If stop throws, the partial file is deleted and filePath is cleared, so callers report
     * RESULT_ERROR. Afterwards record is hidden and cancel is shown, which allows one recording
     * per activity instance.
     */
    private fun stopRecord() {
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder!!.stop()
            }
        } catch (e: Exception) {
            if (File(filePath).exists()) {
                File(filePath).delete()
            }
            filePath = null
        }
        releaseMediaRecorder()

        if (mCamera != null) mCamera!!.lock()
        if (iv_record != null) iv_record!!.setImageResource(R.drawable.record_video)
        mIsRecording = false


        if (iv_record != null) iv_record!!.visibility = View.GONE
        if (iv_cancel != null) iv_cancel!!.visibility = View.VISIBLE
    }

    /**
     * Paired with onPause: the camera is held only while the activity is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPause() {
        super.onPause()
        releaseCamera()
    }

    /**
     * The camera itself was already released in onPause; only a leftover recorder is freed here.
     */
    override fun onDestroy() {
        releaseMediaRecorder()
        super.onDestroy()
    }

    /**
     * The preview starts only if openCamera succeeded; failures are ignored and the screen stays
     * blank.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        if (this.mCamera != null) {
            try {
                this.mCamera!!.setPreviewDisplay(holder)
                this.mCamera!!.startPreview()
            } catch (e: Exception) {

            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    /**
     * Stops the preview before the surface it draws into goes away.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (this.mCamera != null) {
            try {
                this.mCamera!!.stopPreview()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Back goes through exit like the cancel button, so the confirm dialog and file deletion
     * apply; returning true consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit(RESULT_CANCELED, null)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Record works as a toggle. Stopping returns RESULT_OK with the "videopath" extra if filePath
     * survived stopRecord, otherwise RESULT_ERROR.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_cancel -> exit(RESULT_CANCELED, null)
            R.id.iv_record -> if (mIsRecording) {
                stopRecord()
                val intent = Intent()
                if (filePath != null) {
                    intent.putExtra("videopath", filePath)
                }
                exit(if (filePath != null) Activity.RESULT_OK else RESULT_ERROR, intent)
            } else {
                startRecord()
            }
        }
    }

    protected fun showShortToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }


    /**
     * Returns null when storage is not mounted or the directory cannot be created. createTempFile
     * adds unique digits after the prefix, giving names like "12_<seconds>NNNN.mp4"; if
     * getExternalFilesDir returns null, Java's default temp directory is used.
     */
    @Throws(IOException::class)
    private fun setUpVideoFile(): File? {
        var root: File? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            if (dir != null) {
                // Create the storage directory if it does not exist
                if (!dir.mkdirs() && !dir.exists()) {
                    Log.d("CameraSample", "failed to create directory")
                    return null
                }
            }
            // Create a media file name
            root =
                File.createTempFile(workOrderRecno.toString() +"_"+ (System.currentTimeMillis() / 1000).toString(), ".mp4", dir)
        } else {
            Log.v(getString(R.string.app_name), "External storage is not mounted " + "READ/WRITE.")
        }

        return root
    }

    /**
     * Orders sizes by width only, widest first; heights are ignored and the stable sort keeps
     * equal widths in their original order.
     */
    private inner class SizeComparator : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            return rhs.width - lhs.width
        }
    }


    companion object {
        /**
         * Equals Activity.RESULT_FIRST_USER, so it differs from RESULT_OK (-1) and RESULT_CANCELED
         * (0).
         */
        protected val RESULT_ERROR = 1
        private val ID_TIME_COUNT = 0x1006 // 时间统计

		/**
		 * Shared by all instances; here it is used only as the video file name prefix.
		 */
		var workOrderRecno = 0;

        /**
         * Combines the camera's mounting angle with the display rotation. A back camera at 90 on a
         * display at ROTATION_90 gives (90 - 90 + 360) % 360 = 0. A front camera at 270 on
         * ROTATION_0 gives 270, then (360 - 270) % 360 = 90.
         */
        fun setCameraDisplayOrientation(
            activity: Activity,
            cameraId: Int, camera: Camera
        ) {
            val info: Camera.CameraInfo =
                Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            val rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation()
            var degrees = 0
            when (rotation) {
                Surface.ROTATION_0 -> {
                    degrees = 0
                }
                Surface.ROTATION_90 -> {
                    degrees = 90
                }
                Surface.ROTATION_180 -> {
                    degrees = 180
                }
                Surface.ROTATION_270 -> {
                    degrees = 270
                }
            }
            var result: Int
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360
                // Front camera previews are mirrored, so the angle is turned the opposite way.
                result = (360 - result) % 360 // compensate the mirror
            } else {  // back-facing
                result = (info.orientation - degrees + 360) % 360
            }
            camera.setDisplayOrientation(result)
        }

        /**
         * Gives the countdown 45 seconds.
         */
        private val MAX_VIDEO_DURATION = 45000 // maximum video duration in milliseconds


        /**
         * True for null or for a string made only of characters at or below ' ' (space and control
         * characters): "  \t" gives true, " 640x480 " gives false. st skips leading blanks, then
         * end steps back over trailing blanks; an all-blank string ends with st past end, so the
         * subsequence is "".
         */
        fun isEmpty(str: String?): Boolean {
            if (str == null) {
                return true
            }

            var st = 0
            val sequence: CharSequence = str
            var end = sequence.length - 1
            var startFlag = false

            // trim characters <= ' ' from both ends
            while (st <= end) {
                // The front character is tested until the first non-blank is found; after that the
                // back character is tested.
                val match = sequence[if (!startFlag) st else end].code <= ' '.code
                if (!startFlag) {
                    if (!match) {
                        startFlag = true
                    } else {
                        st++
                    }
                } else {
                    if (!match) {
                        break
                    }
                    end--
                }
            }

            return "" == sequence.subSequence(st, end + 1).toString()
        }
    }
}
