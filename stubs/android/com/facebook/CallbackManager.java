/* Stand-in for com.facebook.CallbackManager (Facebook SDK, not on the class path here). The stand-in
   login answers from its own dialog, so no activity result belongs to it: onActivityResult returns
   false. It is kept so that the usual code (create, registerCallback, forward onActivityResult) runs. */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
