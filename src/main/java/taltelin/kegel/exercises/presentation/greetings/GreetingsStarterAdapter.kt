/*
 * Feeds a RecyclerView with exactly two pages built from one layout of three text rows. The page
 * index alone decides which three string resources fill the rows, so the pages carry no data of
 * their own. When it is built, the adapter also reads two lists of three strings from the Activity
 * it is given.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.R

class GreetingsStarterAdapter(val context: Activity) : RecyclerView.Adapter<GreetingsStarterAdapter.PagerVH>() {
    private var titles = mutableListOf<String>()
    private var texts = mutableListOf<String>()
    companion object{
        const val autoScrollTime = 2500L
    }
    /**
     * Strings are read once, at construction and in resource order, so titles and texts each end
     * up with three entries.
     */
    init {
        context.getString(R.string.greetStartText1).let {
            titles.add(it)
        }
        context.getString(R.string.greetStartText2).let {
            titles.add(it)
        }
        context.getString(R.string.greetStartText3).let {
            titles.add(it)
        }

        context.getString(R.string.greetStartFeature1v2).let {
            texts.add(it)
        }
        context.getString(R.string.greetStartFeature2v2).let {
            texts.add(it)
        }
        context.getString(R.string.greetStartFeature3v2).let {
            texts.add(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH {
        return PagerVH(LayoutInflater.from(parent.context).inflate(taltelin.kegel.exercises.R.layout.greet_starter_vp_item2, parent, false))
    }

    /**
     * Position 0 gets the first set of step strings and any other position gets the second. With
     * getItemCount fixed at 2, that means only page 1. Inside apply, context is the item view's
     * own context, not the adapter's Activity.
     */
    override fun onBindViewHolder(holder: PagerVH, position: Int) {

        holder.itemView.apply {
            if(position==0){
                holder.text1.text = this.context.getString(R.string.obStarterStep11)
                holder.text2.text = this.context.getString(R.string.obStarterStep12)
                holder.text3.text = this.context.getString(R.string.obStarterStep13)
            } else{
                holder.text1.text = this.context.getString(R.string.obStarterStep21)
                holder.text2.text = this.context.getString(R.string.obStarterStep22)
                holder.text3.text = this.context.getString(R.string.obStarterStep23)
            }
        }
    }


    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Looks up the three TextViews once per inflated view, so rebinding only has to set their
     * text.
     */
    class PagerVH internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text1: TextView = itemView.findViewById(R.id.gstiItem1)
        var text2: TextView = itemView.findViewById(R.id.gstiItem2)
        var text3: TextView = itemView.findViewById(R.id.gstiItem3)
    }

}
