/*
 * Shows a full-screen, swipeable gallery of image URLs taken from the arguments, starting at a
 * given position. onCreate reads the list, the start position and the middle-URL flag.
 * onViewCreated builds the toolbar, pager, counter and arrow buttons, or dismisses the dialog when
 * there are no images. On each page change, GalleryPageListener writes the position back to
 * currentPos and calls setControlBtns to update the arrows. The arrow buttons hand clicks to
 * GalleryPageClickListener, with 0 for the left button and 1 for the right.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import app.company.views.GalleryPagerAdapter
import app.crash.ViewIds
import app.injection.ActivityInjection
import app.injection.Injectable
import com.lanvonex.R
import unnamed.GalleryPageClickListener

class GalleryViewDialog : DialogFragment(), Injectable {
    /**
     * Passed to GalleryPagerAdapter; read from the "middleUrl" argument, with a default of true.
     */
    var showMiddleUrl = true
    /**
     * Set in onAttach; onViewCreated reads it for the toolbar icon, the tint and the pager
     * adapter, so attach must come first.
     */
    lateinit var mContext: Context
    /**
     * Index of the shown image. It comes from "imgPos", is reset to 0 in onViewCreated when out of
     * range, and is updated by GalleryPageListener.
     */
    @JvmField
    var currentPos = 0
    /**
     * When this is null or empty, onViewCreated dismisses the dialog instead of building the
     * pager.
     */
    var imageUrls: List<String>? = null

    private var viewCache: HashMap<*, *>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        if (null != this.viewCache) {
            this.viewCache!!.clear()
        }
    }

    override fun onAttach(context: Context) {
        ActivityInjection.appComponent.injectGalleryViewDialog(this)
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        val arguments = this.arguments
        if (null != arguments) {
            this.imageUrls = arguments.getStringArrayList("imgUrls")
            // An out-of-range position is not checked here; onViewCreated corrects it.
            this.currentPos = arguments.getInt("imgPos", 0)
            this.showMiddleUrl = arguments.getBoolean("middleUrl", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_gallery_view, container, false)
    }

    /**
     * Hides the left arrow at position 0 and the right arrow at or past the last index; otherwise
     * it shows both. With 3 images, position 2 hides only the right arrow. GalleryPageListener
     * calls this on every page change.
     */
    fun setControlBtns(view: View) {
        // A null list counts as size 0.
        val imgSize = if (null != this.imageUrls) this.imageUrls!!.size else 0
        val sb3 = StringBuilder("curPos ")
        sb3.append(this.currentPos)
        sb3.append(' ')
        sb3.append(imgSize - 1)
        Log.v("setControlBtns", sb3.toString())
        if (this.currentPos == 0) {
            view.findViewById<ImageView>(ViewIds.leftImgBtn).visibility = View.GONE
            view.findViewById<ImageView>(ViewIds.rightImgBtn).visibility = View.VISIBLE
        } else if (this.currentPos >= imgSize - 1) {
            view.findViewById<ImageView>(ViewIds.leftImgBtn).visibility = View.VISIBLE
            view.findViewById<ImageView>(ViewIds.rightImgBtn).visibility = View.GONE
        } else {
            view.findViewById<ImageView>(ViewIds.leftImgBtn).visibility = View.VISIBLE
            view.findViewById<ImageView>(ViewIds.rightImgBtn).visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The icon is wrapped and mutated before tinting, so the white tint does not change the
        // shared drawable.
        view.findViewById<Toolbar>(ViewIds.galleryViewFragToolbar).navigationIcon = DrawableCompat.wrap(
                ContextCompat.getDrawable(this.mContext, R.drawable.ic_arrow_left)!!).also {
            DrawableCompat.setTint(it.mutate(),
                    ContextCompat.getColor(this@GalleryViewDialog.mContext, (R.color.colorWhite)))
        }
        view.findViewById<Toolbar>(ViewIds.galleryViewFragToolbar).setNavigationOnClickListener {
            this@GalleryViewDialog.dialog?.dismiss()
        }
        // With nothing to show, the dialog closes and none of the pager wiring below runs.
        if (this.imageUrls == null || this.imageUrls!!.isEmpty())
            this.dismiss()
        else {
            val sb = StringBuilder("ImgUrls ")
            sb.append(this.imageUrls?.size)
            Log.v("GalleryView", sb.toString())
            view.findViewById<ViewPager>(ViewIds.galleryViewFragViewPager).adapter = GalleryPagerAdapter(this.mContext, this.imageUrls!!, this.showMiddleUrl)
            // An out-of-range start falls back to 0. For example, imgPos 5 with 3 images leaves
            // the pager on page 0 and the counter at " 1/3 ".
            if (this.currentPos < this.imageUrls!!.size) {
                view.findViewById<ViewPager>(ViewIds.galleryViewFragViewPager).setCurrentItem(this.currentPos)
            } else {
                this.currentPos = 0
            }
            // The listener is added after setCurrentItem, so the first jump does not pass through
            // it; the counter and arrows below are set by hand for the start page.
            view.findViewById<ViewPager>(ViewIds.galleryViewFragViewPager).addOnPageChangeListener(GalleryPageListener(this, view))

            view.findViewById<TextView>(ViewIds.galleryViewFragCountTxt).text = (" " + (this.currentPos + 1) + "/"
                    + this.imageUrls!!.size + " ")
            // A single image hides both arrows. setControlBtns alone would show the right arrow at
            // position 0.
            if ((this.imageUrls?.size ?: 0) > 1) {
                this.setControlBtns(view)
            } else {
                view.findViewById<ImageView>(ViewIds.leftImgBtn).visibility = View.GONE
                view.findViewById<ImageView>(ViewIds.rightImgBtn).visibility = View.GONE
            }
            // Both buttons share this dialog and root view, so the click listener can move the
            // pager and refresh the arrows.
            view.findViewById<ImageView>(ViewIds.leftImgBtn).setOnClickListener(GalleryPageClickListener(0
                    , this, view))
            view.findViewById<ImageView>(ViewIds.rightImgBtn).setOnClickListener(GalleryPageClickListener(1,
                    this, view))
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (null != dialog) {
            // This is done in onStart, once the dialog window exists, so the window fills the
            // screen.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
