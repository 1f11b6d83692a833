/*
 * Holds stateless UI helpers for three jobs: ranking averages, animating a view's height, and
 * small color and geometry utilities. The two average functions turn each triple into a (label,
 * second divided by first) pair and sort the pairs highest first; the top functions return only
 * the leading entry. collapseView and expandView measure the view, pick a duration from its height
 * in density-independent pixels, and start an animation that rewrites layoutParams.height on every
 * frame until the end state.
 */
package app.cards.data

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.Animation
import android.view.animation.Transformation
import app.models.CardVersion
import de.calbetor.js.fut_trading_tracker.database.IntIntString
import de.calbetor.js.fut_trading_tracker.database.IntIntVersion
import java.util.Random

object ViewUtils {

    /**
     * Swaps the operands so that sorting puts larger averages first.
     */
    private fun compareStatsDesc(o1: Pair<String, Double>, o2: Pair<String, Double>) : Int{
        return o2.second.compareTo(o1.second)
    }

    private fun compareVersionStatsDesc(o1: Pair<CardVersion, Double>, o2: Pair<CardVersion, Double>) : Int{
        return o2.second.compareTo(o1.second)
    }

    /**
     * Returns an empty list for empty input; a first of zero yields Infinity, or NaN when second
     * is also zero, because the division is done in Double.
     */
    fun computePlayerAverages(list : List<IntIntString>) : List<Pair<String, Double>>{
        val nameAvgList = ArrayList<Pair<String, Double>>()
        if(list.isEmpty()){
            return nameAvgList
        }else{
            for(item in list){
                // Converting to Double before dividing keeps the fraction, e.g. 7 / 2 gives 3.5
                // rather than 3.
                val avg : Double = item.second.toDouble() / item.first
                nameAvgList.add(Pair(item.third, avg))
            }
        }
        nameAvgList.sortWith(Comparator { o1, o2 -> compareStatsDesc(o1, o2) })
        return nameAvgList
    }

    /**
     * Sorts the whole list only to take the highest average; returns null instead of indexing into
     * an empty result.
     */
    fun topPlayerAverage(list: List<IntIntString>): Pair<String, Double>? {
        if(list.isEmpty()){
            return null
        }else{
            return computePlayerAverages(list)[0]
        }
    }

    fun topVersionAverage(list : List<IntIntVersion>): Pair<CardVersion, Double>? {
        if(list.isEmpty()){
            return null
        }else{
            return computeVersionAverages(list)[0]
        }
    }

    /**
     * Same computation as computePlayerAverages, keyed by CardVersion instead of String.
     */
    fun computeVersionAverages(list : List<IntIntVersion>) : List<Pair<CardVersion, Double>> {
        val nameAvgList = ArrayList<Pair<CardVersion, Double>>()
        if(list.isEmpty()){
            return nameAvgList
        }else{
            for(item in list){
                val avg : Double = item.second.toDouble() / item.first
                nameAvgList.add(Pair(item.third, avg))
            }
        }
        nameAvgList.sortWith(Comparator { o1, o2 -> compareVersionStatsDesc(o1, o2) })
        return nameAvgList
    }

    fun collapseView(v : View){
        val initialHeight = v.measuredHeight
        val a = SlideCollapseAnimation(v, initialHeight)
        // The duration in milliseconds equals the height in dp, e.g. 300 px at density 2 animates
        // for 150 ms.
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    class SlideCollapseAnimation(private val view: View, private val measuredHeight : Int) : Animation() {

        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime : Float, t: Transformation) {
            // On the final frame the view is hidden instead of set to height 0; its layoutParams
            // keep the last shrunken height.
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
            } else {
                // Shrinks linearly from the starting height, e.g. 200 px at time 0.25 gives 200 -
                // 50 = 150 px.
                view.layoutParams.height = measuredHeight -
                        (measuredHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

        }

    }

    fun expandView(v: View){
        val parent = v.parent as View
        // Measuring at the parent's exact width with an unbounded height gives the natural content
        // height the expansion grows to.
        v.measure(View.MeasureSpec.makeMeasureSpec(
                parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED))
        val a = SlideExpandAnimation(v,
                v.measuredHeight)
        // Starting from height 1 before the view becomes visible keeps it from appearing at full
        // height before the animation runs.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        // The unary plus leaves the density unchanged, so this is height divided by density, as in
        // collapseView.
        a.duration = (v.measuredHeight/
                + v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    class SlideExpandAnimation(private val view: View, private val measuredHeight: Int) : Animation() {

        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime:Float, t: Transformation) {
            // Ending at WRAP_CONTENT rather than the measured pixel height lets the view resize
            // later if its content changes.
            view.layoutParams.height =
                    if(interpolatedTime == 1f)
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    else
                        (measuredHeight * interpolatedTime).toInt()
            view.requestLayout()
        }

    }

    fun randomHexColor() : String{
        val random = Random()
        // The bound is exclusive, so values span 0 to 0xffffff; the format pads to six lowercase
        // digits, e.g. 255 becomes "#0000ff".
        val colorInt = random.nextInt(0xffffff + 1)
        return String.format("#%06x", colorInt)
    }

    fun isDarkColor(color: Int): Boolean{
        // Weighted sum of channels on a 0 to 255 scale.
        val luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) +
                0.114 * Color.blue(color)
        // True when luminance is at most 127.5; pure red gives about 76 and counts as dark, white
        // gives 255 and does not.
        return 1 - luminance / 255 >= 0.5
    }

    @Suppress("UNNECESSARY_SAFE_CALL")
    fun getScreenBounds(view: View?): Rect? {
        if (view == null) return null
        val viewLocation = IntArray(2)
        // A NullPointerException from the location lookup is turned into a null result rather than
        // propagated.
        try {
            view.getLocationOnScreen(viewLocation)
        } catch (e: NullPointerException) {
            return null
        }
        val rect = Rect()
        rect.left = viewLocation[0]
        rect.top = viewLocation[1]
        // Right and bottom come from the screen origin plus the view's current laid-out size.
        rect.right = rect.left + view.width
        rect.bottom = rect.top + view.height
        return rect
    }

    fun setDialogFullWidth(dialog: Dialog) {
        val window = dialog.window
        // Does nothing when the dialog has no window.
        window?.setLayout(MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
