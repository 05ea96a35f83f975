/*
 * Runs a drawing screen that loads a base bitmap, lets the user draw on it and saves the result.
 * On start, the intent extras go through loadInitialBitmap to one loader: image path, template
 * resource or default. Every loader ends in setupDoodleView, which builds a fresh DoodleView. The
 * pen and eraser buttons, colour list and size seek bar update the shared fields mPenSize,
 * mEraserSize and mPenColor and push them to the current view; onReady applies them again to each
 * new view. Saving goes save button, permission check, full-screen ad, onAdClosed,
 * DoodleView.save, onSaved, and then saveDrawing, which writes the file on a worker thread and
 * closes the screen.
 */
package jkua.qpj.tfdsm.activity.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleOnTouchGestureListener
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.gzuliyujiang.colorpicker.ColorPicker
import com.hjq.permissions.XXPermissions
import com.lhpindou.chbuioasw.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.h0.i_2
import com.quexin.pickmedialib.v
import com.quexin.pickmedialib.y
import com.quexin.pickmedialib.z
import jkua.qpj.tfdsm.ViewIds
import app.adapter.ColorAdapter
import app.ad.BaseAdActivity
import app.data.BitmapSaver
import app.decoration.GridSpacingDecoration
import kotlin.concurrent.thread
import org.jetbrains.anko.startActivity

class DrawActivity : BaseAdActivity() {

    private lateinit var mPickerMedia: ActivityResultLauncher<z>
    private var mDoodle: DoodleView? = null
    private var mTouchGestureListener: DoodleOnTouchGestureListener? = null
    /**
     * Sizes map to the seek bar as progress plus 10, so the default of 10 matches progress 0.
     */
    private var mPenSize = 10f
    private var mEraserSize = 10f
    private var mPenColor = Color.BLACK
    /**
     * An empty path means no picked image; a non-empty path takes precedence over mTemplateResId
     * in loadInitialBitmap.
     */
    private var mPath = ""
    /**
     * A value of 0 means no template, which matches the default passed to getIntExtra.
     */
    private var mTemplateResId = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_draw
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("绘画板")
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBarLayout>(ViewIds.topBar)
            .addRightImageButton(R.mipmap.draw_menu_save, R.id.top_bar_right_image).setOnClickListener {
                // Saving goes straight to the ad only when either storage permission is already
                // held; otherwise the call below is given the same showFullScreenAd lambda
                // together with the write-permission name.
                if (!XXPermissions.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE")
                    && !XXPermissions.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")
                ) {
                    i_2.c(
                        this, getString(R.string.permission_storage), { showFullScreenAd() },
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                } else {
                    showFullScreenAd()
                }
            }

        val path = intent.getStringExtra("path")
        mTemplateResId = intent.getIntExtra("template_res_id", 0)

        // A missing or empty extra leaves mPath empty, so the template or default bitmap is used
        // instead.
        if (!path.isNullOrEmpty()) {
            mPath = path
        }

        loadInitialBitmap()
        setupControls()
    }

    /**
     * Picks exactly one source in a fixed order: path, then a non-zero template id, then the
     * bundled default. The picker result also calls this after clearing the template id, so the
     * new path wins.
     */
    private fun loadInitialBitmap() {
        if (mPath.isNotEmpty()) {
            loadImage(mPath)
        } else if (mTemplateResId != 0) {
            loadTemplate(mTemplateResId)
        } else {
            val defaultBitmap = BitmapFactory.decodeResource(resources, R.mipmap.draw_default)
            setupDoodleView(defaultBitmap)
        }
    }

    private fun loadImage(path: String) {
        showLoadingNotCancelable("")
        runOnUiThread {
            // Glide delivers CustomTarget callbacks on the main thread, so setupDoodleView and the
            // tips can touch views directly here.
            Glide.with(this).asBitmap().load(path)
                .into(object : CustomTarget<Bitmap>() {
                    // On failure the default bitmap is used, so the screen still has a canvas to
                    // draw on.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        dismissLoadingDialog()
                        showErrorTip(findViewById(ViewIds.topBar), "图片加载失败，使用默认模板")
                        val defaultBitmap = BitmapFactory.decodeResource(resources, R.mipmap.draw_default)
                        setupDoodleView(defaultBitmap)
                    }

                    override fun onResourceReady(r: Bitmap, transition: Transition<in Bitmap>?) {
                        dismissLoadingDialog()
                        setupDoodleView(r)
                        showSuccessTip(findViewById(ViewIds.topBar), "已加载图片")
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    private fun loadTemplate(resId: Int) {
        showLoadingNotCancelable("")
        // Decoding runs on a worker thread, and every view update is posted back with
        // runOnUiThread. decodeResource returns null when the resource can't be decoded, which
        // leads to the else branch.
        thread {
            try {
                val bitmap = BitmapFactory.decodeResource(resources, resId)
                runOnUiThread {
                    dismissLoadingDialog()
                    if (bitmap != null) {
                        setupDoodleView(bitmap)
                        showSuccessTip(findViewById(ViewIds.topBar), "正在使用绘画模板")
                    } else {
                        showErrorTip(findViewById(ViewIds.topBar), "模板加载失败，使用默认模板")
                        val defaultBitmap = BitmapFactory.decodeResource(resources, R.mipmap.draw_default)
                        setupDoodleView(defaultBitmap)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    dismissLoadingDialog()
                    showErrorTip(findViewById(ViewIds.topBar), "模板加载异常，使用默认模板")
                    val defaultBitmap = BitmapFactory.decodeResource(resources, R.mipmap.draw_default)
                    setupDoodleView(defaultBitmap)
                }
            }
        }
    }

    /**
     * Each call replaces the whole drawing view, so any strokes on the previous view are discarded
     * along with it.
     */
    private fun setupDoodleView(bitmap: Bitmap?) {
        mDoodle = null
        mDoodle = DoodleView(context, bitmap, object : IDoodleListener {
            // This callback reapplies the current tool, pen colour and size. A newly created view
            // therefore keeps the user's choices after the image is replaced.
            override fun onReady(view: IDoodle?) {
                val eraser = findViewById<QMUIAlphaImageButton>(ViewIds.eraserButton).isSelected
                mDoodle?.setEditMode(false)
                mDoodle?.setPen(if (eraser) DoodlePen.ERASER else DoodlePen.BRUSH)
                mDoodle?.setShape(DoodleShape.HAND_WRITE)
                mDoodle?.color = DoodleColor(mPenColor)
                mDoodle?.size = if (eraser) mEraserSize else mPenSize
            }

            override fun onSaved(view: IDoodle?, bitmap: Bitmap?, callback: Runnable?) {
                saveDrawing(bitmap)
            }
        })
        // mDoodle was assigned on the line above, so the non-null assertion holds. The gesture
        // listener must wrap the same view that receives the detector.
        mTouchGestureListener = DoodleOnTouchGestureListener(mDoodle!!, null)
        mDoodle?.setDefaultTouchDetector(DoodleTouchDetector(context, mTouchGestureListener))
        // Clearing the container first keeps only one DoodleView in it, even after a newly picked
        // image reloads the canvas.
        findViewById<FrameLayout>(ViewIds.doodleContainer).removeAllViews()
        findViewById<FrameLayout>(ViewIds.doodleContainer).addView(mDoodle)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Posting the save defers it until after the ad-close callback returns, so it runs on the
        // next pass of the main loop.
        findViewById<QMUITopBarLayout>(ViewIds.topBar).post {
            saveDoodle()
        }
    }

    private fun saveDoodle() {
        // The drawn bitmap reaches saveDrawing through the onSaved callback registered in
        // setupDoodleView, not through a return value.
        mDoodle?.save()
    }

    private fun saveDrawing(bitmap: Bitmap?) {
        // A null or recycled bitmap can't be written, so the user is told to reopen the page and
        // no file is saved.
        if (bitmap == null || bitmap.isRecycled) {
            showErrorTip(findViewById(ViewIds.topBar), "绘画异常，建议重新进入当前页面")
            return
        }

        showLoadingNotCancelable("")
        thread {
            // The file is written off the main thread. The name after the last slash is taken: for
            // "/a/b/c.png", lastIndexOf gives 4 and substring(5) gives "c.png"; with no slash, -1
            // + 1 = 0 keeps the whole string.
            val path = BitmapSaver.saveBitmapToDefaultDir(context, bitmap)
            val selectList = mutableListOf<v>()
            selectList.add(v().apply {
                this.w(path)
                this.v(path.substring(path.lastIndexOf("/") + 1))
            })
            runOnUiThread {
                dismissLoadingDialog()
                showToast("作品已保存")
                // The screen closes after a successful save, so a finished drawing can't be edited
                // further.
                finish()
            }
        }
    }

    private fun setupControls() {
        // The pen starts selected, which onReady relies on when it reads the eraser button to
        // choose the tool.
        findViewById<QMUIAlphaImageButton>(ViewIds.penButton).isSelected = true
        findViewById<QMUIAlphaImageButton>(ViewIds.penButton).setOnClickListener {
            // Tapping the already active tool returns early, so neither the seek bar nor the size
            // is reset.
            if (findViewById<QMUIAlphaImageButton>(ViewIds.penButton).isSelected) {
                return@setOnClickListener
            }

            findViewById<QMUIAlphaImageButton>(ViewIds.penButton).isSelected = true
            findViewById<QMUIAlphaImageButton>(ViewIds.eraserButton).isSelected = false
            // Restores the pen's own size on the bar: a pen size of 25 sets progress to 15.
            findViewById<SeekBar>(ViewIds.sizeSeekBar).progress = (mPenSize - 10f).toInt()
            mDoodle?.size = mPenSize
            mDoodle?.pen = DoodlePen.BRUSH
        }

        findViewById<QMUIAlphaImageButton>(ViewIds.eraserButton).setOnClickListener {
            if (findViewById<QMUIAlphaImageButton>(ViewIds.eraserButton).isSelected) {
                return@setOnClickListener
            }

            findViewById<QMUIAlphaImageButton>(ViewIds.penButton).isSelected = false
            findViewById<QMUIAlphaImageButton>(ViewIds.eraserButton).isSelected = true
            // Pen and eraser keep separate sizes, so switching tools shows the eraser's last size.
            findViewById<SeekBar>(ViewIds.sizeSeekBar).progress = (mEraserSize - 10f).toInt()
            mDoodle?.size = mEraserSize
            mDoodle?.pen = DoodlePen.ERASER
        }

        val colorAdapter = ColorAdapter().apply adapter@{
            setOnItemClickListener { _, _, position ->
                // The last item opens a picker for a custom color
                if (position == itemCount - 1) {
                    ColorPicker(activity).apply {
                        setInitColor(mPenColor)
                        setOnColorPickListener { color ->
                            if (mPenColor != color) {
                                mPenColor = color
                                mDoodle?.color = DoodleColor(color)
                                this@adapter.selectPosition(position)
                            }
                        }
                        show()
                    }
                } else if (this.selectPosition(position)) {
                    mPenColor = this.getItem(position)
                    mDoodle?.color = DoodleColor(mPenColor)
                }
            }
        }
        // Eight columns are used; the decoration gets the same count, along with spacings of 5 dp
        // and 10 dp converted to pixels.
        findViewById<RecyclerView>(ViewIds.colorList).layoutManager = GridLayoutManager(context, 8)
        findViewById<RecyclerView>(ViewIds.colorList).addItemDecoration(
            GridSpacingDecoration(8, QMUIDisplayHelper.dp2px(context, 5), QMUIDisplayHelper.dp2px(context, 10))
        )
        (findViewById<RecyclerView>(ViewIds.colorList).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<RecyclerView>(ViewIds.colorList).adapter = colorAdapter

        // The launcher has to be registered while the activity is being created, before it starts,
        // which is why this runs from initViews. On a positive result, the first entry's value
        // becomes the new path and the template id is cleared.
        mPickerMedia = registerForActivityResult(y()) {
            if (it.c()) {
                val selectList = it.b()
                mPath = selectList[0].q()
                mTemplateResId = 0
                loadInitialBitmap()
            }
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.pickImageButton).setOnClickListener {
            mPickerMedia.launch(z())
        }

        findViewById<SeekBar>(ViewIds.sizeSeekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Size changes apply only when the thumb is released. The size goes to whichever tool
            // is selected: progress 0 gives 10 and progress 20 gives 30.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (findViewById<QMUIAlphaImageButton>(ViewIds.penButton).isSelected) {
                    mPenSize = seekBar.progress + 10f
                    mDoodle?.size = mPenSize
                } else {
                    mEraserSize = seekBar.progress + 10f
                    mDoodle?.size = mEraserSize
                }
            }
        })
    }

    override fun onSystemPermissionBack() {
        super.onSystemPermissionBack()
        // After the user returns from the system permission screen, saving continues to the ad
        // once either storage permission is granted.
        if (XXPermissions.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE")
            || XXPermissions.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")
        ) {
            showFullScreenAd()
        }
    }


    companion object {
        /**
         * Passes only a template id; no path extra is set, so the template is used, or the default
         * bitmap if the id is 0.
         */
        fun start(context: Context?, templateResId: Int) {
            context?.startActivity<DrawActivity>(
                "template_res_id" to templateResId
                )
        }
    }
}
