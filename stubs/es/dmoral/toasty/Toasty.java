/* Stand-in for the Toasty library, which the registry does not serve (see README.md): its toasts are
   plain android.widget.Toast ones. */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static class Config {
        public static Config getInstance() {
            return new Config();
        }

        /**
         * This does nothing, while the real apply keeps the settings for later toasts.
         */
        public void apply() {
        }
    }
}
