/*
 * Builds analytics events as a name plus key-value properties and writes each one through
 * LogUtil.logE, as the event name followed by a JSON object. Each public track method fixes the
 * event name and property keys. Material events share material(), which adds a material's id, name
 * and type.
 */
package com.obraren.game.commongamenew.camera.helper

import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.data.MainResultBean
import org.json.JSONObject

object SensorHelper {
    private val TAG = SensorHelper::class.java.simpleName

    fun trackClick(page: String, text: String) {
        track("click", "page" to page, "text" to text)
    }

    fun trackPageView(page: String) {
        track("page_view", "page" to page)
    }

    fun trackFaceDetect(
        pageFrom: String,
        tagName: String,
        material: MainResultBean.ModelItem,
        source: String,
        faceNum: Int?,
        errorCode: String?
    ) {
        // The spread operator inserts the three material pairs in place, between tag_name and
        // source.
        track(
            "face_detect", "page_from" to pageFrom, "tag_name" to tagName, *material(material),
            "source" to source, "face_num" to faceNum, "error_code" to errorCode
        )
    }

    fun trackNewUserGuide(action: String, modelId: String) {
        track("new_user_guide", "action" to action, "model_id" to modelId)
    }

    fun trackNewUserFaceDetect(source: String, faceNum: Int?, errorCode: String?) {
        track("new_user_face_detect", "source" to source, "face_num" to faceNum, "error_code" to errorCode)
    }

    fun trackMaterialDetail(action: String?, pageFrom: String, tagName: String, material: MainResultBean.ModelItem) {
        trackMaterial("material_detail", action, pageFrom, tagName, material)
    }

    fun trackMaterialMake(action: String?, pageFrom: String, tagName: String, material: MainResultBean.ModelItem) {
        trackMaterial("material_make", action, pageFrom, tagName, material)
    }

    fun trackMaterialResult(action: String?, pageFrom: String, tagName: String, material: MainResultBean.ModelItem) {
        trackMaterial("material_result", action, pageFrom, tagName, material)
    }

    fun trackMaterialTagView(label: String, pageName: String) {
        track("material_tag_view", "label" to label, "page" to pageName)
    }

    private fun trackMaterial(
        event: String,
        action: String?,
        pageFrom: String,
        tagName: String,
        material: MainResultBean.ModelItem
    ) {
        track(event, "action" to action, "page_from" to pageFrom, "tag_name" to tagName, *material(material))
    }

    /**
     * Always returns three pairs: material_id from apiModelId, material_name from name and
     * material_type from modelType.
     */
    private fun material(material: MainResultBean.ModelItem) = arrayOf(
        "material_id" to material.apiModelId,
        "material_name" to material.name,
        "material_type" to material.modelType
    )

    /**
     * A later pair with the same key overwrites an earlier one, since put replaces the mapping.
     */
    private fun track(event: String, vararg properties: Pair<String, Any?>) {
        val json = JSONObject()
        // JSONObject.put with a null value removes the key, so a null argument leaves its key out.
        // Example: trackNewUserFaceDetect("camera", 1, null) logs new_user_face_detect
        // {"source":"camera","face_num":1}.
        properties.forEach { (key, value) -> json.put(key, value) }
        LogUtil.logE(TAG, "$event $json")
    }
}
