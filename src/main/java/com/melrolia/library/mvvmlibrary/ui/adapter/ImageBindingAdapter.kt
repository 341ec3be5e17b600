/*
 * Provides data binding attributes that load images into an ImageView with Glide. android:src
 * loads a plain address. imageProfile and imagePreview accept either a local file path or a web
 * address. imageBytes takes Base64 text. Profile images are circle-cropped, and both styles use
 * high priority and Contexter's placeholder and error images.
 */
package com.melrolia.library.mvvmlibrary.ui.adapter

import android.util.Base64
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.melrolia.library.mvvmlibrary.utils.Contexter
import java.io.File
import kotlin.jvm.JvmStatic

@Suppress("unused")
object ImageBindingAdapter {

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageUrl(view: ImageView, url: String){
        Glide.with(view.context).load(url).into(view)
    }

    @BindingAdapter("imageProfile")
    @JvmStatic
    fun setImageProfile(view: ImageView, url: String?){
        // A null value returns early and leaves the image the view already shows.
        url?: return
        if( url.isNotEmpty() && !url.startsWith("http", true) ){
            Glide.with(view.context)
                    .load(File(url))
                    .apply(profileOptions)
                    .into(view)
        } else{
            Glide.with(view.context)
                    .load(url)
                    .apply(profileOptions)
                    .into(view)
        }
    }

    @BindingAdapter("imagePreview")
    @JvmStatic
    fun setImagePreview(view: ImageView, url: String?){
        url?: return
        if( url.isNotEmpty() && !url.startsWith("http", true) ){
            Glide.with(view.context)
                    .load(File(url))
                    .apply(previewOptions)
                    .into(view)
        } else{
            Glide.with(view.context)
                    .load(url)
                    .apply(previewOptions)
                    .into(view)
        }
    }

    @BindingAdapter("imageBytes")
    @JvmStatic
    fun setImageBytes(view: ImageView, imageBytes: String?){
        imageBytes?.let {
            // Base64.decode throws IllegalArgumentException on malformed text; a null value loads
            // nothing.
            val bytes = Base64.decode(it, Base64.DEFAULT)
            Glide.with(view.context)
                    .load(bytes).apply(previewOptions).into(view)
        }
    }

    /**
     * These options are built once, when the object is first used, and they take Contexter's
     * drawables at that moment.
     */
    private val profileOptions = RequestOptions().centerCrop().circleCrop()
            .placeholder(Contexter.getInstance().imgProfile)
            .error(Contexter.getInstance().imgProfile)
            .priority(Priority.HIGH)
    private val previewOptions = RequestOptions()
            .placeholder(Contexter.getInstance().imgPreview)
            .error(Contexter.getInstance().imgPreview)
            .priority(Priority.HIGH)
}
