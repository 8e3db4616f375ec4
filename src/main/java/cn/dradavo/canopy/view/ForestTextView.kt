/*
 * A compound view that inflates a text layout into itself; setData and setDesc write strings into
 * its detail and description text views.
 */
package cn.dradavo.canopy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dradavo.canopy.databinding.LayoutForestTextviewBinding

class ForestTextView : ConstraintLayout{

    /**
     * With attachToRoot true, the inflated views become children of this layout. This runs after
     * the super constructor, so context is available.
     */
    private val binding = LayoutForestTextviewBinding.inflate(LayoutInflater.from(context), this,true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupAttributes(context, attrs)
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet?) {

    }

    fun setData(detail:String){
        binding?.tvDetail?.text = detail
    }

    fun setDesc(desc:String){
        binding?.tvDesc?.text = desc
    }

}
