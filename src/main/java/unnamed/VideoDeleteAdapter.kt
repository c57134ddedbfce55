/*
 * Lists video files with a thumbnail loaded from each file and a shortened name, and lets the user
 * delete a file after confirming in a dialog. Rows reuse the video list layout with its group
 * hidden and a delete icon shown. Taps on that icon reach onChildClick through the listener
 * registered in init.
 */
package unnamed

import android.databinding.DataBindingUtil
import android.support.v7.app.AlertDialog
import android.view.View
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File
import unnamed.ActivityUtilsKt.showToastOnUiThread

class VideoDeleteAdapter(activity: AppBaseActivity, data: List<File>, private val videoHeight: Int) : ItemAdapter<File, BaseViewHolder>(R.layout.item_video_list, data), ItemAdapter.OnChildClickListener {

    init {
        this.activity = activity
        setOnChildClickListener(this)
    }

    /**
     * Only the delete icon opens the dialog, and the position from the tap is the one deleted on
     * confirm.
     */
    override fun onChildClick(adapter: ItemAdapter<*,*>, view: View?, position: Int) {
        if (view != null && view.id == R.id.ic_delete) {
            AlertDialog.Builder(activity)
                    .setIcon(R.drawable.ic_dmca)
                    .setTitle(R.string.sm_delete)
                    .setMessage(R.string.sm_delete_this_video)
                    .setPositiveButton(R.string.sm_delete) { _, _ ->
                        try {
                            // The file is deleted before the row is removed. If the item is
                            // missing or deletion fails or throws, a toast is shown and the list
                            // is left unchanged.
                            if (getItem(position)!!.delete()) remove(position)
                            else showToastOnUiThread(activity, R.string.sm_unable_to_delete_video)
                        } catch (e: Exception) {
                            showToastOnUiThread(activity, R.string.sm_unable_to_delete_video)
                        }
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
        }
    }

    /**
     * Hides the group and shows the delete icon, then registers that icon for child clicks.
     */
    override fun convert(holder: BaseViewHolder, file: File?, position: Int) {
        val binding: ItemVideoListBinding? = DataBindingUtil.bind(holder.itemView)
        if (file != null && binding != null) {
            binding.group.visibility = View.GONE
            binding.icDelete.visibility = View.VISIBLE
            val name = AppBaseActivity.getFileNameWithoutExtension(file)
            binding.titleText.text = trimTitle(name)
            GlideApp.with(activity).load(file)
                    .transform(RoundedCornersTransformation(1, 0, RoundedCornersTransformation.CornerType.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .placeholder(R.drawable.ic_item_placeholder)
                    .centerCrop()
                    .into(binding.image)
            holder.addOnClickListener(binding.icDelete.id)
        }
    }

    /**
     * Cuts at the first '-', then at the first '_' of what is left. For example, "song_name-720"
     * becomes "song_name" and then "song". A name with neither character is returned unchanged.
     */
    private fun trimTitle(fileName: String): String {
        var fileName = fileName
        val i = fileName.indexOf("-")
        if (i != -1) {
            fileName = fileName.substring(0, i)
        }
        val j = fileName.indexOf("_")
        if (j != -1) {
            fileName = fileName.substring(0, j)
        }
        return fileName
    }
}
