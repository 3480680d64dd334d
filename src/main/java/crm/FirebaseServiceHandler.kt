package crm

import android.content.Context
import com.leanplum.LeanplumFirebaseServiceHandler

/** The CRM's share of the app's pushes: its handler and the context it is handed. */
class FirebaseServiceHandler(val context: Context) {
    val serviceHandler = LeanplumFirebaseServiceHandler()
}
