package app.reader2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.material.datepicker.l

class TooltipJob(
    private val owner: EditorFragment, 
    private val text: CharSequence
) {
    /**
     * Creates a popup window that shows the given description
     */
    fun run() {
        // initialize a pop up window type
        val tooltipInflater = owner.requireActivity()
            .getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater

        // With a null root, size comes from the WRAP_CONTENT values given to the PopupWindow
        // below.
        val tooltipView = tooltipInflater.inflate(2131558550, null)

        // create a wrap-content sized pop up window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val tipPopup = PopupWindow(tooltipView, width, height)

        // the drop down list is dismissable on touch outside
        tipPopup.isOutsideTouchable = true
        // Together with isOutsideTouchable, this lets a touch outside the popup close it, not only
        // the close button.
        tipPopup.isFocusable = true
        tipPopup.elevation = 5.0f

        // Set description on tooltip textView
        tooltipView
            .findViewById<TextView>(2131362090)
            .text = text

        // Close button
        tooltipView.findViewById<ImageButton>(2131362124)
            .setOnClickListener(
                l(5, tipPopup)
            )

        // display the pop up in the center
        tipPopup.showAtLocation(owner.requireView(), Gravity.CENTER, 0, 0);
    }
}
