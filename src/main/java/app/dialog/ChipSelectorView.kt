/*
 * Builds a dialog body from an inflated layout with a title, two text buttons and a chip group,
 * adding one checkable chip per entry of DisplayUtils.identityOptions. Each chip's check listener
 * keeps selectedTags equal to the checked labels, while chipsByLabel lets setSelectedData find
 * chips by label to restore a selection.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.resources.Ids
import app.resources.Layouts
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.td.transdr.common.DisplayUtils

class ChipSelectorView(context: Context) : LinearLayoutCompat(context, null)
{
    val selectedTags = mutableSetOf<String>()
    /**
     * Keyed by chip text; duplicate labels keep only the later chip here.
     */
    val chipsByLabel = mutableMapOf<String, Chip>()
    val leftText : AppCompatTextView
    val titleText : AppCompatTextView
    val rightText : AppCompatTextView
    val chipGroup : ChipGroup

    companion object
    {
        const val DEFAULT_SELECTION = 0
    }

    init
    {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(Layouts.layout_dialog_chip, this, true)
        leftText = findViewById(Ids.actvLeft)!!
        titleText = findViewById(Ids.actvTitle)!!
        rightText = findViewById(Ids.actvRight)!!
        chipGroup = findViewById(Ids.chipGroup)!!

        DisplayUtils.identityOptions.forEachIndexed {
                index, genderLabel ->
            val chip = inflater.inflate(Layouts.layout_chip, chipGroup, false) as Chip
            chip.run {
                id = index
                text = genderLabel
                setOnCheckedChangeListener {
                        _, isChecked ->
                    //帶入選項標題及選中狀態
                    if (isChecked)
                        // Stores the label read at event time; as a Set, repeated checks add
                        // nothing.
                        selectedTags.add(text.toString())
                    else
                        selectedTags.remove(text.toString())
                }
                LazyHolderB.lazyValue.value.debug("添加 $text")
                chipsByLabel[text.toString()] = this
                this@ChipSelectorView.chipGroup.addView(this)
            }
        }
    }

    fun setSelectedData(data : Collection<String>?)
    {
        selectedTags.clear()
        //取消所有選中
        chipsByLabel.forEach {
            (_, chip) ->
            chip.isChecked = false
        }
        //選中相應選項
        data?.forEach {
            // Unknown labels are skipped; each check fires the chip listener, which adds the label
            // back to selectedTags, and null data leaves all chips unchecked.
            label ->
            chipsByLabel[label]?.isChecked = true
        }
    }

    //標題
    fun setTitle(title : String?)
    {
        titleText.also {
            view ->
            if (title.isNullOrEmpty())
                // Null or empty titles hide the view instead of showing blank text.
                view.visibility = View.GONE
            else
            {
                view.text = title
                view.visibility = View.VISIBLE
            }
        }
    }

    //左鍵
    fun setLeftListener(block : () -> Unit)
    {
        leftText.setOnClickListener { block() }
    }

    //右鍵
    fun setRightListener(block : (View) -> Unit)
    {
        // Here this is the ChipSelectorView, so block receives the whole selector, not the clicked
        // text.
        rightText.setOnClickListener { block(this) }
    }
}
