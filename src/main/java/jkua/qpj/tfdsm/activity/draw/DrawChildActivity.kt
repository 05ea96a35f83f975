/*
 * Hosts a drawing board that opens on an image decoded from the "path" intent extra, lets the user
 * switch tools and colours, undo, redo and clear, and saves the result as a JPEG. Views are
 * fetched through findCachedView, which remembers findViewById results by id. Tool buttons go
 * through onClick to applyDrawMode, which sets the board mode, closes the tool popup and swaps the
 * anchor icon. initViews measures the popup content and the mode icon up front so
 * togglePopupWindow can place the popup above that icon from their measured heights. Saving writes
 * to MediaStore off the main thread, records the file, posts an event and then closes the screen.
 */
package jkua.qpj.tfdsm.activity.draw

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.lifecycleScope
import app.ad.BaseAdActivity
import com.king.drawboard.view.DrawBoardView
import com.lhpindou.chbuioasw.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.QMUITopBar
import draw.board.lib.model.DrawLocalFileBean
import draw.board.lib.model.DrawLocalFileModel
import draw.board.lib.view.DrawColorPickerDialog
import jkua.qpj.tfdsm.ViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.common.file.util.UriUtils
import org.greenrobot.eventbus.EventBus

class DrawChildActivity : BaseAdActivity() {
    /**
     * Because getOrPut treats a stored null as absent, an id that findViewById could not resolve
     * is looked up again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Inflated once, on first use, with no parent; every popup built by togglePopupWindow reuses
     * this same view.
     */
    private val popupContentView by lazy {
        LayoutInflater.from(this).inflate(R.layout.draw_child_pop_select, null)
    }
    /**
     * Holds only the most recently shown popup; it is not cleared on dismissal.
     */
    private var popupWindow: PopupWindow? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_draw_child
    }

    override fun initViews() {
        app.support.ui.util.ActivityUtils.setup(this)

        // Passing 0 for both specs means UNSPECIFIED, so measuredHeight becomes the natural
        // height; togglePopupWindow reads the measured heights of this view and the mode icon, and
        // would get 0 without these calls.
        getPopupView().measure(0, 0)

        (findCachedView(ViewIds.drawModeIcon) as ImageView).measure(0, 0)

        val qtbTopBar = (findCachedView(ViewIds.topBar) as QMUITopBar)
        qtbTopBar.setTitle("漫画DIY")
        qtbTopBar.addLeftBackImageButton().setOnClickListener {
            finishOnClick(it)
        }

        val drawBoardView = (findCachedView(ViewIds.drawBoard) as DrawBoardView)
        drawBoardView.apply {
            setShowSelectedBox(true)
            setPaintColor(Color.RED)
            setDrawText("DrawBoard")
            // If the "path" extra is missing or cannot be decoded, decodeFile returns null and the
            // board starts blank.
            setImageBitmap(loadBitmap(intent.getStringExtra("path")))
        }
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id)
        }
    }

    /**
     * The eight mode buttons each pass a board mode number with its matching menu icon to
     * applyDrawMode, while undo, redo and clear act on the board directly.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.ivPath -> {
                applyDrawMode(1, R.mipmap.btn_menu_path)
            }
            R.id.ivLine -> {
                applyDrawMode(3, R.mipmap.btn_menu_line)
            }
            R.id.ivRect -> {
                applyDrawMode(4, R.mipmap.btn_menu_rect)
            }
            R.id.ivOval -> {
                applyDrawMode(5, R.mipmap.btn_menu_oval)
            }
            R.id.ivText -> {
                applyDrawMode(7, R.mipmap.btn_menu_text)
            }
            R.id.ivBitmap -> {
                applyDrawMode(8, R.mipmap.btn_menu_bitmap)
            }
            R.id.ivEraser -> {
                applyDrawMode(9, R.mipmap.btn_menu_eraser)
            }
            R.id.ivMosaic -> {
                applyDrawMode(10, R.mipmap.btn_menu_mosaic)
            }
            R.id.ivUndo -> {
                (findCachedView(ViewIds.drawBoard) as DrawBoardView).undo()
            }
            R.id.ivRedo -> {
                (findCachedView(ViewIds.drawBoard) as DrawBoardView).redo()
            }
            R.id.ivSave -> {
                saveBitmap()
            }
            R.id.ivClear -> {
                (findCachedView(ViewIds.drawBoard) as DrawBoardView).clear()
            }
            R.id.ivPen -> {
                // The picker starts on the theme's primary colour, not on the board's current
                // paint, which initViews sets to red.
                val drawDialog = DrawColorPickerDialog(false)
                drawDialog.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                drawDialog.setColorListener {
                    applyPaintColor(it)
                }
                drawDialog.show(supportFragmentManager, "COLOR_SELECT")
            }
            R.id.ivDrawMode -> {
                togglePopupWindow()
            }
        }
    }

    private fun finishOnClick(view: View) {
        finish()
    }

    // 加载图片
    private fun loadBitmap(path: String?): Bitmap? {
        return BitmapFactory.decodeFile(path)
    }

    private fun applyDrawMode(mode: Int, iconRes: Int) {
        (findCachedView(ViewIds.drawBoard) as DrawBoardView).setDrawMode(mode)
        popupWindow?.dismiss()
        (findCachedView(ViewIds.drawModeIcon) as ImageView).setImageResource(iconRes)
    }

    /**
     * Keeps the preview swatch in step with the colour the board paints with.
     */
    private fun applyPaintColor(color: Int) {
        (findCachedView(ViewIds.drawBoard) as DrawBoardView).setPaintColor(color)
        (findCachedView(ViewIds.colorPreview) as QMUIRadiusImageView).setBackgroundColor(color)
    }

    private fun saveBitmap() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val contentValues = ContentValues()
                // The name carries the current time in milliseconds, so saves made in different
                // milliseconds get distinct names.
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "draw_${System.currentTimeMillis()}")
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH exists only from Android 10 (Q); there the image goes under
                // Pictures/drawboard, while older versions leave the location to MediaStore's
                // default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/drawboard",
                    )
                }
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // use closes the stream after the board's bitmap is compressed at JPEG quality
                // 100, the highest setting.
                contentResolver.openOutputStream(uri!!)?.use {
                    (findCachedView(ViewIds.drawBoard) as DrawBoardView).getResultBitmap()
                        .compress(Bitmap.CompressFormat.JPEG, 100, it)
                }

                // The file path resolved from the new uri is persisted in a DrawLocalFileBean and
                // then broadcast as a DrawLocalFileModel, so subscribers can pick up the new file.
                val fileBean = DrawLocalFileBean()
                fileBean.path = UriUtils.getPath(baseContext, uri)
                fileBean.save()
                EventBus.getDefault().post(DrawLocalFileModel(fileBean))
            }
            // Runs after withContext returns, back on lifecycleScope's main dispatcher, so
            // finishing and the toast happen on the main thread.
            finish()
            Toast.makeText(this@DrawChildActivity, "保存成功", Toast.LENGTH_SHORT).show()
        }
    }

    private fun togglePopupWindow() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        } else {
            // A fresh PopupWindow is built on each opening; only the content view is shared.
            val pop = PopupWindow(this)
            pop.isOutsideTouchable = true
            pop.contentView = getPopupView()

            // 12dp 的偏移量
            val offsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()

            // PopupWindow的高度
            val popupHeight = getPopupView().measuredHeight
            // 锚点ImageView的高度
            val anchorHeight = (findCachedView(ViewIds.drawModeIcon) as ImageView).measuredHeight
            // showAsDropDown puts the popup's top at the anchor's bottom, so shifting up by popup
            // height plus anchor height plus the gap leaves its bottom offsetY above the anchor's
            // top; e.g. popup 200px, icon 48px, 12dp at density 3 is 36px, giving yOff 284.
            val yOff = popupHeight + anchorHeight + offsetY
            // The x offset also uses the 12dp value, moving the popup left by that amount.
            PopupWindowCompat.showAsDropDown(pop, (findCachedView(ViewIds.drawModeIcon) as ImageView), -offsetY, -yOff, Gravity.CENTER_HORIZONTAL)
            popupWindow = pop
        }
    }

    private fun getPopupView(): View {
        return popupContentView
    }
}
