/*
 * Loads this project's ApplicationModel from Firestore as a Single.
 */
package app.talrivik.data.network.api

import app.talrivik.data.network.api._base.BaseApi
import app.talrivik.models.ApplicationModel
import app.talrivik.utils.FirebaseToModel

import com.google.firebase.firestore.FirebaseFirestore

import io.reactivex.Single

class ApplicationApi : BaseApi() {
    companion object {
        fun newInstance(): ApplicationApi {
            return ApplicationApi()
        }
    }

    fun onFeed(): Single<ApplicationModel> {

        // The lookup starts on subscription and reads the document projects/<projectID>; each
        // listener finishes the Single.
        return Single.create<ApplicationModel> { emitter ->
            FirebaseFirestore.getInstance().collection("projects").document(projectID).get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        emitter.onSuccess(FirebaseToModel.fromDocumentToModel(ApplicationModel::class.java, document))
                    } else {
                        emitter.onError(NoSuchElementException("No project $projectID"))
                    }
                }
                .addOnFailureListener { exception ->
                    emitter.onError(exception)
                }
        }

    }

}
