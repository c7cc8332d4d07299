// Stand-in for PayCards' card-scanner intent (cards.pay.paycardsrecognizer.sdk, not served), written for this
// project from ui/work_order/invoice/PaymentActivity.kt's calls. No scanner screen is rebuilt.
package cards.pay.paycardsrecognizer.sdk;

import android.content.Context;
import android.content.Intent;

/** Builds the intent that asks for a card scan; its result carries a {@link Card} under "RESULT_PAYCARDS_CARD". */
public class ScanCardIntent {
    /** The action of the scan request. No activity of this app or of the stand-in answers it. */
    private static final String ACTION_SCAN_CARD = "cards.pay.paycardsrecognizer.sdk.SCAN_CARD";

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Intent build() {
            return new Intent(ACTION_SCAN_CARD).setPackage(context.getPackageName());
        }
    }
}
