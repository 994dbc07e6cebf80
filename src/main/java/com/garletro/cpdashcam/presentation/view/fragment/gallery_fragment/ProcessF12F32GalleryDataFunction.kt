/*
 * Maps one index of a camera's JSON file list to a DvrFile. It returns null when that entry has no
 * File object or its TYPE differs from the requested type.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import org.json.JSONArray

class ProcessF12F32GalleryDataFunction(private val allFilesArray:JSONArray,private val requestedFileType:String) : (Int) -> DvrFile?{
    override fun invoke(index: Int): DvrFile? {
        val fileObject = allFilesArray.optJSONObject(index)
            ?.optJSONObject("File") ?: return null
        // getString throws JSONException if TYPE is missing, unlike the opt calls above that yield
        // null.
        val fileType = fileObject.getString("TYPE")
        return if (fileType == requestedFileType) {
            DvrFile().apply {
                setName(fileObject.getString("NAME"))
                setFormat(requestedFileType)
                setSize(fileObject.getString("SIZE"))
                setAttr(fileObject.getString("THUMB-URL"))
                // Keeps only the text before the first space and turns slashes into hyphens, so
                // "a/b/c 10:00" becomes "a-b-c".
                setTime(fileObject.getString("TIME").split(" ")[0].replace("/", "-"))
                setKeyEvent("0")
            }
        } else null
    }
}
